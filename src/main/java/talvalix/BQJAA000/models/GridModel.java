/*
 * Extends a Swing table model so each row carries three companions at the same index: an ItemGrid
 * in dataItem whose row vector is the row's cells, a boolean[] of per-column editable flags in
 * editable, and a row in the DefaultCellAttribute cellAtt for colours and fonts. Add, insert,
 * remove and move operations change the base data vector and then each companion at the same
 * index. addAllElement replaces the whole content from ItemGrids, row vectors or object arrays,
 * and setItemVector also sets the column names. The constructors taking raw arrays or vectors
 * leave dataItem, editable and cellAtt null, so several methods check for null before touching
 * them.
 */
package talvalix.BQJAA000.models;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

public class GridModel extends DefaultTableModel {
	
	private static final long serialVersionUID = 2749214524095756158L;
	/**
	 * One boolean[] per row, in row order; entry c of a row's array tells whether column c may be
	 * edited. New rows get all-false arrays, so cells start read-only.
	 */
	private Vector editable;
	/**
	 * The ItemGrid behind each row, at the row's index in dataVector. It stays null when the model
	 * is built from raw Object[][] or Vector data.
	 */
	private Vector dataItem;

	/**
	 * Per-cell colours and fonts, kept in step with the rows by addRow, insertRow, removeRow and
	 * moveRow.
	 */
	protected DefaultCellAttribute cellAtt;

	/**
	 * Starts empty, with empty companion vectors and an empty attribute grid.
	 */
	public GridModel() 
	  {
	  	super();
	  	dataItem=new Vector();
	
		editable=new Vector();		
		cellAtt = new DefaultCellAttribute();		  	
	  }

	/**
	 * Only the base data is set. dataItem is null and editable and cellAtt stay null, so
	 * isCellEditable returns false for every cell.
	 */
	public GridModel(Object[][] data, Object[] columnNames) 
	  {
	  	super(data,columnNames);
	  	dataItem=null;	  	
	  }

	/**
	 * setNumRowsItem adds one empty ItemGrid and one all-false flag array for each of the numRows
	 * blank rows the base constructor creates.
	 */
	public GridModel(Object[] columnNames, int numRows) 
	{
		super(columnNames, numRows);
		dataItem=new Vector();
		editable=new Vector();
		
		setNumRowsItem(numRows);
		cellAtt = new DefaultCellAttribute(numRows, getColumnCount());
	}

	/**
	 * setItemVector builds dataItem, editable and cellAtt. While it sets the column names, cellAtt
	 * is still null, so the column update in setColumnIdentifiers is skipped.
	 */
	public GridModel(ItemGrid[] data, Vector columnNames) 
	{
		setItemVector(data, columnNames);
	}

	public GridModel(int numRows, int numColumns) 
	{
		super(numRows, numColumns);
		dataItem=new Vector();
		editable=new Vector();
		
		setNumRowsItem(numRows);

		cellAtt = new DefaultCellAttribute(numRows, numColumns);		
	}

	public GridModel(Vector columnNames, int numRows) 
	{
		super(columnNames, numRows);
		dataItem=new Vector();
		editable=new Vector();
		
		setNumRowsItem(numRows);		
		cellAtt = new DefaultCellAttribute(numRows, getColumnCount());
	}

	/**
	 * Same as the array constructor: base data only, no companions.
	 */
	public GridModel(Vector data, Vector columnNames) 
	  {
	  	super(data, columnNames);
	  	dataItem=null;
	  }

	/**
	 * convertToVector wraps the array elements in a Vector. Each element must itself be an
	 * ItemGrid, a Vector or an Object[] row.
	 */
	public void addAllElement(Object[] newData) 
	  {
	  	addAllElement(convertToVector(newData));
	  }
	  
	  public void addAllElement(ItemGrid[] newData) 
	  {
	  	if (newData == null)
		   throw new IllegalArgumentException("addAllElement() - Null parameter");
	  	
	  	addAllElement(convertToVector(newData));
	  }

