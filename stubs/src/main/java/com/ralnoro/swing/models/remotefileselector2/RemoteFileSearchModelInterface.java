// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface: a model that lists the files a search finds.
package com.ralnoro.swing.models.remotefileselector2;

public interface RemoteFileSearchModelInterface
{
    /** Reads the files that match the attributes into the model. */
    void loadFileInfo(RemoteFileSearchAttributes attributes);
}
