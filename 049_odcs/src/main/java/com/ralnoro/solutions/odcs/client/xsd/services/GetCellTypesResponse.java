package com.ralnoro.solutions.odcs.client.xsd.services;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="cellTypeList" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cellTypeList"})
@XmlRootElement(name = "getCellTypesResponse")
public class GetCellTypesResponse {

    // The schema gives minOccurs 0 and no upper limit; a response with no entries gives an empty
    // list, not null, once it is read through the getter.
    protected List<String> cellTypeList;

    /**
     * Gets the value of the cellTypeList property.
     *
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the cellTypeList property.
     *
     * <p> For example, to add a new item, do as follows:
     * <pre> getCellTypeList().add(newItem); </pre>
     *
     * <p> Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getCellTypeList() {
        // Creating the list on first access lets callers and JAXB add to it without a setter.
        if (cellTypeList == null) {
            cellTypeList = new ArrayList<>();
        }
        return this.cellTypeList;
    }

}
