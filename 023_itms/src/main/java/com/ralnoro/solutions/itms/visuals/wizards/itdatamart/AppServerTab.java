package com.ralnoro.solutions.itms.visuals.wizards.itdatamart;

import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.common.util.WorkspaceServerKeepAlive;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.visuals.WsAppServerPanel;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

/**
 * This tab selects the application server on which the data mart is built. Replacement
 * data for this object includes "AppServerObject", "AppServerName", "AppServerContext",
 * "AppServerOS", "FILEDEV", "FILESPPRI", "FILESPSEC", "DEFAULT_VOLUME_IS_1" , and "AppServerKeepAlive".
 */
public class AppServerTab extends WsDescriptionWizardTab {
  private static final long serialVersionUID = 1L;

  /** The WsAppServerPanel that appears in the wizard tab. */
  private WsAppServerPanel m_appPanel;
  
  /** resources */
  private static PluginResourceBundle bundle = new PluginResourceBundle(AppServerTab.class);
  private boolean m_bInitialized = false;

  /**
   * Constructor for the application server tab when creating an IT data mart.
   */
  public AppServerTab() {
    super(bundle.getString("AppServerTab.Description.txt"));
  }

  /**
   * Initialize controls in this tab.
  */
  @Override
  public void initialize() {
    m_appPanel = new WsAppServerPanel();
    m_appPanel.setServerComboBoxToolTipText(bundle.getString("AppServerTab.AppServerComboBoxToolTip.txt"));
    setLayout(new GridBagLayout());
    add(m_appPanel, new GridBagConstraints(0, 0, 3, 3, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0,
        0));
  }

  /**
   * Initializes the panel's controls based on values from the model or saves the state of the panel
   * to the model object each time this tab becomes active.
   * 
   * @param saveToModel if true, save GUI input to the model. If false, initialize the panel's controls based on values from the model.
   * 
   * @return true if the data exchange was successful
   * 
   * @throws RemoteException if a remote error occurs
   * @throws MdException  if a metadata error occurs
   */
  public boolean doDataExchange(boolean saveToModel) throws MdException, RemoteException {
    WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
      
    if (!saveToModel) { // Data is being showed in the panel
        
      // The controls are built lazily, the first time data is shown, rather than in the
      // constructor.
      if (!m_bInitialized) {
          initialize();
          m_bInitialized = true;
      }
        
      // When an existing data mart is present, its server is preselected. Otherwise the panel
      // keeps its own default.
      ITDataMart selectedITDataMart = (ITDataMart)waWizardDialog.getWizardData("ITDataMart");
                   
      if (selectedITDataMart != null) {
          IServer iServerContext = selectedITDataMart.getServer();
          if (iServerContext != null) {
             m_appPanel.setSelectedServerFQID(iServerContext.getID());
          }
      }
        
      m_appPanel.doDataExchange(saveToModel);
    }
    // A save request does nothing here, because onNext stores the panel's selection.
    return true;
  }

  /**
   * Validates the data entered by the user in the tab.
   * <p> 
   * In particular, a connection to the selected application server is tested. If the connection fails, the user is not allowed to advance further in the wizard.
   * </p>
   * 
   * @return true if the data entered in the tab is valid.
   */
  @Override
  public boolean validateData() {
    try {
      WsAppServer newWsAppServer = m_appPanel.getAppServer();
      // The server is opened only if it is not already open. Any failure keeps the user on this
      // tab.
      if (!newWsAppServer.isOpen())
        newWsAppServer.open(true);
    } catch (WsAppServerFailException ex) {
      String localizedMessage = ex.getLocalizedMessage();
      // Uses the formatted message when the exception supplies text, and the generic message
      // otherwise.
      if (localizedMessage != null) {
        MessageUtil.displayMessage(CommonResource.messageString("WsAppServer.Error.msg.fmt", localizedMessage),
            CommonResource.getString("Common.Error.txt"), 0);
      } else {
        MessageUtil.displayMessage(CommonResource.getString("WsAppServer.Error.msg.txt"),
            CommonResource.getString("Common.Error.txt"), 0);
      }
      return false;
    }
    // NEXT is enabled only after the connection succeeds, yet the method still returns the panel's
    // own validation result.
    setConditionState("NEXT");
    return (m_appPanel.validateData());
  }

