/*
 * A check box that paints Boolean table cells. Each constructor passes its arguments to JCheckBox
 * and then applies the same look. getTableCellRendererComponent only sets the checked state and
 * returns this one component for every cell it paints.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class CheckBoxRenderer extends JCheckBox
   implements TableCellRenderer 
{
    //----------------------------------------------------------------------
    // -- constructors
    //----------------------------------------------------------------------
    
    public CheckBoxRenderer () 
    {
        // Every constructor ends with setAttributes, so the look does not depend on which
        // constructor is used.
        super();
        setAttributes();
    }
    
    public CheckBoxRenderer (Action action ) 
    {
        super(action);
        setAttributes();
    }
    
    public CheckBoxRenderer (Icon icon ) 
    {
        super(icon);
        setAttributes();
    }
    
    public CheckBoxRenderer (Icon icon, boolean selected ) 
    {
        super(icon, selected);
        setAttributes();
    }
    
    public CheckBoxRenderer (String text ) 
    {
        super(text);
        setAttributes();
    }
    
    public CheckBoxRenderer (String text, boolean selected ) 
    {
        super(text, selected);
        setAttributes();
    }
    
    public CheckBoxRenderer (String text, Icon icon ) 
    {
        super(text, icon);
        setAttributes();
    }
    
    public CheckBoxRenderer (String text, Icon icon, boolean selected ) 
    {
        super(text, icon, selected);
        setAttributes();
    }
    
    //----------------------------------------------------------------------
    // -- private methods
    //----------------------------------------------------------------------
    
    private void setAttributes()
    {    
       // A one-pixel empty border pads the box, and opacity makes the table background colour fill
       // the cell; that colour is read from the look and feel once, at construction.
       Border border = BorderFactory.createEmptyBorder(1, 1, 1, 1);
       setBorder(border);
       setOpaque(true);    
       setBorderPainted(true);
       // set background
       setBackground(UIManager.getColor("Table.background"));
    }
    
    //----------------------------------------------------------------------
    // -- implements methods
    //----------------------------------------------------------------------
    
    /**
     * TableCellRenderer implementation
     */
    public Component getTableCellRendererComponent (JTable table, Object value,
                                            boolean isSelected, 
                                            boolean hasFocus,
                                            int row, int col)
     {
        
       // Non-Boolean values, null included, leave the checked state of the previously painted cell
       // in place. The selection, focus, row and column arguments do not change the appearance, so
       // selected rows keep the table background.
       if (value instanceof Boolean) 
       {    
           Boolean b = (Boolean) value;
           setSelected (b.booleanValue());
       }
       
       return this;
   }
    
}
