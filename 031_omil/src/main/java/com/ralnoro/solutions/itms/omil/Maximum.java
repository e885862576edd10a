package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class represents a maximum statistic request in OMIL. It's
 * functionality is used by SAS Information Maps. The primary method of
 * accessing this class is the <code>RequestHelper.addStatistic()</code>
 * method
 * 
 * @see RequestHelper#addStatistic(Column, String)
 */

public class Maximum
    extends AbstractStatistic
{
  // A unique identifier for this class of statistic request
  public static final String statisticType = "MAX";

  /** 
   * Makes this request eligible for summarization 
   */
  
  public static final boolean isAtomic = true;

  // Indicates whether this request can be met through summarization
  public static final boolean isRequestable = true;
  
  /**
   * Creates a new instance of <code>Maximum</code>.
   * 
   * @param inputTable the table from which the source field of this
   * statistic is resolved
   * @param inputColumn the source field for this statistic
   */  
  public Maximum(PhysicalTable inputTable, Column inputColumn)
  {
    // A new statistic gets fresh metadata. The type key "MAX" identifies it when it is read back
    // from a Root.
    dObject = new StatisticDO();
    table = inputTable;
    input = inputColumn;
    type = statisticType;
  }
  
  /**
   * Creates a new instance of <code>Maximum</code> using the
   * provided <code>Root</code> as the anchor object for the metadata.
   * 
   * @param r  the <code>Root</code> object from which this
   * represented by this instance is derived.
   * @throws MdException if an error occurs when extracting instance
   * metadata
   */  
  public Maximum(Root r)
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
   * Generates the code necessary to perform the aggregation process for
   * the creation of the <code>Presummarize</code> table.
   * 
   * @param sb the <code>StringBuffer</code> to which the code will be
   * added
   */
  public void generateGenericMergeAggregation(StringBuffer sb,
                                              String inputColumn,
                                              String masterTableField,
                                              String sasSource)
  {
    // Combines the running master value with the new source value. For example, max(5, 8) gives 8;
    // SAS max ignores a missing argument.
    sb.append("  /* Maximum */\n  ")
        .append(inputColumn)
        .append(" = max(")
        .append(masterTableField)
        .append(" ,").append(sasSource)
        .append(");\n");
  }
}
