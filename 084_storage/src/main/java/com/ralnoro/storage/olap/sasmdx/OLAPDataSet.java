package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.IMDDataSet;
import com.ralnoro.iom.SASMDX.IMDXServer;
import com.ralnoro.iom.SASMDX.IMDXServerHelper;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.PerformanceTuning;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.util.Strings;

import java.util.Locale;
import java.util.logging.Logger;

import org.omg.CORBA.IntHolder;

/**
 * A data set over the result of an MDX query, with caching of cell data
 * from the result set.<p>
 *   
 * The query may be set in the constructor (null if none is known), or by a
 * call to executeQuery().<p>
 *
 * This class performs caching of cell data retrieved from the result set.
 * The caching occurs transparently.  Cache settings are accessed from the
 * PerformanceTuning object specified in the setPerformanceTuning method.<p>
 *
 * This object must be explicitly closed with the close() method when
 * operations on a MDX connection are complete.
 *
 */

public class OLAPDataSet implements OLAPDataSetInterface {
  /** Prefix to be used in locating messages in the resource bundle */
  public static final String RB_KEY = "OLAPDataSet.";

  protected Locale locale;
  protected IMDXServer _connection;

  protected ISession _session;
  protected IMDDataSet _mdDataSet;
  protected String host;
  protected int port;
  protected String username;
  protected String password;
  protected boolean isConnected = false;
  protected String queryStatement;
  protected boolean initialized;
  protected int contextType;
  protected DataCache cache;
  protected boolean close = false;

  private PerformanceTuning performanceTuning;
  private MetadataInterface metadata;
  private ResultSetInterface resultSet;
  private String cubeName;

  private static final char[] cubeChars = {'{', '}', '[', ']', '(', ')', '\r', '\n'};
  private static final String[] replaceChars = {"", "", "", "", "", "", "", ""};

  /**
   * Instantiate a new OLAPDataSet. This instance must be
   * configured before use with the setConnection() and setQueryStatement()
   * methods.
   */
  public OLAPDataSet() throws OLAPException {
    this(null, null);
  }

  /**
   * Instantiate a new OLAPDataSet. The query statment must be set via
   * a call to setQueryStatement() or executeQuery() before this instance can be used.
   *
   * @param connection The MD database connection object
   */
  public OLAPDataSet(Object connection) throws OLAPException {
    this(connection, null);
  }

  /**
   * Instantiate a new OLAPDataSet.
   *
   * @param connection The MD database connection object
   * @param queryStatement The query statement which will be executed to produce the cube description
   */
  public OLAPDataSet(Object connection, String queryStatement) throws OLAPException {
    this.setConnection(connection);
    this.contextType = 0;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }
  
  public OLAPDataSet(String host, int port, String username, String password) throws OLAPException {
  	this(host, port, username, password, null);
  }
  
  public OLAPDataSet(String host, int port, String username, String password, String queryStatement) throws OLAPException {
  	this.contextType = 0;
    this.setConnection(null);
    this.host = host;
    this.port = port;
    this.username = username;
    this.password = password;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }

  public OLAPDataSet(Object connection, Locale locale, String queryStatement) throws OLAPException {
    this.setConnection(connection);
    this.locale = locale;
    this.contextType = 0;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }
  
  public OLAPDataSet(String host, int port, String username, String password, Locale locale, String queryStatement) throws OLAPException {
  	this.contextType = 0;
    this.setConnection(null);
    this.host = host;
    this.port = port;
    this.username = username;
    this.password = password;
    this.locale = locale;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }

  /**
   * Instantiate a new OLAPDataSet.
   *
   * @param connection The MD database connection object
   * @param queryStatement The query statement which will be executed to produce the cube description
   * @param contextType The context type
   */
  public OLAPDataSet(Object connection, Locale locale, String queryStatement, int contextType) throws OLAPException {
    this.setConnection(connection);
    this.locale = locale;
    this.contextType = contextType;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }

