package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The <code>TransactionTableGroup</code> class represents a group of 
 * <code>TransactionTable</code>'s, 
 * which is part of a <code>Model</code>. All tables should have the same field definition.
 * 
 */
public class TransactionTableGroup implements Comparable, IDatabaseIdentity, INamedProperties, INamedAssociations {
    // names
    /** Name of table */
    public static final String TableName = "TransactionTableGroup";

    /** Column name of id */
    public static final String Column_Id = "id";

    /** Column name of name */
    public static final String Column_Name = "name";

    /** Column name of period */
    public static final String Column_Period = "period";

    /** Column name of model id */
    public static final String Column_Modelid = "ModelId";

    /** Association name tables */
    public static final String Assoc_Tables = "tables";

    /** Association name assignment rules. */
    public static final String Assoc_AssignmentRules = "assignmentRules";

    /** Table name length */
    public static final int Column_NameLength = 64;

    /** Table description length */
    public static final int Column_DescriptionLength = 1024;

    /**
     * Default Constructor
     */
    public TransactionTableGroup() {
        this.id = new Integer(0);
    }

    /**
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return name;
    }

    /**
     * Implementation of Comparable interface
     */
    public int compareTo(final Object o) {
        if (this.equals(o)) {
            return 0;
        }
        // sort first by name of group
        TransactionTableGroup rhs = (TransactionTableGroup) o;
        // Groups sort by name first. Since hash codes break the last tie, distinct groups never
        // compare equal.
        int compare = ModelUtil.compare(this.getName(), rhs.getName());
        if (compare == 0) {
            Integer myId = (this.id != null ? this.id : ModelUtil.UnsavedId);
            compare = myId.compareTo(rhs.id != null ? rhs.id : ModelUtil.UnsavedId);
        }
        if (compare == 0) {
            compare = (this.hashCode() < rhs.hashCode() ? -1 : 1);
        }
        return compare;
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations#getAssociation(java.lang.Object, java.lang.String)
     */
    public Collection getAssociation(Object object, String name) {
        TransactionTableGroup tableGroup = (TransactionTableGroup) object;

        // Reference comparison with the constant. Tables come back in a new TreeSet using
        // TABLE_NAME_ORDER, with missing tables first; the group's own set is not changed.
        if (name == Assoc_Tables) {
        	Set sortedTables = new TreeSet(TransactionTable.TABLE_NAME_ORDER);
        	sortedTables.addAll(tableGroup.getTables());
            return sortedTables;
        }
        // Any other association name, including Assoc_AssignmentRules, gives null.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object,java.lang.String)
     */
    public String getProperty(Object object, String name) {
        TransactionTableGroup tableGroup = (TransactionTableGroup) object;

        if (name == Column_Id) {
            return tableGroup.getId().toString();
        } else if (name == Column_Name) {
            return tableGroup.getName();
        } else {
            return "";
        }
    }

    /**
     * Gets the Id of this instance
     * 
     * @return The Id of this table group
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Gets the name associated with this table group.
     * 
     * @return The name associated with this table group.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name of this table group.
     * 
     * @param name
     *            The name of this table group.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the model this table group is associated with.
     * 
     * @return The model this table group is associated with.
     */

    public Model getModel() {
        return this.model;
    }

    /**
     * Sets the model this table group is associated with.
     * 
     * @param model
     *            The model this table group is associated with.
     */
    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Gets the description associated with this table group.
     * 
     * @return The description associated with this table group, or an empty string if none.
     */
    public String getDescription() {
        return this.description != null ? this.description : "";
    }

    /**
     * Sets the description of this table group.
     * 
     * @param description
     *            The description of this table group.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the column definitions of this table group.
     * 
     * @return Column definitions of this table group.
     */
    public Set getColumns() {
        return this.columns;
    }

    /**
     * Gets the transaction tables of this table group.
     * 
     * @return Transaction tables of this table group.
     */
    public Set getTables() {
        return this.tables;
    }

    /**
     * Adds a transaction table.
     * 
     * @param table
     *            the transaction table to add to this table group.
     */
    public void addTable(TransactionTable table) {
        // The back reference is set before the add because the tables TreeSet orders tables using
        // compareTo.
        table.setTableGroup(this);
        this.getTables().add(table);
    }

    /**
     * Returns a flag indicating if the name specified by the parameter exists for another transaction group within this model.
     * 
     * @param newName
     *            The name of the transaction group to test.
     * @return <code>true</code> if the name exists and otherwise <code>false</code>.
     * 
     */
    public boolean doesNameExist(String newName) {
    	// search the other groups of the model
		Collection transactionTableGroups = this.model.getTransactionTableGroups();
		for(Iterator iGroup = transactionTableGroups.iterator(); iGroup.hasNext();)
		{
			TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
			// Groups are compared ignoring case and this group is skipped, so renaming a group to
			// its own name is not counted as a clash.
			if (group != this && group.getName().equalsIgnoreCase(newName))
			{
				return true;
			}
		}
        return false;
    }

    /**
     * Finds the table group column by specified column name.
     * 
     * @param columnName
     *            the SAS column name.
     * @return existing transaction table column, otherwise <code>null</code> not found.
     */
    public TransactionTableColumn findColumnByName(String columnName) {
        for (Iterator iColumn = this.columns.iterator(); iColumn.hasNext();) {
            TransactionTableColumn column = (TransactionTableColumn) iColumn.next();

            // Names match ignoring case, so "Amount" and "AMOUNT" count as the same column. A
            // column with a null name would throw here.
            if (column.getSasColumnName().equalsIgnoreCase(columnName)) {
                return column;
            }
        }
        return null;
    }

    /**
     * Adds Column definition, used within this table Group.
     * 
     * @param columnName
     *            the column name to add definition for.
     * @param description
     *            the descriptive table column name.
     * @param columnType
     *            the type of this column
     * @param dimensionTable
     *            the dimension table the column is bound to, or <code>null</code>.
     * @throws ProfitabilityManagementException
     *             if a column with the same name is already added.
     */
    public void addColumn(String columnName, String description, int columnType, DimensionTable dimensionTable) throws ProfitabilityManagementException {
        try {
            // do not add column with same name as proposed
            if (findColumnByName(columnName) != null) {
                // This throw is caught below and rethrown wrapped in
                // ProfitabilityManagementException, so callers only ever see that exception type.
                throw new IllegalArgumentException(Resources.getString("TransactionTableGroup.Add.Column.IllegalArgument.Exception.txt"));
            }

            TransactionTableColumn column = new TransactionTableColumn();
            column.setDescription(description);
            column.setTableGroup(this);
            column.setSasColumnName(columnName);
            column.setType(columnType);
            // The new column keeps the default id of 0 until it is saved.
            column.setDimensionTable(dimensionTable);
            
            columns.add(column);
        } catch (IllegalArgumentException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("TransactionTableGroup.Add.Column.ERROR.txt"), e);
        }
    }

    /**
     * Removes Column definition, used within this table Group.
     * 
     * @param columnName
     *            the column name to remove definition for.
     * @throws ProfitabilityManagementException
     *             if no column with this name exists in this transaction table group.
     */
    public void removeColumn(String columnName) throws ProfitabilityManagementException {
        try {
            // the column must exist to be removed
            TransactionTableColumn column = findColumnByName(columnName);
            if (column == null) {
                throw new IllegalArgumentException(Resources.getString("TransactionTableGroup.Remove.Column.IllegalArgument.Exception.txt"));
            }
            columns.remove(column);
        } catch (IllegalArgumentException e) {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString(""), e);
        }
    }

    /**
     * @param id
     *            The id of this object
     */
    protected void setId(final Integer id) {
        this.id = id;
    }

    /**
     * @param columns
     *            The columns of this object
     */
    protected void setColumns(final Set columns) {
        this.columns = columns;
    }

    /**
     * @param tables
     *            The tables of this object
     */
    protected void setTables(final Set tables) {
        this.tables = tables;
    }

    private Integer id = null;

    private String name = "";

    private Model model = null;

    private String description = "";

    /**
     * Both sets are TreeSets with natural ordering, so their elements must implement Comparable as
     * the column and table classes here do.
     */
    private Set columns = new TreeSet();

    private Set tables = new TreeSet();

    private static final Log log = LogFactory.getLog(TransactionTableGroup.class);

}
