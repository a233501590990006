package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Font;

/**
 * Aspetto comune delle finestre di dialogo (stessi valori di ListaPDF).
 */
public class GUIParms {

	public static Color lblForeground = new Color(160, 0, 0 );
	public static Font lblFont = new Font("serif",Font.BOLD,14);
	public static Color pnlBackground = new Color( 239, 237, 254 );
	public static Color btnBackground = new Color( 227, 224, 254 );
	public static Color btnForeground = new Color( 0, 0, 130 );
	public static Font btnFont = new Font("serif",Font.BOLD,14);
}
