package com.ralnoro.storage.jdbc;

import com.ralnoro.ComponentException;
import com.ralnoro.beans.ExtendedBeanInfo;
import com.ralnoro.beans.Util;
import com.ralnoro.util.Command;

import java.beans.PropertyChangeListener;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import javax.swing.event.SwingPropertyChangeSupport;

/** <p>A {@link Connection} to a JDBC database</p>
@see java.sql.Connection
**/

public class JDBCConnection implements Connection
{

    /** The translation key for {@link RB} */
    public static final String RB_KEY = "JDBCConnection.";

    /** Returns {@link ExtendedBeanInfo} property metadata about the properties of {@link JDBCConnection} which may be useful in a designer environment.  Properties include:

    <ul>
    <li><code>autoCommit</code>:  hidden.</li>
    <li><code>closed</code>:  hidden.</li>
    <li><code>connectionInfo</code>:  property editor is instance of
        {@link com.ralnoro.beans.editors._InstanceEditor}.</li>
        <li><code>readOnly</code>:  hidden.</li>
        <li><code>metaData</code>:  hidden.</li>
        <li><code>password</code>:  masked.</li>
        <li><code>catalog</code>:  hidden.</li>
        <li><code>typeMap</code>:  hidden.</li>
        <li><code>transactionIsolation</code>:  hidden.</li>
        <li><code>warnings</code>:  hidden.</li>
        </ul>

        @see ExtendedBeanInfo */

    public static ExtendedBeanInfo getExtendedBeanInfo ()
    {
        // Each entry is a list of key/value pairs for one bean property, used by designer tools.
        String [][][] emd = {
                {{"Name", "connectionInfo"},
                    {"Property editor class", "com.ralnoro.beans.editors._InstanceEditor"}},
                {{"Name", "autoCommit"}, {"Hidden", "true"}},
                {{"Name", "closed"}, {"Hidden", "true"}},
                {{"Name", "readOnly"}, {"Hidden", "true"}},
                {{"Name", "metaData"}, {"Hidden", "true"}},
                {{"Name", "catalog"}, {"Hidden", "true"}},
                {{"Name", "typeMap"}, {"Hidden", "true"}},
                {{"Name", "transactionIsolation"}, {"Hidden", "true"}},
                {{"Name", "warnings"}, {"Hidden", "true"}},
                {{"Name", "password"}, {"Masked", "true"} }
        };

        ExtendedBeanInfo eb = new ExtendedBeanInfo();
        eb.defaultInputPropertyName = "databaseURL";
        eb.defaultOutputPropertyName = "databaseURL";
        eb.shortDescription = RB.getStringResource (RB_KEY, "shortDescription.txt");
        eb.propertyMetadata = emd;
        return eb;
    }


    /** <code>true</code> if the program is running inside a design environment, <code>false</code> if it is
    running inside an application.  This is utilized by {@link #getConnection} in determining
    whether to return a real JDBC connection or <code>null</code>.
    **/
    
    protected boolean designTime = Util.isDesignTime ();

    /** A live {@link Connection} to the database, maintained by this object and returned by
    {@link #getConnection}. */
    
    protected Connection connection;

    /** The fully-qualified name of the driver-class used to connect to the database, for example
    <code>sun.jdbc.odbc.JdbcOdbcDriver</code>.
    @see #setDriverName
    @see DriverManager */

    protected String driverName;

    /** The URL of the database to connect to, for instance
    <code>jdbc:odbc:MyDataSourceName</code>.
    @see #setDatabaseURL
    @see DriverManager */

    protected String databaseURL;

    /** The name of the user to connect to the database as.
    @see #setUsername*/

    protected String user;

    /** The password for accessing the database
    @see #setPassword
    @see DriverManager */

    protected String password;

    /** JDBC connection attributes to the database
    @see #setConnectionInfo
    @see DriverManager */

    protected Properties connectionInfo;

    /** JDBC driver class instance*/

    protected Class driverClass;

    /**
     * Run from createConnection before every new connection is opened, with this object passed as
     * the argument.
     */
    protected Command loginCmd;

