/*
 * Exercises project creation and reading, KPIs and ranges, duplicate names and per-user
 * permissions through the project broker and its neighbours, with no Spring context. signOn wires
 * one SessionService and one AuthenticationService into CoreHelper's class-level slots, so every
 * broker built from a logon key finds its session there. admin gets the administrator role and
 * viewer none. Each test logs on again and creates a project with a name of its own, because a
 * repeated name is refused and the projects outlive each test within the shared state.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateSpmNameException;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FilterOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementDocument;
import com.ralnoro.solutions.spm.core.scorecard.ElementRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmResponse;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Projects created and read back through the broker, as the mid tier calls it, over the shipped
 * statement maps and schema; the security checks run against the signed-on user.
 */
public class ProjectBrokerTest {

    /**
     * Turns a logon key into the session context that createProject and the SecurityMgr calls
     * take.
     */
    private static SessionService sessions;
    private static AuthenticationService auth;

    @BeforeClass
    public static void signOn() throws Exception {
        sessions = new SessionService();
        auth = new AuthenticationService(sessions);
        // viewer is added with no role, which is what the refusal tests rely on.
        auth.addUser("admin", "secret", "Strategy Management Administrator");
        auth.addUser("viewer", "secret");
        // These are class-level settings on CoreHelper, so they apply to every broker in these
        // tests and to any other test run in the same JVM.
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
    }

    /**
     * The description is the name plus " targets" and the template is tmpl1. A second call with
     * the same name throws DuplicateSpmNameException.
     */
    private static Project create(String key, String name) throws Exception {
        SessionContextInterface session = sessions.getSessionContext(key);
        return new ProjectBroker(key).createProject(session, name, name + " targets", "SPMProject", null, "tmpl1",
                null, null, null, null, null, 0, Locale.US);
    }

