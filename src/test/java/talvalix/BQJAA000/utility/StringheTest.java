package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringheTest {

	@Test
	public void importiInEuro() {
		assertEquals("0,00", Stringhe.formattaEuro(0L));
		assertEquals("0,05", Stringhe.formattaEuro(5L));
		assertEquals("1.234.567,89", Stringhe.formattaEuro(123456789L));
		assertEquals("-1.000,00", Stringhe.formattaEuro(-100000L));
		assertEquals("123,45", Stringhe.formattaEuro("000000000012345"));
		assertNull(Stringhe.formattaEuro("12A"));
		assertEquals("123456789", Stringhe.rimuoviFormato("1.234.567,89"));
	}

	@Test
	public void dataRigorosaEGiornoLavorativo() {
		assertTrue(Stringhe.isDateOk("29022024", "GGMMAAAA", false));
		assertFalse(Stringhe.isDateOk("29022023", "GGMMAAAA", false));
		assertFalse(Stringhe.isDateOk("31-04-2024", "GG-MM-AAAA", false));
		assertFalse(Stringhe.isDateOk("1-04-2024", "GG-MM-AAAA", false));
		assertFalse(Stringhe.isDateOk("01042024", "GG-MM-AAAA", false));
		// venerdì lavorativo, sabato, Natale, lunedì di Pasqua 2024
		assertTrue(Stringhe.isDateOk("05-04-2024", "GG-MM-AAAA", true));
		assertFalse(Stringhe.isDateOk("06-04-2024", "GG-MM-AAAA", true));
		assertFalse(Stringhe.isDateOk("25122024", "GGMMAAAA", true));
		assertFalse(Stringhe.isDateOk("01-04-2024", "GG-MM-AAAA", true));
		assertTrue(Stringhe.isDateOk("01-04-2024", "GG-MM-AAAA", false));
	}

	@Test
	public void partitaIva() {
		assertTrue(Stringhe.checkPartIVA("01234567897"));
		assertFalse(Stringhe.checkPartIVA("01234567890"));
		assertFalse(Stringhe.checkPartIVA("0123456789"));
		assertFalse(Stringhe.checkPartIVA("0123456789A"));
	}

	@Test
	public void codiceFiscaleEDatiAnagrafici() {
		assertTrue(Stringhe.checkCodFisc("RSSMRA80A01H501U"));
		assertFalse(Stringhe.checkCodFisc("RSSMRA80A01H501A"));
		assertEquals(0, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1980", 1, 1, "M"));
		assertEquals(5, Stringhe.checkCodFisc("RSSMRA80A01H501U", "BIANCHI", "MARIO", "1980", 1, 1, "M"));
		assertEquals(6, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "LUCA", "1980", 1, 1, "M"));
		assertEquals(7, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1981", 1, 1, "M"));
		assertEquals(7, Stringhe.checkCodFisc("RSSMRA80A01H501U", "ROSSI", "MARIO", "1980", 1, 1, "F"));
	}
}
