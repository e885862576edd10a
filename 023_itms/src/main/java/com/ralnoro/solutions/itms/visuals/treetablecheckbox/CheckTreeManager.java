/*
 * Wires check-box behaviour into a TreeTable: it builds the CheckTreeSelectionModel, installs a
 * CheckTreeCellRenderer that wraps the table's existing tree renderer, and listens for mouse
 * clicks and key presses on the table. A click inside the check box area, or a space press in the
 * first column, toggles the selected row's path, while Ctrl+V pastes clipboard text into an
 * editable cell. After each toggle the table is redrawn and an optional count label is refreshed.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.tree.TreePath;

/**
 * A MouseListener for a check tree
 */
public class CheckTreeManager extends MouseAdapter implements KeyListener
{
    private CheckTreeSelectionModel selectionModel;
    private TreeTable treeTable;
    /**
     * Width of a default check box; clicks further than this from the left edge of a node's bounds
     * do not toggle it.
     */
    int hotspot = new JCheckBox().getPreferredSize().width;

    
    /**
     * Shared by all instances and created lazily by getClipboard.
     */
    protected static Clipboard clipboard;
    
    private TreeTableModel ttm = null;

    JLabel m_Label = null;
    String m_labelTextPrefix = null;

    public CheckTreeManager(TreeTable treeTable, TreeTableModel ttm)
    {
        this.treeTable = treeTable;
        this.ttm = ttm;
        // The model is built from the same TreeTableModel and handed to the renderer, so both read
        // one selection state.
        selectionModel = new CheckTreeSelectionModel(ttm);
        treeTable.setTreeCellRenderer(
            new CheckTreeCellRenderer(treeTable.getTreeCellRenderer(), selectionModel));
        treeTable.addMouseListener(this);
        treeTable.addKeyListener(this);
    }
    
    public void mouseClicked(MouseEvent mouseEvent)
    {
        processMouseAndKeyEvent(mouseEvent, null);
    }
    
    private void processMouseAndKeyEvent(MouseEvent mouseEvent, KeyEvent keyEvent)
    {
        // Row and column come from the table's current selection, not from the event point, so the
        // action applies to whatever row the table has selected when the listener runs.
        int row = treeTable.getSelectedRow();
        int col = treeTable.getSelectedColumn();

        TreePath path = treeTable.getPathForRow(row);
             
        //If the tree is being unexpanded..the no need to do any of the following.
        if (path == null) return;
        
//      make sure the user is clicking/pressing on the checkbox to change state of that particular check box.

        if (mouseEvent != null)
        {
            int x = mouseEvent.getX();
        	int nodeXXLoc = treeTable.getPathBounds(path).x;
        	// Example: if the node's bounds start at x=40 and hotspot is 20, clicks with x from 40
        	// to 60 toggle and any other x returns.
        	boolean breturn = (x < nodeXXLoc || x > nodeXXLoc + hotspot);
        	if (breturn) return;
        }
        else if (keyEvent != null)
        {
            int keyCode = keyEvent.getKeyCode();
            int modifiers = keyEvent.getModifiers();
            // Modifiers must equal CTRL_MASK exactly, so Ctrl+Shift+V is not handled as a paste.
            if (keyCode == KeyEvent.VK_V && modifiers == KeyEvent.CTRL_MASK
                    && ttm.isCellEditable(row, col))
            {
            	//try and paste into this cell...
                try {            
                    Transferable t = getClipboard().getContents(this);
                    if (t.isDataFlavorSupported(DataFlavor.stringFlavor)) 
                    {
                        // Only string data is pasted; any failure is printed rather than thrown.
                        String pasteString = (String)t.getTransferData(DataFlavor.stringFlavor);
                        treeTable.setValueAt(pasteString, row, col);
                    }      
                }catch(Exception e){
                    e.printStackTrace();                      
                }
                //ctrl-v has been processed, time to return.
                return;
            }
            // Apart from paste, only the space key in column 0 toggles the check state.
            if (keyCode != KeyEvent.VK_SPACE) 
            {
                return;
            }
            if (col>0) 
            {
                return;
            }
        }

        // A selected path is removed from the model; any other path is added.
        boolean selected = selectionModel.isPathSelected(path, true);
        try 
        {
            if (selected) 
            {
                selectionModel.removeSelectionPath(path);
            } else 
            {
                selectionModel.addSelectionPath(path);
            }
        }finally
        {
            // Always need to change this.
            // The GUI updates takes place in the CheckTreeCellRenderer class.
            treeTable.treeDidChange();
            treeTable.revalidate();
            treeTable.repaint();
            // The label shows the prefix, a space and the number of items gathered from the
            // current selection paths.
            if( m_Label != null )
            {
                TreePath l_cpArray[] = selectionModel.getSelectionPaths();
                TreeUtil.getSelectedData(l_cpArray);
                m_Label.setText(m_labelTextPrefix + " " + TreeUtil.getSelectedData(l_cpArray).size());
            }

        }
    }  
    
    public CheckTreeSelectionModel getSelectionModel() 
    {
        return selectionModel;
    }
    
    public void keyPressed(KeyEvent keyEvent)
    {
        processMouseAndKeyEvent(null, keyEvent);
    }

    public void keyReleased(KeyEvent arg0)
    {}

    public void keyTyped(KeyEvent arg0)
    {}


    protected static Clipboard getClipboard()
    {
        if (clipboard == null)
        {
            try 
            {
                // Falls back to a private clipboard when the system clipboard cannot be obtained.
                clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            }catch (Exception e) 
            {
                clipboard = new Clipboard("Table Clipboard");
            }
        }
        return clipboard;
    }
    
    /**
     * Optional; until it is called, toggles update no label.
     */
    public void setCountLabel(JLabel label, String labelTextPrefix )
    {
        m_Label = label;
        m_labelTextPrefix = labelTextPrefix;
    }
 
}
