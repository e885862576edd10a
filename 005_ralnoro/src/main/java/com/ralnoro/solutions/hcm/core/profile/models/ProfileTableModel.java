/*
 * Describes one profile data source with a model id, a data source name and description, a menu
 * label, a user id and an array of AttributeModel children. getModelMap flattens the name,
 * description, label and children into a HashMap under a caller-chosen key prefix.
 * restoreModel(map, prefix) reads the same keys back and hands each child to AttributeModel with
 * the prefix extended by "ATTRIBUTE_" and its index. The model id and user id are not map keys, so
 * they are set only through the constructors and setters.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;

public class ProfileTableModel extends TransformationBeanModelAbstract
{

	public final static String className = "com.ralnoro.solutions.hcm.core.profile.ProfileTableModel";
	
	public String getClassName()
	{
		return className;
	}
	
	
	/**
	 * Key to locate this table, if different from dataSourceName.
	 */
	protected String _modelId = null;
	
	/**
	 * User Id to use in accessing this table.
	 */
	protected String userId = null;
	
	/**
	 * Data source name for this table.
	 */
	protected String _dataSourceName = null;
	
	/**
	 * Attributes contained in this table.
	 */
	protected AttributeModel[] _attributes = null;
	
	/**
	 * Description from datasources information file 
	 */
	protected String _dataSourceDescription = null;
	
	/**
	 * Menu Label to use if no label is set
	 */
	protected String _menuLabel = null;
	
	/**
	 * When modelId is null the data source name is used as the model id, e.g. (null, "EMP") gives
	 * _modelId "EMP". The other fields start null, so getMenuLabel falls back until they are set.
	 */
	public ProfileTableModel(String modelId, String dataSourceName)
	{
		if (modelId != null ) 
		{
			this._modelId = modelId;
		}
		else
		{
			this._modelId = dataSourceName;
		}
		this._dataSourceName = dataSourceName;
		_dataSourceDescription = null;
		_attributes = null;
		_menuLabel = null;
	}

	/**
	 * Same id fallback as the two-argument constructor. The array reference is stored as passed,
	 * so later changes the caller makes to it show through getAttributes.
	 */
	public ProfileTableModel(String modelId, String dataSourceName, AttributeModel[] attributes)
	{
		if(modelId != null) 
		{
			this._modelId  = modelId;
		}
		else 
		{
			this._modelId  = dataSourceName;
		}
		this._dataSourceName = dataSourceName;
		_dataSourceDescription = null;
		_attributes = attributes;
		_menuLabel = null;
	}

	public ProfileTableModel(String modelId, String dataSourceName, AttributeModel[] attributes, String menuLabel)
	{
		if (modelId != null)
		{
			this._modelId = modelId;
		}
		else
		{
			this._modelId = dataSourceName;
		}
		this._dataSourceName = dataSourceName;
		_dataSourceDescription = null;
		_attributes = attributes;
		_menuLabel = menuLabel;
	}

	public ProfileTableModel(HashMap modelMap)
	throws HCMCoreException
	{
		restoreModel(modelMap);
	}


	/**
	 * Reads a map written by getModelMap with the same prefix. _modelId and userId stay null
	 * because no map key carries them.
	 */
	public ProfileTableModel(HashMap modelMap, String prefixKey)
	{
		restoreModel(modelMap, prefixKey);
	}


	/**
	 * A field is overwritten only when its key holds a non-null value, so calling this on an
	 * existing model merges into it rather than resetting it.
	 */
	public void restoreModel(HashMap modelMap, String prefixKey)
	{
		// Check for null key
		if (prefixKey == null)
		{
			prefixKey = "";
		}
		
		// Check for null map
		if (modelMap != null)
		{
			String datasrcName = (String)modelMap.get(prefixKey + "DATASRC_NAME");
			String datasrcDesc = (String)modelMap.get(prefixKey + "DATASRC_DESC");
			String menuLabel = (String)modelMap.get(prefixKey + "MENU_LABEL");
			
			if (datasrcName != null)
			{
				setDataSourceName(datasrcName);
			}
			if (datasrcDesc != null)
			{
				setDataSourceDescription(datasrcDesc);
			}
			if (menuLabel != null)
			{
				setMenuLabel(menuLabel);
			}
			
			int iCount = 0;
			// The count is stored as a String. A missing value means zero, and a non-numeric value
			// makes Integer.parseInt throw NumberFormatException.
			String sCount = (String)modelMap.get(prefixKey + "ATTRIBUTE_COUNT");
			if (sCount != null)
			{
				iCount = Integer.parseInt(sCount);
			}
			
			// Restore Children Objects
			if (iCount > 0)
			{
				// With a count of zero, _attributes keeps its current value, so a model saved with
				// an empty array comes back with null. For prefix "T_" and count 2, the children
				// read under "T_ATTRIBUTE_0" and "T_ATTRIBUTE_1".
				_attributes = new AttributeModel[iCount];
				for (int i=0; i<iCount; i++)
				{
					String key = prefixKey + "ATTRIBUTE_" + i;
					_attributes[i] = new AttributeModel(modelMap, key);
				}
			}
		}
	}


	/**
	 * Writes into the caller's map when one is given, so several models can share one map under
	 * different prefixes. Null fields are stored as null entries, which restoreModel then skips.
	 */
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

		modelMap.put(prefixKey + "DATASRC_NAME", _dataSourceName);
		modelMap.put(prefixKey + "DATASRC_DESC", _dataSourceDescription);
		modelMap.put(prefixKey + "MENU_LABEL", _menuLabel);
		
		if (_attributes == null)
		{
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", "0");
		}
		else
		{
			// Each attribute writes its own fields under prefix + "ATTRIBUTE_i", matching the keys
			// restoreModel reads.
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", Integer.toString(_attributes.length));
			for (int i=0; i<_attributes.length; i++)
			{
				_attributes[i].getModelMap(modelMap, prefixKey + "ATTRIBUTE_" + i);
			}
		}

		return modelMap;
	}


	public String getModelId()
	{
		return _modelId;
	}
	
	public void setModelId(String modelId)
	{
		this._modelId = modelId;
	}

	public String getDataSourceName()
	{
		return _dataSourceName;
	}

	public void setDataSourceName(String dataSourceName)
	{
		_dataSourceName = dataSourceName;
	}

	public String getDataSourceDescription()
	{
		return _dataSourceDescription;
	}
	
	public void setDataSourceDescription(String dataSourceDescription)
	{
		_dataSourceDescription = dataSourceDescription;
	}

	/**
	 * Resolves the label in order: explicit label, then description, then data source name. With
	 * no label and description "Employees" it returns "Employees", and it returns null only when
	 * all three are null.
	 */
	public String getMenuLabel()
	{
		String menuLabel = _menuLabel;
		if (menuLabel == null)
		{
			menuLabel = getDataSourceDescription();
		}
		if (menuLabel == null)
		{
			menuLabel = getDataSourceName();
		}
		return menuLabel;
	}

	public void setMenuLabel(String menuLabel)
	{
		_menuLabel = menuLabel;
	}

	public AttributeModel[] getAttributes()
	{
		return _attributes;
	}

	public void setAttributes(AttributeModel[] attributes)
	{
		_attributes = attributes;
	}


	/**
	 * Prints the raw _menuLabel field rather than the fallback from getMenuLabel, and puts each
	 * attribute on its own line.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileTableModel Class");
		sb.append(HcmCoreUtil.getLineSeparator()).append("modelId:               ").append(_modelId);
		sb.append(HcmCoreUtil.getLineSeparator()).append("dataSourceName:        ").append(_dataSourceName);
		sb.append(HcmCoreUtil.getLineSeparator()).append("dataSourceDescription: ").append(_dataSourceDescription);
		sb.append(HcmCoreUtil.getLineSeparator()).append("menuLabel:             ").append(_menuLabel);
		sb.append(HcmCoreUtil.getLineSeparator()).append("attributes:");
		if (_attributes == null)
		{
			sb.append(" null");
		}
		else
		{
			for (int i=0; _attributes != null && i < _attributes.length; i++)
			{
				sb.append(HcmCoreUtil.getLineSeparator());
				sb.append("   attributes[").append(i).append("]=").append(_attributes[i]);
			}
		}
		return sb.toString();
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	
}
