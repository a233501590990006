package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Fixed-width INPS row of 67 characters: site 4, reason 4, registration number 17, period from 6,
 * period to 6, debit 15, credit 15.
 */
public class RigaInps extends RigaF24 implements Serializable {
	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = 6347945050266326154L;
	// Lunghezza totale: 67 caratteri

  private String fieldCodSede = new String(); // 4 caratteri
  private String fieldCausale = new String(); // 4 caratteri
  private String fieldMatricola = new String(); // 17 caratteri
  private String fieldRifDa = new String(); // 6 caratteri
  private String fieldRifA = new String(); // 6 caratteri
 // DEBITO
 // CREDITO
  /**
   * RigaInps constructor comment.
   */
   public RigaInps() {
    super();

    fieldCodSede = "0000";
    fieldCausale = "    ";
    fieldMatricola = "                 ";
    fieldRifDa = "000000";
    fieldRifA = "000000";

    // The checked exception from the fixed zero amounts is ignored.
    try {
      super.setDebito("000000000000000");
      super.setCredito("000000000000000");
    } catch (CtrlSysException e) {
    };

    super.setEsito(true);
  }

   /**
   * RigaInps constructor comment.
   */
   public RigaInps(String record) {
    super();

    // A null or short record sets the outcome to false and leaves fields as empty strings.
    if (record != null && record.length() >= 67) {
      // Lunghezza totale: 67 caratteri
      fieldCodSede = record.substring(0, 4); // 4 caratteri
      fieldCausale = record.substring(4, 8); // 4 caratteri
      fieldMatricola = record.substring(8, 25); // 17 caratteri
      fieldRifDa = record.substring(25, 31); // 6 caratteri
      fieldRifA = record.substring(31, 37); // 6 caratteri

    // DEBITO
      super.setForcedDebito(record.substring(37, 52));

     // CREDITO
      super.setForcedCredito(record.substring(52, 67));

      // The remainder after offset 67 is handed back so the next row starts there.
      super.setResto(record.substring(67));

      super.setEsito(true);
    } else {
      // Esito positivo solo se tutti i campi richiesti valorizzati
      super.setEsito(false);
    }
  }
public String getCausale() {
	return fieldCausale;
}
public String getCodSede() {
	return fieldCodSede;
}
public String getMatricola() {
	return fieldMatricola;
}
public String getRifA() {
	return fieldRifA;
}
public String getRifDa() {
	return fieldRifDa;
}
/**
 * Metodo implementato dalle classi derivate.
 * @return String Definito dalle sottoclassi ma normalmente:
 *                Codici + Importi DEBITO e CREDITO
 */
public String getString() {
   return fieldCodSede +
     fieldCausale +
     fieldMatricola +
     fieldRifDa +
     fieldRifA +
     getDebito() +
     getCredito();
}
/**
 * Imposta il valore del campo.
 * Descrizione: Codice Causale
 * Tipologia: XXXX - 4 caratteri (PREVISTI)
 * @param newCausale java.lang.String
 */
public void setCausale(String newCausale) {

   // Trims, pads with spaces and cuts to 4, so longer reason codes are truncated without error.
   fieldCausale = (newCausale == null ? "" : newCausale.trim()) + "    "; // 4 caratteri
   fieldCausale = fieldCausale.substring(0, 4);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Codice Sede
 * Tipologia: XXXX - 4 caratteri (PREVISTI)
 * @param newCodSede int
 */
public void setCodSede(int newCodSede) {
	// Zero-pads and keeps the last 4 digits, e.g. 12 becomes "0012".
	fieldCodSede = "0000" + Integer.toString(newCodSede);
	fieldCodSede = fieldCodSede.substring(fieldCodSede.length() - 4);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Codice Sede
 * Tipologia: XXXX - 4 caratteri (PREVISTI)
 * @param newCodSede String
 */
public void setCodSede(String newCodSede) throws CtrlSysException {
	// The "0" prefix turns null or blank input into "0000".
	String sNewCodSede = "0";

	sNewCodSede = sNewCodSede + (newCodSede == null ? "" : newCodSede.trim());
	if (!Stringhe.isNumeric(sNewCodSede)) {
		throw new CtrlSysException("Codice Sede: Valore non numerico.");
	}
	
	setCodSede(Integer.parseInt(sNewCodSede));
}
/**
 * Imposta il valore del campo.
 * Descrizione: Matricola Ditta
 * Tipologia: X - 17 caratteri (PREVISTI)
 * @param newMatricola java.lang.String
 */
public void setMatricola(String newMatricola) {
   // Trimmed, space-padded and cut to 17, so longer values are truncated.
   fieldMatricola = (newMatricola == null ? "" : newMatricola.trim()) + "                 "; // 17 caratteri
   fieldMatricola = fieldMatricola.substring(0, 17);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Periodo a
 * Tipologia: XXXXXX - 6 caratteri (PREVISTI)
 * @param newRifA long
 */
public void setRifA(long newRifA) {
   // Keeps the last 6 digits, e.g. 32024 becomes "032024".
   fieldRifA = "000000" + Long.toString(newRifA);
   fieldRifA = fieldRifA.substring(fieldRifA.length() - 6);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Periodo a
 * Tipologia: XXXXXX - 6 caratteri (PREVISTI)
 * @param newRifA String
 */
public void setRifA(String newRifA) throws CtrlSysException {
	// Null or blank input becomes "000000".
	String sNewRifA = "0";

	sNewRifA = sNewRifA + (newRifA == null ? "" : newRifA.trim());
	if (!Stringhe.isNumeric(sNewRifA)) {
		throw new CtrlSysException("Periodo A: Valore non numerico.");
	}

	setRifA(Long.parseLong(sNewRifA));
}
/**
 * Imposta il valore del campo.
 * Descrizione: Periodo Da
 * Tipologia: XXXXXX - 6 caratteri (PREVISTI)
 * @param newRifDa long
 */
public void setRifDa(long newRifDa) {
   fieldRifDa = "000000" + Long.toString(newRifDa);
   fieldRifDa = fieldRifDa.substring(fieldRifDa.length() - 6);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Periodo Da
 * Tipologia: XXXXXX - 6 caratteri (PREVISTI)
 * @param newRifDa String
 */
public void setRifDa(String newRifDa) throws CtrlSysException {
	// Null or blank input becomes "000000".
	String sNewRifDa = "0";

	sNewRifDa = sNewRifDa + (newRifDa == null ? "" : newRifDa.trim());
	if (!Stringhe.isNumeric(sNewRifDa)) {
		throw new CtrlSysException("Periodo Da: Valore non numerico.");
	}

	setRifDa(Long.parseLong(sNewRifDa));
}
}
