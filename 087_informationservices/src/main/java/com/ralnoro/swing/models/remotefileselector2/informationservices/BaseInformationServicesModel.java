package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.ISUtility;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector2.RB;
import com.ralnoro.util.Log;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The BaseInformationServicesModel provides a common set of utility methods and a default <code>TableModel</code> for
 * displaying and interfacing with the metadata information for an {@link com.ralnoro.services.information.RepositoryInterface} and related BI
 * assets. Note that it is a base model, not what you most likely are looking for in terms of functionality. See
 * {@link InformationServicesModel} and {@link InformationServicesSearchModel} for specific model information.
 */
public abstract class BaseInformationServicesModel extends BaseRemoteFileServerModel {

    /**
     * RB_KEY
     */
    public static final String RB_KEY = "RemoteFileSelector.";

    /**
     * PACKAGE
     */
    public static final String PACKAGE = "Package";
    
    /**
     * CHOOSE_REPORT_METADATA_TEMPLATE
     */
    protected static final String CHOOSE_REPORT_METADATA_TEMPLATE = "<Templates>\n"
            + "  <Transformation>\n" + "    <Keywords/>\n" + "    <ResponsibleParties/>\n"
            + "    <Timestamps/>\n" + "  </Transformation>\n" + "  <ClassifierMap>\n" + "    <Keywords/>\n"
            + "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n" + "  <ResponsibleParty>\n" + "    <Persons/>\n"
            + "  </ResponsibleParty>\n" + "</Templates>";

    /**
     * repository
     */
    protected RepositoryInterface repository;

    /**
     * filterValues
     */
    protected List filterValues;

    /**
     * reposList
     */
    protected List reposList;

    /**
     * user - can exist but no repository
     */
    private UserContextInterface user;

    /**
     * isPathUrl
     */
    protected boolean isPathUrl;

    /**
     * columnIndices
     */
    private List columnIndices;

    /**
     * locale
     */
    private Locale locale;

    /**
     * log
     */
    private Log log = null;

    /**
     * The package flag that is set when Open Package action is clicked
     */
    private boolean openPackage;
    
    /**
     * The filterExtensionValues
     */
    private List extensionfilterValues;
    
    /**
     * Constructs a model for a single repository.
     * 
     * @param repository
     *            A repository
     * @throws IllegalArgumentException
     *             if repository == null
     */
    public BaseInformationServicesModel(RepositoryInterface repository) {
        if (repository == null) {
            throw new IllegalArgumentException();
        }
        log = Log.getInstance(BaseInformationServicesModel.class.getName());
        this.repository = repository;
        // Keeps reposList non-empty so code that iterates or sizes it works for both constructors.
        this.reposList = new ArrayList(1);
        reposList.add(repository);
        createColumnIndices();
    }

    /**
     * Constructs a model for the repositories of a user context.
     * 
     * @param cxt
     *            A user context
     * @throws IllegalArgumentException
     *             if user context has no accessible repositories
     */
    public BaseInformationServicesModel(UserContextInterface cxt) {
        log = Log.getInstance(BaseInformationServicesModel.class.getName());
        this.user = cxt;
        try {
            reposList = user.getRepositories();
        }
        catch (RemoteException re) {
        }
        // If getRepositories threw RemoteException, reposList stays null and this line throws
        // NullPointerException instead of IllegalArgumentException.
        if (reposList.size() < 1) {
            throw new IllegalArgumentException();
        }
        // A single repository is natural
        if (reposList.size() == 1) {
            this.repository = (RepositoryInterface) reposList.get(0);
        }
        createColumnIndices();
    }

    /**
     * createColumnIndices
     * 
     */
    private void createColumnIndices() {
        // The list order defines the column numbers used by getValueAt, 0 for NAME_COLUMN through
        // 10 for FILE_METADATA_COLUMN; reordering here must match the switch there.
        columnIndices = new ArrayList();
        columnIndices.add("NAME_COLUMN");
        columnIndices.add("AUTHOR_COLUMN");
        columnIndices.add("MODIFIED_DATE_COLUMN");
        columnIndices.add("CREATED_DATE_COLUMN");
        columnIndices.add("KEYWORDS_COLUMN");
        columnIndices.add("DESCRIPTION_COLUMN");
        columnIndices.add("PATH_COLUMN");
        columnIndices.add("ENTITY_KEY_COLUMN");
        columnIndices.add("IS_A_FOLDER_COLUMN");
        columnIndices.add("TYPE_COLUMN");
        columnIndices.add("FILE_METADATA_COLUMN");
    }

