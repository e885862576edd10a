/*
 * Local home access point for a stateless session bean that sends messages about user and group
 * deletions, used by callers in the same JVM. Each call borrows an EJSDeployedSupport from the
 * container and passes the call arguments only when JACC authorization needs them. It then gets
 * the home bean from preInvoke, delegates to it and records any exception on the support object.
 * Finally it calls postInvoke with the same method index and returns the support object to the
 * container.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessSendMessageUserGroupDeletionManaHome_809d2624
        extends EJSLocalWrapper implements SendMessageUserGroupDeletionManagerLocalHome {
    // Methods to Java:Local Home Interface methods.

    public SendMessageUserGroupDeletionManagerLocal create() throws javax.ejb.CreateException {
        // s belongs to this one call and must go back to the container through
        // putEJSDeployedSupport in the inner finally, even when postInvoke fails.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        SendMessageUserGroupDeletionManagerLocal result = null;
        try {

            // args stays null unless JACC needs the arguments; create takes none, so the array is
            // empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{};
            }

            // Index 0 marks create; postInvoke below must receive the same index so the container
            // closes the call it opened.
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 0 /* index */, s, args);
            result = beanRef.create_Local();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is the only declared checked failure, so it is recorded as checked
            // and rethrown to the caller unchanged.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            // Any other failure is recorded as an unchecked local exception and is not rethrown
            // here, so result is still null when control reaches the return.
            s.setUncheckedLocalException(ex2);
        } finally {

            try {
                container.postInvoke(this, 0, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }
        return result;
    }

    public void remove(Object key) throws javax.ejb.RemoveException, javax.ejb.EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args =
                (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The key is the only argument, so it alone is exposed to the JACC check; index 1
                // pairs with postInvoke below.
                args = new Object[]{key};
            }
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624)container.preInvoke(this, 1, s, args);
            beanRef.remove(key);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (javax.ejb.EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
