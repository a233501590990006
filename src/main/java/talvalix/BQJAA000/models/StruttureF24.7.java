package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the fixed-width layout of record V: for each field, its name, zero-based start offset,
 * length and the other attributes taken from the table below.
 */
public class StruttureF24 {
	/**
	 * Maps field name to StrField. It is null until loadRecV3 runs and serves as the marker that
	 * loading has already happened.
	 */
	static private Hashtable strRecV3 = null;
	
	/**
	 * Holds the same StrField objects as the map, in record order.
	 */
	static private Vector lstFieldsRecV3 = null;
	
	// Builds, only once, the field map by name and the ordered field list of record V
	private static synchronized void loadRecV3() {
		// Once built, the tables are reused for the life of the class. The method is synchronized
		// so two first callers cannot both build them.
		if (strRecV3 != null) return;
			
			// strRecV3 becomes non-null here, before any row is parsed. If parsing below throws,
			// the method exits with a partly filled map, and every later call returns at the null
			// check without rebuilding it.
			strRecV3 = new Hashtable();
			lstFieldsRecV3 = new Vector();
			
			// Row order is the byte order of the record. Moving, inserting or resizing a row
			// shifts the offset of every row after it, and the lengths must still add up to 1898.
			// Index 1 is a zero-padded length, index 4 must hold at least one character, and
			// indices 7 to 9 must be digit strings, or the loop below throws.
			String[][] strRecVar = {
			//	NOME									L.	TIPO  VALORI POSSIBILI
			{"TP_REC", 						"0001", "AN", "'V'", 						"E", "V0", "Tipo record", "000", "000", "00", ""},
			{"CONTR_CF", 					"0016", "AN", "obblig", 					"E", "V0", "Codice fiscale cotribuente**", "000", "000", "00", ""},
			{"PROG_MOD", 					"0008", "NU", "obblig", 					"E", "V0", "Progressivo modulo", "000", "000", "00", ""},
			{"SPAZIO_UTENTE1", 		"0003", "AN", "", 							" ", "V0", "Spazio a disposizione dell'utente", "000", "000", "00", ""},
			{"FILLER1", 					"0025", "AN", "spaces", 					"W", "V0", "Filler", "000", "000", "00", ""},
			{"SPAZIO_UTENTE2", 		"0020", "AN", "", 							" ", "V0", "Spazio a disposizone dell'utente per l'identificazione del modello F24", "000", "000", "00", ""},
			{"FILLER2", 					"0016", "AN", "spaces", 					"W", "V0", "Filler", "000", "000", "00", ""},
		
			{"TIPO_MOD", 					"0001", "AN", "'3', '4' o '5'", 		"S", "V0", "TIPO MODELLO", "000", "000", "00", ""},
		
						/*Riga1*/
			{"E_R1_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "593", "175", "09", "AN"},
			{"E_R1_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "593", "232", "09", "RATEAZ"},
			{"E_R1_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "593", "282", "09", "NU_PDF"},
			{"E_R1_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R1_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R1_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "593", "313", "09", "IM"},
			{"E_R1_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "593", "399", "09", "IM"},
		/*Riga2*/
			{"E_R2_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "581", "175", "09", "AN"},
			{"E_R2_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "581", "232", "09", "RATEAZ"},
			{"E_R2_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "581", "282", "09", "NU_PDF"},
			{"E_R2_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R2_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R2_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "581", "313", "09", "IM"},
			{"E_R2_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "581", "399", "09", "IM"},
						/*Riga3*/
			{"E_R3_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "569", "175", "09", "AN"},
			{"E_R3_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "569", "232", "09", "RATEAZ"},
			{"E_R3_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "569", "282", "09", "NU_PDF"},
			{"E_R3_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R3_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R3_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "569", "313", "09", "IM"},
			{"E_R3_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "569", "399", "09", "IM"},
						/*Riga4*/
			{"E_R4_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "557", "175", "09", "AN"},
			{"E_R4_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "557", "232", "09", "RATEAZ"},
			{"E_R4_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "557", "282", "09", "NU_PDF"},
			{"E_R4_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R4_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R4_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "557", "313", "09", "IM"},
			{"E_R4_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "557", "399", "09", "IM"},
						/*Riga5*/
			{"E_R5_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "545", "175", "09", "AN"},
			{"E_R5_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "545", "232", "09", "RATEAZ"},
			{"E_R5_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "545", "282", "09", "NU_PDF"},
			{"E_R5_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R5_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R5_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "545", "313", "09", "IM"},
			{"E_R5_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "545", "399", "09", "IM"},
						/*Riga6*/
			{"E_R6_C1", 					"0004", "AN", "", 							"E", "V1", "Codice tributo", "533", "175", "09", "AN"},
			{"E_R6_C2", 					"0004", "AN", "", 							"E", "V1", "Rateazione/region/prov", "533", "232", "09", "RATEAZ"},
			{"E_R6_C3", 					"0004", "NU", "", 							"E", "V1", "Anno riferimento", "533", "282", "09", "NU_PDF"},
			{"E_R6_C4", 					"0003", "AN", "", 							"E", "V1", "Codice ufficio finanziario*", "520", "023", "12", "AS"},
			{"E_R6_C5", 					"0011", "NU", "", 							"E", "V1", "Codice atto*", "520", "080", "12", "NS"},
			{"E_R6_C6", 					"0015", "NU", "", 							"E", "V1", "Importo a debito", "533", "313", "09", "IM"},
			{"E_R6_C7", 					"0015", "NU", "", 							"E", "V1", "Importo a credito", "533", "399", "09", "IM"},
						/*Riga di Totale*/
			{"E_TO_DE", 					"0015", "NU", "", 							"E", "V1", "Totale a debito", "521", "313", "09", "IM"},
			{"E_TO_CR", 					"0015", "NU", "", 							"E", "V1", "Totale a credito", "521", "399", "09", "IM"},
			{"E_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V1", "Segno saldo", "521", "489", "09","SG"},
			{"E_TO_SA", 					"0015", "NU", "", 							"E", "V1", "Saldo di Sezione", "521", "486", "09","SALDO"},
			{"I_R1_C1", 					"0004", "NU", "", 							"E", "V2", "Codice sede", "485", "024", "09", "NU_PDF"},
			{"I_R1_C2", 					"0004", "AN", "", 							"E", "V2", "Causale contributo", "485", "060", "09", "AN"},
			{"I_R1_C3", 					"0017", "AN", "", 							"E", "V2", "Matricola INPS**", "485", "095", "09", "AN"},
			{"I_R1_C4", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento da", "485", "223", "09", "MM AAAA"},
			{"I_R1_C5", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento a", "485", "274", "09", "MM AAAA"},
			{"I_R1_C6", 					"0015", "NU", "", 							"E", "V2", "Importo a debito", "485", "313", "09", "IM"},
			{"I_R1_C7", 					"0015", "NU", "", 							"E", "V2", "Importo a credito", "485", "399", "09", "IM"},
			/*Riga2*/
			{"I_R2_C1", 					"0004", "NU", "", 							"E", "V2", "Codice sede", "473", "024", "09", "NU_PDF"},
			{"I_R2_C2", 					"0004", "AN", "", 							"E", "V2", "Causale contributo", "473", "060", "09", "AN"},
			{"I_R2_C3", 					"0017", "AN", "", 							"E", "V2", "Matricola INPS**", "473", "095", "09", "AN"},
			{"I_R2_C4", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento da", "473", "223", "09", "MM AAAA"},
			{"I_R2_C5", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento a", "473", "274", "09", "MM AAAA"},
			{"I_R2_C6", 					"0015", "NU", "", 							"E", "V2", "Importo a debito", "473", "313", "09", "IM"},
			{"I_R2_C7", 					"0015", "NU", "", 							"E", "V2", "Importo a credito", "473", "399", "09", "IM"},
			/*Riga3*/
			{"I_R3_C1", 					"0004", "NU", "", 							"E", "V2", "Codice sede", "461", "024", "09", "NU_PDF"},
			{"I_R3_C2", 					"0004", "AN", "", 							"E", "V2", "Causale contributo", "461", "060", "09", "AN"},
			{"I_R3_C3", 					"0017", "AN", "", 							"E", "V2", "Matricola INPS**", "461", "095", "09", "AN"},
			{"I_R3_C4", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento da", "461", "223", "09", "MM AAAA"},
			{"I_R3_C5", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento a", "461", "274", "09", "MM AAAA"},
			{"I_R3_C6", 					"0015", "NU", "", 							"E", "V2", "Importo a debito", "461", "313", "09", "IM"},
			{"I_R3_C7", 					"0015", "NU", "", 							"E", "V2", "Importo a credito", "461", "399", "09", "IM"},
	        /*Riga4*/
			{"I_R4_C1", 					"0004", "NU", "", 							"E", "V2", "Codice sede", "449", "024", "09", "NU_PDF"},
			{"I_R4_C2", 					"0004", "AN", "", 							"E", "V2", "Causale contributo", "449", "060", "09", "AN"},
			{"I_R4_C3", 					"0017", "AN", "", 							"E", "V2", "Matricola INPS**", "449", "095", "09", "AN"},
			{"I_R4_C4", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento da", "449", "223", "09", "MM AAAA"},
			{"I_R4_C5", 					"0006", "NU", "", 							"E", "V2", "Periodo di riferimento a", "449", "274", "09", "MM AAAA"},
			{"I_R4_C6", 					"0015", "NU", "", 							"E", "V2", "Importo a debito", "449", "313", "09", "IM"},
			{"I_R4_C7", 					"0015", "NU", "", 							"E", "V2", "Importo a credito", "449", "399", "09", "IM"},
			/*Riga di Totale*/
			{"I_TO_DE", 					"0015", "NU", "", 							"E", "V2", "Totale a debito", "437", "313", "09", "IM"},
			{"I_TO_CR", 					"0015", "NU", "", 							"E", "V2", "Totale a credito", "437", "399", "09", "IM"},
			{"I_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V2", "Segno saldo", "437", "489", "09","SG"},
			{"I_TO_SA", 					"0015", "NU", "", 							"E", "V2", "Saldo di Sezione", "437", "486", "09","SALDO"},
			{"R_R1_C1", 					"0002", "NU", "", 							"E", "V3", "Codice regione", "401", "026", "09", "NS"},
			{"R_R1_C2", 					"0004", "AN", "", 							"E", "V3", "Codice tributo", "401", "175", "09", "AN"},
			{"R_R1_C3", 					"0004", "AN", "", 							"E", "V3", "Rateazione", "401", "232", "09", "RATEAZ"},
			{"R_R1_C4", 					"0004", "NU", "", 							"E", "V3", "Anno riferimento", "401", "282", "09", "NU_PDF"},
			{"R_R1_C5", 					"0015", "NU", "", 							"E", "V3", "Importo a debito", "401", "313", "09", "IM"},
			{"R_R1_C6", 					"0015", "NU", "", 							"E", "V3", "Importo a credito", "401", "399", "09", "IM"},
			/*Riga2*/
			{"R_R2_C1", 					"0002", "NU", "", 							"E", "V3", "Codice regione"+"°", "389", "026", "09", "NS"},
			{"R_R2_C2", 					"0004", "AN", "", 							"E", "V3", "Codice tributo", "389", "175", "09", "AN"},
			{"R_R2_C3", 					"0004", "AN", "", 							"E", "V3", "Rateazione", "389", "232", "09", "RATEAZ"},
			{"R_R2_C4", 					"0004", "NU", "", 							"E", "V3", "Anno riferimento", "389", "282", "09", "NU_PDF"},
			{"R_R2_C5", 					"0015", "NU", "", 							"E", "V3", "Importo a debito", "389", "313", "09", "IM"},
			{"R_R2_C6", 					"0015", "NU", "", 							"E", "V3", "Importo a credito", "389", "399", "09", "IM"},
			/*Riga3*/
			{"R_R3_C1", 					"0002", "NU", "", 							"E", "V3", "Codice regione", "377", "026", "09", "NS"},
			{"R_R3_C2", 					"0004", "AN", "", 							"E", "V3", "Codice tributo", "377", "175", "09", "AN"},
			{"R_R3_C3", 					"0004", "AN", "", 							"E", "V3", "Rateazione", "377", "232", "09", "RATEAZ"},
			{"R_R3_C4", 					"0004", "NU", "", 							"E", "V3", "Anno riferimento", "377", "282", "09", "NU_PDF"},
			{"R_R3_C5", 					"0015", "NU", "", 							"E", "V3", "Importo a debito", "377", "313", "09", "IM"},
			{"R_R3_C6", 					"0015", "NU", "", 							"E", "V3", "Importo a credito", "377", "399", "09", "IM"},
			/*Riga4*/
			{"R_R4_C1", 					"0002", "NU", "", 							"E", "V3", "Codice regione", "365", "026", "09", "NS"},
			{"R_R4_C2", 					"0004", "AN", "", 							"E", "V3", "Codice tributo", "365", "175", "09", "AN"},
			{"R_R4_C3", 					"0004", "AN", "", 							"E", "V3", "Rateazione", "365", "232", "09", "RATEAZ"},
			{"R_R4_C4", 					"0004", "NU", "", 							"E", "V3", "Anno riferimento", "365", "282", "09", "NU_PDF"},
			{"R_R4_C5", 					"0015", "NU", "", 							"E", "V3", "Importo a debito", "365", "313", "09", "IM"},
			{"R_R4_C6", 					"0015", "NU", "", 							"E", "V3", "Importo a credito", "365", "399", "09", "IM"},
	    /*Riga di Totale*/
			{"R_TO_DE", 					"0015", "NU", "", 							"E", "V3", "Totale a debito", "353", "313", "09", "IM"},
			{"R_TO_CR", 					"0015", "NU", "", 							"E", "V3", "Totale a credito", "353", "399", "09", "IM"},
			{"R_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V3", "Segno saldo", "353", "489", "09","SG"},
			{"R_TO_SA", 					"0015", "NU", "", 							"E", "V3", "Saldo di Sezione", "353", "486", "09","SALDO"},
			{"L_R1_C1", 					"0004", "AN", "", 							"E", "V4", "Codice ente locale", "317", "024", "09", "AS"},
			{"L_R1_C2", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Ravvedimento Operoso", "317", "076", "09", "FL"},
			{"L_R1_C3", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag immobili variati", "317", "089", "09", "FL"},
			{"L_R1_C4", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Acconto", "317", "104", "09", "FL"},
			{"L_R1_C5", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Saldo", "317", "118", "09", "FL"},
			{"L_R1_C6", 					"0003", "NU", "", 							"E", "V4", "Numero Immobili", "317", "129", "09", "NU_PDF"},
			{"L_R1_C7", 					"0015", "NU", "", 							"E", "V4", "Credito ICI Prima Casa", "269", "064", "09", "IM"},
			{"L_R1_C8", 					"0004", "AN", "", 							"E", "V4", "Codice tributo", "317", "175", "09", "AN"},
			{"L_R1_C9", 					"0004", "AN", "", 							"E", "V4", "Rateazione", "317", "232", "09", "RATEAZ"},
			{"L_R1_C10", 					"0004", "NU", "", 							"E", "V4", "Anno riferimento", "317", "282", "09", "NU_PDF"},
			{"L_R1_C11", 					"0015", "NU", "", 							"E", "V4", "Importo a debito", "317", "313", "09", "IM"},
			{"L_R1_C12", 					"0015", "NU", "", 							"E", "V4", "Importo a credito", "317", "399", "09", "IM"},
			/*Riga2*/
			{"L_R2_C1", 					"0004", "AN", "", 							"E", "V4", "Codice ente locale", "305", "024", "09", "AS"},
			{"L_R2_C2", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Ravvedimento Operoso", "305", "076", "09", "FL"},
			{"L_R2_C3", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag immobili variati", "305", "089", "09", "FL"},
			{"L_R2_C4", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Acconto", "305", "104", "09", "FL"},
			{"L_R2_C5", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Saldo", "305", "118", "09", "FL"},
			{"L_R2_C6", 					"0003", "NU", "", 							"E", "V4", "Numero Immobili", "305", "129", "09", "NU_PDF"},
			{"L_R2_C7", 					"0015", "NU", "", 							"E", "V4", "Credito ICI Prima Casa", "269", "064", "09", "IM"},
			{"L_R2_C8", 					"0004", "AN", "", 							"E", "V4", "Codice tributo", "305", "175", "09", "AN"},
			{"L_R2_C9", 					"0004", "AN", "", 							"E", "V4", "Rateazione", "305", "232", "09", "RATEAZ"},
			{"L_R2_C10", 					"0004", "NU", "", 							"E", "V4", "Anno riferimento", "305", "282", "09", "NU_PDF"},
			{"L_R2_C11", 					"0015", "NU", "", 							"E", "V4", "Importo a debito", "305", "313", "09", "IM"},
			{"L_R2_C12", 					"0015", "NU", "", 							"E", "V4", "Importo a credito", "305", "399", "09", "IM"},
			/*Riga3*/
			{"L_R3_C1", 					"0004", "AN", "", 							"E", "V4", "Codice ente locale", "293", "024", "09", "AS"},
			{"L_R3_C2", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Ravvedimento Operoso", "293", "076", "09", "FL"},
			{"L_R3_C3", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag immobili variati", "293", "089", "09", "FL"},
			{"L_R3_C4", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Acconto", "293", "104", "09", "FL"},
			{"L_R3_C5", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Saldo", "293", "118", "09", "FL"},
			{"L_R3_C6", 					"0003", "NU", "", 							"E", "V4", "Numero Immobili", "293", "129", "09", "NU_PDF"},
			{"L_R3_C7", 					"0015", "NU", "", 							"E", "V4", "Credito ICI Prima Casa", "269", "064", "09", "IM"},
			{"L_R3_C8", 					"0004", "AN", "", 							"E", "V4", "Codice tributo", "293", "175", "09", "AN"},
			{"L_R3_C9", 					"0004", "AN", "", 							"E", "V4", "Rateazione", "293", "232", "09", "RATEAZ"},
			{"L_R3_C10", 					"0004", "NU", "", 							"E", "V4", "Anno riferimento", "293", "282", "09", "NU_PDF"},
			{"L_R3_C11", 					"0015", "NU", "", 							"E", "V4", "Importo a debito", "293", "313", "09", "IM"},
			{"L_R3_C12", 					"0015", "NU", "", 							"E", "V4", "Importo a credito", "293", "399", "09", "IM"},
			/*Riga4*/
			{"L_R4_C1", 					"0004", "AN", "", 							"E", "V4", "Codice ente locale", "280", "024", "09","AS"},
			{"L_R4_C2", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Ravvedimento Operoso", "280", "076", "09","FL"},
			{"L_R4_C3", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag immobili variati", "280", "089", "09","FL"},
			{"L_R4_C4", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Acconto", "280", "104", "09","FL"},
			{"L_R4_C5", 					"0001", "NU", "'0' o '1'", 			"E", "V4", "Flag Saldo", "280", "118", "09","FL"},
			{"L_R4_C6", 					"0003", "NU", "", 							"E", "V4", "Numero Immobili", "280", "129", "09","NU_PDF"},
			{"L_R4_C7", 					"0015", "NU", "", 							"E", "V4", "Credito ICI Prima Casa", "269", "064", "09","IM"},
			{"L_R4_C8", 					"0004", "AN", "", 							"E", "V4", "Codice tributo", "280", "175", "09","AN"},
			{"L_R4_C9", 					"0004", "AN", "", 							"E", "V4", "Rateazione", "280", "232", "09","RATEAZ"},
			{"L_R4_C10", 					"0004", "NU", "", 							"E", "V4", "Anno riferimento", "280", "282", "09","NU_PDF"},
			{"L_R4_C11", 					"0015", "NU", "", 							"E", "V4", "Importo a debito", "280", "313", "09","IM"},
			{"L_R4_C12", 					"0015", "NU", "", 							"E", "V4", "Importo a credito", "280", "399", "09","IM"},
			/*Riga di Totale*/
			{"L_TO_DE", 					"0015", "NU", "", 							"E", "V4", "Totale a debito", "269", "313", "09", "IM"},
			{"L_TO_CR", 					"0015", "NU", "", 							"E", "V4", "Totale a credito", "269", "399", "09", "IM"},
			{"L_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V4", "Segno saldo", "269", "489", "09","SG"},
			{"L_TO_SA", 					"0015", "NU", "", 							"E", "V4", "Saldo di Sezione", "269", "486", "09","SALDO"},
			{"N_R1_C1", 					"0005", "NU", "", 							"E", "V5", "Codice sede", "233", "105", "09", "NU_PDF"},
			{"N_R1_C2", 					"0008", "NU", "", 							"E", "V5", "Numero Posizione Assicurativa", "233", "150", "09", "NU_PDF"},
			{"N_R1_C3", 					"0002", "NU", "", 							"E", "V5", "Codice controllo P.A.**", "233", "208", "09", "NU_PDF"},
			{"N_R1_C4", 					"0006", "NU", "", 							"E", "V5", "Numero di riferimento", "233", "241", "09", "NU_PDF"},
			{"N_R1_C5", 					"0001", "AN", "", 							"E", "V5", "Causale", "233", "290", "09", "AN"},
			{"N_R1_C6", 					"0015", "NU", "", 							"E", "V5", "Importo a debito", "233", "313", "09", "IM"},
			{"N_R1_C7", 					"0015", "NU", "", 							"E", "V5", "Importo a credito", "233", "399", "09", "IM"},
			/*Riga2*/
			{"N_R2_C1", 					"0005", "NU", "", 							"E", "V5", "Codice sede", "221", "105", "09", "NU_PDF"},
			{"N_R2_C2", 					"0008", "NU", "", 							"E", "V5", "Numero Posizione Assicurativa", "221", "150", "09", "NU_PDF"},
			{"N_R2_C3", 					"0002", "NU", "", 							"E", "V5", "Codice controllo P.A.**", "221", "208", "09", "NU_PDF"},
			{"N_R2_C4", 					"0006", "NU", "", 							"E", "V5", "Numero di riferimento", "221", "241", "09", "NU_PDF"},
			{"N_R2_C5", 					"0001", "AN", "", 							"E", "V5", "Causale", "221", "290", "09", "AN"},
			{"N_R2_C6", 					"0015", "NU", "", 							"E", "V5", "Importo a debito", "221", "313", "09", "IM"},
			{"N_R2_C7", 					"0015", "NU", "", 							"E", "V5", "Importo a credito", "221", "399", "09", "IM"},
			/*Riga3*/
			{"N_R3_C1", 					"0005", "NU", "", 							"E", "V5", "Codice sede", "209", "105", "09", "NU_PDF"},
			{"N_R3_C2", 					"0008", "NU", "", 							"E", "V5", "Numero Posizione Assicurativa", "209", "150", "09", "NU_PDF"},
			{"N_R3_C3", 					"0002", "NU", "", 							"E", "V5", "Codice controllo P.A.**", "209", "208", "09", "NU_PDF"},
			{"N_R3_C4", 					"0006", "NU", "", 							"E", "V5", "Numero di riferimento", "209", "241", "09", "NU_PDF"},
			{"N_R3_C5", 					"0001", "AN", "", 							"E", "V5", "Causale", "209", "290", "09", "AN"},
			{"N_R3_C6", 					"0015", "NU", "", 							"E", "V5", "Importo a debito", "209", "313", "09", "IM"},
			{"N_R3_C7", 					"0015", "NU", "", 							"E", "V5", "Importo a credito", "209", "399", "09", "IM"},
			/*Riga di Totale*/
			{"N_TO_DE", 					"0015", "NU", "", 							"E", "V5", "Totale a debito", "197", "313", "09", "IM"},
			{"N_TO_CR", 					"0015", "NU", "", 							"E", "V5", "Totale a credito", "197", "399", "09", "IM"},
			{"N_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V5", "Segno saldo", "197", "489", "09","SG"},
			{"N_TO_SA", 					"0015", "NU", "", 							"E", "V5", "Saldo di Sezione", "197", "486", "09","SALDO"},
			{"M_CODICE", 					"0004", "NU", "", 							"E", "V6", "Codice ente", "172", "023", "09", "NS"},
			{"M_R1_C1", 					"0005", "AN", "", 							"E", "V6", "Codice sede", "172", "067", "09", "AN"},
			{"M_R1_C2", 					"0004", "AN", "", 							"E", "V6", "Causale contributo", "172", "110", "09", "AN"},
			{"M_R1_C3", 					"0009", "NU", "", 							"E", "V6", "Codice posizione assicurativa**", "172", "155", "09", "NU_PDF"},
			{"M_R1_C4", 					"0006", "NU", "", 							"E", "V6", "Periodo di riferimento da", "172", "222", "09", "MM AAAA"},
			{"M_R1_C5", 					"0006", "NU", "", 							"E", "V6", "Periodo di riferimento a", "172", "274", "09", "MM AAAA"},
			{"M_R1_C6", 					"0015", "NU", "", 							"E", "V6", "Importo a debito", "172", "313", "09", "IM"},
			{"M_R1_C7", 					"0015", "NU", "", 							"E", "V6", "Importo a credito", "172", "399", "09", "IM"},
			/*Riga2*/
			{"M_R2_C1", 					"0005", "AN", "", 							"E", "V6", "Codice sede", "160", "067", "09", "AN"},
			{"M_R2_C2", 					"0004", "AN", "", 							"E", "V6", "Causale contributo", "160", "110", "09", "AN"},
			{"M_R2_C3", 					"0009", "NU", "", 							"E", "V6", "Codice posizione assicurativa**", "160", "155", "09", "NU_PDF"},
			{"M_R2_C4", 					"0006", "NU", "", 							"E", "V6", "Periodo di riferimento da", "160", "222", "09", "MM AAAA"},
			{"M_R2_C5", 					"0006", "NU", "", 							"E", "V6", "Periodo di riferimento a", "160", "274", "09", "MM AAAA"},
			{"M_R2_C6", 					"0015", "NU", "", 							"E", "V6", "Importo a debito", "160", "313", "09", "IM"},
			{"M_R2_C7", 					"0015", "NU", "", 							"E", "V6", "Importo a credito", "160", "399", "09", "IM"},
			{"M_TO_DE", 					"0015", "NU", "", 							"E", "V6", "Totale a debito", "148", "313", "09", "IM"},
			{"M_TO_CR", 					"0015", "NU", "", 							"E", "V6", "Totale a credito", "148", "399", "09", "IM"},
			{"M_SG_SA", 					"0001", "AN", "' ', 'P' o 'N'", 		"E", "V6", "Segno saldo", "148", "489", "09","SG"},
			{"M_TO_SA", 					"0015", "NU", "", 							"E", "V6", "Saldo di Sezione", "148", "486", "09","SALDO"},
			{"FILLER5", 					"0094", "AN", "spaces", 					"W", "V0", "Filler", "000", "000", "00", ""},
			{"SALDO", 					"0015", "NU", "", 								"E", "V8", "Saldo finale modello F24", "125", "486", "09", "IM"},
			{"DT_VERSAMENTO", 		"0008", "NU", "", 								"E", "V8", "Data di versamento", "000", "000", "00", ""},
			{"FILLER6", 					"0082", "AN", "spaces", 					"W", "V0", "Filler", "000", "000", "00", ""},
			{"FILLER7", 					"0001", "AN", "'A'", 						"E", "V0", "Chiusura del Record", "000", "000", "00", ""},
			};
			
			// Offsets are zero-based, and each field starts where the previous one ends. For
			// example, TP_REC starts at 0, CONTR_CF at 1, PROG_MOD at 17, SPAZIO_UTENTE1 at 25,
			// FILLER1 at 28, SPAZIO_UTENTE2 at 53, FILLER2 at 73 and TIPO_MOD at 89.
			int absPos = 0;
			int len = 0;
			int max = strRecVar.length;
			for (int i = 0; i < max; i++) {
				// Leading zeros are accepted, so "0015" gives 15. A non-numeric length throws
				// NumberFormatException out of the method.
				len = Integer.parseInt(strRecVar[i][1]);
				// Indices 7, 8 and 9 are parsed as ints, so "000" becomes 0 and "023" becomes 23.
				// Only the first character of index 4 is kept, so the user-space rows carry " "
				// rather than an empty string, which would throw here.
				StrField strF = new StrField(strRecVar[i][0], absPos, len, strRecVar[i][2], strRecVar[i][3], strRecVar[i][4].charAt(0), strRecVar[i][5], strRecVar[i][6], Integer.parseInt(strRecVar[i][7]), Integer.parseInt(strRecVar[i][8]), Integer.parseInt(strRecVar[i][9]), strRecVar[i][10]);
				// A repeated name would replace the earlier entry in the map while the Vector
				// keeps both, so the map and the list would disagree on that field.
				strRecV3.put(strRecVar[i][0], strF);		//Housekeeping tramite chiave
				// The list keeps array order, so walking it gives the fields in the order they sit
				// in the record, each with the offset computed so far.
				lstFieldsRecV3.addElement(strF);					//Housekeeping tramite sequenza identica ai campi
				// After row i, absPos is the start of row i+1. After the last row, it is the full
				// record length checked below.
				absPos += len;							//Incremento la posizione per il campo successivo
			}
			strRecVar = null;
					
			//Controllo definizione corretta del Tracciato (1898 Bytes)
			if (absPos != 1898){
				// A wrong total is only printed. The tables stay loaded as built, and later calls
				// return early instead of rebuilding them.
				System.out.println("**** Errore nella definizione del Record V ICI ****");
			}
			
			if (lstFieldsRecV3.size() != max){
				System.out.println("**** Errore nella definizione del Record V ICI - Chiave duplicata ****");
			}
	
		}
	
	
}
