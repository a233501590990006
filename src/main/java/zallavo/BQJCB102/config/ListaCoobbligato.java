/*
 * Loads a list of codes from ListaCoobbligato.cfg into a lazily created shared instance. Each
 * parsed StrCodice goes into a Hashtable keyed by code. It also goes, wrapped in an Item with a
 * display label, into a Vector in file order for combo boxes. Static accessors reach the data
 * through getIstance, and refresh discards the instance so the next access reads the file again.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCodice;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaCoobbligato extends Lista {

	private static ListaCoobbligato instance = null;

	private Hashtable lstCodici = null; // Struttura dati associativa dei

	// codici.

	private Vector vCodici = null;

	public ListaCoobbligato(String fileName) throws IOException {
		super(fileName);
		try {
			lstCodici = new Hashtable();
			vCodici = new Vector();
			// Crea un elemento della struttura dei codici
			String sbuffer = "";
			Item x = null;
			StrCodice elemento = null;
			while ((sbuffer = getLine()) != null) {
				elemento = new StrCodice(sbuffer);
				// A single malformed line aborts the load; releaseAll in the finally block still
				// runs.
				if (!elemento.isCorretto()) {
					throw new IOException("Formato del file '" + fileName
							+ "' non valido.");
				}
				// A repeated code overwrites the earlier Hashtable entry, while the Vector keeps
				// both Items.
				lstCodici.put(elemento.getCodice(), elemento);
				String descrizione = "";
				// The label is "code - description": code "A1" with description "Alfa" gives "A1 -
				// Alfa", and a blank code gives an empty label.
				if (elemento.getCodice().trim().length() > 0) {
					descrizione = elemento.getCodice() + " - "
							+ elemento.getDescrizione();
				}
				x = new Item(descrizione, elemento);
				vCodici.addElement(x);
			}
		} finally {
			super.releaseAll();
		}
	}

	/**
	 * It is synchronized so concurrent first calls build a single instance; after an IOException,
	 * instance stays null and the next call tries again.
	 */
	private synchronized static ListaCoobbligato getIstance() throws IOException {
		if (instance != null) {
			return instance;
		}
		instance = new ListaCoobbligato("ListaCoobbligato.cfg");
		return instance;
	}

	/*********************************************************************************************
	 * Restituisce l'indice numerico della tabella 'cmb' the il codice passato
	 * come argomento è in elenco. In caso contrario restituisce -1.
	 *********************************************************************************************/
	public static int findIndex(ComboBoxDoc cmb, String codice) {
		if (cmb == null) {
			return -1;
		}
		Vector v = cmb.getElencoCombo();
		if (v != null) {
			int i = v.size();
			Item x = null;
			String cod = "";
			for (int j = 0; j < i; j++) {
				x = (Item) v.elementAt(j);
				cod = ((StrCodice) x.getItemHide()).getCodice();
				// Both sides are trimmed before comparing, and codice must not be null.
				if (cod.trim().equals(codice.trim())) {
					return j;
				}
			}

			return -1;
		} else {
			System.out
					.println("ListaUffici.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
			return -1;
		}
	}

	private static Hashtable getLstCodici() throws IOException {
		return getIstance().lstCodici;
	}

	/*********************************************************************************************
	 * Restitusce l'elemento della lista dei codici associato al codice
	 * 'codice'.
	 *********************************************************************************************/
	public static StrCodice getCodice(String codice) throws IOException {
		Hashtable h = getLstCodici();
		if (h != null) {
			// The code is looked up exactly as given, with no trimming, unlike in findIndex.
			return (StrCodice) h.get(codice);
		} else {
			return null;
		}
	}

	public static Vector getVCodici() throws IOException {
		return getIstance().vCodici;
	}

	/**
	 * Restitusce il nome del file da cui sono stati letti i dati della
	 * configurazione.
	 */
	public static String getFileName() {
		try {
			// On a read failure the exception is printed and a fallback is returned: "" here,
			// "000000" for the version and the epoch Date(0) for the date.
			return getIstance().getFN();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Restitusce la versione della struttura dei dati.
	 */
	public static String getVersione() {
		try {
			return getIstance().getVersion();
		} catch (IOException e) {
			e.printStackTrace();
			return "000000";
		}
	}

	public static Date getVersioneData() {
		try {
			return getIstance().getVersionDate();
		} catch (IOException e) {
			e.printStackTrace();
			return new Date(0);
		}
	}
	public static void refresh(){
		// The next accessor call rebuilds the instance from the file.
		instance=null;
	}
}
