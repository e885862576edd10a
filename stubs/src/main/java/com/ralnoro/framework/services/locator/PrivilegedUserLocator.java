// Stand-in for the platform's PrivilegedUserLocator (com.ralnoro.framework.services.locator).
package com.ralnoro.framework.services.locator;

public class PrivilegedUserLocator {
}
