/*
 * Hosts a contract's property editor in its own frame, with the menu and toolbar built from the
 * app's ContractWindow action lists. The constructor registers the frame as a secondary window,
 * builds the properties pane and the title, and hands closing to a listener, because the default
 * close operation does nothing. Each activation points every action in both lists at this window
 * and its entity. Closing runs through close(), which may prompt to save and can veto, and which
 * then unregisters the window and re-runs the view command.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.commands.PropertiesCommand;
import com.ralnoro.solutions.itms.slm.app.commands.ViewContractCommand;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.tree.DefaultMutableTreeNode;

public class ContractWindow extends JFrame implements ActionListener
{
	App _parentApp = null;
	Entity _entity = null;
	Object _parentComponent = null;
	PropertiesCommand _cmd = null;
	ITMSESBO _parentEsbo = null;
	JMenuBar _menu = null;
	JToolBar _toolBar = null;
	JPanel _toolBarBox = null;
	ActionList _menuActions = null;
	ActionList _toolbarActions = null;
	DefaultMutableTreeNode _rootNode = null;
	ContractPropertiesPane _propertiesPane = null;
	private ITMSESBO _esbo = null;
	/**
	 * Set at the start of close and cleared only when that close is abandoned. While it is set,
	 * activation does no work and windowClosing skips close.
	 */
	private boolean _isClosing = false;
	private Dialog contractResults = null;
	/**
	 * Tracks the visibility of the toolbar box, which starts out visible.
	 */
	private boolean _toolBarState = true;

	public ContractWindow(App parentApp, Entity entity,
		DefaultMutableTreeNode node) {
		this(parentApp, entity, node, null);
	}

	public ContractWindow(App parentApp, Entity entity,
		DefaultMutableTreeNode node, PropertiesCommand cmd)
	{
		_entity = entity;
		_cmd = cmd;
		_parentApp = parentApp;

		AppView av = (AppView)_parentApp.getAppView();
		av.addSecondaryWindow(this);

		_rootNode = node;
		// cmd may be null. Its action's "_component" value is the component refreshed after
		// Save As. The three-argument constructor passes null here.
		_parentComponent = (_cmd != null) ? _cmd.getAction().getValue("_component") : null;
		// An empty node has no user object, so the properties pane builds the tree itself from the
		// entity.
		if (_rootNode == null)
			_rootNode = new DefaultMutableTreeNode();

		// Loads and caches _menuActions as a side effect, and setValues needs that list later.
		setJMenuBar(getMenubar());

		Connection conn = _parentApp.getEnvironment().getConnection();
		try
		{
			// Only logged on failure. setWindowTitle below calls through _esbo.
			_esbo = ITMSESBO.factory((String)_entity.getAttribute("TYPE"), conn);
		}
		catch (SLMMidTierException e)
		{
			LogHandler.log(LogHandler.ERROR, "", e);
		}

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		setContentPane(contentPane);

		_toolBarBox = new JPanel();
		_toolBarBox.add(getToolBar());
		_toolBarBox.setLayout(new BoxLayout(_toolBarBox, BoxLayout.Y_AXIS)); 
		_toolBarBox.setAlignmentX(0.0f);
		contentPane.add(_toolBarBox);

		JPanel propertySheet = new JPanel();
		propertySheet.setLayout(new BoxLayout(propertySheet, BoxLayout.Y_AXIS));
		propertySheet.setAlignmentX(0.0f);
		_propertiesPane = new ContractPropertiesPane(parentApp, entity, _rootNode, _cmd);
		propertySheet.add(_propertiesPane);

		contentPane.add(propertySheet, BorderLayout.CENTER); // using box layout

		IconMap imap = _parentApp.getAppView().getIconMap();
		Icon windowIcon = imap.getIcon("Common.CONTRACT.icon.image");
		// The icon map must return an ImageIcon for this key, as the cast requires.
		setIconImage(((ImageIcon) windowIcon).getImage());

		setWindowTitle();
		addWindowListener(new WindowAdapter(this));

		// Clicking the close box therefore only reaches WindowAdapter.windowClosing, which lets
		// close() veto the close.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	}

	public void setContractResults(Dialog dialog)
	{
		contractResults = dialog;
	}

	public Dialog getContractResults()
	{
		return contractResults;
	}

	public Entity getEntity()
	{
		return _entity;
	}

	protected void setWindowTitle()
	{
		// The title pattern receives the contract name, or the untitled text when the name is
		// blank, then a separator, then the first customer's name. With no customers the last two
		// are empty strings. If the lookup throws, they stay null and MessageFormat renders each
		// one as the text null.
		Object[] args = new String[3];
		args[0] = _entity.getAttribute("NAME");
		if (args[0].toString().trim().length() == 0)
			args[0] = RB.getString("Common.Untitled.txt");

		try
		{
			List customers = _esbo.getAssociation(_entity, "CUSTOMER");
			 if (customers.size() != 0) {
			 args[1] = RB.getString("Semicolon.txt");
			 Entity customer = (Entity)customers.get(0);
			 args[2] = customer.getAttribute("NAME").toString(); 
			 } else {
			 args[1] = ""; 
			 args[2] = ""; 
			}
		}
		catch (SLMMidTierException se)
		{
			
			LogHandler.log(LogHandler.ERROR, "", se);
		}

		String pattern = RB.getString("ContractPropertiesPane.title.txt");
		String title = MessageFormat.format(pattern, args);

		setTitle(title);
	}

	protected JMenuBar getMenubar()
	{
		if (_menu == null)
		{
			ActionList menuActions = getMenuBarActions();
			if (menuActions != null)
			{
				AppView av = (AppView) _parentApp.getAppView();
				_menu = av.getActionUIFactory().getMenuBar(menuActions);
			}
		}

		return _menu;
	}

	protected JToolBar getToolBar()
	{
		if (_toolBar == null)
		{
			ActionList toolbarActions = getToolBarActions();
			if (toolbarActions != null)
			{
				AppView av = (AppView) _parentApp.getAppView();
				_toolBar = av.getActionUIFactory().getToolBar(toolbarActions);
			}
		}
		// The size is reapplied on every call, fixing the bar at 400 by 20 pixels.
		_toolBar.setMinimumSize(new Dimension(400,20));
		_toolBar.setPreferredSize(new Dimension(400,20));
		return _toolBar;
	}

	protected ActionList getMenuBarActions()
	{
		if (_menuActions == null)
		{
			String actionKey = "ContractWindow.Menu";
			_menuActions = _parentApp.getActionMap().getActionList(actionKey);
		}
		
		return _menuActions;
	}

	protected ActionList getToolBarActions()
	{
		if (_toolbarActions == null)
		{
			String actionKey = "ContractWindow.ToolBar";
			_toolbarActions = _parentApp.getActionMap().getActionList(actionKey);
		}
		
		return _toolbarActions;
	}

	protected void setValues() {
		// set the target for this action list as this window
		setValueOnActions(_menuActions, "_selectedObject", _entity);
		setValueOnActions(_menuActions, "_component", this);
		setValueOnActions(_menuActions, "helpTopic", "contract_window");

		// set the target for this action list as this window
		setValueOnActions(_toolbarActions, "_selectedObject", _entity);
		setValueOnActions(_toolbarActions, "_component", this);
		setValueOnActions(_toolbarActions, "helpTopic", "contract_window");
	}

	/**
	 * Puts the value on each Action in the list. Because an ActionList is also handled as an
	 * Action here, the method then recurses into nested lists so their items are covered too.
	 * Non-Action entries are skipped, and a null or empty list ends the walk.
	 */
	protected void setValueOnActions(ActionList aList, String key, Object value) {
		List actions = aList.getActions();
		if ((actions == null) || (actions.isEmpty())) {
			return;
		}
		for (Iterator actionIter = actions.iterator(); actionIter.hasNext(); ) {
			Object obj = actionIter.next();
			if (obj instanceof Action) {
				((Action)obj).putValue(key, value);
				if (obj instanceof ActionList) {
					setValueOnActions((ActionList)obj, key, value);
				}
			}
		}
	}

	public void toggleToolBar() {

		// Hides or shows the whole toolbar box, not only the bar.
		_toolBarState = !_toolBarState;
		_toolBarBox.setVisible(_toolBarState);
		repaint();
	}
	
	public void actionPerformed(ActionEvent event)
	{
		
	}

	static class WindowAdapter extends java.awt.event.WindowAdapter
	{
		private final ContractWindow owner;

		WindowAdapter(ContractWindow owner)
		{
			this.owner = owner;
		}

		/**
		 * Handle Activation
		 */
		public void windowActivated(WindowEvent event)
		{
			// if we are closing, just get out
			if (owner._isClosing) {
				return;
			}

			// set values
			owner.setValues();
			// set the menu....
			owner.setJMenuBar(owner.getMenubar());
			// update tool bar...
			owner._toolBarBox.removeAll();
			// The box is emptied first so that repeated activations never hold more than one
			// toolbar.
			owner._toolBarBox.add(owner.getToolBar(), BorderLayout.WEST);
			owner.show();
			owner.validate();
			owner.repaint();
		}

		/**
		 * Handle closing.
		 */
		public void windowClosing(WindowEvent event)
		{
			// When a close is already in progress, the window is hidden and disposed without
			// asking again. Otherwise close() decides, and it may return false to keep the window
			// open.
			boolean continueClosing = true;
			// make sure we weren't already closing
			if (!owner._isClosing)
				continueClosing = owner.close();
			// close if we should
			if (continueClosing)
			{
				owner.setVisible(false);
				owner.dispose();
			}
		}
	}

	public void save()
	{
		 // A wait cursor is shown over the window while the pane saves and is undone afterwards.
		 com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand
		 changeCursorCommand =
		 new com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand(Cursor
		 .getPredefinedCursor(Cursor.WAIT_CURSOR));
		 Util.apply(this,
		 changeCursorCommand);

		_propertiesPane.save();

		 changeCursorCommand.undoAll();

	}

	public void saveAs()
	{
		com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand
		changeCursorCommand =
		new com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand(Cursor
		.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Util.apply(this,
		changeCursorCommand);

		_propertiesPane.saveAs();
		// After Save As, the component taken from the command's action is refreshed. It is null
		// when the window was opened without a command.
		com.ralnoro.solutions.itms.slm.app.visuals.util.Util.refreshObject(_parentComponent);

		changeCursorCommand.undoAll();

	}

	public boolean contentsChanged()
	{
		return _propertiesPane.contentsChanged();
	}

	public boolean isContentsValid()
	{
		return _propertiesPane.isContentsValid();
	}

	public boolean close()
	{
		// Set before the dialog, so any activation events the dialog causes are ignored.
		_isClosing = true;
		if (contentsChanged())
		{	
			String title = RB.getString("ContractChangedDialog.title.txt");
			JLabel msg = new JLabel(RB.getString("ContractChangedDialog.message.txt"));

			// Answer 2 abandons the close. Answer 0 saves first, or aborts if any pane is invalid.
			// Any other answer closes without saving.
			int answer = MessageDialog.showWarningYesNoCancelDialog(_parentApp, this, msg, title);
			if (answer == 2)
			{
				_isClosing = false;
				return false;
			}
			if (answer == 0)
			{
				if (!isContentsValid()) 
				{
					_isClosing = false;
					return false;
				}
				save();
			}
		}
		// The sub-panes are closed and the window is unregistered before the redisplay command
		// runs.
		_propertiesPane.close();
		AppView av = (AppView)_parentApp.getAppView();
		av.removeSecondaryWindow(this);
			// Re-runs the view command on the original argument, if any, so the contract is shown again
			// after this window goes away.
			ViewContractCommand redisplayCmd = new ViewContractCommand();
			if (_cmd != null)
				redisplayCmd.execute(_cmd.getArg());
		this.setVisible(false);
		this.dispose();
		// An attached results dialog is notified and disposed along with the window.
		if (contractResults != null) {
			contractResults.onClose();
			contractResults.dispose();
		}
		return true;
	}
}
