/*
 * One excise-duty line of an F24 held as a fixed-width string: ente 2, province 2, tributo 4,
 * identifier 14, period 6 and debit 15 characters, 43 in all. The default constructor fills blanks
 * and zeros. The String constructor slices a record at those offsets, sets the credit to zeros and
 * hands anything past character 43 to setResto. getString joins the same six fields back in that
 * order.
 */
package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class RigaAccise extends RigaF24 implements Serializable
	{
private static final long serialVersionUID = 773683162351889238L;
	private String fieldCodEnte = new String();
	private String fieldSiglaProv = new String();
	private String fieldCodTributo = new String();
	private String fieldIdentificativo = new String();
	private String fieldPeriodoRif = new String();

	public RigaAccise()
		{
		fieldCodEnte = "  ";					// st(2)
		fieldSiglaProv = "  ";					// st(2)
		fieldCodTributo = "    ";				// st(4)
		fieldIdentificativo = "              ";// st(14)
		fieldPeriodoRif = "000000";				// num(6)

		try
			{
			// The zero strings have the 15-digit width the debit and credit take in the record.
			super.setDebito("000000000000000");			// 15n
			super.setCredito("000000000000000");		// 15n
			}
		catch (CtrlSysException e) {};

		super.setEsito(true);
		}

	public RigaAccise(String record)
		{
		// The input needs at least 43 chars (as getString gives); shorter or null input leaves the
		// fields empty and the esito false.
		if (record != null && record.length() >= 43)
			{
			fieldCodEnte = record.substring( 0, 2);				// st(2)
			fieldSiglaProv = record.substring( 2,4);				// st(2)
			fieldCodTributo = record.substring( 4, 8);			// st(4)
			fieldIdentificativo = record.substring( 8, 22);		// st(14)
			fieldPeriodoRif = record.substring(22, 28);			// num(6)
			// The parsed slice goes in through setForcedDebito and the credit is set to zeros.
			super.setForcedDebito(record.substring(28, 43));		// 15
			super.setForcedCredito("000000000000000");
			super.setResto(record.substring(43));
			super.setEsito(true);
			}
		else
			super.setEsito(false);
		}

	public String getCodEnte()
		{
		return fieldCodEnte;
		}

	/**
	 * Trims, then pads or cuts to 2 characters, e.g. "A" becomes "A " and "ABC" becomes "AB".
	 */
	public void setCodEnte(String newCodEnte)
		{
		fieldCodEnte = (newCodEnte.trim() + "  ");
		fieldCodEnte = fieldCodEnte.substring(0, 2);
		}

	public String getCodTributo()
		{
		return fieldCodTributo;
		}

	public void setCodTributo(String newCodTributo) throws CtrlSysException
		{
		newCodTributo = (newCodTributo == null ? "" : newCodTributo.trim());
		// Blank input is allowed and becomes four spaces; otherwise the trimmed code must be
		// exactly 4 characters.
		if (newCodTributo.length() > 0 && newCodTributo.length() != 4)
			throw new CtrlSysException("Codice Tributo: Attesi 4 caratteri");
		fieldCodTributo = (newCodTributo + "    ");
		fieldCodTributo = fieldCodTributo.substring(0,4);
		}

	public String getIdentificativo()
		{
		return fieldIdentificativo;
		}

	public void setIdentificativo(String newIdentificativo)
		{
		fieldIdentificativo = (newIdentificativo.trim() + "              ");
		fieldIdentificativo = fieldIdentificativo.substring(0, 14);
		}

	public String getPeriodoRif()
		{
		return fieldPeriodoRif;
		}

	/**
	 * Left-pads with zeros and keeps the last 6 characters, e.g. 2023 gives "002023" and 1234567
	 * gives "234567".
	 */
	public void setPeriodoRif(long newPeriodoRif)
		{
		fieldPeriodoRif = ("000000" + Long.toString(newPeriodoRif));
		fieldPeriodoRif = fieldPeriodoRif.substring(fieldPeriodoRif.length() - 6);
		}

	public void setPeriodoRif(String newPeriodoRif) throws CtrlSysException
		{
		// The leading 0 turns null or blank input into "0", stored as "000000".
		newPeriodoRif = ("0" + (newPeriodoRif == null ? "" : newPeriodoRif.trim()));
		if (Stringhe.isNumeric(newPeriodoRif) == false)
			throw new CtrlSysException("Periodo di Riferimento: Valore non numerico.");
		setPeriodoRif(Long.parseLong(newPeriodoRif));
		}

	public String getSiglaProv()
		{
		return fieldSiglaProv;
		}

	public void setSiglaProv(String newSiglaProv)
		{
		fieldSiglaProv = (newSiglaProv.trim() + "  ");
		fieldSiglaProv = fieldSiglaProv.substring(0, 2);
		}

	/**
	 * The result has 43 characters when every field and the debit hold their full widths.
	 */
	public String getString()
		{
		return (fieldCodEnte + fieldSiglaProv + fieldCodTributo + fieldIdentificativo + fieldPeriodoRif + getDebito());
		}
	}
