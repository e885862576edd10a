/*
 * A property tab for an AggregationTransformationModel that holds a FilterPanel above a single
 * check box for the model's purge-input-table flag. The constructor builds the filter panel first.
 * initialize() then creates the check box panel, wires the filter panel into the tab's undo
 * manager and change listening, and sets both borders, and layoutWidgets() places the two panels.
 * Loading and storing go to the filter panel first, then copy the purge flag between check box and
 * model. Validation asks the filter panel alone.
 */
package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.FilterPanel;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class FilterTab extends WAPropertyTab {

    private static final long           serialVersionUID  = 1L;

    private static WAdminResource       bundle            = new WAdminResource(FilterTab.class);

    protected FilterPanel               m_filterPanel     = null;

    protected JPanel                    m_purgePanel      = null;

    protected JCheckBox                 m_purgeInputCB    = null;

    /**
     * Passed to the FilterPanel constructor. Because the field is static and not final, a change
     * affects only tabs built afterwards.
     */
    public static int                   PREFERRED_NAME_WIDTH = 255;

    public static int                   PREFERRED_EXPR_WIDTH = 365;

    protected AggregationTransformationModel m_aggModel      = null;

    /**
     * Constructor FilterTab
     * 
     * @param aggModel
     * @throws MdException
     */
    public FilterTab(AggregationTransformationModel aggModel) throws MdException
    {
        super();

        // The tab's name comes from the resource bundle.
        super.setName(bundle.getString("FilterTab.Title.txt")); //$NON-NLS-1$

        m_aggModel = aggModel;
        // Must be created before initialize(), which sets this panel's undo manager and border.
        m_filterPanel = new FilterPanel(aggModel, PREFERRED_NAME_WIDTH, PREFERRED_EXPR_WIDTH);

        // Order matters: initialize() creates m_purgePanel, which layoutWidgets() then adds to the
        // tab.
        initialize();
        layoutWidgets();
    }

    public void populateStore() throws MdException
    {
        m_filterPanel.populateStore();
    }

    /**
     * Update the view with the data objects
     * 
     * @throws MdException
     * @throws RemoteException
     */
    public void moveDataToView() throws MdException, RemoteException
    {
        m_filterPanel.moveDataToView();
        // With no model the check box keeps whatever state it already has.
        if (m_aggModel != null)
            m_purgeInputCB.setSelected(m_aggModel.isPurgeInputTable());
    }

    @Override
    public void moveDataToStore() throws MdException, RemoteException
    {
        m_filterPanel.moveDataToStore();
        // The purge flag is written only when a model exists. Filter data is stored whether or not
        // it does.
        if (m_aggModel != null)
            m_aggModel.setPurgeInputTable(m_purgeInputCB.isSelected());
    }

    @Override
    public boolean validateData()
    {
        // The check box needs no validation, so the result is the filter panel's alone.
        return m_filterPanel.validateData();
    }

    @Override
    public void updateWorkspaceUIComponents(boolean bActive)
    {
        if (m_filterPanel != null)
            m_filterPanel.updateWorkspaceUIComponents(bActive);
    }

    /**
     * Construct the widgets
     */
    protected void initialize()
    {
        m_purgePanel = new JPanel();
        m_purgePanel.setLayout(new BorderLayout());
        // The check box label comes from the bundle key given here.
        m_purgeInputCB = WsUIUtilities.createCheckBox(bundle, "FilterTab.Label.PurgeInputTable", //$NON-NLS-1$
                5);
        // WEST gives the check box its preferred width at the left edge instead of stretching it
        // across the panel.
        m_purgePanel.add(m_purgeInputCB, BorderLayout.WEST);

        // Hands the tab's inherited undo manager to the filter panel and registers the panel with
        // the tab's change listening.
        m_filterPanel.setWAUndoManager(getWAUndoManager());
        listenForDataChangesTo(m_filterPanel);

        m_filterPanel.setBorder(getBorder(bundle.getString("FilterTab.Filters.BorderTitle.txt"))); //$NON-NLS-1$
        m_purgePanel.setBorder(getBorder(bundle.getString("FilterTab.PurgeInputTable.BorderTitle.txt"))); //$NON-NLS-1$
    }

    /**
     * put the widgets on the panel
     */
    protected void layoutWidgets()
    {
        // The filter panel in CENTER takes all leftover space, while the purge panel in SOUTH
        // keeps its preferred height.
        setLayout(new BorderLayout());
        add(m_filterPanel, BorderLayout.CENTER);
        add(m_purgePanel, BorderLayout.SOUTH);
    }

    /**
     * @return a titled border with an empty inner padding
     */
    private CompoundBorder getBorder(String borderTitle)
    {
        Border outsideBorder = BorderFactory.createTitledBorder(borderTitle);
        Border insideBorder = BorderFactory.createEmptyBorder(5, // top
                10, // left
                5, // bottom
                10 // right
        );
        // The title border is drawn outside, with an inner gap of 5 pixels top and bottom and 10
        // pixels left and right.
        return new CompoundBorder(outsideBorder, insideBorder);
    }
}
