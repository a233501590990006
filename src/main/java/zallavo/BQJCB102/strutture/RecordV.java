package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.CtrlSysException;
import zallavo.BQJCB102.utility.FactoryF24;

/**
 * Record V di un modello F24 (tracciati V3, V4 e V5): campi comuni di testa e di coda
 * e l'area delle sezioni, dal carattere 90 in poi.
 */
public class RecordV {

	/**
	 * The whole fixed-length record. The named-field getters resolve their offsets through
	 * FactoryF24.
	 */
	private String recV = null;

	public RecordV(String recV) {
		this.recV = recV;
	}

	public String getCFContr() throws CtrlSysException {
		return FactoryF24.getContenutoCampo(recV, "CONTR_CF");
	}

	public String getProgMod() throws CtrlSysException {
		return FactoryF24.getContenutoCampo(recV, "PROG_MOD");
	}

	/**
	 * Zero-based: everything after the first 90 characters. A record of exactly 90 gives "", and a
	 * shorter one throws.
	 */
	public String getSezioniTutte() {
		return recV.substring(90);
	}

	public String getSaldoFinale() throws CtrlSysException {
		return FactoryF24.getContenutoCampo(recV, "SALDO");
	}

	public String getDataVers() throws CtrlSysException {
		return FactoryF24.getContenutoCampo(recV, "DT_VERSAMENTO");
	}
}
