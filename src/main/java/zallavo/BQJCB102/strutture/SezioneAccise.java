/*
 * Excise section with exactly seven rows. The no-argument constructor builds seven blank rows and
 * zero totals. The string constructor consumes seven rows in sequence, then debit, credit, sign
 * and balance, and getString rebuilds that same layout.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneAccise extends SezF24 {
  public SezioneAccise() {
    setTipoSezione(SEZIONE_ACCISE);
    // Righe (no multiple)
    setNRows(7);
    setRighe(new Vector<RigaAccise>(getNRows()));
    RigaAccise riga = null;
    for (int i = 0; i < getNRows(); i++) {
      riga = new RigaAccise();
      getRighe().addElement(riga);
    }

    // 2) TotDebito
    setTotaleDebito("000000000000000");
    // 3) TotCredito
    setTotaleCredito("000000000000000");
    // 4) SegnoSaldo
    setSegnoSaldo(" ");
    // 5) Saldo
    setSaldo("000000000000000");
  }
  /**
   * @param record java.lang.String
   */
  public SezioneAccise(String record) {
    setTipoSezione(SEZIONE_ACCISE);
    loadSezione(record);
  }
  private void loadSezione(String record) {
    // A null record leaves the rows unset and the row count at zero, so isOK returns false.
    if (record == null) {
      return;
    }
    // Righe (no multiple)
    setNRows(7);
    setRighe(new Vector<RigaAccise>(getNRows()));
    RigaAccise riga = null;
    for (int i = 0; i < getNRows(); i++) {
      riga = new RigaAccise(record);
      // Each row parses from the head of the text and hands back the rest; the first failed row
      // stops the loop, leaving fewer than seven rows.
      if (riga.isOK()) {
        getRighe().addElement(riga);
        record = riga.getResto();
      } else {
        break;
      }
    }

    // 2) TotDebito
    if (record.length() >= 15) {
      // Each total is read only when enough characters remain, and the remainder is stored only
      // after all four are read, so a short tail makes isOK false.
      setTotaleDebito(record.substring(0, 15));
      record = record.substring(15);
      // 3) TotCredito
      if (record.length() >= 15) {
        setTotaleCredito(record.substring(0, 15));
        record = record.substring(15);
        // 4) SegnoSaldo
        if (record.length() >= 1) {
          setSegnoSaldo(record.substring(0, 1));
          record = record.substring(1);
          // 5) Saldo
          if (record.length() >= 15) {
            setSaldo(record.substring(0, 15));
            record = record.substring(15);

            setResto(record);
          }
        }
      }
    }
  }
  public String getString() {
    String area = "";
    // Expects all seven rows to be present; on a partly loaded section elementAt throws.
    for (int r = 0; r < getNRows(); r++) {
      area += ((RigaAccise) getRighe().elementAt(r)).getString();
    }
    area += getTotaleDebito();
    area += getTotaleCredito();
    area += getSegnoSaldo();
    area += getSaldo();
    return area;
  }
}
