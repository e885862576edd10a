package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.audit.client.AuditWriter;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.object.client.ObjectManager;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import bitronix.tm.TransactionManagerServices;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The engine's metadata services behind the ODCS client: the Spring services are bound as the
 * client's EJB homes, on H2 with the engine's schema, and each call runs as the caller the
 * client's SecurityContext names.
 */
public class MetadataServicesTest {
	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	private static final SecurityContext ADMIN = new SecurityContext("odcsadmin", "t1");

	@BeforeClass
	public static void startEngine() throws Exception {
		System.setProperty("jdbc.url", URL);
		// one engine, no read-only servers to pass changes on to
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		System.setProperty("sas.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("sas.org.osjava.sj.jndi.shared", "true");
		System.setProperty("sas.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("sas.org.osjava.sj.delimiter", "/");
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.delimiter", "/");
		TransactionManagerServices.getConfiguration().setJournal("null");
		new InitialContext().rebind("java:/TransactionManager", TransactionManagerServices.getTransactionManager());
		PrivilegedUserLocator.getInstance().saveUser("sas/roleuser", new UserContextInterface() {
			public String getName() {
				return "odcsadmin";
			}
		});
		SolutionsCommonServiceLocator.register(new AuditWriter(), new KeyGenDelegate(), new ObjectManager(), null, null, null);
		ClassPathXmlApplicationContext services = new ClassPathXmlApplicationContext("META-INF/odcs-services-config.xml");
		ServiceHomeBinder.bindAll(services, new String[] { "DimensionTypeManager", "DimensionTypeFinder" });
	}

	@Test
	public void dimensionTypeDefinedThroughTheClientIsReadBack() throws Exception {
		DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setCode("ACCOUNT");
		dto.setLocaleID(new LocaleID(1));
		dto.setName("Accounts");
		dto.setDescription("Chart of accounts");
		DimensionTypeDelegate client = new DimensionTypeDelegate(new Locator(new LocaleID[] { new LocaleID(1) }, null), ADMIN);
		client.defineDimensionType(dto, null, null, null, null, null, null, null);

		DimensionTypeDTO read = client.findDimensionType("ACCOUNT");
		assertNotNull(read);
		assertEquals("ACCOUNT", read.getCode());
		assertEquals("Accounts", read.getName());
		try (Connection c = DriverManager.getConnection(URL);
				ResultSet rs = c.createStatement().executeQuery("SELECT OBJECT_ID FROM AUDIT_RECORD WHERE ACTION_CODE = 1")) {
			// the creation of the type is in the audit trail, under the type's id
			rs.next();
			assertEquals(String.valueOf(read.getID().getId()), rs.getString(1));
		}
	}

	@Test
	public void aCallerWithoutTheCapabilityIsRefused() {
		DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setCode("REGION");
		try {
			new DimensionTypeDelegate(new Locator(), new SecurityContext("viewer", "t2"))
					.createDimensionType(dto, null);
			fail("a caller without DimensionAdmin defined a dimension type");
		} catch (ODCSRuntimeException expected) {
			assertEquals(true, expected.getMessage().contains("viewer"));
		}
	}
}
