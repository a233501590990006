/*
 * Holds one form section: a type code, the expected row count, the row list, debit and credit
 * totals, balance sign and balance as digit strings, and the text left over after parsing.
 * Subclasses fill these through the setters. The is... checks then verify the structure and
 * cross-check the totals against the rows. They parse every amount with Long.parseLong, so they
 * need non-null numeric strings.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezF24 {
  public static final char SEZIONE_ERARIO = 'E';
  public static final char SEZIONE_INPS = 'I';
  public static final char SEZIONE_REGIONI = 'R';
  public static final char SEZIONE_ENTILOC = 'L';
  public static final char SEZIONE_INAIL = 'N';
  public static final char SEZIONE_ALTRI = 'M';
  public static final char SEZIONE_ACCISE = 'A';
  public static final char SEZIONE_IVA = 'V';

  private char fieldTipoSezione = ' ';
  /**
   * Number of rows the section expects; isOK compares it with the actual list size.
   */
  private int nRows = 0;
  private Vector fieldRighe = null;
  private String fieldTotDebito = null;
  private String fieldTotCredito = null;
  private String fieldSegnoSaldo = null;
  private String fieldSaldo = null;
  private String fieldResto = null;

public int getNRows() {
	return nRows;
}
public String getResto() {
	return fieldResto;
}
public Vector getRighe() {
	return fieldRighe;
}
public String getSaldo() {
	return fieldSaldo;
}
public String getSegnoSaldo() {
	return fieldSegnoSaldo;
}
public char getTipoSezione() {
	return fieldTipoSezione;
}
public String getTotaleCredito() {
	return fieldTotCredito;
}
public String getTotaleDebito() {
	return fieldTotDebito;
}
public boolean isOK() {
  // Fails when the rows were never set, when the loaded row count differs from the expected one,
  // or when no remainder was recorded.
  if (fieldRighe == null
      || nRows != fieldRighe.size()
      || fieldResto == null) {
    return false;
  }
  return true;
}
public boolean isSaldoOK() {
  // The balance must be the absolute difference: debit 1500 and credit 500 require a balance of
  // 1000.
  if (Math.abs(Long.parseLong(getTotaleDebito()) - Long.parseLong(getTotaleCredito())) != Long.parseLong(getSaldo())) {
    return false;
  }
  return true;
}
public boolean isSegnoOK() {
  boolean rc = true;
  long totDeb = Long.parseLong(getTotaleDebito());
  long totCre = Long.parseLong(getTotaleCredito());

  // The sign must be blank when both totals are zero, "P" when debit is at least credit, and "N"
  // when credit is larger. Each branch only clears rc, so any mismatch yields false.
  if (totDeb + totCre == 0 && !getSegnoSaldo().equals(" ")) {
    rc = false;
  }
  
  if (totDeb + totCre > 0 && totDeb >= totCre && !getSegnoSaldo().equals("P")) {
    rc = false;
  }

  if (totDeb < totCre && !getSegnoSaldo().equals("N")) {
    rc = false;
  }

  return rc;
}
public boolean isTotCredOK() {
  long totale = Long.parseLong(getTotaleCredito());
  long totCalc = 0;
  for (int i = 0; i < getRighe().size(); i++) {
    // Sums each row's credit and compares it with the stated total; every element must be a
    // RigaF24.
    totCalc += Long.parseLong(((RigaF24)getRighe().elementAt(i)).getCredito());
  }
  if (totale != totCalc) {
    return false;
  }
  return true;
}
public boolean isTotDebOK() {
  long totale = Long.parseLong(getTotaleDebito());
  long totCalc = 0;
  for (int i = 0; i < getRighe().size(); i++) {
    // Same cross-check, applied to debits.
    totCalc += Long.parseLong(((RigaF24)getRighe().elementAt(i)).getDebito());
  }
  if (totale != totCalc) {
    return false;
  }
  return true;
}
public void setNRows(int newNRows) {
  nRows = newNRows;
}
public void setResto(String newResto) {
  fieldResto = newResto;
}
public void setRighe(Vector newRighe) {
  fieldRighe = newRighe;
}
public void setSaldo(String newSaldo) {
  fieldSaldo = newSaldo;
}
public void setSegnoSaldo(String newSegnoSaldo) {
  fieldSegnoSaldo = newSegnoSaldo;
}
public void setTipoSezione(char newTipoSezione) {
  fieldTipoSezione = newTipoSezione;
}
public void setTotaleCredito(String newTotCredito) {
	fieldTotCredito = newTotCredito;
}
public void setTotaleDebito(String newTotDebito) {
	fieldTotDebito = newTotDebito;
}
}
