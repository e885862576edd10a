/*
 * Represents a member's intercompany flag as one of two constants and reads it from the member's
 * "Intercompany" property, whose raw value must be exactly "True" or "False". getIntercompanyType
 * performs that lookup. isMatch and the label comparators build on it to filter members and to
 * sort them by their localized labels.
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

/**
 * Intercompany Type property type used on the account dimension and dimension
 * type.
 */
public enum IntercompanyType implements FilterInterface {

    /**
     * The second argument is the raw property value this constant stands for, compared
     * case-sensitively in getIntercompanyType.
     */
    INTERCOMPANY(Resources.IntercompanyType_Intercompany_txt(), "True"),

    NON_INTERCOMPANY(Resources.IntercompanyType_NonIntercompany_txt(), "False");

    public static final String INTERCOMPANY_TYPE_PROPERTY_NAME = "intercompanyType";

    private String _label;

    private String _type;

    IntercompanyType(String label, String type) {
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
     * @return the intercompany type read from the &quot;Intercompany&quot; property
     * of the member; null if the property holds no valid value.
     */
    public static IntercompanyType getIntercompanyType(MemberInterface member) throws OLAPException {

        final String strICType = PropertyUtilities.getRawPropertyValue(member, "Intercompany");

        // Comparing from the constant side means a missing property (null) fails both tests and
        // lands in the error branch; a value such as "true" also fails, because equals is
        // case-sensitive.
        if (IntercompanyType.INTERCOMPANY.getType().equals(strICType)) {
            return IntercompanyType.INTERCOMPANY;
        } else if (IntercompanyType.NON_INTERCOMPANY.getType().equals(strICType)) {
            return IntercompanyType.NON_INTERCOMPANY;
        } else {
            // An invalid or absent value is logged and returned as null rather than thrown, so
            // callers must check for null.
            DimensionsCoreActivator.logError(IntercompanyType.class, "Member ("
                    + OLAPUtilities.getName(member) + ") " + "does not contain a valid intercompany type (" + strICType
                    + ").");
            return null;
        }
    }
    

    // non-javadoc: see interface
    /**
     * @deprecated Use the static methods on this class rather than implicit casting.
     */
    @Deprecated
    public final boolean isMatch(Object item) {
        if (item instanceof IntercompanyType) {
            return this.equals(item);
        }

        if (item instanceof MemberInterface) {
            try {
                // The member's flag is resolved and compared by recursion; a null result matches
                // nothing and returns false.
                return this.isMatch(getIntercompanyType((MemberInterface)item));
            } catch (OLAPException ex) {
                // Property read failures are logged and treated as no match.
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
					IntercompanyType icType1 = getIntercompanyType(member1);
					IntercompanyType ictType2 = getIntercompanyType(member2);
					// A member without a valid flag compares as equal to any other member, rather
					// than being ordered first or last.
					if (icType1 == null || ictType2 == null) {
						return 0;
					}

					String label1 = icType1.getLabel();
					String label2 = ictType2.getLabel();
					
					// A supplied comparator gets the label strings; without one, the commons
					// comparator for the current data locale orders them.
					if (comparator != null) {
						return comparator.compare(label1, label2);
					}					
					return SolutionsCommonsUtils.getSASComparator(DimensionsMode.getCurrentDataLocale()).compare(label1, label2);
					
				} catch (OLAPException ex) {
					// Logged and treated as equal, so a sort is not aborted by one failing member.
					DimensionsCoreActivator.logError(this, ex);
					return 0;
				}
			}		
    	};
    }
}
