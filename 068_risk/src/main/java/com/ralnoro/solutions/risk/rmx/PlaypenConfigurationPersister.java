/*
 * A marker interface with no methods.
 */
package com.ralnoro.solutions.risk.rmx;

public interface PlaypenConfigurationPersister {
}
