package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.actions.BrowseFolderLocationAction;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.common.util.WorkspaceServerKeepAlive;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.plugins.view.SimpleITDataMartBrowseObjectImpl;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAComboBox;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusListener;
import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Panel for selecting an IT Data Mart and a folder location.
 */
public class LocationPanel extends WAPanel {

	private static final long serialVersionUID = 1L;

	private WAdminResource bundle = WAdminResource.getBundle(LocationPanel.class);

	private ArrayList m_alITDataMarts = null;

	// Used for exporting or importing to only one repository
	private String m_resposIDFilter;
	private JLabel m_lblITDataMart;
	private WAComboBox m_comboBoxITDataMart;
	private WATextField m_txtITDataMart = null;
	private JLabel m_lblFolder;
	private WATextField m_txtFolder;
	private JButton m_btnFolder;
	private String m_displayFolderValidateMessage = null;

	private boolean m_bShowITDataMart;
	private boolean m_bShowITDataMartDropDown;
	private boolean m_bShowFolder;
	private BrowseFolderLocationAction m_actFolder;

	private SimpleITDataMartBrowseObjectImpl m_selectedITDatamart = null;
	// The IT Data Mart for the job
	private ITDataMart m_ITDataMart = null;

	// The Workspace Servers and Server operating system vars
	private WorkspaceServerKeepAlive m_appServerKeepAlive = null;
	private WsAppServer m_wsAppServer = null;
	private String m_operatingSystem = null;
	private boolean m_isZOS = false;

	private String m_fileDevice = null;
	private String m_fileSpacePrimary = null;
	private String m_fileSpaceSecondary = null;
	private String m_fileNoOfVolumes = null;

	// The actual SAS Library used in the job
	private ILibrary m_iLibrary = null;

	private OMRAdapter m_omrAdapterWizard = null;

	// -------------------------------------------------------------------------

	/**
	 * Create a location panel whose IT Data Mart selection is shown as a read-only text field.
	 * 
	 * @param bShowITDataMart flag indicating if IT Data Mart selection is shown
	 * @param bShowFolder flag indicating if folder selection is shown
	 */
	public LocationPanel(boolean bShowITDataMart, boolean bShowFolder) {
		this(bShowITDataMart, false, bShowFolder);
	}

	/**
	 * Create a location panel.
	 * 
	 * @param bShowITDataMart flag indicating if IT Data Mart selection is shown
	 * @param bShowITDataMartDropDown flag indicating what type of IT Data Mart selection is shown
	 * @param bShowFolder flag indicating if folder selection is shown
	 */
	public LocationPanel(boolean bShowITDataMart, boolean bShowITDataMartDropDown, boolean bShowFolder) {

		m_bShowITDataMart = bShowITDataMart;
		m_bShowITDataMartDropDown = bShowITDataMartDropDown;
		m_bShowFolder = bShowFolder;

		initializeData();
		initialize();
		layoutWidgets();

		// One visible row needs a height of 60 and two rows need 90, with a fixed width of 500.
		int height = 90;
		if ((!m_bShowITDataMart) || (!m_bShowFolder)) {
			height = 60;
		}
		setPreferredSize(new Dimension(500, height));
	}

	// --------------------------------------------------------------------------

	/**
	 * Initialize data for the panel.
	 */
	private void initializeData() {

		// The mart list is only fetched when the drop-down is used; initialize relies on it being
		// loaded first.
		if (m_bShowITDataMart && m_bShowITDataMartDropDown) {
			m_alITDataMarts = VisualUtil.getITDataMarts();
		}
	}

