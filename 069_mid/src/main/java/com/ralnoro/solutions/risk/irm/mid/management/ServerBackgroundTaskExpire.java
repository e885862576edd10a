package com.ralnoro.solutions.risk.irm.mid.management;

public class ServerBackgroundTaskExpire
    extends ServerBackgroundTask
{
    /**
     * The time in seconds from creation of a object until expiration. -1 means
     * that the object will not expire given the default usage of the timeout.
     */
    protected long _timeout;

    /**
     * -1 means no timeout, which isValid() treats as invalid.
     */
    public ServerBackgroundTaskExpire() {
        super();

        // default is no timeout
        _timeout = -1;
    }

    public boolean run()
    {
        // not supported
        return false;
    }

    /**
     * Gets the current timeout value.
     * <p/>
     * @return the current timeout value.
     */
    public long getTimeout()
    {
         return _timeout;
    }

    /**
     * Set new timeout property. Note this will only take effect inside the isValid method.
     * <p/>
     * @param timeout a non-negative period of time in seconds
     */
    public synchronized void setTimeout(int timeout)
    {
         _timeout = timeout;
    }

    /**
     * A expirable task is valid if the period is set and the timeout more
     * than zero seconds.
     *
     * @return true if the task is valid
     */
    public boolean isValid()  {
        // A task is valid only when the period and the timeout are both positive; the default
        // timeout of -1 fails.
        return ( ( _period > 0 ) && ( _timeout > 0 ) );
    }
}
