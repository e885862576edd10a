/*
 * Remote business interface wrapper that gives network clients sendGroupMessage and
 * sendUserMessage on the message-sending bean. Each call uses a fresh support object, gets a bean
 * from preInvoke and delegates to it. A MessagingException reaches the caller unchanged, and any
 * other Throwable is recorded and rethrown as a RemoteException with the original as its cause.
 * postInvoke and the return of the support object run in nested finally blocks.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.j2ee.messaging.MessagingException;
import com.ralnoro.solutions.messaging.ejb.SendMessageUserGroupDeletionManagerBean;

import java.util.List;

public class EJSRemoteStatelessSendMessageUserGroupDeletionMana_809d2624 extends EJSWrapper implements SendMessageUserGroupDeletionManager {
    /**
     * The constructor is empty; the container supplies the inherited container field this class
     * relies on.
     */
    public EJSRemoteStatelessSendMessageUserGroupDeletionMana_809d2624() throws java.rmi.RemoteException {
    }

    // Methods to Java:Remote Remote Interface methods.

    public void sendGroupMessage(List groupIDs)
            throws MessagingException, java.rmi.RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{groupIDs};
            }
            // Index 0 is the group call; the container uses it to select the method's deployment
            // settings.
            SendMessageUserGroupDeletionManagerBean beanRef = (SendMessageUserGroupDeletionManagerBean) container.preInvoke(this, 0 /* index */, s, args);
            beanRef.sendGroupMessage(groupIDs);
        } catch (MessagingException ex) {
            // MessagingException is declared by the remote interface, so it passes through
            // unchanged after being marked checked.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedException(ex2);
            // Unchecked failures are recorded first so the container's postInvoke sees them, then
            // they are wrapped for the remote caller.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void sendUserMessage(List userIDs)
            throws MessagingException, java.rmi.RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{userIDs};
            }
            // Index 1 is the user call and pairs with postInvoke(this, 1, s) below.
            SendMessageUserGroupDeletionManagerBean beanRef = (SendMessageUserGroupDeletionManagerBean) container.preInvoke(this, 1 /* index */, s, args);
            beanRef.sendUserMessage(userIDs);
        } catch (MessagingException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedException(ex2);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
