package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * First tab: lets the user pick the operation level, either commit ("0") or report only ("1").
 */
public class OperationLevelTab
    extends WsDescriptionWizardTab
{

    private static final long serialVersionUID = 1L;

    private static WAdminResource bundle =
        new WAdminResource(OperationLevelTab.class);

    private String m_selectedLevel;

    private boolean m_bInitialized;

    private JRadioButton m_rbCommit = null;
    private JRadioButton m_rbReportOnly = null;
    /**
     * Constructor
     *
     * @param tabDescText String containing the first line of the description
     */
     public OperationLevelTab(String tabDescText)
    {
        super(tabDescText);

        // Empty until the tab is first shown; initializeData sets it to "1".
        m_selectedLevel = "";
        m_bInitialized = false;
    }

    protected void layoutWidgets()
    {
        // Four rows, one column: each radio button is followed by its description.
        setLayout( new AutoSizingGridLayout( 4, 1, 5, 5 ) );

        ButtonGroup bGroup = new ButtonGroup();
        RadioButtonListener buttonListener = new RadioButtonListener();

        // The action command is the level code that is stored as "OperationLevel".
        m_rbCommit         = getRadioButton("0", buttonListener, bGroup);
        m_rbReportOnly     = getRadioButton("1", buttonListener, bGroup);

        add(m_rbCommit);
        add(getDescriptionWidget(2, "OperationLevelTab.Description.0.txt", 30));
        add(m_rbReportOnly);
        add(getDescriptionWidget(4, "OperationLevelTab.Description.1.txt", 60));

    }

    private JRadioButton getRadioButton(String key, RadioButtonListener buttonListener,
        ButtonGroup bGroup)
   {
       JRadioButton rButton =
           WsUIUtilities.createRadioButton(bundle, "OperationLevelTab.RadioButton." + key, 5);
       bGroup.add(rButton);
       // The listener copies this action command into m_selectedLevel.
       rButton.setActionCommand(key);
       rButton.addActionListener(buttonListener);
       return rButton;
   }

    private Component getDescriptionWidget(int rows, String resourceKey, int height)
    {
        WATextArea taDescription  = new WATextArea(rows,52);

        taDescription.setPreferredSize(new Dimension(550,height));
        taDescription.setFont(getFont());
        taDescription.setEditable(false);
        // Behavior code 2 is passed to WATextArea.setBehavior as given.
        taDescription.setBehavior( 2 );
        taDescription.setWrapStyleWord(true);
        taDescription.setLineWrap(true);
        taDescription.setText(bundle.getString(resourceKey));
        return taDescription;
    }

    /**
     * Initializes the data for the current tab to apply to the UI.
     *
     */
    private void initializeData()
        throws RemoteException, MdException
    {
        // Runs each time the tab is shown, so an earlier choice is reset to report only when the
        // user comes back to this tab.
        m_rbReportOnly.requestFocus();
        m_rbReportOnly.setSelected(true);
        m_selectedLevel = "1";
    }

    public void setHelpTopic(String helpTopic)
    {
        m_sHelpTopic = helpTopic;
    }

    public void setHelpProduct(String helpProduct)
    {
        m_sHelpProduct = helpProduct;
    }

    /**
     * Performs data exchange from those tabs that take input from the user
     *
     */
    public boolean doDataExchange(boolean bSaveToModel)
        throws MdException, RemoteException
    {
        if (!bSaveToModel)
        {
            // Widgets are built only once; building them again would add a second set of
            // components.
            if (!m_bInitialized)
            {
                layoutWidgets();
                m_bInitialized = true;
            }
            initializeData();
        }
        return true;
    }

    /**
     * Called just before advancing to the next tab.
     */
    public void onNext()
    {

        WAWizardDialog waWizardDialog =
                (WAWizardDialog) getTopLevelAncestor();

        // The top-level ancestor must be the wizard dialog, or this cast fails.
        waWizardDialog.replaceWizardData("OperationLevel", m_selectedLevel);
    }

    /**
     * Called just before the user returns to the previous tab.
     */
    public void onBack()
    {
    }

    public boolean validateData()
    {
        return true;
    }

    /**
     * Perform any clean up that needs to be done.
     */
    public void saveSettingsAndCleanUp()
    {
    }

    /**
     * Creates the summary string that will be displayed on the
     * last page of the wizard.
     *
     * @return the string the contains all the summary information
     */
    public String createFinishString()
    {
        StringBuffer finishString = new StringBuffer();

        finishString.append(bundle.formatString(
            "OperationLevelTab.FinishString.OperationLevel.msg.fmt", 
             getLevelOfOutput()));

        return finishString.toString();
    }

   /**
    * Converts the configration level to text and returns it
    * @return the aws file level
    */
    private String getLevelOfOutput()
    {
        // Converts the code ("0" or "1") to a level number; the result picks the resource key,
        // e.g. level 1 gives "...LevelOfOperation.1.txt".
        int level = ITMSDataUtil.getASWConfigLevel(m_selectedLevel);

        return bundle.getString("OperationLevelTab.Finish.LevelOfOperation."
            + level + ".txt");
    }

    //-------------------------------------------------------------------------
    //---------------     Listener Classes    ---------------------------------
    //-------------------------------------------------------------------------

   /*
    * Listens for any actions performed on radio buttons
    */
   class RadioButtonListener implements ActionListener
  {
        public void actionPerformed(ActionEvent e)
        {
            // Each radio button's action command is its level code.
            m_selectedLevel = e.getActionCommand();
        }
  }

}
