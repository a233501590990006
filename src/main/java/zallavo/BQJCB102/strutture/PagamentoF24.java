package zallavo.BQJCB102.strutture;

import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;

public class PagamentoF24
{
	private String fieldRecM = null;									// record M per il versamento
	private Vector fieldAllRecV = new Vector();							// array di record V
	private String SaldoFinale = "";

public int getNumRecV()
	{
	return fieldAllRecV.size();
	}

public String getRecM()
	{
	return fieldRecM;
	}

	/**
 * @description Record V alla posizione indicata (da 1), null se fuori range
 * @param progRecV int
 */
public String getRecV(int progRecV)
	{
	if (progRecV >= 1 && progRecV <= fieldAllRecV.size())
		return (String)fieldAllRecV.elementAt(progRecV - 1);
	else return null;
	}

public void setRecM(String newRecM)
	{
	fieldRecM = newRecM;
	}

	/**
 * @description Sostituisce il record V indicato; se fuori range lo aggiunge in coda
 * @param nRec int
 */
public void setRecV(int nRec, String recV)
	{
	// An index outside 1..size appends instead of failing, so setRecV(0, r) adds a new record.
	if (nRec >= 1 && nRec <= fieldAllRecV.size())
		fieldAllRecV.setElementAt(recV, nRec - 1);
	else
		addRecV(recV);
	}

public void addRecV(String RecV)
	{
	fieldAllRecV.addElement(RecV);
	}

public char getTipoRecordV(int progRecV)
	{
	// The checks on position 90 are exclusive, so the order only matters for readability; X means
	// none of 3, 4 or 5.
	if (isRecordICI(progRecV)) return '3';
	else if (isRecordAccise(progRecV)) return '4';
	else if (isRecordIVA(progRecV)) return '5';
	else return 'X';
	}

public boolean isRecordICI(int progRecV)
	{
	String record = getRecV(progRecV);
	// Throws NullPointerException for an out-of-range index, since getRecV then returns null;
	// records shorter than 90 chars are treated as no type.
	if (record.length() < 90) return false;
	if (record.charAt(89) == '3') return true;
	else return false;
	}

public boolean isRecordAccise(int progRecV)
	{
	String record = getRecV(progRecV);
	if (record.length() < 90) return false;
	if (record.charAt(89) == '4') return true;
	else return false;
	}

public boolean isRecordIVA(int progRecV)
	{
	String record = getRecV(progRecV);
	if (record.length() < 90) return false;
	if (record.charAt(89) == '5') return true;
	else return false;
	}

	/**
 * @description Saldo finale letto dal record M (posizioni 1873-1887)
 * @return java.lang.String
 */
public String getSaldoDisplay() throws CtrlSysException
	{
	// An empty string means not yet computed; a trimmed empty value is recomputed on every call.
	if (SaldoFinale.length() == 0)
		{
		if (fieldRecM == null)
			throw new CtrlSysException("Pagamento().getSaldoDisplay(): Record M non inizializzato.");
		if (fieldRecM.length() < 1888)
			throw new CtrlSysException("Pagamento().getSaldoDisplay(): Record M formalmente errato.");
		// Positions 1873-1887 counted from 1 are indexes 1872 to 1886, 15 chars; the length check
		// of 1888 requires one char more than this slice uses.
		SaldoFinale = fieldRecM.substring(1872,1887).trim();
		}
	return SaldoFinale;
	}
}
