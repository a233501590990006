package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaRegioni;

/**
 * International Banking: record di dettaglio legato alle regioni con i dati relativi a un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro REGIONI)
 */
public class Rec40sub05 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the REGIONI detail layout.
	 */
	public Rec40sub05(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * codice regione
	 * @return
	 */
	public String getCodiceRegione() {
		return getRecord().substring(12,14);
	}
	
	/**
	 * codice tributo
	 * @return
	 */
	public String getCodTributo() {
		// Starts at 16, leaving positions 14 and 15 unread by any getter.
		return getRecord().substring(16,20);
	}
	
	/**
	 * riferimento tributo
	 * @return
	 */
	public String getRifTributo() {
		return getRecord().substring(20,28);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(28,43);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(43,58);
	}
	
	/**
	 * Filler
	 * @return
	 */
	public String getFiller() {
		return getRecord().substring(58,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaRegioni</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaRegioni
	 */
	public RigaRegioni convertToF24() {
		// Builds 2+4+8+15+15 = 44 characters; the two unread positions after the region code are
		// dropped.
		return new RigaRegioni(getCodiceRegione()+
			getCodTributo()+getRifTributo()+
			getImportoDebito()+getImportoCredito());
	}
	
}
