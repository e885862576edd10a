/*
 * Exposes exchange-rate operations on rates, rate sets, groups and rate types to remote callers by
 * running each call through a container-managed invocation around ExchangeRateManagerBean. Every
 * method follows the same order: take an EJSDeployedSupport from the container, pack the arguments
 * into an Object array only when the container asks for them, call preInvoke to get the bean
 * instance, forward the arguments unchanged, then call postInvoke and hand the support object back
 * in nested finally blocks. Each of the twenty methods passes its own fixed index, 0 through 19,
 * to both preInvoke and postInvoke. Throwables other than RemoteException are recorded and
 * rethrown wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

// Remote stateless wrapper that delegates each call to ExchangeRateManagerBean through the container.
public class EJSRemoteStatelessExchangeRateManager_9d78c93f extends EJSWrapper implements ExchangeRateManager {
    /**
     * Only chains to EJSWrapper. The container field that every method below uses is not declared
     * in this class, so it comes from that superclass and must be set before any business method
     * runs.
     */
    public EJSRemoteStatelessExchangeRateManager_9d78c93f() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Forwards four arguments to the bean's createExchangeRates under index 0 and returns the
     * bean's array. The other methods in this class repeat this same structure and differ only in
     * parameters, array size, index and whether a value is returned.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] createExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID sets,
            com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates,
            com.ralnoro.solutions.odcs.client.CreateOptions ops,
            com.ralnoro.svcs.authentication.client.SecurityContext sc)
            throws java.rmi.RemoteException {
        // One support object per call. The same s is passed to preInvoke, setUncheckedException
        // and postInvoke, so all three work on the same per-call state, and it is handed back
        // through putEJSDeployedSupport whatever happens.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        // _result is assigned only when the bean call returns normally. The cast on null has no
        // effect at run time and only fixes the type.
        ExchangeRateDTO[] _result = (ExchangeRateDTO[]) null;
        try {
            // the arguments are only handed to the container when JACC authorization needs them
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Slots follow the parameter order, four entries for four parameters. When the
                // condition above is false, the array stays null and preInvoke receives null in
                // its place.
                ivObjectArray = new Object[4];
                ivObjectArray[0] = sets;
                ivObjectArray[1] = rates;
                ivObjectArray[2] = ops;
                ivObjectArray[3] = sc;
            }

            // The index 0 given here must equal the one given to postInvoke below. The cast to the
            // bean class means a wrong object from the container would raise ClassCastException,
            // which the Throwable handler turns into a RemoteException.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    0, s, ivObjectArray);
            // Arguments reach the bean in the same order they arrived. Nothing is checked or
            // converted here, so null arrays or options pass straight through to the bean.
            _result = beanRef.createExchangeRates(sets, rates, ops, sc);
        } catch (java.rmi.RemoteException ex) {
            // A RemoteException is recorded on s as it is, without the extra wrapping that the
            // next handler applies to other throwables.
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Runtime exceptions and Errors land here. They are recorded on s before the finally
            // block hands s to postInvoke, then rethrown as a RemoteException with the original as
            // its cause, because RemoteException is the only checked type this method declares.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            // The inner try makes putEJSDeployedSupport run even if postInvoke throws. By Java
            // rules, an exception thrown from postInvoke replaces any exception already on its way
            // out.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Reached only when nothing propagated out of the try and finally blocks.
        return _result;
    }

    /**
     * Takes a group ID for the source and a group DTO, and returns the bean's group DTO. It runs
     * under index 1 with the same four-slot argument packing as createExchangeRates.
     */
    public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID groupToCopy, ExchangeRateGroupDTO updatedGroup, CopyOptions ops, com.ralnoro.svcs.authentication.client.SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateGroupDTO _result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = groupToCopy;
                ivObjectArray[1] = updatedGroup;
                ivObjectArray[2] = ops;
                ivObjectArray[3] = sc;
            }

            // Index 1 belongs to this method alone and is repeated in postInvoke below. Changing
            // one without the other would make the two container calls disagree about which method
            // this call is.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 1, s, ivObjectArray);
            _result = beanRef.copyExchangeRateGroup(groupToCopy, updatedGroup, ops, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Same index as the preInvoke call above.
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Accepts a jagged ExchangeRateDTO[][] next to the set array. This wrapper does not check
     * whether the two arrays line up in length; that is left to the bean.
     */
    public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO expGrp, ExchangeRateSetDTO[] rateSets, ExchangeRateDTO[][] expRates, CreateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateGroupDTO _result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five parameters give five slots. The SecurityContext is the last slot in every
                // method of this class, here index 4, and the other arguments keep their declared
                // order before it.
                ivObjectArray = new Object[5];
                ivObjectArray[0] = expGrp;
                ivObjectArray[1] = rateSets;
                ivObjectArray[2] = expRates;
                ivObjectArray[3] = opts;
                ivObjectArray[4] = sc;
            }

            // Index 2, which postInvoke below repeats.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 2, s, ivObjectArray);
            _result = beanRef.createExchangeRateGroup(expGrp, rateSets, expRates, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Batch creation of groups under index 3. The returned array is whatever the bean produces; an
     * empty input array is passed through unchanged.
     */
    public ExchangeRateGroupDTO[] createExchangeRateGroups(
            ExchangeRateGroupDTO[] groups, CreateOptions opts,
            SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateGroupDTO[] _result = (ExchangeRateGroupDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots: groups, options, then the SecurityContext.
                ivObjectArray = new Object[3];
                ivObjectArray[0] = groups;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }
            // Index 3 in both the preInvoke call here and the postInvoke call below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    3, s, ivObjectArray);
            _result = beanRef.createExchangeRateGroups(groups, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Mirrors createExchangeRateGroups but takes UpdateOptions and uses index 4. The bean is cast
     * to its concrete class, so these two overloads resolve by the parameter types of the bean
     * methods.
     */
    public ExchangeRateGroupDTO[] updateExchangeRateGroups(
            ExchangeRateGroupDTO[] groups, UpdateOptions opts,
            SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateGroupDTO[] _result = (ExchangeRateGroupDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = groups;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 4, paired with postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    4, s, ivObjectArray);
            _result = beanRef.updateExchangeRateGroups(groups, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Like createExchangeRateGroup, it pairs an array of set DTOs with a two-dimensional rate
     * array, here without a group. The call runs under index 5 and returns the bean's set array.
     */
    public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] sets, ExchangeRateDTO[][] rates, CreateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateSetDTO[] _result = (ExchangeRateSetDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = sets;
                ivObjectArray[1] = rates;
                ivObjectArray[2] = opts;
                ivObjectArray[3] = sc;
            }

            // Index 5 here and in postInvoke.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 5, s, ivObjectArray);
            _result = beanRef.createExchangeRateSets(sets, rates, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Update counterpart of createExchangeRateSets. It has no rate array, so it packs three slots,
     * and it uses index 6.
     */
    public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] sets, UpdateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        ExchangeRateSetDTO[] _result = (ExchangeRateSetDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = sets;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 6, matched by postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 6, s, ivObjectArray);
            _result = beanRef.updateExchangeRateSets(sets, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Works on MemberDTO arrays rather than exchange-rate DTOs, under index 7. The result type is
     * MemberDTO[], taken directly from the bean.
     */
    public MemberDTO[] createExchangeRateTypes(MemberDTO[] members, CreateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        MemberDTO[] _result = (MemberDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = members;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 7 for both container calls of this method.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    7, s, ivObjectArray);
            _result = beanRef.createExchangeRateTypes(members, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Same shape as createExchangeRateTypes with UpdateOptions and index 8.
     */
    public MemberDTO[] updateExchangeRateTypes(MemberDTO[] members, UpdateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        MemberDTO[] _result = (MemberDTO[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = members;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 8, repeated in postInvoke.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    8, s, ivObjectArray);
            _result = beanRef.updateExchangeRateTypes(members, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 8, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _result;
    }

    /**
     * Void methods like this one declare no _result local. After the finally blocks the method
     * just ends, so callers learn of a failure only through the exception path. It takes two set
     * IDs and uses index 9.
     */
    public void copyExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID rateSetToCopy,
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID updatedRateSet,
            CopyOptions options, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = rateSetToCopy;
                ivObjectArray[1] = updatedRateSet;
                ivObjectArray[2] = options;
                ivObjectArray[3] = sc;
            }

            // Index 9, paired with postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    9, s, ivObjectArray);
            // The bean's return, if any, is not used; the interface method is void.
            beanRef.copyExchangeRates(rateSetToCopy, updatedRateSet,
                    options, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 9, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Deletes by an array of group IDs under index 10. DeleteOptions is forwarded as given,
     * including null.
     */
    public void deleteExchangeRateGroups(ExchangeRateGroupID[] groups, DeleteOptions opt, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = groups;
                ivObjectArray[1] = opt;
                ivObjectArray[2] = sc;
            }

            // Index 10 in both container calls.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 10, s, ivObjectArray);
            beanRef.deleteExchangeRateGroups(groups, opt, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 10, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Deletes sets by ID array under index 11, with the same three-slot packing as the other batch
     * deletes.
     */
    public void deleteExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] sets, DeleteOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = sets;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 11, matched by postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 11, s, ivObjectArray);
            beanRef.deleteExchangeRateSets(sets, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 11, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Takes MemberID values, the ID form matching the MemberDTO arrays used by the create and
     * update type methods. It runs under index 12.
     */
    public void deleteExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberID[] members, DeleteOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = members;
                ivObjectArray[1] = opts;
                ivObjectArray[2] = sc;
            }

            // Index 12 here and in postInvoke.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 12, s, ivObjectArray);
            beanRef.deleteExchangeRateTypes(members, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 12, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * First of four deleteExchangeRates overloads. Java picks one by parameter types, and each
     * overload has its own container index, 13 through 16, so the index shows which overload ran.
     * This one takes a set ID plus a rate DTO array.
     */
    public void deleteExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID setID,
            com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates,
            DeleteOptions opt, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = setID;
                ivObjectArray[1] = rates;
                ivObjectArray[2] = opt;
                ivObjectArray[3] = sc;
            }

            // Index 13 belongs to this overload only.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 13, s, ivObjectArray);
            beanRef.deleteExchangeRates(setID, rates, opt, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 13, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Second overload, index 14. It takes two MemberID values after the set ID and packs five
     * slots in parameter order.
     */
    public void deleteExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID setID,
            com.ralnoro.solutions.odcs.client.model.MemberID fromCurrencyID,
            com.ralnoro.solutions.odcs.client.model.MemberID toCurrencyID,
            DeleteOptions opt, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[5];
                ivObjectArray[0] = setID;
                ivObjectArray[1] = fromCurrencyID;
                ivObjectArray[2] = toCurrencyID;
                ivObjectArray[3] = opt;
                ivObjectArray[4] = sc;
            }

            // Index 14, repeated in postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 14, s, ivObjectArray);
            beanRef.deleteExchangeRates(setID, fromCurrencyID, toCurrencyID, opt, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 14, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Third overload, index 15, with the longest parameter list in the class. It takes two single
     * MemberIDs and a MemberID array, which gives six slots.
     */
    public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID setID,
            com.ralnoro.solutions.odcs.client.model.MemberID firstID,
            com.ralnoro.solutions.odcs.client.model.MemberID fromCurrencyID,
            com.ralnoro.solutions.odcs.client.model.MemberID[] currenciesIDs,
            DeleteOptions opt, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Six slots in declared order: setID, firstID, fromCurrencyID, currenciesIDs, opt,
                // sc.
                ivObjectArray = new Object[6];
                ivObjectArray[0] = setID;
                ivObjectArray[1] = firstID;
                ivObjectArray[2] = fromCurrencyID;
                ivObjectArray[3] = currenciesIDs;
                ivObjectArray[4] = opt;
                ivObjectArray[5] = sc;
            }

            // Index 15 for both container calls.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 15, s, ivObjectArray);
            beanRef.deleteExchangeRates(setID, firstID, fromCurrencyID, currenciesIDs, opt, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 15, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Fourth overload, index 16. It takes a String named struct that is forwarded untouched; this
     * wrapper neither reads nor checks it.
     */
    public void deleteExchangeRates(ExchangeRateSetID setID, String struct, DeleteOptions opt, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = setID;
                ivObjectArray[1] = struct;
                ivObjectArray[2] = opt;
                ivObjectArray[3] = sc;
            }

            // Index 16, matched below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 16, s, ivObjectArray);
            beanRef.deleteExchangeRates(setID, struct, opt, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 16, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Forwards a set ID and a path string to the bean under index 17. No file is opened here, and
     * the path is only carried in the argument array and the bean call.
     */
    public void importExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID setID,
            java.lang.String filePath, CreateOptions opts,
            SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = setID;
                ivObjectArray[1] = filePath;
                ivObjectArray[2] = opts;
                ivObjectArray[3] = sc;
            }

            // Index 17 in both preInvoke and postInvoke.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    17, s, ivObjectArray);
            beanRef.importExchangeRates(setID, filePath, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 17, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * The only method here without an options parameter, so it packs just three slots: set ID,
     * rates, SecurityContext. It uses index 18.
     */
    public void setExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[3];
                ivObjectArray[0] = exchangeRateSetID;
                ivObjectArray[1] = rates;
                ivObjectArray[2] = sc;
            }

            // Index 18, paired with postInvoke below.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this, 18, s, ivObjectArray);
            beanRef.setExchangeRates(exchangeRateSetID, rates, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 18, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Last method and highest index, 19. It takes a set ID, a rate array and UpdateOptions, and
     * forwards them as given.
     */
    public void updateExchangeRates(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID rateSetID,
            com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates,
            UpdateOptions opts, SecurityContext sc) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ExchangeRateManagerBean beanRef = null;
        Object[] ivObjectArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivObjectArray = new Object[4];
                ivObjectArray[0] = rateSetID;
                ivObjectArray[1] = rates;
                ivObjectArray[2] = opts;
                ivObjectArray[3] = sc;
            }

            // Index 19, repeated in postInvoke below; no other method uses it.
            beanRef = (ExchangeRateManagerBean) container.preInvoke(this,
                    19, s, ivObjectArray);
            beanRef.updateExchangeRates(rateSetID, rates, opts, sc);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException(
                    "bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 19, s);
            } finally {
                // Runs even when postInvoke throws, so each support object taken at the start of
                // this method is handed back once.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