	/**
	 * Initialize widgets for the panel.
	 */
	protected void initialize() {

		// Determine which controls will be used
		if (m_bShowITDataMart) {
			if (m_bShowITDataMartDropDown) {
				m_comboBoxITDataMart = new WAComboBox(m_alITDataMarts.toArray(), true, true);
				m_comboBoxITDataMart.setMinimumSize(new Dimension(350, 22));
				m_comboBoxITDataMart.setToolTipText(bundle.getString("LocationPanel.ITDataMart.Label.tip"));
				m_lblITDataMart = WsUIUtilities.createLabelForComponent(m_comboBoxITDataMart,
						bundle.getString("LocationPanel.ITDataMart.Label.txt"));
				listenForDataChangesTo(m_comboBoxITDataMart);
			} else {
				m_txtITDataMart = new WATextField(30);
				// The same behavior value is applied to the folder field; both fields are filled
				// by code, not typed by the user.
				m_txtITDataMart.setBehavior(2);
				m_lblITDataMart = WsUIUtilities.createLabelForComponent(m_txtITDataMart,
						bundle.getString("LocationPanel.ITDataMart.Label.txt"));
			}
		}

		if (m_bShowFolder) {
			m_txtFolder = new WATextField();
			m_txtFolder.setBehavior(2);
			m_txtFolder.setToolTipText(bundle.getString("LocationPanel.FolderLocation.Label.tip"));
			m_lblFolder = WsUIUtilities.createLabelForComponent(m_txtFolder,
					bundle.getString("LocationPanel.FolderLocation.Label.txt"));

			m_actFolder = new BrowseFolderLocationAction(this, m_txtFolder);
			m_btnFolder = WsUIUtilities.createTextButton(m_actFolder);
		}
	}

