package com.ralnoro.solutions.profitability.client.automation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ApplicationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File operation(String xml) throws Exception {
        File file = folder.newFile("operation.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void exportOperationWritesTheModel() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        TestInstallation.addModel(server, "Wholesale");
        File export = new File(folder.getRoot(), "Wholesale.xml");
        File config = operation("<Operation Model=\"Wholesale\"><Task Type=\"Export\"><Destination FilePath=\""
                + export.getPath() + "\"/></Task></Operation>");

        Application.main(new String[] { "-server", "localhost", "-port", "8561", "-user", "pmadmin", "-password",
                "secret", "-config", config.getPath() });

        String xml = new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("Name=\"Wholesale\""));
        assertTrue(xml, xml.contains("Costs"));
    }

    @Test
    public void operationWithAnUnknownModelFails() throws Exception {
        TestInstallation.start();
        File config = operation("<Operation Model=\"Nowhere\"><Task Type=\"Export\"><Destination FilePath=\""
                + new File(folder.getRoot(), "none.xml").getPath() + "\"/></Task></Operation>");
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());
    }

    @Test
    public void operationFileThatIsNoXmlFails() throws Exception {
        TestInstallation.start();
        File config = operation("Export the model Wholesale");
        assertFalse(new AutoOperation("localhost", "8561", "pmadmin", "secret", config.getPath()).execute());
    }
}
