package com.ralnoro.solutions.itms.visuals.adapters.transformation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.plugins.view.SimpleITDataMartBrowseObjectImpl;
import com.ralnoro.solutions.itms.visuals.FileSystemAllocationTab;
import com.ralnoro.solutions.itms.visuals.LocationPanel;
import com.ralnoro.solutions.itms.visuals.NameDescriptionPanel;
import com.ralnoro.solutions.itms.visuals.PathAndBrowse;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * This describes the components of a wizard tab that asks the user for
 * properties of a spin library.
 * 
 * @see WATab
 * @see WsWizmo
 */

public class SpinLibraryTab extends WsDescriptionWizardTab {

	private static final long serialVersionUID = 1L;

	/** Message bundle resources */
	private static WAdminResource bundle = new WAdminResource(
			SpinLibraryTab.class);

	/** Boolean indicates whether or not initialized */
	private boolean m_bInitialized = false;

	/** LocationPanel which gathers and validates the data store */
	private LocationPanel m_itDataMartLocationPanel = null;

	/** JLabel for which references Server */
	private JLabel m_lblServer = null;

	/** WATextField which gathers Server */
	private WATextField m_txtServer = null;

	/** Label for the libref */
	private JLabel m_lblLibref = null;

	/** Contains the libref for the new SAS Library */
	private WATextField m_txtLibref = null;

	/** Contains the library path */
	private PathAndBrowse m_libraryPathAndBrowse = null;
	
	/** Contains name and description for the new SAS Library object */
	private NameDescriptionPanel m_nameDescriptionPanel = null;

	/**
	 * Contains file system allocation options if data mart resides on ZOS
	 * server
	 */
	private FileSystemAllocationTab m_fileSystemAllocationTab = null;

	/** Reference to the staging model */
	private AbstractStagingTransformationModel m_abstractStagingTransformationModel;

	/** ITDataMart object selected for this model, starts as null */
	private ITDataMart m_ITDataMart = null;

	/** The buffer spin library for this model or null if not applicable */
	private BaseLibrary m_spinLibrary = null;
	
	/** The spin sas library for this model or null if not applicable */
	private SASLibrary m_spinSASLibrary = null;

	/** The target library tree from the transformation job */
	private Tree m_libraryTree = null;
	
	/** Reference to the workspace application server object */
	private WsAppServer m_wsAppServer = null;

	/** Operation system of the AppServer being used. */
	private String m_operatingSystem = null;
	
	/** ITDataMart is hosted on ZOS server. */
	private boolean m_isZOS = false;
	
	/** An OMR adapter */
	private OMRAdapter omr = null;
	
	/** A base model */
	private BaseModel m_baseModel = null;
	
	/**
	 * Creates the SpinLibraryTabs content using the default description text.
	 * 
	 * @param abstractStagingTransformationModel
	 *            The AbstractStagingTransformationModel this process flow uses
	 */
	public SpinLibraryTab(AbstractStagingTransformationModel abstractStagingTransformationModel) {
		this(abstractStagingTransformationModel, bundle.getString("SpinLibraryTab.Description.txt"));
	}

	/**
	 * Creates this tab
	 * 
	 * @param abstractStagingTransformationModel
	 *            The AbstractStagingTransformationModel this process flow uses
	 * @param tabDescText
	 *            The text to use for the tab description
	 */
	public SpinLibraryTab(AbstractStagingTransformationModel abstractStagingTransformationModel, String tabDescText) {
		super(tabDescText);
		setName(bundle.getString("SpinLibraryTab.Title.txt"));
		m_abstractStagingTransformationModel = abstractStagingTransformationModel;
		
		setHelpProduct("itmsdis");
		setHelpTopic("itms-stagingtrans-spinlib");
	}

