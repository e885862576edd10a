/*
 * Wizard tab that wraps a NameDescriptionPanel and, depending on constructor flags, adds a SAS
 * table name field, a LocationPanel for an IT data mart and/or folder, or both. doDataExchange
 * loads values from the enclosing WAWizardDialog into the view, and validateData checks the name,
 * the location, name uniqueness for each wizard type and the table name rules. onNext writes the
 * entered values as wizard data, and onBack removes them again. The "Name" and "DESCRIPTION" keys
 * written by onNext are the ones NameDescriptionPanel.moveDataToView reads. m_whichWizard and
 * m_operatingSystem are captured in doDataExchange and only take effect in a later validateData
 * call.
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The NameDescriptionTab collects the name and description and, optionally,
 * the SAS table name, IT data mart and folder location.
 */
public class NameDescriptionTab extends WsDescriptionWizardTab 
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(NameDescriptionTab.class);

	/**
	 * When false, createFinishString returns an empty string.
	 */
	private boolean b_createFinishString = true;
	private boolean b_showSASTableName = false; // SAS Table name: only the first character
	// is limited to letters and the rest must be legal chars
	private boolean b_showITDataMart = false;
	private boolean b_showFolderLocation = false;

	/**
	 * Only getSASTableNamePanel creates this field, so it stays null unless b_showSASTableName is
	 * true. Every use of it here is guarded by that flag.
	 */
	private WATextField m_txtTableName = null;

	protected NameDescriptionPanel m_nameDescriptionPanel = null;
	/**
	 * Null when neither the data mart nor the folder is shown. validateData, onNext and
	 * saveSettingsAndCleanUp check for null or for those flags before using it.
	 */
	protected LocationPanel m_locationPanel = null;

	private String m_old_sasTablename = null;
	/**
	 * Taken from the location panel during doDataExchange, and only in the table-name branch.
	 * validateData compares it with "OS" to decide whether a leading underscore is rejected.
	 */
	private String m_operatingSystem = null;
	private AbstractDataTransform m_abstractDataTransform = null;
	/**
	 * Read from the "Which_is_this_wizard" wizard entry. validateData uses it to choose which kind
	 * of object the name must be unique against.
	 */
	private String m_whichWizard = null;
	
	/**
	 * Ctor NameDescriptionTab
	 */
	public NameDescriptionTab(AbstractDataTransform abstractDataTransform, boolean createFinishString, 
		boolean showSASTableName, boolean showITDataMart, boolean showLocation )
	{
		// Delegates with an empty default name, then stores the transform that initializeData
		// later passes to the location panel. The other constructor leaves it null.
		this(bundle.getString("NameDescriptionTab.Description.txt"),"",createFinishString, showSASTableName, showITDataMart, showLocation);
		m_abstractDataTransform = abstractDataTransform;
	}

	

	/**
	 * Ctor NameDescriptionTab
	 */
	public NameDescriptionTab(String tabDescText,String defaultName,
		boolean createFinishString, boolean showSASTableName, boolean showITDataMart, boolean showLocation )
	{
		super(tabDescText);

		// whether to build the finish summary
		b_createFinishString = createFinishString;

		// create and add the name description panel
		m_nameDescriptionPanel = new NameDescriptionPanel();
		m_nameDescriptionPanel.setName(defaultName);
		setLayout(new BorderLayout());
		add(m_nameDescriptionPanel,BorderLayout.CENTER);
		m_nameDescriptionPanel.setPreferredSize(new Dimension(200, 250));

		b_showSASTableName = showSASTableName;
		b_showITDataMart = showITDataMart;
		b_showFolderLocation = showLocation;

		// create SASTableNamePanel
		if (b_showSASTableName && ! b_showITDataMart && ! b_showFolderLocation) {
			add(getSASTableNamePanel(), BorderLayout.SOUTH);
		}
		// create Location Panel
		else if (!b_showSASTableName && (b_showITDataMart || b_showFolderLocation)){
			
			m_locationPanel = new LocationPanel(b_showITDataMart, b_showFolderLocation);
			m_locationPanel.setBorderTitle(null);
			add(m_locationPanel, BorderLayout.SOUTH);
		}
		else if (b_showSASTableName && (b_showITDataMart || b_showFolderLocation)){
			
			JPanel both = new JPanel(new BorderLayout());
			m_locationPanel = new LocationPanel(b_showITDataMart, b_showFolderLocation);
			m_locationPanel.setBorderTitle(null);
			
			both.add(getSASTableNamePanel(), BorderLayout.CENTER);
			both.add(m_locationPanel, BorderLayout.SOUTH);
			add(both, BorderLayout.SOUTH);		
		}
	}	
		
	/**
	 * Each call creates a new field and assigns it to m_txtTableName; the constructor calls this
	 * at most once. The field caps input at 32 characters, and anchor 17 (WEST) keeps the label
	 * and field left-aligned.
	 */
	private JPanel getSASTableNamePanel() {
		
		// SAS Table Name.
		JPanel SASTableNamePanel = new JPanel(new GridBagLayout());
		m_txtTableName = new WATextField(30);  		
		m_txtTableName.setMaxCharacters(32); 
		JLabel nameLabel = WsUIUtilities.createLabelForComponent(m_txtTableName,bundle.getString("NameDescriptionTab.Label.SASTableName.txt")); 
		m_txtTableName.setToolTipText(bundle.getString("NameDescriptionTab.Label.SASTableName.tip"));
		//Layout the control
		SASTableNamePanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(7, 0, 0, 5), 0, 0));
		SASTableNamePanel.add(m_txtTableName, new GridBagConstraints(1, 0, 1, 1, 0.5D, 0.0D, 17, 2, new Insets(7, 5, 0, 5), 0, 0));
		return SASTableNamePanel;
	}
	
	private void initializeData()
		throws RemoteException, MdException
	{
		// autoSelecteITDataMart is called with the stored transform only when both the data mart
		// and the folder controls are shown.
		if (b_showITDataMart && b_showFolderLocation){
			
			m_locationPanel.autoSelecteITDataMart(m_abstractDataTransform);
		}
	}

	/**
	 * Move the data to or from the view (the UI controls)
	 * 
	 * @param bSaveToModel true - move data from view to store
	 * 						false - move data from store to view
	 * @return true on success
	 * @throws MdException on Metadata API error
	 * @throws RemoteException on remote error
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException
	{
		// The panel exchange runs first in both directions. When saving, nothing else happens
		// here, because onNext writes the wizard data.
		m_nameDescriptionPanel.doDataExchange(bSaveToModel);
		
		// when moving data to the view, load the location and table name data from the wizard
		if (!bSaveToModel) {
			WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
			if (waWizardDialog != null) {
				m_whichWizard =  (String) waWizardDialog.getWizardData("Which_is_this_wizard");
			}
			
			// Location initialisation and the operating-system lookup happen only inside this
			// table-name branch. A tab that shows a location without a table name therefore never
			// calls initializeData and leaves m_operatingSystem null.
			if (b_showSASTableName && waWizardDialog != null){

				initializeData();
				
				if (m_locationPanel != null)
					m_operatingSystem = m_locationPanel.getOperatingSystem();
				m_old_sasTablename =(String)waWizardDialog.getWizardData("SASTableName");
				m_txtTableName.setText(m_old_sasTablename);
				}
		} 
		return true;
	}
	/**
	 * Move the data from the view to the model when user pushes next.
	 */
	@Override
	public  void onNext()
	{
		// The tab must sit in a WAWizardDialog: the cast throws ClassCastException for any other
		// ancestor, and a null ancestor throws NullPointerException on the first call.
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		// Name DESCRIPTION
		waWizardDialog.replaceWizardData("Name", getNameText());
		waWizardDialog.replaceWizardData("DESCRIPTION", getDescriptionText());			
		// SASTableName 
		if (b_showSASTableName)
			waWizardDialog.replaceWizardData("SASTableName", m_txtTableName.getText().trim());		
		
		if (b_showITDataMart) {
			waWizardDialog.replaceWizardData("ITDataMart", m_locationPanel.getSelectedITDataMart());
		}
		if (b_showFolderLocation) {
			waWizardDialog.replaceWizardData("FolderLocation", m_locationPanel.getSelectedTree());
		}		
		// The app server entries are written whenever a location panel exists, whichever of the
		// location flags is set.
		if (m_locationPanel != null) {
			waWizardDialog.replaceWizardData("AppServerKeepAlive", m_locationPanel.getAppServerKeepAlive());
			waWizardDialog.replaceWizardData("AppServerObject", m_locationPanel.getWsAppServer());
			waWizardDialog.replaceWizardData("AppServerOS", m_locationPanel.getOperatingSystem());
		}
	}

	/**
	 * Prepare this tab before the user comes back to us by removing
	 * the wizard data set by this tab.
	 */
	@Override
	public void onBack()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

		// All eight keys that onNext may write are removed, whatever flags this tab was built
		// with.
		waWizardDialog.removeWizardData("Name");
		waWizardDialog.removeWizardData("DESCRIPTION");		
		waWizardDialog.removeWizardData("SASTableName");
		waWizardDialog.removeWizardData("ITDataMart");
		waWizardDialog.removeWizardData("FolderLocation");
		waWizardDialog.removeWizardData("AppServerKeepAlive");
		waWizardDialog.removeWizardData("AppServerObject");
		waWizardDialog.removeWizardData("AppServerOS");
	}

	/**
	 * Validate the data in this tab and return true if OK.
	 */
	@Override
	public boolean validateData()
	{
		// Checks stop at the first failure, in this order: name panel, location panel, uniqueness
		// in the folder, then the table name rules.
		if (!m_nameDescriptionPanel.validateData())
			return false;
		
  		if (b_showITDataMart || b_showFolderLocation) {
  			
			if (!m_locationPanel.validateData())
					return false;
		}
			// Name must be unique in the selected folder
		if(m_locationPanel != null){
			// Uniqueness is checked only when a folder is selected and the wizard type is known.
			// ITDATAMART_WIZARD checks against "Folder" objects and FORMULA_WIZARD against
			// "Document" objects; any other value skips the check.
			Tree folderLocation = m_locationPanel.getSelectedTree();
			if (folderLocation != null)
		
			{
				if (m_whichWizard != null) { 
					if (m_whichWizard.equals("ITDATAMART_WIZARD")){

						if (!WsMetadataNameUtil.isNameUniqueInFolder(getNameText(),folderLocation, "Folder")) {
			  	  			// A folder with the same name already exists
							String sMessage = bundle.getString("NameDescriptionTab.ITDataMart.exists.txt");
			
							MessageUtil.displayMessage(sMessage, 0);
			
			  	  			return false;
						}
					}
					else if (m_whichWizard.equals("FORMULA_WIZARD")){
						if (!WsMetadataNameUtil.isNameUniqueInFolder(getNameText(),folderLocation, "Document")) {
			  	  			// A document with the same name already exists
							String sMessage = bundle.getString("NameDescriptionTab.Formula.exists.txt");
			
							MessageUtil.displayMessage(sMessage, 0);
			
			  	  			return false;
						}
					}
				}
			}
		}	
			
		// SAS Table Name
		if (b_showSASTableName) {
			String tableName = m_txtTableName.getText().trim();
			String label = bundle.getString("NameDescriptionTab.Label.SASTableName.txt");
			label = VisualUtil.getFieldNameWithoutSpecialChars(label);
			
			// check for _first char
			if ("OS".equalsIgnoreCase(m_operatingSystem) && tableName.length() > 0) { 	//check for OS
				char firstChar = tableName.charAt(0);
					
				if (firstChar == '_') {
						
					String sMessage = CommonResource.getString("CommonUtils.Error.StartsWithUnderscore.msg.txt");
					MessageUtil.displayMessage(sMessage , 0);			
					setFocusToSASTableName(tableName);					
					return false;
				}
			}
				
			if (!Util.isValidSASName(tableName.trim(), label)) {   
	        			setFocusToSASTableName(tableName);
	        			return false;
			}
			// Fails when containInvalidChars returns false for the trimmed table name, the same
			// test NameDescriptionPanel applies to the name.
			if(!ITMSDataUtil.containInvalidChars(tableName, ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false)){
				String msg = bundle.getString("NameDescriptionTab.SASTableName.InvalidName.txt") ; 
				MessageUtil.displayMessage(msg, 1);				
				setFocusToSASTableName(tableName);
				return false;
			}				
                
			char[] valueCharArray = tableName.toCharArray();
			// first character must be limited to the legal first character of a librefPattern
			if (! LibraryUtil.isLibrefChar(valueCharArray[0], true)) {
									
				String strMessage = bundle.getString("NameDescriptionTab.SASTableName.FirstCharacter.txt");
				String strTitle = bundle.getString("NameDescriptionTab.SASTableName.Title.txt");
										 
				MessageUtil.displayMessage(strMessage, strTitle, 0);  
				setFocusToSASTableName(tableName);
				return false;
			}
			// The rest of the characters must be within the legal character set of a librefPattern.
			// Spaces are not allowed.
			for (int charIndex=0; charIndex < valueCharArray.length; charIndex++) {
				char valueChar = valueCharArray[charIndex];
				if (Character.isSpaceChar(valueChar)) {
									
					String strMessage = bundle.getString("NameDescriptionTab.SASTableName.NoSpaces.txt");
					String strTitle = bundle.getString("NameDescriptionTab.SASTableName.Title.txt");
					
					MessageUtil.displayMessage(strMessage, strTitle, 0);
				
					setFocusToSASTableName(tableName);
					return false;
				}
				if (! LibraryUtil.isLibrefChar(valueChar, false)) {

					String strMessage = bundle.getString("NameDescriptionTab.SASTableName.RestOfCharacters.txt");
					String strTitle = bundle.getString("NameDescriptionTab.SASTableName.Title.txt");
										 
					MessageUtil.displayMessage(strMessage, strTitle, 0);  
					setFocusToSASTableName(tableName);
					return false;
				}
			}
		}

	    return true;
	}
	
	@Override
	public void saveSettingsAndCleanUp() {
		if (m_locationPanel != null)
			m_locationPanel.saveSettingsAndCleanUp();	
	}
	
	/**
	 * Like the tree setters below, this calls m_locationPanel without a null check, so it needs
	 * the data mart or folder flag to have been set.
	 */
	public void setEnabledBrowse(boolean enabled)
	{
		m_locationPanel.setEnabledBrowse(enabled);	
	}	
	
	/**
	 * Focuses the field and selects from offset 0 for the length of the trimmed name. For "sales"
	 * the selection covers offsets 0 to 5.
	 */
	private void  setFocusToSASTableName(String tableName) {

		m_txtTableName.requestFocus();
		m_txtTableName.setSelectionStart(0);
		m_txtTableName.setSelectionEnd(tableName.length());
		
	}

	public void  getSelectedITDataMart() {

		m_locationPanel.getSelectedITDataMart();
	}

	public void setCustomTree(Tree oTree)
	{
		m_locationPanel.setCustomTree(oTree);	
	}
	
	public void setRestrictNavigationTree(Tree oTree)
	{
		m_locationPanel.setRestrictNavigationTree(oTree);	
	}		

	public void getCustomTree()
	{
		m_locationPanel.getSelectedTree();
	}	

    public void setNameText(String newName) { 
		m_nameDescriptionPanel.setName(newName);
		
	}

    public String getNameText() { 
		// The panel already returns trimmed text, so this second trim leaves the value unchanged.
		return m_nameDescriptionPanel.getName().trim();
	}

	public String getDescriptionText() { 
		return m_nameDescriptionPanel.getDescription();
	}

	@Override
	public String createFinishString() {

   		// Pieces are appended in a fixed order: name and description, then table name, data mart
   		// and folder path for each field that is shown. With b_createFinishString false the result
   		// stays empty.
   		String finishString = "";

    	if (b_createFinishString){
			finishString = 	bundle.formatString("NameDescriptionTab.Finish.Name.msg.fmt" , getNameText()) + 
				    				 bundle.formatString("NameDescriptionTab.Finish.Description.msg.fmt" , getDescriptionText());
			if (b_showSASTableName) 			
				finishString =  finishString + bundle.formatString("NameDescriptionTab.Finish.SASTableName.msg.fmt", m_txtTableName.getText().trim());					    				 										 
			if (b_showITDataMart) 			
				finishString =  finishString + bundle.formatString("NameDescriptionTab.Finish.ITDataMart.msg.fmt", m_locationPanel.getSelectedITDataMart());					    				 
			if (b_showFolderLocation) 			
				finishString =  finishString + bundle.formatString("NameDescriptionTab.Finish.FolderLocation.msg.fmt", m_locationPanel.getCustomTreePath());
		
	    }
				    				 
   	
     	return finishString;

    }
	 
	
    
   
    
}
