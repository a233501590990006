package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Contiene il layout della riga relativa a ALTRI ENTI
*/
public class RigaAltri extends RigaF24 implements Serializable {
	/**
	 * Fixed-width layout of one ALTRI ENTI row: sede 0-5, causale 5-9, posizione assicurativa
	 * 9-18, periodo Da 18-24, periodo A 24-30, debito 30-45, credito 45-60, with any further text
	 * kept as resto.
	 */
	private static final long serialVersionUID = 8415164298548449102L;

	private String fieldCodEnte = new String();	// Codice ente
	private String fieldCodSede = new String();	// Codice Sede
	
	private String fieldCausale = new String();	// Codice tributo/causale contributo
	private String fieldCodPosAss = new String();	// Codice posizione assicurativa
	private String fieldRifDa = new String();	// Periodo di riferimento Da
	private String fieldRifA = new String();	// Periodo di riferimento A
	
	public RigaAltri() {
	  // Defaults give a blank row at full field widths, so getString() is 60 characters even
	  // before any setter is called.
	  this.fieldCodEnte = "0000";
	  this.fieldCodSede = "     ";
	  this.fieldCausale = "    ";
	  this.fieldCodPosAss = "000000000";
	  this.fieldRifDa = "000000";
	  this.fieldRifA = "000000";

		try {
		  // An all-zero numeric string always passes the numeric check, so the catch below is
		  // never reached with these literals.
		  super.setDebito("000000000000000");
		  super.setCredito("000000000000000");
		} catch (CtrlSysException e) {
		}
		
		super.setEsito(true);
	}
	
	/**
	 * For any codEnte a null record, or one shorter than the 60 fixed characters,
	 * only marks the row as not OK and leaves the defaults untouched.
	 */
	public RigaAltri(String codEnte, String record) {
		/**
		 * Parsing del record.
		 */
		if (record == null || record.length() < 60) {
			super.setEsito(false);
		} else {
			this.fieldCodEnte = codEnte;
			// Offsets must match the layout written by getString(); moving one field shifts every
			// field after it.
			this.fieldCodSede = record.substring(0, 5);
			this.fieldCausale = record.substring(5, 9);
			this.fieldCodPosAss = record.substring(9, 18);
			this.fieldRifDa = record.substring(18, 24);
			this.fieldRifA = record.substring(24, 30);
			// The amounts are stored exactly as read, with no padding or numeric check.
			super.setForcedDebito(record.substring(30, 45));
			super.setForcedCredito(record.substring(45, 60));
			// Text after position 60 is kept apart; it is empty when the record is exactly 60
			// characters.
			super.setResto(record.substring(60));
			
			super.setEsito(true);
		}	
	}
		
