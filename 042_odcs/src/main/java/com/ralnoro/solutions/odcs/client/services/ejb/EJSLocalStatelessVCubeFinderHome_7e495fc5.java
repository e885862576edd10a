/*
 * Local home for the VCube finder bean. create obtains a local finder from the home bean, and
 * remove discards one by primary key. Both methods wrap the call in the container's preInvoke and
 * postInvoke under indexes 0 and 1, and both release the per-call support object last. The
 * declared checked exceptions are recorded and rethrown. Every other throwable, EJBException
 * included, is only recorded as unchecked.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessVCubeFinderHome_7e495fc5 extends EJSLocalWrapper
    implements VCubeFinderLocalHome
{

    /**
     * Empty because the inherited container field is all that the methods need.
     */
    public EJSLocalStatelessVCubeFinderHome_7e495fc5()
    {
    }

    public VCubeFinderLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        VCubeFinderLocal result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Zero-length array for a call with no parameters, used only when the container
                // asks for arguments.
                args = new Object[0];
            }
            EJSStatelessVCubeFinderHomeBean_7e495fc5 ejb = (EJSStatelessVCubeFinderHomeBean_7e495fc5)container.preInvoke(this, 0, s, args);
            // The finder comes from create_Local on the home bean; on an unchecked failure it
            // stays null.
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            s.setCheckedException(ex);
            // The exception is rethrown, but not before the finally runs postInvoke and
            // putEJSDeployedSupport.
            throw ex;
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
                container.postInvoke(this, 0, s);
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

    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // A single slot holds the key, matching remove's one parameter.
                args[0] = primaryKey;
            }
            EJSStatelessVCubeFinderHomeBean_7e495fc5 ejb = (EJSStatelessVCubeFinderHomeBean_7e495fc5)container.preInvoke(this, 1, s, args);
            ejb.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex1)
        {
            // This branch and the two after it all do the same thing, so none of these exceptions
            // is rethrown by this method.
            s.setUncheckedLocalException(ex1);
        }
        catch(RemoteException ex2)
        {
            s.setUncheckedLocalException(ex2);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                // Uses the same index 1 as preInvoke; a RemoteException here is recorded, not
                // thrown.
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException ex3)
            {
                s.setUncheckedLocalException(ex3);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
