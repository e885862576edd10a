/*
 * Writes small web.xml files into a temporary folder and runs UpdatePortalUtil.updateWebXML on
 * that folder. The tests check that the help document set is changed, where the keep-alive servlet
 * is inserted and that a backup is written. They also check a rerun and a file without a servlet.
 * The TemporaryFolder rule gives each test a fresh, empty folder.
 */
package com.ralnoro.solutions.installer.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpdatePortalUtilTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * A minimal web.xml with one servlet and its mapping. Its newlines and indentation matter,
     * because the assertions look for exact substrings.
     */
    private static final String WEB_XML = "<web-app>\n"
            + "  <context-param>\n    <param-name>help-document-set</param-name>\n"
            + "    <param-value>idp</param-value>\n  </context-param>\n"
            + "  <servlet>\n    <servlet-name>Portal</servlet-name>\n  </servlet>\n"
            + "  <servlet-mapping>\n    <servlet-name>Portal</servlet-name>\n  </servlet-mapping>\n"
            + "</web-app>\n";

    @Test
    public void webXmlGetsSolutionsHelpAndKeepAliveServletAndABackup() throws Exception {
        File webXml = new File(dir.getRoot(), "web.xml");
        Files.writeString(webXml.toPath(), WEB_XML);
        UpdatePortalUtil util = new UpdatePortalUtil();
        assertTrue(util.isValidDirectory(dir.getRoot().getPath()));
        util.updateWebXML(dir.getRoot().getPath());

        String updated = Files.readString(webXml.toPath());
        // The idp help document set has been replaced by solnav.
        assertTrue(updated.contains("<param-value>solnav</param-value>"));
        int servletEnd = updated.indexOf("</servlet>");
        int keepAlive = updated.indexOf("<servlet-name>KeepAliveServlet</servlet-name>");
        // The new servlet must come after the end of the first servlet element.
        assertTrue(servletEnd > 0 && keepAlive > servletEnd);
        // It must also come before the Portal servlet-mapping, so every servlet stays ahead of the
        // mappings.
        assertTrue(keepAlive < updated.indexOf("<servlet-mapping>\n    <servlet-name>Portal"));
        // The backup holds the file exactly as it was before the update.
        assertEquals(WEB_XML, Files.readString(new File(dir.getRoot(), "web.xml.bak").toPath()));
    }

    @Test
    public void webXmlWithoutServletIsLeftAsItWas() throws Exception {
        File webXml = new File(dir.getRoot(), "web.xml");
        String noServlet = "<web-app>\n  <display-name>Portal</display-name>\n</web-app>\n";
        Files.writeString(webXml.toPath(), noServlet);
        new UpdatePortalUtil().updateWebXML(dir.getRoot().getPath());
        // A file with neither a servlet element nor a help parameter is left exactly as written.
        assertEquals(noServlet, Files.readString(webXml.toPath()));
    }

    @Test
    public void secondRunAddsNoSecondKeepAliveServlet() throws Exception {
        File webXml = new File(dir.getRoot(), "web.xml");
        Files.writeString(webXml.toPath(), WEB_XML);
        new UpdatePortalUtil().updateWebXML(dir.getRoot().getPath());
        // The second call works on the file the first one already updated.
        new UpdatePortalUtil().updateWebXML(dir.getRoot().getPath());
        String updated = Files.readString(webXml.toPath());
        String servletClass = "<servlet-class>com.ralnoro.solutions.startup.KeepAliveServlet</servlet-class>";
        // Equal first and last positions mean the servlet class appears at most once. The first
        // test shows it is added at all.
        assertEquals(updated.indexOf(servletClass), updated.lastIndexOf(servletClass));
    }

    @Test
    public void directoryWithoutWebXmlIsRejected() {
        UpdatePortalUtil util = new UpdatePortalUtil();
        // Both a folder without web.xml and a path that does not exist are rejected.
        assertFalse(util.isValidDirectory(dir.getRoot().getPath()));
        assertFalse(util.isValidDirectory(new File(dir.getRoot(), "missing").getPath()));
    }
}
