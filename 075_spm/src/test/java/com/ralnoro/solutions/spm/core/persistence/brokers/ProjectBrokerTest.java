package com.ralnoro.solutions.spm.core.persistence.brokers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateSpmNameException;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Projects created and read back through the broker, as the mid tier calls it, over the shipped
 * statement maps and schema; the security checks run against the signed-on user.
 */
public class ProjectBrokerTest {

    private static SessionService sessions;
    private static AuthenticationService auth;

    @BeforeClass
    public static void signOn() throws Exception {
        sessions = new SessionService();
        auth = new AuthenticationService(sessions);
        auth.addUser("admin", "secret", "SYSADMIN");
        auth.addUser("viewer", "secret");
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
    }

    private static Project create(String key, String name) throws Exception {
        SessionContextInterface session = sessions.getSessionContext(key);
        return new ProjectBroker(key).createProject(session, name, name + " targets", "SPMProject", null, "tmpl1",
                null, null, null, null, null, 0, Locale.US);
    }

    @Test
    public void projectIsCreatedAndReadBackWithItsScorecard() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        Project created = create(key, "Sales");
        Project read = new ProjectBroker(key).getProjectForId(created.getId());
        assertEquals("Sales", read.getName());
        assertEquals("tmpl1", read.getTemplateId());
        assertEquals(1, read.getScorecards().size());
    }

    @Test
    public void secondProjectOfTheSameNameIsRefused() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        create(key, "Finance");
        try {
            create(key, "Finance");
            fail();
        } catch (DuplicateSpmNameException expected) {
        }
    }

    @Test(expected = ExceptionSecurityNotAuthorized.class)
    public void userWithoutPermissionIsRefused() throws Exception {
        Project created = create(auth.logon("admin", "secret").getKey(), "Operations");
        new ProjectBroker(auth.logon("viewer", "secret").getKey()).getProjectForId(created.getId());
    }
}
