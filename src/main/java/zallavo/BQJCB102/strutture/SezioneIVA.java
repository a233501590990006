/*
 * Holds a fixed-width section of type 'V' with 28 RigaIVA rows followed by debit, credit, sign and
 * saldo totals, and converts it to and from a string. The blank constructor fills every row with
 * an empty RigaIVA and zero-filled totals. The string constructor reads rows and then totals from
 * the record's front, keeping anything left as the resto. getString concatenates rows and totals
 * in the same order.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneIVA extends SezF24 {

	
	public SezioneIVA() {
		
		// The empty section is typed 'V', like one parsed from a record.
		setTipoSezione('V');

		setNRows(28);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaIVA riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaIVA();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneIVA(String record) {
		setTipoSezione('V');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// The count of 28 is set before the null check, so it is in place even when no rows are
		// parsed.
		setNRows(28);
		
		if (record==null)
			return;
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaIVA riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row consumes its part of the text and passes the rest on through getResto. The
			// loop ends at 28 rows or at the first row whose isOK is false.
			riga = new RigaIVA(record);
			if (!riga.isOK()) 
				break;
			getRighe().addElement(riga);		
			record = riga.getResto();
		}
		
		// Totale debito (15)
		if (record.length()>=15) {
			setTotaleDebito(record.substring(0, 15));
			record = record.substring(15);
					
			// Totale credito (15)
			if (record.length()>=15) {
				setTotaleCredito(record.substring(0, 15));
				record = record.substring(15);
							
				// Segno saldo (1)
				if (record.length()>=1) {
					setSegnoSaldo(record.substring(0, 1));
					record = record.substring(1);
									
					// Saldo (15)
					if (record.length()>=15) {
						setSaldo(record.substring(0, 15));
						
						// Resto
						record = record.substring(15);
						setResto(record);
					}
				}
			}
		}
	}
	
	public String getString() {
		String area = "";
		for (int r=0; r<getNRows(); r++) {
			area += ((RigaIVA) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
