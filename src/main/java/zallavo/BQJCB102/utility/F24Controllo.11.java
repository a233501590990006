package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;
import java.util.Vector;
import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;

public class F24Controllo 
  {
  private FileF24 F24=null;
  private int maxRc=0;
  private String _NumericDefault=null;
  private String _StringDefault=null;
  public static Boolean _annulla=null;
  
  //--------------------------------------------------------------
  // Inserisce in listaErrori gli errori di errors.
  // Aggiorna maxRc che e' il codice rc piu' elevato ottenuto.
  //--------------------------------------------------------------
  private void setErrorsCommit(Vector listaErrori,Vector errors)
    {
    StrErroreF24 errore;
    int rc=0;
    int i;
    
    for (i=0;i<errors.size();i++)
      {
      errore=(StrErroreF24) errors.elementAt(i);
      listaErrori.addElement(errore);
      
      // Only 'W' (4), 'E' (8) and 'S' (16) raise the code; any other type contributes 0. maxRc
      // accumulates across calls and is never reset here.
      rc=0;
      if (errore.getTipo()=='W') 
        rc=4;
      else if (errore.getTipo()=='E') 
        rc=8;
      else if (errore.getTipo()=='S') 
        rc=16;
      
      if (maxRc<rc)
        maxRc=rc;
      }
      
    // With at least one 'E' or 'S' error and more than 100 collected entries, the result is forced
    // to the highest code, 16. Warnings alone never escalate, however many there are.
    if ((maxRc>4) && (listaErrori.size()>100))
      maxRc=16;
    }
  
  public void setEsitoFinale(Vector errors)
    {
    StrErroreF24 errore=null;
    
    // Every insertion in this method is at index 0, so the report header is built bottom-up: the
    // last element added here ends up first in the list. Reordering these calls reverses the
    // printed order.
    errors.add(0,new StrErroreF24('I',0));

    // The blank 'I' line added just above counts toward the maximum rc only if getMaxRc treats
    // type 'I' as rc 0; the outcome text below depends on rc alone (above 4 is negative, 1..4 is
    // positive with warnings, 0 is positive).
    int rc=getMaxRc(errors);
 
    // file Non Validato
    if (rc>4)
      {
      errore=new StrErroreF24('I',16);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno riscontrato gli ERRORI, che non ne consentono la validazione"+
        " (ESITO NEGATIVO), e le anomalie non gravi di seguito riportate.");
      
      errors.add(0,errore);
      }

    // file Validato ma con Warning
    else if (rc>0)
      {
      errore=new StrErroreF24('I',15);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno dato ESITO POSITIVO, pur evidenziando alcune anomalie non gravi."+
        " Il file risulta comunque VALIDATO"+
        " e pronto per la fase di 'Predisposizione all'invio'.");
        
      errors.add(0,errore);
      }            
    // file Validato
    else
      {
      errore=new StrErroreF24('I',15);
      errors.add(0,errore);
      
      errors.add(0,new StrErroreF24('I',0));
      
      errore=new StrErroreF24(
        "- I controlli sul file '"+F24.getFileName()+
        "' hanno dato ESITO POSITIVO."+
        " Il file risulta quindi VALIDATO"+
        " e pronto per la fase di 'Predisposizione all'invio'.");
        
      errors.add(0,errore);
      }
    
    errors.add(0,new StrErroreF24('I',0));
    errors.add(0,new StrErroreF24('I',3));
    errors.add(0,new StrErroreF24('I',0));
    String msg="";
 
    // getFlagOrigine may throw CtrlSysException; in that case an "unknown type" line takes the
    // place of the typed one. A flag not listed below adds no type line at all.
    try
      {
      // Scrivo la tipologia della distinta:
      char flag=F24.getFlagOrigine();
      if (flag=='R')
        errors.add(0,new StrErroreF24('I',8));
      else if (flag=='K')
        errors.add(0,new StrErroreF24('I',9));
      else if ((flag=='I') || (flag=='E'))
        errors.add(0,new StrErroreF24('I',10));
      else if ((flag=='J') || (flag=='Y'))
        errors.add(0,new StrErroreF24('I',11));
      else if ((flag==' ') || (flag=='A') || (flag=='C'))
        errors.add(0,new StrErroreF24('I',12));
      else if (flag=='U')
        errors.add(0,new StrErroreF24('I',13));
      }
    catch (CtrlSysException e)
      {
      // tipologia non determinabile
      errors.add(0,new StrErroreF24("*    TIPO: Tipologia sconosciuta.                                              *"));
      }
      
    // Scrivo il nome del file.
    msg="* OGGETTO: FILE '"+F24.getFileName();
    // Keeps the header line at a fixed width: a name longer than 64 characters is cut to 74
    // characters of text plus "...", so the quote and padding below still fit.
    if (msg.length()>74)
      msg=msg.substring(0,74)+"...";
    msg=msg+"'                                                                                ";
    // Pads with spaces and cuts to exactly 78 characters, then closes with " *", so every boxed
    // header line is 80 characters wide.
    msg=msg.substring(0,78)+" *";
    errors.add(0,new StrErroreF24(msg));
    
    errors.add(0,new StrErroreF24('I',1));
    errors.add(0,new StrErroreF24('I',0));
  }

  public static void setAnnulla(Boolean _newAnnulla) 
    {
    _annulla = _newAnnulla;
    }

  
  
  //---------------------------------------------------------------
  // Resetta le stutture dati, e azzera tutti i campi del tracciato
  // F24.
  //---------------------------------------------------------------
  public void clear() throws CtrlSysException
    {
    // The generic reset comes first and the reset specific to the file's origin comes last, after
    // the fields have been blanked.
    StruttureF24.reset('X');
  
    // AREA INTERMEDIARIO
    setContenutoCampo(0,0,"AI","FILLER2","");
    setContenutoCampo(0,0,"AI","FILLER3","");
    // AREA CONTRIBUENTE
    // Con un flusso intermediari non cancello i dati contenuti
    // all'interno dell'area contribuente
    if (!F24.isFlussoIntermediari())
      {
      setContenutoCampo(0,0,"AC","FILLER4","");
      setContenutoCampo(0,0,"AC","FILLER5","");
      setContenutoCampo(0,0,"AC","FILLER6","");
      }
    // CONTABILE AREA DATI
    setContenutoCampo(0,0,"AI","FILLER7","");
    setContenutoCampo(0,0,"AI","FILLER8","");
    setContenutoCampo(0,0,"AI","FILLER9","");
    // For origins 'W' and 'U' these two numeric fields are set to five zeros instead of an empty
    // value; for an NU field both end up zero-filled to the field length anyway.
    if ((F24.getFlagOrigine()=='W') || (F24.getFlagOrigine()=='U'))
      {
      setContenutoCampo(0,0,"AI","FILLER10","00000");
      setContenutoCampo(0,0,"AI","FILLER11","00000");
      }
    else
      {
      setContenutoCampo(0,0,"AI","FILLER10","");
      setContenutoCampo(0,0,"AI","FILLER11","");
      }
    setContenutoCampo(0,0,"AI","FILLER12","");
    setContenutoCampo(0,0,"AI","FILLER13","");
    setContenutoCampo(0,0,"AI","FILLER14","");
    setContenutoCampo(0,0,"AI","FILLER15","");
    setContenutoCampo(0,0,"AI","FILLER16","");
    setContenutoCampo(0,0,"AI","FILLER17","");
    setContenutoCampo(0,0,"AI","FILLER18","");
    setContenutoCampo(0,0,"AI","FILLER19","");
    setContenutoCampo(0,0,"AI","FILLER20","");
    setContenutoCampo(0,0,"AI","FILLER21","");
    setContenutoCampo(0,0,"AI","FILLER22","");
    if (F24.isFlussoIntermediari())
      setContenutoCampo(0,0,"AI","FILLER23","");
    // Strutture per la tipologia del file
    StruttureF24.reset(F24.getFlagOrigine());
    }

  //--------------------------------------------------------------
  // Setta il contenuto di un campo del tracciato F24.
  //--------------------------------------------------------------
  private void setContenutoCampo(int progInvio,int progRecV,String TpRec,String NomeCampo,String valore) throws CtrlSysException
    {
    String Area="";
    int inizio=0; 
    int fine=0;
    StrField strField=null;
    
    // The field span runs from inizio (inclusive) to inizio+lunghezza (exclusive) within the
    // record of the kind named by the first letter of TpRec ('A', 'M', 'V' or 'Z'). Any other
    // letter throws before the record is touched.
    strField=StruttureF24.getStrField(TpRec,NomeCampo);
    inizio=strField.getInizio();
    fine=inizio+strField.getLunghezza();
    
    // Carico il testo dell'area da aggiornare
    if (TpRec.charAt(0)=='A')
      {
      Area=F24.getRecA();
      }
    else if (TpRec.charAt(0)=='M')
      {
      Area=F24.getPagamento(progInvio).getRecM();
      }
    else if (TpRec.charAt(0)=='V')
      {
      Area=F24.getPagamento(progInvio).getRecV(progRecV);
      }
    else if (TpRec.charAt(0)=='Z')
      {
      Area=F24.getRecZ();
      }
    else
      throw new CtrlSysException("FactoryF24.getContenutoCampo(): Tipo Record '"+TpRec+"' non previsto.");
      
    // preparo e aggiorno l'area
    Area=Area.substring(0,inizio)+formatta(strField,valore)+Area.substring(fine);

    // Aggiorno l'area
    if (TpRec.charAt(0)=='A')
      {
      F24.setRecA(Area);
      }
    else if (TpRec.charAt(0)=='M')
      {
      F24.getPagamento(progInvio).setRecM(Area);
      }
    else if (TpRec.charAt(0)=='V')
      {
      F24.getPagamento(progInvio).setRecV(progRecV,Area);
      }
    else if (TpRec.charAt(0)=='Z')
      {
      F24.setRecZ(Area);
      }    
    }

  //-------------------------------------------------------------
  // Formatta un campo secondo il formato previsto, con riempi-
  // mento di spazi o zeri.
  //-------------------------------------------------------------
  private String formatta(StrField fld,String valore) throws CtrlSysException 
    {
    String outValore="";
      
    // Alfanumerico
    if (fld.getTipologia().equalsIgnoreCase("AN"))
      {
      // A CONTO value keeps its leading and trailing spaces; every other alphanumeric value is
      // trimmed before being padded on the right with spaces and cut to the field length.
      if (fld.getCodice().equalsIgnoreCase("CONTO"))
        outValore=valore+getStringDefault();  
      else
        outValore=valore.trim()+getStringDefault();
      outValore=outValore.substring(0,fld.getLunghezza());
      }
    // Numerico
    else if (fld.getTipologia().equalsIgnoreCase("NU"))
      {
      // Numeric values are zero-padded on the left and the rightmost lunghezza characters are
      // kept; for example "42" in a 5-character field becomes "00042", and an overlong value loses
      // its leftmost digits.
      outValore=getNumericDefault()+valore;
      outValore=outValore.substring(outValore.length()-fld.getLunghezza());
      }
    else
      throw new CtrlSysException("Formato '"+fld.getTipologia()+"' non previsto.");
      
    return outValore;
    }
 
  //-------------------------------------------------------------
  // Ritorna la stringa di zeri usata per il riempimento dei
  // campi numerici (prepara anche quella di spazi).
  //-------------------------------------------------------------
  private String getNumericDefault()
    {
    if (_NumericDefault!=null)
      return _NumericDefault;
    
    // Both padding strings are built together on first use: 100 blocks of 20 characters give 2000
    // zeros and 2000 spaces, which is the upper limit on the field length that can be padded.
    _NumericDefault="";
    _StringDefault="";
    
    for (int i=0;i<100;i++)
      {
      _NumericDefault+="00000000000000000000";
      _StringDefault+="                    ";
      }
    
    return _NumericDefault;
    }    
  
  //-------------------------------------------------------------
  // Ritorna la stringa di spazi usata per il riempimento dei
  // campi alfanumerici.
  //-------------------------------------------------------------
  private String getStringDefault()
    {
    // The space padding is created only as a side effect of getNumericDefault, so it is triggered
    // from here when still null.
    if (_StringDefault==null)
      getNumericDefault();
  
    return _StringDefault;
    }  
  
}
