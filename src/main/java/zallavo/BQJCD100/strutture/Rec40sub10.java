package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio totale INAIL con i dati relativi
 * alla rappresentazione del totale dell'intero quadro INAIL
 * 
 * Non contiene dati per stampa: Art 17: (INAIL Totale)
 */
public class Rec40sub10 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the INAIL total layout.
	 */
	public Rec40sub10(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * Totale Debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(12,27);
	}
	
	/**
	 * Totale Credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(27,42);
	}
	
	/**
	 * segno della sezione
	 * @return
	 */
	public String getSegnoSez() {
		// One character sign for the balance in positions 43 to 57.
		return getRecord().substring(42,43);
	}
	
	/**
	 * saldo alla sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(43,58);
	}
	
}
