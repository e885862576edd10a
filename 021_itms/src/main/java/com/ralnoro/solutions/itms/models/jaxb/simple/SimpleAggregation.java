/*
 * Root object of a SimpleAggregation XML document, the type a caller unmarshals and marshals. It
 * carries the aggregation's settings as attributes and links to two child parts:
 * InputFilterListType for the input filter and ColumnListType, which in turn holds the simple,
 * join and computed column lists. JAXB fills and reads the fields directly, and every attribute
 * stays an unparsed String.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty XmlType name makes the type anonymous, declared inside the SimpleAggregation root
 * element; propOrder puts InputFilterList before ColumnList when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "inputFilterList",
    "columnList"
})
@XmlRootElement(name = "SimpleAggregation")
public class SimpleAggregation {

    // Both child elements are optional here, so either reference may be null after unmarshalling
    // and callers must check before descending.
    @XmlElement(name = "InputFilterList")
    protected InputFilterListType inputFilterList;
    @XmlElement(name = "ColumnList")
    protected ColumnListType columnList;
    // Required attributes are marked only in the schema; unmarshalling without validation can
    // still leave Name, InputTable, OutputSASTableName or ASWConfigLevel null.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "InputTable", required = true)
    protected String inputTable;
    @XmlAttribute(name = "OutputSASTableName", required = true)
    protected String outputSASTableName;
    @XmlAttribute(name = "MVSDatasetQualifier")
    protected String mvsDatasetQualifier;
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;
    // PurgeOnReload, PerformDuplicateChecking and PurgeInputTable are plain Strings; nothing here
    // checks or converts their values, so code reading them decides how to compare the text and
    // what a null, absent attribute means.
    @XmlAttribute(name = "PurgeOnReload")
    protected String purgeOnReload;
    @XmlAttribute(name = "PerformDuplicateChecking")
    protected String performDuplicateChecking;
    @XmlAttribute(name = "DuplicateCheckingColumn")
    protected String duplicateCheckingColumn;
    @XmlAttribute(name = "PurgeInputTable")
    protected String purgeInputTable;
    @XmlAttribute(name = "Aging")
    protected String aging;
    @XmlAttribute(name = "AgingColumn")
    protected String agingColumn;
    @XmlAttribute(name = "AgingColumnType")
    protected String agingColumnType;
    // Held as text: an AgeLimitDays of "30" stays the String "30", and any arithmetic needs a
    // parse that can fail on non-numeric input.
    @XmlAttribute(name = "AgeLimitDays")
    protected String ageLimitDays;
    @XmlAttribute(name = "CutoffTimeColumn")
    protected String cutoffTimeColumn;
    // CutoffTime is text too, with no time format imposed by this class.
    @XmlAttribute(name = "CutoffTime")
    protected String cutoffTime;
    // One String attribute; any list of tables it holds is not split here.
    @XmlAttribute(name = "RequiredJoinTables")
    protected String requiredJoinTables;

    // Returns the stored reference, not a copy, so changes made to the returned object appear in
    // the next marshal.
    public InputFilterListType getInputFilterList() {
        return inputFilterList;
    }

    public void setInputFilterList(InputFilterListType value) {
        this.inputFilterList = value;
    }

    public ColumnListType getColumnList() {
        return columnList;
    }

    public void setColumnList(ColumnListType value) {
        this.columnList = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getInputTable() {
        return inputTable;
    }

    public void setInputTable(String value) {
        this.inputTable = value;
    }

    public String getOutputSASTableName() {
        return outputSASTableName;
    }

    public void setOutputSASTableName(String value) {
        this.outputSASTableName = value;
    }

    public String getMVSDatasetQualifier() {
        return mvsDatasetQualifier;
    }

    public void setMVSDatasetQualifier(String value) {
        this.mvsDatasetQualifier = value;
    }

    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

    public String getPurgeOnReload() {
        return purgeOnReload;
    }

    public void setPurgeOnReload(String value) {
        this.purgeOnReload = value;
    }

    public String getPerformDuplicateChecking() {
        return performDuplicateChecking;
    }

    public void setPerformDuplicateChecking(String value) {
        this.performDuplicateChecking = value;
    }

    public String getDuplicateCheckingColumn() {
        return duplicateCheckingColumn;
    }

    public void setDuplicateCheckingColumn(String value) {
        this.duplicateCheckingColumn = value;
    }

    public String getPurgeInputTable() {
        return purgeInputTable;
    }

    public void setPurgeInputTable(String value) {
        this.purgeInputTable = value;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String value) {
        this.aging = value;
    }

    public String getAgingColumn() {
        return agingColumn;
    }

    public void setAgingColumn(String value) {
        this.agingColumn = value;
    }

    public String getAgingColumnType() {
        return agingColumnType;
    }

    public void setAgingColumnType(String value) {
        this.agingColumnType = value;
    }

    public String getAgeLimitDays() {
        return ageLimitDays;
    }

    public void setAgeLimitDays(String value) {
        this.ageLimitDays = value;
    }

    public String getCutoffTimeColumn() {
        return cutoffTimeColumn;
    }

    public void setCutoffTimeColumn(String value) {
        this.cutoffTimeColumn = value;
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(String value) {
        this.cutoffTime = value;
    }

    public String getRequiredJoinTables() {
        return requiredJoinTables;
    }

    public void setRequiredJoinTables(String value) {
        this.requiredJoinTables = value;
    }

}