  public OLAPDataSet(Object connection, String queryStatement, int contextType) throws OLAPException {
    this.setConnection(connection);
    this.contextType = contextType;
    if (queryStatement==null) {
      this.setQueryStatement(queryStatement);
    }
    else {
      this.executeQuery(queryStatement);
    }
  }

  /**
   * Sets the context type.
   * <p>
   * <b>
   * Changing the context type will cause the query to be executed again.
   * </b>
   */
  public void setContextType(int contextType) throws OLAPException {
    this.contextType = contextType;
    this.executeQuery();
  }

  public int getContextType() throws OLAPException {
    return contextType;
  }

  public void setLocale(Locale locale) throws OLAPException {
    this.locale = locale;
  }

  public Locale getLocale() throws OLAPException {
    return this.locale;
  }

  public Object getConnection() throws OLAPException {
    if (_connection == null)
      return _session;
    return _connection;
  }

  public void setConnection(Object connection) throws OLAPException {
  	// Any other non-null object is cast to IMDXServer, so an object of the wrong type fails here
  	// with a ClassCastException.
  	if (_connection != null && _session != null) {
      try { _session.Close(); } catch (Exception e) { /* ignored */ }
    }
  	isConnected = false;
  	if (connection != null && connection instanceof ISession) {
      _session = (ISession)connection;
      _connection = null;
    }
  	else {
      _connection = (IMDXServer)connection;
      _session = null;
    }
    // Clearing initialized makes the next data access run the query again on the new connection.
    initialized = false;
  }

  /**
   * Executes the specified query statement.  Equivalent to
   * calling setQueryStatement() and then executeQuery().
   * @param queryStatement The query to execute
   */
  public void executeQuery(String queryStatement) throws OLAPException
    {
      this.establishConnection();
      this.setQueryStatement(queryStatement);
      // The statement is stored before this check, so a null query also clears the stored
      // statement, and init() will hit this same exception until a new query is set.
      if (queryStatement == null) {
        this.resultSet = null;
        this.initialized = false;
        throw new IllegalStateException(RB.getStringResource(RB_KEY, "resultSetCleared.ex.txt"));
      }

      int ec = 0;
      try{
        IntHolder retHolder = new IntHolder();
    		// Close the previous data set once the new one is obtained
    		IMDDataSet oldMDDataSet = _mdDataSet;
    
        // The old data set is held until the new query returns, so a failed query still closes it
        // through close() rather than leaving it open.
        _mdDataSet = _session.MDXQuery(queryStatement, retHolder);
    
        // Closing happens only after the new data set is obtained; closing first would leave
        // _mdDataSet pointing at a closed object if MDXQuery threw.
        if (oldMDDataSet != null) {
    			oldMDDataSet.Close();
        }
    
    		ec = retHolder.value;
        // The cache is created once and then flushed and pointed at each new data set, so
        // performance tuning set earlier carries over across queries.
        if (this.cache == null)
          this.cache = new DataCache(this, _mdDataSet, this.performanceTuning);
        else
          this.cache.flush(this, _mdDataSet);
      }
      catch (Exception e) {
        // Any failure while querying closes this whole data set, and since the close flag is then
        // set, later calls to close() do nothing.
        this.close();
        throw new OLAPException(e, OLAPUtil.getExceptionMessage(e));
      }
      
      // A cube name set by setCubeNameHint() is dropped on every new query, so getCubeNameHint()
      // parses again unless the hint is set after executing.
      cubeName = null;

      this.resultSet = new ResultSet(cache, queryStatement, _mdDataSet);
      this.initialized = true;
    }

  /**
     * Return the cube name.  If a value has been set via setCubeNameHint(), return that value;
     * otherwise, parse the query and make a best-guess at the cube name.
     *
     * @return the cube name referenced by this query.
     * @throws OLAPException if an error occurs.
     */
  public String getCubeName() throws OLAPException {
    return getCubeNameHint();
  }
  
  /**
     * Return the cube name.  If a value has been set via setCubeNameHint(), return that value;
     * otherwise, parse the query and make a best-guess at the cube name.
     *
     * @return the cube name referenced by this query.
     */
  public String getCubeNameHint() {
    if (cubeName == null)
      parseQuery();
    return cubeName;

  }

