package com.ralnoro.solutions.itms.gm.core;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

/**
 * <p>
 * Represents a base Gallery Object. Both Gallery and GalleryGroup classes
 * extend this class.
 * </p>
 */
public abstract class GalleryObject implements Externalizable {

	/*
	 * ID of the GalleryObject
	 */
	private String m_ID = null;

	/*
	 * Name of the Gallery
	 */
	private String m_Name = null;

	// Description for the Gallery
	private String m_Desc = null;

	// Date of the galley last modified
	private Date m_LastModifiedDate = null;

	// Parent group of the GalleryGroup
	private GalleryGroup m_Parent = null;

	// access type
	private String m_AccessType = null;

	/**
	 * All fields start as null, so callers must allow for a null name, ID, description, access
	 * type, date and parent.
	 */
	public GalleryObject() {
	}

	/**
	 * Parameterized Constructor
	 * 
	 * @param name
	 *            Name of the Gallery
	 */
	public GalleryObject(String name) {
		m_Name = name;
	}

	/**
	 * Returns Name of the Gallery
	 * 
	 * @return Name of the Gallery
	 */
	public String getName() {
		return m_Name;
	}

	/**
	 * Sets name for the Gallery or GalleryGroup
	 * 
	 * @param groupName
	 *            Name of the GalleryOrGroup
	 */
	public void setName(String groupName) {
		m_Name = groupName;
	}

	/**
	 * returns description of the Gallery or GalleryGroup
	 */
	public String getDesc() {
		return m_Desc;
	}
	
    /**
     * Sets description for the Gallery or GalleryGroup
     * @param descr
     */
	public void setDesc(String descr) {
		m_Desc = descr;
	}

	/**
	 * Returns ID of the Gallery or Group
	 */
	public String getID() {
		return m_ID;
	}

	/**
	 * sets ID for the Gallery or Group
	 * @param val
	 */
	public void setID(String val) {
		m_ID = val;
	}

	/**
	 * returns access type
	 */
	public String getAccessType() {
		return m_AccessType;
	}
	
	public void setAccessType(String val) {
		m_AccessType = val;
	}

	/**
	 * sets the parent of the Gallery Object
	 * 
	 * @param m_Parent
	 */
	public void setParent(GalleryGroup m_Parent) {
		this.m_Parent = m_Parent;
	}

	/**
	 * returns the parent for the Gallery Object
	 * 
	 * @return GalleryGroup in which this object is present
	 */
	public GalleryGroup getParent() {
		return m_Parent;
	}

	/**
	 * 
	 * returns date when Gallery/Group was saved for the last time
	 * 
	 * @return Date
	 */
	public Date getLastModifiedDate() {
		return m_LastModifiedDate;
	}

	/**
	 * 
	 * @param date
	 */
	public void setLastModifiedDate(Date date) {
		this.m_LastModifiedDate = date;
	}

	/**
	 * returns true if the object is a gallery
	 */
	public abstract boolean isGallery();

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// The field order must match writeExternal, and subclasses read their own state after
		// this.
		m_ID = (String) input.readObject();
		m_Name = (String) input.readObject();
		m_Desc = (String) input.readObject();
		m_AccessType = (String) input.readObject();
		m_LastModifiedDate = (Date) input.readObject();
		// The parent group is serialized along with its child. Serialization back-references let a
		// parent that lists this child be written without endless recursion.
		m_Parent = (GalleryGroup) input.readObject();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeObject(m_ID);
		output.writeObject(m_Name);
		output.writeObject(m_Desc);
		output.writeObject(m_AccessType);
		output.writeObject(m_LastModifiedDate);
		output.writeObject(m_Parent);
	}
}
