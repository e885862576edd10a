/*
 * Pairs a text field with a browse button for entering a metadata folder path, with the field in
 * the centre and the button on the right. The button's action is built around the same text field
 * so that a chosen folder can be written into it, and Tab and Shift+Tab are rebound to move focus
 * between the two parts. Focus and enabled-state calls on the panel are passed on to its children.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.actions.BrowseFolderLocationAction;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.visuals.GroupSelectorDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class MetadataPathPanel extends JPanel {

	private static final WAdminResource bundle = WAdminResource.getBundle(MetadataPathPanel.class);
	
	private static final long serialVersionUID = 1L;
	
	protected JButton m_btn;

	protected WATextField m_txt;

	public MetadataPathPanel(WATextField pTxt) {
		super(new BorderLayout());

		// The field is supplied by the caller, which keeps its own reference to read and set the
		// value.
		m_txt = pTxt;

//		create action with refernce to the WATextField
		BrowseFolderLocationAction m_actFolder =
		    new BrowseFolderLocationAction(m_txt);

//		and create Button (with text from action)
		m_btn = WsUIUtilities.createTextButton(m_actFolder);

//		add make sure the TAB key works
		setTabActions();

		add(m_txt, BorderLayout.CENTER);
		add(m_btn, BorderLayout.EAST);

		m_txt.requestFocus();

	}

	
/**
 * Browse action that asks for a folder through a group selector dialog and writes the folder's
 * path into the text field.
 */
class BrowseAction extends WsAbstractAction
{

private static final long serialVersionUID = 1L;               

	public BrowseAction()
		 {
			  super(bundle, "InfoMapOptionsPanel.Browse", 0);
		          }

			    public void actionPerformed(ActionEvent ae)
		        {
		        	GroupSelectorDialog dialog = new GroupSelectorDialog();

        dialog.show();
		                              
        // 1 is the dialog's OK return value
        if (dialog.getReturnValue() == 1 ){
       	
        	Tree selectedTree = dialog.getSelectedTree();
            setCustomTreePath(selectedTree);
        }
		      }

			  /**
			   * Builds the path by walking from the chosen tree up through its parents, prepending
			   * a separator and a name at each step: a tree Reports inside Shared gives
			   * /Shared/Reports. A null tree gives an empty field.
			   */
			  protected void setCustomTreePath(Tree m_oTree) {
			  	StringBuffer sbPath = new StringBuffer();
					String separator = "/";
					if (m_oTree != null) {
						try {
							while (m_oTree != null) { //check to see if the tree is the top level tree
								sbPath.insert(0,m_oTree.getName());
								sbPath.insert(0,separator);
								m_oTree = m_oTree.getParentTree(); //go up one level to add the parent folder to the path
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					m_txt.setText(sbPath.toString());
			  }             
}
	
	/**
	 * Forwarded so that focusing the panel, as the cell editor does, puts the caret in the text
	 * field.
	 */
	public void requestFocus() {
		m_txt.requestFocus();
	}

	public void setEnabled(boolean pValue) {
		super.setEnabled(pValue);
		m_txt.setEnabled(pValue);
		m_btn.setEnabled(pValue);
	}

	/**
	 * Each action object serves as its own key in both the action map and the input map.
	 */
	private void setTabActions() {

		Action actTab = new cTabAction();

		// register
		m_txt.getActionMap().put(actTab, actTab);
		// Tab with no modifiers in the field moves focus to the button instead of following the
		// default traversal.
		m_txt.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
				actTab);

		Action actBackTab = new cBackTabAction();

		// register
		m_btn.getActionMap().put(actBackTab, actBackTab);
		// Shift+Tab on the button returns focus to the field.
		m_btn.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK),
				actBackTab);

	}

	/**
	 * Action to move focus to the browse button
	 */
	protected class cTabAction extends AbstractAction {

		private static final long serialVersionUID = 1L;
		public void actionPerformed(ActionEvent e) {
			m_btn.requestFocus();
		}
	}

	/**
	 * Action to move focus to TextField component
	 */
	protected class cBackTabAction extends AbstractAction {

		private static final long serialVersionUID = 1L;
		public void actionPerformed(ActionEvent e) {
			m_txt.requestFocus();
		}
	}


}
