/*
 * Builds fixed-width F24 payment files from a DatiF24, and reads such files back into DatiF24
 * rows. Both directions work on one FileF24 held in a header A record, one payment with an M
 * record and one or more V records, and a Z trailer. Every field read or write goes through
 * getContenutoCampo/setContenutoCampo, which take offset and length from StruttureF24, so
 * StruttureF24.reset must have loaded the right layouts for the origin flag before any field
 * access. Generation runs storeRecA, storeRecM, splitRecV and validate in that order. Afterwards
 * callers can check the file, serialise it with getStringa, or sign it with a CRC32 through firma.
 */
package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.config.ListaCausaliInps;
import zallavo.BQJCB102.strutture.AnagPF;
import zallavo.BQJCB102.strutture.AnagPNF;
import zallavo.BQJCB102.strutture.Anagrafica;
import zallavo.BQJCB102.strutture.DatiF24;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaIVA;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.StrCausaleInps;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import java.util.zip.CRC32;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Keeps one FileF24 in _f24 and its DatiF24 in _dati. Each constructor sets both, except when
 * loadFile returns early for a file with origin 'U' whose APPL_KEY system property is not
 * F24ONLINE; in that case _dati stays null.
 */
public class FactoryF24
{

	// Valori di riempimento per i campi alfanumerici e numerici (servono anche al file caricato)
	private String NumericDefault = StruttureF24.getZeri(1898);
	private String RecordBase 	  = StruttureF24.getSpazi(1898);
	/**
	 * Cached output of F24Controllo.controlla, where null means not yet computed.
	 * setContenutoCampo sets it back to null on every field write, so the next getErrori call
	 * checks the modified file again.
	 */
	private Vector _errori		  = null;
	/**
	 * Record container that every field access uses. get/setContenutoCampo dereference it without
	 * a null test, so it must be assigned before any field is read or written.
	 */
	private FileF24		   _f24  = null;
	/**
	 * Input data when generating; when loading, loadFile rebuilds it from the file's M and V
	 * records.
	 */
	private DatiF24  	  	 _dati  = null;
						
	/**
	 * Costruttore che importa i dati da un file di F24.
	 * @param fileName File da importare.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public FactoryF24 (String fileName) throws CtrlSysException {
		// Delegates to loadFile(String), which checks that the path exists and is readable before
		// parsing it into a FileF24.
		loadFile(fileName);
	}
	
	/**
	 * Costruttore che importa i dati da un oggetto FileF24.
	 * @param fileF24 File F24 da importare.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public FactoryF24 (FileF24 fileF24) throws CtrlSysException {
		// loadFile(FileF24) rejects null and accepts only a file with exactly one payment that has
		// at least one V record, unless the origin early return applies.
		loadFile(fileF24);
	}
	
	/**
	 * Costruttore che genera un file F24 a partire da un oggetto DatiF24.
	 * @param dati Dati immessi dall'utente.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public FactoryF24(DatiF24 dati) throws CtrlSysException {
		// _dati must be assigned before storeF24, because every store step reads it. Any
		// inconsistency makes the constructor throw CtrlSysException, so the caller never receives
		// the factory.
		_dati = dati;
		storeF24();
	}

	/***** Routine per la generazione dei tracciati record *****/	
	
	private void storeF24() throws CtrlSysException
	{
		// Inizializzazione oggetti
		StruttureF24.reset(_dati.getFlagOrigine().charAt(0));
		_errori  = new Vector();
		// Starts from an empty container. The default records added next give every field a fixed
		// position, so setContenutoCampo can splice values into them.
		_f24  = new FileF24();
		// Simula la lettura di un file per avere a disposizione un oggetto PagamentoF24 completo
		PagamentoF24 	pagamento = new PagamentoF24();
		// The header always uses the AC layout default when generating. storeRecA then overwrites
		// the supplier fields in it.
		_f24.setRecA(StruttureF24.getDefaultRecAC());
		pagamento.setRecM(StruttureF24.getDefaultRecMC());
		// The first V record's default comes from the model code "3", "4" or "5". splitRecV
		// appends further V records of the same layout as it needs them.
		if (_dati.getTipoModello().equals("3"))
			{
				pagamento.addRecV(StruttureF24.getDefaultRecV3());
			}
		else if (_dati.getTipoModello().equals("4"))
			{
				pagamento.addRecV(StruttureF24.getDefaultRecV4());
			}
		else if (_dati.getTipoModello().equals("5"))
			{
				pagamento.addRecV(StruttureF24.getDefaultRecV5());
			}
		// This becomes payment 1, which the rest of the class addresses as progInvio 1 for M and V
		// records.
		_f24.addPagamento(pagamento);
		// Z0 trailer default. validate fills in its M and V record counts at the end.
		_f24.setRecZ(StruttureF24.getDefaultRecZ0());
			
		// The order is required. storeRecV writes into the V record already added here, and
		// validate counts the V records that splitRecV appended.
		storeRecA();		// Compila il Record A
		storeRecM();		// Compila il Record M
		splitRecV();		// Ripartisce le righe del Modello F24 e compila i record V
		validate();			// Esegue la validazione del file		
	}

	/**
	 * Writes the supplier's data into the header record. The field set depends on whether the
	 * supplier is an AnagPF or an AnagPNF; null or any other Anagrafica type raises
	 * CtrlSysException. progInvio and progRecV are 0 because A records ignore them.
	 */
	private void storeRecA() throws CtrlSysException
	{
		if (_dati.getAnagraficaFornitore() == null)
			{
				throw new CtrlSysException("updateRecA(): Anagrafica del fornitore non impostata.");
			}
			
		// Aggiornamento dei dati del fornitore
		setContenutoCampo(0, 0, "AC", "FLAG_ORIGINE", _dati.getFlagOrigine());
			
		// A natural-person supplier fills name, sex and birth and residence fields. A
		// non-natural-person supplier fills the name of the entity, the registered office and the
		// fiscal domicile instead.
		if (_dati.getAnagraficaFornitore() instanceof AnagPF)
			{
				AnagPF pers = (AnagPF)_dati.getAnagraficaFornitore();
					
				// Il Fornitore è una persona fisica
				setContenutoCampo(0, 0, "AC", "FORN_TIPO", 	pers.getTipoSoggetto());
				setContenutoCampo(0, 0, "AC", "FORN_CF", 	pers.getCodiceFiscale());
				setContenutoCampo(0, 0, "AC", "FORN_COGN", 	pers.getCognome());
				setContenutoCampo(0, 0, "AC", "FORN_NOME", 	pers.getNome());
				setContenutoCampo(0, 0, "AC", "FORN_SESSO", pers.getSesso());
				setContenutoCampo(0, 0, "AC", "FORN_DT_NASC", pers.getData_nascita());
				setContenutoCampo(0, 0, "AC", "FORN_COM_NASC", pers.getComune_nascita());
				setContenutoCampo(0, 0, "AC", "FORN_PROV_NASC", pers.getProvincia_nascita());
				setContenutoCampo(0, 0, "AC", "FORN_COM_RESID", pers.getComune_residenza());
				setContenutoCampo(0, 0, "AC", "FORN_PROV_RESID", pers.getProvincia_residenza());
				setContenutoCampo(0, 0, "AC", "FORN_INDIR_RESID", pers.getIndirizzo_residenza());
				setContenutoCampo(0, 0, "AC", "FORN_CAP_RESID", pers.getCap_residenza());		
			}
		else if (_dati.getAnagraficaFornitore() instanceof AnagPNF)
			{
				AnagPNF pers = (AnagPNF)_dati.getAnagraficaFornitore();
					
				// Il Fornitore è un soggetto diverso da una persona fisica
				setContenutoCampo(0, 0, "AC", "FORN_TIPO", 	pers.getTipoSoggetto());
				setContenutoCampo(0, 0, "AC", "FORN_CF", 	pers.getCodiceFiscale());
				setContenutoCampo(0, 0, "AC", "FORN_DENOM", pers.getDenominazione());						
				setContenutoCampo(0, 0, "AC", "FORN_COM_SEDE", pers.getComune_sede_legale());
				setContenutoCampo(0, 0, "AC", "FORN_PROV_SEDE", pers.getProvincia_sede_legale());
				setContenutoCampo(0, 0, "AC", "FORN_INDIR_SEDE", pers.getIndirizzo_sede_legale());
				setContenutoCampo(0, 0, "AC", "FORN_CAP_SEDE", pers.getCap_sede_legale());		
				setContenutoCampo(0, 0, "AC", "FORN_COM_DOMFISC", pers.getComune_fiscale());
				setContenutoCampo(0, 0, "AC", "FORN_PROV_DOMFISC", pers.getProvincia_fiscale());
				setContenutoCampo(0, 0, "AC", "FORN_INDIR_DOMFISC", pers.getIndirizzo_fiscale());
				setContenutoCampo(0, 0, "AC", "FORN_CAP_DOMFISC", pers.getCap_fiscale());		
			}
		else
			{
				throw new CtrlSysException("updateRecA(): Anagrafica fornitore non gestita.");
			}
	}
		
