package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaCausaliInps;
import zallavo.BQJCB102.config.ListaSediInps;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.StrCausaleInps;
import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Validates one INPS row of an F24 form. Each check appends a StrErroreF24 to the shared errors
 * vector rather than stopping at the first problem, so one call can report several fields at once.
 */
public class F24Controllo {

    /**
     * Controllo INPS
     */
    public static boolean isRigaInpsOK(String TipoRecord, RigaInps riga, String ddMMyyyy, Vector errors) throws CtrlSysException {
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
                // A sede code that is not in the INPS sedi table is recorded as an error, but
                // checking goes on to the other fields.
                if (ListaSediInps.getSede(riga.getCodSede()) == null) {
                    errore = new StrErroreF24('E', 5, TipoRecord, "I_R1_C1", riga.getCodSede());
                    errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi INPS)");
                    addError(errore, errors);
                }
            } catch (IOException e) {
                // An IOException while reading the sedi table is a setup problem, not a data
                // error, so it stops all checking with a system exception.
                throw new CtrlSysException("Tabella SEDI INPS non valida o inesistente, ripetre l'installazione del software.");
            }
            // CAUSALE                         R1_C2  - alfanum. - obbligatorio  (STANDARD)
            StrCausaleInps strCaus = null;
            try {
                strCaus = ListaCausaliInps.getCausale(riga.getCausale());
                // With no causale record, none of the later format rules can be read. The error is
                // recorded and the method returns at once, so strCaus is never null after this
                // block.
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
            // RifDa is MMAAAA. For example, "032004" gives mmDA "03" and aaaaDA "2004".
            String aaaaDA = riga.getRifDa().substring(2, 6);
            // ddMMyyyy "16032005" gives versaAAAA "2005" and versaMM "03".
            String versaAAAA = ddMMyyyy.substring(4, 8);
            String versaMM = ddMMyyyy.substring(2, 4);
            versaMM = versaMM.substring(versaMM.length() - 2);
            // Each format letter of the start period selects a different set of checks. The dates
            // are compared as fixed-width digit strings ordered year first, so string order
            // matches time order. For example, "200403" is less than "200503".
            if (strCaus.getFormatIniPer().equals("0")) {
                // controllo che non sia specificato niente
                if (!isDefault(TipoRecord, "I_R1_C4", riga.getRifDa())) {
                    // Non è previsto l'indicazione dell'attributo e viene indicata
                    errore = new StrErroreF24('E', 3, TipoRecord, "I_R1_C4", riga.getRifDa());
                    errore.addSuggerimenti("l'utilizzo della causale '" + riga.getCausale() + "' non prevede l'indicazione di questa informazione");
                    addError(errore, errors);
                }
            } else {
                // Format "A": the field is required, the month must be 01-12, the year must be
                // 1998 or later, and the period must not be after the payment month.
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
                    // A format letter not handled above stops checking entirely, because the row
                    // cannot be judged against a format this code does not implement.
                    throw new CtrlSysException("Formato 'INIZIO PERIODO' (" + strCaus.getFormatIniPer()
                                               + ") non gestito. Occorre installare la nuova versione del software.");
                }
            }
            // - SECONDA COLONNA -----------------------------------------------------------------------------
            String aaaaA = riga.getRifA().substring(2, 6);
            String mmA = riga.getRifA().substring(0, 2);
            // Format "0" for the end period means the field must stay in its default state.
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
            // Flag "D" is the mirror case: the credit must stay in its default state, with the
            // same early return.
            if (strCaus.getFieldFlagCompen().equals("D")) {
                if (!verificaNonValorizzato(TipoRecord, "I_R1_C7", riga.getCredito(), errors)) {
                    addSuggerimentiOnLastError("relativamente a quanto previsto per Causale '" + riga.getCausale() + "'", errors);
                    return false;
                }
            }
            // A row can carry a debit or a credit, not both. The error is recorded on the debit
            // field and the hint shows the credit amount.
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

}
