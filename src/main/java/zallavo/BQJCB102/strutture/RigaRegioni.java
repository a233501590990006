package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Fixed-width regional row of 44 characters: region 2, tax code 4, instalment 4, reference year 4,
 * debit 15, credit 15.
 */
public class RigaRegioni extends RigaF24 implements Serializable {
	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = 7670007845192433854L;
	
	// tipi di compensazione possibili
   public static final String NON_COMPENSABILE = "0";
   public static final String COMPENSABILE = "1";
   public static final String SOLO_COMPENSABILE = "2";

  // Lunghezza totale: 44 caratteri
   private String fieldCodRegione = new String(); // 2 caratteri
   private String fieldCodTributo = new String(); // 4 caratteri
   private String fieldRateazione = new String(); // 4 caratteri
   private String fieldAnnoRif = new String(); // 4 caratteri

 // DEBITO
 // CREDITO

  /**
   * RigaRegioni constructor comment.
   */
   public RigaRegioni() {
      super();

      fieldCodRegione = "00";
      fieldCodTributo = "    ";
      fieldRateazione = "    ";
      fieldAnnoRif = "0000";

      try {
         super.setDebito("000000000000000");
         super.setCredito("000000000000000");
      } catch (CtrlSysException e) {
      };

      super.setEsito(true);
  }

   /**
   * RigaRegioni constructor comment.
   */
   public RigaRegioni(String record) {
      super();

      // A null or short record sets the outcome to false and leaves fields as empty strings.
      if (record != null && record.length() >= 44) {
         // Lunghezza totale: 44 caratteri
         fieldCodRegione = record.substring(0, 2); // 2 caratteri
         fieldCodTributo = record.substring(2, 6); // 4 caratteri
         fieldRateazione = record.substring(6, 10); // 4 caratteri
         fieldAnnoRif = record.substring(10, 14);  // 4 caratteri

         // DEBITO
         super.setForcedDebito(record.substring(14, 29));
              
         // CREDITO
         super.setForcedCredito(record.substring(29, 44));

         // Text after offset 44 is returned as the rest for the next row.
         super.setResto(record.substring(44));

         super.setEsito(true);
      } else {
         // Esito positivo solo se tutti i campi richiesti valorizzati
         super.setEsito(false);
      }
   }
public String getAnnoRif() {
	return fieldAnnoRif;
}
public String getCodRegione() {
	return fieldCodRegione;
}
public String getCodTributo() {
	return fieldCodTributo;
}
public String getRateazione() {
	return fieldRateazione;
}
public String getString() {
   return fieldCodRegione + fieldCodTributo + fieldRateazione + fieldAnnoRif + getDebito() + getCredito();
}
public void setAnnoRif(int newAnno) {
	fieldAnnoRif = "0000" + Integer.toString(newAnno);
	fieldAnnoRif = fieldAnnoRif.substring(fieldAnnoRif.length() - 4);
}
public void setAnnoRif(String newAnno) throws CtrlSysException {
	String sAnno = "0";
	
	sAnno = sAnno + (newAnno == null ? "" : newAnno.trim());
	if (sAnno != null && Stringhe.isNumeric(sAnno))
		setAnnoRif(Integer.parseInt(sAnno));
	else throw new CtrlSysException("Anno: Valore non numerico");
}
/**
 * Imposta il valore del campo.
 * Descrizione: Codice Regione
 * Tipologia: XX - 2 caratteri (PREVISTI)
 * @param newRegione int
 */
public void setCodRegione(int newRegione) {
	// Keeps the last 2 digits, e.g. 8 becomes "08".
	fieldCodRegione = "00" + Integer.toString(newRegione);
	fieldCodRegione = fieldCodRegione.substring(fieldCodRegione.length() - 2);
}
/**
 * Imposta il valore del campo.
 * Descrizione: Codice Regione
 * Tipologia: XX - 2 caratteri (PREVISTI)
 * @param newRegione String
 */
public void setCodRegione(String newRegione) throws CtrlSysException {
	// The "0" prefix makes null or blank input store "00".
	String sRegione = "0";
	
	sRegione = sRegione + (newRegione == null ? "" : newRegione.trim());
	if (sRegione != null && Stringhe.isNumeric(sRegione))
		setCodRegione(Integer.parseInt(sRegione));
	else throw new CtrlSysException("Regione: Valore non numerico");
}
public void setCodTributo(String codTributo) throws CtrlSysException {
	String aux = codTributo == null ? "" : codTributo.trim();
	if (aux.length() > 0 && aux.length() != 4) 
		throw new CtrlSysException("Codice Tributo: Attesi 4 caratteri");
	fieldCodTributo = aux + "    "; // 4 caratteri
	fieldCodTributo = fieldCodTributo.substring(0, 4);
}
/**
 * Imposta la rateazione: numero rata e numero rate, 2 caratteri ciascuno.
 */
public void setRateazione(int rata, int rate) {
   // Each part is zero-padded and cut to its last 2 digits, e.g. rata 1 and rate 12 give "0112".
   String sRata = "00" + rata;
   String sRate = "00" + rate; 
   fieldRateazione = sRata.substring(sRata.length() - 2) + sRate.substring(sRate.length() - 2); 
}
/**
 * Imposta il valore del campo.
 * Descrizione: Rateazione
 * Tipologia: XXXX - 4 caratteri (PREVISTI)
 * @param newRateazione java.lang.String
 */
public void setRateazione(String newRateazione) {
   // Zero-pads and keeps the last 4 characters, e.g. "112" becomes "0112"; this setter does not
   // check that the value is numeric.
   newRateazione = "0000" + (newRateazione == null ? "" : newRateazione.trim());
	fieldRateazione = newRateazione.substring(newRateazione.length() - 4);
}
}
