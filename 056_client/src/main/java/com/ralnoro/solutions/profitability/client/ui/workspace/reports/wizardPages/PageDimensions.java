/*
 * Builds the dimensions page of a report wizard: an SWT table that lists dimension tables, each
 * with an include checkbox and a level picker. initialize must run first to create the empty
 * table. fillDimensionLevelList then gathers rows from the report's post-upgrade dimension levels,
 * the active model's analysis table, the time dimension and the report hierarchy, and
 * refreshDimensionLevelTable draws them. Each row is a TableRow kept in sortedRows and also placed
 * in defaultRows or optionalRows; addTableRows copies defaults before optionals into tableRows,
 * which sets the display order. The checkbox and combo editors write the user's choices straight
 * back into those shared TableRow objects, and columnSelected reshuffles the rows when a
 * transaction column is picked.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.ObjectNotFoundExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.hibernate.ObjectNotFoundException;

/**
 * Holds only the nested page class; its class object also names the logger shared by all
 * instances.
 */
public class PageDimensions {
  public static class Page_DimensionsContent extends Composite implements IPageContent, IColumnSelectionListener
  {
    /**
     * Mutable model for one line of the table. The same instance is held in sortedRows, in
     * defaultRows or optionalRows, and in its TableItem's data, so an edit made through an editor
     * is seen everywhere.
     */
    public static class TableRow
    {
      public TableRow()
      {
      }

      /**
       * Defaults to true, but every path that creates a row sets it to false first. It becomes
       * true only when a stored level column matches or the row is forced in.
       */
      public boolean included = true;
      public DimensionTable dimensionTable = null;
      /**
       * SAS column name of the chosen level column; levelColumnDesc is the text shown in the level
       * cell.
       */
      public String levelColumnName = "";
      public String levelColumnDesc = "";
      /**
       * Set for the dimension table of the selected transaction column. Unless the row is the time
       * or hierarchy dimension, refreshDimensionLevelTable then shows it excluded, locked and with
       * a blank level.
       */
      public boolean ignoreDimensionColumn = false;
      /**
       * Marks a row that belongs in defaultRows. addDimensionTable moves an existing row that
       * carries this flag out of optionalRows.
       */
      public boolean isRowDefault = false;
    }

    /**
     * Page_DimensionsContent
     *
     * @param parent Composite
     * @param workspaceManager IWorkspaceManager
     * @param report IReportSpecification
     */
    public Page_DimensionsContent(Composite parent, IWorkspaceManager workspaceManager, IReportSpecification report)
    {
      super(parent, SWT.NONE);
      try
      {
        // A failure here is shown in a dialog instead of being thrown, so construction still
        // completes even if the table was not fully built.
        initialize(report, workspaceManager);
      }
      catch (ProfitabilityManagementException e)
      {
        StringBuffer dialogMessage = new StringBuffer();
        dialogMessage.append( Resources.getString("PageDimensions.Initialize.ERROR.txt"));
        dialogMessage.append( Resources.getString("Initialize.ERROR.Details.txt"));
        ExceptionHandler.showPMException(getShell(), dialogMessage.toString(), e);
      }
    }

    public Page_DimensionsContent(Composite parent, IWorkspaceManager workspaceManager, DetailReport report)
    {
      super(parent, SWT.NONE);
      try
      {
        initialize(report,workspaceManager);
      }
      catch( ProfitabilityManagementException e)
      {
        StringBuffer dialogMessage = new StringBuffer();
        dialogMessage.append( Resources.getString("PageDimensions.Initialize.ERROR.txt"));
        dialogMessage.append( Resources.getString("Initialize.ERROR.Details.txt"));
        ExceptionHandler.showPMException(getShell(), dialogMessage.toString(), e);
      }
    }

      public Page_DimensionsContent(Composite parent, IWorkspaceManager workspaceManager, DetailReport report, TransactionTableColumn selectedColumn)
      {
        super(parent, SWT.NONE);
        // Field initializers have already run after super, so this assignment is kept.
        // fillDimensionLevelList later adds this column's dimension table with ignoreColumn set.
        this.selectedColumn = selectedColumn;
        try
        {
          initialize(report,workspaceManager);
        }
        catch( ProfitabilityManagementException e)
        {
          StringBuffer dialogMessage = new StringBuffer();
          dialogMessage.append( Resources.getString("PageDimensions.Initialize.ERROR.txt"));
          dialogMessage.append( Resources.getString("Initialize.ERROR.Details.txt"));
          ExceptionHandler.showPMException(getShell(), dialogMessage.toString(), e);
        }
      }

    // No validation needs to be done on this page.
    @Override
    public ValidationContext isValid()
    {
      return ValidationContext.Valid;
    }

