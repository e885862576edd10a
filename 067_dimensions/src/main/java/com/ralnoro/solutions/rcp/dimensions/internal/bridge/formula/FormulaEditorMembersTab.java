/*
 * Lets a formula editor pick a member of a hierarchy and insert a reference to it. At construction
 * it builds the list UI, starts loading the dimension's hierarchy tree on a background thread and
 * lists the members of the starting hierarchy. The "..." button waits for that load, offers the
 * tree in a dialog and relists members for the chosen hierarchy. List selections go to the
 * superclass through setSelection, which then asks getInsertText for the text. onClose cancels the
 * load before the superclass closes.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tab of the formula editor listing the members of a hierarchy (at first the one the formula is
 * edited in; another is chosen from the metadata's hierarchies, loaded in the background);
 * selecting a member offers its reference [dimType='code'] for insertion into the expression.
 */
class FormulaEditorMembersTab extends FormulaEditorSelectorTab {

	private final HierarchyTreeLoader _loader;
	private final DefaultListModel _members = new DefaultListModel();
	private final JList _list = new JList(_members);
	private final JTextField _hierarchyField = new JTextField(20);
	private HierarchyInterface _hierarchy;

	public FormulaEditorMembersTab(DimensionInterface dimension, HierarchyInterface hierarchy) {
		setTabTitle(Resources.getPaneFormulaEditorMembersTabTitle());
		setDialogTitle(getTabTitle());
		// The UI has to exist before setHierarchy runs, because setHierarchy fills the list model
		// and the hierarchy field.
		createUI();
		_loader = new HierarchyTreeLoader(dimension);
		// Loading starts at once so the tree is usually ready by the time the user asks to choose
		// a hierarchy.
		_loader.runInBackground();
		setHierarchy(hierarchy);
	}

	private void createUI() {
		JPanel panel = new JPanel(new BorderLayout(3, 3));
		JPanel hierarchyPanel = new JPanel(new BorderLayout(3, 3));
		JLabel label = new JLabel();
		Util.configureMnemonicForLabel(label, Resources.getPaneFormulaEditorMembersControlLabel());
		label.setLabelFor(_list);
		hierarchyPanel.add(label, BorderLayout.WEST);
		_hierarchyField.setEditable(false);
		hierarchyPanel.add(_hierarchyField, BorderLayout.CENTER);
		JButton chooseButton = new JButton("...");
		chooseButton.setToolTipText(Resources.getPaneFormulaEditorMembersHierarchyWindowTitle());
		chooseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				chooseHierarchy();
			}
		});
		hierarchyPanel.add(chooseButton, BorderLayout.EAST);
		panel.add(hierarchyPanel, BorderLayout.NORTH);

		_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Cells show each member's code rather than its toString.
		_list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				return super.getListCellRendererComponent(list,
						MetadataEntityToCodeTransform.getInstance().transform(value), index, isSelected, cellHasFocus);
			}
		});
		_list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				// Only the final event of a selection gesture is passed on, so dragging through
				// the list doesn't report every row it crosses.
				if (!event.getValueIsAdjusting()) {
					setSelection(_list.getSelectedValue());
				}
			}
		});
		_list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				if (event.getClickCount() == 2) {
					onDoubleClick();
				}
			}
		});
		panel.add(new JScrollPane(_list), BorderLayout.CENTER);
		addContentPanel(panel);
	}

	/** Lists the members of the hierarchy. */
	void setHierarchy(HierarchyInterface hierarchy) {
		_hierarchy = hierarchy;
		// The old members and selection are dropped first, so a failed or null hierarchy never
		// leaves stale members selectable.
		_members.clear();
		setSelection(null);
		_hierarchyField.setText(hierarchy == null ? "" : MetadataEntityToCodeTransform.getInstance().transform(hierarchy));
		if (hierarchy == null) {
			return;
		}
		try {
			// All members are fetched in one call; if it throws, the list stays empty and the
			// error is only logged.
			MemberInterface[] members = hierarchy.getMembers();
			for (int i = 0; members != null && i < members.length; i++) {
				_members.addElement(members[i]);
			}
		} catch (OLAPException ex) {
			DimensionsCoreActivator.logError(this, "Unable to load the members of hierarchy: " + hierarchy, ex);
		}
	}

	HierarchyInterface getHierarchy() {
		return _hierarchy;
	}

	/** Shows the hierarchies (once their tree is loaded) and lists the members of the one chosen. */
	void chooseHierarchy() {
		// Blocks until the background load ends, which it has usually done already.
		_loader.waitForCompletion();
		// With no tree, for example after a failed or cancelled load, the button does nothing.
		if (_loader.getTreeModel() == null) {
			return;
		}
		FEMT_HierarchySelector selector = new FEMT_HierarchySelector(_loader.getTreeModel(), _hierarchy);
		MessageSupportDialog dialog = new MessageSupportDialog(this, selector);
		if (com.ralnoro.solutions.app.visuals.util.Util.showDialog(this, dialog)) {
			MetadataEntityInterface entity = selector.getSelectedEntity();
			// Only a hierarchy is taken from the dialog; any other selected entity leaves the
			// current hierarchy in place.
			if (entity instanceof HierarchyInterface) {
				setHierarchy((HierarchyInterface) entity);
			}
		}
	}

	@Override
	protected String getInsertText(Object selection) {
		// Null or a non-member selection inserts nothing.
		if (!(selection instanceof MemberInterface)) {
			return "";
		}
		MemberInterface member = (MemberInterface) selection;
		// Builds "[type='member']" from the two codes; a member coded East in a dimension type
		// coded REGION gives [REGION='East'].
		return "[" + MetadataEntityToCodeTransform.getInstance().transform(OLAPUtilities.getDimensionType(member))
				+ "='" + MetadataEntityToCodeTransform.getInstance().transform(member) + "']";
	}

	/** Stops the loading of the hierarchies when the editor closes. */
	public void onClose() {
		// Cancelling first stops the tree load from running on after the tab is gone.
		_loader.cancel();
		super.onClose();
	}
}
