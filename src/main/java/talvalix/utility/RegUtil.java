package talvalix.utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Lettura di valori del registro di Windows tramite il comando "reg query".
 * Le chiavi aperte sono identificate da un handle che rimanda al percorso della chiave.
 */
public class RegUtil {

	/**
	 * Maps each handle to the full key path. Entries stay until RegCloseKey.
	 */
	private static Hashtable chiavi = new Hashtable();
	private static int ultimoHandle = 0;

	/**
	 * Apre la chiave indicata sotto la radice hKey (0x80000002 = HKEY_LOCAL_MACHINE,
	 * 0x80000001 = HKEY_CURRENT_USER); restituisce l'handle in [0] e 0 in [1] se la chiave esiste.
	 */
	public static synchronized int[] RegOpenKey(int hKey, String subKey, int securityMask) {
		// Any root other than HKEY_CURRENT_USER is treated as HKEY_LOCAL_MACHINE.
		String radice = (hKey == 0x80000001) ? "HKEY_CURRENT_USER" : "HKEY_LOCAL_MACHINE";
		// Handles are never reused. Existence is not checked here, so [1] is always 0 and a
		// missing key only shows up as null from RegQueryValueEx.
		ultimoHandle++;
		chiavi.put(new Integer(ultimoHandle), radice + "\\" + subKey);
		return new int[] { ultimoHandle, 0 };
	}

	/**
	 * Restituisce il valore di valueName nella chiave aperta, null se non presente.
	 */
	public static String RegQueryValueEx(int hKey, String valueName) {
		String chiave = (String) chiavi.get(new Integer(hKey));
		if (chiave == null)
			return null;
		try {
			// stderr is merged into stdout. Error lines are read too, but they don't match a value
			// line.
			Process p = new ProcessBuilder("reg", "query", chiave, "/v", valueName).redirectErrorStream(true).start();
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String riga, valore = null;
			// Riga del tipo: "    <nome>    REG_SZ    <valore>"
			while ((riga = in.readLine()) != null) {
				String r = riga.trim();
				int idx = r.indexOf("REG_");
				// The text before "REG_" must equal the value name, so lines for other values are
				// skipped. If several lines match, the last one wins.
				if (idx > 0 && r.substring(0, idx).trim().equalsIgnoreCase(valueName)) {
					int inizioValore = r.indexOf(' ', idx);
					valore = (inizioValore < 0) ? "" : r.substring(inizioValore).trim();
				}
			}
			// The whole output is read before waiting, so the process cannot block on a full pipe.
			p.waitFor();
			return valore;
		} catch (Exception e) {
			return null;
		}
	}

	public static synchronized void RegCloseKey(int hKey) {
		chiavi.remove(new Integer(hKey));
	}
}
