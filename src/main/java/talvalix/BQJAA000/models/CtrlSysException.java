package talvalix.BQJAA000.models;

/**
 * Errore di sistema dei controlli F24: interrompe l'elaborazione con il messaggio indicato.
 */
public class CtrlSysException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception, so every caller must catch or declare it. The message is the only detail
	 * it carries.
	 */
	public CtrlSysException(String messaggio) {
		super(messaggio);
	}
}
