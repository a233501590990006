package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import talvalix.BQJAA000.models.BreakPagamException;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Validates an F24 flow (records A, M, V, Z) field by field and across records, collecting
 * StrErroreF24 entries whose type letter ('I', 'W', 'E', 'S') maps to a return-code severity.
 */
public class F24Controllo {

    /**
     * Cancellation flag shared by every instance; it is reset at construction and at the start of
     * controlla(), and the loops check it between steps and abort with CtrlSysException when it is
     * true.
     */
    public static Boolean _annulla = new Boolean(false);
    private int _oldPerc = 0;
    /**
     * Ceiling on the "CREDITI_TOTALI" total of a payment; above it, the payment gets a TOTALE
     * COMPENSAZIONI error or warning depending on the payment date.
     */
    public static final long maxCompensaz = 51645690L;
    private FileF24 F24 = null;
    private String fieldRiepilogo = null;
    /**
     * Severities are ordered so that a larger value is more serious; the checks compare them with
     * < and > against rcWarning and rcError.
     */
    public static final int rcOK = 0;
    public static final int rcWarning = 4;
    public static final int rcError = 8;
    public static final int rcSystemError = 16;
    private int maxRc = 0;
    private String _NumericDefault = null;
    private String _StringDefault = null;

    static {
        _annulla = new Boolean(false);
    }

/*-------------------------------------------------- CONSTRUCTORS -----
  F24Controllo                (public)

---------------------------------------------------------------------*/

/**
 *  @param  f24     oggetto con struttura di un flusso F24 lettta FILE
 *  @exception  CtrlSysException
 */
public  F24Controllo (FileF24 f24) throws CtrlSysException {

    _annulla = new Boolean(false);
    // Keeps the progress percentage already reached, as a starting point for later refreshes.
    _oldPerc = CtrlFile.getPercentuale();

    F24 = f24;

    // A null flow is rejected at construction, so the null check in controlla() only fires if F24
    // is cleared later.
    if (F24 == null) {
        throw new CtrlSysException("Errore di attivazione F24Controllo(), il file è inesistente.");
    }

} //  END: constructor F24Controllo (f24)


/*-------------------------------------------------------------------
  addError             (private)

---------------------------------------------------------------------*/

/**
 * <p>aggiunge l'errore appena controllato alla lista esistente, in modo
 * tale da orientare il codice di ritorno verso l'errore più grave.</p>
 *
 * @param  errore   la stringa di errore da aggiungere
 * @param  v        il vettore in cui aggiungere l'errore
 * @return codice di errore più grave
 */
private static int addError (StrErroreF24 errore, Vector v) {

	// The error is appended whatever its type; only 'W', 'E' and 'S' give a non-zero code, so 'I'
	// and any other type return 0. The return value is ignored by every caller shown.
	v.addElement(errore);

    int rc = 0;
    if (errore.getTipo() == 'W') {
        rc = rcWarning;
    } else if (errore.getTipo() == 'E') {
        rc = rcError;
    } else if (errore.getTipo() == 'S') {
        rc = rcSystemError;
    }

    return rc;

}


/*-------------------------------------------------------------------
  addSuggerimentiOnLastError             (private)

---------------------------------------------------------------------*/

/**
 * <p>aggiunge il suggerimento alla lista esistente sull'ultimo errore
 * presente nell'array ricevuto come parametro
 *
 * @param  str      il suggerimento di errore da aggiungere
 * @param  errors   il vettore in cui aggiungere l'errore
 */
private static void addSuggerimentiOnLastError (String str, Vector errors) {

    // Precondition: errors must not be empty, otherwise elementAt(-1) throws.
    StrErroreF24 errore = (StrErroreF24) errors.elementAt(errors.size() - 1);

    errore.addSuggerimenti(str);

}


/*-------------------------------------------------------------------
  checkFormato             (private)

---------------------------------------------------------------------*/

/**
 * <p>controllo del formato del campo ricevuto come parametro
 * in base ai parametri presenti all'interno della StruttureF24.</p>
 *
 * @param  TipoRecord   il tipo del record del campo da controllare
 * @param  strField     oggetto contenente la struttura del campo
 *                      (descrittore) da controllare
 * @param  valore       il valore del campo da controllare
 * @throws CtrlFieldException.
 */
private void checkFormato (String TipoRecord, StrField strField, String valore)
        throws CtrlFieldException {

    // A missing descriptor or value is not a format failure, so the method returns without
    // throwing.
    if (strField == null || valore == null) {
        return;
    }

    // Only fields whose formal error type is 'W' or 'E' are format-checked; any other type skips
    // every check below.
    if (strField.getTipoErroreFormale() != 'W' &&
            strField.getTipoErroreFormale() != 'E') {
        return;
    }

	/*------- carattere zero -----------*/
    int idxChar = valore.indexOf("\0");
    // A NUL character is always raised as 'E', even when the field's own type is 'W'; the reported
    // position is 1-based.
    if (idxChar > -1) {
        throw new CtrlFieldException('E', 10, TipoRecord, strField.getCodice(), valore, "il carattere indicato a posizione "+(idxChar+1) +", non è ammesso");
    }

	/*-------- range ------------*/

    if (strField.getRange().length() > 0) {
        if (strField.getRange().equalsIgnoreCase("spaces")) {
            if (valore.trim().length() != 0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             3, TipoRecord, strField.getCodice(),
                                             valore, "impostare a SPAZI");
            }
        } else if (strField.getRange().equalsIgnoreCase("zeroes")) {
            if (Stringhe.removeHeadingZeroes(valore).length() != 0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             3, TipoRecord, strField.getCodice(),
                                             valore, "impostare a ZERO");
            }
        }
        else if (strField.getRange().equalsIgnoreCase("obblig")) {
            // For "obblig", an AN value must have a non-blank character and an NU value must have
            // a non-zero digit; any other tipologia passes this range check.
            if (strField.getTipologia().equals("AN") && valore.trim().length()==0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             4, TipoRecord, strField.getCodice(),
                                             valore, "");
            }
            if (strField.getTipologia().equals("NU") && Stringhe.removeHeadingZeroes(valore).length()==0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             4, TipoRecord, strField.getCodice(),
                                             valore, "indicare un valore maggiore di ZERO");
            }
        }
        else {
            // An enumerated range is a list of quoted values, so "'01''02'" accepts "01" or "02".
            // The whole value must match between quotes, and a value that itself contains an
            // apostrophe can match across entries.
            if (strField.getRange().indexOf("'"+valore+"'" ) == -1) {

                String msg = "";
                // A range longer than one quoted value (lunghezza + 2) is read as a list of
                // choices; otherwise it holds the single allowed value. For example, with
                // lunghezza 2, "'01'" has length 4 and gives the single-value message.
                if (strField.getRange().length() > (strField.getLunghezza()+2))
                {
                    msg = "atteso uno dei seguenti valori " + strField.getRange();
                }
                else
                {
                    msg = "indicare obbligatoriamente il valore indicato tra gli apici " + strField.getRange();
                }

                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             5, TipoRecord, strField.getCodice(),
                                             valore, msg);
            }
        }
    }

	/*----- tipo di allineamento -----*/

    if (strField.getTipologia().equals("NU")) { // a destra
        if (! Stringhe.isNumeric(valore)) {
            throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                         2, TipoRecord, strField.getCodice(),
                                         valore, "richiesto formato numerico");
        }
    }
    else if (strField.getTipologia().equals("AN")) { // a sinistra
        // AN values must be left-aligned, so a non-blank value with a leading space fails; an
        // all-blank value passes, and the CONTO field is exempt.
        if (valore.trim().length() > 0 &&
                valore.charAt(0) == ' '
            && !strField.getCodice().equalsIgnoreCase("CONTO")
            ) {
            throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                         2, TipoRecord, strField.getCodice(),
                                         valore, "indicare il valore allineato a sinistra");
        }
    }

    return;

} // END checkFormato


