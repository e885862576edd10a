/*
 * Resolves the account dimension type's ID once, when the class loads, and offers static checks on
 * exchange-rate type values and on account member property values. The ID lookup runs in the
 * static initializer, so a failed lookup surfaces as an error on first use of the class. Each
 * property check compares a value against fixed, case-sensitive strings; its assertions state
 * which property it expects, but they are enforced only when Java assertions are enabled.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class AccountUtil {
    private static final DimensionTypeID dimTypeId;
    static {
        // Timestamped Account DimensionType initialized here
        Timestamp now = Now.getTimestamp();
        DimensionTypeFactory dFactory = DimensionTypeFactory.getInstance();
        // Looks up dimension type key 1 as of the current timestamp; the assertion expects exactly
        // one match, and with assertions off an empty list fails at get(0) instead.
        ArrayList dims = dFactory.find(new Integer(1), now);
        assert (dims.size() == 1);
        DimensionType dt = (DimensionType) dims.get(0);
        dimTypeId = new DimensionTypeID(dt.getId());
    }
    /* no instantiation */
    private AccountUtil() {
    }

    // accessor for the Account DimensionTypeID
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    // Derived and Historic XRate types are complex
    public static boolean isComplexXrateType(Object xrateType) {
        if (xrateType == null) {
            return false;
        }
        // A non-null argument must be a String, or the cast throws ClassCastException; null
        // returns false.
        String xt = (String) xrateType;
        return xt.equals("Derived") || xt.equals("Historic");
    }

    public static boolean isNoneXrateType(Object xrateType) {
        if (xrateType == null) {
            return false;
        }
        String xt = (String) xrateType;
        return (xt.equals("None"));
    }

    // Which account members are debit
    public static boolean isDebit(MemberPropertyValue mpv) {
        assert (mpv != null);
        assert (mpv.getPropId() == PropertyUtil.getBalanceTypeId().intValue());
        // Calling equals on the constant makes a null property value return false rather than
        // throw.
        return ("Debit".equals(mpv.getValue()));
    }

    // Which accounts are statistical or non frequency
    public static boolean isStatistical(MemberPropertyValue mpv) {
        assert (mpv != null);
        assert (mpv.getPropId() == PropertyUtil.getAccountTypeId().intValue());
        Object mpvValue = mpv.getValue();
        // "NonFrequency" counts as statistical here, so a value accepted by isNonFrequencyBehavior
        // also passes this check, though the two assert different property IDs.
        return (("StatisticalBalance".equals(mpvValue))
                || ("StatisticalFlow"
                .equals(mpvValue))
                || "NonFrequency"
                .equals(mpvValue));
    }

    public static boolean isNonFrequencyBehavior(MemberPropertyValue mpv) {
        assert (mpv != null);
        assert (mpv.getPropId() == PropertyUtil.getAccountBehaviorId()
                .intValue());
        return ("NonFrequency"
                .equals(mpv.getValue()));
    }

    public static boolean isFlow(MemberPropertyValue mpv) {
        assert (mpv != null);
        assert (mpv.getPropId() == PropertyUtil.getAccountBehaviorId()
                .intValue());
        return ("Flow".equals(mpv.getValue()));
    }

    public static boolean isBalance(MemberPropertyValue mpv) {
        assert (mpv != null);
        assert (mpv.getPropId() == PropertyUtil.getAccountBehaviorId()
                .intValue());
        return ("Balance"
                .equals(mpv.getValue()));
    }

}
