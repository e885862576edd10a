// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileServerModel: the table of the files a remote file selector shows, one file a row.
package com.ralnoro.swing.models.remotefileselector2;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class BaseRemoteFileServerModel extends AbstractTableModel implements BaseRemoteFileModelInterface
{
    /** The files shown (RemoteFileMetadataInterface), one a row. */
    protected List infoList;

    /** The path URL of the folder shown; "" for the top. */
    protected String currentPath = "";

    protected boolean modelNeedsRefresh;

    protected boolean showDirectoriesOnly;

    protected boolean readingFromCache;

    public int getRowCount()
    {
        return (infoList == null) ? 0 : infoList.size();
    }

    /** The file of a row. */
    public RemoteFileMetadataInterface getNodeAt(int row)
    {
        return (RemoteFileMetadataInterface) infoList.get(row);
    }

    public String getCurrentPath()
    {
        return currentPath;
    }

    /** Shows another folder; its files are read on the next load. */
    public void setCurrentPath(String path)
    {
        currentPath = (path == null) ? "" : path;
        modelNeedsRefresh = true;
    }

    /** Shows the folder of that path URL (as setCurrentPath). */
    public void setLocation(String location)
    {
        setCurrentPath(location);
    }

    public void setRefreshNeeded(boolean refresh)
    {
        modelNeedsRefresh = refresh;
    }

    /** Whether the files are to be read (again) before they are shown. */
    public boolean isRefreshNeeded()
    {
        return modelNeedsRefresh;
    }
}