/**
 * Reads the field from the flow and then applies the static check below.
 */
private boolean verificaNonValorizzato (int prPag, int prRecV, String TipoRecord, String NomeCampo, Vector errors)
    throws CtrlSysException {

    String valore = getContenutoCampo(prPag, prRecV, TipoRecord, NomeCampo);
    return verificaNonValorizzato(TipoRecord, NomeCampo, valore, errors);
}


/*-------------------------------------------------------------------
  verificaNonValorizzato             (public static)

---------------------------------------------------------------------*/

/**
 * <p>ritorna true se il valore è uguale a zero o sapzi in
 * base al tipo campo
 *
 * @param  TipoRecord     il tipo del record in elaborazione
 * @param  NomeCampo      il cod. campo in elaborazione
 * @param  valore         il campo da controllare
 * @param  errors         il vettore contenente la lista dei messaggi di errore
 * @return boolean        false se il valore non è uguale a zero o spazi
 *                        in base al tipo campo
 */
public static boolean verificaNonValorizzato (String TipoRecord, String NomeCampo, String valore, Vector errors)
    throws CtrlSysException {

    StrErroreF24 errore = null;
    StrField field = StruttureF24.getStrField(TipoRecord, NomeCampo);

    // NU means no significant digit (all zeroes, where leading zeroes are removed); AN means all
    // blank. Any other tipologia always returns true without adding an error.
    if (field.getTipologia().equals("NU")) {
        if (Stringhe.removeHeadingZeroes(valore).length() != 0) {
            errore = new StrErroreF24('E', 3, TipoRecord, NomeCampo, valore);
            errore.addSuggerimenti("impostare a zero");
            addError(errore, errors);
            return false;
        }
    }
    else if (field.getTipologia().equals("AN")) {
        if (valore.trim().length() != 0) {
            errore = new StrErroreF24('E', 3, TipoRecord, NomeCampo, valore);
            errore.addSuggerimenti("impostare a spazi");
            addError(errore, errors);
            return false;
        }
    }

    return true;

} // END verificaNonValorizzato


