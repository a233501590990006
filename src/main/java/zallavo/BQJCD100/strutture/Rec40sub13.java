package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaAccise;

/**
 * International Banking: record di dettaglio ACCISE/ALTRE ENTRATE
 * 	legato all'altri enti con i dati relativi a un tributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro ACCISE)
 */
public class Rec40sub13 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the ACCISE detail layout.
	 */
	public Rec40sub13(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * progressivo delle imposte
	 * @return
	 */
	public String getProgrTributo() {
		return getRecord().substring(12,14);
	}
	
	/**
	 * codice ente
	 * @return
	 */
	public String getCodEnte() {
		return getRecord().substring(14,16);
	}
	
	/**
	 * sigla provincia
	 * @return
	 */
	public String getSiglaProvincia() {
		return getRecord().substring(16,18);
	}
	
	/**
	 * codice tributo
	 * @return
	 */
	public String getCodTributo() {
		return getRecord().substring(18,22);
	}
	
	/**
	 * identificativo
	 * @return
	 */
	public String getIdentificativo() {
		return getRecord().substring(22,36);
	}
	
	/**
	 * periodo riferimento
	 * @return
	 */
	public String getPeriodoRif() {
		return getRecord().substring(36,42);
	}
	
	/**
	 * importo debito
	 * @return
	 */
	public String getImportoDebito() {
		// Takes 15 characters from 42, the same length as the 15-character credit.
		return getRecord().substring(42,57);
	}
	
	/**
	 * importo credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(57,72);
	}
	
	/**
	 * filler
	 * @return
	 */
	public String getFiller() {
		return getRecord().substring(72,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaAccise</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaAccise
	 */
	public RigaAccise convertToF24() {
		// Builds 2+2+4+14+6+15+15 = 58 characters, without the progressive.
		return new RigaAccise(getCodEnte()+getSiglaProvincia()+
			getCodTributo()+getIdentificativo()+
			getPeriodoRif()+getImportoDebito()+
			getImportoCredito());
	}
	
}
