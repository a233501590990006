/*
 * Models one 42-character IVA row: vehicle type, chassis number, tax code and year, followed by
 * two 15-character amounts held in the RigaF24 parent. A row is either built blank and filled
 * through the setters or sliced from a record, and getString joins the fields in the same order,
 * each padded to its fixed width.
 */
package zallavo.BQJCB102.strutture;

import java.io.Serializable;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class RigaIVA extends RigaF24 implements Serializable {
	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = -817868234870618906L;
    // Lunghezza totale: 42 caratteri

    private String fieldTipoVeicolo = null; // 1 carattere
   private String fieldNumTelaio = null; // 17 caratteri
   private String fieldCodTributo = null; // 4 caratteri
   private String fieldAnnoRif = null; // 4 caratteri
// DEBITO: 15 caratteri
// CREDITO: 15 caratteri
   /**
    * RigaIVA constructor comment.
    */
   public RigaIVA() {
    super();

    fieldTipoVeicolo = " ";
    fieldNumTelaio = "                 ";
    fieldCodTributo = "    ";
    fieldAnnoRif = "0000";

    // setDebito and setCredito declare CtrlSysException; any exception from these zero values is
    // caught and ignored, so the row still reports success.
    try {
      super.setDebito("000000000000000");
      super.setCredito("000000000000000");
    } catch (CtrlSysException e) {
    };

    super.setEsito(true);
  }
/**
 * RigaIVA constructor comment.
 */
public RigaIVA(String record) {
   super();
   // A record of at least 42 characters is sliced at fixed offsets, and its credit is always set
   // to fifteen zeros instead of being read. Null or shorter input marks the row as failed and
   // leaves this class's fields null.
   if (record != null && record.length() >= 42) {
      // Lunghezza totale: 42 caratteri
    fieldTipoVeicolo = record.substring(0, 1); // 1 carattere
    fieldNumTelaio = record.substring(1, 18); // 17 caratteri
    fieldCodTributo = record.substring(18, 22); // 4 caratteri
    fieldAnnoRif = record.substring(22, 26); // 4 caratteri
// DEBITO: 15 caratteri
      super.setForcedDebito(record.substring(26, 41));
// CREDITO: 15 caratteri
      super.setForcedCredito("000000000000000");

      super.setResto(record.substring(41));

      super.setEsito(true);
   } else {
      // Esito positivo solo se tutti i campi richiesti valorizzati
      super.setEsito(false);
   }
}
public String getAnnoRif() {
	return fieldAnnoRif;
}
public String getCodTributo() {
	return fieldCodTributo;
}
public String getNumTelaio() {
	return fieldNumTelaio;
}
public String getString() {
   // The credit slot is always written as fifteen zeros.
   return fieldTipoVeicolo + fieldNumTelaio + fieldCodTributo + fieldAnnoRif + getDebito() + "000000000000000";
}
public String getTipoVeicolo() {
	return fieldTipoVeicolo;
}
public void setAnnoRif(int newAnno) {
	// Left-pads with zeros and keeps the last four characters, so 7 becomes "0007" and 12345
	// becomes "2345".
	fieldAnnoRif = "0000" + Integer.toString(newAnno);
	fieldAnnoRif = fieldAnnoRif.substring(fieldAnnoRif.length() - 4);
}
public void setAnnoRif(String newAnno) throws CtrlSysException {
	String sAnno = "0";
	
	// The leading "0" turns null or blank input into year 0, stored as "0000"; "2023" becomes
	// "02023" and parses to 2023.
	sAnno = sAnno + (newAnno == null ? "" : newAnno.trim());
	if (!Stringhe.isNumeric(sAnno)) {
		throw new CtrlSysException("Anno: Valore non numerico");
	}
	setAnnoRif(Integer.parseInt(sAnno));
}
public void setCodTributo(String codTributo) throws CtrlSysException {
	String aux = codTributo == null ? "" : codTributo.trim();
	// Blank input is allowed and stored as four spaces; otherwise the trimmed code must be exactly
	// four characters.
	if (aux.length() > 0 && aux.length() != 4) throw new CtrlSysException("Codice Tributo: Attesi 4 caratteri");
	fieldCodTributo = aux + "    "; // 4 caratteri
	fieldCodTributo = fieldCodTributo.substring(0, 4);
}
public void setNumTelaio(String numTelaio) throws CtrlSysException {
	String aux = numTelaio == null ? "" : numTelaio.trim();

   fieldNumTelaio = aux + "                 "; // 17 caratteri
   fieldNumTelaio = fieldNumTelaio.substring(0, 17);
}
public void setTipoVeicolo(String tipoVeicolo) throws CtrlSysException {
	String aux = tipoVeicolo == null ? "" : tipoVeicolo.trim();

   fieldTipoVeicolo = aux + " "; // 1 carattere
   fieldTipoVeicolo = fieldTipoVeicolo.substring(0, 1);
}
}
