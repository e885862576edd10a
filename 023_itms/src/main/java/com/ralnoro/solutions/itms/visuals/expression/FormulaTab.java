/*
 * Provides an expression-builder tab that lets the user pick a stored formula object from an
 * object selector, shows its stored text in a read-only field, and inserts that text into the
 * owning expression builder. Selection changes from the selector drive refreshInsertTextField,
 * which loads the formula through the OMR adapter into the shared itFormula field; the insert
 * action then reads that field. setExpressionBuilder must be called before an insert, because
 * insertITFormulaExpression and insertExpressionText work through parent. saveSettingsAndCleanUp
 * disposes the adapter created in initialize.
 */
package com.ralnoro.solutions.itms.visuals.expression;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.expressions.visuals.CustomTabInterface;
import com.ralnoro.expressions.visuals.ExpressionBuilderInterface;
import com.ralnoro.expressions.visuals.ExpressionBuilderPanel;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.visuals.ObjectSelectorPanel;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsSelectionChangedEvent;
import com.ralnoro.workspace.WsSelectionChangedListener;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FormulaTab
	extends WAPanel
	implements CustomTabInterface,WsSelectionChangedListener
{
	private static final long serialVersionUID = 1L;
	private WAdminResource bundle = new WAdminResource(FormulaTab.class);
	private ExpressionBuilderPanel parent = null;
	private String insertText = null;
	protected ObjectSelectorPanel m_objectSelectorPanel = null;
	private JTextField textToInsert;
	private cInsertAction m_actInsertAction = null;
	private JButton insertButton = null; 
	private ExpressionBuilderTab _expressionBuilderTab;
	private OMRAdapter omr = null;
	/**
	 * Last formula loaded by refreshInsertTextField; insertITFormulaExpression reads this field
	 * rather than rereading the selector, so an insert uses the most recently loaded formula.
	 */
	private ITFormula itFormula = null;
	
	public FormulaTab(ExpressionBuilderTab expressionBuilderTab)
	{
		_expressionBuilderTab = expressionBuilderTab;
		initialize();
	}
	
	public void initialize()
	{
		try {
			MdFactory factory = Workspace.getMdFactory(); 
			// A RemoteException here is passed to the workspace handler and the widgets are still
			// built below.
			omr = new OMRAdapter(new BaseModel(), factory, "FormulaTab");
		}catch (RemoteException ex) {
			Workspace.handleRemoteException(ex);
		}
		
		m_actInsertAction = new cInsertAction();
		m_objectSelectorPanel = new ObjectSelectorPanel(Workspace.getWorkspace().getUserContext(), 8,null,false,false,false);		
		m_objectSelectorPanel.setUpdateDataChanged(false);
		// Registering this tab as listener is what keeps the preview field and the action's
		// enabled state in step with the selector.
		m_objectSelectorPanel.addSelectionChangedListener(this);
		m_objectSelectorPanel.setSelectionOptional(true);
		// Using the insert action as the selector's default action lets activating an entry insert
		// it, the same as pressing the button.
		m_objectSelectorPanel.setDefaultAction(m_actInsertAction);		
		
		setLayout(new AutoSizingGridLayout(2, 1));
		JPanel treePanel = new JPanel();
		treePanel.add(m_objectSelectorPanel);
		add(treePanel);
		
		JPanel insertPanel = new JPanel();
		textToInsert = new JTextField(44);
		// Read-only: it only previews the stored text of the selected formula.
		textToInsert.setEditable(false);
		insertButton = WsUIUtilities.createTextButton(m_actInsertAction);
		insertPanel.add(textToInsert);
		insertPanel.add(insertButton);		
		add(insertPanel);		
	}

	public boolean doDataExchange(boolean saveToModel)
			throws MdException,RemoteException
	{
		// Only the load direction refreshes the selector; saving has nothing to write, so both
		// directions report success.
		if (!saveToModel)
			m_objectSelectorPanel.moveDataToView();

		return true;
	}
	
	public void setSelectedITFormula(ITFormula itFormula) 
	{
		m_objectSelectorPanel.setSelectedObject(itFormula);
	}
	
	public void selectionChanged(WsSelectionChangedEvent ev) 
	{
		refreshInsertTextField();
	}
	
    private void refreshInsertTextField()
    {
    	// With nothing selected, the field, the action state and itFormula all stay as they were.
    	SimpleObject simpleObject = m_objectSelectorPanel.getSelectedObject();
    	if (simpleObject == null)
    		return;
    	
        // Handle ITFormula object
        if (simpleObject.getPublicType().equals("ITFormula")) 
        {
    		try 
    		{
    			// Loads the metadata Document for the selected ID first, then builds the formula
    			// object using that Document as the template.
    			Document document = (Document) omr.acquireOMRObject(simpleObject.getID(), "Document");
    			itFormula = (ITFormula) omr.acquireObjectUsingTemplate(document);                 
            }
    		catch (RemoteException re)
    		{
    			re.printStackTrace();
    		} 
    		catch (MdException mde) 
    		{
    			mde.printStackTrace();
    		}
    		    		
        	if (itFormula != null ) {
        		textToInsert.setText(itFormula.getStoredText());
        	}
        		        	
        	// Formula-type selections enable inserting; any other type clears the preview and
        	// disables the action.
        	m_actInsertAction.setEnabled(true);
        }
        else
        {
        	textToInsert.setText("");
        	m_actInsertAction.setEnabled(false);
        }
    }	
	
	@SuppressWarnings("serial")
	protected class cInsertAction
	extends WsAbstractAction
	{
		public cInsertAction()
		{
			super(bundle, "Action.Insert", 0);
		}

		public void actionPerformed(ActionEvent e)
		{
			insertITFormulaExpression();
		}
	}    
    
	private void insertITFormulaExpression() 	
	{ 		
		if (itFormula != null) 
		{
			// Links the formula to the builder tab's expression model before the text goes in,
			// then stores the builder's full expression text, which can hold more than the
			// inserted formula.
			_expressionBuilderTab.getExpressionITFormula().setITFormula(itFormula);
			insertText = itFormula.getStoredText();
			insertExpressionText(insertText);			
			_expressionBuilderTab.getExpressionITFormula().setExpression(parent.getExpressionText());
			
			if (parent.getExpressionText().equals(insertText)) 
			{
				_expressionBuilderTab.getExpressionITFormula().setITFormula(itFormula);
			}			
		}
	}
	
	/**
	 * Inserts text via the builder, then selects the first marker span so the user can overwrite
	 * it. For "a <x> b", start is 2 and end is 4, so setSelection(2, 5) selects "<x>". A '<' with
	 * no '>' gives start = length and end = length - 1, an empty selection at the end; with no
	 * '<', start moves to the text length.
	 */
	private void insertExpressionText(String text)
	{
		parent.insertExpressionText(text);

		text = parent.getExpressionText();
		
		//find the parameter (<. ... .>)
		int start = text.indexOf('<');
		int end = 0;
		
		if (-1 != start)
		{
			end = text.indexOf('>');
			if (-1 == end)
			{
				start = text.length();
				end = start - 1;
			}
		}
		else
		{
			start = text.length();
		}
		parent.getExpressionTextPane().setSelection(start, end + 1);		
	}
	
	public void setExpressionBuilder(ExpressionBuilderInterface component)
	{
		parent = (ExpressionBuilderPanel) component;
	}
	
	public boolean isInsertButtonEnabled()
	{
		return true;
	}

	public String getInsertText()
	{
		return insertText;
	}

	public void insertTextChanged()
	{		
	}
    
	/**
	 * Disposes the adapter and clears the reference, so a second call does nothing.
	 */
	public void saveSettingsAndCleanUp() 
	{
		if(omr != null) {
			omr.dispose(); 
			omr = null; 
		} 
	}
}
