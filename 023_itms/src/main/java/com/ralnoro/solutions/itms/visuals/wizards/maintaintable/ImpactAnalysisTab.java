/*
 * Wizard page that shows the impact-analysis tree for the staged tables chosen earlier and lets
 * the user pick how columns are to be updated. Widgets are built on the first load through
 * doDataExchange, which then refills the tree from the wizard's selected-table list on every
 * visit. Three checkboxes drive three flags, and item listeners keep add-and-update exclusive of
 * the other two, which may be combined. validateData requires at least one flag, onNext publishes
 * the flags as wizard data, and createFinishString summarizes them.
 */
package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class ImpactAnalysisTab extends WsDescriptionWizardTab
{

    private static final long serialVersionUID = 1L;
    private static WAdminResource bundle = new WAdminResource(ImpactAnalysisTab.class);

    /**
     * Guards the one-time widget creation in doDataExchange.
     */
    private boolean m_bInitialized = false;

    private ImpactAnalysisPanel m_impactAnalysisPanel;

    /**
     * These three flags mirror the checkbox states. Only the item listeners set them; validation,
     * onNext and the finish summary read them.
     */
    private boolean m_bAddAndUpdateColumns = false;
    private boolean m_bAddNewColumnsOnly = false;
    private boolean m_bUpdateRecommendedColumnsOnly = false;

    // Widgets
    private JCheckBox cb_addAndUpdateColumns = null;
    private JCheckBox cb_addNewColumns = null;
    private JCheckBox cb_recommendedColumns = null;


    public ImpactAnalysisTab(String tabDescText)
    {
        super(tabDescText);
    }


    @Override
    protected void initialize()
    {
        m_impactAnalysisPanel = new ImpactAnalysisPanel();

        cb_addAndUpdateColumns = WsUIUtilities.createCheckBox(bundle, "ImpactAnalysisTab.AddAndUpdateColumns", 1);
        cb_addNewColumns = WsUIUtilities.createCheckBox(bundle, "ImpactAnalysisTab.AddNewColumnsOnly", 1);
        cb_recommendedColumns = WsUIUtilities.createCheckBox(bundle, "ImpactAnalysisTab.UpdateRecommendedColumnsOnly", 1);

        // Checking add-and-update clears and disables the two narrower options; unchecking it
        // re-enables them but leaves them unchecked.
        cb_addAndUpdateColumns.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent it)
            {
                JCheckBox cb = (JCheckBox) it.getSource();
                m_bAddAndUpdateColumns = cb.isSelected();

                if (m_bAddAndUpdateColumns)
                {
                    cb_addNewColumns.setSelected(false);
                    cb_addNewColumns.setEnabled(false);
                    cb_recommendedColumns.setSelected(false);
                    cb_recommendedColumns.setEnabled(false);
                }
                else
                {
                    cb_addNewColumns.setEnabled(true);
                    cb_recommendedColumns.setEnabled(true);
                }
            }
        });

        // Checking add-new-only clears and disables add-and-update; unchecking it re-enables
        // add-and-update only when recommended-only is also unchecked. For example, with both
        // narrow boxes checked, unchecking this one keeps add-and-update disabled until
        // recommended-only is unchecked too.
        cb_addNewColumns.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent it)
            {
                JCheckBox cb = (JCheckBox) it.getSource();
                m_bAddNewColumnsOnly = cb.isSelected();

                if (m_bAddNewColumnsOnly)
                {
                    cb_addAndUpdateColumns.setSelected(false);
                    cb_addAndUpdateColumns.setEnabled(false);
                    cb_recommendedColumns.setEnabled(true);
                }
                else if (!m_bUpdateRecommendedColumnsOnly)
                {
                    cb_addAndUpdateColumns.setEnabled(true);
                }
            }
        });

        // Mirrors the add-new-only listener, with the roles of the two narrow boxes swapped.
        cb_recommendedColumns.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent it)
            {
                JCheckBox cb = (JCheckBox) it.getSource();
                m_bUpdateRecommendedColumnsOnly = cb.isSelected();

                if (m_bUpdateRecommendedColumnsOnly)
                {
                    cb_addAndUpdateColumns.setSelected(false);
                    cb_addAndUpdateColumns.setEnabled(false);
                    cb_addNewColumns.setEnabled(true);
                }
                else if (!m_bAddNewColumnsOnly)
                {
                    cb_addAndUpdateColumns.setEnabled(true);
                }
            }
        });

        // Set after the listeners are attached, so the change fires the listener, which sets the
        // flag true and disables the two narrow boxes; if it were set earlier, the flag would stay
        // false while the box showed checked.
        cb_addAndUpdateColumns.setSelected(true); // default for Add / Update / Recommended Columns

        m_impactAnalysisPanel.setSize(new Dimension(500, 300));
    }


    protected void layoutWidgets()
    {
        // The tree fills the centre and takes the spare space; the options panel sits below it,
        // with its three checkboxes stacked north, centre and south.
        this.setLayout(new BorderLayout());

        WAPanel actionPanel = new WAPanel();
        actionPanel.setLayout(new BorderLayout(2, 2));

        Border outsideBorder = BorderFactory.createTitledBorder(bundle.getString("ImpactAnalysisTab.Options.Border.Title.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(0, 5, 5, 5);
        CompoundBorder compoundBorder = new CompoundBorder(outsideBorder, insideBorder);
        actionPanel.setBorder(compoundBorder);

        actionPanel.add(cb_addAndUpdateColumns, BorderLayout.NORTH);
        actionPanel.add(cb_addNewColumns, BorderLayout.CENTER);
        actionPanel.add(cb_recommendedColumns, BorderLayout.SOUTH);

        add(m_impactAnalysisPanel, BorderLayout.CENTER);
        add(actionPanel, BorderLayout.SOUTH);

        cb_addAndUpdateColumns.requestFocus();
    }


    /**
     * Refuses to advance when no option is checked, showing an error and focusing the first box;
     * otherwise the result is the tree panel's own validation.
     */
    public boolean validateData()
    {
        if (!m_bAddAndUpdateColumns && !m_bAddNewColumnsOnly && !m_bUpdateRecommendedColumnsOnly)
        {
            MessageUtil.displayMessage(bundle.getString("ImpactAnalysisTab.SelectOptions.txt"), bundle.getString("Common.Select.txt"),
                                       javax.swing.JOptionPane.ERROR_MESSAGE);
            cb_addAndUpdateColumns.requestFocus();
            return false;
        }

        // if one of the options above was checked, then do validation for the m_impactAnalysisPanel panel
        return m_impactAnalysisPanel.validateData();
    }


    /**
     * Only the load direction, with saveToModel false, does any work; saving returns true without
     * changes, and the flags are published by onNext instead. The first load builds and lays out
     * the widgets. That must come before initializeData, because the panel finds the wizard
     * through its own top-level ancestor, which it has only after layoutWidgets has added it to
     * this tab.
     */
    public boolean doDataExchange(boolean saveToModel) throws MdException
    {
        WAWizardDialog waWizardDialog = ((WAWizardDialog) getTopLevelAncestor());

        if (!saveToModel)
        {
            if (!m_bInitialized)
            {
                initialize();
                layoutWidgets();
                m_bInitialized = true;
            }

            // Read again on every visit, so going back and changing the table selection rebuilds
            // the tree.
            ArrayList selectedStagedTables = (ArrayList) waWizardDialog.getWizardData("SelectedStagedTablesList");
            m_impactAnalysisPanel.initializeData(selectedStagedTables);
            setHasBeenShown(true);
        }

        return true;
    }


    public void onNext()
    {
        WAWizardDialog waWizardDialog = ((WAWizardDialog) getTopLevelAncestor());

        // Stored as Boolean objects under fixed keys; each call writes the current state of all
        // three options.
        waWizardDialog.replaceWizardData("AddAndUpdateColumns", new Boolean(m_bAddAndUpdateColumns));
        waWizardDialog.replaceWizardData("AddNewColumnsOnly", new Boolean(m_bAddNewColumnsOnly));
        waWizardDialog.replaceWizardData("UpdateRecommendedColumnsOnly", new Boolean(m_bUpdateRecommendedColumnsOnly));
    }


    public void onBack()
    {
        // Do nothing
    }


    /**
     * Builds the finish summary of the selected options.
     */
    public String createFinishString()
    {
        // One line per option, each filled with the bundle's Yes or No text.
        StringBuffer finishString = new StringBuffer();
        finishString.append(bundle.getString("ImpactAnalysisTab.Finish.Options.txt"));

        finishString.append(bundle.formatString("ImpactAnalysisTab.Finish.AddAndUpdateColumns.fmt", (m_bAddAndUpdateColumns ? bundle
            .getString("Common.Yes.txt") : bundle.getString("Common.No.txt"))));
        finishString.append(bundle.formatString("ImpactAnalysisTab.Finish.AddNewColumnsOnly.fmt", (m_bAddNewColumnsOnly ? bundle
            .getString("Common.Yes.txt") : bundle.getString("Common.No.txt"))));
        finishString.append(bundle.formatString("ImpactAnalysisTab.Finish.UpdateRecommendedColumnsOnly.fmt", (m_bUpdateRecommendedColumnsOnly ? bundle
            .getString("Common.Yes.txt") : bundle.getString("Common.No.txt"))));

        return finishString.toString();

    }
}
