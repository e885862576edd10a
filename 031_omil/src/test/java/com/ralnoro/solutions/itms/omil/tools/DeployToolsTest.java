/*
 * Checks the deploy and upgrade tools end to end by running them through ExampleRepositoryTest.run
 * against repository XML files, then asserting on the tool's output text and on the file each tool
 * wrote back. Hotfix and data-mart upgrade tests work on a temporary copy, so a second run sees
 * the changes of the first. Initialize gets a freshly written repository with no content.
 */
package com.ralnoro.solutions.itms.omil.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.itms.deploy.batch.ExampleRepositoryTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/** 031's deploy tools as the README starts them, on the example repository of the batch tools. */
public class DeployToolsTest {

    /**
     * Relative to the parent of the working directory in copy(), so the tests must be started from
     * a module directory that sits beside 015_itms.
     */
    private static final String EXAMPLE = "015_itms/example/itms-metadata.xml";

    /** A copy of the example repository, which the tools write back to. */
    private static String copy() throws Exception {
        // createTempFile has already created an empty file, so the copy below needs
        // REPLACE_EXISTING or Files.copy would throw FileAlreadyExistsException.
        Path file = Files.createTempFile("itms", ".xml");
        Files.copy(Paths.get("..", EXAMPLE), file, StandardCopyOption.REPLACE_EXISTING);
        return file.toString();
    }

    @Test
    public void hotfixAppliesTheAdditionsOfItsPackageAndUpgradesTheSoftware() throws Exception {
        String file = copy();
        // Element 1 of the array returned by run is taken as the tool's output text; the arguments
        // after the class name are the action, host, port, user and password.
        String out = (String) ExampleRepositoryTest.run(file, Deploy.class.getName(), "hotfix", "localhost", "8561", "user", "password")[1];
        assertTrue(out, out.contains("Completed deploying new 311IS04 metadata."));
        assertTrue(out, out.contains("Upgraded from version 3.1.1.3 to 3.1.1.4."));
        assertFalse(out, out.contains("Action FAILED"));
        // the file written back holds the new version and the additions: a second run finds it upgraded
        String written = new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
        assertTrue(written, written.contains("SoftwareVersion=\"3.1.1.4.") && written.contains("Name=\"Health Management\""));
        out = (String) ExampleRepositoryTest.run(file, Deploy.class.getName(), "hotfix", "localhost", "8561", "user", "password")[1];
        assertTrue(out, out.contains("ITMS repository is already at version 3.1.1.4 - will not apply hot fix."));
        // a populated repository is not initialized again
        out = (String) ExampleRepositoryTest.run(EXAMPLE, Deploy.class.getName(), "initialize", "localhost", "8561", "user", "password")[1];
        assertTrue(out, out.contains("Unable to initialize an already populated ITMS repository.") && out.contains("Action FAILED"));
    }

    @Test
    public void initializeDeploysTheSuppliedMetadataToAnEmptyRepository() throws Exception {
        Path empty = Files.createTempFile("itms", ".xml");
        // A root element with no children is the smallest repository the initialize action is
        // expected to accept as empty.
        Files.write(empty, "<Metadata Repository=\"ITMS\"/>".getBytes("UTF-8"));
        String out = (String) ExampleRepositoryTest.run(empty.toString(), Deploy.class.getName(), "initialize", "localhost", "8561", "user", "password")[1];
        assertTrue(out, out.contains("Completed initialization of the ITMS repository"));
        assertFalse(out, out.contains("Action FAILED"));
    }

    @Test
    public void upgradeConvertsTheDataMartOfVersion31() throws Exception {
        String file = copy();
        // This tool takes no action argument, only the connection values.
        String out = (String) ExampleRepositoryTest.run(file, Upgrade31ITDataMart.class.getName(), "localhost", "8561", "user", "password")[1];
        assertTrue(out, out.contains("Upgrading 3.1 ITDataMart: Early Mart"));
        assertTrue(out, out.contains("ITDataMart: Legacy Mart is 3.1.1 Compliant"));
        // the file written back holds the data mart as a folder: a second run finds nothing to convert
        String written = new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
        // (?s) lets .* span line breaks, and [^>]* keeps both attributes inside one Tree tag, with
        // Name required to come before TreeType.
        assertTrue(written, written.matches("(?s).*<Tree [^>]*Name=\"Early Mart\" [^>]*TreeType=\"BIP Folder\".*"));
        out = (String) ExampleRepositoryTest.run(file, Upgrade31ITDataMart.class.getName(), "localhost", "8561", "user", "password")[1];
        // Early Mart now reports compliant, and the absence of any "Upgrading" line shows the
        // second run converted nothing.
        assertTrue(out, out.contains("ITDataMart: Early Mart is 3.1.1 Compliant") && !out.contains("Upgrading"));
    }
}
