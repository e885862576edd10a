/*
 * Runs a FormulaWizard through its name tab and expression tab to Finish with no display. The
 * formula must then be stored as a member of the shared formulas folder, with its expression kept
 * as the text of its first note. The folder is made beforehand because that is where the wizard
 * saves, and it is removed in finally whether or not the test passes.
 */
package com.ralnoro.solutions.itms.visuals.wizards.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.ExpressionPanel;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.workspace.Workspace;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import org.junit.Test;

public class FormulaWizardTest {

    /**
     * Checks each direct child before going down into it, and returns null when no ExpressionPanel
     * lies anywhere below.
     */
    private static ExpressionPanel expressionPanel(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof ExpressionPanel) return (ExpressionPanel) child;
            if (child instanceof Container && expressionPanel((Container) child) != null) return expressionPanel((Container) child);
        }
        return null;
    }

    @Test
    public void wizardSavesTheFormulaInTheSharedFormulasFolder() throws Exception {
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "FormulaWizardTest");
        // The folder type ITMS:SharedITFormulas is what makes this the shared formulas folder.
        Tree formulas = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Formulas", null, "ITMS:SharedITFormulas");
        try {
            FormulaWizard wizard = new FormulaWizard();
            wizard.start();
            ((NameDescriptionTab) wizard.getTab("NameDescriptionTab")).setNameText("Utilization");
            // Every next must succeed, since the name and the expression are both set on their
            // tabs before moving on.
            assertTrue(wizard.next());
            expressionPanel(wizard.getTab("ExpressionTab")).setExpression("busy / elapsed * 100");
            assertTrue(wizard.next());
            assertTrue(wizard.finish());

            // The null type searches every type, so exactly one object of any kind may be named
            // Utilization.
            List found = MdMemory.findAll(null, "Utilization");
            assertEquals(1, found.size());
            CMetadata formula = (CMetadata) found.get(0);
            assertTrue(formulas.getMembers().contains(formula));
            // The expression is read back from the first note, which must be a TextStore holding
            // the text exactly as typed.
            TextStore text = (TextStore) ((Document) formula).getNotes().get(0);
            assertEquals("busy / elapsed * 100", text.getStoredText());
        } finally {
            MdMemory.remove(formulas);
        }
    }
}
