package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;

public class StruttureF24 {

	// Record M
	// =========================================================================
	private static Vector lstFieldsRecMI = null;
	/**
	 * These two fields stay null until loadRecMI runs.
	 */
	private static Hashtable strRecMI = null;

	// =========================================================================
	private static synchronized void loadRecMI () {
		// strRecMI doubles as the loaded flag. The method is synchronized, so only one thread
		// builds the tables, and later calls return at once.
		if (strRecMI != null)
			return; // Già caricati
		strRecMI = new Hashtable();
		lstFieldsRecMI = new Vector();
		// Each row has 11 columns. Row order fixes every field's offset, so moving, inserting or
		// resizing a row shifts all the fields after it.
		String[][] strMI = {

		{ "TP_REC", "0001", "AN", "'M'", "E", "M0", "Tipo record", "000", "000", "00", "" },
		{ "CONTR_CF", "0016", "AN", "obblig", "E", "M0", "Codice fiscale contribuente**", "724", "117", "12", "AS" },
		{ "PROG_MOD", "0008", "NU", "", "E", "M0", "Progressivo modulo", "000", "000", "00", "" },
		{ "SPAZIO_UTENTE1", "0003", "AN", "", " ", "M0", "Spazio a disposizione dell'utente", "000", "000", "00", "" },
		{ "FILLER1", "0025", "AN", "spaces", "W", "M0", "Filler", "000", "000", "00", "" },
		{ "SPAZIO_UTENTE2", "0020", "AN", "", " ", "M0", "Spazio a disposizione dell'utente", "000", "000", "00", "" },
		{ "FILLER2", "0016", "AN", "spaces", "W", "M0", "Filler", "000", "000", "00", "" },
		{ "FILLER3", "0001", "AN", "spaces", "W", "M0", "Filler", "000", "000", "00", "" },
		{ "DIVISA", "0001", "AN", "'E'", "E", "M0", "Valuta delega", "000", "000", "00", "" },
		{ "ESERC_CAV", "0001", "NU", "'0' o '1'", "E", "M0", "Esercizio a cavallo", "724", "555", "12", "FL" },
		{ "FLAG_VERS", "0001", "NU", "'0' o '1'", "E", "M1", "Flag versante/firmatario", "000", "000", "00", "" },
		{ "VERS_CF", "0016", "AN", "", "E", "M1", "Codice fiscale versante/firmatario**", "630", "190", "12", "CF_VERS" },
		{ "VERS_TIPO", "0001", "NU", "'0', '1', '2', '3' o '7'", "E", "M1", "Tipo versante/firmatario", "630", "540", "12", "TP_VERS" },
		{ "VERS_COGN", "0024", "AN", "", "E", "M1", "Cognome versante/firmatario", "000", "000", "00", "" },
		{ "VERS_NOME", "0020", "AN", "", "E", "M1", "Nome versante/firmatario", "000", "000", "00", "" },
		{ "VERS_SESSO", "0001", "AN", "' ', 'M' o 'F'", "E", "M1", "Sesso versante/firmatario", "000", "000", "00", "" },
		{ "VERS_DT_NASC", "0008", "NU", "", "E", "M1", "Data di nascita versante/firmatario", "000", "000", "00", "" },
		{ "VERS_COM_NASC", "0040", "AN", "", "W", "M1", "Comune o stato estero di nascita versante/firmatario", "000",
				"000", "00", "" },
		{ "VERS_PROV_NASC", "0002", "AN", "", "E", "M1", "Sigla della provincia di nascita versante/firmatario", "000",
				"000", "00", "" },
		{ "VERS_COM_RESID", "0040", "AN", "", "W", "M1", "Comune di residenza anagrafica del versante/firmatario",
				"000", "000", "00", "" },
		{ "VERS_PROV_RESID", "0002", "AN", "", "E", "M1",
				"Sigla della provincia di residenza anagrafica del versante/firmatario", "000", "000", "00", "" },
		{ "VERS_CAP_RESID", "0005", "NU", "", "E", "M1", "C.A.P. della residenza anagrafica del versante/firmatario",
				"000", "000", "00", "" },
		{ "VERS_INDIR_RESID", "0035", "AN", "", "W", "M1",
				"Indirizzo della residenza anzgrafica del versante/firmatario", "000", "000", "00", "" },
		{ "CONTR_COM_RESID", "0040", "AN", "", "W", "M2",
				"Comune di residenza anagrafica o del domicilio fiscale del contribuente", "653", "117", "12", "AN" },
		{ "CONTR_PROV_RESID", "0002", "AN", "", "E", "M2",
				"Sigla della provincia di residenza anagrafica o del domicilio fiscale del contribuente", "653", "333",
				"12", "AS" },
		{ "CONTR_CAP_RESID", "0005", "NU", "", "E", "M2",
				"C.A.P. della residenza anagrafica o del domicilio fiscale del contribuente", "000", "000", "00", "" },
		{ "CONTR_INDIR_RESID", "0035", "AN", "", "W", "M2",
				"Indirizzo della residenza anagrafica o del domicilio fiscale del contribuente", "654", "369", "09",
				"AN" },
		{ "CONTR_TEL", "0012", "AN", "", " ", "M2", "Telefono - prefisso e numero", "000", "000", "00", "" },
		{ "FILLER4", "0056", "AN", "", " ", "M2", "Filler", "000", "000", "00", "" },
		{ "CONTR_COGN", "0024", "AN", "", "E", "M3", "Cognome", "701", "117", "12", "AN" },
		{ "CONTR_NOME", "0020", "AN", "", "E", "M3", "Nome", "701", "420", "12", "AN" },
		{ "CONTR_DT_NASC", "0008", "NU", "", "E", "M3", "Data di nascita", "677", "117", "12", "DT_NASC" },
		{ "CONTR_SESSO", "0001", "AN", "' ', 'M' o 'F'", "E", "M3", "Sesso", "677", "245", "12", "AN" },
		{ "CONTR_COM_NASC", "0025", "AN", "", "W", "M3", "Comune o stato estero di nascita", "677", "272", "12", "AN" },
		{ "CONTR_PROV_NASC", "0002", "AN", "", "E", "M3", "Provincia di nascita", "677", "542", "12", "AS" },
		{ "CONTR_DENOM", "0055", "AN", "", "E", "M4", "Denominazione", "701", "117", "12", "AN" },
		{ "COD_IDENTIFICATIVO", "0002", "AN", "", " ", "M0", "Codice Identificativo", "000", "000", "00", "" },
		{ "CF_COOBBLIGATO", "0016", "AN", "", " ", "M0", "C.F. coobbligato o versante", "000", "000", "00", "" },
		{ "FILLER5", "1177", "AN", "spaces", "W", "M0", "Filler", "000", "000", "00", "" },
		{ "INTESTATARIO_TIPO", "0002", "AN", "'  ', '04' o '14'", "E", "M5", "Tipo titolare del conto", "000", "000",
				"00", "" },
		{ "INTESTATARIO_CF", "0016", "AN", "", "E", "M5", "Codice fiscale del titolare del conto", "000", "000", "00",
				"" },
		{ "INTESTATARIO_ABI", "0005", "NU", "", "E", "M5", "ABI", "000", "000", "00", "" },
		{ "INTESTATARIO_CAB", "0005", "NU", "", "E", "M5", "CAB", "000", "000", "00", "" },
		{ "INTESTATARIO_CONTO", "0012", "AN", "", " ", "M5", "CONTO", "000", "000", "00", "" },
		{ "INTESTATARIO_CIN", "0001", "AN", "", " ", "M5", "CIN", "000", "000", "00", "" },
		{ "INTESTATARIO_EMAIL", "0060", "AN", "", " ", "M0", "Filler", "000", "000", "00", "" },
		{ "DESC_VALUTA", "0004", "AN", "'EURO'", "E", "M6", "Valuta", "000", "000", "00", "" },
		{ "DISPLAY_SALDO_TOT", "0015", "AN", "obblig", "E", "M6", "Saldo totale a debito", "000", "000", "00", "" },
		{ "DT_VERSAMENTO", "0010", "AN", "obblig", "E", "M6", "Data di versamento", "810", "250", "10", "NOTA" },
		{ "FINE", "0001", "AN", "'A'", "E", "M0", "Chiusura del Record", "000", "000", "00", "" },

		};

		int r;
		int absPos = 0;
		int lun = 0;

		int max = strMI.length;

		for (r = 0; r < max; ++r) {

			// The length column is a zero-padded decimal. Integer.parseInt throws on anything that
			// is not digits, and so do the three numeric columns passed below.
			lun = Integer.parseInt(strMI[r][1]);

			// Column 4 is read with charAt(0), so it needs at least one character; the rows use "
			// " rather than "" for no value.
			StrField strField = new StrField(strMI[r][0], absPos, lun, strMI[r][2], strMI[r][3], strMI[r][4].charAt(0),
					strMI[r][5], strMI[r][6], Integer.parseInt(strMI[r][7]), Integer.parseInt(strMI[r][8]),
					Integer.parseInt(strMI[r][9]), strMI[r][10]);

			// The map gives lookup by field name, and the Vector keeps record order. A duplicate
			// name replaces the map entry but appears twice in the Vector.
			strRecMI.put(strMI[r][0], strField);
			lstFieldsRecMI.addElement(strField);

			// Each field starts where the previous one ends. For example, TP_REC has length 1, so
			// CONTR_CF starts at 1; CONTR_CF has length 16, so PROG_MOD starts at 17.
			absPos += lun;
		}

		strMI = null;

		// Field lengths must add up to 1898, the fixed length of Record M. A mismatch only prints
		// a message, and the tables loaded so far stay in use.
		if (absPos != 1898)
			System.out.println("**** Errore nella definizione del Record M ****");
		// A duplicate key overwrites the map entry, so the map ends up smaller than the table
		if (strRecMI.size() != max)
			System.out.println("**** Errore nella definizione del Record M - Chiave duplicata ****");
	}

}
