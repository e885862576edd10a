/*
 * Runs the command-line migration of legacy ITMS metadata and then removes the leftover objects
 * from the metadata server. main parses the options, calls initialize() to build the shared static
 * store, OMI utility, base model and adapter, and then runs migrate(). migrate() does work only
 * when -migrate was given, a repository named exactly ITMS exists and an "ITRM Software" component
 * is found. It then runs a fixed chain of migration and cleanup steps, and each static helper
 * reads the static fields, so initialize() must run before any of them. The process exit code ORs
 * 4 for a status with errors, 8 for a caught exception, and the driver's own return code.
 */
package com.ralnoro.solutions.itms.deploy.migration.batch;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.promotion.Log;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.util.ProcessStatus;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.migration.ITDataMartMigrator;
import com.ralnoro.solutions.itms.models.migration.ITFormulaMigrator;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.solutions.itms.models.transformation.ElapsedTimer;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Supports the ITMS migration in command line mode.
 */
public class BatchITMSMigration extends BatchDriver {

//
// Fields.
//
    private boolean _migrate = false; //Default to false
    /**
     * Set from the "analyze" option. It only changes which debug message migrate() writes, because
     * migration runs only when _migrate is true.
     */
    private boolean _analyze = false; //Default to false

    /**
     * Created by initialize() and used by every static helper for loading, deleting and store-wide
     * updates. It is null until initialize() runs, so a helper called before then fails with a
     * NullPointerException.
     */
    public static MdObjectStore m_store = null;
    /**
     * Set in initialize() from the factory. validateMigrationScenario uses it to list repositories
     * and getITRMSoftwareTree uses it to run its search.
     */
    public static MdOMIUtil m_mdoUtil = null;
    /**
     * A fresh model built in initialize(), passed only into the OMRAdapter below.
     */
    public static BaseModel m_baseModel = null;

    /**
     * Built in initialize() from the base model and factory. In migrate() it is handed to
     * LegacyAdapter.deleteAdapters.
     */
    public static OMRAdapter m_omr = null;


    /**
     * Written by validateMigrationScenario with the FQID of the last repository whose name is
     * exactly ITMS.
     */
    private static String m_ITMS_REPOSITORY_ID = null;
    private static AssociationList m_ITDataMartsToMigrate = null;
    
    /**
     * Name of the ServiceComponent instances that clearImplementors reports on and deletes.
     */
    private static String LEGACY_311_IMPLEMENTOR = "ITMS_Implementor";
    private static final String LEGACY_311_ITMS_KEYWORD = "ITMS";
    private static final String LEGACY_311_INTERMEDIATE_FLAG_PREFIX = "IntermediateFlag";
    private static final String LEGACY_311_RANK_TYPE_PREFIX = "RankType";
    private static final String LEGACY_311_STATISTICS_TYPE_PREFIX = "StatisticsType";
    private static final String LEGACY_311_DEFAULT_SERVER_PREFIX = "DefaultServer";
    private static final String LEGACY_311_DELETABLE_PREFIX = "Deletable";
    private static final String LEGACY_311_JESTYPE_PREFIX = "JESType";
    /**
     * cleanupOtherKeywords deletes a keyword whose name starts with one of these prefixes, if
     * nothing is linked to it. None of the prefixes starts another, so a keyword name can match at
     * most one of them.
     */
    private static final String[] LEGACY_311_KEYWORDS_TO_CLEANUP =
        { LEGACY_311_INTERMEDIATE_FLAG_PREFIX,
          LEGACY_311_RANK_TYPE_PREFIX,
          LEGACY_311_STATISTICS_TYPE_PREFIX,
          LEGACY_311_DEFAULT_SERVER_PREFIX,
          LEGACY_311_DELETABLE_PREFIX,
          LEGACY_311_JESTYPE_PREFIX
        };

    private static final String LEGACY_311_JOBS_FOLDER_NAME = "Jobs";
    /**
     * String.matches checks the whole job name. "Overall IT-Cost ETL Job 12" matches as "IT", "-",
     * "Cost" plus the digits. "Overall A ETL Job 1" does not match, because the two lazy \w+?
     * groups need at least two word characters in the middle.
     */
    private static final String LEGACY_311_OVERALL_ETL_JOB_NAME_REGEX = "Overall \\w+?-??\\w+? ETL Job \\d+";

    /**
     * Sets the log file prefix and the log context name that initialize() passes to
     * Log.initAlreadyConfiguredLogger. main uses this constructor directly, and both public
     * constructors chain to it.
     */
    private BatchITMSMigration()
    {
        _logFilePrefix = "ITMSMigration";
        _logContextName = "com.ralnoro.solutions.itms.deploy.migration";
    }

