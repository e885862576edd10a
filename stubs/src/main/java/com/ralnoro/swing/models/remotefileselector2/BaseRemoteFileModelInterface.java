// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface: a model of a remote file selector, one file a row.
package com.ralnoro.swing.models.remotefileselector2;

public interface BaseRemoteFileModelInterface
{
    /** The file of a row. */
    RemoteFileMetadataInterface getNodeAt(int row);
}
