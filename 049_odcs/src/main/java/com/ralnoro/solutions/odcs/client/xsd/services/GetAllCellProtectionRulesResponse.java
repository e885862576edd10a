package com.ralnoro.solutions.odcs.client.xsd.services;

import com.ralnoro.solutions.odcs.client.xsd.soap.CellProtectionRuleDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cellProtectionRuleList"})
@XmlRootElement(name = "getAllCellProtectionRulesResponse")
public class GetAllCellProtectionRulesResponse {

    // Lazily created; an empty response gives an empty list rather than null once the getter is
    // called.
    protected List<CellProtectionRuleDTO> cellProtectionRuleList;

    /**
     * Gets the value of the cellProtectionRuleList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the cellProtectionRuleList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getCellProtectionRuleList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link CellProtectionRuleDTO }
     */
    public List<CellProtectionRuleDTO> getCellProtectionRuleList() {
        // Creating the list on first access is what lets callers and JAXB add to it with no
        // setter.
        if (cellProtectionRuleList == null) {
            cellProtectionRuleList = new ArrayList<>();
        }
        return this.cellProtectionRuleList;
    }

}
