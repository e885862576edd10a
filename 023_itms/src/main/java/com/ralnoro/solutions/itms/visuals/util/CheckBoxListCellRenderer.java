package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.IColumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer class for JList item render as a check box. This class implements
 * ListCellRenderer interface to provide the renderer.
 *  
 */
public class CheckBoxListCellRenderer extends JComponent implements ListCellRenderer
{

	private static final long serialVersionUID = 1L;

	// This is the only component we use that is editable
	protected JCheckBox checkBox;

	/**
	 * The same component is returned for every row and restyled on each call.
	 */
	public CheckBoxListCellRenderer()
	{
		createCheckBox();
	}

	protected void createCheckBox()
	{
		// A 1x1 grid makes the check box fill the whole cell.
		setLayout(new GridLayout(1, 1));
		checkBox = new JCheckBox();
		checkBox.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
		add(checkBox);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// Colours come from the list rather than the selection colours, so a selected row is shown
		// only by its tick.
		setOpaque(true);
		Color background = list.getBackground();
		Color foreground = list.getForeground();
		setBackground(background);
		setForeground(foreground);
		checkBox.setBackground(background);
		checkBox.setForeground(foreground);
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		checkBox.setEnabled(list.isEnabled());
		checkBox.setFont(list.getFont());

		// Set the state of the check box.
		boolean checked = isSelected;
		// The tick follows the list selection, not any state held in the item.
		checkBox.setSelected(checked);
		if (value instanceof IColumn)
		{
			checkBox.setText(((IColumn) value).getName());
			// The tooltip is set only for IColumn values, so a value of another type can keep the
			// tooltip left by an earlier IColumn row.
			setToolTipText(((IColumn) value).getDescription());
		}
		else
			checkBox.setText(value.toString());

		// focus background
		setBorder(BorderFactory.createMatteBorder(0, 2, 0, 0, background));
		
		return this;
	}

	public void setBorderPaintedFlat(boolean b)
	{
		// Only a real change is applied.
		if (checkBox.isBorderPaintedFlat() != b)
		{
			checkBox.setBorderPaintedFlat(b);
		}
	}

	public boolean isBorderPaintedFlat()
	{
		return checkBox.isBorderPaintedFlat();
	}

}
