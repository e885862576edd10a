/*
 * Holds a Swing TableModel with a document id, a unique key value and three untyped viewer
 * references. The id and key round-trip through a Map under keys that share an optional prefix:
 * getModelMap writes them and restoreModel reads them back. The viewer references are never
 * written to the map, and resetTableViewer clears them. toString shows the id and key, but for
 * each reference only whether it is set.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

public class ViewerTableModel extends TransformationBeanModelAbstract {
	
	public static final String className = "com.ralnoro.solutions.quickdata.QuickDataViewerTableModel";
	protected String _documentId = null;
	protected String _uniquekeyValue = null;
	protected TableModel _tableModel = null;
	protected Object _tableViewComposite = null;
	protected Object _tableView = null;
	private Object _httpActionProvider = null;
	public String getClassName(){return className;}
	
	/**
	 * Only this constructor sets _tableModel; the map-based constructors leave it null.
	 */
	public ViewerTableModel(TableModel tableModel) {
		super();
		_tableModel = tableModel;
	}
	public ViewerTableModel(Map modelMap) {
		super();
		restoreModel(modelMap);
	}
	public ViewerTableModel(Map modelMap,String prependString) {
		super();
		restoreModel(modelMap,prependString);
	}

	/**
	 * A null prefix counts as empty, so prefix "t1_" reads "t1_DOCUMENT_ID" and no prefix reads
	 * "DOCUMENT_ID". A missing key leaves the current field unchanged, and a non-String value
	 * makes the cast throw ClassCastException.
	 */
	public void restoreModel(Map modelMap, String prependString) {
		if (prependString==null) prependString = "";
		String docId = (String)modelMap.get(prependString+"DOCUMENT_ID");
		String uniquekeyVal = (String)modelMap.get(prependString+"UNIQUEKEY_VALUE");
		if (docId!=null) setDocumentId(docId);
		if (uniquekeyVal!=null) setUniquekeyValue(uniquekeyVal);

	}
	/**
	 * A null map is replaced by a new HashMap, and null fields are stored as null values.
	 * Returning the same map lets several models share it under different prefixes.
	 */
	public Map getModelMap(Map modelMap,String prependString) {
		if (prependString==null) prependString = "";
		if (modelMap==null) modelMap = new HashMap();
		modelMap.put(prependString+"DOCUMENT_ID", _documentId);
		modelMap.put(prependString+"UNIQUEKEY_VALUE", _uniquekeyValue);
		return modelMap;
	}
		
	/**
	 * Leaves the id, key and table model as they are.
	 */
	public void resetTableViewer() {
		_tableViewComposite = null;
		_tableView = null;
		_httpActionProvider = null;
	}
	
	
	public TableModel getTableModel() {
		return _tableModel;
	}

	public String getDocumentId() {
		return _documentId;
	}

	public void setDocumentId(String tableId) {
		_documentId = tableId;
	}
	
	public String getUniquekeyValue() {
		return _uniquekeyValue;
	}

	public void setUniquekeyValue(String uniquekeyValue) {
		_uniquekeyValue = uniquekeyValue;
	}

	
	public Object getTableViewComposite() {
		return _tableViewComposite;
	}

	public void setTableViewComposite(Object tableView) {
		_tableViewComposite = tableView;
	}
	public Object getTableView() {
		return _tableView;
	}

	public void setTableView(Object tableView) {
		_tableView = tableView;
	}

	public Object getHttpActionProvider() {
		return _httpActionProvider;
	}
	public void setHttpActionProvider(Object httpActionProvider) {
		_httpActionProvider = httpActionProvider;
	}

	/**
	 * For the viewer references it prints only "null" or "HAS VALUE", never their own string form.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n// QuickDataViewerTableModel Class");
		sb.append("\ndocumentId:    "+_documentId);
		sb.append("\nuniquekeyValue:   "+_uniquekeyValue);
		sb.append("\ntableViewComposite: ");
		if (_tableViewComposite==null)
			sb.append("null");
		else
			sb.append("HAS VALUE");
		sb.append("\ntableView:          ");
		if (_tableView==null)
			sb.append("null");
		else
			sb.append("HAS VALUE");
		sb.append("\nhttpActionProvider: ");
		if (_httpActionProvider==null)
			sb.append("null");
		else
			sb.append("HAS VALUE");	
		return sb.toString();
	}

}