	/**
	 * Fills the M record of payment 1. It writes the taxpayer fields by anagrafica type, then the
	 * versante block only when tipoVersante is not "0", then the extra codes, the displayed
	 * balance (not for temporary data) and the payment date. A null or unhandled taxpayer type, or
	 * a missing versante when one is required, raises CtrlSysException.
	 */
	private void storeRecM() throws CtrlSysException
	{
		if (_dati.getAnagraficaContribuente() == null)
			{
				throw new CtrlSysException("updateRecM(): Anagrafica del contribuente non impostata.");
			}	
		if (_dati.getAnagraficaContribuente() instanceof AnagPF)
			{
				AnagPF pers = (AnagPF)_dati.getAnagraficaContribuente();
				//Il contribuente è una persona fisica
				setContenutoCampo(1, 0, "MC", "CONTR_CF", 	pers.getCodiceFiscale());
				setContenutoCampo(1, 0, "MC", "CONTR_COM_RESID", pers.getComune_residenza());
				setContenutoCampo(1, 0, "MC", "CONTR_PROV_RESID", pers.getProvincia_residenza());
				setContenutoCampo(1, 0, "MC", "CONTR_CAP_RESID", pers.getCap_residenza());
				setContenutoCampo(1, 0, "MC", "CONTR_INDIR_RESID",pers.getIndirizzo_residenza());
				setContenutoCampo(1, 0, "MC", "CONTR_TEL", pers.getTelefono());
				setContenutoCampo(1, 0, "MC", "CONTR_COGN", pers.getCognome());
				setContenutoCampo(1, 0, "MC", "CONTR_NOME", pers.getNome());
				setContenutoCampo(1, 0, "MC", "CONTR_DT_NASC", pers.getData_nascita());
				setContenutoCampo(1, 0, "MC", "CONTR_SESSO", pers.getSesso());
				setContenutoCampo(1, 0, "MC", "CONTR_COM_NASC", pers.getComune_nascita());
				setContenutoCampo(1, 0, "MC", "CONTR_PROV_NASC", pers.getProvincia_nascita());
				setContenutoCampo(1, 0, "MC", "VERSANTE_EMAIL", pers.getE_mail());
			}
		else if (_dati.getAnagraficaContribuente() instanceof AnagPNF)
			{
				AnagPNF pers = (AnagPNF)_dati.getAnagraficaContribuente();
				//Il contribuente è una persona non fisica
				setContenutoCampo(1, 0, "MC", "CONTR_CF", 	pers.getCodiceFiscale());
				// ESERC_CAV is written only for a non-natural-person taxpayer, as "1" or "0" from
				// isEsercizioACavallo.
				setContenutoCampo(1, 0, "MC", "ESERC_CAV", 	_dati.isEsercizioACavallo() ? "1" : "0");
				// For an AnagPNF, the fiscal-domicile values go into the same CONTR_*_RESID fields
				// that an AnagPF fills with residence data. getAnagContribPNF reads them back from
				// those fields.
				setContenutoCampo(1, 0, "MC", "CONTR_COM_RESID", pers.getComune_fiscale());
				setContenutoCampo(1, 0, "MC", "CONTR_PROV_RESID", pers.getProvincia_fiscale());
				setContenutoCampo(1, 0, "MC", "CONTR_CAP_RESID", pers.getCap_fiscale());
				setContenutoCampo(1, 0, "MC", "CONTR_INDIR_RESID",pers.getIndirizzo_fiscale());
				setContenutoCampo(1, 0, "MC", "CONTR_TEL", pers.getTelefono());
				setContenutoCampo(1, 0, "MC", "CONTR_DENOM", 	pers.getDenominazione());
			}
		else
			{
				throw new CtrlSysException("updateRecM(): Anagrafica del contribuente non gestita.");
			}
	
		// Any tipoVersante other than "0" requires a versante anagrafica. FLAG_VERS is set to "1"
		// and the value itself is stored in VERS_TIPO.
		if (! _dati.getTipoVersante().equals("0"))
			{
				if (_dati.getAnagraficaVersante() == null)
					{
						throw new CtrlSysException("updateRecM(): Anagrafica del versante non impostata.");
					}	
			
				// Aggiornamento dei dati del versante
				AnagPF pers = _dati.getAnagraficaVersante();

				setContenutoCampo(1, 0, "MC", "FLAG_VERS", "1");
				setContenutoCampo(1, 0, "MC", "VERS_CF", pers.getCodiceFiscale());
				setContenutoCampo(1, 0, "MC", "VERS_TIPO", _dati.getTipoVersante());
				setContenutoCampo(1, 0, "MC", "VERS_COGN", pers.getCognome());
				setContenutoCampo(1, 0, "MC", "VERS_NOME", pers.getNome());
				setContenutoCampo(1, 0, "MC", "VERS_SESSO", pers.getSesso());
				setContenutoCampo(1, 0, "MC", "VERS_DT_NASC", pers.getData_nascita());
				setContenutoCampo(1, 0, "MC", "VERS_COM_NASC", pers.getComune_nascita());
				setContenutoCampo(1, 0, "MC", "VERS_PROV_NASC", pers.getProvincia_nascita());
				setContenutoCampo(1, 0, "MC", "VERS_COM_RESID", pers.getComune_residenza());
				setContenutoCampo(1, 0, "MC", "VERS_PROV_RESID",pers.getProvincia_residenza());
				setContenutoCampo(1, 0, "MC", "VERS_CAP_RESID", pers.getCap_residenza());
				setContenutoCampo(1, 0, "MC", "VERS_INDIR_RESID", pers.getIndirizzo_residenza());
				// VERSANTE_EMAIL was already written with the taxpayer's address in the AnagPF
				// branch. When a versante is present, its address replaces that value.
				setContenutoCampo(1, 0, "MC", "VERSANTE_EMAIL", pers.getE_mail());
			}
		
		// Dati supplementari
		setContenutoCampo(1, 0, "MC", "COD_IDENTIFICATIVO", _dati.getCodiceIdentificativo());		
		setContenutoCampo(1, 0, "MC", "CF_COOBBLIGATO", 	_dati.getCfCoobbligato());		

		// Date e Impostazioni
		SimpleDateFormat frm = new SimpleDateFormat("dd-MM-yyyy");
			
		// Temporary data leave DISPLAY_SALDO_TOT at its default. validate returns early for
		// temporary data, so it never reads the field in that case.
		if (!_dati.isTemporaneo())
			{
				// If the formatted amount exceeds 15 characters, the '.' characters are removed so
				// that more digits survive. validate treats a trimmed value of "0,00" as a zero
				// balance.
				String saldo = Stringhe.formattaEuro(_dati.getSaldoFinale()); 	
				if (saldo.length() > 15)
					{
						saldo = Stringhe.replace(saldo, ".", "");	
					}
				setContenutoCampo(1, 0, "MC", "DISPLAY_SALDO_TOT", saldo);	
			}
		// The M record stores the date as dd-MM-yyyy, while storeRecV writes ddMMyyyy into V
		// records. loadFile removes the '-' characters when reading the date back.
		setContenutoCampo(1, 0, "MC", "DT_VERSAMENTO", frm.format(_dati.getDataVersamento()));						
	}

		
	/**
	 * Spreads the F24 rows over V records. Rows with positive credit go to crediti and other rows
	 * with positive debit go to debiti; rows with both amounts zero are dropped. A greedy loop
	 * then keeps taking the largest eligible row and tracks the running balance saldoCorrente.
	 * When no row fits, it closes the record, moving or splitting the last row so the record's
	 * balance stays between zero and what is left of saldoFinale. Section limits and code
	 * compatibility decide eligibility.
	 */
	private void splitRecV() throws CtrlSysException
	{
		if (_dati.getSaldoFinale() < 0)
			{
				throw new CtrlSysException("splitRecordV(): Saldo Finale negativo.");
			}

		// Recupera le righe valorizzate
		Vector v = _dati.getRigheF24();
		// Temporary data with no rows still produce one empty V record 1 and end there. For real
		// data, an empty list is an error.
		int nRighe = v.size();
		if (nRighe == 0)
			{
				if (_dati.isTemporaneo())
					{
						storeRecV(1, new Vector());
						return;
					}
				throw new CtrlSysException("splitRecordV(): Nessun tributo rilevato.");
			}
				
		// Ripartisce le righe F24 nei due Vector crediti e debiti			
		Vector crediti = new Vector(), debiti = new Vector();
		long totCredito = 0, totDebito = 0, saldoFinale = 0;
		int nCrediti = 0, nDebiti = 0;
		for (int i=0; i<nRighe; i++)
			{
				// Null entries are skipped, which covers empty slots that loadFile may add as null
				// rows.
				if (v.elementAt(i)==null) continue;
				// Each entry must be a RigaF24; anything else raises CtrlSysException with the
				// entry's toString.
				if (!(v.elementAt(i) instanceof RigaF24)) 
					{
						throw new CtrlSysException("splitRecordV(): Tipologia riga F24 "+
																	"non valida '" +
																	v.elementAt(i).toString()+".");
					}
				RigaF24 rF24 = (RigaF24)v.elementAt(i);
				// Amounts are strings parsed as long. A non-numeric amount makes parseLong throw
				// NumberFormatException rather than CtrlSysException. A row with positive credit
				// goes to crediti even when it also has a debit.
				if (Long.parseLong(rF24.getCredito())>0)
					{
						crediti.addElement(rF24);
						totCredito += Long.parseLong(rF24.getCredito());
					}
				else if (Long.parseLong(rF24.getDebito())>0)
					{
						debiti.addElement(rF24);
						totDebito += Long.parseLong(rF24.getDebito());
					}
			}
				
		// For real data the declared balance must equal total debit minus total credit. Example:
		// debits 500 and 200 with credit 300 give 400, so getSaldoFinale must be 400. For
		// temporary data saldoFinale stays 0.
		if (!_dati.isTemporaneo())
			{
				if (totDebito+totCredito == 0)
					{
						throw new CtrlSysException("splitRecordV(): Nessun importo rilevato.");
					}
						
				// Squadratura Saldo Finale
				saldoFinale = totDebito - totCredito;
				if (saldoFinale != _dati.getSaldoFinale())
					{
						throw new CtrlSysException("storeRecV(): Squadratura su Saldo Finale.");
					}
			}		
		
		// Elaborazione
		int nRecV = 1, rErario = 0, rInps = 0, rRegioni = 0, rEntiLoc = 0, 
			 rInail = 0, rAltri = 0, rAccise = 0, rIva = 0;
		
		Vector importiRecV = new Vector();
		long saldoCorrente = 0;
		// These hold the Erario office and act codes and the Altri entity code already used in the
		// current V record. They are passed to getMaxImporto so later rows stay compatible, and
		// they are reset after each record is closed.
		String codUfficio = "", codAtto = "", codEnteAltri="", noTipoRiga="";
		boolean noPrimaCasa = false;
		// lastCredito and lastDebito remember the most recently added credit and debit rows. These
		// are the rows moved back or split when a record closes with a balance out of range.
		RigaF24 appo=null, lastCredito=null, lastDebito=null, selectedRow = null;
				
		/*
			Numero massimo di righe per sezione in un record V:
				Erario 6, INPS 4, Regioni 4, Enti Locali 4, INAIL 3, Altri Enti 2, Accise 7, IVA 28.
			Sezioni escluse per tipo modello:
				Modello 3: Accise e IVA.
				Modello 4: INAIL, Altri Enti e IVA.
				Modello 5: tutte tranne IVA.
			In uno stesso record V le righe Erario devono avere Codice Ufficio e Codice Atto
			compatibili, le righe Altri Enti lo stesso Codice Ente e solo una riga Enti Locali
			puo' avere credito ICI.
		*/
		if (_dati.getTipoModello().equals("3"))
			{
				// noTipoRiga lists the sections excluded from the current record: E Erario, I
				// INPS, R Regioni, L Enti Locali, N INAIL, M Altri, A Accise, V IVA. getMaxImporto
				// only tests whether a letter occurs in it, so model 3 starts with Accise and IVA
				// excluded.
				noTipoRiga = "AV";		
			}
		else if (_dati.getTipoModello().equals("4"))
			{
				noTipoRiga = "NMV";		
			}
		else if (_dati.getTipoModello().equals("5"))
			{
				noTipoRiga = "EIRLNMA";		
			}
		
		// Esegue la spezzatura di range in due (o più) record V.
		nCrediti = crediti.size();
		nDebiti  = debiti.size();
		// The loop runs until both lists are empty. Rows moved back, and clones appended when a
		// record closes, keep it running for the following records.
		while (nCrediti + nDebiti > 0)
			{
				selectedRow=null;
				
				// In temporary mode the balance is zeroed on every pass, so the credit-first
				// branch is always taken while credits remain. The closing branch then finds a
				// zero balance and never moves or splits a row.
				if (_dati.isTemporaneo())
					{
						saldoCorrente = 0;
					}
				
				// While the running balance is non-negative, credits are taken first. A debit is
				// taken here only if no credit is eligible and the balance is still below the
				// remaining target saldoFinale.
				if (saldoCorrente>=0 && nCrediti>0)
					{
						appo=getMaxImporto(crediti,
																noTipoRiga,
																noPrimaCasa,
																codUfficio, 
																codAtto, 
																codEnteAltri);
						if (appo != null) 
							{
								selectedRow = appo;
								lastCredito = selectedRow;
								crediti.remove(selectedRow);
							}
						if (saldoCorrente<saldoFinale && appo==null)
							{
								appo=getMaxImporto(debiti,
																	noTipoRiga,
																	noPrimaCasa,
																	codUfficio, 
																	codAtto, 
																	codEnteAltri);
								if (appo != null) 
									{
										selectedRow = appo;
										lastDebito  = selectedRow;
										debiti.remove(selectedRow);
									}
							}
					}
				else
					{
						// A negative balance, or no credits left, makes the loop pull the largest
						// eligible debit to bring the balance back up.
						appo=getMaxImporto(debiti,
																noTipoRiga,
																noPrimaCasa,
																codUfficio, 
																codAtto, 
																codEnteAltri);
						if (appo != null) 
							{
								selectedRow = appo;
								lastDebito = selectedRow;
								debiti.remove(selectedRow);
							}
					}
					
				// Elabora la riga selezionata
				if (selectedRow != null)
					{
						// Elabora selectedRow alla ricerca di informazioni utili per selezionare la successiva riga
						saldoCorrente -= Long.parseLong(selectedRow.getCredito());	
						// Example: a credit of 300 followed by a debit of 500 moves the balance
						// from 0 to -300 and then to 200.
						saldoCorrente += Long.parseLong(selectedRow.getDebito());
						// Erario
						if (selectedRow instanceof RigaErario)
							{
								// When a section's counter reaches its per-record maximum (6
								// Erario, 4 INPS, Regioni and Enti Locali, 3 INAIL, 2 Altri, 7
								// Accise, 28 IVA), its letter is appended to noTipoRiga. The
								// letter is added with quotes around it, but getMaxImporto only
								// checks that it is present.
								rErario++;
								if (rErario == 6)
									{
										noTipoRiga = noTipoRiga + "'E'";
									}																				
								// The first non-blank office code and the first non-empty act code
								// seen in a record become the reference values for that record.
								if (codUfficio.trim().length()==0)
									{
										codUfficio = ((RigaErario)selectedRow).getCodUffFinanziario();
									}	
								if (Stringhe.removeHeadingZeroes(codAtto).trim().length()==0)
									{
										codAtto = ((RigaErario)selectedRow).getCodAtto();
									}
							}
						// INPS
						else if (selectedRow instanceof RigaInps)
							{
								rInps++;
								if (rInps == 4)
									{
										noTipoRiga = noTipoRiga + "'I'";
									}
							}
						// Regioni
						else if (selectedRow instanceof RigaRegioni)
							{
								rRegioni++;
								if (rRegioni == 4)
									{
										noTipoRiga = noTipoRiga + "'R'";
									}
							}
						// Enti Locali
						else if (selectedRow instanceof RigaEnti)
							{
								rEntiLoc++;
								if (rEntiLoc == 4)
									{
										noTipoRiga = noTipoRiga + "'L'";
									}				
								// Once an Enti Locali row with positive ICI credit is in the
								// record, noPrimaCasa makes getMaxImporto skip any further row
								// with ICI credit.
								if (Long.parseLong(((RigaEnti)selectedRow).getCreditoICI()) > 0)
									{
										noPrimaCasa = true;
									}
							}
						// INAIL
						else if (selectedRow instanceof RigaInail)
							{
								rInail++;
								if (rInail == 3)
									{
										noTipoRiga = noTipoRiga + "'N'";
									}
							}
						// Altri
						else if (selectedRow instanceof RigaAltri)
							{
								rAltri++;
								if (rAltri == 2)
									{
										noTipoRiga = noTipoRiga + "'M'";
									}						
								// Each Altri row overwrites codEnteAltri. Because getMaxImporto
								// admits only rows with the same code once it is non-blank, all
								// Altri rows in a record share one code.
								codEnteAltri = (((RigaAltri)selectedRow).getCodEnte());
							}
						// Accise
						else if (selectedRow instanceof RigaAccise)
							{
								rAccise++;
								if (rAccise == 7)
									{
										noTipoRiga = noTipoRiga + "'A'";
									}	
							}
						// IVA
						else if (selectedRow instanceof RigaIVA)
							{
								rIva++;
								if (rIva == 28)
									{
										noTipoRiga = noTipoRiga + "'V'";
									}	
							}

						// Memorizza la riga in importiRecV
						importiRecV.addElement(selectedRow);
					}

				// Stoppa l'elaborazione e crea un nuovo record V				
				else
					{
						// No eligible row is left, so the record closes. A negative balance means
						// the last credit overshot, and the excess credit is pushed to a later
						// record.
						if (saldoCorrente<0) 
							{
								// If the last credit equals the whole overshoot, the row is moved
								// back to crediti unchanged. Example: credit 120 with balance
								// -120.
								if (Long.parseLong(lastCredito.getCredito()) == Math.abs(saldoCorrente))
									{
										// Sposta la riga in un nuovo record V
										crediti.addElement(lastCredito);	
										importiRecV.removeElement(lastCredito);
									}
								else
									{
										// Clona la riga prendendo l'eccedenza in un nuovo record V
										appo = clonazioneRiga(lastCredito, 0, Math.abs(saldoCorrente));	
										crediti.addElement(appo);
										// Aggiorna il credito residuo sulla riga precedente
										String sImporto = "000000000000000" +
											     				  Long.toString(Long.parseLong(lastCredito.getCredito()) +
		 																								saldoCorrente);						
										// The remaining credit is the original plus the negative
										// balance, padded to 15 digits and cut to the last 15.
										// Example: 500 + (-120) = 380 becomes "000000000000380".
										lastCredito.setCredito(sImporto.substring(sImporto.length()-15));		
		
										// Verifica se deve calcolare la matricola numerica per Inps
										if (lastCredito instanceof RigaInps)
											{
												RigaInps rigaInps = (RigaInps)lastCredito;
												String causale = rigaInps.getCausale().trim();
												StrCausaleInps strCaus = null;
				
												try 
													{
														strCaus = ListaCausaliInps.getCausale(causale);
													} 
												catch (IOException e) 
													{
														// A lookup IOException is only printed. strCaus then
														// stays null and the matricola is left as it is.
														e.printStackTrace();
													}
								
												// Ricalcola la matricola numerica, se il formato previsto lo consente
												if (strCaus != null && strCaus.getFormatMatr().equals("3"))
													{
														String element = rigaInps.getMatricola();
														long impEuro = (long)(Math.floor(Long.parseLong(rigaInps.getCredito()) / 100D));
														String anno = (rigaInps.getRifDa().substring(2,6));
														String sede = rigaInps.getCodSede();
														String matrNum = Stringhe.calcMatrINPS3(element, causale, impEuro, anno, sede);
														rigaInps.setMatricola(matrNum);
														
														// clonazioneRiga rebuilds the same subclass it
														// receives, so the clone of an INPS row is a
														// RigaInps and this cast holds.
														rigaInps = (RigaInps)appo;
														element = rigaInps.getMatricola();
														impEuro = (long)(Math.floor(Long.parseLong(rigaInps.getCredito()) / 100D));
														anno = (rigaInps.getRifDa().substring(2,6));
														sede = rigaInps.getCodSede();
														matrNum = Stringhe.calcMatrINPS3(element, causale, impEuro, anno, sede);
														rigaInps.setMatricola(matrNum);												
													}
											}
									}
									// After the credit is reduced or moved, the credits and debits
									// still in the record balance to zero.
									saldoCorrente = 0;
							}
						else if (saldoCorrente>saldoFinale)
							{
								// The balance exceeds what remains of saldoFinale, so the excess
								// debit saldoCorrente - saldoFinale is moved to a later record,
								// either as the whole row or as a clone. Example: balance 900 with
								// target 700 and lastDebito 450 gives a clone debit of 200, and
								// 250 stays here.
								if (Long.parseLong(lastDebito.getDebito()) == (saldoCorrente - saldoFinale))
									{
										// Sposta la riga lastDebito in un nuovo record V
										debiti.addElement(lastDebito);	
										importiRecV.removeElement(lastDebito);
									}
								else
									{
										// Clona la riga in eccesso prendendo solo la parte di debito eccedente in un nuovo record V
										appo = clonazioneRiga(lastDebito, 
																					saldoCorrente - saldoFinale, 
																					0);	
										debiti.addElement(appo);
										// Aggiorna il debito residuo sulla riga precedente
										String sImporto = "000000000000000" +
											     				  Long.toString(Long.parseLong(lastDebito.getDebito()) -
																								Long.parseLong(appo.getDebito()));
										lastDebito.setDebito(sImporto.substring(sImporto.length()-15));

										// Verifica se deve calcolare la matricola numerica per Inps
										if (lastDebito instanceof RigaInps)
											{
												RigaInps rigaInps = (RigaInps)lastDebito;
												String causale = rigaInps.getCausale().trim();
												StrCausaleInps strCaus = null;
				
												try 
													{
														strCaus = ListaCausaliInps.getCausale(causale);
													} 
												catch (IOException e) 
													{
														e.printStackTrace();
													}
								
												// Ricalcola la matricola numerica, se il formato previsto lo consente
												if (strCaus != null && strCaus.getFormatMatr().equals("3"))
													{
														String element = rigaInps.getMatricola();
														long impEuro = (long)(Math.floor(Long.parseLong(rigaInps.getDebito()) / 100D));
														String anno = (rigaInps.getRifDa().substring(2,6));
														String sede = rigaInps.getCodSede();
														String matrNum = Stringhe.calcMatrINPS3(element, causale, impEuro, anno, sede);
														rigaInps.setMatricola(matrNum);
														
														rigaInps = (RigaInps)appo;
														element = rigaInps.getMatricola();
														impEuro = (long)(Math.floor(Long.parseLong(rigaInps.getDebito()) / 100D));
														anno = (rigaInps.getRifDa().substring(2,6));
														sede = rigaInps.getCodSede();
														matrNum = Stringhe.calcMatrINPS3(element, causale, impEuro, anno, sede);
														rigaInps.setMatricola(matrNum);												
													}
											}
									}
								// The record now balances exactly to the target. The subtraction
								// that follows leaves saldoFinale at 0 for the later records.
								saldoCorrente = saldoFinale;
							}
											
						// Ricalcola i saldi superstiti
						saldoFinale -= saldoCorrente;
								
						// Compila il record V
						storeRecV(nRecV, importiRecV);
								
						// Crea un nuovo record V
						nRecV++;
								
						// Resetta le variabili utilizzate nella creazione del record V
						importiRecV = new Vector();
						// Every per-record counter and constraint restarts. codAtto restarts as
						// eleven zeros, which getMaxImporto treats as having no act code.
						rErario 		= 0; 
						rInps   		= 0; 
						rRegioni		= 0;
						rEntiLoc		= 0;
						rInail	  	= 0;
						rAltri	  	= 0;
						rAccise		= 0; 
						rIva	 			= 0;
						saldoCorrente = 0;
						noTipoRiga		= "";
						if (_dati.getTipoModello().equals("3"))
							{
								noTipoRiga = "AV";		
							}
						else if (_dati.getTipoModello().equals("4"))
							{
								noTipoRiga = "NMV";		
							}
						else if (_dati.getTipoModello().equals("5"))
							{
								noTipoRiga = "EIRLNMA";		
							}
						codUfficio 		= "";
						codAtto    		= "00000000000";
						noPrimaCasa		= false;
						codEnteAltri	= "";
						lastCredito		= null;
						lastDebito			= null;
						
						// A default V record for the next iteration is appended only while rows
						// remain. Records are numbered by nRecV in step with these appends.
						if (debiti.size() + crediti.size() > 0)
							{
								if (_dati.getTipoModello().equals("3"))
									{
										_f24.getPagamento(1).addRecV(StruttureF24.getDefaultRecV3());
									}
								else if (_dati.getTipoModello().equals("4"))
									{
										_f24.getPagamento(1).addRecV(StruttureF24.getDefaultRecV4());
									}
								else if (_dati.getTipoModello().equals("5"))
									{
										_f24.getPagamento(1).addRecV(StruttureF24.getDefaultRecV5());
									}		
							}
					}

				// Counts are refreshed each pass, because rows are removed on selection and may be
				// appended again when a record closes.
				nCrediti = crediti.size();
				nDebiti  = debiti.size();					
			}
			
		// Compila l'ultimo record V
		if (importiRecV.size() > 0)
			{
				// The last record is written only if it holds rows. The empty temporary case was
				// already handled by the early storeRecV(1, empty) call.
				storeRecV(nRecV, importiRecV);
			}			
	}

