// Stand-in for the designer's object reference found by a metadata browse.
package com.ralnoro.workspace.models;

public interface SimpleBrowseObject extends SimpleObject {
    com.ralnoro.services.information.browse.BrowseMetadataInterface getBrowseObject();
    String getISEntityKey();
    boolean isAFolder();
}
