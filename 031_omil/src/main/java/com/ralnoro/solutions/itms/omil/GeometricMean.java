/*
 * Defines the geometric-mean statistic, type GMEAN, and emits the SAS statements that rebuild it
 * from stored component columns when partial results are merged. StatisticMetadataHelper supplies
 * the sum-of-logs and count columns. generateMergeAggregation combines them as exp(sum of logs /
 * count), with separate branches for a zero or missing sum.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class GeometricMean extends AbstractStatistic
{
    public final static String statisticType = "GMEAN";
    public final static boolean isAtomic = false;
    public final static boolean isRequestable = true;
    
        
    /**
     * Builds the statistic from a table and an input column, with an empty StatisticDO, and tags
     * it with the GMEAN type.
     */
    public GeometricMean( PhysicalTable pTable, Column pInput )
    {
        super();
        
        dObject = new StatisticDO();
        table = pTable;
        input = pInput;
        type = statisticType;
    }
    
    /*  Creates the statistic from existing metadata.
     */
    public GeometricMean( Root pInstance ) throws MdException
    {
        super( pInstance );
    }

    public String getStatisticType() {
        return GeometricMean.statisticType;
    }

    public boolean isAtomic() {
        return GeometricMean.isAtomic;
    }
    
    public boolean isRequestable() { 
        return GeometricMean.isRequestable;
	}

    public ITMSColumn getSumOfLogs() { 
        return StatisticMetadataHelper.getSumOfLogs(this);
	}

    public ITMSColumn getCount() { 
        return StatisticMetadataHelper.getCount(this);
	}

    /**
     * A zero sum of logs gives 0 when the count is also 0, and 1 otherwise, since exp(0) is 1. A
     * missing sum stays missing. Otherwise, for values 2 and 8 the sum of logs is ln 16 and the
     * count is 2, so the result is exp(ln 16 / 2) = 4.
     */
    public void generateMergeAggregation( StringBuffer pBuf )
    {
        pBuf.append(  "  /* Geometric Mean */\n" ).
             append(  "  if (" ).append( getSumOfLogs().getSASColumnName() ).append( " eq 0) then do;\n" ).
             append(  "    if " ).append( getCount().getSASColumnName() ).append( " eq 0 then do;\n" ).
             append(  "        " ).append( getSASColumnName() ).append( " = 0;\n" ).
             append(  "    end;\n" ).
             append(  "    else do;\n" ).
             append(  "      " ).append( getSASColumnName() ).append( " = 1;\n" ).
             append(  "    end;\n" ).
             append(  "  end;\n" ).
             append(  "  else if (missing(" ).append( getSumOfLogs().getSASColumnName() ).append( ")) then do;\n" ).
             append(  "    " ).append( getSASColumnName() ).append( " = .;\n" ).
             append(  "  end;\n" ).
             append(  "  else do;\n" ).
             append( getSASColumnName() ).append( " = (exp(" ).
             append( getSumOfLogs().getSASColumnName() ).append( " / " ).
             append( getCount().getSASColumnName() ).append( "));\n" ).
             append( "  end;\n " );
    }

}
