/*
 * Gathers the metadata needed to validate one dimension as of a timestamp and collects findings in
 * a ValidationResult. Properties load in the constructor; the dimension type, hierarchies, members
 * and member property values load on first request and stay cached. Every lazy loader reads dim,
 * so setDim must come first, and because nothing clears the caches, a context serves a single
 * dimension. SQL failures surface as IllegalStateException carrying the original cause.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ValidationContext {
	/**
	 * Carries the as-of timestamp into every helper lookup.
	 */
	private Locator loc;
	private ValidationResult result;

	private DimensionType dimType;
	private Dimension dim;
	/**
	 * Each cache stays null until its getter first loads it.
	 */
	private Map hiers;
	private Map mbrs;
	private Map mpvs;
	private Map props;

	private Property acctBehaviorProp;
	private Property acctXrateTypeProp;
	private Property acctTypeProp;
	private Property srcAcctsProp;
	private Property acctCurrBehaviorProp;
	private Property formulaIdProp;
	private Property formulaTypeProp;
	private Property rollForwardMethodProp;
	private Property basisDataProp;
	private Property bookCurrencyProp;
	private Property functionalCurrencyProp;
	private Property balanceTypeProp;
	private Property interCompanyProp;
	private Property reportingEntityProp;
	private Property levelProp;
	private Property startDateProp;
	private Property endDateProp;
	
	public ValidationContext(final Timestamp asof) {
		loc = new Locator(asof, null);
		// The result is shared: getDimType adds advice to it and callers read it through
		// getResult.
		result = new ValidationResult();
		// Loading properties here fills the typed property fields before any of their getters can
		// be called.
		getProps();
	}

	/**
	 * Looks up by the integer form of the ID, because the property map is keyed that way.
	 */
	public Property getProp(final PropertyID id) {
		return (Property) getProps().get(id.toInteger());
	}

	// Loads the properties once and caches the known ones by code.
	public Map getProps() {
		// If the load throws, props stays null and the next call tries again.
		if (props == null) {
			try {
				props = PropertyHelper.getMap(loc);
				for (final Iterator iter = props.values().iterator(); iter.hasNext();) {
					final Property p = (Property) iter.next();
					String code = p.getCode();
					// Codes with no matching field are ignored, and if two properties share a
					// code, the last one iterated wins; each typed getter returns null when no
					// property has its code.
					if (code.equals("AccountBehavior")) {
						acctBehaviorProp = p;
					} else if (code.equals("ExchangeRateType")) {
						acctXrateTypeProp = p;
					} else if (code.equals("AccountType")) {
						acctTypeProp = p;
					} else if (code.equals("SourceAccounts")) {
						srcAcctsProp = p;
					} else if (code.equals("CurrencyBehavior")) {
						acctCurrBehaviorProp = p;
					} else if (code.equals("FormulaId")) {
						formulaIdProp = p;
					} else if (code.equals("FormulaType")) {
						formulaTypeProp = p;
					} else if (code.equals("RollForwardMethod")) {
						rollForwardMethodProp = p;
					} else if (code.equals("BasisData")) {
						basisDataProp = p;
					} else if (code.equals("BookCurrency")) {
						bookCurrencyProp = p;
					} else if (code.equals("FunctionalCurrency")) {
						functionalCurrencyProp = p;
					} else if (code.equals("BalanceType")) {
						balanceTypeProp = p;
					} else if (code.equals("Intercompany")) {
						interCompanyProp = p;
					} else if (code.equals("ReportingEntity")) {
						reportingEntityProp = p;
					} else if (code.equals("Level")) {
						levelProp = p;
					} else if (code.equals("StartDate")) {
						startDateProp = p;
					} else if (code.equals("EndDate")) {
						endDateProp = p;
					}
				}
			} catch (SQLException cause) {
				// initCause returns Throwable, so the cast is needed to throw the result as
				// IllegalStateException.
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			}
		}
		return props;
	}

	public Property getAcctBehaviorProp() {
		return acctBehaviorProp;
	}

	public Property getAcctXrateTypeProp() {
		return acctXrateTypeProp;
	}

	public Property getAcctTypeProp() {
		return acctTypeProp;
	}

	public Property getSrcAcctsProp() {
		return srcAcctsProp;
	}

	public Property getAcctCurrBehaviorProp() {
		return acctCurrBehaviorProp;
	}

	public Property getFormulaIdProp() {
		return formulaIdProp;
	}

	public Property getFormulaTypeProp() {
		return formulaTypeProp;
	}

	public Property getRollForwardMethodProp() {
		return rollForwardMethodProp;
	}

	public Property getBasisDataProp() {
		return basisDataProp;
	}

	public Property getBookCurrencyProp() {
		return bookCurrencyProp;
	}

	public Property getFunctionalCurrencyProp() {
		return functionalCurrencyProp;
	}

	public Property getBalanceTypeProp() {
		return balanceTypeProp;
	}

	public Property getInterCompanyProp() {
		return interCompanyProp;
	}

	public Property getReportingEntityProp() {
		return reportingEntityProp;
	}

	public Property getLevelProp() {
		return levelProp;
	}

	public Property getStartDateProp() {
		return startDateProp;
	}

	public Property getEndDateProp() {
		return endDateProp;
	}

	public Map getMPVs() {
		if (mpvs == null) {
			try {
				// Keyed by member ID, as getMPVs(MemberID) shows; dim must already be set.
				mpvs = MemberPropertyValueHelper.getMap(new Integer(dim.getInternalRecordKey()), (Timestamp) loc.getAsOfDate());
			} catch (SQLException cause) {
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			}
		}
		return mpvs;
	}

	public List getMPVs(MemberID id) {
		List rval = (List) getMPVs().get(id);
		if (rval == null) {
			// The shared empty list is immutable, so callers must not add to the result.
			rval = Collections.EMPTY_LIST;
		}
		return rval;
	}

	public DimensionType getDimType() {
		if (dimType == null) {
			// The type record key is read from dim and looked up as of the locator's timestamp.
			final DimensionTypeID id = new DimensionTypeID(dim.getDimensionTypeRecordKey());
			try {
				dimType = DimensionTypeHelper.getDimensionType(id.intValue(), loc);
			} catch (SQLException cause) {
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			}

			// A missing type is not cached, so each later call repeats the lookup and records
			// another advice.
			if (dimType == null) {
				final ValidationAdvice advice = new ValidationAdvice(
						(byte) 2, "DimTypeMissing",
						new Object[] { id, getAsof() });
				result.addDimensionAdvice(advice);
			}
		}
		return dimType;
	}

	public void setDimType(DimensionType dimType) {
		this.dimType = dimType;
	}

	public Dimension getDim() {
		return dim;
	}

	public void setDim(Dimension dim) {
		this.dim = dim;
	}

	public Map getHiers() {
		if (hiers == null) {
			try {
				// Goes through setHiers so that loaded and injected hierarchies are keyed the same
				// way.
				setHiers(HierarchyHelper.getHierarchies(dim.getInternalRecordKey(), loc));
			} catch (SQLException cause) {
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			}
		}
		return hiers;
	}

	public Hierarchy getHier(HierarchyID id) {
		// Returns null for an ID with no hierarchy, loading the hierarchies first if needed.
		return (Hierarchy)getHiers().get(id);
	}

	public Map getMbrs() {
		if (mbrs == null) {
			try {
				// Keyed through Member.ID_TRANSFORM, which getMbr(MemberID) relies on.
				mbrs = ArrayUtil.toMap(
					MemberHelper.getMembers(new DimensionID(dim.getRecordKey()), loc),
					Member.ID_TRANSFORM);
			} catch (SQLException cause) {
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			} catch (NotFoundException cause) {
				throw (IllegalStateException) new IllegalStateException()
						.initCause(cause);
			}
		}
		return mbrs;
	}

	public Member getMbr(String memCode) {
		Member mbr = null;
		// Linear scan over all members, returning the first code match or null; a member with a
		// null code throws NullPointerException.
		for (final Iterator iterator = getMbrs().values().iterator(); iterator.hasNext();) {
			mbr = (Member) iterator.next();
			if (mbr.getCode().equals(memCode))
				return mbr;
		}
		return null;
	}

	public Member getMbr(MemberID id) {
		// Loads the members on first use and returns null for an unknown ID.
		return (Member) getMbrs().get(id);
	}

	public void setHiers(Collection hiers) {
		// Replaces any cached hierarchies, so calling it before getHiers skips the HierarchyHelper
		// lookup.
		this.hiers = CollectionUtil.toMap(hiers,Hierarchy.ID_TRANSFORM);
	}

	public Locator getLocator() {
		return loc;
	}

	public Timestamp getAsof() {
		// The constructor stored a Timestamp in the locator, which this cast expects back.
		return (Timestamp) loc.getAsOfDate();
	}

	public ValidationResult getResult() {
		return result;
	}
}
