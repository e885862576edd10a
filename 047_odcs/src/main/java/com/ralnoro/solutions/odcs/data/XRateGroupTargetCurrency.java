package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * The target currency for an exchange rate group.
 */
public final class XRateGroupTargetCurrency extends Entity implements Comparable {
    /**
     * Maps a target currency entity to the MemberID of its currency, for use with transform
     * utilities.
     */
    final public static TransformInterface mbrIdTransform = new TransformInterface() {
        public Object transform(Object o) {
            return new MemberID( ((XRateGroupTargetCurrency) o).mbrId);
        }
    };    

    int groupId;
    int mbrId;
    
    /** No public constructor. */
    XRateGroupTargetCurrency() {
    }
    
    /** Construct with the given properties. */
    public XRateGroupTargetCurrency(int groupId, int mbrId) {
        this.groupId = groupId;
        this.mbrId = mbrId;
    }
    
    /** @see Object#hashCode */
    public int hashCode() {
        return mbrId;
    }
    
    /** @see Object#equals */
    public boolean equals(Object o) {
        // Throws ClassCastException rather than returning false for a non-XRateGroupTargetCurrency
        // argument.
        return this.mbrId == ((XRateGroupTargetCurrency) o).mbrId;
    }

    /** @see Comparable#compareTo */
    public int compareTo(Object o) {
        // Subtraction gives the sign of the difference; member IDs far apart in magnitude could
        // overflow int and invert the order.
        return this.mbrId - ((XRateGroupTargetCurrency) o).mbrId;
    }

    /** Name of the property used in audit entries. */
    public String getPropertyName() {
        return "TargetCurrency";
    }
}
