/*
 * Checks the DAOs that SpmDAOFactory returns over a DataCache built from the test descriptor.
 * Before each test the cache is initialised again, and an in-memory session and authentication
 * service with one administrator user is put into the static CoreHelper. The first test writes a
 * project through the broker and shows the project DAO does not see it until the reload listener
 * handles the event. The second adds, changes, rereads and removes a label row while a listener
 * records the table of each change.
 */
package com.ralnoro.solutions.spm.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.SecurityContext;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.cdc.DataCacheListener;
import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.cdc.DataNotFoundException;
import com.ralnoro.solutions.spm.core.notification.ListenerSpmCacheReload;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The DAOs of SpmDAOFactory over the data cache that the shipped descriptor names: they read and
 * write the tables that the core's statement maps use; the cache reload event makes them read the
 * rows written since.
 */
public class SpmDAOFactoryTest {

    private SessionService sessions;
    private AuthenticationService auth;

    @Before
    public void readDescriptor() throws Exception {
        // Runs before every test, so each test starts from the descriptor's state and not from
        // rows that an earlier test left in the cache.
        new DataCache().init(getClass().getResourceAsStream("/com/ralnoro/solutions/spm/core/data/data-cache.xml"));
        sessions = new SessionService();
        auth = new AuthenticationService(sessions);
        auth.addUser("admin", "secret", "Strategy Management Administrator");
        // CoreHelper keeps these in static fields, so everything the tests call uses this session
        // and authentication service.
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
    }

    @Test
    public void projectCreatedThroughTheBrokerIsFoundWithItsLabelAfterTheCacheReloadEvent() throws Exception {
        String key = auth.logon("admin", "secret").getKey();
        SessionContextInterface session = sessions.getSessionContext(key);
        int before = SpmDAOFactory.getDAO(session, "project").size();
        Project project = new ProjectBroker(key).createProject(session, "Cache", "Cache targets", "SPMProject", null, "tmpl1",
                null, null, null, null, null, 0, Locale.US);
        // The broker writes behind the cache, so the DAO's count must not change until the reload
        // event is handled.
        assertEquals(before, SpmDAOFactory.getDAO(session, "project").size());

        // The event carries only its name; its properties, its security context and the second
        // argument are all null.
        new ListenerSpmCacheReload().processEvent(new MessageInterface() {
            public String getEventName() {
                return "SAS.Solutions.SpmCacheReloaded";
            }

            public Map getProperties() {
                return null;
            }

            public SecurityContext getSecurityContext() {
                return null;
            }
        }, null);
        SpmDTO read = SpmDAOFactory.getDAO(session, "project").find(project.getId());
        assertEquals("tmpl1", read.getString("templateId"));
        // A label's key is the pair of project id and culture id, passed as a list in that order.
        SpmDTO label = SpmDAOFactory.getDAO(session, "label").find(Arrays.asList(new Object[] {project.getId(), "en"}));
        assertEquals("Cache", label.getString("label"));
    }

    @Test
    public void rowsAreAddedStoredAndRemovedAndTheirListenersTold() throws Exception {
        final List tables = new ArrayList();
        // The listener is registered for the label table. The final check expects exactly two
        // notifications, both for that table, across the writes below.
        DataUtil.getDataCache().addDataCacheListener(new DataCacheListener() {
            public void dataCacheModified(DataCacheModificationEvent event) {
                tables.add(event.getTable());
            }
        }, "label");
        SpmDAO labels = SpmDAOFactory.getDAO(null, "label");
        Map row = new HashMap();
        row.put("id", "lbl1");
        row.put("cultureId", "en");
        row.put("label", "First");
        SpmDTO added = labels.addDTO(row);
        added.setValue("label", "Second");
        labels.setDTO(added);

        // Initialising again rebuilds the cache, so the value found next must come from what
        // setDTO stored and not from the earlier DTO object.
        new DataCache().init(getClass().getResourceAsStream("/com/ralnoro/solutions/spm/core/data/data-cache.xml"));
        SpmDAO reread = SpmDAOFactory.getDAO(null, "label");
        assertEquals("Second", reread.findEntityByValue("id", "lbl1").getString("label"));
        // removeDTOs returns the number of rows matched on the column value, and here exactly one
        // row has id lbl1.
        assertEquals(1, reread.removeDTOs("id", "lbl1"));
        assertEquals(Arrays.asList(new Object[] {"label", "label"}), tables);
        try {
            reread.find(Arrays.asList(new Object[] {"lbl1", "en"}));
            fail("a removed row is found");
        } catch (DataNotFoundException expected) {
        }
        // A null key is reported with the same DataNotFoundException as a key with no row.
        try {
            reread.find((Object) null);
            fail("a null key is found");
        } catch (DataNotFoundException expected) {
        }
    }
}
