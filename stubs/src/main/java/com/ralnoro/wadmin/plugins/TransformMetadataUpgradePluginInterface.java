// Stand-in for the maker platform class com.ralnoro.wadmin.plugins.TransformMetadataUpgradePluginInterface (members the project calls only).
package com.ralnoro.wadmin.plugins;

public interface TransformMetadataUpgradePluginInterface {
    public default boolean upgradeFromPreviousVersion(com.ralnoro.services.util.ProcessStatus a0, com.ralnoro.metadata.remote.Job a1) { return false; }
    public default boolean upgradeFromPreviousVersion(com.ralnoro.services.util.ProcessStatus a0, com.ralnoro.metadata.remote.TransformationStep a1) { return false; }
}
