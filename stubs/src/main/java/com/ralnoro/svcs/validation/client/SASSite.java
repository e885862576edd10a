// Stand-in for the platform licensed-site information.
package com.ralnoro.svcs.validation.client;

public interface SASSite {
    default String getName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
    default int getNumber() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getNumber");
	}
    default int getGrace() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getGrace");
	}
    default String getOperatingSystem() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getOperatingSystem");
	}
    default boolean isExpired() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isExpired");
	}
}
