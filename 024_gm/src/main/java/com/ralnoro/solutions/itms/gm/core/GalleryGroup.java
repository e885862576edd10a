package com.ralnoro.solutions.itms.gm.core;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Represents a SAS Gallery Group object. A Gallery group will have a list of
 * galleries which can have different filters and associated dateRange
 * </p>
 */
public class GalleryGroup extends GalleryObject {

	/*
	 * Holds List of Gallery objects similar to kind of folder. A group can have
	 * Gallery objects and another GalleryGroup objects
	 */
	private List m_GalleryObjects = new ArrayList();

	/**
	 * Default Empty Constructor
	 */
	public GalleryGroup() {
	}

	/**
	 * Parameterized Constructor
	 * 
	 * @param name
	 *            Name of the Gallery
	 */
	public GalleryGroup(String name) {
		super(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.itms.gm.core.GalleryObject#isGallery()
	 */
	public boolean isGallery() {
		return false;
	}

	/**
	 * Returns GalleryObjects for the GalleryGroup
	 * 
	 * @return List of GalleryObjects (Gallery and GalleryGroup)
	 */
	public List getGalleryObjects() {
		return m_GalleryObjects;
	}

	/**
	 * Set new list of GalleryObjects for the group
	 * 
	 * @param groups
	 */
	public void setGalleryObjects(List groups) {
		m_GalleryObjects = groups;
	}

	/**
	 * Adds a Gallery Object to the GalleryGroup list
	 * 
	 * @param gObject
	 */
	public void addGalleryObject(GalleryObject gObject) {
		// Duplicates are allowed. This call does not set the parent of gObject.
		m_GalleryObjects.add(gObject);
	}

	/**
	 * 
	 * @param galleryObjects
	 */
	public void addGalleryObjects(List galleryObjects) {
		m_GalleryObjects.addAll(galleryObjects);
	}

	/**
	 * 
	 * @param gObject
	 */
	public void removeGalleryObject(GalleryObject gObject) {
		// List.remove removes only the first element equal to gObject.
		if (m_GalleryObjects.contains(gObject)) {
			m_GalleryObjects.remove(gObject);
		}
	}

	/*
	 * Sets the access type to PUBLIC or PRIVATE
	 */
	public void setPublic(boolean flag) {
		// The access type is stored as the string "PUBLIC" or "PRIVATE".
		if (flag) {
			setAccessType("PUBLIC");
		} else {
			setAccessType("PRIVATE");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.itms.gm.core.GalleryObject#readExternal(java.io.ObjectInput
	 * )
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		super.readExternal(input);
		// The list read in replaces the current one, and subclass state is read only after the
		// base fields.
		m_GalleryObjects = (List) input.readObject();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.itms.gm.core.GalleryObject#writeExternal(java.io.ObjectOutput
	 * )
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		super.writeExternal(output);
		output.writeObject(m_GalleryObjects);
	}
}
