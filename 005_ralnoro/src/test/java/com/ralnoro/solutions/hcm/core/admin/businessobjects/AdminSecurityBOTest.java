/*
 * Tests AdminSecurityBO against a metadata repository held in memory by the inner Repository and
 * Obj classes, plus the H2 test database for id generation. setUp grants the admin WriteMetadata
 * on EMPLOYEE and denies it on JOB, sets their HonorTableSecurity extensions to Y and N, and links
 * a SecurityDTO to a session context whose user context hands out the repository. The business
 * object reads tables, columns and extensions through Repository's searches. Its writes land in
 * the Obj maps and the updated flag, which the tests inspect afterwards. The database tests insert
 * their own rows and then delete them.
 */
package com.ralnoro.solutions.hcm.core.admin.businessobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.MetadataServer;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.ExtensionInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.security.Permission;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions.ExtensionDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Admin security over the metadata server: table extensions read and written (only where the
 * administrator holds WriteMetadata) and column permissions set, through AdminSecurityBO.
 */
public class AdminSecurityBOTest {

	/**
	 * JUnit builds a new test instance for each test, so these objects, their permissions and
	 * their extension values start fresh each time.
	 */
	private final Identity admin = new Identity("admin");
	private final Identity hr = new Identity("hr");
	private final Obj employee = new Obj("EMPLOYEE");
	private final Obj job = new Obj("JOB");
	private final Obj salary = new Obj("SALARY");
	private SecurityDTO dto;

