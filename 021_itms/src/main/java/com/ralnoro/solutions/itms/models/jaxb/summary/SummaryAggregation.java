package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InputFilterList" type="{}InputFilterList_Type" minOccurs="0"/>
 *         &lt;element name="ColumnList" type="{}ColumnList_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="InputTable" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputSASTableName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="MVSDatasetQualifier" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ASWConfigLevel" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PurgeOnReload" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PerformDuplicateChecking" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DuplicateCheckingColumn" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PurgeInputTable" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Aging" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AgingColumn" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AgingColumnType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AgeLimitDays" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CutoffTimeColumn" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CutoffTime" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="RequiredJoinTables" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "inputFilterList",
    "columnList"
})
@XmlRootElement(name = "SummaryAggregation")
public class SummaryAggregation {

    // propOrder writes InputFilterList before ColumnList, which matches the schema sequence.
    // Reordering or renaming fields requires updating propOrder to match.
    @XmlElement(name = "InputFilterList")
    protected InputFilterListType inputFilterList;
    // Both child elements have minOccurs 0, so either may be null after unmarshalling. Callers
    // must test for null before walking the column list.
    @XmlElement(name = "ColumnList")
    protected ColumnListType columnList;
    // The required attributes are Name, InputTable, OutputSASTableName and ASWConfigLevel. They
    // are required only in the schema, and the binding does not enforce them on read.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "InputTable", required = true)
    protected String inputTable;
    // The field name keeps the SAS acronym uppercase to match its getter and setter names. The XML
    // attribute name is set explicitly.
    @XmlAttribute(name = "OutputSASTableName", required = true)
    protected String outputSASTableName;
    // The attribute name MVSDatasetQualifier is bound to the field mvsDatasetQualifier. The
    // accessors keep the uppercase form getMVSDatasetQualifier.
    @XmlAttribute(name = "MVSDatasetQualifier")
    protected String mvsDatasetQualifier;
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;
    // PurgeOnReload, PerformDuplicateChecking, PurgeInputTable and Aging read like flags but are
    // bound as Strings. No boolean conversion happens here, so values such as "Y" or "true" arrive
    // unchanged.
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
    // AgeLimitDays is kept as text. Any conversion to a day count, and the handling of a missing
    // or non-numeric value, is left to the caller.
    @XmlAttribute(name = "AgeLimitDays")
    protected String ageLimitDays;
    @XmlAttribute(name = "CutoffTimeColumn")
    protected String cutoffTimeColumn;
    // CutoffTime is a String with no time parsing. Its format is whatever the XML carries.
    @XmlAttribute(name = "CutoffTime")
    protected String cutoffTime;
    // RequiredJoinTables is a single attribute string. Any splitting into several table names is
    // not done by this class.
    @XmlAttribute(name = "RequiredJoinTables")
    protected String requiredJoinTables;

    /**
     * Gets the value of the inputFilterList property.
     * 
     * @return
     *     possible object is
     *     {@link InputFilterListType }
     *     
     */
    public InputFilterListType getInputFilterList() {
        return inputFilterList;
    }

    /**
     * Sets the value of the inputFilterList property.
     * 
     * @param value
     *     allowed object is
     *     {@link InputFilterListType }
     *     
     */
    public void setInputFilterList(InputFilterListType value) {
        this.inputFilterList = value;
    }

    /**
     * Gets the value of the columnList property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnListType }
     *     
     */
    public ColumnListType getColumnList() {
        return columnList;
    }

    /**
     * Sets the value of the columnList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnListType }
     *     
     */
    public void setColumnList(ColumnListType value) {
        this.columnList = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the inputTable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputTable() {
        return inputTable;
    }

    /**
     * Sets the value of the inputTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputTable(String value) {
        this.inputTable = value;
    }

    /**
     * Gets the value of the outputSASTableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputSASTableName() {
        return outputSASTableName;
    }

    /**
     * Sets the value of the outputSASTableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputSASTableName(String value) {
        this.outputSASTableName = value;
    }

    /**
     * Gets the value of the mvsDatasetQualifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMVSDatasetQualifier() {
        return mvsDatasetQualifier;
    }

    /**
     * Sets the value of the mvsDatasetQualifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMVSDatasetQualifier(String value) {
        this.mvsDatasetQualifier = value;
    }

    /**
     * Gets the value of the aswConfigLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getASWConfigLevel() {
        return aswConfigLevel;
    }

    /**
     * Sets the value of the aswConfigLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setASWConfigLevel(String value) {
        this.aswConfigLevel = value;
    }

    /**
     * Gets the value of the purgeOnReload property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurgeOnReload() {
        return purgeOnReload;
    }

    /**
     * Sets the value of the purgeOnReload property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurgeOnReload(String value) {
        this.purgeOnReload = value;
    }

    /**
     * Gets the value of the performDuplicateChecking property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPerformDuplicateChecking() {
        return performDuplicateChecking;
    }

    /**
     * Sets the value of the performDuplicateChecking property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPerformDuplicateChecking(String value) {
        this.performDuplicateChecking = value;
    }

    /**
     * Gets the value of the duplicateCheckingColumn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDuplicateCheckingColumn() {
        return duplicateCheckingColumn;
    }

    /**
     * Sets the value of the duplicateCheckingColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDuplicateCheckingColumn(String value) {
        this.duplicateCheckingColumn = value;
    }

    /**
     * Gets the value of the purgeInputTable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurgeInputTable() {
        return purgeInputTable;
    }

    /**
     * Sets the value of the purgeInputTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurgeInputTable(String value) {
        this.purgeInputTable = value;
    }

    /**
     * Gets the value of the aging property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAging() {
        return aging;
    }

    /**
     * Sets the value of the aging property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAging(String value) {
        this.aging = value;
    }

    /**
     * Gets the value of the agingColumn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgingColumn() {
        return agingColumn;
    }

    /**
     * Sets the value of the agingColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgingColumn(String value) {
        this.agingColumn = value;
    }

    /**
     * Gets the value of the agingColumnType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgingColumnType() {
        return agingColumnType;
    }

    /**
     * Sets the value of the agingColumnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgingColumnType(String value) {
        this.agingColumnType = value;
    }

    /**
     * Gets the value of the ageLimitDays property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgeLimitDays() {
        return ageLimitDays;
    }

    /**
     * Sets the value of the ageLimitDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgeLimitDays(String value) {
        this.ageLimitDays = value;
    }

    /**
     * Gets the value of the cutoffTimeColumn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCutoffTimeColumn() {
        return cutoffTimeColumn;
    }

    /**
     * Sets the value of the cutoffTimeColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCutoffTimeColumn(String value) {
        this.cutoffTimeColumn = value;
    }

    /**
     * Gets the value of the cutoffTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCutoffTime() {
        return cutoffTime;
    }

    /**
     * Sets the value of the cutoffTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCutoffTime(String value) {
        this.cutoffTime = value;
    }

    /**
     * Gets the value of the requiredJoinTables property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequiredJoinTables() {
        return requiredJoinTables;
    }

    /**
     * Sets the value of the requiredJoinTables property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequiredJoinTables(String value) {
        this.requiredJoinTables = value;
    }

}