    /**
     * Removes the first post-upgrade dimension level whose dimension table name equals the
     * hierarchy's, ignoring case. A null hierarchy or no match leaves the list unchanged, and
     * lookup failures are only logged.
     */
    public void removeOldReportHierarchyDimension(ReportHierarchy reportHierarchy)
    {
      try
    {
      if ( reportHierarchy != null)
      {
        ReportDimensionLevel dimensionLevel = null;
          for( Iterator iLevels = report.getPostUpgradeDimensionLevels ().iterator(); iLevels.hasNext();)
          {
            ReportDimensionLevel reportDimLevel = (ReportDimensionLevel)iLevels.next();
            if (reportDimLevel.getDimensionTableName().equalsIgnoreCase(reportHierarchy.getDimensionTable().getName()))
            {
              dimensionLevel = reportDimLevel;
              // Stops at the first match, so only one level is removed even if several share the
              // name.
              break;
            }
          }
          if (dimensionLevel!=null)
            report.getPostUpgradeDimensionLevels().remove(dimensionLevel);
      }
    }
    catch (ProfitabilityManagementException e)
    {
      log.error(e);
    }
    }

    /**
     * Makes sure the report has a post-upgrade level for the hierarchy's dimension table, then
     * sets that level's column. A null hierarchy does nothing, and lookup failures are only
     * logged.
     */
    public void addNewReportHierarchyDimension(ReportHierarchy reportHierarchy, ReportLayout reportLayout)
    {
      try
    {
      if ( reportHierarchy != null)
      {
          ReportDimensionLevel dimensionLevel = null;
          for( Iterator iLevels = report.getPostUpgradeDimensionLevels ().iterator(); iLevels.hasNext();)
          {
          ReportDimensionLevel reportDimLevel = (ReportDimensionLevel)iLevels.next();
          if (reportDimLevel.getDimensionTableName().equalsIgnoreCase(reportHierarchy.getDimensionTable().getName()))
          {
            dimensionLevel = reportDimLevel;
            break;
          }
          }

          // No level exists yet, so one is created with an empty column name. Its type follows the
          // report: a summary level for a SummaryReport, a detail level otherwise.
          if (dimensionLevel==null)
          {
            if (report instanceof SummaryReport)
              dimensionLevel = new SummaryReportDimensionLevel( report, reportHierarchy.getDimensionTable(), "");
            else
              dimensionLevel = new DetailReportDimensionLevel( report, reportHierarchy.getDimensionTable(), "");

          report.getPostUpgradeDimensionLevels().add(dimensionLevel);
        }

        DimensionTable dimensionTable = reportHierarchy.getDimensionTable();
        // With a usable layout, the level takes the report's highest required column. Without a
        // layout, or when its table is missing, it takes the dimension table's levels text.
        if (reportLayout != null && !reportLayout.isTableMissing())
        {
          Column highestLevelProfitColumn = report.getHighestLevelRequired();

          dimensionLevel.setColumnName(highestLevelProfitColumn.getSasColumnName());
        }
        else
        {
          dimensionLevel.setColumnName(dimensionTable.getLevelsText());
        }

      }
    }
    catch (ProfitabilityManagementException e)
    {
      log.error(e);
    }
    }

