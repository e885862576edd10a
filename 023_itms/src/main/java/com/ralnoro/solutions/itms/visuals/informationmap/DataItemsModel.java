package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsStringTableColumn;

import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

/**
 * The model for the Information Map Data Items panel.
 *
 */
public class DataItemsModel extends ITMSTreeTableModel
{
   private static final long serialVersionUID = 1L;

   /** The resource bundle for the class. */
   private static WAdminResource bundle = new WAdminResource(DataItemsModel.class);

   /**  The column name and title */
   public static String[] columnNames = {
	  /*Column Name*/ bundle.getString("DataItemsModel.ColumnName.txt"),
      /*Name*/        bundle.getString("DataItemsModel.Name.txt"),
      /*Description*/ bundle.getString("DataItemsModel.Description.txt"),
      /*Expression*/  bundle.getString("DataItemsModel.Expression.txt"), 
      /*Format*/      bundle.getString("DataItemsModel.Format.txt")
   };

   // These constants must match the static data members above.
   public static final int COL_COLUMN_NAME = 0; // *** Do not change the value.
   public static final int COL_NAME 		 = 1;
   public static final int COL_DESC         = 2;
   public static final int COL_EXPRESSION   = 3;
   public static final int COL_FORMAT    	 = 4;

   protected static final int WIDTH_COL_COL  = 160;
   protected static final int WIDTH_COL_NAME = 175;
   protected static final int WIDTH_COL_DESC = 200;
   protected static final int WIDTH_COL_FMT  = 100;
   
   private InfoMapTransformationModel m_infoMapTransformationModel;

   /**
    * Constructor.
    *
    */
   public DataItemsModel(TreeNode rootNode)
   {
      // The columns are passed as the table's headings, so their order must match the COL_
      // constants; the false flag is handed to the superclass unchanged.
      super(rootNode, columnNames, false);
   }
   
   protected void setInfoMapTransformationModel(InfoMapTransformationModel infoMapTransformationModel) {
	   m_infoMapTransformationModel = infoMapTransformationModel;
   }

   /**
    * A row is a data item only when its first cell holds a TreeTablePropertyNode; the root and the
    * Category and Measure heading rows hold plain strings and fail this test.
    */
   private boolean isDataItemNode(int row) {
	   TreeTableRow node = getRowAt(row);
	   Object[] dataVal = node.getTableRow();
	   Object zerothRowObject = dataVal[0];
	   if ( ( zerothRowObject != null ) && ( zerothRowObject instanceof TreeTablePropertyNode ) ) {
			return true;
	   }
	   
	   return false;
   }
   
   /**
    * Only data item rows are editable. The first column is never editable, name and
    * description always are, expression and format only when the column name is empty.
    */
   public boolean isCellEditingAllowed(int row, int column)
   {
	   if ( !this.isDataItemNode(row) ) {
		   return false;
	   }

	   if(column == 0) {
		   return false;
	   }
	   
	   if(column == COL_NAME || column == COL_DESC) {
		   return true;
	   } else if (column == COL_EXPRESSION || column == COL_FORMAT ) {
		   // An empty first cell marks a data item with no source column behind it, which is the
		   // only kind whose expression and format may be typed in.
		   String columnName = super.getValueAt(row, 0).toString();

		   if ( columnName.trim().length() == 0 ) {
			   return true;
		   }
	   }

	   return false;
   }

