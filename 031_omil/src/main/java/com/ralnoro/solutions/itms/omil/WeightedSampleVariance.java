/*
 * Emits SAS data-step code for the weighted sample variance. A static helper supplies the formula
 * text, which the standard-deviation and coefficient-of-variance statistics also embed in their
 * own code. The inputs are the weighted sum, sum of weights and weighted uncorrected sum of
 * squares columns, found through StatisticMetadataHelper. Only their SAS names are passed to the
 * formula builder.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedSampleVariance extends AbstractStatistic {

	public static final   String  statisticType = "WSVAR";
	public static final   boolean isAtomic = false;
	public static final   boolean isRequestable = true;

	/**
	 * Returns the parenthesized SAS expression (wuss - wsum**2/sumwgt)/(sumwgt - 1) built from the
	 * given variable names by plain concatenation, so each name must already be a valid SAS
	 * variable. For example, wuss 300, wsum 50 and sumwgt 10 give (300 - 2500/10)/9 = 50/9 ≈ 5.56.
	 */
	public static final String getWeightedSampleVarianceCodeString( String    weightedUSSVarName,
																	String    weightedSumVarName,
																	String    sumOfWeightsVarName )
	{
		//  (wuss - ((wsum * wsum) / sumwgt)) / (sumwgt -1)
		//  (weightedUSS - ((weightedSum * weightedSum)/sumOfWeights))/(sumOfWeights-1)
		return( new StringBuffer().append("((")
							      .append(weightedUSSVarName)
							      .append(" - ((")
							      .append(weightedSumVarName)
							      .append(" **2) / ")
							      .append(sumOfWeightsVarName)
							      .append(")) / (")
							      .append(sumOfWeightsVarName)
							      .append(" - 1))")
							      .toString()
		      );
	}

	@SuppressWarnings("nls")
    public WeightedSampleVariance(PhysicalTable table, Column sourceColumn, Column weightColumn) {
		dObject = new StatisticDO();
		this.table = table;
		this.input = sourceColumn;
		this.weight = weightColumn;
		this.type = statisticType;
	}

	public WeightedSampleVariance(Root root) throws MdException {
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
	@SuppressWarnings("nls")
    public void generateMergeAggregation(StringBuffer dsAggcode)
	{
		// The 'gt 1' guard keeps both divisors in the formula positive. In SAS a missing value
		// compares below any number, so a sum of weights that is missing or at most 1 leaves the
		// variance column unset.
		dsAggcode.append("  /* Weighted Sample Variance */\n")
		  .append("  if ").append( getSumOfWeights().getSASColumnName() )
		  .append(" gt 1 then do;\n    ")
		  .append( getSASColumnName() ).append(" = ")
		  .append( getWeightedSampleVarianceCodeString( 
				  					getWeightedUSS().getSASColumnName(), 
				  					getWeightedSum().getSASColumnName(), 
				  					getSumOfWeights().getSASColumnName() ) )
		  .append(";\n  end;\n");
		
	}
}