    /**
     * Chains to the private constructor for the log settings, then stores the host/port connection
     * and the user credentials on the driver.
     */
    public BatchITMSMigration(String host, String port, String user, String password)
    {
        this();
        setConnection(host, port);
        setCredential(user, password);
    }

    /**
     * Same as the host/port constructor, but the connection comes from an existing session instead
     * of explicit credentials.
     */
    public BatchITMSMigration(SessionContextInterface session) throws ServiceException, RemoteException
    {
        this();
        setConnection(session);
    }

    /**
     * Parses the command-line arguments. Help is requested when no arguments
     * are given or when migrate is not requested.
     *
     * @param args Command-line arguments.
     *
     * @exception ParseException
     * @exception MissingOptionException
     */
    protected void parse(String[] args) throws ParseException, MissingOptionException
    {
        // The options are created before the empty-argument check. main builds the help text from
        // _options even when no arguments were given.
        _options = new BatchITMSMigrationOptions();

        if (args == null || args.length == 0)
        {
            _help = true;
            return;
        }

        // The base parse fills _commandLine and may set _help, and the option lookups below read
        // _commandLine.
        super.parse(args);
        if (_help)
        {
            return;
        }

        _analyze = _commandLine.hasOption("analyze");
        _migrate = _commandLine.hasOption("migrate");

        // Migration is the only runnable action. For example, "-analyze" alone leaves _migrate
        // false, so help is printed and nothing is migrated.
        if (!_migrate && !_help)
        {
            _help = true;
        }
    }

    //Static main method
    public static void main(String[] args) throws RemoteException, ServiceException, LogicalTypeException
    {
        // Uses the private constructor. All connection details come from the arguments that
        // parse() reads.
        BatchITMSMigration itmsMigrator = new BatchITMSMigration();
        int rc = 0;

        try
        {
            itmsMigrator.parse(args);
            // On the help path the return inside try still runs the finally block, which may print
            // the log location. Because System.exit is not reached, main then returns normally.
            if (itmsMigrator._help)
            {
                // print help to STDOUT
                HelpFormatter help = new HelpFormatter();
                // "debug" and "analyze" are accepted by the parser but left out of the printed
                // help.
                String[] exclusions = { "debug", "analyze"};
                Options helpOptions = getHelpOptions(itmsMigrator._options, exclusions);
                help.printHelp(80, getUsage(help), RB.getStringResource("AbstractPromotionDriverOptions.Options.txt"), helpOptions, null);
                return;
            }

            // initialize() must come before migrate(). It creates the static store, utility and
            // adapter that every migration step uses.
            itmsMigrator.initialize();
            itmsMigrator.validateSetup();

            ElapsedTimer timer = ElapsedTimer.startTimer(itmsMigrator, BatchITMSMigration.class.getSimpleName());

            // Initialize status
            ProcessStatus migrationStatus = new ProcessStatus(MigrationUtils.getLogger(), "BatchITMSMigration");
            // Registered as the global status before migrate() runs, and migrate's own status is
            // added to it afterwards.
            ProcessStatus.setGlobalStatus(migrationStatus);

            ProcessStatus migrateStatus = itmsMigrator.migrate();
            migrationStatus.addStatus(migrateStatus);
            ElapsedTimer.endTimer(timer, itmsMigrator, BatchITMSMigration.class.getSimpleName());

            if (migrationStatus.hasErrors())
            {
                // Errors in the status set bit 4 while keeping any bits already in rc.
                rc |= 4;
            }

            MigrationUtils.getLogger().info(RB.getStringResource("BatchITMSMigration.Complete.txt"));
        } catch (RemoteException re)
        {
            re.printStackTrace();
            // Any of the caught exception types sets rc to 8. The finally block can still OR in
            // the driver's return code. For example, 8 combined with a driver code of 4 exits with
            // 12.
            rc = 8;
        } catch (ServiceException se)
        {
            se.printStackTrace();
            rc = 8;
        } catch (LogicalTypeException lte)
        {
            lte.printStackTrace();
            rc = 8;
        } catch (MdException me)
        {
            me.printStackTrace();
            rc = 8;
        } catch (ParseException e)
        {
            System.err.println(RB.getStringResource("BatchITMSMigration.InvalidOptions.log"));
            System.err.println(e.getLocalizedMessage());
            rc = 8;
        } finally
        {
            if (itmsMigrator != null)
            {
                // Merges the driver's own return code into rc. A run with status errors (4) and a
                // driver code of 8 exits with 12.
                rc |= itmsMigrator.getReturnCode();

                // inform user of log location
                String logFileName = itmsMigrator.getLogFileName();

                if (logFileName != null)
                {
                    System.out.println(Message.format(RB.getResources(), "BatchITMSMigration.ViewLog.fmt.txt", logFileName));
                }
            }
        }

        System.exit(rc);
    }

