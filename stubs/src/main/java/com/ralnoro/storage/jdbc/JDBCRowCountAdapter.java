// Stand-in for the maker's com.ralnoro.storage.jdbc.JDBCRowCountAdapter: reads the rows and columns of a JDBC query (or a given ResultSet) by 1-based position, counting rows as they are reached.
package com.ralnoro.storage.jdbc;

import com.ralnoro.MissingValues;
import com.ralnoro.util.UncheckedException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class JDBCRowCountAdapter
{
    /** How many rows past the one asked for are looked for while the true count is unknown. */
    protected int rowCountIncrement = 100;

    protected PropertyChangeSupport spcs = new PropertyChangeSupport(this);

    protected Connection conn;

    protected String queryStatement;

    protected Statement stmt;

    protected ResultSet result;

    protected ResultSetMetaData meta;

    protected int resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;

    protected boolean forwardOnly;

    protected boolean readOnly;

    /** The row the result set stands on (1-based), 0 before the first. */
    protected int rowNumber;

    protected boolean initialized;

    /** True when the rows come from a ResultSet given to the constructor. */
    protected boolean resultSetUsed;

    /** True when a forward-only query may be run again to move back. */
    protected boolean resultSetRequeryUsed = true;

    protected int rowCount = -1;

    protected boolean isRowCountKnown;

    /** The number of rows known to exist so far. */
    protected int currentMaxRowCount;

    /** True when currentMaxRowCount is the number of all rows. */
    protected boolean maxRowsFound;

    protected boolean trueRowCountCalculated;

    protected boolean designTime;

    protected boolean trimUsed;

    /** "LABEL" or "NAME": which column metadata names a column. */
    private String columnInfoUsed = "LABEL";

    protected JDBCRowCountAdapter(ResultSet rs)
    {
        result = rs;
        resultSetUsed = rs != null;
    }

    protected JDBCRowCountAdapter(Connection conn, String queryStatement)
    {
        this.conn = conn;
        this.queryStatement = queryStatement;
    }

    public abstract void fireModelEvent();

    public abstract void fireCellEvent(int row, int col);

    protected abstract void fireModelInsertEvent(int first, int last);

    /** Runs the query, unless done already, and reads the result set's metadata. */
    protected void init()
    {
        if (initialized || designTime)
        {
            return;
        }
        try
        {
            if (!resultSetUsed)
            {
                if (conn == null || queryStatement == null || queryStatement.length() == 0)
                {
                    return;
                }
                stmt = conn.createStatement(resultSetType, ResultSet.CONCUR_UPDATABLE);
                result = stmt.executeQuery(queryStatement);
            }
            if (result == null)
            {
                return;
            }
            meta = result.getMetaData();
            resultSetType = result.getType();
            forwardOnly = resultSetType == ResultSet.TYPE_FORWARD_ONLY;
            readOnly = result.getConcurrency() == ResultSet.CONCUR_READ_ONLY;
            rowNumber = 0;
            initialized = true;
        }
        catch (SQLException e)
        {
            throw new UncheckedException(e, null);
        }
    }

    /**
     * Moves to row <code>r</code> (1-based); false when there is no such row.
     * A forward-only result set runs its query again to move back.
     */
    protected boolean doAbsolute(int r) throws SQLException
    {
        init();
        if (result == null)
        {
            return false;
        }
        if (!forwardOnly)
        {
            boolean found = result.absolute(r);
            rowNumber = found ? r : 0;
            return found;
        }
        if (r < rowNumber)
        {
            if (resultSetUsed || !resultSetRequeryUsed)
            {
                throw new SQLException("A forward-only result set cannot move back to row " + r);
            }
            stmt.close();
            initialized = false;
            init();
        }
        while (rowNumber < r)
        {
            if (!result.next())
            {
                rowNumber = Integer.MAX_VALUE;
                return false;
            }
            rowNumber++;
        }
        return true;
    }

    /** The number of all rows, counted once. */
    protected int calculateRowCount() throws SQLException
    {
        if (!isRowCountKnown)
        {
            int n = 0;
            while (doAbsolute(n + 1))
            {
                n++;
            }
            rowCount = n;
            isRowCountKnown = true;
        }
        return rowCount;
    }

    /**
     * Makes sure the rows up to <code>r</code>, and some beyond, are counted in
     * currentMaxRowCount; tells the listeners of the rows found.
     */
    protected void calculateCurrentMaxRowCount(int r) throws SQLException
    {
        if (maxRowsFound || r < currentMaxRowCount)
        {
            return;
        }
        int old = currentMaxRowCount;
        int target = Math.max(r, old) + rowCountIncrement;
        int n = old;
        while (n < target && doAbsolute(n + 1))
        {
            n++;
        }
        if (n < target)
        {
            maxRowsFound = true;
            rowCount = n;
            isRowCountKnown = true;
        }
        currentMaxRowCount = n;
        if (n > old)
        {
            fireModelInsertEvent(old, n - 1);
        }
    }

    protected int doCountColumns(int row) throws SQLException
    {
        init();
        return (meta == null) ? 0 : meta.getColumnCount();
    }

    protected String retrieveColumnLabel(int col) throws SQLException
    {
        init();
        if (meta == null)
        {
            return "";
        }
        return "NAME".equalsIgnoreCase(columnInfoUsed) ? meta.getColumnName(col) : meta.getColumnLabel(col);
    }

    protected Class retrieveColumnClass(int col) throws SQLException, ClassNotFoundException
    {
        init();
        return (meta == null) ? Object.class : Class.forName(meta.getColumnClassName(col));
    }

    /** The value at row <code>r</code>, column <code>c</code> (both 1-based). */
    protected Object retrieveValueAt(int r, int c) throws SQLException
    {
        if (!doAbsolute(r))
        {
            throw new SQLException("There is no row " + r);
        }
        return retrieveValueAt(c, result);
    }

    /** The value of column <code>x</code> of the current row; a SQL NULL is a missing value. */
    protected Object retrieveValueAt(int x, ResultSet rs) throws SQLException
    {
        Object value = rs.getObject(x);
        return rs.wasNull() ? MissingValues.Dot : value;
    }

    /** Writes <code>value</code> to row <code>r</code>, column <code>c</code> (both 1-based) of the database. */
    protected void putValueAt(Object value, int r, int c) throws SQLException
    {
        if (isReadOnly())
        {
            throw new SQLException("The result set is read-only");
        }
        if (!doAbsolute(r))
        {
            throw new SQLException("There is no row " + r);
        }
        doUpdateCell(c, value);
        result.updateRow();
        fireCellEvent(r, c);
    }

    protected void doUpdateCell(int col, Object value) throws SQLException
    {
        if (value == null || value instanceof MissingValues)
        {
            result.updateNull(col);
        }
        else
        {
            result.updateObject(col, value);
        }
    }

    protected String retrieveColumnInfoUsed()
    {
        return columnInfoUsed;
    }

    protected void putColumnInfoUsed(String s)
    {
        String old = columnInfoUsed;
        columnInfoUsed = s;
        spcs.firePropertyChange("columnInfoUsed", old, s);
        fireModelEvent();
    }

    protected boolean isTrimUsed()
    {
        return trimUsed;
    }

    public boolean isReadOnly()
    {
        init();
        return readOnly;
    }

    public boolean isTrueRowCountCalculated()
    {
        return trueRowCountCalculated;
    }

    public void setTrueRowCountCalculated(boolean x)
    {
        trueRowCountCalculated = x;
    }

    public Connection getConnection()
    {
        return conn;
    }

    public String getQueryStatement()
    {
        return queryStatement;
    }

    /** Sets the query; it runs when the rows are next read. */
    public void setQueryStatement(String s)
    {
        queryStatement = s;
        initialized = false;
        rowNumber = 0;
        rowCount = -1;
        isRowCountKnown = false;
        currentMaxRowCount = 0;
        maxRowsFound = false;
        fireModelEvent();
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        spcs.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        spcs.removePropertyChangeListener(l);
    }
}
