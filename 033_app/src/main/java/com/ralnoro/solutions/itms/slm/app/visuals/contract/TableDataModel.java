/*
 * Builds a read-only Swing table of entities fetched through an ITMSESBO. One constructor reads a
 * named association of a tree-root object, and the other reads a folder's children. Each
 * constructor first stores the app and calls setUpEnvironment, which copies the headers, takes the
 * connection and loads localized header labels. setTableData then fills a row-by-column grid by
 * matching each header against those labels. The grid backs getValueAt by cell, and the entity
 * list backs getValueAt by row.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

public class TableDataModel extends AbstractTableModel
{
  /**
   * The static fields are shared by every instance, so the latest constructor's app and
   * connection apply to all existing models.
   */
  private static App _app = null;
  /**
   * Entities in row order, so row i of _data describes element i of this list.
   */
  private List _childEntities = null;
  private String[] _columnNames = null;
  private Object[][] _data = new Object[0][0];
  private static Connection _conn = null;
  private static String               _iconColumnName       = null;
  private static String               _nameColumnName       = null;
  private static String               _customerColumnName       = null;
  private static String               _enddateColumnName       = null;
  private static String               _statusColumnName       = null;

 


  /**
   * Rows come from the association named associationType on the root entity of the tree-root
   * object of type trEsboType. A mid-tier failure is logged and leaves headers but no rows.
   */
  public TableDataModel(String trEsboType, String associationType, String[] columnNames, App app) 
  {
    _app = app;
    setUpEnvironment(columnNames);
    try
    {
     // setUpEnvironment must run first, because it sets the connection this factory call uses.
     TreeRootESBOInterface trei = (TreeRootESBOInterface)ITMSESBO.factory(trEsboType, _conn);
     Entity ent = trei.get();
      _childEntities = ((ITMSESBO)trei).getAssociation(ent, associationType);
      setTableData(_childEntities);
    }
    catch (SLMMidTierException e)
    {
     LogHandler.log (LogHandler.ERROR, "", e);
    }
  }  
  
 

  /**
   * Rows are the children of folderEnt, read through the object type named by its TYPE attribute.
   */
  public TableDataModel(Entity folderEnt, String[] columnNames, App app) 
  {
    _app = app;
    setUpEnvironment(columnNames);
    try
    {
      ITMSESBO esbo = ITMSESBO.factory((String)folderEnt.getAttribute("TYPE"), _conn);
      _childEntities = esbo.getChildren(folderEnt);
      setTableData(_childEntities);
    }
    catch (SLMMidTierException e)
    {
     LogHandler.log (LogHandler.ERROR, "", e);
    }
  }
        /**
         * Copies the headers element by element, so later changes to the caller's array do not
         * reach this model. _app must already be set.
         */
        private void setUpEnvironment(String[] columnNames)
        {
          _columnNames = new String[columnNames.length];
          for (int i = 0; i < columnNames.length; ++i)
          {
             _columnNames[i] = columnNames[i];
          }
          _conn = _app.getEnvironment().getConnection();
          // A header equal to a single space marks the icon column. The other labels are localized
          // texts that setTableData compares with each header.
          _iconColumnName = " ";
          _nameColumnName = RB.getString("ColumnName.Name.label.txt");
          _customerColumnName = RB.getString("ColumnName.Customer.label.txt");
          _enddateColumnName = RB.getString("ColumnName.EndDate.label.txt");
          _statusColumnName = RB.getString("ColumnName.Status.label.txt");
        
        }

        /**
         * A header that matches no known label stays null in every row. Example: headers {" ",
         * Name, Customer} with a CONTRACT and a CONTRACTFOLDER give row 0 = contract icon, name,
         * first customer's name and row 1 = folder icon, name, null. Customer, end date and status
         * are filled only for CONTRACT entities.
         */
        private void setTableData(List entList)
        {
          
          if (entList.size() > 0)
          {
            _data = new Object[entList.size()][_columnNames.length];
            for (int i = 0; i < entList.size(); ++i)
            {
              Entity myEntity =  (Entity)entList.get(i);
              String entityType = (String)myEntity.getAttribute("TYPE");
              _data[i] = new Object[_columnNames.length]; 
              for (int j = 0; j < _columnNames.length; ++j)
              {  
                //-- Set the icon
                if (_columnNames[j].equals(_iconColumnName))
                { 
                  SLMIconMap iMap = (SLMIconMap) _app.getAppView().getIconMap(); 
                  ImageIcon icon = null;
                  // Types other than CONTRACT and CONTRACTFOLDER get a null icon.
                  if(entityType.equals("CONTRACT"))           
                     icon = (ImageIcon)iMap.getIcon("Common.CONTRACT.icon.image");
                  else
                   if(entityType.equals("CONTRACTFOLDER"))           
                     icon = (ImageIcon)iMap.getIcon("Common.CONTRACTFOLDER.icon.image");
                  _data[i][j] = icon;
                }
                else if(_columnNames[j].equals(_nameColumnName))
                {
                  String name = (String)myEntity.getAttribute("NAME");
                  _data[i][j] = name;
                }
                //-- if entityType is contract then
                if(entityType.equals("CONTRACT"))
                {
                  if(_columnNames[j].equals(_customerColumnName))
                  {
                    try
                    {
                      // One mid-tier lookup per contract row. A failure is logged and leaves the
                      // cell null.
                      ITMSESBO esbo = ITMSESBO.factory((String)myEntity.getAttribute("TYPE"), _conn);
                      List customers = esbo.getAssociation(myEntity, "CUSTOMER");
                      // Only the first associated customer is shown, and with none the cell stays
                      // null.
                      if(customers.size() > 0)
                      {
                        Entity customer = (Entity)customers.get(0);
                        String customerName = customer.getAttribute("NAME").toString();
                        _data[i][j] = customerName;
                      }
                    }
                    catch(SLMMidTierException se)
                    {
                     LogHandler.log (LogHandler.ERROR, "", se);
                    }
                  }
                  else
                  if (_columnNames[j].equals(_enddateColumnName))
                  {
                    // A missing expiration date leaves the cell null; otherwise its toString form
                    // is shown.
                    Object endDate = myEntity.getAttribute("EXPIRATIONDATE");
                    String endDateStr = null;
                    if(endDate != null)
                    {
                      endDateStr = endDate.toString();
                    }
                    _data[i][j] = endDateStr;
                  }
                  else if(_columnNames[j].equals(_statusColumnName))
                  {
                    String inactiveText = RB.getString("StatusFlag.Inactive.value.txt");
                    String activeText = RB.getString("StatusFlag.Active.value.txt");
                    String status = (String)myEntity.getAttribute("STATUS");
                    // Compared case-insensitively with the localized active text, so any other
                    // stored value shows as inactive.
                    if(status.equalsIgnoreCase(activeText))
                      _data[i][j] = activeText;
                    else
                      _data[i][j] = inactiveText;
                      
                  } 
                }
                
              }
            }
          }
          else
          {
            // An empty list also clears the headers, so the table has no columns.
            _data = new Object[0][0];
            _columnNames = new String[0];
          }
        }
        
      public String getColumnName(int column)
      {
        return _columnNames[column]; 
      }

      //--===============================================================
      //-- mandatory methods
      //--===============================================================


         public boolean isCellEditable(int rowIndex, int columnIndex)
         {
           
            // Together with the no-op setValueAt, this keeps every cell read-only.
            return false;
          
         }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
        {
         return;
        }   

        public int getColumnCount()
        {
           return _columnNames.length;
        }

        public int getRowCount()
        {
           // Returns zero if construction failed before setTableData ran, since _data is then
           // still empty.
           return _data.length;
        }

        public Object getValueAt(int rowIndex, int columnIndex)
           {
           return _data[rowIndex][columnIndex];
           }

        /**
         * Returns the entity behind a row instead of a cell value, using the same row indexes as
         * _data.
         */
        public Object getValueAt(int rowIndex)
        {
           return _childEntities.get(rowIndex);
        }
     
}
