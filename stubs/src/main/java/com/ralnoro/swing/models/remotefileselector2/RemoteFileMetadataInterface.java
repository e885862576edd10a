// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface: one file or folder a remote file selector shows.
package com.ralnoro.swing.models.remotefileselector2;

import java.util.Date;
import java.util.List;

public interface RemoteFileMetadataInterface
{
    String getName();

    boolean isFolder();

    /** The path URL of the file. */
    String getLocation();

    String getOwner();

    Date getModifiedDate();

    Date getCreatedDate();

    List getKeywords();

    String getDescription();
}