    /**
     * Returns the column index of the requested column.
     * 
     * @param column
     *            A column (NAME_COLUMN, AUTHOR_COLUMN, etc).
     */
    public int getColumnIndex(String column) {
        // Returns -1 for an unknown column name.
        return columnIndices.indexOf(column);
    }

    /**
     * Returns the number of columns of data.
     * 
     * @return the number of columns of data
     */
    public int getColumnCount() {
        return columnIndices.size();
    }

    /**
     * Get the value of the cell indexed by (row, column).
     * 
     * @param row
     *            a row
     * @param column
     *            a column
     * @return the cell value
     */
    public Object getValueAt(int row, int column) {

        Object ret = null;

        if (infoList == null || infoList.size() == 0) {
            return ret;
        }

        // Cast to metdata object...
        InformationServicesFileMetadata item = (InformationServicesFileMetadata) infoList.get(row);

        // Not filter on in directory only mode
        if (showDirectoriesOnly && !item.isFolder()) {
            return ret;
        }

        switch (column) {
        case 0:
            ret = item.getName();
            break;

        case 1:
            ret = item.getOwner();
            break;

        case 2:
            ret = item.getModifiedDate();
            break;

        case 3:
            ret = item.getCreatedDate();
            break;

        case 4:
            ret = item.getKeywords();
            break;

        case 5:
            ret = item.getDescription();
            break;

        case 6:
            ret = item.getLocation();
            break;

        case 7:
            ret = item.getISEntityKey();
            break;

        case 8:
            ret = item.isFolder() ? Boolean.TRUE : Boolean.FALSE;
            break;

        case 9:
            ret = item.getType();
            break;

        case 10:
            ret = item;
            break;
        }
        // Marks that the table is being served from the cached infoList.
        readingFromCache = true;
        return ret;
    }

    /**
     * Sets the value for <code>openPackage</code>
     * 
     * @param openPackage
     *            the Set to this Model based on Open Package Action Click if set then flag is true
     */
    public void setOpenPackageOn(boolean openPackage) {
        this.openPackage = openPackage;
    }

    /**
     * Returns the value of the <code>openPackage</code> flag which tells whether Open Package action is selected or not.
     * 
     * @return true if the Open Package action is selected.
     */
    public boolean isOpenPackageOn() {
        return this.openPackage;
    }

