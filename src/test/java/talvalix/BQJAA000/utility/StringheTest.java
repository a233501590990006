/*
 * Exercises the static helpers of Stringhe with literal inputs and plain JUnit assertions. The
 * helpers covered are formatting euro amounts given in cents, strict date parsing against a
 * pattern with an optional working-day check, VAT number and fiscal code checks, and several
 * identifier format checks. The test methods share no state, so they can run in any order.
 */
package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringheTest {

	@Test
	public void importiInEuro() {
		// Amounts are in cents: 5 becomes "0,05" and 123456789 becomes "1.234.567,89", with dots
		// grouping thousands, a comma before two decimals and a leading minus for negatives.
		assertEquals("0,00", Stringhe.formattaEuro(0L));
		assertEquals("0,05", Stringhe.formattaEuro(5L));
		assertEquals("1.234.567,89", Stringhe.formattaEuro(123456789L));
		assertEquals("-1.000,00", Stringhe.formattaEuro(-100000L));
		// The string overload takes zero-padded digits, here 12345 cents, and returns null instead
		// of throwing when a character is not a digit.
		assertEquals("123,45", Stringhe.formattaEuro("000000000012345"));
		assertNull(Stringhe.formattaEuro("12A"));
		// rimuoviFormato drops the dots and the comma, giving back the cent digits that
		// formattaEuro started from.
		assertEquals("123456789", Stringhe.rimuoviFormato("1.234.567,89"));
	}

	@Test
	public void dataRigorosaEGiornoLavorativo() {
		// 2024 is a leap year, so 29 February passes, while the same day in 2023 does not.
		assertTrue(Stringhe.isDateOk("29022024", "GGMMAAAA", false));
		assertFalse(Stringhe.isDateOk("29022023", "GGMMAAAA", false));
		// April has 30 days, a one-digit day does not fill the two-digit GG slot, and the
		// separators must match the pattern.
		assertFalse(Stringhe.isDateOk("31-04-2024", "GG-MM-AAAA", false));
		assertFalse(Stringhe.isDateOk("1-04-2024", "GG-MM-AAAA", false));
		assertFalse(Stringhe.isDateOk("01042024", "GG-MM-AAAA", false));
		// venerdì lavorativo, sabato, Natale, lunedì di Pasqua 2024
		assertTrue(Stringhe.isDateOk("05-04-2024", "GG-MM-AAAA", true));
		// With the last argument true, non-working days fail too: a Saturday, Christmas and Easter
		// Monday 2024, although Easter Monday passes as a plain calendar date when the flag is
		// false.
		assertFalse(Stringhe.isDateOk("06-04-2024", "GG-MM-AAAA", true));
		assertFalse(Stringhe.isDateOk("25122024", "GGMMAAAA", true));
		assertFalse(Stringhe.isDateOk("01-04-2024", "GG-MM-AAAA", true));
		assertTrue(Stringhe.isDateOk("01-04-2024", "GG-MM-AAAA", false));
	}

	@Test
	public void partitaIva() {
		// Only the last digit differs between the accepted and the rejected number. A ten-digit
		// string or one containing a letter also fails.
		assertTrue(Stringhe.checkPartIVA("01234567897"));
		assertFalse(Stringhe.checkPartIVA("01234567890"));
		assertFalse(Stringhe.checkPartIVA("0123456789"));
		assertFalse(Stringhe.checkPartIVA("0123456789A"));
	}

	@Test
	public void codiceFiscaleEDatiAnagrafici() {
		assertTrue(Stringhe.checkCodFisc("RSSMRA80A01H501U"));
		assertFalse(Stringhe.checkCodFisc("RSSMRA80A01H501A"));
		// The seven-argument form returns 0 when the code agrees with the personal data, and
		// otherwise a number for the mismatch: 5 for surname, 6 for name, and 7 both for a
		// different birth year and for a different sex.
		assertEquals(0, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1980", 1, 1, "M"));
		assertEquals(5, Stringhe.checkCodFisc("RSSMRA80A01H501U", "BIANCHI", "MARIO", "1980", 1, 1, "M"));
		assertEquals(6, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "LUCA", "1980", 1, 1, "M"));
		assertEquals(7, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1981", 1, 1, "M"));
		assertEquals(7, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1980", 1, 1, "F"));
	}

	@Test
	public void formatiDiMatricolaPosizioneEIdentificativo() {
		// la matricola ricalcolata per un importo diviso passa il controllo del formato '3'
		String m = Stringhe.calcMatrINPS3("12345678901234567", "CXX", 250L, "2025", "1000");
		assertEquals(17, m.length());
		assertTrue(Stringhe.isMatrINPS(m, "3", "CXX", "000000000025099", "000000000000000", "012025", "1000"));
		assertFalse(Stringhe.isMatrINPS(m, "3", "CXX", "000000000030000", "000000000000000", "012025", "1000"));
		assertFalse(Stringhe.isMatrINPS(m, "3", "CXX", "000000000025000", "000000000000000", "012025", "2000"));
		// With format 1, ten digits padded with blanks pass and nine digits fail. Format 2 accepts
		// a fiscal code. A leading blank or format 9 is rejected.
		assertTrue(Stringhe.isMatrINPS("1234567890       ", "1", "DM10", "1", "0", "012025", "1000"));
		assertFalse(Stringhe.isMatrINPS("123456789        ", "1", "DM10", "1", "0", "012025", "1000"));
		assertTrue(Stringhe.isMatrINPS("RSSMRA80A01H501U ", "2", "AF", "1", "0", "012025", "1000"));
		assertFalse(Stringhe.isMatrINPS(" 1234567890      ", "7", "XX", "1", "0", "012025", "1000"));
		assertFalse(Stringhe.isMatrINPS("1234567890       ", "9", "XX", "1", "0", "012025", "1000"));
		// The same eight digits pass with "03" and fail with "04".
		assertTrue(Stringhe.isInailPA("12345678", "03"));
		assertFalse(Stringhe.isInailPA("12345678", "04"));
		// With type 1, a value beginning RM passes against the list [RM][MI] and one beginning TO
		// fails. Type 2 accepts a valid VAT number, and type 3 rejects all zeros.
		assertTrue(Stringhe.isAcciseIdent("RM123         ", "[RM][MI]", "1"));
		assertFalse(Stringhe.isAcciseIdent("TO123         ", "[RM][MI]", "1"));
		assertTrue(Stringhe.isAcciseIdent("01234567897   ", "[RM]", "2"));
		assertFalse(Stringhe.isAcciseIdent("00000000000000", "[RM]", "3"));
		assertTrue(Stringhe.checkCodAtto("12345678901"));
		assertFalse(Stringhe.checkCodAtto("00000000000"));
		assertTrue(Stringhe.isInpdaiPA("123456789"));
		assertFalse(Stringhe.isInpdaiPA("12345678A"));
	}
}
