/*
 * Holds a fixed-width section of type 'I' with four RigaInps rows followed by debit, credit, sign
 * and saldo totals, and converts it to and from one string. The blank constructor fills four empty
 * rows, zero totals and a blank sign. The string constructor parses the rows and then the totals
 * off the record's front. getString writes them back in the same order.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneInps extends SezF24 {

	
	
	public SezioneInps() {
		
		setTipoSezione('I');
		
		setNRows(4);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaInps riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaInps();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneInps(String record) {
		setTipoSezione('I');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// A null record returns before the row count and list are set, so both keep whatever they
		// held before.
		if (record==null)
			return;

		setNRows(4);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaInps riga = null;
		for (int i=0; i<getNRows(); i++) {
			// The rows chain through getResto, and each one sees only the text the previous one
			// left. The first row whose isOK is false ends the loop.
			riga = new RigaInps(record);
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
			area += ((RigaInps) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
