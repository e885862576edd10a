package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

/**
 * Exchange rate set entity; beyond RateSet it adds only the base currency, which cannot change
 * after creation.
 */
public final class XRateSet extends RateSet {

    private static final String[] AUDITABLE_PROPERTIES = {
        "baseCurrencyMember"
    };

    /** Base currency (Member ID) for this RateSet. */
    int baseCurrencyMbrId;
    
    /** No public constructor. */
    XRateSet() {
    }
    
    /** Construct with the given properties. */
    public XRateSet(String code, int baseCurrencyMbrId) {
        super(code);
        this.baseCurrencyMbrId = baseCurrencyMbrId;
    }

    public int getBaseCurrencyMember() {
        return baseCurrencyMbrId;
    }

    public String getObjectTypeName() {
        return "odcs/hierarchy";
    }

    /** Return the names of properties whose changes should be audited. */
    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * The base currency member cannot be changed!
     * Affirm that base currency members are equal.
     */
    protected void affirmEqualsForUpdate(XRateSet that) {
        super.affirmEqualsForUpdate(that);

        // Any update that tries to move the base currency is rejected outright.
        if (this.baseCurrencyMbrId != that.baseCurrencyMbrId)
            throw new ODCSRuntimeException("can't change base currency");
    }

    /**
     * Always false: the base currency is checked by the assertion above and nothing else can be
     * edited through this method.
     */
    public boolean hasChanged(XRateSet that) {
        affirmEqualsForUpdate(that);
        return false;           // no user-alterable changes
    }
}
