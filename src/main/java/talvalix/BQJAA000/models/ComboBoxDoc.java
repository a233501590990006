package talvalix.BQJAA000.models;

/**
 * Implementa come DefaultComboBoxDoc un modello da ComboBox ma questo dispone di
 * due campi di valorizzazione: uno associato alla parte visibile su schermo e l'altro
 * associato ad una variabile di tipo carattere (codice item). Si utilizza in particolare
 * con la classe "ComboItem".
 */
public class ComboBoxDoc extends javax.swing.AbstractListModel implements javax.swing.ComboBoxModel, java.io.Serializable {

	private static final long serialVersionUID = -3361998642212445574L;

	protected java.util.Vector objects = new java.util.Vector();
	protected Object selectedObject;
	protected transient java.beans.PropertyChangeSupport propertyChange;
	private boolean fieldRepainting = false;
	private boolean fieldSorted = false;
	private Object fieldValoreIniziale;

/**
 * Costruttore...
 */
public ComboBoxDoc() {
	super();
}

/**
 * Costruttore con valori di riferimento...
 * @param array valori della combo (descrizioni se ComboItem)
 */
public ComboBoxDoc(Object array[]) {
	super();

	for (int i = 0, c = array.length; i < c; i++)
		addObject(array[i]);
}

/**
 * Costruttore con valori di riferimento...
 * @param array valori della combo (descrizioni se ComboItem)
 * @param ordine = "true" se si vuole ordinare l'elenco della combox
 */
public ComboBoxDoc(Object array[], boolean ordine) {
	super();
	setSorted(ordine);
	for (int i = 0, c = array.length; i < c; i++)
		addObject(array[i]);
}

/**
 * Costruttore con valori di riferimento...
 * @param v valori della combo (descrizioni se ComboItem)
 */
public ComboBoxDoc(java.util.Vector v) {
	super();

	for (int i = 0, c = v.size(); i < c; i++)
		addObject(v.elementAt(i));
}

/**
 * Costruttore con valori di riferimento...
 * @param v valori della combo (descrizioni se ComboItem)
 * @param ordine = "true" se si vuole ordinare l'elenco della combox
 */
public ComboBoxDoc(java.util.Vector v, boolean ordine) {
	super();
	setSorted(ordine);
	for (int i = 0, c = v.size(); i < c; i++)
		addObject(v.elementAt(i));
}

/**
 * Costruttore con valori di riferimento...
 * @param ordine true o false
 */
public ComboBoxDoc(boolean ordine){
	super();
	setSorted(ordine);
}

/**
 * Aggiunge gli elementi passati nell'elenco delle ricorrenze della combo
 * @param l'elenco da aggiungere
 */
public void addAllElement(java.util.Vector elenco){
    
	// Elenco non ordinato e combo vuota (infilo tutto direttamente)
	if (getSorted() == false && (objects == null || objects.size() == 0)) {
		// The caller's vector becomes the backing list itself, so later changes to it show in the
		// combo without events.
		objects = elenco;
	}

	// Elenco ordinato (ogni elemento va al suo posto, anche se la combo ha già degli elementi),
	// combo non ordinata che ha già degli elementi (si accodano) o elenco vuoto
	if (getSorted() || objects != elenco || objects == null || objects.size() == 0) {
        int n = elenco.size() - 1;
		for (int i = 0; i <= n; i++)
			addObject(elenco.elementAt(i));
		return;
	}
	// Fires one event covering the whole list.
	fireIntervalAdded(this, 0, objects.size() - 1);
}

/**
 * Aggiunge gli elementi passati nell'elenco delle ricorrenze della combo
 * @param l'elenco da aggiungere
 */
public void addBigAllElement(java.util.Vector elenco){
   // Elenco non ordinato (infilo tutto direttamente)
	objects = elenco;

	if (objects == null || objects.size() == 0)
		return;

	fireIntervalAdded(this, 0, objects.size() - 1);
}

/**
 * Aggiunge un elemento all'elenco delle ricorrenze della combo
 * @param l'oggetto da aggiungere
 */
public void addObject(Object anObject) {

	// Combo ordinata (ricerco la posizione dove inserire l'elemento)
    if (getSorted() && objects.size() > 0) {
		int top = 0;
		int bottom = objects.size() - 1;
		int mid = (bottom + top) / 2;
		// Controllo alfabetico
		while (top <= bottom) {
			if (objects.elementAt(mid).toString().trim().equals(anObject.toString().trim())) {
				insertObjectAt(anObject, mid);
				return;
			} else if (objects.elementAt(mid).toString().trim().compareTo(anObject.toString().trim()) > 0) {
				// Once the range has shrunk to one slot, or the current element is the first, the
				// new item goes before it.
				if (bottom == top || mid == 0 || top == mid) {
					insertObjectAt(anObject, mid);
					return;
				} else {
					bottom = mid - 1;
				}
			} else {
				// When the range is one slot and the new item sorts after it, it goes right after;
				// at the end it is appended.
				if (bottom == top) {
					if (mid + 1 != objects.size()) {
						insertObjectAt(anObject, mid + 1);
					} else {
						objects.addElement(anObject);
						fireIntervalAdded(this, objects.size() - 1, objects.size() - 1);
					}
					return;
				}
				top = mid + 1;
			}
			mid = (bottom + top) / 2;
		}
	} else {
		// Combo non ordinata, inserisco in coda.
		objects.addElement(anObject);
		fireIntervalAdded(this, objects.size() - 1, objects.size() - 1);
	}
}

public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}

