/*
 * Runs a search against Information Services repositories and keeps the matches as the model's row
 * list. loadFileInfo turns the search attributes into a filter (keyword, author, or a generic
 * field component whose match relation comes from leading or trailing stars or from a preset match
 * type). It browses with that filter in one folder, in a repository's root folders, or in the root
 * folders of every repository. It then drops rows outside an optional date range and notifies
 * table listeners. The match type set through setFilterMatchType carries over to later searches,
 * while the search text, context, start path and recursion flag are replaced on each call.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.AuthorFilter;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.KeywordFilter;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RB;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;
import com.ralnoro.util.Log;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Information Services search model, holds the current search result set.
 * The result set can be replaced by calling loadFileInfo() again with new
 * search attributes.
 * 
 * 
 */
public class InformationServicesSearchModel
        extends
        BaseInformationServicesModel implements RemoteFileSearchModelInterface
{

    /**
     * Prefix for every resource-bundle lookup in this class, including the context labels and the
     * path error message.
     */
    public static final String RB_KEY = "InformationServices.";

    public static final String MODIFIED_DATE = "MODIFIED_DATE";

    public static final String CREATED_DATE = "CREATED_DATE";

    /**
     * Relation handed to the generic filter component; it is reset to 1 at the start of each
     * search and then adjusted by the wildcard rules.
     */
    private int filterRelation = 1;

    private Log log = null;

    private String searchText;

    private String searchContext;

    private String startingPath;

    private boolean recursiveSearch;

    /**
     * A value of -1 means no preset match type; any other value overrides the relation derived
     * from stars, although the stars are still stripped from the text.
     */
    private int filterMatch = -1;

    private int dateType;

    /**
     * Localized label that, when it equals the search context, selects an author filter;
     * keywordValue plays the same role for keyword filters.
     */
    private String authorValue = RB.getStringResource(RB_KEY,
            "author.txt");

    private String keywordValue = RB.getStringResource(RB_KEY,
            "keywords.txt");

    /**
     * Creates a new InformationServicesSearchModel instance.
     * 
     * @param repository
     */
    public InformationServicesSearchModel(RepositoryInterface repository)
    {
        super(repository);
        log = Log.getInstance(InformationServicesSearchModel.class.getName());
        // Marks the model as not yet loaded until the first search completes.
        modelNeedsRefresh = true;
    }

    /**
     * Creates a new InformationServicesSearchModel instance.
     * 
     * @param userContext
     */
    public InformationServicesSearchModel(UserContextInterface userContext)
    {
        super(userContext);
        log = Log.getInstance(InformationServicesSearchModel.class.getName());
        modelNeedsRefresh = true;
    }

    /**
     * This is actually a search, the parameter here is a RemoteFileSearchAttributes
     * object.
     */
    public void loadFileInfo(RemoteFileSearchAttributes attr)
            throws IllegalArgumentException
    {

        // Results always start empty, so a failed or partial search never mixes with the previous
        // result set.
        infoList = new ArrayList();
        // A null search text skips the wildcard handling and is treated as match-all by the null
        // check below.
        searchText = attr.getSearchText();
        searchContext = attr.getSearchContext();
        recursiveSearch = attr.getRecursive();
        startingPath = attr.getStartingPath();

        if (startingPath == null)
        {
            startingPath = "";
        }

        // Default relation (contains) unless a wildcard says otherwise.
        filterRelation = 1;

        // Looking for wildcard characters.
        int posWildcard = (searchText == null) ? -1 : searchText.indexOf('*');
        int len = (searchText == null) ? 0 : searchText.length();

        if (posWildcard >= 0)
        {

            // Worked cases: "*abc" gives relation 3 and "abc"; "abc*" gives relation 2 and "abc";
            // "*abc*" with len 5 first becomes "abc*", then substring(0, 3) gives "abc" with
            // relation 1. A star in the middle, as in "a*c", leaves the text and relation
            // unchanged.
            if (posWildcard == 0)
            {

                filterRelation = 3;
                searchText = searchText.substring(posWildcard + 1);

                if (searchText.endsWith("*"))
                {
                    filterRelation = 1;
                    // len still holds the original length, so len - 2 removes the trailing star
                    // from text that has already lost its leading one; "**" ends up empty and so
                    // falls through to the match-all filter.
                    searchText = searchText.substring(0, len - 2);
                }
            }
            else
            {
                // if the * is at the end (or len). 
                if (posWildcard == len - 1)
                {
                    filterRelation = 2;
                    searchText = searchText.substring(0, len - 1);
                }
            }
        }
        if (filterMatch != -1)
        {
            filterRelation = filterMatch;
        }
        FilterInterface filterInterface = null;
        // Empty text, or text reduced to nothing by stripping stars, builds a bare Filter with no
        // component, which matches everything under the chosen folders.
        if ((searchText != null) && (!searchText.equals(""))
                && (!searchText.equals("*")))
        {
            // The context is compared with the localized labels, so keyword and author searches
            // are chosen only when the context string matches the resource text exactly; any other
            // context is used as the field name of a generic component.
            if (searchContext.equals(keywordValue))
            {
                filterInterface = new KeywordFilter();
                ((KeywordFilter)filterInterface).addKeyword(searchText);
            }
            else if (searchContext.equals(authorValue))
            {
                filterInterface = new AuthorFilter();
                filterInterface.setName(searchText);
            }
            else
            {
                filterInterface = new Filter();
                FilterComponent filterComponent = new FilterComponent(
                        searchContext,
                        filterRelation,
                        searchText);
                filterComponent.setAggregation(0);
                filterInterface.setFilterComponent(filterComponent);
            }
        }
        else
        {
            filterInterface = new Filter();
        }

        filterInterface.setOMRFlags(16);

        // The template asks for keywords, responsible parties with their persons, and timestamps,
        // which the metadata items later read for the owner, keyword and date values.
        String OMRTemplate = "<Templates>\n" + "  <Transformation>\n"
                + "    <Keywords/>\n" + "    <ResponsibleParties/>\n"
                + "    <Timestamps/>\n" + "  </Transformation>\n"
                + "  <ClassifierMap>\n" + "    <Keywords/>\n"
                + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n"
                + "  <ResponsibleParty>\n" + "    <Persons/>\n"
                + "  </ResponsibleParty>\n" + "</Templates>";

        filterInterface.setOMRTemplate(OMRTemplate);

        try
        {
            // Without a start path, every repository's root folders are searched recursively,
            // whatever the recursive flag says.
            if (startingPath.trim().equals(""))
            {
                for (Iterator iter = reposList.iterator(); iter.hasNext();)
                {
                    RepositoryInterface repos = (RepositoryInterface)iter.next();
                    List tmpList = repos.getRootFolders();
                    for (int i = 0; i < tmpList.size(); i++)
                    {
                        FolderInterface fInterface = (FolderInterface)tmpList.get(i);
                        String tmpKey = fInterface.getEntityKey();
                        List tmpList2 = repos.browseFolderRecursive(
                                tmpKey,
                                filterInterface);
                        infoList.addAll(createMetadataItems(tmpList2));

                    }
                }
            }
            else
            {
                // If there is a start path, perform the search at
                // that folder or below.
                repository = getCurrentRepository(new PathUrl(startingPath));
                // A start path equal to the repository root is handled like the empty case, but
                // for this one repository only, and it is also always recursive.
                if (getRepositoryRootLocation().equals(startingPath))
                {
                    List tmpList = repository.getRootFolders();
                    for (int i = 0; i < tmpList.size(); i++)
                    {
                        FolderInterface fInterface = (FolderInterface)tmpList.get(i);
                        String tmpKey = fInterface.getEntityKey();
                        List tmpList2 = repository.browseFolderRecursive(
                                tmpKey,
                                filterInterface);
                        infoList.addAll(createMetadataItems(tmpList2));
                    }
                }
                else
                {
                    FolderInterface currentFolderInterface = getCurrentFolder(startingPath);
                    try
                    {
                        // Any exception here, including service and remote failures or a folder
                        // that cannot be resolved, is reported to the caller as
                        // IllegalArgumentException rather than being logged.
                        String tmpKey = currentFolderInterface.getEntityKey();
                        List tmpList = null;

                        if (recursiveSearch)
                        {
                            tmpList = repository.browseFolderRecursive(
                                    tmpKey,
                                    filterInterface);
                            infoList.addAll(createMetadataItems(tmpList));
                        }
                        else
                        {
                            // Only the non-recursive branch moves currentPath to the searched
                            // folder.
                            currentPath = startingPath;
                            tmpList = repository.browseFolder(
                                    tmpKey,
                                    filterInterface);
                            infoList.addAll(createMetadataItems(tmpList));

                        }

                    }
                    catch (Exception e)
                    {
                        throw new IllegalArgumentException(RB.getStringResource(
                                RB_KEY,
                                "pathDoesNotExist.txt"));
                    }
                }
            }
        }
        catch (ServiceException e)
        {
            // Outer failures are only logged, so whatever results were gathered before the failure
            // are kept and shown.
            log.error(e);
        }
        catch (RemoteException e)
        {
            log.error(e);
        }
        catch (IllegalStateException e)
        {
            log.error(e);
        }

        // See if we need to filter the search list by date also.

        Date startDate = attr.getStartingDate();
        Date endDate = attr.getEndingDate();
        String selectedDateType = attr.getDateSearchType();

        // Date filtering needs both bounds; if either one is null, every result is kept.
        if ((startDate != null) && (endDate != null))
        {
            Date fileDate = null;

            // Walking from the end lets remove(i) run without shifting the entries that are still
            // to be checked.
            int i = infoList.size() - 1;
            while (i >= 0)
            {
                InformationServicesFileMetadata fileMetaData = (InformationServicesFileMetadata)infoList.get(i);

                if (MODIFIED_DATE.equals(selectedDateType))
                {
                    // Any date type other than MODIFIED_DATE, including null, filters on the
                    // created date.
                    fileDate = fileMetaData.getModifiedDate();
                }
                else
                {
                    fileDate = fileMetaData.getCreatedDate();
                }

                // before and after are strict, so dates equal to either bound stay in. For browse
                // items with no stored date, the metadata returns the current time, so such rows
                // survive only if now falls within the range.
                if (fileDate.before(startDate) || fileDate.after(endDate))
                {
                    infoList.remove(i);
                }
                i--;
            }
        }

        // Listeners are notified even when the search failed, so the table shows the empty or
        // partial list.
        fireTableDataChanged();
        modelNeedsRefresh = false;
    }

    /**
     * Sets the match type for the search filter
     * 
     * @param filterTypeSearch
     */
    public void setFilterMatchType(int filterTypeSearch)
    {
        filterMatch = filterTypeSearch;

    }

    /**
     * Gets the matching type for the search filter.
     * 
     * @return the search filter match type.
     */
    public int getFilterMatchType()
    {
        return filterMatch;

    }

    /**
     * Was the last search a recursive search?
     * 
     * @return True, if the last search was recursive.
     */
    public boolean getRecursive()
    {
        return recursiveSearch;
    }

    /**
     * Returns the metadata server of the user, or of the repository's user
     * when the model was made for a repository; null when it cannot be had.
     */
    public ServerInterface getServer()
    {
        try
        {
            UserContextInterface cxt = (getUserContext() != null) ? getUserContext() : repository.getUserContext();
            return cxt.getAuthServer();
        }
        catch (ServiceException e)
        {
            log.error(e);
        }
        catch (RemoteException e)
        {
            log.error(e);
        }
        return null;
    }
}
