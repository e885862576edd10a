/*
 * Starts the ODCS engine once per JVM on an in-memory H2 database and drives its dimension, fact,
 * vcube, query, formula, writeback, exchange-rate, event and audit services through the client
 * delegates. Results are checked through the delegates or by SQL on the same database. startEngine
 * builds the schema, the JNDI names and the Spring context; tests bind further services as homes
 * when they need them, and startDispatcher starts the query dispatcher on first use. All tests
 * share the database, so each defines its objects under codes of its own; define and create calls
 * fill generated ids into the DTOs passed in, and later calls use them.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.audit.client.AuditWriter;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.object.client.ObjectManager;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo;
import com.ralnoro.solutions.odcs.dispatcher.QueryLog;
import com.ralnoro.solutions.odcs.processor.QueryProcessor;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.mdx.interpreter.NameResolutionException;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberPropertyValueChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.client.event.ODCSEventAgent;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.solutions.odcs.client.FMWritebackDelegate;
import com.ralnoro.solutions.odcs.client.FormulaDelegate;
import com.ralnoro.solutions.odcs.client.WritebackOptions;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackResult;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;

import bitronix.tm.TransactionManagerServices;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The engine's metadata services behind the ODCS client: the Spring services are bound as the
 * client's EJB homes, on H2 with the engine's schema, and each call runs as the caller the
 * client's SecurityContext names.
 */
public class MetadataServicesTest {
	/**
	 * A named in-memory H2 database. DB_CLOSE_DELAY=-1 keeps it alive after its last connection
	 * closes, so the schema built at start-up is still there for the Spring services and for each
	 * test's own short-lived connections.
	 */
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1";

	/**
	 * The caller of every delegate here except the refused viewer. Its name, odcsadmin, is also
	 * the name that the privileged user registered in startEngine returns.
	 */
	static final SecurityContext ADMIN = new SecurityContext("odcsadmin", "t1");

	/**
	 * A locator with the single locale 1, the same locale that named gives every DTO.
	 */
	static final Locator LOCATOR = new Locator(new LocaleID[] { new LocaleID(1) }, null);

	/**
	 * Non-null once the engine has started, which is what makes startEngine return early. Tests
	 * bind further homes from this same context with ServiceHomeBinder.
	 */
	public static ClassPathXmlApplicationContext SERVICES;

	/**
	 * The steps run in a fixed order. The scripts fill the database first. Then the JNDI settings,
	 * the SASSDM data source, the transaction manager, the privileged user and the common service
	 * locator are put in place. Only then is the Spring context created and its first services
	 * bound as homes, so everything the context may look up already exists while it is built.
	 */
	@BeforeClass
	public static void startEngine() throws Exception {
		// once a JVM: OLAPEngineMetadataTest starts it too
		if (SERVICES != null)
			return;
		// the database is made once: the schemas, then the fixed dimension types
		try (Connection c = DriverManager.getConnection(URL)) {
			// The formula schema runs first, then the engine schema, then its seed data. A script
			// missing from the classpath makes getResourceAsStream return null and the
			// InputStreamReader constructor throw, so the start fails at once.
			for (String script : new String[] { "formula/persistence/formula.sql", "odcs/odcs.sql", "odcs/odcs-data.sql" })
				RunScript.execute(c, new InputStreamReader(MetadataServicesTest.class.getResourceAsStream("/com/ralnoro/solutions/" + script)));
		}
		// The same URL the scripts used, so the services work on the database just filled.
		System.setProperty("jdbc.url", URL);
		// fact tables are made in the data source SASSDM
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		// Shared mode makes every InitialContext see one namespace, so the SASSDM and
		// transaction-manager bindings made here are visible to later lookups.
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		// Slash as the name delimiter, so names such as java:/TransactionManager are split at each
		// slash.
		System.setProperty("org.osjava.sj.delimiter", "/");
		// Spring's JTA look-ups close their contexts
		System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
		// SASSDM points at the same H2 database, so fact tables made through it sit beside the
		// engine's own tables.
		JdbcDataSource sassdm = new JdbcDataSource();
		sassdm.setURL(URL);
		// rebind rather than bind, so an existing binding under the name is replaced instead of
		// raising an error.
		new InitialContext().rebind("SASSDM", sassdm);
		// one engine, no read-only servers to pass changes on to
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		// The same four simple-jndi settings, repeated under the sas. prefix.
		System.setProperty("sas.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("sas.org.osjava.sj.jndi.shared", "true");
		System.setProperty("sas.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("sas.org.osjava.sj.delimiter", "/");
		// With the null journal, Bitronix keeps no transaction log files on disk.
		TransactionManagerServices.getConfiguration().setJournal("null");
		// Bitronix's transaction manager becomes the JTA manager that the services find through
		// JNDI.
		new InitialContext().rebind("java:/TransactionManager", TransactionManagerServices.getTransactionManager());
		// The privileged user under sas/roleuser answers getName with odcsadmin, the name ADMIN
		// carries.
		PrivilegedUserLocator.getInstance().saveUser("sas/roleuser", new UserContextInterface() {
			public String getName() {
				return "odcsadmin";
			}
		});
		// Registers the audit writer, key generator and object manager with the common locator
		// before the context is created; the three trailing slots are left null.
		SolutionsCommonServiceLocator.register(new AuditWriter(), new KeyGenDelegate(), new ObjectManager(), null, null, null);
		// Created last, so the system properties and JNDI bindings above already exist while its
		// beans are built.
		SERVICES = new ClassPathXmlApplicationContext("META-INF/odcs-services-config.xml");
		// Only these nine services are bound at start-up. The Admin, PropertyManager,
		// MemberManager, Query, FormulaManager and DimensionManager homes are bound by the tests
		// or helpers that use them, so a new test of those services must bind them first.
		ServiceHomeBinder.bindAll(SERVICES, new String[] { "DimensionTypeManager", "DimensionTypeFinder", "MemberFinder", "FactManager", "FactFinder",
				"VCubeManager", "VCubeFinder", "ExchangeRateManager", "ExchangeRateFinder" });
	}

	/**
	 * Defines a type from a bare DTO, finds it again by its code, then counts its create records
	 * directly in the audit tables.
	 */
	@Test
	public void dimensionTypeDefinedThroughTheClientIsReadBack() throws Exception {
		DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setCode("LEDGER");
		dto.setLocaleID(new LocaleID(1));
		dto.setName("Ledgers");
		dto.setDescription("Chart of accounts");
		DimensionTypeDelegate client = new DimensionTypeDelegate(LOCATOR, ADMIN);
		// The seven nulls leave out the dimension, the members, the hierarchy and the other
		// arguments, so only the type itself is defined.
		client.defineDimensionType(dto, null, null, null, null, null, null, null);

		DimensionTypeDTO read = client.findDimensionType("LEDGER");
		assertNotNull(read);
		assertEquals("LEDGER", read.getCode());
		assertEquals("Ledgers", read.getName());
		// Joined to OBJECT_CLASS so that only records of odcs/dimension_type with action code 1
		// are counted.
		try (Connection c = DriverManager.getConnection(URL);
				PreparedStatement created = c.prepareStatement("SELECT COUNT(*) FROM AUDIT_RECORD R JOIN OBJECT_CLASS C "
						+ "ON R.OBJECT_TYPE_ID = C.ID WHERE R.ACTION_CODE = 1 AND C.NAME = 'odcs/dimension_type' AND R.OBJECT_ID = ?")) {
			// the creation of the type is in the audit trail, under the type's id
			created.setString(1, String.valueOf(read.getID().getId()));
			// COUNT(*) without GROUP BY always yields exactly one row, so next() needs no check. A
			// count of 1 means one create record: neither none nor a duplicate.
			try (ResultSet rs = created.executeQuery()) {
				rs.next();
				assertEquals(1, rs.getInt(1));
			}
		}
	}

	/**
	 * Defines a type and removes it again through the same delegate.
	 */
	@Test
	public void dimensionTypeRemovedThroughTheClientIsGone() {
		DimensionTypeDelegate client = new DimensionTypeDelegate(LOCATOR, ADMIN);
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "OLD_CHANNEL", "Old channels");
		// The define fills the type's id into this same DTO, and the delete below names that id.
		client.defineDimensionType(type, null, null, null, null, null, null, null);

		// the exchange- and P-rate sets and groups over the type are asked first whether they veto its removal
		client.deleteDimensionType(type.getID(), null);
		// A removed type is no longer found by its code: the finder returns null.
		assertNull(client.findDimensionType("OLD_CHANNEL"));
	}

	/**
	 * Defines a type twice, deletes it, then defines it again, and expects the id it had at first.
	 */
	@Test
	public void aRemovedDimensionTypeDefinedAgainIsRevived() {
		DimensionTypeDelegate client = new DimensionTypeDelegate(LOCATOR, ADMIN);
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "PAST_CHANNEL", "Past channels");
		client.defineDimensionType(type, null, null, null, null, null, null, null);
		// A second define under the same code, this time hidden, gives PAST_CHANNEL its second
		// revision.
		DimensionTypeDTO hidden = named(new DimensionTypeDTO(), "PAST_CHANNEL", "Past channels");
		hidden.setHidden(true);
		client.defineDimensionType(hidden, null, null, null, null, null, null, null);
		// The delete names the id that the first define filled in.
		client.deleteDimensionType(type.getID(), null);

		// the last of the type's two retired revisions is found and the type comes back under its id
		client.defineDimensionType(named(new DimensionTypeDTO(), "PAST_CHANNEL", "Past channels"), null, null, null, null, null, null, null);
		// The id from the very first define shows that the type was revived rather than created
		// anew.
		assertEquals(type.getID(), client.findDimensionType("PAST_CHANNEL").getID());
	}