	  /**
	   * The width comes from the first row alone, and every row gets an all-false flag array of
	   * that width. For example, three ItemGrids whose row vectors hold 4 values give three
	   * boolean[4]. An empty vector returns at once and keeps the current rows, whereas the
	   * two-argument overload would clear them.
	   */
	  public void addAllElement(Vector newData) 
	  {
	  
	  	int			nRows;
	  	int			nCols=1;
	  	int			r;
	  	Vector		edits;
	  	
	  	if(newData.size()==0)
	  		return;
	  	
	  	nRows = newData.size();
	  	if(newData.elementAt(0) instanceof ItemGrid)
	  		nCols = ((ItemGrid)newData.elementAt(0)).getRowVector().size();
	  	else if(newData.elementAt(0) instanceof Vector)
  			nCols = ((Vector)newData.elementAt(0)).size();
	  	else
  			nCols = ((Object[])newData.elementAt(0)).length;
	  	
	  	edits=new Vector(nRows);
	  	
	  	for(r=0;r<nRows;r++)
	  		edits.addElement(new boolean[nCols]);
	  	
	  	addAllElement(newData, edits);
	  }
	  
	  /**
	   * Clears the model, then chooses a branch by the type of the first element. ItemGrids become
	   * dataItem and their row vectors the data, Vectors are installed directly, and anything else
	   * is added row by row as Object[]. edits is installed as given, so it should hold one
	   * boolean[] per row.
	   */
	  public void addAllElement(Vector newData, Vector edits) 
	  {
	    if (newData == null)
		   throw new IllegalArgumentException("addAllElement() - Null parameter");
	  
	    // removeAllRows also empties dataItem and editable, so no old companions survive into the
	    // new content.
	    removeAllRows();
	  
	    int nRows = newData.size();
	  
	    if (nRows == 0){
	    	editable = edits;
	    	return;
	    }
	    
	    if (newData.elementAt(0) instanceof ItemGrid)
	    {
			  Vector      dati;
			  
			  // newData itself becomes dataItem, so later changes to that vector affect the model.
			  dataItem = newData;
		  	  dati=new Vector(nRows);
		  	  
			  for(int i=0; i<newData.size(); i++)
			  {
			  	dati.addElement(((ItemGrid)newData.elementAt(i)).getRowVector());
			  }
	
			  setDataVector(dati);
	
			  int nCols = ((Vector)dati.elementAt(0)).size();
			  // The attribute grid is rebuilt to nRows by nCols, and earlier colours and fonts are
			  // dropped.
			  cellAtt = new DefaultCellAttribute(nRows, nCols);
	    } 
	    else if (!(newData.elementAt(0) instanceof Vector))
	    {
			  // Each base addRow(Object[]) converts the array and reaches the addRow(Vector)
			  // override, which appends an attribute row and a flag array. Those flag arrays are
			  // then replaced by edits at the end.
			  for(int i=0; i<newData.size(); i++)
			  {
			  	addRow((Object[])newData.elementAt(i));
			  }
	    }
	    else {
  
		   int nCols = ((Vector)newData.elementAt(0)).size();
		   setDataVector(newData);
		   cellAtt = new DefaultCellAttribute(nRows, nCols);
	    }
	    
	    editable = edits;
	  }

	  /**
	   * The new row gets all-false flags sized to the current column count.
	   */
	  public void addRow(Vector rowData)
	  {
	    addRow(rowData, new boolean[getColumnCount()]);
	  }


	  /**
	   * The base call appends the row and fires the insert event. The attribute row and flags are
	   * then appended, so all three lists grow at the same index.
	   */
	  public void addRow(Vector rowData, boolean[] edits)
	  {
		super.addRow(rowData);

		cellAtt.addRow();
		editable.addElement(edits);
	  }


	  public void addRow(ItemGrid rowData)
	  {
	    addRow(rowData, new boolean[getColumnCount()]);
	  }


