/*
 * Holds a fixed-width section of type 'R' with four RigaRegioni rows followed by four totals, and
 * converts it to and from one string. The blank constructor creates four empty rows, 15-digit zero
 * totals and a blank sign. The string constructor reads the rows and then the totals from the
 * record's front. getString puts rows and totals back in the same order with no prefix.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneRegioni extends SezF24 {

	
	public SezioneRegioni() {
		
		setTipoSezione('R');
		
		setNRows(4);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaRegioni riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaRegioni();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneRegioni(String record) {
		setTipoSezione('R');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// A null record returns before the count and row list are set.
		if (record==null)
			return;
		
		setNRows(4);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaRegioni riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row starts where the previous one stopped, using its getResto. Parsing stops at
			// four rows or at the first row that fails isOK.
			riga = new RigaRegioni(record);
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
			area += ((RigaRegioni) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
