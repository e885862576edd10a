/*
 * A plain serializable bean with a getter and setter per field and no checks; unset ints read 0
 * and unset strings read null.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Id, code, type and display name and description of a property, as the Excel service returns it.
 */
public class PropertyDetails implements Serializable {

	private int id;
	private String code;
	/**
	 * A numeric type code, stored as given and not interpreted here.
	 */
	private int type;
	private String name;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
