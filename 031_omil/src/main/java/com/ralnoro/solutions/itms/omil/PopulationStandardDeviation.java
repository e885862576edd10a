/*
 * Generates SAS DATA step code for the population standard deviation of a column. It uses the
 * square root of the variance expression that PopulationVariance builds from the sum, count and
 * uncorrected-sum-of-squares component columns.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class PopulationStandardDeviation extends AbstractStatistic   {
  public final static String statisticType="PSTD";
  public final static boolean isAtomic=false;  
  public final static boolean isRequestable=true;
  
  /**
   * Creates a new statistic for a table column with an empty StatisticDO and the PSTD type.
   */
  public PopulationStandardDeviation(PhysicalTable table, Column column)
  {
    dObject = new StatisticDO();
    this.table = table;
    this.input=column;
    this.type = statisticType;
  }

  /**
   * Creates an (existing) Statistic from a Root instance from a query on a search for 'PSTD'.
   * The PopulationStandardDeviation statistic is then formed from the root.
   * @param root an (existing) Statistic
   */
  public PopulationStandardDeviation(Root root) throws MdException {
    super(root);
  }


  public String getStatisticType() { return statisticType;  }
  public boolean isAtomic() { return isAtomic; }
  public boolean isRequestable() { return isRequestable;  }

  /**
   * Component columns are resolved through StatisticMetadataHelper each time they are requested.
   */
  public ITMSColumn getSum()
  {
    return StatisticMetadataHelper.getSum(this);
  }

  
  public ITMSColumn getCount()
  {
    return StatisticMetadataHelper.getCount(this);
  }
  
  
  public ITMSColumn getUSS()
  {
    return StatisticMetadataHelper.getUSS(this);
  }
  
  public void generateMergeAggregation(StringBuffer buffer)
  {
    buffer.append("  /* Population Standard Deviation */\n");
    // The outer count gt 0 test guards the division by count inside the variance formula.
    buffer.append("  if ")
          .append(getCount().getSASColumnName())
          .append(" gt 0 then do;\n");
    // The variance text is emitted twice, once for the ge 0 test and once inside sqrt, so sqrt
    // never sees a negative value. For values 1, 2, 3 the variance is 2/3 and the result is about
    // 0.816.
    buffer.append("    if ")
    .append("(")
    .append(PopulationVariance.getPopulationVarianceCodeString(getUSS().getSASColumnName(),getSum().getSASColumnName(),getCount().getSASColumnName()))
    .append(") ge 0 then do;\n      ")
          .append(getSASColumnName())
          .append(" = sqrt (")
          .append(PopulationVariance.getPopulationVarianceCodeString(getUSS().getSASColumnName(),getSum().getSASColumnName(),getCount().getSASColumnName()))
          .append(");\n    end;\n  end;\n");
  }

}
