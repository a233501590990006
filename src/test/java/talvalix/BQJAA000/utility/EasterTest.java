/*
 * Checks Easter.find for ordinary years, for years where Gauss's method moves Easter a week
 * earlier, and for the supported range 1583 to 2499. It also checks that isEaster and isPasquetta
 * tell Easter Sunday apart from the Monday after it. Years outside the range throw
 * YearOutOfRangeException.
 */
package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class EasterTest {

	private static String giorno(Date d) {
		// giorno and data use the same pattern, so the dates convert back and forth consistently
		// within the tests.
		return new SimpleDateFormat("dd/MM/yyyy").format(d);
	}

	private static Date data(String s) throws Exception {
		return new SimpleDateFormat("dd/MM/yyyy").parse(s);
	}

	@Test
	public void pasquaEPasquetta() throws Exception {
		assertEquals("31/03/2024", giorno(Easter.find(2024)));
		assertEquals("20/04/2025", giorno(Easter.find(2025)));
		assertTrue(Easter.isEaster(data("20/04/2025")));
		assertFalse(Easter.isEaster(data("21/04/2025")));
		assertTrue(Easter.isPasquetta(data("21/04/2025")));
		assertFalse(Easter.isPasquetta(data("20/04/2025")));
	}

	// Eccezioni di Gauss: il 26 aprile diventa 19, il 25 aprile diventa 18
	@Test
	public void eccezioniDiGauss() throws Exception {
		// The raw result for 1981 would be 26 April, which is moved to 19 April.
		assertEquals("19/04/1981", giorno(Easter.find(1981)));
		assertEquals("18/04/2049", giorno(Easter.find(2049)));
	}

	@Test
	public void anniFuoriTabella() throws Exception {
		assertEquals("10/04/1583", giorno(Easter.find(1583)));
		assertEquals("29/03/2499", giorno(Easter.find(2499)));
		// 1580 and 1582 fall before the lower bound and 2500 falls after the upper one, so each
		// must throw.
		for (int anno : new int[] { 1580, 1582, 2500 }) {
			try {
				Easter.find(anno);
				fail("anno " + anno + " accettato");
			} catch (Easter.YearOutOfRangeException e) {
			}
		}
	}
}
