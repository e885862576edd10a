/*
 * Turns column metadata into a list of string-valued maps under fixed keys, one map per column in
 * input order. Numeric sizes are written as decimal text, and every column is marked editable.
 */
package com.ralnoro.solutions.risk.rmx.data;

import com.ralnoro.risk.common.data.ColumnMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmxDataUtil {


	/**
	 * Converts a List of ColumnMetadata into a format more suitable
	 * to the UI.
	 */
	public static List<Map<String, String>> columnsMetaToMap(List<ColumnMetadata> columns) {
		// An empty input list yields an empty result; a null list throws when iterated.
		List<Map<String, String>> resultColumns = new ArrayList<Map<String, String>>();
		for (ColumnMetadata column : columns) {
			Map<String, String> columnData = new HashMap<String,String>();
			columnData.put("name", column.getName());
			columnData.put("label", column.getLabel());
			columnData.put("type", column.getType());
			columnData.put("format", column.getFormat());
			columnData.put("informat", column.getInformat());
			// For example, a display size of 12 is stored as the string "12".
			columnData.put("displaySize", Integer.toString(column.getDisplaySize()));
			columnData.put("formatLength", Integer.toString(column.getFormatLength()));
			columnData.put("formatWidth", Integer.toString(column.getFormatWidth()));
			columnData.put("informatWidth", Integer.toString(column.getInformatWidth()));
			columnData.put("informatLength", Integer.toString(column.getInformatLength()));
			columnData.put("informatDecimal", Integer.toString(column.getInformatDecimal()));
			columnData.put("formatDecimal", Integer.toString(column.getFormatDecimal()));
			// Set to Y for every column, whatever the metadata says.
			columnData.put("editable", "Y");
			resultColumns.add(columnData);
		}

		return resultColumns;
	}

}
