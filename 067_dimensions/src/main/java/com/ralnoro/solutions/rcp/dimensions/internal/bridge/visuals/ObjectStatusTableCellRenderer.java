package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer used to show whether the item is in error.
 * 
 *
 */
public final class ObjectStatusTableCellRenderer extends
		DefaultTableCellRenderer {

	/**
	 * The default instance of this cell renderer. Not null.
	 */
	public static final ObjectStatusTableCellRenderer DEFAULT_INSTANCE = new ObjectStatusTableCellRenderer();

	/**
	 * The icon showing the item is in error.
	 * 
	 */
	private static final Icon _errorIcon = FinanceApp
			.getInstance().getIconMap().getIcon("Message.Error.16");

	/**
	 * Construct the renderer.
	 */
	private ObjectStatusTableCellRenderer() {
	}

	/**
	 * Get the table cell rendering component, which is a label without text
	 * that shows the error icon when the value is true.
	 * 
	 * @param tableParm
	 *            The table that the given renderer is to render a component in;
	 *            not null.
	 * @param value
	 *            An instance of an Error indicator.
	 * @param row
	 *            The row index of the cell.
	 * @param column
	 *            The column index of the cell.
	 * @param isSelected
	 *            True when the given cell is selected; false otherwise.
	 * @param hasFocus
	 *            True when the given cell has focus; false otherwise.
	 * @return The component for the given table cell. Not null.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable tableParm,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// Superclass call applies selection colours and borders; its text is then cleared.
		super.getTableCellRendererComponent(tableParm, value, isSelected,
				hasFocus, row, column);
		// The cell shows only an icon, never the value's text.
		setText(null);

		// Only Boolean.TRUE shows the icon; null, false or other values show nothing.
		if (Boolean.TRUE.equals(value)) {
			// One shared instance serves all cells, so the icon must be reset on every call.
			setIcon(_errorIcon);
		} else {
			setIcon(null);
		}
		// The same shared component is returned for every cell.
		return this;
	}

}
