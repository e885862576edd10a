/*
 * Holds the state behind a profile viewer table: a document id, a unique key, default label and
 * data styles, and an array of body attribute models, together with the Swing table model and the
 * view objects attached to it (composite, view, HTTP action provider). State is restored from a
 * flat HashMap whose keys are a caller-chosen prefix plus the constant names below. Body
 * attributes are read as a BODY_COUNT entry followed by BODY_0 up to BODY_(count-1). getModelMap
 * writes the document id and unique key back under the same prefixed keys. resetTableViewer drops
 * only the view objects, so they can be attached again while the restored data stays.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;

import javax.swing.table.TableModel;

public class ProfileViewerTableModel extends TransformationBeanModelAbstract {
	
	/**
	 * Value returned by getClassName.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerTableModel";
	
	/**
	 * Key suffixes; each real map key is the caller's prefix followed by one of these names.
	 */
	public static final String DOCUMENT_ID = "DOCUMENT_ID";
    public static final String UNIQUEKEY_VALUE = "UNIQUEKEY_VALUE";    
    public static final String STYLE_SHEET = "STYLE_SHEET";    
    public static final String DEFAULT_LABEL_STYLE = "DEFAULT_LABEL_STYLE";    
    public static final String DEFAULT_DATA_STYLE = "DEFAULT_DATA_STYLE";    
    	
	protected String _documentId = null;
    protected String _uniquekeyValue = null;
    
    protected TableModel _tableModel = null;
    
	protected TableViewComposite _tableViewComposite = null;
    protected TableView _tableView = null;
    private HttpActionProvider _httpActionProvider  = null;
    
    /**
     * Filled only by restoreModel, one entry per BODY_i group; it stays null until a positive
     * BODY_COUNT is read.
     */
    protected ProfileAttributeModel _bodyAttributes[] = null;
   
    
    protected String _defaultLabelStyle = null;
    protected String _defaultDataStyle = null;
    
	@Override
	public String getClassName() {
		return className;
	}
	// constructors
    public ProfileViewerTableModel(
			TableModel tableModel
			) {
		super();
		
		_tableModel = tableModel;
			
	}
    /**
     * Rebuilds state through the single-argument restoreModel, which may throw HCMCoreException.
     */
    public ProfileViewerTableModel(HashMap modelMap) throws HCMCoreException {
		super();

		this.restoreModel(modelMap);
	}

    public ProfileViewerTableModel(HashMap modelMap, String prefixKey) {
		super();

		this.restoreModel(modelMap, prefixKey);
	}

	// logic
	
    public void restoreModel(HashMap modelMap, String prefixKey) {
    	
    	// A null prefix is treated as no prefix, so plain keys such as "DOCUMENT_ID" are looked
    	// up.
    	if (prefixKey == null) prefixKey = "";
    	
		if (modelMap != null) {
			
			String documentId = (String) modelMap.get(prefixKey + DOCUMENT_ID);
			String uniquekeyValue = (String) modelMap.get(prefixKey + UNIQUEKEY_VALUE);
			
			String defaultLabelStyle = (String) modelMap.get(prefixKey + DEFAULT_LABEL_STYLE);
			String defaultDataStyle = (String) modelMap.get(prefixKey + DEFAULT_DATA_STYLE);
									
			// A missing key leaves the current field value as it is, so restoring over an existing
			// model only overwrites what the map supplies.
			if (documentId != null) {
				setDocumentId(documentId);
			}
			if (uniquekeyValue != null) {
			    setUniquekeyValue(uniquekeyValue);
			}
			if (defaultLabelStyle != null) {
				setDefaultLabelStyle(defaultLabelStyle);
			}
			if (defaultDataStyle != null) {
			    setDefaultDataStyle(defaultDataStyle);
			}
						
			int iCount = 0;
			
			// The count is stored as a String; a non-numeric value makes Integer.parseInt throw
			// NumberFormatException.
			String sCount = (String) modelMap.get(prefixKey + "BODY_COUNT");
			if (sCount != null) {
				iCount = Integer.parseInt(sCount);
			}
			// A zero, negative or absent count keeps any earlier _bodyAttributes array.
			if (iCount > 0) {
				_bodyAttributes = new ProfileAttributeModel[iCount];
				
				for (int i=0; i<iCount; i++) {
					// For prefix "P_" and BODY_COUNT "2", this builds
					// ProfileAttributeModel(modelMap, "P_BODY_0") and
					// ProfileAttributeModel(modelMap, "P_BODY_1").
					String key = prefixKey + "BODY_" + i;
					_bodyAttributes[i] = new ProfileAttributeModel(modelMap, key); 
				}
			}
			
		}	
			
	}
    
	/**
	 * Writes only the document id and unique key, and creates a new map when none is passed in.
	 * Null field values are stored as null entries, which HashMap allows.
	 */
	public HashMap<String, Object> getModelMap(HashMap<String, Object> modelMap, String prefixKey) {
		
    	if (prefixKey == null) prefixKey = "";

		if (modelMap == null) {
		    modelMap = new HashMap<String, Object>();
		}

		modelMap.put(prefixKey + DOCUMENT_ID, _documentId);
		modelMap.put(prefixKey + UNIQUEKEY_VALUE, _uniquekeyValue);

		return modelMap;
		
    }
    /**
     * Clears the three view objects but keeps the table model, ids, styles and body attributes, so
     * the view getters return null until their setters are called again.
     */
    public void resetTableViewer() {
    	
    	_tableViewComposite = null;
    	_tableView = null;
        _httpActionProvider = null;
          
    }

    // getter / setter
	public TableModel getTableModel() {
		String retValue = "";
		if (_tableModel == null) {
			retValue = "_tableModel=" + "null";	
		} else {
			retValue = "_tableModel=" + "HAS VALUE";
		}
		return _tableModel;
	}

	public String getDocumentId() {
		return _documentId;
	}

	public void setDocumentId(String documentId) {
		this._documentId = documentId;
	}
	
	public String getUniquekeyValue() {
		return _uniquekeyValue;
	}

	public void setUniquekeyValue(String uniquekeyValue) {
		this._uniquekeyValue = uniquekeyValue;
	}

	public TableViewComposite getTableViewComposite() {
		String retValue = "";
		if (_tableViewComposite == null) {
			retValue = "_tableViewComposite=" + "null";	
		} else {
			retValue = "_tableViewComposite=" + "HAS VALUE";
		}
		return _tableViewComposite;
	}

	public void setTableViewComposite(TableViewComposite tableViewComposite) {
		this._tableViewComposite = tableViewComposite;
	}
	
	public TableView getTableView() {
		String retValue = "";
		if (_tableView == null) {
			retValue = "_tableView=" + "null";	
		} else {
			retValue = "_tableView=" + "HAS VALUE";
		}
		return _tableView;
	}

	public void setTableView(TableView tableView) {
		this._tableView = tableView;
	}
	
	public HttpActionProvider getHttpActionProvider() {
		String retValue = "";
		if (_httpActionProvider == null) {
			retValue = "_httpActionProvider=" + "null";	
		} else {
			retValue = "_httpActionProvider=" + "HAS VALUE";
		}
		return _httpActionProvider;
	}

	public void setHttpActionProvider(HttpActionProvider httpActionProvider) {
		this._httpActionProvider = httpActionProvider;
	}
		
	public String getDefaultLabelStyle() {
		return _defaultLabelStyle;
	}
	public void setDefaultLabelStyle(String style) {
		this._defaultLabelStyle = style;
	}

	public String getDefaultDataStyle() {
		return _defaultDataStyle;
	}
	public void setDefaultDataStyle(String style) {
		this._defaultDataStyle = style;
	}
	
	/**
	 * Prints the ids as they are, and reports each view object only as "null" or "HAS VALUE",
	 * never its contents.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("// ProfileViewerTableModel Class");
        sb.append(HcmCoreUtil.getLineSeparator());
		sb.append("documentId:    ").append(_documentId);      
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append("uniquekeyValue:   ").append(_uniquekeyValue);      

		sb.append(HcmCoreUtil.getLineSeparator());
    	sb.append("tableViewComposite: ");
		if (_tableViewComposite == null) {
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}
		
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append("tableView:          ");
		if (_tableView == null) {
	    	sb.append(HcmCoreUtil.getLineSeparator());
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}

		sb.append(HcmCoreUtil.getLineSeparator());
    	sb.append("httpActionProvider: ");
		if (_httpActionProvider == null) {
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}

        return sb.toString();
	}

}
