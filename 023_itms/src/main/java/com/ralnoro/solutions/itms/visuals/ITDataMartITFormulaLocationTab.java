package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.plugins.view.SimpleITDataMartBrowseObjectImpl;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.rmi.RemoteException;

/**
 * This wizard tab shows the IT Data Mart location and the location of the IT Data Mart's anchor formula.
 * 
 */

public class ITDataMartITFormulaLocationTab extends WsDescriptionWizardTab
{
    private static final long serialVersionUID = 1L;

    private static WAdminResource bundle = new WAdminResource(ITDataMartITFormulaLocationTab.class);

    private boolean m_bInitialized = false;

    /**
     * The panel that shows the location of the IT Data Mart
     */
    private LocationPanel m_itDataMartLocationPanel = null;

    /**
     * The panel that shows the location of the formula
     */
    private LocationPanel m_formulaLocationPanel = null;

    /**
     * The Adapter Key
     */
    private String m_adapterKey = null;

    /**
     * The Adapter Diplay Type
     */
    private String m_adapterDisplayType = null;

    /**
     * The wizard's Data Model
     */
    private AbstractDataTransform m_abstractDataTransformationModel = null;

    /**
     * Indicate whether the user should have the option to show the IT Anchor Formula Location pane.
     */
    private boolean b_showFormula = false;

    /**
     * Constructor
     */
    public ITDataMartITFormulaLocationTab(AbstractDataTransform abstractDataTransformationModel)
    {
        this(abstractDataTransformationModel, true);
    }

    /**
     * Constructor
     * 
     * @param showFormula A boolean indicating whether the IT Anchor Formula Location pane should appear.
     */
    public ITDataMartITFormulaLocationTab(
            AbstractDataTransform abstractDataTransformationModel, boolean showFormula)
    {
        this(bundle.getString("ITDataMartITFormulaLocationTab.Description.txt"),
                abstractDataTransformationModel, showFormula);
    }

    /**
     * Constructor.
     * 
     * @param sTabDesc The Description of the tab to display to the user.
     * @param abstractDataTransformationModel The Data Model
     * @param showFormula A boolean indocation whether the IT Anchor Formula Location pane should appear.
     */
    public ITDataMartITFormulaLocationTab(String sTabDesc, AbstractDataTransform abstractDataTransformationModel,
            boolean showFormula)
    {
        super(sTabDesc);
        m_abstractDataTransformationModel = abstractDataTransformationModel;
        b_showFormula = showFormula;
        // The adapter key and display type are set only for staging models. For any other model
        // the key stays null, and the finish text leaves out the adapter line.
        if (abstractDataTransformationModel instanceof AbstractStagingTransformationModel)
        {
            m_adapterKey = ((AbstractStagingTransformationModel) abstractDataTransformationModel).getAdapterKey();
            m_adapterDisplayType = ((AbstractStagingTransformationModel) abstractDataTransformationModel).getDisplayType();
        }
        initialize();
        layoutWidgets();
    }

    /**
     * Initialize the UI
     */
    @Override
    protected void initialize()
    {
        super.initialize();

        m_itDataMartLocationPanel = new LocationPanel(true, true);
        // The formula panel exists only when showFormula is true. Every later use is guarded by
        // b_showFormula, because the field is otherwise null.
        if (b_showFormula)
        {
            m_formulaLocationPanel = new LocationPanel(false, true);
            m_formulaLocationPanel.setBorderTitle(bundle
                    .getString("ITDataMartITFormulaLocationTab.Formula.Border.Title.txt"));
            m_formulaLocationPanel.changeFolderLocationAttribute(bundle,
                    "ITDataMartITFormulaLocationTab.Formula");
        }
    }

    /**
     * Layout the Widgets
     */
    protected void layoutWidgets()
    {
        // Two rows and one column with a 30-pixel vertical gap: the data mart panel on top, the
        // formula panel below when shown.
        setLayout(new AutoSizingGridLayout(2, 1, 0, 30));
        add(m_itDataMartLocationPanel);
        if (b_showFormula)
        {
            add(m_formulaLocationPanel);
        }
    }

