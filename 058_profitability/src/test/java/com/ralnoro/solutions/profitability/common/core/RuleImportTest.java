/*
 * Runs Import tasks in AddOnly mode through Operation and checks the resulting summaries. The
 * importRules helper wraps a model name and a source file path in the operation XML and returns
 * the OperationSummary. One test seeds a rules table in the data schema and writes an XML
 * description that maps its columns to rule fields. It then expects the rule on the existing group
 * to be added and the rule naming an unknown group to be reported. The other test imports from a
 * file that does not exist and expects a higher error level.
 */
package com.ralnoro.solutions.profitability.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessage;
import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessageEntry;
import com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class RuleImportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The model name and path are inserted into XML attributes as they are, so they must not
     * contain quotes, ampersands or angle brackets.
     */
    private OperationSummary importRules(ClientServerConnection server, String model, String source) throws Exception {
        Operation op = new Operation(server);
        op.execute("<Operation Model=\"" + model + "\"><Task Type=\"Import\" Action=\"AddOnly\">"
                + "<Source Type=\"XML\" FilePath=\"" + source + "\"/></Task></Operation>");
        return op.getOperationSummary();
    }

    @Test
    public void rulesOfADataTableAreImportedAndARuleOnAMissingTableGroupIsRefused() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Model model = TestInstallation.addModel(server, "Utilities");
        // Two rows: Rent on group Costs, which newModel created, and Bonus on group Payroll, which
        // the model lacks. The doubled quotes are SQL escapes inside the string literals.
        TestInstallation.execute("create schema if not exists PMDATA",
                "create table PMDATA.RULES (RULE_NAME varchar(64), CRITERIA varchar(256), FORMULA varchar(256), GRP varchar(64))",
                "insert into PMDATA.RULES values ('Rent', 'ACCOUNT = ''RENT''', 'AREA', 'Costs')",
                "insert into PMDATA.RULES values ('Bonus', 'ACCOUNT = ''BONUS''', 'HEADCOUNT', 'Payroll')");
        File source = folder.newFile("rules.xml");
        // The alias data maps to the pmdata library that holds RULES. Each ColumnMapping ties a
        // required rule field to a column, and GRP supplies the table group name that decides
        // where a row lands.
        Files.write(source.toPath(), ("<Model Name=\"Utilities\"><DataLibraries>"
                + "<DataLibrary LibrefAlias=\"data\" LibrefActual=\"pmdata\"/></DataLibraries>"
                + "<AssignmentRuleTables><Table Repository=\"Foundation\" Libref=\"data\" Name=\"RULES\">"
                + "<ColumnMapping Required=\"name\" Actual=\"RULE_NAME\"/>"
                + "<ColumnMapping Required=\"selectionCriteria\" Actual=\"CRITERIA\"/>"
                + "<ColumnMapping Required=\"driverFormula\" Actual=\"FORMULA\"/>"
                + "<ColumnMapping Required=\"tableGroupName\" Actual=\"GRP\"/>"
                + "</Table></AssignmentRuleTables></Model>").getBytes(StandardCharsets.UTF_8));

        // The file that TemporaryFolder creates is deleted after the test, so the path is valid
        // only while this test runs.
        OperationSummary summary = importRules(server, "Utilities", source.getPath());

        TransactionTableGroup costs = (TransactionTableGroup) model.getTransactionTableGroups().iterator().next();
        // Only Rent is stored, on Costs, which is the model's only group, while the Payroll row is
        // refused.
        assertEquals(1, new AssignmentRuleService(server).getNumberOfRules(costs));
        // Level 3 is the highest level raised, coming from the refused row, and the level-3
        // messages must name Payroll.
        assertEquals(3, summary.getMaxErrorLevel());
        StringBuilder errors = new StringBuilder();
        // Every entry's detail is appended from every level-3 message, so the search finds Payroll
        // in any of them. The casts are needed because both collections are read through raw
        // types.
        for (Iterator i = summary.getErrorMessages(3).iterator(); i.hasNext();)
            for (Object entry : ((ErrorMessage) i.next()).getMsgEntries())
                errors.append(((ErrorMessageEntry) entry).getMessageDetail());
        assertTrue(errors.toString(), errors.indexOf("Payroll") >= 0);
    }

    @Test
    public void importFromAFileThatDoesNotExistIsRefused() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        TestInstallation.addModel(server, "Water");
        OperationSummary summary = importRules(server, "Water", new File(folder.getRoot(), "none.xml").getPath());
        // A missing source file ends at level 4, which is higher than the 3 that a single refused
        // row produces.
        assertEquals(4, summary.getMaxErrorLevel());
    }
}
