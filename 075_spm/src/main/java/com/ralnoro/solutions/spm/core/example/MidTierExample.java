/*
 * Builds the Spring context first. It then either hands the run to another class's main or walks
 * the normal path: logon, time dimension lookup, project creation, read-back and, when a target is
 * given, computeActual. The logon key is the one credential that every broker, operation and
 * delegate receives. The context is closed in finally, so it is released on both paths and on
 * failure.
 */
package com.ralnoro.solutions.spm.core.example;

import com.ralnoro.services.session.SessionService;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.persistence.brokers.DiagramBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementColumnRequest;
import com.ralnoro.solutions.spm.core.scorecard.SpmBusinessDelegate;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.util.Collections;
import java.util.Locale;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Calls the scorecard core as the mid tier does: builds the Spring context that wires the core's
 * services, signs the user on, creates a project from the installed template (its time dimension
 * the ODCS engine's seeded TIME) and reads it back.
 * With a fourth argument, a KPI of the scorecard gets that target, and its actual the formula
 * "twice the target", which the formula engine computes; a diagram of the scorecard shows the KPI.
 * Arguments: user, password, project name [, target]. With the arguments -run, a class name and
 * its arguments, the named command-line tool of the core (persistence.DumpUtility,
 * scorecard.TestDriver) runs in the started mid tier instead.
 */
public class MidTierExample {

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context =
                new ClassPathXmlApplicationContext("com/ralnoro/solutions/spm/core/spm-context.xml");
        try {
            // args.length > 1 keeps args[1] readable; a lone -run falls through to the normal path
            // and is taken as the user.
            if (args.length > 1 && "-run".equals(args[0])) {
                // Drops -run and the class name: -run X a b gives toolArgs {a, b}.
                String[] toolArgs = new String[args.length - 2];
                System.arraycopy(args, 2, toolArgs, 0, toolArgs.length);
                // The cast to Object makes the array the single argument instead of spreading it
                // as varargs; the static main gets null as its receiver, and any exception it
                // throws arrives wrapped in InvocationTargetException.
                Class.forName(args[1]).getMethod("main", String[].class).invoke(null, (Object) toolArgs);
                // Returning inside try still runs finally, so the context closes after the tool.
                return;
            }
            AuthenticationService auth = context.getBean(AuthenticationService.class);
            SessionService sessions = context.getBean(SessionService.class);
            String key = auth.logon(args[0], args[1]).getKey();
            ProjectBroker broker = new ProjectBroker(key);
            DimensionBroker dimensions = new DimensionBroker(key, 0);
            Dimension time = dimensions.getDimensionForCode("TIME");
            // args[2] is passed both as the name and as the next string argument; the folder is
            // null and the locale is the JVM default.
            Project project = broker.createProject(sessions.getSessionContext(key), args[2], args[2], "SPMProject",
                    null, "tmpl1", time, dimensions.getHierarchyForCode(time, "TIME"), null, null, null, 0, Locale.getDefault());
            // Reading the project back by id shows what was stored rather than the object
            // createProject returned.
            Project read = broker.getProjectForId(project.getId());
            System.out.println("Project " + read.getName() + " (" + read.getId() + "), template " + read.getTemplateId()
                    + ", scorecards " + read.getScorecards().size());
            if (args.length > 3) {
                System.out.println("Actual of KPI Revenue: " + computeActual(key, read, Double.parseDouble(args[3])));
            }
        } finally {
            context.close();
        }
    }

    /** The template's columns Actual and Target (spm.sql), and the period the cells are for: the KPI's period type
     *  is ALL_YEARS, whose one period is the ALL member (5) of the time hierarchy TIME (odcs-data.sql). */
    private static final String ACTUAL = "00000000-0000-0000-0000-0000000000a1";
    private static final String TARGET = "00000000-0000-0000-0000-0000000000a2";
    /**
     * The same period id goes into setValue, the formula's PER reference and the final read, so
     * the formula refers to the cell the target was written to.
     */
    private static final String PERIOD = "5";

    /**
     * Stores a KPI in the project's first scorecard, writes its target, sets its actual to a
     * formula over that target cell, adds a diagram, and returns the actual as stored afterwards.
     */
    private static Double computeActual(String key, Project project, double target) throws Exception {
        Element kpi = new Element();
        kpi.setName("Revenue", "en");
        kpi.setContainerId(((Scorecard) project.getScorecards().get(0)).getId());
        kpi.setElementTypeId("kpi");
        kpi.setPeriodType("ALL_YEARS");
        // store comes first because every later step reads kpi.getId().
        new ElementOperation(key).store(kpi);
        ElementColumnRequest values = new ElementColumnRequest();
        values.setValue(kpi.getId(), TARGET, PERIOD, target);
        // The target is written before the formula is set, so the formula's first computation has
        // a value: target 21 gives 42.0.
        new SpmBusinessDelegate(key).handleRequest(values);
        DTOCell cell = new DTOCell();
        cell.setElementId(kpi.getId());
        cell.setColumnId(ACTUAL);
        cell.setPeriodId(PERIOD);
        // For an id k this reads [ELE='k'][COL='<TARGET>'][PER='5'] * 2, the target cell of the
        // same KPI and period.
        String formula = "[ELE='" + kpi.getId() + "'][COL='" + TARGET + "'][PER='" + PERIOD + "'] * 2";
        ElementColumnRequest request = new ElementColumnRequest();
        request.setFormula(kpi.getId(), ACTUAL, PERIOD, new DelegateFormula(key).validate(cell, formula, EnumResultType.NUMERIC));
        new SpmBusinessDelegate(key).handleRequest(request);
        // The diagram is named after the project, takes only the kpi element type and uses
        // template tmpl1.
        System.out.println("KPI Revenue (" + kpi.getId() + ") in scorecard " + kpi.getContainerId() + ", diagram "
                + new DiagramBroker(key).createScorecardDiagram(project.getName(), kpi.getContainerId(),
                        Collections.singletonList("kpi"), Collections.emptyList(), "tmpl1", null).getId());
        return new ElementColumnOperation(key).getElementColumnFor(kpi.getId(), ACTUAL, PERIOD).getValue();
    }
}
