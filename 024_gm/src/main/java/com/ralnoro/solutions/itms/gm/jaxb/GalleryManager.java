package com.ralnoro.solutions.itms.gm.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 * 
 * <p> The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre> &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="User" type="{}UserType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "user" })
@XmlRootElement(name = "GalleryManager")
public class GalleryManager {

	// Fields are bound directly because the accessor type is FIELD, so the getters do not take
	// part in marshalling.
	@XmlElement(name = "User")
	protected List<UserType> user;

	/**
	 * Gets the value of the user property.
	 * 
	 */
	public List<UserType> getUser() {
		// The list is created on first access, so callers add users through the returned list
		// instead of a setter, and it is never null.
		if (user == null) {
			user = new ArrayList<UserType>();
		}
		return this.user;
	}

}
