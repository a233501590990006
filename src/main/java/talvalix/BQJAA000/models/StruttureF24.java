package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Field layouts and section descriptions for the F24 record formats.
 * Holds the static layout caches, the section code constants, the lazy
 * getters and the section description lookup.
 */
public class StruttureF24 {


 private static char _oldFlagOrigine     = 'Z';

  /**
   * Each record type has a list of fields in layout order and a map of the same fields by name.
   * Both are filled by one loader and returned as shared mutable objects, so a caller's change is
   * seen by every later caller.
   */
  private static Vector lstFieldsRecAC = null;
  private static Vector lstFieldsRecAI = null;
  private static Vector lstFieldsRecMC = null;
  private static Vector lstFieldsRecMI = null;
  private static Vector lstFieldsRecV1Lire = null;
  private static Vector lstFieldsRecV1Euro = null;
  private static Vector lstFieldsRecV2 = null;
  private static Vector lstFieldsRecV3 = null;
  private static Vector lstFieldsRecV4 = null;
  private static Vector lstFieldsRecV5 = null;
  private static Vector lstFieldsRecZ0 = null;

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
   * Section codes. Only the first letter picks the group in getDescSezione, so a new code gets a
   * description only if it starts with A, M, V or Z.
   */
  public final static String sezRecA                  = "A0";
  public final static String sezRecA_ANAG_FORN_PF     = "A1";
  public final static String sezRecA_ANAG_FORN_PNF    = "A2";
  public final static String sezRecM                  = "M0";
  public final static String sezRecM_ANAG_VERS        = "M1";
  public final static String sezRecM_RESID_CONTR      = "M2";
  public final static String sezRecM_ANAG_CONTR_PF    = "M3";
  public final static String sezRecM_ANAG_CONTR_PNF   = "M4";
  public final static String sezRecM_INFO_CONTO       = "M5";
  public final static String sezRecM_RIEP_DELEGA      = "M6";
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
  public final static String sezRecZ                  = "Z0";


	/**
	 * Builds the layout on first use; later calls return the same cached table.
	 */
	public static Hashtable getStrRecAC()
	{
		if(strRecAC == null)
			loadRecAC();

		return strRecAC;
	}

	public static Hashtable getStrRecAI()
	{
		if(strRecAI == null)
			loadRecAI();

		return strRecAI;
	}

	public static Hashtable getStrRecMC()
	{
		if(strRecMC == null)
			loadRecMC();

		return strRecMC;
	}

	public static Hashtable getStrRecMI()
	{
		if(strRecMI == null)
			loadRecMI();

		return strRecMI;
	}

	public static Hashtable getStrRecV1Euro()
	{
		if(strRecV1Euro == null)
			loadRecV1Euro();

		return strRecV1Euro;
	}

	public static Hashtable getStrRecV1Lire()
	{
		if(strRecV1Lire == null)
			loadRecV1Lire();

		return strRecV1Lire;
	}

	public static Hashtable getStrRecV2()
	{
		if(strRecV2 == null)
			loadRecV2();

		return strRecV2;
	}

	public static Hashtable getStrRecV3()
	{
		if(strRecV3 == null)
			loadRecV3();

		return strRecV3;
	}

	public static Hashtable getStrRecV4()
	{
		if(strRecV4 == null)
			loadRecV4();

		return strRecV4;
	}

	public static Hashtable getStrRecV5()
	{
		if(strRecV5 == null)
			loadRecV5();

		return strRecV5;
	}

	public static Hashtable getStrRecZ0()
	{
		if(strRecZ0 == null)
			loadRecZ0();

		return strRecZ0;
	}

	/**
	 * The loader's guard tests the map, not this list, so both must be created in the same load or
	 * this getter would keep returning null.
	 */
	public static Vector getLstFieldsRecAC()
	{
		if(lstFieldsRecAC == null)
			loadRecAC();

		return lstFieldsRecAC;
	}

	public static Vector getLstFieldsRecAI()
	{
		if(lstFieldsRecAI == null)
			loadRecAI();

		return lstFieldsRecAI;
	}

