/*
 * Describes one field of a fixed-length record: where it starts, how long it is, its format and
 * its allowed values, plus the position, font size and format used to print it. It is a plain
 * mutable holder. Each numeric property starts at 0 and each text property starts as the empty
 * string, so a new instance never returns null from its getters.
 */
package talvalix.BQJAA000.models;

/**
 * Descrittore di un campo di un record a lunghezza fissa (archivio intermediari):
 * posizione, lunghezza, formato, valori ammessi e coordinate di stampa.
 */
public class StrProps {

	private int inizio = 0;
	private int lunghezza = 0;
	/**
	 * Empty rather than null, so callers can use string methods on a format that was never set.
	 */
	private String formato = "";
	private String valoriAmmessi = "";
	private int yPrint = 0;
	private int xPrint = 0;
	private int fontsizePrint = 0;
	private String formatPrint = "";

	public StrProps() {
	}

	public int getInizio() {
		return inizio;
	}

	public void setInizio(int inizio) {
		this.inizio = inizio;
	}

	public int getLunghezza() {
		return lunghezza;
	}

	public void setLunghezza(int lunghezza) {
		this.lunghezza = lunghezza;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public String getValoriAmmessi() {
		return valoriAmmessi;
	}

	public void setValoriAmmessi(String valoriAmmessi) {
		this.valoriAmmessi = valoriAmmessi;
	}

	public void setYPrint(int yPrint) {
		this.yPrint = yPrint;
	}

	public void setXPrint(int xPrint) {
		this.xPrint = xPrint;
	}

	public void setFontsizePrint(int fontsizePrint) {
		this.fontsizePrint = fontsizePrint;
	}

	public void setFormatPrint(String formatPrint) {
		this.formatPrint = formatPrint;
	}
}
