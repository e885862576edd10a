package com.ralnoro.solutions.spm.core.persistence.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchInitBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.project.v54.BatchBrokerUtilProject;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsInit;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CheckMessage;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.config.client.LocalConfigurationService;
import com.ralnoro.svcs.validation.client.SystemValidationService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A 5.4 batch import as the batch broker starts it: the run stops at the licence check, and the
 * project file reader behind it refuses an empty file and a malformed row.
 */
public class BatchImportTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static SessionService sessions;
    private static AuthenticationService auth;

    @BeforeClass
    public static void setUp() throws Exception {
        sessions = new SessionService();
        auth = new AuthenticationService(sessions);
        auth.addUser("admin", "secret", "Strategy Management Administrator");
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
        CoreHelper.setConfigurationService(new LocalConfigurationService());
        CheckMessage.setSystemValidationService(new SystemValidationService());
        // the host's logging: the batch log folder is that of the "BMF" file appender
        FileAppender bmf = new FileAppender(new SimpleLayout(), new File(folder.getRoot(), "bmf.log").getPath());
        bmf.setName("BMF");
        Logger.getLogger("com.ralnoro.solutions.spm.core.persistence.batch").addAppender(bmf);
    }

    private static File dataFile(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(BatchOutputFileBroker outputBroker) throws Exception {
        outputBroker.closeFiles();
        return new String(Files.readAllBytes(new File(outputBroker.getLogFileName()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void createRunIsRefusedByTheLicenceCheck() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchBrokerOptionsBean options = new BatchBrokerOptionsBean();
        options.setAction(1);
        options.setOutputDirectory(folder.getRoot().getPath());
        options.setDataFiles(new File[] { dataFile("GENERAL,Imported,Imported targets,,,,\n") });

        BatchInitBean init = BatchOperationsInit.doInitialization(key, Locale.US, "tmpl1", "Imported", options, 1,
                sessions.getSessionContext(key));

        assertEquals(1, init.getSuccess());
        assertNull(init.getOperationsBroker());
        assertTrue(read(init.getOutputBroker()).contains("not licensed"));
    }

    /** Reads a project file as the create run does once the licence check has passed; returns the logged error. */
    private static String readProjectFile(String content, BatchDataBean dataBean) throws Exception {
        String key = dataBean.getEntityKey();
        SessionContextInterface session = sessions.getSessionContext(key);
        BatchOutputFileBroker outputBroker = new BatchOutputFileBroker("tmpl1", "Imported", true,
                dataBean.getInvalidFolderCharacters(), dataBean.isLocalLogAppend(), Locale.US);
        outputBroker.setOutputLocation(folder.getRoot().getPath());
        outputBroker.setLogFileName(false, false, null, folder.getRoot().getPath(), "tmpl1");
        OperationsObjectBroker operationsBroker = new OperationsObjectBroker(key, Locale.US, session);
        operationsBroker.setOutputFileBroker(outputBroker);
        BatchProjectBean projectArg = new BatchProjectBean();
        projectArg.setProjectName("Imported");
        dataBean.setProjectArg(projectArg);
        try {
            BatchBrokerUtilProject.readloopProjectCreate(dataFile(content), dataBean, operationsBroker,
                    new BatchOperationsErrorBroker(outputBroker, 1, Locale.US, null));
            fail();
        } catch (SPMException expected) {
        }
        return read(outputBroker);
    }

    @Test
    public void emptyOrMalformedProjectFileIsRefused() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        BatchDataBean empty = new BatchDataBean(key, Locale.US);
        assertTrue(readProjectFile("", empty).contains("no GENERAL row"));
        assertEquals(3, empty.getRC());

        BatchDataBean malformed = new BatchDataBean(key, Locale.US);
        String log = readProjectFile("GENERAL,Imported,\"Imported targets\n", malformed);
        assertTrue(log, log.contains("line 1 has 3 columns, 7 are needed"));
        assertEquals(3, malformed.getRC());
    }
}
