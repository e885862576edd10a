/*
 * Brings the ODCS engine up in a fixed order, and refuses to do so on servers whose JNDI has no
 * SASSDM entry. On read-only servers, startup() first waits until the remote authentication
 * service answers. It then syncs a file marker with a SAS_CONFIG row to decide whether the file
 * caches are stale, checks PostgreSQL settings and versions, calls each data factory's
 * getInstance(), loads the utility classes, recompiles formulas when jar versions changed, starts
 * the MDX manager and dispatcher, and preloads the configured VCubes. The files last-use.txt and
 * recompile.txt in the data directory carry state between runs: checkFilesDB deletes recompile.txt
 * when the caches are out of sync, which makes recompileFormulas run. Any failure is logged as
 * fatal and rethrown as ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.j2ee.client.SSSBaseDelegate;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.CompressedFactSerializer;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FactSetFactory;
import com.ralnoro.solutions.odcs.data.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.HierarchyPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.PRateSetFactory;
import com.ralnoro.solutions.odcs.data.PRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.PeriodLockEventFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.data.ServerConnection;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.WritebackSupportEventFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrencyFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.XRateSetFactory;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.formulas.compiler.Recompile;
import com.ralnoro.solutions.odcs.formulas.scope.Rescope;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.security.client.AuthenticationServiceInterfaceRemote;
import com.ralnoro.solutions.services.locator.WIPServicesLocator;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.config.client.ApplicationRegistration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * This is the entry point for the ODCS engine initialization.
 * 
 */
public final class Startup 
{
	
	// logging objects
	private static final Logger logger = Logger.getLogger(Startup.class);
	
	/**
	 * Runs the ODCS initialization from the command line.
	 */
	public static void main(String[] args)
	{
        // The boolean from startup() is ignored here, so on a server without SASSDM in JNDI this
        // just logs and returns.
        logger.debug("starting via startup class");
		startup();
	}
	
	
	/**
	 * Return true if this application server is configured to run the ODCS
	 * application.
	 */
	private static boolean isODCSServer()
	{
		// The outer catch only covers creating the InitialContext; a failed lookup for one prefix
		// is swallowed so the next prefix is tried.
		try
		{
            // try each jndi prefix one after another, return as soon as one works
            String[] jndiPrefixes = new String[] {
                    "java:comp/env/",
                    "",
                    "java:/",
            };
            InitialContext ctx = new InitialContext();
            boolean isODCSServer = false;
            // Prefixes are tried in array order: java:comp/env/SASSDM, then SASSDM, then
            // java:/SASSDM. A lookup that returns null or throws moves on, and false results only
            // after all three fail.
            for (String prefix : jndiPrefixes) {
                try {
                    isODCSServer = ctx.lookup(prefix + "SASSDM") != null;
                    if (isODCSServer) return isODCSServer;
                } catch (NamingException ne) {}
            }
			return isODCSServer;
		}
		catch (NamingException x)
		{
			return false;
		}
    }


    /**
     * Get the name of this local host and the port the application is running on. 
     */
    private static String getHostInfo()
    {
        // Port stays 0 if the configuration service call fails, so the result can read like
        // myhost:0.
        String hostName = null;
        int port = 0;
        try
        {
            ConfigurationServiceInterface configurationService =
                    WIPServicesLocator.getConfigurationService();
            ApplicationRegistration registration;
            registration = configurationService.getRegistration(
                    SolutionsKey.ODCS_WEBSERVICES_COMPONENT);
            hostName = registration.getHost();
            port = registration.getPort();
        }
        catch (Exception ex)
        {
            logger.error("Unable to get host and port information from configuration " +
                "service for software component: " + SolutionsKey.ODCS_WEBSERVICES_COMPONENT, ex);
        }
        // A null host comes either from the exception above or from a registration without a host;
        // either way the local canonical host name is used, and only failure to resolve that name
        // aborts startup.
        if (hostName == null)
        {
            try
            {
                hostName = InetAddress.getLocalHost().getCanonicalHostName();
            }
            catch (UnknownHostException x)
            {
                throw new RuntimeException(x);
            }
        }
        // This host:port string is part of the SAS_CONFIG key and of the stored marker in
        // checkFilesDB. A changed host or port therefore gives a new key with no row, which forces
        // a cache clear on that start.
        return hostName + ":" + port;
    }


