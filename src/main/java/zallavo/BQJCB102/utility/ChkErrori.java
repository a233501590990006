/*
 * Maps message codes to the text printed for them, building the table lazily on first use and
 * keeping it in a static field. The first letter of each code gives its kind. getDescrizione fills
 * in a generic message for unknown codes, except info codes, which come back as null.
 */
package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.main.CtrlFile;

import java.util.Hashtable;

/**
 * Elenco dei messaggi associati ai codici di errore.
 */
public  class ChkErrori {
	/**
	 * Stays null until the first getListaErrori call and is reused for every later lookup.
	 */
	private static Hashtable listaErrori = null;
	
	/**
	 * Prefix letters for codes. The table holds only I, W and E keys, so any S code always gets
	 * the generic fallback text.
	 */
	public static final char tipoINFO    = 'I';
	public static final char tipoWARNING = 'W';
	public static final char tipoERROR   = 'E';
	public static final char tipoSYSTEM  = 'S';

	/**
	 * decodifica
	 */
	public static String getDescrizione(String codice) {
	String msg = (String)getListaErrori().get(codice);

    // Only a missing key triggers the fallback. For example, "E777" gives "Errore 'E777' - non
    // codificato.", while "I014", which is absent, returns null. An empty code throws
    // StringIndexOutOfBoundsException here.
    if (msg==null && codice.charAt(0)!=tipoINFO) {
    	msg = "Errore '" + codice + "' - non codificato.";
    }
    return msg;
	}
   
	/**
	 * Restituisce la tabella dei messaggi, creandola al primo utilizzo.
	 * @return java.util.Hashtable
	 */
	private static Hashtable getListaErrori() {
	if (listaErrori==null) {
		listaErrori = new Hashtable();
		//	INFO
		listaErrori.put("I000","********************************************************************************");
		// CtrlFile.descrizione() is read once, when the table is built, so later changes are not
		// reflected in I001.
		listaErrori.put("I001","*             " + CtrlFile.descrizione() + "            *");
		listaErrori.put("I002","+=> CONTROLLI GENERALI SUL FILE <==============================================+");
		listaErrori.put("I003","*                         ESITO FINALE DEI CONTROLLI                           *");
		listaErrori.put("I004","");
		listaErrori.put("I005","+===> CONTROLLO PAGAMENTO : ESITO POSITIVO <===================================+");
		listaErrori.put("I006","+===> CONTROLLO PAGAMENTO : CONTENENTE ERRORI GRAVI <==========================+");
		listaErrori.put("I007","                                        -                                       ");
		listaErrori.put("I008","*    TIPO: Flusso CBI, con addebito sui rispettivi c/c dei contribuenti.       *");
		listaErrori.put("I009","*    TIPO: Flusso CBI, con addebito sul conto dell'intermediario.              *");
		listaErrori.put("I010","*    TIPO: Flusso con addebito sui rispettivi c/c dei contribuenti.            *");
		listaErrori.put("I011","*    TIPO: Flusso con addebito sul conto dell'intermediario.                   *");
		listaErrori.put("I012","*    TIPO: Modello F24 telematico inviato dal contribuente o dal suo rappr.leg.*");
		listaErrori.put("I013","*    TIPO: Modello F24 telematico generato dalla dichiarazione UNICO.          *");
		listaErrori.put("I015","*=================> ESITO DEI CONTROLLI : VALIDAZIONE OK! <====================*");
		listaErrori.put("I016","*=============> ESITO DEI CONTROLLI : RILEVATI ERRORI BLOCCANTI <==============*");
		//	FINE ELABORAZIONE
		listaErrori.put("I999","********************* !!! ELABORAZIONE INTERROTTA !!! **************************");

		//	WARNING - errori minori
		listaErrori.put("W001","'DATA PRECEDENTE ALLA DATA ODIERNA'");
		// Warning texts repeat the matching error texts (W002 and E002, for example); only the
		// prefix letter marks the severity.
		listaErrori.put("W002","'VALORE FORMALMENTE ERRATO'");
		listaErrori.put("W003","'DATO NON VALORIZZABILE'");
		listaErrori.put("W004","'DATO OBBLIGATORIO'");
		listaErrori.put("W005","'VALORE NON ATTESO'");
		listaErrori.put("W010","'SUPERA DI OLTRE 180 GIORNI LA DATA ODIERNA'.");
		listaErrori.put("W012","'COMPENSAZIONE SOPRA IL LIMITE'");

		//	ERROR - errori gravi
		listaErrori.put("E001","'RECORD FUORI SEQUENZA'");
		listaErrori.put("E002","'VALORE FORMALMENTE ERRATO'");
		listaErrori.put("E003","'DATO NON VALORIZZABILE'");
		listaErrori.put("E004","'DATO OBBLIGATORIO'");
		listaErrori.put("E005","'VALORE NON ATTESO'");
		listaErrori.put("E006","'DATO INCONGRUENTE CON IL COGNOME DEL SOGGETTO'");
		listaErrori.put("E007","'DATO INCONGRUENTE CON IL NOME DEL SOGGETTO'");
		listaErrori.put("E008","'DATO INCONGRUENTE CON LA DATA DI NASCITA DEL SOGGETTO'");
		listaErrori.put("E009","'DATO INCONGRUENTE CON IL SESSO DEL SOGGETTO'");
		listaErrori.put("E010","'PRESENZA DI CARATTERI NON AMMESSI'");
		listaErrori.put("E011","'IMPORTI IN ALTERNATIVA'");
		listaErrori.put("E012","'COMPENSAZIONE SOPRA IL LIMITE'");
		listaErrori.put("E999","'ERRORE GRAVE'");
		}
	// Every call after the first returns this same instance.
	return listaErrori;
	}
}
