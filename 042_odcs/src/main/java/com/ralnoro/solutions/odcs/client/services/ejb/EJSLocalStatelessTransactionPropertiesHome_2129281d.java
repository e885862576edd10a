/*
 * Local home for the transaction properties bean: create returns a new local object, and remove
 * takes one away by primary key. Each method opens the call with preInvoke, delegates to the home
 * bean, and closes with postInvoke under the same index, 0 for create and 1 for remove.
 * CreateException and RemoveException are recorded as checked and rethrown. Other failures are
 * recorded as unchecked and not rethrown here.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessTransactionPropertiesHome_2129281d extends EJSLocalWrapper
    implements TransactionPropertiesLocalHome
{

    /**
     * Has nothing to initialise; the container reference comes from the superclass.
     */
    public EJSLocalStatelessTransactionPropertiesHome_2129281d()
    {
    }

    public TransactionPropertiesLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        TransactionPropertiesLocal result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Built empty, not null, when the container wants arguments, because create takes
                // none.
                args = new Object[0];
            }
            EJSStatelessTransactionPropertiesHomeBean_2129281d ejb = (EJSStatelessTransactionPropertiesHomeBean_2129281d)container.preInvoke(this, 0, s, args);
            // If this throws anything other than CreateException, result stays null, and null is
            // returned unless the container throws.
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            s.setCheckedException(ex);
            // Rethrown after being recorded; the finally below still calls postInvoke and releases
            // the support object first.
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
                args[0] = primaryKey;
            }
            EJSStatelessTransactionPropertiesHomeBean_2129281d ejb = (EJSStatelessTransactionPropertiesHomeBean_2129281d)container.preInvoke(this, 1, s, args);
            // The bean is asked to remove the given key; a RemoveException from it is passed back
            // to the caller.
            ejb.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex1)
        {
            // EJBException is recorded as unchecked rather than rethrown, although the signature
            // declares it.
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
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException ex3)
            {
                s.setUncheckedLocalException(ex3);
            }
            finally
            {
                // Innermost finally, so the release happens even when postInvoke fails with an
                // unchecked exception.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
