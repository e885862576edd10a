package com.ralnoro.storage.jdbc;

import com.ralnoro.MissingValues;
import com.ralnoro.beans.ExtendedBeanInfo;
import com.ralnoro.swing.models.TableModelInsertRowSupport;
import com.ralnoro.table.DeleteRowInterface;
import com.ralnoro.table.FormattedInterface;
import com.ralnoro.table.InsertRowInterface;
import com.ralnoro.table.SortException;
import com.ralnoro.table.SortableInterface;
import com.ralnoro.table.TrueRowCountCalculatedInterface;
import com.ralnoro.table.UpdateRowInterface;
import com.ralnoro.text.SASFormat;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.util.transforms.ObjectToStringTransform;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Locale;

import javax.sql.RowSet;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The JDBCToTableModelAdapter interfaces to a JDBC database engine to obtain a
 * two-dimensional array of data, to modify the data in the database, and to
 * notify JTables and similar objects when contents of the data change. The
 * array of data is conceptually scrollable in both directions.
 * <p>
 * Insert operations are performed using the TableModelInsertRowSupport class.
 *
 * @see com.ralnoro.swing.models.TableModelInsertRowSupport
 **/

public class JDBCToTableModelAdapter extends JDBCRowCountAdapter implements
        TableModel, DeleteRowInterface, UpdateRowInterface,
        InsertRowInterface, TrueRowCountCalculatedInterface, SortableInterface,
        FormattedInterface {

    /**
     * Prefix of the resource keys of this class.
     */
    public static final String RB_KEY = "JDBCToTableModelAdapter.";

    protected EventListenerList listenerList = new EventListenerList();

    protected boolean requeryOnNonVisibleChanges;

    protected Locale formatLocale;

    protected ObjectToStringTransform objectToStringTransform;

    protected boolean formattedDataUsed;

    protected boolean sortAllowed;

    private boolean retrievingFormattedData;

    private TableModelInsertRowSupport insertHelper;

    private boolean isSorted;

    private String[] sortedColumns;

    private int[] sortDirections;

    private String originalQueryStatement;

    static Class tableModelListenerClass;

    static Class stringClass;

    static Class objectClass;

    /** Creates a new instance of JDBCToTableModelAdapter */
    public JDBCToTableModelAdapter() {
        // Neither a connection nor a query is set; they must be given before data can be read.
        this(null, null);
    }

    /**
     * Create a new JDBCToTableModelAdapter object to provide data driven
     * interfaces on top of a JDBC result set.
     *
     * @param rs
     *            The JDBC ResultSet used to provide data
     */
    public JDBCToTableModelAdapter(ResultSet rs) {
        super(rs);
        requeryOnNonVisibleChanges = true;
        initializeLocalVars();
    }

    /**
     * Create a new JDBCToTableModelAdapter object.
     *
     * @param conn
     *            A java.sql.Connection object to be used
     * @param queryStatement
     *            A SQL query statement
     */
    public JDBCToTableModelAdapter(Connection conn, String queryStatement) {
        super(conn, queryStatement);
        // Kept apart from queryStatement, which sort rewrites with an ORDER BY.
        originalQueryStatement = queryStatement;
        requeryOnNonVisibleChanges = true;
        initializeLocalVars();
    }

    private void initializeLocalVars() {
        insertHelper = new TableModelInsertRowSupport();
        sortedColumns = new String[0];
        sortDirections = new int[0];
        sortAllowed = true;
        objectToStringTransform = ObjectToStringTransform.defaultInstance;
        formatLocale = Locale.getDefault();
    }

    /**
     * Starts listening to the TableModelListener. The TableModelListener is
     * notified any time the JDBCToTableModelAdapter value changes.
     * <P>
     * When data in the JDBCToTableModelAdapter changes, all registered
     * TableModelListeners as defined by JavaBeans Events are notified by
     * calling the tableChanged() method of each listener.
     *
     * @param l
     *            TableModelListener that will be notified whenever
     *            JDBCToTableModelAdapter value changes.
     */
    public void addTableModelListener(TableModelListener l) {
        // The listener class is looked up once and cached in a static field; add, remove and fire
        // must all use the same key class.
        listenerList.add((tableModelListenerClass == null) ? tableModelListenerClass = classForName("javax.swing.event.TableModelListener")
                : tableModelListenerClass,
                l);
    }

    /**
     * Stops listening to the TableModelListener.
     *
     * @param l
     *            TableModelListener that was registered to the
     *            JDBCToTableModelAdapter
     */
    public void removeTableModelListener(TableModelListener l) {
        listenerList.remove((tableModelListenerClass == null) ? tableModelListenerClass = classForName("javax.swing.event.TableModelListener")
                : tableModelListenerClass,
                l);
    }

    // The 0-based row and column values are converted to 1-based ones
    /**
     * Sets the value of a cell specified by the row and column indexes in the
     * one-best return set.
     *
     * @param value
     *            Object containing the value to set in the one-best return set
     * @param r
     *            An int containing the row index value of the cell
     * @param c
     *            An int containing the column index value of the cell
     */
    public void setValueAt(Object value, int r, int c) {
        // Indexes are made 1-based here; the helper calls below take 0-based values again, hence
        // the minus one.
        r += 1;
        c += 1;

        try {
            if (insertHelper.isUncommittedRowPresent()) {
                // Writes to the pending row stay in the helper until commitUncommittedRow; only
                // real rows go to the database.
                if (r == insertHelper.getUncommittedRowNumber() + 1) {
                    insertHelper.setValueAt(value, c - 1);
                } else {
                    // With a pending row shown, table rows below it are one past their result set
                    // row, so the helper remaps the index before the write.
                    r = insertHelper.getAdjustedRowNumber(r - 1) + 1;
                    putValueAt(value, r, c);
                }
            } else {
                putValueAt(value, r, c);
            }
        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "setValue.ex.txt"));
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Returns the column label of the specified index.
     *
     * @param col
     *            An int containing the column index value
     * @return A String containing the column name
     */
    public String getColumnName(int col) {
        col += 1;

        try {
            return retrieveColumnLabel(col);
        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "getColumnName.ex.txt"));
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Returns the number of columns.
     *
     * @return Int containing the number of columns.
     */
    public int getColumnCount() {
        try {
            // The argument is passed as is; a SQL failure becomes an unchecked exception because
            // TableModel methods cannot throw SQLException.
            return doCountColumns(0);
        } catch (SQLException e) {

            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "columnCount.ex.txt"));
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Returns most specific superclass for all cell values in the specified
     * column. It will always return String.class if the formattedDataUsed
     * property is true because data will always be returned as a string.
     * Otherwise, it returns the class retrieved for the column.
     *
     * @param col
     *            An int containing the column index value
     * @return String.class if formattedDataUsed is true, otherwise returns the
     *         most specific superclass for all cell values in the specified
     *         column
     */
    public Class getColumnClass(int col) {
        col += 1;

        try {
            if (isFormattedDataUsed()) {
                // Formatted mode always yields strings, so no metadata is read.
                return (stringClass == null) ? stringClass = classForName("java.lang.String")
                        : stringClass;
            }
            return retrieveColumnClass(col);
        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "columnClass.ex.txt"));
            ex.initCause(e);
            throw ex;

        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Returns the class of the column, using the 0-based index. This method
     * ignores the formattedDataUsed property.
     *
     * @param col
     *            An int containing the column index value
     * @return Object containing the unformatted column class of the specified
     *         column
     */
    public Class getUnformattedColumnClass(int col) {
        col += 1;

        try {
            return retrieveColumnClass(col);
        } catch (Exception e) {
            // Any failure falls back to Object.class rather than throwing, unlike getColumnClass.
            return (objectClass == null) ? objectClass = classForName("java.lang.Object")
                    : objectClass;
        }
    }

    /**
     * Returns the number of rows. If the DesignTime property is specified,
     * returns 0 (zero).
     *
     * @return Int containing the number of rows
     */
    public int getRowCount() {

        // At design time no query runs, so the table reports itself empty.
        if (designTime) {
            return 0;
        }

        try {
            int r = 0;
            // Until the true count is known on a scrollable or requeryable set, only the rows
            // reached so far are reported. The first call counts at least a starting amount.
            if (!trueRowCountCalculated
                    && (!forwardOnly || resultSetRequeryUsed)) {
                if (currentMaxRowCount == 0) {
                    calculateCurrentMaxRowCount(0);
                }
                r = currentMaxRowCount;
            } else if (maxRowsFound == false) {

                // Otherwise the full count is computed once and cached through maxRowsFound.
                // Listeners are told that rows from the old maximum to r - 1 were inserted.
                r = calculateRowCount();
                maxRowsFound = true;

                currentMaxRowCount = r;

                // currentMaxRowCount was set to r just above, so first equals r and this event's
                // first index is past its last.
                fireModelInsertEvent(currentMaxRowCount, r - 1);
            }

            else {
                r = currentMaxRowCount;
            }
            // Take uncommit rows into the count
            if (insertHelper.isUncommittedRowPresent()) {
                r++;
            }
            return r;
        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "rowCount.ex.txt"));
            ex.initCause(e);
            throw ex;
        }

    }

    /**
     * Returns true if the specified cell is editable, based on the readOnly
     * property. By default, the readOnly property is false, so all cells are
     * editable.
     *
     * @param row
     *            An int containing the row index value
     * @param col
     *            An int containing the column index value
     * @return boolean value equal to the readOnly property
     */
    public boolean isCellEditable(int row, int col) {
        return !isReadOnly();
    }

    /**
     * Returns the columnInfoUsed property value, which specifies the column
     * information to be used.
     *
     * @return String containing the columnInfoUsed property value
     */
    public String getColumnInfoUsed() {
        return retrieveColumnInfoUsed();
    }

    /**
     * Sets the columnInfoUsed property value, which specifies the column
     * information to be used.
     *
     * @param s
     *            A String containing the columnInfoUsed property value
     */
    public void setColumnInfoUsed(String s) {
        putColumnInfoUsed(s);
    }

    /**
     * Implement a BeanInfo method to set hidden properties.
     *
     * @return A com.ralnoro.beans.ExtendedBeanInfo object describing the way design
     *         tools handle certain properties of this class
     */
    public static ExtendedBeanInfo getExtendedBeanInfo() {
        String[][][] propertyMetadata = {
                { { "Name", "connection" }, { "Hidden", "true" } },
                {
                        { "Name", "model" },
                        { "Property editor class",
                                "com.ralnoro.beans.editors._InstanceEditor" } },
                { { "Name", "uncommittedRowPresent" }, { "Hidden", "true" } },
                { { "Name", "uncommittedRowNumber" }, { "Hidden", "true" } },
                {
                        { "Name", "accurateRowCountAvailable" },
                        { "Hidden", "true" } },
                { { "Name", "columnClass" }, { "Hidden", "true" } },
                { { "Name", "columnCount" }, { "Hidden", "true" } },
                { { "Name", "columnName" }, { "Hidden", "true" } },
                { { "Name", "rowCount" }, { "Hidden", "true" } },
                { { "Name", "resultSetRequeryUsed" }, { "Expert", "true" } },
                {
                        { "Name", "resultSetType" },
                        { "Property editor class",
                                "com.ralnoro.beans.editors._BaseDataBeanResultSetTypeEditor" } } };
        ExtendedBeanInfo bi = new ExtendedBeanInfo();
        bi.propertyMetadata = propertyMetadata;
        return bi;
    }

    /**
     * Fires a TableModelEvent to indicate that the value of the specified cell
     * has changed.
     *
     * @param row
     *            Int containing the 1-based row index value of the cell
     * @param col
     *            Int containing the 1-based column index value of the cell
     */
    public void fireCellEvent(int row, int col) {
        // The row and column given are 1-based and are converted to the 0-based indexes that
        // TableModelEvent uses.
        fireModelEvent(new TableModelEvent(this, row - 1, row - 1,
                col - 1));
    }

    /**
     * Notifies all registered TableModelListeners of the given event if it is
     * a TableModelEvent.
     *
     * @param e
     *            TableModelEvent object describing the event and its source
     */
    public void fireModelEvent(EventObject e) {
        if (e instanceof TableModelEvent) {
            // Listeners are called in the order the array holds them; events that are not
            // TableModelEvents are ignored.
            EventListener[] l = listenerList
                    .getListeners((tableModelListenerClass == null) ? tableModelListenerClass = classForName("javax.swing.event.TableModelListener")
                            : tableModelListenerClass);
            for (EventListener el : l) {
                ((TableModelListener) el).tableChanged((TableModelEvent) e);
            }
        }
    }

    /**
     * Fires a TableModelEvent to indicate that the table model has changed.
     */
    public void fireModelEvent() {
        // Row -1 (TableModelEvent.HEADER_ROW) tells listeners the structure may have changed.
        fireModelEvent(new TableModelEvent(this, -1));
    }

    /**
     * Fires a TableModelEvent to indicate that rows have been added to the
     * table.
     *
     * @param first
     *            An int containing the index value of the first row that was
     *            added
     * @param last
     *            An int containing the index value of the row that was added
     *            last
     */
    protected void fireModelInsertEvent(int first, int last) {
        fireModelEvent(new TableModelEvent(this, first, last,
                TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    // Start implementation of DeleteRowInterface
    /**
     * Deletes the row for the specified row in the one-best return set.
     *
     * @param r
     *            An int containing the row index value of the row to delete
     */
    public void deleteRow(int r) throws UncheckedException {
        r += 1;
        if (isReadOnly()) {
            throw new IllegalStateException(RB.getStringResource(
                    "JDBCAdapter.", "readOnly.ex.txt"));
        }

        init();

        try {

            // Move to the row and delete it
            doAbsolute(insertHelper.isUncommittedRowPresent() ? insertHelper
                    .getAdjustedRowNumber(r - 1) + 1 : r);
            // deleteRow acts on the cursor's row, so doAbsolute must run first to place the
            // cursor.
            result.deleteRow();
            rowNumber = result.getRow();

            // When the driver shows this result set type its own deletes, the cached counts can be
            // lowered by one without a requery.
            if ((resultSetUsed == false)
                    && (conn != null)
                    && (conn.getMetaData().ownDeletesAreVisible(result
                            .getType()))) {
                rowCount--;
                currentMaxRowCount--;
            }

            // Use OR DBMS requery
            else if (requeryOnNonVisibleChanges && resultSetRequeryUsed
                    && ((resultSetUsed == false)
                    && (conn != null)
                    || ((resultSetUsed == true) && (result instanceof RowSet)))) {
                // The autocommit connection is invisible
                // Fire a reset event
                fireModelEvent(new TableModelEvent(this, 0,
                        currentMaxRowCount - 1, TableModelEvent.ALL_COLUMNS,
                        TableModelEvent.DELETE));
                currentMaxRowCount = 0;
                maxRowsFound = false;
                initialized = false;
                init();

            } else {
                // The autocommit connection is invisible or no OR DBMS
                // requeries
                currentMaxRowCount = 0;
                maxRowsFound = false;
                rowCount = -1;
                isRowCountKnown = false;
            }

            // This per-row DELETE is sent in every branch, after any reset event, using the
            // 0-based index.
            fireModelEvent(new TableModelEvent(this, r - 1, r - 1,
                    TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));

        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "deleteRow.ex.txt"));
            ex.initCause(e);
            throw ex;
        }

    }

    /**
     * Returns true if the underlying data source allows deletion of rows and a
     * row was already selected; false otherwise. The value depends on the
     * readOnly property, which is false by default.
     *
     * @return Boolean containing true if row deletion is allowed; false
     *         otherwise
     */
    public boolean isRowDeletionAllowed() {
        return !isReadOnly();
    }

    // End implementation of DeleteRowInterface

    /**
     * Returns the requeryOnNonVisibleChanges property value, which specifies
     * whether the result set for this object is requeried if changes made are
     * not visible. By default, this property is true.
     *
     * @return Boolean containing the requeryOnNonVisibleChanges property value
     */
    public boolean isRequeryOnNonVisibleChanges() {
        return requeryOnNonVisibleChanges;
    }

    /**
     * Sets the requeryOnNonVisibleChanges property value, which specifies
     * whether the result set for this object is requeried if changes made are
     * not visible.
     *
     * @param x
     *            A Boolean containing the requeryOnNonVisibleChanges property
     *            value
     */
    public void setRequeryOnNonVisibleChanges(boolean x) {
        // An unchanged value returns early, so no property change event is fired.
        if (requeryOnNonVisibleChanges == x) {
            return;
        }
        // Local variable
        requeryOnNonVisibleChanges = x;

        // Notify everyone
        spcs.firePropertyChange("requeryOnNonVisibleChanges",
                ((x == true) ? Boolean.FALSE : Boolean.TRUE),
                ((x == true) ? Boolean.TRUE : Boolean.FALSE));

    }

    /**
     * Returns the value that is true when the accurate row count is available,
     * which is used to determine if true row count sorting is possible.
     *
     * @return Boolean containing true when the accurate row count is available
     */
    public boolean isAccurateRowCountAvailable() {
        init();
        // True only when the count is final and the set can be scrolled or requeried; a
        // forward-only outside result set never qualifies.
        if ((isTrueRowCountCalculated() || maxRowsFound)
                && (!forwardOnly || resultSetRequeryUsed)
                && (!resultSetUsed || !forwardOnly)) {
            return true;
        }
        return false;
    }

    /**
     * The following method is used to write back the changes made in a row to
     * the result.<BR>
     * Returns true if the underlying data source allows updating of rows and a
     * row was already selected; false otherwise. The value depends on the
     * readOnly property, which is false by default.
     *
     * @return Boolean containing true if row updating is allowed; false
     *         otherwise
     */
    public boolean isRowUpdateAllowed() {
        return !isReadOnly();
    }

    /**
     * Inserts an uncommitted placeholder row into the table you're working
     * with. The table itself is not modified until the row is committed by a
     * call to commitUncommittedRow().
     *
     * @param idx
     *            An int containing the index value of the row location
     */
    public void insertUncommittedRow(int idx) {
        // Both branches make the same call; an index of -1 is passed to the helper unchanged.
        if (idx == -1) {
            insertHelper.insertUncommittedRow(this, idx);
        } else {
            insertHelper.insertUncommittedRow(this, idx);
        }
        // The INSERT event uses the helper's 0-based row number, so the helper must be updated
        // before it fires.
        fireModelEvent(new TableModelEvent(this,
                insertHelper.getUncommittedRowNumber(),
                insertHelper.getUncommittedRowNumber(),
                TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    /**
     * Commits all the table cells into the one-best set defined in the result
     * set.
     */
    public void commitUncommittedRow() {
        // Get everything unpacked
        Object[] row = insertHelper.commitUncommittedRow(this);
        // The helper returns one value per column in column order; any length mismatch is refused
        // before the result set is touched.
        int cc = getColumnCount();
        if (cc != row.length) {
            throw new IllegalStateException(RB.getStringResource(
                    "JDBCAdapter.", "unequalLengths.ex.txt"));
        }

        try {
            // JDBC insert order: move to the insert row, update each cell, insertRow, then return
            // to the row that was current before.
            result.moveToInsertRow();
            for (int i = 1; i <= cc; i++) {
                doUpdateCell(i, row[i - 1]);
            }
            result.insertRow();
            // Take back to current row
            result.moveToCurrentRow();
            rowNumber = result.getRow();

            if ((resultSetUsed == false)
                    && (conn != null)
                    && (conn.getMetaData().ownInsertsAreVisible(result.getType()))) {
                // Used for own insert visible type
                rowCount++;
                currentMaxRowCount++;
            } else if (requeryOnNonVisibleChanges && resultSetRequeryUsed
                    && ((resultSetUsed == false)
                    && (conn != null)
                    || ((resultSetUsed == true) && (result instanceof RowSet)))) {
                // Used for no visibility
                // Fire a reset event
                fireModelEvent(new TableModelEvent(this, 0,
                        currentMaxRowCount - 1, TableModelEvent.ALL_COLUMNS,
                        TableModelEvent.DELETE));
                currentMaxRowCount = 0;
                maxRowsFound = false;
                initialized = false;
                init();

            } else {
                // Own insert are invisible
                currentMaxRowCount = 0;
                maxRowsFound = false;
                rowCount = -1;
                isRowCountKnown = false;
            }

            // Notify listeners to go get new rows if necessary
            fireModelEvent(new TableModelEvent(this, 0, getRowCount() - 1));

        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "insertRow.ex.txt"));
            ex.initCause(e);
            throw ex;
        }

    }

    /**
     * Removes the uncommitted row from the table.
     */
    public void cancelUncommittedRow() {
        // The row number is read before cancelling, since the helper may clear it; the DELETE
        // event needs the old index.
        int r = insertHelper.getUncommittedRowNumber();
        insertHelper.cancelUncommittedRow(this);
        fireModelEvent(new TableModelEvent(this, r, r,
                TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }

    /**
     * The following method is used to write back the changes made to the last
     * row to the result, as an inserted row. Returns true if isReadOnly() is
     * false, which allows insertion of rows.
     *
     * @return Boolean containing true if isReadOnly() is false
     */
    public boolean isRowInsertionAllowed() {
        return !isReadOnly();
    }

    /**
     * Returns true if isReadOnly() is false, allowing insertion of rows into
     * the table model
     *
     * @return Boolean containing true if isReadOnly() is false
     */
    public boolean isTableExtendOnly() {
        return !isReadOnly();
    }

    /**
     * Returns the value of the row number in the uncommitted state.
     *
     * @return Int containing the row number; -1 if there is no row in an
     *         uncommitted state
     */
    public int getUncommittedRowNumber() {
        return insertHelper.getUncommittedRowNumber();
    }

    /**
     * Returns true if an uncommitted row of data is pending remote
     * communication. If not, false is returned.
     *
     * @return Boolean value indicating the state of any pending row of data
     */
    public boolean isUncommittedRowPresent() {
        return insertHelper.isUncommittedRowPresent();
    }

    /**
     * Sets the sqlStatement property to be executed. Call this method instead
     * of the superclass to save the original query statement for later use, for
     * example, when sorting.
     *
     * @param s
     *            String containing the SQL statement
     */
    @Override
    public void setQueryStatement(String s) {
        originalQueryStatement = s;
        super.setQueryStatement(s);
    }

    // Start of the implementation of SortableInterface
    /**
     * Sorts the rows in the result set in ascending or descending order by the
     * columns indicated in the queryStatement property.
     *
     * @param columns
     *            String[] containing the columns to be sorted.
     * @param direction
     *            int[] containing the sorting direction for each column:
     *            0 for ascending, 1 for descending.
     *
     * @exception SortException
     *                If the arguments conflict or are incorrect or the sort
     *                failed.
     */
    public void sort(String[] columns, int[] direction) throws SortException {
        if (!isSortAllowed()) {
            throw new IllegalStateException(RB.getStringResource(RB_KEY,
                    "sortNotAllowed.ex.txt"));
        }

        // Check for incorrectly specified parameters
        int vl = columns.length;
        int dl = direction.length;

        if (vl != dl) {
            throw new SortException();
        }

        // Only the first length - 1 directions are checked, so the last entry is not tested for 0
        // or 1; the build step below treats any non-zero value as DESC.
        int dl2 = dl - 1;
        for (int i = 0; i < dl2; i++) {
            if ((direction[i] != 0)
                    && (direction[i] != 1)) {
                throw new SortException();
            }
        }

        // Only columns of the result set can be named in the sort
        try {
            for (int i = 0; i < vl; i++) {
                String item = columns[i];
                // Null or empty names are skipped here and when building the clause, so a list of
                // only blanks means no sort.
                if ((item != null) && (item.length() > 0)) {
                    init();
                    // Names must match a result column label or name, ignoring case, because they
                    // are pasted straight into the SQL.
                    if (!isResultColumn(item)) {
                        throw new SortException();
                    }
                }
            }
        } catch (SQLException e) {
            throw new SortException(e);
        }

        // Copies are kept so that later changes to the caller's arrays do not change the reported
        // sort state.
        sortedColumns = new String[vl];
        System.arraycopy(columns, 0, sortedColumns, 0, vl);

        sortDirections = new int[dl];
        System.arraycopy(direction, 0, sortDirections, 0, dl);

        StringBuffer sort = new StringBuffer();

        for (int i = 0; i < vl; i++) {
            String item = columns[i];
            if ((item != null) && (item.length() > 0)) {
                // Not null or empty
                if (sort.length() != 0) {
                    sort.append(", ");
                }
                sort.append(columns[i]);
                sort.append(" ");
                if (direction[i] == 0) {
                    sort.append("ASC");
                } else {
                    sort.append("DESC");
                }
            } // Not null
        }

        if (sort.length() != 0) {

            // Build the query
            init();
            // The ORDER BY is always added to originalQueryStatement, not to the current query, so
            // repeated sorts never stack clauses.
            sort.insert(0, " ORDER BY ");
            String order = sort.toString();
            queryStatement = originalQueryStatement + order;
            try {
                // Execute
                if (stmt != null) {
                    result = stmt.executeQuery(queryStatement);
                    if (result != null) {
                        // The new result set may have a different type or concurrency, so
                        // metadata, forwardOnly and readOnly are read again.
                        meta = result.getMetaData();
                        resultSetType = result.getType();
                        forwardOnly = (resultSetType == ResultSet.TYPE_FORWARD_ONLY);

                        readOnly = result.getConcurrency() == ResultSet.CONCUR_READ_ONLY;
                        rowNumber = 0;

                        initialized = true;

                        isSorted = true;
                        // Force recount of rows
                        rowCount = -1;
                        isRowCountKnown = false;
                        maxRowsFound = false;
                        currentMaxRowCount = 0;

                        // Notify listeners
                        fireModelEvent(new TableModelEvent(this, 0,
                                getRowCount() - 1));
                    }
                }

                // This runs after the try body; a missing statement or an empty execute result is
                // reported as an error, not as a silent no-op.
                if ((stmt == null) || (result == null)) {
                    initialized = false;
                    isSorted = false;
                    throw new IllegalStateException(RB.getStringResource(
                            "JDBCAdapter.", "statementNotExecute.ex.txt"));
                }
            } catch (SQLException e) {
                // Reset everything
                sortedColumns = new String[0];
                sortDirections = new int[0];
                initialized = false;
                isSorted = false;
                maxRowsFound = false;
                currentMaxRowCount = 0;
                queryStatement = originalQueryStatement;
                // Rethrow
                throw new SortException(e);
            }
        } // The sort statement is not empty
        else {

            // The user wants no sort
            sortedColumns = new String[0];
            sortDirections = new int[0];

            // But is currently sorted
            if (isSorted) {

                // Force recount of rows
                maxRowsFound = false;
                currentMaxRowCount = 0;

                // Put the query back the way it was
                queryStatement = originalQueryStatement;

                // Force a query
                initialized = false;
                init();

                // Notify listeners
                fireModelEvent(new TableModelEvent(this, 0, getRowCount() - 1));

                // Set state
                isSorted = false;
            }
        }
    }

    // Returns true if the name is the label or name of a result set column
    private boolean isResultColumn(String name) throws SQLException {
        // Without metadata no name can be confirmed, so sorting on any named column then fails.
        if (meta == null) {
            return false;
        }
        int n = meta.getColumnCount();
        for (int i = 1; i <= n; i++) {
            if (name.equalsIgnoreCase(meta.getColumnLabel(i))
                    || name.equalsIgnoreCase(meta.getColumnName(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the columnSortable property value, which specifies whether any
     * column in the table can be sorted.
     *
     * Note: The columnIndex parameter is not used at this time.
     *
     * @param columnIndex
     *            The column; not used.
     * @return Boolean containing true always can be returned, unless the
     *         resultSetUsed property is true.
     */
    public boolean isColumnSortable(String columnIndex) {
        // Any disconnected result set cannot be sortable and will
        // be prevented at a higher level.
        if (resultSetUsed) {
            return false;
        }

        // Allow the caller to decide
        return true;
    }

    /***
     * Returns the sortAllowed property value, which specifies whether the
     * TableModel can be sorted.
     *
     * @return Boolean containing true by default.
     *
     **/
    public boolean isSortAllowed() {
        // Only allow sort if not a Disconnected / Cached result
        if (resultSetUsed) {
            return false;
        }
        // We can sort if have a query statement to work with
        if ((originalQueryStatement == null)
                || (originalQueryStatement.length() == 0)) {
            return false;
        }

        // The user can always turn it on or off
        return sortAllowed;
    }

    /***
     * Sets the sortAllowed property value, which specifies whether the
     * TableModel can be sorted.
     *
     * @param x
     *            sortAllowed property value.
     *
     **/
    public void setSortAllowed(boolean x) {
        if (sortAllowed == x) {
            return;
        }
        sortAllowed = x;
        spcs.firePropertyChange("sortAllowed",
                ((x == true) ? Boolean.FALSE : Boolean.TRUE),
                ((x == true) ? Boolean.TRUE : Boolean.FALSE));

    }

    /**
     * Returns the names of the columns that are sorted.
     *
     * @return String[] containing the names of the sorted columns; 0 length
     *         array means not sorted.
     */
    public String[] getSortedColumns() {
        return sortedColumns;
    }

    /**
     * Returns the direction the columns are sorted.
     *
     * @return int[] containing the sort direction of the sorted columns,
     *         0 for ascending or 1 for descending; 0 length array means not
     *         sorted.
     */
    public int[] getSortedDirections() {
        return sortDirections;
    }

    // End of implementation of the SortableInterface

    /**
     * Returns the columnTypeName of a given column.
     *
     * @return String containing the JDBC name of the data type used in the
     *         column
     */
    public String getFormat(int column) {
        init();
        if (initialized == false) {
            throw new IllegalStateException(RB.getStringResource(
                    "JDBCAdapter.", "initialization.ex.txt"));
        }

        if (meta != null) {
            try {
                // meta is 1-based while callers pass 0-based columns.
                return meta.getColumnTypeName(column + 1);
            } catch (SQLException e) {
                IllegalStateException ex = new IllegalStateException(
                        RB.getStringResource(RB_KEY, "getFormat.ex.txt"));
                ex.initCause(e);
                throw ex;
            }
        }

        // An empty string means "no type name"; retrieveValueAt then picks its default conversion.
        return "";

    }

    /**
     * Returns a cell entry from the one-best set from a selected row and
     * column. The header is not considered part of the data.
     *
     * @param r
     *            Int containing the row index value of the cell (first row is
     *            row 0).
     * @param c
     *            Int containing the column index value of the cell (first
     *            column is column 0).
     *
     * @return An Object containing the cell value
     */
    public Object getValueAt(int r, int c) {
        // Callers pass 0-based indexes; the result set is 1-based. Row 0, column 0 becomes row 1,
        // column 1 before any lookup.
        r += 1;
        c += 1;

        Object toReturn;
        try {
            // The exact row count is not known yet
            if (!isTrueRowCountCalculated()
                    && ((forwardOnly == false) || resultSetRequeryUsed)) {
                // Scrolling or requeried result sets grow the known row count lazily, so reading
                // row r first extends the counted maximum to reach r.
                calculateCurrentMaxRowCount(r);
            }
            if (insertHelper.isUncommittedRowPresent()) {
                // The uncommitted row is held only in the insert helper and is not in the result
                // set. Its 0-based number plus one is compared with the 1-based r.
                if (r == insertHelper.getUncommittedRowNumber() + 1) {
                    toReturn = insertHelper.getValueAt(c - 1);
                    // A pending cell is turned into a string by hand because it never passes
                    // through retrieveValueAt's formatting. A null value becomes an empty string
                    // so formatted callers always get a String.
                    if (isFormattedDataUsed() || retrievingFormattedData) {
                        if (toReturn == null) {
                            toReturn = "";
                        } else {
                            toReturn = toReturn.toString();
                        }
                    }
                } else {
                    // Rows after the pending row are shifted by the helper so they map back to
                    // result set positions. The 0-based index is adjusted and then made 1-based
                    // again.
                    r = insertHelper.getAdjustedRowNumber(r - 1) + 1;
                    toReturn = retrieveValueAt(r, c);
                }
            } else {
                toReturn = retrieveValueAt(r, c);
            }
        } catch (SQLException e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "getValue.ex.txt"));
            ex.initCause(e);
            throw ex;
        } catch (Exception e) {
            IllegalStateException ex = new IllegalStateException(
                    RB.getStringResource(RB_KEY, "getValue.ex.txt"));
            ex.initCause(e);
            throw ex;

        }

        return toReturn;
    }

    /**
     * Returns a formatted cell entry from the one-best set from a specified row
     * and column.
     *
     * @param r
     *            int containing the row index value of the cell (first row is
     *            row 0).
     * @param c
     *            int containing the column index value of the cell (first
     *            column is column 0).
     *
     * @return The formatted cell value as a String
     */
    public String getFormattedValueAt(int r, int c) {
        // The flag makes retrieveValueAt format the value even when formattedDataUsed is false. It
        // is set back afterward; if getValueAt throws, it stays true.
        retrievingFormattedData = true;
        // The cast below holds because the flag makes every path return a String.
        Object s = getValueAt(r, c);
        retrievingFormattedData = false;
        return (String) s;
    }

    /**
     * Returns an unformatted cell entry from the one-best set from a specified
     * row and column.
     *
     * @param r
     *            int containing the row index value of the cell (first row is
     *            row 0).
     * @param c
     *            int containing the column index value of the cell (first
     *            column is column 0).
     *
     * @return An Object containing the cell value
     */
    public Object getUnformattedValueAt(int r, int c) {
        // Determine what is returned
        if (isFormattedDataUsed() == false) {
            return getValueAt(r, c);
        }

        // We a forcing no formatting
        formattedDataUsed = false;
        Object toReturn = getValueAt(r, c);
        formattedDataUsed = true;
        return toReturn;
    }

    /*
     * retrieveValueAt - can throw SQLException
     */
    protected Object retrieveValueAt(int x, ResultSet rs) throws SQLException {

        // If this is the special case to retrieve formatted data
        try {
            // Unformatted reads go straight to the superclass; everything below always returns a
            // String.
            if (!isFormattedDataUsed() && !retrievingFormattedData) {
                return super.retrieveValueAt(x, rs);
            }

            int type = meta.getColumnType(x);

            // LOB, array, ref and object columns are shown through their toString, and a null
            // becomes an empty string. No type-name format is tried for them.
            if (type == Types.BLOB) {
                // Get the Blob Object out of the ResultSet
                Blob dataObject = rs.getBlob(x);
                if (dataObject != null) {
                    return dataObject.toString();
                }
                return "";
            }
            if (type == Types.CLOB) {
                // Get the CLOB Object out of the ResultSet
                Clob dataObject = rs.getClob(x);
                if (dataObject != null) {
                    return dataObject.toString();
                }
                return "";
            }
            if (type == Types.ARRAY) {
                // Get the ARRAY Object out of the ResultSet
                Array dataObject = rs.getArray(x);
                if (dataObject != null) {
                    return dataObject.toString();
                }
                return "";
            }
            if (type == Types.REF) {
                // Get the ref Object out of the ResultSet
                Ref dataObject = rs.getRef(x);
                if (dataObject != null) {
                    return dataObject.toString();
                }
                return "";
            }
            if ((type == Types.STRUCT) || (type == Types.JAVA_OBJECT)) {
                // Get the Object out of the ResultSet
                Object dataObject = rs.getObject(x);
                if (dataObject != null) {
                    return dataObject.toString();
                }
                return "";
            }

            String toReturn;
            // Get the "raw" Object out of the ResultSet
            Object dataObject = super.retrieveValueAt(x, rs);

            // If we received a special "missing" value from getObject
            if (dataObject instanceof MissingValues) {
                // We got a missing value special object back
                if ((type == Types.CHAR) || (type == Types.VARCHAR)) {
                    // Use empty string for character columns
                    toReturn = "";
                } else {
                    toReturn = (String) objectToStringTransform
                            .transform(dataObject);
                }
            } else {
                // Use a converter based on the driver
                String format = getFormat(x - 1);

                if (format.equals("")) {
                    // The driver has no special converter for this type. We
                    // have to use
                    // default conversion methods.
                    switch (type) {
                    // Floating-point and date/time values go through the transform so that
                    // formatLocale is applied; other types use the driver's string form.
                    case Types.DOUBLE:
                    case Types.FLOAT:
                    case Types.REAL:
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        // try and use Object To String Transform to convert
                        // to string
                        toReturn = (String) objectToStringTransform
                                .transform(dataObject);
                        break;

                    // Anything else - use the String converter

                    default:
                        // Drivers may have a better idea for what to show
                        // the user.
                        toReturn = rs.getString(x);
                        break;

                    }
                } else {
                    // Call the specially provied SASFormat converter
                    StringBuffer sb = new StringBuffer();
                    // The column type name is looked up as a SASFormat; if none exists, the
                    // driver's string form is used.
                    SASFormat fmt = SASFormat.getInstance(format,
                            formatLocale);
                    if (fmt != null) {
                        toReturn = fmt.format(dataObject, sb, null)
                                .toString();
                    } else {
                        toReturn = rs.getString(x);
                    }
                }
            }
            // Null results become empty strings so that formatted callers never receive null.
            if (toReturn == null) {
                toReturn = "";
            }
            if (isTrimUsed()) {
                toReturn = toReturn.trim();
            }
            return toReturn;
        } catch (SQLException ex) {
            throw ex;
        }
    }

    /**
     * Sets a value that defines whether cell entries are formatted.
     *
     * @param x
     *            Boolean value that is true if cell entries are formatted;
     *            false if they are unformatted
     */
    public void setFormattedDataUsed(boolean x) {
        if (x != formattedDataUsed) {
            boolean oldValue = formattedDataUsed;

            formattedDataUsed = x;
            // The old and new values given are oldValue and its opposite, which equal the previous
            // and new settings, since this only runs when they differ.
            spcs.firePropertyChange("formattedDataUsed",
                    ((oldValue == true) ? Boolean.TRUE : Boolean.FALSE),
                    ((oldValue == true) ? Boolean.FALSE : Boolean.TRUE));
        }
    }

    /**
     * Returns a value that defines whether cell entries are formatted.
     *
     * @return Boolean value that is true if cell entries are formatted; false
     *         if they are not.
     */
    public boolean isFormattedDataUsed() {
        return formattedDataUsed;
    }

    /**
     * Sets the Locale to be used for formatting data.
     *
     * @param x
     *            Locale value used for formatting data.
     */
    public void setFormatLocale(Locale x) {
        // The locales are compared by reference, so a different but equal Locale object still
        // rebuilds the transform and fires an event.
        if (formatLocale != x) {
            Locale oldValue = formatLocale;
            // A null locale is stored as the default locale, but the transform gets x as passed,
            // including null.
            formatLocale = (x == null) ? Locale.getDefault() : x;
            objectToStringTransform = new ObjectToStringTransform(x);
            spcs.firePropertyChange("formatLocale", oldValue, formatLocale);
        }

    }

    /**
     * Gets the Locale property used for formatting data.
     *
     * @return Locale value used for formatting data.
     */
    public Locale getFormatLocale() {
        return formatLocale;

    }

    // Loads a class by name, turning a missing class into an error
    static Class classForName(String name) {
        try {
            // A reflective lookup of a platform class; failure is raised as an Error, not handled.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
