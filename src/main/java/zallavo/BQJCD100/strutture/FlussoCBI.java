/*
 * Parses a fixed-length CBI payment file into one header record, a list of payment delegations and
 * one trailer record, all during construction. The constructor calls apri. It first reads bytes
 * 120 and 121 to choose a record length of 120 or 122 bytes, which it stores in the static
 * CBIRecord.lRec. It then reads the file record by record and enforces this order: header; then,
 * for each payment, types 10, 20, one or more 40-xx, 50-01, 50-02 and any 50-03; then the trailer.
 * Each finished DelegaCBI passes through addPagamento, which also counts payments by debit type,
 * and callers read the results through getters that number payments from 1.
 */
package zallavo.BQJCD100.strutture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;

public class FlussoCBI
{

    /**
     * Builds the object by parsing the whole file at once, so any format error comes out of the
     * constructor as a CtrlSysException and no half-read object is handed back.
     */
    public FlussoCBI(String FileName)
        throws CtrlSysException
    {
        // The flag is static and shared by every instance, so resetting it here drops any cancel
        // request made before this parse started.
        _annulla = new Boolean(false);
        nPag_Zero = 0;
        nPag_IntermCC = 0;
        nPag_ContrCC = 0;
        _fileName = FileName;
        _stato = 0;
        apri();
    }

