package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaEntiAccise;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaRegioni;
import zallavo.BQJCB102.config.ListaTributiAccise;
import zallavo.BQJCB102.config.ListaTributiRegioni;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoAccise;
import zallavo.BQJCB102.strutture.StrTributoRegioni;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo {
	
	//-------------------------------------------------------------------------
	//      INIT:
	//-------------------------------------------------------------------------
	// variabile di lavoro
	private int _oldPerc = 0;
	private FileF24 F24 = null;
	
	/**
	 * Checks one Regioni row, adding StrErroreF24 entries to errors. A row whose codice tributo
	 * has its default value must have every other field at its default too. An unknown tributo
	 * stops the checks early, because every later check depends on that tributo's rules. A missing
	 * or unreadable lookup table is raised as CtrlSysException rather than recorded as a row
	 * error.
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
		// The first four characters of the tributo's period type give the rateazione format
		// ("0000", "00MM" or "NNMM") and the rest gives the year format ("0000" or "AAAA"); a
		// shorter string throws StringIndexOutOfBoundsException.
		String formatoRate = formatoAnno.substring(0, 4);
		formatoAnno = formatoAnno.substring(4);
		errore = null;

        // se l'utilizzo del tributo prevede l'uso di valori 0000
        if (formatoRate.equals("0000")) {
			String rate = riga.getRateazione();
			// A rateazione of "0000" is rewritten to four blanks so that verificaNonValorizzato
			// treats it as not filled in, and it is then accepted like an empty field.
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
    			// Only reached after isNumeric passes, so both two-digit halves parse; for "0003"
    			// nR is 0 and nRR is 3, which is accepted as March.
    			int nR = Integer.parseInt(riga.getRateazione().substring(0, 2));
    			int nRR = Integer.parseInt(riga.getRateazione().substring(2, 4));
    			// In the 00MM format the first two digits must be zero and the last two must be a
    			// month from 1 to 12; "0013" and "0103" are both rejected.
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
    			// In the NNMM format NN is the instalment number and MM the total, so "0204"
    			// (instalment 2 of 4) passes while "0000", "0400" and "0502" fail.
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
			// The years are compared as strings, which matches numeric order only while both
			// values are four digits. The upper bound is the payment year taken from characters 4
			// to 7 of ddMMyyyy; with 15062010 the accepted range is "1985" to "2010".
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
			// When both amounts are zero, the error is placed on the one field this tributo
			// allows: credito for compensation-only and debito for no compensation. Any other flag
			// reports on debito and suggests either field.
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
		
		// Errors added to errors before this call also make the result false, because success is
		// judged by the vector being empty and not by this row alone.
		return (errors.size() == 0);
	}

	/**
	 * Checks one Accise row, always as record type "V4". The tributo is looked up by ente together
	 * with codice, so the same codice can be valid for one ente and not for another.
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
			// The tributo is looked up even when the ente was just rejected. In that case it is
			// usually not found, so the row is reported on both fields.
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
		    // Returns immediately because the province, identificativo and period checks all need
		    // the tributo's definition.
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
			if (!verificaNonValorizzato(TipoRecord, "A_R1_C5", riga.getPeriodoRif(), errors)) 
			    addSuggerimentiOnLastError(new StringBuffer("in relazione a quanto previsto per l'uso del Tributo '")
											.append(strTrib.getCodTributo()).append("'").toString(), errors);;
		} else {
			// se campo periodo di riferimento a zero errore
			if (isDefault(TipoRecord, "A_R1_C5", riga.getPeriodoRif())) {
				errore =new StrErroreF24('E', 4, TipoRecord, "A_R1_C5", riga.getPeriodoRif());
			    addError(errore, errors);		    
			} else {
				// PeriodoRif is read as MMAAAA, for example "062010" gives mm 6 and aaaa 2010. The
				// period type is split the same way into "MM"/"00" and "AAAA"/"0000".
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
			errore =new StrErroreF24('E', 4, TipoRecord, "A_R1_C6", "0,00");
		    addError(errore, errors);
		} 
		return (errors.size() == 0);
	}	

	/**
	 * Returns the highest return code among the errors: 'W' gives 4, 'E' gives 8 and 'S' gives 16.
	 * Other types, such as the 'I' summary lines, do not raise it, and an empty vector returns 0.
	 */
	public int getMaxRc(Vector errors) {
		int rc = 0;
		for (int i = 0; i < errors.size(); i++) {
			StrErroreF24 errore = (StrErroreF24) errors.elementAt(i);
			if (errore.getTipo() == 'W') {
				if (rc < 4)
					rc = 4;
			} else if (errore.getTipo() == 'E') {
				if (rc < 8)
					rc = 8;
			} else if (errore.getTipo() == 'S') {
				if (rc < 16)
					rc = 16;
			}
		}
		return rc;
	}
	
	private void refreshPercentuale(long totale, long parziale) {
		// Scales the fraction done into an 80% share, but the final division by 100 reduces it to
		// a value from 0 to 1. For example, half done gives 0.5*80 = 40, then 40/100 rounds to 0.
		// If totale is 0 the division gives NaN or infinity, which Math.round turns into 0 or
		// Long.MAX_VALUE.
		long newPerc = Math.round(((((double) parziale) / ((double) totale)) * 80)/100);
		CtrlFile.refreshPercentuale(100L, _oldPerc + newPerc);
	}
		
	private void printRiepilogo(int prPag, Vector errors) throws CtrlSysException {
		// costanti
		String TpRecM = F24.isFlussoIntermediari() ? "MI" : "MC";
		// Eighty blanks are appended before cutting each summary line to 79 characters, which
		// keeps the border character in column 80. Without the padding, substring would throw on
		// short text.
		final String spaces = "                                                                                ";
		String msg = "";
		// saldo
		String saldo = getContenutoCampo(prPag, 0, TpRecM, "DISPLAY_SALDO_TOT").trim();
		String dtVer = getContenutoCampo(prPag, 0, TpRecM, "DT_VERSAMENTO");
		addError(new StrErroreF24('I', 7), errors);
		msg = new StringBuffer("+===> Pagamento n°").append(prPag).append(" di € ").append(saldo).append(" del ").append(dtVer)
		.append(" <================================================================================").toString();
		// The header has no padding, and it is long enough only because of the trailing run of '='
		// characters.
		addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("+").toString()), errors);
		// se pagamento positivo cerco c/c
		if (F24.isFlussoIntermediari()) {
			// Bank details are shown only for a nonzero total, and only when the origin flag is
			// not J, Y or K.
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
				msg = msg + spaces;
				addError(new StrErroreF24(new StringBuffer(String.valueOf(msg.substring(0, 79))).append("|").toString()), errors);
			}
		}
		String cf = "";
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
	
	/**
	 * Adds a fixed informational message: 5/6 for a successful or failed payment, and 15/16 for
	 * any other kind.
	 */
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
}