	public static Vector getLstFieldsRecMC()
	{
		if(lstFieldsRecMC == null)
			loadRecMC();

		return lstFieldsRecMC;
	}

	public static Vector getLstFieldsRecMI()
	{
		if(lstFieldsRecMI == null)
			loadRecMI();

		return lstFieldsRecMI;
	}

	public static Vector getLstFieldsRecV1Euro()
	{
		if(lstFieldsRecV1Euro == null)
			loadRecV1Euro();

		return lstFieldsRecV1Euro;
	}

	public static Vector getLstFieldsRecV1Lire()
	{
		if(lstFieldsRecV1Lire == null)
			loadRecV1Lire();

		return lstFieldsRecV1Lire;
	}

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

	public static Vector getLstFieldsRecV4()
	{
		if(lstFieldsRecV4 == null)
			loadRecV4();

		return lstFieldsRecV4;
	}

	public static Vector getLstFieldsRecV5()
	{
		if(lstFieldsRecV5 == null)
			loadRecV5();

		return lstFieldsRecV5;
	}

	public static Vector getLstFieldsRecZ0()
	{
		if(lstFieldsRecZ0 == null)
			loadRecZ0();

		return lstFieldsRecZ0;
	}

	/**
	 * Maps a section code to its display text; null or empty gives "".
	 */
	public static String getDescSezione(String codSez)
	{
		String desc = "";

		if((codSez == null) || (codSez.length() == 0))
			return desc;

		// Within a known letter, an unlisted code falls back to the record's general text, e.g.
		// "A9" gives the Record A description. Any other first letter leaves "".
		switch(codSez.charAt(0))
		{
			case 'A':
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
					if(codSez.equals(sezRecZ))
						desc = "ZONA RISERVATA ALL'INVIO (Record Z)";
					else
						desc = "DATI DI QUADRATURA DEL FLUSSO (Record Z)";
				break;

			default:
				break;
		}//switch

		return desc;
	}

	/**
	 * Synchronized with a recheck of the map, so concurrent first calls build the layout only
	 * once.
	 */
	private static synchronized void loadRecAI()
	{
		int max = 0;
		int absPos = 0;
		int lun = 0;

		if(strRecAI != null)
			return;

		strRecAI = new Hashtable();
		lstFieldsRecAI = new Vector();

		// The layout is positional: a field's start is the sum of the lengths of all rows above
		// it. Inserting, removing or resizing a row shifts every later field. PF and PNF sections
		// are laid out one after the other, not overlaid.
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

		max = strAI.length;
		for(int r = 0; r < max; r++)
		{
			// Leading zeros are accepted, so "0014" gives 14. A non-numeric value throws
			// NumberFormatException after strRecAI is already assigned, so later calls skip
			// loading and get a partly filled layout.
			lun = Integer.parseInt(strAI[r][1]);

			// absPos is the field's start before its own length is added. The obb/fac column must
			// not be empty because only its first character is kept; rows with no flag use " ".
			StrField strField = new StrField(strAI[r][0], absPos, lun, strAI[r][2], strAI[r][3],
			                     strAI[r][4].charAt(0), strAI[r][5], strAI[r][6],
			                     Integer.parseInt(strAI[r][7]),
			                     Integer.parseInt(strAI[r][8]),
			                     Integer.parseInt(strAI[r][9]),
			                     strAI[r][10]);

			// A repeated field name replaces the earlier map entry, while the list still keeps
			// both rows.
			strRecAI.put(strAI[r][0], strField);
			lstFieldsRecAI.addElement(strField);

			// For example, TP_REC starts at 0 (length 1), FILLER1 at 1 (14), COD_FORN at 15 (5),
			// FORN_TIPO at 20 and FORN_CF at 22.
			absPos += lun;
		}
		strAI = null;

		// A record A is 1898 characters in total. A different sum only prints a message; the
		// layout stays cached and is still used.
		if(absPos != 1898)
			System.out.println("**** Errore nella definizione del record A ****");

		if(lstFieldsRecAI.size() != max)
			System.out.println("**** Errore nella definizione del Record A - Chiave duplicata ****");
	}


}
