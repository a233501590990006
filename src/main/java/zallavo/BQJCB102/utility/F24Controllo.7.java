package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaEntiLocali;
import zallavo.BQJCB102.config.ListaEntiT3;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaRegioni;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaUffici;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoErario;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 ** verifica campi record F24
 */
public class F24Controllo {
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

    StrErroreF24 errore = null;

    // With no codice tributo, every other field in the row must be blank; each failing field gets
    // its own error with a hint, and all the tributo-based checks below are skipped.
    if(isDefault(TipoRecord, "E_R1_C1", (String)riga.getCodTributo())) {
      // controllo della sezione ERARIO in assenza di Codice Tributo
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C2", (String)riga.getRatRegProv(), errors)) {
        // rateizzazione / localizzazione
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C3", (String)riga.getAnnoRif(), errors)) {
        // anno di riferimento
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario(), errors)) {
        // codice ufficio
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", (String)riga.getCodAtto(), errors)) {
        // codice atto
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C6", (String)riga.getDebito(), errors)) {
        // importo a debito
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C7", (String)riga.getCredito(), errors)) {
        // importo a credito
        addSuggerimentiOnLastError("in assenza di 'Codice Tributo'", errors);
      }
      // The result comes from the whole errors vector, so errors added earlier by the caller also
      // make this return false.
      if(errors.size() == 0) {
        return true;
      }
      return false;
    }

    // The tributo lookup is the only check that can end validation early on a coded row: without a
    // table entry there is no period format, office type or compensation flag to check the other
    // fields against.
    StrTributoErario strTrib = null;
    try {
      // tributo
      strTrib = ListaTributiErario.getTributo((String)riga.getCodTributo());
      if(strTrib == null) {
        // tributo ERARIO inesistente
        errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C1", (String)riga.getCodTributo());
        errore.addSuggerimenti("indicare un codice valido (v. Tabella Tributi Erario)");
        addError(errore, errors);
        return false;
      }
    }
    catch(IOException e){
      throw new CtrlSysException("Tabella TRIBUTI ERARIO non valida o inesistente, ripetre l'installazione del software.");
    }

    // getTipoPeriodo holds two 4-character formats: the first four drive the
    // rateizzazione/localizzazione field and the rest drive the anno di riferimento, e.g.
    // "NNMMAAAA" gives formatoRate "NNMM" and formatoAnno "AAAA". A value shorter than four
    // characters makes substring throw.
    String formatoAnno = strTrib.getTipoPeriodo();
    String formatoRate = formatoAnno.substring(0, 4);
    formatoAnno = formatoAnno.substring(4);
    // rateizzazione / localizzazione
    if(formatoRate.equals("0000")) {
      String rate = (String)riga.getRatRegProv();
      // "0000" is treated as blank here, so a zero-filled field passes the not-valued check the
      // same way as spaces.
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
      if(!Stringhe.isNumeric((String)riga.getRatRegProv())) {
        // rateizzazione errata
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore nel formato numerico 00MM").toString());
        addError(errore, errors);
      }
      else {
        // For 00MM the field is month-only: "0003" passes (month 3), while "0103" or "0013" is
        // rejected because the first pair must be zero and the second must be 1 to 12.
        int nR = Integer.parseInt(riga.getRatRegProv().substring(0, 2));
        int nRR = Integer.parseInt(riga.getRatRegProv().substring(2, 4));
        if( (nR != 0) || (nRR < 1) || (nRR > 12)) {
          // rateizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un valore nel formato numerico 00MM, dove il numero MM rappresenta in valore numerico del Mese al quale si riferisce il versamento").toString());
          addError(errore, errors);
        }
      }
    }
    else if(formatoRate.equals("NNMM")) {
      if(!Stringhe.isNumeric((String)riga.getRatRegProv())) {
        // rateizzazione errato
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore nel formato numerico NNMM").toString());
        addError(errore, errors);
      }
      else {
        // For NNMM the field reads as installment NN of MM: "0103" passes, while "0000", "0300"
        // and "0402" are rejected because NN and MM must both be nonzero and NN may not exceed MM.
        int nR = Integer.parseInt(riga.getRatRegProv().substring(0, 2));
        int nRR = Integer.parseInt(riga.getRatRegProv().substring(2, 4));
        if( (nR == 0) || (nRR == 0) || (nR > nRR)) {
          // rateizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un valore nel formato numerico NNMM, dove il numero NN deve essere maggiore di ZERO e minore o uguale al valore MM").toString());
          addError(errore, errors);
        }
      }
    }
    else if(formatoRate.equals("00T0")) {
      // localizzazione (CODICE REGIONE)
      try {
        // For 00T0, 00T1 and 00T2 the first two characters must be "00" and only the last two are
        // looked up in the table; if the prefix is wrong, no lookup is made.
        if(!riga.getRatRegProv().substring(0, 2).equals("00")) {
          // localizzazione errata
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T0, dove T0 è un CODICE valido (v. Tabella T0 Regioni e Province Autonome)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaRegioni.getRegione(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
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
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T1, dove T1 è un CODICE valido (v. Tabella T1 Enti Locali)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaEntiLocali.getEnte(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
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
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                                 append(
              "', prevede l'indicazione di un valore nel formato 00T2, dove T2 è una SIGLA PROVINCIA valida (v. Tabella Province)").
                                 toString());
          addError(errore, errors);
        }
        else if(ListaProvincie.getProvRisco(riga.getRatRegProv().substring(2, 4)) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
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
        // For 00T3 the whole 4-character field is the lookup key, with no "00" prefix rule.
        if(ListaEntiT3.getEnte( (String)riga.getRatRegProv()) == null) {
          // localizzazione errata
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C2", (String)riga.getRatRegProv());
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
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C3", (String)riga.getAnnoRif(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(
            riga.getCodTributo()).append("'").toString(), errors);
      }
    }
    else if(formatoAnno.equals("AAAA")) {
      // Year bounds are compared as strings, which matches numeric order only because both sides
      // are 4 digits; ddMMyyyy must be at least 8 characters, with the year at positions 4 to 7.
      if(isDefault(TipoRecord, "E_R1_C3", (String)riga.getAnnoRif())) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C3", (String)riga.getAnnoRif());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).
                               append("'").toString());
        addError(errore, errors);
      }
      else
      if(riga.getAnnoRif().compareTo("1985") < 0 ||
         riga.getAnnoRif().compareTo(ddMMyyyy.substring(4,8)) > 0) {
        errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C3", (String)riga.getAnnoRif());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione di un valore compreso tra il 1985 ed il ").append(ddMMyyyy.substring(4,8)).toString());
        addError(errore, errors);
      }
    }

    // codice ufficio
    if(strTrib.getTipoTributo().equals("F")) {
      // valori non richiesti
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", (String)riga.getCodAtto(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
    }
    else if(strTrib.getTipoTributo().equals("G")) {
      try {
        // valori richiesti
        if(isDefault(TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);
        }
        else if(ListaUffici.getUfficio( (String)riga.getCodUffFinanziario()) == null) {
          // ufficio inesistente
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario());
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
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", (String)riga.getCodAtto(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
    }
    else if(strTrib.getTipoTributo().equals("I")) {
      try {
        // ufficio
        if(isDefault(TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);

        }
        else if(ListaUffici.getUfficio( (String)riga.getCodUffFinanziario()) == null) {
          // ufficio inesistente
          errore = new StrErroreF24('E', 5, TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione di un CODICE UFFICIO valido (v. Tabella dei Codici Uffici Finanziari)").toString());
          addError(errore, errors);
        }
      }
      catch(IOException e){
        throw new CtrlSysException(
            "Tabella UFFICI FINANZIARI non valida o inesistente, ripetre l'installazione del software.");
      }
      if(isDefault(TipoRecord, "E_R1_C5", (String)riga.getCodAtto())) {
        errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C5", (String)riga.getCodAtto());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
        addError(errore, errors);
      }
      else if(!Stringhe.checkCodAtto((String)riga.getCodAtto())) {
        errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C5", (String)riga.getCodAtto());
        errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
        addError(errore, errors);
      }
    }
    else if("H,J,K,L".indexOf(strTrib.getTipoTributo()) != -1) {
      // ufficio - valori non richiesti
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C4", (String)riga.getCodUffFinanziario(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
            "'").toString(), errors);
      }
      // codice atto
      if("[8060][8065][8066][8067][8068][8069][8071][8072][8073][8074][8081][8090][8091][8092][8093][8094][8101][8102][8103][8104][8105][8106]".
          indexOf("[" + riga.getCodTributo() + "]") >= 0) {
        // valori non richiesti
        if(!verificaNonValorizzato(TipoRecord, "E_R1_C5", (String)riga.getCodAtto(), errors)) {
          addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Tributo '").append(riga.getCodTributo()).append(
              "'").toString(), errors);
        }
      }
      else {
        if(isDefault(TipoRecord, "E_R1_C5", (String)riga.getCodAtto())) {
          errore = new StrErroreF24('E', 4, TipoRecord, "E_R1_C5", (String)riga.getCodAtto());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
          addError(errore, errors);
        }
        else if(!Stringhe.checkCodAtto((String)riga.getCodAtto())) {
          errore = new StrErroreF24('E', 2, TipoRecord, "E_R1_C5", (String)riga.getCodAtto());
          errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
              "', prevede l'indicazione del CODICE ATTO fornito dall'Amministrazione Finanziaria").toString());
          addError(errore, errors);
        }
      }
    }

    // Both amounts are parsed as long before any flag check, so a non-numeric debito or credito
    // throws NumberFormatException instead of adding an error.
    long impDebito = Long.parseLong(riga.getDebito());
    long impCredito = Long.parseLong(riga.getCredito());

    // FlagCompen "2" allows only credito and "0" only debito; any other value allows either. A
    // violation returns at once, so the alternative-amount and codice identificativo checks are
    // skipped for that row.
    if(strTrib.getFlagCompen().equals("2")) {
      // a compensazione, solo credito
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C6", (String)riga.getDebito(), errors)) {
        addSuggerimentiOnLastError(new StringBuffer("relativamente a quanto previsto per il Tributo '").append(
              riga.getCodTributo()).append("'").toString(), errors);
        return false;
      }
    }
    else if(strTrib.getFlagCompen().equals("0")) {
      // solo debito
      if(!verificaNonValorizzato(TipoRecord, "E_R1_C7", (String)riga.getCredito(), errors)) {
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
        // The zero-amount error is reported with the literal "0,00" in place of the field value.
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

    // An empty elenco means no codice identificativo is required; "**" means any non-blank code is
    // accepted; otherwise the code must appear in the list.
    if(strTrib.getElencoCodici().length() > 0) {
      if(codIdentif.trim().length() == 0) {
        // This error is raised on record "MC" rather than TipoRecord, because the codice
        // identificativo is not part of the ERARIO row.
        errore = new StrErroreF24('E', 4, "MC", "COD_IDENTIFICATIVO", "");
        errore.addSuggerimenti(
            new StringBuffer("l'utilizzo del Tributo '").append(riga.getCodTributo()).append(
            "', prevede l'indicazione obbligatoria di un 'Codice Identificativo'").toString());
        addError(errore, errors);
      }
      else if(!strTrib.getElencoCodici().equals("**")) {
        // Membership is a plain substring search, so a code that is only part of a listed code
        // also passes.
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

    // The result reflects every error in the vector, including any added before this call, not
    // only those raised for this row.
    if(errors.size() == 0) {
      return true;
    }

    return false;
  }

}