    /**
     * Generates metadata items from <code>BrowseMetadataInterface</code>s.
     * 
     * @param metadataList
     *            a list of <code>BrowseMetadataInterface</code>s returned from <code>BrowseFolderInterface.browse()</code>
     * @return a list of <code>MetadataItem</code>s
     */
    protected List createMetadataItems(List metadataList) {
        List metadataItems = new ArrayList();

        for (Iterator iter = metadataList.iterator(); iter.hasNext();) {
            InformationServicesFileMetadata metadata;
            BrowseMetadataInterface browseMetadata = (BrowseMetadataInterface) iter.next();
            if (filterData(browseMetadata)) {
                if(isOpenPackageOn()){
                    metadata = new InformationServicesFileMetadata(browseMetadata, true);
                    }else{
                        metadata = new InformationServicesFileMetadata(browseMetadata);
                    }
                metadataItems.add(metadata);

                PathUrl location = null;
                // For a recursive search the items come from many folders, so the current path
                // cannot be used; the real path is looked up per entity key. If the lookup throws,
                // location stays null and the item is left out of the listing below.
                if ((this instanceof InformationServicesSearchModel) && ((InformationServicesSearchModel) this).getRecursive()) {
                    // WRA Search model & Recursive => this is easy, IS sets this for us
                    try {
                        // The user context is filled in lazily from the repository when the model
                        // was built from a single repository.
                        if (user == null) {
                            user = repository.getUserContext();
                        }
                        location = ISUtility.getPathFromEntityKey(user, metadata.getISEntityKey());
                    }
                    catch (ServiceException se) {
                       
                        // IS throws on bad path => fail gracefully, user doesn't need to know we're
                        // trying to differentiate.
                        log.error(se); 
                    }
                    catch (RemoteException re) {
                        
                        // IS throws on bad path => fail gracefully, user doesn't need to know we're
                        // trying to differentiate.
                        log.error(re);
                    }
                }
                else {
                	// This code works because the current path is the current directory and it is
                    // primed, during a change of directory, by the previous metadata item which we
                    // select (or is null).  If no item was
                    // selected then we just refresh the current directory...
                    StringBuffer repositoryLoc = null;
                    int separatorLoc = -1;
                    separatorLoc = currentPath.indexOf("(");
                    String type = browseMetadata.getSmartType();
                    // Generic "Metadata" smart types are replaced by their native type so the
                    // "(type)" suffix names something usable in a Path URL.
                    if (type.equals("Metadata")) {
                        type = browseMetadata.getNativeType();
                    }
                    if (separatorLoc > 0) {
                        repositoryLoc = new StringBuffer(currentPath.substring(0, separatorLoc));
                        repositoryLoc.append("/");
                        repositoryLoc.append(browseMetadata.getName());
                        repositoryLoc.append("(");
                        repositoryLoc.append(type);
                        repositoryLoc.append(")");
                    }
                    else {
                        String repName = getTopLevelNameForRepository(this.repository);
                        repositoryLoc = new StringBuffer();
                        repositoryLoc.append("SBIP://");
                        repositoryLoc.append(repName);
                        repositoryLoc.append("/");
                        repositoryLoc.append(browseMetadata.getName());
                        repositoryLoc.append("(");
                        repositoryLoc.append(type);
                        repositoryLoc.append(")");
                    }
                    location = new PathUrl(repositoryLoc.toString());
                }

                if (location == null) {
                    metadataItems.remove(metadataItems.size() - 1);
                    continue;
                }
                // Path or Path URL for fast search and Browse
                metadata.setLocation(location.toString());
            }
        } // for all objects
        return metadataItems;
    }

    /**
     * create metadata items from each individual package entries
     * 
     * @param metadataList
     *            the package entries
     * @return a list of metadata items for the file entries that pass the filter
     */
    protected List createMetadataPackageItems(EntryInterface[] metadataList) {
        List metadataItems = new ArrayList();

        for (int index = 0; index < metadataList.length; index++) {
            EntryInterface nextMetadataItem = metadataList[index];
            // check to make sure nextMetadataItem is either BinaryFileEntryInterface or
            // TextFileEntry Interface type
            if((nextMetadataItem instanceof BinaryFileEntryInterface) || (nextMetadataItem instanceof TextFileEntryInterface) ) {
                if(filterPackageData(nextMetadataItem) ){
                    InformationServicesFileMetadata metadata = new InformationServicesFileMetadata(nextMetadataItem);
                    metadataItems.add(metadata);
                    // This code works because the current path is the current directory and it is
                    // primed, during a change of directory, by the previous metadata item which we
                    // select (or is null).  If no item was
                    // selected then we just refresh the current directory...
                    StringBuffer repositoryLoc = null;
                    int separatorLoc = -1;
                    // Package entries are placed directly under the current folder path with the
                    // "(type)" suffix stripped and no suffix added, e.g. ".../Pkg(Package)" plus
                    // "a.csv" gives ".../Pkg/a.csv".
                    separatorLoc = currentPath.indexOf("(");
                    if (separatorLoc > 0) {
                        repositoryLoc = new StringBuffer(currentPath.substring(0, separatorLoc));
                    }
                    else {
                        repositoryLoc = new StringBuffer(currentPath);
                    }
                    repositoryLoc.append("/");
                    repositoryLoc.append(metadata.getName());
                    // Path or Path URL for fast search and Browse
                    metadata.setLocation(repositoryLoc.toString());
                }
            }
        } // for all objects
        return metadataItems;
    }