/**
 * Passa i valori della combo su sollecitazione
 * @param il messaggio
 * @param il valore precedente
 * @param il valore attuale
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Ritorna l'elemento della combo alla posizione richiesta
 * @param il valore di posizionamento
 * @return l'oggetto (item)
 */
public Object getElementAt(int index) {
	if (index >= 0 && index < objects.size())
		return objects.elementAt(index);
	else
		return null;
}

/**
 * Ritorna il vettore dell'elenco della combo
 * @return il valore del vettore
 */
public java.util.Vector getElencoCombo(){
	return this.objects;
}

/**
 * Ritorna il valore di posizione in combo dell'oggetto
 * @param il valore dell'oggetto
 * @return la posizione
 */
public int getIndexOf(Object anObject) {
	return objects.indexOf(anObject);
}

/**
 * Ritorna l'item della combo secondo il codice
 * @param il codice
 * @return il valore dell'item su combo
 */
public ComboItem getItemWithCode(char aCode) {
	// Scans from the end, so with duplicate codes the last match wins; every element must be a
	// ComboItem or the cast fails.
	for (int i = objects.size() - 1; i >= 0; i--)
		if (((ComboItem) objects.elementAt(i)).itemCode == aCode)
			return (ComboItem) objects.elementAt(i);
	return null;
}

/**
 * Ritorna l'item della combo secondo la dscrizione
 * @param la descrizione dell'item
 * @return l'oggetto (item)
 */
public Object getItemWithDescr(String aDescr) {
	for (int i = objects.size() - 1; i >= 0; i--)
		if ((objects.elementAt(i)).toString().equals(aDescr))
			return objects.elementAt(i);
	return null;
}

/**
 * Ritorna l'item della combo secondo un parametro di controllo
 * @param il controllo dell'item
 * @return l'item della combo
 */
public Item getItemWithHide(Object paramHide){
	// Every element must be an Item and getItemHide() must not be null, or the scan throws.
	for (int i = objects.size() - 1; i >= 0; i--)
		if (((Item)objects.elementAt(i)).getItemHide().equals(paramHide))
			return (Item) objects.elementAt(i);
	return null;
}

/**
 * Ritorna l'item della combo secondo una stringa di controllo
 * @param la stringa di controllo
 * @return l'item della combo
 */
public Item getItemWithString(String codice){
	// Like getItemWithHide, but the hidden value must also be a String.
	for (int i = objects.size() - 1; i >= 0; i--)
		if (((String)((Item)objects.elementAt(i)).getItemHide()).equals(codice))	
			return (Item) objects.elementAt(i);
	return null;
}

/**
 * Created lazily because the field is transient and comes back null after deserialization.
 */
protected java.beans.PropertyChangeSupport getPropertyChange() {
	if (this.propertyChange == null){
		this.propertyChange = new java.beans.PropertyChangeSupport(this);
	}
	return this.propertyChange;
}

/**
 * Controlla se il campo relativo a questa selezione è cambiato o no
 * @return true se il campo è stato modificato nella casella combo
 */
public boolean getRepainting() {
	return fieldRepainting;
}

/**
 * Ritorna l'oggetto selezionato in combo
 * @return l'oggetto selezionato
 */
