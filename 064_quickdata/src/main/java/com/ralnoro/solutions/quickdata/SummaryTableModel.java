/*
 * Holds the state of a table of search results: a Swing TableModel, the unique-key and link
 * attribute models, a document id, two flags, a link column index and three viewer objects of any
 * type. It can be built from its parts or restored from a flat Map whose keys all start with a
 * caller-chosen prefix, and getModelMap writes the same keys back. Only the two attribute models,
 * the document id and the two flags go through the Map. The table model, the link column number
 * and the viewer objects live only in memory, and resetTableViewer clears the viewer objects.
 */
package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * QuickDataSummaryTableModel.java
 * <p> Title: QuickDataSummaryTableModel </p>
 * <p> Description:  The summary table that can be used to display
 *                   the records that resulted from a search. </p>
 *
 */
public class SummaryTableModel extends TransformationBeanModelAbstract {
    // ---------------------------------------------------------------------
    // PUBLIC STATIC CONSTANTS DECLARATIONS
    // ---------------------------------------------------------------------
    public static final String className =
        "com.ralnoro.solutions.quickdata.QuickDataSummaryTableModel";
    
    /**
     * Sets the starting value of _writeLimited, so a restored map with no WRITE_LIMITED entry
     * leaves it true.
     */
    public static final boolean DEFAULT_WHERE_LIMITED = true;
    
    // -----------------------------------------------------------------
    // LOCAL PRIVATE VARIABLE DECLARATIONS
    // -----------------------------------------------------------------
    protected String _documentId = null;
    protected TableModel _tableModel = null;
    protected ProfileAttributeModel _uniqueKey = null;
    protected ProfileAttributeModel _linkAttribute = null;
    /**
     * The value -1 means no column has been assigned; it changes only through
     * setLinkAttributeColumnNumber.
     */
    protected int _linkAttributeColumnNumber = -1;
    protected boolean _writeLimited = DEFAULT_WHERE_LIMITED;
    protected boolean _whereApplied = false;
    protected Object _tableViewComposite = null;
    protected Object _tableView = null;
    private Object _httpActionProvider = null;

    // ---------------------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------------------
    
    /** Create a new instance of QuickDataSummaryTableModel */
    public SummaryTableModel(TableModel tableModel,
            ProfileAttributeModel uniqueKey,
            ProfileAttributeModel linkAttribute) 
    {
        // This is the only way _tableModel is set; the Map-based constructors leave it null.
        _tableModel = tableModel;
        _uniqueKey = uniqueKey;
        _linkAttribute = linkAttribute;
    }

    public SummaryTableModel(Map modelMap) {
        // Calls the one-argument restoreModel inherited from the base class, which is not defined
        // here.
        restoreModel(modelMap);
    }

    public SummaryTableModel(Map modelMap, String prefixKey) {
        restoreModel(modelMap, prefixKey);
    }

    // ---------------------------------------------------------------------
    // Overridden Abstract TransformationBeanModelAbstract Methods
    // ---------------------------------------------------------------------
    public String getClassName() {
        return className;
    }

    /**
     * Restore the model from a Map
     * @param modelMap Map containing the model information
     */
    public void restoreModel(Map modelMap, String prefixKey) {
        // A null prefix is treated as no prefix, so with "ST." the keys are "ST.DOCUMENT_ID" and
        // so on, and with null they are plain "DOCUMENT_ID".
        if (prefixKey == null) {
            prefixKey = "";
        }
        // Both attribute models are always newly created here, so after a restore _linkAttribute
        // is never null and getLinkAttribute never needs its fallback.
        _uniqueKey = new ProfileAttributeModel(modelMap, 
                prefixKey + "UNIQUE_KEY");
        _linkAttribute = new ProfileAttributeModel(modelMap, 
                prefixKey + "LINK_ATTRIBUTE");
        // Each value is cast to String, so a non-String value under these keys throws
        // ClassCastException.
        String documentId = (String)modelMap.get(prefixKey + "DOCUMENT_ID");
        String writeLimited = (String)modelMap.get(prefixKey + "WRITE_LIMITED");
        String whereApplied = (String)modelMap.get(prefixKey + "WHERE_APPLIED");
        // A missing key leaves the current value alone: documentId stays null, writeLimited stays
        // true and whereApplied stays false.
        if (documentId != null) {
            setDocumentId(documentId);
        }
        if (writeLimited != null) {
            // Boolean.valueOf gives true only for "true" in any case, so "yes" or "1" becomes
            // false.
            setWriteLimited(Boolean.valueOf(writeLimited));
        }
        if (whereApplied != null) {
            setWhereApplied(Boolean.valueOf(whereApplied));
        }
    }