	/**
	 * Compare the last "use" of the file based cache data with stored copy. If
	 * the timestamp doesn't match what's in the databse then clear the files
	 * cache. Then update the database copy.
	 */
    private static void checkFilesDB()
	{
		Connection con = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try
		{
            // Clearing is the default; it is skipped only when the file marker exactly equals the
            // value stored in the database.
            boolean clear = true;
            ConnectionLocator cl = ConnectionLocator.getInstance();
			con = cl.getConnectionFromContainerByDataSource("SASSDM");
            String hostInfo = getHostInfo();
            String configKey;
            // when this is a read only server use a unique marker for the config key, different than
            // the read/write file based cache markers.    
            if (ServerUtil.isReadOnlyServer()) {
                configKey = "odcs.last-use.readonly." + hostInfo;
            } else {
                configKey = "odcs.last-use." + hostInfo;
            }
            String configValue = null;
            stmt = con.prepareStatement("SELECT CONFIG_VALUE FROM SAS_CONFIG WHERE CONFIG_KEY=?");
            stmt.setString(1, configKey);
            rs = stmt.executeQuery();
            if (rs.next()) {
                configValue = rs.getString(1);
            }
            // Closed here because stmt is reassigned for the insert or update below, and the
            // finally block only closes whichever statement stmt refers to last.
            stmt.close();
            // if the database config value and file config value don't match then
            // we clear the file based cache below
            File file = new File(ODCSConfig.getDataDirectory(), "last-use.txt");
            // A null result, as well as a missing database row, can never equal the other marker
            // and therefore forces a clear.
            String lastUse = IOUtil.readFile(file);
            if (lastUse != null && lastUse.equals(configValue)) {
                clear = false;
			}
            // if the caches are out of sync just clear them
            if (clear) {
                logger.info("db for " + configKey + " is out of sync with the file based " +
                    "cache, clearing cache");
                // Deleting recompile.txt makes the later recompileFormulas step find no stored
                // versions and recompile. The compressed fact directory is deleted and recreated
                // empty, and the serializer's in-memory state is cleared, so disk and memory
                // agree.
                IOUtil.delete(new File(ODCSConfig.getDataDirectory(), "recompile.txt"));
                IOUtil.delete(CompressedFactSerializer.DIR);
				IOUtil.mkdirs(CompressedFactSerializer.DIR);
                CompressedFactSerializer.getInstance().clear();
            }
            // update the last use file and relational db config
			lastUse = hostInfo + " | " + new Date(System.currentTimeMillis());
			IOUtil.writeFile(file, lastUse);
			if (configValue == null) {
                // if no config value, insert a new configuartion config
				stmt = con.prepareStatement("INSERT INTO SAS_CONFIG (CONFIG_KEY, CONFIG_VALUE) " + 
						"VALUES (?,?)");
                stmt.setString(1, configKey);
                stmt.setString(2, lastUse);
            } else {
                // if there was already a config entry, update it to be the current datetime
				stmt = con.prepareStatement("UPDATE SAS_CONFIG SET CONFIG_VALUE=? WHERE CONFIG_KEY=?");
                stmt.setString(1, lastUse);
                stmt.setString(2, configKey);
            }
            stmt.execute();
            if (logger.isDebugEnabled()) {
                logger.debug("sas_config updated for config_value: " + configKey);
            }
		}
		catch (SASSolutionsException x)
		{
			// Checked failures become unchecked so that startup() reports them through its single
			// catch.
			throw new RuntimeException(x);
		}
        catch (SQLException x)
        {
            throw new RuntimeException(x);
        }
		finally
		{
			DataHelper.close(rs);
			DataHelper.close(stmt);
			DataHelper.close(con);
		}
    }
	