	/**
	 * Initializes widgets for the SpinLibraryTab. The ITDataMart based
	 * LocationPanel is used to show the user the ITDataMart of the job.
	 * 
	 * @see #layoutWidgets() create the layout for these widgets
	 * @see #initializeData() for initialization of the data
	 */
	@Override
	protected void initialize() {
		m_itDataMartLocationPanel = new LocationPanel(true, false);
		
		m_nameDescriptionPanel = new NameDescriptionPanel();
		m_nameDescriptionPanel.setPreferredSize(new Dimension(520, 80));

		m_txtServer = new WATextField(30);
		m_lblServer = WsUIUtilities.createLabelForComponent(m_txtServer, bundle.getString("SpinLibraryTab.Label.Server.txt"));
		// Both text fields use behavior 2, the same setting as each other; the server field is
		// filled from the data mart and is not read back when saving.
		m_txtServer.setBehavior(2);
		
		m_txtLibref = new WATextField(30);
		m_txtLibref.setBehavior(2);
		m_txtLibref.setMaxCharacters(8);
		m_lblLibref =  WsUIUtilities.createLabelForComponent(
				m_txtLibref, bundle.getString("SpinLibraryTab.Label.Libref.txt"));
		m_txtLibref.setToolTipText(bundle.getString("SpinLibraryTab.Label.Libref.tip"));

		m_libraryPathAndBrowse = new PathAndBrowse("SpinLibrary", true);
		m_libraryPathAndBrowse.setPreferredSizeforPathScroll(new Dimension(350, 45));
		m_libraryPathAndBrowse.setDirectoryOnly(true);

		m_fileSystemAllocationTab = new FileSystemAllocationTab(false, false);
		// The ZOS options start disabled and are enabled only after the data mart's server turns
		// out to be ZOS.
		m_fileSystemAllocationTab.setEnabledZOSoptions(false);
	}

