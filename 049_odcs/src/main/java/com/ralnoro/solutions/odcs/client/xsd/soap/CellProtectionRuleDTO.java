package com.ralnoro.solutions.odcs.client.xsd.soap;

import com.ralnoro.solutions.odcs.client.xsd.model.DTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CellProtectionRuleDTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CellProtectionRuleDTO", propOrder = {
    "dimTypeMemberSelectors",
    "id",
    "level",
    "order",
    "protectType",
    "ruleType",
    "targetObjectId",
    "vcubeId"
})
public class CellProtectionRuleDTO
    extends DTO
{

    // Nillable list: a null entry is written as an element with xsi:nil="true", so positions in
    // the list are kept on the wire.
    @XmlElement(nillable = true)
    protected List<DimTypeMemberSelectorDTO> dimTypeMemberSelectors;
    // The int fields below are always marshalled and default to 0 when missing from input. A
    // caller that never calls a setter still sends 0.
    protected int id;
    protected int level;
    // The field name order is bound through propOrder, which lists the element names in wire
    // order. Renaming this field requires the same change there.
    protected int order;
    protected int protectType;
    protected int ruleType;
    protected int targetObjectId;
    protected int vcubeId;

    /**
     * Gets the value of the dimTypeMemberSelectors property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dimTypeMemberSelectors property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDimTypeMemberSelectors().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DimTypeMemberSelectorDTO }
     * 
     * 
     */
    public List<DimTypeMemberSelectorDTO> getDimTypeMemberSelectors() {
        // Lazy creation; the getter never returns null, and the returned list is the one that gets
        // marshalled.
        if (dimTypeMemberSelectors == null) {
            dimTypeMemberSelectors = new ArrayList<DimTypeMemberSelectorDTO>();
        }
        return this.dimTypeMemberSelectors;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the level property.
     * 
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     */
    public void setLevel(int value) {
        this.level = value;
    }

    /**
     * Gets the value of the order property.
     * 
     */
    public int getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     */
    public void setOrder(int value) {
        this.order = value;
    }

    /**
     * Gets the value of the protectType property.
     * 
     */
    public int getProtectType() {
        return protectType;
    }

    /**
     * Sets the value of the protectType property.
     * 
     */
    public void setProtectType(int value) {
        this.protectType = value;
    }

    /**
     * Gets the value of the ruleType property.
     * 
     */
    public int getRuleType() {
        return ruleType;
    }

    /**
     * Sets the value of the ruleType property.
     * 
     */
    public void setRuleType(int value) {
        this.ruleType = value;
    }

    /**
     * Gets the value of the targetObjectId property.
     * 
     */
    public int getTargetObjectId() {
        return targetObjectId;
    }

    /**
     * Sets the value of the targetObjectId property.
     * 
     */
    public void setTargetObjectId(int value) {
        this.targetObjectId = value;
    }

    /**
     * Gets the value of the vcubeId property.
     * 
     */
    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * Sets the value of the vcubeId property.
     * 
     */
    public void setVcubeId(int value) {
        this.vcubeId = value;
    }

}
