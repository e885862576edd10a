/*
 * Holds the state behind a profile summary table: the table data model, the unique key and link
 * attributes, per-column attribute metadata, index positions and flags. getModelMap writes, and
 * restoreModel reads back, only the document id, the two attribute models and the two flags, under
 * a caller-chosen prefix. The table model, column metadata, indexes, link value list and view
 * objects live only in memory. Callers set the view objects, and resetTableViewer clears all three
 * together.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.List;

public class ProfileSummaryTableModel extends TransformationBeanModelAbstract {

	/* *************************************************************************
	Declare Constants
	************************************************************************* */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileSummaryTableModel";


	public static final boolean DEFAULT_WHERE_LIMITED = true;

	/* *************************************************************************
Declare Class Fields
************************************************************************* */
	protected String _documentId = null;

	/**
	 * Set by the constructors or by setTableModel. It is not part of the saved map, so a model
	 * rebuilt from a map starts with it null.
	 */
	protected HcmDefaultTableModel _tableModel = null;

	protected AttributeModel _uniqueKey = null;
	protected AttributeModel _linkAttribute = null;

	protected int _linkAttributeColumnNumber = -1; // NB this field's value is
	// set externally!

	protected boolean _writeLimited = DEFAULT_WHERE_LIMITED;
	protected boolean _whereApplied = false;

	/**
	 * These view objects are cached between calls, and none of them is written to the saved map.
	 */
	protected TableViewComposite _tableViewComposite = null;
	protected TableView _tableView = null;
	private HttpActionProvider _httpActionProvider = null;

	protected ProfileAttributeModel[] _ProfileTableModel = null;
	/**
	 * Both indexes stay zero unless they are set by the seven-argument constructor or by their
	 * setters, since Java initializes int fields to zero.
	 */
	private int indexOfLinkAttr;
	private int indexOfKeyAttr;
	private List<String> linkAttrValueList;

	/* *************************************************************************
ProfileSummaryTableModel Methods
************************************************************************* */
	@Override
	public String getClassName() {

		return className;
	}

	public ProfileSummaryTableModel(HcmDefaultTableModel tableModel, AttributeModel uniqueKey, AttributeModel linkAttribute) {

		_tableModel = tableModel;
		_uniqueKey = uniqueKey;
		_linkAttribute = linkAttribute;
	}

	/**
	 * This is the only constructor that fills the column metadata, the two indexes and the link
	 * value list. The list is stored by reference.
	 */
	public ProfileSummaryTableModel(HcmDefaultTableModel tableModel, AttributeModel uniqueKey, AttributeModel linkAttribute,ProfileAttributeModel[] profileAttributeModel,int indexOfLinkAttr, int indexOfKeyAttr,List<String> linkAttrValueList) {

		_tableModel = tableModel;
		_uniqueKey = uniqueKey;
		_linkAttribute = linkAttribute;
		_ProfileTableModel = profileAttributeModel;
		this.indexOfLinkAttr = indexOfLinkAttr;
		this.indexOfKeyAttr = indexOfKeyAttr;
		this.linkAttrValueList = linkAttrValueList;
	}

	public ProfileSummaryTableModel(HashMap modelMap) throws HCMCoreException {

		restoreModel(modelMap);
	}

	public ProfileSummaryTableModel(HashMap modelMap, String prefixKey) {

		restoreModel(modelMap, prefixKey);
	}

	/**
	 * The unique key and link attribute are rebuilt from the map on every call, even before the
	 * null check on the map, so afterwards both are non-null and getLinkAttribute no longer falls
	 * back. A null prefix is treated as empty, absent keys leave their fields unchanged, and flag
	 * text other than "true" in any letter case restores false.
	 */
	public void restoreModel(HashMap modelMap, String prefixKey) {

		String documentId = null;
		String writeLimited = null;
		String whereApplied = null;

		if (prefixKey == null) {
			prefixKey = "";
		}

		_uniqueKey = new AttributeModel(modelMap, prefixKey + "UNIQUE_KEY");
		_linkAttribute = new AttributeModel(modelMap, prefixKey + "LINK_ATTRIBUTE");

		if (modelMap != null) {
			documentId = (String) modelMap.get(prefixKey + "DOCUMENT_ID");
			writeLimited = (String) modelMap.get(prefixKey + "WRITE_LIMITED");
			whereApplied = (String) modelMap.get(prefixKey + "WHERE_APPLIED");

			if (documentId != null) {
				setDocumentId(documentId);
			}

			if (writeLimited != null) {
				setWriteLimited(Boolean.valueOf(writeLimited).booleanValue());
			}

			if (whereApplied != null) {
				setWhereApplied(Boolean.valueOf(whereApplied).booleanValue());
			}
		}
	}

	/**
	 * Both attribute models are dereferenced, so they must be non-null, as they are after
	 * restoreModel. Each receives the prefix PREFIX + "UNIQUE_KEY" or PREFIX + "LINK_ATTRIBUTE";
	 * for example, the unique key gets "T_UNIQUE_KEY" when the prefix is "T_". A null map is
	 * replaced by a new one, which is returned.
	 */
	public HashMap<String, Object> getModelMap(HashMap<String, Object> modelMap, String prefixKey) {

		if (prefixKey == null) {
			prefixKey = "";
		}

		if (modelMap == null) {
			modelMap = new HashMap<String, Object>();
		}

		_uniqueKey.getModelMap(modelMap, prefixKey + "UNIQUE_KEY");
		_linkAttribute.getModelMap(modelMap, prefixKey + "LINK_ATTRIBUTE");
		modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
		modelMap.put(prefixKey + "WRITE_LIMITED", Boolean.toString(_writeLimited));
		modelMap.put(prefixKey + "WHERE_APPLIED", Boolean.toString(_whereApplied));

		return modelMap;
	}

	/**
	 * Nulls the three cached view objects together, so their getters return null until callers set
	 * them again. The table model, keys and flags are kept.
	 */
	public void resetTableViewer() {

		_tableViewComposite = null;
		_tableView = null;
		_httpActionProvider = null;
	}

	public HcmDefaultTableModel getTableModel() {

		String retValue = "";
		if (_tableModel == null) {
			retValue = "_tableModel=null";
		} else {
			retValue = "_tableModel=HAS VALUE";
		}

		return _tableModel;
	}

	public AttributeModel getUniqueKey() {

		return _uniqueKey;
	}

	/**
	 * Falls back to the unique key when no link attribute is held, so the key doubles as the link
	 * attribute.
	 */
	public AttributeModel getLinkAttribute()
	{
		AttributeModel linkAttribute = _linkAttribute;
		if (linkAttribute == null)
		{
			linkAttribute = getUniqueKey();
		}
		return linkAttribute;
	}

	public ProfileAttributeModel[] getTableAttribute() {

		return _ProfileTableModel;
	}
	public void setTableAttribute(ProfileAttributeModel[] _profileAttributeModel) {

		this._ProfileTableModel = _profileAttributeModel;
	}

	public int getLinkAttributeColumnNumber() {

		return _linkAttributeColumnNumber;
	}

	public void setLinkAttributeColumnNumber(int linkAttributeColumnNumber) {

		_linkAttributeColumnNumber = linkAttributeColumnNumber;
	}

	public String getDocumentId() {

		return _documentId;
	}

	public void setDocumentId(String documentId) {

		_documentId = documentId;
	}

	public boolean isWriteLimited() {

		return _writeLimited;
	}

	public void setWriteLimited(boolean writeLimited) {

		_writeLimited = writeLimited;
	}

	public boolean hasWhereApplied() {

		return _whereApplied;
	}

	public void setWhereApplied(boolean whereApplied) {

		_whereApplied = whereApplied;
	}

	public TableViewComposite getTableViewComposite() {

		String retValue = "";
		if (_tableViewComposite == null) {
			retValue = "_tableViewComposite=null";
		} else {
			retValue = "_tableViewComposite=HAS VALUE";
		}
		return _tableViewComposite;
	}

	public void setTableViewComposite(TableViewComposite tableViewComposite) {

		_tableViewComposite = tableViewComposite;
	}

	public TableView getTableView() {

		String retValue = "";
		if (_tableView == null)
		{
			retValue = "_tableView=null";
		}
		else
		{
			retValue = "_tableView=HAS VALUE";
		}
		return _tableView;
	}

	public void setTableView(TableView tableView) {

		_tableView = tableView;
	}

	public HttpActionProvider getHttpActionProvider() {

		String retValue = "";
		if (_httpActionProvider == null)
		{
			retValue = "_httpActionProvider=null";
		}
		else
		{
			retValue = "_httpActionProvider=HAS VALUE";
		}

		return _httpActionProvider;
	}

	public void setHttpActionProvider(HttpActionProvider httpActionProvider) {

		_httpActionProvider = httpActionProvider;
	}

	public void setTableModel(HcmDefaultTableModel tableModel) {


		_tableModel = tableModel;
	}

	/**
	 * Reports the document id, the keys and the flags, and shows each view object only as null or
	 * HAS VALUE. The column metadata, indexes and table model are left out.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileSummaryTableModel Class");
		sb.append(HcmCoreUtil.getLineSeparator()).append("documentId:    ").append(_documentId);
		sb.append(HcmCoreUtil.getLineSeparator()).append("uniqueKey:     ").append(_uniqueKey);
		sb.append(HcmCoreUtil.getLineSeparator()).append("linkAttribute: ").append(_linkAttribute);
		sb.append(HcmCoreUtil.getLineSeparator()).append("writeLimited:  ").append(_writeLimited);
		sb.append(HcmCoreUtil.getLineSeparator()).append("whereapplied:  ").append(_whereApplied);
		sb.append(HcmCoreUtil.getLineSeparator()).append("tableViewComposite: ");

		if (_tableViewComposite == null) {
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}
		sb.append("tableView:          ");
		if (_tableView == null) {
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}
		sb.append(HcmCoreUtil.getLineSeparator()).append("httpActionProvider: ");
		if (_httpActionProvider == null) {
			sb.append("null");
		} else {
			sb.append("HAS VALUE");
		}
		return sb.toString();
	}

	public int getIndexOfLinkAttr() {
		return indexOfLinkAttr;
	}

	public void setIndexOfLinkAttr(int indexOfLinkAttr) {
		this.indexOfLinkAttr = indexOfLinkAttr;
	}

	public int getIndexOfKeyAttr() {
		return indexOfKeyAttr;
	}

	public void setIndexOfKeyAttr(int indexOfKeyAttr) {
		this.indexOfKeyAttr = indexOfKeyAttr;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it also changes this model.
	 */
	public List<String> getLinkAttrValueList() {
		return linkAttrValueList;
	}

	public void setLinkAttrValueList(List<String> linkAttrValueList) {
		this.linkAttrValueList = linkAttrValueList;
	}
}
