// Stand-in for the platform's configuration properties error.
package com.ralnoro.preferences;

public class ConfigurationPropertiesException extends Exception {

	private static final long serialVersionUID = 1L;
}
