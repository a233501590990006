package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Fixed-width INAIL row of 52 characters: site 5, insurance position 8, check code 2, reference 6,
 * reason 1, debit 15, credit 15.
 */
public class RigaInail extends RigaF24 implements Serializable {
	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = -9051291486244407227L;
	
	// Lunghezza totale: 52 caratteri

  private String fieldCodSede = new String(); // 5
  private String fieldNroPosAss = new String(); // 8
  private String fieldCodControlloPA = new String(); // 2
  private String fieldNroRif = new String(); // 6
  private String fieldCausale = new String(); // 1
 // DEBITO // 15
 // CREDITO // 15 
  
  /**
   * RigaInail constructor comment.
   */
   public RigaInail() {
    super();

    fieldCodSede = "00000";
    fieldNroPosAss = "00000000";
    fieldCodControlloPA = "00";
    fieldNroRif = "000000";
    fieldCausale = " ";

    try {
      super.setDebito("000000000000000");
      super.setCredito("000000000000000");
    } catch (CtrlSysException e) {
    };

    super.setEsito(true);
  }

   /**
   * RigaInail constructor comment.
   */
   public RigaInail(String record) {
    super();

    // Records shorter than 52 characters leave the fields at their empty initial values and set
    // the outcome to false.
    if (record != null && record.length() >= 52) {
      // Lunghezza totale: 52 caratteri

     fieldCodSede = record.substring(0, 5); // 5
     fieldNroPosAss = record.substring(5, 13); // 8
     fieldCodControlloPA = record.substring(13, 15); // 2
     fieldNroRif = record.substring(15, 21); // 6
     fieldCausale = record.substring(21, 22); // 1

     super.setForcedDebito(record.substring(22, 37)); // 15
     super.setForcedCredito(record.substring(37, 52)); // 15

      // Characters after offset 52 are kept as the rest so the next row can be parsed from them.
      super.setResto(record.substring(52));

      super.setEsito(true);
    } else {
      // Esito positivo solo se tutti i campi richiesti valorizzati
      super.setEsito(false);
    }
  }
/**
 * Restituisce il valore del campo. Descrizione: Causale
 * @return String
 */
public String getCausale() {
	return fieldCausale;
}
/**
 * Restituisce il valore del campo. Descrizione: Codice di Controllo Posizione
 * Assicurativa
 * @return String
 */
public String getCodControlloPA() {
	return fieldCodControlloPA;
}
/**
 * Restituisce il valore del campo. Descrizione: Codice Sede
 * @return String
 */
public String getCodSede() {
	return fieldCodSede;
}
/**
 * Restituisce il valore del campo. Descrizione: Numero Posizione Assicurativa
 * @return String
 */
public String getNroPosAss() {
	return fieldNroPosAss;
}
/**
 * Restituisce il valore del campo. Descrizione: Numero di Riferimento
 * @return String
 */
public String getNroRif() {
	return fieldNroRif;
}
/**
 * Metodo implementato dalle classi derivate.
 * @return String Definito dalle sottoclassi ma normalmente:
 *                Codici + Importi DEBITO e CREDITO
 */
public String getString() {
   return fieldCodSede +
     fieldNroPosAss +
     fieldCodControlloPA +
     fieldNroRif +
     fieldCausale +
     getDebito() +
     getCredito();
}
/**
 * Imposta il valore del campo. Descrizione: Causale
 * Tipologia: X - 1 caratteri (PREVISTI) 
 * @param newCausale String
 * @return void
 */
public void setCausale(String newCausale) {

   // Unlike the other text setters this does not trim, so a leading space is kept as the reason
   // value.
   fieldCausale = (newCausale == null ? "" : newCausale) + " "; // 1 caratteri
   fieldCausale = fieldCausale.substring(0, 1);
}
/**
 * Imposta il valore del campo. Descrizione: Codice di Controllo Posizione
 * Assicurativa
 * Tipologia: XX - 2 caratteri (PREVISTI) 
 * @param newCodControlloPA int
 * @return void
 */
public void setCodControlloPA(int newCodControlloPA) {
   // Keeps the last 2 digits after zero-padding, e.g. 5 becomes "05" and 123 becomes "23".
   fieldCodControlloPA = "00" + Integer.toString(newCodControlloPA);
   fieldCodControlloPA = fieldCodControlloPA.substring(fieldCodControlloPA.length() - 2);
}
/**
 * Imposta il valore del campo. Descrizione: Codice di Controllo Posizione
 * Assicurativa
 * Tipologia: XX - 2 caratteri (PREVISTI) 
 * @param newCodControlloPA String
 * @return void
 * @exception CtrlSysException
 */
public void setCodControlloPA(String newCodControlloPA) throws CtrlSysException {
	// Prefixing "0" turns null or blank input into 0, stored as "00", and avoids a parse failure
	// on an empty string.
	String sNewCodControlloPA = "0";

	sNewCodControlloPA = sNewCodControlloPA + (newCodControlloPA == null ? "" : newCodControlloPA.trim());
	if (!Stringhe.isNumeric(sNewCodControlloPA)) {
		throw new CtrlSysException("Codice di Controllo Posizione Assicurativa: Atteso valore numerico");
	}
	setCodControlloPA(Integer.parseInt(sNewCodControlloPA));
}
/**
 * Imposta il valore del campo. Descrizione: Codice Sede
 * Tipologia: XXXXX - 5 caratteri (PREVISTI) 
 * @param newCodSede int
 * @return void
 */
public void setCodSede(int newCodSede) {
	// Zero-pads and keeps the last 5 digits, e.g. 42 becomes "00042"; larger values lose their
	// leading digits.
	fieldCodSede = "00000" + Integer.toString(newCodSede);
	fieldCodSede = fieldCodSede.substring(fieldCodSede.length() - 5);
}
/**
 * Imposta il valore del campo. Descrizione: Codice Sede
 * Tipologia: XXXXX - 5 caratteri (PREVISTI) 
 * @param newCodSede String
 * @return void
 * @exception CtrlSysException
 */
public void setCodSede(String newCodSede) throws CtrlSysException {
	String sNewCodSede = "0";

	sNewCodSede = sNewCodSede + (newCodSede == null ? "" : newCodSede.trim());
	if (!Stringhe.isNumeric(sNewCodSede)) {
		throw new CtrlSysException("Codice Sede: Atteso valore numerico");
	}
	setCodSede(Integer.parseInt(sNewCodSede));
}
/**
 * Imposta il valore del campo. Descrizione: Numero Posizione Assicurativa
 * Tipologia: XXXXXXXX - 8 caratteri (PREVISTI) 
 * @param newNroPosAss long
 * @return void
 */
public void setNroPosAss(long newNroPosAss) {
   // A long is used because 8 digits can exceed nothing in int, but longer numbers are still cut
   // to their last 8 digits.
   fieldNroPosAss = "00000000" + Long.toString(newNroPosAss);
   fieldNroPosAss = fieldNroPosAss.substring(fieldNroPosAss.length() - 8);
}
/**
 * Imposta il valore del campo. Descrizione: Numero Posizione Assicurativa
 * Tipologia: XXXXXXXX - 8 caratteri (PREVISTI) 
 * @param newNroPosAss String
 * @return void
 * @exception CtrlSysException
 */
public void setNroPosAss(String newNroPosAss) throws CtrlSysException {
	// The "0" prefix maps null or blank input to "00000000".
	String sNewNroPosAss = "0";

	sNewNroPosAss = sNewNroPosAss + (newNroPosAss == null ? "" : newNroPosAss.trim());
	if (!Stringhe.isNumeric(sNewNroPosAss)) {
		throw new CtrlSysException("Numero Posizione Assicurativa: Atteso valore numerico");
	}
	setNroPosAss(Long.parseLong(sNewNroPosAss));
}
/**
 * Imposta il valore del campo. Descrizione: Numero di Riferimento
 * Tipologia: XXXXXC - 6 caratteri (PREVISTI) 
 * @param newNroRif long
 * @return void
 */
public void setNroRif(long newNroRif) {
   // Keeps the last 6 digits, e.g. 1234 becomes "001234".
   fieldNroRif = "000000" + Long.toString(newNroRif);
   fieldNroRif = fieldNroRif.substring(fieldNroRif.length() - 6);
}
/**
 * Imposta il valore del campo. Descrizione: Numero di Riferimento
 * Tipologia: XXXXXC - 6 caratteri (PREVISTI) 
 * @param newNroRif String
 * @return void
 * @exception CtrlSysException
 */
public void setNroRif(String newNroRif) throws CtrlSysException {
	// Null or blank becomes 0, stored as "000000".
	String sNewNroRif = "0";

	sNewNroRif = sNewNroRif + (newNroRif == null ? "" : newNroRif.trim());
	if (!Stringhe.isNumeric(sNewNroRif)) {
		throw new CtrlSysException("Numero di Riferimento: Atteso valore numerico");
	}
	setNroRif(Long.parseLong(sNewNroRif));
}
}
