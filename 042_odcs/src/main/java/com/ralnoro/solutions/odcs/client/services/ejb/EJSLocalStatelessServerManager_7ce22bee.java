/*
 * Sends each local call on the server manager interface through the container. A per-call support
 * object is taken first. The container's preInvoke then supplies the bean instance for a fixed
 * method index, and the call is passed to that bean. postInvoke with the same index closes the
 * call before the support object is handed back. The three methods keep this same order of steps
 * and share no state beyond the inherited container field. Failures from the bean are recorded on
 * the support object, not rethrown by this code.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.ejb.ServerManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSLocalStatelessServerManager_7ce22bee extends EJSLocalWrapper implements ServerManagerLocal
{
    public ServerDTO createServer(ServerDTO dto, SecurityContext context)
    {
        // Taken before the try so that the finally blocks can reach it; each call gets its own,
        // and the innermost finally returns it to the container.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for the arguments, so in that case preInvoke
        // receives null and no array is built.
        Object args[] = null;
        // Starts as null so that, if the bean call fails and setUncheckedLocalException returns
        // without throwing, null is what the caller gets back.
        ServerDTO result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = dto;
                args[1] = context;
            }
            // Index 0 identifies this method to the container and must match the index given to
            // postInvoke below, or the two calls would describe different methods.
            ServerManagerBean ejb = (ServerManagerBean)container.preInvoke(this, 0, s, args);
            result = ejb.createServer(dto, context);
        }
        catch(RemoteException ex1)
        {
            // Handled exactly like the Throwable branch below, so the split changes nothing in
            // behaviour.
            s.setUncheckedLocalException(ex1);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                // Runs whether the bean call succeeded or failed; a RemoteException from it is
                // recorded the same way as a failure of the call itself.
                container.postInvoke(this, 0, s);
            }
            catch(RemoteException ex2)
            {
                s.setUncheckedLocalException(ex2);
            }
            finally
            {
                // Sits in its own finally so the support object goes back even if postInvoke
                // throws an unchecked exception.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public ServerDTO getServer(ServerID id)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ServerDTO result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = id;
            }
            // Index 1 pairs this preInvoke with postInvoke(this, 1, s) below.
            ServerManagerBean ejb = (ServerManagerBean)container.preInvoke(this, 1, s, args);
            result = ejb.getServer(id);
        }
        catch(RemoteException ex1)
        {
            s.setUncheckedLocalException(ex1);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException ex2)
            {
                s.setUncheckedLocalException(ex2);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void registerWithMasterServer(ServerDTO dto)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = dto;
            }
            // Index 2; the bean method returns nothing, so no result variable is kept.
            ServerManagerBean ejb = (ServerManagerBean)container.preInvoke(this, 2, s, args);
            ejb.registerWithMasterServer(dto);
        }
        catch(RemoteException ex1)
        {
            s.setUncheckedLocalException(ex1);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                container.postInvoke(this, 2, s);
            }
            catch(RemoteException ex2)
            {
                s.setUncheckedLocalException(ex2);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