	/**
	 * Performs the layout of the SpinLibraryTabs visual components:
	 * <ul>
	 * <li>LocationPanel The ITDataMart of the job.
	 * <li>A sub-panel containing the name and description, the librefPanel and
	 * the library path
	 * <li>The file system allocation options
	 * </ul>
	 */
	protected void layoutWidgets() {
			
		JPanel librefPanel = new JPanel(new GridBagLayout());
		librefPanel.add(m_lblServer, 
				  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
							GridBagConstraints.NONE, new Insets(7, 0, 5, 5), 0, 0));
	    librefPanel.add(m_txtServer, 
				  new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.NORTHEAST, 
						GridBagConstraints.HORIZONTAL, new Insets(5, 52, 5, 5), 0, 0));
	    librefPanel.add(m_lblLibref, 
				  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
							GridBagConstraints.NONE, new Insets(7, 0, 5, 5), 0, 0));
	    librefPanel.add(m_txtLibref, 
				  new GridBagConstraints(1, 1, 1, 1, 0.5, 0.0, GridBagConstraints.NORTHEAST, 
						GridBagConstraints.HORIZONTAL, new Insets(5, 52, 5, 5), 0, 0));
		
		JPanel libraryPanel = new JPanel(new GridBagLayout());
		libraryPanel.add(m_nameDescriptionPanel, 
						new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
								GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 5), 0, 0));
		libraryPanel.add(librefPanel,
				  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
						GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 5), 0, 0));
		libraryPanel.add(m_libraryPathAndBrowse,
				   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
									GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 5), 0, 0));
		Border outsideBorder = BorderFactory.createTitledBorder(bundle.getString("SpinLibraryTab.Border.Title.txt"));
		Border insideBorder = BorderFactory.createEmptyBorder(0, 5, 5, 5);
		CompoundBorder compoundBorder = new CompoundBorder(outsideBorder, insideBorder);
		libraryPanel.setBorder(compoundBorder);

		setLayout(new AutoSizingGridLayout(3, 1, 20, 20));

		add(m_itDataMartLocationPanel);
		add(libraryPanel);
		add(m_fileSystemAllocationTab);
	}

	/**
	 * Fills in all the data for the SpinLibraryTab. It is filled in with the
	 * following:
	 * <ul>
	 * <li>Initial metadata for the ITDataMart
	 * <li>The specification of the existing or a new default spin library
	 * </ul>
	 * 
	 * @see #loadITDataMart(SimpleITDataMartBrowseObjectImpl) to set up the tab
	 *      based on the initial ITDataMart
	 */
	private void initializeData() throws RemoteException, MdException {
		// The job's ITDataMart is looked up by the job's ID and OMR type. If none is found, the
		// method stops after the message, so the library tree stays null and the widgets stay
		// empty.
		String jobID = m_abstractStagingTransformationModel.getJob().getID();
        IJob iJob = m_abstractStagingTransformationModel.getJob();
		ITDataMart foundITDataMart = ITMSDataUtil.getITDataMartFor(omr, jobID, iJob.getOMRType());

		// A job reaching this tab is expected to have an ITDataMart
		// associated with it. But to be safe, tell the user if it has none.
		if (foundITDataMart == null) {
			String sMessage = bundle.getString("SpinLibraryTab.ITDataMart.NotFound.txt");
			MessageUtil.displayMessage(sMessage, 0);
			return;
		}
		
		m_itDataMartLocationPanel.setSelectedITDataMart(foundITDataMart.getID());
        loadITDataMart( m_itDataMartLocationPanel.getSelectedITDataMart());
        // The data mart is fixed by the job, so the combo box is only shown for display and is
        // disabled.
        m_itDataMartLocationPanel.setEnabledITDataMartComboBox(false);
		
		m_spinLibrary = m_abstractStagingTransformationModel.getSpinLibrary();
		// With no spin library yet, a new one will go into the job's folder. setDataChanged marks
		// the tab dirty so the default library can be saved on OK even though the user changed
		// nothing.
		if(m_spinLibrary ==null){
			IFolder jobFolder = m_abstractStagingTransformationModel.getJob().getFolder();
			m_libraryTree = (Tree)omr.acquireOMRObject(jobFolder.getID(), "Tree");
			setDataChanged(true);
		}else{
			IFolder libraryFolder = m_spinLibrary.getFolder();
			m_libraryTree = (Tree) omr.acquireOMRObject(libraryFolder.getID(), "Tree");
			m_spinSASLibrary = (SASLibrary) omr.acquireOMRObject(m_spinLibrary);
		}
		
		// loadITDataMart sets m_ITDataMart to the ITDataMart whos ID is
		// specified
		if (m_ITDataMart != null) {
			m_txtServer.setText(m_ITDataMart.getServer().getName());
			m_libraryPathAndBrowse.setAppServer(m_wsAppServer);
			m_fileSystemAllocationTab.setAppServer(m_wsAppServer);
			m_libraryPathAndBrowse.setLimitedStyledDocument(m_operatingSystem);
			m_libraryPathAndBrowse.setEnabledPathBorwse(true);
			m_libraryPathAndBrowse.setEnabledBrowse( !m_isZOS);
			m_fileSystemAllocationTab.setEnabledZOSoptions(m_isZOS);
			
			if(m_spinLibrary == null)
				setDefaultSpinLibraySpecification();
			else
				updateExistingSpinLibraySpecification();
		}
	}

	/**
	 * @see com.ralnoro.workspace.WATab#doDataExchange(boolean)
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException {
		// Build the widgets and load the data on first use only
		if (!bSaveToModel && !m_bInitialized) {
			try {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				m_baseModel = new BaseModel();
				// The OMR adapter and base model are created here, not in the constructor, so no
				// metadata connection is opened until the tab is first shown; every later OMR call
				// in this class depends on this running first.
				omr = new OMRAdapter(m_baseModel, Workspace.getMdFactory(), "SpingLibraryTab");
				
				initialize();
				layoutWidgets();
				// The order matters: initializeData fills widgets that initialize creates and
				// layoutWidgets places, so it must run last.
				initializeData();
				// This is set only after all three steps succeed, so a failure during loading
				// leaves the tab uninitialized and the next load attempt retries the whole setup.
				m_bInitialized = true;
			} finally {
				setCursor(Cursor.getDefaultCursor());
			}
		}
		return true;
	}

	/**
	 * @see com.ralnoro.workspace.WATab#validateData()
	 */
	@Override
	public boolean validateData() {
		// If library exists and is unchanged, there is nothing to validate
		if( m_spinLibrary != null && !isLibraySpecificationChanged() )
			return true;
		
		if (!m_itDataMartLocationPanel.validateData()) {
			return false;
		}
		
		if (!m_nameDescriptionPanel.validateData()) {
			return false;
		}

		try {			
			boolean checkUniqueness = true;
			String libraryName = m_nameDescriptionPanel.getName();
			// Renaming an existing library to its own current name would otherwise fail the
			// uniqueness check against itself.
			if(m_spinLibrary != null){
				String spinLibName = m_spinLibrary.getName();
				if(libraryName.equals(spinLibName)){
					checkUniqueness = false;
				}
			}
				
			if (checkUniqueness && !LibraryUtil.isLibraryNameUnique(libraryName, m_libraryTree, m_wsAppServer.getServerContext())) {
				String sMessage = bundle.getString("SpinLibraryTab.LibName.Exists.txt");
				MessageUtil.displayMessage(sMessage,1);
				m_nameDescriptionPanel.requestFocusToName();
				return false;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		} catch (MdException e) {
			e.printStackTrace();
			return false;
		}
		
		if (m_txtLibref.getText().trim().equals("")) {
			VisualUtil.showEntryRequiredMsg(m_lblLibref.getText());
			m_txtLibref.requestFocus();
			return false;
		}
		
		// A libref holds at most 8 characters. The text field also caps input at 8, so this check
		// guards text that reaches the field by other means.
		if (m_txtLibref.getText().trim().length() > 8) {
			String sMessage = bundle.getString( "SpinLibraryTab.LibRef.Invalid.txt" );
			MessageUtil.displayMessage(sMessage,1);
			m_txtLibref.requestFocus();
			return false;
		}

		if (!m_libraryPathAndBrowse.validateData()) {
			m_libraryPathAndBrowse.requestFocus();
			return false;
		}
		
		if(m_isZOS){
			String selectedPath = m_libraryPathAndBrowse.getSelectedPath();
			// On ZOS a non-HFS path is used as a data set name, and its length is capped at 44
			// characters; HFS paths are exempt.
			if (!LibraryUtil.isHFSLibrary(selectedPath) && selectedPath.length() > 44) {
				MessageUtil.displayMessage(bundle.getString("SpinLibraryTab.CheckLength.msg.txt"), 1);
				return false;
			}
		}

		return VisualUtil.isValidPathSyntex(m_libraryPathAndBrowse, bundle.getString("SpinLibraryTab.Path.txt") , m_operatingSystem);
	}

	/**
	 * @see com.ralnoro.workspace.WATab#onParentOK()
	 */
	public void onParentOK() {
		// If the tab was never shown, the widgets and the OMR adapter do not exist, so there is
		// nothing to read or save.
		if (!m_bInitialized)
			return;
		
		// If library exists and is unchanged, there is nothing to save
		if( m_spinLibrary != null && !isLibraySpecificationChanged() )
			return;
		
		if(m_spinLibrary == null)
			createSpinLibrary();
		else
			updateSpinLibrary();
	}
	
	/**
	 * @see com.ralnoro.workspace.WATab#saveSettingsAndCleanUp()
	 */
	@Override
	public void saveSettingsAndCleanUp() {
		// The application server and OMR adapter opened during loading are released here; either
		// may be null if the tab was never shown or no data mart was found.
		if ( m_wsAppServer != null && m_wsAppServer.isOpen() ) {
			m_wsAppServer.close();
		}
		
		if ( omr != null ) {
			omr.dispose();
		}		
	}
	
	/**
	 * This compares the stored library with the current widget values. If the path lookup fails,
	 * the stored path stays "" and any non-empty path in the widget counts as a change. It
	 * requires m_spinLibrary to be non-null, which both callers check first.
	 */
	private boolean isLibraySpecificationChanged(){
		String spinLibName = m_spinLibrary.getName();
		String spinLibDesc = m_spinLibrary.getDescription();
		String spinLibRef = m_spinLibrary.getLibref();
		String spinLibPath = "";
		try {
			spinLibPath = LibraryUtil.getLibraryPath(m_spinSASLibrary);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		String libraryName = m_nameDescriptionPanel.getName();
		String description = m_nameDescriptionPanel.getDescription();
		String libRef = m_txtLibref.getText().trim();
		String path = m_libraryPathAndBrowse.getSelectedPath();

		// The stored values are the receivers of equals, so a library with a null name,
		// description or libref would throw here.
		if (spinLibName.equals(libraryName)
				&& spinLibDesc.equals(description)
				&& spinLibRef.equals(libRef)
				&& spinLibPath.equals(path))
			return false;
		
		return true;
	}

	/**
	 * Sets the data for the SpinLibraryTab for the specified ITDataMart. This
	 * means that:
	 * <ul>
	 * <li>The ITDataMart - Set the ITDataMart here
	 * <li>The workspace attached application server is materialized and stored
	 * <li>The operating system of the server and whether it is ZOS are stored
	 * </ul>
	 * 
	 * @param selectedITDataMart
	 *            the selectedITDataMart to fill-in data for
	 */
	private void loadITDataMart(SimpleITDataMartBrowseObjectImpl selectedITDataMart) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			Group mdo_Group = (Group) omr.acquireOMRObject(selectedITDataMart.getID(), "Group");
			m_ITDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
			if( m_ITDataMart != null) {
				IServer iServerContext = m_ITDataMart.getServer();
				ServerContext mdo_serverContext = (ServerContext)omr.acquireOMRObject(iServerContext);
				m_wsAppServer = WsAppServer.createAppServer(mdo_serverContext);
				m_operatingSystem = FoundationUtils.getOperatingSystem(m_wsAppServer);
				// The operating system string is compared against "OS" without regard to case, and
				// this flag decides whether the ZOS allocation options are enabled and browsing is
				// disabled.
				m_isZOS = m_operatingSystem.equalsIgnoreCase("OS");
			}		
		} catch (RemoteException ex) {
			Workspace.handleRemoteException( ex );
		} catch (MdException ex) {
			// The caught exception is wrapped in a new MdException before it is passed to the
			// message helper.
			MessageUtil.displayMetadataExceptionMessage (
		            new MdException( ex ), "Writing" );
		} finally {
			setCursor(Cursor.getDefaultCursor());
		}
	}
	
	/**
	 * Set default values for spin library object
	 */
	private void setDefaultSpinLibraySpecification() {
		String adapterKey = m_abstractStagingTransformationModel.getAdapterKey();		
		String jobName = m_abstractStagingTransformationModel.getJob().getName();
		String jobNameForPath = VisualUtil.removeSpecialChars(jobName, m_isZOS);
		
		// Set a unique name for new SAS library
        String fmtLibraryNameKey = "Common.LibraryName.SPIN.fmt";
        String uniqueRandomSuffix = "";
		try {
			// The same random suffix is used in both the library name and the physical folder name
			// ("spn" + suffix), which keeps the two paired. If the lookup fails, the suffix stays
			// "" and the name field is left unset.
			uniqueRandomSuffix = LibraryUtil.getUniqueRandomSuffixForLibraryName(fmtLibraryNameKey, adapterKey, m_libraryTree, m_wsAppServer.getServerContext());
			String uniqueLibraryName = LibraryUtil.getLibraryName(fmtLibraryNameKey, adapterKey, uniqueRandomSuffix);
			m_nameDescriptionPanel.setName(uniqueLibraryName);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}
		
		// Set a default description for new SAS library
		String defaultDesc = bundle.formatString("SpinLibraryTab.DefaultLibrary.Description.fmt", jobName);
		m_nameDescriptionPanel.setDescription(defaultDesc);

		// Libref is SPIN by default
		m_txtLibref.setText("SPIN");
		
		// Set a default physical path from the data mart root path, the job name and "spn" + random suffix
		String defaultRootPath = m_ITDataMart.getDefaultRootPath();
		String pathSuffix = "spn" + uniqueRandomSuffix;
		String defaultSpinLibPath = FoundationUtils.getDefaultLibraryPath(defaultRootPath, jobNameForPath, pathSuffix, m_wsAppServer);
		m_libraryPathAndBrowse.setPath(defaultSpinLibPath);
	}

	/**
	 * Update library specification of exisiting library object
	 * @throws RemoteException 
	 */
	private void updateExistingSpinLibraySpecification() throws RemoteException {
		m_nameDescriptionPanel.setName(m_spinLibrary.getName());
		m_nameDescriptionPanel.setDescription(m_spinLibrary.getDescription());
		m_txtLibref.setText(m_spinLibrary.getLibref());
		String path = LibraryUtil.getLibraryPath(m_spinSASLibrary);
		m_libraryPathAndBrowse.setPath(path);
	}
	
	/**
	 * Update library specification, except folder location
	 */
	private void updateSpinLibrary(){
		try {
			String libraryName = m_nameDescriptionPanel.getName();
			String description = m_nameDescriptionPanel.getDescription();
			String libRef = m_txtLibref.getText().trim();
			String path = m_libraryPathAndBrowse.getSelectedPath();
			
			String fileDevice = m_fileSystemAllocationTab.getFileDevice();
			String fileSpacePrimary = m_fileSystemAllocationTab.getFileSpacePrimary();
			String fileSpaceSecondary = m_fileSystemAllocationTab.getFileSpaceSecondary();
			String fileNoOfVolumes = m_fileSystemAllocationTab.getFileNoOfVolumes();
			
			// Set sas library specification
			m_spinSASLibrary.setName(libraryName);	
			m_spinSASLibrary.setDesc(description);
			m_spinSASLibrary.setLibref(libRef);
			// The library's physical path is kept on its first used package, which is expected to
			// be a Directory; a library without one would throw here.
			Directory directory = (Directory) m_spinSASLibrary.getUsingPackages().get(0);		
			directory.setDirectoryName(path);
			m_spinSASLibrary.updateMetadataAll();
			// The model object is reacquired from the updated metadata so the staging model holds
			// the new values.
			m_spinLibrary = (BaseLibrary)omr.acquireObjectUsingTemplate(m_spinSASLibrary);
			
			// The set call is wrapped in a compound undoable so that it can be undone as one step.
			m_abstractStagingTransformationModel.getModel().startCompoundUndoable();
			m_abstractStagingTransformationModel.setSpinLibrary(m_spinLibrary);
			m_abstractStagingTransformationModel.getModel().endCompoundUndoable();
		
			// The physical library is created again at the possibly changed path. On ZOS, HFS
			// paths need no data set allocation options; other paths pass device, volumes and
			// space.
			if (m_isZOS){
				if(LibraryUtil.isHFSLibrary(path))
					FoundationUtils.createMVSPhysicalLibrary(m_wsAppServer, m_spinSASLibrary);
				else
					FoundationUtils.createMVSPhysicalLibrary(m_wsAppServer, m_spinSASLibrary, fileDevice,
						fileNoOfVolumes, fileSpacePrimary, fileSpaceSecondary);
				}
			else
				FoundationUtils.createPhysicalLibrary(m_wsAppServer, m_spinSASLibrary);
		} catch (RemoteException re) {
			Workspace.handleRemoteException(re);
		} catch (PathCreationException e) {
			MessageUtil.displayMessage(e.getLocalizedMessage(), 0);
		} catch (MdException e) {
			MessageUtil.displayMessage(e.getLocalizedMessage(), 0);
		} finally {
			// The adapter is disposed after saving, so the tab cannot make further OMR calls
			// through it after OK.
			if ( omr != null ) {
				omr.dispose();
			}
		}
	}
	
	/**
	 * Create new spin library object and add it into the tree
	 */
	private void createSpinLibrary() {
		// This flag stays false if any step throws, and the finally block then removes the partly
		// created library from OMR.
		boolean m_bSuccessful = false;
		SASLibrary mdoSASLibrary = null;
		BaseLibrary baseSASLibrary = null;
		try {
			mdoSASLibrary = createSASLibrary();

			// Update OMR
			IFolder jobFolder = (IFolder) omr.acquireObjectUsingTemplate(m_libraryTree);
			
			// The metadata library is wrapped as a model library, placed in the job's folder (or
			// the existing library's folder), and saved through the adapter.
			baseSASLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate(mdoSASLibrary);
			baseSASLibrary.setFolder(jobFolder);
			baseSASLibrary.saveToOMR(omr);
			omr.save();
		
			// Update metadata to the table model, this can be save when OK is clicked (Parent action);			
			m_abstractStagingTransformationModel.getModel().startCompoundUndoable();
			m_abstractStagingTransformationModel.setSpinLibrary(baseSASLibrary);
			m_abstractStagingTransformationModel.getModel().endCompoundUndoable();

			m_bSuccessful = true;
		} catch (MdException ex) {
			MessageUtil.displayMessage (ex.getLocalizedMessage(), 0);
		} catch (RemoteException re) {
			Workspace.handleRemoteException( re );
		} catch (PathCreationException e) {
			MessageUtil.displayMessage(e.getLocalizedMessage(), 0);
		} finally {
			if ( !m_bSuccessful ) {
				if ( omr != null ) {
					try {
						// Only the model object can be rolled back here; if the failure happened
						// inside createSASLibrary, no model object exists yet and nothing is
						// deleted.
						if(baseSASLibrary != null)
							baseSASLibrary.deleteFromOMR(omr);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (MdException e) {
						e.printStackTrace();
					}
				}
			}
			
			if(omr != null)
				omr.dispose();
		}
	}
	
	/**
	 * Create spin sas library object
	 * @return sas library
	 * @throws MdException
	 * @throws PathCreationException
	 * @throws RemoteException
	 */
	private SASLibrary createSASLibrary() throws MdException, PathCreationException, RemoteException{
		SASLibrary xSASLibrary = null;
		
		String libraryName = m_nameDescriptionPanel.getName();
		String description = m_nameDescriptionPanel.getDescription();
		// The new object ID is made for the workspace's default repository.
		String newLibraryID = m_baseModel.createIDForNewObject(Workspace.getWorkspace().getDefaultRepository().getFQID());
		String libRef = m_txtLibref.getText().trim();
		String keyword = "SpinLibrary";
		String path = m_libraryPathAndBrowse.getSelectedPath();
		
		String fileDevice = m_fileSystemAllocationTab.getFileDevice();
		String fileSpacePrimary = m_fileSystemAllocationTab.getFileSpacePrimary();
		String fileSpaceSecondary = m_fileSystemAllocationTab.getFileSpaceSecondary();
		String fileNoOfVolumes = m_fileSystemAllocationTab.getFileNoOfVolumes();
		
		// The library is created with engine "BASE" and keyword "SpinLibrary" on the data mart's
		// server context. Its metadata is written before the physical directory is created, so a
		// failed directory creation leaves that metadata behind.
		xSASLibrary = ITMSDataUtil.getSASLibrary(omr.getOMRStore(), libraryName, newLibraryID, 
				path, libRef, keyword, "BASE", m_wsAppServer.getServerContext());
		xSASLibrary.setDesc(description);
		xSASLibrary.updateMetadataAll();
		
		// Create physical library
		if (m_isZOS){
			if(LibraryUtil.isHFSLibrary(path))
				FoundationUtils.createMVSPhysicalLibrary(m_wsAppServer, xSASLibrary);
			else
				FoundationUtils.createMVSPhysicalLibrary(m_wsAppServer, xSASLibrary, fileDevice,
					fileNoOfVolumes, fileSpacePrimary, fileSpaceSecondary);
			}
		else
			FoundationUtils.createPhysicalLibrary(m_wsAppServer, xSASLibrary);
		
		return xSASLibrary;
	}

}
