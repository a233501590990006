/*
 * Checks the record length and owner class name that GestoreClasse reports for pairs of model and
 * function. Unsupported pairs, including null members, must give length 0 and an empty owner.
 */
package zallavo.BQJCB102.generale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GestoreClasseTest {

	@Test
	public void controlloEDiagnostici() {
		// For model F24A0, function "C" gives records of 1900 with CtrlFile as owner, and "D"
		// gives 102 with MakeDgn.
		GestoreClasse g = new GestoreClasse("F24A0", "C");
		assertEquals(1900, g.getLunghezza());
		assertEquals("zallavo.BQJCB102.main.CtrlFile", g.getOwner());
		g = new GestoreClasse("F24A0", "D");
		assertEquals(102, g.getLunghezza());
		assertEquals("zallavo.BQJCB102.generale.MakeDgn", g.getOwner());
	}

	// Modello o funzione non gestiti: lunghezza 0 e nessuna classe, anche dopo un'istanza valida
	@Test
	public void modelloOFunzioneNonGestiti() {
		String[][] casi = { { "F24A1", "C" }, { null, "C" }, { "F24A0", null }, { "F24A0", "A" },
				{ "F24A0", "RE" }, { "F24A0", "R" }, { "F24A0", "X" } };
		for (String[] caso : casi) {
			new GestoreClasse("F24A0", "C");
			GestoreClasse g = new GestoreClasse(caso[0], caso[1]);
			// The message names the failing pair, so a failure inside the loop shows which case
			// broke.
			assertEquals(caso[0] + "/" + caso[1], 0, g.getLunghezza());
			assertEquals("", g.getOwner());
		}
	}
}
