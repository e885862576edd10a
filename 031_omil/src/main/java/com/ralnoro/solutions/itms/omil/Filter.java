/*
 * Business object over a FilterDO built from a query clause, holding a filter expression, a list
 * of metadata columns and the owning transformation. Column methods accept a plain Column or an
 * ITMSColumn, unwrapping the latter with getColumn, so the data object stores only Column.
 * getITMSColumns and getAggregationTables load stored metadata through ITMSFactory and keep only
 * results of the expected types. getAggregationTables walks the owning transformation's targets
 * back to the aggregate tables whose filter has this filter's id.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.Transformation;
import com.ralnoro.solutions.itms.omil.meta.FilterDO;

import java.util.List;
import java.util.Vector;

/**
 * The Filter class maps a subset of the data in a source table.
 */
public class Filter extends BusinessObject {

	public Filter() {
		super();
		this.dObject = new FilterDO();
	}

	public Filter(CMetadata meta) {
		super();
		this.dObject = new FilterDO(meta);
	}

	public Filter(QueryClause clause) {
		super();
		this.dObject = new FilterDO(clause);
	}

	public Filter(Root sourceObject) {
		super();
		// The Root must be a QueryClause; any other subtype throws ClassCastException.
		this.dObject = new FilterDO((QueryClause) sourceObject);
	}
	
    public boolean delete() throws MdException {
    	return((FilterDO) this.dObject).delete();
    }	
	
	public void dispose() throws MdException {
		this.dObject.dispose();
	}

	public String getFilterExpression() throws MdException {
		return (((FilterDO) this.dObject).getFilterExpression());
	}
	
	public void setFilterExpression(String expression) throws MdException {
		((FilterDO) this.dObject).setFilterExpression(expression);
	}	
	
	/**
	 * Get the list of ITMS columns from the Filter object
	 * 
	 * @return List of ITMS columns
	 */
	@SuppressWarnings("unchecked")
	public List getITMSColumns() throws MdException {
		// The Vector capacity only pre-sizes the list; it grows as needed.
		List itmsColumns = new Vector(10);
		List columns = ((FilterDO) dObject).getColumns();
		int numSources = columns.size();
		Object itmsColumn = null;
		for (int colIndex = 0; colIndex < numSources; colIndex++) {
			// Each stored Column is loaded through the factory, and results that are not
			// ITMSColumn are dropped, so this list keeps stored order but can be shorter than
			// getColumns.
			itmsColumn = ITMSFactory.getInstance().loadInstance(
					(Column) columns.get(colIndex));
			if (itmsColumn instanceof ITMSColumn) {
				itmsColumns.add(itmsColumn);
			}
		}
		return itmsColumns;
	}

	/**
	 * Get the list of columns from the Filter object
	 * 
	 * @return List of columns (not ITMSColumns)
	 */
	@SuppressWarnings("unchecked")
	public AssociationList getColumns() throws MdException {
		return ((FilterDO) this.dObject).getColumns();
	}

	/**
	 * @see com.ralnoro.solutions.itms.omil.meta.FilterDO#addColumn(com.ralnoro.metadata.Column)
	 */
	public void addColumn(Column column) throws MdException {
		((FilterDO) this.dObject).addColumn(column);
	}

	public void addITMSColumn(ITMSColumn itmsColumn) throws MdException {
		((FilterDO) this.dObject).addColumn(itmsColumn.getColumn());
	}
	
	public Transformation getTransformation() throws MdException {
		return ((FilterDO)this.dObject).getTransformation();
	}
	
	public void setTransformation(Transformation transformation) throws MdException {
		((FilterDO)this.dObject).setTransformation(transformation);
	}

	/**
	 * Remove column from Filter object's column list
	 * 
	 * @param column column to remove
	 */
	public void removeColumn(Column column)
			throws MdException {
		((FilterDO) dObject).removeColumn(column);
	}
	
	/**
	 * Like the Column overload, but unwraps the ITMSColumn to its metadata Column first.
	 */
	public void removeColumn(ITMSColumn column)
		throws MdException {
	((FilterDO) dObject).removeColumn(column.getColumn());
    }
	
	@SuppressWarnings("unchecked")
	public List getAggregationTables() throws MdException {
		List tables = new Vector(5);
		Transformation itms = this.getTransformation();
		// A null transformation, or one that is not a ClassifierMap, yields an empty list.
		if (itms instanceof ClassifierMap) {
			ClassifierMap transform = (ClassifierMap)itms;
			AssociationList associations = transform.getClassifierTargets();
			int numAssociations = associations.size();
			PhysicalTable target = null;
			Object newTarget = null;
			Filter givenFilter = null;
			for (int i=0;i<numAssociations;i++) {
				// Every classifier target is cast to PhysicalTable, so a target of another type
				// throws ClassCastException.
				target = (PhysicalTable)associations.get(i);
				newTarget = ITMSFactory.getInstance().loadInstance(target);
				if (newTarget instanceof AbstractAggregateTable) {
					givenFilter = ((AbstractAggregateTable)newTarget).getFilter();
					// Tables are matched by comparing ids ignoring case; an aggregate table with
					// no filter is skipped. With two aggregate targets where only one has a filter
					// with this id, only that one is returned.
					if ( (givenFilter != null) &&
						(this.getId().equalsIgnoreCase(givenFilter.getId())) ) {
						tables.add(newTarget);
					}
				}
			}
		}
		return(tables);
	}

}
