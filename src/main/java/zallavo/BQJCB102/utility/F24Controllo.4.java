package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaTributiRegioni;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.RecordV;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaIVA;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.SezF24;
import zallavo.BQJCB102.strutture.SezioneAccise;
import zallavo.BQJCB102.strutture.SezioneAltri;
import zallavo.BQJCB102.strutture.SezioneEnti;
import zallavo.BQJCB102.strutture.SezioneErario;
import zallavo.BQJCB102.strutture.SezioneIVA;
import zallavo.BQJCB102.strutture.SezioneInail;
import zallavo.BQJCB102.strutture.SezioneInps;
import zallavo.BQJCB102.strutture.SezioneRegioni;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoEntiLoc;
import zallavo.BQJCB102.strutture.StrTributoErario;
import zallavo.BQJCB102.strutture.StrTributoRegioni;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.BreakPagamException;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo
{

	// File F24 in elaborazione
	private FileF24 F24 = null;

	/**
	 * Effettua i controlli formali sul modello F24
	 * @param	progPagam				progressivo pagamento nel fps relativo al modello in controllo
	 * @param	progRecV				progressivo modello F24 all'interno del pagamento
	 * @param	errors					Elenco degli errori riscontrati nei controlli formali
	 * @return	true se i dati formali sono corretti altrimenti false
	 * @throws	CtrlSysException		Se la struttura del record non è riconosciuta
	 */
	private boolean isRecV_FormaliOK(int progPagam, int progRecV, Vector errors) throws CtrlSysException
	{
		// Only errors of type 'E' or 'S' make the model fail; any other type is recorded as a
		// warning.
		boolean isOK = true ;
		Vector lstFields = null;
		String TipoRecord = "";

		if (F24.getPagamento(progPagam).isRecordICI(progRecV))
		{
			lstFields = StruttureF24.getLstFieldsRecV3();
			TipoRecord = "V3";
		}
		else if (F24.getPagamento(progPagam).isRecordAccise(progRecV))
		{
			lstFields = StruttureF24.getLstFieldsRecV4();
			TipoRecord = "V4";
		}
        else if (F24.getPagamento(progPagam).isRecordIVA(progRecV))
		{
			lstFields = StruttureF24.getLstFieldsRecV5();
			TipoRecord = "V5";
		}
		else
			throw new CtrlSysException("Pagamento com Modello F24 di tipo non supportato.");

		int nFields = lstFields.size();
		for (int i=0; i < nFields; i++)
		{
		    StrField field  = (StrField)lstFields.elementAt(i);
			String valore = getContenutoCampo(F24.getPagamento(progPagam).getRecV(progRecV), field);
			StrErroreF24 errore;
			try
			{
				checkFormato(TipoRecord, field, valore);
			}
			catch ( CtrlFieldException e)
			{
				errore =  e.getErrore();
				errore.setProgPagam(progPagam);
				// The row number comes from the field code "..._R<n>_C...". The value is 0 when no
				// row is marked, and 1 when the text between the markers is not a number.
				int progRiga = getRowNumber(field.getCodice());
				errore.setProgRiga(progRiga);
				addError(errore, errors);
				if (errore.getTipo() == 'E' || errore.getTipo() == 'S')
					isOK = false;
			}
		}
		return isOK;
	}

	/**
	 * Restituisce il numero di riga riferito al campo in esame
	 * @param	codiceCampo				Codice del campo nella forma ..._R<riga>_C...
	 * @return	Numero riga, 0 se il codice non contiene la riga
	 */
	private int getRowNumber(String codiceCampo)
	{

		// "_C" is searched from the start of the code, so a "_C" that comes before "_R" yields
		// idxE <= idxS and the method returns 0.
		int idxS = codiceCampo.indexOf("_R");
		if (idxS == -1)
			return 0;
		int idxE = codiceCampo.indexOf("_C");
		if (idxE == -1)
			return 0;
		idxS+=2;
		if (idxE <= idxS)
			return 0;
		int v = 0;
		try
		{
			v = Integer.parseInt(codiceCampo.substring(idxS,idxE));
		}
		catch(Throwable t)
		{
			v = 1;
		}

		return v;

	}



	/**
	 * Effettua i controlli fra i dati del Modello F24 e gli altri record contenuti nell'FPS.
	 * @param	prRec					Progressivo record nel flusso
	 * @param	prPag					Progressivo pagamento nel flusso
	 * @param	prRecV					Progressivo modello F24 all'interno del pagamento
	 * @param	elencoCrediti			Saldi per codice ente e totale dei crediti compensati
	 * @param	errors					Elenco degli errori riscontrati nei controlli formali
	 * @throws	CtrlSysException		Se la struttura del record non è riconosciuta
	 * @throws	BreakPagamException		Se non prosegue con i controlli per il pagamento
	 */
	private void isRecV_RelazioneOK(int prRec, int prPag, int prRecV, Hashtable elencoCrediti, Vector errors)
			throws CtrlSysException , BreakPagamException
	{
	    long totCompensaz = 0;
		String TpRecV = new StringBuffer("V").append(F24.getPagamento(prPag).getTipoRecordV(prRecV)).toString();
		String TpRecM = (F24.isFlussoIntermediari())? "MI" : "MC";
		String CfContrOfPagam = getContenutoCampo(prPag, 0,TpRecM, "CONTR_CF");
		StrErroreF24 errore = null;
		RecordV rec = new RecordV(F24.getPagamento(prPag).getRecV(prRecV));

		if (!rec.getCFContr().equals(CfContrOfPagam))
		{
			errore = new StrErroreF24('E', 5, TpRecV, "CONTR_CF", rec.getCFContr());
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			// The record-M date is expected as "dd-MM-yyyy"; characters 0-2, 3-5 and 6-10 drop the
			// separators, so "05-03-2024" must appear on record V as "05032024". A shorter
			// record-M value throws StringIndexOutOfBoundsException here, before the strict parse
			// below can report it.
			errore.addSuggerimenti("indicare su ciascun Modello F24 (record V), il Codice Fiscale del contribuente indicato nel Pagamento (record M)" );
			addError(errore,errors);
		}
		// The model's own progressive must equal the payment progressive prPag. A non-numeric
		// value is reported the same way instead of being thrown.
		if (!Stringhe.isNumeric(rec.getProgMod()) || (Integer.parseInt(rec.getProgMod())) != prPag )
		{
			errore = new StrErroreF24('E', 5, TpRecV, "PROG_MOD", rec.getProgMod());
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti("indicare su ciascun Modello F24 (record V), lo stesso progressivo del pagamento (record M)" );
			addError(errore,errors);
		}
		String dtVersM = getContenutoCampo(prPag, 0,TpRecM, "DT_VERSAMENTO");
		if (!rec.getDataVers().equals(new StringBuffer(dtVersM.substring(0, 2)).append(dtVersM.substring(3, 5)).append(dtVersM.substring(6, 10)).toString()))
		{
			errore = new StrErroreF24('E', 5, TpRecV,"DT_VERSAMENTO",rec.getDataVers());
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti(new StringBuffer("indicare su ciascun Modello F24 (record V) la stessa data di versamento indicata nel pagamento (record M), valore atteso '")
			.append(dtVersM.substring(0, 2)).append(dtVersM.substring(3, 5)).append(dtVersM.substring(6, 10)).append("'").toString() );
			addError(errore,errors);
		}
		SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
		frmIn.setLenient(false);
		SimpleDateFormat frmOut = new SimpleDateFormat("ddMMyyyy");
		String dtVers = "";
		try
		{
		// Strict parsing rejects impossible dates such as "31-02-2024". On failure the error is
		// recorded and BreakPagamException stops every further check on this payment, since each
		// row check needs a valid payment date.
		dtVers = frmOut.format(frmIn.parse(dtVersM));
		}
		catch(ParseException e)
		{
			errore = new StrErroreF24('E', 2, TpRecM,"DT_VERSAMENTO",dtVersM);
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA" );
			addError(errore,errors);
			throw new BreakPagamException(prPag);
		}
		/**
	     * Creazione delle sezioni da controllare
	     */
		Vector sezioni = new Vector();
		// Sections are chained: each one is built from the remainder left by the previous one, so
		// the order Erario, INPS, Regioni, Enti, then Accise or INAIL and Altri, must match the
		// record layout. A section that fails its structural check is a system error, not a user
		// error.
		SezF24 sez = null;
		if (F24.getPagamento(prPag).isRecordIVA(prRecV))
		{
		    sez = new SezioneIVA(rec.getSezioniTutte());
		    if (!sez.isOK())
			    throw new CtrlSysException(new StringBuffer("SEZIONE ERARIO (Immatric. Auto) formalmente errata sul record n°").append(prRec).append(".").toString() );
			sezioni.addElement(sez);
		}
		else
		{
		    sez = new SezioneErario(rec.getSezioniTutte());
		    if (!sez.isOK())
			    throw new CtrlSysException(new StringBuffer("SEZIONE ERARIO formalmente errata sul record n°").append(prRec).append(".").toString() );
			sezioni.addElement(sez);
			sez = new SezioneInps(sez.getResto());
			if (!sez.isOK())
			    throw new CtrlSysException(new StringBuffer("SEZIONE INPS formalmente errata sul record n°").append(prRec).append(".").toString() );
			sezioni.addElement(sez);
			sez = new SezioneRegioni(sez.getResto());
			if (!sez.isOK())
			    throw new CtrlSysException(new StringBuffer("SEZIONE REGIONI formalmente errata sul record n°").append(prRec).append(".").toString() );
			sezioni.addElement(sez);
			sez = new SezioneEnti(sez.getResto());
			if (!sez.isOK())
			    throw new CtrlSysException(new StringBuffer("SEZIONE ENTI LOCALI formalmente errata sul record n°").append(prRec).append(".").toString() );
			sezioni.addElement(sez);
			if ( F24.getPagamento(prPag).isRecordAccise(prRecV))
			{
			    sez = new SezioneAccise(sez.getResto());
			    if (!sez.isOK())
			        throw new CtrlSysException(new StringBuffer("SEZIONE ACCISE formalmente errata sul record n°").append(prRec).append(".").toString() );
			    sezioni.addElement(sez);
			}
			else
			{
			    sez = new SezioneInail(sez.getResto());
			    if (!sez.isOK())
			        throw new CtrlSysException(new StringBuffer("SEZIONE INAIL formalmente errata sul record n°").append(prRec).append(".").toString() );
			    sezioni.addElement(sez);
    			sez = new SezioneAltri(sez.getResto());
    			if (!sez.isOK())
    			    throw new CtrlSysException(new StringBuffer("SEZIONE ALTRI ENTI formalmente errata sul record n°").append(prRec).append(".").toString() );
    			sezioni.addElement(sez);
			}
		}

		String codiceIdentificativo = getContenutoCampo(prPag, 0, TpRecM, "COD_IDENTIFICATIVO");
		long totDebitoModello = 0,
			 totCreditoModello = 0;
		// Highest error severity seen on any row of the whole model; section totals and the model
		// balance are checked only while it stays below 8.
		int maxModRc = 0;

	    // codice ufficio e codice atto devono coincidere su tutte le righe erario del modello
		String oldCodiceUfficio = "";
	    // Eleven zeros is the marker for "no act code yet"; the first row with a different value
	    // becomes the reference for all later Erario rows.
	    String oldCodiceAtto = "00000000000";

		for (int nS = 0; nS < sezioni.size(); nS++)
		{
			long totDebitoSezione = 0;
			long totCreditoSezione = 0;
			sez = (SezF24)sezioni.elementAt(nS);
			int maxSezRc = 0;

			for (int nR = 0; nR < sez.getNRows(); nR++)
			{
				// Credits on rows marked as concessions (agevolazione "1") or with tribute 3900
				// are left out of the offset total stored under CREDITI_TOTALI.
				boolean chkCompesazione = true;
				Vector err = new Vector();
				RigaF24 riga = (RigaF24)sez.getRighe().elementAt(nR);
                boolean rc = false;
				if (riga instanceof RigaErario)
				{
					RigaErario re = (RigaErario)riga;
					StrTributoErario strTrib = null;
					try
					{
						strTrib = ListaTributiErario.getTributo(re.getCodTributo());
					}
					catch(IOException e){}

					if (strTrib != null)
					   if (strTrib.getFieldAgevolazione().equals("1"))
						 chkCompesazione = false;

					rc = isRigaErarioOK(TpRecV, re, dtVers, codiceIdentificativo, err);

					String newCodiceUfficio = re.getCodUffFinanziario().trim();
					// The first row becomes the reference even when its office code is blank, so a
					// blank first row lets the next non-blank code differ from it and be reported.
					if (oldCodiceUfficio.equals(""))
					   oldCodiceUfficio = newCodiceUfficio;

					String newCodiceAtto = re.getCodAtto().trim();
					if (oldCodiceAtto.equals("00000000000"))
						oldCodiceAtto = newCodiceAtto;

					// Only one of the two mismatches is reported per row: an office-code error
					// hides an act-code error on the same row.
					if (!newCodiceUfficio.equals("") && !newCodiceUfficio.equals(oldCodiceUfficio))
					{
					   errore = new StrErroreF24('E', 5, TpRecV, new StringBuffer("E_R").append(Integer.toString(nR+1)).append("_C4").toString(), newCodiceUfficio );
					   errore.setProgPagam(prPag);
					   errore.setProgModello(prRecV);
					   errore.addSuggerimenti(new StringBuffer("l'area riservata all'indicazione Codice Ufficio è gia stata valorizzata da una precedente riga con il valore '").append(oldCodiceUfficio).append("' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento").toString() );
					   addError(errore,err);
					}
					else if (!newCodiceAtto.equals("00000000000") && !newCodiceAtto.equals(oldCodiceAtto))
					{
					   errore = new StrErroreF24('E', 5, TpRecV, new StringBuffer("E_R").append(Integer.toString(nR+1)).append("_C5").toString(), newCodiceAtto );
					   errore.setProgPagam(prPag);
					   errore.setProgModello(prRecV);
					   errore.addSuggerimenti(new StringBuffer("l'area riservata all'indicazione Codice Atto è gia stata valorizzata da una precedente riga con il valore '").append(oldCodiceAtto).append("' diverso da quello della presente riga. Pertanto il presente tributo deve essere spostato su un'altro modello di versamento").toString() );
					   addError(errore,err);
					}
				}
				else if (riga instanceof RigaInps)
				{
					rc = isRigaInpsOK(TpRecV, (RigaInps)riga, dtVers, err);
				}
				else if (riga instanceof RigaRegioni)
				{
					RigaRegioni rr = (RigaRegioni)riga;

					StrTributoRegioni strTrib = null;
					try
					{
						strTrib = ListaTributiRegioni.getTributo(rr.getCodTributo());
					}
					catch(IOException e){}
					if (strTrib != null)
					   if (strTrib.getFieldAgevolazione().equals("1"))
						chkCompesazione = false;
					rc = isRigaRegioniOK(TpRecV, (RigaRegioni)riga, dtVers, err);
				}
				else if (riga instanceof RigaEnti)
				{
					RigaEnti rl = (RigaEnti)riga;
					rc = isRigaEntiOK(TpRecV, (RigaEnti)riga, dtVers, err);
					if (rc)
					  if (!isDefault(TpRecV, "L_R1_C8", rl.getCodTributo())) // codice tributo diverso dal valore di default
					  {
						StrTributoEntiLoc strTrib = null;
						try
						{
							strTrib = ListaTributiEntiLocali.getTributo(rl.getCodTributo());
							// This block runs only when the row passed its own checks and has a
							// non-default tribute code. A code missing from the list leaves
							// strTrib null and raises NullPointerException, because only
							// IOException is caught here.
							if (strTrib.getFieldAgevolazione().equals("1"))
							   chkCompesazione = false;

							if (strTrib.getTipoTributo().equals("B") || strTrib.getCodTributo().equals("3900" ) )
							{
							   if (strTrib.getCodTributo().equals("3900"))
							       chkCompesazione = false;

                               // For type "B" tributes and code 3900, the running balance per
                               // local authority code is debit minus credit. For example, an
                               // earlier balance of 1000 plus a row with debit 500 and credit 200
                               // gives 1300.
                               Long t = (Long) elencoCrediti.get(rl.getCodEnte());
                               if (t == null) t = new Long(0);
                               t = new Long(t.longValue() + Long.parseLong(rl.getDebito()));
                               t = new Long(t.longValue()  - Long.parseLong(rl.getCredito()));
                               elencoCrediti.put(rl.getCodEnte(), t);
							}
						}
						catch(IOException e){}
					}
				}
				else if (riga instanceof RigaInail)
				{
					rc = isRigaInailOK((RigaInail)riga, err);
				}
				else if (riga instanceof RigaAltri)
				{
					rc = isRigaAltriOK((RigaAltri)riga, dtVers, err);
				}
				else if (riga instanceof RigaAccise)
				{
					rc = isRigaAcciseOK((RigaAccise)riga, dtVers, err);
				}
				else if (riga instanceof RigaIVA)
				{
				    rc = isRigaIvaOK((RigaIVA)riga, dtVers, err);
				}
				else
				{
					throw new CtrlSysException(new StringBuffer("Errore durante l'elaborazione del record n°").append(prRec).append(", tipologia riga sconosciuta.").toString());
				}

				for (int i = 0; i < err.size(); i++)
				{
					StrErroreF24 er = (StrErroreF24)err.elementAt(i);
					er.setProgRiga(nR+1);
					// Row checks report field names for row 1; "_R1_" is rewritten to the real
					// row, so row 3 turns "L_R1_C8" into "L_R3_C8".
					er.setFieldName(er.getFieldName().replaceAll("_R1_", new StringBuffer("_R").append(Integer.toString(nR+1)).append("_").toString() ));
					errors.add(er);
				}

 			    int rowRc = getMaxRc(err);

 				if (maxSezRc < rowRc)
 				  maxSezRc = rowRc;

                if (maxModRc < rowRc)
				    maxModRc = rowRc;

                // Amounts are integer strings, so they are summed with no rounding. A non-numeric
                // value throws NumberFormatException even after the row check has already reported
                // it.
                long impDebito = Long.parseLong(riga.getDebito());
    			long impCredito = Long.parseLong(riga.getCredito());

                totDebitoSezione += impDebito;
    		    totCreditoSezione += impCredito;

                totDebitoModello += impDebito;
			    totCreditoModello += impCredito;

			    if (chkCompesazione)
			        totCompensaz += impCredito;
			}

			// Section totals are compared only when no row in the section reached severity 8, so
			// broken rows do not also produce misleading total errors.
			if (maxSezRc < 8)
			{
				errore = null;

				if (!sez.isTotDebOK())
				{
					errore = new StrErroreF24('E', 5, TpRecV,new StringBuffer(String.valueOf(sez.getTipoSezione())).append("_TO_DE").toString(),Stringhe.formattaEuro(sez.getTotaleDebito()) );
					errore.setProgPagam(prPag);
					errore.setProgModello(prRecV);
					errore.addSuggerimenti(new StringBuffer("riportare la SOMMA degli IMPORTI A DEBITO indicati nella sezione, valore atteso ").append(Stringhe.formattaEuro(totDebitoSezione)).toString() );
					addError(errore,errors);

				}
				if (!sez.isTotCredOK())
				{

					errore = new StrErroreF24('E', 5, TpRecV,new StringBuffer(String.valueOf(sez.getTipoSezione())).append("_TO_CR").toString(),Stringhe.formattaEuro(sez.getTotaleCredito()));
					errore.setProgPagam(prPag);
					errore.setProgModello(prRecV);
					errore.addSuggerimenti(new StringBuffer("riportare la SOMMA degli IMPORTI A CREDITO indicati nella sezione, valore atteso " ).append(Stringhe.formattaEuro(totCreditoSezione)).toString());
					addError(errore,errors);
				}
				// errore is reset to null for each section, so the balance and sign are checked
				// only when both the debit and the credit totals are correct.
				if (errore == null)
				{
					//  in mancanza di errori a debito e a credito controllo il saldo
					if (!sez.isSaldoOK())
					{
						errore = new StrErroreF24('E', 5, TpRecV,new StringBuffer(String.valueOf(sez.getTipoSezione())).append("_TO_SA").toString(),Stringhe.formattaEuro(sez.getSaldo()));
						errore.setProgPagam(prPag);
						errore.setProgModello(prRecV);
						errore.addSuggerimenti(new StringBuffer("riportare il TOTALE DEI DEBITI - TOTALE DEI CREDITI, senza l'esposizione dell'eventuale SEGNO '-' (meno), valore atteso ")
											   .append(Stringhe.formattaEuro(Math.abs(totDebitoSezione-totCreditoSezione))).toString());
						addError(errore,errors);
					}
					if (!sez.isSegnoOK())
					{
						errore = new StrErroreF24('E', 5, TpRecV,new StringBuffer(String.valueOf(sez.getTipoSezione())).append("_SG_SA").toString(),sez.getSegnoSaldo());
						errore.setProgPagam(prPag);
						errore.setProgModello(prRecV);
						errore.addSuggerimenti("indicare 'P' nel caso di DEBITI maggiori o uguali ai CREDITI, 'N' se i CREDITI sono maggiori dei DEBITI oppure ' ' (SPAZIO) se la sezione non è utilizzata");
						addError(errore,errors);
					}
				}
			}
		}
		/*
		 * Effettuo il controllo sul saldo del modello solo se
		 * non sono state riscontrare anomalie nelle righe.
		 */
		if (maxModRc < 8)
		{
			// An all-zero model is rejected as empty. Debits and credits are never negative in
			// this check, so a sum of zero means both are zero.
			if (totCreditoModello + totDebitoModello == 0)
			{
				errore =  new StrErroreF24('E', 5, TpRecV,"SALDO", "0,00");
				errore.setProgPagam(prPag);
				errore.setProgModello(prRecV);
				errore.addSuggerimenti("nel presente Modello F24 (record V) non risulta indicato alcun importo pertanto deve essere eliminato" );
				addError(errore,errors);
			}
			else if ( totCreditoModello > totDebitoModello)
			{
			    // The reported value is debit minus credit, which is negative here and shows how
			    // far credits exceed debits.
			    errore =  new StrErroreF24('E', 5, TpRecV,"SALDO",Stringhe.formattaEuro(totDebitoModello - totCreditoModello));
			    errore.setProgPagam(prPag);
				errore.setProgModello(prRecV);
				errore.addSuggerimenti("non è possibile indicare IMPORTI A CREDITO per un totale superiore agli IMPORTI A DEBITO");
				addError(errore,errors);
			}
			else
			{
				long saldoFinale = Long.parseLong(rec.getSaldoFinale());
				if ((totDebitoModello - totCreditoModello) != saldoFinale)
				{
					errore =  new StrErroreF24('E', 5, TpRecV,"SALDO",Stringhe.formattaEuro(saldoFinale));
					errore.setProgPagam(prPag);
				    errore.setProgModello(prRecV);
					errore.addSuggerimenti(new StringBuffer("riportare il TOTALE IMPORTI A DEBITO - TOTALE IMPORTI A CREDITO, valore atteso '").append(Stringhe.formattaEuro(totDebitoModello - totCreditoModello)).append("'").toString() );
				    addError(errore,errors);
				}
			}
		}
		// This is overwritten on every call, so after several models the key holds only the last
		// model's offset credits, while the per-authority entries keep growing.
		elencoCrediti.put("CREDITI_TOTALI", new Long(totCompensaz));
	}

}
