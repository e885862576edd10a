package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class represents a number missing (nmiss) statistic request in OMIL. 
 * It's functionality is used by SAS Information Maps. The primary method of
 * accessing this class is the <code>RequestHelper.addStatistic()</code>
 * method
 * 
 * @see RequestHelper#addStatistic(Column, String)
 */

public class NMiss
    extends AbstractStatistic
{
  // A unique identifier for this class of statistic request
  public static final String statisticType = "NMISS";

  /** 
   * Makes this request eligible for summarization 
   */
  
  public static final boolean isAtomic = true;

  // Indicates whether this request can be met through summarization
  public static final boolean isRequestable = true;

  /**
   * Creates a new instance of <code>NMiss</code>.
   * 
   * @param inputTable the table from which the source field of this
   * statistic is resolved
   * @param inputColumn the source field for this statistic
   */    
  public NMiss(PhysicalTable inputTable, Column inputColumn)
  {
    dObject = new StatisticDO();
    table = inputTable;
    input = inputColumn;
    type = statisticType;
  }
  
  /**
   * Creates a new instance of <code>NMiss</code> using the
   * provided <code>Root</code> as the anchor object for the metadata.
   * 
   * @param r  the <code>Root</code> object from which this
   * represented by this instance is derived.
   * @throws MdException if an error occurs when extracting instance
   * metadata
   */  
  public NMiss(Root r)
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
   * Gets the default value for this statistic
   * 
   * This returns 0 for NMiss
   * 
   * @return the default value for this statistic
   */
  protected String getPresummarizeDefaultValue()
  {
    // The count starts at 0, so rows where nothing is missing add nothing and the total stays
    // numeric.
    return ("0");
  }
  
  /**
   * Generate the logic necessary to determine the value of this statistic 
   * within the presummarization table.
   * 
   * @param sb the <code>StringBuffer</code> to which the code will be
   * added
   */
  public void generatePresummarizeAggregation(StringBuffer sb)
  {
    // Adds 1 to the running count only when the source value is missing. For example, 3 missing
    // values out of 10 rows give 3.
    sb.append("  /* Number Missing (NMISS) */\n")
         .append("  if (missing(")
         .append(getSourceColumn().getSASColumnName())
         .append(")) then do;\n    ");
    // The same column is passed as both target and master field, so the generic merge logic acts
    // as an increment.
    generateGenericMergeAggregation(sb, getPresummarizeColumnName(),
                                    getPresummarizeColumnName(), "1");
    sb.append("  end;\n");
  }
}
