package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;

/**
 * Class that contains a number of static methods for view or mixed mode columns to use 
 * when executing generation of source code for columns.
 */
public class ColumnCG {

	/**
	 * Add an attrib statement for the column using formats, informats and labels that
	 * are saved as part of the column definition
	 * 
	 * @param col metadata instance for the column
	 * @param code code buffer to append generated code to
	 */
	public static void addAttrib( Column col, StringBuffer code ) {
		code.append("ATTRIB ").append( col.getSASColumnName() );
		String colType = col.getSASColumnType();
		int colLen = col.getSASColumnLength();
		code.append(" LENGTH=");
		// Types starting with "C" are character, so the length gets a "$" prefix, as in
		// LENGTH=$20; numeric types give LENGTH=8. An empty type string throws here.
		if ("C".equals(colType.substring(0, 1))) {
			code.append("$");
		}
		code.append(colLen);
		// Add format, informat and label when they are set
		String sasFormat = col.getSASFormat();
		if (sasFormat != null && sasFormat.trim().length() > 0) {
			code.append(" FORMAT=").append(sasFormat);
		}
		String sasInFormat = col.getSASInformat();
		if (sasInFormat != null && sasInFormat.trim().length() > 0) {
			code.append(" INFORMAT=").append(sasInFormat);
		}
		String desc = col.getDesc();
		if (desc != null && desc.trim().length() > 0) {
			// The label goes on its own line inside the same ATTRIB statement, quoted by the
			// helper.
			code.append(SASCodeHelper.lineTerm).append(" LABEL=").append(SASCodeHelper.quote(desc));
		}
		code.append(";").append(SASCodeHelper.lineTerm);
	}

	/**
	 * Add an attrib statement for the column using formats, informats and labels that
	 * are saved as part of the column definition
	 * 
	 * @param col ITMS metadata instance for the column
	 * @param code code buffer to append generated code to
	 */
	public static void addAttrib( ITMSColumn col, StringBuffer code ) {
		addAttrib( col.getColumn(), code );
	}
	
	/**
	 * Generate temporary name for the column from its ID, replacing the characters
	 * that are invalid in a SAS name.
	 * 
	 * @param theColumn  metadata instance for the column
	 * @return name with invalid characters replaced
	 */
	public static String getTemporarySASColumnName( Column theColumn ) {
		String name = theColumn.getId();
		// "A5.B$C" becomes "A5_B_C"; only '.' and '$' are replaced, and other characters are kept.
		return name.replace('.', '_').replace('$', '_');
	}
	
	/**
	 * Generate temporary name from the given name, replacing the characters
	 * that are invalid in a SAS name.
	 * 
	 * @param oldName  the name to convert
	 * @return name with invalid characters replaced
	 */
	public static String getTemporarySASColumnName( String oldName ) {
		return oldName.replace('.', '_').replace('$', '_');
	}

}
