/*
 * Reads and writes objects on a metadata server through an MdFactory: repositories, libraries with
 * their tables, folder trees, table columns, OLAP servers and cubes, the profitability server
 * configuration, and information maps. Almost every public method follows the same pattern. It
 * creates its own object store, fetches objects by type or follows one named association through
 * getObjectAssociations, converts them with ModelMetadataUtil into the application's data classes,
 * and disposes the store in a finally block. Remote and metadata exceptions are rewrapped as
 * ProfitabilityManagementException. Repository lists are cached per server in a static table
 * shared by every instance, which refreshCachedData clears and rebuilds. Folder paths are resolved
 * by name, ignoring case, starting from the software trees of the component found by
 * BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER in the foundation repository.
 */
package com.ralnoro.solutions.profitability.common.core.services.connection;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.OLAPSchema;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyType;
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
 * This class enables the capability to perform query, create and delete
 * operations on resources in the SAS Metadata repository.
 **/
public class LocalMetadataService implements IMetadataService {

	/**
	 * Shared by all instances and by the static refreshCachedData, which is why it is static.
	 */
	private static final Log log = LogFactory.getLog(LocalMetadataService.class);

	/**
	 * Creates a new <code>MetadataService</code> instance associated with a
	 * given connection.
	 * 
	 * @param server
	 *            The server.
	 * @param workspace
	 *            The metadata workspace.
	 */
	public LocalMetadataService(IServer server, MetadataWorkspace workspace) {

		// The workspace argument is not stored. Both the server and its factory come from the
		// server argument, which is dereferenced here and so must not be null.
		this.server = server;
		this.metaDataFactory = server.getMetadataFactory();

	}

	/**
	 * Creates a new <code>MetadataService</code> instance associated with a
	 * given connection.
	 * 
	 * @param server
	 *            The SAS server.
	 * @param mdFact
	 *            The metadata factory.
	 */
	public LocalMetadataService(IServer server, MdFactory mdFact) {
		this.server = server;
		// An explicitly supplied factory takes precedence; passing null falls back to the factory
		// the server already holds.
		if (mdFact != null) {
			this.metaDataFactory = mdFact;
		} else {
			this.metaDataFactory = server.getMetadataFactory();
		}
	}

	/**
	 * Creates a new <code>MetadataService</code> instance associated with a
	 * given connection.
	 * 
	 * @param server
	 *            The SAS server.
	 */
	public LocalMetadataService(IServer server) {
		this.server = server;
		// The field initialiser has already set metaDataFactory to null before this body runs, so
		// the factory is always taken from the server here.
		if (this.metaDataFactory == null) {
			this.metaDataFactory = server.getMetadataFactory();
		}
	}

