package com.ralnoro.svcs.remoting.httpinvoker.stateful;

/**
 * Holder for ID information for Stateful Services on the server side.
 * 
 */
public class StatefulServiceIdHolder
{
    /**
     * The name of the id attribute transmitted across session boundaries.
     */
    public static final String STATEFUL_SERVICE_ID_NAME = "sasStatefulServiceId";

    /**
     * Singleton held by the holder with thread local storage.
     */
    private static ThreadLocal<String> tl = new InheritableThreadLocal<String>();

    /**
     * Private constructor, only static methods.
     */
    private StatefulServiceIdHolder()
    {
    }

    /**
     * Set the ID for the current thread.
     * 
     * @param id
     *            The id corresponding to the thread.
     */
    public static void setId(String id)
    {
	// The value is inheritable, so threads created after this call start with the same id.
	tl.set(id);
    }

    /**
     * Get the ID for the current thread.
     * 
     * @return The id corresponding to the thread.
     */
    public static String getId()
    {
	return tl.get();
    }

    /**
     * Clear the ID for the current thread.
     */
    public static void clear()
    {
	// Removing rather than setting null keeps pooled threads from carrying the id into later
	// requests.
	tl.remove();
    }
}
