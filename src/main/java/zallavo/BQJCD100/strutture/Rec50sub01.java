/*
 * Exposes each fixed-width field of one type 50 subtype 1 record as a raw substring of
 * getRecord(), with no trimming or parsing. Every getter cuts at hard-coded zero-based,
 * end-exclusive offsets.
 */
package zallavo.BQJCD100.strutture;

/**
 * Record tipo 50 sottotipo 1 (quadro di trasferimento)
 */
public class Rec50sub01 extends CBIRecord {
	/**
	 * costruttore richiede il vecchio tipo di impostazione
	 * 
	 * @param oldRec
	 */
	public Rec50sub01(CBIRecord oldRec) {
		// Reuses the progressive and text of the record already read, so this typed view covers
		// the same line.
		super(oldRec.getProgRecord(), oldRec.getRecord());
	}
	
	/**
	 * For example, 12 to 17 yields 5 characters.
	 */
	public String getABIBancaPassiva() {
		return getRecord().substring(12,17);
	}
	
	public String getCABBancaPass() {
		return getRecord().substring(17,22);
	}
	
	public String getNumContoAddebito() {
		return getRecord().substring(22,34);
	}
	
	public String getCIN() {
		return getRecord().substring(34,35);
	}
	
	/**
	 * The balance takes 15 characters, the same width as the total credit at 78 to 93.
	 */
	public String getSaldoDelegaF24() {
		return getRecord().substring(35,50);
	}
	
	public String getFlagFirmatario() {
		return getRecord().substring(50,51);
	}
	
	public String getFiller1() {
		return getRecord().substring(51,53);
	}
	
	public String getCFTitolareCC() {
		return getRecord().substring(53,69);
	}
	
	public String getTitolareCC() {
		return getRecord().substring(69,70);
	}
	
	public String getDataPagamento() {
		return getRecord().substring(70,78);
	}
	
	public String getTotCreditoComp() {
		return getRecord().substring(78,93);
	}
	
	public String getFiller2() {
		return getRecord().substring(93,95);
	}
	
	public String getTipoCodIndiv() {
		return getRecord().substring(95,96);
	}
	
	/**
	 * Needs a record of at least 120 characters, or substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public String getFiller3() {
		return getRecord().substring(96,120);
	}
	
}
