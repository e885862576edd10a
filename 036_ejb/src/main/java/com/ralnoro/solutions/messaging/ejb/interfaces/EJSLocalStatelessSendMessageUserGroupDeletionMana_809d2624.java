/*
 * Local business interface wrapper that routes sendGroupMessage and sendUserMessage to a pooled
 * SendMessageUserGroupDeletionManagerBean. Each call follows the same sequence of borrowing a
 * support object, preInvoke, the bean call, postInvoke and returning the support object. Method
 * index 0 is the group call and index 1 is the user call.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.j2ee.messaging.MessagingException;
import com.ralnoro.solutions.messaging.ejb.SendMessageUserGroupDeletionManagerBean;

import java.util.List;

public class EJSLocalStatelessSendMessageUserGroupDeletionMana_809d2624
        extends EJSLocalWrapper implements SendMessageUserGroupDeletionManagerLocal {
    public void sendGroupMessage(List groupIDs)
            throws MessagingException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The ID list is handed to the container only when JACC needs the arguments, and
                // then as the sole array element.
                args = new Object[]{groupIDs};
            }
            // preInvoke returns the bean instance that serves this call, so the bean is never held
            // between calls.
            SendMessageUserGroupDeletionManagerBean beanRef = (SendMessageUserGroupDeletionManagerBean) container.preInvoke(this, 0 /* index */, s, args);

            beanRef.sendGroupMessage(groupIDs);
        } catch (MessagingException ex) {
            // MessagingException is the declared checked failure; marking it checked lets the
            // container tell it apart from system errors before it is rethrown.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            // Other throwables are recorded as unchecked local exceptions and are not rethrown by
            // this method.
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
    }

    public void sendUserMessage(List userIDs)
            throws MessagingException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{userIDs};
            }
            // Index 1 identifies sendUserMessage and must match the index given to postInvoke at
            // the end of this method.
            SendMessageUserGroupDeletionManagerBean beanRef = (SendMessageUserGroupDeletionManagerBean) container.preInvoke(this, 1 /* index */, s, args);
            beanRef.sendUserMessage(userIDs);
        } catch (MessagingException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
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
