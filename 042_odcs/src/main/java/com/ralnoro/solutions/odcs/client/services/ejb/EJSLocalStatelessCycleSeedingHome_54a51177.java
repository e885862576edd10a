/*
 * Local home wrapper that creates and removes CycleSeedingLocal references by delegating to
 * EJSStatelessCycleSeedingHomeBean_54a51177 through the container. Both methods follow the same
 * sequence: getEJSDeployedSupport, preInvoke with a method index, the home bean call, postInvoke,
 * and putEJSDeployedSupport. Checked exceptions declared by the interface are recorded and
 * rethrown, and all other failures are recorded as unchecked local exceptions.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

@SuppressWarnings("deprecation")
public class EJSLocalStatelessCycleSeedingHome_54a51177
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements CycleSeedingLocalHome
{
    public CycleSeedingLocal create()
        throws javax.ejb.CreateException
    {
        // Index 0 marks create; remove uses 1.
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        // If the home bean call fails and the failure is not rethrown here, this null is what
        // create returns.
        CycleSeedingLocal result = null;
        Object[] ivParams = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // create has no arguments, so the JACC path gets an empty array rather than null.
                ivParams = new Object[0];
            }

            result = ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, methodIndex, ivSupport, ivParams)).create_Local();
        } catch (javax.ejb.CreateException e) {
            // The CreateException is recorded as checked before being rethrown, so the caller sees
            // the declared exception after postInvoke and cleanup in the finally.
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
     * The key is passed unchanged to the home bean's remove; the code here does not check it for
     * null.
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
                ivParams[0] = pk;
            }

            ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, methodIndex, ivSupport, ivParams)).remove(pk);
        } catch (javax.ejb.RemoveException e) {
            ivSupport.setCheckedException(e);
            // RemoveException is the only failure this method rethrows itself.
            throw e;
        } catch (javax.ejb.EJBException e) {
            // EJBException is caught ahead of the generic handlers but gets the same unchecked
            // treatment.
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
                container.putEJSDeployedSupport(ivSupport);
            }
        }
    }
}
