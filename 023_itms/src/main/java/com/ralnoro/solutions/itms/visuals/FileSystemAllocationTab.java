/*
 * Edits four file allocation settings: a file device name, primary space, secondary space and a
 * volume count. It works either as a wizard page or as an embedded panel, chosen by the
 * constructor flags. Values move between the wizard data map, four string fields and the widgets:
 * doDataExchange or resetToDefaultValues fill the fields and initializeUI pushes them into the
 * widgets, while updateVariableValues and the getters pull widget values back into the fields.
 * onNext and onBack publish the fields under the same four keys, createFinishString summarizes
 * them, and server defaults load only when the server reports the operating system "OS".
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class FileSystemAllocationTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(FileSystemAllocationTab.class);

	/**
	 * When false, the tab never touches the wizard dialog, so the top-level ancestor need not be a
	 * WAWizardDialog; the app server then has to come from setAppServer.
	 */
	private boolean b_isInWizard = true;
	/**
	 * When false, createFinishString returns an empty string.
	 */
	private boolean b_isCreateFinishString = true;
	
	private JLabel m_fileDeviceLabel				 = null;
	private JLabel m_primarySpaceLabel 				 = null;
	private JLabel m_secondarySpaceLabel 			 = null;
	private JLabel m_noOfVolumesLabel 				 = null;
	private WATextField m_fileDeviceTextField        = null;
	private JSpinner m_primarySpinner 				 = null;
	private JSpinner m_secondarySpinner 			 = null;
	private JSpinner m_noOfVolumesSpinner 			 = null;
	private JButton m_RestoreButton				     = null;
	
	/**
	 * Source of default values; it is set by setAppServer, or read from the wizard data key
	 * "AppServerObject" each time resetToDefaultValues runs inside a wizard.
	 */
	private WsAppServer m_wsAppServer = null;
	
	/**
	 * Settings held as strings and shared by the wizard data, the widgets and the finish string;
	 * they stay null until loaded from the wizard, the server or the widgets, and initializeUI
	 * skips any that are still null.
	 */
	private String m_fileDevice 			= null;
	private String m_fileNoOfVolumes 		= null;
	private String m_fileSpacePrimary 		= null;
	private String m_fileSpaceSecondary 	= null;
	
	public FileSystemAllocationTab()
	{
		super(bundle.getString("FileSystemAllocationTab.Description.txt"));
		setHelpTopic("itms-zos");
		initialize();
		layoutWidgets();
	}

	/**
	 * Passes no description to the superclass; when not in a wizard, layoutWidgets shows the
	 * description as the border title instead.
	 */
	public FileSystemAllocationTab(boolean isInWizard, boolean isCreateFinishString)
	{
		setHelpTopic("itms-zos");
		b_isInWizard = isInWizard;
		b_isCreateFinishString = isCreateFinishString;
		initialize();
		layoutWidgets();
	}
	
	protected void initialize()
	{
		m_fileDeviceTextField = new WATextField(8);
		m_fileDeviceTextField.setToolTipText(
					bundle.getString("FileSystemAllocationTab.FileDevice.tip"));
		m_fileDeviceTextField.setMaxCharacters(8);
		
		// spinner provides the primary space 
		String primaryToolTipText = bundle.getString("FileSystemAllocationTab.FileSpacePrimary.tip");
		// Start value 1, range 1 to 32760, step 1; the secondary spinner uses the same model.
		m_primarySpinner = new JSpinner(new SpinnerNumberModel(1,1,32760,1));
		setEditorAndSize(m_primarySpinner, new Dimension(70,20), primaryToolTipText );
		m_primarySpinner.setToolTipText(primaryToolTipText);
		
		// spinner provides the secondary space 
		String secondaryToolTipText = bundle.getString("FileSystemAllocationTab.FileSpaceSecondary.tip");
		m_secondarySpinner = new JSpinner(new SpinnerNumberModel(1,1,32760,1));
		setEditorAndSize(m_secondarySpinner, new Dimension(70,20), secondaryToolTipText);
		m_secondarySpinner.setToolTipText(secondaryToolTipText);
		
		// spinner provides the no of volumes
		String noOfVolumesToolTipText = bundle.getString("FileSystemAllocationTab.FileNoOfVolumes.tip");
		// The volume count runs from 1 to 59.
		m_noOfVolumesSpinner = new JSpinner(new SpinnerNumberModel(1,1,59,1));
		setEditorAndSize(m_noOfVolumesSpinner, new Dimension(70,20), noOfVolumesToolTipText);
		m_noOfVolumesSpinner.setToolTipText(noOfVolumesToolTipText);

		m_fileDeviceLabel = WsUIUtilities.createLabelForComponent(m_fileDeviceTextField, 
				      bundle.getString("FileSystemAllocationTab.FileDevice.txt"));
		m_primarySpaceLabel = WsUIUtilities.createLabelForComponent(m_primarySpinner, 
				      bundle.getString("FileSystemAllocationTab.FileSpacePrimary.txt"));
		m_secondarySpaceLabel = WsUIUtilities.createLabelForComponent(m_secondarySpinner, 
				      bundle.getString("FileSystemAllocationTab.FileSpaceSecondary.txt"));
		m_noOfVolumesLabel = WsUIUtilities.createLabelForComponent(m_noOfVolumesSpinner, 
		      bundle.getString("FileSystemAllocationTab.FileNoOfVolumes.txt"));

		m_RestoreButton = VisualUtil.createJButton(bundle.getString("FileSystemAllocationTab.ResetButton.txt"));
		m_RestoreButton.setToolTipText(bundle.getString("FileSystemAllocationTab.ResetButton.tip"));
		// The reset button reloads the server defaults and overwrites whatever the user entered.
		m_RestoreButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				resetToDefaultValues();
			}
		});
	}
	
	protected void resetToDefaultValues()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// Inside a wizard the server object is fetched again, replacing any server set through
		// setAppServer.
		if (b_isInWizard) {
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
			m_wsAppServer = (WsAppServer) waWizardDialog.getWizardData("AppServerObject");
		}
	
		if (m_wsAppServer != null) {		
			String operatingSystem = FoundationUtils.getOperatingSystem(m_wsAppServer);
			// The match ignores case, so "os" also counts. For any other system, or with no
			// server, the string fields keep their previous values and initializeUI just reapplies
			// them.
			boolean m_isZOS = operatingSystem.equalsIgnoreCase("OS");

			if (m_isZOS) {
				// Each option value is trimmed before it is stored, so surrounding blanks never
				// reach the widgets.
				m_fileDevice = FoundationUtils.getSASOption(m_wsAppServer, "FILEDEV").trim();
				m_fileNoOfVolumes = FoundationUtils.getSASOption(m_wsAppServer, "DEFAULT_VOLUME_IS_1").trim();
				m_fileSpacePrimary = FoundationUtils.getSASOption(m_wsAppServer, "FILESPPRI").trim();
				m_fileSpaceSecondary = FoundationUtils.getSASOption(m_wsAppServer, "FILESPSEC").trim();
			}
		}

		initializeUI();
		// The wait cursor shown at the start is restored only here, after the widgets are
		// refreshed.
		setCursor(Cursor.getDefaultCursor());
	}
	
	protected void layoutWidgets()
	{
		// The grid has two equal rows but only one component is added, so the main panel fills the
		// top half and the bottom half stays blank.
		setLayout(new GridLayout(2,1));
		
		JPanel mainPanel = new JPanel(new GridBagLayout());
		
		if (b_isInWizard)
			mainPanel.setBorder(new TitledBorder(
				bundle.getString("FileSystemAllocationTab.BorderTitle.txt")));
		else
			mainPanel.setBorder(new TitledBorder(
					bundle.getString("FileSystemAllocationTab.Description.txt")));
		
		mainPanel.add(m_fileDeviceLabel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));
		mainPanel.add(m_fileDeviceTextField, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(0, 5, 10, 10), 0, 0));
		mainPanel.add(m_primarySpaceLabel, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));		
		mainPanel.add(m_primarySpinner, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(0, 5, 10, 10), 0, 0));
		mainPanel.add(m_secondarySpaceLabel, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));		
		mainPanel.add(m_secondarySpinner, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(0, 5, 10, 10), 0, 0));
		mainPanel.add(m_noOfVolumesLabel, new GridBagConstraints(0, 3, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));		
		mainPanel.add(m_noOfVolumesSpinner, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(0, 5, 10, 10), 0, 0));
		// Column 8 leaves columns 2 to 7 empty. Empty GridBag columns take no width, so the button
		// sits right of the field column, anchored east and pushed over by its 100-pixel left
		// inset.
		mainPanel.add(m_RestoreButton, new GridBagConstraints(8, 3, 1, 1, 0.1, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,new Insets(0, 100, 10, 10), 0, 0));
		add(mainPanel);
	}
	
	private void initializeUI()
	{
		if (m_fileDevice != null)
			m_fileDeviceTextField.setText(m_fileDevice);

		// initialize the spinners
		if (m_fileSpacePrimary != null) {
			// Integer.valueOf throws NumberFormatException for a string that is not a whole
			// number.
			m_primarySpinner.setValue(Integer.valueOf(m_fileSpacePrimary));
		}

		if (m_fileSpaceSecondary != null) {
			m_secondarySpinner.setValue(Integer.valueOf(m_fileSpaceSecondary));
		}

		if (m_fileNoOfVolumes != null) {
			// SpinnerNumberModel fires a change event only when the new value differs from the
			// current one. Setting 2 first makes the following set to 1 a real change even when
			// the spinner already shows 1; other counts are set directly.
			if (m_fileNoOfVolumes.equals("1"))
				m_noOfVolumesSpinner.setValue(new Integer(2));

			m_noOfVolumesSpinner.setValue(Integer.valueOf(m_fileNoOfVolumes));
		}
	}
	
	public boolean validateData()
	{		
		// Get the updated values
		updateVariableValues();
			
		// Verify that required fields have a non-empty value
		if (m_fileDevice.length() == 0) {
			String message = bundle.getString("FileSystemAllocationTab.RequiredFileDevice.txt");
			// On failure the message is shown and focus moves to the text field so the user can
			// correct it.
			MessageUtil.displayMessage(message, 1);
			m_fileDeviceTextField.requestFocus();
			return false;
		}
		
		return true;
	}
	
	public boolean doDataExchange(boolean saveToModel) throws MdException
	{
		if (b_isInWizard) {
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
			
			// Each of the four keys must hold a String in the wizard data; a null entry makes trim
			// throw NullPointerException.
			m_fileDevice = ((String)waWizardDialog.getWizardData("FILEDEV")).trim();
			m_fileNoOfVolumes = ((String)waWizardDialog.getWizardData("DEFAULT_VOLUME_IS_1")).trim();
			m_fileSpacePrimary = ((String)waWizardDialog.getWizardData("FILESPPRI")).trim();
			m_fileSpaceSecondary = ((String)waWizardDialog.getWizardData("FILESPSEC")).trim();
			
			initializeUI();
		}
		
		// Returns true whether or not anything was loaded; saveToModel is not consulted.
		return true;
	}

	public void onNext()
	{
		// Publishes the fields without rereading the widgets, so it sends whatever
		// updateVariableValues, validateData or a getter last stored.
		if (b_isInWizard) {
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();

			waWizardDialog.replaceWizardData("FILEDEV", m_fileDevice);
			waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", m_fileNoOfVolumes);
			waWizardDialog.replaceWizardData("FILESPPRI", m_fileSpacePrimary);
			waWizardDialog.replaceWizardData("FILESPSEC", m_fileSpaceSecondary);
		}
	}
	
	public void onBack()
	{		
		if (b_isInWizard) {
			// Get the updated values
			updateVariableValues();
	
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();

			waWizardDialog.replaceWizardData("FILEDEV", m_fileDevice);
			waWizardDialog.replaceWizardData("DEFAULT_VOLUME_IS_1", m_fileNoOfVolumes);
			waWizardDialog.replaceWizardData("FILESPPRI", m_fileSpacePrimary);
			waWizardDialog.replaceWizardData("FILESPSEC", m_fileSpaceSecondary);
		}
	}
	
	private void updateVariableValues()
	{
		// get the updated values
		m_fileDevice = m_fileDeviceTextField.getText().trim();
		
		// The cast relies on each spinner model holding Integer values, as set up with int
		// arguments in initialize.
		m_fileSpacePrimary = ((Integer) m_primarySpinner.getValue()).toString();
		
		m_fileSpaceSecondary = ((Integer) m_secondarySpinner.getValue()).toString();
		
		m_fileNoOfVolumes = ((Integer) m_noOfVolumesSpinner.getValue()).toString();		
	}
	

	/**	 
	 * Set the editor and size for spinners	 
	 */	 
	private void setEditorAndSize(JSpinner spinner, Dimension dim, String toolTipText) 
	{
		String ACCEPTABLE_NOS = "0123456789";
		// Pattern "0" shows whole numbers without grouping separators, for example 32760 rather
		// than 32,760, so the editor text consists of digits only, matching the digit set given to
		// the document.
		JSpinner.NumberEditor	spinnerNumberEditor = new JSpinner.NumberEditor(spinner,"0");
		LimitedStyledDocument	lsd					= new LimitedStyledDocument(5,ACCEPTABLE_NOS,true);
		spinnerNumberEditor.getTextField().setDocument(lsd);
		spinnerNumberEditor.getTextField().setToolTipText(toolTipText);
		spinnerNumberEditor.getTextField().setHorizontalAlignment(SwingConstants.LEFT); 
		spinner.setEditor(spinnerNumberEditor);
		spinner.setPreferredSize(dim);
	}	

	public void setAppServer(WsAppServer wsAppServer)
	{
		m_wsAppServer = wsAppServer;
		// Setting the server reloads the defaults immediately; inside a wizard,
		// resetToDefaultValues then replaces this server with the one in the wizard data.
		resetToDefaultValues();
	}

	public void setEnabledZOSoptions(boolean enabled)
	{
		// All four inputs and the reset button are enabled or disabled together.
		m_fileDeviceTextField.setEnabled(enabled);
		m_primarySpinner.setEnabled(enabled);
		m_secondarySpinner.setEnabled(enabled);
		m_noOfVolumesSpinner.setEnabled(enabled);
		m_RestoreButton.setEnabled(enabled);
}

	public String getFileDevice()
	{
		// Each getter also refreshes its field from the widget, so a later createFinishString
		// reports the value returned here.
		m_fileDevice = m_fileDeviceTextField.getText().trim();
		return m_fileDevice;
	}

	public String getFileSpacePrimary()
	{
		m_fileSpacePrimary = ((Integer) m_primarySpinner.getValue()).toString();
		return m_fileSpacePrimary;
	}

	public String getFileSpaceSecondary()
	{
		m_fileSpaceSecondary = ((Integer) m_secondarySpinner.getValue()).toString();
		return m_fileSpaceSecondary;
	}

	public String getFileNoOfVolumes()
	{
		m_fileNoOfVolumes = ((Integer) m_noOfVolumesSpinner.getValue()).toString();
		return m_fileNoOfVolumes;
	}

	public String createFinishString()
	{
		// Builds from the fields, not the widgets; each localized message is formatted with one
		// value and appended in a fixed order.
		StringBuffer finishString = new StringBuffer();
		
		if (b_isCreateFinishString) {
			finishString.append(bundle.formatString(
					"FileSystemAllocationTab.FinishString.FileDevice.msg.fmt",m_fileDevice));
	
			finishString.append(bundle.formatString(
					"FileSystemAllocationTab.FinishString.FileSpacePrimary.msg.fmt", m_fileSpacePrimary));
	
			finishString.append(bundle.formatString(
					"FileSystemAllocationTab.FinishString.FileSpaceSecondary.msg.fmt", m_fileSpaceSecondary));
			
			finishString.append(bundle.formatString("FileSystemAllocationTab.FinishString.FileNoOfVolumes.msg.fmt", m_fileNoOfVolumes));
		}

		return finishString.toString();
	}
}
