/*
 * Stores rates toward one target member. Each FastIntMap maps an axis key to its position on that
 * axis, and a null time map collapses time to one slot. A missing or empty member or type map
 * marks the cube empty: then the getters return NaN, 0 or null and the setters do nothing.
 * Instances are obtained through create, which asks the static cube cache.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Container for exchange rates, a wrapper around a vector of doubles
 * we can treat logically as a 3-D cube of member, time and type.
 * Rate objects and flags are kept in parallel arrays indexed the same way.
 */
public final class ExchangeRateCube { 

    private static final ExchangeRateCubeCache CACHE = new ExchangeRateCubeCache();

    /**
     * Used as the time position when there is no time map.
     */
    private static final Integer INTEGER_ZERO = new Integer(0);
    
    private int toMember;

    private int[] exchangeRateSets;

    // maps of LabelMembers keys to their index
    private FastIntMap members;
    private FastIntMap times;
    private FastIntMap types;

    private int memberCount;
    private int timeCount;
    private int typeCount;

    private double[] flatarray;
    private ExchangeRate[] rateObjects;
    private byte[] flags;
    private Map derivedPaths = new HashMap(); // from_mbr, [transit_mbr, trans_mbr, ... , transit_mbr, to_mbr]
    /**
     * Strides: rowSize = timeCount*typeCount moves one member, and colSize = typeCount moves one
     * time.
     */
    private int rowSize; 
    private int colSize; 
    
    private boolean containsOverriddenRates = false;
    private boolean empty = false;
 
    
    /**
     * Counts come from the key arrays. For example, 4 members, 12 times and 2 types give a 96-slot
     * array with rowSize 24 and colSize 2.
     */
    protected ExchangeRateCube(int toMember, int[] exchangeRateSets,
            FastIntMap members, FastIntMap times, FastIntMap types) {

        this.toMember = toMember;
        this.exchangeRateSets = exchangeRateSets;
        
        this.members = members;
        this.times = times;
        this.types = types;

        if (members == null || members.size() == 0 ||
                types == null || types.size() == 0) {
            this.empty = true;
        }  else {
            this.memberCount = members.getKeys().length;
            this.timeCount = times == null ? 1 : times.getKeys().length;
            this.typeCount = types.getKeys().length;

            initArray();

            rowSize = timeCount * typeCount;
            colSize = typeCount;
        }
    }
    
    /**
     * Before initArray runs, or for an empty cube where every count is 0, the size is the product
     * of the counts.
     */
    public final int size() {
        int size;
        
        if (flatarray == null) {
            size = memberCount * timeCount * typeCount;
        } else {
            size = flatarray.length;
        }
        
        return size;
    }
    
    public final double getRate (
            int member,
            int time,
            int type
            ) {
        
        double result = MDVector.MISSING_EXCHANGE_RATE_NAN;

        if (!empty) {
            // The target member converts to itself at 1.0 for any time and type, without reading
            // the array.
            if (member == toMember) {
                result = 1.0;
            } else {
                // Any unknown key gives index -1, so the missing-rate value is returned.
                int index = getIndex(member, time, type);
                if (index >= 0) {
                    result = get(index);
                }
            }
        }

        return result;
    }

    public final int getIndex(int member, int time, int type) {
        int result = -1;
        
        if (!empty) {
            Integer fastint_member = (Integer)members.get(member);
            Integer fastint_time = times == null ? INTEGER_ZERO : (Integer)times.get(time);
            Integer fastint_type = (Integer)types.get(type);

            if (fastint_member != null && fastint_time != null && fastint_type != null)  { // could all be 0!
                int m = fastint_member.intValue() * rowSize;
                int t = fastint_time.intValue() * colSize;
                int y = fastint_type.intValue();
                
                // With rowSize 24 and colSize 2, positions (1, 3, 1) give 24 + 6 + 1 = 31.
                result = m + t + y;
            }
        }
        
        return result;
    }

    // shortcut, assume source flag 1
    public final void set(int index, double value) {
        set(index, value, (byte)1);
    }
    /**
     * Only replacing a non-NaN value with a different one counts as an override; filling a NaN
     * slot or rewriting the same value does not. The override mark is never reset.
     */
    public final void set(int index, double value, byte source) {
        
        if (!empty) {
            // if overriding an existing value, flag the user 
            if (!Double.isNaN(flatarray[index]) && flatarray[index] != value)
                this.containsOverriddenRates = true;
            
            flatarray[index] = value;
            flags[index] = source;
        }
    }

