/*
 * Loads, holds and writes an F24 file of fixed-length records, each 1898 characters plus CR LF and
 * decoded as windows-1252. The file holds one A header, then payments, each an M record with its V
 * records kept as a PagamentoF24, then one Z summary. The constructors taking a name or a stream
 * parse at once through apri, which checks record order and fills the header, the payment list and
 * the summary. The default constructor leaves these empty for the setters. salva writes the same
 * structure back in that order, and the static _annulla flag can stop a load between records.
 */
package zallavo.BQJCB102.strutture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;

/**
 * @description File F24: record A, pagamenti (record M + record V), record Z
 */
public class FileF24
{
	/**
	 * Shared by every instance; each constructor and apri reset it to false, so a stop request
	 * made before a load starts is dropped.
	 */
	private static Boolean _annulla = new Boolean(false);
	private String _fileName = new String("");			// nome file
	private String intestazione = null;					// record di tipo A
	private Vector vPagamenti = new Vector();			// pagamenti (record M + record V)
	private String chiusura = null;						// record di tipo Z
	/**
	 * Filled lazily by getFlagOrigine; a later setRecA does not refresh it once read.
	 */
	private char _flagOrigine = 0;						// 0 = flag non ancora letto dal record A

public FileF24(InputStream fileIs) throws CtrlSysException {
		_annulla = new Boolean(false);
		apri(fileIs);
	}

/**
 * Parses the named file at once and remembers the name for error messages and getFileName.
 */
public FileF24(String fileName) throws CtrlSysException
	{
		_annulla = new Boolean(false);
		_fileName = fileName;
		apri();
	}

