// Stand-in for the metadata server's common object members: name, description, parent folder and path.
package com.ralnoro.services.information.metadata;

public interface MetadataObjectInterface {
    String getName() throws Exception;

    String getDescription() throws Exception;

    FolderInterface getParent() throws Exception;

    PathUrl getPathUrl() throws Exception;
}
