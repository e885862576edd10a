// Stand-in for the maker's JDBC connection to the analytics server's tables: hands each call to the workspace's database, SQL with name literals rewritten.
package com.ralnoro.rio;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import com.ralnoro.iom.LocalWorkspace;

public class MVAConnection implements java.sql.Connection {
    private final java.sql.Connection c;

    public MVAConnection(org.omg.CORBA.Object dataService, Properties properties) throws SQLException {
        c = DriverManager.getConnection(((LocalWorkspace.DataService) dataService).getUrl(), properties);
    }
    public java.sql.Statement createStatement() throws java.sql.SQLException { return new MVAStatement(c.createStatement()); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0)); }
    public java.sql.CallableStatement prepareCall(java.lang.String a0) throws java.sql.SQLException { return c.prepareCall(MVADriver.sql(a0)); }
    public java.lang.String nativeSQL(java.lang.String a0) throws java.sql.SQLException { return c.nativeSQL(MVADriver.sql(a0)); }
    public void setAutoCommit(boolean a0) throws java.sql.SQLException { c.setAutoCommit(a0); }
    public boolean getAutoCommit() throws java.sql.SQLException { return c.getAutoCommit(); }
    public void commit() throws java.sql.SQLException { c.commit(); }
    public void rollback() throws java.sql.SQLException { c.rollback(); }
    public void close() throws java.sql.SQLException { c.close(); }
    public boolean isClosed() throws java.sql.SQLException { return c.isClosed(); }
    public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException { return c.getMetaData(); }
    public void setReadOnly(boolean a0) throws java.sql.SQLException { c.setReadOnly(a0); }
    public boolean isReadOnly() throws java.sql.SQLException { return c.isReadOnly(); }
    public void setCatalog(java.lang.String a0) throws java.sql.SQLException { c.setCatalog(a0); }
    public java.lang.String getCatalog() throws java.sql.SQLException { return c.getCatalog(); }
    public void setTransactionIsolation(int a0) throws java.sql.SQLException { c.setTransactionIsolation(a0); }
    public int getTransactionIsolation() throws java.sql.SQLException { return c.getTransactionIsolation(); }
    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return c.getWarnings(); }
    public void clearWarnings() throws java.sql.SQLException { c.clearWarnings(); }
    public java.sql.Statement createStatement(int a0, int a1) throws java.sql.SQLException { return new MVAStatement(c.createStatement(a0, a1)); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0), a1, a2); }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { return c.prepareCall(MVADriver.sql(a0), a1, a2); }
    public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException { return c.getTypeMap(); }
    public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> a0) throws java.sql.SQLException { c.setTypeMap(a0); }
    public void setHoldability(int a0) throws java.sql.SQLException { c.setHoldability(a0); }
    public int getHoldability() throws java.sql.SQLException { return c.getHoldability(); }
    public java.sql.Savepoint setSavepoint() throws java.sql.SQLException { return c.setSavepoint(); }
    public java.sql.Savepoint setSavepoint(java.lang.String a0) throws java.sql.SQLException { return c.setSavepoint(a0); }
    public void rollback(java.sql.Savepoint a0) throws java.sql.SQLException { c.rollback(a0); }
    public void releaseSavepoint(java.sql.Savepoint a0) throws java.sql.SQLException { c.releaseSavepoint(a0); }
    public java.sql.Statement createStatement(int a0, int a1, int a2) throws java.sql.SQLException { return new MVAStatement(c.createStatement(a0, a1, a2)); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0), a1, a2, a3); }
    public java.sql.CallableStatement prepareCall(java.lang.String a0, int a1, int a2, int a3) throws java.sql.SQLException { return c.prepareCall(MVADriver.sql(a0), a1, a2, a3); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int a1) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0), a1); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, int[] a1) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0), a1); }
    public java.sql.PreparedStatement prepareStatement(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return c.prepareStatement(MVADriver.sql(a0), a1); }
    public java.sql.Clob createClob() throws java.sql.SQLException { return c.createClob(); }
    public java.sql.Blob createBlob() throws java.sql.SQLException { return c.createBlob(); }
    public java.sql.NClob createNClob() throws java.sql.SQLException { return c.createNClob(); }
    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException { return c.createSQLXML(); }
    public boolean isValid(int a0) throws java.sql.SQLException { return c.isValid(a0); }
    public void setClientInfo(java.lang.String a0, java.lang.String a1) throws java.sql.SQLClientInfoException { c.setClientInfo(a0, a1); }
    public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException { c.setClientInfo(a0); }
    public java.lang.String getClientInfo(java.lang.String a0) throws java.sql.SQLException { return c.getClientInfo(a0); }
    public java.util.Properties getClientInfo() throws java.sql.SQLException { return c.getClientInfo(); }
    public java.sql.Array createArrayOf(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return c.createArrayOf(a0, a1); }
    public java.sql.Struct createStruct(java.lang.String a0, java.lang.Object[] a1) throws java.sql.SQLException { return c.createStruct(a0, a1); }
    public void setSchema(java.lang.String a0) throws java.sql.SQLException { c.setSchema(a0); }
    public java.lang.String getSchema() throws java.sql.SQLException { return c.getSchema(); }
    public void abort(java.util.concurrent.Executor a0) throws java.sql.SQLException { c.abort(a0); }
    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws java.sql.SQLException { c.setNetworkTimeout(a0, a1); }
    public int getNetworkTimeout() throws java.sql.SQLException { return c.getNetworkTimeout(); }
    public void beginRequest() throws java.sql.SQLException { c.beginRequest(); }
    public void endRequest() throws java.sql.SQLException { c.endRequest(); }
    public boolean setShardingKeyIfValid(java.sql.ShardingKey a0, java.sql.ShardingKey a1, int a2) throws java.sql.SQLException { return c.setShardingKeyIfValid(a0, a1, a2); }
    public boolean setShardingKeyIfValid(java.sql.ShardingKey a0, int a1) throws java.sql.SQLException { return c.setShardingKeyIfValid(a0, a1); }
    public void setShardingKey(java.sql.ShardingKey a0, java.sql.ShardingKey a1) throws java.sql.SQLException { c.setShardingKey(a0, a1); }
    public void setShardingKey(java.sql.ShardingKey a0) throws java.sql.SQLException { c.setShardingKey(a0); }
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return c.unwrap(a0); }
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return c.isWrapperFor(a0); }
}
