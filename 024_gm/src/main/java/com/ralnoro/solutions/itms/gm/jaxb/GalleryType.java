package com.ralnoro.solutions.itms.gm.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for GalleryType complex type.
 * 
 * <p> The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre> &lt;complexType name="GalleryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ParentID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AccessType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LMDate" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Filter" type="{}GalleryFilterType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DateRange" type="{}DateRangeType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GalleryType", propOrder = { "name", "desc", "parentID",
		"accessType", "lmDate", "filter", "dateRange" })
public class GalleryType {

	// propOrder fixes the element order on output; renaming a field here means renaming it in
	// propOrder too.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Desc")
	protected String desc;
	@XmlElement(name = "ParentID", required = true)
	protected String parentID;
	@XmlElement(name = "AccessType", required = true)
	protected String accessType;
	// LMDate is a primitive long, so a gallery with no LMDate element reads back as 0.
	@XmlElement(name = "LMDate")
	protected long lmDate;
	// Filter has no setter; the lazily created list is the only way to change it and is never null
	// once read.
	@XmlElement(name = "Filter")
	protected List<GalleryFilterType> filter;
	// DateRange is optional and stays null when the element is absent.
	@XmlElement(name = "DateRange")
	protected DateRangeType dateRange;
	// ID is written as an XML attribute, not an element, so it is not listed in propOrder.
	@XmlAttribute(name = "ID")
	protected String id;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the desc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the value of the desc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDesc(String value) {
		this.desc = value;
	}

	/**
	 * Gets the value of the parentID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentID() {
		return parentID;
	}

	/**
	 * Sets the value of the parentID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setParentID(String value) {
		this.parentID = value;
	}

	/**
	 * Gets the value of the accessType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccessType() {
		return accessType;
	}

	/**
	 * Sets the value of the accessType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccessType(String value) {
		this.accessType = value;
	}

	/**
	 * Gets the value of the lmDate property.
	 * 
	 */
	public long getLMDate() {
		return lmDate;
	}

	/**
	 * Sets the value of the lmDate property.
	 * 
	 */
	public void setLMDate(long value) {
		this.lmDate = value;
	}

	/**
	 * Gets the value of the filter property.
	 * 
	 */
	public List<GalleryFilterType> getFilter() {
		// Creating the list here lets the caller edit the live list that gets marshalled.
		if (filter == null) {
			filter = new ArrayList<GalleryFilterType>();
		}
		return this.filter;
	}

	/**
	 * Gets the value of the dateRange property.
	 * 
	 * @return possible object is {@link DateRangeType }
	 * 
	 */
	public DateRangeType getDateRange() {
		return dateRange;
	}

	/**
	 * Sets the value of the dateRange property.
	 * 
	 * @param value
	 *            allowed object is {@link DateRangeType }
	 * 
	 */
	public void setDateRange(DateRangeType value) {
		this.dateRange = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getID() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setID(String value) {
		this.id = value;
	}

}
