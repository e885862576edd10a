/*
 * Renders table header cells by first letting the base renderer configure itself, then setting the
 * cell text from the header value and choosing left or centered horizontal alignment from that
 * value.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.swing.visuals.tableview.DefaultTableHeaderRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * DefaultTableHeaderCellRenderer
 */
public class DefaultTableHeaderCellRenderer
      extends DefaultTableHeaderRenderer
{

   public static String EMPTY_HEADER = " ";
   /**
    * Constructor for DefaultTableHeaderCellRenderer.
    */
   public DefaultTableHeaderCellRenderer()
   {
      super();      
   }


   /**
    * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
    */
   public Component getTableCellRendererComponent(
         JTable table,
         Object value,
         boolean isSelected,
         boolean hasFocus,
         int row,
         int column)
   {
      // The base call runs first so its styling is in place before the text and alignment below
      // overwrite it; this same component is returned for every header cell.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // The cast expects header values to be strings; any other type throws ClassCastException.
      String label = (String) value;

      setText(label);

      if (label != null && !EMPTY_HEADER.equals(label.trim()))
         setHorizontalAlignment(SwingConstants.LEFT);
      else
         setHorizontalAlignment(SwingConstants.CENTER);
 
      return this;
   }
}