    /**
     * Initialize this driver from its current command-line arguments.
     *
     */
    public void initialize() throws RemoteException, ServiceException, LogicalTypeException
    {
        // Exceptions here are printed and then passed on to the caller.
        try
        {
            super.initialize();

            // The logger is set up after the base initialization and before the workspace and
            // store are created. Messages from the later steps go to the named log file and
            // context.
            Log.initAlreadyConfiguredLogger(_logContextName, _logFileName);

            super.initializeWorkspace();

            // All migration steps share this single store named "MigrateStore". Objects loaded by
            // one step are updated through the same store by the next.
            m_store = _factory.createObjectStore(null, "MigrateStore");
            m_mdoUtil = _factory.getOMIUtil();
            m_baseModel = new BaseModel();

            m_omr = new OMRAdapter(m_baseModel, _factory, this.getClass().getName() );

            // Plug-ins are registered with the workspace and the ObjectFactory after the store and
            // adapter exist. A plug-in directory error is printed inside initializePlugins and
            // does not throw.
            initializePlugins();
        } catch (RemoteException re)
        {
            re.printStackTrace();
            throw re;
        } catch (ServiceException se)
        {
            se.printStackTrace();
            throw se;
        } catch (LogicalTypeException lte)
        {
            lte.printStackTrace();
            throw lte;
        }
    }

    /**
     * Scans every repository. "ITMS" has no regex metacharacters, so matches() is an exact,
     * case-sensitive whole-name test. The method returns true if any repository matches and keeps
     * the FQID of the last match. A RemoteException is printed and then rethrown.
     */
    private static boolean validateMigrationScenario() throws RemoteException, MdException
    {
        boolean exists = false;

        try
        {
        	List reposList = m_mdoUtil.getRepositories();
            Iterator listIterator = reposList.iterator();

            Object o = null;
            CMetadata cmeta = null;

            while (listIterator.hasNext())
            {
                o = listIterator.next();
                cmeta = (CMetadata)o;

                if (cmeta.getName().matches("ITMS"))
                {
                    exists = true;
                    m_ITMS_REPOSITORY_ID = cmeta.getFQID();
                }

            }

        } catch (RemoteException re)
        {
            re.printStackTrace();
            throw re;
        }

        return exists;
    }


    /**
     * Get a reference to the ITRMSoftwareComponent
     *
     * @return null if not found, may be multiple - just grab first - shouldn't be more than one
     * @throws MdException
     * @throws RemoteException
     */

