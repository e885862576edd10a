package com.ralnoro.svcs.remoting.httpinvoker.stateful;

/**
 * Thread-local holder for the result id, kept apart from the request id so both can be set at
 * once.
 */
public class StatefulServiceResultIdHolder
{
    public static final String STATEFUL_SERVICE_RESULT_ID_NAME = "sasStatefulServiceResultId";

    /**
     * Singleton held by the holder with thread local storage.
     */
    private static ThreadLocal<String> tl = new InheritableThreadLocal<String>();

    /**
     * Private constructor, only static methods.
     */
    private StatefulServiceResultIdHolder()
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
	// Removes the value so pooled threads do not reuse a stale result id.
	tl.remove();
    }
}