    /**
     * filter data based on the supplied filter list values method needs to be fixed based on filter
     * types such as folder, category
     * 
     * @param data
     * @return true if the <code>data</code> satisifies the requirements of the filters.
     */
    protected boolean filterPackageData(EntryInterface data) {
        boolean result = true;
        try {
            if (getFilterExtensionValues() != null) {
                String fileName = null;
                if (data instanceof BinaryFileEntryInterface) {
                    BinaryFileEntryInterface file = (BinaryFileEntryInterface) data;
                    fileName = file.getName();
                }
                else if (data instanceof TextFileEntryInterface) {
                    TextFileEntryInterface file = (TextFileEntryInterface) data;
                    fileName = file.getName();
                }
                // check if file is an Extension or not
                result = isValidFileExtension(fileName);
            }
        }
        catch (TransportException te) {
            // ignore and set filter to true
            log.error(te);

        }
        catch (RemoteException re) {
            // ignore and set filter to true
            log.error(re);
        }
        catch (IllegalStateException is) {
            // ignore and set filter to true
            log.error(is);
        }
        // return filter results
        return result;
    }

    /**
     * check if the supplied fileName is a valid extension found in the filterExtensionValues list.
     * 
     * @param fileName
     * @return true if the extension is in the list or no extension filter is set
     */
    private boolean isValidFileExtension(String fileName) {
        boolean result= false;
        List extensionfilterList = getFilterExtensionValues();
        if (extensionfilterList != null && extensionfilterList.size() > 0){
                String stringToCheck = fileName;
                // The extension is whatever follows the last dot; with no dot, lastIndexOf gives
                // -1 and the whole name is compared, so "report" is matched against the list
                // as-is. A file "a.tar.gz" yields "gz". The comparison is case-sensitive, so "PDF"
                // and "pdf" differ.
                String fileExtension = stringToCheck.substring(stringToCheck.lastIndexOf(".") +1);
                if(extensionfilterList.contains(fileExtension)){
                    result = true;
                } 
            } else{
                result= true;
            }
        return result;
    }

    /**
     * Generates metadata items from <code>RepositoryInterface</code>s.
     * 
     * @param metadataList
     *            a list of <code>RepositoryInterface</code>s returned from <code>UserContextInterface.getRepositories()</code>
     * @return a list of <code>MetadataItem</code>s
     */
    protected List createRepositoryNodeMetadataItems(List metadataList) {
        List metadataItems = new ArrayList();

        for (Iterator iter = metadataList.iterator(); iter.hasNext();) {
            InformationServicesFileMetadata metadata;
            RepositoryInterface repository = (RepositoryInterface) iter.next();
            metadata = new InformationServicesFileMetadata(repository);
            metadataItems.add(metadata);

            String repName = getTopLevelNameForRepository(repository);
            StringBuffer repositoryLoc = new StringBuffer();
            repositoryLoc.append("SBIP://");
            repositoryLoc.append(repName);
            repositoryLoc.append("/");
            metadata.setLocation(repositoryLoc.toString());
        }
        return metadataItems;
    }

    /**
     * Parses a Path URL down into a String [] of folder names and String [] of Path URLs
     * 
     * @param pathURL
     *            A path URL
     * @return A String[][] whose rows hold [0] a Path URL and [1] the matching folder name
     */
    public String[][] parseIntoFoldersAndLocations(String pathURL) {
        int foldersCount = 0;
        String rootPathUrl = pathURL;
        String thePathUrl = pathURL;
        List foldersPathURLs = new ArrayList();
        List folderNames = new ArrayList();

        // For the search model, switches this.repository to the one named in the path, so
        // getRepositoryRootLocation and getServerName below refer to that repository.
        if ((this instanceof InformationServicesSearchModel) && pathURL != null && !pathURL.trim().equals("")) {
            // WRA Search, search content folder is repository root
            repository = getCurrentRepository(new PathUrl(pathURL));
        }

        // Split Path URLs on Repository Root
        while (pathURL != null && !pathURL.trim().equals("") && !pathURL.equals(getRepositoryRootLocation())) {
            String[] fileAndCrumb = splitPathAndFileName(pathURL);
            foldersPathURLs.add(rootPathUrl);
            folderNames.add(fileAndCrumb[0]);
            foldersCount++;
            pathURL = fileAndCrumb[1];
            rootPathUrl = fileAndCrumb[1];
        }

        // WRA Search - no repository path means search content folder.
        if (getRepositoryList().size() == 1 && thePathUrl.trim().equals("") || !thePathUrl.trim().equals("")) {
            foldersPathURLs.add(getRepositoryRootLocation());
            folderNames.add(getServerName());
        }

        // No navigation between repositories in this jcombo
        if (getRepositoryList().size() > 1) {
            foldersPathURLs.add(" ");
            folderNames.add(RB.getStringResource(RB_KEY,  "infoservice.txt", getLocale()));
        }

        String[][] combined = new String[foldersPathURLs.size()][2];
        for (int x = 0; x < foldersPathURLs.size(); x++) {
            combined[x][0] = (String) foldersPathURLs.get(x);
            combined[x][1] = (String) folderNames.get(x);
        }
        return combined;
    }

