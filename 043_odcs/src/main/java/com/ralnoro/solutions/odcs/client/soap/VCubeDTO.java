/*
 * Serializable bean that carries a virtual cube through the web service as plain ints and longs
 * instead of typed ids. It holds fact set ids plus five arrays read side by side, one entry per
 * hierarchy position. Each setter stores the array it is given and each getter returns that same
 * array, so changes made through either reference show up in the DTO.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * A virtual cube as the ODCS web service sends it: ids and codes, and per hierarchy position the
 * dimension type role, dimension type, dimension, hierarchy and as-of time (0 for none).
 */
public class VCubeDTO implements Serializable {

	/**
	 * A fixed value, so serialized forms stay compatible as long as it is not changed.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String code;
	private String name;
	private String description;
	/**
	 * One entry per fact set of the cube. Its length is independent of the per-hierarchy arrays
	 * below.
	 */
	private int[] factSets;
	/**
	 * Index i in this and the next four arrays describes the same hierarchy position. The class
	 * never compares their lengths.
	 */
	private int[] dimensionTypeRoles;
	private int[] dimensionTypes;
	private int[] dimensions;
	private int[] hierarchies;
	/**
	 * Long values with 0 meaning no as-of time, one per hierarchy position.
	 */
	private long[] asOfDates;

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public int[] getFactSets() {
		return factSets;
	}

	public void setFactSets(int[] factSets) {
		this.factSets = factSets;
	}

	public int[] getDimensionTypeRoles() {
		return dimensionTypeRoles;
	}

	public void setDimensionTypeRoles(int[] dimensionTypeRoles) {
		this.dimensionTypeRoles = dimensionTypeRoles;
	}

	public int[] getDimensionTypes() {
		return dimensionTypes;
	}

	public void setDimensionTypes(int[] dimensionTypes) {
		this.dimensionTypes = dimensionTypes;
	}

	public int[] getDimensions() {
		return dimensions;
	}

	public void setDimensions(int[] dimensions) {
		this.dimensions = dimensions;
	}

	public int[] getHierarchies() {
		return hierarchies;
	}

	public void setHierarchies(int[] hierarchies) {
		this.hierarchies = hierarchies;
	}

	public long[] getAsOfDates() {
		return asOfDates;
	}

	public void setAsOfDates(long[] asOfDates) {
		this.asOfDates = asOfDates;
	}
}
