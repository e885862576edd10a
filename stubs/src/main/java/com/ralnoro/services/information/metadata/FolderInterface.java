// Stand-in for the metadata server's folder.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface FolderInterface extends MetadataObjectInterface {
    FolderInterface getSubfolder(String name) throws Exception;

    List getSubfolders() throws Exception;

    List getItemsByType(String type) throws Exception;

    String getPath() throws Exception;

    boolean isAuthorized(String permission) throws Exception;
}
