package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaComuni;
import zallavo.BQJCB102.config.ListaEntiLocali;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoEntiLoc;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo {

	/**
	 * Checks one local-entity (enti locali) line of an F24 form: it validates the tax code,
	 * the entity code, the flags, the installment and year fields, and the amounts, and
	 * records any errors found.
	 */
	public static boolean isRigaEntiOK(String TipoRecord, RigaEnti riga, String ddMMyyyy, Vector errors) throws CtrlSysException{

	    StrErroreF24 errore = null;


	    // A blank tax code means the line must be wholly empty: every other field is checked as
	    // not filled, each failure gets the same hint, and the method returns here without any
	    // table lookups.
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

	    	// The result depends on the whole shared errors vector, not just this line, so errors
	    	// added earlier by the caller also make this return false.
	    	if(errors.size() == 0)
	    		return true;
	    	else
	    		return false;
	    }


    	StrTributoEntiLoc StrTrib = null;
        try {
        	StrTrib = ListaTributiEntiLocali.getTributo(riga.getCodTributo());
        } catch (IOException e) {
            throw new CtrlSysException("Tabella TRIBUTI ENTI LOCALI non valida o inesistente, ripetre l'installazione del software.");
        }

        // An unknown tax code stops the check at once, because every later rule reads group,
        // macro-tax, period format and offset flag from the table entry.
        if(StrTrib == null) {
            errore = new StrErroreF24('E', 5, TipoRecord, "L_R1_C8", riga.getCodTributo());
            errore.addSuggerimenti("indicare un codice valido (v. Tabella Tributi Enti Locali)");
            addError(errore, errors);
            return false;
        }

        // Which table the entity code is checked against depends on the tax group: "E" uses the
        // local entities table, "P" the provinces, and any other group the municipalities filtered
        // by that group.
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
                    // The code is trimmed for the entities and provinces lookups but passed as it
                    // is to the municipalities lookup.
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
                        // Only groups F, G and H add a label to the hint; any other group adds
                        // nothing.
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


		// ICI tax codes other than 3900 need both the property count (unless the type is "C") and
		// at least one of the advance or balance flags, while the ICI credit is checked as not
		// filled for every type but "B".
		if(StrTrib.getCodMacroTributo().equals("ICI") && !StrTrib.getCodTributo().equals("3900")){

	        if(!StrTrib.getTipoTributo().equals("C")) {
	            if(isDefault(TipoRecord, "L_R1_C6", riga.getNumImmobili())) {
	                errore = new StrErroreF24('E', 4, TipoRecord, "L_R1_C6", riga.getNumImmobili());
	                errore.addSuggerimenti(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("', occorre indicare il numero degli immobili ai quali si riferisce il versamento").toString());
	                addError(errore, errors);
	            }
	        }

	        // The error is reported on the advance field only, even though it is raised only when
	        // both advance and balance are blank.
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

	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C3", riga.getChkImmobVariati(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }
	         if(!verificaNonValorizzato(TipoRecord, "L_R1_C6", riga.getNumImmobili(), errors)) {
	                 addSuggerimentiOnLastError(new StringBuffer("per un uso corretto del Codice Tributo '").append(riga.getCodTributo()).append("'").toString(), errors);
	         }



	     } else {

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


		// The period format has eight characters: the first four give the installment format and
		// the rest the year format, so "NNMMAAAA" gives "NNMM" for installments and "AAAA" for the
		// year.
		String formatoAnno = StrTrib.getTipoPeriodo();
		String formatoRate = formatoAnno.substring(0, 4);
		formatoAnno = formatoAnno.substring(4);
			int nR = 0, nRR = 0;

		if(formatoRate.equals("0000")) {
        	String rate = riga.getRateazione();
        	// "0000" is treated as blank here, so a zero-filled installment field counts as not
        	// filled.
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
		            // For "00MM" the first two digits must be zero and the last two must be a
		            // month from 1 to 12; "0007" passes, "0013" and "0107" do not.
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
		            nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
		            nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
		            // For "NNMM" the installment number NN must be from 1 up to the total MM;
		            // "0203" passes, "0302" and "0003" do not.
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

        // Both amounts are parsed before the offset-flag checks, so a non-numeric debit or credit
        // throws NumberFormatException out of the method.
        long impDebito  = Long.parseLong(riga.getDebito());
        long impCredito = Long.parseLong(riga.getCredito());

        // Flag "2" forbids a debit and flag "0" forbids a credit; on a violation the method
        // returns false at once, skipping the combined-amount checks that follow.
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

        // A line may carry a debit or a credit but not both, and when both are zero the error goes
        // on the field the flag allows: credit for "2", debit for "0" and for any other flag.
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

}