    protected static SoftwareComponent getITRMSoftwareComponent() throws RemoteException, MdException
    {
    	// Returns the first "ITRM Software" SoftwareComponent loaded from the store, or null when
    	// the list is empty. Callers treat null as "nothing to migrate".
    	SoftwareComponent itrmSoftware = null;
    	String softwareName = "ITRM Software";
    	List sComps = ITMSDataUtil.loadInstancesByName(m_store, softwareName, "SoftwareComponent", "");
    	if (sComps.size()>0) {
    		itrmSoftware = (SoftwareComponent)sComps.get(0);
    	}
    	return itrmSoftware;
    }

    
    /**
     * Delete all implementor objects by that name from the Metadata Server.
     * 
     * @param reportOnly
     *            set to true if the implementors should only be reported and not deleted.
     * @throws RemoteException
     * @throws MdException
     */
    protected static void clearImplementors(boolean reportOnly) throws RemoteException, MdException
    {
        // Each ServiceComponent named ITMS_Implementor is handled in turn. One with no implemented
        // objects gets an info message. One that still has objects gets a warning with the count,
        // plus one warning per object.
        List implist = ITMSDataUtil.loadInstancesByName(m_store, LEGACY_311_IMPLEMENTOR, "ServiceComponent", "");
        
        if (implist.size() > 0)
        {
            ServiceComponent sc = null;
            String classId = null;
            Root r = null;
            
            for (int i = 0; i < implist.size(); i++)
            {
                sc = (ServiceComponent) implist.get(i);
                classId = sc.getClassIdentifier();

                List implObjs = sc.getImplementedObjects();
                if (implObjs.size() == 0)
                {
                    MigrationUtils.getLogger().info(
                        Message.format(RB.getResources(), "BatchITMSMigration.cleaningImplementor.fmt.txt", classId));
                }
                else
                {
                    String listSize = Integer.toString(implObjs.size());

                    MigrationUtils.getLogger().warn(
                            Message.format(RB.getResources(), "BatchITMSMigration.implementorStillInUse.fmt.txt",
                                    classId, listSize));

                    for (int j = 0; j < implObjs.size(); j++)
                    {
                        r = (Root) implObjs.get(j);

                        // The type name is compared ignoring case. Tables are checked with
                        // tableIsInAJob to pick between the "not in a job" message and the plain
                        // message.
                        if (r.getCMetadataType().equalsIgnoreCase("PhysicalTable"))
                        {
                            if (!tableIsInAJob(r))
                            {
                                MigrationUtils.getLogger().warn(
                                        Message.format(
                                                RB.getResources(),
                                                "BatchITMSMigration.dots3args.tableNotInAJob.fmt.txt",
                                                r.getCMetadataType(), r.getName(), r.getId()));
                            }
                            else
                            {
                                MigrationUtils.getLogger().warn(
                                        Message.format(RB.getResources(), "BatchITMSMigration.dots3args.fmt.txt",
                                                r.getCMetadataType(), r.getName(), r.getId()));
                            }
                        }
                        else if(r.getCMetadataType().equalsIgnoreCase("Column"))
                        {
                          // For a column the check uses the owning table. The "not in a job"
                          // message then also carries the table's name and id.
                          Column col = (Column)r;
                          //Will need to grab source table information
                          Root tableRoot = col.getTable();
                          if (!tableIsInAJob(tableRoot))
                          {
                            MigrationUtils.getLogger().warn(
                                    Message.format(
                                            RB.getResources(),
                                            "BatchITMSMigration.dots3args.columnOfTableNotInAJob.fmt.txt",
                                            r.getCMetadataType(), r.getName(), r.getId(),tableRoot.getName(),tableRoot.getId()));
                          }
                          else
                          {
                              MigrationUtils.getLogger().warn(
                                      Message.format(RB.getResources(), "BatchITMSMigration.dots3args.fmt.txt",
                                              r.getCMetadataType(), r.getName(), r.getId()));
                          }
                        
                        }
                        else
                        {
                            MigrationUtils.getLogger().warn(
                                Message.format(RB.getResources(), "BatchITMSMigration.dots3args.fmt.txt",
                                        r.getCMetadataType(), r.getName(), r.getId()));
                        }
                    }
                }

                // When reportOnly is false the component is deleted whether or not objects were
                // still linked to it. The warnings above are the only record of those links.
                if (!reportOnly)
                {
                    sc.delete();
                }
            }
        }

    }

    private static String getUsage(HelpFormatter help)
    {
        // Uses the formatter's own newline. The text is the usage resource, a blank line, the
        // example heading, and then the literal example command on its own line.
        String NEW_LINE = help.defaultNewLine;
        StringBuffer usage = new StringBuffer();

        usage.append(RB.getStringResource("BatchITMSMigration.HelpUsage.txt"));
        usage.append(NEW_LINE).append(NEW_LINE);

        usage.append(RB.getStringResource("BatchITMSMigration.HelpExample1.txt"));
        usage.append(NEW_LINE).append("BatchITMSMigration -clean");
        usage.append(NEW_LINE);

        return usage.toString();
    }

