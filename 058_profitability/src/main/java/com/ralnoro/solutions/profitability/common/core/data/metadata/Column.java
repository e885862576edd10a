package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

public class Column implements Comparable, IColumnSpecification, IDisplayState, INamedProperties
{
	// Construction
	public Column( PhysicalTable table, String id, String description )
	{
		this.table = table;
		this.id = id;
		this.description = description;
	}
	
	// Comparable interface
	public int compareTo( Object o )
	{
		// Simple check for equality
		if ( equals( o ) )
			return 0;
		
		// Throws ClassCastException when o is not a Column; equal objects short-circuit to 0
		// before any cast.
		Column rhsCol = (Column) o;
		
		// Have them first sort by table name, then by column name, then by id
		String lhs = table.getSasTableName() + "." + getSasColumnName() + "." + getId();
		// Keys are built as "table.column.id", e.g. "SALES.AMT.7", so ordering is by table name
		// first, then column name, then id.
		String rhs = rhsCol.getTable().getSasTableName() + "." + rhsCol.getSasColumnName() + "." + rhsCol.getId();
		return ModelUtil.compare( lhs, rhs );
	}
	
	// IDisplayState interface
	public String getDisplayState()
	{
		// underscored names for display state
		if ( sasColumnType.equals( ColumnTypeChar ) )
		{
			return "_Text";
		}
		else
		{
			return "_Numeric";
		}
	}

	// INamedProperties interface
	public String getProperty( Object object, String name )
	{
		// get properties on the given Column object
		Column column = (Column) object;
		
		// Names are compared by reference, so only the Column_Id, Column_Name and
		// Column_Description constants match; an equal string built elsewhere falls through to "".
		if ( name == Column_Id )
			return column.getId();
		if ( name == Column_Name )
			return column.getSasColumnName();
		if ( name == Column_Description )
			return column.getDescription();

		// requested column not found
		return "";	
	}	

	// Public Properties
	public static final String Column_Id = "id";
	public static final String Column_Name = "name";
	public static final String Column_Description = "description";
	public static final String DisplayState_Text = "_Text";
	public static final String DisplayState_Numeric = "_Numeric";
	public static final String ColumnTypeChar = "C";
	public static final String ColumnTypeNumeric = "N";
	public static final int DimensionTableColumnMaxLength = 64;
	
	// Getters/Setters
	public PhysicalTable getTable()
	{
		return table;
	}
	public void setTable( PhysicalTable table )
	{
		this.table = table;
	}
	public String getId()
	{
		return id;
	}
	public void setId( String id )
	{
		this.id = id;
	}
	public String getDescription()
	{
		// Throws NullPointerException if the description was constructed or set as null; an empty
		// description falls back to the SAS column name.
		if ( description.length() != 0 )
			return description;
		// if we didn't get a good description return the sas column name
		return sasColumnName;
	}
	public void setDescription( String description )
	{
		this.description = description;
	}
	public int getSasColumnLength()
	{
		return sasColumnLength;
	}
	public void setSasColumnLength( int sasColumnLength )
	{
		this.sasColumnLength = sasColumnLength;
	}
	public String getSasColumnName()
	{
		return sasColumnName;
	}
	public void setSasColumnName( String sasColumnName )
	{
		this.sasColumnName = sasColumnName;
	}
	public String getSasColumnType()
	{
		return sasColumnType;
	}
	public void setSasColumnType( String sasColumnType )
	{
		this.sasColumnType = sasColumnType;
	}
	
	// Utility method to determine if this column should be considered valid according to the given
	// parameters
	public boolean isValid( String columnType, int maxColumnNameLength )
	{
		// The type match ignores case, so "c" matches "C"; a name exactly maxColumnNameLength long
		// is still valid.
		return columnType.equalsIgnoreCase( getSasColumnType() ) && sasColumnName.length() <= maxColumnNameLength;
	}
	
	private PhysicalTable table;
	private String id;
	private String description;
	private int sasColumnLength = 0;
	private String sasColumnName = "";
	/**
	 * A new column is numeric with an empty name and length 0 until the setters are called.
	 */
	private String sasColumnType = ColumnTypeNumeric;	// sas columns default to numeric
}
