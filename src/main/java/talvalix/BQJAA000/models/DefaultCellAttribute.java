package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

/**
 * Attributi di cella di GridModel (colore di sfondo, colore del testo e font),
 * una riga di attributi per ogni riga della tabella.
 * getSize() restituisce (righe, colonne): width = numero di righe.
 */
public class DefaultCellAttribute {

	// Ogni elemento e' un Object[3][numColumns]: sfondo, testo e font di ciascuna cella
	private Vector righe = new Vector();
	private int numColumns = 0;

	public DefaultCellAttribute() {
		this(0, 0);
	}

	public DefaultCellAttribute(int numRows, int numColumns) {
		setSize(new Dimension(numRows, numColumns));
	}

	/**
	 * A new row gets null attributes for every current column.
	 */
	public void addRow() {
		righe.addElement(new Object[3][numColumns]);
	}

	public void insertRow(int row) {
		righe.insertElementAt(new Object[3][numColumns], row);
	}

	public void removeRow(int row) {
		righe.removeElementAt(row);
	}

	/**
	 * The element is removed first, so `to` is an index in the list after removal.
	 */
	public void moveRow(int from, int to) {
		righe.insertElementAt(righe.remove(from), to);
	}

	/**
	 * Width is the row count and height the column count, the reverse of the usual reading.
	 */
	public Dimension getSize() {
		return new Dimension(righe.size(), numColumns);
	}

	/**
	 * Every existing attribute is dropped. Only the number of rows and columns survives.
	 */
	public void setSize(Dimension size) {
		numColumns = size.height;
		righe.setSize(0);
		for (int r = 0; r < size.width; r++)
			addRow();
	}

	// Porta ogni riga al nuovo numero di colonne, mantenendo gli attributi esistenti
	public void setNumColumns(int numColumns) {
		// Extra columns start as null. When shrinking, the attributes past the new width are lost.
		this.numColumns = numColumns;
		for (int r = 0; r < righe.size(); r++) {
			Object[][] vecchia = (Object[][]) righe.elementAt(r);
			Object[][] nuova = new Object[3][numColumns];
			for (int a = 0; a < 3; a++)
				System.arraycopy(vecchia[a], 0, nuova[a], 0, Math.min(vecchia[a].length, numColumns));
			righe.setElementAt(nuova, r);
		}
	}

	public void setBackground(Color color, int row) {
		setRiga(0, color, row);
	}

	public void setForeground(Color color, int row) {
		setRiga(1, color, row);
	}

	public void setFont(Font font, int row) {
		setRiga(2, font, row);
	}

	// Imposta l'attributo su tutte le celle della riga
	private void setRiga(int attributo, Object valore, int row) {
		Object[] celle = ((Object[][]) righe.elementAt(row))[attributo];
		for (int c = 0; c < celle.length; c++)
			celle[c] = valore;
	}
}
