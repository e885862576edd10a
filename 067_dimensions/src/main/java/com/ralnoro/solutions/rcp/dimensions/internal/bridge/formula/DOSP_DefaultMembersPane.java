/*
 * Builds a table listing every hierarchy of every dimension in one dimension type, with three
 * columns: the hierarchy's default member, its dimension's code and its own code. The constructor
 * first gathers the hierarchies into a list model. Three column definitions then turn each
 * hierarchy row into one cell value. Failures to read OLAP metadata are logged as warnings and
 * leave a cell or the list empty instead of throwing. The table's selection colours equal its
 * normal colours, and it takes no focus, so rows never look selected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.JTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;

class DOSP_DefaultMembersPane extends DefaultPanel {

	public DOSP_DefaultMembersPane(DimensionType dimType) {

		setLayout(new BorderLayout(3, 3));

		JLabel label = new JLabel();
		Util.configureMnemonicForLabel(label, Resources
				.getPaneFormulaDefaultOperandsDefaultMemberControlLabel());
		this.add(label, BorderLayout.NORTH);

		// The table pane and the member renderer share this icon map. Members get their icon from
		// the static member lookup with a false flag, and every other object goes to a
		// DimensionsIconMap. The map has no resource locator.
		final IconMap iconMap = new IconMap() {
			DimensionsIconMap dim = new DimensionsIconMap();

			@Override
			public Icon getIcon(String iconId) {
				return dim.getIcon(iconId);
			}

			@Override
			public Icon getObjectIcon(Object obj) {
				// Members are checked before the generic lookup so they always get the
				// member-specific icon.
				if (obj instanceof MemberInterface) {
					return DimensionsIconMap.getMemberIcon(
							(MemberInterface) obj, false);
				}
				return dim.getObjectIcon(obj);
			}

			@Override
			public ResourceLocatorInterface getResourceLocator() {
				return null;
			}
		};
		List columns = new ArrayList();
		ColumnInfo cInfo = null;
		// Member column: the row object is a hierarchy, and its default member becomes the cell
		// value. The cell is declared as MemberInterface, so the icon-aware renderer registered
		// for that class draws it.
		cInfo = new ColumnInfo("defmbrs.defmbr", Resources
				.getColumnMemberDefaultHeaderTitle(), MemberInterface.class,
				new TransformInterface() {
					@Override
					public Object transform(Object o) throws TransformException {
						if (o instanceof HierarchyInterface) {
							try {
								MemberInterface member = ((HierarchyInterface) o)
										.getDefaultMember();
								return member;
							} catch (OLAPException ex) {
								DimensionsCoreActivator
										.logWarning(this,
												"Unable to get default member for hierarchy: "
														+ o, ex);
								return null;
							}
						}
						// Any row that is not a hierarchy gives an empty cell in every column.
						return null;
					}
				});
		cInfo.setRequired(true);
		columns.add(cInfo);

		// Dimension column: the hierarchy's owning dimension, rendered as its code text.
		cInfo = new ColumnInfo("defmbrs.dim", Resources
				.getColumnDimensionLabelTxt(), String.class,
				new TransformInterface() {
					@Override
					public Object transform(Object o) throws TransformException {
						if (o instanceof HierarchyInterface) {
							try {
								DimensionInterface dimension = ((HierarchyInterface) o)
										.getDimension();
								// A hierarchy with no dimension gets a blank cell without calling
								// the code transform.
								if (dimension == null) {
									return null;
								}
								return MetadataEntityToCodeTransform
										.getInstance().transform(dimension);
							} catch (OLAPException ex) {
								DimensionsCoreActivator
										.logWarning(this,
												"Unable to get dimension for hierarchy: "
														+ o, ex);
								return null;
							}
						}
						return null;
					}
				});
		cInfo.setRequired(true);
		columns.add(cInfo);

		// Hierarchy column: the hierarchy's own code.
		cInfo = new ColumnInfo("defmbrs.hiers", Resources
				.getColumnHierarchyLabelTxt(), String.class,
				new TransformInterface() {
					@Override
					public Object transform(Object o) throws TransformException {
						if (o instanceof HierarchyInterface) {
							return MetadataEntityToCodeTransform.getInstance()
									.transform((HierarchyInterface) o);
						}
						return null;
					}
				});
		cInfo.setRequired(true);
		columns.add(cInfo);

		JTablePane tablePane = new JTablePane(iconMap);

		JTable table = tablePane.getTable();
		// Member cells use the icon map plus the code transform, so they show an icon and a code.
		// String cells use a plain renderer. The renderers, table, scroll pane and viewport are
		// all non-opaque so the panel background shows through.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(
				iconMap, MetadataEntityToCodeTransform.getInstance());
		renderer.setOpaque(false);
		table.setDefaultRenderer(MemberInterface.class, renderer);
		renderer = new DefaultTableCellRenderer();
		renderer.setOpaque(false);
		table.setDefaultRenderer(String.class, renderer);
		table.setShowGrid(false);

		// Selected rows use the unselected colours, so the table works as a display, not a picker.
		table.setSelectionForeground(table.getForeground());
		table.setSelectionBackground(table.getBackground());

		label.setLabelFor(table);

		this.add(tablePane.getComponent(), BorderLayout.CENTER);

		// Rows are appended one dimension at a time, in array order. For example, a type whose
		// dimensions have 2 and 3 hierarchies gives 5 rows. Null or empty arrays add nothing.
		DefaultListModel listModel = new DefaultListModel();
		try {
			DimensionInterface[] dimensions = dimType.getDimensions();
			if (dimensions != null && dimensions.length > 0) {
				int cnt = dimensions.length;
				for (int i = 0; i < cnt; i++) {
					HierarchyInterface[] hierarchies = dimensions[i]
							.getHierarchies();
					if (hierarchies != null && hierarchies.length > 0) {
						listModel.addAll(Arrays.asList(hierarchies));
					}
				}
			}
		} catch (OLAPException ex) {
			// An exception stops the loop. Hierarchies added before it stay in the model and are
			// still shown.
			DimensionsCoreActivator.logWarning(this,
					"Unable to load hierarchies for dimension type: " + dimType,
					ex);
		}

		// The table model is built only after the list is filled, so it sees the gathered rows.
		ColumnInfoTableModel tableModel = new ColumnInfoTableModel(columns,
				listModel);
		tablePane.setTableModel(tableModel);

		JTableController controller = tablePane.getTableController();
		// Rows can be sorted, but the three columns can neither be hidden nor reordered.
		controller.setSortingEnabled(true);
		controller.setVisibleColumnTogglingEnabled(false);
		controller.setColumnReorderingEnabled(false);
		tablePane.getScrollPane().setOpaque(false);
		tablePane.getScrollPane().getViewport().setOpaque(false);
		table.setOpaque(false);
		table.setFocusable(false);
	}
}
