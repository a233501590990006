package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio totale INPS con i dati relativi
 * alla rappresentazione del totale dell'intero quadro INPS
 * 
 * Non contiene dati per stampa: Art 17: (INPS Totale)
 */
public class Rec40sub04 extends CBIRecord {

	/**
	 * Same record text as the generic record, read with the INPS total layout.
	 */
	public Rec40sub04(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}

	/**
	 * totale debito
	 * 
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(12, 27);
	}

	/**
	 * totale credito
	 * 
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(27, 42);
	}

	/**
	 * segno del saldo
	 * 
	 * @return
	 */
	public String getSegnoSez() {
		// One character sign for the balance in positions 43 to 57.
		return getRecord().substring(42, 43);
	}

	/**
	 * saldo della sezione
	 * 
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(43, 58);
	}

}
