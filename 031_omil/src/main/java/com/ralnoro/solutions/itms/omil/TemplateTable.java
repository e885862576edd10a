package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.PhysicalTableDO;
import com.ralnoro.solutions.itms.omil.meta.TemplateTableDO;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Defines an object that contains a logical description of an atomic or
 * summarized table. Do not use this object unless you understand how Metadata
 * tree manipulation works, and note that it is only when a TemplateTable exists
 * in a custom tree, that a StagedTable can be created from it.
 * 
 * @see StagedTable
 */
public class TemplateTable extends BusinessObject {

	/**
	 * Holds the XML template this table was built from; stays null until setPrototypeXML is
	 * called, so getPrototypeXML may return null.
	 */
	TemplateTableXML prototype = null;

	/**
	 * Instantiate a new TemplateTable.
	 */
	public TemplateTable()
	{
		dObject = new TemplateTableDO();
	}

	/**
	 * Instantiate a TemplateTable from the base Metadata object.
	 */
	public TemplateTable(CMetadata md)
	{
		dObject = new TemplateTableDO(md);
	}

	/**
	 * Instantiate a persisted TemplateTable.
	 * 
	 * @param pt
	 *            The PhysicalTable object, for example, obtained from
	 *            Tree.getRoot().
	 */
	public TemplateTable(PhysicalTable pt)
	{
		dObject = new TemplateTableDO(pt);
	}

	/**
	 * Instantiate a persisted TemplateTable.
	 * 
	 * @param r
	 *            The base Root representation of metadata, for example obtained
	 *            from Tree.getRoot().
	 */
	public TemplateTable(Root r) {
		// The Root must really be a PhysicalTable; any other Root type fails this cast with a
		// ClassCastException before a data object is created.
		dObject = new TemplateTableDO((PhysicalTable)r);
	}
	
	/**
	 * Call this method to delete the Metadata and to make the object unusable.
	 */
	public void dispose() throws MdException {
		((TemplateTableDO)dObject).dispose();
	}

	/**
	 * Returns the PhysicalTable that a TemplateTable represents.
	 */
	public PhysicalTable getTable()
	{
		return ((TemplateTableDO)dObject).getTable();
	}

    /**
     * Returns a boolean flag indicating if the StagedTable must be 
     * SAS-compressed.
     */
    public boolean isCompressed() {
        // Only the value 1 counts as compressed; 0 or any other stored number reads as false here,
        // while getIsCompressed returns the raw int.
        return ((PhysicalTableDO)dObject).isCompressed() == 1;
    }

    /**
     * Returns an int flag indicating if the StagedTable must be 
     * SAS-compressed.
     */
    public int getIsCompressed() {
        return ((PhysicalTableDO)dObject).isCompressed();
    }
    
    /**
     * Set the flag indicating if the StagedTable must be SAS-compressed.
     */
    public void setIsCompressed(int isCompressed) {
        ((PhysicalTableDO)dObject).setIsCompressed(isCompressed);
    }    
	/**
	 * Returns an AssociationList of the columns that make up the table. Specific
	 * methods for columns are not provided here because columns are actual
	 * metadata Column records.
	 * 
	 * @exception MdException
	 */
	public AssociationList getColumns() throws MdException
	{
		return ((TemplateTableDO)dObject).getColumns();
	}

	/**
	 * Sets the AssociationList containng the Columns that make up the table
	 * (and one Timekey Column). If you want to add only one column to the
	 * existing list use addColumn method below. The AssociationList must contain only
     * ITMSColumn objects or the MetaData Layer will throw an exception. 
     * If you wish to store a mixed type AssociatinList use the AggregationList
     * object.
     * 
	 * @param columns An AssociationList containing ITMSColumn objects.
	 * @throws MdException
     * 
     * @see #addColumn(ITMSColumn column)
     * @see AggregationList
	 */    
	public void setColumns(AssociationList columns) throws MdException
	{
		((TemplateTableDO)dObject).setColumns(columns);
	}

	/**
	 * Adds the column object to the TemplateTable metadata but does not save it
	 * to disk. If you want to save the column and/or reorder the list use
	 * setColumns above. The column must be of ITMSColumn type or the
	 * MetaData Layer will throw an exception.
	 * 
	 * @param column The column to be added to the TemplateTable.
     * 
     * @see #setColumns(AssociationList columns)
	 */
	public void addColumn(ITMSColumn column) throws MdException 
	{
		((TemplateTableDO)dObject).addColumn((Column) column.getPersisted());
	}

