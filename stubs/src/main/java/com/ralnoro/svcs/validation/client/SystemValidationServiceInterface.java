// Stand-in for the platform system validation (licence) service.
package com.ralnoro.svcs.validation.client;

public interface SystemValidationServiceInterface {
    boolean check(String component);
    SASProduct getProductInformation(String productKey);
    SASSite getSiteInformation();
}