    /**
     * Given a pathURL, splits off the bottom-most level crumb and returns it separately from the rest of the path
     * 
     * @param pathUrl
     *            A path URL
     * @return A String[] containing [0] the bottom-most name [1] the Path URL of its parent
     */
    public String[] splitPathAndFileName(String pathUrl) {
        String path = null;
        String fileName = null;
        String[] combined = new String[2];

        // Has to be some kind of path here
        if (pathUrl.trim().equals("")) {
            return combined;
        }

        // Otherwise process.
        PathUrl pathURL = new PathUrl(pathUrl);
        fileName = pathURL.getName();
        path = pathURL.getPath();
        // Root Folder Case --> show foldername within repository context
        if (path != null) {
            // ...but leaves off the last element in the path
            path = new StringBuffer().append("SBIP://").append(pathURL.getRepository()).append("/")
                    .append(pathURL.getRootTree()).append("/").append(pathURL.getPath()).append("(Folder)").toString();
        }
        // File Case --> show just foldername
        //
        else if (path == null && fileName != null && fileName != pathURL.getRootTree()) {
            // ...but leaves off the last element in the path
            path = new StringBuffer().append("SBIP://").append(pathURL.getRepository()).append("/")
                    .append(pathURL.getRootTree()).append("(Folder)").toString();
        }
        // Repository
        else {
            fileName = pathURL.getRootTree();
            path = new StringBuffer("SBIP://").append(pathURL.getRepository()).append("/").toString();
        }
        combined[0] = fileName;
        combined[1] = path;
        return combined;
    }

    /**
     * Given a folderURL, and a filename, builds a path URL - but only to the trimming point
     * 
     * @param path
     *            A folder URL
     * @param fileName
     *            A file name
     * @return folder + "/" + fileName, supporting a logical/named trimmed down folder path but not the underlying physical path in Path
     *         URL
     */
    public String combinePathAndFileName(String path, String fileName) {
        String newPathURL = null;
        
        // Fix up folderPathURL (redundant, but provides safety)
        // Leave repository root alone              
        String folderPathURL = removeEndingSlash(path);
        
        // Path (including root) is handled here...
        if (folderPathURL.trim().equals("")) {
            newPathURL = fileName;
        }
        else {
            // ...in case we trim it down and need it back <repName>
            if (folderPathURL.endsWith("/")) {
                newPathURL = new StringBuffer().append(folderPathURL).append(fileName).toString();
            }
            else {
                newPathURL = new StringBuffer().append(folderPathURL).append("/").append(fileName).toString();
            }
        }
        return newPathURL;
    }

    /**
     * Returns the root location (top-level folder) of the repository that represents all uses of the "/" Path URL convention. That is
     * SBIP://<repName>/. An empty string if no repository has been set yet (none of the other ValidRoot stuff is valid either then)
     * 
     * @return the root location of this <code>InformationServicesBrowser</code>.
     */
    public String getRepositoryRootLocation() {

        // need to get a current reposity
        if (getRepository() != null) {
            // build pathURL root
            String rootPath = null;
            try {
                // On RemoteException the result is null, not "", so callers comparing it with
                // equals see no match.
                rootPath = new StringBuffer("SBIP://").append(getRepository().getISName()).append("/").toString();
            }
            catch (RemoteException re) {
                log.error(re);
            }
            return rootPath;
        }
        else {
            return "";
        }
    }

