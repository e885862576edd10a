/*
 * Defines the harmonic-mean statistic, type HMEAN, and emits SAS merge code that rebuilds it as
 * count divided by the stored sum of reciprocals. StatisticMetadataHelper looks up both of those
 * columns for this statistic.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class HarmonicMean extends AbstractStatistic
{

    public final static String statisticType = "HMEAN";
    public final static boolean isAtomic = false;
    public final static boolean isRequestable = true;

    /**
     * Builds the statistic from a table and an input column, with an empty StatisticDO, and tags
     * it with the HMEAN type.
     */
    public HarmonicMean( PhysicalTable pTable, Column pInput )
    {
        super();
        
        dObject = new StatisticDO();
        table = pTable;
        input = pInput;
        type = statisticType;
    }
    
    /*  Creates the statistic from existing metadata.
     */
    public HarmonicMean( Root pInstance ) throws MdException
    {
        super( pInstance );
    }

    public String getStatisticType() {
        return HarmonicMean.statisticType;
    }


    public boolean isAtomic() {
        return HarmonicMean.isAtomic;
    }
    
    public boolean isRequestable() { 
        return HarmonicMean.isRequestable;
	}

    public ITMSColumn getReciprocalSum() { 
        return StatisticMetadataHelper.getReciprocalSum(this);
	}

    public ITMSColumn getCount() {
        return StatisticMetadataHelper.getCount(this);
	}

    /**
     * A zero reciprocal sum yields 0 and a missing one yields missing, so the division runs only
     * on a nonzero, present sum. For example, values 1 and 2 give a reciprocal sum of 1.5 and a
     * count of 2, so the result is 2 / 1.5 ≈ 1.333.
     */
    public void generateMergeAggregation( StringBuffer pBuf )
    {
        pBuf.append(  "  /* Harmonic Mean */\n" ).
             append(  "  if (" ).append( getReciprocalSum().getSASColumnName() ).append( " eq 0) then do;\n" ).
             append(  "    " ).append( getSASColumnName() ).append( " = 0;\n" ).
             append(  "  end;\n" ).
             append(  "  else if (missing(" ).append( getReciprocalSum().getSASColumnName() ).append( ")) then do;\n" ).
             append(  "    " ).append( getSASColumnName() ).append( " = .;\n" ).
             append(  "  end;\n" ).
             append(  "  else do;\n" ).
             append( getSASColumnName() ).append( " = " ).append( getCount().getSASColumnName() ).
             append( " / " ).append( getReciprocalSum().getSASColumnName() ).
             append( ";\n" ).
             append( "  end;\n" );
    }

}
