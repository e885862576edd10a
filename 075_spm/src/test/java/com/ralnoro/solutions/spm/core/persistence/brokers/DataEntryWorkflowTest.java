/*
 * Drives a data entry form with a two-person workflow end to end. startForm builds a project, a
 * KPI and a form for it as the modeler and starts the workflow, and submit stores alice's pending
 * value. Each test then acts as bob or carol and checks the form status, the cell and the open
 * tasks. Every step first calls as(), which logs the user on and puts their security context on
 * the thread, so the brokers built afterwards run as that user. The order startForm, submit,
 * approve must be kept, because each step needs the state the one before left.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryAggregateObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryElement;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryPendingMetric;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FilterOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.workflow.WorkflowServices;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * A data entry form with a workflow, over the shipped context and its workflow engine: the modeler starts it, the
 * assignee submits a value, the approver approves it (the value lands in the cell) or rejects it (the form goes
 * back to the assignee); someone who is not the form's approver is refused. Each call runs as the mid tier runs a
 * request: with the caller's security context on the thread. The shipped context names the formula engine's
 * database (jdbc.url), so this runs in the JVM of CellFormulaTest.
 */
public class DataEntryWorkflowTest {

    /** The template's column "Actual" (spm.sql) and a period of the project. */
    private static final String ACTUAL = "00000000-0000-0000-0000-0000000000a1";
    /**
     * submit and the assertions address the same cell by element, ACTUAL and PERIOD, so changing
     * either constant here moves both sides together.
     */
    private static final String PERIOD = "5a1e5000-2024-0000-0000-000000000002";

    /**
     * Set once before any test runs and shared by every test in the class.
     */
    private static AuthenticationService auth;

    @BeforeClass
    public static void startMidTier() throws Exception {
        // Loading the context brings up everything the brokers depend on, and only the
        // authentication bean is kept. The context is never closed here, so it lives as long as
        // the test JVM.
        auth = (AuthenticationService) new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml")
                .getBean("authenticationService");
        // All three users get the same role, so carol's refusal in
        // userWhoIsNotTheApproverIsRefused comes from the form's workflow list and not from a
        // missing role.
        auth.addUser("alice", "secret", "Strategy Management Administrator");
        auth.addUser("bob", "secret", "Strategy Management Administrator");
        auth.addUser("carol", "secret", "Strategy Management Administrator");
    }

    /**
     * Logs on and installs the context on the current thread before returning its key. Every
     * broker created afterwards in the same test works as this user until the next call replaces
     * the context.
     */
    private static String as(String user, String password) throws Exception {
        SecurityContext context = auth.logon(user, password);
        SecurityContextHolder.setSecurityContext(context);
        return context.getKey();
    }

    /** As the modeler: a KPI in a new project and a form for it, entered by alice and approved by bob, started. */
    private static String[] startForm(String projectName) throws Exception {
        // spmadmin is not added in startMidTier, so this logon relies on the shipped context
        // already knowing that user.
        String key = as("spmadmin", "spmadmin");
        // Every argument after the template id is null or zero except the locale. The KPI below
        // goes into the first scorecard of the returned project.
        Project project = new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key),
                projectName, "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        new ElementOperation(key).store(kpi);

