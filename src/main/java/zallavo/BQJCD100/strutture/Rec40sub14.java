package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio per Totale ALTRE ENTRATE 
 * con i dati relativi alla rappresentazione del totale
 * dell'intero quadro ALTRE ENTRATE
 * 
 * Non contiene dati per stampa: Art 17: (ALTRE ENTRATE Totale)
 */
public class Rec40sub14 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ALTRE ENTRATE total layout.
	 */
	public Rec40sub14(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * importo debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(12,27);
	}
	
	/**
	 * importo credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(27,42);
	}
	
	/**
	 * segno sezione
	 * @return
	 */
	public String getSegnoSez() {
		// One character sign for the balance in positions 43 to 57.
		return getRecord().substring(42,43);
	}
	
	/**
	 * saldo sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(43,58);
	}
	
}
