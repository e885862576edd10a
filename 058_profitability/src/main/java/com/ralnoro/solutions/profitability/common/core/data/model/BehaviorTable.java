package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Behavior table reference within a model, with five required column mappings stored by SAS column
 * name.
 */
public class BehaviorTable    extends    PhysicalTableReference
                              implements Comparable,
                                         IDatabaseIdentity,
                                         INamedProperties
{
	// column field names on the POJO object
	public static final String Column_Id = "id";
	public static final String Column_Name = "name";

	public final static int Column_IdLength = 32;

	/**
	 * Constructor
	 */
	public BehaviorTable()
	{

	}

	/**
	 * Constructor
	 *
	 * @param model  The model that the table is associated with
	 * @param physicalTable The PhysicalTable modeled by this table
	 */
	public BehaviorTable( Model model, PhysicalTable physicalTable )
	{
		super( physicalTable );

		this.model = model;
	}

	/**
	 * Constructor that does a copy of the object from one table to a new one
	 * 
	 * @param obj the table to copy
	 */
	public BehaviorTable( BehaviorTable obj )
	{
                // The copy is a new reference built from the source's repository, libref and table
                // name; its id is left null.
                super( obj.getRepositoryId(), obj.getLibrefName(), obj.getSasTableName() );
                
		this.model = obj.getModel();
		this.colId = obj.getColId();
		this.colName = obj.getColName();
		this.colUnitValue = obj.getColUnitValue();
		this.colTotalValue = obj.getColTotalValue();
		this.colPeriod = obj.getColPeriod();
	}

	/**
	 * Comparison logic for sorting behavior Tables
	 */
	public int compareTo( Object obj )
	{
		// The order is: physical table comparison first, then id, then identity, then hash code as
		// the last tie breaker.
		int statement = 0;

		if( equals( obj) )
			return statement;

		// If the parent comparison fails, the error is only logged and the ordering falls through
		// to the id.
		try
		{
			statement = super.compareTo( obj );
		}catch( ProfitabilityManagementException ex )
		{
			log.error( ex );
		}

		// A non-BehaviorTable argument throws ClassCastException.
		BehaviorTable rhs = (BehaviorTable)obj;

		if( statement == 0 )
		{
			// Unsaved tables share ModelUtil.UnsavedId, so ties continue to the identity
			// comparison.
			Integer myId = (id != null ? id : ModelUtil.UnsavedId);
			statement = myId.compareTo( rhs.id != null ? rhs.id : ModelUtil.UnsavedId );
		}

		if( statement == 0 )
			statement = this.getIdentity().compareTo( rhs.getIdentity() );

		if( statement == 0 )
			statement = (hashCode() < rhs.hashCode() ? -1 : 1);

		return statement;
	}

	public String getProperty( Object obj, String property ) throws ProfitabilityManagementException
	{
		BehaviorTable table = (BehaviorTable) obj;

		// Property names are matched by value; names not handled here go to the parent class.
		if( "id".equals( property ) )
			return table.getId().toString();


		if( "name".equals( property ) )
			return table.getName();

		return super.getProperty( table, property );
	}

	/**
	 * Method to copy metadata and references to another table
	 *
	 * @param target object to copy BehaviorTable settings into
	 */
	public void copyTo( BehaviorTable target )
	{
                // Copies the table location and column mappings only; id and model on the target
                // are left unchanged.
                target.setRepositoryId( getRepositoryId() );
		target.setLibrefName( getLibrefName() );
		target.setSasTableName( getSasTableName() );
		target.setColId( colId );
		target.setColName( colName );
		target.setColUnitValue( colUnitValue );
		target.setColTotalValue( colTotalValue );
		target.setColPeriod( colPeriod );
	}

	/**
	 * @return the unique database id
	 */
	public Integer getId()
	{
		return id;
	}

	/**
	 * @return Model
	 */
	public Model getModel()
	{
		return model;
	}


	/**
	 * @return column Id
	 */
	public String getColId()
	{
		return colId;
	}

	/**
	 * @param colId column Id
	 */
	public void setColId( String colId )
	{
		this.colId = colId;
	}

	/**
	 * @return column Name
	 */
	public String getColName()
	{
		return colName;
	}

	/**
	 * @param colName column Name
	 */
	public void setColName( String colName )
	{
		this.colName = colName;
	}

	/**
	 * @return column Period
	 */
	public String getColPeriod()
	{
		return colPeriod;
	}

	/**
	 * @param colPeriod column Period
	 */
	public void setColPeriod( String colPeriod )
	{
		this.colPeriod = colPeriod;
	}

	/**
	 * @return column Total Value
	 */
	public String getColTotalValue()
	{
		return colTotalValue;
	}

	/**
	 * @param colTotalValue column Total Value
	 */
	public void setColTotalValue( String colTotalValue )
	{
		this.colTotalValue = colTotalValue;
	}

	/**
	 * @return column Unit Value
	 */
	public String getColUnitValue()
	{
		return colUnitValue;
	}

	/**
	 * @param colUnitValue column Unit Value
	 */
	public void setColUnitValue( String colUnitValue )
	{
		this.colUnitValue = colUnitValue;
	}

	/**
	 * Method to check if one of the required columns has not been set
	 *
	 * @return boolean true if one of the required columns is missing
	 */
	public boolean isColumnMissing()
	{
		// The columns start as ""; a null set through a setter throws NullPointerException here.
		return    colId.length() == 0 ||
		colName.length() == 0 ||
		colUnitValue.length() == 0 ||
		colTotalValue.length() == 0 ||
		colPeriod.length() == 0;
	}

	/**
	 * Method to check if one of the columns used is invalid
	 *
	 * @return boolean indicating if the table or one of the columns is missing from metadata
	 * @throws ProfitabilityManagementException
	 */
	public boolean isColumnInvalid() throws ProfitabilityManagementException
	{
		// check if the table has not been selected
		if( isTableMissing() )
			return true;

		// check the columns exist in the user selected table
		if( isColumnInvalid( colId ) )
			{ return true; }

		// The first failing column short-circuits the check.
		if( isColumnInvalid( colName ) )
			{ return true; }

		if( isColumnInvalid( colUnitValue ) )
			{ return true; }

		if( isColumnInvalid( colTotalValue ) )
			{ return true; }

		if( isColumnInvalid( colPeriod ) )
			{ return true; }

		return false;
	}

	/**
	 * Method to check if a column name is valid
	 *
	 * @param columnName The column to be validated
	 *
	 * @return boolean true if the column is empty or not found in the table
	 * 
	 * @throws ProfitabilityManagementException
	 */
	private boolean isColumnInvalid( String columnName ) throws ProfitabilityManagementException
	{
		// no column selected
		if( columnName.length() == 0 )
			return true;

		// compare column names ignoring case
		Iterator iColumn = getPhysicalTable().getColumns().iterator();
		// This is a linear scan over the table's metadata columns for each name checked.
		while( iColumn.hasNext() )
		{
			Column column = (Column)iColumn.next();
			// SAS column names are matched case-insensitively.
			if( column.getSasColumnName().equalsIgnoreCase( columnName ) )
				return false;
		}

		// Also reached when the physical table has no columns.
		return true;
	}

	/**
	 * @param id the id for an existing BehaviorTable
	 */
	protected void setId( Integer id )
	{
		this.id = id;
	}

	/**
	 * @param model     The Model for the table
	 */
	protected void setModel( Model model )
	{
		this.model = model;
	}

	// private class variables
	private Integer id = null;
	private Model model = null;

	private String colId = "";
	private String colName = "";
	private String colUnitValue = "";
	private String colTotalValue = "";
	private String colPeriod = "";

	// Log
	private final static Log log = LogFactory.getLog( BehaviorTable.class );
}
