package com.ralnoro.solutions.itms.gm.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for UserType complex type.
 * 
 * <p> The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre> &lt;complexType name="UserType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Gallery" type="{}GalleryType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Group" type="{}GroupType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserType", propOrder = { "gallery", "group" })
public class UserType {

	// Galleries and groups are kept in separate lists, so their relative order in the XML is not
	// preserved.
	@XmlElement(name = "Gallery")
	protected List<GalleryType> gallery;
	@XmlElement(name = "Group")
	protected List<GroupType> group;
	// The attribute name defaults to the field name, so the XML attribute is the lowercase "name".
	@XmlAttribute
	protected String name;

	/**
	 * Gets the value of the gallery property.
	 * 
	 */
	public List<GalleryType> getGallery() {
		// Both lists are created on first access, so an empty list means the user has no items of
		// that kind.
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
		if (group == null) {
			group = new ArrayList<GroupType>();
		}
		return this.group;
	}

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

}
