package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio per Totale ENTI LOCALI con i dati relativi
 * alla rappresentazione del totale dell'intero quadro ENTI LOCALI
 * 
 * Non contiene dati per stampa: Art 17: (ENTI LOCALI Totale)
 */
public class Rec40sub08 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ENTI LOCALI total layout, whose fields
	 * start at 16.
	 */
	public Rec40sub08(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * Totale Debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(16,31);
	}
	
	/**
	 * Totale Credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(31,46);
	}
	
	/**
	 * segno del saldo
	 * @return
	 */
	public String getSegnoSez() {
		// One character sign for the balance in positions 47 to 61.
		return getRecord().substring(46,47);
	}
	
	/**
	 * saldo della sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(47,62);
	}
	
}
