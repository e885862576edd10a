/*
 * Supplies the current date and time from the ODCS admin service, passing the security context
 * from WIPUtilities with each request.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.AdminDelegate;
import com.ralnoro.solutions.rcp.commons.core.IDateProvider;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.util.Date;

/**
 * IDateProvider based on ODCS current date and time
 * 
 */
public class ODCSCurrentDateTimeProvider implements IDateProvider {

    private AdminDelegate _service;

    public Date getCurrentDate() {
        try {
            return getAdminDelegate().getCurrentDateTime(WIPUtilities.getSecurityContext());
        } catch (RuntimeException ex) {
            DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this,
                    "Unable to get current date and time.", ex);
            return null;
        }
    }

    private AdminDelegate getAdminDelegate() {
        // Created on first use and reused by later calls.
        if (_service == null) {
            _service = new AdminDelegate();
        }
        return _service;
    }
}
