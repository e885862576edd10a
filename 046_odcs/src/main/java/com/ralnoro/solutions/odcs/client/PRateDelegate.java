/*
 * Client-side facade for rates, rate sets and rate groups that forwards each operation to one of
 * two remote services, a manager for writes and a finder for reads. Each operation has a short
 * form that uses the locator and security context fixed at construction, and a long form that
 * takes them per call. Most forms check their arguments locally before the service is touched, and
 * each RemoteException is rethrown as the unchecked ODCSRuntimeException. Single-item forms wrap
 * the item in a one-element array, delegate to the batch form and return element 0. get lookups
 * reuse find lookups but turn a null result slot into NotFoundRuntimeException, while find lookups
 * hand back whatever the finder returns.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.PRateFinder;
import com.ralnoro.solutions.odcs.client.services.PRateManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Only plain delegation lives here; the sole mutable state is the pair of cached service
 * references, filled on first use by getMngr and getFinder.
 */
@SuppressWarnings({"ForLoopReplaceableByForEach", "unchecked"})
public final class PRateDelegate {

    // Default security context, passed to the services by every short overload and exposed by
    // getSecurityContext; may be null when the no-arg constructor is used.
    private final SecurityContext security;
    // Default locator, used by the short read overloads only; the write methods take no locator at
    // all.
    private final Locator locator;
    // PRate services (server side), looked up lazily...
    private PRateFinder fndr;
    // Cached manager service, null until getMngr first obtains it.
    private PRateManager mngr;


    // Leaves both defaults null, so the short overloads pass null to the services; callers wanting
    // other values must use the long overloads.
    public PRateDelegate() {
        this(null, null);
    }


    public PRateDelegate(Locator loc, SecurityContext sec) {
        locator = loc;
        security = sec;
    }


    public void importPRates(PRateSetID setId, String table, CreateOptions options) {
        importPRates(setId, table, options, security);
    }


