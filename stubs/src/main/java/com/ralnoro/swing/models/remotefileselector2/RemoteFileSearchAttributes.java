// Stand-in for the maker's com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes: what a remote file search looks for.
package com.ralnoro.swing.models.remotefileselector2;

import java.util.Date;

public class RemoteFileSearchAttributes
{
    private String searchText;

    private String searchContext;

    private boolean recursive;

    private String startingPath;

    private Date startingDate;

    private Date endingDate;

    private String dateSearchType;

    /**
     * @param searchText the text; a leading or trailing * matches any start or end
     * @param searchContext the attribute searched: the label of keywords, of author, or an attribute name
     */
    public RemoteFileSearchAttributes(String searchText, String searchContext, boolean recursive, String startingPath)
    {
        this.searchText = searchText;
        this.searchContext = searchContext;
        this.recursive = recursive;
        this.startingPath = startingPath;
    }

    public String getSearchText()
    {
        return searchText;
    }

    public String getSearchContext()
    {
        return searchContext;
    }

    public boolean getRecursive()
    {
        return recursive;
    }

    public String getStartingPath()
    {
        return startingPath;
    }

    public Date getStartingDate()
    {
        return startingDate;
    }

    public Date getEndingDate()
    {
        return endingDate;
    }

    public String getDateSearchType()
    {
        return dateSearchType;
    }

    /** Keeps only files whose date of the given type lies between the two dates. */
    public void setDateRange(String dateSearchType, Date startingDate, Date endingDate)
    {
        this.dateSearchType = dateSearchType;
        this.startingDate = startingDate;
        this.endingDate = endingDate;
    }
}
