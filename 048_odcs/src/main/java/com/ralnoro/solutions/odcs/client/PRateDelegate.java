/*
 * Client-side facade for PRate sets, groups and single rates. It checks arguments locally, then
 * forwards each call to one of two remote services: a manager for imports, creates, copies,
 * updates and deletes, and a finder for reads. Single-item methods wrap their argument in a
 * one-element array, call the array form and take slot 0, so most checks live in the array forms.
 * Overloads that omit a Locator but forward one use the locator given at construction, which may
 * be null. The id-based getPRateSet(s) and getPRateGroup(s) throw NotFoundRuntimeException for a
 * missing entry, while the find forms return the finder's array unchanged.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.PRateFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.PRateManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;

public class PRateDelegate extends ODCSBaseDelegate {

	/**
	 * Fixed at construction and null when the no-argument constructor is used; forwarded by each
	 * overload that takes no Locator but passes one on.
	 */
	private final Locator locator;

	public PRateDelegate() {
		this(null);
	}

	public PRateDelegate(Locator loc) {
		locator = loc;
	}

	/**
	 * Table name and options go straight to the manager with no local checks, so setId is not
	 * null-checked here as it is in most other methods.
	 */
	public void importPRates(PRateSetID setId, String table, CreateOptions options) {
		getMngr().importPRates(setId, table, options);
	}

	public void deletePRates(PRateSetID setId, String table, DeleteOptions options) {
		getMngr().deletePRates(setId, table, options);
	}

	public String[] getPRateGroupCodes() {
		return getFinder().getPRateGroupCodes();
	}

	/**
	 * Both ids must be non-null and must differ by equals; copying a set onto itself is refused
	 * with IllegalArgumentException before any remote call is made.
	 */
	public void copyPRates(PRateSetID srcPRateSetId, PRateSetID tgtPRateSetId, CopyOptions options) {
		ObjectUtil.affirmNotNull("srcPRateSetId", srcPRateSetId);
		ObjectUtil.affirmNotNull("tgtPRateSetId", tgtPRateSetId);
		if (srcPRateSetId.equals(tgtPRateSetId)) {
			throw new IllegalArgumentException("the tgtSetId is the srcSetId");
		}
		getMngr().copyPRates(srcPRateSetId, tgtPRateSetId, options);
	}

	/**
	 * The array and each element must be non-null; the manager's returned array is handed back,
	 * not the input.
	 */
	public PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] prates, CreateOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("prates", prates);
		ArrayUtil.affirmNoNulls("prates", prates);
		return getMngr().createPRates(setId, prates, options);
	}

	/**
	 * Returns null when the manager returns null, otherwise the first created set; the set itself
	 * is checked inside the array form through DTO.affirmValid.
	 */
	public PRateSetDTO createPRateSet(PRateSetDTO set, CreateOptions options) {
		final PRateSetDTO[] dtos = createPRateSets(new PRateSetDTO[] { set }, options);
		return dtos == null ? null : dtos[0];
	}

	/**
	 * Create one in a collection of PRateSetDTO objects.
	 * 
	 * @param sets
	 *            the collection of objects to create
	 * @param opts
	 *            the set of options for the create operation.
	 * @return a collection of the newly created objects
	 */
	public PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, CreateOptions opts) {
		// The cast on null selects the three-argument overload, so the sets are created with no
		// rates.
		return createPRateSets(sets, (PRateDTO[][]) null, opts);
	}

	/**
	 * Only the array is null-checked before DTO.affirmValid runs on the sets; rates, which may be
	 * null, go to the manager unchecked.
	 */
	public PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions opts) {
		ObjectUtil.affirmNotNull("sets", sets);
		DTO.affirmValid(sets);
		return getMngr().createPRateSets(sets, rates, opts);
	}

	public PRateGroupDTO createPRateGroup(PRateGroupDTO group, CreateOptions options) {
		final PRateGroupDTO[] dtos = createPRateGroups(new PRateGroupDTO[] { group }, options);
		return dtos == null ? null : dtos[0];
	}

	public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] groups, CreateOptions options) {
		ObjectUtil.affirmNotNull("groups", groups);
		ArrayUtil.affirmNoNulls("groups", groups);
		return getMngr().createPRateGroups(groups, options);
	}

	/**
	 * Creates one group together with its sets and their rates in a single manager call; group and
	 * sets must be non-null, but rates may be null.
	 */
	public PRateGroupDTO createPRateGroup(PRateGroupDTO group, PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions options) {
		ObjectUtil.affirmNotNull("group", group);
		ObjectUtil.affirmNotNull("sets", sets);
		return getMngr().createPRateGroup(group, sets, rates, options);
	}

	/**
	 * The source is named by id and the target given as a full DTO; the manager's result is
	 * returned.
	 */
	public PRateGroupDTO copyPRateGroup(PRateGroupID srcId, PRateGroupDTO tgt, CopyOptions opts) {
		ObjectUtil.affirmNotNull("srcId", srcId);
		ObjectUtil.affirmNotNull("tgt", tgt);
		return getMngr().copyPRateGroup(srcId, tgt, opts);
	}

	/**
	 * Returns the same rate object it was given, because updatePRates hands back its input array.
	 */
	public PRateDTO updatePRate(PRateSetID setId, PRateDTO rate, UpdateOptions options) {
		PRateDTO[] dtos = updatePRates(setId, new PRateDTO[] { rate }, options);
		return dtos == null ? null : dtos[0];
	}

	// returns the passed array, not a result from the manager
	public PRateDTO[] updatePRates(PRateSetID setId, PRateDTO[] rates, UpdateOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("rates", rates);
		ArrayUtil.affirmNoNulls("rates", rates);
		getMngr().updatePRates(setId, rates, options);
		return rates;
	}

	public PRateSetDTO updatePRateSet(PRateSetDTO set, UpdateOptions options) {
		final PRateSetDTO[] dtos = updatePRateSets(new PRateSetDTO[] { set }, options);
		return dtos == null ? null : dtos[0];
	}

	public PRateSetDTO[] updatePRateSets(PRateSetDTO[] sets, UpdateOptions options) {
		ObjectUtil.affirmNotNull("sets", sets);
		ArrayUtil.affirmNoNulls("sets", sets);
		return getMngr().updatePRateSets(sets, options);
	}

	public PRateGroupDTO updatePRateGroup(PRateGroupDTO group, UpdateOptions options) {
		final PRateGroupDTO[] dtos = updatePRateGroups(new PRateGroupDTO[] { group }, options);
		return dtos == null ? null : dtos[0];
	}

	public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] groups, UpdateOptions options) {
		ObjectUtil.affirmNotNull("groups", groups);
		ArrayUtil.affirmNoNulls("groups", groups);
		return getMngr().updatePRateGroups(groups, options);
	}

	public void deletePRate(PRateSetID setId, PRateDTO rate, DeleteOptions options) {
		deletePRates(setId, new PRateDTO[] { rate }, options);
	}

	public void deletePRates(PRateSetID setId, PRateDTO[] rates, DeleteOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("rates", rates);
		ArrayUtil.affirmNoNulls("rates", rates);
		getMngr().deletePRates(setId, rates, options);
	}
	
	/**
	 * Deletes by rate-type member instead of by DTO; both ids must be non-null.
	 */
	public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, DeleteOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
		getMngr().deletePRates(setId, rateTypeMbrId, options);		
	}
	
	/**
	 * Only setId and rateTypeMbrId are checked; mbrIds goes to the manager as given.
	 */
	public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, MemberID[] mbrIds, DeleteOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
		getMngr().deletePRates(setId, rateTypeMbrId, mbrIds, options);		
	}
	
	public void deletePRateSet(PRateSetID setId, DeleteOptions options) {
		deletePRateSets(new PRateSetID[] { setId }, options);
	}

	/**
	 * An empty array returns at once without calling the manager; deletePRateGroups has no such
	 * guard and forwards empty arrays.
	 */
	public void deletePRateSets(PRateSetID[] setIds, DeleteOptions options) {
		ObjectUtil.affirmNotNull("setIds", setIds);
		ArrayUtil.affirmNoNulls("setIds", setIds);
		if (setIds.length > 0) {
			getMngr().deletePRateSets(setIds, options);
		}
	}

	public void deletePRateGroup(PRateGroupID groupId, DeleteOptions options) {
		deletePRateGroups(new PRateGroupID[] { groupId }, options);
	}

	public void deletePRateGroups(PRateGroupID[] groupIds, DeleteOptions options) {
		ObjectUtil.affirmNotNull("groupIds", groupIds);
		ArrayUtil.affirmNoNulls("groupIds", groupIds);
		getMngr().deletePRateGroups(groupIds, options);
	}

	public PRateDTO[] getPRates(PRateSetID setId) {
		ObjectUtil.affirmNotNull("setId", setId);
		return getFinder().getPRates(setId);
	}

	public PRateDTO[] getPRates(PRateSetID setId, MemberID rateTypeMbrId) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("rateTypeMbrId", rateTypeMbrId);
		return getFinder().getPRates(setId, rateTypeMbrId);
	}
	
	/**
	 * Throws NotFoundRuntimeException rather than returning null when the set does not exist.
	 */
	public PRateSetDTO getPRateSet(PRateSetID setId) {
		return getPRateSet(setId, locator);
	}

	public PRateSetDTO getPRateSet(PRateSetID setId, Locator loc) {
		return getPRateSets(new PRateSetID[] { setId }, loc)[0];
	}

	public PRateSetDTO[] getPRateSets(PRateSetID[] setIds) {
		return getPRateSets(setIds, locator);
	}

	/**
	 * Maps a null result slot back to setIds by position, so it relies on the finder returning one
	 * entry per requested id in the same order. For ids [A, B, C] and result [a, null, c],
	 * indexOfNull gives 1 and the exception carries B's toString().
	 */
	public PRateSetDTO[] getPRateSets(PRateSetID[] setIds, Locator loc) {
		PRateSetDTO[] dtos = findPRateSets(setIds, loc);
		int nullIndex = ArrayUtil.indexOfNull(dtos);
		if (nullIndex >= 0) {
			throw new NotFoundRuntimeException(setIds[nullIndex].toString());
		}
		return dtos;
	}

	/**
	 * The raw collection is copied into a PRateSetID array of the same size; an element of another
	 * type makes toArray throw ArrayStoreException. The no-Locator overload is used, so the stored
	 * locator applies.
	 */
	public PRateSetDTO[] getPRateSets(Collection rateSetIds) {
		PRateSetID[] ids = new PRateSetID[rateSetIds.size()];
		rateSetIds.toArray(ids);
		return getPRateSets(ids);
	}

	public PRateSetDTO findPRateSet(PRateSetID setId) {
		return findPRateSet(setId, locator);
	}

	/**
	 * Returns slot 0 exactly as the finder gave it, so a missing set can come back as null instead
	 * of an exception.
	 */
	public PRateSetDTO findPRateSet(PRateSetID setId, Locator loc) {
		return findPRateSets(new PRateSetID[] { setId }, loc)[0];
	}

	public PRateSetDTO[] findPRateSets(PRateSetID[] setIds) {
		return findPRateSets(setIds, locator);
	}

	public PRateSetDTO[] findPRateSets(PRateSetID[] setIds, Locator loc) {
		ObjectUtil.affirmNotNull("setIds", setIds);
		ArrayUtil.affirmNoNulls("setIds", setIds);
		return getFinder().findPRateSets(setIds, loc);
	}
	
	public PRateSetDTO findPRateSet(String code) {
		return findPRateSet(code, locator);
	}

	public PRateSetDTO findPRateSet(String code, Locator loc) {
		return findPRateSets(new String[] { code }, loc)[0];
	}

	public PRateSetDTO[] findPRateSets(String[] codes) {
		return findPRateSets(codes, locator);
	}

	/**
	 * Lookup by code rather than id; the array and every code must be non-null.
	 */
	public PRateSetDTO[] findPRateSets(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findPRateSets(codes, loc);
	}

	public PRateSetDTO[] getPRateSets() {
		return getPRateSets(locator);
	}

	/**
	 * No argument checks; loc may be null and is forwarded as is.
	 */
	public PRateSetDTO[] getPRateSets(Locator loc) {
		return getFinder().getPRateSets(loc);
	}

	public PRateGroupDTO getPRateGroup(PRateGroupID groupId) {
		return getPRateGroup(groupId, locator);
	}

	public PRateGroupDTO getPRateGroup(PRateGroupID groupId, Locator loc) {
		return getPRateGroups(new PRateGroupID[] { groupId }, loc)[0];
	}

	public PRateGroupDTO[] getPRateGroups(PRateGroupID[] groupIds) {
		return getPRateGroups(groupIds, locator);
	}

	/**
	 * Same position-based not-found rule as getPRateSets: the id of the first null slot is named
	 * in the exception.
	 */
	public PRateGroupDTO[] getPRateGroups(PRateGroupID[] groupIds, Locator loc) {
		PRateGroupDTO[] dtos = findPRateGroups(groupIds, loc);
		int nullIndex = ArrayUtil.indexOfNull(dtos);
		if (nullIndex >= 0) {
			throw new NotFoundRuntimeException(groupIds[nullIndex].toString());
		}
		return dtos;
	}

	public PRateGroupDTO[] getPRateGroups() {
		return getPRateGroups(locator);
	}

	/**
	 * Returns the groups from the finder's locator-only findPRateGroups, without the not-found
	 * check.
	 */
	public PRateGroupDTO[] getPRateGroups(Locator loc) {
		return getFinder().findPRateGroups(loc);
	}

	public PRateGroupDTO findPRateGroup(PRateGroupID groupId) {
		return findPRateGroup(groupId, locator);
	}

	public PRateGroupDTO findPRateGroup(PRateGroupID groupId, Locator loc) {
		return findPRateGroups(new PRateGroupID[] { groupId }, loc)[0];
	}

	public PRateGroupDTO[] findPRateGroups(PRateGroupID[] groupIds) {
		return findPRateGroups(groupIds, locator);
	}

	public PRateGroupDTO[] findPRateGroups(PRateGroupID[] groupIds, Locator loc) {
		ObjectUtil.affirmNotNull("groupIds", groupIds);
		ArrayUtil.affirmNoNulls("groupIds", groupIds);
		return getFinder().findPRateGroups(groupIds, loc);
	}

	public PRateGroupDTO findPRateGroup(String code) {
		return findPRateGroup(code, locator);
	}

	public PRateGroupDTO[] findPRateGroups(String[] codes) {
		return findPRateGroups(codes, locator);
	}

	public PRateGroupDTO findPRateGroup(String code, Locator loc) {
		return findPRateGroups(new String[] { code }, loc)[0];
	}

	public PRateGroupDTO[] findPRateGroups(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findPRateGroups(codes, loc);
	}

	public Locator getLocator() {
		return locator;
	}

	/**
	 * Service handles filled in by getMngr and getFinder; they are not final because each accessor
	 * overwrites them on every call.
	 */
	private PRateManagerInterfaceRemote mngr;
	private PRateFinderInterfaceRemote fndr;

	/**
	 * Passes the current handle and the service name to getBean and stores whatever comes back;
	 * every manager call in this class goes through here.
	 */
	private PRateManagerInterfaceRemote getMngr() {
		mngr = (PRateManagerInterfaceRemote) getBean(mngr, "odcs.prateManagerHttpService");
		return mngr;
	}

	private PRateFinderInterfaceRemote getFinder() {
		fndr = (PRateFinderInterfaceRemote) getBean(fndr, "odcs.prateFinderHttpService");
		return fndr;
	}

}
