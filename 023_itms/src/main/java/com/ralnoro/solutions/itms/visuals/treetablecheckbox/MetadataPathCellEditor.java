package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WsDefaultCellEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.tree.TreePath;

/**
 * 
 * Cell editor for metadata paths: a text field together with a browse button.
 *
 */
public class MetadataPathCellEditor extends WsDefaultCellEditor
{
	private static final long serialVersionUID = 1L;

	//Private variables...
	private CheckTreeManager mk_CheckTreeManager;
    
    protected WATextField m_rawTextField;
    protected WsDefaultCellEditor.cTextFieldDelegate m_rawTextFieldDelegate;
    protected MetadataPathPanel m_textFieldAndButton;	
	
	private TreeTable treeTable;
	
	public MetadataPathCellEditor(TreeTable tt, CheckTreeManager ctMgr)
	{
		
		treeTable = tt;
        mk_CheckTreeManager = ctMgr;
		m_rawTextField = new WATextField();
        m_rawTextFieldDelegate = new cTextFieldDelegate(this, m_rawTextField );
        m_textFieldAndButton = new MetadataPathPanel(m_rawTextField);
        initialize(m_textFieldAndButton, m_rawTextFieldDelegate);
        
	}
	
    /**
     *********************************************************************************
     * Overrides the WsDefaultCellEditor class.
     * @param table The JTable being edited
     * @param value Which has the value of the cell being edited.
     * @param bSelected Indicates if the cell is selectsed or not.
     * @param iRow The row of the cell being edited.
     * @param iColumn The column of the cell being edited.
     * @return Component Usually returns the renderer or an editor component.
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     *********************************************************************************
     */
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean bSelected,
                                                 int iRow,
                                                 int iColumn)
    {
        // Gets the tree path for the row being edited; the result of the selection check on it is
        // not used.
        TreePath treepath = treeTable.getPathForRow(iRow);
        
        CheckTreeSelectionModel mk_CheckTreeSelectionModel = mk_CheckTreeManager.getSelectionModel();
        mk_CheckTreeSelectionModel.isPathSelected(treepath, false);

        // The text field delegate and the combined panel are set again on every call, before
        // super.notify connects the editor to the cell.
        m_delegate = m_rawTextFieldDelegate;
        m_cmpEditor = m_textFieldAndButton;

        // Make sure the content editor is in the default state.
        m_cmpEditor.requestFocus();

        // Hook things up.
        super.notify(table, iRow, iColumn);

        m_delegate.setValue(value);

        return m_cmpEditor;
    }

}
