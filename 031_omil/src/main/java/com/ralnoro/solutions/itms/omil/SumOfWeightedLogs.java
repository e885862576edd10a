package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * This class represents a physical statistic for a rollup summary column. <br/>
 * At the leaf level, the sum of weighted logs is computed differently,
 * based on whether there are missing values.
 * Precedence of values from high to low are 0, negative, positive, missing
 */

public class SumOfWeightedLogs extends AbstractStatistic {
	public final static String statisticType = "SOWL";
	public final static boolean isAtomic = true;
	public final static boolean isRequestable = false;

	public SumOfWeightedLogs(PhysicalTable base, Column source, Column weight) {
		super();
		
		dObject = new StatisticDO();
		// Set the base table for this physical statistic
		this.table = base;
		this.input = source;
		this.weight = weight;
        
        // Set the statistic type to the value of the constant statisticType
        this.type = SumOfWeightedLogs.statisticType;
	}

	public SumOfWeightedLogs(Root root) throws MdException {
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

	public void generatePresummarizeInitialization(StringBuffer codeBuffer) {
		codeBuffer.append("    retain " + getAllMissingFlagName()
				+ " 1; /* Assume all values are missing */\n");
		codeBuffer.append("    " + getAllMissingFlagName() + " = 1;\n");

		codeBuffer.append("    retain " + getAnyZeroFlagName()
				+ " 0; /* Assume all values are non-zero */\n");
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
		
		codeBuffer.append("/* Sum of Weighted Logs */\n");
		// Zero is tested first so log is never called on 0; missing values skip all branches and
		// leave the flags untouched.
		codeBuffer.append("  if (" + getSourceColumn().getSASColumnName() + " eq 0) then do;\n");
			codeBuffer.append("    " + getAnyZeroFlagName() + " = 1;\n");
			codeBuffer.append("    " + getAllMissingFlagName() + " = 0;\n");
		codeBuffer.append("  end;\n");

		// The not-missing test matters because SAS sorts missing below all numbers, so a bare lt 0
		// would wrongly flag missing values as negative.
		codeBuffer.append("  else if ((" + getSourceColumn().getSASColumnName() + " lt 0) and not(missing(" + getSourceColumn().getSASColumnName() + "))) then do;\n");
		codeBuffer.append("    " + getAnyNegativeFlagName() + " = 1;\n");
		codeBuffer.append("  end;\n");

		codeBuffer.append("  else if (not(missing(" + getSourceColumn().getSASColumnName() + "))) then do;\n");
			// Adds weight times natural log of the value; for example weight 2 on value e adds 2.
			// Only positive values reach here, so log is always defined.
			codeBuffer.append("    " + getPresummarizeColumnName() + " = sum(" + getPresummarizeColumnName() + " ,_tempWeightVar * log(" + getSourceColumn().getSASColumnName() + "));\n");
			codeBuffer.append("    " + getAllMissingFlagName() + " = 0;\n");
		codeBuffer.append("  end;\n");
	}

	/**
	 * Precedence at the end of a group: all missing gives missing, then any zero gives 0, then any
	 * negative gives missing; otherwise the weighted log sum is kept.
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

	/**
	 * Shared by merge and re-merge, which differ only in which columns act as target and as
	 * sources.
	 */
	private void generateSumOfWeightedLogsMergeCode(StringBuffer codeBuffer, String final_column, 
			                                        String summary_column, String merge_column) {
		codeBuffer.append("  /* Sum of Weighted Logs */\n");
		codeBuffer.append("  if ((_new and missing( " + summary_column + ")) or (_old and missing("	+ merge_column + "))) then do;\n");
			codeBuffer.append("    " + final_column + " = .; /* . causes gmean to be . */ \n");
		codeBuffer.append("  end;\n");
		// A zero on either side forces 0 rather than summing. The missing test runs first, so
		// missing outranks zero in merges.
		codeBuffer.append("  else if ((_new and \n");
		codeBuffer.append(summary_column + " eq 0) or (_old and " + merge_column + " eq 0)) then do;\n");
		  codeBuffer.append("    " + final_column + " = 0; /* 0 causes gmean to be 0 */ \n");
		codeBuffer.append("  end;\n");
		
		codeBuffer.append("  else do;\n");
		generateGenericMergeAggregation(codeBuffer, final_column, summary_column, merge_column);
		codeBuffer.append("  end;\n");
	}
	
	public void generateMergeAggregation(StringBuffer codeBuffer) {
		generateSumOfWeightedLogsMergeCode(codeBuffer, getSASColumnName(), getPresummarizeColumnName(), getMergeColumnName());
	}

	public void generateReMergeAggregation(StringBuffer codeBuffer) {
		// Re-merge writes into the presummarize column and takes the old side from the final
		// column.
		generateSumOfWeightedLogsMergeCode(codeBuffer, getPresummarizeColumnName(), getPresummarizeColumnName(), getSASColumnName());
	}
}
