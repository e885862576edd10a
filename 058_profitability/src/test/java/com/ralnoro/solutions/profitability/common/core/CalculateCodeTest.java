/*
 * Checks the code that a Calculate task generates without running it. Each test stores a model
 * through TestInstallation and runs an Operation whose XML asks only for code generation over all
 * table groups and periods. It then joins every file in the model's jobs folder under the local
 * workspace root into one string and searches it for expected fragments. The first test adds one
 * assignment rule and checks the rule query, its model and group filter, and the analysis view.
 * The second checks the statements that print return codes.
 */
package com.ralnoro.solutions.profitability.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.ralnoro.iom.LocalWorkspace;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class CalculateCodeTest {

    @Test
    public void calculateTaskWritesTheAssignmentCodeOfTheModel() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        // Each test uses its own model name, because the in-memory database and the workspace last
        // for the whole JVM and keep what earlier tests stored.
        Model model = TestInstallation.addModel(server, "Banking");
        // The model from newModel has exactly one transaction table group, Costs, so the first
        // element is it.
        TransactionTableGroup group = (TransactionTableGroup) model.getTransactionTableGroups().iterator().next();
        AssignmentRule rule = new AssignmentRule();
        rule.setName("Salaries");
        rule.setTableGroup(group);
        rule.setSelectionCriteria("ACCOUNT = 'SAL'");
        rule.setDriverFormula("AMOUNT");
        new AssignmentRuleService(server).addAssignmentRule(rule);

        Operation op = new Operation(server);
        op.execute("<Operation Model=\"Banking\"><Task Type=\"Calculate\" GenerateCodeOnly=\"True\">"
                + "<TransactionTableGroups IncludeAll=\"True\"/><Periods IncludeAll=\"True\"/></Task></Operation>");

        // A maximum level of 0 over the operation's messages means the code generation reported
        // nothing above that level.
        assertEquals(0, op.getOperationSummary().getMaxErrorLevel());
        StringBuilder code = new StringBuilder();
        // listFiles gives no fixed order, so the assertions search for substrings and never rely
        // on which file comes first. If the jobs folder does not exist, listFiles returns null and
        // the loop throws NullPointerException.
        for (File file : new File(LocalWorkspace.root(), model.getJobsFolder()).listFiles())
            code.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(code.toString(), code.indexOf("FROM pmmodel.AssignmentRule r") >= 0);
        // The ids are read back from the stored objects. For example, model id 1 and group id 2
        // must appear as WHERE tgrp.ModelId=1 AND tgrp.Id IN (2).
        assertTrue(code.toString(), code.indexOf("WHERE tgrp.ModelId=" + model.getId() + " AND tgrp.Id IN (" + group.getId() + ")") >= 0);
        assertTrue(code.toString(), code.indexOf("data pmdata.ANALYSIS /view=pmdata.ANALYSIS;") >= 0);
    }

    @Test
    public void calculateCodePrintsTheReturnCodesWithPutStatements() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        // No rule is added here, so the return-code lines must be generated even for a model
        // without assignment rules.
        Model model = TestInstallation.addModel(server, "Leasing");

        Operation op = new Operation(server);
        op.execute("<Operation Model=\"Leasing\"><Task Type=\"Calculate\" GenerateCodeOnly=\"True\">"
                + "<TransactionTableGroups IncludeAll=\"True\"/><Periods IncludeAll=\"True\"/></Task></Operation>");

        StringBuilder code = new StringBuilder();
        for (File file : new File(LocalWorkspace.root(), model.getJobsFolder()).listFiles())
            code.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(code.toString(), code.indexOf("%put NOTE: %bquote(Code gen return code: PROC TRANASSIGN, &_pmCalcRC);") >= 0);
        assertTrue(code.toString(), code.indexOf("%put NOTE: %bquote(Code gen return code: Code gen create view, &_pmViewRC);") >= 0);
    }
}
