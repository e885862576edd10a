/*
 * Shows an entity's attributes in an editable grid with one row per attribute name returned by
 * listAttributeNames(true, true). The grid is filled once, at construction: the column whose
 * header equals the localized Attribute label gets the name, the column whose header equals the
 * localized Value label gets the entity's current value, and any other column stays null. An edit
 * updates the grid cell and is also written back to the entity through setAttribute.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AttributeTableDataModel extends AbstractTableModel 
{
	private List _list = null;
	private String[] _columnNames = null; 
	private Object[][] _data = null;
	private Connection _conn = null;

	private App _myApp = null;
	private Entity _en = null;

	public AttributeTableDataModel(App app, Entity ent, String[] columnNames)
	{
		_myApp = app;
		_en = ent;
		setColumnNames(columnNames);
		
		_conn = app.getEnvironment().getConnection();
		
 		_columnNames = new String[columnNames.length];
		
 		for (int i=0; i<columnNames.length; i++)
		{
			_columnNames[i] = columnNames[i];
		}	
		
 		String[] attrNames = ent.listAttributeNames(true, true);
 		
 		setTableData(attrNames, ent, app);		
	}
	
	private void setColumnNames(String[] columnNames)
	{
		_columnNames = new String[columnNames.length];
		
		for (int i=0; i<columnNames.length; i++)
		{
			_columnNames[i] = columnNames[i];
		}			
	}
		
	public void setTableData(String[] attributeNames, Entity ent, App app)
	{
		//An empty attribute list still gets one row of null values.
		if (attributeNames.length!=0)
		{		
			// Every attribute gets a row sized to the column count, so 3 attributes and headers
			// {Attribute, Value} give a 3 by 2 grid.
			_data = new Object[attributeNames.length][_columnNames.length];

			for(int i=0; i<attributeNames.length; i++)
			{
				_data[i] = new Object[_columnNames.length];

				for (int j=0; j<_columnNames.length; j++)
				{
					// Columns are matched by header text, not by position, so the header must
					// equal the localized label exactly or its cells stay null.
					if (_columnNames[j].equals(RB.getString("ColumnName.Attribute.label.txt")))
					{	
						_data[i][j] = attributeNames[i];
					}
					else if (_columnNames[j].equals(RB.getString("ColumnName.Value.label.txt")))
					{
						_data[i][j] = ent.getAttribute(attributeNames[i]);
					}
				}				
			}					
		}
		else 
		{
			_data = new Object[1][_columnNames.length];	
		}		
	}

	public String getColumnName(int column) 
	{
		return _columnNames[column];
    }	

	//only columns from index 2 on (the value column) can be edited
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex < 2) 
        {
            return false;            
        } 
        else 
        {            
            return true;
        }
    }	
	
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
    {
        // The cell is stored and listeners are notified before the entity is written, so the grid
        // shows the new value even if setAttribute throws.
        _data[rowIndex][columnIndex] = aValue;
        fireTableCellUpdated(rowIndex, columnIndex);
                
        // The attribute name is read from the cell just left of the edited one; editing column 2
        // reads column 1, so that cell must hold a non-null name.
        String attrName = this.getValueAt(rowIndex, (columnIndex-1)).toString();
        //save attribute Value                
		try 
		{
			_en.setAttribute(attrName, aValue);
		} 
		catch (AttributeSetException e) 
		{
			// The failure is only logged, so the grid keeps showing a value that the entity did
			// not accept.
			LogHandler.log(LogHandler.ERROR, "", e);
		}
    }
    	
    public int getColumnCount() 
    {
        return _columnNames.length;
    }

    public int getRowCount() 
    {
        // There is always at least one row, because the constructor builds a row of nulls when the
        // entity has no attributes.
        return _data.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return _data[rowIndex][columnIndex];
    }

    public Object getValueAt(int rowIndex)
    {
        return _list.get(rowIndex);
    }         
}