    /** Used to fire property change events */
    protected SwingPropertyChangeSupport spcs = new SwingPropertyChangeSupport (this);

    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //
    //   Methods for Bean/Event-handling purposes
    //
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////


    /** Returns the password to use when connecting to the database
    @see #setPassword
    @see DriverManager#getConnection */

    public String getPassword ()
    {
        return password;
    }

    /** Sets the password to use when connecting to the database
    @see #getPassword
    @see DriverManager#getConnection */

    public void setPassword (String s)
    {
        String old = password;
        // An event fires only on a real change, so setting the same value again stays silent.
        if (com.ralnoro.util.Util.unequal (old, s)) {
            password = s;
            spcs.firePropertyChange ("password", old, s);}
    }

    /** Returns the name of the user to connect to the database as.
    @see #setUsername
    @see DriverManager#getConnection */

    
    public String getUsername ()
    {
        return user;
    }

    /** Sets the name of the user to connect to the database as.
    @see #getUsername
    @see DriverManager#getConnection */

    public void setUsername (String s)
    {
        String old = user;
        if (com.ralnoro.util.Util.unequal (old, s)) {
            user = s;
            // The event name is "username", while the field is called user.
            spcs.firePropertyChange ("username", old, s);}

    }

    /** Returns the connection arguments to use when connecting to the database
    @see #setConnectionInfo
    @see DriverManager */

    public Properties getConnectionInfo ()
    {
        return connectionInfo;
    }

    /** Sets the connection arguments to use when connecting to the database
    @see #getConnectionInfo
    @see DriverManager */

    public void setConnectionInfo (Properties p)
    {
        Properties old = connectionInfo;
        if (com.ralnoro.util.Util.unequal (old, p))  {
            connectionInfo = p;
            spcs.firePropertyChange ("connectionInfo", old, p);}
    }


    /** Returns the URL to use when connecting to the database
    @see #setDatabaseURL
    @see DriverManager#getConnection */

    public String getDatabaseURL ()
    {
        return databaseURL;
    }

    /** Sets the URL to use when connecting to the database
    @see #getDatabaseURL
    @see DriverManager#getConnection */

    public void setDatabaseURL (String s)
    {
        String old = databaseURL;
        if (com.ralnoro.util.Util.unequal (old, s))  {
            databaseURL = s;
            spcs.firePropertyChange ("databaseURL", old, s);}
    }



    /** <p>Returns the fully-qualified name of the driver to use when connecting to the database, for example <code>sun.jdbc.odbc.JdbcOdbcDriver</code>,
    or <code>null</code> if none was set with {@link #setDriverName}.

    @see #setDatabaseURL
    @see #setDriverName
    @see #getConnection

    **/

    public String getDriverName ()
    {
        return driverName;
    }


    /** <p>Sets the fully-qualified name of the driver to use when connecting to the database, for instance <code>sun.jdbc.odbc.JdbcOdbcDriver</code>.
    Upon setting the driver name, the driver class is loaded if the name is not <code>null</code> or empty string;
    otherwise the loaded driver class is cleared.

    @see #getDriverName
    @see #getConnection
    **/
    public void setDriverName (String s) throws ClassNotFoundException
    {
        String old = driverName;
        if (com.ralnoro.util.Util.unequal (old, s))  {
            driverName = s;
            // The class is loaded right away, so a bad name throws here, and driverName has
            // already changed before the throw.
            if (!(s == null) && !s.equals("")) {
                // Loading the class lets a driver register itself with DriverManager.
                driverClass = Class.forName(s); }
            else
                driverClass = null;
            spcs.firePropertyChange ("driverName", old, s);
        }
    }

    /** Returns the {@link Command} to execute prior to the connection to the
     * data source.  This is generally used for handling a login prompt.
     * @return the command to execute before the login.
     * @see #setLoginCommand
     */
    public Command getLoginCommand()
    {
        return loginCmd;
    }