	/**
	 * Removes the column objec to the TemplateTable metadata but does not save
	 * it to disk. If you want to save the column and/or reorder the list use
	 * setColumns above.
	 * 
	 * @param column The column to be removed from the TemplateTable.
     * 
     * @see #setColumns(AssociationList columns)
	 * 
	 * @exception MdException
	 */
	public void removeColumn(ITMSColumn column) throws MdException
	{
		((TemplateTableDO)dObject).removeColumn((Column) column.getPersisted());
	}

    /**
     * Returns the AssociationList containing Role objects
     * 
     */
    public AssociationList getRoles() throws MdException {
        return ((TemplateTableDO)dObject).getRoles();
    }
	
	/**
	 * Returns the type of data stored in the table. This might be one of
	 * "Fact", "Dimension", "UpdatableSegment" or "StaticSegment".
	 */
	public String getType() throws MdException
	{
		return ((TemplateTableDO)dObject).getType();
	}

	/**
	 * Sets the type of data in the table. This might be one of "Fact",
	 * "Dimension", "UpdatableSegment" or "StaticSegment".
	 */
	public void setType(String type) throws MdException
	{
		((TemplateTableDO)dObject).setType(type);
	}

	/**
	 * Instantiate and return a new StagedTable from this template. The external
	 * table name is generated using the "externalTableName.mask" value in the
	 * adapter load properties file, for example:
	 * <pre>
	 * cpu.externalTableName.mask=MXG_%s
	 * </pre>
	 * (torepsub("MXG_", RecordID)) Also, the tables in the Source Database
	 * branch are not updated or verified when the StagedTable is created using
	 * this method.
	 * 
	 * @exception MdException
	 */
	public StagedTable newStagedTable() throws MdException
	{
		// Same steps as newStagedTable(boolean) with false, so the Source Database branch is left
		// untouched.
		StagedTable st = new StagedTable(
			((TemplateTableDO)dObject).newStagedTable(false));
		// The staged table is initialized before its columns are read, and compression is then
		// forced on, whatever the template's own flag says.
		st.initialize();
		st.setIsCompressed(1);
		AssociationList columns = st.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column column = (Column)columns.get(i);
			ITMSColumn itmsColumn = null;
			// A column with no target feature maps is a plain ITMSColumn; one with any feature map
			// is wrapped as a ComputedColumn. The wrappers are only used for their initialize()
			// side effect and are not kept.
			if (column.getTargetFeatureMaps().size() == 0)
				itmsColumn = new ITMSColumn(column);
			else
				itmsColumn = new ComputedColumn(column);
			itmsColumn.initialize();
		}
		return st;
	}

	/**
	 * Instantiate and return a new StagedTable from this template. The external
	 * table name is generated using the "externalTableName.mask" value in the
	 * adapter load properties file, for example:
	 * <pre>
	 * cpu.externalTableName.mask=MXG_%s
	 * </pre>
	 * (torepsub("MXG_", RecordID))
	 * 
	 * @param updateSourceDBTables
	 *            If true, the existing source database tables are updated to
	 *            include the new StagedTable information, else no changes are
	 *            made to the Source Database branch.
	 * 
	 * @exception MdException
	 */
	public StagedTable newStagedTable(boolean updateSourceDBTables) throws MdException
	{
	    // Keep this body in step with newStagedTable(); both must initialize the table, force
	    // compression to 1 and initialize every column the same way.
	    StagedTable st= new StagedTable(
			((TemplateTableDO)dObject).newStagedTable(updateSourceDBTables));
		st.initialize();
		st.setIsCompressed(1);
		AssociationList columns = st.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column column = (Column)columns.get(i);
			ITMSColumn itmsColumn = null;
			// Same rule as above: an empty feature map list gives a plain column, a non-empty one
			// gives a computed column.
			if (column.getTargetFeatureMaps().size() == 0)
				itmsColumn = new ITMSColumn(column);
			else
				itmsColumn = new ComputedColumn(column);
			itmsColumn.initialize();
		}
		return st;
	}
    /**
     * Set the external names table masks for this TemplateTable.
     */
    public void setExternalNames(String value) throws MdException {
        ((TemplateTableDO)dObject).setExternalNames(value);
    }

    /**
     * Get the comma delimited list of external names masks for this 
     * Template Table.
     */
    public String getExternalNames() throws MdException {
        return ((TemplateTableDO)dObject).getExternalNames();
    }

    /**
     * Set the comma delimited list of predecessor tables for this 
     * Template Table.
     */
    public void setPredecessorTables(String value) throws MdException {
        ((TemplateTableDO)dObject).setPredecessorTables(value);
    }

    /**
     * Get the comma delimited list of predecessor tables for  Template Table.
     */
    public String getPredecessorTables() throws MdException {
        return ((TemplateTableDO)dObject).getPredecessorTables();
    }
    
    /**
     * Set the boolean flag indicating if this Template Table is "recommended!"
     * by the Adapter recommender for requested stat types. 
     */
    public void setRecommended(String isRecommended) throws MdException {
        ((TemplateTableDO)dObject).setRecommended(isRecommended);
    }

    /**
     * Get the boolean flag indicating if this Template Table is "recommended!"
     * by the Adapter recommender for requested stat types. 
     */
    public String isRecommended() throws MdException {
        return ((TemplateTableDO)dObject).isRecommended();
    }

    /**
     * Get the table name of this template table.
     */
    public String getTableName() {
        return ((TemplateTableDO)dObject).getTableName();
    } 

    /**
     * Set the base name to be associated with the external data
     * source.
     */
    public void setTableName(String tableName){
        ((TemplateTableDO)dObject).setTableName(tableName);
    }
    
    /** Delete all supporting structures from disk for this table.
     * 
     * @return true if the method was able 
     * access and remove the underlying storage.
     *  
     */
    public boolean delete() throws MdException {
        return ((TemplateTableDO)dObject).delete();
    }

    /**
     * Set the external SAS table name.
     */
    public void setSASTableName(String tableName){
        ((TemplateTableDO)dObject).setSASTableName(tableName);
    }
    
    /**
     * Get the external SAS table name for this template table.
     */
    public String getSASTableName() {
        return ((TemplateTableDO)dObject).getSASTableName();
    }

    /**
     * Set the report group to which this TemplateTable belongs.
     */
    public void setReportGroup(String reportGroup) throws MdException {
        ((TemplateTableDO)dObject).setReportGroup(reportGroup);
    }
    
    /**
     * Get the report group to which this TemplateTable belongs.
     */
    public String getReportGroup() throws MdException {
        return ((TemplateTableDO)dObject).getReportGroup();
    }

	/**
	 * Associates a Template prototype with this TemplateTable. For 
	 * internal use only
	 */
	public void setPrototypeXML(TemplateTableXML ttx) {
		prototype = ttx;
	}

	public TemplateTableXML getPrototypeXML() {
		return prototype;
	}

	/**
	 * Starts at this table's own tree and searches upward; returns null when no ancestor loads as
	 * an Adapter.
	 */
	public Adapter getAdapter() throws MdException {
		Tree tree = getTree();
		return findAdapter(tree);
	}

	/**
	 * Walks up the tree hierarchy until a tree whose instance is an Adapter
	 * is found; returns null if none is found.
	 */
	private Adapter findAdapter(Tree t) throws MdException {
		// Recursion depth equals the number of tree levels between this table and its adapter; it
		// stops at the first Adapter or when getParentTree returns null.
		ITMSFactory factory = ITMSFactory.getInstance();
		Object r = factory.loadInstance(t);
		if (r instanceof Adapter)
			return (Adapter)r;
		t = t.getParentTree();
		if (t == null)	
			return null;
		return findAdapter(t);		
	}	

    /**
     * Returns a HashSet of the ITMSColumns
     * currently associated with the TemplateTable.
     * 
     */
	public HashSet getITMSColumns()
	{
		// Never returns null: an empty set comes back when there are no columns or when reading
		// them throws, since the MdException is printed and swallowed.
		HashSet set = new HashSet();
		try {
			AssociationList associationList = this.getColumns();
			if (associationList == null)
				return set;
			int numColumns = associationList.size();
			for (int i = 0; i < numColumns; ++i) {
				Root r = (Root)associationList.get(i);
				ITMSFactory factory = ITMSFactory.getInstance();
				Object o = factory.loadInstance(r);
				// Entries the factory does not load as ITMSColumn are skipped, so the set can be
				// smaller than the association list.
				if (o instanceof ITMSColumn)
					set.add(o);
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return set;
	}

    /** 
     * Returns an ITMSColumn object with the matching name.
     * 
     * @param name The name of the ITMSColumn.
     * 
     * @return the ITMSColumn or null if a match cannot be found.
     */
	public ITMSColumn getITMSColumnByName(String name) {
		ITMSColumn ret = null;
		// Iteration order of the HashSet is not fixed, so if two columns share a name, which one
		// is returned is not defined.
		HashSet columns = getITMSColumns();
		Iterator i = columns.iterator();
		while (i.hasNext()) {
			ITMSColumn c = (ITMSColumn)i.next();
			// Comparison is case-sensitive; a null name never matches and returns null, but a
			// column whose getName is null throws NullPointerException here.
			if (c.getName().equals(name)) {
				ret = c;
				break;
			}
		}			
		return ret;
	}	
}
