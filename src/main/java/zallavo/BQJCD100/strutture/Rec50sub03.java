package zallavo.BQJCD100.strutture;

/**
 * record di tipo 50 sottotipo 3 (riquadro mittente)
 */
public class Rec50sub03 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the type 50 subtype 3 layout.
	 */
	public Rec50sub03(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * 12-16 numeric
	 * cap
	 */
	public String getCAP() {
		return getRecord().substring(12,17);
	}
	
	/**
	 * 17-41 alphanum
	 * comune di appartenenza
	 */
	public String getComune() {
		return getRecord().substring(17,42);
	}
	
	/**
	 * 42-43 alphanum
	 * provincia di appartenenza
	 */
	public String getProvincia() {
		return getRecord().substring(42,44);
	}
	
	/**
	 * 44-77 alphanum
	 * indirizzo del mittente
	 */
	public String getIndirizzo() {
		// End index 78 gives positions 44 to 77, 34 characters.
		return getRecord().substring(44,78);
	}
	
	/**
	 * 78-119 alphanum
	 * filler
	 */
	public String getFiller() {
		return getRecord().substring(78,120);
	}
	
}
