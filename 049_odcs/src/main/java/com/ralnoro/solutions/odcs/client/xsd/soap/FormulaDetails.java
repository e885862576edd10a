package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FormulaDetails complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="FormulaDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimTypeId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="formulaId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="formulaText" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="rhsDimTypeCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="rhsMemberCodes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="targetDescription" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormulaDetails", propOrder = {
    "dimTypeId",
    "formulaId",
    "formulaText",
    "rhsDimTypeCodes",
    "rhsMemberCodes",
    "targetDescription"
})
public class FormulaDetails {

    // Primitive ints default to 0 when they are not set or not received.
    protected int dimTypeId;
    protected int formulaId;
    // Required and nillable: a null text is written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected String formulaText;
    // The two rhs lists are separate repeated elements. Any pairing between them relies on equal
    // indexes, which nothing here enforces.
    @XmlElement(nillable = true)
    protected List<String> rhsDimTypeCodes;
    @XmlElement(nillable = true)
    protected List<String> rhsMemberCodes;
    // Like formulaText, a null is emitted as a nil element.
    @XmlElement(required = true, nillable = true)
    protected String targetDescription;

    /**
     * @return Gets the value of the dimTypeId property.
     */
    public int getDimTypeId() {
        return dimTypeId;
    }

    /**
     * @param value Sets the value of the dimTypeId property.
     */
    public void setDimTypeId(int value) {
        this.dimTypeId = value;
    }

    /**
     * @return Gets the value of the formulaId property.
     */
    public int getFormulaId() {
        return formulaId;
    }

    /**
     * @param value Sets the value of the formulaId property.
     */
    public void setFormulaId(int value) {
        this.formulaId = value;
    }

    /**
     * @return Gets the value of the formulaText property.
     */
    public String getFormulaText() {
        return formulaText;
    }

    /**
     * @param value Sets the value of the formulaText property.
     */
    public void setFormulaText(String value) {
        this.formulaText = value;
    }

    /**
     * @return Gets the value of the rhsDimTypeCodes property.
     */
    public List<String> getRhsDimTypeCodes() {
        // Never null; the empty list created here is kept, and no setter exists for this list.
        if (rhsDimTypeCodes == null) {
            rhsDimTypeCodes = new ArrayList<>();
        }
        return this.rhsDimTypeCodes;
    }

    /**
     * @return Gets the value of the rhsMemberCodes property.
     */
    public List<String> getRhsMemberCodes() {
        // Same lazy creation; callers mutate the list that is returned.
        if (rhsMemberCodes == null) {
            rhsMemberCodes = new ArrayList<>();
        }
        return this.rhsMemberCodes;
    }

    /**
     * @return Gets the value of the targetDescription property.
     */
    public String getTargetDescription() {
        return targetDescription;
    }

    /**
     * @param value Sets the value of the targetDescription property.
     */
    public void setTargetDescription(String value) {
        this.targetDescription = value;
    }

}
