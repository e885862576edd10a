/*
 * Opens an IOM workspace session for a RiskSession. newWorkspaceSession finds the named server
 * context in the metadata repository of the session user's person, then picks a logical server in
 * it by class identifier according to pooled. It builds a platform connection factory from that
 * server, the secured user and the user service, and gets a connection for the user's context. The
 * resulting CORBA object is narrowed to IWorkspace, passed to the optional initializer, and
 * returned wrapped in a dynamic proxy implementing KillableWorkspace and BusyAware, which is what
 * DefaultSasCodeExecutor's BusyAware checks match.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactory;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

public class DefaultWorkspaceSessionFactory
        implements WorkspaceSessionFactory
{
    private static final String NAME = "Name";
    /**
     * Passed with _userService into every PlatformConnectionFactoryConfiguration; set through
     * setSecuredUser before any session is opened.
     */
    private UserContextInterface _securedUser;
    private UserServiceInterface _userService;
    /**
     * Class identifier matched when pooled is true; the next constant is matched when pooled is
     * false.
     */
    private static final String POOLED_WORKSPACE_CLSID = "620963ee-32bf-4128-bf5f-4b0df8ff90eb";
    private static final String LOGICAL_WORKSPACE_CLSID = "440196d4-90f0-11d0-9f41-00a024bb830c";
    private WorkspaceSessionInitializer _initializer;

    @Override
    public IWorkspace newWorkspaceSession(RiskSession session,
                                          String serverContextName,
                                          boolean pooled)
            throws Exception
    {
        UserContextInterface userContext = FoundationHelper.getUserContext(session);
        LogicalServerInterface logicalServer = getLogicalServer(userContext, serverContextName,
                                                             pooled);
        PlatformConnectionFactoryConfiguration factoryConfig =
                new PlatformConnectionFactoryConfiguration(logicalServer,
                                                           _securedUser,
                                                           _userService,
                                                           false);

        PlatformConnectionFactory connectionFactory =
                (PlatformConnectionFactory) PlatformConnectionFactoryManager.getPlatformConnectionFactory(factoryConfig);

        ConnectionInterface connection = connectionFactory.getConnection(userContext);

        org.omg.CORBA.Object obj = connection.getObject();
        IWorkspace iWorkspace;
        iWorkspace = IWorkspaceHelper.narrow(obj);

        if (_initializer != null)
        {
            // The initializer receives the narrowed workspace itself, so its calls do not go
            // through the proxy's handler.
            _initializer.initialize(session, iWorkspace);
        }

        // Every method called on the returned proxy, including IWorkspace methods such as Close,
        // is dispatched to this handler.
        InvocationHandler handler = new BusyAwareInvocationHandler(connection, iWorkspace);

        return (IWorkspace) Proxy.newProxyInstance(getClass().getClassLoader(),
                                                   new Class[]{KillableWorkspace.class,
                                                               BusyAware.class},
                                                   handler);
    }

    /**
     * Searches the repository of the user's person for ServerContext objects whose Name matches,
     * with the filter component built exactly as given. The first match is used; an empty result
     * throws "ServerContext <name> not found."
     */
    private ServerContextInterface getServerContext(UserContextInterface userContext,
                                                    String serverContextName)
            throws Exception
    {
        IdentityInterface person = userContext.getPerson();
        RepositoryInterface repository = person.getRepository();
        Filter filter = new Filter();
        FilterComponent fc1 = new FilterComponent(NAME, 0,
                                                  serverContextName);
        filter.setFilterComponent(fc1);
        filter.setType("ServerContext");
        List serverContexts = repository.search(filter);

        if (serverContexts.size() < 1)
        {
            throw new Exception("ServerContext " + serverContextName + " not found.");
        }

        return (ServerContextInterface) serverContexts.get(0);
    }

    /**
     * Scans the context's servers in list order, skipping entries that are not ServerInterface,
     * and returns the first whose class identifier equals the wanted one ignoring case. If none
     * matches it throws "Logical server not found".
     */
    private LogicalServerInterface getLogicalServer(ServerContextInterface serverContext,
                                                    boolean pooled)
            throws Exception
    {
        String classIdToLookFor = null;

        if (pooled)
        {
            classIdToLookFor = POOLED_WORKSPACE_CLSID;
        }
        else
        {
            classIdToLookFor = LOGICAL_WORKSPACE_CLSID;
        }

        List servers = serverContext.getServers();
        String currClassId = null;

        for (Object o : servers)
        {
            if (o instanceof ServerInterface)
            {
                ServerInterface server = (ServerInterface) o;
                currClassId = server.getClassIdentifier();
                if (classIdToLookFor.equalsIgnoreCase(currClassId))
                {
                    return (LogicalServerInterface) server;
                }
            }
        }

        throw new Exception("Logical server not found");
    }

    /**
     * Protected so subclasses can choose the logical server another way; newWorkspaceSession
     * always goes through this method.
     */
    protected LogicalServerInterface getLogicalServer(UserContextInterface userContext,
                                                      String serverContextName,
                                                      boolean pooled)
            throws Exception
    {
        ServerContextInterface serverContext = getServerContext(userContext, serverContextName);
        LogicalServerInterface logicalServer = getLogicalServer(serverContext, pooled);
        return logicalServer;
    }


    /**
     * Optional; when null, new workspaces are returned without initialization.
     */
    public void setInitializer(WorkspaceSessionInitializer initializer)
    {
        _initializer = initializer;
    }

    public void setSecuredUser(UserContextInterface securedUser)
    {
        _securedUser = securedUser;
    }

    public void setUserService(UserServiceInterface userService)
    {
        _userService = userService;
    }

}
