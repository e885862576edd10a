// Stand-in for the platform's ApplicationInfo (com.ralnoro.framework.config).
package com.ralnoro.framework.config;

public interface ApplicationInfo {
}
