package com.ralnoro.solutions.itms.gm.core;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Encapsulate favorite folder details.
 * </p>
 */
public class FavoriteFolder implements Externalizable {
	private String name = "";
	private String description = "";
	private String ID = "";
	private List children;

	/**
	 * The name default "Unnamed" overrides the field initializer, and the children list starts
	 * empty so addChild can be called at once.
	 */
	public FavoriteFolder() {
		ID = "";
		name = "Unnamed";
		description = "";
		children = new ArrayList();
	}

	/**
	 * @param ID
	 *            the ID to set
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	/**
	 * @return the ID
	 */
	public String getID() {
		return ID;
	}

	/**
	 * @param folderName
	 *            the name to set
	 */
	public void setName(String folderName) {
		this.name = folderName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param folderDiscription
	 *            the description to set
	 */
	public void setDescription(String folderDiscription) {
		this.description = folderDiscription;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param children
	 *            the children to set
	 */
	public void setChildren(List children) {
		this.children = children;
	}

	/**
	 * @return the children
	 */
	public List getChildren() {
		return children;
	}

	public void addChild(Report report) {
		// The duplicate check uses Report.equals, so the children list keeps each equal report
		// only once.
		if (!children.contains(report)) {
			children.add(report);
		}
	}

	/**
	 * @param input
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// The read order must match the write order in writeExternal exactly: name, description,
		// ID, children.
		name = (String) input.readObject();
		description = (String) input.readObject();
		ID = (String) input.readObject();
		children = (List) input.readObject();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeObject(name);
		output.writeObject(description);
		output.writeObject(ID);
		output.writeObject(children);
	}
}
