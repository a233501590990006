package zallavo.BQJCB102.strutture;

/**
 * Contiene tutti i dati relativi ai soggetti e la somma dei versamenti relativi ad un F24.
 */
public class DatiF24 
{
    // ********************************* VARIABILI ********************************* */
    
	private boolean _temporaneo = false;
    /**
     * Holds the payer, the taxpayer, the payment date and the rows of an F24. _saldoFinale is kept
     * in step with the rows that addRiga accepts.
     */
    private String _flagOrigine = "W";
    private String _tipoModello = "3";
    /**
     * Stays null until setDataVersamento succeeds.
     */
    private java.util.Date _dataVersamento = null;
    private Anagrafica _contribuente = null;
    private boolean _esercizioACavallo = false;
    private String _tipoVersante = "0";
    private AnagPF _versante = null;
	private String _codiceIdentificativo = "";
	private String _cfCoobbligato = "";
    private long _saldoFinale = 0;
    private java.util.Vector _righeF24 = null;
    
    // ********************************* METODI ********************************* */

    /**
     * Restituisce il valore di verità per il modello temporaneo.
     */
    public boolean isTemporaneo()
    { return _temporaneo; }
    
    /**
     * Restituisce il flag di origine del documento: A oppure W.
     */
    public String getFlagOrigine()
    { return _flagOrigine; }
    /**
     * Tipo di modello : 3, 4 oppure 5.
     */
    public String getTipoModello()
    { return _tipoModello; }
    
    /**
     * Restituisce la data di versamento del documento.
     */
    public java.util.Date getDataVersamento()
    { return _dataVersamento; }
    
	/**
	 * Restituisce il saldo delle <I>righeF24</I>: i debiti sono sommati, i crediti sottratti.
     */
    public long getSaldoFinale()
    { return _saldoFinale; }
	
	/**
	 * Restituisce i dati del contribuente per i tipi versante 0 e 1, altrimenti quelli del versante.
     * Restituisce <I>null</I> nel caso in cui non sono stati predisposti i dati anagrafici.
     */
    public Anagrafica getAnagraficaFornitore()
    {
		// For payer types 0 and 1 the taxpayer's data is used; for any other type the payer's data
		// is used. Either one may still be null if it has not been set.
		if( getTipoVersante().equals("0") || getTipoVersante().equals("1") )
			return getAnagraficaContribuente();
		else
			return getAnagraficaVersante();
	}
    
    /**
     * Restituisce il valore di verità di esercizio contabile a cavallo.
     */
    public boolean isEsercizioACavallo()
    { return _esercizioACavallo; }
    
    /**
     * Restituisce un elemento istanza di <I>Anagrafica</I> contenente i dettagli del contribuente.
     */
    public Anagrafica getAnagraficaContribuente()
    { return _contribuente; }
	
	/**
	 * Tipologia del versante; valori ammessi: 0, 1, 2, 3, 7.
     * Per i valori diversi da 0 è necessaria l'anagrafica impostata tramite il metodo <I>setAnagraficaVersante</I>
     */
    public String getTipoVersante()
    { return _tipoVersante; }
    
    /**
     * Restituisce l'istanza di <I>Anagrafica</I> del soggetto versante ma del solo tipo <I>AnagPF</I>.
     */
    public AnagPF getAnagraficaVersante()
    { return _versante; }
    
    /**
     * Restituisce la lista dei versamenti contenuti nel documento F24, come istanze di <I>RigaF24</I>.
     */
    public java.util.Vector getRigheF24()
    {
        // Created on first use, so callers always get a list, even an empty one, rather than null.
        if(_righeF24 == null)
            _righeF24 = new java.util.Vector();
        
        return _righeF24;
    }
    
    /**
     * Utilizzato per impostare l'F24 sul modello Temporaneo.
     */
    public void setTemporaneo(boolean newTemporaneo)
    { _temporaneo = newTemporaneo; }
    
    /**
     * Imposta il flag di origine della registrazione.
     * @param newFlag Valore del flag: A o W; U, C e spazio vengono convertiti in A.
     * @exception CtrlSysException Solleva un'eccezione nel caso in cui il parametro <I>newFlag</I> è diverso dall'elenco dei valori.
     */
    public void setFlagOrigine(String newFlag) throws talvalix.BQJAA000.models.CtrlSysException
    {
        // U, C and a single space are all mapped to A before validation.
        if(newFlag.equals("U"))
            newFlag = "A";
        if(newFlag.equals("C"))
            newFlag = "A";
        if(newFlag.equals(" "))
            newFlag = "A";
        
        // The value is checked with indexOf against the text "A,W".
        if("A,W".indexOf(newFlag)==-1)
            throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.setFlagOrigine(): FLAG ORIGINE non valida.");
        
        _flagOrigine = newFlag;
    }
    
