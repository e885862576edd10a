/*
 * Wraps a JTable backed by AttributeTableDataModel in a fixed-size scroll pane. Once the model is
 * built, customizeTableDisplay sets the editor, column widths, the viewport and selection. A focus
 * listener ends any open edit when the table loses focus, and ending the edit passes the typed
 * value to the model's setValueAt, which stores it on the entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

public class AttributeTablePanel extends JPanel 
{
	
	private App _app = null;
	private Entity _ent = null;
	private JTable _table = null;

	/**
	 * When the table loses focus while a cell is being edited, this listener ends the edit through
	 * stopCellEditing. The editor then hands its text to the model, so the value is stored instead
	 * of staying in the open editor.
	 */
	class StopOnFocusLost implements FocusListener
	{
		JTable _table = null;
		
		public StopOnFocusLost(JTable table)
		{
			_table = table;
		}
	    public void focusGained(FocusEvent event) {}
	    public void focusLost(FocusEvent event) 
	    { 
	    	if (_table.isEditing())
	    	{
	    		TableCellEditor ed = _table.getCellEditor();
	    		
	    		// getCellEditor can return null even while isEditing is true, so it is checked
	    		// before use.
	    		if (ed!=null)
	    		{
	    			ed.stopCellEditing();
	    		}
	    	}
	    }
	}
	
	public AttributeTablePanel(App app, Entity ent, String[] columnNames)
	{
		super(false);

		_app = app;
		_ent = ent;
		
		setLayout(new AutoSizingGridLayout(0, 1));
		JPanel aPanel = null;
		
		aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
		
		AttributeTableDataModel model = new AttributeTableDataModel(_app, _ent, columnNames);
		_table = new JTable(model); 
		
		customizeTableDisplay(_table);
		_table.addFocusListener(new StopOnFocusLost(_table));
		
		JScrollPane scroll = new JScrollPane(_table);
		// The scroll pane is sized 500 by 300, which is larger than the 400 by 250 viewport set on
		// the table.
		scroll.setPreferredSize(new Dimension(500, 300));
		aPanel.add(scroll);		
		
		add(aPanel);		
	}

	protected void customizeTableDisplay(JTable table)
	{
		setTableCellEditor(table);
		setColumnWidth(table);
		table.setPreferredScrollableViewportSize(new Dimension(400, 250));
		// With auto-resize off, the widths from setColumnWidth are kept. Attribute plus Value is
		// 150 + 300 = 450 pixels, which exceeds the 400-pixel viewport, so a horizontal scrollbar
		// appears.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setRowSelectionAllowed(true);
		table.setShowGrid(true);	
		// Called from the constructor, this stores the same table instance again.
		_table = table;
	}

	
	private void setColumnWidth(JTable table)
	{
		TableColumnModel colModel = table.getColumnModel();
		
		for (int i=0; i<table.getColumnCount(); i++)
		{
			String col = table.getColumnName(i);
			
			// Widths are chosen by header text, and any header that matches none of these names
			// gets 100 pixels.
			if (col.equals("Category"))
			{
				colModel.getColumn(i).setPreferredWidth(100);				
			}
			else if (col.equals("Attribute"))
			{
				colModel.getColumn(i).setPreferredWidth(150);								
			}
			else if (col.equals("Value"))
			{
				colModel.getColumn(i).setPreferredWidth(300);								
			}
			else 
			{
				colModel.getColumn(i).setPreferredWidth(100);												
			}
		}		
	}
	
	private void setTableCellEditor(JTable table)
	{
		JTextField text = new JTextField();
		DefaultCellEditor editor = new DefaultCellEditor(text);		
		// The model does not override getColumnClass, so AbstractTableModel reports Object.class
		// for every column. This text-field editor therefore applies to all columns, but only the
		// columns isCellEditable allows are ever edited.
		table.setDefaultEditor(table.getColumnClass(1), editor);
	}
}
