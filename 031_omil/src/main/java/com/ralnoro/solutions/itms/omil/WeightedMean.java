/*
 * Defines the weighted mean statistic, type WMEAN, which is not atomic and can be requested. At
 * merge time it divides a weighted-sum helper column by a sum-of-weights helper column, both
 * resolved through StatisticMetadataHelper.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedMean extends AbstractStatistic{

	public static final String statisticType = "WMEAN";
	public static final boolean isAtomic = false;
	public static final boolean isRequestable = true;
	
	public WeightedMean(PhysicalTable t, Column i, Column w){
		super();
		dObject = new StatisticDO();
		table = t;
		input = i;
		weight = w;
		type = statisticType;		
	}
	
	public WeightedMean(Root Root)throws MdException{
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
	
	/**
	 * Appends SAS code that assigns weightedSum/sumOfWeights only when the weight sum is nonzero
	 * and not missing; for example, 10 and 4 give 2.5. Otherwise the statistic column is not
	 * assigned by this fragment.
	 */
	public void generateMergeAggregation(StringBuffer buffer){
		buffer.append("  /* Weighted Mean */\n")
			.append("  if ").append(this.getSumOfWeights().getSASColumnName()).append(" ne 0 and not(missing(").append(this.getSumOfWeights().getSASColumnName()).append(")) then do;\n") 
			.append("    ").append(getSASColumnName()).append(" = (").append(this.getWeightedSum().getSASColumnName()).append(" / ").append(this.getSumOfWeights().getSASColumnName()).append(");\n")
			.append("  end;\n ");
	}
	
}
