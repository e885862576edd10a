package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Comparator;

/**
 * The <code>RateDTO</code> class represents the rate for a
 * rate type on a leg.
 * <p>
 * For example, the mbrIds could be (USD,Simulated,Actual), and the
 * rate 0.123.
 *
 */
public class RateDTO extends DTO {
    private static final long serialVersionUID = 1L;

	/**
     * Compares {@link RateDTO}s by their member ID arrays.
     */
    public static final Comparator memberComparator =
        new Comparator() {
            public int compare(Object o1, Object o2) {
                RateDTO r1 = (RateDTO)o1;
                RateDTO r2 = (RateDTO)o2;
                // This orders by member IDs, which differs from equals, which compares only index.
                return ArrayUtil.compare(r1.mbrIds, r2.mbrIds);
            }
        };
        
    /**
     * The index of this rate on the leg.  This allows the rate to be
     * uniquely identified on the leg, even though the values themselves
     * may have changed.
     */
    protected int index;
    /**
     * The combination of member IDs for which this rate is defined.
     */
    protected MemberID[] mbrIds;
    /**
     * The value of this rate, given the member combination (rate type, and
     * sub-type) on a leg.
     */
    protected double rate;

    /**
     * Constructs a <code>RateDTO</code>.
     */
    public RateDTO() { }

    /**
     * Constructs a <code>RateDTO</code> with the specified
     * values.
     * @param index the index of this rate on the leg
     * @param mbrIds the member IDs
     * @param rate the rate
     */
    protected RateDTO(int index,
                      MemberID[] mbrIds, 
                      double rate) {
        this.index = index;
        this.mbrIds = mbrIds;
        this.rate = rate;
    }
    /*
     * Overrides valid pass check.
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("mbrids", mbrIds);
    }
    /**
     * Gets the index of this rate on the leg.  This is used
     * to uniquely identify the rate on the leg.
     * @return the index
     */
    public int getIndex() {
        return index;
    }
    /**
     * Sets the index of this rate on the leg.
     * @param index the index
     */
    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Gets the rate type ID for this rate.  This is always the first element
     * in the array of {@link #getMemberIds} member IDs.
     * @return the rate type ID
     */
    public MemberID getRateTypeId() {
        // Throws if mbrIds is null or empty; callers rely on the rate type being at position 0.
        return mbrIds[0];
    }
    /**
     * Gets the array of member IDs that uniquely identify the rate.
     * @return the member IDs (mutable)
     */
    public MemberID[] getMemberIds() {
        // The caller's array is shared, not copied, so changes to it alter this DTO's identity in
        // the comparator.
        return mbrIds;
    }
    /**
     * Sets the array of member IDs that uniquely identify the rate.
     * @param mbrIds the member IDs
     */
    public void setMemberIds(MemberID[] mbrIds) {
        this.mbrIds = mbrIds;
    }
    /**
     * Gets the rate referred to by the specified member IDs.
     * @return the rate
     */
    public double getRate() {
        return rate;
    }
    /**
     * Sets the rate referred to by the specified member IDs.
     * @param rate the rate
     */
    public void setRate(double rate) {
        this.rate = rate;
    }
    /*
     * Overrides the inherited implementation of {@link #equals}.
     */
    public boolean equals(Object o) {
        if (o instanceof RateDTO) {
            // Identity is the leg index alone, so two rates with different members or values are
            // equal if their index matches.
            return index == ((RateDTO)o).index;
        } else {
            return false;
        }
    }
    /*
     * Overrides the inherited implementation of {@link #hashCode}.
     */
    public int hashCode() {
        // Consistent with equals, which also uses only index.
        return index;
    }
    /* 
     * Performs no comparison; the specified object is only touched.
     * @param o the object to test against
     */
    public void affirmEquals(Object o) {
        // Always succeeds, so equality assertions never fail for rates.
        ObjectUtil.touch(o);
    }
}
