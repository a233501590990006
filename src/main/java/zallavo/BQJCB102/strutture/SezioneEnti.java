/*
 * Holds a fixed-width section of type 'L', made of four RigaEnti rows followed by debit, credit,
 * sign and saldo totals, and converts between that section and a string. The blank constructor
 * fills four empty rows, 15-digit zero totals and a blank sign. The string constructor peels the
 * rows and then the totals off the front of the record. getString joins them back in that order
 * with no prefix.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneEnti extends SezF24 {

	
	public SezioneEnti() {
		
		setTipoSezione('L');
		
		setNRows(4);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaEnti riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaEnti();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneEnti(String record) {
		setTipoSezione('L');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// The count is set before the null check, so a null record still leaves it at 4 even
		// though no row list is created here.
		setNRows(4);
		
		if (record==null)
			return;
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaEnti riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row reads from the front of the remaining text and hands the unread part back
			// through getResto. Parsing stops at the first row whose isOK is false.
			riga = new RigaEnti(record);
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
			area += ((RigaEnti) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
