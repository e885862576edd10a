/*
 * Runs AggregationTemplateWizard's finish with no display, on a step whose only source is a staged
 * CPU table, with two templates chosen. The wizard data keys that finish reads are filled by hand
 * in place of its tabs. The result is then checked on the step's targets and in MdMemory. Because
 * MdMemory keeps its content across tests, @After removes the folder and every stored CPUDAY table
 * and clears the itms.appData property.
 */
package com.ralnoro.solutions.itms.visuals.template.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.plugins.DesignerExample;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AggregationTemplateWizardTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Tree folder;

    @After
    public void removeWhatTheTestAdded() {
        MdMemory.remove(folder);
        // All stored CPUDAY tables are removed, not just one, so the count of 1 checked below also
        // holds when another test in the same run has stored a CPUDAY table.
        for (Object t : MdMemory.findAll("PhysicalTable", "CPUDAY")) MdMemory.remove(t);
        System.clearProperty("itms.appData");
    }

    /**
     * Appends ".xml" to the name, so the map key, the file name and the expected display name all
     * agree, for example "CPUDAY".
     */
    private AggTemplateAttributes template(String name, String xml) throws Exception {
        File f = new File(tmp.getRoot(), name + ".xml");
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return new AggTemplateAttributes(f.getAbsolutePath());
    }

    /** Finish with two chosen templates: the one over the step's staged table becomes a stored summary table of the step, the one over another table is reported and not kept. */
    @Test
    public void finishCreatesTheTablesOfTheChosenTemplates() throws Exception {
        // itms.appData points at the temporary folder for this test only; @After clears it again.
        System.setProperty("itms.appData", tmp.getRoot().getPath());
        DesignerExample designer = new DesignerExample(tmp.newFolder("mart").getPath());
        BaseModel model = designer.getModel();
        AggregationTransformationModel agg = new AggregationTransformationModel(model.createIDForNewObject("Step"), model);
        agg.setJob(designer.getJob());
        StagedTable cpu = designer.stagedTable("CPU", new String[] { "MACHINE", "DATETIME", "BUSY" });
        // The template table "CPU" matches INPUTTABLE="CPU" of CPUDAY but not INPUTTABLE="DISK" of
        // DISKDAY, and that is the difference the finish acts on.
        cpu.setTemplateTable("CPU");
        agg.addDataSource(cpu);
        Map<String, AggTemplateAttributes> templates = new HashMap<String, AggTemplateAttributes>();
        templates.put("CPUDAY", template("CPUDAY", "<SummaryAggregation NAME=\"CPUDAY\" INPUTTABLE=\"CPU\">"
                + "<CLASSCOLUMN INPUTCOLUMNNAME=\"MACHINE\" OUTPUTCOLUMNNAME=\"MACHINE\"/></SummaryAggregation>"));
        templates.put("DISKDAY", template("DISKDAY", "<SummaryAggregation NAME=\"DISKDAY\" INPUTTABLE=\"DISK\"/>"));

        AggregationTemplateWizard wizard = new AggregationTemplateWizard("Aggregations from Templates", agg, cpu, templates);
        // Both template names are chosen, so the finish has to sort the matching template from the
        // other one itself.
        wizard.replaceWizardData("AggTablesToCreate", Arrays.asList("CPUDAY", "DISKDAY"));
        wizard.replaceWizardData("SASLibrary", designer.getLibrary());
        // A fresh BaseModel gives an OMR store of its own, in which the folder of type
        // ITMS:ITDataMarts is made and then handed to the wizard as FolderLocation.
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "AggregationTemplateWizardTest");
        folder = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "Aggregations", null, "ITMS:ITDataMarts");
        wizard.replaceWizardData("FolderLocation", folder);
        assertTrue(wizard.finish());

        // One target, not two: DISKDAY adds nothing to the step.
        assertEquals(1, agg.getDataTargets().length);
        SummaryTable table = (SummaryTable) agg.getDataTargets()[0];
        assertEquals("CPUDAY", table.getName());
        // MACHINE becomes a ClassColumn because the template lists it in a CLASSCOLUMN element.
        assertTrue(table.getColumnWithMatchingName("MACHINE") instanceof ClassColumn);
        assertEquals(1, MdMemory.findAll("PhysicalTable", "CPUDAY").size());
        // The stored table must be a member of the folder passed as FolderLocation, not just
        // present in MdMemory.
        assertTrue(folder.getMembers().contains(MdMemory.findAll("PhysicalTable", "CPUDAY").get(0)));
    }
}
