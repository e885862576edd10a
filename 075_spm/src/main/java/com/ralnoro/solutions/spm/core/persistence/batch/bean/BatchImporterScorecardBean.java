/*
 * Holds one scorecard name, the column it maps to, an existence flag for that column and its
 * DataItem, a code value and an order value. The natural ordering is by orderValue alone, so
 * sorting a list of these beans puts them in ascending order of that field.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.iquery.metadata.business.DataItem;

/**
 * bean used to map spm scorecard name to an iquery column name
 *
 */
public class BatchImporterScorecardBean implements Comparable {
    private String columnName;
    private String scorecardName;
    /**
     * Starts at 0, as does scorecardCodeValue, so beans whose order is never set all compare equal
     * and keep no defined relative position.
     */
    private int orderValue;
    private int scorecardCodeValue = 0;
    private DataItem scorecardDataItem;
    private boolean columnExists;

    public BatchImporterScorecardBean() {
        orderValue = 0;
        columnExists = false;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getScorecardName() {
        return scorecardName;
    }

    public void setScorecardName(String scorecardName) {
        this.scorecardName = scorecardName;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public int getScorecardCodeValue() {
        return scorecardCodeValue;
    }

    public void setScorecardCodeValue(int scorecardCodeValue) {
        this.scorecardCodeValue = scorecardCodeValue;
    }

    public boolean isColumnExists() {
        return columnExists;
    }

    public void setColumnExists(boolean columnExists) {
        this.columnExists = columnExists;
    }

    public DataItem getScorecardDataItem() {
        return scorecardDataItem;
    }

    public void setScorecardDataItem(DataItem scorecardDataItem) {
        this.scorecardDataItem = scorecardDataItem;
    }

    /**
     * Returns the plain difference of the order values; for example, 3 against 5 gives -2, so the
     * first bean sorts before the second. Anything that is not this bean type, null included since
     * instanceof is false for null, gets a ClassCastException instead of a comparison.
     */
    public int compareTo(Object anotherScorecardBean) throws ClassCastException {
        if (!(anotherScorecardBean instanceof BatchImporterScorecardBean)) {
            throw new ClassCastException();
        }
        BatchImporterScorecardBean otherBean = ((BatchImporterScorecardBean) anotherScorecardBean);
        return this.orderValue - otherBean.getOrderValue();
    }

}
