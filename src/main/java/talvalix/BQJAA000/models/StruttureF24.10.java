package talvalix.BQJAA000.models;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Record layouts of the F24 file. Each record type has a table keyed by field name for lookup and
 * a list of the same StrField objects in position order. All state is static and shared, and
 * reset() rewrites it for every caller.
 */
public class StruttureF24 
 { 
   // Ultimo flag di origine per cui sono state personalizzate le strutture
   
   private static char _oldFlagOrigine = 'Z';
   

// Strutture dei record

 private static      Vector      lstFieldsRecAC		    = null;
 private static      Vector      lstFieldsRecAI		    = null;

 private static      Vector      lstFieldsRecMC		    = null;
 private static      Vector      lstFieldsRecMI		    = null;
 private static      Vector      lstFieldsRecV1Euro	    = null;
 private static      Vector      lstFieldsRecV2			= null;
 private static      Vector      lstFieldsRecV3			= null;
 private static      Vector      lstFieldsRecV4			= null;
 private static      Vector      lstFieldsRecV5			= null;
 private static      Vector      lstFieldsRecZ0		    = null;

 /**
  * Each table must hold the same StrField objects as its paired list, which replaceField relies
  * on.
  */
 private static      Hashtable   strRecAC	      	  	= null;
 private static      Hashtable   strRecAI	      	  	= null;

 private static      Hashtable   strRecMC	        	= null;
 private static      Hashtable   strRecMI	        	= null;
 private static      Hashtable   strRecV1Euro		 	= null;
 private static      Hashtable   strRecV1Lire	  	    = null;
 private static      Hashtable   strRecV2				= null;
 private static      Hashtable   strRecV3				= null;
 private static      Hashtable   strRecV4				= null;
 private static      Hashtable   strRecV5				= null;
 private static      Hashtable   strRecZ0		        = null;
   
 private static synchronized void loadRecZ0()
  {
    // Built once per process. The method is synchronized so concurrent first callers do not both
    // fill the table and the list.
    if (strRecZ0 != null) return;
    strRecZ0         = new Hashtable();
    lstFieldsRecZ0   = new Vector();
    StrField strField;

        //  Codice                  Lun   Tipo Range  Errore Sezione Descrizione                               Y    X   Size Formato

    String  strZ0[][] = { {"TP_REC",         "0001", "AN", "'Z'",   "E", "Z0",  "Tipo record",                           "000","000","00",""},
                          {"FILLER1",        "0014", "AN", "spaces","W", "Z0",  "Filler",                                "000","000","00",""},
                          {"N_REC_V",        "0009", "NU", "obblig","E", "Z0",  "Numero Modelli F24 contenuti nel File", "000","000","00",""},
                          {"N_REC_M",        "0009", "NU", "obblig","E", "Z0",  "Numero Pagamenti contenuti nel File",   "000","000","00",""},
                          {"FILLER2",        "1864", "AN", "spaces","W", "Z0",  "Filler",                                "000","000","00",""},
                          {"FINE",           "0001", "AN", "'A'",   "E", "Z0",  "Chiusura del Record",                   "000","000","00",""}
                        };

    // Each field starts where the previous one ends, so row order in the table above defines the
    // record layout.
    int absPos = 0;
    int lun    = 0;
    int max    = strZ0.length;

    for (int r = 0; r < max; r++)
    {
      lun = Integer.parseInt(strZ0[r][1]);
      strField = new StrField(strZ0[r][0], absPos, lun, strZ0[r][2], strZ0[r][3],
                              strZ0[r][4].charAt(0), strZ0[r][5], strZ0[r][6],
                              Integer.parseInt(strZ0[r][7]),
                              Integer.parseInt(strZ0[r][8]),
                              Integer.parseInt(strZ0[r][9]), strZ0[r][10]);
      strRecZ0.put(strZ0[r][0], strField);
      lstFieldsRecZ0.addElement(strField);

      absPos += lun;
    }
    strZ0 = null;

    // Lengths must add up to the fixed record length: 1+14+9+9+1864+1 = 1898. Starts follow from
    // the running sum: TP_REC 0, FILLER1 1, N_REC_V 15, N_REC_M 24, FILLER2 33, FINE 1897.
    if (absPos != 1898) System.out.println("**** Errore nella definizione del Record Z ****");
    if (lstFieldsRecZ0.size() != max) System.out.println("**** Errore nella definizione del Record Z - Chiave duplicata ****");
  }


 // Restituisce l'oggetto per la definizione del singolo campo
 // dato il tipo di record ed il nome del campo

 public static StrField getStrField(String TipoRecord, String NomeCampo) throws CtrlSysException
 {
   StrField field = null;

   // Throws on an unknown record type or field name and never returns null. A null TipoRecord
   // raises NullPointerException. VE and VL select the V1 euro and lire layouts.
   if (TipoRecord.equals("AC") ) {
      field = (StrField)getStrRecAC().get(NomeCampo);
   }
   else if (TipoRecord.equals("AI") ) {
     field = (StrField)getStrRecAI().get(NomeCampo);
   }

   else if (TipoRecord.equals("MC") ) {
      field = (StrField)getStrRecMC().get(NomeCampo);
   }
   else if (TipoRecord.equals("MI") ) {
     field = (StrField)getStrRecMI().get(NomeCampo);
   }
   else if (TipoRecord.equals("VE") ) {
     field = (StrField)getStrRecV1Euro().get(NomeCampo);
   }
   else if (TipoRecord.equals("VL") ) {
     field = (StrField)getStrRecV1Lire().get(NomeCampo);
   }
   else if (TipoRecord.equals("V2") ) {
     field = (StrField)getStrRecV2().get(NomeCampo);
   }
   else if (TipoRecord.equals("V3") ) {
     field = (StrField)getStrRecV3().get(NomeCampo);
   }
   else if (TipoRecord.equals("V4") ) {
     field = (StrField)getStrRecV4().get(NomeCampo);
   }
   else if (TipoRecord.equals("V5") ) {
     field = (StrField)getStrRecV5().get(NomeCampo);
   }
   else if (TipoRecord.equals("Z0") ) {
     field = (StrField)getStrRecZ0().get(NomeCampo);
   }
   else throw new CtrlSysException("StruttureF24.getStrField(): Tipo Record '"+TipoRecord+"' sconosciuto.");

   if (field == null) throw new CtrlSysException("StruttureF24.getStrField(): Nome Campo '"+NomeCampo+"' del record di tipo '"+TipoRecord+"', sconosciuto.");

   return field;

 }


 // Procedura deputata a fornire il nome esteso di un campo
 // dato il nome abbreviato

 public static String getDescField(String TipoRecord, String NomeCampo)
 {
   StrField field = null;

   try
   {
     // Any lookup failure is swallowed and the raw field name is returned in quotes instead.
     field = getStrField(TipoRecord, NomeCampo);
     if (field != null) return "'" + field.getDescrizione().toUpperCase() + "'";
   }
   catch (CtrlSysException e) {}

   return "'" + NomeCampo + "'";
 }


 // Restituisce la descrizione della sezione a cui appartiene il campo
 // dato il tipo di record ed il nome del campo

 public static String getDescSezione(String TipoRecord, String NomeCampo)
 {
   StrField field = null;

   try
   {
     // On lookup failure an empty string is returned rather than a quoted name.
     field = getStrField(TipoRecord, NomeCampo);
     if (field != null) return "'" + getDescSezione(field.getSezione()) + "'";
   }
   catch (CtrlSysException e) {}

   return "";
 }

 public static String getDefaultRecAI()
 {
   // Starts from a blank 1898-character record. Every field is then overwritten with its default.
   String  fieldRecA = getSpazi(1898);
   Enumeration e        = getStrRecAI().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecAI().get(k);

     // Fields are spliced in hash order, which is unpredictable. This works because each splice
     // replaces exactly its own span. A field ending past position 1898 makes substring throw.
     fieldRecA = fieldRecA.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecA.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecA;

 }

 public static String getDefaultRecAC()
 {
   String  fieldRecA = getSpazi(1898);
   Enumeration e        = getStrRecAC().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecAC().get(k);

     fieldRecA = fieldRecA.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecA.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecA;

 }


 public static String getDefaultRecMI()
 {
   String   fieldRecM = getSpazi(1898);
   Enumeration  e        = getStrRecMI().keys();
   String       k;
   StrField     strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecMI().get(k);

     fieldRecM = fieldRecM.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecM.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecM;

 }

 public static String getDefaultRecMC()
 {
   String  fieldRecM = getSpazi(1898);
   Enumeration e        = getStrRecMC().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecMC().get(k);

     fieldRecM = fieldRecM.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecM.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecM;

 }

 public static String getDefaultRecV3()
 {
   String  fieldRecV3 = getSpazi(1898);
   Enumeration e        = getStrRecV3().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV3().get(k);

     if (k.equals("TIPO_MOD"))  {
       // The literal "3" replaces the whole TIPO_MOD span, so the record keeps its 1898 length
       // only while TIPO_MOD is one character long.
       fieldRecV3 = fieldRecV3.substring(0,              strField.getInizio()) +
                  "3" +
                 fieldRecV3.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         fieldRecV3 = fieldRecV3.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV3.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   return fieldRecV3;
 }

 public static String getDefaultRecV4()
 {
   String  fieldRecV4 = getSpazi(1898);
   Enumeration e        = getStrRecV4().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV4().get(k);

     if (k.equals("TIPO_MOD"))  {
       // The literal "4" replaces the whole TIPO_MOD span, so the record stays 1898 long only
       // while TIPO_MOD has length 1.
       fieldRecV4 = fieldRecV4.substring(0,              strField.getInizio()) +
                  "4" +
                 fieldRecV4.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         fieldRecV4 = fieldRecV4.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV4.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   return fieldRecV4;
 }


 public static String getDefaultRecV5()
 {
   String  fieldRecV5 = getSpazi(1898);
   Enumeration e        = getStrRecV5().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecV5().get(k);

     if (k.equals("TIPO_MOD"))  {
       // The literal "5" replaces the whole TIPO_MOD span, so the record stays 1898 long only
       // while TIPO_MOD has length 1.
       fieldRecV5 = fieldRecV5.substring(0,              strField.getInizio()) +
                  "5" +
                 fieldRecV5.substring(strField.getInizio() + strField.getLunghezza());
     }
     else {
         fieldRecV5 = fieldRecV5.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecV5.substring(strField.getInizio() + strField.getLunghezza());
     }
   }
   return fieldRecV5;
 }


 public static String getDefaultRecZ0()
 {
   String  fieldRecZ = getSpazi(1898);
   Enumeration e        = getStrRecZ0().keys();
   String      k;
   StrField    strField;

   while (e.hasMoreElements())
   {
     k        = (String)e.nextElement();
     strField = (StrField)getStrRecZ0().get(k);

     fieldRecZ = fieldRecZ.substring(0,              strField.getInizio()) +
                 getDefault(strField) +
                 fieldRecZ.substring(strField.getInizio() + strField.getLunghezza());
   }
   return fieldRecZ;

 }


 public static String getDefault(StrField strField)
 {
   // A range that is exactly two characters longer than the field is taken as a quoted literal and
   // its inner text is the default. For example, "'Z'" on a 1-character field gives "Z". Any other
   // range falls back to zeros for NU and spaces otherwise.
   if (strField.getRange().length() == strField.getLunghezza()+2) {
     return strField.getRange().substring(1, strField.getRange().length()-1);
   }
   else {
     if ( (strField.getTipologia().equals("NU")) )  {
        return getZeri(strField.getLunghezza());
     }
     else {
        return getSpazi(strField.getLunghezza());
     }
   }
 }


 public static String getSpazi(int lunghezza)
 {
   // The result is built in 50-space chunks and then cut to size. For example, 120 gives 150
   // characters trimmed to 120. Zero gives an empty string, and a negative length makes substring
   // throw.
   String filler = "                                                  "; // 50 caratteri
   String appo   = filler;

   while (appo.length() < lunghezza) appo += filler;

   return appo.substring(0,lunghezza);
 }

 public static String getZeri(int lunghezza)
 {
   // The result is built in 20-zero chunks and then cut to size. For example, 45 gives 60
   // characters trimmed to 45.
   String zeri = "00000000000000000000"; //20 caratteri
   String appo = zeri;

   while (appo.length() < lunghezza) appo += zeri;

   return appo.substring(0,lunghezza);
 }

 public static StrField replaceField(Hashtable table, String oldFieldName, String newFieldName) throws CtrlSysException
 {
   // Individuazione del Vector associato alla Hashtable
   Vector fieldList = null;
   // Tables are matched by reference against the current static tables. A table obtained before
   // the last reset matches none of them and is rejected below.
   if (table == strRecAC)    fieldList = lstFieldsRecAC;
   if (table == strRecAI)    fieldList = lstFieldsRecAI;

   if (table == strRecMC)    fieldList = lstFieldsRecMC;
   if (table == strRecMI)    fieldList = lstFieldsRecMI;
   if (table == strRecV1Lire)  fieldList = lstFieldsRecV1Euro;
   if (table == strRecV1Euro)  fieldList = lstFieldsRecV1Euro;
   if (table == strRecV2)    fieldList = lstFieldsRecV2;
   if (table == strRecV3)    fieldList = lstFieldsRecV3;
   if (table == strRecV4)    fieldList = lstFieldsRecV4;
   if (table == strRecV5)    fieldList = lstFieldsRecV5;
   if (table == strRecZ0)    fieldList = lstFieldsRecZ0;

   if (fieldList == null) throw new CtrlSysException("replaceField(): Tipo Struttura non gestita.");

   // All checks run before anything is changed, so a failed replacement leaves both the table and
   // the list untouched.
   if (table.get(newFieldName) != null) throw new CtrlSysException("replaceField(): Il campo '"+newFieldName+"' esiste già.");

   StrField oldField = (StrField)table.get(oldFieldName);
   if (oldField == null) throw new CtrlSysException("replaceField(): Campo '"+oldFieldName+"' non trovato nell'oggetto Hashtable.");

   // The list position is kept so the replacement takes the old field's place in the ordered list.
   // The new field copies the old start, length and all other attributes, so record layout is
   // unchanged.
   int idx = fieldList.indexOf(oldField);
   if (idx == -1) throw new CtrlSysException("replaceField(): Campo '"+oldFieldName+"' non trovato nell'oggetto Vector.");

   table.remove(oldFieldName);
   StrField newField = new StrField(newFieldName,
                                   oldField.getInizio(),
                                   oldField.getLunghezza(),
                                   oldField.getTipologia(),
                                   oldField.getRange(),
                                   oldField.getTipoErroreFormale(),
                                   oldField.getSezione(),
                                   oldField.getDescrizione(),
                                   oldField.getPrintY(),
                                   oldField.getPrintX(),
                                   oldField.getPrintFontSize(),
                                   oldField.getPrintFormat());

   table.put(newField.getCodice(), newField);
   fieldList.setElementAt(newField, idx);

   return newField;

 }

 /**
  * Resetta la struttura campi definita per le personalizzazioni.
  * @param flagOrigine char
  * @throws CtrlSysException
  */
 public static synchronized void reset(char flagOrigine) throws CtrlSysException
 {
  // The flag is recorded before any rebuild. If a later step throws, a second call with the same
  // flag returns here and changes nothing. Because the initial value is 'Z', a first call with 'Z'
  // also loads nothing.
  if (_oldFlagOrigine == flagOrigine) return;
  _oldFlagOrigine = flagOrigine;

  StrField field = null;

  if (flagOrigine == 'J' ||
      flagOrigine == 'Y' ||
      flagOrigine == 'K')
  {
    // Only the AI and MI structures are rebuilt for these origins. AC and MC keep whatever state
    // the previous reset left them in.
    lstFieldsRecAI = null;
    lstFieldsRecMI = null;
    strRecAI       = null;
    strRecMI       = null;

    loadRecAI();
    loadRecMI();
    field = getStrField("AI","FLAG_ACCETTAZIONE");
    // For these origins the acceptance flag becomes mandatory with the fixed value '1'. The MI
    // account-holder fields below are turned into space-only fillers that raise warnings only.
    field.setRange("'1'");
    field.setTipoErroreFormale('E');
    field.setDescrizione("Flag di Accettazione delle disposizioni contenute nel provvedimento di approvazione delle specifiche tecniche");

    field = getStrField("MI","INTESTATARIO_TIPO");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CF");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_ABI");
    field.setRange("spaces");
    // These fields also become alphanumeric, so the blank default is spaces rather than zeros.
    field.setTipologia("AN");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CAB");
    field.setRange("spaces");
    field.setTipologia("AN");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CONTO");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_CIN");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

    field = getStrField("MI","INTESTATARIO_EMAIL");
    field.setRange("spaces");
    field.setTipoErroreFormale('W');
    field.setDescrizione("Filler");

  }
  else if (flagOrigine == 'A' ||
           flagOrigine == 'W' ||
           flagOrigine == 'U')
  {
    // The table and the list are both dropped before reloading, so customisations made for a
    // previous origin do not carry over.
    lstFieldsRecAC = null;
    lstFieldsRecMC = null;
    strRecAC       = null;
    strRecMC       = null;

    loadRecAC();
    loadRecMC();

    if (flagOrigine == 'U') {
        // Sostituzione di FILLER4 con i campi di residenza del contribuente
        field = getStrField("MC","FILLER4");
        int idx = getLstFieldsRecMC().indexOf(field);
        getLstFieldsRecMC().remove(idx);
        (StruttureF24.getStrRecMC()).remove("FILLER4");

        field = new StrField("CONTR_COD_COM_RESID3112",
                                       433,
                                       4,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
        strRecMC.put(field.getCodice(), field);
        // Each new field is inserted at the same index, ahead of the one added before it, so they
        // are added from the highest position down. The list ends in position order: 381+8=389,
        // 389+1=390, 390+1=391, 391+40=431, 431+2=433, and 433+4 ends at 437.
        lstFieldsRecMC.add(idx,field);

        field = new StrField("CONTR_PROV_RESID3112",
                                       431,
                                       2,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
         strRecMC.put(field.getCodice(), field);
         lstFieldsRecMC.add(idx,field);


         field = new StrField("CONTR_COM_RESID3112",
                                       391,
                                       40,
                                       "NU",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
         strRecMC.put(field.getCodice(), field);
         lstFieldsRecMC.add(idx,field);


       field = new StrField("CONTR_DOM_FISC",
                                       390,
                                       1,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       lstFieldsRecMC.add(idx,field);


       field = new StrField("CONTR_COM_VARIATO",
                                       389,
                                       1,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       lstFieldsRecMC.add(idx,field);


       field = new StrField("CONTR_DT_VAR_RESID",
                                       381,
                                       8,
                                       "AN",
                                       "",
                                       ' ',
                                       "",
                                       "",
                                       0,
                                       0,
                                       0,
                                       "");
       strRecMC.put(field.getCodice(), field);
       lstFieldsRecMC.add(idx,field);
    }

    // These replacements must follow loadRecAC, because replaceField recognises only the current
    // strRecAC instance.
    field = replaceField(strRecAC,"FILLER2","VER_PACCH_COMPILAZ");
    field.setDescrizione("Versione Pacchetto di Compilazione A.E.");
    field.setRange("");

    field = replaceField(strRecAC,"FILLER3","DT_PACCH_COMPILAZ");
    field.setDescrizione("Data del pacchetto di compilazione A.E.");
    field.setRange("");

    field = replaceField(strRecAC,"FILLER7","FLAG_COORD_BANCA");
    field.setDescrizione("Flag coordinate");
    field.setTipoErroreFormale('W');
    field.setRange("");

    field = replaceField(strRecAC,"FILLER8","FLAG_SALDO_ZERO");
    field.setDescrizione("Flag saldo zero");

    // Bank coordinate fields replace FILLER9..FILLER12 only for origins W and U. For A they stay
    // fillers.
    if ( (flagOrigine == 'W') ||
         (flagOrigine == 'U') ) {
            field = replaceField(strRecAC,"FILLER9","ABI");
            field.setDescrizione("Codice ABI");
            field.setTipologia("NU");
            field.setTipoErroreFormale('E');
            field.setRange("");

            field = replaceField(strRecAC,"FILLER10","CAB");
            field.setDescrizione("Codice CAB");
            field.setTipologia("NU");
            field.setTipoErroreFormale('E');
            field.setRange("");

            field = replaceField(strRecAC,"FILLER11","CONTO");
            field.setDescrizione("Numero C/C");
            field.setTipoErroreFormale('E');
            field.setRange("");

            field = replaceField(strRecAC,"FILLER12","CIN");
            field.setDescrizione("CIN");
            field.setTipoErroreFormale('E');
            field.setRange("");
    }

    field = replaceField(strRecAC,"FILLER13","VER_MOD_CONTROLLI");
    field.setDescrizione("Versione Modulo di Controllo A.E.");

    field = replaceField(strRecAC,"FILLER14","DT_MOD_CONTROLLI");
    field.setDescrizione("Data Modulo di Controllo A.E.");

    field = replaceField(strRecAC,"FILLER15","FLAG_CONTROLLATO");
    field.setDescrizione("File Controllato");

    field = replaceField(strRecAC,"FILLER16","HASH_CODE_CONTR");
    field.setDescrizione("Firma del pacchetto di controllo");

    if ( (flagOrigine == 'W') ) {
         field = replaceField(strRecAC,"FILLER17","PINCODE");
         field.setDescrizione("PIN-CODE");

         field = replaceField(strRecAC,"FILLER18","HASH_CODE_AUTENTICA");
         field.setDescrizione("Firma del pacchetto di spedizione");


         field = replaceField(strRecAC,"FILLER19","COD_APPLICAZIONE");
         field.setDescrizione("Codice Applicazione di spedizione");


        // For W only, the MC field's print column is moved to 170.
        field = getStrField("MC","DT_VERSAMENTO");
        field.setPrintX(170);
    }


      field = replaceField(strRecAC,"FILLER20","FLAG_TRASM_ENTRATEL");
      field.setDescrizione("File trasmissibile via ENTRATEL");


      field = replaceField(strRecAC,"FILLER21","FLAG_COMP_CONTR");
      field.setDescrizione("Flag di Compilazione/Controllo");

  }
  else
  {
    // Ricarica delle strutture standard
    lstFieldsRecAC = null;
    // Any other origin restores the standard layout of all four structures, discarding every
    // customisation.
    lstFieldsRecMC = null;
    lstFieldsRecAI = null;
    lstFieldsRecMI = null;
    strRecAC       = null;
    strRecMC       = null;
    strRecAI       = null;
    strRecMI       = null;

    loadRecAC();
    loadRecMC();
    loadRecAI();
    loadRecMI();
  }
 }
}
