package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * Physical statistic that accumulates the weight of each row whose source value is present. It is
 * atomic and cannot be requested directly as a summary statistic.
 */
public class SumOfWeight extends AbstractStatistic{ 
	public final static String statisticType = "SOW";
	public final static boolean isAtomic = true;
	public final static boolean isRequestable = false;
	
	public SumOfWeight(PhysicalTable base, Column source, Column weight) {
		super();
		dObject = new StatisticDO();
		// Set the base table for this physical statistic
		this.table = base;
		this.input = source;
		
		this.weight = weight;
        
        // Set the statistic type to the value of the constant statisticType
        this.type = SumOfWeight.statisticType;
	}

	public SumOfWeight(Root root) throws MdException{
		super(root);
	}
	
	/**
	 * Returns the type of this physical statistic.
	 * @return The type of this physical statistic
	 */
	public String getStatisticType(){
		return statisticType;
	}
	
	/**
	 * Returns true if this is an atomic statistic, false otherwise
	 * @return True if this is an atomic statistic
	 */
	public boolean isAtomic(){
		return isAtomic;
	}
	
	/**
	 * Returns true if this statistic is requestable as summary stat, false otherwise
	 * @return True if this statistic is requestable as summary stat
	 */
	public boolean isRequestable(){
		return isRequestable;
	}


	public void generatePresummarizeAggregation(StringBuffer codeBuffer) {
		/* At this point in time, it is assumed that the following SAS
	       variables and flags are made available to all of the generate presummarize methods: */
	  
		/* source_column - Where the statistic's values came from - getSourceColumn().getSASColumnName() */
		/* summary_column - Where to store the statistic's intermediate summary */

	  codeBuffer.append( "  /* Sum of Weights */\n");
	  // Rows with a missing source value add no weight. The sum function also treats a missing
	  // weight as nothing added, so the total stays defined unless every term is missing.
	  codeBuffer.append("  if not(missing(" + getSourceColumn().getSASColumnName() + ")) then do;\n");
	  codeBuffer.append("    " + getPresummarizeColumnName() + " = sum(" + getPresummarizeColumnName() + " ,_tempWeightVar);\n");
	  codeBuffer.append("  end;\n");
	}
}
