/*
 * Builds a form with a single-line name field and a word-wrapping description area, and moves
 * their text between the form and the enclosing wizard dialog. When loading the view,
 * moveDataToView reads the "Name" and "DESCRIPTION" wizard entries from a WAWizardDialog ancestor.
 * getName and getDescription hand trimmed text back to callers such as NameDescriptionTab, which
 * writes those same keys. validateData checks the name and moves focus back to the name field when
 * a check fails.
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * The panel with the fields used for entering and editting name and description.
 */
public class NameDescriptionPanel extends WAPanel
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(NameDescriptionPanel.class);

	/* Name and Description Text fields */
	private WATextField m_txtName;
	private WATextArea m_txtDescription;	

    public NameDescriptionPanel()
    {
        setLayout(new GridBagLayout());
		  
		  // --- Name field ---
		  {
		  	m_txtName = new WATextField(30);
		  	m_txtName.setMaxCharacters(60);		  
            JLabel nameLabel = WsUIUtilities.createLabelForComponent(m_txtName,bundle.getString("NameDescriptionPanel.Label.Name.txt")); 
		  	m_txtName.setToolTipText(bundle.getString("NameDescriptionPanel.Label.Name.tip"));
		  	// Restrict the characters allowed in the name
		  	LimitedStyledDocument limitedStyleDoc; 		  		
		  	// The field's document is replaced with one built with the same 60-character cap that
		  	// setMaxCharacters set above, plus the INVALID_CHARS_IN_NAME set.
		  	limitedStyleDoc = new LimitedStyledDocument(60, ITMSDataUtil.INVALID_CHARS_IN_NAME, false);
			m_txtName.setDocument(limitedStyleDoc);      		  
		  
			// --- Description field ---
			m_txtDescription = new WATextArea();
			m_txtDescription.setMaxCharacters(200);
			m_txtDescription.setLineWrap(true);
			m_txtDescription.setWrapStyleWord(true);
            JLabel descLabel = WsUIUtilities.createLabelForComponent(m_txtDescription,bundle.getString("NameDescriptionPanel.Label.Description.txt")); 
			m_txtDescription.setToolTipText(bundle.getString("NameDescriptionPanel.Label.Description.tip"));
			JScrollPane m_scrDescription = new JScrollPane(m_txtDescription);
		  
			// Layout the controls
			add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(7, 0, 5, 22), 0, 0));
			add(m_txtName, new GridBagConstraints(1, 0, 1, 1, 0.5D, 0.0D, 18, 2, new Insets(5, 14, 5, 5), 0, 0));
			add(descLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(7, 0, 5, 22), 0, 0));
			add(m_scrDescription, new GridBagConstraints(1, 1, 1, 1, 0.5D, 0.5D, 18, 1, new Insets(7, 14, 5, 5), 0, 0));
			m_txtName.requestFocus();
		  }        
    }

    /**
     * requestFocusToName - sets the focus to the name field 
     */
    public void requestFocusToName()
    {
    	m_txtName.requestFocus(); 
    }

	/**
	 * doDataExchange
	 * 
	 * Moves data between the "storage" and "view". "Storage" is contained data variables,
	 * "View" is the UI view
	 * 
	 * @param bSaveToModel True to move data from view to store, false for store to view
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException
	{
		// Returns true in every case. A RemoteException from either direction is printed and
		// swallowed, while an MdException propagates to the caller.
		try
		{
			if (bSaveToModel)
				moveDataToStore();
			else
				moveDataToView();
		}
		catch(java.rmi.RemoteException e)
		{
			e.printStackTrace();
		}
		
		return true;
	}
	
	public void moveDataToView() throws MdException, RemoteException
	{
	    // Set name & description
	    setListeningForChanges(false);

	    Container container = this.getTopLevelAncestor();
	    // Wizard data can only be reached once the panel sits inside a WAWizardDialog. Before
	    // that, or inside any other container, both fields keep their current text.
	    if (container != null && container instanceof WAWizardDialog) {
		WAWizardDialog waWizardDialog = (WAWizardDialog)container;
		
		String name = (String)waWizardDialog.getWizardData("Name");
		// The description is read only when a name was stored, so a stored description without a
		// name is not shown.
		if (name != null) {
		    m_txtName.setText(name);
		    String desc = (String)waWizardDialog.getWizardData("DESCRIPTION");
		    if (desc != null) {
			m_txtDescription.setText(desc);
		    }
		}
	    }
		
	    setListeningForChanges(true);	    
	}
	
	@Override
	public void moveDataToStore() throws MdException, RemoteException
	{ }
	
    /**
     * validateData - ensures valid user data
     */
    public boolean validateData()
    {
	    String label = bundle.getString("NameDescriptionPanel.Label.Name.txt");
	    label = VisualUtil.getFieldNameWithoutSpecialChars(label);
	    // The metadata-name rules are checked first and the tokenizer check second. The first
	    // failure puts focus on the name field and returns false. Both checks use the trimmed text
	    // from getName.
	    if (!Util.isValidMetadataName(getName(), label)) {
			requestFocusToName();
			return false;
	    }
	    
	    // Validation fails when containInvalidChars returns false for the trimmed name, with space
	    // as the tokenizer delimiter.
	    if (!ITMSDataUtil.containInvalidChars(getName(), ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false)) {
		
			String msg = ITMSDataUtil.getInvalidCharsMsg(); 
			MessageUtil.displayMessage(msg, 1);  
				
			requestFocusToName();
			return false;
	    }		
		
    	return true;
    }

	/**
	 * setEnabledNameDescription    
	 */
    public void setEnabledNameDescription(boolean enabled)
	{
		m_txtName.setEnabled(enabled);
		m_txtDescription.setEnabled(enabled);
	}

    /**
     * getName
     */
    @Override
    public String getName()
    {
        // This overrides Component.getName, so it returns the trimmed name-field text rather than
        // the component's name. For example, " abc " comes back as "abc".
        return m_txtName.getText().trim();
    }

    /**
     * setName 
     */
    @Override
    public void setName(String newName)
    {
    	// Overrides Component.setName to set the field text as given, untrimmed.
    	m_txtName.setText(newName);
    }

	/**
	 * setDescription 
	 */
	public void setDescription(String description) {
		m_txtDescription.setText(description);
	}

   /**
    * getDescription
    */
	public String getDescription() {
		return m_txtDescription.getText().trim();
	}  

	/**
	 * Set the LimitedStyledDocument as the document model for the Name text field.
	 * @param limitedStyleDoc LimitedStyledDocument
	 */
	public void setLimitedStyledDocument(LimitedStyledDocument limitedStyleDoc)
	{
		// Replaces the document installed by the constructor, along with its 60-character cap and
		// character restriction.
		m_txtName.setDocument(limitedStyleDoc);
	}

}