    /**
     * return the repository from the path specified or else return the default one
     * 
     * @param pathURL
     * @return the repository named in the path, or the current repository
     */
    public RepositoryInterface getCurrentRepository(PathUrl pathURL) {
        RepositoryInterface curRepository = null;
        try {
            String repName = pathURL.getRepository();
            // Reuses the current repository when it already has the requested name; otherwise
            // searches reposList and falls back to the current one when no name matches or a
            // remote call fails.
            if (this.repository == null || !this.repository.getISName().equals(repName)) {
                Iterator reps = reposList.iterator();
                while (reps.hasNext()) {
                    RepositoryInterface rep = (RepositoryInterface) reps.next();
                    if (rep.getISName().equals(repName)) {
                        curRepository = rep;
                        break;
                    }
                }
                if(null==curRepository){
                    curRepository = this.repository;  
                }
            }
            else {
                curRepository = this.repository;
            }
        }
        catch (RemoteException re) {
            log.error(re);
            curRepository = this.repository;
        }
        return curRepository;
    }

    /**
     * Returns true if upward navigation ("..") is restricted at the current location: either there is no
     * current path, or the current path is the root of the only repository.
     * 
     * @return if upward nav is restricted
     */
    public boolean isUpwardPathRestricted() {
        String[] split = splitPathAndFileName(currentPath);
        // A blank or unparseable current path counts as restricted; otherwise only the root of a
        // single repository is, since with several repositories the user can move up to the
        // repository list.
        if ((split[0] != null && !split[0].trim().equals("")) || (split[1] != null && !split[1].trim().equals(""))) {
            if ((getRepositoryList().size() == 1) && getRepositoryRootLocation().equals(currentPath)) {
                return true;
            }
            return false;
        }
        else
            return true;
    }

    /**
     * Get the name of the server.
     * 
     * @return The name of the server or null if not defined
     */
    public String getServerName() {

        String ret = null;
        try {
            if (repository != null) {
                ret = repository.getISName();
            }
            else {
                ret = RB.getStringResource(RB_KEY, "infoservice.txt", getLocale());
            }
        }
        catch (RemoteException re) {
            // name stays null
        }
        return ret;
    }

    /**
     * Get the name of the given repository, used as the top level of its Path URLs
     * 
     * @return The name of the repository or null if not available
     */

    private String getTopLevelNameForRepository(RepositoryInterface retRep) {

        String ret = null;
        try {
            if (retRep != null) {
                ret = retRep.getISName();
            }
        }
        catch (RemoteException re) {
            // name stays null
        }
        return ret;
    }

    /**
     * Get the directory name from a pathUrl
     * 
     * @param dirStr
     *            directory string in the form of a pathURL
     * @return directory name
     */
    public String getDirectoryPath(String dirStr) {

        String retPathUrl = null;
        // A blank string is returned unchanged. For a root folder the name is used, and for a
        // repository-level URL the root tree name.
        if (dirStr.trim().equals("")) {
            return dirStr;
        }
        PathUrl pathURL = new PathUrl(dirStr);
        retPathUrl = pathURL.getPath();

        // Leave out repository root
        if (retPathUrl == null || retPathUrl.trim().equals("")) {
            retPathUrl = pathURL.getName();
            if (retPathUrl == null) {
                retPathUrl = pathURL.getRootTree();
            }
        }

        return retPathUrl;
    }

    /**
     * Not nice but necessary...
     * 
     * @param junkPathURL
     */
    private String removeEndingSlash(String junkPathURL) {

        String newPath = junkPathURL;
        if (newPath.endsWith("/")) {
            newPath = newPath.substring(0, newPath.lastIndexOf("/"));
        }
        return newPath;
    }

    /**
     * getCurrentFolder.
     * 
     * @param pathUrl
     *            A path URL of a folder
     * @return FolderInterface for indicated pathUrl
     */
    protected FolderInterface getCurrentFolder(String pathUrl) {
        FolderInterface folder = null;
        try {
            PathUrl pathURL = new PathUrl(pathUrl);
            // Throws ClassCastException if the object at the path is not a folder; only service
            // and remote failures are caught and turn into a null result.
            folder = (FolderInterface) repository.getObjectByPath(pathURL);
        }
        catch (ServiceException se) {
            log.error(se);
        }
        catch (RemoteException re) {
            log.error(re);
        }
        return folder;
    }

