package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio totale ERARIO con i dati relativi alla rappresentazione
 * del totale dell'intero quadro
 * 
 * Non contiene dati per stampa: Art 17: (ERARIO Totale)
 */
public class Rec40sub02 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ERARIO total layout.
	 */
	public Rec40sub02(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * totale debito
	 * @return
	 */
	public String getTotDebito() {
		return getRecord().substring(12,27);
	}
	
	/**
	 * totale credito
	 * @return
	 */
	public String getTotCredito() {
		return getRecord().substring(27,42);
	}
	
	/**
	 * segno del saldo
	 * @return
	 */
	public String getSegnoSez() {
		// One character, the sign applying to the balance that follows in positions 43 to 57.
		return getRecord().substring(42,43);
	}
	
	/**
	 * saldo della sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(43,58);
	}
	
}
