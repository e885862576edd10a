/*
 * Checks that models and their parts survive a round trip through the model database. One test
 * stores a model with one rule and reads it back by name. Another saves a behavior assignment that
 * has been evicted from its session and expects an update rather than a second row. A third writes
 * an update script whose statement fails and expects updateDatabase to throw
 * CodeExecutionException. All tests and the rule helper share one connection opened before the
 * first test.
 */
package com.ralnoro.solutions.profitability.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.MySQLModelDBService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ModelPersistenceTest {

    /**
     * Opened once in connect before any test runs and never closed. The rule helper also depends
     * on it, so that helper is usable only after this setup.
     */
    private static ClientServerConnection server;

    @BeforeClass
    public static void connect() throws Exception {
        server = TestInstallation.connect();
    }

    @Test
    public void modelWithAccountsAndRulesIsStoredAndReadBack() throws Exception {
        Model model = TestInstallation.addModel(server, "Retail");
        TransactionTableGroup costs = (TransactionTableGroup) model.getTransactionTableGroups().iterator().next();
        AssignmentRule rule = new AssignmentRule();
        rule.setName("Rent to stores");
        rule.setTableGroup(costs);
        rule.setSelectionCriteria("ACCOUNT = 'RENT'");
        rule.setDriverFormula("AREA");
        new AssignmentRuleService(server).addAssignmentRule(rule);

        // The session stays open across all the reads and assertions, and the finally block closes
        // it even when an assertion fails.
        Session session = server.getHibernateSession(true);
        try {
            Model stored = new ModelService(server).getModelByName("Retail");
            assertNotNull(stored);
            // 2 because newModel adds the PERIODS and ACCOUNTS dimensions. The 3 below counts the
            // PERIOD, ACCOUNT and AMOUNT columns, and ACCOUNT was bound to ACCOUNTS.
            assertEquals(2, stored.getDimensionTables().size());
            assertEquals("PERIODS", stored.getTimeDimension().getSasTableName());
            TransactionTableGroup group = (TransactionTableGroup) stored.getTransactionTableGroups().iterator().next();
            assertEquals(3, group.getColumns().size());
            assertEquals("ACCOUNTS", group.findColumnByName("ACCOUNT").getDimensionTable().getSasTableName());
            // Exactly one rule is expected, the one added above, because this model is new to this
            // test.
            assertEquals(1, new AssignmentRuleService(server).getNumberOfRules(group));
        } finally {
            session.close();
        }
    }

    @Test
    public void anAssignmentEditedOutsideItsSessionIsUpdatedNotAddedAgain() throws Exception {
        Model model = TestInstallation.addModel(server, "Kiosks");
        TransactionTableGroup costs = (TransactionTableGroup) model.getTransactionTableGroups().iterator().next();
        // Two rules on the same group let the assignment be moved from one to the other while it
        // is detached.
        AssignmentRule floor = rule(costs, "Floor");
        AssignmentRule staff = rule(costs, "Staff");
        BehaviorAssignment sorting = new BehaviorAssignment();
        sorting.setBehaviorReference("SORT");
        sorting.setBehaviorName("Sorting");
        sorting.setRule(floor);
        model.addBehaviorAssignment(sorting);
        // the session that stored it no longer holds it, as after the session was cleared
        server.getHibernateSession().evict(sorting);

        // The rule changes only after the eviction, so the save must handle an object that its
        // session no longer holds.
        sorting.setRule(staff);
        BehaviorAssignmentService service = new BehaviorAssignmentService(server);
        service.saveBehaviorAssignment(sorting);

        // The count covers this model only, so 1 means the save updated the existing assignment
        // instead of inserting it a second time.
        assertEquals(1, service.getBehaviorAssignmentsCount(model));
    }

    @Test(expected = CodeExecutionException.class)
    public void anUpdateScriptWithAFailingStatementIsReportedAsFailed() throws Exception {
        // the update adds a column that the table already has
        Files.write(new File(System.getProperty("pm.workspace.root"), "pm/code/UpdateDatabase_9.mySQL").toPath(),
                "alter table Model add description varchar(1024)\nGO;\n".getBytes("UTF-8"));

        // The 9 matches the number in the script file name written above. The test passes only if
        // the failing statement surfaces as CodeExecutionException.
        new MySQLModelDBService(server).updateDatabase(server.getServerConfiguration(), 9);
    }

    /**
     * Stores a rule named name on group through the shared server and returns it. The selection
     * criteria use the upper-cased name; for example, Floor gives ACCOUNT = 'FLOOR'.
     */
    private static AssignmentRule rule(TransactionTableGroup group, String name) throws Exception {
        AssignmentRule rule = new AssignmentRule();
        rule.setName(name);
        rule.setTableGroup(group);
        rule.setSelectionCriteria("ACCOUNT = '" + name.toUpperCase() + "'");
        rule.setDriverFormula("AREA");
        new AssignmentRuleService(server).addAssignmentRule(rule);
        return rule;
    }
}
