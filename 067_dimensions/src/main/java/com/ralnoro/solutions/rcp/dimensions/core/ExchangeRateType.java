/*
 * Maps the eight exchange rate types to their member codes, display labels and sort values, and
 * converts between these constants and OLAP members. An account member's "ExchangeRateType"
 * property holds a code. getExchangeRateType looks that code up as a member across the
 * exchange-rate-type dimensions, and toExchangeRateType turns that member back into a constant
 * through the code map built in the static block. One comparator sorts by the fixed sort value and
 * the other by localized label, and isMatch lets the filter interface accept constants and members
 * alike.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * The possible types of exchange rates.
 */
public enum ExchangeRateType implements FilterInterface {

    DERIVED(Resources.ExchangeRateType_Derived_txt(),
	    "Derived",
	    4),

    HISTORIC(Resources.ExchangeRateType_Historic_txt(),
	    "Historic",
	    3),

    NONE(Resources.ExchangeRateType_None_txt(),
		    "None",
		    7),

	PERIOD_AVERAGE(Resources.ExchangeRateType_PeriodAverage_txt(),
		    "PeriodAverage",
		    0),
		    
    PERIOD_CLOSE(Resources.ExchangeRateType_PeriodClose_txt(),
		    "PeriodClose",
		    1),

    PERIOD_OPEN(Resources.ExchangeRateType_PeriodOpen_txt(),
		    "PeriodOpen",
		    2),

    PERIOD_CUSTOM1(Resources.ExchangeRateType_Custom1_txt(),
		    "Custom1",
		    5),
		    
    PERIOD_CUSTOM2(Resources.ExchangeRateType_Custom2_txt(),
        "Custom2",
        6);
    
    
    public static final String EXCHANGE_RATE_TYPE_PROPERTY_NAME = "xRateType";

    /**
     * Keyed by getCode() and filled in the static block below; lookups are exact, case-sensitive
     * string matches, so a member named "periodclose" finds nothing.
     */
    static Map<String, ExchangeRateType> CODE_TO_EXCHANGERATETYPE_MAP = null;

    private String _label;

    private String _code;
    
    /**
     * Sort position used by getOrdinalValue and the ordinal comparator; it differs from
     * Enum.ordinal(), e.g. DERIVED is declared first but sorts at 4.
     */
    private int _ordinal;

    ExchangeRateType(String label, String code, int ordinal) {
        _label = label;
        _code = code;
        _ordinal = ordinal;
    }

    public String getLabel() {
        return this._label;
    }

    public String getCode() {
        return this._code;
    }
    
    public MemberInterface getMember() throws OLAPException {
        // Resolves this constant's code against the current metadata; the result is null when no
        // exchange-rate-type dimension holds a member of that name.
        return ExchangeRateType.getExchangeRateTypeMember(DimensionsCore.getCurrentMetadata(), this.getCode());
    }

    public boolean isComplex() {
    	// Only HISTORIC and DERIVED count as complex; every other constant returns false.
    	return HISTORIC == this || DERIVED == this;
    }
    
    
    /** Get the ordinal value of an ExchangeRateType. It can be used for sorting. */
    public Integer getOrdinalValue() {
    	return new Integer(_ordinal);
    }
    
    
    /** Convert a member to an exchange rate type enum. */
    public static ExchangeRateType toExchangeRateType(MemberInterface xRateTypeMember) {
        final DimensionType dimType = OLAPUtilities.getDimensionType(xRateTypeMember);

        // A member outside the exchange-rate-type dimension type, or one whose dimension type is
        // not found, is logged and yields null rather than an exception.
        if ((dimType != null) && dimType.isExchangeRateType()) {
            final String mbrCode = OLAPUtilities.getName(xRateTypeMember);

            // The member name must equal a code exactly; an unknown name is logged but still
            // returns null.
            ExchangeRateType type = CODE_TO_EXCHANGERATETYPE_MAP.get(mbrCode);

            if (type == null) {
                DimensionsCoreActivator.getDefault().logMessage(LogLevel.ERROR, ExchangeRateType.class,
                        "Member does not represent a valid exchange rate type: " + mbrCode);
            }

            return type;
        } else {
            DimensionsCoreActivator.getDefault().logMessage(LogLevel.ERROR, ExchangeRateType.class,
                    "Member must be part of the exchange rate type dimension type: " + xRateTypeMember);
            return null;
        }
    }

    /** 
     * Get the exchange rate type for an account. <br>
     * Retrieves it from the &quot;ExchangeRateType&quot; property of the account 
     * member.
     */
    public static ExchangeRateType getExchangeRateType(MemberInterface accountMember) throws OLAPException {
		final DimensionType dimType = OLAPUtilities.getDimensionType(accountMember);
		// Unlike toExchangeRateType, a wrong dimension type here is a caller error and throws
		// instead of returning null.
		if (!dimType.isAccount()) {
	        throw new IllegalArgumentException("Member must be part of the account dimension type: "
	                + accountMember);
		}
        
		final String propValue = PropertyUtilities.getRawPropertyValue(accountMember, "ExchangeRateType");

		// An account without this property has no exchange rate type; nothing is logged.
		if (propValue == null) {
			return null;
		}
		
        // If the code names no member, that null member is passed on to toExchangeRateType, which
        // decides the outcome.
        final MemberInterface xRateTypeMember = ExchangeRateType.getExchangeRateTypeMember(accountMember.getMetadata(), propValue);

    	return ExchangeRateType.toExchangeRateType(xRateTypeMember);
    }
    
    
    
    
    /**
     * @param metadata
     * @param xRateTypeCode - the value of the ExchangeRateType property of the account member
     * @return the member from the ExchangeRateType dimension type corresponding
     * to the member name provided; null if there is no such named member.
     * 
     */
    private static MemberInterface getExchangeRateTypeMember(MetadataInterface metadata, String xRateTypeCode) throws OLAPException {
        final DimensionType xRateTypeDimType = DimensionType.getExchangeRateType(metadata);
        
        final DimensionInterface[] dims = xRateTypeDimType.getDimensions();
        
        if ( (dims == null) || dims.length == 0) {
            return null;
        }
        
        final int cnt = dims.length;
		// Dimensions are searched in array order and the first one containing a member with this
		// name wins, so a code present in two dimensions resolves to the first.
		for (int i=0;i<cnt; i++) {
	        final MemberInterface mbr = OLAPUtilities.getMember(dims[i], xRateTypeCode);
	        if (mbr != null) {
	            return mbr;
	        }
		}
        
        //didn't find it.
        return null;
    }
    
