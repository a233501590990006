/*
 * Checks CTRL_IBAN.isCorrect against a 27-character Italian IBAN. A valid IBAN gives "0". Altering
 * the length, the check digits, the account number, the CIN, the country code or a single
 * character gives a message starting with "1".
 */
package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CTRL_IBANTest {

	@Test
	public void ibanCorretto() {
		assertEquals("0", new CTRL_IBAN().isCorrect("IT60X0542811101000000123456"));
	}

	@Test
	public void ibanErrati() {
		CTRL_IBAN ctrl = new CTRL_IBAN();
		// This IBAN has 26 characters, one short of the Italian length.
		assertTrue(ctrl.isCorrect("IT60X054281110100000012345").startsWith("1Lunghezza errata"));
		// cifre di controllo, conto e CIN alterati
		assertTrue(ctrl.isCorrect("IT61X0542811101000000123456").startsWith("1I dati non risultano corretti."));
		assertTrue(ctrl.isCorrect("IT60X0542811101000000123457").startsWith("1I dati non risultano corretti."));
		// Only the CIN changes, from X to Y, and that alone is enough to reject the IBAN.
		assertTrue(ctrl.isCorrect("IT60Y0542811101000000123456").startsWith("1I dati non risultano corretti."));
		// A non-IT country code is refused with the national-account message.
		assertTrue(ctrl.isCorrect("FR60X0542811101000000123456").startsWith("1Occorre indicare un conto corrente nazionale"));
		assertTrue(ctrl.isCorrect("IT60X05428111010000001234*6").startsWith("1Carattere '*'"));
	}
}
