package com.ralnoro.solutions.odcs.client.model;

/**
 * Represents the unique ID for a supported locale.
 *
 */
public final class LocaleID extends BaseEntityID
{

    /**
     * Array of zero length.
     * Used to avoid having to create new instances every time.
     */
    public static final LocaleID[] EMPTY_ARRAY = new LocaleID[0];
    
    
    /**
     * Convenience method to convert an array of integer IDs to an array of <code>LocaleID</code>'s.
     * @param ids - an array of <code>int</code>s representing IDs.
     * @return An array of <code>LocaleID</code>s corresponding to the ids specified.
     */
    public static LocaleID[] toLocaleIds(int[] ids)
    {
        // A null ids array throws NullPointerException. An empty one yields a new zero-length
        // array, not EMPTY_ARRAY.
        final LocaleID[] localeIds = new LocaleID[ids.length];
        for (int i = 0; i < ids.length; i++)
        {  
            localeIds[i] = new LocaleID(ids[i]);
        }
        return localeIds;
    }
    
    
    /**
     * Creates a new null instance.
     *
     * @see #LocaleID(int)
     */
    public LocaleID()
    {
        // This leaves the ID unassigned, for callers that set it later.
        super();
    }
    
    /**
     * Makes a new instance with the given ID.
     * 
     * @param id The ID.
     */
    public LocaleID(final int id)
    {
        super(id);
    }
}
