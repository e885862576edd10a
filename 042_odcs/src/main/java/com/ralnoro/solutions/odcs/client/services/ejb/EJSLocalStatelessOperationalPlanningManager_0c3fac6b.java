/*
 * Wraps the local business view of the operational planning manager so each call goes through the
 * inherited container. Every method follows the same sequence: borrow a support object, pack the
 * arguments for JACC only when the container asks, let preInvoke supply the bean, delegate to it
 * unchanged, then run postInvoke and return the support object in nested finally blocks. No method
 * declares a checked exception, so every failure goes to setUncheckedLocalException and none is
 * rethrown from the catch blocks. The class declares no fields; the container it uses is
 * inherited.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.ejb.OperationalPlanningManagerBean;

public class EJSLocalStatelessOperationalPlanningManager_0c3fac6b extends EJSLocalWrapper implements OperationalPlanningManagerLocal {

    // ----------------------------------------------------------------------
    // Implementation of consolidateFacts  method from business interface.
    // ----------------------------------------------------------------------
    public void consolidateFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID_source, com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID_target, com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, java.util.Collection aList, com.ralnoro.solutions.odcs.client.query.Selector[] aFilter,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Method number 0 here; the later methods use 1, 2 and 3, and each call passes the same
        // number to preInvoke and postInvoke.
        final int methodId = 0;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        OperationalPlanningManagerBean bean = null;

        Object[] signature = null;

        try {
            // The six arguments fill the slots in declaration order, with the security context
            // last; when JACC does not need them, null goes to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[6];
                signature[0] = vcubeID_source;
                signature[1] = vcubeID_target;
                signature[2] = factSetID;
                signature[3] = aList;
                signature[4] = aFilter;
                signature[5] = context;
            }

            // The bean instance comes from preInvoke, which must run before any bean code.
            bean = (OperationalPlanningManagerBean) container.preInvoke(this, methodId, s, signature);

            bean.consolidateFacts(vcubeID_source, vcubeID_target, factSetID, aList, aFilter, context);
        } catch (java.rmi.RemoteException ex) {
            // RemoteException is treated like any other Throwable: it is recorded as unchecked and
            // not rethrown here.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Runs whether the delegation succeeded or failed.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Placed in the inner finally so a RemoteException from postInvoke cannot stop the
                // support object being returned.
                container.putEJSDeployedSupport(s);
            }
        }
    }

    // ----------------------------------------------------------------------
    // Implementation of distributeFacts  method from business interface.
    // ----------------------------------------------------------------------
    public void distributeFacts(com.ralnoro.solutions.odcs.client.model.VCubeID cubeID, java.util.List aList, java.util.List aTargetCellSetList, com.ralnoro.solutions.odcs.client.model.DimensionID redistributeDimension,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 1 identifies this method to the container in both preInvoke and postInvoke.
        final int methodId = 1;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        OperationalPlanningManagerBean bean = null;

        Object[] signature = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five slots in parameter order; each list fills one slot as a whole, not element
                // by element.
                signature = new Object[5];
                signature[0] = cubeID;
                signature[1] = aList;
                signature[2] = aTargetCellSetList;
                signature[3] = redistributeDimension;
                signature[4] = context;
            }

            bean = (OperationalPlanningManagerBean) container.preInvoke(this, methodId, s, signature);

            // Both lists and the dimension ID reach the bean exactly as the caller passed them.
            bean.distributeFacts(cubeID, aList, aTargetCellSetList, redistributeDimension, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // A failure in the bean is recorded here, and the method then returns normally unless
            // recording or postInvoke throws.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The support object is returned after every call, successful or not.
                container.putEJSDeployedSupport(s);
            }
        }
    }

    // ----------------------------------------------------------------------
    // Implementation of loadDetailData  method from business interface.
    // ----------------------------------------------------------------------
    public void loadDetailData(int cubeType, com.ralnoro.solutions.odcs.client.model.DimensionID sourceDim, com.ralnoro.solutions.odcs.client.model.HierarchyID hierID_target, java.sql.Timestamp asof, java.util.Collection factIDs, java.util.Map lookup,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 2; it must match in both container calls made for this invocation.
        final int methodId = 2;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        OperationalPlanningManagerBean bean = null;

        Object[] signature = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[7];
                // An int does not fit an Object array, so it is boxed: a cubeType of 2 is stored
                // as Integer 2 in slot 0.
                signature[0] = new Integer(cubeType);
                signature[1] = sourceDim;
                signature[2] = hierID_target;
                signature[3] = asof;
                signature[4] = factIDs;
                signature[5] = lookup;
                signature[6] = context;
            }

            // The bean is obtained only after the optional signature is ready, because preInvoke
            // receives that signature.
            bean = (OperationalPlanningManagerBean) container.preInvoke(this, methodId, s, signature);

            // The primitive cubeType goes to the bean unboxed, while the signature copy exists
            // only for the container.
            bean.loadDetailData(cubeType, sourceDim, hierID_target, asof, factIDs, lookup, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Runs after the bean call, or after a recorded failure.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    // ----------------------------------------------------------------------
    // Implementation of storeDetailData  method from business interface.
    // ----------------------------------------------------------------------
    public void storeDetailData(int cubeType, java.util.Map cubes, int preserveExisting, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 3, the last method number used in this class.
        final int methodId = 3;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        OperationalPlanningManagerBean bean = null;

        Object[] signature = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[4];
                // Both ints are boxed: a cubeType of 1 and a preserveExisting of 0 become Integer
                // 1 in slot 0 and Integer 0 in slot 2, with the map between them.
                signature[0] = new Integer(cubeType);
                signature[1] = cubes;
                signature[2] = new Integer(preserveExisting);
                signature[3] = context;
            }

            bean = (OperationalPlanningManagerBean) container.preInvoke(this, methodId, s, signature);

            // The map and both ints go through to the bean unchanged.
            bean.storeDetailData(cubeType, cubes, preserveExisting, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Any failure, checked or not, ends here as an unchecked local exception on the
            // support object.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The innermost finally makes returning the support object the final step of every
                // call.
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
