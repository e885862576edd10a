package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 *  Summary statistic in a summary table whose presummarize value is the sum of the logs.
 */

public class SumOfLogs extends AbstractStatistic {

	/**
	 * Domain Object type string that identifies Statistics that are sum of logs.
	 */
	public static final String statisticType = "SOL";

	/**
	 * Can you summarize directly from source data like column for level
	 * 1 tables?
	 */
	public static final boolean isAtomic = true;

	/**
	 * Can this statistic be requested directly?
	 */
	public static final boolean isRequestable = false;

	/**
	 * Construct a sum of logs statistic on a source column for a summary table.
	 *
	 * @param table summary table for this summary stat
	 * @param inputCol source variable for this column
	 *
	 */
	public SumOfLogs(PhysicalTable table, Column inputCol) {
		// "SOL" is the stored type code for this statistic. It can be computed from source data
		// but cannot be requested directly.
		super();
		dObject = new StatisticDO();
		this.table = table;
		this.input = inputCol;
		type = statisticType;
	}

	//
	//	Construct an ITMS com.ralnoro.solutions.itms.omil.SumOfLogs (from data store)
	//
	public SumOfLogs(Root column)  throws MdException {
		super(column);
	}

	/**
	 *
	 * @return This class' corresponding Statistic type string.
	 */
	public String getStatisticType() {
		return statisticType;
	}

	/**
	 *
	 * @return true
	 */
	public boolean isAtomic() {
		return isAtomic;
	}

	/**
	 *
	 * @return false
	 */
	public boolean isRequestable() {
		return isRequestable;
	}

	protected String getPresummarizeDefaultValue() {
		// Zero is the starting point for summing logs, since log 1 is 0 and an empty product is 1.
		return "0";
	}

	/**
	 * Generate initialization code for the Sum of Logs code block.
	 * <p> This must be called before any other code is generated.
	 * <p>User defined code blocks just ensure that the generate methods
	 * have been called before they perform,
	 * and then the user code can rely on the required code
	 * blocks being correct.
	 *
	 * @param p StringBuffer that the initialization code can be appended to.
	 *
	 * @see #generatePresummarizeLast(StringBuffer)
	 * @see #generatePresummarizeAggregation(StringBuffer)
	 *
	 */
	 public void generatePresummarizeInitialization(StringBuffer p) {

		// Each flag is both retained and reset, so its value carries across observations within a
		// group but starts fresh on each initialisation.
		p.append("    retain ")
		.append(getAllMissingFlagName())
		.append(" 1; /* Assume all values are missing */\n")
		.append("    ")
		.append(getAllMissingFlagName())
		.append(" = 1;\n")
		.append("    retain ")
		.append(getAnyZeroFlagName())
		.append(" 0; /* Assume all values are non-zero */\n")
		.append("    ")
		.append(getAnyZeroFlagName())
		.append(" = 0;\n")
		.append("    retain ")
		.append(getAnyNegativeFlagName())
		.append(" 0; /* Assume all values are non-negative */\n")
		.append("    ")
		.append(getAnyNegativeFlagName())
		.append(" = 0;\n");

		super.generatePresummarizeInitialization(p);
	}

	/**
	 * Generate code to add each value to the presummarized column summing
	 * until the last observations.  This uses the sum function since
	 * ordinary addition creates ERROR/DOTs when a missing variable is added
	 * to a valid one.
	 *
	 * @param p StringBuffer that the aggregation code can be appended to.
	 * @see #generatePresummarizeLast(StringBuffer)
	 * @see #generatePresummarizeInitialization(StringBuffer)
	 *
	 */
	public void generatePresummarizeAggregation(StringBuffer p) {

		// Zeros and negatives are only flagged, never logged, because log of either is undefined;
		// only positive values are added, and zero or positive values clear the all-missing flag.
		p.append("/* Sum of Logs */\n")
		.append("  if (")
		.append(getSourceColumn().getSASColumnName())
		.append(" eq 0) then do;\n")
		.append("    ")
		.append(getAnyZeroFlagName())
		.append(" = 1;\n")
		.append("    ")
		.append(getAllMissingFlagName())
		.append(" = 0;\n")
		.append("  end;\n")
		.append("  else if ((")
		.append(getSourceColumn().getSASColumnName())
		.append(" lt 0) and not(missing(")
		.append(getSourceColumn().getSASColumnName())
		.append("))) then do;\n")
		.append("    ")
		.append(getAnyNegativeFlagName())
		.append(" = 1;\n")
		.append("  end;\n")
		.append("  else if (not(missing(")
		.append(getSourceColumn().getSASColumnName())
		.append("))) then do;\n")
		.append("    ")
		.append(getPresummarizeColumnName())
		.append(" = sum(")
		.append(getPresummarizeColumnName())
		.append(" ,log(")
		.append(getSourceColumn().getSASColumnName())
		.append("));\n")
		.append("    ")
		.append(getAllMissingFlagName())
		.append(" = 0;\n")
		.append("  end;\n");
	}