    /**
     * Adds or updates the row for one dimension table and files it under defaultRows or
     * optionalRows. The ignoreColumn field acts as an extra argument: callers set it to true to
     * force the row in as the selected column's dimension.
     */
    public void addDimensionTable(DimensionTable dimensionTable)
    {
      TableRow row = null;
      try
      {
        // A null table, a missing table or one without level columns never gets a row.
        if (dimensionTable!= null && !dimensionTable.isTableMissing() && (dimensionTable.getLevelColumns().isEmpty() == false))
        {
          // Keys are upper-cased so that tables whose names differ only in case share one row.
          String dimensionTableName = dimensionTable.getName().toUpperCase();

          if(!sortedRows.containsKey(dimensionTableName))
          {
            if(row==null)
            {
              row = new TableRow();
              row.included = false;
              row.dimensionTable = dimensionTable;
            }

            // The hierarchy's own dimension table, with a usable layout, uses the highest required
            // level column and is always a default row.
            if( dimensionTable.getSasTableName().equalsIgnoreCase(report.getReportHierarchy().getDimensionTable().getSasTableName()) && report.getReportLayout() != null && !report.getReportLayout().isTableMissing())
            {
              Column highestLevelProfitColumn = report.getHighestLevelRequired();
              row.levelColumnName = highestLevelProfitColumn.getSasColumnName();

              row.levelColumnDesc=highestLevelProfitColumn.getDescription();
              row.isRowDefault = true;
              defaultRows.put(row.dimensionTable.getName().toUpperCase(),row);
              if (optionalRows.containsKey(row.dimensionTable.getName().toUpperCase()))
                  optionalRows.remove(row.dimensionTable.getName().toUpperCase());
            }
            else
            {
              //use the first level column
              Column firstLevelColumn = (Column)dimensionTable.getLevelColumns().iterator().next();
              row.levelColumnName = firstLevelColumn.getSasColumnName();
              row.levelColumnDesc = firstLevelColumn.getDescription();
              // Compares the upper-cased table name with the time dimension's SAS table name,
              // ignoring case. The time dimension becomes a default row; every other table becomes
              // optional.
              if(!dimensionTableName.equalsIgnoreCase(report.getModel().getTimeDimension().getSasTableName()))
              {
                optionalRows.put(row.dimensionTable.getName().toUpperCase(),row);
              }
              else
              {
                row.isRowDefault = true;
                defaultRows.put(row.dimensionTable.getName().toUpperCase(),row);
                if (optionalRows.containsKey(row.dimensionTable.getName().toUpperCase()))
                  optionalRows.remove(row.dimensionTable.getName().toUpperCase());
              }
            }
            // The selected column's dimension is forced into defaultRows, included and flagged to
            // be ignored, whichever branch ran above.
            if(ignoreColumn)
            {
              row.included = true;
              row.ignoreDimensionColumn = true;
              defaultRows.put(row.dimensionTable.getName().toUpperCase(),row);
              if(optionalRows.containsKey(row.dimensionTable.getName().toUpperCase()))
                 optionalRows.remove(row.dimensionTable.getName().toUpperCase());
            }
            // sortedRows receives every accepted row, whichever list it landed in.
            sortedRows.put(dimensionTableName,row);
          }
          else
          {
            // the row already exists
            row = (TableRow)sortedRows.get(dimensionTableName);
            // fillDimensionLevelList's first pass parks default-flagged rows in optionalRows.
            // Adding the time or hierarchy table again moves them here into defaultRows.
            if(row.isRowDefault)
            {
              if(!defaultRows.containsKey(dimensionTableName))
                defaultRows.put(row.dimensionTable.getName().toUpperCase(),row);
              if(optionalRows.containsKey(dimensionTableName))
                optionalRows.remove(row.dimensionTable.getName().toUpperCase());
            }
            // An existing row that becomes the selected column's dimension has its level
            // recomputed and is promoted. The hierarchy case here needs only a non-null layout.
            if(ignoreColumn)
            {
              row = (TableRow)sortedRows.get(dimensionTableName);
              row.included = true;
              row.isRowDefault = true;
              row.ignoreDimensionColumn = true;
              if(dimensionTable.getSasTableName().equalsIgnoreCase(report.getReportHierarchy().getDimensionTable().getSasTableName()) && report.getReportLayout() != null)
              {
                Column highestLevelProfitColumn = report.getHighestLevelRequired();
                row.levelColumnName = highestLevelProfitColumn.getSasColumnName();

                row.levelColumnDesc=highestLevelProfitColumn.getDescription();
              }
              else
              {
                //use the first level column
                Column firstLevelColumn = (Column)dimensionTable.getLevelColumns().iterator().next();
                row.levelColumnName = firstLevelColumn.getSasColumnName();
                row.levelColumnDesc = firstLevelColumn.getDescription();
              }
              if(!defaultRows.containsKey(row.dimensionTable.getName().toUpperCase()))
                defaultRows.put(row.dimensionTable.getName().toUpperCase(),row);
              if(optionalRows.containsKey(row.dimensionTable.getName().toUpperCase()))
                 optionalRows.remove(row.dimensionTable.getName().toUpperCase());
            }
          }
        }
      }
      catch(Exception e)
      {
        // Any exception is logged, and the row is left wherever it had got to.
        log.error( "Page_DimensionsContent.addDimensionTable()",e);
      }
    }

    @Override
    public void commitChanges()
    {
      //not used
    }

