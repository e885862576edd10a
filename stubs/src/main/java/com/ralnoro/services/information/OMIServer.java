// Stand-in for the maker platform class com.ralnoro.services.information.OMIServer (members the project calls only): the signed-in user's server; it holds no home folders.
package com.ralnoro.services.information;

public class OMIServer implements ServerInterface {
    public OMIServer() { }
    public com.ralnoro.services.information.metadata.FolderInterface getHomeFolder(java.lang.Object a0, UserFolderType a1, java.lang.Object a2) { return null; }
}
