package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * This panel is used for editing an expression
 *
 */
public class ExpressionPanel extends WAPanel

{
	private static final long serialVersionUID = 1L;

	/** bundle has the resources for this panel */
	private static WAdminResource bundle = new WAdminResource(ExpressionPanel.class);

	// Widgets on this panel
	WATextArea expText = null;
	JLabel expLabel = null;

	/** m_oMetadata is a reference to the metadata object for this panel -- could be null */
		private Root m_oMetadata = null;


	public ExpressionPanel()
	{
		initialize();
		layoutWidgets();
	}

	// Properties metadata constructor
	public ExpressionPanel(CMetadata oMetadata)
	{
		this();

		// Save a reference to this metadata object
		m_oMetadata = (Root)oMetadata;
	}

	public void initialize()
	{
		// Text area and label for the Expression
		expText = new WATextArea();
		expText.setLineWrap(true);
		expText.setWrapStyleWord(true);
		expText.setToolTipText(bundle.getString("ExpressionPanel.Label.Name.tip"));
		expLabel = WsUIUtilities.createLabelForComponent(expText, bundle.getString("ExpressionPanel.Label.Name.txt"));
	}

	public void layoutWidgets()
	{
		// Set the panel's layout manager
		this.setLayout(new GridBagLayout());

		JScrollPane m_scrDescription = new JScrollPane(expText);
		m_scrDescription.setPreferredSize(new Dimension(400, 100));
		// Add the label for the Expression
		this.add(expLabel,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		   GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

		// Add the Expression TextArea with a scrollpane
		this.add(m_scrDescription, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(5, 0, 5, 5), 0, 0));		

		// Focus can only be granted once the panel is showing, so this call may have no effect
		// during construction.
		expText.requestFocus();

	}

	/** validateData is called to verify data on this page which can be used when user clicks Finish to ensure
	 * if the values on this page are good before proceeding
	 * @return  true all of the fields can be read and  have valid data. false otherwise
	 */
	public boolean validateData()
	{
		// Input made only of whitespace counts as empty.
		if (getExpression().trim().equals(""))
		{	// User didn't enter an expression
			 MessageUtil.displayMessage(bundle.getString("ExpressionPanel.Error.NoExpression.txt"), CommonResource.getString("Common.EnterValue.txt"), JOptionPane.INFORMATION_MESSAGE);
			 // Set focus to the text area
			 expText.requestFocus();

			 return(false);
		}
		return (true);
	}

	public boolean doDataExchange(boolean bSaveToModel) throws MdException
	{
	    if (bSaveToModel)
	    {
	        moveDataToStore();
	    }
	    else
	    {
	        moveDataToView();
	    }
	    return true;
	}


	public void moveDataToView()
			throws MdException
	{
		// In a properties dialog nothing is loaded from wizard data; only change tracking starts.
		if (m_oMetadata != null)
		{
			// Start listening for changes
			this.setListeningForChanges(true);
		}
		else
		{
			// Take the expression from the wizard data, if there is one
		    setListeningForChanges(false);

		    // Get the container for this panel
			Container container = getTopLevelAncestor();
			// Outside a wizard dialog the text is left as it is.
			if (container != null && container instanceof WAWizardDialog)
			{

				WAWizardDialog waWizardDialog = (WAWizardDialog)container;
				String exp = (String)waWizardDialog.getWizardData("Expression");

				// Make sure that the values are set
				if (exp != null)
					setExpression(exp);
			}

			setListeningForChanges(true);
		}
	}


	@Override
	public void moveDataToStore()
			throws MdException
	{
		// Nothing is stored by this panel
	}


	public String getExpression()
	{
		return expText.getText();
	}


	public void setExpression(String expr)
	{
		expText.setText(expr);
	}

	@Override
	public void requestFocus()
	{
	  expText.requestFocus();
	}

}