    /**
     * fillDimensionLevelList
     *
     * @throws ProfitabilityManagementException
     */
    @Override
    public void fillDimensionLevelList() throws ProfitabilityManagementException
    {
      // All four collections are cleared so that each call rebuilds the rows from scratch.
      tableRows.clear();
      sortedRows.clear();
      defaultRows.clear();
      optionalRows.clear();
      try
      {
        // FILL TABLE ROWS
        Iterator iDimensionLevel = report.getPostUpgradeDimensionLevels().iterator();

        // First pass: one row per saved dimension level, keeping the column the report already
        // stores.
        while (iDimensionLevel.hasNext())
        {
          ReportDimensionLevel dimensionLevel = (ReportDimensionLevel) iDimensionLevel
              .next();
          TableRow row     = new TableRow();
          row.included     = false;
          row.dimensionTable = dimensionLevel.getDimensionTable();
          row.levelColumnName = dimensionLevel.getColumnName();

          Iterator iDimColumn = row.dimensionTable.getLevelColumns()
              .iterator();
          while (iDimColumn.hasNext())
          {
            Column dimColumn = (Column) iDimColumn.next();
            // A level whose stored column matches none of the table's level columns stays
            // excluded, with an empty description. It goes only into sortedRows, so addTableRows
            // will not list it unless a later addDimensionTable call promotes it.
            if (dimColumn.getSasColumnName().equalsIgnoreCase(row.levelColumnName))
            {
              row.levelColumnDesc = dimColumn.getDescription();
              row.included = true;
              // The hierarchy and time tables are flagged as default here, but they still go into
              // optionalRows. They move to defaultRows when they are added again further down.
              if(row.dimensionTable.getSasTableName().equalsIgnoreCase(report.getReportHierarchy().getDimensionTable().getSasTableName()) || row.dimensionTable.getSasTableName().equalsIgnoreCase(report.getModel().getTimeDimension().getSasTableName()) )
                row.isRowDefault = true;

              if (!optionalRows.containsKey(row.dimensionTable.getName().toUpperCase()))
              {
                optionalRows.put(row.dimensionTable.getName().toUpperCase(),row);
              }
              break;
            }
          }
          // Every saved level enters sortedRows, so addDimensionTable treats it as existing and
          // does not overwrite its stored column.
          sortedRows.put(row.dimensionTable.getName().toUpperCase(),row);
        }

        // fill in dimension tables that are on the output table
        AnalysisTable outputTable = workspaceManager.getActiveModel().getAnalysisTable();
        if (outputTable != null)
        {
          // Maps each transaction column to its dimension table, leaving out the hierarchy's.
          Map analysisDimensions = outputTable.getDimensionColumnsWithoutHierarchy();

          // The selected column's table is added first, with ignoreColumn set, so the loop below
          // finds it already present.
          if(selectedColumn != null)
          {
            // add the table the selected column belongs to
              try
              {
                Iterator iter = analysisDimensions.entrySet().iterator();
                while (iter.hasNext())
                {
                  Map.Entry mapEntry = (Map.Entry)iter.next();
                  TransactionTableColumn element = (TransactionTableColumn)mapEntry.getKey();
                  if (element.getSasColumnName().equalsIgnoreCase(selectedColumn.getSasColumnName()))
                  {
                    DimensionTable table = (DimensionTable)analysisDimensions.get(element);
                    // ignoreColumn must be reset after the call. addDimensionTable catches its own
                    // exceptions, so the reset is always reached.
                    ignoreColumn = true;
                    addDimensionTable(table);
                    ignoreColumn = false;
                    break;
                  }
                }
              }
              catch(Exception e)
              {
                log.error("Page_DimensionsContent::fillDimensionLevelList() - viewing detail report properties",e);
              }


          }
          // Every other analysis dimension is added except the hierarchy's, which is added last of
          // all.
          for (Iterator iDimension = analysisDimensions.values().iterator(); iDimension.hasNext();)
          {
            DimensionTable table = (DimensionTable) iDimension.next();
            if (!table.getName().equalsIgnoreCase(report.getReportHierarchy().getDimensionTable().getName()))
                addDimensionTable(table);
          }
        }
        // Add the Time dimension
        if( workspaceManager.getActiveModel().getTimeDimension() != null)
          addDimensionTable( workspaceManager.getActiveModel().getTimeDimension());

        //Add the Hierarchy
        if(report.getReportHierarchy()!=null)
          addDimensionTable(report.getReportHierarchy().getDimensionTable());

        // Builds the display list: default rows in key order, then optional rows in key order.
        addTableRows();

      }
      catch(ObjectNotFoundException e)
      {
        // Hibernate could not load an entity, so the user is told its entity name and identifier
        // before the page falls back to a plain list of dimensions.
        ObjectNotFoundExceptionDetailsDialog dlg = new ObjectNotFoundExceptionDetailsDialog(getShell(), workspaceManager.getActiveModel());
        dlg.setDetail( e.getEntityName(), e.getIdentifier().toString() );
        dlg.setShellImage(getShell().getImage());
        dlg.open();
        log.error( "::fillDimensionLevelList()", e );

        //default all the dimensions
        // fill in dimension tables that are on the output table
        AnalysisTable outputTable = workspaceManager.getActiveModel().getAnalysisTable();
        if (outputTable != null)
        {
          // The fallback uses all dimension columns, hierarchy included. The collections are not
          // cleared first, so rows built before the failure remain.
          Map analysisDimensions = outputTable.getDimensionColumns();
          for (Iterator iDimension = analysisDimensions.values().iterator(); iDimension.hasNext();)
          {
            DimensionTable table = (DimensionTable)iDimension.next();
            addDimensionTable(table);
          }
        }
          // Add the Time dimension
        if( workspaceManager.getActiveModel().getTimeDimension() != null)
          addDimensionTable( workspaceManager.getActiveModel().getTimeDimension());

        //Add the Hierarchy
        if(report.getReportHierarchy()!=null)
          addDimensionTable(report.getReportHierarchy().getDimensionTable());


        // The fallback lists rows straight from sortedRows in alphabetical key order. This list
        // also includes rows that are in neither defaultRows nor optionalRows.
        for (Iterator iRow = sortedRows.values().iterator(); iRow.hasNext();)
        {
          tableRows.add(iRow.next());
        }

        // This is the only place that sets the flag that getIfErrorOccurred reports.
        errorOccurred = true;

      }
    }

