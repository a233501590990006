package zallavo.BQJCD100.strutture;

import zallavo.BQJCB102.utility.CheckAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import talvalix.BQJAA000.models.DBAnagInterm;

public class FlussoCBITalvalix{
	private String esito;

	// Struttura del tracciato (flusso)
	private String RecordA;
	private String RecordF4;
	private Vector vInvioCBI;	// Contiene un elenco di delegh DelegaCBI
	private String RecordEF;
	private String RecordZ;

	public FlussoCBITalvalix(){
		super();
		esito = "";
		initialize();
	}

	public void addInvio(DelegaCBI modF24){
		vInvioCBI.addElement(modF24);
	}

	/**
	 * Lancia un'eccezione quando CheckAuth.makeAutentica non riesce (restituisce false); salva
	 * la intercetta e ne riporta il messaggio in esito.
	 */
	private static void autentica(String FileName) throws Throwable
	{
		boolean soloENTRATEL = true;
		if (
			!CheckAuth.makeAutentica(
				FileName,
				soloENTRATEL,
				"CONTROLLI",
				System.getProperty("APPL_VERS"),
				System.getProperty("APPL_DATA")
			)
		) throw
			new Exception(
				"FlussoCBITalvalix.autentica("+FileName+"): Errore durante la fase di autenticazione."
			);
	}

			   /* Formatta uno qualunque dei campi del tracciato cbi
				* del tipo alfanumerico e numerico
				*
				* @param  campo    	Stringa da formattare
				* @param  lunghezza Lunghezza del campo
				* @param  tipo    	Tipo del campo (AN alfanumerico, NU numerico)
				* @return String   	Stringa di ritorno del campo formattato
				*/
				private String formattaCampo(String campo,int lunghezza,String tipo) {
				String appo = "";
				int i = 0;
				if (tipo.toUpperCase().equals("AN")) {
					for(i = 0; i<lunghezza;i++) {
						appo += " ";
					}
					campo = campo.trim() + appo;
					campo = campo.substring(0,lunghezza);
				} else if (tipo.toUpperCase().equals("NU")) {
					// lungo is measured after trim but the untrimmed campo is concatenated, so
					// surrounding spaces make the result longer than lunghezza.
					int lungo = campo.trim().length();
					for(i = 0; i<lunghezza;i++) {
						appo += "0";
					}
					campo = appo + campo;
					campo = campo.substring(lungo,campo.length());
				} else {
					System.out.println("Attenzione! Indicare il tipo capo correttamente!");
				}
				return campo;
	}

	public String getEsito(){
		return esito;
	}

	/**
	 * Repeats a 50-space block until it is long enough, then cuts, so any length works, e.g. 137
	 * takes three blocks (150) cut to 137.
	 */
	private String getFiller(int lunghezza){
		String filler = "                                                  ";
		String appo = filler;
		while(appo.length() < lunghezza)
			appo += filler;
		return appo.substring(0,lunghezza);
	}
	
	/**
	 * Same scheme with a 20-zero block, e.g. 45 takes three blocks (60) cut to 45.
	 */
	private String getZeri(int lunghezza){
		String zeri = "00000000000000000000";
		String appo = zeri;
		while(appo.length() < lunghezza)
			appo += zeri;
		return appo.substring(0,lunghezza);
	}

	private void initialize(){
		RecordA = new String("");
		RecordF4 = new String("");
		vInvioCBI = new Vector();
		RecordEF = new String("");
		RecordZ = new String("");
	}

