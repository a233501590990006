package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaEnti;

/**
 * International Banking: record di dettaglio legato agli enti locali con i dati relativi a un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro ENTI LOCALI)
 */
public class Rec40sub07 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ENTI LOCALI detail layout.
	 */
	public Rec40sub07(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * codice ente
	 * @return
	 */
	public String getCodiceEnte() {
		return getRecord().substring(12,16);
	}
	
	/**
	 * codice tributo
	 * @return
	 */
	public String getCodTributo() {
		// Starts at 18, leaving positions 16 and 17 unread by any getter.
		return getRecord().substring(18,22);
	}
	
	/**
	 * riferimento tributo
	 * @return
	 */
	public String getRifTributo() {
		return getRecord().substring(22,30);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(30,45);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(45,60);
	}
	
	/**
	 * ravvedimento operoso
	 * @return
	 */
	public String getRavvedimento() {
		return getRecord().substring(60,61);
	}
	
	/**
	 * immobili variati
	 * @return
	 */
	public String getImmVariati() {
		return getRecord().substring(61,62);
	}
	
	/**
	 * acconto
	 * @return
	 */
	public String getAcconto() {
		return getRecord().substring(62,63);
	}
	
	/**
	 * saldo
	 * @return
	 */
	public String getSaldo() {
		return getRecord().substring(63,64);
	}
	
	/**
	 * numero fabbricati
	 * @return
	 */
	public String getNumFabbricati() {
		// Three characters, so at most 999 buildings fit.
		return getRecord().substring(64,67);
	}
	
	/**
	 * detrazione i.c.i.
	 * @return
	 */
	public String getDetrazICI() {
		return getRecord().substring(67,82);
	}
	
	/**
	 * Filler
	 * @return
	 */
	public String getFiller() {
		return getRecord().substring(82,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaEnti</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaEnti
	 */
	public RigaEnti convertToF24() {
		// Reorders the fields: the four one-character flags, building count and ICI deduction come
		// before the tribute code and amounts, giving 4+1+1+1+1+3+15+4+8+15+15 = 68 characters.
		return new RigaEnti(getCodiceEnte()+
			getRavvedimento()+getImmVariati()+getAcconto()+
			getSaldo()+getNumFabbricati()+getDetrazICI()+
			getCodTributo()+getRifTributo()+
			getImportoDebito()+getImportoCredito());
	}
	
	
}
