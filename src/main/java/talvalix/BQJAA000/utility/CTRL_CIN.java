package talvalix.BQJAA000.utility;

/**
 * Checks the CIN letter of 23-character Italian bank coordinates.
 */
public class CTRL_CIN {

	public CTRL_CIN() {
		super();
	}

	// Verifica il CIN delle coordinate bancarie: "0" se corrette, altrimenti codice errore seguito dal messaggio
	public String isCorrect(String COORD_BANC) {
		 if((COORD_BANC.length()) != 23) {
			
			return "1"+"Lunghezza errata attesi 23 caratteri";
		}

		try {
			
			// The allowed characters are digits, uppercase letters, '-', '.' and space. A
			// character's index here selects its weight in the two tables.
			String Tab_Char = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. ";
			
			int idx = 0;
			int appo = 0;
			//variabili di appoggio utilizzate per il controllo
			int[] pariTab = new int[39];
			//  inizializzazione della tabella dei valori pari
			
		    pariTab[1]=1;
		    pariTab[2]=2;
		    pariTab[3]=3;
		    pariTab[4]=4;
		    pariTab[5]=5;
		    pariTab[6]=6;
		    pariTab[7]=7;
		    pariTab[8]=8;
		    pariTab[9]=9;
		    pariTab[11]=1;
		    pariTab[12]=2;
		    pariTab[13]=3;
		    
		    pariTab[14]=4;
		    pariTab[15]=5;
		    pariTab[16]=6;
		    pariTab[17]=7;
		    pariTab[18]=8;
		    pariTab[19]=9;
		    pariTab[20]=10;
		    pariTab[21]=11;
		    pariTab[22]=12;
		    pariTab[23]=13;
		    
		    pariTab[24]=14;
		    pariTab[25]=15;
		    pariTab[26]=16;
		    pariTab[27]=17;
		    pariTab[28]=18;
		    pariTab[29]=19;
		    pariTab[30]=20;
		    pariTab[31]=21;
		    pariTab[32]=22;
		    pariTab[33]=23;
		    
		    pariTab[34]=24;
		    pariTab[35]=25;
		    pariTab[36]=26;
		    pariTab[37]=27;
		    pariTab[38]=28;
			int[] Val_Pari = pariTab;
			//  inizializzazione della tabella dei valori dispari
			int[] dispTab = new int[39];
		    // Odd-position weights. The digits and the letters A to J share the same values, 1, 0,
		    // 5, 7 and so on.
		    dispTab[0]=1;
		    dispTab[2]=5;
		    dispTab[3]=7;
		    dispTab[4]=9;
		    dispTab[5]=13;
		    dispTab[6]=15;
		    dispTab[7]=17;
		    dispTab[8]=19;
		    dispTab[9]=21;
		    dispTab[10]=1;
		    dispTab[12]=5;
		    dispTab[13]=7;
		    
		    dispTab[14]=9;
		    dispTab[15]=13;
		    dispTab[16]=15;
		    dispTab[17]=17;
		    dispTab[18]=19;
		    dispTab[19]=21;
		    dispTab[20]=2;
		    dispTab[21]=4;
		    dispTab[22]=18;
		    dispTab[23]=20;
		    
		    dispTab[24]=11;
		    dispTab[25]=3;
		    dispTab[26]=6;
		    dispTab[27]=8;
		    dispTab[28]=12;
		    dispTab[29]=14;
		    dispTab[30]=16;
		    dispTab[31]=10;
		    dispTab[32]=22;
		    dispTab[33]=25;
		    
		    dispTab[34]=24;
		    dispTab[35]=23;
		    dispTab[36]=27;
		    dispTab[37]=28;
		    dispTab[38]=26;
		    int[] Val_Disp = dispTab;
			
			int appo1 = 0;
			
			

			// for di analisi dei caratteri

			for (int i = 0 ; i < 22 ; i++) {
				
				// Trasformo il carattere corrente nel suo indice all'interno della stringa di appoggio
				idx = Tab_Char.indexOf(COORD_BANC.charAt(i));
				if (idx == -1) {
					
					// Il carattere non è presente nella stringa di appoggio, ossia non è un carattere ammesso
					
					return "1"+"Carattere '"+COORD_BANC.charAt(i)+"' non ammesso.";
					
				}
				// calcolo della posizione corrente per attribuzione del relativo valore al CIN
				appo1 = (i + 1) % 2;
				
				switch (appo1) {
					// Posizione pari
					case 0 :
						// Carattere in posizione pari, si usa il relativo valore Pari
						
						appo = appo + Val_Pari[idx];
						break;
					// Posizione dispari
					case 1 :
						// Carattere in posizione dispari, si usa il relativo valore Dispari
						
						appo = appo + Val_Disp[idx];
						break;
				}
			}

		// Verifica del check digit (ossia del CIN)
				if (COORD_BANC.charAt(22) != Tab_Char.charAt((appo % 26) + 10))	{
				
				return "2"+"I dati non risultano corretti."+"\r"+"Verificare le coordinate bancarie indicate"+"\r"+"con quanto riportato sull'estratto conto.";
			} else {
				
				return "0";
			}

		} catch (Throwable exception) {
			
			return "9"+exception.toString();
		}

	}

}
