package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Field layouts of the F24 records. This part builds the layout of the V2
 * record, loading each field definition into a lookup table and an ordered
 * list and checking the total record length.
 */
public class StruttureF24{


	/**
	 * Holds the fields in record order, with offsets growing from 0. It stays null until loadRecV2
	 * has run.
	 */
	private static Vector lstFieldsRecV2 = null;
	/**
	 * Maps each field name to the same StrField instance held in lstFieldsRecV2. Being non-null
	 * marks the layout as already loaded.
	 */
	private static Hashtable strRecV2 = null;

	/**
	 * Builds the V2 layout once, filling the name lookup and the ordered field list from the table
	 * of rows below. Each row holds, in this order: the name, a four-digit length and a type code
	 * (AN or NU). Next come three strings, of which the middle one must be at least one character
	 * because only its first character is used. Then three digit strings parsed as integers, and a
	 * final format string. Filler rows carry zeros in the three numeric columns and an empty
	 * format.
	 */
	private static synchronized void loadRecV2() 
	{
		// The method is synchronized, so a second caller waits for the first to finish and then
		// returns here without rebuilding.
		if (strRecV2 != null)
		{	// Gestione condizione di concorrenza per il controllo fase di Init
			// Se altro thread ha già eseguito l'init esco
			return;
		}
		else
		{
			// Both tables are created together, so after this point neither one is null.
			strRecV2 = new Hashtable();
			lstFieldsRecV2 = new Vector();
		}

		// Definizione campi Tipo Record  			   
		String strCosterfield2[][]  = { {"TP_REC","0001","AN",""," ","","","000","000","00","" },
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
		// This is the 0-based offset of the next field. After the loop it equals the total record
		// length.
		int start = 0;
		StrField strField;

		int iMaxFields; 


		int len = 0;
		// One StrField is built for each row of the table, in table order.
		iMaxFields = strCosterfield2.length;
		for (int i=0; i < iMaxFields; i++)
		{
			// The length column is read as a decimal integer, so "0016" gives 16. A value that is
			// not all digits throws NumberFormatException and stops the load part way.
			len = Integer.parseInt(strCosterfield2[i][1]);

			// Each field gets the running offset before it is advanced, so offsets follow row
			// order. For example, TP_REC starts at 0 with length 1, CONTR_CF at 1 with length 16,
			// PROG_MOD at 17 and FILLER1 at 25. Inserting, removing or reordering a row shifts
			// every later field.
			strField = new StrField(strCosterfield2[i][0],start,len,
					strCosterfield2[i][2], 
					strCosterfield2[i][3], 
					strCosterfield2[i][4].charAt(0), 
					strCosterfield2[i][5],
					strCosterfield2[i][6],
					Integer.parseInt(strCosterfield2[i][7]),
					Integer.parseInt(strCosterfield2[i][8]),
					Integer.parseInt(strCosterfield2[i][9]),
					strCosterfield2[i][10]);

			// With a duplicate name, the later row replaces the earlier one in the Hashtable,
			// while the Vector still keeps both.
			strRecV2.put(strCosterfield2[i][0],strField);
			lstFieldsRecV2.addElement(strField);		
			// This must come after the StrField is built. Otherwise each field would start at its
			// own end instead of at the end of the previous field.
			start+=len;
		}

		// Libero memoria occupata
		strCosterfield2 = null;	

		// The field lengths must add up to exactly 1898 characters: a header of 90, then nine
		// Erario rows of 56 up to 594, with totals of 46 reaching 640. Four INPS rows of 67 and
		// their totals bring it to 954, four Regioni rows of 44 plus totals to 1176, and three
		// Enti Locali rows of 46 plus totals to 1360. Eight Altri Enti rows of 45 plus totals
		// reach 1766, and FILLER14, SALDO, DT_VERS, FILLER15 and FILLER16 bring it to 1898.
		// Changing any length without adjusting a filler breaks this sum.
		if (start !=1898 )
		{
			// A length mismatch is only printed to standard output. No exception is thrown, and
			// both tables stay loaded with the offsets as computed.
			System.out.println("**** Errore nella definizione del Record V ACCISE ****");
		}

		// The Vector receives exactly one element per row, whatever the names are.
		if (lstFieldsRecV2.size() != iMaxFields)
		{
			// Like the length check, this only prints a message and never stops the load.
			System.out.println("**** Errore nella definizione del Record V2 - Chiave duplicata ****");
		}
	}

}
