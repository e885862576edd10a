/*
 * Routes every ExchangeRateFinder call through the EJB container to an ExchangeRateFinderBean
 * instance, so the container's pre- and post-call handling surrounds each bean call. Each method
 * follows the same path: borrow an EJSDeployedSupport from the inherited container, and build an
 * Object array of the arguments only when the container reports that JACC authorization needs
 * them. It then calls preInvoke with a fixed method index to get the bean, calls the matching bean
 * method with the same arguments, calls postInvoke with that same index, and finally hands the
 * support object back. The sixteen methods use indices 0 through 15, one per method, and that
 * pairing with postInvoke is the ordering every method must keep.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Container wrapper that forwards each remote call to the stateless bean,
 * identifying the bean method by its index in preInvoke/postInvoke.
 */
public class EJSRemoteStatelessExchangeRateFinder_fb4601d6
        extends EJSWrapper
        implements ExchangeRateFinder {
    /**
     * Three-member overload, method index 0. The bean receives the set id, three member ids and
     * the context unchanged and in the same order. Its array is returned as is.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(
            ExchangeRateSetID setId,
            MemberID firstMemberId,
            MemberID secondMemberId,
            MemberID thirdMemberId,
            SecurityContext context)
            throws java.rmi.RemoteException {
        // Borrowed for this single call. preInvoke and postInvoke both receive it to share
        // per-call state, and the innermost finally returns it to the container on every path.
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // Initialised only so the variable is definitely assigned at the return statement. On a
        // normal path it holds the array the bean returned.
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;

        // Stays null unless the container asks for the argument values, so the array is allocated
        // only when JACC authorization checks need to inspect the parameters.
        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five slots, one per parameter in declaration order. A wrong order or count would
                // give the authorization check values that do not match the parameters.
                args = new Object[5];
                args[0] = setId;
                args[1] = firstMemberId;
                args[2] = secondMemberId;
                args[3] = thirdMemberId;
                args[4] = context;
            }
            // preInvoke does the container's pre-call work for method index 0 and returns the bean
            // instance, which is cast to the bean class before the call. The index must equal the
            // one given to postInvoke below. Overloads sharing a name each use their own index so
            // the container can tell them apart.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 0, support, (Object[]) args)).getExchangeRates(setId, firstMemberId, secondMemberId, thirdMemberId, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            // Any other throwable, such as a RuntimeException or Error from the bean, is first
            // recorded on the support object so postInvoke runs with the failure in view. It is
            // then rethrown wrapped in a RemoteException, with the original kept as the cause,
            // which fits the throws clause of the interface.
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            // postInvoke runs whether the bean call succeeded or threw, so the work begun by
            // preInvoke is always closed off.
            try {
                container.postInvoke(this, 0, support);
            }
            finally {
                // The nested finally returns the support object even if postInvoke itself throws.
                // Doing this before postInvoke would pass postInvoke an object already handed back
                // to the container.
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Two-member overload, method index 1. The flow is the same as index 0, with a four-slot
     * argument array of set id, first member id, second member id and context.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(
            ExchangeRateSetID setId,
            MemberID firstMemberId,
            MemberID secondMemberId,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots, matching the four parameters in declaration order.
                args = new Object[4];
                args[0] = setId;
                args[1] = firstMemberId;
                args[2] = secondMemberId;
                args[3] = context;
            }
            // Index 1 is used here and in postInvoke. Reusing another method's index would make
            // the container treat this call as that method.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 1, support, (Object[]) args)).getExchangeRates(setId, firstMemberId, secondMemberId, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 1, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Set-only overload, method index 2. Only the set id and the context are forwarded, so the
     * argument array needs two slots.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(
            ExchangeRateSetID setId,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = setId;
                args[1] = context;
            }
            // The bean's set-and-context overload is selected by the argument types, while index 2
            // names it to the container.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 2, support, (Object[]) args)).getExchangeRates(setId, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 2, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Method index 3. The two-dimensional memberIds array goes into a single slot and is not
     * flattened. For example, a 2 by 3 array still yields an args array of length 3: set id,
     * memberIds and context.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] getExchangeRateConversions(
            ExchangeRateSetID setId,
            com.ralnoro.solutions.odcs.client.model.MemberID[][] memberIds,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // Result starts null and, on a normal path, takes the bean's two-dimensional array.
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = setId;
                // The whole array reference is stored, so the authorization check sees the same
                // object the bean will receive.
                args[1] = memberIds;
                args[2] = context;
            }
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 3, support, (Object[]) args)).getExchangeRateConversions(setId, memberIds, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            // Same wrapping as the other methods: record the throwable on the support object, then
            // throw a RemoteException carrying it as cause.
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                // Index 3 must match the preInvoke call above for the container to pair the two
                // calls.
                container.postInvoke(this, 3, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Group lookup by group ids, method index 4. Indices 4, 5 and 6 separate the three
     * findExchangeRateGroups overloads for the container.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] groupIds,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = groupIds;
                args[1] = locator;
                args[2] = context;
            }
            // The bean method returns group DTOs for the given ids, locator and context, and they
            // are passed back unchanged.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 4, support, (Object[]) args)).findExchangeRateGroups(groupIds, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 4, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Group lookup with only a locator and context, method index 5, so the argument array has two
     * slots.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = locator;
                args[1] = context;
            }
            // Index 5 appears both here and in the postInvoke call below.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 5, support, (Object[]) args)).findExchangeRateGroups(locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 5, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Group lookup by code strings, method index 6. It has the same three-slot layout as index 4,
     * with codes in place of group ids.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(
            String[] codes,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = codes;
                args[1] = locator;
                args[2] = context;
            }
            // The String array overload of the bean method is chosen by the parameter type of
            // codes.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 6, support, (Object[]) args)).findExchangeRateGroups(codes, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 6, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Set lookup by set ids, method index 7. It is paired with the code-based lookup at index 8.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] findExchangeRateSets(
            com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] setIds,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = setIds;
                args[1] = locator;
                args[2] = context;
            }
            // Index 7 is passed to preInvoke here and to postInvoke in the finally block.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 7, support, (Object[]) args)).findExchangeRateSets(setIds, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 7, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Set lookup by code strings, method index 8, with the arguments ordered codes, locator,
     * context.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] findExchangeRateSets(
            String[] codes,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = codes;
                args[1] = locator;
                args[2] = context;
            }
            // The String array overload is chosen by the declared type of codes.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 8, support, (Object[]) args)).findExchangeRateSets(codes, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 8, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Lists sets for a locator and context, method index 9, with two argument slots.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] getExchangeRateSets(
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = locator;
                args[1] = context;
            }
            // The bean result is stored directly and returned after the finally block finishes.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 9, support, (Object[]) args)).getExchangeRateSets(locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 9, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Exchange-rate type lookup by member ids, method index 10. It returns MemberDTO entries from
     * the bean.
     */
    public MemberDTO[] findExchangeRateTypes(
            MemberID[] memberIds,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        MemberDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = memberIds;
                args[1] = locator;
                args[2] = context;
            }
            // Index 10 ties this call to the matching postInvoke.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 10, support, (Object[]) args)).findExchangeRateTypes(memberIds, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 10, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Type lookup by code strings, method index 11. The argument layout matches index 10.
     */
    public MemberDTO[] findExchangeRateTypes(
            String[] codes,
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        MemberDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = codes;
                args[1] = locator;
                args[2] = context;
            }
            // The String array overload of findExchangeRateTypes is chosen by the type of codes.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 11, support, (Object[]) args)).findExchangeRateTypes(codes, locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 11, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Lists exchange-rate types for a locator and context, method index 12.
     */
    public MemberDTO[] getExchangeRateTypes(
            Locator locator,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        MemberDTO[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = locator;
                args[1] = context;
            }
            // Index 12 is used here and again in the postInvoke call below.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 12, support, (Object[]) args)).getExchangeRateTypes(locator, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 12, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Single-rate lookup, method index 13. It returns a primitive double rather than an array.
     */
    public double getExchangeRate(
            VCubeID cubeId,
            MemberID[] memberIds,
            MemberID memberId,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // A primitive double cannot be null, so 0.0 serves as the start value that satisfies
        // definite assignment.
        double result = 0.0;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = cubeId;
                args[1] = memberIds;
                args[2] = memberId;
                args[3] = context;
            }
            // The bean returns the rate as a double, and the wrapper passes it through unchanged.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 13, support, (Object[]) args)).getExchangeRate(cubeId, memberIds, memberId, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 13, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Index-based rate lookup, method index 14. The cube id, a two-dimensional int array and a
     * single int index are forwarded with the context.
     */
    public double[] getExchangeRates(
            VCubeID cubeId,
            int[][] indices,
            int index,
            SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        double[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = cubeId;
                args[1] = indices;
                // Object array slots hold references, so the int is boxed. An index of 7 is stored
                // as an Integer with value 7, while the bean call below still receives the
                // primitive.
                args[2] = new Integer(index);
                args[3] = context;
            }
            // The bean receives the original int index, not the boxed copy kept for the
            // authorization check.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 14, support, (Object[]) args)).getExchangeRates(cubeId, indices, index, context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 14, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Group-code listing, method index 15, which takes only the security context.
     */
    public java.lang.String[] getXRateGroupCodes(SecurityContext context)
            throws java.rmi.RemoteException {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        java.lang.String[] result = null;

        Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // A single slot, because the context is the only parameter the authorization check
                // can see.
                args = new Object[1];
                args[0] = context;
            }
            // Index 15 is the highest index used in this class, and the postInvoke call below
            // repeats it.
            result = ((com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean) container.preInvoke(
                    this, 15, support, (Object[]) args)).getXRateGroupCodes(context);
        }
        catch (java.rmi.RemoteException ex) {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            support.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally {
            try {
                container.postInvoke(this, 15, support);
            }
            finally {
                container.putEJSDeployedSupport(support);
            }
        }

        return result;
    }

    /**
     * Public no-argument constructor with an empty body that declares RemoteException. The
     * container field used by every method comes from EJSWrapper.
     */
    public EJSRemoteStatelessExchangeRateFinder_fb4601d6()
            throws RemoteException {}
}
