/*
 * Local home wrapper for the detail fact manager: create returns a DetailFactManagerLocal from
 * create_Local, and remove passes a key through, both on
 * EJSStatelessDetailFactManagerHomeBean_e1e1a8ad obtained from the container's preInvoke. Each
 * call gets its own support object, passes it to preInvoke and postInvoke, and returns it at the
 * end. Only the checked CreateException and RemoveException are rethrown by this code.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

@SuppressWarnings("deprecation")
public class EJSLocalStatelessDetailFactManagerHome_e1e1a8ad
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements DetailFactManagerLocalHome
{
    public DetailFactManagerLocal create()
        throws javax.ejb.CreateException
    {
        // Index 0 identifies create to preInvoke and postInvoke.
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        DetailFactManagerLocal result = null;
        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The empty array, not null, signals a no-argument call when the JACC check wants
                // arguments.
                ivParams = new Object[0];
            }

            result = ((EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container.preInvoke(this, methodIndex, ivSupport, ivParams)).create_Local();
        } catch (javax.ejb.CreateException e) {
            ivSupport.setCheckedException(e);
            // Rethrown after being recorded; the finally block still runs postInvoke and returns
            // the support object first.
            throw e;
        } catch (java.rmi.RemoteException e) {
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ivSupport);
            }
        }

        // Null if the call failed in a way this method does not rethrow.
        return result;
    }

    public void remove(java.lang.Object pk)
        throws javax.ejb.RemoveException,
            javax.ejb.EJBException
    {
        // Index 1 identifies remove.
        final int methodIndex = 1;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[1];
                ivParams[0] = pk;
            }

            ((EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container.preInvoke(this, methodIndex, ivSupport, ivParams)).remove(pk);
        } catch (javax.ejb.RemoveException e) {
            ivSupport.setCheckedException(e);
            throw e;
        } catch (javax.ejb.EJBException e) {
            // Handled like any other unchecked failure despite having its own catch.
            ivSupport.setUncheckedLocalException(e);
        } catch (java.rmi.RemoteException e) {
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                // Always reached through the nested finally, so the support object is returned
                // even when postInvoke fails.
                container.putEJSDeployedSupport(ivSupport);
            }
        }
    }
}
