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
 *         &lt;element name="currentDateTime" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"currentDateTime"})
@XmlRootElement(name = "getCurrentDateTimeResponse")
public class GetCurrentDateTimeResponse {

    // Primitive long, 0 if never set; this class does not say what unit or epoch the value uses.
    protected long currentDateTime;

    /**
     * Gets the value of the currentDateTime property.
     */
    public long getCurrentDateTime() {
        // Returns the raw value exactly as it was received.
        return currentDateTime;
    }

    /**
     * Sets the value of the currentDateTime property.
     */
    public void setCurrentDateTime(long value) {
        this.currentDateTime = value;
    }

}