    /**
     * getCurrentObject.
     * 
     * @param pathUrl
     *            the path to the object
     * @return a <code>MetadataInterface</code>.
     */
    protected Object getCurrentObject(String pathUrl) {
        MetadataInterface object = null;
        try {
            PathUrl pathURL = new PathUrl(pathUrl);
            object = repository.getObjectByPath(pathURL);
        }
        catch (ServiceException se) {
            log.error(se);
        }
        catch (RemoteException re) {
            log.error(re);
        }
        return object;
    }

    /**
     * Sets the fileType filters to be used when the model is looking for information assets to display in JTable.
     * 
     * @param filterList
     *            type filter list
     */
    public void setFilterValues(List filterList) {
        filterValues = filterList;
    }

    /**
     * gets the fileType filters to be used when the model is looking for information assets to display in JTable.
     * 
     * @return filterList
     */
    public List getFilterValues() {
        return filterValues;
    }

    /**
     * Sets the fileType filters to be used when the model is looking for information assets to display in JTable.
     * 
     * @param extensionFilterList
     *            type filter list
     */
    public void setFilterExtensionValues(List extensionFilterList) {
        extensionfilterValues= extensionFilterList;        
    }

    /**
     * gets the fileType filters to be used when the model is looking for information assets to display in JTable.
     * 
     * @return filterList
     */
    public List getFilterExtensionValues() {
        return extensionfilterValues;
    }
    
    /**
     * filter data based on the supplied filter list values method needs to be fixed based on filter types such as folder, category
     * 
     * @param data
     * @return true if the <code>data</code> passes the filters
     */

    protected boolean filterData(BrowseMetadataInterface data) {
        boolean result = false;
        if (filterValues != null) {

            // The first filter value "*" disables type filtering; an empty list throws
            // IndexOutOfBoundsException here. Folders always pass so navigation stays possible.
            Object firstValue = filterValues.get(0);
            if (firstValue.equals("*")) { // means all objects, no filter
                result = true;
            }

            else if (!data.isAFolder()) {
                if (data.getNativeType().equals("Transformation")) {
                    // Transformations are matched on their TransformRole attribute rather than on
                    // the smart type.
                    String transformRole = (String) data.get("TransformRole");
                    if (filterValues.contains(transformRole)) {
                        result = true;
                    }
                }
                else {
                    String smartType = data.getSmartType();
                    if (filterValues.contains(smartType)) {
                        result = true;
                    }

                }
            }
            else {
                result = true;
            }

        } // filter values
        else if (getFilterExtensionValues() != null) {
            // check if the object is a folder or a native package then its allowed else its not
            if (data.isAFolder() || PACKAGE.equalsIgnoreCase(data.getSmartType())) {
                result = true;
            }
            else {
                result = isValidFileExtension(data.getName());
            }
        }
        else {
            result = true;// show any thing
        }
        return result;
    }

    /**
     * setRepository.
     * 
     * @param rep
     */
    public void setRepository(RepositoryInterface rep) {
        repository = rep;
        // need to ensure that next getMetaDataItems() forces a refresh
        modelNeedsRefresh = true;
    }

    /**
     * getRepository.
     * 
     * @return the current repository
     */
    public RepositoryInterface getRepository() {
        return repository;
    }

    public List getRepositoryList() {
        return reposList;
    }

    /**
     * setUserContext.
     * 
     * @param cxt
     */
    public void setUserContext(UserContextInterface cxt) {
        this.user = cxt;
        // need to ensure that next getMetaDataItems() forces a refresh
        modelNeedsRefresh = true;
    }

    /**
     * getUserContext.
     * 
     * @return the user context
     */
    public UserContextInterface getUserContext() {
        return this.user;
    }

    /**
     * setLocale. This should be used when the model is instantiated, before any table instantiated off it.
     * 
     * @param locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * getLocale.
     * 
     * @return Locale
     */
    public Locale getLocale() {
        return this.locale;
    }
}