	/**
	 * Writes one V record. It sets the header fields, then copies each row into the next free slot
	 * of its section through impostaRiga, with slots numbered from 1 in the order the rows were
	 * added. For non-temporary data it also writes per-section totals, sign flags and the record
	 * balance. Slot limits are enforced only by splitRecV's section counters.
	 */
	private void storeRecV(int nRecV, Vector importiRecV) throws CtrlSysException
	{
		// Each V record repeats the taxpayer's codice fiscale. The date uses ddMMyyyy, unlike the
		// M record's dd-MM-yyyy.
		String cf = _dati.getAnagraficaContribuente().getCodiceFiscale();		
		SimpleDateFormat frm = new SimpleDateFormat("ddMMyyyy");
		String dtVers = frm.format(_dati.getDataVersamento());
		int rErario = 0, rInps = 0, rRegioni = 0, rEntiLoc = 0, rInail = 0, rAltri = 0, rAccise = 0, rIva = 0;		
		long tErarioC = 0, tErarioD = 0, tInpsC = 0, tInpsD = 0, tRegioniC = 0, tRegioniD = 0;
		long tEntiLocC = 0, tEntiLocD = 0, tInailC = 0, tInailD = 0, tAltriC = 0, tAltriD = 0, tAcciseD = 0, tIvaD = 0;
		long saldoDelega;
		String tipoRecV = "V" + _dati.getTipoModello();
		RigaF24  selectedRow = null;
		
		setContenutoCampo(1, nRecV, tipoRecV, "CONTR_CF", cf);
		// PROG_MOD starts as "1". validate rewrites it with the payment number.
		setContenutoCampo(1, nRecV, tipoRecV, "PROG_MOD", "1");
		setContenutoCampo(1, nRecV, tipoRecV, "TIPO_MOD", _dati.getTipoModello());

		// Popola i vari aggregati dei totali (cicla le righe da 1 a 6, 1 e 4, 1 e 4, 1 e 4, 1 e 3, 1 e 7, 1 e 28).
		int nRows = importiRecV.size();
		for (int nRiga=1; nRiga<=nRows; nRiga++)
			{
				// Legge la riga relativa all'iterazione.
				selectedRow = (RigaF24)importiRecV.elementAt(nRiga-1);
							
				// Erario
				if (selectedRow instanceof RigaErario)
					{
						rErario++;
						tErarioC += Long.parseLong(selectedRow.getCredito());
						tErarioD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa all'Erario
						impostaRiga(1, nRecV, tipoRecV, rErario, selectedRow);
					}
				// INPS
				else if (selectedRow instanceof RigaInps)
					{
						rInps++;
						tInpsC += Long.parseLong(selectedRow.getCredito());
						tInpsD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa all'INPS
						impostaRiga(1, nRecV, tipoRecV, rInps, selectedRow);
					}
				// Regioni
				else if (selectedRow instanceof RigaRegioni)
					{
						rRegioni++;
						tRegioniC += Long.parseLong(selectedRow.getCredito());
						tRegioniD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa alle Regioni
						impostaRiga(1, nRecV, tipoRecV, rRegioni, selectedRow);				
					}
				// Enti Locali
				else if (selectedRow instanceof RigaEnti)
					{
						rEntiLoc++;
						tEntiLocC += Long.parseLong(selectedRow.getCredito());
						tEntiLocD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa agli Enti Locali
						impostaRiga(1, nRecV, tipoRecV, rEntiLoc, selectedRow);
					}
				// INAIL
				else if (selectedRow instanceof RigaInail)
					{
						rInail++;
						tInailC += Long.parseLong(selectedRow.getCredito());
						tInailD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa all'INAIL
						impostaRiga(1, nRecV, tipoRecV, rInail, selectedRow);
					}
				// Altri
				else if (selectedRow instanceof RigaAltri)
					{
						rAltri++;
						tAltriC += Long.parseLong(selectedRow.getCredito());
						tAltriD += Long.parseLong(selectedRow.getDebito()); 
						// Ricopia i dati nella riga relativa agli Altri Enti
						impostaRiga(1, nRecV, tipoRecV, rAltri, selectedRow);					
					}
				// Accise
				else if (selectedRow instanceof RigaAccise)
					{
						rAccise++;
						tAcciseD += Long.parseLong(selectedRow.getDebito());
						// Ricopia i dati nella riga relativa alle Accise
						impostaRiga(1, nRecV, tipoRecV, rAccise, selectedRow);					
					}
				// IVA
				else if (selectedRow instanceof RigaIVA)
					{
						rIva++;
						tIvaD += Long.parseLong(selectedRow.getDebito());
						// Ricopia i dati nella riga relativa all'IVA
						impostaRiga(1, nRecV, tipoRecV, rIva, selectedRow);					
					}
			}
						
		if (!_dati.isTemporaneo())
			{
				// Imposta i totali in tutte le sezioni
				if (tErarioD + tErarioC != 0)
					{
						if (tErarioD != 0) 
							{
								setContenutoCampo(1, nRecV, tipoRecV, "E_TO_DE", Long.toString(tErarioD));
							}
				    if (tErarioC != 0) 
				    	{
				    		setContenutoCampo(1, nRecV, tipoRecV, "E_TO_CR", Long.toString(tErarioC));
				    	}
						setContenutoCampo(1, nRecV, tipoRecV, "E_SG_SA", tErarioC > tErarioD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "E_TO_SA", Long.toString(Math.abs(tErarioD - tErarioC)));		
					}
				if (tInpsD + tInpsC	!= 0)
					{
						if (tInpsD != 0) 
				    	{
				    		setContenutoCampo(1, nRecV, tipoRecV, "I_TO_DE", Long.toString(tInpsD));
				    	}
				    if (tInpsC != 0) 
				    	{		
				    		setContenutoCampo(1, nRecV, tipoRecV, "I_TO_CR", Long.toString(tInpsC));
				    	}
						setContenutoCampo(1, nRecV, tipoRecV, "I_SG_SA", tInpsC > tInpsD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "I_TO_SA", Long.toString(Math.abs(tInpsD - tInpsC)));		
				 	}
				if (tRegioniD + tRegioniC	!= 0)
				 	{
						if (tRegioniD != 0) 
				    	{
				    		setContenutoCampo(1, nRecV, tipoRecV, "R_TO_DE", Long.toString(tRegioniD));
				    	}
				    if (tRegioniC != 0) 
				    	{		
				    		setContenutoCampo(1, nRecV, tipoRecV, "R_TO_CR", Long.toString(tRegioniC));
				    	}
						setContenutoCampo(1, nRecV, tipoRecV, "R_SG_SA", tRegioniC > tRegioniD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "R_TO_SA", Long.toString(Math.abs(tRegioniD - tRegioniC)));		
				 	}
				if (tEntiLocD + tEntiLocC	!= 0)
					{
						if (tEntiLocD != 0) 
							{
								setContenutoCampo(1, nRecV, tipoRecV, "L_TO_DE", Long.toString(tEntiLocD));
							}
						if (tEntiLocC != 0) 
							{		
								setContenutoCampo(1, nRecV, tipoRecV, "L_TO_CR", Long.toString(tEntiLocC));
							}
						setContenutoCampo(1, nRecV, tipoRecV, "L_SG_SA", tEntiLocC > tEntiLocD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "L_TO_SA", Long.toString(Math.abs(tEntiLocD - tEntiLocC)));		
					}
				if (tInailD + tInailC	!= 0)
					{
						if (tInailD != 0) 
							{
								setContenutoCampo(1, nRecV, tipoRecV, "N_TO_DE", Long.toString(tInailD));
							}
						if (tInailC != 0) 
							{		
								setContenutoCampo(1, nRecV, tipoRecV, "N_TO_CR", Long.toString(tInailC));
							}
						setContenutoCampo(1, nRecV, tipoRecV, "N_SG_SA", tInailC > tInailD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "N_TO_SA", Long.toString(Math.abs(tInailD - tInailC)));		
				 	}
				if (tAltriD + tAltriC	!= 0)
				 	{
						if (tAltriD != 0) 
							{
								setContenutoCampo(1, nRecV, tipoRecV, "M_TO_DE", Long.toString(tAltriD));
							}
						if (tAltriC != 0) 
							{		
								setContenutoCampo(1, nRecV, tipoRecV, "M_TO_CR", Long.toString(tAltriC));
							}
						setContenutoCampo(1, nRecV, tipoRecV, "M_SG_SA", tAltriC > tAltriD ? "N" : "P");
						setContenutoCampo(1, nRecV, tipoRecV, "M_TO_SA", Long.toString(Math.abs(tAltriD - tAltriC)));		
				 	}
				// Accise and IVA carry only debits, so the sign is always "P" and the balance
				// equals the debit total.
				if (tAcciseD	!= 0)
					{
						setContenutoCampo(1, nRecV, tipoRecV, "A_TO_DE", Long.toString(tAcciseD));		
						setContenutoCampo(1, nRecV, tipoRecV, "A_SG_SA", "P");		
						setContenutoCampo(1, nRecV, tipoRecV,	"A_TO_SA", Long.toString(tAcciseD));		
					}
				if (tIvaD	!= 0)
					{
						setContenutoCampo(1, nRecV, tipoRecV, "V_TO_DE", Long.toString(tIvaD));		
						setContenutoCampo(1, nRecV, tipoRecV, "V_SG_SA", "P");		
						setContenutoCampo(1, nRecV, tipoRecV,	"V_TO_SA", Long.toString(tIvaD));		
					}
				// The delegation balance is the sum of each section's debit minus credit. Example:
				// Erario -200 and INPS +350 give 150. A negative result raises CtrlSysException.
				saldoDelega = (tErarioD - tErarioC) + (tInpsD - tInpsC) +
				 							(tRegioniD - tRegioniC) + (tEntiLocD - tEntiLocC) +
				 							(tInailD - tInailC) + (tAltriD - tAltriC) +
				 							tAcciseD + tIvaD;				           
				if (saldoDelega < 0)
					{
						throw new CtrlSysException("storeRecV(): Squadratura su Saldo di Delega.");				
					}
				// Totals are passed as plain digit strings. formatta pads them to the width of the
				// field, keeping the rightmost digits for NU fields.
				setContenutoCampo(1, nRecV, tipoRecV, "SALDO", Long.toString(saldoDelega));		
				setContenutoCampo(1, nRecV, tipoRecV, "DT_VERSAMENTO", dtVers);		
			}
	}
						
