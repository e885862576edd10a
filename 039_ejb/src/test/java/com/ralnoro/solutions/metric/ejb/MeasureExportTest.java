/*
 * Starts the embedded container with its ODCSDS data source on an H2 database that runs the metric
 * schema script on connect. Setup adds one metric table and the measure rows, and answers the ODCS
 * finders and the platform services from objects built here. The finder homes are dynamic proxies
 * that look up each code or dimension id in one shared map. The metadata repository holds a tree
 * and a physical table whose columns carry hierarchy and dimension identities. The tests export
 * values through the delegate and read the table back over JDBC, check that an unknown member code
 * is refused by name, and query the measure catalogue through the remote bean.
 */
package com.ralnoro.solutions.metric.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.ExternalIdentity;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.MetadataAttribute;
import com.ralnoro.services.events.broker.EventBrokerService;
import com.ralnoro.services.information.LocalRepository;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.j2ee.ejb.EmbeddedContainer;
import com.ralnoro.solutions.metric.client.MeasureExportManagerDelegate;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager;
import com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManagerHome;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The metric module in the EJB container, from 039's ejb-jar.xml: measure values exported through
 * MeasureExportManagerDelegate reach MeasureExportManagerBean through the home the container binds; the bean finds
 * the metric table of their hierarchies in the metadata and writes one row per member crossing into the container's
 * data source "ODCSDS" (here the database of the schema shipped in 039_ejb/sql/metric.sql and one metric table),
 * committed with the bean's call; its remote view answers the measure catalogue. ODCS's finders and the platform
 * services are stand-ins.
 */
public class MeasureExportTest {

	/**
	 * H2 runs the INIT script whenever a connection opens with this URL. NON_KEYWORDS=VALUE lets
	 * VALUE serve as a column name in METRICTABLE1, and DB_CLOSE_DELAY=-1 keeps the data between
	 * connections.
	 */
	private static final String URL = "jdbc:h2:mem:metric;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE;INIT=RUNSCRIPT FROM 'classpath:039_ejb/sql/metric.sql'";

	@BeforeClass
	public static void deploy() throws Exception {
		// the container's data source ODCSDS on the test's database
		System.setProperty("ODCSDS.JdbcUrl", URL);
		// Started after the property is set, so the data source it creates points at this URL.
		EmbeddedContainer.start();
		try (Connection c = DriverManager.getConnection(URL, "sa", "")) {
			// The table's key columns REGION and PRODUCT hold member ids; the export test reads
			// back the measure id, the two member ids, VALUE and SOURCE_SYSTEM_RK.
			c.createStatement().execute("CREATE TABLE SASSDM.METRICTABLE1 (MEASURE_RK INT, REGION INT, PRODUCT INT, "
					+ "VALUE DOUBLE, SOURCE_SYSTEM_RK INT, MODIFIED_DT TIMESTAMP)");
			// Source system 3 is the value that every exported row is expected to carry in
			// SOURCE_SYSTEM_RK.
			c.createStatement().execute("INSERT INTO SAS_SOURCE_SYSTEM VALUES (3, 'FMS')");
			// Cost is inactive ('N'). The catalogue therefore lists categories Sales and Staff,
			// but Sales holds only Revenue; Revenue's id 7 is the MEASURE_RK of every exported
			// row.
			c.createStatement().execute("INSERT INTO SAS_MEASURE (MEASURE_ID, MEASURE_NM, CATEGORY_TXT, ACTIVE_FLG) VALUES "
					+ "(7, 'Revenue', 'Sales', 'Y'), (8, 'Cost', 'Sales', 'N'), (9, 'Headcount', 'Staff', 'Y')");
		}
		// ODCS: dimension REGION (5, hierarchy 50, members EU 501, US 502), PRODUCT (8, hierarchy 80, member BIKE 801)
		Map<Object, Object> odcs = new HashMap<Object, Object>();
		// The map mixes String keys (codes of dimensions, hierarchies and members) with Integer
		// keys 5 and 8 (dimension ids, answered with dimension types), as the finder handler
		// expects.
		odcs.put("REGION", new DimensionDTO(new DimensionID(5), "REGION", "Regions", null, null));
		odcs.put("PRODUCT", new DimensionDTO(new DimensionID(8), "PRODUCT", "Products", null, null));
		odcs.put("REGION_H", new HierarchyDTO(new HierarchyID(50), "REGION_H", "Regions", null, null));
		odcs.put("PRODUCT_H", new HierarchyDTO(new HierarchyID(80), "PRODUCT_H", "Products", null, null));
		odcs.put("EU", new MemberDTO(new MemberID(501), 5, "EU", "Europe", null, null));
		odcs.put("US", new MemberDTO(new MemberID(502), 5, "US", "United States", null, null));
		odcs.put("BIKE", new MemberDTO(new MemberID(801), 8, "BIKE", "Bikes", null, null));
		odcs.put(5, new DimensionTypeDTO("REGION", "Regions", null, 0, null));
		odcs.put(8, new DimensionTypeDTO("PRODUCT", "Products", null, 0, null));
		// All four homes share one handler and one map; which entity comes back depends only on
		// the key passed, not on the home.
		for (Class home : new Class[] { DimensionFinderHome.class, HierarchyFinderHome.class, MemberFinderHome.class,
				DimensionTypeFinderHome.class }) {
			ServiceHomes.bind(home, finder(odcs));
		}
		// the metadata: the tree of metric tables holds METRICTABLE1 keyed by the hierarchies 50 and 80
		LocalRepository metadata = new LocalRepository();
		// The table name and the column list are answered by a proxy. REGION and PRODUCT are key
		// (ID) columns tied to hierarchy 50/dimension 5 and hierarchy 80/dimension 8; VALUE is the
		// only STATISTIC column.
		MetricPhysicalTable table = new MetricPhysicalTable(remote(PhysicalTable.class, "getTableName", "SASSDM.METRICTABLE1",
				"getColumns", list(column("MEASURE_RK", "ID"), column("REGION", "ID", "HIERARCHY_RK", "50", "DIMENSION_RK", "5"),
						column("PRODUCT", "ID", "HIERARCHY_RK", "80", "DIMENSION_RK", "8"), column("VALUE", "STATISTIC"))));
		// The tree comes first in the repository's objects, followed by the same table instance it
		// holds.
		metadata.setObjects(new ArrayList<Object>(Arrays.asList(new MetricTablesTree(table), table)));
		ServiceAttributeInterface[] solutions = { new MetadataAttribute(null, "Solutions", "SoftwareComponent", null) };
		DiscoveryService.defaultInstance().addService(new SessionService(), solutions);
		DiscoveryService.defaultInstance().addService(new EventBrokerService(), solutions);
		// getUser always answers null. newUser gives every sign-in a context whose only repository
		// is the metadata built above.
		DiscoveryService.defaultInstance().addService(new UserServiceInterface() {
			public UserContextInterface getUser(String userId) {
				return null;
			}

			public UserContextInterface newUser(String userId, String password, String domain) {
				return new UserContext("sasdemo", null) {
					public List getRepositories() {
						return Collections.singletonList(metadata);
					}
				};
			}
		}, solutions);
		// One context serves as both the role user and the metadata user.
		UserContext admin = new UserContext("roleadmin", null);
		SolutionsUserLocator.getInstance().saveRoleUser(admin);
		SolutionsUserLocator.getInstance().saveMetadataUser(admin);
	}

