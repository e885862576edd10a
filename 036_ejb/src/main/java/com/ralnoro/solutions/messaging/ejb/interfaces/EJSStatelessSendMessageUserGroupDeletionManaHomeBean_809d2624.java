/*
 * Home bean that both home wrappers reach through preInvoke. It builds remote or local business
 * wrappers through the EJSHome base class. Both create methods pass a null bean id to the base
 * class. A failed create goes through createFailure in the finally block, and any failure that is
 * not already a CreateException or RemoteException is rethrown as a CreateFailureException.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ibm.ejs.container.BeanId;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

public class EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 extends EJSHome {
    public EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Fixed serialization version for this home class.
     */
    static final long serialVersionUID = 61L;

    public SendMessageUserGroupDeletionManager create()
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        // createFailed is set only in the catch blocks, so createFailure runs only for a thrown
        // failure, never on a normal return.
        boolean createFailed = false;
        BeanO bean = null;
        BeanId beanId = null;

        try {
            return (SendMessageUserGroupDeletionManager) super.createWrapper(beanId);
        } catch (javax.ejb.CreateException ex) {
            createFailed = true;
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            createFailed = true;
            throw ex;
        } catch (java.lang.Throwable th) {
            createFailed = true;
            // Throwables outside the declared types are wrapped so create can still throw only its
            // declared exceptions.
            throw new CreateFailureException(th);
        } finally {
            // bean is still null here, because creation goes only through createWrapper and never
            // assigns it.
            if (createFailed)
                super.createFailure(bean);
        }
    }

    public SendMessageUserGroupDeletionManagerLocal create_Local()
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        boolean createFailed = false;
        BeanO bean = null;
        BeanId beanId = null;

        try {
            // The local variant uses createWrapper_Local and returns the local business interface,
            // with the same failure handling as create.
            return (SendMessageUserGroupDeletionManagerLocal) super.createWrapper_Local(beanId);
        } catch (javax.ejb.CreateException ex) {
            createFailed = true;
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            createFailed = true;
            throw ex;
        } catch (java.lang.Throwable th) {
            createFailed = true;
            throw new CreateFailureException(th);
        } finally {
            if (createFailed)
                super.createFailure(bean);
        }
    }
}
