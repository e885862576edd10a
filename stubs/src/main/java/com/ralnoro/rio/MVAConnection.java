// Stand-in for the analytics server's JDBC driver: a connection onto the workspace's in-memory tables.
package com.ralnoro.rio;

import com.ralnoro.iom.LocalWorkspace;
import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.iom.SAS.IWorkspace;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.h2.jdbc.JdbcConnection;
import com.ralnoro.iom.SAS.IDataService;

/** On a local workspace's data service, the database it names, with the name literals 'name'n of the SQL as quoted names. */
public class MVAConnection extends JdbcConnection {
    private final boolean nameLiterals;

    public MVAConnection(IWorkspace workspace, Properties properties) throws SQLException {
        super(((InMemoryWorkspace) workspace.LanguageService().Parent()).getUrl(), properties, "", "", false);
        nameLiterals = false;
    }
    public MVAConnection(IDataService dataService, Properties properties) throws SQLException
    {
        super(dataService instanceof LocalWorkspace.DataService ? ((LocalWorkspace.DataService) dataService).getUrl()
                : "jdbc:h2:mem:mva" + System.identityHashCode(dataService) + ";DB_CLOSE_DELAY=-1", properties, null, null, false);
        nameLiterals = dataService instanceof LocalWorkspace.DataService;
        if (nameLiterals) {
            // the session's WORK library
            try (Statement statement = super.createStatement()) {
                statement.execute("CREATE SCHEMA IF NOT EXISTS WORK");
            }
        }
    }

    private String sql(String sql) {
        return nameLiterals ? MVADriver.sql(sql) : sql;
    }

    private Statement statement(Statement statement) {
        return nameLiterals ? new MVAStatement(statement) : statement;
    }

    public Statement createStatement() throws SQLException { return statement(super.createStatement()); }
    public Statement createStatement(int a0, int a1) throws SQLException { return statement(super.createStatement(a0, a1)); }
    public Statement createStatement(int a0, int a1, int a2) throws SQLException { return statement(super.createStatement(a0, a1, a2)); }
    public PreparedStatement prepareStatement(String a0) throws SQLException {
        if (nameLiterals) {
            MVADriver.replace(this, a0);
        }
        return super.prepareStatement(sql(a0));
    }
    public PreparedStatement prepareStatement(String a0, int a1, int a2) throws SQLException { return super.prepareStatement(sql(a0), a1, a2); }
    public PreparedStatement prepareStatement(String a0, int a1, int a2, int a3) throws SQLException { return super.prepareStatement(sql(a0), a1, a2, a3); }
    public PreparedStatement prepareStatement(String a0, int a1) throws SQLException { return super.prepareStatement(sql(a0), a1); }
    public PreparedStatement prepareStatement(String a0, int[] a1) throws SQLException { return super.prepareStatement(sql(a0), a1); }
    public PreparedStatement prepareStatement(String a0, String[] a1) throws SQLException { return super.prepareStatement(sql(a0), a1); }
    public CallableStatement prepareCall(String a0) throws SQLException { return super.prepareCall(sql(a0)); }
    public CallableStatement prepareCall(String a0, int a1, int a2) throws SQLException { return super.prepareCall(sql(a0), a1, a2); }
    public CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws SQLException { return super.prepareCall(sql(a0), a1, a2, a3); }
}
