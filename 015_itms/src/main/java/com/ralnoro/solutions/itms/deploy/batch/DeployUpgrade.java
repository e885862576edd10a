package com.ralnoro.solutions.itms.deploy.batch;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.logical.batch.BatchDriverOptions;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.promotion.PromotionUtil;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.VersionIncompatibleException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.OMRSASLibrary;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.ProcessStatus;
import com.ralnoro.services.util.UpgradeInterface;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.migration.ITDataMartMigrator;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.text.Message;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.wadmin.app.VersionedObjectManager;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WorkspaceFile;
import com.ralnoro.workspace.WsAbstractVersionedObjectManager;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.ParseException;

/**
 * Hosts the methods to upgrade the IT Data Mart jobs and objects in a deployed IT Data Mart. 
 */
public class DeployUpgrade
    extends BatchDriver
{
	private String m_sITDataMartId = null; 
	private String m_sServerName = "SASITRM";
	private ServerContext m_defaultServer = null;
	private Tree m_sITDataMartTree = null;
	private static boolean m_bMemTrace = false;
	private static final Runtime s_runtime = Runtime.getRuntime();
	private static BaseModel m_baseModel = null;
	private static OMRAdapter m_omr = null;
	private static UserContextInterface m_userContext = null;
	
    /**
     * Needed for parsing command line arguments.
     */
    public static final String OPTION_IT_DATAMART_NAME = "ITDataMartName";
    
    /**
     * Needed for parsing command line arguments.
     */
    public static final String OPTION_IT_DATAMART_ID = "ITDataMartId";
	
    /**
     * Needed for parsing command line arguments.
     */
    public static final String OPTION_SERVER = "Server";
    
    /**
     * Needed for parsing command line arguments.
     */
    public static final String OPTION_MEMTRACE = "memtrace";
    
    
    /**
     * Main method for running this batch driver.
     * 
     * @param args arguments for the batch driver. Use the -? option for the help.
     */
    public static void main(String[] args)
    {			
    	DeployUpgrade du = new DeployUpgrade();
    	int exitCode = 0;
        try
        {
        	du.parse(args);
        	du.initialize();
        	du.validateSetup();
        	du.upgradeDataMart();
        }
        catch(RemoteException re)
        {
            re.printStackTrace();
            exitCode = 1;
        }
        catch(MdException re)
        {
            re.printStackTrace();
            exitCode = 1;
        }
        catch(ServiceException se)
        {
            se.printStackTrace();
            exitCode = 1;
        }
        catch (LogicalTypeException lte)
        {
        	lte.printStackTrace();
        	exitCode = 1;
        }
        catch (ParseException e)
        {
        	System.err.println(RB.getStringResource("DeployUpgrade.InvalidOptions.txt"));
        	System.err.println(e.getLocalizedMessage());
        	exitCode = 1;
        }

        // The process exits with status 1 when one of the exceptions above was caught, else 0.
        System.exit(exitCode);
    }
    
    
    /**
     * Constructor.
     */
    private DeployUpgrade()
    {
        super();
        _logFilePrefix = "DeployUpgrade";
        _logContextName = DeployUpgrade.class.getName();
    }
    
    
    /**
     * Parses the arguments to the Drivers main method.
     * 
     * @param  args  command-line arguments
     * @throws ParseException for errors parsing the command line
     */
    protected void parse(String[] args) throws ParseException
    {
        try
        {
            // The options must be set before super.parse, which reads _options. ITDataMartId is
            // marked required, so a missing id shows up as a ParseException.
            _options = new DeployUpgradeOptions();
            super.parse(args);
            
            // If the ITDataMartId option is specified,
            if( _commandLine.hasOption( OPTION_IT_DATAMART_ID))
            {
	            // Obtain the value.
	            m_sITDataMartId = _commandLine.getOptionValue( OPTION_IT_DATAMART_ID);
            }
            
            // If the input server is specified
            if( _commandLine.hasOption( OPTION_SERVER))
            {
            	// Obtain the value.
            	m_sServerName = _commandLine.getOptionValue( OPTION_SERVER);
            }
            
            // If the memtrace option is present (and the value isn't important,
            // just the presence of the attribute)
            if (_commandLine.hasOption(OPTION_MEMTRACE))
            {
            	m_bMemTrace = true;
            }
            return;
        }
        catch (MissingOptionException e)
        {
            throw new ParseException(e.getMessage());
        }
    }
    
    /**
     * Initializes the Deployment driver.
     * 
     * @throws RemoteException if there is a remote invocation error
     * @throws ServiceException if there is an error on the server
     * @throws LogicalTypeException 
     */
    public void initialize() throws RemoteException, ServiceException, LogicalTypeException
    {
        try
        {
            super.initialize();

            // Ensure that the log4j logger was initialized
            Log.initAlreadyConfiguredLogger(_logContextName, _logFileName);

            // The workspace has to exist before Workspace.getWorkspace and the plugin loader are
            // used below.
            super.initializeWorkspace();

            // Inititalize Workspace
            Workspace wksp = Workspace.getWorkspace();

            // Needed to locate the workspace file
            String[] args = { "-serverLog", "-debug", "-consoleLog" };
            Workspace.processCommandLineArguments(args);

            // Dummy app defaults file
            if (wksp.getAppDefaultsFile() == null)
               wksp.setAppDefaultsFile(new WorkspaceFile());

            VersionedObjectManager mgr = new VersionedObjectManager();
            WsAbstractVersionedObjectManager.setInstance(mgr);         

            WorkspaceFile wkspFile = wksp.getWorkspaceFile();
            if (wkspFile == null)
            {
               // The workspace file is taken from the security context when the workspace has
               // none; otherwise an empty WorkspaceFile is created.
               if (_securityContext.getWorkspaceFile() == null)
                  wkspFile = new WorkspaceFile();
               else 
                  wkspFile = _securityContext.getWorkspaceFile();
            
               wksp.setWorkspaceFile(wkspFile);
            }
            
            m_userContext = Workspace.getWorkspace().getSessionContext().getUserContext();
            // Create an Object Store
            _factory.createObjectStore( null, "DeployUpgrade");
            
            m_baseModel = new BaseModel();
            m_omr = new OMRAdapter( m_baseModel, _factory, this.getClass().getName());
            
            initializePlugins();
            
            /*  Convert the server name into a ServerContext - Required on migrate311ITDataMart */
            if(m_sServerName != null)
            {
            	// An unknown server name falls back to the repository's default server context.
            	// Because m_sServerName starts as "SASITRM", this lookup normally runs.
            	m_defaultServer = ITMSDataUtil.getServerContext(m_omr.getOMRStore(),m_sServerName);
            	if(m_defaultServer == null)
            		m_defaultServer = ITMSDataUtil.getDefaultServerContext(m_omr.getOMRStore());
            }

        }
        catch ( RemoteException re )
        {
            re.printStackTrace();
            throw re;
        }
        catch ( ServiceException se )
        {
            se.printStackTrace();
            throw se;
        }
        catch (LogicalTypeException lte)
        {
           lte.printStackTrace();
           throw lte;
	    }
        catch (MdException e)
        {
           e.printStackTrace();
           throw new RemoteException(e.getMessage(), e);
        }
    }
    
    private boolean initializePlugins()
    {
        boolean result = false;
        try
        {
            ArrayList lPluginDirs = new ArrayList();
            
            String pluginsDir = Workspace.getWorkspace().getPluginsDir();
            if ( pluginsDir != null )
            {
                lPluginDirs.add( pluginsDir );
            }
            else
            {
                // With no plugins dir configured, the loader uses user.dir/plugins; the
                // AddPluginDir system property adds a second directory.
                lPluginDirs.add( System.getProperty("user.dir") + System.getProperty("file.separator") + "plugins" );
            }
            
            String sAdditionalPluginDir = System.getProperty("AddPluginDir");
            
            if (sAdditionalPluginDir != null ) {
                lPluginDirs.add(sAdditionalPluginDir);
            }
                 
            System.out.println("\n\n");
            DeployPluginLoader plLoader = new DeployPluginLoader(lPluginDirs);
            plLoader.initializePlugins();

            Workspace.getWorkspace().setPluginLoader( plLoader );
            ObjectFactory.initializePlugins( plLoader );
            result = true;
        }
        catch (InvalidPluginDirectoryException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    
    /**
     * Upgrade the IT Data Mart.
     * 
     * @throws MdException  for errors in the OMR
     */
    protected void upgradeDataMart() throws MdException
    {
   		try
		{
   			// The Tree is acquired by id through the OMR adapter; a wrong id or type leaves
   			// m_sITDataMartTree null and nothing is upgraded.
   			if ( m_sITDataMartId != null)
	   			m_sITDataMartTree = (Tree)m_omr.acquireOMRObject( m_sITDataMartId, "Tree");
   			if( m_sITDataMartTree != null)
   			{
   				upgradeDataMartTree(m_sITDataMartTree);
   				upgradeJobs( m_sITDataMartTree);
   				upgradeNonJobObjects( m_sITDataMartTree);
   			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
   		
    }
    
    private static void logUsedMemory()
    {
    	if (m_bMemTrace)
    	{
        	// Get the calling Stack trace element for log messages
        	StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
        	String className = ste.getClassName();
        	String methodName = ste.getMethodName();
        	String lineNum = new Integer(ste.getLineNumber()).toString();
        	String	totalMemory = NumberFormat.getInstance().format(s_runtime.totalMemory());
        	String	usedMemory = NumberFormat.getInstance().format(s_runtime.totalMemory() - s_runtime.freeMemory());
    		
    		// Log the used Memory
    		MigrationUtils.logDebug(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.Memtrace.Record.fmt", 
    				Util.getDateTimeStamp(), className, methodName, lineNum, totalMemory, usedMemory));
    		
    		// Update memory values and display it
			MemoryMXBean bigBean = ManagementFactory.getMemoryMXBean();
			MemoryUsage heap = bigBean.getHeapMemoryUsage();
			MemoryUsage nonHeap = bigBean.getNonHeapMemoryUsage();
			String[] parms1 = {Util.getDateTimeStamp(), className, methodName,
					lineNum, "Heap", (new Long(heap.getUsed())).toString()};
    		MigrationUtils.logDebug(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.Memtrace.MemoryMXBean.fmt", 
    				parms1));
			String[] parms2 = {Util.getDateTimeStamp(), className, methodName,
					lineNum, "Non-Heap", (new Long(nonHeap.getUsed())).toString()};
    		MigrationUtils.logDebug(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.Memtrace.MemoryMXBean.fmt", 
    				parms2));
			Iterator it = ManagementFactory.getMemoryPoolMXBeans().iterator();
			while (it.hasNext())
			{
			    MemoryPoolMXBean item = (MemoryPoolMXBean)it.next();
			    String itemName = item.getName();
			    MemoryUsage usage = item.getUsage();
			    String[] parms3 = {Util.getDateTimeStamp(), className, methodName,
			    		lineNum, itemName, new Long(usage.getUsed()).toString()};
	    		MigrationUtils.logDebug(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.Memtrace.MemoryPoolMXBean.fmt", 
	    				parms3));
			}
    	}    	
    }
    
    
    /**
     * Upgrade the jobs inside an IT Data Mart.
     * 
     * @param t  tree of jobs to upgrade
     * @throws MdException  for errors in the OMR
     * @throws RemoteException  for errors in the OMR
     */
    protected void upgradeJobs( Tree t)
        throws RemoteException, MdException
    {
        boolean upgradeJobs = true;
        upgradeObjects( t, upgradeJobs);
    }
    
    /**
     * Upgrade all the other (non-job) objects in the IT Data Mart.
     * 
     * @param t  tree of objects to upgrade
     * @throws MdException  for errors in the OMR
     * @throws RemoteException  for errors in the OMR
     */
    protected void upgradeNonJobObjects( Tree t)
        throws RemoteException, MdException
    {
    	boolean upgradeJobs = false;
    	upgradeObjects( t, upgradeJobs);
    }

    /**
     * Recursively upgrade all the objects in the tree.
     * 
     * @param t  The tree object 
     * @param upgradeJobs  boolean flag to indicate whether to just upgrade jobs (true), or all object (false)
     * @throws MdException  for errors in the OMR
     * @throws RemoteException  for errors in the OMR
     */
    protected void upgradeObjects( Tree t, boolean upgradeJobs)
        throws RemoteException, MdException
    {
    	// In the jobs pass, the tree itself and non-job members are skipped; in the non-jobs pass,
    	// Jobs are skipped. Sub-trees are handled before members at every level.
    	if(! upgradeJobs)
    	{
	        // Handle the tree object itself
	        performCustomUpgrade( t);
    	}

        // If the tree (IT Data Mart) has nested sub-trees (aka folders), 
        // recursively handle them.
        Object[] subtrees = t.getSubTrees( true).toArray();
        if( subtrees != null && subtrees.length>0)
        {
            for( int i=0; i<subtrees.length; i++)
            {
                Object o = subtrees[ i];
                if( o instanceof Tree)
                {
                    Tree subT = (Tree)o;
                    upgradeObjects( subT, upgradeJobs);
                }
            }
        }
        
        Object[] members = t.getMembers( true).toArray();
        if( members != null && members.length>0)
        {
            for( int i=0; i<members.length; i++)
            {
                Object o = members[ i];
                
                if (o instanceof Job)
                {
                	if (upgradeJobs)
                	{
                		performCustomUpgrade( ( Job)o);
                	}
                }
                else if ( o instanceof JFJob)
                {
                	deleteDeployedJob( ( JFJob)o);
                }
                else 
                {
                	// SASLibrary members are routed to their own overload by the Object overload.
                	if (! upgradeJobs)
                	{
                		// Handle any objects on the tree directly, other than Jobs and
                		//   SAS Libraries (which are coded for separately)
                		performCustomUpgrade( o);
                	}
                }
            }
        }
    }
    
    /**
     * Deletes a deployed job from the metadata.
     * @param jfjob the deployed job to delete
     * @throws RemoteException
     * @throws MdException
     */
    private void deleteDeployedJob(JFJob jfjob) throws RemoteException, MdException
    {
		MigrationUtils.logWarn(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.deleteDeployedJob.fmt", jfjob.getName()));
		jfjob.delete();
		jfjob.updateMetadataAll();
    }
    
    /** 
     * Upgrade a process job.
     * @param  omrJob  the process job to upgrade
     * @throws RemoteException
     */
    private void performCustomUpgrade( Job omrJob) throws RemoteException
    {
    	try
    	{
    		MigrationUtils.logInfo(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.startJob.fmt", omrJob.getName()));
    		
			String pubType = omrJob.getPublicType();
			// An empty or blank PublicType is set to "Job" before the upgrade call.
			if ( pubType == null || pubType.trim().length() == 0)
			{
    			pubType = "Job";
    			omrJob.setPublicType( pubType);
			}
			
    		// Any failure is logged per job and swallowed, so one bad job does not stop the rest
    		// of the tree.
    		ProcessStatus status = new ProcessStatus( ProcessStatus.getLogger("com.ralnoro.publicobjects.etl"), ProcessStatus.generateLoggingName( omrJob));
    		UpgradeJobAction.upgradeJob(status, omrJob, m_userContext);
    		
    		MigrationUtils.logInfo(DeployUpgrade.class, Message.format(RB.getResources(), "DeployUpgrade.successfulJob.fmt", omrJob.getName()));
    		logUsedMemory();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		String msg = Message.format(RB.getResources(), "DeployUpgrade.failedJob.fmt", omrJob.getName());
    		MigrationUtils.logInfo(DeployUpgrade.class, msg);
    	}
    	catch (Throwable t)
    	{
    		t.printStackTrace();
    		String msg = Message.format(RB.getResources(), "DeployUpgrade.failedJob.fmt", omrJob.getName());
    		MigrationUtils.logError(DeployUpgrade.class, msg);
    	}
    }
    
	/** 
	 * Upgrade a SAS Library (SASLibrary).
     * @param inLib  the OMR SAS Library object to upgrade
     * @throws RemoteException
	 */
	private void performCustomUpgrade( SASLibrary inLib) throws RemoteException
	{
		String name = inLib.getName();
		String id = null;
		String type = inLib.getClass().getName();
		
		try
		{
			id = inLib.getId();
			type = inLib.getCMetadataType();

			MdStore parentStore = inLib.getObjectStore();
	        MdFactory factory = parentStore.getFactory();
	        MdObjectStore childStore = factory.createObjectStore();
	        // Must execute the following prior to the loadOMRObjectById()
	        // to ensure that the returned reference is within the context
	        // of the childStore rather than the parent store.
	        childStore.setDeepCopyObjects(true); 
	        // The SASLibrary is reloaded into a child store with all depths, so its associations
	        // can be edited and written separately from the parent store.
	        SASLibrary newLib = (SASLibrary)loadOMRObjectById(factory, childStore, id, type);
	        
	        // Track whether or not we need to do an update
	        boolean modified = false;
	        
	        // Ensure that the Deployed Servers association is set to
	        // the default server
	        AssociationList libSrv = newLib.getDeployedComponents(true);
	        String		currentServerId = null;
	        // If the list has at least one entry, take the id of the first one
	        if (libSrv != null && libSrv.size() > 0)
	        {
	        	ServerComponent currentServer = (ServerComponent)libSrv.get(0);
	        	currentServerId = currentServer.getId();
	        }
	        // If there is more than one server, or the single
	        // associated server isn't the server we should be 
	        // associated with, fix it.
	        if (libSrv.size() > 1 
	        		|| currentServerId == null 
	        		|| ! currentServerId.equals(m_defaultServer.getId()))
	        {
	        	// Clear all of the old associated Servers and add only
	        	// the default one
	        	libSrv.clear();
	        	libSrv.add(m_defaultServer);
	        	// Set the defaultServer 
	        	newLib.setDeployedComponents(libSrv);
	        	modified = true;
	        }
	        // Compare the usage version encoded value with the current integer (double) encoded value
	        double usageVersion = newLib.getUsageVersion();
	        // A library already at the current encoded version is only written back when the
	        // server association changed; the child store is disposed only on that path.
	        if(usageVersion == OMRSASLibrary.CURRENT_VERSION.encode())
	        {
	        	// The OMR Library is at the appropriate version 
	        	// but check if we need to update the server association
	        	if (modified)
	        	{
	        		newLib.updateMetadataAll();
	        		childStore.updatedMetadataAll();
	        		childStore.dispose();
	        	}
	        	return;
	        }
	        // We now have encapsulated usage and compatibility versions 
	    	UsageVersion uv = UsageVersion.decode(usageVersion);
	        
	        // Check the stored version against the range from 0.0 up to
	        // the current version
			if( ! uv.isCompatible(new UsageVersion(0,0), OMRSASLibrary.CURRENT_VERSION))
			{
				// Raise exception
				throw new VersionIncompatibleException( this.getClass().getName(), OMRSASLibrary.CURRENT_VERSION, uv);
			} 

			// Set the PublicType and Usage version to the current version
			if (! newLib.getPublicType().equals("Library"))
			   newLib.setPublicType("Library");
			// Set or possibly reset the usage version
	        if(newLib.getUsageVersion() < OMRSASLibrary.CURRENT_VERSION.encode())
			   newLib.setUsageVersion(OMRSASLibrary.CURRENT_VERSION.encode());
			// The library is written back, then the child store, so changes made on the deep copy
			// reach the repository.
			newLib.updateMetadataAll();
	        childStore.updatedMetadataAll();
	        childStore.dispose();
	        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeSuccess.fmt.txt", type, name, id);
	        MigrationUtils.logInfo(DeployUpgrade.class, msg);
	        logUsedMemory();
		}
		catch (ServiceException  e)
	    {
			String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, e.getLocalizedMessage());
	        MigrationUtils.logError(DeployUpgrade.class, msg);
	    }
	    catch (RemoteException e)
	    {
	        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, e.getLocalizedMessage());
	        MigrationUtils.logError(DeployUpgrade.class, msg);
	    }  
	    catch (MdException e)
	    {
	        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, e.getLocalizedMessage());
	        MigrationUtils.logError(DeployUpgrade.class, msg);
   		}
	    catch (Throwable t)
	    {
    		t.printStackTrace();
	        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, t.getLocalizedMessage());
	        MigrationUtils.logError(DeployUpgrade.class, msg);
	    }
	}
    
    /** 
     * Get the Smart Object for a metadata object and call its
	 * "upgradeFromPreviousVersion" method if it supports upgrading.
	 * 
	 * @param  o  a non-Job object to upgrade
     * @throws RemoteException
     */
    private void performCustomUpgrade( Object o)
           throws RemoteException
    {
        String name = null;

        // Handle SAS Libraries
        if (o instanceof SASLibrary)
        {
        	performCustomUpgrade((SASLibrary)o);
        	return;
        }

        if ( o instanceof PrimaryType)
        {
            PrimaryType meta  = ( PrimaryType )o;
            name = meta.toString();
            String id = null;
	        String type = meta.getClass().getName();

            try
            {
                name = meta.getName();
                id = meta.getId();
                type = meta.getCMetadataType();
                // Get the actual object from the OMR (as a SmartObject)
                MetadataInterface smartObject = PromotionUtil.getSmartObject( _server, id, type);
                if ( smartObject != null)
                {
                	if ( smartObject instanceof UpgradeInterface)
                	{
                 		UpgradeInterface upgrade = ( UpgradeInterface)smartObject;
                		upgrade.upgradeFromPreviousVersion();
                		smartObject.update();
                		
        		        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeSuccess.fmt.txt", type, name, id);
        		        MigrationUtils.logInfo(DeployUpgrade.class, msg);
		                
                	}
					// Log the memory usage when tracing is enabled
			        logUsedMemory();
                }
            }
		    catch (ServiceException  e)
		    {
		        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, e.getLocalizedMessage());
		        MigrationUtils.logError(DeployUpgrade.class, msg);
		    }
		    catch (RemoteException e)
		    {
		        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, e.getLocalizedMessage());
		        MigrationUtils.logError(DeployUpgrade.class, msg);
		    }
		    catch (Throwable t)
		    {
    			t.printStackTrace();
		        String msg = Message.format(RB.getResources(), "DeployUpgrade.ObjectUpgradeFailed.fmt.txt", type, name, id, t.getLocalizedMessage());
		        MigrationUtils.logError(DeployUpgrade.class, msg);
		    }
        }
    }

	/**
	 * Migrates the IT Data Mart tree to the 3.1.1 layout and then makes sure
	 * its name does not clash with another data mart.
	 * 
	 * @param dmT the oldDataMart Tree
	 * @throws RemoteException 
	 * @throws MdException 
	 */
	private void upgradeDataMartTree( Tree dmT) throws RemoteException, MdException
	{
		// Set up things we need in the process
		ITMSDataUtil.loadOMRObjectById(m_baseModel, m_omr, dmT.getId(), dmT.getCMetadataType());
		MdObjectStore store = m_omr.getOMRStore();
		
		// Transform old itdm metadata to 3.1.1 algorithm.
		ITDataMartMigrator.migrate311ITDataMart( store, dmT, m_defaultServer);
		
		MdFactory factory = m_omr.getOMRFactory();
		makeNameUnique(dmT, store, factory);
	}

	private void makeNameUnique(Tree tree, MdObjectStore mdStore, MdFactory mdFact) throws MdException  
	{
		String currentName = null;

		try
		{
			AssociationList mems = tree.getMembers();
	
			// find the Group object - Root-Catalog
			Group grp = null;
			// The loop stops at the first Group among the tree members; if none exists, the name
			// is left as it is.
			for (int i=0; i< mems.size() && grp==null; i++) {
	
				Root r = (Root)mems.get( i);
				if (r instanceof Group)
					grp = (Group)r;
			}
			if ( grp == null)
				return;
	
			String originalName = grp.getName();
			String originalId = grp.getId();
	
			boolean needNameChange = false;
			currentName = originalName;
	
			// get all the other data marts
			List existing = getAllDataMarts(mdStore, mdFact);
	
			boolean nameUnique = false;
			int renameAttempts = 0;
	
			// This repeats until currentName matches no other ITDataMart group by trimmed name,
			// ignoring the group with this mart's own id. Each clash produces a new candidate: the
			// first attempt uses the copyFirst format with the original name, and attempt n, for n
			// of 2 or more, uses copySubsequent with the original name and n. For example, if "A"
			// and its first copy name are both taken, the next candidate is built from "A" and
			// "2".
			while (! nameUnique)
			{
				nameUnique = true;
				Iterator it = existing.iterator();
				while (it.hasNext() && nameUnique)
				{
					Root r = (Root)it.next();
					String thisName = r.getName();
					String thisId = r.getId();
	
					if (! thisId.equals(originalId))
					{
						if (currentName.trim().equals(thisName.trim()))
							nameUnique = false;
					}
				}
	
				// name is unique.
				if (nameUnique)
				{
					// if needed, change name to an available name.
					if (needNameChange)
					{
						// set name on group
						grp.setName(currentName);
						// update group metadata.
						grp.updateMetadataAll();
					}
	
					// if the name of the tree is not 'currentName', then update
					// it.
					String tName = tree.getName();
					if (!tName.equals(currentName))
					{
						tree.setName(currentName);
						tree.updateMetadataAll();
					}
					return;
				}
	
				// we need to change the name. append a copy number and check
				// for uniqueness.
				renameAttempts++;
	
				// format (originalName, copyNumber)
				if (renameAttempts == 1)
				{
					String msgFmt = RB
							.getStringResource("DeployUpgrade.copyFirst.msg.fmt");
					currentName = MessageFormat.format(msgFmt, originalName);
				}
				else
				{
					String msgFmt = RB
							.getStringResource("DeployUpgrade.copySubsequent.msg.fmt");
					currentName = MessageFormat.format(msgFmt, originalName, Integer
							.toString(renameAttempts));
				}
				needNameChange = true;
	
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}

	}
	
	private List getAllDataMarts(MdObjectStore mdStore, MdFactory mdFact)
	{
		StringBuffer buf = new StringBuffer();

		// Select all groups whose PublicType is ITDataMart
		buf.append("<XMLSELECT Search=\"@PublicType='ITDataMart'");
		buf.append("\"/>");

		// The template asks only for Id and Name, which are all that makeNameUnique compares.
		buf.append("<TEMPLATES><Group Id=\"\" Name=\"\" />>");
		buf.append("</TEMPLATES>");
		String sOptions = buf.toString();
		
		ArrayList result = new ArrayList();
		try
		{
			String reposFQId = mdFact.getOMIUtil().getFoundationReposID();
			List found = mdFact.getOMIUtil().getMetadataObjectsSubset(mdStore, reposFQId,
					"Group", 8324,
					sOptions);
			result.addAll(found);
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}		
		catch (RemoteException e)
		{
			e.printStackTrace();
		}

		return result;

	}

   /**
    * Load an OMR object, including deep association(s).
    * 
    * @param factory the omr factory
    * @param store the omr metadata store
    * @param metadataId the omr id of the object to load
    * @param metadataType the type of the object to load
    * @return the omr metadata object
    * @throws MdException or RemoteException if there is an error communicating with the omr.
    */
   private static Root loadOMRObjectById(MdFactory factory, MdStore store, String metadataId, String metadataType) throws MdException, RemoteException
   {
       Root dObject = null;
       // OMI flags for the deep metadata query
       int fFlags = 524616;
       dObject = (Root)factory.getOMIUtil().getMetadataAllDepths(store, metadataType, metadataId, null, null, null, fFlags);
       return dObject;
   }

   /**
    * Defines the options for this driver.
    */
   private class DeployUpgradeOptions extends BatchDriverOptions
   {
      protected DeployUpgradeOptions()
      {
          Option option = new Option( OPTION_IT_DATAMART_ID, true, 
  				RB.getStringResource( "DeployUpgrade.datamartOption.desc.txt"));
          option.setArgName( OPTION_IT_DATAMART_ID);
          option.setRequired(true);
          addOption( option);
          
          option = new Option( OPTION_SERVER, true,
                  RB.getStringResource( "DeployUpgrade.serverOption.desc.txt"));
          option.setArgName( OPTION_SERVER);
          option.setRequired(false);
          addOption( option);
          
          // The memtrace option is declared with an argument, but parse only checks whether it is
          // present.
          option = new Option( OPTION_MEMTRACE, true,
                  RB.getStringResource( "DeployUpgrade.memtraceOption.desc.txt"));
          option.setArgName( OPTION_MEMTRACE);
          option.setRequired(false);
          addOption( option);
      }  
   }
}
