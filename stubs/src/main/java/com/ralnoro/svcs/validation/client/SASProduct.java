// Stand-in for the platform licensed-product information.
package com.ralnoro.svcs.validation.client;

import java.util.Date;

public interface SASProduct {
    String getName();
    Date getExpireDate();
    long getDaysTilExpiration();
    int getWarning();
}