	/**
	 * Starts the client's event agent on loopback and checks that creating a fact makes the engine
	 * send a create FactChangeEvent for the new fact set to the agent's listener.
	 */
	@Test
	public void theStartedEventAgentReceivesTheEngineChangeEvent() throws Exception {
		BlockingQueue<ODCSChangeEvent> received = new ArrayBlockingQueue<ODCSChangeEvent>(4);
		// Admin is bound before init, because the agent registers its socket with that service
		// during init.
		ServiceHomeBinder.bindAll(SERVICES, new String[] { "Admin" });
		// A listener for FactChangeEvent only; the cast gives the method reference its target
		// type.
		ODCSEventAgent.getInstance().addListener((ODCSChangedListener) received::add, FactChangeEvent.class);
		// Port 0 lets the system pick the agent's port.
		ODCSEventAgent.getInstance().init(InetAddress.getLoopbackAddress(), 0);
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "MEDIUM", "Media");
		DimensionDTO dim = named(new DimensionDTO(), "MEDIA", "Media");
		MemberDTO[] members = { named(new MemberDTO(), "ALL_MEDIA", "All media"), named(new MemberDTO(), "WEB", "Web") };
		// In the first int array, each entry is the index of the member's parent, with -1 for the
		// root: ALL is over WEB.
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "MEDIA_H", "Media"), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		FactSetDTO set = facts.createFactSet(new FactSetDTO("WEB_SALES", "Web sales", null, new LocaleID(1),
				new DimensionTypeID[] { type.getID() }), null);
		// the engine's fact change event goes out over the socket the agent registered with the Admin service
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(new MemberID[] { members[1].getID() }, 3.0) }, null);

		// poll returns null after ten seconds without an event, so the instanceof check below
		// fails instead of the test hanging.
		ODCSChangeEvent event = received.poll(10, TimeUnit.SECONDS);
		assertTrue(event instanceof FactChangeEvent);
		assertEquals(ODCSChangeEvent.TYPE_CREATE, event.getType());
		assertEquals(set.getID(), ((FactChangeEvent) event).getFactSetId());
	}

	/**
	 * Registers a listener straight on the engine's event manager and checks that setting a member
	 * property value through the client raises an update event.
	 */
	@Test
	public void aMemberPropertyValueSetThroughTheClientReachesTheEngineListener() throws Exception {
		BlockingQueue<ODCSChangeEvent> received = new ArrayBlockingQueue<ODCSChangeEvent>(4);
		// Kept in a variable so that the same object can be removed in finally.
		ODCSChangedListener listener = received::add;
		ServiceHomeBinder.bindAll(SERVICES, new String[] { "PropertyManager", "MemberManager" });
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "AISLE", "Aisles");
		DimensionDTO dim = named(new DimensionDTO(), "AISLES", "Aisles");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All aisles"), named(new MemberDTO(), "FRESH", "Fresh") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "AISLES_H", "Aisles"), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		PropertyDTO shelf = new PropertyDelegate(LOCATOR, ADMIN).createProperty(
				new PropertyDTO("SHELF", PropertyDTO.PROPERTY_TYPE_STRING, "Shelf", null, new LocaleID(1)), null);
		// registered as the Admin service registers an agent's listener
		EventManager.getEventManager(MemberPropertyValueChangeEvent.class).addListener(listener);
		try {
			// Sets SHELF to Top on FRESH, the member at index 1, in the AISLES dimension.
			new MemberDelegate(LOCATOR, ADMIN).setPropertyValue(dim.getID(), new MemberPropertyValueDTO(shelf.getID(), members[1].getID(), "Top"));
			ODCSChangeEvent event = received.poll(10, TimeUnit.SECONDS);
			assertTrue(event instanceof MemberPropertyValueChangeEvent);
			assertEquals(ODCSChangeEvent.TYPE_UPDATE, event.getType());
		} finally {
			// Removed even when an assertion fails, so events from later tests do not land in this
			// queue.
			EventManager.getEventManager(MemberPropertyValueChangeEvent.class).removeListener(listener);
		}
	}

	/**
	 * Defines a dimension of three members in one call and reads the members back.
	 */
	@Test
	public void dimensionWithItsMembersAndHierarchyIsReadBack() {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "REGION", "Regions");
		DimensionDTO dim = named(new DimensionDTO(), "GEO", "Geography");
		MemberDTO[] members = { named(new MemberDTO(), "WORLD", "World"), named(new MemberDTO(), "EU", "Europe"),
				named(new MemberDTO(), "US", "United States") };
		HierarchyDTO tree = named(new HierarchyDTO(), "GEO_H", "Geography tree");
		// With parents {-1, 0, 0}, WORLD is the root over EU and US.
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null, tree,
				new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);

		MemberDTO[] read = new MemberDelegate(LOCATOR, ADMIN).getMembers(dim.getID());
		String[] codes = new String[read.length];
		for (int i = 0; i < read.length; i++)
			codes[i] = read[i].getCode();
		// Sorted because the test does not rely on the order getMembers returns; the codes compare
		// as plain strings.
		java.util.Arrays.sort(codes);
		assertArrayEquals(new String[] { "EU", "US", "WORLD" }, codes);
	}

	/**
	 * Sets the code, locale 1 and name, and returns the same DTO typed as its own class, so it can
	 * be built inside array initialisers and argument lists.
	 */
	private static <T extends BaseEntityDTO> T named(T dto, String code, String name) {
		dto.setCode(code);
		dto.setLocaleID(new LocaleID(1));
		dto.setName(name);
		return dto;
	}

	/**
	 * Writes one fact to a new fact set and reads the whole set back.
	 */
	@Test
	public void factsWrittenToAFactSetAreReadBack() {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "PRODUCT", "Products");
		DimensionDTO dim = named(new DimensionDTO(), "PRODUCTS", "Products");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All products"), named(new MemberDTO(), "TEA", "Tea") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "PRODUCTS_H", "Products"), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		FactSetDTO set = facts.createFactSet(new FactSetDTO("SALES", "Sales", null, new LocaleID(1),
				new DimensionTypeID[] { type.getID() }), null);

		// One fact of 12.5 on TEA (members[1]), whose id comes from the define above.
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(new MemberID[] { members[1].getID() }, 12.5) }, null);
		FactDTO[] read = facts.getFacts(set.getID());
		assertEquals(1, read.length);
		assertEquals(members[1].getID(), read[0].getMemberIDs()[0]);
		assertEquals(12.5, read[0].getValue(), 0.0);
	}

	/**
	 * Two facts on one cell, told apart by the trailing ints, and a setFacts that names only one
	 * of them.
	 */
	@Test
	public void settingOneObjectsFactLeavesAnotherObjectsFactOnTheSameCell() {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "DESK", "Desks");
		DimensionDTO dim = named(new DimensionDTO(), "DESKS", "Desks");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All desks"), named(new MemberDTO(), "FX", "FX") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "DESKS_H", "Desks"), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		FactSetDTO set = facts.createFactSet(new FactSetDTO("DESK_PNL", "PnL", null, new LocaleID(1),
				new DimensionTypeID[] { type.getID() }), null);
		MemberID[] cell = { members[1].getID() };
		// getFacts below is passed the same trailing ints to pick rows. Both facts share 5 and
		// differ in the last int, 1 and 2, which the test names object ids.
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(cell, 1.0, 5, 1), new FactDTO(cell, 2.0, 5, 2) }, null);

		// a member array of wildcards only filters nothing
		assertEquals(2, facts.getFacts(set.getID(), new MemberID[] { MemberID.WILDCARD }).length);

		// setFacts names only object 1's fact, so only that row is replaced.
		facts.setFacts(set.getID(), new FactDTO[] { new FactDTO(cell, 9.0, 5, 1) }, null);
		// Object 2's row is still there, with its value of 2.0.
		FactDTO[] other = facts.getFacts(set.getID(), 5, 2);
		assertEquals(1, other.length);
		assertEquals(2.0, other[0].getValue(), 0.0);
	}

	/**
	 * Like the test above, but object 1 is stored twice on the same cell before the set.
	 */
	@Test
	public void settingAFactStoredTwiceLeavesAnotherObjectsFactOnTheSameCell() {
		MemberID[] cell = new MemberID[1];
		FactSetDTO set = factSetOfOneMember("TRADE_BOOK", cell);
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		// Object 1 has two rows on the one cell (1.0 and 1.5); object 2 has one.
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(cell, 1.0, 5, 1), new FactDTO(cell, 1.5, 5, 1),
				new FactDTO(cell, 2.0, 5, 2) }, null);

		// object 1's two rows are replaced by one
		facts.setFacts(set.getID(), new FactDTO[] { new FactDTO(cell, 9.0, 5, 1) }, null);
		// Both of object 1's rows have been replaced by the single 9.0 row.
		assertEquals(1, facts.getFacts(set.getID(), 5, 1).length);
		FactDTO[] other = facts.getFacts(set.getID(), 5, 2);
		assertEquals(1, other.length);
		assertEquals(2.0, other[0].getValue(), 0.0);
	}

	/**
	 * Swaps the object ids of two facts in one call.
	 */
	@Test
	public void swappedObjectIdsKeepTheirFacts() {
		MemberID[] cell = new MemberID[1];
		FactSetDTO set = factSetOfOneMember("PORTFOLIO", cell);
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(cell, 1.0, 5, 1), new FactDTO(cell, 2.0, 5, 2) }, null);

		// The old ids {1, 2} map position by position to the new ids {2, 1} under 5, so the two
		// rows trade ids instead of one overwriting the other: afterwards object 1 holds 2.0 and
		// object 2 holds 1.0.
		facts.updateFactObjectIds(set.getID(), 5, new int[] { 1, 2 }, new int[] { 2, 1 }, ADMIN);
		assertEquals(2.0, facts.getFacts(set.getID(), 5, 1)[0].getValue(), 0.0);
		assertEquals(1.0, facts.getFacts(set.getID(), 5, 2)[0].getValue(), 0.0);
	}

	/**
	 * A fact set {@code <code>_FACTS} over a new dimension type {@code code} whose dimension has
	 * the members ALL and ONE; ONE is put in {@code cell}.
	 */
	private static FactSetDTO factSetOfOneMember(String code, MemberID[] cell) {
		// The type's code and name are both the given code. For example, TRADE_BOOK gives the
		// dimension TRADE_BOOKS, the hierarchy TRADE_BOOKS_H and the fact set TRADE_BOOK_FACTS.
		DimensionTypeDTO type = named(new DimensionTypeDTO(), code, code);
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All"), named(new MemberDTO(), "ONE", "One") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, named(new DimensionDTO(), code + "S", code), members, null,
				named(new HierarchyDTO(), code + "S_H", code), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		// Filled only after the define has given the members their ids; cell must have a length of
		// at least 1.
		cell[0] = members[1].getID();
		return new FactDelegate(LOCATOR, ADMIN).createFactSet(new FactSetDTO(code + "_FACTS", code, null, new LocaleID(1),
				new DimensionTypeID[] { type.getID() }), null);
	}

	/**
	 * The seeded dimensions of a financial vcube (odcs-data.sql), each with its hierarchy of the
	 * same id: currency, time, internal organization, source, account and analysis.
	 */
	private static final int[] FIXED_DIMS = { 3, 5, 4, 7, 1, 2 };

	/**
	 * Builds a vcube over a new dimension plus the six seeded ones and reads it back by its code.
	 */
	@Test
	public void aVCubeOverTheSeededFixedDimensionsIsDefinedAndReadBack() {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "CHANNEL", "Channels");
		DimensionDTO dim = named(new DimensionDTO(), "CHANNELS", "Channels");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All channels"), named(new MemberDTO(), "WEB", "Web"),
				named(new MemberDTO(), "SHOP", "Shop") };
		HierarchyDTO tree = named(new HierarchyDTO(), "CHANNELS_H", "Channels");
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null, tree,
				new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);
		// Seven dimensions: the new one at index 0, then the six seeded ones.
		int n = FIXED_DIMS.length + 1;
		DimensionTypeID[] types = new DimensionTypeID[n];
		VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[n];
		types[0] = type.getID();
		hiers[0] = new VCubeHierarchyDTO(dim.getID(), tree.getID(), null);
		// A seeded entry uses one number for its dimension type, dimension and hierarchy: i = 1
		// gives 3 for all three.
		for (int i = 1; i < n; i++) {
			types[i] = new DimensionTypeID(FIXED_DIMS[i - 1]);
			hiers[i] = new VCubeHierarchyDTO(new DimensionID(FIXED_DIMS[i - 1]), new HierarchyID(FIXED_DIMS[i - 1]), null);
		}
		// The fact set's types are listed in the same order as the cube's hierarchies.
		FactSetDTO set = new FactDelegate(LOCATOR, ADMIN).createFactSet(new FactSetDTO("CHANNEL_SALES", "Sales by channel", null,
				new LocaleID(1), types), null);
		VCubeDelegate vcubes = new VCubeDelegate(LOCATOR, ADMIN);
		vcubes.createVCube(new VCubeDTO("SALES_CUBE", "Sales", null, new LocaleID(1), hiers, new FactSetID[] { set.getID() }), null);

		VCubeDTO read = vcubes.findVCube("SALES_CUBE");
		// The single fact set comes back at index 0, and the new dimension's hierarchy stays
		// first.
		assertEquals(set.getID(), read.getFactSetIDs()[0]);
		assertEquals(dim.getID(), read.getHierarchies()[0].getDimensionID());
		// the engine gives the cube the seeded p-rate type, exchange-rate type and frequency (8, 10, 11)
		assertEquals(8, read.getPRateHierarchy().getDimensionID().intValue());
		assertEquals(10, read.getExchangeRateHierarchy().getDimensionID().intValue());
		assertEquals(11, read.getFrequencyHierarchy().getDimensionID().intValue());
	}

	@Test
	public void factsWrittenOnTheLeavesOfAVCubeAreQueried() throws Exception {
		Selector[] selectors = new Selector[FIXED_DIMS.length + 1];
		// Fills selectors with the one-member selectors of the cell the fact was written on.
		VCubeDTO cube = cubeWithOneFact("OUTLET", 40.0, selectors);

		QueryResult result = new QueryDelegate(ADMIN).query(cube.getID(), selectors, new QueryOptions());
		// One member per selector gives a one-cell solution, so index 0 holds the written 40.0.
		assertEquals(40.0, result.getSolution().get(0), 0.0);
	}

	@Test
	public void aFactQuerysStatsCarryItsQueryId() throws Exception {
		Selector[] selectors = new Selector[FIXED_DIMS.length + 1];
		VCubeDTO cube = cubeWithOneFact("PITCH", 2.0, selectors);
		MatchingFactQueryOptions options = new MatchingFactQueryOptions();
		// Stats are returned only when asked for.
		options.setStatsIncluded(true);
		FactQueryResults result = new QueryDelegate(ADMIN).factQuery(cube.getID(), selectors, options);
		assertNotNull(result.getStatValues(0).getQueryID());
	}

	@Test
	public void aQueryNamingAnUnknownMemberIsRefused() throws Exception {
		Selector[] selectors = new Selector[FIXED_DIMS.length + 1];
		VCubeDTO cube = cubeWithOneFact("DEPOT", 2.0, selectors);
		// Keeps the first selector's dimension and hierarchy but replaces its member with the id
		// 99999.
		selectors[0] = new Selector(selectors[0].getDimensionID(), selectors[0].getHierarchyID(), new MemberID[] { new MemberID(99999) });
		try {
			new QueryDelegate(ADMIN).query(cube.getID(), selectors, new QueryOptions());
			fail("a query naming an unknown member was answered");
		} catch (RuntimeException expected) {
			// the engine's axis builder refuses it, naming the member and the hierarchy
			assertTrue(expected.getMessage(), expected.getMessage().contains("member id 99999"));
		}
	}

	/**
	 * Launches a separate query-processor JVM and checks that a fact query asking for object ids
	 * is processed there.
	 */
	@Test
	public void aQueryProcessorInItsOwnJVMAnswersTheDispatchersSubQuery() throws Exception {
		Selector[] selectors = new Selector[FIXED_DIMS.length + 1];
		// Besides the cube, this starts the dispatcher, which sets Dispatcher.RMIPORT. The command
		// line below reads that property, so this call must come first.
		VCubeDTO cube = cubeWithOneFact("STALL", 7.5, selectors);
		// the engine's query processor, started as its README row says, finds the dispatcher on this machine
		Process qp = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"-Dodcs.dispatcher.host=localhost", "-Dodcs.dispatcher.port=" + System.getProperty(Dispatcher.RMIPORT),
				"-Dlog4j.configuration=com/ralnoro/solutions/odcs/log4j.properties",
				QueryProcessor.class.getName()).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new java.io.File("target/query-processor.log"))).start();
		// destroy in finally ends the child process even when an assertion fails; the child's
		// output is appended to target/query-processor.log.
		try {
			ProcessorInfo remote = null;
			// Up to 600 rounds of 100 ms, about a minute. The loop stops early once a processor
			// that is not colocated appears, or once the child process has exited.
			for (int i = 0; i < 600 && remote == null && qp.isAlive(); i++) {
				for (ProcessorInfo pi : Dispatcher.getProcessorInfoList())
					if (!pi.isColocated())
						remote = pi;
				Thread.sleep(100);
			}
			assertNotNull("the query processor did not register with the dispatcher", remote);
			// a fact query that fills in the facts' ids goes to the query processor on the dispatcher's host
			MatchingFactQueryOptions options = new MatchingFactQueryOptions();
			options.setIncludeObjectIds(true);
			// The query's options ask for object ids; the existing comment above says this sends
			// the query to the child's processor.
			FactQueryResults result = new QueryDelegate(ADMIN).factQuery(cube.getID(), selectors, options);
			assertEquals(1, result.getFacts().length);
			assertEquals(7.5, result.getFacts()[0].getValue(), 0.0);
			// the processor's thread counts the sub-query just after it has handed on the answer
			int processed = 0;
			// Up to 50 rounds. The sleep sits in the update part, so it runs after each round that
			// found no count, giving about five seconds.
			for (int i = 0; i < 50 && processed == 0; i++, Thread.sleep(100))
				for (ProcessorInfo pi : Dispatcher.getProcessorInfoList())
					if (pi.getGuid() == remote.getGuid())
						processed = pi.getQueriesProcessed();
			// Exactly one sub-query, counted on the processor whose guid matches the one found
			// above.
			assertEquals("the sub-query did not go to the query processor's JVM", 1, processed);
		} finally {
			qp.destroy();
		}
	}

	/** the leaf written on in each seeded dimension: currency NONE, time ALL, organization EXT, source BaseForm, account ALL, analysis ALL */
	private static final int[] LEAVES = { 24, 5, 13, 12, 1, 2 };

	/**
	 * A vcube {@code <code>_CUBE} over a new dimension type {@code code} (members ALL and NORTH)
	 * and the seeded fixed dimensions, with one fact written on NORTH and the seeded leaves; the
	 * selectors of that cell are put in {@code selectors}.
	 */
	static VCubeDTO cubeWithOneFact(String code, double value, Selector[] selectors) throws Exception {
		// Each cube made here has its own type code but the same display name, Outlets.
		DimensionTypeDTO type = named(new DimensionTypeDTO(), code, "Outlets");
		DimensionDTO dim = named(new DimensionDTO(), code + "S", "Outlets");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All outlets"), named(new MemberDTO(), "NORTH", "North") };
		HierarchyDTO tree = named(new HierarchyDTO(), code + "S_H", "Outlets");
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null, tree,
				new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		// Seven dimensions, the new one first, as in the vcube test above.
		int n = FIXED_DIMS.length + 1;
		DimensionTypeID[] types = new DimensionTypeID[n];
		VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[n];
		MemberID[] cell = new MemberID[n];
		types[0] = type.getID();
		hiers[0] = new VCubeHierarchyDTO(dim.getID(), tree.getID(), null);
		// NORTH is at index 1, under ALL at index 0.
		cell[0] = members[1].getID();
		for (int i = 1; i < n; i++) {
			types[i] = new DimensionTypeID(FIXED_DIMS[i - 1]);
			hiers[i] = new VCubeHierarchyDTO(new DimensionID(FIXED_DIMS[i - 1]), new HierarchyID(FIXED_DIMS[i - 1]), null);
			// The leaf of each seeded dimension comes from LEAVES: i = 1 pairs dimension 3 with
			// member 24.
			cell[i] = new MemberID(LEAVES[i - 1]);
		}
		// selectors must have length n (FIXED_DIMS.length + 1). A shorter array makes this loop
		// throw; a longer one keeps trailing nulls.
		for (int i = 0; i < n; i++)
			selectors[i] = new Selector(hiers[i].getDimensionID(), hiers[i].getHierarchyID(), new MemberID[] { cell[i] });
		FactDelegate facts = new FactDelegate(LOCATOR, ADMIN);
		FactSetDTO set = facts.createFactSet(new FactSetDTO(code + "_SALES", "Sales by outlet", null, new LocaleID(1), types), null);
		// A fact without the two trailing ints the object-id tests use.
		facts.createFacts(set.getID(), new FactDTO[] { new FactDTO(cell, value) }, null);
		// Named code + "_CUBE", the name the MDX tests put after FROM.
		VCubeDTO cube = new VCubeDelegate(LOCATOR, ADMIN).createVCube(new VCubeDTO(code + "_CUBE", "Outlets", null, new LocaleID(1), hiers,
				new FactSetID[] { set.getID() }), null);
		// The dispatcher is started after the cube exists; the query tests that use this helper
		// rely on that.
		startDispatcher();
		return cube;
	}

	/** The query dispatcher with its in-JVM query processor and its RMI registry on a free port, once. */
	private static synchronized void startDispatcher() throws Exception {
		// Synchronized, with a null check, so only the first caller starts the dispatcher.
		if (Dispatcher.getDispatcher() == null) {
			ServiceHomeBinder.bindAll(SERVICES, new String[] { "Query" });
			// The free port is chosen before startup and stays in the system property, where the
			// test that launches a separate query processor reads it.
			System.setProperty(Dispatcher.RMIPORT, String.valueOf(freePort()));
			// as the engine's start (util.Startup) does: the MDX-string query service, then the dispatcher
			MDXManager.getInstance().startup();
			Dispatcher.startup();
		}
	}

	/** the slicer of the MDX queries: the seeded leaves the fact is written on */
	private static final String SEEDED_LEAVES = " WHERE ([CURRENCY].[NONE], [TIME].[ALL], [INTORG].[EXT], [SOURCE].[BaseForm], [ACCOUNT].[ALL], [ANALYSIS].[ALL])";

	@Test
	public void anMDXQueryStringOverAVCubeIsAnswered() throws Exception {
		// The selectors are not needed here, so a throwaway array of the right length is passed.
		cubeWithOneFact("STORE", 7.5, new Selector[FIXED_DIMS.length + 1]);

		// the fact on NORTH, and rolled up to ALL
		QueryResult result = new QueryDelegate(ADMIN).query("SELECT CrossJoin({[STORE].[NORTH], [STORE].[ALL]}, {[TIME].[ALL]}) ON COLUMNS,"
				+ " {[ACCOUNT].[ALL]} ON ROWS FROM [STORE_CUBE] WHERE ([CURRENCY].[NONE], [INTORG].[EXT], [SOURCE].[BaseForm], [ANALYSIS].[ALL])",
				new QueryOptions());
		// The cross join gives two columns (NORTH, ALL) and one row. Index 0 is NORTH's 7.5, and
		// index 1 is ALL's rollup, also 7.5, since NORTH holds the only fact.
		assertEquals(7.5, result.getSolution().get(0), 0.0);
		assertEquals(7.5, result.getSolution().get(1), 0.0);
	}

	@Test
	public void anMDXQueryNamingAnUnknownDimensionIsRefused() throws Exception {
		cubeWithOneFact("KIOSK", 1.0, new Selector[FIXED_DIMS.length + 1]);
		try {
			// KIOSKS_H is the code cubeWithOneFact gives the hierarchy. Used where a dimension
			// name is expected, it is not resolved, and the refusal names it.
			new QueryDelegate(ADMIN).query("SELECT {[KIOSKS_H].[NORTH]} ON COLUMNS FROM [KIOSK_CUBE]" + SEEDED_LEAVES, new QueryOptions());
			fail("a query naming an unknown dimension was answered");
		} catch (NameResolutionException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("KIOSKS_H"));
		}
	}

	/**
	 * A plan cube over a dimension of lines (ALL over UNITS and DOUBLED, DOUBLED = UNITS * 2) and the
	 * seeded fixed dimensions, its fact set taking the writebacks.
	 */
	private static final class PlanCube {
		/**
		 * Index 0 is ALL, 1 is UNITS and 2 is DOUBLED. The tests address lines by these indexes,
		 * and their ids come from the define in the constructor.
		 */
		final MemberDTO[] lines = { named(new MemberDTO(), "ALL", "All lines"), named(new MemberDTO(), "UNITS", "Units"),
				named(new MemberDTO(), "DOUBLED", "Units doubled") };
		final DimensionTypeDTO type;
		final DimensionDTO dim;
		final HierarchyDTO tree;
		/**
		 * Dimension ids in cube order, with index 0 the lines' dimension. The writeback and the
		 * query selectors both take them in this order.
		 */
		final int[] dims = new int[FIXED_DIMS.length + 1];
		final FactSetDTO set;
		final VCubeDTO cube;

		private static PlanCube made;

		/** The plan cube, made once (one formula: the formula compiler's ids start over in each JVM that names jdbc.url). */
		static synchronized PlanCube get() throws Exception {
			// Built on first use and shared by both writeback tests, in whichever order they run.
			if (made == null)
				made = new PlanCube("PLAN_LINE");
			return made;
		}

		private PlanCube(String code) throws Exception {
			type = named(new DimensionTypeDTO(), code, "Plan lines");
			dim = named(new DimensionDTO(), code + "S", "Plan lines");
			// The hierarchy code is code + "_H" (PLAN_LINE_H), not the S_H form the other helpers
			// use.
			tree = named(new HierarchyDTO(), code + "_H", "Plan lines");
			new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, lines, null, tree,
					new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);
			// FormulaManager must be bound before the formula delegate is used.
			ServiceHomeBinder.bindAll(SERVICES, new String[] { "FormulaManager" });
			// A leaf formula on DOUBLED: the UNITS line times two.
			new FormulaDelegate(LOCATOR, ADMIN).createFormulaTargets(dim.getID(), new FormulaTargetDTO[] {
					new FormulaTargetDTO("[" + code + "='UNITS'] * 2", lines[2].getID(), null, null, FormulaTargetDTO.FORMULA_TYPE_LEAF) }, null);
			DimensionTypeID[] types = new DimensionTypeID[dims.length];
			VCubeHierarchyDTO[] hiers = new VCubeHierarchyDTO[dims.length];
			types[0] = type.getID();
			hiers[0] = new VCubeHierarchyDTO(dim.getID(), tree.getID(), null);
			// The id that the define just filled in.
			dims[0] = dim.getID().getId();
			for (int i = 1; i < dims.length; i++) {
				dims[i] = FIXED_DIMS[i - 1];
				types[i] = new DimensionTypeID(dims[i]);
				hiers[i] = new VCubeHierarchyDTO(new DimensionID(dims[i]), new HierarchyID(dims[i]), null);
			}
			// The fact set takes the bare code PLAN_LINE.
			set = new FactDelegate(LOCATOR, ADMIN).createFactSet(new FactSetDTO(code, "Plan", null, new LocaleID(1), types), null);
			cube = new VCubeDelegate(LOCATOR, ADMIN).createVCube(new VCubeDTO(code + "_CUBE", "Plan", null, new LocaleID(1), hiers,
					new FactSetID[] { set.getID() }), null);
		}

		/**
		 * The cell of a line at the seeded leaves (currency NONE, time ALL, organization EXT,
		 * source BaseForm, account ALL, analysis ALL).
		 */
		int[] cell(MemberDTO line) {
			// The same numbers as LEAVES, after the line's member, so entry i is a member of
			// dims[i].
			return new int[] { line.getID().getId(), 24, 5, 13, 12, 1, 2 };
		}

		/** The codes of one writeback of the value to the line's cell, through the client's writeback delegate. */
		int[] writeBack(MemberDTO line, double value, WritebackOptions options) {
			// A single crossing. The crossing count of 1 matches the one row in each per-crossing
			// array below, and the fact set is both the write target and the formula fact set.
			CubeWritebackDTO writeback = new CubeWritebackDTO();
			writeback.setVCube(cube.getID().getId());
			writeback.setFactSetId(set.getID().getId());
			writeback.setFormulaFactSetId(set.getID().getId());
			writeback.setCalculatedFmObjectId(1);
			writeback.setDimensionIds(dims);
			writeback.setCrossingCount(1);
			writeback.setMemberIdsByXing(new int[][] { cell(line) });
			writeback.setReadMemberIdsByXing(new int[][] { cell(line) });
			// 24 is also the currency member in cell.
			writeback.setCurrencyIds(new int[] { 24 });
			writeback.setNewValues(new double[] { value });
			writeback.setOldValues(new double[] { 0.0 });
			// Runs under withWritebackDelegate and returns the result codes of the first and only
			// writeback, for example { WritebackResult.OK } when it is accepted.
			return withWritebackDelegate(() -> new FMWritebackDelegate().executeWriteback("plan", 0,
					new CubeWritebackDTO[] { writeback }, options)[0].getResults());
		}
	}

	/**
	 * Runs a call of the writeback delegate as the administrator: its services are the engine's own,
	 * in this JVM (META-INF/odcs-services-richclient-config.xml). With the property set, the EJB
	 * delegates would go to the web services instead, so it is set for the call only.
	 */
	static <T> T withWritebackDelegate(java.util.function.Supplier<T> call) {
		// Kept so that the caller's context, even a null one, is put back afterwards.
		SecurityContext previous = SolutionsSecurityContextLocator.getSecurityContext();
		SolutionsSecurityContextLocator.setSecurityContext(ADMIN);
		System.setProperty(ODCSBaseDelegate.HTTP_SERVICE_ENDPOINT_URL, "http://localhost/odcs");
		try {
			return call.get();
		} finally {
			// Cleared, not restored, in finally, so even a failing call leaves no endpoint set for
			// later delegate calls.
			System.clearProperty(ODCSBaseDelegate.HTTP_SERVICE_ENDPOINT_URL);
			SolutionsSecurityContextLocator.setSecurityContext(previous);
		}
	}

	/**
	 * Writes a value to UNITS and queries DOUBLED, whose formula reads UNITS.
	 */
	@Test
	public void aValueWrittenBackRecomputesTheFormulaMember() throws Exception {
		PlanCube plan = PlanCube.get();
		// PlanCube does not start the dispatcher, so the query below needs this call.
		startDispatcher();

		// One result code per writeback, here a single OK.
		assertArrayEquals(new int[] { WritebackResult.OK }, plan.writeBack(plan.lines[1], 7.0, new WritebackOptions()));

		int[] cell = plan.cell(plan.lines[2]);
		Selector[] doubled = new Selector[cell.length];
		// The lines' dimension is read through the plan tree; each seeded dimension's hierarchy
		// has the dimension's own id.
		for (int i = 0; i < cell.length; i++)
			doubled[i] = new Selector(new DimensionID(plan.dims[i]), i == 0 ? plan.tree.getID() : new HierarchyID(plan.dims[i]),
					new MemberID[] { new MemberID(cell[i]) });
		QueryResult result = new QueryDelegate(ADMIN).query(plan.cube.getID(), doubled, new QueryOptions());
		// UNITS was written as 7.0, so DOUBLED computes to 7 × 2 = 14.
		assertEquals(14.0, result.getSolution().get(0), 0.0);
	}

	@Test
	public void aWritebackToAProtectedCellIsRefused() throws Exception {
		PlanCube plan = PlanCube.get();
		startDispatcher();
		// a period lock on the cube protects the lines' total (its virtual child, the cell a rollup is written to)
		DimTypeMemberSelectorDTO total = new DimTypeMemberSelectorDTO();
		total.setDimensionTypeId(plan.type.getID());
		total.setMemberIds(new MemberID[] { new MemberID(plan.lines[0].getID().getId(), true) });
		total.setMemberSelectionRule(new byte[] { DimTypeMemberSelectorDTO.SELF_ONLY });
		CellProtectionRuleDTO lock = new CellProtectionRuleDTO();
		lock.setLevel(8);
		lock.setRuleType(0);
		lock.setVcubeId(plan.cube.getID());
		lock.setTargetObjectId(plan.cube.getID().getId());
		lock.setProtectType(1);
		lock.setDimTypeMemberSelectors(new DimTypeMemberSelectorDTO[] { total });
		// The rule is stored through the writeback delegate, so it runs under
		// withWritebackDelegate; the Supplier has to return something, hence null.
		withWritebackDelegate(() -> {
			new FMWritebackDelegate().setPeriodLockRules(java.util.Collections.singleton(plan.cube.getID()),
					new java.util.ArrayList<CellProtectionRuleDTO>(java.util.Arrays.asList(lock)));
			return null;
		});

		// the total is written back as a rollup (spread over its lines): its cell is protected
		int facts = new FactDelegate(LOCATOR, ADMIN).getFacts(plan.set.getID()).length;
		assertArrayEquals(new int[] { WritebackResult.ERROR_PROTECTED_CROSSING },
				plan.writeBack(plan.lines[0], 9.0, new WritebackOptions(false, true)));
		// The same count as before: the refused writeback added no fact.
		assertEquals(facts, new FactDelegate(LOCATOR, ADMIN).getFacts(plan.set.getID()).length);
	}

	@Test
	public void periodLockRulesLinkedToAnotherCubeAreKept() {
		com.ralnoro.solutions.odcs.client.model.VCubeID cube = new com.ralnoro.solutions.odcs.client.model.VCubeID(9001),
				other = new com.ralnoro.solutions.odcs.client.model.VCubeID(9002);
		CellProtectionRuleDTO lock = new CellProtectionRuleDTO();
		// Only the cube id is set on the rule.
		lock.setVcubeId(cube);
		// the link passes the cube's own stored rule list back to setRules
		int linked = withWritebackDelegate(() -> {
			FMWritebackDelegate writeback = new FMWritebackDelegate();
			writeback.setPeriodLockRules(java.util.Collections.singleton(cube),
					new java.util.ArrayList<CellProtectionRuleDTO>(java.util.Arrays.asList(lock)));
			writeback.linkVCubeIDToPeriodLockRules(cube, other);
			return writeback.getPeriodLockRules(other).size();
		});
		// The one rule set for cube is now also listed for other.
		assertEquals(1, linked);
	}

	@Test
	public void aVCubesFormulaProfileChangedThroughTheClientIsStored() throws Exception {
		VCubeDTO cube = cubeWithOneFact("CART", 1.0, new Selector[FIXED_DIMS.length + 1]);
		VCubeDelegate vcubes = new VCubeDelegate(LOCATOR, ADMIN);
		// One more than the profile the cube was created with; the same DTO is changed and sent
		// back.
		cube.setFormulaProfile(cube.getFormulaProfile() + 1);
		vcubes.updateVCube(cube, null);
		// Read back by the cube's code, the stored profile matches the one sent.
		assertEquals(cube.getFormulaProfile(), vcubes.findVCube("CART_CUBE").getFormulaProfile());
	}

	/**
	 * The system picks a free port for a socket that is closed at once, and the number is returned
	 * for the RMI registry.
	 */
	private static int freePort() throws java.io.IOException {
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	public void aFormulaTargetIsReturnedWithItsPrecedenceClass() throws Exception {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "SCENARIO", "Scenarios");
		DimensionDTO dim = named(new DimensionDTO(), "SCENARIOS", "Scenarios");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All scenarios"), named(new MemberDTO(), "BASE", "Base"),
				named(new MemberDTO(), "HIGH", "High") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "SCENARIOS_H", "Scenarios"), new int[] { -1, 0, 0 }, new int[] { 0, 0, 1 }, null);
		// Bound here too, so this test does not depend on the plan cube having been built first.
		ServiceHomeBinder.bindAll(SERVICES, new String[] { "FormulaManager" });
		// The precedence class 3 is given explicitly, together with the basic phase.
		FormulaTargetDTO[] made = new FormulaDelegate(LOCATOR, ADMIN).createFormulaTargets(dim.getID(), new FormulaTargetDTO[] {
				new FormulaTargetDTO("[SCENARIO='BASE'] * 2", members[2].getID(), null, null, 3, FormulaTargetDTO.FORMULA_TYPE_LEAF,
						FormulaTargetDTO.FORMULA_PHASE_BASIC) }, null);
		// The created target comes back with the precedence class it was given.
		assertEquals(3, made[0].getPrecedenceClass());
	}

	@Test
	public void anExchangeRateWrittenThroughTheClientIsReadBack() {
		ExchangeRateDelegate xrates = new ExchangeRateDelegate(LOCATOR, ADMIN);
		// The set names MemberID(-3), the seeded NONE currency according to the comment below.
		ExchangeRateSetDTO set = xrates.createExchangeRateSet(new ExchangeRateSetDTO("ACTUAL_RATES", "Actual rates", null,
				new LocaleID(1), new MemberID(-3), null), null);
		// the seeded exchange-rate type None, currency NONE to NONE, time ALL
		xrates.createExchangeRate(set.getID(), new ExchangeRateDTO(new MemberID(-10), new MemberID(-3), new MemberID(-3),
				new MemberID(-5), 1.25), null);
		// One rate, 1.25, on time ALL (-5).
		ExchangeRateDTO[] read = xrates.getExchangeRates(set.getID());
		assertEquals(1, read.length);
		assertEquals(1.25, read[0].getRate(), 0);
		assertEquals(new MemberID(-5), read[0].getTimeMemberID());
	}

	@Test
	public void anExchangeRateSetThroughTheClientIsAuditedOnce() throws Exception {
		ExchangeRateDelegate xrates = new ExchangeRateDelegate(LOCATOR, ADMIN);
		ExchangeRateSetDTO set = xrates.createExchangeRateSet(new ExchangeRateSetDTO("BUDGET_RATES", "Budget rates", null,
				new LocaleID(1), new MemberID(-3), null), null);
		// Replaces the set's rates with a single one.
		xrates.setExchangeRates(set.getID(), new ExchangeRateDTO[] { new ExchangeRateDTO(new MemberID(-10), new MemberID(-3),
				new MemberID(-3), new MemberID(-5), 1.5) });
		// Counts audit entries, not records, for objects of odcs/exchng_rate whose id is the set's
		// id as a string.
		try (Connection c = DriverManager.getConnection(URL);
				PreparedStatement entries = c.prepareStatement("SELECT COUNT(*) FROM AUDIT_ENTRY E JOIN AUDIT_RECORD R ON E.RECORD_ID = R.ID "
						+ "JOIN OBJECT_CLASS C ON R.OBJECT_TYPE_ID = C.ID WHERE C.NAME = 'odcs/exchng_rate' AND R.OBJECT_ID = ?")) {
			entries.setString(1, set.getID().toString());
			ResultSet rs = entries.executeQuery();
			rs.next();
			// the rate is written once, by the set's create, and audited once
			assertEquals(1, rs.getInt(1));
		}
	}

	@Test
	public void aLookupOfAnUnknownDimensionIsRefused() {
		try {
			new MemberDelegate(LOCATOR, ADMIN).getMembers(new DimensionID(9999));
			fail("the members of an unknown dimension were read");
		} catch (ODCSRuntimeException expected) {
			// The refusal's message names the dimension id 9999.
			assertEquals(true, expected.getMessage().contains("9999"));
		}
	}

	@Test
	public void aCallerWithoutTheCapabilityIsRefused() {
		DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setCode("REGION");
		try {
			// An empty locator and a viewer context; the refusal's message has to name viewer.
			new DimensionTypeDelegate(new Locator(), new SecurityContext("viewer", "t2"))
					.createDimensionType(dto, null);
			fail("a caller without DimensionAdmin defined a dimension type");
		} catch (ODCSRuntimeException expected) {
			assertEquals(true, expected.getMessage().contains("viewer"));
		}
	}

	/**
	 * Deletes a dimension that has no aliases and checks in SQL that none of its members is still
	 * current.
	 */
	@Test
	public void aDimensionDeletedKeepingItsAliasesButHavingNoneTakesItsMembersAlong() throws Exception {
		DimensionTypeDTO type = named(new DimensionTypeDTO(), "SEASON", "Seasons");
		DimensionDTO dim = named(new DimensionDTO(), "SEASONS", "Seasons");
		MemberDTO[] members = { named(new MemberDTO(), "ALL", "All seasons"), named(new MemberDTO(), "SUMMER", "Summer") };
		new DimensionTypeDelegate(LOCATOR, ADMIN).defineDimensionType(type, dim, members, null,
				named(new HierarchyDTO(), "SEASONS_H", "Seasons"), new int[] { -1, 0 }, new int[] { 0, 0 }, null);
		// DimensionManager is bound only for this test's delete.
		ServiceHomeBinder.bindAll(SERVICES, new String[] { "DimensionManager" });

		new DimensionDelegate(LOCATOR, ADMIN).deleteDimension(dim.getID(), new DimensionDeleteOptions(false));
		// Counts the dimension's members whose VALID_TO_DTTM is still in the future, that is, the
		// current ones; 0 means the delete ended them all.
		try (Connection c = DriverManager.getConnection(URL);
				PreparedStatement current = c.prepareStatement("SELECT COUNT(*) FROM SAS_MEMBER M JOIN SAS_DIMENSION D "
						+ "ON M.INTERNAL_DIMENSION_ID = D.INTERNAL_DIMENSION_ID WHERE D.DIMENSION_ID = ? AND M.VALID_TO_DTTM > CURRENT_TIMESTAMP")) {
			// the dimension had no aliases, so its members go with it
			current.setInt(1, dim.getID().getId());
			try (ResultSet rs = current.executeQuery()) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}

	/**
	 * The 60-second timeout fails the test instead of letting it hang if no processor answers.
	 */
	@Test(timeout = 60000)
	public void aQueryIsAnsweredWithTheInternalProcessorOffAndNoRemoteOne() throws Exception {
		Selector[] selectors = new Selector[FIXED_DIMS.length + 1];
		VCubeDTO cube = cubeWithOneFact("BOOTH", 3.0, selectors);
		// with no query processor of its own JVM registered, the in-JVM one goes on answering
		Dispatcher.getDispatcher().setUseInternalQP(false);
		try {
			QueryResult result = new QueryDelegate(ADMIN).query(cube.getID(), selectors, new QueryOptions());
			assertEquals(3.0, result.getSolution().get(0), 0.0);
		} finally {
			// Restored in finally, so later tests run with the internal processor on again.
			Dispatcher.getDispatcher().setUseInternalQP(true);
		}
	}

	@Test
	public void aQueryJustWrittenToTheHistoryIsFoundByItsId() throws Exception {
		// nanoTime gives an id that differs from those logged before.
		String id = String.valueOf(System.nanoTime());
		QueryLog.log(QueryLog.FILENAME, id, "1~odcsadmin~SELECT~", null);
		// The expected string is the logged text with its leading field 1 replaced by the id; for
		// example, id 123 gives 123~odcsadmin~SELECT~.
		assertEquals(id + "~odcsadmin~SELECT~", QueryLog.getQueryString(QueryLog.FILENAME, id));
	}
}
