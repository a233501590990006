package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Font;

import talvalix.BQJAA000.utility.ListaPDF;

/**
 * Aspetto comune delle finestre di dialogo: gli stessi valori di ListaPDF.
 */
public class GUIParms {

	/**
	 * Each field is copied once when GUIParms is initialised. Reassigning the ListaPDF field later
	 * does not change it here.
	 */
	public static Color lblForeground = ListaPDF.lblForeground;
	public static Font lblFont = ListaPDF.lblFont;
	public static Color pnlBackground = ListaPDF.pnlBackground;
	public static Color btnBackground = ListaPDF.btnBackground;
	public static Color btnForeground = ListaPDF.btnForeground;
	public static Font btnFont = ListaPDF.btnFont;
}