  /**
     * Set the cube name, which is then returned instead of a name parsed from the query.
     *
     * @param cubeName the cube name
     */
  public void setCubeNameHint(String cubeName) {
    this.cubeName = cubeName;
  }
  
  private void parseQuery() {
    StringBuffer queryBuf = new StringBuffer(queryStatement.toUpperCase());

    // Delete the first inline comment in the query (e.g. /* */)
    int commentStart = 0;
    // Only the first comment is removed; if it has no closing marker, indexOf returns -1 and the
    // delete covers only the first character.
    if ((commentStart = queryBuf.indexOf("/*")) >= 0) {
      queryBuf = queryBuf.delete(commentStart, queryBuf.toString().indexOf("*/") + 2);
    }

    // Walk the FROM clauses in the query and stop at the first one that is
    // followed by a bracketed name; the cube name is taken from that clause.
    int fromStart = queryBuf.indexOf("FROM ");
    int bracketStart;
    int bracketEnd = -1;
    // For example, in "SELECT ... FROM [SALES] WHERE ..." the loop stops at the first FROM that
    // has a '[' after it and before the next ']'. A FROM at index 0 is never matched because the
    // test is greater than zero.
    while (fromStart > 0 && (bracketEnd = queryBuf.indexOf("]", fromStart+1)) > 0) {
      bracketStart = queryBuf.indexOf("[", fromStart+1);
      if (bracketStart > 0 && bracketStart < bracketEnd) {
        break;
      }
      fromStart = queryBuf.indexOf("FROM ", bracketEnd+1);
    }
    // If no FROM is found, fromStart is -1, so the substring starts at index 4 of the upper-cased
    // query.
    String cubeStr2 = queryBuf.substring(fromStart+5);
    int endCubeIdx2 = cubeStr2.indexOf(" ");
    if (endCubeIdx2 < 0)
      endCubeIdx2 = cubeStr2.length();
    this.cubeName = cubeStr2.substring(0, endCubeIdx2);
    // A bracketed name may contain spaces, so the name is cut at the first ']' instead of the
    // first space.
    if (cubeName.indexOf('[') >= 0) {
      this.cubeName = cubeStr2.substring(0, cubeStr2.indexOf(']'));
    }
    // Braces, brackets, parentheses and line breaks are removed, so "[SALES]" becomes "SALES". The
    // result is upper case because the query was upper-cased.
    this.cubeName = Strings.replace(this.cubeName, cubeChars, replaceChars);  
  }

  public void executeQuery() throws OLAPException {
    this.executeQuery(this.queryStatement);
  }

  public void setQueryStatement(String queryStatement) throws OLAPException {
    this.queryStatement = queryStatement;
  }

