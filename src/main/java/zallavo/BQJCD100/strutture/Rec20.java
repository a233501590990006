/*
 * Reads the fields of a type-20 record by fixed, zero-based character ranges. Any record shorter
 * than 108 characters makes these getters throw StringIndexOutOfBoundsException.
 */
package zallavo.BQJCD100.strutture;

/**
 * Record tipo 20 (altri dati della delega: domicilio fiscale e coobbligato)
 */
public class Rec20 extends CBIRecord {

	public Rec20(CBIRecord oldRec) {
		// Keeps the progressive number and text of the generic record it wraps.
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}

	public String getComune() {
		return getRecord().substring(12,52);
	}

	public String getProvincia() {
		return getRecord().substring(52,54);
	}

	public String getIndirizzo() {
		return getRecord().substring(54,89);
	}

	public String getEsercizioACavallo() {
		return getRecord().substring(89,90);
	}

	public String getCodiceIdentificativo() {
		return getRecord().substring(90,92);
	}

	public String getCfCoobbigato() {
		return getRecord().substring(92,108);
	}
}
