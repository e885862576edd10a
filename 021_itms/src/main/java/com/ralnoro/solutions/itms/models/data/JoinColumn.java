/*
 * Creates a join column from an ID, statistic, percentile, percent-change, moving-statistic or
 * rank column and attaches it to a target table. It copies format, type and length from the input,
 * picks a name and description not yet used in the table, and registers a mapping from the input
 * column on the table's first producer transform. Name and description get a numeric suffix until
 * they no longer clash.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

public class JoinColumn extends ITMSColumn{
	/**
	 * Type tag set by both constructors and used to recognise join columns.
	 */
	public static String JOIN = "Join";

	/**
	 * Bare constructor that only tags the type; no name, table or mapping is set.
	 */
	public JoinColumn(String aID, IModel aModel) {
		super(aID, aModel);
    setITMSColumnType(JOIN);
	}
	
	/**
	 * Null table or input column and unsupported input types fail before any state is set; a table
	 * without producer transforms fails only after name, description and table are already set.
	 */
	public JoinColumn(String aID, IModel aModel, ITable table, IColumn inputColumn) 
		throws TransformDoesNotExistException
	{
		super(aID, aModel);

		if (table == null)
			throw new IllegalArgumentException("Invalid table argument: "+table);

		if(inputColumn == null)
			throw new IllegalArgumentException("Invalid argument: "+inputColumn + ". Input column can not be null.");

		if (!isValidInputType(inputColumn)) 				
			throw new IllegalArgumentException("Input column does not belong " +
							"to any of ID, Statistic, Percentile, PercentChange, Moving statistic and Rank column.");
					
		// The join column name is <aging letter>_<name>_Join
		ITable sourceColumnTable = inputColumn.getTable();
		// A space means no aging prefix. For example aging column "Monthly" with input "Sales"
		// gives "M_Sales_Join", otherwise "Sales_Join".
		char firstCharOfAgingColumn = ' ';
		if (sourceColumnTable instanceof SummaryTable) {
			ITMSColumn agingColumn = ((SummaryTable) sourceColumnTable).getAgingColumn();
			if (null != agingColumn) {
				firstCharOfAgingColumn = agingColumn.getName().charAt(0);
			}				
		}									
		String currentColumnName = ""; 	
		if (!Character.isWhitespace(firstCharOfAgingColumn)) {
			currentColumnName = firstCharOfAgingColumn+"_"+inputColumn.getName()+"_Join";
		} else {
			currentColumnName = inputColumn.getName()+"_Join";
		}
		
		String joinColumnName = getName(table, currentColumnName, 0);
		if(joinColumnName != null)
		{
			setName(joinColumnName);
		}

		// adding join column description
		String currentColumnDesc = inputColumn.getDescription()+"_Join";		
		String joinColumnDesc = getDescription(table, currentColumnDesc, 0);		
		if(joinColumnDesc != null)
		{				
			setDescription(joinColumnDesc);
		}
		setFormat(inputColumn.getFormat());
		setType(inputColumn.getType());
    setITMSColumnType(JOIN);
    setLength(inputColumn.getLength());
		//Set the table for the column.
		setTable(table);	

		// Only the first producer transform receives the mapping.
		IDataTransform[] xMations = table.getProducerTransforms();
				
		if (xMations != null && xMations.length > 0) {
			IDataTransform xMation = xMations[0];
			m_ITMSColumnMapping.addSource(inputColumn);
			xMation.addMapping(m_ITMSColumnMapping);
		}
		else {
			throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create join column");			
		}									   
	}	
	
	/**
	 * Matching is case-insensitive; columns that are not ITMS columns, or have a null type, are
	 * rejected, and statistic types are checked by StatisticHelper.
	 */
	public boolean isValidInputType(IColumn inputColumn) {

		String itmsColumnType = null;
		if (inputColumn instanceof ITMSColumn) {
			itmsColumnType = ((ITMSColumn)inputColumn).getITMSColumnType();
		}
		
		if(itmsColumnType != null)
			if(itmsColumnType.equalsIgnoreCase(IDColumn.ID) ||  
					StatisticHelper.checkForValidType(itmsColumnType) || itmsColumnType.equalsIgnoreCase("Percentile") ||
					itmsColumnType.equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE) ||
					itmsColumnType.equalsIgnoreCase("MA") || itmsColumnType.equalsIgnoreCase("MSD") ||
					itmsColumnType.equalsIgnoreCase("Rank")
					)
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Returns a column name based on currentColumnName that is not yet used in the table.
	 */
	protected String getName(ITable table, String currentColumnName, int counter) {
		// Scans all columns; on a case-insensitive clash it restarts with counter plus one
		// appended, so "Sales_Join" then "Sales_Join1", "Sales_Join2". Counter 0 means no suffix.
		IColumn[] existingColumns = table.getColumns();
		int columnCount = existingColumns.length;
		
		// Check for duplicacy of name and if it exists already
		// differentiate the name.
		String stagedColumnName = currentColumnName;
		for(int i=0; i<columnCount; i++){
			String existingColumnName = existingColumns[i].getName();
			stagedColumnName = (counter != 0) ? currentColumnName+counter : currentColumnName;
			if (existingColumnName.equalsIgnoreCase(stagedColumnName)){
				counter++;
				return getName(table, currentColumnName, counter);
			}
		}
		return stagedColumnName;
	}

	/**
	 * Returns a column description based on currentColumnDesc that is not yet used in the table.
	 */
	protected String getDescription(ITable table, String currentColumnDesc, int counter)
	{
		// Same suffix scheme as getName, applied to descriptions.
		IColumn[] existingColumns = table.getColumns();
		int columnCount = existingColumns.length;
		
		// Check for duplicacy of name and if it exists already
		// differentiate the name.
		String stagedColumnDesc = currentColumnDesc;
		for(int i=0; i<columnCount; i++){
			// A column with a null description never clashes, and a null input description gives
			// "null_Join".
			String existingColumnDesc = existingColumns[i].getDescription();
			stagedColumnDesc = (counter != 0) ? currentColumnDesc+counter : currentColumnDesc;
			if (existingColumnDesc != null && existingColumnDesc.equalsIgnoreCase(stagedColumnDesc)){
				counter++;
				return getDescription(table, currentColumnDesc, counter);
			}
		}
		return stagedColumnDesc;
	}
}
