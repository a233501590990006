package zallavo.BQJCD100.strutture;

/**
 * Classe di appoggio per la decodifica del record di chiusura File, al
 * &quot;tipo&quot; nazionale.
 * 
 * cosi come disposto da CBI si ha la suddivisione dei Tipi come di seguito:
 * 
 * le classi <b>RecordTypeXX.java</b> servono per la definizione a livello
 * generale degli archivi<br>
 * le classi <b>RecXXsubYY.java</b> servono, all'interno di ogni definizione di
 * archivio, per classificare nel dettaglio il tipo di impostazione.
 * 
 * I Record descritti in queste classi sono relativi al formato CBI e non
 * standardizzati, saranno quindi riprocessati dalle classi particolari per i
 * vari tipi di flussi per rendere i dati omogenei a un formato rendicontabile.
 * 
 */
public class RecEF extends CBIRecord {

	/**
	 * costruttore richiede il vecchio tipo di impostazione
	 * 
	 * @param oldRec
	 */
	public RecEF(CBIRecord oldRec) {
		// Reuses the progressive and text of the generic record; fields start at 3, after the
		// record type prefix.
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}

	public String getMittente() {
		return getRecord().substring(3, 8);
	}

	public String getRicevente() {
		return getRecord().substring(8, 13);
	}

	public String getDataCreazione() {
		return getRecord().substring(13, 19);
	}

	public String getNomeSupporto() {
		return getRecord().substring(19, 39);
	}

	public String getRiferMittente() {
		return getRecord().substring(39, 45);
	}

	public String getNumDisposiz() {
		// toglie gli zeri iniziali dal numero di disposizioni
		return new Long(getRecord().substring(45, 52)).toString();
	}

	public String getTotImpPositivi() {
		return getRecord().substring(52, 67);
	}

	public String getTotImpNegativi() {
		return getRecord().substring(67, 82);
	}

	/**
	 * Returned as read, zero padding included, unlike the count of dispositions.
	 */
	public String getNumRecord() {
		return getRecord().substring(82, 89);
	}

	/**
	 * Positions 89 to 112 have no getter.
	 */
	public String getCodDivisa() {
		return getRecord().substring(113, 114);
	}

	public String getGironAppl() {
		return getRecord().substring(114, 120);
	}

}