/*-------------------------------------------------------------------
  getCampoObbligatorio             (private)

---------------------------------------------------------------------*/

/**
 * <p>controlla se il campo è obbligatorio.</p>
 *
 * @param  TipoRecord   il tipo del record in elaborazione
 * @param  NomeCampo    il cod. campo in elaborazione
 * @param  valore       il valore del campo da controllare
 * @param  errors       l'array degli errori da aggiornare
 * @return il campo di input, altrimenti stringa vuota
 */
private String getCampoObbligatorio (int prPag, int prRecV, String TipoRecord, String NomeCampo, Vector errors)
        throws CtrlSysException
{
    // Reads the field from the flow and then applies the overload below.
    String valore = getContenutoCampo(prPag, prRecV, TipoRecord, NomeCampo);
    return getCampoObbligatorio(TipoRecord, NomeCampo, valore, errors);

}

private String getCampoObbligatorio (String TipoRecord, String NomeCampo, String valore, Vector errors)
        throws CtrlSysException {

    StrErroreF24 errore = null;
    StrField field = StruttureF24.getStrField(TipoRecord, NomeCampo);

    // Returns "" and records an 'E' code 4 when NU is all zeroes or AN is blank; any other
    // tipologia returns the value unchecked.
    if (field.getTipologia().equals("NU")) {
        if (Stringhe.removeHeadingZeroes(valore).length() == 0) {
            errore = new StrErroreF24('E', 4, TipoRecord, NomeCampo, valore);
            errore.addSuggerimenti("indicare un valore maggiore di ZERO");
            addError(errore, errors);

            return "";
        }
    } else if (field.getTipologia().equals("AN")) {
        if (valore.trim().length() == 0) {
            errore = new StrErroreF24('E', 4, TipoRecord, NomeCampo, valore);
            errore.addSuggerimenti("indicare un valore congruente ed allineato a sinistra");
            addError(errore, errors);

            return "";
        }
    }

    return valore;

} // END METHOD getCampoObbligatorio


/**
 * <p>effettua il controllo formale e di relazione di tutto il file F24
 * ricevuto come parametro;</p>
 *
 * @param  errors       il vettore con gli errori individuati
 * @throws CtrlSysException
 */
