package com.ralnoro.solutions.spm.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The export tool run in the started mid tier (spm-context.xml): an administrator's session exports the installed
 * template as SQL; a user whose role is granted no export is refused. The shipped context names the formula engine's
 * database (jdbc.url), so this runs in the JVM of CellFormulaTest.
 */
public class DumpUtilityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static AuthenticationService auth;

    @BeforeClass
    public static void startMidTier() {
        auth = new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml").getBean(AuthenticationService.class);
        auth.addUser("viewer", "viewer", "Strategy Management User");
    }

    @Test
    public void administratorExportsTheTemplateAndAUserWithoutExportIsRefused() throws Exception {
        String base = new File(folder.getRoot(), "tmpl1").getPath();
        DumpUtility.main(new String[] { "-t", "tmpl1", "-entitykey", auth.logon("spmadmin", "spmadmin").getKey(), "-basefile", base });
        String sql = new String(Files.readAllBytes(new File(base + ".sql").toPath()), StandardCharsets.UTF_8);
        assertTrue(sql, sql.contains("INSERT INTO Template (id, defaultcultureid, SecurityOwnerId, SecurityUseType, TEMPLATEPROTECTED)"
                + " VALUES (  'tmpl1' ,  'en' "));
        assertTrue(sql, sql.contains("INSERT INTO Label (id, cultureid, DISPLAYLABEL, DESCRIPTION) VALUES (  'kpi' ,  'en' ,  'KPI' "));

        try {
            DumpUtility.main(new String[] { "-t", "tmpl1", "-entitykey", auth.logon("viewer", "viewer").getKey(), "-basefile", base });
            fail("a user without the export capability exported the template");
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("User viewer is not a system administrator."));
        }
        try {
            DumpUtility.main(new String[] { "-t", "tmpl9", "-entitykey", auth.logon("spmadmin", "spmadmin").getKey(), "-basefile", base });
            fail("an unknown template was exported");
        } catch (IllegalArgumentException expected) {
            assertEquals("No template has the ID tmpl9.", expected.getMessage());
        }
    }
}
