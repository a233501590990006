/*
 * Holds one person's data as twelve text fields plus a fiscal code, with a flag that each setter
 * raises when its normalized value differs from the stored one. The two-argument constructor
 * splits a ';'-separated string through getField in a fixed order. getDati writes the fields back
 * in that same order, so its output can be passed to the constructor again. Text setters turn ';'
 * into ',' so no value can break that format, and the postal code and birth date are reduced to
 * fixed-width digit strings.
 */
package zallavo.BQJCB102.strutture;

public class AnagPF implements Anagrafica 
{

	/**
	 * Raised by any setter that changes a field; cleared at the end of the parsing constructor and
	 * otherwise only through setModificato.
	 */
	private boolean modificato = false;
	// Variabili
	private String codiceFiscale = "";
	private String cognome = "";
	private String nome = "";
	private String sesso = "";
	private String data_nascita = "";
	private String comune_nascita = "";
	private String provincia_nascita = "";
	private String comune_residenza = "";
	private String provincia_residenza = "";
	private String indirizzo_residenza = "";
	private String cap_residenza = "";
	private String telefono = "";
	private String e_mail = "";

public AnagPF()
{
	super();
}
// Posizione corrente nella stringa dei dati letta da getField.
int idx = -1;
	public AnagPF(String cf, String dati)
	{
		// With a null argument the object keeps every field empty and the flag false, as the
		// no-argument constructor does.
		if(cf==null)
			return;
		if(dati==null)
			return;
		
		setCodiceFiscale(cf);
		// getField increments before reading, so starting at -1 makes the first field begin at
		// index 0.
		idx = -1;
		// Fields are read in the order getDati writes them, and missing trailing fields come back
		// empty: "Rossi;Mario" sets only surname and name, leaving the postal code "00000" and the
		// birth date "00000000".
		setCognome(getField(dati));
		setNome(getField(dati));
		setSesso(getField(dati));
		setData_nascita(getField(dati));
		setComune_nascita(getField(dati));
		setProvincia_nascita(getField(dati));
		setComune_residenza(getField(dati));
		setProvincia_residenza(getField(dati));
		setIndirizzo_residenza(getField(dati));
		setCap_residenza(getField(dati));
		setTelefono(getField(dati));
		setE_mail(getField(dati));
		// Needed because the setters above raise the flag whenever a parsed value differs from the
		// initial empty field, including the zero-padded postal code and date.
		modificato = false;
	}
/**
 * Restituisce il campo successivo della stringa separata da ';'.
 */
private String getField(String dati)
{
	char c;
	String appo = "";
	// The previous call left idx on its ';', so this steps past it; once idx is past the end the
	// loop does not run and "" is returned.
	idx++;
	for( ; idx < dati.length() ; idx++)
	{
		c = dati.charAt(idx);
		if(c==';')
			break;
		appo += c;
	}
	return appo;
}
public String getTipoSoggetto() 
{
	return "04";
}
public String getCodiceFiscale() 
{
	return codiceFiscale.trim();
}
public void setCodiceFiscale(String valore) 
{
	// Trimmed without a null check, so callers must pass a non-null value; the parsing constructor
	// checks this before calling.
	valore = valore.trim();
	if( ! codiceFiscale.equals(valore) )
			modificato = true;
	codiceFiscale = valore;
}
/**
 * The fiscal code is not in the string and travels as the constructor's separate argument; values
 * come out trimmed because the getters trim.
 */
public String getDati()
{
	// Crea la stringa ritornandola.
	String dati = 
		getCognome() + ';' +
		getNome() + ';' +
		getSesso() + ';' +
		getData_nascita() + ';' +
		getComune_nascita() + ';' +
		getProvincia_nascita() + ';' +
		getComune_residenza() + ';' +
		getProvincia_residenza() + ';' +
		getIndirizzo_residenza() + ';' +
		getCap_residenza() + ';' +
		getTelefono() + ';' +
		getE_mail();
        
	return dati;
}
/**
 * Not trimmed because the setter stores exactly five digits.
 */
public String getCap_residenza() 
{
	return cap_residenza;
}
public String getCognome() 
{
	return cognome.trim();
}
public String getComune_nascita() 
{
	return comune_nascita.trim();
}
public String getComune_residenza() 
{
	return comune_residenza.trim();
}
public String getData_nascita() 
{
	return data_nascita;
}
public String getE_mail() 
{
	return e_mail.trim();
}
public String getIndirizzo_residenza() 
{
	return indirizzo_residenza.trim();
}
public String getNome() 
{
	return nome.trim();
}
public String getProvincia_nascita() 
{
	return provincia_nascita.trim();
}
public String getProvincia_residenza() 
{
	return provincia_residenza.trim();
}
public String getSesso() 
{
	return sesso.trim();
}
public String getTelefono() 
{
	return telefono.trim();
}
public void setCap_residenza(String valore) 
{
	valore = getCap(valore);
	if( ! cap_residenza.equals(valore) )
			modificato = true;
	cap_residenza = valore;
}
public void setCognome(String valore) 
{
	if (valore==null)
		valore = "";
	// ';' is the separator of getDati, so it becomes ',' to keep the string splittable by
	// getField.
	valore = valore.replace(';', ',');
	if( ! cognome.equals(valore) )
			modificato = true;
	cognome = valore;
}
public void setComune_nascita(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! comune_nascita.equals(valore) )
			modificato = true;
	comune_nascita = valore;
}
public void setComune_residenza(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! comune_residenza.equals(valore) )
			modificato = true;
	comune_residenza = valore;
}
/**
 * Keeps the first eight digits and skips any other character, then pads with zeros on the left:
 * "1/2/1990" yields "121990" and is stored as "00121990", "01/02/1990" becomes "01021990", and
 * null or empty becomes "00000000".
 */
