// Stand-in for the platform's CommonLocator (com.ralnoro.framework.config.locator).
package com.ralnoro.framework.config.locator;

public class CommonLocator {
}
