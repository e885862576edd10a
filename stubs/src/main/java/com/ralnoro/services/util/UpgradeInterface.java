// Stand-in for the platform's upgrade of a metadata object to the current version.
package com.ralnoro.services.util;

public interface UpgradeInterface {
    void upgradeFromPreviousVersion() throws Exception;
}
