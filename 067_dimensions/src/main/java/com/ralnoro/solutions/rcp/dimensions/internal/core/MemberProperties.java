/*
 * Wraps one OLAP member and buffers edits to its helper, localizations and formula targets until
 * commit writes them back to the model. A static map shares one instance per member among named
 * consumers: getMemberProperties creates or reuses the instance and registers the consumer, and
 * commit does nothing until every consumer is ready. Commit then writes only the parts whose dirty
 * flag is set, and drops the instance from the map even when a write fails. Typed setters check
 * the member's dimension type before casting the helper, skip values that are unchanged, and set a
 * dirty flag.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.AbstractObjectProperties;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnBasisData;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnRollFwdMethod;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.OrgMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberProperties extends AbstractObjectProperties {

	public static final String SOURCE_ACOCUNTS_PROPERTY_NAME = "sourceAccounts";

	/**
	 * Property name passed to firePropertyChange when the account type changes, so listeners can
	 * tell this event from others.
	 */
	public static final String PROPERTY_ACCOUNT_TYPE = "prop.acctType";

	private MemberInterface _member;
	/**
	 * Dirty flag for edits held in the helper; commit copies the helper onto the member only when
	 * it is set.
	 */
	private boolean _modified;
	/**
	 * Set by setLocalizations; commit then writes the whole localization array.
	 */
	private boolean _localizationsModified;
	/**
	 * Set by setFormulaTargets when the targets really differ; commit then writes the helper's
	 * targets.
	 */
	private boolean _formulasModified;
	/**
	 * Stays null if loading fails in the constructor.
	 */
	private Localization[] _localizations;
	private MemberHelper _helper;
	
	/**
	 * Lazily created cache shared by all callers, keyed through the member's equals and hashCode;
	 * an entry lives from the first getMemberProperties until commit or releaseMemberProperties.
	 */
	private static Map<MemberInterface, MemberProperties> _membersMap;
	
	/**
	 * Creates an instance for the given member, loading its helper and
	 * localizations.
	 * 
	 * @param member
	 * @throws OLAPException 
	 */
	public MemberProperties(MemberInterface member) throws OLAPException {
		_member = member;
		// A failure here propagates to the caller, while a localization failure below is only
		// logged, so an instance can exist with null localizations.
		_helper = MemberHelper.getMemberHelper(member);
		
		try {
			_localizations = OLAPUtilities.getLocalizations(member);
		} catch (OLAPException ex) {
			// log but ignore
			DimensionsCoreActivator.logError(this, "Unable to initialize localized name and descriptions", ex);
		}
	}

	/**
	 * Stores any changes made to this instance in the model.
	 * @throws OLAPException 
	 */
	public void commit() throws OLAPException {
		// Returns before the finally block, so the instance stays cached with its pending edits
		// for a later commit.
		if (!allConsumersReady()) {
			return;
		}
		
		try {
			if (isModified()) {
				if (_localizationsModified) {
					OLAPUtilities.setLocalizations(getMember(), _localizations);
				}
				if (_formulasModified) {
					OLAPUtilities.setFormulaTargets(getMember(), getFormulaTargets());
				}
				if (_modified) {
					MemberHelper helper = getMemberHelper();
					helper.copyTo(getMember());
				}
			}
		}
		finally {
			// Runs even when a write throws, so the next getMemberProperties builds a fresh
			// instance from the model and unsaved edits are dropped.
			releaseMemberProperties(getMember());
		}
	}

	public MemberInterface getMember() {
		return _member;
	}

	/**
	 * @return True, if this instance has been modified since it was last initialized, loaded, or persisted.
	 */
	public boolean isModified() {
		// True if any of the three flags is set; clearing needs a new instance, since setModified
		// resets only the helper flag.
		return _modified || _localizationsModified || _formulasModified;
	}

	public void setModified(boolean modified) {
		_modified = modified;
	}
		
	public String getCode() {
		return OLAPUtilities.getName(getMember());
	}
	
	public Localization[] getLocalizations() {
		return _localizations;
	}

	public void setLocalizations(Localization[] localizations) {
		_localizations = localizations;
		// No comparison with the old value, so passing the same array still marks localizations
		// dirty.
		_localizationsModified = true;
	}

	public MemberHelper getMemberHelper() {
		return _helper;
	}
	
	/**
	 * Example: calls for the same member with consumers "a" and then "b" return one shared
	 * instance with both registered.
	 */
	public static MemberProperties getMemberProperties(MemberInterface member, String consumerName) throws OLAPException {
		if (_membersMap == null) {
			_membersMap = new HashMap<MemberInterface, MemberProperties>(1);
		}	
		MemberProperties properties = _membersMap.get(member);
		if (properties == null) {
			properties = new MemberProperties(member);
			_membersMap.put(member, properties);
		}
		properties.addConsumer(consumerName);
		return properties;
	}
	
	public static void releaseMemberProperties(MemberInterface member) {
		if (_membersMap != null && _membersMap.containsKey(member)) {
			_membersMap.remove(member);
		}	
	}
	
	private void checkAccount() {
		DimensionType dimType = OLAPUtilities.getDimensionType(getMember());
		// Throws IllegalStateException naming the actual type, so a wrong-type member fails here
		// with a clear message rather than at the helper cast.
		if (!dimType.isAccount()) {
			throw new IllegalStateException("Account properties can only be " +
					"set on account members.  The current member is of the " +
					"type: " + dimType.getName());
		}
	}
	
	private void checkOrg() {
		DimensionType dimType = OLAPUtilities.getDimensionType(getMember());
		if (!dimType.isOrganization()) {
			throw new IllegalStateException("Org properties can only be set " +
					"on org members.  The current member is of the type: " +
					dimType.getName());
		}
	}
	
	private void checkTime() {
		DimensionType dimType = OLAPUtilities.getDimensionType(getMember());
		if (!dimType.isTime()) {
			throw new IllegalStateException("Time properties can only be set " +
					"on time members.  The current member is of the type: " +
					dimType.getName());
		}
	}
	
	private AccountMemberHelper getAccountMemberHelper() {
		checkAccount();
		return (AccountMemberHelper)getMemberHelper();
	}
	
	private OrgMemberHelper getOrgMemberHelper() {
		checkOrg();
		return (OrgMemberHelper)getMemberHelper();
	}
	
	private TimeMemberProperties getTimeMemberHelper() {
		checkTime();
		return (TimeMemberProperties)getMemberHelper();
	}
	
	public AccountType getAccountType() {
		AccountMemberHelper helper = getAccountMemberHelper();
		return helper.getAccountType();
	}
	
	public void setAccountType(AccountType accountType) {
		AccountMemberHelper helper = getAccountMemberHelper();
		// A null accountType throws NullPointerException here.
		if (accountType.equals(helper.getAccountType())) {
			// return because nothing changed
			return; 
		}
		
		// save the old value to fire the change API
		AccountType oldValue = helper.getAccountType();
		
		helper.setAccountType(accountType);
		// Runs after the new type is stored; CTA forces a period-close rate and retained earnings
		// forces no translation, through setExchangeRateType with its own no-change check.
		if (AccountType.CTA.equals(accountType)) {
			setExchangeRateType(ExchangeRateType.PERIOD_CLOSE);
		} else if (AccountType.RETAINED_EARNINGS.equals(accountType)) {
			// When "Retained Earnings is selected as the "AccountType" on the General
			// tab, set exchange rate to "No Translation" by default.
			setExchangeRateType(ExchangeRateType.NONE);
		}
		
		_modified = true;
		
		// Fired only after the helper and flag are updated, so listeners reading the helper see
		// the new type.
		firePropertyChange(PROPERTY_ACCOUNT_TYPE, oldValue, accountType);
	}
	
	public void setIntercompanyType(IntercompanyType intercompanyType) {
		AccountMemberHelper helper = getAccountMemberHelper();
		if (intercompanyType.equals(helper.getIntercompanyType())) {
			return; // no change
		}
		
		helper.setIntercompanyType(intercompanyType);
		_modified = true;
	}
	
	public void setBalanceType(BalanceType balanceType) {
		AccountMemberHelper helper = getAccountMemberHelper();
		if (balanceType.equals(helper.getBalanceType())) {
			return; // no change
		}
		
		helper.setBalanceType(balanceType);
		_modified = true;
	}
	
	public void setSourceAccounts(List<MemberInterface> sourceAccounts) {
		AccountMemberHelper helper = getAccountMemberHelper();
		// An empty list is stored as null, the same as passing null.
		if (sourceAccounts != null && !sourceAccounts.isEmpty()) {
			helper.setSourceAccounts(sourceAccounts.toArray(new MemberInterface[sourceAccounts.size()]));
		} else {
			helper.setSourceAccounts(null);
		}
		_modified = true;
	}
	
	public void setExchangeRateType(ExchangeRateType xrateType) {
		AccountMemberHelper helper = getAccountMemberHelper();
		if (xrateType.equals(helper.getExchangeRateType())) {
			return;	// no change
		}
		
		helper.setExchangeRateType(xrateType);
		_modified = true;
	}

	public void setRetEarnBasisData(List<RetEarnBasisData> retEarnBasisData) {
		AccountMemberHelper helper = getAccountMemberHelper();
		// No unchanged check, so every call marks the member dirty.
		helper.setRetEarnBasisData(retEarnBasisData);
		_modified = true;
	}
	
	public void setRetEarnRollFwdMethod(RetEarnRollFwdMethod method) {
		AccountMemberHelper helper = getAccountMemberHelper();
		helper.setRetEarnRollFwdMethod(method);
		_modified = true;
	}
	
	public void setAdditive(boolean selection) {
		MemberHelper helper = getMemberHelper();
		if (helper.isAdditive() == selection) {
			return;	// no change
		}
		
		helper.setAdditive(selection);
		_modified = true;
	}
			
	public void setReportingEntity(boolean selection) {
		OrgMemberHelper helper = getOrgMemberHelper();
		if (helper.isReportingEntity() == selection) {
			return;	// no change
		}
		
		helper.setReportingEntity(selection);
		_modified = true;
	}
	
	public void setFunctionalCurrency(MemberInterface functionalCurrency) {
		OrgMemberHelper helper = getOrgMemberHelper();
		// Compared by ID, so a different object for the same currency counts as unchanged.
		if (OLAPUtilities.equalsById(helper.getFunctionalCurrency(), functionalCurrency)) {
			return;	// no change
		}
		
		helper.setFunctionalCurrency(functionalCurrency);
		_modified = true;
	}
	
	public void setPeriodType(PeriodTypeName periodType) {
		TimeMemberProperties helper = getTimeMemberHelper();
		// The helper's current period type must be non-null for this comparison.
		if (helper.getPeriodType().equals(periodType)) {
			return;	// no change
		}
		
		helper.setPeriodType(periodType);
		_modified = true;
	}

	public void setStartDate(Date startDate) {
		TimeMemberProperties helper = getTimeMemberHelper();
		// The stored start date must be non-null for this comparison; any date differing in
		// milliseconds counts as a change.
		if (helper.getStartDate().equals(startDate)) {
			return;	// no change
		}
		
		helper.setStartDate(startDate);
		_modified = true;		
	}

	public void setEndDate(Date endDate) {
		TimeMemberProperties helper = getTimeMemberHelper();
		if (helper.getEndDate().equals(endDate)) {
			return;	// no change
		}
		
		helper.setEndDate(endDate);
		_modified = true;		
	}
	
	public FormulaTargetDTO[] getFormulaTargets() {
		return getMemberHelper().getFormulaTargets();
	}
	
	public void setFormulaTargets(FormulaTargetDTO[] targets) {
		// check for unchanged in case there were existing targets, but 
		// the formulas are deleted in the UI
		FormulaTargetDTO[] oldTargets = getFormulaTargets();
		// Treats null and empty alike: null versus an empty old array returns with no change.
		if (
			(targets == null || targets.length == 0) 
			&& 
			(oldTargets == null || oldTargets.length == 0)
		) {
			// we got here when null is passed in and oldTargets is null, or null is passed in 
			// and oldFormulas has a length of zero, or a zero-length array is passed in and
			// oldFormulas is null, or when zero-length arrays are passed in for both.
			return;
		}
		
		if (
				(targets != null && targets.length > 0)
				&&
				(oldTargets != null && oldTargets.length > 0)
		) {
			// Lengths differ means a change; equal lengths are compared element by element in
			// order. Example: old [A, B] and new [A, C] differ at index 1, so the targets are
			// written.
			if (targets.length == oldTargets.length) {
	        	boolean same = true;
	        	int cnt = targets.length;
	        	for (int i=0; i < cnt; i++) {
	        		if (!targets[i].equals(oldTargets[i])) {
	        			same = false;
	        			break;
	        		}
	        	}
	        	if (same) {
	        		return;
	        	}
			}
		}
		
		// Reached when exactly one side is empty or the arrays differ, so deleting all formulas in
		// the UI still records an empty set over existing targets.
		getMemberHelper().setFormulaTargets(targets);
		_formulasModified = true;
	}
	
	public boolean isAccountProperties() {
		// Unlike checkAccount, returns false for other dimension types instead of throwing.
		DimensionType dimType = OLAPUtilities.getDimensionType(getMember());
		return dimType.isAccount();
	}
}