public void controlla (Vector errors) throws CtrlSysException {

    _annulla = new Boolean(false);

    if (F24 == null) {
        throw new CtrlSysException("Oggetto F24 non inizializzato.");
    }

	/* ******************************************** */
	/* CARICO PARAM. E INIZIALIZZAZIONE Ar. Strutt.  */
	/* ******************************************** */
    StruttureF24.reset(F24.getFlagOrigine());

    StrErroreF24 errore = null;

/* *********************************************** */
/* RECUPERO PARAMETRI ESTRATTI DAl FILE= F24       */
/* *********************************************** */

    int nPagam = F24.getNumeroPagamenti();
    int nModelli = 0;
    for (int np = 1; np <= nPagam; np++) {
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
        nModelli += F24.getPagamento(np).getNumRecV();
    }

    // Each record counts two steps (formal check and relation check). For example, 3 payments with
    // 5 models give 2 + 6 + 10 + 2 = 20 steps.
    int totSteps = 0;
	// REC.A (aperura flusso)
    totSteps += 2;
	// REC.M (apertura di pagamento)
    totSteps += 2 * nPagam;
	// REC.V (modelli F24)
    totSteps += 2 * nModelli;
	// REC.Z (chiusura flusso)
    totSteps += 2;

    int progStep = 0;


	/*-------------------------------------------------------*/
	// codici di errore

    int rc = 0;
	/*-------------------------------------------------------*/

    Vector vErrori = new Vector();

	/* ******************************************** */
	/* FORMALE + RELAZIONI disposiz. A -- Z         */
	/* ******************************************** */

	/* -------------------------------------------- */
	/* record di apertura A                         */
	/* -------------------------------------------- */
    int prRec = 1;

    if (isRecA_FormaliOK(vErrori)) {
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
            refreshPercentuale(totSteps, progStep++);
        isRecA_RelazioneOK(vErrori);
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
            refreshPercentuale(totSteps, progStep++);
    }
    else {
        // When the formal check fails, the relation check is skipped, but both steps are still
        // counted so the progress bar stays aligned with totSteps.
        progStep+=2;
            refreshPercentuale(totSteps, progStep);
    }

	/* -------------------------------------------- */
	/* record di chiusura Z                         */
	/* -------------------------------------------- */
    prRec = 1
                 + nPagam            // totale dei file M
                 + nModelli          // totale dei file V
                 + 1;                // totale dei file Z

    if (isRecZ_FormaliOK(prRec, vErrori)) {
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
                refreshPercentuale(totSteps, progStep++);
        isRecZ_RelazioneOK(prRec, vErrori);
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
                refreshPercentuale(totSteps, progStep++);
    } else {
        progStep+=2;
                refreshPercentuale(totSteps, progStep);
    }

	/* -------------------------------------------- */
 	/* copia il vettore degli errori (se > 0)       */
	/* -------------------------------------------- */
    if (vErrori.size() > 0) {
        // The 'I' 7 header goes first only when the A/Z checks found something.
        vErrori.add(0, new StrErroreF24('I', 7)); // "file con errori"
    }
    setErrorsCommit(errors, vErrori);

	/* -------------------------------------------- */
	/* se presenti errori bloccanti - FINE          */
	/* -------------------------------------------- */
    if (getMaxRc(errors) > rcWarning) {
        addError(new StrErroreF24('I', 999), errors); // messaggio TROPPI ERRORI
        return;
    }

	/* ******************************************** */
	/* verifica formale dei pagamenti               */
	/* ******************************************** */
    rc = 0;
    // Record numbering restarts at A (1) for the payment pass, so the prRec++ below reaches each M
    // and V record in order.
    vErrori = new Vector();
    prRec = 1;

    // The two branches differ only in the M record type used for lookups, "MI" or "MC"; any change
    // made to one loop must be made to the other.
    if (F24.isFlussoIntermediari()) {
        String TpRecM = "MI".intern();
        {


            /* controlli formali di riepilogo e M */

            int numPagam = F24.getNumeroPagamenti();

			/* -------------------------------------------- */
			/* ciclo sui pagamenti (record M)               */
			/* -------------------------------------------- */

            for (int prPag = 1; prPag <= numPagam; prPag++) {

                // Per-payment totals filled by isRecV_RelazioneOK, one per entity plus
                // "CREDITI_TOTALI", checked after the models.
                Hashtable elencoCrediti = new Hashtable();

                                if (_annulla) {
                                    throw new CtrlSysException("Operazione annullata dall'utente.");
                                }
                printRiepilogo(prPag, vErrori);

                prRec++;    // record iniziale di pagamento (record M)

                try {

	/* -------------------------------------------- */
	/* **** formali *****                            */
	/* -------------------------------------------- */

                    if (isRecM_FormaliOK(prPag, vErrori)) {
                    if (_annulla) {
                        throw new CtrlSysException("Operazione annullata dall'utente.");
                    }
                                refreshPercentuale(totSteps, progStep++);

                      /* relazioni */
                        isRecM_RelazioneOK(prPag, vErrori);
                      if (_annulla) {
                            throw new CtrlSysException("Operazione annullata dall'utente.");
                      }
                                refreshPercentuale(totSteps, progStep++);
  				    }
                    else {
                            progStep+=2;
                                refreshPercentuale(totSteps, progStep);
                    }

					/* -------------------------------------------- */
					/* **** formali/relazioni  SUI MODELLI           */
					/*      (sottoinsieme pagamento)                */
					/* -------------------------------------------- */
                    long saldoInvio = 0;
                    boolean chkSaldoFinale = true;

                    // Every model in a payment must have the same V subtype as the first one.
                    String oldRecV = "V" + F24.getPagamento(prPag).getTipoRecordV(1);
                    int numRecV = F24.getPagamento(prPag).getNumRecV();
                    int prRecV = 1;
                    while (prRecV <= numRecV) { // ciclo sui file V (modelli F24)
                        if (_annulla) {
                            throw new CtrlSysException("Operazione annullata dall'utente.");
                        }
                        prRec++;    // record corrente di Modello
                        String newRecV = "V" + F24.getPagamento(prPag).getTipoRecordV(prRecV);
                        if (newRecV.equals(oldRecV)) {
                            if (isRecV_FormaliOK(prPag, prRecV, vErrori)) {
                                if (_annulla) {
                                    throw new CtrlSysException("Operazione annullata dall'utente.");
                                }
                                refreshPercentuale(totSteps, progStep++);

        				/* relazioni */
                                isRecV_RelazioneOK(prRec, prPag, prRecV, elencoCrediti, vErrori);
                                // Only models that pass the formal check add their SALDO to the
                                // total; SALDO is parsed as a long, so a non-numeric value throws
                                // NumberFormatException.
                                saldoInvio += Long.parseLong(getContenutoCampo(prPag, prRecV, newRecV, "SALDO"));
                                refreshPercentuale(totSteps, progStep++);

                            }
                            else {
                            	// One failed model disables the total comparison, because the sum
                            	// would be incomplete.
                            	chkSaldoFinale = false;
	                            progStep += 2;
                                refreshPercentuale(totSteps, progStep);
                            }

                        prRecV++; }
                        else   // check sul cambio di tipologia di F24
                        {
                           	errore = new StrErroreF24('E', 20, newRecV, "TIPO_MOD", getContenutoCampo(prPag, prRecV, newRecV, "TIPO_MOD"));
                            errore.addSuggerimenti("i modelli F24 appartenenti al medesimo pagamento devono essere dello stesso tipo");
                            addError(errore, vErrori);
                            // On a change of type, the rest of the payment is skipped; prRec is
                            // moved past the remaining models so later record numbers stay
                            // correct. chkSaldoFinale is still true here, so the partial total is
                            // still compared.
                            prRec += numRecV - prRecV;
                            break;
                        }
                    } // END while: ciclo sui modelli

                    if (chkSaldoFinale) {

	               		String saldo = getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT");
   		               	String displaySaldo = Stringhe.formattaEuro(saldoInvio);
   		               	if (displaySaldo == null) {
   		               		displaySaldo = "?.???,??";
   		               	}

						// For totals whose formatted text is longer than 15 characters, the
						// thousands dots are removed before comparing with the field.
						if (displaySaldo.length() > 15) {
							displaySaldo = Stringhe.replace(displaySaldo, ".", "");
						}

						if	(!displaySaldo.equals(saldo.trim()))
	                       	{
                            errore = new StrErroreF24('E', 5, TpRecM, "DISPLAY_SALDO_TOT", saldo);
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare la somma dei campi SALDO di ciascun modello F24 contenuto nell'invio, correttamente formattato con i separatori di migliaia e n°2 cifre decimali (valore atteso "+Stringhe.formattaEuro(saldoInvio)+")");

                            addError(errore, vErrori);
                       	}
                    }

					/*************************************************/
					/* SOMMA NEGATIVA TRA DEBITO/CREDITO DENOMINAZ.  */
					/* PER CODICI TRIBUTI ICI                        */
					/*************************************************/

					Enumeration e = elencoCrediti.keys();
					while (e.hasMoreElements()) {
					   	String k = (String) e.nextElement();
					   	Long v = (Long) elencoCrediti.get(k);
					   	// A negative net balance for an entity means its credits exceed its
					   	// debits.
					   	if (v < 0) {

  					        errore = new StrErroreF24('E', 12, TpRecM, "Quadratura Contable per Tributi ICI", Stringhe.formattaEuro(v));
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare degli 'IMPORTI A CREDITO' per l'ente '"+k+"' NON SUPERIORI agli 'IMPORTI A DEBITO'");
                            addError(errore, vErrori);

					   	}
					}


					/*----------------------------------------------
					  CAMPI X COMPENSAZIONI (solo rec. M)
					   somma <= maxCompensaz
					----------------------------------------------*/

					Long v = (Long) elencoCrediti.get("CREDITI_TOTALI");

					// A missing "CREDITI_TOTALI" skips this check.
					if (v != null && v > maxCompensaz) {

						String dtVersM = getCampoObbligatorio(prPag, 0, TpRecM, "DT_VERSAMENTO", vErrori);

						SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
                        // Strict parsing rejects impossible dates such as 31-02.
                        frmIn.setLenient(false);
			            SimpleDateFormat frmOut = new SimpleDateFormat("MMdd");
			            boolean isBloccante = true;
                        String mmgg = "";
                        try {
                            // If DT_VERSAMENTO is blank, getCampoObbligatorio returns "", parsing
                            // fails and a second error (code 2) is added.
                            mmgg = frmOut.format(frmIn.parse(dtVersM));

 			            	// Comparing "MMdd" as text works because both parts are zero-padded. A
 			            	// payment date from 13 June to 31 December in any year turns the error
 			            	// into a warning.
 			            	if (mmgg.compareTo("0613") >=0 && mmgg.compareTo("1231") <=0) {
		                		isBloccante =false;
			            	}
		               } catch (ParseException e1) {

                            errore = new StrErroreF24('E', 2, TpRecM, "DT_VERSAMENTO", dtVersM);
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA");
                            addError(errore, vErrori);
		                    // An unparseable date ends this payment's checks; the catch below
		                    // reports the payment as failed.
		                    throw new BreakPagamException(prPag);
		                }

				if (isBloccante) {

   			        errore = new StrErroreF24('E', 12, TpRecM, "TOTALE COMPENSAZIONI", Stringhe.formattaEuro(v));

				}
				else {

   			        errore = new StrErroreF24('W', 12, TpRecM, "TOTALE COMPENSAZIONI", Stringhe.formattaEuro(v));
				}

                errore.setProgPagam(prPag);
                errore.addSuggerimenti("verificare la conformità alle norme vigenti degli importi a credito indicati");
                addError(errore, vErrori);

				}

                    // Reports the payment only when it has findings: positive if they are warnings
                    // only.
                    if (getMaxRc(vErrori) > 0) {
                        printEsito(getMaxRc(vErrori) < rcError, "PAGAMENTO", vErrori);
                    }

                } catch (BreakPagamException e) {
                    printEsito(false, "PAGAMENTO", vErrori);

                }

				/* -------------------------------------------- */
				/* copia il vettore degli errori (se > 0)       */
				/* -------------------------------------------- */
                if (getMaxRc(vErrori) > 0) {
                    setErrorsCommit(errors, vErrori);
                }

				/* -------------------------------------------- */
				/* se presenti errori bloccanti - FINE          */
				/* -------------------------------------------- */

                rc = getMaxRc(errors);
                // rc > rcError already implies rc > rcWarning, so this holds only when a system
                // error ('S') is present. In that case the run stops once more than 4000 entries
                // have accumulated.
                if (rc > rcError && rc > rcWarning) {

                    if (errors.size() > 4000) {
                        addError(new StrErroreF24('I', 999), errors); // messaggio TROPPI ERRORI
                        break;
                    }
                }

                // Each payment starts a fresh list, so errors are committed per payment.
                vErrori = new Vector();

            } // END ciclo su numero pagamenti (prigressivo prPag)

        } // END block

    } // END if : flussi M MI
    else {
        String TpRecM = "MC".intern();

        {


            /* controlli formali di riepilogo e M */

            int numPagam = F24.getNumeroPagamenti();

			/* -------------------------------------------- */
			/* ciclo sui pagamenti (record M)               */
			/* -------------------------------------------- */

            for (int prPag = 1; prPag <= numPagam; prPag++) {

                Hashtable elencoCrediti = new Hashtable();

                if (_annulla) {
                    throw new CtrlSysException("Operazione annullata dall'utente.");
                }
                printRiepilogo(prPag, vErrori);

                prRec++;    // record iniziale di pagamento (record M)

                try {

	/* -------------------------------------------- */
	/* **** formali *****                            */
	/* -------------------------------------------- */

                    if (isRecM_FormaliOK(prPag, vErrori)) {
                    if (_annulla) {
                        throw new CtrlSysException("Operazione annullata dall'utente.");
                    }
                                refreshPercentuale(totSteps, progStep++);

                      /* relazioni */
                        isRecM_RelazioneOK(prPag, vErrori);
                      if (_annulla) {
                            throw new CtrlSysException("Operazione annullata dall'utente.");
                      }
                                refreshPercentuale(totSteps, progStep++);
  				    }
                    else {
                            progStep+=2;
                                refreshPercentuale(totSteps, progStep);
                    }

					/* -------------------------------------------- */
					/* **** formali/relazioni  SUI MODELLI           */
					/*      (sottoinsieme pagamento)                */
					/* -------------------------------------------- */
                    long saldoInvio = 0;
                    boolean chkSaldoFinale = true;

                    String oldRecV = "V" + F24.getPagamento(prPag).getTipoRecordV(1);
                    int numRecV = F24.getPagamento(prPag).getNumRecV();
                    int prRecV = 1;
                    while (prRecV <= numRecV) { // ciclo sui file V (modelli F24)
                        if (_annulla) {
                            throw new CtrlSysException("Operazione annullata dall'utente.");
                        }
                        prRec++;    // record corrente di Modello
                        String newRecV = "V" + F24.getPagamento(prPag).getTipoRecordV(prRecV);
                        if (newRecV.equals(oldRecV)) {
                            if (isRecV_FormaliOK(prPag, prRecV, vErrori)) {
                                if (_annulla) {
                                    throw new CtrlSysException("Operazione annullata dall'utente.");
                                }
                                refreshPercentuale(totSteps, progStep++);

        				/* relazioni */
                                isRecV_RelazioneOK(prRec, prPag, prRecV, elencoCrediti, vErrori);
                                saldoInvio += Long.parseLong(getContenutoCampo(prPag, prRecV, newRecV, "SALDO"));
                                refreshPercentuale(totSteps, progStep++);

                            }
                            else {
                            	chkSaldoFinale = false;
	                            progStep += 2;
                                refreshPercentuale(totSteps, progStep);
                            }

                        prRecV++; }
                        else   // check sul cambio di tipologia di F24
                        {
                           	errore = new StrErroreF24('E', 20, newRecV, "TIPO_MOD", getContenutoCampo(prPag, prRecV, newRecV, "TIPO_MOD"));
                            errore.addSuggerimenti("i modelli F24 appartenenti al medesimo pagamento devono essere dello stesso tipo");
                            addError(errore, vErrori);
                            prRec += numRecV - prRecV;
                            break;
                        }
                    } // END while: ciclo sui modelli

                    if (chkSaldoFinale) {

	               		String saldo = getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT");
   		               	String displaySaldo = Stringhe.formattaEuro(saldoInvio);
   		               	if (displaySaldo == null) {
   		               		displaySaldo = "?.???,??";
   		               	}

						if (displaySaldo.length() > 15) {
							displaySaldo = Stringhe.replace(displaySaldo, ".", "");
						}

						if	(!displaySaldo.equals(saldo.trim()))
	                       	{
                            errore = new StrErroreF24('E', 5, TpRecM, "DISPLAY_SALDO_TOT", saldo);
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare la somma dei campi SALDO di ciascun modello F24 contenuto nell'invio, correttamente formattato con i separatori di migliaia e n°2 cifre decimali (valore atteso "+Stringhe.formattaEuro(saldoInvio)+")");

                            addError(errore, vErrori);
                       	}
                    }

					/*************************************************/
						/* SOMMA NEGATIVA TRA DEBITO/CREDITO DENOMINAZ.  */
						/* PER CODICI TRIBUTI ICI                        */
					/*************************************************/

					Enumeration e = elencoCrediti.keys();
					while (e.hasMoreElements()) {
					   	String k = (String) e.nextElement();
					   	Long v = (Long) elencoCrediti.get(k);
					   	if (v < 0) {

  					        errore = new StrErroreF24('E', 12, TpRecM, "Quadratura Contable per Tributi ICI", Stringhe.formattaEuro(v));
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare degli 'IMPORTI A CREDITO' per l'ente '"+k+"' NON SUPERIORI agli 'IMPORTI A DEBITO'");
                            addError(errore, vErrori);

					   	}
					}


					/*----------------------------------------------
					  CAMPI X COMPENSAZIONI (solo rec. M)
					   somma <= maxCompensaz
					----------------------------------------------*/

					Long v = (Long) elencoCrediti.get("CREDITI_TOTALI");

					if (v != null && v > maxCompensaz) {

						String dtVersM = getCampoObbligatorio(prPag, 0, TpRecM, "DT_VERSAMENTO", vErrori);

						SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
                        frmIn.setLenient(false);
			            SimpleDateFormat frmOut = new SimpleDateFormat("MMdd");
			            boolean isBloccante = true;
                        String mmgg = "";
                        try {
                            mmgg = frmOut.format(frmIn.parse(dtVersM));

 			            	if (mmgg.compareTo("0613") >=0 && mmgg.compareTo("1231") <=0) {
		                		isBloccante =false;
			            	}
		               } catch (ParseException e1) {

                            errore = new StrErroreF24('E', 2, TpRecM, "DT_VERSAMENTO", dtVersM);
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA");
                            addError(errore, vErrori);
		                    throw new BreakPagamException(prPag);
		                }

				if (isBloccante) {

   			        errore = new StrErroreF24('E', 12, TpRecM, "TOTALE COMPENSAZIONI", Stringhe.formattaEuro(v));

				}
				else {

   			        errore = new StrErroreF24('W', 12, TpRecM, "TOTALE COMPENSAZIONI", Stringhe.formattaEuro(v));
				}

                errore.setProgPagam(prPag);
                errore.addSuggerimenti("verificare la conformità alle norme vigenti degli importi a credito indicati");
                addError(errore, vErrori);

				}

                    if (getMaxRc(vErrori) > 0) {
                        printEsito(getMaxRc(vErrori) < rcError, "PAGAMENTO", vErrori);
                    }

                } catch (BreakPagamException e) {
                    printEsito(false, "PAGAMENTO", vErrori);

                }

				/* -------------------------------------------- */
				/* copia il vettore degli errori (se > 0)       */
				/* -------------------------------------------- */
                if (getMaxRc(vErrori) > 0) {
                    setErrorsCommit(errors, vErrori);
                }

				/* -------------------------------------------- */
				/* se presenti errori bloccanti - FINE          */
				/* -------------------------------------------- */

                rc = getMaxRc(errors);
                if (rc > rcError && rc > rcWarning) {

                    if (errors.size() > 4000) {
                        addError(new StrErroreF24('I', 999), errors); // messaggio TROPPI ERRORI
                        break;
                    }
                }

                vErrori = new Vector();

            } // END ciclo su numero pagamenti (prigressivo prPag)

        } // END block

    } // END else: flussi MC


	/* NOTA* sulla visualizzazione del riepilogo             */
	/* da rilanciare solo se non ci sono già "altri errori"  */
	/* bloccanti                                             */

    if (_annulla) {
        throw new CtrlSysException("Operazione annullata dall'utente.");
    }


    /*__________________________________________________________*/
    if (getMaxRc(errors) < rcError) {



          int pr = 0;
          String riepilogo = getRiepilogo(errors);
          StringTokenizer st = new StringTokenizer(riepilogo, "\r\n");

          while (st.hasMoreTokens()) {

			errors.add(pr, new StrErroreF24(st.nextToken()));

            pr ++;
          }

          errors.add(pr, new StrErroreF24('I', 0)); // messaggio FILE OK
	}
     /*_________________________________________________________*/


} // END: METODO controlla (...)


