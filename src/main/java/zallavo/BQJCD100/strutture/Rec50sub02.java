package zallavo.BQJCD100.strutture;

/**
 * record di tipo 50 sottotipo 2 (riquadro mittente)
 */
public class Rec50sub02 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the type 50 subtype 2 layout.
	 */
	public Rec50sub02(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * 12-27 numeric
	 * cod fisc, se persg giuridica contiene 0
	 */
	public String getCFFornitore() {
		// End index 28 is exclusive, so this is positions 12 to 27 as the comment says, 16
		// characters.
		return getRecord().substring(12,28);
	}
	
	/**
	 * 28-31 alphanum
	 * filler
	 */
	public String getFiller1() {
		return getRecord().substring(28,32);
	}
	
	/**
	 * 32-36 numeric
	 * abi
	 */
	public String getABI() {
		return getRecord().substring(32,37);
	}
	
	/**
	 * 37-41 numeric
	 * cab
	 */
	public String getCAB() {
		return getRecord().substring(37,42);
	}
	
	/**
	 * 42-61 alphanum
	 * cod.cliente
	 */
	public String getCodCliente() {
		return getRecord().substring(42,62);
	}
	
	/**
	 * 62 numeric
	 * destinatario della stampa
	 */
	public String getDestinatStampa() {
		return getRecord().substring(62,63);
	}
	
	/**
	 * 63-107 alphanum
	 * denominazione soggetto mittente su una riga
	 */
	public String getDenomMittente() {
		// End index 108 gives positions 63 to 107, 45 characters on a single line.
		return getRecord().substring(63,108);
	}
	
	/**
	 * 108-119 alphanum
	 * filler2
	 */
	public String getFiller2() {
		return getRecord().substring(108,120);
	}
	
}
