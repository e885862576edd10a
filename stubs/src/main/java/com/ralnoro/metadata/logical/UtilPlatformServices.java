// Stand-in for the maker platform class com.ralnoro.metadata.logical.UtilPlatformServices (members the project calls only).
package com.ralnoro.metadata.logical;

public class UtilPlatformServices {
    public UtilPlatformServices() { }
    public static com.ralnoro.services.user.UserContextInterface getUserContext() { return com.ralnoro.workspace.Workspace.getWorkspace().getUserContext(); }
}