    /**
     * Clear any properties, TextStores and unused keywords from the ITMS keyword, then delete the keyword.
     * @throws MdException 
     * @throws RemoteException 
     */
    protected static void clearITMSKeyword() throws RemoteException, MdException
    {
        // Work happens only when exactly one ITMS keyword is loaded. Both zero and several matches
        // go to the else branch and log the same debug message, and nothing is deleted.
        List keylist = ITMSDataUtil.loadInstancesByName(m_store, LEGACY_311_ITMS_KEYWORD, "Keyword", "");
        
        //Verify one and only one keyword is returned
        if (keylist.size() == 1)
        {
            Keyword itmsKW = (Keyword)keylist.get(0);

            // An exact, case-sensitive name check is made before anything linked to the keyword is
            // deleted.
            if (itmsKW.getName().equals(LEGACY_311_ITMS_KEYWORD))
            {
                AssociationList l_objects = itmsKW.getObjects();
                if (l_objects != null && l_objects.size() > 0)
                {
                    // Remove order is from back to front
                    for (int i = l_objects.size()-1; i >= 0; i--)
                    {
                        // The walk goes from the last index down. remove(i) then never shifts an
                        // entry that has not been visited yet. With three entries, indexes 2, 1
                        // and 0 are each visited exactly once.
                        Object o = l_objects.get(i);

                        if (o instanceof PropertyType)
                        {
                            // A PropertyType's properties, stored configurations and typed
                            // properties are each unlinked and deleted back to front. Only then is
                            // the PropertyType itself unlinked and deleted.
                            PropertyType pt = (PropertyType)o;
                            
                            AssociationList l_props = pt.getProperties();
                            if (l_props != null && l_props.size() > 0)
                            {
                                for(int j = l_props.size()-1; j >= 0; j--)
                                {
                                    Property p = (Property)l_props.get(j);
                                    l_props.remove(j);
                                    p.delete();
                                }
                            }

                            AssociationList l_storedConfigs = pt.getStoredConfigurations();
                            if (l_storedConfigs != null && l_storedConfigs.size() > 0)
                            {
                                for (int j = l_storedConfigs.size()-1; j >= 0; j--)
                                {
                                    TextStore ts = (TextStore)l_storedConfigs.get(j);
                                    l_storedConfigs.remove(j);
                                    ts.delete();
                                }
                            }

                            AssociationList l_typedProps = pt.getTypedProperties();
                            if (l_typedProps != null && l_typedProps.size() > 0)
                            {
                                for (int j = l_typedProps.size()-1; j >= 0; j--)
                                {
                                    Property p = (Property)l_typedProps.get(j);
                                    l_typedProps.remove(j);
                                    p.delete();
                                }
                            }

                            l_objects.remove(i);
                            pt.delete();
                        }
                        else if (o instanceof Keyword)
                        {
                            // A linked keyword is deleted only if its object list is non-null and
                            // empty. A keyword still in use is logged and left, and so is one
                            // whose list is null.
                            Keyword kw = (Keyword)o;
                            AssociationList l_kwObjects = kw.getObjects();
                            if (l_kwObjects != null)
                            {
                                if (l_kwObjects.size() == 0)
                                {
                                    l_objects.remove(i);
                                    kw.delete();
                                }
                                else
                                {
                                    MigrationUtils.logDebug(BatchITMSMigration.class, Message.format(
                                                                    RB.getResources(),
                                                                    "BatchITMSMigration.keywordStillInUse.fmt.txt",
                                                                    kw.getName(),
                                                                    kw.getFQID()));
                                }
                            }
                        }
                        else
                        {
                            // Objects of any other type stay linked and are only logged with their
                            // class name.
                            MigrationUtils.logDebug(BatchITMSMigration.class, Message.format(
                                                            RB.getResources(),
                                                            "BatchITMSMigration.keywordUnexpectedAssociation.fmt.txt",
                                                            o.getClass().toString()));
                        }
                    }
                }

                // The ITMS keyword is deleted even when in-use keywords or unexpected objects were
                // skipped above. The store-wide update then runs once for the whole batch.
                itmsKW.delete();
                m_store.updatedMetadataAll();
            }
        }
        else
        {
            MigrationUtils.logDebug(BatchITMSMigration.class, RB
                            .getStringResource("BatchITMSMigration.multipleITMSKeywords.txt"));
        }

    }

    /**
     * For all keywords that start with the clean up prefixes, if the keywords are not in use, delete them
     * @throws RemoteException
     * @throws MdException
     */
    protected static void cleanupOtherKeywords() throws RemoteException, MdException
    {
        // Loads every keyword in the store, then walks from the end. keylist.remove(i) does not
        // disturb the indexes still to be visited.
        List keylist = ITMSDataUtil.loadInstancesByType(m_store, "Keyword");
        List keywordPrefixes = Arrays.asList(LEGACY_311_KEYWORDS_TO_CLEANUP);
        boolean anyDeleted = false;

        for(int i = keylist.size()-1; i >= 0; i--) {
            Keyword kw = (Keyword)keylist.get(i);
            for(int j = 0; j < keywordPrefixes.size(); j++) {
                if(kw.getName().startsWith((String)keywordPrefixes.get(j)))
                {
                    AssociationList l_kwObjects = kw.getObjects();

                    // Only a keyword with a non-null, empty object list is deleted. A null list is
                    // treated like one in use and left alone.
                    if (l_kwObjects != null && l_kwObjects.size() == 0)
                    {
                        MigrationUtils.logDebug(BatchITMSMigration.class, Message.format(RB.getResources(), "BatchITMSMigration.keywordForDeletion.fmt.txt", kw.getName(), kw.getFQID()));
                        if(!anyDeleted) {
                            anyDeleted = true;
                        }
                        keylist.remove(i);
                        kw.delete();
                    }
                }
            }
        }

        // The store-wide update runs once, and only when at least one keyword was deleted.
        if(anyDeleted) {
            m_store.updatedMetadataAll();
        }

    }