	/**
	 * esito stays "" on success and holds the message of the first failure otherwise; callers read
	 * it with getEsito. Record order is fixed: A, F4, each delega's records, then EF and Z. Each
	 * line ends in CR LF and is encoded as windows-1252.
	 */
	public void salva(String NomeFile){
		
		if(	(NomeFile == null) || 
			(NomeFile.length() == 0) ){
			esito = "Attenzione il file " + NomeFile + " non e' valido.";
			return;
		}

		int i,r;
		File myFile;
		myFile = new File(NomeFile);
		// An existing file is removed first; if it cannot be deleted nothing is written.
		if(myFile.exists()){
			if(myFile.delete()== false){
				esito = "Il file '" + NomeFile + "' è in uso da un'altra applicazione, impossibile continuare.";
				myFile = null;
				return;
			}
		}

		FileOutputStream myFileOs = null;
		OutputStreamWriter myOs = null;
		try{
			myFileOs = new FileOutputStream(myFile);
			myOs = new OutputStreamWriter(myFileOs, "windows-1252");
		
			myOs.write(RecordA + '\r' + '\n');myOs.flush();
			
			myOs.write(RecordF4 + '\r' + '\n');myOs.flush();
			
			DelegaCBI D = null;
			CBIRecord riga = null;
			
			for(i=0; i < vInvioCBI.size(); i++){
				D = (DelegaCBI)vInvioCBI.elementAt(i);
				
				myOs.write(D.getRec10().getRecord() + '\r' + '\n');myOs.flush();
				
				myOs.write(D.getRec20().getRecord() + '\r' + '\n');myOs.flush();
				
				// Each group writes its numbered rows until the first null, up to a fixed maximum,
				// then an optional closing row with index 99.
				for(r = 1; r <= 6; r++){
					riga = D.getRec40('E', r);
					if(riga == null)
						break;
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}
				riga = D.getRec40('E', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(riga != null){
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}

				for(r = 1; r <= 4; r++){
					riga = D.getRec40('I', r);
					if(riga == null)
						break;
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}
				riga = D.getRec40('I', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(riga != null){
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}

				for(r = 1; r <= 4; r++){
					riga = D.getRec40('R', r);
					if(riga == null)
						break;
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}
				riga = D.getRec40('R', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(riga != null){
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}

				for(r = 1; r <= 4; r++){
					riga = D.getRec40('L', r);
					if(riga == null)
						break;
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}
				riga = D.getRec40('L', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(riga != null){
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}

				// Accise deleghe write the 'A' group; all others write the 'N' and 'M' groups
				// instead.
				if(D.isAccise() == true){

					for(r = 1; r <= 7; r++){
						riga = D.getRec40('A', r);
						if(riga == null)
							break;
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}
					riga = D.getRec40('A', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
					if(riga != null){
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}

				}else{

					for(r = 1; r <= 6; r++){
						riga = D.getRec40('N', r);
						if(riga == null)
							break;
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}
					riga = D.getRec40('N', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
					if(riga != null){
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}
					for(r = 1; r <= 6; r++){
						riga = D.getRec40('M', r);
						if(riga == null)
							break;
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}
					riga = D.getRec40('M', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
					if(riga != null){
						myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
					}

				}

				myOs.write(D.getRec50sub01().getRecord() + '\r' + '\n');myOs.flush();

				myOs.write(D.getRec50sub02().getRecord() + '\r' + '\n');myOs.flush();

				// The third 50 record is optional, unlike the first two.
				riga = D.getRec50sub03();
				if(riga != null){
					myOs.write(riga.getRecord() + '\r' + '\n');myOs.flush();
				}

			}

			myOs.write(RecordEF + '\r' + '\n');myOs.flush();

			myOs.write(RecordZ + '\r' + '\n');myOs.flush();

			// Streams are closed and nulled before authentication so the checked file is complete
			// and the cleanup below does not close them twice.
			myOs.close();myOs = null;
			myFileOs.close();myFileOs = null;

			try{
				autentica(NomeFile);
			}catch(Throwable t){
				esito = "Fase di autenticazione interrotta!\n" + t.toString();
			}

		}catch(IOException e){
			esito = "Salvataggio interrotto!\n" + e.toString();
		}catch(Exception e1){
			esito = "Salvataggio interrotto!\n" + e1.toString();
			try{
				if(myOs != null)
					myOs.close();
			}catch(IOException e2){}
			try{
				if(myFileOs != null)
					myFileOs.close();
			}catch(IOException e3){}
		}
		myFile = null;
	}

	/**
	 * Costruisce il tipo record A del flusso.
	 *
	 * @param  recEF record di coda del flusso, da cui si prende il numero delle disposizioni.
	 * @param  ANAGRAFICA variabile contenente le informazioni dei fornitori.
	 */
	public void setRecordA(RecEF recEF, DBAnagInterm ANAGRAFICA) {
		try {
			String CF = ANAGRAFICA.getSelezionato();
			// An 11-character fiscal code is treated as a legal person (14), any other length as a
			// natural person (04).
			String tipo = "04";
			if(CF.trim().length() == 11)
				tipo = "14";

			/* Tipo Record A - Dati del Intermediario/Delegato */
			RecordA = "A";
			RecordA += getFiller(14);
			RecordA += "F24A0";
			/*
			* Fisica = 04
			* Giuridica = 14
			*/
			RecordA += tipo;
			/* Codice Fiscale del Fornitore maschera */
			RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_CF");
			if(tipo.equals("04")) {// Persona Fisica
				/* Cognome del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_COGN");
				/* Nome del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_NOME");
				/* Sesso del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_SESSO");
				/* Data di nascita del Fornitore maschera (Anno Mese Giorno) */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_DT_NASC");
				/* Comune di nascita del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_NASC");
				/* Pronvincia di nascita del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_NASC");
				/* Comune residenza del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_RESID");
				/* Provincia residenza del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_RESID");
				/* Indirizzo  residenza del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_RESID");
				/* Cap residenza del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_RESID");


				RecordA += getFiller(137);
				// Codice INPS del Fornitore maschera
				RecordA += getZeri(5);

				RecordA += getFiller(77);

				// Codice INPS del Fornitore maschera
				RecordA += getZeri(5);

			}else if (tipo.equals("14")){ // Persona Giuridica
				/* Riempimento a vuoto del tracciato*/
				RecordA += getFiller(45);
				/* Riempimento a vuoto del tracciato*/
				RecordA += getZeri(8);

				RecordA += getFiller(119);
				// Codice INPS del Fornitore maschera
				RecordA += getZeri(5);

				/* Denominazione del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_DENOM");
				/* Comune della sede operativa del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_SEDE");
				/* Provincia della sede operativa del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_SEDE");
				/* Indirizzo della sede operativa del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_SEDE");
				/* Cap della sede operativa del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_SEDE");
				/* Comune della sede legale del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_DOMFISC");
				/* Provincia della sede legale del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_DOMFISC");
				/* Indirizzo della sede legale del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_DOMFISC");
				/* Cap della sede legale del Fornitore maschera */
				RecordA += ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_DOMFISC");
			}else{
				// Leaves RecordA partly built; the caller has to check esito.
				esito = "Attenzione! Errore nell'anagrafica del fornitore (Tipo Fornitore)";
				return;
			}
			RecordA += "I";
			/* Inserisco software del produttore */
			/* Nel caso di F24INTERM inserisco la versione del software */
			String ApplKey = (System.getProperty("APPL_KEY") == null) ? "" : System.getProperty("APPL_KEY");
			if (ApplKey.equals("F24INTERM"))
			{
				RecordA += System.getProperty("APPL_VERS");
				RecordA += System.getProperty("APPL_DATA");
			}
			else
			{
				// 6 and 8 blanks keep the record aligned when version and date are not written.
				RecordA += "      ";
				RecordA += "        ";
			}
			/* Estremi di presentazione */
			/* sempre a 0 */
		    RecordA += getZeri(12);
			/* REMOTE BANKING */
		    RecordA += "REMOTE BANKING                                         ";
			/* progressivo della destinazione */
		    RecordA += "001";

			RecordA += formattaCampo(recEF.getNumDisposiz(), 3, "NU"); // numero disposizioni su 3 cifre
				   /* Riempimento a vuoto del tracciato*/
		    RecordA += getFiller(100);
		    for(int i = 0; i< 1045; i++)
		    	RecordA += " ";
		    RecordA += "01";

			RecordA += getFiller(23);
			if(ApplKey.equals("CBICONTROLLI") || ApplKey.equals("F24CONTROLLI"))
			{
				RecordA += System.getProperty("APPL_VERS");
				RecordA += System.getProperty("APPL_DATA");
			}
			else
			{
				RecordA += "      ";
				RecordA += "        ";
			}
			RecordA += "1"; // Flag "Lato Banca"
			/* Riempimento a vuoto del tracciato*/
			RecordA += getFiller(76);

			RecordA += getFiller(109);
			RecordA += "A"; // Flag di registrazione
		} catch (Exception e) {
			esito = (e.getMessage() == null) ? e.toString() : e.getMessage();
		}
	}
	
	/**
	 * This is the only place RecordF4 and RecordEF are set, so it must run before salva or those
	 * lines are written empty.
	 */
	public void setRecordZ(RecF4 recF4, RecEF recEF){
		// salvo per la prima volta record 'F4'
		RecordF4 = recF4.getRecord();
		// salvo il record di quadratura
		RecordEF = recEF.getRecord();

		/* Tipo Record Z - Motore di quadratura */
		RecordZ = "Z";
		/* Filler a Blanc */
		RecordZ += getFiller(14);
		/* Codice versamento */
		RecordZ += formattaCampo(recEF.getNumDisposiz(), 9, "NU");
		/* Hardcoded */
		RecordZ += formattaCampo(recEF.getNumDisposiz(), 9, "NU");
		/* Filler a Blank */
		RecordZ += getFiller(1784);
		/* Codice Soggetto Rilasciatore */
		RecordZ += recF4.getMittente();
		/* Codice soggetto conservatore */
	        RecordZ += recF4.getRicevente();
		/* Data Creazione */
	        RecordZ += recF4.getDataCreazione();
		/* Nome del supporto */
	        RecordZ += recF4.getNomeSupporto();
		/* Riferimento Mittente */
	        RecordZ += recF4.getRiferMittente();
		/* Sogg. Veicolare */
	        RecordZ += recF4.getSoggVeicolare();
		/* Codice ABI dell'ufficio di appartenenza */
	        RecordZ += recF4.getCentroAppl();
		/* Codice ABI del giroconto */
	        RecordZ += recEF.getGironAppl();
		/* Totale operativo */
	        RecordZ += recEF.getTotImpPositivi();
		/* Numero operativi */
	        RecordZ += recEF.getNumRecord();
	        // Traccia
		RecordZ += "A";
	}
}
