/*
 * Model object for a filter: an expression string plus an ordered list of columns. In metadata it
 * is stored as a QueryClause whose source code is a TextStore and which carries the ITMS:Filter
 * keyword. loadFromOMR reads the expression and columns, then clears the changed flag. saveToOMR
 * writes back only when the flag is set. The editors record undoable edits when undo is supported
 * and fire model-change events, and the undo classes replay edits through those same public
 * methods, so every replay passes the same checks and events.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.AbstractPersistableObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.QueryClause;
import com.ralnoro.metadata.remote.TextStore;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

public class Filter extends AbstractPersistableObject {

    /**
     * Starts as an empty string, not null, because setFilterExpression calls equals on it before
     * any load.
     */
    private String m_sFilterExpression = "";
    /**
     * addColumn and removeColumn keep entries unique. Order follows insertion, or the clause's
     * column order after a load.
     */
    private List m_lColumns = new ArrayList();

    public static final String COLUMN_ADDED = "Filter:ColumnAdded";
    public static final String COLUMN_REMOVED = "Filter:ColumnRemoved";
    public static final String FILTER_EXPRESSION_CHANGED =
        "Filter:FilterExpressionChanged";
    public static final String TEXTSTORE_NAME = "QueryClauseTextStore";
    public static final String FILTER_KEY = "ITMS:Filter";

    public Filter(String sID, IModel model) {
        super(sID, model);
    }
    /**
     * Each metadata Column is turned into its model IColumn through omr.acquireObject and appended
     * in the clause's order. The changed flag is cleared last, so a freshly loaded filter counts
     * as unchanged.
     */
    public void loadFromOMR(OMRAdapter omr) throws MdException,
                                                   RemoteException {
        super.loadFromOMR(omr);
        QueryClause queryClasuse =
            (QueryClause)omr.acquireOMRObject(this);

        TextStore expression = (TextStore)queryClasuse.getSourceCode();
        if (expression != null) {
            m_sFilterExpression = expression.getStoredText();
        }

        List columns = queryClasuse.getColumns();

        Iterator iterator = columns.iterator();
        while (iterator.hasNext()) {
            IColumn col =
                (IColumn)omr.acquireObject((Column)iterator.next());
            m_lColumns.add(col);
        }

        setChanged(false);
    }

    /**
     * Returns at once if nothing changed. Otherwise it reuses the clause's TextStore, or creates
     * one whose ID is derived from this filter's ID. It then names and attaches the TextStore and
     * rewrites the text only when it differs.
     */
    public void saveToOMR(OMRAdapter omr) throws MdException,
                                                 RemoteException {
        if (!isChanged()) {
            return;
        }

        super.saveToOMR(omr);
        QueryClause queryClause =
            (QueryClause)omr.acquireOMRObject(this);

        // A null expression leaves the TextStore as it is.
        if (m_sFilterExpression != null) {
            TextStore expression =
                (TextStore)queryClause.getSourceCode();
            if (expression == null) {
                String sId =
                    getModel().createIDForNewObject(getID());
                expression =
                        (TextStore)omr.acquireOMRObject(sId, "TextStore");
            }
            expression.setName(TEXTSTORE_NAME);
            queryClause.setSourceCode(expression);
            if (!m_sFilterExpression.equals(expression.getStoredText())) {
                expression.setStoredText(m_sFilterExpression);
            }
           
        }

        //Columns, Add remove 
        AssociationList columns = queryClause.getColumns();
        // Column associations are cleared and rebuilt from m_lColumns on every save, so the
        // metadata order matches the list.
        columns.clear();
        Iterator iterator = m_lColumns.iterator();
        while (iterator.hasNext()) {
            IColumn objColumn = (IColumn)iterator.next();
            
            Column mdoColumn = (Column)omr.acquireOMRObject(objColumn);
            columns.add(mdoColumn);
        }
        
        //Finally make sure that the QueryClause has a key word to identify it as an ITMS:Filter
        boolean bFound = false;
        // The name match ignores case, and a keyword is added only when none matches, so repeated
        // saves leave just one.
        List keywords = queryClause.getKeywords();
        for (int i = 0; i < keywords.size(); i++) {
            Keyword k = (Keyword) keywords.get(i);
            if (k.getName().equalsIgnoreCase(FILTER_KEY)) {
        bFound = true;
        break;
            }
        }
        if (!bFound) {
            ITMSDataUtil.addKeywordTo(omr, queryClause, FILTER_KEY);
        }
        setChanged(false);

    }
    /**
     * Stores the expression before and after the change. undo restores the old one and redo
     * reapplies the new one, both through setFilterExpression.
     */
    private class SetFilterExpressionUndoable extends AbstractUndoableEdit {
        private String m_sFilterExpressionOld;
        private String m_sFilterExpressionNew;

        public SetFilterExpressionUndoable(String aFilterExpressionOld,
                                           String aFilterExpressionNew) {
            m_sFilterExpressionOld = aFilterExpressionOld;
            m_sFilterExpressionNew = aFilterExpressionNew;
        }

        public void undo() {
            super.undo();
            setFilterExpression(m_sFilterExpressionOld);
        }

        public void redo() {
            super.redo();
            setFilterExpression(m_sFilterExpressionNew);
        }
    }

    /**
     * m_bAdded picks the direction: undoing an add removes the column, and undoing a removal adds
     * it back.
     */
    private class AddRemoveColumnUndoable extends AbstractUndoableEdit {
        private IColumn m_column;
        // true if the edit added the column, false if it removed it
        private boolean m_bAdded;

        public AddRemoveColumnUndoable(IColumn aColumn, boolean bAdded) {
            m_column = aColumn;
            m_bAdded = bAdded;
        }

        public void undo() {
            super.undo();
            if (m_bAdded) {
                removeColumn(m_column);
            } else {
                addColumn(m_column);
            }
        }
        public void redo() {
            super.redo();
            if (m_bAdded) {
                addColumn(m_column);
            } else {
                removeColumn(m_column);
            }
        }
    }

    /**
     * If the new value equals the current one, nothing is recorded and no event fires. Otherwise
     * the undo record is made before the field changes, so it captures the old value.
     */
    public void setFilterExpression(String aFilterExpression) {
        if (m_sFilterExpression.equals(aFilterExpression)) {
            // Nothing to do if old and new filter expression are the same
            return;
        }

        if (isUndoSupported()) {
            undoableEditHappened(new SetFilterExpressionUndoable(m_sFilterExpression,
                                                                 aFilterExpression));
        }
        m_sFilterExpression = aFilterExpression;
        fireModelChangedEvent(FILTER_EXPRESSION_CHANGED, null);
    }

    public String getFilterExpression() {
        return m_sFilterExpression;
    }

    /**
     * Null input throws NullPointerException, and a column already present (by equals) throws
     * IllegalArgumentException. Both are thrown before any undo record or event.
     */
    public void addColumn(IColumn column) {
        if (column == null) {
            throw new NullPointerException("Can not add a null column. Column can not be null");
        }

        if (m_lColumns.contains(column)) {
            throw new IllegalArgumentException("The specified column already add to this filter");
        }

        if (isUndoSupported()) {
            undoableEditHappened(new AddRemoveColumnUndoable(column, true));
        }

        m_lColumns.add(column);
        fireModelChangedEvent(COLUMN_ADDED, null);
    }
    /**
     * Mirrors addColumn: null or a column not in the list throws before anything is recorded.
     */
    public void removeColumn(IColumn column) {
        if (column == null) {
            throw new NullPointerException("Can not remove a null column. Column can not be null");
        }

        if (!m_lColumns.contains(column)) {
            throw new IllegalArgumentException("The specified column was not added to filter");
        }

        if (isUndoSupported()) {
            undoableEditHappened(new AddRemoveColumnUndoable(column, false));
        }

        m_lColumns.remove(column);
        fireModelChangedEvent(COLUMN_REMOVED, null);
    }

    /**
     * Returns the field itself, so changes made through this list bypass the undo records and
     * change events.
     */
    public List getColumns() {
        return m_lColumns;
    }

    /**
     * Matches the QueryClause type cast to in loadFromOMR and saveToOMR.
     */
    public String getOMRType() {
        return "QueryClause";
    }
}
