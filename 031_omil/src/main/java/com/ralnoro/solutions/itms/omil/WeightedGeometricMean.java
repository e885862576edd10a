/*
 * Defines the weighted geometric mean statistic, type WGMEAN, which is not atomic and can be
 * requested. Its merge code derives the result from two helper columns that
 * StatisticMetadataHelper resolves: a sum of weighted logs and a sum of weights. The first
 * constructor fills the inherited fields from a table, an input column and a weight column, and
 * the second builds the statistic from a metadata Root.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedGeometricMean extends AbstractStatistic{
	
	public static final String statisticType = "WGMEAN";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	public WeightedGeometricMean(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedGeometricMean(Root Root)throws MdException{
		super(Root);
	}
	
	public String getStatisticType(){
		return statisticType;	
	}
	public boolean isAtomic(){
		return isAtomic;	
	}
	
	public boolean isRequestable(){
		return isRequestable;	
	}
	
	public ITMSColumn getSumOfWeightedLogs(){
		return StatisticMetadataHelper.getSumOfWeightedLogs(this);
	}
	
	public ITMSColumn getSumOfWeights(){
		return StatisticMetadataHelper.getSumOfWeights(this);
	}	
	
	/**
	 * Appends a SAS data step fragment. Either helper missing gives missing. A weighted-log sum of
	 * 0 gives 1 when the weight sum is nonzero and 0 otherwise. Otherwise the result is
	 * exp(logs/weights); for example, logs 1.386 and weights 2 give exp(0.693), about 2. If the
	 * weight sum is 0 or missing and the log sum is nonzero, no branch assigns the column.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Geometric Mean */\n")
			.append("  if ((missing(").append(this.getSumOfWeightedLogs().getSASColumnName()).append(")) or (missing(").append(this.getSumOfWeights().getSASColumnName()).append("))) then do;\n")
			.append("    ").append(getSASColumnName()).append(" = .;\n")
			.append("  end;\n")
			.append("  else if (").append(this.getSumOfWeightedLogs().getSASColumnName()).append(" eq 0) then do;\n")
			.append("    if ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 then do;\n") 
			.append("      ").append(getSASColumnName()).append(" = 1;\n")
			.append("    end;\n")
			.append("    else do;\n")
			.append("      ").append(getSASColumnName()).append(" = 0;\n")
			.append("    end;\n") 
			.append("  end;\n") 
			.append("  else if ")
			.append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getSumOfWeights().getSASColumnName()).append(")) then do;\n") 
			.append("    ").append(getSASColumnName()).append(" = (exp(").append(this.getSumOfWeightedLogs().getSASColumnName()).append(" / ").append(this.getSumOfWeights().getSASColumnName()).append("));\n")
			.append("  end;\n ");
	}
	
}