/*-------------------------------------------------------------------
  getContenutoCampo             (private)

---------------------------------------------------------------------*/

/**
 * <p>ritorna il contenuto del campo all'interno della stringa ricevuta
 * come parametro.</p>
 *
 * @param  record       il record al cui interno estrarre l'occorrenza del campo
 * @param  field        oggetto contenente la struttura del campo (descrittore)
 *                      da estrarre
 * @return il contenuto del campo richiesto
 * @throws CtrlSysException
 */
private String getContenutoCampo (String record, StrField field) throws CtrlSysException {

    if (field == null) {
        throw new CtrlSysException("Errore di sistema, funzione getContenutoCampo() attivata con parametri null.");
    }

    // The field must lie completely inside the record; inizio is a 0-based offset used directly
    // with substring.
    if (record == null || record.length() < (field.getInizio() + field.getLunghezza())) {
        throw new CtrlSysException("Lunghezza record insufficiente per l'estrazione del campo '" + field.getCodice() + "'.");
    }

    int offsetStart = field.getInizio();
    int offsetEnd = offsetStart + field.getLunghezza();

    return record.substring(offsetStart, offsetEnd);

}


/*-------------------------------------------------------------------
  getContenutoCampo           (private)

---------------------------------------------------------------------*/

/**
 * <p>ritorna il valore del campo da controllare in base al tipo
 * record e al nome del campo inviati come parametro.</p>
 *
 * @param  progPagam    il progressivo del pagamento corrente
 * @param  progRecV     il progressivo del record VX corrente
 * @param  TipoRecord   il tipo del record in elaborazione
 * @param  nomeCampo    il cod. campo in elaborazione
 *
 * @return il valore del campo
 * @throws CtrlSysException
 */
