/*
 * Generates SAS DATA step code for a population variance from the sum, count and
 * uncorrected-sum-of-squares component columns. The static formula builder is shared with the
 * standard deviation and coefficient of variation statistics.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
* Defines a population variance ITMS statistic.
 */
public class PopulationVariance extends AbstractStatistic   {

  public final static String statisticType="PVAR";
  public final static boolean isAtomic=false;  
  public final static boolean isRequestable=true;
  
  /**
   * Returns the text (uss - ((sum **2) / n)) / (n), i.e. (USS - sum²/n)/n. With USS 14, sum 6 and
   * n 3 this evaluates to (14 - 12)/3 = 2/3. The arguments are column names pasted in as they are.
   */
  public final static String getPopulationVarianceCodeString(String uss,String sum, String n)
  {
   return (new StringBuffer()
    .append("(")
    .append(uss)
    .append(" - ((").append(sum).append(" **2) / ").append(n).append(")")
    .append(")")
          .append(" / (")
          .append(n)
          .append(")").toString());
  }

  /**
   * Creates a new statistic for a table column, with an empty StatisticDO and the PVAR type.
   */
  public PopulationVariance(PhysicalTable table, Column column)
  {
    dObject = new StatisticDO();
    this.table = table;
    this.input=column;
    this.type = statisticType;
  }

  /**
   * Creates an (existing) Statistic from a Root instance from a search for 'PVAR'.
   * The PopulationVariance statistic is then formed from the root.
   * @param root an (existing) Statistic
   */
  public PopulationVariance(Root root) throws MdException {
    super(root);
  }

  public String getStatisticType() { return statisticType;  }
  public boolean isAtomic() { return isAtomic; }
  public boolean isRequestable() { return isRequestable;  }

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
    buffer.append("  /* Population Variance */\n");
    // Guards on count gt 0 because the formula divides by the count twice.
    buffer.append("  if ")
          .append(getCount().getSASColumnName())
          .append(" gt 0 then do;\n");
    
    // Assigns the variance to this statistic's own column; the value is not checked for sign here,
    // unlike in the derived statistics.
    buffer.append(getSASColumnName())
          .append(" = (")
          .append(getPopulationVarianceCodeString(getUSS().getSASColumnName(),getSum().getSASColumnName(),getCount().getSASColumnName()))
          .append(");\n");
    
    buffer.append("  end;\n");
  }

}
