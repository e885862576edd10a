/*
 * Emits SAS data-step code that computes a weighted sample standard deviation as the square root
 * of the variance expression that WeightedSampleVariance builds. The three getters find the
 * weighted sum, sum of weights and weighted uncorrected sum of squares columns through
 * StatisticMetadataHelper. Their SAS names are plugged into that expression both for the
 * non-negativity test and for the assignment.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedSampleStdDeviation extends AbstractStatistic {

	public static final   String  statisticType = "WSSTD";
	public static final   boolean isAtomic = false;
	public static final   boolean isRequestable = true;

	public WeightedSampleStdDeviation(PhysicalTable table, Column sourceColumn, Column weightColumn) {
		dObject = new StatisticDO();
		this.table = table;
		this.input = sourceColumn;
		this.weight = weightColumn;
		this.type = statisticType;
	}

	public WeightedSampleStdDeviation(Root root) throws MdException {
		super(root);
	}
	
	public String getStatisticType() {
		return statisticType;
	}
	
	public boolean isAtomic() {
		return isAtomic;
	}

	public boolean isRequestable() {
		return isRequestable;
	}

	public ITMSColumn getWeightedSum() {
		return StatisticMetadataHelper.getWeightedSum(this);
	}
	
	public ITMSColumn getSumOfWeights() {
		return StatisticMetadataHelper.getSumOfWeights(this);
	}
	
	public ITMSColumn getWeightedUSS() {
		return StatisticMetadataHelper.getWeightedUSS(this);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void generateMergeAggregation(StringBuffer dsAggcode)
	{
		// The block runs only when sum of weights minus one is nonzero, so a total weight of
		// exactly 1 leaves the column unassigned; the inner test keeps a negative variance away
		// from sqrt.
		dsAggcode.append("  /* Weighted Sample Standard Deviation */\n")
				 .append("  if ((")
				 .append( getSumOfWeights().getSASColumnName() )
				 .append("-1) ne 0) then do;\n")
				 .append("    if (")
				 .append( WeightedSampleVariance.getWeightedSampleVarianceCodeString(
											 getWeightedUSS().getSASColumnName(), 
											 getWeightedSum().getSASColumnName(), 
											 getSumOfWeights().getSASColumnName() ) )
				 .append(") ge 0 then do;\n");
		  
		// Assigns the square root of the variance; for example, weighted USS 300, weighted sum 50
		// and sum of weights 10 give (300-250)/9 ≈ 5.56 and a deviation of about 2.36.
		dsAggcode.append(this.getSASColumnName())
				 .append(" = sqrt(")
				 .append( WeightedSampleVariance.getWeightedSampleVarianceCodeString(
						 								getWeightedUSS().getSASColumnName(), 
						 								getWeightedSum().getSASColumnName(), 
						 								getSumOfWeights().getSASColumnName() ) )
				 .append(");\n");
		
		// Closes the variance test and then the denominator guard, in that order.
		dsAggcode.append("    end;\n");
		dsAggcode.append("  end;\n");

	}
}
