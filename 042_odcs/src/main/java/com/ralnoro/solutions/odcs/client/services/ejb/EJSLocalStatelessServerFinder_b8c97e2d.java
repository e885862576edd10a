/*
 * Delegates each local ServerFinder call to a ServerFinderBean obtained from the inherited
 * container, bracketed by preInvoke and postInvoke. Eight methods each forward their arguments
 * unchanged to the same-named bean method and return its result, using preInvoke indices 0 through
 * 7 in declaration order. Every call borrows an EJSDeployedSupport and returns it in an inner
 * finally, after postInvoke with the same index. None declares a checked exception, so any
 * Throwable from preInvoke or the bean is passed to setUncheckedLocalException, and if that
 * returns normally the method returns null.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.ServerFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

public class EJSLocalStatelessServerFinder_b8c97e2d extends EJSLocalWrapper
    implements ServerFinderLocal
{

    public ServerDTO findByCode(String serverCode, SecurityContext securityContext)
    {
        // Taken before the try so that the catch blocks and the finally can record on it and
        // return it.
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result;
        // Starts null so it is definitely assigned past the catch blocks; the caller sees null if
        // the bean returns null or a recorded failure does not propagate.
        result = null;
        try
        {
            // The argument array stays null unless the container says JACC needs bean arguments;
            // slot order follows the parameters.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = serverCode;
                args[1] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 0 is findByCode; postInvoke in the finally passes 0 as well, and the two must
            // change together.
            ejb = (ServerFinderBean)container.preInvoke(this, 0, container_s, args);
            result = ejb.findByCode(serverCode, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            // No rethrow: the failure is recorded on container_s and control continues to the
            // finally.
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                // Same index as preInvoke; a RemoteException here is recorded on container_s
                // rather than thrown.
                container.postInvoke(this, 0, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The support object goes back in an inner finally, so a postInvoke failure of any
                // type does not skip it.
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO get(ServerID serverID, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        // Each method builds its own args; nothing is shared between calls except the inherited
        // container.
        Object args[] = null;
        ServerDTO result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = serverID;
                args[1] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 1 is the single-ID get; the array overload below uses index 4, so the two
            // same-named methods are told apart by index.
            ejb = (ServerFinderBean)container.preInvoke(this, 1, container_s, args);
            result = ejb.get(serverID, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO getMasterServer(SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // One slot: getMasterServer takes only the security context.
                args = new Object[1];
                args[0] = securityContext;
            }
            ServerFinderBean ejb;
            ejb = (ServerFinderBean)container.preInvoke(this, 2, container_s, args);
            result = ejb.getMasterServer(securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                // postInvoke runs with index 2 after either the bean call or a recorded failure.
                container.postInvoke(this, 2, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO[] findByIds(Collection serverIDs, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // The ServerDTO array result is left null on the failure path described for findByCode.
        ServerDTO result[];
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // The Collection is placed in the array and passed to the bean as the same
                // reference; its element type is not checked here.
                args[0] = serverIDs;
                args[1] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 3 is findByIds.
            ejb = (ServerFinderBean)container.preInvoke(this, 3, container_s, args);
            // The bean's array is returned as is; no copy or null check happens here.
            result = ejb.findByIds(serverIDs, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO[] get(ServerID serverIDs[], SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result[];
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // Holds the whole ID array as one slot, not its elements.
                args[0] = serverIDs;
                args[1] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 4 is the array get, distinct from the single-ID get at index 1.
            ejb = (ServerFinderBean)container.preInvoke(this, 4, container_s, args);
            result = ejb.get(serverIDs, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO[] getServers(SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result[];
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // A single slot for the security context, as in getMasterServer.
                args = new Object[1];
                args[0] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 5 is getServers.
            ejb = (ServerFinderBean)container.preInvoke(this, 5, container_s, args);
            result = ejb.getServers(securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerDTO[] getVerifiedServers(SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result[];
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 6 is getVerifiedServers; apart from the index and the bean method it matches
            // getServers.
            ejb = (ServerFinderBean)container.preInvoke(this, 6, container_s, args);
            result = ejb.getVerifiedServers(securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public ServerID[] findIdsByVCubeIds(VCubeID vcubeIds[], SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerID result[];
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = vcubeIds;
                args[1] = securityContext;
            }
            ServerFinderBean ejb;
            // Index 7 is findIdsByVCubeIds, the highest index used in this wrapper.
            ejb = (ServerFinderBean)container.preInvoke(this, 7, container_s, args);
            result = ejb.findIdsByVCubeIds(vcubeIds, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        // The ServerID array comes straight from the bean, or is null if a recorded exception did
        // not propagate.
        return result;
    }
}
