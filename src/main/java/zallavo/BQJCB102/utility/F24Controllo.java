/*
 * Validates one parsed F24 payment stream, a FileF24 of positional text records (an A opening
 * record, one M record per payment, V model records under each M, and a Z closing record), and
 * reports problems as StrErroreF24 entries graded I, W, E or S. controlla first reloads the field
 * descriptors for the stream's origin flag. It then checks A and Z, and stops if anything worse
 * than a warning appeared. Otherwise it walks each payment's M record, its V models, their
 * sections and rows, and the payment totals. Findings are staged in a local Vector, copied with
 * setErrorsCommit and graded by getMaxRc. The static _annulla flag aborts a run, and progress is
 * reported to CtrlFile.
 */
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
import zallavo.BQJCB102.config.ListaProvincie;
import java.io.IOException;
import zallavo.BQJCB102.config.ListaCoobbligato;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import talvalix.BQJAA000.utility.CTRL_CIN;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaTributiRegioni;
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
import zallavo.BQJCB102.strutture.StrTributoEntiLoc;
import zallavo.BQJCB102.strutture.StrTributoErario;
import zallavo.BQJCB102.strutture.StrTributoRegioni;
import zallavo.BQJCB102.config.ListaCausaliAltriEnti;
import zallavo.BQJCB102.config.ListaSediEnpals;
import zallavo.BQJCB102.strutture.StrCausaleAltriEnti;
import zallavo.BQJCB102.config.ListaComuni;
import zallavo.BQJCB102.config.ListaEntiLocali;
import zallavo.BQJCB102.config.ListaEntiT3;
import zallavo.BQJCB102.config.ListaRegioni;
import zallavo.BQJCB102.config.ListaUffici;
import zallavo.BQJCB102.config.ListaSediInail;
import zallavo.BQJCB102.config.ListaTributiIvaUe;
import zallavo.BQJCB102.strutture.StrTributoIvaUe;
import zallavo.BQJCB102.config.ListaCausaliInps;
import zallavo.BQJCB102.config.ListaSediInps;
import zallavo.BQJCB102.strutture.StrCausaleInps;
import zallavo.BQJCB102.config.ListaEntiAccise;
import zallavo.BQJCB102.config.ListaTributiAccise;
import zallavo.BQJCB102.strutture.StrTributoAccise;

/**
 * Instances hold one FileF24 plus running state: the worst committed severity, the progress base
 * and the padding caches. Most row-level checks are public static and take the row, the payment
 * date and a Vector, so they can run against a single row without an instance and without touching
 * instance state.
 */
public class F24Controllo {

    /**
     * Static, so one value is shared by every instance. The constructor and controlla set it back
     * to false. controlla tests it between steps and throws CtrlSysException with the user-cancel
     * message as soon as it reads true. setAnnulla is the only way to change it from outside the
     * class.
     */
    public static Boolean _annulla = new Boolean(false);
    /**
     * Progress value read from CtrlFile at construction. refreshPercentuale adds at most 80 points
     * to it, so with a base of 10 the controller reports up to 90.
     */
    private int _oldPerc = 0;
    /**
     * Upper limit on the CREDITI_TOTALI sum of one payment. controlla compares the accumulated
     * compensated credits of all the payment's models against it with a strict greater-than, so a
     * sum exactly equal to the limit raises nothing.
     */
    public static final long maxCompensaz = 51645690L;
    /**
     * The stream under validation. getContenutoCampo reads its record strings, and
     * setContenutoCampo replaces them with rewritten copies through the FileF24 setters.
     */
    private FileF24 F24 = null;
    /**
     * Rebuilt from an empty string on every getRiepilogo call, so it holds only the latest summary
     * text.
     */
    private String fieldRiepilogo = null;
    public static final int rcOK = 0;
    public static final int rcWarning = 4;
    public static final int rcError = 8;
    public static final int rcSystemError = 16;
    /**
     * Worst severity committed by setErrorsCommit. It accumulates across calls on the same
     * instance, because controlla does not reset it. It is raised to rcSystemError when the
     * committed list passes 100 entries while an error is present.
     */
    private int maxRc = 0;
    /**
     * Padding strings of 2000 zeros and 2000 spaces, used by formatta. Both are built together on
     * the first call to getNumericDefault and reused after that.
     */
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

    // Reset here because the flag is static. A cancel left over from an earlier run on any
    // instance would otherwise make the next controlla throw at its first check.
    _annulla = new Boolean(false);
    // Base for refreshPercentuale, so this controller's progress continues from whatever value
    // CtrlFile already shows.
    _oldPerc = CtrlFile.getPercentuale();

    F24 = f24;

    // The null test runs after the assignment. A null argument therefore still ends construction
    // with CtrlSysException, and no usable instance is returned.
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

	// Appends the entry unconditionally, then returns the severity of this one entry, not the
	// maximum of the vector. Callers in this class ignore the return value and grade the vector
	// later with getMaxRc.
	v.addElement(errore);

    // Informational entries (type I) and any unrecognised type leave rc at 0, so they never raise
    // a severity.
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

    // Needs a non-empty vector, because on an empty one elementAt(-1) throws. Callers use it right
    // after verificaNonValorizzato or getCampoObbligatorio has just appended an entry, so the hint
    // lands on that entry. Called after a check that appended nothing, the hint would attach to
    // whatever entry came before.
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

    // Without a descriptor or a value there is nothing to check. The checks throw
    // CtrlFieldException on the first failure, so a field yields at most one formal error. The
    // order is: NUL character, then the range rule, then the type and alignment rule.
    if (strField == null || valore == null) {
        return;
    }

    // The severity comes from the descriptor. Any severity other than W or E skips every check
    // below, so such a field can hold anything at this stage.
    if (strField.getTipoErroreFormale() != 'W' &&
            strField.getTipoErroreFormale() != 'E') {
        return;
    }

	/*------- carattere zero -----------*/
    int idxChar = valore.indexOf("\0");
    // A NUL is reported as E whatever the descriptor's severity, with a 1-based position. In
    // "AB\0C", indexOf returns 2 and the message cites position 3.
    if (idxChar > -1) {
        throw new CtrlFieldException('E', 10, TipoRecord, strField.getCodice(), valore, "il carattere indicato a posizione "+(idxChar+1) +", non è ammesso");
    }

	/*-------- range ------------*/

