/*
 * Represents whether a member is a reporting entity as one of two constants tied to the raw
 * "ReportingEntity" property values "True" and "False". getReportingEntityType reads the property
 * from a member, and copyTo writes it into a property map. isMatch and the label comparators build
 * on the read side to filter members and to sort them by localized label.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Comparator;
import java.util.Map;

/**
 * Reporting entity property type.
 */
public enum ReportingEntityType implements FilterInterface {

    /**
     * The second argument is the exact raw property value that getReportingEntityType and copyTo
     * both use, so a value written by copyTo reads back as the same constant.
     */
    REPORTING_ENTITY(Resources.ReportingEntityType_ReportingEntity_txt(), "True"),

    NON_REPORTING_ENTITY(Resources.ReportingEntityType_NonReportingEntity_txt(), "False");

    private String _label;

    private String _type;

    ReportingEntityType(String label, String type) {
        _label = label;
        _type = type;
    }

    public String getLabel() {
        return this._label;
    }

    public String getType() {
        return this._type;
    }

    /**
     * To string just returns the label
     */
    @Override
    public String toString() {
        return getLabel();
    }
    
    
    /**
     * @return the reporting entity type read from the &quot;ReportingEntity&quot;
     * property of the member; null if the property holds no valid value.
     */
    public static ReportingEntityType getReportingEntityType(MemberInterface member) throws OLAPException {

        final String strICType = PropertyUtilities.getRawPropertyValue(member, "ReportingEntity");

        // Comparing from the constant side means a missing property (null) fails both tests;
        // matching is case-sensitive, so "true" is invalid.
        if (ReportingEntityType.REPORTING_ENTITY.getType().equals(strICType)) {
            return ReportingEntityType.REPORTING_ENTITY;
        } else if (ReportingEntityType.NON_REPORTING_ENTITY.getType().equals(strICType)) {
            return ReportingEntityType.NON_REPORTING_ENTITY;
        } else {
            // Invalid or absent values are logged and returned as null, not thrown.
            DimensionsCoreActivator.logError(ReportingEntityType.class, "Member ("
                    + OLAPUtilities.getName(member) + ") "
                    + "does not contain a valid reporting entity type (" + strICType + ").");
            return null;
        }
    }
    

    /** Put or overwrite the property based on this enum's value. */
    @Deprecated
    public void copyTo(Map properties) throws OLAPException {
        // Any existing "ReportingEntity" entry is replaced; for example, NON_REPORTING_ENTITY
        // stores "False".
        properties.put("ReportingEntity", getType());
    }
    

    // non-javadoc: see interface
    /**
     * @deprecated Use the static methods on this class rather than implicit casting.
     */
    @Deprecated
    public final boolean isMatch(Object item) {
        if (item instanceof ReportingEntityType) {
            return this.equals(item);
        }

        if (item instanceof MemberInterface) {
            try {
                // The member's type is resolved and compared by recursion; a null result matches
                // nothing and gives false.
                return this.isMatch(getReportingEntityType((MemberInterface)item));
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logError(this, ex);

                return false;
            }
        }

        return false;
    }
    

    public static Comparator<MemberInterface> getLabelComparator() {
        return getLabelComparator(null);
    }

    public static Comparator<MemberInterface> getLabelComparator(final Comparator comparator) {
    	return new Comparator<MemberInterface> () {
			
			public int compare(MemberInterface member1, MemberInterface member2) {
				try {
					ReportingEntityType reType1 = getReportingEntityType(member1);
					ReportingEntityType reType2 = getReportingEntityType(member2);
					// A member with no valid type compares as equal to any other member, rather
					// than sorting first or last.
					if (reType1 == null || reType2 == null) {
						return 0;
					}

					String label1 = reType1.getLabel();
					String label2 = reType2.getLabel();
					
					// A supplied comparator gets the two labels; otherwise the commons comparator
					// for the current data locale orders them.
					if (comparator != null) {
						return comparator.compare(label1, label2);
					}					
					return SolutionsCommonsUtils.getSASComparator(DimensionsMode.getCurrentDataLocale()).compare(label1, label2);
					
				} catch (OLAPException ex) {
					// Logged and treated as equal, so sorting can continue.
					DimensionsCoreActivator.logError(this, ex);
					return 0;
				}
			}		
    	};
    }
}
