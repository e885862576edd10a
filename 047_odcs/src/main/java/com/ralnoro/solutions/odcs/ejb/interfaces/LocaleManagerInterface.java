/*
 * Extends the remote locale manager contract unchanged, adding only a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.LocaleManagerInterfaceRemote;

public interface LocaleManagerInterface
    extends LocaleManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.localeManagerService";
}
