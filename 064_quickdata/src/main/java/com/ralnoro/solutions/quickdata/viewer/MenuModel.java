/*
 * Holds the viewer's menu state: two ordered maps of entries, one for categories and one for
 * tables, plus the selected entry, which of the two maps it belongs to, the document id and a
 * back-link action and label. The selected entry is resolved lazily. When nothing has been set,
 * getSelected picks the first key of the categories map, so the maps must be supplied before it is
 * called. The setters only ever let the selection type take one of the two map constants.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MenuModel extends TransformationBeanModelAbstract {
	public static final String className = "com.ralnoro.solutions.quickdata.QuickDataViewerMenuModel";
	public String getClassName() { return className; }

	/**
	 * Selector values for _selectedType; the setters ignore any other value passed to them.
	 */
	public static final int CATEGORIES_MAP = 0;
	public static final int TABLES_MAP     = 1;
	public static final int DEFAULT_SELECTED_TYPE = CATEGORIES_MAP;

	protected String _documentId    = null;
	protected LinkedHashMap _categoriesMap = null;
	protected LinkedHashMap _tablesMap     = null;
	protected String _backToAction  = null;
	protected String _backToLabel  = null;
	protected String _selected      = null;
	protected int _selectedType     = CATEGORIES_MAP;

    //constructors 
	public MenuModel(LinkedHashMap categoriesMap, LinkedHashMap tablesMap) {
		_categoriesMap = categoriesMap;
		_tablesMap = tablesMap;
	}
	public MenuModel(Map modelMap) {
		restoreModel(modelMap);
	}
	public MenuModel(Map modelMap, String prefixKey) {
		restoreModel(modelMap, prefixKey);
	}

	//methods to manage model state 
	public void 
	restoreModel(Map modelMap, String prefixKey) {
		if (prefixKey == null) {prefixKey = "";}
	}
	public Map 
	getModelMap(Map modelMap, String prefixKey) {
		if (prefixKey == null) {prefixKey = "";}
		if (modelMap == null) {
			modelMap = new HashMap();
		}
		return modelMap;
	}

	//member methods
	public String
	getSelected() {
		// With nothing selected, the type is reset to the default, so the categories map is the
		// one read and its first key in insertion order becomes the selection. An empty map makes
		// next() throw NoSuchElementException, and a null map throws NullPointerException.
		if (_selected == null) {
			setSelectedType(DEFAULT_SELECTED_TYPE);
			LinkedHashMap map = _categoriesMap;
			switch(_selectedType) {
			default:
			case CATEGORIES_MAP:
				map = _categoriesMap;
				break;
			case TABLES_MAP:
				map = _tablesMap;
				break;
			}
			Iterator keys = map.keySet().iterator();
			_selected = (String)keys.next();
		}
		return _selected;
	}
	public void
	setSelected(String selected) {
		_selected = selected;
	}
	public void
	setSelected(String selected, int selectedType) {
		// Both fields change together, and only for a known type; for example setSelected("x", 5)
		// leaves the previous selection and type in place.
		switch (selectedType) {
		case CATEGORIES_MAP:
		case TABLES_MAP:
			_selectedType = selectedType;
			_selected = selected;
			break;
		}
	}
	public int
	getSelectedType() {
		return _selectedType;
	}
	public void
	setSelectedType(int selectedType) {
		switch (selectedType) {
		case CATEGORIES_MAP:
		case TABLES_MAP:
			_selectedType = selectedType;
			break;
		}
	}
	public LinkedHashMap
	getCategoriesMap() {
		return _categoriesMap;
	}

	public LinkedHashMap
	getTablesMap() {
		return _tablesMap;
	}

	public String
	getDocumentId()
	{
		return _documentId;
	}

	public void
	setDocumentId(String documentId)
	{
		_documentId = documentId;
	}

	public String
	getBackToAction()
	{
		return _backToAction;
	}

	public void
	setBackToAction(String backToAction)
	{
		_backToAction = backToAction;
	}

	public String
	getBackToLabel()
	{
		return _backToLabel;
	}

	public void
	setBackToLabel(String backToLabel)
	{
		_backToLabel = backToLabel;
	}

	public String
	toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n// QuickDataViewerMenuModel Class");
		sb.append("\ncategoriesMap: " + _categoriesMap);
		sb.append("\ntablesMap:     " + _tablesMap);
		sb.append("\nselected:      " + _selected);
		sb.append("\nselectedType:  ");
		switch (_selectedType) {
		case CATEGORIES_MAP:
			sb.append("CATEGORIES_MAP");
			break;
		case TABLES_MAP:
			sb.append("TABLES_MAP");
			break;
		default:
			sb.append("### UNKNOWN ###");
		}
		sb.append("\nbacktoAction:  " + _backToAction);
		sb.append("\nbacktoLabel:   " + _backToLabel);
		return sb.toString();
	}
}
