package com.ralnoro.solutions.spm.core.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerService;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class EventHandlersTest {

    private static ClassPathXmlApplicationContext context;
    private static String key;

    @BeforeClass
    public static void startMidTier() throws Exception {
        
        context = new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml");
        key = context.getBean(AuthenticationService.class).logon("spmadmin", "spmadmin").getKey();
    }

    private static void send(String name, String body, String... properties) throws Exception {
        EventInterface event = new EventFactory().newEvent(name);
        Map map = new HashMap();
        for (int i = 0; i < properties.length; i += 2) {
            map.put(properties[i], properties[i + 1]);
        }
        event.setProperties(map);
        event.setBody(body);
        context.getBean(EventBrokerService.class).sendAsyncEvent((String) event.serialize(0), null);
    }

    private static Project project(String name) throws Exception {
        return new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key), name, "",
                "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
    }

    @Test
    public void scratch() throws Exception {
        Project p = project("Deleted");
        send("SAS.Solutions.ContentDeleted", "", "guid", p.getId(), "type", "SPMProject", "sas_solutions_LocalAppProperties", key);
        System.out.println("AFTER DELETE: " + new ProjectOperation(key).getProjectForId(p.getId()));
        Project c = project("Source");
        send("SAS.Solutions.SpmValueChanged", "", "OperationType", "ProjectCopyOperation", "ProjectObject", c.getId(), "ProjectType", "SPMProject",
            "projectname", "Copied", "ProjectFolder", "/Projects", "userid", "spmadmin", "languageid", "en", "scientitykey", key, "IncludeScorecards", "1");
        System.out.println("PROJECTS: " + new ProjectOperation(key).getAllProjects());
        send("SAS.Solutions.SpmProjectUpdate", "", "projectid", c.getId(), "projectType", "SPMProject", "scientitykey", key);
        send("SAS.Solutions.ContentUpdated", "", "guid", c.getId(), "type", "SPMProject", "sas_solutions_LocalAppProperties", key);
        send("SAS.Solutions.Data.MetricDataChanged", "", "METRIC_LIB_NAME", "METRICS", "METRIC_TABLE_NAME", "SALES");
        send("SAS.Solutions.SpmBOBInterface", "<Event><Properties><action>create</action><bobuser>spmadmin</bobuser><pw>spmadmin</pw><templatename>tmpl1</templatename><projectname>Batch</projectname><outputdir>target</outputdir></Properties><ResponseType>result</ResponseType></Event>", "action", "create");
    }
}
