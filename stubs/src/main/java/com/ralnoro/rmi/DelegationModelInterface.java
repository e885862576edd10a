// Stand-in for the platform interface of proxies that hand calls to a delegate class.
package com.ralnoro.rmi;

public interface DelegationModelInterface {
    Class _getDelegateClass();

    /** Proxies that take their handle elsewhere keep this no-op. */
    default void _setRemoteHandle(Object handle) {
    }
}
