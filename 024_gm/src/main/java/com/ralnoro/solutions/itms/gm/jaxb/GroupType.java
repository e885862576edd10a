package com.ralnoro.solutions.itms.gm.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for GroupType complex type.
 * 
 * <p> The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre> &lt;complexType name="GroupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ParentID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AccessType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="LMDate" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Gallery" type="{}GalleryType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Group" type="{}GroupType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupType", propOrder = { "name", "desc", "parentID",
		"accessType", "lmDate", "gallery", "group" })
public class GroupType {

	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "Desc")
	protected String desc;
	@XmlElement(name = "ParentID", required = true)
	protected String parentID;
	@XmlElement(name = "AccessType", required = true)
	protected String accessType;
	// LMDate reads back as 0 when the element is missing, because the field is a primitive long.
	@XmlElement(name = "LMDate")
	protected long lmDate;
	// Gallery and Group are nested lists, so groups can hold galleries and further groups to any
	// depth.
	@XmlElement(name = "Gallery")
	protected List<GalleryType> gallery;
	@XmlElement(name = "Group")
	protected List<GroupType> group;
	// ID is bound as an attribute, not an element, so it does not appear in propOrder.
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
	 * Gets the value of the gallery property.
	 * 
	 */
	public List<GalleryType> getGallery() {
		// The list is created on first access and changes made to it are changes to this group.
		if (gallery == null) {
			gallery = new ArrayList<GalleryType>();
		}
		return this.gallery;
	}

	/**
	 * Gets the value of the group property.
	 * 
	 */
	public List<GroupType> getGroup() {
		// Like gallery, this list is never null once it has been read and has no setter.
		if (group == null) {
			group = new ArrayList<GroupType>();
		}
		return this.group;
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
