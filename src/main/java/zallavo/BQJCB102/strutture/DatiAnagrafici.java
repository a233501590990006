package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.config.ListaProvincie;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import talvalix.BQJAA000.models.GridModel;
import talvalix.BQJAA000.models.ItemGrid;
import talvalix.BQJAA000.utility.MessageBox;
import talvalix.BQJAA000.utility.Stringhe;

public class DatiAnagrafici {
	private boolean anyChange = false;
/**
  * Nome del file in cui sono contenuti i dati
  */
	private String _FileName = "";
/**
  * Codice Fiscale selezionato nell'elenco al momento del caricamento
  * dei dati
  */
	private String cfSelezionato = "";
	/**
  * Elenco delle relazioni (Versanti,Contribuenti)
  * Key: CF_Contribuente-TipoVersante
  */
	private Hashtable _Relazioni = new Hashtable();
/**
  * Elenco dei dati anagrafici delle persone fisiche
  * Key: Codice Fiscale
  */
	private Hashtable _AnagrafichePf = new Hashtable();
/**
  * Elenco dei dati anagrafici delle persone non fisiche
  * Key: Codice Fiscale
  */
	private Hashtable _AnagrafichePnf = new Hashtable();
/**
  * Modello da utilizzare nel TreeView
  */
	private DefaultTreeModel Modello = null;
	private DefaultMutableTreeNode Top = null;
	private DefaultMutableTreeNode CategPF = null;
	private DefaultMutableTreeNode CategPNF = null;
	private DefaultMutableTreeNode soggetto = null;
/**
  * Modello da utilizzare nella tabella delle anagrafiche PF
  */
	private GridModel modelAnagPF = null;
/**
  * Modello da utilizzare nella tabella delle anagrafiche PNF
  */
	private GridModel modelAnagPNF = null;
/**
  * Costruttore della classe. Carica i dati presenti nel file di nome
  * definito dal parametro
  */
	public DatiAnagrafici(String NomeFile) throws IOException {
		// The file name is stored before any check so that _loadData and salva both work on the
		// same path.
		_FileName = NomeFile;
		if (NomeFile==null || NomeFile.length()==0)
			throw new IOException("Il nome del file è obbligatorio.");
		// controlla che l'utente possa leggere/scrivere sul file indicato
		File f = new File(NomeFile);
		if (f==null)
			throw new IOException("Percorso del file '" + NomeFile + "' non raggiungibile.");
		// A missing file is not an error. The archive simply starts empty and is created by the
		// first salva. An existing file must be both readable and writable, because salva later
		// rewrites it in place.
		if (f.exists()) {
			if (!f.canRead() || !f.canWrite())
				throw new IOException("File '" + NomeFile + "' bloccato da altra applicazione.");
			_loadData();
		}
		f = null;
		// The tree and the grid models are built after loading so that they reflect the records
		// that passed validation.
		_initModello();
	}
/**
  * Inizializza la struttura Modello utilizzata nel TreeView
  */
	private void _initModello() {
		// definizione della radice
		Top = new DefaultMutableTreeNode("Archivio Anagrafiche", true);
		// definizione della categoria PF
		CategPF = new DefaultMutableTreeNode("Persona Fisica (PF)", true);
		// definizione dell'opzione per inserire un nuovo versante PF
		soggetto = new DefaultMutableTreeNode("<nuovo versante>", false);
		CategPF.add(soggetto);
		// definizione della categoria PNF
		CategPNF = new DefaultMutableTreeNode("Persona non Fisica (PNF)", true);
		// definizione dell'opzione per inserire un nuovo versante PNF
		soggetto = new DefaultMutableTreeNode("<nuovo rappresentante>", false);
		CategPNF.add(soggetto);
		// interroga l'array di relazioni per individuare i versanti PF e PNF
		String k = "";
		int p = 0;
		String[] lista = new String[_Relazioni.size()];
		// The keys have the form "CfContribuente-TipoVersante", for example "12345678901-1".
		// Sorting them groups each contributor's relations together, ordered by versante type.
		for (Enumeration e=_Relazioni.keys(); e.hasMoreElements();) {
			k = (String)e.nextElement();
			lista[p] = k;
			p++;
		}												 
		// riordina l'elenco delle relazioni
		Arrays.sort(lista);
		// esamina l'elenco per sistemare le persone fisiche e le persone
		// non fisiche nelle specifiche categorie
		for (p=0;p<lista.length;p++) {
			Relazione R = (Relazione)_Relazioni.get(lista[p]);
			// A 16-character contributor code goes under the PF category. Every other length goes
			// under PNF. Each category's first child is always the placeholder node for inserting
			// a new entry.
			if (R.getCfContribuente().length()==16) {
				soggetto = new DefaultMutableTreeNode(R, false);
				CategPF.add(soggetto);
			}
			else {
				soggetto = new DefaultMutableTreeNode(R, false);
				CategPNF.add(soggetto);
			}
		}
		// aggiunge alla radice le sottocategorie
		Top.add(CategPF);
		Top.add(CategPNF);
		Modello = new DefaultTreeModel(Top);
		// definizione della testata della tabella anagrafiche PF
		Vector Testata = null;
		Testata = new Vector(2);
		Testata.addElement("Codice Fiscale");
		Testata.addElement("Cognome e Nome");
		modelAnagPF = new GridModel();
		modelAnagPF.setColumnIdentifiers(Testata);
		// definizione della testata della tabella anagrafiche PNF
		Testata = new Vector(2);
		Testata.addElement("Partita IVA");
		Testata.addElement("Denominazione");
		modelAnagPNF = new GridModel();
		modelAnagPNF.setColumnIdentifiers(Testata);
		// definizione dei dati da presentare per ogni tabella
		Vector record = null;
		AnagPF pf = null;
		AnagPNF pnf = null;
		String CF = "";
		for (Enumeration e=_AnagrafichePf.keys(); e.hasMoreElements();) {
			CF = (String)e.nextElement();
			record = new Vector(2);
			record.addElement(CF);
			if (CF.trim().length()==11) {
				pnf = (AnagPNF)_AnagrafichePnf.get(CF);
				record.addElement(pnf.getDenominazione());
				modelAnagPNF.addRow(new ItemGrid(record, CF));
			}
			else {
				pf = (AnagPF)_AnagrafichePf.get(CF);
				record.addElement(pf.getCognome() + " " + pf.getNome());
				modelAnagPF.addRow(new ItemGrid(record, pf.getCodiceFiscale()));
			}
		}
		// dati delle anagrafiche delle persone non fisiche
		for (Enumeration e=_AnagrafichePnf.keys(); e.hasMoreElements();) {
			CF = (String)e.nextElement();
			record = new Vector(2);
			record.addElement(CF);
			pnf = (AnagPNF)_AnagrafichePnf.get(CF);
			record.addElement(pnf.getDenominazione());
			modelAnagPNF.addRow(new ItemGrid(record, CF));
		}
	}
/**
  * Caricamento dei dati presenti in archivio
  */
	private void _loadData() {
		String loadException = "";
		boolean anyRemoved = false;  
		FileReader fr = null;
		try {
			fr = new FileReader(_FileName, Charset.forName("windows-1252"));
			String record = "";
			while ((record=_getLine(fr))!=null) {
				String selez = "";
				String tipo = "";
				String cf = "";
				String dati = "";
				// Record layout: column 0 is the selection flag, columns 1-2 are the type, columns
				// 3-18 are the code padded to 16, column 19 is a separator, and the data start at
				// column 20. A line of 20 characters or fewer leaves the type empty, so it falls
				// into the final else and is counted as discarded.
				if (record.length()>20) {
					selez = record.substring(0,1).trim();
					tipo = record.substring(1,3).trim();
					cf = record.substring(3,19).trim();
					dati = record.substring(20).trim();
				}
				// Type "99" is a relation, "04" is a PF registry record and "14" is a PNF registry
				// record. These match the prefixes that salva writes. An invalid record is skipped
				// and only flagged, so one bad line never stops the load.
				if (tipo.equals("99")) {
					try {
						Relazione objRelazione = new Relazione(cf,dati);
						_addRelazione(objRelazione);
					}
					catch (Exception e) {
						anyRemoved = true;
					}
				}
				else if (tipo.equals("04")) {
					try {
						AnagPF objPf = new AnagPF(cf,dati);
						_addAnagrafica(objPf);
						// Only the first record marked "1" sets the selected code. Later marks are
						// ignored.
						if (selez.equals("1") && cfSelezionato.equals(""))
							cfSelezionato = cf;
					}
					catch (Exception e) {
						anyRemoved = true;
					}
				}
				else if (tipo.equals("14")) {
					try {
						AnagPNF objPnf = new AnagPNF(cf,dati);
						_addAnagrafica(objPnf);
						if (selez.equals("1") && cfSelezionato.equals(""))
							cfSelezionato = cf;
					}
					catch (Exception e) {
						anyRemoved = true;
					}
				}
				else {
					anyRemoved = true;
				}	
			}
			// A single warning summarises all discarded records. An I/O error instead replaces it
			// with the exception text.
			if (anyRemoved) {
				loadException = "Attenzione! All'interno dell'archivio dei dati\n" +
												"anagrafici, sono state riscontrate informazioni\n" +
												"non conformi ai formalismi previsti.\n" +
												"Tali informazioni sono state ignorate.";
			}
		}
		catch (Exception e) {
			loadException = "Errore riscontrato durante il caricamento\n" + 
											"dell'archivio dei dati anagrafici:\n" +
											e.toString();
		}
		finally {
			// Closing is attempted even after a failure. Any error on close is ignored so that it
			// cannot hide the load message.
			try {
				if (fr!=null)
	    		fr.close();
			}
			catch (Exception e) { } 
		}
		fr = null;
		// presenta il messaggio di eventuale problema rilevato a
		// carico dell'archivio dati
		if (loadException.length()>0) {
			MessageBox.send(null,
											"Caricamento archivio Versanti",
											loadException,
											MessageBox.typeError);
		}
	}
/**
  * Lettura di una riga dall'archivio dei dati
  */
	private String _getLine(FileReader fr) throws IOException {
		String line = "";
		int c = 0;
		// LF (10) ends a line and CR (13) is dropped, so both CRLF and LF files are read the same
		// way. A final line with no newline is still returned.
		while ((c=fr.read())!=-1) {
			if (c==10)
				break;
			if (c!=13)
				line = line + (char)c;
		}
		// Null is returned only at end of file with nothing read. A blank line in the middle of
		// the file comes back as "" and is counted as a discarded record.
		if (c==-1 && line.equals(""))
			return null;
		else
			return line;
	}
/**
  * Verifica la congruenza dei valori definiti per l'oggetto di tipo
  * "Relazione" associato alle variabili oggetto della classe
  */	
	private void _checkRelazione(Relazione objRelazione) throws Exception {
		// The contributor's code length decides its kind. With 16 characters it is a PF code and
		// the allowed versante types are 2, 3 and 7. With 11 characters it is a PNF code and the
		// allowed types are 1 and 3. Any other length is rejected.
		if (objRelazione.getCfContribuente().length()==16) {
			// verifica formale del codice fiscale del soggetto PF
			if (!Stringhe.checkCodFisc(objRelazione.getCfContribuente()))
				throw new Exception("Codice Fiscale del contribuente PF formalmente errato.");
			// verifica la tipologia del versante
			else if (!(objRelazione.getTipoVersante().equals("2") || objRelazione.getTipoVersante().equals("3") || 
								 objRelazione.getTipoVersante().equals("7")))
				throw new Exception("Tipologia del versante '" + objRelazione.getTipoVersante() + "' valore non ammesso.");
		}
		else if (objRelazione.getCfContribuente().length()==11) {
			// verifica formale del codice fiscale del soggetto PNF
			if (!Stringhe.checkPartIVA(objRelazione.getCfContribuente()))
				throw new Exception("Codice Fiscale del contribuente PNF formalmente errato.");
			// verifica la tipologia del versante
			else if (!(objRelazione.getTipoVersante().equals("1") || objRelazione.getTipoVersante().equals("3")))
				throw new Exception("Tipologia del versante '" + objRelazione.getTipoVersante() + "' valore non ammesso.");
		}
		else
			throw new Exception("Codice Fiscale '" + objRelazione.getCfContribuente() + "', lunghezza non prevista.");
		// The versante must always be a 16-character PF code, whatever kind the contributor is.
		if (objRelazione.getCfVersante().length()==16) {
			// verifica formale del codice fiscale del soggetto PF
			if (!Stringhe.checkCodFisc(objRelazione.getCfVersante()))
				throw new Exception("Codice Fiscale del versante formalmente errato.");
		}
		else {
			throw new Exception("Valore '" + objRelazione.getCfVersante() + "' non ammesso per il codice fiscale del versante.");
		}
	}
/**
  * Verifica la congruenza dei valori definiti per l'oggetto di tipo
  * "AnagPF" associato alle variabili oggetto della classe
  */	
	public static void checkAnagrafica(AnagPF objPf) throws Exception {
		// The checks run in a fixed order and stop at the first missing or inconsistent field, so
		// the message names one field only.
		if (objPf.getCodiceFiscale().length()==16) {
			// verifica formale del codice fiscale del soggetto PF
			if (!Stringhe.checkCodFisc(objPf.getCodiceFiscale()))
				throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' del soggetto PF, formalmente errato.");
			// verifica la presenza del cognome
			else if (objPf.getCognome().length()==0)	
				throw new Exception("Cognome del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			// verifica la presenza del nome
			else if (objPf.getNome().length()==0)
				throw new Exception("Nome del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			// verifica la presenza della data di nascita
			else if (objPf.getData_nascita().replace('0',' ').trim().length()==0)
				throw new Exception("Data di Nascita del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la presenza del sesso
			else if (objPf.getSesso().length()==0)
				throw new Exception("Sesso del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			try {
				// verifica la congruenza del codice fiscale con i dati anagrafici
				// presenti
				int giorno = Integer.parseInt(objPf.getData_nascita().substring(0,2));
				int mese = Integer.parseInt(objPf.getData_nascita().substring(2,4));
				String anno = objPf.getData_nascita().substring(4,8);
				int rc = Stringhe.checkCodFisc(
											objPf.getCodiceFiscale(),
											objPf.getCognome(),
											objPf.getNome(),
											anno,
											mese,
											giorno,
											objPf.getSesso());
				// Return codes 5-8 point to the specific field that disagrees with the code. Any
				// other non-zero value is reported as a generic format error.
				if (rc==5)
					throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' non congruente con il Cognome '" + objPf.getCognome() + "'.");
				else if (rc==6)
					throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' non congruente con il Nome '" + objPf.getNome() + "'.");
				else if (rc==7)
					throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' non congruente con la Data di Nascita '" + objPf.getData_nascita() + "' richiesta nel formato (GGMMAAAA).");
				else if (rc==8)
					throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' non congruente con il Sesso '" + objPf.getSesso() + "'.");
				else if (rc!=0)
					throw new Exception("Codice Fiscale '" + objPf.getCodiceFiscale() + "' del soggetto PF, formalmente errato.");
			}
			catch (ParseException e) {
				throw new Exception("Data di Nascita del soggetto '" + objPf.getCodiceFiscale() + "', formalmente errata.");
			}
			// verifica la presenza della localita' di nascita
			if (objPf.getComune_nascita().length()==0)
				throw new Exception("Comune di Nascita del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			// verifica la presenza della provincia di nascita
			else if (objPf.getProvincia_nascita().length()==0)
				throw new Exception("Provincia di Nascita del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la correttezza formale della provincia di nascita indicata
			else if (ListaProvincie.getProvNasc(objPf.getProvincia_nascita())==null)
				throw new Exception("Provincia di Nascita del soggetto PF '" + objPf.getCodiceFiscale() + "', valore non ammesso.");
			// verifica se presente il comune di residenza
			else if (objPf.getComune_residenza().length()==0)
				throw new Exception("Comune di Residenza Anagrafica del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			// verifica se presente la provincia di residenza
			else if (objPf.getProvincia_residenza().length()==0)
				throw new Exception("Provincia di residenza Anagrafica del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la correttezza formale della provincia di residenza indicata
			else if (ListaProvincie.getProvResid(objPf.getProvincia_residenza())==null)
				throw new Exception("Provincia di Residenza del soggetto PF '" + objPf.getCodiceFiscale() + "', valore non ammesso.");
			// verifica se presente l'indirizzo di residenza
			else if (objPf.getIndirizzo_residenza().length()==0)
				throw new Exception("Indirizzo di Residenza Anagrafica del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio.");
			// verifica se presente il CAP di residenza per soggetti residenti in italia
			else if (!objPf.getProvincia_residenza().equals("EE") && objPf.getCap_residenza().replace('0',' ').trim().length()==0)
				throw new Exception("CAP di Residenza Anagrafica del soggetto PF '" + objPf.getCodiceFiscale() + "', obbligatorio per soggetti residenti in italia.");
		}
		else
			throw new Exception("Valore '" + objPf.getCodiceFiscale() + "' non ammesso per il Codice Fiscale di un soggetto PF.");
	}
/**
  * Verifica la congruenza dei valori definiti per l'oggetto di tipo
  * "AnagPNF" associato alle variabili oggetto della classe
  */	
	public static void checkAgarafica(AnagPNF objPnf) throws Exception {
		// A PNF record must have an 11-character code. The sede legale, domicilio fiscale and
		// address fields are checked in sequence.
		if (objPnf.getCodiceFiscale().length()==11) {
			// verifica formale del codice fiscale del soggetto PNF
			if (!Stringhe.checkPartIVA(objPnf.getCodiceFiscale()))
				throw new Exception("Codice Fiscale '" + objPnf.getCodiceFiscale() + "' del soggetto PNF, formalmente errato.");
			// verifica la presenza della denominazione
			else if (objPnf.getDenominazione().length()==0)	
				throw new Exception("Denominazione del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la presenza del comune sede legale
			else if (objPnf.getComune_sede_legale().length()==0)	
				throw new Exception("Comune/Stato Estero della Sede Legale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio.");
			// verifica la presenza della provincia sede legale
			else if (objPnf.getProvincia_sede_legale().length()==0)
				throw new Exception("Provincia della Sede Legale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la correttezza della provincia della sede legale indicata
			else if (ListaProvincie.getProvResid(objPnf.getProvincia_sede_legale())==null)
				throw new Exception("Provincia della Sede Legale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', valore non ammesso.");
			// verifica se presente l'indirizzo della sede legale
			else if (objPnf.getIndirizzo_sede_legale().length()==0)
				throw new Exception("Indirizzo della Sede Legale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio.");
			// verifica se presente il CAP della sede legale per soggetti residenti in italia
			else if (!objPnf.getProvincia_sede_legale().equals("EE") && objPnf.getCap_sede_legale().replace('0',' ').trim().length()==0)
				throw new Exception("CAP della Sede Legale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio per soggetti con Sede Legale in italia.");
			// verifica la presenza del comune del domicilio fiscale
			else if (objPnf.getComune_fiscale().length()==0)	
				throw new Exception("Comune del Domicilio Fiscale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio.");
			// verifica la presenza della provincia del domicilio fiscale
			else if (objPnf.getProvincia_fiscale().length()==0)
				throw new Exception("Provincia del Domicilio Fiscale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatoria.");
			// verifica la correttezza della provincia del domicilio fiscale indicata
			else if (ListaProvincie.getProvResid(objPnf.getProvincia_fiscale())==null)
				throw new Exception("Provincia del Domicilio Fiscale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', valore non ammesso.");
			// verifica se presente l'indirizzo del domicilio fiscale
			else if (objPnf.getIndirizzo_fiscale().length()==0)
				throw new Exception("Indirizzo del Domicilio Fiscale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio.");
			// verifica se presente il CAP del domicilio fiscale
			else if (objPnf.getCap_fiscale().replace('0',' ').trim().length()==0)
				throw new Exception("CAP del Domicilio Fiscale del soggetto PNF '" + objPnf.getCodiceFiscale() + "', obbligatorio.");
		}
		else
			throw new Exception("Valore '" + objPnf.getCodiceFiscale() + "' non ammesso per il Codice Fiscale di un soggetto PNF.");
	}
/**
  * Restituisce l'oggetto di tipo "Relazione" il cui codice fiscale
  * del contribuente e la tipologia del rapporto corrispondono a
  * quelli passati
  */	
	public Relazione getRelazione(String CfContribuente, String TipoVersante) {
		// Both arguments are trimmed before the key is built, but _addRelazione stores the key
		// without trimming. A lookup therefore only matches when the stored values have no
		// surrounding blanks.
		return (Relazione)_Relazioni.get(CfContribuente.trim()+"-"+TipoVersante.trim());
	}
/**
  * Restituisce l'oggetto di tipo "Anagrafica" associato al contribuente
  * il cui codice fiscale e la tipologia di versamento corrispondono a
  * quelli passati
  */	
	public Anagrafica getAnagraficaVersante(String CfContribuente, String TipoVersante) {
		Relazione vers = getRelazione(CfContribuente, TipoVersante);
		// Null means no relation exists for that contributor and type.
		if (vers==null)
			return null;
		else
			return getAnagrafica(vers.getCfVersante());
	}
/**
  * Restituisce l'oggetto di tipo "Anagrafica" associato al soggetto
  * il cui codice fiscale corrisponde a quello passato
  */	
	public Anagrafica getAnagrafica(String cfVersante) {
		// The lookup table is chosen by length alone: 16 characters means the PF table, anything
		// else the PNF table.
		if (cfVersante.length()==16)
			return (AnagPF)_AnagrafichePf.get(cfVersante);
		else
			return (AnagPNF)_AnagrafichePnf.get(cfVersante);
	}
/**
  * Aggiunge i dati della relativa relazione a quelli in possesso
  * in base all'oggetto passato
  */	
	private void _addRelazione(Relazione objRelazione) throws Exception {
		// Validation comes first, so an invalid relation never enters the table. A relation with
		// the same key replaces the existing one.
		_checkRelazione(objRelazione);
		_Relazioni.put(objRelazione.getCfContribuente()+"-"+objRelazione.getTipoVersante(),objRelazione);
	}
/**
  * Aggiunge i dati anagrafici del soggetto a quelli in possesso
  * in base all'oggetto passato
  */	
	private void _addAnagrafica(Anagrafica objAnag) throws Exception {
		if (objAnag instanceof AnagPF) {
			DatiAnagrafici.checkAnagrafica((AnagPF)objAnag);
			// A record with an existing code replaces the previous registry data for that subject.
			_AnagrafichePf.put(objAnag.getCodiceFiscale(),objAnag);
		}
		else {
			DatiAnagrafici.checkAgarafica((AnagPNF)objAnag);
			_AnagrafichePnf.put(objAnag.getCodiceFiscale(),objAnag);
		}
	}
/**
  * Rimuove in base alla chiave cf passata i dati anagrafici associati al
  * soggetto interessato, se non utilizzati da altre relazioni
  */	
	private void _removeAnagrafica(String cf) {
		boolean trovato = false;
		// A versante can serve several relations. Its registry data are kept while any remaining
		// relation still refers to it.
		for (Enumeration e=_Relazioni.keys(); e.hasMoreElements();) {
			String k=(String)e.nextElement();
			Relazione currentRelazione=(Relazione)_Relazioni.get(k);
			if (currentRelazione.getCfVersante().equals(cf)) {
				// codice fiscale del versante utilizzato per il soggetto corrente
				trovato = true;
				break;
			}
		}
		// The relation must already be removed from the table before this runs; otherwise the
		// relation being deleted would always be found and the registry record would never be
		// removed.
		if (!trovato) {
			if (cf.length()==16)
				_AnagrafichePf.remove(cf);
			else
				_AnagrafichePnf.remove(cf);
		}
	}
/**
  * Aggiunge la relazione e la relativa anagrafica alle strutture
  */	
	public void addRelazione(Relazione rel, Anagrafica objPf)
																							throws Exception {
		// The registry record must belong to the versante, and the versante must differ from the
		// contributor.
		if (!rel.getCfVersante().equals(objPf.getCodiceFiscale()))
			throw new Exception("Anagrafica non congruente con la relazione.");
		else if (rel.getCfContribuente().equals(objPf.getCodiceFiscale()))
			throw new Exception("Anagrafica non congruente con la relazione.");
	  // The relation is stored before the registry record. If the registry record is rejected, the
	  // relation it replaced is put back (or the new relation is removed when there was none) and
	  // the exception is rethrown, so neither structure is left half-updated.
	  String chiave = rel.getCfContribuente()+"-"+rel.getTipoVersante();
	  Relazione precedente = (Relazione)_Relazioni.get(chiave);
	  _addRelazione(rel);
		try {
	  	_addAnagrafica(objPf);
		}
		catch (Exception e) {
			if (precedente!=null)
				_Relazioni.put(chiave,precedente);
			else
				removeRelazione(rel.getCfContribuente(),rel.getTipoVersante());
			throw e;
		}
		if (rel.getCfContribuente().length()==16) {
			soggetto = new DefaultMutableTreeNode(rel, false);
			CategPF.add(soggetto);
		}
		else {
			soggetto = new DefaultMutableTreeNode(rel, false);
			CategPNF.add(soggetto);
		}
		// The whole tree and both grids are rebuilt from the tables, so their content always
		// follows the tables.
		_initModello();
		anyChange = true;
	}
/**
  * Rimuove la relazione tra contribuente e versante individuato
  */	
	public void removeRelazione(String CfContribuente, String TipoVersante) {
		Relazione relazione = getRelazione(CfContribuente, TipoVersante);
		if (relazione!=null) {
			// The relation is removed before _removeAnagrafica runs, which lets that method see
			// whether the versante is still used elsewhere.
			_Relazioni.remove(CfContribuente.trim() + "-" + TipoVersante.trim());
			_removeAnagrafica(relazione.getCfVersante());
			// The models are rebuilt only when something was actually removed. An unknown key
			// leaves everything untouched.
			_initModello();
			anyChange = true;
		}
	}
/**
  * Restitusce il modello utilizzato dal TreeView
  */	
	public TreeModel getModello() {
		return Modello;
	}
/**
  * Controlla l'eventuale cambiamento dei dati in memoria
  */	
	public boolean isAnyChange() {
		// verifica lo stato di "modificato" delle anagrafiche delle
		// persone fisiche
		for (Enumeration e=_AnagrafichePf.keys(); e.hasMoreElements();) {
			String k=(String)e.nextElement();
			AnagPF objPf = (AnagPF)_AnagrafichePf.get(k);
			if (objPf.isModificato())
				anyChange = true;
		}
		// verifica lo stato di "modificato" delle anagrafiche delle
		// persone non fisiche
		for (Enumeration e=_AnagrafichePnf.keys(); e.hasMoreElements();) {
			String k=(String)e.nextElement();
			AnagPNF objPnf = (AnagPNF)_AnagrafichePnf.get(k);
			if (objPnf.isModificato())
				anyChange = true;
		}
		// presenta lo stato di avvenuta modifica
		return anyChange;
	}
/**
  * Memorizza su file i dati anagrafici in possesso
  */	
	public void salva() {
		// se non e' cambiato nulla, non svolge nessuna attivita'
		if (!anyChange)
			return;
		// file di destinazione dei dati
		File myFile = new File(_FileName);
		FileOutputStream myFileOs = null;
		OutputStreamWriter myOs = null;
		String k;
		try {
			// apre il flusso di scrittura sul file con codifica windows-1252
			myFileOs = new FileOutputStream(myFile);
			// The file is rewritten completely, not appended to. Each line ends in CRLF, which
			// _getLine accepts when reading back.
			myOs = new OutputStreamWriter(myFileOs, "windows-1252");
			// scrive su file i dati delle relazioni
			for(Enumeration e=_Relazioni.keys();e.hasMoreElements();){
				k = (String)e.nextElement();
				Relazione objRelazione = (Relazione)_Relazioni.get(k);
				// The code is padded with 16 blanks and cut to 16 characters. For example, an
				// 11-character code gets 5 trailing blanks, so the data always start at column 20,
				// as _loadData expects.
				String cf = objRelazione.getCfContribuente() + "                ";
				// The leading "0" is the selection flag column. Written records are therefore
				// never marked as selected.
				myOs.write("099"+cf.substring(0,16)+";"+objRelazione.getDati()+'\r'+'\n');
				myOs.flush();
			}
			// scrive su file i dati delle persone fisiche
			for(Enumeration e=_AnagrafichePf.keys();e.hasMoreElements();){
				k = (String)e.nextElement();
				AnagPF objPf = (AnagPF)_AnagrafichePf.get(k);
				String cf = objPf.getCodiceFiscale() + "                ";
				myOs.write("004"+cf.substring(0,16)+";"+objPf.getDati()+'\r'+'\n');
				myOs.flush();
				// The modified flag of each record is cleared as soon as that record is written.
				objPf.setModificato(false);
			}
			// scrive su file i dati delle persone non fisiche
			for(Enumeration e=_AnagrafichePnf.keys();e.hasMoreElements();){
				k = (String)e.nextElement();
				AnagPNF objPnf = (AnagPNF)_AnagrafichePnf.get(k);
				String cf = objPnf.getCodiceFiscale() + "                ";
				myOs.write("014"+cf.substring(0,16)+";"+objPnf.getDati()+'\r'+'\n');
				myOs.flush();
				objPnf.setModificato(false);
			}
			// The change flag is cleared only after every record has been written. If a write
			// fails, the flag stays true and a later salva tries again.
			anyChange = false;
		} 
		catch (Throwable e){
			// qualsiasi errore di scrittura file
			System.out.println("Errore:"+e);
			MessageBox.send(null,
											"Salvataggio archivio Versanti",
											"Errore riscontrato durante il salvataggio\n" +
											"dell'archivio dei dati anagrafici:\n" +
											e.toString(),
											MessageBox.typeError);
		} 
		finally {
			// rilascia le risorse utilizzate
			try{ 
				// The writer is closed before the underlying stream. Each close has its own try so
				// that a failure in one still lets the other run.
				if(myOs!=null)
					myOs.close(); 
			} 
			catch (IOException e){}
			try{ 
				if(myFileOs!=null)
					myFileOs.close(); 
			} 
			catch (IOException e){} 
		}
	}
/**
  * Restituisce il modello da utilizzare nella tabella delle anagrafiche PF
  */	
	public GridModel getModelAnagPF() {
		return modelAnagPF;
	}
/**
  * Restituisce il modello da utilizzare nella tabella delle anagrafiche PNF
  */	
	public GridModel getModelAnagPNF() {
		return modelAnagPNF;
	}
}
