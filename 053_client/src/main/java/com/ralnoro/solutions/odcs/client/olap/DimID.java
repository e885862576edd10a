package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a class used to provide a layer of indirection between a dimension
 * and the underlying object in the data store. It gives each dimension a stable
 * client-side identity for the "identity" contract in the API, while keeping the
 * DimensionID of the underlying object.
 *
 */
class DimID {
	/**
	 * Constructs a DimID with default values.
	 */
	public DimID() {
		// This registers nothing, so every call yields a new, distinct identity.
		this(new DimensionID());
	}
	
	/**
	 * Constructs a DimID with a specific dimension ID.
	 * 
	 * @param id the dimension ID to set
	 */
	public DimID(DimensionID id) {
		assert id != null;
		this._did = id;
		// The sequence number comes from an unsynchronized static counter, so allocating IDs from
		// more than one thread can hand out duplicates.
		this._id = NEXT++;
	}

	/**
	 * Gets the dimension ID for this object.
	 * 
	 * @return the dimension ID
	 */
	public DimensionID getDimensionId() {
		return _did;
	}
	
	/**
	 * Sets the dimension ID for this object.
	 * 
	 * @param ID the dimension ID to set
	 */
	public void setDimensionId(DimensionID ID) {
		// The entry under the previous DimensionID stays in the registry, so it still maps to this
		// object.
		_did = ID;

		// keep the lookup data store in sync
		ALLOCATED_IDS.put(ID, this);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The sequence number alone defines identity, so a DimID's hash never changes even when
		// its DimensionID does.
		return _id;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof DimID) == false) {
		    return (false);
		}

		DimID dimid = (DimID)obj;
		// Two DimIDs are equal only when their sequence numbers match, whatever their DimensionIDs
		// are.
		return ((hashCode() == dimid.hashCode()));
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
	    return (_did.toString() + "(" + _id + ")");
	}

    /**
     * If client-side-only members are ever permitted to be created this function
     * should be re-factored to have a more deterministic behavior.
     *
     * @param ID the dimension ID looking for a dim ID
     * 
     * @return the DimID registered for the dimension ID
     */
    public static DimID getID(DimensionID ID) {
    	/*
    	 * If the id is null we are likely in a transient state where an "empty" member
    	 * was created with the sole intent of having it populate itself with data from
    	 * the server (through a refresh*).
    	 * 
    	 * Simply hand out a DimID as if it had a valid DimensionID but don't register it
    	 * since we have nothing to lookup it up with.
    	 */
    	if ((ID == null) || (ID.getId() == 0)) {
    		return (ID != null) ? new DimID(ID) : new DimID();
    	}

    	// Lookups rely on DimensionID equality and hashing. The registry holds entries for the
    	// life of the class, and lookups are not synchronized.
    	DimID dimID = (DimID)ALLOCATED_IDS.get(ID);
        if (dimID == null) {
    		dimID = new DimID(ID);
    		ALLOCATED_IDS.put(ID, dimID);
    	}
    	return (dimID);
    }
    
	/**
	 * The dimension ID associated with this object.
	 */
	private DimensionID _did;
	
	/**
	 * The sequence number identifying this DimID.
	 */
	private int _id;
	
	/**
	 * Allocation for uniquely identifying DimID objects.
	 */
	private static int NEXT = 0;
	
	/**
	 * Registry for keeping DimID objects uniquely tracked.
	 */
	private static Map ALLOCATED_IDS = new HashMap();
}
