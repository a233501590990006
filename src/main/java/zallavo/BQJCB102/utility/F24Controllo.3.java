package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaCoobbligato;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import talvalix.BQJAA000.models.BreakPagamException;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.CTRL_CIN;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo {

    private FileF24 F24 = null;

    //------------------------------------------------------------------------------
    // Verifica la correttezza dei campi del record "M(C|I)" del singolo pagamento:
    // contribuente, versante, coobbligato, addebito in C/C e data di versamento
    //
    private void isRecM_RelazioneOK (int prPag, Vector errors) throws CtrlSysException
    {
        // Record types depend on the flow: "AI"/"MI" for the intermediaries flow, "AC"/"MC"
        // otherwise. Every field lookup and every error below is tagged with these codes, so the
        // pair must stay in step.
        String TpRecA = F24.isFlussoIntermediari() ? "AI" : "AC";
        String TpRecM = F24.isFlussoIntermediari() ? "MI" : "MC";

        StrErroreF24 errore=null;
        String valore;

        valore = "";
        String CfForn      = getCampoObbligatorio (0, 0, TpRecA, "FORN_CF", errors);
        // The mandatory-field lookups below always return a String, which the code trims without a
        // null check. A missing value is recorded in errors and comes back as an empty string.
        String CfContr     = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_CF", errors);
        // The contributor type comes only from the trimmed length of the fiscal code. Eleven
        // characters gives "14" (PNF); any other length, including empty, gives "04" (PF). A blank
        // code never reaches the PF checks, because it stops the payment a few lines below.
        String TpContr     = CfContr.trim().length() == 11 ? "14" : "04";

        String CfVers="";
        // FLAG_VERS and CONTR_PROV_RESID are read with getContenutoCampo, so a blank value adds no
        // error here. FLAG_VERS decides further down whether the versante block is checked or must
        // be empty.
        String FlagVers = getContenutoCampo (prPag, 0, TpRecM, "FLAG_VERS") ;
        String ProvResid= getContenutoCampo (prPag, 0, TpRecM, "CONTR_PROV_RESID");
        String ProgMod  = getCampoObbligatorio(prPag, 0, TpRecM, "PROG_MOD", errors);

        // This check has to come after the reads above. Those reads have already logged any
        // mandatory-field errors for this payment before BreakPagamException abandons the rest of
        // its checks.
        if(CfContr.trim().length() == 0){
        	// senza C.F. del contribuente il pagamento non viene controllato oltre
        	throw new BreakPagamException (prPag);
        }
        if (ProgMod.trim().length()==0) {
        	throw new BreakPagamException (prPag);
        }


        // Integer.parseInt gets the untrimmed value. A non-numeric or space-padded PROG_MOD
        // therefore throws NumberFormatException out of this method instead of producing an F24
        // error. A number that does not match prPag logs the error and stops the payment.
        if (Integer.parseInt(ProgMod) != prPag) {
          // valore is still "" here, so the error carries an empty value instead of the bad
          // progressive.
          errore = new StrErroreF24 ('E', 5, TpRecM, "PROG_MOD", valore );
          errore.setProgPagam (prPag);
          errore.addSuggerimenti ("indicare il Progressivo di Pagamento nella sequenza corretta");
          addError (errore, errors);
          throw new BreakPagamException (prPag);
        }

        // For origins 'R', 'Y' and 'K' with an Italian residence (not "EE"), FLAG_VERS is not
        // checked. In every other case a PNF contributor must have FLAG_VERS equal to "1" or "3".
        if((F24.getFlagOrigine()=='R' || F24.getFlagOrigine()=='Y' || F24.getFlagOrigine()=='K') && !ProvResid.equals("EE")) {

        }
        else {
          // se e solo se il tipo contribuente e' societa', allora vale il controllo
          if (TpContr.equals("14")) {
            if (!FlagVers.equals("1") && !FlagVers.equals("3")) {
              errore = new StrErroreF24 ('E', 5, TpRecM, "FLAG_VERS", FlagVers);
              errore.setProgPagam (prPag);
              // The wording of the hint changes with the origin. 'R' and 'K' only get here with
              // residence "EE", so their hint talks about residents abroad.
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

        if (TpContr.equals("04")) { // Contribuente=PF
            String Cognome = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_COGN", errors);
            String Nome    = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_NOME", errors);
            String DtNasc  = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_DT_NASC", errors);
            // An invalid birth date is blanked after the error is logged. The empty date then
            // fails the removeHeadingZeroes test below, so the fiscal-code check is skipped and
            // the same bad date is not reported twice.
            if (!Stringhe.isDateOk (DtNasc, "GGMMAAAA", false)) {
              errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_DT_NASC", DtNasc);
              errore.setProgPagam (prPag);
              errore.addSuggerimenti ("indicare una data valida nel formato GGMMAAAA.");
              addError (errore, errors);
              DtNasc = "";
            }
            String Sesso   = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_SESSO", errors);

            errore = null;
            // Inside the PF branch the code can never be 11 characters long, since TpContr would
            // then be "14". This branch cannot run as the code stands.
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
                // DtNasc is GGMMAAAA here. For "25121980", day 25 comes from [0,2), month 12 from
                // [2,4) and year "1980" from [4..]. A date that is not numeric only raises
                // NumberFormatException, which is reported as a generic CF error (code 2).
                String anno = DtNasc.substring(4); // AAAA
                try{
                 int mese =Integer.parseInt(DtNasc.substring(2,4)); //MM
                 int giorno=Integer.parseInt(DtNasc.substring(0,2));
                int rc = Stringhe.checkCodFisc (CfContr, Cognome, Nome, anno, mese,giorno ,Sesso);
                // Return codes 5 to 8 from checkCodFisc map to error codes 6 to 9. Any other
                // non-zero code falls back to code 2. Code 0 means the fiscal code is consistent
                // with the personal data.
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
            // errore was reset to null above, so this only logs an error from the fiscal-code
            // checks. The shared suggestion is attached before setProgPagam and addError.
            if (errore != null)
            {
                errore.setProgPagam (prPag);
                addError (errore, errors);
            }
            // The result for the birth municipality is overwritten at once. The call is kept only
            // because it records an error when the field is missing.
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_COM_NASC", errors);
            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_PROV_NASC", errors);
            try {
                // A blank province was already reported as missing by getCampoObbligatorio. The
                // lookup runs only on non-blank values so the same field does not get a second
                // error.
                if (valore.trim().length() > 0 && ListaProvincie.getProvNasc (valore)==null)
                {
                  errore = new StrErroreF24 ('E', 5, TpRecM, "CONTR_PROV_NASC", valore);
                  errore.setProgPagam (prPag);
                  errore.addSuggerimenti ("indicare la sigla di una Provincia Italiana, anche se soppressa o EE per Stato Estero (v.Tabella estesa delle Province)");
                  addError (errore, errors);
                }
            }
            catch (IOException e) {
                // A province table that cannot be read stops the whole check with
                // CtrlSysException. It is not treated as a data error on this payment.
                throw new CtrlSysException("Tabella PROVINCE non valida o inesistente, ripetre l'installazione del software.");
            }

            // PF contributors must leave the company name empty. The hint is added to the error
            // that verificaNonValorizzato has just appended.
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_DENOM", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PF", errors);
        } else {
			/*
			 * Contribuente PNF
			 */
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_COGN", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_NOME", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_DT_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_SESSO", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_COM_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CONTR_PROV_NASC", errors)) addSuggerimentiOnLastError ("nel caso di Contribuente PNF", errors);

            // For a PNF the 11-character code is checked only as a partita IVA. The personal-data
            // fields above must all be blank.
            if (!Stringhe.checkPartIVA (CfContr.trim())) {
                errore = new StrErroreF24 ('E', 2, TpRecM, "CONTR_CF", CfContr.trim());
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("indicare un Codice Fiscale di PNF formalmente corretto");
                addError (errore, errors);
            }

            valore = getCampoObbligatorio (prPag, 0, TpRecM, "CONTR_DENOM", errors);
        }

        // Origin 'U' skips all residence checks for the contributor.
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
                    // The CAP is required only for Italian residences. Origins 'R' and 'K' never
                    // require it, whatever the province.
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

        // With FLAG_VERS "0" every versante field must be empty. Outside the intermediaries flow
        // the contributor's CF must also match the file supplier's CF.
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
                errore = new StrErroreF24 ('E', 5, TpRecM, "CONTR_CF", CfContr);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("è necesario impostare il C.F. del Contribuente uguale al C.F. del Fornitore del file");
                addError (errore, errors);
            }

        }


        // tipoVers stays "0" when there is no versante record. That value leads the coobbligato
        // and account-holder rules below to treat the contributor as the payer.
        String tipoVers = "0";
        if (!FlagVers.equals("0")) {
			/*
			 * Flag_versamento diverso da '0'
			 * significa che e' presente un record
			 * di versante/firmatario
			 */

            tipoVers = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_TIPO", errors);
            if (tipoVers.trim().length() > 0) {
                // For a PF payer, versante types 1, 2, 3 and 7 are accepted. Type 1 then also gets
                // the warning below, because type 2 is now expected for a parent or guardian.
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
                // For a PNF only types 1 and 3 are allowed. A blank type was already reported as
                // missing, so this block is skipped.
                if (TpContr.equals("14") && !tipoVers.equals("1") && !tipoVers.equals("3")) {
                    errore = new StrErroreF24 ('E', 5, TpRecM, "VERS_TIPO", tipoVers);
                    errore.setProgPagam (prPag);
                    errore.addSuggerimenti ("indicare '1' per versamenti effettuati da parte del 'Rappresentante Legale o Socio Amministratore' oppure '3' se chi effettua il versamento è il Curatore Fallimentare");
                    addError (errore, errors);
                }
            }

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

                if (!F24.isFlussoIntermediari()) {
                    // Outside the intermediaries flow the supplier's CF must match whoever is
                    // responsible for the payment. With tipoVers "0", or a PNF whose versante type
                    // is "1", that is the contributor. In all other cases it is the versante.
                    // These errors are filed under the A record's FORN_CF field.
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

            String Cognome = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_COGN", errors);
            String Nome    = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_NOME", errors);
            String Sesso   = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_SESSO", errors);
            String DtNasc  = getCampoObbligatorio (prPag, 0, TpRecM, "VERS_DT_NASC", errors);

            // The versante's birth date goes through the same steps as the contributor's. It is
            // blanked when invalid, so the fiscal-code cross-check is skipped.
            if (!Stringhe.isDateOk (DtNasc, "GGMMAAAA", false)) {
                errore = new StrErroreF24 ('E', 2, TpRecM, "VERS_DT_NASC", DtNasc);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("indicare una data valida nel formato GGMMAAAA.");
                addError (errore, errors);
                DtNasc = "";
            }

            errore = null;
            // Unlike the contributor branch, an 11-character versante CF can occur here. It is
            // checked only as a partita IVA.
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
            if (errore != null)
            {
                errore.setProgPagam (prPag);
                addError (errore, errors);
            }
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
                    // Unlike the contributor, the versante's CAP is required for every origin
                    // unless the residence is "EE".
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
            String codice = getContenutoCampo(prPag, 0, TpRecM, "COD_IDENTIFICATIVO").trim();
            if (!codice.equals("")) {
                try {
                    if (ListaCoobbligato.getCodice(codice) == null) {
                        errore = new StrErroreF24('E', 5, TpRecM, "COD_IDENTIFICATIVO", codice);
                        errore.setProgPagam(prPag);
                        errore.addSuggerimenti("(vedi 'Tabella dei Codici Identificativi')");
                        addError(errore, errors);

                    }
                } catch (IOException e) {
                    throw new CtrlSysException("Tabella CODICI IDENTIFICATIVI non valida o inesistente, ripetre l'installazione del software.");
                }
                // When a code is present, the coobbligato CF is required. A blank CF only adds a
                // hint to the missing-field error logged by getCampoObbligatorio. The valid
                // lengths are 16 (PF) and 11 (PNF).
                String cfCobbligato = getCampoObbligatorio(prPag, 0, TpRecM, "CF_COOBBLIGATO", errors);
                cfCobbligato = cfCobbligato.trim();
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
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "COD_IDENTIFICATIVO", errors))
                addSuggerimentiOnLastError (sugg, errors);
            if (!verificaNonValorizzato (prPag, 0, TpRecM, "CF_COOBBLIGATO", errors))
                addSuggerimentiOnLastError (sugg, errors);
        }


        // DISPLAY_SALDO_TOT is always required. The account data is checked only in the
        // intermediaries flow, and only when this balance is present.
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
                // CfContr is never blank here, since a blank one ends the payment early, so
                // INTESTATARIO_CF is always read as mandatory.
                if (CfContr.trim().length() > 0)
                    CfIntest = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CF", errors);
                if (CfIntest.trim().length()  > 0) {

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
                            // Clearing CfIntest after a mismatch stops the type check below from
                            // also reporting INTESTATARIO_TIPO against a CF that is already wrong.
                            CfIntest=""; // Per evitare un errore spurio sulla verifica del tipo
                        }
                    } else {
                        if (!CfIntest.equals(CfVers))
                        {
                            // When CfVers is empty no mismatch is reported, because VERS_CF was
                            // already flagged as missing. CfIntest is still cleared so the type
                            // check is skipped.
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
				// A 16-character holder CF must have type "04" and an 11-character one type "14".
				// Other lengths are not checked here.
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
                cab   = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CAB", errors);
                conto = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CONTO", errors);
                cin   = getCampoObbligatorio (prPag, 0, TpRecM, "INTESTATARIO_CIN", errors);

                // CIN validation runs only when ABI and CAB are not all zeros and account and CIN
                // are not blank. Missing parts were already reported by getCampoObbligatorio.
                if (Stringhe.removeHeadingZeroes (abi).trim().length() > 0 &&
                        Stringhe.removeHeadingZeroes (cab).trim().length()  > 0 &&
                        conto.trim().length()  > 0 &&
                        cin.trim().length()  > 0)
                {
                    // Invocare il controllo CIN preposto a verificarne la correttezza
                    CTRL_CIN ctrl = new CTRL_CIN();
                    String sugg = ctrl.isCorrect(new StringBuffer(String.valueOf(abi))
                    		.append(cab)
                    		.append(conto)
                    		.append(cin)
                    		.toString());
                    // isCorrect returns a status character followed by a message. '0' means valid.
                    // Otherwise the message, with carriage returns replaced by spaces, becomes the
                    // hint on INTESTATARIO_CONTO.
                    if (sugg.charAt (0) != '0')
                    {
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
                // For origins 'J', 'Y' and 'K' the holder fields must be blank whatever the
                // balance, so the zero-balance wording is dropped.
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
        if (valore.trim().length()>0) {
            try {
                // Both formats are strict (non-lenient), so "31-02-2024" fails to parse instead of
                // rolling over. Parse failures are reported through the ParseException handler as
                // code 2.
                SimpleDateFormat frmInp = new SimpleDateFormat ("dd-MM-yyyy", Locale.ITALY);
                frmInp.setLenient(false);
                SimpleDateFormat frmOut = new SimpleDateFormat ("yyyyMMdd", Locale.ITALY);
                frmOut.setLenient(false);
                String dtVers = valore.trim();
                // Dates are compared as yyyyMMdd integers. For example, 05-03-2024 becomes
                // 20240305, which is less than today's 20240310, so the warning is raised.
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
                GregorianCalendar maxDate= new GregorianCalendar();
                // maxDate is the current moment plus 180 days, time of day included. A date after
                // it is a warning if it falls in the current year and an error if it falls in a
                // later year. The year is taken from positions 6 to 10 of the GG-MM-AAAA string.
                maxDate.add(Calendar.DAY_OF_YEAR, 180);

                if (d1.after (maxDate.getTime()))
                {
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
                errore = new StrErroreF24 ('E', 2, TpRecM, "DT_VERSAMENTO", valore);
                errore.setProgPagam (prPag);
                errore.addSuggerimenti ("impostare nel formato GG-MM-AAAA");
                addError (errore, errors);
            }
        }

    }



}
