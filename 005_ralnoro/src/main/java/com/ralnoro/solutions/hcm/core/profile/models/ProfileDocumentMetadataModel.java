/*
 * Holds the settings for a profile document: names, data source, key, identifier and link
 * attributes, style strings, node-hiding strings, a detail template id, and arrays of search,
 * summary, header, category and table models. Setters store values as given. The
 * underscore-prefixed getters, and the plain getters for categories, header attributes and
 * additional tables, return the stored references. getKeyAttribute, getIdentifierAttribute,
 * getLinkAttribute and getSearchAttributes instead build new models from each stored model's
 * getModelMap(null, "") result. toString and toStringHtml write most fields out as labelled lines.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.util.HashMap;

public class ProfileDocumentMetadataModel {

	/**
	 * Passed as the class tag to every TraceUtility call below and used to obtain the shared
	 * logger.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileDocumentMetadataModel";
	/**
	 * Static, so all instances share it; each traced method reads its debug flag once to decide
	 * whether tracing runs.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

	
	// Default settings
	private static final boolean DEFAULT_ADVANCED_SEARCH_ALLOWED = true;
	
	/**
	 * String fields start as empty strings, so the dump methods print blanks for unset values; the
	 * setters store whatever they get, null included.
	 */
	private String _name = "";
	private String _description = "";
	private String _dataSourceName = "";
	/**
	 * Single attribute models start null and stay null until their setters run; the rebuilding
	 * getters below need them set.
	 */
	private AttributeModel _keyAttribute = null;
	private AttributeModel _identifierAttribute = null;
	private AttributeModel _linkAttribute = null;
	private boolean _advancedSearchAllowed = DEFAULT_ADVANCED_SEARCH_ALLOWED;
	private String _stylesheet = "";
	private String _labelStyle = "";
	private String _dataStyle = "";
	/**
	 * Held as strings rather than booleans, and neither dump method prints these two fields.
	 */
	private String _hideEmployeeNodes = "";
	private String _hideDepartmentNodes = "";
	private String _detailTemplateId="0"; //Default
	/**
	 * Arrays start null, and null is kept apart from an empty array: the dump methods print "null"
	 * for a null array and only the label for an empty one.
	 */
	private ProfileAttributeModel[] _searchAttributes = null;
	private ProfileAttributeModel[] _summaryTableAttributes = null;
	private ProfileCategoryModel[] _categories = null;
	private ProfileAttributeModel[] _headerAttributes = null;
	private ProfileTableModel[] _additionalTables = null;

	public String getName() {
		String name = _name;
		return name; 
	}
	
	public void setName(String name) { _name = name; }

	public String getDescription() { return _description; }
	
	public void setDescription(String description) { _description = description; }
	
	public String getDataSourceName() { return _dataSourceName; }
	
	public void setDataSourceName(String dataSourceName) { _dataSourceName = dataSourceName; }

	/**
	 * Reads the debug flag once so TRACE_IN and TRACE_OUT either both run or both are skipped. It
	 * builds a new AttributeModel from the map that getModelMap(null, "") returns for the stored
	 * key attribute. setKeyAttribute must have run first, because with the field still null the
	 * getModelMap call throws NullPointerException.
	 */
	public AttributeModel getKeyAttribute() {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) TraceUtility.TRACE_IN(className, "getKeyAttribute", "");
		AttributeModel keyAttribute = null;
		HashMap hm = _keyAttribute.getModelMap(null, "");
		keyAttribute = new AttributeModel(hm, "");
		if (debugOn) TraceUtility.TRACE_OUT(className, "getKeyAttribute", keyAttribute, true);
		return keyAttribute;
	}
	/**
	 * Returns the stored reference itself, with no rebuild and no tracing, so changes the caller
	 * makes to it reach this object.
	 */
	public AttributeModel _getKeyAttribute() { return _keyAttribute; }
	
	public void setKeyAttribute(AttributeModel keyAttribute) { _keyAttribute = keyAttribute; }

	/**
	 * Same rebuild and tracing as getKeyAttribute, applied to the identifier attribute;
	 * setIdentifierAttribute must have run first.
	 */
	public AttributeModel getIdentifierAttribute() {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) TraceUtility.TRACE_IN(className, "getIdentifierAttribute", "");
		AttributeModel identifierAttribute = null;
		HashMap hm = _identifierAttribute.getModelMap(null, "");
		identifierAttribute = new AttributeModel(hm, "");
		if (debugOn) TraceUtility.TRACE_OUT(className, "getIdentifierAttribute", identifierAttribute, true);
		return identifierAttribute;
	}
	
	/**
	 * Stored reference, without rebuild or tracing.
	 */
	public AttributeModel _getIdentifierAttribute() { return _identifierAttribute; }
	
	public void setIdentifierAttribute(AttributeModel identifierAttribute) { _identifierAttribute = identifierAttribute; }

	/**
	 * Same rebuild and tracing as getKeyAttribute, applied to the link attribute; setLinkAttribute
	 * must have run first.
	 */
	public AttributeModel getLinkAttribute() {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) TraceUtility.TRACE_IN(className, "getLinkAttribute", "");
		AttributeModel linkAttribute = null;
		HashMap hm = _linkAttribute.getModelMap(null, "");
		linkAttribute = new AttributeModel(hm, "");
		if (debugOn) TraceUtility.TRACE_OUT(className, "getLinkAttribute", linkAttribute, true);
		return linkAttribute;
	}
	
	public AttributeModel _getLinkAttribute() { return _linkAttribute; }
	
	public void setLinkAttribute(AttributeModel linkAttribute) { _linkAttribute = linkAttribute; }
	
	public boolean getAdvancedSearchAllowed() { return _advancedSearchAllowed; }
	
	public void setAdvancedSearchAllowed(boolean advancedSearchAllowed) { _advancedSearchAllowed = advancedSearchAllowed; }
	
	public String getStylesheet() { return _stylesheet; }
	
	public void setStylesheet(String stylesheet) { _stylesheet = stylesheet; }

	public String getLabelStyle() { return _labelStyle; }
	
	public void setLabelStyle(String labelStyle) { _labelStyle = labelStyle; }

	public String getDataStyle() {
		String dataStyle = _dataStyle; 
		return dataStyle; }
	
	public void setDataStyle(String dataStyle) { _dataStyle = dataStyle; }
	
	public String getDetailTemplateId() { return _detailTemplateId; }	
	
	public void setDetailTemplateId(String detailTemplateId) { _detailTemplateId = detailTemplateId; }

	/**
	 * Null stays null and an empty array yields a new empty array. Otherwise each element is
	 * rebuilt as a ProfileAttributeModel from its getModelMap(null, "") result and kept at the
	 * same index, so three stored elements give three new ones in the same order. No tracing
	 * happens here, and a null element throws NullPointerException.
	 */
	public ProfileAttributeModel[] getSearchAttributes() {
		ProfileAttributeModel[] searchAttributes = null;
		if (_searchAttributes != null) {
			searchAttributes = new ProfileAttributeModel[_searchAttributes.length];
			for (int i = 0; i < _searchAttributes.length; i++) {
				HashMap hm = _searchAttributes[i].getModelMap(null, "");
				searchAttributes[i] = new ProfileAttributeModel(hm, "");
			}
		}
		return searchAttributes;
	}
	/**
	 * Returns the stored array itself, so the caller shares both the array and its elements.
	 */
	public ProfileAttributeModel[] _getSearchAttributes() { return _searchAttributes; }
	
	public void setSearchAttributes(ProfileAttributeModel[] searchAttributes) { _searchAttributes = searchAttributes; }

	/**
	 * Traces entry when debug logging is on, then rebuilds each element from its getModelMap(null,
	 * "") result inside a try block.
	 */
	public ProfileAttributeModel[] getSummaryTableAttributes() {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) TraceUtility.TRACE_IN(className, "getSummaryTableAttributes", "");
		ProfileAttributeModel[] summaryTableAttributes = null;
		if (_summaryTableAttributes != null) {
			summaryTableAttributes = new ProfileAttributeModel[_summaryTableAttributes.length];
			try {
			    for (int i = 0; i < _summaryTableAttributes.length; i++) {
					HashMap hm = _summaryTableAttributes[i].getModelMap(null, "");
					summaryTableAttributes[i] = new ProfileAttributeModel(hm, "");
				}
			} catch (Exception e) {
				// The exception is dumped only when debug logging is on; otherwise it is dropped
				// without a trace.
				if (debugOn) TraceUtility.DUMP_EXCEPTION(className, "getSummaryTableAttributes", e);
				summaryTableAttributes = null;
			}
		}
		return _summaryTableAttributes;
	}
	public ProfileAttributeModel[] _getSummaryTableAttributes() { return _summaryTableAttributes; }
	
	public void setSummaryTableAttributes(ProfileAttributeModel[] summaryTableAttributes) { _summaryTableAttributes = summaryTableAttributes; }

	/**
	 * Same stored array as _getCategories; categories, header attributes and additional tables get
	 * no rebuild.
	 */
	public ProfileCategoryModel[] getCategories() {
		return _categories;
	}
	
	public ProfileCategoryModel[] _getCategories() { return _categories; }
	
	public void setCategories(ProfileCategoryModel[] categories) { _categories = categories; }

	public ProfileAttributeModel[] getHeaderAttributes() { return _headerAttributes; }
	
	public ProfileAttributeModel[] _getHeaderAttributes() { return _headerAttributes; }
	
	public void setHeaderAttributes(ProfileAttributeModel[] headerAttributes) { _headerAttributes = headerAttributes; }

	public ProfileTableModel[] getAdditionalTables() { return _additionalTables; }
	
	public ProfileTableModel[] _getAdditionalTables() { return _additionalTables; }
	
	public void setAdditionalTables(ProfileTableModel[] additionalTables) { _additionalTables = additionalTables; }

	/**
	 * Builds a multi-line dump that starts with a line separator and puts one labelled line per
	 * scalar field. Each array gets its label, then every element's toString appended back to back
	 * with no separator; a null element throws NullPointerException. The single attributes go
	 * through StringBuilder.append(Object), so an unset one prints "null".
	 */
	public String toString() {
		// Taken from the system property, so the line breaks in the output depend on the operating
		// system.
		String lineSeparator = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append(lineSeparator).append("// ProfileDocumentMetadataModel Class");
		sb.append(lineSeparator).append("name:                  ").append(_name);
		sb.append(lineSeparator).append("description:           ").append(_description);
		sb.append(lineSeparator).append("dataSourceName:        ").append(_dataSourceName);
		sb.append(lineSeparator).append("keyAttribute:          ").append(_keyAttribute);
		sb.append(lineSeparator).append("identifierAttribute:   ").append(_identifierAttribute);
		sb.append(lineSeparator).append("linkAttribute:         ").append(_linkAttribute);
		sb.append(lineSeparator).append("advancedSearchAllowed: ").append(_advancedSearchAllowed);
		sb.append(lineSeparator).append("stylesheet:            ").append(_stylesheet);
		sb.append(lineSeparator).append("labelStyle:            ").append(_labelStyle);
		sb.append(lineSeparator).append("dataStyle:             ").append(_dataStyle);
		sb.append(lineSeparator).append("detailTemplateId:             ").append(_detailTemplateId);
		if (_searchAttributes == null) {
			sb.append(lineSeparator).append("searchAttributes:      null");
		} else {
			sb.append(lineSeparator).append("searchAttributes:");
			for (int i = 0; i < _searchAttributes.length; i++) {
				sb.append(_searchAttributes[i].toString());
			}
		}
		if (_summaryTableAttributes == null) {
			sb.append(lineSeparator).append("summaryTableAttributes:      null");
		} else {
			sb.append(lineSeparator).append("summaryTableAttributes:");
			for (int i = 0; i < _summaryTableAttributes.length; i++) {
				sb.append(_summaryTableAttributes[i].toString());
			}
		}
		if (_categories == null) {
			sb.append(lineSeparator).append("categories:            null");
		} else {
			sb.append(lineSeparator).append("categories:");
			for (int i = 0; i < _categories.length; i++) {
				sb.append(_categories[i].toString());
			}
		}
		if (_headerAttributes == null) {
			sb.append(lineSeparator).append("headerAttributes:      null");
		} else {
			sb.append(lineSeparator).append("headerAttributes:");
			for (int i = 0; i < _headerAttributes.length; i++) {
				sb.append(_headerAttributes[i].toString());
			}
		}
		if (_additionalTables == null) {
			sb.append(lineSeparator).append("additionalTables:      null");
		} else {
			sb.append(lineSeparator).append("additionalTables:");
			for (int i = 0; i < _additionalTables.length; i++) {
				sb.append(_additionalTables[i].toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Keeps the same field order and null handling as toString, but starts with a pre element and
	 * wraps each single attribute and each non-null array in a blockquote element.
	 */
	public String toStringHtml() {
		String lineSeparator = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append(lineSeparator);
		sb.append("<pre>");
		sb.append(lineSeparator);
		sb.append("// ProfileDocumentMetadataModel Class");
		sb.append(lineSeparator).append("name:                  ").append(_name);
		sb.append(lineSeparator).append("description:           ").append(_description);
		sb.append(lineSeparator).append("dataSourceName:        ").append(_dataSourceName);
		// Unlike toString, the label and the attribute dump sit on separate lines, with the dump
		// inside the blockquote.
		sb.append(lineSeparator).append("keyAttribute:");
		sb.append(lineSeparator).append("<blockquote>");
		sb.append(lineSeparator).append(_keyAttribute);
		sb.append(lineSeparator).append("</blockquote>");
		sb.append(lineSeparator).append("identifierAttribute:");
		sb.append(lineSeparator).append("<blockquote>");
		sb.append(lineSeparator).append(_identifierAttribute);
		sb.append(lineSeparator).append("</blockquote>");
		sb.append(lineSeparator).append("linkAttribute:");
		sb.append(lineSeparator).append("<blockquote>");
		sb.append(lineSeparator).append(_linkAttribute);
		sb.append(lineSeparator).append("</blockquote>");
		sb.append(lineSeparator).append("advancedSearchAllowed: ").append(_advancedSearchAllowed);
		sb.append(lineSeparator).append("stylesheet:            ").append(_stylesheet);
		sb.append(lineSeparator).append("labelStyle:            ").append(_labelStyle);
		sb.append(lineSeparator).append("dataStyle:             ").append(_dataStyle);
		sb.append(lineSeparator).append("detailTemplateId:             ").append(_detailTemplateId);
		// A null array gets no blockquote, only the "null" text after its label.
		if (_searchAttributes == null) {
			sb.append(lineSeparator).append("searchAttributes:      null");
		} else {
			sb.append(lineSeparator).append("searchAttributes:");
			sb.append(lineSeparator).append("<blockquote>");
			for (int i = 0; i < _searchAttributes.length; i++) {
				sb.append(_searchAttributes[i].toString());
			}
			sb.append(lineSeparator).append("</blockquote>");
		}
		if (_summaryTableAttributes == null) {
			sb.append(lineSeparator).append("summaryTableAttributes:      null");
		} else {
			sb.append(lineSeparator).append("summaryTableAttributes:");
			sb.append(lineSeparator).append("<blockquote>");
			for (int i = 0; i < _summaryTableAttributes.length; i++) {
				sb.append(_summaryTableAttributes[i].toString());
			}
			sb.append(lineSeparator).append("</blockquote>");
		}
		if (_categories == null) {
			sb.append(lineSeparator).append("categories:            null");
		} else {
			sb.append(lineSeparator).append("categories:");
			sb.append(lineSeparator).append("<blockquote>");
			for (int i = 0; i < _categories.length; i++) {
				sb.append(_categories[i].toString());
			}
			sb.append(lineSeparator).append("</blockquote>");
		}
		if (_headerAttributes == null) {
			sb.append(lineSeparator).append("headerAttributes:      null");
		} else {
			sb.append(lineSeparator).append("headerAttributes:");
			sb.append(lineSeparator).append("<blockquote>");
			for (int i = 0; i < _headerAttributes.length; i++) {
				sb.append(_headerAttributes[i].toString());
			}
			sb.append(lineSeparator).append("</blockquote>");
		}
		if (_additionalTables == null) {
			sb.append(lineSeparator).append("additionalTables:      null");
		} else {
			sb.append(lineSeparator).append("additionalTables:");
			sb.append(lineSeparator).append("<blockquote>");
			for (int i = 0; i < _additionalTables.length; i++) {
				sb.append(_additionalTables[i].toString());
			}
			sb.append(lineSeparator).append("</blockquote>");
		}
		return sb.toString();
	}

	/**
	 * These two hide strings are reached only through their getters and setters; neither dump
	 * method includes them.
	 */
	public String getHideEmployeeNodes() { return _hideEmployeeNodes; }

	public void setHideEmployeeNodes(String employeeNodes) { _hideEmployeeNodes = employeeNodes; }

	public String getHideDepartmentNodes() { return _hideDepartmentNodes; }

	public void setHideDepartmentNodes(String departmentNodes) { _hideDepartmentNodes = departmentNodes; }
}
