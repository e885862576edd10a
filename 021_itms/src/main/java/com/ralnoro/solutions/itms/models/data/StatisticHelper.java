package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/** 
 * This class helps in mapping the statistic type with SAS transformation, 
 * creating intermediate statistics, creating names/description for the given statistics, 
 * returning statistics names, description or any other related information.
 */
public class StatisticHelper
{
	
	
	public static final String RANGE = "RNG";
	public static final String MEAN = "MEAN";
	public static final String GEOMETRIC_MEAN = "GMEAN";
	public static final String HARMONIC_MEAN = "HMEAN";
	public static final String SAMPLE_VARIANCE = "SVAR";
	public static final String POPULATION_VARIANCE = "PVAR";
	public static final String SAMPLE_STANDARD_DEVIATION = "SSTD";
	public static final String POPULATION_STANDARD_DEVIATION = "PSTD";
	public static final String SAMPLE_COEFFICIENT_OF_VARIANCE = "SCV";
	public static final String POPULATION_COEFFICIENT_OF_VARIANCE = "PCV";
	public static final String WEIGHTED_MEAN = "WMEAN";
	public static final String WEIGHTED_GEOMETRIC_MEAN = "WGMEAN";
	public static final String WEIGHTED_HARMONIC_MEAN = "WHMEAN";
	public static final String WEIGHTED_SAMPLE_VARIANCE = "WSVAR";
	public static final String WEIGHTED_POPULATION_VARIANCE = "WPVAR";
	public static final String WEIGHTED_SAMPLE_STANDARD_DEVIATION = "WSSTD";
	public static final String WEIGHTED_POPULATION_STANDARD_DEVIATION = "WPSTD";
	public static final String WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE = "WSCV";
	public static final String WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE = "WPCV";
	public static final String N_MISS = "NMISS";
	public static final String MINIMUM = "MIN";
	public static final String MAXIMUM = "MAX";
	public static final String COUNT = "N";
	public static final String SUM = "SUM";
	public static final String SUM_OF_LOGS = "SOL";
	public static final String RECIPROCAL_SUM = "RSUM";
	public static final String UNCORRECTED_SUM_OF_SQUARES = "USS";
	public static final String WEIGHTED_SUM = "WSUM";
	public static final String SUM_OF_WEIGHT = "SOW";
	public static final String SUM_OF_WEIGHTED_LOG = "SOWL";
	public static final String SUM_OF_NORMALIZED_WEIGHT = "SONW";
	public static final String WEIGHTED_UNCORRECTED_SUM_OF_SQUARE = "WUSS";
	
	/** 
	 * The new default format that need to be used for countable statistic  
	 */
	public static final String COUNTABLE_STATISTIC_FORMAT = "NLNUM16.0";
	/** 
	 * The new default format that need to be used for statistic other than countable  
	 */
	public static final String DEFAULT_STATISTIC_FORMAT = "NLBEST32.";
	
	/**
	 * MIN and MAX keep the input column's own format, since their values come straight from the
	 * input. Checked case-sensitively in getDefaultFormat.
	 */
	public static final String[] USE_SRC_FORMAT_STATS = 
	{
		MINIMUM,
		MAXIMUM,
	};
	
	/** 
	 * All statistics added to support measure role
	 * 
	 * To add new statistic, in addition to adding new static constant, 
	 * add corresponding entry to the following arrays.
	 * 
	 * WEIGHTED_STATISTICS, ATOMIC_STATISTICS, NON_ATOMIC_STATISTICS, 
	 * REQUESTABLE_STATISTICS, STATISTIC_SHORT_NAMES, STATISTIC_CLASS_NAMES.
	 */
	public static final String[] STATISTICS = 
	{
		RANGE,
		MEAN,
		GEOMETRIC_MEAN,
		HARMONIC_MEAN,
		SAMPLE_VARIANCE,
		POPULATION_VARIANCE,
		SAMPLE_STANDARD_DEVIATION,
		POPULATION_STANDARD_DEVIATION,
		SAMPLE_COEFFICIENT_OF_VARIANCE,
		POPULATION_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_MEAN,
		WEIGHTED_GEOMETRIC_MEAN,
		WEIGHTED_HARMONIC_MEAN,
		WEIGHTED_SAMPLE_VARIANCE,
		WEIGHTED_POPULATION_VARIANCE,
		WEIGHTED_SAMPLE_STANDARD_DEVIATION,
		WEIGHTED_POPULATION_STANDARD_DEVIATION,
		WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE,
		N_MISS,
		MINIMUM,
		MAXIMUM,
		COUNT,
		SUM,
		SUM_OF_LOGS,
		RECIPROCAL_SUM,
		UNCORRECTED_SUM_OF_SQUARES,
		WEIGHTED_SUM,
		SUM_OF_WEIGHT,
		SUM_OF_WEIGHTED_LOG,
		SUM_OF_NORMALIZED_WEIGHT,
		WEIGHTED_UNCORRECTED_SUM_OF_SQUARE
	};