	/**
	 * Restituisce la Causale
	 * 
	 * @return Causale
	 */
	public String getCausale() {
		return this.fieldCausale;
	}
	/**
	 * Imposta la Causale
	 * 
	 * @param newCauale
	 */
	public void setCausale(String newCauale) {
		// The value is trimmed, padded on the right with blanks and cut to 4 characters: "AB"
		// becomes "AB  " and "ABCDE" becomes "ABCD".
		this.fieldCausale = new StringBuffer((newCauale ==null? "":newCauale.trim())).append("    ").toString();
		this.fieldCausale = this.fieldCausale.substring(0, 4);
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
	 * @param newCodEnte - codice dell'ente.
	 * @throws CtrlSysException 
	 */
	public void setCodEnte(int newCodEnte) throws CtrlSysException {
		/**
		 * Controllo coerenza codice. 
		 */
		if (newCodEnte != 0 && newCodEnte != 1 && newCodEnte != 2 && newCodEnte != 3)
			throw new CtrlSysException("Codice Ente: Valore non ammesso.");
		/**
		 * Impostazione.
		 */
		this.fieldCodEnte = new StringBuffer("0000").append(Integer.toString(newCodEnte)).toString();
		// Only 0 to 3 get here, so the result is always one of "0000" to "0003".
		this.fieldCodEnte = this.fieldCodEnte.substring(this.fieldCodEnte.length() - 4);
	}
	/**
	 * Imposta il codice dell'ente.
	 * I codici validi sono definiti dal manuale di compilazione.
	 * 
	 * @param newCodEnte - codice dell'ente.
	 * @throws CtrlSysException 
	 */
	public void setCodEnte(String newCodEnte) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newCodEnte = new StringBuffer("0").append(newCodEnte ==null? "":newCodEnte.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(newCodEnte))
			throw new CtrlSysException("Codice Ente: Valore non numerico.");
		/**
		 * Impostazione.
		 */
		this.setCodEnte(Integer.parseInt(newCodEnte));
	}
	/**
	 * Restituisce il Codice posizione assicurativa.
	 * 
	 * @return Codice posizione assicurativa.
	 */
	public String getCodPosAss() {
		return this.fieldCodPosAss;
	}
	/**
	 * Imposta il Codice posizione assicurativa.
	 * 
	 * @param newCodPosAss Codice posizione assicurativa.
	 * @throws CtrlSysException 
	 */
	public void setCodPosAss(String newCodPosAss) throws CtrlSysException {
		// The leading zero makes null or blank input read as zero instead of failing the numeric
		// check.
		this.fieldCodPosAss = new StringBuffer("0").append(newCodPosAss ==null? "":newCodPosAss.trim()).toString();
		if (!Stringhe.isNumeric(this.fieldCodPosAss))
			throw new CtrlSysException("Codice Posizione Assicurativa: Valore non numerico.");
		// The value is left-padded with zeros and the last 9 characters kept: "123" becomes
		// "000000123", and longer values lose their leading digits.
		this.fieldCodPosAss = new StringBuffer("000000000").append(this.fieldCodPosAss).toString();
		this.fieldCodPosAss = this.fieldCodPosAss.substring(this.fieldCodPosAss.length() - 9);
	}
	/**
	 * Ritorna il Codice Sede.
	 * 
	 * @return Codice Sede
	 */
	public String getCodSede() {
		return this.fieldCodSede;
	}
	/**
	 * Imposta il Codice Sede.
	 * 
	 * @param newCodSede
	 */
	public void setCodSede(String newCodSede) {
		this.fieldCodSede = new StringBuffer((newCodSede ==null? "":newCodSede.trim())).append("     ").toString();
		this.fieldCodSede = this.fieldCodSede.substring(0, 5);
	}
	/**
	 * Restituisce Periodo di riferimento A.
	 * 
	 * @return Periodo di riferimento A
	 */
	public String getRifA() {
		return this.fieldRifA;
	}
	/**
	 * Imposta il Periodo di riferimento A.
	 * 
	 * @param newRifA - Periodo di riferimento A
	 */
	public void setRifA(long newRifA) {
		// The value is left-padded to 6 digits and the last 6 kept: 52024 becomes "052024", and
		// 1234567 becomes "234567".
		this.fieldRifA  = new StringBuffer("000000").append(Long.toString(newRifA)).toString();
		this.fieldRifA = this.fieldRifA.substring(this.fieldRifA.length() - 6);
	}
	/**
	 * Imposta il Periodo di riferimento A.
	 * 
	 * @param newRifA - Periodo di riferimento A
	 * @throws CtrlSysException 
	 */
	public void setRifA(String newRifA) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newRifA = new StringBuffer("0").append(newRifA ==null? "":newRifA.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(newRifA))
			throw new CtrlSysException("Periodo A: Valore non numerico.");
		/**
		 * Impostazione.
		 */
		this.setRifA(Long.parseLong(newRifA));
	}
	/**
	 * Restituisce Periodo di riferimento Da.
	 * 
	 * @return Periodo di riferimento Da
	 */
	public String getRifDa() {
		return this.fieldRifDa;
	}
	/**
	 * Imposta il Periodo di riferimento Da.
	 * 
	 * @param newRifDa - Periodo di riferimento Da
	 */
	public void setRifDa(long newRifDa) {
		// Same 6-digit rule as setRifA: 12024 becomes "012024".
		this.fieldRifDa  = new StringBuffer("000000").append(Long.toString(newRifDa)).toString();
		this.fieldRifDa = this.fieldRifDa.substring(this.fieldRifDa.length() - 6);
	}
	/**
	 * Imposta il Periodo di riferimento Da.
	 * 
	 * @param newRifDa - Periodo di riferimento Da
	 * @throws CtrlSysException 
	 */
	public void setRifDa(String newRifDa) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newRifDa = new StringBuffer("0").append(newRifDa ==null? "":newRifDa.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(newRifDa))
			throw new CtrlSysException("Periodo Da: Valore non numerico.");
		/**
		 * Impostazione.
		 */
		this.setRifDa(Long.parseLong(newRifDa));
	}
	/**
	 * Restituisce il contenuto dell'oggetto sotto forma di stringa.
	 * 
	 * @return Stringa contenente il contenuto testuale dell'oggetto.
	 */
	public String getString() {
		// The output follows the parse order from position 0 but leaves out the ente code and the
		// resto, which the caller handles separately.
		return new StringBuffer(String.valueOf(this.fieldCodSede))
			.append(this.fieldCausale)
			.append(this.fieldCodPosAss)
			.append(this.fieldRifDa)
			.append(this.fieldRifA)
			.append(super.getDebito())
			.append(super.getCredito())
			.toString();
	}
}
