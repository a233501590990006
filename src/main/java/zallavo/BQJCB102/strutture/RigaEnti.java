package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Contiene il layout della riga relativa agli ENTI
*/
public class RigaEnti extends RigaF24 implements Serializable {
	/**
	 * Fixed-width layout of one ENTI row, 68 characters before the resto.
	 */
	private static final long serialVersionUID = 1781647153709113745L;
	/**
	 * Each code is wrapped in brackets, so a search for "[" + code + "]" matches one whole code
	 * and never a string that spans two neighbouring codes.
	 */
	public static final String TributiXComuniICI=
			"[3900]"+
			"[3901]"+
			"[3902]"+
			"[3903]"+
			"[3904]"+
			"[3906]"+
			"[3907]";

	public static final String TributiXProvincia=
			"[3850]"+
			"[3851]"+
			"[3852]"+
			"[3853]";

	private String fieldCodEnte = new String("");			// Codice ente
	private String fieldChkRavvedimento = new String("");	// Check ravvedimento
	private String fieldChkImmobVariati = new String("");	// Check immobili variati
	private String fieldChkAcconto = new String("");		// Check acconto
	private String fieldChkSaldo = new String("");			// Check saldo
	
	private String fieldNumImmobili = new String("");		// Numero immobili ICI
	private String fieldCreditoICI = new String("");		// Credito prima casa ICI comune
	private String fieldCodTributo = new String("");		// Codice Tributo Provincia/Comunitario
	private String fieldRateazione = new String("");		// Rateazione riversamento credito prima casa ICI
	
	private String fieldAnnoRif = new String("");			// Anno di riferimento
	
	public RigaEnti() {
		// Defaults keep every field at its full width, so getString() is 68 characters even before
		// any setter is called.
		this.fieldCodEnte = "    ";
		this.fieldChkRavvedimento = "0";
		this.fieldChkImmobVariati = "0";
		this.fieldChkAcconto = "0";
		this.fieldChkSaldo = "0";
		
		this.fieldNumImmobili = "000";
		this.fieldCreditoICI = "000000000000000";
		this.fieldCodTributo = "    ";
		this.fieldRateazione = "    ";
		
		this.fieldAnnoRif = "0000";

		try {
		  // An all-zero numeric string always passes the numeric check, so the catch below is
		  // never reached with these literals.
		  super.setDebito("000000000000000");
		  super.setCredito("000000000000000");
		} catch (CtrlSysException e) {
		}
		
		super.setEsito(true);
	}
	
