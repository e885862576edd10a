package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;

/**
 * A factory to construct and reuse <code>MemberID</code> objects.
 * A client can use this factory to construct <code>MemberID</code> objects which are 
 * consumed by some APIs.
 * It is recommend to pass in the same object for parameters that are same such 
 * as a reference dimension.
 * 
 *
 */
public class MemberIdFactory {
    
	/** The underlying map */
    private final HashMap<MemberID,MemberID> map = new HashMap<MemberID,MemberID>();
    
    /** 
     * Used temporarily for an O(1) lookup of a MemberID. This object is
     * never added to the map.
     */
    private final MutableId finder = new MutableId();
    
    /**
     * Constructs the factory.
     */
    public MemberIdFactory() {
    }
    
    /** 
     * Returns a MemberID object.  Once a particular memberID has been
     * passed in, the same object is always returned by subsequent 
     * invocations this method.
     * @param mbrId The desired memberID, must not be null
     * @return An object - not necessarily the same object as memberID - but which
     * has the same value. Therefor, the returned object always contains the
     * same value as mbrID.  
     */
    public MemberID get(MemberID mbrId) {
        // The first object seen for a value becomes the canonical one and is returned for every
        // later equal key.
        MemberID id = map.get(mbrId);
        if (id == null) {
            // The caller's object is stored itself, not copied, so changing it afterwards would
            // corrupt its entry in the map.
            id = mbrId;
            map.put(id, id);
        }
        return id;
    }
    
    /** 
     * Bulk update version of get(MemberID).
     * @param mbrIds The array to translate. This array is only modified
     * by this method if overwrite is true.
     * @param overwrite If true then mbrIds is modified by the method. 
     * If false then a new array of same size is constructed. In both cases
     * the array containing the requested ids is returned 
     * @return An array of request IDs. This can be mbrIds if it gets modified.
     */
    public MemberID[] get(MemberID[] mbrIds, boolean overwrite) {
        // With overwrite true the input array is refilled in place and returned as the result.
        MemberID[] ids = overwrite ? mbrIds : new MemberID[mbrIds.length];
        for (int x = 0; x < ids.length; x++) {
            ids[x] = get(mbrIds[x]);
        }
        return ids;
    }
    
    /** 
     * Returns a MemberID object.  Once a particular memberID has been
     * passed in, the same object is always returned by subsequent 
     * invocations this method.
     * @param mbrId The desired memberID
     * @return An object which has the same value as mbrId.  
     */
    public MemberID get(int mbrId) {
        // Reusing the single finder avoids creating an object for each lookup, but this makes the
        // method unsafe to call from several threads at once.
        finder.setId(mbrId);
        // This depends on the map's key lookup calling finder.equals, which compares only getId,
        // so stored MemberIDs must hash to match.
        MemberID id = map.get(finder);
        if (id == null) {
            // A new object is stored only when no equal id is already mapped.
            id = new MemberID(mbrId);
            map.put(id, id);
        }
        return id;
    }
    
    /** 
     * Bulk version of get(int).
     * @param mbrIds The array to translate. This array is never modified
     * by this method.
     * @return An array of request IDs.
     */
    public MemberID[] get(int[] mbrIds) {
        // Always a fresh array; the int array is only read.
        MemberID[] ids = new MemberID[mbrIds.length];
        for (int x = 0; x < ids.length; x++) {
            ids[x] = get(mbrIds[x]);
        }
        return ids;
    }
}
