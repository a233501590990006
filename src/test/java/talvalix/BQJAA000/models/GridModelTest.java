package talvalix.BQJAA000.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class GridModelTest {

	private static ItemGrid riga(String codice) {
		return new ItemGrid(new Vector(Arrays.asList(codice, "descrizione " + codice)), "nascosto " + codice);
	}

	// righe, oggetti nascosti e attributi di cella devono andare di pari passo
	private static String righe(GridModel m) {
		// Rows, hidden objects and cell attributes are three parallel lists. Any row operation
		// must update all three.
		assertEquals(m.getRowCount(), m.getDataItem().size());
		assertEquals(m.getRowCount(), m.getCellAttribute().getSize().width);
		String s = "";
		for (int r = 0; r < m.getRowCount(); r++) {
			assertEquals("nascosto " + m.getValueAt(r, 0), m.getItemRow(r).getHideObject());
			s += m.getValueAt(r, 0);
		}
		return s;
	}

	// sfondo della prima cella della riga r, dagli attributi di cella del modello
	private static Object sfondo(GridModel m, int r) throws Exception {
		// Reads the private field by name, so renaming "righe" in DefaultCellAttribute breaks this
		// test.
		Field righe = DefaultCellAttribute.class.getDeclaredField("righe");
		righe.setAccessible(true);
		return ((Object[][]) ((Vector) righe.get(m.getCellAttribute())).elementAt(r))[0][0];
	}

	@Test
	public void righeEOggettiNascostiInPariPasso() throws Exception {
		GridModel m = new GridModel();
		m.setColumnIdentifiers(new Vector(Arrays.asList("Codice", "Descrizione")));
		m.addRow(riga("A"), new boolean[] { false, true });
		m.addRow(riga("B"));
		m.addRow(riga("C"), Color.yellow, Color.blue, new Font("serif", Font.PLAIN, 12));
		m.insertRow(1, riga("X"));
		assertEquals("AXBC", righe(m));
		assertTrue(m.isCellEditable(0, 1));
		assertFalse(m.isCellEditable(1, 1));

		// Moving down, `to` is the new index of the block's first row.
		m.moveRow(0, 1, 2); // verso il basso: la prima riga del blocco finisce in 2, la seconda in 3
		assertEquals("BCAX", righe(m));
		// flag e attributi seguono la riga: A è modificabile nella colonna 1, C ha lo sfondo giallo
		assertTrue(m.isCellEditable(2, 1));
		assertFalse(m.isCellEditable(0, 1));
		assertEquals(Color.yellow, sfondo(m, 1));
		m.moveRow(2, 3, 0); // verso l'alto: 2 in 0, 3 in 1
		assertEquals("AXBC", righe(m));
		assertEquals(Color.yellow, sfondo(m, 3));

		m.removeRow(m.getItemRow(1));
		assertEquals("ABC", righe(m));
		assertTrue(m.isCellEditable(0, 1));
		m.removeAllRows();
		assertEquals("", righe(m));
	}

	@Test
	public void regoleDiModificaESpostamento() {
		GridModel m = new GridModel(new ItemGrid[] { riga("A"), riga("B"), riga("C") },
				new Vector(Arrays.asList("Codice", "Descrizione")));
		// nessuna cella modificabile finché non lo si dice; fuori dai limiti è sempre false
		assertFalse(m.isCellEditable(2, 0));
		m.setCellEditable(2, 0, true);
		assertTrue(m.isCellEditable(2, 0));
		// An out-of-range row or column gives false, not an exception.
		assertFalse(m.isCellEditable(3, 0));
		assertFalse(m.isCellEditable(2, 5));

		// una destinazione dentro il blocco non sposta nulla; limiti errati sono eccezioni
		m.moveRow(0, 1, 1);
		assertEquals("A", m.getValueAt(0, 0));
		// A negative start, an end past the last row, and a start after the end all throw.
		for (int[] p : new int[][] { { -1, 0, 2 }, { 0, 3, 2 }, { 1, 0, 2 } })
			try {
				m.moveRow(p[0], p[1], p[2]);
				fail("moveRow" + Arrays.toString(p));
			} catch (ArrayIndexOutOfBoundsException e) {
			}

		// anche il modello costruito da ItemGrid[] accetta righe aggiunte e inserite
		m.addRow(riga("D"));
		m.insertRow(0, riga("Z"));
		assertEquals("ZABCD", righe(m));
		assertTrue(m.isCellEditable(3, 0));

		// addAllElement sostituisce il contenuto e azzera i flag di modifica
		m.addAllElement(new ItemGrid[] { riga("D"), riga("E") });
		assertEquals("DE", righe(m));
		assertFalse(m.isCellEditable(1, 0));
	}
}
