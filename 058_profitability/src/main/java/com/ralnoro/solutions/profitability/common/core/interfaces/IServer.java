/*
 * One connection to the analytics platform: metadata access, a Hibernate session and factory,
 * pooled JDBC connections, and workspace servers that can be created, connected, reset and closed.
 * replaceMetadataMacros reads getConnectionInfo for the host and port, and getServerConfiguration
 * for the repository name.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import java.util.ArrayList;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public interface IServer
{
    void close() throws ProfitabilityManagementException;
    ArrayList createWorkspaceServers(int numberOfSessions) throws ProfitabilityManagementException;
    IPooledConnection getConnection(SASLibrary library) throws ProfitabilityManagementException;
    /**
     * Two ways to get a pooled connection: from a library, or from a Hibernate configuration plus
     * an int that selects the database type.
     */
    IPooledConnection getConnection(IHibernateConfig hibernateConfig, int connectionForDbType) throws ProfitabilityManagementException;
    IConnectionInfo getConnectionInfo();
    Session getHibernateSession();
    SessionFactory getHibernateSessionFactory();
    MdFactory getMetadataFactory();
    IMetadataService getMetadataService();
    IServerConfiguration getServerConfiguration() throws ProfitabilityManagementException;
    IWorkspace getWorkspaceServer();
    void resetWorkplaceServer() throws ProfitabilityManagementException;
    void closeWorkspaceServer() throws ProfitabilityManagementException;
    void connectWorkspaceServer(String logicalWorkspaceServerId) throws ProfitabilityManagementException;
    Integer getDBVersion(IServerConfiguration configuration) throws ProfitabilityManagementException;
    boolean getIsServerConfigurationUpdated();
    boolean hasConnectionToWorkspaceServer();
    void setServerConfiguration(IServerConfiguration serverConfiguration) throws ProfitabilityManagementException;
}
