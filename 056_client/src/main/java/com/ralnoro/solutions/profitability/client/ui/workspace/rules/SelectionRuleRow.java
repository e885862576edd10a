/*
 * Builds one row of a selection-criteria editor: an SWT composite whose controls show and edit a
 * single SelectionRule, with its column drawn from a TransactionTableGroup. Widget listeners write
 * the user's choices straight into the rule, and the refresh methods copy the rule's state back
 * into the widgets. Choosing a column runs a chain of steps: refresh the column display, rebuild
 * the operator list, clear the value, look up a match column, and refresh the value. The row's
 * type (only, first, middle or last) decides which controls are visible; a last-type row holds
 * only an add button. Add and remove clicks reach registered listeners as GenericEvents whose
 * source is the row, so the owning list decides how rows are created, removed and retyped.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.SelectDimensionMember;
import com.ralnoro.solutions.profitability.client.ui.application.SelectTransactionTableColumnValue;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.SelectionRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * UI control for editing a {@link SelectionRule} object.
 */
public class SelectionRuleRow extends Composite
{
    /**
     * Constructs a <code>SelectionRuleRow</code> object.
     * 
     * @param parent A reference to the parent {@link Composite} object.
     * @param style A value representing the 
     * {@link org.eclipse.swt.SWT SWT} style attributes of this control.
     * @param workspaceManager A reference to the {@link IWorkspaceManager} 
     * used for shared UI operations.
     * @param tableGroup The {@link TransactionTableGroup} used as the source
     * of the selection criteria.
     * @param rule The {@link SelectionRule} to be edited.
     */
    public SelectionRuleRow(
        Composite parent,
        int style,
        IWorkspaceManager workspaceManager,
        TransactionTableGroup tableGroup,
        SelectionRule rule)
    {
        // The composite must exist before initialize can create child widgets on it.
        super(parent, style);
    
        try
        {
            // Checked failures during setup are reported in an error dialog on this row's shell
            // instead of reaching the caller of the constructor.
            initialize(workspaceManager, tableGroup, rule);
        }
        catch (ProfitabilityManagementException pme)
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append("SelectionRuleRow.Initialize.ERROR.txt");
            buffer.append("Initialize.ERROR.Details.txt");

            ExceptionHandler.showPMException(this.getShell(), buffer.toString(), pme);
        }
    }

    /**
     * Gets the {@link SelectionRule} objcet being edited.
     * 
     * @return The {@link SelectionRule} objcet being edited.
     */
    public SelectionRule getRule()
    {
        // Returns the same rule instance that the widget listeners change in place, so callers see
        // each edit at once without any separate save step.
        return this.selectionRule;
    }

    /**
     * Gets the text of the {@link SelectionRule} object being edited 
     * by this class.
     * 
     * @return The text of the {@link SelectionRule} object being edited 
     * by this class.
     */
    public String getText()
    {
        // A last-type row is the placeholder for adding a rule, so it contributes no text even
        // though it holds a rule object.
        if (this.type == Type_LastRow)
        {
            // Empty row for adding a new selection rule.
            return "";
        }

        StringBuffer text = new StringBuffer();
        
        // Only middle rows get a join word in front of them; first and only rows begin with the
        // bare rule text. For example, a middle row whose join operator is 2 produces " OR "
        // followed by the rule's own text.
        if (this.type == Type_MiddleRow)
        {
            // Join operator 2 is OR, anything else is AND.
            if (this.selectionRule.getJoinOperator() == 2)
            {
                text.append(" OR ");
            }
            else
            {
                text.append(" AND ");
            }
        }

        text.append(this.selectionRule.getText());

        switch (this.type)
        {
        }

        return text.toString();
    }

    /**
     * Sets the row type.
     * 
     * @param type Sets the row type
     */
    public void setType(
        int type)
    {
        // Setting the current type again does nothing; otherwise refreshControls re-applies the
        // visibility of every control for the new type.
        if (this.type != type)
        {
            this.type = type;
            this.refreshControls();
        }
    }

    /**
     * Sets focus to the current selection rule's column control.
     */
    public void setFocusColumn()
    {
        this.txtColumn.setFocus();
    }

    /**
     * Sets focus to the current selection rule's operator control.
     */
    public void setFocusOperator()
    {
        this.cmbOperator.setFocus();
    }

    /**
     * Sets focus to the current selection rule's value control.
     */
    public void setFocusValue()
    {
        this.txtValue.setFocus();
    }

    /**
     * Sets focus to the current selection rule's match column control.
     */
    public void setFocusMatchColumn()
    {
        // The match column has no editable field, only an ImageTextLabel display, so focus goes to
        // its selection button instead.
        this.btnSelectMatchColumn.setFocus();
    }

    /**
     * Adds a listener for handling add rule events.
     * 
     * @param listener The listener to add.
     */
    public void addAddRuleListener(
        IGenericListener listener)
    {
        // The backing ArrayList accepts duplicates, so a listener added twice is notified twice
        // for each click.
        this.addRuleListeners.add(listener);
    }

    /**
     * Removes a listener from the list of event handlers.
     * 
     * @param listener The listener to remove.
     */
    public void removeAddRuleListener(
        IGenericListener listener)
    {
        // List.remove drops only the first matching entry, so a listener registered twice must be
        // removed twice.
        this.addRuleListeners.remove(listener);
    }

    /**
     * Adds a listener for handling remove rule events.
     * 
     * @param listener The listener to add.
     */
    public void addRemoveRuleListener(
        IGenericListener listener)
    {
        this.removeRuleListeners.add(listener);
    }

    /**
     * Removes a remove rule listener.
     * 
     * @param listener The listener to remove.
     */
    public void removeRemoveRuleListener(
        IGenericListener listener)
    {
        this.removeRuleListeners.remove(listener);
    }

    /**
     * Gets the calculated width to use for sizing the parent dialog.
     * 
     * @return The width to use or sizing the parent dialog.
     */
    public int getWindowWidth()
    {
        // The field is static, so this returns the width computed by the most recently initialized
        // row of any instance, or 200 if no row has been built yet. initialize sets it to 632 plus
        // twice the widest text button plus 24; with both buttons at the 90-pixel minimum that
        // gives 836.
        return windowWidth;
    }

    /**
     * Initializes the controls for display.
     * 
     * @param workspaceManager A reference to the {@link IWorkspaceManager} 
     * used for shared UI operations.
     * @param tableGroup The {@link TransactionTableGroup} used as the source
     * of the selection criteria.
     * @param rule The {@link SelectionRule} to be edited.
     * @throws ProfitabilityManagementException 
     */
    private void initialize(
        IWorkspaceManager workspaceManager,
        TransactionTableGroup tableGroup,
        SelectionRule rule) throws ProfitabilityManagementException
    {
        // These references are stored first because setColumn, and the refresh methods it calls,
        // read tableGroup and selectionRule.
        this.workspaceManager = workspaceManager;
        this.tableGroup = tableGroup;
        if (rule != null)
        {
            // A supplied rule is edited in place, keeping its existing column, operator and value.
            this.selectionRule = rule;
        }
        else
        {
            // A new rule is pointed at the group's first column. The group must have at least one
            // column, because next() on an empty iterator throws NoSuchElementException. This
            // setColumn call runs before any widget exists, which is why the refresh methods check
            // their widgets for null.
            this.selectionRule = new SelectionRule();
            this.setColumn((TransactionTableColumn)tableGroup.getColumns().iterator().next());
        }

        // Minimum width in pixels for the value and remove buttons. It is raised to the computed
        // size of either button's text, and the result drives several layout offsets and
        // windowWidth.
        int largestButtonInPixels = 90;

        // Boolean operation selection combo box.
        this.cmbAndOr = new Combo(this, SWT.READ_ONLY);
        // Item order matters: index 0 is AND and index 1 is OR, matching the mapping in the
        // listener below and in refreshAndOr.
        this.cmbAndOr.add(Resources.getString("SelectionRuleRow.cmbAndOr.And.txt"));
        this.cmbAndOr.add(Resources.getString("SelectionRuleRow.cmbAndOr.Or.txt"));
        this.cmbAndOr.addSelectionListener(new SelectionListener()
        {
            // The default-selection event, such as pressing Enter, is routed to the same handler
            // as a normal click. The other listeners in this class do the same.
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                // Index 1 (OR) stores join operator 2; anything else, including no selection,
                // stores 1. getText and refreshAndOr treat only 2 as OR.
                if (SelectionRuleRow.this.cmbAndOr.getSelectionIndex() == 1)
                {
                    SelectionRuleRow.this.selectionRule.setJoinOperator(2);
                }
                else
                {
                    SelectionRuleRow.this.selectionRule.setJoinOperator(1);
                }
            }
        });

        // Add rule button shown when specified.
        this.btnAdd = new Button(this, SWT.PUSH);
        this.btnAdd.setText(Resources.getString("SelectionRuleRow.btnAdd.txt"));
        this.btnAdd.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                // The row does not add a rule itself; it only tells its listeners that the add
                // button was pressed.
                SelectionRuleRow.this.notifyAddRuleListeners();
            }
        });


        // Display column.
        this.txtColumn = new ImageTextLabel(this, SWT.NONE);
        this.txtColumn.setLeftMargin(3);
        // Controls collected in selectionControls are shown or hidden together by
        // refreshSelectionWidgets. The and/or combo, add button, remove button and group box are
        // not in this list and are toggled one by one in refreshControls.
        this.selectionControls.add(this.txtColumn);

        // Column button selection button.
        this.btnSelectColumn = new Button(this, SWT.PUSH);
        this.btnSelectColumn.setImage(Application.
            imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString(
                "ComboDownArrow.image")).createImage());
        this.btnSelectColumn.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                // Opens the column popup anchored over txtColumn; choosing a column there runs
                // setColumn.
                SelectionRuleRow.this.selectColumn();
            }
        });
        this.selectionControls.add(this.btnSelectColumn);


        this.labelColumn = new Label(this, SWT.NONE);
        this.labelColumn.setText(Resources.getString("SelectionRuleRow.labelColumn.txt"));
        this.selectionControls.add(this.labelColumn);

        this.cmbOperator = new Combo(this, SWT.READ_ONLY);
        // Ten visible items is enough for the longest list refreshOperator builds: a numeric
        // column with a dimension table gets eight entries (six comparisons, match column and
        // child-of).
        this.cmbOperator.setVisibleItemCount(10);
        this.cmbOperator.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                // The index is -1 when nothing is selected. Checking against operatorValues also
                // guards against the combo items and the parallel value list being out of step.
                int selectedIndex = SelectionRuleRow.this.cmbOperator.getSelectionIndex();
                if ((selectedIndex < 0) || (selectedIndex >= SelectionRuleRow.this.operatorValues.size()))
                {
                    return;
                }

                // operatorValues holds the operator code for each combo item at the same index, so
                // the selection index maps straight to a rule operator.
                Integer operatorValue = (Integer)SelectionRuleRow.this.operatorValues.get(selectedIndex);
                int newOperator = operatorValue.intValue();
                // Re-selecting the current operator returns early, so the match column is not
                // looked up again and the controls are not refreshed.
                if (newOperator == SelectionRuleRow.this.selectionRule.getOperator())
                {
                    return;
                }

                SelectionRuleRow.this.selectionRule.setOperator(newOperator);
                // Refreshing the controls swaps the value widgets for the match-column widgets, or
                // back again, through setVisibilityBasedOnMatchColumns, except on a last-type row.
                SelectionRuleRow.this.refreshControls();

                // 401 is the match column operator.
                if (newOperator == 401)
                {
                    try
                    {
                        // Switching to the match-column operator proposes the behavior-table
                        // column whose name matches the rule's column, or null when there is no
                        // behavior table or no column with that name.
                        SelectionRuleRow.this.selectionRule.setMatchColumn(
                            SelectionRuleRow.this.findMatchColumn(SelectionRuleRow.this.selectionRule.getColumn()));
                    }
                    catch (ProfitabilityManagementException pme)
                    {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("SelectionRuleRow.Select.Match.Column.ERROR.txt");
                        buffer.append("Initialize.ERROR.Details.txt");

                        ExceptionHandler.showPMException(SelectionRuleRow.this.getShell(), buffer.toString(), pme);
                        return;
                    }

                    // Runs only after a successful lookup, so the match-column display shows the
                    // new column. When the lookup fails, the early return leaves the display
                    // unchanged.
                    SelectionRuleRow.this.refreshValue();
                }
            }
        });
        this.selectionControls.add(this.cmbOperator);

        // Operator label.
        this.labelOperator = new Label(this, SWT.NONE);
        this.labelOperator.setText(Resources.getString("SelectionRuleRow.labelOperator.txt"));
        this.selectionControls.add(this.labelOperator);

        // Value display.
        this.txtValue = new Text(this, SWT.BORDER | SWT.SINGLE);
        this.txtValue.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                // Each keystroke is copied into the rule. refreshValue's setText also fires this
                // listener, which writes the same value back.
                SelectionRuleRow.this.selectionRule.setValue(SelectionRuleRow.this.txtValue.getText());
            }
        });
        this.selectionControls.add(this.txtValue);

        // Match Column display.
        this.txtMatchColumn = new ImageTextLabel(this, SWT.NONE);
        this.txtMatchColumn.setLeftMargin(3);
        this.selectionControls.add(this.txtMatchColumn);

        // Value label.
        this.labelValue = new Label(this, SWT.NONE);
        this.labelValue.setText(Resources.getString("SelectionRuleRow.labelValue.txt"));
        this.selectionControls.add(this.labelValue);

        // Match Column label.
        this.labelMatchColumn = new Label(this, SWT.NONE);
        // The match-column label reuses the column label's resource text.
        this.labelMatchColumn.setText(Resources.getString("SelectionRuleRow.labelColumn.txt"));
        this.selectionControls.add(this.labelMatchColumn);

        // Value selection button.
        this.btnSelectValue = new Button(this, SWT.PUSH);
        this.btnSelectValue.setText(Resources.getString("SelectionRuleRow.btnSelectValue.txt"));
        // Widens the shared button width when the localized text needs more than 90 pixels. The
        // remove button is measured the same way below.
        largestButtonInPixels = Math.max(largestButtonInPixels, this.btnSelectValue.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
        this.btnSelectValue.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                SelectionRuleRow.this.selectValue();
            }
        });
        this.selectionControls.add(this.btnSelectValue);

        // Match Column button selection button.
        this.btnSelectMatchColumn = new Button(this, SWT.PUSH);
        this.btnSelectMatchColumn.setImage(Application.
            imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString(
                "ComboDownArrow.image")).createImage());
        this.btnSelectMatchColumn.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                try
                {
                    // Opens the behavior-table column popup. It throws only on failures reading
                    // the model, which are shown as an error dialog.
                    SelectionRuleRow.this.selectMatchColumn();
                }
                catch (ProfitabilityManagementException pme)
                {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("SelectionRuleRow.Select.Match.Column.ERROR.txt");
                    buffer.append("Initialize.ERROR.Details.txt");

                    ExceptionHandler.showPMException(SelectionRuleRow.this.getShell(), buffer.toString(), pme);
                }
            }
        });
        this.selectionControls.add(this.btnSelectMatchColumn);

        // Remove rule button.
        this.btnRemove = new Button(this, SWT.PUSH);
        this.btnRemove.setText(Resources.getString("SelectionRuleRow.btnRemove.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, this.btnRemove.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
        this.btnRemove.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                this.widgetSelected(e);
            }
            public void widgetSelected(SelectionEvent e)
            {
                // Like the add button, removal is left entirely to the listeners, which receive
                // this row as the event source.
                SelectionRuleRow.this.notifyRemoveRuleListeners();
            }
        });

        // Selection criteria group.
        this.grpCriteria = new Group(this, SWT.SHADOW_NONE);

        // This runs after every widget exists, because refreshControls touches all of them. The
        // type field starts as Type_LastRow, so a new row shows only its add button until setType
        // changes the type.
        this.refreshControls();
        // Copies the rule's join operator, column, operator list and value into the freshly
        // created widgets.
        this.refreshAndOr();
        this.refreshColumn();
        this.refreshOperator();
        this.refreshValue();

        // And / Or Combo Box.
        this.setLayout(new FormLayout());
        // The top edge sits at half the row height minus 2 pixels. This places the controls in the
        // lower half of the row and leaves room above for the labels, which attach their bottom 3
        // pixels above their control.
        FormAttachment attachControlTop = new FormAttachment(50, Layout_ControlCenterOffset);
            FormData data = new FormData();
            data.top = attachControlTop;
            data.left = new FormAttachment(0, 0);
            // The and/or combo takes a fixed 90 pixels at the left edge.
            data.right = new FormAttachment(0, 90);
            this.cmbAndOr.setLayoutData(data);

        // Add rule button.
        data = new FormData();
        // The add button sits 10 pixels higher than the other controls and shares the column
        // display's left edge.
        data.top = new FormAttachment(50, Layout_ControlCenterOffset - 10);
        data.left = new FormAttachment(this.cmbAndOr, 18);
        this.btnAdd.setLayoutData(data);

        // Sas column display.
        data = new FormData();
        data.top = attachControlTop;
        data.left = new FormAttachment(this.cmbAndOr, 18);
        // The right edge is at 35% of the row width minus 20/5 = 4 pixels. The select button runs
        // from 3 pixels past that to 35% plus 20, so it ends up 21 pixels wide.
        data.right = new FormAttachment(Layout_ColumnRightPercent, 0 - Layout_ColumnRightValue / 5);
        this.txtColumn.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(this.txtColumn, 0, SWT.TOP);
        data.bottom = new FormAttachment(this.txtColumn, 0, SWT.BOTTOM);
        data.left = new FormAttachment(this.txtColumn, 3);
        data.right = new FormAttachment(Layout_ColumnRightPercent, Layout_ColumnRightValue);
        this.btnSelectColumn.setLayoutData(data);

        data = new FormData();
        // The label sits 3 pixels above the column display and spans both the display and its
        // select button.
        data.bottom = new FormAttachment(this.txtColumn, -3);
        data.left = new FormAttachment(this.txtColumn, 0, SWT.LEFT);
        data.right = new FormAttachment(this.btnSelectColumn, 0, SWT.RIGHT);
        this.labelColumn.setLayoutData(data);

        data = new FormData();
        data.top = attachControlTop;
        data.left = new FormAttachment(this.btnSelectColumn, 3);
        // The operator combo starts 3 pixels right of the column button and ends 120 pixels past
        // that button's right edge, so it is 117 pixels wide.
        data.right = new FormAttachment(this.btnSelectColumn, Layout_OperatorWidth, SWT.RIGHT);
        this.cmbOperator.setLayoutData(data);

        data = new FormData();
        data.bottom = new FormAttachment(this.cmbOperator, -3);
        data.left = new FormAttachment(this.cmbOperator, 0, SWT.LEFT);
        data.right = new FormAttachment(this.cmbOperator, 0, SWT.RIGHT);
        this.labelOperator.setLayoutData(data);

        // Value display.
        data = new FormData();
        // The value field is placed 1 pixel lower than the other controls (offset -1 instead of
        // -2).
        data.top = new FormAttachment(50, Layout_ControlCenterOffset + 1);
        data.left = new FormAttachment(this.cmbOperator, 9);
        // Reserves room at the right for the value and remove buttons and their gaps. With both
        // buttons at 90 pixels, the field ends 90 + 18 + 90 + 3 = 201 pixels before the right
        // edge.
        data.right = new FormAttachment(100, 0 - largestButtonInPixels - 18 - largestButtonInPixels - 3);
        this.txtValue.setLayoutData(data);

        // Match column display.
        data = new FormData();
        data.top = attachControlTop;
        data.left = new FormAttachment(this.cmbOperator, 9);
        // The match-column display shares the value field's left and right attachments, so the two
        // occupy the same slot and only one of them is visible at a time.
        data.right = new FormAttachment(100, 0 - largestButtonInPixels - 18 - largestButtonInPixels - 3);
        this.txtMatchColumn.setLayoutData(data);

        // Value label.
        data = new FormData();
        data.bottom = new FormAttachment(this.txtValue, -3);
        data.left = new FormAttachment(this.txtValue, 0, SWT.LEFT);
        data.right = new FormAttachment(this.txtValue, 0, SWT.RIGHT);
        this.labelValue.setLayoutData(data);

        // Match column label.
        data = new FormData();
        data.bottom = new FormAttachment(this.txtMatchColumn, -3);
        data.left = new FormAttachment(this.txtMatchColumn, 0, SWT.LEFT);
        data.right = new FormAttachment(this.txtMatchColumn, 0, SWT.RIGHT);
        this.labelMatchColumn.setLayoutData(data);

        // Value button.
        data = new FormData();
        data.top = new FormAttachment(50, -3);
        // The value button ends 15 pixels before the remove button and starts largest + 10 + 6
        // pixels before it. With largest at 90, it is 91 pixels wide.
        data.left = new FormAttachment(this.btnRemove, 0 - largestButtonInPixels - Layout_ColumnRightValue / 2 - 6, SWT.LEFT);
        data.right = new FormAttachment(this.btnRemove, -15);
        this.btnSelectValue.setLayoutData(data);

        // Match column button.
        data = new FormData();
        // The match-column button copies the column display's top and bottom, so it matches the
        // height of the column select button.
        data.top = new FormAttachment(this.txtColumn, 0, SWT.TOP);
        data.bottom = new FormAttachment(this.txtColumn, 0, SWT.BOTTOM);
        data.left = new FormAttachment(this.txtMatchColumn, 3);
        data.right = new FormAttachment(this.txtMatchColumn, 24, SWT.RIGHT);
        this.btnSelectMatchColumn.setLayoutData(data);

        // Remove rule button.
        data = new FormData();
        data.top = new FormAttachment(50, -3);
        // The remove button fills the last largestButtonInPixels pixels at the right edge of the
        // row.
        data.left = new FormAttachment(100, 0 - largestButtonInPixels);
        data.right = new FormAttachment(100, 0);
        this.btnRemove.setLayoutData(data);

        // Criteria group box.
        data = new FormData();
        // The group box frames the criteria controls from 9 pixels left of the column display to 9
        // pixels right of the value button. It extends 4 pixels above the row so its frame clears
        // the labels, and it does not enclose the and/or combo or the remove button.
        data.top = new FormAttachment(0, -4);
        data.bottom = new FormAttachment(100, 0);
        data.left = new FormAttachment(this.txtColumn, -9, SWT.LEFT);
        data.right = new FormAttachment(this.btnSelectValue, 9, SWT.RIGHT);
        this.grpCriteria.setLayoutData(data);

        // Fixed width of the non-button controls plus both buttons.
        windowWidth = 632 + 2 * largestButtonInPixels + 24;
    }

    private void setVisibilityBasedOnMatchColumns()
    {
        // Operator 401 shows the match-column display, button and label and hides the value trio;
        // any other operator does the opposite. refreshControls calls this after making every
        // selection control visible, so this is the step that hides the unused trio.
        boolean isMatchColumn = (this.selectionRule.getOperator() == 401);
            
        this.txtValue.setVisible(!isMatchColumn);
        this.btnSelectValue.setVisible(!isMatchColumn);
        this.labelValue.setVisible(!isMatchColumn);

        this.txtMatchColumn.setVisible(isMatchColumn);
        this.btnSelectMatchColumn.setVisible(isMatchColumn);
        this.labelMatchColumn.setVisible(isMatchColumn);
    }

    private void selectColumn()
    {
        // The columns are copied into an ArrayList because the popup's prepare listener casts the
        // viewer input back to ArrayList.
        Collection groupColumns = this.tableGroup.getColumns();
        ArrayList columns = new ArrayList();

        for (Iterator iColumn = groupColumns.iterator(); iColumn.hasNext(); )
        {
            TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
            columns.add(column);
        }

        Control control = this.txtColumn;
        // Maps the column display's bounds from its parent's coordinates to display coordinates,
        // so the popup opens over the field.
        Rectangle popupRect = this.getShell().getDisplay().map(control.getParent(), null, control.getBounds());
        // The popup is at least 403 pixels wide, whatever the field's current width.
        popupRect.width = Math.max(popupRect.width, 403);

        PopupTable popup = new PopupTable(this.getShell());
        popup.addPreparePopupListener(new IGenericListener()
        {
            public void handleEvent(IGenericEvent event)
            {
                // Reads the shared viewer field, which is assigned further down before popup.open,
                // so it refers to this popup's viewer by the time the listener runs.
                ArrayList columns = (ArrayList)SelectionRuleRow.this.columnPopupViewer.getInput();
                for (Iterator iColumn = columns.iterator(); iColumn.hasNext(); )
                {
                    TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
                    // Preselects the rule's current column by comparing SAS names without regard
                    // to case. This expects the rule to already have a column.
                    if (SelectionRuleRow.this.selectionRule.getColumn().getSasColumnName().equalsIgnoreCase(column.getSasColumnName()))
                    {
                        SelectionRuleRow.this.columnPopupViewer.setSelection(new StructuredSelection(column));
                        break;
                    }
                }
            }
        });

        popup.addSelectedListener(new IGenericListener()
        {
            public void handleEvent(IGenericEvent event)
            {
                IStructuredSelection selected = (IStructuredSelection)SelectionRuleRow.this.columnPopupViewer.getSelection();

                // Closing the popup without a selection leaves the rule unchanged.
                if ((selected == null) || selected.isEmpty())
                {
                    return;
                }

                TransactionTableColumn selectedColumn = (TransactionTableColumn)selected.getFirstElement();
                try
                {
                    // Runs the full column-change chain, which also clears the value and may reset
                    // the operator.
                    SelectionRuleRow.this.setColumn(selectedColumn);
                }
                catch (ProfitabilityManagementException pme)
                {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("SelectionRuleRow.Set.Column.ERROR.txt");
                    buffer.append("Initialize.ERROR.Details.txt");

                    ExceptionHandler.showPMException(SelectionRuleRow.this.getShell(), buffer.toString(), pme);
                }
            }
        });

        // Splits the width evenly between the two popup columns. At the 403-pixel minimum,
        // totalWidth is 400 and each column gets 200 pixels; a 522-pixel field gives 519, split as
        // 259 and 260.
        int totalWidth = Math.max(400, popupRect.width - 3);
        int nameWidth = (int)(totalWidth / 2.0);
        int descWidth = totalWidth - nameWidth;

        Table table = popup.getTable();
        table.setHeaderVisible(true);
        table.setLinesVisible(false);

        TableColumn column1 = new TableColumn(table, SWT.LEFT);
        column1.setText(Resources.getString("SelectionRuleRow.columnPopup.colName.txt"));
        column1.setWidth(nameWidth);
        // These data keys are passed to TreeLabels in column order, so each table column shows the
        // property with that name.
        column1.setData("name");
        TableColumn column2 = new TableColumn(table, SWT.LEFT);
        column2.setText(Resources.getString("SelectionRuleRow.columnPopup.colDescription.txt"));
        column2.setWidth(descWidth);
        column2.setData("description");

        // Replaces the viewer shared with selectMatchColumn; each popup uses whichever viewer was
        // created last.
        this.columnPopupViewer = new TableViewer(table);
        this.columnPopupViewer.setContentProvider(new TreeContent());
        TreeLabels labels = new TreeLabels(new String[] {
            (String)column1.getData(),
            (String)column2.getData() });

        this.columnPopupViewer.setLabelProvider(labels);
        this.columnPopupViewer.setInput(columns);
        popup.open(popupRect);
    }

    private void selectMatchColumn() throws ProfitabilityManagementException
    {
        // Without a behavior table there is nothing to match against, so no popup opens.
        BehaviorTable behaviorTable = this.tableGroup.getModel().getBehaviorTable();
        if (behaviorTable == null)
        {
            return;
        }
        // Match candidates come from the behavior table's physical table, not from the transaction
        // table group.
        Collection groupColumns = behaviorTable.getPhysicalTable().getColumns();
        ArrayList columns = new ArrayList();

        for (Iterator iColumn = groupColumns.iterator(); iColumn.hasNext(); )
        {
            Column column = (Column)iColumn.next();
            columns.add(column);
        }

        Control control = this.txtValue;
        // Anchored on txtValue, which has the same left and right attachments as the visible
        // match-column display, so the popup lines up with it.
        Rectangle popupRect = this.getShell().getDisplay().map(control.getParent(), null, control.getBounds());
        popupRect.width = Math.max(popupRect.width, 403);

        PopupTable popup = new PopupTable(this.getShell());
        popup.addPreparePopupListener(new IGenericListener()
        {
            public void handleEvent(IGenericEvent event)
            {
                // With no match column yet, the popup opens with nothing preselected.
                Column selectedColumn = SelectionRuleRow.this.selectionRule.getMatchColumn();
                if (selectedColumn == null)
                {
                    return;
                }

                ArrayList columns = (ArrayList)SelectionRuleRow.this.columnPopupViewer.getInput();
                for (Iterator iColumn = columns.iterator(); iColumn.hasNext(); )
                {
                    Column column = (Column)iColumn.next();
                    if (selectedColumn.getSasColumnName().equalsIgnoreCase(column.getSasColumnName()))
                    {
                        SelectionRuleRow.this.columnPopupViewer.setSelection(new StructuredSelection(column));
                        break;
                    }
                }
            }
        });

        popup.addSelectedListener(new IGenericListener()
        {
            public void handleEvent(IGenericEvent event)
            {
                IStructuredSelection selected = (IStructuredSelection)SelectionRuleRow.this.columnPopupViewer.getSelection();

                if ((selected == null) || selected.isEmpty())
                {
                    return;
                }

                Column selectedColumn = (Column)selected.getFirstElement();
                // A match column must have the same SAS column type as the rule's column, compared
                // without regard to case. On a mismatch an error is shown and the rule keeps its
                // previous match column.
                if (!SelectionRuleRow.this.getRule().getColumn().getSasColumnType().equalsIgnoreCase(selectedColumn.getSasColumnType()))
                {
                    ValidationContext.Error(null, 
                        Resources.getString("AssignmentRuleNewSelectionCriteria.Error.ColumnTypeMismatch.txt")).
                        showErrorSetFocus(SelectionRuleRow.this.getShell());
                }
                else
                {
                    SelectionRuleRow.this.selectionRule.setMatchColumn(selectedColumn);
                    // Updates the match-column display to show the newly accepted column.
                    SelectionRuleRow.this.refreshValue();
                }
            }
        });

        int totalWidth = Math.max(400, popupRect.width - 3);
        int nameWidth = (int)(totalWidth / 2.0);
        int descWidth = totalWidth - nameWidth;

        Table table = popup.getTable();
        table.setHeaderVisible(true);
        table.setLinesVisible(false);

        TableColumn column1 = new TableColumn(table, SWT.LEFT);
        column1.setText(Resources.getString("SelectionRuleRow.columnPopup.colName.txt"));
        column1.setWidth(nameWidth);
        column1.setData("name");
        TableColumn column2 = new TableColumn(table, SWT.LEFT);
        column2.setText(Resources.getString("SelectionRuleRow.columnPopup.colDescription.txt"));
        column2.setWidth(descWidth);
        column2.setData("description");

        this.columnPopupViewer = new TableViewer(table);
        this.columnPopupViewer.setContentProvider(new TreeContent());
        TreeLabels labels = new TreeLabels(new String[] {
            (String)column1.getData(),
            (String)column2.getData() });

        this.columnPopupViewer.setLabelProvider(labels);
        this.columnPopupViewer.setInput(columns);
        popup.open(popupRect);
    }

    private void selectValue()
    {
        // With no column on the rule, the value button does nothing.
        TransactionTableColumn column = this.selectionRule.getColumn();
        if (column != null)
        {
            // A column backed by a dimension table gets a member picker; other columns get a
            // picker of values from the column's own table group.
            if (column.getDimensionTable() != null)
            {
                SelectDimensionMember dlg = new SelectDimensionMember(
                    this.getShell(),
                    this.workspaceManager,
                    column.getDimensionTable());
                
                // Preselects the member matching the current value, which for dimension columns is
                // stored as an MDX path.
                dlg.selectDimensionByMdxPath(this.selectionRule.getValue());

                int response = dlg.open();
                // Only a return code of 0 copies the choice into the rule. Any other code leaves
                // the rule's value as it was.
                if (response == 0)
                {
                    this.selectionRule.setValue(dlg.getSelectedMemberMdxPath());
                    this.refreshValue();
                }
            }
            else
            {
                // A group with no transaction tables has no values to offer, so an error is shown
                // on the application shell instead of opening the picker.
                if (this.tableGroup.getTables().size() == 0)
                {
                    MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);

                    msg.setText(Application.getInstance().getWindowTitle());
                    msg.setMessage(Resources.getString("SelectionRuleRow.Error.NoTransactionTables.txt"));

                    msg.open();
                    return;
                }

                SelectTransactionTableColumnValue dlg = new SelectTransactionTableColumnValue(
                    this.getShell(),
                    this.workspaceManager,
                    column.getTableGroup(),
                    column);

                int response = dlg.open();
                if (response == 0)
                {
                    this.selectionRule.setValue(dlg.getSelectedValue());
                    this.refreshValue();
                }
            }
        }
    }

    private void setColumn(
        TransactionTableColumn column) throws ProfitabilityManagementException
    {
        // The comparison is by reference, so choosing the same column instance does not reset the
        // value or the operator.
        if (this.selectionRule.getColumn() != column)
        {
            this.selectionRule.setColumn(column);
            this.refreshColumn();

            // Rebuilds the operator list for the new column's type. If the rule's operator is not
            // in the new list, the combo is left with no selection until the check below.
            this.refreshOperator();

            // A value chosen for the old column has no meaning for the new one, so it is cleared
            // before the new match column is looked up and the value display is refreshed.
            this.selectionRule.setValue("");
            this.selectionRule.setMatchColumn(this.findMatchColumn(column));
            this.refreshValue();

            // When the kept operator does not suit the new column, the rule falls back to its
            // default operator and the combo is rebuilt so that operator is selected.
            if (!this.selectionRule.isOperatorValid())
            {
                this.selectionRule.setDefaultOperator();
                this.refreshOperator();
            }
        }
    }

    private Column findMatchColumn(
        TransactionTableColumn column) throws ProfitabilityManagementException
    {
        // Looks up a behavior-table column with the same SAS name as the given column, which must
        // not be null. Whenever the name lookup finds a column, that column is returned. It is
        // also stored on the rule here only when the SAS types match without regard to case.
        Column matchColumn = null;
        BehaviorTable behaviorTable = this.tableGroup.getModel().getBehaviorTable();
        if (behaviorTable != null)
        {
            matchColumn = behaviorTable.getPhysicalTable().getColumnByName(column.getSasColumnName());
            if ((matchColumn != null) && (matchColumn.getSasColumnType().equalsIgnoreCase(column.getSasColumnType())))
            {
                this.selectionRule.setMatchColumn(matchColumn);
            }
        }

        return matchColumn;
    }

    private void refreshAndOr()
    {
        // Only join operator 2 selects OR (index 1); every other value shows AND.
        if (this.selectionRule.getJoinOperator() == 2)
        {
            this.cmbAndOr.select(1);
        }
        else
        {
            this.cmbAndOr.select(0);
        }
    }

    private void refreshColumn()
    {
        TransactionTableColumn column = this.selectionRule.getColumn();
        // txtColumn is null when setColumn runs from initialize before the widgets exist; the
        // display is filled later by initialize's own refreshColumn call.
        if ((this.txtColumn != null) && (column != null))
        {
            this.txtColumn.setText(column.getSasColumnName());
            // The display shows the column's SAS name next to an image looked up for the column.
            this.txtColumn.setImage(ItemImages.getImagePath(column, 1));
        }
    }

    private void refreshOperator()
    {
        if (this.cmbOperator != null)
        {
            // The combo items and operatorValues are cleared and filled together so that each
            // index keeps pointing at the same operator.
            this.cmbOperator.removeAll();
            this.operatorValues.clear();

            TransactionTableColumn column = this.selectionRule.getColumn();
            if (column != null)
            {
                // Column type 0 is text; other types are numeric.
                if (column.getType() == 0)
                {
                    // Text columns offer the match column first. Equal and not-equal are added
                    // only when there is no dimension table; for example, a text column with a
                    // dimension table gets just match column and child-of.
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.MatchColumn.txt", 401);

                    if (column.getDimensionTable() == null)
                    {
                        this.addOperatorValue("SelectionRuleRow.cmbOperator.TextEq.txt", 101);
                        this.addOperatorValue("SelectionRuleRow.cmbOperator.TextNotEq.txt", 102);
                    }
                }
                else
                {
                    // Numeric columns offer six comparisons (201 to 206) followed by the match
                    // column, which is seven entries, or eight when a dimension table adds
                    // child-of.
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericEq.txt", 201);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericNotEq.txt", 202);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericLt.txt", 203);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericLtEq.txt", 204);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericGt.txt", 205);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.NumericGtEq.txt", 206);
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.MatchColumn.txt", 401);
                }

                if (column.getDimensionTable() != null)
                {
                    // Child-of is added for dimension-backed columns of either type and is always
                    // the last entry.
                    this.addOperatorValue("SelectionRuleRow.cmbOperator.DimensionChildOf.txt", 301);
                }
            }

            // Selects the combo item whose code equals the rule's operator. If no item matches,
            // the combo is left with no selection.
            Integer ruleOperator = new Integer(this.selectionRule.getOperator());
            for (int index = 0; index < this.operatorValues.size(); index++)
            {
                Integer operatorValue = (Integer)this.operatorValues.get(index);
                if (operatorValue.equals(ruleOperator))
                {
                    this.cmbOperator.select(index);
                    return;
                }
            }
        }
    }

    private void refreshValue()
    {
        // For the match-column operator only the match-column display is updated; txtValue keeps
        // whatever text it had.
        if (this.selectionRule.getOperator() == 401)
        {
            if (this.txtMatchColumn != null)
            {
                Column column = this.selectionRule.getMatchColumn();
                if (column != null)
                {
                    this.txtMatchColumn.setText(column.getSasColumnName());
                    this.txtMatchColumn.setImage(ItemImages.getImagePath(column, 1));
                }
                else
                {
                    // Without a match column, both the text and the image are cleared, so a
                    // previous column's name does not remain on screen.
                    this.txtMatchColumn.setText("");
                    this.txtMatchColumn.setImage((Image)null);
                }
            }
        }
        else
        {
            if (this.txtValue != null)
            {
                // setText fires the modify listener, which writes this same value back into the
                // rule.
                this.txtValue.setText(this.selectionRule.getValue());
            }
        }
    }

    private void refreshControls()
    {
        // Only rows show neither the and/or combo nor the remove button; first rows add the remove
        // button; middle rows show both; last rows show only the add button. A type value outside
        // these four changes nothing.
        switch (this.type)
        {
        case Type_OnlyRow:
            this.refreshSelectionWidgets(true);
            this.btnAdd.setVisible(false); 
            this.grpCriteria.setVisible(true);
            this.cmbAndOr.setVisible(false);
            this.btnRemove.setVisible(false);
            this.setVisibilityBasedOnMatchColumns();
            break;

        case Type_FirstRow:
            this.refreshSelectionWidgets(true);
            this.btnAdd.setVisible(false); 
            this.grpCriteria.setVisible(true);
            this.cmbAndOr.setVisible(false);
            this.btnRemove.setVisible(true);
            this.setVisibilityBasedOnMatchColumns();
            break;

        case Type_MiddleRow:
            this.refreshSelectionWidgets(true);
            this.btnAdd.setVisible(false); 
            this.grpCriteria.setVisible(true);
            this.cmbAndOr.setVisible(true);
            this.btnRemove.setVisible(true);
            this.setVisibilityBasedOnMatchColumns();
            break;

        case Type_LastRow:
            // All selection controls are hidden, including the value and match-column widgets.
            // That is why the match-column visibility step is not called for this case.
            this.refreshSelectionWidgets(false);
            this.btnAdd.setVisible(true);
            this.grpCriteria.setVisible(false);
            this.cmbAndOr.setVisible(false);
            this.btnRemove.setVisible(false);
            break;
        }
    }

    private void refreshSelectionWidgets(
        boolean bShow)
    {
        // Every control in the list gets the same visibility; callers that need finer control
        // adjust individual widgets afterwards.
        for (Iterator iControl = this.selectionControls.iterator(); iControl.hasNext(); )
        {
            Control control = (Control)iControl.next();
            control.setVisible(bShow);
        }
    }

    private void addOperatorValue(
        String resourceId,
        int value)
    {
        // The combo label and its operator code must be added together to keep the parallel lists
        // aligned.
        this.cmbOperator.add(Resources.getString(resourceId));
        this.operatorValues.add(new Integer(value));
    }

    private void notifyAddRuleListeners()
    {
        // The event source is this row, so a listener registered on several rows can tell which
        // row was clicked.
        IGenericEvent event = new GenericEvent(this);
        // Listeners are called in registration order. A listener must not add or remove add-rule
        // listeners during notification, because the ArrayList iterator would then throw
        // ConcurrentModificationException.
        for (Iterator iter = this.addRuleListeners.iterator(); iter.hasNext(); )
        {
            IGenericListener listener = (IGenericListener)iter.next();
            listener.handleEvent(event);
        }
    }

    private void notifyRemoveRuleListeners()
    {
        // The event source is this row, so the listener can find and remove the right row. The
        // same rule against changing the list during notification applies here.
        IGenericEvent event = new GenericEvent(this);
        for (Iterator iter = this.removeRuleListeners.iterator(); iter.hasNext(); )
        {
            IGenericListener listener = (IGenericListener)iter.next();
            listener.handleEvent(event);
        }
    }

    /**
     * An individual row.
     */
    public static final int Type_OnlyRow = 1;
    /**
     * The first row.
     */
    public static final int Type_FirstRow = 2;
    /**
     * A row in the middle of the list.
     */
    public static final int Type_MiddleRow = 3;
    /**
     * The last row.
     */
    public static final int Type_LastRow = 4;

    /**
     * Starts as a last-type row, so a newly built row shows only its add button until setType is
     * called.
     */
    private int type = SelectionRuleRow.Type_LastRow;
    private IWorkspaceManager workspaceManager;
    private TransactionTableGroup tableGroup;
    private SelectionRule selectionRule;
    /**
     * Both listener lists are only added to, removed from and iterated; events are delivered in
     * registration order.
     */
    private List addRuleListeners = new ArrayList();
    private List removeRuleListeners = new ArrayList();
    /**
     * Shared by the column and match-column popups, and reassigned each time one of them is built.
     * The popup listeners read it rather than a local variable.
     */
    private StructuredViewer columnPopupViewer;

    /**
     * Holds the column, operator, value and match-column controls and their labels, all shown or
     * hidden together by refreshSelectionWidgets.
     */
    private ArrayList selectionControls = new ArrayList();

    private Button btnAdd;
    private Combo cmbAndOr;
    private Button btnRemove;

    private ImageTextLabel txtColumn;
    private Button btnSelectColumn;
    private Label labelColumn;

    private Combo cmbOperator;
    /**
     * Holds the operator code for each cmbOperator item, at the same index as the item.
     */
    private ArrayList operatorValues = new ArrayList();
    private Label labelOperator;

    private Button btnSelectValue;
    private Text txtValue;
    private Label labelValue;

    private Button btnSelectMatchColumn;
    private ImageTextLabel txtMatchColumn;
    private Label labelMatchColumn;
    
    private Group grpCriteria;

    /**
     * Static, so every row shares one value that is overwritten each time a row is initialized.
     */
    private static int windowWidth = 200;

    /**
     * Added to the 50% attachment, so controls start 2 pixels above the middle of the row.
     */
    private static final int Layout_ControlCenterOffset = -2;
    /**
     * The column display and its button end at 35% of the row width, offset by values derived from
     * Layout_ColumnRightValue.
     */
    private static final int Layout_ColumnRightPercent = 35;
    private static final int Layout_ColumnRightValue = 20;
    private static final int Layout_SelectColumnButtonWidth = 21;
    /**
     * Pixels the operator combo extends beyond the column select button's right edge.
     */
    private static final int Layout_OperatorWidth = 120;
}