    @Test
    public void projectIsCreatedAndReadBackWithItsScorecard() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        Project created = create(key, "Sales");
        // Read back with a new broker over the same key, so the assertions see the stored project
        // rather than the object createProject returned.
        Project read = new ProjectBroker(key).getProjectForId(created.getId());
        assertEquals("Sales", read.getName());
        assertEquals("tmpl1", read.getTemplateId());
        // The delegate's project document carries the same name as its label, which ties the
        // broker to the web-tier view.
        assertEquals("Sales", new SpmBusinessDelegate(key).getProjectDocument(created.getId()).getProjectLabel());
        // A new tmpl1 project comes with exactly one scorecard, named Scorecard.
        assertEquals(1, read.getScorecards().size());
        assertEquals("Scorecard", ((Scorecard) read.getScorecards().get(0)).getName());
        // one metric filter for each of the template's two columns and one for all of them
        assertEquals(3, new FilterOperation(key).getFiltersForProjectId(created.getId()).size());
    }

    @Test
    public void kpiInTheScorecardAndItsRangeAreReadBack() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        Project project = create(key, "Service");
        Scorecard scorecard = (Scorecard) project.getScorecards().get(0);
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        kpi.setContainerId(scorecard.getId());
        kpi.setElementTypeId("kpi");
        // kpi.getId() is read only after this store, for the element document check below.
        new ElementOperation(key).store(kpi);
        Range range = new Range("Revenue bands");
        range.setProjectId(project.getId());
        // The bound 100 is added before 50, yet the check at the end expects 50 then 100.
        range.addInterval(new Interval(100.0, "Good"));
        range.addInterval(new Interval(50.0, "Fair"));
        new RangeBroker(key).store(range);

        List elements = new ElementOperation(key).getElementsForContainerId(scorecard.getId());
        assertEquals(1, elements.size());
        assertEquals("Revenue", ((Element) elements.get(0)).getName());
        // and as the web tier reads it: the scorecard's element document
        ElementDocument document = new SpmBusinessDelegate(key).getScorecardElementDocument(scorecard.getId(), "kpi");
        // The element found by the label Revenue must carry the KPI's id as its id attribute.
        assertEquals(kpi.getId(), document.findElementByLabel("element", "Revenue", false).getAttribute("id"));
        Range read = new RangeBroker(key).getRangeForId(range.getId());
        assertEquals("Revenue bands", read.getName());
        List<Double> bounds = new ArrayList<Double>();
        // Intervals other than Good and Fair are skipped, so any others the read range holds do
        // not affect the check. Bounds are collected in read order.
        for (Object o : read.getIntervals()) {
            Interval interval = (Interval) o;
            if ("Good".equals(interval.getName()) || "Fair".equals(interval.getName())) {
                bounds.add(interval.getBound());
            }
        }
        // [50.0, 100.0] passes only if the intervals come back in ascending order of bound, the
        // reverse of their insertion.
        assertEquals(Arrays.asList(50.0, 100.0), bounds);
    }

    /**
     * Builds an add request for a KPI labelled in en and returns the delegate's response instead
     * of throwing. The test below sees code 0 when the KPI is stored and -1 when its label is
     * taken.
     */
    private static SpmResponse addKpi(String key, Project project, Scorecard scorecard, String label) {
        ElementRequest request = new ElementRequest();
        request.setAdd();
        request.setProjectId(project.getId());
        request.setScorecardId(scorecard.getId());
        request.setElementTypeId("kpi");
        request.setLabelForCulture(label, "en");
        return new SpmBusinessDelegate(key).handleRequest(request);
    }

    @Test
    public void kpiAddedThroughTheWebRequestIsStoredAndItsLabelCannotBeReused() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        Project project = create(key, "Quality");
        Scorecard scorecard = (Scorecard) project.getScorecards().get(0);
        SpmResponse added = addKpi(key, project, scorecard, "Defects");
        assertEquals(0, added.getCode());
        assertEquals("Defects", new ElementOperation(key).getElementWithId(added.getElementId()).getName());
        // The same label again gives -1, and the count below shows that nothing more was stored.
        assertEquals(-1, addKpi(key, project, scorecard, "Defects").getCode());
        assertEquals(1, new ElementOperation(key).getElementsForContainerId(scorecard.getId()).size());
    }

    @Test
    public void secondProjectOfTheSameNameIsRefused() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        create(key, "Finance");
        // The first create must succeed. fail() is reached only if the second create with the same
        // name returns normally.
        try {
            create(key, "Finance");
            fail();
        } catch (DuplicateSpmNameException expected) {
        }
    }

    @Test
    public void readPermissionRevokedAfterAReadRefusesTheNextRead() throws Exception {
        String adminKey = auth.logon("admin", "secret").getKey();
        Project created = create(adminKey, "Audit");
        String viewerKey = auth.logon("viewer", "secret").getKey();
        // the permission calls look the project up in the metadata server, where it is not registered
        InformationServiceInterface before = CoreHelper.getInformationService();
        // A fresh InformationService replaces the shared one only around the grant and revoke. It
        // is put back in finally even if the assert fails, so later code sees the original.
        CoreHelper.setInformationService(new InformationService());
        try {
            // Grants viewer the permission string Rr on this project. The read just after, as
            // viewer, must now succeed.
            SecurityMgr.setSecurity(sessions.getSessionContext(adminKey), created.getId(), "SPMProject", "viewer",
                    SecurityMgr.USER_PERMISSIONS, "Rr");
            assertEquals("Audit", new ProjectBroker(viewerKey).getProjectForId(created.getId()).getName());
            // The revoke comes after a successful read, so the refusal below shows that an earlier
            // grant and read do not keep access alive.
            SecurityMgr.deleteSecurity(sessions.getSessionContext(adminKey), created.getId(), "SPMProject", "viewer",
                    SecurityMgr.USER_PERMISSIONS, null, false);
        } finally {
            CoreHelper.setInformationService(before);
        }
        try {
            // Runs with the original information service restored and must throw
            // ExceptionSecurityNotAuthorized.
            new ProjectBroker(viewerKey).getProjectForId(created.getId());
            fail();
        } catch (ExceptionSecurityNotAuthorized expected) {
        }
    }

    @Test(expected = ExceptionSecurityNotAuthorized.class)
    public void userWithoutAdministerPermissionCannotUpdateThePermissions() throws Exception {
        // admin creates the project, and viewer holds neither a role nor a grant on it.
        Project created = create(auth.logon("admin", "secret").getKey(), "Payroll");
        String viewerKey = auth.logon("viewer", "secret").getKey();
        // viewer tries to give itself Rr without holding any permission, and the call must throw.
        SecurityMgr.updateSecurity(sessions.getSessionContext(viewerKey), created.getId(), "SPMProject", null, "viewer",
                SecurityMgr.USER_PERMISSIONS, "Rr", null, null, 0, 0);
    }

    @Test(expected = ExceptionSecurityNotAuthorized.class)
    public void userWithoutPermissionIsRefused() throws Exception {
        Project created = create(auth.logon("admin", "secret").getKey(), "Operations");
        // viewer has neither role nor grant, so even a plain read throws.
        new ProjectBroker(auth.logon("viewer", "secret").getKey()).getProjectForId(created.getId());
    }
}
