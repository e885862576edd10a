// Stand-in for the platform's JDBC connection to a workspace server's data service: an in-memory H2 database, one per data service.
package com.ralnoro.rio;

import com.ralnoro.iom.SAS.IDataService;

import java.sql.SQLException;
import java.util.Properties;

import org.h2.jdbc.JdbcConnection;

public class MVAConnection extends JdbcConnection
{
    public MVAConnection(IDataService dataService, Properties properties) throws SQLException
    {
        super("jdbc:h2:mem:mva" + System.identityHashCode(dataService) + ";DB_CLOSE_DELAY=-1", properties, null, null, false);
    }
}
