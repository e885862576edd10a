// Stand-in for the platform's LocatorInterface (com.ralnoro.framework.config.locator).
package com.ralnoro.framework.config.locator;

public interface LocatorInterface {
}
