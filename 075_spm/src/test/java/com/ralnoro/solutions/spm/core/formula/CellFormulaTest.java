/*
 * Drives one cell formula end to end through the public entry points. The engine's database
 * property is set and an in-memory sign-on is put into CoreHelper before anything else runs. A
 * project is created from the template, a KPI is stored in its first scorecard, and the KPI's
 * target cell is set. A formula naming that target is then validated and attached to the actual
 * cell. The order matters: the target must hold its value before the formula is attached, and
 * validate must return the formula id that the request then sets on the cell.
 */
package com.ralnoro.solutions.spm.core.formula;

import static org.junit.Assert.assertEquals;

import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementColumnRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.events.client.senders.EventSender;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A formula set on a scorecard cell through the web tier's cell request (the KPI's actual is twice its target) is
 * compiled and computed by the formula engine, and its value stored in the cell. The engine keeps its formulas in the database named by jdbc.url (runs in its own JVM).
 */
public class CellFormulaTest {

    /** The template's columns "Actual" and "Target" (spm.sql) and a period of the project. */
    private static final String ACTUAL = "00000000-0000-0000-0000-0000000000a1";
    private static final String TARGET = "00000000-0000-0000-0000-0000000000a2";
    private static final String PERIOD = "5a1e5000-2024-0000-0000-000000000001";

    private static String key;

    @BeforeClass
    public static void signOn() throws Exception {
        // This must be set before any engine code connects. H2's DB_CLOSE_DELAY=-1 keeps the
        // in-memory database alive between connections, and INIT runs the schema script each time
        // a connection opens.
        System.setProperty("jdbc.url", "jdbc:h2:mem:spmformula;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
            + "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'");
        SessionService sessions = new SessionService();
        AuthenticationService auth = new AuthenticationService(sessions);
        auth.addUser("admin", "secret", "Strategy Management Administrator");
        CoreHelper.setAuthenticationService(auth);
        CoreHelper.setRemoteSessionService(sessions);
        CoreHelper.setEventSender(new EventSender());
        // One session serves the whole class, and every broker, operation and delegate below is
        // built from this key.
        key = auth.logon("admin", "secret").getKey();
    }

    @Test
    public void formulaOnACellComputesItsValue() throws Exception {
        Project project = new ProjectBroker(key).createProject(CoreHelper.getRemoteSessionService().getSessionContext(key),
                "Growth", "", "SPMProject", null, "tmpl1", null, null, null, null, null, 0, Locale.US);
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        // The KPI goes into the first scorecard of the project that the template creates.
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        new ElementOperation(key).store(kpi);

        ElementColumnRequest target = new ElementColumnRequest();
        target.setValue(kpi.getId(), TARGET, PERIOD, 21.0);
        // A code of 0 means the request was handled, so the target cell now holds 21.
        assertEquals(0, new SpmBusinessDelegate(key).handleRequest(target).getCode());

        DTOCell cell = new DTOCell();
        cell.setElementId(kpi.getId());
        cell.setColumnId(ACTUAL);
        cell.setPeriodId(PERIOD);
        // A reference to one cell, written as the element, column and period ids, each quoted
        // inside its own brackets.
        String targetCell = "[ELE='" + kpi.getId() + "'][COL='" + TARGET + "'][PER='" + PERIOD + "']";
        // validate checks the expression against the actual cell and returns the formula id, which
        // the cell request below then attaches.
        String formulaId = new DelegateFormula(key).validate(cell, targetCell + " * 2", EnumResultType.NUMERIC);
        ElementColumnRequest request = new ElementColumnRequest();
        request.setFormula(kpi.getId(), ACTUAL, PERIOD, formulaId);
        assertEquals(0, new SpmBusinessDelegate(key).handleRequest(request).getCode());

        // 21 times 2 gives 42. The delta is 0 because the product is exact as a double.
        assertEquals(42.0, new ElementColumnOperation(key).getElementColumnFor(kpi.getId(), ACTUAL, PERIOD)
                .getValue().doubleValue(), 0.0);
    }
}