    /**
     * refreshDimensionLevelTable
     *
     * @throws ProfitabilityManagementException
     */
    @Override
    public void refreshDimensionLevelTable() throws ProfitabilityManagementException {

      // Editor controls are children of the table, not of its items, so removeAll alone would
      // leave the old checkboxes and combos in place. They are disposed first.
      for (Iterator iEditor = tableEditors.iterator(); iEditor.hasNext();)
      {
        TableEditor editor = (TableEditor) iEditor.next();
        editor.getEditor().dispose();
        editor.dispose();
      }
      tableEditors.clear();
      tblDimensionLevels.removeAll();
      for (Iterator iRow = tableRows.iterator(); iRow.hasNext();)
      {
        TableRow row = (TableRow) iRow.next();

        // CREATE TABLE ITEM
        String[] rowValues = new String[4];
        // Cell 0 holds the height image, cell 1 the checkbox, cell 2 the table name and cell 3 the
        // level text, which the combo covers.
        rowValues[0] = "";
        rowValues[1] = "";
        rowValues[2] = row.dimensionTable.getName();
        rowValues[3] = row.levelColumnDesc;
        TableItem tableItem = new TableItem(tblDimensionLevels, SWT.NONE);
        tableItem.setText(rowValues);
        tableItem.setData(row);

        // A 1-pixel-wide image in the zero-width first column sets each row's height to
        // TableRowHeight (19 pixels), so the editors fit.
        Image image = new Image(null, 1, TableRowHeight + 0);
        tableItem.setImage(image);

        // CREATE CELL EDITOR FOR INCLUDE COLUMN
        // Create the editor
        TableEditor editor = new TableEditor(tblDimensionLevels);

        // Create the control to go in the cell
        Button button = new Button(tblDimensionLevels, SWT.CHECK);
        // The button keeps its item so that the handler can reach the row through the item's data.
        button.setData(tableItem); // lookup at runtime ..
        button.setBackground(tblDimensionLevels.getBackground());
        // Auto include this particular dimension column even if the user deselected it
        boolean bIgnore = false;
        // The time dimension is matched by name and the hierarchy by SAS table name. Both rows are
        // forced to included and their checkbox is disabled.
        if (rowValues[2].equalsIgnoreCase(report.getModel().getTimeDimension().getName()) ||
            rowValues[2].equalsIgnoreCase(report.getReportHierarchy().getDimensionTable().getSasTableName()))
        {
          row.included = true;
          button.setEnabled(false);
          bIgnore = true;
        }
        // Exclude and lock the dimension of the selected column
        if (!bIgnore && selectedColumn != null && row.ignoreDimensionColumn)
        {
          // This writes into the row model itself. Clearing rowValues[3] only blanks the combo
          // text, because the item text was already set above.
          row.included = false;
          button.setEnabled(false);
          bIgnore = false;
          rowValues[3] = "";

        }

        button.setSelection( row.included);
        button.pack();
        // Both plain and default selection events go to changeIncludeDimensionLevel.
        button.addSelectionListener(new SelectionListener(){

          public void widgetDefaultSelected(final SelectionEvent e)
          {
            widgetSelected(e);
          }

          public void widgetSelected(final SelectionEvent e)
          {
            Button control = (Button)e.widget;
            changeIncludeDimensionLevel(control);
          }
        });

        // The editor is exactly as wide as the packed checkbox and is centred in column 1.
        editor.minimumWidth = (button.getSize().x);
        editor.horizontalAlignment = SWT.CENTER;
        editor.setEditor(button, tableItem, 1);
        tableEditors.add(editor);
        // CREATE CELL EDITOR FOR LEVEL COLUMN
        // Create the editor
        editor = new TableEditor(tblDimensionLevels);

        // Create the control to go in the cell
        PopupCombo combo = new PopupCombo(tblDimensionLevels,
                                          SWT.NONE);
        combo.setData(tableItem); // lookup at runtime ..

         combo.setText(rowValues[3]);
        // Each row's combo gets a newly created image from the plugin's image descriptor.
        combo.setImage(Application.
            imageDescriptorFromPlugin(
                Resources.getString(
                    "ReportProperties.Page_DimensionsContent.tableDimensions.DimensionLevel.image")).createImage()); //$NON-NLS-1$
        // A disabled combo also hides its drop-down image, so excluded rows show no picker.
        combo.setEnabled(row.included);
        // hide the drop down image when the cell is disabled
        combo.setShowImage(row.included);

        combo.addSelectionListener(new IGenericListener(){

          @Override
          public void handleEvent(IGenericEvent event)
          {
            PopupCombo control = (PopupCombo)event.getSender();
            selectDimensionLevel(control);
          }
        });

        editor.grabHorizontal = true;

        // The combo fills the full width of column 3.
        editor.setEditor(combo, tableItem, 3);
        tableEditors.add(editor);

      }
    }

