/*
 * Defines the weighted population variance statistic, type WPVAR, which is not atomic and can be
 * requested. It also exposes the static expression builder that the standard deviation and
 * coefficient of variation statistics reuse. Its helper columns, the weighted USS, the weighted
 * sum and the sum of weights, are resolved through StatisticMetadataHelper.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedPopulationVariance extends AbstractStatistic{

	public static final String statisticType = "WPVAR";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	/**
	 * Builds the SAS expression uss/weights minus (sum/weights) squared from the three column
	 * names. For example, USS 14, sum 6 and weights 3 give 4.667 - 4 = 0.667. Callers must guard
	 * against a zero or missing weight sum themselves.
	 */
	public static final String getWeightedPopulationVarianceCodeString(String weightedUSS, String weightedSum, String sumOfWeights){
    
		return new StringBuffer("((")
			.append(weightedUSS).append(" /")
			.append(sumOfWeights).append(") - ((")
			.append(weightedSum).append(" / ")
			.append(sumOfWeights).append(")**2))")
			.toString();
	}
	
	public WeightedPopulationVariance(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedPopulationVariance(Root Root)throws MdException{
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
	 * Assigns the variance expression only when the weight sum is nonzero and not missing. Unlike
	 * the standard deviation, a negative result is stored as it is.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Population Variance */\n")
			.append("  if ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getSumOfWeights().getSASColumnName()).append(")) then do;\n")
			.append("    ").append(getSASColumnName()).append(" = ").append(getWeightedPopulationVarianceCodeString(this.getWeightedUSS().getSASColumnName(), this.getWeightedSum().getSASColumnName(), this.getSumOfWeights().getSASColumnName())).append(";\n")
			.append("  end;\n ");
	}
	
}