    /**
     * Runs the ODCS initialization.
     */
    public static synchronized boolean startup()
    {
        // synchronized makes concurrent callers such as StartupServlet.init and main run one after
        // the other; nothing here stops a later call from running the whole sequence again.
        try {
            if (!isODCSServer()) {
                logger.info("ODCS isn't supposed to run in this server, " +
                    "ignoring initialization request");
                // A false result tells StartupServlet not to call Shutdown.shutdown in destroy.
                return false;
            }
            // If this is a read only server then we may have to wait
            // until Solutions is deployed and publishes users to JNDI
            if ( ServerUtil.isReadOnlyServer()) {
                ServerConnection mstrServer = ServerFactory.getInstance().getMasterServer();
                // Sets a system property, named by the master server's HTTP service name, to that
                // server's HTTP root URL before the remote bean lookup below.
                System.setProperty(mstrServer.getHTTPServiceName(),mstrServer.getHTTPServiceRootUrl());
                // Check for the flag indicating that we should wait on Solutions or not.
                // If we should wait on Solutions then poll it until it answers.
                String waitForSoluitons = System.getProperty("sas.odcs.startup.WaitForSolutions");
                boolean solutionsDetected = false;
                
                // Only the value false, in any case, skips the wait; an unset property or any
                // other value means polling.
                if (null != waitForSoluitons && "false".equalsIgnoreCase(waitForSoluitons)) {
                	solutionsDetected = true;
                }
                // Polls until touch() on the remote authentication bean succeeds, with no retry
                // limit. Any Throwable from the lookup or the call counts as not yet available.
                while (!solutionsDetected) {
                    logger.info("Waiting for Solutions . . .");
                    Date sleepStart = new Date();
                    try {
                        AuthenticationServiceInterfaceRemote authBean 
                                = (AuthenticationServiceInterfaceRemote)SSSBaseDelegate.getBean(
                                        null, "fm.common.authenticationServiceHttpService");
                        authBean.touch();
                        solutionsDetected = true;
                    } catch ( Throwable t) {
                        // can't find things, or can't get stuff, so sleep again
                    }
                    
                    // Sleep
                    if (! solutionsDetected ) {
                        try {
                            // Reset so that the logged duration measures only the sleep, not the
                            // failed lookup before it.
                            sleepStart = new Date();
                            Thread.sleep(15000);
                        } catch (InterruptedException e) {
                            logger.error("Interrupted Exception thrown while waiting for Solutions.  FM probably will not start correctly.");
                            // Restores the interrupt flag for the thread; the loop still keeps
                            // polling afterwards.
                            Thread.currentThread().interrupt();
                        } finally {
                            long rested = (new Date()).getTime() - sleepStart.getTime();
                            logger.debug("slept for " + rested + " milliseconds");
                            logger.debug("Solutions isn't up or hasn't published users to JNDI yet.  Waiting 15 seconds before trying again.");
                        }
                    }
                }
            }
            // Order matters here. checkFilesDB may delete recompile.txt before recompileFormulas
            // reads it. The factories are set up before the code that uses them, e.g. TimeUtil
            // reads DimensionTypeFactory and loadVCubes reads VCubeFactory.
            checkFilesDB();
            checkJDBC();
            loadFactories();
            loadUtils();
            recompileFormulas();
            MDXManager.getInstance().startup();
            Dispatcher.startup();
            loadVCubes();
            logger.info("ODCS initialized");
            return true;
        } catch (Throwable x) {
            logger.fatal("ODCS initialization failed", x);
            throw new ODCSRuntimeException(x);
        }
    }

	
	/**
     * If recompiling is enabled and the version of the jars has changed since the last run, recompile all outline formulas.
	 */
	private static void recompileFormulas()
	{
		// When recompiling is disabled, or on a read-only server, nothing is recompiled and
		// recompile.txt is left untouched.
		if (!ODCSConfig.RECOMPILE)
			return;
        
        if (ServerUtil.isReadOnlyServer()) {
            // read-layer servers don't compile formulas
            return;
        }
        // Implementation versions come from the jar manifests of the two packages; they are null
        // when no such manifest attribute is present.
        String startupVersion = Startup.class.getPackage().getImplementationVersion();
        String formulaVersion = FormulaDefinition.class.getPackage().getImplementationVersion();
        File f = new File(ODCSConfig.getDataDirectory(), "recompile.txt");
        String s = IOUtil.readFile(f);
        if (s != null)
        {
            String[] last = s.split("\n");
            // A file with fewer than two lines throws here; without implementation versions (for
            // example, unpackaged classes) the formulas are recompiled at each start.
            if (startupVersion != null && formulaVersion != null && startupVersion.equals(last[0]) && formulaVersion.equals(last[1]))
            {
				logger.info("");
                return;
            }
        }
        // Reached when recompile.txt is absent, when either version is unknown, or when either
        // version differs from the stored pair.
        java.util.ArrayList retired = new java.util.ArrayList();
        java.util.ArrayList active = new java.util.ArrayList();
        Recompile.recompile(retired, active, new java.util.ArrayList());
        if (ODCSConfig.RESCOPE)
            Rescope.rescope();
        // Stores the startup version on the first line and the formula version on the second. It
        // is written only after recompile and rescope return, so a failure in them keeps the old
        // file and the work is retried on the next start.
        IOUtil.writeFile(f, startupVersion + '\n' + formulaVersion);
	}