  /**
   * Processes the <code>NEXT</code> event from the wizard.
   * <p>
   * If there is an error in accessing the application server, an error message is displayed.
   * </p>
   */
  @Override
  public void onNext() {
    super.onNext();
    WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
    try {
      waWizardDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Save the panel's selection

      m_appPanel.doDataExchange(true);

      WsAppServer newWsAppServer = m_appPanel.getAppServer();
      ServerContext newAppServerContext = newWsAppServer.getServerContext();

      String operatingSystem = FoundationUtils.getOperatingSystem(newWsAppServer);

      String fileDevice = null;
      String fileSpacePrimary = null;
      String fileSpaceSecondary = null;
      String fileNoOfVolumes = null;

      // The keep-alive thread starts before any data is published. It is also stored so that the
      // error path, or a later step, can interrupt it.
      WorkspaceServerKeepAlive appServerKeepAlive = new WorkspaceServerKeepAlive(newWsAppServer);
      appServerKeepAlive.start();

      waWizardDialog.replaceWizardData("AppServerObject", newWsAppServer);
      waWizardDialog.replaceWizardData("AppServerKeepAlive", appServerKeepAlive);
      waWizardDialog.replaceWizardData("AppServerName", newWsAppServer.getServerName());
      waWizardDialog.replaceWizardData("AppServerContext", newAppServerContext);
      waWizardDialog.replaceWizardData("AppServerOS", operatingSystem);

      // File options are read only when the reported system is "OS". For other systems all four
      // keys are replaced with null, which clears any values left from an earlier pass.
      if (operatingSystem.equalsIgnoreCase("OS")) {
         fileDevice = FoundationUtils.getSASOption(newWsAppServer, "FILEDEV");
         fileSpacePrimary = FoundationUtils.getSASOption(newWsAppServer, "FILESPPRI");
         fileSpaceSecondary = FoundationUtils.getSASOption(newWsAppServer, "FILESPSEC");
         fileNoOfVolumes = FoundationUtils.getSASOption(newWsAppServer, "DEFAULT_VOLUME_IS_1");
      }

      waWizardDialog.replaceWizardData("FILEDEV", fileDevice);
      waWizardDialog.replaceWizardData("FILESPPRI", fileSpacePrimary);
      waWizardDialog.replaceWizardData("FILESPSEC", fileSpaceSecondary);
      waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", fileNoOfVolumes);

      waWizardDialog.setCursor(null);
    } catch (MdException e) {
      // On a metadata error the keep-alive from the wizard data is stopped and every key this tab
      // sets is cleared, so no stale server is used later.
      WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive)waWizardDialog.getWizardData("AppServerKeepAlive");
      if (appServerKeepAlive != null) {
        appServerKeepAlive.interrupt();
      }
      
      waWizardDialog.replaceWizardData("AppServerObject", null);
      waWizardDialog.replaceWizardData("AppServerKeepAlive", null);
      waWizardDialog.replaceWizardData("AppServerName", null);
      waWizardDialog.replaceWizardData("AppServerContext", null);
      waWizardDialog.replaceWizardData("AppServerOS", null);
      waWizardDialog.replaceWizardData("FILEDEV", null);
      waWizardDialog.replaceWizardData("FILESPPRI", null);
      waWizardDialog.replaceWizardData("FILESPSEC", null);
      waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", null);
      
      waWizardDialog.setCursor(null);
      e.printStackTrace();
      MessageUtil.displayMetadataExceptionMessage(e, CommonResource
          .getString("Common.Metadata.Accessing.txt"));
    } catch (RemoteException e) {
      WorkspaceServerKeepAlive appServerKeepAlive = (WorkspaceServerKeepAlive)waWizardDialog.getWizardData("AppServerKeepAlive");
      if (appServerKeepAlive != null) {
        appServerKeepAlive.interrupt();
      }

      waWizardDialog.replaceWizardData("AppServerObject", null);
      waWizardDialog.replaceWizardData("AppServerKeepAlive", null);
      waWizardDialog.replaceWizardData("AppServerName", null);
      waWizardDialog.replaceWizardData("AppServerContext", null);
      waWizardDialog.replaceWizardData("AppServerOS", null);
      waWizardDialog.replaceWizardData("FILEDEV", null);
      waWizardDialog.replaceWizardData("FILESPPRI", null);
      waWizardDialog.replaceWizardData("FILESPSEC", null);
      waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", null);

      waWizardDialog.setCursor(null);
      e.printStackTrace();
      MessageUtil.displayMessage(CommonResource.getString("WsAppServer.Error.msg.txt"),
          CommonResource.getString("Common.Error.txt"), 0);
    }
  }

  /**
   * Processes the <code>BACK</code> event from the wizard.
   */
  @Override
  public void onBack() {
    super.onBack();
    WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
    waWizardDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    try {
      try {
        m_appPanel.doDataExchange(false);
      } catch (RemoteException e) {
        e.printStackTrace();

      }
    } catch (MdException e) {
      e.printStackTrace();
      MessageUtil.displayMetadataExceptionMessage(e, CommonResource
          .getString("Common.Metadata.Accessing.txt"));
    }

    // Going back drops the server keys. "AppServerKeepAlive" and the file option keys are left in
    // place.
    waWizardDialog.removeWizardData("AppServerObject");
    waWizardDialog.removeWizardData("AppServerName");
    waWizardDialog.removeWizardData("AppServerContext");
    waWizardDialog.removeWizardData("AppServerOS");
    waWizardDialog.setCursor(null);
  }

  /**
   * Saves the panel settings and cleans up.
   */
  @Override
  public void saveSettingsAndCleanUp() {
    super.saveSettingsAndCleanUp();
    m_appPanel.saveSettingsAndCleanUp();
  }

  /**
   * A finish string
   * @return a finish string naming the selected application server
   */
  @Override
  public String createFinishString() {
    String finishString = "";
    try {
      // When the server name cannot be read, the finish string stays empty.
      finishString = bundle.messageString("AppServerTab.Finish.AppServerName.msg.fmt", m_appPanel.getAppServer().getServerName());
    } catch (RemoteException e) {
        e.printStackTrace();
    }

    return finishString;
  }
}
