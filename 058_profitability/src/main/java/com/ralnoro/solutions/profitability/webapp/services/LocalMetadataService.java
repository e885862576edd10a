/*
 * Reads and changes objects on a metadata server for the profitability web application, turning
 * remote metadata objects into the application's own data classes through ModelMetadataUtil. Most
 * public methods open their own MdObjectStore from the shared MdFactory, look objects up through
 * getMetadataObjectsSubset or the private getObjectAssociations helper, and dispose the store in a
 * finally block. Folder paths such as /Top/Sub are resolved level by level under a software
 * component found by class identifier. getTree only reads, createTree also creates missing levels,
 * and deleteTree, renameTree and createInfomap all build on getTree. Repository lists are cached
 * per IServer in a static table shared by all instances, and getServerConfiguration assembles the
 * configuration from the data packages and properties of one deployed component.
 */
package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.OLAPSchema;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.OlapServer;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.data.model.ServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.MetadataSecurityService;
import com.ralnoro.solutions.profitability.common.core.services.ModelMetadataUtil;
import com.ralnoro.util.SasPasswordEncodingException;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.dom.DOMElement;
import org.omg.CORBA.StringHolder;

/**
 * A metadata service that works directly against the metadata server through the server's MdFactory.
 */
public class LocalMetadataService implements IMetadataService
{

    /**
     * Takes the metadata factory from the given server, so server must be non-null here.
     */
    public LocalMetadataService(IServer server, MetadataWorkspace metadataWorkspace)
    {
        this.server=server;
        metaDataFactory = this.server.getMetadataFactory();
    }
    
    /**
     * Uses the supplied factory when there is one and falls back to the server's own factory when
     * _fact is null. The server is kept either way, because it is later the repository cache key
     * and is passed to the conversion and security helpers.
     */
    public LocalMetadataService(IServer server, MdFactory _fact)
    {
        this.server=server;
        if (_fact!=null)
            this.metaDataFactory=_fact;
        else
            this.metaDataFactory = this.server.getMetadataFactory();
    }
    
    /**
     * Field initializers have already run by this point, leaving metaDataFactory null, so the
     * factory is taken from the server.
     */
    public LocalMetadataService(IServer server)
    {
        this.server=server;
        if (this.metaDataFactory==null)
            this.metaDataFactory = this.server.getMetadataFactory();        
    }
    
    /**
     * Gets the repositories available in metadata.
     */
    public Collection getRepositories()
    {
        Collection results = new ArrayList();
        try
        {
            // Repositories are cached per IServer in the static repositoryCache. After a
            // successful call, later calls for that server read the cached list instead of
            // querying the server, and nothing in this class removes entries. The same Collection
            // instance is handed to every later caller for that key, so a caller that changes it
            // changes what all others see.
            if (!repositoryCache.containsKey(server))
            {
                List repositories =  metaDataFactory.getOMIUtil().getRepositories();
                for (Iterator i = repositories.iterator(); i.hasNext();)
                {
                    CMetadata repository = (CMetadata)i.next();
                    // Each repository becomes a Repository wrapper holding its fully qualified id
                    // and its name. Other methods compare this id, ignoring case, with ids read
                    // from the server.
                    results.add(new com.ralnoro.solutions.profitability.common.core.data.metadata.Repository(repository.getFQID(), repository.getName()));
                }
                repositoryCache.put(server, results);
            }
            else
                results = (Collection)repositoryCache.get(server);
        }
        catch (MdException e)
        {
            // On a metadata or remote failure the error is only logged. Nothing is cached, so the
            // next call tries again, and this call returns the empty or partly filled list.
            log.error("LocalMetadataService:getRepositories()", e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getRepositories()", e);
        }
        return results;
    }
    
    
    /**
     * Get all the SAS libraries found in the metadata in the indicated repository.
     * 
     * @param repository - metadata repository in which to look for the SAS libraries.
     * @param libraries - Collection into which to place the library definitions from metadata.
     * @param tables - Collection into which to place the physical table definitions from metadata.
     */
    public void getAllSasLibraries(com.ralnoro.solutions.profitability.common.core.data.metadata.Repository repository, Collection libraries, Collection tables) throws ProfitabilityManagementException
    {
        // Fills both caller-supplied collections in place and returns nothing. libraries gets one
        // entry per SASLibrary that converts, tables gets every converted table from all
        // libraries, and each library's own table set is filled too. A failure while listing
        // libraries is wrapped in ProfitabilityManagementException. A failure while converting one
        // library is only logged, so the remaining libraries are still processed and the output
        // may be partial.
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            // Lists the library objects of the given repository by its id. Each entry is checked
            // with instanceof below, so objects of any other kind in the list are ignored.
            List objects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), "SASLibrary", 267, "");
            for (Iterator iLibrary = objects.iterator(); iLibrary.hasNext();)
            {
                Object metaObject = iLibrary.next();
                if  (metaObject instanceof SASLibrary) 
                {
                    try 
                    {
                        SASLibrary metaLibrary = (SASLibrary)metaObject;
                        // Conversion needs the repository, the server, the open store and the
                        // factory's connection. A null result skips the library entirely,
                        // including its tables.
                        com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary library=ModelMetadataUtil.toSasLibrary(repository,metaLibrary,server,mdStore,metaDataFactory.getConnection());
                        if (library!=null)
                        {
                            libraries.add(library);
                            // The TreeSet orders the library's tables by PhysicalTable's natural
                            // ordering and holds a table only once, even if it is reached both
                            // directly and through a schema. The caller's tables collection gets
                            // every converted table added, so whether duplicates survive there
                            // depends on the collection the caller passed.
                            SortedSet libTables = new TreeSet();
                            // Tables attached directly to the library are read first, then the
                            // tables of each DatabaseSchema the library uses. Used packages of
                            // other kinds are skipped.
                            AssociationList assocTables = metaLibrary.getTables();
                            for (Iterator iTable = assocTables.iterator(); iTable.hasNext();)
                            {
                                PhysicalTable table = ModelMetadataUtil.toPhysicalTable(repository, library, iTable.next());
                                if (table!=null)
                                {
                                    // Each table is linked back to its library before it is
                                    // stored, so a caller can go from any returned table to its
                                    // library.
                                    table.setSasLibrary(library);
                                    libTables.add(table);
                                    tables.add(table);
                                }
                            }
                            AssociationList usingPackages = metaLibrary.getUsingPackages();
                            for (Iterator iPackage = usingPackages.iterator(); iPackage.hasNext();)
                            {
                                Object objPackage = iPackage.next();
                                if (objPackage instanceof DatabaseSchema)
                                {
                                    DatabaseSchema dbSchema = (DatabaseSchema)objPackage;
                                    AssociationList dbTables = dbSchema.getTables();
                                    for (Iterator iTable = dbTables.iterator(); iTable.hasNext();)
                                    {
                                        PhysicalTable table = ModelMetadataUtil.toPhysicalTable(repository, library, iTable.next());
                                        if (table!=null)
                                        {
                                            table.setSasLibrary(library);
                                            libTables.add(table);
                                            tables.add(table);
                                        }
                                    } 
                                }
                            }
                            // The sorted set is copied into the library only after both sources
                            // are read. A library whose table conversion throws part way therefore
                            // keeps an empty table set, while the library itself and the tables
                            // already added to the caller's collections stay there.
                            library.getTables().addAll(libTables);
                        }
                    }
                    catch (Exception e)
                    {
                        log.error("Failed to process library",e);
                    }
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getAllSasLibraries()", e);
            throw new ProfitabilityManagementException(e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getAllSasLibraries()", e);
            throw new ProfitabilityManagementException(e);
        }
        finally
        {
            // The store is disposed on every path. Because this throw happens inside finally, a
            // dispose failure replaces any exception already on its way out with a
            // ProfitabilityManagementException carrying the dispose error message.
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getAllSasLibraries()", e);
                throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }
        }
    }
    
    
    /**
     * Get the top level ETL Studio Folders in the SAS metadata.
     * 
     * @param repository - metadata repository in which to look for the trees.
     * @return the Collection of metadata trees of the ETL Studio software component.
     */        
    public Collection getEtlStudioCustomFolders(com.ralnoro.solutions.profitability.common.core.data.metadata.Repository repository)
    {
        // Returns the top-level trees of the software component whose class identifier matches
        // ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER, sorted by MetadataTree's natural ordering.
        // Metadata and remote failures are only logged, so an empty set can mean either that
        // nothing was found or that the lookup failed.
        SortedSet results = new TreeSet();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            // getComponentyByClsid returns the first matching component or null. When it is null
            // the method returns an empty set.
            SoftwareComponent component = getComponentyByClsid(mdStore, repository, "SoftwareComponent", ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER);
            if (component!=null)
            {
                AssociationList subTrees = getObjectAssociations(mdStore, "SoftwareComponent", component.getId(), "SoftwareTrees");
                for (int i=0; i<subTrees.size(); i++)
                {
                    Object metaObj = subTrees.get(i);
                    if  (metaObj instanceof Tree) 
                    {  
                        // Only Tree objects among the software trees are converted, and a null
                        // conversion result is dropped.
                        MetadataTree subTree = ModelMetadataUtil.toTree(repository, subTrees.get(i));
                        if (subTree!=null) results.add(subTree);
                    }
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getEtlStudioCustomFolders()", e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getEtlStudioCustomFolders()", e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                // Unlike the methods that throw, this method only logs a dispose failure and still
                // returns the collected results.
                log.error("LocalMetadataService:getEtlStudioCustomFolders()", e);
            }        
        }
        return results;    
    }

