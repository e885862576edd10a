/*
 * start must run before signOn's database and engine calls. It registers JDBC drivers, points JNDI
 * at an in-memory context, starts the engine's services on the engine database, binds the
 * solutions database and the role user, then binds the remaining services and sets started so
 * later calls return at once. signOn builds the user's context and roles, adds the user to
 * SAS_USER when missing, and, as the role user, makes sure the system dimension types and exchange
 * rate members exist before logging on through the validators. Both steps can be repeated: start
 * is guarded and synchronized, and signOn creates only what is missing.
 */
package com.ralnoro.solutions.rcp.client;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.audit.AuditServiceBean;
import com.ralnoro.solutions.audit.client.ejb.AuditServiceHome;
import com.ralnoro.solutions.data.FiscalCalendarServiceBean;
import com.ralnoro.solutions.data.client.ejb.FiscalCalendarServiceHome;
import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.lock.ejb.LockManagerBean;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome;
import com.ralnoro.solutions.object.client.ObjectIdentifier;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.odcs.util.StandaloneStartup;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Driver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import org.h2.jdbcx.JdbcDataSource;

/**
 * The servers the dimensions client talks to, run in this JVM as the ODCS engine's own start sets them up
 * ({@link StandaloneStartup#startServices}): the engine's services bound under the ODCS client's homes (with 001's
 * ObjectIdentifier for the object types), the common services the engine's checks call, the audit and fiscal
 * calendar services, the lock manager, and the users of the solutions database. The engine's database is the
 * setting {@value #DATABASE} (default: H2 in memory with the engine's tables, {@link #DEFAULT_DATABASE}); the
 * engine is given the system dimension types that the dimensions core requires.
 */
public final class LocalServers {

	/** The system property that names the JDBC URL of the engine's database. */
	public static final String DATABASE = "odcs.jdbc.url";

	/** The system property that names the user who signs on (a Dimension Modeler); odcsadmin when not set. */
	public static final String USER = "dimensions.user";

	/**
	 * The in-memory database lives as long as the JVM (DB_CLOSE_DELAY=-1) and is filled on first
	 * connect by three scripts in order; the semicolons between the RUNSCRIPT commands are escaped
	 * as \; in the URL so H2 does not split them as URL settings.
	 */
	public static final String DEFAULT_DATABASE = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'\\;RUNSCRIPT FROM 'classpath:com/ralnoro/solutions/data/data.sql'";

	/** The system property that names the JDBC URL of the solutions database (users, groups, their permissions). */
	public static final String SOLUTIONS = "solutions.jdbc.url";

	/**
	 * Likewise kept for the JVM's life and filled on first connect by one class path script; the
	 * solutions.jdbc.url setting replaces it.
	 */
	private static final String SOLUTIONS_DATABASE = "jdbc:h2:mem:solutions;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:036_ejb/sql/messaging.sql'";

	/** The system dimension types (code, role) that the dimensions core and the engine's dimension manager require. */
	private static final String[][] SYSTEM_TYPES = { { "ACCOUNT", "1" }, { "ANALYSIS", "3" }, { "CURRENCY", "5" },
			{ "INTORG", "7" }, { "TIME", "11" }, { "TRADER", "12" }, { "SOURCE", "14" }, { "RATE_TYPE", "15" },
			{ "TO_CURRENCY", "16" }, { "XRATE_TYPE", "17" } };

	/**
	 * Set only at the end of a complete start, so a start that throws partway leaves it false and
	 * the next call runs every step again.
	 */
	private static boolean started;

	private LocalServers() {
	}

	/** Starts the servers (once) and signs the user of the setting {@value #USER} on through the logon validator. */
	public static boolean signOn() throws Exception {
		// start comes first because signing on needs the databases and the engine's services;
		// after the first time it returns at once.
		start();
		return signOn(System.getProperty(USER, "odcsadmin"), new IValidator[] { new LogonValidator() });
	}

