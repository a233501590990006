package zallavo.BQJCB102.strutture;

/**
 * Anagrafica di un contribuente o versante, persona fisica (AnagPF) o non fisica (AnagPNF).
 */
public interface Anagrafica {

	/**
	 * The same key works for physical persons (16 characters) and non-physical persons (11
	 * digits).
	 */
	public String getCodiceFiscale();
}
