/*
 * Runs an MDX query against a server session and exposes the flattened answer as a read-only,
 * scrollable JDBC ResultSet held entirely in memory. A constructor either stores the query or runs
 * it at once through executeQuery. executeQuery gets a session, reads every reported row in one
 * ReadRows call, and wraps each row in a Row next to a FlattenResultSetMetadata. The session is
 * either passed in, created from a passed server, or built by establishConnection from host, port
 * and credentials. The cursor methods only move the int currentRow between 0 (before first) and
 * numRows+1 (after last), and the getters read rowsList at currentRow-1. The cell value format
 * chosen at construction decides which typed values are kept and whether getString returns
 * formatted text, while most remaining JDBC methods throw.
 */
package com.ralnoro.storage.flattened.sasmdx;

import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfOctetHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.SASMDX.CellValueFormat;
import com.ralnoro.iom.SASMDX.DataType;
import com.ralnoro.iom.SASMDX.IFlatDataSet;
import com.ralnoro.iom.SASMDX.IMDXServer;
import com.ralnoro.iom.SASMDX.IMDXServerHelper;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.iom.SASMDX.VariableArray2dOfDataTypeHolder;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.omg.CORBA.IntHolder;

public class FlattenResultSet implements ResultSet {
    
    /**
     * Prefix joined with "methodNotSupported.ex.txt" in throwUnsupportedException to look up the
     * message of the plain SQLException that the unsupported methods throw.
     */
    public static final String RB_KEY = "FlattenResultSet.";
    
    /**
     * The MDX text run by executeQuery(); when a constructor gets null it is only stored, and
     * nothing runs until a query is set and executed.
     */
    private String queryStatement;

    /**
     * Row count the server reported through MDXQueryFlat; every cursor bound depends on it, and
     * while it is 0 every cursor move reports that no row is current.
     */
    private int numRows;

    /**
     * Server handle, set by the IMDXServer constructor or by establishConnection and used only to
     * create the session.
     */
    private IMDXServer _connection;

    /**
     * Session that runs the queries; once it is non-null, establishConnection returns at once and
     * executeQuery reuses it for every later query.
     */
    private ISession _session;

    /**
     * Host, port and the two credentials below are read only by establishConnection, and only
     * while no server handle is present; port must be above 0 for a connection to be built.
     */
    private String host;

    private int port;

    private String username;

    private String password;

    /**
     * One Row per fetched row in server order; cursor row n (1-based) is element n-1.
     */
    private List rowsList;

    /**
     * One of the FORMAT_ constants, passed to the server as a CellValueFormat and checked again in
     * executeQuery and getString to decide which values are stored and which are returned.
     */
    private int cellValueFormat;
    
    /**
     * Cursor position: 0 is before the first row, 1 to numRows are rows, numRows+1 is after the
     * last; isCurrentRowValid clamps any other value back into that range.
     */
    private int currentRow;
    
    /**
     * Built from the data set in executeQuery; it resolves column names for findColumn and column
     * types for unspecified cells, and it is the only object close() releases.
     */
    private ResultSetMetaData flatMetadata;
    
    //Defining CellValueFormat constants, for better readability
    public static final int FORMAT_RAW = 0;
    
    public static final int FORMAT_FORMATTED = 1;

    public static final int FORMAT_RAWANDFORMATTED = 2;

    /**
     * The NOEMPTY modes behave like their counterparts in both executeQuery and getString: 3 like
     * RAW, 4 like FORMATTED and 5 like RAWANDFORMATTED.
     */
    public static final int FORMAT_RAWNOEMPTY = 3;

    public static final int FORMAT_FORMATTEDNOEMPTY = 4;

    public static final int FORMAT_RAWANDFORMATTEDNOEMPTY = 5;
    
    /**
     * One shared boxed NaN that executeQuery puts into DOUBLE columns whose cell has no data type,
     * so getDouble on such a cell returns NaN and its Double cast succeeds.
     */
    private static final Double NaN = new Double(Double.NaN);
    
    /**
     * Connects with an empty user name and password in FORMAT_FORMATTED mode; the query runs at
     * once unless it is null.
     */
    public FlattenResultSet(String host, int port, String query) throws SQLException{
        this(host, port, "", "", query);
    }

