/*
 * Loads a list of bodies from EntiAccise.cfg into a lazily created shared instance. Each StrEnte
 * is stored in a Hashtable keyed by code. It is also stored, wrapped in an Item labelled with its
 * description alone, in a Vector in file order for combo boxes. Static accessors reach the data
 * through getIstance, which can throw IOException on the first load. refresh clears the instance
 * so the file is reread on next use.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrEnte;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaEntiAccise extends Lista {

	private static ListaEntiAccise instance = null;

	private Hashtable lstHEnti = null; // Struttura dati associativa degli

	// enti.

	private Vector lstVEnti = null;

	public ListaEntiAccise(String fileName) throws IOException {
		super(fileName);
		try {

			lstHEnti = new Hashtable();
			lstVEnti = new Vector();

			// Crea un elemento della struttura dei codici
			String sbuffer = "";
			StrEnte elemento = null;
			while ((sbuffer = getLine()) != null) {
				elemento = new StrEnte(sbuffer);
				// Any malformed line aborts the whole load, after releaseAll runs in the finally
				// block.
				if (!elemento.isCorretto()) {
					throw new IOException("Formato del file '" + fileName
							+ "' non valido.");
				}
				// With duplicate codes, the last line wins in the Hashtable, and both Items stay
				// in the Vector.
				lstHEnti.put(elemento.getCodice(), elemento);
				lstVEnti.addElement(new Item(elemento.getDescrizione(), elemento));

			}
		} finally {
			super.releaseAll();
		}
	}

	/**
	 * It is synchronized so only one instance is built under concurrent first access; a failed
	 * load leaves instance null for a retry.
	 */
	private synchronized static ListaEntiAccise getIstance() throws IOException {
		if (instance != null) {
			return instance;
		}
		instance = new ListaEntiAccise("EntiAccise.cfg");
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
				// The scan stops with -1 at the first hidden object that is not a StrEnte, even if
				// a later row would match.
				if (!(obj instanceof StrEnte)) {
					System.out
							.println("ListaEntiAccise.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): L'oggetto ComboBoxDoc non contiene oggetti di tipo StrEnte.");
					return -1;
				}
				cod = ((StrEnte) obj).getCodice();
				// The comparison is exact and case-sensitive with no trimming, unlike getEnte,
				// which trims its argument.
				if (cod.equals(ente)) {
					return j;
				}
			}

			return -1;
		} else {
			System.out
					.println("ListaEntiAccise.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): cmb == Null.");
			return -1;
		}
	}

	/*********************************************************************************************
	 * Restitusce l'ente associato al codice 'codEnte'.
	 *********************************************************************************************/
	public static StrEnte getEnte(String codEnte) throws IOException {
		// The map is not checked for null, and codEnte must not be null because it is trimmed.
		return (StrEnte) getLstHEnti().get(codEnte.trim());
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
		try {
			// A read failure is printed and replaced by a fallback: "" here, "000000" for the
			// version and Date(0) for the date.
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
