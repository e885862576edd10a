/*
 * Sample coefficient of variance statistic, which builds its SAS aggregation code from the sum,
 * count and uncorrected sum of squares columns that StatisticMetadataHelper finds for this
 * statistic. The variance expression comes from SampleVariance, and the result is its square root
 * times 100 divided by the mean, sum over count.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class SampleCoefficientOfVariance extends AbstractStatistic {
	public static final String statisticType = "SCV";

	public static final boolean isAtomic = false;

	public static final boolean isRequestable = true;

	/**
	 * Builds a new, unsaved StatisticDO and fills the inherited table, input and type fields; the
	 * Root constructor instead loads from existing metadata through AbstractStatistic.
	 */
	public SampleCoefficientOfVariance(PhysicalTable sourceTable,
			Column sourceColumn) {
		dObject = new StatisticDO();
		table = sourceTable;
		input = sourceColumn;
		type = statisticType;
	}

	public SampleCoefficientOfVariance(Root mdObject) throws MdException {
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
		// Only writes the result when count exceeds 1, so the n-1 denominator is nonzero, and the
		// variance is at least 0, so sqrt is defined; for USS=14, SUM=6, N=3 the variance is
		// (14-36/3)/2=1, giving sqrt(1)*100/(6/3)=50.
		buf.append("  /* Sample Coefficient of Variance */\n").append("  if ")
				.append(getCount().getSASColumnName())
				.append(" gt 1 then do;\n").append("    if (").append(
						SampleVariance.getSampleVarianceCodeString(getUSS()
								.getSASColumnName(),
								getSum().getSASColumnName(), getCount()
										.getSASColumnName())).append(
						") ge 0 then do;\n      ").append(getSASColumnName())
				.append(" = (sqrt(").append(
						SampleVariance.getSampleVarianceCodeString(getUSS()
								.getSASColumnName(),
								getSum().getSASColumnName(), getCount()
										.getSASColumnName())).append(
						")*100)/(").append(getSum().getSASColumnName()).append(
						" / ").append(getCount().getSASColumnName()).append(
						");\n    end;\n  end;\n");
	}
}
