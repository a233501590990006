package zallavo.BQJCD100.strutture;

/**
 * Classe di appoggio per la decodifica del record di apertura File, al
 * &quot;tipo&quot; nazionale.
 * 
 * cosi come disposto da CBI si ha la suddivisione dei Tipi come di seguito:
 * 
 * le classi <b>RecordTypeXX.java</b> servono per la definizione a livello
 * generale degli archivi<br>
 * le classi <b>RecXXsubYY.java</b> servono, all'interno di ogni
 * definizione di archivio, per classificare nel dettaglio il tipo di
 * impostazione.
 * 
 * I Record descritti in queste classi sono relativi al formato CBI e non
 * standardizzati, saranno quindi riprocessati dalle classi particolari per i
 * vari tipi di flussi per rendere i dati omogenei a un formato rendicontabile.
 * 
 */
public class RecF4 extends CBIRecord {

	/**
	 * costruttore richiede il vecchio tipo di impostazione
	 * 
	 * @param oldRec
	 */
	public RecF4(CBIRecord oldRec) {
		// Reuses the progressive and text of the generic record; positions 3 to 44 match the
		// closing record.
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

	public String getFiller1() {
		return getRecord().substring(45, 104);
	}

	public String getTipoFlusso() {
		return getRecord().substring(104, 105);
	}

	public String getQualFlusso() {
		return getRecord().substring(105, 106);
	}

	public String getSoggVeicolare() {
		return getRecord().substring(106, 111);
	}

	/**
	 * Positions 111 and 112 have no getter.
	 */
	public String getCodiceDivisa() {
		return getRecord().substring(113, 114);
	}

	public String getFiller2() {
		return getRecord().substring(114, 115);
	}

	/**
	 * Reads five characters from 115, while the closing record reads six from 114 for a field of
	 * similar name.
	 */
	public String getCentroAppl() {
		return getRecord().substring(115, 120);
	}

}