    /**
     * Transform the model to a Map
     * @param modelMap Map to return the model values
     * @return Map containing the model information
     */
    public Map getModelMap(Map modelMap, String prefixKey) {
        if (prefixKey == null) {
            prefixKey = "";
        }
        if (modelMap == null) {
            modelMap = new HashMap();
        }
        // Both attribute models are dereferenced, so a model built with null for either one throws
        // NullPointerException here.
        _uniqueKey.getModelMap(modelMap, prefixKey + "UNIQUE_KEY");
        _linkAttribute.getModelMap(modelMap, prefixKey + "LINK_ATTRIBUTE");
        // Stores null when no document id is set; on restore the null is skipped, so the id stays
        // null.
        modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
        // Written as "true" or "false" so that restoreModel can read it back with Boolean.valueOf.
        modelMap.put(prefixKey + "WRITE_LIMITED", Boolean.toString(_writeLimited));
        modelMap.put(prefixKey + "WHERE_APPLIED", Boolean.toString(_whereApplied));
        return modelMap;
    }

    // ---------------------------------------------------------------------
    // PUBLIC METHODS
    // ---------------------------------------------------------------------
    public void resetTableViewer() {
        // Clears only the viewer objects; the table model, attributes, flags and column number are
        // kept.
        _tableViewComposite = null;
        _tableView = null;
        _httpActionProvider = null;
    }
    
    public TableModel getTableModel() {
        return _tableModel;
    }
    
    public ProfileAttributeModel getUniqueKey() {
        return _uniqueKey;
    }
    public ProfileAttributeModel getLinkAttribute() {
        ProfileAttributeModel linkAttribute = _linkAttribute;
        // When there is no link attribute the unique key is used, so callers get a usable key
        // unless both are null.
        if (linkAttribute == null) {
            linkAttribute = getUniqueKey();
        }
        return linkAttribute;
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

    public Object getTableViewComposite()
    {
        return _tableViewComposite;
    }

    public void setTableViewComposite(Object tableViewComposite) {
        _tableViewComposite = tableViewComposite; 
    }

    public Object getTableView()
    {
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

    // -----------------------------------------------------------------
    // OVERRIDDEN PUBLIC METHODS
    // -----------------------------------------------------------------
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\n// QuickDataSummaryTableModel Class");
        sb.append("\ndocumentId:    " + _documentId);
        sb.append("\nuniqueKey:     " + _uniqueKey);
        sb.append("\nlinkAttribute: " + _linkAttribute);
        sb.append("\nwriteLimited:  " + _writeLimited);
        sb.append("\ntableViewComposite: ");
        // Viewer objects are shown only as present or absent, not by their own toString;
        // whereApplied and the link column number are not printed at all.
        if (_tableViewComposite == null) {
            sb.append("null");
        } else {
            sb.append("HAS VALUE");
        }
        sb.append("\ntableView:          ");
        if (_tableView == null) {
            sb.append("null");
        } else {
            sb.append("HAS VALUE");
        }
        sb.append("\nhttpActionProvider: ");
        if (_httpActionProvider == null) {
            sb.append("null");
        } else {
            sb.append("HAS VALUE");
        }
        return sb.toString();
    }
    
    // ---------------------------------------------------------------------
    // END OF FILE
    // ---------------------------------------------------------------------
}