    /**
     * Delete all 'Overall xxxx ETL Job' job objects found under the Migrated IT Data Mart Trees
     * @throws MdException 
     * @throws RemoteException 
     */
    protected static void deleteOverallJobs() throws RemoteException, MdException
    {
        try
        {
            MigrationUtils.logInfo(LegacyAdapter.class, RB.getStringResource("BatchITMSMigration.deletingOverallJobs.txt"));

            boolean anyDeleted = false;
            Tree tree = null;
            Object treeObject = null;

            // The filter keeps only an "IT Data Marts" tree whose parent is named Migrated and
            // whose grandparent is named ITMS.
            List migratedITDMTreeList = ITMSDataUtil.complexLoadInstancesByName(m_store, "IT Data Marts",
                    "Tree", "[ParentTree/*[@Name='Migrated']/ParentTree/*[@Name='ITMS']]");

            if(migratedITDMTreeList != null && migratedITDMTreeList.size() != 0) {

                // Jobs are deleted only when exactly one such tree is found. Several trees log
                // their count and nothing is deleted.
                if(migratedITDMTreeList.size() == 1)
                {
                    treeObject = migratedITDMTreeList.get(0);
                    tree = (Tree)treeObject;

                    AssociationList l_datamarts = tree.getSubTrees();
                    if (l_datamarts != null && l_datamarts.size() > 0)
                    {
                        Tree datamart = null;

                        for(int i = 0; i < l_datamarts.size(); i++)
                        {
                            datamart = (Tree)l_datamarts.get(i);
                            AssociationList l_dmSubTrees = datamart.getSubTrees();
                            if (l_dmSubTrees != null && l_dmSubTrees.size() > 0)
                            {
                                Tree jobsTree = null;

                                //Look in every Jobs folder
                                for(int j = 0; j < l_dmSubTrees.size(); j++)
                                {
                                    jobsTree = (Tree)l_dmSubTrees.get(j);
                                    // Only subtrees named exactly "Jobs" are searched, and every
                                    // such folder under each data mart is visited.
                                    if(jobsTree.getName().equals(LEGACY_311_JOBS_FOLDER_NAME))
                                    {
                                        //Look for Overall ETL Jobs among the members, delete them
                                        AssociationList l_jobs = jobsTree.getMembers();
                                        if (l_jobs != null && l_jobs.size() > 0)
                                        {
                                            for (int k = l_jobs.size()-1; k >= 0; k--)
                                            {
                                                JFJob jfjob = null;
                                                Job job = null;

                                                Object o = l_jobs.get(k);
                                                // Members that are not Job instances, or whose names
                                                // do not match the overall-job pattern, are left
                                                // untouched.
                                                if (o instanceof Job)
                                                {
                                                    job = (Job)o;
                                                    if (job.getName().matches(LEGACY_311_OVERALL_ETL_JOB_NAME_REGEX))
                                                    {
                                                        //Only a single JFJob is deleted along with the job
                                                        AssociationList l_jfJobs = job.getJFJobs();
                                                        // The JFJob is deleted only when the job has exactly
                                                        // one. With none or several, the job is deleted
                                                        // alone.
                                                        if (l_jfJobs != null && l_jfJobs.size() == 1)
                                                        {
                                                            jfjob = (JFJob)l_jfJobs.get(0);
                                                            jfjob.delete();
                                                        }

                                                        MigrationUtils.logInfo(BatchITMSMigration.class, Message.format(RB
                                                                .getResources(),
                                                                "BatchITMSMigration.deleteOverallJob.fmt.txt", job.getName()));

                                                        job.delete();

                                                        if(!anyDeleted) {
                                                            anyDeleted = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        jobsTree = null;
                                    }
                                }
                            }
                        }
                    }
                }
                else
                {
                    String listSize = Integer.toString(migratedITDMTreeList.size());
                    MigrationUtils.logDebug(BatchITMSMigration.class, Message.format(RB.getResources(),
                            "BatchITMSMigration.tooManyITDataMartTrees.fmt.txt", listSize));
                }
            }
            else
            {
                // No tree, or a null result, is logged at debug level, and the method returns
                // without deleting anything.
                MigrationUtils.logDebug(BatchITMSMigration.class,
                                        RB.getStringResource("BatchITMSMigration.MigratedITDMtree.fatalError.txt"));
            }

            // The store-wide update runs only if at least one job was deleted.
            if(anyDeleted) {
                m_store.updatedMetadataAll();
            }

        }
        catch(RemoteException re)
        {
            // Remote and metadata exceptions are printed and swallowed here. migrate() then goes
            // on to delete the software component, and main does not set rc to 8 for them.
            re.printStackTrace();
        }
        catch (MdException me)
        {
            me.printStackTrace();
        }
    }

    /**
     * Migrates the IT Data Marts in parts and at the end cleans up unused leftovers
     * @throws MdException
     * @throws ServiceException
     * @throws RemoteException
     */
    private ProcessStatus migrate() throws RemoteException, ServiceException, MdException
    {
        // Nothing is added to this status within the method. The steps report through the logger,
        // so main's error check sees only what other code adds.
        ProcessStatus status = new ProcessStatus(MigrationUtils.getLogger(), "migrate ITMS");

        if (_migrate)
        {
            boolean itmsExists = validateMigrationScenario();

            if (itmsExists == false)
            {
                MigrationUtils.getLogger().info(RB.getStringResource("BatchITMSMigration.noITMSRepository.txt"));
            }
            else
            {
                MigrationUtils.logDebug(BatchITMSMigration.class, RB
                        .getStringResource("BatchITMSMigration.foundITMSRepository.txt"));
            	
            	// Without the ITRM software component none of the steps run, even though the ITMS
            	// repository exists.
            	SoftwareComponent ITRMsc = getITRMSoftwareComponent();
            	if (ITRMsc==null) {
            		MigrationUtils.logInfo(BatchITMSMigration.class, RB.getStringResource("BatchITMSMigration.notFoundITRMSoftwareComponent.txt"));
            	} else {
            		MigrationUtils.logInfo(BatchITMSMigration.class, Message.format(RB.getResources(),"BatchITMSMigration.foundITRMSoftwareComponent.fmt.txt",
            				ITRMsc.getSoftwareVersion(), ITRMsc.getFQID()));

                    // Run the migration steps

                    //Step 0 - Migration of IT Data Marts
                    ITDataMartMigrator.migrateFrom311(m_store);
                    //Step 1 - Migration of IT Formulas
                    ITFormulaMigrator.migrateFrom311(m_store);
                    //Step 2 - Clear out old adapters
                    LegacyAdapter.deleteAdapters(m_omr);
                    //Step 3 - Delete the ITMS implementors and warn on existing links
                    clearImplementors(false);
                    //Step 4 - Delete the ITMS keyword, warn on existing links
                    clearITMSKeyword();
                    //Step 5 - Clean up the unused legacy keywords
                    cleanupOtherKeywords();
                    //Step 6 - Delete the 'Overall xxx ETL Jobs' under the migrated IT Data Mart trees
                    deleteOverallJobs();
                    //Delete ITRM software component
                    deleteITRMSoftwareComponent(ITRMsc);
            	}

            }

        }
        else if (_analyze)
        {
            // -analyze performs no work here and only writes a debug message.
            getLogger().debug("Analyze was not called");
        }
        else
        {
            getLogger().debug("Migrate was not called");
        }

        return status;
    }

    //Removes the ITRM software tree if it is empty
    protected static void deleteITRMSoftwareTree() throws RemoteException, MdException
    {
        // The tree is deleted only when it is found and reported empty. Its extensions are removed
        // before the tree itself.
        boolean deleted = false;
        
        Tree itrmTree = getITRMSoftwareTree();
        
        if ( itrmTree != null && MigrationUtils.isTreeEmpty(itrmTree) ) {
        	// Delete any extensions on tree and then the tree itself
        	MigrationUtils.deleteExtensions(itrmTree);
        	deleted = itrmTree.delete();
        }
        
        // The message and the store-wide update depend on the value returned by delete(), not just
        // on the tree being found.
        if (deleted)
        {
            MigrationUtils.logInfo(BatchITMSMigration.class,
                    RB.getStringResource("BatchITMSMigration.deletedITRMSoftwareTree.txt"));
            m_store.updatedMetadataAll();
        }
    }
    
	//Finds ITRM Tree   
    private static Tree getITRMSoftwareTree()
	throws MdException, RemoteException {
		// The query selects trees that carry the legacy ITMS tree-type extension with the root
		// value. The template limits the returned attributes to Id, Name, TreeType and Desc.
		String reposFQId = ITMSDataUtil.getRepositoryFQID("ITMS");
		
		StringBuffer buf = new StringBuffer();
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='").append(MigrationUtils.LEGACY_311_ITMSTREETYPE);
		buf.append("' and @value='").append(MigrationUtils.LEGACY_311_ITMSTREETYPE_ROOT).append("']]\"/>");
		buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
		buf.append("</TEMPLATES>");
		String sOptions = buf.toString();
		
		List found = m_mdoUtil.getMetadataObjectsSubset(m_store, reposFQId, 
				"Tree", 8588, sOptions);
		if ( found.size()>0 ) {
			// Several trees may carry the extension. The first whose full path begins with "/ITMS"
			// is returned, and null means none qualified.
			for (int i=0; i<found.size(); i++) {
				Tree t = (Tree)found.get(i);
				String path = ITMSDataUtil.getCompleteTreePath(t, new StringBuffer()).toString();
				if (path.startsWith("/ITMS")) {
					return t;
				}
			}
		}
		
		return null;
	}


    protected static void deleteITRMSoftwareComponent(SoftwareComponent itrmSWC) throws RemoteException, MdException
    {
        // The component must be non-null. migrate() calls this only after getITRMSoftwareComponent
        // returned one.
        boolean deleted = false;

    	deleted = itrmSWC.delete();

        // Logging and the store-wide update happen only when delete() reports success.
        if (deleted)
        {
            MigrationUtils.logInfo(BatchITMSMigration.class,
                    RB.getStringResource("BatchITMSMigration.deletedITRMSoftwareComponent.txt"));
            m_store.updatedMetadataAll();
        }
    }




    /**
     * Initializes any third-party plug-ins.
     *
     * @return true if plug-ins were successfully initialized, false otherwise.
     *
     */
    private boolean initializePlugins()
    {
        try
        {
            // The plug-in directory is the workspace's one, or "plugins" under the working
            // directory when the workspace gives none. The AddPluginDir system property adds a
            // second directory.
            ArrayList lPluginDirs = new ArrayList();
            String pluginsDir = Workspace.getWorkspace().getPluginsDir();
            if (pluginsDir != null)
            {
                lPluginDirs.add(pluginsDir);
            }
            else
            {
                lPluginDirs.add(
                    System.getProperty("user.dir") +
                    System.getProperty("file.separator") +
                    "plugins");
            }

            String sAdditionalPluginDir = System.getProperty("AddPluginDir");
            if (sAdditionalPluginDir != null)
            {
                lPluginDirs.add(sAdditionalPluginDir);
            }

            DeployPluginLoader plLoader = new DeployPluginLoader(lPluginDirs);

            // The loader is initialized before it is set on the workspace and passed to
            // ObjectFactory, so both receive plug-ins that are already loaded.
            plLoader.initializePlugins();
            Workspace.getWorkspace().setPluginLoader(plLoader);

            // Tell OMRS about the plug-ins we loaded.
            ObjectFactory.initializePlugins(plLoader);
        }
        catch (InvalidPluginDirectoryException e)
        {
            // An invalid plug-in directory is printed and reported as false instead of being
            // thrown.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    //Is the table in a job?
    protected static boolean tableIsInAJob(Root r) throws RemoteException, MdException                                       
    {
        // Only a root whose type is PhysicalTable, compared ignoring case, can be counted as in a
        // job. Any other type, such as a column's table of another type, returns false.
        boolean inAJob = false;
        
        if (r.getCMetadataType().equalsIgnoreCase("PhysicalTable"))
        {
            //A table counts as in a job when it has any of these associations:
            //TargetClassifierMap
            //TargetTransformation
            //SourceClassifierMap
            //SourceTransformation
            
            PhysicalTable pt = (PhysicalTable)r;

            // One non-empty list among the four associations is enough, and later checks cannot
            // reset inAJob to false.
            AssociationList l_tcm = pt.getTargetClassifierMaps();
            if (l_tcm != null && l_tcm.size() > 0)
            {
                inAJob = true;
            }
            
            AssociationList l_tt = pt.getTargetTransformations();
            if (l_tt != null && l_tt.size() > 0)
            {
                inAJob = true;
            }       

            AssociationList l_scm = pt.getSourceClassifierMaps();
            if (l_scm != null && l_scm.size() > 0)
            {
                inAJob = true;
            }

            AssociationList l_st = pt.getSourceTransformations();
            if (l_st != null && l_st.size() > 0)
            {
                inAJob = true;
            }
        }
        
        return inAJob;
        
    }  

}
