/*
 * Runs the automation entry points against a test installation, each with an operation file
 * written to a per-test temporary folder. Application.main takes command-line flags, while
 * AutoOperation takes the same values as strings and answers through execute. An Export of a known
 * model must write that model's XML. An unknown model, a file that is not XML, or an unknown task
 * type must each make execute answer false. The last test exports a rule whose driver formula was
 * set to null, and checks that only AssignmentRule elements appear under AssignmentRules.
 */
package com.ralnoro.solutions.profitability.client.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ApplicationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File operation(String xml) throws Exception {
        // newFile throws if the file already exists, so operation can be called only once per
        // test.
        File file = folder.newFile("operation.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void exportOperationWritesTheModel() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        TestInstallation.addModel(server, "Wholesale");
        File export = new File(folder.getRoot(), "Wholesale.xml");
        // An operation names its model on the root element; each Task carries a Type and, for an
        // export, a Destination file path.
        File config = operation("<Operation Model=\"Wholesale\"><Task Type=\"Export\"><Destination FilePath=\""
                + export.getPath() + "\"/></Task></Operation>");

        Application.main(new String[] { "-server", "localhost", "-port", "8561", "-user", "pmadmin", "-password",
                "secret", "-config", config.getPath() });

        String xml = new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8);
        // The whole XML is the failure message, so a failure shows what was written.
        assertTrue(xml, xml.contains("Name=\"Wholesale\""));
        assertTrue(xml, xml.contains("Costs"));
    }

    @Test
    public void operationWithAnUnknownModelFails() throws Exception {
        TestInstallation.start();
        File config = operation("<Operation Model=\"Nowhere\"><Task Type=\"Export\"><Destination FilePath=\""
                + new File(folder.getRoot(), "none.xml").getPath() + "\"/></Task></Operation>");
        // Only the server is started here; no model named Nowhere is ever added.
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());
    }

    @Test
    public void operationFileThatIsNoXmlFails() throws Exception {
        TestInstallation.start();
        File config = operation("Export the model Wholesale");
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());
    }

    @Test
    public void operationWithAnUnknownTaskTypeFails() throws Exception {
        TestInstallation.start();
        // Exprot is no task type the operation knows.
        File config = operation("<Operation Model=\"Nowhere\"><Task Type=\"Exprot\"><Destination FilePath=\""
                + new File(folder.getRoot(), "none.xml").getPath() + "\"/></Task></Operation>");
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());
    }

    @Test
    public void exportOfARuleWithoutDriverFormulaNestsNoSectionInTheRules() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        Model model = TestInstallation.addModel(server, "Outlets");
        AssignmentRule rule = new AssignmentRule();
        rule.setName("Rent");
        rule.setTableGroup((TransactionTableGroup) model.getTransactionTableGroups().iterator().next());
        rule.setSelectionCriteria("ACCOUNT = 'RENT'");
        rule.setDriverFormula("AREA");
        new AssignmentRuleService(server).addAssignmentRule(rule);
        // The rule is saved with a formula through the service, and then its formula is set to
        // null directly in the database.
        TestInstallation.execute("update AssignmentRule set driverFormula = null where name = 'Rent'");
        File export = new File(folder.getRoot(), "Outlets.xml");
        File config = operation("<Operation Model=\"Outlets\"><Task Type=\"Export\"><Destination FilePath=\""
                + export.getPath() + "\"/></Task></Operation>");

        // execute answers false, yet the export file is still read below, so this case expects the
        // file to have been written.
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());

        Element rules = new SAXReader().read(export).getRootElement().element("AssignmentRules");
        // Every child of AssignmentRules must be an AssignmentRule; no other section may appear
        // among them.
        for (Object child : rules.elements())
            assertEquals("AssignmentRule", ((Element) child).getName());
    }
}
