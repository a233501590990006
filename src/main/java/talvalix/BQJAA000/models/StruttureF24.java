/*
 * Describes fixed-width records of 1898 characters as ordered field layouts and hands them to the
 * rest of the program. Each loadRecXX method turns a string table into StrField objects. Each
 * field starts at the sum of the lengths before it, and the same objects are stored twice: in a
 * Hashtable keyed by field name and in a Vector in record order. Public getters build both on
 * first use. getStrField routes a record-type code to one of these maps, and the description,
 * default-record and padding helpers read fields through it or through the getters. reset(char)
 * discards and rebuilds the A and M layouts for an origin flag, then edits, renames or inserts
 * fields in place, so every caller shares whatever layout the last reset produced.
 */
package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;
import java.util.Enumeration;

/**
 * Field layouts and section descriptions for the F24 record formats.
 * Holds the static layout caches, the section code constants, the lazy
 * getters and the section description lookup.
 */
public class StruttureF24 {


 /**
  * Flag of the last reset call that got past its first test; reset compares against it and returns
  * at once on a repeat. It starts as 'Z', so a first reset('Z') does nothing and the A and M
  * layouts stay exactly as their loaders build them. Any other first flag goes on to a rebuild.
  */
 private static char _oldFlagOrigine     = 'Z';

  /**
   * Ordered field lists, one per layout, holding the same StrField objects as the matching
   * Hashtable, in record order. Null means not built yet. Each loader tests only its Hashtable, so
   * a list and its map must be assigned and cleared as a pair, as reset does. Clearing only a list
   * would leave the list getter calling a loader that returns early, and the getter would then
   * return null.
   */
  private static Vector lstFieldsRecAC = null;
  private static Vector lstFieldsRecAI = null;
  private static Vector lstFieldsRecMC = null;
  private static Vector lstFieldsRecMI = null;
  /**
   * The lire and euro V1 lists come from tables with the same field names and lengths, so every
   * field sits at the same offset in both. They differ in several print numbers and format codes;
   * for example, E_R1_C3 has format ANNO in the lire table and NU_PDF in the euro table.
   */
  private static Vector lstFieldsRecV1Lire = null;
  private static Vector lstFieldsRecV1Euro = null;
  private static Vector lstFieldsRecV2 = null;
  private static Vector lstFieldsRecV3 = null;
  private static Vector lstFieldsRecV4 = null;
  private static Vector lstFieldsRecV5 = null;
  private static Vector lstFieldsRecZ0 = null;

  /**
   * Field maps keyed by field name, one per layout. Hashtable accepts no null keys, and a second
   * put under an existing name replaces the first entry. A repeated name in a layout table
   * therefore leaves the map one entry smaller than the list built from the same rows.
   */
  private static Hashtable strRecAC = null;
  private static Hashtable strRecAI = null;
  private static Hashtable strRecMC = null;
  private static Hashtable strRecMI = null;
  private static Hashtable strRecV1Lire = null;
  private static Hashtable strRecV1Euro = null;
  private static Hashtable strRecV2 = null;
  private static Hashtable strRecV3 = null;
  private static Hashtable strRecV4 = null;
  private static Hashtable strRecV5 = null;
  private static Hashtable strRecZ0 = null;

  /**
   * Section codes written into index 5 of the layout rows and decoded by getDescSezione. The first
   * letter picks the record kind (A, M, V or Z) and the whole code picks the label; codes ending
   * in 0 mark the general zone of a record. Some tables write the same codes as literals; for
   * example, "A0" in loadRecAC equals sezRecA.
   */
  public final static String sezRecA                  = "A0";
  public final static String sezRecA_ANAG_FORN_PF     = "A1";
  public final static String sezRecA_ANAG_FORN_PNF    = "A2";
  /**
   * M1 to M6 tag the payer, taxpayer residence, person data, company data, debit account and
   * payment summary fields of the M layouts. M5 appears only in the MI table, on the INTESTATARIO
   * fields that reset turns into fillers for flags J, Y and K.
   */
  public final static String sezRecM                  = "M0";
  public final static String sezRecM_ANAG_VERS        = "M1";
  public final static String sezRecM_RESID_CONTR      = "M2";
  public final static String sezRecM_ANAG_CONTR_PF    = "M3";
  public final static String sezRecM_ANAG_CONTR_PNF   = "M4";
  public final static String sezRecM_INFO_CONTO       = "M5";
  public final static String sezRecM_RIEP_DELEGA      = "M6";
  /**
   * V1 to V9 tag sections of the V layouts. Only the V3, V4 and V5 tables fill the section column:
   * V3 uses V0 to V6 and V8, V4 uses V0 to V4, V7 and V8, and V5 uses V0, V9 and V8. The V1 and V2
   * tables pass an empty section for every field.
   */
  public final static String sezRecV                  = "V0";
  public final static String sezRecV_ERARIO           = "V1";
  public final static String sezRecV_INPS             = "V2";
  public final static String sezRecV_REGIONI          = "V3";
  public final static String sezRecV_ENTILOCALI       = "V4";
  public final static String sezRecV_INAIL            = "V5";
  public final static String sezRecV_ALTRIENTI       = "V6";
  public final static String sezRecV_ACCISE           = "V7";
  public final static String sezRecV_ESTR_VERS        = "V8";
  public final static String sezRecV_IVA_UE           = "V9";
  /**
   * Z0 is the section of every row in the Z table, so each Z field resolves to the reserved-zone
   * label for record Z.
   */
  public final static String sezRecZ                  = "Z0";


	/**
	 * Returns the AC field map, building it on the first call. The object returned is the shared
	 * static map itself, so edits made through it, such as the renames reset performs with
	 * replaceField, are seen by every caller. After a reset this getter returns a newly built map,
	 * while references taken earlier still point to the old one.
	 */
	public static Hashtable getStrRecAC()
	{
		// Unlocked null test. loadRecAC is synchronized and tests again, so threads that pass this
		// check together still build the layout only once.
		if(strRecAC == null)
			loadRecAC();

		return strRecAC;
	}

	/**
	 * Map of the AI layout, reached by getStrField with the code "AI". This is the layout reset
	 * rebuilds for flags J, Y and K, making FLAG_ACCETTAZIONE mandatory with the single value 1.
	 */
	public static Hashtable getStrRecAI()
	{
		if(strRecAI == null)
			loadRecAI();

		return strRecAI;
	}

	/**
	 * Map of the MC layout, reached with "MC". For flag U, reset swaps its FILLER4 entry for six
	 * residence fields; for flag W, it changes the print X of DT_VERSAMENTO from 250 to 170.
	 */
	public static Hashtable getStrRecMC()
	{
		if(strRecMC == null)
			loadRecMC();

		return strRecMC;
	}

	/**
	 * Map of the MI layout, reached with "MI". For flags J, Y and K, reset turns its INTESTATARIO
	 * account fields into blank fillers while keeping their names and offsets.
	 */
	public static Hashtable getStrRecMI()
	{
		if(strRecMI == null)
			loadRecMI();

		return strRecMI;
	}

	/**
	 * Map of the euro V1 layout, reached by getStrField with the code "VE". No code in this class
	 * clears or edits it after loading, so it is built at most once.
	 */
	public static Hashtable getStrRecV1Euro()
	{
		if(strRecV1Euro == null)
			loadRecV1Euro();

		return strRecV1Euro;
	}

	/**
	 * Map of the lire V1 layout, reached with "VL". It holds the same names as the euro map, so
	 * only the record-type code decides which print data a lookup returns.
	 */
	public static Hashtable getStrRecV1Lire()
	{
		if(strRecV1Lire == null)
			loadRecV1Lire();

		return strRecV1Lire;
	}

	/**
	 * Map of the V2 layout, reached with "V2". It is built on demand only; no reset branch clears
	 * or rebuilds it.
	 */
	public static Hashtable getStrRecV2()
	{
		if(strRecV2 == null)
			loadRecV2();

		return strRecV2;
	}

	/**
	 * Map of the V3 layout, reached with "V3". getDefaultRecV3 walks it and writes the model type
	 * 3 into TIPO_MOD.
	 */
	public static Hashtable getStrRecV3()
	{
		if(strRecV3 == null)
			loadRecV3();

		return strRecV3;
	}

	/**
	 * Map of the V4 layout, reached with "V4". getDefaultRecV4 walks it and writes the model type
	 * 4 into TIPO_MOD.
	 */
	public static Hashtable getStrRecV4()
	{
		if(strRecV4 == null)
			loadRecV4();

		return strRecV4;
	}

	/**
	 * Map of the V5 layout, reached with "V5". getDefaultRecV5 walks it and writes the model type
	 * 5 into TIPO_MOD.
	 */
	public static Hashtable getStrRecV5()
	{
		if(strRecV5 == null)
			loadRecV5();

		return strRecV5;
	}

	/**
	 * Map of the Z layout, reached with "Z0" and walked by getDefaultRecZ0 to build the default
	 * closing record.
	 */
	public static Hashtable getStrRecZ0()
	{
		if(strRecZ0 == null)
			loadRecZ0();

		return strRecZ0;
	}

	/**
	 * Returns the AC fields in record order, building them on first use. Offsets grow along the
	 * list: each element starts where the previous one ends, from 0 for TP_REC to 1897 for FINE.
	 */
	public static Vector getLstFieldsRecAC()
	{
		// Tests the list rather than the map, but loadRecAC returns early whenever the map exists.
		// This getter therefore relies on the list and map always being assigned and cleared
		// together.
		if(lstFieldsRecAC == null)
			loadRecAC();

		return lstFieldsRecAC;
	}

	/**
	 * AI fields in record order. Compared with AC, offsets 454 and 466 hold INTERMED_TEL and
	 * INTERMED_EMAIL where AC has FILLER4 and FILLER5, and offset 627 holds the one-byte
	 * FLAG_ACCETTAZIONE.
	 */
	public static Vector getLstFieldsRecAI()
	{
		if(lstFieldsRecAI == null)
			loadRecAI();

		return lstFieldsRecAI;
	}

	/**
	 * MC fields in record order. For flag U, reset removes FILLER4 from this very Vector and
	 * inserts six fields at its index, so a caller holding this list sees the change.
	 */
	public static Vector getLstFieldsRecMC()
	{
		if(lstFieldsRecMC == null)
			loadRecMC();

		return lstFieldsRecMC;
	}

	/**
	 * MI fields in record order. The six account fields INTESTATARIO_TIPO to INTESTATARIO_CIN
	 * follow FILLER5 from offset 1767 and take 41 bytes together.
	 */
	public static Vector getLstFieldsRecMI()
	{
		if(lstFieldsRecMI == null)
			loadRecMI();

		return lstFieldsRecMI;
	}

	/**
	 * Euro V1 fields in record order. The list starts with a 90-byte header, followed by the E, I,
	 * R, L, N and M groups, each closed by its debit total, credit total, sign and balance.
	 */
	public static Vector getLstFieldsRecV1Euro()
	{
		if(lstFieldsRecV1Euro == null)
			loadRecV1Euro();

		return lstFieldsRecV1Euro;
	}

	/**
	 * Lire V1 fields in record order. The trailing comments in loadRecV1Lire give each field's
	 * 1-based columns, which equal its offset plus one.
	 */
	public static Vector getLstFieldsRecV1Lire()
	{
		if(lstFieldsRecV1Lire == null)
			loadRecV1Lire();

		return lstFieldsRecV1Lire;
	}

	/**
	 * V2 fields in record order. After the L group come eight A rows of four fields, each followed
	 * by a 15-byte filler, starting at offset 1360.
	 */
	public static Vector getLstFieldsRecV2()
	{
		if(lstFieldsRecV2 == null)
			loadRecV2();

		return lstFieldsRecV2;
	}

	public static Vector getLstFieldsRecV3()
	{
		if(lstFieldsRecV3 == null)
			loadRecV3();

		return lstFieldsRecV3;
	}

	/**
	 * V4 fields in record order. The E, I, R and L groups match V3 up to offset 1326, then come
	 * seven A rows of six fields and the closing amounts.
	 */
	public static Vector getLstFieldsRecV4()
	{
		if(lstFieldsRecV4 == null)
			loadRecV4();

		return lstFieldsRecV4;
	}

	/**
	 * V5 fields in record order: the 90-byte header, 28 rows of five fields at 41 bytes each, the
	 * totals, a 508-byte filler and the closing amounts.
	 */
	public static Vector getLstFieldsRecV5()
	{
		if(lstFieldsRecV5 == null)
			loadRecV5();

		return lstFieldsRecV5;
	}

	/**
	 * Z fields in record order: TP_REC, FILLER1, the two counters N_REC_V and N_REC_M, FILLER2 and
	 * FINE.
	 */
	public static Vector getLstFieldsRecZ0()
	{
		if(lstFieldsRecZ0 == null)
			loadRecZ0();

		return lstFieldsRecZ0;
	}

	/**
	 * Turns a section code into its label. It switches on the first character, then compares the
	 * whole code with the constants. A code whose letter is A, M, V or Z but matches no constant
	 * still gets that record's general label; for example, "A9" gives the supplier-data text. Any
	 * other first letter gives an empty string.
	 */
	public static String getDescSezione(String codSez)
	{
		// Returned unchanged for null, empty and unknown-letter codes.
		String desc = "";

		// Keeps charAt(0) from throwing on an empty code. Every field of the V1 and V2 tables has
		// an empty section, so lookups on those fields end here.
		if((codSez == null) || (codSez.length() == 0))
			return desc;

		// Because the switch tests the first letter first, a one-letter code such as "V" reaches
		// the V branch and gets "DATI CONTABILI (Record V)".
		switch(codSez.charAt(0))
		{
			case 'A':
					// A0 gives the reserved-zone text, and A1 and A2 give the person and company
					// supplier sections used by the FORN_ fields of AC and AI.
					if(codSez.equals(sezRecA))
						desc = "ZONA RISERVATA ALL'INVIO (Record A)";
					else if(codSez.equals(sezRecA_ANAG_FORN_PF))
						desc = "SEZIONE - DATI ANAGRAFICI DEL FORNITORE PF";
					else if(codSez.equals(sezRecA_ANAG_FORN_PNF))
						desc = "SEZIONE - DATI ANAGRAFICI DEL FORNITORE PNF";
					else
						desc = "DATI ANAGRAFICI DEL FORNITORE (Record A)";
				break;

			case 'M':
					// M1 to M6 map one to one. For example, "M6", the section of DESC_VALUTA,
					// DISPLAY_SALDO_TOT and DT_VERSAMENTO in both M layouts, gives the
					// payment-details text.
					if(codSez.equals(sezRecM))
						desc = "ZONA RISERVATA ALL'INVIO (Record M)";
					else if(codSez.equals(sezRecM_ANAG_VERS))
						desc = "SEZIONE - DATI ANAGRAFICI DEL VERSANTE/FIRMATARIO";
					else if(codSez.equals(sezRecM_RESID_CONTR))
						desc = "SEZIONE - DOMICILIO DEL CONTRIBUENTE";
					else if(codSez.equals(sezRecM_ANAG_CONTR_PF))
						desc = "SEZIONE - DATI ANAGRAFICI DEL CONTRIBUENTE PF";
					else if(codSez.equals(sezRecM_ANAG_CONTR_PNF))
						desc = "SEZIONE - DATI ANAGRAFICI DEL CONTRIBUENTE PNF";
					else if(codSez.equals(sezRecM_INFO_CONTO))
						desc = "SEZIONE - INFORMAZIONI CONTO DI ADDEBITO";
					else if(codSez.equals(sezRecM_RIEP_DELEGA))
						desc = "SEZIONE - ESTREMI DEL PAGAMENTO";
					else
						desc = "DATI ANAGRAFICI DEL CONTRIBUENTE/VERSANTE/FIRMATARIO (Record M)";
				break;

			case 'V':
					// Examples: "V7", the section of the A rows in the V4 layout, gives "SEZIONE -
					// ACCISE", and "V9", used by every row of the V5 layout, gives the EU VAT
					// label.
					if(codSez.equals(sezRecV))
						desc = "ZONA RISERVATA ALL'INVIO (Record V)";
					else if(codSez.equals(sezRecV_ERARIO))
						desc = "SEZIONE - ERARIO";
					else if(codSez.equals(sezRecV_INPS))
						desc = "SEZIONE - INPS";
					else if(codSez.equals(sezRecV_REGIONI))
						desc = "SEZIONE - REGIONI";
					else if(codSez.equals(sezRecV_ENTILOCALI))
						desc = "SEZIONE - ICI ed ALTRI ENTI LOCALI";
					else if(codSez.equals(sezRecV_INAIL))
						desc = "SEZIONE - INAIL";
					else if(codSez.equals(sezRecV_ALTRIENTI))
						desc = "SEZIONE - ALTRI ENTI PREVIDENZIALI e ASSICURATIVI";
					else if(codSez.equals(sezRecV_ACCISE))
						desc = "SEZIONE - ACCISE";
					else if(codSez.equals(sezRecV_ESTR_VERS))
						desc = "SEZIONE - ESTREMI DEL VERSAMENTO";
					else if(codSez.equals(sezRecV_IVA_UE))
						desc = "SEZIONE ERARIO - IVA U.E.";
					else
						desc = "DATI CONTABILI (Record V)";
				break;

			case 'Z':
					// Z0 gives the reserved-zone text; any other Z code gives the file-totals
					// label.
					if(codSez.equals(sezRecZ))
						desc = "ZONA RISERVATA ALL'INVIO (Record Z)";
					else
						desc = "DATI DI QUADRATURA DEL FLUSSO (Record Z)";
				break;

			// Codes starting with any other character, such as a digit or "S", leave desc empty.
			default:
				break;
		}//switch

		return desc;
	}

