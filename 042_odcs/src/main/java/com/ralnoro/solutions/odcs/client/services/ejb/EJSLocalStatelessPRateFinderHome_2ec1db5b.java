/*
 * Wraps the local home of the rate finder so each call goes through the inherited container. Each
 * call borrows a support object, obtains the home bean from preInvoke, delegates create or remove
 * to it, and then runs postInvoke and returns the support object in nested finally blocks.
 * CreateException and RemoveException are recorded as checked and rethrown; any other failure is
 * recorded as unchecked.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessPRateFinderHome_2ec1db5b extends EJSLocalWrapper implements PRateFinderLocalHome {

    // ----------------------------------------------------------------------
    // Implementation of create method from local home interface.
    // ----------------------------------------------------------------------
    public PRateFinderLocal create() throws javax.ejb.CreateException {
        // create uses number 0 and remove uses 1 for both container calls of one invocation.
        final int methodId = 0;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJSStatelessPRateFinderHomeBean_2ec1db5b bean = null;

        PRateFinderLocal result = null;

        Object[] signature = null;

        try {
            // With no arguments to pass, the signature is an empty array when JACC needs it and
            // null otherwise.
            if (container.doesJaccNeedsEJBArguments(this))
                signature = new Object[0];

            bean = (EJSStatelessPRateFinderHomeBean_2ec1db5b) container.preInvoke(this, methodId, s, signature);

            // create_Local on the home bean supplies the local business object that this method
            // returns.
            result = bean.create_Local();
        } catch (javax.ejb.CreateException ex) {
            // Recorded on the support object before the rethrow, so postInvoke in the finally
            // block runs knowing about the checked failure.
            s.setCheckedException(ex);
            throw ex;

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Recorded and not rethrown here, so result stays null if recording returns normally.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Returned even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of remove method from local home interface.
    // ----------------------------------------------------------------------
    public void remove(java.lang.Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException {
        final int methodId = 1;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJSStatelessPRateFinderHomeBean_2ec1db5b bean = null;

        Object[] signature = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[1];
                // The primary key fills the one slot exactly as passed.
                signature[0] = primaryKey;
            }

            bean = (EJSStatelessPRateFinderHomeBean_2ec1db5b) container.preInvoke(this, methodId, s, signature);

            // The key goes to the home bean unchanged.
            bean.remove(primaryKey);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared: it is recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;

        } catch (javax.ejb.EJBException ex) {
            // EJBException is recorded as unchecked, the same as RemoteException and Throwable,
            // rather than rethrown from this block.
            s.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