public Object getSelectedItem() {
	return selectedObject;
}

/**
 * Ritorna il valore della dimensione della combo
 * @return la grandezza della combo
 */
public int getSize() {
	return objects.size();
}

/**
 * Controlla l'ordine degli elementi della combo
 * @return true se l'elenco è in ordine, false in modo diverso
 */
public boolean getSorted() {
	return fieldSorted;
}

/**
 * Ritorna il valore iniziale del campo della combo
 * @return il valore iniziale
 */
public Object getValoreIniziale() {
	return fieldValoreIniziale;
}

/**
 * Inserisce l'oggetto passato nella combo alla posizione specificata
 * @param il nuovo oggetto
 * @param la posizione interna alla combo
 */
public void insertObjectAt(Object anObject, int index) {
	objects.insertElementAt(anObject, index);
	fireIntervalAdded(this, index, index);
}

/**
 * Controlla se il valore iniziale e' cambiato o no
 * @return true se il valore iniziale e' cambiato, false se non e' cambiato
 */
public boolean isChanged(){
	// Se esiste valore iniziale
	if (getValoreIniziale() != null){
		// Controllo se il contenitore del campo e' pieno
		if (getSelectedItem() != null){
			// Se il valore attuale e' uguale a valore iniziale, isChanged = false, altrimenti true
			if (getValoreIniziale().equals(getSelectedItem()))
				return false;
			else
				return true;
		}else
			return true;
	}else{
		// Controllo se il contenitore del campo e' pieno
		// Siccome inizialmente non esiste alcun valore, vuol dire che chi ha fatto la chiamata ha voluto inserire un valore
		if (getSelectedItem() != null)
			return true;
	}
	return false;
}

/**
 * Elimina tutti gli elemeinti dalla combo
 */
public void removeAllObjects() {
	if (objects.size() == 0)
		return;
	int firstIndex = 0;
	int lastIndex = objects.size() - 1;
	// Replaces the vector rather than clearing it, so a vector handed in through addAllElement is
	// left untouched.
	objects = new java.util.Vector();
	fireIntervalRemoved(this, firstIndex, lastIndex);
}

/**
 * Rimuove l'oggetto passato
 * @param l'oggetto
 */
public void removeObject(Object anObject) {
	int index = objects.indexOf(anObject);
	if (index != -1)
		removeObjectAt(index);
}

/**
 * Rimuove l'oggetto in posizione specifiacta
 * @param posizione
 */
public void removeObjectAt(int index) {
	objects.removeElementAt(index);
	fireIntervalRemoved(this, index, index);
}

public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}

/**
 * Imposta (s'e' stato cambiato) il campo relativo la casella combo
 * @param il valore di verifica modifica
 */
public void setRepainting(boolean repaint) {
	boolean old = fieldRepainting;
	fieldRepainting = repaint;
	// The event fires only when the flag becomes true; resetting it to false is silent.
	if (repaint)
		firePropertyChange("repainting", Boolean.valueOf(old), Boolean.valueOf(repaint));
}

/**
 * Imposta l'indice selezionato relativo alla casella combo
 * @param l'indice selezionato
 */
public void setSelectedIndex(int index) {
		// An index out of range selects null instead of throwing.
		setSelectedItem(getElementAt(index));
}

/**
 * Imposta l'item selezionato relativo alla casella combo
 * @param il valore da selezionare
 */
public void setSelectedItem(Object anObject) {
	selectedObject = anObject;
	// Index -1 follows the Swing convention for a selection change rather than a change to list
	// contents.
	fireContentsChanged(this, -1, -1);
	setRepainting(true);
}

/**
 * Imposta l'ordinamento dell'elenco
 * @param il valore di ordinamento
 */
private void setSorted(boolean ordine) {
	fieldSorted = ordine;
}

/**
 * Imposta il valore iniziale del campo della combo
 * @param la posizione dell'item
 */
public void setValoreIniziale(int index) {
	// The selection is made first, then stored as the initial value, so isChanged() returns false
	// right after.
	setSelectedItem(getElementAt(index));
	fieldValoreIniziale = getElementAt(index);
}

/**
 * Imposta il valore iniziale del campo della combo
 * @param l'item
 */
public void setValoreIniziale(Object newFieldValoreIniziale) {
	setSelectedItem(newFieldValoreIniziale);
	fieldValoreIniziale = newFieldValoreIniziale;
}
}
