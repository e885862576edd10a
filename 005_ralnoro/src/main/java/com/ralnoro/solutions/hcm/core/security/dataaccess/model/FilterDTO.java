/*
 * Holds one filter definition as plain fields: eleven strings, each null until set, and
 * tagForHier, which is false until set. Nothing here builds SQL or checks that operator, value and
 * dataType fit together. Every field is stored and returned exactly as given, so whatever reads a
 * FilterDTO receives the raw text, including null for any field left unset.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.model;

/**
 * A row-level filter: the identity it applies to and the condition on a table column.
 */
public class FilterDTO {
	private String id;
	private String name;
	private String identityType;
	private String tableName;
	private String columnName;
	private String operator;
	private String value;
	private String dataType;
	private String filterType;
	private String secLinkField;
	private String hierCode;
	/**
	 * A primitive, so an unset flag reads false rather than null.
	 */
	private boolean tagForHier;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdentityType() {
		return identityType;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getFilterType() {
		return filterType;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public String getSecLinkField() {
		return secLinkField;
	}

	public void setSecLinkField(String secLinkField) {
		this.secLinkField = secLinkField;
	}

	public String getHierCode() {
		return hierCode;
	}

	public void setHierCode(String hierCode) {
		this.hierCode = hierCode;
	}

	public boolean isTagForHier() {
		return tagForHier;
	}

	public void setTagForHier(boolean tagForHier) {
		this.tagForHier = tagForHier;
	}
}
