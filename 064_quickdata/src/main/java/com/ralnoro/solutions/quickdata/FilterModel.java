/*
 * Holds the state of a search filter and turns it into a where string: its mode, per-attribute
 * search values, case flag and a free-text where clause. It can be saved into and rebuilt from a
 * flat string map that stores every field under a shared key prefix, so getModelMap and
 * restoreModel must use the same prefix and key names to round-trip. getWhere either derives the
 * clause from the simple-search attribute values through WhereGeneratorSQL or returns the advanced
 * text as typed, depending on the mode.
 */
package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;
import com.ralnoro.solutions.quickdata.util.WhereGeneratorSQL;

import java.util.HashMap;
import java.util.Map;

public class FilterModel extends TransformationBeanModelAbstract
                           implements SearchModelInterface {

	  public static final String className = "com.ralnoro.solutions.quickdata.QuickDataFilterModel";

        /**
         * These are the two valid mode values; setFilterMode ignores any other number.
         */
        public static final int SIMPLE_SEARCH = 0;
        public static final int ADVANCED_SEARCH = 1;

	public static final String QUICKDATA_FILTER_MODE = "FILTER_MODE";
	public static final String QUICKDATA_FILTER_ADVANCED_WHERE = "ADVANCED_WHERE";

	private static final int DEFAULT_FILTER_MODE = SIMPLE_SEARCH;
	private static final boolean DEFAULT_CASE_SENSITIVE = false;
	private static final boolean DEFAULT_ADVANCED_SEARCH_ALLOWED = true;

	protected String _documentId = null;
	protected ProfileAttributeModel[] _attributesInfo = null;
	protected int _filterMode = DEFAULT_FILTER_MODE;
	protected boolean _caseSensitive = DEFAULT_CASE_SENSITIVE;
	protected boolean _advancedSearchAllowed = DEFAULT_ADVANCED_SEARCH_ALLOWED;
	protected String _advancedWhere = "";
	protected String _where = "";

	/**
	 * Becomes true on the first setCaseSensitive call and never goes back, so it tells whether the
	 * case flag was ever set explicitly instead of left at its default.
	 */
	private boolean _useCaseSensitiveInModel = false;

	public String getClassName() {
		return FilterModel.className;
	}

	public FilterModel(ProfileAttributeModel[] attributesInfo)
	{
		_attributesInfo = attributesInfo;
	}

	public FilterModel(Map modelMap) {
		restoreModel(modelMap);
	}

	public FilterModel(Map modelMap, String prefixKey) {
		restoreModel(modelMap, prefixKey);
	}

	// Not in Interface
	public void restoreModel(Map modelMap, String prefixKey) {
		// Keys missing from the map leave the field at its current value, so restoring a partial
		// map overwrites only what the map contains; numeric entries must parse as integers or
		// Integer.parseInt throws NumberFormatException.
		if (prefixKey == null) prefixKey = "";
		String documentId   = (String) modelMap.get(prefixKey + "DOCUMENT_ID");
		String filterMode   = (String) modelMap.get(prefixKey + "SEARCH_MODE");
		String caseSensitive = (String) modelMap.get(prefixKey + "CASE_SENSITIVE");
                String advancedSearchAllowed = (String) modelMap.get(prefixKey + "ADVANCED_ALLOWED");
		String advancedWhere = (String) modelMap.get(prefixKey + QUICKDATA_FILTER_ADVANCED_WHERE);
		String where = (String) modelMap.get(prefixKey + "WHERE");

		if(documentId != null) setDocumentId(documentId);
		if(filterMode != null) setFilterMode(Integer.parseInt(filterMode));
		if(caseSensitive != null) setCaseSensitive(Boolean.valueOf(caseSensitive).booleanValue());
		if(advancedSearchAllowed != null) setAdvancedSearchAllowed(Boolean.valueOf(advancedSearchAllowed).booleanValue());
		if(advancedWhere != null) setAdvancedWhere(advancedWhere);
		// Assigned directly because there is no setter; getWhere rebuilds _where whenever the mode
		// is simple or advanced.
		if(where != null) _where = where;

		int iCount = 0;
		String sCount = (String)modelMap.get(prefixKey + "ATTRIBUTE_COUNT");
		if(sCount != null) {
			iCount = Integer.parseInt(sCount);
		}

		// With a prefix of "F_" and an ATTRIBUTE_COUNT of "2", attributes are built from keys
		// under "F_ATTRIBUTE_0" and "F_ATTRIBUTE_1"; a count of zero, or no count at all, keeps
		// the existing array.
		if(iCount > 0) {
			_attributesInfo = new ProfileAttributeModel[iCount];
			String key = null;
			for(int i=0; i<iCount; i++) {
				key = prefixKey + "ATTRIBUTE_" + i;
				_attributesInfo[i] = new ProfileAttributeModel(modelMap, key);
			}
		}
		return;
	}

	public Map getModelMap(Map modelMap, String prefixKey) {

		if (prefixKey == null) prefixKey = "";
		if(modelMap == null) modelMap = new HashMap();
		modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
		modelMap.put(prefixKey + "SEARCH_MODE", Integer.toString(_filterMode));
		modelMap.put(prefixKey + "CASE_SENSITIVE", Boolean.toString(_caseSensitive));
		modelMap.put(prefixKey + "ADVANCED_ALLOWED", Boolean.toString(_advancedSearchAllowed));
		modelMap.put(prefixKey + QUICKDATA_FILTER_ADVANCED_WHERE, _advancedWhere);
		modelMap.put(prefixKey + "WHERE", _where);

		// A null attribute array is written as count "0", which restoreModel reads back as no
		// attributes and so leaves its own array untouched.
		if(_attributesInfo == null) {
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", "0");
		} else {
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", Integer.toString(_attributesInfo.length));
			String key = null;
			for(int i=0; (_attributesInfo != null && i < _attributesInfo.length); i++)
			{
				key = prefixKey + "ATTRIBUTE_" + i;
				// The call's return value replaces modelMap, so later attributes and the final
				// return use whatever map the attribute hands back.
				modelMap = _attributesInfo[i].getModelMap(modelMap, key);
			}
		}
		return modelMap;
	}

	// Not in Interface
	public ProfileAttributeModel[] getAttributesInformation() {
		return _attributesInfo;
	}

	// Not in interface
	public Object getAttributeValue(int index) {
		Object value = _attributesInfo[index].getValue();
		return value;
	}

	/**
	 * Returns the value of the first attribute whose name matches, or null when none matches; the
	 * attribute array must not be null.
	 */
	public Object getAttributeValue(String name) {
		Object value = null;
		for (int i=0; i < _attributesInfo.length; i++)
		{
			if (name.equals(_attributesInfo[i].getName()))
			{
				value = _attributesInfo[i].getValue();
				break; 
			}
		}
		return value;
	}

	// Not in interface
	public void setAttributeValue(int index, Object value) {
		_attributesInfo[index].setValue(value);
	}

	/**
	 * Only the first attribute with a matching name is updated; an unknown name changes nothing.
	 */
	public void setAttributeValue(String name, Object value) {
		for (int i=0; i < _attributesInfo.length; i++)
		{
			if (name.equals(_attributesInfo[i].getName()))
			{
				_attributesInfo[i].setValue(value);
				break; 
			}
		}
	}

	public String getDocumentId() {
		return _documentId;
	}

	public void setDocumentId(String documentId) {
		_documentId = documentId;
	}

	public int getFilterMode() {
		return _filterMode;
	}

	/**
	 * Values other than SIMPLE_SEARCH or ADVANCED_SEARCH are dropped silently and the previous
	 * mode is kept.
	 */
	public void setFilterMode(int filterMode) {
		if (filterMode == SIMPLE_SEARCH) {
			_filterMode = filterMode;
		} 
		else if (filterMode == ADVANCED_SEARCH) {
			_filterMode = filterMode;
		}
	}

	public String getAdvancedWhere() {
		return _advancedWhere;
	}

	public void setAdvancedWhere(String advancedWhere) 
	{
		_advancedWhere = advancedWhere;
	}

	// Not in Interface
	public String getWhere() 
	{
		// Recomputed on each call and cached in _where, so a WHERE value loaded by restoreModel is
		// replaced as soon as this runs; in simple mode the attributes' current values and the
		// case flag decide the result.
		if (_filterMode == SIMPLE_SEARCH) {
			WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
			_where = gwSQL.getWhere(_attributesInfo, _caseSensitive, true);
		}
		else if (_filterMode == ADVANCED_SEARCH) {
			_where = _advancedWhere;
		}
		return _where;
	}

	// Not in Interface
	public boolean isCaseSensitive() {
		return _caseSensitive;
	}

	// Not in Interface
	public void setCaseSensitive(boolean caseSensitive) {
		_useCaseSensitiveInModel = true;
		_caseSensitive = caseSensitive;
	}

	public boolean useCaseSensitiveInModel() {
		return _useCaseSensitiveInModel;
	}

	public boolean isAdvancedSearchAllowed()
	{
		return _advancedSearchAllowed;
	}

	public void setAdvancedSearchAllowed(boolean advancedSearchAllowed)
	{
		_advancedSearchAllowed = advancedSearchAllowed;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("\n// QuickDataFilterModel Class");
		sb.append("\nwhere:         "+_where);
		sb.append("\nfilterMode:    "+_filterMode);
		sb.append("\ncaseSensitive: "+_caseSensitive);
		sb.append("\nadvancedSearchAllowed: "+_advancedSearchAllowed);
		sb.append("\nadvancedWhere: "+_advancedWhere);
		if(_attributesInfo != null) {
			sb.append("\nattributesInfo:  [ ");
			// Prints the first element bare and each later one with a leading ", ", giving "[ a, b
			// ]" for two attributes.
			if (_attributesInfo.length > 0) {
				sb.append(_attributesInfo[0]);
			}
			for (int i=1; i < _attributesInfo.length; i++)
			{
				sb.append(", "+_attributesInfo[i]);
			}
			sb.append(" ]");
		} else {
			sb.append("\nattributesInfo:  null");
		}

		return sb.toString();
	}

}
