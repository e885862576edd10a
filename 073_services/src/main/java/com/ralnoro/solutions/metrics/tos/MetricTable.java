/*
 * A serializable bean of a metric table whose hierarchy and dimension arrays answer containment
 * queries. Both arrays start empty and are replaced as a whole by their setters, which store the
 * caller's array reference. getNumberOfKeyColumns counts the hierarchies, and the two contains
 * methods check a set of ids against one array each, through a shared linear search.
 */
package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a metric table: its names and the hierarchies and dimensions of its key columns,
 * paired by position.
 */
public class MetricTable implements Serializable {

	private static final long serialVersionUID = 1L;

	private String displayName;

	private String tableName;

	private String description;

	private String tableIdentifier;

	/**
	 * Empty arrays by default, so counting and searching work before the setters run. Setting null
	 * makes getNumberOfKeyColumns and any non-empty search throw a NullPointerException.
	 */
	private int[] availableHierarchies = new int[0];

	private int[] availableDimensions = new int[0];

	/**
	 * Returns the display name, not the physical table name.
	 */
	public String getName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTableIdentifier() {
		return tableIdentifier;
	}

	public void setTableIdentifier(String tableIdentifier) {
		this.tableIdentifier = tableIdentifier;
	}

	public void setAvailableHierarchies(int[] availableHierarchies) {
		this.availableHierarchies = availableHierarchies;
	}

	public void setAvailableDimensions(int[] availableDimensions) {
		this.availableDimensions = availableDimensions;
	}

	/** One key column per hierarchy of the table. */
	public int getNumberOfKeyColumns() {
		// The dimensions array is not consulted: three hierarchies mean three key columns,
		// whatever the dimensions hold.
		return availableHierarchies.length;
	}

	/** Whether every one of the hierarchies has a key column in the table. */
	public boolean containsHierarchies(int[] hierarchyIds) {
		return containsAll(availableHierarchies, hierarchyIds);
	}

	/** Whether every one of the dimensions has a key column in the table. */
	public boolean containsDimensions(int[] dimensionIds) {
		return containsAll(availableDimensions, dimensionIds);
	}

	/**
	 * Nested linear search: for available {3,5}, ids {5,3} gives true and ids {5,7} gives false at
	 * 7. Empty ids always give true, and duplicate ids are simply checked again.
	 */
	private static boolean containsAll(int[] available, int[] ids) {
		for (int i = 0; i < ids.length; i++) {
			boolean found = false;
			// The inner loop stops at the first match, so found is true on exit only if the id
			// appears.
			for (int j = 0; j < available.length && !found; j++) {
				found = available[j] == ids[i];
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}
}
