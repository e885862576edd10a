/*
 * Tests the hierarchy service's session and permission checks against a test database started once
 * for the class. Each test builds a service through service(), which gives a SecurityHelper the
 * environment properties, a user service and the same SessionService the test uses to create
 * sessions, then calls init before wiring the helper into the service. A caller is refused both
 * when its session id is unknown and when the system validation service refuses, even for a user
 * in the HCM User role.
 */
package com.ralnoro.solutions.hcm.services.hierarchy;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.validation.ValidationHelper;
import com.ralnoro.solutions.hcm.services.hierarchy.client.HCMHierarchyServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.SecurityHelper;

import com.ralnoro.svcs.validation.client.SystemValidationService;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hierarchy service as its Spring context wires it: a security helper that logs the trusted
 * user in, and the service that resolves the caller's session before it reads the hierarchy.
 */
public class HCMHierarchyServiceImplTest {

	/**
	 * JUnit makes a new test object per test, so each test gets its own session store; service()
	 * hands this same store to the helper so that sessions made here are found.
	 */
	private final SessionService sessions = new SessionService();

	@BeforeClass
	public static void setUp() throws Exception {
		HcmTestDatabase.start();
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	private HCMHierarchyServiceImpl service() throws Exception {
		Properties environment = new Properties();
		environment.setProperty("omr_user", "sastrust");
		environment.setProperty("omr_password", "secret");
		environment.setProperty("metadata.domain", "DefaultAuth");
		SecurityHelper securityHelper = new SecurityHelper();
		securityHelper.setEnvironmentProperties(environment);
		securityHelper.setSessionService(sessions);
		// getUser finds no one; newUser builds a UserContext from the given id and password and
		// ignores the domain.
		securityHelper.setUserService(new UserServiceInterface() {
			@Override
			public UserContextInterface getUser(String userId) {
				return null;
			}

			@Override
			public UserContextInterface newUser(String userId, String password, String domain) {
				return new UserContext(userId, password);
			}
		});
		securityHelper.init();
		HCMHierarchyServiceImpl service = new HCMHierarchyServiceImpl();
		service.setName("HCMHierarchyService");
		service.setSecurityHelper(securityHelper);
		return service;
	}

	@Test(expected = HCMHierarchyServiceException.class)
	public void aCallerWithoutASessionIsRefused() throws Exception {
		service().getHierarchy("no-such-session", "ORG", 0, 10, false);
	}

	/** The licence stand-in refuses, so even the session of an HCM user mapped to an employee is not served. */
	@Test
	public void anUnlicensedInstallationRefusesAnHcmUser() throws Exception {
		// This setting is static, so it stays in effect for the later tests in the same JVM.
		ValidationHelper.setSystemValidationService(new SystemValidationService());
		IdentityInterface role = identity("HCM User", "Role", Collections.emptyList());
		IdentityInterface person = identity("analyst", "Person", Collections.singletonList(role));
		UserContextInterface user = new UserContextInterface() {
			@Override
			public String getName() {
				return "analyst";
			}

			@Override
			public RepositoryInterface getRepository(String name) {
				return new RepositoryInterface() {
					@Override
					public List search(Filter filter) {
						// The search ignores the filter and always finds the person, whose only
						// group is the HCM User role.
						return Collections.singletonList(person);
					}
				};
			}
		};
		// This session key is what the service receives as the caller's session.
		String session = sessions.newSessionContext(user).getEntityKey();
		try {
			service().getHierarchy(session, "ORG", 0, 10, false);
			fail("served without a licence");
		} catch (HCMHierarchyServiceException e) {
			assertTrue(e.getMessage().contains("not authorized"));
		}
	}

	private static IdentityInterface identity(String name, String type, List groups) {
		return new IdentityInterface() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public String getType() {
				return type;
			}

			@Override
			public String getDisplayName() {
				return name;
			}

			@Override
			public List getIdentityGroups() {
				return groups;
			}
		};
	}
}
