/*
 * Groups the records of one delega: a contribuente record, a second header record, a list of
 * section records of type 401-414, and three payment-group records, all filled through the
 * protected setters and addRec40. getRowCount and getRec40 search that list by section letter and
 * row progressive as decoded by CBIRecord, and isAccise and isModelloICI use them to read section
 * totals. Those two flags are cached on the first call, so they should be asked only after every
 * section record has been added. The other getters turn raw fields into trimmed or reformatted
 * values and return "" or 0 when their record is absent.
 */
package zallavo.BQJCD100.strutture;

import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;



public class DelegaCBI {

  public int tipoVersante = 0;




  private Boolean bAccise = null;
  private Boolean bModelloICI = null;

  private Rec10 rec10 = null;
  private Rec20 rec20 = null;
  /**
   * Raw Vector that getRec40 casts element by element, so only CBIRecord instances may be stored
   * here, including through setRecs40.
   */
  private Vector recs40 = null;
  private Rec50sub01 rec50sub01 = null;
  private Rec50sub02 rec50sub02 = null;
  private Rec50sub03 rec50sub03 = null;



public Rec10 getRec10() { return rec10; }


public Rec20 getRec20() { return rec20; }


private Vector getRecs40() {
  if (recs40 == null) recs40 = new Vector();
  return recs40;
}


public int getRecs40Count() {
  return getRecs40().size();
}


 // Returns -1 when the section has no detail rows
 public int getRowCount(char sezione) {



	int nRows;
	Object obj;

	// Starts at -1 so an empty section, or an unknown section letter, stays -1, and the increment
	// after the loop corrects the count. For example, two Rec40sub05 rows for 'R' take nRows from
	// -1 to 0 to 1, and 2 is returned. Rows are matched by class, not by getTIPO, and totals
	// classes are never counted.
	nRows = -1;
	for (int i = 0; i < getRecs40().size(); i++) {
		obj = recs40.elementAt(i);
		if (
			(sezione == CBIRecord.SEZIONE_ERARIO) &&
			(obj instanceof Rec40sub01)
			) {
			nRows++;
		}
		else
			if (
				(sezione == CBIRecord.SEZIONE_INPS) &&
				(obj instanceof Rec40sub03)
				) {
				nRows++;
			}
			else
				if (
					(sezione == CBIRecord.SEZIONE_REGIONI) &&
					(obj instanceof Rec40sub05)
					) {
					nRows++;
				}
				else
					if (
						(sezione == CBIRecord.SEZIONE_ENTILOC) &&
						(obj instanceof Rec40sub07)
						) {
						nRows++;
					}
					else
						if (
							(sezione == CBIRecord.SEZIONE_INAIL) &&
							(obj instanceof Rec40sub09)
							) {
							nRows++;
						}
						else
							if (
								(sezione == CBIRecord.SEZIONE_ALTRI) &&
								(obj instanceof Rec40sub11)
								) {
								nRows++;
							}
							else
								if (
									(sezione == CBIRecord.SEZIONE_ACCISE) &&
									(obj instanceof Rec40sub13)
									) {
									nRows++;
								}
	}
	if (nRows > -1) {
		nRows++;
	}
	return nRows;
 }


 public CBIRecord getRec40(char sezione, int progRow) {
	if (recs40 == null) {
		return null;
	}
	CBIRecord rec;
	// Linear scan that returns the first record with the matching section and row; totals are
	// found with row 99 because CBIRecord.getProgRiga maps them there.
	for (int i=0; i<recs40.size(); i++) {
		rec = (CBIRecord)recs40.elementAt(i);
		if ((rec.getSezione() == sezione) && (rec.getProgRiga() == progRow)) {
			return rec;
		}
	}
	return null;
  }


public Rec50sub01 getRec50sub01() { return rec50sub01; }


public Rec50sub02 getRec50sub02() { return rec50sub02; }


public Rec50sub03 getRec50sub03() { return rec50sub03; }


