/*
 * Tests HCMListenerDelegate answering TableInfoServiceRequest messages on the H2 test database.
 * setUp inserts two RLS rows for the planner user on EMPLOYEE and builds a user context whose
 * repository finds the planner person for any search. It then opens a session for that user and
 * wires the session service into one shared listener. Each test sends a request body built by
 * message, and the session key in the body ties the request to a user.
 */
package com.ralnoro.solutions.hcm.core.security.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.SecurityContext;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.HcmTestDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The table-information listener the event broker calls for the analytics server: for a session
 * it answers the row-level filter of a table, read from the RLS table on H2.
 */
public class HCMListenerDelegateTest {

	private static HCMListenerDelegate listener;

	private static String sessionKey;

	@BeforeClass
	public static void setUp() throws Exception {
		HcmTestDatabase.start();
		// Row 12 carries the INTORG = HR condition that the first test expects in the reply; row
		// 11 names the same user and table.
		HcmTestDatabase.execute("INSERT INTO SAS_ROWLEVELSECURITY VALUES ('11', 'T', 'U', 'planner', 'EMPLOYEE', NULL, NULL, NULL, NULL), "
				+ "('12', 'R', 'U', 'planner', 'EMPLOYEE', 'INTORG', '=', 'HR', 'C')");
		IdentityInterface person = new IdentityInterface() {
			public String getName() { return "planner"; }
			public String getType() { return "Person"; }
			public String getDisplayName() { return "Planner"; }
			public List getIdentityGroups() { return Collections.emptyList(); }
		};
		RepositoryInterface repository = new RepositoryInterface() {
			// Any search returns the planner person, so this user always resolves to a known
			// identity.
			public List search(Filter filter) { return Collections.singletonList(person); }
		};
		UserContextInterface user = new UserContextInterface() {
			public RepositoryInterface getRepository(String name) { return repository; }
			public String getName() { return "planner"; }
		};
		SessionService sessions = new SessionService();
		// The entity key is the session id that the requests quote in their SessionContext
		// element.
		sessionKey = sessions.newSessionContext(user).getEntityKey();
		listener = new HCMListenerDelegate();
		listener.setSessionService(sessions);
	}

	@AfterClass
	public static void tearDown() {
		HcmTestDatabase.stop();
	}

	@Test
	public void theRowFilterOfTheSessionsUserIsAnswered() {
		// The table name carries an HCMLIB prefix, yet the reply is expected to hold the filter
		// stored for EMPLOYEE.
		String reply = listener.handleEvent(message("<SessionContext>" + sessionKey + "</SessionContext>"
				+ "<TableName>HCMLIB.EMPLOYEE</TableName><Actions><GetFilter/></Actions>"));
		assertTrue(reply, reply.contains("INTORG") && reply.contains("HR"));
		assertFalse(reply, reply.contains("Error"));
	}

	/** A user whom the metadata does not know has no security to filter by: the filter is refused, not answered empty. */
	@Test
	public void theRowFilterOfAUserUnknownToTheMetadataIsRefused() throws Exception {
		UserContextInterface stranger = new UserContextInterface() {
			public RepositoryInterface getRepository(String name) {
				return new RepositoryInterface() {
					// An empty search result means the metadata does not know this user.
					public List search(Filter filter) { return Collections.emptyList(); }
				};
			}
			public String getName() { return "stranger"; }
		};
		SessionService sessions = new SessionService();
		// A listener and session service of its own keep the stranger's session out of the shared
		// listener.
		HCMListenerDelegate strangers = new HCMListenerDelegate();
		strangers.setSessionService(sessions);
		String reply = strangers.handleEvent(message("<SessionContext>" + sessions.newSessionContext(stranger).getEntityKey() + "</SessionContext>"
				+ "<TableName>HCMLIB.EMPLOYEE</TableName><Actions><GetFilter/></Actions>"));
		assertTrue(reply, reply.contains("Cannot retrieve filter"));
	}

	@Test
	public void aRequestWithoutSessionOrCredentialsIsAnsweredWithAnError() {
		// Without a SessionContext element or credentials, the request cannot be tied to a
		// session, and the reply reports a parsing error.
		String reply = listener.handleEvent(message("<TableName>EMPLOYEE</TableName><Actions><GetFilter/></Actions>"));
		assertTrue(reply, reply.contains("error parsing TableInfoServiceRequest"));
	}

	private static MessageInterface message(String body) {
		return new MessageInterface() {
			public String getEventName() { return "TableInfoServiceRequest"; }
			public Map getProperties() { return Collections.emptyMap(); }
			// With no security context and empty properties, the body is the request's only source
			// of a session.
			public SecurityContext getSecurityContext() { return null; }
			// Wraps the given elements in the TableInfoServiceRequest root element.
			public String getBodyAsString() { return "<TableInfoServiceRequest>" + body + "</TableInfoServiceRequest>"; }
		};
	}
}
