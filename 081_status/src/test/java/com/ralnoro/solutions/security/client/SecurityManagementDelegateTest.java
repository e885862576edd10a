/*
 * Points the jdbc.url system property at an in-memory H2 database seeded with ACCESS_CONTROL rows,
 * sets the caller's context through SolutionsSecurityContextLocator, and checks which permission
 * masks getActionsForUserAndGroup returns. Both settings are process-wide, so restore resets them
 * after every test.
 */
package com.ralnoro.solutions.security.client;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.Test;

import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/** The actions a user and the user's groups hold on objects, read from the access controls, as the ODCS engine's checks ask for them. */
public class SecurityManagementDelegateTest {

	/**
	 * Captured when the test instance is built, before any test changes the property, so restore
	 * can put it back or clear it if it was absent.
	 */
	private final String previousUrl = System.getProperty("jdbc.url");

	@After
	public void restore() {
		SolutionsSecurityContextLocator.setSecurityContext(null);
		if (previousUrl == null)
			System.clearProperty("jdbc.url");
		else
			System.setProperty("jdbc.url", previousUrl);
	}

	@Test
	public void callerGetsTheActionsOfItselfAndItsGroupsOnTheObjectsAskedFor() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so
		// the delegate's own connection sees the inserted rows.
		String url = "jdbc:h2:mem:accessControls;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:com/ralnoro/solutions/odcs/odcs.sql'";
		try (Connection c = DriverManager.getConnection(url)) {
			c.createStatement().execute("INSERT INTO ACCESS_CONTROL VALUES ('odcs/hierarchy', '12', 'author', '2'), "
					+ "('odcs/hierarchy', '12', 'Planners', '6'), ('odcs/hierarchy', '13', 'author', '0'), ('odcs/hierarchy', '12', 'reviewer', '0'), "
					+ "('odcs/dimension', '12', 'author', '2')");
		}
		System.setProperty("jdbc.url", url);
		SecurityContext author = new SecurityContext("author", "t1");
		author.setRoles(Arrays.asList("Planners"));
		SolutionsSecurityContextLocator.setSecurityContext(author);

		Collection[] actions = new SecurityManagementDelegate().getActionsForUserAndGroup(new String[] { "12", "1%", null },
				new String[] { "odcs/hierarchy", "odcs/hierarchy", "odcs/dimension_type" });
		// Id 12 keeps author's 2 and Planners' 6 but not reviewer's 0; "1%" adds id 13's 0; a null
		// id with a type that has no rows gives an empty list.
		assertEquals("2 6", permissions(actions[0]));
		assertEquals("0 2 6", permissions(actions[1]));
		assertEquals("", permissions(actions[2]));
		// another user asked about by name: only that user's own rows
		Collection[] reviewer = new SecurityManagementDelegate().getActionsForUserAndGroup(new String[] { "12" },
				new String[] { "odcs/hierarchy" }, new String[] { "reviewer" }, new String[] { "Reviewers" });
		assertEquals("0", permissions(reviewer[0]));
	}

	private static String permissions(Collection actions) {
		java.util.List<String> masks = new java.util.ArrayList<String>();
		for (Object action : actions)
			masks.add(((ActionDTO) action).getPermissions());
		java.util.Collections.sort(masks);
		return String.join(" ", masks);
	}
}
