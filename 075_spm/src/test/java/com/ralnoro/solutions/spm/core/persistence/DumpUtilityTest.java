/*
 * Starts the mid tier once from its Spring context, then runs DumpUtility.main with command-line
 * flags and checks the files it writes. One test checks that an administrator's key exports
 * template SQL, while a second user's key and an unknown template ID are refused. Another test
 * creates a project, exports all projects and writes a register file. The last builds a project
 * with an element, a value and a diagram, exports it and loads the SQL into a new in-memory H2
 * database. All tests share the static auth service and the class folder, so the viewer account
 * must exist before any test logs on.
 */
package com.ralnoro.solutions.spm.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.spm.core.persistence.brokers.DiagramBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementColumnRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Locale;

import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The export tool run in the started mid tier (spm-context.xml): an administrator's session exports the installed
 * template as SQL; a user whose role is granted no export is refused; a project's statements load into new
 * databases. The shipped context names the formula engine's database (jdbc.url), so this runs in the JVM of
 * CellFormulaTest.
 */
public class DumpUtilityTest {

    /**
     * One temporary folder serves the whole class, and each test writes under its own base name
     * (tmpl1, all, project) so that the dumps do not overwrite each other.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Taken from the Spring context in startMidTier; every test gets its entity key by logging on
     * through it.
     */
    private static AuthenticationService auth;

    @BeforeClass
    public static void startMidTier() {
        // Loading the context starts the mid tier. Only the AuthenticationService bean is kept,
        // and the context is never closed.
        auth = new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml").getBean(AuthenticationService.class);
        // Gives the first test a signed-on user whose role is not a system administrator.
        auth.addUser("viewer", "viewer", "Strategy Management User");
    }

    @Test
    public void administratorExportsTheTemplateAndAUserWithoutExportIsRefused() throws Exception {
        // The tool gets a base path without an extension, and the test reads base + ".sql", so the
        // suffix is added by DumpUtility.
        String base = new File(folder.getRoot(), "tmpl1").getPath();
        DumpUtility.main(new String[] { "-t", "tmpl1", "-entitykey", auth.logon("spmadmin", "spmadmin").getKey(), "-basefile", base });
        String sql = new String(Files.readAllBytes(new File(base + ".sql").toPath()), StandardCharsets.UTF_8);
        // Matches only the start of the INSERT (the ID and culture), so the remaining column
        // values may vary.
        assertTrue(sql, sql.contains("INSERT INTO Template (id, defaultcultureid, SecurityOwnerId, SecurityUseType, TEMPLATEPROTECTED)"
                + " VALUES (  'tmpl1' ,  'en' "));
        assertTrue(sql, sql.contains("INSERT INTO Label /*(id, cultureid, DISPLAYLABEL, DESCRIPTION)*/ (id, cultureid, label, DESCRIPTION) VALUES (  'kpi' ,  'en' ,  'KPI' "));

        try {
            // The same arguments with the viewer's key must make main throw, and the message must
            // name the user as not a system administrator.
            DumpUtility.main(new String[] { "-t", "tmpl1", "-entitykey", auth.logon("viewer", "viewer").getKey(), "-basefile", base });
            fail("a user without the export capability exported the template");
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("User viewer is not a system administrator."));
        }
        try {
            // An administrator key with a template ID that does not exist must raise
            // IllegalArgumentException with exactly this message.
            DumpUtility.main(new String[] { "-t", "tmpl9", "-entitykey", auth.logon("spmadmin", "spmadmin").getKey(), "-basefile", base });
            fail("an unknown template was exported");
        } catch (IllegalArgumentException expected) {
            assertEquals("No template has the ID tmpl9.", expected.getMessage());
        }
    }

    @Test
    public void exportOfAllProjectsLeavesTheTemplatesOutAndRegistersANameWithAQuote() throws Exception {
        String key = auth.logon("spmadmin", "spmadmin").getKey();
        // The project name holds an apostrophe so that quoting in the register file is tested.
        Project project = new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key),
                "Kim's", "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
        String base = new File(folder.getRoot(), "all").getPath();
        // -p all exports every project, and -register with a folder path also writes base +
        // "_register.sas".
        DumpUtility.main(new String[] { "-p", "all", "-entitykey", key, "-basefile", base, "-register", "/SPM Projects" });
        String sql = new String(Files.readAllBytes(new File(base + ".sql").toPath()), StandardCharsets.UTF_8);
        // The dump must contain the new project's ID and no Template INSERT, so templates are left
        // out of an all-projects export.
        assertTrue(sql, sql.contains(project.getId()) && !sql.contains("INSERT INTO Template "));
        String register = new String(Files.readAllBytes(new File(base + "_register.sas").toPath()), StandardCharsets.UTF_8);
        // The apostrophe appears doubled inside the quoted Name value.
        assertTrue(register, register.contains("Name=\"Kim''s\" TextType=\"SPMProject\""));
    }

    @Test
    public void projectExportLoadsIntoANewDatabase() throws Exception {
        String key = auth.logon("spmadmin", "spmadmin").getKey();
        Project project = new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key),
                "Exported", "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
        // The element is named Revenue in English, placed in the project's first scorecard and
        // given the kpi element type; store assigns the ID used below.
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        new ElementOperation(key).store(kpi);
        ElementColumnRequest target = new ElementColumnRequest();
        // Sets one column value on the element; 21.0 is the figure read back later as metricValue.
        target.setValue(kpi.getId(), "00000000-0000-0000-0000-0000000000a2", "5", 21.0);
        new SpmBusinessDelegate(key).handleRequest(target);
        // A diagram with the kpi element type gives the element a DiagramNode row, which the final
        // join needs.
        new DiagramBroker(key).createScorecardDiagram("Exported", kpi.getContainerId(), Collections.singletonList("kpi"),
                Collections.emptyList(), "tmpl1", null);
        String base = new File(folder.getRoot(), "project").getPath();
        DumpUtility.main(new String[] { "-p", project.getId(), "-entitykey", key, "-basefile", base });

        // A new in-memory database in MySQL mode runs spm.sql on connect, so the schema exists
        // before the dump's statements are run.
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:exported;MODE=MySQL;INIT=RUNSCRIPT FROM "
                + "'classpath:com/ralnoro/solutions/spm/core/persistence/sqlmap/spm.sql'", "sa", "")) {
            RunScript.execute(db, new FileReader(base + ".sql"));
            // Inner joins need the element, its label, its scorecard, the project's label, a
            // column value and a diagram node all present in the dump. If any one is missing, no
            // row comes back and next() fails.
            PreparedStatement query = db.prepareStatement("SELECT pl.label, l.label, c.metricValue FROM Element e"
                + " JOIN Label l ON l.id = e.id JOIN Scorecard s ON s.id = e.containerId JOIN Label pl ON pl.id = s.projectId"
                + " JOIN ElementColumn c ON c.elementId = e.id JOIN DiagramNode n ON n.elementId = e.id WHERE e.id = ?");
            query.setString(1, kpi.getId());
            ResultSet kpiRow = query.executeQuery();
            assertTrue(kpiRow.next());
            assertEquals("Exported", kpiRow.getString(1));
            assertEquals("Revenue", kpiRow.getString(2));
            assertEquals(21.0, kpiRow.getDouble(3), 0.0);
        }
    }
}
