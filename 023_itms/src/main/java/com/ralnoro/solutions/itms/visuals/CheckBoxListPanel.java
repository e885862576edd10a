/*
 * Wraps a CheckBoxList in a scroll pane on a panel laid out as a two-row AutoSizingGridLayout,
 * optionally topped by a label whose mnemonic is parsed out of the label text. Every constructor
 * ends in initialize, which builds the list, gives it a CheckBoxListSelectionModel with
 * multiple-interval selection and sizes the scroll pane; a renderer, when given, is set
 * afterwards. Callers read the checked items through getSelectedObjects, which maps selected
 * indices back to model elements.
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.swing.visuals.CheckBoxList;
import com.ralnoro.swing.visuals.CheckBoxListSelectionModel;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * This is a CheckBoxList whose selection supported by a CheckBoxListSelectionModel and
 * whose cell renderers are capable of displaying check boxes.
 *
 */


public class CheckBoxListPanel extends JPanel{


	private static final long serialVersionUID = 1L;
	protected JList m_List = null;
	/**
	 * Read by initialize, so it must be set before that call; the constructor taking model,
	 * renderer and dimension leaves it null, so that panel gets no label.
	 */
	private String passedLabel = null;
	private Dimension m_dim = null;
	/**
	 * isEnabled reports this flag, not the JPanel's own state, since setEnabled forwards only to
	 * the list and never calls super.
	 */
	private boolean m_isEnabled = true;


	public CheckBoxListPanel()
	{
		this( (String)null);
	}

	public CheckBoxListPanel(String label)
	{
		// A default 200x250 scroll pane size is used when none is given.
		this( null,null,label, new Dimension(200,250));
	}

	public CheckBoxListPanel(ListCellRenderer renderer, String label, Dimension dim)
	{
		this(null, renderer, label, dim);
	}

	public CheckBoxListPanel(ListModel model, ListCellRenderer renderer, String label)
	{
		this(model, renderer, label, new Dimension(200,250));
	}

	public CheckBoxListPanel(ListModel model, ListCellRenderer renderer, String label, Dimension dim)
	{
		// Both fields are assigned before initialize because initialize reads them.
		passedLabel = label;
		m_dim = dim;
		initialize(model);

		// Applied after initialize because m_List only exists from then on; a null renderer keeps
		// the list's default one.
		if(renderer != null)
			m_List.setCellRenderer(renderer);
	}

	public CheckBoxListPanel(ListModel model, ListCellRenderer renderer, Dimension dim)
	{
		m_dim = dim;
		initialize(model);

		if(renderer != null)
			m_List.setCellRenderer(renderer);
	}

	@Override
	public void setEnabled(boolean isEnabled)
	{
		m_isEnabled = isEnabled;
		m_List.setEnabled(isEnabled);
	}

	@Override
	public boolean isEnabled()
	{
		return m_isEnabled;
	}

	public void initialize(ListModel model)
	{
		if(model==null)
			m_List = new CheckBoxList();
		else
			m_List = new CheckBoxList(model);

		m_List.setSelectionModel(new CheckBoxListSelectionModel());
		m_List.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Two rows and one column put the label, when present, above the scroll pane.
		setLayout(new AutoSizingGridLayout(2, 1, 10, 10));
		JScrollPane scrPane = new JScrollPane(m_List);

		if(m_dim != null)
			scrPane.setPreferredSize(m_dim);

		if(passedLabel != null)
		{
			// Parse the passed label to look for the mnemonic and index
			int iMnemSel = Util.getDisplayedMnemonicIndex(passedLabel);
			int cMnemSel = 0;
			// An index of -1 means the label has no mnemonic marker, so the text is shown
			// unchanged and no mnemonic is set.
			if (iMnemSel > -1)
			{
				cMnemSel = Util.getDisplayedMnemonic(passedLabel);
				// Get the displayable label
				passedLabel = Util.getLabelWithoutMnemonic(passedLabel);
			}

			JLabel lbReportGroup = new JLabel(passedLabel);
			if (iMnemSel > -1)
			{
				// The mnemonic was read from the raw label; the index found on the raw
				// label is reused as is.
				lbReportGroup.setDisplayedMnemonic(cMnemSel);
				lbReportGroup.setDisplayedMnemonicIndex(iMnemSel);
			}

			lbReportGroup.setLabelFor(scrPane);
			add (lbReportGroup);
		}
		add(scrPane);
	}

	public void addListSelectionListener(ListSelectionListener listSelectionListener)
	{
		m_List.addListSelectionListener(listSelectionListener);
	}

	public void setModel(ListModel model)
	{
		m_List.setModel(model);
	}

	public JList getCheckBoxList()
	{
		return m_List;
	}

	public void addListMouseMotionListener(MouseMotionListener mouseMotionListener)
	{
		m_List.addMouseMotionListener(mouseMotionListener);
	}

	/**
	 * 	This method will process the list and return an ArrayList of objects that are selected
	 * @return ArrayList
	 */
	public ArrayList getSelectedObjects()
	{
		ArrayList list = new ArrayList(5);
		// JList returns indices in ascending order, so the result follows model order; with
		// nothing checked it is empty.
		int[] indices = m_List.getSelectedIndices();
		final int indSize = indices.length;
		for(int i=0; i<indSize; i++)
			list.add(m_List.getModel().getElementAt(indices[i]));

		return list;
	}

	public int getNumberOfSelectedObjects()
	{
		int[] indices = m_List.getSelectedIndices();
		return indices.length;
	}
}