	  /**
	   * A null item becomes an empty ItemGrid. The item is stored before the data row, so both
	   * land at the same index.
	   */
	  public void addRow(ItemGrid rowData, boolean[] edits)
	  {
		if (rowData==null){
			rowData = new ItemGrid();
		}
		dataItem.addElement(rowData);
	    addRow(rowData.getRowVector(), edits);
	  }


	  /**
	   * getRowCount()-1 is the row just appended, so the colours and font apply only to that row.
	   */
	  public void addRow(ItemGrid rowData, Color background, Color foreground, Font font)
	  {
		addRow(rowData);
		cellAtt.setBackground(background,getRowCount()-1);
		cellAtt.setForeground(foreground,getRowCount()-1);
		cellAtt.setFont(font,getRowCount()-1);
	  }

	  public DefaultCellAttribute getCellAttribute()
	  {
	  	return this.cellAtt;
	  }
	  
	  /**
	   * Returns the live vector, so changes to it affect the model.
	   */
	  public Vector getDataItem()
	  {
	  	return(this.dataItem);	  	
	  }

	  /**
	   * Valid rows are 0 to dataItem.size()-1, and anything else throws IllegalArgumentException.
	   * Before returning, the item's row vector is reset to the current data row, so values edited
	   * in the table appear in the returned ItemGrid.
	   */
	  public ItemGrid getItemRow(int row)
	  {
		  if (row<0 || row>dataItem.size()-1)
		  	throw (new IllegalArgumentException("getItemRow() - parametro errato"));
		  else
		  {
		  	((ItemGrid)(dataItem.elementAt(row))).setRowVector((Vector)getRow(row));		  	
	   		return((ItemGrid)(dataItem.elementAt(row)));
		  }
	  }	  

	  // Il metodo permette di estrarre la singola riga come un Vector appena il valore
	  // dell'indice della riga viene indicato
	  public Object getRow(int row)
	  {
		if (row<0 || row>dataVector.size()-1)
		  	throw (new IllegalArgumentException("getRow() - parametro errato"));
		else
			return(dataVector.elementAt(row));
	  }	  
	  
	  /**
	   * ItemGrid does not override equals, so this finds the row holding that same object, or
	   * returns -1.
	   */
	  public int getRowNumber(ItemGrid item)
	  {
	    return(dataItem.indexOf(item));
	  }

	  /**
	   * The companions are inserted first. The base insertRow(int, Vector) is not overridden here,
	   * so it inserts only the data row and fires the event, and no companion is inserted twice.
	   */
	  public void insertRow(int row, ItemGrid rowData)
	  {
		if (rowData == null){
			rowData = new ItemGrid();
		}
		dataItem.insertElementAt(rowData,row);
		editable.insertElementAt(new boolean[getColumnCount()],row);
		cellAtt.insertRow(row);
		insertRow(row,rowData.getRowVector());
	  }


	  // Una cella e' modificabile solo se il flag corrispondente della riga e' impostato
	  public boolean isCellEditable(int row, int column)
	  {
		  if(editable==null)
			  return false;
		  
		  // Out-of-range rows or columns return false instead of throwing.
		  if(row<0 || row>editable.size()-1)
			  return false;
		  
	    boolean [] flags = (boolean[]) editable.elementAt(row);
	  
		if(column<0 || column>flags.length-1)
			return false;
		
	    return flags[column];
	  }

	  /**
	   * Changes the row's flag array in place and fires no event. Missing flags or indices out of
	   * range are ignored silently.
	   */
	  public void setCellEditable(int row, int column, boolean editabile){
		  
		  if(editable==null)
			  return;
		  
		  if(row<0 || row>editable.size()-1)
			  return;
		  
	    boolean []flags = (boolean[]) editable.elementAt(row);
	  
	 		if(column<0 || column>flags.length-1)
	 			return;
	 		
	 		flags[column]=editabile;
	  }
	  
