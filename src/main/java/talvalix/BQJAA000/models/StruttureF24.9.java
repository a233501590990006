package talvalix.BQJAA000.models;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Field layout of the V record: builds the table of fields from a string array, gives each field
 * its position and length, and checks the total length and the uniqueness of the keys.
 */
public class StruttureF24 {

	/**
	 * Fields in record order, one entry per row of the array below, including rows whose key
	 * repeats an earlier one. Null until loadRecV5 runs.
	 */
	private static Vector lstFieldsRecV5 = null;
	/**
	 * Fields keyed by name. With a repeated name the last row wins, so this can hold fewer entries
	 * than the list.
	 */
	private static Hashtable strRecV5 = null;
	
	/**
	 * Builds both structures at most once per class load. Being static and synchronized, a second
	 * thread waits here and then sees the filled table through the guard below.
	 */
	private static synchronized void loadRecV5() {
		
		// A non-null table means loading already ran, so later calls return at once. Because the
		// table is assigned before the loop, an exception thrown further down still leaves it
		// non-null and holding only the rows parsed so far, and no later call retries.
		if (strRecV5 != null) return;

		// Both collections are created before any row is parsed, so they fill together row by row.
		strRecV5 = new Hashtable();		
		lstFieldsRecV5 = new Vector();
		StrField strField = null;
		
						
		// Each row needs at least 11 entries, read by index 0 to 10 below. Row order alone fixes
		// each field's offset, so inserting, removing or resizing a row moves every later field.
		// Each V_Rn group of five takes 1 + 17 + 4 + 4 + 15 = 41 characters, and the 28 groups
		// take 1148.
		String strV5[][] = {
				//	1° campo	2° campo	3° campo	4° campo								5° campo	6° campo							7° campo							8° campo					9° campo	10° campo	11° campo	
				{"TP_REC"						,	"0001"	,	"AN"	,	 "'V'"					,		"E"	,	"V0"	,	"Tipo record"							,	"000"	, "000" , "00"	,	"" },
				{"CONTR_CF"						,	"0016"	,	"AN"	,	 "obblig"				,		"E"	,	"V0"	,	"Codice fiscale cotribuente**"			,	"000"	, "000" , "00"	,	"" },
				{"PROG_MOD"						,	"0008"	,	"NU"	,	 "obblig"				,		"E"	,	"V0"	,	"Progressivo modulo"					,	"000"	, "000" , "00"	,	"" },
				{"SPAZIO_UTENTE1"				,	"0003"	,	"AN"	,	 ""						,		" "	,	"V0"	,	"Spazio a disposizione dell'utente"		,	"000"	, "000" , "00"	,	"" },
				{"FILLER1"						,	"0025"	,	"AN"	,	 "spaces"				,		"W"	,	"V0"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },
				{"SPAZIO_UTENTE2"				,	"0020"	,	"AN"	,	 ""						,		" "	,	"V0"	,	"Spazio a disposizone dell'utente per l'identificazione del modello F24",	"000"	, "000" , "00"	,	"" },
				{"FILLER2"						,	"0016"	,	"AN"	,	 "spaces"				,		"W"	,	"V0"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },
				{"TIPO_MOD"						,	"0001"	,	"AN"	,	 "'3', '4' o '5'"		,		"S"	,	"V0"	,	"TIPO MODELLO"							,	"000"	, "000" , "00"	,	"" },
				/*	QUI DEVONO ESSERE PRESENTI I CAMPI		*/
				/*	da V_R1_C1 a V_R28_C5					*/

				{"V_R1_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"544"	, "033" , "12"	,	"AN" },
				{"V_R1_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"544"	, "058" , "12"	,	"AS" },
				{"V_R1_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"544"	, "315" , "12"	,	"AN" },
				{"V_R1_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"544"	, "365" , "12"	,	"NU_PDF" },
				{"V_R1_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"544"	, "458" , "12"	,	"IM" },
	
				{"V_R2_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"532"	, "033" , "12"	,	"AN" },
				{"V_R2_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"532"	, "058" , "12"	,	"AS" },
				{"V_R2_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"532"	, "315" , "12"	,	"AN" },
				{"V_R2_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"532"	, "365" , "12"	,	"NU_PDF" },
				{"V_R2_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"532"	, "458" , "12"	,	"IM" },
	
				{"V_R3_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"520"	, "033" , "12"	,	"AN" },
				{"V_R3_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"520"	, "058" , "12"	,	"AS" },
				{"V_R3_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"520"	, "315" , "12"	,	"AN" },
				{"V_R3_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"520"	, "365" , "12"	,	"NU_PDF" },
				{"V_R3_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"520"	, "458" , "12"	,	"IM" },
	
				{"V_R4_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"508"	, "033" , "12"	,	"AN" },
				{"V_R4_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"508"	, "058" , "12"	,	"AS" },
				{"V_R4_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"508"	, "315" , "12"	,	"AN" },
				{"V_R4_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"508"	, "365" , "12"	,	"NU_PDF" },
				{"V_R4_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"508"	, "458" , "12"	,	"IM" },
	
				{"V_R5_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"496"	, "033" , "12"	,	"AN" },
				{"V_R5_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"496"	, "058" , "12"	,	"AS" },
				{"V_R5_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"496"	, "315" , "12"	,	"AN" },
				{"V_R5_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"496"	, "365" , "12"	,	"NU_PDF" },
				{"V_R5_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"496"	, "458" , "12"	,	"IM" },
	
				{"V_R6_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"484"	, "033" , "12"	,	"AN" },
				{"V_R6_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"484"	, "058" , "12"	,	"AS" },
				{"V_R6_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"484"	, "315" , "12"	,	"AN" },
				{"V_R6_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"484"	, "365" , "12"	,	"NU_PDF" },
				{"V_R6_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"484"	, "458" , "12"	,	"IM" },
	
				{"V_R7_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"472"	, "033" , "12"	,	"AN" },
				{"V_R7_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"472"	, "058" , "12"	,	"AS" },
				{"V_R7_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"472"	, "315" , "12"	,	"AN" },
				{"V_R7_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"472"	, "365" , "12"	,	"NU_PDF" },
				{"V_R7_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"472"	, "458" , "12"	,	"IM" },
	
				{"V_R8_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"460"	, "033" , "12"	,	"AN" },
				{"V_R8_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"460"	, "058" , "12"	,	"AS" },
				{"V_R8_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"460"	, "315" , "12"	,	"AN" },
				{"V_R8_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"460"	, "365" , "12"	,	"NU_PDF" },
				{"V_R8_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"460"	, "458" , "12"	,	"IM" },
	
				{"V_R9_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"448"	, "033" , "12"	,	"AN" },
				{"V_R9_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"448"	, "058" , "12"	,	"AS" },
				{"V_R9_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"448"	, "315" , "12"	,	"AN" },
				{"V_R9_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"448"	, "365" , "12"	,	"NU_PDF" },
				{"V_R9_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"448"	, "458" , "12"	,	"IM" },
	
				{"V_R10_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"436"	, "033" , "12"	,	"AN" },
				{"V_R10_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"436"	, "058" , "12"	,	"AS" },
				{"V_R10_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"436"	, "315" , "12"	,	"AN" },
				{"V_R10_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"436"	, "365" , "12"	,	"NU_PDF" },
				{"V_R10_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"436"	, "458" , "12"	,	"IM" },
	
				{"V_R11_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"424"	, "033" , "12"	,	"AN" },
				{"V_R11_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"424"	, "058" , "12"	,	"AS" },
				{"V_R11_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"424"	, "315" , "12"	,	"AN" },
				{"V_R11_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"424"	, "365" , "12"	,	"NU_PDF" },
				{"V_R11_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"424"	, "458" , "12"	,	"IM" },
	
				{"V_R12_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"412"	, "033" , "12"	,	"AN" },
				{"V_R12_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"412"	, "058" , "12"	,	"AS" },
				{"V_R12_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"412"	, "315" , "12"	,	"AN" },
				{"V_R12_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"412"	, "365" , "12"	,	"NU_PDF" },
				{"V_R12_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"412"	, "458" , "12"	,	"IM" },
	
				{"V_R13_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"400"	, "033" , "12"	,	"AN" },
				{"V_R13_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"400"	, "058" , "12"	,	"AS" },
				{"V_R13_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"400"	, "315" , "12"	,	"AN" },
				{"V_R13_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"400"	, "365" , "12"	,	"NU_PDF" },
				{"V_R13_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"400"	, "458" , "12"	,	"IM" },
	
				{"V_R14_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"388"	, "033" , "12"	,	"AN" },
				{"V_R14_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"388"	, "058" , "12"	,	"AS" },
				{"V_R14_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"388"	, "315" , "12"	,	"AN" },
				{"V_R14_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"388"	, "365" , "12"	,	"NU_PDF" },
				{"V_R14_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"388"	, "458" , "12"	,	"IM" },
	
				{"V_R15_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"376"	, "033" , "12"	,	"AN" },
				{"V_R15_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"376"	, "058" , "12"	,	"AS" },
				{"V_R15_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"376"	, "315" , "12"	,	"AN" },
				{"V_R15_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"376"	, "365" , "12"	,	"NU_PDF" },
				{"V_R15_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"376"	, "458" , "12"	,	"IM" },
	
				{"V_R16_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"364"	, "033" , "12"	,	"AN" },
				{"V_R16_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"364"	, "058" , "12"	,	"AS" },
				{"V_R16_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"364"	, "315" , "12"	,	"AN" },
				{"V_R16_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"364"	, "365" , "12"	,	"NU_PDF" },
				{"V_R16_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"364"	, "458" , "12"	,	"IM" },
	
				{"V_R17_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"352"	, "033" , "12"	,	"AN" },
				{"V_R17_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"352"	, "058" , "12"	,	"AS" },
				{"V_R17_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"352"	, "315" , "12"	,	"AN" },
				{"V_R17_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"352"	, "365" , "12"	,	"NU_PDF" },
				{"V_R17_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"352"	, "458" , "12"	,	"IM" },
	
				{"V_R18_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"340"	, "033" , "12"	,	"AN" },
				{"V_R18_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"340"	, "058" , "12"	,	"AS" },
				{"V_R18_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"340"	, "315" , "12"	,	"AN" },
				{"V_R18_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"340"	, "365" , "12"	,	"NU_PDF" },
				{"V_R18_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"340"	, "458" , "12"	,	"IM" },
	
				{"V_R19_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"328"	, "033" , "12"	,	"AN" },
				{"V_R19_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"328"	, "058" , "12"	,	"AS" },
				{"V_R19_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"328"	, "315" , "12"	,	"AN" },
				{"V_R19_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"328"	, "365" , "12"	,	"NU_PDF" },
				{"V_R19_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"328"	, "458" , "12"	,	"IM" },
	
				{"V_R20_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"316"	, "033" , "12"	,	"AN" },
				{"V_R20_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"316"	, "058" , "12"	,	"AS" },
				{"V_R20_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"316"	, "315" , "12"	,	"AN" },
				{"V_R20_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"316"	, "365" , "12"	,	"NU_PDF" },
				{"V_R20_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"316"	, "458" , "12"	,	"IM" },
	
				{"V_R21_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"304"	, "033" , "12"	,	"AN" },
				{"V_R21_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"304"	, "058" , "12"	,	"AS" },
				{"V_R21_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"304"	, "315" , "12"	,	"AN" },
				{"V_R21_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"304"	, "365" , "12"	,	"NU_PDF" },
				{"V_R21_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"304"	, "458" , "12"	,	"IM" },
	
				{"V_R22_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"292"	, "033" , "12"	,	"AN" },
				{"V_R22_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"292"	, "058" , "12"	,	"AS" },
				{"V_R22_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"292"	, "315" , "12"	,	"AN" },
				{"V_R22_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"292"	, "365" , "12"	,	"NU_PDF" },
				{"V_R22_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"292"	, "458" , "12"	,	"IM" },
	
				{"V_R23_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"280"	, "033" , "12"	,	"AN" },
				{"V_R23_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"280"	, "058" , "12"	,	"AS" },
				{"V_R23_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"280"	, "315" , "12"	,	"AN" },
				{"V_R23_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"280"	, "365" , "12"	,	"NU_PDF" },
				{"V_R23_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"280"	, "458" , "12"	,	"IM" },
	
				{"V_R24_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"268"	, "033" , "12"	,	"AN" },
				{"V_R24_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"268"	, "058" , "12"	,	"AS" },
				{"V_R24_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"268"	, "315" , "12"	,	"AN" },
				{"V_R24_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"268"	, "365" , "12"	,	"NU_PDF" },
				{"V_R24_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"268"	, "458" , "12"	,	"IM" },
	
				{"V_R25_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"256"	, "033" , "12"	,	"AN" },
				{"V_R25_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"256"	, "058" , "12"	,	"AS" },
				{"V_R25_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"256"	, "315" , "12"	,	"AN" },
				{"V_R25_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"256"	, "365" , "12"	,	"NU_PDF" },
				{"V_R25_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"256"	, "458" , "12"	,	"IM" },
	
				{"V_R26_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"244"	, "033" , "12"	,	"AN" },
				{"V_R26_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"244"	, "058" , "12"	,	"AS" },
				{"V_R26_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"244"	, "315" , "12"	,	"AN" },
				{"V_R26_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"244"	, "365" , "12"	,	"NU_PDF" },
				{"V_R26_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"244"	, "458" , "12"	,	"IM" },
	
				{"V_R27_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"232"	, "033" , "12"	,	"AN" },
				{"V_R27_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"232"	, "058" , "12"	,	"AS" },
				{"V_R27_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"232"	, "315" , "12"	,	"AN" },
				{"V_R27_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"232"	, "365" , "12"	,	"NU_PDF" },
				{"V_R27_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"232"	, "458" , "12"	,	"IM" },
	
				{"V_R28_C1"						,	"0001"	,	"AN"	,	 "' ', 'A', 'M' o 'R'"	, 		"E"	,	"V9"	,	"Tipo"									,	"220"	, "033" , "12"	,	"AN" },
				{"V_R28_C2"						,	"0017"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Elementi Identificativi"				,	"220"	, "058" , "12"	,	"AS" },
				{"V_R28_C3"						,	"0004"	,	"AN"	,	 ""						,		"E"	,	"V9"	,	"Codice Tributo"						,	"220"	, "315" , "12"	,	"AN" },
				{"V_R28_C4"						,	"0004"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Anno riferimento"						,	"220"	, "365" , "12"	,	"NU_PDF" },
				{"V_R28_C5"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Importo a debito"						,	"220"	, "458" , "12"	,	"IM" },

				{"V_TO_DE"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },
				{"V_TO_CR"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },
				{"V_SG_SA"						,	"0001"	,	"AN"	,	 "'P'"					,		"E"	,	"V9"	,	"Segno saldo"							,	"000"	, "000" , "00"	,	"" },
				{"V_TO_SA"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V9"	,	"Saldo di Sezione"						,	"000"	, "000" , "00"	,	"" },

				{"FILLER3"						,	"0508"	,	"AN"	,	 "spaces"				,		"W"	,	"V0"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },

				{"SALDO"						,	"0015"	,	"NU"	,	 ""						,		"E"	,	"V8"	,	"Saldo finale modello F24"				,	"135"	, "458" , "12"	,	"IM" },

				{"DT_VERSAMENTO"				,	"0008"	,	"NU" 	,	 ""						,		"E"	,	"V8"	,	"Data di versamento"					,	"000"	, "000" , "00"	,	"" },

				{"FILLER7"						,	"0082"	,	"AN"	,	 "spaces"				,		"W"	,	"V0"	,	"Filler"								,	"000"	, "000" , "00"	,	"" },
				{"FILLER8"						,	"0001"	,	"AN"	,	 "'A'"					,		"E"	,	"V0"	,	"Chiusura del Record"					,	"000"	, "000" , "00"	,	"" }
		

		};
		
		// Offsets start at 0: TP_REC sits at 0, CONTR_CF at 1 and PROG_MOD at 17.
		int absPos = 0;	// Posizione assoluta all'interno del record
		int lun = 0;	// Lunghezza
		int i = 0; 
		// Kept so the duplicate check can compare the number of rows with the number of distinct
		// keys.
		int max = strV5.length;
		for (i = 0; i < max; i++) {			
			// The length column is written with leading zeros, and parseInt reads "0016" as 16. A
			// non-numeric or empty value throws NumberFormatException and stops the load partway.
			lun = Integer.parseInt(strV5[i][1]);

			// Column 5 is read with charAt(0), so it must never be empty. Rows with no code use a
			// single blank, and an empty string would throw StringIndexOutOfBoundsException.
			// Columns 8 to 10 go through parseInt as well, so "000" and "00" give 0 and any
			// non-digit text aborts the load.
			strField = new StrField(strV5[i][0], absPos, lun, strV5[i][2], strV5[i][3], strV5[i][4].charAt(0), strV5[i][5], strV5[i][6], 
					Integer.parseInt(strV5[i][7]), Integer.parseInt(strV5[i][8]), Integer.parseInt(strV5[i][9]), 
					strV5[i][10]);
			// put replaces any earlier field with the same name without signalling, which is why
			// the size check below exists.
			strRecV5.put(strV5[i][0], strField);
			// Added for every row, duplicates included, so the list always reflects the full
			// layout in order.
			lstFieldsRecV5.addElement(strField);
	
			// Each field starts right after the previous one, so the layout has no gaps. The
			// filler rows are what reserve the unused spans.
			absPos += lun;
		}

		// The array is local. After this only the StrField objects held by the two collections
		// stay reachable.
		strV5 = null;
 
		// 1898 is the sum of every length column: 90 for the leading fields, 1148 for the 28
		// groups, 46 for the four section totals, 508 + 15 + 8 + 82 + 1 for the tail. A mismatch
		// only prints a line, and the fields built so far stay loaded with the offsets computed.
		if (absPos != 1898)
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		
		// A duplicated key overwrites the previous entry, so the table holds fewer fields than the list
		if (strRecV5.size() != max)
			System.out.println("**** Errore nella definizione del Record V5 Erario Immatricolazioni Auto - Chiave duplicata ****");		
	}



}
