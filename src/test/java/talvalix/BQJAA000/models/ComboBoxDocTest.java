/*
 * Tests ComboBoxDoc in both sorted and insertion-order mode. It covers lookups by code,
 * description and hidden value, change tracking against an initial selection, and removal. The
 * helper elenco joins the elements with ";" so that the contents and their order can be checked
 * with a single string comparison.
 */
package talvalix.BQJAA000.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class ComboBoxDocTest {

	private static String elenco(ComboBoxDoc c) {
		String s = "";
		for (int i = 0; i < c.getSize(); i++)
			s += c.getElementAt(i) + ";";
		return s;
	}

	@Test
	public void comboOrdinataENonOrdinata() {
		// The true flag makes the model sorted, so later additions are placed by description: M,
		// A, T and B come out as Annuale, Bimestrale, Mensile, Trimestrale.
		ComboBoxDoc ord = new ComboBoxDoc(new Object[] { new ComboItem('M', "Mensile"), new ComboItem('A', "Annuale") },
				true);
		ord.addAllElement(new Vector(Arrays.asList(new ComboItem('T', "Trimestrale"), new ComboItem('B', "Bimestrale"))));
		assertEquals("Annuale;Bimestrale;Mensile;Trimestrale;", elenco(ord));
		assertEquals("Trimestrale", ord.getItemWithCode('T').itemDescr);
		assertEquals('B', ((ComboItem) ord.getItemWithDescr("Bimestrale")).itemCode);
		assertNull(ord.getItemWithCode('X'));

		// Built from a Vector without the flag, the model keeps insertion order, and addObject and
		// addAllElement append at the end.
		ComboBoxDoc non = new ComboBoxDoc(new Vector(Arrays.asList(new Item("Roma", "RM"), new Item("Milano", "MI"))));
		non.addObject(new Item("Ancona", "AN"));
		assertEquals("Roma;Milano;Ancona;", elenco(non));
		non.addAllElement(new Vector(Arrays.asList(new Item("Torino", "TO"))));
		assertEquals("Roma;Milano;Ancona;Torino;", elenco(non));
		assertEquals("Milano", non.getItemWithHide("MI").getItemDescr());
		assertEquals("Ancona", non.getItemWithString("AN").getItemDescr());

		// Index 0 becomes the baseline, so isChanged stays false until a different index is
		// selected.
		non.setValoreIniziale(0);
		assertFalse(non.isChanged());
		non.setSelectedIndex(1);
		assertTrue(non.isChanged());
		assertEquals("Milano", non.getSelectedItem().toString());
	}

	@Test
	public void inserimentoOrdinatoERimozione() {
		ComboBoxDoc c = new ComboBoxDoc(true);
		// The duplicate "C" is kept, and both copies are placed in order.
		for (String s : new String[] { "M", "C", "T", "A", "Z", "D", "C", "B", "N" })
			c.addObject(s);
		assertEquals("A;B;C;C;D;M;N;T;Z;", elenco(c));

		// Removes only one of the two "C" entries, as the next check shows. removeObjectAt(0) then
		// drops "A".
		c.removeObject("C");
		c.removeObjectAt(0);
		assertEquals("B;C;D;M;N;T;Z;", elenco(c));
		// An index past the end returns null instead of throwing.
		assertNull(c.getElementAt(7));
		c.removeAllObjects();
		assertEquals(0, c.getSize());
	}
}