private String getContenutoCampo (int progPagam, int progRecV, String TipoRecord,
                                  String nomeCampo) throws CtrlSysException {

    // A progressive of 0 skips these bounds checks; M, V, A and Z lookups with 0 go through to the
    // flow accessors unchecked.
    if ((progPagam > 0) && (progPagam > F24.getNumeroPagamenti())) {
        throw new CtrlSysException("getContenutoCampo(): progressivo pagamento non presente nel flusso.");
    }

    if ((progRecV > 0) && (progRecV > F24.getPagamento(progPagam).getNumRecV())) {
        throw new CtrlSysException("getContenutoCampo(): progressivo Modello F24 non presente nel Pagamento prog." + progPagam + ".");
    }

// record da controllare

    String record = "";
    // Only the first character of TipoRecord selects the record, so "MI" and "MC" both read the M
    // record; the full name still picks the field descriptor.
    if (TipoRecord.charAt(0) == 'A') {
        record = F24.getRecA();
    } else if (TipoRecord.charAt(0) == 'M') {
        record = F24.getPagamento(progPagam).getRecM();
    } else if (TipoRecord.charAt(0) == 'V') {
        record = F24.getPagamento(progPagam).getRecV(progRecV);
    } else if (TipoRecord.charAt(0) == 'Z') {
        record = F24.getRecZ();
    } else {
        throw new CtrlSysException("getContenutoCampo(): TIPO RECORD '"+TipoRecord+"' sconosciuto.");
    } // END: IF TipoRecord

    return getContenutoCampo(record, StruttureF24.getStrField(TipoRecord, nomeCampo));

} // END  getContenutoCampo (...)


}
