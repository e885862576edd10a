/*
 * Wraps a ComputedColumnDO data object and exposes its formula, expression and source-column links
 * as typed methods, each of which casts the inherited dObject to ComputedColumnDO and delegates to
 * it. The constructors differ only in how the data object is built: empty, from CMetadata, or
 * around an existing Column. initialize() must run before the object is used, and it sets up the
 * data object before the superclass. getFormula turns the stored TextStore back into a Formula
 * through ITMSFactory, and cloneColumn copies the persisted column onto another table and returns
 * the copy as a new, initialized ComputedColumn.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.solutions.itms.omil.meta.ComputedColumnDO;

import java.util.List;

/**
 * The ComputedColumn class maps a column that has a formula or expression.
 */
public class ComputedColumn extends ITMSColumn {

	/**
	 * Create an instance of ComputedColumn and initialize a new DataObject.
	 */
	public ComputedColumn() {
		super();
		this.dObject = new ComputedColumnDO();
	}

	/**
	 * Create an instance of ComputedColumn and initialize it with a CMetadata
	 * object.
	 * 
	 * @param meta CMetadata to use in creating the computed column.
	 */
	public ComputedColumn(CMetadata meta) {
		super();
		this.dObject = new ComputedColumnDO(meta);
	}

	public ComputedColumn(Column column) {
		super();
		this.dObject = new ComputedColumnDO(column);
	}

	public ComputedColumn(Root sourceObject) {
		super();
		// The Root is cast to Column, so passing any other Root subtype throws ClassCastException
		// here.
		this.dObject = new ComputedColumnDO((Column) sourceObject);
	}

	public void initialize() throws MdException {
		((ComputedColumnDO) this.dObject).initialize();
		// The data object is initialized first so that the superclass initialization works on an
		// already prepared ComputedColumnDO.
		super.initialize();
	}

	@SuppressWarnings("unchecked")
	public List getSourceColumns() throws MdException {
		return ((ComputedColumnDO) this.dObject).getSourceColumns();
	}

	@SuppressWarnings("unchecked")
	public void setSourceColumns(AssociationList columns) throws MdException {
		((ComputedColumnDO) this.dObject).setSourceColumns(columns);
	}

	public void addSourceColumn(Column column) throws MdException {
		((ComputedColumnDO) this.dObject).addSourceColumn(column);
	}

	/**
	 * The wrapper is unwrapped to its persisted metadata Column, so the data object's source list
	 * holds only Column entries whichever overload is used.
	 */
	public void addSourceColumn(ITMSColumn column) throws MdException {
		((ComputedColumnDO) this.dObject).addSourceColumn((Column) column
				.getPersisted());
	}

	/**
	 * Returns null both when no TextStore is stored and when the factory loads something that is
	 * not a Formula.
	 */
	public Formula getFormula() throws MdException {
		Formula formula = null;
		TextStore store = ((ComputedColumnDO) this.dObject).getFormula();
		if (store != null) {
			Object staticFormula = ITMSFactory.getInstance().loadInstance(
					store);
			if (staticFormula instanceof Formula)
				formula = (Formula) staticFormula;
		}
		return formula;
	}

	public void setFormula(Formula formula) throws MdException {
		// The formula must be non-null; only its TextStore is stored, and getFormula rebuilds a
		// Formula from it later.
		TextStore store = formula.getTextStore();
		((ComputedColumnDO) this.dObject).setFormula(store);
	}

	public void removeFormula() throws MdException {
		((ComputedColumnDO) this.dObject).removeFormula();
	}

	public String getExpression() throws MdException {
		return ((ComputedColumnDO) this.dObject).getExpression();
	}

	public void setExpression(String expressionString) throws MdException {
		((ComputedColumnDO) this.dObject).setExpression(expressionString);
	}

	public ITMSColumn cloneColumn(ITMSPhysicalTable targetTable)
			throws MdException {
		// Returns null when the data object produces no clone; otherwise the copy is wrapped and
		// initialized, so the caller never receives an uninitialized column.
		ComputedColumn clonedColumn = null;
		Column column = ((ComputedColumnDO) dObject)
				.cloneColumn((PhysicalTable) targetTable.getPersisted());
		if (column != null) {
			clonedColumn = new ComputedColumn(column);
			clonedColumn.initialize();
		}
		return clonedColumn;
	}
}
