/*
 * Holds the header of a profile viewer page: a document id, a unique key value, a style sheet,
 * default label and data styles, and an array of ProfileAttributeModel header rows. getModelMap
 * writes these into a HashMap under a key prefix, and restoreModel(map, prefix) reads them back.
 * Each row is handed to ProfileAttributeModel with the prefix extended by "HEADER_" and its index,
 * and the row count is stored as a string under HEADER_COUNT.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;

public class ProfileViewerHeaderModel extends TransformationBeanModelAbstract
{
	public final static String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerHeaderModel";
	
	public String getClassName()
	{
		return className;
	}
	
	
	public static final String DOCUMENT_ID = "DOCUMENT_ID";
	/**
	 * The constant's name differs from its value, which is "UNIQUEKEY_VALUE". That value is the
	 * same literal restoreModel reads, so the written and read keys match.
	 */
	public static final String UNIQUE_KEY_VALUE = "UNIQUEKEY_VALUE";
	public static final String STYLE_SHEET = "STYLE_SHEET";
	public static final String DEFAULT_LABEL_STYLE = "DEFAULT_LABEL_STYLE";
	public static final String DEFAULT_DATA_STYLE = "DEFAULT_DATA_STYLE";
	public static final String HEADER_COUNT = "HEADER_COUNT";
	
	protected String _documentId = null;
	protected String _uniquekeyValue = null;
	protected ProfileAttributeModel[] _headerAttributes = null;
	protected String _styleSheet = null;
	protected String _defaultLabelStyle = null;
	protected String _defaultDataStyle = null;
	
	
	/**
	 * Only the header rows are set. The id, key value, style sheet and styles stay null until set.
	 */
	public ProfileViewerHeaderModel(ProfileAttributeModel[] headerAttributes)
	{
		this._headerAttributes = headerAttributes;
	}
	
	
	public ProfileViewerHeaderModel(HashMap modelMap)
	throws HCMCoreException
	{
		restoreModel(modelMap);
	}


	public ProfileViewerHeaderModel(HashMap modelMap, String prefixKey)
	{
		restoreModel(modelMap, prefixKey);
	}


	/**
	 * Missing or null keys leave the current field values in place, so restoring onto an existing
	 * model merges into it.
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
			// These reads use literal strings while getModelMap uses the constants. Both places
			// must change together, or a save and restore drops the field.
			String documentId = (String) modelMap.get(prefixKey + "DOCUMENT_ID");
			String uniquekeyValue = (String) modelMap.get(prefixKey + "UNIQUEKEY_VALUE");
			String styleSheet = (String) modelMap.get(prefixKey + "STYLE_SHEET");
			String defaultLabelStyle = (String) modelMap.get(prefixKey + "DEFAULT_LABEL_STYLE");
			String defaultDataStyle = (String) modelMap.get(prefixKey + "DEFAULT_DATA_STYLE");
			
			if (documentId != null)
			{
				setDocumentId(documentId);
			}
			if (uniquekeyValue != null)
			{
				setUniquekeyValue(uniquekeyValue);
			}
			if (styleSheet != null)
			{
				setStyleSheet(styleSheet);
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
			String sCount = (String)modelMap.get(prefixKey + HEADER_COUNT);
			if (sCount != null)
			{
				iCount = Integer.parseInt(sCount);
			}
			
			// Restore Children Objects
			if (iCount > 0)
			{
				// With a count of zero the current rows are kept. For prefix "H_" and count 2,
				// rows come from "H_HEADER_0" and "H_HEADER_1".
				_headerAttributes = new ProfileAttributeModel[iCount];
				for (int i=0; i<iCount; i++)
				{
					String key = prefixKey + "HEADER_" + i;
					_headerAttributes[i] = new ProfileAttributeModel(modelMap, key);
				}
			}
		}
	}


	/**
	 * A null row array is written as HEADER_COUNT "0", which restoreModel treats as no rows. Each
	 * row may return a different map, and that map is passed on to the next row and returned.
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
		modelMap.put(prefixKey + UNIQUE_KEY_VALUE, _uniquekeyValue);

		modelMap.put(prefixKey + STYLE_SHEET, _styleSheet);
		modelMap.put(prefixKey + DEFAULT_LABEL_STYLE, _defaultLabelStyle);
		modelMap.put(prefixKey + DEFAULT_DATA_STYLE, _defaultDataStyle);
		
		if (_headerAttributes == null)
		{
			modelMap.put(prefixKey + HEADER_COUNT, "0");
		}
		else
		{
			modelMap.put(prefixKey + HEADER_COUNT, Integer.toString(_headerAttributes.length));
			for (int i=0; _headerAttributes != null && i < _headerAttributes.length; i++)
			{
				String key = prefixKey + "HEADER_" + i; 
				modelMap = _headerAttributes[i].getModelMap(modelMap, key);
			}
		}

		return modelMap;
	}


	/**
	 * Returns the array itself. There is no setter, so the rows change only through the
	 * constructor or restoreModel.
	 */
	public ProfileAttributeModel[] getHeaderAttributes()
	{
		return _headerAttributes;
	}

	/**
	 * The style sheet is kept on the header model and written under STYLE_SHEET.
	 */
	public String getStyleSheet()
	{
		return _styleSheet;
	}

	public void setStyleSheet(String styleSheet)
	{
		_styleSheet = styleSheet;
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


	/**
	 * Puts each header row on its own line, then adds the style sheet and the two default styles.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileViewerHeaderModel Class");
		sb.append(HcmCoreUtil.getLineSeparator()).append("documentId:       ").append(_documentId);
		sb.append(HcmCoreUtil.getLineSeparator()).append("uniquekeyValue:   ").append(_uniquekeyValue);
		sb.append(HcmCoreUtil.getLineSeparator()).append("headerAttributes:");
		if (_headerAttributes == null)
		{
			sb.append(" null");
		}
		else
		{
			for (int i=0; _headerAttributes != null && i < _headerAttributes.length; i++)
			{
				sb.append(HcmCoreUtil.getLineSeparator());
				sb.append("   headerAttributes[").append(i).append("]=").append(_headerAttributes[i]);
			}
		}
		sb.append(HcmCoreUtil.getLineSeparator()).append("styleSheet:       ").append(_styleSheet);
		sb.append(HcmCoreUtil.getLineSeparator()).append("defaultLabelStyle:").append(_defaultLabelStyle);
		sb.append(HcmCoreUtil.getLineSeparator()).append("defaultDataStyle: ").append(_defaultDataStyle);
		return sb.toString();
	}
}
