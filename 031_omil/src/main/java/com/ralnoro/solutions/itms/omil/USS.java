package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 * Defines an atomic statistic - Uncorrected Sum of Squares or 
 * SUM(<input>**2).
 * 
 * @see AbstractStatistic
 * @see Statistic
 */
public class USS extends AbstractStatistic {

	public static final String statisticType = "USS";
	public static final boolean isAtomic = true;
	public static final boolean isRequestable = true;

	/**
	 * Constructor that builds a new statistic.
	 */
	public USS(PhysicalTable t, Column input) {
		dObject = new StatisticDO();
		table = t; 
		this.input = input;
		type = statisticType;		
	}

	/**
	 * Constructor that re-instantiates an existing statistic.
	 *
	 * @param r The underlying Metadata root.
	 */
	public USS(Root r) throws MdException
	{
		super(r);
	}
	
	/**
	 *	Returns the type of statistic.
	 */
	public String getStatisticType() {
		return statisticType;
	}

	/**
	 * Returns true, if the statistic is atomic.
	 */
	public boolean isAtomic() {
		return isAtomic;
	}

	/**
	 * Returns true, if the UI
	 * is expected to allow the user to add this statistic.
	 */
	public boolean isRequestable() {
		return isRequestable;
	}

    /**
     * Appends to the string buffer the SAS code that is added to a
     * pre-summarize Datastep so it calculates the summary value correctly. An
     * entry in this string buffer is suffixed with a semicolon (i.e. it is a
     * complete statement).
     */
    public void generatePresummarizeAggregation(StringBuffer sbuf) {
        // Emits a running sum such as "X = sum(X ,COL **2);"; SAS sum() ignores missing values, so
        // a missing input does not reset the accumulated total.
        sbuf
            .append("  /* Uncorrected Sum of Squares (USS) */\n  ")
            .append(getPresummarizeColumnName()).append(" = sum(")
            .append(getPresummarizeColumnName()).append(" ,")
            .append(getSourceColumn().getSASColumnName())
            .append(" **2);\n");
    }
}
