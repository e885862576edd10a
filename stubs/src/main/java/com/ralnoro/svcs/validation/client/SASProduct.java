// Stand-in for the platform licensed-product information.
package com.ralnoro.svcs.validation.client;

import java.util.Date;

public interface SASProduct {
    default String getName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
    default Date getExpireDate() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getExpireDate");
	}
    default long getDaysTilExpiration() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getDaysTilExpiration");
	}
    default int getWarning() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getWarning");
	}
    default boolean isLicensed() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isLicensed");
	}
}
