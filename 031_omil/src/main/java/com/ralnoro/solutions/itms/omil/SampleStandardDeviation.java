/*
 * Sample standard deviation statistic, which computes as SAS code the square root of the sample
 * variance expression from SampleVariance. The sum, count and uncorrected sum of squares inputs
 * are the columns StatisticMetadataHelper resolves for this statistic; it is non-atomic and
 * requestable.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class SampleStandardDeviation extends AbstractStatistic {
	public static final String statisticType = "SSTD";

	public static final boolean isAtomic = false;

	public static final boolean isRequestable = true;

	/**
	 * Builds a new StatisticDO and fills the inherited fields directly, while the Root constructor
	 * loads existing metadata through AbstractStatistic.
	 */
	public SampleStandardDeviation(PhysicalTable sourceTable,
			Column sourceColumn) {
		dObject = new StatisticDO();
		table = sourceTable;
		input = sourceColumn;
		type = statisticType;
	}

	public SampleStandardDeviation(Root mdObject) throws MdException {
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
		// The count check keeps the n-1 denominator nonzero, and the non-negative check keeps sqrt
		// defined; for values 2, 4 and 6 (USS=56, SUM=12, N=3) the variance is (56-48)/2=4 and the
		// column gets 2.
		buf.append("  /* Sample Standard Deviation */\n").append("  if ")
				.append(getCount().getSASColumnName())
				.append(" gt 1 then do;\n").append("    if (").append(
						SampleVariance.getSampleVarianceCodeString(getUSS()
								.getSASColumnName(), getSum()
								.getSASColumnName(), getCount()
								.getSASColumnName())).append(
						") ge 0 then do;\n      ").append(getSASColumnName())
				.append(" = sqrt(").append(
						SampleVariance.getSampleVarianceCodeString(getUSS()
								.getSASColumnName(), getSum()
								.getSASColumnName(), getCount()
								.getSASColumnName())).append(
						");\n    end;\n  end;\n");
	}
}
