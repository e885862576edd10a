/*
 * Command-line batch tool that checks a metadata server for the ITMS repository and makes sure its
 * folder trees are in place. main calls parse, initialize and validate in that order. initialize
 * sets up logging, the workspace, an object store, the static OMR adapter and plugins. The lookup
 * and creation methods then use that adapter and the repository IDs that validate records. Each
 * kind of failure ends the process with its own exit code.
 */
package com.ralnoro.solutions.itms.deploy.batch;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.logical.batch.BatchDriverOptions;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.report.repository.RepositoryNameNotFoundException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.text.Message;
import com.ralnoro.wadmin.app.VersionedObjectManager;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WorkspaceFile;
import com.ralnoro.workspace.WsAbstractVersionedObjectManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.ParseException;

/**
 * This class validates the target metadata repository 'ITMS'.
 * The repository must exist and contain:
 * 
 * <ul>
 * <li>A Tree called 'ITMS'.</li>
 * <li>A software tree (Extension 'ITMSTreeType' = 'ITMS:Root'); if missing, 'ITRMSoftwareTree' is created under 'ITMS'.</li>
 * <li>A sub tree of the software tree called 'ITDataMartTree'; if missing, it is created.</li>
 * </ul>
 * 
 * If the repository or the 'ITMS' tree is missing, an exception is thrown.
 */
public class DataMartTargetValidator extends BatchDriver {
	
	/**
	 * Set by validate when the repository is found and used as the search scope by getITMSRoot and
	 * getITMSSoftwareTree; it stays null until then.
	 */
	private String m_repositoryFQID = null;		
	/**
	 * The FQID with its first nine characters removed; used as the repository argument when new
	 * metadata objects are created.
	 */
	private String m_repositoryID = null;
	
	/**
	 * Static and assigned only in initialize; every lookup or creation method dereferences m_omr,
	 * so calling one before initialize throws NullPointerException.
	 */
	private static BaseModel m_baseModel = null;
	private static OMRAdapter m_omr = null;
	
	private static final String REQUIRED_REPOSITORY = "ITMS";
	private static final String REQUIRED_SOFTWARE_TREE = "ITRMSoftwareTree";
	private static final String REQUIRED_DATAMART_TREE = "ITDataMartTree";
	
	
	/**
	 * Exit codes are 1 for remote, 2 for service, 3 for logical-type, 4 for option parsing, 5 for
	 * a missing repository, 6 for metadata and 7 for a missing required tree; unchecked exceptions
	 * are not caught here.
	 */
	public static void main(String[] args)

	{
		DataMartTargetValidator du = new DataMartTargetValidator();

		try
		{
			du.parse(args);
			du.initialize();
			du.validate();
		}
		
		catch (java.rmi.RemoteException re)
		{
			re.printStackTrace();
			System.exit(1);
		}
		catch (ServiceException se)
		{
			se.printStackTrace();
			System.exit(2);
		}
		catch (LogicalTypeException lte)
		{
			lte.printStackTrace();
			System.exit(3);
		}
		catch (ParseException e) 
		{
			// Parse errors print a localized message instead of a stack trace, since they come
			// from user input.
			System.err.println(RB.getStringResource("DataMartTargetValidator.InvalidOptions.txt"));
			System.err.println(e.getLocalizedMessage());
			System.exit(4);
		}
		catch (RepositoryNameNotFoundException e) 
		{
			e.printStackTrace();
			System.exit(5);
		}
		catch (MdException e) 
		{
			e.printStackTrace();
			System.exit(6);
		}
		catch (RequiredObjectNotFoundException e) 
		{
			e.printStackTrace();
			System.exit(7);
		}
		
		// Reached only when parse, initialize and validate all complete without throwing.
		System.exit(0);
	}

