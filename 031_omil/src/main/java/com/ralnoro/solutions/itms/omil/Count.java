/*
 * Defines the count statistic, with type code "N", atomic and requestable. Its presummary column
 * starts at "0" and the generated SAS adds 1 for each row whose source column is not missing. One
 * constructor binds a fresh StatisticDO to a table and an input column, and the other rebuilds the
 * statistic from persisted metadata through AbstractStatistic.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public class Count extends AbstractStatistic {

    /**
     * These static constants are what the instance getters below return, so the type's properties
     * can be read with or without an instance.
     */
    public static final String statisticType = "N";
    public static final boolean isAtomic = true;
    public static final boolean isRequestable = true; 

    public Count(PhysicalTable table, Column input) {
        super();
        this.dObject = new StatisticDO();
        this.table = table;
        this.input = input;
        this.type = Count.statisticType;
    }

    public Count(Root persisted) throws MdException {
        super(persisted);
    }

    public String getStatisticType() {
        return Count.statisticType;
    }

    public boolean isAtomic() {
        return Count.isAtomic;
    }

    public boolean isRequestable() {
        return Count.isRequestable;
    }

    /**
     * Obtain the default value to initialize presummary aggregate column
     */
    protected String getPresummarizeDefaultValue() {
        // Starting at zero means a group with no nonmissing source values ends with a count of 0
        // rather than a missing value.
        return "0";
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.itms.omil.AbstractStatistic#generatePresummarizeAggregation(java.lang.StringBuffer)
     */
    public void generatePresummarizeAggregation(StringBuffer code) {
        // Wraps the increment in a not(missing(...)) test, so missing values are not counted: for
        // source values 5, ., 7 the column goes 0, 1, 1, 2.
        code.append("  /* Count */\n").append("  if not(missing(").append(
            getSourceColumn().getSASColumnName()).append(")) then do;\n    ");
        // Passes the presummary column as both arguments and "1" as the value, so each qualifying
        // row adds one to the running column.
        generateGenericMergeAggregation(code, getPresummarizeColumnName(),
            getPresummarizeColumnName(), "1");
        code.append("  end;\n");
    }    
}