    /**
     * Get the sub trees of a given metadata tree.
     * 
     * @param tree - metadata tree from which to look for sub trees.
     * @return the Collection of sub trees of tree.
     */
    public Collection getSubTreesForTree(MetadataTree tree)
    {
        // Loads the SubTrees association of the tree by its id in a fresh store and converts each
        // entry, tagging the results with the parent tree's repository. Order comes from the
        // TreeSet, not from the server. Errors are logged, and whatever was collected is returned.
        SortedSet results = new TreeSet();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            AssociationList subTrees = getObjectAssociations(mdStore, "Tree", tree.getId(), "SubTrees");
            for (int i=0; i<subTrees.size(); i++)
            {
                // Every entry goes to toTree without a type check; entries that convert to null
                // are skipped.
                MetadataTree subTree = ModelMetadataUtil.toTree(tree.getRepository(), subTrees.get(i));
                if (subTree!=null) results.add(subTree);
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getSubTreesForTree()", e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getSubTreesForTree()", e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getSubTreesForTree()", e);
            }        
        }
        return results;
    }
    
    
    /**
     * Gets the metadata tree corresponding to the metadata folder path, creating the missing
     * folders below the top level folder.
     * 
     * @param path - BIP folder path to search for in the Foundation repository.  Note: this should
     *               be in the form of /parentfolder/subfolder/....
     * @return the MetadataTree associated with path.
     */
    public MetadataTree createTree(String path) throws ProfitabilityManagementException {
        // Resolves path level by level under the BIP service component of the foundation
        // repository, matching names ignoring case and creating missing levels below the top one.
        // For /Top/Reports/Q1, split gives "", "Top", "Reports", "Q1". The first loop skips the
        // leading empty entry and the top-level search finds Top. The second loop then finds or
        // creates Reports under Top and Q1 under Reports, and the tree for Q1 is returned. The
        // result is null when the BIP service component is missing or the path has no non-empty
        // segment.
        MetadataTree tree = null;
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            Collection repositories = getRepositories();
            SoftwareComponent bipService = null;
            Repository bipServiceRepository = null;
            // The BIP service component is searched only in the foundation repository. The
            // matching Repository wrapper is then picked from the cached list by a
            // case-insensitive id match, so every MetadataTree built below carries that
            // repository.
            CMetadata bipServiceRepositoryMD=metaDataFactory.getOMIUtil().getFoundationRepository();
            bipService = getComponentyByClsid(mdStore, bipServiceRepositoryMD.getId(), "SoftwareComponent", BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
            
            Iterator iRepository = repositories.iterator();
            while (iRepository.hasNext())
            {
                Repository repos = (Repository)iRepository.next();
                if (repos.getId().equalsIgnoreCase(bipServiceRepositoryMD.getId())) {
                    bipServiceRepository = repos;
                    break;
                }
            }
            if (bipService!=null)
            {
                // String.split drops trailing empty strings, so a trailing slash adds no level.
                String folders[] = path.split("/");
                String folder = "";
                int numFolder=0;
                folder = "";
                // After this loop, folder holds the first non-empty segment and numFolder points
                // at the segment after it. If every segment is empty, folder stays empty and the
                // method returns null.
                while ((numFolder<folders.length) && (folder.length()==0)) {
                    folder=folders[numFolder];
                    numFolder++;
                }
                if (folder.length()>0) {

                    String reposFQID = bipServiceRepository.getId();
                    // Keeps the part of the repository id after its first '.' (character code 46).
                    // For "A1.B2" this gives "B2", and an id without a dot is kept whole because
                    // indexOf returns -1. New folder objects are created in the repository named
                    // by this short id.
                    String reposID = reposFQID.substring(reposFQID.indexOf(46) + 1, reposFQID.length());
                    CMetadata object = metaDataFactory.createComplexMetadataObject(mdStore, "", "SoftwareComponent", bipService.getId());
                    List complex = new Vector(1);
                    complex.add("SoftwareTrees");
    
                    // Reloads the BIP service component in this store with its SoftwareTrees
                    // association, so the top-level folders can be scanned.
                    object = metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
                    AssociationList subTrees = object.getAssociatedObjects("SoftwareTrees");
                    // get all of the BIP trees at the top level (sub trees of the BIP Service SC)
                    // then from there find all sub trees recursevly.
                    // get the first folder from path, then iterate through all until the last folder
                    com.ralnoro.metadata.remote.Tree parentTree = null;
    
                    Iterator iSubTree = subTrees.iterator();
                    // Stops at the first top-level Tree whose name matches the first segment,
                    // ignoring case. tree and parentTree are set together, so the application's
                    // view of the folder and the remote object stay paired.
                    while (iSubTree.hasNext() && tree==null)
                    {
                        Object metaObj = iSubTree.next();
                        if  (metaObj instanceof com.ralnoro.metadata.remote.Tree)
                        {
                            MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
                            if (subTree!=null) {
                                if (subTree.getName().equalsIgnoreCase(folder)) {
                                    tree = subTree;
                                    parentTree = (com.ralnoro.metadata.remote.Tree)metaObj;
                                }
                            }
                        }
                    }
                    // The top-level folder must already exist. If no software tree matches, an
                    // MdException is thrown, and the catch below turns it into a
                    // ProfitabilityManagementException.
                    if (parentTree == null) {
                        log.error("LocalMetadataService:createTree() - Parent Tree Does Not Exist");
                        throw new MdException(Resources.getString("LocalMetadataService.ParentTreeDoesNotExist.txt"));
                    }
                    if (tree==null) {
                        // the top level folder doesn't exist. Create it.
                        log.debug("LocalMetadataService:createTree() - Attempting to create tree " + folder);
                        MetadataSecurityService secService = new MetadataSecurityService(server);
                        if (!secService.checkFolderPermissions(parentTree.getId())) {
                            log.error("LocalMetadataService:createTree() - Create Tree Permission Error");
                            throw new MdException(Resources.getString("LocalMetadataService.Create.Tree.No.Permissions.Error.txt"));
                        }
                        com.ralnoro.metadata.remote.Tree newParent = (com.ralnoro.metadata.remote.Tree)metaDataFactory.createComplexMetadataObject(mdStore, null, folder, "Tree", reposID);
                        newParent.setTreeType(BIP_FOLDER_TREETYPE);
                        newParent.setUsageVersion(1000000d);
                        newParent.setPublicType(BIP_FOLDER_TYPE);
                        bipService.getSoftwareTrees().add(newParent);
                        bipService.updateMetadataAll();
                        parentTree = newParent;
                        tree = ModelMetadataUtil.toTree(bipServiceRepository, newParent);
                    }
                    // at this point, the tree variable refers to the top level bip folder, parentTree to the
                    // corresponding SAS Tree.  Now, iterate through the rest of the folders in path
                    while (numFolder<folders.length) {
                        // Each pass loads the SubTrees of the current folder by its id and takes
                        // the first one whose name matches the next segment, ignoring case.
                        MetadataTree folderMetadataTree = null;
                        com.ralnoro.metadata.remote.Tree folderTree = null;
                        folder = folders[numFolder];
                        subTrees = getObjectAssociations(mdStore, "Tree", tree.getId(), "SubTrees");
                        Iterator iSubTree1 = subTrees.iterator();
                        while (iSubTree1.hasNext() && folderMetadataTree == null) {
                            Object metaObj = iSubTree1.next();
                            if  (metaObj instanceof com.ralnoro.metadata.remote.Tree)
                            {
                                MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
                                if (subTree!=null) {
                                    if (subTree.getName().equalsIgnoreCase(folder)) {
                                        folderMetadataTree = subTree;
                                        folderTree = (com.ralnoro.metadata.remote.Tree)metaObj;
                                    }
                                }
                            }
                        }
                        if (folderMetadataTree == null) {
                            // the folder doesn't exist, create it.
                            log.debug("LocalMetadataService:createTree() - Attempting to create tree " + folder);
                            MetadataSecurityService secService = new MetadataSecurityService(server);
                            // Creating a level needs folder permission on the parent tree. Without
                            // it, the MdException carries a message formatted with the folder name
                            // and the parent's name. No further level is then created, while
                            // levels created earlier in this call remain on the server because
                            // each one was saved as it was made.
                            if (!secService.checkFolderPermissions(parentTree.getId())) {
                                log.error("LocalMetadataService:createTree() -  Create tree permission error");
                                String message = MessageFormat.format(Resources.getString("LocalMetadataService.Create.Tree.No.Permissions.Error.txt")
                                                                     , folder, parentTree.getName());
                                throw new MdException(message);
                            }
                            // create a new folder tree, set it to be a new tree and a bip folder,
                            // then add to the subtrees of the parent folder tree.
                            com.ralnoro.metadata.remote.Tree newParent = (com.ralnoro.metadata.remote.Tree)metaDataFactory.createComplexMetadataObject(mdStore, null, folder, "Tree", reposID);
                            // The new folder gets the same TreeType, UsageVersion and PublicType
                            // as the top-level creation above. It is then added to the parent's
                            // SubTrees, and updateMetadataAll on the parent writes both the new
                            // tree and the link before the next segment is handled.
                            newParent.setTreeType(BIP_FOLDER_TREETYPE);
                            newParent.setUsageVersion(1000000d);
                            newParent.setPublicType(BIP_FOLDER_TYPE);
                            parentTree.getSubTrees().add(newParent);
                            parentTree.updateMetadataAll();
                            folderTree = newParent;
                            folderMetadataTree = ModelMetadataUtil.toTree(bipServiceRepository, newParent);
                        }
                        // Both handles move to the folder just found or created. The MetadataTree
                        // supplies the id for the next lookup, and the remote Tree is the parent
                        // for the next creation.
                        tree = folderMetadataTree;
                        parentTree = folderTree;
                        numFolder++;
                    }
                }
            }
        }
        catch (MdException e) {
            // Metadata and remote failures, including the missing-parent and permission cases
            // thrown above, reach the caller as ProfitabilityManagementException with the
            // create-tree message and the cause attached.
            log.error("LocalMetadataService:createTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Create.Tree.ERROR.txt"), e);
        }
        catch (RemoteException e) {
            log.error("LocalMetadataService:createTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Create.Tree.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:createTree()", e);
                throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }        
        }
        return tree;
    }

    /**
     * Read-only counterpart of createTree: it resolves the path the same way under the foundation
     * repository's BIP service component but never creates anything. It returns null when the
     * component is missing, the path has no non-empty segment, or any level along the path is
     * absent. For /Top/Missing/X the search stops at Missing and returns null, even if a folder
     * named X exists elsewhere.
     */
    public MetadataTree getTree(String path) throws ProfitabilityManagementException {
        MetadataTree tree=null;
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            // getRepositories always builds an ArrayList, and the cached value is that same list,
            // so this cast holds.
            ArrayList repositories = (ArrayList)getRepositories();
            SoftwareComponent bipService = null;
            Repository bipServiceRepository = null;
            CMetadata bipServiceRepositoryMD=metaDataFactory.getOMIUtil().getFoundationRepository();
            bipService = getComponentyByClsid(mdStore, bipServiceRepositoryMD.getId(), "SoftwareComponent", BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
            
            Iterator iRepository = repositories.iterator();
            while (iRepository.hasNext())
            {
                Repository repos = (Repository)iRepository.next();
                if (repos.getId().equalsIgnoreCase(bipServiceRepositoryMD.getId())) {
                    bipServiceRepository = repos;
                    break;
                }
            }
            if (bipService!=null)
            {
                String folders[] = path.split("/");
                String folder = "";
                int numFolder=0;
                while ((numFolder<folders.length) && (folder.length()==0)) {
                    folder=folders[numFolder];
                    numFolder++;
                }
                if (folder.length()>0) {
                    CMetadata object = metaDataFactory.createComplexMetadataObject(mdStore, "", "SoftwareComponent", bipService.getId());
                    List complex = new Vector(1);
                    complex.add("SoftwareTrees");
                    object = metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
                    AssociationList subTrees = object.getAssociatedObjects("SoftwareTrees");
                    // get all of the BIP trees at the top level (sub trees of the BIP Service SC)
                    // then from there find all sub trees recursevly. 
                    // get the first folder from path, then iterate through all until the last folder
                    Iterator iSubTree = subTrees.iterator();
                    while (iSubTree.hasNext() && tree==null)
                    {
                        Object metaObj = iSubTree.next();
                        if  (metaObj instanceof com.ralnoro.metadata.remote.Tree)
                        {  
                            MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
                            if (subTree!=null) {
                                if (subTree.getName().equalsIgnoreCase(folder)) {
                                    tree = subTree;
                                }
                            }
                        }
                    }
                    // A missing top-level folder ends the search with null, and the finally block
                    // still disposes the store.
                    if (tree == null) return tree;
                    // at this point, the tree variable refers to the top level bip folder. 
                    // Now, iterate through the rest of the folders in path
                    for (; numFolder<folders.length; numFolder++) {
                        MetadataTree folderMetadataTree = null;
                        // folderToFind is the next segment, and the inner loop stops at the first
                        // Tree sub tree with that name, ignoring case.
                        String folderToFind = folders[numFolder];
                        subTrees = getObjectAssociations(mdStore, "Tree", tree.getId(), "SubTrees");
                        Iterator iSubTree1 = subTrees.iterator();
                        while (iSubTree1.hasNext() && folderMetadataTree == null)
                        {
                            Object metaObj = iSubTree1.next();
                            if  (metaObj instanceof com.ralnoro.metadata.remote.Tree)
                            {  
                                MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
                                if (subTree!=null) {
                                    if (subTree.getName().equalsIgnoreCase(folderToFind)) {
                                        folderMetadataTree = subTree;
                                    }
                                }
                            }
                        }
                        // A missing level clears tree and leaves the loop, so a partly matching
                        // path yields null rather than the deepest folder that was found.
                        if (folderMetadataTree==null) {
                            // the folder doesn't exist.
                            tree = null;
                            break;
                        } else {
                            tree = folderMetadataTree;
                        }
                    }
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.ERROR.txt"), e);
        }
        catch (RemoteException e) {
            log.error("LocalMetadataService:getTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            } 
            catch (RemoteException e) 
            {
                log.error("LocalMetadataService:getTree()", e);
                throw new ProfitabilityManagementException(e);
            }
        }
        return tree;
    }

    
    /**
     * Deletes a BIP Folder.
     * @param metadataFolder - folder to delete.
     */
    public void deleteTree(String metadataFolder) throws ProfitabilityManagementException
    {
        // Resolves the path with getTree, which opens and disposes its own store, then deletes the
        // folder and every folder below it using a second store. A path that does not resolve is
        // ignored without error.
        MetadataTree tree = getTree(metadataFolder);
        if (tree != null) {
            MdObjectStore mdStore = null;
            try {
                mdStore = metaDataFactory.createObjectStore();
                // Only the tree's id is carried over from getTree. The remote object is created
                // afresh in this method's store for the deletion.
                CMetadata delObject = metaDataFactory.createComplexMetadataObject(mdStore, "", "Tree", tree.getId());
                deleteTreeRecursively(mdStore,delObject);
            }
            catch (MdException e) {
                log.error("LocalMetadataService:deleteTree()", e);
                throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Delete.Tree.ERROR.txt"), e);
            }
            catch (RemoteException e) {
                log.error("LocalMetadataService:deleteTree()", e);
                throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Delete.Tree.ERROR.txt"), e);
            }
            finally {
                try {
                    mdStore.dispose();
    
                }
                catch (RemoteException e) {
                    log.error("LocalMetadataService:deleteTree()", e);
                    throw new ProfitabilityManagementException(e);
                }
            }
        }
    }
    
    /**
     * Renames an existing Folder.
     * @param metadataFolder - folder to rename.
     * @param newFolderName - new name of the folder.
     */
    public void renameTree(String metadataFolder, String newFolderName) throws ProfitabilityManagementException
    {
        // The folder is resolved first. An unknown path throws IllegalArgumentException here,
        // before the try, so it reaches the caller unwrapped instead of passing through the
        // IllegalArgumentException catch below.
        MetadataTree tree = getTree(metadataFolder);
        if (tree==null)
        {
            throw new IllegalArgumentException(Resources.getString("LocalMetadataService.InvalidMetadataFolder.txt"));
        }
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            com.ralnoro.metadata.remote.Tree treeObject = (com.ralnoro.metadata.remote.Tree)metaDataFactory.createComplexMetadataObject(mdStore, "", "Tree", tree.getId());
            // Only the name changes; updatedMetadataAll on the store writes it to the server.
            // Because path lookups match names ignoring case and take the first match, a new name
            // that equals a sibling's name apart from case makes later lookups depend on sibling
            // order.
            treeObject.setName(newFolderName);
            mdStore.updatedMetadataAll();
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:renameTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:renameTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
        }
        catch (IllegalArgumentException e)
        {
            log.error("LocalMetadataService:renameTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:renameTree()", e);
                throw new ProfitabilityManagementException(e);
            }
        }
    }
    
    /**
     * Get all of the physical table records defined for a tree
     * 
     * @param tree - metadata tree from which to look for tables.
     * @return the Collection of physical table records defined for the tree.
     */
    public Collection getTablesForTree(MetadataTree tree) throws ProfitabilityManagementException
    {
        // Reads the tree's Members association and keeps only PhysicalTable members. Each one is
        // matched by id, ignoring case, against the tables the tree's Repository already holds,
        // and that existing object is returned rather than a new conversion. Members missing from
        // that repository list are left out, so the result depends on what the list holds at call
        // time.
        SortedSet results = new TreeSet();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            AssociationList tables = getObjectAssociations(mdStore, "Tree", tree.getId(), "Members");
            for (int i=0; i<tables.size(); i++)
            {
                Object metaObj = tables.get(i);
                if  (metaObj instanceof com.ralnoro.metadata.remote.PhysicalTable) {
                    com.ralnoro.metadata.remote.PhysicalTable metaTable = (com.ralnoro.metadata.remote.PhysicalTable)metaObj;
                    // find the corresponding table in the tree's repository cache
                    Iterator iTable = tree.getRepository().getPhysicalTables().iterator();
                    // This is a linear scan per member: for m members and t repository tables it
                    // costs up to m times t id comparisons.
                    while (iTable.hasNext()) {
                        PhysicalTable table = (PhysicalTable)iTable.next();
                        if (table.getId().equalsIgnoreCase(metaTable.getId())) {
                            results.add(table);
                            break;
                        }
                    }
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getTablesForTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.Tables.ERROR.txt"), e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getTablesForTree()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.Tables.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getTablesForTree()", e);
                throw new ProfitabilityManagementException(e);
            }        
        }
        return results;
    }

    /**
     * Get all of the Column records defined for a table
     * 
     * @param table - table for which to get defined columns.
     * @return the Collection of column records defined for the table.
     */
    public Collection getColumnsForTable(PhysicalTable table) throws ProfitabilityManagementException
    {
        // A List keeps the order in which the server returns the table's Columns association,
        // unlike the sorted sets used for trees and tables. Each entry is converted together with
        // its owning table, and null conversions are dropped.
        List results = new ArrayList();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            AssociationList columns = getObjectAssociations(mdStore, "PhysicalTable", table.getId(), "Columns");
            for (int i=0; i<columns.size(); i++)
            {
                Column column = ModelMetadataUtil.toColumn(table, columns.get(i));
                if (column!=null) results.add(column);
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getColumnsForTable()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tables.Columns.ERROR.txt"), e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getColumnsForTable()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tables.Columns.ERROR.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getColumnsForTable()", e);
                throw new ProfitabilityManagementException(e);
            }        
        }
        return results;
    }

    /**
     * Get the list of all OLAP Servers found in the metadata repositories, loaded into mdStore.
     */
    private Collection getOlapServers(MdObjectStore mdStore) throws RemoteException, MdException, ProfitabilityManagementException
    {
        // Queries every repository from getRepositories in turn and keeps the logical servers
        // whose class identifier equals LOGICAL_SERVER_OLAP_CLSID, ignoring case. Every listed
        // object is cast to LogicalServer, and failures propagate to the caller.
        ArrayList olapServers = new ArrayList();
        Iterator iRepository = getRepositories().iterator();
        while (iRepository.hasNext())
        {
            Repository repository = (Repository)iRepository.next();
            
            // Each repository needs a separate query, so the cost grows with the number of
            // repositories.
            List objects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), "LogicalServer", 264, "");
            Iterator iServer = objects.iterator();
            while (iServer.hasNext())
            {
                // This local server hides the server field for the rest of the loop body.
                LogicalServer server = (LogicalServer)iServer.next();
                String classId = server.getClassIdentifier();
                if (classId.equalsIgnoreCase(LOGICAL_SERVER_OLAP_CLSID))
                {
                    olapServers.add(server);
                }
            }
        }
        return olapServers;
    }
    
    /**
     * Loads all OLAP servers across all repositories on each call and returns the first whose id
     * matches ignoring case, or null. getServerConfiguration calls it for each OlapServerId
     * property it meets, repeating the full scan each time.
     */
    private LogicalServer findOlapServer(MdObjectStore mdStore, String id) throws RemoteException, MdException, ProfitabilityManagementException
    {
        Collection logicalServers = getOlapServers(mdStore);
        Iterator iServer = logicalServers.iterator();
        while (iServer.hasNext())
        {
            LogicalServer server = (LogicalServer)iServer.next();
            if (id.equalsIgnoreCase(server.getId())) 
                return server;
        }
        return null;
    }
    
    /**
     * Gets the default OlapServer of the server configuration.
     *
     * @return the default OlapServer.
     * @throws IllegalStateException if no default OLAP server can be found.
     */
    public OlapServer getDefaultOlapServer() throws ProfitabilityManagementException
    {
        // Builds an OlapServer from the OLAP logical server named in the server's configuration.
        // The application server name comes from the first component that uses that logical
        // server, if it is a ServerContext. The schema name and id come from the first OLAPSchema
        // among that context's data packages.
        OlapServer olapServer = null;
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            LogicalServer logicalServer=null;
            Repository logicalServerRepository=null;
            String olapServerId = null;
            // The id comes from IServer's own configuration. A missing OLAP server there, or an id
            // that findOlapServer does not know, leaves logicalServer null and ends in the
            // IllegalStateException below.
            SASLogicalServer defaultOlapServer = server.getServerConfiguration().getOlapServer();
            if (defaultOlapServer!=null) {
                olapServerId = defaultOlapServer.getId();
            }
            if (olapServerId!=null) {
                logicalServer = findOlapServer(mdStore, olapServerId);
            }
            if (logicalServer!=null)
            {
                String appServerName="";
                String olapSchemaName="";
                String olapSchemaId="";

                // The first component using the logical server is expected to be its ServerContext,
                // whose name is the application server name.
                AssociationList usedByComponents = getObjectAssociations(mdStore, logicalServer.getCMetadataType(), logicalServer.getId(), "UsedByComponents");
                if (!usedByComponents.isEmpty())
                {
                    // Only index 0 is checked. If that first component is not a ServerContext,
                    // appServerName stays empty and no OlapServer is built, even when a later
                    // component is one.
                    Object objServerContext = usedByComponents.get(0);
                    if (objServerContext instanceof ServerContext)
                    {
                        ServerContext serverContext = (ServerContext)objServerContext;
                        appServerName = serverContext.getName();
                        
                        // the first OLAPSchema among the data packages of the server context
                        AssociationList dataPackages = getObjectAssociations(mdStore, serverContext.getCMetadataType(), serverContext.getId(), "DataPackages");
                        for (Iterator iDataPackage=dataPackages.iterator(); iDataPackage.hasNext();)
                        {
                            CMetadata dataPackage = (CMetadata)iDataPackage.next() ;
                            if (dataPackage instanceof OLAPSchema)
                            {
                                olapSchemaName = dataPackage.getName();
                                olapSchemaId = dataPackage.getId();
                                break;
                            }
                        }
                    }
                }
                // Both names must be non-empty, so a ServerContext without an OLAPSchema package
                // also ends in the IllegalStateException below.
                if (appServerName.length()>0 && olapSchemaName.length()>0) {
                    olapServer = new OlapServer(logicalServerRepository, appServerName, olapSchemaName,olapSchemaId);
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getDefaultOlapServer()", e);
            throw new ProfitabilityManagementException(e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getDefaultOlapServer()", e);
            throw new ProfitabilityManagementException(e);
        }
        catch (ProfitabilityManagementException e)
        {
            // A ProfitabilityManagementException from findOlapServer is logged and rethrown as it
            // is, not wrapped again.
            log.error("LocalMetadataService:getDefaultOlapServer()", e);
            throw e;
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getDefaultOlapServer()", e);
                throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }
        }
        
        // This check sits after the finally block, so the store is already disposed. The
        // IllegalStateException is outside the try and reaches the caller unwrapped.
        if (olapServer == null) 
        {
            log.error("Cannot find default OLAP server");
            throw new IllegalStateException("Cannot find default OLAP server");
        }
        
        return olapServer;
    }

    /**
     * Get a list of names of the cubes in the given OLAP server.
     * @param olapServer - OlapServer in which to look for cube names.
     * @return the list of names of the cubes in the OLAP server.
     */
    public Collection getOlapCubes(OlapServer olapServer)
    {
        // Loads the OLAPSchema whose id the OlapServer carries, reads its Cubes association and
        // returns the cube names in the server's order. Metadata and remote failures are only
        // logged, so an empty list may mean a failed lookup. Each entry is cast to Cube, so the
        // association must hold only Cube objects.
        ArrayList cubeNames = new ArrayList();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            
            //retrieve the OLAPSchema for the cubes
            OLAPSchema schema = (OLAPSchema)metaDataFactory.createComplexMetadataObject(mdStore, null, "", "OLAPSchema", olapServer.getSchemaId());
            Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(), "Cubes");
            //populate the cube names collection
            for (Iterator iCube=cubes.iterator(); iCube.hasNext();)
            {
                Cube cube = (Cube)iCube.next();
                cubeNames.add(cube.getName());
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getOlapCubes()", e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getOlapCubes()", e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getOlapCubes()", e);
            }
        }
        
        return cubeNames;
    }

    /**
     * Get the cubes in the given OLAP server.
     * @param olapServer - OlapServer in which to look for cubes.
     * @return a hashtable (key:cube id, value:cube name) of the cubes in the OLAP server.
     */
    public Hashtable getMDOlapCubes(OlapServer olapServer)
    {
        // Same lookup as getOlapCubes, but keyed by cube id. A repeated id keeps the last name.
        // Hashtable rejects null keys and values with NullPointerException, which is not among the
        // exceptions caught here.
        Hashtable olapCubes = new Hashtable();
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            
            //retrieve the OLAPSchema for the cubes
            OLAPSchema schema = (OLAPSchema)metaDataFactory.createComplexMetadataObject(mdStore, null, "", "OLAPSchema", olapServer.getSchemaId());
            Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(), "Cubes");
            //populate the cube table
            for (Iterator iCube=cubes.iterator(); iCube.hasNext();)
            {
                Cube cube = (Cube)iCube.next();
                olapCubes.put(cube.getId(), cube.getName());
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getMDOlapCubes()", e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getMDOlapCubes()", e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getMDOlapCubes()", e);
            }
        }
        
        return olapCubes;
    }
    
    
    /**
     * Gets the defined server configuration objects from the metadata.
     *
     * @return the metadata definition of the PM Solutions server configuration.
     */
    public IServerConfiguration getServerConfiguration() throws ProfitabilityManagementException
    {
        // Scans repositories in getRepositories order for a DeployedComponent with the PM service
        // class identifier and stops at the first repository that has one. pmServiceRepository is
        // left pointing at that repository, and without such a component the method returns null.
        // Settings come first from the component's DataPackages and then from its Properties. A
        // WorkspaceServerId or OlapServerId property therefore overrides a server set from a data
        // package.
        IServerConfiguration config = null;
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            Collection repositories = getRepositories();
            Repository pmServiceRepository = null;
            SoftwareComponent pmService = null;
            Iterator iRepository = repositories.iterator();
            while (iRepository.hasNext() && pmService == null)
            {
                pmServiceRepository = (Repository)iRepository.next();
                // The Repository overload passes over listed objects that are not
                // SoftwareComponent instances.
                pmService = getComponentyByClsid(mdStore, pmServiceRepository,"DeployedComponent", PMSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
            }
            if (pmService!=null)
            {
                config = new ServerConfiguration();
                config.setRepository(pmServiceRepository);
                AssociationList dataPackages = getObjectAssociations(mdStore, "DeployedComponent", pmService.getId(), "DataPackages");
                for (Iterator iDataPackage=dataPackages.iterator(); iDataPackage.hasNext();)
                {
                    CMetadata dataPackage = (CMetadata)iDataPackage.next();
                    if (dataPackage instanceof Directory)
                    {
                        Directory directory = (Directory)dataPackage;
                        // Directories are told apart by their metadata name, ignoring case.
                        // SASCode sets the SAS code folder and Model sets the model data root,
                        // both taken from getDirectoryName; other directories are ignored.
                        if (directory.getName().equalsIgnoreCase(PMCONFIG_SASCODE_FOLDER_NAME))
                        {
                            config.setSasCodeFolder(directory.getDirectoryName());
                        }
                        else if (directory.getName().equalsIgnoreCase(PMCONFIG_MODEL_FOLDER_NAME))
                        {
                            config.setModelDataRootFolder(directory.getDirectoryName());
                        }
                    }
                    else if (dataPackage instanceof SASLibrary)
                    {
                        // A SASLibrary package yields both the model library and its database
                        // info. With several libraries, each one overwrites the previous, so the
                        // last one processed wins.
                        config.setModelLibrary(ModelMetadataUtil.toSasLibrary(pmServiceRepository, dataPackage, server, mdStore, metaDataFactory.getConnection()));
                        ModelDatabaseInfo info = ModelMetadataUtil.toModelDatabaseInfo(pmServiceRepository, dataPackage, server, mdStore, metaDataFactory.getConnection());
                        config.setModelDatabaseInfo(info);
    
                    }
                    else if (dataPackage instanceof LogicalServer)
                    {
                        // Here server is the local LogicalServer and hides the field, which the
                        // SASLibrary branch above still uses. The class identifier selects
                        // workspace or OLAP server, and other logical servers are ignored.
                        LogicalServer server = (LogicalServer)dataPackage;
                        if (server.getClassIdentifier().equalsIgnoreCase(LOGICAL_SERVER_WORKSPACE_CLSID))
                        {
                            config.setWorkspaceServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, dataPackage));
                        }
                        else if (server.getClassIdentifier().equalsIgnoreCase(LOGICAL_SERVER_OLAP_CLSID))
                        {
                            config.setOlapServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, dataPackage));
                        }
                    }
                }
                AssociationList properties = getObjectAssociations(mdStore, "DeployedComponent", pmService.getId(), "Properties");
                for (Iterator iProperty=properties.iterator(); iProperty.hasNext();)
                {
                    Property property = (Property)iProperty.next();
                    // PMCONFIG_MODEL_METADATA_FOLDER_NAME has the same text as the directory name
                    // checked above, but it is compared with property names, so it is a separate
                    // setting. The property's default value becomes the information maps metadata
                    // folder.
                    if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_MODEL_METADATA_FOLDER_NAME))
                    {
                        config.setInformationMapsMetadataFolder(property.getDefaultValue());
                    }
                    else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_WORKSPACE_SERVER_ID))
                    {
                        String workspaceServerId = property.getDefaultValue();
                        // The workspace server is loaded directly by the id in the property,
                        // without the class identifier check that OLAP servers get through
                        // findOlapServer.
                        LogicalServer logicalServer = (LogicalServer) metaDataFactory.createComplexMetadataObject(mdStore, "", "LogicalServer",workspaceServerId);
                        if (logicalServer != null)
                        {
                            config.setWorkspaceServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, logicalServer));
                        }
                    }
                    else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_OLAP_SERVER_ID))
                    {
                        String olapServerId = property.getDefaultValue();
                        // The id must match an OLAP logical server known to findOlapServer. An id
                        // that matches none leaves any OLAP server set from the data packages in
                        // place.
                        LogicalServer logicalServer = findOlapServer(mdStore, olapServerId);
                        if (logicalServer!=null) {
                            config.setOlapServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, logicalServer));
                        }
                    }
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (ProfitabilityManagementException e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw e;
        }
        catch (SasPasswordEncodingException e)
        {
            // Password, credential, option and domain failures from the conversion helpers are all
            // wrapped with the same configuration error message as metadata and remote failures.
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (InvalidCredHandle e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (InvalidOptionName e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (InvalidOptionValue e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (AuthDomainDoesNotExist e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        catch (GenericError e)
        {
            log.error("LocalMetadataService:getServerConfiguration()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getServerConfiguration()", e);
                throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }
        }

        return config;
    }

    /*
     * Loads the given association of a metadata object through the object store.
     */
    private AssociationList getObjectAssociations(MdObjectStore mdStore, String metaType, String id, String association) throws MdException, RemoteException
    {
        // Creates a handle for the object of the given metadata type and id in mdStore, asks the
        // OMI utility to load it with the named association, and returns that association's
        // objects. Every association lookup in this class goes through here, with type names such
        // as Tree, PhysicalTable, SoftwareComponent and DeployedComponent.
        CMetadata object = metaDataFactory.createComplexMetadataObject(mdStore, "", metaType, id);
        List complex = new Vector(1);
        complex.add(association);
        object = metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
        return object.getAssociatedObjects(association);
    }

    /**
     * Returns the first object of the given type whose class identifier matches without case, or
     * null. Objects of the given type that are not SoftwareComponents are skipped.
     */
    private SoftwareComponent getComponentyByClsid(MdObjectStore mdStore, Repository repository, String type, String classIdentifier) throws MdException, RemoteException
    {
        List objects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), type, 264, "");
        for (Iterator object = objects.iterator(); object.hasNext();)
        {
            Object next = object.next();
            if (!(next instanceof SoftwareComponent)) continue;
            SoftwareComponent component = (SoftwareComponent)next;
            String classId = component.getClassIdentifier();
            if (classId.equalsIgnoreCase(classIdentifier)) return component;
        }
        return null;
    }
    
    /**
     * Same search as the overload above, keyed by a repository id string. Every listed object is
     * cast to SoftwareComponent, and both callers in this class pass the type SoftwareComponent.
     * Returns the first case-insensitive class identifier match, or null.
     */
    private SoftwareComponent getComponentyByClsid(MdObjectStore mdStore, String repositoryID, String type, String classIdentifier) throws MdException, RemoteException
    {
        List objects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryID, type, 264, "");
        for (Iterator object = objects.iterator(); object.hasNext();)
        {
            SoftwareComponent component = (SoftwareComponent)object.next();
            String classId = component.getClassIdentifier();
            if (classId.equalsIgnoreCase(classIdentifier)) return component;
        }
        return null;
    }

    /*
     * Deletes a tree after recursively deleting all of its sub trees.
     */
    private void deleteTreeRecursively(MdObjectStore mdStore, CMetadata delObject) throws MdException, RemoteException {
        // Post-order walk: sub trees are deleted before their parent, so deleteMetadataObject
        // reaches each folder only after everything beneath it is gone. Only the SubTrees
        // association is followed, and entries that are not CMetadata are skipped. A failure stops
        // the walk, and folders already deleted stay deleted.
        AssociationList subTrees = getObjectAssociations(mdStore, "Tree", delObject.getId(), "SubTrees");
        for (int i=0; i<subTrees.size(); i++) {
            Object subTree = subTrees.get(i);
            if  (subTree instanceof CMetadata) {
                deleteTreeRecursively(mdStore, (CMetadata)subTree);
            }
        }
        metaDataFactory.deleteMetadataObject(delObject);
    }
    
    /**
     * Creates the specified Transformation in the metadata.
     *
     * @param repository - metadata repository in which to create the map.
     * @param name - metadata name of the Transformation to be created.
     * @param cubeName - the name of the source cube for the new map.
     * @param storedText - the xml for the map definition to be created.
     * @param treePath - the path /Foundation/etc... where the map will be created.
     */
    public void createInfomap(Repository repository, String name, String cubeName, String storedText, String treePath) throws ProfitabilityManagementException
    {
        // Writes the map definition into a new TextStore. It then registers, through a single
        // addMetadata call with XML built by dom4j, a Transformation that points at that
        // TextStore, at the named cube of the default OLAP server and at the folder found by
        // treePath.
        StringHolder outXml = null;
        MdObjectStore mdStore = null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            String reposFQID = repository.getId();
            // Uses the same short-id rule as createTree: the text after the first '.', or the
            // whole id when there is no dot.
            String reposId = reposFQID.substring(reposFQID.indexOf(46) + 1, reposFQID.length());
            
            // create TextStore to store our infomap definition
            TextStore textStore = (TextStore) metaDataFactory.createComplexMetadataObject(mdStore, null, name, "TextStore",  reposId); 
            // The TextStore is saved with updateMetadataAll before the XML is built, because the
            // Transformation refers to it through its server id in an ObjRef.
            textStore.setStoredText(storedText);
            
            // update the store
            textStore.updateMetadataAll();
            
            // create the infomap parse tree
            // Transformation CMD
            DOMElement mapElem = new DOMElement("Transformation");
            // The resulting XML has the form <Transformation Name=... IsUserDefined="1"
            // TransformRole="InformationMap"><SourceCode><TextStore
            // ObjRef=.../></SourceCode><TransformationSources><Cube
            // ObjRef=.../></TransformationSources><Trees><Tree
            // ObjRef=.../></Trees></Transformation>.
            mapElem.setAttribute("Name",name);
            mapElem.setAttribute("IsUserDefined", "1");
            mapElem.setAttribute("TransformRole", "InformationMap");
            
            // text store for our infomap definition
            DOMElement srcCodeElem = new DOMElement("SourceCode");
            DOMElement txtStoreElem = new DOMElement("TextStore");
            txtStoreElem.setAttribute("ObjRef", textStore.getId());
            srcCodeElem.add(txtStoreElem);
            mapElem.add(srcCodeElem);
            
            // Transformation sources
            String sCubeId = getCubeId(cubeName);
            // getCubeId looks only in the default OLAP server's schema and matches the name
            // exactly, case included. A miss raises IllegalArgumentException, which the catch
            // below wraps.
            if (sCubeId == null) {
                log.error("LocalMetadataService:createInfomap() - Cube is null");
                throw new IllegalArgumentException(Resources.getString("LocalMetadataService.IllegalArgument.CubeName.txt") + cubeName);
            }
            DOMElement transSrcElem = new DOMElement("TransformationSources");
            DOMElement cubeElem = new DOMElement("Cube");
            cubeElem.setAttribute("ObjRef", sCubeId);
            transSrcElem.add(cubeElem);
            mapElem.add(transSrcElem);
            
            // Tree associations
            MetadataTree metatree = getTree(treePath);
            // A path that getTree cannot resolve raises IllegalStateException. That type is not
            // caught here, so it leaves the method unwrapped after the finally block disposes the
            // store. The folder is not created here, so a caller that needs a new folder must call
            // createTree first.
            if (metatree==null) {
                log.error("LocalMetadataService:createInfomap() - MetadataTree is null");
                throw new IllegalStateException(Resources.getString("LocalMetadataService.IllegalState.MetadataTree.txt") + treePath);
            }
            DOMElement treesElem = new DOMElement("Trees");
            DOMElement treeElem = new DOMElement("Tree");
            treeElem.setAttribute("ObjRef", metatree.getId());
            treesElem.add(treeElem);
            mapElem.add(treesElem);
            
            String inXml = mapElem.asXML();
            outXml = new StringHolder();
     
            // add to MD
            log.debug("LocalMetadataService:createInfomap() - Infomap Input XML: " + inXml);
            // addMetadata receives the repository's short id. The server's reply is placed in
            // outXml and is only logged.
            metaDataFactory.getOMIUtil().addMetadata(inXml, reposId, outXml, 0);
            log.debug("LocalMetadataService:createInfomap() - Infomap Output XML: " + outXml.value);  
        }
        catch (RemoteException e) {
            log.error("LocalMetadataService:createInfomap()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), e);
        }
        catch (MdException e) {
            log.error("LocalMetadataService:createInfomap()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), e);
        }
        catch (IllegalArgumentException e) {
            log.error("LocalMetadataService:createInfomap()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), e);
        }
        finally
        {
            if (mdStore!=null) {
                try 
                {
                    mdStore.dispose();
                } 
                catch (RemoteException e) 
                {
                    log.error("LocalMetadataService:createInfomap()", e);
                    throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
                }
            }
        }
    }

    /**
     * Gets the model database info of the SAS library with the given id in the given repository.
     *
     * @param repository - The repository to look in.
     * @param ID - The id of the SAS library.
     * @return The model database info of the library, or null if no such library is found.
     */
    public ModelDatabaseInfo getModelDBInfoOfSASLibrary(Repository repository, String ID) throws ProfitabilityManagementException {
        // Lists the SASLibrary objects of the repository and converts only the first one whose id
        // matches ID, ignoring case. Returns null when none matches, and wraps every failure with
        // the server configuration error message.
        ModelDatabaseInfo dbInfo = null;
        try {
            MdObjectStore mdStore = metaDataFactory.createObjectStore();
     
            List objects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), "SASLibrary", 267, "");
            for (Iterator iLibrary = objects.iterator(); iLibrary.hasNext();)
            {
                Object metaObject = iLibrary.next();
                if  (metaObject instanceof SASLibrary) 
                {
                    SASLibrary library = (SASLibrary)metaObject;
                    if (library.getId().equalsIgnoreCase(ID)) {
                        dbInfo = ModelMetadataUtil.toModelDatabaseInfo(repository,library,this.server,mdStore,metaDataFactory.getConnection());
                        break;
                    }
                }
            }
        } catch (RemoteException e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (MdException e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (SasPasswordEncodingException e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (InvalidCredHandle e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (InvalidOptionName e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (InvalidOptionValue e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (AuthDomainDoesNotExist e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } catch (GenericError e) {
            log.error("LocalMetadataService:getModelDBInfoOfSASLibrary()", e);
            throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
        } 
        return dbInfo;
    }

    /**
     * Finds the id of the first cube with exactly this name, case included, in the schema of the
     * default OLAP server, or returns null. getDefaultOlapServer opens and disposes its own store
     * while this method's store is open, and its IllegalStateException passes through unwrapped.
     */
    private String getCubeId(String name) throws ProfitabilityManagementException {
        MdObjectStore mdStore = null;
        String cubeFound=null;
        try
        {
            mdStore = metaDataFactory.createObjectStore();
            OlapServer olapServer = getDefaultOlapServer();
            OLAPSchema schema = (OLAPSchema)metaDataFactory.createComplexMetadataObject(mdStore, null, "", "OLAPSchema", olapServer.getSchemaId());
            Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(), "Cubes");

            for (Iterator iCube=cubes.iterator(); iCube.hasNext();)
            {
                CMetadata cube = (CMetadata)iCube.next();
                if (name.equals(cube.getName())) {
                    cubeFound = cube.getId();
                    break;
                }
            }
        }
        catch (MdException e)
        {
            log.error("LocalMetadataService:getCubeId()", e);
            throw new ProfitabilityManagementException(e);
        }
        catch (RemoteException e)
        {
            log.error("LocalMetadataService:getCubeId()", e);
            throw new ProfitabilityManagementException(e);
        }
        catch (ProfitabilityManagementException e)
        {
            log.error("LocalMetadataService:getCubeId()", e);
            throw e;
        }
        finally
        {
            try
            {
                mdStore.dispose();
            }
            catch (RemoteException e)
            {
                log.error("LocalMetadataService:getCubeId()", e);
                throw new ProfitabilityManagementException(Resources.getString("MidtierServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
            }
        }
        return cubeFound;
    }    

    /**
     * The server this service works against.
     */
    private IServer server=null;
    /**
     * Supplies object stores, object creation and deletion, the connection and the OMI utility. It
     * is set once by a constructor and used by every method.
     */
    private MdFactory metaDataFactory = null;

    
    private static final Log log = LogFactory.getLog(LocalMetadataService.class);
    /**
     * Class identifiers, compared ignoring case with getClassIdentifier, that pick out the ETL
     * Studio component, the BIP service component and the PM service deployed component.
     */
    private static final String ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER = "com.ralnoro.wadmin.visuals.TheAppWA";
    private static final String BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER = "E5F27790-2149-11D6-8828-AA0004006D06";
    /**
     * TreeType and PublicType given to every folder that createTree creates.
     */
    private static final String BIP_FOLDER_TREETYPE = "BIP Folder";
    private static final String PMSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER = "2222F354-7AD5-43b7-86EA-5CC9EDBD45A2";
    private static final String BIP_FOLDER_TYPE = "Folder";
    /**
     * Directory and property names read by getServerConfiguration; each is compared ignoring case.
     */
    private static final String PMCONFIG_SASCODE_FOLDER_NAME = "SASCode";
    private static final String PMCONFIG_MODEL_FOLDER_NAME = "Model";
    private static final String PMCONFIG_MODEL_METADATA_FOLDER_NAME = "Model";
    private static final String PMCONFIG_WORKSPACE_SERVER_ID = "WorkspaceServerId";
    private static final String PMCONFIG_OLAP_SERVER_ID = "OlapServerId";
    /**
     * Class identifiers that tell OLAP logical servers from workspace logical servers in
     * getOlapServers and getServerConfiguration.
     */
    private static final String LOGICAL_SERVER_OLAP_CLSID = "f3f46472-1e31-11d5-87c2-00c04f38f9f6";
    private static final String LOGICAL_SERVER_WORKSPACE_CLSID = "440196d4-90f0-11d0-9f41-00a024bb830c";
    private static final String OBJ_REF = "ObjRef";
    private static final String IS_USER_DEFINED = "IsUserDefined";
    private static final String TRANSFORM_ROLE = "TransformRole";
    private static final String INFORMATION_MAP = "InformationMap";
    /**
     * Static and shared by every instance, this maps each IServer key, by its equals and hashCode,
     * to the repository collection that getRepositories built.
     */
    private static Hashtable repositoryCache = new Hashtable();
    
}
