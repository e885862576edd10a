/*
 * Opens JDBC connections over an IOM workspace by wrapping it in an MVAConnection, replacing a
 * null Properties argument with an empty Properties.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;

import java.sql.Connection;
import java.util.Properties;

public class IWorkspaceJdbcConnectionFactory
        implements JdbcConnectionFactory<IWorkspace>
{
    @Override
    public Connection connect(IWorkspace iWorkspace, Properties properties) throws Exception
    {
        MVAConnection connection;
        connection = new MVAConnection(iWorkspace, properties == null ? new Properties() : properties);
        return connection;
    }
}