    /**
     * Uses FORMAT_FORMATTED, so executeQuery keeps no typed values and getString returns the
     * formatted text.
     */
    public FlattenResultSet(String host, int port, String user, String pass, String query)
            throws SQLException {
      this(host, port, user, pass, query, FORMAT_FORMATTED);
    }

    /**
     * The connection settings are stored first because executeQuery reaches establishConnection,
     * which reads them when no session exists yet. With a non-null query the server is contacted
     * inside the constructor, so connection and query errors surface here as SQLException.
     */
    public FlattenResultSet(String host, int port, String user, String pass, String query,
            int cellValueFormat) throws SQLException {
        super();
        this.host = host;
        this.port = port;
        this.queryStatement = query;
        this.username = user;
        this.password = pass;
        this.cellValueFormat = cellValueFormat;
        // Starts as an empty list, so a result set whose query is never run, or returns no rows,
        // still has a rowsList.
        rowsList = new ArrayList();
        
        if(queryStatement == null){
            setQueryStatement(queryStatement);
        }else{
            executeQuery(queryStatement);
        }
    }

    /**
     * Creates its own session on the given server, named by the default locale's text such as
     * en_US, then runs the query. With a null server the session stays null and executeQuery falls
     * back to establishConnection, which builds nothing without host and port, so the query ends
     * in SQLException.
     */
    public FlattenResultSet(IMDXServer server, String query, int cellValueFormat) throws SQLException {
        super();
        try{
            this._connection = server;
            this.cellValueFormat = cellValueFormat;
    
            if(_connection != null){
                Locale locale = Locale.getDefault();
                _session = _connection.CreateSession(locale.toString());
            }
            queryStatement = query;
            if(queryStatement == null){
                setQueryStatement(queryStatement);
            }else{
                executeQuery(queryStatement);
            }
        }catch(Exception e){
            // Any failure, including the SQLException from executeQuery, is replaced by a new
            // SQLException with no message or cause.
            throw (new SQLException());
        }
    }

    /**
     * Uses a session opened elsewhere, so no connection step runs and the host, port and
     * credential fields stay unset.
     */
    public FlattenResultSet(ISession session, String query, int cellValueFormat) throws SQLException {
        super();
        try{
            this._session = session;
            this.cellValueFormat = cellValueFormat;
    
            queryStatement = query;
            if(queryStatement == null){
                setQueryStatement(queryStatement);
            }else{
                executeQuery(queryStatement);
            }
        }catch(Exception e){
            // As in the server constructor, every failure becomes a bare SQLException.
            throw (new SQLException());
        }
    }

    /**
     * Only stores the text; nothing is sent to the server until executeQuery() is called.
     */
    public void setQueryStatement(String queryStatement) throws SQLException {
        this.queryStatement = queryStatement;
    }

    public String getQueryStatement() throws SQLException {
        return queryStatement;
    }