    /**
     * Works in two passes over the file: a short probe that fixes the record length, then a full
     * read that validates the record sequence and builds the payments. The state becomes 1 only
     * when the second pass reaches its end.
     */
    private void apri()
        throws CtrlSysException
    {
        // These counters record which record types the current payment has seen; the 20, 40, 50-01
        // and 50-02 counters go back to zero each time a payment is stored.
        int cntRec10;
        int cntRec20;
        int cntRec40n;
        int cntRec50a;
        int cntRec50b;
        _annulla = new Boolean(false);
        File f = new File(_fileName);
        if(f == null)
            throw new CtrlSysException((new StringBuffer("Nome File '")).append(_fileName).append("' errato.").toString());
        if(!f.exists())
            throw new CtrlSysException((new StringBuffer("File '")).append(_fileName).append("' inesistente.").toString());
        if(!f.canRead())
            throw new CtrlSysException((new StringBuffer("File '")).append(_fileName).append("' non leggibile.").toString());
        if(f.length() == 0L)
            throw new CtrlSysException((new StringBuffer("File '")).append(_fileName).append("' vuoto.").toString());
        RandomAccessFile InBuff = null;
        byte b_fineRec[] = null;
        try
        {
            // The file is opened in "r" mode, so it only needs to be readable for this check.
            InBuff = new RandomAccessFile(f, "r");
            if(InBuff == null)
                throw new CtrlSysException("Errore durante l'apertura del file.");
            // record da 122 byte se terminati da CR LF, altrimenti da 120
            InBuff.seek(120L);
            b_fineRec = new byte[2];
            if(InBuff.read(b_fineRec) != 2)
                throw new CtrlSysException("Errore durante la lettura del file.");
            // With 122-byte records, bytes 120 and 121 are the CR LF that ends the first record,
            // so lRec becomes 122. With 120-byte records they are the first two characters of the
            // second record. lRec is static, so this choice applies to every CBIRecord use that
            // follows.
            if(b_fineRec[0] == 13 && b_fineRec[1] == 10)
                CBIRecord.lRec = 122;
            else
                CBIRecord.lRec = 120;
        }
        catch(FileNotFoundException e)
        {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            if(f.length() == 0L)
                throw new CtrlSysException(msg);
        }
        catch(IOException e)
        {
            throw new CtrlSysException(e.toString());
        }
        finally
        {
            try
            {
                if(InBuff != null)
                    InBuff.close();
            }
            catch(IOException e) { }
        }
        int nByteLoaded = 0;
        int nRec = 0;
        int cntRecF4 = 0;
        cntRec10 = 0;
        cntRec20 = 0;
        cntRec40n = 0;
        cntRec50a = 0;
        cntRec50b = 0;
        int cntRecEF = 0;
        int nBytes = 0;
        CBIRecord rec = null;
        DelegaCBI iCBI = null;
        // The buffer is sized from the lRec value chosen by the probe, so it must be allocated
        // only after the probe has run.
        byte b_array[] = new byte[CBIRecord.lRec];
        try
        {
            InBuff = new RandomAccessFile(f, "r");
            if(InBuff == null)
                throw new CtrlSysException("Errore durante l'apertura del file.");
            // Each read fills at most one record's worth of bytes, and the loop ends when read
            // returns -1 at end of file.
            for(nBytes = InBuff.read(b_array); nBytes > -1; nBytes = InBuff.read(b_array))
            {
                // The cancel flag is checked only between records, so a cancel request takes
                // effect at the next record boundary.
                if(_annulla.booleanValue())
                    throw new CtrlSysException("Operazione interrotta su richiesta dell'utente.");
                nByteLoaded += nBytes;
                // nRec has not yet been incremented here, so the number in the message equals the
                // count of good records before the bad one. For example, a short tail after three
                // full records reports n°3.
                if(nBytes != CBIRecord.lRec)
                    throw new CtrlSysException((new StringBuffer("Lunghezza record non prevista, errore sul record n\u00b0")).append(nRec).toString());
                // con record da 122 byte il record deve finire con CR LF: basta un byte errato per scartarlo
                if(CBIRecord.lRec == 122 && (b_array[120] != 13 || b_array[121] != 10))
                    throw new CtrlSysException((new StringBuffer("Lunghezza record non prevista, errore sul record n\u00b0")).append(nRec).toString());
                nRec++;
                // il testo del record sono i 120 caratteri, senza il CR LF
                rec = new CBIRecord(nRec, new String(b_array, 0, 120));
                // The header is accepted only while every counter is still zero, so it must be the
                // first record and may appear only once.
                if(rec.getTIPO() == CBIRecord.TIPOF4Testa)
                {
                    if(cntRecF4 + cntRec10 + cntRec20 + cntRec40n + cntRec50a + cntRec50b + cntRecEF > 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD DI TESTA.");
                    cntRecF4++;
                    setRecF4(new RecF4(rec));
                    continue;
                }
                if(rec.getTIPO() == CBIRecord.TIPO10DatiContribuente)
                {
                    if(cntRecF4 == 0)
                        throw new CtrlSysException("Record di TESTA, mancante.");
                    if(cntRecEF != 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo 10.");
                    // A type 10 record after the first one closes the previous payment, which must
                    // hold at least one each of types 20, 40, 50-01 and 50-02 before it is stored.
                    if(cntRec10 > 0)
                    {
                        if(cntRec20 == 0 || cntRec40n == 0 || cntRec50a == 0 || cntRec50b == 0)
                            throw new CtrlSysException((new StringBuffer("Pagamento n\u00b0")).append(cntRec10).append(" non completo.").toString());
                        addPagamento(iCBI);
                        cntRec20 = 0;
                        cntRec40n = 0;
                        cntRec50a = 0;
                        cntRec50b = 0;
                    }
                    cntRec10++;
                    // A fresh DelegaCBI starts here, and the records that follow attach to it
                    // until the next type 10 or the trailer.
                    iCBI = new DelegaCBI();
                    iCBI.setRec10(new Rec10(rec));
                    continue;
                }
                if(rec.getTIPO() == CBIRecord.TIPO20AltriDatiDelega)
                {
                    if(cntRecF4 == 0 || cntRec10 == 0 || cntRec20 != 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo 20.");
                    cntRec20++;
                    iCBI.setRec20(new Rec20(rec));
                    continue;
                }
                // This test relies on the numeric order of the TIPO constants and treats every
                // value from 4001 to 4014 as an amount record. CBIRecordConvert then selects the
                // exact subtype.
                if(rec.getTIPO() >= CBIRecord.TIPO4001RigaErario && rec.getTIPO() <= CBIRecord.TIPO4014TotaliAccise)
                {
                    if(cntRecF4 == 0 || cntRec10 == 0 || cntRec20 == 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo IMPORTI.");
                    cntRec40n++;
                    iCBI.addRec40(CBIRecordConvert(rec));
                    continue;
                }
                if(rec.getTIPO() == CBIRecord.TIPO5001Pagamento)
                {
                    // At most one 50-01 is allowed per payment, and it must come after at least
                    // one amount record.
                    if(cntRecF4 == 0 || cntRec10 == 0 || cntRec20 == 0 || cntRec40n == 0 || cntRec50a != 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo 50-01.");
                    cntRec50a++;
                    iCBI.setRec50sub01(new Rec50sub01(rec));
                    continue;
                }
                if(rec.getTIPO() == CBIRecord.TIPO5002Attestazione)
                {
                    if(cntRecF4 == 0 || cntRec10 == 0 || cntRec20 == 0 || cntRec40n == 0 || cntRec50a == 0 || cntRec50b != 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo 50-02.");
                    cntRec50b++;
                    iCBI.setRec50sub02(new Rec50sub02(rec));
                    continue;
                }
                // No counter tracks 50-03, so it is optional, it can repeat, and each
                // setRec50sub03 call replaces the previous one.
                if(rec.getTIPO() == CBIRecord.TIPO5003Mittente)
                {
                    if(cntRecF4 == 0 || cntRec10 == 0 || cntRec20 == 0 || cntRec40n == 0 || cntRec50a == 0 || cntRec50b == 0)
                        throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di tipo 50-03.");
                    iCBI.setRec50sub03(new Rec50sub03(rec));
                    continue;
                }
                // Any type not matched above, other than the trailer, stops the parse.
                if(rec.getTIPO() != CBIRecord.TIPOEFCoda)
                    throw new CtrlSysException((new StringBuffer("Errore sul RECORD n\u00b0")).append(nRec).append(", tipologia sconosciuta. Contattare la propria S.H.").toString());
                // The trailer stores the open payment with the same completeness check done at a
                // new type 10.
                if(cntRecF4 == 0 || cntRec10 == 0 || cntRecEF != 0)
                    throw new CtrlSysException("Errore di sequenza nel posizionamento del RECORD di CODA.");
                if(cntRec20 == 0 || cntRec40n == 0 || cntRec50a == 0 || cntRec50b == 0)
                    throw new CtrlSysException((new StringBuffer("Pagamento n\u00b0")).append(cntRec10).append(" non completo.").toString());
                addPagamento(iCBI);
                cntRecEF++;
                setRecEF(new RecEF(rec));
            }

            // A file that ends without a trailer is rejected even if every payment in it is
            // complete, because the last payment is stored only by the trailer branch.
            if(cntRecEF == 0)
                throw new CtrlSysException("File non completo, record di CODA, mancante.");
            // This is the only place where the state is set to opened; any exception above leaves
            // it at 0.
            _stato = 1;
        }
        catch(FileNotFoundException e)
        {
            throw new CtrlSysException((new StringBuffer("File '")).append(_fileName).append("' non trovato.").toString());
        }
        catch(IOException e)
        {
            throw new CtrlSysException(e.toString());
        }
        finally
        {
            try
            {
                if(InBuff != null)
                    InBuff.close();
            }
            catch(IOException e) { }
        }
    }

    /**
     * Wraps a generic amount record in the subclass that matches its 40-xx type. A type inside the
     * range test of the caller that matches none of the 14 constants is rejected here.
     */
    private CBIRecord CBIRecordConvert(CBIRecord rec)
        throws CtrlSysException
    {
        if(rec.getTIPO() == CBIRecord.TIPO4001RigaErario)
            return new Rec40sub01(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4002TotaliErario)
            return new Rec40sub02(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4003RigaINPS)
            return new Rec40sub03(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4004TotaliINPS)
            return new Rec40sub04(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4005RigaRegioni)
            return new Rec40sub05(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4006TotaliRegioni)
            return new Rec40sub06(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4007RigaEntiLocali)
            return new Rec40sub07(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4008TotaliEntiLocali)
            return new Rec40sub08(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4009RigaINAIL)
            return new Rec40sub09(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4010TotaliINAIL)
            return new Rec40sub10(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4011RigaAltriEnti)
            return new Rec40sub11(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4012TotaliAltriEnti)
            return new Rec40sub12(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4013RigaAccise)
            return new Rec40sub13(rec);
        if(rec.getTIPO() == CBIRecord.TIPO4014TotaliAccise)
            return new Rec40sub14(rec);
        else
            throw new CtrlSysException("Record di tipo IMPORTI, tipologia sconosciuta.");
    }

    /**
     * Reports true only after apri has read the whole file, trailer included, without error.
     */
    public boolean isOpened()
    {
        if(_stato == 1)
            return true;
        else
            return false;
    }

    /**
     * Always returns true, whatever the file contains.
     */
    public boolean isFlussoIntermediari()
        throws CtrlSysException
    {
        return true;
    }

    /**
     * Always returns false, whatever the file contains.
     */
    public boolean isFileAgenzia()
        throws CtrlSysException
    {
        return false;
    }

    public RecF4 getRecF4()
    {
        return recF4;
    }

    /**
     * Payments are numbered from 1, so progPagam 1 returns element 0. A number above the count
     * raises CtrlSysException.
     */
    public DelegaCBI getPagamento(int progPagam)
        throws CtrlSysException
    {
        if(vDeleghe == null)
            throw new CtrlSysException((new StringBuffer("File '")).append(_fileName).append("' privo di pagamenti.").toString());
        if(progPagam > vDeleghe.size())
            throw new CtrlSysException((new StringBuffer("Pagamento n\u00b0")).append(progPagam).append(", non presente nel file '").append(_fileName).append("'.").toString());
        else
            return (DelegaCBI)vDeleghe.elementAt(progPagam - 1);
    }

    /**
     * Returns 0 when the list is null instead of failing.
     */
    public int getNumeroPagamenti()
    {
        if(vDeleghe == null)
            return 0;
        else
            return vDeleghe.size();
    }

    public RecEF getRecEF()
    {
        return recEF;
    }

    private void setRecF4(RecF4 newRecF4)
    {
        recF4 = newRecF4;
    }

    /**
     * Stores the payment and updates one counter from the TitolareCC field of its 50-01 record:
     * "1" raises nPag_Zero, "2" raises nPag_ContrCC and "3" raises nPag_IntermCC. Any other value
     * is stored but not counted.
     */
    private void addPagamento(DelegaCBI delega)
    {
        if(vDeleghe == null)
            vDeleghe = new Vector();
        vDeleghe.addElement(delega);
        // Every stored payment has passed the completeness check, so its 50-01 record has been set
        // before this call.
        String tipoAddebito = delega.getRec50sub01().getTitolareCC();
        if(tipoAddebito.equals("1"))
        {
            nPag_Zero++;
            return;
        }
        if(tipoAddebito.equals("2"))
            nPag_ContrCC++;
        else
        if(tipoAddebito.equals("3"))
            nPag_IntermCC++;
    }

    /**
     * Uses the same 1-based numbering as getPagamento. A number below 1 or above the count is
     * ignored.
     */
    public void removePagamento(int prPagam)
    {
        if(vDeleghe == null)
            vDeleghe = new Vector();
        if(prPagam < 1)
            return;
        if(prPagam <= vDeleghe.size())
            vDeleghe.remove(prPagam - 1);
    }

    private void setRecEF(RecEF newRecEF)
    {
        recEF = newRecEF;
    }

    /**
     * Always returns 'R'.
     */
    public char getFlagOrigine()
        throws CtrlSysException
    {
        return 'R';
    }

    public String getFileName()
    {
        return _fileName;
    }

    /**
     * Writes the static flag that apri checks between records, so setting it to true stops
     * whichever parse is running. Each constructor and each apri call resets it to false.
     */
    public static void setAnnulla(Boolean newBoolean)
    {
        _annulla = newBoolean;
    }

    public int getNPag_ContrCC()
    {
        return nPag_ContrCC;
    }

    public int getNPag_IntermCC()
    {
        return nPag_IntermCC;
    }

    public int getNPag_Zero()
    {
        return nPag_Zero;
    }

    /**
     * A single static flag is shared by every FlussoCBI and replaced, not changed in place, by
     * setAnnulla.
     */
    private static Boolean _annulla = new Boolean(false);
    private static final int CLOSED = 0;
    private static final int OPENED = 1;
    /**
     * Holds 0 or 1, the values of CLOSED and OPENED, written as literals in the code above.
     */
    private int _stato = 0;
    private String _fileName = new String("");
    private RecF4 recF4 = null;
    /**
     * Payments in file order; their 1-based position is the number used by getPagamento and
     * removePagamento.
     */
    private Vector vDeleghe = new Vector();
    private RecEF recEF = null;
    /**
     * These counters are raised only by addPagamento, one per stored payment whose debit type is
     * "1", "3" or "2" respectively.
     */
    private int nPag_Zero = 0;
    private int nPag_IntermCC = 0;
    private int nPag_ContrCC = 0;

}