    public final void setFlag(int index, byte source) {
        
        if (!empty) {
            flags[index] = source;
        }

    }

    public final void setRateObject(int index, ExchangeRate rate) {

        if (!empty) {
            rateObjects[index] = rate;            
        }
    }

    /**
     * A null path is ignored, and a later path for the same member replaces the earlier one.
     */
    public void setDerivedPath(int member, int[] path) {
        if (path != null) {
            derivedPaths.put(new Integer(member), path);
        }
    }

    public int[] getDerivedPath(int member) {
        return (int [])derivedPaths.get(new Integer(member));
    }

    public final double get(int index) {

        double result = MDVector.MISSING_EXCHANGE_RATE_NAN;

        if (!empty) {
            result = flatarray[index];
        }
        return result;

    }

    public final byte getFlag(int index) {
        
        byte flag = 0;
        
        if (!empty) {
            flag = flags[index];
        }
        
        return flag;
    }
    
    public final ExchangeRate getRateObject(int index) {

        ExchangeRate rate = null;
        
        if (!empty) {
            rate = rateObjects[index];
        }
        
        return rate;
    }

    /**
     * Inverse of getIndex: with rowSize 24 and colSize 2, index 31 gives positions 1, 3, 1, and
     * each position is then mapped back to its key.
     */
    public final int[] getMembers(int index) {
        int[] result = new int [3];
        
        result[0] = index / rowSize;
        index -= (rowSize * result[0]);
        result[1] = index / colSize;
        index -= (colSize * result[1]);
        result[2] = index;

        result[0] = members.getKeys() [result[0]];
        result[1] = times.getKeys() [result[1]];
        result[2] = types.getKeys() [result[2]];

        return result;
    }

    public boolean containsOverriddenRates() {
        return this.containsOverriddenRates;
    }

    public int[] getMembers() {
        return members.getKeys();
    }
    
    /**
     * Counts the slots that hold a rate, that is, the ones that are not NaN.
     */
    protected int getUsedCount() {
        int result = 0;
        if (!empty) {
            for (int i=0; i < flatarray.length; i++) {
                if (!Double.isNaN(flatarray[i])){
                    result++; 
                }
            }
        }
        return result;
    }

    /**
     * Every rate slot starts at the missing-rate constant, every flag at 0 and every rate object
     * at null.
     */
    protected void initArray() {
        this.flatarray = new double[size()];
        this.rateObjects = new ExchangeRate[size()];
        this.flags = new byte[size()];

        for (int i=0; i < this.flatarray.length; i++) {
            this.flatarray[i] = MDVector.MISSING_EXCHANGE_RATE_NAN;
        }
    }
    
    public static ExchangeRateCube create(int exchangeRateSet, int toMember,
            Locator locator) throws SQLException {
        return create(new int[] {exchangeRateSet}, toMember, locator);
    }
    
    public static ExchangeRateCube create(int[] exchangeRateSets, int toMember,
        Locator locator) throws SQLException {
        // The single-set overload wraps its set in a one-element array before asking the cache.
        return CACHE.getExchangeRateCube(exchangeRateSets, toMember, locator);
    }
    

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ExchangeRateCube");
        
        if (!empty) {
            sb.append(" toMember=").append(toMember).
                append(" set=");
            
            for (int i=0; i < exchangeRateSets.length; i++) {
                if (i>0) 
                    sb.append(",");
                sb.append(exchangeRateSets[i]);
            }
    
            sb.append(" counts [members=").append(memberCount);
            if (times != null) {
                sb.append(" times=").append(timeCount);
            }
            sb.append(" types=").append(typeCount);
            sb.append("]");
            sb.append(" size=").append(flatarray.length);
    
            // sparsity check
            int used = getUsedCount();
            sb.append(" used=").append(used);
            if (flatarray.length > 0) {
                // Integer percentage, rounded down: 31 used out of 96 prints 32%.
                sb.append(" (").append((used*100) / flatarray.length).append("%)");
            }
        }
        else {
            sb.append(" EMPTY");
        }
        
        return sb.toString();
    }

}