public void setData_nascita(String valore) 
{
	if (valore==null)
		valore = "";

	char c;
	int len = valore.length();
	String dt = "";
	for(int i=0 ; i < len ; i++)
    {
		c = valore.charAt(i);	
        if(c>='0' && c<='9')
    		dt += c;
        
        if(dt.length()==8)
            break;
	}

	// Adding eight zeros and keeping the last eight characters pads short input without altering
	// an eight-digit one.
	dt = "00000000" + dt;
	dt = dt.substring(dt.length()-8);

	if( ! data_nascita.equals(dt) )
			modificato = true;
	data_nascita = dt;
}
public void setE_mail(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! e_mail.equals(valore) )
			modificato = true;
	e_mail = valore;
}
public void setIndirizzo_residenza(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! indirizzo_residenza.equals(valore) )
			modificato = true;
	indirizzo_residenza = valore;
}
public void setNome(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! nome.equals(valore) )
			modificato = true;
	nome = valore;
}
public void setProvincia_nascita(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! provincia_nascita.equals(valore) )
			modificato = true;
	provincia_nascita = valore;
}
public void setProvincia_residenza(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! provincia_residenza.equals(valore) )
			modificato = true;
	provincia_residenza = valore;
}
public void setSesso(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! sesso.equals(valore) )
				modificato = true;
	sesso = valore;
}
public void setTelefono(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! telefono.equals(valore) )
			modificato = true;
	telefono = valore;
}
/**
 * Estrae fino a 5 cifre dal valore e le completa con zeri a sinistra.
 */
private static String getCap(String valore)
{
	if (valore==null)
		valore = "";
	char c;
	int len = valore.length();
	String cap = "";
	// Non-digits are skipped and scanning stops at five digits: "I-20121 MI" gives "20121", "123"
	// gives "00123", and null gives "00000".
	for(int i=0 ; i < len ; i++)
    {
		c = valore.charAt(i);	
        if(c>='0' && c<='9')
    		cap += c;
        
        if(cap.length()==5)
            break;
	}

	cap = "00000" + cap;
	return cap.substring(cap.length()-5);
}
public boolean isModificato() {
	return modificato;
}

/**
 * Lets callers clear or raise the flag directly; no setter ever clears it.
 */
public void setModificato(boolean b) {
	modificato = b;
}

}
