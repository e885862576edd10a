package com.ralnoro.solutions.odcs.client.xsd.soap;

import com.ralnoro.solutions.odcs.client.xsd.model.DTO;
import com.ralnoro.solutions.odcs.client.xsd.model.MemberID;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DimTypeMemberSelectorDTO complex type.</p>
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;complexType name="DimTypeMemberSelectorDTO">
 *   &lt;complexContent>
 *     &lt;extension base="{http://model.xsd.client.odcs.solutions.ralnoro.com}DTO">
 *       &lt;sequence>
 *         &lt;element name="cellProtectionRuleId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="dimensionTypeId" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="memberIds" type="{http://model.xsd.client.odcs.solutions.ralnoro.com}MemberID" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="memberSelectionRule" type="{http://www.w3.org/2001/XMLSchema}base64Binary" nillable="true"/>
 *         &lt;element name="selector" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <p/>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimTypeMemberSelectorDTO", propOrder = {
    "cellProtectionRuleId",
    "dimensionTypeId",
    "id",
    "memberIds",
    "memberSelectionRule",
    "selector"
})
public class DimTypeMemberSelectorDTO extends DTO {

    // A primitive int, so an unset value is marshalled as 0 and never omitted; the schema gives
    // this element no nillable flag.
    protected int cellProtectionRuleId;
    // Integer rather than int so the element can be written as xsi:nil; required means a null is
    // still emitted as a nil element, not dropped.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer dimensionTypeId;
    // Primitive like cellProtectionRuleId: an object that was never set sends id 0.
    protected int id;
    // No required flag, so a null or empty list writes no memberIds elements at all; a null entry
    // inside the list is written as a nil element.
    @XmlElement(nillable = true)
    protected List<MemberID> memberIds;
    // Marshalled as base64Binary text; null becomes a nil element because the field is required
    // and nillable.
    @XmlElement(required = true, nillable = true)
    protected byte[] memberSelectionRule;
    // Required and nillable: a null selector is sent as an explicit nil element, never left out.
    @XmlElement(required = true, nillable = true)
    protected String selector;

    /**
     * @return Gets the value of the cellProtectionRuleId property.
     */
    public int getCellProtectionRuleId() {
        return cellProtectionRuleId;
    }

    /**
     * @param value Sets the value of the cellProtectionRuleId property.
     */
    public void setCellProtectionRuleId(int value) {
        this.cellProtectionRuleId = value;
    }

    /**
     * @return Gets the value of the dimensionTypeId property.
     */
    public Integer getDimensionTypeId() {
        return dimensionTypeId;
    }

    /**
     * @param value Sets the value of the dimensionTypeId property.
     */
    public void setDimensionTypeId(Integer value) {
        this.dimensionTypeId = value;
    }

    /**
     * @return Gets the value of the id property.
     */
    public int getId() {
        return id;
    }

    /**
     * @param value Sets the value of the id property.
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the memberIds property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberIds property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMemberIds().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberID }
     */
    public List<MemberID> getMemberIds() {
        // Lazy creation means this getter never returns null, and the caller gets the live list
        // stored in this object. Calling it on an empty object leaves an empty list behind, which
        // still marshals to no elements.
        if (memberIds == null) {
            memberIds = new ArrayList<>();
        }
        return this.memberIds;
    }

    /**
     * @return Gets the value of the memberSelectionRule property.
     */
    public byte[] getMemberSelectionRule() {
        return memberSelectionRule;
    }

    /**
     * @param value Sets the value of the memberSelectionRule property.
     */
    public void setMemberSelectionRule(byte[] value) {
        this.memberSelectionRule = value;
    }

    /**
     * @return Gets the value of the selector property.
     */
    public String getSelector() {
        return selector;
    }

    /**
     * @param value Sets the value of the selector property.
     */
    public void setSelector(String value) {
        this.selector = value;
    }

}
