// Stand-in for the platform's configuration properties type.
package com.ralnoro.preferences;

public interface ConfigurationPropertiesInterface {
}
