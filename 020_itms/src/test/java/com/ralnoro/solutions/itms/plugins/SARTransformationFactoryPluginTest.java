/*
 * Tests the SAR transformation factory plug-in. After initPlugin it registers exactly one
 * transformation type and creates a SAR step for that type ID. It then gives the step a staging
 * node adapter with eight property tabs and two input ports. A second test generates the staging
 * code for a CPU table through DesignerExample and checks the missing-value test that skips empty
 * lines.
 */
package com.ralnoro.solutions.itms.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.WAPropertyTab;

import org.junit.Test;

public class SARTransformationFactoryPluginTest {

    @Test
    public void registeredTypeGivesAStepAndItsStagingNodeAdapter() {
        SARTransformationFactoryPlugin plugin = new SARTransformationFactoryPlugin();
        // initPlugin runs before getTransformationTypes, so the registered type is there to read.
        plugin.initPlugin();
        TransformationType[] types = plugin.getTransformationTypes();
        assertEquals(1, types.length);
        assertEquals(SARTransformationModel.getTransformationType(), types[0].getTypeID());

        ITransform step = plugin.createTransformation(types[0].getTypeID(), "$SAR", new BaseModel());
        assertTrue(step instanceof SARTransformationModel);
        IDiagramNodeAdapter node = plugin.createNodeAdapter(step);
        // The node is a StagingTransformationAdapter whose key is the SAR type's adapter key.
        assertEquals(SARTransformationType.ADAPTER_KEY, ((StagingTransformationAdapter) node).getAdapterKey());
        WAPropertyTab[] tabs = ((StagingTransformationAdapter) node).getPropertyTabs();
        assertEquals(8, tabs.length);
        assertEquals(2, node.getInputPortDescriptions().length);
    }

    /** The staging code skips a line whose value columns are all missing; its test starts at the first value column when header columns come first. */
    @Test
    public void stagingCodeTestsTheValueColumnsWhenHeaderColumnsComeFirst() throws Exception {
        // The designer writes its work files under java.io.tmpdir.
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        String code = designer.generate(new SARTransformationModel("$SAR", new BaseModel()),
            designer.stagedTable("CPU", new String[] { "DATETIME", "MACHINE", "USR", "SYS" }));
        // For the columns DATETIME, MACHINE, USR and SYS, the test names only USR and SYS and
        // joins them with "and", so a line is skipped only when both are missing.
        assertTrue(code, code.contains("if (USR eq . and SYS eq .) then"));
    }
}
