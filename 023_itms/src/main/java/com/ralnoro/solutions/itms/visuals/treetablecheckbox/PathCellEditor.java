package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDefaultCellEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

/**
 *  File editor for the CellTable.
 *  It makes use of a PathPanel, which is a GUI part which contains a text field
 *  and a browse button, to allow direct editing, and the use of
 *  the Browse button to select the file name.
 *
 */
// ///////////////////////////////////////////////////////////////////////////
public class PathCellEditor extends WsDefaultCellEditor
											  // ///////////////////////////////////////////////////////////////////////////
{
	private static final long serialVersionUID = 1L;

	/**
	 * Used only to turn the edited row index back into a tree path.
	 */
	private TreeTable treeTable;
	private CheckTreeManager mk_CheckTreeManager;
	
	/** data members */
	protected JTextField m_rawTextField;

	/** content delegates */
	protected WsDefaultCellEditor.cTextFieldDelegate
											m_rawTextFieldDelegate;

	/** combination panel */
	protected PathPanel m_textFieldAndButton;
	
	/**
	 * pickDirectoryOnly is passed straight to the browse panel, which limits the chooser to
	 * directories when it is true.
	 */
	public PathCellEditor(TreeTable treeTable, CheckTreeManager checkTreeManager, WsAppServer appServer, boolean pickDirectoryOnly)
	{		
		this.treeTable = treeTable;
		mk_CheckTreeManager = checkTreeManager;
		
		// First, setup the part that the user is going to see:
		m_rawTextField = new JTextField( );
		// The delegate moves values between the editor and the text field; it must exist before
		// the panel and the superclass initialisation use it.
		m_rawTextFieldDelegate = new cTextFieldDelegate(this, m_rawTextField);
		m_textFieldAndButton = new PathPanel(m_rawTextField, appServer, pickDirectoryOnly);

		// And just have the superclass do its initialisation.
		initialize( m_textFieldAndButton, m_rawTextFieldDelegate);
	}

	/**
	* Get the cell editor. This method should either create a new instance of
	* the component being editted or provide access to an existing instance.
	* It should also notify the delegate of the initial value of the cell and
	* set the focus to the editable component's principal field.
	*
	* @param table The WsTable containing the cell being edited.
	* @param iRow the index of the cells row
	* @param iColumn the index of the cells column
	* @return The table cell editor component.
	*/
	public Component getTableCellEditorComponent(JTable table, Object value,
										boolean bSelected, int iRow, int iColumn )
	{
		// Obtain the selection model
		TreePath treepath = treeTable.getPathForRow(iRow);
		// The result of the selection query below is discarded, so the check state does not affect
		// editing.
		CheckTreeSelectionModel selectionModel = mk_CheckTreeManager.getSelectionModel();
		selectionModel.isPathSelected( treepath, false );
		
		// All required GUI bits are already prepared,
		// point to them.
		m_delegate          = m_rawTextFieldDelegate;
		// Both fields are reset on every call, so the same panel and delegate are reused for each
		// edited cell.
		m_cmpEditor        = m_textFieldAndButton;

		// Make sure the appropriate component is focussed.
		m_cmpEditor.requestFocus();

		// Notify the super class of the table cell,
		// so it can store it.
		super.notify( table, iRow, iColumn );

		// And notify the delegates of the value in the cell.
		m_delegate.setValue( value );

		// Give the user the file name editor in their hand.
		return m_cmpEditor;
	}


}
// ///////////////////////////////////////////////////////////////////////////
