package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SupplementalDataMeasureMember complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataMeasureMember", propOrder = {"columnOperation", "valueType", "editRule", "validation"})
public class SupplementalDataMeasureMember
    extends SupplementalDataMember {

    // columnOperation, valueType and editRule are plain ints with default 0. They come after the
    // inherited member elements.
    protected int columnOperation;
    protected int valueType;
    protected int editRule;
    // Because validation is required and nillable, a null value is written as an element marked
    // xsi:nil, not left out.
    @XmlElement(required = true, nillable = true)
    protected SupplementalDataMeasureMemberValidation validation;

    /**
     * Gets the value of the columnOperation property.
     * 
     */
    public int getColumnOperation() {
        return columnOperation;
    }

    /**
     * Sets the value of the columnOperation property.
     * 
     */
    public void setColumnOperation(int value) {
        this.columnOperation = value;
    }

    /**
     * Gets the value of the valueType property.
     * 
     */
    public int getValueType() {
        return valueType;
    }

    /**
     * Sets the value of the valueType property.
     * 
     */
    public void setValueType(int value) {
        this.valueType = value;
    }

    /**
     * Gets the value of the editRule property.
     * 
     */
    public int getEditRule() {
        return editRule;
    }

    /**
     * Sets the value of the editRule property.
     * 
     */
    public void setEditRule(int value) {
        this.editRule = value;
    }

    /**
     * Gets the value of the validation property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementalDataMeasureMemberValidation }
     *     
     */
    public SupplementalDataMeasureMemberValidation getValidation() {
        return validation;
    }

    /**
     * Sets the value of the validation property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementalDataMeasureMemberValidation }
     *     
     */
    public void setValidation(SupplementalDataMeasureMemberValidation value) {
        this.validation = value;
    }

}
