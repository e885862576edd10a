// Stand-in for the risk platform's lock contract.
package com.ralnoro.risk.common.util;

import com.ralnoro.risk.common.UnavailableResourceException;

public interface Lockable<T> {
    void lock(T consumer) throws UnavailableResourceException;

    void unlock(T consumer);

    T getLockHolder();
}