	/**
	 * Private, so main is the only way to run this class; it sets the log prefix and context name
	 * fields inherited from BatchDriver.
	 */
	private DataMartTargetValidator()
	{
		_logFilePrefix = "DataMartTargetValidator";
		_logContextName = DataMartTargetValidator.class.getName();
	}

	
	@Override
	protected void parse(String[] args) throws ParseException
	{
		try
		{
			// Replaced before super.parse so the base parser checks only the plain batch driver
			// options.
			_options = new BatchDriverOptions();
			super.parse(args);
		}
		catch (MissingOptionException e)
		{
			// Rewrapped with only the message kept, so main reports a missing option through its
			// exit-4 branch.
			throw new ParseException(e.getMessage());
		}
	}

	
	private void validate() throws ServiceException, RemoteException, MdException, RepositoryNameNotFoundException, RequiredObjectNotFoundException
	{
		
		validateSetup();
		
		MdOMIUtil util = _factory.getOMIUtil();
		
		boolean foundRep = false;
		
		Iterator reps = util.getRepositories().iterator();

		// The loop does not stop at the first match, so if several repositories are named ITMS,
		// the IDs of the last one are kept; the comparison is case-sensitive.
		while(reps.hasNext())
		{
			CMetadata thisRep = (CMetadata)reps.next();
			
			if(REQUIRED_REPOSITORY.equals(thisRep.getName()))
			{
				foundRep = true;
				
				m_repositoryFQID = thisRep.getFQID();
				m_repositoryID = m_repositoryFQID.substring(9);
			}
		}
		
		if(!foundRep)
		{
			String pattern = RB.getStringResource("DataMartTargetValidator.RepositoryNotFoundException.fmt.txt");
			
			String msg = Message.format(pattern, REQUIRED_REPOSITORY);
			
			System.err.println(msg);
			
			throw new RepositoryNameNotFoundException(msg);
		}
		
		// A missing root tree is fatal, while the two trees below it are created when absent.
		Tree ITMSRoot = getITMSRoot();
		
		if(ITMSRoot == null)
		{
			String msg = RB.getStringResource("DataMartTargetValidator.ITMSRoot.txt");
			
			System.err.println(msg);
			
			throw new RequiredObjectNotFoundException(msg);			
		}
				
		// Creation happens only when the lookup returns null. The created tree carries the
		// extension that the lookup searches for, so a second run finds it instead of adding
		// another.
		Tree softwareTree = getITMSSoftwareTree();
		
		if(softwareTree == null)
		{
			softwareTree = makeITMSSoftwareTree(ITMSRoot);
		}
		
		if(softwareTree == null)
		{
			String msg = RB.getStringResource("DataMartTargetValidator.ITMSSoftwareTree.txt");
			
			System.err.println(msg);
			
			throw new RequiredObjectNotFoundException(msg);			
		}
			
		// Looked up by name among the software tree's subtrees, so a created ITDataMartTree is
		// found on later runs.
		Tree oldDatamartTree = getITMSDatamartTree(softwareTree);
		
		if(oldDatamartTree == null)
		{
			oldDatamartTree = makeITMSDatamartTree(softwareTree);
		}
		
		if(oldDatamartTree == null)
		{
			String msg = RB.getStringResource("DataMartTargetValidator.ITMSDatamartTree.txt");
			
			System.err.println(msg);
			
			throw new RequiredObjectNotFoundException(msg);			
		}

	}
	