	/**
	 * Used by isWeighted, which ignores case. Unlike REQUESTABLE_STATISTICS, this list includes
	 * SOWL, SOW and SONW.
	 */
	public static final String[] WEIGHTED_STATISTICS = 
	{
		WEIGHTED_MEAN,
		WEIGHTED_GEOMETRIC_MEAN,
		WEIGHTED_HARMONIC_MEAN,
		WEIGHTED_UNCORRECTED_SUM_OF_SQUARE,
		WEIGHTED_SAMPLE_VARIANCE,
		WEIGHTED_POPULATION_VARIANCE,
		WEIGHTED_SAMPLE_STANDARD_DEVIATION,
		WEIGHTED_POPULATION_STANDARD_DEVIATION,
		WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_SUM,
		SUM_OF_WEIGHTED_LOG,
		SUM_OF_WEIGHT,
		SUM_OF_NORMALIZED_WEIGHT
	};

	/** The statistic types from which the other statistics are derived.
	 */
	public static final String[] ATOMIC_STATISTICS = 
	{
		SUM,
		COUNT,
		N_MISS,
		MAXIMUM,
		MINIMUM,
		UNCORRECTED_SUM_OF_SQUARES, //Or USS
		WEIGHTED_SUM,
		WEIGHTED_UNCORRECTED_SUM_OF_SQUARE, //Or WUSS
		SUM_OF_LOGS, //For GEOMETRIC_MEAN (GMEAN)
		SUM_OF_WEIGHT, //For WEIGHTED_MEAN (WMEAN)
		SUM_OF_WEIGHTED_LOG, //For WEIGHTED_GEOMETRIC_MEAN (WGMEAN) 
		RECIPROCAL_SUM, // HARMONIC_MEAN (HMEAN)
		SUM_OF_NORMALIZED_WEIGHT //WEIGHTED_HARMONIC_MEAN (WHMEAN)
	};

	/**
	 * The statistic types that are derived from the above ATOMIC_STATISTICS.
	 */
	public static final String[] NON_ATOMIC_STATISTICS = 
	{
		RANGE,
		MEAN,
		GEOMETRIC_MEAN,
		HARMONIC_MEAN,
		SAMPLE_VARIANCE,
		POPULATION_VARIANCE,
		SAMPLE_STANDARD_DEVIATION,
		POPULATION_STANDARD_DEVIATION,
		SAMPLE_COEFFICIENT_OF_VARIANCE,
		POPULATION_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_MEAN,
		WEIGHTED_GEOMETRIC_MEAN,
		WEIGHTED_HARMONIC_MEAN,
		WEIGHTED_SAMPLE_VARIANCE,
		WEIGHTED_POPULATION_VARIANCE,
		WEIGHTED_SAMPLE_STANDARD_DEVIATION,
		WEIGHTED_POPULATION_STANDARD_DEVIATION,
		WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE
	};