	/**
 * @description Costruttore di default
 */
public FileF24()
	{
		_annulla = new Boolean(false);
	}

/**
 * Existence, readability and non-zero length are checked first so each case gets its own message;
 * the stream opened here is closed here whatever the parse does.
 */
private void apri() throws CtrlSysException
	{
		_annulla = new Boolean(false);
		File myFile = new File(_fileName);
		if (myFile == null) throw new CtrlSysException("Nome File '" + _fileName + "' errato.");
		if (!myFile.exists()) throw new CtrlSysException("File '" + _fileName + "' inesistente.");
		if (!myFile.canRead()) throw new CtrlSysException("File '" + _fileName + "' non leggibile.");
		if (myFile.length() == 0L) throw new CtrlSysException("File '" + _fileName + "' vuoto.");
		FileInputStream myFileIs = null;
		try
		{
			myFileIs = new FileInputStream(myFile);
			apri(myFileIs);
		}
		catch (FileNotFoundException e)
		{
			throw new CtrlSysException("File '" + _fileName + "' non trovato.");
		}
		finally
		{
			try
			{
				if (myFileIs != null) myFileIs.close();
			}
			catch (IOException e) {}
		}
	}

private void apri(InputStream myFileIs) throws CtrlSysException
	{
	_annulla = new Boolean(false);	
	
	int nByteLoaded = 0;
	int nRec = 0;
	// record a lunghezza fissa: 1898 caratteri seguiti da CR LF
	final int MAXBUFLEN = 1900;
	final int LEN_RECORD = 1898;
	// cntRecV counts only the V records of the current payment and is reset when a new M starts;
	// the other counters run over the whole file.
	int cntRecA = 0, cntRecM = 0, cntRecV = 0, cntRecZ = 0;
	PagamentoF24 iF24 = null;
	InputStreamReader myIs = null;
		try
		{
			myIs = new InputStreamReader(myFileIs, "windows-1252");
			char rec[] = new char[MAXBUFLEN];
			// Each record is read until its 1900 chars are in the buffer, however the stream hands
			// them over; a short last record (one without CR LF, or trailing bytes) ends the loop
			// silently, and the check below then decides whether the file is complete.
			while (leggiRecord(myIs, rec) == MAXBUFLEN)
			{
				if (_annulla.booleanValue()) throw new CtrlSysException("Operazione interrotta dall'utente.");
				nByteLoaded += MAXBUFLEN;
				nRec++;
				// Characters 1898 and 1899 must be CR LF; a record of any other length shifts this
				// pair and is reported with its 1-based number.
				if (rec[LEN_RECORD] != '\r' || rec[LEN_RECORD+1] != '\n') throw new CtrlSysException("" +
					"Lunghezza errata per il record n°" + nRec + ".");
				switch (rec[0])
				{
					case 'A' :
						// A is valid only as the very first record, so a second A or an A after
						// any other record fails.
						if (cntRecA + cntRecM + cntRecV + cntRecZ > 0) throw new CtrlSysException("" +
							"Errore di sequenza nel posizionamento dei (Dati Anagrafici del Fornitore).");
						setRecA(new String(rec, 0, LEN_RECORD));
						cntRecA++;
						break;
					case 'M' :
						if (cntRecA==0) throw new CtrlSysException("Dati anagrafici del fornitore, mancanti.");
						// A new M closes the previous payment, which is stored only if it received
						// at least one V.
						if (cntRecM != 0)
						{
							if (cntRecV == 0) throw new CtrlSysException("" +
								"Errore riscontrato nel pagamento n°" + cntRecM + ", dettaglio importi mancante. (RECORD V assente).");
							addPagamento(iF24);
							cntRecV = 0;
						}
						cntRecM++;
						iF24 = new PagamentoF24();
						iF24.setRecM(new String(rec, 0, LEN_RECORD));
						break;
					case 'V' :
						if (cntRecA == 0) throw new CtrlSysException("Dati anagrafici del fornitore mancanti.");
						if (cntRecM == 0) throw new CtrlSysException("Dati anagrafici del contribuente mancanti.");
						// iF24 is set here because cntRecM above zero means an M already created
						// it.
						iF24.addRecV(new String(rec, 0, LEN_RECORD));
						cntRecV++;
						break;
					case 'Z' :
						if (cntRecA == 0) throw new CtrlSysException("Dati anagrafici del fornitore mancanti.");
						if (cntRecM == 0) throw new CtrlSysException("Nessun pagamento trovato all'interno del file.");
						if (cntRecV == 0) throw new CtrlSysException("" +
							"Errore riscontrato nel pagamento n°" + cntRecM + ", dettaglio importi mancante. (RECORD V assente).");
						// Z closes the last payment, which no following M would store, then keeps
						// the summary.
						addPagamento(iF24);
						setRecZ(new String(rec, 0, LEN_RECORD));
						cntRecZ++;
						break;
					default :
						// When the first record has an unknown type, the file is reported as the
						// wrong kind. Later an A is always present, and F24A0 at characters 15-19
						// of it marks the right kind of file with a bad record inside.
						if (nRec != 1 && getRecA() != null && getRecA().substring(15,20).equals("F24A0"))
							throw new CtrlSysException("Contenuto del file non congruente. (TIPO RECORD sconosciuto)");
						else
							throw new CtrlSysException("Il file '" + _fileName + "' non è del tipo richiesto.");
				}
			}
			// The loop also ends at end of stream or on a short trailing record, so completeness
			// is judged only by whether a Z was seen.
			if (cntRecZ == 0) throw new CtrlSysException("File non completo, mancano i dati di riepilogo. (RECORD Z mancante)");
		}
		catch (IOException e)
		{
			// Read errors, including an unsupported encoding, reach the caller as
			// CtrlSysException.
			throw new CtrlSysException(e.toString());
		}
		finally
		{
			try
			{
				if (myIs != null) myIs.close();
			}
			catch (IOException e) {}
		}
	}

/**
 * A single read may return fewer characters than asked, so it loops until the buffer is full or
 * the stream ends. The count returned is below buf.length only at end of stream, e.g. 0 on an
 * exhausted stream or 120 for a final partial record.
 */
private static int leggiRecord(InputStreamReader is, char[] buf) throws IOException
	{
		int n = 0;
		while (n < buf.length)
		{
			int r = is.read(buf, n, buf.length - n);
			if (r < 0) break;
			n += r;
		}
		return n;
	}

/**
 * Writes A, then each payment's M followed by its V records in 1-based order, then Z, each ending
 * in CR LF. An existing file is deleted first, and if it can't be deleted nothing is written.
 */
public void salva(String fileOutput) throws CtrlSysException
	{
		if (fileOutput == null || fileOutput.length() == 0)
			throw new CtrlSysException("Attenzione! Nome del file da creare, obbligatorio.");
		// Elimina il file dove dirottare il dato, se questo esiste già.
		File appo = new File(fileOutput);
		if (appo.exists())
			if (!appo.delete())
				throw new CtrlSysException("" +
					"Il file '" + fileOutput + "' è in uso da un'altra applicazione, impossibile sovrascriverlo.");
		appo = null;
		File myFileOut = null;
		FileOutputStream myFileOs = null;
		OutputStreamWriter myOs = null;
		try
		{
			myFileOut = new File(fileOutput);
			myFileOs = new FileOutputStream(myFileOut);
			myOs = new OutputStreamWriter(myFileOs, "windows-1252");
		   	myOs.write(getRecA() + '\r' + '\n');
		   	myOs.flush();
		   	for (int p=1; p<=getNumeroPagamenti(); p++)
		   	{
		   		PagamentoF24 pagamento = getPagamento(p);
			   	myOs.write(pagamento.getRecM() + '\r' + '\n');
			   	myOs.flush();
				for (int m=1; m<=pagamento.getNumRecV(); m++)
				{
				   	myOs.write(pagamento.getRecV(m) + '\r' + '\n');
				   	myOs.flush();
				}
		   	}

		   	myOs.write(getRecZ() + '\r' + '\n');
		   	myOs.flush();

		   	// Only a complete write makes the output the current file name.
		   	_fileName = fileOutput;
		}
		catch (IOException e)
		{
			String msg = (e.getMessage() == null) ?	e.toString() : e.getMessage();
			throw new CtrlSysException(msg + ". Salvataggio interrotto!");
		}
		finally
		{
			try
			{
				if (myOs != null) myOs.close();
			}
			catch (IOException e) { }
			try
			{
				if (myFileOs != null) myFileOs.close();
			}
			catch (IOException e) { }
		}
	}

/**
 * True for origin flags I, E, R, J, Y and K; throws as getFlagOrigine does when no usable A record
 * is held.
 */
public boolean isFlussoIntermediari() throws CtrlSysException
	{
		if (getFlagOrigine() == 'I' || getFlagOrigine() == 'E' ||
			getFlagOrigine() == 'R' || getFlagOrigine() == 'J' ||
			getFlagOrigine() == 'Y' || getFlagOrigine() == 'K')
				return true;
		return false;
	}

/**
 * True for flags A, I, U, R, C, J, W and K, so I, R, J and K also count for isFlussoIntermediari.
 */
public boolean isFileAgenzia() throws CtrlSysException
	{
		if (getFlagOrigine() == 'A' || getFlagOrigine() == 'I' ||
			getFlagOrigine() == 'U' ||
			getFlagOrigine() == 'R' || getFlagOrigine() == 'C' ||
			getFlagOrigine() == 'J' || getFlagOrigine() == 'W' || getFlagOrigine() == 'K')
				return true;
		return false;
	}

public String getRecA()
	{
		return intestazione;
	}

/**
 * progPagam is 1-based: 1 returns the first stored payment, and 0 or more than getNumeroPagamenti
 * throws.
 */
public PagamentoF24 getPagamento(int progPagam) throws CtrlSysException
	{
		if (vPagamenti == null)
			throw new CtrlSysException("File '" + _fileName + "' privo di pagamenti.");
		if (progPagam < 1 || progPagam > vPagamenti.size())
			throw new CtrlSysException("" +
				"Pagamento n°" + progPagam + ", non presente nel file '" + _fileName + "'.");
		return (PagamentoF24)vPagamenti.elementAt(progPagam-1);
	}

public int getNumeroPagamenti()
	{
		if (vPagamenti == null) return 0;
		return vPagamenti.size();
	}

public String getRecZ()
	{
		return chiusura;
	}

public void setRecA(String newRecA)
	{
		intestazione = newRecA;
	}

public void addPagamento(PagamentoF24 pagam)
	{
		if (vPagamenti == null)
			vPagamenti = new Vector();
		vPagamenti.addElement(pagam);
	}

public void setRecZ(String newRecZ)
	{
		chiusura = newRecZ;
	}

	/**
 * @description Flag di origine letto alla posizione 440 del record A
 * @return char
 */
public char getFlagOrigine() throws CtrlSysException
	{
		// 0 means not yet read; index 439 is position 440 counted from 1, so the A record needs at
		// least 440 characters.
		if (_flagOrigine == 0)
		{
			if (getRecA() == null)
				throw new CtrlSysException("File F24 non inizializzato.");
			if (getRecA().length() < 440)
				throw new CtrlSysException("Record A non completo.");
			_flagOrigine = getRecA().charAt(439);
		}	
		return _flagOrigine;
	}

public String getFileName()
	{
		return _fileName;
	}

/**
 * Static, so the value reaches whatever load any instance is running, which checks it before each
 * record.
 */
public static void setAnnulla(Boolean newBoolean)
	{
		_annulla = newBoolean;
	}
}
