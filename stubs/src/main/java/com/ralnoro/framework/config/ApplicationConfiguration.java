// Stand-in for the platform's ApplicationConfiguration (com.ralnoro.framework.config).
package com.ralnoro.framework.config;

public interface ApplicationConfiguration {
}
