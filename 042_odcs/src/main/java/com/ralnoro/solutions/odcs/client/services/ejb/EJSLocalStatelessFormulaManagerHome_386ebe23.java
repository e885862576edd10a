/*
 * Implements the FormulaManager local home with the same two operations as the other home wrapper:
 * create asks the home bean's create_Local for a FormulaManagerLocal, and remove passes a primary
 * key to the home bean. Each call takes a support object, builds a JACC argument array only on
 * request, and calls preInvoke with index 0 or 1. It then invokes the home bean and, in finally,
 * calls postInvoke with the same index before giving the support object back. CreateException and
 * RemoveException reach the caller after being marked as checked, while everything else is only
 * recorded on the support object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessFormulaManagerHome_386ebe23
        extends EJSLocalWrapper
        implements com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocalHome
{
    public com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocal create()
            	throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocal ___result = null;
        EJSStatelessFormulaManagerHomeBean_386ebe23 ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // An empty array, not null, is what JACC receives for this parameterless method.
                args = new Object[] { };
            }
        			ejb = (EJSStatelessFormulaManagerHomeBean_386ebe23)
        			    container.preInvoke(
        			        this,
        			        0,
        			        s, args);
            ___result = ejb.create_Local();
        }
        catch (javax.ejb.CreateException ex)
        {
            // The exception is marked as checked before rethrowing, so the container sees it as an
            // application exception. postInvoke and putEJSDeployedSupport still run in finally.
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
        // Stays null if create_Local failed with anything other than CreateException and no
        // exception escaped the finally block.
        return ___result;
    }

    public void remove(java.lang.Object primaryKey)
            	throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessFormulaManagerHomeBean_386ebe23 ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { primaryKey };
            }
        			// Index 1 ties this call to remove, and the same index goes to postInvoke
        			// below.
        			ejb = (EJSStatelessFormulaManagerHomeBean_386ebe23)
        			    container.preInvoke(
        			        this,
        			        1,
        			        s, args);
            ejb.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // This is the only rethrow in remove; every other exception is recorded on s.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
            // Though listed in the throws clause, EJBException is recorded as unchecked and not
            // rethrown here.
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
                // The nested finally returns s even when postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
