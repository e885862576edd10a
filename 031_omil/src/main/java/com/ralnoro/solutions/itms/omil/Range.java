/*
 * Generates SAS DATA step code for the range of a column, the difference between its max and min
 * component columns. Those columns are found through StatisticMetadataHelper.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class defines a range ITMS Statistic.
 *
 */
public class Range extends AbstractStatistic
{

  public final static String statisticType="RNG";
  public final static boolean isAtomic=false;  
  public final static boolean isRequestable=true;
  
  /**
   * Creates a new range statistic for a table column with an empty StatisticDO and the RNG type.
   */
  public Range(PhysicalTable table, Column column)
  {
    dObject = new StatisticDO();
    this.table = table;
    this.input=column;
    this.type = statisticType;
  }

    /**
     * Creates a Range Statistic from an existing Root instance.
     * @param root the existing Range Statistic.
     */
  public Range(Root root) throws MdException {
    super(root);
  }

  public String getStatisticType() { return statisticType;  }
  public boolean isAtomic() { return isAtomic; }
  public boolean isRequestable() { return isRequestable;  }


  /**
   * Max and min are resolved on each call through StatisticMetadataHelper.
   */
  public ITMSColumn getMax()
  { 
    return StatisticMetadataHelper.getMax(this);
  }
  
  public ITMSColumn getMin()
  {
    return StatisticMetadataHelper.getMin(this);
  }
  

  public void generateMergeAggregation(StringBuffer buffer)
  {

   buffer.append("  /* Range */\n");
   // No count guard is emitted; for max 9 and min 4 the column becomes 5.
   buffer.append("  ")
          .append(getSASColumnName())
          .append(" = (")
          .append(getMax().getSASColumnName())
          .append(" - ")
          .append(getMin().getSASColumnName())
          .append(");\n");
  }


}
