/*
 * Holds the mapping for one named metric attribute to as many as three source columns: values, URL
 * and text. Each column has a name, an exists flag and a DataItem. The bean also carries the
 * current URL string, text string and numeric value. Every field is a plain getter/setter pair
 * with no checks between them. The exists flags are not updated when a name or DataItem is set, so
 * each flag changes only through its own setter.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.iquery.metadata.business.DataItem;

/**
 * bean used to map spm column name to an iquery column name, and maintain
 * values info for quickly registering via url
 *
 */
public class BatchImporterMetricAttributeBean {

    private String name;
    private String valuesColumnName;
    private String urlColumnName;
    private String urlValue;
    private String textColumnName;
    private String textColumnValue;

    /**
     * Both flags start false because the constructor sets them that way; textColumnExists starts
     * false through its field initializer, so all three column flags begin unset.
     */
    private boolean valuesColumnExists;
    private boolean urlColumnExists;
    private boolean textColumnExists = false;

    private DataItem valuesColumnDataitem;
    private DataItem urlColumnDataitem;
    private DataItem textColumnDataitem;
    /**
     * A boxed Double rather than a primitive, so it stays null until setValue is called, and it
     * can be reset to null afterwards; readers unboxing it must check for null first.
     */
    private Double value;

    /**
     * The constructor sets only the two exists flags; every name, string value, DataItem and the
     * numeric value start out null.
     */
    public BatchImporterMetricAttributeBean() {
        urlColumnExists = false;
        valuesColumnExists = false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValuesColumnName() {
        return valuesColumnName;
    }

    public void setValuesColumnName(String valuesColumnName) {
        this.valuesColumnName = valuesColumnName;
    }

    public String getUrlColumnName() {
        return urlColumnName;
    }

    public void setUrlColumnName(String urlColumnName) {
        this.urlColumnName = urlColumnName;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }

    public boolean isValuesColumnExists() {
        return valuesColumnExists;
    }

    public void setValuesColumnExists(boolean valuesColumnExists) {
        this.valuesColumnExists = valuesColumnExists;
    }

    public boolean isUrlColumnExists() {
        return urlColumnExists;
    }

    public void setUrlColumnExists(boolean urlColumnExists) {
        this.urlColumnExists = urlColumnExists;
    }

    public DataItem getValuesColumnDataitem() {
        return valuesColumnDataitem;
    }

    public void setValuesColumnDataitem(DataItem valuesColumnDataitem) {
        this.valuesColumnDataitem = valuesColumnDataitem;
    }

    public DataItem getUrlColumnDataitem() {
        return urlColumnDataitem;
    }

    public void setUrlColumnDataitem(DataItem urlColumnDataitem) {
        this.urlColumnDataitem = urlColumnDataitem;
    }

    public String getTextColumnName() {
        return textColumnName;
    }

    public void setTextColumnName(String textColumnName) {
        this.textColumnName = textColumnName;
    }

    public String getTextColumnValue() {
        return textColumnValue;
    }

    public void setTextColumnValue(String textColumnValue) {
        this.textColumnValue = textColumnValue;
    }

    public boolean isTextColumnExists() {
        return textColumnExists;
    }

    public void setTextColumnExists(boolean textColumnExists) {
        this.textColumnExists = textColumnExists;
    }

    public DataItem getTextColumnDataitem() {
        return textColumnDataitem;
    }

    public void setTextColumnDataitem(DataItem textColumnDataitem) {
        this.textColumnDataitem = textColumnDataitem;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

}