    /**
     * Fetches the whole result in one pass: it gets a session if needed, runs the query, reads
     * every reported row into holder objects, then builds one Row per row plus the metadata. When
     * rows come back, each call replaces rowsList and resets the cursor.
     */
    public void executeQuery(String mdxQuery) throws SQLException {
      try {
        if (_session == null)
          establishConnection();
        // The server reports the row count through this out parameter; its value becomes numRows
        // and bounds both ReadRows and the cursor.
        IntHolder NumRows = new IntHolder();
        IFlatDataSet dataSet = _session.MDXQueryFlat(mdxQuery, NumRows);
        numRows = NumRows.value;
        // With zero rows nothing is read, rowsList and currentRow keep their previous values, and
        // only the metadata is rebuilt below.
        if ((numRows > 0)) {
            int nRowStart = 0;
            VariableArray2dOfDataTypeHolder m_pDataType = new VariableArray2dOfDataTypeHolder();
            VariableArray2dOfStringHolder m_pStrings = new VariableArray2dOfStringHolder();
            VariableArray2dOfOctetHolder m_pOctets = new VariableArray2dOfOctetHolder();
            LongSeqHolder m_pLongs = new LongSeqHolder();
            StringSeqHolder m_pUString = new StringSeqHolder();
            DoubleSeqHolder m_pDoubles = new DoubleSeqHolder();

            // Asks for numRows rows starting at row 0, and all holders are filled as out
            // parameters by this single call. The returned nRowsRead, not numRows, limits the loop
            // below.
            int nRowsRead = dataSet.ReadRows(nRowStart, numRows,
                CellValueFormat.from_int(cellValueFormat), m_pStrings, m_pDataType,
                m_pOctets, m_pDoubles, m_pUString, m_pLongs);

            // Needed inside the loop, where an unspecified cell's value depends on its column
            // type.
            flatMetadata = new FlattenResultSetMetadata(dataSet, cellValueFormat);
            
            // Raw values arrive as flat sequences per type; these counters walk them across all rows
            int cntDBLS = 0;
            int cntSTRS = 0;
            int cntINTS = 0;
            rowsList = new ArrayList(nRowsRead);
            for (int nRowLoop = nRowStart; nRowLoop < nRowsRead; nRowLoop++) {
                List row = new ArrayList();
                // Each row's column count comes from its own type array. The typed value lists are
                // filled only in the RAW and RAWANDFORMATTED modes, with or without NOEMPTY. In every
                // other mode the row list stays empty and only the formatted strings are kept.
                for (int nColLoop = 0; nColLoop < m_pDataType.value[nRowLoop].length; nColLoop++) {
                    if((cellValueFormat == FORMAT_RAWANDFORMATTED) || (cellValueFormat == FORMAT_RAW)
                            || (cellValueFormat == FORMAT_RAWNOEMPTY)
                            || (cellValueFormat == FORMAT_RAWANDFORMATTEDNOEMPTY))
                    {    
                        // Each typed cell takes the next unread entry of its type's sequence; a
                        // row typed String, Double, String takes string 0, double 0 and string 1,
                        // and the next row continues from string 2 and double 1.
                        if (m_pDataType.value[nRowLoop][nColLoop] == DataType.DataTypeString) {
                            row.add(m_pUString.value[cntSTRS++]);
                        } else if (m_pDataType.value[nRowLoop][nColLoop] ==
                                DataType.DataTypeDouble) {
                            row.add(new Double(m_pDoubles.value[cntDBLS++]));
                        } else if (m_pDataType.value[nRowLoop][nColLoop] == DataType.DataTypeLong) {
                            // Long-typed cells are boxed as Integer, which is the type getInt and
                            // getLong cast to.
                            row.add(new Integer(m_pLongs.value[cntINTS++]));
                        } else if (m_pDataType.value[nRowLoop][nColLoop] ==
                                DataType.DataTypeUnspecified) {
                            // Metadata column numbers are 1-based, hence nColLoop+1. An
                            // unspecified cell in a DOUBLE column gets NaN and one in a CHAR
                            // column an empty string; for any other column type nothing is added,
                            // so that row's value list holds fewer entries than it has columns.
                            switch (flatMetadata.getColumnType(nColLoop+1)) {
                            case java.sql.Types.DOUBLE:
                                row.add(NaN);
                                break;
                            case java.sql.Types.CHAR:
                                row.add("");
                                break;
                            default:
                                break;
                            }
    
                        }
                    }
                }
                // The Row receives its index, the mode, this row's formatted strings, its type
                // array and the typed values built above.
                Row responseRow = new Row(nRowLoop,cellValueFormat, m_pStrings.value[nRowLoop],
                        m_pDataType.value[nRowLoop],row);

                // Inserting at nRowLoop appends, because rows are added in order from index 0.
                rowsList.add(nRowLoop,responseRow);
            }
            // The cursor is placed before the first row, so next() walks the rows from the start.
            currentRow = 0;
        }
        // Built again outside the row branch so getMetaData and findColumn also work when the
        // query returned no rows.
        flatMetadata = new FlattenResultSetMetadata(dataSet, cellValueFormat);
      } catch (Exception e) {
        e.printStackTrace();
        // The stack trace is printed and the original exception is not attached, so callers see
        // only a bare SQLException.
        throw (new SQLException());
      }
    }
    
    /**
     * Runs the query stored by a constructor or by setQueryStatement.
     */
    public void executeQuery() throws SQLException {
        executeQuery(queryStatement);
    }
    
  /**
   * This method establishes the connection with the IOM server or checks if
   * the connection has already been established by the user and initializes
   * the _session variable accordingly.
   * 
   * @throws OLAPException
   */

