/*
 * Runs each XML patch program the way its main method does: write the file it edits, under the
 * fixed name it expects, into a JUnit temporary folder, then pass the folder path to updateXML.
 * The result is read back as text and checked with substring, count and index comparisons, so
 * exact spacing and attribute order matter. The failure cases check that an absent file or
 * directory is rejected, and that malformed or unsuitable input leaves the file exactly as
 * written.
 */
package com.ralnoro.solutions.installer.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.jdom.JDOMException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each patch program on a small file of the kind it edits, as its main method runs it. */
public class UpdateXmlProgramsTest {
    /**
     * Each test gets a new folder that is deleted afterwards, so a file written in one test is
     * never seen by another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String path() {
        return dir.getRoot().getPath();
    }

    private void write(String name, String text) throws IOException {
        Files.writeString(new File(dir.getRoot(), name).toPath(), text);
    }

    private String read(String name) throws IOException {
        return Files.readString(new File(dir.getRoot(), name).toPath());
    }

    /**
     * Counts non-overlapping occurrences. The -1 limit keeps trailing empty pieces, so n
     * occurrences always give n + 1 pieces: "a<x>b<x>" splits into "a", "b" and "" and counts 2.
     * Pattern.quote stops characters such as < or . from acting as regex syntax.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void webLogicDispatchPolicyIsAddedThenReplaced() throws Throwable {
        write("weblogic.xml", "<weblogic-web-app><context-root>wrs</context-root></weblogic-web-app>");
        UpdateWebLogicXML program = new UpdateWebLogicXML();
        // True because weblogic.xml was written just above; the same call on the empty folder in
        // missingOrMalformedFilesAreRejected returns false.
        assertTrue(program.isValidDirectory(path()));
        program.updateXML(path(), "SolutionsQueue");
        assertTrue(read("weblogic.xml").contains("<wl-dispatch-policy>SolutionsQueue</wl-dispatch-policy>"));
        // A second, new instance shows that the replacement is driven by what the file now
        // contains, not by state held in the first program.
        new UpdateWebLogicXML().updateXML(path(), "OtherQueue");
        String xml = read("weblogic.xml");
        // The second run replaces the element's value instead of adding a second element, so
        // exactly one start tag remains.
        assertEquals(1, count(xml, "<wl-dispatch-policy>"));
        assertTrue(xml.contains("<wl-dispatch-policy>OtherQueue</wl-dispatch-policy>"));
        // The input had no XML declaration, and the rewritten file must not gain one.
        assertFalse(xml.startsWith("<?xml"));
    }

    @Test
    public void firstSecurityRoleAssignmentIsRemoved() throws Throwable {
        write("weblogic.xml", "<weblogic-web-app>"
                + "<security-role-assignment><role-name>first</role-name></security-role-assignment>"
                + "<security-role-assignment><role-name>second</role-name></security-role-assignment>"
                + "</weblogic-web-app>");
        // Of the two assignments, only the first in document order may go; the second must stay
        // intact.
        new UpdateWrsWlsXml().updateXML(path());
        String xml = read("weblogic.xml");
        assertFalse(xml.contains("first"));
        assertTrue(xml.contains("<role-name>second</role-name>"));
    }

    @Test
    public void helpBaseUrlIsAdded() throws Throwable {
        write("WebReportStudioProperties.xml", "<properties><other>x</other></properties>");
        new UpdateWRSHelpURL().updateXML(path(), "http://localhost:8080/help");
        assertTrue(read("WebReportStudioProperties.xml").contains(
                "<webreportstudio.online.help.baseurl>http://localhost:8080/help</webreportstudio.online.help.baseurl>"));
    }

    @Test
    public void citationRepositoryIsSetAndViewerFlagAdded() throws Throwable {
        write("WebReportStudioProperties.xml", "<properties><citation.default>"
                + "<server>localhost</server><repository>Old</repository></citation.default></properties>");
        // The third argument becomes the text of the viewer-flag element, which the input lacks
        // and the program must add; the second replaces the existing repository value.
        new UpdateWRSPropertiesXML().updateXML(path(), "Foundation", "true");
        String xml = read("WebReportStudioProperties.xml");
        assertTrue(xml.contains("<repository>Foundation</repository>"));
        assertTrue(xml.contains("<wrs.capabilities.productIsViewer>true</wrs.capabilities.productIsViewer>"));
    }

    @Test
    public void softwareComponentIsSet() throws Throwable {
        write("sas_metadata_source_local.xml", "<source><host>localhost</host>"
                + "<software_component>Old Component</software_component></source>");
        new UpdateWRSLocalXML().updateXML(path(), "Solutions Web");
        assertTrue(read("sas_metadata_source_local.xml").contains(
                "<software_component>Solutions Web</software_component>"));
    }

    @Test
    public void olapViewerGetsRelationalMapsAndHiddenLogoff() throws Throwable {
        // The indentation and self-closing " />" forms are part of what the assertions match, so
        // the output has to keep this layout.
        write("WebOLAPViewerConfig.xml", "<Config>\n  <FileTypes>\n    <FileType name=\"a\" />\n  </FileTypes>\n"
                + "  <LogoffButton visible=\"true\" url=\"logoff.do\" />\n  <Other />\n</Config>\n");
        UpdateWOVConfigXML program = new UpdateWOVConfigXML();
        assertTrue(program.isValidDirectory(path()));
        program.updateXML(path());
        String xml = read("WebOLAPViewerConfig.xml");
        // The two index comparisons place RelationalMaps after the FileTypes start tag and before
        // its first FileType child, making it FileTypes' first child.
        assertTrue(xml.indexOf("<RelationalMaps display=\"true\" />") > xml.indexOf("<FileTypes>"));
        assertTrue(xml.indexOf("<RelationalMaps display=\"true\" />") < xml.indexOf("<FileType name"));
        assertTrue(xml.contains("<LogoffButton visible=\"false\" url=\"logoff.do\" />"));
        // No visible="true" remains anywhere, and the unrelated Other element survives, so only
        // LogoffButton was changed.
        assertFalse(xml.contains("visible=\"true\""));
        assertTrue(xml.contains("<Other />"));
    }

    @Test
    public void olapViewerConfigWithoutFileTypesIsLeftAsItWas() throws Throwable {
        String config = "<Config>\n  <LogoffButton visible=\"true\" url=\"logoff.do\" />\n</Config>\n";
        write("WebOLAPViewerConfig.xml", config);
        // The call may return or may throw StringIndexOutOfBoundsException. Either way, the file
        // must still equal the text written above.
        try {
            new UpdateWOVConfigXML().updateXML(path());
        } catch (StringIndexOutOfBoundsException expected) {
        }
        assertEquals(config, read("WebOLAPViewerConfig.xml"));
    }

    @Test
    public void missingOrMalformedFilesAreRejected() throws Throwable {
        // The empty folder has no weblogic.xml, and the second call names a directory that does
        // not exist; both must be reported invalid.
        assertFalse(new UpdateWebLogicXML().isValidDirectory(path()));
        assertFalse(new UpdateWRSLocalXML().isValidDirectory(new File(dir.getRoot(), "missing").getPath()));
        write("weblogic.xml", "<weblogic-web-app><unclosed></weblogic-web-app>");
        // If updateXML returned, fail's AssertionError would be caught here as well. Its cause is
        // not a JDOMException, so the assertion below would still fail the test.
        try {
            new UpdateWebLogicXML().updateXML(path(), "SolutionsQueue");
            fail("malformed XML accepted");
        } catch (Throwable e) {
            assertTrue(e.getCause() instanceof JDOMException);
        }
        // A parse failure must leave the original bytes on disk untouched.
        assertEquals("<weblogic-web-app><unclosed></weblogic-web-app>", read("weblogic.xml"));
    }
}
