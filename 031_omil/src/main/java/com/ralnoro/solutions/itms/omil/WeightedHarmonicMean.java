/*
 * Defines the weighted harmonic mean statistic, type WHMEAN, which is not atomic and can be
 * requested. It is computed at merge time from a sum of normalized weights and a sum of weights,
 * both resolved through StatisticMetadataHelper for this statistic. The constructors either take a
 * table, an input column and a weight column, or load from a metadata Root.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedHarmonicMean extends AbstractStatistic{

	public static final String statisticType = "WHMEAN";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	public WeightedHarmonicMean(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedHarmonicMean(Root Root)throws MdException{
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
	
	public ITMSColumn getSumOfNormalizedWeights(){
		return StatisticMetadataHelper.getSumOfNormalizedWeights(this);
	}
	
	public ITMSColumn getSumOfWeights(){
		return StatisticMetadataHelper.getSumOfWeights(this);
	}	
	
	/**
	 * Appends SAS code. Either helper missing gives missing. A normalized-weight sum of 0 gives 1
	 * when the weight sum is nonzero and 0 otherwise. Otherwise the result is
	 * weights*(1/normalized); for example, weights 2 and normalized sum 1.5 give about 1.333.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Harmonic Mean */\n")
			.append("  if ((missing(").append(this.getSumOfNormalizedWeights().getSASColumnName()).append(")) or (missing(").append(this.getSumOfWeights().getSASColumnName()).append("))) then do;\n")
			.append("    ").append(getSASColumnName()).append(" = .;\n")
			.append("  end;\n")
			.append("  else if ").append(this.getSumOfNormalizedWeights().getSASColumnName()).append(" eq 0 then do;\n")
			.append("    if ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 then do;\n") 
			.append("      ").append(getSASColumnName()).append(" = 1;\n")
			.append("    end;\n")
			.append("    else do;\n")
			.append("      ").append(getSASColumnName()).append(" = 0;\n")
			.append("    end;\n ") 
			.append("  end;\n ") 
			.append("  else do;\n")
			.append(getSASColumnName()).append(" = (").append(this.getSumOfWeights().getSASColumnName()).append(" *(1/").append(this.getSumOfNormalizedWeights().getSASColumnName()).append("));\n")
			.append("  end;\n ");
	}
	
}
