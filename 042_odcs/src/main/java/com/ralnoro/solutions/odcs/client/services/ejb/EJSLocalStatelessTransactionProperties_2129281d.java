/*
 * Local wrapper for the transaction properties bean with two calls: read the whole property map,
 * or set one entry. Each call runs between the container's preInvoke and postInvoke under index 0
 * or 1, passes the work to the bean, and returns the bean's map. If the bean call fails and the
 * container records the failure without throwing, the caller gets null instead of a map.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

public class EJSLocalStatelessTransactionProperties_2129281d extends EJSLocalWrapper
    implements TransactionPropertiesLocal
{

    public Map getPropertiesMap()
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        Map result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // No arguments to report, so the array is empty rather than null.
                args = new Object[0];
            }
            TransactionPropertiesBean ejb = (TransactionPropertiesBean)container.preInvoke(this, 0, s, args);
            // The map is passed back as the bean returned it, with no copy made here.
            result = ejb.getPropertiesMap();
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
        // Null when the call failed without an exception escaping to this point.
        return result;
    }

    public Map setProperty(String name, Serializable value)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        Map result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = name;
                // value is Serializable in the signature but is stored in a plain Object slot.
                args[1] = value;
            }
            // Index 1 pairs with postInvoke(this, 1, s) in the finally.
            TransactionPropertiesBean ejb = (TransactionPropertiesBean)container.preInvoke(this, 1, s, args);
            // Returns whatever map the bean gives back after the set, not the value that was
            // passed in.
            result = ejb.setProperty(name, value);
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
}
