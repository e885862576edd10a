/*
 * Implements the FactManager local home: create returns a FactManagerLocal from the home bean's
 * create_Local, and remove passes a primary key to the home bean's remove. Both follow the
 * container sequence of support object, optional JACC argument array, preInvoke with a fixed index
 * (0 for create, 1 for remove), the bean call, then postInvoke and putEJSDeployedSupport in
 * finally. The declared checked exception of each method is recorded with setCheckedException and
 * rethrown, whereas other exceptions are only recorded.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessFactManagerHome_f58f1cb1
        extends EJSLocalWrapper
        implements com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocalHome
{
    public com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal create()
            	throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal ___result = null;
        EJSStatelessFactManagerHomeBean_f58f1cb1 ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // create has no parameters, so when JACC wants arguments it gets an empty array
                // rather than null.
                args = new Object[] { };
            }
        			ejb = (EJSStatelessFactManagerHomeBean_f58f1cb1)
        			    container.preInvoke(
        			        this,
        			        0,
        			        s, args);
            ___result = ejb.create_Local();
        }
        catch (javax.ejb.CreateException ex)
        {
            // The exception is recorded as checked and rethrown unchanged. The finally block still
            // runs postInvoke and returns s before the exception reaches the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null here means create_Local did not complete and no exception escaped the finally
        // block.
        return ___result;
    }

    public void remove(java.lang.Object primaryKey)
            	throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessFactManagerHomeBean_f58f1cb1 ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The primary key goes into the array as given, null included.
                args = new Object[] { primaryKey };
            }
        			ejb = (EJSStatelessFactManagerHomeBean_f58f1cb1)
        			    container.preInvoke(
        			        this,
        			        1,
        			        s, args);
            ejb.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is the one exception this method rethrows, after marking it as
            // checked on s.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
            // EJBException is declared but handled like any unchecked exception: recorded on s and
            // not rethrown by this code.
            s.setUncheckedLocalException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Runs even if postInvoke throws, so s goes back to the container on every path
                // out of remove.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
