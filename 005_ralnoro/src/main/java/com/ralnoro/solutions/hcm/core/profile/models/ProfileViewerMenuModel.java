/*
 * Holds navigation state for a profile viewer menu: an ordered categories map, an ordered tables
 * map, a selected key and which of the two maps it belongs to, plus a document id and a back-to
 * action and label. getSelected resolves the selection lazily, taking the first key of the
 * categories map when nothing has been selected. Both selection setters accept only the
 * CATEGORIES_MAP and TABLES_MAP type codes and ignore any other value.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ProfileViewerMenuModel extends TransformationBeanModelAbstract
{
	public final static String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerMenuModel";
	
	public String getClassName()
	{
		return className;
	}
	
	
	protected String _documentId = null;
	
	/**
	 * LinkedHashMap keeps insertion order, which getSelected relies on to treat the first inserted
	 * key as the default selection.
	 */
	protected LinkedHashMap<String, String> _categoriesMap = null;
	protected LinkedHashMap _tablesMap = null;
	protected String _backToAction = null;
	protected String _backToLabel = null;
	protected String _selected = null;
	/**
	 * Type code telling which map _selected refers to. It starts at CATEGORIES_MAP.
	 */
	protected int _selectedType = CATEGORIES_MAP;
	public static final int CATEGORIES_MAP = 0;
	public static final int TABLES_MAP = 1;
	public static final int DEFAULT_SELECTED_TYPE = CATEGORIES_MAP;
	public static final String DEFAULT_SELECTED = "1";
	
	
	public ProfileViewerMenuModel(LinkedHashMap<String, String> categoriesMap, LinkedHashMap tablesMap)
	{
		_categoriesMap = categoriesMap;
		_tablesMap = tablesMap;
	}
	
	
	public ProfileViewerMenuModel(HashMap modelMap)
	throws HCMCoreException
	{
		restoreModel(modelMap);
	}


	public ProfileViewerMenuModel(HashMap modelMap, String prefixKey)
	{
		restoreModel(modelMap, prefixKey);
	}


	public void restoreModel(HashMap modelMap, String prefixKey)
	{
		// Check for null key
		if (prefixKey == null)
		{
			prefixKey = "";
		}
	}


	public HashMap<String, Object> getModelMap(HashMap<String, Object> modelMap, String prefixKey)
	{
		if (prefixKey == null)
		{
			prefixKey = "";
		}

		if (modelMap == null)
		{
			modelMap = new HashMap<String, Object>();
		}

		return modelMap;
	}


	/**
	 * When no selection exists, it first resets the type to DEFAULT_SELECTED_TYPE, so the default
	 * comes from the categories map even if TABLES_MAP was chosen earlier. Categories with keys
	 * "A" then "B" give "A". A null map leaves the result null.
	 */
	public String getSelected()
	{
		if (_selected == null)
		{
			setSelectedType(DEFAULT_SELECTED_TYPE);
			
			// Default to the first key of the map for the selected type
			LinkedHashMap map = _categoriesMap;
			switch(_selectedType)
			{
				case CATEGORIES_MAP: map = _categoriesMap; break;
				case TABLES_MAP: map = _tablesMap; break;
				default:
			}
			if (map != null)
			{
				_selected = (String) map.keySet().iterator().next();
			}
		}
		return _selected;
	}
	
	public void setSelected(String selected)
	{
		_selected = selected;
	}

	/**
	 * Type and key change together only for the two known codes. A call such as setSelected("X",
	 * 5) changes neither.
	 */
	public void setSelected(String selected, int selectedType)
	{
		switch(selectedType)
		{
			case CATEGORIES_MAP:
			case TABLES_MAP:
				_selectedType = selectedType;
				_selected = selected;
		}
	}


	public int getSelectedType()
	{
		return _selectedType;
	}
	
	/**
	 * Any code other than CATEGORIES_MAP or TABLES_MAP is ignored and the current type is kept.
	 */
	public void setSelectedType(int selectedType)
	{
		switch(selectedType)
		{
			case CATEGORIES_MAP:
			case TABLES_MAP:
				_selectedType = selectedType;
		}
	}


	public LinkedHashMap<String, String> getCategoriesMap()
	{
		return _categoriesMap;
	}


	public LinkedHashMap getTablesMap()
	{
		return _tablesMap;
	}

	/**
	 * Replaces the tables map reference.
	 */
	public void setTablesMap(LinkedHashMap additionalTables)
	{
		_tablesMap = additionalTables;
	}



	public String getDocumentId()
	{
		return _documentId;
	}

	public void setDocumentId(String documentId)
	{
		_documentId = documentId;
	}


	public String getBackToAction()
	{
		return _backToAction;
	}
	
	public void setBackToAction(String backToAction)
	{
		_backToAction = backToAction;
	}

	public String getBackToLabel()
	{
		return _backToLabel;
	}
	
	public void setBackToLabel(String backToLabel)
	{
		_backToLabel = backToLabel;
	}


	/**
	 * Prints the type code by name, and "### UNKNOWN ###" for any code other than the two
	 * constants.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileViewerMenuModel Class");
		sb.append(HcmCoreUtil.getLineSeparator()).append("categoriesMap: ").append(_categoriesMap);
		sb.append(HcmCoreUtil.getLineSeparator()).append("tablesMap:     ").append(_tablesMap);
		sb.append(HcmCoreUtil.getLineSeparator()).append("selected:      ").append(_selected);
		sb.append(HcmCoreUtil.getLineSeparator()).append("selectedType:  ");
		switch(_selectedType)
		{
			case CATEGORIES_MAP:
				sb.append("CATEGORIES_MAP");
				break;
			case TABLES_MAP:
				sb.append("TABLES_MAP");
				break;
			default:
				sb.append("### UNKNOWN ###");
		}
		sb.append(HcmCoreUtil.getLineSeparator()).append("backtoAction:  ").append(_backToAction);
		sb.append(HcmCoreUtil.getLineSeparator()).append("backtoLabel:   ").append(_backToLabel);
		return sb.toString();
	}
}
