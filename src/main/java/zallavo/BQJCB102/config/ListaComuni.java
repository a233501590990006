/*
 * Loads a list of municipalities from ListaComuni.cfg into one lazily created shared instance and
 * indexes it several ways for lookups and combo boxes. The constructor reads lines through the
 * inherited getLine and parses each one into a StrComune. It wraps each entry in an Item labelled
 * with its description and files it by cadastral code, by province abbreviation and under each of
 * its group characters. Static accessors reach the data through getIstance, which builds the
 * instance on first use. refresh drops the instance so the next access rereads the file.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrComune;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaComuni extends Lista {

	private static ListaComuni instance = null;

	/**
	 * Maps a group character to a Vector of Items in file order; it is filled in the same loop
	 * step as hComuXGruppo.
	 */
	private Hashtable ComuXGruppo = null;

	/**
	 * Maps a group character to a Hashtable of StrComune keyed by cadastral code, which
	 * getComuneXGruppo uses for direct lookup.
	 */
	private Hashtable hComuXGruppo = null;

	private Hashtable lstComuni = null;

	/**
	 * Maps a province abbreviation to a Vector of Items, read through getVComuXProv.
	 */
	private Hashtable ComuXProv = null;

	public ListaComuni(String fileName) throws IOException {
		super(fileName);
		try {
			lstComuni = new Hashtable();
			ComuXProv = new Hashtable();
			ComuXGruppo = new Hashtable();
			hComuXGruppo = new Hashtable();
			vComuAll = new Vector();
			// Crea un elemento della struttura dei codici
			String sbuffer = "";
			StrComune elemento = null;
			Item x = null;
			Vector CoXPr = null;
			Vector CoXGr = null;
			Hashtable hCoXGr = null;
			while ((sbuffer = getLine()) != null) {
				elemento = new StrComune(sbuffer);
				// One malformed line aborts the whole load; the finally block still calls
				// releaseAll, and getIstance stores no instance.
				if (!elemento.isCorretto()) {
					throw new IOException("Formato del file '" + fileName
							+ "' non valido.");
				}
				x = new Item(elemento.getDescrizione(), elemento);
				// A repeated cadastral code replaces the earlier map entry, while vComuAll and the
				// other Vectors keep both Items.
				lstComuni.put(elemento.getCatastale(), elemento);
				vComuAll.addElement(x);

				CoXPr = (Vector) ComuXProv.get(elemento.getSiglaProv());
				if (CoXPr == null) {
					CoXPr = new Vector();
					ComuXProv.put(elemento.getSiglaProv(), CoXPr);
				}
				// The same Item object is shared by vComuAll, the province Vector and every group
				// Vector, so any change to it shows in all of them.
				CoXPr.addElement(x);

				// Ogni carattere del campo gruppo identifica un gruppo distinto
				String group = elemento.getGruppo().trim();
				// For example, a group field " AB " trims to "AB", which files the municipality
				// under groups "A" and "B"; a blank field puts it in no group.
				for (int i = 0; i < group.length(); i++) {
					String gruppo = group.substring(i, i + 1);
					CoXGr = (Vector) ComuXGruppo.get(gruppo);
					hCoXGr = (Hashtable) hComuXGruppo.get(gruppo);
					// Both structures for a group are created together, so checking the Vector
					// alone shows whether the Hashtable exists.
					if (CoXGr == null) {
						CoXGr = new Vector();
						hCoXGr = new Hashtable();
						ComuXGruppo.put(gruppo, CoXGr);
						hComuXGruppo.put(gruppo, hCoXGr);
					}
					CoXGr.addElement(x);
					hCoXGr.put(elemento.getCatastale(), elemento);
				}
			}
		} finally {
			super.releaseAll();
		}
	}

	/**
	 * It is synchronized so concurrent first callers build only one instance; if reading throws,
	 * instance stays null and a later call retries.
	 */
	private synchronized static ListaComuni getIstance() throws IOException {
		if (instance != null) {
			return instance;
		}
		instance = new ListaComuni("ListaComuni.cfg");
		return instance;
	}

	/**
	 * Holds every Item in file order, including those with no group.
	 */
	private Vector vComuAll = null;

	/*********************************************************************************************
	 * Restituisce l'indice numerico della tabella 'cmb' the il comune con il
	 * codice passato come argomento o la descrizione È in elenco. In caso
	 * contrario restituisce -1.
	 *********************************************************************************************/
	public static int findIndex(ComboBoxDoc cmb, String codice,
			String descrizione) {
		// Scans the combo's items in order and returns the first row whose cadastral code equals
		// the trimmed codice or whose description equals descrizione, ignoring case. A null or
		// blank argument is skipped; with codice "" and descrizione "roma", a row described "Roma"
		// matches. An earlier row that matches only by description wins over a later row that
		// matches by code.
		if (cmb == null) {
			return -1;
		}
		Vector v = cmb.getElencoCombo();
		if (v != null) {
			int i = v.size();
			Item x = null;
			String descr = "";
			String cod = "";
			for (int j = 0; j < i; j++) {
				x = (Item) v.elementAt(j);
				// The cast assumes every hidden object in the combo is a StrComune.
				descr = ((StrComune) x.getItemHide()).getDescrizione();
				cod = ((StrComune) x.getItemHide()).getCatastale();
				if (codice != null && codice.trim().length() > 0
						&& cod.trim().equals(codice.trim())) {
					return j;
				} else if (descrizione != null
						&& descrizione.trim().length() > 0
						&& descr.trim().equalsIgnoreCase(descrizione.trim())) {
					return j;
				}
			}

			return -1;
		} else {
			System.out
					.println("ListaComuni.findIndex(ModelDocument.ComboBoxDoc cmb, String descrizione): cmb == null.");
			return -1;
		}
	}

	public static Item getItem(String catastale, String gruppo)
			throws IOException {
		// Only the given group's Vector is searched, so a municipality outside that group yields
		// null even if the full list has it.
		Vector v = getVComuXGruppo(gruppo);
		if (v == null) {
			return null;
		}
		for (int r = 0; r < v.size(); r++) {
			Item elem = (Item) v.elementAt(r);
			StrComune com = (StrComune) elem.getItemHide();
			if (catastale.equals(com.getCatastale())) {
				return elem;
			}
		}

		return null;
	}

	/*********************************************************************************************
	 * Restitusce il comune nella lista generale con il codice catastale pari
	 * a 'catastale'
	 *********************************************************************************************/
	public static StrComune getComune(String catastale) throws IOException {
		Hashtable h = getLstComuni();
		if (h != null) {
			// The argument is trimmed, but keys are stored exactly as getCatastale returned them.
			return (StrComune) h.get(catastale.trim());
		} else {
			return null;
		}
	}

	public static StrComune getComuneXGruppo(String Gruppo, String catastale)
			throws IOException {
		Hashtable h = getHComuXGruppo();
		if (h != null) {
			// Gruppo is used as given here, unlike in getVComuXGruppo, while the cadastral code is
			// trimmed.
			Hashtable C = (Hashtable) h.get(Gruppo);
			if (C != null) {
				return (StrComune) C.get(catastale.trim());
			}
			return null;
		} else {
			return null;
		}
	}

	private static Hashtable getHComuXGruppo() throws IOException {
		return getIstance().hComuXGruppo;
	}

	private static Hashtable getLstComuni() throws IOException {
		return getIstance().lstComuni;
	}

	public static Vector getVComuAll() throws IOException {
		return getIstance().vComuAll;
	}

	public static Vector getVComuXGruppo(String gruppo) throws IOException {
		return (Vector) getIstance().ComuXGruppo.get(gruppo.trim());
	}

	public static Vector getVComuXProv(String sigla) throws IOException {
		return (Vector) getIstance().ComuXProv.get(sigla.trim());
	}

	/**
	 * Restitusce il nome del file da cui sono stati letti i dati della
	 * configurazione.
	 */
	public static String getFileName() {
		try {
			// A read failure is printed and replaced by a fallback: an empty name here, "000000"
			// for the version and the epoch Date(0) for the date.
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
