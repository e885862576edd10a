/*
 * Wraps the local home of the operational planning manager so each call goes through the inherited
 * container. Each call borrows a per-call support object, lets preInvoke supply the home bean,
 * delegates to it, and then runs postInvoke and returns the support object in nested finally
 * blocks. create yields the local business view through create_Local, and remove forwards a
 * primary key. The declared checked exceptions are recorded and rethrown; every other failure is
 * recorded as an unchecked local exception.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessOperationalPlanningManagerHome_0c3fac6b extends EJSLocalWrapper implements OperationalPlanningManagerLocalHome {

    // ----------------------------------------------------------------------
    // Implementation of create method from local home interface.
    // ----------------------------------------------------------------------
    public OperationalPlanningManagerLocal create() throws javax.ejb.CreateException {
        // create passes 0 and remove passes 1, and each call hands the same number to both
        // preInvoke and postInvoke.
        final int methodId = 0;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b bean = null;

        OperationalPlanningManagerLocal result = null;

        Object[] signature = null;

        try {
            // The argument array is built only when JACC needs the arguments; create has none, so
            // the array is empty, and otherwise preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this))
                signature = new Object[0];

            // preInvoke runs before any bean code and returns the home bean instance that does the
            // work.
            bean = (EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b) container.preInvoke(this, methodId, s, signature);

            result = bean.create_Local();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is declared, so it is recorded as checked on the support object and
            // then rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // This failure is recorded but not rethrown here, so if recording returns normally,
            // result is still null when it is returned.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Placed in finally so it follows every outcome, including a rethrown
                // CreateException.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The inner finally returns the support object even when postInvoke throws.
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
        EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b bean = null;

        Object[] signature = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The single primary key fills the only slot, so a key k becomes signature[0] = k.
                signature = new Object[1];
                signature[0] = primaryKey;
            }

            bean = (EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b) container.preInvoke(this, methodId, s, signature);

            bean.remove(primaryKey);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;

        } catch (javax.ejb.EJBException ex) {
            // EJBException is declared but is handled like RemoteException and Throwable: it is
            // recorded as unchecked and not rethrown from this block.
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