	public RigaEnti(String record) {
		/**
		 * Parsing del record.
		 */
		if (record == null || record.length() < 68) {
			super.setEsito(false);
		} else {
			// Layout: ente 0-4, four one-character checks 4-8, immobili 8-11, credito ICI 11-26,
			// tributo 26-30, rateazione 30-34, anno 34-38, debito 38-53, credito 53-68.
			this.fieldCodEnte = record.substring(0, 4);
			this.fieldChkRavvedimento = record.substring(4, 5);
			this.fieldChkImmobVariati = record.substring(5, 6);
			this.fieldChkAcconto = record.substring(6, 7);
			this.fieldChkSaldo = record.substring(7, 8);
			this.fieldNumImmobili = record.substring(8, 11);
			this.fieldCreditoICI = record.substring(11, 26);
			this.fieldCodTributo = record.substring(26, 30);
			this.fieldRateazione = record.substring(30, 34);
			this.fieldAnnoRif = record.substring(34, 38);
			// The amounts are stored exactly as read, with no padding or numeric check.
			super.setForcedDebito(record.substring(38, 53));
			super.setForcedCredito(record.substring(53, 68));
			// Text after position 68 is kept apart; it is empty when the record is exactly 68
			// characters.
			super.setResto(record.substring(68));
			
			super.setEsito(true);
		}
	
	}
	/**
	 * Restituisce Anno di riferimento.
	 * 
	 * @return Anno di rifeimento.
	 */
	public String getAnnoRif() {
		return this.fieldAnnoRif;
	}
	/**
	 * Imposta l'Anno di riferimento.
	 * 
	 * @param newAnnoRif Anno di riferimento.
	 */
	public void setAnnoRif(int newAnnoRif) {
		// The value is left-padded to 4 digits and the last 4 kept: 7 becomes "0007", and 12345
		// becomes "2345".
		this.fieldAnnoRif = new StringBuffer("0000").append(Integer.toString(newAnnoRif)).toString();
		this.fieldAnnoRif = this.fieldAnnoRif.substring(this.fieldAnnoRif.length() - 4);
	}
	/**
	 * Imposta l'anno.
	 * 
	 * @param newAnno - Anno di riferimento.
	 * @throws CtrlSysException 
	 */
	public void setAnnoRif(String newAnno) throws CtrlSysException {
		// The leading zero makes null or blank input read as year zero instead of failing the
		// numeric check.
		newAnno = new StringBuffer("0").append(newAnno ==null? "":newAnno.trim()).toString();
		if (!Stringhe.isNumeric(newAnno))
			throw new CtrlSysException("Anno: Valore non numerico");
		this.setAnnoRif(Integer.parseInt(newAnno));
	}
	/**
	 * Restituisce il check dell'acconto.
	 * 
	 * @return Valore del check acconto.
	 */
	public String getChkAcconto() {
		return this.fieldChkAcconto;
	}
	/**
	 * Ritorna TRUE se l'acconto e' selezionato, FALSE altrimenti.
	 * 
	 * @return TRUE se l'acconto e' selezionato, FALSE altrimenti.
	 */
	public boolean isChkAcconto() {
		// Only the exact string "1" counts as selected; a blank or any other character read from a
		// record is false.
		return (this.fieldChkAcconto.equals("1"));
	}
	/**
	 * Imposta il check Acconto.
	 * 
	 * @param newChkAcconto - valore del check Acconto.
	 */
	public void setChkAcconto(boolean newChkAcconto) {
		this.fieldChkAcconto = (newChkAcconto ? "1" : "0");
	}
	/**
	 * Restituisce il check Immobi variati.
	 * 
	 * @return Valore del check Immobi variati
	 */
	public String getChkImmobVariati() {
		return fieldChkImmobVariati;
	}
	/**
	 * Ritorna TRUE se il check Immobili variati e' selezionato, FALSE altrimenti.
	 * 
	 * @return TRUE se l'check Immobili variati e' selezionato, FALSE altrimenti.
	 */
	public boolean isChkImmobVariati() {
		return (this.fieldChkImmobVariati.equals("1"));
	}
	/**
	 * Imposta il check Immobili variati.
	 * 
	 * @param newChkImmobVariati - valore del check Immobili variati.
	 */
	public void setChkImmobVariati(boolean newChkImmobVariati) {
		this.fieldChkImmobVariati = (newChkImmobVariati ? "1" : "0");
	}
	/**
	 * Restituisce il check Ravvedimento.
	 * 
	 * @return Valore del check Ravvedimento.
	 */
	public String getChkRavvedimento() {
		return this.fieldChkRavvedimento;
	}
	/**
	 * Ritorna TRUE se il check Ravvedimento e' selezionato, FALSE altrimenti.
	 * 
	 * @return TRUE se l'check Ravvedimento e' selezionato, FALSE altrimenti.
	 */
	public boolean isChkRavvedimento() {
		return (this.fieldChkRavvedimento.equals("1"));
	}
	/**
	 * Imposta il check Ravvedimento.
	 * 
	 * @param newChkRavvedimento - valore del check Ravvedimento.
	 */
	public void setChkRavvedimento(boolean newChkRavvedimento) {
		this.fieldChkRavvedimento = (newChkRavvedimento ? "1" : "0");
	}
	/**
	 * Restituisce il check Saldo.
	 * 
	 * @return Valore del check Saldo.
	 */
	public String getChkSaldo() {
		return this.fieldChkSaldo;
	}
	/**
	 * Ritorna TRUE se il check Saldo e' selezionato, FALSE altrimenti.
	 * 
	 * @return TRUE se l'check Saldo e' selezionato, FALSE altrimenti.
	 */
	public boolean isChkSaldo() {
		return (this.fieldChkSaldo.equals("1"));
	}
	/**
	 * Imposta il check Saldo.
	 * 
	 * @param newChkSaldo - valore del check Saldo.
	 */
	public void setChkSaldo(boolean newChkSaldo) {
		this.fieldChkSaldo = (newChkSaldo ? "1" : "0");
	}
	/**
	 * Restituisce Codice dell'ente.
	 * 
	 * @return Codice dell'ente.
	 */
	public String getCodEnte() {
		return this.fieldCodEnte;
	}
	/**
	 * Imposta il codice dell'ente.
	 * I codici validi sono definiti dal manuale di compilazione.
	 * 
	 * @param codEnte - codice dell'ente.
	 */
	public void setCodEnte(String codEnte) {
		// The value is padded on the right with blanks and cut to 4 characters, with no check:
		// null becomes four blanks.
		this.fieldCodEnte = new StringBuffer(codEnte ==null? "":codEnte.trim()).append("    ").toString();
		this.fieldCodEnte = this.fieldCodEnte.substring(0, 4);
	}
	/**
	 * Restituisce il Codice tributo.
	 * 
	 * @return Codice tributo.
	 */
	public String getCodTributo() {
		return this.fieldCodTributo;
	}
	/**
	 * Imposta il codice tributo.
	 * 
	 * @param codTributo - codice tributo.
	 */
	public void setCodTributo(String codTributo) throws CtrlSysException {
		codTributo = (codTributo ==null? "":codTributo.trim());
		// Empty is allowed and is stored as four blanks; any other value must be exactly 4
		// characters after trimming.
		if (codTributo.length() > 0  &&  codTributo.length() != 4)
			throw new CtrlSysException("Codice Tributo: Attesi 4 caratteri");
		this.fieldCodTributo = new StringBuffer(codTributo).append("    ").toString();
		this.fieldCodTributo = this.fieldCodTributo.substring(0, 4);
	}
	/**
	 * Restituisce il Credito ICI prima casa.
	 * 
	 * @return Credito ICI prima casa
	 */
	public String getCreditoICI() {
		return this.fieldCreditoICI;
	}
	/**
	 * Imposta il Credito ICI prima casa.
	 * 
	 * @param newCreditoICI - Credito ICI prima casa
	 */
	public void setCreditoICI(long newCreditoICI) {
		// The value is left-padded to 15 digits: 1234 becomes "000000000001234".
		this.fieldCreditoICI = new StringBuffer("000000000000000").append(Long.toString(newCreditoICI)).toString();
		this.fieldCreditoICI = this.fieldCreditoICI.substring(this.fieldCreditoICI.length() - 15);
	}
	/**
	 * Imposta il Credito ICI prima casa.
	 * 
	 * @param newCreditoICI - Credito ICI prima casa
	 * @throws CtrlSysException 
	 */
	public void setCreditoICI(String newCreditoICI) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newCreditoICI = new StringBuffer("0").append(newCreditoICI ==null? "":newCreditoICI.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(newCreditoICI))
			throw new CtrlSysException("Credito ICI prima casa: Atteso valore numerico");
		/**
		 * Impostazione.
		 */
		this.setCreditoICI(Long.parseLong(newCreditoICI));
	}
	/**
	 * Restituisce il Numero Immobili ICI.
	 * 
	 * @return Numero Immobili ICI
	 */
	public String getNumImmobili() {
		return this.fieldNumImmobili;
	}
	/**
	 * Imposta il Numero Immobili ICI.
	 * 
	 * @param newNumImmobili - Numero Immobili ICI
	 */
	public void setNumImmobili(int newNumImmobili) {
		// Only the last 3 digits are kept: 1000 becomes "000".
		this.fieldNumImmobili  = new StringBuffer("000").append(Integer.toString(newNumImmobili)).toString();
		this.fieldNumImmobili = this.fieldNumImmobili.substring(this.fieldNumImmobili.length() - 3);
	}
	/**
	 * Imposta il Numero Immobili ICI.
	 * 
	 * @param newNumImmobili - Numero Immobili ICI
	 * @throws CtrlSysException 
	 */
	public void setNumImmobili(String newNumImmobili) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newNumImmobili = new StringBuffer("0").append(newNumImmobili ==null? "":newNumImmobili.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(newNumImmobili))
			throw new CtrlSysException("Numero Immobili ICI: Atteso valore numerico");
		/**
		 * Impostazione.
		 */
		this.setNumImmobili(Integer.parseInt(newNumImmobili));
	}
	/**
	 * Restituisce il Rateazione.
	 * 
	 * @return Rateazione
	 */
	public String getRateazione() {
		return this.fieldRateazione;
	}
	/**
	 * Imposta il Rateazione.
	 * 
	 * @param rata - Numero della rata in questione
	 * @param rate - totale inteso come numero delle rate
	 */
	public void setRateazione(int rata, int rate) {
		// Rata and total each take two digits, rata first: (1, 3) becomes "0103", and 123 would
		// give "23".
		String sRata  = new StringBuffer("00").append(rata).toString();
		sRata = sRata.substring(sRata.length() - 2);
		String sRate  = new StringBuffer("00").append(rate).toString();
		sRate = sRate.substring(sRate.length() - 2);
		this.fieldRateazione = new StringBuffer(sRata).append(sRate).toString();
	}
	/**
	 * Imposta il Rateazione.
	 * 
	 * @param newRateazione - Rata/totale
	 */
	public void setRateazione(String newRateazione) {
		// This overload has no numeric check: the value is left-padded with zeros and the last 4
		// characters kept, so "12" becomes "0012".
		newRateazione = new StringBuffer("0000").append(newRateazione ==null? "":newRateazione.trim()).toString();
		this.fieldRateazione = newRateazione.substring(newRateazione.length() - 4);
	}
	/**
	 * Restituisce il contenuto dell'oggetto sotto forma di stringa.
	 * 
	 * @return Stringa contenente il contenuto testuale dell'oggetto.
	 */
	public String getString() {
		// The output follows exactly the offsets read by the parsing constructor, ente code
		// included.
		return new StringBuffer(String.valueOf(this.fieldCodEnte))
			.append(this.fieldChkRavvedimento)
			.append(this.fieldChkImmobVariati)
			.append(this.fieldChkAcconto)
			.append(this.fieldChkSaldo)
			.append(this.fieldNumImmobili)
			.append(this.fieldCreditoICI)
			.append(this.fieldCodTributo)
			.append(this.fieldRateazione)
			.append(this.fieldAnnoRif)
			.append(super.getDebito())
			.append(super.getCredito())
			.toString();
	}
}