	/** The configuration is read once per run: it must be the tests' own from the first. */
	@BeforeClass
	public static void configure() throws Exception {
		HcmTestDatabase.start();
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	@Before
	public void setUp() {
		// Permission takes the type first and the name second; GRANT on EMPLOYEE and DENY on JOB
		// decide which table the update test may write.
		employee.perms(admin).put("WriteMetadata", new Permission("GRANT", "WriteMetadata", null));
		employee.extensions.put("HonorTableSecurity", "Y");
		job.perms(admin).put("WriteMetadata", new Permission("DENY", "WriteMetadata", null));
		job.extensions.put("HonorTableSecurity", "N");
		RepositoryInterface repository = new Repository();
		UserContextInterface user = new UserContextInterface() {
			// Every repository name resolves to the same Repository, so the business object sees
			// these three objects whatever repository it asks for.
			public RepositoryInterface getRepository(String name) { return repository; }
			public List getRepositories() { return Arrays.asList(new MetadataServer("omi://test", admin), new MetadataServer("omi://test", hr)); }
			public String getName() { return "admin"; }
		};
		dto = new SecurityDTO();
		dto.setUserName("admin");
		// The DTO reaches the repository only through this session context's user context.
		dto.setSci(new SessionContextInterface() {
			public UserContextInterface getUserContext() { return user; }
		});
	}

	@Test
	public void tableExtensionsAreReadForEveryTable() throws Exception {
		// The values come from browseSearch, which reads the live extension maps: Y for EMPLOYEE
		// and N for JOB.
		Map<String, ExtensionDTO> extensions = new AdminSecurityBO().getExtensionForAllTables("HonorTableSecurity", "Foundation", dto);
		assertEquals("Y", extensions.get("EMPLOYEE").getValue());
		assertEquals("N", extensions.get("JOB").getValue());
	}

	@Test
	public void extensionsAreWrittenOnlyWhereTheUserMayWriteMetadata() throws Exception {
		// Insertion order keeps EMPLOYEE before JOB. JOB is refused and listed because
		// WriteMetadata is denied there, so its value stays N and update is never called on it.
		// EMPLOYEE changes from Y to N and is updated.
		Map<String, ExtensionDTO> input = new LinkedHashMap<String, ExtensionDTO>();
		input.put("EMPLOYEE", extension("HonorTableSecurity", "N"));
		input.put("JOB", extension("HonorTableSecurity", "Y"));
		List<String> refused = new AdminSecurityBO().updateExtensionsForAllTables("HonorTableSecurity", "Foundation", dto, input);
		assertEquals(Collections.singletonList("JOB"), refused);
		assertEquals("N", employee.extensions.get("HonorTableSecurity"));
		assertEquals("N", job.extensions.get("HonorTableSecurity"));
		assertTrue(employee.updated);
		assertFalse(job.updated);
	}

	@Test
	public void columnPermissionsAreSetForAnIdentity() throws Exception {
		// The name matches the hr Identity. After the update, hr's Read permission on SALARY is
		// stored with type DENY, and the returned view reports it as not granted.
		IdentityDTO hrDTO = new IdentityDTO();
		hrDTO.setName("hr");
		hrDTO.setPerson(true);
		Map<IdentityDTO, java.util.Set<PermissionDTO>> permissions = new HashMap<IdentityDTO, java.util.Set<PermissionDTO>>();
		permissions.put(hrDTO, Collections.singleton(new PermissionDTO("Read", false, false)));
		PermissionsViewTO view = new AdminSecurityBO().updateColumnPermissions("EMPLOYEE", "SALARY", dto, permissions, null);
		assertEquals("DENY", salary.perms(hr).get("Read").getType());
		assertFalse(view.getDirectPermission(hrDTO, "Read").isGranted());
	}

	@Test
	public void anUnknownColumnIsRefusedAsUnreadable() throws Exception {
		try {
			// Repository finds a column only when the filter text contains 'SALARY', so BONUS
			// yields no object and the business object reports no read access.
			new AdminSecurityBO().getColumnPermissions("EMPLOYEE", "BONUS", dto);
			fail();
		} catch (PermissionDeniedException e) {
			assertEquals(PermissionDeniedException.PermissionExcpetionType.NO_READ_ACCESS, e.getExceptionType());
		}
	}

	/** The ids of new row filters, as RLSFilter takes them before it inserts the filter. */
	@Test
	public void twoRowFilterIdsTakenBeforeEitherFilterIsInsertedDiffer() throws Exception {
		// Both ids are taken with no insert between them, so the second must not repeat the first.
		int first = SecurityUtil.generateId("SAS_ROWLEVELSECURITY", "RLS_ID");
		assertNotEquals(first, SecurityUtil.generateId("SAS_ROWLEVELSECURITY", "RLS_ID"));
	}

	@Test
	public void theNextRowFilterIdFollowsTheTenth() throws Exception {
		// The ids are stored as text, and a string comparison would rank '9' above '10'; requiring
		// an id above 10 rules out taking '9' as the highest. The finally block deletes both rows
		// by their NONE table name, so later tests see the table as before.
		HcmTestDatabase.execute("INSERT INTO SAS_ROWLEVELSECURITY (RLS_ID, TABLE_NM) VALUES ('9', 'NONE'), ('10', 'NONE')");
		try {
			int id = SecurityUtil.generateId("SAS_ROWLEVELSECURITY", "RLS_ID");
			assertTrue(String.valueOf(id), id > 10);
		} finally {
			HcmTestDatabase.execute("DELETE FROM SAS_ROWLEVELSECURITY WHERE TABLE_NM = 'NONE'");
		}
	}

	private static ExtensionDTO extension(String name, String value) {
		ExtensionDTO extension = new ExtensionDTO();
		extension.setName(name);
		extension.setValue(value);
		return extension;
	}

	/** The metadata server: the two tables and the SALARY column, found by the name in the search. */
	class Repository implements RepositoryInterface {
		/**
		 * Filter calls are passed on as FilterInterface, so both overloads share one matching
		 * rule.
		 */
		public List search(Filter filter) {
			return search((FilterInterface) filter);
		}

		public List search(FilterInterface filter) {
			List<Object> found = new ArrayList<Object>();
			for (Obj o : Arrays.asList(employee, job, salary)) {
				// A filter of type Column matches only SALARY, and only when its text names
				// 'SALARY'; any other filter type matches the two tables. A Column search for
				// BONUS therefore returns an empty list.
				if ("Column".equals(filter.getType()) == (o == salary) && (o != salary || filter.toString().contains("'SALARY'"))) {
					found.add(o);
				}
			}
			return found;
		}

		/**
		 * Builds one entity per table with its Name and an Extensions list of Name and Value
		 * entities. The maps are read at call time, so values written earlier show up.
		 */
		public List browseSearch(BaseAssociationFilter filter) {
			List<Object> tables = new ArrayList<Object>();
			for (Obj table : Arrays.asList(employee, job)) {
				List<Object> extensions = new ArrayList<Object>();
				for (Map.Entry<String, String> e : table.extensions.entrySet()) {
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("Name", e.getKey());
					data.put("Value", e.getValue());
					extensions.add(HcmTestDatabase.entity(data));
				}
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("Name", table.name);
				data.put("Extensions", extensions);
				tables.add(HcmTestDatabase.entity(data));
			}
			return tables;
		}
	}

	static class Identity extends Person {
		Identity(String name) { super(name); }

		public String getType() { return "Person"; }
	}

	/** A table or column object holding its permissions and extensions. */
	static class Obj implements ColumnInterface {
		final String name;
		/**
		 * Permissions are held per identity and keyed by permission name; the LinkedHashMap keeps
		 * identities in first-use order for getAccessControls.
		 */
		final Map<IdentityInterface, Map<String, PermissionInterface>> permissions = new LinkedHashMap<IdentityInterface, Map<String, PermissionInterface>>();
		final Map<String, String> extensions = new LinkedHashMap<String, String>();
		boolean updated;

		Obj(String name) { this.name = name; }

		Map<String, PermissionInterface> perms(IdentityInterface ii) {
			// Creates the identity's map on first use, so reading the permissions of an identity
			// that has none gives an empty list.
			return permissions.computeIfAbsent(ii, k -> new LinkedHashMap<String, PermissionInterface>());
		}

		public String getName() { return name; }

		public void refresh() { }

		/**
		 * Only records that the business object asked to save; the update test checks this flag
		 * per table.
		 */
		public void update() { updated = true; }

		public List getPermissions(IdentityInterface ii) { return new ArrayList<Object>(perms(ii).values()); }

		/**
		 * A later permission of the same name replaces the earlier one for that identity.
		 */
		public void setPermission(IdentityInterface ii, PermissionInterface p) { perms(ii).put(p.getName(), p); }

		public List getAccessControls() {
			// There is one entry for each identity whose map exists; this includes identities that
			// were only read, which come with an empty permission list.
			List<Object> entries = new ArrayList<Object>();
			for (Map.Entry<IdentityInterface, Map<String, PermissionInterface>> e : permissions.entrySet()) {
				entries.add(new AccessControlEntryInterface() {
					public List getIdentities() { return Collections.singletonList(e.getKey()); }
					public List getPermissions() { return new ArrayList<Object>(e.getValue().values()); }
				});
			}
			return entries;
		}

		public List getExtensions() {
			// Only keys already present are listed. setValue writes through to the map, which is
			// how the update test sees EMPLOYEE change to N.
			List<Object> list = new ArrayList<Object>();
			for (String key : extensions.keySet()) {
				list.add(new ExtensionInterface() {
					public String getName() { return key; }
					public void setValue(String value) { extensions.put(key, value); }
				});
			}
			return list;
		}

		/**
		 * The description is not kept.
		 */
		public void addExtension(String key, String value, String description) { extensions.put(key, value); }
	}
}
