package com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB;

import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.NamePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.UpdatePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.server.ConnectionPanel;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * <p>
 * Title: GeneralPane.java
 * </p>
 * 
 * <p>
 * Description: Properties dialog General Pane for a PDB object.
 * </p>
 */

public class GeneralPane extends AbstractPanel {

	private NamePanel _name = null;

	private PathPanel _path = null;

	private ServerPanel _server = null;

	ConnectionPanel _connection = null;

	protected JComboBox _serverCombo = null;

	protected List _eligible = null;

	private App _app = null;

	private Entity _entity = null;

	private String _entityName = null;

	private SourcePDBESBO _pdbEsbo = null;

	private ITRMConnectionESBO _connEsbo = null;

	private Action _viewAction = null;

	private JButton _viewDataButton = null;

	/**
	 * This constructor creates the General Pane for a Properties dialog.
	 * 
	 * @param app
	 *            The App in which the Properties dialog is created.
	 * @param en
	 *            The Entity whose Properties are being viewed.
	 */
	public GeneralPane(App app, Entity en) {

		_app = app;
		_entity = en;

		try {
			_connEsbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION",
					getApp().getEnvironment().getConnection());
			_pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB",
					getApp().getEnvironment().getConnection());
		} catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		// The ESBO fields must be set before createGUI, because ServerPanel reads them while
		// building the combo; if factory failed they stay null and ServerPanel's calls throw.
		createGUI();
	}

	/**
	 * Processes and 'OK' or 'Apply' button on the Properties dialog.
	 */
	public void onApply() {

	}

	/**
	 * This returns the App hosting the Properties dialog.
	 * 
	 * @return The App instance
	 * 
	 */
	public App getApp() {

		return _app;
	}

	/**
	 * This returns the Entity whose Properties are being viewed.
	 * 
	 * @return The Entity
	 * 
	 */
	public Entity getEntity() {

		return _entity;
	}

	/**
	 * This returns the name of the Entity.
	 * 
	 * @return The Entity name.
	 * 
	 */
	public String getEntityName() {
		return _entityName;
	}

	/**
	 * This method creates the panel.
	 */
	public void createGUI() {

		JComponent container = getPanel();
		container.setLayout(new BorderLayout());

		JPanel aPanel = new JPanel();
		aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));
		// Panel order matters: ServerPanel fills _eligible and _serverCombo, which
		// addConnectionPanel reads, and addViewPanel reads _path and _connection, so each must be
		// created after the panels it depends on.
		addNamePanel(aPanel);
		aPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		addPathPanel(aPanel);
		aPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		addServerPanel(aPanel);
		aPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		addConnectionPanel(aPanel);
		aPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		addViewPanel(aPanel);
		aPanel.add(Box.createRigidArea(new Dimension(0, 80)));

		container.add(aPanel, BorderLayout.CENTER);

		addUpdatePanel(container, BorderLayout.SOUTH);
	}

	/**
	 * Create the Name panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 */
	private void addNamePanel(JComponent container) {

		String nameLabel = RB.getString("SourcePDBPropertiesPane.name.txt");
		_name = new NamePanel(getApp(), getEntity(), nameLabel);

		container.add(_name);
	}

	/**
	 * Create the Path panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 */
	private void addPathPanel(JComponent container) {

		_path = new PathPanel(this, getApp(), getEntity());
		container.add(_path);
	}

	/**
	 * Create the Server panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 */
	private void addServerPanel(JComponent container) {

		_server = new ServerPanel(this, getApp(), getEntity());
		container.add(_server);
	}

	/**
	 * Create the Connection panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 */
	private void addConnectionPanel(JComponent container) {

		// With no eligible servers no ConnectionPanel is created and _connection stays null, which
		// the view panel and the combo listener must tolerate.
		if (_eligible != null && _eligible.size() > 0) {
			Entity selectedServer = (Entity) _eligible.get(_serverCombo
					.getSelectedIndex());
			_connection = new ConnectionPanel(getApp(), selectedServer);
			_connection.setPreferredSize(new Dimension(400, 70));
			container.add(_connection);
		}
	}

	/**
	 * Create the View panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 */
	private void addViewPanel(JComponent container) {

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.LINE_AXIS));
		p.add(Box.createHorizontalGlue());
		p.setAlignmentX(Component.LEFT_ALIGNMENT);

		// The shared action carries the entity under "_source", so the button acts on this PDB.
		_viewAction = _app.getActionMap().getAction("ViewPDBTableData");
		_viewAction.putValue("_source", _entity);

		_viewDataButton = new JButton(_viewAction);
		_viewDataButton.setAlignmentX(Component.RIGHT_ALIGNMENT);

		// No connection panel exists when no servers are available
		if (_connection != null) {
			_connection.addPropertyChangeListener(new PropertyChangeListener() {

				public void propertyChange(PropertyChangeEvent evt) {
					// Viewing data is enabled only while the connection is up and the path still
					// matches the stored one, since the data shown comes from the saved path.
					if (_connection.isConnected() && !_path.pathHasChanged()) {
						_viewAction.setEnabled(true);
						_viewDataButton.setEnabled(true);
					} else {
						_viewAction.setEnabled(false);
						_viewDataButton.setEnabled(false);
					}
				}
			});
		}

		// Any edit to the path text re-evaluates the button, so editing away from the saved path
		// disables viewing until it is restored.
		_path.getPathComponent().getDocument().addDocumentListener(
				new DocumentListener() {

					public void insertUpdate(DocumentEvent e) {
						resetButton();

					}

					public void removeUpdate(DocumentEvent e) {
						resetButton();

					}

					public void changedUpdate(DocumentEvent e) {
						resetButton();

					}

					public void propertyChange(PropertyChangeEvent event) {
						resetButton();
					}

					public void contentsChanged(ContentsChangedEvent event) {
						resetButton();
					}

					// Same rule as the connection listener, with an extra null check because this
					// listener is registered even when no connection panel exists.
					public void resetButton() {
						if (_connection != null && _connection.isConnected()
								&& !_path.pathHasChanged()) {
							_viewAction.setEnabled(true);
							_viewDataButton.setEnabled(true);
						} else {
							_viewAction.setEnabled(false);
							_viewDataButton.setEnabled(false);
						}
					}
				});

		p.add(_viewDataButton);
		container.add(p);
	}

	/**
	 * Add update panel
	 * 
	 * @param container
	 *            The JComponent to which the panel is added.
	 * @param layout
	 */
	private void addUpdatePanel(JComponent container, String layout) {

		UpdatePanel p = new UpdatePanel(getApp(), getEntity());
		container.add(p, layout);
	}

	/**
	 * Is this panel valid.
	 * 
	 * @return Boolean indication of panel validity.
	 */
	public boolean isContentsValid() {

		boolean isValid = false;

		// Evaluation order is name, server, then path; the path check can show dialogs and contact
		// the server, so it runs last and only if the cheaper checks pass.
		isValid = _name.isContentsValid() && _server.isContentsValid()
				&& _path.isContentsValid();
		return isValid;
	}

	/**
	 * Save the attributes contained in the General panel.
	 */
	public void saveAttributes() {

		_name.saveAttributes();
		// The server association is not saved here; callers use save() for that.
		_path.saveAttributes();
	}

	/**
	 * Save the selected server association.
	 */
	public void save() {

		_server.save();
	}

	/**
	 * Panel used to show the Server.
	 * 
	 * 
	 */
	static class ServerPanel extends JPanel {

		Entity _entity = null;
		
		final GeneralPane pane;

		/**
		 * This constructor creates the Server panel.
		 * 
		 * @param app
		 *            The App in which the panel is created.
		 * @param en
		 *            The Entity whose Properties are being viewed.
		 */
		public ServerPanel(GeneralPane pane, App app, Entity en) {

			this.pane = pane;
			
			_entity = en;

			String choices[] = null;
			String label = RB.getString("SourcePDBPropertiesPane.server.txt");

			// Starts as an empty list so later size checks do not see null if the listing below
			// throws.
			pane._eligible = new ArrayList();

			List currentList = null;
			try {
				currentList = pane._pdbEsbo.getAssociation(en,
						"ITRMCONNECTION");

				pane._eligible = pane._connEsbo.list();
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}

			// With no servers the combo holds a single blank entry, so its index 0 has no matching
			// entity in _eligible.
			choices = new String[] { " " };
			int chosenIndex = 0;

			if (pane._eligible != null && pane._eligible.size() > 0) {

				String chosenID = null;

				// Only the first associated connection is used to preselect; if its ID matches
				// none of the listed servers, index 0 is selected.
				if (currentList != null && currentList.size() > 0) {
					Entity chosen = (Entity) currentList.get(0);

					chosenID = (String) chosen.getAttribute("ID");

				}

				choices = new String[pane._eligible.size()];

				for (int i = 0; i < pane._eligible.size(); i++) {

					Entity next = (Entity) pane._eligible.get(i);

					String nextID = (String) next.getAttribute("ID");

					// Combo entries are in the same order as _eligible, so a combo index is used
					// directly as an index into _eligible.
					choices[i] = (String) next.getAttribute("NAME");

					if (chosenID != null && chosenID.equals(nextID)) {

						chosenIndex = i;
					}
				}

			}

			pane._serverCombo = new JComboBox(choices);

			JLabel serverLabel = Mnemonics.createLabelFor(pane._serverCombo,
					label);

			serverLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			pane._serverCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			pane._serverCombo.setPreferredSize(new Dimension(400, 25));
			pane._serverCombo.setMinimumSize(new Dimension(400, 25));
			int width = (int) pane._serverCombo.getMaximumSize().getWidth();
			pane._serverCombo.setMaximumSize(new Dimension(width, 25));

			pane._serverCombo.setSelectedIndex(chosenIndex);

			pane._serverCombo.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent event) {
					if (pane._eligible != null && pane._eligible.size() > 0) {

						Entity selectedServer = (Entity) pane._eligible
								.get(pane._serverCombo.getSelectedIndex());

						// _connection is non-null here because this listener only acts when
						// _eligible is non-empty, the same condition under which the connection
						// panel is created.
						pane._connection.setConnection(selectedServer);

					}
				}
			});

			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			add(serverLabel);
			add(Box.createRigidArea(new Dimension(0, 5)));
			add(pane._serverCombo);
		}

		/**
		 * Is this panel valid.
		 * 
		 * @return Boolean indication of panel validity.
		 */
		public boolean isContentsValid() {

			boolean isValid = true;

			return isValid;
		}

		/**
		 * Save the attributes of the panel.
		 */
		public void save() {

			try {
				// Saves the association as a one-element list holding the selected server,
				// replacing the current association.
				if (pane._eligible != null && pane._eligible.size() > 0) {

					Entity selectedServer = (Entity) pane._eligible
							.get(pane._serverCombo.getSelectedIndex());
					List list = new Vector();
					list.add(selectedServer);
					pane._pdbEsbo.setAssociation(_entity, "ITRMCONNECTION", list);
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}
	}

	/**
	 * A panel used to set the path for the PDBs
	 * 
	 * 
	 */
	static class PathPanel extends JPanel {

		JTextArea _pathText = null;

		String _originalPath = null;

		private final GeneralPane pane;

		/**
		 * A JPanel that can be used to set the path for a PDB.
		 * 
		 * @param app
		 *            The App in which the panel is created.
		 * @param en
		 *            The Entity whose Properties are being viewed.
		 */
		public PathPanel(GeneralPane pane, App app, Entity en) {

			this.pane = pane;
			
			String label = RB.getString("SourcePDBPropertiesPane.path.txt");

			// The entity is expected to always have a PATH attribute; a null value throws here.
			_originalPath = en.getAttribute("PATH").toString();

			_pathText = new JTextArea(_originalPath, 3, 60);
			JLabel pathLabel = Mnemonics.createLabelFor(_pathText, label);
			pathLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_pathText.setLineWrap(true);
			_pathText.setAlignmentX(Component.LEFT_ALIGNMENT);

			// The text area borrows a text field's border and font so it looks like the other
			// single-line inputs.
			JTextField dummy = new JTextField();
			_pathText.setBorder(dummy.getBorder());

			_pathText.setFont(dummy.getFont());

			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			add(pathLabel);
			add(Box.createRigidArea(new Dimension(0, 5)));
			add(_pathText);
		}

		/**
		 * Is this panel valid.
		 * 
		 * @return Boolean indication of panel validity.
		 */
		public boolean isContentsValid() {

			String curPath = _pathText.getText().trim();
			Entity selectedServer = null;

			int selNdx = pane._serverCombo.getSelectedIndex();

			// Guards against the blank placeholder entry and no selection (index -1), both of
			// which leave no server.
			if ((pane._eligible.size() > 0) && (selNdx >= 0)) {

				Object o = pane._eligible.get(selNdx);

				if (o instanceof Entity) {
					selectedServer = (Entity) o;
				}
			}

			if (selectedServer == null) {
				String title = RB
						.getString("MessageDialog.ServerRequired.title.txt");
				String msg = RB
						.getString("MessageDialog.ServerRequired.message.txt");

				MessageDialog.showCriticalDialog(pane._app, this, msg, title);
				return false;
			}

			return PDBPathValidator.isValid(pane._app, pane._name.getName(), curPath,
					selectedServer);
		}

		/**
		 * 
		 * @return The path text field.
		 */
		public JTextArea getPathComponent() {

			return _pathText;
		}

		/**
		 * Has the path changed?
		 * 
		 * @return Boolean representing the change of the path location.
		 */
		public boolean pathHasChanged() {

			boolean pathHasChanged = true;

			// An empty or missing original path counts as changed, so the view button stays
			// disabled until a path is saved.
			if (_originalPath != null && _originalPath.length() > 0) {
				pathHasChanged = !_originalPath.equals(_pathText.getText());
			}
			return pathHasChanged;
		}

		/**
		 * Sets the new attribute value for the Path entity.
		 */
		public void saveAttributes() {

			try {
				// Trimmed text is stored, while pathHasChanged compares untrimmed text, so
				// trailing spaces alone mark the path as changed.
				pane.getEntity().setAttribute("PATH",
						_pathText.getText().trim());
			} catch (AttributeSetException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}
	}

}
