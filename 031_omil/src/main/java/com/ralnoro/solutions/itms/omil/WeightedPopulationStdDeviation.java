/*
 * Defines the weighted population standard deviation statistic, type WPSTD, which is not atomic
 * and can be requested. At merge time it takes the square root of the variance expression built by
 * WeightedPopulationVariance from the weighted USS, the weighted sum and the sum of weights, which
 * StatisticMetadataHelper resolves.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedPopulationStdDeviation extends AbstractStatistic{

	public static final String statisticType = "WPSTD";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	public WeightedPopulationStdDeviation(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedPopulationStdDeviation(Root Root)throws MdException{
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
	
	public ITMSColumn getWeightedSum(){
		return StatisticMetadataHelper.getWeightedSum(this);
	}
	
	public ITMSColumn getSumOfWeights(){
		return StatisticMetadataHelper.getSumOfWeights(this);
	}	
	
	public ITMSColumn getWeightedUSS(){
		return StatisticMetadataHelper.getWeightedUSS(this);	
	}
	
	/**
	 * The variance expression is emitted twice, once in the test and once under the square root,
	 * so it is evaluated twice per row. A negative or undefined variance, or a zero or missing
	 * weight sum, leaves the column unassigned. For example, a variance of 0.667 gives about
	 * 0.816.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Population Standard Deviation */\n")
			.append("  if ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getSumOfWeights().getSASColumnName()).append(")) then do;\n")
			.append("    if (").append(WeightedPopulationVariance.getWeightedPopulationVarianceCodeString(this.getWeightedUSS().getSASColumnName(), this.getWeightedSum().getSASColumnName(), this.getSumOfWeights().getSASColumnName())).append(") ge 0 then do;\n")
			.append("      ").append(getSASColumnName()).append(" = sqrt(").append(WeightedPopulationVariance.getWeightedPopulationVarianceCodeString(this.getWeightedUSS().getSASColumnName(), this.getWeightedSum().getSASColumnName(), this.getSumOfWeights().getSASColumnName())).append(");\n")
			.append("    end;\n")
			.append("  end;\n");
	}
	
}