    // Table name and options go through without any local check, unlike most other writes.
    public void importPRates(PRateSetID setId, String table, CreateOptions options, SecurityContext sec) {
        try {
            getMngr().importPRates(setId, table, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRates(PRateSetID setId, String table, DeleteOptions options) {
        deletePRates(setId, table, options, security);
    }


    public void deletePRates(PRateSetID setId, String table, DeleteOptions options, SecurityContext sec) {
        try {
            getMngr().deletePRates(setId, table, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    // Has no per-call overload, so it always uses the stored security context.
    public String[] getPRateGroupCodes() {
        try {
            return getFinder().getPRateGroupCodes(security);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void copyPRates(PRateSetID srcPRateSetId, PRateSetID tgtPRateSetId, CopyOptions options) {
        copyPRates(srcPRateSetId, tgtPRateSetId, options, security);
    }


    public void copyPRates(PRateSetID srcPRateSetId, PRateSetID tgtPRateSetId, CopyOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("srcPRateSetId", srcPRateSetId);
            ObjectUtil.affirmNotNull("tgtPRateSetId", tgtPRateSetId);
            // Copying a set onto itself is rejected before the manager is looked up; the
            // IllegalArgumentException is not a RemoteException, so it escapes the catch
            // unchanged.
            if (srcPRateSetId.equals(tgtPRateSetId)) {
                throw new IllegalArgumentException("the tgtSetId is the srcSetId");
            }
            getMngr().copyPRates(srcPRateSetId, tgtPRateSetId, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] prates, CreateOptions options) {
        return createPRates(setId, prates, options, security);
    }


    // Checks run before getMngr, so a bad argument fails without any service lookup or remote
    // call; options and sec are passed through unchecked.
    public PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] prates, CreateOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("prates", prates);
            ArrayUtil.affirmNoNulls("prates", prates);
            return getMngr().createPRates(setId, prates, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateSetDTO createPRateSet(PRateSetDTO set, CreateOptions options) {
        return createPRateSet(set, options, security);
    }


    public PRateSetDTO createPRateSet(PRateSetDTO set, CreateOptions options, SecurityContext sec) {
        // Wrapping the single set means the batch checks also apply to it.
        PRateSetDTO[] dtos = createPRateSets(new PRateSetDTO[]{set}, options, sec);
        // A null manager result yields null; otherwise element 0 is the created set matching the
        // one submitted.
        return dtos == null ? null : dtos[0];
    }


    public PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, CreateOptions options) {
        return createPRateSets(sets, options, security);
    }


    public PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, CreateOptions opts, SecurityContext sec) {
        // Passes null for the per-set rates, so only the sets themselves are handed to the
        // manager.
        return createPRateSets(sets, (PRateDTO[][]) null, opts, sec);
    }


    /**
     * Creates the sets together with their related rates.
     *
     * @param sets  the new PRateSets
     * @param rates the new PRateDTOs for each set
     * @param opts  the options
     * @param sec   the sec ctx
     * @return the new PRateSets
     */
    public PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions opts, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("sets", sets);
            // The sets are checked with DTO.affirmValid rather than the element null check the
            // other batch methods use; rates is not checked and may be null.
            DTO.affirmValid(sets);
            return getMngr().createPRateSets(sets, rates, opts, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO createPRateGroup(PRateGroupDTO group, CreateOptions options) {
        return createPRateGroup(group, options, security);
    }


    public PRateGroupDTO createPRateGroup(PRateGroupDTO group, CreateOptions options, SecurityContext sec) {
        PRateGroupDTO[] dtos = createPRateGroups(new PRateGroupDTO[]{group}, options, sec);
        return dtos == null ? null : dtos[0];
    }


    public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] groups, CreateOptions options) {
        return createPRateGroups(groups, options, security);
    }


    public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] groups, CreateOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("groups", groups);
            ArrayUtil.affirmNoNulls("groups", groups);
            return getMngr().createPRateGroups(groups, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    /**
     * Creates a PRateGroupDTO together with its sets and their rates; group and sets must not be null.
     */
    public PRateGroupDTO createPRateGroup(PRateGroupDTO group, PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions options, SecurityContext sec) {
        // Only group and sets are checked; elements of sets and the rates array are passed to the
        // manager as given.
        try {
            ObjectUtil.affirmNotNull("group", group);
            ObjectUtil.affirmNotNull("sets", sets);
            return getMngr().createPRateGroup(group, sets, rates, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO copyPRateGroup(PRateGroupID srcId, PRateGroupDTO tgt, CopyOptions opts) {
        return copyPRateGroup(srcId, tgt, opts, security);
    }


    /**
     * Creates a copy of a PRateGroup.
     *
     * @param srcId the source id
     * @param tgt   the target group.
     * @param opts  the copy options
     * @param sec   the access context
     * @return the new target group
     */
    public PRateGroupDTO copyPRateGroup(PRateGroupID srcId, PRateGroupDTO tgt, CopyOptions opts, SecurityContext sec) {
        // Source is named by id while the target is a full DTO, which the manager uses to build
        // the copy; opts is not checked.
        try {
            ObjectUtil.affirmNotNull("srcId", srcId);
            ObjectUtil.affirmNotNull("tgt", tgt);
            return getMngr().copyPRateGroup(srcId, tgt, opts, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateDTO updatePRate(PRateSetID setId, PRateDTO rate, UpdateOptions options) {
        return updatePRate(setId, rate, options, security);
    }


    public PRateDTO updatePRate(PRateSetID setId, PRateDTO rate, UpdateOptions options, SecurityContext sec) {
        // The batch form returns the array it was given, so this returns the caller's own rate
        // object: for rate r, updatePRates gets [r] and returns [r], and element 0 is r again.
        PRateDTO[] dtos = updatePRates(setId, new PRateDTO[]{rate}, options, sec);
        return dtos == null ? null : dtos[0];
    }


    public PRateDTO[] updatePRates(PRateSetID setId, PRateDTO[] rates, UpdateOptions options) {
        return updatePRates(setId, rates, options, security);
    }


    public PRateDTO[] updatePRates(PRateSetID setId, PRateDTO[] rates, UpdateOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("rates", rates);
            ArrayUtil.affirmNoNulls("rates", rates);
            // The manager's result is not used; the caller's rates array is returned as it was
            // passed in.
            getMngr().updatePRates(setId, rates, options, sec);
            return rates;
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateSetDTO updatePRateSet(PRateSetDTO set, UpdateOptions options) {
        return updatePRateSet(set, options, security);
    }


    public PRateSetDTO updatePRateSet(PRateSetDTO set, UpdateOptions options, SecurityContext sec) {
        // Unlike updatePRate, this returns what the manager gives back, not the caller's object.
        PRateSetDTO[] dtos = updatePRateSets(new PRateSetDTO[]{set}, options, sec);
        return dtos == null ? null : dtos[0];
    }


    public PRateSetDTO[] updatePRateSets(PRateSetDTO[] sets, UpdateOptions options) {
        return updatePRateSets(sets, options, security);
    }


    public PRateSetDTO[] updatePRateSets(PRateSetDTO[] sets, UpdateOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("sets", sets);
            ArrayUtil.affirmNoNulls("sets", sets);
            // Here the returned array comes from the manager, so it may differ from the input
            // sets.
            return getMngr().updatePRateSets(sets, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO updatePRateGroup(PRateGroupDTO group, UpdateOptions options) {
        return updatePRateGroup(group, options, security);
    }


    public PRateGroupDTO updatePRateGroup(PRateGroupDTO group, UpdateOptions options, SecurityContext sec) {
        PRateGroupDTO[] dtos = updatePRateGroups(new PRateGroupDTO[]{group}, options, sec);
        return dtos == null ? null : dtos[0];
    }


    public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] groups, UpdateOptions options) {
        return updatePRateGroups(groups, options, security);
    }


    public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] groups, UpdateOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("groups", groups);
            ArrayUtil.affirmNoNulls("groups", groups);
            // As with sets, the result is the manager's array rather than the caller's input.
            return getMngr().updatePRateGroups(groups, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRate(PRateSetID setId, PRateDTO rate, DeleteOptions options) {
        deletePRate(setId, rate, options, security);
    }


    public void deletePRate(PRateSetID setId, PRateDTO rate, DeleteOptions options, SecurityContext sec) {
        // Reuses the batch path, so a null rate reaches the element check in deletePRates.
        deletePRates(setId, new PRateDTO[]{rate}, options, sec);
    }


    public void deletePRates(PRateSetID setId, PRateDTO[] rates, DeleteOptions options) {
        deletePRates(setId, rates, options, security);
    }


    public void deletePRates(PRateSetID setId, PRateDTO[] rates, DeleteOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("rates", rates);
            ArrayUtil.affirmNoNulls("rates", rates);
            getMngr().deletePRates(setId, rates, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, DeleteOptions options) {
        deletePRates(setId, rateTypeMbrId, options, security);
    }


    // Deletes by rate type member rather than by listing rates; both ids are required.
    public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, DeleteOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
            getMngr().deletePRates(setId, rateTypeMbrId, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, MemberID[] mbrIds, DeleteOptions options) {
        deletePRates(setId, rateTypeMbrId, mbrIds, options, security);
    }


    // mbrIds is passed through without a null or element check, so its handling is left to the
    // manager.
    public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, MemberID[] mbrIds, DeleteOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
            getMngr().deletePRates(setId, rateTypeMbrId, mbrIds, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRateSet(PRateSetID setId, DeleteOptions options) {
        deletePRateSet(setId, options, security);
    }


    public void deletePRateSet(PRateSetID setId, DeleteOptions options, SecurityContext sec) {
        deletePRateSets(new PRateSetID[]{setId}, options, sec);
    }


    public void deletePRateSets(PRateSetID[] setIds, DeleteOptions options) {
        deletePRateSets(setIds, options, security);
    }


    public void deletePRateSets(PRateSetID[] setIds, DeleteOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setIds", setIds);
            ArrayUtil.affirmNoNulls("setIds", setIds);
            // An empty id array skips the manager entirely, so no service lookup or remote call
            // happens; deletePRateGroups has no such guard and forwards empty arrays.
            if (setIds.length > 0) {
                getMngr().deletePRateSets(setIds, options, sec);
            }
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public void deletePRateGroup(PRateGroupID groupId, DeleteOptions options) {
        deletePRateGroup(groupId, options, security);
    }


    public void deletePRateGroup(PRateGroupID groupId, DeleteOptions options, SecurityContext sec) {
        deletePRateGroups(new PRateGroupID[]{groupId}, options, sec);
    }


    public void deletePRateGroups(PRateGroupID[] groupIds, DeleteOptions options) {
        deletePRateGroups(groupIds, options, security);
    }


    public void deletePRateGroups(PRateGroupID[] groupIds, DeleteOptions options, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("groupIds", groupIds);
            ArrayUtil.affirmNoNulls("groupIds", groupIds);
            // Forwarded even when groupIds is empty.
            getMngr().deletePRateGroups(groupIds, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateDTO[] getPRates(PRateSetID setId) {
        return getPRates(setId, security);
    }


    // Returns the finder's array as is, with no null-slot check.
    public PRateDTO[] getPRates(PRateSetID setId, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            return getFinder().getPRates(setId, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateDTO[] getPRates(PRateSetID setId, MemberID rateTypeMbrId) {
        return getPRates(setId, rateTypeMbrId, security);
    }


    // Narrows the set's rates to one rate type member.
    public PRateDTO[] getPRates(PRateSetID setId, MemberID rateTypeMbrId, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setId", setId);
            ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
            return getFinder().getPRates(setId, rateTypeMbrId, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateSetDTO getPRateSet(PRateSetID setId) {
        return getPRateSet(setId, locator, security);
    }


    public PRateSetDTO getPRateSet(PRateSetID setId, Locator loc, SecurityContext sec) {
        // Goes through getPRateSets, so a missing set surfaces as NotFoundRuntimeException rather
        // than a null return.
        return getPRateSets(new PRateSetID[]{setId}, loc, sec)[0];
    }


    public PRateSetDTO[] getPRateSets(PRateSetID[] setIds) {
        return getPRateSets(setIds, locator, security);
    }


    public PRateSetDTO[] getPRateSets(PRateSetID[] setIds, Locator loc, SecurityContext sec) {
        PRateSetDTO[] dtos = findPRateSets(setIds, loc, sec);
        // x indexes setIds, so the finder's result must line up with the requested ids by
        // position; for ids [A, B, C] with a null at position 1, the exception message is
        // B.toString().
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0) {
            // Only the first missing id is reported even when several are absent.
            throw new NotFoundRuntimeException(setIds[x].toString());
        }
        return dtos;
    }

    // The raw collection must hold only PRateSetID values, since toArray into a PRateSetID array
    // fails with ArrayStoreException otherwise; a null collection fails at size(). Defaults for
    // locator and security are used.
    public PRateSetDTO[] getPRateSets(Collection xrateSetIds) {
        PRateSetID[] a = new PRateSetID[xrateSetIds.size()];
        // The array is presized to the collection, so toArray fills a itself and its return value
        // can be ignored.
        xrateSetIds.toArray(a);
        return getPRateSets(a);
    }

    public PRateSetDTO findPRateSet(PRateSetID setId) {
        return findPRateSet(setId, locator, security);
    }


    public PRateSetDTO findPRateSet(PRateSetID setId, Locator loc, SecurityContext sec) {
        // No null check, so element 0 is returned as the finder gave it, possibly null.
        return findPRateSets(new PRateSetID[]{setId}, loc, sec)[0];
    }


    public PRateSetDTO[] findPRateSets(PRateSetID[] setIds) {
        return findPRateSets(setIds, locator, security);
    }


    public PRateSetDTO[] findPRateSets(PRateSetID[] setIds, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("setIds", setIds);
            ArrayUtil.affirmNoNulls("setIds", setIds);
            // Ids are checked here as well, so the get forms that build on this share the same
            // argument rules.
            return getFinder().findPRateSets(setIds, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateSetDTO findPRateSet(String code) {
        return findPRateSet(code, locator, security);
    }


    public PRateSetDTO findPRateSet(String code, Locator loc, SecurityContext sec) {
        // Same single-item pattern as the id form, but the set is looked up by its code.
        return findPRateSets(new String[]{code}, loc, sec)[0];
    }


    public PRateSetDTO[] findPRateSets(String[] codes) {
        return findPRateSets(codes, locator, security);
    }


    public PRateSetDTO[] findPRateSets(String[] codes, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("codes", codes);
            ArrayUtil.affirmNoNulls("codes", codes);
            // Lookup by code goes to a separate finder overload with the same null checks as the
            // id form.
            return getFinder().findPRateSets(codes, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateSetDTO[] getPRateSets() {
        return getPRateSets(locator, security);
    }


    public PRateSetDTO[] getPRateSets(Locator loc, SecurityContext sec) {
        try {
            // Returns all sets visible through loc and sec; there are no arguments to check.
            return getFinder().getPRateSets(loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO getPRateGroup(PRateGroupID groupId) {
        return getPRateGroup(groupId, locator, security);
    }


    public PRateGroupDTO getPRateGroup(PRateGroupID groupId, Locator loc, SecurityContext sec) {
        // A missing group raises NotFoundRuntimeException through getPRateGroups rather than
        // returning null.
        return getPRateGroups(new PRateGroupID[]{groupId}, loc, sec)[0];
    }


    public PRateGroupDTO[] getPRateGroups(PRateGroupID[] groupIds) {
        return getPRateGroups(groupIds, locator, security);
    }


    public PRateGroupDTO[] getPRateGroups(PRateGroupID[] groupIds, Locator loc, SecurityContext sec) {
        PRateGroupDTO[] dtos = findPRateGroups(groupIds, loc, sec);
        // Same positional match as for sets: groupIds[x] names the first group the finder did not
        // return.
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(groupIds[x].toString());
        }
        return dtos;
    }


    public PRateGroupDTO[] getPRateGroups() {
        return getPRateGroups(locator, security);
    }


    public PRateGroupDTO[] getPRateGroups(Locator loc, SecurityContext sec) {
        try {
            // The get-all form calls the finder's findPRateGroups overload that takes only locator
            // and security.
            return getFinder().findPRateGroups(loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO findPRateGroup(PRateGroupID groupId) {
        return findPRateGroup(groupId, locator, security);
    }


    public PRateGroupDTO findPRateGroup(PRateGroupID groupId, Locator loc, SecurityContext sec) {
        // Element 0 may be null here, since find skips the missing-entry check.
        return findPRateGroups(new PRateGroupID[]{groupId}, loc, sec)[0];
    }


    public PRateGroupDTO[] findPRateGroups(PRateGroupID[] groupIds) {
        return findPRateGroups(groupIds, locator, security);
    }


    public PRateGroupDTO[] findPRateGroups(PRateGroupID[] groupIds, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("groupIds", groupIds);
            ArrayUtil.affirmNoNulls("groupIds", groupIds);
            return getFinder().findPRateGroups(groupIds, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    public PRateGroupDTO findPRateGroup(String code) {
        return findPRateGroup(code, locator, security);
    }


    public PRateGroupDTO[] findPRateGroups(String[] codes) {
        return findPRateGroups(codes, locator, security);
    }


    public PRateGroupDTO findPRateGroup(String code, Locator loc, SecurityContext sec) {
        // Like the id form, element 0 is returned unchecked and may be null.
        return findPRateGroups(new String[]{code}, loc, sec)[0];
    }


    public PRateGroupDTO[] findPRateGroups(String[] codes, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("codes", codes);
            ArrayUtil.affirmNoNulls("codes", codes);
            // Codes go to the finder's code-based overload with the same null checks as the
            // id-based one.
            return getFinder().findPRateGroups(codes, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }


    // Returns the default context used by the short overloads, null after the no-arg constructor.
    public SecurityContext getSecurityContext() {
        return security;
    }


    public Locator getLocator() {
        return locator;
    }


    // Looks the manager up through ServicesUtils on first use and caches it; if the lookup yields
    // null, the next call tries again.
    private PRateManager getMngr() {
        if (mngr == null) {
            mngr = (PRateManager) ServicesUtils.getService(PRateManager.class);
        }
        return mngr;
    }


    // Same lazy lookup and caching as getMngr, for the read service.
    private PRateFinder getFinder() {
        if (fndr == null) {
            fndr = (PRateFinder) ServicesUtils.getService(PRateFinder.class);
        }
        return fndr;
    }

}