    /**
     * Selects the IT Data Mart of the data model in the location panel.
     */
    private void initializeData() throws RemoteException, MdException
    {
        m_itDataMartLocationPanel.autoSelecteITDataMart(m_abstractDataTransformationModel);
    }

    /**
     * Initializes the data once, as soon as this tab is inside a wizard dialog.
     * 
     * @param bSaveToModel true if saving data to model or false if updating view
     * @return always true
     */
    public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException
    {
        // Data is loaded only once, and only after the tab sits inside a window. Before that the
        // top-level ancestor is null, so loading is put off to a later call.
        if (!m_bInitialized)
        {
            WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
            if (waWizardDialog != null)
            {
                initializeData();
                m_bInitialized = true; // has been initialized
            }
        }
        return true;
    }

    /**
     * This is called when you press the next button on the wizard dialog.
     */
    @Override
    public void onNext()
    {
        WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
        m_itDataMartLocationPanel.updateWizardData(waWizardDialog, false); // save data
        if (b_showFormula)
        {
            // Stores the chosen formula tree under "FormulaLocation". onBack removes the same key,
            // so going back and then forward again leaves no stale entry.
            waWizardDialog.replaceWizardData("FormulaLocation", m_formulaLocationPanel.getSelectedTree());
        }
    }

    /**
     * This is called when you press the Back button on the wizard dialog.
     */
    @Override
    public void onBack()
    {
        WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
        m_itDataMartLocationPanel.updateWizardData(waWizardDialog, true); // restore data
        if (b_showFormula)
        {
            waWizardDialog.removeWizardData("FormulaLocation");
        }
    }

    /**
     * Validates the location panels.
     * 
     * @precondition none
     * @postcondition true is returned if all the input is valid.
     */
    @Override
    public boolean validateData()
    {
        if (!m_itDataMartLocationPanel.validateData())
        {
            return false;
        }

        if (b_showFormula)
        {
            if (!m_formulaLocationPanel.validateData())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Saves the settings of the IT Data Mart location panel.
     */
    @Override
    public void saveSettingsAndCleanUp()
    {
        m_itDataMartLocationPanel.saveSettingsAndCleanUp(); // save data
    }

    /**
     * This shows what selections that the user chose
     */
    @Override
    public String createFinishString()
    {
        SimpleITDataMartBrowseObjectImpl selectedDM = m_itDataMartLocationPanel.getSelectedITDataMart();
        String appServerName = "";
        try
        {
            // If the server name can't be read, the finish text shows an empty server name instead
            // of failing.
            appServerName = m_itDataMartLocationPanel.getWsAppServer().getServerContext().getName();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }

        String finishString = "";

        // The adapter line appears only for staging models, where the constructor set the key.
        if (m_adapterKey != null)
        {
            finishString = finishString
                    + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.AdapterName.msg.fmt",
                            m_adapterDisplayType);
        }

        finishString = finishString
                + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.ITDataMart.msg.fmt", selectedDM.getName());

        finishString = finishString
                + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.AppServer.msg.fmt", appServerName);

        finishString = finishString
                + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.ObjectLocation.msg.fmt",
                        m_itDataMartLocationPanel.getCustomTreePath());

        if (b_showFormula)
        {
            finishString = finishString
                    + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.FormulaLocation.msg.fmt",
                            m_formulaLocationPanel.getCustomTreePath());
        }

        if (m_itDataMartLocationPanel.getLibrary() != null)
        {
            finishString = finishString
                    + bundle.formatString("ITDataMartITFormulaLocationTab.Finish.SASLibrary.msg.fmt",
                            m_itDataMartLocationPanel.getLibrary().getName());
        }

        return finishString;
    }

    /**
     * Set the location of the IT Data Mart and show it
     * 
     * @param oTree
     */
    public void setLocationTree(Tree oTree)
    {
        m_itDataMartLocationPanel.setCustomTree(oTree);
    }

    /**
     * Set the location of the Formula and show it
     * 
     * @param oTree
     */
    public void setFormulaTree(Tree oTree)
    {
        if (b_showFormula)
        {
            m_formulaLocationPanel.setCustomTree(oTree);
        }
    }

}