	/**
	 * Searches the repository in m_repositoryFQID for a Tree whose name equals the repository name
	 * ITMS, asking for Id, Name, TreeType and Desc. It returns the first match, or null when the
	 * result is null or empty.
	 */
	public Tree getITMSRoot() throws MdException, java.rmi.RemoteException{
		
		MdOMIUtil util = _factory.getOMIUtil();
		
		Tree tree = null;
		
		StringBuffer buf = new StringBuffer();
		
		buf.append("<XMLSELECT Search=\"Tree[@name='" + REQUIRED_REPOSITORY + "']\"/>");
		buf.append("<TEMPLATES>");
		buf.append("<Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
		buf.append("</TEMPLATES>");
		
		String sOptions = buf.toString();
		
		List foundTrees = util.getMetadataObjectsSubset(m_omr.getOMRStore(), m_repositoryFQID, "Tree", 
				388,  
				sOptions);
		
		if(foundTrees != null && foundTrees.size() > 0){
			
			tree = (Tree)foundTrees.get(0);
		}
		
		
		return tree;
		
	}
	
	/**
	 * The search matches any tree in the repository that has the extension ITMSTreeType=ITMS:Root,
	 * whatever its name or parent; only the first hit is returned.
	 */
	public Tree getITMSSoftwareTree() throws MdException, java.rmi.RemoteException{
		
		MdOMIUtil util = _factory.getOMIUtil();
		
		Tree tree = null;
		
		StringBuffer buf = new StringBuffer();
		
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='ITMSTreeType' and @value='ITMS:Root']]\"/>");
		buf.append("<TEMPLATES>");
		buf.append("<Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
		buf.append("</TEMPLATES>");
		
		String sOptions = buf.toString();
		
		List foundTrees = util.getMetadataObjectsSubset(m_omr.getOMRStore(), m_repositoryFQID, "Tree", 
				388,  
				sOptions);
		
		if(foundTrees != null && foundTrees.size() > 0){
			
			tree = (Tree)foundTrees.get(0);
		}
		
		
		return tree;
		
	}

	/**
	 * Returns the first subtree named exactly ITDataMartTree, or null when the subtree list is
	 * null, empty or has no such name.
	 */
	public Tree getITMSDatamartTree(Tree softwareTree) throws MdException, java.rmi.RemoteException{
		
		List foundTrees = softwareTree.getSubTrees(true);
		
		if(foundTrees != null && foundTrees.size() > 0){
			
			for(int i = 0; i < foundTrees.size(); i++){
				
				Tree dmTree = (Tree)foundTrees.get(i);
				
				if(REQUIRED_DATAMART_TREE.equals(dmTree.getName())){
					return dmTree;
				}
			}
		}
			
		return null;
		
	}
	
	
	/**
	 * Builds a VARCHAR extension ITMSTreeType with value ITMS:Root, then a folder tree named
	 * ITRMSoftwareTree whose parent is ITMSRoot. The extension is what lets getITMSSoftwareTree
	 * find this tree later.
	 */
	public Tree makeITMSSoftwareTree(Tree ITMSRoot) throws MdException, java.rmi.RemoteException{
		
		_factory.getOMIUtil();
		
		Extension ext = (Extension)m_omr.getOMRFactory().
			createComplexMetadataObject(m_omr.getOMRStore(), "ITMSTreeType", "Extension", m_repositoryID);
		
		ext.setUsageVersion("0");
		ext.setExtensionType("VARCHAR");
		ext.setValue("ITMS:Root");
		
		Tree tree = (Tree)m_omr.getOMRFactory().
			createComplexMetadataObject(m_omr.getOMRStore(), "ITRMSoftwareTree", "Tree", m_repositoryID);
		
		tree.setPublicType("Folder");
		tree.setUsageVersion("1000000");
		tree.setParentTree(ITMSRoot);
		tree.setTreeType("BIP Folder");
		
		// The extension list is read, added to and set back, so any extensions already on the tree
		// are kept.
		AssociationList extList = tree.getExtensions();		
		extList.add(ext);		
		tree.setExtensions(extList);
		
		// Called after every attribute and the extension are set, so the update carries the tree's
		// complete state.
		tree.updateMetadataAll();

		return tree;
		
	}
	
	/**
	 * Mirrors makeITMSSoftwareTree, but with value ITMS:DataMarts and the software tree as parent;
	 * this class finds the result by name, not by this extension.
	 */
	public Tree makeITMSDatamartTree(Tree softwareTree) throws MdException, java.rmi.RemoteException{
		
		_factory.getOMIUtil();
		
		Extension ext = (Extension)m_omr.getOMRFactory().
			createComplexMetadataObject(m_omr.getOMRStore(), "ITMSTreeType", "Extension", m_repositoryID);
		
		ext.setUsageVersion("0");
		ext.setExtensionType("VARCHAR");
		ext.setValue("ITMS:DataMarts");
		
		Tree tree = (Tree)m_omr.getOMRFactory().
			createComplexMetadataObject(m_omr.getOMRStore(), "ITDataMartTree", "Tree", m_repositoryID);
		
		tree.setPublicType("Folder");
		tree.setUsageVersion("1000000");
		tree.setParentTree(softwareTree);
		tree.setTreeType("BIP Folder");
		
		AssociationList extList = tree.getExtensions();		
		extList.add(ext);		
		tree.setExtensions(extList);
		
		tree.updateMetadataAll();

		return tree;
		
	}
	
		
	@Override
	public void initialize() throws RemoteException, ServiceException, LogicalTypeException {
		// Remote, service and logical-type failures are printed and rethrown here, so main exits
		// with the matching code.
		try {

			super.initialize();
			// Log initialization
			Log.initAlreadyConfiguredLogger(_logContextName, _logFileName);
			super.initializeWorkspace();
			
			Workspace wksp = Workspace.getWorkspace();
			
			// Fixed workspace flags, applied whatever arguments the user passed to main.
			String[] args = { "-serverLog", "-debug", "-consoleLog" };
			Workspace.processCommandLineArguments(args);

			if (wksp.getAppDefaultsFile() == null)
			{
				wksp.setAppDefaultsFile(new WorkspaceFile());
			}

			// register the versioned object manager
			WsAbstractVersionedObjectManager.setInstance(new VersionedObjectManager());

			// set the workspace if not already set
			WorkspaceFile wkspFile = wksp.getWorkspaceFile();
			// Workspace file choice: keep the existing one, else use the security context's, else
			// create a new empty WorkspaceFile.
			if (wkspFile == null)
			{
				// created basic non-persistent workspace file
				if (_securityContext.getWorkspaceFile() == null)
				{
					wkspFile = new WorkspaceFile();
				}
				else
				{
					wkspFile = _securityContext.getWorkspaceFile();
				}

				wksp.setWorkspaceFile(wkspFile);
			}
			
			// Created before the OMRAdapter, which is built from _factory and needs the store in
			// place.
			_factory.createObjectStore(null, "DataMartTargetValidator");
			
			// Set up model
			m_baseModel = new BaseModel();
			// Set up omr adapter
			m_omr = new OMRAdapter(m_baseModel, _factory, this.getClass().getName());
			// Runs last; a bad plugin directory is reported by a stack trace and does not stop
			// initialize.
			initializePlugins();
			
		} 
		catch (java.rmi.RemoteException re)
		{
			re.printStackTrace();  
			throw re;
		}
		catch (ServiceException se)
		{
			se.printStackTrace();
			throw se;
		}
		catch (LogicalTypeException lte)
		{
			lte.printStackTrace();
			throw lte;
		}
	}    
	
	
	
	/**
	 * Collects the plugin directories, hands them to a DeployPluginLoader, and registers that
	 * loader with the workspace and the object factory. Returns true on success and false on
	 * InvalidPluginDirectoryException.
	 */
	private boolean initializePlugins()
	{
		try
		{
			ArrayList lPluginDirs = new ArrayList();

			String pluginsDir = Workspace.getWorkspace().getPluginsDir();

			if(pluginsDir != null)
			{
				lPluginDirs.add(pluginsDir);
			}
			else
			{
				// Fallback when the workspace has no plugins directory; for example, a user.dir of
				// /opt/app with separator "/" gives /opt/app/plugins.
				lPluginDirs.add(System.getProperty("user.dir") +
						System.getProperty("file.separator") + "plugins");
			}

			// The AddPluginDir system property, when set, adds one more directory after the main
			// one.
			String sAdditionalPluginDir = System.getProperty("AddPluginDir");
			if (sAdditionalPluginDir != null)
			{
				lPluginDirs.add(sAdditionalPluginDir);
			}

			// Create plugin loader and initialize the plugins       
			System.out.println("\n\n");
			DeployPluginLoader plLoader =
				new DeployPluginLoader(lPluginDirs);

			plLoader.initializePlugins();	 
			Workspace.getWorkspace().setPluginLoader(plLoader);
			ObjectFactory.initializePlugins(plLoader);

			return true;
		}   
		catch (InvalidPluginDirectoryException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
}
