package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.strutture.StrErroreF24;

/**
 * Errore formale su un campo di un record F24: porta con sé l'errore da segnalare
 * con l'eventuale suggerimento per correggerlo.
 */
public class CtrlFieldException extends Exception {
	private static final long serialVersionUID = 1L;

	private char _tipo;
	private int _codice;
	private String _tipoRecord;
	private String _nomeCampo;
	private String _valore;
	private String _suggerimenti;

	/**
	 * The field name doubles as the exception message.
	 */
	public CtrlFieldException(char tipo, int codice, String tipoRecord, String nomeCampo, String valore, String suggerimenti) {
		super(nomeCampo);
		_tipo = tipo;
		_codice = codice;
		_tipoRecord = tipoRecord;
		_nomeCampo = nomeCampo;
		_valore = valore;
		_suggerimenti = suggerimenti;
	}

	// Restituisce l'errore da aggiungere alla lista, con il suggerimento se indicato
	public StrErroreF24 getErrore() {
		// Each call builds a new error object. A null or empty suggestion is left out.
		StrErroreF24 errore = new StrErroreF24(_tipo, _codice, _tipoRecord, _nomeCampo, _valore);
		if (_suggerimenti != null && _suggerimenti.length() > 0)
			errore.addSuggerimenti(_suggerimenti);
		return errore;
	}
}
