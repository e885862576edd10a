/*
 * Defines the weighted population coefficient of variation statistic, type WPCV, which is not
 * atomic and can be requested. At merge time it uses three helper columns, the weighted USS, the
 * weighted sum and the sum of weights, all resolved through StatisticMetadataHelper. It reuses the
 * variance expression from WeightedPopulationVariance so that the two statistics compute the
 * variance the same way.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedPopulationCoefficientOfVariance extends AbstractStatistic{

	public static final String statisticType = "WPCV";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	public WeightedPopulationCoefficientOfVariance(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedPopulationCoefficientOfVariance(Root Root)throws MdException{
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
	 * The weighted sum must also be nonzero because the mean weightedSum/sumOfWeights is the
	 * divisor. The result is 100*sqrt(variance)/mean, written only when the variance is at least
	 * 0. For example, USS 14, sum 6 and weights 3 give variance 0.667, deviation 0.816 and mean 2,
	 * so the result is about 40.8.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Population Coefficient of Variance */\n")
			.append("  if ").append(this.getWeightedSum().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getWeightedSum().getSASColumnName()).append(")) and \n")
			.append("     ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getSumOfWeights().getSASColumnName()).append(")) then do;\n")
			.append("    if (").append(WeightedPopulationVariance.getWeightedPopulationVarianceCodeString(this.getWeightedUSS().getSASColumnName(), this.getWeightedSum().getSASColumnName(), this.getSumOfWeights().getSASColumnName())).append(") ge 0 then do;\n")
			.append("      ").append(getSASColumnName()).append(" = (sqrt(").append(WeightedPopulationVariance.getWeightedPopulationVarianceCodeString(this.getWeightedUSS().getSASColumnName(), this.getWeightedSum().getSASColumnName(), this.getSumOfWeights().getSASColumnName())).append(") * 100)/(").append(this.getWeightedSum().getSASColumnName()).append(" / ").append(this.getSumOfWeights().getSASColumnName()).append(");\n")
			.append("    end;")
			.append("  end;\n");
	}
	
}
