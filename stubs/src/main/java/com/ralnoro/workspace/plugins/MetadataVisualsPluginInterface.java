// Stand-in for the designer's plug-in that adds property tabs for a metadata object.
package com.ralnoro.workspace.plugins;

public interface MetadataVisualsPluginInterface extends com.ralnoro.plugins.PluginInterface {
    /** The property tabs (WAPropertyTab) for the object. */
    java.util.ArrayList getPropertyTabs(com.ralnoro.metadata.remote.CMetadata object);
}