	/**
	 * Copies one row into slot progRiga of its section. Field names are section letter + "_R" +
	 * slot + "_C" + column, so the debit of Erario slot 3 goes to "E_R3_C6". In every section with
	 * both amounts, the debit column comes just before the credit column.
	 */
	private void impostaRiga(int nInvio, int progRecV, String tipoRecV, int progRiga, RigaF24 rF24) throws CtrlSysException
	{
		String prRiga = Integer.toString(progRiga);
	
		if (rF24 instanceof RigaErario)
			{
				RigaErario rErario = (RigaErario)rF24;
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C1", rErario.getCodTributo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C2", rErario.getRatRegProv());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C3", rErario.getAnnoRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C4", rErario.getCodUffFinanziario());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C5", rErario.getCodAtto());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C6", rErario.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "E_R" + prRiga + "_C7", rErario.getCredito());
			}
		else if (rF24 instanceof RigaInps)
			{
				RigaInps rInps = (RigaInps)rF24;
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C1", rInps.getCodSede());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C2", rInps.getCausale());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C3", rInps.getMatricola());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C4", rInps.getRifDa());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C5", rInps.getRifA());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C6", rInps.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "I_R" + prRiga + "_C7", rInps.getCredito());
			}
		else if (rF24 instanceof RigaRegioni)
			{
				RigaRegioni rRegioni = (RigaRegioni)rF24;
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C1", rRegioni.getCodRegione());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C2", rRegioni.getCodTributo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C3", rRegioni.getRateazione());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C4", rRegioni.getAnnoRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C5", rRegioni.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "R_R" + prRiga + "_C6", rRegioni.getCredito());
			}
		else if (rF24 instanceof RigaEnti)
			{
				RigaEnti rEnti = (RigaEnti)rF24;
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C1", rEnti.getCodEnte());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C2", rEnti.getChkRavvedimento());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C3", rEnti.getChkImmobVariati());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C4", rEnti.getChkAcconto());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C5", rEnti.getChkSaldo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C6", rEnti.getNumImmobili());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C7", rEnti.getCreditoICI());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C8", rEnti.getCodTributo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C9", rEnti.getRateazione());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C10", rEnti.getAnnoRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C11", rEnti.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "L_R" + prRiga + "_C12", rEnti.getCredito());
			}
		else if (rF24 instanceof RigaInail)
			{
				RigaInail rInail = (RigaInail)rF24;
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C1", rInail.getCodSede());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C2", rInail.getNroPosAss());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C3", rInail.getCodControlloPA());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C4", rInail.getNroRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C5", rInail.getCausale());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C6", rInail.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "N_R" + prRiga + "_C7", rInail.getCredito());
			}
		else if (rF24 instanceof RigaAltri)
			{
				RigaAltri rAltri = (RigaAltri)rF24;
				// Altri rows share a single M_CODICE per V record. Slot 1 sets it, and any later
				// slot must carry exactly the same entity code or CtrlSysException is raised.
				if (prRiga.equals("1"))
					{
						setContenutoCampo(nInvio, progRecV, tipoRecV, "M_CODICE", rAltri.getCodEnte());
					}
				else
					{
						String oldCod = getContenutoCampo(nInvio, progRecV, tipoRecV, "M_CODICE");
						if (!oldCod.equals(rAltri.getCodEnte()))
							{
								throw new CtrlSysException("Impostazione riga 'Altri Enti', "+
										 											 "Codice Ente non compatibile con quello "+
										 											 "delle righe già inserite.");
							}				
					} 
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C1", rAltri.getCodSede());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C2", rAltri.getCausale());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C3", rAltri.getCodPosAss());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C4", rAltri.getRifDa());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C5", rAltri.getRifA());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C6", rAltri.getDebito());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "M_R" + prRiga + "_C7", rAltri.getCredito());				
			}	
		else if (rF24 instanceof RigaAccise)
			{
				// Accise and IVA rows write no credit column, only a debit.
				RigaAccise rAccise = (RigaAccise)rF24;				
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C1", rAccise.getCodEnte());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C2", rAccise.getSiglaProv());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C3", rAccise.getCodTributo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C4", rAccise.getIdentificativo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C5", rAccise.getPeriodoRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "A_R" + prRiga + "_C6", rAccise.getDebito());
			}				
		else if (rF24 instanceof RigaIVA)
			{
				RigaIVA rIva = (RigaIVA)rF24;				
				setContenutoCampo(nInvio, progRecV, tipoRecV, "V_R" + prRiga + "_C1", rIva.getTipoVeicolo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "V_R" + prRiga + "_C2", rIva.getNumTelaio());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "V_R" + prRiga + "_C3", rIva.getCodTributo());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "V_R" + prRiga + "_C4", rIva.getAnnoRif());
				setContenutoCampo(nInvio, progRecV, tipoRecV, "V_R" + prRiga + "_C5", rIva.getDebito());
			}				
	}	
		
	/**
	 * Returns the eligible row with the largest amount, or null if none qualifies. A row is
	 * skipped if its section letter is in noTipoRiga, if its Erario office or act code conflicts
	 * with the record's codes, if it would be a second ICI credit, or if its Altri entity code
	 * differs. Strict comparisons mean the first of equal amounts wins: among credits 100, 250,
	 * 250 the first 250 is returned.
	 */
	private RigaF24 getMaxImporto(Vector v, String noTipoRiga, boolean noPrimaCasa,						
			        					String codUfficio, String codAtto, String CodEnteAltri)
	{
		RigaF24 selected = null;
		long oldCredito=0, oldDebito = 0;
		long current = 0;
		boolean ignora;
			 			 
		for (int i=0; i<v.size(); i++)
			{
				RigaF24 rF24 = (RigaF24)v.elementAt(i);
				ignora = false;
						
				// Esclude le righe di informazioni delle sezioni Erario, INPS, Regioni, Enti Locali, Inail, Altri Enti, Accise, IVA 
				if (rF24 instanceof RigaErario && noTipoRiga.indexOf("E")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaInps && noTipoRiga.indexOf("I")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaRegioni && noTipoRiga.indexOf("R")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaEnti && noTipoRiga.indexOf("L")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaInail && noTipoRiga.indexOf("N")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaAltri && noTipoRiga.indexOf("M")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					} 
				if (rF24 instanceof RigaAccise && noTipoRiga.indexOf("A")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					}
				if (rF24 instanceof RigaIVA && noTipoRiga.indexOf("V")>-1)
					{
						// Salta al prossimo ciclo
						ignora = true;
					}
						
				// Gestisce i Codici Ufficio e Codice Atto
				if (rF24 instanceof RigaErario)
					{
						// Erario codes are compared only once the record has a reference code. A
						// row with a blank office code, or an act code of eleven zeros, is
						// compatible with any reference.
						if (codUfficio.trim().length()>0 || Stringhe.removeHeadingZeroes(codAtto).trim().length()>0)
						{
							RigaErario riga = (RigaErario)rF24;
							if (riga.getCodUffFinanziario().trim().length()>0 &&
									codUfficio.trim().length()>0 &&
									!riga.getCodUffFinanziario().equals(codUfficio))
								{
									// Salta al prossimo ciclo
									ignora = true;
								}
							 if (!riga.getCodAtto().trim().equals("00000000000") && 
									 !codAtto.trim().equals("00000000000") && 
									 !riga.getCodAtto().equals(codAtto))
								 {
									 // Salta al prossimo ciclo
									 ignora = true;
								 }
						}
					}
							
				if (		  noPrimaCasa &&
						rF24 instanceof RigaEnti && 
						Long.parseLong(((RigaEnti)rF24).getCreditoICI()) > 0)
					{
						ignora = true;
					}
										
				// Altri entity codes are compared with equals and without trimming, once the
				// reference code is non-blank.
				if (rF24 instanceof RigaAltri &&
						CodEnteAltri.trim().length()>0 &&
						rF24 instanceof RigaAltri)
					{
						RigaAltri riga = (RigaAltri)rF24;
						if (!riga.getCodEnte().equals(CodEnteAltri))
							{
								// Salta al prossimo ciclo
								ignora = true;
							}
					}	
				// Ricerca il maggiore sia per il Debito sia per il Credito 
				if (!ignora)
					{
						// Largest debit and largest credit are tracked separately, and whichever
						// maximum a row raises makes it the selection. In the debiti list every
						// row has zero credit, so the result there is the largest debit.
						current = Long.parseLong(rF24.getDebito());
						if (current > 0)
							{
								if (current > oldDebito)
									{
										oldDebito = current;
										selected  = rF24;	
								 	}
							}
						current = Long.parseLong(rF24.getCredito());
						if (current > 0)
							{
								if (current > oldCredito)
									{
										oldCredito = current;
										selected   = rF24;	
									}
							}
					}
			}
			
		return selected;
	}
			
	/**
	 * Builds a new row of the same subclass from the original's getString(); a RigaAltri also
	 * receives its entity code. Debit and credit are then replaced with the given values. Any
	 * other row type raises CtrlSysException.
	 */
	private RigaF24 clonazioneRiga(RigaF24 rF24, long nuovoDebito, long nuovoCredito) throws CtrlSysException
	{
		RigaF24 newRigaF24 = null;
			
		// Clonazione dell'oggetto trasmesso
		if (rF24 instanceof RigaErario)
			{
				newRigaF24 = new RigaErario(((RigaErario)rF24).getString());
			}
		if (rF24 instanceof RigaInps) 
			{
				newRigaF24 = new RigaInps(((RigaInps)rF24).getString());
			}			
		if (rF24 instanceof RigaRegioni) 
			{
				newRigaF24 = new RigaRegioni(((RigaRegioni)rF24).getString());
			}			
		if (rF24 instanceof RigaEnti) 
			{
				newRigaF24 = new RigaEnti(((RigaEnti)rF24).getString());
			}			
		if (rF24 instanceof RigaInail) 
			{
				newRigaF24 = new RigaInail(((RigaInail)rF24).getString());
			}			
		if (rF24 instanceof RigaAltri) 
			{
				newRigaF24 = new RigaAltri(((RigaAltri)rF24).getCodEnte(), (((RigaAltri)rF24).getString()));
			}			
		if (rF24 instanceof RigaAccise) 
			{
				newRigaF24 = new RigaAccise(((RigaAccise)rF24).getString());
			}			
		if (rF24 instanceof RigaIVA) 
			{
				newRigaF24 = new RigaIVA(((RigaIVA)rF24).getString());
			}			
		if (newRigaF24 == null)
			{
				throw new CtrlSysException("Impossibile clonare l'oggetto indicato!");
			}
	
		// Aggiorna i campi Debito e Credito
		String debito = "000000000000000" + nuovoDebito;		
		// Amounts are padded to 15 digits and the last 15 kept, so 120 becomes "000000000000120"
		// and a value with more digits loses its leading ones.
		debito = debito.substring(debito.length()-15);
		newRigaF24.setDebito(debito);
			
		String credito = "000000000000000" + nuovoCredito;		
		credito = credito.substring(credito.length()-15);
		newRigaF24.setCredito(credito);	
			
		return newRigaF24;
	}
			
	/***** Funzioni di set & get dei campi dei tracciati record *****/			
			
	/** Recupera il contenuto di un campo per i record  ( Ax=A, Mx=M, V=V e Z=Z ).	*/	
	public String getContenutoCampo(int progInvio, int progRecV, String TpRec, String NomeCampo) throws CtrlSysException
	{
		String Area = "";
		int    inizio=0, fine=0;
			
		// The field is looked up before the record type is checked, so offsets always come from
		// the layouts loaded by the most recent StruttureF24.reset.
		StrField strField = StruttureF24.getStrField(TpRec, NomeCampo);
			
		// Recupera il record su cui operare 
		if (TpRec.charAt(0) == 'A')
			{
				// Preleva il Record di testa
				Area = _f24.getRecA();
			}
		else if (TpRec.charAt(0) == 'M')
			{
				// Preleva il Record dei Contribuenti del Pagamento corrente
				Area = _f24.getPagamento(progInvio).getRecM();
			}
		else if (TpRec.charAt(0) == 'V')
			{
				// Recupera il progRecV-esimo Record V del Pagamento corrente
				Area = _f24.getPagamento(progInvio).getRecV(progRecV);
			}
		else if (TpRec.charAt(0) == 'Z')
			{
				// Preleva il Record di coda
				Area = _f24.getRecZ();
			}	
		else
			{
				throw new CtrlSysException("FactoryF24.getContenutoCampo(): Tipo Record '" + TpRec + "' non previsto.");
			}
			
		inizio = strField.getInizio();
		fine	 = inizio + strField.getLunghezza();
			
		// Restituisce al chiamante
		return Area.substring(inizio, fine);
	}

	/** Recupera il contenuto di un campo per il record  V.	*/	
	public static String getContenutoCampo(String RecV, String NomeCampo) throws CtrlSysException
	{
		// Works on a raw V record string with no factory. The layout is "V" plus the character at
		// offset 89 of the record, so '4' there selects "V4".
		int    inizio=0, fine=0;			
		String tipoRec = "V" + RecV.substring(89,90);
		StrField strField = StruttureF24.getStrField(tipoRec, NomeCampo);
			
		inizio = strField.getInizio();
		fine	 = inizio + strField.getLunghezza();
			
		// Restituisce al chiamante
		return RecV.substring(inizio, fine);
	}
	
	/** Aggiorna il contenuto di un campo per i record  ( Ax=A, Mx=M, V=V e Z=Z ).	*/
	public void setContenutoCampo(int progInvio, int progRecV, String TpRec, String NomeCampo, String valore) throws CtrlSysException
	{
		// Any write invalidates the cached check results, so getErrori runs F24Controllo again
		// afterwards.
		_errori = null;
		String Area = "";
		int    inizio=0, fine=0;
			
		StrField strField = StruttureF24.getStrField(TpRec, NomeCampo);
			
		inizio = strField.getInizio();
		fine	 = inizio + strField.getLunghezza();
			
		// Posiziona l'oggetto su cui eseguire il metodo
		if (TpRec.charAt(0) == 'A')
			{
				// Preleva il Record di testa
				Area = _f24.getRecA();
			}
		else if (TpRec.charAt(0) == 'M')
			{
				// Preleva il Record dei Contribuenti del Pagamento corrente
				Area = _f24.getPagamento(progInvio).getRecM();
			}
		else if (TpRec.charAt(0) == 'V')
			{
				// Recupera il progRecV-esimo Record V del Pagamento corrente
				Area = _f24.getPagamento(progInvio).getRecV(progRecV);
			}
		else if (TpRec.charAt(0) == 'Z')
			{
				// Preleva il Record di coda
				Area = _f24.getRecZ();
			}	
		else
			{
				throw new CtrlSysException("FactoryF24.getContenutoCampo(): Tipo Record '" + TpRec + "' non previsto.");
			}
			
		// Ricompone il contenuto del record impostando il valore opportunamente formattato
		Area =      Area.substring(0,inizio) +
							  	formatta(strField, valore) +
							  	Area.substring(fine);
									
		// Restituisce il contenuto alla classe
		if (TpRec.charAt(0) == 'A')
			{
				_f24.setRecA(Area);
			}
		else if (TpRec.charAt(0) == 'M')
			{
				_f24.getPagamento(progInvio).setRecM(Area);		
			}
		else if (TpRec.charAt(0) == 'V')
			{
				_f24.getPagamento(progInvio).setRecV(progRecV, Area);
			}
		else if (TpRec.charAt(0) == 'Z')
			{
				_f24.setRecZ(Area);
			}
	}
		
	/**
	 * AN fields are trimmed, left-aligned, padded with spaces and cut to length; CONTO keeps its
	 * spaces. NU fields are right-aligned and zero-padded, keeping the rightmost digits. Example:
	 * "123" in a width-5 field becomes "00123", and "1234567" becomes "34567". Padding comes from
	 * the 1898-character fill strings of the fields RecordBase and NumericDefault.
	 */
	private String formatta(StrField fld, String valore) throws CtrlSysException
	{
		String  outValore = "";
			
		if (fld.getTipologia().equalsIgnoreCase("AN"))
			{
				// Allineamento a sinistra
				if (!fld.getCodice().equalsIgnoreCase("CONTO"))
					{
						outValore = valore.trim() + RecordBase;
					}
				else
					{
						outValore = valore + RecordBase;
					}	
				outValore = outValore.substring(0, fld.getLunghezza());
			}
		else if (fld.getTipologia().equalsIgnoreCase("NU"))
			{
				// Allineamento a destra
				outValore = NumericDefault + valore;
				outValore = outValore.substring(outValore.length()-fld.getLunghezza());
			}
		else 
			{
				// Only the AN and NU type codes are handled; any other type code raises
				// CtrlSysException.
				throw new CtrlSysException("Formato '" + fld.getTipologia() + "' non previsto.");	
			}
	
		// Ritorna al chiamante
		return outValore;
	}

	/***** Funzioni di utilità *****/
		
	private void validate() throws CtrlSysException
	{
		// Finishes a generated file for real data only. It sets PROG_MOD in the M and V records to
		// the payment number, sets the header's zero-balance flag and telematic-send count, and
		// writes the M and V record counts into the Z0 trailer.
		if (_dati.isTemporaneo())
			{
				return;
			}
		boolean isSaldoZero=true ;
		int nPagam = _f24.getNumeroPagamenti();
			
		// Aggiorna i campi PROG_MOD nei record di tipo MC e V
		int m, totRecV = 0;
		String tipoRecV = "V" + _dati.getTipoModello();
			
		for (int p=1; p<=nPagam; p++)
			{
				setContenutoCampo(p, 0, "MC", "PROG_MOD", Integer.toString(p));
						
				int nRecV = _f24.getPagamento(p).getNumRecV();
				for (m=1; m<=nRecV; m++)
					{
						setContenutoCampo(p, m, tipoRecV, "PROG_MOD", Integer.toString(p));
					}
						
				// Incrementa il totale dei V
				totRecV += nRecV;
						
				// FLAG_SALDO_ZERO becomes "1" only if every payment's displayed total trims to
				// "0,00".
				if (!getContenutoCampo(p, 0, "MC", "DISPLAY_SALDO_TOT").trim().equals("0,00"))
					{
						isSaldoZero = false;
					}		
			}
			
		// Aggiorna i campi del record di testa e del record di coda
		if (nPagam>0)
			{
				// Imposta i flag specifici della conversione del file
				if (isSaldoZero)
					{
						setContenutoCampo(0, 0, "AC", "FLAG_SALDO_ZERO", "1");
					}
				else
					{	
						setContenutoCampo(0, 0, "AC", "FLAG_SALDO_ZERO", "0");
					}
				setContenutoCampo(0, 0, "AC", "NUM_INVII_TELEM", Integer.toString(nPagam));

				// Aggiorna i totali nel record di coda
				setContenutoCampo(0, 0, "Z0", "N_REC_M", Integer.toString(nPagam));
				setContenutoCampo(0, 0, "Z0", "N_REC_V", Integer.toString(totRecV));
			}
	}		

	/**
	 * Restituisce il controllo parziale dei contenuti del file F24.
	 * @return File F24 con parziali controlli.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public FileF24 getF24Corretto() throws CtrlSysException
	{
		// Controlla tutto il file
		F24Controllo ctrl = new F24Controllo(_f24);
		// Runs a fresh check each time. Only results above rcWarning make it throw, so a file with
		// warnings alone is accepted.
		_errori = new Vector();
		ctrl.controlla(_errori);
		if (ctrl.getMaxRc(_errori)>F24Controllo.rcWarning)
			{
				throw new CtrlSysException("getF24Corretto(): Il file contiene errori di tipo grave!");
			}
		// Imposta il flag di controllo del file a "Controllato" (strutture del flag normalizzato, come in firma)
		StruttureF24.reset(_dati.getFlagOrigine().charAt(0));
		// Writing FLAG_CONTROLLATO also clears _errori, so a later getErrori call re-checks the
		// file with the flag set.
		setContenutoCampo(0,0,"AC", "FLAG_CONTROLLATO", "1");		

		return _f24;
	}

	/**
	 * Restituisce il file F24 (senza alcun controllo o modifica).
	 * @return File F24 senza controlli.
	 */
	public FileF24 getF24()
	{
		// Returns the same FileF24 instance the factory keeps, so later calls such as firma or
		// getF24Corretto change what the caller holds.
		return _f24;
	}
	
	/**
	 * Restituisce l'elenco degli errori trovati nel file F24 corrente.
	 * @return Elenco degli errori riscontrati.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public Vector getErrori() throws CtrlSysException 
	{
		// Computed on first request and kept until the next field write clears it.
		if (_errori==null)
			{
				F24Controllo ctrl = new F24Controllo(_f24);
				_errori = new Vector();
				ctrl.controlla(_errori);
			}
		return _errori;
	}
		
	/**
	 * Restituisce il riepilogo dei dati contenuti nel file F24.
	 * @return Riepilogo del file F24, sotto forma di stringa testuale
	 * lunga quanto occorre.
	 * @throws CtrlSysException Errore di sistema.
	 */
	public String getRiepilogo() throws CtrlSysException
	{
		// The summary uses getErrori, which may run the check itself if no result is cached.
		F24Controllo ctrl = new F24Controllo(_f24);
		return ctrl.getRiepilogo(getErrori());
	}

	/**
	 * Restituisce l'intero flusso F24 sotto forma di stringa Java.
	 * @return Contenuto del file F24.
	 * @throws CtrlSysException Errore di sistema
	 */
	public String getStringa() throws CtrlSysException
	{
		// Serialises the header, the M record of payment 1, its V records in order from 1, and the
		// trailer, each followed by CRLF. Example: two V records give five lines. Only payment 1
		// is written.
		String stringa_file = "";
		stringa_file = _f24.getRecA();
		stringa_file += "\r\n";
		PagamentoF24 pf24 = _f24.getPagamento(1);
		stringa_file += pf24.getRecM();
		stringa_file += "\r\n";
		for (int i=1; i<pf24.getNumRecV()+1; i++)
			{
				stringa_file += pf24.getRecV(i);
				stringa_file += "\r\n";
			}
		stringa_file += _f24.getRecZ();
		stringa_file += "\r\n";
		
		return stringa_file;
	}
			
	/**
	 * Header layout "AC" is used for origin A or W, otherwise "AI"; this decides where
	 * HASH_CODE_CONTR sits. The hash is taken over the current serialised text and then written
	 * into the header. computeHash counts the hash area as eight spaces, so any previous hash does
	 * not affect the result.
	 */
	public void firma() throws CtrlSysException
	{
		// Tipo di record A in base al flag di origine
		String tpRec = "AI";
		if (_dati.getFlagOrigine().equals("A") || _dati.getFlagOrigine().equals("W"))
			{
				tpRec = "AC";
			} 
		// Le strutture sono quelle del flag normalizzato: un file caricato le aveva con il proprio flag
		StruttureF24.reset(_dati.getFlagOrigine().charAt(0));
			
		// Il file è salvato in windows-1252: la firma va calcolata sugli stessi byte
		String hashcode = computeHash(getStringa().getBytes(java.nio.charset.Charset.forName("windows-1252")));

		setContenutoCampo(0,0,tpRec, "HASH_CODE_CONTR", hashcode);
	}

	/**
	 * The parameter is the byte content, not a file name. Input that is empty or shorter than 7600
	 * bytes gives eight spaces after a console message. Otherwise the first read of up to 1712
	 * bytes goes into the CRC, the next 8 bytes are replaced by eight spaces, and the rest is read
	 * in chunks and added.
	 */
	private String computeHash(byte[] filename) throws CtrlSysException 
	{
		String CRCHex = new String("        ");
		int size = filename.length;
	
		if (size == 0)
			{
				System.out.println("Attenzione! Il file '" + filename + "' è vuoto.");
				return CRCHex;
			}
		else if (size < 7600)
			{
				System.out.println("Attenzione! La lunghezza del file '" + filename + "' non è un multiplo di 1900.");
				return CRCHex;
			}
		CRC32 crc = new CRC32();
	
		crc.reset();
			
		ByteArrayInputStream fin = null;
		boolean finOpened=false;
	
		try
			{
				fin = new ByteArrayInputStream(filename);
				finOpened = true;
				byte[] b1 = new byte[1712];//buffer per la prima parte fino al campo HASH_CODE_CONTR
	
				byte[] b3 = new byte[65335]; //buffer per la parte restante
		        int bytes_letti    =0;
		        
		        while (bytes_letti<size)
					{   
		        		int bytes_scritti = 0;
		        		if (bytes_letti==0) //lettura e scrittura della prima parte
							{
								bytes_scritti = fin.read(b1);
								bytes_letti = bytes_letti + bytes_scritti;
								crc.update(b1,0,bytes_scritti);
									
								//al posto dell'hash code si considerano 8 spazi
								bytes_scritti = fin.read(b1,0,8);
								bytes_letti = bytes_letti + bytes_scritti;
								crc.update("        ".getBytes(), 0, 8);
							}
							
						bytes_scritti = fin.read(b3);
						bytes_letti  = bytes_letti + bytes_scritti;
						if (bytes_letti<=size)
							{      
								crc.update(b3,0,bytes_scritti);
							}
					}
			}
		catch (IOException e)
			{
				throw new CtrlSysException("computehash(): " + e.getMessage());	
			}
		finally
		 	{
		 		try
		 			{
		 				if (fin != null && finOpened)
		 					{
		 						fin.close();
		 					}
		 			}
		 		catch(IOException e)
		 			{
		 				throw new CtrlSysException("computehash(): " + e.getMessage());	
		 			}
		 	}
	
		// The CRC value is written as uppercase hex padded to 8 characters, so 0x1A2B3C becomes
		// "001A2B3C".
		CRCHex = "00000000" + Long.toHexString(crc.getValue()).toUpperCase();
		CRCHex = CRCHex.substring(CRCHex.length()-8);
		
		return CRCHex;
	}
	
	/**
	 * Carica in memoria il file F24 passato come parametro, importando
	 * i dati in una struttura di tipo DatiF24.
	 * @param fileName File da importare.
	 * @throws CtrlSysException Errore di sistema.
	 */
	private void loadFile(String fileName) throws CtrlSysException
	{
		// Verifica il file
		File f = new File(fileName);
		if (f == null)
			{
				throw new CtrlSysException("Nome file '"+fileName+"' non valido.");
			}
		// The path must exist and be readable. Otherwise a CtrlSysException names the file.
		if (!f.exists())
			{
				throw new CtrlSysException("File '"+fileName+"' non trovato.");
			}
		if (! f.canRead())
			{
				throw new CtrlSysException("Il file '" + fileName + "' non può essere letto.");
			}
		
		// Carica l'oggetto F24
		loadFile(new FileF24(fileName));			
	}

	/**
	 * Loads an existing FileF24 and rebuilds _dati from it. _f24 is assigned first so the field
	 * reads below work. The origin/APPL_KEY test can stop it early, and the shape checks require
	 * one payment with at least one V record. Layouts are reset to the file's own origin flag
	 * before any field is read.
	 */
	private void loadFile(FileF24 f24) throws CtrlSysException
	{
		if (f24 == null)
		{
			throw new CtrlSysException("L'oggetto FileF24 è nullo.");
		}
		_f24 = f24;	
		
		// Verifica l'applicazione chiamante
		String ApplKey = System.getProperty("APPL_KEY") == null ? 
									"" : System.getProperty("APPL_KEY");
		if (!ApplKey.equals("F24ONLINE") && _f24.getFlagOrigine() == 'U')
			{
				return;
			}
	
		// Controlla tipologia del file
		if (_f24.getNumeroPagamenti() == 0)
			{
				throw new CtrlSysException("Tipologia di file non valida.");
			}
		else if (_f24.getNumeroPagamenti() > 1)
			{
				throw new CtrlSysException("Flusso multi-pagamento: tipologia non gestita.");
			}
		else if (_f24.getPagamento(1).getNumRecV() == 0)
			{
				throw new CtrlSysException("Tipologia di file non valida.");
			}
			
		// Inizializza l'oggetto a seconda del tipo di file F24.
		StruttureF24.reset(_f24.getFlagOrigine());
			
		// Imposta alcune variabili
		PagamentoF24 pagam = _f24.getPagamento(1);
		
		boolean isEsercizio = getContenutoCampo(1,0,"MC", "ESERC_CAV").equals("1");
		String tpVers = getContenutoCampo(1,0,"MC", "VERS_TIPO");
		
		// The payment date comes from the M record with '-' removed. If that field is blank, the
		// first V record's DT_VERSAMENTO is used instead.
		String dtVers = Stringhe.replace(getContenutoCampo(1,0,"MC", "DT_VERSAMENTO"), "-", "");
		
		// The model code is taken from the type of the first V record. It also selects the V
		// layout used by getRiga.
		String tipoRecV = String.valueOf(pagam.getTipoRecordV(1));
		if (dtVers.trim().length()==0)
			{
				dtVers = getContenutoCampo(1, 1, "V" + tipoRecV, "DT_VERSAMENTO");
			}

		// Creazione dell'oggetto DatiF24
		_dati = new DatiF24();
		// _dati must exist before getAnagContrib and getAnagVersante run, because they first ask
		// _dati for an existing anagrafica. On a fresh DatiF24 that returns null, so they parse
		// the M record.
		_dati.setTemporaneo(false);
		_dati.setFlagOrigine(String.valueOf(_f24.getFlagOrigine()));
		_dati.setTipoModello(tipoRecV);
		_dati.setDataVersamento(dtVers);
		_dati.setAnagraficaContribuente(getAnagContrib(), isEsercizio);
		_dati.setAnagraficaVersante(getAnagVersante(), tpVers);
		_dati.setCodiceIdentificativo(getContenutoCampo(1, 0,"MC", "COD_IDENTIFICATIVO").trim());		
		_dati.setCfCoobbligato(getContenutoCampo(1, 0,"MC", "CF_COOBBLIGATO").trim());		
				
		// -- Creazione righe F24 --
		for (int nv=1; nv<=pagam.getNumRecV(); nv++)
			{
				// Model 5 V records contribute 28 IVA slots each. Other models give 6 Erario, 4
				// INPS, 4 Regioni and 4 Enti Locali slots, then 3 INAIL and 2 Altri for model 3,
				// or 7 Accise otherwise. getRiga returns null for a slot with zero amounts, and
				// splitRecV skips null entries.
				if (tipoRecV.equals("5"))
					{
						for (int r=1; r<=28; r++)
							{
								// Sezione IVA di tipo V
								_dati.addRiga(getRiga(nv, "V", r));
							}						
					}
				else
					{
						// Sezioni Erario, INPS, Regioni, Enti Locali e quindi INAIL e Altri oppure Accise
						for (int r=1; r<=6; r++)
							{
								// Sezioni Erario di tipo E
								_dati.addRiga(getRiga(nv, "E", r));
							}
						for (int r=1; r<=4; r++)
							{
								// Sezioni INPS di tipo I
								_dati.addRiga(getRiga(nv, "I", r));
							}
						for (int r=1; r<=4; r++)
							{
								// Sezioni Regioni di tipo R
								_dati.addRiga(getRiga(nv, "R", r));
							}
						for (int r=1; r<=4; r++)
							{
								// Sezioni Enti Locali di tipo L
								_dati.addRiga(getRiga(nv, "L", r));
							}
						if (tipoRecV.equals("3"))
							{
								for (int r=1; r<=3; r++)
									{
										// Sezioni INAIL di tipo N
										_dati.addRiga(getRiga(nv, "N", r));
									}
								for (int r=1; r<=2; r++)
									{
										// Sezioni Altri di tipo M
										_dati.addRiga(getRiga(nv, "M", r));
									}				
								}
						else
							{
								// Sezioni Accise di tipo A
								for (int r=1; r<=7; r++)
									{
										_dati.addRiga(getRiga(nv, "A", r));
									}
							}
					}				
			}		
	}
		
	/**
	 * Recupera i dati importati dal file F24, ottenuti tramite 
	 * "loadFile(String)", oppure salvati dalla memorizzazione temporanea.
	 * @return Dati immessi dall'utente sotto forma di DatiF24. 
	 */
	public DatiF24 getDatiF24()
	{
		// Null when loadFile returned early for an origin 'U' file.
		return _dati;
	}
		
	/**
	 * Returns the anagrafica already in _dati, or builds an AnagPF from the trimmed MC fields. A
	 * blank surname and first name gives null so getAnagContrib can try the non-natural-person
	 * form, and a field read error also gives null.
	 */
	private AnagPF getAnagContribPF()
	{
		if (_f24 == null)
			{
				return null;
			}	

		Anagrafica anag = _dati.getAnagraficaContribuente();
			
		if (anag == null)
			{
				try
				{
					AnagPF anagPf = new AnagPF();
					anagPf.setCodiceFiscale(getContenutoCampo(1,0, "MC", "CONTR_CF").trim());
					anagPf.setCognome(getContenutoCampo(1,0, "MC", "CONTR_COGN").trim());
					anagPf.setNome(getContenutoCampo(1,0, "MC", "CONTR_NOME").trim());
					anagPf.setSesso(getContenutoCampo(1,0, "MC", "CONTR_SESSO").trim());
					anagPf.setData_nascita(getContenutoCampo(1,0, "MC", "CONTR_DT_NASC").trim());
					anagPf.setComune_nascita(getContenutoCampo(1,0, "MC", "CONTR_COM_NASC").trim());
					anagPf.setProvincia_nascita(getContenutoCampo(1,0, "MC", "CONTR_PROV_NASC").trim());
					anagPf.setComune_residenza(getContenutoCampo(1,0, "MC", "CONTR_COM_RESID").trim());
					anagPf.setProvincia_residenza(getContenutoCampo(1,0, "MC", "CONTR_PROV_RESID").trim());
					anagPf.setIndirizzo_residenza(getContenutoCampo(1,0, "MC", "CONTR_INDIR_RESID").trim());
					anagPf.setCap_residenza(getContenutoCampo(1,0, "MC", "CONTR_CAP_RESID").trim());
					anagPf.setTelefono(getContenutoCampo(1,0, "MC", "CONTR_TEL").trim());
					anagPf.setE_mail(getContenutoCampo(1,0, "MC", "VERSANTE_EMAIL").trim());
					
					// Fields were trimmed, so an all-space name trims to "" and fails this test.
					if (!(anagPf.getCognome()+anagPf.getNome()).equals(""))
						{
							return anagPf;
						}
				}
				catch(CtrlSysException e)
				{
					return null;
				}
			}
		else
			{
				return (AnagPF)anag;
			}
			
		return null;
	}
		
	/**
	 * Tries the natural-person form first and falls back to the non-natural-person form. Null
	 * means neither matched.
	 */
	private Anagrafica getAnagContrib()
	{
		Anagrafica anag;
				
		// Contribuente di tipo PF
		anag = getAnagContribPF();
		if (anag == null)
			{
				// In alternativa recupera i dati per un contribuente NON PF
				anag = getAnagContribPNF();
			}
		return anag;
	}
		
	/**
	 * Builds an AnagPNF from MC fields, which are stored untrimmed with their padding. The
	 * registered-office fields are set empty because no M field is read for them, and the fiscal
	 * domicile comes from the CONTR_*_RESID fields. A read error gives null.
	 */
	private AnagPNF getAnagContribPNF()
	{
		if (_f24 == null)
			{
				return null;
			}	

		Anagrafica anag = _dati.getAnagraficaContribuente();
			
		if (anag == null)
			{
				try
				{
					AnagPNF anagPnf = new AnagPNF();
					anagPnf.setCodiceFiscale(getContenutoCampo(1,0, "MC", "CONTR_CF"));
					anagPnf.setDenominazione(getContenutoCampo(1,0, "MC", "CONTR_DENOM"));
					anagPnf.setComune_sede_legale("");
					anagPnf.setProvincia_sede_legale("");
					anagPnf.setIndirizzo_sede_legale("");
					anagPnf.setCap_sede_legale("");
					anagPnf.setComune_fiscale(getContenutoCampo(1,0, "MC", "CONTR_COM_RESID"));
					anagPnf.setProvincia_fiscale(getContenutoCampo(1,0, "MC", "CONTR_PROV_RESID"));
					anagPnf.setIndirizzo_fiscale(getContenutoCampo(1,0, "MC", "CONTR_INDIR_RESID"));
					anagPnf.setCap_fiscale(getContenutoCampo(1,0, "MC", "CONTR_CAP_RESID"));
					anagPnf.setTelefono(getContenutoCampo(1,0, "MC", "CONTR_TEL"));
					
					if (!anagPnf.getDenominazione().equals(""))
						{
							return anagPnf;
						}
				}
				catch(CtrlSysException e)
				{
					return null;
				}
			}
		else
			{
				return (AnagPNF)anag;
			}
			
		return null;
	}

	/**
	 * Returns the existing versante, or builds an AnagPF from the trimmed VERS_* fields. It gives
	 * null when codice fiscale, surname and first name are all blank. The telephone is set empty
	 * because no M field is read for it.
	 */
	private AnagPF getAnagVersante()
	{
		if (_f24 == null)
			{
				return null;
			}	

		Anagrafica anag = _dati.getAnagraficaVersante();
		
		if (anag == null)
			{
				try
					{
						AnagPF anagPf = new AnagPF();
					
						// Recupera persona fisica 
						anagPf.setCodiceFiscale(getContenutoCampo(1,0, "MC", "VERS_CF").trim());
						anagPf.setCognome(getContenutoCampo(1,0, "MC", "VERS_COGN").trim());
						anagPf.setNome(getContenutoCampo(1,0, "MC", "VERS_NOME").trim());
						anagPf.setSesso(getContenutoCampo(1,0, "MC", "VERS_SESSO").trim());
						anagPf.setData_nascita(getContenutoCampo(1,0, "MC", "VERS_DT_NASC").trim());
						anagPf.setComune_nascita(getContenutoCampo(1,0, "MC", "VERS_COM_NASC").trim());
						anagPf.setProvincia_nascita(getContenutoCampo(1,0, "MC", "VERS_PROV_NASC").trim());
						anagPf.setComune_residenza(getContenutoCampo(1,0, "MC", "VERS_COM_RESID").trim());
						anagPf.setProvincia_residenza(getContenutoCampo(1,0, "MC", "VERS_PROV_RESID").trim());
						anagPf.setIndirizzo_residenza(getContenutoCampo(1,0, "MC", "VERS_INDIR_RESID").trim());
						anagPf.setCap_residenza(getContenutoCampo(1,0, "MC", "VERS_CAP_RESID").trim());
						anagPf.setTelefono("");
						anagPf.setE_mail(getContenutoCampo(1,0, "MC", "VERSANTE_EMAIL").trim());
					
						if (!(anagPf.getCodiceFiscale()+
												   anagPf.getCognome()+anagPf.getNome()).equals(""))
							{
								return anagPf;
							}	
					}
				catch(CtrlSysException e)
					{
						return null;
					}
				}
		else
			{
				return (AnagPF)anag;
			}
			
		return null;
	}	

	/**
	 * Reads slot nRow of a section from V record progRecV into a new row. The layout is "V3" for
	 * model 3 and "V4" otherwise, while Accise always reads through "V4" and IVA through "V5".
	 * Amounts are kept as stored, and an unknown section letter raises CtrlSysException.
	 */
	private RigaF24 getRiga(int progRecV, String sezione, int nRow) throws CtrlSysException
	{
		RigaF24 riga = null;
		String tipoRecV = (_dati.getTipoModello().equals("3") ? "V3" : "V4" );
			
		if (sezione.equals("E"))
			{
				RigaErario rErario = new RigaErario();
				rErario.setCodTributo(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C1"));
				rErario.setRegioneProvincia(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C2"));
				rErario.setAnnoRif(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C3"));
				rErario.setCodUffFinanziario(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C4").trim());
				rErario.setCodAtto(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C5").trim());
				rErario.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C6"));
				rErario.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "E_R" + nRow + "_C7"));
				riga = rErario;			
			}
		else if (sezione.equals("I"))
			{
				RigaInps rInps = new RigaInps();
				rInps.setCodSede(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C1"));
				rInps.setCausale(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C2").trim());
				rInps.setMatricola(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C3").trim());
				rInps.setRifDa(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C4"));
				rInps.setRifA(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C5"));
				rInps.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C6"));
				rInps.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "I_R" + nRow + "_C7"));
				riga = rInps;			
			}
		else if (sezione.equals("R"))
			{
				RigaRegioni rRegioni = new RigaRegioni();
				rRegioni.setCodRegione(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C1"));
				rRegioni.setCodTributo(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C2"));
				rRegioni.setRateazione(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C3"));
				rRegioni.setAnnoRif(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C4"));
				rRegioni.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C5"));
				rRegioni.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "R_R" + nRow + "_C6"));
				riga = rRegioni;			
			}
		else if (sezione.equals("L"))
			{
				RigaEnti rEnti = new RigaEnti();
				rEnti.setCodEnte(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C1").trim());
				// The Enti Locali check boxes become true only when the stored character is
				// exactly "1".
				rEnti.setChkRavvedimento(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C2").equals("1"));
				rEnti.setChkImmobVariati(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C3").equals("1"));
				rEnti.setChkAcconto(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C4").equals("1"));
				rEnti.setChkSaldo(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C5").equals("1"));
				rEnti.setNumImmobili(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C6"));
				rEnti.setCreditoICI(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C7"));
				rEnti.setCodTributo(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C8"));
				rEnti.setRateazione(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C9"));
				rEnti.setAnnoRif(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C10"));
				rEnti.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C11"));
				rEnti.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "L_R" + nRow + "_C12"));
				riga = rEnti;			
			}
		else if (sezione.equals("N"))
			{
				RigaInail rInail = new RigaInail();
				rInail.setCodSede(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C1").trim());
				rInail.setNroPosAss(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C2").trim());
				rInail.setCodControlloPA(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C3").trim());
				rInail.setNroRif(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C4").trim());
				rInail.setCausale(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C5").trim());
				rInail.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C6"));
				rInail.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "N_R" + nRow + "_C7"));
				riga = rInail;			
			}
		else if (sezione.equals("M"))
			{
				RigaAltri rAltri = new RigaAltri();
				// The M_CODICE shared by the whole V record is copied into each Altri row, so
				// impostaRiga's same-code rule holds when the rows are written back.
				rAltri.setCodEnte(getContenutoCampo(1,progRecV, tipoRecV, "M_CODICE"));
				rAltri.setCodSede(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C1").trim());
				rAltri.setCausale(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C2").trim());
				rAltri.setCodPosAss(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C3").trim());
				rAltri.setRifDa(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C4"));
				rAltri.setRifA(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C5"));
				rAltri.setDebito(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C6"));
				rAltri.setCredito(getContenutoCampo(1,progRecV, tipoRecV, "M_R" + nRow + "_C7"));
				riga = rAltri;			
			}
		else if (sezione.equals("A"))
			{
				RigaAccise rAccise = new RigaAccise();
				rAccise.setCodEnte(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C1").trim());
				rAccise.setSiglaProv(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C2").trim());
				rAccise.setCodTributo(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C3").trim());
				rAccise.setIdentificativo(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C4").trim());
				rAccise.setPeriodoRif(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C5").trim());
				rAccise.setDebito(getContenutoCampo(1,progRecV, "V4", "A_R" + nRow + "_C6"));
				riga = rAccise;			
			}
		else if (sezione.equals("V"))
			{
				RigaIVA rIva = new RigaIVA();
				rIva.setTipoVeicolo(getContenutoCampo(1,progRecV, "V5", "V_R" + nRow + "_C1").trim());
				rIva.setNumTelaio(getContenutoCampo(1,progRecV, "V5", "V_R" + nRow + "_C2").trim());
				rIva.setCodTributo(getContenutoCampo(1,progRecV, "V5", "V_R" + nRow + "_C3").trim());
				rIva.setAnnoRif(getContenutoCampo(1,progRecV, "V5", "V_R" + nRow + "_C4").trim());
				rIva.setDebito(getContenutoCampo(1,progRecV, "V5", "V_R" + nRow + "_C5"));
				riga = rIva;							
			}
		else
			{
				throw new CtrlSysException("Tipo sezione '" + sezione + "' non valida.");
			}
			
		// An empty slot is returned as null. Example: credit "000000000000000" and debit
		// "000000000000000" sum to 0.
		if (Long.parseLong(riga.getCredito()) + Long.parseLong(riga.getDebito()) == 0)
			{
				return null;
			}
		else
			{
				return riga;
			}
	}	
	
}
