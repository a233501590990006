/*
 * Holds one table row as a Vector of cell values plus a hidden object carried with it. GridModel
 * uses the vector as that row's data.
 */
package talvalix.BQJAA000.models;

import java.io.Serializable;
import java.util.Vector;

public class ItemGrid implements Serializable {

	private static final long serialVersionUID = -1631959594229363156L;
	private Object fieldHideObject = new Object();
	private Vector fieldRowVector = new Vector();
	
	/**
	 * Both fields start null here.
	 */
	public ItemGrid() {
		fieldRowVector = null;
		fieldHideObject = null;
	}
	
	public ItemGrid(Vector row, Object hide) {
		setRowVector(row);
		setHideObject(hide);
	}
	
	public Object getHideObject() {
		return this.fieldHideObject;
	}
	
	public Vector getRowVector() {
		return this.fieldRowVector;
	}
	
	public void setHideObject(Object HideObject) {
		this.fieldHideObject = HideObject;
	}
	
	public void setRowVector(Vector RowVector) {
		this.fieldRowVector = RowVector;
	}
	
	/**
	 * Needs a non-null row vector with at least one element, and shows its first value.
	 */
	public String toString() {
		return this.fieldRowVector.elementAt(0).toString();
	}
}
