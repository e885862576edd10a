package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import com.ralnoro.solutions.itms.visuals.util.RemoteBrowseListener;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 *  GUI panel with a text line for a path, and a "Browse" button.
 *  It can be used typically to have the user type in a path name,
 *  or letting the user pick it from a file system directory.
 *
 */
// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public class PathPanel extends JPanel
// /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
{
	/**
	 * Loaded once for all panels; only the browse button label is read from it.
	 */
	private static final WAdminResource bundle	= WAdminResource.getBundle( PathPanel.class );

	private static final long serialVersionUID = 1L;

	/** Members */
	protected JButton m_btn;
	protected JTextField m_txt;

	/**
	 *  Setup the PathPanel, with the given "path" text field and the "Browse" button.
	 */
	//********************************************************************************************************
	public PathPanel(JTextField txt, WsAppServer appServer, boolean pickDirectoryOnly )
	//********************************************************************************************************
	{
		// BorderLayout lets the text field take the spare width while the button keeps its
		// preferred size on the east side.
		super( new BorderLayout() );

		// Keep a reference to the text field and create the "Browse..." button.
		m_txt = txt;
		m_btn = VisualUtil.createJButton( bundle.getString( "PathPanel.Browse.txt" ));		

		// And watch when the user presses the "Browse..." button.
		RemoteBrowseListener lsn = new RemoteBrowseListener( m_txt );
		// The listener writes the chosen path back into m_txt; the server and directory-only flag
		// must be set before the user can click.
		lsn.setAppServer(appServer);		
		lsn.setDirectoryOnly(pickDirectoryOnly);
		m_btn.addActionListener( lsn );

		// Must run after both m_txt and m_btn exist, because the tab actions refer to both.
		setTabActions();

		// Ok, we have everything, add the text field and the
		// "Browse..." button to ourselves.
		
		add( m_txt, BorderLayout.CENTER );
		add( m_btn, BorderLayout.EAST );

		// Give focus to the line input field.
		m_txt.requestFocus();
	}

	/**
	 * Redirects focus to the text field, so an editor that focuses the panel lands on the editable
	 * field.
	 */
	public void requestFocus()
	{
		m_txt.requestFocus();
	}
	
	/**
	 * There is no way to make the whole PathPanel enabled or disabled
	 * instead the components have to be enabled or disables seperately
	 * @param state boolean
	 */
	public void setEnabled(boolean state)
	{
		// Disabling the panel alone would leave its children usable, so each child is switched as
		// well.
		super.setEnabled(state);
		m_txt.setEnabled(state);
		m_btn.setEnabled(state);
	}
/**
 * The PathPanel contains two cells, a TextField cell and a Button cell.
 * This routine replaces the TAB Action of the text field so that TAB
 * moves the focus to the button, and the BackTAB Action of the button
 * so that BackTAB moves the focus back to the text field.
 *
 * This routine is called from the PathPanel constructor.
 */
	private void	setTabActions()
	{
		// set up tab action
		Action actTab = new cTabAction();
		// The action object serves as its own key, linking the input map entry to the action map
		// entry.
		m_txt.getActionMap().put( actTab, actTab );
		// Only plain TAB with no modifiers is rebound on the text field.
		m_txt.getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_TAB, 0 ), actTab );
		
		// set up backtab action
		Action actBackTab = new cBackTabAction();
		m_btn.getActionMap().put( actBackTab, actBackTab );
		// Shift+TAB on the button returns to the text field, the reverse of the text field's TAB.
		m_btn.getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_TAB, Event.SHIFT_MASK ), actBackTab );
	}

	protected class cTabAction extends AbstractAction
	{
		private static final long serialVersionUID = 1L;
		public void actionPerformed( ActionEvent e )
		{
			m_btn.requestFocus();
		}
	}

	/** action for selective cell editing on backtab */
	protected class cBackTabAction extends AbstractAction
	{
		private static final long serialVersionUID = 1L;
		public void actionPerformed( ActionEvent e )
		{
			m_txt.requestFocus();
		}
	}
}
// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
