// Stand-in for the platform's system validation (licence) server: no licence can be checked here, so every check refuses.
package com.ralnoro.svcs.validation.client;

public class SystemValidationService implements SystemValidationServiceInterface {
    public boolean check(String component) {
        return false;
    }

    public SASProduct getProductInformation(String productKey) {
        return null;
    }

    public SASSite getSiteInformation() {
        return null;
    }
}