	  public void moveRow(int	startIndex, int endIndex, int toIndex)
	  {
		
		if (startIndex < 0 || startIndex >= getRowCount()) {
			throw new ArrayIndexOutOfBoundsException(startIndex);
		}
		if (endIndex < 0 || endIndex >= getRowCount()) {
			throw new ArrayIndexOutOfBoundsException(endIndex);
		}
		if (startIndex > endIndex) {
			throw new ArrayIndexOutOfBoundsException();
		}
		// A target inside the moved block would leave the order unchanged, so nothing is done.
		if (startIndex <= toIndex && toIndex <= endIndex) {
			return;
		}
		
		// Moving up, each row taken from i goes after the previous one, so i and toIndex advance:
		// moving rows 2..3 to 0 gives 2→0 and then 3→1. Moving down, toIndex is first advanced by
		// the block length minus one; removing row i shifts the next row to i, so the same i and
		// toIndex are reused: moving rows 0..1 to 2 gives 0→3 twice, and row 0 ends at 2.
		boolean	shift=toIndex<startIndex;
		if (!shift) toIndex += endIndex - startIndex;
		int i = startIndex;
		
		for (int n = startIndex; n <= endIndex; n++) 
		{
		  Object	aRow;
		  
			aRow = dataVector.elementAt(i);			

			dataVector.removeElementAt(i);
			dataVector.insertElementAt((Vector) aRow, toIndex);
		        
			// dataItem, the editable flags and cellAtt are moved in the same way so that they stay
			// aligned with their rows.
			if(this.dataItem!=null)
			{
				ItemGrid	iRow;

				iRow = (ItemGrid)(dataItem.elementAt(i));
				dataItem.removeElementAt(i);
				dataItem.insertElementAt(iRow, toIndex);
			}			
			if(this.editable!=null)
				editable.insertElementAt(editable.remove(i), toIndex);
			if(this.cellAtt!=null)
				cellAtt.moveRow(i, toIndex);
			
			if (shift) {
				toIndex++;
				i++;
			}
		}
		
		// One data-changed event is fired after all rows have moved, instead of one per row.
		fireTableDataChanged();
		
	  }
	  
	  /**
	   * Removing row 0 numRows times sends each removal through removeRow(int), which also drops
	   * the companions. For example, 3 rows give three removeRow(0) calls. The resizes that follow
	   * empty any companion that was longer than the data.
	   */
	  public void removeAllRows()
	  {
		int numRows = getRowCount();
		
		for(int i=0;i<numRows;i++)
		{
			removeRow(0);
		}
	    setNumRows(0);
	    if (dataItem!=null) setNumRowsItem(0);
	
	    if (editable!=null && editable.size()>0) editable.setSize(0);
	  }

		/**
		 * Each companion is trimmed only when it exists and row is within its bound, so a shorter
		 * or missing list does not throw.
		 */
		public void removeRow(int row) 
		{
			super.removeRow(row);

			if ((this.dataItem!=null)	&& (row<this.dataItem.size()))		
				this.dataItem.removeElementAt(row);		
				
			if ((this.cellAtt!=null)	&& (row<this.cellAtt.getSize().width))		
				this.cellAtt.removeRow(row);

			if (this.editable!=null	&& (row<this.editable.size()))				
				this.editable.removeElementAt(row);
						
		}
	  
	  /**
	   * An item not found in the model is ignored.
	   */
	  public void removeRow(ItemGrid item)
	  {
	    if (getRowNumber(item)!=-1) removeRow(getRowNumber(item));
	  }


	  /**
	   * An attribute object whose size differs from the model is resized before it is installed.
	   * Listeners are then notified so the view picks up the new attributes.
	   */
	  public void setCellAttribute(DefaultCellAttribute newCellAtt)
	  {
	    int numColumns = getColumnCount();
	    int numRows    = getRowCount();
	    if (newCellAtt.getSize().width != numColumns
	    || newCellAtt.getSize().height != numRows)
		{
	      newCellAtt.setSize(new Dimension(numRows, numColumns));
	    }
	    cellAtt = newCellAtt;
	    fireTableDataChanged();
	  }

