package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractPopulateOnDemandTableColumn;
import com.ralnoro.workspace.WsColumnMetadataUtil;
import com.ralnoro.workspace.WsDefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

/**
 * Base model for tree tables that can carry an optional output-format column. Subclasses supply
 * the format column's index and width and decide per-cell editability.
 */
public abstract class ITMSTreeTableModel extends TreeTableModel{

    private static final long serialVersionUID = 1L;

    private static WAdminResource         bundle = new WAdminResource (ITMSTreeTableModel.class);

    /** Output format column */
    cFormatsTableColumn fmtColumn;

    public boolean bValidationPassed = true;

    /**
     * The format column is built only when bCreateFormatColumn is true. Otherwise fmtColumn stays
     * null, and getFormatColumn returns null.
     */
    public ITMSTreeTableModel(TreeNode treeNode, String[] colNames , boolean bCreateFormatColumn) {
      super(treeNode,colNames);
      if (bCreateFormatColumn) {
          // getFormatColumnIndex and getFormatColumnWidth are called from this constructor. That
          // happens before any subclass field initializers run, so overrides must not depend on
          // subclass instance fields.
          fmtColumn = new cFormatsTableColumn(
              getFormatColumnIndex(), getFormatColumnWidth());
          fmtColumn.setCellRenderer(new cDefaultTableCellRenderer());
      }
    }

    protected abstract int getFormatColumnIndex();
    protected abstract int getFormatColumnWidth();

    public abstract void manageColumns( TableColumnModel tblColModel ) ;

    public abstract boolean isCellEditingAllowed(int iRow, int iCol);


    /**
     * Returns null when the model was built without a format column, so callers must check for
     * null before adding the result to a column model.
     */
    public TableColumn getFormatColumn () {
        if (fmtColumn != null) {
            return fmtColumn.getTableColumn();
        }else{
            return null;
        }
    }
    /**
     * Delete row in target table if it is a leaf
     */
    public boolean deleteRow(int iRow){
      // Only leaf rows are removed. A row with children is left in place and false is returned.
      // The method itself fires no table change event.
      TreeTableRow theRow = getRowAt(iRow);
      if(theRow.isLeaf()){
          theRow.removeFromParent();
        return true;
      }else
        return false;

    }


    /*
     * Posts fireTableDataChanged() to the AWT event dispatch thread instead of
     * calling it immediately, e.g. from a data model listener or column editor.
     */
    protected void delayedFireTableDataChanged() {
        // Queuing the notification lets the current listener or editor call finish before the
        // table rebuilds from the changed data.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireTableDataChanged();
            }});
    }

    /**
     *
     *
     *  A table column that contains a list of numeric formats that can be used in
     *  output.
     */
    protected class cFormatsTableColumn extends WsAbstractPopulateOnDemandTableColumn{
        public cFormatsTableColumn(int modelIndex, int cxWidth){
            super(modelIndex, bundle.getString("ITMSTreeTableModel.OutputColumnFormat.txt"),
				cxWidth, WsColumnMetadataUtil.NONE);
            setEditorEditable(true);
        }

        /**
         * The list of possible values is reset on each populate call, so it always reflects the
         * current default numeric formats.
         */
        public void populate(JTable tbl, int row, int col){
            setPossibleValues(WsColumnMetadataUtil.getDefaultNumericFormats());
        }

    }

    /**
     * This is a cell renderer implementation for all table columns.  When selected,
     * the cells contain the table selection color.  If not, the color is either white
     * or gray depending on whether the cell is editable.
     */
    public class cDefaultTableCellRenderer extends WsDefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;

        public Component getTableCellRendererComponent(JTable tbl, Object value,
            boolean bSelected, boolean bFocused, int iRow, int iCol) {

            // The superclass call sets the rendered value. The color logic below then overrides
            // only the foreground and background.
            super.getTableCellRendererComponent(tbl, value, bSelected, bFocused, iRow, iCol);

            Color clrNonEditableCellBackground = Constants.ITRMGrayColor;
            Color clrEditableCellBackground = Color.WHITE;

            // These come from the same table calls as the focused branch, so focused and unfocused
            // selection currently render alike.
            Color clrNonFocusSelectionForeground = tbl.getSelectionForeground();
            Color clrNonFocusSelectionBackground = tbl.getSelectionBackground();

            if (bSelected)
            {
                // if selected tbl use the default selection color
                if (tbl.isFocusOwner())
                {
                    super.setForeground(tbl.getSelectionForeground());
                    super.setBackground(tbl.getSelectionBackground());
                }
                // if non-focus selected tbl use the selection color
                else
                {
                    super.setForeground(clrNonFocusSelectionForeground);
                    super.setBackground(clrNonFocusSelectionBackground);
                }
            }
            // render all of the non-editable cells a light gray
            else
            {
                // use white background for editable cell
                if (tbl.isCellEditable(iRow, iCol))
                {
                    super.setForeground(tbl.getForeground());
                    super.setBackground(clrEditableCellBackground);
                }
                // use gray for non-editable cell
                else
                {
                    super.setForeground(tbl.getForeground());
                    super.setBackground(clrNonEditableCellBackground);
                }
            }

            // When the chosen background equals an opaque table's background, the cell is made
            // non-opaque and the table's own painting shows through. Any other color needs the
            // cell to paint itself.
            Color clrBack = getBackground();
            boolean bColorMatch = (clrBack != null && clrBack.equals(
                tbl.getBackground()) && tbl.isOpaque());
            setOpaque(!bColorMatch);

            return this;
        };
    };

}