    /**
     * Inserisce il tipo di modello del F24.
     * @param newMod Può contenere: 3, 4 oppure 5.
     * @exception CtrlSysException Nel caso in cui non corrisponde ad una delle opzioni disponibili.
     */
    public void setTipoModello(String newMod) throws talvalix.BQJAA000.models.CtrlSysException
    {
        // The value is checked with indexOf against the text "3,4,5".
        if("3,4,5".indexOf(newMod)==-1)
            throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.setTipoModello(): TIPO MODELLO non valido.");
        
        _tipoModello = newMod;
    }
    
    /**
     * Imposta la data di versamento delle somme inserite nelle <I>RigheF24</I>.
     * @param newDataVersamento Dovrà contenere la data del versamento nel formato GGMMAAAA.
     * @exception CtrlSysException Nel caso in cui la data non è nel formato corretto.
     */
    public void setDataVersamento(String newDataVersamento) throws talvalix.BQJAA000.models.CtrlSysException
    {
		// Non-lenient parsing rejects impossible dates such as "31022024" instead of rolling them
		// over into the next month.
		java.text.SimpleDateFormat frm = new java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.ITALY);
		frm.setLenient(false);
		java.util.Date appo = null;
		try
		{
			appo = frm.parse(newDataVersamento);
		}
		catch(java.text.ParseException e)
		{
			throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.setDataVersamento(): Indicare una data nel formato GGMMAAAA.");
		}
		_dataVersamento = appo;
		// A new formatter is created on each call, so no parser state is shared between calls.
		frm = null;
    }
    
    /**
     * Imposta il gruppo di dati anagrafici del soggetto contribuente.
     * @param anag Dati anagrafici del contribuente.
     * @param esercizioACavallo Indica il valore di verità dell'esercizio a cavallo.
     */
    public void setAnagraficaContribuente(Anagrafica anag, boolean esercizioACavallo)
    {
        _contribuente = anag;
        _esercizioACavallo = esercizioACavallo;
    }

    /**
     * Imposta il gruppo di dati anagrafici per il soggetto versante.
     * @param anag Dati anagrafici del versante.
     * @param tipoVersante Tipologia di versante: 0, 1, 2, 3 o 7.
     * @exception CtrlSysException Solleva un'eccezione nel caso in cui il parametro <I>tipoVersante</I> è diverso dall'elenco dei valori, oppure se i dati di TIPO e ANAG non sono congruenti.
     */
    public void setAnagraficaVersante(AnagPF anag, String tipoVersante) throws talvalix.BQJAA000.models.CtrlSysException
    {
        if(
			!tipoVersante.equals("0") &&
			!tipoVersante.equals("1") &&
			!tipoVersante.equals("2") &&
			!tipoVersante.equals("3") &&
			!tipoVersante.equals("7")
			)
            throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.setAnagraficaVersante(): Tipo Versante non previsto.");
        
        // Type 0 must have no payer data, and every other type must have it. This keeps
        // getAnagraficaFornitore from returning a null payer for types other than 0.
        if(
			(!tipoVersante.equals("0") && anag==null) ||
			(tipoVersante.equals("0") && anag!=null)
			)
            throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.setAnagraficaVersante(): Tipo Versante non congruente con dati anagrafici.");

        // Both fields are assigned only after both checks pass, so a rejected call leaves the
        // previous state unchanged.
        _versante = anag;
		_tipoVersante = tipoVersante;
    }

    /**
     * Aggiunge un dettaglio del versamento riportato nell'F24.
     * Il debito viene sommato e il credito sottratto al <I>_saldoFinale</I>; le righe senza importi vengono ignorate.
     * @exception talvalix.BQJAA000.models.CtrlSysException Nel caso in cui <I>RigaF24</I> contengono contemporaneamente il valore del credito e del debito.
     */
    public void addRiga(RigaF24 riga) throws talvalix.BQJAA000.models.CtrlSysException
    {
		if(riga==null)
			return;
		
        // Both amounts must be numeric strings. A value that is not a number makes parseLong throw
        // a NumberFormatException before anything is changed.
        long credito = Long.parseLong(riga.getCredito());
        long debito = Long.parseLong(riga.getDebito());
        if(_righeF24 == null)
            _righeF24 = new java.util.Vector();
        // Only one of the two amounts may be positive. A row where both are zero or negative is
        // neither added nor counted. For example, a credit of 500 and then a debit of 1200 give a
        // balance of 700.
        if(credito>0)
        {
            if(debito>0)
                throw new talvalix.BQJAA000.models.CtrlSysException("DatiF24.addRiga(): Non è possibile valorizzare contemporaneamente Credito e Debito.");
            // The exception above is thrown before this update, so a rejected row changes neither
            // the balance nor the list.
            _saldoFinale -= credito;
            _righeF24.addElement(riga);
        }
        else if(debito>0)
        {
            _saldoFinale += debito;
            _righeF24.addElement(riga);
        }
    }
	
	public String getCfCoobbligato() 
	{
		return _cfCoobbligato;
	}
	
	public String getCodiceIdentificativo() 
	{
		return _codiceIdentificativo;
	}
	
	public void setCfCoobbligato(String valore) 
	{
		_cfCoobbligato = valore;
	}
	
	public void setCodiceIdentificativo(String valore) 
	{
		_codiceIdentificativo = valore;
	}
}
