/*
 * Holds the body of a profile viewer page: a document id, a unique key value, default label and
 * data styles, and an array of ProfileAttributeModel rows. getModelMap writes these into a HashMap
 * under a key prefix using the public key constants. restoreModel(map, prefix) reads the same keys
 * back and hands each row to ProfileAttributeModel with the prefix extended by "BODY_" and its
 * index. The number of rows travels as a string under "BODY_COUNT".
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;

public class ProfileViewerContentModel extends TransformationBeanModelAbstract
{
	public final static String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerContentModel";

	public String getClassName()
	{
		return className;
	}


	/**
	 * Key suffixes shared by getModelMap and restoreModel. Renaming a value keeps both sides in
	 * step, but maps already written under the old key will no longer restore that field.
	 */
	public static final String DOCUMENT_ID = "DOCUMENT_ID";
	public static final String UNIQUEKEY_VALUE = "UNIQUEKEY_VALUE";
	public static final String STYLE_SHEET = "STYLE_SHEET";
	public static final String DEFAULT_LABEL_STYLE = "DEFAULT_LABEL_STYLE";
	public static final String DEFAULT_DATA_STYLE = "DEFAULT_DATA_STYLE";
	
	protected String _documentId = null;
	protected String _uniquekeyValue = null;
	protected ProfileAttributeModel[] _bodyAttributes = null;
	protected String _defaultLabelStyle = null;
	protected String _defaultDataStyle = null;
	
	
	/**
	 * Only the rows are set here. The document id, key value and styles stay null until their
	 * setters or restoreModel fill them.
	 */
	public ProfileViewerContentModel(ProfileAttributeModel[] _bodyAttributes)
	{
		this._bodyAttributes = _bodyAttributes;
	}
	
	
	public ProfileViewerContentModel(HashMap modelMap)
	throws HCMCoreException
	{
		restoreModel(modelMap);
	}


	public ProfileViewerContentModel(HashMap modelMap, String prefixKey)
	{
		restoreModel(modelMap, prefixKey);
	}


	/**
	 * A field is overwritten only when its key is present with a non-null value, so a missing key
	 * keeps the current value.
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
			String documentId = (String) modelMap.get(prefixKey + DOCUMENT_ID);
			String uniquekeyValue = (String) modelMap.get(prefixKey + UNIQUEKEY_VALUE);
			
			String defaultLabelStyle = (String) modelMap.get(prefixKey + DEFAULT_LABEL_STYLE);
			String defaultDataStyle = (String) modelMap.get(prefixKey + DEFAULT_DATA_STYLE);
			
			if (documentId != null)
			{
				setDocumentId(documentId);
			}
			if (uniquekeyValue != null)
			{
				setUniquekeyValue(uniquekeyValue);
			}
			
			if (defaultLabelStyle != null)
			{
				setDefaultLabelStyle(defaultLabelStyle);
			}
			if (defaultDataStyle != null)
			{
				setDefaultDataStyle(defaultDataStyle);
			}
			
			int iCount = 0;
			// A missing count means no rows. A non-numeric count makes Integer.parseInt throw
			// NumberFormatException.
			String sCount = (String)modelMap.get(prefixKey + "BODY_COUNT");
			if (sCount != null)
			{
				iCount = Integer.parseInt(sCount);
			}
			
			// Restore Children Objects
			if (iCount > 0)
			{
				// With a count of zero the current rows are kept. For prefix "P_" and count 3,
				// rows are read from "P_BODY_0" through "P_BODY_2".
				_bodyAttributes = new ProfileAttributeModel[iCount];
				for (int i=0; i<iCount; i++)
				{
					String key = prefixKey + "BODY_" + i;
					_bodyAttributes[i] = new ProfileAttributeModel(modelMap, key);
				}
			}
		}
	}


	/**
	 * A null row array is written as count "0". Each row's returned map becomes the map passed to
	 * the next row, so the result is whatever the last row hands back.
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

		modelMap.put(prefixKey + DOCUMENT_ID, _documentId);
		modelMap.put(prefixKey + UNIQUEKEY_VALUE, _uniquekeyValue);

		modelMap.put(prefixKey + DEFAULT_LABEL_STYLE, _defaultLabelStyle);
		modelMap.put(prefixKey + DEFAULT_DATA_STYLE, _defaultDataStyle);
		
		if (_bodyAttributes == null)
		{
			modelMap.put(prefixKey + "BODY_COUNT", "0");
		}
		else
		{
			modelMap.put(prefixKey + "BODY_COUNT", Integer.toString(_bodyAttributes.length));
			for (int i=0; _bodyAttributes != null && i < _bodyAttributes.length; i++)
			{
				String key = prefixKey + "BODY_" + i; 
				modelMap = _bodyAttributes[i].getModelMap(modelMap, key);
			}
		}

		return modelMap;
	}


	/**
	 * Returns the array itself. There is no setter, so rows change only through the constructor or
	 * restoreModel.
	 */
	public ProfileAttributeModel[] getBodyAttributes()
	{
		return _bodyAttributes;
	}

	public String getDefaultLabelStyle()
	{
		return _defaultLabelStyle;
	}
	
	public void setDefaultLabelStyle(String style)
	{
		_defaultLabelStyle = style;
	}

	public String getDefaultDataStyle()
	{
		return _defaultDataStyle;
	}
	
	public void setDefaultDataStyle(String style)
	{
		_defaultDataStyle = style;
	}

	public String getDocumentId()
	{
		return _documentId;
	}

	public void setDocumentId(String documentId)
	{
		_documentId = documentId;
	}


	public String getUniquekeyValue()
	{
		return _uniquekeyValue;
	}

	public void setUniquekeyValue(String uniquekeyValue)
	{
		_uniquekeyValue = uniquekeyValue;
	}


	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileViewerContentModel Class");
		sb.append(HcmCoreUtil.getLineSeparator()).append("documentId:       ").append(_documentId);
		sb.append(HcmCoreUtil.getLineSeparator()).append("uniquekeyValue:   ").append(_uniquekeyValue);
		sb.append(HcmCoreUtil.getLineSeparator()).append("bodyAttributes:");
		if (_bodyAttributes == null)
		{
			sb.append(" null");
		}
		else
		{
			for (int i=0; _bodyAttributes != null && i < _bodyAttributes.length; i++)
			{
				sb.append("   bodyAttributes[").append(i).append("]=").append(_bodyAttributes[i]);
			}
		}
		sb.append(HcmCoreUtil.getLineSeparator()).append("defaultLabelStyle:").append(_defaultLabelStyle);
		sb.append(HcmCoreUtil.getLineSeparator()).append("defaultDataStyle: ").append(_defaultDataStyle);
		return sb.toString();
	}

}