 public boolean isAccise() {
	if (bAccise != null) return bAccise.booleanValue();
	boolean rc = false;
	// True only when Accise has detail rows and its totals record holds a debit that
	// Stringhe.isNumeric accepts and that is above zero.
	if (getRowCount('A') > 0) {
		CBIRecord rec = getRec40('A', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
		if (rec != null) {
			if (rec instanceof Rec40sub14) {
				Rec40sub14 AcciseTotali = (Rec40sub14) rec;
				String totDebito = AcciseTotali.getImportoDebito();
				if (Stringhe.isNumeric(totDebito)) {
					if (Long.parseLong(totDebito) > 0) rc = true;
				}
			}
		}
	}
	bAccise = new Boolean(rc);
	return rc;
 }


 public boolean isModelloICI() {
  if (bModelloICI != null) return bModelloICI.booleanValue();
  boolean rc = false; CBIRecord rec = null;

  // Once either INAIL or Altri enti has detail rows, both totals records are checked, and a
  // positive debit or credit in either one makes the result true.
  if ((getRowCount('N') > 0) || (getRowCount('M') > 0)) {
	  rec = getRec40('N', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
	  if (rec != null && rec instanceof Rec40sub10) {
		  Rec40sub10 InailTotali = (Rec40sub10) rec;
		  String totDebito = InailTotali.getImportoDebito();
		  String totCredito = InailTotali.getImportoCredito();
		  if (Stringhe.isNumeric(totDebito)) {
			  if (Long.parseLong(totDebito) > 0) rc = true;
		  }
		  if (Stringhe.isNumeric(totCredito)) {
			  if (Long.parseLong(totCredito) > 0) rc = true;
		  }
	  }

	  rec = getRec40('M', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
	  if (rec != null && rec instanceof Rec40sub12) {
		  Rec40sub12 AltriEntiTotali = (Rec40sub12) rec;
		  String totDebito = AltriEntiTotali.getImportoDebito();
		  String totCredito = AltriEntiTotali.getImportoCredito();
		  if (Stringhe.isNumeric(totDebito)) {
			  if (Long.parseLong(totDebito) > 0) rc = true;
		  }
		  if (Stringhe.isNumeric(totCredito)) {
			  if (Long.parseLong(totCredito) > 0) rc = true;
		  }
	  }
  }
  bModelloICI = new Boolean(rc);
  return rc;
 }


 protected void setRec10(Rec10 newRec10) {
  rec10 = newRec10;
 }


 protected void setRec20(Rec20 newRec20) {
  rec20 = newRec20;
 }


 protected void setRecs40(Vector newRecs40) {
  recs40 = newRecs40;
 }


 protected void addRec40(CBIRecord rec) throws CtrlSysException {
  if (recs40 == null) recs40 = new Vector();
  // Only types 401-414 are kept; anything else, including an undecoded -1, throws with the
  // record's position.
  if ((rec.getTIPO() >= CBIRecord.TIPO4001RigaErario) &&
    (rec.getTIPO() <= CBIRecord.TIPO4014TotaliAccise)) recs40.addElement(rec);
    else throw new CtrlSysException("DelegaCBI.addRec40(): Tipo record non ammesso a posizione n°"+rec.getProgRecord()+".");
 }


 protected void setRec50sub01(Rec50sub01 newRec50sub01) {
  rec50sub01 = newRec50sub01;
 }


 protected void setRec50sub02(Rec50sub02 newRec50sub02) {
  rec50sub02 = newRec50sub02;
 }


 protected void setRec50sub03(Rec50sub03 newRec50sub03) {
  rec50sub03 = newRec50sub03;
 }


 public String getContribuenteCF() {
	String rc = "";
	if (rec10 != null) {
		rc = rec10.getCodiceFiscale().trim();
	}
	return rc;
 }


 public boolean hasVersante() {
  if (rec50sub01 == null) return false;
  // Any flag value other than "0" counts as a versante; failing that, an 11-character fiscal code
  // for the contribuente also counts.
  if (!rec50sub01.getFlagFirmatario().equals("0")) return true;
  if (rec10 != null) {
  	if (rec10.getCodiceFiscale().trim().length() == 11) {
		return true;
  	}
  }
  return false;
 }


 public String getContribuenteAnagrafica() {
	String rc = "";
	if (rec10 != null) {
		rc = (rec10.getCognome().trim() + " " + rec10.getNome().trim()).trim();
	}
	return rc;
 }


 public String getDataVersamento() {
	String rc = "";
	if (rec50sub01 != null) {
		rc = rec50sub01.getDataPagamento().trim();
		// A yyyymmdd value is rearranged to dd-mm-yyyy, so "12345678" becomes "78-56-1234"; a
		// value of any other length is returned trimmed but unchanged.
		if (rc.length() == 8) {
			rc = rc.substring(6,8) + "-" + rc.substring(4, 6) + "-" + rc.substring(0,4);
		}
	}
	return rc;
 }


 public long getSaldoDelega() {
	long rc = 0;
	if (rec50sub01 != null) {
		// The leading "0" lets a blank field parse as 0; for example "  1500" trims and becomes
		// "01500", giving 1500. A value Stringhe.isNumeric rejects leaves 0.
		String appo = "0" + rec50sub01.getSaldoDelegaF24().trim();
		if (Stringhe.isNumeric(appo))rc = Long.parseLong(appo);
	}
	return rc;
 }


 public String getCoordinateBanca() {
  String rc = "";
  if (rec50sub01 != null) {
    // Bank coordinates are built only when the holder code is "2"; otherwise "" is returned.
    if (rec50sub01.getTitolareCC().equals("2")) {
    	rc = rec50sub01.getABIBancaPassiva()+rec50sub01.getCABBancaPass()+
    		 rec50sub01.getNumContoAddebito()+rec50sub01.getCIN();
    }
  }
  return rc;
 }
}