	/**
	 * Builds the AI layout once. As a static synchronized method, it shares the class lock with
	 * reset and the other loaders, so only one build runs at a time. Each table row becomes a
	 * StrField at the running offset, stored by name in the map and in order in the list. The
	 * total length is checked against 1898, and a mismatch is only reported on standard output.
	 */
	private static synchronized void loadRecAI()
	{
		// max holds the row count, absPos the running 0-based offset, and lun the length of the
		// current row.
		int max = 0;
		int absPos = 0;
		int lun = 0;

		// Returns when the map already exists. reset sets both containers to null first so that
		// this test lets a rebuild through.
		if(strRecAI != null)
			return;

		// Both containers exist before any row is parsed. A row that fails to parse leaves them
		// partly filled, and the null test above then keeps them as they are.
		strRecAI = new Hashtable();
		lstFieldsRecAI = new Vector();

		// Each row holds, by index: 0 name, 1 length as a zero-padded string, 2 type "AN" or "NU",
		// 3 allowed values, 4 one-character error kind, 5 section, 6 description, 7 to 9 integers,
		// 10 format string. The loop reads by index, so each row needs eleven columns and a
		// non-empty index 4. getDefault uses index 3 as the default when it is one quoted token
		// exactly two characters longer than the field, for example "'F24A0'" for the 5-byte
		// COD_FORN.
		String[][] strAI =
		{
				//campo, lunghezza, tipo, valori ammessi, obb(E)/fac(W), sezione, descrizione, minLen, maxLen, dec, dominio valori
				{"TP_REC", "0001", "AN", "\'A\'", "E", sezRecA, "Tipo record", "000", "000", "00", ""},
				{"FILLER1", "0014", "AN", "spaces", "W", sezRecA, "Filler", "000", "000", "00", ""},
				{"COD_FORN", "0005", "AN", "\'F24A0\'", "E", sezRecA, "Codice fornitura", "000", "000", "00", ""},
				{"FORN_TIPO", "0002", "AN", "\'04\' o \'14\'", "E", sezRecA, "Tipo fornitore", "000", "000", "00", ""},
				{"FORN_CF", "0016", "AN", "obblig", "E", sezRecA, "Codice fiscale del fornitore**", "000", "000", "00", ""},

				//SEZIONE - DATI ANAGRAFICI DEL FORNITORE PF
				{"FORN_COGN", "0024", "AN", "", "E", sezRecA_ANAG_FORN_PF, "Cognome", "000", "000", "00", ""},
				{"FORN_NOME", "0020", "AN", "", "E", sezRecA_ANAG_FORN_PF, "Nome", "000", "000", "00", ""},
				{"FORN_SESSO", "0001", "AN", "\' \', \'M\' o \'F\'", "E", sezRecA_ANAG_FORN_PF, "Sesso", "000", "000", "00", ""},
				{"FORN_DT_NASC", "0008", "NU", "", "E", sezRecA_ANAG_FORN_PF, "Data di nascita", "000", "000", "00", ""},
				{"FORN_COM_NASC", "0040", "AN", "", "W", sezRecA_ANAG_FORN_PF, "Comune o stato estero di nascita", "000", "000", "00", ""},
				{"FORN_PROV_NASC", "0002", "AN", "", "E", sezRecA_ANAG_FORN_PF, "Sigla della provincia di nascita", "000", "000", "00", ""},
				{"FORN_COM_RESID", "0040", "AN", "", "W", sezRecA_ANAG_FORN_PF, "Comune di residenza anagrafica o domicilio fiscale", "000", "000", "00", ""},
				{"FORN_PROV_RESID", "0002", "AN", "", "E", sezRecA_ANAG_FORN_PF, "Sigla della provincia della residenza anagrafica o domicilio fiscale", "000", "000", "00", ""},
				{"FORN_INDIR_RESID", "0035", "AN", "", "W", sezRecA_ANAG_FORN_PF, "Indirizzo della residenza anagrafica o del domicilio fiscale", "000", "000", "00", ""},
				{"FORN_CAP_RESID", "0005", "NU", "", "E", sezRecA_ANAG_FORN_PF, "C.A.P. della residenza anagrafica o del domicilio fiscale", "000", "000", "00", ""},

				//SEZIONE - DATI ANAGRAFICI DEL FORNITORE PNF
				{"FORN_DENOM", "0060", "AN", "", "E", sezRecA_ANAG_FORN_PNF, "Denominazione", "000", "000", "00", ""},
				{"FORN_COM_SEDE", "0040", "AN", "", "E", sezRecA_ANAG_FORN_PNF, "Comune della sede legale", "000", "000", "00", ""},
				{"FORN_PROV_SEDE", "0002", "AN", "", "E", sezRecA_ANAG_FORN_PNF, "Sigla della provincia della sede legale", "000", "000", "00", ""},
				{"FORN_INDIR_SEDE", "0035", "AN", "", "W", sezRecA_ANAG_FORN_PNF, "Indirizzo della sede legale", "000", "000", "00", ""},
				{"FORN_CAP_SEDE", "0005", "NU", "", "E", sezRecA_ANAG_FORN_PNF, "C.A.P. della sede legale", "000", "000", "00", ""},
				{"FORN_COM_DOMFISC", "0040", "AN", "", "W", sezRecA_ANAG_FORN_PNF, "Comune del domicilio fiscale", "000", "000", "00", ""},
				{"FORN_PROV_DOMFISC", "0002", "AN", "", "E", sezRecA_ANAG_FORN_PNF, "Sigla della provincia del domicilio fiscale", "000", "000", "00", ""},
				{"FORN_INDIR_DOMFISC", "0035", "AN", "", "W", sezRecA_ANAG_FORN_PNF, "Indirizzo del domicilio fiscale", "000", "000", "00", ""},
				{"FORN_CAP_DOMFISC", "0005", "NU", "", "E", sezRecA_ANAG_FORN_PNF, "C.A.P. del domicilio fiscale", "000", "000", "00", ""},

				{"FLAG_ORIGINE", "0001", "AN", "\'I\',\'E\',\'J\',\'Y\',\'R\',\'K\'", "E", sezRecA, "Flag origine", "000", "000", "00", ""},
				{"FILLER2", "0006", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER3", "0008", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"INTERMED_TEL", "0012", "AN", "", "W", sezRecA, "Telefono intermediario", "000", "000", "00", ""},
				{"INTERMED_EMAIL", "0055", "AN", "", "W", sezRecA, "E-mail intermediario", "000", "000", "00", ""},
				{"PROG_INVIO_TELEM", "0003", "NU", "\'001\'", "E", sezRecA, "Progressivo dell'invio telematico", "000", "000", "00", ""},
				{"NUM_INVII_TELEM", "0003", "NU", "obblig", "E", sezRecA, "Numero totale degli invii telematici", "000", "000", "00", ""},
				{"CAMPO_UTENTE", "0100", "AN", "", " ", sezRecA, "Campo utente", "000", "000", "00", ""},
				{"FLAG_ACCETTAZIONE", "0001", "AN", "\' \',\'0\',\'1\'", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},

				{"FILLER7", "1044", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER8", "0001", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER9", "0001", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER10", "0005", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER11", "0005", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER12", "0012", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER13", "0001", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER14", "0006", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER15", "0008", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER16", "0001", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER17", "0008", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER18", "0010", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER19", "0040", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER20", "0016", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER21", "0001", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER22", "0001", "AN", "spaces", " ", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},
				{"FILLER23", "0109", "AN", "spaces", "W", sezRecA, "Spazio riservato al Servizio Telematico", "000", "000", "00", ""},

				{"FINE", "0001", "AN", "\'A\'", "E", sezRecA, "Filler", "000", "000", "00", ""}};

		// Row count, used as the loop bound.
		max = strAI.length;
		for(int r = 0; r < max; r++)
		{
			// parseInt accepts the zero-padded lengths, so "0014" gives 14. A non-numeric length
			// throws NumberFormatException and stops the build partway.
			lun = Integer.parseInt(strAI[r][1]);

			// The offset passed is the sum of all earlier lengths: TP_REC 0, FILLER1 1, COD_FORN
			// 15, FORN_TIPO 20, FORN_CF 22. Indexes 7 to 9 go through parseInt as well, and the
			// error kind is the first character of index 4.
			StrField strField = new StrField(strAI[r][0], absPos, lun, strAI[r][2], strAI[r][3],
			                     strAI[r][4].charAt(0), strAI[r][5], strAI[r][6],
			                     Integer.parseInt(strAI[r][7]),
			                     Integer.parseInt(strAI[r][8]),
			                     Integer.parseInt(strAI[r][9]),
			                     strAI[r][10]);

			// A repeated name replaces the earlier map entry while the list keeps both rows.
			strRecAI.put(strAI[r][0], strField);
			// Record order matters only for the list. The default-record builders walk the map
			// instead, and their result does not depend on order.
			lstFieldsRecAI.addElement(strField);

			// Advancing after storing makes absPos the next field's start; after the last row it
			// equals the record length.
			absPos += lun;
		}
		// Drops only the local table; the StrField objects stay reachable through the map and the
		// list.
		strAI = null;

		// The AI lengths must add up to 1898 so that FINE lands at 1897. A mismatch is only
		// printed and the layout is installed anyway. If the total went past 1898, the substring
		// splice in getDefaultRecAI would throw.
		if(absPos != 1898)
			System.out.println("**** Errore nella definizione del record A ****");

		if(lstFieldsRecAI.size() != max)
			System.out.println("**** Errore nella definizione del Record A - Chiave duplicata ****");
	}




	


	/**
	 * Builds the AC layout once, the same way loadRecAI does. After FLAG_ORIGINE it keeps FILLER4
	 * and FILLER5 at 454 and 466, and a single 1045-byte FILLER6 from 627 where AI has
	 * FLAG_ACCETTAZIONE plus FILLER7. For flags A, W and U, reset rebuilds this layout and renames
	 * many of its later fillers through replaceField.
	 */
	private static synchronized void loadRecAC() {
		
		// A non-null map means the layout is built; the list is always assigned together with it.
		if (strRecAC != null) return;
		strRecAC = new Hashtable();
		lstFieldsRecAC = new Vector();
		
		// Running offsets of the fillers reset renames: FILLER2 440 (6), FILLER3 446 (8), FILLER7
		// 1672 (1), FILLER8 1673 (1), FILLER9 1674 (5), FILLER10 1679 (5), FILLER11 1684 (12),
		// FILLER12 1696 (1), FILLER13 1697 (6), FILLER14 1703 (8), FILLER15 1711 (1), FILLER16
		// 1712 (8), FILLER17 1720 (10), FILLER18 1730 (40), FILLER19 1770 (16), FILLER20 1786 (1),
		// FILLER21 1787 (1).
		String strAC[][] = {
		    {"TP_REC", 			"0001","AN", "'A'", 			"E", "A0", "Tipo record", 		"000", "000", "00", ""}, 
			{"FILLER1", 		"0014","AN", "spaces", 		 	"W", "A0", "Filler", 	"000", "000", "00", ""}, 
			{"COD_FORN", 		"0005","AN", "'F24A0'",			"E", "A0", "Codice fornitura",	"000", "000", "00", ""}, 
			{"FORN_TIPO",		"0002","AN", "'04' o '14'",		"E", "A0", "Tipo fornitore", 	"000", "000", "00", ""}, 
			{"FORN_CF",			"0016","AN", "obblig",			"E", "A0", "Codice fiscale del fornitore**",	"000", "000", "00", ""}, 
			{"FORN_COGN",		"0024","AN", "", 				"E", "A1", "Cognome", "000", "000", "00", ""}, 
			{"FORN_NOME",		"0020","AN", "", 				"E", "A1", "Nome", "000", "000", "00", ""}, 
			{"FORN_SESSO",		"0001","AN", "' ', 'M' o 'F'", 	"E", "A1", "Sesso", "000", "000", "00", ""}, 
			{"FORN_DT_NASC",	"0008","NU", "", 				"E", "A1", "Data di nascita", "000", "000", "00", ""}, 
			{"FORN_COM_NASC", 	"0040","AN", "", 				"W", "A1", "Comune o stato estero di nascita", "000", "000", "00", ""}, 
			{"FORN_PROV_NASC", 	"0002","AN", "", 				"E", "A1", "Sigla della provincia di nascita", "000", "000", "00", ""}, 
			{"FORN_COM_RESID", 	"0040","AN", "", 				"W", "A1", "Comune di residenza anagrafica o domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_PROV_RESID",	"0002","AN", "", 				"E", "A1","Sigla della provincia della residenza anagrafica o domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_INDIR_RESID", 	"0035","AN", "",			"W", "A1","Indirizzo della residenza anagrafica o del domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_CAP_RESID", 	"0005","NU", "", 				"E", "A1", "C.A.P. della residenza anagrafica o del domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_DENOM", 		"0060","AN", "", 				"E", "A2", "Denominazione", "000", "000", "00", ""}, 
			{"FORN_COM_SEDE",	 "0040","AN", "", 				"E", "A2", "Comune della sede legale", "000", "000", "00", ""}, 
			{"FORN_PROV_SEDE",	"0002","AN", "", 				"E", "A2", "Sigla della provincia della sede legale", "000", "000", "00", ""}, 
			{"FORN_INDIR_SEDE",	"0035","AN", "", 				"W", "A2", "Indirizzo della sede legale", "000", "000", "00", ""}, 
			{"FORN_CAP_SEDE", 	"0005","NU", "", 				"E", "A2", "C.A.P. della sede legale", "000", "000", "00", ""}, 
			{"FORN_COM_DOMFISC",	"0040","AN", "", 			"W", "A2", "Comune del domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_PROV_DOMFISC", "0002","AN", "", 				"E", "A2", "Sigla della provincia del domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_INDIR_DOMFISC", "0035","AN", "", 			"W", "A2", "Indirizzo del domicilio fiscale", "000", "000", "00", ""}, 
			{"FORN_CAP_DOMFISC", "0005","NU", "", 				"E", "A2", "C.A.P. del domicilio fiscale", "000", "000", "00", ""}, 
			{"FLAG_ORIGINE",	"0001","AN", "' ','A','U','W','C'", "E", "A0", "Flag origine", "000", "000", "00", ""}, 
			{"FILLER2",			"0006","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER3",			"0008","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER4",			"0012","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER5",			"0055","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 							
			{"PROG_INVIO_TELEM", "0003","NU", "'001'",			"E", "A0", "Progressivo dell'invio telematico", "000",  "000", "00", ""}, 		
			{"NUM_INVII_TELEM", "0003","NU", "'001'", 			"E", "A0", "Numero totale degli invii telematici", "000",  "000", "00", ""}, 	
			{"CAMPO_UTENTE",	"0100","AN", "", 				" ", "A0", "Campo utente", "000",  "000", "00", ""}, 				
			{"FILLER6",			"1045","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER7",			"0001","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER8",			"0001","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER9",			"0005","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER10",		"0005","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER11",		"0012","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER12",		"0001","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER13",		"0006","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER14",		"0008","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER15",		"0001","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER16",		"0008","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER17",		"0010","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER18",		"0040","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER19",		"0016","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER20",		"0001","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER21",		"0001","AN", "spaces", 			" ", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FILLER22",		"0109","AN", "spaces", 			"W", "A0", "Spazio riservato al Servizio Telematico", "000",  "000", "00", ""}, 		
			{"FINE", 			"0001","AN", "'A'", 			"E", "A0", "Filler", 	"000", "000", "00", ""}  
		};		
		
		// absPos starts at 0 for TP_REC; lun is reloaded from each row.
		int absPos=0; int lun=0;
		int max = strAC.length;
		for (int r=0; r<max; r++) {
			lun = Integer.parseInt(strAC[r][1]);
			// Index 4 holds " " for CAMPO_UTENTE and several fillers, so charAt(0) gives a space
			// error kind there rather than 'E' or 'W'.
			StrField strField = new StrField(strAC[r][0], absPos, lun, strAC[r][2], strAC[r][3], strAC[r][4].charAt(0), strAC[r][5], 
					 					strAC[r][6], Integer.parseInt(strAC[r][7]), Integer.parseInt(strAC[r][8]), 
					 					Integer.parseInt(strAC[r][9]), strAC[r][10]);
			// Keyed by the index 0 name, which reset later looks up again through getStrField and
			// replaceField.
			strRecAC.put( strAC[r][0] , strField );
			lstFieldsRecAC.addElement(strField);
			// After FINE, absPos reaches 1897 + 1 = 1898.
			absPos += lun;
		}
		strAC = null;
		// The sum check has the same target as every layout: 1897 bytes before FINE plus its
		// single byte.
		if (absPos != 1898) System.out.println("**** Errore nella definizione del record A ****");
		if (lstFieldsRecAC.size() != max) System.out.println("**** Errore nella definizione del Record A - Chiave duplicata ****");
	}

	
	/**
	 * Builds the MC layout once, the same way. It covers the payer in M1, the taxpayer residence
	 * in M2, person and company data in M3 and M4, and the payment summary in M6. Unlike MI, it
	 * has no M5 account fields and keeps a 60-byte VERSANTE_EMAIL. Several fields carry non-zero
	 * print numbers and format codes such as "CF_VERS" or "NOTA".
	 */
	private static synchronized void loadRecMC() {
		
		// Built once per reset cycle; reset sets strRecMC and lstFieldsRecMC to null before
		// calling here again.
		if (strRecMC != null) return;
		strRecMC = new Hashtable();		
		lstFieldsRecMC = new Vector();
		
		// Running offsets worth knowing: VERS_CF 93, CONTR_TEL 369, and FILLER4 at 381 with 56
		// bytes, the span reset replaces for flag U. CF_COOBBLIGATO ends at 590, FILLER5 fills 590
		// to 1807, VERSANTE_EMAIL starts at 1808, and DESC_VALUTA at 1868. PROG_MOD allows
		// "'00000001'", ten characters for eight bytes, so getDefault fills it with 00000001.
		String strMC[][] = {
		    {"TP_REC", 			"0001","AN", "'M'", 				"E", "M0", "Tipo record", 			"000", "000", "00", ""}, 
			{"CONTR_CF", 		"0016","AN", "obblig",				"E", "M0", "Codice fiscale contribuente**",	"724", "117", "12", "AS"}, 
			{"PROG_MOD",		"0008","NU", "'00000001'", 			"E", "M0", "Progressivo modulo",	"000", "000", "00", ""}, 
			{"SPAZIO_UTENTE1",	"0003","AN", "",			 		" ", "M0", "Spazio a disposizione dell'utente", "000", "000", "00", ""}, 
			{"FILLER1", 		"0025","AN", "spaces",			 	"W", "M0", "Filler", 	"000", "000", "00", ""}, 

			{"SPAZIO_UTENTE2",	"0020","AN", "",			 		" ", "M0", "Spazio a disposizione dell'utente", "000", "000", "00", ""}, 
			{"FILLER2", 		"0016","AN", "spaces",			 	"W", "M0", "Filler", 	"000", "000", "00", ""}, 
			{"FILLER3", 		"0001","AN", "spaces",			 	"W", "M0", "Filler", 	"000", "000", "00", ""}, 

			{"DIVISA", 			"0001","AN", "'E'", 				"E", "M0", "Valuta delega", 	"000", "000", "00", ""}, 
			{"ESERC_CAV", 		"0001","NU", "'0' o '1'", 			"E", "M0", "Esercizio a cavallo", "724", "555", "12", "FL"}, 

			{"FLAG_VERS", 		"0001","NU", "'0' o '1'", 			"E", "M1", "Flag versante/firmatario", 	"000", "000", "00", ""}, 
			{"VERS_CF",			"0016","AN", "",					"E", "M1", "Codice fiscale versante/firmatario**", "630", "190", "12", "CF_VERS"}, 
			{"VERS_TIPO",		"0001","NU", "'0', '1', '2', '3' o '7'" , 			"E", "M1", "Tipo versante/firmatario",		 "630", "540", "12", "TP_VERS"}, 
			{"VERS_COGN",		"0024","AN", "", 							"E", "M1", "Cognome versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_NOME",		"0020","AN", "", 							"E", "M1", "Nome versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_SESSO",		"0001","AN", "' ', 'M' o 'F'", 			"E", "M1", "Sesso versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_DT_NASC",	"0008","NU", "", 							"E", "M1", "Data di nascita versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_COM_NASC", 	"0040","AN", "", 							"W", "M1", "Comune o stato estero di nascita versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_PROV_NASC", 	"0002","AN", "", 							"E", "M1", "Sigla della provincia di nascita versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_COM_RESID", 	"0040","AN", "", 							"W", "M1", "Comune di residenza anagrafica del versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_PROV_RESID",	"0002","AN", "", 							"E", "M1","Sigla della provincia di residenza anagrafica del versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_CAP_RESID", 	"0005","NU", "", 							"E", "M1", "C.A.P. della residenza anagrafica del versante/firmatario", "000", "000", "00", ""}, 
			{"VERS_INDIR_RESID","0035","AN", "",							"W", "M1", "Indirizzo della residenza anzgrafica del versante/firmatario", "000", "000", "00", ""}, 

			{"CONTR_COM_RESID", "0040","AN", "", 							"W", "M2", "Comune di residenza anagrafica o del domicilio fiscale del contribuente", "653", "117", "12", "AN"}, 
			{"CONTR_PROV_RESID","0002","AN", "", 							"E", "M2","Sigla della provincia di residenza anagrafica o del domicilio fiscale del contribuente", "653", "333", "12", "AS"}, 
			{"CONTR_CAP_RESID", "0005","NU", "", 							"E", "M2", "C.A.P. della residenza anagrafica o del domicilio fiscale del contribuente", "000", "000", "00", ""}, 
			{"CONTR_INDIR_RESID","0035","AN","",							"W", "M2", "Indirizzo della residenza anagrafica o del domicilio fiscale del contribuente", "654", "369", "09", "AN"}, 

			{"CONTR_TEL", 	"0012","AN", "", 				 				" ", "M2", "Telefono - prefisso e numero", "000", "000", "00", ""}, 
			{"FILLER4", 	"0056","AN", "",								" ", "M0", "Filler", 	"000", "000", "00", ""}, 
			
			{"CONTR_COGN", 		"0024","AN", "", 							"E", "M3", "Cognome", 	"701", "117", "12", "AN"}, 
			{"CONTR_NOME", 		"0020","AN", "", 							"E", "M3", "Nome", 		"701", "420", "12", "AN"}, 
			{"CONTR_DT_NASC", 	"0008","NU", "", 							"E", "M3", "Data di nascita", "677", "117", "12", "DT_NASC"}, 
			{"CONTR_SESSO", 	"0001","AN", "' ', 'M' o 'F'", 				"E", "M3", "Sesso", 	"677", "245", "12", "AN"}, 
			{"CONTR_COM_NASC", 	"0025","AN", "", 							"W", "M3", "Comune o stato estero di nascita", "677", "272", "12", "AN"}, 
			{"CONTR_PROV_NASC", 	"0002","AN", "", 							"E", "M3", "Provincia di nascita", 	"677", "542", "12", "AS"}, 

			{"CONTR_DENOM", "0055","AN", "", 				 				"E", "M4", "Denominazione", 	"701", "117", "12", "AN"}, 
			
			{"COD_IDENTIFICATIVO", "0002","AN", "", 		" ",  "M0", "Codice Identificativo", 		"630", "540", "12", "TP_VERS"}, 
			{"CF_COOBBLIGATO", 	"0016","AN", "", 			" ",  "M0", "C.F. coobbligato o versante", 	"630", "190", "12", "CF_VERS"}, 
			{"FILLER5", 	"1218","AN", "spaces",			 	"W", "M0", "Filler", 	"000", "000", "00", ""}, 
			{"VERSANTE_EMAIL", 	"0060","AN", "", 			" ", "M0", "Indirizzo di Posta Elettronica", "000", "000", "00", ""}, 
			
			{"DESC_VALUTA", 		"0004","AN", "'EURO'", 		"E", "M6", "Valuta", "000", "000", "00", ""}, 	
			{"DISPLAY_SALDO_TOT", 	"0015","AN", "obblig", 		"E", "M6", "Saldo totale a debito", "000", "000", "00", ""}, 
			{"DT_VERSAMENTO", 		"0010","AN", "obblig", 		"E", "M6", "Data di versamento", "810", "250", "10", "NOTA"}, 

			{"FINE", 		"0001","AN", "'A'", "E", "M0", "Chiusura del Record", "000", "000", "00", ""}  
			
	
		};
			

		// Same running offset and current length as in the other loaders.
		int absPos=0; int lun=0;
		int max = strMC.length;
		for (int r=0; r<max; r++) {
			lun = Integer.parseInt(strMC[r][1]);
			// Same eleven-column decoding. DT_VERSAMENTO is built with print X 250 (index 8),
			// which reset sets to 170 for flag W.
			StrField strField = new StrField(strMC[r][0], absPos, lun, strMC[r][2], strMC[r][3], strMC[r][4].charAt(0), strMC[r][5], 
					 					strMC[r][6], Integer.parseInt(strMC[r][7]), Integer.parseInt(strMC[r][8]), 
					 					Integer.parseInt(strMC[r][9]), strMC[r][10]);
			// Stored by name; getStrField("MC", name) and replaceField find fields here.
			strRecMC.put( strMC[r][0] , strField );
			lstFieldsRecMC.addElement(strField);
			// CONTR_TEL at 369 plus 12 puts FILLER4 at 381.
			absPos += lun;
		}
		strMC = null;
		
		// For MC, the check passes when DT_VERSAMENTO ends at 1897 and FINE fills the last byte.
		if (absPos != 1898) System.out.println("**** Errore nella definizione del Record M ****");
		if (lstFieldsRecMC.size() != max) System.out.println("**** Errore nella definizione del Record M - Chiave duplicata ****");
	}

	




	// =========================================================================
	private static synchronized void loadRecMI () {
		// Checked under the class lock, so a second caller waiting on the lock returns here once
		// the first has finished.
		if (strRecMI != null)
			return; // Già caricati
		// Fresh containers; any edits reset made to an earlier MI layout are not carried over.
		strRecMI = new Hashtable();
		lstFieldsRecMI = new Vector();
		// Differs from MC in the tail. FILLER5 is 1177 bytes, and the six M5 account fields after
		// it take 2, 16, 5, 5, 12 and 1 bytes, 41 in all; 1177 + 41 equals the 1218 bytes MC gives
		// FILLER5. INTESTATARIO_EMAIL then takes the 60 bytes MC names VERSANTE_EMAIL. Resulting
		// offsets: INTESTATARIO_TIPO 1767, ABI 1785, CAB 1790, CIN 1807, EMAIL 1808.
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

		// r is declared outside the loop; absPos and lun play the same roles as in the other
		// loaders.
		int r;
		int absPos = 0;
		int lun = 0;

		int max = strMI.length;

		// Visits every row in table order, so list order equals table order.
		for (r = 0; r < max; ++r) {

			// For example, FILLER5 reads "1177" and gives 1177.
			lun = Integer.parseInt(strMI[r][1]);

			// INTESTATARIO_TIPO allows "'  ', '04' o '14'", far longer than its length plus two,
			// so getDefault gives two spaces. PROG_MOD has an empty allowed value here, so, being
			// NU, it defaults to eight zeros.
			StrField strField = new StrField(strMI[r][0], absPos, lun, strMI[r][2], strMI[r][3], strMI[r][4].charAt(0),
					strMI[r][5], strMI[r][6], Integer.parseInt(strMI[r][7]), Integer.parseInt(strMI[r][8]),
					Integer.parseInt(strMI[r][9]), strMI[r][10]);

			// Stored by name; reset later finds the INTESTATARIO fields here through
			// getStrField("MI", ...).
			strRecMI.put(strMI[r][0], strField);
			lstFieldsRecMI.addElement(strField);

			// CF_COOBBLIGATO at 574 plus 16 puts FILLER5 at 590.
			absPos += lun;
		}

		// Only the local table is released.
		strMI = null;

		// Length check for MI. The 1898 total is what the 1898-space base string in
		// getDefaultRecMI assumes.
		if (absPos != 1898)
			System.out.println("**** Errore nella definizione del Record M ****");
		// A duplicate key overwrites the map entry, so the map ends up smaller than the table
		if (strRecMI.size() != max)
			System.out.println("**** Errore nella definizione del Record M - Chiave duplicata ****");
	}


	
	
	/**
	 * Builds the field layout of the V1 EURO record once, filling the shared
	 * table and list, and reports a wrong total length or a duplicated key.
	 */
	private static synchronized void loadRecV1Euro() {
		// Early return when the euro map is already built. reset never clears it, so after the
		// first call the layout lasts as long as the class.
		if (strRecV1Euro != null) return;
		
		// One variable is reused; each loop pass assigns a new StrField before storing it.
		StrField strField = null;
		// Map and list are created together, as the getters assume.
		strRecV1Euro = new Hashtable();
		lstFieldsRecV1Euro = new Vector();
		
		// Every row passes empty strings as allowed values, section and description, and a space
		// as error kind. An empty allowed value can never pass getDefault's quoted-token test, so
		// defaults here are zeros for NU fields and spaces for AN fields. Names encode group, row
		// and column, as in E_R1_C1. Each group ends with the debit total _TO_DE, credit total
		// _TO_CR, sign _SG_SA and balance _TO_SA. SALDO sits at offset 1792.
		String[][] strV1Euro = {
			{"TP_REC","0001","AN",""," ","","","000","000","00",""}
			,{"CONTR_CF","0016","AN",""," ","","","000","000","00",""}
			,{"PROG_MOD","0008","NU",""," ","","","000","000","00",""}
			,{"FILLER1","0003","AN",""," ","","","000","000","00",""}
			,{"FILLER2","0025","AN",""," ","","","000","000","00",""}
			,{"FILLER3","0020","AN",""," ","","","000","000","00",""}
			,{"FILLER4","0016","AN",""," ","","","000","000","00",""}
			,{"TIPO_MOD","0001","AN",""," ","","","000","000","00",""}
			,{"E_R1_C1","0004","AN",""," ","","","617","175","09","AN"}
			,{"E_R1_C2","0004","AN",""," ","","","617","232","09","AN"}
			,{"E_R1_C3","0004","NU",""," ","","","617","282","09","NU_PDF"}
			,{"E_R1_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R1_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R1_C6","0015","NU",""," ","","","617","313","09","IM"}
			,{"E_R1_C7","0015","NU",""," ","","","617","399","09","IM"}
			,{"E_R2_C1","0004","AN",""," ","","","605","175","09","AN"}
			,{"E_R2_C2","0004","AN",""," ","","","605","232","09","AN"}
			,{"E_R2_C3","0004","NU",""," ","","","605","282","09","NU_PDF"}
			,{"E_R2_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R2_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R2_C6","0015","NU",""," ","","","605","313","09","IM"}
			,{"E_R2_C7","0015","NU",""," ","","","605","399","09","IM"}
			,{"E_R3_C1","0004","AN",""," ","","","593","175","09","AN"}
			,{"E_R3_C2","0004","AN",""," ","","","593","232","09","AN"}
			,{"E_R3_C3","0004","NU",""," ","","","593","282","09","NU_PDF"}
			,{"E_R3_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R3_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R3_C6","0015","NU",""," ","","","593","313","09","IM"}
			,{"E_R3_C7","0015","NU",""," ","","","593","399","09","IM"}
			,{"E_R4_C1","0004","AN",""," ","","","581","175","09","AN"}
			,{"E_R4_C2","0004","AN",""," ","","","581","232","09","AN"}
			,{"E_R4_C3","0004","NU",""," ","","","581","282","09","NU_PDF"}
			,{"E_R4_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R4_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R4_C6","0015","NU",""," ","","","581","313","09","IM"}
			,{"E_R4_C7","0015","NU",""," ","","","581","399","09","IM"}
			,{"E_R5_C1","0004","AN",""," ","","","569","175","09","AN"}
			,{"E_R5_C2","0004","AN",""," ","","","569","232","09","AN"}
			,{"E_R5_C3","0004","NU",""," ","","","569","282","09","NU_PDF"}
			,{"E_R5_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R5_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R5_C6","0015","NU",""," ","","","569","313","09","IM"}
			,{"E_R5_C7","0015","NU",""," ","","","569","399","09","IM"}
			,{"E_R6_C1","0004","AN",""," ","","","557","175","09","AN"}
			,{"E_R6_C2","0004","AN",""," ","","","557","232","09","AN"}
			,{"E_R6_C3","0004","NU",""," ","","","557","282","09","NU_PDF"}
			,{"E_R6_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R6_C5","0011","NU",""," ","","","495","095","12","NS_PDF"}
			,{"E_R6_C6","0015","NU",""," ","","","557","313","09","IM"}
			,{"E_R6_C7","0015","NU",""," ","","","557","399","09","IM"}
			,{"E_R7_C1","0004","AN",""," ","","","545","175","09","AN"}
			,{"E_R7_C2","0004","AN",""," ","","","545","232","09","AN"}
			,{"E_R7_C3","0004","NU",""," ","","","545","282","09","NU_PDF"}
			,{"E_R7_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R7_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R7_C6","0015","NU",""," ","","","545","313","09","IM"}
			,{"E_R7_C7","0015","NU",""," ","","","545","399","09","IM"}
			,{"E_R8_C1","0004","AN",""," ","","","533","175","09","AN"}
			,{"E_R8_C2","0004","AN",""," ","","","533","232","09","AN"}
			,{"E_R8_C3","0004","NU",""," ","","","533","282","09","NU_PDF"}
			,{"E_R8_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R8_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R8_C6","0015","NU",""," ","","","533","313","09","IM"}
			,{"E_R8_C7","0015","NU",""," ","","","533","399","09","IM"}
			,{"E_R9_C1","0004","AN",""," ","","","521","175","09","AN"}
			,{"E_R9_C2","0004","AN",""," ","","","521","232","09","AN"}
			,{"E_R9_C3","0004","NU",""," ","","","521","282","09","NU_PDF"}
			,{"E_R9_C4","0003","AN",""," ","","","495","023","12","AS"}
			,{"E_R9_C5","0011","NU",""," ","","","495","095","12","NS"}
			,{"E_R9_C6","0015","NU",""," ","","","521","313","09","IM"}
			,{"E_R9_C7","0015","NU",""," ","","","521","399","09","IM"}
			,{"E_TO_DE","0015","NU",""," ","","","509","313","09","IM"}
			,{"E_TO_CR","0015","NU",""," ","","","509","399","09","IM"}
			,{"E_SG_SA","0001","AN",""," ","","","509","489","09","SG"}
			,{"E_TO_SA","0015","NU",""," ","","","509","486","09","SALDO"}
			,{"I_R1_C1","0004","NU",""," ","","","461","024","09","NU_PDF"}
			,{"I_R1_C2","0004","AN",""," ","","","461","060","09","AN"}
			,{"I_R1_C3","0017","AN",""," ","","","461","110","09","AN"}
			,{"I_R1_C4","0006","NU",""," ","","","461","223","09","MM AAAA"}
			,{"I_R1_C5","0006","NU",""," ","","","461","274","09","MM AAAA"}
			,{"I_R1_C6","0015","NU",""," ","","","461","313","09","IM"}
			,{"I_R1_C7","0015","NU",""," ","","","461","399","09","IM"}
			,{"I_R2_C1","0004","NU",""," ","","","449","024","09","NU_PDF"}
			,{"I_R2_C2","0004","AN",""," ","","","449","060","09","AN"}
			,{"I_R2_C3","0017","AN",""," ","","","449","110","09","AN"}
			,{"I_R2_C4","0006","NU",""," ","","","449","223","09","MM AAAA"}
			,{"I_R2_C5","0006","NU",""," ","","","449","274","09","MM AAAA"}
			,{"I_R2_C6","0015","NU",""," ","","","449","313","09","IM"}
			,{"I_R2_C7","0015","NU",""," ","","","449","399","09","IM"}
			,{"I_R3_C1","0004","NU",""," ","","","437","024","09","NU_PDF"}
			,{"I_R3_C2","0004","AN",""," ","","","437","060","09","AN"}
			,{"I_R3_C3","0017","AN",""," ","","","437","110","09","AN"}
			,{"I_R3_C4","0006","NU",""," ","","","437","223","09","MM AAAA"}
			,{"I_R3_C5","0006","NU",""," ","","","437","274","09","MM AAAA"}
			,{"I_R3_C6","0015","NU",""," ","","","437","313","09","IM"}
			,{"I_R3_C7","0015","NU",""," ","","","437","399","09","IM"}
			,{"I_R4_C1","0004","NU",""," ","","","425","024","09","NU_PDF"}
			,{"I_R4_C2","0004","AN",""," ","","","425","060","09","AN"}
			,{"I_R4_C3","0017","AN",""," ","","","425","110","09","AN"}
			,{"I_R4_C4","0006","NU",""," ","","","425","223","09","MM AAAA"}
			,{"I_R4_C5","0006","NU",""," ","","","425","274","09","MM AAAA"}
			,{"I_R4_C6","0015","NU",""," ","","","425","313","09","IM"}
			,{"I_R4_C7","0015","NU",""," ","","","425","399","09","IM"}
			,{"I_TO_DE","0015","NU",""," ","","","413","313","09","IM"}
			,{"I_TO_CR","0015","NU",""," ","","","413","399","09","IM"}
			,{"I_SG_SA","0001","AN",""," ","","","413","489","09","SG"}
			,{"I_TO_SA","0015","NU",""," ","","","413","486","09","SALDO"}
			,{"R_R1_C1","0002","NU",""," ","","","377","026","09","NS"}
			,{"R_R1_C2","0004","AN",""," ","","","377","175","09","AN"}
			,{"R_R1_C3","0004","AN",""," ","","","377","232","09","AN"}
			,{"R_R1_C4","0004","NU",""," ","","","377","282","09","NU_PDF"}
			,{"R_R1_C5","0015","NU",""," ","","","377","313","09","IM"}
			,{"R_R1_C6","0015","NU",""," ","","","377","399","09","IM"}
			,{"R_R2_C1","0002","NU",""," ","","","365","026","09","NS"}
			,{"R_R2_C2","0004","AN",""," ","","","365","175","09","AN"}
			,{"R_R2_C3","0004","AN",""," ","","","365","232","09","AN"}
			,{"R_R2_C4","0004","NU",""," ","","","365","282","09","NU_PDF"}
			,{"R_R2_C5","0015","NU",""," ","","","365","313","09","IM"}
			,{"R_R2_C6","0015","NU",""," ","","","365","399","09","IM"}
			,{"R_R3_C1","0002","NU",""," ","","","353","026","09","NS"}
			,{"R_R3_C2","0004","AN",""," ","","","353","175","09","AN"}
			,{"R_R3_C3","0004","AN",""," ","","","353","232","09","AN"}
			,{"R_R3_C4","0004","NU",""," ","","","353","282","09","NU_PDF"}
			,{"R_R3_C5","0015","NU",""," ","","","353","313","09","IM"}
			,{"R_R3_C6","0015","NU",""," ","","","353","399","09","IM"}
			,{"R_R4_C1","0002","NU",""," ","","","341","026","09","NS"}
			,{"R_R4_C2","0004","AN",""," ","","","341","175","09","AN"}
			,{"R_R4_C3","0004","AN",""," ","","","341","232","09","AN"}
			,{"R_R4_C4","0004","NU",""," ","","","341","282","09","NU_PDF"}
			,{"R_R4_C5","0015","NU",""," ","","","341","313","09","IM"}
			,{"R_R4_C6","0015","NU",""," ","","","341","399","09","IM"}
			,{"R_TO_DE","0015","NU",""," ","","","329","313","09","IM"}
			,{"R_TO_CR","0015","NU",""," ","","","329","399","09","IM"}
			,{"R_SG_SA","0001","AN",""," ","","","329","489","09","SG"}
			,{"R_TO_SA","0015","NU",""," ","","","329","486","09","SALDO"}
			,{"L_R1_C1","0004","AN",""," ","","","317","026","09","AS"}
			,{"L_R1_C2","0004","AN",""," ","","","317","175","09","AN"}
			,{"L_R1_C3","0004","AN",""," ","","","317","232","09","AN"}
			,{"L_R1_C4","0004","NU",""," ","","","317","282","09","NU_PDF"}
			,{"L_R1_C5","0015","NU",""," ","","","317","313","09","IM"}
			,{"L_R1_C6","0015","NU",""," ","","","317","399","09","IM"}
			,{"L_R2_C1","0004","AN",""," ","","","305","026","09","AS"}
			,{"L_R2_C2","0004","AN",""," ","","","305","175","09","AN"}
			,{"L_R2_C3","0004","AN",""," ","","","305","232","09","AN"}
			,{"L_R2_C4","0004","NU",""," ","","","305","282","09","NU_PDF"}
			,{"L_R2_C5","0015","NU",""," ","","","305","313","09","IM"}
			,{"L_R2_C6","0015","NU",""," ","","","305","399","09","IM"}
			,{"L_R3_C1","0004","AN",""," ","","","293","026","09","AS"}
			,{"L_R3_C2","0004","AN",""," ","","","293","175","09","AN"}
			,{"L_R3_C3","0004","AN",""," ","","","293","232","09","AN"}
			,{"L_R3_C4","0004","NU",""," ","","","293","282","09","NU_PDF"}
			,{"L_R3_C5","0015","NU",""," ","","","293","313","09","IM"}
			,{"L_R3_C6","0015","NU",""," ","","","293","399","09","IM"}
			,{"L_TO_DE","0015","NU",""," ","","","281","313","09","IM"}
			,{"L_TO_CR","0015","NU",""," ","","","281","399","09","IM"}
			,{"L_SG_SA","0001","AN",""," ","","","281","489","09","SG"}
			,{"L_TO_SA","0015","NU",""," ","","","281","486","09","SALDO"}
			,{"N_R1_C1","0005","NU",""," ","","","245","105","09","NU_PDF"}
			,{"N_R1_C2","0008","NU",""," ","","","245","150","09","NU_PDF"}
			,{"N_R1_C3","0002","NU",""," ","","","245","208","09","NU_PDF"}
			,{"N_R1_C4","0006","NU",""," ","","","245","241","09","NU_PDF"}
			,{"N_R1_C5","0001","AN",""," ","","","245","290","09","AN"}
			,{"N_R1_C6","0015","NU",""," ","","","245","313","09","IM"}
			,{"N_R1_C7","0015","NU",""," ","","","245","399","09","IM"}
			,{"N_R2_C1","0005","NU",""," ","","","233","105","09","NU_PDF"}
			,{"N_R2_C2","0008","NU",""," ","","","233","150","09","NU_PDF"}
			,{"N_R2_C3","0002","NU",""," ","","","233","208","09","NU_PDF"}
			,{"N_R2_C4","0006","NU",""," ","","","233","241","09","NU_PDF"}
			,{"N_R2_C5","0001","AN",""," ","","","233","290","09","AN"}
			,{"N_R2_C6","0015","NU",""," ","","","233","313","09","IM"}
			,{"N_R2_C7","0015","NU",""," ","","","233","399","09","IM"}
			,{"N_R3_C1","0005","NU",""," ","","","221","105","09","NU_PDF"}
			,{"N_R3_C2","0008","NU",""," ","","","221","150","09","NU_PDF"}
			,{"N_R3_C3","0002","NU",""," ","","","221","208","09","NU_PDF"}
			,{"N_R3_C4","0006","NU",""," ","","","221","241","09","NU_PDF"}
			,{"N_R3_C5","0001","AN",""," ","","","221","290","09","AN"}
			,{"N_R3_C6","0015","NU",""," ","","","221","313","09","IM"}
			,{"N_R3_C7","0015","NU",""," ","","","221","399","09","IM"}
			,{"N_TO_DE","0015","NU",""," ","","","209","313","09","IM"}
			,{"N_TO_CR","0015","NU",""," ","","","209","399","09","IM"}
			,{"N_SG_SA","0001","AN",""," ","","","209","489","09","SG"}
			,{"N_TO_SA","0015","NU",""," ","","","209","486","09","SALDO"}
			,{"M_CODICE","0004","NU",""," ","","","184","023","09","NS"}
			,{"M_R1_C1","0005","AN",""," ","","","184","067","09","AN"}
			,{"M_R1_C2","0004","AN",""," ","","","184","110","09","AN"}
			,{"M_R1_C3","0009","NU",""," ","","","184","155","09","NU_PDF"}
			,{"M_R1_C4","0006","NU",""," ","","","184","222","09","MM AAAA"}
			,{"M_R1_C5","0006","NU",""," ","","","184","274","09","MM AAAA"}
			,{"M_R1_C6","0015","NU",""," ","","","184","313","09","IM"}
			,{"M_R1_C7","0015","NU",""," ","","","184","399","09","IM"}
			,{"M_R2_C1","0005","AN",""," ","","","173","067","09","AN"}
			,{"M_R2_C2","0004","AN",""," ","","","173","110","09","AN"}
			,{"M_R2_C3","0009","NU",""," ","","","173","155","09","NU_PDF"}
			,{"M_R2_C4","0006","NU",""," ","","","173","222","09","MM AAAA"}
			,{"M_R2_C5","0006","NU",""," ","","","173","274","09","MM AAAA"}
			,{"M_R2_C6","0015","NU",""," ","","","173","313","09","IM"}
			,{"M_R2_C7","0015","NU",""," ","","","173","399","09","IM"}
			,{"M_R3_C1","0005","AN",""," ","","","161","067","09","AN"}
			,{"M_R3_C2","0004","AN",""," ","","","161","110","09","AN"}
			,{"M_R3_C3","0009","NU",""," ","","","161","155","09","NU_PDF"}
			,{"M_R3_C4","0006","NU",""," ","","","161","222","09","MM AAAA"}
			,{"M_R3_C5","0006","NU",""," ","","","161","274","09","MM AAAA"}
			,{"M_R3_C6","0015","NU",""," ","","","161","313","09","IM"}
			,{"M_R3_C7","0015","NU",""," ","","","161","399","09","IM"}
			,{"M_TO_DE","0015","NU",""," ","","","149","313","09","IM"}
			,{"M_TO_CR","0015","NU",""," ","","","149","399","09","IM"}
			,{"M_SG_SA","0001","AN",""," ","","","149","489","09","SG"}
			,{"M_TO_SA","0015","NU",""," ","","","149","486","09","SALDO"}
			,{"SALDO","0015","NU",""," ","","","125","486","09","IM"}
			,{"DT_VERS","0008","NU",""," ","","","000","000","00",""}
			,{"FILLER5","0082","AN",""," ","","","000","000","00",""}
			,{"FILLER6","0001","AN",""," ","","","000","000","00",""}
		};
		
		// Offsets start at 0, as in the other layouts.
		int absPos = 0;
		int lun = 0;
		// Bound of the loop; one StrField is made per row.
		int max = strV1Euro.length;
		for (int r=0; r<max; r++) {
			// E_R1_C6 reads "0015", so it spans offsets 116 to 130.
			lun = Integer.parseInt(strV1Euro[r][1]);
			// Arguments follow the same eleven-column order as every loader; indexes 7 to 9 go
			// through parseInt.
			strField = new StrField(strV1Euro[r][0], 
									absPos, 
									lun, 
									strV1Euro[r][2], 
									strV1Euro[r][3], 
									strV1Euro[r][4].charAt(0), 
									strV1Euro[r][5], 
									strV1Euro[r][6], 
									Integer.parseInt(strV1Euro[r][7]), 
									Integer.parseInt(strV1Euro[r][8]), 
									Integer.parseInt(strV1Euro[r][9]),
									strV1Euro[r][10]);
			// Keyed by name; lookups with getStrField("VE", name) end here.
			strRecV1Euro.put(strV1Euro[r][0], strField);
			lstFieldsRecV1Euro.addElement(strField);
			// After FILLER6 the sum reaches 1898.
			absPos += lun;
		}
		// Only the local table reference is dropped.
		strV1Euro = null;
		
		// The euro V1 lengths must sum to 1898; FILLER6 is the one-byte field at offset 1897.
		if (absPos != 1898) {
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		}
		if (lstFieldsRecV1Euro.size() != max) {
			// a duplicated field name overwrites the table entry but still adds to the list
			System.out.println("**** Errore nella definizione del Record V1 EURO - Chiave duplicata ****");
		}
	}
	
	


    

    /*
     * Builds the field tables of the V1 lire record layout.
     */
    private static synchronized void loadRecV1Lire() {
		 
		// Returns at once when the lire table is already built.
		if(strRecV1Lire != null) {
			return;
		} 
   		// Created before parsing, so they already hold the rows parsed so far if a later row
   		// throws.
   		strRecV1Lire     = new Hashtable();
   		lstFieldsRecV1Lire    = new  Vector();
		// Trailing comments give each field's 1-based first and last columns, then its end column.
		// absPos is 0-based, so a field's offset is its first column minus one: E_R1_C1 at columns
		// 91 to 94 gets offset 90, and FILLER6 at column 1898 gets 1897. The groups hold nine E,
		// four I, four R, three L, three N and three M rows.
		String    strV1Lire[][]  = {
				  {"TP_REC"  ,"0001","AN","", " ","","", "000","000","00",""}   //00001-00001  001
				, {"CONTR_CF","0016","AN","", " ","","", "000","000","00",""}   //00002-00017  017
				, {"PROG_MOD","0008","NU","", " ","","", "000","000","00",""}   //00018-00025  025
				, {"FILLER1" ,"0003","AN","", " ","","", "000","000","00",""}   //00026-00028  028
				, {"FILLER2" ,"0025","AN","", " ","","", "000","000","00",""}   //00029-00053  053
				, {"FILLER3" ,"0020","AN","", " ","","", "000","000","00",""}   //00054-00073  073
				, {"FILLER4" ,"0016","AN","", " ","","", "000","000","00",""}   //00074-00089  089
				, {"TIPO_MOD","0001","AN","", " ","","", "000","000","00",""}   //00090-00090  090
				, {"E_R1_C1" ,"0004","AN","", " ","","", "617","175","09","AN"} //00091-00094  094
				, {"E_R1_C2" ,"0004","AN","", " ","","", "617","232","09","AN"} //00095-00098  098
				, {"E_R1_C3" ,"0004","NU","", " ","","", "617","282","09","ANNO"}//00099-00102  102
				, {"E_R1_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00103-00105  105
				, {"E_R1_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00106-00116  116
				, {"E_R1_C6" ,"0015","NU","", " ","","", "617","318","09","IM"} //00117-00131  131
				, {"E_R1_C7" ,"0015","NU","", " ","","", "617","405","09","IM"} //00132-00146  146
				, {"E_R2_C1" ,"0004","AN","", " ","","", "605","175","09","AN"} //00147-00150  150   
				, {"E_R2_C2" ,"0004","AN","", " ","","", "605","232","09","AN"} //00151-00154  154 
				, {"E_R2_C3" ,"0004","NU","", " ","","", "605","282","09","ANNO"}//00155-00158  158
				, {"E_R2_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00159-00161  161	
				, {"E_R2_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00162-00172  172
				, {"E_R2_C6" ,"0015","NU","", " ","","", "605","318","09","IM"} //00173-00187  187
				, {"E_R2_C7" ,"0015","NU","", " ","","", "605","405","09","IM"} //00188-00202  202
				, {"E_R3_C1" ,"0004","AN","", " ","","", "593","175","09","AN"} //00203-00206  206 
				, {"E_R3_C2" ,"0004","AN","", " ","","", "593","232","09","AN"} //00207-00210  210   
				, {"E_R3_C3" ,"0004","NU","", " ","","", "593","282","09","ANNO"}//00211-00214  214 
				, {"E_R3_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00215-00217  217	
				, {"E_R3_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00218-00228  228 
				, {"E_R3_C6" ,"0015","NU","", " ","","", "593","318","09","IM"} //00229-00243  243 
				, {"E_R3_C7" ,"0015","NU","", " ","","", "593","405","09","IM"} //00244-00258  258   
				, {"E_R4_C1" ,"0004","AN","", " ","","", "581","175","09","AN"} //00259-00262  262
				, {"E_R4_C2" ,"0004","AN","", " ","","", "581","232","09","AN"} //00263-00266  266
				, {"E_R4_C3" ,"0004","NU","", " ","","", "581","282","09","ANNO"}//00267-00270  270
				, {"E_R4_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00271-00273  273	
				, {"E_R4_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00274-00284  284
				, {"E_R4_C6" ,"0015","NU","", " ","","", "581","318","09","IM"} //00285-00299  299
				, {"E_R4_C7" ,"0015","NU","", " ","","", "581","405","09","IM"} //00300-00314  314
				, {"E_R5_C1" ,"0004","AN","", " ","","", "569","175","09","AN"} //00315-00318  318   
				, {"E_R5_C2" ,"0004","AN","", " ","","", "569","232","09","AN"} //00319-00322  322 
				, {"E_R5_C3" ,"0004","NU","", " ","","", "569","282","09","ANNO"}//00323-00326  326
				, {"E_R5_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00327-00329  329	
				, {"E_R5_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00330-00340  340
				, {"E_R5_C6" ,"0015","NU","", " ","","", "569","318","09","IM"} //00341-00355  355
				, {"E_R5_C7" ,"0015","NU","", " ","","", "569","405","09","IM"} //00356-00370  370
				, {"E_R6_C1" ,"0004","AN","", " ","","", "557","175","09","AN"} //00371-00374  374 
				, {"E_R6_C2" ,"0004","AN","", " ","","", "557","232","09","AN"} //00375-00378  378   
				, {"E_R6_C3" ,"0004","NU","", " ","","", "557","282","09","ANNO"}//00379-00382  382
				, {"E_R6_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00383-00385  385	
				, {"E_R6_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00386-00396  396
				, {"E_R6_C6" ,"0015","NU","", " ","","", "557","318","09","IM"} //00397-00411  411 
				, {"E_R6_C7" ,"0015","NU","", " ","","", "557","405","09","IM"} //00412-00426  426
				, {"E_R7_C1" ,"0004","AN","", " ","","", "545","175","09","AN"} //00427-00430  430
				, {"E_R7_C2" ,"0004","AN","", " ","","", "545","232","09","AN"} //00431-00434  434
				, {"E_R7_C3" ,"0004","NU","", " ","","", "545","282","09","ANNO"}//00435-00438  438
				, {"E_R7_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00439-00441  441	
				, {"E_R7_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00442-00452  452
				, {"E_R7_C6" ,"0015","NU","", " ","","", "545","318","09","IM"} //00453-00467  467
				, {"E_R7_C7" ,"0015","NU","", " ","","", "545","405","09","IM"} //00468-00482  482
				, {"E_R8_C1" ,"0004","AN","", " ","","", "533","175","09","AN"} //00483-00486  486 
				, {"E_R8_C2" ,"0004","AN","", " ","","", "533","232","09","AN"} //00487-00490  490  
				, {"E_R8_C3" ,"0004","NU","", " ","","", "533","282","09","ANNO"}//00491-00494  494 
				, {"E_R8_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00495-00497  497 	
				, {"E_R8_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00498-00508  508
				, {"E_R8_C6" ,"0015","NU","", " ","","", "533","318","09","IM"} //00509-00523  523
				, {"E_R8_C7" ,"0015","NU","", " ","","", "533","405","09","IM"} //00524-00538  538
				, {"E_R9_C1" ,"0004","AN","", " ","","", "521","175","09","AN"} //00539-00542  542 
				, {"E_R9_C2" ,"0004","AN","", " ","","", "521","232","09","AN"} //00543-00546  546   
				, {"E_R9_C3" ,"0004","NU","", " ","","", "521","282","09","ANNO"}//00547-00550  550 
				, {"E_R9_C4" ,"0003","AN","", " ","","", "495","023","12","AS"} //00551-00553  553	
				, {"E_R9_C5" ,"0011","NU","", " ","","", "495","095","12","NS"} //00554-00564  564 
				, {"E_R9_C6" ,"0015","NU","", " ","","", "521","318","09","IM"} //00565-00579  579
				, {"E_R9_C7" ,"0015","NU","", " ","","", "521","405","09","IM"} //00580-00594  594
				, {"E_TO_DE" ,"0015","NU","", " ","","", "509","318","09","IM"} //00595-00609  609	
				, {"E_TO_CR" ,"0015","NU","", " ","","", "509","405","09","IM"} //00610-00624  624
				, {"E_SG_SA" ,"0001","AN","", " ","","", "509","489","09","SG"} //00625-00625  625
				, {"E_TO_SA" ,"0015","NU","", " ","","", "509","490","09","SALDO"} //00626-00640  640
				, {"I_R1_C1" ,"0004","NU","", " ","","", "461","024","09","NU_PDF"} //00641-00644  644
				, {"I_R1_C2" ,"0004","AN","", " ","","", "461","060","09","AN"} //00645-00648  648
				, {"I_R1_C3" ,"0017","AN","", " ","","", "461","110","09","AN"} //00649-00665  665
				, {"I_R1_C4" ,"0006","NU","", " ","","", "461","223","09","MM AAAA"} //00666-00671  671
				, {"I_R1_C5" ,"0006","NU","", " ","","", "461","274","09","MM AAAA"} //00672-00677  677
				, {"I_R1_C6" ,"0015","NU","", " ","","", "461","318","09","IM"} //00678-00692  692
				, {"I_R1_C7" ,"0015","NU","", " ","","", "461","405","09","IM"} //00693-00707  707
				, {"I_R2_C1" ,"0004","NU","", " ","","", "449","024","09","NU_PDF"} //00708-00711  711
				, {"I_R2_C2" ,"0004","AN","", " ","","", "449","060","09","AN"} //00712-00715  715
				, {"I_R2_C3" ,"0017","AN","", " ","","", "449","110","09","AN"} //00716-00732  732
				, {"I_R2_C4" ,"0006","NU","", " ","","", "449","223","09","MM AAAA"} //00733-00738  738
				, {"I_R2_C5" ,"0006","NU","", " ","","", "449","274","09","MM AAAA"} //00739-00744  744
				, {"I_R2_C6" ,"0015","NU","", " ","","", "449","318","09","IM"} //00745-00759  759
				, {"I_R2_C7" ,"0015","NU","", " ","","", "449","405","09","IM"} //00760-00774  774
				, {"I_R3_C1" ,"0004","NU","", " ","","", "437","024","09","NU_PDF"} //00775-00778  778 
				, {"I_R3_C2" ,"0004","AN","", " ","","", "437","060","09","AN"} //00779-00782  782
				, {"I_R3_C3" ,"0017","AN","", " ","","", "437","110","09","AN"} //00783-00799  799
				, {"I_R3_C4" ,"0006","NU","", " ","","", "437","223","09","MM AAAA"} //00800-00805  805
				, {"I_R3_C5" ,"0006","NU","", " ","","", "437","274","09","MM AAAA"} //00806-00811  811
				, {"I_R3_C6" ,"0015","NU","", " ","","", "437","318","09","IM"} //00812-00826  826
				, {"I_R3_C7" ,"0015","NU","", " ","","", "437","405","09","IM"} //00827-00841  841
				, {"I_R4_C1" ,"0004","NU","", " ","","", "425","024","09","NU_PDF"} //00842-00845  845
				, {"I_R4_C2" ,"0004","AN","", " ","","", "425","060","09","AN"} //00846-00849  849
				, {"I_R4_C3" ,"0017","AN","", " ","","", "425","110","09","AN"} //00850-00866  866
				, {"I_R4_C4" ,"0006","NU","", " ","","", "425","223","09","MM AAAA"} //00867-00872  872 
				, {"I_R4_C5" ,"0006","NU","", " ","","", "425","274","09","MM AAAA"} //00873-00878  878
				, {"I_R4_C6" ,"0015","NU","", " ","","", "425","318","09","IM"} //00879-00893  893
				, {"I_R4_C7" ,"0015","NU","", " ","","", "425","405","09","IM"} //00894-00908  908 
				, {"I_TO_DE" ,"0015","NU","", " ","","", "413","318","09","IM"} //00909-00923  923
				, {"I_TO_CR" ,"0015","NU","", " ","","", "413","405","09","IM"} //00924-00938  938
				, {"I_SG_SA" ,"0001","AN","", " ","","", "413","489","09","SG"} //00939-00939  939
				, {"I_TO_SA" ,"0015","NU","", " ","","", "413","490","09","SALDO"} //00940-00954  954
				, {"R_R1_C1" ,"0002","NU","", " ","","", "377","026","09","NS"} //00955-00956  956 
				, {"R_R1_C2" ,"0004","AN","", " ","","", "377","175","09","AN"} //00957-00960  960
				, {"R_R1_C3" ,"0004","AN","", " ","","", "377","232","09","AN"} //00961-00964  964
				, {"R_R1_C4" ,"0004","NU","", " ","","", "377","282","09","ANNO"} //00965-00968  968
				, {"R_R1_C5" ,"0015","NU","", " ","","", "377","318","09","IM"} //00969-00983  983
				, {"R_R1_C6" ,"0015","NU","", " ","","", "377","405","09","IM"} //00984-00998  998
				, {"R_R2_C1" ,"0002","NU","", " ","","", "365","026","09","NS"} //00999-01000  1000
				, {"R_R2_C2" ,"0004","AN","", " ","","", "365","175","09","AN"} //01001-01004  1004
				, {"R_R2_C3" ,"0004","AN","", " ","","", "365","232","09","AN"} //01005-01008  1008
				, {"R_R2_C4" ,"0004","NU","", " ","","", "365","282","09","ANNO"} //01009-01012  1012
				, {"R_R2_C5" ,"0015","NU","", " ","","", "365","318","09","IM"} //01013-01027  1027
				, {"R_R2_C6" ,"0015","NU","", " ","","", "365","405","09","IM"} //01028-01042  1042
				, {"R_R3_C1" ,"0002","NU","", " ","","", "353","026","09","NS"} //01043-01044  1044 
				, {"R_R3_C2" ,"0004","AN","", " ","","", "353","175","09","AN"} //01045-01048  1048
				, {"R_R3_C3" ,"0004","AN","", " ","","", "353","232","09","AN"} //01049-01052  1052
				, {"R_R3_C4" ,"0004","NU","", " ","","", "353","282","09","ANNO"} //01053-01056  1056
				, {"R_R3_C5" ,"0015","NU","", " ","","", "353","318","09","IM"} //01057-01071  1071
				, {"R_R3_C6" ,"0015","NU","", " ","","", "353","405","09","IM"} //01072-01086  1086 
				, {"R_R4_C1" ,"0002","NU","", " ","","", "341","026","09","NS"} //01087-01088  1088 
				, {"R_R4_C2" ,"0004","AN","", " ","","", "341","175","09","AN"} //01089-01092  1092
				, {"R_R4_C3" ,"0004","AN","", " ","","", "341","232","09","AN"} //01093-01096  1096
				, {"R_R4_C4" ,"0004","NU","", " ","","", "341","282","09","ANNO"} //01097-01100  1100
				, {"R_R4_C5" ,"0015","NU","", " ","","", "341","318","09","IM"} //01101-01115  1115
				, {"R_R4_C6" ,"0015","NU","", " ","","", "341","405","09","IM"} //01116-01130  1130
				, {"R_TO_DE" ,"0015","NU","", " ","","", "329","318","09","IM"} //01131-01145  1145
				, {"R_TO_CR" ,"0015","NU","", " ","","", "329","405","09","IM"} //01146-01160  1160
				, {"R_SG_SA" ,"0001","AN","", " ","","", "329","489","09","SG"} //01161-01161  1161
				, {"R_TO_SA" ,"0015","NU","", " ","","", "329","490","09","SALDO"} //01162-01176  1176
				, {"L_R1_C1" ,"0004","AN","", " ","","", "317","026","09","AS"} //01177-01180  1180 
				, {"L_R1_C2" ,"0004","AN","", " ","","", "317","175","09","AN"} //01181-01184  1184
				, {"L_R1_C3" ,"0004","AN","", " ","","", "317","232","09","AN"} //01185-01188  1188
				, {"L_R1_C4" ,"0004","NU","", " ","","", "317","282","09","NU_PDF"} //01189-01192  1192
				, {"L_R1_C5" ,"0015","NU","", " ","","", "317","318","09","IM"} //01193-01207  1207
				, {"L_R1_C6" ,"0015","NU","", " ","","", "317","405","09","IM"} //01208-01222  1222 
				, {"L_R2_C1" ,"0004","AN","", " ","","", "305","026","09","AS"} //01223-01226  1226
				, {"L_R2_C2" ,"0004","AN","", " ","","", "305","175","09","AN"} //01227-01230  1230
				, {"L_R2_C3" ,"0004","AN","", " ","","", "305","232","09","AN"} //01231-01234  1234
				, {"L_R2_C4" ,"0004","NU","", " ","","", "305","282","09","NU_PDF"} //01235-01238  1238
				, {"L_R2_C5" ,"0015","NU","", " ","","", "305","318","09","IM"} //01239-01253  1253
				, {"L_R2_C6" ,"0015","NU","", " ","","", "305","405","09","IM"} //01254-01268  1268 
				, {"L_R3_C1" ,"0004","AN","", " ","","", "293","026","09","AS"} //01269-01272  1272
				, {"L_R3_C2" ,"0004","AN","", " ","","", "293","175","09","AN"} //01273-01276  1276
				, {"L_R3_C3" ,"0004","AN","", " ","","", "293","232","09","AN"} //01277-01280  1280 
				, {"L_R3_C4" ,"0004","NU","", " ","","", "293","282","09","NU_PDF"} //01281-01284  1284
				, {"L_R3_C5" ,"0015","NU","", " ","","", "293","318","09","IM"} //01285-01299  1299 
				, {"L_R3_C6" ,"0015","NU","", " ","","", "293","405","09","IM"} //01300-01314  1314
				, {"L_TO_DE" ,"0015","NU","", " ","","", "281","318","09","IM"} //01315-01329  1329
				, {"L_TO_CR" ,"0015","NU","", " ","","", "281","405","09","IM"} //01330-01344  1344
				, {"L_SG_SA" ,"0001","AN","", " ","","", "281","489","09","SG"} //01345-01345  1345
				, {"L_TO_SA" ,"0015","NU","", " ","","", "281","490","09","SALDO"} //01346-01360  1360
				, {"N_R1_C1" ,"0005","NU","", " ","","", "245","105","09","NU_PDF"} //01361-01365  1365
				, {"N_R1_C2" ,"0008","NU","", " ","","", "245","150","09","NU_PDF"} //01366-01373  1373
				, {"N_R1_C3" ,"0002","NU","", " ","","", "245","208","09","NU_PDF"} //01374-01375  1375
				, {"N_R1_C4" ,"0006","NU","", " ","","", "245","241","09","NU_PDF"} //01376-01381  1381 
				, {"N_R1_C5" ,"0001","AN","", " ","","", "245","290","09","AN"} //01382-01382  1382 
				, {"N_R1_C6" ,"0015","NU","", " ","","", "245","318","09","IM"} //01383-01397  1397
				, {"N_R1_C7" ,"0015","NU","", " ","","", "245","405","09","IM"} //01398-01412  1412 
				, {"N_R2_C1" ,"0005","NU","", " ","","", "233","105","09","NU_PDF"} //01413-01417  1417 
				, {"N_R2_C2" ,"0008","NU","", " ","","", "233","150","09","NU_PDF"} //01418-01425  1425 
				, {"N_R2_C3" ,"0002","NU","", " ","","", "233","208","09","NU_PDF"} //01426-01427  1427 
				, {"N_R2_C4" ,"0006","NU","", " ","","", "233","241","09","NU_PDF"} //01428-01433  1433 
				, {"N_R2_C5" ,"0001","AN","", " ","","", "233","290","09","AN"} //01434-01434  1434
				, {"N_R2_C6" ,"0015","NU","", " ","","", "233","318","09","IM"} //01435-01449  1449
				, {"N_R2_C7" ,"0015","NU","", " ","","", "233","405","09","IM"} //01450-01464  1464 
				, {"N_R3_C1" ,"0005","NU","", " ","","", "221","105","09","NU_PDF"} //01465-01469  1469
				, {"N_R3_C2" ,"0008","NU","", " ","","", "221","150","09","NU_PDF"} //01470-01477  1477 
				, {"N_R3_C3" ,"0002","NU","", " ","","", "221","208","09","NU_PDF"} //01478-01479  1479 
				, {"N_R3_C4" ,"0006","NU","", " ","","", "221","241","09","NU_PDF"} //01480-01485  1485 
				, {"N_R3_C5" ,"0001","AN","", " ","","", "221","290","09","AN"} //01486-01486  1486 
				, {"N_R3_C6" ,"0015","NU","", " ","","", "221","318","09","IM"} //01487-01501  1501
				, {"N_R3_C7" ,"0015","NU","", " ","","", "221","405","09","IM"} //01502-01516  1516 
				, {"N_TO_DE" ,"0015","NU","", " ","","", "209","318","09","IM"} //01517-01531  1531
				, {"N_TO_CR" ,"0015","NU","", " ","","", "209","405","09","IM"} //01532-01546  1546
				, {"N_SG_SA" ,"0001","AN","", " ","","", "209","489","09","SG"} //01547-01547  1547 
				, {"N_TO_SA" ,"0015","NU","", " ","","", "209","490","09","SALDO"} //01548-01562  1562
				, {"M_CODICE","0004","NU","", " ","","", "184","023","09","NS"} //01563-01566  1566
				, {"M_R1_C1" ,"0005","AN","", " ","","", "184","067","09","AN"} //01567-01571  1571
				, {"M_R1_C2" ,"0004","AN","", " ","","", "184","110","09","AN"} //01572-01575  1575
				, {"M_R1_C3" ,"0009","NU","", " ","","", "184","155","09","NU_PDF"} //01576-01584  1584 
				, {"M_R1_C4" ,"0006","NU","", " ","","", "184","222","09","MM AAAA"} //01585-01590  1590
				, {"M_R1_C5" ,"0006","NU","", " ","","", "184","274","09","MM AAAA"} //01591-01596  1596
				, {"M_R1_C6" ,"0015","NU","", " ","","", "184","318","09","IM"} //01597-01611  1611
				, {"M_R1_C7" ,"0015","NU","", " ","","", "184","405","09","IM"} //01612-01626  1626 
				, {"M_R2_C1" ,"0005","AN","", " ","","", "173","067","09","AN"} //01627-01631  1631
				, {"M_R2_C2" ,"0004","AN","", " ","","", "173","110","09","AN"} //01632-01635  1635 
				, {"M_R2_C3" ,"0009","NU","", " ","","", "173","155","09","NU_PDF"} //01636-01644  1644 
				, {"M_R2_C4" ,"0006","NU","", " ","","", "173","222","09","MM AAAA"} //01645-01650  1650
				, {"M_R2_C5" ,"0006","NU","", " ","","", "173","274","09","MM AAAA"} //01651-01656  1656
				, {"M_R2_C6" ,"0015","NU","", " ","","", "173","318","09","IM"} //01657-01671  1671
				, {"M_R2_C7" ,"0015","NU","", " ","","", "173","405","09","IM"} //01672-01686  1686 
				, {"M_R3_C1" ,"0005","AN","", " ","","", "161","067","09","AN"} //01687-01691  1691
				, {"M_R3_C2" ,"0004","AN","", " ","","", "161","110","09","AN"} //01692-01695  1695
				, {"M_R3_C3" ,"0009","NU","", " ","","", "161","155","09","NU_PDF"} //01696-01704  1704 
				, {"M_R3_C4" ,"0006","NU","", " ","","", "161","222","09","MM AAAA"} //01705-01710  1710
				, {"M_R3_C5" ,"0006","NU","", " ","","", "161","274","09","MM AAAA"} //01711-01716  1716 
				, {"M_R3_C6" ,"0015","NU","", " ","","", "161","318","09","IM"} //01717-01731  1731
				, {"M_R3_C7" ,"0015","NU","", " ","","", "161","405","09","IM"} //01732-01746  1746
				, {"M_TO_DE" ,"0015","NU","", " ","","", "149","318","09","IM"} //01747-01761  1761
				, {"M_TO_CR" ,"0015","NU","", " ","","", "149","405","09","IM"} //01762-01776  1776
				, {"M_SG_SA" ,"0001","AN","", " ","","", "149","489","09","SG"} //01777-01777  1777  
				, {"M_TO_SA" ,"0015","NU","", " ","","", "149","490","09","SALDO"} //01778-01792  1792
				, {"SALDO"   ,"0015","NU","", " ","","", "113","490","09","IM"} //01793-01807  1807
			    , {"DT_VERS" ,"0008","NU","", " ","","", "000","000","00",""} //01808-01815  1815
				, {"FILLER5" ,"0082","AN","", " ","","", "000","000","00",""} //01816-01897  1897
				, {"FILLER6" ,"0001","AN","", " ","","", "000","000","00",""}  //01898-01898  1898
		};
		// Starts at 0, matching column 1 of the trailing comments.
		int absPos      = 0;
		int lun         = 0;
		// Row count for the loop.
		int max         = strV1Lire.length;
	
		for(int r=0; r < max; r++ ) {                    // Scandisce i record del ciclo
		  // E_R1_C6 reads "0015" and spans offsets 116 to 130, shown as columns 117 to 131 in its
		  // trailing comment.
		  lun    = Integer.parseInt( strV1Lire[r][1] );
		  // Same argument order as the other loaders; indexes 7 to 9 are parsed as integers.
		  StrField strField =  new StrField( strV1Lire[r][0]
				   ,absPos,lun
				   ,strV1Lire[r][2] 
				   ,strV1Lire[r][3] 
				   ,strV1Lire[r][4].charAt(0) 
				   ,strV1Lire[r][5] 
				   ,strV1Lire[r][6] 
				   ,Integer.parseInt(strV1Lire[r][7])
				   ,Integer.parseInt(strV1Lire[r][8]) 
				   ,Integer.parseInt(strV1Lire[r][9])
				   ,strV1Lire[r][10]
				 );
		  // Stored by name; getStrField("VL", name) reads from here.
		  strRecV1Lire.put(strV1Lire[r][0],strField);
		  lstFieldsRecV1Lire.addElement(strField);
		  // After each row, absPos equals the end column in that row's trailing comment, for
		  // example 94 after E_R1_C1.
		  absPos += lun;
		 }
		// Releases only the local table.
		strV1Lire      = null;
		// Passes when absPos matches the last trailing comment, which ends at column 1898.
		if(absPos != 1898)   System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		if(lstFieldsRecV1Lire.size() != max)   System.out.println("**** Errore nella definizione del Record V1 LIRE - Chiave duplicata ****");
	}
	

/**
 * Field layouts of the F24 records. This part builds the layout of the V2
 * record, loading each field definition into a lookup table and an ordered
 * list and checking the total record length.
 */



	private static synchronized void loadRecV2() 
	{
		if (strRecV2 != null)
		{	// Gestione condizione di concorrenza per il controllo fase di Init
			// Se altro thread ha già eseguito l'init esco
			return;
		}
		else
		{
			// Created once; no method in this class sets strRecV2 back to null, so this branch
			// runs at most once.
			strRecV2 = new Hashtable();
			lstFieldsRecV2 = new Vector();
		}

		// Definizione campi Tipo Record  			   
		String strV2[][]  = { {"TP_REC","0001","AN",""," ","","","000","000","00","" },
			                                                    {"CONTR_CF","0016","AN",""," ","","","000","000","00","" },
																{"PROG_MOD","0008","NU",""," ","","","000","000","00","" },
																{"FILLER1","0003","AN",""," ","" ,"","000","000","00","" },		
		                                                        {"FILLER2","0025","AN",""," ","","","000","000","00","" },
																{"FILLER3","0020","AN",""," ","","","000","000","00","" },
																{"FILLER4","0016","AN",""," ","","","000","000","00","" },
																{"TIPO_MOD","0001","AN",""," ","","","000","000","00","" },
			                                                     
																//prima riga esistenti	
																{"E_R1_C1","0004","AN",""," ","","","617","175","09","AN" },

																{"E_R1_C2","0004","AN",""," ","","","617","232","09","AN" },

																{"E_R1_C3","0004","NU",""," ","","","617","282","09","NU_PDF"},

																{"E_R1_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R1_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R1_C6","0015","NU",""," ","","","617","318","09","IM" },

																{"E_R1_C7","0015","NU",""," ","","","617","405","09","IM" },
																//seconda riga esistenti
																{"E_R2_C1","0004","AN",""," ","","","605","175","09","AN" },

																{"E_R2_C2","0004","AN",""," ","","","605","232","09","AN" },

																{"E_R2_C3","0004","NU",""," ","","","605","282","09","NU_PDF"},

																{"E_R2_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R2_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R2_C6","0015","NU",""," ","","","605","318","09","IM" },

																{"E_R2_C7","0015","NU",""," ","","","605","405","09","IM" },
																//terza riga esistenti
																{"E_R3_C1","0004","AN",""," ","","","593","175","09","AN" },

																{"E_R3_C2","0004","AN",""," ","","","593","232","09","AN" },

																{"E_R3_C3","0004","NU",""," ","","","593","282","09","NU_PDF"},

																{"E_R3_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R3_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R3_C6","0015","NU",""," ","","","593","318","09","IM" },

																{"E_R3_C7","0015","NU",""," ","","","593","405","09","IM" },
																//quarta riga esistenti   
																{"E_R4_C1","0004","AN",""," ","","","581","175","09","AN" },

																{"E_R4_C2","0004","AN",""," ","","","581","232","09","AN" },

																{"E_R4_C3","0004","NU",""," ","","","581","282","09","NU_PDF"},

																{"E_R4_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R4_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R4_C6","0015","NU",""," ","","","581","318","09","IM" },

																{"E_R4_C7","0015","NU",""," ","","","581","405","09","IM" },
																//quinta riga esistenti
																{"E_R5_C1","0004","AN",""," ","","","569","175","09","AN" },

																{"E_R5_C2","0004","AN",""," ","","","569","232","09","AN" },

																{"E_R5_C3","0004","NU",""," ","","","569","282","09","NU_PDF"},

																{"E_R5_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R5_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R5_C6","0015","NU",""," ","","","569","318","09","IM" },

																{"E_R5_C7","0015","NU",""," ","","","569","405","09","IM" },
																//sesta riga esistenti
																{"E_R6_C1","0004","AN",""," ","","","557","175","09","AN" },

																{"E_R6_C2","0004","AN",""," ","","","557","232","09","AN" },

																{"E_R6_C3","0004","NU",""," ","","","557","282","09","NU_PDF"},

																{"E_R6_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R6_C5","0011","NU",""," ","","","495","095","12","NS_PDF" },

																{"E_R6_C6","0015","NU",""," ","","","557","318","09","IM" },

																{"E_R6_C7","0015","NU",""," ","","","557","405","09","IM" },
																//settima riga esistenti
																{"E_R7_C1","0004","AN",""," ","","","545","175","09","AN" },

																{"E_R7_C2","0004","AN",""," ","","","545","232","09","AN" },

																{"E_R7_C3","0004","NU",""," ","","","545","282","09","NU_PDF"},

																{"E_R7_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R7_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R7_C6","0015","NU",""," ","","","545","318","09","IM" },

																{"E_R7_C7","0015","NU",""," ","","","545","405","09","IM" },
																//ottava riga esistenti
																{"E_R8_C1","0004","AN",""," ","","","533","175","09","AN" },

																{"E_R8_C2","0004","AN",""," ","","","533","232","09","AN" },

																{"E_R8_C3","0004","NU",""," ","","","533","282","09","NU_PDF"},

																{"E_R8_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R8_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R8_C6","0015","NU",""," ","","","533","318","09","IM" },

																{"E_R8_C7","0015","NU",""," ","","","533","405","09","IM" },
																//nona riga esistenti
																{"E_R9_C1","0004","AN",""," ","","","521","175","09","AN" },

																{"E_R9_C2","0004","AN",""," ","","","521","232","09","AN" },

																{"E_R9_C3","0004","NU",""," ","","","521","282","09","NU_PDF"},

																{"E_R9_C4","0003","AN",""," ","","","495","023","12","AS" },

																{"E_R9_C5","0011","NU",""," ","","","495","095","12","NS" },

																{"E_R9_C6","0015","NU",""," ","","","521","318","09","IM" },

																{"E_R9_C7","0015","NU",""," ","","","521","405","09","IM" },
																//totali esistenti

																{"E_TO_DE","0015","NU",""," ","","","509","318","09","IM" },

																{"E_TO_CR","0015","NU",""," ","","","509","405","09","IM" },

																{"E_SG_SA","0001","AN",""," ","","","509","489","09","SG" },

																{"E_TO_SA","0015","NU",""," ","","","509","490","09","SALDO" },

																//prima sezione INPS
																{"I_R1_C1","0004","NU",""," ","","","461","024","09","NU_PDF"},

																{"I_R1_C2","0004","AN",""," ","","","461","060","09","AN" },

																{"I_R1_C3","0017","AN",""," ","","","461","110","09","AN" },

																{"I_R1_C4","0006","NU",""," ","","","461","223","09","MM AAAA" },

																{"I_R1_C5","0006","NU",""," ","","","461","274","09","MM AAAA" },

																{"I_R1_C6","0015","NU",""," ","","","461","318","09","IM" },

																{"I_R1_C7","0015","NU",""," ","","","461","405","09","IM" },

																{"I_R2_C1","0004","NU",""," ","","","449","024","09","NU_PDF"},

																{"I_R2_C2","0004","AN",""," ","","","449","060","09","AN" },

																{"I_R2_C3","0017","AN",""," ","","","449","110","09","AN" },

																{"I_R2_C4","0006","NU",""," ","","","449","223","09","MM AAAA" },

																{"I_R2_C5","0006","NU",""," ","","","449","274","09","MM AAAA" },

																{"I_R2_C6","0015","NU",""," ","","","449","318","09","IM" },

																{"I_R2_C7","0015","NU",""," ","","","449","405","09","IM" },

																{"I_R3_C1","0004","NU",""," ","","","437","024","09","NU_PDF"},

																{"I_R3_C2","0004","AN",""," ","","","437","060","09","AN" },

																{"I_R3_C3","0017","AN",""," ","","","437","110","09","AN" },

																{"I_R3_C4","0006","NU",""," ","","","437","223","09","MM AAAA" },

																{"I_R3_C5","0006","NU",""," ","","","437","274","09","MM AAAA" },

																{"I_R3_C6","0015","NU",""," ","","","437","318","09","IM" },

																{"I_R3_C7","0015","NU",""," ","","","437","405","09","IM" },

																{"I_R4_C1","0004","NU",""," ","","","425","024","09","NU_PDF"},

																{"I_R4_C2","0004","AN",""," ","","","425","060","09","AN" },

																{"I_R4_C3","0017","AN",""," ","","","425","110","09","AN" },

																{"I_R4_C4","0006","NU",""," ","","","425","223","09","MM AAAA" },

																{"I_R4_C5","0006","NU",""," ","","","425","274","09","MM AAAA" },

																{"I_R4_C6","0015","NU",""," ","","","425","318","09","IM" },

																{"I_R4_C7","0015","NU",""," ","","","425","405","09","IM" },

																{"I_TO_DE","0015","NU",""," ","","","413","318","09","IM" },

																{"I_TO_CR","0015","NU",""," ","","","413","405","09","IM" },

																{"I_SG_SA","0001","AN",""," ","","","413","489","09","SG" },



																{"I_TO_SA","0015","NU",""," ","","","413","490","09","SALDO" },
																//fine prima sezione INPS

																//sezione Regioni
																{"R_R1_C1","0002","NU",""," ","","","377","026","09","NS" },

																{"R_R1_C2","0004","AN",""," ","","","377","175","09","AN" },

																{"R_R1_C3","0004","AN",""," ","","","377","232","09","AN" },

																{"R_R1_C4","0004","NU",""," ","","","377","282","09","NU_PDF"},

																{"R_R1_C5","0015","NU",""," ","","","377","318","09","IM" },

																{"R_R1_C6","0015","NU",""," ","","","377","405","09","IM" },

																{"R_R2_C1","0002","NU",""," ","","","365","026","09","NS" },

																{"R_R2_C2","0004","AN",""," ","","","365","175","09","AN" },

																{"R_R2_C3","0004","AN",""," ","","","365","232","09","AN" },

																{"R_R2_C4","0004","NU",""," ","","","365","282","09","NU_PDF"},

																{"R_R2_C5","0015","NU",""," ","","","365","318","09","IM" },

																{"R_R2_C6","0015","NU",""," ","","","365","405","09","IM" },

																{"R_R3_C1","0002","NU",""," ","","","353","026","09","NS" },

																{"R_R3_C2","0004","AN",""," ","","","353","175","09","AN" },

																{"R_R3_C3","0004","AN",""," ","","","353","232","09","AN" },

																{"R_R3_C4","0004","NU",""," ","","","353","282","09","NU_PDF"},

																{"R_R3_C5","0015","NU",""," ","","","353","318","09","IM" },

																{"R_R3_C6","0015","NU",""," ","","","353","405","09","IM" },

																{"R_R4_C1","0002","NU",""," ","","","341","026","09","NS" },

																{"R_R4_C2","0004","AN",""," ","","","341","175","09","AN" },

																{"R_R4_C3","0004","AN",""," ","","","341","232","09","AN" },

																{"R_R4_C4","0004","NU",""," ","","","341","282","09","NU_PDF"},

																{"R_R4_C5","0015","NU",""," ","","","341","318","09","IM" },

																{"R_R4_C6","0015","NU",""," ","","","341","405","09","IM" },


																{"R_TO_DE","0015","NU",""," ","","","329","318","09","IM" },

																{"R_TO_CR","0015","NU",""," ","","","329","405","09","IM" },

																{"R_SG_SA","0001","AN",""," ","","","329","489","09","SG" },

																{"R_TO_SA","0015","NU",""," ","","","329","490","09","SALDO" },
																//fine sezione REGIONI

																//sezione ENTI LOCALI
																{"L_R1_C1","0004","AN",""," ","","","317","026","09","AS" },

																{"L_R1_C2","0004","AN",""," ","","","317","175","09","AN" },

																{"L_R1_C3","0004","AN",""," ","","","317","232","09","AN" },

																{"L_R1_C4","0004","NU",""," ","","","317","282","09","NU_PDF"},

																{"L_R1_C5","0015","NU",""," ","","","317","318","09","IM" },

																{"L_R1_C6","0015","NU",""," ","","","317","405","09","IM" },

																{"L_R2_C1","0004","AN",""," ","","","305","026","09","AS" },

																{"L_R2_C2","0004","AN",""," ","","","305","175","09","AN" },

																{"L_R2_C3","0004","AN",""," ","","","305","232","09","AN" },

																{"L_R2_C4","0004","NU",""," ","","","305","282","09","NU_PDF"},

																{"L_R2_C5","0015","NU",""," ","","","305","318","09","IM" },

																{"L_R2_C6","0015","NU",""," ","","","305","405","09","IM" },

																{"L_R3_C1","0004","AN",""," ","","","293","026","09","AS" },

																{"L_R3_C2","0004","AN",""," ","","","293","175","09","AN" },

																{"L_R3_C3","0004","AN",""," ","","","293","232","09","AN" },

																{"L_R3_C4","0004","NU",""," ","","","293","282","09","NU_PDF"},

																{"L_R3_C5","0015","NU",""," ","","","293","318","09","IM" },

																{"L_R3_C6","0015","NU",""," ","","","293","405","09","IM" },

																{"L_TO_DE","0015","NU",""," ","","","281","318","09","IM" },

																{"L_TO_CR","0015","NU",""," ","","","281","405","09","IM" },

																{"L_SG_SA","0001","AN",""," ","","","281","489","09","SG" },

																{"L_TO_SA","0015","NU",""," ","","","281","490","09","SALDO" },

																//fine sezione ENTI LOCALI
																//sezione ALTRI ENTI
																{"A_R1_C1","0002","AN",""," ","","","245","026","09","NS" },

																{"A_R1_C2","0004","AN",""," ","","","245","175","09","AN" },

																{"A_R1_C3","0009","AN",""," ","","","245","232","09","AN" },

																{"A_R1_C4","0015","NU",""," ","","","245","318","09","IM" },

																{"FILLER5","0015","NU",""," ","","","000","000","00","" },

																{"A_R2_C1","0002","AN",""," ","","","233","026","09","NS" },

																{"A_R2_C2","0004","AN",""," ","","","233","175","09","AN" },

																{"A_R2_C3","0009","AN",""," ","","","233","232","09","AN" },
																
																{"A_R2_C4","0015","NU",""," ","","","233","318","09","IM" },
																
																{"FILLER6","0015","NU",""," ","","","000","000","00","" },

																{"A_R3_C1","0002","AN",""," ","","","221","026","09","NS" },

																{"A_R3_C2","0004","AN",""," ","","","221","175","09","AN" },

																{"A_R3_C3","0009","AN",""," ","","","221","232","09","AN" },
																
																{"A_R3_C4","0015","NU",""," ","","","221","318","09","IM" },
																
																{"FILLER7","0015","NU",""," ","","","000","000","00","" },

																{"A_R4_C1","0002","AN",""," ","","","209","026","09","NS" },
																
																{"A_R4_C2","0004","AN",""," ","","","209","175","09","AN" },
																
																{"A_R4_C3","0009","AN",""," ","","","209","232","09","AN" },
																
																{"A_R4_C4","0015","NU",""," ","","","209","318","09","IM" },
																
																{"FILLER8","0015","NU",""," ","","","000","000","00","" },

																{"A_R5_C1","0002","AN",""," ","","","197","026","09","NS" },
																
																{"A_R5_C2","0004","AN",""," ","","","197","175","09","AN" },
																
																{"A_R5_C3","0009","AN",""," ","","","197","232","09","AN" },
																	
																{"A_R5_C4","0015","NU",""," ","","","197","318","09","IM" },
																	
																{"FILLER9","0015","NU",""," ","","","000","000","00","" },

																{"A_R6_C1","0002","AN",""," ","","","185","026","09","NS" },
																
																{"A_R6_C2","0004","AN",""," ","","","185","175","09","AN" },
																
																{"A_R6_C3","0009","AN",""," ","","","185","232","09","AN" },
																	
																{"A_R6_C4","0015","NU",""," ","","","185","318","09","IM" },
																	
																{"FILLER10","0015","NU",""," ","","","000","000","00","" },

																{"A_R7_C1","0002","AN",""," ","","","173","026","09","NS" },
																	
																{"A_R7_C2","0004","AN",""," ","","","173","175","09","AN" },
																	
																{"A_R7_C3","0009","AN",""," ","","","173","232","09","AN" },
																
																{"A_R7_C4","0015","NU",""," ","","","173","318","09","IM" },
																	
																{"FILLER11","0015","NU",""," ","","","000","000","00","" },

															 	{"A_R8_C1","0002","AN",""," ","","","161","026","09","NS" },
																
																{"A_R8_C2","0004","AN",""," ","","","161","175","09","AN" },
																
																{"A_R8_C3","0009","AN",""," ","","","161","232","09","AN" },
																	
																{"A_R8_C4","0015","NU",""," ","","","161","318","09","IM" },
																	
																{"FILLER12","0015","NU",""," ","","","000","000","00","" },

																{"A_TO_DE","0015","NU",""," ","","","149","318","09","IM" },
																
																{"FILLER13","0015","NU",""," ","","","000","000","00","" },
																
																{"A_SG_SA","0001","AN",""," ","","","149","489","09","SG" },

																{"A_TO_SA","0015","NU",""," ","","","149","490","09","SALDO" },

																{"FILLER14","0026","AN",""," ","","","000","000","00","" },
                                                                	{"SALDO","0015","NU",""," ","","","113","490","09","IM" },

																{"DT_VERS","0008","NU",""," ","","","000","000","00","" },

																{"FILLER15","0082","AN",""," ","","","000","000","00","" },
																	{"FILLER16","0001","AN",""," ","","","000","000","00","" }
		};  
		int start = 0;
		// Reassigned each pass with a new object.
		StrField strField;

		// Set from the table length just below.
		int iMaxFields; 


		int len = 0;
		// Row count of the V2 table.
		iMaxFields = strV2.length;
		// One pass per row, in table order.
		for (int i=0; i < iMaxFields; i++)
		{
			// Length of row i; FILLER14 reads 26, which fills 1766 to 1791 so that SALDO starts at
			// 1792.
			len = Integer.parseInt(strV2[i][1]);

			// Built at start with the eleven columns decoded as elsewhere. The A rows carry print
			// numbers, while their fillers carry zeros.
			strField = new StrField(strV2[i][0],start,len,
					strV2[i][2], 
					strV2[i][3], 
					strV2[i][4].charAt(0), 
					strV2[i][5],
					strV2[i][6],
					Integer.parseInt(strV2[i][7]),
					Integer.parseInt(strV2[i][8]),
					Integer.parseInt(strV2[i][9]),
					strV2[i][10]);

			// Keyed by name, so getStrField("V2", "A_R1_C1") resolves here.
			strRecV2.put(strV2[i][0],strField);
			lstFieldsRecV2.addElement(strField);		
			// Moves start past this field; after FILLER16 it reaches 1898.
			start+=len;
		}

		// Libero memoria occupata
		strV2 = null;	

		// Same 1898 target as every layout; a mismatch is only printed.
		if (start !=1898 )
		{
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		}

		if (lstFieldsRecV2.size() != iMaxFields)
		{
			System.out.println("**** Errore nella definizione del Record V2 - Chiave duplicata ****");
		}
	}


	
	
	// Builds, only once, the field map by name and the ordered field list of record V
	private static synchronized void loadRecV3() {
		// The map alone acts as the built flag for both containers.
		if (strRecV3 != null) return;
			
			// Map and list are assigned together, as the list getter needs.
			strRecV3 = new Hashtable();
			lstFieldsRecV3 = new Vector();
			
			// Unlike the V1 and V2 tables, this one fills allowed values, sections and
			// descriptions, so getDescSezione("V3", "E_R1_C1") gives "'SEZIONE - ERARIO'".
			// TIPO_MOD sits at offset 89 and allows "'3', '4' o '5'", too long for getDefault's
			// quoted-token rule, so getDefaultRecV3 writes 3 itself. Offsets: E_R1_C1 90, I_R1_C1
			// 472, R_R1_C1 786, L_R1_C1 1008, N_R1_C1 1326, M_CODICE 1528, FILLER5 1698, SALDO
			// 1792.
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
			
			// absPos, len and max track the offset, current length and row count.
			int absPos = 0;
			int len = 0;
			int max = strRecVar.length;
			for (int i = 0; i < max; i++) {
				// An L row reads 4, 1, 1, 1, 1, 3, 15, 4, 4, 4, 15 and 15, which makes 68 bytes
				// per row.
				len = Integer.parseInt(strRecVar[i][1]);
				// Error kinds here include 'S' for TIPO_MOD, besides 'E', 'W' and a space.
				StrField strF = new StrField(strRecVar[i][0], absPos, len, strRecVar[i][2], strRecVar[i][3], strRecVar[i][4].charAt(0), strRecVar[i][5], strRecVar[i][6], Integer.parseInt(strRecVar[i][7]), Integer.parseInt(strRecVar[i][8]), Integer.parseInt(strRecVar[i][9]), strRecVar[i][10]);
				strRecV3.put(strRecVar[i][0], strF);		//Housekeeping tramite chiave
				lstFieldsRecV3.addElement(strF);					//Housekeeping tramite sequenza identica ai campi
				absPos += len;							//Incremento la posizione per il campo successivo
			}
			// Releases the local table only.
			strRecVar = null;
					
			//Controllo definizione corretta del Tracciato (1898 Bytes)
			if (absPos != 1898){
				System.out.println("**** Errore nella definizione del Record V ICI ****");
			}
			
			// Compares the list with the row count.
			if (lstFieldsRecV3.size() != max){
				System.out.println("**** Errore nella definizione del Record V ICI - Chiave duplicata ****");
			}
	
		}
	
	

	
	
	/**
	 * Builds the V4 layout once. The header and the E, I, R and L groups match V3 up to offset
	 * 1326; seven A rows of six fields in section V7 follow, 43 bytes each, then A_TO_DE at 1642.
	 * FILLER5 allows fifteen quoted zeros, 17 characters for 15 bytes, so getDefault returns
	 * fifteen zeros. A_SG_SA allows "' ' o 'P'", too long for that rule, so it defaults to a
	 * space. FILLER8 defaults to A at 1897.
	 */
	private static synchronized void loadRecV4()
	{
		// se c'è già esco
		if(strRecV4!=null) return;
		
		// inizializzo la hashtable (chiave - StrField)
		strRecV4= new Hashtable();
		
		// inizializzo la lista dei campi
		lstFieldsRecV4= new Vector();
		
		// struttura del record
		String strV4[][] = 
		{
			{"TP_REC","0001", "AN",			"'V'",						"E","V0", "Tipo record",												"000", "000", "00", ""},
			{"CONTR_CF","0016", "AN",		"obblig",					"E","V0", "Codice fiscale cotribuente**",								"000", "000", "00", ""},
			{"PROG_MOD","0008", "NU",		"obblig",					"E","V0", "Progressivo modulo",											"000", "000", "00", ""},
			{"SPAZIO_UTENTE1","0003", "AN","",							" ","V0", "Spazio a disposizione dell'utente",							"000", "000", "00", ""},
			{"FILLER1","0025", "AN",		"spaces",					"W","V0", "Filler",														"000", "000", "00", ""},
			{"SPAZIO_UTENTE2","0020", "AN","",							" ","V0", "Spazio a disposizone dell'utente per l'identificazione del modello F24","000", "000", "00", ""},
			{"FILLER2","0016", "AN",		"spaces",					"W","V0", "Filler",														"000", "000", "00", ""},
			{"TIPO_MOD","0001", "AN",		"'3', '4' o '5'",			"S","V0", "TIPO MODELLO",												"000", "000", "00", ""},
			
			// riga aggiuntiva  
			{"E_R1_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"593", "175","09", "AN"},
			{"E_R1_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"593", "232","09", "RATEAZ"},
			{"E_R1_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"593", "282","09", "NU_PDF"},
			{"E_R1_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R1_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R1_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"593", "313","09", "IM"},
			{"E_R1_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"593", "399","09", "IM"},
			
			{"E_R2_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"581", "175","09", "AN"},
			{"E_R2_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"581", "232","09", "RATEAZ"},
			{"E_R2_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"581", "282","09", "NU_PDF"},
			{"E_R2_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R2_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R2_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"581", "313","09", "IM"},
			{"E_R2_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"581", "399","09", "IM"},
			
			{"E_R3_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"569", "175","09", "AN"},
			{"E_R3_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"569", "232","09", "RATEAZ"},
			{"E_R3_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"569", "282","09", "NU_PDF"},
			{"E_R3_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R3_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R3_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"569", "313","09", "IM"},
			{"E_R3_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"569", "399","09", "IM"},
			
			{"E_R4_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"557", "175","09", "AN"},
			{"E_R4_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"557", "232","09", "RATEAZ"},
			{"E_R4_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"557", "282","09", "NU_PDF"},
			{"E_R4_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R4_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R4_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"557", "313","09", "IM"},
			{"E_R4_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"557", "399","09", "IM"},
			
			{"E_R5_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"545", "175","09", "AN"},
			{"E_R5_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"545", "232","09", "RATEAZ"},
			{"E_R5_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"545", "282","09", "NU_PDF"},
			{"E_R5_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R5_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R5_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"545", "313","09", "IM"},
			{"E_R5_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"545", "399","09", "IM"},
			
			{"E_R6_C1","0004", "AN",  "",							"E","V1","Codice tributo",												"533", "175","09", "AN"},
			{"E_R6_C2","0004", "AN",  "",							"E","V1","Rateazione/region/prov",										"533", "232","09", "RATEAZ"},
			{"E_R6_C3","0004", "NU",  "",							"E","V1","Anno riferimento",											"533", "282","09", "NU_PDF"},
			{"E_R6_C4","0003", "AN",  "",							"E","V1","Codice ufficio finanziario*",									"520", "023","12", "AS"},
			{"E_R6_C5","0011", "NU",  "",							"E","V1","Codice atto*",												"520", "080","12", "NS"},
			{"E_R6_C6","0015", "NU",  "",							"E","V1","Importo a debito",											"533", "313","09", "IM"},
			{"E_R6_C7","0015", "NU",  "",							"E","V1","Importo a credito",											"533", "399","09", "IM"},
			
			{"E_TO_DE","0015", "NU",  "",							"E","V1","Totale a debito",												"521", "313","09", "IM"},
			{"E_TO_CR","0015", "NU",  "",							"E","V1","Totale a credito",											"521", "399","09", "IM"},
			{"E_SG_SA","0001", "AN",  "' ', 'P' o 'N'",				"E","V1","Segno saldo",													"521", "489","09", "SG"},
			{"E_TO_SA","0015", "NU",  "",							"E","V1","Saldo di Sezione",											"521", "486","09", "SALDO"},
			
			// riga aggiuntiva 
			{"I_R1_C1","0004", "NU",  "",							"E","V2","Codice sede",													"485", "024","09", "NU_PDF"},
			{"I_R1_C2","0004", "AN",  "",							"E","V2","Causale contributo",											"485", "060","09", "AN"},
			{"I_R1_C3","0017", "AN",  "",							"E","V2","Matricola INPS**",											"485", "095","09", "AN"},
			{"I_R1_C4","0006", "NU",  "",							"E","V2","Periodo di riferimento da",									"485", "223","09", "MM AAAA"},
			{"I_R1_C5","0006", "NU",  "",							"E","V2","Periodo di riferimento a",									"485", "274","09", "MM AAAA"},
			{"I_R1_C6","0015", "NU",  "",							"E","V2","Importo a debito",											"485", "313","09", "IM"},
			{"I_R1_C7","0015", "NU",  "",							"E","V2","Importo a credito",											"485", "399","09", "IM"},
			
			{"I_R2_C1","0004", "NU",  "",							"E","V2","Codice sede",													"473", "024","09", "NU_PDF"},
			{"I_R2_C2","0004", "AN",  "",							"E","V2","Causale contributo",											"473", "060","09", "AN"},
			{"I_R2_C3","0017", "AN",  "",							"E","V2","Matricola INPS**",											"473", "095","09", "AN"},
			{"I_R2_C4","0006", "NU",  "",							"E","V2","Periodo di riferimento da",									"473", "223","09", "MM AAAA"},
			{"I_R2_C5","0006", "NU",  "",							"E","V2","Periodo di riferimento a",									"473", "274","09", "MM AAAA"},
			{"I_R2_C6","0015", "NU",  "",							"E","V2","Importo a debito",											"473", "313","09", "IM"},
			{"I_R2_C7","0015", "NU",  "",							"E","V2","Importo a credito",											"473", "399","09", "IM"},
			
			{"I_R3_C1","0004", "NU",  "",							"E","V2","Codice sede",													"461", "024","09", "NU_PDF"},
			{"I_R3_C2","0004", "AN",  "",							"E","V2","Causale contributo",											"461", "060","09", "AN"},
			{"I_R3_C3","0017", "AN",  "",							"E","V2","Matricola INPS**",											"461", "095","09", "AN"},
			{"I_R3_C4","0006", "NU",  "",							"E","V2","Periodo di riferimento da",									"461", "223","09", "MM AAAA"},
			{"I_R3_C5","0006", "NU",  "",							"E","V2","Periodo di riferimento a",									"461", "274","09", "MM AAAA"},
			{"I_R3_C6","0015", "NU",  "",							"E","V2","Importo a debito",											"461", "313","09", "IM"},
			{"I_R3_C7","0015", "NU",  "",							"E","V2","Importo a credito",											"461", "399","09", "IM"},
			
			{"I_R4_C1","0004", "NU",  "",							"E","V2","Codice sede",													"449", "024","09", "NU_PDF"},
			{"I_R4_C2","0004", "AN",  "",							"E","V2","Causale contributo",											"449", "060","09", "AN"},
			{"I_R4_C3","0017", "AN",  "",							"E","V2","Matricola INPS**",											"449", "095","09", "AN"},
			{"I_R4_C4","0006", "NU",  "",							"E","V2","Periodo di riferimento da",									"449", "223","09", "MM AAAA"},
			{"I_R4_C5","0006", "NU",  "",							"E","V2","Periodo di riferimento a",									"449", "274","09", "MM AAAA"},
			{"I_R4_C6","0015", "NU",  "",							"E","V2","Importo a debito",											"449", "313","09", "IM"},
			{"I_R4_C7","0015", "NU",  "",							"E","V2","Importo a credito",											"449", "399","09", "IM"},
			
			{"I_TO_DE","0015", "NU",  "",							"E","V2","Totale a debito",												"437", "313","09", "IM"},
			{"I_TO_CR","0015", "NU",  "",							"E","V2","Totale a credito",											"437", "399","09", "IM"},
			{"I_SG_SA","0001", "AN",  "' ', 'P' o 'N'",				"E","V2","Segno saldo",													"437", "489","09", "SG"},
			{"I_TO_SA","0015", "NU",  "",							"E","V2","Saldo di Sezione",											"437", "486","09", "SALDO"},
			
			// riga aggiuntiva 
			{"R_R1_C1","0002", "NU",  "",							"E","V3","Codice regione",												"401", "026","09", "NS"},
			{"R_R1_C2","0004", "AN",  "",							"E","V3","Codice tributo",												"401", "175","09", "AN"},
			{"R_R1_C3","0004", "AN",  "",							"E","V3","Rateazione",													"401", "232","09", "RATEAZ"},
			{"R_R1_C4","0004", "NU",  "",							"E","V3","Anno riferimento",											"401", "282","09", "NU_PDF"},
			{"R_R1_C5","0015", "NU",  "",							"E","V3","Importo a debito",											"401", "313","09", "IM"},
			{"R_R1_C6","0015", "NU",  "",							"E","V3","Importo a credito",											"401", "399","09", "IM"},
			                                                                
			{"R_R2_C1","0002", "NU",  "",							"E","V3","Codice regione°",												"389", "026","09", "NS"},
			{"R_R2_C2","0004", "AN",  "",							"E","V3","Codice tributo",												"389", "175","09", "AN"},
			{"R_R2_C3","0004", "AN",  "",							"E","V3","Rateazione",													"389", "232","09", "RATEAZ"},
			{"R_R2_C4","0004", "NU",  "",							"E","V3","Anno riferimento",											"389", "282","09", "NU_PDF"},
			{"R_R2_C5","0015", "NU",  "",							"E","V3","Importo a debito",											"389", "313","09", "IM"},
			{"R_R2_C6","0015", "NU",  "",							"E","V3","Importo a credito",											"389", "399","09", "IM"},
			                                                                
			{"R_R3_C1","0002", "NU",  "",							"E","V3","Codice regione",												"377", "026","09", "NS"},
			{"R_R3_C2","0004", "AN",  "",							"E","V3","Codice tributo",												"377", "175","09", "AN"},
			{"R_R3_C3","0004", "AN",  "",							"E","V3","Rateazione",													"377", "232","09", "RATEAZ"},
			{"R_R3_C4","0004", "NU",  "",							"E","V3","Anno riferimento",											"377", "282","09", "NU_PDF"},
			{"R_R3_C5","0015", "NU",  "",							"E","V3","Importo a debito",											"377", "313","09", "IM"},
			{"R_R3_C6","0015", "NU",  "",							"E","V3","Importo a credito",											"377", "399","09", "IM"},
			                                                                
			{"R_R4_C1","0002", "NU",  "",							"E","V3","Codice regione",												"365", "026","09", "NS"},
			{"R_R4_C2","0004", "AN",  "",							"E","V3","Codice tributo",												"365", "175","09", "AN"},
			{"R_R4_C3","0004", "AN",  "",							"E","V3","Rateazione",													"365", "232","09", "RATEAZ"},
			{"R_R4_C4","0004", "NU",  "",							"E","V3","Anno riferimento",											"365", "282","09", "NU_PDF"},
			{"R_R4_C5","0015", "NU",  "",							"E","V3","Importo a debito",											"365", "313","09", "IM"},
			{"R_R4_C6","0015", "NU",  "",							"E","V3","Importo a credito",											"365", "399","09", "IM"},
			                                                                
			{"R_TO_DE","0015", "NU",  "",							"E","V3","Totale a debito",												"353", "313","09", "IM"},
			{"R_TO_CR","0015", "NU",  "",							"E","V3","Totale a credito",											"353", "399","09", "IM"},
			{"R_SG_SA","0001", "AN",  "' ', 'P' o 'N'",				"E","V3","Segno saldo",													"353", "489","09", "SG"},
			{"R_TO_SA","0015", "NU",  "",							"E","V3","Saldo di Sezione",											"353", "486","09", "SALDO"},
			
			// riga aggiuntiva 
			{"L_R1_C1","0004", "AN",  "",							"E","V4","Codice ente locale",											"317", "024","09", "AS"},
			{"L_R1_C2","0001", "NU",  "'0' o '1'",					"E","V4","Flag Ravvedimento Operoso",									"317", "076","09", "FL"},
			{"L_R1_C3","0001", "NU",  "'0' o '1'",					"E","V4","Flag immobili variati",										"317", "089","09", "FL"},
			{"L_R1_C4","0001", "NU",  "'0' o '1'",					"E","V4","Flag Acconto",												"317", "104","09", "FL"},
			{"L_R1_C5","0001", "NU",  "'0' o '1'",					"E","V4","Flag Saldo",													"317", "118","09", "FL"},
			{"L_R1_C6","0003", "NU",  "",							"E","V4","Numero Immobili",												"317", "129","09", "NU_PDF"},
			{"L_R1_C7","0015", "NU",  "",							"E","V4","Credito ICI Prima Casa",										"269", "064","09", "IM"},
			{"L_R1_C8","0004", "AN",  "",							"E","V4","Codice tributo",												"317", "175","09", "AN"},
			{"L_R1_C9","0004", "AN",  "",							"E","V4","Rateazione",													"317", "232","09", "RATEAZ"},
			{"L_R1_C10","0004", "NU",  "",							"E","V4","Anno riferimento",											"317", "282","09", "NU_PDF"},
			{"L_R1_C11","0015", "NU",  "",							"E","V4","Importo a debito",											"317", "313","09", "IM"},
			{"L_R1_C12","0015", "NU",  "",							"E","V4","Importo a credito",											"317", "399","09", "IM"},
			                                                                              
			{"L_R2_C1","0004", "AN",  "",							"E","V4","Codice ente locale",											"305", "024","09", "AS"},
			{"L_R2_C2","0001", "NU",  "'0' o '1'",					"E","V4","Flag Ravvedimento Operoso",									"305", "076","09", "FL"},
			{"L_R2_C3","0001", "NU",  "'0' o '1'",					"E","V4","Flag immobili variati",										"305", "089","09", "FL"},
			{"L_R2_C4","0001", "NU",  "'0' o '1'",					"E","V4","Flag Acconto",												"305", "104","09", "FL"},
			{"L_R2_C5","0001", "NU",  "'0' o '1'",					"E","V4","Flag Saldo",													"305", "118","09", "FL"},
			{"L_R2_C6","0003", "NU",  "",							"E","V4","Numero Immobili",												"305", "129","09", "NU_PDF"},
			{"L_R2_C7","0015", "NU",  "",							"E","V4","Credito ICI Prima Casa",										"269", "064","09", "IM"},
			{"L_R2_C8","0004", "AN",  "",							"E","V4","Codice tributo",												"305", "175","09", "AN"},
			{"L_R2_C9","0004", "AN",  "",							"E","V4","Rateazione",													"305", "232","09", "RATEAZ"},
			{"L_R2_C10","0004", "NU",  "",							"E","V4","Anno riferimento",											"305", "282","09", "NU_PDF"},
			{"L_R2_C11","0015", "NU",  "",							"E","V4","Importo a debito",											"305", "313","09", "IM"},
			{"L_R2_C12","0015", "NU",  "",							"E","V4","Importo a credito",											"305", "399","09", "IM"},
			                                                                              
			{"L_R3_C1","0004", "AN",  "",							"E","V4","Codice ente locale",											"293", "024","09", "AS"},
			{"L_R3_C2","0001", "NU",  "'0' o '1'",					"E","V4","Flag Ravvedimento Operoso",									"293", "076","09", "FL"},
			{"L_R3_C3","0001", "NU",  "'0' o '1'",					"E","V4","Flag immobili variati",										"293", "089","09", "FL"},
			{"L_R3_C4","0001", "NU",  "'0' o '1'",					"E","V4","Flag Acconto",												"293", "104","09", "FL"},
			{"L_R3_C5","0001", "NU",  "'0' o '1'",					"E","V4","Flag Saldo",													"293", "118","09", "FL"},
			{"L_R3_C6","0003", "NU",  "",							"E","V4","Numero Immobili",												"293", "129","09", "NU_PDF"},
			{"L_R3_C7","0015", "NU",  "",							"E","V4","Credito ICI Prima Casa",										"269", "064","09", "IM"},
			{"L_R3_C8","0004", "AN",  "",							"E","V4","Codice tributo",												"293", "175","09", "AN"},
			{"L_R3_C9","0004", "AN",  "",							"E","V4","Rateazione",													"293", "232","09", "RATEAZ"},
			{"L_R3_C10","0004", "NU",  "",							"E","V4","Anno riferimento",											"293", "282","09", "NU_PDF"},
			{"L_R3_C11","0015", "NU",  "",							"E","V4","Importo a debito",											"293", "313","09", "IM"},
			{"L_R3_C12","0015", "NU",  "",							"E","V4","Importo a credito",											"293", "399","09", "IM"},
			                                                                              
			{"L_R4_C1","0004", "AN",  "",							"E","V4","Codice ente locale",											"280", "024","09", "AS"},
			{"L_R4_C2","0001", "NU",  "'0' o '1'",					"E","V4","Flag Ravvedimento Operoso",									"280", "076","09", "FL"},
			{"L_R4_C3","0001", "NU",  "'0' o '1'",					"E","V4","Flag immobili variati",										"280", "089","09", "FL"},
			{"L_R4_C4","0001", "NU",  "'0' o '1'",					"E","V4","Flag Acconto",												"280", "104","09", "FL"},
			{"L_R4_C5","0001", "NU",  "'0' o '1'",					"E","V4","Flag Saldo",													"280", "118","09", "FL"},
			{"L_R4_C6","0003", "NU",  "",							"E","V4","Numero Immobili",												"280", "129","09", "NU_PDF"},
			{"L_R4_C7","0015", "NU",  "",							"E","V4","Credito ICI Prima Casa",										"269", "064","09", "IM"},
			{"L_R4_C8","0004", "AN",  "",							"E","V4","Codice tributo",												"280", "175","09", "AN"},
			{"L_R4_C9","0004", "AN",  "",							"E","V4","Rateazione",													"280", "232","09", "RATEAZ"},
			{"L_R4_C10","0004", "NU",  "",							"E","V4","Anno riferimento",											"280", "282","09", "NU_PDF"},
			{"L_R4_C11","0015", "NU",  "",							"E","V4","Importo a debito",											"280", "313","09", "IM"},
			{"L_R4_C12","0015", "NU",  "",							"E","V4","Importo a credito",											"280", "399","09", "IM"},
			
			{"L_TO_DE","0015", "NU",  "",							"E","V4","Totale a debito",												"269", "313","09", "IM"},
			{"L_TO_CR","0015", "NU",  "",							"E","V4","Totale a credito",											"269", "399","09", "IM"},
			{"L_SG_SA","0001", "AN",  "' ', 'P' o 'N'",				"E","V4","Segno saldo",													"269", "489","09", "SG"},
			{"L_TO_SA","0015", "NU",  "",							"E","V4","Saldo di Sezione",											"269", "486","09", "SALDO"},
			
			// riga aggiuntiva 
			{"A_R1_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"233", "024","09", "AS"},
			{"A_R1_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"233", "045","09", "AS"},
			{"A_R1_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"233", "089","09", "AN"},
			{"A_R1_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"233", "145","09", "AN"},
			{"A_R1_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"233", "250","09", "DT_ACC"},
			{"A_R1_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"233", "313","09", "IM"},
			                                                                        
			{"A_R2_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"221", "024","09", "AS"},
			{"A_R2_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"221", "045","09", "AS"},
			{"A_R2_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"221", "089","09", "AN"},
			{"A_R2_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"221", "145","09", "AN"},
			{"A_R2_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"221", "250","09", "DT_ACC"},
			{"A_R2_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"221", "313","09", "IM"},
			                                                                        
			{"A_R3_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"209", "024","09", "AS"},
			{"A_R3_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"209", "045","09", "AS"},
			{"A_R3_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"209", "089","09", "AN"},
			{"A_R3_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"209", "145","09", "AN"},
			{"A_R3_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"209", "250","09", "DT_ACC"},
			{"A_R3_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"209", "313","09", "IM"},
			                                                                        
			{"A_R4_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"197", "024","09", "AS"},
			{"A_R4_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"197", "045","09", "AS"},
			{"A_R4_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"197", "089","09", "AN"},
			{"A_R4_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"197", "145","09", "AN"},
			{"A_R4_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"197", "250","09", "DT_ACC"},
			{"A_R4_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"197", "313","09", "IM"},
			                                                                        
			{"A_R5_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"185", "024","09", "AS"},
			{"A_R5_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"185", "045","09", "AS"},
			{"A_R5_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"185", "089","09", "AN"},
			{"A_R5_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"185", "145","09", "AN"},
			{"A_R5_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"185", "250","09", "DT_ACC"},
			{"A_R5_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"185", "313","09", "IM"},
			                                                                        
			{"A_R6_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"173", "024","09", "AS"},
			{"A_R6_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"173", "045","09", "AS"},
			{"A_R6_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"173", "089","09", "AN"},
			{"A_R6_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"173", "145","09", "AN"},
			{"A_R6_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"173", "250","09", "DT_ACC"},
			{"A_R6_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"173", "313","09", "IM"},
			                                                                        
			{"A_R7_C1","0002", "AN",  "",							"E","V7","Codice Ente",													"161", "024","09", "AS"},
			{"A_R7_C2","0002", "AN",  "",							"E","V7","Sigla Provincia",												"161", "045","09", "AS"},
			{"A_R7_C3","0004", "AN",  "",							"E","V7","Codice Tributo",												"161", "089","09", "AN"},
			{"A_R7_C4","0014", "AN",  "",							"E","V7","Codice Identificativo",										"161", "145","09", "AN"},
			{"A_R7_C5","0006", "NU",  "",							"E","V7","Periodo di Riferimento",										"161", "250","09", "DT_ACC"},
			{"A_R7_C6","0015", "NU",  "",							"E","V7","Importo a Debito",											"161", "313","09", "IM"},
			
			{"A_TO_DE","0015", "NU",  "",							"E","V7","Totale a debito",												"150", "313","09", "IM"},
			
			{"FILLER5","0015", "NU",  "'000000000000000'",			"E","V0","Filler",														"000", "000", "00", ""},
			{"A_SG_SA","0001", "AN",  "' ' o 'P'",					"E","V7","Segno saldo",													"000", "000", "00", ""},
			{"A_TO_SA","0015", "NU",  "",							"E","V7","Saldo di Sezione",											"150", "486","09", "SALDO"},
			{"FILLER6","0119", "AN",  "spaces",						"W","V7","Filler",														"000", "000", "00", ""},
			
			{"SALDO","0015", "NU",  "",								"E","V8","Saldo finale modello F24",									"125", "486","09", "IM"},
			{"DT_VERSAMENTO","0008", "NU",  "",							"E","V8","Data di versamento",											"000", "000", "00", ""},
			{"FILLER7","0082", "AN",  "spaces",							"W","V0","Filler",														"000", "000", "00", ""},
			{"FILLER8","0001", "AN",  "'A'",							"E","V0","Chiusura del Record",											"000", "000", "00", ""}
		};
			
		// per ogni campo
		int absPos=0, lun=0, maxRighe=strV4.length;
		// One pass per row; absPos, lun and maxRighe are declared together just above.
		for(int r=0; r<maxRighe; r++)
		{
			// lun campo /lun campo interno
			lun= Integer.parseInt(strV4[r][1]);
			
			// aggiungo il campo alla sottostruttura
			StrField strField= new StrField(strV4[r][0], absPos, lun, strV4[r][2], strV4[r][3],
											strV4[r][4].charAt(0), strV4[r][5], strV4[r][6],
											Integer.parseInt(strV4[r][7]), Integer.parseInt(strV4[r][8]), Integer.parseInt(strV4[r][9]),
											strV4[r][10]);
			// Stored by name. The same object goes into the ordered list next, so an edit made
			// through either container shows in both.
			strRecV4.put(strV4[r][0], strField);
			
			// aggiungo il campo alla lista
			lstFieldsRecV4.addElement(strField);
			
			// - - - - - - - - - - - - - - - 
			// prossimo campo
			absPos+=lun;
		}
		// libero place
		strV4= null;
		
		// test lun. record con definizione
		if(absPos!=1898)
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		
		// test definizione
		if(lstFieldsRecV4.size()!=maxRighe) System.out.println("**** Errore nella definizione del Record V ACCISE - Chiave duplicata ****");
	}

/**
 * Field layout of the V record: builds the table of fields from a string array, gives each field
 * its position and length, and checks the total length and the uniqueness of the keys.
 */

	
	private static synchronized void loadRecV5() {
		
		// Built once; no reset branch clears the V5 containers.
		if (strRecV5 != null) return;

		// Map and list are created together.
		strRecV5 = new Hashtable();		
		lstFieldsRecV5 = new Vector();
		// Declared once and reassigned on each row.
		StrField strField = null;
		
						
		// The header ends at offset 90, so V_R1_C1 starts at 90. Each row of five fields takes 1 +
		// 17 + 4 + 4 + 15 = 41 bytes: V_R2_C1 starts at 131 and V_R28_C5 ends at 1238. The totals
		// run to 1284, FILLER3 takes 508 bytes to 1792, SALDO ends at 1807, DT_VERSAMENTO at 1815,
		// FILLER7 at 1897, and FILLER8 fills 1897. V_SG_SA allows "'P'", so its default is P.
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
		
		int absPos = 0;	// Posizione assoluta all'interno del record
		int lun = 0;	// Lunghezza
		int i = 0; 
		// Row count of the V5 table.
		int max = strV5.length;
		// One pass per row, in table order.
		for (i = 0; i < max; i++) {			
			// Row lengths are 1, 17, 4, 4 and 15 for each V_Rn group.
			lun = Integer.parseInt(strV5[i][1]);

			// Same eleven-column decoding as the other loaders.
			strField = new StrField(strV5[i][0], absPos, lun, strV5[i][2], strV5[i][3], strV5[i][4].charAt(0), strV5[i][5], strV5[i][6], 
					Integer.parseInt(strV5[i][7]), Integer.parseInt(strV5[i][8]), Integer.parseInt(strV5[i][9]), 
					strV5[i][10]);
			// Keyed by name; the map-size check below relies on this put.
			strRecV5.put(strV5[i][0], strField);
			// Same object appended in record order.
			lstFieldsRecV5.addElement(strField);
	
			// After V_R1_C5, absPos is 131, the start of V_R2_C1.
			absPos += lun;
		}

		// Only the local table is dropped.
		strV5 = null;
 
		// For V5 the check passes when FILLER8 ends exactly at 1898, as traced through the table.
		if (absPos != 1898)
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		
		// A duplicated key overwrites the previous entry, so the table holds fewer fields than the list
		if (strRecV5.size() != max)
			System.out.println("**** Errore nella definizione del Record V5 Erario Immatricolazioni Auto - Chiave duplicata ****");		
	}




/**
 * Record layouts of the F24 file. Each record type has a table keyed by field name for lookup and
 * a list of the same StrField objects in position order. All state is static and shared, and
 * reset() rewrites it for every caller.
 */
   // Ultimo flag di origine per cui sono state personalizzate le strutture
   
   

// Strutture dei record




   
 private static synchronized void loadRecZ0()
  {
    // Built once; reset never clears the Z containers.
    if (strRecZ0 != null) return;
    // Map and list are assigned together.
    strRecZ0         = new Hashtable();
    lstFieldsRecZ0   = new Vector();
    // Reused across rows.
    StrField strField;

        //  Codice                  Lun   Tipo Range  Errore Sezione Descrizione                               Y    X   Size Formato

    String  strZ0[][] = { {"TP_REC",         "0001", "AN", "'Z'",   "E", "Z0",  "Tipo record",                           "000","000","00",""},
                          {"FILLER1",        "0014", "AN", "spaces","W", "Z0",  "Filler",                                "000","000","00",""},
                          {"N_REC_V",        "0009", "NU", "obblig","E", "Z0",  "Numero Modelli F24 contenuti nel File", "000","000","00",""},
                          {"N_REC_M",        "0009", "NU", "obblig","E", "Z0",  "Numero Pagamenti contenuti nel File",   "000","000","00",""},
                          {"FILLER2",        "1864", "AN", "spaces","W", "Z0",  "Filler",                                "000","000","00",""},
                          {"FINE",           "0001", "AN", "'A'",   "E", "Z0",  "Chiusura del Record",                   "000","000","00",""}
                        };

    // Offsets start at 0 for TP_REC.
    int absPos = 0;
    int lun    = 0;
    // Six rows in this table.
    int max    = strZ0.length;

    for (int r = 0; r < max; r++)
    {
      // Lengths 1, 14, 9, 9, 1864 and 1 add up to 1898.
      lun = Integer.parseInt(strZ0[r][1]);
      // Offsets come out as TP_REC 0, FILLER1 1, N_REC_V 15, N_REC_M 24, FILLER2 33 and FINE 1897.
      strField = new StrField(strZ0[r][0], absPos, lun, strZ0[r][2], strZ0[r][3],
                              strZ0[r][4].charAt(0), strZ0[r][5], strZ0[r][6],
                              Integer.parseInt(strZ0[r][7]),
                              Integer.parseInt(strZ0[r][8]),
                              Integer.parseInt(strZ0[r][9]), strZ0[r][10]);
      // Keyed by name, for getStrField("Z0", name).
      strRecZ0.put(strZ0[r][0], strField);
      lstFieldsRecZ0.addElement(strField);

      // Advances to the next field's start.
      absPos += lun;
    }
    // Releases the local table only.
    strZ0 = null;

    // With the six lengths above, this check passes.
    if (absPos != 1898) System.out.println("**** Errore nella definizione del Record Z ****");
    if (lstFieldsRecZ0.size() != max) System.out.println("**** Errore nella definizione del Record Z - Chiave duplicata ****");
  }


 // Restituisce l'oggetto per la definizione del singolo campo
 // dato il tipo di record ed il nome del campo

 public static StrField getStrField(String TipoRecord, String NomeCampo) throws CtrlSysException
 {
   // Remains null only when the chosen map has no entry for the name, which the test below turns
   // into an exception.
   StrField field = null;

   // equals is called on TipoRecord, so a null record type throws NullPointerException rather than
   // CtrlSysException. The eleven accepted codes are AC, AI, MC, MI, VE, VL, V2, V3, V4, V5 and
   // Z0. The match is case-sensitive, so "ac" reaches the final else.
   if (TipoRecord.equals("AC") ) {
      // Each branch goes through the lazy getter, so a lookup also builds the layout if needed.
      // Hashtable.get throws NullPointerException for a null field name.
      field = (StrField)getStrRecAC().get(NomeCampo);
   }
   else if (TipoRecord.equals("AI") ) {
     // After a reset for J, Y or K, this returns the edited AI fields, such as FLAG_ACCETTAZIONE
     // with range "'1'".
     field = (StrField)getStrRecAI().get(NomeCampo);
   }

   else if (TipoRecord.equals("MC") ) {
      // After a reset for U, names such as CONTR_DOM_FISC resolve here and FILLER4 no longer does.
      field = (StrField)getStrRecMC().get(NomeCampo);
   }
   else if (TipoRecord.equals("MI") ) {
     field = (StrField)getStrRecMI().get(NomeCampo);
   }
   else if (TipoRecord.equals("VE") ) {
     // VE selects the euro V1 layout and VL the lire one; both hold the same names.
     field = (StrField)getStrRecV1Euro().get(NomeCampo);
   }
   else if (TipoRecord.equals("VL") ) {
     field = (StrField)getStrRecV1Lire().get(NomeCampo);
   }
   else if (TipoRecord.equals("V2") ) {
     field = (StrField)getStrRecV2().get(NomeCampo);
   }
   else if (TipoRecord.equals("V3") ) {
     field = (StrField)getStrRecV3().get(NomeCampo);
   }
   else if (TipoRecord.equals("V4") ) {
     field = (StrField)getStrRecV4().get(NomeCampo);
   }
   else if (TipoRecord.equals("V5") ) {
     field = (StrField)getStrRecV5().get(NomeCampo);
   }
   else if (TipoRecord.equals("Z0") ) {
     field = (StrField)getStrRecZ0().get(NomeCampo);
   }
   else throw new CtrlSysException("StruttureF24.getStrField(): Tipo Record '"+TipoRecord+"' sconosciuto.");

   // An unknown field name raises CtrlSysException naming both the field and the record type, so
   // this method never returns null.
   if (field == null) throw new CtrlSysException("StruttureF24.getStrField(): Nome Campo '"+NomeCampo+"' del record di tipo '"+TipoRecord+"', sconosciuto.");

   return field;

 }


 // Procedura deputata a fornire il nome esteso di un campo
 // dato il nome abbreviato

 public static String getDescField(String TipoRecord, String NomeCampo)
 {
   // Starts as null; the quoted field name is the fallback when lookup fails.
   StrField field = null;

   // CtrlSysException from an unknown type or name is swallowed here. A null record type still
   // escapes as NullPointerException, which this catch does not cover.
   try
   {
     field = getStrField(TipoRecord, NomeCampo);
     // Example: getDescField("AC", "FORN_CF") returns the description uppercased and quoted,
     // "'CODICE FISCALE DEL FORNITORE**'".
     if (field != null) return "'" + field.getDescrizione().toUpperCase() + "'";
   }
   catch (CtrlSysException e) {}

   // Example: getDescField("XX", "FOO") and getDescField("AC", "FOO") both return "'FOO'".
   return "'" + NomeCampo + "'";
 }


 // Restituisce la descrizione della sezione a cui appartiene il campo
 // dato il tipo di record ed il nome del campo

 public static String getDescSezione(String TipoRecord, String NomeCampo)
 {
   // Stays null on lookup failure; the method then returns an empty string.
   StrField field = null;

   try
   {
     // Resolves the field first; the one-argument overload then maps its section code to a label.
     field = getStrField(TipoRecord, NomeCampo);
     // Example: getDescSezione("MI", "INTESTATARIO_ABI") gives "'SEZIONE - INFORMAZIONI CONTO DI
     // ADDEBITO'". A field with an empty section, as in the VE layout, gives "''".
     if (field != null) return "'" + getDescSezione(field.getSezione()) + "'";
   }
   catch (CtrlSysException e) {}

   // Unlike getDescField, a failed lookup returns an empty string without quotes.
   return "";
 }

 /**
  * Builds a full AI record of default values. It starts from 1898 spaces and replaces each field's
  * slice with getDefault's text. getDefault returns exactly getLunghezza characters, so the string
  * stays 1898 long. Hashtable key order is unspecified, but fields that do not overlap give the
  * same result in any order. Example: TP_REC gets A at 0, COD_FORN gets F24A0 at 15 to 19,
  * PROG_INVIO_TELEM gets 001 at 521, and FINE gets A at 1897.
  */
 public static String getDefaultRecAI()
 {
   // Base of 1898 spaces; any byte no field covers stays blank.
   String  fieldRecA = getSpazi(1898);
   // Enumerates the live map, so edits made by reset show in the result. After flag J, Y or K,
   // FLAG_ACCETTAZIONE at 627 comes out as 1 instead of a blank.
   Enumeration e        = getStrRecAI().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     // Looks the field up again by key in the map the getter returns.
     strField = (StrField)getStrRecAI().get(k);

     // Keeps everything before getInizio, inserts the default, and resumes after getInizio plus
     // getLunghezza. A field reaching past 1898 would make substring throw
     // StringIndexOutOfBoundsException.
     fieldRecA = fieldRecA.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecA.substring(strField.getInizio() + strField.getLunghezza());
   }
   // Always 1898 characters when every field fits inside the record.
   return fieldRecA;

 }

 /**
  * Same build for AC. FORN_TIPO allows "'04' o '14'", eleven characters for two bytes, so it stays
  * two spaces. FORN_CF, marked obblig, stays sixteen spaces, and FLAG_ORIGINE at 439 stays blank.
  * After a W or U reset, ABI and CAB are NU with an empty range, so they come out as zeros at 1674
  * and 1679.
  */
 public static String getDefaultRecAC()
 {
   // Base of 1898 spaces, the AC record length.
   String  fieldRecA = getSpazi(1898);
   Enumeration e        = getStrRecAC().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecAC().get(k);

     // Renamed fields keep the offsets of the fillers they replaced, so a reset does not move any
     // slice written here.
     fieldRecA = fieldRecA.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecA.substring(strField.getInizio() + strField.getLunghezza());
   }
   // Returns the assembled AC record.
   return fieldRecA;

 }


 /**
  * Same build for MI. DESC_VALUTA gets EURO at 1868 and FINE gets A at 1897. NU fields without a
  * quoted value, such as PROG_MOD, become zeros. After a J, Y or K reset, INTESTATARIO_ABI and
  * INTESTATARIO_CAB at 1785 and 1790 are AN with range "spaces", so they come out blank.
  */
 public static String getDefaultRecMI()
 {
   // Base of 1898 spaces for the MI record.
   String   fieldRecM = getSpazi(1898);
   Enumeration  e        = getStrRecMI().keys();
   String       k;
   StrField     strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecMI().get(k);

     // Same splice as in the other builders; each slice has the field's own length.
     fieldRecM = fieldRecM.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecM.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecM;

 }

 /**
  * Same build for MC. PROG_MOD gets 00000001 at offset 17, DIVISA gets E at 90, and the NU flags
  * ESERC_CAV and FLAG_VERS get 0 at 91 and 92. After a U reset, the six fields that replaced
  * FILLER4 are filled by type, with zeros for NU and spaces otherwise.
  */
 public static String getDefaultRecMC()
 {
   // Base of 1898 spaces for the MC record.
   String  fieldRecM = getSpazi(1898);
   Enumeration e        = getStrRecMC().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecMC().get(k);

     // Same splice; slices keep their lengths, so the record stays 1898 long.
     fieldRecM = fieldRecM.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecM.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecM;

 }

 /**
  * Same build for V3, except that TIPO_MOD is forced to 3, since its allowed-values text would
  * otherwise give a space. TIPO_MOD is one byte at offset 89, so the one-character literal keeps
  * the record at 1898. Other fields follow getDefault: TP_REC gets V at 0 and FILLER7 gets A at
  * 1897.
  */
 public static String getDefaultRecV3()
 {
   String  fieldRecV3 = getSpazi(1898);
   Enumeration e        = getStrRecV3().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV3().get(k);

     // Matched by key name, not by position, so the test works whatever order the map yields.
     if (k.equals("TIPO_MOD"))  {
       // Writes the literal into offsets 89 to 89.
       fieldRecV3 = fieldRecV3.substring(0,              strField.getInizio()) +
                  "3" +
                 fieldRecV3.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         // Every other field gets getDefault's text.
         fieldRecV3 = fieldRecV3.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV3.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   // Returns the assembled V3 record.
   return fieldRecV3;
 }

 /**
  * Same build for V4, with TIPO_MOD forced to 4. FILLER5 at 1642 gets fifteen zeros from its
  * quoted value, A_SG_SA stays blank, and FILLER8 gets A at 1897.
  */
 public static String getDefaultRecV4()
 {
   String  fieldRecV4 = getSpazi(1898);
   Enumeration e        = getStrRecV4().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV4().get(k);

     // Only the model-type field gets the fixed value.
     if (k.equals("TIPO_MOD"))  {
       // One character for a one-byte field, so the length is unchanged.
       fieldRecV4 = fieldRecV4.substring(0,              strField.getInizio()) +
                  "4" +
                 fieldRecV4.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         // All other fields follow getDefault.
         fieldRecV4 = fieldRecV4.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV4.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   return fieldRecV4;
 }


 /**
  * Same build for V5, with TIPO_MOD forced to 5. V_SG_SA gets P from its quoted value, and the 28
  * V_Rn rows get zeros or spaces by type, since their allowed values do not pass the quoted-token
  * test.
  */
 public static String getDefaultRecV5()
 {
   String  fieldRecV5 = getSpazi(1898);
   Enumeration e        = getStrRecV5().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV5().get(k);

     // Only the model-type field gets the fixed value.
     if (k.equals("TIPO_MOD"))  {
       fieldRecV5 = fieldRecV5.substring(0,              strField.getInizio()) +
                  "5" +
                 fieldRecV5.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         // All other fields follow getDefault.
         fieldRecV5 = fieldRecV5.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV5.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   return fieldRecV5;
 }


 /**
  * Same build for Z. TP_REC gets Z, the NU counters N_REC_V and N_REC_M, marked obblig, get nine
  * zeros each at 15 and 24, FINE gets A at 1897, and both fillers stay blank.
  */
 public static String getDefaultRecZ0()
 {
   // Base of 1898 spaces for the Z record.
   String  fieldRecZ = getSpazi(1898);
   Enumeration e        = getStrRecZ0().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecZ0().get(k);

     // Same splice as in the other builders.
     fieldRecZ = fieldRecZ.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecZ.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecZ;

 }


 /**
  * Gives a field's default text, always getLunghezza characters long. When the allowed-values text
  * is exactly two characters longer than the field, it is taken as one quoted value and its first
  * and last characters are removed: "'A'" for one byte gives A, and "'EURO'" for four bytes gives
  * EURO. Otherwise, NU fields get zeros and other types get spaces, so "obblig" on a 16-byte AN
  * field gives sixteen spaces.
  */
 public static String getDefault(StrField strField)
 {
   // Only the lengths are compared. For example, "'0' o '1'" on a one-byte field is nine
   // characters against three, so the type decides.
   if (strField.getRange().length() == strField.getLunghezza()+2) {
     // Removes the first and last characters, leaving exactly getLunghezza characters.
     return strField.getRange().substring(1, strField.getRange().length()-1);
   }
   else {
     // Exact compare with "NU". Any other type, including "AN", gives spaces, so reset's switch of
     // INTESTATARIO_ABI to AN turns its default from zeros to blanks.
     if ( (strField.getTipologia().equals("NU")) )  {
        return getZeri(strField.getLunghezza());
     }
     else {
        // Spaces of the field's length for AN and any other non-NU type.
        return getSpazi(strField.getLunghezza());
     }
   }
 }


 /**
  * Returns a run of spaces of the requested length by appending 50-space blocks until the string
  * is long enough, then cutting it. For 1898, the loop grows the string to 1900 and keeps the
  * first 1898. Zero gives an empty string, and a negative length makes substring throw
  * StringIndexOutOfBoundsException.
  */
 public static String getSpazi(int lunghezza)
 {
   // Block size of 50 characters; the loop appends copies of it.
   String filler = "                                                  "; // 50 caratteri
   String appo   = filler;

   while (appo.length() < lunghezza) appo += filler;

   // Cuts to the exact length requested.
   return appo.substring(0,lunghezza);
 }

 /**
  * Same scheme with 20-zero blocks: 15 takes the first block and cuts it to 15, while 109 grows to
  * 120 and cuts to 109. Zero gives an empty string, and a negative length throws
  * StringIndexOutOfBoundsException.
  */
 public static String getZeri(int lunghezza)
 {
   // Block size of 20 characters.
   String zeri = "00000000000000000000"; //20 caratteri
   String appo = zeri;

   while (appo.length() < lunghezza) appo += zeri;

   // Cuts to the exact length requested.
   return appo.substring(0,lunghezza);
 }

 /**
  * Renames a field of one of the eleven layout maps while keeping its place. It finds the list
  * paired with the given map, checks that the new name is free and that the old field is present
  * in both containers, then builds a new StrField copying every attribute under the new name. The
  * new field goes into the map and into the old list slot. All checks run before any change, so a
  * failing call leaves both containers as they were.
  */
 public static StrField replaceField(Hashtable table, String oldFieldName, String newFieldName) throws CtrlSysException
 {
   // Individuazione del Vector associato alla Hashtable
   Vector fieldList = null;
   // Matched by identity, not content. The map must be the current static object; one taken before
   // a reset, which installs new maps, fails with "Tipo Struttura non gestita".
   if (table == strRecAC)    fieldList = lstFieldsRecAC;
   // Separate ifs rather than else-if. Each loaded map is a distinct object, so at most one test
   // can match a map that has been loaded.
   if (table == strRecAI)    fieldList = lstFieldsRecAI;

   if (table == strRecMC)    fieldList = lstFieldsRecMC;
   if (table == strRecMI)    fieldList = lstFieldsRecMI;
   if (table == strRecV1Lire)  fieldList = lstFieldsRecV1Lire;
   if (table == strRecV1Euro)  fieldList = lstFieldsRecV1Euro;
   if (table == strRecV2)    fieldList = lstFieldsRecV2;
   if (table == strRecV3)    fieldList = lstFieldsRecV3;
   if (table == strRecV4)    fieldList = lstFieldsRecV4;
   if (table == strRecV5)    fieldList = lstFieldsRecV5;
   if (table == strRecZ0)    fieldList = lstFieldsRecZ0;

   // Thrown when the map is none of the current static maps.
   if (fieldList == null) throw new CtrlSysException("replaceField(): Tipo Struttura non gestita.");

   // Refuses a name already in use, so a rename never overwrites another field; for example,
   // renaming AC's FILLER2 to FILLER3 fails here.
   if (table.get(newFieldName) != null) throw new CtrlSysException("replaceField(): Il campo '"+newFieldName+"' esiste già.");

   // The old field must exist in the map; otherwise nothing has changed yet when this throws.
   StrField oldField = (StrField)table.get(oldFieldName);
   if (oldField == null) throw new CtrlSysException("replaceField(): Campo '"+oldFieldName+"' non trovato nell'oggetto Hashtable.");

   // Vector.indexOf compares with equals. The index is kept so the new field can take the same
   // slot.
   int idx = fieldList.indexOf(oldField);
   // Thrown when the map holds the field but the list does not.
   if (idx == -1) throw new CtrlSysException("replaceField(): Campo '"+oldFieldName+"' non trovato nell'oggetto Vector.");

   // The old key is removed before the new one is added; the two names differ, as checked above.
   table.remove(oldFieldName);
   // Arguments follow the same order as in the loaders: name, start, length, type, range, error
   // kind, section, description, print Y, print X, print font size and print format.
   StrField newField = new StrField(newFieldName,
                                   oldField.getInizio(),
                                   oldField.getLunghezza(),
                                   oldField.getTipologia(),
                                   oldField.getRange(),
                                   oldField.getTipoErroreFormale(),
                                   oldField.getSezione(),
                                   oldField.getDescrizione(),
                                   oldField.getPrintY(),
                                   oldField.getPrintX(),
                                   oldField.getPrintFontSize(),
                                   oldField.getPrintFormat());

   // Stored under getCodice, the name just passed to the constructor.
   table.put(newField.getCodice(), newField);
   // setElementAt replaces in place, so list order and every other field's offset stay unchanged.
   fieldList.setElementAt(newField, idx);

   // Returned so the caller can adjust the description, type or range, as reset does after each
   // rename.
   return newField;

 }

 /**
  * Resetta la struttura campi definita per le personalizzazioni.
  * @param flagOrigine char
  * @throws CtrlSysException
  */
 public static synchronized void reset(char flagOrigine) throws CtrlSysException
 {
  // A repeat of the last flag keeps the current layouts, including any edits made for that flag.
  if (_oldFlagOrigine == flagOrigine) return;
  // Stored before the rebuild. If a later step throws, the next call with the same flag returns at
  // once.
  _oldFlagOrigine = flagOrigine;

  // Reused for each lookup or new field below.
  StrField field = null;

  // Flags J, Y and K share one set of edits, applied to freshly built AI and MI layouts. AC and MC
  // keep whatever they held.
  if (flagOrigine == 'J' ||
      flagOrigine == 'Y' ||
      flagOrigine == 'K')
  {
    // List and map are both cleared because each loader returns early when its map is non-null.
    // Without this, the old layout, with any earlier edits, would stay in place.
    lstFieldsRecAI = null;
    lstFieldsRecMI = null;
    strRecAI       = null;
    strRecMI       = null;

    // Rebuilds from the tables, dropping edits from any earlier flag.
    loadRecAI();
    loadRecMI();
    // FLAG_ACCETTAZIONE at offset 627 becomes mandatory with the single value 1. Its range "'1'"
    // is three characters for one byte, so getDefaultRecAI now writes 1 there instead of a blank.
    field = getStrField("AI","FLAG_ACCETTAZIONE");
    field.setRange("'1'");
    field.setTipoErroreFormale('E');
    field.setDescrizione("Flag di Accettazione delle disposizioni contenute nel provvedimento di approvazione delle specifiche tecniche");

    // The six account fields and INTESTATARIO_EMAIL of MI become blank fillers at warning level;
    // their names, offsets and lengths stay.
    field = getStrField("MI","INTESTATARIO_TIPO");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    // INTESTATARIO_CF, 16 bytes at 1769, becomes a filler in the same way.
    field = getStrField("MI","INTESTATARIO_CF");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    // ABI and CAB also switch from NU to AN, so getDefault gives spaces rather than zeros for
    // them.
    field = getStrField("MI","INTESTATARIO_ABI");
    field.setRange("spaces");
    field.setTipologia("AN");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CAB");
    field.setRange("spaces");
    field.setTipologia("AN");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    // CONTO, 12 bytes at 1795, and CIN, one byte at 1807, follow the same pattern.
    field = getStrField("MI","INTESTATARIO_CONTO");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CIN");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    // INTESTATARIO_EMAIL already has the description Filler; this call sets its range and warning
    // level like the others.
    field = getStrField("MI","INTESTATARIO_EMAIL");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

  }
  else if (flagOrigine == 'A' ||
           flagOrigine == 'W' ||
           flagOrigine == 'U')
  {
    // Flags A, W and U rebuild AC and MC and leave AI and MI untouched, so AI and MI edits from an
    // earlier J, Y or K reset remain.
    lstFieldsRecAC = null;
    lstFieldsRecMC = null;
    strRecAC       = null;
    strRecMC       = null;

    // Fresh AC and MC layouts; the renames below always start from filler names.
    loadRecAC();
    loadRecMC();

    // U only: MC's FILLER4, 56 bytes at offset 381, is split into six residence fields.
    if (flagOrigine == 'U') {
        // Sostituzione di FILLER4 con i campi di residenza del contribuente
        field = getStrField("MC","FILLER4");
        // Position of FILLER4 in the list; all six new fields are inserted at this index.
        int idx = getLstFieldsRecMC().indexOf(field);
        // Removes FILLER4 from the list by index; the next statement removes it from the map too.
        getLstFieldsRecMC().remove(idx);
        (StruttureF24.getStrRecMC()).remove("FILLER4");

        // Each new field is built directly, with an empty range, a space error kind, no section or
        // description, and zero print data. Its offset is given as a literal rather than summed.
        field = new StrField("CONTR_COD_COM_RESID3112",
                                       433,
                                       4,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
        // Map entries use the new names, so getStrField("MC", "CONTR_COD_COM_RESID3112") resolves
        // after this.
        strRecMC.put(field.getCodice(), field);
        // Inserting at the same index pushes earlier inserts down. After all six, the list reads
        // CONTR_DT_VAR_RESID 381, CONTR_COM_VARIATO 389, CONTR_DOM_FISC 390, CONTR_COM_RESID3112
        // 391, CONTR_PROV_RESID3112 431, CONTR_COD_COM_RESID3112 433, in ascending offset.
        lstFieldsRecMC.add(idx,field);

        // 431 + 2 ends where the field above begins, at 433.
        field = new StrField("CONTR_PROV_RESID3112",
                                       431,
                                       2,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
         strRecMC.put(field.getCodice(), field);
         lstFieldsRecMC.add(idx,field);


         // 391 + 40 = 431, up to the province field.
         field = new StrField("CONTR_COM_RESID3112",
                                       391,
                                       40,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
         strRecMC.put(field.getCodice(), field);
         lstFieldsRecMC.add(idx,field);


       // One byte at 390, between the changed-town flag and the 40-byte town field.
       field = new StrField("CONTR_DOM_FISC",
                                       390,
                                       1,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       lstFieldsRecMC.add(idx,field);


       // One byte at 389, right after the date field.
       field = new StrField("CONTR_COM_VARIATO",
                                       389,
                                       1,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       lstFieldsRecMC.add(idx,field);


       // Last insert, at 381 where FILLER4 began. The lengths 8 + 1 + 1 + 40 + 2 + 4 = 56 end at
       // 437, where FILLER4 ended, so CONTR_COGN keeps its offset.
       field = new StrField("CONTR_DT_VAR_RESID",
                                       381,
                                       8,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       // Goes in at idx, ahead of the five fields added before it.
       lstFieldsRecMC.add(idx,field);
    }

    // From here on, for A, W and U alike, AC fillers are renamed in place. FILLER2, 6 bytes at
    // 440, becomes VER_PACCH_COMPILAZ, and its range is cleared, so its default is plain spaces.
    field = replaceField(strRecAC,"FILLER2","VER_PACCH_COMPILAZ");
    field.setDescrizione("Versione Pacchetto di Compilazione A.E.");
    field.setRange("");

    // FILLER3, 8 bytes at 446, becomes the package date.
    field = replaceField(strRecAC,"FILLER3","DT_PACCH_COMPILAZ");
    field.setDescrizione("Data del pacchetto di compilazione A.E.");
    field.setRange("");

    // FILLER7, one byte at 1672, stays at warning level with an empty range.
    field = replaceField(strRecAC,"FILLER7","FLAG_COORD_BANCA");
    field.setDescrizione("Flag coordinate");
    field.setTipoErroreFormale('W');
    field.setRange("");

    // FILLER8, one byte at 1673; only the description changes, so its range "spaces" and space
    // error kind stay as loaded.
    field = replaceField(strRecAC,"FILLER8","FLAG_SALDO_ZERO");
    field.setDescrizione("Flag saldo zero");

    // W and U add the bank coordinates; for A, FILLER9 to FILLER12 keep their filler names.
    if ( (flagOrigine == 'W') ||
         (flagOrigine == 'U') ) {
            // ABI, 5 bytes at 1674, becomes NU and mandatory. With an empty range, its default is
            // five zeros.
            field = replaceField(strRecAC,"FILLER9","ABI");
            field.setDescrizione("Codice ABI");
            field.setTipologia("NU");
            field.setTipoErroreFormale('E');
            field.setRange("");

            // CAB, 5 bytes at 1679, also NU and mandatory.
            field = replaceField(strRecAC,"FILLER10","CAB");
            field.setDescrizione("Codice CAB");
            field.setTipologia("NU");
            field.setTipoErroreFormale('E');
            field.setRange("");

            // CONTO, 12 bytes at 1684, stays AN and becomes mandatory.
            field = replaceField(strRecAC,"FILLER11","CONTO");
            field.setDescrizione("Numero C/C");
            field.setTipoErroreFormale('E');
            field.setRange("");

            // CIN, one byte at 1696, mandatory.
            field = replaceField(strRecAC,"FILLER12","CIN");
            field.setDescrizione("CIN");
            field.setTipoErroreFormale('E');
            field.setRange("");
    }

    // FILLER13 to FILLER16 (6 bytes at 1697, 8 at 1703, 1 at 1711 and 8 at 1712) get new names and
    // descriptions only.
    field = replaceField(strRecAC,"FILLER13","VER_MOD_CONTROLLI");
    field.setDescrizione("Versione Modulo di Controllo A.E.");

    field = replaceField(strRecAC,"FILLER14","DT_MOD_CONTROLLI");
    field.setDescrizione("Data Modulo di Controllo A.E.");

    field = replaceField(strRecAC,"FILLER15","FLAG_CONTROLLATO");
    field.setDescrizione("File Controllato");

    field = replaceField(strRecAC,"FILLER16","HASH_CODE_CONTR");
    field.setDescrizione("Firma del pacchetto di controllo");

    // W only: FILLER17 to FILLER19 (10 bytes at 1720, 40 at 1730, 16 at 1770) are renamed; for A
    // and U they stay fillers.
    if ( (flagOrigine == 'W') ) {
         field = replaceField(strRecAC,"FILLER17","PINCODE");
         field.setDescrizione("PIN-CODE");

         field = replaceField(strRecAC,"FILLER18","HASH_CODE_AUTENTICA");
         field.setDescrizione("Firma del pacchetto di spedizione");


         field = replaceField(strRecAC,"FILLER19","COD_APPLICAZIONE");
         field.setDescrizione("Codice Applicazione di spedizione");


        // W also moves the print X of MC's DT_VERSAMENTO from 250 to 170. MC was rebuilt above, so
        // each W reset starts again from 250.
        field = getStrField("MC","DT_VERSAMENTO");
        field.setPrintX(170);
    }


      // Back to A, W and U alike: FILLER20 and FILLER21, one byte each at 1786 and 1787, are
      // renamed last.
      field = replaceField(strRecAC,"FILLER20","FLAG_TRASM_ENTRATEL");
      field.setDescrizione("File trasmissibile via ENTRATEL");


      field = replaceField(strRecAC,"FILLER21","FLAG_COMP_CONTR");
      field.setDescrizione("Flag di Compilazione/Controllo");

  }
  else
  {
    // Ricarica delle strutture standard
    lstFieldsRecAC = null;
    // Any other flag, such as I, E, R or C, rebuilds AC, MC, AI and MI from their tables and drops
    // all edits. No branch touches the V or Z layouts.
    lstFieldsRecMC = null;
    lstFieldsRecAI = null;
    lstFieldsRecMI = null;
    strRecAC       = null;
    strRecMC       = null;
    strRecAI       = null;
    strRecMI       = null;

    // Each loader fills only its own pair, so the reload order does not change the result.
    loadRecAC();
    loadRecMC();
    loadRecAI();
    loadRecMI();
  }
 }
}
