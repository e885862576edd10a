package com.ralnoro.solutions.hcm.core.geoanalysis.bean;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

import java.util.Map;

/**
 * This is comprising the mapping information of the geographic level to table.
 */
public class GeomappingTableBean extends Container {
	
	/**
	 * This value is the same as in GeoTableMapping.
	 */
	private static final long serialVersionUID = 897032043798632777L;
	
	private String level_no;
	private String level_name;
	private String map_table_name;
	private String map_default_link_field;
	/**
	 * The setter stores the caller's array, so later changes the caller makes to it show through
	 * this bean.
	 */
	private String[] map_link_fields;
	
    private String respose_default_link_field;
	private String[] respose_link_fields;
	
	private String default_link_field_value;
	/**
	 * The setter stores the caller's map, so later changes the caller makes to it show through
	 * this bean.
	 */
	private Map<String, String>  map_default_filter_fieldValues;
	private Map<String, String>  response_default_filter_fieldValues;
	/**
	 * Get the level number.
	 * @return level_no
	 */
	public String getLevel_no() {
		return level_no;
	}
	/**
	 * Set the level number
	 * @param level_no 
	 */
	public void setLevel_no(String level_no) {
		this.level_no = level_no;
	}
	/**
	 * Get the level name
	 * @return level_name
	 */
	public String getLevel_name() {
		return level_name;
	}
	/**
	 * Set the level name
	 * @param level_name 
	 */
	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}
	/**
	 * Get the map table name.
	 * @return map_table_name
	 */
	public String getMap_table_name() {
		return map_table_name;
	}
	/**
	 * Set the map table name.
	 * @param map_table_name 
	 */
	public void setMap_table_name(String map_table_name) {
		this.map_table_name = map_table_name;
	}
	/**
	 * Get the map default field.
	 * @return map_default_link_field
	 */
	public String getMap_default_link_field() {
		return map_default_link_field;
	}
	/**
	 * Set the map default field.
	 * @param map_default_link_field 
	 */
	public void setMap_default_link_field(String map_default_link_field) {
		this.map_default_link_field = map_default_link_field;
	}
	/**
	 * Get the map link fields.
	 * @return map_link_fields
	 */
	public String[] getMap_link_fields() {
		return map_link_fields;
	}
	/**
	 * set the map link fields.
	 * @param map_link_fields 
	 */
	public void setMap_link_fields(String[] map_link_fields) {
		this.map_link_fields = map_link_fields;
	}
	/**
	 * Get respose default field name.
	 * @return respose_default_link_field
	 */
	public String getRespose_default_link_field() {
		return respose_default_link_field;
	}
	/**
	 * Set respose default field.
	 * @param respose_default_link_field 
	 */
	public void setRespose_default_link_field(String respose_default_link_field) {
		this.respose_default_link_field = respose_default_link_field;
	}
	/**
	 * Get respose link fields
	 * @return respose_link_fields
	 */
	public String[] getRespose_link_fields() {
		return respose_link_fields;
	}
	/**
	 * Set respose link fields.
	 * @param respose_link_fields 
	 */
	public void setRespose_link_fields(String[] respose_link_fields) {
		this.respose_link_fields = respose_link_fields;
	}
	/**
	 * Get default link field value.
	 * @return default_link_field_value
	 */
	public String getDefault_link_field_value() {
		return default_link_field_value;
	}
	/**
	 * Set default link field value.
	 * @param default_link_field_value 
	 */
	public void setDefault_link_field_value(String default_link_field_value) {
		this.default_link_field_value = default_link_field_value;
	}
	/**
	 * @return the map_default_filter_fieldValues
	 */
	public Map<String, String> getMap_default_filter_fieldValues() {
		return map_default_filter_fieldValues;
	}
	/**
	 * @param map_default_filter_fieldValues
	 *            the map_default_filter_fieldValues to set
	 */
	public void setMap_default_filter_fieldValues(Map<String, String> map_default_filter_fieldValues) {
		this.map_default_filter_fieldValues = map_default_filter_fieldValues;
	}
	/**
	 * @return the response_default_filter_fieldValues
	 */
	public Map<String, String> getResponse_default_filter_fieldValues() {
		return response_default_filter_fieldValues;
	}
	/**
	 * @param response_default_filter_fieldValues
	 *            the response_default_filter_fieldValues to set
	 */
	public void setResponse_default_filter_fieldValues(Map<String, String> response_default_filter_fieldValues) {
		this.response_default_filter_fieldValues = response_default_filter_fieldValues;
	}
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	/**
	 * Describes the geomapping table info as text.
	 */
	public String toString()
	{
		String line_separator = System.getProperty("line.separator");
		// A null scalar field prints as "null"; null arrays and maps add no entries.
		StringBuilder buffer = new StringBuilder("sas_geomappings bean:" );
		buffer.append("  level_no : ");
		buffer.append(this.level_no).append(line_separator);
		buffer.append("  level_name : ");
		buffer.append(this.level_name).append(line_separator);
		buffer.append("  map_table_name : ");
		buffer.append(this.map_table_name).append(line_separator);
		buffer.append("  map_default_link_field : ");
		buffer.append(this.map_default_link_field).append(line_separator);
		buffer.append("  default_link_field_value : ");
		buffer.append(this.default_link_field_value).append(line_separator);
		
		buffer.append("  map_link_fields : *****************");
		buffer.append(line_separator);
		// Each link field is written on its own line with a blank line in front of it.
		if(map_link_fields != null){
			for (String maplinkFieldVar : map_link_fields) {
				buffer.append(line_separator).append(" Map Link Field:").append(maplinkFieldVar).append(line_separator);
			}
		}
		
		buffer.append("  respose_default_link_field : ");
		buffer.append(this.respose_default_link_field).append(line_separator);
		
		buffer.append("  respose_link_fields : ");
		if(respose_link_fields != null){
			for (String responselinkFieldVar : respose_link_fields) {
				buffer.append(line_separator).append("***************** Response Linkd Field:").append(responselinkFieldVar).append(line_separator);
			}
		}
		buffer.append("  map_default_filter_fieldValues : ").append(line_separator);
		if(map_default_filter_fieldValues != null){
			// The map is written through its own toString, all on one line.
			buffer.append(map_default_filter_fieldValues).append(line_separator);
		}
		
		buffer.append("  response_default_filter_fieldValues : ").append(line_separator);
		if(response_default_filter_fieldValues != null){
			buffer.append(response_default_filter_fieldValues).append(line_separator);
		}
		
		return buffer.toString();
	}
	
}
