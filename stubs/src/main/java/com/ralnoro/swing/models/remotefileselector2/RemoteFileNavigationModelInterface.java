// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface: a model that lists the files of its current path.
package com.ralnoro.swing.models.remotefileselector2;

public interface RemoteFileNavigationModelInterface
{
    /** Reads the files of the current path into the model. */
    void loadFileInfo();
}
