/*
 * Describes one record viewer and fetches its data: categories of attributes, header attributes
 * and extra tables, all tied to one unique-key attribute and a default data source. getModelMap
 * flattens the whole configuration into a map and restoreModel rebuilds it, both using the same
 * prefixed keys and string counts, so a model can travel through a parameter map. When data is
 * read, the unique-key attribute is given the requested value and used to select rows.
 * getAttributes and getHeaderAttributes share one cached result set per data source and key value,
 * while getTableModel queries each additional table's own data source.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.AttributeModel;
import com.ralnoro.solutions.quickdata.CategoryModel;
import com.ralnoro.solutions.quickdata.DataModel;
import com.ralnoro.solutions.quickdata.util.JDBCUtility;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;
import com.ralnoro.solutions.quickdata.util.WhereGeneratorSQL;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.table.TableModel;

public class Model extends TransformationBeanModelAbstract { 
	//constants 
	public static final String className = "com.ralnoro.solutions.quickdata.QuickDataViewerModel";
	public String getClassName() { return className; }

	//member variables 
    protected String _documentId = null;
    protected CategoryModel[] _categories = null;
    protected AttributeModel[] _headerAttributes = null;
    protected DataModel[] _additionalTables = null;
	protected String _datasrcName = null;
	protected ProfileAttributeModel _uniquekeyAttribute = null;
	protected String _viewerLabel = null;
	protected String _styleSheet = null;
	protected String _labelStyle = null;
	protected String _dataStyle = null;
	protected AttributeModel _identifierAttribute = null;
	/**
	 * Created on the first lookup and keyed by data source name, an underscore and the key value.
	 * Nothing in this class removes entries, so a model keeps each result set it has fetched.
	 */
	private Map _resultSetCache = null;

    //constructors 
    public Model(ProfileAttributeModel uniquekeyAttribute,
		CategoryModel[] categories,
		AttributeModel[] headerAttributes,
		String datasrcName) {
        _uniquekeyAttribute = uniquekeyAttribute;
        _categories = categories;
        _headerAttributes = headerAttributes;
        _datasrcName = datasrcName;
    }

    public Model(ProfileAttributeModel uniquekeyAttribute,
		CategoryModel[] categories,
		AttributeModel[] headerAttributes,
		String datasrcName,
		DataModel[] additionalTables) {
        _uniquekeyAttribute = uniquekeyAttribute;
        _categories = categories;
        _headerAttributes = headerAttributes;
        _datasrcName = datasrcName;
        _additionalTables = additionalTables;
    }

	public Model(Map modelMap) {
		restoreModel(modelMap);
	}
	public Model(Map modelMap, String prefixKey) {
		restoreModel(modelMap, prefixKey);
	}

	//methods to manage model state 
	public void 
	restoreModel(Map modelMap, String prefixKey) {
		if (prefixKey == null) {prefixKey = "";}

		// Both attributes are rebuilt from their own sub-prefix on every restore, so they replace
		// whatever this model held before.
		_uniquekeyAttribute = new ProfileAttributeModel(modelMap, prefixKey + "UNIQUE_KEY");
		_identifierAttribute = new AttributeModel(modelMap, prefixKey + "IDENTIFIER_ATTRIBUTE");

		String documentId    = (String)modelMap.get(prefixKey + "DOCUMENT_ID");
		String datasrcName   = (String)modelMap.get(prefixKey + "DATASRC_NAME");
		String viewerLabel   = (String)modelMap.get(prefixKey + "VIEWER_LABEL");
		String styleSheet    = (String)modelMap.get(prefixKey + "STYLE_SHEET");
		String labelStyle    = (String)modelMap.get(prefixKey + "LABEL_STYLE");
		String dataStyle     = (String)modelMap.get(prefixKey + "DATA_STYLE");
		// Only keys present in the map overwrite fields, so restoring from a partial map keeps the
		// current values for the rest.
		if (documentId != null) {setDocumentId(documentId);}
		if (datasrcName != null) {setDataSourceName(datasrcName);}
		if (viewerLabel != null) {setViewerLabel(viewerLabel);}
		if (styleSheet != null) {setStyleSheet(styleSheet);}
		if (labelStyle != null) {setLabelStyle(labelStyle);}
		if (dataStyle != null) {setDataStyle(dataStyle);}


		int    iCount = 0;
		String sCount = null;
		// Counts are stored as strings, and a non-numeric value makes parseInt throw
		// NumberFormatException. With prefix "V_" and a count of "2", entries are read from the
		// keys "V_CATEGORIES_0" and "V_CATEGORIES_1".
		sCount = (String)modelMap.get(prefixKey + "CATEGORIES_COUNT");
		if (sCount != null) {
			iCount = Integer.parseInt(sCount);
		}

		// A missing or zero count leaves the current array untouched rather than clearing it.
		if (iCount > 0) {
			_categories = new CategoryModel[iCount];
			for (int i=0; i<iCount; i++) {
				String key = prefixKey + "CATEGORIES_" + i;
				_categories[i] = new CategoryModel(modelMap, key);
			}
		}

		iCount = 0;
		sCount = null;
		sCount = (String)modelMap.get(prefixKey + "HEADER_COUNT");
		if (sCount != null) {
			iCount = Integer.parseInt(sCount);
		}

		if (iCount > 0) {
			_headerAttributes = new AttributeModel[iCount];
			for (int i=0; i<iCount; i++) {
				String key = prefixKey + "HEADER_" + i;
				_headerAttributes[i] = new AttributeModel(modelMap, key);
			}
		}

		iCount = 0;
		sCount = null;
		sCount = (String)modelMap.get(prefixKey + "ADDTABLES_COUNT");
		if (sCount != null) {
			iCount = Integer.parseInt(sCount);
		}

		if (iCount > 0) {
			_additionalTables = new DataModel[iCount];
			for (int i=0; i<iCount; i++) {
				String key = prefixKey + "ADDTABLES_" + i;
				_additionalTables[i] = new DataModel(modelMap, key);
			}
		}
	}

	public Map 
	getModelMap(Map modelMap, String prefixKey) {
		if (prefixKey == null) {prefixKey = "";}
		if (modelMap == null) {
			modelMap = new HashMap();
		}

		// The unique-key attribute must be set. The identifier attribute is written only when set,
		// since the four- or five-argument constructors leave _identifierAttribute null.
		_uniquekeyAttribute.getModelMap(modelMap, prefixKey + "UNIQUE_KEY");
		if (_identifierAttribute != null) {
			_identifierAttribute.getModelMap(modelMap, prefixKey + "IDENTIFIER_ATTRIBUTE");
		}

		// Null fields are written as null values, which restoreModel then skips, leaving the
		// target's fields unchanged.
		modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
		modelMap.put(prefixKey + "DATASRC_NAME", _datasrcName);
		modelMap.put(prefixKey + "VIEWER_LABEL", _viewerLabel);
		modelMap.put(prefixKey + "STYLE_SHEET", _styleSheet);
		modelMap.put(prefixKey + "LABEL_STYLE", _labelStyle);
		modelMap.put(prefixKey + "DATA_STYLE", _dataStyle);

		// A null array is written as count "0", so restoreModel reads nothing and keeps its own
		// array. Otherwise the count is the array length, which matches the indices written below.
		if (_categories == null) {
			modelMap.put(prefixKey + "CATEGORIES_COUNT", "0");
		}
		else {
			modelMap.put(prefixKey + "CATEGORIES_COUNT", Integer.toString(_categories.length));
			for (int i=0; _categories!=null && i<_categories.length; i++) {
				String key = prefixKey + "CATEGORIES_" + i;
				// Each nested model writes its keys under its own indexed prefix, and the returned
				// map is carried on to the next one.
				modelMap = _categories[i].getModelMap(modelMap, key);
			}
		}

		if (_headerAttributes == null) {
			modelMap.put(prefixKey + "HEADER_COUNT", "0");
		}
		else {
			modelMap.put(prefixKey + "HEADER_COUNT", Integer.toString(_headerAttributes.length));
			for (int i=0; _headerAttributes!=null && i<_headerAttributes.length; i++) {
				String key = prefixKey + "HEADER_" + i;
				modelMap = _headerAttributes[i].getModelMap(modelMap, key);
			}
		}

		if (_additionalTables == null) {
			modelMap.put(prefixKey + "ADDTABLES_COUNT", "0");
		}
		else {
			modelMap.put(prefixKey + "ADDTABLES_COUNT", Integer.toString(_additionalTables.length));
			for (int i=0; _additionalTables!=null && i<_additionalTables.length; i++) {
				String key = prefixKey + "ADDTABLES_" + i;
				modelMap = _additionalTables[i].getModelMap(modelMap, key);
			}
		}

		return modelMap;
	}

	//member methods 
	public String
	getViewerLabel() {
		return _viewerLabel;
	}
	public void
	setViewerLabel(String viewerLabel) {
		_viewerLabel = viewerLabel;
	}
	public String
	getStyleSheet() {
		return _styleSheet;
	}
	public void
	setStyleSheet(String styleSheet) {
		_styleSheet = styleSheet;
	}
	public String
	getLabelStyle() {
		return _labelStyle;
	}
	public void
	setLabelStyle(String labelStyle) {
		_labelStyle = labelStyle;
	}
	/**
	 * Uses the category's own label style unless it is null or empty, then falls back to the
	 * model-wide one. A name that matches no category leaves category null, and the call throws
	 * NullPointerException.
	 */
	public String
	getLabelStyle(String categoryName) {
		CategoryModel category = getCategory(categoryName);
		String style = category.getLabelStyle();
		if (style == null || style.length() <= 0) {
			style = getLabelStyle();
		}
		return style;
	}
	public String
	getDataStyle() {
		return _dataStyle;
	}
	public void
	setDataStyle(String dataStyle) {
		_dataStyle = dataStyle;
	}
	public String
	getDataStyle(String categoryName) {
		// Same fallback as the label style: the category's value first, then the model-wide data
		// style when that value is null or empty.
		CategoryModel category = getCategory(categoryName);
		String style = category.getDataStyle();
		if (style == null || style.length() <= 0) {
			style = getDataStyle();
		}
		return style;
	}
	public AttributeModel
	getIdentifierAttribute() {
		return _identifierAttribute;
	}
	public void
	setIdentifierAttribute(AttributeModel identifierAttribute) {
		_identifierAttribute = identifierAttribute;
	}
	public ProfileAttributeModel
	getUniquekeyAttribute() {
		return _uniquekeyAttribute;
	}
	public CategoryModel[] 
	getCategories() {
		return _categories;
	}
	/**
	 * Linear search by exact name; the first match wins, and null comes back when none matches. A
	 * null categories array or a category with a null name throws NullPointerException.
	 */
	public CategoryModel
	getCategory(String categoryName) {
        CategoryModel category = null;
		for (int i=0; i<_categories.length; i++) {
			if (_categories[i].getName().equals(categoryName)) {
				category = _categories[i];
				break;
			}
		}
		return category;
	}
	public LinkedHashMap
	getCategoriesMap() {
		// With no categories the method returns null, not an empty map.
		int size = 0;
        if (_categories != null) {
            size = _categories.length;
        }
		if (size <= 0) {
            return null;
		}
		// Names map to labels in array order; a repeated name keeps its first position but takes
		// the later label. The capacity equals the count and the load factor is 1.0, so the map is
		// not resized while it fills.
		LinkedHashMap map = new LinkedHashMap(_categories.length, 1.0f);
		for (int i=0; _categories!=null && i<_categories.length; i++) {
			String name = _categories[i].getName();
            String label = _categories[i].getLabel();
			map.put(name, label);
		}
		return map;
	}

	public AttributeModel[] 
	getAttributes(String uniquekeyValue, String categoryName, String entityKey) 
	throws SQLException, ClassNotFoundException, Exception {
		// The category's own data source is tried first, and setting the key value beforehand lets
		// it select the record. When it returns null, the model's default source is used through
		// the shared cache.
		CategoryModel category = getCategory(categoryName);
		_uniquekeyAttribute.setValue(uniquekeyValue);
        ResultSet rs = category.getDataSourceResultSet(_uniquekeyAttribute, entityKey);
        if (rs == null) {
		    rs = getDataSourceResultSet(uniquekeyValue, entityKey);
        }
		AttributeModel[] attributes = category.getAttributes();
		// Each attribute reads its own value from the result set, given the key attribute and the
		// entity key, and the category's array is returned once filled.
		for (int i=0; i<attributes.length; i++) {
			attributes[i].setValue(rs, _uniquekeyAttribute, entityKey);
		}
		return attributes;
	}

	public DataModel[] getAdditionalTables() {
		return _additionalTables;
	}

	/**
	 * Maps each extra table's model id to its menu label in array order, and returns null when
	 * there are none.
	 */
	public LinkedHashMap getAdditionalTablesMap() {
		int size = 0;
		if (_additionalTables != null) {
			size = _additionalTables.length;
		}
		if (size <= 0) {
			return null;
		}
		LinkedHashMap map = new LinkedHashMap(size, 1.0f);
		for (int i=0; _additionalTables!=null && i<_additionalTables.length; i++) {
			String key = _additionalTables[i].getModelId();
			String label = _additionalTables[i].getMenuLabel();
			map.put(key, label);
		}
		return map;
	}

	public TableModel
	getTableModel(String uniquekeyValue, String tableModelId, String entityKey) 
	throws QuickDataException {
		// The key attribute is shared with the other query methods, so this call leaves it holding
		// uniquekeyValue.
		ProfileAttributeModel uniqueKey = getUniquekeyAttribute();
		uniqueKey.setValue(uniquekeyValue);

		WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
		String where = gwSQL.getWhere(uniqueKey, true, false, true);

		DataModel ptm = null;
		// A table id that matches nothing leaves ptm null, and getDataSourceName then throws
		// NullPointerException. A null _additionalTables array, which the four-argument
		// constructor leaves in place, throws on .length.
		for (int i=0; i<_additionalTables.length; i++) {
            if (_additionalTables[i].getModelId().equals(tableModelId)) {
                ptm = _additionalTables[i];
                break;
            }   
        }

		String datasrcName = ptm.getDataSourceName();
		ProfileAttributeModel[] attributes = ptm.getAttributes();

		try {
			TableModel tableModel = JDBCUtility.getJDBCToTableModelAdapter(datasrcName, attributes, where, entityKey);
			return tableModel;
		}
        catch (SQLException e) {
			SASServicesFactory.logException(e);
			throw new QuickDataException(e);
		}
	}

	public AttributeModel[]
	getHeaderAttributes() {
		return _headerAttributes;
	}
	
	public AttributeModel[] 
	getHeaderAttributes(String uniquekeyValue, String entityKey) 
	throws SQLException, ClassNotFoundException, Exception {
		// Header values come from the same cached result set as the category fallback. When it is
		// null, the header attributes are returned with whatever values they already held.
		ResultSet rs = getDataSourceResultSet(uniquekeyValue, entityKey);
		if (rs != null) {
			JDBCUtility.setAttributeStringValues(rs, _headerAttributes);
		}
		return _headerAttributes;
	}

	public String 
	getDataSourceName() {
		return _datasrcName;
	}

	public void 
	setDataSourceName(String datasrcName) {
		_datasrcName = datasrcName;
	}

	private ResultSet 
	getDataSourceResultSet(Object uniquekeyValue, String entityKey) 
	throws SQLException, ClassNotFoundException, Exception {
		String datasrcName = getDataSourceName();
		// For data source "crm" and key 42 the cache key is "crm_42". A second call with the same
		// pair returns the same ResultSet object without another query, and the key attribute's
		// value is set only on a miss.
		String cacheKey    = datasrcName + "_" + uniquekeyValue;

		ResultSet rs = null;
		if (_resultSetCache != null) {
			rs = (ResultSet)_resultSetCache.get(cacheKey);
		}
		else {
			_resultSetCache = new HashMap();
		}

		if (rs == null) {
			_uniquekeyAttribute.setValue(uniquekeyValue);
			rs = JDBCUtility.getResultSet(getDataSourceName(), null, null, _uniquekeyAttribute, entityKey);
			_resultSetCache.put(cacheKey, rs);
		}

		return rs;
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
	toString() {
		StringBuffer sb = new StringBuffer();
	    sb.append("\n// QuickDataViewerModel Class");
		sb.append("\ncategories:");
		if (_categories == null) {
	        sb.append(" null");
	    }
	    else { 
	        for (int i=0; _categories!=null && i<_categories.length; i++) { 
	            sb.append("\n   categories["+i+"]=" + _categories[i]);
	        }
	    }   
	    sb.append("\nheaderAttributes:");
	    if (_headerAttributes == null) {
	        sb.append(" null");
	    }   
	    else { 
	        for (int i=0; _headerAttributes!=null && i<_headerAttributes.length; i++) { 
	            sb.append("\n   headerAttributes["+i+"]=" + _headerAttributes[i]);
	        }
	    }   
		sb.append("\ndatasrcName:      " + _datasrcName);
		sb.append("\nadditionalTables:");
		if (_additionalTables == null) {
			sb.append(" null");
		}
		else {
			for (int i=0; _additionalTables!=null && i<_additionalTables.length; i++) {
				sb.append("\n   additionalTables["+i+"]=" + _additionalTables[i]);
			}
		}
		sb.append("\nviewerLabel:      " + _viewerLabel);
		sb.append("\nstyleSheet:       " + _styleSheet);
		sb.append("\nlabelStyle:       " + _labelStyle);
		sb.append("\ndataStyle:        " + _dataStyle);
		sb.append("\ndocumentId:       " + _documentId);
		return sb.toString();
	}
}
