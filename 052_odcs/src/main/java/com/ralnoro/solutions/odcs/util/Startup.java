/*
 * Performs one-time ODCS initialization on a server where the ODCSDS JNDI name is bound, and lets
 * other threads wait for it. startup runs its steps in order: the MySQL and connection-pool
 * configuration check, the getInstance calls on the data factories, static initialization of
 * utility classes, and a formula recompile that is skipped when the recorded versions match. A
 * shared Latch records success. It is released only after every step finishes, so a later startup
 * call returns at once, while ready blocks its callers until that release. A failure is logged and
 * rethrown without releasing the latch, so the next startup call runs every step again.
 */
package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.Latch;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.j2ee.util.WebLogicHelper;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.CompressedFactSerializer;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.FactFactory;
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
import com.ralnoro.solutions.odcs.data.LocaleFactory;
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
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrencyFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.XRateSetFactory;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.formulas.compiler.Recompile;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.util.CollectionUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.ReflectionException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.management.Helper;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.JDBCConnectionPoolMBean;

public final class Startup
{
	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(Startup.class);
	/**
	 * Released once, after the first startup that completes every step; a released Latch stays
	 * released, so attempt(0) and acquire both return immediately from then on.
	 */
	private static final Latch latch = new Latch();

	/**
	 * Entry point for running as a startup class; the arguments are ignored, and the call goes
	 * through the same synchronized, latch-guarded startup as the servlet path.
	 */
	public static void main(final String[] args)
	{
		logger.debug("starting via startup class");
		startup();
	}
	
	/**
	 * Decides whether this server hosts ODCS by looking up the ODCSDS JNDI name; a
	 * NamingException, including an unbound name, yields false, so startup does nothing.
	 */
	private static boolean isODCSServer()
	{
		try
		{
			final InitialContext ic = new InitialContext();
			final Object odcsds = ic.lookup("ODCSDS");
			return odcsds != null;
		}
		catch(final NamingException e)
		{
			return false;
		}
	}