	@Test
	public void exportedValuesAreWrittenPerMemberCrossingAndAnExportToTheSameCrossingOverwrites() throws Exception {
		SecurityContext security = new SecurityContext("planner", "t");
		MeasureExportManagerDelegate delegate = new MeasureExportManagerDelegate();
		String[] dims = { "REGION", "PRODUCT" };
		String[] hierarchies = { "REGION_H", "PRODUCT_H" };

		assertEquals("OK:7:SASSDM.METRICTABLE1",
				delegate.exportWithCodes("plan", security, "Revenue", dims, hierarchies, new String[] { "EU", "BIKE" }, 120.5));
		delegate.exportWithCodes("plan", security, "Revenue", dims, hierarchies, new String[] { "US", "BIKE" }, 80);
		// The same crossing, EU and BIKE, again: the 120.5 row is replaced by 130, so the table
		// ends with two rows, not three.
		delegate.exportWithCodes("plan", security, "Revenue", dims, hierarchies, new String[] { "EU", "BIKE" }, 130);

		List<String> rows = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection(URL, "sa", "");
				ResultSet r = c.createStatement().executeQuery(
						"SELECT MEASURE_RK, REGION, PRODUCT, VALUE, SOURCE_SYSTEM_RK FROM SASSDM.METRICTABLE1 ORDER BY REGION")) {
			while (r.next()) {
				rows.add(r.getInt(1) + " " + r.getInt(2) + " " + r.getInt(3) + " " + r.getDouble(4) + " " + r.getInt(5));
			}
		}
		// Each row reads measure, region member, product member, value and source system, e.g. 7
		// 501 801 130.0 3.
		assertArrayEquals(new String[] { "7 501 801 130.0 3", "7 502 801 80.0 3" }, rows.toArray());
	}

	@Test
	public void exportNamingAMemberOdcsDoesNotHoldIsRefusedNamingIt() throws Exception {
		String[] dims = { "REGION", "PRODUCT" };
		try {
			new MeasureExportManagerDelegate().exportWithCodes("plan", new SecurityContext("planner", "t"), "Revenue", dims,
					new String[] { "REGION_H", "PRODUCT_H" }, new String[] { "MARS", "BIKE" }, 5);
			fail("no member MARS");
		} catch (MetricException expected) {
			Throwable cause = expected;
			// Walks to the innermost cause, since the refusal may be wrapped more than once
			// between the bean and the delegate.
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals("No member found with code MARS", cause.getMessage());
		}
	}

	@Test
	public void catalogueListsActiveMeasuresOfACategoryAndTheValueColumnsOfTheMetricTableOfTheHierarchies() throws Exception {
		SecurityContext security = new SecurityContext("planner", "t");
		MeasureExportManager manager = (MeasureExportManager) EJBFactory.getInstance().createRemoteEJB(MeasureExportManagerHome.class);

		String[] categories = manager.getMeasureCategory(security);
		// Sorted because the bean's category order is not part of what is asserted.
		Arrays.sort(categories);
		assertArrayEquals(new String[] { "Sales", "Staff" }, categories);
		assertArrayEquals(new String[] { "Revenue" }, manager.getMeasureByCategory(security, "Sales"));
		// Dimensions 5 and 8 with hierarchies 50 and 80 match the identities on the REGION and
		// PRODUCT columns, so METRICTABLE1 is found, and VALUE is its only STATISTIC column.
		assertArrayEquals(new String[] { "VALUE" }, manager.getMetricColumns(security, new int[] { 5, 8 }, new int[] { 50, 80 }));
	}

	/** An ODCS finder: each code (or dimension id) given is answered with its entity, in order. */
	private static InvocationHandler finder(Map<Object, Object> entities) {
		// Keys come from the last String[] or DimensionID[] argument, so every finder method
		// called must take one and return an array type.
		return (proxy, method, args) -> {
			Object[] keys = null;
			for (Object arg : args) {
				if (arg instanceof String[] || arg instanceof DimensionID[]) {
					keys = (Object[]) arg;
				}
			}
			// The result array has the method's own component type and one slot per key, in key
			// order; a key missing from the map leaves null in its slot. For example, keys {"EU",
			// "BIKE"} give members 501 and 801, and DimensionID(5) looks up key 5 and gives the
			// REGION type.
			Object[] found = (Object[]) Array.newInstance(method.getReturnType().getComponentType(), keys.length);
			for (int i = 0; i < keys.length; i++) {
				found[i] = entities.get(keys[i] instanceof DimensionID ? ((DimensionID) keys[i]).getId() : keys[i]);
			}
			return found;
		};
	}

	/** A remote metadata object answering the named getters with the given values. */
	private static <T> T remote(Class<T> type, Object... getters) {
		// Arguments are name-value pairs, e.g. "getTableName" then "SASSDM.METRICTABLE1"; an odd
		// count fails on getters[i + 1].
		Map<Object, Object> values = new HashMap<Object, Object>();
		for (int i = 0; i < getters.length; i += 2) {
			values.put(getters[i], getters[i + 1]);
		}
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
				(proxy, method, args) -> values.get(method.getName())));
	}

	/** A key ("ID") or value ("STATISTIC") column with its external identities (context, identifier, ...). */
	private static Column column(String name, String role, String... identities) {
		// Identities are context-identifier pairs, e.g. HIERARCHY_RK 50 then DIMENSION_RK 5 for
		// REGION, each wrapped as an ExternalIdentity proxy.
		List<Object> identity = new ArrayList<Object>();
		for (int i = 0; i < identities.length; i += 2) {
			identity.add(remote(ExternalIdentity.class, "getContext", identities[i], "getIdentifier", identities[i + 1]));
		}
		return remote(Column.class, "getName", name, "getSummaryRole", role, "getExternalIdentities", list(identity.toArray()));
	}

	private static AssociationList list(Object... objects) {
		// Builds the list through the Associations subclass and fills it in argument order.
		Associations list = new Associations();
		Collections.addAll(list, objects);
		return list;
	}

	@SuppressWarnings("rawtypes")
	private static class Associations extends AssociationList {
		private static final long serialVersionUID = 1L;
	}

	/** The metadata bean of a physical table. */
	public static class MetricPhysicalTable extends Metadata implements PhysicalTableInterface {

		/**
		 * The physical table proxy is passed to the Metadata constructor; name and description
		 * below are fixed.
		 */
		public MetricPhysicalTable(PhysicalTable table) throws Exception {
			super(table);
		}

		public String getName() {
			return "MetricTable1";
		}

		public String getDescription() {
			return "Revenue by region and product";
		}
	}

	/** The tree that holds the metric tables. */
	public static class MetricTablesTree extends Metadata implements FolderInterface {

		private final List<Object> items;

		public MetricTablesTree(Object... items) throws Exception {
			// Arrays.asList gives a fixed-size view: getItems returns it, and adding to it fails.
			this.items = Arrays.asList(items);
		}

		public Object getRepositoryEntity() {
			// Answers the inherited _repositoryObject; this constructor passes nothing to the
			// superclass.
			return _repositoryObject;
		}

		public List getItems() {
			return items;
		}
	}
}
