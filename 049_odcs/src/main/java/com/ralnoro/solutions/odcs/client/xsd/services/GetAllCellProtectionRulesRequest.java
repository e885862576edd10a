package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="vcubeId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="formSetId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="formId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="ruleMask" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vcubeId", "formSetId", "formId", "ruleMask"})
@XmlRootElement(name = "getAllCellProtectionRulesRequest")
public class GetAllCellProtectionRulesRequest {

    // All four fields are primitives that default to 0 and are always written, in the order
    // vcubeId, formSetId, formId, ruleMask.
    protected int vcubeId;
    protected int formSetId;
    protected int formId;
    // Sent as a raw int; this class neither reads nor checks its bits.
    protected int ruleMask;

    /**
     * Gets the value of the vcubeId property.
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

    /**
     * Gets the value of the formSetId property.
     */
    public int getFormSetId() {
        return formSetId;
    }

    /**
     * Sets the value of the formSetId property.
     */
    public void setFormSetId(int value) {
        this.formSetId = value;
    }

    /**
     * Gets the value of the formId property.
     */
    public int getFormId() {
        return formId;
    }

    /**
     * Sets the value of the formId property.
     */
    public void setFormId(int value) {
        this.formId = value;
    }

    /**
     * Gets the value of the ruleMask property.
     */
    public int getRuleMask() {
        // Returns 0 when never set.
        return ruleMask;
    }

    /**
     * Sets the value of the ruleMask property.
     */
    public void setRuleMask(int value) {
        this.ruleMask = value;
    }

}
