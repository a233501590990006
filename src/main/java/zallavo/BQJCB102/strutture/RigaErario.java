package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Contiene il layout della riga relativa all'ERARIO
*/
public class RigaErario extends RigaF24 implements Serializable {
	/**
	 * Fixed-width layout of one ERARIO row, 56 characters before the resto.
	 */
	private static final long serialVersionUID = 3390693199859832044L;
	
	/**
	 * Each code is wrapped in brackets, so a bracketed search matches only a whole four-character
	 * code.
	 */
	public static final String tributiL289=
			"[8060]"+"[8065]"+"[8066]"+"[8067]"+"[8068]"+"[8069]"+
			"[8071]"+"[8072]"+"[8073]"+"[8074]"+
			"[8081]"+
			"[8090]"+"[8091]"+"[8092]"+"[8093]"+"[8094]"+
			"[8101]"+"[8102]"+"[8103]"+"[8104]"+"[8105]"+"[8106]"
			;

	public static final String NON_COMPENSABILE="0";
	public static final String COMPENSABILE="1";
	public static final String SOLO_COMPENSABILE="2";
	private String fieldCodTributo = null;			// Codice tributo
	private String fieldRatRegProv = null;			// Rateazione/regione/provincia
	private String fieldAnnoRif = null;			// Anno di riferimento
	private String fieldCodUffFinanziario = null;	// Codice ufficio/codice attribuito dall'Agenzia
	private String fieldCodAtto = null;				// Codice Atto

	/**
	 * Defaults keep every field at full width; the field initialisers are null, so only this
	 * constructor and a parsed record fill them.
	 */
	public RigaErario() {
		this.fieldCodTributo = "    ";
		this.fieldRatRegProv = "    ";
		this.fieldAnnoRif = "0000";
		this.fieldCodUffFinanziario = "   ";
		this.fieldCodAtto = "00000000000";
		
		try {
		  super.setDebito("000000000000000");
		  super.setCredito("000000000000000");
		} catch (CtrlSysException e) {
		}
		
		super.setEsito(true);
	}
	
