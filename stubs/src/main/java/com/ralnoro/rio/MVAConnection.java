// Stand-in for the analytics server's JDBC driver: a connection onto the workspace's in-memory tables.
package com.ralnoro.rio;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.iom.SAS.IWorkspace;

import java.sql.SQLException;
import java.util.Properties;

import org.h2.jdbc.JdbcConnection;
import com.ralnoro.iom.SAS.IDataService;

public class MVAConnection extends JdbcConnection {
    public MVAConnection(IWorkspace workspace, Properties properties) throws SQLException {
        super(((InMemoryWorkspace) workspace.LanguageService().Parent()).getUrl(), properties, "", "", false);
    }
    public MVAConnection(IDataService dataService, Properties properties) throws SQLException
    {
        super("jdbc:h2:mem:mva" + System.identityHashCode(dataService) + ";DB_CLOSE_DELAY=-1", properties, null, null, false);
    }
}
