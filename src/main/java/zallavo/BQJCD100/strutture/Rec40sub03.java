package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.strutture.RigaInps;

/**
 * International Banking: record di dettaglio legato all'inps con i dati relativi a un contributo
 * 
 * Contiene dati per stampa: Art 17: (Quadro INPS)
 */
public class Rec40sub03 extends CBIRecord {
	
	/**
	 * Same record text as the generic record, read with the INPS detail layout.
	 */
	public Rec40sub03(CBIRecord oldRec) {
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * progressivo del contributo
	 * @return
	 */
	public String getProgrContrib() {
		// Not passed to convertToF24; the F24 row carries no progressive.
		return getRecord().substring(12,14);
	}
	
	/**
	 * codice/sede
	 * @return
	 */
	public String getCodSede() {
		return getRecord().substring(14,18);
	}
	
	/**
	 * codice causale
	 * @return
	 */
	public String getCausaleContrib() {
		return getRecord().substring(18,22);
	}
	
	/**
	 * matricola
	 * @return
	 */
	public String getMatricola() {
		return getRecord().substring(22,39);
	}
	
	/**
	 * periodo di riferimento (MMAAAA)
	 * @return
	 */
	public String getPeriodoInizio() {
		// Start period, six characters read as month then year, for example 012024.
		return getRecord().substring(39,45);
	}
	
	/**
	 * periodo di riferimento (MMAAAA)
	 * @return
	 */
	public String getPeriodoFine() {
		return getRecord().substring(45,51);
	}
	
	/**
	 * importo del debito
	 * @return
	 */
	public String getImportoDebito() {
		return getRecord().substring(51,66);
	}
	
	/**
	 * importo del credito
	 * @return
	 */
	public String getImportoCredito() {
		return getRecord().substring(66,81);
	}
	
	/**
	 * Filler
	 * @return
	 */
	public String getFiller() {
		return getRecord().substring(81,120);
	}
	
	/**
	 * Ritorna le info come tipo particolare <b>RigaInps</b> compatibile con i tipi di
	 * modelli F24 di tipo SEMPLIFICATO-120
	 * La rappresentazione dei dati quindi non è esattamente la stessa prodotto da CBI
	 * 
	 * @return definito come RigaInps
	 */
	public RigaInps convertToF24() {
		// Concatenation is 4+4+17+6+6+15+15 = 67 characters in record order, skipping the
		// progressive at 12 to 13.
		return new RigaInps(getCodSede()+getCausaleContrib()+getMatricola()+
			getPeriodoInizio()+getPeriodoFine()+getImportoDebito()+
			getImportoCredito());
	}
	
}
