package com.ralnoro.solutions.itms.gm.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the jaxb package.
 * <p> An ObjectFactory allows you to programatically construct new instances
 * of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 */

@XmlRegistry
public class ObjectFactory {

	/**
	 * 
	 * Create a new GalleryManager Instance
	 */

	public GalleryManager createGalleryManager() {
		// GalleryManager is the only class here marked as a root element.
		return new GalleryManager();
	}

	/**
	 * 
	 * Create a new DateRangeType Instance
	 */

	public DateRangeType createDateRangeType() {
		return new DateRangeType();
	}

	/**
	 * 
	 * Create a new UserType Instance
	 */

	public UserType createUserType() {
		return new UserType();
	}

	/**
	 * 
	 * Create a new GroupType Instance
	 */

	public GroupType createGroupType() {
		return new GroupType();
	}

	/**
	 * 
	 * Create a new GalleryType Instance
	 */

	public GalleryType createGalleryType() {
		return new GalleryType();
	}

	/**
	 * 
	 * Create a new GalleryFilterType Instance
	 */

	public GalleryFilterType createGalleryFilterType() {
		return new GalleryFilterType();
	}

}
