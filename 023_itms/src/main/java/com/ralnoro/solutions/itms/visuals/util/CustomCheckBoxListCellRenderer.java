package com.ralnoro.solutions.itms.visuals.util;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

/**
 * This class is the cell renderer for the list that displays CustomListItem objects
 * with a check box in front of each item.
 * 
 *  
 */
public class CustomCheckBoxListCellRenderer extends JPanel implements ListCellRenderer
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stored but never read by this class.
	 */
	private ListModel m_listModel;

	private ListCellRenderer m_delegate;

	private JCheckBox m_checkBox;

	/**
	 * Constructor for CustomCheckBoxListCellRenderer.
	 */
	public CustomCheckBoxListCellRenderer(ListCellRenderer delegate, ListModel listModel)
	{
		// The check box is transparent so the panel background shows through.
		m_checkBox = new JCheckBox();
		m_delegate = delegate;
		m_listModel = listModel;
		setLayout(new BorderLayout(2, 0));
		setOpaque(false);
		m_checkBox.setOpaque(false);
	}

	/**
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(JList,
	 *      Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// The delegate draws the label with its normal selection styling; this panel only adds the
		// box in front of it.
		Component renderer = m_delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		// Important: set the check box according to the list item, not the
		// list selection!
		CustomListItem customTableListItem = (CustomListItem) value;
		
		// Every value must be a CustomListItem; any other type throws ClassCastException.
		m_checkBox.setSelected(customTableListItem.isSelected());
		
		// Children are rebuilt on every call because the delegate may hand back a different
		// component each time.
		removeAll();
		add(m_checkBox, BorderLayout.WEST);
		add(renderer, BorderLayout.CENTER);

		return this;
	}
}
