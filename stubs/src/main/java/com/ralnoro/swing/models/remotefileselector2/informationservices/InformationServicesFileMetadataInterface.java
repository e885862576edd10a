// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface (not in this copy of 087): a file of the information service, with its public object type.
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

public interface InformationServicesFileMetadataInterface extends RemoteFileMetadataInterface
{
    /** The public object type, such as "Folder" or "Report"; null when the file has none. */
    String getType();
}