    /**
     * Takes effect only at the next fillDimensionLevelList or refreshDimensionLevelTable.
     */
    public void setSelectedColumn(TransactionTableColumn selectedColumn)
    {
      this.selectedColumn = selectedColumn;
    }

    @Override
    public void updatePageStatus()
    {
    }

    @Override
    public void changeIncludeDimensionLevel(Button control)
    {
      // The checkbox state goes into the row, then the combo on the same row is enabled or
      // disabled to match.
      TableItem tableItem = (TableItem) control.getData();
      TableRow row = (TableRow) tableItem.getData();
      row.included = control.getSelection();
      for (Iterator iEditor = tableEditors.iterator(); iEditor.hasNext();)
      {
        TableEditor editor = (TableEditor) iEditor.next();
        if (editor.getEditor() instanceof PopupCombo)
        {
          PopupCombo combo = (PopupCombo) editor.getEditor();
          TableItem comboTableItem = (TableItem) combo.getData();
          // Finds the combo by identity with the button's TableItem. The checkbox editors in the
          // list are skipped by the instanceof test.
          if ( comboTableItem == tableItem)
          {
            combo.setEnabled( row.included);
            combo.setShowImage(row.included);

          }
        }
      }
      updatePageStatus();
    }

    @Override
    public boolean getIfErrorOccurred()
    {
      return errorOccurred;
    }

    /**
     * getDuplicateLevelsMessage
     *
     * @param duplicateLevels Collection
     * @return String
     */
    protected String getDuplicateLevelsMessage(Collection duplicateLevels)
    {
      // The collection must not be empty: next() below would throw NoSuchElementException. One
      // item picks the singular format, and anything else picks the plural one.
      String message = "";
      if (duplicateLevels.size() == 1)
      { // Singular
        message = Resources.getString(
            "ReportProperties.Page_DimensionsContent.DuplicateLevel.fmt");
      }
      else
      { // Plural
        message = Resources.getString(
            "ReportProperties.Page_DimensionsContent.DuplicateLevels.fmt");
      }
      Iterator iteration = duplicateLevels.iterator();
      StringBuffer insert1 = new StringBuffer();
      String insert2 = "";
      // Worked example: for [A, B, C], insert1 becomes "A , B" and insert2 becomes " C". For [A],
      // insert1 is "A" and insert2 is empty. These are passed as format arguments 0 and 1.
      insert1.append( iteration.next());
      while (iteration.hasNext())
      {
        String nextInsert = (String) iteration.next();

        // last addition gets inserted at "insert2" position
        if (iteration.hasNext())
        {
          insert1.append( " , " + nextInsert);
        }
        else
        {
          insert2 = " " + nextInsert;

        }
      }
      return MessageFormat.format(message, insert1.toString(), insert2);
    }

      @Override
      public void initialize(IReportSpecification report,
                           IWorkspaceManager workspaceManager) throws ProfitabilityManagementException {
      // Stores the report and manager for the fill methods. tableRows is not cleared here, only
      // the three maps.
      this.workspaceManager = workspaceManager;
      this.report = report;
      sortedRows.clear();
      defaultRows.clear();
      optionalRows.clear();

      setLayout(new FormLayout());
      // Attachments at 0% and 100% with zero offsets make the table fill the whole composite.
      FormAttachment outerMarginTL = new FormAttachment(0, 0);
      FormAttachment outerMarginBR = new FormAttachment(100, 0);
      FormData data = new FormData();
      data.top = outerMarginTL;
      data.left = outerMarginTL;
      data.right = outerMarginBR;
      data.bottom = outerMarginBR;

      tblDimensionLevels = new Table(this, SWT.BORDER);

      tblDimensionLevels.setLayoutData(data);

      tblDimensionLevels.setHeaderVisible(true);
      tblDimensionLevels.setLinesVisible(true);

      // Create and populate the table columns
      // Create the first column for the image.
      // This column is extremely narrow, has no text, and shouldn't move.
      TableColumn column = new TableColumn(tblDimensionLevels, SWT.NONE);
      // Zero width keeps the row-height image out of sight; the editors use columns 1 and 3.
      column.setWidth(0);
      column.setResizable(false);

      // Create the second column for the include.
      column = new TableColumn(tblDimensionLevels, SWT.CENTER);
      column.setWidth(70);
      column.setText(Resources.getString(
          "ReportProperties.Page_DimensionsContent.tableDimensions.colInclude.txt"));

      // Create the third column for the name.
      column = new TableColumn(tblDimensionLevels, SWT.NONE);
      column.setWidth(200);
      column.setText(Resources.getString(
          "ReportProperties.Page_DimensionsContent.tableDimensions.colDimension.txt"));

      // Create the fourth column for the level.
      column = new TableColumn(tblDimensionLevels, SWT.NONE);
      column.setWidth(200);
      column.setText(Resources.getString(
          "ReportProperties.Page_DimensionsContent.tableDimensions.colLevel.txt"));

    }

