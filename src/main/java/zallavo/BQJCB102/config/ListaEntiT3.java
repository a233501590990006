/*
 * Loads a list of bodies from ListaEntiT3.cfg into a lazily created shared instance. Each parsed
 * StrEnte goes into a Hashtable keyed by code. It also goes, wrapped in an Item labelled with its
 * description only, into a Vector in file order for combo boxes. Static accessors reach the data
 * through getIstance, which builds the instance on first use. refresh clears the instance so the
 * next access rereads the file.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrEnte;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaEntiT3 extends Lista {

	private static ListaEntiT3 instance = null;

	private Hashtable lstHEnti = null; // Struttura dati associativa degli

	// enti.

	private Vector lstVEnti = null;

	public ListaEntiT3(String fileName) throws IOException {
		super(fileName);
		try {
			lstHEnti = new Hashtable();
			lstVEnti = new Vector();

			// Crea un elemento della struttura dei codici
			String sbuffer = "";
			StrEnte elemento = null;
			while ((sbuffer = getLine()) != null) {
				elemento = new StrEnte(sbuffer);
				// Any malformed line aborts the whole load; the finally block still runs
				// releaseAll.
				if (!elemento.isCorretto()) {
					throw new IOException("Formato del file '" + fileName
							+ "' non valido.");
				}
				// With repeated codes, the last one wins in the Hashtable, and every Item stays in
				// the Vector.
				lstHEnti.put(elemento.getCodice(), elemento);
				lstVEnti.addElement(new Item(elemento.getDescrizione(), elemento));

			}
		} finally {
			super.releaseAll();
		}
	}

	/**
	 * It is synchronized so a single instance is built under concurrent first access; a failed
	 * load leaves instance null for a retry.
	 */
	private synchronized static ListaEntiT3 getIstance() throws IOException {
		if (instance != null) {
			return instance;
		}
		instance = new ListaEntiT3("ListaEntiT3.cfg");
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
				// The search ends with -1 at the first hidden object that is not a StrEnte, even
				// if a later row would match.
				if (!(obj instanceof StrEnte)) {
					System.out
							.println("ListaEntiT3.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): L'oggetto ComboBoxDoc non contiene oggetti di tipo StrEnte.");
					return -1;
				}
				cod = ((StrEnte) obj).getCodice();
				// The match is exact and case-sensitive with no trimming, unlike getEnte, which
				// trims codEnte.
				if (cod.equals(ente)) {
					return j;
				}
			}

			return -1;
		} else {
			System.out
					.println("ListaEntiT3.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): cmb == Null.");
			return -1;
		}
	}

	/*********************************************************************************************
	 * Restitusce l'ente associato al codice 'codEnte'.
	 *********************************************************************************************/
	public static StrEnte getEnte(String codEnte) throws IOException {
		Hashtable h = getLstHEnti();
		if (h != null) {
			// codEnte must not be null because it is trimmed before the lookup.
			return (StrEnte) h.get(codEnte.trim());
		} else {
			return null;
		}
	}

	private static Hashtable getLstHEnti() throws IOException {
		return getIstance().lstHEnti;
	}

	public static Vector getVEnti() throws IOException {
		return getIstance().lstVEnti;
	}

	/**
	 * Restitusce il nome del file da cui sono stati letti i dati della
	 * configurazione.
	 */
	public static String getFileName() {
		// A read failure is printed and replaced by a fallback: "" here, "000000" for the version
		// and Date(0) for the date.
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
