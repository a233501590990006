package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo {

	// Variabili di Istanza/Classe
	private FileF24 F24 = null;
	private String fieldRiepilogo = null;

	// Metodi pubblici della Classe F24Controllo
	public String getRiepilogo(Vector errors) throws CtrlSysException
	{
		int nERROR, numPagam, nWARNING, nSYSTEM, prErr, nErrors;
		StrErroreF24 errore;
		String dtvers, divisa, importo, intestatario, TpRecM;

		fieldRiepilogo = "";

		if (errors == null)
		return this.fieldRiepilogo;

		numPagam = F24.getNumeroPagamenti();

		nERROR = nWARNING = nSYSTEM = 0;

		nErrors = errors.size();
		errore = null;
		for (prErr = 0; prErr < nErrors; prErr++)
		{
		   errore = (StrErroreF24) errors.elementAt(prErr);
		   // Types other than 'W', 'E' and 'S' are counted in none of the totals.
		   if (errore.getTipo() == 'W')
		      nWARNING++;
		   else if (errore.getTipo() == 'E')
		        nERROR++;
		      else if (errore.getTipo() == 'S')
		           nSYSTEM++;
		}

		if (nWARNING > 0)
		fieldRiepilogo = fieldRiepilogo + "- Segnalazioni di Tipo ATTENZIONE.........: " + nWARNING + "\r\n";
		if (nERROR > 0)
		fieldRiepilogo = fieldRiepilogo + "- Segnalazioni di Tipo ERRORE GRAVE.......: " + nERROR + "\r\n";
		if (nSYSTEM > 0)
		fieldRiepilogo = fieldRiepilogo + "- Segnalazioni di Tipo ERRORE DI SISTEMA..: " + nSYSTEM + "\r\n";

		if (nERROR + nSYSTEM > 0)
		{
		   // The plural wording is used for intermediary flows even when they hold a single
		   // payment.
		   if (F24.isFlussoIntermediari() || numPagam > 1)
		      fieldRiepilogo = fieldRiepilogo + "Il flusso di 'F24 Telematici' selezionato contiene delle anomalie che\r\n";
		   else
		      fieldRiepilogo = fieldRiepilogo + "Il pagamento con 'F24 Telematico' selezionato contiene delle anomalie che\r\n";
		   fieldRiepilogo = fieldRiepilogo + "non ne consentono la validazione.\r\n" + "Per ulteriori informazioni visualizzare i dettagli.\r\n";
		}
		else
		{
		      dtvers = "";
		      divisa = "";
		      importo = "";
		      intestatario = "";

		      if (F24.isFlussoIntermediari())
		         TpRecM = "MI";
		      else
		         TpRecM = "MC";

		      if (F24.isFlussoIntermediari() || numPagam > 1)
		      {
		         fieldRiepilogo = fieldRiepilogo + "Il flusso di 'F24 telematici' selezionato contenente i seguenti pagamenti:\r\n";
		         // Payments are numbered from 1 up to numPagam inclusive.
		         for (int prPag = 1; prPag <= numPagam; prPag++)
		         {
		            dtvers =      getContenutoCampo(prPag, 0, TpRecM, "DT_VERSAMENTO").trim();
		            divisa =      getContenutoCampo(prPag, 0, TpRecM, "DESC_VALUTA").trim();
		            importo =      getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT").trim();
		            intestatario = getContenutoCampo(prPag, 0, TpRecM, "CONTR_DENOM").trim();
		            // When there is no company name, the name is built as surname plus space plus
		            // first name.
		            if (intestatario.length() == 0)
		               intestatario = intestatario + getContenutoCampo(prPag, 0, TpRecM, "CONTR_COGN").trim() + " " + getContenutoCampo(prPag, 0, TpRecM, "CONTR_NOME").trim();
		            fieldRiepilogo = fieldRiepilogo + "- pagamento del " + dtvers + " di " + divisa + " " + importo + "\r\n";
		            fieldRiepilogo = fieldRiepilogo + "  a nome di '" + intestatario + "';\r\n";
		         }
		         fieldRiepilogo = fieldRiepilogo + "risulta formalmente corretto.\r\n";
		      }
		      else
		      {
		         dtvers =      getContenutoCampo(1, 0, TpRecM, "DT_VERSAMENTO").trim();
		         divisa =      getContenutoCampo(1, 0, TpRecM, "DESC_VALUTA").trim();
		         importo =      getContenutoCampo(1, 0, TpRecM, "DISPLAY_SALDO_TOT").trim();
		         intestatario = getContenutoCampo(1, 0, TpRecM, "CONTR_DENOM").trim();
		         if (intestatario.length() == 0)
		            intestatario = intestatario + getContenutoCampo(1, 0, TpRecM, "CONTR_COGN").trim() + " " + getContenutoCampo(1, 0, TpRecM, "CONTR_NOME").trim();
		         fieldRiepilogo = fieldRiepilogo +
		                   "Il pagamento con 'F24 Telematico' del " + dtvers + " di " + divisa + " " + importo + "\r\n" +
		                   "a nome di '" + intestatario + "' risulta formalmente corretto.\r\n";
		      }

		      if (nWARNING > 0)
		      fieldRiepilogo = fieldRiepilogo + "\r\nATTENZIONE! Sono state riscontrate alcune situazioni potenzialmente errate.\r\n" +
		                                        "            Per ulteriori informazioni visualizzare i dettagli.\r\n";
		}
		fieldRiepilogo = fieldRiepilogo+" \r\n";
		return fieldRiepilogo;
	}

	/**
	 * Returns true when valore has exactly the field's length and is all zeros for "NU" fields or
	 * all blanks for "AN" fields. For a 5-character NU field, "00000" gives true and "0000" gives
	 * false on length. An unknown field type throws.
	 */
	public static boolean isDefault(String TipoRecord, String NomeCampo, String valore) throws CtrlSysException
	{
		StrField field;
	   
		// Determina il tipo di record e il campo da controllare
		field = StruttureF24.getStrField(TipoRecord, NomeCampo);
	   
		if (valore.length() != field.getLunghezza())
		return false;
	   
		if (field.getTipologia().equals("NU"))
		{ // Se campo numerico
		   if (Stringhe.removeHeadingZeroes(valore).length() == 0)
		      return true; // Ritorna true: campo con Valore Default
		   else
		      return false; // Ritorna false: non campo non Default
		}
		else if (field.getTipologia().equals("AN"))
		{ // Se campo alfanumerico
		   if (valore.trim().length() == 0)
		      return true; // Ritorna true: campo con Valore Default
		   else
		      return false; // Ritorna false: non campo non Default
		}
		else
		throw new CtrlSysException("F24Controllo.isDefault(): Tipologia campo '" + field.getTipologia() + "' sconosciuta.");
	}
	// Fine metodi pubblici della Classe F24Controllo

	// Metodi privati della Classe F24Controllo
	private boolean isRecA_FormaliOK(Vector errors) throws CtrlSysException
	{
		boolean isOK = true;
		Vector lstFields = null;
		String  TipoRecord = "";

		if (F24.isFlussoIntermediari())
		{
		   lstFields = StruttureF24.getLstFieldsRecAI();
		   TipoRecord = "AI";
		}
		else
		{
		   lstFields = StruttureF24.getLstFieldsRecAC();
		   TipoRecord = "AC";
		}

		int nFields = lstFields.size();
		for (int i = 0; i < nFields; i++)
		{
		   // Controlla formato
		   StrField field = (StrField)lstFields.elementAt(i);
		   String valore = getContenutoCampo(F24.getRecA(), field);
		   try
		   {
		      // Controlla formato ed eventualmente esegue anche conversioni
		      checkFormato(TipoRecord, field, valore);
		
		   }
		   catch(CtrlFieldException e)
		   {
		      // Ignora l'errore sulla data di nascita del fornitore per i flussi con origine 'I'
		      if (field.getCodice().equals("FORN_DT_NASC") && F24.getFlagOrigine() == 'I')
		         continue;
		
		      // Determina gravita' segnalazione e messaggio di errore
		      StrErroreF24 errore = e.getErrore();
		
		      // Aggiunge errore ad eventuale lista di errori
		      addError(errore, errors);
		      // Only 'E' and 'S' errors make the check fail. Warnings are recorded but leave isOK
		      // true.
		      if (errore.getTipo() == 'E' || errore.getTipo() == 'S')
		         isOK = false; // Imposta controllo negativo
		   }
		}
		return isOK; // Ritorna esito del controllo
	}

	/**
	 * Cross-field checks on the supplier data in record A. Errors are only appended to errors. A
	 * system exception is thrown when the fiscal code or type is missing or the province table
	 * cannot be read.
	 */
	private void isRecA_RelazioneOK(Vector errors) throws CtrlSysException
	{
		String CfForn,TpForn, cognome, nome, sesso, TipoRecord, valore, dtNasc; 
        StrErroreF24 errore;
        int rc;
    
		TipoRecord = "AC";
		if (F24.isFlussoIntermediari())
		   TipoRecord = "AI";
		
        errore = null;
		valore = null;
		
		// Controllo obbligatorietà Codice Fiscale e tipo Fornitore
		CfForn = getCampoObbligatorio(0, 0, TipoRecord, "FORN_CF", errors);
		TpForn = getCampoObbligatorio(0, 0, TipoRecord, "FORN_TIPO", errors);
		// A missing fiscal code or supplier type stops all further checks on record A with a
		// system exception, because the rest of the branching depends on the type.
		if (CfForn.trim().length() == 0 || TpForn.trim().length() == 0)
		throw new CtrlSysException("C.F. del Forintore e/o tipologia, mancanti.");
		
		// Type "04" takes the natural-person branch and "14" the non-natural-person branch. Any
		// other type gets neither, and only the NUM_INVII_TELEM check below applies.
		if (TpForn.equals("04")) 	//soggetto Persona Fisica
		{
		      // Controllo di presenza a cascata sui campi dati anagrafici
		      cognome = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COGN", errors);
		      nome =    getCampoObbligatorio(0, 0, TipoRecord, "FORN_NOME", errors);
		      sesso =   getCampoObbligatorio(0, 0, TipoRecord, "FORN_SESSO", errors);
		      dtNasc =  getCampoObbligatorio(0, 0, TipoRecord, "FORN_DT_NASC", errors);
		      // An invalid birth date is reported once here, then blanked so the combined
		      // fiscal-code check below is skipped instead of parsing a bad date.
		      if (!Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
		      {
		         errore = new StrErroreF24('E', 2, TipoRecord, "FORN_DT_NASC", dtNasc);
		         errore.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
		         addError(errore, errors);
		         dtNasc = "";
		      }
		      // The fiscal-code congruence check runs only when surname, name, sex and a non-zero
		      // birth date are all present. Missing ones were already reported by
		      // getCampoObbligatorio.
		      if (cognome.trim().length() != 0 && nome.trim().length() != 0 && sesso.trim().length() != 0 && Stringhe.removeHeadingZeroes(dtNasc).trim().length() != 0)
		      {
		         // Controlla formato e congruenza Cod.Fiscale-dati anagrafici di una Persona Fisica o omocodia
		         errore = null;
		         // An 11-character fiscal code is treated as a company-style code and only its
		         // check digit is verified. Any other length goes through the full
		         // code/personal-data congruence check.
		         if (CfForn.trim().length() == 11)
		         {
		            // Se C.F. Palese Ditta Individuale verifica comunque codice di controllo
		            if (!Stringhe.checkPartIVA(CfForn.trim()))
		               errore = new StrErroreF24('E', 2, TipoRecord, "FORN_CF", CfForn);
		         }
		         else
		         {
		            // Altrimenti verifica correttezza Codice Fiscale
		            String anno = dtNasc.substring(4);
		            // Birth date is in GGMMAAAA form: characters 0-1 are the day, 2-3 the month, 4
		            // onwards the year. For "15031980", giorno=15, mese=3 and anno="1980". This
		            // point is only reached when the date passed Stringhe.isDateOk, otherwise
		            // dtNasc was blanked and the guard above skips this block.
		            int mese = Integer.parseInt(dtNasc.substring(2,4));
		            int giorno = Integer.parseInt(dtNasc.substring(0,2));
		            rc = Stringhe.checkCodFisc(CfForn, cognome, nome, anno, mese, giorno, sesso);
		            // Return codes 5 to 8 of checkCodFisc map to error numbers 6 to 9. Any other
		            // non-zero code falls back to error 2. Zero means the code matches the
		            // personal data.
		            if (rc == 5)
		               errore = new StrErroreF24('E', 6, TipoRecord, "FORN_CF", CfForn);
		            else if (rc == 6)
		                 errore = new StrErroreF24('E', 7, TipoRecord, "FORN_CF", CfForn);
		              else if (rc == 7)
		                   errore = new StrErroreF24('E', 8, TipoRecord, "FORN_CF", CfForn);
		                 else if (rc == 8)
		                      errore = new StrErroreF24('E', 9, TipoRecord, "FORN_CF", CfForn);
		                    else if (rc != 0)
		                         errore = new StrErroreF24('E', 2, TipoRecord, "FORN_CF", CfForn);
		
		            if (errore != null)
		            errore.addSuggerimenti("indicare  i dati anagrafici con caratteri maiuscoli e congruenti con il Codice Fiscale");
		         }
		         if (errore != null)
		         addError(errore, errors);
		      } // Fine if
		      // Controllo congruenza e validità del Comune di Nascita
		
		      errore = null;
		      valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COM_NASC", errors);
		      // valore is overwritten, so only the province of birth is checked against the table.
		      // The municipality call above is kept just for its presence check and the error it
		      // may add.
		      valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_PROV_NASC", errors);
		      try
		      {
		         if (valore.length() > 0)
		         { // Verifica se provincia di nascita è uguale a EE o una provincia italiana
		            if (ListaProvincie.getProvNasc(valore) == null)
		            {
		               errore = new StrErroreF24('E', 5, TipoRecord, "FORN_PROV_NASC", valore);
		               errore.addSuggerimenti("indicare la sigla di una Provincia Italiana, anche se soppressa o EE per Stato Estero (v.Tabella estesa delle Province)");
		               addError(errore, errors);
		            }
		         }
		      }
		      catch (IOException e)
		      {
		         throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
		      }
		      // Residence is required only when the origin flag is not 'U'.
		      if (F24.getFlagOrigine() != 'U')
		      {
		         // Controllo di presenza a cascata sul Comune di Residenza
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COM_RESID", errors);
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_PROV_RESID", errors);
		         if (valore.trim().length() > 0)
		         {
		            try
		            { // Verifica se provincia di residenza è uguale ad EE o una provincia italiana
		               if (ListaProvincie.getProvResid(valore) == null)
		               {
		                  errore = new StrErroreF24('E', 5, TipoRecord, "FORN_PROV_RESID", valore);
		                  errore.addSuggerimenti("indicare la sigla di una provincia italiana valida o EE per Stato Estero (v.Tabella Province)");
		                  addError(errore, errors);
		               }
		               // Per residenza non estera il CAP è obbligatorio
		               if (!valore.equals("EE"))
		               valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_CAP_RESID", errors);
		            }
		            catch (IOException e)
		            {
		               throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
		            }
		         }
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_INDIR_RESID", errors);
		      }
		      // For a natural person every company-seat and tax-domicile field must be empty. Each
		      // violation gets a suggestion appended to the error that verificaNonValorizzato just
		      // added.
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_DENOM", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COM_SEDE", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_PROV_SEDE", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_INDIR_SEDE", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_CAP_SEDE", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COM_DOMFISC", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_PROV_DOMFISC", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_INDIR_DOMFISC", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		      if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_CAP_DOMFISC", errors))
		      addSuggerimentiOnLastError("nel caso di soggetto PF", errors);
		   }
		   else
		      if (TpForn.equals("14"))
		      { // Soggetto Persona Non Fisica
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COGN", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_NOME", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_SESSO", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         // The && short-circuits, so for origin 'I' the birth date is not checked at all
		         // and no suggestion is appended.
		         if (F24.getFlagOrigine() != 'I' && !verificaNonValorizzato(0, 0, TipoRecord, "FORN_DT_NASC", errors))
		         // Data di nascita non verificata per i flussi con origine 'I'
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COM_NASC", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_PROV_NASC", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COM_RESID", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_PROV_RESID", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_INDIR_RESID", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_CAP_RESID", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         // A non-natural person must have a fiscal code that passes the partita IVA check
		         // digit test.
		         if (!Stringhe.checkPartIVA(CfForn.trim()))
		         {
		            errore = new StrErroreF24('E', 2, TipoRecord, "FORN_CF", CfForn.trim());
		            errore.addSuggerimenti("indicare un Codice Fiscale di PNF formalente corretto");
		            addError(errore, errors);
		         }
                 // Controllo obbligatorietà Ragione Sociale
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_DENOM", errors);

                 // Controllo congruenza e validità Provincia di Sede 
		         valore = getContenutoCampo(0, 0, TipoRecord, "FORN_PROV_SEDE");
		         try
		         {
		            if (valore.trim().length() > 0)
		            { // Verifica se provincia di Sede è una provincia italiana o uguale a EE
		               if (ListaProvincie.getProvResid(valore) == null)
		               {
		                  errore = new StrErroreF24('E', 5, TipoRecord, "FORN_PROV_SEDE", valore);
		                  errore.addSuggerimenti("indicare la sigla di una provincia italiana valida o EE per Stato Estero <(v.Tabella Province)");
		                  addError(errore, errors);
		               }
		            }
		         }
		         catch (IOException e)
		         {
		            throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
		         }
		         // Controlli Formali sul Comune di Domicilio Fiscale
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COM_DOMFISC", errors);
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_PROV_DOMFISC", errors);
		         if (valore.trim().length() > 0)
		         {
		            try
		            { // Verifica se provincia di domicilio fiscale è una provincia italiana o uguale a EE
		               if (ListaProvincie.getProvResid(valore) == null)
		               {
		                  errore = new StrErroreF24('E', 5, TipoRecord, "FORN_PROV_DOMFISC", valore);
		                  errore.addSuggerimenti("indicare la sigla di una provincia italiana valida o EE per Stato Estero (v.Tabella Province)");
		                  addError(errore, errors);
		               }
		               // Per domicilio fiscale non estero il CAP è obbligatorio
		               if (!valore.equals("EE"))
		               valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_CAP_DOMFISC", errors);
		            }
		            catch (IOException e)
		            {
		               throw new CtrlSysException("Tabella PROVINCE assente o non valida, ripetere l'installazione del software.");
		            }
		         }
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_INDIR_DOMFISC", errors);
		      }
		   // Se valorizzato, il numero invii deve coincidere con il numero dei pagamenti
		   valore = getContenutoCampo(0, 0, TipoRecord, "NUM_INVII_TELEM");
		   // Integer.parseInt throws NumberFormatException on a non-numeric value. This is not
		   // caught here, so it relies on the format check of record A having run first.
		   if (valore.trim().length() > 0)
		      if (Integer.parseInt(valore) != F24.getNumeroPagamenti())
		      {
		         errore = new StrErroreF24('E', 5, TipoRecord, "NUM_INVII_TELEM", valore);
		         errore.addSuggerimenti("indicare il numero dei record di Pagamenti (Record M) presenti nel flusso");
		         addError(errore, errors);
		      }
		
	}// fine relazione ok

	
	/**
	 * Format-checks every field of the M record of payment progPagam, collecting every error
	 * rather than stopping at the first one. It returns false if any of them is an 'E' or 'S'
	 * error.
	 */
	private boolean isRecM_FormaliOK(int progPagam, Vector errors) throws CtrlSysException
	{
		boolean isOK = true;
		String TpRecM;

		Vector lstFields;
		if (F24.isFlussoIntermediari())
		{
		   lstFields = StruttureF24.getLstFieldsRecMI();
		   TpRecM = "MI";
		}
		else
		{
		   lstFields = StruttureF24.getLstFieldsRecMC();
		   TpRecM = "MC";
		}

		int nFields = lstFields.size();
		for (int i = 0; i < nFields; i++)
		{
		   // Controlla formato
		   StrField field = (StrField)lstFields.elementAt(i);
		   String valore = getContenutoCampo(F24.getPagamento(progPagam).getRecM(), field);
		   try
		   {
		      // Controlla formato ed eventualmente esegue anche conversioni
		      checkFormato(TpRecM, field, valore);
		   }
		   catch(CtrlFieldException e)
		   {
		      // Determina gravita' segnalazione e messaggio di errore
		      StrErroreF24 errore = e.getErrore();
		      // Tags the error with the payment number so the details can point to the right M
		      // record.
		      errore.setProgPagam(progPagam);
		      // Aggiunge errore ad eventuale lista di errori
		      addError(errore, errors);
		      if (errore.getTipo() == 'E' || errore.getTipo() == 'S')
		         isOK = false; // Imposta controllo negativo
		   }
		}
		return isOK; // Ritorna esito del controllo
	}
	// Fine metodi privati della Classe F24Controllo

}
