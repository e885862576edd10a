package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This is the dialog for creating and editing the entity "Folder".
 */
public class FolderPropertiesPane extends Dialog {
	// base members
	private App _app = null;
	private Entity _en = null;
	private boolean _isNew = false;
	private FolderPropertiesPane _dialog = null;

	// Define the maximum length to display the full path for the folder
	// name or dependent object name
	static final int DISPLAY_CHARACTERS = 45;

	private static SASJavaHelp SAS_JAVA_HELP;

	// swing members
	private NamePanel _namePanel = null;

	public FolderPropertiesPane(App app) {
		this(app, null, false);
	}

	public FolderPropertiesPane(App app, Entity en, boolean isNew) {
		// The title given here is replaced just below by the localized title for a new or existing
		// folder.
		super((Frame) app.getAppHost().getAWTHost(), "title", true,
				11, 4);

		_dialog = this;

		_isNew = isNew;
		_app = app;
		_en = en;
		_dialog.setResizable(false);

		setHelpTopic("folder_dialog");

		if (_isNew) {
			this
					.setTitle(RB
							.getString("FolderPropertiesPane.newFolder.title.txt"));
		}
		else {
			this
					.setTitle(RB
							.getString("FolderPropertiesPane.existingFolder.title.txt"));
		}
		JPanel contents = new JPanel();
		contents.setLayout(new AutoSizingGridLayout(0, 1, 5, 60));
		contents.add(addFolderNamePanel());
		contents.add(addUpdatePanel());
		this.getContentPane().add(contents);
	}

	public App getApp() {
		return _app;
	}

	public Entity getEntity() {
		return _en;
	}

	public Entity getSelectedObject() {
		return _en;
	}

	public boolean isContentsValid() {
		return _namePanel.isContentsValid();
	}

	public void saveAttributes() {
		_namePanel.saveAttributes();
	}

	public void onClose() {

		// When validation fails the method returns without hiding, so the dialog stays open for
		// correction.
		if (!wasCancelled()) {
			if (isContentsValid()) {
				try {
					saveAttributes();
					// The save object is chosen by the entity's TYPE attribute, and the entity is
					// saved through the current environment's connection. A save failure is logged
					// and reported, and the dialog stays open.
					ITMSESBO esbo = ITMSESBO.factory((String) _en.getAttribute("TYPE"), _app.getEnvironment()
							.getConnection());
					esbo.save(_en);
				}
				catch (SLMMidTierException e) {
					LogHandler.log(LogHandler.ERROR, "", e);
					JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), getTitle(),
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			else {
				return;
			}
		}

		setVisible(false);
	}

	public void onHelp() {
		String ht = getHelpTopic();
		Util.displayHelp(_app, this, ht);
	}

	// ------------------------------------------------------------------------
	// Private utility methods to construct the GUI
	// ------------------------------------------------------------------------

	private JPanel addFolderNamePanel() {
		String nameLabel = RB.getString("FolderNameLabel.txt");
		_namePanel = new NamePanel(_app, _en, nameLabel);
		return _namePanel;
	}

	private JPanel addUpdatePanel() {
		JPanel p = new JPanel();
		UpdatePanel updatePanel = new UpdatePanel(getApp(), getEntity());
		p.add(updatePanel);
		return p;
	}

}