	/**
	 * @return Collection of repositories in the Metadata Server.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getRepositories() throws ProfitabilityManagementException {
		// Filled only on a cache miss; when the server is already cached, the stored collection is
		// returned instead.
		ArrayList results = new ArrayList();
		try {
			// The static cache is keyed by the IServer instance, so repeat calls for the same
			// server return the very same collection object without a remote query until
			// refreshCachedData clears it.
			if (repositoryCache.containsKey(server)) {
				return (Collection) repositoryCache.get(server);
			}
			// One remote call returns the repository objects as CMetadata instances.
			List repositories = this.metaDataFactory.getOMIUtil().getRepositories();
			Iterator i = repositories.iterator();
			while (i.hasNext()) {
				CMetadata metaRepository = (CMetadata) i.next();
				// The FQID becomes the Repository id. Other methods split it on its first '.', for
				// example createServerConfiguration keeps the part after it.
				Repository repository = new Repository(metaRepository.getFQID(), metaRepository.getName());
				results.add(repository);
			}
			// The cache entry is stored only after every repository has been converted, so an
			// exception part-way leaves no entry and the next call queries again.
			repositoryCache.put(server, results);
			return results;
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (RemoteException re) {
			throw new ProfitabilityManagementException(re);
		}
	}

	/**
	 * Collects the SAS libraries and tables in the given Metadata repository.
	 * 
	 * @param repository
	 *            The repository to query.
	 * @param libraries
	 *            Receives the SAS libraries.
	 * @param tables
	 *            Receives the tables of the libraries.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public void getAllSasLibraries(Repository repository, Collection libraries, Collection tables)
			throws ProfitabilityManagementException {
		MdObjectStore mdStore = null;

		try {
			// The store holds every object fetched below and is released in the finally block, so
			// converted results must not rely on it after return.
			mdStore = this.metaDataFactory.createObjectStore();
			// Fetches the repository's SASLibrary objects using the flag value 267 and an empty
			// filter string.
			List objects = this.metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(),
					"SASLibrary", 267, "");
			Iterator iLibrary = objects.iterator();
			while (iLibrary.hasNext()) {
				Object metaObject = iLibrary.next();
				// Entries of any other type in the result are skipped silently.
				if (metaObject instanceof SASLibrary) {
					// This inner try keeps a failure in one library, including in its tables, from
					// stopping the scan of the remaining libraries.
					try {
						SASLibrary metaLibrary = (SASLibrary) metaObject;
						com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary library = null;
						{
							try {
								// A conversion failure is only logged as a warning and leaves
								// library null, so that library and its tables are skipped below.
								library = ModelMetadataUtil.toSasLibrary(repository, metaLibrary, this.server, mdStore,
										metaDataFactory.getConnection());
								log.info("Processed SASLibrary " + metaLibrary.getName());
							} catch (Exception ex) {
								log.warn("Failed to process SASLibrary " + metaLibrary.getName(), ex);
							}
						}

						if (library != null) {
							libraries.add(library);

							// Sorted by PhysicalTable's natural ordering, so entries that compare
							// equal collapse to one here. The tables argument still receives every
							// converted table as it is added.
							SortedSet libTables = new TreeSet();

							// Tables associated directly with the library come first.
							AssociationList assocTables = metaLibrary.getTables();
							Iterator iTable = assocTables.iterator();
							while (iTable.hasNext()) {
								// toPhysicalTable may return null for an association entry; such
								// entries are dropped.
								PhysicalTable table = ModelMetadataUtil.toPhysicalTable(repository, library,
										iTable.next());
								if (table != null) {
									// Sets the back-link so each table knows its owning library,
									// whichever route it was reached by.
									table.setSasLibrary(library);
									libTables.add(table);
									tables.add(table);
								}
							}

							// Tables reachable through database schemas used by the library
							AssociationList usingPackages = metaLibrary.getUsingPackages();
							// Only DatabaseSchema packages are followed; other package types are
							// ignored.
							Iterator iPackage = usingPackages.iterator();
							while (iPackage.hasNext()) {
								Object objPackage = iPackage.next();
								if (objPackage instanceof DatabaseSchema) {
									DatabaseSchema dbSchema = (DatabaseSchema) objPackage;
									AssociationList dbTables = dbSchema.getTables();
									Iterator iDbTable = dbTables.iterator();
									while (iDbTable.hasNext()) {
										PhysicalTable table = ModelMetadataUtil.toPhysicalTable(repository, library,
												iDbTable.next());
										if (table != null) {
											table.setSasLibrary(library);
											libTables.add(table);
											tables.add(table);
										}
									}
								}
							}

							// The sorted tables from both routes are appended to the library's own
							// table collection in one step.
							library.getTables().addAll(libTables);
						}
					} catch (Exception e) {
						// Logged at error level; the loop continues with the next library.
						log.error("Failed to process library", e);
					}
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException re) {
			throw new ProfitabilityManagementException(re);
		} finally {
			// A failure to dispose the store is thrown as a new exception, which replaces any
			// exception already propagating from the try block.
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(
						Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
			}
		}

	}

	/**
	 * @param repository
	 *            The repository to query.
	 * @return The list of ETL Studio custom tree folders in the given
	 *         repository.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getEtlStudioCustomFolders(Repository repository) throws ProfitabilityManagementException {
		// Sorted by MetadataTree's natural ordering, so the caller receives the folders in order
		// regardless of association order.
		SortedSet results = new TreeSet();

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// Looks up the component in the given repository whose class identifier matches
			// ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER, ignoring case.
			SoftwareComponent component = getComponentyByClsid(mdStore, repository,
					"SoftwareComponent", ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER);
			// When no such component exists, the empty set is returned rather than an error.
			if (component != null) {
				// Loads only the SoftwareTrees association of the component.
				AssociationList subTrees = getObjectAssociations(mdStore,
						"SoftwareComponent", component.getId(), "SoftwareTrees");
				for (int i = 0; i < subTrees.size(); i++) {
					Object metaObj = subTrees.get(i);
					// Non-tree members of the association are skipped.
					if (metaObj instanceof com.ralnoro.metadata.remote.Tree) {
						MetadataTree subTree = ModelMetadataUtil.toTree(repository, subTrees.get(i));
						if (subTree != null) {
							results.add(subTree);
						}
					}
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException re) {
			throw new ProfitabilityManagementException(re);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return results;
	}

	/**
	 * @param tree
	 *            The tree to query.
	 * @return The list trees in the given tree.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getSubTreesForTree(MetadataTree tree) throws ProfitabilityManagementException {
		SortedSet results = new TreeSet();

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// Reads one level of children only; deeper descendants need further calls with each
			// returned subtree.
			AssociationList subTrees = getObjectAssociations(mdStore,
					"Tree", tree.getId(), "SubTrees");
			for (int i = 0; i < subTrees.size(); i++) {
				// Each child inherits the repository of the tree passed in.
				MetadataTree subTree = ModelMetadataUtil.toTree(tree.getRepository(), subTrees.get(i));
				if (subTree != null) {
					results.add(subTree);
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException re) {
			throw new ProfitabilityManagementException(re);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return results;
	}

	/**
	 * Constructs the tree requested by the path and creates it in the BIP tree.
	 * If the sub-tree already exists for the tree then it is not re-created,
	 * but instead the existing tree is returned.
	 * 
	 * @param path
	 *            The folder path, separated by '/'.
	 * @return Create or existing tree object
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public MetadataTree createTree(String path) throws ProfitabilityManagementException {
		// Stays null, and is returned as null, when the folder service component is missing or the
		// path has no non-empty segment.
		MetadataTree tree = null;
		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// The cached repository list is needed to find the Repository object that matches the
			// foundation repository's id.
			Collection repositories = getRepositories();
			SoftwareComponent bipService = null;
			Repository bipServiceRepository = null;
			CMetadata bipServiceRepositoryMD = metaDataFactory.getOMIUtil().getFoundationRepository();
			// Component lookup uses the overload that takes the repository id string directly.
			bipService = getComponentyByClsid(mdStore, bipServiceRepositoryMD.getId(),
					"SoftwareComponent", BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
			Iterator iRepository = repositories.iterator();
			while (iRepository.hasNext()) {
				Repository repos = (Repository) iRepository.next();
				// Ids match ignoring case. If the foundation repository is not in the cached list,
				// bipServiceRepository stays null and is passed to toTree as is.
				if (repos.getId().equalsIgnoreCase(bipServiceRepositoryMD.getId())) {
					bipServiceRepository = repos;
					break;
				}
			}
			if (bipService != null) {
				// A leading '/' produces an empty first element. For example "/Top/A/B" splits
				// into "", "Top", "A", "B".
				String[] folders = path.split("/");
				int numFolder = 0;
				String folder = "";
				// Skips leading empty segments. For "/Top/A/B" the loop ends with folder "Top" and
				// numFolder 2, pointing at "A".
				while (numFolder < folders.length && folder.length() == 0) {
					folder = folders[numFolder];
					numFolder++;
				}
				if (folder.length() > 0) {
					// Builds a handle to the folder service component by id so its SoftwareTrees
					// association can be loaded.
					CMetadata object =
							metaDataFactory.createComplexMetadataObject(mdStore, "",
									"SoftwareComponent", bipService.getId());
					List complex = new Vector(1);
					complex.add("SoftwareTrees");
					// Loads the SoftwareTrees association using the depth argument 9.
					object =
							metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
					AssociationList subTrees =
							object.getAssociatedObjects("SoftwareTrees");
					com.ralnoro.metadata.remote.Tree parentTree = null;
					Iterator iSubTree = subTrees.iterator();
					while (iSubTree.hasNext()) {
						Object metaObj = iSubTree.next();
						if (metaObj instanceof com.ralnoro.metadata.remote.Tree) {
							MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
							// The first segment must match a top-level software tree by name,
							// ignoring case; the first match wins.
							if (subTree != null && subTree.getName().equalsIgnoreCase(folder)) {
								tree = subTree;
								parentTree = (com.ralnoro.metadata.remote.Tree) metaObj;
								break;
							}
						}
					}
					// The top-level folder is never created. If it is missing, the whole call
					// fails with the ParentTreeDoesNotExist message.
					if (parentTree == null) {
						throw new MdException(MessageFormat.format(Resources
								.getString("LocalMetadataService.ParentTreeDoesNotExist.fmt"), (new Object[] {
								folder
						})));
					}
					// Walks the remaining segments, creating each missing level under the one
					// before it. For "/Top/A/B", this handles "A" and then "B".
					for (; numFolder < folders.length; numFolder++) {
						MetadataTree folderMetadataTree = null;
						com.ralnoro.metadata.remote.Tree folderTree = null;
						folder = folders[numFolder];
						// Children are re-read for every level, because the tree just found or
						// created becomes the parent to search.
						subTrees = getObjectAssociations(mdStore, "Tree", tree.getId(),
								"SubTrees");
						Iterator iFolderTree = subTrees.iterator();
						while (iFolderTree.hasNext()) {
							Object metaObj = iFolderTree.next();
							if (metaObj instanceof com.ralnoro.metadata.remote.Tree) {
								MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
								if (subTree != null && subTree.getName().equalsIgnoreCase(folder)) {
									folderTree = (com.ralnoro.metadata.remote.Tree) metaObj;
									folderMetadataTree = subTree;
									break;
								}
							}
						}
						// Reached only when no child of the current tree matches this segment by
						// name.
						if (folderMetadataTree == null) {
							// Tree doesn't exist. Build it here.
							log.debug("Attempting to create tree " + folder);

							// Write permission on the parent is checked before each folder is
							// created; failing it throws with the folder and parent names.
							MetadataSecurityService secService = new MetadataSecurityService(this.server);
							if (!secService.checkFolderPermissions(parentTree.getId())) {
								String message =
										MessageFormat.format(Resources
												.getString("LocalMetadataService.Create.Tree.No.Permissions.Error.fmt"),
												(new Object[] {
														folder, parentTree.getName()
												}));
								throw new MdException(message);
							}

							String reposFQID = parentTree.getId();
							// The repository part is everything before the first '.' of the
							// parent's id. For example, an id "AB.CD" gives "AB", so the new
							// folder lands in the parent's repository.
							String reposID = reposFQID.substring(0, reposFQID.indexOf('.'));
							// create folder and assign it with object tree
							// and public tree type and associate with parent
							// tree
							folderTree =
									(com.ralnoro.metadata.remote.Tree) metaDataFactory.createComplexMetadataObject(
											mdStore, null, folder, "Tree", reposID);
							// The tree type, usage version and public type mark the new object as
							// a folder of the same kind as those searched above.
							folderTree.setTreeType(BIP_FOLDER_TREETYPE);
							folderTree.setUsageVersion(1000000);
							folderTree.setPublicType(BIP_FOLDER_TYPE);
							folderTree.setParentTree(parentTree);
							// Persists the new folder before its MetadataTree is built and before
							// it can serve as the next parent.
							folderTree.updateMetadataAll();
							folderMetadataTree = ModelMetadataUtil.toTree(bipServiceRepository, folderTree);
						}
						// Advancing both the remote and converted trees keeps them on the same
						// level for the next segment.
						parentTree = folderTree;
						tree = folderMetadataTree;
					}

				}
			}

		} catch (MdException e) {
			// Every metadata or remote failure, including the missing-parent and permission cases
			// thrown above, is wrapped with the create-tree message.
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Create.Tree.ERROR.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Create.Tree.ERROR.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(
						Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
			}
		}
		// The deepest folder of the path, whether found or newly created.
		return tree;
	}

	/**
	 * Constructs the tree as requested by the path. This will not create the
	 * tree if it does not exist, but rather return null when not found.
	 * 
	 * @param path
	 *            The folder path, separated by '/'.
	 * @return Existing tree object. null if it does not exist.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public MetadataTree getTree(String path) throws ProfitabilityManagementException {
		MetadataTree tree = null;
		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// The cast holds because getRepositories returns an ArrayList, both fresh and from the
			// cache.
			ArrayList repositories = (ArrayList) getRepositories();
			SoftwareComponent bipService = null;
			Repository bipServiceRepository = null;
			CMetadata bipServiceRepositoryMD = metaDataFactory.getOMIUtil().getFoundationRepository();
			bipService = getComponentyByClsid(mdStore, bipServiceRepositoryMD.getId(),
					"SoftwareComponent", BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
			Iterator iRepository = repositories.iterator();
			while (iRepository.hasNext()) {
				Repository repos = (Repository) iRepository.next();
				if (repos.getId().equalsIgnoreCase(bipServiceRepositoryMD.getId())) {
					bipServiceRepository = repos;
					break;
				}
			}
			if (bipService != null) {
				// Same path handling as createTree. Leading empty segments are skipped and the
				// first non-empty one names a top-level tree.
				String[] folders = path.split("/");
				int numFolder = 0;
				String folder = "";
				while (numFolder < folders.length && folder.length() == 0) {
					folder = folders[numFolder];
					numFolder++;
				}
				if (folder.length() > 0) {
					CMetadata object =
							metaDataFactory.createComplexMetadataObject(mdStore, "",
									"SoftwareComponent", bipService.getId());
					List complex = new Vector(1);
					complex.add("SoftwareTrees");
					object =
							metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
					AssociationList subTrees =
							object.getAssociatedObjects("SoftwareTrees");

					Iterator iSubTree = subTrees.iterator();
					// The loop stops at the first top-level tree whose name matches, ignoring
					// case.
					while (iSubTree.hasNext() && tree == null) {
						Object metaObj = iSubTree.next();
						if (metaObj instanceof com.ralnoro.metadata.remote.Tree) {
							MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
							if (subTree != null && subTree.getName().equalsIgnoreCase(folder)) {
								tree = subTree;
							}
						}
					}

					// A missing top-level folder leaves tree null, so null is returned without
					// walking the rest of the path.
					if (tree != null) {
						for (; numFolder < folders.length; numFolder++) {
							MetadataTree folderMetadataTree = null;

							folder = folders[numFolder];
							subTrees = getObjectAssociations(mdStore, "Tree", tree.getId(),
									"SubTrees");
							Iterator iFolderTree = subTrees.iterator();
							// Stops at the first child whose name matches the current segment,
							// ignoring case.
							while (iFolderTree.hasNext() && folderMetadataTree == null) {
								Object metaObj = iFolderTree.next();
								if (metaObj instanceof com.ralnoro.metadata.remote.Tree) {
									MetadataTree subTree = ModelMetadataUtil.toTree(bipServiceRepository, metaObj);
									if (subTree != null && subTree.getName().equalsIgnoreCase(folder)) {
										folderMetadataTree = subTree;
									}
								}
							}

							// Any missing level makes the whole lookup return null; unlike
							// createTree, nothing is created.
							if (folderMetadataTree == null) {
								// Tree doesn't exist, so return null
								tree = null;
								break;
							}
							tree = folderMetadataTree;
						}
					}
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.ERROR.txt"),
					e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(Resources.getString("LocalMetadataService.Get.Tree.ERROR.txt"),
					e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}

		return tree;
	}

	/**
	 * Deletes the BIP Folder in the metadata
	 * 
	 * @param metadataFolder
	 *            path of Folder
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public void deleteTree(String metadataFolder) throws ProfitabilityManagementException {

		// The path is resolved first. A path that does not resolve makes the delete a silent
		// no-op, and no store is created.
		MetadataTree tree = getTree(metadataFolder);
		if (tree == null) {
			return;
		}

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();

			// Builds a handle by id in a new store, since getTree disposed the store it used.
			CMetadata delObject =
					metaDataFactory.createComplexMetadataObject(mdStore, "", "Tree", tree.getId());

			// Children are deleted before their parents, as deleteTreeRecursively shows.
			deleteTreeRecursively(mdStore, delObject);
		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Delete.Tree.ERROR.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Delete.Tree.ERROR.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
	}

	/**
	 * Rename the Folder in the metadata
	 * 
	 * @param metadataFolder
	 *            path of Folder
	 * @param newFolderName
	 *            new name of the Folder
	 * @throws ProfitabilityManagementException
	 */
	public void renameTree(String metadataFolder, String newFolderName) throws ProfitabilityManagementException {

		MetadataTree tree = getTree(metadataFolder);
		// Thrown before the try block, so this IllegalArgumentException reaches the caller
		// unwrapped.
		if (tree == null) {
			throw new IllegalArgumentException(Resources.getString("LocalMetadataService.InvalidMetadataFolder.txt"));
		}

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();

			// A handle to the existing tree by id; no new object is created.
			com.ralnoro.metadata.remote.Tree treeObject =
					(com.ralnoro.metadata.remote.Tree) metaDataFactory.createComplexMetadataObject(mdStore, "",
							"Tree", tree.getId());

			treeObject.setName(newFolderName);
			// Flushes the changed name of every object in this store to the server.
			mdStore.updatedMetadataAll();

		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
		} catch (IllegalArgumentException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Rename.Tree.ERROR.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
	}