	/**
	 * Layout the widgets onto the panel.
	 */
	protected void layoutWidgets() {

		setLayout(new GridBagLayout());

		if (m_bShowITDataMart) {
			add(m_lblITDataMart,
					new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
							GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));

			if (m_bShowITDataMartDropDown) {
				add(m_comboBoxITDataMart,
						new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
								GridBagConstraints.HORIZONTAL, new Insets(0, 14, 5, 0), 0, 0));
			} else {
				add(m_txtITDataMart,
						new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
								GridBagConstraints.HORIZONTAL, new Insets(0, 14, 5, 0), 0, 0));
			}
		}

		if (m_bShowFolder) {
			add(m_lblFolder,
					new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 35), 0, 0));
			add(m_txtFolder,
					new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
							GridBagConstraints.HORIZONTAL, new Insets(5, 14, 0, 0), 0, 0));
			add(m_btnFolder,
					new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
							GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		}

		String borderTitle = bundle.getString("LocationPanel.Border.Title.txt");
		setBorderTitle(borderTitle);
	}

	// --------------------------------------------------------------------------

	public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException {

		if (!bSaveToModel) {
			WAWizardDialog waWizardDialog = (WAWizardDialog) this.getTopLevelAncestor();
			if (waWizardDialog != null)
				m_omrAdapterWizard = (OMRAdapter) waWizardDialog.getWizardData("omrAdapterWizard");
		}
		return true;
	}

	/**
	 * Validates if an ITDataMart and folder was selected, if not, a message
	 * is shown to the user.
	 * 
	 * @return true if data is valid
	 */
	public boolean validateData() {

		// In text field mode a missing mart means loading failed, so a load error is shown rather
		// than a selection error.
		if (m_bShowITDataMart && getSelectedITDataMart() == null) {
			if (m_bShowITDataMartDropDown) {
				MessageUtil.displayMessage(bundle.getString("LocationPanel.NoITDataMart.txt"),
						bundle.getString("LocationPanel.SelectionError.txt"),
						0);
				m_comboBoxITDataMart.requestFocus();
			} else {
				MessageUtil.displayMessage(bundle.getString("LocationPanel.LoadITDataMartError.msg.txt"),
						bundle.getString("LocationPanel.LoadError.txt"),
						0);
				m_txtITDataMart.requestFocus();
			}
			return false;
		}

		if (m_bShowFolder && getSelectedTree() == null) {
			if (m_displayFolderValidateMessage != null) {
				MessageUtil.displayMessage(m_displayFolderValidateMessage, 0);
			} else {
				MessageUtil.displayMessage((bundle.getString("LocationPanel.NoFolderError.txt")),
						0);
			}
			m_txtFolder.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Stops the keep-alive thread before closing the workspace server it keeps alive; nothing
	 * happens if no server was created.
	 */
	public void saveSettingsAndCleanUp() {

		if (m_wsAppServer != null) {
			if (m_appServerKeepAlive != null) {
				m_appServerKeepAlive.interrupt();
			}
			m_wsAppServer.close();
		}
	}

	// --------------------------------------------------------------------------

	/**
	 * Adds or removes a border for this panel and adds the given title which is displayed
	 * on the border.
	 * 
	 * @param borderTitle title to display on panel border.
	 */
	public void setBorderTitle(String borderTitle) {

		// A null title removes the border entirely, including the inner spacing.
		if (borderTitle == null) {
			setBorder(null);
		} else {
			// Create a titled border with extra border spacing
			Border outsideBorder = BorderFactory.createTitledBorder(borderTitle);
			Border insideBorder = BorderFactory.createEmptyBorder(0, 5, 5, 5);
			CompoundBorder compoundBorder = new CompoundBorder(outsideBorder, insideBorder);
			setBorder(compoundBorder);
		}
	}

	/**
	 * Changes nls properties for widgets in the component.
	 * 
	 * @param folderBundle Resource containing the nls properties.
	 * @param prefix prefix used for retrieving properties.
	 */
	public void changeFolderLocationAttribute(WAdminResource folderBundle, String prefix) {

		if (m_bShowFolder) {
			String locationLabel = folderBundle.getString(prefix + ".Location.txt");
			String locationToolTip = folderBundle.getString(prefix + ".Location.tip");
			String browseLabel = folderBundle.getString(prefix + ".Browse.txt");
			String browseToolTip = folderBundle.getString(prefix + ".Browse.tip");
			VisualUtil.setLabelForComponent(m_lblFolder, m_txtFolder, locationLabel);
			m_txtFolder.setToolTipText(locationToolTip);
			VisualUtil.setLabelForComponent(m_btnFolder, null, browseLabel);
			m_btnFolder.setToolTipText(browseToolTip);
			m_displayFolderValidateMessage = folderBundle.getString(prefix + ".ValidateMessage.txt");
		}
	}

	public void addFocusListenerOnComboBox(FocusListener focusListener) {

		if (m_bShowITDataMartDropDown) {
			m_comboBoxITDataMart.addFocusListener(focusListener);
		}
	}

	/**
	 * Publishes this panel's state into the wizard under fixed keys, or clears it; the volume
	 * count key is written only when publishing and is never cleared.
	 */
	public void updateWizardData(WAWizardDialog waWizardDialog, boolean bClearData) {

		if (bClearData) {

			// Add or remove the Workspace Server Objects and OS attributes
			waWizardDialog.replaceWizardData("ITDataMart", null);
			waWizardDialog.replaceWizardData("ITDataMartSimpleObject", null);
			waWizardDialog.replaceWizardData("AppServerKeepAlive", null);
			waWizardDialog.replaceWizardData("AppServerObject", null);
			waWizardDialog.replaceWizardData("AppServerOS", null);
			waWizardDialog.replaceWizardData("FolderLocation", null);
			waWizardDialog.replaceWizardData("SASLibrary", null);
			// z/OS System options
			waWizardDialog.replaceWizardData("FILEDEV", null);
			waWizardDialog.replaceWizardData("FILESPPRI", null);
			waWizardDialog.replaceWizardData("FILESPSEC", null);

		} else {

			// Add or remove the Workspace Server Objects and OS attributes
			waWizardDialog.replaceWizardData("ITDataMart", getITDataMart());
			waWizardDialog.replaceWizardData("ITDataMartSimpleObject", getSelectedITDataMart());
			waWizardDialog.replaceWizardData("AppServerKeepAlive", getAppServerKeepAlive());
			waWizardDialog.replaceWizardData("AppServerObject", getWsAppServer());
			waWizardDialog.replaceWizardData("AppServerOS", getOperatingSystem());
			waWizardDialog.replaceWizardData("FolderLocation", getSelectedTree());
			waWizardDialog.replaceWizardData("SASLibrary", getLibrary());
			// z/OS System options
			waWizardDialog.replaceWizardData("FILEDEV", m_fileDevice);
			waWizardDialog.replaceWizardData("FILESPPRI", m_fileSpacePrimary);
			waWizardDialog.replaceWizardData("FILESPSEC", m_fileSpaceSecondary);
			waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", m_fileNoOfVolumes);
		}
	}

	/**
	 * @return The current IT Data Mart...
	 */
	public ITDataMart getITDataMart() {
		return m_ITDataMart;
	}

	/**
	 * Used to set the selected IT Data Mart based on the id specified
	 * 
	 * @param itDataMartId id of the IT Data Mart to select
	 */
	public void setSelectedITDataMart(String itDataMartId) {

		if (m_bShowITDataMart) {
			if (m_bShowITDataMartDropDown) {
				int iSize = m_alITDataMarts.size();
				SimpleITDataMartBrowseObjectImpl simpleITDataMartBrowseObjectImpl;
				// Looks for the id by linear scan with equals, so the first entry with a matching
				// id is selected.
				for (int i = 0; i < iSize; i++) {
					simpleITDataMartBrowseObjectImpl = (SimpleITDataMartBrowseObjectImpl) m_alITDataMarts.get(i);
					if (simpleITDataMartBrowseObjectImpl.getID().equals(itDataMartId)) {
						setSelectedITDataMart(simpleITDataMartBrowseObjectImpl);
						return;
					}
				}
			} else {
				setSelectedITDataMart(VisualUtil.getITDataMart(itDataMartId));
			}
		}
	}

	/**
	 * Called to set the selected IT Data Mart...
	 * 
	 * @param selectedITDatamart IT Data Mart to set
	 */
	public void setSelectedITDataMart(SimpleITDataMartBrowseObjectImpl selectedITDatamart) {

		if (m_bShowITDataMart) {
			if (m_bShowITDataMartDropDown) {
				m_comboBoxITDataMart.setSelectedItem(selectedITDatamart);
			} else {
				// In text field mode the argument must not be null, because its name is shown in
				// the text field.
				m_selectedITDatamart = selectedITDatamart;
				m_txtITDataMart.setText(m_selectedITDatamart.getName());
			}
		}
	}

	/**
	 * @return Returns the IT Data Mart the user selected.
	 */
	public SimpleITDataMartBrowseObjectImpl getSelectedITDataMart() {
		if (m_bShowITDataMart) {
			if (m_bShowITDataMartDropDown) {
				SimpleITDataMartBrowseObjectImpl selectedITDatamart =
					(SimpleITDataMartBrowseObjectImpl) m_comboBoxITDataMart.getSelectedItem();
				return selectedITDatamart;
			} else {
				return m_selectedITDatamart;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns the tree the user selected.
	 */
	public Tree getSelectedTree() {
		if (m_bShowFolder) {
			return m_actFolder.getSelectedTree();
		} else {
			return null;
		}
	}

	/**
	 * Sets the custom tree used by the folder browse action.
	 */
	public void setCustomTree(Tree oTree) {
		if (m_bShowFolder) {
			m_actFolder.setCustomTree(oTree);
		}
	}

	/**
	 * Restricts folder navigation of the browse action to the given tree.
	 */
	public void setRestrictNavigationTree(Tree oTree) {
		// Like setCustomTree this does nothing unless folder selection is shown.
		if (m_bShowFolder) {
			m_actFolder.setRestrictNavigationTree(oTree);
		}
	}

	/**
	 * Returns the folder path shown in the folder text field.
	 * 
	 * @return The folder path text
	 */
	public String getCustomTreePath() {
		// Requires a panel built with folder selection shown, since the text field exists only
		// then.
		return m_txtFolder.getText();
	}

	/**
	 * Sets the repository id used to filter the location.
	 * 
	 * @param reposID The repository to use.
	 */
	public void setLocationFilterRepositoryID(String reposID) {
		m_resposIDFilter = reposID;
	}

	/**
	 * Returns the repository id used to filter the location.
	 * 
	 * @return a <code>String</code> representing the repository id to filter <br>
	 *         null <code>String</code> if none was set
	 */
	public String getLocationFilterRepositoryID() {
		return m_resposIDFilter;
	}

	public void requestFocusOnTextField() {
		m_txtFolder.requestFocus();
	}

	public void requestFocusOnComboBox() {
		// Requires drop-down mode, since the combo box exists only then.
		m_comboBoxITDataMart.requestFocus();
	}

	public void setEnabledITDataMartComboBox(boolean enabled) {
		if (m_bShowITDataMartDropDown) {
			m_comboBoxITDataMart.setEnabled(enabled);
		}
	}

	/**
	 * Sets enable on the folder browse button.
	 * 
	 * @param enabled true if the button is enabled, false otherwise.
	 */
	public void setEnabledBrowse(boolean enabled) {
		// Requires a panel built with folder selection shown, since the button exists only then.
		m_btnFolder.setEnabled(enabled);
	}

	public WorkspaceServerKeepAlive getAppServerKeepAlive() {
		return m_appServerKeepAlive;
	}

	public WsAppServer getWsAppServer() {
		return m_wsAppServer;
	}

	public String getOperatingSystem() {
		return m_operatingSystem;
	}

	public boolean isZOS() {
		return m_isZOS;
	}

	public ILibrary getLibrary() {
		return m_iLibrary;
	}

	/**
	 * Helper method to call in order to retrieve the IT Data Mart information for the job and
	 * have it automatically set in the combo box drop down.
	 * 
	 * Validation by the user of the panel should still be performed for valid values.
	 * 
	 * @param abstractDataTransform transform whose job is used; if null, the method does nothing.
	 * 
	 */
	public void autoSelecteITDataMart(AbstractDataTransform abstractDataTransform) throws RemoteException,
			MdException {
		try {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			WAWizardDialog waWizardDialog = (WAWizardDialog) this.getTopLevelAncestor();
			// Returns before reading wizard data when there is no transform or the panel is not
			// yet inside a wizard dialog; the finally block still restores the default cursor.
			if (abstractDataTransform == null || waWizardDialog == null) {
				return;
			}
			m_omrAdapterWizard = (OMRAdapter) waWizardDialog.getWizardData("omrAdapterWizard");

			// Find the ITDMart object associated to the Job
			String jobID = abstractDataTransform.getJob().getID();
			IJob iJob = abstractDataTransform.getJob();
			ITDataMart foundITDataMart = ITMSDataUtil.getITDataMartFor(m_omrAdapterWizard, jobID,
					iJob.getOMRType());

			// Found IT Data Mart for specified job or not
			if (foundITDataMart != null) {
				setSelectedITDataMart(foundITDataMart.getID());
				loadITDataMart(iJob);
				lookForLibrary(abstractDataTransform);
				setEnabledITDataMartComboBox(false);
			} else {
				String sMessage = bundle.getString("LocationPanel.ITDataMart.NotFound.msg.txt");
				MessageUtil.displayMessage(sMessage, 0);
			}
		} finally {
			setCursor(Cursor.getDefaultCursor());
		}
	}

	// ---------------------------------------------------------------------------------

	public void loadITDataMart(IJob iJob) {
		loadITDataMart(getSelectedITDataMart(), iJob);
	}

	private void loadITDataMart(SimpleITDataMartBrowseObjectImpl selectedITDataMart, IJob iJob) {

		try {
			// Build the ITDMart object from the supplied ID
			if (selectedITDataMart == null || m_omrAdapterWizard == null) {
				// With no selection or no adapter, the mart and server references are cleared
				// without closing any open server or stopping its keep-alive thread, and the z/OS
				// option fields keep their earlier values.
				m_ITDataMart = null;
				m_wsAppServer = null;
				m_operatingSystem = "";
				return;
			}

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Resolves the selected mart's Group object and builds the ITDataMart model from it; a
			// null result skips the tree, server and operating system setup below and leaves the
			// previous server and option values in place.
			Group mdo_Group = (Group) m_omrAdapterWizard.acquireOMRObject(selectedITDataMart.getID(), "Group");
			m_ITDataMart = (ITDataMart) m_omrAdapterWizard.acquireObjectUsingTemplate(mdo_Group);

			if (m_ITDataMart != null) {

				// Set the folder tree for IT Data Mart
				if (m_bShowFolder && (iJob != null)) {
					IFolder jobFolder = iJob.getFolder();
					Tree m_jobTree = (Tree) m_omrAdapterWizard.acquireOMRObject(jobFolder.getID(), "Tree");
					setCustomTree(m_jobTree);
					setRestrictNavigationTree(m_jobTree);
				} else {
					Tree mdo_itdmTree = (Tree) m_omrAdapterWizard.acquireOMRObject(m_ITDataMart.getFolder());
					setCustomTree(mdo_itdmTree);
					setRestrictNavigationTree(mdo_itdmTree);
				}

				IServer iServerContext = m_ITDataMart.getServer();
				ServerContext mdo_serverContext = (ServerContext) m_omrAdapterWizard
					.acquireOMRObject(iServerContext);

				// Use the server context of the SAS Workspace server to
				// create the workspace server. If a workspace server object created
				// already, close it, interrupt the KeepAlive thread and recreate
				if (m_wsAppServer != null) {
					if (m_appServerKeepAlive != null) {
						m_appServerKeepAlive.interrupt();
					}
					m_wsAppServer.close();
				}
				m_wsAppServer = WsAppServer.createAppServer(mdo_serverContext);
				// The keep-alive thread is started only after the server exists, and
				// saveSettingsAndCleanUp interrupts it before closing the server, the same order
				// used above.
				m_appServerKeepAlive = new WorkspaceServerKeepAlive(m_wsAppServer);
				m_appServerKeepAlive.start();
				m_operatingSystem = FoundationUtils.getOperatingSystem(m_wsAppServer);
				// The z/OS check compares the reported operating system to "OS" ignoring case; any
				// other value, including an empty string, counts as not z/OS.
				m_isZOS = m_operatingSystem.equalsIgnoreCase("OS");

				if (m_isZOS) {
					// Get z/OS system options
					m_fileDevice = FoundationUtils.getSASOption(getWsAppServer(), "FILEDEV");
					m_fileSpacePrimary = FoundationUtils.getSASOption(getWsAppServer(), "FILESPPRI");
					m_fileSpaceSecondary = FoundationUtils.getSASOption(getWsAppServer(), "FILESPSEC");
					m_fileNoOfVolumes = FoundationUtils.getSASOption(getWsAppServer(), "DEFAULT_VOLUME_IS_1");
				}
			}

		} catch (RemoteException ex) {
			Workspace.handleRemoteException(ex);
		} catch (MdException ex) {
			// Metadata failures are reported to the user and swallowed, so callers cannot tell a
			// failed load from a successful one except by checking getITDataMart.
			MessageUtil.displayMetadataExceptionMessage(new MdException(ex), "Writing");
		} finally {
			setCursor(Cursor.getDefaultCursor());
		}
		return;
	}

	private void lookForLibrary(AbstractDataTransform abstractDataTransform) {

		IDataObject[] iDataTargets = abstractDataTransform.getDataTargets();
		ILibrary iLibrary = null;
		for (int i = 0; i < iDataTargets.length; i++) {
			iLibrary = ((IPhysicalTable) iDataTargets[i]).getLibrary();
			if (iLibrary != null) {
				m_iLibrary = iLibrary;
			}
		}
	}
}
