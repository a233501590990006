/*
 * Validates a 27-character IBAN that must start with IT, returning "0" when valid or a string that
 * starts with "1" followed by an error message. After checking the country and that the check
 * digits, ABI and CAB are numeric, it rebuilds the code with the country and "00" moved to the
 * end. It then turns each character into a number and computes the remainder modulo 97 in 8-digit
 * chunks; the check digits must equal 98 minus that remainder.
 */
package talvalix.BQJAA000.utility;

public class CTRL_IBAN {

	public CTRL_IBAN() {
		super();
	}

	public String isCorrect(String CODICE_IBAN) {
		
		String msgErrore = "1"+"I dati non risultano corretti."+"\r"+"Verificare le coordinate bancarie indicate"+"\r"+"con quanto riportato sull'estratto conto.";

		String Tab_Char = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String[] Valori = {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35"};
		
		if (CODICE_IBAN.trim().length() != 27) {
			
			return "1"+"Lunghezza errata, richiesti 27 caratteri.";
		}
		
		
		// The layout assumes the country at 0–1, the check digits at 2–3, the CIN at 4, the ABI at
		// 5–9, the CAB at 10–14 and the account from 15 on.
		String paese = CODICE_IBAN.substring(0, 2);
		
		String check = CODICE_IBAN.substring(2, 4);
		
		String cin = CODICE_IBAN.substring(4, 5);
		
		String abi = CODICE_IBAN.substring(5, 10);
		
		String cab = CODICE_IBAN.substring(10, 15);
	
		String conto = CODICE_IBAN.substring(15).trim();


		if (!paese.equals("IT")) {
			
			return "1" + "Occorre indicare un conto corrente nazionale ovvero che inizi con i caratteri 'IT'.";
		}

		// Verifica se il check deigit è numerico
		if (!isNumeric(check)) {
			
			return msgErrore;
		}

		// Verifica se l'ABI è numerico
		if (!isNumeric(abi)) {
			
			return msgErrore;
		}
		
		// Verifica se il CAB è numerico
		if (!isNumeric(cab)) {
			
			return msgErrore;
		}

		// IBAN da controllare, con il check digit sostituito da "00"
		String IBAN = new StringBuffer(String.valueOf(cin)).append(abi).append(cab).append(conto).append(paese).append("00").toString();

		
		String appo = "";
		int idx = 0;
		for (int i = 0 ; i < IBAN.length() ; i++) {
			//'Trasformo il carattere corrente nel suo indice all'interno della stringa di appoggio

			idx = Tab_Char.indexOf(IBAN.charAt(i));

			if (idx < 0) {

				// Il carattere non è presente nella stringa di appoggio, ossia non è un carattere ammesso

				return "1"+"Carattere '"+IBAN.charAt(i)+"' rilevato a posizione "+(i+1)+", non ammesso.";					
			}

			// Digits keep their value and letters become 10 to 35, so A adds 10 and Z adds 35,
			// each appended as text.
			appo = new StringBuffer(String.valueOf(appo)).append(Valori[idx]).toString();

		}

		// Suddivisione in blocchi da 8 cifre

		appo = new StringBuffer(String.valueOf(appo)).append("                                                        ").toString();
		appo = appo.substring(0, 56);

		String parte1 = appo.substring(0, 8).trim();
		String parte2 = appo.substring(8, 16).trim();
		String parte3 = appo.substring(16, 24).trim();
		String parte4 = appo.substring(24, 32).trim();
		String parte5 = appo.substring(32, 40).trim();
		String parte6 = appo.substring(40, 48).trim();
		String parte7 = appo.substring(48).trim();

		// Calcolo del resto

		// Variabile di lavoro

		long resto = 0;

		// Each step puts the previous remainder, at most two digits, in front of the next slice,
		// so the number parsed has at most ten digits and fits in a long.
		if (parte1.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte1).toString()) % 97;
		}

		if (parte2.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte2).toString()) % 97;
		}

		if (parte3.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte3).toString()) % 97;
		}

		if (parte4.length() > 0)	{
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte4).toString()) % 97;
		}

		if (parte5.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte5).toString()) % 97;
		}

		if (parte6.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte6).toString()) % 97;
		}

		if (parte7.length() > 0) {
			resto = Long.parseLong(new StringBuffer(String.valueOf(Long.toString(resto))).append(parte7).toString()) % 97;
		}

		// The check digits must equal 98 minus the remainder, so a remainder of 36 requires 62;
		// non-numeric check digits were already rejected above.
		if (98 - resto != Integer.parseInt(check)) {
			
			return msgErrore;
		} else {
			
			return "0";
		}	
	}
	
	/**
	 * Only ASCII digits count, and null or empty strings are not numeric.
	 */
	private static String numericChars = "0123456789";
	public static boolean isNumeric(String p)  {
		if (p == null) return false;
		if (p.equals("")) return false;
		for (int j =0; j < p.length(); j++)
		{
			if (numericChars.indexOf(p.charAt(j)) == -1) return false ;
		}
		return true;
		
	}
		
}
