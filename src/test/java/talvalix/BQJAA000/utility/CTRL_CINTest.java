/*
 * Checks CTRL_CIN on ABI, CAB, account number and CIN joined into 23 characters. isCorrect returns
 * "0" when the CIN matches, a message starting with "1" for length or character errors, and one
 * starting with "2" for a CIN that does not match.
 */
package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CTRL_CINTest {

	// ABI, CAB, conto e CIN dell'IBAN IT60X0542811101000000123456, come li unisce F24Controllo
	@Test
	public void cinCorretto() {
		assertEquals("0", new CTRL_CIN().isCorrect("05428" + "11101" + "000000123456" + "X"));
	}

	@Test
	public void cinErrati() {
		CTRL_CIN ctrl = new CTRL_CIN();
		// With the CIN missing, only 22 characters remain, which gives a length error.
		assertTrue(ctrl.isCorrect("0542811101000000123456").startsWith("1Lunghezza errata"));
		assertTrue(ctrl.isCorrect("0542811101000000123456Y").startsWith("2"));
		// Changing one account digit makes the CIN X wrong.
		assertTrue(ctrl.isCorrect("0542811101000000123457X").startsWith("2"));
		assertTrue(ctrl.isCorrect("05428111010000001234*6X").startsWith("1Carattere '*'"));
	}
}