	  // Aggiorna anche il numero di colonne degli attributi di cella, se presenti
	  public void setColumnIdentifiers(Vector newIdentifiers)
	  {
		  super.setColumnIdentifiers(newIdentifiers);

		  if(this.getCellAttribute()!=null)
		  {
			  if (newIdentifiers == null)
				  this.getCellAttribute().setNumColumns(0);
			  else
				  this.getCellAttribute().setNumColumns(newIdentifiers.size());
		  }
		
	  }

	  /**
	   * newData itself becomes dataVector, with no row or column adjustment. An insert event is
	   * fired for rows 0 to getRowCount()-1.
	   */
	  public void setDataVector(Vector newData)
	  {
	    if (newData == null)
		  throw new IllegalArgumentException("setDataVector() - Null parameter");
	    dataVector = new Vector(0);
	    dataVector=newData;
	    newRowsAdded(new TableModelEvent(this,0,getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	  }


	  /**
	   * The column names are set first so that getColumnCount returns the new width for the flag
	   * arrays and cellAtt. The inherited two-argument setDataVector then installs the rows and
	   * names.
	   */
	  public void setItemVector(ItemGrid[] newData, Vector columnNames)
	  {
	    if (newData == null)
		  throw new IllegalArgumentException("setItemVector() - Null parameter");
	    dataVector = new Vector(0);
	    
	    dataItem = new Vector(0);
	    setColumnIdentifiers(columnNames);
	    
	    int nCols=getColumnCount();
	    dataItem=convertToVector(newData);
	    Vector newDataVector = new Vector(newData.length);

		// editable gets one all-false flag array per item and cellAtt one row, sized to the new
		// column count.
		editable = new Vector(newData.length);
		cellAtt = new DefaultCellAttribute(newData.length, nCols);
		
		for(int i=0; i<dataItem.size(); i++)
		{
		  newDataVector.addElement(newData[i].getRowVector());
		  editable.addElement(new boolean[nCols]);
		}

	    setDataVector(newDataVector, columnNames);
	  }

	  /**
	   * Grows by appending empty ItemGrids and all-false flags, and shrinks by truncating both
	   * lists. A negative or unchanged size does nothing. dataItem and editable must not be null.
	   */
	  public void setNumRowsItem(int newSize)
	  {
		if (newSize<0 || newSize==dataItem.size()) return;
	    if (newSize > dataItem.size())
		{
	      int nCols=getColumnCount();	      
	      while(dataItem.size() < newSize)
		  {
	        dataItem.addElement(new ItemGrid());
			editable.addElement(new boolean[nCols]);
	      }
	      return;
	    }
	    dataItem.setSize(newSize);
		editable.setSize(newSize);
	  }

	  public void updateRow(Object[] rowData, int row)
	  {
	    updateRow(convertToVector(rowData), row);
	  }


	  /**
	   * Rows beyond the data are ignored. The given vector itself is padded with nulls or cut to
	   * the column count and then becomes the row, so with 5 columns a 3-value vector gains two
	   * nulls.
	   */
	  public void updateRow(Vector rowData, int row)
	  {
	    if (row<dataVector.size())
		{
	      if (rowData==null)
		    rowData = new Vector(getColumnCount());
	      else
		    rowData.setSize(getColumnCount());
	      dataVector.setElementAt(rowData, row);
	      fireTableRowsUpdated(row,row);
	    }
	  }

	  public void updateRow(ItemGrid item)
	  {
	    if (getRowNumber(item)!=-1) updateRow(item, getRowNumber(item));
	  }


	  /**
	   * Replaces both the item and its data row. Nothing happens without dataItem or when row is
	   * past its end.
	   */
	  public void updateRow(ItemGrid rowData, int row)
	  {
	    if (dataItem != null){
	      if (row<dataItem.size()) {
	        dataItem.setElementAt(rowData, row);
	        updateRow(rowData.getRowVector(), row);
	      }
	    }
	  }
}