    @Override
    public void selectDimensionLevel(PopupCombo control)
    {
      TableItem tableItem = (TableItem) control.getData();
      TableRow row = (TableRow) tableItem.getData();
      // Converts the combo's bounds from its parent's coordinates to display coordinates so that
      // the popup opens over the combo.
      Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
      PopupTable popup = new PopupTable(getShell());
      popup.setData(control);
      // The handler gets the combo from the popup's data and the row from the combo's item. It
      // updates the row only when exactly one entry is selected.
      popup.addSelectedListener(new IGenericListener(){

        @Override
        public void handleEvent(IGenericEvent event)
        {
          PopupTable popup = (PopupTable)event.getSender();
          if (popup.getTable().getSelectionCount() == 1)
          {
            TableItem selected = popup.getTable().getSelection()[0];
            PopupCombo control = (PopupCombo)popup.getData();
            Column levelColumn = (Column)selected.getData();
            TableItem tableItem = (TableItem) control.getData();
            TableRow row = (TableRow) tableItem.getData();
            control.setText(selected.getText());
            row.levelColumnName = levelColumn.getSasColumnName();
            row.levelColumnDesc = levelColumn.getDescription();
            updatePageStatus();
          }
        }
      });
      Table table = popup.getTable();
      table.setLinesVisible(false);
      // Create the single column listing the level columns.
      TableColumn column1 = new TableColumn(table, SWT.LEFT);
      column1.setText("Value");
      // The single column is slightly narrower than the combo so it fits inside the popup.
      column1.setWidth(control.getBounds().width - 3);
      Column levelColumn;
      try {
        // Lists each level column of the row's dimension table, keeping the Column as item data
        // for the handler.
        for(Iterator i=row.dimensionTable.getLevelColumns().iterator(); i.hasNext();)
        {
          levelColumn = (Column)i.next();
          TableItem item = new TableItem(table, SWT.NULL);
          item.setText(levelColumn.getDescription());
          item.setImage(Application.
           imageDescriptorFromPlugin(Resources.getString("ReportProperties.Page_DimensionsContent.tableDimensions.DimensionLevel.image")).createImage()); //$NON-NLS-1$
          item.setData( levelColumn);
        }
        // The popup opens only after every item is added. If a lookup fails, a dialog is shown and
        // no popup appears.
        popup.open(popupRect);
      }
      catch(ProfitabilityManagementException e)
      {
        StringBuffer dialogMessage = new StringBuffer();
        dialogMessage.append( Resources.getString("PageDimensions.Select.Dimension.Level.ERROR.txt"));
        dialogMessage.append( Resources.getString("Initialize.ERROR.Details.txt"));
        ExceptionHandler.showPMException(getShell(), dialogMessage.toString(), e);
        return;
      }
    }

	@Override
	public void setLayoutData(FormData data) {
		// Passes straight through to Composite.
		super.setLayoutData(data);
	}

	/**
	 * Set only by fillDimensionLevelList's fallback path.
	 */
	protected boolean errorOccurred = false;
    /**
     * Two editors per drawn row, the checkbox then the combo. They are disposed on every refresh.
     */
    protected List tableEditors = new ArrayList();

    protected IWorkspaceManager workspaceManager = null;
    protected IReportSpecification report;

    // list of DimensionTableRows
    protected List tableRows = new ArrayList();

    // Grid of names and levels
    protected Table tblDimensionLevels;
    private TransactionTableColumn selectedColumn = null;

    /**
     * Every row, keyed by upper-cased dimension table name.
     */
    private SortedMap sortedRows = new TreeMap();
    private static final short TableRowHeight = 19;
    private static final Log log = LogFactory.getLog(PageDimensions.class);
    /**
     * Static, so the last selected column's table is shared by all instances and persists across
     * pages.
     */
    private static String previousTableName ="";
    /**
     * Rows shown first. addDimensionTable keys them by upper-cased table name, while
     * reOrganizeRows uses SAS table names as given.
     */
    private SortedMap defaultRows = new TreeMap();
    private SortedMap optionalRows = new TreeMap();