	/**
     * Check important JDBC DB properties.
	 */
	private static void checkJDBC()
    {
        if (!ODCSConfig.CHECK_DB)
            return;
            
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            ConnectionLocator cl = ConnectionLocator.getInstance();
			con = cl.getConnectionFromContainerByDataSource("SASSDM");
            // SHOW ALL returns one row per PostgreSQL setting, with the name in column 1 and the
            // value in column 2; the rows are collected into map by name.
            stmt = con.prepareStatement("SHOW ALL");
            rs = stmt.executeQuery();
            HashMap map = new HashMap();
            while (rs.next())
            {
                String key = rs.getString(1);
                String val = rs.getString(2);
                logger.debug(key + "=" + val);
                map.put(key, val);
            }

            // Required settings as name/value pairs; each value must match exactly, as a
            // case-sensitive string.
            final String[][] dbvars = new String[][]
            {
                { "server_encoding", "UTF8" },
                { "transaction_isolation", "read committed" }
            };

            // Failures are collected rather than thrown at once, so that a single exception lists
            // every problem.
            final ArrayList<String> failures = new ArrayList<String>(2);

            // check jdbc variables against a list of expected values
            for (int i = 0; i < dbvars.length; ++i)
            {
                String s = (String)map.get(dbvars[i][0]);
                String msg = null;
                if (s == null)
                {
                    msg = "The postgres variable \"" + dbvars[i][0] + "\" was NOT found. It " +
                        "must be \"" + dbvars[i][1] + "\".";
                }
                else if (!s.equals(dbvars[i][1]))
                {
                    msg = "The postgres variable \"" + dbvars[i][0] + "\" is set to \"" + s + "\". " +
                        "It must be \"" + dbvars[i][1] + "\".";
                }  
                if (msg != null)
                {
                    logger.fatal(msg);
                    failures.add(msg);
                }
            }

            // Example: server_version 9.2.4 against 9.1.0 compares 9 with 9, then finds 2 greater
            // than 1 and passes; 9.0.18 fails at 0 less than 1.
            String version = (String)map.get("server_version");
            String desired = "9.1.0";
            if (!isCompatibleVersion(version, desired))
            {
                String msg = "The postgres database version (" + version + ") must be " +
                    desired + " or later.";
                logger.fatal(msg);
                failures.add(msg);  
            }

            // now check the version of driver
            DatabaseMetaData md = con.getMetaData();
            version = md.getDriverVersion();
            // Takes the first run of digits and dots from the driver version text, e.g. Driver 9.1
            // JDBC4 gives 9.1. Text without digits is only warned about and is not counted as a
            // failure.
            Pattern p = Pattern.compile("[0-9.]+");
            Matcher m = p.matcher(version);
            if (m.find())
            {
                version = m.group();
                desired = "9.1";
                if (!isCompatibleVersion(version, desired))
                {
                    String msg = "The postgres driver version (" + version + ") must be " +
                        desired + " or later.";
                    logger.fatal(msg);
                    failures.add(msg);  
                }
            }
            else
            {
                logger.warn("The postgres driver version could not be parsed: " + version);
            }

            // The exception message joins all collected failures with commas after the fixed
            // advice text.
            if (failures.size() > 0)
            {
                String msg = "The database is incorrectly configured. Review the postgres " +
                    "configuration and the ConnectionPool properties. " + 
                    CollectionUtil.toString(failures, ", ");
                throw new RuntimeException(msg);
            }
        }
        catch (SQLException x)
        {
            throw new RuntimeException(x);
        }
        catch (SASSolutionsException x)
        {
            throw new RuntimeException(x);
        }
        finally
        {
			DataHelper.close(rs);
            DataHelper.close(stmt);
			DataHelper.close(con);
        }
    }

    private static boolean isCompatibleVersion(String version, String desired)
    {
        Pattern p = Pattern.compile("[._\\-]");
        String[] ds = p.split(desired);
        String[] vs = p.split(version);
        for (int i = 0; i < ds.length; ++i)
        {
            int d = Integer.parseInt(ds[i]);
            int v = Integer.parseInt(vs[i]);
            if (v < d)
                return false;
            if (v > d)
                return true;
        }
        return true;
    }

	/**
	 * Referring to each class literal makes the JVM load these classes during startup instead of
	 * on first use.
	 */
	private static void loadUtils()
	{
		PropertyUtil.class.getName();
		AccountUtil.class.getName();
		AnalysisUtil.class.getName();
		CurrencyUtil.class.getName();
		LocatorUtil.class.getName();
		OrgUtil.class.getName();
		PRateTypeUtil.class.getName();
		TimeUtil.class.getName();
		ToCurrencyUtil.class.getName();
		TraderUtil.class.getName();
		XRateTypeUtil.class.getName();
		XRateUtil.class.getName();
		FrequencyUtil.class.getName();
		SourceUtil.class.getName();

		QueryCubeFactory.class.getName();
		ResultCache.class.getName();
        CompressedFactFactory.class.getName();
        CompressedFactSerializer.class.getName();
	}

    
	/**
	 * Calls getInstance() on each factory so that any setup behind it happens during startup
	 * rather than on the first request.
	 */
	private static void loadFactories()
	{
	    DataLocaleFactory.getInstance();
	    DimensionFactory.getInstance();
        DimensionNLSFactory.getInstance();
        DimensionPropertyValueFactory.getInstance();
        DimensionTypeFactory.getInstance();
        DimensionTypeNLSFactory.getInstance();
        DimensionTypePropertyValueFactory.getInstance();
        // Registers the compressed fact cache as a listener on the fact set dimension type
        // factory. This happens after checkFilesDB has already cleared stale compressed data.
        FactSetDimTypeFactory.getInstance().registerListener(CompressedFactFactory.cache);
        FactSetFactory.getInstance();
        FactSetNLSFactory.getInstance();
        FormulaTargetFactory.getInstance();
        HierarchyDefaultMemberFactory.getInstance();
        HierarchyFactory.getInstance();
        HierarchyMemberFactory.getInstance();
        HierarchyNLSFactory.getInstance();
        HierarchyPropertyValueFactory.getInstance();
        HierarchyTreeFactory.getInstance();
        MemberFactory.getInstance();
        MemberNLSFactory.getInstance();
        MemberPropertyValueFactory.getInstance();
        PeriodLockEventFactory.getInstance();
        PRateFactory.getInstance();
        PRateGroupFactory.getInstance();
        PRateGroupLookthruFactory.getInstance();
        PRateGroupNLSFactory.getInstance();
        PRateGroupPrecedenceFactory.getInstance();
        PRateSetDimTypeFactory.getInstance();
        PRateSetFactory.getInstance();
        PRateSetNLSFactory.getInstance();
        PropertyFactory.getInstance();
        PropertyNLSFactory.getInstance();
        ServerFactory.getInstance();
        VCubeFactSetFactory.getInstance();
        VCubeFactory.getInstance();
        VCubeHierarchyFactory.getInstance();
        VCubeNLSFactory.getInstance();
        VCubePRateGroupFactory.getInstance();
        VCubePropertyValueFactory.getInstance();
        VCubeXRateGroupFactory.getInstance();
        WritebackSupportEventFactory.getInstance();
        XRateFactory.getInstance();
        XRateGroupFactory.getInstance();
        XRateGroupLookthruFactory.getInstance();
        XRateGroupNLSFactory.getInstance();
        XRateGroupPrecedenceFactory.getInstance();
        XRateGroupTargetCurrencyFactory.getInstance();
        XRateSetDimTypeFactory.getInstance();
        XRateSetFactory.getInstance();
        XRateSetNLSFactory.getInstance();
	}
    
    
    /**
     * Pre-load (and potentially pre-calculate) any VCubes configured to be
     * pre-loaded. This list of cubes is configured with the
     * ODCSConfig.PRELOAD_VCUBE_IDS property, as a comma delimited list of cube
     * ids or cube codes. This may potentially be a time consuming
     * eager-loading of long running processes. If no cubes are specified for
     * preloading then nothing is loaded.
     */
    private static void loadVCubes()
    {
        logger.info("loadVCubes() start");
        final long start = System.currentTimeMillis();
        // An empty property splits into one blank entry, which is skipped, so nothing is loaded.
        // For example, 12,,ABC yields id 12, a skipped blank and a code lookup for ABC.
        final String[] vcubeIds = ODCSConfig.PRELOAD_VCUBE_IDS.split(",");
        final QueryCubeFactory queryCubeFactory = QueryCubeFactory.getInstance();
        final int mask = 191;
        final VCubeFactory vCubeFactory = VCubeFactory.getInstance();
        final boolean infoLogging = logger.isInfoEnabled();
        int cubeCount = 0;
        final Set<Integer> cubeIds = new HashSet<Integer>();
        for (String id : vcubeIds) {
            if (id.trim().length() == 0)
                continue;
            int intId;
            try {
                // Entries that parse as integers are taken as ids. Anything else falls to the
                // catch and is looked up as a cube code, using the entry as written without
                // trimming.
                intId = Integer.parseInt(id.trim());
                if (infoLogging) {
                    logger.info("load vcube with id: " + id);
                }
            } catch (NumberFormatException nfe) {
                // check to see if this is the cube code
                VCube cubeByCode = vCubeFactory.findByCode(id);
                if (cubeByCode == null) {
                    logger.warn("preload failed:  invalid cube id: " + id);
                    continue;
                }
                intId = cubeByCode.getId();
                if (infoLogging) {
                    logger.info("load vcube with code: " + id);
                }
            }
            VCubeID vcubeId = new VCubeID(intId);
            // Added before the existence check, so an id with no cube is still left out of the
            // list of available cubes printed below.
            cubeIds.add(intId);
            long startLoad = System.currentTimeMillis();
            VCube vCube = vCubeFactory.find(vcubeId); // just do this to make sure it exists
            if (vCube == null) {
                logger.warn("preload failed:  no cube exists with id: " + id);
            } else {
                // Calling newQueryRuntime with the fixed mask below is what forces the cube's data
                // to be loaded and computed at startup.
                QueryCubeWrapper queryCubeWrapper = queryCubeFactory.find(vcubeId);
                // the following call will pre-load and pre-calculate everything about this cube
                queryCubeWrapper.newQueryRuntime(mask);
                long loadCubeTime = System.currentTimeMillis() - startLoad;
                if (infoLogging) {
                    logger.info("loaded vcube " + id + " in " + loadCubeTime + " ms");
                }
                // Counts only cubes that were found and loaded; an entry given twice is loaded and
                // counted twice.
                cubeCount++;
            }
            
        }
        // The summary, and the listing that calls find() over all cubes, run only when info
        // logging is enabled.
        if (infoLogging) {
            long duration = System.currentTimeMillis() - start;
            logger.info("loadVCubes() loaded " + cubeCount + " cubes in " + duration + " ms");
            List<VCube> vcubes = vCubeFactory.find();
            // The header depends only on comparing counts; cubes whose ids are not in cubeIds are
            // listed either way.
            if (vcubes.size() > cubeIds.size()) {
                logger.info("  VCubes available to load:");
            }
            for (VCube vcube : vcubes) {
                int vcubeId = vcube.getId();
                if (!cubeIds.contains(vcubeId)) {
                    logger.info("    vcube id: " + vcubeId + ", code: " + vcube.getCode());
                }
            }
            logger.info("loadVCubes() finished");
        }
    }
   
}
