package com.ralnoro.solutions.odcs.client.xsd.model;

import com.ralnoro.solutions.odcs.client.xsd.soap.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.xsd.soap.DimTypeMemberSelectorDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DTO")
@XmlSeeAlso({
    // Both subclasses live in another package; listing them here is the only way a context built
    // from DTO learns about them, and the class can only appear on the wire as one of them.
    CellProtectionRuleDTO.class,
    DimTypeMemberSelectorDTO.class
})
public abstract class DTO {


}
