package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaInail;

/**
 * International Banking: record di dettaglio legato agli INAIL con i dati relativi a un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro INAIL)
 */
public class Rec40sub09 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the INAIL detail layout.
	 */
	public Rec40sub09(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * progressivo del contributo
	 * @return
	 */
	public String getProgrContrib() {
		return getRecord().substring(12,14);
	}
	
	/**
	 * codice sede
	 * @return
	 */
	public String getCodiceSede() {
		return getRecord().substring(14,19);
	}
	
	/**
	 * numero posizione assicurativa
	 * @return
	 */
	public String getNumPosAss() {
		return getRecord().substring(19,27);
	}
	
	/**
	 * codice controllo Npa
	 * @return
	 */
	public String getCodControlloNPA() {
		return getRecord().substring(27,29);
	}
	
	/**
	 * causale
	 * @return
	 */
	public String getCausale() {
		return getRecord().substring(29,30);
	}
	
	/**
	 * filler
	 * @return
	 */
	public String getFiller1() {
		// Four characters between the causale and the reference number, not copied to the F24 row.
		return getRecord().substring(30,34);
	}
	
	/**
	 * numero riferimento
	 * @return
	 */
	public String getNumRifer() {
		return getRecord().substring(34,40);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(40,55);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(55,70);
	}
	
	/**
	 * filler
	 * @return
	 */
	public String getFiller2() {
		return getRecord().substring(70,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaInail</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaInail
	 */
	public RigaInail convertToF24() {
		// Causale is moved after the reference number, unlike the record order; the progressive
		// and the filler at 30 to 33 are left out, giving 5+8+2+6+1+15+15 = 52 characters.
		return new RigaInail(getCodiceSede()+getNumPosAss()+
			getCodControlloNPA()+getNumRifer()+
			getCausale()+getImportoDebito()+
			getImportoCredito());
	}
	
}
