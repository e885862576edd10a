package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * <p>This is a static utility class for dealing with Account dimension
 * information and properties.
 */
public final class AccountUtil {

    //========================================================================
    // Static constants and variables
    //========================================================================

    /** {@link DimensionType} ID for 'Account' dimension, looked up once */
    private static final DimensionTypeID dimTypeId;

    static {
        DimensionType dt;
        DimensionTypeFactory dtFactory;
        ArrayList dts;
        // One timestamp is taken before the lookup so the find below sees a single consistent
        // point in time.
        Timestamp  now = Now.getTimestamp();

        dtFactory = DimensionTypeFactory.getInstance();

        // The factory is asked for exactly one match on key 1; the assert below only checks this
        // when assertions are enabled.
        dts = dtFactory.find(new Integer(1), now);
        // With assertions off an empty result fails at get(0) and aborts class initialization, so
        // every later use of AccountUtil fails too.
        assert dts.size() == 1;
        dt = (DimensionType) dts.get(0);

        // Wrapped once here and returned as the same shared instance by getDimTypeId.
        dimTypeId = new DimensionTypeID(dt.getId());
    }

    //========================================================================
    // Public static methods.
    //========================================================================

    /**
     * @return The dimension type ID for 'Account'
     */
    public static DimensionTypeID getDimTypeId() { return dimTypeId; }

    /**
     * @param xRateType An exchange rate type value
     * @return True if Input <i>xRateType</i> is complex
     */
    public static boolean isComplexXrateType(Object xRateType) {
        // Null means no rate type, which is treated as not complex rather than as an error.
        if (xRateType == null) return false;
        // A non-null value that is not a String throws ClassCastException here.
        String s = (String) xRateType;
        // Matching is exact and case sensitive, so "derived" is not complex.
        return (s.equals("Derived") || s.equals("Historic"));
    }

    /**
     * @return True if input is None
     */
    public static boolean isNoneXrateType(Object xRateType) {
        // Null is not the same as the literal "None"; callers get false for both null and other
        // values.
        if (xRateType == null) return false;
        String s = (String) xRateType;
        return (s.equals("None"));
    }

    /**
     * @return True if <var>MemberPropertyValue <code>mpv</code></var> is a debit
     * account.
     */
    public static boolean isDebit(MemberPropertyValue mpv) {
        assert (mpv != null);
        // The property must be the balance type property; otherwise "Debit" could match a value of
        // an unrelated property.
        assert (mpv.getPropId() == PropertyUtil.getBalanceTypeId().intValue());
        // Comparing from the literal side keeps a null value from throwing and yields false.
        return "Debit".equals(mpv.getValue());
    }

    /**
     * @return True if <var>MemberPropertyValue <code>mpv</code></var> is
     * a statistical account.
     */
    public static boolean isStatistical(MemberPropertyValue mpv) {
        assert(mpv != null);
        assert(mpv.getPropId() == PropertyUtil.getAccountTypeId().intValue());
        Object val = mpv.getValue();
        // "NonFrequency" counts as statistical here, so it overlaps with isNonFrequencyBehavior,
        // which reads a different property.
        return ("StatisticalBalance".equals(val) ||
                "StatisticalFlow".equals(val) ||
                "NonFrequency".equals(val));
    }

    /**
     * @return True if <var>MemberPropertyValue <code>mpv</code></var> is
     * an NonFrequency account behavior.
     */
    public static boolean isNonFrequencyBehavior(MemberPropertyValue mpv) {
        assert(mpv != null);
        // This and the next two checks expect the account behavior property, not the account type
        // property used by isStatistical.
        assert(mpv.getPropId() == PropertyUtil.getAccountBehaviorId().intValue());
        Object val = mpv.getValue();
        return ("NonFrequency".equals(val));
    }

    /**
     * @return True if <var>MemberPropertyValue <code>mpv</code></var> is
     * an Flow account behavior.
     */
    public static boolean isFlow(MemberPropertyValue mpv) {
        assert(mpv != null);
        assert(mpv.getPropId() == PropertyUtil.getAccountBehaviorId().intValue());
        Object val = mpv.getValue();
        return ("Flow".equals(val));
    }

    /**
     * @return True if <var>MemberPropertyValue <code>mpv</code></var> is
     * a Balance account behavior.
     */
    public static boolean isBalance(MemberPropertyValue mpv) {
        assert(mpv != null);
        assert(mpv.getPropId() == PropertyUtil.getAccountBehaviorId().intValue());
        return ("Balance".equals(mpv.getValue()));
    }

    //========================================================================
    // Constructors
    //========================================================================

    /** Prevent instantiation */
    private AccountUtil() { super(); }
}
