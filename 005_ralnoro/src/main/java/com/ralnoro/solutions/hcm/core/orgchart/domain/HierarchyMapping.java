/*
 * Holds the settings that tie a hierarchy code to a table name, a link field, a source type and a
 * detail directive, each stored exactly as given through plain getters and setters. Flags such as
 * the default-association marker are kept as strings rather than booleans. toString lists every
 * field on its own labelled line.
 */
package com.ralnoro.solutions.hcm.core.orgchart.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

public class HierarchyMapping extends Container{

	private static final long serialVersionUID = 2207552402458984551L;

	private int		srcType;

	private String  infoTableName;

	private String	infoTableLinkField ;

	private String	isDefaultAssocTable ;

	private String 	hierarchyCode ;
	
	private String	detailDirective ;

	public String getHierarchyCode() {
		return hierarchyCode;
	}

	public void setHierarchyCode(String hierarchyCode) {
		this.hierarchyCode = hierarchyCode;
	}

	public String getInfoTableLinkField() {
		return infoTableLinkField;
	}

	public void setInfoTableLinkField(String infoTableLinkField) {
		this.infoTableLinkField = infoTableLinkField;
	}

	public String getInfoTableName() {
		return infoTableName;
	}

	public void setInfoTableName(String infoTableName) {
		this.infoTableName = infoTableName;
	}

	public String getIsDefaultAssocTable() {
		return isDefaultAssocTable;
	}

	public void setIsDefaultAssocTable(String isDefaultAssocTable) {
		this.isDefaultAssocTable = isDefaultAssocTable;
	}

	public int getSrcType() {
		return srcType;
	}

	public void setSrcType(int srcType) {
		this.srcType = srcType;
	}
	

	public String getDetailDirective() {
		return detailDirective;
	}

	public void setDetailDirective(String detailDirective) {
		this.detailDirective = detailDirective;
	}
	
	@Override
	public String toString()	{
		StringBuilder buffer = new StringBuilder("HierarchyMapping :");
		// Uses the platform line separator, so the text differs between Windows and Unix-like
		// systems.
		final String line_separator = System.getProperty("line.separator");
		buffer.append(line_separator);
		buffer.append("Source Type : ");
		buffer.append(this.srcType);
		buffer.append(line_separator);
		
		buffer.append("Information Table Name : ");
		// StringBuilder.append writes a null field as the text null, so an unset table name shows
		// as "Information Table Name : null".
		buffer.append(this.infoTableName);
		buffer.append(line_separator);
		
		buffer.append("Information Table Link field : ");
		buffer.append(this.infoTableLinkField);
		buffer.append(line_separator);
		
		buffer.append("Is Default Associated Table : ");
		buffer.append(this.isDefaultAssocTable);
		buffer.append(line_separator);
		
		buffer.append("Hierarchy Code : ");
		buffer.append(this.hierarchyCode);
		buffer.append(line_separator);
		
		buffer.append("Detail Directive : ");
		// The last line gets no trailing separator, so the result ends right after the directive
		// value.
		buffer.append(this.detailDirective);
		return buffer.toString();
	}
}
