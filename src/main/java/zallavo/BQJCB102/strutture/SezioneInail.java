/*
 * Holds a fixed-width section of type 'N' with three RigaInail rows followed by four totals, and
 * converts it to and from a string. The blank constructor builds three empty rows, 15-digit zero
 * totals and a blank sign. The string constructor takes the rows and then the totals from the
 * front of the record. getString rebuilds the text in the same order.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneInail extends SezF24 {

	
	public SezioneInail() {
		
		setTipoSezione('N');
		
		setNRows(3);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaInail riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaInail();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneInail(String record) {
		setTipoSezione('N');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// Unlike the sections that set the count first, a null record returns here before the row
		// count or row list are set.
		if (record==null)
			return;

		setNRows(3);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaInail riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row parses from the front of what is left and returns the unread part through
			// getResto. A row failing isOK stops parsing.
			riga = new RigaInail(record);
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
						setResto(record.substring(15));
					}
				}
			}
		}
	}
	
	public String getString() {
		String area = "";
		for (int r=0; r<getNRows(); r++) {
			area += ((RigaInail) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
