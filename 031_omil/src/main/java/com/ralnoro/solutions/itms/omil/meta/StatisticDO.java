package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.StatisticExistException;
import com.ralnoro.solutions.itms.omil.StatisticMetadataHelper;

import java.util.List;
import java.util.Vector;

/**
 * StatisticDO is a class that represents an Intelligence Customer Profiler Data Item. 
 * A StatisticDO is a statistical column that belongs to a 
 * Table.  A StatisticDO has a data type and perspective value.  A StatisticDO
 * is either an input column that the user has queried from a source system or a system
 * generated column.  Statistics are derived from a detail record feature (i.e. source variable)
 * using one of the statistical algoritims (e.g. Average, Stdev, etc.)
 */
public class StatisticDO
	extends ComputedColumnDO
{
	/**
	 * Both lists are re-read from targetFeatureMap on every call that uses them and hold no state
	 * of their own.
	 */
	private AssociationList   featureSources = null;
	private AssociationList	  transformationSources = null;
	public  static final String STATISTICSTYPE    = "StatisticsType";
	public  static final String INTERMEDIATEFLAG = "IntermediateFlag";
	/**
	 * Fixed slots in the feature map's transformation sources: the source column is at 0 and the
	 * weight column at 1.
	 */
	public  static final int SOURCEPOSITION = 0;
	public  static final int WEIGHTPOSITION = 1;	
	
	// SummaryRole default
	public  static final String DEFAULT_SUMMARYROLE = "STATISTIC";

	
	/**
	 * Method StatisticDO.
	 */
	public StatisticDO() 
	{
	}

	/**
	 * Method initialize.
	 * @throws MdException
	 */
	public void initialize(String statType, PhysicalTable table, Column col, Column wCol)
		throws MdException
	{
		// A new backing column is created only when this object does not already wrap one.
		if (persisted == null) {
			super.initialize();
		}
		// place in Summary Table
		if (table != null) {
			((Column)persisted).setTable(table);
		}
		
		// Set the ITMS SummaryRole		
	 	((Column)persisted).setSummaryRole(DEFAULT_SUMMARYROLE);
	 			
		// set Source
		if (col != null) {
			// Set the source column
			{
				// The source is recorded before the name lookup, so the delete below also removes
				// that link. A null name means the statistic already exists in the table; the new
				// column is then deleted and an exception is thrown.
				setSourceVariable(col);
				String sasName = StatisticMetadataHelper.getSASColumnName(statType, table, col, wCol);
				if (sasName == null) {
					super.delete();
					throw new StatisticExistException("Requested Statistic Exists in given Summary Table");
				}
				((Column)persisted).setSASColumnName(sasName);
				((Column)persisted).setName(sasName);
				// Fixed default for SAS Data Type
				((Column)persisted).setSASColumnLength(8);
				((Column)persisted).setSASColumnType("N");
				
				// Fixed default for Format
				if(col.getSASFormat() != null) 
				{
					((Column)persisted).setSASFormat(col.getSASFormat());
				}
				else
				{
					((Column)persisted).setSASFormat("NLNUM16.2");
				}
				((Column)persisted).setName(sasName);
		
				String desc = StatisticMetadataHelper.getSASColumnDesc(statType, table, col);
				if (desc != null) {
					((Column)persisted).setDesc(desc);
				}
			}		
		}
		
		// set Weight (if secondary source column)
		if (wCol != null)
		{
			setWeightVariable(wCol);
		}
		
		// set type
		setStatisticType(statType);
		// A statistic built here is marked as not intermediate. Any intermediate columns are
		// generated next.
		setIntermediate("NO");
		// This runs last so the helper sees the type, source and weight that were just set. Atomic
		// statistic types get no intermediate columns.
		generateIntermediateColumns(statType, table, col, wCol);
	}

	/**
	 * Method generateIntermediateColumns.
	 * @throws MdException
	 */
	private void generateIntermediateColumns(String statType, PhysicalTable table, Column col, Column wCol)
		throws MdException
	{
		// Generate Intermediate Columns, but only if statistic is NOT atomic
		if (StatisticMetadataHelper.isAtomic(statType) == false) {
			StatisticMetadataHelper.generateIntermediateColumns(statType, (Column)persisted, table, col, wCol);
		}
	}

	protected void setSourceVariable(Column col)
		throws MdException
	{
		// The first feature map of the column is cached lazily. If the column has none, nothing is
		// recorded and the call has no effect.
		if (targetFeatureMap == null) {
			AssociationList featureMaps = ((Column)persisted).getTargetFeatureMaps();
			if (featureMaps.size() > 0) {
				targetFeatureMap = (FeatureMap) featureMaps.get(0);
			}
		}
		if (targetFeatureMap != null) {
			transformationSources = targetFeatureMap.getTransformationSources();
			// Inserting at 0 shifts existing entries right, so an existing source moves to the
			// weight slot.
			if(transformationSources.size()> 0)
			{
				// the first position is always the source
				transformationSources.insertElementAt(col, StatisticDO.SOURCEPOSITION);
			}
			else
			{
				transformationSources.add(StatisticDO.SOURCEPOSITION, col);
			}
			targetFeatureMap.setTransformationSources(transformationSources);
		}	
	}
	
	public Column getSourceVariable()
			throws MdException
	{
		Column sourceCol = null;
		if (targetFeatureMap == null) {
			AssociationList featureMaps = ((Column)persisted).getTargetFeatureMaps();
			if (featureMaps.size() > 0) {
				targetFeatureMap = (FeatureMap) featureMaps.get(0);
			}
		}
		if (targetFeatureMap != null) {
			transformationSources = targetFeatureMap.getTransformationSources();
			if(transformationSources.size()> 0)
			{
				sourceCol = (Column)transformationSources.get(StatisticDO.SOURCEPOSITION);
			}
		}
		return sourceCol;
	}
	
	protected void setWeightVariable(Column col)
		throws MdException
	{
		if (targetFeatureMap == null) {
			AssociationList featureMaps = ((Column)persisted).getTargetFeatureMaps();
			if (featureMaps.size() > 0) {
				targetFeatureMap = (FeatureMap) featureMaps.get(0);
			}
		}
		if (targetFeatureMap != null) 
		{
			transformationSources = targetFeatureMap.getTransformationSources();
			// A weight is recorded only once a source exists, so setSourceVariable has to run
			// first, as it does in initialize.
			if (transformationSources.size() > 0)
			{
				// weight column is always the second source
				transformationSources.add(StatisticDO.WEIGHTPOSITION, col);
				targetFeatureMap.setTransformationSources(transformationSources);
			}
		}	
	}
		
	public Column getWeightVariable()
		throws MdException
	{
		Column wCol = null;
		
		if (targetFeatureMap == null) {
			AssociationList featureMaps = ((Column)persisted).getTargetFeatureMaps();
			if (featureMaps.size() > 0) {
				targetFeatureMap = (FeatureMap) featureMaps.get(0);
			}
		}
		if (targetFeatureMap != null) 
		{
			transformationSources = targetFeatureMap.getTransformationSources();
			// At least two sources are needed before index 1 is read; otherwise null is returned.
			if (transformationSources.size() > 1)
			{
				// weight column is always the second source
				wCol = (Column)transformationSources.get(StatisticDO.WEIGHTPOSITION);
			}
		}	
		
		return wCol;
	} 
	
	
	
	/**
	 * StatisticDO constructor comment.
	 */
	public StatisticDO(Column persisted) 
	{
		super(persisted);
	}

	/**
	 * StatisticDO constructor comment.
	 */
	public StatisticDO(CMetadata obj) 
	{
		super(obj);
	}

	/**
	 * Method setStatisticType.
	 * @param value
	 * @throws MdException
	 */
	private void setStatisticType(String value) throws MdException 
	{
		setITMSProperty(STATISTICSTYPE,
						value,
						ITMSUtil.getPropertyType(STATISTICSTYPE));
	}

	/**
	 * Method getStatisticType.
	 * @return String
	 * @throws MdException
	 */
	public String getStatisticType() throws MdException 
	{
		return getITMSPropertyDefaultValue(STATISTICSTYPE);
	}
		
	/**
	 * Method setIntermediate.
	 * @param value
	 * @throws MdException
	 */
	public void setIntermediate(String value) throws MdException 
	{
		setITMSProperty(INTERMEDIATEFLAG,
						value,
						ITMSUtil.getPropertyType("YesNoType"));
	}

	/**
	 * Method getIntermediate.
	 * @return String
	 * @throws MdException
	 */
	public String getIntermediate() throws MdException 
	{
		return getITMSPropertyDefaultValue(INTERMEDIATEFLAG);
	}
	
	/**
	 * Method getSummaryRole.
	 * @return String
	 */
	public String getSummaryRole()
	{
		return ((Column)persisted).getSummaryRole();
	}
	
 	/**
	 * Method setSummaryRole.
	 * @param value
	 */
 	public void setSummaryRole(String value) 
 	{
		((Column)persisted).setSummaryRole(value);
	}
	
	/**
	 * Method setSummaryTable.
	 * @param table
	 * @throws MdException
	 */
	public void setSummaryTable(PhysicalTable table) throws MdException 
	{
		// Add to Target Table Columns collection
		AssociationList mappedColumns = table.getColumns();
		// The statistic is added to the table's columns first. Its feature sources that belong to
		// no table are then pulled into the same table.
		mappedColumns.add(persisted);
		
		if (targetFeatureMap == null) {
			AssociationList featureMaps = ((Column)persisted).getTargetFeatureMaps();
			if (featureMaps.size() > 0) {
				targetFeatureMap = (FeatureMap) featureMaps.get(0);
			}
		}
		if (targetFeatureMap != null) {
			featureSources = targetFeatureMap.getFeatureSources();
			int numSources = featureSources.size();

			// Add Source Columns to Target Table Columns collection 
			Column feature = null;
			for (int i=0; i<numSources;i++) 
			{
				feature = (Column) featureSources.get(i);
				// Source columns already attached to a table stay where they are.
				if (feature.getTable() == null) 
				{
					mappedColumns.add(feature);					
				}
			}
		}
		// Set Target Table Columns collection to the Target Table
		table.setColumns(mappedColumns);
	}
	
	/**
	 * Method delete.
	 * @return boolean
	 * @throws MdException
	 */
	public boolean delete() throws MdException 
	{
		boolean deleted = false;
		List intermediateStats = null;
		// When the statistic is not deletable, nothing is removed and false is returned.
		if (isStatisticDeletable())
		{
			// Delete any generated intermediate columns
			if(StatisticMetadataHelper.isAtomic(getStatisticType()) == false)
			{
				// Intermediates are collected before super.delete, while the statistic's links can
				// still be followed. They are deleted only after the statistic itself.
				intermediateStats = StatisticMetadataHelper.getAllDeletableIntermediateStatistics(getStatisticType(), (Column)persisted);
			}
		
			// Delete the statistic
			deleted = super.delete();
		
			// Now that the statistic has been successfully deleted, delete 
			// any deletable intermediate statistics
			StatisticMetadataHelper.deleteStatistics(intermediateStats);
		}
		return deleted;
	}
	

	/**
	 * Method isStatisticDeletable.
	 * 
	 * Returns true if the current stat can be deleted, false otherwise.
	 * 
	 * Intermediate Statistics that are used by other Statistics are not deletable.
	 * 
	 * For example, if count gender, counter (N), avg age, mean gender, and
	 * stdev age are used for stdev age & gender then only stdev age & gender are deletable
	 * All other stats are not deletable because they are used by multiple statistics.
	 * 
	 * @return true if the current statisticDO is deletable
	 */
	public boolean isStatisticDeletable()
		throws MdException
	{
		Vector columns = new Vector(5);
		boolean deletable = false;
		
		// get the number of target columns of the source column
		ITMSUtil.getAllTargetColumns(getColumn(), columns);
			
		// For example, a column that still feeds one target column yields size 1 and is kept. With
		// size 0 it can be deleted.
		if (columns.size() == 0)
		{
			// no more target columns, so intermediate stat
			// is deletable
			deletable = true;
		}
		
		return deletable;
	}

}
