package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class represents a physical statistic for a rollup summary column. <br/>
 * At the leaf level, the sum of normalized weights is computed differently,
 * based on whether there are missing values.
 * Precedence of values from high to low are 0, negative, positive, missing
 */

public class SumOfNormalizedWeights extends AbstractStatistic {
	public final static String statisticType = "SONW";
	public final static boolean isAtomic = true;
	public final static boolean isRequestable = false;
    
    
	public SumOfNormalizedWeights(PhysicalTable base, Column source, Column weight) {
		super();
		
		dObject = new StatisticDO();
		// Set the base table for this physical statistic
		this.table = base;
		this.input = source;
		this.weight = weight;
        
        // Set the statistic type to the value of the constant statisticType
        this.type = SumOfNormalizedWeights.statisticType;
	}

	public SumOfNormalizedWeights(Root root) throws MdException {
		super(root);

	}

	/**
	 * Returns the type of this physical statistic.
	 * 
	 * @return The type of this physical statistic
	 */
	public String getStatisticType() {
		return statisticType;
	}

	/**
	 * Returns true if this is an atomic statistic, false otherwise
	 * 
	 * @return True if this is an atomic statistic
	 */
	public boolean isAtomic() {
		return isAtomic;
	}

	/**
	 * Returns true if this statistic is requestable as summary stat, false
	 * otherwise
	 * 
	 * @return True if this statistic is requestable as summary stat
	 */
	public boolean isRequestable() {
		return isRequestable;
	}

	protected String getPresummarizeDefaultValue() {
		return "0";
	}

	/**
	 * The flags are retained across rows and reset here so each group starts assuming all values
	 * missing, none zero and none negative.
	 */
	public void generatePresummarizeInitialization(StringBuffer codeBuffer) {
		codeBuffer.append("    retain " + getAllMissingFlagName() + " 1; /* Assume all values are missing */\n");
		codeBuffer.append("    " + getAllMissingFlagName() + " = 1;\n");

		codeBuffer.append("    retain " + getAnyZeroFlagName() + " 0; /* Assume all values are non-zero */\n");
		codeBuffer.append("    " + getAnyZeroFlagName() + " = 0;\n");

		codeBuffer.append("    retain " + getAnyNegativeFlagName()
				+ " 0; /* Assume all values are non-negative */\n");
		codeBuffer	.append("    " + getAnyNegativeFlagName() + " = 0;\n");
			
		super.generatePresummarizeInitialization(codeBuffer);
	}

	public void generatePresummarizeAggregation(StringBuffer codeBuffer) {
		/*
		 * At this point in time, it is assumed that the following SAS variables
		 * and flags are made available to all of the generate presummarize
		 * methods:
		 */
		/*
		 * source_column - Where the statistic's values came from getSourceColumn().getSASColumnName()
		 * summary_column - Where to store the statistic's intermediate summary
		 */
		
		codeBuffer.append("/* Sum of Normalized Weights */\n");
		
		// Order matters: zero is tested first so a zero never reaches the division below; missing
		// values fall through all three branches and leave every flag unchanged.
		codeBuffer.append("  if (" + getSourceColumn().getSASColumnName() + " eq 0) then do;\n");
			codeBuffer.append("    " + getAnyZeroFlagName() + " = 1;\n");
			codeBuffer.append("    " + getAllMissingFlagName() + " = 0;\n");
		codeBuffer.append("  end;\n");

		// The not-missing test is needed because SAS ranks missing below every number, so a bare
		// lt 0 would also be true for missing values and flag them as negative.
		codeBuffer.append("  else if ((" + getSourceColumn().getSASColumnName() + " lt 0) and not(missing(" + getSourceColumn().getSASColumnName() + "))) then do;\n");
		codeBuffer.append("    " + getAnyNegativeFlagName() + " = 1;\n");
		codeBuffer.append("  end;\n");

		codeBuffer.append("  else if (not(missing(" + getSourceColumn().getSASColumnName() + "))) then do;\n");
			// Adds weight divided by value; for example weights 2 and 3 on values 4 and 6 give 2/4
			// + 3/6 = 1.0. The sum function skips a missing weight instead of making the total
			// missing.
			codeBuffer.append("    " + getPresummarizeColumnName() + " = sum(" + getPresummarizeColumnName() + " ,_tempWeightVar /" + getSourceColumn().getSASColumnName() + ");\n");
			codeBuffer.append("    " + getAllMissingFlagName() + " = 0;\n");
		codeBuffer.append("  end;\n");
	}

	
	/**
	 * Applies the precedence at the end of a group: all missing gives missing, then any zero gives
	 * 0, then any negative gives missing; otherwise the accumulated sum stands.
	 */
	public void generatePresummarizeLast(StringBuffer codeBuffer) {	
		codeBuffer.append("  if " + getAllMissingFlagName() + " then do;\n");
		codeBuffer.append("    " + getPresummarizeColumnName() + " = .;\n");
		codeBuffer.append("  end;\n");
		codeBuffer.append("  else if " + getAnyZeroFlagName() + "  then do;\n");
		codeBuffer.append("    " + getPresummarizeColumnName() + " = 0;\n");
		codeBuffer.append("  end;\n");
		codeBuffer.append("  else if " + getAnyNegativeFlagName() + "  then do;\n");
		codeBuffer.append("    " + getPresummarizeColumnName() + " = .;\n");
		codeBuffer.append("  end;");
	}

	public void generateMergeAggregation(StringBuffer codeBuffer) {
		codeBuffer.append("  /* Sum of Normalized Weights */\n");
		// A missing value on either the new or the old side makes the merged result missing; only
		// when both are present is the generic merge applied.
		codeBuffer.append("  if (_new and missing( " + getPresummarizeColumnName() + ") or (_old and missing(" + getMergeColumnName() + "))) then do;\n");
		codeBuffer.append("    " + getSASColumnName() + " = .;\n");
		codeBuffer.append("  end;\n");
		codeBuffer.append("  else do;\n    ");
		generateGenericMergeAggregation(codeBuffer, getSASColumnName(), getPresummarizeColumnName(), getMergeColumnName());
		codeBuffer.append("  end;\n");
	}

	public void generateReMergeAggregation(StringBuffer codeBuffer) {
		codeBuffer.append("  if (_new and missing( " + getPresummarizeColumnName() + ") or (_old and missing(" + getSASColumnName() + "))) then do;\n");
		codeBuffer.append("    " + getPresummarizeColumnName() + " = .;\n");
		codeBuffer.append("  end;\n");		
		codeBuffer.append("  else do;\n    ");
		// Re-merge writes back into the presummarize column and reads the old value from the final
		// column, the reverse of the normal merge.
		generateGenericMergeAggregation(codeBuffer, getPresummarizeColumnName(), getPresummarizeColumnName(), getSASColumnName());
		codeBuffer.append("  end;\n");
	}
}
