package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatisticColumn_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StatisticColumn_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="InputColumnName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="StatisticType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Weight" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnFormat" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnInformat" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OutputColumnLength" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ASWConfigLevel" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticColumn_Type")
public class StatisticColumnType {

    /**
     * JAXB binds through the fields (FIELD access), so the annotations here, not the getters,
     * decide the XML names. required=true marks the attribute as required in a generated schema.
     * Plain unmarshalling does not reject XML that lacks it, so the field can still be null.
     */
    @XmlAttribute(name = "InputColumnName", required = true)
    protected String inputColumnName;
    /**
     * StatisticType is required by the schema, but it is bound as free text. No set of allowed
     * statistic names is checked at this level.
     */
    @XmlAttribute(name = "StatisticType", required = true)
    protected String statisticType;
    /**
     * Weight is optional. It is null when the attribute is absent, which is different from an
     * empty string when Weight="" is present.
     */
    @XmlAttribute(name = "Weight")
    protected String weight;
    /**
     * The output attributes from here to OutputColumnLength are all optional. Each one is null
     * when the attribute is omitted, so callers must handle a missing output name, label or
     * format.
     */
    @XmlAttribute(name = "OutputColumnName")
    protected String outputColumnName;
    @XmlAttribute(name = "OutputColumnLabel")
    protected String outputColumnLabel;
    @XmlAttribute(name = "OutputColumnFormat")
    protected String outputColumnFormat;
    @XmlAttribute(name = "OutputColumnInformat")
    protected String outputColumnInformat;
    @XmlAttribute(name = "OutputColumnType")
    protected String outputColumnType;
    /**
     * OutputColumnLength is held as a String, as the schema declares. It is not parsed, so a value
     * such as "8" or "abc" is stored as it stands.
     */
    @XmlAttribute(name = "OutputColumnLength")
    protected String outputColumnLength;
    /**
     * The Java field name aswConfigLevel differs in case from the XML name ASWConfigLevel. The
     * explicit name keeps the attribute as ASWConfigLevel on output.
     */
    @XmlAttribute(name = "ASWConfigLevel", required = true)
    protected String aswConfigLevel;

    /**
     * Gets the value of the inputColumnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputColumnName() {
        return inputColumnName;
    }

    /**
     * Sets the value of the inputColumnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputColumnName(String value) {
        this.inputColumnName = value;
    }

    /**
     * Gets the value of the statisticType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatisticType() {
        return statisticType;
    }

    /**
     * Sets the value of the statisticType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatisticType(String value) {
        this.statisticType = value;
    }

    /**
     * Gets the value of the weight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Sets the value of the weight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWeight(String value) {
        this.weight = value;
    }

    /**
     * Gets the value of the outputColumnName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnName() {
        return outputColumnName;
    }

    /**
     * Sets the value of the outputColumnName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnName(String value) {
        this.outputColumnName = value;
    }

    /**
     * Gets the value of the outputColumnLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnLabel() {
        return outputColumnLabel;
    }

    /**
     * Sets the value of the outputColumnLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnLabel(String value) {
        this.outputColumnLabel = value;
    }

    /**
     * Gets the value of the outputColumnFormat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnFormat() {
        return outputColumnFormat;
    }

    /**
     * Sets the value of the outputColumnFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnFormat(String value) {
        this.outputColumnFormat = value;
    }

    /**
     * Gets the value of the outputColumnInformat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnInformat() {
        return outputColumnInformat;
    }

    /**
     * Sets the value of the outputColumnInformat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnInformat(String value) {
        this.outputColumnInformat = value;
    }

    /**
     * Gets the value of the outputColumnType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnType() {
        return outputColumnType;
    }

    /**
     * Sets the value of the outputColumnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnType(String value) {
        this.outputColumnType = value;
    }

    /**
     * Gets the value of the outputColumnLength property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputColumnLength() {
        return outputColumnLength;
    }

    /**
     * Sets the value of the outputColumnLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputColumnLength(String value) {
        this.outputColumnLength = value;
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
        // Returns null for an object built in code whose setter was never called, even though the
        // attribute is required in XML.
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
        // Null is accepted here. On marshalling, a null attribute field is left out of the output.
        this.aswConfigLevel = value;
    }

}