	/**
	 * Signs the user on as a Dimension Modeler: the session becomes current once the validators accept it. The
	 * user is one of the users of the solutions database from then on.
	 */
	public static boolean signOn(String user, IValidator[] validators) throws Exception {
		SecurityContext context = new SecurityContext(user, "ticket");
		// with the capability the engine asks of those who change dimensions (CapabilityUtil.FMCapability)
		List<String> roles = new ArrayList<String>(Arrays.asList("Dimension Modeler", "DimensionAdmin"));
		// the engine's administrator is also the Finance Process Administrator, who alone renames calendar templates
		if (user.equals(SolutionsUserLocator.getInstance().getRoleUser().getName()))
			roles.add("Finance Process Administrator");
		// The roles are fixed before logon; e.g. odcsadmin, the role user bound in start, gets
		// three roles, while any other user gets two.
		context.setRoles(roles);
		// The insert runs only when the query finds no row, so signing the same user on twice adds
		// one row; the user id serves as both code and name.
		if (SolutionsDatabase.query("SELECT USER_CD FROM SAS_USER WHERE USER_CD = ?", user).isEmpty())
			SolutionsDatabase.update("INSERT INTO SAS_USER (USER_CD, USER_NM) VALUES (?, ?)", user, user);
		// what every user's client needs is set up by the engine's administrator, the role user
		SecurityContext admin = new SecurityContext(SolutionsUserLocator.getInstance().getRoleUser().getName(), "ticket");
		// The delegate reads and defines types in locale 1, acting as the admin context.
		DimensionTypeDelegate types = new DimensionTypeDelegate(new Locator(new LocaleID[] { new LocaleID(1) }, null), admin);
		// Each missing type is defined with its code, a label made of the first letter plus the
		// lower-cased rest (e.g. TO_CURRENCY gives "To_currency"), an empty description, and the
		// role parsed from the table, e.g. 17 for XRATE_TYPE; existing types are left as they are.
		for (String[] type : SYSTEM_TYPES) {
			if (types.findDimensionType(type[0]) == null)
				types.defineDimensionType(new DimensionTypeDTO(type[0], type[0].charAt(0) + type[0].substring(1).toLowerCase(), "",
						Integer.parseInt(type[1]), new LocaleID(1)), null, null, null, null, null, null, null);
		}
		// the exchange rate types that account members name (their ExchangeRateType property), members of the type's dimension
		DimensionType xRateTypes = DimensionType.getExchangeRateType(OLAPUtilities.createMetadata(admin, types.getLocator(), null));
		// Created only while the type has no dimension, with one member per ExchangeRateType
		// value, whose code is both name and label; this step comes after the type loop, which
		// defines XRATE_TYPE when it is missing.
		if (xRateTypes.getDimensions().length == 0) {
			MutableDimensionInterface dimension = (MutableDimensionInterface) xRateTypes.createDimension("XRATE_TYPE", "Exchange rate types", "");
			for (ExchangeRateType xRateType : ExchangeRateType.values())
				dimension.createMember(xRateType.getCode(), xRateType.getCode(), "");
		}
		// WIPUtilities.logon's result is returned unchanged, so a rejected session gives false
		// after the user row and the dimension types have already been created.
		return WIPUtilities.logon(new WIPAuthenticationServer("localhost", context), validators);
	}

	/** Starts the engine and the services, once. */
	public static synchronized void start() throws Exception {
		// Together with synchronized, this check makes concurrent callers run the setup once; a
		// second caller waits for the first to finish and then returns here.
		if (started)
			return;
		// the JDBC drivers of this class's loader (that of the client's plug-ins in the workbench) register themselves
		for (Driver driver : ServiceLoader.load(Driver.class, LocalServers.class.getClassLoader()))
			driver.getClass();
		// Set before startServices, so it is in place when the engine's services come up.
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		// The same JNDI settings go under three prefixes, e.g. sas.java.naming.factory.initial, so
		// code reading any of these names gets the shared in-memory context; ignoreClose keeps the
		// context alive when a caller closes it, and "/" is the name delimiter.
		for (String prefix : new String[] { "", "sas.", "ejb." }) {
			System.setProperty(prefix + "java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
			System.setProperty(prefix + "org.osjava.sj.jndi.shared", "true");
			System.setProperty(prefix + "org.osjava.sj.jndi.ignoreClose", "true");
			System.setProperty(prefix + "org.osjava.sj.delimiter", "/");
		}
		// the engine's database as the data sources SASSDM and ODCSDS, the transaction manager, the common services the
		// engine's checks call and its services under the ODCS client's homes, as the engine's own start sets them up
		StandaloneStartup.startServices(System.getProperty(DATABASE, DEFAULT_DATABASE),
				new String[] { "Admin", "LocaleFinder", "LocaleManager", "DimensionTypeFinder", "DimensionTypeManager", "DimensionFinder",
						"HierarchyFinder", "MemberFinder", "PropertyFinder", "VCubeFinder", "DimensionManager", "HierarchyManager",
						"MemberManager", "PropertyManager", "FormulaFinder", "FormulaManager" });
		// Bound only after startServices, so the JNDI settings above are already in place.
		JNDISupport naming = new JNDISupport();
		JdbcDataSource solutions = new JdbcDataSource();
		// The solutions.jdbc.url setting replaces the in-memory default.
		solutions.setURL(System.getProperty(SOLUTIONS, SOLUTIONS_DATABASE));
		naming.bind(SolutionsDatabase.JNDI_NAME, solutions, false);
		// The role user is odcsadmin, the same name signOn falls back to, so the default user also
		// gets the Finance Process Administrator role.
		PrivilegedUserLocator.getInstance().saveUser("sas/roleuser", new UserContextInterface() {
			public String getName() {
				return "odcsadmin";
			}
		});
		ServiceHomeBinder.bind(ObjectIdentifierServiceHome.class, new ObjectIdentifier());
		ServiceHomeBinder.bindService(AuditServiceHome.class, new AuditServiceBean());
		ServiceHomeBinder.bindService(FiscalCalendarServiceHome.class, new FiscalCalendarServiceBean());
		// The lock manager is prepared as a container would prepare it, first its session context
		// (null here) and then ejbCreate, and is bound only afterwards, so callers never reach a
		// bean that has not been created.
		LockManagerBean locks = new LockManagerBean();
		locks.setSessionContext(null);
		locks.ejbCreate();
		ServiceHomeBinder.bindService(LockManagerHome.class, locks);
		started = true;
	}
}
