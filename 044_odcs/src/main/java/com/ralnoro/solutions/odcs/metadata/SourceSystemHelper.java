package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.SourceSystem;

import java.util.Collection;
import java.util.Map;

/**
 * Helper class for Source System.  These are cached so only moderately
 * expensive.
 */
public final class SourceSystemHelper {

    /** The code which defines the default source system - every installation
     *  must have it
     */
    public final static String DEFAULT_SOURCE_SYSTEM_CODE = "UNKNOWN";

    /** Cache */
    private final static SourceSystemCache CACHE = new SourceSystemCache();

    /**
     * Get a source system ID based on the supplied internal record key.
     *
     * @param recordKey     the internal record key of the source system
     *                      according to the repository
     */
    public static SourceSystemID getSourceSystemID(int recordKey) {
        return new SourceSystemID(recordKey);
    }

    /**
     * Get the default source system ID.
     *
     * @throws IllegalStateException   A source system with a code of
     *                                 {@link #DEFAULT_SOURCE_SYSTEM_CODE}
     *                                 was not in the repository.
     */
    public static SourceSystemID getDefaultSourceSystemID() {
        SourceSystemID id = null;

        // Try to get the source system by code from the cache
        SourceSystem sys = CACHE.getSourceSystem(DEFAULT_SOURCE_SYSTEM_CODE); 
         
		// Every installation must hold the default code, so its absence is an unchecked error
		// rather than a null return.
		if (sys == null) {
			// not there, throw exception
			throw new IllegalStateException("The required default source system " +
				"code \"" + DEFAULT_SOURCE_SYSTEM_CODE + "\" " +
				"is missing");
		}

        // got it, return ID
        id = getSourceSystemID(sys.getRecordKey());
        
        return id;
    }

    /** A convenience method that gets the default source system ID as an
     *  integer. The latter integer value is typically used internally;
     *  your program should use the ID (of type SourceSystemID) to access database
     *  resources.
     *
     * @throws IllegalStateException   A source system with a code of
     *                                 {@link #DEFAULT_SOURCE_SYSTEM_CODE}
     *                                 was not in the repository.
     *
     * @see #getDefaultSourceSystemID
     */
    public static int getDefault() {
        // Throws IllegalStateException like getDefaultSourceSystemID when the default code is
        // absent.
        return getDefaultSourceSystemID().intValue();
    }

    /**
     * Gets a source system by code.
     *
     * @return the source system with the supplied code, or null if no such source system exists
     */
     public static SourceSystem getSourceSystem(String code) {
        return CACHE.getSourceSystem(code);
     }

    /**
     * Returns a source system by its internal key.
     *
     * @return the source system with the supplied internal key, or null if no such source system exists
     */
     public static SourceSystem getSourceSystem(SourceSystemID id) {
        return CACHE.getSourceSystem(id);
     }

    /**
     * Returns an array of all of the source systems in the repository. The order of the items in the
     * the array is undefined.
     */
     public static SourceSystem[] getSourceSystems()  {
        Map map = CACHE.getAllById();
        // The cache's live map is converted here, so callers get a new array and cannot change the
        // cache through it.
        Collection col = HelperUtil.toCollection(map);

        SourceSystem[] systems = new SourceSystem[col.size()];
        systems = (SourceSystem[])col.toArray(systems);

        return systems;
     }
}
