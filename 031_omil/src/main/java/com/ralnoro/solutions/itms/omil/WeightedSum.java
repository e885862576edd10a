/*
 * Emits SAS data-step code that accumulates a weighted sum of the source column during
 * pre-summarization. The statistic is flagged atomic and requestable. The weighted variance-family
 * statistics in this package fetch a weighted-sum column through StatisticMetadataHelper.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedSum extends AbstractStatistic {

	public static final   String  statisticType = "WSUM";
	public static final   boolean isAtomic = true;
	public static final   boolean isRequestable = true;

	public WeightedSum(PhysicalTable table, Column sourceColumn, Column weightColumn) {
		dObject = new StatisticDO();
		this.table = table;
		this.input = sourceColumn;
		this.weight = weightColumn;
		this.type = statisticType;
	}

	public WeightedSum(Root root) throws MdException {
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

	/**
	 * {@inheritDoc}
	 */
	public void generatePresummarizeAggregation(StringBuffer dsAggcode)
	{
		// Adds _tempWeightVar times the source value to a running total. SAS sum() ignores missing
		// arguments, so rows whose product is missing are skipped. For example, weight 2 with
		// value 4 and then weight 3 with a missing value give sum(.,8) = 8 and then sum(8,.) = 8.
		dsAggcode.append("  /* Weighted Sum */\n")
		 		 .append("  ")
		 		 .append(this.getPresummarizeColumnName())
		 		 .append(" = sum(")
		 		 .append( this.getPresummarizeColumnName())
		 		 .append(" ,_tempWeightVar * ")
		 		 .append(this.getSourceColumn().getSASColumnName())
		 		 .append(");\n");
	}
}
