/*
 * Emits SAS data-step code that accumulates, during pre-summarization, the weighted uncorrected
 * sum of squares of the source column, that is, the sum of weight times value squared. The
 * statistic is flagged atomic. The weighted variance formula subtracts the squared weighted sum,
 * divided by the sum of weights, from this total.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class WeightedUSS extends AbstractStatistic {

	public static final   String  statisticType = "WUSS";
	public static final   boolean isAtomic = true;
	public static final   boolean isRequestable = true;

	public WeightedUSS(PhysicalTable table, Column sourceColumn, Column weightColumn) {
		dObject = new StatisticDO();
		this.table = table;
		this.input = sourceColumn;
		this.weight = weightColumn;
		this.type = statisticType;
	}

	public WeightedUSS(Root root) throws MdException {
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
		// SAS ** binds tighter than *, so each row adds weight * value**2, and sum() skips missing
		// terms; for example, weights 2 and 3 with values 4 and 1 give 2*16 + 3*1 = 35.
		dsAggcode.append("  /* Weighted Uncorrected Sum of Squares */\n")
		 		 .append("  ")
		 		 .append(this.getPresummarizeColumnName())
		 		 .append(" = sum(")
		 		 .append( this.getPresummarizeColumnName())
		 		 .append(" ,_tempWeightVar * ")
		 		 .append(this.getSourceColumn().getSASColumnName())
		 		 .append(" **2);\n");
	}
}
