package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class represents a mean statistic request in OMIL. It's
 * functionality is used by SAS Information Maps. The primary method of
 * accessing this class is the <code>RequestHelper.addStatistic()</code>
 * method
 * 
 * @see RequestHelper#addStatistic(Column, String)
 */

public class Mean
    extends AbstractStatistic
{
  // Unique identifier for this class of statistic request
  public static final String statisticType = "MEAN";

  /** 
   * Excludes this request from presummarization 
   */
  public static final boolean isAtomic = false;

  // Indicates whether this statistic can be met using summarization
  public static final boolean isRequestable = true;

  /**
   * Creates a new instance of <code>Mean</code>.
   * 
   * @param inputTable the table from which the source field of this
   * statistic is resolved
   * @param inputColumn the source field for this statistic
   */  
  public Mean(PhysicalTable inputTable, Column inputColumn)
  {
    // Mean is not atomic, so it is derived from its sum and count rather than presummarized
    // directly.
    dObject = new StatisticDO();
    table = inputTable;
    input = inputColumn;
    type = statisticType;
  }

  /**
   * Creates a new instance of <code>Mean</code> using the
   * provided <code>Root</code> as the anchor object for the metadata.
   * 
   * @param r  the <code>Root</code> object from which this
   * represented by this instance is derived.
   * @throws MdException if an error occurs when extracting instance
   * metadata
   */  
  public Mean(Root r)
      throws MdException
  {
    super(r);
  }

   /** 
    * Gets the unique identifier representing this statistic type.
    * 
    * @return The unique identifier representing this statistic type.
    */
  public String getStatisticType()
  {
    return (statisticType);
  }
  
  /**
   * Whether or not this statistic can be used in the summarization
   * presummarization process.
   * 
   * @return <code>true</code> if this statistic can be utilized in the
   * presummarization process; <code>false</code> if otherwise.
   */  
  public boolean isAtomic()
  {
    return (isAtomic);
  }

  /**
   * Whether or not this statistic can be used in the presummarization
   * process and also to meet information map requests.
   * 
   * @return <code>true</code> if this statistic can be requested directly
   * from information maps; <code>false</code> if otherwise.
   */  
  public boolean isRequestable()
  {
    return (isRequestable);
  }

  /**
   * Gets the <code>ITMSColumn</code> representing the sum required to
   * perform an unweighted mean calculation
   * 
   * @return an <code>ITMSColumn</code> representing the field to use with
   * the number of records to create the mean
   */
  public ITMSColumn getSum()
  {
    return (StatisticMetadataHelper.getSum(this));
  }

  /**
   * Gets the <code>ITMSColumn</code> representing the count required to
   * perform an unweighted mean calculation
   * 
   * @return an <code>ITMSColumn</code> representing the field to use with
   * the sum to create the mean
   */
  public ITMSColumn getCount()
  {
    return (StatisticMetadataHelper.getCount(this));
  }

  /**
   * Generates the code necessary to perform the aggregation process for
   * the creation of the <code>Presummarize</code> table.
   * 
   * @param sb the <code>StringBuffer</code> to which the code will be
   * added
   */
  public void generateMergeAggregation(StringBuffer sb)
  {
    // The division is skipped when the count is missing or zero, leaving the column unchanged. For
    // example, sum 30 with count 4 gives 7.5.
    sb.append("  /* Mean */\n")
        .append("  if not(missing(")
        .append(getCount().getSASColumnName())
        .append(")) and ")
        .append(getCount().getSASColumnName())
        .append(" ne 0 then do;\n    ")
        .append(getSASColumnName())
        .append(" = (")
        .append(getSum().getSASColumnName())
        .append(" / ")
        .append(getCount().getSASColumnName())
        .append(");\n  end;\n");
  }
}