    if (strField.getRange().length() > 0) {
        // The range is either a keyword (spaces, zeroes, obblig), matched without regard to case,
        // or a list of quoted values. An empty range imposes no value restriction, and only the
        // type rule below applies.
        if (strField.getRange().equalsIgnoreCase("spaces")) {
            if (valore.trim().length() != 0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             3, TipoRecord, strField.getCodice(),
                                             valore, "impostare a SPAZI");
            }
        } else if (strField.getRange().equalsIgnoreCase("zeroes")) {
            // Passes only when Stringhe.removeHeadingZeroes returns an empty string. This is the
            // same emptiness test the class uses for numeric defaults in verificaNonValorizzato
            // and isDefault.
            if (Stringhe.removeHeadingZeroes(valore).length() != 0) {
                throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                             3, TipoRecord, strField.getCodice(),
                                             valore, "impostare a ZERO");
            }
        }
        else if (strField.getRange().equalsIgnoreCase("obblig")) {
            // "obblig" makes the field mandatory. An AN field needs at least one non-blank
            // character, and an NU field must not reduce to empty after removeHeadingZeroes.
            // Fields of any other type pass this rule untested.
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
            // Any other range is a list of quoted values, and the value, wrapped in single quotes,
            // must occur in it as a substring. With range "'1','3'", the value "3" is found as
            // "'3'" while "2" is rejected. The value keeps its padding, so "3 " would not match
            // "'3'".
            if (strField.getRange().indexOf("'"+valore+"'" ) == -1) {

                String msg = "";
                // Picks the message wording from the range length. For a field of length 1, the
                // range "'1'" is 3 characters, not more than 1+2, so it gets the single-value
                // wording. The range "'1','3'" is 7 characters and gets the list wording.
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
        // Reached only when the range rule passed, since any earlier failure has already thrown.
        // An NU field must then satisfy Stringhe.isNumeric.
        if (! Stringhe.isNumeric(valore)) {
            throw new CtrlFieldException(strField.getTipoErroreFormale(),
                                         2, TipoRecord, strField.getCodice(),
                                         valore, "richiesto formato numerico");
        }
    }
    else if (strField.getTipologia().equals("AN")) { // a sinistra
        // An AN value must start with a non-space unless it is entirely blank: " ABC" fails, while
        // "ABC " and "   " pass. The CONTO field is exempt, matching formatta, which pads CONTO
        // without trimming it.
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
 * Reads the raw field from the record chosen by payment and model numbers, then applies the static
 * emptiness rule below. Record-based callers such as isRecA_RelazioneOK and isRecM_RelazioneOK use
 * this form.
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
    // "Not filled" means all zeros after removeHeadingZeroes for NU, and blank after trim for AN.
    // Anything else appends an E entry with a hint and returns false, so the caller can add
    // context with addSuggerimentiOnLastError. Types other than NU and AN return true untested.
    // The row checks use this static form because they hold values taken from row objects rather
    // than record offsets.
    StrField field = StruttureF24.getStrField(TipoRecord, NomeCampo);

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
    // Reads the field from the record addressed by payment and model numbers, then applies the
    // mandatory rule of the overload below.
    String valore = getContenutoCampo(prPag, prRecV, TipoRecord, NomeCampo);
    return getCampoObbligatorio(TipoRecord, NomeCampo, valore, errors);

}

/**
 * The mirror of verificaNonValorizzato: the field must be filled. On failure an E entry is
 * appended and "" is returned, so callers test the length of the result instead of scanning the
 * vector. On success the raw, untrimmed value comes back, padding included. Types other than NU
 * and AN return the value unchecked.
 */
private String getCampoObbligatorio (String TipoRecord, String NomeCampo, String valore, Vector errors)
        throws CtrlSysException {

    StrErroreF24 errore = null;
    StrField field = StruttureF24.getStrField(TipoRecord, NomeCampo);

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

    // Reset so that a cancel requested during an earlier run does not stop this one at its first
    // check.
    _annulla = new Boolean(false);

    // After this check, StruttureF24.reset loads the field descriptors for the stream's origin
    // flag. Every getStrField lookup in the run depends on it, including those in the static row
    // checks and the formal passes.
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
    // Counts models over all payments so the progress total is known before any record is checked.
    // The cancel flag is honoured even during this count.
    int nModelli = 0;
    for (int np = 1; np <= nPagam; np++) {
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
        nModelli += F24.getPagamento(np).getNumRecV();
    }

    // Two progress steps per record, formal then relational. For 2 payments holding 3 and 1
    // models: 2 (A) + 2*2 (M) + 2*4 (V) + 2 (Z) = 16 steps. A record whose relations are skipped
    // after a formal failure still advances 2 steps.
    int totSteps = 0;
	// REC.A (aperura flusso)
    totSteps += 2;
	// REC.M (apertura di pagamento)
    totSteps += 2 * nPagam;
	// REC.V (modelli F24)
    totSteps += 2 * nModelli;
	// REC.Z (chiusura flusso)
    totSteps += 2;

    // Advanced after each completed step and passed to refreshPercentuale together with totSteps.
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

    // Relational checks run only on a formally valid record, because they parse numbers and dates
    // out of it. A record with any E or S formal error skips them.
    if (isRecA_FormaliOK(vErrori)) {
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
            refreshPercentuale(totSteps, progStep++);
        // Relations may throw CtrlSysException, for example when the supplier code or type is
        // missing. That ends controlla outright instead of adding an entry.
        isRecA_RelazioneOK(vErrori);
        if (_annulla) {
            throw new CtrlSysException("Operazione annullata dall'utente.");
        }
            refreshPercentuale(totSteps, progStep++);
    }
    else {
        // Both steps are counted at once so the progress bar keeps pace with the skipped relation
        // check.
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

    // Position of Z in the stream: A, then one M per payment, one V per model, then Z. For 2
    // payments and 4 models this is 1 + 2 + 4 + 1 = 8, the record number that Z entries report.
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
        // A leading informational entry (type I, code 7) precedes the findings. It is inserted
        // only when at least one finding exists.
        vErrori.add(0, new StrErroreF24('I', 7)); // "file con errori"
    }
    // Copies the staged entries into the caller's vector and raises maxRc to their worst severity.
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
    // Fresh buffer for the first payment. prRec restarts at the A record and is stepped once per M
    // and once per V, so it tracks each record's position in the stream for section error
    // messages.
    vErrori = new Vector();
    prRec = 1;

    // The intermediaries and non-intermediaries branches run the same steps and differ only in the
    // M record type, "MI" or "MC". Their behaviour stays aligned only if both are edited together.
    if (F24.isFlussoIntermediari()) {
        String TpRecM = "MI";
        {


            /* controlli formali di riepilogo e M */

            int numPagam = F24.getNumeroPagamenti();

			/* -------------------------------------------- */
			/* ciclo sui pagamenti (record M)               */
			/* -------------------------------------------- */

            for (int prPag = 1; prPag <= numPagam; prPag++) {

                // Per-payment accumulator filled by isRecV_RelazioneOK. It has one key per
                // local-entity code, holding the running debit minus credit of its qualifying
                // rows, plus "CREDITI_TOTALI" with the compensated credit summed over the
                // payment's models.
                Hashtable elencoCrediti = new Hashtable();

                                if (_annulla) {
                                    throw new CtrlSysException("Operazione annullata dall'utente.");
                                }
                printRiepilogo(prPag, vErrori);

                prRec++;    // record iniziale di pagamento (record M)

                // A BreakPagamException raised by the M relations, by a model's relations or by
                // the compensation date parse lands in the catch below. It skips the rest of this
                // payment's checks, including any models not yet examined, and records a failed
                // outcome.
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
                            // A formal failure of M skips its relations but still counts both
                            // progress steps. The models are checked regardless.
                            progStep+=2;
                                refreshPercentuale(totSteps, progStep);
                    }

					/* -------------------------------------------- */
					/* **** formali/relazioni  SUI MODELLI           */
					/*      (sottoinsieme pagamento)                */
					/* -------------------------------------------- */
                    long saldoInvio = 0;
                    // Any model failing its formal check clears this flag, and the payment-total
                    // comparison below is then skipped. SALDO is parsed with Long.parseLong only
                    // for models that passed.
                    boolean chkSaldoFinale = true;

                    // The first model's type sets the expected type for the whole payment. Each
                    // model's type, prefixed with "V", is compared against it before the model is
                    // checked.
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
                            // prRecV advances only inside this branch. The other branch leaves
                            // with break, so the loop cannot spin on a type mismatch.
                            if (isRecV_FormaliOK(prPag, prRecV, vErrori)) {
                                if (_annulla) {
                                    throw new CtrlSysException("Operazione annullata dall'utente.");
                                }
                                refreshPercentuale(totSteps, progStep++);

        				/* relazioni */
                                isRecV_RelazioneOK(prRec, prPag, prRecV, elencoCrediti, vErrori);
                                // Running payment total, built from each formally valid model's
                                // raw SALDO field. It is formatted later with
                                // Stringhe.formattaEuro for comparison with the M record.
                                saldoInvio += Long.parseLong(getContenutoCampo(prPag, prRecV, newRecV, "SALDO"));
                                refreshPercentuale(totSteps, progStep++);

                            }
                            else {
                            	// One bad model leaves the payment sum incomplete, and comparing
                            	// it would produce a spurious mismatch. Clearing the flag prevents
                            	// that comparison.
                            	chkSaldoFinale = false;
	                            progStep += 2;
                                refreshPercentuale(totSteps, progStep);
                            }

                        prRecV++; }
                        else   // check sul cambio di tipologia di F24
                        {
                           	// A type change inside a payment produces one E entry (code 20) on the
                           	// model's TIPO_MOD. The remaining models of the payment are then
                           	// skipped.
                           	errore = new StrErroreF24('E', 20, newRecV, "TIPO_MOD", getContenutoCampo(prPag, prRecV, newRecV, "TIPO_MOD"));
                            errore.addSuggerimenti("i modelli F24 appartenenti al medesimo pagamento devono essere dello stesso tipo");
                            addError(errore, vErrori);
                            // Keeps record positions aligned with the stream for the next payment.
                            // With 5 models and a mismatch at the 3rd, prRec has already counted
                            // the 3rd, and numRecV - prRecV = 2 adds the 4th and 5th.
                            prRec += numRecV - prRecV;
                            break;
                        }
                    } // END while: ciclo sui modelli

                    // Compared as text: the computed sum is formatted and matched against the
                    // trimmed DISPLAY_SALDO_TOT. The M record must therefore carry exactly the
                    // text formattaEuro produces.
                    if (chkSaldoFinale) {

	               		String saldo = getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT");
   		               	String displaySaldo = Stringhe.formattaEuro(saldoInvio);
   		               	// A null from formattaEuro is replaced by a fixed placeholder before the
   		               	// comparison, so equals is not called on null.
   		               	if (displaySaldo == null) {
   		               		displaySaldo = "?.???,??";
   		               	}

						// Long totals are compared without thousands dots. A 20-character text
						// "1.234.567.890.123,45" becomes "1234567890123,45", so the M field is
						// then expected in that undotted form.
						if (displaySaldo.length() > 15) {
							displaySaldo = Stringhe.replace(displaySaldo, ".", "");
						}

						// A mismatch is reported on the M record, with the expected formatted
						// total quoted in the hint.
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
					// Hashtable enumeration order is unspecified, so negative-balance entries for
					// several entities come out in no fixed order. Every key whose accumulated
					// value is below zero gets an E entry (code 12) naming the key. The
					// "CREDITI_TOTALI" key is visited too.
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

					// The comparison is strict, so exactly maxCompensaz passes. Above it, the
					// payment date decides the severity, and DT_VERSAMENTO must be present and
					// parsable first.
					if (v != null && v > maxCompensaz) {

						// A missing date yields "" here, with its own E entry. That "" then fails
						// the parse below and ends the payment.
						String dtVersM = getCampoObbligatorio(prPag, 0, TpRecM, "DT_VERSAMENTO", vErrori);

						// Non-lenient parsing rejects impossible day or month values instead of
						// rolling them into the next month.
						SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
                        frmIn.setLenient(false);
			            SimpleDateFormat frmOut = new SimpleDateFormat("MMdd");
			            boolean isBloccante = true;
                        String mmgg = "";
                        try {
                            // Reformatted to MMdd so month and day can be compared as text. Zero
                            // padding makes string order match calendar order within a year.
                            mmgg = frmOut.format(frmIn.parse(dtVersM));

 			            	// A payment date whose MMdd lies between "0613" and "1231" inclusive
 			            	// turns the excess into a warning. Any earlier day of the year leaves
 			            	// it an error.
 			            	if (mmgg.compareTo("0613") >=0 && mmgg.compareTo("1231") <=0) {
		                		isBloccante =false;
			            	}
		               } catch (ParseException e1) {

                            errore = new StrErroreF24('E', 2, TpRecM, "DT_VERSAMENTO", dtVersM);
                            errore.setProgPagam(prPag);
			                errore.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA");
                            addError(errore, vErrori);
		                    // Ends this payment's checks through the outer catch, after the format
		                    // error has been recorded.
		                    throw new BreakPagamException(prPag);
		                }

				// Either way the entry carries code 12 and the formatted credit total; only its
				// severity differs.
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

                    // The outcome line is added only when the buffer holds a W, E or S entry.
                    // printEsito receives true when the worst entry is a warning, and false when
                    // it is E or S.
                    if (getMaxRc(vErrori) > 0) {
                        printEsito(getMaxRc(vErrori) < rcError, "PAGAMENTO", vErrori);
                    }

                } catch (BreakPagamException e) {
                    // A broken payment is recorded with a false outcome, whatever the buffer
                    // holds.
                    printEsito(false, "PAGAMENTO", vErrori);

                }

				/* -------------------------------------------- */
				/* copia il vettore degli errori (se > 0)       */
				/* -------------------------------------------- */
                if (getMaxRc(vErrori) > 0) {
                    // Only buffers with at least one W, E or S entry reach the caller. A clean
                    // payment's banner lines are dropped with it.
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

                // New buffer, so the next payment's banner and findings start clean.
                vErrori = new Vector();

            } // END ciclo su numero pagamenti (prigressivo prPag)

        } // END block

    } // END if : flussi M MI
    else {
        // Non-intermediaries branch. Its steps repeat the "MI" branch above with TpRecM fixed to
        // "MC".
        String TpRecM = "MC";

        {


            /* controlli formali di riepilogo e M */

            int numPagam = F24.getNumeroPagamenti();

			/* -------------------------------------------- */
			/* ciclo sui pagamenti (record M)               */
			/* -------------------------------------------- */

            for (int prPag = 1; prPag <= numPagam; prPag++) {

                // Per-payment accumulator with the same role as in the MI branch, recreated for
                // every payment.
                Hashtable elencoCrediti = new Hashtable();

                if (_annulla) {
                    throw new CtrlSysException("Operazione annullata dall'utente.");
                }
                printRiepilogo(prPag, vErrori);

                prRec++;    // record iniziale di pagamento (record M)

                // Same break handling as in the MI branch: a BreakPagamException ends only this
                // payment.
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
                    // Cleared by any model that fails its formal check, so the total is compared
                    // against DISPLAY_SALDO_TOT only when every model's SALDO was summed.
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
                        // A model's type must equal that of the payment's first model. A change
                        // stops the loop for this payment after one code-20 entry.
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
                            // Steps prRec past the unchecked models so later positions remain
                            // those of the stream.
                            prRec += numRecV - prRecV;
                            break;
                        }
                    } // END while: ciclo sui modelli

                    // Text comparison of the formatted sum with DISPLAY_SALDO_TOT, with the same
                    // null placeholder and the same dot removal above 15 characters as in the MI
                    // branch.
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

					// Excess compensation. As in the MI branch, the payment date's MMdd decides
					// between warning and error.
					if (v != null && v > maxCompensaz) {

						String dtVersM = getCampoObbligatorio(prPag, 0, TpRecM, "DT_VERSAMENTO", vErrori);

						SimpleDateFormat frmIn = new SimpleDateFormat("dd-MM-yyyy");
                        frmIn.setLenient(false);
			            SimpleDateFormat frmOut = new SimpleDateFormat("MMdd");
			            boolean isBloccante = true;
                        String mmgg = "";
                        try {
                            // MMdd formatting of a non-lenient dd-MM-yyyy parse. An unparsable or
                            // missing date ends the payment.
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

                    // The outcome line is added only when something above informational was found.
                    if (getMaxRc(vErrori) > 0) {
                        printEsito(getMaxRc(vErrori) < rcError, "PAGAMENTO", vErrori);
                    }

                } catch (BreakPagamException e) {
                    // Failure outcome for a payment abandoned by BreakPagamException.
                    printEsito(false, "PAGAMENTO", vErrori);

                }

				/* -------------------------------------------- */
				/* copia il vettore degli errori (se > 0)       */
				/* -------------------------------------------- */
                if (getMaxRc(vErrori) > 0) {
                    // Clean payments leave no trace in the caller's vector, banners included.
                    setErrorsCommit(errors, vErrori);
                }

				/* -------------------------------------------- */
				/* se presenti errori bloccanti - FINE          */
				/* -------------------------------------------- */

                rc = getMaxRc(errors);
                // Stops at more than 4000 entries, but only when an S entry is present.
                if (rc > rcError && rc > rcWarning) {

                    if (errors.size() > 4000) {
                        addError(new StrErroreF24('I', 999), errors); // messaggio TROPPI ERRORI
                        break;
                    }
                }

                // Fresh buffer per payment.
                vErrori = new Vector();

            } // END ciclo su numero pagamenti (prigressivo prPag)

        } // END block

    } // END else: flussi MC


	/* NOTA* sulla visualizzazione del riepilogo             */
	/* da rilanciare solo se non ci sono già "altri errori"  */
	/* bloccanti                                             */

    if (_annulla) {
        // Last cancel point before the summary is built.
        throw new CtrlSysException("Operazione annullata dall'utente.");
    }


    /*__________________________________________________________*/
    if (getMaxRc(errors) < rcError) {



          // pr is the insertion index, so summary lines are placed at the head of the caller's
          // vector in their original order, before all findings.
          int pr = 0;
          // Reached only when the worst entry is a warning or less. getRiepilogo then counts
          // entries by type and describes each payment.
          String riepilogo = getRiepilogo(errors);
          // StringTokenizer treats "\r" and "\n" as single delimiter characters and returns no
          // empty tokens. The blank line inside the warning text therefore disappears, and the
          // final " " line becomes an entry holding one space.
          StringTokenizer st = new StringTokenizer(riepilogo, "\r\n");

          while (st.hasMoreTokens()) {

			// Each line becomes a free-text entry through the String constructor of StrErroreF24.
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

    // A null descriptor is reported as CtrlSysException rather than left to fail with a
    // NullPointerException further down.
    if (field == null) {
        throw new CtrlSysException("Errore di sistema, funzione getContenutoCampo() attivata con parametri null.");
    }

    // A record too short to hold the field becomes CtrlSysException naming the field, instead of a
    // StringIndexOutOfBoundsException from substring.
    if (record == null || record.length() < (field.getInizio() + field.getLunghezza())) {
        throw new CtrlSysException("Lunghezza record insufficiente per l'estrazione del campo '" + field.getCodice() + "'.");
    }

    // inizio is a 0-based offset. For inizio 10 and lunghezza 5, the record needs at least 15
    // characters and characters 10 to 14 are returned, padding included.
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

    // Payment number 0 is accepted and is used for A and Z lookups. A number above the stream's
    // payment count is rejected.
    if ((progPagam > 0) && (progPagam > F24.getNumeroPagamenti())) {
        throw new CtrlSysException("getContenutoCampo(): progressivo pagamento non presente nel flusso.");
    }

    // Model number 0 addresses the M record (or A or Z). A positive number must exist within the
    // given payment.
    if ((progRecV > 0) && (progRecV > F24.getPagamento(progPagam).getNumRecV())) {
        throw new CtrlSysException("getContenutoCampo(): progressivo Modello F24 non presente nel Pagamento prog." + progPagam + ".");
    }

// record da controllare

    String record = "";
    // Only the first character of TipoRecord picks the record. The full string ("AI", "MC", "V3"
    // and so on) selects the descriptor in StruttureF24.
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

    // Delegates the offset arithmetic and the length check to the record-level overload.
    return getContenutoCampo(record, StruttureF24.getStrField(TipoRecord, nomeCampo));

} // END  getContenutoCampo (...)





	// Metodi pubblici della Classe F24Controllo
	public String getRiepilogo(Vector errors) throws CtrlSysException
	{
		int nERROR, numPagam, nWARNING, nSYSTEM, prErr, nErrors;
		StrErroreF24 errore;
		String dtvers, divisa, importo, intestatario, TpRecM;

		// Reset first, so a null vector returns "" rather than the previous summary.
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

		// Any E or S gives the generic failure text. The plural "flusso" wording is used for
		// intermediaries streams or more than one payment, and the singular wording otherwise.
		if (nERROR + nSYSTEM > 0)
		{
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

		      // The success text reads each payment's date, currency, display total and holder
		      // from its M record, using the "MI" or "MC" descriptors.
		      if (F24.isFlussoIntermediari())
		         TpRecM = "MI";
		      else
		         TpRecM = "MC";

		      if (F24.isFlussoIntermediari() || numPagam > 1)
		      {
		         fieldRiepilogo = fieldRiepilogo + "Il flusso di 'F24 telematici' selezionato contenente i seguenti pagamenti:\r\n";
		         for (int prPag = 1; prPag <= numPagam; prPag++)
		         {
		            dtvers =      getContenutoCampo(prPag, 0, TpRecM, "DT_VERSAMENTO").trim();
		            divisa =      getContenutoCampo(prPag, 0, TpRecM, "DESC_VALUTA").trim();
		            importo =      getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT").trim();
		            intestatario = getContenutoCampo(prPag, 0, TpRecM, "CONTR_DENOM").trim();
		            // When CONTR_DENOM is blank, the holder becomes surname and name joined by a
		            // space.
		            if (intestatario.length() == 0)
		               intestatario = intestatario + getContenutoCampo(prPag, 0, TpRecM, "CONTR_COGN").trim() + " " + getContenutoCampo(prPag, 0, TpRecM, "CONTR_NOME").trim();
		            fieldRiepilogo = fieldRiepilogo + "- pagamento del " + dtvers + " di " + divisa + " " + importo + "\r\n";
		            fieldRiepilogo = fieldRiepilogo + "  a nome di '" + intestatario + "';\r\n";
		         }
		         fieldRiepilogo = fieldRiepilogo + "risulta formalmente corretto.\r\n";
		      }
		      else
		      {
		         // Single-payment stream: one sentence built from payment 1.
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

		      // Warnings add a caution paragraph, preceded by a blank line.
		      if (nWARNING > 0)
		      fieldRiepilogo = fieldRiepilogo + "\r\nATTENZIONE! Sono state riscontrate alcune situazioni potenzialmente errate.\r\n" +
		                                        "            Per ulteriori informazioni visualizzare i dettagli.\r\n";
		}
		// Appended in both branches, so the text ends with a line holding one space.
		fieldRiepilogo = fieldRiepilogo+" \r\n";
		return fieldRiepilogo;
	}

	/**
	 * Default means the field is untouched: all zeros for NU, all blank for AN. The length must
	 * equal the descriptor's, so a trimmed or partial value is never default. For an NU field of
	 * length 4, "0000" is default but "000" is not. Any other type throws CtrlSysException.
	 */
	public static boolean isDefault(String TipoRecord, String NomeCampo, String valore) throws CtrlSysException
	{
		StrField field;
	   
		// Determina il tipo di record e il campo da controllare
		field = StruttureF24.getStrField(TipoRecord, NomeCampo);
	   
		// The length test runs before the type is inspected. A value of the wrong length therefore
		// returns false even for a type that would otherwise throw.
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
		// Formal pass over record A. Every descriptor of the "AI" or "AC" list is extracted and
		// run through checkFormato, so all field errors are collected rather than stopping at the
		// first. The result is false only when an E or S entry was produced; warnings leave it
		// true.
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
		   // For origin 'I', a format error on FORN_DT_NASC is dropped in the catch below without
		   // any entry, and it does not make the record fail.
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
		      if (errore.getTipo() == 'E' || errore.getTipo() == 'S')
		         isOK = false; // Imposta controllo negativo
		   }
		}
		return isOK; // Ritorna esito del controllo
	}

	private void isRecA_RelazioneOK(Vector errors) throws CtrlSysException
	{
		// Cross-field rules for record A: the supplier code and type are mandatory; then either a
		// person ("04") or a non-person ("14") profile applies, in which one group of fields must
		// be filled and the other left at default; finally the payment count is checked.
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
		// Both values come back "" when missing, with their E entries already in the vector.
		TpForn = getCampoObbligatorio(0, 0, TipoRecord, "FORN_TIPO", errors);
		// Without the supplier code and type nothing else in the record can be judged, so the
		// whole run stops with CtrlSysException rather than a per-field entry.
		if (CfForn.trim().length() == 0 || TpForn.trim().length() == 0)
		throw new CtrlSysException("C.F. del Forintore e/o tipologia, mancanti.");
		
		// Type "04" checks the supplier as a person and "14" as a non-person. Any other value
		// skips both profiles, and only the count check at the end runs.
		if (TpForn.equals("04")) 	//soggetto Persona Fisica
		{
		      // Controllo di presenza a cascata sui campi dati anagrafici
		      cognome = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COGN", errors);
		      nome =    getCampoObbligatorio(0, 0, TipoRecord, "FORN_NOME", errors);
		      sesso =   getCampoObbligatorio(0, 0, TipoRecord, "FORN_SESSO", errors);
		      dtNasc =  getCampoObbligatorio(0, 0, TipoRecord, "FORN_DT_NASC", errors);
		      // An invalid birth date gets its own entry and is replaced by "" before the
		      // condition for the tax-code cross-check is evaluated.
		      if (!Stringhe.isDateOk(dtNasc, "GGMMAAAA", false))
		      {
		         errore = new StrErroreF24('E', 2, TipoRecord, "FORN_DT_NASC", dtNasc);
		         errore.addSuggerimenti("indicare una data valida nel formato GGMMAAAA.");
		         addError(errore, errors);
		         dtNasc = "";
		      }
		      // The tax-code cross-check runs only when surname, name, sex and birth date are all
		      // present.
		      if (cognome.trim().length() != 0 && nome.trim().length() != 0 && sesso.trim().length() != 0 && Stringhe.removeHeadingZeroes(dtNasc).trim().length() != 0)
		      {
		         // Controlla formato e congruenza Cod.Fiscale-dati anagrafici di una Persona Fisica o omocodia
		         errore = null;
		         // An 11-character code is tested only with the partita IVA check. Any other
		         // length goes to Stringhe.checkCodFisc with surname, name, year, month, day and
		         // sex.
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
		            // The birth date is GGMMAAAA: characters 0-1 give the day, 2-3 the month, and
		            // 4 onwards the year string.
		            int mese = Integer.parseInt(dtNasc.substring(2,4));
		            int giorno = Integer.parseInt(dtNasc.substring(0,2));
		            rc = Stringhe.checkCodFisc(CfForn, cognome, nome, anno, mese, giorno, sesso);
		            // Return codes 5, 6, 7 and 8 from checkCodFisc map to error codes 6, 7, 8 and
		            // 9. Any other non-zero value maps to code 2, and zero adds no entry.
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
		
		            // The hint is attached only on the full-code path. A failed partita IVA check
		            // on an 11-character code carries no hint.
		            if (errore != null)
		            errore.addSuggerimenti("indicare  i dati anagrafici con caratteri maiuscoli e congruenti con il Codice Fiscale");
		         }
		         if (errore != null)
		         addError(errore, errors);
		      } // Fine if
		      // Controllo congruenza e validità del Comune di Nascita
		
		      errore = null;
		      // The municipality value is overwritten at once, so only its mandatory check counts.
		      // The province read next feeds the table lookup.
		      valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_COM_NASC", errors);
		      valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_PROV_NASC", errors);
		      try
		      {
		         // A blank province already has its mandatory entry, so the lookup runs only on a
		         // non-empty value. An IOException from the table becomes CtrlSysException and
		         // ends the run.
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
		      // Residence is required for every origin except 'U'. The CAP is required too, unless
		      // the province is "EE".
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
		         // The residence address is mandatory whatever the province, including "EE".
		         valore = getCampoObbligatorio(0, 0, TipoRecord, "FORN_INDIR_RESID", errors);
		      }
		      // A person supplier must leave the company name and the registered-office and
		      // tax-domicile fields at default. Each failure gets the PF hint.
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
		         // A non-person supplier must leave the personal fields at default. For origin
		         // 'I', the && short-circuit skips the birth-date test, so no entry can arise from
		         // it.
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_COGN", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_NOME", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
		         if (!verificaNonValorizzato(0, 0, TipoRecord, "FORN_SESSO", errors))
		         addSuggerimentiOnLastError("nel caso di soggetto PNF", errors);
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
		         // The non-person code must pass the partita IVA check, whatever its length.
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
		         // The registered-office province is optional here. When it is filled, it must be
		         // found by the same getProvResid lookup used for residence.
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
		   // A blank count is accepted. A filled one must equal the number of M records, so for 3
		   // payments it must parse to 3.
		   if (valore.trim().length() > 0)
		      if (Integer.parseInt(valore) != F24.getNumeroPagamenti())
		      {
		         errore = new StrErroreF24('E', 5, TipoRecord, "NUM_INVII_TELEM", valore);
		         errore.addSuggerimenti("indicare il numero dei record di Pagamenti (Record M) presenti nel flusso");
		         addError(errore, errors);
		      }
		
	}// fine relazione ok

	
	/**
	 * Formal pass over the payment's M record with the "MI" or "MC" descriptors. Every entry is
	 * tagged with the payment number, and the result is false only for E or S entries.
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
		      // The tag lets messages point at the payment. The row and model numbers are not set
		      // on M entries.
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




    //------------------------------------------------------------------------------
    // Verifica la correttezza dei campi del record "M(C|I)" del singolo pagamento:
    // contribuente, versante, coobbligato, addebito in C/C e data di versamento
    //
    private void isRecM_RelazioneOK (int prPag, Vector errors) throws CtrlSysException
    {
        // Cross-field rules for one M record: contributor, payer (versante), co-obligor,
        // debit-account holder and bank coordinates (intermediaries only), and the payment date.
        // Two missing fields and a wrong sequence number end the payment through
        // BreakPagamException before the later checks run.
        String TpRecA = F24.isFlussoIntermediari() ? "AI" : "AC";
        String TpRecM = F24.isFlussoIntermediari() ? "MI" : "MC";

        StrErroreF24 errore=null;
        String valore;

        valore = "";
        // The supplier code of record A is read again here, so a missing one adds a further E
        // entry for every payment.
        String CfForn      = getCampoObbligatorio (0, 0, TpRecA, "FORN_CF", errors);
        String CfContr     = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_CF", errors);
        // The contributor type is inferred from the code length alone. 11 characters means
        // non-person ("14"); anything else, including a 16-character code, means person ("04").
        String TpContr     = CfContr.trim().length() == 11 ? "14" : "04";

        String CfVers="";
        // Read raw rather than as mandatory: "0" means there is no payer block, and any other
        // value means one is expected.
        String FlagVers = getContenutoCampo (prPag, 0, TpRecM, "FLAG_VERS") ;
        String ProvResid= getContenutoCampo (prPag, 0, TpRecM, "CONTR_PROV_RESID");
        String ProgMod  = getCampoObbligatorio(prPag, 0, TpRecM, "PROG_MOD", errors);

        // Without a contributor code nothing else can be compared, so the payment is abandoned.
        // This also skips all of its models in controlla.
        if(CfContr.trim().length() == 0){
        	// senza C.F. del contribuente il pagamento non viene controllato oltre
        	throw new BreakPagamException (prPag);
        }
        // A missing PROG_MOD already has its E entry. The payment is abandoned because the number
        // cannot be compared.
        if (ProgMod.trim().length()==0) {
        	throw new BreakPagamException (prPag);
        }


        // PROG_MOD must equal the payment's position, so the second M record must carry a value
        // that parses to 2. A mismatch also abandons the payment.
        if (Integer.parseInt(ProgMod) != prPag) {
          errore = new StrErroreF24 ('E', 5, TpRecM, "PROG_MOD", valore );
          errore.setProgPagam (prPag);
          errore.addSuggerimenti ("indicare il Progressivo di Pagamento nella sequenza corretta");
          addError (errore, errors);
          throw new BreakPagamException (prPag);
        }

        // For origins R, Y and K with a residence province other than "EE", the payer-flag rule is
        // skipped. Otherwise a non-person contributor needs FLAG_VERS "1" or "3".
        if((F24.getFlagOrigine()=='R' || F24.getFlagOrigine()=='Y' || F24.getFlagOrigine()=='K') && !ProvResid.equals("EE")) {

        }
        else {
          // se e solo se il tipo contribuente e' societa', allora vale il controllo
          if (TpContr.equals("14")) {
            if (!FlagVers.equals("1") && !FlagVers.equals("3")) {
              errore = new StrErroreF24 ('E', 5, TpRecM, "FLAG_VERS", FlagVers);
              errore.setProgPagam (prPag);
              // Only the hint differs by origin; the entry itself is the same.
              if (F24.getFlagOrigine()=='R' || F24.getFlagOrigine()=='K') {
                  errore.addSuggerimenti ("nel caso di versamento per contribuenti PNF residenti all'estero, occorre indicare il valore '1' ed i dati anagrafici del Rappresentante Legale in Italia");
              }
              else {
                  errore.addSuggerimenti ("nel caso di versamento per contribuenti PNF, occorre indicare il valore '1' e i dati del Rappresentante Legale");
              }
              addError (errore, errors);
            }
          }
        }

        // Person contributor: surname, name, birth date and sex are mandatory and are
        // cross-checked against the tax code.
        if (TpContr.equals("04")) { // Contribuente=PF
            String Cognome = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_COGN", errors);
            String Nome    = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_NOME", errors);
            String DtNasc  = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_DT_NASC", errors);
            if (!Stringhe.isDateOk (DtNasc, "GGMMAAAA", false)) {
              errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_DT_NASC", DtNasc);
              errore.setProgPagam (prPag);
              errore.addSuggerimenti ("indicare una data valida nel formato GGMMAAAA.");
              addError (errore, errors);
              DtNasc = "";
            }
            String Sesso   = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_SESSO", errors);

            errore = null;
            if (CfContr.trim().length()==11)
            {
                if (!Stringhe.checkPartIVA (CfContr.trim()))
                {
                    errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_CF", CfContr.trim());
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare un Codice Fiscale di PF formalente corretto");
                }
            }
            else
            if (CfContr.trim().length() > 0 &&
                Cognome.trim().length() != 0 &&
                Nome.trim().length()    != 0 &&
                Stringhe.removeHeadingZeroes(DtNasc).trim().length()  != 0 &&
                Sesso.trim().length()   != 0)
            {
                String anno = DtNasc.substring(4); // AAAA
                // A NumberFormatException from the day or month digits becomes a plain format
                // error (code 2) on the contributor code instead of aborting the run.
                try{
                 int mese =Integer.parseInt(DtNasc.substring(2,4)); //MM
                 int giorno=Integer.parseInt(DtNasc.substring(0,2));
                int rc = Stringhe.checkCodFisc (CfContr, Cognome, Nome, anno, mese,giorno ,Sesso);
                if (rc==5) {
                    errore = new StrErroreF24 ('E', 6, TpRecM, "CONTR_CF", CfContr);
                } else
                if (rc==6) {
                    errore = new StrErroreF24 ('E', 7, TpRecM, "CONTR_CF", CfContr);
                } else
                if (rc==7) {
                    errore = new StrErroreF24 ('E', 8, TpRecM, "CONTR_CF", CfContr);
                } else
                if (rc==8) {
                    errore = new StrErroreF24 ('E', 9, TpRecM, "CONTR_CF", CfContr);
                } else
                if (rc!=0) {
                    errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_CF", CfContr);
                }
                }
                catch (NumberFormatException e) {
                          errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_CF", CfContr);
                }

                if (errore != null)
                  errore.addSuggerimenti ("indicare  i dati anagrafici del contribuente con caratteri maiuscoli e congruenti con il Codice Fiscale");
            }
            // The entry is tagged with the payment and appended only when one of the paths above
            // produced it.
            if (errore != null)
            {
                errore.setProgPagam (prPag);
                addError (errore, errors);
            }
            // The birth province must be in the extended province table (getProvNasc). The hint
            // says that table includes suppressed provinces and "EE".
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_COM_NASC", errors);
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_PROV_NASC", errors);
            try {
                if (valore.trim().length() > 0 && ListaProvincie.getProvNasc (valore)==null)
                {
                  errore = new StrErroreF24 ('E', 5, TpRecM, "CONTR_PROV_NASC", valore);
                  errore.setProgPagam (prPag);
                  errore.addSuggerimenti ("indicare la sigla di una Provincia Italiana, anche se soppressa o EE per Stato Estero (v.Tabella estesa delle Province)");
                  addError (errore, errors);
                }
            }
            catch (IOException e) {
                throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
            }

            // A person contributor must leave CONTR_DENOM at default.
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_DENOM", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PF", errors);
        } else {
			/*
			 * Contribuente PNF
			 */
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_COGN", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            // Non-person contributor: every personal field must stay at default, each failure
            // carrying the PNF hint.
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_NOME", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_DT_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_SESSO", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_COM_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_PROV_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);

            // The non-person code is checked as a partita IVA, and the company name then becomes
            // mandatory.
            if (!Stringhe.checkPartIVA (CfContr.trim())) {
                errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_CF", CfContr.trim());
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("indicare un Codice Fiscale di PNF formalmente corretto");
                addError (errore, errors);
            }

            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_DENOM", errors);
        }

        // The residence block is mandatory except for origin 'U'. The CAP is further waived for
        // origins R and K and for province "EE".
        if (F24.getFlagOrigine() != 'U') {

            // Dati di residenza del contribuente obbligatori
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_COM_RESID", errors);
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_PROV_RESID", errors);
            if (valore.trim().length() > 0) {
                try {
                    if (ListaProvincie.getProvResid (valore)==null) {
                        errore = new StrErroreF24 ('E', 5, TpRecM, "CONTR_PROV_RESID", valore);
                        errore.setProgPagam (prPag);
                        errore.addSuggerimenti ("indicare la sigla di una provincia italiana valida o 'EE' per Stato Estero (v.Tabella delle Province)");
                        addError (errore, errors);
                        }
                    if(F24.getFlagOrigine() != 'R' && F24.getFlagOrigine() != 'K' && !valore.equals("EE")){
                    	valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_CAP_RESID", errors);
                    }
                }
                catch (IOException e) {
                    throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
                }
            }
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_INDIR_RESID", errors);
        }

        // FLAG_VERS "0": every payer field must stay at default, and each failure suggests setting
        // the flag to "1".
        if (FlagVers.equals("0")) {
			/*
			 * Flag_versamento = '0'
			 * significa che non e' presente un record
			 * di versante/firmatario
			 */
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_TIPO", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_CF", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_COGN", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_NOME", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_SESSO", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_DT_NASC", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_COM_NASC", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_PROV_NASC", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_COM_RESID", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_PROV_RESID", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_CAP_RESID", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "VERS_INDIR_RESID", errors)) addSuggerimentiOnLastError ("oppure impostare ad '1' il flag Versante/Firmatario", errors);

            /*
			 * Senza versante/firmatario, fuori dal flusso intermediari il C.F.
			 * del Contribuente deve coincidere con quello del Fornitore del file
			 */
            if (!F24.isFlussoIntermediari() && !CfContr.equals (CfForn)) {
                // Without a payer, a non-intermediaries stream must come from the contributor.
                // CONTR_CF must equal FORN_CF exactly as read, padding included.
                errore = new StrErroreF24 ('E', 5, TpRecM, "CONTR_CF", CfContr);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("è necesario impostare il C.F. del Contribuente uguale al C.F. del Fornitore del file");
                addError (errore, errors);
            }

        }


        // Stays "0" when there is no payer block. The co-obligor and debit-holder rules below
        // branch on it.
        String tipoVers = "0";
        // Any FLAG_VERS value other than "0" demands the payer block, not only "1" and "3".
        if (!FlagVers.equals("0")) {
			/*
			 * Flag_versamento diverso da '0'
			 * significa che e' presente un record
			 * di versante/firmatario
			 */

            tipoVers = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_TIPO", errors);
            // A missing payer type already has its entry, so the type rules run only on a present
            // value.
            if (tipoVers.trim().length() > 0) {
                // Allowed payer types are 1, 2, 3 or 7 for a person contributor, and 1 or 3 for a
                // non-person. A person with type 1 passes this test but gets the warning that
                // follows.
                if (TpContr.equals("04") && !tipoVers.equals("1") && !tipoVers.equals("2") && !tipoVers.equals("3") && !tipoVers.equals("7"))
                {
                    errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_TIPO", tipoVers);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare '2' per versamenti effettuati dal Genitore o Tutore, '3' se il versamento viene effettuato dal Curatore Fallimentare oppure '7' nel caso di versamento effettuato dall'Erede");
                    addError (errore, errors);
                }

                if (TpContr.equals("04") && tipoVers.equals("1")) { // Genitore/Tutore
                    errore = new StrErroreF24 ('W', 5, TpRecM, "VERS_TIPO", tipoVers);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("con la nuova versione delle specifiche tecniche, per versamenti effettuati dal Genitore o Tutore, occorre indicare il valore '2'");
                    addError (errore, errors);
                }
                if (TpContr.equals("14") && !tipoVers.equals("1") && !tipoVers.equals("3")) {
                    errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_TIPO", tipoVers);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare '1' per versamenti effettuati da parte del 'Rappresentante Legale o Socio Amministratore' oppure '3' se chi effettua il versamento è il Curatore Fallimentare");
                    addError (errore, errors);
                }
            }

            // The payer code is mandatory and must differ from the contributor's; the hint names
            // the role implied by the contributor and payer types.
            CfVers = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_CF", errors);
            if (CfVers.trim().length()>0) {

                if(CfContr.equals (CfVers)){
                    errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_CF", CfVers);
                    errore.setProgPagam (prPag);

                    if (TpContr.equals("04"))
                        errore.addSuggerimenti ("indicare il C.F. del soggetto versante, diverso dal C.F. del contribuente");
                    else
                    if (TpContr.equals("14"))
                    {
                        if (tipoVers.equals("1"))
                            errore.addSuggerimenti ("indicare il C.F. del Rappresentante Legale o Socio Amministratore, diverso dal C.F. del contribuente");
                        else
                        if (tipoVers.equals("3"))
                            errore.addSuggerimenti ("indicare il C.F. del Curatore Fallimentare, diverso dal C.F. del contribuente");

                    }
                    addError (errore, errors);
                }

                // In a non-intermediaries stream the supplier must be whoever pays. That is the
                // contributor when tipoVers is "0" or a non-person uses type "1", and the payer
                // otherwise. The entry is filed against record A's FORN_CF.
                if (!F24.isFlussoIntermediari()) {
                    if (tipoVers.equals("0") || (TpContr.equals("14") && tipoVers.equals("1"))) { // Contribuente
						/*
						 * Verifica della congruità tra CF del forn.
			             * e CF del Contr./Vers.
						 */
                        if(!CfForn.equals(CfContr)){
                            errore = new StrErroreF24 ('E', 5, TpRecA, "FORN_CF", CfForn);
                            errore.setProgPagam (prPag);
                            errore.addSuggerimenti ( new StringBuffer("indicare il C.F. del fornintore del file, uguale al C.F. del contribuente '")
 									   .append(CfContr)
 									   .append("'")
 									   .toString());

                            addError (errore, errors);
                        }
                    }
                    else {
                        if(!CfForn.equals(CfVers)){
                            errore = new StrErroreF24 ('E', 5, TpRecA, "FORN_CF", CfForn);
                            errore.setProgPagam (prPag);
                            errore.addSuggerimenti ( new StringBuffer("indicare il C.F. del fornintore del file, uguale al C.F. del versante '")
									   .append(CfVers)
									   .append("'")
									   .toString());
                            addError (errore, errors);
                        }
                    }
                }
            }

            // Payer personal data are mandatory whatever the payer type, and follow the same
            // cross-checks as the contributor's.
            String Cognome = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_COGN", errors);
            String Nome    = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_NOME", errors);
            String Sesso   = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_SESSO", errors);
            String DtNasc  = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_DT_NASC", errors);

            if (!Stringhe.isDateOk (DtNasc, "GGMMAAAA", false)) {
                errore = new StrErroreF24 ('E', 2, TpRecM, "VERS_DT_NASC", DtNasc);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("indicare una data valida nel formato GGMMAAAA.");
                addError (errore, errors);
                DtNasc = "";
            }

            errore = null;
            // A payer with an 11-character code is tested only as a partita IVA. Other lengths go
            // through the full cross-check when the personal fields are present.
            if (CfVers.trim().length() == 11)
            {
                if (!Stringhe.checkPartIVA (CfVers.trim()))
                {
                    errore = new StrErroreF24 ('E', 2, TpRecM, "VERS_CF", CfVers.trim());
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare un Codice Fiscale di PF formalente corretto");
                }
            }
            else
            if (CfVers.trim().length() > 0 &&
                Cognome.trim().length() != 0 &&
                Nome.trim().length()  != 0 &&
                Stringhe.removeHeadingZeroes(DtNasc).trim().length()  != 0 &&
                Sesso.trim().length()   != 0)

            {
                String anno = DtNasc.substring(4); // AAAA
                try{
	                int mese = Integer.parseInt(DtNasc.substring(2, 4)); //MM
	                int giorno = Integer.parseInt(DtNasc.substring(0, 2));
	                int rc = Stringhe.checkCodFisc (CfVers, Cognome, Nome, anno, mese,giorno ,
	                    Sesso);
	                if (rc==5) {
	                    errore = new StrErroreF24 ('E', 6, TpRecM, "VERS_CF", CfVers);
	                } else
	                if (rc==6) {
	                    errore = new StrErroreF24 ('E', 7, TpRecM, "VERS_CF", CfVers);
	                } else
	                if (rc==7) {
	                    errore = new StrErroreF24 ('E', 8, TpRecM, "VERS_CF", CfVers);
	                } else
	                if (rc==8) {
	                    errore = new StrErroreF24 ('E', 9, TpRecM, "VERS_CF", CfVers);
	                } else
	                if (rc!=0) {
	                    errore = new StrErroreF24 ('E', 2, TpRecM, "VERS_CF", CfVers);
	                }
                }
                catch (NumberFormatException e) {
                          errore = new StrErroreF24 ('E', 2, TpRecM, "VERS_CF", CfVers);
                }
                if (errore != null)
                  errore.addSuggerimenti ("indicare  i dati anagrafici del versante con caratteri maiuscoli e congruenti con il Codice Fiscale");
            }
            // Tagged and appended once, whichever path produced it.
            if (errore != null)
            {
                errore.setProgPagam (prPag);
                addError (errore, errors);
            }
            // Payer birth and residence checks mirror the contributor's, except that the CAP
            // waiver here depends only on province "EE", not on the origin.
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_COM_NASC", errors);
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_PROV_NASC", errors);
            try {
                if (valore.trim().length() > 0 && ListaProvincie.getProvNasc (valore)==null)
                {
                  errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_PROV_NASC", valore);
                  errore.setProgPagam (prPag);
                  errore.addSuggerimenti ("indicare la sigla di una Provincia Italiana, anche se soppressa, o 'EE' per Stato Estero (v.Tabella estesa delle Province)");
                  addError (errore, errors);
                }
            }
            catch (IOException e) {
                throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
            }

            valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_COM_RESID", errors);
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_PROV_RESID", errors);
            if (valore.trim().length() > 0) {
                try {
                    if (ListaProvincie.getProvResid (valore)==null) {
                        errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_PROV_RESID", valore);
                        errore.setProgPagam (prPag);
                        errore.addSuggerimenti ("indicare la sigla di una Provincia Italiana valida o 'EE' per Stato Estero (v.Tabella delle Province)");
                        addError (errore, errors);
                    }
                    if (!valore.equals("EE")) {
	                    valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_CAP_RESID", errors);
                    }
                }
                catch (IOException e) {
                    throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
                }
            }
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_INDIR_RESID", errors);

        }


        /*
		 * Codice identificativo e C.F. del coobbligato sono verificati solo
		 * con tipo versante '0' o '1'; negli altri casi devono restare vuoti.
		 */
        if (tipoVers.equals("0") || tipoVers.equals("1")) {
            // With no payer or payer type "1", the co-obligor data are checked. For other payer
            // types both fields must stay at default.
            String codice = getContenutoCampo(prPag, 0, TpRecM, "COD_IDENTIFICATIVO").trim();
            if (!codice.equals("")) {
                try {
                    // An unknown identification code is reported, but the co-obligor code is still
                    // checked.
                    if (ListaCoobbligato.getCodice(codice) == null) {
                        errore = new StrErroreF24('E', 5, TpRecM, "COD_IDENTIFICATIVO", codice);
                        errore.setProgPagam(prPag);
                        errore.addSuggerimenti("(vedi 'Tabella dei Codici Identificativi')");
                        addError(errore, errors);

                    }
                } catch (IOException e) {
                    throw new CtrlSysException("Tabella CODICI IDENTIFICATIVI non valida o inesistente, ripetre l'installazione del software.");
                }
                // The co-obligor code is mandatory once an identification code is given. Its
                // length picks the rule: 16 for a person tax code, 11 for a partita IVA, and
                // anything else is a format error.
                String cfCobbligato = getCampoObbligatorio(prPag, 0, TpRecM, "CF_COOBBLIGATO", errors);
                cfCobbligato = cfCobbligato.trim();
                // The hint naming the identification code goes onto the mandatory-field entry that
                // getCampoObbligatorio has just appended.
                if (cfCobbligato.length() == 0) {
                    addSuggerimentiOnLastError(new StringBuffer("in presenza del Codice Identificativo '")
                                .append(codice)
                                .append("'")
                                .toString(),
                                errors);
                } else if (cfCobbligato.length() == 16) {
					/*
					 * C.F. di PF formalmente corretto?
					 */
                    if (!Stringhe.checkCodFisc(cfCobbligato)) {
                        errore = new StrErroreF24('E', 2, TpRecM, "CF_COOBBLIGATO", cfCobbligato);
                        errore.setProgPagam(prPag);
                        addError(errore, errors);
                    }
                } else if (cfCobbligato.length() == 11) {
					/*
					 * Partita IVA di PNF formalmente corretta?
					 */
                    if (!Stringhe.checkPartIVA(cfCobbligato)) {
                        errore = new StrErroreF24('E', 2, TpRecM, "CF_COOBBLIGATO", cfCobbligato);
                        errore.setProgPagam(prPag);
                        addError(errore, errors);
                    }
                } else {
                    /*
					 * Lunghezza del C.F. non valida
					 */
                    errore = new StrErroreF24('E', 2, TpRecM, "CF_COOBBLIGATO", cfCobbligato);
                    errore.setProgPagam(prPag);
                    addError(errore, errors);
                }
            } else {
                // With no identification code, the co-obligor code must be left at default.
                String sugg = "in assenza di CODICE IDENTIFICATIVO";
                if (!verificaNonValorizzato(prPag, 0, TpRecM, "CF_COOBBLIGATO", errors))
                    addSuggerimentiOnLastError (sugg, errors);
            }
        } else {
            /*
          	 * Versamento effettuato da un soggetto rappresentante il
          	 * contribuente: codice identificativo e C.F. del coobbligato
          	 * devono restare vuoti
          	 */
            String sugg = "nei pagamenti effettuati da soggetti rappresentanti il contribuente";
            // Representative payers must leave both co-obligor fields at default.
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "COD_IDENTIFICATIVO", errors))
                addSuggerimentiOnLastError (sugg, errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CF_COOBBLIGATO", errors))
                addSuggerimentiOnLastError (sugg, errors);
        }


        // The display total is mandatory. When it is missing, the hint is attached and the bank
        // checks below are skipped for this payment.
        valore = getCampoObbligatorio (prPag, 0, TpRecM, "DISPLAY_SALDO_TOT", errors);
        if (valore.trim().length() == 0) {

           addSuggerimentiOnLastError ("indicare il Saldo Complessivo dei Modelli F24 che compongono al presente pagamento, rappresentato con i separatori di migliaia e due cifre decimali", errors);

        }
        else if (F24.isFlussoIntermediari()) {

            // Abi/Cab/CC/CIN del conto corrente sul quale richiedere l'addebito in conto corrente
            String abi, cab, conto, cin;

            /*
			 * Dati di addebito in C/C richiesti solo per saldo diverso da zero
			 * e origine diversa da 'J', 'Y', 'K'
			 */
            if (Long.parseLong("0"+Stringhe.rimuoviFormato(valore)) != 0L
                    && F24.getFlagOrigine()!='J'
                    && F24.getFlagOrigine()!='Y'
                    && F24.getFlagOrigine()!='K' ) {
				/*
				 * Intestatario del C/C di addebito
				 */
                String CfIntest = "";
                // Reached when the total is non-zero and the origin is not J, Y or K. The total is
                // parsed from "0" + Stringhe.rimuoviFormato(valore), and the "0" prefix lets an
                // empty unformatted text parse as zero. Bank-debit data are checked only in
                // intermediaries streams.
                if (CfContr.trim().length() > 0)
                    CfIntest = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CF", errors);
                if (CfIntest.trim().length()  > 0) {

                    // The account holder must be the contributor when there is no payer or the
                    // payer type is "1", and the payer otherwise. A mismatch clears CfIntest so
                    // that the holder-type check below does not add a second entry for the same
                    // cause.
                    if (tipoVers.equals("0") || tipoVers.equals("1")) {
                        if (!CfIntest.equals(CfContr))
                        {
                            errore = new StrErroreF24 ('E', 5, TpRecM, "INTESTATARIO_CF", CfIntest);
                            errore.setProgPagam (prPag);
                            errore.addSuggerimenti( new StringBuffer("indicare il C.F. del contribuente con cui affettuare la richiesta di addebito sul propro C/C, valore atteso '")
                                        .append(CfContr)
                                        .append("'")
                                        .toString());
                            addError (errore, errors);
                            CfIntest=""; // Per evitare un errore spurio sulla verifica del tipo
                        }
                    } else {
                        if (!CfIntest.equals(CfVers))
                        {
                            // With no payer code there is nothing to compare against, so no entry
                            // is added here and only the holder code is cleared.
                            if (CfVers.length() > 0)
                            {
                                errore = new StrErroreF24 ('E', 5, TpRecM, "INTESTATARIO_CF", CfIntest);
                                errore.setProgPagam (prPag);
                                errore.addSuggerimenti ( new StringBuffer("indicare il C.F. del versante con cui affettuare la richiesta di addebito sul proprio C/C, valore atteso '")
                                                .append(CfVers)
		 						   				.append("'")
		 						   				.toString());
		                        addError (errore, errors);
                            }
                            CfIntest="";
                        }
                    }
				}

		        /*
		         * Il controllo del tipo contribuente dell'intestatario si fa a valle della
		         * verifica del C.F. dell'intestatario
		         */

                String TpContr2 = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_TIPO", errors);
				// The holder type must match the holder code's length: 16 characters require "04"
				// and 11 require "14". Other lengths are not tested here.
				if (CfIntest.trim().length()>0 && TpContr2.length()>0) {
					if (CfIntest.trim().length()==16 && !TpContr2.equals("04")) {
						errore = new StrErroreF24 ('E', 5, TpRecM, "INTESTATARIO_TIPO", TpContr2);
						errore.addSuggerimenti ("indicare un valore compatibile con il C.F. del titolare del C/C, valore atteso '04'");
						errore.setProgPagam (prPag);
						addError (errore, errors);
					}
					else if (CfIntest.trim().length()==11 && !TpContr2.equals("14")) {
						errore = new StrErroreF24 ('E', 5, TpRecM, "INTESTATARIO_TIPO", TpContr2);
						errore.addSuggerimenti ("indicare un valore compatibile con il C.F. del titolare del C/C, valore atteso '14'");
						errore.setProgPagam (prPag);
						addError (errore, errors);
					}
				}

				/*
				 * Il controllo su abi-cab-conto-cin si fa a valle di C.F. e tipo contribuente
				 */

				// Coordinate bancarie del conto corrente sul quale richiedere l'addebito
                abi   = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_ABI", errors);
                // Bank coordinates are mandatory on this path. The CIN check runs only when all
                // four are present.
                cab   = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CAB", errors);
                conto = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CONTO", errors);
                cin   = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CIN", errors);

                if (Stringhe.removeHeadingZeroes (abi).trim().length() > 0 &&
                        Stringhe.removeHeadingZeroes (cab).trim().length()  > 0 &&
                        conto.trim().length()  > 0 &&
                        cin.trim().length()  > 0)
                {
                    // Invocare il controllo CIN preposto a verificarne la correttezza
                    CTRL_CIN ctrl = new CTRL_CIN();
                    // ABI, CAB, account and CIN are concatenated in that order and passed to
                    // CTRL_CIN.isCorrect. A result starting with '0' means accepted.
                    String sugg = ctrl.isCorrect(new StringBuffer(String.valueOf(abi))
                    		.append(cab)
                    		.append(conto)
                    		.append(cin)
                    		.toString());
                    if (sugg.charAt (0) != '0')
                    {
                        // Otherwise the text after the first character, with carriage returns
                        // turned into spaces, becomes the hint of a format entry on the account
                        // field.
                        sugg = Stringhe.replace (sugg.substring(1), "\r", " ");
                        errore = new StrErroreF24 ('E', 2, TpRecM, "INTESTATARIO_CONTO", conto);
                        errore.setProgPagam (prPag);
                        errore.addSuggerimenti (sugg);
                        addError (errore, errors);
                    }
                }
            } else {
				// Saldo zero oppure origine 'J', 'Y', 'K': i campi dell'intestatario devono essere a Blank
                String sugg = "nel caso di pagamento a Saldo ZERO";
                // Zero total or origin J, Y or K: all holder and bank fields must stay at default.
                // For those origins the hint is empty, because the total is not the reason.
                if (F24.getFlagOrigine()=='J' || F24.getFlagOrigine()=='Y' || F24.getFlagOrigine()=='K')
                    sugg = "";
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_TIPO", errors))
                    addSuggerimentiOnLastError (sugg, errors);
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_CF", errors))
                    addSuggerimentiOnLastError (sugg, errors);
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_ABI", errors))
                    addSuggerimentiOnLastError (sugg, errors);
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_CAB", errors))
                    addSuggerimentiOnLastError (sugg, errors);
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_CONTO", errors))
                    addSuggerimentiOnLastError (sugg, errors);
                if (!verificaNonValorizzato (prPag, 0, TpRecM, "INTESTATARIO_CIN", errors))
                    addSuggerimentiOnLastError (sugg, errors);
            }
        }


        //--------------------------------------------------------------------------------------------
        // Verifica congruita' della Data di Versamento
        valore = getCampoObbligatorio (prPag, 0, TpRecM, "DT_VERSAMENTO", errors);
        // The date tests run in order, each only after the previous one passed: format, working
        // day, then earlier than today (a warning). The 180-day test below runs whenever the date
        // parses.
        if (valore.trim().length()>0) {
            try {
                // Both formats are non-lenient. yyyyMMdd turns dates into numbers whose order
                // matches calendar order, so two dates can be compared as Integers.
                SimpleDateFormat frmInp = new SimpleDateFormat ("dd-MM-yyyy", Locale.ITALY);
                frmInp.setLenient(false);
                SimpleDateFormat frmOut = new SimpleDateFormat ("yyyyMMdd", Locale.ITALY);
                frmOut.setLenient(false);
                String dtVers = valore.trim();
                // Today's date in the same yyyyMMdd form.
                String oggi   = frmOut.format (Calendar.getInstance().getTime());

                // Data di versamento con formato corretto?
                if (!Stringhe.isDateOk (dtVers, "GG-MM-AAAA", false))
                {
                    errore = new StrErroreF24 ('E', 2, TpRecM, "DT_VERSAMENTO", valore);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare un giorno lavorativo, nel formato GG-MM-AAAA");
                    addError (errore, errors);
                }
                else
                // Data di versamento giorno lavorativo?
                if (!Stringhe.isDateOk (dtVers, "GG-MM-AAAA", true))
                {
                    errore = new StrErroreF24 ('E', 5, TpRecM, "DT_VERSAMENTO", valore);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare un giorno lavorativo");
                    addError (errore, errors);
                }
                else
                // Data di versamento precedente alla data del sistema?
                if (Integer.parseInt (frmOut.format (frmInp.parse (dtVers))) < Integer.parseInt (oggi))
                {
                    // A past date is only a warning. The hint says the debit date will be replaced
                    // when the file is sent.
                    errore = new StrErroreF24 ('W', 1, TpRecM, "DT_VERSAMENTO", valore);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("la 'DATA DI ADDEBITO' verrà sostituita con quella di spedizione del file ovvero con il primo giorno lavorativo utile");
                    addError (errore, errors);
                }

                /*
					     * Oltre il 180° giorno successivo alla data corrente: avviso se nell'anno
					     * in corso, errore se in un anno successivo.
					     */
                Date d1 = frmInp.parse (dtVers);
                // The parsed date is at midnight, while the limit keeps the current time of day. A
                // date 180 days ahead is therefore not after the limit and passes, while 181 days
                // ahead fails.
                GregorianCalendar maxDate= new GregorianCalendar();
                maxDate.add(Calendar.DAY_OF_YEAR, 180);

                if (d1.after (maxDate.getTime()))
                {
                	// Beyond the limit the year decides: the same calendar year as today gives a
                	// warning quoting the debit date, and a later year gives an error. The year
                	// comes from characters 6-9 of the dd-MM-yyyy text.
                	if( Integer.parseInt (oggi.substring(0,4)) == Integer.parseInt (dtVers.substring(6,10)) ){
	                    errore = new StrErroreF24 ('W', 10, TpRecM, "DT_VERSAMENTO", valore);
	                    errore.setProgPagam (prPag);
	                    errore.addSuggerimenti ( new StringBuffer("il presente pagamento sar\u00E0 addebitato il '")
					                                .append(valore)
					                                .append("'.")
					                                .toString());
	                    addError (errore, errors);
                	}
                	else{
	                    errore = new StrErroreF24 ('E', 5, TpRecM, "DT_VERSAMENTO", valore);
	                    errore.setProgPagam (prPag);
	                    errore.addSuggerimenti ("non è possibile inviare versamenti relativi ad annualità successive a quella in corso, con oltre 180 GIORNI di anticipo");
	                    addError (errore, errors);
                    }
                }
            }
            catch (ParseException e) {
                // A parse failure on a text that isDateOk accepted is reported as a format error
                // rather than stopping the run.
                errore = new StrErroreF24 ('E', 2, TpRecM, "DT_VERSAMENTO", valore);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("impostare nel formato GG-MM-AAAA");
                addError (errore, errors);
            }
        }

    }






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
		// The model type comes from the payment's flags, tested in the order ICI, Accise, IVA. A
		// model matching none throws CtrlSysException and ends the whole run.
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
				// The row number is parsed from the field code, so messages can point at the right
				// row of the form.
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

		// Reads the digits between "_R" and the first "_C". For "E_R3_C2", "_R" is at 1, the start
		// moves to 3, "_C" is at 4, and substring "3" gives 3. A missing marker, or "_C" not after
		// the start, gives 0; non-numeric text between them gives 1.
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
	    // Cross-record and arithmetic checks for one model: identity fields against the M record,
	    // each section's rows through the static row checks, the section totals and the model
	    // total. It also feeds the payment accumulator.
	    long totCompensaz = 0;
		String TpRecV = new StringBuffer("V").append(F24.getPagamento(prPag).getTipoRecordV(prRecV)).toString();
		String TpRecM = (F24.isFlussoIntermediari())? "MI" : "MC";
		// Read raw, so the model's code must match including padding.
		String CfContrOfPagam = getContenutoCampo(prPag, 0,TpRecM, "CONTR_CF");
		StrErroreF24 errore = null;
		RecordV rec = new RecordV(F24.getPagamento(prPag).getRecV(prRecV));

		if (!rec.getCFContr().equals(CfContrOfPagam))
		{
			errore = new StrErroreF24('E', 5, TpRecV, "CONTR_CF", rec.getCFContr());
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti("indicare su ciascun Modello F24 (record V), il Codice Fiscale del contribuente indicato nel Pagamento (record M)" );
			addError(errore,errors);
		}
		// isNumeric is tested first, so a non-numeric PROG_MOD is reported without being parsed.
		if (!Stringhe.isNumeric(rec.getProgMod()) || (Integer.parseInt(rec.getProgMod())) != prPag )
		{
			errore = new StrErroreF24('E', 5, TpRecV, "PROG_MOD", rec.getProgMod());
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti("indicare su ciascun Modello F24 (record V), lo stesso progressivo del pagamento (record M)" );
			addError(errore,errors);
		}
		String dtVersM = getContenutoCampo(prPag, 0,TpRecM, "DT_VERSAMENTO");
		// Record M holds the date as dd-MM-yyyy and the model as ddMMyyyy, so characters 0-1, 3-4
		// and 6-9 of the M text rebuild the model form. The substrings need a field of at least 10
		// characters.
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
		// Every row check receives this normalised ddMMyyyy date. They take the year from
		// characters 4-7 and the month from characters 2-3.
		dtVers = frmOut.format(frmIn.parse(dtVersM));
		}
		catch(ParseException e)
		{
			errore = new StrErroreF24('E', 2, TpRecM,"DT_VERSAMENTO",dtVersM);
			errore.setProgPagam(prPag);
			errore.setProgModello(prRecV);
			errore.addSuggerimenti("indicare la data di versamento nel formato GG-MM-AAAA" );
			addError(errore,errors);
			// A bad payment date stops this payment, not the run.
			throw new BreakPagamException(prPag);
		}
		/**
	     * Creazione delle sezioni da controllare
	     */
		Vector sezioni = new Vector();
		// Sections are cut in sequence: each parses its own part and hands getResto to the next. A
		// section that fails its own parse throws CtrlSysException with the stream position,
		// ending the whole run.
		SezF24 sez = null;
		// An IVA model is read as one section over all section text. Other models are cut into
		// Erario, INPS, Regioni and Enti Locali, then either Accise or INAIL plus Altri Enti.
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
		// Model-wide sums across all sections. maxModRc is the worst row severity and gates the
		// model-total checks at the end.
		long totDebitoModello = 0,
			 totCreditoModello = 0;
		int maxModRc = 0;

	    // codice ufficio e codice atto devono coincidere su tutte le righe erario del modello
		String oldCodiceUfficio = "";
	    // Sentinels: "" and eleven zeros mean "not yet set". The first row with a non-blank office
	    // (or a non-default act code) sets the reference. A later row with a different one gets an
	    // entry naming its own row: with office "AB1" on row 1 and "CD2" on row 3, the entry is on
	    // E_R3_C4.
	    String oldCodiceAtto = "00000000000";

		for (int nS = 0; nS < sezioni.size(); nS++)
		{
			long totDebitoSezione = 0;
			long totCreditoSezione = 0;
			sez = (SezF24)sezioni.elementAt(nS);
			int maxSezRc = 0;

			for (int nR = 0; nR < sez.getNRows(); nR++)
			{
				// Rows whose tributo has getFieldAgevolazione equal to "1", and local-entity rows
				// with code 3900, do not add to the compensated credits.
				boolean chkCompesazione = true;
				// Each row gets its own vector, so the row checks can judge validity by its size.
				// Its entries are renumbered and copied to errors below.
				Vector err = new Vector();
				RigaF24 riga = (RigaF24)sez.getRighe().elementAt(nR);
                boolean rc = false;
				if (riga instanceof RigaErario)
				{
					RigaErario re = (RigaErario)riga;
					StrTributoErario strTrib = null;
					try
					{
						// A table read failure here leaves strTrib null, and the row then counts
						// as compensable.
						strTrib = ListaTributiErario.getTributo(re.getCodTributo());
					}
					catch(IOException e){}

					if (strTrib != null)
					   if (strTrib.getFieldAgevolazione().equals("1"))
						 chkCompesazione = false;

					// Office and act-code conflicts are reported even when the row check itself
					// found errors.
					rc = isRigaErarioOK(TpRecV, re, dtVers, codiceIdentificativo, err);

					String newCodiceUfficio = re.getCodUffFinanziario().trim();
					if (oldCodiceUfficio.equals(""))
					   oldCodiceUfficio = newCodiceUfficio;

					String newCodiceAtto = re.getCodAtto().trim();
					if (oldCodiceAtto.equals("00000000000"))
						oldCodiceAtto = newCodiceAtto;

					// An office conflict takes precedence. An act-code conflict on the same row is
					// reported only when the office matched.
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
					rc = isRigaRegioniOK(TpRecV, rr, dtVers, err);
				}
				else if (riga instanceof RigaEnti)
				{
					RigaEnti rl = (RigaEnti)riga;
					rc = isRigaEntiOK(TpRecV, rl, dtVers, err);
					// Only a valid row with a non-default tax code feeds the accumulator. Tributi
					// of type "B" and code 3900 add debit minus credit under the entity code:
					// starting from 1000, a row with debit 0 and credit 2500 leaves -1500, which
					// controlla reports as a negative balance.
					if (rc)
					  if (!isDefault(TpRecV, "L_R1_C8", rl.getCodTributo())) // codice tributo diverso dal valore di default
					  {
						StrTributoEntiLoc strTrib = null;
						try
						{
							strTrib = ListaTributiEntiLocali.getTributo(rl.getCodTributo());
							// isRigaEntiOK returned true only after finding this code in the same
							// table, so the lookup here yields an entry.
							if (strTrib.getFieldAgevolazione().equals("1"))
							   chkCompesazione = false;

							if (strTrib.getTipoTributo().equals("B") || strTrib.getCodTributo().equals("3900" ) )
							{
							   if (strTrib.getCodTributo().equals("3900"))
							       chkCompesazione = false;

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
					// A row type outside the known classes ends the run.
					throw new CtrlSysException(new StringBuffer("Errore durante l'elaborazione del record n°").append(prRec).append(", tipologia riga sconosciuta.").toString());
				}

				for (int i = 0; i < err.size(); i++)
				{
					StrErroreF24 er = (StrErroreF24)err.elementAt(i);
					// Row checks use the R1 descriptors, so entries are renumbered: on the third
					// row "L_R1_C8" becomes "L_R3_C8", and the row number is set to 3.
					er.setProgRiga(nR+1);
					er.setFieldName(er.getFieldName().replaceAll("_R1_", new StringBuffer("_R").append(Integer.toString(nR+1)).append("_").toString() ));
					// Appended directly rather than through addError. Their severity is read later
					// by getMaxRc.
					errors.add(er);
				}

 			    // Worst row severity per section and per model. Only E and S suppress the total
 			    // checks that follow.
 			    int rowRc = getMaxRc(err);

 				if (maxSezRc < rowRc)
 				  maxSezRc = rowRc;

                if (maxModRc < rowRc)
				    maxModRc = rowRc;

                // Amounts are added for every row, valid or not, so the expected totals quoted in
                // the hints include rows that had errors.
                long impDebito = Long.parseLong(riga.getDebito());
    			long impCredito = Long.parseLong(riga.getCredito());

                totDebitoSezione += impDebito;
    		    totCreditoSezione += impCredito;

                totDebitoModello += impDebito;
			    totCreditoModello += impCredito;

			    // Compensated credit counts only rows that passed the filters above.
			    if (chkCompesazione)
			        totCompensaz += impCredito;
			}

			// Section totals are judged only when none of its rows had an E or S entry. The debit
			// and credit totals come first; the balance and sign are checked only when both totals
			// were right, with errore serving as the marker.
			if (maxSezRc < rcError)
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
				if (errore == null)
				{
					//  in mancanza di errori a debito e a credito controllo il saldo
					if (!sez.isSaldoOK())
					{
						// The expected balance is the absolute difference: debits 10000 and
						// credits 2500 give 7500, and the sign field carries the direction.
						errore = new StrErroreF24('E', 5, TpRecV,new StringBuffer(String.valueOf(sez.getTipoSezione())).append("_TO_SA").toString(),Stringhe.formattaEuro(sez.getSaldo()));
						errore.setProgPagam(prPag);
						errore.setProgModello(prRecV);
						errore.addSuggerimenti(new StringBuffer("riportare il TOTALE DEI DEBITI - TOTALE DEI CREDITI, senza l'esposizione dell'eventuale SEGNO '-' (meno), valore atteso ")
											   .append(Stringhe.formattaEuro(Math.abs(totDebitoSezione-totCreditoSezione))).toString());
						addError(errore,errors);
					}
					// The sign is checked by the section itself. The hint lists P, N or a space
					// for an unused section.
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
		if (maxModRc < rcError)
		{
			// Model totals are judged only when no row had E or S. Zero on both sides means an
			// empty model, and credits above debits are refused. Otherwise the model's final
			// balance must equal debits minus credits.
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
			    // The entry shows the negative difference: debits 1000 and credits 1500 show the
			    // formatted value of -500.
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
		// Accumulates over the payment's models, as the per-authority entries do.
		Long totPrec = (Long) elencoCrediti.get("CREDITI_TOTALI");
		// The first model of a payment finds no entry, so the total starts from its own
		// compensated credits.
		elencoCrediti.put("CREDITI_TOTALI", new Long(totCompensaz + (totPrec == null ? 0 : totPrec.longValue())));
	}



	
	/**
	 * Formal pass over record Z with the "Z0" descriptors. Entries carry the record's stream
	 * position rather than a payment number.
	 */
	private boolean isRecZ_FormaliOK(int prRec,Vector errors) throws CtrlSysException {
		boolean isOK = true;
		StrField field = null;
		Vector lstFields = null;
		String valore = "";
		String TipoRecord = "";
		lstFields = StruttureF24.getLstFieldsRecZ0();
		TipoRecord = "Z0";
		int nFields = lstFields.size();
		for(int i=0;i<nFields;i++){
			field = (StrField)lstFields.elementAt(i);
			valore = getContenutoCampo(F24.getRecZ(),field);
			try{
				checkFormato(TipoRecord,field,valore);
			}
			catch(CtrlFieldException e){
				StrErroreF24 errore = e.getErrore();
				errore.setProgRecord(prRec);
				addError(errore,errors);
				if( errore.getTipo()=='E' || errore.getTipo()=='S' ) isOK = false;
			}
		}
		return isOK;
	}

	/**
	 * The counts in record Z must match the stream. For 2 payments with 3 and 2 models, N_REC_M
	 * must be 2 and N_REC_V 5.
	 */
	private void isRecZ_RelazioneOK(int prRec,Vector errors) throws CtrlSysException {
		StrErroreF24 errore = null;
		int nPagam = F24.getNumeroPagamenti();
		int nRecV = 0;
		for(int np=1;np<=nPagam;np++){
			nRecV += F24.getPagamento(np).getNumRecV();
		}
		int numero = 0;
		String strNRecV = "";
		try{
			strNRecV = getContenutoCampo(0,0,"Z0","N_REC_V");
			numero = Integer.parseInt(strNRecV);
		}
		catch( NumberFormatException e ){
			// A non-numeric count becomes -1, which cannot equal a count, so it is reported as a
			// mismatch with the expected value in the hint.
			numero = -1;
		}
		if( numero != nRecV ){
			errore = new StrErroreF24('E',5,"Z0","N_REC_V",strNRecV);
			errore.setProgRecord(prRec);
			errore.addSuggerimenti(
				new StringBuffer(
					"indicare il numero di Modelli F24 (Record V) presenti nel file (valore atteso "
					).append(nRecV).append(")").toString()
			);
			addError(errore,errors);
		}
		String strNRecM = "";
		try{
			strNRecM = getContenutoCampo(0,0,"Z0","N_REC_M");
			numero = Integer.parseInt(strNRecM);
		}
		catch( NumberFormatException e ){
			numero = -1;
		}
		if( numero != nPagam ){
			errore = new StrErroreF24('E',5,"Z0","N_REC_M",strNRecM);
			errore.setProgRecord(prRec);
			errore.addSuggerimenti(
				new StringBuffer(
					"indicare il numero di Pagamenti (Record M) presenti nel file (valore atteso "
					).append(nPagam).append(")").toString()
			);
			addError(errore,errors);
		}
	}
	
	/**
	 * Rows of the other-entities section, entity codes 0001, 0002 and 0003, using the "V3"
	 * descriptors. The result is true only when the vector is empty. That works because the caller
	 * passes a fresh vector for each row; a warning alone also makes it false.
	 */
	public static boolean isRigaAltriOK(RigaAltri riga,String ddMMyyyy,Vector errors) throws CtrlSysException {
		String TipoRecord = "V3";
		StrErroreF24 errore = null;
		
		String chiave = "";
		// A row with entity "0000" or a blank causal is treated as unused: every field must stay
		// at default, and the hint names whichever key was missing.
		if( riga.getCodEnte().equals("0000") ) chiave = "Codice Ente";
		else
		if( riga.getCausale().trim().length() == 0 ) chiave = "Causale Contributo";
		if( chiave.length() > 0 ){
			/**
			 *  SENZA 'Codice Ente' O 'Causale' NESSUN CAMPO DELLA RIGA DEVE ESSERE VALORIZZATO
			 */
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C1",riga.getCodSede(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C2",riga.getCausale(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C3",riga.getCodPosAss(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C4",riga.getRifDa(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C5",riga.getRifA(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C6",riga.getDebito(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C7",riga.getCredito(),errors) )
				addSuggerimentiOnLastError(new StringBuffer("in assenza di '").append(chiave).append("'").toString(),errors);
			if( errors.size() == 0 ) return true;
			return false;
		}
		
		// ENTE non nullo

		// "ENPALS"
		if( riga.getCodEnte().equals("0001") ){
			/**
			 *  VERIFICO VALIDITA "SEDE"
			*/
			if( isDefault(TipoRecord,"M_R1_C1",riga.getCodSede()) ){
				// Entity 0001 needs an office code that is present and in the ENPALS table. 0002
				// must leave it at default, and 0003 needs a province code from getProvRisco. Any
				// other entity ends the check with one entry.
				errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C1",riga.getCodSede());
				errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi ENPALS)");
				addError(errore,errors);
			}
			else{
				// cerco la Sede
				try {
					if( ListaSediEnpals.getSede(riga.getCodSede()) == null ){
						errore = new StrErroreF24('E',5,TipoRecord,"M_R1_C1",riga.getCodSede());
						errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi ENPALS)");
						addError(errore,errors);
					}
				}
				catch(IOException e){
					throw new CtrlSysException("Tabella ALTRI ENTI non valida o inesistente, ripetre l'installazione del software.");
				}
			}
		}
		// "INPDAI"
		else if( riga.getCodEnte().equals("0002") ){
			/**
			 *  VERIFICO VALIDITA "SEDE"
			 */
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C1",riga.getCodSede(),errors) ){
				addSuggerimentiOnLastError("nel caso di pagamenti INPDAI",errors);
			}
		}
		// "INPDAP"
		else if( riga.getCodEnte().equals("0003") ){
			/**
			 *  VERIFICO VALIDITA "SEDE"
			 */
			if( isDefault(TipoRecord,"M_R1_C1",riga.getCodSede()) ){
				errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C1",riga.getCodSede());
				errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi INPDAP)");
				addError(errore,errors);
			}
			else{
				// cerco la Provincia
				try {
					if( ListaProvincie.getProvRisco(riga.getCodSede()) == null ){
						errore = new StrErroreF24('E',5,TipoRecord,"M_R1_C1",riga.getCodSede());
						errore.addSuggerimenti("indicare una Sigla Provincia valida (v. Tabella Provincie Italiane)");
						addError(errore,errors);
					}
				}
				catch(IOException e){
					throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
				}
			}
		}
		// default SE ( ENTE PRESENTE ) **NON** IN ( "0001","0002","0003" )
		else{
			errore = new StrErroreF24('E',5,TipoRecord,"M_CODICE",riga.getCodEnte());
			errore.addSuggerimenti("indicare un codice ENTE valido (0001=ENPALS, 0002=INPDAI o 0003=INPDAP)");
			addError(errore,errors);
			return false;
		}
		
		/**
		 *  VERIFICO VALIDITA "CAUSALE"
		 */
		if( isDefault(TipoRecord,"M_R1_C2",riga.getCausale()) ){
			errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C2",riga.getCausale());
			errore.addSuggerimenti(new StringBuffer("indicare un causale valida per l'ente '").append(riga.getCodEnte()).append("'").toString());
			addError(errore,errors);
		}
		else{
			// cerco la Causale
			StrCausaleAltriEnti strCau = null;
			try {
				// Causal codes are looked up per entity, so the same causal can be valid for one
				// entity and not another.
				strCau = ListaCausaliAltriEnti.getCausale(riga.getCodEnte(),riga.getCausale());
			}
			catch(IOException e){
				throw new CtrlSysException("Tabella CAUSALI ALTRI ENTI non valida o inesistente, ripetre l'installazione del software.");
			}
			if( strCau == null ){
				errore = new StrErroreF24('E',5,TipoRecord,"M_R1_C2",riga.getCausale());
				errore.addSuggerimenti(new StringBuffer("indicare un causale valida per l'ente '").append(riga.getCodEnte()).append("'").toString());
				addError(errore,errors);
			}
			else{
				String DAmm = null;
				String DAaaaa = null;
				String Amm = null;
				String Aaaaa = null;
				// The upper bound for period years is the payment year, characters 4-7 of
				// ddMMyyyy.
				String currYear = ddMMyyyy.substring(4,8);
				// Controllo formattazione
				if( riga.getCodEnte().equals("0001") ){
					// POSIZIONE
					if( isDefault(TipoRecord,"M_R1_C3",riga.getCodPosAss()) ){
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C3",riga.getCodPosAss());
						errore.addSuggerimenti("indicare la Posizione Assicurativa ENPALS");
						addError(errore,errors);
					}
					// RIFERIMENTO DA
					if( isDefault(TipoRecord,"M_R1_C4",riga.getRifDa()) ){
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C4",riga.getRifDa());
						errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
						addError(errore,errors);
					}
					else{
						// Period fields are MMAAAA: month "01" to "12", and year from "1985" to
						// the payment year, compared as strings. A failure nulls the parts so that
						// the from-to order check below is skipped.
						DAmm = riga.getRifDa().substring(0,2);
						DAaaaa = riga.getRifDa().substring(2,6);
						if ( DAmm.compareTo("01") < 0 || DAmm.compareTo("12") > 0
								 || DAaaaa.compareTo("1985") < 0 || DAaaaa.compareTo(currYear) > 0 ) {
							errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C4",riga.getRifDa());
							errore.addSuggerimenti(
								new StringBuffer(
									"indicare un valore compreso tra 011985 e 12"
									).append(currYear).toString());
							addError(errore,errors);
							DAmm = null;
							DAaaaa = null;
						}
					}
					// RIFERIMENTO A
					if( strCau.getFormatFinPer().equals("E")  ){
						// For entity 0001, a causal whose end format is "E" forbids the end
						// period.
						if( ! verificaNonValorizzato(TipoRecord,"M_R1_C5",riga.getRifA(),errors) )
							addSuggerimentiOnLastError(
								new StringBuffer(
									"per un uso corretto della causale '"
									).append(riga.getCausale()).append("'").toString(),
								errors);
					}
					else{
						if( isDefault(TipoRecord,"M_R1_C5",riga.getRifA()) ){
							errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C5",riga.getRifA());
							errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
							addError(errore,errors);
						}
						else{
							Amm = riga.getRifA().substring(0,2);
							Aaaaa = riga.getRifA().substring(2,6);
							if ( Amm.compareTo("01") < 0 || Amm.compareTo("12") > 0
									 || Aaaaa.compareTo("1985") < 0 || Aaaaa.compareTo(currYear) > 0 ) {
								errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C5",riga.getRifA());
								errore.addSuggerimenti(
									new StringBuffer(
										"indicare un valore compreso tra 011985 e 12"
										).append(currYear).toString());
								addError(errore,errors);
								Amm = null;
								Aaaaa = null;
							}
						}
					}
				}
				else if( riga.getCodEnte().equals("0002") ){
					// POSIZIONE
					if( isDefault(TipoRecord,"M_R1_C3",riga.getCodPosAss()) ){
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C3",riga.getCodPosAss());
						errore.addSuggerimenti("indicare la Posizione Assicurativa INPDAI");
						addError(errore,errors);
					}
					else if( ! Stringhe.isInpdaiPA(riga.getCodPosAss()) ){
						// Once present, the position must also pass Stringhe.isInpdaiPA.
						errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C3",riga.getCodPosAss());
						errore.addSuggerimenti("indicare una valore nel formato previsto per le Posizioni Assicurative INPDAI");
						addError(errore,errors);
					}
					// RIFERIMENTO DA
					if( strCau.getFormatIniPer().equals("A") ){
						// For entity 0002, format "A" in the causal forbids the corresponding
						// period field; otherwise the field is mandatory and range-checked.
						if( ! verificaNonValorizzato(TipoRecord,"M_R1_C4",riga.getRifDa(),errors) )
							addSuggerimentiOnLastError(
								new StringBuffer(
									"per un uso corretto della causale '"
									).append(riga.getCausale()).append("'").toString(),
								errors);
					}
					else{
						if( isDefault(TipoRecord,"M_R1_C4",riga.getRifDa()) ){
							errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C4",riga.getRifDa());
							errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
							addError(errore,errors);
						}
						else{
							DAmm = riga.getRifDa().substring(0,2);
							DAaaaa = riga.getRifDa().substring(2,6);
							if ( DAmm.compareTo("01") < 0 || DAmm.compareTo("12") > 0
									 || DAaaaa.compareTo("1985") < 0 || DAaaaa.compareTo(currYear) > 0 ) {
								errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C4",riga.getRifDa());
								errore.addSuggerimenti(
									new StringBuffer("indicare un valore compreso tra 011985 e 12"
										).append(currYear).toString());
								addError(errore,errors);
								DAmm = null;
								DAaaaa = null;
							}
						}
					}
					// RIFERIMENTO A
					if( strCau.getFormatFinPer().equals("A") ){
						if( ! verificaNonValorizzato(TipoRecord,"M_R1_C5",riga.getRifA(),errors) )
							addSuggerimentiOnLastError(
								new StringBuffer(
									"per un uso corretto della causale '"
									).append(riga.getCausale()).append("'").toString(),
								errors);
					}
					else{
						if( isDefault(TipoRecord,"M_R1_C5",riga.getRifA()) ){
							errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C5",riga.getRifA());
							errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
							addError(errore,errors);
						}
						else{
							Amm = riga.getRifA().substring(0,2);
							Aaaaa = riga.getRifA().substring(2,6);
							if ( Amm.compareTo("01") < 0 || Amm.compareTo("12") > 0
									 || Aaaaa.compareTo("1985") < 0 || Aaaaa.compareTo(currYear) > 0 ) {
								errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C5",riga.getRifA());
								errore.addSuggerimenti(
									new StringBuffer("indicare un valore compreso tra 011985 e 12"
										).append(currYear).toString());
								addError(errore,errors);
								Amm = null;
								Aaaaa = null;
							}
						}
					}
				}
				else if( riga.getCodEnte().equals("0003") ){
					// POSIZIONE
					if( ! verificaNonValorizzato(TipoRecord,"M_R1_C3",riga.getCodPosAss(),errors) )
						addSuggerimentiOnLastError("nel caso di pagamenti INPDAP",errors);
					// RIFERIMENTO DA
					if( isDefault(TipoRecord,"M_R1_C4",riga.getRifDa()) ){
						// Entity 0003 needs both periods and must leave the position at default.
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C4",riga.getRifDa());
						errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
						addError(errore,errors);
					}
					else{
						DAmm = riga.getRifDa().substring(0,2);
						DAaaaa = riga.getRifDa().substring(2,6);
						if ( DAmm.compareTo("01") < 0 || DAmm.compareTo("12") > 0
								 || DAaaaa.compareTo("1985") < 0 || DAaaaa.compareTo(currYear) > 0 ) {
							errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C4",riga.getRifDa());
							errore.addSuggerimenti(
								new StringBuffer(
									"indicare un valore compreso tra 011985 e 12"
									).append(currYear).toString());
							addError(errore,errors);
							DAmm = null;
							DAaaaa = null;
						}
					}
					// RIFERIMENTO A
					if( isDefault(TipoRecord,"M_R1_C5",riga.getRifA()) ){
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C5",riga.getRifA());
						errore.addSuggerimenti("indicare un valore nel formato MMAAAA");
						addError(errore,errors);
					}
					else{
						Amm = riga.getRifA().substring(0,2);
						Aaaaa = riga.getRifA().substring(2,6);
						if ( Amm.compareTo("01") < 0 || Amm.compareTo("12") > 0
								 || Aaaaa.compareTo("1985") < 0 || Aaaaa.compareTo(currYear) > 0 ) {
							errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C5",riga.getRifA());
							errore.addSuggerimenti(
								new StringBuffer("indicare un valore compreso tra 011985 e 12"
									).append(currYear).toString());
							addError(errore,errors);
							Amm = null;
							Aaaaa = null;
						}
					}
				}
				// When both periods parsed, they are compared as AAAAMM. Month 12 of year Y
				// against month 01 of the same year gives "Y12" > "Y01", which is an error on the
				// start period.
				if(
					DAaaaa != null && DAmm != null &&
					Aaaaa != null && Amm != null &&
					new StringBuffer(String.valueOf(DAaaaa)).append(DAmm).toString().compareTo(
					new StringBuffer(String.valueOf(Aaaaa)).append(Amm).toString()
						) > 0
				){
					errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C4",riga.getRifDa());
					errore.addSuggerimenti(
						new StringBuffer(
							"indicare un valore del Priodo DA non superiore al Periodo A '"
							).append(riga.getRifA()).append("'").toString()
					);
					addError(errore,errors);
				}
			}
		}
		// Cleared here and not set again before the test below, so the amount checks run whatever
		// happened above.
		errore = null;
		// CONTROLLO AL PRESENZA IMPORTI "CREDITO" o "DEBITO"
		long impDebito = 0;
		long impCredito = 0;
		impDebito = Long.parseLong(riga.getDebito());
		impCredito = Long.parseLong(riga.getCredito());
		// Entity 0002 with causal "RV" takes only a credit. Other 0002 causals, and entity 0003,
		// take only a debit. Entity 0001 may use either.
		if( riga.getCodEnte().equals("0002") ){
			if( riga.getCausale().trim().equals("RV") ){
				if( ! verificaNonValorizzato(TipoRecord,"M_R1_C6",riga.getDebito(),errors) )
					addSuggerimentiOnLastError("per un uso corretto della causale 'RV'",errors);
			}
			else{
				if( ! verificaNonValorizzato(TipoRecord,"M_R1_C7",riga.getCredito(),errors) )
					addSuggerimentiOnLastError( new StringBuffer("per un uso corretto della causale '"
						).append(riga.getCausale()).append("'").toString(),errors);
			}
		}
		else if( riga.getCodEnte().equals("0003") ){
			if( ! verificaNonValorizzato(TipoRecord,"M_R1_C7",riga.getCredito(),errors) )
				addSuggerimentiOnLastError("nel caso versamenti INPDAP",errors);
		}
		if( errore == null ){
			// Debit and credit are alternatives. Both positive gives code 11 on the debit field;
			// both zero gives code 4 on the side the entity and causal require.
			if( impCredito > 0  && impDebito > 0 ){
				errore = new StrErroreF24('E',11,TipoRecord,"M_R1_C6",Stringhe.formattaEuro(impDebito));
				errore.addSuggerimenti(
					new StringBuffer(
						"indicare l'IMPORTO A CREDITO '").append(
						Stringhe.formattaEuro(impCredito)).append(
						"' in alternativa all'IMPORTO A DEBITO").toString());
				addError(errore,errors);
			}
			else if( impCredito == 0 && impDebito == 0 ){
				if( riga.getCodEnte().equals("0002") ){
					// "RV" IMPORTO A CREDITO
					if( riga.getCausale().trim().equals("RV") ){
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C7","0,00");
						addError(errore,errors);
					}
					// IMPORTO A DEBITO
					else{
						errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C6","0,00");
						addError(errore,errors);
					}
				}
				else if( riga.getCodEnte().equals("0003") ){
					// IMPORTO A DEBITO
					errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C6","0,00");
					addError(errore,errors);
				}
				else{
					// IMPORTO A DEBITO o IMPORTO A CREDITO
					errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C6","0,00");
					errore.addSuggerimenti("indicare l'IMPORTO A CREDITO o l'IMPORTO A DEBITO");
					addError(errore,errors);
				}
			}
		}
		if( errors.size() == 0 ) return true;
		return false;
	}



	/**
	 * Checks one local-entity (enti locali) line of an F24 form: it validates the tax code,
	 * the entity code, the flags, the installment and year fields, and the amounts, and
	 * records any errors found.
	 */
	public static boolean isRigaEntiOK(String TipoRecord, RigaEnti riga, String ddMMyyyy, Vector errors) throws CtrlSysException{

	    // The vector is fresh for each row, so every "errors.size() == 0" result reflects this row
	    // alone.
	    StrErroreF24 errore = null;


	    // A default tax code (L_R1_C8) means an unused row, and every other field must then be
	    // left at default.
	    if(isDefault(TipoRecord, "L_R1_C8", riga.getCodTributo())){
		    /*
		     * verifica che i campi a seguire siano NON VALORIZZATI:
		     *  - Codice Ente
		     *  - Ravvedimento
		     *  - Immobili Variati
		     *  - Acconto
		     *  - Saldo
		     *  - N. Immobili
		     *  - Credito ICI
		     *  - Rateazione
		     *  - Anno di Riferimento
		     *  - Debito
		     *  - Credito
		     */
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C1",  riga.getCodEnte(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C2",  riga.getChkRavvedimento(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C3",  riga.getChkImmobVariati(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C4",  riga.getChkAcconto(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C5",  riga.getChkSaldo(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C6",  riga.getNumImmobili(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C7",  riga.getCreditoICI(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C9",  riga.getRateazione(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C10", riga.getAnnoRif(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C11", riga.getDebito(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C12", riga.getCredito(), errors))
	        	addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);

	    	if(errors.size() == 0)
	    		return true;
	    	else
	    		return false;
	    }


    	StrTributoEntiLoc StrTrib = null;
        try {
        	// A table read failure stops the run. An unknown code returns at once, because every
        	// later check reads the table entry.
        	StrTrib = ListaTributiEntiLocali.getTributo(riga.getCodTributo());
        } catch (IOException e) {
            throw new CtrlSysException("Tabella TRIBUTI ENTI LOCALI non valida o inesistente, ripetre l'installazione del software.");
        }

        if(StrTrib == null) {
            errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C8", riga.getCodTributo());
            errore.addSuggerimenti("indicare un codice valido (v. Tabella Tributi Enti Locali)");
            addError(errore, errors);
            return false;
        }

        // The entity code is mandatory, and its group decides the table: "E" entities, "P"
        // provinces, and anything else municipalities for that group.
        if(isDefault(TipoRecord, "L_R1_C1", riga.getCodEnte())) {
            errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C1", riga.getCodEnte());
            if(StrTrib.getGruppo().equalsIgnoreCase("E"))
                errore.addSuggerimenti("indicare un codice valido (v. Tabella Enti Locali)");
            else if(StrTrib.getGruppo().equalsIgnoreCase("P"))
                errore.addSuggerimenti("indicare una Sigla Provincia Italiana valida (v. Tabella Province)");
            else
                errore.addSuggerimenti(new StringBuffer("indicare un COMUNE ITALIANO coerente con il tributo ").append(StrTrib.getCodTributo()).append(" indicato (v. Tabella Pagamenti di Imposte Comunali)").toString());
            addError(errore, errors);

        } else {
            try {

                if( StrTrib.getGruppo().equalsIgnoreCase("E") ) {
                    if( ListaEntiLocali.getEnte(riga.getCodEnte().trim()) == null) {
                        errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C1", riga.getCodEnte().trim());
                        errore.addSuggerimenti("indicare un codice valido (v. Tabella Enti Locali)");
                        addError(errore, errors);
                    }

                } else if( StrTrib.getGruppo().equalsIgnoreCase("P") ) {
                    if( ListaProvincie.getProvEntiLoc(riga.getCodEnte().trim()) == null ) {
                        errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C1", riga.getCodEnte().trim());
                        errore.addSuggerimenti("indicare una Sigla Provincia valida (v. Tabella Province per Sezione Enti Locali)");
                        addError(errore, errors);
                    }

                } else {
                    if (ListaComuni.getComuneXGruppo(StrTrib.getGruppo(),riga.getCodEnte()) == null) {
                        errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C1", riga.getCodEnte());
                        String gruppo = StrTrib.getGruppo();
                        // Groups F, G and H only add a label to the hint; they do not change the
                        // lookup.
                        if(gruppo.equals("F"))
                        	gruppo = "(TARSU)";
                        else if(gruppo.equals("G"))
                        	gruppo = "(TOSAP)";
                        else if(gruppo.equals("H"))
                        	gruppo = "(ISOP)";
                        else
                        	gruppo = "";
                        errore.addSuggerimenti(new StringBuffer("indicare un COMUNE ITALIANO coerente con il tributo ").append(StrTrib.getCodTributo()).append(gruppo).append(" indicato (v. Tabella Pagamenti di Imposte Comunali)").toString());
                        addError(errore, errors);
                    }
                }

            } catch (IOException e) {
                throw new CtrlSysException("Tabella ENTI LOCALI non valida o inesistente, ripetre l'installazione del software.");
            }

        }


		// ICI codes other than 3900 need the number of properties unless the tax type is "C", need
		// at least one of the advance and balance flags, and allow the ICI credit only for tax
		// type "B".
		if(StrTrib.getCodMacroTributo().equals("ICI") && !StrTrib.getCodTributo().equals("3900")){

	        if(!StrTrib.getTipoTributo().equals("C")) {
	            if(isDefault(TipoRecord, "L_R1_C6", riga.getNumImmobili())) {
	                errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C6", riga.getNumImmobili());
	                errore.addSuggerimenti(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("', occorre indicare il numero degli immobili ai quali si riferisce il versamento").toString());
	                addError(errore, errors);
	            }
	        }

	        if(isDefault(TipoRecord, "L_R1_C4",  riga.getChkAcconto()) && isDefault(TipoRecord, "L_R1_C5",  riga.getChkSaldo())) {
	            errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C4", riga.getChkAcconto());
	            errore.addSuggerimenti(new StringBuffer("per il Tributo '").append(riga.getCodTributo()).append("' occorre indicare la periodicit\u00e0 del versamento (es.: ACCONTO e/o SALDO)").toString());
	            addError(errore, errors);
	        }

	        // il Credito ICI e' ammesso solo per i tributi di tipo "B"
	        if(!StrTrib.getTipoTributo().equals("B")) {
	                if(!verificaNonValorizzato(TipoRecord, "L_R1_C7", riga.getCreditoICI(), errors)) {
	                        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	                }
	        }


		} else if ( StrTrib.getCodMacroTributo().equalsIgnoreCase("IDS"))	{

	         // IDS codes forbid the changed-property flag and the property count.
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C3", riga.getChkImmobVariati(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C6", riga.getNumImmobili(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }



	     } else {

	        // Every other macro-code forbids ravvedimento, changed-property, advance, balance and
	        // property count.
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C2",  riga.getChkRavvedimento(), errors)) {
	                addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C3", riga.getChkImmobVariati(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C4",  riga.getChkAcconto(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C5",  riga.getChkSaldo(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C6",  riga.getNumImmobili(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }


	    }


		// The tax period format is eight characters: the first four describe the installment field
		// and the rest the year. "NNMMAAAA" gives installment "NNMM" and year "AAAA".
		String formatoAnno = StrTrib.getTipoPeriodo();
		String formatoRate = formatoAnno.substring(0, 4);
		formatoAnno = formatoAnno.substring(4);
			int nR = 0, nRR = 0;

		if(formatoRate.equals("0000")) {
        	// "0000" is treated as blank, so either padding counts as not filled.
        	String rate = riga.getRateazione();
        	if(rate.equals("0000")) rate = "    ";

            if(!verificaNonValorizzato(TipoRecord, "L_R1_C9",  rate, errors)) {
                    addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
            }
		} else if(formatoRate.equals("00MM")) {
			if(!Stringhe.isNumeric(riga.getRateazione()))
		        {
		            errore = new StrErroreF24('E', 2, TipoRecord, "L_R1_C9", riga.getRateazione());
		            errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append("', prevede l'indicazione di un valore nel formato numerico 00MM").toString());
		            addError(errore, errors);
		        } else {
		            // "00MM": the first two digits must be zero and the month 1 to 12. "0003"
		            // passes; "0113" and "0013" fail.
		            nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
		            nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
		            if(nR != 0 || nRR < 1 || nRR > 12)
		            {
		                errore = new StrErroreF24('E', 2, TipoRecord, "L_R1_C9", riga.getRateazione());
		                errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append("', prevede l'indicazione di un valore nel formato numerico 00MM, dove il numero MM rappresenta in valore numerico del Mese al quale si riferisce il versamento").toString());
		                addError(errore, errors);
		            }
		        }


		} else if(formatoRate.equals("NNMM")) {
			if(!Stringhe.isNumeric(riga.getRateazione()))
		        {
		            errore = new StrErroreF24('E', 2, TipoRecord, "L_R1_C9", riga.getRateazione());
		            errore.addSuggerimenti("indicare un valore nel formato numerico NNMM");
		            addError(errore, errors);
		        } else {
		            // "NNMM": both parts must be non-zero and the first not above the second.
		            // "0204" passes; "0502" and "0004" fail.
		            nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
		            nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
		            if(nR == 0 || nRR == 0 || nR > nRR)
		            {
		                errore = new StrErroreF24('E', 2, TipoRecord, "L_R1_C9", riga.getRateazione());
		                errore.addSuggerimenti("indicare un valore nel formato numerico NNMM, dove il numero NN deve essere maggiore di ZERO e minore o uguale al valore MM");
		                addError(errore, errors);
		            }
		        }
		}


        if(formatoAnno.equals("0000")) {
            if(!verificaNonValorizzato(TipoRecord, "L_R1_C10",  riga.getAnnoRif(), errors)) {
                    addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
            }
        }else if(formatoAnno.equals("AAAA")) {
			// formato AAAA per l'anno di riferimento
			if(riga.getAnnoRif().compareTo("1985") < 0 || riga.getAnnoRif().compareTo(ddMMyyyy.substring(4, 8)) > 0) {
				errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C10", riga.getAnnoRif());
				errore.addSuggerimenti(new StringBuffer("indicare un valore compreso tra il 1985 ed il ").append(ddMMyyyy.substring(4, 8)).toString());
				addError(errore, errors);
			}
		}

        long impDebito  = Long.parseLong(riga.getDebito());
        long impCredito = Long.parseLong(riga.getCredito());

        // Flag "2" forbids a debit and flag "0" a credit. A violation returns immediately, so the
        // amount pairing below is not checked.
        if(StrTrib.getFlagCompen().equals("2"))
        {
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C11", riga.getDebito(), errors)) {
	        	addSuggerimentiOnLastError(new StringBuffer("relativamente a quanto previsto per il Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	        	return false;
	        }
        } else if(StrTrib.getFlagCompen().equals("0")) {
	        if(!verificaNonValorizzato(TipoRecord, "L_R1_C12", riga.getCredito(), errors)) {
	        	addSuggerimentiOnLastError(new StringBuffer("relativamente a quanto previsto per il Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	        	return false;
	        }
        }

        // Both amounts positive gives code 11. Both zero gives code 4 on the side the flag
        // requires, or on the debit side with a hint when either side is allowed.
        if(impCredito > 0 && impDebito > 0) {
            errore = new StrErroreF24('E', 11, TipoRecord, "L_R1_C11", Stringhe.formattaEuro(impDebito));
            errore.addSuggerimenti(new StringBuffer("indicare l'IMPORTO A CREDITO '").append(Stringhe.formattaEuro(impCredito)).append("' in alternativa all'IMPORTO A DEBITO").toString());
            addError(errore, errors);
        } else if(impCredito == 0 && impDebito == 0) {
            if(StrTrib.getFlagCompen().equals("2")) {
                errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C12", "0,00");
                addError(errore, errors);
            } else if(StrTrib.getFlagCompen().equals("0")) {
                errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C11", "0,00");
                addError(errore, errors);
            } else {
                errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C11", "0,00");
                errore.addSuggerimenti("indicare l'IMPORTO A CREDITO o l'IMPORTO A DEBITO");
                addError(errore, errors);
            }
        }

    	if(errors.size() == 0)
    		return true;
    	else
    		return false;
	}


/**
 ** verifica campi record F24
 */
  /**
   * verifica i campi della riga ERARIO
   *
   *@param TipoRecord tipo record
   *@param riga riga ERARIO
   *@param ddMMyyyy data di riferimento
   *@param codIdentif codice identificativo F24
   *@param errors elenco errori
   *@return true se non sono presenti errori
   *@exception CtrlSysException
   */
  public static boolean isRigaErarioOK(String TipoRecord, RigaErario riga, String ddMMyyyy,
                                       String codIdentif, Vector errors) throws CtrlSysException {

    // Same shape as the other row checks: a default code means an unused row. Otherwise the checks
    // cover the table entry, installment or location, year, office and act code by tax type,
    // amounts, and the identification-code list.
    StrErroreF24 errore = null;

    if(isDefault(TipoRecord, "E_R1_C1", riga.getCodTributo())) {
      // controllo della sezione ERARIO in assenza di Codice Tributo
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C2", riga.getRatRegProv(), errors)) {
        // rateizzazione / localizzazione
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C3", riga.getAnnoRif(), errors)) {
        // anno di riferimento
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", riga.getCodUffFinanziario(), errors)) {
        // codice ufficio
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", riga.getCodAtto(), errors)) {
        // codice atto
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C6", riga.getDebito(), errors)) {
        // importo a debito
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C7", riga.getCredito(), errors)) {
        // importo a credito
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(errors.size() == 0) {
        return true;
      }
      return false;
    }

    // An unknown tax code returns at once; a table read failure ends the run.
    StrTributoErario strTrib = null;
    try {
      // tributo
      strTrib = ListaTributiErario.getTributo(riga.getCodTributo());
      if(strTrib == null) {
        // tributo ERARIO inesistente
        errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C1", riga.getCodTributo());
        errore.addSuggerimenti("indicare un codice valido (v. Tabella Tributi Erario)");
        addError(errore, errors);
        return false;
      }
    }
    catch(IOException e){
      throw new CtrlSysException("Tabella TRIBUTI ERARIO non valida o inesistente, ripetre l'installazione del software.");
    }

    String formatoAnno = strTrib.getTipoPeriodo();
    String formatoRate = formatoAnno.substring(0, 4);
    formatoAnno = formatoAnno.substring(4);
    // rateizzazione / localizzazione
    if(formatoRate.equals("0000")) {
      // "0000" counts as blank for the installment field, as in the local-entity rows.
      String rate = riga.getRatRegProv();
      if(rate.equals("0000")) {
        rate = "    ";
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C2", rate, errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '")
                                       .append(riga.getCodTributo()).append("'").toString(),
                                   errors);
      }
    }
    else if(formatoRate.equals("00MM")) {
      if(!Stringhe.isNumeric(riga.getRatRegProv())) {
        // rateizzazione errata
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore nel formato numerico 00MM").toString());
        addError(errore, errors);
      }
      else {
        // "00MM": a zero first part and a month from 1 to 12.
        int nR = Integer.parseInt(riga.getRatRegProv().substring(0, 2));
        int nRR = Integer.parseInt(riga.getRatRegProv().substring(2, 4));
        if( (nR != 0) || (nRR < 1) || (nRR > 12)) {
          // rateizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un valore nel formato numerico 00MM, dove il numero MM rappresenta in valore numerico del Mese al quale si riferisce il versamento").toString());
          addError(errore, errors);
        }
      }
    }
    else if(formatoRate.equals("NNMM")) {
      if(!Stringhe.isNumeric(riga.getRatRegProv())) {
        // rateizzazione errato
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore nel formato numerico NNMM").toString());
        addError(errore, errors);
      }
      else {
        // "NNMM": non-zero parts, the first not above the second.
        int nR = Integer.parseInt(riga.getRatRegProv().substring(0, 2));
        int nRR = Integer.parseInt(riga.getRatRegProv().substring(2, 4));
        if( (nR == 0) || (nRR == 0) || (nR > nRR)) {
          // rateizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un valore nel formato numerico NNMM, dove il numero NN deve essere maggiore di ZERO e minore o uguale al valore MM").toString());
          addError(errore, errors);
        }
      }
    }
    else if(formatoRate.equals("00T0")) {
      // localizzazione (CODICE REGIONE)
      try {
        // Location formats start with "00" followed by a two-character code at positions 2-3.
        // "00T0" looks the code up among regions, "00T1" among local entities and "00T2" among
        // provinces. Without the leading "00" the entry is a format error and no lookup is made.
        if(!riga.getRatRegProv().substring(0, 2).equals("00")) {
          // localizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T0, dove T0 è un CODICE valido (v. Tabella T0 Regioni e Province Autonome)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaRegioni.getRegione(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un CODICE REGIONE valido (v. Tabella Regioni)").
                                 toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella REGIONI non valida o inesistente, ripetre l'installazione del software.");
      }
    }
    else if(formatoRate.equals("00T1")) {
      // localizzazione (CODICE ENTE LOCALE)
      try {
        if(!riga.getRatRegProv().substring(0, 2).equals("00")) {
          // localizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T1, dove T1 è un CODICE valido (v. Tabella T1 Enti Locali)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaEntiLocali.getEnte(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un CODICE ENTE LOCALE valido (v. Tabella T1 Enti Locali)").
                                 toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella ENTI LOCALI non valida o inesistente, ripetre l'installazione del software.");
      }
    }
    else if(formatoRate.equals("00T2")) {
      // localizzazione (SIGLA PROVINCIA)
      try {
        if(!riga.getRatRegProv().substring(0, 2).equals("00")) {
          // localizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T2, dove T2 è una SIGLA PROVINCIA valida (v. Tabella Province)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaProvincie.getProvRisco(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di una SIGLA PROVINCIA valida (v. Tabella Province)").
                                 toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
      }
    }
    else if(formatoRate.equals("00T3")) {
      // localizzazione (CODICE ENTE TERRITORIALE)
      try {
        // "00T3" checks the whole value against the T3 table, with no "00" prefix test.
        if(ListaEntiT3.getEnte( riga.getRatRegProv()) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un CODICE ENTE TERRITORIALE valido (v. Tabella T3)").
                                 toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella ENTI-T3 non valida o inesistente, ripetre l'installazione del software.");
      }
    }

    // anno di riferimento
    if(formatoAnno.equals("0000")) {
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C3", riga.getAnnoRif(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(
            riga.getCodTributo()).append("'").toString(), errors);
      }
    }
    else if(formatoAnno.equals("AAAA")) {
      // A year is required for "AAAA" and is then bounded by "1985" and the payment year, compared
      // as strings.
      if(isDefault(TipoRecord, "E_R1_C3", riga.getAnnoRif())) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C3", riga.getAnnoRif());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                               append("'").toString());
        addError(errore, errors);
      }
      else
      if(riga.getAnnoRif().compareTo("1985") < 0 ||
         riga.getAnnoRif().compareTo(ddMMyyyy.substring(4,8)) > 0) {
        errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C3", riga.getAnnoRif());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore compreso tra il 1985 ed il ").append(ddMMyyyy.substring(4,8)).toString());
        addError(errore, errors);
      }
    }

    // codice ufficio
    if(strTrib.getTipoTributo().equals("F")) {
      // valori non richiesti
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", riga.getCodUffFinanziario(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", riga.getCodAtto(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
    }
    else if(strTrib.getTipoTributo().equals("G")) {
      try {
        // valori richiesti
        if(isDefault(TipoRecord, "E_R1_C4", riga.getCodUffFinanziario())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C4", riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);
        }
        else if(ListaUffici.getUfficio( riga.getCodUffFinanziario()) == null) {
          // ufficio inesistente
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C4", riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella UFFICI FINANZIARI non valida o inesistente, ripetre l'installazione del software.");
      }
      // valori non richiesti
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", riga.getCodAtto(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
    }
    else if(strTrib.getTipoTributo().equals("I")) {
      try {
        // ufficio
        if(isDefault(TipoRecord, "E_R1_C4", riga.getCodUffFinanziario())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C4", riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);

        }
        else if(ListaUffici.getUfficio( riga.getCodUffFinanziario()) == null) {
          // ufficio inesistente
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C4", riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella UFFICI FINANZIARI non valida o inesistente, ripetre l'installazione del software.");
      }
      if(isDefault(TipoRecord, "E_R1_C5", riga.getCodAtto())) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C5", riga.getCodAtto());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
        addError(errore, errors);
      }
      else if(!Stringhe.checkCodAtto(riga.getCodAtto())) {
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C5", riga.getCodAtto());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
        addError(errore, errors);
      }
    }
    else if("H,J,K,L".indexOf(strTrib.getTipoTributo()) != -1) {
      // ufficio - valori non richiesti
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", riga.getCodUffFinanziario(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
      // codice atto
      if(RigaErario.tributiL289.
          indexOf("[" + riga.getCodTributo() + "]") >= 0) {
        // valori non richiesti
        if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", riga.getCodAtto(), errors)) {
          // Types H, J, K and L forbid the office. The act code is forbidden for tax codes listed
          // in RigaErario.tributiL289 in "[code]" form; otherwise it is required and checked.
          addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
              "'").toString(), errors);
        }
      }
      else {
        if(isDefault(TipoRecord, "E_R1_C5", riga.getCodAtto())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C5", riga.getCodAtto());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
          addError(errore, errors);
        }
        else if(!Stringhe.checkCodAtto(riga.getCodAtto())) {
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C5", riga.getCodAtto());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
          addError(errore, errors);
        }
      }
    }

    long impDebito = Long.parseLong(riga.getDebito());
    long impCredito = Long.parseLong(riga.getCredito());

    // Flag "2" forbids a debit and "0" a credit, returning at once on a violation.
    if(strTrib.getFlagCompen().equals("2")) {
      // a compensazione, solo credito
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C6", riga.getDebito(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("relativamente a quanto previsto per il Tributo '").append(
              riga.getCodTributo()).append("'").toString(), errors);
        return false;
      }
    }
    else if(strTrib.getFlagCompen().equals("0")) {
      // solo debito
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C7", riga.getCredito(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("relativamente a quanto previsto per il Tributo '").append(
              riga.getCodTributo()).append("'").toString(), errors);
        return false;
      }
    }
    // debito e credito sono alternativi
    if(impCredito > 0 && impDebito > 0) {
      // uno dei due deve essere a zero!!
      errore = new StrErroreF24('E', 11, TipoRecord, "E_R1_C6", Stringhe.formattaEuro(impDebito));
      errore.addSuggerimenti(new StringBuffer("indicare l'IMPORTO A CREDITO '")
                             .append(Stringhe.formattaEuro(impCredito)).append(
          "' in alternativa all'IMPORTO A DEBITO").toString());
      addError(errore, errors);
    }
    else if(impCredito == 0 && impDebito == 0) {
      // uno dei due deve essere NON A zero!!
      if(strTrib.getFlagCompen().equals("2")) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C7", "0,00");
        addError(errore, errors);
      }
      else if(strTrib.getFlagCompen().equals("0")) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C6", "0,00");
        addError(errore, errors);
      }
      else {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C6", "0,00");
        errore.addSuggerimenti("indicare l'IMPORTO A CREDITO o l'IMPORTO A DEBITO");
        addError(errore, errors);
      }
    }

    // A non-empty code list makes the payment's identification code mandatory. "**" accepts any
    // code; otherwise the code must occur in the list text. The entry is filed under record type
    // "MC".
    if(strTrib.getElencoCodici().length() > 0) {
      if(codIdentif.trim().length() == 0) {
        errore = new StrErroreF24('E', 4, "MC", "COD_IDENTIFICATIVO", "");
        errore.addSuggerimenti(
            new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione obbligatoria di un 'Codice Identificativo'").toString());
        addError(errore, errors);
      }
      else if(!strTrib.getElencoCodici().equals("**")) {
        if(strTrib.getElencoCodici().indexOf(codIdentif) == -1) {
          errore = new StrErroreF24('E', 5, "MC", "COD_IDENTIFICATIVO", "");
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di uno dei seguenti 'Codici Identificativi': (").append(strTrib.
              getElencoCodici()).append(")").toString());
          addError(errore, errors);
        }
      }
    }

    if(errors.size() == 0) {
      return true;
    }

    return false;
  }



	/**
	 * Effettua le verifiche per una riga I.V.A.:
	 * <ol>
	 *    <li>&egrave; stato indicato il <b>Tipo Veicolo</b>?</li>
	 *    <li>&egrave; stato indicato il <b>Numero Telaio</b>?</li>
	 *    <li>&egrave; stato indicato il <b>Codice Tributo</b>?</li>
	 *    <li>il <b>Codice Tributo</b> &egrave; corretto (tabella)?</li>
	 *    <li>se il <b>Codice Tributo</b> &egrave; REXT o RINT il <b>Tipo Veicolo</b> deve essere "R"</li>
	 *    <li>&egrave; stato indicato l'<b>Anno Riferimento</b>, se previsto dal tributo?</li>
	 *    <li>l'<b>Anno Riferimento</b> &egrave; corretto?</li>
	 *    <li>&egrave; stato indicato l'<b>Importo</b>?</li>
	 *    <li>l'<b>Importo</b> &egrave; corretto per i tributi REXT e RINT?</li>
	 * </ol>
	 *  @param riga riga da verificare
	 *  @param ddMMyyyy data fornitura indicata come "ddMMyyyy"
	 *  @param errors verctor sul quale mettere gli eventuali errori
	 *  @return boolean <ul><li><b>true</b> se il vector degli errori &egrave; vuoto</li>
	 *                      <li><b>false</b> altrimenti</li></ul>
	 *   @exception CtrlSysException.
	 */
	public static boolean isRigaIvaOK(RigaIVA riga,
			                          String ddMMyyyy,
			                          Vector errors) throws CtrlSysException {
		// The IVA row is optional as a whole: when type, chassis number, tax code, year and debit
		// are all default, the row passes with no further tests.
		StrErroreF24 errore = null;
		String TipoRecord = "V5";

		 //Verifica se sono default
		 boolean isAnyValues = !isDefault(TipoRecord,"V_R1_C1",riga.getTipoVeicolo()) ||
				               !isDefault(TipoRecord,"V_R1_C2",riga.getNumTelaio()) ||
				               !isDefault(TipoRecord,"V_R1_C3",riga.getCodTributo()) ||
				               !isDefault(TipoRecord,"V_R1_C4",riga.getAnnoRif())||
				               !isDefault(TipoRecord,"V_R1_C5",riga.getDebito());
		 if (!isAnyValues)
		   {
			 return true;
		   }

		// Verifica se Sono Valorizzati
		 if (isDefault(TipoRecord,"V_R1_C1",riga.getTipoVeicolo()))
		   {
		     // Past that point, type, chassis number, tax code and debit are each mandatory. The
		     // year is judged later against the tax's period format.
		     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C1", riga.getTipoVeicolo());
		     addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C2",riga.getNumTelaio()))
		   {
		     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C2",riga.getNumTelaio());
		     addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C3",riga.getCodTributo()))
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C3",riga.getCodTributo());
			 addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C5",riga.getDebito()))
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C5",riga.getDebito());
			 addError(errore,errors);
		   }


		// Verifica se tributo valido
		   StrTributoIvaUe strTrib = null;
		   try {
			   strTrib = ListaTributiIvaUe.getTributo(riga.getCodTributo());	
			   if (strTrib==null)
				   {
				     errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C3", riga.getCodTributo());
					 errore.addSuggerimenti("indicare un codice valido (v. Tabella dei codici tributo versamenti con elementi identificativi)");
				     addError(errore,errors);
				     // An unknown tax code ends the row check, because the period format comes
				     // from the table entry.
				     return false; // impossibile proseguire ...
			   }
		   } catch (IOException e) {
			 throw new CtrlSysException("Tabella TRIBUTI IVA AUTO non valida o inesistente, ripetre l'installazione del software.");
		  }
		   
		// Per i tributi REXT e RINT il tipo veicolo deve essere 'R'
		   if (riga.getCodTributo().equals("REXT") || riga.getCodTributo().equals("RINT"))
		    if (!riga.getTipoVeicolo().equals("R"))
		     {
		      errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C1", riga.getTipoVeicolo());
		      errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
		                                               .append(riga.getCodTributo())
		                                               .append("', prevede l'indicazione del Tipo = 'R'")
		                                               .toString());
		      addError(errore,errors);
		     }

		   // Verifica Anno dimposta Se previsto
		   int aaaa = Integer.parseInt(riga.getAnnoRif());
		   
		   // The characters from position 4 of the period format decide the year rule. "AAAA"
		   // requires a year from 2007 to one year after the payment year, so payment year Y
		   // allows up to Y+1. "0000" requires default.
		   if (strTrib.getTipoPeriodo().substring(4).equals("AAAA"))
		   {
		     if (isDefault(TipoRecord,"V_R1_C4",riga.getAnnoRif()))
			  {
			     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C4",riga.getAnnoRif());
				 addError(errore,errors);
			   }
			 else
			  {
				 int aaaaMax = Integer.parseInt(ddMMyyyy.substring(4,8))+1;
				 if (aaaa<2007 || aaaa>aaaaMax)
				   {
				    errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C4",riga.getAnnoRif());
				    errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
                                                           .append(riga.getCodTributo())
                                                           .append("', prevede l'indicazione di un valore compreso tra il 2007 ed il "+aaaaMax)
                                                           .toString());
				    addError(errore,errors);
				   }
			 }
	   }
		else if (strTrib.getTipoPeriodo().substring(4).equals("0000"))
		  {
			  // The boolean result is discarded. Any entry added still counts through the vector
			  // size.
			  verificaNonValorizzato(TipoRecord,"V_R1_C4",riga.getAnnoRif(), errors);
		  }


		// Verifica se Imp. a Debito Valorizzato
		long impDebito = Long.parseLong(riga.getDebito());
		   // A zero debit is an error. For REXT and RINT, an amount other than 50000 is only a
		   // warning, and its hint states 500,00 euro.
		   if (impDebito==0) 
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C5","0,00");
			 errore.addSuggerimenti("indicare l'IMPORTO A DEBITO");
			 addError(errore,errors);
		   }
		   else 
		   if (riga.getCodTributo().equals("REXT") || riga.getCodTributo().equals("RINT"))
		     if (impDebito!=50000)
		     {
              errore = new StrErroreF24('W',5,TipoRecord,"V_R1_C5", Stringhe.formattaEuro(impDebito));
              errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
               .append(riga.getCodTributo())
               .append("', prevede un versamento pari ad Euro 500,00")
               .toString());
              addError(errore,errors);
		     }

		  // valutazione errore   .   .   .
		 if (errors.size()==0)
		   return true;
		 else
		   return false;
	}


	/**
	 *Verifica la riga INAIL e aggiunge gli eventuali errori al Vector
	 * @param riga riga V3 da verificare
	 * @param errors verctor sul quale mettere gli eventuali errori
	 * @return boolean true se non ci sono errori <code>false</code> se ci sono errori
	 */
	public static boolean isRigaInailOK(RigaInail riga,
			                            Vector errors) throws CtrlSysException {
		String TipoRecord = "V3";
		StrErroreF24 errore = null;

		// A default office code means an unused row, so every other field must be left at default.
		if(isDefault(TipoRecord,"N_R1_C1",riga.getCodSede()))
		  { // senza codice sede gli altri campi devono essere vuoti
			  if (!verificaNonValorizzato(TipoRecord,"N_R1_C2",riga.getNroPosAss(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C3",riga.getCodControlloPA(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C4",riga.getNroRif(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C5",riga.getCausale(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C6",riga.getDebito(), errors))
					   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
					  if (!verificaNonValorizzato(TipoRecord,"N_R1_C7",riga.getCredito(), errors))
						   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
			  if (errors.size()==0)
			    return true;
			  else
				return false;
		  }

		// Controlla se sede valida
	    try {
			// An unknown office is reported, and the remaining fields are still checked.
			if (ListaSediInail.getSede(riga.getCodSede())==null)
				 {
				  errore = new StrErroreF24('E',5,TipoRecord,"N_R1_C1",riga.getCodSede());
				  errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi INAIL)");
				  addError(errore,errors);
				 }
		} catch (IOException e) {
          throw new CtrlSysException("Tabella SEDI INAIL non valida o inesistente, ripetre l'installazione del software.");
	    }

	    // Verifica se  e valida la pos.ass e il relativo controllo
	    if (isDefault(TipoRecord,"N_R1_C2",riga.getNroPosAss()))
		{
	      errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C2", riga.getNroPosAss());
		  addError(errore,errors);

	    } else
		{
			//  Verifica concordanza tra pos.ass e codice di controllo PA
			if (!Stringhe.isInailPA(riga.getNroPosAss(),riga.getCodControlloPA()))
			{
			 // The position number and its control code are checked together by
			 // Stringhe.isInailPA. The entry goes on the control code.
			 errore = new StrErroreF24('E',5,TipoRecord,"N_R1_C3", riga.getCodControlloPA());
			 errore.addSuggerimenti(new StringBuffer("indicare un valore coerente con il Numero di Posizione Assicurativa '")
			                        .append(riga.getNroPosAss())
			                        .append("'")
			                        .toString());
			 addError(errore,errors);
			}
	   	}



	    // Verifica se Numero riferimento valorizzato
	    if (isDefault(TipoRecord,"N_R1_C4",riga.getNroRif()))
	    {
	      errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C4", riga.getNroRif());
	      addError(errore,errors);
	    }

	    // Verifica se Imp. a Debito/Credito
	    long impDebito = Long.parseLong(riga.getDebito());
		long impCredito = Long.parseLong(riga.getCredito());
        // Debit and credit are alternatives, with no per-causal restriction in this section.
        if (impCredito>0 && impDebito>0)
		   {
		    errore = new StrErroreF24('E',11,TipoRecord,"N_R1_C6", Stringhe.formattaEuro(impDebito));
		    errore.addSuggerimenti(new StringBuffer("indicare l'IMPORTO A CREDITO '")
		                                             .append(Stringhe.formattaEuro(impCredito))
		                                             .append("' in alternativa all'IMPORTO A DEBITO")
		                                             .toString());
		    addError(errore,errors);
		   }
		   else if (impCredito==0 && impDebito==0)
		   {
		    errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C6","0,00");
		    errore.addSuggerimenti("indicare l'IMPORTO A DEBITO o l'IMPORTO A CREDITO");
		    addError(errore,errors);
		   }

	     // valutazione errore   .   .   .
	    if (errors.size()==0)
			   return true;
			 else
			   return false;

	}


	


    /**
     * Controllo INPS
     */
    public static boolean isRigaInpsOK(String TipoRecord, RigaInps riga, String ddMMyyyy, Vector errors) throws CtrlSysException {
        // A default causal means an unused row, and every other field must then be default.
        // Otherwise the office must be in the INPS table, and the causal decides the formats of
        // the serial, the two period fields and the amount side.
        StrErroreF24 errore = null;

        // se la causale è default semplicemente controllo se gli altri campi sono valorizzati e riempio lo StrErroreF24
        if (isDefault(TipoRecord, "I_R1_C2", riga.getCausale())) {
            // SEDE
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C1", riga.getCodSede(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // MATRICOLA
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C3", riga.getMatricola(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // PERIODO DA
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C4", riga.getRifDa(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // PERIODO A
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C5", riga.getRifA(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // IMPORTO A DEBITO
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C6", riga.getDebito(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // IMPORTO A CREDITO
            if (!verificaNonValorizzato(TipoRecord, "I_R1_C7", riga.getCredito(), errors)) {
                addSuggerimentiOnLastError("in assenza di 'Codice Causale'", errors);
            }
            // Ritorno il risultato dei controlli
            if (errors.size() == 0) {
                return true;
            } else {
                return false;
            }
           // altrimenti verifico per bene
        } else {
            // - PRIMA COLONNA -----------------------------------------------------------------------------
            // SEDE                            R1_C1  - numerico - obbligatorio  (STANDARD)
            try {
                if (ListaSediInps.getSede(riga.getCodSede()) == null) {
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C1", riga.getCodSede());
                    errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi INPS)");
                    addError(errore, errors);
                }
            } catch (IOException e) {
                throw new CtrlSysException("Tabella SEDI INPS non valida o inesistente, ripetre l'installazione del software.");
            }
            // CAUSALE                         R1_C2  - alfanum. - obbligatorio  (STANDARD)
            StrCausaleInps strCaus = null;
            try {
                // An unknown causal returns at once, because every later test reads its format
                // fields.
                strCaus = ListaCausaliInps.getCausale(riga.getCausale());
                if (strCaus == null) {
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C2", riga.getCausale());
                    errore.addSuggerimenti("indicare un codice valido (v. Tabella Causali INPS)");
                    addError(errore, errors);
                    return false;
                }
            } catch (IOException e) {
                throw new CtrlSysException("Tabella CAUSALI INPS non valida o inesistente, ripetre l'installazione del software.");
            }
            // MATRICOLA                       R1_C3  - alfanum. - facoltativo   (SPECIFICO riferito alla CAUSALE)
            if (strCaus.getFormatMatr().equals("6") || strCaus.getFormatMatr().equals(" ")) {
                // Serial format "6" or blank forbids the serial. "7" validates it through
                // Stringhe.isMatrINPS even when it is blank. Other formats validate it when
                // present and require it otherwise.
                if (!isDefault(TipoRecord, "I_R1_C3", riga.getMatricola())) {
                    // Non è previsto l'uso della matricola e viene indicata
                    errore = new StrErroreF24('E', 3, TipoRecord, "I_R1_C3", riga.getMatricola());
                    errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' non prevede l'indicazione di questa informazione");
                    addError(errore, errors);
                }
            } else {
                // E' previsto l'uso della matricola
                if (strCaus.getFormatMatr().equals("7") || !isDefault(TipoRecord, "I_R1_C3", riga.getMatricola())) {
                    // controllo se rispetta il formalismo requisito dalla causale
                    if (!Stringhe.isMatrINPS(riga.getMatricola(),
                        strCaus.getFormatMatr(),
                        riga.getCausale(),
                        riga.getDebito(),
                        riga.getCredito(),
                        riga.getRifDa(),
                        riga.getCodSede())) {
                        errore = new StrErroreF24('E', 2, TipoRecord, "I_R1_C3", riga.getMatricola());
                        errore.addSuggerimenti("indicare il dato conformemente al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    }
                } else {
                    // matricola obbligatoria ma non indicata
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C3", riga.getMatricola());
                    errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione obbligatoria della matricola");
                    addError(errore, errors);
                }
            }
            // PERIODO DA                      R1_C4  - alfanum. - facoltativo   (SPECIFICO riferito alla CAUSALE)
            // PERIODO A                       R1_C5  - alfanum. - facoltativo   (SPECIFICO riferito alla CAUSALE)
            //
            String mmDA = riga.getRifDa().substring(0, 2);
            // Period fields are MMAAAA, while the payment date is ddMMyyyy, so the month is
            // characters 2-3 and the year 4-7.
            String aaaaDA = riga.getRifDa().substring(2, 6);
            String versaAAAA = ddMMyyyy.substring(4, 8);
            String versaMM = ddMMyyyy.substring(2, 4);
            versaMM = versaMM.substring(versaMM.length() - 2);
            // Start-period formats: "0" forbids the field. Most others require a month 01-12, a
            // minimum year or year-month fixed in the code, and no value after the payment month,
            // compared as AAAAMM strings. With payment month 05 of year Y, a start period of month
            // 06 in Y gives "Y06" > "Y05" and is refused.
            if (strCaus.getFormatIniPer().equals("0")) {
                // controllo che non sia specificato niente
                if (!isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                    // Non è previsto l'indicazione dell'attributo e viene indicata
                    errore = new StrErroreF24('E', 3, TipoRecord, "I_R1_C4", riga.getRifDa());
                    errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' non prevede l'indicazione di questa informazione");
                    addError(errore, errors);
                }
            } else {
                if (strCaus.getFormatIniPer().equals("A")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if (aaaaDA.compareTo("1998") < 0) {
                        // AAAA < 1998
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al 1998");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale()
                                               + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("C")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("D")) {
                    // Format "D" reads the month part as an installment number from 01 to 04, and
                    // sets no upper date bound.
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("04") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione del NUMERO RATA da 01 a 04");
                        addError(errore, errors);
                    } else if (aaaaDA.compareTo("1998") < 0) {
                        // AAAA < 1998
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al 1998");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("E")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo("199710") < 0) {
                        // AAAAMM < 199710
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al '101997' (Ottobre 1997)");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("F")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if (aaaaDA.compareTo("1989") < 0) {
                        // AAAA < 1989
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al 1989");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale()
                                               + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("G")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if (aaaaDA.compareTo("1996") < 0) {
                        // AAAA < 1996
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al '011996' (Gennaio 1996)");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("I") || strCaus.getFormatIniPer().equals("J")) {
                    // Formats "I" and "J" make the start period optional. When present, it needs a
                    // non-zero year, a valid month and a year not after the payment year.
                    if (!isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        if (aaaaDA.equals("0000") || (mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                            // anno o MM errati
                            errore = new StrErroreF24('E', 2, TipoRecord, "I_R1_C4", riga.getRifDa());
                            errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione facoltativa di tale attributo che, se indicato, deve essere nel formato MMAAAA");
                            addError(errore, errors);
                        } else if (aaaaDA.compareTo(versaAAAA) > 0) {
                            // anno > anno di versamento
                            errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                            errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale()
                                                   + "' prevede l'indicazione facoltativa di tale attributo che, se indicato, non pu\u00f2 essere SUCCESSIVO all'anno della DATA DI VERSAMENTO '"
                                                   + versaAAAA + "'");
                            addError(errore, errors);
                        }
                    }
                } else if (strCaus.getFormatIniPer().equals("L")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo("200102") < 0) {
                        // AAAAMM < 200102
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al '022001' (Febbraio 2001)");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo(versaAAAA + versaMM) > 0) {
                        // periodoDa > periodo di versamento
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale()
                                               + "' prevede l'indicazione di un valore NON SUCCESSIVO alla DATA DI VERSAMENTO '" + ddMMyyyy + "'");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("M")) {
                    // Formats "M" and "N" set only a lower bound, so a start period after the
                    // payment month is accepted.
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo("197304") < 0) {
                        // AAAAMM < 197304
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al '041973' (Aprile 1973)");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("N")) {
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if ((mmDA.compareTo("01") < 0) || (mmDA.compareTo("12") > 0)) {
                        // MM errato
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("indicare un mese valido");
                        addError(errore, errors);
                    } else if ((aaaaDA + mmDA).compareTo("200501") < 0) {
                        // AAAAMM < 200501
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione di un valore NON PRECEDENTE al '012005' (Gennaio 2005)");
                        addError(errore, errors);
                    }
                } else if (strCaus.getFormatIniPer().equals("P")) {
                    // Format "P" requires the start period to equal the payment's month and year
                    // exactly.
                    if (isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                        // campo obbligatorio
                        errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                        addError(errore, errors);
                    } else if (!(mmDA + aaaaDA).equals(versaMM + versaAAAA)) {
                        // se diverso non va bene!
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C4", riga.getRifDa());
                        errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' prevede l'indicazione del periodo di versamento, indicare '" + versaMM + versaAAAA + "'");
                        addError(errore, errors);
                    }
                } else {
                    // A format letter the code does not handle ends the whole run, so a new value
                    // in the causal table needs a matching branch here.
                    throw new CtrlSysException("Formato 'INIZIO PERIODO' (" + strCaus.getFormatIniPer()
                                               + ") non gestito. Occorre installare la nuova versione del software.");
                }
            }
            // - SECONDA COLONNA -----------------------------------------------------------------------------
            String aaaaA = riga.getRifA().substring(2, 6);
            String mmA = riga.getRifA().substring(0, 2);
            // End-period formats: "0" forbids it. "A" requires the start's year and a month not
            // before it. "B" requires AAAAMM not before the start. "E" makes it optional, but when
            // present it must be valid and not before the start.
            if (strCaus.getFormatFinPer().equals("0")) {
                // controllo che non sia specificato niente
                if (!verificaNonValorizzato(TipoRecord, "I_R1_C5", riga.getRifA(), errors)) {
                    addSuggerimentiOnLastError("in relazione a quanto previsto per l'uso della Causale '" + riga.getCausale() + "'", errors);
                }
            } else if (strCaus.getFormatFinPer().equals("A")) {
                if (isDefault(TipoRecord, "I_R1_C5", riga.getRifA())) {
                    // campo obbligatorio
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                    addError(errore, errors);
                } else if ((mmA.compareTo("01") < 0) || (mmA.compareTo("12") > 0)) {
                    // MM errato
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("indicare un mese valido");
                    addError(errore, errors);
                } else if (!aaaaA.equals(aaaaDA)) {
                    // AAAA diverso da AAAA di DA
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("indicare lo stesso anno del 'PERIODO DA' (" + riga.getRifDa() + ")");
                    addError(errore, errors);
                } else if (mmA.compareTo(mmDA) < 0) {
                    // MM inferiore a DA
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("indicare un valore 'NON PRECEDENTE' al 'PERIODO DA' (" + riga.getRifDa() + ")");
                    addError(errore, errors);
                }
            } else if (strCaus.getFormatFinPer().equals("B")) {
                if (isDefault(TipoRecord, "I_R1_C5", riga.getRifA())) {
                    // campo obbligatorio
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("in relazione al formalismo previsto per la causale '" + riga.getCausale() + "'");
                    addError(errore, errors);
                } else if ((mmA.compareTo("01") < 0) || (mmA.compareTo("12") > 0)) {
                    // MM errato
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("indicare un mese valido");
                    addError(errore, errors);
                } else if ((aaaaA + mmA).compareTo(aaaaDA + mmDA) < 0) {
                    // PER_A < PER_DA
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                    errore.addSuggerimenti("indicare un valore NON PRECEDENTE al 'PERIODO DA' (" + riga.getRifDa() + ")");
                    addError(errore, errors);
                }
            } else if (strCaus.getFormatFinPer().equals("E")) {
                if (!isDefault(TipoRecord, "I_R1_C5", riga.getRifA())) {
                    if (aaaaA.equals("0000") || (mmA.compareTo("01") < 0) || (mmA.compareTo("12") > 0)) {
                        // anno o MM errati
                        errore = new StrErroreF24('E', 2, TipoRecord, "I_R1_C5", riga.getRifA());
                        errore.addSuggerimenti("facoltatico, se indicato deve essere nel formato MMAAAA");
                        addError(errore, errors);
                    } else if ((aaaaA + mmA).compareTo(aaaaDA + mmDA) < 0) {
                        // PER_A < PER_DA
                        errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C5", riga.getRifA());
                        errore.addSuggerimenti("indicare un valore NON PRECEDENTE al 'PERIODO DA' (" + riga.getRifDa() + ")");
                        addError(errore, errors);
                    }
                }
            } else if (!strCaus.getFormatFinPer().equals("0")) {
                throw new CtrlSysException("Formato 'FINE PERIODO' (" + strCaus.getFormatFinPer()
                                           + ") non gestito. Occorre installare la nuova versione del software.");
            }
            // IMPORTO A DEBITO                R1_C6  - alfanum. - facoltativo   (SPECIFICO riferito alla CAUSALE)
            // IMPORTO A CREDITO               R1_C7  - alfanum. - facoltativo   (SPECIFICO riferito alla CAUSALE)
            long impDebito = Long.parseLong(riga.getDebito());
            long impCredito = Long.parseLong(riga.getCredito());
            // - TERZA COLONNA -----------------------------------------------------------------------------
            if (strCaus.getFieldFlagCompen().equals("R")) {
                if (!verificaNonValorizzato(TipoRecord, "I_R1_C6", riga.getDebito(), errors)) {
                    addSuggerimentiOnLastError("relativamente a quanto previsto per la Causale '" + riga.getCausale() + "'", errors);
                    return false;
                }
            }
            if (strCaus.getFieldFlagCompen().equals("D")) {
                if (!verificaNonValorizzato(TipoRecord, "I_R1_C7", riga.getCredito(), errors)) {
                    addSuggerimentiOnLastError("relativamente a quanto previsto per Causale '" + riga.getCausale() + "'", errors);
                    return false;
                }
            }
            if (impCredito > 0 && impDebito > 0) {
                errore = new StrErroreF24('E', 11, TipoRecord, "I_R1_C6", Stringhe.formattaEuro(impDebito));
                errore.addSuggerimenti("indicare l'IMPORTO A CREDITO '" + Stringhe.formattaEuro(impCredito) + "' in alternativa all'IMPORTO A DEBITO");
                addError(errore, errors);
            } else if (impCredito == 0 && impDebito == 0) {
                if (strCaus.getFieldFlagCompen().equals("R")) {
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C7", "0,00");
                    addError(errore, errors);
                } else if (strCaus.getFieldFlagCompen().equals("D")) {
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C6", "0,00");
                    addError(errore, errors);
                } else {
                    errore = new StrErroreF24('E', 4, TipoRecord, "I_R1_C6", "0,00");
                    errore.addSuggerimenti("indicare l'IMPORTO A DEBITO o l'IMPORTO A CREDITO");
                    addError(errore, errors);
                }
            }
            // Ritorno il risultato dei controlli
            if (errors.size() == 0) {
                return true;
            } else {
                return false;
            }
        }
    }


	
	
	/**
	 * Regions row: a default tax code means an unused row. Otherwise the region code lookup is
	 * reported without stopping, the tax code lookup returns on failure, and the installment and
	 * year formats come from the table entry.
	 */
	public static boolean isRigaRegioniOK(String TipoRecord, RigaRegioni riga, String ddMMyyyy, Vector errors) throws CtrlSysException {
		StrErroreF24 errore = null; // errore

    	//****************************************************************
    	// Controllo caso di valori di default riga Regione
    	//****************************************************************
		// se tipo valore di default
		if (isDefault(TipoRecord, "R_R1_C2", riga.getCodTributo())) {
			// tutti gli altri campi devono avere valori di default
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C1", riga.getCodRegione(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C3", riga.getRateazione(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C4", riga.getAnnoRif(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C5", riga.getDebito(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C6", riga.getCredito(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			return (errors.size() == 0);			
		}

    	//****************************************************************
    	//Controllo campo 1 - COD REGIONE
    	//****************************************************************
		// controllo che sia un codice regione esistente
		try {
			if (ListaRegioni.getRegione(riga.getCodRegione()) == null) {
				errore =new StrErroreF24('E', 5, TipoRecord, "R_R1_C1", riga.getCodRegione());
			    errore.addSuggerimenti("indicare un codice valido (v. Tabella delle Regioni)");
			    addError(errore, errors);
			}
		} catch (IOException e) {
			throw new CtrlSysException("Tabella REGIONI non valida o inesistente, ripetre l'installazione del software.");
		}
		
    	//****************************************************************
    	// Controllo campo 2 - COD TRIBUTO
    	//****************************************************************
		StrTributoRegioni strTrib = null;
		try {
			strTrib = ListaTributiRegioni.getTributo(riga.getCodTributo());
			if (strTrib == null) {
				errore = new StrErroreF24('E', 5, TipoRecord, "R_R1_C2", riga.getCodTributo());
			    errore.addSuggerimenti("indicare un codice valido (v. Tabella dei Tributi Regione)");
			    addError(errore, errors);
			    return false;		    
			}
		} catch (IOException e) {
			throw new CtrlSysException("Tabella TRIBUTI REGIONI non valida o inesistente, ripetre l'installazione del software.");
		}

    	//****************************************************************
    	// Controllo campo 3 - RATEAZIONE
        // se l'utilizzo del tributo prevede l'uso di valori 0000
        // se l'utilizzo del tributo prevede l'uso di valori 00MM
        // se l'utilizzo del tributo prevede l'uso di valori NNMM
    	//****************************************************************
		String formatoAnno = strTrib.getTipoPeriodo();
		String formatoRate = formatoAnno.substring(0, 4);
		formatoAnno = formatoAnno.substring(4);
		errore = null;

        // se l'utilizzo del tributo prevede l'uso di valori 0000
        if (formatoRate.equals("0000")) {
			// As in the other sections, "0000" in the installment counts as blank.
			String rate = riga.getRateazione();
			if (rate.equals("0000"))
				rate = "    ";
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C3", rate, errors)) 
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo'")
			    				.append(riga.getCodTributo()).append("'").toString(), errors);
        } 
        // se l'utilizzo del tributo prevede l'uso di valori 00MM
        else if (formatoRate.equals("00MM")) {
    		if (!Stringhe.isNumeric(riga.getRateazione())) {
				errore =new StrErroreF24('E', 2, TipoRecord, "R_R1_C3", riga.getRateazione());
			    errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
					.append(riga.getCodTributo())
					.append("', prevede l'indicazione di un valore nel formato numerico 00MM")
					.toString());
			    addError(errore, errors);
    		} else {
    			int nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
    			int nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
    			if (nR != 0 || nRR < 1 || nRR > 12) {
    				errore =new StrErroreF24('E', 2, TipoRecord, "R_R1_C3", riga.getRateazione());
    			    errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo())
    				.append("', prevede l'indicazione di un valore nel formato numerico 00MM, dove ")
    				.append("il numero MM rappresenta in valore numerico del Mese al quale si riferisce il versamento")
   			    	.toString());
    			    addError(errore, errors);
    			}
    		}
        } 
        // se l'utilizzo del tributo prevede l'uso di valori NNMM
        else if (formatoRate.equals("NNMM")) {
    		if (!Stringhe.isNumeric(riga.getRateazione())) {
				errore =new StrErroreF24('E', 2, TipoRecord, "R_R1_C3", riga.getRateazione());
			    errore.addSuggerimenti("indicare un valore nel formato numerico NNMM");
			    addError(errore, errors);
    		} else {
    			int nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
    			int nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
    			if (nR == 0 || nRR == 0 || nR > nRR) {
    				errore =new StrErroreF24('E', 2, TipoRecord, "R_R1_C3", riga.getRateazione());
    			    errore.addSuggerimenti("indicare un valore nel formato numerico NNMM, " +
    				    "dove il numero NN deve essere maggiore di ZERO e minore o uguale al valore MM");
    			    addError(errore, errors);
    			}
    		}
        }

    	//****************************************************************
    	// Controllo campo 4 - ANNO RIF
    	//****************************************************************
        // se l'utilizzo del tributo prevede l'uso di valori 0000
		if (formatoAnno.equals("0000")) {
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C4", riga.getAnnoRif(), errors)) 
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo'")
											.append(riga.getCodTributo()).append("'").toString(), errors);
	
	    // se l'utilizzo del tributo prevede l'uso di valori AAAA
		} else if (formatoAnno.equals("AAAA")) {
			// The year is bounded by "1985" and the payment year, compared as strings.
			if (riga.getAnnoRif().compareTo("1985") < 0 || riga.getAnnoRif().compareTo(ddMMyyyy.substring(4,8)) > 0) {
				errore =new StrErroreF24('E', 5, TipoRecord, "R_R1_C4", riga.getAnnoRif());
			    errore.addSuggerimenti(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo'")
																	.append(riga.getCodTributo())
																	.append("', indicare un valore compreso tra il 1985 ed il ")
																	.append(ddMMyyyy.substring(4,8)).toString());
			    addError(errore, errors);
			}
		}

    	//****************************************************************
    	// Controllo campo 5 e 6 - DEBITO - CREDITO
    	//****************************************************************
		long impDebito = Long.parseLong(riga.getDebito());
		long impCredito = Long.parseLong(riga.getCredito());

		// il campo debito non deve essere valorizzato se il tributo prevede solo la compensazione
		if (strTrib.getFlagCompen().equals("2")) {
			// Flag "2" forbids a debit and "0" a credit, each returning at once.
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C5", riga.getDebito(), errors)) {
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo'")
					.append(riga.getCodTributo()).append("'").toString(), errors);
			    return false;
			}
		}
		// il campo credito non deve essere valorizzato se il tributo non prevede la compensazione
		if (strTrib.getFlagCompen().equals("0")) {
			if (!verificaNonValorizzato(TipoRecord, "R_R1_C6", riga.getCredito(), errors)) {
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo'")
					.append(riga.getCodTributo()).append("'").toString(), errors);
			    return false;
			}
		}
		// debito e credito > zero
		if (impCredito > 0 && impDebito > 0) {
			errore =new StrErroreF24('E', 11, TipoRecord, "R_R1_C5", Stringhe.formattaEuro(impDebito));
		    errore.addSuggerimenti(new StringBuffer("indicare l'IMPORTO A CREDITO '")
				.append(Stringhe.formattaEuro(impCredito))
				.append("' in alternativa all'IMPORTO A DEBITO").toString());
		    addError(errore, errors);
		} 
		// non ho nè debito nè credito
		else if (impCredito == 0 && impDebito == 0) {
			if (strTrib.getFlagCompen().equals("2")) {
				errore =new StrErroreF24('E', 4, TipoRecord, "R_R1_C6", "0,00");
			    addError(errore, errors);
			} else if (strTrib.getFlagCompen().equals("0")) {
				errore =new StrErroreF24('E', 4, TipoRecord, "R_R1_C5", "0,00");
			    addError(errore, errors);
			} else {
				errore =new StrErroreF24('E', 4, TipoRecord, "R_R1_C5", "0,00");
			    errore.addSuggerimenti("indicare l'IMPORTO A DEBITO o l'IMPORTO A CREDITO");
			    addError(errore, errors);
			}
		}
		
		return (errors.size() == 0);
	}

	/**
	 * Excise row, record type "V4". A default tax code (A_R1_C3) makes the row unused, and the
	 * other fields, the debit included, must then stay at default.
	 */
	public static boolean isRigaAcciseOK(RigaAccise riga, String ddMMyyyy, Vector errors) throws CtrlSysException {
		String TipoRecord = "V4";
		StrErroreF24 errore = null; // errore
    	//****************************************************************
    	// Controllo caso di valori di default riga Accise
    	//****************************************************************
		// se tipo valore di default
		if (isDefault(TipoRecord, "A_R1_C3", riga.getCodTributo())) {
			// tutti gli altri campi devono avere valori di default
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C1", riga.getCodEnte(), errors))
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C2", riga.getSiglaProv(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C4", riga.getIdentificativo(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C5", riga.getPeriodoRif(), errors)) 
			    addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);;
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C6", riga.getDebito(), errors))
				addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);; 
			return (errors.size() == 0);			
		}
		
    	//****************************************************************
    	//Controllo campo 1 - COD ENTE
    	//****************************************************************
		// controllo che sia un codice ente esistente
		try {
			if (ListaEntiAccise.getEnte(riga.getCodEnte()) == null) {
				errore =new StrErroreF24('E', 5, TipoRecord, "A_R1_C1", riga.getCodEnte());
			    errore.addSuggerimenti("indicare un codice valido (v. Tabella degli Enti Accise)");
			    addError(errore, errors);
			}
		} catch (IOException e) {
			throw new CtrlSysException("Tabella ENTI ACCISE non valida o inesistente, ripetre l'installazione del software.");
		}
		
		
		StrTributoAccise strTrib = null;
		try {
			// The tax code is looked up under the entity code, so its validity depends on the
			// entity given in the same row.
			strTrib = ListaTributiAccise.getTributo(riga.getCodEnte(), riga.getCodTributo());
		} catch (IOException e) {
			throw new CtrlSysException("Tabella TRIBUTI ACCISE non valida o inesistente, ripetre l'installazione del software.");
		}
		
    	//****************************************************************
    	// Controllo campo 3 - COD TRIBUTO
    	//****************************************************************
		if (strTrib == null) {
			errore =new StrErroreF24('E', 5, TipoRecord, "A_R1_C3", riga.getCodTributo());
		    errore.addSuggerimenti(new StringBuffer("indicare un codice valido per l'ente '").append(riga.getCodEnte()).append("' (v. Tabella dei Tributi Accise)").toString());
		    addError(errore, errors);
		    return false;
		}

    	//****************************************************************
    	// Controllo campo 2 - SIGLA PROV
    	//****************************************************************
		if (!strTrib.getProvinciaRichiesta()) {
			// la sigla provincia non deve essere valorizzata
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C2", riga.getSiglaProv(), errors)) 
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo '")
											.append(strTrib.getCodTributo()).append("'").toString(), errors);;
		} else {
			// controllo che sia un codice provincia esistente
			try {
				// When the table entry requires a province, it must be found by getProvRisco.
				// Otherwise the field must stay at default.
				if (ListaProvincie.getProvRisco(riga.getSiglaProv()) == null) {
					errore =new StrErroreF24('E', 5, TipoRecord, "A_R1_C2", riga.getSiglaProv());
				    errore.addSuggerimenti("indicare un codice valido (v. Tabella delle Province)");
				    addError(errore, errors);
				}
			} catch (IOException e) {
				throw new CtrlSysException("Tabella PROVICE non valida o inesistente, ripetre l'installazione del software.");
			}
		}

    	//****************************************************************
    	// Controllo campo 4 - IDENTIFICATIVO
    	//****************************************************************
		try {
			if (strTrib.getFormatoIdent().equals("0")) {
				if (!verificaNonValorizzato(TipoRecord, "A_R1_C4", riga.getIdentificativo(), errors)) 
				    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del tributo '")
												.append(strTrib.getCodTributo()).append("'").toString(), errors);;
			} else {
				// Identifier format "0" forbids the field. Any other format is checked by
				// Stringhe.isAcciseIdent, which receives the province list.
				String lstProvRisco = ListaProvincie.getStrProvRisco();
				if (!Stringhe.isAcciseIdent(riga.getIdentificativo(), lstProvRisco, strTrib.getFormatoIdent())) {
					errore =new StrErroreF24('E', 2, TipoRecord, "A_R1_C4", riga.getIdentificativo());
				    errore.addSuggerimenti(new StringBuffer("idicare un valore formalmente corretto, in base a quanto previsto per il tipo " +
				    			 "identità '")
								.append(strTrib.getFormatoIdent())
								.append("'").toString());
				    addError(errore, errors);
				}
			}
		} catch (IOException e) {
			throw new CtrlSysException("Tabella PROVICE non valida o inesistente, ripetre l'installazione del software.");
		}

    	//****************************************************************
    	// Controllo campo 5 - TIPO PERIODO
    	//****************************************************************
		// se l'utilizzo del tributo non prevede l'uso di un periodo di rifeirmento
		if (strTrib.getTipoPeriodo().equals("000000")) {
			// Period format "000000" forbids the field; otherwise it is mandatory. A "00" or
			// "0000" part of the format requires zero in that part, "MM" a month from 1 to 12, and
			// "AAAA" a year from 1985 to the payment year. With format "00AAAA", a value whose
			// month is 03 is a format error.
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C5", riga.getPeriodoRif(), errors)) 
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo '")
											.append(strTrib.getCodTributo()).append("'").toString(), errors);;
		} else {
			// se campo periodo di riferimento a zero errore
			if (isDefault(TipoRecord, "A_R1_C5", riga.getPeriodoRif())) {
				errore =new StrErroreF24('E', 4, TipoRecord, "A_R1_C5", riga.getPeriodoRif());
			    addError(errore, errors);		    
			} else {
				int mm = Integer.parseInt(riga.getPeriodoRif().substring(0, 2));
				int aaaa = Integer.parseInt(riga.getPeriodoRif().substring(2, 6));
				String frmMM = strTrib.getTipoPeriodo().substring(0, 2);
				String frmAAAA = strTrib.getTipoPeriodo().substring(2, 6);
				// se l'utilizzo del tributo non prevede l'uso di un periodo di rifeirmento
				if (strTrib.getTipoPeriodo().equals("000000") && !isDefault(TipoRecord, "A_R1_C5", riga.getPeriodoRif())) {
				    addSuggerimentiOnLastError(new StringBuffer("in relazione al formalismo previsto per il tributo '")
					.append(riga.getCodTributo())
					.append("'").toString(), errors);
				}
				// se il formato prevede zeri nel mese o nell'anno, il valore deve essere zero
				else if ((frmMM.equals("00") && mm != 0) || (frmAAAA.equals("0000") && aaaa != 0)) {
					errore =new StrErroreF24('E', 2, TipoRecord, "A_R1_C5", riga.getPeriodoRif());
				    errore.addSuggerimenti(new StringBuffer("idicare nel formato '")
																		.append(strTrib.getTipoPeriodo())
																		.append("'").toString());
				    addError(errore, errors);
				}
				// se periodo superiore all'anno di versamento errore
				else if ((frmMM.equals("MM") && (mm <= 0 || mm > 12)) || (frmAAAA.equals("AAAA") && (aaaa < 1985 || aaaa > Integer.parseInt(ddMMyyyy.substring(4,8))))) {
					errore =new StrErroreF24('E', 2, TipoRecord, "A_R1_C5", riga.getPeriodoRif());
				    errore.addSuggerimenti(new StringBuffer("idicare un valore nel formato '")
																		.append(strTrib.getTipoPeriodo())
																		.append("', NON SUCCESSIVO all'anno della 'DATA DI VERSAMENTO' (")
																		.append(ddMMyyyy).append(")").toString());
				    addError(errore, errors);
				}
			}
		}

    	//****************************************************************
    	// Controllo campo 6 - DEBITO 
    	//****************************************************************
		long impDebito = Long.parseLong(riga.getDebito());
		// debito uguale a zero
		if (impDebito == 0) {
			// A zero debit is an error. No credit field is checked in this section.
			errore =new StrErroreF24('E', 4, TipoRecord, "A_R1_C6", "0,00");
		    addError(errore, errors);
		} 
		return (errors.size() == 0);
	}	

	/**
	 * Scans the whole vector. It returns 0 for empty or informational-only content, and otherwise
	 * 4, 8 or 16 for the worst W, E or S entry.
	 */
	public int getMaxRc(Vector errors) {
		int rc = 0;
		for (int i = 0; i < errors.size(); i++) {
			StrErroreF24 errore = (StrErroreF24) errors.elementAt(i);
			if (errore.getTipo() == 'W') {
				if (rc < rcWarning)
					rc = rcWarning;
			} else if (errore.getTipo() == 'E') {
				if (rc < rcError)
					rc = rcError;
			} else if (errore.getTipo() == 'S') {
				if (rc < rcSystemError)
					rc = rcSystemError;
			}
		}
		return rc;
	}
	
	private void refreshPercentuale(long totale, long parziale) {
		// Scales the fraction done into an 80% share: half done gives 0.5*80 = 40.
		// If totale is 0 the division gives NaN or infinity, which Math.round turns into 0 or
		// Long.MAX_VALUE.
		long newPerc = Math.round((((double) parziale) / ((double) totale)) * 80);
		// With _oldPerc 10 and 3 of 12 steps done, newPerc is round(0.25 * 80) = 20, and CtrlFile
		// receives 30 out of 100.
		CtrlFile.refreshPercentuale(100L, _oldPerc + newPerc);
	}
		
	private void printRiepilogo(int prPag, Vector errors) throws CtrlSysException {
		// costanti
		String TpRecM = F24.isFlussoIntermediari() ? "MI" : "MC";
		final String spaces = "                                                                                ";
		String msg = "";
		// saldo
		String saldo = getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT").trim();
		String dtVer = getContenutoCampo(prPag, 0, TpRecM, "DT_VERSAMENTO");
		addError(new StrErroreF24('I', 7), errors);
		msg = new StringBuffer("+===> Pagamento n°").append(prPag).append(" di € ").append(saldo).append(" del ").append(dtVer)
		.append(" <================================================================================").toString();
		// The long "=" tail makes the header longer than 79 characters before the cut, whatever
		// the total and date.
		addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("+").toString()), errors);
		// se pagamento positivo cerco c/c
		if (F24.isFlussoIntermediari()) {
			// The bank line appears only for intermediaries streams whose display total is not the
			// text "0,00" and whose origin is not J, Y or K.
			if (!saldo.trim().equals("0,00") && 
				!(F24.getFlagOrigine() == 'J' || F24.getFlagOrigine() == 'Y' || F24.getFlagOrigine() == 'K')) {
				String abi = getContenutoCampo(prPag, 0, "MI", "INTESTATARIO_ABI");
				String cab = getContenutoCampo(prPag, 0, "MI", "INTESTATARIO_CAB");
				String ccn = getContenutoCampo(prPag, 0, "MI", "INTESTATARIO_CONTO");
				String cin = getContenutoCampo(prPag, 0, "MI", "INTESTATARIO_CIN");
				msg = new StringBuffer("|   con addebito su ABI:'").append(abi)
									.append("' CAB:'").append(cab)
									.append("' c/c n°'").append(ccn)
									.append("' CIN:'").append(cin)
									.append("'").toString();
				// Padding with 80 spaces keeps the 79-character cut within the string.
				msg = msg + spaces;
				addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("|").toString()), errors);
			}
		}
		String cf = "";
		// With a company name, one line shows code and name. Without it, a payer line (when
		// FLAG_VERS is "1") precedes the contributor's code, surname and name.
		String denom = getContenutoCampo(prPag, 0, TpRecM, "CONTR_DENOM").trim();
		// contribuente con denominazione
		if (denom.length() > 0) {
			cf = getContenutoCampo(prPag, 0, TpRecM, "CONTR_CF").trim();
			msg = new StringBuffer("|   Contribuente : ").append(cf).append(" - ").append(denom).append(spaces).toString();
			addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("|").toString()), errors);
		} else {
			// informazioni sul versante
			if (getContenutoCampo(prPag, 0, "MC", "FLAG_VERS").equals("1")) {
				cf = getContenutoCampo(prPag, 0, TpRecM, "VERS_CF").trim();
				denom = new StringBuffer(String.valueOf(getContenutoCampo(prPag, 0, TpRecM, "VERS_COGN").trim())).append(" ").append(getContenutoCampo(prPag, 0, TpRecM, "VERS_NOME").trim()).toString();
				msg = new StringBuffer("|   Versante : ").append(cf).append(" - ").append(denom).append(spaces).toString();
				addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("|").toString()), errors);
			}
			// informazioni sul contribuente
			cf = getContenutoCampo(prPag, 0, TpRecM, "CONTR_CF").trim();
			denom = new StringBuffer(String.valueOf(getContenutoCampo(prPag, 0, TpRecM, "CONTR_COGN").trim())).append(" ").append(getContenutoCampo(prPag, 0, TpRecM, "CONTR_NOME").trim()).toString();
			msg = new StringBuffer("|   Contribuente : ").append(cf).append(" - ").append(denom).append(spaces).toString();
			addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("|").toString()), errors);
		}
	}
	
	private void printEsito(boolean isEsitoOk, String tipo, Vector errors) {
		if (tipo.equals("PAGAMENTO")) {
			if (isEsitoOk)
				addError(new StrErroreF24('I', 5), errors);
			else
				addError(new StrErroreF24('I', 6), errors);
		} else {
			if (isEsitoOk)
				addError(new StrErroreF24('I', 15), errors);
			else
				addError(new StrErroreF24('I', 16), errors);
		}

	}

  
  //--------------------------------------------------------------
  // Inserisce in listaErrori gli errori di errors.
  // Aggiorna maxRc che e' il codice rc piu' elevato ottenuto.
  //--------------------------------------------------------------
  private void setErrorsCommit(Vector listaErrori,Vector errors)
    {
    StrErroreF24 errore;
    int rc=0;
    int i;
    
    for (i=0;i<errors.size();i++)
      {
      errore=(StrErroreF24) errors.elementAt(i);
      listaErrori.addElement(errore);
      
      rc=0;
      if (errore.getTipo()=='W') 
        rc=rcWarning;
      else if (errore.getTipo()=='E') 
        rc=rcError;
      else if (errore.getTipo()=='S') 
        rc=rcSystemError;
      
      if (maxRc<rc)
        maxRc=rc;
      }
      
    // A committed list of more than 100 entries with an error present pushes maxRc straight to the
    // system-error level.
    if ((maxRc>rcWarning) && (listaErrori.size()>100))
      maxRc=rcSystemError;
    }
  
  /**
   * Builds a report header by inserting at index 0, so entries end up in reverse order of
   * insertion. The final head reads: I 0, I 1, the file-name line, the origin line, I 0, I 3, I 0,
   * the outcome sentence, I 0, I 16 or 15, I 0, then the entries already present.
   */
  public void setEsitoFinale(Vector errors)
    {
    StrErroreF24 errore=null;
    
    errors.add(0,new StrErroreF24('I',0));

    int rc=getMaxRc(errors);
 
    // file Non Validato
    if (rc>rcWarning)
      {
      errore=new StrErroreF24('I',16);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno riscontrato gli ERRORI, che non ne consentono la validazione"+
        " (ESITO NEGATIVO), e le anomalie non gravi di seguito riportate.");
      
      errors.add(0,errore);
      }

    // file Validato ma con Warning
    else if (rc>0)
      {
      errore=new StrErroreF24('I',15);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno dato ESITO POSITIVO, pur evidenziando alcune anomalie non gravi."+
        " Il file risulta comunque VALIDATO"+
        " e pronto per la fase di 'Predisposizione all'invio'.");
        
      errors.add(0,errore);
      }            
    // file Validato
    else
      {
      errore=new StrErroreF24('I',15);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno dato ESITO POSITIVO."+
        " Il file risulta quindi VALIDATO"+
        " e pronto per la fase di 'Predisposizione all'invio'.");
        
      errors.add(0,errore);
      }
    
    errors.add(0,new StrErroreF24('I',0));
    errors.add(0,new StrErroreF24('I',3));
    errors.add(0,new StrErroreF24('I',0));
    String msg="";
 
    try
      {
      // Scrivo la tipologia della distinta:
      char flag=F24.getFlagOrigine();
      if (flag=='R')
        errors.add(0,new StrErroreF24('I',8));
      else if (flag=='K')
        errors.add(0,new StrErroreF24('I',9));
      else if ((flag=='I') || (flag=='E'))
        errors.add(0,new StrErroreF24('I',10));
      else if ((flag=='J') || (flag=='Y'))
        errors.add(0,new StrErroreF24('I',11));
      else if ((flag==' ') || (flag=='A') || (flag=='C'))
        errors.add(0,new StrErroreF24('I',12));
      else if (flag=='U')
        errors.add(0,new StrErroreF24('I',13));
      }
    catch (CtrlSysException e)
      {
      // tipologia non determinabile
      errors.add(0,new StrErroreF24("*    TIPO: Tipologia sconosciuta.                                              *"));
      }
      
    // Scrivo il nome del file.
    msg="* OGGETTO: FILE '"+F24.getFileName();
    // The file name is fitted into an 80-character box. With the 17-character prefix, a long text
    // is cut to 74 characters and "..." is appended. A quote and spaces are then added, the text
    // is cut to 78, and " *" closes it.
    if (msg.length()>74)
      msg=msg.substring(0,74)+"...";
    msg=msg+"'                                                                                ";
    msg=msg.substring(0,78)+" *";
    errors.add(0,new StrErroreF24(msg));
    
    errors.add(0,new StrErroreF24('I',1));
    errors.add(0,new StrErroreF24('I',0));
  }

  /**
   * Static, so the value reaches every controller, including a run already in progress.
   */
  public static void setAnnulla(Boolean _newAnnulla) 
    {
    _annulla = _newAnnulla;
    }

  
  
  //---------------------------------------------------------------
  // Resetta le stutture dati, e azzera tutti i campi del tracciato
  // F24.
  //---------------------------------------------------------------
  public void clear() throws CtrlSysException
    {
    // Reloads the descriptors under flag 'X' so the filler fields can be found, then blanks the
    // filler fields of record A. The AC fillers are blanked only outside intermediaries streams.
    // Finally the descriptors are reloaded for the stream's own origin.
    StruttureF24.reset('X');
  
    // AREA INTERMEDIARIO
    setContenutoCampo(0,0,"AI","FILLER2","");
    setContenutoCampo(0,0,"AI","FILLER3","");
    // AREA CONTRIBUENTE
    // Con un flusso intermediari non cancello i dati contenuti
    // all'interno dell'area contribuente
    if (!F24.isFlussoIntermediari())
      {
      setContenutoCampo(0,0,"AC","FILLER4","");
      setContenutoCampo(0,0,"AC","FILLER5","");
      setContenutoCampo(0,0,"AC","FILLER6","");
      }
    // CONTABILE AREA DATI
    setContenutoCampo(0,0,"AI","FILLER7","");
    setContenutoCampo(0,0,"AI","FILLER8","");
    setContenutoCampo(0,0,"AI","FILLER9","");
    // Origins W and U get "00000" in FILLER10 and FILLER11; formatta then pads or cuts that value
    // to the field length.
    if ((F24.getFlagOrigine()=='W') || (F24.getFlagOrigine()=='U'))
      {
      setContenutoCampo(0,0,"AI","FILLER10","00000");
      setContenutoCampo(0,0,"AI","FILLER11","00000");
      }
    else
      {
      setContenutoCampo(0,0,"AI","FILLER10","");
      setContenutoCampo(0,0,"AI","FILLER11","");
      }
    setContenutoCampo(0,0,"AI","FILLER12","");
    setContenutoCampo(0,0,"AI","FILLER13","");
    setContenutoCampo(0,0,"AI","FILLER14","");
    setContenutoCampo(0,0,"AI","FILLER15","");
    setContenutoCampo(0,0,"AI","FILLER16","");
    setContenutoCampo(0,0,"AI","FILLER17","");
    setContenutoCampo(0,0,"AI","FILLER18","");
    setContenutoCampo(0,0,"AI","FILLER19","");
    setContenutoCampo(0,0,"AI","FILLER20","");
    setContenutoCampo(0,0,"AI","FILLER21","");
    setContenutoCampo(0,0,"AI","FILLER22","");
    // FILLER23 is cleared only in intermediaries streams.
    if (F24.isFlussoIntermediari())
      setContenutoCampo(0,0,"AI","FILLER23","");
    // Strutture per la tipologia del file
    StruttureF24.reset(F24.getFlagOrigine());
    }

  //--------------------------------------------------------------
  // Setta il contenuto di un campo del tracciato F24.
  //--------------------------------------------------------------
  private void setContenutoCampo(int progInvio,int progRecV,String TpRec,String NomeCampo,String valore) throws CtrlSysException
    {
    // Rewrites one field: the record text is read, the formatted value replaces characters inizio
    // to inizio+lunghezza, and the result is stored back. With inizio 5 and length 3, characters
    // 0-4 and 8 onwards are kept. The record must reach the field's end, or substring throws.
    String Area="";
    int inizio=0; 
    int fine=0;
    StrField strField=null;
    
    strField=StruttureF24.getStrField(TpRec,NomeCampo);
    inizio=strField.getInizio();
    fine=inizio+strField.getLunghezza();
    
    // Carico il testo dell'area da aggiornare
    if (TpRec.charAt(0)=='A')
      {
      Area=F24.getRecA();
      }
    else if (TpRec.charAt(0)=='M')
      {
      Area=F24.getPagamento(progInvio).getRecM();
      }
    else if (TpRec.charAt(0)=='V')
      {
      Area=F24.getPagamento(progInvio).getRecV(progRecV);
      }
    else if (TpRec.charAt(0)=='Z')
      {
      Area=F24.getRecZ();
      }
    else
      throw new CtrlSysException("FactoryF24.getContenutoCampo(): Tipo Record '"+TpRec+"' non previsto.");
      
    // preparo e aggiorno l'area
    Area=Area.substring(0,inizio)+formatta(strField,valore)+Area.substring(fine);

    // Aggiorno l'area
    if (TpRec.charAt(0)=='A')
      {
      F24.setRecA(Area);
      }
    else if (TpRec.charAt(0)=='M')
      {
      F24.getPagamento(progInvio).setRecM(Area);
      }
    else if (TpRec.charAt(0)=='V')
      {
      F24.getPagamento(progInvio).setRecV(progRecV,Area);
      }
    else if (TpRec.charAt(0)=='Z')
      {
      F24.setRecZ(Area);
      }    
    }

  //-------------------------------------------------------------
  // Formatta un campo secondo il formato previsto, con riempi-
  // mento di spazi o zeri.
  //-------------------------------------------------------------
  private String formatta(StrField fld,String valore) throws CtrlSysException 
    {
    // AN values are trimmed (CONTO excepted), padded with spaces and cut to the length, so "AB" in
    // a 3-character field becomes "AB ". NU values are left-padded with zeros and the last
    // lunghezza characters kept: "42" in 5 gives "00042", and "1234567" gives "34567".
    String outValore="";
      
    // Alfanumerico
    if (fld.getTipologia().equalsIgnoreCase("AN"))
      {
      if (fld.getCodice().equalsIgnoreCase("CONTO"))
        outValore=valore+getStringDefault();  
      else
        outValore=valore.trim()+getStringDefault();
      outValore=outValore.substring(0,fld.getLunghezza());
      }
    // Numerico
    else if (fld.getTipologia().equalsIgnoreCase("NU"))
      {
      outValore=getNumericDefault()+valore;
      outValore=outValore.substring(outValore.length()-fld.getLunghezza());
      }
    else
      throw new CtrlSysException("Formato '"+fld.getTipologia()+"' non previsto.");
      
    return outValore;
    }
 
  //-------------------------------------------------------------
  // Ritorna la stringa di zeri usata per il riempimento dei
  // campi numerici (prepara anche quella di spazi).
  //-------------------------------------------------------------
  private String getNumericDefault()
    {
    // Builds both padding strings on first use: 100 rounds of 20 characters give 2000 zeros and
    // 2000 spaces, enough for any field up to that length.
    if (_NumericDefault!=null)
      return _NumericDefault;
    
    _NumericDefault="";
    _StringDefault="";
    
    for (int i=0;i<100;i++)
      {
      _NumericDefault+="00000000000000000000";
      _StringDefault+="                    ";
      }
    
    return _NumericDefault;
    }    
  
  //-------------------------------------------------------------
  // Ritorna la stringa di spazi usata per il riempimento dei
  // campi alfanumerici.
  //-------------------------------------------------------------
  private String getStringDefault()
    {
    // Runs the shared builder when needed, since the spaces are made together with the zeros.
    if (_StringDefault==null)
      getNumericDefault();
  
    return _StringDefault;
    }  
  
}