	/**
	 * Generate code to finish a presummarized column for value in the
	 * last observation.
	 *
	 * @param p StringBuffer that the last value handling code can be appended to.
	 *
	 */
	public void generatePresummarizeLast(StringBuffer p) {
		// Order gives precedence: all missing gives ., then any zero gives 0, then any negative
		// gives .; for example values 2, 0, -1 produce 0.
		p.append("  if ")
		.append(getAllMissingFlagName())
		.append(" then do;\n")
		.append("    ")
		.append(getPresummarizeColumnName())
		.append(" = .;\n")
		.append("  end;\n")
		.append("  else if ")
		.append(getAnyZeroFlagName())
		.append("  then do;\n")
		.append("    ")
		.append(getPresummarizeColumnName())
		.append(" = 0;\n")
		.append("  end;\n")
		.append("  else if ")
		.append(getAnyNegativeFlagName())
		.append("  then do;\n")
		.append("    ")
		.append(getPresummarizeColumnName())
		.append(" = .;\n")
		.append("  end;");
	}

	private void generateSumOfLogsMergeCode(StringBuffer mergeBuf,
	                                        String     newValName,
	                                        String     oldPreProName,
	                                        String     newPreProName) {

		// Note the ordering of the conditions and _new/_old is important
		// Since DOTS can represent 0 in sum of logs cases
		// the else conditions are used to help ensure we never get a possible
		// mix of DOTs and 0s happening in _new and _old.
		mergeBuf.append("  /* Sum of Logs */\n")
		.append("  if (_new and missing( ")
		.append(oldPreProName)
		.append(") or (_old and missing(")
		.append(newPreProName)
		.append("))) then do;\n")
		// missing values lead to a . since the log of 0 cannot be taken
		.append("    ")
		.append(newValName)
		.append(" = .; /* . causes gmean to be . */ \n")
		.append("  end;\n")
		// zero values lead to 0
		.append("  else if ((_new and \n")
		.append(oldPreProName)
		.append(" eq 0) or (_old and ")
		.append(newPreProName)
		.append(" eq 0)) then do;\n")
		.append("    ")
		.append(newValName)
		.append(" = 0; /* 0 causes gmean to be 0 if N eq 0 */ \n")
		.append("  end;\n")
		.append("  else do;\n");
		generateGenericMergeAggregation(
		                                mergeBuf, newValName, oldPreProName,
		                                newPreProName);
		mergeBuf.append("  end;\n");
	}

	/**
	 * Generate code to aggregate a presummarized column into the real
	 * column when multiple input datasets are merged into one. N.B. must always
	 * account for <code>_old</code> as some tables being merged may be empty
	 * and one may have some big number and another 0.
	 * <p> Provides an explicit override for
	 * <code>AbstractStatistic.generateMergeAggregation</code>.
	 *
	 * @param p StringBuffer that the merge code can be appended to.
	 */
	public void generateMergeAggregation(StringBuffer p) {
		// Merge combines the presummarized column with the merge column into the final column.
		generateSumOfLogsMergeCode(p, getSASColumnName(),
		                           getPresummarizeColumnName(), getMergeColumnName());
	}

	/**
	 * Generate code to re-aggregate a presummarized column into the
	 * presummarized column when multiple input datasets are presummarized.
	 * N.B. must always account for <code>_old</code>
	 * as some tables being presummarized may be empty
	 * and one may have some big number and another 0.
	 * <p> Provides an explicit override for
	 * <code>AbstractStatistic.generateReMergeAggregation</code>.
	 *
	 * @param p StringBuffer that the merge code can be appended to.
	 */
	public void generateReMergeAggregation(StringBuffer p) {
		// Re-merge writes back into the presummarized column, using the final column as the other
		// side.
		generateSumOfLogsMergeCode(p, getPresummarizeColumnName(),
		                           getPresummarizeColumnName(), getSASColumnName());
	}
}
