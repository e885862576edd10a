/*
 * Holds the settings of one drill-down step: a level number, a breadcrumb label, map and response
 * table names, where clauses for the spatial, response and annotated queries, a filter query, a
 * map of drilled link fields and two flags. Each field has a plain getter and setter with no
 * checks, so any value, null included, is stored as given. The two flags start false, and every
 * other field starts at Java's default of zero or null until a setter runs. toString lays the
 * values out one per line for printing.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import java.util.Map;

public class GeoDrillDownData {
	private int level;
	private String mapTableName;
	private String responseTableName;
	private String breadCrumbLable;
	/**
	 * Starts false, so a new object reports no annotated table until the setter is called.
	 */
	private boolean annotatedTablePresent = false;
	private String drillDownSpatialWhereClause;
	private String drillDownResponseWhereClause;
	private String drillDownAnnotatedWhereClause;
	private String filterQuery;
	/**
	 * The setter keeps the caller's map object itself, so later changes to that map show through
	 * the getter and toString.
	 */
	private Map<String, String> drilledLinkFieldMap;
	/**
	 * Starts false; only the setter changes it.
	 */
	private boolean mockDrillLevel = false;
	
	
	public String getFilterQuery() {
		return filterQuery;
	}

	public void setFilterQuery(String filterQuery) {
		this.filterQuery = filterQuery;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getBreadCrumbLable() {
		return breadCrumbLable;
	}

	public void setBreadCrumbLable(String breadCrumbLable) {
		this.breadCrumbLable = breadCrumbLable;
	}

	public String getMapTableName() {
		return mapTableName;
	}

	public void setMapTableName(String mapTableName) {
		this.mapTableName = mapTableName;
	}

	public String getResponseTableName() {
		return responseTableName;
	}

	public void setResponseTableName(String responseTableName) {
		this.responseTableName = responseTableName;
	}

	public boolean isAnnotatedTablePresent() {
		return annotatedTablePresent;
	}

	public void setAnnotatedTablePresent(boolean annotatedTablePresent) {
		this.annotatedTablePresent = annotatedTablePresent;
	}

	public String getDrillDownSpatialWhereClause() {
		return drillDownSpatialWhereClause;
	}

	public void setDrillDownSpatialWhereClause(
			String drillDownSpatialWhereClause) {
		this.drillDownSpatialWhereClause = drillDownSpatialWhereClause;
	}

	public String getDrillDownResponseWhereClause() {
		return drillDownResponseWhereClause;
	}

	public void setDrillDownResponseWhereClause(
			String drillDownResponseWhereClause) {
		this.drillDownResponseWhereClause = drillDownResponseWhereClause;
	}

	public String getDrillDownAnnotatedWhereClause() {
		return drillDownAnnotatedWhereClause;
	}

	public void setDrillDownAnnotatedWhereClause(
			String drillDownAnnotatedWhereClause) {
		this.drillDownAnnotatedWhereClause = drillDownAnnotatedWhereClause;
	}

	public Map<String, String> getDrilledLinkFieldMap() {
		return drilledLinkFieldMap;
	}

	public void setDrilledLinkFieldMap(Map<String, String> drilledLinkFieldMap) {
		this.drilledLinkFieldMap = drilledLinkFieldMap;
	}

	public boolean isMockDrillLevel() {
		return mockDrillLevel;
	}

	public void setMockDrillLevel(boolean mockDrillLevel) {
		this.mockDrillLevel = mockDrillLevel;
	}

	/**
	 * Frames the dump with dash lines and uses the platform line separator, so line endings follow
	 * the host system. Null fields print as "null", and the map prints through its own toString.
	 * mapTableName and responseTableName are not part of the output.
	 */
	public String toString(){
		String line_separator = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append(line_separator).append("------------------------------").append(line_separator);
		sb.append("GeoDrillDownData Object has these values set.....");
		sb.append(line_separator).append("level : ").append(level);
		sb.append(line_separator).append("breadCrumbLable : ").append(breadCrumbLable);
		sb.append(line_separator).append("dirllDownSpatialWhereClause : ").append(
				drillDownSpatialWhereClause);
		sb.append(line_separator).append("dirllDownResponseWhereClause : ").append(
				drillDownResponseWhereClause);
		sb.append(line_separator).append("drillDownAnnotatedWhereClause : ").append(
				drillDownAnnotatedWhereClause);
		sb.append(line_separator).append("Is annotatedTable Present : ").append(
				annotatedTablePresent);
		sb.append(line_separator).append("mockDrillLevel : ").append(mockDrillLevel);
		sb.append(line_separator).append("filterQuery : ").append(filterQuery);
		sb.append(line_separator).append("setDrilledFieldMap : ").append(drilledLinkFieldMap);
		sb.append(line_separator).append("------------------------------").append(line_separator);
		return sb.toString();
	}


}
