/*
 * Turns a parsed CBI payment flow into an F24 file made of fixed-width text records: one A record
 * from the supplier registry, then one M and one V record per payment, then a closing Z record.
 * Each record starts from a default template in StruttureF24. It is then filled field by field
 * through setCampo, which looks up the field's offset, length and type in the layout for that
 * record kind and splices in a padded value. Both public entry points call StruttureF24.reset
 * before building anything. getFileF24 converts every payment, while getPagamentoXStampa converts
 * a single one but still writes the whole flow's count into the A and Z records.
 */
package zallavo.BQJCD100.utility;

import zallavo.BQJCB102.strutture.AnagPF;
import zallavo.BQJCB102.strutture.Anagrafica;
import zallavo.BQJCB102.strutture.DatiAnagrafici;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCD100.strutture.CBIRecord;
import zallavo.BQJCD100.strutture.DelegaCBI;
import zallavo.BQJCD100.strutture.FlussoCBI;
import zallavo.BQJCD100.strutture.Rec40sub01;
import zallavo.BQJCD100.strutture.Rec40sub02;
import zallavo.BQJCD100.strutture.Rec40sub03;
import zallavo.BQJCD100.strutture.Rec40sub04;
import zallavo.BQJCD100.strutture.Rec40sub05;
import zallavo.BQJCD100.strutture.Rec40sub06;
import zallavo.BQJCD100.strutture.Rec40sub07;
import zallavo.BQJCD100.strutture.Rec40sub08;
import zallavo.BQJCD100.strutture.Rec40sub09;
import zallavo.BQJCD100.strutture.Rec40sub10;
import zallavo.BQJCD100.strutture.Rec40sub11;
import zallavo.BQJCD100.strutture.Rec40sub12;
import zallavo.BQJCD100.strutture.Rec40sub13;
import zallavo.BQJCD100.strutture.Rec40sub14;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.DBAnagInterm;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

public class CBI2F24
{
	/**
	 * When true, getRecV prints each section row and total it copies to standard output; being
	 * static, it applies to every conversion in the process.
	 */
	public static boolean debug=false;
		/**
		 * Payments are read by 1-based progressive number, from 1 to getNumeroPagamenti inclusive,
		 * and each one adds one PagamentoF24 holding its M record and one V record. With zero
		 * payments the file holds only the A and Z records, both carrying a count of 0. A closed
		 * supplier registry or no selected supplier makes getRecA throw CtrlSysException before
		 * any payment is read.
		 */
		public static FileF24 getFileF24(String TipoFlusso, DatiAnagrafici DBVersAnag, DBAnagInterm DBFornAnag,FlussoCBI oldFlusso )
		throws CtrlSysException
		{
			FileF24 F24 = new FileF24();
			String recA, recZ;
			// Runs before any default record or field layout is read from StruttureF24 and is
			// keyed on the first character of TipoFlusso, so an empty TipoFlusso throws
			// StringIndexOutOfBoundsException here.
			StruttureF24.reset( TipoFlusso.charAt(0));
			// The payment count is passed so the A record can store it in NUM_INVII_TELEM.
			recA=getRecA(TipoFlusso,DBFornAnag,oldFlusso.getNumeroPagamenti());
			F24.setRecA(recA);
			for(int np=1; np<=oldFlusso.getNumeroPagamenti(); np++)
			{	DelegaCBI dCBI=oldFlusso.getPagamento(np);
				PagamentoF24 pagam=new PagamentoF24();
				pagam.setRecM(getRecM(np,dCBI,DBVersAnag));
				// An excise delegation gets a V4 record with the excise section; every other
				// delegation gets a V3 record with the INAIL and other-entities sections.
				if(dCBI.isAccise())
					pagam.addRecV(getRecV(np,"V4",dCBI));
				else
					pagam.addRecV(getRecV(np,"V3",dCBI));
				F24.addPagamento(pagam);
			}
			// The Z record writes the same count into both N_REC_V and N_REC_M, because the loop
			// above makes exactly one M and one V record per payment.
			recZ=getRecZ(oldFlusso.getNumeroPagamenti());
			F24.setRecZ(recZ);
			return F24;
		}

