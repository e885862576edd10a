// Stand-in for the platform system validation (licence) service.
package com.ralnoro.svcs.validation.client;

public interface SystemValidationServiceInterface {
    default boolean check(String component) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold check");
	}
    default SASProduct getProductInformation(String productKey) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getProductInformation");
	}
    default SASSite getSiteInformation() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSiteInformation");
	}
}
