package com.ralnoro.solutions.itms.visuals.wizards.formula;

import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.ExpressionTab;
import com.ralnoro.solutions.itms.visuals.NameDescriptionTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.wadmin.app.AppFrameworkManager;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.rmi.RemoteException;

/**
 * This is the Information Technology Management Solution wizard for defining a formula. 
 */
public class FormulaWizard extends WAWizardDialog {
  private static final long serialVersionUID = 1L;

  /** The label resources. */
  private static WAdminResource bundle = new WAdminResource(FormulaWizard.class);

  /** The wizard's model. */
  public WATransitionWizardModel _wizardModel = null;

  /** The <code>name and description</code> tab. */
  private NameDescriptionTab m_nameDescriptionTab = null;

  /** The adapters for a formula. */
  private OMRAdapter m_omrAdapterWizard = null;
  private BaseModel m_baseModelWizard = null;

  /**
   * Constructs a wizard for defining an IT formula in the metadata. 
   * 
   * @throws MdException if a metadata error occurs.
   * @throws RemoteException if a remote error occurs.
   */
  public FormulaWizard() throws MdException, RemoteException {
    // Blocks until the workspace is available; the second argument marks the dialog as modal.
    super(Workspace.getWorkspace(), true);

    _wizardModel = new WATransitionWizardModel();

    // Initialize the metadata data in the wizard data list
    initializeData();
    // The model must hold the data from initializeData before it is handed to the dialog, so tabs
    // created afterwards can read "BaseModelWizard" and "omrAdapterWizard".
    setWizardModel(_wizardModel);

    // Initialize the tabs
    addWizardTabs();
  }

  /**
   * Initializes the wizard tabs and other controls.
   */
  private void addWizardTabs() throws MdException {

    // indicate the type of wizard
    replaceWizardData("Which_is_this_wizard", "FORMULA_WIZARD");

    // Set the title here
    String wizardTitle = bundle.getString("FormulaWizard.Title.txt");
    setTitle(wizardTitle);

    // Set the default name here
    String sRandomSuffix;
    String sDefaultName = null;
    int nRandomInt;

    // Draws random suffixes until the name is unused among "TextStore" objects, e.g. the name
    // value plus " 4821". This makes one metadata query per attempt, and the loop has no upper
    // bound.
    do {
      nRandomInt = WsMetadataNameUtil.getRandomInt();
      sRandomSuffix = String.valueOf(nRandomInt);
      sDefaultName = bundle.getString("FormulaWizard.Name.Value.txt") + ' ' + sRandomSuffix;

    } while (!WsMetadataNameUtil.isNameUnique("TextStore", sDefaultName));

    // Create and add the tabs
    setHelpProduct("itmsdis");
    
    // Get Name and Description
    m_nameDescriptionTab = new NameDescriptionTab(
        bundle.getString("FormulaWizard.NameDescriptionTab.Description.txt"), sDefaultName, true, false,
        false, true);
    m_nameDescriptionTab.setHelpProduct("itmsdis");
    m_nameDescriptionTab.setHelpTopic("itms-fw-name");
    addTab(bundle.getString("FormulaWizard.NameDescriptionTab.Title.txt"),
        "NameDescriptionTab", m_nameDescriptionTab, "FormulaInformationImage", null, false);

    ExpressionTab expressionTab = new ExpressionTab();
    expressionTab
        .setDescription(bundle.getString("FormulaWizard.ExpressionTab.Description.txt"));
    expressionTab.setHelpProduct("itmsdis");
    expressionTab.setHelpTopic("itms-fw-expression");
    addTab(bundle.getString("FormulaWizard.ExpressionTab.Title.txt"), "ExpressionTab",
        expressionTab, "FormulaExpressionImage", null, false);

    // Finish
    WizardFinishTab finish = new WizardFinishTab(
        bundle.getString("FormulaWizard.FinishTab.Description.txt"));
    finish.setHelpTopic("itms-fw-summary");
    addTab(bundle.getString("FormulaWizard.FinishTab.Title.txt"), "FinishTab", finish,
        "FinishImage", null, true);

    // Define the transitions between the tabs
    String table[][] = {
        { "NameDescriptionTab", "NEXT", "ExpressionTab" },
        { "ExpressionTab", "NEXT", "FinishTab" } };
    // Only NEXT transitions are listed. FinishTab has no outgoing entry, so it ends the wizard.
    _wizardModel.addTransitions(table);
  }

