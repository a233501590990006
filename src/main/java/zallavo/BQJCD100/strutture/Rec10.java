package zallavo.BQJCD100.strutture;

/**
 * Record tipo 10 (dati anagrafici del contribuente)
 */
public class Rec10 extends CBIRecord {

	public Rec10(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}

	/**
	 * Offsets are zero-based with the end excluded, and values keep their padding spaces. A record
	 * shorter than 108 characters throws.
	 */
	public String getCodiceFiscale() {
		return getRecord().substring(12,28);
	}

	public String getCognome() {
		return getRecord().substring(28,52);
	}

	public String getNome() {
		return getRecord().substring(52,72);
	}

	public String getSesso() {
		return getRecord().substring(72,73);
	}

	/**
	 * Data di nascita nel formato AAAAMMGG
	 */
	public String getDataNascita() {
		return getRecord().substring(73,81);
	}

	public String getComuneNascita() {
		return getRecord().substring(81,106);
	}

	public String getProvinciaNascita() {
		return getRecord().substring(106,108);
	}

	/**
	 * Ragione sociale dei soggetti diversi dalle persone fisiche: occupa le colonne di cognome e nome
	 */
	public String getDenominazione() {
		// 44 characters, the 24 of the surname plus the 20 of the name.
		return getRecord().substring(28,72);
	}
}
