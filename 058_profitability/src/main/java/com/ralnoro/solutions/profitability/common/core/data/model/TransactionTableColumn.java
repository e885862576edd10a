package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

/**
 * The <code>TransactionTableColumn</code> class represents the column definition 
 * in a <code>TransactionTable</code> 
 * 
 */
public class TransactionTableColumn implements Comparable, IColumnSpecification, IDatabaseIdentity, IDisplayState,  INamedProperties 
{

    /** Column Text Type Id */
    public static final int ColumnType_Text = 0;
    /** Column Numeric Type Id*/
    public static final int ColumnType_Numeric = 1;
    
    /** Column DisplayState referencs Dimension edit box */
    public static final String DisplayState_Dimension = "_Dimension";
    /** Column DisplayState referencs Text edit box */
    public static final String DisplayState_Text = "_Text";
    /** Column DisplayState referencs Numeric edit box */
    public static final String DisplayState_Numeric = "_Numeric";
    /** Column DisplayState referencs Missing reference */
    public static final String DisplayState_Missing = "_Missing";

    /** Column name of id */
    public static final String Column_Id = "id";

    /** Column name of name */
    public static final String Column_Name = "name";
    
    /** Column name of description */
    public static final String Column_Description = "description";

	/**
	 * Default Constructor
	 */
    public TransactionTableColumn() 
    {
		this.id = new Integer(0);
	}
	
    /**
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return getDescription();
    }

    /**
     * Implementation of Comparable interface
     */
    public int compareTo(Object o) 
	{
		// Ordering is by SAS column name, then id, then hash code, so two different objects never
		// compare equal and both stay in a TreeSet.
		if (this.equals(o))
		{
			return 0;
		}
		// sort first by SAS column name
        TransactionTableColumn rhs = (TransactionTableColumn)o;
		int compare = ModelUtil.compare(this.getSasColumnName(), rhs.getSasColumnName());
		if (compare == 0)
		{
			Integer myId = (this.id != null ? this.id : ModelUtil.UnsavedId);
			compare = myId.compareTo(rhs.id != null ? rhs.id : ModelUtil.UnsavedId);
		}
		if (compare == 0)
		{
			compare = (this.hashCode() < rhs.hashCode() ? -1 : 1);
		}
		return compare;
	}

    /**
     * Implementation of {@link IDisplayState}, {@link #ColumnType_Numeric} and {@link #ColumnType_Text}
     * reference associated descriptive record name references.
     */
    public String getDisplayState()
    {
        // if it has a dimension table then it is a dimension column
        if (this.getDimensionTable() != null)
        {
            return DisplayState_Dimension;
        }
        
        // text type
        if (getType() == ColumnType_Text)
        {
            return DisplayState_Text;
        }
        
        // otherwise numeric
        return DisplayState_Numeric;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object, java.lang.String)
     */
    public String getProperty(Object object, String name)
    {
        TransactionTableColumn column = (TransactionTableColumn) object;
        
        // Reference comparison: only the Column_ constants match. Unknown names give an empty
        // string.
        if (name == Column_Id)
        {
            return column.getId().toString();
        }
        else if (name == Column_Name)
        {
            return column.getSasColumnName();
        }
        else if (name == Column_Description)
        {
            return column.getDescription();
        }
        else
        {
            return "";
        }
    }
    
	/**
	 * Gets the Id of this instance
	 * @return The Id of this column
	 */
	public Integer getId() 
	{
		return this.id;
	}	

	/**
	 * Retrieves a free-form description for this column.
	 * @return The free-form description for this column.
	 */
	public String getDescription()
	{
		return this.description;
	}
	
	/**
	 * Set the description.
	 * @param description A free-form description for this column.
	 */
	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * @return The TransactionTableGroup this column is associated with.
	 */
    public TransactionTableGroup getTableGroup()
    {
        return this.tableGroup;
    }

	/**
	 * Sets the TransactionTableGroup this column is associated with.
	 * @param tableGroup The TransactionTableGroup this column is associated with.
	 */
    public void setTableGroup(TransactionTableGroup tableGroup)
    {
        this.tableGroup = tableGroup;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification#getSasColumnName()
	 */
    public String getSasColumnName()
    {
        return this.sasColumnName;
    }

	/**
	 * Sets the SAS column name of this column.
	 * @param sasColumnName The name of this column in SAS.
	 */
    public void setSasColumnName(String sasColumnName)
    {
        this.sasColumnName = sasColumnName;
    }

	/**
	 * Gets the column type.
	 * @return {@link #ColumnType_Text} or {@link #ColumnType_Numeric}
	 */
    public int getType()
    {
        return this.type;
    }

	/**
	 * Sets the column type to the specified type.
	 * @param type the column type  {@link #ColumnType_Text} or {@link #ColumnType_Numeric} 
	 */
    public void setType(int type)
    {
        this.type = type;
    }

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification#getSasColumnType()
	 */
    public String getSasColumnType()
    {
        // Any type that is not ColumnType_Text maps to the SAS numeric type "N".
        if (type == ColumnType_Text)
        {
            return "C";
        }
        else
        {
            return "N";
        }
    }

    /**
     * When the column is bound to a Dimension table.
     * @return Dimension table to reference when creating record dimension.
     */
    public DimensionTable getDimensionTable()
    {
        return this.dimensionTable;
    }

    /**
     * Sets a Dimension table to be referenced when creating record dimension.
     * @param dimensionTable The Dimension table to reference when creating record dimension.
     */
    public void setDimensionTable(DimensionTable dimensionTable)
    {
        this.dimensionTable = dimensionTable;
    }
	
    /**
     * Set the id of this TransactionTableColumn instance
     * @param id The id of this TransactionTableColumn instance
     */
    protected void setId(Integer id)
    {
        this.id = id;
    }
    
	private Integer id = null;
	private String description = "";
	private TransactionTableGroup tableGroup = null;
	private String sasColumnName = "";
	private int type = ColumnType_Text;
	private DimensionTable dimensionTable = null;
}