		/**
		 * Builds a file holding only payment prPagam, with the same A and Z records getFileF24
		 * would write. For example, printing payment 3 of a five-payment flow gives
		 * NUM_INVII_TELEM 5, a single M/V pair with PROG_MOD 3, and a Z record with both counts
		 * set to 5.
		 */
		public static FileF24 getPagamentoXStampa(String TipoFlusso, DatiAnagrafici DBVersAnag, DBAnagInterm DBFornAnag,FlussoCBI oldFlusso,int prPagam )
		throws CtrlSysException
		{
			FileF24 f24Temp = new FileF24();
			String recA, recZ;
			StruttureF24.reset( TipoFlusso.charAt(0));
			recA=getRecA(TipoFlusso,DBFornAnag,oldFlusso.getNumeroPagamenti());
			f24Temp.setRecA(recA);
			
			// Only a number above the payment count is rejected here; any other value is passed
			// straight to getPagamento.
			if(prPagam>oldFlusso.getNumeroPagamenti())
				throw new CtrlSysException("Pagamento prog."+prPagam+" non trovato.");
			DelegaCBI dCBI=oldFlusso.getPagamento(prPagam);
			PagamentoF24 pagam=new PagamentoF24();
			pagam.setRecM(getRecM(prPagam,dCBI,DBVersAnag));
			// The V record is placed with setRecV at position 1 rather than appended with addRecV,
			// as getFileF24 does.
			if(dCBI.isAccise())
				pagam.setRecV(1,getRecV(prPagam,"V4",dCBI));
			else
				pagam.setRecV(1,getRecV(prPagam,"V3",dCBI));
			f24Temp.addPagamento(pagam);
			recZ=getRecZ(oldFlusso.getNumeroPagamenti());
			f24Temp.setRecZ(recZ);
			return f24Temp;
		}


