/*
 * Builds a summary-table column that holds one statistic and wires it into the table's first
 * producer transform. The main constructor checks the statistic type, gets a name from
 * StatisticHelper, forces a numeric column of length 8, and picks a format. Atomic statistics map
 * the raw input column and, if weighted, a weight column. Non-atomic ones map up to three
 * intermediate statistic columns. The getters later walk back through those intermediates to reach
 * the raw input and weight columns.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

public class StatisticColumn extends ITMSColumn
{
  /**
   * Cached names, set only when an atomic statistic is built; while empty, the name getters
   * resolve through the mapping instead.
   */
  private String m_sInputColumnName = "";
  private String m_sWeightColumnName = "";

  /**
   * Slot indices in the column mapping: the input column goes in slot 0 and the weight column in
   * slot 1.
   */
  public static final int SOURCE_POSITION = 0;
  public static final int WEIGHT_POSITION = 1;


  public StatisticColumn(String sID, IModel aModel, String aType, ITable aTable, IColumn aInput, IColumn aWeight) throws StatisticExistException, TransformDoesNotExistException
  {
    super(sID, aModel);

    // Validate argument type
    if (aType == null || !StatisticHelper.checkForValidType(aType))
      throw new IllegalArgumentException("Invalid column type: " + aType);

    // Set column type
    m_sColumnType = aType;
    setITMSColumnType(m_sColumnType);

    // CHECK TABLE TO SEE IF REQUESTED COLUMN EXISTS (GET ITS NAME)
    String columnName = StatisticHelper.getStatisticName(aTable, aType, aInput, aWeight);
    // A null name from the helper means this statistic is already in the summary table, so nothing
    // past this point runs.
    if ( columnName == null ) {
      throw new StatisticExistException("Requested Statistic Exists in given Summary Table");
    }

    // Set column name and description
    setName(columnName);
    String columnDesc = StatisticHelper.getStatisticDescription(aType, aTable, aInput);
    if (columnDesc != null)
      setDescription(columnDesc);

    // force column type (numeric) and length
    setType(1);
    setLength(8);

    // set the column Format
    String inputColumnFormat = StatisticHelper.getDefaultFormat(aType, aInput, aWeight);
    // Used when the helper has no default format for this type and its columns.
    inputColumnFormat = (inputColumnFormat == null ? "NLNUM2.2" : inputColumnFormat);
    setFormat(inputColumnFormat);

    // Set summary table
    if (aTable != null)
      setTable(aTable);
    else
      throw new IllegalArgumentException("Invalid table argument: " + aTable);

    // Determine if there is at least one transform
    IDataTransform[] xMations = aTable.getProducerTransforms();
    // Only element 0 of the producer transforms gets the mapping; any later transforms are left
    // unchanged.
    if (xMations != null && xMations.length > 0)
    {
      // Get the first transformation
      IDataTransform xMation = xMations[0];

      // Add column mapping to that transform
      xMation.addMapping(m_ITMSColumnMapping);

      // Determine column mapping based on if statistic is atomic or not
      if (StatisticHelper.isAtomic(aType))
      {
        // Set the input column
        if (aInput == null)
          throw new IllegalArgumentException("Input column can not be null");

        m_sInputColumnName = aInput.getName();
        if (m_ITMSColumnMapping != null){
          m_ITMSColumnMapping.addSource(SOURCE_POSITION, aInput);
        }

        // Set the weight column if requested statistic is weighted
        if (StatisticHelper.isWeighted(aType))
        {
          if (aWeight == null)
            throw new IllegalArgumentException("Weight by column can not be null for weighted statistic");

          m_sWeightColumnName = aWeight.getName();
          if (m_ITMSColumnMapping != null){
            m_ITMSColumnMapping.addSource(WEIGHT_POSITION, aWeight);
          }
        }

      }
      else
      {
        // The helper must return at least three entries, or the index reads below throw. Each
        // non-null entry keeps its own index as its mapping slot, so a gap leaves that slot empty.
        IColumn[] m_IntermediateStatistics = StatisticHelper.getIntermediateStatistics(aType, aTable,aInput,aWeight);

        if (m_ITMSColumnMapping != null){
          if (m_IntermediateStatistics[0] != null){
            m_ITMSColumnMapping.addSource(0, m_IntermediateStatistics[0]);
          }
          if (m_IntermediateStatistics[1] != null){
         	 m_ITMSColumnMapping.addSource(1, m_IntermediateStatistics[1]);
          }
          if (m_IntermediateStatistics[2] !=null){
           m_ITMSColumnMapping.addSource(2, m_IntermediateStatistics[2]);
          }
        }
      }

      // Set summary role to summary statistic
      setSummaryRole("STATISTIC");

    }
    else
    {
      throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create statistic column");
    }
  }

  /**
   * Sets no type, names or sources, so the name getters fall back to the inherited mapping.
   */
  public StatisticColumn(String aID, IModel aModel)
  {
    super(aID, aModel);
  }

  @Override
  public IColumn getInputColumn() {
    IColumn iColumn = super.getInputColumn();
    if (iColumn != null) {
      // For an atomic type the source is the raw input column. Otherwise it is an intermediate
      // StatisticColumn, and the call recurses until it reaches an atomic one. Any other source
      // yields null.
      if (StatisticHelper.isAtomic(m_sColumnType)) {
        return iColumn;
      }
      else if (iColumn instanceof StatisticColumn) {
        StatisticColumn intermediateStat = (StatisticColumn) iColumn;
        return intermediateStat.getInputColumn();
      }
    }

    return null;

  } // getInputColumn()


  public IColumn getWeightColumn() {
    if (StatisticHelper.isWeighted(m_sColumnType) && m_ITMSColumnMapping != null) {
      IColumn[] columns = m_ITMSColumnMapping.getSources();

      // The weight sits in slot 1, so a mapping with zero or one source means there is no weight.
      if (columns.length <= 1) {
        return null;
      }
      else {
        IColumn iColumn = columns[1];
        if (StatisticHelper.isAtomic(m_sColumnType)) {
          return iColumn;
        }
        else {
          if (iColumn instanceof StatisticColumn) {
            StatisticColumn intermediateStat = (StatisticColumn) iColumn;
            // The recursion follows the weight through nested intermediates in the same way as
            // getInputColumn.
            return intermediateStat.getWeightColumn();
          }
        }
      }
    }
    return null;

  } // getWeightColumn()


  public String getInputColumnName()
  {
    // A null or empty cached name makes the getter resolve the column instead. If that column is
    // also null, the cached value is returned unchanged.
    if ( (m_sInputColumnName == null) || (m_sInputColumnName.length() == 0) ) {
      IColumn input = getInputColumn();
      if (input != null) return input.getName();
    }
    return m_sInputColumnName;
  }


  public String getWeightColumnName()
  {
    if ( (m_sWeightColumnName == null) || (m_sWeightColumnName.length() == 0) ) {
      IColumn weight = getWeightColumn();
      if (weight != null) return weight.getName();
    }
    return m_sWeightColumnName;
  }


  /**
   * Uses getITMSColumnType(), the type given to setITMSColumnType in the main constructor.
   */
  public boolean isRequestable() {

    return StatisticHelper.isRequestable(getITMSColumnType());
  }

  public boolean isAtomic() {
    return StatisticHelper.isAtomic(getITMSColumnType());
  }


}
