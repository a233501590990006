/*
 * Holds a fixed-width section of type 'E' with six RigaErario rows followed by four totals, and
 * converts it to and from one string. The blank constructor creates six empty rows, 15-digit zero
 * totals and a blank sign. The string constructor consumes the rows and then the totals from the
 * front of the record. getString writes rows and totals back in the same order.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneErario extends SezF24 {

	
	public SezioneErario() {
		
		setTipoSezione('E');
		
		setNRows(6);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaErario riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaErario();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
	}
	
	public SezioneErario(String record) {
		setTipoSezione('E');
		loadSezione(record);
	}	
	
	
	private void loadSezione(String record) {
		
		// The six-row count is set even when the record is null, while the row list is only
		// created for a non-null record.
		setNRows(6);
		
		if (record==null)
			return;
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaErario riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row's getResto output becomes the next row's input, so rows must be parsed in
			// order. The first row failing isOK ends the loop early.
			riga = new RigaErario(record);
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
			area += ((RigaErario) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}


}
