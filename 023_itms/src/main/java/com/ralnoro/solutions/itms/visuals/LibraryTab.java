package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IDirectory;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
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
 * A wizard tab that collects the name, description, libref and path of the SAS library created for
 * a staging or aggregation transformation, and publishes them as wizard data.
 */
public class LibraryTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(LibraryTab.class);

	// Flag indicating initialization status.
	private boolean m_bInitialized = false;

	// Application server components.
	private JLabel m_lblServer = null;
	private WATextField m_txtServer = null;

	private JLabel m_lblLibref = null;
	private WATextField m_txtLibref = null;

	private PathAndBrowse m_libraryPathAndBrowse = null;

	// Components related to the SAS library that will be allocated at runtime.
	private NameDescriptionPanel m_nameDescriptionPanel = null;

	// Wizard data.
	private ITDataMart m_ITDataMart = null;
	private Tree m_libraryTree = null;
	private WsAppServer m_wsAppServer = null;
	private String m_operatingSystem = null;
	private boolean m_isZOS = false;
	
	// the current transformation model. It may be a staging transformation model or an aggregation transformation model
	private AbstractDataTransform m_abstractDataTransform;
	
	/**
	 * Constructor for LibraryTab.
	 */
	public LibraryTab(AbstractDataTransform abstractDataTransform)
	{
		this(abstractDataTransform, bundle.getString("LibraryTab.Description.txt"));
	}

	/**
	 * Constructor for LibraryTab.
	 */
	public LibraryTab(AbstractDataTransform abstractDataTransform, String tabDescText)
	{
		super(tabDescText);
		m_abstractDataTransform = abstractDataTransform;
	}

	/** Initialize the GUI widgets. */
	@Override
	protected void initialize()
	{
		// Compiled SAS library name, description.
		m_nameDescriptionPanel = new NameDescriptionPanel();
		m_nameDescriptionPanel.setPreferredSize(new Dimension(520, 80));

		// Choose the application server.
		m_txtServer = new WATextField(30);
		m_lblServer =
			WsUIUtilities.createLabelForComponent(m_txtServer, bundle
					.getString("LibraryTab.Label.Server.txt"));
		m_txtServer.setBehavior(2);

		// Libref text field.
		m_txtLibref = new WATextField(30);
		// The 8-character limit is also set by the document installed below, and validateData
		// checks it again when the text is set programmatically.
		m_txtLibref.setMaxCharacters(8);
		m_lblLibref = WsUIUtilities.createLabelForComponent(m_txtLibref, bundle
				.getString("LibraryTab.Label.Libref.txt"));
		m_txtLibref.setToolTipText(bundle
				.getString("LibraryTab.Label.Libref.tip"));

		// Replacing the document limits typed input to 8 characters and filters invalid name
		// characters as the user types.
		LimitedStyledDocument limitedStyleDoc = new LimitedStyledDocument(
				8,
				ITMSDataUtil.INVALID_CHARS_IN_NAME, false);
		m_txtLibref.setDocument(limitedStyleDoc);

		// Allocated library path.
		m_libraryPathAndBrowse = new PathAndBrowse("Library", true);
		m_libraryPathAndBrowse.setPreferredSizeforPathScroll(new Dimension(350,
				45));
		m_libraryPathAndBrowse.setDirectoryOnly(true);
	}

	/** Layout the GUI widgets within their respective panel. */
	protected void layoutWidgets()
	{
		JPanel librefPanel = new JPanel(new GridBagLayout());
		// Application server widgets.
		librefPanel.add(m_lblServer, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(7, 0, 5, 5), 0, 0));

		librefPanel.add(m_txtServer, new GridBagConstraints(1, 0, 1, 1, 0.5,
				0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 52, 5, 5), 0, 0));

		// Libref widgets.
		librefPanel.add(m_lblLibref, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(7, 0, 5, 5), 0, 0));

		librefPanel.add(m_txtLibref, new GridBagConstraints(1, 1, 1, 1, 0.5,
				0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 52, 5, 5), 0, 0));

		JPanel libraryPanel = new JPanel(new GridBagLayout());
		libraryPanel.add(m_nameDescriptionPanel, new GridBagConstraints(0, 0,
				1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 5), 0, 0));

		libraryPanel.add(librefPanel, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(7, 0, 0, 5), 0, 0));
		
		libraryPanel.add(m_libraryPathAndBrowse, new GridBagConstraints(0, 2, 1,
				1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 5), 0, 0));
		// Layout the main compiled SAS library panel.
		Border outsideBorder = BorderFactory.createTitledBorder(bundle
				.getString("LibraryTab.NewLibrary.Border.Title.txt"));
		Border insideBorder = BorderFactory.createEmptyBorder(0, 5, 5, 5);
		CompoundBorder compoundBorder = new CompoundBorder(outsideBorder,
				insideBorder);
		libraryPanel.setBorder(compoundBorder);

		setLayout(new BorderLayout());
		add(libraryPanel, BorderLayout.NORTH);
	} // layoutWidgets

	/**
	 * Reads wizard data that earlier tabs published. The libraryTree and app server must be
	 * present, because the default computations below use them without null checks.
	 */
	private void initializeData()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		m_ITDataMart = (ITDataMart) waWizardDialog.getWizardData("ITDataMart");

		// Metadata folder used for the library.
		m_libraryTree =
			(Tree) waWizardDialog.getWizardData("FormulaLocation");

		// Application Server object
		m_wsAppServer =
			(WsAppServer) waWizardDialog.getWizardData("AppServerObject");

		// Operating system.
		m_operatingSystem =
			(String) waWizardDialog.getWizardData("AppServerOS");

		// Matches only the literal "OS", ignoring case. It throws a NullPointerException if the
		// wizard has no "AppServerOS" entry, because initializeData reads that value without a
		// null check.
		m_isZOS = m_operatingSystem.equalsIgnoreCase("OS");
		// The path field's input filtering depends on the server OS, so this call must come after
		// m_operatingSystem is read.
		m_libraryPathAndBrowse.setLimitedStyledDocument(m_operatingSystem);
		// Browsing is disabled on z/OS
		m_libraryPathAndBrowse.setEnabledBrowse(!m_isZOS);

		// Application server name
		if (m_ITDataMart != null)
		{
			m_txtServer.setText(m_ITDataMart.getServer().getName());
		}

		// Application server object
		m_libraryPathAndBrowse.setAppServer(m_wsAppServer);

		// Compute default values according to the type of the transformation model
		if(m_abstractDataTransform instanceof AbstractStagingTransformationModel)
		{
			setDefaultStageLibraySpecification();
		}
		else if(m_abstractDataTransform instanceof AggregationTransformationModel)
		{
			setDefaultAggregationLibraySpecification();
		}
	}
	
	private void setDefaultStageLibraySpecification()
	{
		AbstractStagingTransformationModel abstractStagingTransformationModel = 
			(AbstractStagingTransformationModel)m_abstractDataTransform;
		
		// default value for the library name
		String adapterKey = abstractStagingTransformationModel.getAdapterKey();
		String jobName = abstractStagingTransformationModel.getJob().getName();
		String jobNameForPath = VisualUtil.removeSpecialChars(jobName, m_isZOS);
		
		String fmtLibraryNameKey = "Common.LibraryName.STAGE.fmt";
		String uniqueRandomSuffix = "";
		try 
		{
			// If the suffix lookup throws, the suffix stays "" and the name is not set. The libref
			// and path defaults below are still built from the empty suffix, so the libref falls
			// back to "STG" and the path suffix to "stg".
			uniqueRandomSuffix = 
				LibraryUtil.getUniqueRandomSuffixForLibNameLibRef(fmtLibraryNameKey, adapterKey, "STG", m_libraryTree, 
						m_wsAppServer.getServerContext());
			String fmtLibraryName = LibraryUtil.getLibraryName(fmtLibraryNameKey, adapterKey, uniqueRandomSuffix);
			m_nameDescriptionPanel.setName(fmtLibraryName);
		}
		catch (RemoteException e) 
		{
			e.printStackTrace();
		}
		catch (MdException e) 
		{
			e.printStackTrace();
		}

		// default value for library description:
		String defaultDesc = bundle.formatString("LibraryTab.DefaultStageLibrary.Description.fmt",
				abstractStagingTransformationModel.getName(), jobName);
		m_nameDescriptionPanel.setDescription(defaultDesc);
		
		// default value for libref
		String sLibref = "STG" + uniqueRandomSuffix;	
		m_txtLibref.setText(sLibref);
		
		// default value for library path
		String defaultRootPath = m_ITDataMart.getDefaultRootPath();
		String pathSuffix = "stg" + uniqueRandomSuffix;
		
		String defaultLibPath = FoundationUtils.getDefaultLibraryPath(defaultRootPath, jobNameForPath, pathSuffix, m_wsAppServer);
		m_libraryPathAndBrowse.setPath(defaultLibPath);
	}
	
	private void setDefaultAggregationLibraySpecification()
	{
		// default value for the library name
		String jobName = m_abstractDataTransform.getJob().getName();
		String jobNameForPath = VisualUtil.removeSpecialChars(jobName, m_isZOS);
		
		String fmtLibraryNameKey = "Common.LibraryName.AGG.fmt";
		String uniqueRandomSuffix = "";
		try 
		{
			// Same fallback as the staging case: on failure the suffix is "" and the libref
			// default becomes "AGG". "Aggregation" is passed where the staging variant passes the
			// adapter key.
			uniqueRandomSuffix = 
				LibraryUtil.getUniqueRandomSuffixForLibNameLibRef(fmtLibraryNameKey, "Aggregation", "AGG", m_libraryTree, 
						m_wsAppServer.getServerContext());
			String fmtLibraryName = LibraryUtil.getLibraryName(fmtLibraryNameKey, "Aggregation", uniqueRandomSuffix);
			m_nameDescriptionPanel.setName(fmtLibraryName);
		}
		catch (RemoteException e) 
		{
			e.printStackTrace();
		}
		catch (MdException e) 
		{
			e.printStackTrace();
		}

		// default value for library description:
		String defaultDesc = bundle.formatString("LibraryTab.DefaultAggLibrary.Description.fmt",
				m_abstractDataTransform.getName(), jobName);
		m_nameDescriptionPanel.setDescription(defaultDesc);
		
		// default value for libref
		String sLibref = "AGG" + uniqueRandomSuffix;	
		m_txtLibref.setText(sLibref);
		
		// default value for library path
		String defaultRootPath = m_ITDataMart.getDefaultRootPath();
		String pathSuffix = "agg" + uniqueRandomSuffix;
		
		String defaultLibPath = FoundationUtils.getDefaultLibraryPath(defaultRootPath, jobNameForPath, pathSuffix, m_wsAppServer);
		m_libraryPathAndBrowse.setPath(defaultLibPath);
	}
	
	/**
	 * Called when model and GUI widgets need to be synchronized. On the first
	 * exchange from the model to the GUI, the widgets are created, laid out
	 * and filled with their default values.
	 * 
	 * @param bSaveToModel If true exchanges data from the GUI to the model,
	 *            otherwise exchanges data from the model to GUI.
	 * 
	 * @return always true.
	 * 
	 * @exception MdException thrown if an error occurs.
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException
	{
		// Widgets are built lazily on the first model-to-GUI exchange, because initializeData
		// needs the top-level wizard dialog, which exists only once the tab is shown. Later calls,
		// and every save-to-model call, do nothing.
		if (!bSaveToModel && !m_bInitialized)
		{
			// Initialize GUI Widgets.
			initialize();

			// Layout the GUI Widgets
			layoutWidgets();

			// Initialize the data.
			initializeData();

			m_bInitialized = true;
		}

		return true;
	}

	/**
	 * Save the data from the GUI to the wizard data maps.
	 */
	@Override
	public void onNext()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		waWizardDialog.replaceWizardData("SASLibraryName",
				m_nameDescriptionPanel.getName());
		waWizardDialog.replaceWizardData("SASLibraryDescription",
				m_nameDescriptionPanel.getDescription());
		waWizardDialog.replaceWizardData("SASLibraryRef", m_txtLibref.getText()
				.trim());
		waWizardDialog.replaceWizardData("SASLibraryPath",
				m_libraryPathAndBrowse.getSelectedPath());

		// The default transition is set first, so the z/OS non-HFS case below can override it.
		super.setConditionState("NEXT");

		// On z/OS, a library that is not in HFS directs the user to the
		// FileSystemAllocationTab.
		if (m_isZOS && !LibraryUtil.isHFSLibrary(
				m_libraryPathAndBrowse.getSelectedPath()))
		{
			super.setConditionState("NEXT_FileSystemAllocationTab");
		}
	}

	/**
	 * Removes wizard data that is owned by this tab.
	 */
	@Override
	public void onBack()
	{
		// Removes only the keys this tab writes in onNext, so going back and forward again does
		// not leave stale values.
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		waWizardDialog.removeWizardData("SASLibraryName");
		waWizardDialog.removeWizardData("SASLibraryDescription");
		waWizardDialog.removeWizardData("SASLibraryRef");
		waWizardDialog.removeWizardData("SASLibraryPath");
	}

	/*
	 * Methods specifically for GUI data validation.
	 */

	/**
	 * Validate user data. The following fields are required: Library name,
	 * libref, and unique path.
	 */
	@Override
	public boolean validateData()
	{
		// Validate the compiled SAS library name and description.
		if (!m_nameDescriptionPanel.validateData())
		{
			return false;
		}

		// Validate name uniqueness.
		try
		{
			String libraryName = m_nameDescriptionPanel.getName();
			if (!LibraryUtil.isLibraryNameUnique(libraryName, m_libraryTree, 
					m_wsAppServer.getServerContext()))
			{
				String sMessage = 
					bundle.getString("LibraryTab.LibName.Exists.txt");
				MessageUtil.displayMessage(sMessage, 1);
				m_nameDescriptionPanel.requestFocusToName();
				return false;
			}
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
			return false;
		}
		catch (MdException e) 
		{
			e.printStackTrace();
			return false;
		}

		// Validate the libref.
		String libRef = m_txtLibref.getText();
		libRef = libRef.trim();
		// Check for empty field.
		if (libRef.equals(""))
		{
			VisualUtil.showEntryRequiredMsg(m_lblLibref.getText());
			m_txtLibref.requestFocus();
			return false;
		}
		// Check for field length.
		if (libRef.length() > 8)
		{
			String sMessage = bundle.getString("LibraryTab.LibRef.Invalid.txt");
			MessageUtil.displayMessage(sMessage, 1);
			m_txtLibref.requestFocus();
			return false;
		}

		// If the field contains invalid characters display and error message and
		// set focus on field.
		if (!ITMSDataUtil.containInvalidChars(libRef,
				ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
				ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false))
		{
			String msg = bundle.getString("LibraryTab.LibRef.InvalidName.txt");
			MessageUtil.displayMessage(msg, 1);
			m_txtLibref.requestFocus();
			return false;
		}

		// Is the first character a valid character for a libref?
		char[] valueCharArray = libRef.toCharArray();
		// Safe to index [0] here: the empty check above has already returned for a blank libref,
		// so the array has at least one character. The first character is checked with the
		// stricter first-position rule.
		if (!LibraryUtil.isLibrefChar(valueCharArray[0], true))
		{
			String strMessage =
				bundle.getString("LibraryTab.LibRef.FirstCharacter.txt");
			String strTitle = bundle.getString("LibraryTab.LibRef.Title.txt");
			MessageUtil.displayMessage(strMessage, strTitle,
					0);
			m_txtLibref.requestFocus();
			return false;
		}

		// Are the rest of the characters valid?
		for (int valueCharIndex = 0; valueCharIndex < valueCharArray.length; valueCharIndex++)
		{
			char valueChar = valueCharArray[valueCharIndex];
			if (Character.isSpaceChar(valueChar))
			{
				// Spaces not allowed for a libref.
				String strMessage =
					bundle.getString("LibraryTab.LibRef.NoSpaces.txt");
				String strTitle =
					bundle.getString("LibraryTab.LibRef.Title.txt");
				MessageUtil.displayMessage(strMessage, strTitle,
						0);
				m_txtLibref.requestFocus();
				return false;
			}
			if (!LibraryUtil.isLibrefChar(valueChar, false))
			{
				String strMessage =
					bundle.getString("LibraryTab.LibRef.RestOfCharacters.txt");
				String strTitle =
					bundle.getString("LibraryTab.LibRef.Title.txt");
				MessageUtil.displayMessage(strMessage, strTitle,
						0);
				m_txtLibref.requestFocus();
				return false;
			}
		}

		// Validate the uniqueness of the libref.
		try
		{
			if (!LibraryUtil.isLibRefUnique(libRef, m_libraryTree,
					m_wsAppServer))
			{
				String sMessage = 
					bundle.getString("LibraryTab.LibRef.Exists.txt");
				MessageUtil.displayMessage(sMessage, 1);
				m_txtLibref.requestFocus();
				return false;
			}
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
			return false;
		}
		catch(MdException e)
		{
			e.printStackTrace();
			return false;
		}

		// Validate the library path.
		if (!m_libraryPathAndBrowse.validateData())
		{
			m_libraryPathAndBrowse.requestFocus();
			return false;
		}
		if (m_isZOS)
		{
			String selectedPath = m_libraryPathAndBrowse.getSelectedPath();
			if (!LibraryUtil.isHFSLibrary(selectedPath))
			{
				// On z/OS a library outside HFS is limited to 44 characters of path. HFS paths
				// skip this check.
				if (selectedPath.length() > 44)
				{
					MessageUtil.displayMessage(
							bundle.getString(
							"LibraryTab.CheckLength.msg.txt"),
							1);
					return false;
				}
			}
		}  // if (m_isZOS)

		if(m_abstractDataTransform instanceof AggregationTransformationModel)
		{
			AggregationTransformationModel aggModel =
				(AggregationTransformationModel)m_abstractDataTransform;

			ITable[] srcs = aggModel.getSourceTables();

			// Only the first source table is examined. If it is not a physical table, or it has no
			// library, libref or directory, the conflict check is skipped and validation goes on.
			if(srcs != null && srcs.length > 0 && 
					(srcs[0] instanceof BasePhysicalTable))
			{
				BasePhysicalTable source = (BasePhysicalTable)srcs[0];
				ILibrary lib = source.getLibrary();

				if(lib != null)
				{
					String libref = lib.getLibref();
					if(libref != null)
					{
						String givenLibref = m_txtLibref.getText().trim();
						// Reusing the aggregation source's libref is allowed only when the path
						// also matches that library's first directory. Both comparisons ignore
						// case, so "AGG01" at the same path passes, while the same libref at a
						// different path is rejected.
						if( libref.equalsIgnoreCase(givenLibref) )
						{
							IDirectory[] dirs = lib.getDirectories();
							if(dirs != null && dirs.length > 0)
							{
								String path = dirs[0].getDirectoryName();
								if(path != null && 
									!path.equalsIgnoreCase(m_libraryPathAndBrowse.getSelectedPath()))
								{
									MessageUtil.displayMessage(
										bundle.formatString("LibraryTab.LibRef.SameAsInput.fmt",
													givenLibref),
										1);
									m_txtLibref.requestFocus();
									return false;
								}
							}
						}
					}
				}
			}
		}
		// Path syntax is checked last, against the server OS, after every field-specific check has
		// passed.
		return VisualUtil.isValidPathSyntex(m_libraryPathAndBrowse, bundle
				.getString("LibraryTab.Path.txt"), m_operatingSystem);
	}

	/**
	 * Method to create the Finish string using the users selections.
	 * 
	 * @return the string to display
	 */
	@Override
	public String createFinishString()
	{
		String finishString = "";
		// Compiled SAS library specification.
		finishString +=
			bundle.getString("LibraryTab.Finish.LibrarySpec.txt");
		finishString +=
			bundle.formatString("LibraryTab.Finish.LibraryName.msg.fmt",
				m_nameDescriptionPanel.getName());

		finishString +=
			bundle.formatString(
				"LibraryTab.Finish.LibraryDesc.msg.fmt", 
				m_nameDescriptionPanel.getDescription());

		finishString +=
			bundle.formatString("LibraryTab.Finish.LibraryRef.msg.fmt",
				m_txtLibref.getText().trim());
		finishString +=
			bundle.formatString("LibraryTab.Finish.LibraryPath.msg.fmt",
				m_libraryPathAndBrowse.getSelectedPath());

		return finishString;
	}
}
