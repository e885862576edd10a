// Stand-in for the metadata server connection of a user.
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.List;

public interface ServerInterface {
    Object getObjectByPath(PathUrl path) throws Exception;

    List search(FolderInterface folder, FilterInterface filter) throws Exception;

    List search(FilterInterface filter) throws Exception;

    FolderInterface getHomeFolder(Object identity, UserFolderType type, Object options) throws Exception;

    String getDomain() throws Exception;
}