		/**
		 * Requires an open registry, meaning getStato is not 0, and a selected supplier code. Any
		 * failure while reading the selection is swallowed and leaves CF empty, so it surfaces as
		 * the "absent or not selected" error below.
		 */
		private static String getRecA(String TipoFlusso,DBAnagInterm ANAGRAFICA, int numPagam) throws CtrlSysException
		{	if(ANAGRAFICA.getStato()==0)
				throw new CtrlSysException("ERRORE! L'archivio delle Anagrafiche "
						+"dei Fornitori risulta essere chiuso."); 	
			String CF="";
			try
			{	CF=ANAGRAFICA.getSelezionato();
			}
			catch(Exception e)
			{}
			if(CF.trim().length()==0)
				throw new CtrlSysException("ERRORE! Anagrafiche del Fornitore assente o non selezionata.");
			// Any exception raised while filling fields, including one from getContenutoCampo, is
			// rethrown as CtrlSysException. Its text is the original message, or the exception's
			// toString when that message is null.
			String recordAI=StruttureF24.getDefaultRecAI();
			try
			{	String FORN_TIPO="04";
				// An 11-character code gets type 14 and the company fields (name, seat, fiscal
				// domicile). Any other trimmed length, such as 16, keeps type 04 and the person
				// fields (surname, name, sex, birth, residence).
				if(CF.trim().length()==11)
					FORN_TIPO="14";
				recordAI=setCampo("AI",recordAI,"FORN_TIPO",FORN_TIPO);
				recordAI=setCampo("AI",recordAI,"FORN_CF",ANAGRAFICA.getContenutoCampo(CF,"INTERM_CF"));
				if(FORN_TIPO.equals("04"))
				{	recordAI=setCampo("AI",recordAI,"FORN_COGN",ANAGRAFICA.getContenutoCampo(CF,"INTERM_COGN"));
					recordAI=setCampo("AI",recordAI,"FORN_NOME",ANAGRAFICA.getContenutoCampo(CF,"INTERM_NOME"));
					recordAI=setCampo("AI",recordAI,"FORN_SESSO",ANAGRAFICA.getContenutoCampo(CF,"INTERM_SESSO"));
					recordAI=setCampo("AI",recordAI,"FORN_DT_NASC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_DT_NASC"));
					recordAI=setCampo("AI",recordAI,"FORN_COM_NASC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_NASC"));
					recordAI=setCampo("AI",recordAI,"FORN_PROV_NASC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_NASC"));
					recordAI=setCampo("AI",recordAI,"FORN_COM_RESID",ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_RESID"));
					recordAI=setCampo("AI",recordAI,"FORN_PROV_RESID",ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_RESID"));
					recordAI=setCampo("AI",recordAI,"FORN_INDIR_RESID",ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_RESID"));
					recordAI=setCampo("AI",recordAI,"FORN_CAP_RESID",ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_RESID"));
				}
				else
				{	recordAI=setCampo("AI",recordAI,"FORN_DENOM",ANAGRAFICA.getContenutoCampo(CF,"INTERM_DENOM"));
					recordAI=setCampo("AI",recordAI,"FORN_COM_SEDE",ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_SEDE"));
					recordAI=setCampo("AI",recordAI,"FORN_PROV_SEDE",ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_SEDE"));
					recordAI=setCampo("AI",recordAI,"FORN_INDIR_SEDE",ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_SEDE"));
					recordAI=setCampo("AI",recordAI,"FORN_CAP_SEDE",ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_SEDE"));
					recordAI=setCampo("AI",recordAI,"FORN_COM_DOMFISC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_COM_DOMFISC"));
					recordAI=setCampo("AI",recordAI,"FORN_PROV_DOMFISC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_PROV_DOMFISC"));
					recordAI=setCampo("AI",recordAI,"FORN_INDIR_DOMFISC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_INDIR_DOMFISC"));
					recordAI=setCampo("AI",recordAI,"FORN_CAP_DOMFISC",ANAGRAFICA.getContenutoCampo(CF,"INTERM_CAP_DOMFISC"));
				}
				// FLAG_ORIGINE receives the whole TipoFlusso string, not just the first character
				// that was passed to reset.
				recordAI=setCampo("AI",recordAI,"FLAG_ORIGINE",TipoFlusso);
				recordAI=setCampo("AI",recordAI,"INTERMED_TEL",ANAGRAFICA.getContenutoCampo(CF,"INTERM_TELEFONO"));
				recordAI=setCampo("AI",recordAI,"INTERMED_EMAIL",ANAGRAFICA.getContenutoCampo(CF,"INTERM_EMAIL"));
				recordAI=setCampo("AI",recordAI,"NUM_INVII_TELEM",Integer.toString(numPagam));
				// Only the flow type "K" sets the acceptance flag; for any other type the field
				// keeps its template value.
				if(TipoFlusso.equals("K"))
					recordAI=setCampo("AI",recordAI,"FLAG_ACCETTAZIONE","1");
			}
			catch(Exception e)
			{	String msg=(e.getMessage()==null?e.toString():e.getMessage());
				throw new CtrlSysException(msg);
			}
			return recordAI;
		}

		/**
		 * The contributor is treated as a person (04) only when the Rec10 sex is exactly "M" or
		 * "F". Any other value, including blank, makes it type 14, which selects the company name
		 * field and a different INTESTATARIO_CF rule.
		 */
		private static String getRecM(int progPagam, DelegaCBI dCBI,DatiAnagrafici DBAnagVersanti)
		throws CtrlSysException
		{	String appo="";
			String CF_CONTR=dCBI.getRec10().getCodiceFiscale().trim();
			String TIPO_CONTR="04";
			if(!dCBI.getRec10().getSesso().equals("M") && !dCBI.getRec10().getSesso().equals("F"))
				TIPO_CONTR="14";
			String recordMI=StruttureF24.getDefaultRecMI();
			recordMI=setCampo("MI",recordMI,"CONTR_CF",CF_CONTR);
			recordMI=setCampo("MI",recordMI,"PROG_MOD",Integer.toString(progPagam));
			recordMI=setCampo("MI",recordMI,"ESERC_CAV",dCBI.getRec20().getEsercizioACavallo());
			recordMI=setCampo("MI",recordMI,"COD_IDENTIFICATIVO",dCBI.getRec20().getCodiceIdentificativo());
			recordMI=setCampo("MI",recordMI,"CF_COOBBLIGATO",dCBI.getRec20().getCfCoobbigato());
			String tipo_versante="0";
			Anagrafica dati = null;
			
			// Payer data are handled only when the delegation declares a payer. FLAG_VERS is set
			// to "1" when the payer type is above 0 or the contributor is a person, and VERS_TIPO
			// is written in every case.
			if(dCBI.hasVersante())
			{	if(dCBI.tipoVersante>0 || TIPO_CONTR.equals("04"))
					recordMI=setCampo("MI",recordMI,"FLAG_VERS","1");
				tipo_versante=Integer.toString(dCBI.tipoVersante);
				recordMI=setCampo("MI",recordMI,"VERS_TIPO",tipo_versante);
				// Se sono esplicitati dati del VERSANTE li carico prendendoli da un archivio esterno
				if(DBAnagVersanti!=null)
				{	// Cerco della delega il versante ...
					// The payer is looked up by contributor code and payer type. Its details are
					// copied only if it is an AnagPF and either its code matches the account
					// holder's code (both trimmed, the holder's upper-cased) or the contributor is
					// type 14.
					dati=DBAnagVersanti.getAnagraficaVersante(CF_CONTR,tipo_versante);
					// Quindi scrivo solo se versante e titolare del conto coincidono
					// (o il contribuente non e' PF) e se il versante e' PF
					if(dati!=null)
					{	String cf_versante=dati.getCodiceFiscale().trim();
						String cf_vers_CBI=dCBI.getRec50sub01().getCFTitolareCC().trim().toUpperCase();
						if( (cf_versante.equals(cf_vers_CBI) || TIPO_CONTR.equals("14")) && (dati instanceof AnagPF) )
						{	// l'istanza è di tipo AnagPF che estende Anagrafica
							AnagPF versante=(zallavo.BQJCB102.strutture.AnagPF)dati;
							recordMI=setCampo("MI",recordMI,"VERS_CF",versante.getCodiceFiscale());
							recordMI=setCampo("MI",recordMI,"VERS_COGN",versante.getCognome());
							recordMI=setCampo("MI",recordMI,"VERS_NOME",versante.getNome());
							recordMI=setCampo("MI",recordMI,"VERS_SESSO",versante.getSesso());
							recordMI=setCampo("MI",recordMI,"VERS_DT_NASC",versante.getData_nascita());
							recordMI=setCampo("MI",recordMI,"VERS_COM_NASC",versante.getComune_nascita());
							recordMI=setCampo("MI",recordMI,"VERS_PROV_NASC",versante.getProvincia_nascita());						
							recordMI=setCampo("MI",recordMI,"VERS_COM_RESID",versante.getComune_residenza());
							recordMI=setCampo("MI",recordMI,"VERS_PROV_RESID",versante.getProvincia_residenza());
							recordMI=setCampo("MI",recordMI,"VERS_CAP_RESID",versante.getCap_residenza());
							recordMI=setCampo("MI",recordMI,"VERS_INDIR_RESID",versante.getIndirizzo_residenza());
						}
					}
				}			
			}
			// Residence fields come from Rec20 for both contributor types; the name, birth and sex
			// fields depend on the type.
			recordMI=setCampo("MI",recordMI,"CONTR_COM_RESID",dCBI.getRec20().getComune());
			recordMI=setCampo("MI",recordMI,"CONTR_PROV_RESID",dCBI.getRec20().getProvincia());
			recordMI=setCampo("MI",recordMI,"CONTR_INDIR_RESID",dCBI.getRec20().getIndirizzo());
			if(TIPO_CONTR.equals("04"))
			{	recordMI=setCampo("MI",recordMI,"CONTR_COGN",dCBI.getRec10().getCognome());
				recordMI=setCampo("MI",recordMI,"CONTR_NOME",dCBI.getRec10().getNome());
				appo=dCBI.getRec10().getDataNascita();
				// Reorders an eight-character YYYYMMDD date into DDMMYYYY; a shorter birth-date
				// string throws StringIndexOutOfBoundsException.
				appo=appo.substring(6,8)+appo.substring(4,6)+appo.substring(0,4);
				recordMI=setCampo("MI",recordMI,"CONTR_DT_NASC",appo);
				recordMI=setCampo("MI",recordMI,"CONTR_SESSO",dCBI.getRec10().getSesso());
				recordMI=setCampo("MI",recordMI,"CONTR_COM_NASC",dCBI.getRec10().getComuneNascita());
				recordMI=setCampo("MI",recordMI,"CONTR_PROV_NASC",dCBI.getRec10().getProvinciaNascita());
			}
			else if( TIPO_CONTR.equals("14") )
			{	recordMI=setCampo("MI",recordMI,"CONTR_DENOM",dCBI.getRec10().getDenominazione());
			}
			// The debit account block is filled only when the account-holder code in Rec50 sub 01
			// is "2". For a type-14 contributor, the holder code is the payer's code when the
			// payer type is "3" and the lookup above found a record; otherwise it is the
			// contributor's code.
			if(dCBI.getRec50sub01().getTitolareCC().equals("2"))
			{	recordMI=setCampo("MI",recordMI,"INTESTATARIO_TIPO",TIPO_CONTR);
				if(TIPO_CONTR.equals("04"))
					recordMI=setCampo("MI",recordMI,"INTESTATARIO_CF",dCBI.getRec50sub01().getCFTitolareCC());
				else if(TIPO_CONTR.equals("14"))
				{	if(tipo_versante.equals("3") && dati!=null)
						recordMI=setCampo("MI",recordMI,"INTESTATARIO_CF",dati.getCodiceFiscale());
					else
						recordMI=setCampo("MI",recordMI,"INTESTATARIO_CF",dCBI.getContribuenteCF());
				}
				recordMI=setCampo("MI",recordMI,"INTESTATARIO_ABI",dCBI.getRec50sub01().getABIBancaPassiva());
				recordMI=setCampo("MI",recordMI,"INTESTATARIO_CAB",dCBI.getRec50sub01().getCABBancaPass());
				recordMI=setCampo("MI",recordMI,"INTESTATARIO_CONTO",dCBI.getRec50sub01().getNumContoAddebito());
				recordMI=setCampo("MI",recordMI,"INTESTATARIO_CIN",dCBI.getRec50sub01().getCIN());
			}
			// The email field is always written blank, overwriting whatever the template held.
			recordMI=setCampo("MI",recordMI,"INTESTATARIO_EMAIL","");
			// The display total uses the Euro formatting from Stringhe, while the V record's SALDO
			// receives the same balance unformatted.
			recordMI=setCampo("MI",recordMI,"DISPLAY_SALDO_TOT",Stringhe.formattaEuro(dCBI.getRec50sub01().getSaldoDelegaF24()));
			appo=dCBI.getRec50sub01().getDataPagamento();
			// The payment date is written with dashes, as DD-MM-YYYY, whereas getRecV writes it
			// without separators.
			appo=appo.substring(6,8)+"-"+appo.substring(4,6)+"-"+appo.substring(0,4);
			recordMI=setCampo("MI",recordMI,"DT_VERSAMENTO",appo);
			return recordMI;
		}


		/**
		 * tipo picks the template and the field layout used for every setCampo call. With an
		 * unknown tipo the record stays an empty string, because setCampo only prints a message
		 * and returns its input unchanged.
		 */
		private static String getRecV(int progPagam, String tipo, DelegaCBI dCBI)
		throws CtrlSysException
		{	String recordV="";
			if(tipo.equals("V3"))
				recordV=StruttureF24.getDefaultRecV3();
			else if(tipo.equals("V4"))
				recordV=StruttureF24.getDefaultRecV4();
			else if(tipo.equals("V5"))
				recordV=StruttureF24.getDefaultRecV5();
			recordV=setCampo(tipo,recordV,"CONTR_CF",dCBI.getRec10().getCodiceFiscale());
			recordV=setCampo(tipo,recordV,"PROG_MOD",Integer.toString(progPagam));
			// TIPO_MOD is the second character of tipo, so "V3" writes "3".
			recordV=setCampo(tipo,recordV,"TIPO_MOD",tipo.substring(1,2));
			//	SEZIONE ERARIO
			Rec40sub01 rec01;
			Rec40sub02 rec02;
			// Up to six tax rows are copied; a missing row is skipped and keeps its template
			// values. Field names are built from section letter, row and column, so row 2 column 3
			// becomes "E_R2_C3".
			for(int r=1;r<=6; r++)
			{	rec01=(Rec40sub01)dCBI.getRec40('E',r);
				if(rec01!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec01.getProgDelega()
							+"; RIGA ERARIO pr."+rec01.getProgRiga());
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C1",rec01.getCodiceTributo());
					// The tax reference is split into its first four characters and the rest, so a
					// reference shorter than four characters throws
					// StringIndexOutOfBoundsException.
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C2",rec01.getRiferTributo().substring(0,4));
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C3",rec01.getRiferTributo().substring(4));
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C4",rec01.getCodUfficio());
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C5",rec01.getCodAtto());
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C6",rec01.getImportoDebito());
					recordV=setCampo(tipo,recordV,"E_R"+r+"_C7",rec01.getImportoCredito());
					rec01=null;
				}
			}
			// Section totals are stored under the special row number PROG_RIGA_TOTALE_SEZIONE
			// rather than after the last row.
			rec02=(Rec40sub02)dCBI.getRec40('E', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
			if(rec02!=null)
			{	if(debug) System.out.println("DELEGA n°"+rec02.getProgDelega()
					+"; TOTALI SEZIONE ERARIO "+rec02.getProgRiga());
				recordV=setCampo(tipo,recordV,"E_TO_DE",rec02.getTotDebito());
				recordV=setCampo(tipo,recordV,"E_TO_CR",rec02.getTotCredito());
				recordV=setCampo(tipo,recordV,"E_SG_SA",rec02.getSegnoSez());
				recordV=setCampo(tipo,recordV,"E_TO_SA",rec02.getSaldoSez());
				rec02=null;
			}
			//	SEZIONE INPS
			Rec40sub03 rec03;
			Rec40sub04 rec04;
			// The INPS section has up to four rows of seven columns each.
			for(int r=1;r<=4; r++)
			{	rec03=(Rec40sub03)dCBI.getRec40('I',r);
				if(rec03!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec03.getProgDelega()
						+"; RIGA INPS "+rec03.getProgRiga());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C1",rec03.getCodSede());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C2",rec03.getCausaleContrib());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C3",rec03.getMatricola());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C4",rec03.getPeriodoInizio());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C5",rec03.getPeriodoFine());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C6",rec03.getImportoDebito());
					recordV=setCampo(tipo,recordV,"I_R"+r+"_C7",rec03.getImportoCredito());
					rec03=null;
				}
			}
			rec04=(Rec40sub04)dCBI.getRec40('I', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
			if(rec04!=null)
			{	if(debug) System.out.println("DELEGA n°"+rec04.getProgDelega()
					+"; TOTALI SEZIONE INPS "+rec04.getProgRiga());
				recordV=setCampo(tipo,recordV,"I_TO_DE",rec04.getImportoDebito());
				recordV=setCampo(tipo,recordV,"I_TO_CR",rec04.getImportoCredito());
				recordV=setCampo(tipo,recordV,"I_SG_SA",rec04.getSegnoSez());
				recordV=setCampo(tipo,recordV,"I_TO_SA",rec04.getSaldoSez());
				rec04=null;
			}
			//	SEZIONE REGIONI
			Rec40sub05 rec05;
			Rec40sub06 rec06;
			// The regions section has up to four rows; the tax reference is split at character 4,
			// as in the tax section.
			for(int r=1;r<=4; r++)
			{	rec05=(Rec40sub05)dCBI.getRec40('R',r);
				if(rec05!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec05.getProgDelega()
							+"; RIGA REGIONI "+rec05.getProgRiga());
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C1",rec05.getCodiceRegione());
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C2",rec05.getCodTributo());
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C3",rec05.getRifTributo().substring(0,4));
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C4",rec05.getRifTributo().substring(4));
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C5",rec05.getImportoDebito());
					recordV=setCampo(tipo,recordV,"R_R"+r+"_C6",rec05.getImportoCredito());
					rec05=null;
				}
			}
			rec06=(Rec40sub06)dCBI.getRec40('R', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
			if(rec06!=null)
			{	if(debug) System.out.println("DELEGA n°"+rec06.getProgDelega()
					+"; TOTALI SEZIONE REGIONI "+rec06.getProgRiga());
				recordV=setCampo(tipo,recordV,"R_TO_DE",rec06.getImportoDebito());
				recordV=setCampo(tipo,recordV,"R_TO_CR",rec06.getImportoCredito());
				recordV=setCampo(tipo,recordV,"R_SG_SA",rec06.getSegnoSez());
				recordV=setCampo(tipo,recordV,"R_TO_SA",rec06.getSaldoSez());
				rec06=null;
			}
			//	SEZIONE ENTI LOCALI
			Rec40sub07 rec07;
			Rec40sub08 rec08;
			// The local-authority section has up to four rows of twelve columns; columns 9 and 10
			// are the two parts of the tax reference.
			for(int r=1;r<=4; r++)
			{	rec07=(Rec40sub07)dCBI.getRec40('L',r);
				if(rec07!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec07.getProgDelega()
						+"; RIGA ENTI LOCALI "+rec07.getProgRiga());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C1",rec07.getCodiceEnte());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C2",rec07.getRavvedimento());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C3",rec07.getImmVariati());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C4",rec07.getAcconto());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C5",rec07.getSaldo());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C6",rec07.getNumFabbricati());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C7",rec07.getDetrazICI());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C8",rec07.getCodTributo());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C9",rec07.getRifTributo().substring(0,4));
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C10",rec07.getRifTributo().substring(4));
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C11",rec07.getImportoDebito());
					recordV=setCampo(tipo,recordV,"L_R"+r+"_C12",rec07.getImportoCredito());
					rec07=null;
				}
			}
			rec08=(Rec40sub08)dCBI.getRec40('L', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
			if(rec08!=null)
			{	if(debug) System.out.println("DELEGA n°"+rec08.getProgDelega()
					+"; TOTALI SEZIONE ENTI LOCALI "+rec08.getProgRiga());
				recordV=setCampo(tipo,recordV,"L_TO_DE",rec08.getImportoDebito());
				recordV=setCampo(tipo,recordV,"L_TO_CR",rec08.getImportoCredito());
				recordV=setCampo(tipo,recordV,"L_SG_SA",rec08.getSegnoSez());
				recordV=setCampo(tipo,recordV,"L_TO_SA",rec08.getSaldoSez());
				rec08=null;
			}
			
			// === INIZIO BLOCCO ESCLUSIVO V3 =============================================
			if(tipo.equals("V3"))
			{	//	SEZIONE INAIL
				Rec40sub09 rec09;
				Rec40sub10 rec10;
				// The INAIL section has up to three rows.
				for(int r=1;r<=3; r++)
				{	rec09=(Rec40sub09)dCBI.getRec40('N',r);
					if(rec09!=null)
					{	if(debug) System.out.println("DELEGA n°"+rec09.getProgDelega()
							+"; RIGA INAIL"+rec09.getProgRiga());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C1",rec09.getCodiceSede());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C2",rec09.getNumPosAss());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C3",rec09.getCodControlloNPA());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C4",rec09.getNumRifer());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C5",rec09.getCausale());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C6",rec09.getImportoDebito());
						recordV=setCampo("V3",recordV,"N_R"+r+"_C7",rec09.getImportoCredito());
						rec09=null;
					}
				}
				rec10=(Rec40sub10)dCBI.getRec40('N', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(rec10!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec10.getProgDelega()
						+"; TOTALI SEZIONE INAIL"+rec10.getProgRiga());
					recordV=setCampo("V3",recordV,"N_TO_DE",rec10.getImportoDebito());
					recordV=setCampo("V3",recordV,"N_TO_CR",rec10.getImportoCredito());
					recordV=setCampo("V3",recordV,"N_SG_SA",rec10.getSegnoSez());
					recordV=setCampo("V3",recordV,"N_TO_SA",rec10.getSaldoSez());
					rec10=null;
				}
				//	SEZIONE ALTRI ENTI
				String CodEnte="";
				Rec40sub11 rec11;
				Rec40sub12 rec12;
				// Every other-entities row in the model must carry the same entity code. The first
				// non-null row sets CodEnte, a different code in a later row throws
				// CtrlSysException, and the single code is written once into M_CODICE after the
				// loop.
				for(int r=1;r<=2; r++)
				{	rec11=(Rec40sub11)dCBI.getRec40('M',r);
					if(rec11!=null)
					{	if(debug) System.out.println("DELEGA n°"+rec11.getProgDelega()
							+"; RIGA ALTRI ENTI"+rec11.getProgRiga());
						if(CodEnte.equals(""))
							CodEnte=rec11.getCodiceEnte();
						else if(!CodEnte.equals(rec11.getCodiceEnte()))
							throw new CtrlSysException("ERRORE su sezione"
								+" ALTRI ENTI - Utilizzare un solo Codice Ente"
								+" per modello.");
						recordV=setCampo("V3",recordV,"M_R"+r+"_C1",rec11.getCodiceSede());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C2",rec11.getCausale());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C3",rec11.getCodPosAss());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C4",rec11.getPeriodoInizio());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C5",rec11.getPeriodoFine());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C6",rec11.getImportoDebito());
						recordV=setCampo("V3",recordV,"M_R"+r+"_C7",rec11.getImportoCredito());
						rec11=null;
					}
				}
				if(!CodEnte.equals(""))
					recordV=setCampo("V3",recordV,"M_CODICE",CodEnte);
				rec12=(Rec40sub12)dCBI.getRec40('M', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(rec12!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec12.getProgDelega()
						+"; TOTALI SEZIONE ALTRI ENTI"+rec12.getProgRiga());
					recordV=setCampo("V3",recordV,"M_TO_DE",rec12.getImportoDebito());
					recordV=setCampo("V3",recordV,"M_TO_CR",rec12.getImportoCredito());
					recordV=setCampo("V3",recordV,"M_SG_SA",rec12.getSegnoSez());
					recordV=setCampo("V3",recordV,"M_TO_SA",rec12.getSaldoSez());
					rec12=null;
				}
			}
			// === FINE BLOCCO ESCLUSIVO V3 =================================================
				
			// === INIZIO BLOCCO ESCLUSIVO V4 ===============================================
			else
			{	//	SEZIONE ACCISE
				Rec40sub13 rec13;
				Rec40sub14 rec14;
				// The excise section has up to seven rows and carries only debit amounts, so its
				// total has no credit field.
				for(int r=1;r<=7; r++)
				{	rec13=(Rec40sub13)dCBI.getRec40('A',r);
					if(rec13!=null)
					{	if(debug) System.out.println("DELEGA n°"+rec13.getProgDelega()
								+"; RIGA ACCISE"+rec13.getProgRiga());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C1",rec13.getCodEnte());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C2",rec13.getSiglaProvincia());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C3",rec13.getCodTributo());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C4",rec13.getIdentificativo());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C5",rec13.getPeriodoRif());
						recordV=setCampo("V4",recordV,"A_R"+r+"_C6",rec13.getImportoDebito());
						rec13=null;
					}
				}
				rec14=(Rec40sub14)dCBI.getRec40('A', CBIRecord.PROG_RIGA_TOTALE_SEZIONE);
				if(rec14!=null)
				{	if(debug) System.out.println("DELEGA n°"+rec14.getProgDelega()
						+"; TOTALI SEZIONE ACCISE"+rec14.getProgRiga());
					recordV=setCampo("V4",recordV,"A_TO_DE",rec14.getImportoDebito());
					recordV=setCampo("V4",recordV,"A_SG_SA",rec14.getSegnoSez());
					recordV=setCampo("V4",recordV,"A_TO_SA",rec14.getSaldoSez());
					rec14=null;
				}
			}
			// === FINE BLOCCO ESCLUSIVO V4 ===============================================
			recordV=setCampo(tipo,recordV,"SALDO",dCBI.getRec50sub01().getSaldoDelegaF24());
			String appo=dCBI.getRec50sub01().getDataPagamento();
			// Same YYYYMMDD to DDMMYYYY reordering as the birth date in getRecM, without
			// separators.
			appo=appo.substring(6,8)+appo.substring(4,6)+appo.substring(0,4);
			recordV=setCampo(tipo,recordV,"DT_VERSAMENTO",appo);
			return recordV;
		}

		
		/**
		 * Both counters receive the same number, so three payments write "3" into N_REC_V and
		 * N_REC_M, each formatted to its field layout.
		 */
		private static String getRecZ(int numPagam)
		{	String recordZ=StruttureF24.getDefaultRecZ0();
			recordZ=setCampo("Z0",recordZ,"N_REC_V",Integer.toString(numPagam));
			recordZ=setCampo("Z0",recordZ,"N_REC_M",Integer.toString(numPagam));
			return recordZ;
		}

		
		/**
		 * Replaces the characters from getInizio to getInizio plus getLunghezza, a 0-based offset
		 * as substring uses, with the formatted value. Because fieldFormat returns exactly
		 * getLunghezza characters, the record keeps its length. An unknown record kind or field
		 * name only prints a message and returns the record unchanged, so callers never see an
		 * error for it.
		 */
		private static String setCampo(String tipoRecord, String oldRecord,
			String NomeCampo, String Valore)
		{	StrField strField=null;
			if(tipoRecord.equals("AI"))
				strField=(StrField)(StruttureF24.getStrRecAI()).get(NomeCampo);
			else if(tipoRecord.equals("MI"))
				strField=(StrField)(StruttureF24.getStrRecMI()).get(NomeCampo);
			else if(tipoRecord.equals("V3"))
				strField=(StrField)(StruttureF24.getStrRecV3()).get(NomeCampo);
			else if(tipoRecord.equals("V4"))
				strField=(StrField)(StruttureF24.getStrRecV4()).get(NomeCampo);
			else if(tipoRecord.equals("V5"))
				strField=(StrField)(StruttureF24.getStrRecV5()).get(NomeCampo);
			else if(tipoRecord.equals("Z0"))
				strField=(StrField)(StruttureF24.getStrRecZ0()).get(NomeCampo);
			else
				System.out.println("CBI2F24.setCampo(): Tipo record '"+tipoRecord+"' sconosciuto.");
			if(strField==null)
				System.out.println("CBI2F24.setCampo(): Campo '"+NomeCampo+"' sconosciuto per il"
						+" tipo record '"+tipoRecord+"'.");
			else
				oldRecord=oldRecord.substring(0,strField.getInizio())
						+fieldFormat(Valore,strField)
						+oldRecord.substring(strField.getInizio()+strField.getLunghezza());
			return oldRecord;
		}


		/**
		 * A "NU" value is trimmed, appended after the getZeri padding, and cut to its last
		 * getLunghezza characters, so an overflowing "1234567" in a field of length 5 keeps
		 * "34567". Any other type is treated as "AN": the value is trimmed, followed by getSpazi
		 * padding, and cut to its first getLunghezza characters, so "ABCDEFG" in length 5 keeps
		 * "ABCDE". Non-numeric values and overflows only print a warning and are still written.
		 */
		private static String fieldFormat(String v, StrField str)
		{	String rc="";
			if(str.getTipologia().equals("NU"))
			{	if(!Stringhe.isNumeric(v.trim()))
					System.out.println("ATTENZIONE! Riscontrato il valore '"+v+"' non numerico nel"
						+" campo '"+str.getCodice()+"'.");
				if(v.trim().length()>str.getLunghezza())
					System.out.println("OVERFLOW, per il campo denominato '"+str.getCodice()+"'.");
				rc=StruttureF24.getZeri(str.getLunghezza())+v.trim();
				return rc.substring(rc.length()-str.getLunghezza());
			}
			else if(!str.getTipologia().equals("AN"))
				System.out.println("ATTENZIONE! Formato sconosciuto per il campo '"+str.getCodice()
					+"', applico formato 'AN'.");
			if(v.trim().length()>str.getLunghezza())
				System.out.println("OVERFLOW, per il campo denominato '"+str.getCodice()+"'.");
			rc=v.trim()+StruttureF24.getSpazi(str.getLunghezza());
			return rc.substring(0,str.getLunghezza());
		}
} //end class
