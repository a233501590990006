package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Contiene struttura di appoggio del layout generale della VAE
*/
public class RigaF24 implements Serializable {
	/**
	 * Base row holding the two 15-digit amounts, the unparsed tail of the record and the outcome
	 * of parsing.
	 */
	private static final long serialVersionUID = -7070650302064311071L;
	
	private String fieldDebito = new String();	// Importo a debito
	private String fieldCredito = new String();	// Importo a credito
	private String fieldResto = new String();		// Eccedenza
	
	/**
	 * Starts true; subclasses set it to false only when the record is too short.
	 */
	private boolean fieldEsito = true;			// Valore di ritorno all'oggetto chiamante
	
	public RigaF24() {
		super();
	}
	/**
	 * Restituisce l'importo a credito formattato.
	 * 
	 * @return Importo a credito formattato.
	 */
	public String getCredito() {
		return this.fieldCredito;
	}
	/**
	 * Restituisce l'importo a debito formattato.
	 * 
	 * @return Importo a debito formattato.
	 */
	public String getDebito() {
		return this.fieldDebito;
	}
	/**
	 * Restituisce il dato residuo della tipologia di VAE in esame (ENTI o ALTRI).
	 * 
	 * @return Eccedenza
	 */
	public String getResto() {
		return this.fieldResto;
	}
	/**
	 * Restituisce l'esito del check di validita' della tipologia di VAE in esame.
	 * 
	 * @return TRUE se l'oggetto e' stato riempito correttamente, 
	 * FALSE altrimenti.
	 */
	public boolean isOK() {
		return this.fieldEsito;
	}
	/**
	 * Imposta il valore per il campo a credito.
	 * 
	 * @param newFieldCredito - importo a credito formattato.
	 */
	public void setForcedCredito(String newFieldCredito) {
		// The value is stored as given, with no padding or check, so a parsed record keeps its
		// original text.
		this.fieldCredito = newFieldCredito;
	}
	/**
	 * Imposta il valore per il campo a credito.
	 * 
	 * @param newFieldCredito - importo a credito. 
	 */
	public void setCredito(String newFieldCredito) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newFieldCredito = new StringBuffer("0").append(newFieldCredito ==null? "":newFieldCredito.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(new StringBuffer("0").append(newFieldCredito).toString()))
			throw new CtrlSysException("Importo a Credito: Valore non numerico");
		/**
		 * Impostazione.
		 */
		this.setCredito(Long.parseLong(new StringBuffer("0").append(newFieldCredito).toString()));
	}
	/**
	 * Imposta il valore per il campo a credito.
	 * 
	 * @param newFieldCredito - importo a credito. 
	 */
	public void setCredito(long newFieldCredito) {
		// The value is left-padded to 15 digits and the last 15 kept: 1234 becomes
		// "000000000001234".
		this.fieldCredito = new StringBuffer("000000000000000").append(Long.toString(newFieldCredito)).toString();
		this.fieldCredito = this.fieldCredito.substring(this.fieldCredito.length() - 15);
	}
	/**
	 * Imposta il valore per il campo a debito.
	 * 
	 * @param newFieldDebito - importo a debito formattato.
	 */
	public void setForcedDebito(String newFieldDebito) {
		// The value is stored as given, with no padding or check, so a parsed record keeps its
		// original text.
		this.fieldDebito = newFieldDebito;
	}
	/**
	 * Imposta il valore per il campo a debito.
	 * 
	 * @param newFieldDebito - importo a debito. 
	 */
	public void setDebito(String newFieldDebito) throws CtrlSysException {
		/**
		 * Padding con uno zero iniziale, così la stringa vuota vale zero.
		 */
		newFieldDebito = new StringBuffer("0").append(newFieldDebito ==null? "":newFieldDebito.trim()).toString();
		/**
		 * Controllo validità.
		 */
		if (!Stringhe.isNumeric(new StringBuffer("0").append(newFieldDebito).toString()))
			throw new CtrlSysException("Importo a Debito: Valore non numerico");
		/**
		 * Impostazione.
		 */
		this.setDebito(Long.parseLong(new StringBuffer("0").append(newFieldDebito).toString()));
	}
	/**
	 * Imposta il valore per il campo a debito.
	 * 
	 * @param newFieldDebito - importo a debito. 
	 */
	public void setDebito(long newFieldDebito) {
		// Same 15-digit rule as setCredito: 50 becomes "000000000000050".
		this.fieldDebito = new StringBuffer("000000000000000").append(Long.toString(newFieldDebito)).toString();
		this.fieldDebito = this.fieldDebito.substring(this.fieldDebito.length() - 15);
	}
	/**
	 * Imposta l'esito.
	 * 
	 * @param newFieldEsito - valore dell'esito.
	 */
	public void setEsito(boolean newFieldEsito) {
		this.fieldEsito = newFieldEsito;
	}
	/**
	 * Imposta il residuo della tipologia di VAE in esame (ENTI o ALTRI).
	 * 
	 * @param newFieldResto Eccedenza ancora da esaminare
	 */
	public void setResto(String newFieldResto) {
		this.fieldResto = newFieldResto;
	}
}