  protected void establishConnection() throws OLAPException {
    try {
      // A session set by a constructor or by an earlier call is kept, so repeated queries share
      // one session.
      if (_session != null) return;

      // A connection is built only when no server handle was given and both a host and a positive
      // port are known; otherwise any existing handle is used.
      if (_connection == null && host != null && port > 0) {
        BridgeServer server = new BridgeServer(
            "f3f46472-1e31-11d5-87c2-00c04f38f9f6", host, port);

        // The factory returns a connection for the stored user name and password, and its object
        // is narrowed to the server interface that sessions are created from.
        _connection = IMDXServerHelper.narrow(ConnectionFactoryManager
            .getConnectionFactory(new ManualConnectionFactoryConfiguration(
                server)).getConnection(username, password).getObject());
      }

      // If no handle exists, _session stays null and executeQuery fails when it calls MDXQueryFlat
      // on it.
      if (_connection != null) {
        Locale locale = Locale.getDefault();
        _session = _connection.CreateSession(locale.toString());
      }
    } catch (Exception e) {
      // Every failure here, including connection setup, is rethrown as OLAPException with a
      // message taken from the original exception.
      throw (new OLAPException(e, OLAPUtil.getExceptionMessage(e)));
    }
  }

    /**
     * Clamps currentRow into 0..numRows+1 and reports whether it now names a row. With numRows 3,
     * next() from row 3 gives 4, which stays 4 and returns false; another next() gives 5, clamped
     * to 4, so one previous() gets back to row 3.
     */
    private boolean isCurrentRowValid(){
        if(currentRow <= 0){
            currentRow = 0;
        }else if(currentRow > numRows){
            currentRow = numRows + 1; 
        }
        // With no rows the result is false for any cursor value.
        return (currentRow > 0 && numRows > 0 && currentRow <= numRows) ? true : false;
    }

    public boolean isBeforeFirst() throws SQLException {
        // Requires numRows above 0, so an empty result is never before its first row.
        return (numRows > 0 && currentRow == 0) ? true : false;
    }

    public boolean isAfterLast() throws SQLException {
        return (numRows > 0 && currentRow == (numRows + 1)) ? true : false;
    }

    public boolean isFirst() throws SQLException {
        return (numRows > 0 && currentRow == 1) ? true : false;
    }
    
    public boolean isLast() throws SQLException {
        return (currentRow == numRows) ? true : false;
    }

    /**
     * On an empty result this and afterLast do nothing, so the cursor stays where it was.
     */
    public void beforeFirst() throws SQLException {
        if(numRows > 0){
            currentRow = 0;
        }
        return;
    }

    public void afterLast() throws SQLException {
        if(numRows > 0){
            currentRow = (numRows + 1);
        }
        return;
    }

    /**
     * Points at row 1 and returns true whenever at least one row exists.
     */
    public boolean first() throws SQLException {
        if(numRows > 0){
            currentRow = 1;
            return true;
        }
        return false;
    }

    public boolean last() throws SQLException {
        if(numRows > 0){
            currentRow = numRows;
            return true;
        }
        return false;
    }

    /**
     * Gives 0 when there are no rows or the cursor is before the first row; otherwise it gives the
     * cursor value itself.
     */
    public int getRow() throws SQLException {
        return (numRows > 0 && currentRow > 0)? currentRow : 0;
    }

    /**
     * absolute(0) puts the cursor before the first row and returns false; with numRows 3,
     * absolute(4) lands after the last row and also returns false.
     */
    public boolean absolute(int row) throws SQLException {
        if(row < 0){
            // A negative row counts back from numRows plus one. With numRows 5, absolute(-1) gives
            // 5. Values past either end are clamped by isCurrentRowValid.
            currentRow = numRows + 1 + row;
        }else{
            currentRow = row;
        }
        return isCurrentRowValid();
    }

    /**
     * Adds the offset to the current position, then clamps; from row 2 of 5, relative(-5) gives
     * -3, clamped to 0 (before the first row), and returns false.
     */
    public boolean relative(int row) throws SQLException {
        currentRow = currentRow + row;
        return isCurrentRowValid();
    }

    /**
     * From row 1 this moves to 0, before the first row, and returns false.
     */
    public boolean previous() throws SQLException {
        currentRow--;
        return isCurrentRowValid(); 
    }

