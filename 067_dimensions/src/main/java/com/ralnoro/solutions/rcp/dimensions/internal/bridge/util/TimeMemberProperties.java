package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Member properties of a time member: period type, start date and end date.
 */
public final class TimeMemberProperties extends MemberHelper {

    /**
     * Create a new TimeMemberProperties.
     * @param name the name
     * @param label the label
     * @param desc the description
     * @param localeId the ID of the locale that corresponds to <code>name</code>
     * @param additive whether or not this member is additive
     */
    public TimeMemberProperties(String name,
                                String label,
                                String desc,
                                LocaleID localeId,
                                boolean additive) {
        super(name,label,desc,localeId,additive);
    }

    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared instance must be
     * serialized; getDate is static synchronized for that reason. The instance setters below
     * format through it without that lock.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    private PeriodTypeName _periodType;
    private Date _startDate;
    private Date _endDate;

    /**
     * Get the Date associated with this time member.
     * @param member the member
     * @param dateKey the date key
     * @return the associated Date
     * @throws OLAPException if a date cannot be determine from <code>member</code>
     */
    private static final synchronized Date getDate(MemberInterface member,
                                                   String dateKey)
            throws OLAPException  {
        // The raw value is expected as an eight-digit yyyyMMdd string, e.g. "20240131" parses to
        // 31 January 2024 at midnight in the default time zone.
        String dateString = PropertyUtilities.getRawPropertyValue(member,dateKey);
        // A missing property is an error rather than a null result, so callers such as copyFrom
        // never store a null date.
        if(dateString == null) {
            throw new OLAPException("Unable to determine date property value ("+dateKey+") " +
                                             "for member: "+member);
        }

        // The default format is lenient, so out-of-range fields roll over instead of failing, e.g.
        // "20240230" becomes 1 March 2024.
        try {
            return DATE_FORMAT.parse(dateString);
        }
        catch(ParseException ex) {
            DimensionsCoreActivator.logError(TimeMemberProperties.class,
                                             "Error parsing "+dateKey+
                                             "="+dateString+" for member "+member,
                                             ex);
            throw new OLAPException(ex);
        }
        catch(NumberFormatException ex) {
            DimensionsCoreActivator.logError(TimeMemberProperties.class,
                                             "Error parsing "+dateKey+
                                             "="+dateString+" for member "+member,
                                             ex);
            throw new OLAPException(ex);
        }
    }

    /**
     * Get the period type for the given member.
     * @param member the member
     * @return the associated period type
     * @throws OLAPException if the period type cannot be determined from <code>member</code>
     */
    public static final PeriodTypeName getPeriodType(MemberInterface member)
            throws OLAPException {
        // The period type is stored in the "Level" property; setPeriodType writes the same key, so
        // reading and writing stay symmetric.
        String periodTypeString = PropertyUtilities.getRawPropertyValue(member,"Level");
        return PeriodTypeName.getPeriodTypeName(periodTypeString);
    }

    /**
     * Whether or not this member is a year.
     * @param member the member
     * @return <code>true</code> if it's a year, <code>false</code> otherwise
     * @throws OLAPException if the period type cannot be determined from <code>member</code>
     */
    public static final boolean isYear(MemberInterface member)
            throws OLAPException {
        // Identity comparison assumes getPeriodTypeName returns shared constants; a null period
        // type simply yields false.
        return getPeriodType(member)==PeriodTypeName.YEAR;
    }

    /**
     * Is this period type subordinate to another period type?
     * @param periodType the period type
     * @param periodTypeToVerifyAsSubordinate the period type being tested
     * @return whether or not <code>periodTypeToVerifyAsSubordinate</code> is a subordinate of <code>periodType</code>
     */
    public static final boolean isSubordinateTo(PeriodTypeName periodType, PeriodTypeName periodTypeToVerifyAsSubordinate) {
        // A larger cardinality means a coarser period. Zero on either side means no ordering is
        // known, so the answer is false. For example, with YEAR above MONTH, YEAR has the larger
        // cardinality and MONTH is reported as subordinate.
        int childCardinality = periodTypeToVerifyAsSubordinate.getCardinality();
        if( childCardinality==0 ) {
            return false;
        }
        int parentCardinality = periodType.getCardinality();
        if( parentCardinality==0 ) {
            return false;
        }

        return (parentCardinality>childCardinality);
    }

