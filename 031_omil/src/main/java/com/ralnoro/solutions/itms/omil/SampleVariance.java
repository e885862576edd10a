/*
 * Sample variance statistic, which writes SAS code computing (USS - SUM²/N)/(N-1) from the sum,
 * count and uncorrected sum of squares columns that StatisticMetadataHelper resolves for it. Its
 * static expression builder is shared by the standard deviation and coefficient of variance
 * statistics, which wrap the same text.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class SampleVariance extends AbstractStatistic {
	public static final String statisticType = "SVAR";

	public static final boolean isAtomic = false;

	public static final boolean isRequestable = true;

	/**
	 * Returns text only, (USS - ((SUM **2) / N)) / (N - 1 ), with the arguments inserted verbatim
	 * as SAS column names; callers must guard N greater than 1 in the generated code.
	 */
	public static final String getSampleVarianceCodeString(String USS,
			String SUM, String N) {
		return new StringBuffer().append("(").append(USS).append("").append(
				" - ((").append(SUM).append(" **2)").append(" / ").append(N)
				.append("))").append(" / ").append("(").append(N).append("")
				.append(" - 1 )").toString();
	}

	/**
	 * Builds a new StatisticDO and fills the inherited fields, while the Root constructor loads
	 * existing metadata.
	 */
	public SampleVariance(PhysicalTable sourceTable, Column sourceColumn) {
		dObject = new StatisticDO();
		table = sourceTable;
		input = sourceColumn;
		type = statisticType;
	}

	public SampleVariance(Root mdObject) throws MdException {
		super(mdObject);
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

	public ITMSColumn getSum() {
		return StatisticMetadataHelper.getSum(this);
	}

	public ITMSColumn getCount() {
		return StatisticMetadataHelper.getCount(this);
	}

	public ITMSColumn getUSS() {
		return StatisticMetadataHelper.getUSS(this);
	}

	public void generateMergeAggregation(StringBuffer buf) {
		// Only the count guard is needed because no square root is taken; for USS=56, SUM=12, N=3
		// the column gets 4, and for a count of 1 or less it is left unchanged.
		buf.append("  /* Sample Variance */\n").append("  if ").append(
				getCount().getSASColumnName()).append(" gt 1 then do;\n    ")
				.append(getSASColumnName()).append(" = ").append(
						getSampleVarianceCodeString(getUSS().getSASColumnName(),
								getSum().getSASColumnName(), getCount()
										.getSASColumnName())).append(";\n")
				.append("  end;\n");
	}

}
