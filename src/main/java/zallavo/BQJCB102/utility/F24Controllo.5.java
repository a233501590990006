package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.config.ListaCausaliAltriEnti;
import zallavo.BQJCB102.config.ListaProvincie;
import zallavo.BQJCB102.config.ListaSediEnpals;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.StrCausaleAltriEnti;
import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Validation for an F24 file. The Z record checks read from the F24 field, so it must be set
 * before they run, while isRigaAltriOK is static and works only on the row it is given.
 */
public class F24Controllo {

	private FileF24 F24 = null;
	
	/**
	 * Checks the format of every Z0 field on the Z record against the StruttureF24 layout. Every
	 * CtrlFieldException is recorded with prRec attached, but only errors of type 'E' or 'S' make
	 * the result false, so other types are reported without failing the record.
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
	 * Cross-checks the totals declared in Z0 against the file. N_REC_V must equal the sum of V
	 * records over all payments, and N_REC_M must equal the number of payments. Errors are only
	 * appended to errors, and nothing is returned.
	 */
	private void isRecZ_RelazioneOK(int prRec,Vector errors) throws CtrlSysException {
		StrErroreF24 errore = null;
		int nPagam = F24.getNumeroPagamenti();
		int nRecV = 0;
		// Payments are numbered from 1 to nPagam inclusive, not from 0.
		for(int np=1;np<=nPagam;np++){
			nRecV += F24.getPagamento(np).getNumRecV();
		}
		int numero = 0;
		String strNRecV = "";
		try{
			// A value that does not parse becomes -1. Counts are never negative, so -1 always
			// produces the mismatch error, and the error shows the raw text.
			strNRecV = getContenutoCampo(0,0,"Z0","N_REC_V");
			numero = Integer.parseInt(strNRecV);
		}
		catch( NumberFormatException e ){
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
	 * Checks one "other entities" row of a V3 record against the entity code, the causale table
	 * and today's year taken from ddMMyyyy. The result is true only when the whole errors vector
	 * is empty, so errors already in the vector passed in make it return false even for a valid
	 * row.
	 */
	public static boolean isRigaAltriOK(RigaAltri riga,String ddMMyyyy,Vector errors) throws CtrlSysException {
		String TipoRecord = "V3";
		StrErroreF24 errore = null;
		
		String chiave = "";
		// Code "0000" takes precedence. A row with that code and a blank causale is reported as
		// missing "Codice Ente", not as missing causale.
		if( riga.getCodEnte().equals("0000") ) chiave = "Codice Ente";
		else
		if( riga.getCausale().trim().length() == 0 ) chiave = "Causale Contributo";
		// With no entity or no causale, the row must be entirely blank. Each filled field gets its
		// own error, plus a suggestion naming the missing key.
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
			// The result reflects every error in the vector, not only the ones added by this row.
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
				errore = new StrErroreF24('E',4,TipoRecord,"M_R1_C1",riga.getCodSede());
				errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi ENPALS)");
				addError(errore,errors);
			}
			else{
				// cerco la Sede
				try {
					// An IOException from any lookup table aborts the whole validation with
					// CtrlSysException instead of flagging the row.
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
			// An unknown entity code returns at once, so the causale, period and amount checks
			// never run for it.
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
				strCau = ListaCausaliAltriEnti.getCausale(riga.getCodEnte(),riga.getCausale());
			}
			catch(IOException e){
				throw new CtrlSysException("Tabella CAUSALI ALTRI ENTI non valida o inesistente, ripetre l'installazione del software.");
			}
			// Period and position rules depend on both the entity and the causale format flags.
			// The flags are consulted only when the causale exists in the table for this entity.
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
				// The precondition is that ddMMyyyy has at least 8 characters. For example,
				// "15032021" gives currYear "2021".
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
						// The period fields are MMAAAA. For example, "032020" splits into month
						// "03" and year "2020".
						DAmm = riga.getRifDa().substring(0,2);
						DAaaaa = riga.getRifDa().substring(2,6);
						// String comparison works as numeric comparison here only because month
						// and year have fixed widths of 2 and 4 digits. For example, "13" > "12"
						// is rejected, and so is any year outside 1985 to currYear.
						if ( DAmm.compareTo("01") < 0 || DAmm.compareTo("12") > 0
								 || DAaaaa.compareTo("1985") < 0 || DAaaaa.compareTo(currYear) > 0 ) {
							errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C4",riga.getRifDa());
							errore.addSuggerimenti(
								new StringBuffer(
									"indicare un valore compreso tra 011985 e 12"
									).append(currYear).toString());
							addError(errore,errors);
							// Nulling the parts marks the period as invalid, so the DA/A ordering
							// check further down is skipped.
							DAmm = null;
							DAaaaa = null;
						}
					}
					// RIFERIMENTO A
					if( strCau.getFormatFinPer().equals("E")  ){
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
						errore = new StrErroreF24('E',2,TipoRecord,"M_R1_C3",riga.getCodPosAss());
						errore.addSuggerimenti("indicare una valore nel formato previsto per le Posizioni Assicurative INPDAI");
						addError(errore,errors);
					}
					// RIFERIMENTO DA
					if( strCau.getFormatIniPer().equals("A") ){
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
				// Builds AAAAMM strings so that lexicographic order matches time order. For
				// example, DA "032020" becomes "202003" and A "112019" becomes "201911"; "202003"
				// > "201911", so DA is after A. The check runs only when both periods were present
				// and passed their range checks.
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
					errors.addElement(errore);
				}
			}
		}
		errore = null;
		// CONTROLLO AL PRESENZA IMPORTI "CREDITO" o "DEBITO"
		long impDebito = 0;
		long impCredito = 0;
		// Both amounts must be numeric strings, and parsing is not guarded here. They are compared
		// as long values in the smallest unit shown by formattaEuro.
		impDebito = Long.parseLong(riga.getDebito());
		impCredito = Long.parseLong(riga.getCredito());
		// For INPDAI, causale "RV" allows only a credit, and every other causale allows only a
		// debit. INPDAP allows only a debit.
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
			// Debit and credit are mutually exclusive. Both zero is also an error, reported on the
			// field the entity and causale expect: credit for INPDAI "RV", debit otherwise.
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

}
