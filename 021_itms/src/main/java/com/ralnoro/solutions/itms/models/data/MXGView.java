/*
 * Keeps metadata views in step with tables whose external name differs from their SAS table name,
 * and generates the SQL text that defines such views. The updateMXGView overloads look in the
 * table's library for a physical table of member type VIEW named by the external name. They drop
 * view columns that match no table column, then reuse or create one view column per table column
 * and save the view through the adapter. The generateMXGViewCode overloads build text from a
 * header template, a comma-separated list of "name as external name" lines and a trailer template,
 * and can append it to a code segment. Both families produce nothing (null or empty text) for
 * tables with no columns, or whose external name is null or equals the SAS name ignoring case.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;
import java.util.List;

public class MXGView {
  /**
   * bundle supplies the visible view name, description and error message formats; CR supplies the
   * SQL header and trailer templates.
   */
  private static final WAdminResource bundle = WAdminResource.getBundle(MXGView.class);
  private static CodegenResource CR = CodegenResource.getInstance(MXGView.class);
  
  private MXGView() {}
  
  /**
   * Passes each table to the single-table overload and discards the returned views; an empty array
   * does nothing.
   */
  public static void updateMXGView(OMRAdapter omr, ITable[] tables)
  {
    if (tables.length > 0) {
      for (int i = 0; i < tables.length; i++) {
        updateMXGView(omr, tables[i]);
      }
    }
  }
  
  /**
   * Builds or refreshes the view for a detail table: the view takes the input table's external
   * name but lives in the detail table's library. For example, SAS name "CPU" with external name
   * "cpu" returns null, since the names differ only in case.
   */
  public static BasePhysicalTable updateMXGView(OMRAdapter omr, ITable inputTable, DetailTable detailTable)
  {
    if ((inputTable == null) || (detailTable == null) || (!(inputTable instanceof BasePhysicalTable))) {
      return null;
    }
    if (detailTable.getColumnCount() < 1) {
      return null;
    }
    String sasname = CodegenUtils.getSASTableName(detailTable);
    String extname = CodegenUtils.getExternalTableName(inputTable);
    
    if ((extname == null) || (sasname.equalsIgnoreCase(extname))) {
      return null;
    }
    // The input table's model mints the IDs for a new view and its new columns.
    BaseModel model = (BaseModel)inputTable.getModel();
    BaseLibrary bLib = (BaseLibrary)CodegenUtils.getLibrary(detailTable);
    BasePhysicalTable view = null;
    try
    {
      // When the adapter yields no library object, nothing is built, view stays null and null is
      // returned without a save.
      SASLibrary sLib = (SASLibrary)omr.acquireOMRObject(bLib);
      if (sLib != null)
      {
        boolean viewExists = false;
        
        // The scan stops at the first PhysicalTable whose SAS name equals extname exactly
        // (case-sensitive) and whose member type is VIEW; a same-named table of another member
        // type is not reused.
        AssociationList tList = sLib.getTables();
        if ((tList != null) && (tList.size() > 0)) {
          for (int i = 0; (i < tList.size()) && (!viewExists); i++)
          {
            Root r = (Root)tList.get(i);
            if ((r instanceof PhysicalTable))
            {
              String thisName = ((PhysicalTable)r).getSASTableName();
              String type = ((PhysicalTable)r).getMemberType();
              
              if ((extname.equals(thisName)) && (type.equals("VIEW")))
              {
                viewExists = true;
                view = (BasePhysicalTable)omr.acquireObject(r);
              }
            }
          }
        }
        IColumn[] tColumns = detailTable.getColumns();
        IColumn[] vColumns = null;
        
        if (viewExists)
        {
          // drop view columns that no longer match any table column
          vColumns = view.getColumns();
          for (int i = 0; i < vColumns.length; i++)
          {
            boolean cExists = false;
            int j = 0;
            
            String extColName = null;
            while ((j < tColumns.length) && (!cExists))
            {
              extColName = CodegenUtils.getColumnExternalName(tColumns[j]);
              // Match is case-sensitive against each detail column's external name.
              cExists = vColumns[i].getName().equals(extColName);
              j++;
            }
            if (!cExists)
            {
              view.removeColumn(vColumns[i]);
              vColumns[i].delete();
              vColumns[i] = null;
            }
          }
        }
        else
        {
          // A new view takes an ID derived from the detail table's ID and is placed in the detail
          // table's folder.
          String viewId = model.createIDForNewObject(detailTable.getID());
          
          view = (BasePhysicalTable)model.getObjectFactory().createPhysicalTable(viewId);
          view.setView(true);
          view.setSASTableName(extname);
          view.setFolder(detailTable.getFolder());
        }
        // Name, SAS name, description and library are set on reused views as well as new ones, so
        // a reused view gets the current text and the detail table's library.
        String visibleName = bundle.formatString("MXGView.DetailTableView.Prefix.txt.fmt", extname);
        view.setName(visibleName);
        view.setSASTableName(extname);
        String desc = bundle.formatString("MXGView.DetailTableView.Desc.txt.fmt", extname, sasname);
        view.setDescription(desc);
        view.setLibrary(bLib);
        // Each view column is named by the external name of the same-named input column, or by the
        // detail column's own name when the input has no such column. For example, detail column
        // "RATE" with an input column "RATE" whose external name is "Rate_Ext" gives view column
        // "Rate_Ext".
        for (int i = 0; i < tColumns.length; i++)
        {
          IColumn tCol = tColumns[i];
          String outputColName = tCol.getName();
          IColumn sCol = inputTable.getColumnWithMatchingName(outputColName);
          
          String extColName = outputColName;
          if (sCol != null) {
            extColName = CodegenUtils.getColumnExternalName(sCol);
          }
          boolean cExists = false;
          IColumn vCol = null;
          // Matches surviving view columns by exact name; the first match is reused, otherwise a
          // new column is added below.
          if ((vColumns != null) && (vColumns.length > 0))
          {
            // Null entries are skipped because vColumns is the array read before removal, and
            // removed columns are set to null in it.
            for (int j = 0; (j < vColumns.length) && (!cExists); j++) {
              if (vColumns[j] != null)
              {
                cExists = extColName.equals(vColumns[j].getName());
                if (cExists) {
                  vCol = vColumns[j];
                }
              }
            }
          }
          if (!cExists)
          {
            // The new view column's ID is derived from the detail column's ID.
            String newId = model.createIDForNewObject(tCol.getID());
            
            vCol = model.getObjectFactory().createColumn(newId);
            view.addColumn(vCol);
          }
          tCol.copy(vCol);
          // Naming after copy makes the external name the final name, whatever copy carried over.
          vCol.setName(extColName);
        }
      }
      // A view exists here only if one was found or created; the save writes all the edits above
      // in one call.
      if (view != null) {
        view.saveToOMR(omr);
      }
    }
    catch (RemoteException e)
    {
      // Remote and metadata failures are printed, and the view as built so far is returned,
      // possibly unsaved.
      e.printStackTrace();
    }
    catch (MdException e)
    {
      e.printStackTrace();
    }
    return view;
  }
  
  /**
   * Staged-table variant: the view is named by the staged table's own external name, lives in the
   * same table's library, and each view column takes its staged column's external name directly.
   */
  public static BasePhysicalTable updateMXGView(OMRAdapter omr, ITable stagedTable)
  {
    if ((stagedTable == null) || (!(stagedTable instanceof BasePhysicalTable))) {
      return null;
    }
    if (stagedTable.getColumnCount() < 1) {
      return null;
    }
    String sasname = CodegenUtils.getSASTableName(stagedTable);
    String extname = CodegenUtils.getExternalTableName(stagedTable);
    
    if ((extname == null) || (sasname.equalsIgnoreCase(extname))) {
      return null;
    }
    BaseModel model = (BaseModel)stagedTable.getModel();
    BaseLibrary bLib = (BaseLibrary)CodegenUtils.getLibrary(stagedTable);
    BasePhysicalTable view = null;
    
    // fall back to the first metadata tree of the staged table when no folder is set
    BaseFolder folder = (BaseFolder)stagedTable.getFolder();
    // getTrees() is tried first and getTrees(true) only when that gives none; a failure is printed
    // and the folder stays null while the update goes on.
    if (folder == null) {
      try
      {
        PhysicalTable pt = (PhysicalTable)omr.acquireOMRObject(stagedTable);
        AssociationList trees = pt.getTrees();
        if ((trees == null) || (trees.size() == 0)) {
          trees = pt.getTrees(true);
        }
        if ((trees != null) && (trees.size() > 0))
        {
          // Only the first tree is used as the folder.
          Root root = (Root)trees.get(0);
          folder = (BaseFolder)omr.acquireObject(root);
        }
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
      catch (MdException e)
      {
        e.printStackTrace();
      }
    }
    try
    {
      // Same library lookup as the detail-table variant: exact SAS name plus member type VIEW.
      SASLibrary sLib = (SASLibrary)omr.acquireOMRObject(bLib);
      if (sLib != null)
      {
        boolean viewExists = false;
        
        AssociationList tList = sLib.getTables();
        if ((tList != null) && (tList.size() > 0)) {
          for (int i = 0; (i < tList.size()) && (!viewExists); i++)
          {
            Root r = (Root)tList.get(i);
            if ((r instanceof PhysicalTable))
            {
              String thisName = ((PhysicalTable)r).getSASTableName();
              String type = ((PhysicalTable)r).getMemberType();
              
              if ((extname.equals(thisName)) && (type.equals("VIEW")))
              {
                viewExists = true;
                view = (BasePhysicalTable)omr.acquireObject(r);
              }
            }
          }
        }
        IColumn[] tColumns = stagedTable.getColumns();
        IColumn[] vColumns = null;
        
        if (viewExists)
        {
          // drop view columns that no longer match any table column
          vColumns = view.getColumns();
          for (int i = 0; i < vColumns.length; i++)
          {
            boolean cExists = false;
            int j = 0;
            
            String extColName = null;
            while ((j < tColumns.length) && (!cExists))
            {
              extColName = CodegenUtils.getColumnExternalName(tColumns[j]);
              cExists = vColumns[i].getName().equals(extColName);
              j++;
            }
            if (!cExists)
            {
              view.removeColumn(vColumns[i]);
              vColumns[i].delete();
            }
          }
        }
        else
        {
          // A new view's ID derives from the staged table's ID, and its folder is the one found
          // above, which may be null.
          String viewId = model.createIDForNewObject(stagedTable.getID());
          
          view = (BasePhysicalTable)model.getObjectFactory().createPhysicalTable(viewId);
          view.setView(true);
          view.setSASTableName(extname);
          
          view.setFolder(folder);
        }
        // Uses the StagedTableView format keys, so the visible name and description differ from
        // those of detail-table views.
        String visibleName = bundle.formatString("MXGView.StagedTableView.Prefix.txt.fmt", extname);
        view.setName(visibleName);
        view.setSASTableName(extname);
        String desc = bundle.formatString("MXGView.StagedTableView.Desc.txt.fmt", extname, sasname);
        view.setDescription(desc);
        view.setLibrary(bLib);
        // Pruning and naming both use getColumnExternalName of the staged columns, so each kept
        // view column has the same name as one staged column.
        for (int i = 0; i < tColumns.length; i++)
        {
          IColumn tCol = tColumns[i];
          String extColName = CodegenUtils.getColumnExternalName(tCol);
          
          IColumn vCol = null;
          boolean cExists = false;
          if ((vColumns != null) && (vColumns.length > 0))
          {
            for (int j = 0; (j < vColumns.length) && (!cExists); j++) {
              if (vColumns[j] != null)
              {
                cExists = extColName.equals(vColumns[j].getName());
                if (cExists) {
                  vCol = vColumns[j];
                }
              }
            }
          }
          if (!cExists)
          {
            String newId = model.createIDForNewObject(tCol.getID());
            vCol = model.getObjectFactory().createColumn(newId);
            view.addColumn(vCol);
          }
          tCol.copy(vCol);
          vCol.setName(extColName);
        }
      }
      if (view != null) {
        view.saveToOMR(omr);
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
    catch (MdException e)
    {
      e.printStackTrace();
    }
    return view;
  }
  
  /**
   * Converts the list to an ITable array; a non-ITable element raises ArrayStoreException.
   */
  public static ICodeSegment generateMXGViewCode(List tables, ICodeSegment code)
  {
    ITable[] tableArray = (ITable[])tables.toArray(new ITable[tables.size()]);
    return generateMXGViewCode(tableArray, code);
  }
  
  public static ICodeSegment generateMXGViewCode(ITable[] tables, ICodeSegment code)
  {
    // Returns the segment that addSourceCode gives back.
    code = code.addSourceCode(generateMXGViewCode(tables));
    return code;
  }
  
  /**
   * Joins each table's view text in order; skipped tables add empty text, so an empty result means
   * no view is needed.
   */
  public static StringBuffer generateMXGViewCode(ITable[] tables)
  {
    StringBuffer result = new StringBuffer();
    if (tables.length > 0) {
      for (int i = 0; i < tables.length; i++) {
        result.append(generateMXGViewCode(tables[i]));
      }
    }
    return result;
  }
  
  /**
   * Produces view SQL for one table. For example, columns A (external "AX") and B (no external
   * name) give "\n      A as AX,\n      B as B" between header and trailer.
   */
  public static StringBuffer generateMXGViewCode(ITable table)
  {
    StringBuffer result = new StringBuffer();
    if ((table == null) || (!(table instanceof BasePhysicalTable))) {
      return result;
    }
    if (table.getColumnCount() < 1) {
      return result;
    }
    String sasname = CodegenUtils.getSASTableName(table);
    String extname = CodegenUtils.getExternalTableName(table);
    
    // As in updateMXGView, no view is emitted when extname is null.
    if ((extname == null) || (sasname.equalsIgnoreCase(extname))) {
      return result;
    }
    String libref = CodegenUtils.getLibref(table);
    String tpath = CodegenUtils.getQuotedLibraryPaths(table);
    // The error text goes into the header template together with the libref and external name.
    String dataVsViewError = bundle.formatString("MXGView.DataVsViewError.msg.fmt", libref, extname);
    
    IColumn[] columns = table.getColumns();
    
    result.append(CR.formatString("MXGView.sqlHeader", libref, extname, dataVsViewError));
    for (int i = 0; i < columns.length; i++)
    {
      IColumn col = columns[i];
      if (i != 0) {
        result.append(",");
      }
      String colName = col.getName();
      
      String extColName = null;
      // Only a DataColumn carries an external name; other columns, and empty external names, fall
      // back to the column's own name.
      if ((col instanceof DataColumn)) {
        extColName = ((DataColumn)col).getExternalName();
      }
      if (ModelsUtils.isNullOrEmpty(extColName)) {
        extColName = colName;
      }
      result.append("\n      ").append(colName).append(" as ").append(extColName);
    }
    // The trailer receives the SAS name and the quoted library paths.
    result.append(CR.formatString("MXGView.sqlTrailer", sasname, tpath));
    
    return result;
  }
  
  public static ICodeSegment generateMXGViewCode(ITable inputTable, DetailTable outputTable, ICodeSegment code)
  {
    // Appends to the given segment and returns that same segment object.
    code.addSourceCode(generateMXGViewCode(inputTable, outputTable));
    return code;
  }
  
  /**
   * Detail-table code: the view name comes from the input table's external name, while the libref,
   * paths and column list come from the output detail table.
   */
  public static StringBuffer generateMXGViewCode(ITable inputTable, DetailTable outputTable)
  {
    StringBuffer result = new StringBuffer();
    if ((inputTable == null) || (outputTable == null) || (outputTable.getColumnCount() < 1)) {
      return result;
    }
    String sasname = CodegenUtils.getSASTableName(outputTable);
    String extname = CodegenUtils.getExternalTableName(inputTable);
    
    if ((extname == null) || (sasname.equalsIgnoreCase(extname))) {
      return result;
    }
    String libref = CodegenUtils.getLibref(outputTable);
    String tpath = CodegenUtils.getQuotedLibraryPaths(outputTable);
    String dataVsViewError = bundle.formatString("MXGView.DataVsViewError.msg.fmt", libref, extname);
    
    IColumn[] columns = outputTable.getColumns();
    
    result.append(CR.formatString("MXGView.sqlHeader", libref, extname, dataVsViewError));
    for (int i = 0; i < columns.length; i++)
    {
      IColumn col = columns[i];
      if (i != 0) {
        result.append(',');
      }
      String colName = col.getName();
      
      // External name per output column: no same-named input column gives the column's own name; a
      // DataColumn gives its non-empty external name, else the own name; any other column kind
      // gives the input column's name.
      IColumn originalColumn = inputTable.getColumnWithMatchingName(colName);
      String extColName = null;
      if (originalColumn == null) {
        extColName = colName;
      } else if ((originalColumn instanceof DataColumn))
      {
        extColName = ((DataColumn)originalColumn).getExternalName();
        if (ModelsUtils.isNullOrEmpty(extColName)) {
          extColName = colName;
        }
      }
      else if (ModelsUtils.isNullOrEmpty(extColName)) {
        extColName = originalColumn.getName();
      }
      result.append("\n      ").append(colName).append(" as ").append(extColName);
    }
    result.append(CR.formatString("MXGView.sqlTrailer", sasname, tpath));
    
    return result;
  }
}
