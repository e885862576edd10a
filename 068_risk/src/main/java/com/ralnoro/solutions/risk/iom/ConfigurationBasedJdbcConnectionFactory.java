package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;

import java.sql.Connection;
import java.util.Properties;

/**
 * Def: Generate a JDBC connection from a SAS configuration-backed supply of an IOM Workspace session
 */
public class ConfigurationBasedJdbcConnectionFactory implements JdbcConnectionFactory<RiskSession> {

    private ConfigurationBasedWorkspaceSessionFactory _sessionFactory;
    private JdbcConnectionFactory<IWorkspace> _connectionFactory;

    @Override
	public Connection connect(RiskSession session, Properties properties) throws Exception {

        // Each connect call asks for a new workspace session; closing that session is left to the
        // connection factory or its caller.
        IWorkspace iWorkspace = _sessionFactory.getWorkspaceSession(session);

        // The workspace factory is configured separately, so connections can be created through
        // any IOM-specific factory.
        Connection connection = _connectionFactory.connect(iWorkspace, properties);

        return connection;
    }

    /**
     * Setter for IOM-domain Connection factory
     * @param cf the IOM-specific connection factory - this class just injects it in the proper spot based on
     * what IOM grants access to (e.g., a supply of new Workspace objects).
     */
    public void setConnectionFactory(JdbcConnectionFactory<IWorkspace> cf) {
        this._connectionFactory = cf;
    }

    /**
     * Setter for IOM Workspace session factory
     * @param sf the session factory ...
     */
    public void setWorkspaceSessionFactory(ConfigurationBasedWorkspaceSessionFactory sf) {
        this._sessionFactory =sf;
    }
}
