/*
 * Local home wrapper for the detail fact finder: create yields a DetailFactFinderLocal and remove
 * takes a key, each delegating to EJSStatelessDetailFactFinderHomeBean_2d70b650 obtained from
 * preInvoke. The support object is acquired first and released last in nested finally blocks.
 * Declared checked exceptions are rethrown after being recorded, and anything else is only
 * recorded here.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

@SuppressWarnings("deprecation")
public class EJSLocalStatelessDetailFactFinderHome_2d70b650
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements DetailFactFinderLocalHome
{
    public DetailFactFinderLocal create()
        throws javax.ejb.CreateException
    {
        // Method index 0 for create, 1 for remove.
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        // Returned as null if create_Local does not complete and nothing is rethrown.
        DetailFactFinderLocal result = null;
        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[0];
            }

            result = ((EJSStatelessDetailFactFinderHomeBean_2d70b650) container.preInvoke(this, methodIndex, ivSupport, ivParams)).create_Local();
        } catch (javax.ejb.CreateException e) {
            // Recording the exception as checked before rethrowing lets postInvoke see it as an
            // application failure.
            ivSupport.setCheckedException(e);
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

        return result;
    }

    /**
     * Indices 0 and 1 here are local to this home wrapper and say nothing about the bean wrapper's
     * own numbering.
     */
    public void remove(java.lang.Object pk)
        throws javax.ejb.RemoveException,
            javax.ejb.EJBException
    {
        final int methodIndex = 1;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[1];
                // The key is the one JACC argument for remove.
                ivParams[0] = pk;
            }

            ((EJSStatelessDetailFactFinderHomeBean_2d70b650) container.preInvoke(this, methodIndex, ivSupport, ivParams)).remove(pk);
        } catch (javax.ejb.RemoveException e) {
            ivSupport.setCheckedException(e);
            throw e;
        } catch (javax.ejb.EJBException e) {
            // EJBException takes the same unchecked path as the RemoteException and Throwable
            // handlers that follow.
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
                // Released in an inner finally so that a RemoteException from postInvoke cannot
                // leak the support object.
                container.putEJSDeployedSupport(ivSupport);
            }
        }
    }
}
