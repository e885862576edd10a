/*
 * Builds the measure page of the report customization wizard: an SWT table with one checkbox row
 * for each measure, marking whether the report includes it. initialize creates the table, then
 * calls fillMeasureList and then refreshMeasureTable. fillMeasureList merges the report's own
 * measures (checked) with the active model's analysis table measure columns (unchecked) into the
 * shared tableRows list. refreshMeasureTable rebuilds the table items and checkbox editors from
 * that list. A checkbox click writes straight into the TableRow stored in its item, and
 * commitChanges has an empty body, so choices stay in tableRows.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PageMeasures {

    /**
     * Page_MeasuresContent is the measure selection page for customizing
     * reports for the Profitability Management application.
     * 
     * @see com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.IPageContent
     * 
     */
   static public class Page_MeasuresContent extends Composite implements IPageContent {

       /**
        * Gives access to the active model, whose analysis table supplies the measures the report
        * does not yet use.
        */
       protected IWorkspaceManager workspaceManager;
       /**
        * Source of the measures shown as checked when the list is built.
        */
       protected IReportSpecification report;

       //---  Public Constructors  -----------------------------------------------
       public Page_MeasuresContent(Composite parent,
                         IWorkspaceManager workspaceManager,
                         final IReportSpecification selectedReport) {

           super(parent, SWT.NONE);

           // Field initializers such as tableRows have already run once super returns, so
           // initialize can clear and fill them here.
           initialize(selectedReport, workspaceManager);
       }

       //---  Publicly Accessible Methods  ---------------------------------------
       
       public void addDimensionTable(
                         final Map sortedRows,
                         final DimensionTable dimensionTable) {
       }

       @Override
       public void commitChanges() {
       }

       @Override
       public void fillMeasureList() {
           // Cleared first so that repeated calls rebuild the list rather than append duplicate
           // rows.
           tableRows.clear();

           // Keys are upper-cased names, so rows sort case-insensitively and names that differ
           // only in case collapse into one row. For example, report measures "Cost" and "COST"
           // both map to "COST", and the later one replaces the earlier.
           SortedMap sortedRows = new TreeMap();
           {
        	   for (Iterator iMeasure = report.getMeasures().iterator();iMeasure.hasNext();) 
               {
        		   ReportMeasure measure = (ReportMeasure) iMeasure.next();
                   TableRow row = new TableRow();
                   row.included = true;
                   row.measure = measure.getMeasureName();
                   sortedRows.put(row.measure.toUpperCase(), row);
               }

               AnalysisTable outputTable = workspaceManager.getActiveModel().getAnalysisTable();
               
                if (outputTable != null) 
               {
                    Collection analysisMeasures = outputTable.getMeasureColumns();
                    
                	for (Iterator iMeasure = analysisMeasures.iterator();iMeasure.hasNext();) 
                    {
                        // addMeasure skips names the report already holds, so a report measure
                        // keeps its checked state.
                        addMeasure(sortedRows, (IColumnSpecification) iMeasure.next());
                    }
               }

               // Sorted rows are appended after any row that addMeasure placed in tableRows
               // directly.
               for (Iterator iRow = sortedRows.values().iterator(); iRow.hasNext();) 
               {
                   TableRow row = (TableRow) iRow.next();
                   tableRows.add(row);
               }
           }
       }

       @Override
       public ValidationContext isValid() {
           return ValidationContext.Valid;
       }

       @Override
       public void refreshMeasureTable() {
           // The checkbox buttons are children of the table, not of the items, so removeAll alone
           // would leave them behind; both the buttons and their editors are disposed before
           // rebuilding.
           for (Iterator iEditor = tableEditors.iterator();iEditor.hasNext();) 
           {
               TableEditor editor = (TableEditor) iEditor.next();
               editor.getEditor().dispose();
               editor.dispose();
           }
           tableEditors.clear();
           tblMeasures.removeAll();

           for (Iterator iRow = tableRows.iterator();iRow.hasNext();) {
               TableRow row = (TableRow) iRow.next();
               // The columns are: 0 hidden at zero width, 1 the Include checkbox drawn over empty
               // text, and 2 the measure name.
               String[] rowValues = new String[3];
               rowValues[0] = "";
               rowValues[1] = "";
               rowValues[2] = row.measure;
               
               // set data
               TableItem tableItem = new TableItem(tblMeasures, SWT.NONE);
               tableItem.setText(rowValues);
               // Links the item to its TableRow, which changeIncludeMeasure reads back.
               tableItem.setData(row);

               /*
                Set row height
               */
               Image image = new Image(null,1,TableRowHeight);
               // The 1 by 19 pixel image sits in hidden column 0 and only forces each row to be
               // tall enough for the checkbox.
               tableItem.setImage(image);
               
               // create checkbox
               TableEditor editor = new TableEditor(tblMeasures);
               Button button = new Button(tblMeasures, SWT.CHECK);
               // Button data holds the item, so a click can follow button, then item, then row.
               button.setData(tableItem);
               button.setBackground(tblMeasures.getBackground());
               // VALUE is always included and cannot be unchecked, which also overrides a false
               // value in its row.
               if (row.measure.equalsIgnoreCase("VALUE"))
               {
                   row.included = true;
                   button.setEnabled(false);
               }
               button.setSelection(row.included);
               button.pack();

               button.addSelectionListener(new SelectionListener() 
               {
                   public void widgetDefaultSelected(SelectionEvent e) {
                       // Default selection is handled the same way as a normal click.
                       widgetSelected(e);
                   }

                   public void widgetSelected(SelectionEvent e) {
                       Button control = (Button) e.widget;
                       changeIncludeMeasure(control);
                   }
               });

               // The editor is kept at least as wide as the packed checkbox and is placed in
               // column 1, the Include column.
               editor.minimumWidth = button.getSize().x;
               editor.horizontalAlignment = SWT.CENTER;
               editor.setEditor(button, tableItem, 1);
               // Tracked so that the next refresh can dispose it.
               tableEditors.add(editor);

           }
       }

       @Override
       public void updatePageStatus() {

       }

       @Override
       public void fillDimensionLevelList() {

       }

       @Override
       public void refreshDimensionLevelTable() {
       }

       @Override
       public void initialize(IReportSpecification report,
                         IWorkspaceManager workspaceManager) {

           this.report = report;
           tableRows.clear();
           this.workspaceManager = workspaceManager;

           // Attachments at 0% and 100% with zero offsets make the table fill the whole page.
           setLayout(new FormLayout());

           FormAttachment outerMarginTL = new FormAttachment(0, 0);
           FormAttachment outerMarginBR = new FormAttachment(100, 0);
           FormData data = new FormData();
           data.top = outerMarginTL;
           data.left = outerMarginTL;
           data.right = outerMarginBR;
           data.bottom = outerMarginBR;
           
		   tblMeasures = new Table(this, SWT.BORDER);
		   tblMeasures.setLayoutData(data);
		   tblMeasures.setHeaderVisible(true);
		   tblMeasures.setLinesVisible(true);

		   TableColumn column;

		   // Zero width and no resizing keep this column, which carries the row-height image, out
		   // of sight.
		   column = new TableColumn(tblMeasures, SWT.NONE);	// Hidden column
		   column.setWidth(0);
		   column.setResizable(false);
		   
		   column = new TableColumn(tblMeasures, SWT.CENTER);
		   column.setWidth(70);
		   column.setText(Resources.getString("ReportProperties.Page_MeasuresContent.tblMeasures.colInclude.txt"));

		   column = new TableColumn(tblMeasures, SWT.NONE);
		   column.setWidth(200);
		   column.setText(Resources.getString("ReportProperties.Page_MeasuresContent.tblMeasures.colMeasure.txt"));
           
           // Order matters: refreshMeasureTable draws only what fillMeasureList put into
           // tableRows.
           fillMeasureList();
           refreshMeasureTable();
       }

       @Override
       public void changeIncludeDimensionLevel(Button control)
       {
       }

       @Override
       public boolean getIfErrorOccurred()
       {
           return false;
       }

       @Override
       public void selectDimensionLevel(PopupCombo control)
       {
       }

       @Override
       public void setLayoutData(FormData layoutData) {
           super.setLayoutData(layoutData);
       }

       //---  Protected Methods  -------------------------------------------------
       
       protected void changeIncludeMeasure(Button control) {
		// Get row
		TableItem tableItem = (TableItem) control.getData();
		// The selection is copied into the shared row, so tableRows always holds the current
		// checkbox states.
		TableRow row = (TableRow) tableItem.getData();
		
		// Read value of checkbox
		row.included = control.getSelection();

		// updatePageStatus has an empty body on this page.
		updatePageStatus();
       }

       protected void addMeasure(Map sortedRows, IColumnSpecification measure)
       {
           // Names are compared upper-cased to match the keys built in fillMeasureList; for
           // example, "Value" becomes "VALUE".
           String measureName = measure.getSasColumnName().toUpperCase();
           // A name already in the map keeps its existing row and state.
           if (!sortedRows.containsKey(measureName))
           {
               TableRow row = new TableRow();
               row.included = false;
               row.measure = measure.getSasColumnName();
               // A VALUE column goes into tableRows directly and skips the sorted map.
               if (measureName.equalsIgnoreCase("VALUE")) 
               {
                   tableRows.add(row); // force Value measure to be at the bottom of the list
               }
               else
               {
               sortedRows.put(measureName, row);
               }
           }
           else if (measureName.equalsIgnoreCase("VALUE"))
           {
               // if the value is already included - we want ot have it at the bottom of the list
               TableRow row = new TableRow();
               row.included = false;
               row.measure = measure.getSasColumnName();
               tableRows.add(row); // force Value measure to be at the bottom of the list
               sortedRows.remove(measureName);
           }
       }
       
       //---  Protected Members  -------------------------------------------------
       protected static class TableRow {
           public TableRow() { };

           /**
            * Rows start included; only addMeasure sets the flag to false.
            */
           public boolean included = true;
           public String measure = "";

       }

       /**
        * Display order of the measure rows, filled by fillMeasureList and addMeasure and read by
        * refreshMeasureTable.
        */
       protected List tableRows = new ArrayList();

       protected Table tblMeasures;
       /**
        * Editors created by the last refresh, kept so they can be disposed.
        */
       protected List tableEditors = new ArrayList();
       
       //---  Private Members  ---------------------------------------------------
       private static final short TableRowHeight = 19;
       
       
   }
}