    /**
     * To string just returns the label
     */
    @Override
    public String toString() {
        return getLabel();
    }

    // non-javadoc: see interface
    /**
     * @deprecated Use the static methods on this class rather than implicit casting.
     */
    @Deprecated
    public final boolean isMatch(Object item) {
        // Another constant matches only if it is this same constant.
        if (item instanceof ExchangeRateType) {
            return this.equals(item);
        }

        if (item instanceof MemberInterface) {
            try {
                // The account's exchange rate type is resolved and compared by recursion; a null
                // result falls through to false, because null is neither a constant nor a member.
                return this.isMatch(getExchangeRateType((MemberInterface)item));
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logError(this, ex);

                return false;
            }
        }

        return false;
    }

	static {
        // Runs after all constants are constructed, so getCode() is available; the capacity of 8
        // matches the eight constants.
        CODE_TO_EXCHANGERATETYPE_MAP = new HashMap<String, ExchangeRateType>(8);

        CODE_TO_EXCHANGERATETYPE_MAP.put(DERIVED.getCode(), DERIVED);

        CODE_TO_EXCHANGERATETYPE_MAP.put(HISTORIC.getCode(), HISTORIC);

        CODE_TO_EXCHANGERATETYPE_MAP.put(NONE.getCode(), NONE);

        CODE_TO_EXCHANGERATETYPE_MAP.put(PERIOD_AVERAGE.getCode(), PERIOD_AVERAGE);

        CODE_TO_EXCHANGERATETYPE_MAP.put(PERIOD_CLOSE.getCode(), PERIOD_CLOSE);

        CODE_TO_EXCHANGERATETYPE_MAP.put(PERIOD_OPEN.getCode(), PERIOD_OPEN);

        CODE_TO_EXCHANGERATETYPE_MAP.put(PERIOD_CUSTOM1.getCode(), PERIOD_CUSTOM1);

        CODE_TO_EXCHANGERATETYPE_MAP.put(PERIOD_CUSTOM2.getCode(), PERIOD_CUSTOM2);

    }

	/** Sorts exchange rate types (or exchange rate type members) by ordinal value; unknown ones go last. */
	public static Comparator getExchangeRateTypeOrdinalComparator() {
		return new Comparator() {
			public int compare(Object obj1, Object obj2) {
				// These calls resolve to the private Object overload below, so members are read as
				// exchange-rate-type members, not as accounts.
				ExchangeRateType xRateType1 = getExchangeRateType(obj1);
				ExchangeRateType xRateType2 = getExchangeRateType(obj2);
				
				// Equal types, including two unresolvable items, compare as 0, and a null type
				// sorts after any known one. Example: {NONE, unknown, PERIOD_AVERAGE, DERIVED}
				// sorts to PERIOD_AVERAGE (0), DERIVED (4), NONE (7), unknown.
				if (xRateType1 == xRateType2) {
					return 0;
				} else if (xRateType1 == null) {
					return 1;
				} else if (xRateType2 == null) {
					return -1;
				} else {
					return xRateType1.getOrdinalValue().compareTo(xRateType2.getOrdinalValue());
				}
			}
		};
	}

	private static ExchangeRateType getExchangeRateType(Object obj) {
		if (obj instanceof ExchangeRateType) {
			return (ExchangeRateType)obj;
		}
		// Members are converted as exchange-rate-type members; any other object type yields null,
		// which the comparator places last.
		if (obj instanceof MemberInterface) {
			return toExchangeRateType((MemberInterface)obj);
		}
		return null;
	}

	
    public static Comparator<MemberInterface> getLabelComparator() {
        return getLabelComparator(null);
    }

    public static Comparator<MemberInterface> getLabelComparator(final Comparator comparator) {
    	return new Comparator<MemberInterface>() {
			
			public int compare(MemberInterface member1, MemberInterface member2) {
				try {
					// Overload resolution picks the public MemberInterface version, so these must
					// be account members whose ExchangeRateType property is read. A member from
					// another dimension type throws IllegalArgumentException out of compare.
					ExchangeRateType xRateType1 = getExchangeRateType(member1);
					ExchangeRateType xRateType2 = getExchangeRateType(member2);
					// If either type cannot be resolved, the pair is reported as equal rather than
					// ordered.
					if (xRateType1 == null || xRateType2 == null) {
						return 0;
					}
					String label1 = xRateType1.getLabel();
					String label2 = xRateType2.getLabel();
					
					// A supplied comparator receives the two label strings; otherwise the commons
					// comparator for the current data locale orders them.
					if (comparator != null) {
						return comparator.compare(label1, label2);
					}
					return SolutionsCommonsUtils.getSASComparator(DimensionsMode.getCurrentDataLocale()).compare(label1, label2);
					
				} catch (OLAPException ex) {
					// A lookup failure is logged and the pair is treated as equal, so sorting
					// continues.
					DimensionsCoreActivator.logError(this, ex);
					return 0;
				}
			}
    	};
    }
    
}
