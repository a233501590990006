package talvalix.BQJAA000.models;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the fixed-width layouts of record types A and M, each built once on first load and kept in
 * static fields. Both layouts must add up to 1898 characters.
 */
public class StruttureF24 {

	
	private static Vector lstFieldsRecAC = null; //vettore con la sequenza dei campi del tracciato record A
	private static Vector lstFieldsRecMC = null; //vettore con la sequenza dei campi del tracciato record M
	/**
	 * Lookup by field name. If a name occurs twice, the later row replaces the earlier one here,
	 * while the Vector keeps both.
	 */
	private static Hashtable strRecAC = null;  //struttura del tracciato record A
	private static Hashtable strRecMC = null;  //struttura del tracciato record M


	private static synchronized void loadRecAC() {
		
		// The table is assigned before it is filled. If a row throws during parsing, the table
		// stays partly filled and later calls return here without reloading. The method is
		// synchronized, so a second caller waits until the first load ends.
		if (strRecAC != null) return;
		strRecAC = new Hashtable();
		lstFieldsRecAC = new Vector();
		
		// Each row has 11 columns: name, length as a decimal string, type (AN or NU), allowed
		// values, a one-character flag, group, description, three numeric strings, and a final
		// string. Columns 1 and 7 to 9 go through Integer.parseInt, so any non-digit text there
		// throws NumberFormatException. Row order sets every offset, so inserting, removing or
		// resizing a row moves all later fields.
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
		
		// absPos is the zero-based start of the current field, the running sum of all earlier
		// lengths.
		int absPos=0; int lun=0;
		int max = strAC.length;
		for (int r=0; r<max; r++) {
			// Leading zeros are allowed, so "0014" gives 14 and "1045" gives 1045.
			lun = Integer.parseInt(strAC[r][1]);
			// The flag column must not be empty, or charAt(0) throws. Rows with no flag use " ",
			// which gives a space. The group column does not change absPos, so fields of groups A1
			// and A2 sit one after another, never overlapping.
			StrField strField = new StrField(strAC[r][0], absPos, lun, strAC[r][2], strAC[r][3], strAC[r][4].charAt(0), strAC[r][5], 
					 					strAC[r][6], Integer.parseInt(strAC[r][7]), Integer.parseInt(strAC[r][8]), 
					 					Integer.parseInt(strAC[r][9]), strAC[r][10]);
			strRecAC.put( strAC[r][0] , strField );
			lstFieldsRecAC.addElement(strField);
			// For example, TP_REC is at 0 with length 1, FILLER1 at 1 with length 14, COD_FORN at
			// 15, FORN_TIPO at 20, FORN_CF at 22, and FORN_COGN at 38.
			absPos += lun;
		}
		strAC = null;
		// The lengths must sum to exactly 1898, which puts FINE at offset 1897. A mismatch only
		// prints a message, and the layout stays loaded with whatever offsets the rows produced.
		if (absPos != 1898) System.out.println("**** Errore nella definizione del record A ****");
		if (lstFieldsRecAC.size() != max) System.out.println("**** Errore nella definizione del Record A - Chiave duplicata ****");
	}

	
	private static synchronized void loadRecMC() {
		
		// Same lazy, one-time load as record A, with the same partial-fill behaviour if a row
		// fails to parse.
		if (strRecMC != null) return;
		strRecMC = new Hashtable();		
		lstFieldsRecMC = new Vector();
		
		// Same 11-column row format as record A. Offsets again follow row order only, so the M1 to
		// M4 and M6 groups take consecutive ranges instead of sharing space. For example, TP_REC
		// is at 0, CONTR_CF at 1, PROG_MOD at 17, SPAZIO_UTENTE1 at 25, FILLER1 at 28, and
		// SPAZIO_UTENTE2 at 53.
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
			

		int absPos=0; int lun=0;
		int max = strMC.length;
		for (int r=0; r<max; r++) {
			// Same rule as record A: the length must be plain decimal digits.
			lun = Integer.parseInt(strMC[r][1]);
			// The flag column must not be empty, since charAt(0) would throw. Leading zeros in the
			// three numeric columns are accepted, so "09" parses as 9.
			StrField strField = new StrField(strMC[r][0], absPos, lun, strMC[r][2], strMC[r][3], strMC[r][4].charAt(0), strMC[r][5], 
					 					strMC[r][6], Integer.parseInt(strMC[r][7]), Integer.parseInt(strMC[r][8]), 
					 					Integer.parseInt(strMC[r][9]), strMC[r][10]);
			strRecMC.put( strMC[r][0] , strField );
			lstFieldsRecMC.addElement(strField);
			absPos += lun;
		}
		strMC = null;
		
		// Record M must also total 1898, so its FINE also lands at offset 1897. A mismatch is only
		// printed and does not stop the load.
		if (absPos != 1898) System.out.println("**** Errore nella definizione del Record M ****");
		if (lstFieldsRecMC.size() != max) System.out.println("**** Errore nella definizione del Record M - Chiave duplicata ****");
	}

	

}
