/*
 * Boots the engine in a plain JVM in a fixed order. Naming and the transaction manager come first,
 * so that every InitialContext is built with the chosen factory. The data sources and common
 * services follow, then the Spring context, whose listed homes are bound. main then runs Startup,
 * registers the shutdown hook, optionally publishes the web services and parks the main thread.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.audit.client.AuditWriter;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.j2ee.webservice.JavaWebServiceEndpoint;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.object.client.ObjectManager;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;

import bitronix.tm.TransactionManagerServices;

import java.net.URL;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcDataSource;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the engine from the command line as the application server does: the engine's database as
 * the data sources SASSDM and ODCSDS in JNDI, the transaction manager, the common services, the
 * Spring services of META-INF/odcs-services-config.xml bound under the ODCS client's homes
 * ({@link ServiceHomeBinder}); runs {@link Startup} (caches, formulas, the query dispatcher with its
 * RMI registry), serves the services to the client's HTTP services (046's services.http) at the
 * URL of their system property, and serves until the JVM is stopped.
 */
public final class StandaloneStartup {
	private static final Logger logger = Logger.getLogger(StandaloneStartup.class);

	/** The services with a client home (client.services.ejb.XHome), by the home's name. */
	private static final String[] SERVICES = { "Admin", "LocaleFinder", "LocaleManager", "DimensionTypeFinder", "DimensionTypeManager",
			"DimensionFinder", "DimensionManager", "HierarchyFinder", "HierarchyManager", "MemberFinder", "MemberManager", "PropertyFinder",
			"PropertyManager", "FormulaFinder", "FormulaManager", "FactFinder", "FactManager", "VCubeFinder", "VCubeManager", "Query",
			"ExchangeRateFinder", "ExchangeRateManager", "FMWriteback", "Validator", "ExcelService", "PRateFinder", "PRateManager",
			"CacheManager", "TransactionProperties", "CPO" };

	/**
	 * @param args the JDBC URL of the engine's database
	 */
	public static void main(String[] args) throws Exception {
		// args[0] is required; without it, main fails with ArrayIndexOutOfBoundsException before
		// anything starts.
		startServices(args[0], SERVICES);
		// When startup reports failure, main returns without registering the shutdown hook or
		// publishing the web services.
		if (!Startup.startup())
			return;
		Runtime.getRuntime().addShutdownHook(new Thread(Shutdown::shutdown));
		String url = System.getProperty(SolutionsKey.FMS_WEBSERVICES_COMPONENT);
		if (url != null) {
			JavaWebServiceEndpoint.serve(new URL(url));
			logger.info("ODCS services served at " + url);
		}
		// Joining the current thread waits on itself, so main blocks until the thread is
		// interrupted or the JVM stops.
		Thread.currentThread().join();
	}

	/**
	 * The engine's services in this JVM as the application server creates them: the database of the
	 * URL as the data sources SASSDM and ODCSDS, the transaction manager, the common services the
	 * engine's checks call (audit, keys, object classes, security management) and the Spring
	 * services, those of the names given bound under their client homes.
	 */
	public static ListableBeanFactory startServices(String jdbcUrl, String[] names) throws Exception {
		// Runs first because it chooses the naming factory that the InitialContext below is built
		// with.
		bindTransactionManager();
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(jdbcUrl);
		InitialContext ctx = new InitialContext();
		// The same data source is bound under both names. rebind replaces any earlier binding, so
		// a second start in the same JVM does not fail here.
		ctx.rebind("SASSDM", ds);
		ctx.rebind("ODCSDS", ds);
		SolutionsCommonServiceLocator.register(new AuditWriter(), new KeyGenDelegate(), new ObjectManager(), null, null,
				new SecurityManagementDelegate());
		// Built only after the JNDI bindings exist, and returned so that callers can bind further
		// homes from it.
		ClassPathXmlApplicationContext services = new ClassPathXmlApplicationContext("META-INF/odcs-services-config.xml");
		ServiceHomeBinder.bindAll(services, names);
		return services;
	}

	/**
	 * Outside a container: the in-memory naming (simple-jndi), unless a naming is set, and the
	 * transaction manager (Bitronix) at java:/TransactionManager, where the engine finds it.
	 */
	public static void bindTransactionManager() throws Exception {
		String naming = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
		if (naming == null || naming.isEmpty()) {
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
			// Shared mode makes every InitialContext in the JVM see the same in-memory bindings,
			// which is how the data sources bound here reach the engine.
			System.setProperty("org.osjava.sj.jndi.shared", "true");
			System.setProperty("org.osjava.sj.delimiter", "/");
		}
		// Spring's JTA look-ups close their contexts
		System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
		// The journal is set only while no manager is running, so a repeated call leaves a started
		// manager alone. The "null" journal writes no transaction log.
		if (!TransactionManagerServices.isTransactionManagerRunning())
			TransactionManagerServices.getConfiguration().setJournal("null");
		new JNDISupport().bind("java:/TransactionManager", TransactionManagerServices.getTransactionManager(), false);
	}
}
