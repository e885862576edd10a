// Stand-in for the platform's marker of a locator of configured objects.
package com.ralnoro.framework.config.locator;

public interface LocatorInterface {
}
