/*
 * Holds conversion data as member ints, rate DTOs and double rates, which the constructor takes
 * together and the getters return by reference without copying. Flag bytes are set separately and
 * stay null until setFlags is called. Flag constants are single bits that the static helpers test
 * with masks. A map keyed by member index holds int path arrays, and entries added to it are never
 * removed.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;
import java.util.Map;

public class ExchangeRateTable implements java.io.Serializable {

    /**
     * RATE_NOT_DEFINED is 0, so isRateDefined is true for any byte with any bit set, even
     * RATE_HAS_DERIVED on its own. The other constants are distinct bits: 1|16 = 17 reads as
     * coming from the database and having an inverse.
     */
    public static final byte RATE_NOT_DEFINED = 0;

    public static final byte RATE_FROM_DATABASE = 1;

    public static final byte RATE_FROM_INVERSE = 2;

    public static final byte RATE_DERIVED = 4;

    public static final byte RATE_HAS_INVERSE = 16;

    public static final byte RATE_HAS_DERIVED = 32;

    int[] members;

    com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] exchangeRates;

    double[] rates;

    byte[] flags;

    /**
     * The map is created here, so it is never null. Its keys are boxed member indexes and its
     * values are int arrays.
     */
    Map derivedPaths = new HashMap();

    /**
     * Constructor
     */
    public ExchangeRateTable() {
    }

    /**
     * Constructor
     */
    public ExchangeRateTable(int[] members, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] exchangeRates, double[] rates) {
        super();
        this.members = members;
        this.exchangeRates = exchangeRates;
        this.rates = rates;
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates() {
        return this.exchangeRates;
    }

    public int[] getFromMembers() {
        return this.members;
    }

    public double[] getRates() {
        return this.rates;
    }

    public void setFlags(byte[] newflags) {
        this.flags = newflags;
    }

    public byte[] getFlags() {
        return this.flags;
    }

    public void setDerivedPath(Map newderivedPaths) {
        // A null map is ignored, and putAll overwrites any index that already holds a path.
        if (newderivedPaths != null) {
            this.derivedPaths.putAll(newderivedPaths);
        }
    }

    public void setDerivedPath(int memberIndex, int[] path) {
        // A null path is ignored, so passing null cannot clear a stored entry.
        if (path != null) {
            derivedPaths.put(new Integer(memberIndex), path);
        }
    }

    public int[] getDerivedPath(int memberIndex) {
        // Returns null when no path is stored for the index.
        return (int[]) derivedPaths.get(new Integer(memberIndex));
    }

    public static boolean isRateDefined(byte element) {
        return (element != RATE_NOT_DEFINED);
    }

    public static boolean isRateFromDatabase(byte element) {
        // The byte is widened to int before masking. For example, 17 & 1 = 1 > 0 gives true, while
        // 16 & 1 = 0 gives false.
        return ((element & RATE_FROM_DATABASE) > 0);
    }

    public static boolean isRateInverse(byte element) {
        return ((element & RATE_FROM_INVERSE) > 0);
    }

    public static boolean isRateDerived(byte element) {
        return ((element & RATE_DERIVED) > 0);
    }

    public String toString() {

        StringBuffer buf = new StringBuffer("ExchangeRateTable ");

        // Null rates print "ExchangeRateTable null". Rates {1.0, 0.5} print "ExchangeRateTable
        // 1.0,0.5".
        if (this.rates != null) {
            for (int i = 0; i < this.rates.length; i++) {
                if (i > 0) {
                    buf.append(",");
                }

                buf.append(this.rates[i]);
            }
        } else {
            buf.append("null");
        }

        return buf.toString();
    }
}
