package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CFTest {

	// RSSMRA80A01H501U: Mario Rossi, nato a Roma l'1/1/1980; omocodici con lettere al posto delle cifre
	@Test
	public void omocodiciCongruentiConIDatiAnagrafici() {
		// Omocodia swaps digits for letters. Either form must agree with the same personal data.
		assertEquals(0, Stringhe.checkCodFisc("RSSMRA80A0MHRLMK", "ROSSI", "MARIO", "1980", 1, 1, "M"));
		assertEquals(0, Stringhe.checkCodFisc("RSSMRAULALMHRLMD", "ROSSI", "MARIO", "1980", 1, 1, "M"));
		// A different day of birth gives 7.
		assertEquals(7, Stringhe.checkCodFisc("RSSMRAULALMHRLMD", "ROSSI", "MARIO", "1980", 1, 2, "M"));
		assertEquals(0, new CF("RSSMRA80A0MHRLMK").getCfCodiceRitorno());
		// Women have 40 added to the day: the 1st becomes 41.
		assertEquals(0, Stringhe.checkCodFisc("RSSMRA80A41H501Y", "ROSSI", "MARIA", "1980", 1, 1, "F"));
		// nome di due sole consonanti: le due consonanti e una X
		assertEquals(0, Stringhe.checkCodFisc("RSSPHX80A01H501D", "ROSSI", "PH", "1980", 1, 1, "M"));
	}

	@Test
	public void codiciErrati() {
		// 2 for a wrong length, 1 for a wrong control character, 4 for a malformed structure, 3
		// for null.
		assertEquals(2, new CF("RSSMRA80A01H501").getCfCodiceRitorno());
		assertEquals(1, new CF("RSSMRA80A0MHRLMA").getCfCodiceRitorno());
		// cifra dove va una lettera, giorno 32, lettera non omocodice al posto di una cifra
		assertEquals(4, new CF("RSSMR080A01H501U").getCfCodiceRitorno());
		assertEquals(4, CF.controlla("RSSMRA80A32H501X", false));
		assertEquals(4, new CF("RSSMRA80A0AHRLMK").getCfCodiceRitorno());
		assertEquals(3, new CF(null).getCfCodiceRitorno());
	}
}
