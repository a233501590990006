package zallavo.BQJCB102.utility;
import zallavo.BQJCB102.config.ListaSediInail;
import zallavo.BQJCB102.config.ListaTributiIvaUe;
import zallavo.BQJCB102.strutture.RigaIVA;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoIvaUe;

import java.io.IOException;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class F24Controllo {

	/**
	 * Effettua le verifiche per una riga I.V.A.:
	 * <ol>
	 *    <li>&egrave; stato indicato il <b>Tipo Veicolo</b>?</li>
	 *    <li>&egrave; stato indicato il <b>Numero Telaio</b>?</li>
	 *    <li>&egrave; stato indicato il <b>Codice Tributo</b>?</li>
	 *    <li>il <b>Codice Tributo</b> &egrave; corretto (tabella)?</li>
	 *    <li>se il <b>Codice Tributo</b> &egrave; REXT o RINT il <b>Tipo Veicolo</b> deve essere "R"</li>
	 *    <li>&egrave; stato indicato l'<b>Anno Riferimento</b>, se previsto dal tributo?</li>
	 *    <li>l'<b>Anno Riferimento</b> &egrave; corretto?</li>
	 *    <li>&egrave; stato indicato l'<b>Importo</b>?</li>
	 *    <li>l'<b>Importo</b> &egrave; corretto per i tributi REXT e RINT?</li>
	 * </ol>
	 *  @param riga riga da verificare
	 *  @param ddMMyyyy data fornitura indicata come "ddMMyyyy"
	 *  @param errors verctor sul quale mettere gli eventuali errori
	 *  @return boolean <ul><li><b>true</b> se il vector degli errori &egrave; vuoto</li>
	 *                      <li><b>false</b> altrimenti</li></ul>
	 *   @exception CtrlSysException.
	 */
	public static boolean isRigaIvaOK(RigaIVA riga,
			                          String ddMMyyyy,
			                          Vector errors) throws CtrlSysException {
		StrErroreF24 errore = null;
		String TipoRecord = "V5";

		 //Verifica se sono default
		 boolean isAnyValues = !isDefault(TipoRecord,"V_R1_C1",riga.getTipoVeicolo()) ||
				               !isDefault(TipoRecord,"V_R1_C2",riga.getNumTelaio()) ||
				               !isDefault(TipoRecord,"V_R1_C3",riga.getCodTributo()) ||
				               !isDefault(TipoRecord,"V_R1_C4",riga.getAnnoRif())||
				               !isDefault(TipoRecord,"V_R1_C5",riga.getDebito());
		 // When all five fields hold their defaults the row counts as not filled in and is
		 // accepted as is, with no further checks.
		 if (!isAnyValues)
		   {
			 return true;
		   }

		// Verifica se Sono Valorizzati
		 if (isDefault(TipoRecord,"V_R1_C1",riga.getTipoVeicolo()))
		   {
		     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C1", riga.getTipoVeicolo());
		     addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C2",riga.getNumTelaio()))
		   {
		     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C2",riga.getNumTelaio());
		     addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C3",riga.getCodTributo()))
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C3",riga.getCodTributo());
			 addError(errore,errors);
		   }
		   if (isDefault(TipoRecord,"V_R1_C5",riga.getDebito()))
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C5",riga.getDebito());
			 addError(errore,errors);
		   }


		// Verifica se tributo valido
		   StrTributoIvaUe strTrib = null;
		   try {
			   strTrib = ListaTributiIvaUe.getTributo(riga.getCodTributo());	
			   if (strTrib==null)
				   {
				     errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C3", riga.getCodTributo());
					 errore.addSuggerimenti("indicare un codice valido (v. Tabella dei codici tributo versamenti con elementi identificativi)");
				     addError(errore,errors);
				     // Stop here because the later year and amount checks read the tributo's
				     // period type, which only exists for a code found in the table.
				     return false; // impossibile proseguire ...
			   }
		   } catch (IOException e) {
			 // A failure reading the tributo table becomes a CtrlSysException, which aborts the
			 // check instead of reporting a row error.
			 throw new CtrlSysException("Tabella TRIBUTI IVA AUTO non valida o inesistente, ripetre l'installazione del software.");
		  }
		   
		// Per i tributi REXT e RINT il tipo veicolo deve essere 'R'
		   if (riga.getCodTributo().equals("REXT") || riga.getCodTributo().equals("RINT"))
		    if (!riga.getTipoVeicolo().equals("R"))
		     {
		      errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C1", riga.getTipoVeicolo());
		      errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
		                                               .append(riga.getCodTributo())
		                                               .append("', prevede l'indicazione del Tipo = 'R'")
		                                               .toString());
		      addError(errore,errors);
		     }

		   // Verifica Anno dimposta Se previsto
		   int aaaa = Integer.parseInt(riga.getAnnoRif());
		   
		   // Only the part of the period type from index 4 onward decides the year rule: "AAAA"
		   // means a year is required, "0000" means it must be left empty. Any other value leaves
		   // the year unchecked.
		   if (strTrib.getTipoPeriodo().substring(4).equals("AAAA"))
		   {
		     if (isDefault(TipoRecord,"V_R1_C4",riga.getAnnoRif()))
			  {
			     errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C4",riga.getAnnoRif());
				 addError(errore,errors);
			   }
			 else
			  {
				 // The upper bound is the supply year plus one. For example, "15032010" gives
				 // 2011, so a year from 2007 to 2011 is accepted.
				 int aaaaMax = Integer.parseInt(ddMMyyyy.substring(4,8))+1;
				 if (aaaa<2007 || aaaa>aaaaMax)
				   {
				    errore = new StrErroreF24('E',5,TipoRecord,"V_R1_C4",riga.getAnnoRif());
				    errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
                                                           .append(riga.getCodTributo())
                                                           .append("', prevede l'indicazione di un valore compreso tra il 2007 ed il "+aaaaMax)
                                                           .toString());
				    addError(errore,errors);
				   }
			 }
	   }
		else if (strTrib.getTipoPeriodo().substring(4).equals("0000"))
		  {
			  verificaNonValorizzato(TipoRecord,"V_R1_C4",riga.getAnnoRif(), errors);
		  }


		// Verifica se Imp. a Debito Valorizzato
		long impDebito = Long.parseLong(riga.getDebito());
		   // Amounts are whole cents: 50000 here matches the "Euro 500,00" in the message, and
		   // zero shows as "0,00".
		   if (impDebito==0) 
		   {
			 errore = new StrErroreF24('E',4,TipoRecord,"V_R1_C5","0,00");
			 errore.addSuggerimenti("indicare l'IMPORTO A DEBITO");
			 addError(errore,errors);
		   }
		   else 
		   if (riga.getCodTributo().equals("REXT") || riga.getCodTributo().equals("RINT"))
		     if (impDebito!=50000)
		     {
              // This is added with severity 'W', but it still goes into the same vector, so it
              // still makes the method return false.
              errore = new StrErroreF24('W',5,TipoRecord,"V_R1_C5", Stringhe.formattaEuro(impDebito));
              errore.addSuggerimenti(new StringBuffer("l'utilizzo del Tributo '")
               .append(riga.getCodTributo())
               .append("', prevede un versamento pari ad Euro 500,00")
               .toString());
              addError(errore,errors);
		     }

		  // valutazione errore   .   .   .
		 if (errors.size()==0)
		   return true;
		 else
		   return false;
	}


	/**
	 *Verifica la riga INAIL e aggiunge gli eventuali errori al Vector
	 * @param riga riga V3 da verificare
	 * @param errors verctor sul quale mettere gli eventuali errori
	 * @return boolean true se non ci sono errori <code>false</code> se ci sono errori
	 */
	public static boolean isRigaInailOK(RigaInail riga,
			                            Vector errors) throws CtrlSysException {
		String TipoRecord = "V3";
		StrErroreF24 errore = null;

		// Without a sede code, every other INAIL field must stay at its default. Each one that is
		// filled in adds its own error, with the same hint attached.
		if(isDefault(TipoRecord,"N_R1_C1",riga.getCodSede()))
		  { // senza codice sede gli altri campi devono essere vuoti
			  if (!verificaNonValorizzato(TipoRecord,"N_R1_C2",riga.getNroPosAss(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C3",riga.getCodControlloPA(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C4",riga.getNroRif(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C5",riga.getCausale(), errors))
				   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
				  if (!verificaNonValorizzato(TipoRecord,"N_R1_C6",riga.getDebito(), errors))
					   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
					  if (!verificaNonValorizzato(TipoRecord,"N_R1_C7",riga.getCredito(), errors))
						   addSuggerimentiOnLastError("in assenza di 'Codice Sede'", errors);
			  // Rows without a sede skip all the following checks; only the emptiness errors above
			  // decide the result.
			  if (errors.size()==0)
			    return true;
			  else
				return false;
		  }

		// Controlla se sede valida
	    try {
			// An unknown sede is recorded, but the checks continue so that every problem in the
			// row is reported together.
			if (ListaSediInail.getSede(riga.getCodSede())==null)
				 {
				  errore = new StrErroreF24('E',5,TipoRecord,"N_R1_C1",riga.getCodSede());
				  errore.addSuggerimenti("indicare un codice valido (v. Tabella Sedi INAIL)");
				  addError(errore,errors);
				 }
		} catch (IOException e) {
          // A failure reading the sede table becomes a CtrlSysException rather than a row error.
          throw new CtrlSysException("Tabella SEDI INAIL non valida o inesistente, ripetre l'installazione del software.");
	    }

	    // Verifica se  e valida la pos.ass e il relativo controllo
	    if (isDefault(TipoRecord,"N_R1_C2",riga.getNroPosAss()))
		{
	      errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C2", riga.getNroPosAss());
		  addError(errore,errors);

	    } else
		{
			//  Verifica concordanza tra pos.ass e codice di controllo PA
			if (!Stringhe.isInailPA(riga.getNroPosAss(),riga.getCodControlloPA()))
			{
			 errore = new StrErroreF24('E',5,TipoRecord,"N_R1_C3", riga.getCodControlloPA());
			 errore.addSuggerimenti(new StringBuffer("indicare un valore coerente con il Numero di Posizione Assicurativa '")
			                        .append(riga.getNroPosAss())
			                        .append("'")
			                        .toString());
			 addError(errore,errors);
			}
	   	}



	    // Verifica se Numero riferimento valorizzato
	    if (isDefault(TipoRecord,"N_R1_C4",riga.getNroRif()))
	    {
	      errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C4", riga.getNroRif());
	      addError(errore,errors);
	    }

	    // Verifica se Imp. a Debito/Credito
	    long impDebito = Long.parseLong(riga.getDebito());
		long impCredito = Long.parseLong(riga.getCredito());
        // Exactly one of debit and credit must be positive. Both set gives error 11, both zero
        // gives error 4.
        if (impCredito>0 && impDebito>0)
		   {
		    errore = new StrErroreF24('E',11,TipoRecord,"N_R1_C6", Stringhe.formattaEuro(impDebito));
		    errore.addSuggerimenti(new StringBuffer("indicare l'IMPORTO A CREDITO '")
		                                             .append(Stringhe.formattaEuro(impCredito))
		                                             .append("' in alternativa all'IMPORTO A DEBITO")
		                                             .toString());
		    addError(errore,errors);
		   }
		   else if (impCredito==0 && impDebito==0)
		   {
		    errore = new StrErroreF24('E',4,TipoRecord,"N_R1_C6","0,00");
		    errore.addSuggerimenti("indicare l'IMPORTO A DEBITO o l'IMPORTO A CREDITO");
		    addError(errore,errors);
		   }

	     // valutazione errore   .   .   .
	    if (errors.size()==0)
			   return true;
			 else
			   return false;

	}


	
}
