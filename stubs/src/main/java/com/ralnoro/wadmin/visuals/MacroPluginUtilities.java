// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.MacroPluginUtilities (members the project calls only).
package com.ralnoro.wadmin.visuals;

public class MacroPluginUtilities {
    public MacroPluginUtilities() { }
    public static java.lang.String getTransformationStepClassName(com.ralnoro.metadata.remote.TransformationStep a0) { return null; }
}
