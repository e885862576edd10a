/*
 * Starts an embedded EJB container and the ODCS engine on one in-memory H2 database, then drives
 * the ODCS proxy bean through its delegate and through its remote home. The class setup runs once
 * and in a fixed order. It starts the container, loads three schema scripts, binds the data source
 * and the transaction manager into the container's naming, registers the privileged user and the
 * common services, and finally binds the engine's Spring services as client homes. One test
 * defines a dimension type from parallel arrays and reads it back through the finder delegates.
 * The other two check that arrays of unequal size are refused and that nothing is stored.
 */
package com.ralnoro.solutions.metric.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.audit.client.AuditWriter;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.j2ee.ejb.EmbeddedContainer;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.metric.client.ODCSProxyDelegate;
import com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy;
import com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxyHome;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.object.client.ObjectManager;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The ODCS proxy in the EJB container, from 038's ejb-jar.xml, against the ODCS engine in the same JVM (started as
 * the engine's tests start it: its schemas on H2, its Spring services served as the ODCS client's homes): a
 * dimension type defined from flat arrays through the proxy's client is read back from the engine with its
 * hierarchy.
 */
public class ODCSProxyBeanTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * the schema loaded in setup survives for the engine's later connections.
	 */
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1";

	/**
	 * The user name odcsadmin matches the name that the privileged user saved in setup answers
	 * with.
	 */
	private static final SecurityContext ADMIN = new SecurityContext("odcsadmin", "t1");

	/**
	 * One locale id and no second argument; every finder delegate in the tests takes this locator.
	 */
	private static final Locator LOCATOR = new Locator(new LocaleID[] { new LocaleID(1) }, null);

	@BeforeClass
	public static void startContainerAndEngine() throws Exception {
		// The container starts first because its naming context receives every binding made below.
		Context naming = EmbeddedContainer.start();
		try (Connection c = DriverManager.getConnection(URL)) {
			// The scripts run in this order on one connection, each resolved on the classpath
			// under /com/ralnoro/solutions/; a missing script gives a null stream and fails the
			// setup.
			for (String script : new String[] { "formula/persistence/formula.sql", "odcs/odcs.sql", "odcs/odcs-data.sql" })
				RunScript.execute(c, new InputStreamReader(ODCSProxyBeanTest.class.getResourceAsStream("/com/ralnoro/solutions/" + script)));
		}
		System.setProperty("jdbc.url", URL);
		JdbcDataSource sassdm = new JdbcDataSource();
		sassdm.setURL(URL);
		// The engine reaches the same H2 database through this data source bound under SASSDM.
		naming.bind("SASSDM", sassdm);
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		// the engine's data layer takes the container's transaction manager from where JBoss keeps it, once a JVM
		((Context) naming.lookup("java:")).bind("TransactionManager", naming.lookup("java:comp/TransactionManager"));
		// The returned manager is discarded; the call is made right after the binding above
		// exists.
		TransactionUtil.getTransactionManager();
		// The anonymous user context answers only getName, with odcsadmin.
		PrivilegedUserLocator.getInstance().saveUser("sas/roleuser", new UserContextInterface() {
			public String getName() {
				return "odcsadmin";
			}
		});
		// The last three services are registered as null.
		SolutionsCommonServiceLocator.register(new AuditWriter(), new KeyGenDelegate(), new ObjectManager(), null, null, null);
		// Only these six Spring beans become client homes; the delegates in the tests use the
		// dimension type, dimension, hierarchy and member finders among them.
		ServiceHomeBinder.bindAll(new ClassPathXmlApplicationContext("META-INF/odcs-services-config.xml"), new String[] { "LocaleFinder",
				"DimensionTypeManager", "DimensionTypeFinder", "DimensionFinder", "HierarchyFinder", "MemberFinder" });
	}

	@Test
	public void dimensionTypeDefinedFromArraysIsReadBackWithItsHierarchy() throws Exception {
		// WORLD is the root; EU (1) and US (2) are its children, in that order
		new ODCSProxyDelegate().setDimensionTypeDetails("REGION", "Regions", null, "GEO", "Geography", null,
				new String[] { "WORLD", "EU", "US" }, new String[] { "World", "Europe", "United States" }, null,
				"GEO_H", "Geography tree", null, new int[] { 1, 2 }, new int[] { 0, 0 }, new int[] { 0, 1 }, ADMIN);

		// The assertions below show the type's name coming from the second argument, Regions, and
		// its description from the first, REGION.
		DimensionTypeDTO type = new DimensionTypeDelegate(LOCATOR, ADMIN).findDimensionType("REGION");
		assertEquals("Regions", type.getName());
		assertEquals("REGION", type.getDescription());
		DimensionDTO dim = new DimensionDelegate(LOCATOR, ADMIN).findDimension("GEO");
		HierarchyDTO tree = new HierarchyDelegate(LOCATOR, ADMIN).findHierarchy(dim.getID(), "GEO_H");
		MemberDelegate members = new MemberDelegate(LOCATOR, ADMIN);
		// Maps member ids back to codes so the hierarchy links can be compared by code rather than
		// by generated id.
		Map<MemberID, String> codes = new HashMap<MemberID, String>();
		for (String code : new String[] { "WORLD", "EU", "US" }) {
			codes.put(members.findMember(dim.getID(), code).getID(), code);
		}
		Map<String, String> parents = new HashMap<String, String>();
		// Each child-parent link becomes child code to parent code. Expected: WORLD to WORLD, EU
		// to WORLD, US to WORLD. Because the map is keyed by child, a second link for the same
		// child would replace the first, so a size of 3 means one entry per member.
		for (ChildParentDTO link : new HierarchyDelegate(LOCATOR, ADMIN).getMembers(tree.getID(), LOCATOR, ADMIN)) {
			parents.put(codes.get(link.getChildMemberID()), codes.get(link.getParentMemberID()));
		}
		// the tree names a root its own parent
		assertEquals(3, parents.size());
		assertEquals("WORLD", parents.get("WORLD"));
		assertEquals("WORLD", parents.get("EU"));
		assertEquals("WORLD", parents.get("US"));
	}

	@Test
	public void membersWhoseNamesAndCodesDifferInSizeAreRefusedAndNothingIsDefined() throws Exception {
		// Calls the remote bean directly, not the delegate, so the refusal arrives as the
		// container's RemoteException with the bean's exception as its cause.
		ODCSProxy proxy = (ODCSProxy) EJBFactory.getInstance().createRemoteEJB(ODCSProxyHome.class);
		try {
			proxy.setDimensionTypeDetails("CHANNEL", "Channels", null, "CHANNELS", "Channels", null,
					new String[] { "ALL", "WEB" }, new String[] { "All channels" }, null, "CHANNELS_H", "Channels", null,
					new int[] { 1 }, new int[] { 0 }, new int[] { 0 }, ADMIN);
			fail("two codes, one name");
		} catch (RemoteException expected) {
			assertTrue(expected.getCause() instanceof IllegalArgumentException);
			// The message must match exactly, so the bean's wording is part of this contract.
			assertEquals("Member names/codes/descs differ in size", expected.getCause().getMessage());
		}
		// A null lookup after the refusal shows that the check runs before anything is written.
		assertNull(new DimensionTypeDelegate(LOCATOR, ADMIN).findDimensionType("CHANNEL"));
	}

	@Test
	public void aRefusalReachesTheCallerOfTheDelegate() throws Exception {
		try {
			// The same mismatch (two codes, one name) sent through the delegate.
			new ODCSProxyDelegate().setDimensionTypeDetails("PARTNER", "Partners", null, "PARTNERS", "Partners", null,
					new String[] { "ALL", "ACME" }, new String[] { "All partners" }, null, "PARTNERS_H", "Partners", null,
					new int[] { 1 }, new int[] { 0 }, new int[] { 0 }, ADMIN);
			fail("two codes, one name");
		} catch (MetricException expected) {
			// The delegate wraps the remote failure, so the MetricException's cause is the
			// RemoteException, not the IllegalArgumentException.
			assertTrue(expected.getCause() instanceof RemoteException);
		}
	}
}