	/**
	 * On a null record, or one shorter than 56 characters, only esito is set, so every field stays
	 * null and callers must check isOK() first.
	 */
	public RigaErario(String record) {
		/**
		 * Parsing del record.
		 */
		if (record == null || record.length() < 56) {
			super.setEsito(false);
		} else {
			// Layout: tributo 0-4, rateazione/regione/provincia 4-8, anno 8-12, ufficio 12-15,
			// atto 15-26, debito 26-41, credito 41-56.
			this.fieldCodTributo = record.substring(0, 4);
			this.fieldRatRegProv = record.substring(4, 8);
			this.fieldAnnoRif = record.substring(8, 12);
			this.fieldCodUffFinanziario = record.substring(12, 15);
			this.fieldCodAtto = record.substring(15, 26);
			super.setForcedDebito(record.substring(26, 41));
			super.setForcedCredito(record.substring(41, 56));
			super.setResto(record.substring(56));
			
			super.setEsito(true);
		}	
	}
	/**
	 * Restituisce Anno di riferimento.
	 * 
	 * @return Anno di rifeimento.
	 */
	public String getAnnoRif() {
		return fieldAnnoRif;
	}
	/**
	 * Imposta l'Anno di riferimento.
	 * 
	 * @param newAnno - Anno di riferimento.
	 */
	public void setAnnoRif(int newAnno) {
		// The value is left-padded to 4 digits and the last 4 kept: 5 becomes "0005".
		this.fieldAnnoRif = new StringBuffer("0000").append(newAnno).toString();
		this.fieldAnnoRif = this.fieldAnnoRif.substring(this.fieldAnnoRif.length() - 4);
	}
	/**
	 * Imposta l'anno.
	 * 
	 * @param newAnno - Anno di riferimento.
	 * @throws CtrlSysException 
	 */
	public void setAnnoRif(String newAnno) throws CtrlSysException {
		newAnno = new StringBuffer("0").append(newAnno ==null? "":newAnno.trim()).toString();
		if (newAnno == null || !Stringhe.isNumeric(newAnno))
			throw new CtrlSysException("Anno: Valore non numerico");
		this.setAnnoRif(Integer.parseInt(newAnno));
	}
	/**
	 * Restituisce Codice Atto.
	 * 
	 * @return Codice Atto.
	 */
	public String getCodAtto() {
		return this.fieldCodAtto;
	}
	/**
	 * Imposta il codice Atto.
	 * 
	 * @param codAtto - codice Atto.
	 * @throws CtrlSysException 
	 */
	public void setCodAtto(String codAtto) throws CtrlSysException {
		// The leading zero turns null or blank into zero, which is then padded to "00000000000".
		codAtto = new StringBuffer("0").append(codAtto ==null? "":codAtto.trim()).toString();
		if (!Stringhe.isNumeric(codAtto))
			throw new CtrlSysException("Codice Atto: Valore non numerico");
		this.fieldCodAtto = new StringBuffer("00000000000").append(codAtto).toString();
		this.fieldCodAtto = this.fieldCodAtto.substring(this.fieldCodAtto.length() - 11);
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
	 * Restituisce il Codice Ufficio.
	 * 
	 * @return Codice Ufficio
	 */
	public String getCodUffFinanziario() {
		return this.fieldCodUffFinanziario;
	}
	/**
	 * Imposta il codice ufficio finanziario.
	 * 
	 * @param codUffFinanziario - codice ufficio finanziario.
	 */
	public void setCodUffFinanziario(String codUffFinanziario) throws CtrlSysException {
		codUffFinanziario = (codUffFinanziario ==null? "":codUffFinanziario.trim());
		// Empty is allowed and is stored as three blanks; any other value must be exactly 3
		// characters after trimming.
		if (codUffFinanziario.length() > 0  &&  codUffFinanziario.length() != 3)
			throw new CtrlSysException("Codice Ufficio: Attesi 3 caratteri");
		this.fieldCodUffFinanziario = new StringBuffer(codUffFinanziario).append("   ").toString();
		this.fieldCodUffFinanziario = this.fieldCodUffFinanziario.substring(0, 3);
	}
	/**
	 * Restituisce il Rateazione/Regione/Provincia.
	 * 
	 * @return Rateazione/Regione/Provincia
	 */
	public String getRatRegProv() {
		return this.fieldRatRegProv;
	}
	/**
	 * Imposta il Rateazione.
	 * 
	 * @param rata - Numero della rata in questione
	 * @param rate - totale inteso come numero delle rate
	 */
	public void setRateazione(int rata, int rate) {
		String sRata  = new StringBuffer("00").append(rata).toString();
		sRata = sRata.substring(sRata.length() - 2);
		String sRate  = new StringBuffer("00").append(rate).toString();
		sRate = sRate.substring(sRate.length() - 2);
		// This writes the same 4 characters as setRegioneProvincia, so whichever is called last
		// wins.
		this.fieldRatRegProv = new StringBuffer(sRata).append(sRate).toString();
	}
	/**
	 * Imposta il Codice regione/provincia.
	 * 
	 * @param codice - Codice regione/provincia
	 */
	public void setRegioneProvincia(String codice) {
		// There is no numeric check: the value is left-padded with zeros to 4 characters, so "12"
		// becomes "0012".
		codice = new StringBuffer("0000").append(codice ==null? "":codice.trim()).toString();
		this.fieldRatRegProv = codice.substring(codice.length() - 4);
	}
	/**
	 * Restituisce il contenuto dell'oggetto sotto forma di stringa.
	 * 
	 * @return Stringa contenente il contenuto testuale dell'oggetto.
	 */
	public String getString() {
		return new StringBuffer(String.valueOf(this.fieldCodTributo))
			.append(this.fieldRatRegProv)
			.append(this.fieldAnnoRif)
			.append(this.fieldCodUffFinanziario)
			.append(this.fieldCodAtto)
			.append(super.getDebito())
			.append(super.getCredito())
			.toString();
	}
}