	/**
	 * synchronized makes concurrent callers run one at a time, so a second caller finds the latch
	 * already released instead of initializing twice. RuntimeExceptions and Errors are logged as
	 * fatal and rethrown unchanged; an interrupt restores the thread's interrupt flag and is
	 * rethrown wrapped in a RuntimeException.
	 */
	public synchronized static void startup()
	{
		try
		{
			if(latch.attempt(0)) // non-blocking check whether initialization already completed
			{
				logger.debug("ODCS has already been initialized, ignoring startup request");
				return;
			}
			
			// Checked after the latch, so a server without ODCSDS logs this on every call; the
			// latch stays unreleased, so ready callers keep waiting.
			if(!isODCSServer())
			{
				logger.info("ODCS isn't supposed to run in this server, ignoring initialization request");
				return;
			}
			
			// The configuration check runs first, so a misconfigured database throws before any
			// factory or utility class is loaded; the recompile runs last, after the factories and
			// utilities.
			checkJDBCDriver();
			loadFactories();
			loadUtils();
			recompileFormulas();
			logger.info("ODCS initialized");
			// Reached only after every step has succeeded; an exception from any step skips this
			// line, so the next startup call starts again from the beginning.
			latch.release();
		}
		catch(final RuntimeException e)
		{
			logger.fatal("ODCS initialization failed", e);
			throw e;
		}
		catch(final Error e)
		{
			logger.fatal("ODCS initialization failed", e);
			throw e;
		}
		catch(final InterruptedException e)
		{
			logger.fatal("ODCS initialization failed", e);
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Runs Recompile.recompile unless recompile.txt in the data directory records the current
	 * implementation versions of this package and of the FormulaDefinition package. For example, a
	 * file holding 2.1 then 5.0, with current versions 2.1 and 5.0, returns early; if either
	 * version differs, or the file is missing or unreadable, the recompile runs and the file is
	 * rewritten.
	 */
	private static void recompileFormulas()
	{
		if(!ODCSConfig.RECOMPILE)
		{
			return;
		}
		
		final String version = Startup.class.getPackage().getImplementationVersion();
		final String formulaDefinitionVersion = FormulaDefinition.class.getPackage().getImplementationVersion();
		final File recompileFile = new File(ODCSConfig.DATA_DIR, "recompile.txt");
		
		if(recompileFile.exists())
		{
			BufferedReader br = null;
			
			try
			{
				br = new BufferedReader(new FileReader(recompileFile));
				
				// The first line must equal this package's version and the second the formula
				// package's version; the second readLine runs only when the first line matches,
				// and a missing line reads as null and fails the match.
				if(version.equals(br.readLine()) && formulaDefinitionVersion.equals(br.readLine()))
				{
					return;
				}
			}
			catch(final IOException e)
			{
				// cannot read recompile file. ignore error and recompile
			}
			finally
			{
				IOUtil.close(br);
			}
		}
		
		// Called with three new empty lists; nothing here reads them after the call.
		Recompile.recompile(new ArrayList(), new ArrayList(), new ArrayList());

		FileWriter fw = null;
		
		try
		{
			// Written only after the recompile returns, so a recompile that throws leaves the old
			// file and forces another attempt on the next startup; if this write fails, the next
			// startup recompiles as well.
			fw = new FileWriter(recompileFile);
			fw.write(version);
			fw.write('\n');
			// No trailing newline is needed, because readLine returns the final line without one.
			fw.write(formulaDefinitionVersion);
		}
		catch(final IOException e)
		{
			// cannot write recompile file. ignore error
		}
		finally
		{
			IOUtil.close(fw);
		}
	}
	
	/**
	 * Checks MySQL server variables, the JDBC driver version and, under WebLogic, the ODCS
	 * connection pool settings. Every mismatch is gathered first, so that a single
	 * RuntimeException reports them all, joined by commas.
	 */
	private static void checkJDBCDriver()
	{
		if(!ODCSConfig.CHECK_DB)
		{
			return;
		}
		
		Connection conn = null;
		ResultSet rs = null;
		
		try
		{
			conn = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource("ODCSDS");
			final Statement stmt = conn.createStatement();
			// SHOW VARIABLES returns name/value rows, read from columns 1 and 2 into the map used
			// for the lookups below.
			rs = stmt.executeQuery("SHOW VARIABLES");
			final HashMap/*<String,String>*/ vars = new HashMap();
			
			while(rs.next())
			{
				final String name = rs.getString(1);
				final String value = rs.getString(2);
				logger.debug(name+"="+value);
				vars.put(name, value);
			}
			
			final String[][] checks = {
				{ "character_set_database", "utf8" },
				{ "character_set_server", "utf8" },
				{ "character_set_system", "utf8" },
				{ "collation_database", "utf8_bin" },
				{ "collation_server", "utf8_bin" },
				{ "character_set_client", "utf8" },
				{ "character_set_connection", "utf8" },
				{ "tx_isolation", "READ-COMMITTED" },
				{ "table_type", "InnoDB" },
			};
			final ArrayList/*<String>*/ errors = new ArrayList();
			
			for(int i=0;i<checks.length;++i)
			{
				// A variable the server did not report comes back null, fails the equals test and
				// is reported as "null".
				final String value = (String)vars.get(checks[i][0]);
				
				if(!checks[i][1].equals(value))
				{
					final String error = "The MySQL variable \"" + checks[i][0] + "\" is set to \"" + value + "\". It must be \"" + checks[i][1] + "\".";
					logger.fatal(error);
					errors.add(error);
				}
			}
			
			final String driverVersion = conn.getMetaData().getDriverVersion();
			// Takes the first run of digits and dots in the driver's version string, for example
			// 3.1.14 out of a longer text.
			final Matcher m = Pattern.compile("[0-9.]+").matcher(driverVersion);
			
			if(m.find())
			{
				final String version = m.group();
				final String[] parts = version.split("\\.");
				
				if(parts.length == 3 &&
					!(Integer.parseInt(parts[0]) == 3 && Integer.parseInt(parts[1]) == 1 && Integer.parseInt(parts[2]) >= 12))
				{
					final String error = "The MySQL driver isn't correct; version 3.1.12 (or later) is required (found " + version + ").";
					logger.fatal(error);
					errors.add(error);
				}
			}
			
			if(WebLogicHelper.isWebLogic())
			{
				// Adds connection pool mismatches to the same list, so they are reported together
				// with the MySQL ones.
				Weblogic.check(errors);
			}
			
			if(errors.size() > 0)
			{
				final String msg =
						"The database is incorrectly configured." +
						" " +
						"Review the MySQL configuration and the ConnectionPool properties." +
						" " +
						CollectionUtil.toString(errors, ", ");
				throw new RuntimeException(msg);
			}
		}
		catch(final SQLException e)
		{
			// SQL and data-access failures are wrapped in a RuntimeException, which startup logs
			// and rethrows.
			throw new RuntimeException(e);
		}
		catch(final SASSolutionsException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// Runs both on success and on every exception path.
			DataHelper.close(rs);
			DataHelper.close(conn);
		}
	}
	
	/**
	 * Initializes the classes in list order, PropertyUtil first; a failing static initializer
	 * raises an Error, such as ExceptionInInitializerError, that aborts the rest of startup.
	 */
	private static void loadUtils()
	{
		// force loading and static initialization of the utility classes so that everything starts at once
		initialize(PropertyUtil.class);
		initialize(AccountUtil.class);
		initialize(AnalysisUtil.class);
		initialize(CurrencyUtil.class);
		initialize(LocatorUtil.class);
		initialize(OrgUtil.class);
		initialize(PRateTypeUtil.class);
		initialize(SecurityUtil.class);
		initialize(TimeUtil.class);
		initialize(ToCurrencyUtil.class);
		initialize(TraderUtil.class);
		initialize(XRateTypeUtil.class);
		initialize(XRateUtil.class);
		initialize(FrequencyUtil.class);
		initialize(SourceUtil.class);
		initialize(QueryCubeFactory.class);
		initialize(ResultCache.class);
		initialize(CompressedFactSerializer.class);
	}

	// a class literal alone does not run the static initializer; Class.forName does
	private static void initialize(final Class c)
	{
		try
		{
			// Class.forName runs the static initializer only on the first call, so for an already
			// initialized class this does nothing. A ClassNotFoundException becomes a
			// NoClassDefFoundError, which startup logs and rethrows as an Error.
			Class.forName(c.getName());
		}
		catch(final ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Calls getInstance on each data factory and discards the result, so only the side effects of
	 * those calls matter here; this runs after the database check and before the utility classes.
	 */
	private static void loadFactories()
	{
		// make sure all factories are instantiated
		CompressedFactFactory.getInstance();
		DimensionFactory.getInstance();
		DimensionNLSFactory.getInstance();
		DimensionPropertyValueFactory.getInstance();
		DimensionTypeFactory.getInstance();
		DimensionTypeNLSFactory.getInstance();
		DimensionTypePropertyValueFactory.getInstance();
		FactFactory.getInstance();
		FactSetDimTypeFactory.getInstance();
		FactSetFactory.getInstance();
		FactSetNLSFactory.getInstance();
		FormulaTargetFactory.getInstance();
		HierarchyDefaultMemberFactory.getInstance();
		HierarchyFactory.getInstance();
		HierarchyMemberFactory.getInstance();
		HierarchyNLSFactory.getInstance();
		HierarchyPropertyValueFactory.getInstance();
		HierarchyTreeFactory.getInstance();
		LocaleFactory.getInstance();
		MemberFactory.getInstance();
		MemberNLSFactory.getInstance();
		MemberPropertyValueFactory.getInstance();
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
		VCubeFactSetFactory.getInstance();
		VCubeFactory.getInstance();
		VCubeHierarchyFactory.getInstance();
		VCubeNLSFactory.getInstance();
		VCubePRateGroupFactory.getInstance();
		VCubePropertyValueFactory.getInstance();
		VCubeXRateGroupFactory.getInstance();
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
	 * Blocks until a startup call has completed every step, and returns at once after that. If
	 * startup never succeeds, for example on a server without ODCSDS, callers wait until they are
	 * interrupted; an interrupt restores the flag and is rethrown wrapped in a RuntimeException.
	 */
	public static void ready()
	{
		try
		{
			latch.acquire();
		}
		catch(final InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
	}
	
	private static final class Weblogic
	{
		/**
		 * Reads a pool attribute by name through the MBean; the three checked JMX exceptions
		 * become RuntimeExceptions, which pass out of checkJDBCDriver unwrapped and fail startup.
		 */
		private static Object getAttr(final JDBCConnectionPoolMBean cp, final String name)
		{
			try
			{
				return cp.getAttribute(name);
			}
			catch(final AttributeNotFoundException e)
			{
				throw new RuntimeException(e);
			}
			catch(final MBeanException e)
			{
				throw new RuntimeException(e);
			}
			catch(final ReflectionException e)
			{
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * Tries two admin accounts in turn, each from its settings (by default the built-in ones),
		 * against the server named by the system property.
		 * Returns null when both are rejected, and the pool check is then skipped.
		 */
		private static MBeanHome getMBeanHome()
		{
			String serverName = System.getProperty("weblogic.management.server");
			
			try
			{
				// Only an IllegalArgumentException counts as a rejected login here; any other
				// exception from the lookup propagates and fails startup.
				return (MBeanHome)Helper.getAdminMBeanHome(System.getProperty("weblogic.management.username", "weblogic"), System.getProperty("weblogic.management.password", "<weblogic-password>"), serverName);
			}
			catch(final IllegalArgumentException x)
			{
				// ignore
			}
			
			try
			{
				return (MBeanHome)Helper.getAdminMBeanHome(System.getProperty("odcs.weblogic.admin.username", "weblogicadm"), System.getProperty("odcs.weblogic.admin.password", "<admin-password>"), serverName);
			}
			catch(final IllegalArgumentException x)
			{
				// ignore
			}
			
			return null;
		}

		/**
		 * exp is never null at these call sites, so a null attribute value counts as a mismatch;
		 * unlike the MySQL checks, these messages are collected but not logged.
		 */
		private static void check(final JDBCConnectionPoolMBean cp, final String attr, final Object exp, final Collection/*<String>*/ errors)
		{
			if(!exp.equals(getAttr(cp, attr)))
			{
				errors.add("ConnectionPool \"" + cp.getName() + "\"'s attribute \"" + attr + "\" is not \"" + exp + "\"");
			}
		}

		/**
		 * Does nothing when neither admin login succeeds. Otherwise it scans the
		 * JDBCConnectionPool MBeans and checks the first whose name contains odcs in any case, so
		 * ODCSPool is checked while a pool named MainPool is skipped; the driver class and six
		 * transaction attributes must all match.
		 */
		static void check(final Collection/*<String>*/ errors)
		{
			final MBeanHome home = getMBeanHome();
			
			if(home == null)
			{
				return;
			}
			
			for(final Iterator i = home.getMBeansByType("JDBCConnectionPool").iterator(); i.hasNext();)
			{
				final JDBCConnectionPoolMBean cp = (JDBCConnectionPoolMBean)i.next();
				
				if(cp.getName().toLowerCase().indexOf("odcs") < 0)
				{
					continue;
				}
				
				final String ezd = "com.ralnoro.solutions.xawrapper.EmulatedXADataSource";
				
				// The driver class name is compared exactly, including case.
				if(!ezd.equals(cp.getDriverName()))
				{
					errors.add("ConnectionPool \"" + cp.getName() + "\"'s driver is not \"" + ezd + "\"");
				}

				check(cp, "SupportsLocalTransaction", Boolean.TRUE, errors);
				check(cp, "KeepLogicalConnOpenOnRelease", Boolean.TRUE, errors);
				check(cp, "XAEndOnlyOnce", Boolean.TRUE, errors);
				check(cp, "NewXAConnForCommit", Boolean.FALSE, errors);
				check(cp, "NeedTxCtxOnClose", Boolean.FALSE, errors);
				check(cp, "KeepXAConnTillTxComplete", Boolean.TRUE, errors);

				// only the first ODCS pool is checked
				break;
			}
		}
	}
}
