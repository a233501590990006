/*
 * Checks that the erario tax code lists are split by person type: one list for PF, one for PNF,
 * and codes valid for both appear in each.
 */
package zallavo.BQJCB102.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import talvalix.BQJAA000.models.Item;
import zallavo.BQJCB102.strutture.StrTributoErario;

public class ListaTributiErarioTest {

	/**
	 * Linear scan in which every element must be an Item whose hidden value is a StrTributoErario,
	 * otherwise the cast throws.
	 */
	private static boolean contiene(Vector v, String codice) {
		for (int i = 0; i < v.size(); i++)
			if (((StrTributoErario) ((Item) v.elementAt(i)).getItemHide()).getCodTributo().equals(codice))
				return true;
		return false;
	}

	@Test
	public void tributiDivisiPerTipoPersona() throws Exception {
		// Set before the lists are first read, so the code tables are located as the controls
		// program locates them.
		System.setProperty("APPL_KEY", "F24CONTROLLI");
		// 4001 solo PF, 2003 solo PNF, 1001 per entrambi
		assertTrue(contiene(ListaTributiErario.getVTributiPF(), "4001"));
		assertFalse(contiene(ListaTributiErario.getVTributiPNF(), "4001"));
		assertTrue(contiene(ListaTributiErario.getVTributiPNF(), "2003"));
		assertFalse(contiene(ListaTributiErario.getVTributiPF(), "2003"));
		assertTrue(contiene(ListaTributiErario.getVTributiPF(), "1001") && contiene(ListaTributiErario.getVTributiPNF(), "1001"));
	}
}