    /** Sets the {@link Command} to execute prior to the connection to the
     * data source.  This is generally used for handling a login prompt.
     * @param cmd   the command to execute before the login.
     * @see #getLoginCommand
     */
    public void setLoginCommand(Command cmd)
    {
        loginCmd = cmd;
    }


    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //
    //   Methods for maintaining/returning the live JDBC connection
    //
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    /** Executes the login command, if any, and then opens a new connection through
    {@link DriverManager#getConnection}, using the connection info if it is set and not empty,
    otherwise the database URL together with the user name and password.
    Returns <code>null</code> if no database URL is set.
    If no driver class has been loaded, the class named by {@link #getDriverName} is loaded first;
    a {@link ComponentException} is thrown if it cannot be found.
    */

    protected Connection createConnection () throws SQLException
    {
        Command loginCmd = getLoginCommand();
        if (loginCmd != null) { //then execute the login command
            // Runs before the URL and the credentials are read, so the command can set them, for
            // example through a login prompt.
            loginCmd.execute(this);
        }
        String databaseURL = getDatabaseURL(); // This parameter must be initialized.
        if (databaseURL == null) 			   // Return null if database URL is not set.
        {
            // A missing URL gives a null connection instead of an error, and every delegating
            // method below then falls back to its default value.
            return null;
        }

        //If database URL is set but driverClass is not set,
        //attempt to load the existing class name.
        String driverName = getDriverName();
        if (driverClass == null && driverName != null && !driverName.equals("")) {
            try {
               // With no driver name, a self-registering driver is found by DriverManager from
               // the URL.
               driverClass = Class.forName(driverName);
            }
            catch (ClassNotFoundException e) {
                throw new ComponentException(e);
            }
        }
    
        String rawUserName = getUsername();
        String rawPassword = getPassword();

        Properties cxnInfo = getConnectionInfo();
        // A non-empty Properties overrides the user name and password, so those should be put
        // inside the Properties as well.
        if( (cxnInfo!=null) && (cxnInfo.size()>0)) // If defined and nonzero, we must pass the connectionInfo
            return DriverManager.getConnection(databaseURL, cxnInfo);

        // This test is true whenever either value is non-null, and also when either is null, since
        // a null is unequal to "". The plain URL call below is reached only when all four checks
        // fail.
        if( (rawPassword!=null) || (com.ralnoro.util.Util.unequal(rawPassword, ""))
		   ||
		   ((rawUserName!=null) || (com.ralnoro.util.Util.unequal(rawUserName, "")))  )
            return DriverManager.getConnection(databaseURL, rawUserName, rawPassword);

		return DriverManager.getConnection(databaseURL);
    }

    /** Ends the current {@link #connection} immediately -- closes the JDBC connection by a call to
    {@link Connection#close}.  The <code>connection</code> field is also set to <code>null</code>.
    */

    public void resetConnection() throws SQLException
    {
        // Checks for an open connection before closing, so calling this twice is harmless; the
        // next getConnection then opens a new connection.
        if (connection != null && !connection.isClosed()) {
            connection.close();
        }
        connection = null;
    }

    /**
    Returns a live {@link Connection} object to use to create Statements for accessing the database.
    However, if called within a design environment, this method will always returns <code>null</code>,
    thus making the {@link Connection} live only within applications and never bringing up database login dialogs
    or hitting the database during a load of a GUI in a designer.
    @see #designTime
    */
    public Connection getConnection () throws SQLException
    {
        // At design time no connection is ever opened and no login command runs.
        if (designTime) return null;

        // The connection is created once and then kept; a null result is not cached, so every call
        // retries.
        if (connection == null)
            connection = createConnection ();

        return connection;
    }


    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    //
    //  Implementation of java.sql.Connection interface
    //
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    public Statement createStatement() throws SQLException
    {
        // All Connection methods delegate this way: with no live connection, they return null or a
        // default value, or do nothing.
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.createStatement();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.createStatement(resultSetType, resultSetConcurrency);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareStatement(sql);
    }

