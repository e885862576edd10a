/*
 * A button with an arrow icon that, when clicked, pops up a menu built from an action list, placed
 * just below the button. The constructor installs a DefaultActionList as the button's action, with
 * a mnemonic taken from the label. setAction keeps the action as _actions when it is an ActionList
 * and builds the popup through FinanceApp's ActionUIFactory. setActions refills that same list and
 * rebuilds the menu. The click listener shows _menu only once a menu exists.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.DefaultActionList;
import com.ralnoro.solutions.app.visuals.ArrowIcon;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.ActionUIFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * A button with a downwards facing arrow that will display a menu when clicked.
 */
@SuppressWarnings("serial")
public class MenuButton extends JButton
{
	/**
	 * The action command put on the default action list is this class's fully qualified name.
	 */
	public static final String DEFAULT_ACTION_COMMAND = MenuButton.class.getName();
	
	JPopupMenu _menu;
	private ActionList _actions;
	
	public MenuButton()
	{
		this(null);
	}
	
	public MenuButton(String label)
	{
		DefaultActionList dal = new DefaultActionList();
        // A null or blank label skips the mnemonic setup.
        if (label != null && label.trim().length() > 0 )
        	Util.configureMnemonicForAction(dal, label);
        dal.putValue(Action.ACTION_COMMAND_KEY, DEFAULT_ACTION_COMMAND);
		// Keeps the text to the left of the icon, so the arrow sits after the label.
		setHorizontalTextPosition(SwingConstants.LEFT);
		setAction(dal);
		
		// Show the popup menu below the button when it is clicked.
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_menu != null) {
					// Pop open the menu
					_menu.show(MenuButton.this, 0, getHeight());
				}
			}
		});
	}
	
	public void setAction(Action action)
	{
		// Any other kind of action clears _actions, after which getActions returns null and
		// setActions does nothing.
		if (action instanceof ActionList)
		{
			_actions = (ActionList) action;
			List actions = _actions.getActions();
			if (!actions.isEmpty())
			{
				ActionUIFactory factory = 
					FinanceApp.getInstance().getActionUIFactory();
				_menu = factory.getPopupMenu(_actions);
			}
		}
		else
			_actions = null;

		super.setAction(action);
		
		// A new arrow icon is made on every setAction, coloured with the foreground at that
		// moment.
		ArrowIcon icon = new ArrowIcon();
		icon.setArrowColor(getForeground());
		setIcon(icon);
	}
	
	public List getActions()
	{
		// Null when the current action is not an ActionList.
		return _actions != null ? _actions.getActions() : null;
	}
	
	public void setActions(List actions)
	{
		if (_actions == null)
			return;
			
		// The existing list from the action is emptied and refilled in place rather than replaced.
		_actions.getActions().clear();
		if (actions == null || actions.isEmpty())
		{
			return;
		}
		
		List dest = _actions.getActions();
		for (Iterator i = actions.iterator(); i.hasNext(); )
		{
			dest.add(i.next());
		}
		
		// Each call builds a fresh popup from the updated list and replaces _menu.
		JPopupMenu menu = new JPopupMenu();
		ActionUIFactory factory = 
			FinanceApp.getInstance().getActionUIFactory();
		factory.populatePopupMenu(menu, _actions);
		_menu = menu;
	}
}
