// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface: a model that lists the files of its current path.
package com.ralnoro.swing.models.remotefileselector2;

public interface RemoteFileNavigationModelInterface
{
    /** Reads the files of the current path into the model. */
    void loadFileInfo();

    /** Shows the folder of that path URL; its files are read on the next load. */
    void setLocation(String location);

    /** Marks the files read as stale, so that they are read again. */
    void setRefreshNeeded(boolean refresh);
}
