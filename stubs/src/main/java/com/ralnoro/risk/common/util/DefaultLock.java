// Stand-in for the risk platform's lock on a resource: one holder at a time, re-entrant for that holder.
package com.ralnoro.risk.common.util;

import com.ralnoro.risk.common.UnavailableResourceException;

public class DefaultLock<T> implements Lockable<T> {
    private final Object resource;
    private T holder;

    public DefaultLock(Object resource) {
        this.resource = resource;
    }

    public synchronized void lock(T consumer) throws UnavailableResourceException {
        if (holder != null && holder != consumer) {
            throw new UnavailableResourceException("risk.resource.locked", resource);
        }
        holder = consumer;
    }

    public synchronized void unlock(T consumer) {
        if (holder == consumer) {
            holder = null;
        }
    }

    public synchronized T getLockHolder() {
        return holder;
    }
}