  /**
   * Initialize data
   */
  private void initializeData() throws RemoteException, MdException {

    m_baseModelWizard = new BaseModel();
    // The adapter takes its name from this class and shares m_baseModelWizard, so objects created
    // in onFinish are saved through the same model.
    m_omrAdapterWizard = new OMRAdapter(m_baseModelWizard, Workspace.getMdFactory(), getClass().getName());
    replaceWizardData("BaseModelWizard", m_baseModelWizard);
    replaceWizardData("omrAdapterWizard", m_omrAdapterWizard);
  }

  /**
   * Based on the transfer flag, updates the dialog box GUI from the data in
   * memory, or updates the data in memory from the dialog box.
   * 
   * @param bSaveToModel if true, data is saved to memory. If false, data is retrieved from memory.
   * @return true if and only if the dialog box data transfer is successful.
   */
  public boolean doDataExchange(boolean bSaveToModel) {
    try {
      // This wizard assumes we're opening the wizard and getting data from
      // metadata
      if (bSaveToModel) {
        // Saving from the dialog is not supported here. A true argument always reports failure
        // without touching metadata.
        return false;
      }
      // The default folder for shared IT formulas is offered in the name tab and stored as
      // "FolderLocation" for onFinish.
      Tree mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(m_omrAdapterWizard,
          "ITMS:SharedITFormulas");
      m_nameDescriptionTab.setCustomTree(mdoFormulaTree);
      replaceWizardData("FolderLocation", mdoFormulaTree);
      return true;
    } catch (MdException e) {
      // After the metadata message is shown, control falls through to the final return false.
      MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
    } catch (RemoteException re) {
      Workspace.handleRemoteException(re);
      return false;
    } catch (ServiceException se) {
      MessageUtil.displayServiceExceptionMessage(se);
      return false;
    }
    return false;
  }

  /**
   * Creates the formula from the wizard data and saves it to the metadata.
   * <p>
   * If an error occurs, a message box describing the error is displayed.
   * </p>
   * 
   * @return true only if the formula was saved.
   */
  protected boolean onFinish() {
    try {
      String name = (String) getWizardData("Name");
      String description = (String) getWizardData("DESCRIPTION");
      String expression = (String) getWizardData("Expression");
      Tree folderTree =  (Tree) getWizardData("FolderLocation");
      
      // Create the formula object
      String sID = m_baseModelWizard.createIDForNewObject(Workspace.getWorkspace().getDefaultRepository().getFQID());
      ITFormula formula = new ITFormula(sID, m_baseModelWizard);
      BaseFolder selectedFolder = new BaseFolder(folderTree.getFQID(), m_baseModelWizard);
      
      // Set the object properties
      formula.setName(name);
      formula.setDescription(description);
      formula.setStoredText(expression);
      formula.setFolder(selectedFolder);
      
      // Save the object
      formula.saveToOMR(m_omrAdapterWizard);
      m_omrAdapterWizard.save();

      // Selects the new formula in the folder tree once the save has succeeded.
      AppFrameworkManager.getInstance().findInFolders(formula, true);
      return true;

    } catch (MdException ex) {
      MessageUtil.displayMessage(ex.getLocalizedMessage(),
          0);
      return false;
    } catch (RemoteException re) {
      // Remote failures are passed to the workspace handler and return false.
      Workspace.handleRemoteException(re);
    }
    return false;
  }

  /** 
   * Disposes the formula wizard.
   * */
  @Override
  public void dispose() {
    // The adapter is released before the dialog is disposed.
    saveSettingsAndCleanUp();
    super.dispose();
  }

  /**
   * Save tab settings and clean up.
   */
  public void saveSettingsAndCleanUp() {
    if (m_omrAdapterWizard != null)
      m_omrAdapterWizard.dispose();
  }

}
