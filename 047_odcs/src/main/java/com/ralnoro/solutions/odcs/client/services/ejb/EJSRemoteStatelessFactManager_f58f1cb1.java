/*
 * Exposes each FactManager operation to remote callers by routing the call through the EJB
 * container to a FactManagerBean instance. Every method follows one sequence: take an
 * EJSDeployedSupport from the inherited container, pack the arguments into an Object array only
 * when doesJaccNeedsEJBArguments says so, call preInvoke with a fixed method index to get the
 * bean, then call the bean method with the same arguments. Afterwards postInvoke and
 * putEJSDeployedSupport run in nested finally blocks. Indices run from 0 to 28, one per method in
 * declaration order, and each method passes its own index to both container calls.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.FactManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields; container is inherited from EJSWrapper. The only per-call state is the
 * support object, argument array and result held in each method's locals, so no call leaves
 * anything behind on this instance.
 */
public class EJSRemoteStatelessFactManager_f58f1cb1
        extends EJSWrapper
        implements FactManager {

    /**
     * The empty body runs only the implicit no-argument superclass constructor; the throws clause
     * lets a RemoteException from that step reach whoever creates the instance.
     */
    public EJSRemoteStatelessFactManager_f58f1cb1()
            throws RemoteException {
    }

    /**
     * Index 0. Packs four arguments when the container asks for them, obtains the bean from
     * preInvoke and returns the FactDTO array the bean's createFacts produces.
     */
    public FactDTO[] createFacts(FactSetID factSetId, FactDTO[] facts, CreateOptions createOptions,
            SecurityContext securityContext)
            throws RemoteException {
        // Obtained before the try so that the finally blocks always have a support object to pass
        // to postInvoke and then hand back. If this call itself throws, neither of those steps
        // runs.
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        // Left null unless the container asks for the arguments, so preInvoke receives null in the
        // common case and no array is allocated.
        Object[] args = null;
        // Starts as null so the method still has a definite value to return when the
        // RemoteException branch below is taken and postInvoke returns normally.
        FactDTO[] rc = null;
        try {
            // When true, the array slots follow the parameter order exactly, from factSetId in
            // slot 0 to securityContext in slot 3.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = facts;
                args[2] = createOptions;
                args[3] = securityContext;
            }
            // The container chooses the bean instance; the cast relies on it being a
            // FactManagerBean. An exception thrown by preInvoke goes through the same catch blocks
            // as one from the bean, so postInvoke still runs.
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 0, deployedSupport, args);
            // The bean receives the original parameters, not the optional array, so the array only
            // feeds preInvoke.
            rc = bean.createFacts(factSetId, facts, createOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            // A RemoteException is recorded on the support object and this block does not rethrow
            // it. If postInvoke then returns normally, rc keeps its initial null.
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Any other Throwable, including an Error, is recorded on the support object before
            // being wrapped, so postInvoke sees it.
            deployedSupport.setUncheckedException(ex);
            // The original Throwable becomes the cause of the new RemoteException, so remote
            // callers see a RemoteException whose cause is that original. If postInvoke in the
            // finally block throws, its exception replaces this one.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Runs on success and on both exception paths, with the same index 0 that was
                // given to preInvoke.
                container.postInvoke(this, 0, deployedSupport);
            } finally {
                // Nested in an inner finally so the support object goes back to the container even
                // when postInvoke throws.
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        // Reached only when no exception left the try or finally blocks. The result is either the
        // bean's array or null from the RemoteException branch.
        return rc;
    }

    /**
     * Index 1. Three arguments are packed on demand, and the FactSetDTO array from the bean's
     * createFactSets is returned. It stays null if the RemoteException branch is taken and
     * postInvoke returns normally.
     */
    public FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions createOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        FactSetDTO[] rc = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSets;
                args[1] = createOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 1, deployedSupport, args);
            rc = bean.createFactSets(factSets, createOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 2. Mirrors createFactSets but carries UpdateOptions in slot 1 and forwards to the
     * bean's updateFactSets. Its result follows the same null rule on the RemoteException branch.
     */
    public FactSetDTO[] updateFactSets(FactSetDTO[] factSets, UpdateOptions updateOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        FactSetDTO[] rc = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSets;
                args[1] = updateOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 2, deployedSupport, args);
            rc = bean.updateFactSets(factSets, updateOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 3, the first of six int-returning deleteFacts overloads. The container can tell them
     * apart only by the index each one passes.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets,
            DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        // A primitive result needs an initial value; 0 is what the method returns if the
        // RemoteException branch is taken and postInvoke returns normally.
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = memberSets;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 3, deployedSupport, args);
            rc = bean.deleteFacts(factSetId, memberSets, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 4. Six arguments, one of them a primitive boolean, go to the bean's matching
     * six-parameter deleteFacts overload.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets,
            Integer integer, boolean flag, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = factSetId;
                args[1] = memberSets;
                args[2] = integer;
                // An Object array cannot hold a primitive, so flag is boxed for the argument array
                // only. For example, true is stored as a Boolean; the bean call below still
                // receives the primitive.
                args[3] = new Boolean(flag);
                args[4] = deleteOptions;
                args[5] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 4, deployedSupport, args);
            rc = bean.deleteFacts(factSetId, memberSets, integer, flag, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 5. Both Integer and Integer[] are already objects, so they go into slots 2 and 3 as
     * references with no boxing.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer integer,
            Integer[] integers, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = factSetId;
                args[1] = memberSets;
                // A null Integer is stored and forwarded as null. This method never unboxes it, so
                // no NullPointerException can come from this step.
                args[2] = integer;
                args[3] = integers;
                args[4] = deleteOptions;
                args[5] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 5, deployedSupport, args);
            rc = bean.deleteFacts(factSetId, memberSets, integer, integers, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 5, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 6. Takes MemberID values instead of member sets and two int parameters, forwarding to
     * the bean's overload with the same parameter list.
     */
    public int deleteFacts(FactSetID factSetId, MemberID[] memberIds, int i, int j, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = factSetId;
                args[1] = memberIds;
                // Both ints are boxed only for the array, so i = 3 and j = 7 become Integer 3 in
                // slot 2 and Integer 7 in slot 3. Slot 4 then holds deleteOptions.
                args[2] = new Integer(i);
                args[3] = new Integer(j);
                args[4] = deleteOptions;
                args[5] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 6, deployedSupport, args);
            rc = bean.deleteFacts(factSetId, memberIds, i, j, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 6, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 7. ServerID comes first, which pushes factSetId, memberSets, deleteOptions and
     * securityContext into slots 1 to 4.
     */
    public int deleteFacts(ServerID serverId, FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets,
            DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[5];
                args[0] = serverId;
                args[1] = factSetId;
                args[2] = memberSets;
                args[3] = deleteOptions;
                args[4] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 7, deployedSupport, args);
            rc = bean.deleteFacts(serverId, factSetId, memberSets, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 7, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 8. Same layout as the ServerID overload, but with a VCubeID in slot 0; the int from
     * the bean is returned.
     */
    public int deleteFacts(VCubeID vCubeId, FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets,
            DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[5];
                args[0] = vCubeId;
                args[1] = factSetId;
                args[2] = memberSets;
                args[3] = deleteOptions;
                args[4] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 8, deployedSupport, args);
            rc = bean.deleteFacts(vCubeId, factSetId, memberSets, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 8, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 9. Only three arguments are packed; the bean's int result is returned, or 0 on the
     * RemoteException branch when postInvoke returns normally.
     */
    public int deleteFactsWithNegativeObjectIds(FactSetID factSetId, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int rc = 0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetId;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 9, deployedSupport, args);
            rc = bean.deleteFactsWithNegativeObjectIds(factSetId, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 9, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return rc;
    }

    /**
     * Index 10, the first void method. With no result to keep there is no rc, so on the
     * RemoteException branch the method simply completes if postInvoke returns normally.
     */
    public void copyFacts(FactSetID sourceFactSetId, FactSetID targetFactSetId, CopyOptions copyOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = sourceFactSetId;
                args[1] = targetFactSetId;
                args[2] = copyOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 10, deployedSupport, args);
            // Source and target ids are forwarded in the same order they arrive; swapping the
            // arguments here would reverse the direction the bean is told to copy.
            bean.copyFacts(sourceFactSetId, targetFactSetId, copyOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 10, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 11. Takes the same parameter types as the deleteFacts overload at index 17, but calls
     * the bean's deleteFactSets instead.
     */
    public void deleteFactSets(FactSetID[] factSetIds, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetIds;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 11, deployedSupport, args);
            bean.deleteFactSets(factSetIds, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 11, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 12. Adds a ServerID in slot 0 ahead of the id array, options and security context.
     */
    public void deleteFactSets(ServerID serverId, FactSetID[] factSetIds, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = serverId;
                args[1] = factSetIds;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 12, deployedSupport, args);
            bean.deleteFactSets(serverId, factSetIds, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 12, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 13. The raw Map goes into slot 0 and on to the bean as the same reference; its key and
     * value types are not checked here.
     */
    public void deleteFactSets(Map map, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = map;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 13, deployedSupport, args);
            bean.deleteFactSets(map, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 13, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 14, the first void deleteFacts overload. Unlike the int-returning overloads above, it
     * returns nothing.
     */
    public void deleteFacts(FactSetID factSetId, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetId;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 14, deployedSupport, args);
            bean.deleteFacts(factSetId, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 14, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 15. Forwards a FactDTO array instead of member sets; the array goes into slot 1 as a
     * reference and reaches the bean unchanged.
     */
    public void deleteFacts(FactSetID factSetId, FactDTO[] facts, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = facts;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 15, deployedSupport, args);
            bean.deleteFacts(factSetId, facts, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 15, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 16. The String goes into slot 1 as given, null included, with no parsing or checks in
     * this method.
     */
    public void deleteFacts(FactSetID factSetId, String value, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = value;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 16, deployedSupport, args);
            bean.deleteFacts(factSetId, value, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 16, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 17. Accepts several FactSetID values at once and forwards them to the bean's
     * array-taking deleteFacts.
     */
    public void deleteFacts(FactSetID[] factSetIds, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetIds;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 17, deployedSupport, args);
            bean.deleteFacts(factSetIds, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 17, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 18. Same shape as index 17, with a ServerID placed in slot 0.
     */
    public void deleteFacts(ServerID serverId, FactSetID[] factSetIds, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = serverId;
                args[1] = factSetIds;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 18, deployedSupport, args);
            bean.deleteFacts(serverId, factSetIds, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 18, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 19. Same shape as index 18, but with a VCubeID in slot 0.
     */
    public void deleteFacts(VCubeID vCubeId, FactSetID[] factSetIds, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = vCubeId;
                args[1] = factSetIds;
                args[2] = deleteOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 19, deployedSupport, args);
            bean.deleteFacts(vCubeId, factSetIds, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 19, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 20. A raw List is passed through as one reference in slot 0; element types are not
     * checked here.
     */
    public void deleteFacts(List list, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = list;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 20, deployedSupport, args);
            bean.deleteFacts(list, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 20, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 21. Shares its parameter types with deleteFactSets at index 13, but reaches the bean's
     * deleteFacts.
     */
    public void deleteFacts(Map map, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = map;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 21, deployedSupport, args);
            bean.deleteFacts(map, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 21, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 22. One of three Map-taking methods with different names; each has its own index and
     * bean method.
     */
    public void deleteFactsByServer(Map map, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = map;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 22, deployedSupport, args);
            bean.deleteFactsByServer(map, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 22, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 23. Like index 22, it places the Map, options and security context into three slots
     * and forwards them in that order.
     */
    public void deleteFactsByVCubeIds(Map map, DeleteOptions deleteOptions, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = map;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 23, deployedSupport, args);
            bean.deleteFactsByVCubeIds(map, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 23, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 24. The last Map-taking method. A Throwable from the bean is wrapped with the same
     * message as in every other method.
     */
    public void deleteFactsByVCubeIdsAndFactRequest(Map map, DeleteOptions deleteOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = map;
                args[1] = deleteOptions;
                args[2] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 24, deployedSupport, args);
            bean.deleteFactsByVCubeIdsAndFactRequest(map, deleteOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 24, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 25. Pairs a String with CreateOptions, rather than the DeleteOptions used by the
     * String-taking deleteFacts at index 16.
     */
    public void importFacts(FactSetID factSetId, String value, CreateOptions createOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = value;
                args[2] = createOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 25, deployedSupport, args);
            bean.importFacts(factSetId, value, createOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 25, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 26. Carries UpdateOptions with the FactDTO array and returns nothing.
     */
    public void setFacts(FactSetID factSetId, FactDTO[] facts, UpdateOptions updateOptions,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = facts;
                args[2] = updateOptions;
                args[3] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 26, deployedSupport, args);
            bean.setFacts(factSetId, facts, updateOptions, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 26, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 27. Two ints and two int arrays are forwarded in the order received; the int arrays
     * are already objects and need no boxing.
     */
    public void updateFactMemberIds(FactSetID factSetId, int i, int j, int[] ids, int[] otherIds,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[6];
                args[0] = factSetId;
                // Only the two scalar ints are boxed. For example, i = 2 and j = 5 become Integer
                // 2 in slot 1 and Integer 5 in slot 2, with ids in slot 3.
                args[1] = new Integer(i);
                args[2] = new Integer(j);
                args[3] = ids;
                args[4] = otherIds;
                args[5] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 27, deployedSupport, args);
            bean.updateFactMemberIds(factSetId, i, j, ids, otherIds, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 27, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    /**
     * Index 28, the highest index and the last method. It takes one int and two int arrays, five
     * arguments in all.
     */
    public void updateFactObjectIds(FactSetID factSetId, int i, int[] ids, int[] otherIds,
            SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[5];
                args[0] = factSetId;
                // Boxing the single int shifts nothing: ids and otherIds stay in slots 2 and 3 as
                // the same references the bean receives.
                args[1] = new Integer(i);
                args[2] = ids;
                args[3] = otherIds;
                args[4] = securityContext;
            }
            FactManagerBean bean = (FactManagerBean) container.preInvoke(this, 28, deployedSupport, args);
            bean.updateFactObjectIds(factSetId, i, ids, otherIds, securityContext);
        } catch (java.rmi.RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable ex) {
            deployedSupport.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // As in every method, postInvoke receives the same index, 28, that preInvoke was
                // given for this call.
                container.postInvoke(this, 28, deployedSupport);
            } finally {
                container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
