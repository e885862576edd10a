package com.ralnoro.solutions.hcm.core.geoanalysis.bean;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * This is comprising the mapping information of the geographic level to table.
 */
public class GeoTableMapping extends Container {
	
	/**
	 * This value is the same as in GeomappingTableBean.
	 */
	private static final long serialVersionUID = 897032043798632777L;
	
	private String level_no;
	private String level_name;
	private String map_name;
	private String map_link_field;
	private String map_default_value;
	private String respose_link_field;
	/**
	 * Get the level name.
	 * @return level_name
	 */
	public String getLevel_name() {
		return level_name;
	}
	/**
	 * Set the level name.
	 * @param level_name 
	 */
	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
	/**
	 * Get the level number.
	 * @return level_no
	 */
	public String getLevel_no() {
		return level_no;
	}
	/**
	 * Set the level number.
	 * @param level_no 
	 */
	public void setLevel_no(String level_no) {
		this.level_no = level_no;
	}
	/**
	 * Get the map default value.
	 * @return map_default_value
	 */
	public String getMap_default_value() {
		return map_default_value;
	}
	/**
	 * Set the map default value.
	 * @param map_default_value 
	 */
	public void setMap_default_value(String map_default_value) {
		this.map_default_value = map_default_value;
	}
	/**
	 * Get the map link field.
	 * @return map_link_field
	 */
	public String getMap_link_field() {
		return map_link_field;
	}
	/**
	 * Set the map link field.
	 * @param map_link_field 
	 */
	public void setMap_link_field(String map_link_field) {
		this.map_link_field = map_link_field;
	}
	/**
	 * Get the map name.
	 * @return map_name
	 */
	public String getMap_name() {
		return map_name;
	}
	/**
	 * Set the map name.
	 * @param map_name 
	 */
	public void setMap_name(String map_name) {
		this.map_name = map_name;
	}
	/**
	 * Get the respose link field.
	 * @return respose_link_field
	 */
	public String getRespose_link_field() {
		return respose_link_field;
	}
	/**
	 * Set the respose link field.
	 * @param respose_link_field 
	 */
	public void setRespose_link_field(String respose_link_field) {
		this.respose_link_field = respose_link_field;
	}
	
	/**
	 * Describes the geomapping table info as text.
	 */
	public String toString() {
		String line_separator = System.getProperty("line.separator");
		// Output reads "sas_geomappings :" followed by one "name : value" line per field, each
		// ending in the platform line separator; a null field prints as "null".
		StringBuilder buffer = new StringBuilder("sas_geomappings :" );
		buffer.append("   level_no : ");
		buffer.append(this.level_no).append(line_separator);
		buffer.append("   level_name : ");
		buffer.append(this.level_name).append(line_separator);
		buffer.append("   map_name : ");
		buffer.append(this.map_name).append(line_separator);
		buffer.append("   map_link_field : ");
		buffer.append(this.map_link_field).append(line_separator);
		buffer.append("   map_default_value : ");
		buffer.append(this.map_default_value).append(line_separator);
		// This label has two leading spaces where the others have three.
		buffer.append("  respose_link_field : ");
		buffer.append(this.respose_link_field).append(line_separator);
	
		return buffer.toString();
	}
	
}