	/**
	 * The statistic types that can be requested.
	 */
	public static final String[] REQUESTABLE_STATISTICS = 
	{
		MINIMUM,
		MAXIMUM,
		COUNT,
		SUM,
		N_MISS,
		RANGE,
		MEAN,
		GEOMETRIC_MEAN,
		HARMONIC_MEAN,
		UNCORRECTED_SUM_OF_SQUARES,
		SAMPLE_VARIANCE,
		POPULATION_VARIANCE,
		SAMPLE_STANDARD_DEVIATION,
		POPULATION_STANDARD_DEVIATION,
		SAMPLE_COEFFICIENT_OF_VARIANCE,
		POPULATION_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_MEAN,
		WEIGHTED_GEOMETRIC_MEAN,
		WEIGHTED_HARMONIC_MEAN,
		WEIGHTED_UNCORRECTED_SUM_OF_SQUARE,
		WEIGHTED_POPULATION_VARIANCE,
		WEIGHTED_SAMPLE_STANDARD_DEVIATION,
		WEIGHTED_POPULATION_STANDARD_DEVIATION,
		WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_SAMPLE_VARIANCE,
		WEIGHTED_SUM
	};

	/** 
	 * These are used for stat analysis classes. Each entry matches the entry 
	 * at the same index in STATISTIC_CLASS_NAMES.
	 */
	public static final String[] STATISTIC_SHORT_NAMES = 
	{
		WEIGHTED_MEAN,
		WEIGHTED_SUM,
		SUM_OF_WEIGHT,
		SUM,
		MEAN,
		COUNT,
		GEOMETRIC_MEAN,
		SUM_OF_LOGS,
		WEIGHTED_GEOMETRIC_MEAN,
		SUM_OF_WEIGHTED_LOG,
		WEIGHTED_HARMONIC_MEAN,
		SUM_OF_NORMALIZED_WEIGHT,
		WEIGHTED_SAMPLE_VARIANCE,
		WEIGHTED_UNCORRECTED_SUM_OF_SQUARE,
		WEIGHTED_POPULATION_VARIANCE,
		WEIGHTED_SAMPLE_STANDARD_DEVIATION,
		WEIGHTED_POPULATION_STANDARD_DEVIATION,
		WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE,
		WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE,
		HARMONIC_MEAN,
		RECIPROCAL_SUM,
		RANGE,
		MAXIMUM,
		MINIMUM,
		SAMPLE_VARIANCE,
		UNCORRECTED_SUM_OF_SQUARES,
		POPULATION_VARIANCE,
		SAMPLE_COEFFICIENT_OF_VARIANCE,
		POPULATION_COEFFICIENT_OF_VARIANCE,
		SAMPLE_STANDARD_DEVIATION,
		POPULATION_STANDARD_DEVIATION,
		N_MISS
	};


	/**
	 * Must stay the same length and order as STATISTIC_SHORT_NAMES. These names are also the keys
	 * of m_lableMap.
	 */
	public static final String[] STATISTIC_CLASS_NAMES = 
	{
		"WeightedMean",
		"WeightedSum",
		"SumOfWeight",
		"Sum",
		"Mean",
		"Count",
		"GeometricMean",
		"SumOfLogs",
		"WeightedGeometricMean",
		"SumOfWeightedLogs",
		"WeightedHarmonicMean",
		"SumOfNormalizedWeights",
		"WeightedSampleVariance",
		"WeightedUSS",
		"WeightedPopulationVariance",
		"WeightedSampleStdDeviation",
		"WeightedPopulationStdDeviation",
		"WeightedSampleCoefficientOfVariance",
		"WeightedPopulationCoefficientOfVariance",
		"HarmonicMean",
		"ReciprocalSum",
		"Range",
		"Maximum",
		"Minimum",
		"SampleVariance",
		"USS",
		"PopulationVariance",
		"SampleCoefficientOfVariance",
		"PopulationCoefficientOfVariance",
		"SampleStandardDeviation",
		"PopulationStandardDeviation",
		"NMiss"
	};
	
