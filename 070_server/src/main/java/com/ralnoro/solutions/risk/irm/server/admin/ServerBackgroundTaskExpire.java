/*
 * A background task that adds an expiry timeout; it counts as valid only when both the inherited
 * period and the timeout are positive.
 */
package com.ralnoro.solutions.risk.irm.server.admin;

public class ServerBackgroundTaskExpire extends ServerBackgroundTask {

    /**
     * Starts at -1, so a new task fails isValid until a positive timeout is set.
     */
    protected long _timeout = -1;

    @Override
    public boolean run() {
        return false;
    }

    public long getTimeout() {
        return _timeout;
    }

    public synchronized void setTimeout(int timeout) {
        this._timeout = timeout;
    }

    @Override
    public boolean isValid() {
        return (_period > 0 && _timeout > 0);
    }

    @Override
    public boolean init() {
        return false;
    }

}
