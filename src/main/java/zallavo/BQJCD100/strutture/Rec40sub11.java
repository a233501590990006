package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaAltri;

/**
 * International Banking: record di dettaglio legato all'altri enti
 * con i dati relativi a un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro ALTRI ENTI)
 */
public class Rec40sub11 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ALTRI ENTI detail layout.
	 */
	public Rec40sub11(CBIRecord oldRec) {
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
	 * codice ente
	 * @return
	 */
	public String getCodiceEnte() {
		return getRecord().substring(14,18);
	}
	
	/**
	 * codice sede
	 * @return
	 */
	public String getCodiceSede() {
		return getRecord().substring(18,23);
	}
	
	/**
	 * causale
	 * @return
	 */
	public String getCausale() {
		return getRecord().substring(23,27);
	}
	
	/**
	 * codice posizione assicurativa
	 * @return
	 */
	public String getCodPosAss() {
		return getRecord().substring(27,36);
	}
	
	/**
	 * periodo di riferimento (MMAAAA)
	 * @return
	 */
	public String getPeriodoInizio() {
		// Start period, six characters read as month then year.
		return getRecord().substring(36,42);
	}
	
	/**
	 * periodo di riferimento (MMAAAA)
	 * @return
	 */
	public String getPeriodoFine() {
		return getRecord().substring(42,48);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(48,63);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(63,78);
	}
	
	/**
	 * filler
	 * @return
	 */
	public String getFiller() {
		return getRecord().substring(78,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaAltri</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaAltri
	 */
	public RigaAltri convertToF24() {
		// Unlike the other conversions the entity code goes in as a separate first argument; the
		// second string is 5+4+9+6+6+15+15 = 60 characters, without the progressive.
		return new RigaAltri(getCodiceEnte(),getCodiceSede()+
			getCausale()+getCodPosAss()+
			getPeriodoInizio()+getPeriodoFine()+
			getImportoDebito()+getImportoCredito());
	}
	
}
