package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio per Totale REGIONI con i dati relativi
 * alla rappresentazione del totale dell'intero quadro REGIONI
 * 
 * Non contiene dati per stampa: Art 17: (REGIONI Totale)
 */
public class Rec40sub06 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the REGIONI total layout, whose fields
	 * start at 14 rather than 12.
	 */
	public Rec40sub06(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * Totale Debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(14,29);
	}
	
	/**
	 * Totale Credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(29,44);
	}
	
	/**
	 * segno del saldo netto
	 * @return
	 */
	public String getSegnoSez() {
		// One character sign for the balance in positions 45 to 59.
		return getRecord().substring(44,45);
	}
	
	/**
	 * saldo sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(45,60);
	}
	
}
