/*
 * Adds ITMS entries to the workspace Help menu. Constructing the plugin initializes the
 * application through AppInitializer, and initPlugin starts a background HelpThread. Every 500 ms
 * that thread checks for the workspace menu bar. Once the bar exists, it disables the standard
 * About action, finds the menu whose text equals the Help action's text, and appends a separator,
 * an ITMS help item and an about item. It then stops itself by interrupting its own sleep.
 */
package com.ralnoro.solutions.itms.plugins.menu;

import com.ralnoro.solutions.itms.common.actions.ITMSHelpAction;
import com.ralnoro.solutions.itms.common.actions.ITRMAboutAction;
import com.ralnoro.solutions.itms.common.util.AppInitializer;
import com.ralnoro.wadmin.app.actions.AppActionsManager;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.plugins.ToolsMenuPluginInterface;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class HelpMenuPlugin implements ToolsMenuPluginInterface {

	public HelpMenuPlugin() {
		// initialize application
		AppInitializer.getInstance().initializeApp();
	}
	
	public JMenuItem[] getToolsMenuItems() {

		return null;
	}

	public void initPlugin() {

		// Polling runs on its own thread so initPlugin returns at once, even before the menu bar
		// exists.
		HelpThread helpThread = new HelpThread();

		helpThread.start();
	}

	public void dispose() {

	}

	public String getDescription() {

		return null;
	}

	public Icon getIcon() {

		return null;
	}

	public String getName() {

		return "";
	}

	// polls until the menu bar exists, then adds the ITMS entries to the Help menu
	class HelpThread extends Thread {

		/**
		 * Pause before each check, in milliseconds.
		 */
		private long _waitMs = 500L;

		public HelpThread() {

		}

		public void run() {
			try {
				// The loop ends only through InterruptedException.
				while (true == true) {
					this.sleep(_waitMs);

					JMenuBar menuBar = Workspace.getWorkspace().getJMenuBar();
					if (menuBar != null) {
						WsAbstractAction sdisHelpAction = AppActionsManager
								.getInstance().getAction("Help");
						WsAbstractAction sdisAboutAction = AppActionsManager
								.getInstance().getAction("Help:About");
						sdisAboutAction.setEnabled(false);
						String sdisHelpActionText = sdisHelpAction.getText();

						int cCount = menuBar.getComponentCount();

						for (int i = 0; i < cCount; i++) {
							// Assumes every menu bar component is a JMenu.
							JMenu jMenu = (JMenu) menuBar.getComponent(i);

							if (jMenu.getText().equals(sdisHelpActionText)) {
								jMenu.addSeparator();

								ITRMAboutAction itrmAboutAction = new ITRMAboutAction();
								JMenuItem itrmAboutMenuItem = WsUIUtilities
										.createMenuItem(itrmAboutAction);
								ITMSHelpAction helpAction = new ITMSHelpAction();
								JMenuItem helpActionMenuItem = WsUIUtilities
										.createMenuItem(helpAction);
								jMenu.add(helpActionMenuItem);
								jMenu.add(itrmAboutMenuItem);
								// This only sets the interrupt flag; the for loop still visits the
								// remaining menus, then the next sleep throws InterruptedException
								// at once and ends the thread.
								this.interrupt();
							}
						}
					}
				}
			} catch (InterruptedException ex) {

			}
		}
	}
}