  public void setReadOnly(boolean readOnly) throws OLAPException {
    // Only read-only mode is accepted; passing false always throws.
    if (!readOnly)
      throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "readOnly.ex.txt"));
  }

  public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    return this.resultSet.getResultSetMetadata();
  }

  public String getQueryStatement() throws OLAPException {
    return this.queryStatement;
  }

  public boolean isReadOnly() throws OLAPException {
    return true;
  }

  public Object[] getCells(long startOrdinal, long endOrdinal) throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    return this.resultSet.getCells(startOrdinal, endOrdinal);
  }

  public String[] getFormattedCells(long startOrdinal, long endOrdinal) throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    return this.resultSet.getFormattedCells(startOrdinal, endOrdinal);
  }

  public long getCellCount() throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    return this.resultSet.getCellCount();
  }

  public void setCells(long startOrdinal, long endOrdinal, Object[] cells) throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    this.resultSet.setCells(startOrdinal, endOrdinal, cells);
  }

  public void setFormattedCells(long startOrdinal, long endOrdinal, String[] cells) throws OLAPException {
    this.init();
    if (this.resultSet == null) throwIllegalStateException();
    this.resultSet.setFormattedCells(startOrdinal, endOrdinal, cells);
  }

  public void close() throws OLAPException {
    if (!this.close) {
      try {
        if (this.resultSet != null)
          this.resultSet.close();
        // The session is closed only when this object holds a server connection; a session passed
        // in by the caller is left open for its owner.
        if (this._connection != null) {
          Metadata.clearCache(null, _session, 2);
          _session.Close();
          _session = null;
        }
      } catch (Exception e) {
        // ignored
      }
      this.initialized = false;
      this.close = true;
    }
  }

  public PerformanceTuning getPerformanceTuning() throws OLAPException {
    return this.performanceTuning;
  }

  public void setPerformanceTuning(PerformanceTuning performanceTuning) throws OLAPException {
    try {
      
      if (performanceTuning != null) {
        OLAPDataSetInterface model = performanceTuning.getModel();
        // A tuning object already bound to another model is cloned so the two data sets do not
        // share settings; then it is bound to this one.
        if (model != null && model != this)
          this.performanceTuning = (PerformanceTuning)performanceTuning.clone();
        else
          this.performanceTuning = performanceTuning;
        if (this.cache != null)
          this.cache.setPerformanceTuning(this.performanceTuning);
        this.performanceTuning.setModel(this);
      }
      
    } catch (CloneNotSupportedException e) {
      throw new OLAPException(e);
    }
  }

  public MetadataInterface getDatabaseMetadata() throws OLAPException {
    this.init();
    return this.metadata;
  }

  /**
   * Every data accessor runs the stored query on first use or after the connection changes.
   */
  protected void init() throws OLAPException {
    if (this.initialized)
      return;
    executeQuery(queryStatement);
  }

  protected void establishConnection() throws OLAPException {

    if (this.isConnected) { return; }

    try {

      if (this.locale == null) this.locale = Locale.getDefault();
      // A host and port are needed only when neither a server nor a session was supplied.
      if (_connection == null && _session == null) {
      	if (host==null || port==0) {
          throw new IllegalStateException(RB.getStringResource(RB_KEY, "invalidConnection.ex.txt"));
        }
        
        BridgeServer bridgeServer = new BridgeServer("f3f46472-1e31-11d5-87c2-00c04f38f9f6", host, port);
    	  ManualConnectionFactoryConfiguration cfc = new ManualConnectionFactoryConfiguration(bridgeServer);
    	  Logger logger = Logger.getLogger(ConnectionFactoryManager.getConnectionFactoryLoggerName(cfc));
    	  // The connection factory logger for this configuration is turned off, so connection
    	  // failures show up only through the thrown OLAPException.
    	  logger.setLevel(java.util.logging.Level.OFF);
        
        _connection = IMDXServerHelper.narrow(ConnectionFactoryManager.getConnectionFactory(cfc)
            .getConnection(username, password).getObject());
      }
      
      // With a session passed in directly, CreateSession is skipped and the locale only sets the
      // default.
      if (_session == null) {
        if (this.locale == null) this.locale = Locale.getDefault();
        _session = _connection.CreateSession(this.locale.toString());
      }
      this.metadata = new Metadata(_session);

    } catch (Exception e) {
      throw new OLAPException(e, OLAPUtil.getExceptionMessage(e));
    }
    // isConnected is set only after a successful connect, so a failed attempt is tried again on
    // the next query.
    this.isConnected = true;
    this.initialized = false;
  }

  public DataCache getDataCache() {
    return this.cache;
  }

  public void finalize() {
    try { this.close(); }
    catch (OLAPException e) {
      // do nothing; if an error occurs here then there's no recourse
    }
  }

  /**
   * The exception is built but not thrown, so callers that ignore the return value go on to use a
   * null resultSet.
   */
  private static IllegalStateException throwIllegalStateException() {
    return new IllegalStateException(RB.getStringResource(RB_KEY, "invalidResultSet.ex.txt"));
  }

  /**
   * The int is widened to the long cell count kept by the result set.
   */
  void setCellCount(int cellCount) {
    ((ResultSet)this.resultSet).setCellCount(cellCount);
  }
}
