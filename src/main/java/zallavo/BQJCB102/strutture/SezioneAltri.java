/*
 * Holds one fixed-width section of type 'M' that starts with a four-character entity code,
 * followed by two RigaAltri rows and four total fields, and converts between that section and a
 * single string. The no-argument constructor builds a blank section with code "0000" and
 * zero-filled totals. The string constructor cuts the code, then each row, then the totals off the
 * front of the record in turn. getString joins them back in the same order.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

public class SezioneAltri extends SezF24 {
	
	/**
	 * Four-character entity code. It is handed to each row parsed in loadSezione and is written
	 * first by getString.
	 */
	private String fieldCodEnte = "";		
	
	
	public SezioneAltri() {
		
		setTipoSezione('M');
		
		fieldCodEnte = "0000";
		
		setNRows(2);
		
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaAltri riga = null;
		for (int i=0; i<getNRows(); i++) {
			riga = new RigaAltri();
			getRighe().addElement(riga);		
		}
		
		// Crea i totali
		setTotaleDebito("000000000000000");  
		setTotaleCredito("000000000000000");
		setSegnoSaldo(" ");
		setSaldo("000000000000000");
		
		
	}
	
	
	public SezioneAltri(String record) {
		setTipoSezione('M');
		loadSezione(record);
	}	
	
	
	public String getCodEnte() {
		return fieldCodEnte;
	}

	private void loadSezione(String record) {

		
		if (record==null)
			return;

		// The record needs the four code characters plus at least one more. A shorter or null
		// record returns here, so the row count, row list and totals are not set by this method.
		if (record.length()<5)
			return;
		
		// Codice ente (4)
		fieldCodEnte = record.substring(0, 4);
		record = record.substring(4);

		
		// Righe (2)
		setNRows(2);
		setRighe(new Vector<Object>(getNRows()));
		
		// Crea le righe
		RigaAltri riga = null;
		for (int i=0; i<getNRows(); i++) {
			// Each row parses from the front of the remaining text and returns through getResto
			// whatever it did not use, which becomes the next row's input. The loop stops at the
			// first row whose isOK is false, so fewer than two rows may be stored.
			riga = new RigaAltri(fieldCodEnte, record);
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
						setResto(record.substring(15));
					}
				}
			}
		}
		
	}

	public void setCodEnte(String newFieldCodEnte) {
		fieldCodEnte = newFieldCodEnte;
	}

	public String getString() {
		// The output starts with the entity code. With full-width totals, its length is 4 plus the
		// row lengths plus 46.
		String area = getCodEnte();
		for (int r=0; r<getNRows(); r++) {
			area += ((RigaAltri) getRighe().elementAt(r)).getString();
		}
		area += getTotaleDebito(); 
		area += getTotaleCredito();
		area += getSegnoSaldo();
		area += getSaldo();
		return area;
	}

}