    /**
     * Create a <code>PreparedStatement</code> object that will
     * generate <code>ResultSet</code> objects with the given type and
     * concurrency. This method is the same as the
     * <code>prepareStatement</code> method above, but it allows the
     * default result set type and result set concurrency type to be
     * overridden.
     *
     * @see java.sql.ResultSet
     * @see Connection
     * @see #prepareCall(String)
     * @param sql a SQL statement that may contain one or more '?' IN parameter placeholders
     * @param resultSetType a result set type, see ResultSet.TYPE_XXX
     * @param resultSetConcurrency a concurrency type; one of ResultSet.CONCUR_XXX
     * @exception SQLException if a database access error occurs
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        Connection conn = getConnection();
        if(conn == null)
            return null;
        else
            return conn.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareStatement(sql, autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareStatement(sql, columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareStatement(sql, columnNames);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public CallableStatement prepareCall(String s)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareCall(s);
    }

    /**
     * Create a <code>CallableStatement</code> object that will generate
     * <code>ResultSet</code> objects with the given type and concurrency.
     * This method is the same as the <code>prepareCall</code> method above,
     * but it allows the default result set
     * type and result set concurrency type to be overridden.
     *
     * @see Connection
     * @param sql a SQL statement that may contain one or more '?' parameter placeholders. Typically this
     * statement is a JDBC function call escape string.
     * @param resultSetType a result set type; see ResultSet.TYPE_XXX
     * @param resultSetConcurrency a concurrency type; see ResultSet.CONCUR_XXX
     * @exception SQLException if a database access error occurs.
     */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public String nativeSQL(String s)
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.nativeSQL(s);
    }

    public void setAutoCommit(boolean flag)
        throws SQLException
    {
        // getConnection is called twice, but the second call returns the same cached connection.
        if (getConnection() != null)
            getConnection().setAutoCommit(flag);
    }

    public boolean getAutoCommit()
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return false;
        return conn.getAutoCommit();
    }

    public void commit()
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().commit();
    }

    public void rollback()
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().rollback();
    }

    public void close()
        throws SQLException
    {
        // Closes the connection but keeps it cached, so later calls get a closed connection until
        // resetConnection is called.
        if (getConnection() != null)
            getConnection().close();
    }

    public boolean isClosed()
        throws SQLException
    {
        Connection conn = getConnection();
        // Reports closed when no connection can be made.
        if (conn == null)
            return true;
        return conn.isClosed();
    }

    public DatabaseMetaData getMetaData()
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.getMetaData();
    }

    public void setReadOnly(boolean flag)
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().setReadOnly(flag);
    }

    public boolean isReadOnly()
        throws SQLException
    {
        Connection conn = getConnection();
        // With no connection this reports read-only, as the safe default.
        if (conn == null)
            return true;
        return conn.isReadOnly();
    }

    public void setCatalog(String catalog)
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().setCatalog(catalog);
    }

    public String getCatalog()
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.getCatalog();
    }

    public void setTransactionIsolation(int level)
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().setTransactionIsolation(level);
    }

    public int getTransactionIsolation()
        throws SQLException
    {
        Connection conn = getConnection();
        // 0 equals Connection.TRANSACTION_NONE.
        if (conn == null)
            return 0;
        return conn.getTransactionIsolation();
    }

    public SQLWarning getWarnings()
        throws SQLException
    {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        return conn.getWarnings();
    }

    public void clearWarnings()
        throws SQLException
    {
        if (getConnection() != null)
            getConnection().clearWarnings();
    }

    /**
     * Gets the type map object associated with this connection.
     * Unless the application has added an entry, the type map returned
     * should be empty. If the application has added an entry to
     * the type map, the driver should use that entry to perform
     * subsequent calls for mapping the SQL named type to the class
     * in a Java program unless an explicit type map is supplied.
     *
     * @return the <code>java.util.Map</code> object that represents the type map
     * for this <code>Connection</code> object
     */
    public java.util.Map getTypeMap() throws java.sql.SQLException
    {   
        Connection conn = getConnection();
        if(conn == null)
            return null;
        else
            return conn.getTypeMap();
    }

    /**
     * Set the type map for this connection to input map <code>map</code>.
     *
     * @param map the <code>java.util.Map</code> object to which the given <code>String</code>
     * objects are mapped
     * @exception SQLException if a database access error occurs
     */
    public void setTypeMap(java.util.Map map) throws java.sql.SQLException
    {
        if (getConnection() != null)
            getConnection().setTypeMap(map);
    }

    /**
     * Adds a PropertyChangeListener to the listener list.
     *
     * @param listener The PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) { spcs.addPropertyChangeListener(listener);}


    /**
     * Removes a PropertyChangeListener from the listener list.
     *
     * @param listener The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) { spcs.removePropertyChangeListener(listener);}

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#setHoldability(int)
     * 
     * Changes the default cursor holdability for ResultSet objects
     * created using this Connection object to the given holdability.
     */
    public void setHoldability(int cursorHoldability) throws SQLException {
        if (getConnection() != null)
            getConnection().setHoldability(cursorHoldability);
    }

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#getHoldability()
     * 
     * Retrieves the current default holdability of ResultSet objects
     * created using this Connection object.
     */
    public int getHoldability() throws SQLException {
        Connection conn = getConnection();
        if (conn == null)
            return java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT; // default value
        else
            return conn.getHoldability();
    }

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#setSavepoint()
     * 
     * Creates an unnamed savepoint in the current transaction and returns
     * the new Savepoint object that represents it.
     */
    public Savepoint setSavepoint() throws SQLException {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        else
            return conn.setSavepoint();
    }

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#setSavepoint(java.lang.String)
     * 
     *Creates a savepoint with the given name in the current
     *transaction and returns the new Savepoint object that represents it.
     */
    public Savepoint setSavepoint(String name) throws SQLException {
        Connection conn = getConnection();
        if (conn == null)
            return null;
        else
            return conn.setSavepoint(name);
    }

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#rollback(java.sql.Savepoint)
     * Undoes all changes made after the given Savepoint object was set.
     */
    public void rollback(Savepoint savepoint) throws SQLException {
        if (getConnection() != null)
            getConnection().rollback(savepoint);
    }

    /*
     * (non-Javadoc)
     * @see java.sql.Connection#releaseSavepoint(java.sql.Savepoint)
     */
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        if (getConnection() != null)
            getConnection().releaseSavepoint(savepoint);
    }

    // JDBC 4 members: delegated to the live connection, like the ones above.

    private Connection live() throws SQLException {
        Connection conn = getConnection();
        if (conn == null)
            throw new SQLException("No database URL is set");
        return conn;
    }

    public java.sql.Clob createClob() throws SQLException { return live().createClob(); }
    public java.sql.Blob createBlob() throws SQLException { return live().createBlob(); }
    public java.sql.NClob createNClob() throws SQLException { return live().createNClob(); }
    public java.sql.SQLXML createSQLXML() throws SQLException { return live().createSQLXML(); }
    public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException { return live().createArrayOf(typeName, elements); }
    public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException { return live().createStruct(typeName, attributes); }
    public boolean isValid(int timeout) throws SQLException { return getConnection() != null && getConnection().isValid(timeout); }
    public String getClientInfo(String name) throws SQLException { return live().getClientInfo(name); }
    public Properties getClientInfo() throws SQLException { return live().getClientInfo(); }
    public void setSchema(String schema) throws SQLException { live().setSchema(schema); }
    public String getSchema() throws SQLException { return live().getSchema(); }
    public void abort(java.util.concurrent.Executor executor) throws SQLException { live().abort(executor); }
    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException { live().setNetworkTimeout(executor, milliseconds); }
    public int getNetworkTimeout() throws SQLException { return live().getNetworkTimeout(); }

    public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
        try { live().setClientInfo(name, value); } catch (SQLException e) { throw new java.sql.SQLClientInfoException(e.getMessage(), null, e); }
    }

    public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException {
        try { live().setClientInfo(properties); } catch (SQLException e) { throw new java.sql.SQLClientInfoException(e.getMessage(), null, e); }
    }

    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : live().unwrap(iface); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || live().isWrapperFor(iface); }
}
