/*
 * Steps an AggregationWizard from the name tab to Finish with no display, on a step built over a
 * staged CPU table. Between the tabs, MACHINE is moved into the class-ID target list by editing
 * the selector's models directly. The result is checked on the step's targets, in MdMemory and in
 * the generated code. A second test shows that a step with no source table makes the constructor
 * throw. @After removes the server and the stored tables and clears itms.appData.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.plugins.DesignerExample;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.solutions.itms.visuals.multipleselector.MultipleListSelector;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.DefaultListModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AggregationWizardTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Object server;

    @After
    public void removeWhatTheTestAdded() {
        MdMemory.remove(server);
        for (Object t : MdMemory.findAll("PhysicalTable", "CPUDAY")) MdMemory.remove(t);
        System.clearProperty("itms.appData");
    }

    /**
     * Names the job "CPU Load" before attaching it; withSource false gives the empty step that the
     * second test expects the wizard to reject.
     */
    private AggregationTransformationModel step(DesignerExample designer, boolean withSource) {
        BaseModel model = designer.getModel();
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        designer.getJob().setName("CPU Load");
        agg.setJob(designer.getJob());
        if (withSource) agg.addDataSource(designer.stagedTable("CPU", new String[] { "MACHINE", "DATETIME", "BUSY" }));
        return agg;
    }

    /** Stepped without a display from the name tab to Finish, with MACHINE as class column: the step gets a stored summary table that its code loads. */
    @Test
    public void wizardCreatesTheSummaryTableOfTheStep() throws Exception {
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        // Made before the wizard is built and removed in @After, so it never outlives the test.
        server = MdMemory.create("SASApp", "ServerContext", "Foundation");
        DesignerExample designer = new DesignerExample(tmp.newFolder("mart").getPath());
        AggregationTransformationModel agg = step(designer, true);

        AggregationWizard wizard = new AggregationWizard(null, "New Summary Table", agg, true, null);
        wizard.start();
        ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("CPUDAY");
        while (!"ClassIDColumnTab".equals(wizard.getCurrentTabId())) assertTrue(wizard.getCurrentTabId(), wizard.next());
        // find walks the whole component tree of the tab and takes the first MultipleListSelector
        // it meets.
        MultipleListSelector columns = find(wizard.getTab("ClassIDColumnTab"), MultipleListSelector.class);
        DefaultListModel source = (DefaultListModel) columns.getModel();
        // toArray takes a snapshot, so removeElement inside the loop does not disturb the
        // iteration; MACHINE goes into target model 1, as a user's choice would.
        for (Object c : source.toArray()) {
            if ("MACHINE".equals(((IColumn) c).getName())) {
                source.removeElement(c);
                ((DefaultListModel) columns.getTargetModel_1()).addElement(c);
            }
        }
        while (!"FinishTab".equals(wizard.getCurrentTabId())) assertTrue(wizard.getCurrentTabId(), wizard.next());
        // The finish runs only after the loop has reached FinishTab, with each next asserted true
        // and the failing tab id given as the message.
        assertTrue(wizard.finish());

        assertEquals(1, agg.getDataTargets().length);
        SummaryTable table = (SummaryTable) agg.getDataTargets()[0];
        assertEquals("CPUDAY", table.getName());
        assertTrue(table.getColumnWithMatchingName("MACHINE") instanceof ClassColumn);
        List stored = MdMemory.findAll("PhysicalTable", "CPUDAY");
        assertEquals(1, stored.size());
        // The generated code must name the new table, which shows the table is wired into the step
        // and not only stored.
        String code = designer.generate(agg);
        assertTrue(code, code.contains("CPUDAY"));
    }

    @Test
    public void aStepWithoutSourceTablesGetsNoWizard() throws Exception {
        DesignerExample designer = new DesignerExample(tmp.newFolder("mart").getPath());
        try {
            // The constructor throws before any tab exists; the message has to contain
            // "NoSourceTables".
            new AggregationWizard(null, "New Summary Table", step(designer, false), true, null);
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("NoSourceTables"));
        }
    }

    /**
     * Depth-first search that checks the component itself before its children and returns null
     * when no component of the type is found.
     */
    private static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) return type.cast(c);
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) {
            T t = find(k, type);
            if (t != null) return t;
        }
        return null;
    }
}