    /**
     * Extra argument for addDimensionTable; callers set it to true around a call and reset it to
     * false.
     */
    private boolean ignoreColumn = false;

    @Override
    public void fillMeasureList() {

    }
    @Override
    public void refreshMeasureTable() {

    }
    @Override
    public void columnSelected(TransactionTableColumn columnSelected)
    {
      log.debug("Selected Column is: " + columnSelected.getSasColumnName());
      // Unlike fillDimensionLevelList, this uses the dimension columns including the hierarchy.
      Map analysisDimensions = workspaceManager.getActiveModel().getAnalysisTable().getDimensionColumns();
      // Cleared first, so a column with no matching dimension leaves nothing selected and the
      // table is not redrawn.
      selectedColumn=null;
      try
      {
        Iterator iter = analysisDimensions.entrySet().iterator();
        while (iter.hasNext())
        {
          Map.Entry mapEntry = (Map.Entry)iter.next();
          TransactionTableColumn element = (TransactionTableColumn)mapEntry.getKey();
          if (element.getSasColumnName().equalsIgnoreCase(columnSelected.getSasColumnName()))
          {
            selectedColumn = columnSelected;
            DimensionTable table = (DimensionTable)analysisDimensions.get(element);
            ignoreColumn = true;
            // While previousTableName is empty, the table is added the normal way. Later
            // selections swap rows through reOrganizeRows instead.
            if (previousTableName.length()==0)
            {
              previousTableName = table.getSasTableName();
              addDimensionTable(table);
            }
            else
            {
              reOrganizeRows(table);
              previousTableName =table.getSasTableName();
            }
            addTableRows();
            // Reset before the redraw, so rows added later are not forced into the selected
            // column's dimension.
            ignoreColumn = false;

            refreshDimensionLevelTable();
            break;
          }
        }
      }
      catch(Exception e)
      {
        log.error( "columnSelected()",e);
      }


    }

    /**
     * Fills tableRows with default rows in TreeMap key order, then optional rows. For example,
     * defaults {REGION, TIME} and optionals {PRODUCT} give the order REGION, TIME, PRODUCT.
     */
    private void addTableRows()
    {
      if (tableRows.size()>0)
      {
        tableRows.clear();
      }

      try
      {
          Iterator iter = defaultRows.entrySet().iterator();
          while (iter.hasNext())
          {
              Map.Entry key = (Map.Entry)iter.next();
              tableRows.add(key.getValue());
          }

          Iterator optionalRowIterator = optionalRows.entrySet().iterator();
          while (optionalRowIterator.hasNext())
          {
              Map.Entry key = (Map.Entry)optionalRowIterator.next();
              tableRows.add(key.getValue());
          }
      }
      catch(Exception e)
      {
          log.error("PageDimensions::addTableRows()--> ERROR",e);
      }

    }

    /**
     * Moves the previous selection's row from defaults to optionals and the new table's row from
     * optionals to defaults. If there is no previous default, it only promotes the new row. If the
     * new table is not among the optional rows, nothing changes.
     */
    private void reOrganizeRows(DimensionTable table)
    {
       TableRow defaultRow =null;
       TableRow optionalRow = null;

       if (defaultRows.containsKey(previousTableName))
       {
           defaultRow = (TableRow)defaultRows.get(previousTableName);
       }

       if (optionalRows.containsKey(table.getSasTableName()))
       {
           optionalRow = (TableRow)optionalRows.get(table.getSasTableName());
       }

       if (defaultRow!=null && optionalRow != null)
       {
         // The old row is demoted: excluded, not ignored and not default. The new row is flagged
         // as ignored, and refreshDimensionLevelTable will then show it excluded unless it is time
         // or hierarchy.
         defaultRow.included =false;
         defaultRow.ignoreDimensionColumn =false;
         defaultRow.isRowDefault =false;
         optionalRow.ignoreDimensionColumn = true;
         optionalRow.included = true;
         optionalRow.isRowDefault =true;

         defaultRows.remove(previousTableName);
         optionalRows.put(previousTableName,defaultRow);
         optionalRows.remove(table.getSasTableName());
         defaultRows.put(table.getSasTableName(),optionalRow);

       }
       else if (defaultRow==null && optionalRow !=null)
       {
         // With no previous default row, the new row is simply promoted, excluded, flagged as
         // ignored and removed from optionalRows.
         defaultRows.put(table.getSasTableName(), optionalRow);
         defaultRow = (TableRow) defaultRows.get(table.getSasTableName());
         defaultRow.included =false;
         defaultRow.ignoreDimensionColumn =true;
         defaultRow.isRowDefault =true;
         optionalRows.remove(table.getSasTableName());
       }

    }

}
}
