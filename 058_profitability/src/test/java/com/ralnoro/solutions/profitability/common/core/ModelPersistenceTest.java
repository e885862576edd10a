package com.ralnoro.solutions.profitability.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ModelPersistenceTest {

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

        Session session = server.getHibernateSession(true);
        try {
            Model stored = new ModelService(server).getModelByName("Retail");
            assertNotNull(stored);
            assertEquals(2, stored.getDimensionTables().size());
            assertEquals("PERIODS", stored.getTimeDimension().getSasTableName());
            TransactionTableGroup group = (TransactionTableGroup) stored.getTransactionTableGroups().iterator().next();
            assertEquals(3, group.getColumns().size());
            assertEquals("ACCOUNTS", group.findColumnByName("ACCOUNT").getDimensionTable().getSasTableName());
            assertEquals(1, new AssignmentRuleService(server).getNumberOfRules(group));
        } finally {
            session.close();
        }
    }
}
