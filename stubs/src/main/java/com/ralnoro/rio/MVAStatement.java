// Stand-in for the maker's JDBC statement on the analytics server's tables: hands each call to the database's statement, SQL with name literals rewritten.
package com.ralnoro.rio;

public class MVAStatement implements java.sql.Statement {
    private final java.sql.Statement s;

    MVAStatement(java.sql.Statement s) {
        this.s = s;
    }
    public java.sql.ResultSet executeQuery(java.lang.String a0) throws java.sql.SQLException { return s.executeQuery(MVADriver.sql(a0)); }
    public int executeUpdate(java.lang.String a0) throws java.sql.SQLException { MVADriver.replace(s.getConnection(), a0); return s.executeUpdate(MVADriver.sql(a0)); }
    public void close() throws java.sql.SQLException { s.close(); }
    public int getMaxFieldSize() throws java.sql.SQLException { return s.getMaxFieldSize(); }
    public void setMaxFieldSize(int a0) throws java.sql.SQLException { s.setMaxFieldSize(a0); }
    public int getMaxRows() throws java.sql.SQLException { return s.getMaxRows(); }
    public void setMaxRows(int a0) throws java.sql.SQLException { s.setMaxRows(a0); }
    public void setEscapeProcessing(boolean a0) throws java.sql.SQLException { s.setEscapeProcessing(a0); }
    public int getQueryTimeout() throws java.sql.SQLException { return s.getQueryTimeout(); }
    public void setQueryTimeout(int a0) throws java.sql.SQLException { s.setQueryTimeout(a0); }
    public void cancel() throws java.sql.SQLException { s.cancel(); }
    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException { return s.getWarnings(); }
    public void clearWarnings() throws java.sql.SQLException { s.clearWarnings(); }
    public void setCursorName(java.lang.String a0) throws java.sql.SQLException { s.setCursorName(a0); }
    public boolean execute(java.lang.String a0) throws java.sql.SQLException { MVADriver.replace(s.getConnection(), a0); return s.execute(MVADriver.sql(a0)); }
    public java.sql.ResultSet getResultSet() throws java.sql.SQLException { return s.getResultSet(); }
    public int getUpdateCount() throws java.sql.SQLException { return s.getUpdateCount(); }
    public boolean getMoreResults() throws java.sql.SQLException { return s.getMoreResults(); }
    public void setFetchDirection(int a0) throws java.sql.SQLException { s.setFetchDirection(a0); }
    public int getFetchDirection() throws java.sql.SQLException { return s.getFetchDirection(); }
    public void setFetchSize(int a0) throws java.sql.SQLException { s.setFetchSize(a0); }
    public int getFetchSize() throws java.sql.SQLException { return s.getFetchSize(); }
    public int getResultSetConcurrency() throws java.sql.SQLException { return s.getResultSetConcurrency(); }
    public int getResultSetType() throws java.sql.SQLException { return s.getResultSetType(); }
    public void addBatch(java.lang.String a0) throws java.sql.SQLException { s.addBatch(MVADriver.sql(a0)); }
    public void clearBatch() throws java.sql.SQLException { s.clearBatch(); }
    public int[] executeBatch() throws java.sql.SQLException { return s.executeBatch(); }
    public java.sql.Connection getConnection() throws java.sql.SQLException { return s.getConnection(); }
    public boolean getMoreResults(int a0) throws java.sql.SQLException { return s.getMoreResults(a0); }
    public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException { return s.getGeneratedKeys(); }
    public int executeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { return s.executeUpdate(MVADriver.sql(a0), a1); }
    public int executeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { return s.executeUpdate(MVADriver.sql(a0), a1); }
    public int executeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return s.executeUpdate(MVADriver.sql(a0), a1); }
    public boolean execute(java.lang.String a0, int a1) throws java.sql.SQLException { return s.execute(MVADriver.sql(a0), a1); }
    public boolean execute(java.lang.String a0, int[] a1) throws java.sql.SQLException { return s.execute(MVADriver.sql(a0), a1); }
    public boolean execute(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return s.execute(MVADriver.sql(a0), a1); }
    public int getResultSetHoldability() throws java.sql.SQLException { return s.getResultSetHoldability(); }
    public boolean isClosed() throws java.sql.SQLException { return s.isClosed(); }
    public void setPoolable(boolean a0) throws java.sql.SQLException { s.setPoolable(a0); }
    public boolean isPoolable() throws java.sql.SQLException { return s.isPoolable(); }
    public void closeOnCompletion() throws java.sql.SQLException { s.closeOnCompletion(); }
    public boolean isCloseOnCompletion() throws java.sql.SQLException { return s.isCloseOnCompletion(); }
    public long getLargeUpdateCount() throws java.sql.SQLException { return s.getLargeUpdateCount(); }
    public void setLargeMaxRows(long a0) throws java.sql.SQLException { s.setLargeMaxRows(a0); }
    public long getLargeMaxRows() throws java.sql.SQLException { return s.getLargeMaxRows(); }
    public long[] executeLargeBatch() throws java.sql.SQLException { return s.executeLargeBatch(); }
    public long executeLargeUpdate(java.lang.String a0) throws java.sql.SQLException { return s.executeLargeUpdate(MVADriver.sql(a0)); }
    public long executeLargeUpdate(java.lang.String a0, int a1) throws java.sql.SQLException { return s.executeLargeUpdate(MVADriver.sql(a0), a1); }
    public long executeLargeUpdate(java.lang.String a0, int[] a1) throws java.sql.SQLException { return s.executeLargeUpdate(MVADriver.sql(a0), a1); }
    public long executeLargeUpdate(java.lang.String a0, java.lang.String[] a1) throws java.sql.SQLException { return s.executeLargeUpdate(MVADriver.sql(a0), a1); }
    public java.lang.String enquoteLiteral(java.lang.String a0) throws java.sql.SQLException { return s.enquoteLiteral(a0); }
    public java.lang.String enquoteIdentifier(java.lang.String a0, boolean a1) throws java.sql.SQLException { return s.enquoteIdentifier(a0, a1); }
    public boolean isSimpleIdentifier(java.lang.String a0) throws java.sql.SQLException { return s.isSimpleIdentifier(a0); }
    public java.lang.String enquoteNCharLiteral(java.lang.String a0) throws java.sql.SQLException { return s.enquoteNCharLiteral(a0); }
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { return s.unwrap(a0); }
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { return s.isWrapperFor(a0); }
}
