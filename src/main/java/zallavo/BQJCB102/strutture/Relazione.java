/*
 * Links a taxpayer's fiscal code to a payer type and payer code. These come from, and go back to,
 * a "type;code" string. The text form is chosen by the length of the taxpayer code.
 */
package zallavo.BQJCB102.strutture;

public class Relazione {
	private String _cfContribuente = "";
	private String _tipoVersante = "";					// 1 carattere
	private String _cfVersante = "";

	public Relazione()
		{
		}

	/**
	 * @param cfContribuente java.lang.String
	 * @param dati java.lang.String  nel formato "tipoVersante;cfVersante"
	 */
	public Relazione(String cfContribuente, String dati)
		{
		// If either argument is null, all three fields stay empty.
		super();
		if (cfContribuente == null) return;
		if (dati == null) return;
		
		_cfContribuente = cfContribuente.trim();
		// The type is the first character and the code starts at index 2, past the separator, e.g.
		// "2;ABC" gives type 2 and code ABC; index 1 is skipped whatever it holds.
		if (dati.length() >= 1)
			_tipoVersante = dati.substring(0, 1).trim();
		if (dati.length() >= 3)
			_cfVersante = dati.substring(2).trim();
		}

	public String getCfContribuente()
		{
		return _cfContribuente;
		}

	public String getCfVersante()
		{
		return _cfVersante;
		}

	public String getTipoVersante()
		{
		return _tipoVersante;
		}

	/**
	 * Rebuilds the "type;code" form the constructor reads, from the trimmed values.
	 */
	public String getDati()
		{
		return (getTipoVersante() + ";" + getCfVersante());
		}

	public void setCfContribuente(String value)
		{
		if (value == null) value = "";
		_cfContribuente = value.trim();
		}

	public void setTipoVersante(String value)
		{
		if (value == null) value = "";
		_tipoVersante = value.trim();
		}

	public void setCfVersante(String value)
		{
		if (value == null) value = "";
		_cfVersante = value.trim();
		}

	/**
	 * Decided by length only: 16 characters marks a person, and 11 marks a non-person checked by
	 * isContribuentePNF.
	 */
	public boolean isContribuentePF()
		{
		if (_cfContribuente.length() == 16) return true;
		return false;
		}

	public boolean isContribuentePNF()
		{
		if (_cfContribuente.length() == 11) return true;
		return false;
		}

	/**
	 * Valid pairs are types 2, 3 or 7 for a 16-character code and 1 or 3 for an 11-character code;
	 * anything else shows "errore".
	 */
	public String toString() {
		String output = _cfContribuente + " (";
		if (isContribuentePF()) {
			if (_tipoVersante.equals("2"))
				output += "Genitore o Tutore";
			else if (_tipoVersante.equals("3"))
				output += "Curat. Fallim.";
			else if(_tipoVersante.equals("7"))
				output += "Erede";
			else
				output += "errore";
		} else if (isContribuentePNF()) {
			if (_tipoVersante.equals("1"))
				output += "Rappr. Legale / Socio Amm.";
			else if (_tipoVersante.equals("3"))
				output += "Curat. Fallim.";
			else
				output += "errore";
		} else
			output += "errore";
		output += ")";
		return output;
	}

}