        DataEntry form = new DataEntry();
        form.setName("Monthly revenue", "en");
        form.setProjectId(project.getId());
        // The column selection is the first filter of the new project. ProjectBrokerTest shows a
        // tmpl1 project has three filters, so get(0) does not hit an empty list.
        form.setColumnSelectionId(((AttributeFilter) new FilterOperation(key).getFiltersForProjectId(project.getId()).get(0)).getId());
        // Set before the store, so the form is saved as a workflow form before its workflow is
        // started.
        form.setWorkflow(1);
        DataEntryAggregateObject aggregate = new DataEntryAggregateObject();
        aggregate.setDataEntry(form);
        // The lists are wrapped in ArrayList because Arrays.asList alone returns a fixed-size
        // list, on which any later add would throw.
        aggregate.setDataEntryElements(new ArrayList<DataEntryElement>(Arrays.asList(new DataEntryElement(null, kpi.getId(), 0))));
        // Type 0 for alice and 1 for bob match the assignee and approver named in the method
        // comment. carol is left out, which the refusal test needs.
        aggregate.setDataEntryWorkflow(new ArrayList<DataEntryWorkflow>(Arrays.asList(user("alice", 0), user("bob", 1))));
        DataEntryFormBroker broker = new DataEntryFormBroker(key);
        // form.getId() is read only after this store and before the workflow is started for it.
        broker.store(aggregate, 1);
        broker.startWorkflowForDataEntryId(form.getId());
        // The form id is at index 0 and the KPI id at index 1, which the tests use as form[0] and
        // form[1].
        return new String[] {form.getId(), kpi.getId()};
    }

    /**
     * Builds one workflow participant. The type is stored as given, with no check of its range.
     */
    private static DataEntryWorkflow user(String userId, int type) {
        DataEntryWorkflow user = new DataEntryWorkflow();
        user.setUserid(userId);
        user.setWorkflowUserType(type);
        return user;
    }

    /** As alice: her value for the KPI's actual, submitted. */
    private static void submit(String formId, String elementId, double value) throws Exception {
        // The pending row below names alice as its user, and the broker runs as her through the
        // context just installed.
        String key = as("alice", "secret");
        DataEntryFormBroker broker = new DataEntryFormBroker(key);
        // The stored aggregate is read back and extended rather than built anew. This way the
        // store below receives the form with its elements and workflow users as stored, plus the
        // new pending metric.
        DataEntryAggregateObject aggregate = broker.getDataEntryWithComponents(formId);
        DataEntryPendingMetric pending = new DataEntryPendingMetric();
        pending.setDataEntryId(formId);
        pending.setUserid("alice");
        pending.setElementid(elementId);
        pending.setColumnid(ACTUAL);
        pending.setPeriodid(PERIOD);
        pending.setMETRICVALUE(value);
        pending.setStatus(1);
        // This add needs getDataEntryPendingMetrics to return a mutable list.
        aggregate.getDataEntryPendingMetrics().add(pending);
        // Stored with mode 3, where startForm uses 1. Afterwards the form reads status 5, as the
        // refusal test asserts.
        broker.store(aggregate, 3);
    }

    /**
     * Reads the form row through DataEntryOperation rather than the broker, so the assertions see
     * the stored status.
     */
    private static int statusOf(String formId, String key) throws Exception {
        return new DataEntryOperation(key).getDataEntryForId(formId).getFormstatus();
    }

    @Test
    public void submittedValueApprovedByTheApproverLandsInTheCell() throws Exception {
        String[] form = startForm("Approved entry");
        submit(form[0], form[1], 42.0);
        String key = as("bob", "secret");
        // Bob's turn is checked before the approval and again after it, where it must be false, so
        // the approval is shown to end his turn.
        assertTrue(new DataEntryFormBroker(key).isUsersTurnToApprove(form[0]));

        // Code 7 with alice as the only recipient and no comment. The asserts below show that the
        // form's status becomes exactly the code passed and that the submitted 42.0 becomes the
        // cell value.
        new DataEntryFormBroker(key).approveForm(form[0], 7, new ArrayList<String>(Arrays.asList("alice")), null);

        assertEquals(7, statusOf(form[0], key));
        // With delta 0.0, the stored value must equal the submitted 42.0 exactly.
        assertEquals(42.0, new ElementColumnOperation(key).getElementColumnFor(form[1], ACTUAL, PERIOD).getValue().doubleValue(), 0.0);
        assertFalse(new DataEntryFormBroker(key).isUsersTurnToApprove(form[0]));
    }

    @Test
    public void rejectedValueIsNotAppliedAndTheFormGoesBackToTheAssignee() throws Exception {
        String[] form = startForm("Rejected entry");
        submit(form[0], form[1], 13.0);
        String key = as("bob", "secret");

        // Code 8 with the comment "too low", where the first test passes 7 and null. Here too the
        // form's status afterwards equals the code passed.
        new DataEntryFormBroker(key).approveForm(form[0], 8, new ArrayList<String>(Arrays.asList("alice")), "too low");

        assertEquals(8, statusOf(form[0], key));
        // assertNull means a rejected value leaves no cell at all for that element, column and
        // period, not a zero.
        assertNull(new ElementColumnOperation(key).getElementColumnFor(form[1], ACTUAL, PERIOD));
        // Switches the thread context to alice before asking the workflow service, so the task
        // lookup runs as the assignee.
        as("alice", "secret");
        // The activity name must match the workflow's name exactly. After the rejection, alice
        // holds the data entry task for this form again.
        assertTrue(WorkflowServices.getWorkflowServices().doesHaveTaskForFormId(form[0], "alice", "Enter Data Activity"));
    }

    @Test
    public void userWhoIsNotTheApproverIsRefused() throws Exception {
        String[] form = startForm("Foreign approval");
        submit(form[0], form[1], 5.0);
        // carol holds the same role as alice and bob, but she is not in the form's workflow list.
        String key = as("carol", "secret");
        try {
            // fail is reached only if approveForm returns normally for carol.
            new DataEntryFormBroker(key).approveForm(form[0], 7, new ArrayList<String>(Arrays.asList("alice")), null);
            fail("carol approved a form she is no approver of");
        } catch (SPMException expected) {
            // Status 5 is what submit left, so the refused call changed nothing. This read runs
            // under carol's key, so reading the form is still allowed to her.
            assertEquals(5, statusOf(form[0], key));
        }
    }
}
