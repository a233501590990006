/*
 * Loads a list of bodies from Enti.cfg into a lazily created shared instance. Each StrEnte is kept
 * in a Hashtable keyed by code. It is also kept, wrapped in an Item labelled "code - description",
 * in a Vector in file order for combo boxes. Static accessors reach the data through getIstance,
 * which reads the file on first use. refresh forgets the instance so the next access loads it
 * again.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrEnte;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaEntiLocali extends Lista {

	private static ListaEntiLocali instance = null;

	private Hashtable lstEnti = null; // Struttura dati associativa degli

	// enti.

	private Vector vEnti = null;

	public ListaEntiLocali(String fileName) throws IOException {
		super(fileName);
		try {
			lstEnti = new Hashtable();
			vEnti = new Vector();

			// Crea un elemento della struttura dei codici
			String sbuffer = "";
			Item x = null;
			StrEnte elemento = null;
			while ((sbuffer = getLine()) != null) {
				elemento = new StrEnte(sbuffer);
				// A single malformed line aborts the load; releaseAll in the finally block still
				// runs.
				if (!elemento.isCorretto()) {
					throw new IOException("Formato del file '" + fileName
							+ "' non valido.");
				}
				// A duplicate code replaces the earlier Hashtable entry, while the Vector keeps
				// both Items.
				lstEnti.put(elemento.getCodice(), elemento);
				// For example, code "E1" with description "Alfa" gives the label "E1 - Alfa".
				x = new Item(elemento.getCodice() + " - "
						+ elemento.getDescrizione(), elemento);
				vEnti.addElement(x);
			}
		} finally {
			super.releaseAll();
		}
	}

	/**
	 * It is synchronized so concurrent first callers share one instance; if loading throws,
	 * instance stays null and the next call retries.
	 */
	private synchronized static ListaEntiLocali getIstance() throws IOException {
		if (instance != null) {
			return instance;
		}
		instance = new ListaEntiLocali("Enti.cfg");
		return instance;
	}

	/*****************************************************************************************
	 * Restituisce l'indice numerico della tabella 'cmb' the il codice passato
	 * come argomento è in elenco. In caso contrario restituisce -1.
	 *******************************************************************************************/
	public static int findIndex(ComboBoxDoc cmb, String ente) {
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
				Object obj = x.getItemHide();
				// The first hidden object that is not a StrEnte ends the search with -1, even if a
				// later row would match.
				if (!(obj instanceof StrEnte)) {
					System.out
							.println("ListaEntiLocali.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): L'oggetto ComboBoxDoc non contiene oggetti di tipo StrEnte.");
					return -1;
				}
				cod = ((StrEnte) obj).getCodice();
				// Codes are compared exactly, with no trimming, while getEnte trims the code it is
				// given.
				if (cod.equals(ente)) {
					return j;
				}
			}

			return -1;
		} else {
			System.out
					.println("ListaEntiLocali.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
			return -1;
		}
	}

	/*********************************************************************************************
	 * Restitusce l'ente associato al codice 'codEnte'.
	 *********************************************************************************************/
	public static StrEnte getEnte(String codEnte) throws IOException {
		Hashtable h = getLstEnti();
		if (h != null) {
			// codEnte must not be null, since it is trimmed before the lookup.
			return (StrEnte) h.get(codEnte.trim());
		} else {
			return null;
		}
	}

	private static Hashtable getLstEnti() throws IOException {
		return getIstance().lstEnti;
	}

	public static Vector getVEnti() throws IOException {
		return getIstance().vEnti;
	}

	/**
	 * Restitusce il nome del file da cui sono stati letti i dati della
	 * configurazione.
	 */
	public static String getFileName() {
		// If loading fails, the exception is printed and a fallback is returned: "" here, "000000"
		// for the version and the epoch Date(0) for the date.
		try {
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

	public static void refresh() {
		// The next accessor call rebuilds the instance from the file.
		instance = null;
	}
}