	/**
	 * Maps each class name from STATISTIC_CLASS_NAMES to a MessageFormat pattern. Here {0} is the
	 * input column description. Every class name needs an entry, or getStatisticDescription
	 * produces no pattern.
	 */
	private static HashMap m_lableMap = new HashMap(32);
	static{
		m_lableMap.put("Count", "{0}N");
		m_lableMap.put("GeometricMean","{0}GMean");
		m_lableMap.put("HarmonicMean","{0}HMean");
		m_lableMap.put("Maximum","{0}Max");
		m_lableMap.put("Mean","{0}Mean");
		m_lableMap.put("Minimum","{0}Min");
		m_lableMap.put("NMiss","{0}NMiss");
		m_lableMap.put("PopulationCoefficientOfVariance","{0}PCVar");
		m_lableMap.put("PopulationStandardDeviation","{0}PStd");
		m_lableMap.put("PopulationVariance","{0}PVar");
		m_lableMap.put("Range","{0}Rng");
		m_lableMap.put("SampleCoefficientOfVariance","{0}SCVar");
		m_lableMap.put("SampleStandardDeviation","{0}SStd");
		m_lableMap.put("SampleVariance","{0}SVar");
		m_lableMap.put("Sum","{0}Sum");
		m_lableMap.put("USS","{0}Uss");
		m_lableMap.put("WeightedGeometricMean","{0}WGMean");
		m_lableMap.put("WeightedHarmonicMean","{0}WHMean");
		m_lableMap.put("WeightedMean","{0}WMean");
		m_lableMap.put("WeightedPopulationCoefficientOfVariance","{0}WPCVar");
		m_lableMap.put("WeightedPopulationStdDeviation","{0}WPStd");
		m_lableMap.put("WeightedPopulationVariance","{0}WPVar");
		m_lableMap.put("WeightedSampleCoefficientOfVariance","{0}WSCVar");
		m_lableMap.put("WeightedSampleStdDeviation","{0}WSStd");
		m_lableMap.put("WeightedSampleVariance","{0}WSVar");
		m_lableMap.put("WeightedUSS","{0}WUss");
		m_lableMap.put("WeightedSum","{0}WSum");
		m_lableMap.put("SumOfLogs","{0}Sol");
		m_lableMap.put("ReciprocalSum","{0}RSum");
		m_lableMap.put("SumOfWeight","{0}Sow");
		m_lableMap.put("SumOfWeightedLogs","{0}Sowl");
		m_lableMap.put("SumOfNormalizedWeights","{0}Sonw");
	}

	
	/**
	 * Finds or creates the atomic statistics that aType is derived from, reusing matching columns
	 * already in aTable. The order in the result follows each branch: for example, the weighted
	 * variance family returns SOW, WSUM and WUSS in that order. The unweighted family returns N,
	 * SUM and USS. Code that reads the array relies on these positions.
	 */
	public static StatisticColumn[] getIntermediateStatistics(String aType, ITable aTable, IColumn aInput, IColumn aWeight)
			throws StatisticExistException, TransformDoesNotExistException
	{
		StatisticColumn intermediateStat1 = null;
		StatisticColumn intermediateStat2 = null;
		StatisticColumn intermediateStat3 = null;
		if (aType.equalsIgnoreCase(RANGE)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, MINIMUM);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, MAXIMUM);
		} else if (aType.equalsIgnoreCase(MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, COUNT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM);
		} else if (aType.equalsIgnoreCase(GEOMETRIC_MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, COUNT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight,SUM_OF_LOGS);
		} else if (aType.equalsIgnoreCase(HARMONIC_MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, COUNT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, RECIPROCAL_SUM);
		}else if (aType.equalsIgnoreCase(SAMPLE_VARIANCE) || aType.equalsIgnoreCase(POPULATION_VARIANCE) ||
				aType.equalsIgnoreCase(SAMPLE_STANDARD_DEVIATION) || aType.equalsIgnoreCase(POPULATION_STANDARD_DEVIATION) ||
				aType.equalsIgnoreCase(SAMPLE_COEFFICIENT_OF_VARIANCE) || aType.equalsIgnoreCase(POPULATION_COEFFICIENT_OF_VARIANCE)) {
			
			// All six variance, standard deviation and coefficient of variance types share the
			// same three inputs. Sample and population differ only in how those inputs are
			// combined later.
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, COUNT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM);
			intermediateStat3 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, UNCORRECTED_SUM_OF_SQUARES);
		}else if (aType.equalsIgnoreCase(WEIGHTED_MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, WEIGHTED_SUM);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_WEIGHT);
		} else if (aType.equalsIgnoreCase(WEIGHTED_GEOMETRIC_MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_WEIGHTED_LOG);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_WEIGHT);
		} else if (aType.equalsIgnoreCase(WEIGHTED_HARMONIC_MEAN)) {
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_NORMALIZED_WEIGHT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_WEIGHT);
		}else if (aType.equalsIgnoreCase(WEIGHTED_SAMPLE_VARIANCE) || aType.equalsIgnoreCase(WEIGHTED_POPULATION_VARIANCE) ||
				aType.equalsIgnoreCase(WEIGHTED_SAMPLE_STANDARD_DEVIATION) || aType.equalsIgnoreCase(WEIGHTED_POPULATION_STANDARD_DEVIATION) ||
				aType.equalsIgnoreCase(WEIGHTED_SAMPLE_COEFFICIENT_OF_VARIANCE) || aType.equalsIgnoreCase(WEIGHTED_POPULATION_COEFFICIENT_OF_VARIANCE)) {
			
			intermediateStat1 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, SUM_OF_WEIGHT);
			intermediateStat2 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, WEIGHTED_SUM);
			intermediateStat3 = findAndCreateIntermediateStatistics(aTable, aInput, aWeight, WEIGHTED_UNCORRECTED_SUM_OF_SQUARE);
		}
		
		StatisticColumn[] statisticColumns = null;
		// Callers always get a three-element array. The third slot is null for two-part
		// statistics, and so are all three slots for an atomic or unknown type.
		if(intermediateStat3 == null)
			statisticColumns =  new StatisticColumn[] {intermediateStat1, intermediateStat2, null};
		else
			statisticColumns =  new StatisticColumn[] {intermediateStat1, intermediateStat2, intermediateStat3};
		return statisticColumns;
	}

	protected static StatisticColumn findAndCreateIntermediateStatistics(ITable aTable,  IColumn aInput, IColumn aWeight, String aStatisticType)
			throws StatisticExistException, TransformDoesNotExistException
	{
		StatisticColumn aStatistic = findStatistic(aTable, aStatisticType, aInput, aWeight); 
		if (aStatistic == null) {
			IModel model = aTable.getModel();
			String containerID = aTable.getID();
			// A new ID is only drawn when no matching statistic exists. That way, repeated
			// requests for the same input and weight share one intermediate column.
			String sIntermediateStatID = model.createIDForNewObject(containerID);
			// The new column is built against aTable but is not added to it here. A later
			// findStatistic on the same table will not see it until something else adds it.
			aStatistic = new StatisticColumn(sIntermediateStatID, model, aStatisticType, aTable, aInput, aWeight);
		}
		return aStatistic;
	}
	
	protected static StatisticColumn findStatistic(ITable aTable, String aType, IColumn aInputColumn, IColumn aWeightedColumn)
	{
		//Iterate over all intermediate Columns and return one which has the same input column, weight column and type
		IColumn[] allColumns = aTable.getColumns();
		int columnCount = allColumns.length;
		for (int i = 0; i < columnCount; i++) {
			IColumn column = allColumns[i];
			if(column instanceof StatisticColumn){
				StatisticColumn itmsStatistic = (StatisticColumn)column;
				// Type names match ignoring case, but STATISTICS, REQUESTABLE_STATISTICS and
				// NON_ATOMIC_STATISTICS are checked with List.contains, which is case-sensitive. A
				// lowercase type can therefore be found here yet be rejected by checkForValidType
				// or isRequestable.
				if (aType.equalsIgnoreCase(itmsStatistic.getITMSColumnType()) && aInputColumn.getID().equalsIgnoreCase(itmsStatistic.getInputColumn().getID())){
					if (aWeightedColumn == null && itmsStatistic.getWeightColumn() == null)
						return itmsStatistic;
					// Statistics match only when both weights are null or both point to the same
					// column ID. An unweighted request never reuses a weighted column, and the
					// reverse also holds.
					if (aWeightedColumn != null && itmsStatistic.getWeightColumn() != null && aWeightedColumn.getID().equalsIgnoreCase(itmsStatistic.getWeightColumn().getID()))
						return itmsStatistic;
				}
			}
		}
		return null;
	}

	//Create a statistic name based on the statistics already in the aggregation table.
	//Returns null if a matching statistic already exists.
	public static String getStatisticName(ITable aAggregationTable, String aType, IColumn aInput, IColumn aWeight)
	{
		String sasColumnName = null;
		int count = 0;
		boolean statExist = false;
		IColumn [] columns = aAggregationTable.getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			Object columnObj = columns[i];
			if( columnObj instanceof StatisticColumn){
				StatisticColumn itmsColumn = (StatisticColumn)columnObj;
				if(itmsColumn.getITMSColumnType().equalsIgnoreCase(aType)){
					IColumn inputColumn = itmsColumn.getInputColumn();
					// Matching here goes by column name, not by ID as in findStatistic. Two input
					// columns with the same name in different sources count as the same input for
					// naming.
					if (inputColumn.getColumnName(false).equalsIgnoreCase(aInput.getColumnName(false))) {
						if(aWeight != null){
							IColumn weightColumn = itmsColumn.getWeightColumn();
							// When aWeight is given, only an existing statistic of this type on
							// the same input with a weight column of the same name matches.
							if (weightColumn != null && weightColumn.getColumnName(false).equalsIgnoreCase(aWeight.getColumnName(false))) 
								statExist = true;
						}else{
							if (itmsColumn.getWeightColumn() == null)
								statExist = true;
						}
						if(statExist)
							break;
						else 
							count++;
					}
				}
			}
		}
		StringBuffer buf = new StringBuffer();
		if (!statExist){
			buf.append(aInput.getColumnName(false))			  
				.append(aType);
			// The first statistic of a type on an input has no numeric suffix, so it is "SalesSUM"
			// rather than "SalesSUM0".
			if (count > 0)
			{
				buf.append(count);
			}
			sasColumnName = buf.toString();
		}
		
		return sasColumnName;
	}

	
	public static List getAllDeletableIntermediateStatistics(ColumnMapping aMapping, String aType, IColumn aColumn)
	{
		List deletableColumns = new Vector();
		IColumn[] columns = aMapping.getSources();
		for (int i = 0; i < columns.length; i++)
		{
			IColumn column = columns[i];
			String summaryRole = column.getSummaryRole();
			// Any column whose summary role is "STATISTIC" is cast to StatisticColumn, so every
			// source with that role must be one. Only atomic, requestable ones are collected.
			// aType and aColumn do not affect the result.
			if (summaryRole.equalsIgnoreCase("STATISTIC")){
				StatisticColumn statisticColumn = (StatisticColumn)column;
				if(isAtomic(statisticColumn.getITMSColumnType()) && statisticColumn.isRequestable()){
					deletableColumns.add(statisticColumn);
				}
			}
		}

		return deletableColumns;
	}

	public static String getStatisticDescription(String aType, ITable aTable, IColumn aInput)
	{
		String sasColumnDesc = null;
		// Type lookup here is case-sensitive (equals). A type in a different case finds no class
		// name, so no pattern is found.
		String className = getShortClassName(aType);
		String pattern = (String)m_lableMap.get(className);
		// For types without a label pattern, the description stays null before the duplicate
		// check. For example, an input described as "Sales" with type MEAN gives "SalesMean".
		if( pattern != null){
			Object[] args = {aInput.getDescription()};
			sasColumnDesc = MessageFormat.format(pattern, args);
		}
		// The label is made unique within aTable after formatting, so the returned text can differ
		// from the pattern result.
		sasColumnDesc = ITMSDataUtil.ensureNonDuplicateLabel(aTable, sasColumnDesc);
		return sasColumnDesc;
	}
	
	//Returns className for the statistic
	private static String getShortClassName(String aShortName){
		// STATISTIC_SHORT_NAMES and STATISTIC_CLASS_NAMES are paired by index. Inserting into one
		// without the other at the same position shifts every later mapping.
		for (int i = 0; i < STATISTIC_SHORT_NAMES.length; i++) {
			if(STATISTIC_SHORT_NAMES[i].equals(aShortName)){
				return STATISTIC_CLASS_NAMES[i];
			}
		}
		return null;
	}

	/**
	 * Returns true if the given type is an atomic statistic. Atomic statistic
	 *  is one from which other statistic derived.
	 * @param aType the statistic type
	 * @return true if the statistic is an atomic statistic
	 */
	public static boolean isAtomic(String aType)
	{
		boolean isAtomic = false;
		
		// Match ignores case, so "sum" and "SUM" are both atomic.
		for (int i = 0; i < ATOMIC_STATISTICS.length; i++) {
			String sType = ATOMIC_STATISTICS[i];
			if (sType.equalsIgnoreCase(aType))
			{
				isAtomic = true;
				break;
			}
		}
		
		return isAtomic;
	}

	/**
	 * Returns true if the statistic is weighted 
	 * @param aType the statistic type
	 * @return true if the statistic is a weighted statistic
	 */
	public static boolean isWeighted(String aType)
	{
		boolean isWeighted = false;
		
		for (int i = 0; i < WEIGHTED_STATISTICS.length; i++) {
			String sType = WEIGHTED_STATISTICS[i];
			if (sType.equalsIgnoreCase(aType))
			{
				isWeighted = true;
				break;
			}
		}
		
		return isWeighted;
	}
	
	public static boolean checkForValidType(String type){ 
				
		// This is an exact, case-sensitive match. Passing null returns false rather than throwing.
		List allStatistic = Arrays.asList(STATISTICS);
		if(allStatistic.contains(type)){
			return true;
		}
		return false;
	}

	/**
	 * Return true if the statistic type can be requested
	 * @param aType the statistic type
	 * @return true if the statistic type is in {@link #REQUESTABLE_STATISTICS}
	 */
	public static boolean isRequestable(String aType)
	{
		if(aType != null){
			List requestableStatistics = Arrays.asList(REQUESTABLE_STATISTICS);
			if(requestableStatistics.contains(aType)){
				return true;
			}
			return false;
		}
		// Reached only when aType is null, so the message always ends in "null".
		throw new IllegalArgumentException("Column type can not be null. Invalid column type "+aType);
	}
	
	/**
	 * Checks whether the given statistic type is supported non-atomic statistic type. 
	 * 
	 * @param aType the statistic type
	 * @return true if the given non-atomic statistic is valid
	 */
	public static boolean isSupportedNonAtomicStatisticType(String aType)
	{
	       if(aType != null){
	    	   List nonAtomicStatistics = Arrays.asList(NON_ATOMIC_STATISTICS);
	    	   if(nonAtomicStatistics.contains(aType)){
	    		   return true;
	    	   }
	    	   return false;
	       }
	       throw new IllegalArgumentException("Column type can not be null. Invalid column type "+aType);
	}
	
	/**
	 * Gets the default format for a given statistic. The default format returned will be if the
	 * given column is 
	 * <ul>
	 * <li> Countable, returned format will be {@link #COUNTABLE_STATISTIC_FORMAT}
	 * <li> A type as given in {@link #USE_SRC_FORMAT_STATS} and a valid <code>aInput</code> column
	 * is prepared with a valid source format, the source format of the <code>aInput</code> column 
	 * will be used.
	 * <li> Others, returned format will be {@link #DEFAULT_STATISTIC_FORMAT}
	 * </ul>
	 * @param aType the statistic type
	 * @param aInput the input column whose format is to be converted into required format if necessary
	 * @param aWeight the weight column for source 
	 * @return the default format for the given statistic
	 */
	public static String getDefaultFormat(String aType, IColumn aInput, IColumn aWeight)
	{
		String format= DEFAULT_STATISTIC_FORMAT;
        // A null type is not an error here and yields DEFAULT_STATISTIC_FORMAT. isRequestable and
        // isSupportedNonAtomicStatisticType throw instead.
        if(aType != null){
        	// Counts (N, NMISS) use the integer format, whatever the input format is. Their case
        	// is ignored here, unlike the USE_SRC_FORMAT_STATS check below.
        	if(aType.equalsIgnoreCase(COUNT)|| aType.equalsIgnoreCase(N_MISS)){
        		format= COUNTABLE_STATISTIC_FORMAT;
        	}else{
        		List useSrc = Arrays.asList(USE_SRC_FORMAT_STATS);
        		
        		if (useSrc.contains(aType) && aInput != null)
        		{
        			String inputFormat = aInput.getFormat();
	        		// An empty or null input format falls back to DEFAULT_STATISTIC_FORMAT rather
	        		// than being copied.
	        		if (inputFormat != null && inputFormat.length() > 0)
	        			format = inputFormat;
        		}
        	}
              }
		return format;
	}
}