    /**
     * Get the descendant period types of another period type
     * @param periodType the period type for which to retrieve its descendants
     * @return the descendent period types of <code>periodType</code>
     */
    public static final PeriodTypeName[] getChildPeriodTypes(PeriodTypeName periodType) {
        // A null period type stands for the level above the top of the calendar, so every period
        // type is offered, starting with ALL_YEARS.
        if(periodType == null) {
            return new PeriodTypeName[]{PeriodTypeName.ALL_YEARS,
                                        PeriodTypeName.YEAR,
                                        PeriodTypeName.HALF_YEAR,
                                        PeriodTypeName.QUARTER_YEAR,
                                        PeriodTypeName.MONTH,
                                        PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.ALL_YEARS) {
            // Each branch lists all finer period types from coarsest to finest, not just the
            // direct child, so a level may be skipped.
            return new PeriodTypeName[]{PeriodTypeName.YEAR,
                                        PeriodTypeName.HALF_YEAR,
                                        PeriodTypeName.QUARTER_YEAR,
                                        PeriodTypeName.MONTH,
                                        PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.YEAR) {
            return new PeriodTypeName[]{PeriodTypeName.HALF_YEAR,
                                        PeriodTypeName.QUARTER_YEAR,
                                        PeriodTypeName.MONTH,
                                        PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.HALF_YEAR) {
            return new PeriodTypeName[]{PeriodTypeName.QUARTER_YEAR,
                                        PeriodTypeName.MONTH,
                                        PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.QUARTER_YEAR) {
            return new PeriodTypeName[]{PeriodTypeName.MONTH,
                                        PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.MONTH) {
            return new PeriodTypeName[]{PeriodTypeName.WEEK,
                                        PeriodTypeName.DAY};
        }
        else if(periodType == PeriodTypeName.WEEK) {
            return new PeriodTypeName[]{PeriodTypeName.DAY};
        }
        // DAY, and any type not listed above, has no descendants, so the result is null rather
        // than an empty array.
        return null;
    }

    /**
     * Get the potential child period types of then given hierarchy and potential parent member.
     * @param hierarchy the hierarchy
     * @param parent the parent member
     * @return the array of child period types of <code>parent</code>, or <code>null</code> if it can't be determined
     * @throws OLAPException if the potential child period types cannot be determined
     */
    public static PeriodTypeName[] getChildPeriodTypes(HierarchyInterface hierarchy, MemberInterface parent)
            throws OLAPException {
        return getChildPeriodTypes(hierarchy, parent, false);
    }

    /**
     * Get the potential child period types of then given hierarchy and potential parent member.
     * @param hierarchy the hierarchy
     * @param parent the parent member
     * @param forCalendarTemplate whether or not the member is being created as part of a calendar template,
     *                            in which case the array of child period types starts with the
     *                            actual child period type followed by its descendant period types
     * @return the array of child period types of <code>parent</code>, or <code>null</code> if it can't be determined
     * @throws OLAPException if the potential child period types cannot be determined
     */
    public static PeriodTypeName[] getChildPeriodTypes(HierarchyInterface hierarchy, MemberInterface parent, boolean forCalendarTemplate)
            throws OLAPException {
        // Both arguments are resolved against each other, so either one may be given on its own.
        hierarchy = FMSOLAPUtilities.getHierarchy(hierarchy,parent);
        parent = FMSOLAPUtilities.getMember(hierarchy,parent);
    
        if(hierarchy==null && parent==null) {
            return null;
        }
    
        PeriodTypeName parentPeriodType = null;
        if(parent != null) {
            parentPeriodType = getPeriodType(parent);
            // A day has no finer period types, so there are no possible children.
            if(parentPeriodType == PeriodTypeName.DAY) {
                return null;
            }
        }

        MemberInterface[] children = FMSOLAPUtilities.getChildren(hierarchy,parent);
        // With no existing children, the choice is driven by the parent's period type alone; a
        // null parent type means every type is offered.
        if(children==null || children.length==0) {
            return getChildPeriodTypes(parentPeriodType);
        }
        else {
            // Existing children decide the level: only the first child is inspected, on the
            // assumption that siblings share one period type.
            PeriodTypeName ptn = getPeriodType(children[0]);
            if(ptn==null) {
                return null;
            }
            
            // For a calendar template, the actual child type comes first, followed by its
            // descendants, e.g. MONTH followed by WEEK and DAY.
            if(forCalendarTemplate) {
                PeriodTypeName[] ptns = getChildPeriodTypes(ptn);
                if(ptns==null || ptns.length<=0) {
                    return new PeriodTypeName[]{ptn};
                }
                PeriodTypeName[] ptnArray = new PeriodTypeName[ptns.length+1];
                ptnArray[0] = ptn;
                // The descendants are shifted one slot so that index 0 holds the actual child
                // period type.
                System.arraycopy(ptns,0,ptnArray,1,ptns.length);
                return ptnArray;
            }
            else {
                return new PeriodTypeName[]{ptn};
            }
        }
    }

    /**
     * Get the start date (inclusive) for the given member.
     * @param member the member
     * @return the start date for <code>member</code>
     * @throws OLAPException if the date cannot be determined from <code>member</code>
     */
    public static final Date getStartDate(MemberInterface member)
            throws OLAPException  {
        return getDate(member,"StartDate");
    }

    /**
     * Get the end date (inclusive) for the given member.
     * @param member the member
     * @return the end date for <code>member</code>
     * @throws OLAPException if the date cannot be determined from <code>member</code>
     */
    public static final Date getEndDate(MemberInterface member)
            throws OLAPException {
        return getDate(member,"EndDate");
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper#copyFrom(com.ralnoro.storage.olap.MemberInterface)
     */
    @Override
    public void copyFrom(MemberInterface member) throws OLAPException {
        // Each setter below also writes its value into the property map, so this call both caches
        // and stores the values; a null date or period type from the member would fail inside the
        // setter.
        super.copyFrom(member);
        setPeriodType(getPeriodType(member));
        setStartDate(getStartDate(member));
        setEndDate(getEndDate(member));
    }

    /**
     * Get the period type.
     * @return PeriodType the period type.
     */
    public PeriodTypeName getPeriodType() {
        return _periodType;
    }

    /**
     * Set the period type.
     * @param periodType the period type.
     */
    public void setPeriodType(PeriodTypeName periodType) {
        _periodType = periodType;
        // A null period type throws NullPointerException here, and the field has already been
        // assigned by then.
        setPropertyValue("Level",_periodType.getKey());
    }

    /**
     * Set the period type.
     * @param periodType the period type.
     */
    public void setPeriodType(String periodType) {
        // The string is resolved to a period type; a name the lookup cannot resolve ends up on the
        // null path of the setter above.
        setPeriodType(PeriodTypeName.getPeriodTypeName(periodType));
    }

    /**
     * Get the start date.
     * @return Date the start date.
     */
    public Date getStartDate() {
        return _startDate;
    }

    /**
     * Set the start date.
     * @param date the start date.
     */
    public void setStartDate(Date date) {
        _startDate = date;
        // This formats through the shared DATE_FORMAT outside the lock that getDate takes, and a
        // null date fails here after the field has been set.
        setPropertyValue("StartDate",DATE_FORMAT.format(_startDate));
    }

    /**
     * Get the end date.
     * @return Date the end date.
     */
    public Date getEndDate() {
        return _endDate;
    }

    /**
     * Set the end date.
     * @param date the end date.
     */
    public void setEndDate(Date date) {
        _endDate = date;
        // Written in the same yyyyMMdd form that getDate parses, so values written here can be
        // read back.
        setPropertyValue("EndDate",DATE_FORMAT.format(_endDate));
    }
}
