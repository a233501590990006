package zallavo.BQJCD100.strutture;

/**
 * International Banking: record di dettaglio per Totale ALTRI ENTI con i dati relativi
 * alla rappresentazione del totale dell'intero quadro ALTRI ENTI
 * 
 * Non contiene dati per stampa: Art 17: (ALTRI ENTI Totale)
 */
public class Rec40sub12 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ALTRI ENTI total layout, which carries
	 * the entity code before the totals.
	 */
	public Rec40sub12(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * codice ente
	 * @return
	 */
	public String getCodiceEnte() {
		return getRecord().substring(12,16);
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
	 * saldo sezione
	 * @return
	 */
	public String getSaldoSez() {
		return getRecord().substring(47,62);
	}
	
}