    /**
     * Fetch direction and size are not tracked because executeQuery reads all rows at once; these
     * four accessors throw.
     */
    public void setFetchDirection(int arg0) throws SQLException {
        throw throwUnsupportedException();
    }

    public int getFetchDirection() throws SQLException {
        throw throwUnsupportedException();
    }

    public void setFetchSize(int arg0) throws SQLException {
        throw throwUnsupportedException();
    }

    public int getFetchSize() throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Scrollable in both directions and insensitive: every row is copied into rowsList when the
     * query runs, and cursor moves never go back to the server.
     */
    public int getType() throws SQLException {
        return ResultSet.TYPE_SCROLL_INSENSITIVE;
    }

    /**
     * Read-only: every update, insert and delete method below throws.
     */
    public int getConcurrency() throws SQLException {
        return ResultSet.CONCUR_READ_ONLY;
    }

    public boolean rowUpdated() throws SQLException {
        throw throwUnsupportedException();
    }

    public boolean rowInserted() throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Rows are never removed from rowsList, so this reports false without checking.
     */
    public boolean rowDeleted() throws SQLException {
        return false;
    }

    /**
     * Each column-index and column-name update method throws the SQLException built by
     * throwUnsupportedException.
     */
    public void updateNull(int arg0) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBoolean(int arg0, boolean arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateByte(int arg0, byte arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateShort(int arg0, short arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateInt(int arg0, int arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateLong(int arg0, long arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateFloat(int arg0, float arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateDouble(int arg0, double arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBigDecimal(int arg0, BigDecimal arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateString(int arg0, String arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBytes(int arg0, byte[] arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateDate(int arg0, Date arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateTime(int arg0, Time arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateTimestamp(int arg0, Timestamp arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateAsciiStream(int arg0, InputStream arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBinaryStream(int arg0, InputStream arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateCharacterStream(int arg0, Reader arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateObject(int arg0, Object arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateObject(int arg0, Object arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateNull(String arg0) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBoolean(String arg0, boolean arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateByte(String arg0, byte arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateShort(String arg0, short arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateInt(String arg0, int arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateLong(String arg0, long arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateFloat(String arg0, float arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateDouble(String arg0, double arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBigDecimal(String arg0, BigDecimal arg1)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateString(String arg0, String arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBytes(String arg0, byte[] arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateDate(String arg0, Date arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateTime(String arg0, Time arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateTimestamp(String arg0, Timestamp arg1)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateAsciiStream(String arg0, InputStream arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBinaryStream(String arg0, InputStream arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateCharacterStream(String arg0, Reader arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateObject(String arg0, Object arg1, int arg2)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateObject(String arg0, Object arg1) throws SQLException {
        throw throwUnsupportedException();
    }

    public void insertRow() throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateRow() throws SQLException {
        throw throwUnsupportedException();
    }

    public void deleteRow() throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Does nothing; the in-memory rows are not reloaded.
     */
    public void refreshRow() throws SQLException {
    }

    public void cancelRowUpdates() throws SQLException {
        throw throwUnsupportedException();
    }

    public void moveToInsertRow() throws SQLException {
        throw throwUnsupportedException();
    }

    public void moveToCurrentRow() throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * No Statement object is involved, since the result set is built straight from a session or
     * server.
     */
    public Statement getStatement() throws SQLException {
        return null;
    }

    /**
     * The type map is ignored; when the cursor is off a row this returns null instead of throwing.
     */
    public Object getObject(int columnIndex, Map map) throws SQLException {
        if(isCurrentRowValid()){
            // Row numbers are 1-based and rowsList is 0-based, hence currentRow-1; getValues is
            // called with the column index and 1, and element 0 of its result is returned.
            return ((Row) rowsList.get(currentRow-1)).getValues(columnIndex,1)[0];
        }
        return null;
    }

    public Ref getRef(int i) throws SQLException {
        throw throwUnsupportedException();
    }

    public Blob getBlob(int i) throws SQLException {
        throw throwUnsupportedException();
    }

    public Clob getClob(int i) throws SQLException {
        throw throwUnsupportedException();
    }

    public Array getArray(int i) throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * The map is dropped and the call goes to getObject(int), which does not check the cursor.
     */
    public Object getObject(String colName, Map map) throws SQLException {
        return getObject(findColumn(colName));
    }

    public Ref getRef(String colName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Blob getBlob(String colName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Clob getClob(String colName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Array getArray(String colName) throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Date, time and timestamp reads are not provided, with or without a Calendar.
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        throw throwUnsupportedException();
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        throw throwUnsupportedException();
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw throwUnsupportedException();
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        throw throwUnsupportedException();
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public Timestamp getTimestamp(String columnName, Calendar cal)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public URL getURL(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public URL getURL(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateRef(String columnName, Ref x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateBlob(String columnName, Blob x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateClob(String columnName, Clob x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        throw throwUnsupportedException();
    }

    public void updateArray(String columnName, Array x) throws SQLException {
        throw throwUnsupportedException();
    }
    
    /**
     * From the last row, next() moves to numRows+1 and returns false; further calls keep it there.
     */
    public boolean next() throws SQLException {
        
        currentRow++;
        return isCurrentRowValid();
    }
    
    /**
     * The instanceof check is needed because the field is typed as ResultSetMetaData; close is
     * skipped while no query has built metadata.
     */
    public void close() throws SQLException {
        if(flatMetadata != null && flatMetadata instanceof FlattenResultSetMetadata){
            ((FlattenResultSetMetadata)flatMetadata).close();
        }
    }
    
    /**
     * Returns false for every cell; unspecified DOUBLE and CHAR cells read in raw modes hold NaN
     * and an empty string, not null.
     */
    public boolean wasNull() throws SQLException {
        return false;
    }

    /**
     * Returns null when the cursor is off a row.
     */
    public String getString(int columnIndex) throws SQLException {
        String response = null;
        if(isCurrentRowValid()){
            Row r = ((Row) rowsList.get(currentRow-1));
            // Modes 1, 2, 4 and 5 read the Row's formatted text; modes 0 and 3 call toString on
            // the typed value, so a Double 2.5 becomes "2.5".
            if((cellValueFormat == FORMAT_FORMATTED) || (cellValueFormat == FORMAT_RAWANDFORMATTED)
                    || (cellValueFormat == FORMAT_FORMATTEDNOEMPTY)
                    || (cellValueFormat == FORMAT_RAWANDFORMATTEDNOEMPTY))
                response = r.getFormattedValues(columnIndex,1)[0];
            else
                response = r.getValues(columnIndex,1)[0].toString();
        }
        return response;
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public byte getByte(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public short getShort(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Returns 0 when the cursor is off a row. The cast needs an Integer, which executeQuery stores
     * only for long-typed cells in modes 0, 2, 3 and 5.
     */
    public int getInt(int columnIndex) throws SQLException {
        int response = 0;
        if(isCurrentRowValid()){
            response = ((Integer) ((Row) rowsList.get(currentRow-1)).getValues(columnIndex,1)[0]).intValue();
        }
        return response;
    }

    public long getLong(int columnIndex) throws SQLException {
        long response = 0;
        if(isCurrentRowValid()){
            // Long-typed cells are stored as Integer, so the value is widened from int.
            response = ((Integer) ((Row) rowsList.get(currentRow-1)).getValues(columnIndex,1)[0]).longValue();
        }
        return response;
    }

    public float getFloat(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public double getDouble(int columnIndex) throws SQLException {
        double response = 0;
        if(isCurrentRowValid()){
            // Works on cells stored as Double, including the shared NaN for unspecified DOUBLE
            // cells; off a row it returns 0.
            response = ((Double) ((Row) rowsList.get(currentRow-1)).getValues(columnIndex,1)[0]).doubleValue();
        }
        return response;
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public Date getDate(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public Time getTime(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Column names are resolved through findColumn, so they follow the metadata's lookup.
     */
    public String getString(String colName) throws SQLException {
        int index = findColumn(colName);
        return getString(index);
    }

    public boolean getBoolean(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public byte getByte(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public short getShort(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public int getInt(String colName) throws SQLException {
        int index = findColumn(colName);
        return getInt(index);
    }

    public long getLong(String colName) throws SQLException {
        int index = findColumn(colName);
        return getLong(index);
    }

    public float getFloat(String colName) throws SQLException {
        throw throwUnsupportedException();
    }

    public double getDouble(String columnName) throws SQLException {
        int index = findColumn(columnName);
        return getDouble(index);
    }

    public BigDecimal getBigDecimal(String columnName, int scale)
            throws SQLException {
        throw throwUnsupportedException();
    }

    public byte[] getBytes(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Date getDate(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Time getTime(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Warnings are not collected, so getWarnings and clearWarnings both throw.
     */
    public SQLWarning getWarnings() throws SQLException {
        throw throwUnsupportedException();
    }

    public void clearWarnings() throws SQLException {
        throw throwUnsupportedException();
    }

    public String getCursorName() throws SQLException {
        throw throwUnsupportedException();
    }

    /**
     * Null until executeQuery has run once.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        return flatMetadata;
    }

    /**
     * Unlike getObject(int, Map), this reads the row without calling isCurrentRowValid, so the
     * cursor must be on a row; before the first row the list index would be -1.
     */
    public Object getObject(int columnIndex) throws SQLException {
        return ((Row) rowsList.get(currentRow-1)).getValues(columnIndex,1)[0];
    }

    public Object getObject(String columnName) throws SQLException {
        // Same as getObject(int), but it resolves the column name first.
        return ((Row) rowsList.get(currentRow-1)).getValues(findColumn(columnName),1)[0];
    }

    /**
     * The +1 turns the metadata's 0-based column position into JDBC's 1-based index; the cast
     * relies on executeQuery having created the metadata.
     */
    public int findColumn(String colName) throws SQLException {
      return ((FlattenResultSetMetadata)flatMetadata).getColumnIndex(colName) + 1;
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        throw throwUnsupportedException();
    }

    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        throw throwUnsupportedException();
    }
    
    /**
     * Returns the exception instead of throwing it, so callers can write throw
     * throwUnsupportedException() and the compiler sees that the method ends there.
     */
    private static SQLException throwUnsupportedException()
    {
        // The message text comes from a resource looked up under RB_KEY plus the
        // methodNotSupported key.
        return new SQLException(RB.getStringResource(FlattenResultSet.RB_KEY,"methodNotSupported.ex.txt"));//$NON-NLS-1$
    }

    // JDBC 4 members: the values of this result set can be read as strings or typed objects; it has
    // no row ids, national character types, XML, streams or holdability, and cannot be updated.

    public String getNString(int columnIndex) throws SQLException { return getString(columnIndex); }
    /**
     * National strings get no separate handling, so both getNString overloads return the same text
     * as getString.
     */
    public String getNString(String columnLabel) throws SQLException { return getString(columnLabel); }
    /**
     * type.cast lets null through and throws ClassCastException when the stored value is not of
     * the requested class, for example asking Integer.class for a Double cell.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { return type.cast(getObject(columnIndex)); }
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { return type.cast(getObject(columnLabel)); }

    /**
     * Unwraps only to a class or interface this object already is, and returns the object itself.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (!iface.isInstance(this))
            throw new SQLException("Not a wrapper for " + iface.getName());
        return iface.cast(this);
    }

    /**
     * True only for types this object itself is an instance of.
     */
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }

    /**
     * These JDBC 4 stubs throw SQLFeatureNotSupportedException, a subclass of SQLException, while
     * the older unsupported methods throw a plain SQLException with a looked-up message; only
     * these stubs are caught by a handler for the subclass.
     */
    public java.sql.RowId getRowId(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNString(int columnIndex, String nString) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(int columnIndex, java.sql.NClob nClob) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public java.sql.NClob getNClob(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public Reader getNCharacterStream(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public java.sql.RowId getRowId(String columnLabel) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNString(String columnLabel, String nString) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(String columnLabel, java.sql.NClob nClob) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public java.sql.NClob getNClob(String columnLabel) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public Reader getNCharacterStream(String columnLabel) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateCharacterStream(String columnLabel, Reader x, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateCharacterStream(String columnLabel, Reader x) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * Holdability is not reported.
     */
    public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
    /**
     * No closed flag is kept by close(), so this throws instead of answering.
     */
    public boolean isClosed() throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
