package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaErario;

/**
 * International Banking: record di dettaglio legato all'erario con i dati relativi ad un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro ERARIO)
 */
public class Rec40sub01 extends CBIRecord {
	
	/**
	 * Wraps the text and progressive of an already read record; the subtype is only a view over
	 * the same 120-character line.
	 */
	public Rec40sub01(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * codice tributo
	 * @return
	 */
	public String getCodiceTributo() {
		return getRecord().substring(14,18);
	}
	
	/**
	 * riferimento tributo
	 * @return
	 */
	public String getRiferTributo() {
		return getRecord().substring(18,26);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(26,41);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(41,56);
	}
	
	/**
	 * codice ufficio
	 * @return
	 */
	public String getCodUfficio() {
		return getRecord().substring(56,59);
	}
	
	/**
	 * codice atto
	 * @return
	 */
	public String getCodAtto() {
		return getRecord().substring(59,70);
	}
	
	/**
	 * filler
	 * @return
	 */
	public String getFiller() {
		// Positions 70 to 119; a record shorter than 120 characters throws
		// StringIndexOutOfBoundsException.
		return getRecord().substring(70,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaErario</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaErario
	 */
	public RigaErario convertToF24() {
		// The order here differs from the record layout: office and act codes move before the
		// amounts, giving a 4+8+3+11+15+15 = 56-character string.
		return new RigaErario(getCodiceTributo()+
			getRiferTributo()+getCodUfficio()+getCodAtto()+
			getImportoDebito()+getImportoCredito());
	}
	
}