	/**
	 * @param tree
	 *            The tree to query.
	 * @return The list of physical tables in the given tree.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getTablesForTree(MetadataTree tree) throws ProfitabilityManagementException {
		SortedSet results = new TreeSet();

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// Reads the tree's Members association, which may mix tables with other object types.
			AssociationList tables = getObjectAssociations(mdStore, "Tree",
					tree.getId(), "Members");

			for (int i = 0; i < tables.size(); i++) {
				Object metaObj = tables.get(i);
				// Only physical table members are considered; other member types are ignored.
				if (metaObj instanceof com.ralnoro.metadata.remote.PhysicalTable) {
					com.ralnoro.metadata.remote.PhysicalTable metaTable = (com.ralnoro.metadata.remote.PhysicalTable) metaObj;
					// Each member is matched by id, ignoring case, against the tables already
					// loaded into the tree's repository. Members absent from that list are left
					// out, and the result holds the existing objects rather than new conversions.
					Iterator iTable = tree.getRepository().getPhysicalTables().iterator();
					while (iTable.hasNext()) {
						PhysicalTable table = (PhysicalTable) iTable.next();
						if (table.getId().equalsIgnoreCase(metaTable.getId())) {
							results.add(table);
							break;
						}
					}
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Tree.Tables.ERROR.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Tree.Tables.ERROR.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return results;
	}

	/**
	 * @param table
	 *            The table to query.
	 * @return The list of columns in the given table.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getColumnsForTable(PhysicalTable table) throws ProfitabilityManagementException {
		// A list rather than a sorted set, so columns keep the order of the Columns association.
		List results = new ArrayList();

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			AssociationList columns = getObjectAssociations(mdStore,
					"PhysicalTable", table.getId(), "Columns");
			for (int i = 0; i < columns.size(); i++) {
				// toColumn may return null for an entry; such entries are left out.
				Column column = ModelMetadataUtil.toColumn(table, columns.get(i));
				if (column != null) {
					results.add(column);
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Tables.Columns.ERROR.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Tables.Columns.ERROR.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return results;
	}

	/**
	 * Scans every cached repository for LogicalServer objects, fetched with the flag value 264,
	 * and keeps those whose class identifier equals the literal below, ignoring case.
	 */
	private Collection getOlapServers(MdObjectStore mdStore) throws java.rmi.RemoteException, MdException,
			ProfitabilityManagementException {
		ArrayList olapServers = new ArrayList();
		Iterator iRepository = getRepositories().iterator();
		while (iRepository.hasNext()) {
			Repository repository = (Repository) iRepository.next();
			List objects = this.metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(),
					"LogicalServer", 264, "");
			Iterator iServer = objects.iterator();
			while (iServer.hasNext()) {
				LogicalServer server = (LogicalServer) iServer.next();
				String classId = server.getClassIdentifier();
				if (classId.equalsIgnoreCase("f3f46472-1e31-11d5-87c2-00c04f38f9f6")) {
					olapServers.add(server);
				}
			}
		}
		return olapServers;
	}

	/**
	 * Linear search by id, ignoring case, returning null when nothing matches. Each call rescans
	 * all repositories through getOlapServers.
	 */
	private LogicalServer findOlapServer(MdObjectStore mdStore, String id) throws java.rmi.RemoteException, MdException,
			ProfitabilityManagementException {
		Collection logicalServers = getOlapServers(mdStore);
		Iterator iServer = logicalServers.iterator();
		while (iServer.hasNext()) {
			LogicalServer server = (LogicalServer) iServer.next();
			if (id.equalsIgnoreCase(server.getId())) {
				return server;
			}
		}
		return null;
	}

	/**
	 * @return The default OLAP server.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public OlapServer getDefaultOlapServer() throws ProfitabilityManagementException {
		OlapServer olapServer = null;

		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			LogicalServer logicalServer = null;
			Repository logicalServerRepository = null;

			String olapServerId = null;
			// The default OLAP server is whichever one the server configuration names. No
			// configured server leaves the id null and ends in the IllegalStateException below.
			SASLogicalServer defaultOlapServer = server.getServerConfiguration().getOlapServer();
			if (defaultOlapServer != null) {
				olapServerId = defaultOlapServer.getId();
			}
			if (olapServerId != null) {
				logicalServer = findOlapServer(mdStore, olapServerId);
			}

			if (logicalServer != null) {
				String appServerName = "";
				String olapSchemaName = "";
				String olapSchemaId = "";
				// Reads the servers' UsedByComponents association. Only its first entry is
				// examined, and it must be a ServerContext.
				AssociationList usedByComponents = getObjectAssociations(mdStore, logicalServer.getCMetadataType(),
						logicalServer.getId(), "UsedByComponents");
				if (!usedByComponents.isEmpty()) {
					Object objServerContext = usedByComponents.get(0);
					if (objServerContext instanceof ServerContext) {
						ServerContext serverContext = (ServerContext) objServerContext;
						// The server context's name becomes the application server name of the
						// result.
						appServerName = serverContext.getName();
						AssociationList dataPackages = getObjectAssociations(mdStore, serverContext.getCMetadataType(),
								serverContext.getId(), "DataPackages");
						Iterator iDataPackage = dataPackages.iterator();
						// The first OLAPSchema among the context's data packages supplies the
						// schema name and id; later schemas are ignored.
						while (iDataPackage.hasNext()) {
							CMetadata dataPackage = (CMetadata) iDataPackage.next();
							if (dataPackage instanceof OLAPSchema) {
								olapSchemaName = dataPackage.getName();
								olapSchemaId = dataPackage.getId();
								break;
							}
						}
					}
				}
				// Both names must be non-empty; otherwise olapServer stays null.
				if (appServerName.length() > 0 && olapSchemaName.length() > 0) {
					olapServer =
							new OlapServer(logicalServerRepository, appServerName, olapSchemaName, olapSchemaId);
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		} catch (ProfitabilityManagementException e) {
			// Rethrown unchanged so an exception from findOlapServer is not wrapped a second time.
			throw e;
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(
						Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
			}
		}
		// Checked after the store is disposed. The unchecked IllegalStateException, not a
		// ProfitabilityManagementException, reaches the caller for every not-found path above.
		if (olapServer == null) {
			log.error("Cannot find default OLAP server");
			throw new IllegalStateException("Cannot find default OLAP server");
		}
		return olapServer;
	}

	/**
	 * @param olapServer
	 *            The OLAP server.
	 * @return The collection of cube names in the OLAP server's schema.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Collection getOlapCubes(OlapServer olapServer) throws ProfitabilityManagementException {
		ArrayList cubeNames = new ArrayList();
		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// Builds a handle to the server's OLAP schema by the schema id held in the OlapServer.
			OLAPSchema schema = (OLAPSchema) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "",
					"OLAPSchema", olapServer.getSchemaId());

			Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(),
					"Cubes");
			Iterator iCube = cubes.iterator();
			while (iCube.hasNext()) {
				// Each entry of the Cubes association is cast to Cube, and names are kept in
				// association order, duplicates included.
				Cube cube = (Cube) iCube.next();
				cubeNames.add(cube.getName());
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return cubeNames;
	}

	/**
	 * @param olapServer
	 *            The OLAP server.
	 * @return The Hashtable with key as metadata object ids and value as cube
	 *         name.
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public Hashtable getMDOlapCubes(OlapServer olapServer) throws ProfitabilityManagementException {
		Hashtable olapCubes = new Hashtable();
		MdObjectStore mdStore = null;
		try {

			mdStore = this.metaDataFactory.createObjectStore();
			OLAPSchema schema = (OLAPSchema) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "",
					"OLAPSchema", olapServer.getSchemaId());
			Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(),
					"Cubes");
			Iterator iCube = cubes.iterator();
			while (iCube.hasNext()) {
				Cube cube = (Cube) iCube.next();
				// Keyed by cube id. Hashtable rejects null keys and values, so a cube without an
				// id or a name makes put throw NullPointerException.
				olapCubes.put(cube.getId(), cube.getName());
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}
		return olapCubes;
	}

	/**
	 * @return A SAS Profitability Management server configuration based on SAS
	 *         Metadata Service definitions.
	 * @throws ProfitabilityManagementException
	 */
	public IServerConfiguration getServerConfiguration() throws ProfitabilityManagementException {
		// Stays null when no repository contains the profitability deployed component; the caller
		// then receives null.
		IServerConfiguration config = null;
		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			Collection repositories = getRepositories();
			Repository pmServiceRepository = null;
			SoftwareComponent pmService = null;
			Iterator iRepository = repositories.iterator();
			// Repositories are tried in cache order. The loop stops at the first one holding the
			// component, and pmServiceRepository is left pointing at that repository.
			while (iRepository.hasNext() && pmService == null) {
				pmServiceRepository = (Repository) iRepository.next();
				pmService =
						getComponentyByClsid(mdStore, pmServiceRepository, "DeployedComponent",
								PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER);
			}
			if (pmService != null) {
				config = new ServerConfiguration();
				config.setRepository(pmServiceRepository);
				AssociationList dataPackages =
						getObjectAssociations(mdStore, "DeployedComponent", pmService
								.getId(), "DataPackages");
				// Each data package is dispatched by type: directories supply folders, a library
				// supplies the model library and database info, and logical servers supply the
				// workspace or OLAP server.
				Iterator iDataPackage = dataPackages.iterator();
				while (iDataPackage.hasNext()) {
					CMetadata dataPackage = (CMetadata) iDataPackage.next();
					if (dataPackage instanceof Directory) {
						Directory directory = (Directory) dataPackage;
						// The directory's logical name selects the setting; its directory name,
						// the path, becomes the value.
						if (directory.getName().equalsIgnoreCase(PMCONFIG_SASCODE_FOLDER_NAME)) {
							config.setSasCodeFolder(directory.getDirectoryName());
						} else if (directory.getName().equalsIgnoreCase(PMCONFIG_MODEL_FOLDER_NAME)) {
							config.setModelDataRootFolder(directory.getDirectoryName());
						}
					} else if (dataPackage instanceof SASLibrary) {
						// The same library is converted twice, once as a library and once as
						// database info. Both conversions use this store and the factory's
						// connection.
						config.setModelLibrary(ModelMetadataUtil.toSasLibrary(pmServiceRepository, dataPackage, server,
								mdStore, this.metaDataFactory.getConnection()));

						ModelDatabaseInfo info =
								ModelMetadataUtil.toModelDatabaseInfo(pmServiceRepository, dataPackage, server,
										mdStore, this.metaDataFactory.getConnection());
						config.setModelDatabaseInfo(info);

					} else if (dataPackage instanceof LogicalServer) {
						// This local shadows the server field within this branch only; the server
						// field is the one passed to the conversions above.
						LogicalServer server = (LogicalServer) dataPackage;
						// The class identifier distinguishes a workspace server from an OLAP
						// server. Any other logical server is ignored.
						if (server.getClassIdentifier().equalsIgnoreCase("440196d4-90f0-11d0-9f41-00a024bb830c")) {
							config.setWorkspaceServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository,
									dataPackage));
						} else if (server.getClassIdentifier().equalsIgnoreCase(
								"f3f46472-1e31-11d5-87c2-00c04f38f9f6")) {
							config.setOlapServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, dataPackage));
						}
					}
				}
				// Properties are read after the data packages. A workspace or OLAP server id
				// property therefore overrides a server set from a data package.
				AssociationList properties =
						getObjectAssociations(mdStore, "DeployedComponent", pmService
								.getId(), "Properties");
				Iterator iProperty = properties.iterator();
				while (iProperty.hasNext()) {
					Property property = (Property) iProperty.next();
					if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_INFORMATION_MAPS_METADATA_FOLDER)) {
						config.setInformationMapsMetadataFolder(property.getDefaultValue());
					} else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_INFORMATION_MAPS_SEPARATE)) {
						config.setSeparateMapsViaModelNames(property.getDefaultValue());
					} else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_DATABASE_TYPE)) {
						config.setDatabaseServerType(property.getDefaultValue());
					} else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_WORKSPACE_SERVER_ID)) {
						// The property value is used directly as the id of the LogicalServer
						// handle below.
						String workspaceServerId = property.getDefaultValue();
						LogicalServer logicalServer =
								(LogicalServer) this.metaDataFactory.createComplexMetadataObject(mdStore, "",
										"LogicalServer", workspaceServerId);
						if (logicalServer != null) {
							config.setWorkspaceServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository,
									logicalServer));
						}
					} else if (property.getPropertyName().equalsIgnoreCase(PMCONFIG_OLAP_SERVER_ID)) {
						String olapServerId = property.getDefaultValue();
						// The OLAP id is resolved through findOlapServer. An id not found among
						// the OLAP servers leaves any earlier OLAP setting in place.
						LogicalServer logicalServer = findOlapServer(mdStore, olapServerId);
						if (logicalServer != null) {
							config.setOlapServer(ModelMetadataUtil.toLogicalServer(pmServiceRepository, logicalServer));
						}
					}
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (ProfitabilityManagementException e) {
			// Passed through unchanged, since getRepositories and findOlapServer already produce
			// this type.
			throw e;
		} catch (SasPasswordEncodingException e) {
			// Security and password exceptions from the library conversions are all wrapped with
			// the same configuration message.
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidCredHandle e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidOptionName e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidOptionValue e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (AuthDomainDoesNotExist e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (GenericError e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(
						Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
			}
		}
		return config;
	}

	private void updateComponentLink(String softwareComponentID, String deployedComponentID) {
		// Builds an update that adds the deployed component to the software component's
		// DeployedComponents association. For ids S1 and D1 it produces <SoftwareComponent
		// Id="S1"><DeployedComponents><DeployedComponent
		// ObjRef="D1"/></DeployedComponents></SoftwareComponent>.
		StringBuffer xml = new StringBuffer();
		xml.append("<SoftwareComponent Id=\"" + softwareComponentID + "\">");
		xml.append("<DeployedComponents>");
		xml.append("<DeployedComponent ObjRef=\"" + deployedComponentID + "\"/>");
		xml.append("</DeployedComponents>");
		xml.append("</SoftwareComponent>");
		updateMetadata(xml.toString());
	}

	private void updateMetadata(String inMetadata) {
		// The flag 0x10000000 is passed as given to updateMetadata.
		int flag = 0x10000000;
		StringHolder outMetadata = new StringHolder();
		try {
			this.metaDataFactory.getOMIUtil().updateMetadata(inMetadata, outMetadata, flag);
		} catch (Exception e) {
			// Any exception is printed to standard output and not rethrown, so callers continue as
			// if the update had succeeded.
			System.out.println(e);
		}
	}

	/**
	 * Writes the given configuration to the SAS Metadata Repository.
	 * 
	 * @param config
	 *            The configuration.
	 * @throws ProfitabilityManagementException
	 */
	public void writeServerConfiguration(IServerConfiguration config) throws ProfitabilityManagementException {
		// Receives the full repository FQID that createServerConfiguration returns, not the
		// shortened id.
		String reposId;
		MdObjectStore mdStore = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// The old component is removed before the new one is created. Class-identifier lookups
			// return the first match, so this ordering lets later reads find the component written
			// here.
			removeServerConfiguration(mdStore);
			reposId = createServerConfiguration(mdStore, config);
			// Persists the deployed component and the directories and properties attached to it in
			// one flush.
			mdStore.updatedMetadataAll();
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(e);
			}
		}

		try {
			Collection repositories = getRepositories();
			// The first repository in the cached list is treated as the foundation repository.
			Repository foundationRepos = (Repository) repositories.iterator().next();
			String foundationReposId = foundationRepos.getId();
			mdStore = this.metaDataFactory.createObjectStore();
			// The software component is looked up there, by its class identifier, before it is
			// linked.
			SoftwareComponent softwareComponent =
					getComponentyByClsid(mdStore, foundationReposId, "SoftwareComponent",
							PMSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER);
			if (softwareComponent != null) {
				// Finds the newly written deployed component in the repository named by the FQID,
				// and links it to the software component only when both exist.
				SoftwareComponent deployedComponent =
						getComponentyByClsid(mdStore, reposId, "DeployedComponent",
								PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER);
				if (deployedComponent != null) {
					updateComponentLink(softwareComponent.getId(), deployedComponent.getId());
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		}
	}

	/**
	 * Clears the repository cache, rebuilds it and refreshes the repository of
	 * the server configuration.
	 * 
	 * @param server
	 *            The server.
	 */
	public static void refreshCachedData(IServer server) {
		// Clears the entries of every server, not only this one; other servers repopulate on their
		// next getRepositories call.
		repositoryCache.clear();
		try {
			// A fresh service repopulates the cache for this server.
			LocalMetadataService service = new LocalMetadataService(server);
			Collection repositories = service.getRepositories();
			Repository configRepository = server.getServerConfiguration().getRepository();
			Iterator iRepo = repositories.iterator();
			while (iRepo.hasNext()) {
				Repository repository = (Repository) iRepo.next();
				// Replaces the configuration's repository with the cached instance that has the
				// same id, ignoring case, so both refer to one object.
				if (repository.getId().equalsIgnoreCase(configRepository.getId())) {
					server.getServerConfiguration().setRepository(repository);
					break;
				}
			}
		} catch (ProfitabilityManagementException ex) {
			// Errors are only logged; the cache stays empty for this server until the next
			// getRepositories call.
			log.error("Unexpected error while rebuilding repository cache", ex);
		}
	}

	/**
	 * Every association read in this class goes through here. It builds a handle by type and id,
	 * loads only the named association using the depth argument 9, and returns that association's
	 * objects.
	 */
	private AssociationList getObjectAssociations(MdObjectStore mdStore, String metaType, String id,
			String association) throws MdException, java.rmi.RemoteException {
		CMetadata object = this.metaDataFactory.createComplexMetadataObject(mdStore, "", metaType, id);
		List complex = new Vector(1);
		complex.add(association);
		object =
				this.metaDataFactory.getOMIUtil().getMetadataAllDepths(object, null, complex, null, 9);
		return object.getAssociatedObjects(association);
	}

	/**
	 * Fetches objects of the given type with the flag value 264. It returns the first whose class
	 * identifier matches, ignoring case, or null if none does.
	 */
	private SoftwareComponent getComponentyByClsid(MdObjectStore mdStore, Repository repository, String type,
			String classIdentifier) throws MdException, java.rmi.RemoteException {
		List objects =
				this.metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), type,
						264, "");
		Iterator iObject = objects.iterator();
		while (iObject.hasNext()) {
			SoftwareComponent component = (SoftwareComponent) iObject.next();
			String classId = component.getClassIdentifier();
			if (classId.equalsIgnoreCase(classIdentifier)) {
				return component;
			}
		}
		return null;
	}

	/**
	 * Same search as the Repository overload, for callers that have only a repository id string.
	 */
	private SoftwareComponent getComponentyByClsid(MdObjectStore mdStore, String repositoryID, String type,
			String classIdentifier) throws MdException, java.rmi.RemoteException {
		List objects =
				this.metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryID, type,
						264, "");
		Iterator iObject = objects.iterator();
		while (iObject.hasNext()) {
			SoftwareComponent component = (SoftwareComponent) iObject.next();
			String classId = component.getClassIdentifier();
			if (classId.equalsIgnoreCase(classIdentifier)) {
				return component;
			}
		}
		return null;
	}

	/**
	 * Deletes in post-order: for a tree A with child B whose child is C, the order is C, B, A.
	 * Each level reads SubTrees again through the store.
	 */
	private void deleteTreeRecursively(MdObjectStore mdStore, CMetadata delObject) throws MdException,
			java.rmi.RemoteException {
		AssociationList subTrees = getObjectAssociations(mdStore, "Tree", delObject
				.getId(), "SubTrees");
		for (int i = 0; i < subTrees.size(); i++) {
			Object subTree = subTrees.get(i);
			if (subTree instanceof CMetadata) {
				deleteTreeRecursively(mdStore, (CMetadata) subTree);
			}
		}
		// Only tree objects reach this delete call; tree members such as tables are never passed
		// to it.
		this.metaDataFactory.deleteMetadataObject(delObject);
	}

	private void removeServerConfiguration(MdObjectStore mdStore) throws MdException, java.rmi.RemoteException,
			ProfitabilityManagementException {
		Collection repositories = getRepositories();
		Repository pmServiceRepository = null;
		SoftwareComponent pmService = null;
		Iterator iRepository = repositories.iterator();
		// Same first-match search as getServerConfiguration, so it removes the component that
		// reads would have found.
		while (iRepository.hasNext() && pmService == null) {
			pmServiceRepository = (Repository) iRepository.next();
			pmService =
					getComponentyByClsid(mdStore, pmServiceRepository, "DeployedComponent",
							PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER);
		}
		// Collects the objects to delete. The list stays empty when no deployed component exists.
		List objects = new ArrayList();
		if (pmService != null) {
			objects.add(pmService);
			AssociationList dataPackages =
					getObjectAssociations(mdStore, "DeployedComponent", pmService
							.getId(), "DataPackages");
			Iterator iDataPackage = dataPackages.iterator();
			while (iDataPackage.hasNext()) {
				CMetadata dataPackage = (CMetadata) iDataPackage.next();
				if (dataPackage instanceof Directory) {
					Directory dir = (Directory) dataPackage;
					// Only directories without files are deleted; directories that still list
					// files are kept.
					if (dir.getFiles().isEmpty()) {
						objects.add(dataPackage);
					}
				}
			}
			AssociationList properties =
					getObjectAssociations(mdStore, "DeployedComponent", pmService
							.getId(), "Properties");
			Iterator iProperty = properties.iterator();
			while (iProperty.hasNext()) {
				// Every property and keyword of the component is deleted with it.
				objects.add(iProperty.next());
			}
			AssociationList keywords =
					getObjectAssociations(mdStore, "DeployedComponent", pmService
							.getId(), "Keywords");
			Iterator iKeyword = keywords.iterator();
			while (iKeyword.hasNext()) {
				objects.add(iKeyword.next());
			}
		}
		// Pending changes in the store are flushed before the batch delete.
		mdStore.updatedMetadataAll();
		// All collected objects are deleted in one call.
		this.metaDataFactory.deleteMetadataObjects(objects);
	}

	private String createServerConfiguration(MdObjectStore mdStore, IServerConfiguration config)
			throws MdException, java.rmi.RemoteException {
		String reposFQID = config.getRepository().getId();
		// Keeps the part after the first '.'. For example, "AB.CD" gives "CD", the id under which
		// the new objects are created.
		String reposId = reposFQID.substring(reposFQID.indexOf('.') + 1, reposFQID.length());
		DeployedComponent pmDC =
				(DeployedComponent) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "",
						"DeployedComponent", reposId);
		// Fixed product version, name and class identifier; the class identifier is what later
		// lookups search for.
		pmDC.setMajor(PMCONFIG_PRODUCT_MAJOR_VERSION);
		pmDC.setMinor(PMCONFIG_PRODUCT_MINOR_VERSION);
		pmDC.setProductName(PMCONFIG_PRODUCT_NAME);
		pmDC.setClassIdentifier(PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER);
		pmDC.setDesc(Resources.getString("LocalMetadataService.PmDeployedComponent.Description.txt"));
		pmDC.setName(PMCONFIG_PRODUCT_NAME);
		// Both directories are always created, even when the configured folder path is null.
		pmDC.getDataPackages().add(
				createDirectory(mdStore, reposId, PMCONFIG_SASCODE_FOLDER_NAME, config.getSasCodeFolder(),
						Resources.getString("LocalMetadataService.PmDeployedComponent.SasCodeFolder.Description.txt")));
		pmDC.getDataPackages().add(
				createDirectory(mdStore, reposId, PMCONFIG_MODEL_FOLDER_NAME, config.getModelDataRootFolder(),
						Resources.getString("LocalMetadataService.PmDeployedComponent.ModelFolder.Description.txt")));
		com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary pmModelLibrary =
				config.getModelLibrary();
		// The model library is linked by id as an existing object; it is not created here.
		if (pmModelLibrary != null) {
			pmDC.getDataPackages().add(
					metaDataFactory.createComplexMetadataObject(mdStore, "", "SASLibrary",
							pmModelLibrary.getId()));
		}
		// Servers are stored as id properties. getServerConfiguration reads them back by property
		// name.
		SASLogicalServer pmWspServer = config.getWorkspaceServer();
		if (pmWspServer != null) {
			pmDC.getProperties().add(
					createStringProperty(mdStore, reposId, PMCONFIG_WORKSPACE_SERVER_ID, pmWspServer.getId()));
		}
		SASLogicalServer pmOlapServer = config.getOlapServer();
		if (pmOlapServer != null) {
			pmDC.getProperties().add(
					createStringProperty(mdStore, reposId, PMCONFIG_OLAP_SERVER_ID, pmOlapServer.getId()));
		}
		// These three properties are always written, whatever their values.
		pmDC.getProperties().add(
				createStringProperty(mdStore, reposId, PMCONFIG_INFORMATION_MAPS_METADATA_FOLDER,
						config.getInformationMapsMetadataFolder()));
		pmDC.getProperties().add(
				createStringProperty(mdStore, reposId, PMCONFIG_DATABASE_TYPE, config.getDatabaseServerType()));
		pmDC.getProperties().add(
				createStringProperty(mdStore, reposId, PMCONFIG_INFORMATION_MAPS_SEPARATE,
						config.getSeparateMapsViaModelNamesString()));
		// The full FQID, not the shortened id used above, is returned to writeServerConfiguration.
		return reposFQID;
	}

	private Directory createDirectory(MdObjectStore mdStore, String reposId, String name, String directoryName,
			String desc) throws java.rmi.RemoteException {
		Directory directory =
				(Directory) this.metaDataFactory.createComplexMetadataObject(mdStore, "", "Directory",
						reposId);
		// The name is the logical key matched on read; directoryName holds the actual folder path.
		directory.setName(name);
		directory.setDirectoryName(directoryName);
		directory.setDesc(desc);
		return directory;
	}

	private Property createStringProperty(MdObjectStore mdStore, String reposId, String name, String value)
			throws java.rmi.RemoteException {
		Property property =
				(Property) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "", "Property",
						reposId);
		// Name and PropertyName are both set to the key, and getServerConfiguration matches on
		// PropertyName.
		property.setName(name);
		property.setPropertyName(name);
		property.setDefaultValue(value);
		// Each property gets its own new PropertyType object named "String" with SQL type 12.
		PropertyType propertyType =
				(PropertyType) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "", "PropertyType",
						reposId);
		propertyType.setName("String");
		propertyType.setSQLType(12);
		property.setOwningType(propertyType);
		return property;
	}

	private static final String OBJ_REF = "ObjRef";
	private static final String IS_USER_DEFINED = "IsUserDefined";
	private static final String TRANSFORM_ROLE = "TransformRole";
	private static final String INFORMATION_MAP = "InformationMap";

	/**
	 * Creates information map with given data.
	 * 
	 * @param repository
	 *            The repository to query.
	 * @param name
	 *            information Map name
	 * @param cubeName
	 *            Associated Cube name
	 * @param storedText
	 *            information map stored text
	 * @param treePath
	 *            path to store in the metadata tree.
	 */
	@Override
	public void createInfomap(Repository repository, String name, String cubeName, String storedText, String treePath)
			throws ProfitabilityManagementException {
		MdObjectStore mdStore = null;
		try {

			mdStore = this.metaDataFactory.createObjectStore();

			String reposFQID = repository.getId();
			// Keeps the part after the first '.' of the repository FQID, as
			// createServerConfiguration does.
			String reposId = reposFQID.substring(reposFQID.indexOf('.') + 1, reposFQID.length());
			TextStore textStore =
					(TextStore) metaDataFactory.createComplexMetadataObject(mdStore, null, name, "TextStore",
							reposId);
			textStore.setStoredText(storedText);
			// The text store is persisted first so that it has an id the transformation XML can
			// reference.
			textStore.updateMetadataAll();
			// The element tree built below serialises to <Transformation Name=".."
			// IsUserDefined="1" TransformRole="InformationMap"> containing SourceCode/TextStore,
			// TransformationSources/Cube and Trees/Tree, each with an ObjRef.
			DOMElement mapElem = new DOMElement("Transformation");
			mapElem.setAttribute("Name", name);
			mapElem.setAttribute("IsUserDefined", "1");
			mapElem.setAttribute("TransformRole", "InformationMap");
			DOMElement srcCodeElem = new DOMElement("SourceCode");
			DOMElement txtStoreElem = new DOMElement("TextStore");
			txtStoreElem.setAttribute("ObjRef", textStore.getId());
			srcCodeElem.add(txtStoreElem);
			mapElem.add(srcCodeElem);

			// The cube must exist in the default OLAP server's schema under exactly this name,
			// matched case-sensitively.
			String sCubeId = getCubeId(cubeName);
			if (sCubeId == null) {
				String message =
						MessageFormat
								.format(
										Resources.getString("LocalMetadataService.CubeDoesNotExist.fmt"), (new Object[] {
												cubeName
										}));
				// Wrapped by the IllegalArgumentException catch below into a
				// ProfitabilityManagementException.
				throw new IllegalArgumentException(message);
			}
			DOMElement transSrcElem = new DOMElement("TransformationSources");
			DOMElement cubeElem = new DOMElement("Cube");
			cubeElem.setAttribute("ObjRef", sCubeId);
			transSrcElem.add(cubeElem);
			mapElem.add(transSrcElem);
			// Resolves the folder without creating it. A missing folder raises
			// IllegalStateException, which no catch here handles, so it reaches the caller
			// unwrapped.
			MetadataTree metatree = getTree(treePath);

			if (metatree == null) {
				String message =
						MessageFormat.format(
								Resources.getString("LocalMetadataService.TreeDoesNotexist.fmt"), (new Object[] {
									treePath
								}));
				throw new IllegalStateException(message);
			}
			DOMElement treesElem = new DOMElement("Trees");
			DOMElement treeElem = new DOMElement("Tree");
			treeElem.setAttribute("ObjRef", metatree.getId());
			treesElem.add(treeElem);
			mapElem.add(treesElem);

			String inXml = mapElem.asXML();
			StringHolder outXml = new StringHolder();

			log.debug("Infomap Input XML: " + inXml);
			// Adds the transformation in one call with flag 0; the server's reply XML is only
			// logged.
			this.metaDataFactory.getOMIUtil().addMetadata(inXml, reposId, outXml, 0);
			log.debug("Infomap Output XML: " + outXml.value);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), e);
		} catch (MdException ex) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), ex);
		} catch (java.lang.IllegalArgumentException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Create.InfoMap.ERROR.txt"), e);
		} finally {
			if (mdStore != null) {
				try {
					mdStore.dispose();
				} catch (RemoteException e) {
					throw new ProfitabilityManagementException(
							Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
				}
			}
		}
	}

	/**
	 * Get the database information associated with the SASLibrary
	 * 
	 * @param repository
	 *            The repository to query.
	 * @param ID
	 *            The SASLibrary id.
	 * @return The ModelDatabaseInfo for the given SASLibrary
	 * @throws ProfitabilityManagementException
	 */
	@Override
	public ModelDatabaseInfo getModelDBInfoOfSASLibrary(Repository repository, String ID)
			throws ProfitabilityManagementException {
		ModelDatabaseInfo dbInfo = null;
		MdObjectStore mdStore = null;
		try {
			// This store is disposed when the method ends. Only the library whose id matches
			// case-insensitively is converted, and null is returned when none matches.
			mdStore = this.metaDataFactory.createObjectStore();
			// All libraries of the repository are fetched with the flag value 267 and then
			// filtered by id on the client.
			List objects = this.metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(),
					"SASLibrary", 267, "");
			Iterator iLibrary = objects.iterator();
			while (iLibrary.hasNext()) {
				Object metaObject = iLibrary.next();
				if (metaObject instanceof SASLibrary) {
					SASLibrary library = (SASLibrary) metaObject;
					if (library.getId().equalsIgnoreCase(ID)) {
						dbInfo = ModelMetadataUtil.toModelDatabaseInfo(repository, library, server, mdStore, this.metaDataFactory.getConnection());
						break;
					}
				}
			}
		} catch (java.rmi.RemoteException e) {
			// Failures here reuse the server-configuration error message.
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (MdException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (SasPasswordEncodingException e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidCredHandle e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidOptionName e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (InvalidOptionValue e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (AuthDomainDoesNotExist e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} catch (GenericError e) {
			throw new ProfitabilityManagementException(
					Resources.getString("LocalMetadataService.Get.Server.Configuration.Error.txt"), e);
		} finally {
			if (mdStore != null) {
				try {
					mdStore.dispose();
				} catch (RemoteException e) {
					throw new ProfitabilityManagementException(
							Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
				}
			}
		}
		return dbInfo;
	}

	/**
	 * Returns the id of the default OLAP schema's first cube whose name equals this one exactly,
	 * or null when none does.
	 */
	private String getCubeId(String name) throws ProfitabilityManagementException {
		MdObjectStore mdStore = null;
		String cubeFound = null;
		try {
			mdStore = this.metaDataFactory.createObjectStore();
			// getDefaultOlapServer opens and disposes its own store. It throws
			// IllegalStateException when there is no default server, and that propagates uncaught
			// from here.
			OlapServer olapServer = getDefaultOlapServer();

			OLAPSchema schema = (OLAPSchema) this.metaDataFactory.createComplexMetadataObject(mdStore, null, "",
					"OLAPSchema", olapServer.getSchemaId());

			Collection cubes = getObjectAssociations(mdStore, schema.getCMetadataType(), schema.getId(),
					"Cubes");

			for (Iterator iCube = cubes.iterator(); iCube.hasNext();) {
				CMetadata cube = (CMetadata) iCube.next();
				if (name.equals(cube.getName())) {
					cubeFound = cube.getId();
					break;
				}
			}
		} catch (MdException e) {
			throw new ProfitabilityManagementException(e);
		} catch (java.rmi.RemoteException e) {
			throw new ProfitabilityManagementException(e);
		} catch (ProfitabilityManagementException e) {
			throw e;
		} finally {
			try {
				mdStore.dispose();
			} catch (RemoteException e) {
				throw new ProfitabilityManagementException(
						Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);
			}
		}
		return cubeFound;
	}

	/**
	 * Set once by a constructor and used for the configuration, the permission checks and the
	 * library conversions.
	 */
	private IServer server = null;
	/**
	 * Every store, object handle and remote query in this class comes from this factory.
	 */
	private MdFactory metaDataFactory = null;
	/**
	 * Class identifier of the component whose software trees getEtlStudioCustomFolders lists.
	 */
	private static final String ETLSTUDIO_SOFTWARECOMPONENT_CLASSIDENTIFIER = "com.ralnoro.wadmin.visuals.TheAppWA";

	/**
	 * Class identifier of the component whose software trees are the roots of every folder path.
	 */
	private static final String BIPSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER = "E5F27790-2149-11D6-8828-AA0004006D06";

	private static final String BIP_FOLDER_TREETYPE = "BIP Folder";

	/**
	 * Class identifier stamped on the profitability deployed component and used to find it again
	 * on read and removal.
	 */
	private static final String PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER =
			"2222F354-7AD5-43b7-86EA-5CC9EDBD45A2";
	private static final String PMSERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER = "abmprofdata";
	private static final String BIP_FOLDER_TYPE = "Folder";
	public static final String PMCONFIG_PRODUCT_NAME = "SAS Profitability Management";
	public static final String PMCONFIG_SHORT_PRODUCT_NAME = "SAS Profitability Mgmt";
	/**
	 * Major and minor version values written to the deployed component.
	 */
	public static final String PMCONFIG_PRODUCT_MAJOR_VERSION = "2";
	public static final String PMCONFIG_PRODUCT_MINOR_VERSION = "2";
	/**
	 * Logical directory names that link each configured path to its setting.
	 */
	private static final String PMCONFIG_SASCODE_FOLDER_NAME = "SASCode";
	private static final String PMCONFIG_MODEL_FOLDER_NAME = "Model";
	private static final String PMCONFIG_INFORMATION_MAPS_METADATA_FOLDER = "Model";
	/**
	 * Property names written by createServerConfiguration and matched, ignoring case, by
	 * getServerConfiguration.
	 */
	private static final String PMCONFIG_INFORMATION_MAPS_SEPARATE = "SeparateMapsByModelName=";
	private static final String PMCONFIG_DATABASE_TYPE = "DatabaseType";
	private static final String PMCONFIG_WORKSPACE_SERVER_ID = "WorkspaceServerId";
	private static final String PMCONFIG_OLAP_SERVER_ID = "OlapServerId";
	/**
	 * Static, so it is shared by all instances and all servers. It maps each IServer to its
	 * repository collection, and Hashtable synchronises each individual get and put.
	 */
	private static Hashtable repositoryCache = new Hashtable();

}
