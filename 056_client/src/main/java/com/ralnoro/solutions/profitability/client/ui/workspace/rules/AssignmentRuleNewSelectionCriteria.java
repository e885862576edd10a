/*
 * A resizable JFace dialog for editing the selection rules of one assignment rule, with each rule
 * shown as a SelectionRuleRow stacked in a vertically scrolling FormLayout area. createDialogArea
 * builds one row per rule given to setSelectionRules, or one blank row if there are none, and then
 * always appends a trailing blank row. Rows fire add and remove events that grow or shrink the
 * stack. getSelectionRules, isValid and the match-behavior branch of getSelectionRuleText skip
 * that trailing row. OK runs isValid and closes only when every counted row passes.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.SelectionRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AssignmentRuleNewSelectionCriteria extends Dialog {
    
    /**
     * Only stores the arguments and shell style; no widgets exist until the dialog is opened and
     * createDialogArea runs.
     */
    public AssignmentRuleNewSelectionCriteria(Shell parentShell, IWorkspaceManager workspaceManager, String ruleName, TransactionTableGroup tableGroup) {
        super(parentShell);
        initialize(workspaceManager, ruleName, tableGroup);
    }
    
    /**
     * Returns the rule of every row except the last, which is the trailing blank row; for example,
     * three rows give two rules. Before the dialog area is built the row list is empty, size()-1
     * is -1, and an empty list comes back.
     */
    public ArrayList getSelectionRules() {
        final ArrayList rules = new ArrayList();
        for (int iRow = 0; iRow < selectionRuleRows.size()-1; iRow++) {
            final SelectionRuleRow row = (SelectionRuleRow)selectionRuleRows.get(iRow);
            rules.add(row.getRule());
        }
        return rules;
    }
    
    /**
     * hasMatchBehaviorRule scans every row, the trailing one included. With two operator-401 rows
     * on REGION/REG and PRODUCT/PROD plus one other rule whose text is T, the result is
     * "MatchColumns(Transaction(REGION,PRODUCT), Behavior(REG,PROD)) AND T".
     */
    public String getSelectionRuleText() {
        final StringBuffer text = new StringBuffer();
        if (this.hasMatchBehaviorRule()) {
            final StringBuffer tranColumns = new StringBuffer();
            final StringBuffer behaviorColumns = new StringBuffer();
            
            for (Iterator i = selectionRuleRows.iterator(); i.hasNext(); ) {
                final SelectionRuleRow row = (SelectionRuleRow)i.next();
                // i.hasNext() is false only for the last row, so the trailing blank row adds
                // nothing here.
                if (i.hasNext()) {
                    final SelectionRule rule = row.getRule();
                    if (rule.getOperator() == 401) {
                        // A comma is added to both buffers together, so transaction and behavior
                        // columns stay paired by position.
                        if (tranColumns.length() > 0) {
                            tranColumns.append(",");
                            behaviorColumns.append(",");
                        }
                        tranColumns.append(rule.getColumn().getSasColumnName());
                        behaviorColumns.append(rule.getMatchColumn().getSasColumnName());
                    } else {
                        text.append(" AND " + rule.getText());
                    }
                }
            }
            final String ruleText = "MatchColumns(Transaction(" + tranColumns.toString() + "), Behavior(" +  behaviorColumns.toString() + "))"
                                    + text.toString();
            return ruleText; 
        } else {
            // Without a match-behavior rule, each row's own text is joined with nothing between,
            // the trailing row included; any joining words must come from
            // SelectionRuleRow.getText.
            for (Iterator i = selectionRuleRows.iterator(); i.hasNext(); ) {
                final SelectionRuleRow row = (SelectionRuleRow)i.next();
	            text.append(row.getText());
	        }
            return text.toString();
        }
    }
    
    /**
     * Only createDialogArea reads this list, so it must be set before the dialog is opened to show
     * these rules.
     */
    public void setSelectionRules(ArrayList rules) {
        this.rules = rules;
    }

    /**
     * Saves the current shell size into the static windowSize, so the next instance of this dialog
     * opens at this size.
     */
    public boolean close() {
        windowSize = this.getShell().getSize();
        return super.close();
    }

    protected Control createDialogArea(Composite parent) {
        // The rule name fills the first placeholder of the localized title pattern.
        final String title = MessageFormat.format(Resources.getString("AssignmentRuleNewSelectionCriteria.fmt"),
                                                  ruleName);
        getShell().setText(title);
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(), AssignmentRule.class,
                                                   1));
        final Composite container = (Composite)super.createDialogArea(parent);
        container.setLayout(new FormLayout());

        // The rule area is inset 9 pixels from the left, top and right edges of the container and
        // 49 pixels from the bottom.
        final FormAttachment outerMarginTL = new FormAttachment(0, 9);
        final FormAttachment outerMarginR = new FormAttachment(100, -9);
        final FormAttachment outerMarginB = new FormAttachment(100, -49);
        
        FormData data = new FormData();
        data.left = outerMarginTL;
        data.right = outerMarginR;
        data.top = outerMarginTL;
        data.bottom = outerMarginB;
        // Scrolls vertically only; with both expand flags set, the content fills the viewport, and
        // the minimum height set in addSelectionRuleRow decides when the scroll bar appears.
        final ScrolledComposite sc = new ScrolledComposite(container, SWT.V_SCROLL);
        sc.setLayoutData(data);

        selectionRulesArea = new Composite(sc, 0);
        selectionRulesArea.setLayout(new FormLayout());
        
        sc.setContent(selectionRulesArea);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        // add initial rules (or an empty rule if we don't have any yet)...
        if (rules.size() > 0) {
	        for (Iterator i = rules.iterator(); i.hasNext(); ) {
	            final SelectionRule rule = (SelectionRule)i.next();
	            addSelectionRuleRow(rule);
	        }
	    } else {
	        // With no initial rules this blank row plus the trailing one below give two rows.
	        addSelectionRuleRow(null);
	    }
        
        // add an empty row at the end...
        addSelectionRuleRow(null);
        
        return container;
    }
    
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, 
                     Resources.getString("AssignmentRuleNewSelectionCriteria.btnOK.txt"), true);
        createButton(parent, IDialogConstants.CANCEL_ID, 
                     Resources.getString("AssignmentRuleNewSelectionCriteria.btnCancel.txt"), false);
        // JFace builds the dialog area before the button bar, so windowSize.x and the minimum
        // width already hold the row width set by addSelectionRuleRow.
        getShell().setMinimumSize(ShellSize_Minimum);
        getShell().setSize(windowSize);
        FormUtil.setShellOnTopParent(getShell().getParent().getShell(), getShell());
    }
    
    /**
     * OK closes only after onOk succeeds and leaves the dialog open on a validation error; Cancel
     * closes without any validation.
     */
    protected void buttonPressed(int btnId) {
        switch (btnId) {
            case IDialogConstants.OK_ID :
	            if (onOk()) {
	                setReturnCode(btnId);
	                close();
	            }
	            break;
            case IDialogConstants.CANCEL_ID :
                setReturnCode(btnId);
                close();
            default:
                break;
        }
    }
    
    /**
     * Returns the shared static Point, whose x is overwritten each time a row is added.
     */
    protected Point getInitialSize() {
        return windowSize;
    }
    
    private void initialize(IWorkspaceManager workspaceManager, String ruleName, TransactionTableGroup tableGroup) {
        // Adds resize and maximize to the default shell style.
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
        this.workspaceManager = workspaceManager;
        this.ruleName = ruleName;
        this.tableGroup = tableGroup;
    }
    
    /**
     * Rows are placed at absolute offsets of index times 53 pixels, a 50-pixel row plus a 3-pixel
     * gap; the fourth row (three already present) spans 159 to 209.
     */
    private void addSelectionRuleRow(SelectionRule rule) {
        final int rowTop = selectionRuleRows.size()*(Layout_SelectionRuleRowHeight+3);
        final int rowBottom = rowTop + Layout_SelectionRuleRowHeight;
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, -9);
        data.top = new FormAttachment(0, rowTop);
        data.bottom = new FormAttachment(0, rowBottom);
        final SelectionRuleRow row = new SelectionRuleRow(selectionRulesArea, 0, workspaceManager, tableGroup, rule);
        row.setLayoutData(data);
        // Whichever row fires the add event, the new blank row always goes at the end.
        row.addAddRuleListener(new IGenericListener() {
	        public void handleEvent(IGenericEvent event) {
	            addSelectionRuleRow(null);
	        }
	    });
        row.addRemoveRuleListener(new IGenericListener() {
            public void handleEvent(IGenericEvent event) {
                final SelectionRuleRow selectedRow = (SelectionRuleRow)event.getSender();
                removeSelectionRuleRow(selectedRow);
            }
        });
        selectionRuleRows.add(row);
        // With two rows the first row gets type 1; with more, the first gets type 2 and the row
        // just before the new one gets type 3.
        if (selectionRuleRows.size() == 2) {
            final SelectionRuleRow firstRow = (SelectionRuleRow)selectionRuleRows.get(0);
	        firstRow.setType(1);
        } else if (selectionRuleRows.size() > 2) {
            final SelectionRuleRow firstRow = (SelectionRuleRow)selectionRuleRows.get(0);
            firstRow.setType(2);
            final SelectionRuleRow priorRow = (SelectionRuleRow)selectionRuleRows.get(selectionRuleRows.size()-2);
            priorRow.setType(3);
        }
        
        // A minimum height 3 pixels below the new row lets the scroll bar reach it, and the origin
        // is then moved to show it.
        final ScrolledComposite sc = (ScrolledComposite)selectionRulesArea.getParent();
        sc.setMinHeight(rowBottom+3);
        sc.layout(true, true);
        sc.setOrigin(row.getLocation());
        
        // The window width and the minimum width follow the new row's reported width; both Points
        // are static, so this carries over to later dialogs.
        windowSize.x = row.getWindowWidth();
        ShellSize_Minimum.x = windowSize.x;
    }
    
    private void removeSelectionRuleRow(SelectionRuleRow rowRemove) {
        // The Yes/No confirmation is parented to the application shell, not to this dialog; any
        // answer other than Yes leaves the rows unchanged.
        final MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO); 
        msg.setText(Application.getInstance().getWindowTitle());
        msg.setMessage(Resources.getString("AssignmentRuleNewSelectionCriteria.Prompt.RemoveRuleRow.txt"));
        if (msg.open() != SWT.YES) {
            return;
        }
        
        selectionRuleRows.remove(rowRemove);
        // Only the first row is retyped here, using the same size thresholds as
        // addSelectionRuleRow.
        if (selectionRuleRows.size() == 2) {
            final SelectionRuleRow firstRow = (SelectionRuleRow)selectionRuleRows.get(0);
            firstRow.setType(1);
        } else if (selectionRuleRows.size() > 2) {
            final SelectionRuleRow firstRow = (SelectionRuleRow)selectionRuleRows.get(0);
            firstRow.setType(2);
        }
        
        // The remaining rows are restacked from offset 0 at the same 53-pixel pitch, so no gap is
        // left where the removed row was; rowBottom ends as the last row's bottom edge.
        int rowTop = 0;
        int rowBottom = rowTop + Layout_SelectionRuleRowHeight;
        for (Iterator i = selectionRuleRows.iterator(); i.hasNext(); ) {
            rowBottom = rowTop + Layout_SelectionRuleRowHeight;
            final SelectionRuleRow row = (SelectionRuleRow)i.next();
            final FormData rowData = (FormData)row.getLayoutData();
            rowData.top = new FormAttachment(0, rowTop);
            rowData.bottom = new FormAttachment(0, rowBottom);
            rowTop += Layout_SelectionRuleRowHeight+3;
        }
        // The row is disposed only after it has left the list, so the restacking loop never
        // touches it.
        rowRemove.dispose();
        
        final ScrolledComposite sc = (ScrolledComposite)selectionRulesArea.getParent();
        sc.setMinHeight(rowBottom+3);
        sc.layout(true, true);
    }
    
    /**
     * The validation result is passed to showErrorSetFocus before its validity decides whether OK
     * may close.
     */
    private boolean onOk() {
        final ValidationContext valid = isValid();
        valid.showErrorSetFocus(getShell());
        return valid.isValid();
    }
    
    /**
     * Checks each row except the trailing blank one, in order, and returns at the first failure. A
     * row needs a column and a valid operator. When any row uses operator 401, join operator 2 is
     * rejected. A 401 row needs a behavior column of the same SAS type. Otherwise a dimension
     * column with operator 301 needs a parsable MDX path, and a type 1 column needs a non-empty
     * value. Most errors focus the offending field and scroll to its row.
     */
    private ValidationContext isValid() {
        final ScrolledComposite sc = (ScrolledComposite)selectionRulesArea.getParent();
        final boolean hasMatchBehaviorRule = hasMatchBehaviorRule();
        
        for (Iterator rows = selectionRuleRows.iterator(); rows.hasNext(); ) {
            final SelectionRuleRow row = (SelectionRuleRow)rows.next();
            // The last row is the trailing blank row and is never validated.
            if (!rows.hasNext()) {
                break;
            }
            final SelectionRule rule = row.getRule(); 
            final TransactionTableColumn column = rule.getColumn();
	        if (column == null) {
	            row.setFocusColumn();
	            sc.setOrigin(row.getLocation());
	            return ValidationContext.Error(null, 
                        Resources.getString("AssignmentRuleNewSelectionCriteria.Error.NoColumnSelected.txt"));
	        }
	        if (!rule.isOperatorValid()) {
                row.setFocusOperator();
                sc.setOrigin(row.getLocation());
                return ValidationContext.Error(null, 
                        Resources.getString("AssignmentRuleNewSelectionCriteria.Error.InvalidOperatorType.txt"));
	        }
	        // This error neither moves focus nor scrolls to the row.
	        if (hasMatchBehaviorRule && rule.getJoinOperator() == 2) {
	            return ValidationContext.Error(null, 
	                    Resources.getString("AssignmentRuleNewSelectionCriteria.Error.InvalidJoinOperatorForMatchBehavior.txt"));
	        }

	        if (rule.getOperator() == 401) {
	            // behavior column required for match behavior rule...
	            final Column behaviorColumn = rule.getMatchColumn();
	            if (behaviorColumn == null) {
	                row.setFocusMatchColumn();
	                sc.setOrigin(row.getLocation());
	                return ValidationContext.Error(null, 
	                        Resources.getString("AssignmentRuleNewSelectionCriteria.Error.InvalidBehaviorColumn.txt"));
	            }
	            // both columns must be same type...
	            if (!column.getSasColumnType().equalsIgnoreCase(behaviorColumn.getSasColumnType())) {
                    row.setFocusMatchColumn();
                    sc.setOrigin(row.getLocation());
                    return ValidationContext.Error(null, 
                            Resources.getString("AssignmentRuleNewSelectionCriteria.Error.ColumnTypeMismatch.txt"));
	            }
	        } else {
		        // Only whether the value parses matters; the parsed path list is discarded.
		        if (column.getDimensionTable() != null && rule.getOperator() == 301) {
		            final ArrayList path = new ArrayList();
		            if (!DimensionMember.parseMdxPath(rule.getValue(), path)) {
		                row.setFocusValue();
		                sc.setOrigin(row.getLocation());
	                    return ValidationContext.Error(null, 
	                            Resources.getString("AssignmentRuleNewSelectionCriteria.Error.InvalidDimensionValue.txt"));
		            }
		        } else if (column.getType() == 1
		                    && rule.getValue().length() == 0) {
		            row.setFocusValue();
		            sc.setOrigin(row.getLocation());
		            return ValidationContext.Error(null, 
                            Resources.getString("AssignmentRuleNewSelectionCriteria.Error.BlankValue.txt"));
		        }
	        }
        }
        
        return ValidationContext.Valid;
    }
    
    /**
     * Scans every row, the trailing blank row included, and stops at the first operator-401 rule.
     */
    private boolean hasMatchBehaviorRule() {
        // does this rule set includes a MATCH BEHAVIOR rule?
        for (Iterator i = selectionRuleRows.iterator(); i.hasNext(); ) {
            final SelectionRuleRow row = (SelectionRuleRow)i.next();
            if (row.getRule().getOperator() == 401) {
                return true;
            }
        }
        return false;
    }
    
    private IWorkspaceManager workspaceManager;
    private String ruleName;
    private TransactionTableGroup tableGroup;
    /**
     * Rows in display order; after createDialogArea the last entry is the trailing blank row.
     */
    private ArrayList selectionRuleRows = new ArrayList();
    /**
     * Initial rules to show; starts empty, so the dialog opens with blank rows unless
     * setSelectionRules is called first.
     */
    private ArrayList rules = new ArrayList();
    private Composite selectionRulesArea;
    
    /**
     * Static and mutable, so every instance of this dialog reads and updates the same size.
     */
    private static Point windowSize = new Point(650, 450);
    private static final Point ShellSize_Minimum = new Point(650, 350);  
    /**
     * Row height in pixels; each row also takes a 3-pixel gap below it in the stack.
     */
    private static final short Layout_SelectionRuleRowHeight = 50;   
}