   public void setValueAt(Object value, int row, int column) throws IndexOutOfBoundsException 
   {
	   // The new value is stored in the row first so it can be read back from dataVal below; when
	   // validation fails it is overwritten again with the value held by the property.
	   super.setValueAt(value, row, column);

	   if(column == COL_NAME || column == COL_DESC || column == COL_EXPRESSION || column == COL_FORMAT) {
		   TreeTableRow node = getRowAt(row);
		   Object[] dataVal = node.getTableRow();

		   Object zerothColumnObject = dataVal[0];
		   if ( ( zerothColumnObject != null ) && ( zerothColumnObject instanceof TreeTablePropertyNode ) ) {

			   IProperty rowProperty = ((TreeTablePropertyNode)zerothColumnObject).getProperty();
			   // Every editable cell in these columns holds a String, since both row builders in
			   // the panel fill columns 1 to 4 with strings.
			   String newValue = (String)dataVal[column];

			   switch ( column ) {
			   case COL_NAME:
				   //validate the name
				   boolean isValid = true;

				   String label = bundle.getString("DataItemsModel.Name.txt");
				   label = VisualUtil.getFieldNameWithoutSpecialChars(label);
				   // The limit of 60 matches the maximum length given to the name column editor in
				   // manageColumns.
				   if( !Util.isValidMetadataName(newValue, 60, label) )
				   {
					   isValid = false;
				   }
				   // Validate the name so that it does not have an exact match as any other data item.
				   else if ( !validateNameUniqueness(newValue, row) ) {
				   	    MessageUtil.displayMessage(bundle.getString("NewDataItemDialog.Exists.Name.msg.txt"), 1);
					   	isValid = false;
				   }
				   else {
					   // Make sure the name does not contain unwanted characters, especially
					   // the tokenizer specific characters (or a combination of these).
					   if ( !ITMSDataUtil.containInvalidChars(newValue,
							   ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
							   ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, true) )
					   {
						   String msg = bundle.getString("DataItemName.InvalidCharsInName.txt");
						   MessageUtil.displayMessage(msg, 1);
						   isValid = false;
					   }
				   }
				   

				   if(!isValid)
				   {
					   // A rejected name is put back to the property's current name, so the cell
					   // never shows a value the property does not hold.
					   node.setValueAt(rowProperty.getPropertyName(), column);
					   getTreeTable().requestFocus();
				   }
				   else {
					   // Without a transformation model only the cell changes; the property keeps
					   // its old value.
					   if ( m_infoMapTransformationModel != null ) {
						   rowProperty.setPropertyName(newValue);
					   }
				   }

				   break;

			   case COL_DESC:
				   if ( m_infoMapTransformationModel != null ) {
					   rowProperty.setDescription(newValue);
				   }

				   break;

			   case COL_EXPRESSION:
				   //validate the expression
				   isValid = true;

				   label = bundle.getString("DataItemsModel.Expression.txt");
				   label = VisualUtil.getFieldNameWithoutSpecialChars(label);
				   // 32767 is the limit the expression is checked against here, while its column
				   // editor in manageColumns allows only 200 characters.
				   if( !Util.isValidMetadataName(newValue, 32767, label) )
				   {
					   isValid = false;
				   } 

				   if(!isValid)
				   {
					   // The expression is stored as the property's default value, so a rejected
					   // entry is restored from there.
					   node.setValueAt(rowProperty.getDefaultValue(), column);
					   getTreeTable().requestFocus();
				   }
				   else {
					   if ( m_infoMapTransformationModel != null ) {
						   rowProperty.setDefaultValue(newValue);
					   }
				   }

				   break;

			   case COL_FORMAT:
				   //validate the format
				   isValid = true;

				   label = bundle.getString("DataItemsModel.Format.txt");
				   label = VisualUtil.getFieldNameWithoutSpecialChars(label);
				   // The limit of 43 matches the maximum length of the format column editor.
				   if( !Util.isValidMetadataName(newValue, 43, label) )
				   {
					   isValid = false;
				   } 

				   if(!isValid)
				   {
					   String role = rowProperty.getPropertyRole();
					   // The format is kept as the text after the last colon of the property role;
					   // for example a role of "Category:DOLLAR8." gives "DOLLAR8.". With no colon
					   // in the role the cell is left holding the rejected value.
					   int lastIndexOfColon = role.lastIndexOf(":");
					   if ( lastIndexOfColon >= 0 ) {
						   String format = role.substring(lastIndexOfColon+1);
						   node.setValueAt(format, column);
						   getTreeTable().requestFocus();
					   }
				   } 
				   else {
					   if ( m_infoMapTransformationModel != null ) {
						   String role = rowProperty.getPropertyRole();
						   int lastIndexOfColon = role.lastIndexOf(":");
						   if ( lastIndexOfColon >= 0 ) {
							   // Everything up to and including the last colon is kept and only
							   // the format after it is replaced, so "Measure:BEST12." with new
							   // value "COMMA10." becomes "Measure:COMMA10.". A role with no colon
							   // is left as it was.
							   String beforeFormat = role.substring(0, lastIndexOfColon+1);
							   String newRole = beforeFormat + newValue;
							   rowProperty.setPropertyRole(newRole);
						   }
					   }
				   }

				   break;
			   }
		   }

	   }
   }

   
   /**
    * Validates the uniqueness of the name sTestName in this list model.
    *
    * @param sTestName Name to verify.
    * @param iTestRow Index of row in which the name is being tested.
    *
    * @return  True if sTestName does not conflict with any other name, else false.
    */
   protected boolean validateNameUniqueness(String sTestName, int iTestRow) 
   {
      boolean bResult = true;

      int nRows = getRowCount();
      // Every row is checked, heading rows included, so a data item named the same as the text in
      // a heading row's name cell also counts as a duplicate.
      for(int iRow = 0;iRow < nRows;iRow++) 
      {
         if(iRow != iTestRow) 
         {
            // Compare sTestName to each name in the list.
            String sName = (String)getValueAt(iRow, DataItemsModel.COL_NAME);
            boolean bEquals = sTestName.equalsIgnoreCase(sName);
            // If there's a match, stop looking.
            if(bEquals) 
            {
               bResult = false;
               break;
            }
         }
      }
      
      return bResult;
   }

  
   /**
    * Perform any additional requirements for the model columns.
    *
    * @param mdlColumns The table column model.
    */
   public void manageColumns(TableColumnModel mdlColumns)
   {
      // Column 3 reuses the description width, so expression and description start out the same
      // size.
      mdlColumns.getColumn(0).setPreferredWidth(WIDTH_COL_COL);
      mdlColumns.getColumn(1).setPreferredWidth(WIDTH_COL_NAME);
      mdlColumns.getColumn(2).setPreferredWidth(WIDTH_COL_DESC);
      mdlColumns.getColumn(3).setPreferredWidth(WIDTH_COL_DESC);
      mdlColumns.getColumn(4).setPreferredWidth(WIDTH_COL_FMT);	

      // Replace the default columns 1-4 with string columns that limit
      // the length of the entered text.
      mdlColumns.removeColumn(mdlColumns.getColumn(4));
      mdlColumns.removeColumn(mdlColumns.getColumn(3));
      mdlColumns.removeColumn(mdlColumns.getColumn(2));
      mdlColumns.removeColumn(mdlColumns.getColumn(1));

      WsStringTableColumn nameCol = new WsStringTableColumn(COL_NAME,bundle.getString("DataItemsModel.Name.txt"), WIDTH_COL_NAME, 60);
      nameCol.setCellRenderer(new cDefaultTableCellRenderer());
      mdlColumns.addColumn(nameCol.getTableColumn());

      // The description column is built without a length limit, unlike the other three.
      WsStringTableColumn descCol = new WsStringTableColumn(COL_DESC,bundle.getString("DataItemsModel.Description.txt"), WIDTH_COL_DESC);
      descCol.setCellRenderer(new cDefaultTableCellRenderer());
      mdlColumns.addColumn(descCol.getTableColumn());

      WsStringTableColumn expCol = new WsStringTableColumn(COL_EXPRESSION,bundle.getString("DataItemsModel.Expression.txt"), WIDTH_COL_DESC, 200);
      expCol.setCellRenderer(new cDefaultTableCellRenderer());
      mdlColumns.addColumn(expCol.getTableColumn());

      WsStringTableColumn formatCol = new WsStringTableColumn(COL_FORMAT,bundle.getString("DataItemsModel.Format.txt"), WIDTH_COL_FMT, 43);
      formatCol.setCellRenderer(new cDefaultTableCellRenderer());
      mdlColumns.addColumn(formatCol.getTableColumn());
      
      
   }

   /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel#getFormatColumnIndex()
   */
   protected int getFormatColumnIndex()
   {
   	return 0;
   }
   
   /*
    * (non-Javadoc)
    *
    * @see com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel#getFormatColumnWidth()
    */
	protected int getFormatColumnWidth()
	{
		return 0;
	}
	
}
