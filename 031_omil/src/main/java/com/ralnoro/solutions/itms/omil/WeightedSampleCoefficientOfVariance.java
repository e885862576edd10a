/*
 * Emits SAS data-step code that computes a weighted sample coefficient of variance, as a
 * percentage, from three columns: weighted sum, sum of weights and weighted uncorrected sum of
 * squares. The three getters find those columns through StatisticMetadataHelper.
 * generateMergeAggregation reuses the variance formula text from WeightedSampleVariance, takes its
 * square root and divides by the weighted mean. The class is flagged non-atomic and requestable.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedSampleCoefficientOfVariance extends AbstractStatistic {

	/**
	 * Type code that the table constructor stores on the statistic and that getStatisticType
	 * returns.
	 */
	public static final   String  statisticType = "WSCV";
	public static final   boolean isAtomic = false;
	public static final   boolean isRequestable = true;
	
	/**
	 * Builds a new statistic over a table, a source column and a weight column, with a fresh
	 * StatisticDO, and tags it with the WSCV code; the Root constructor leaves setup to
	 * AbstractStatistic.
	 */
	public WeightedSampleCoefficientOfVariance(PhysicalTable table, Column sourceColumn, Column weightColumn) {
		dObject = new StatisticDO();
		this.table = table;
		this.input = sourceColumn;
		this.weight = weightColumn;
		this.type = statisticType;
	}

	public WeightedSampleCoefficientOfVariance(Root root) throws MdException {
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
		// The outer guard requires sum of weights and weighted sum to be present and nonzero,
		// since the mean divides one by the other, and requires sum of weights minus one to be
		// nonzero for the variance denominator. The inner test skips a negative variance, because
		// sqrt cannot take it.
		dsAggcode.append("  /* Weighted Sample Coefficient of Variance */\n")
		  .append("  if not(missing(")
		  .append( getSumOfWeights().getSASColumnName() )
		  .append(")) and \n     ")
		  .append( getSumOfWeights().getSASColumnName() )
		  .append(" ne 0 and not(missing(")
		  .append( getWeightedSum().getSASColumnName() )
		  .append(")) and \n     ")
		  .append( getWeightedSum().getSASColumnName() )
		  .append(" ne 0 and \n     (")
		  .append( getSumOfWeights().getSASColumnName() )
		  .append("-1) ne 0 then do;\n")
		  .append("    if (")
		  .append( WeightedSampleVariance.getWeightedSampleVarianceCodeString( getWeightedUSS().getSASColumnName(), getWeightedSum().getSASColumnName(), getSumOfWeights().getSASColumnName() ) )
		  .append(") ge 0 then do;\n");
		  
		// CV = sqrt(variance)*100 / (weighted sum / sum of weights); for example, variance 4,
		// weighted sum 50 and sum of weights 10 give 2*100/5 = 40.
		dsAggcode.append("      ")
		         .append(this.getSASColumnName())
		         .append(" = (sqrt(")
		         .append(WeightedSampleVariance.getWeightedSampleVarianceCodeString( getWeightedUSS().getSASColumnName(), getWeightedSum().getSASColumnName(), getSumOfWeights().getSASColumnName() ) )
		         .append(")*100)/(")
		         .append(this.getWeightedSum().getSASColumnName())
		         .append(" / ")
		         .append(this.getSumOfWeights().getSASColumnName())
		         .append(");\n");
		
		// Closes the variance test and then the outer guard; when either test fails, this code
		// leaves the output column unassigned.
		dsAggcode.append("    end;\n");
		dsAggcode.append("  end;\n");

	}
}
