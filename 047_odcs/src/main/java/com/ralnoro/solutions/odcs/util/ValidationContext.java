/*
 * Holds the state that one validation pass shares: an as-of Locator, the ValidationResult that
 * collects advice, six properties fetched by name at construction, and the dimension being
 * checked. After setDim is called, the dimension type, hierarchies, members and member property
 * values are each loaded from their factories at the as-of time on first request and cached for
 * later calls. setDim does not clear those caches.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Provides information and retrieval capabilities for Validator. */
public class ValidationContext {

	private Locator loc;
	private ValidationResult result;
	private DimensionType dimType;
	private Dimension dim;
	private HashMap hiers;
	private HashMap mbrs;
	private MemberPropertyValueFactory.MPVs mpvs;

    /**
     * Each context gets its own instance because SimpleDateFormat keeps mutable parsing state.
     * Formatting gives eight digits: year, then month, then day.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private Property basisDataProp;
    private Property functionalCurrencyProp;
    private Property reportingEntityProp;
    private Property levelProp;
	private Property startDateProp;
    private Property endDateProp;
	
	/**
	 * The asof timestamp is stored only inside the Locator, and getAsof reads it back from there,
	 * so every lazy lookup below uses the same point in time.
	 */
	public ValidationContext(Timestamp asof) {
		loc = new Locator(asof);
		result = new ValidationResult();

        // prefetch common properties
        PropertyFactory f = PropertyFactory.getInstance();
        basisDataProp = f.get("BasisData");
        functionalCurrencyProp = f.get("FunctionalCurrency");
        reportingEntityProp = f.get("ReportingEntity");
        levelProp = f.get("Level");
		startDateProp = f.get("StartDate");
        endDateProp = f.get("EndDate");
	}

    public SimpleDateFormat getDateFormat() { return dateFormat; }

    public Property getBasisDataProp() { return basisDataProp; }

    public Property getFunctionalCurrencyProp() { return functionalCurrencyProp; }

    public Property getReportingEntityProp() { return reportingEntityProp; }

    public Property getLevelProp() { return levelProp; }

	public Property getStartDateProp() { return startDateProp; }

    public Property getEndDateProp() { return endDateProp; }

	public MemberPropertyValueFactory.MPVs getMPVs() {
		// Loaded once from the current dimension's integer id. setDim must come first, otherwise
		// dim is null and getIntDimId throws a NullPointerException.
		if (mpvs == null) {
			mpvs = MemberPropertyValueFactory.getInstance().find(new Integer(dim.getIntDimId()), getAsof());  
		}
		return mpvs;
	}
	
	public MemberPropertyValue[] getMPVs(MemberID mbrId) {
		// Narrows the dimension-wide values to one member and to the locale ids carried by the
		// locator.
		return getMPVs().find(mbrId, LocatorUtil.getLocaleIds(loc));
	}
	
	public DimensionType getDimType() {
		// A type given through setDimType is used as is. Otherwise it is looked up from the
		// dimension's type id.
		if (dimType == null) {
			DimensionTypeID dimTypeId = new DimensionTypeID(this.dim.getDimTypeId());
			dimType = DimensionTypeFactory.getInstance().get(dimTypeId, getAsof());
			// A missing type is reported as severity 2 advice carrying the id and the as-of time.
			// The field stays null, so a later call repeats the lookup and adds the advice again.
			if (dimType == null) {
				ValidationAdvice advice = new ValidationAdvice(
					2,
					"DimTypeMissing",
					new Object[]{dimTypeId, getAsof()});
				result.addDimensionAdvice(advice);
			}
		}
		return dimType;
	}
	
	/**
	 * @return the dim
	 */
	public Dimension getDim() {
		return dim;
	}
	
	/**
	 * @param dimType the dimType to set
	 */
	public void setDimType(DimensionType dimType) {
		this.dimType = dimType;
	}

	/**
	 * @param dim the dim to set
	 */
	public void setDim(Dimension dim) {
		this.dim = dim;
	}

	public Map getHiers() {
		if (hiers == null) {
			Integer intDimId = new Integer(dim.getIntDimId());
			List list = HierarchyFactory.getInstance().find(intDimId, getAsof());
			// Goes through setHiers so the map is keyed the same way whether the list comes from
			// the factory or from a caller.
			setHiers(list);
		}
		return hiers;
	}
	
	public Hierarchy getHier(HierarchyID hierId) { return (Hierarchy)getHiers().get(hierId); }
  
	public HashMap getMbrs() {
		if (mbrs == null) {
			Integer intDimId = new Integer(dim.getIntDimId());
			MemberFactory.Members m = MemberFactory.getInstance().find(intDimId, getAsof());
			// Members are keyed by whatever Member.idTransform yields, and getMbr(MemberID) looks
			// them up by that key.
			mbrs = ArrayUtil.toMap(m.getAllSortedById(), Member.idTransform);
		}
		return mbrs;
	}


	public Member getMbr(String code) {
		// Linear scan in HashMap order. Returns the first member with an equal code, or null when
		// none matches.
		for (Iterator iterator = getMbrs().values().iterator(); iterator.hasNext();) {
			Member mbr = (Member) iterator.next();
			if (mbr.getCode().equals(code))
				return mbr;
		}
		return null;
		
	}
	
	public Member getMbr(MemberID mbrId) { return (Member)getMbrs().get(mbrId); }

	public void setHiers(Collection c) {
		hiers = CollectionUtil.toMap(c, Hierarchy.ID_TRANSFORM);
	}

	public Locator getLocator() { return loc; }

	public Timestamp getAsof() {  return loc.getTimestamp(); }

	public ValidationResult getResult() { return result; }

}
