package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

/**
 *  Sum statistic in a summary table.
 */

public class Sum extends AbstractStatistic {

	/**
	 * Domain Object type string that identifies Statistics that are sums.
	 */

	public static final String statisticType = "SUM";

	/**
	* Can you summarize directly from source data like column for level
	* 1 tables?
	*/
	public static final boolean isAtomic = true;

	/**
	 * Can this statistic be requested directly?
	 */
	public static final boolean isRequestable = true;

	/**
	 * Construct a sum statistic on a source column for a summary table.
	 *
	 * @param table summary table for this summary stat
	 * @param inputCol input column, the column to be summed.
	 *
	 */
	public Sum(PhysicalTable table, Column inputCol) {
		// The domain object is left uninitialised here; type, table and input are kept in the base
		// class for later initialisation.
		super();
		dObject = new StatisticDO();
		this.table = table;
		this.input = inputCol;
		// The same "SUM" string is what getStatisticType returns and what identifies sums in
		// stored metadata.
		type = statisticType;
	}

	//
	//	Construct an ITMS com.ralnoro.solutions.itms.omil.Sum (from data store)
	//
	public Sum(Root meta)  throws MdException {
		super(meta);
	}

	//
	//  Public methods
	//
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
	 * @return true
	 */
	public boolean isRequestable() {
		return isRequestable;
	}


}
