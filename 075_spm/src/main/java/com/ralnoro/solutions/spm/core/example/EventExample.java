/*
 * Runs one scenario from top to bottom: sign on, snapshot the data cache, create a project, give
 * its first scorecard a formula-driven KPI, print, optionally change the metric row, send one
 * event built from the arguments, then print again. The session key from the sign-on is handed to
 * every broker, operation and delegate. ACTUAL and PERIOD are shared by metricKpi, which sets the
 * cell, and print, which reads it back. metricKpi must run before the first print and before the
 * event, since both the KPI and the METRICS table it reads come from there.
 */
package com.ralnoro.solutions.spm.core.example;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.data.SpmDAO;
import com.ralnoro.solutions.spm.core.data.SpmDAOFactory;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.scorecard.ElementColumnRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Does the event broker's part for the mid tier started by MidTierExample -run: sends the event the user names, with
 * the user's properties, through the mid tier's event broker (found as the senders find it, SASServicesFactory), and
 * prints what the core holds afterwards, and what its data cache holds (read before the project is made, so that the
 * project shows there once the cache has been reloaded). The senders are other programs (the portal, the measure
 * export, the analytics server's macros), whose content a new mid tier does not hold, so first it makes what they would
 * have made: the project the user names from the installed template, in the projects' folder, with a KPI Revenue
 * whose actual reads measure M1 of
 * the metric table METRICS (described on the metadata server, its rows in the formula engine's database, where the
 * measure export writes), computed once. In a property's value {project} stands for that project's id, {session} for
 * the sender's session key. Before a metric data event, -measure writes M1's new value to METRICS, as the export does.
 * Arguments: user, password, project name, [-measure value,] event name, property=value ...
 */
public class EventExample {

    /** The template's column Actual (spm.sql), and the period the cells are for. */
    private static final String ACTUAL = "00000000-0000-0000-0000-0000000000a1";
    /**
     * Used only as an id, never parsed; metricKpi writes the formula cell and print reads it under
     * this id and ACTUAL, so the two must stay in step.
     */
    private static final String PERIOD = "5a1e5000-2024-0000-0000-000000000001";

    public static void main(String[] args) throws Exception {
        // This session context's entity key serves as the key for all later calls, and {session}
        // in a property value is replaced by it.
        SessionContextInterface session = ServiceWrapper.createSessionContext(args[0], args[1], "DefaultAuth");
        String key = session.getEntityKey();
        printCached();
        // Unlike MidTierExample, no time dimension or hierarchy is passed (the nulls), the
        // description is empty, and the folder is the default projects' folder under the root.
        Project project = new ProjectBroker(key).createProject(session, args[2], "", "SPMProject",
                "/" + MetadataWrapper.DEFAULT_PROJECT_FOLDER, "tmpl1", null, null, null, null, null, 0, Locale.US);
        // metricKpi issues CREATE TABLE METRICS, so the database at jdbc.url must not already hold
        // that table.
        Element kpi = metricKpi(key, project);
        print(key, kpi);
        int next = 3;
        // args[3] is read unconditionally, so at least four arguments are needed, the event name
        // being required.
        if ("-measure".equals(args[next])) {
            try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"));
                    PreparedStatement update = c.prepareStatement(
                            "UPDATE METRICS SET AMOUNT = ?, MODIFIED_DT = CURRENT_TIMESTAMP WHERE MEASURE_RK = 'M1'")) {
                // A value that is not a number stops the run with NumberFormatException before
                // anything is sent.
                update.setDouble(1, Double.parseDouble(args[next + 1]));
                update.executeUpdate();
            }
            // Skips the flag and its value: for u p P -measure 12 Ev k=v, AMOUNT becomes 12 and
            // next becomes 5, the index of Ev.
            next += 2;
        }
        EventInterface event = new EventFactory().newEvent(args[next]);
        Map properties = new HashMap();
        for (int i = next + 1; i < args.length; i++) {
            // Each property argument needs an '=', else substring(0, -1) throws; only the first
            // '=' splits, so for id={project} the key is id and the value is the new project's id.
            int eq = args[i].indexOf('=');
            properties.put(args[i].substring(0, eq),
                    args[i].substring(eq + 1).replace("{project}", project.getId()).replace("{session}", key));
        }
        event.setProperties(properties);
        event.setBody("");
        System.out.println("Sending " + args[next] + " " + properties);
        // No reply handler is passed; the serialized event is cast to String before it is sent.
        SASServicesFactory.getEventBrokerService().sendAsyncEvent((String) event.serialize(0), null);
        print(key, kpi);
    }

    /** The KPI Revenue of the project's scorecard, its actual the measure M1 of METRICS (7 at first). */
    private static Element metricKpi(String key, Project project) throws Exception {
        PhysicalTable table = (PhysicalTable) MdMemory.create("METRICS", "PhysicalTable", MdServer.FOUNDATION_ID);
        table.getColumns().add(column("MEASURE_RK", "ID", null));
        // Only TIME_STD gets a time dimension, so only it receives an external identity in
        // column().
        table.getColumns().add(column("TIME_STD", "ID", "5"));
        table.getColumns().add(column("AMOUNT", "STATISTIC", null));
        try (Connection c = DriverManager.getConnection(System.getProperty("jdbc.url"))) {
            // MODIFIED_DT is in the database table but not in its metadata description; the
            // -measure update in main sets it too.
            c.createStatement().execute("CREATE TABLE METRICS (MEASURE_RK VARCHAR(32), TIME_STD INT, AMOUNT DOUBLE, MODIFIED_DT TIMESTAMP)");
            // The single row is M1 with AMOUNT 7, the value the formula reads on its first
            // computation.
            c.createStatement().execute("INSERT INTO METRICS VALUES ('M1', 5, 7, CURRENT_TIMESTAMP)");
        }
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        // store must come first: the element id used for the cell and the request below is read
        // from kpi after it.
        new ElementOperation(key).store(kpi);
        DTOCell cell = new DTOCell();
        cell.setElementId(kpi.getId());
        cell.setColumnId(ACTUAL);
        cell.setPeriodId(PERIOD);
        ElementColumnRequest request = new ElementColumnRequest();
        // The formula is validated against the very cell it will sit in, as a numeric result,
        // before the request carries it.
        request.setFormula(kpi.getId(), ACTUAL, PERIOD, new DelegateFormula(key).validate(cell,
                "tablen('METRICS', [MEASURE_RK='M1'], 'AMOUNT', '')", EnumResultType.NUMERIC));
        new SpmBusinessDelegate(key).handleRequest(request);
        return kpi;
    }

    /** A column of the metric table; a time column names the ODCS dimension (odcs-data.sql) of its members. */
    private static Column column(String name, String role, String timeDimension) throws Exception {
        Column column = (Column) MdMemory.create(name, "Column", MdServer.FOUNDATION_ID);
        column.setSummaryRole(role);
        // Context DIMENSION_RK and Identifier set to the given name tie the column to that
        // dimension; other columns get no identity.
        if (timeDimension != null) {
            Object identity = MdMemory.create(timeDimension, "ExternalIdentity", MdServer.FOUNDATION_ID);
            MdMemory.attr(identity, "Context", "DIMENSION_RK");
            MdMemory.attr(identity, "Identifier", timeDimension);
            column.getExternalIdentities().add(identity);
        }
        return column;
    }

    /** The projects the core holds, and the actual of the KPI while its project is there. */
    private static void print(String key, Element kpi) throws Exception {
        ProjectOperationLite projects = new ProjectOperationLite(key);
        projects.setReturnLabels(true);
        System.out.println("Projects:");
        for (Iterator i = projects.getAllProjects().iterator(); i.hasNext();) {
            // Each listed project is read again through ProjectBroker, and the name and scorecard
            // count come from that copy.
            Project project = new ProjectBroker(key).getProjectForId(((Project) i.next()).getId());
            System.out.println("  " + project.getName() + " (" + project.getId() + "), scorecards "
                    + project.getScorecards().size());
        }
        ElementColumn actual = new ElementColumnOperation(key).getElementColumnFor(kpi.getId(), ACTUAL, PERIOD);
        System.out.println("Actual of KPI Revenue: " + (actual == null ? "none" : actual.getValue()));
        printCached();
    }

    /** The projects' names as the core's data cache holds them (its DAOs' rows of Project and Label). */
    private static void printCached() throws Exception {
        SpmDAO labels = SpmDAOFactory.getDAO(null, "label");
        System.out.print("Projects in the data cache:");
        for (Iterator i = SpmDAOFactory.getDAO(null, "project").iterator(); i.hasNext();) {
            SpmDTO project = (SpmDTO) i.next();
            // Labels are looked up by the pair of project id and default culture, so each project
            // shows under its default culture's label.
            System.out.print(" " + labels.find(Arrays.asList(project.getString("id"), project.getString("defaultCulture"))).getString("label"));
        }
        System.out.println();
    }
}
