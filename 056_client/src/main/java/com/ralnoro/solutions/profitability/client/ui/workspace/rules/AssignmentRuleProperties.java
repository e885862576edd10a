/*
 * Shows a resizable JFace dialog that edits one assignment rule's name, transaction table group,
 * selection criteria and driver formula on a single General tab. The outer dialog keeps a list of
 * IDialogPage pages. On OK it validates them in tab order, switches to the first failing tab and
 * shows its error, and only when every page passes does it call commitChanges on each and close.
 * Page_General wraps a Page_GeneralContent composite, which keeps a working copy of the table
 * group and text fields, writes them to the AssignmentRule only on commit, and opens popup tables
 * or a sub-dialog to fill the fields. The dialog size is held in a static field, so the next
 * dialog opens at the size the last one closed with.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Owns the tab folder and the page list. Validation and commit are driven from buttonPressed
 * through btnOk, so the AssignmentRule changes only after every page has passed.
 */
public class AssignmentRuleProperties extends Dialog {
    /**
     * Only stores its arguments and sets the shell style; no widgets exist until JFace calls
     * createDialogArea when the dialog is opened.
     */
    public AssignmentRuleProperties(Shell parentShell,
                                    IWorkspaceManager _workspaceManager,
                                    AssignmentRule _selected) {
        super(parentShell);
        initialize(_workspaceManager, _selected);
    }

    /**
     * Reads the shell size before super.close(), which disposes the shell, so reading it
     * afterwards would fail. The saved size goes into the static windowSize returned by
     * getInitialSize, so later instances of this dialog open at the last closed size, whichever
     * way the dialog was closed.
     */
    public boolean close() {
        windowSize = getShell().getSize();
        return super.close();
    }

    protected Control createDialogArea(final Composite _parent) {
        // The title is the format string with the rule's name as argument 0. It is read once when
        // the area is built, so later edits to the name field do not change it.
        String title = MessageFormat.format(
                Resources.getString("AssignmentRuleProperties.fmt"),
                new Object[]{selected.getName()});
        getShell().setText(title);

        getShell().setImage(ItemImages.createImage(getShell().getDisplay(),
                                                   AssignmentRule.class, 1));

        // The base class creates the area composite; its layout is replaced with a FormLayout so
        // the tab folder can be attached by its edges below.
        Composite container = (Composite) super.createDialogArea(_parent);
        container.setLayout(new FormLayout());

        // layout for the tabFolder
        FormData data = new FormData();
        // Attaches the tab folder 9 pixels in from the top, left and right edges and flush with
        // the bottom, so it grows with the dialog when resized.
        data.top = new FormAttachment(0, 9);
        data.bottom = new FormAttachment(100, 0);
        data.left = new FormAttachment(0, 9);
        data.right = new FormAttachment(100, -9);

        tabFolder = new TabFolder(container, SWT.NONE);
        tabFolder.setLayoutData(data);

        // The page is built with the same manager and rule as the dialog. addPage puts it in a tab
        // and in pages, which is the list that isValid and commitChanges walk.
        pageGeneral = new Page_General(tabFolder, workspaceManager, selected);
        addPage(Resources.getString("AssignmentRuleProperties.Page_General.txt"),
                pageGeneral);

        // The minimum equals the default windowSize, so the dialog can't be shrunk below 600 by
        // 450 even though a larger size is remembered between openings.
        getShell().setMinimumSize(ShellSize_Minimum);

        return container;
    }

    /**
     * OK is created as the default button, so Enter in a single-line field acts like clicking it
     * and goes through the same validation.
     */
    protected void createButtonsForButtonBar(Composite _parent) {
        // create both the OK and the CANCEL buttons
        createButton(_parent, IDialogConstants.OK_ID,
                     Resources.getString("AssignmentRuleProperties.btnOK.txt"),
                     true);
        createButton(_parent, IDialogConstants.CANCEL_ID,
                     Resources.getString("AssignmentRuleProperties.btnCancel.txt"),
                     false);
    }

    /**
     * OK closes only when btnOk returns true. On a validation failure no return code is set and
     * the dialog stays open with the failing field focused. Cancel closes at once without calling
     * commitChanges, so the AssignmentRule keeps its values. Any other button id is ignored.
     */
    protected void buttonPressed(int _buttonId) {
        switch (_buttonId) {
            case IDialogConstants.OK_ID:
                if (btnOk() == true) {
                    setReturnCode(_buttonId);
                    close();
                }
                break;
            case IDialogConstants.CANCEL_ID:
                setReturnCode(_buttonId);
                close();
                break;
        }
    }

    /**
     * Returns the shared static size: 600 by 450 on first use, and afterwards whatever close last
     * stored.
     */
    protected Point getInitialSize() {
        return windowSize;
    }

    /**
     * setShellStyle must run before the shell is created, which happens when the dialog is opened,
     * so it is done from the constructor. RESIZE and MAX are added to the base style.
     */
    private void initialize(IWorkspaceManager _workspaceManager,
                            AssignmentRule _selected) {
        this.workspaceManager = _workspaceManager;
        this.selected = _selected;

        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
    }

    /**
     * Both are set once in initialize; selected is the object that page commits write into.
     */
    private IWorkspaceManager workspaceManager;
    private AssignmentRule selected;

    /**
     * A page's tab index equals its position in pages because each call appends one tab and one
     * page together. isValid relies on this when it counts its way to the failing tab.
     */
    private void addPage(String _caption, IDialogPage _page) {
        TabItem tab = new TabItem(tabFolder, SWT.NONE);
        tab.setText(_caption);
        tab.setControl(_page.getControl());

        pages.add(_page);
    }

    /**
     * Checks pages in the order they were added and stops at the first invalid one, so only one
     * error is shown at a time. tabNumber counts alongside the iterator to give the tab index,
     * which is selected before the error is shown and focus moves to the offending control.
     */
    private boolean isValid() {
        // check each page, return false if invalid
        int tabNumber = 0;
        Iterator iPage = pages.iterator();
        while (iPage.hasNext()) {
            IDialogPage page = (IDialogPage) iPage.next();
            ValidationContext valid = page.isValid();
            if (valid.isValid() == false) {
                tabFolder.setSelection(tabNumber);
                valid.showErrorSetFocus(getShell());
                return false;
            }

            tabNumber++;
        }

        // all pages validated true
        return true;
    }

    /**
     * Runs only after isValid has passed for every page, so no page is committed while another
     * still holds invalid input.
     */
    private void commitChanges() {
        // commit changes from each page
        Iterator iPage = pages.iterator();
        while (iPage.hasNext()) {
            IDialogPage page = (IDialogPage) iPage.next();
            page.commitChanges();
        }
    }

    /**
     * Returns true only after all pages are valid and committed; buttonPressed uses the result to
     * decide whether to close.
     */
    private boolean btnOk() {
        // assumes btnOk() will always result in closing the dialog.

        if (isValid() == true) {
            // all pages are valid; commit changes and close
            commitChanges();
            return true;
        }

        // page is not valid: can't do anything else
        return false;
    }

    private TabFolder tabFolder;

    /**
     * Raw list of IDialogPage objects in tab order, filled by addPage during createDialogArea.
     */
    private Collection pages = new ArrayList();

    private Page_General pageGeneral;

    /**
     * Static, so it is shared by every instance of this dialog in the running application; close
     * overwrites it and getInitialSize reads it.
     */
    private static Point windowSize = new Point(600, 450);
    private static final Point ShellSize_Minimum = new Point(600, 450);

    /**
     * Adapts the content composite to IDialogPage. getControl returns the page itself for the tab,
     * and validation and commit are passed through to the content.
     */
    private static class Page_General extends Composite implements IDialogPage {
        public Page_General(Composite parent,
                            IWorkspaceManager _workspaceManager,
                            AssignmentRule _selected) {
            super(parent, SWT.NONE);
            initialize(_workspaceManager, _selected);
        }

        private void initialize(IWorkspaceManager _workspaceManager,
                                AssignmentRule _selected) {
            setLayout(new FormLayout());

            content =
new Page_GeneralContent(this, _workspaceManager, _selected);
            // Disables the group chooser button, so in this dialog the table group stays the
            // rule's current one while the other fields remain editable.
            content.setSelectTableGroupEnabled(false);

            // The content is inset 22 pixels from the top of the tab and 9 pixels from the other
            // edges.
            FormData data = new FormData();
            data.top = new FormAttachment(0, 22);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            data.bottom = new FormAttachment(100, -9);
            content.setLayoutData(data);
        }

        public Control getControl() {
            return this;
        }

        public ValidationContext isValid() {
            return content.isValid();
        }

        public void commitChanges() {
            content.commitChanges();
        }

        private Page_GeneralContent content;
    }

    /**
     * Public and usable on its own. It holds the rule, a working copy of its table group and the
     * edit fields, and it writes to the rule only in commitChanges; the owner in this file calls
     * isValid before commitChanges. setSelectTableGroupEnabled and the updatePageStatus hook let
     * an owner control the group button and react to edits.
     */
    public static class Page_GeneralContent extends Composite {
        public Page_GeneralContent(Composite parent,
                                   IWorkspaceManager _workspaceManager,
                                   AssignmentRule _selected) {
            super(parent, SWT.NONE);
            initialize(_workspaceManager, _selected);
        }

        /**
         * All three texts are trimmed before they are stored, so leading and trailing spaces are
         * dropped. The stored group is the working copy, which the group popup may have replaced.
         */
        public void commitChanges() {
            selected.setName(txtName.getText().trim());
            selected.setTableGroup(tableGroup);
            selected.setSelectionCriteria(txtSelectionCriteria.getText().trim());
            selected.setDriverFormula(txtDriverFormula.getText().trim());
        }

        /**
         * Checks run in a fixed order, and the first failure is returned together with the control
         * that should take focus: blank name, name already in use as reported by the rule, name
         * rejected by validDatabaseLength with a limit of 64, blank selection criteria, then blank
         * formula. Blank means empty after trimming, so a field holding only spaces fails.
         */
        public ValidationContext isValid() {
            if (txtName.getText().trim().length() == 0) {
                return ValidationContext.Error(txtName,
                                               Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.BlankName.txt"));
            } else if (selected.doesNameExist(txtName.getText())) {
                return ValidationContext.Error(txtName,
                                               Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.NameExists.txt"));
            }
            if (ModelUtil.validDatabaseLength(txtName.getText(), 64) == false) {
                return ValidationContext.Error(txtName,
                                               Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.TooLongName.txt"));
            }
            if (txtSelectionCriteria.getText().trim().length() == 0) {
                return ValidationContext.Error(txtSelectionCriteria,
                                               Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.BlankSelectionCriteria.txt"));
            }
            if (txtDriverFormula.getText().trim().length() == 0) {
                return ValidationContext.Error(txtDriverFormula,
                                               Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.BlankFormula.txt"));
            }

            return ValidationContext.Valid;
        }

        /**
         * Only enables or disables the button; the label and the working group are untouched.
         * Valid only after construction, because the button is created in initialize.
         */
        public void setSelectTableGroupEnabled(boolean bEnabled) {
            btnSelectTableGroup.setEnabled(bEnabled);
        }

        private IWorkspaceManager workspaceManager;
        private AssignmentRule selected;

        /**
         * Working copy of the rule's table group. The group popup replaces it, commitChanges
         * copies it into the rule, and the criteria definer and the driver column popup read
         * columns from it.
         */
        private TransactionTableGroup tableGroup;

        private void initialize(IWorkspaceManager _workspaceManager,
                                AssignmentRule _selected) {
            this.workspaceManager = _workspaceManager;
            this.selected = _selected;

            // The label below calls getName on this group, so the rule must already have a table
            // group when the page is built.
            tableGroup = _selected.getTableGroup();

            // create the labels and the text fields
            Label labelName = new Label(this, SWT.NONE);
            labelName.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.labelName.txt"));

            // The limit of 64 matches the length passed to validDatabaseLength in isValid.
            // selectAll leaves the whole name selected, so typing replaces it.
            txtName = new Text(this, SWT.SINGLE | SWT.BORDER);
            txtName.setText(selected.getName());
            txtName.setTextLimit(64);
            txtName.selectAll();
            // Each edit calls updatePageStatus, which does nothing here but lets a subclass react
            // as the user types. The other text fields and each popup or definer result call the
            // same hook.
            txtName.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    updatePageStatus();
                }
            });

            Label labelTableGroup = new Label(this, SWT.NONE);
            labelTableGroup.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.labelTableGroup.txt"));

            // The group is shown in an ImageTextLabel rather than a Text field; in this page only
            // selectTableGroup changes its text.
            txtTableGroup = new ImageTextLabel(this, SWT.NONE);
            txtTableGroup.setText(tableGroup.getName());
            txtTableGroup.setImage(ItemImages.createImage(getShell().getDisplay(),
                                                          TransactionTableGroup.class,
                                                          1));

            btnSelectTableGroup = new Button(this, SWT.PUSH);
            // Uses the combo down-arrow image from the widgets package resources, so the button
            // sits next to the group label like a drop-down.
            btnSelectTableGroup.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image"))
                 .createImage());
            btnSelectTableGroup.addSelectionListener(new SelectionListener() {
                // Default selection is routed to widgetSelected, so both events open the popup.
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    selectTableGroup();
                }
            });

            Label labelSelectionCriteria = new Label(this, SWT.NONE);
            labelSelectionCriteria.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.labelSelectionCriteria.txt"));

            txtSelectionCriteria =
new Text(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL |
             SWT.WRAP);
            txtSelectionCriteria.setText(selected.getSelectionCriteria());
            // Both multi-line fields accept at most 1024 characters.
            txtSelectionCriteria.setTextLimit(1024);
            txtSelectionCriteria.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    updatePageStatus();
                }
            });
            // ignore TAB as an indent character
            txtSelectionCriteria.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    // Cancelling the key event keeps a tab character out of the text; the traverse
                    // listener below then lets the same key move focus.
                    if (e.keyCode == SWT.TAB)
                        e.doit = false;
                }
            });
            // allow users to traverse Txt with the TAB key
            txtSelectionCriteria.addTraverseListener(new TraverseListener() {
                public void keyTraversed(TraverseEvent e) {
                    // Only TRAVERSE_TAB_NEXT is forced to proceed, so Tab moves to the next
                    // control; other traversals keep the widget's default handling.
                    if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
                        e.doit = true;
                    }
                }
            });

            btnDefineSelectionCriteria =
            new Button(this, SWT.PUSH);
            btnDefineSelectionCriteria.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.btnDefineSelectionCriteria.txt"));
            // Opens the criteria definer; default selection is routed the same way as a click.
            btnDefineSelectionCriteria.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    defineSelectionCriteria();
                }
            });


            Label labelDriverFormula = new Label(this, SWT.NONE);
            labelDriverFormula.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.labelDriverFormula.txt"));

            txtDriverFormula = new Text(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
            txtDriverFormula.setText(selected.getDriverFormula());
            txtDriverFormula.setTextLimit(1024);
            txtDriverFormula.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    updatePageStatus();
                }
            });
            // ignore TAB as an indent character
            txtDriverFormula.addKeyListener(new KeyAdapter() {
                // Same Tab handling as in the selection criteria field.
                public void keyPressed(KeyEvent e) {
                    if (e.keyCode == SWT.TAB)
                        e.doit = false;
                }
            });
            // allow users to traverse Txt with the TAB key
            txtDriverFormula.addTraverseListener(new TraverseListener() {
                public void keyTraversed(TraverseEvent e) {
                    if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
                        e.doit = true;
                    }
                }
            });

            // Sits to the right of the formula field; selectDriverColumn replaces the whole
            // formula with the chosen column name.
            btnSelectDriverColumn = new Button(this, SWT.PUSH);
            btnSelectDriverColumn.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image"))
                  .createImage());
            btnSelectDriverColumn.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    selectDriverColumn();
                }
            });

            // Although hidden, this button's preferred width is measured below, and that width
            // sizes the right-hand button column for all fields.
            btnDefineDriverFormula = new Button(this, SWT.PUSH);
            btnDefineDriverFormula.setVisible(false);
            btnDefineDriverFormula.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.btnDefineDriverFormula.txt"));

            // computeSize(-1, -1) passes SWT.DEFAULT for both dimensions, giving the button's
            // natural width for its text.
            int largestButtonInPixels =
                 btnDefineDriverFormula.computeSize(-1, -1).x;

            setLayout(new FormLayout());

            // outer-margins around the window of all the fields and
            // margins around the buttons.
            FormAttachment outerMarginTL = new FormAttachment(0, 0);
            FormAttachment outerMarginR = new FormAttachment(100, 0);
            FormAttachment outerMarginBtnR =
                new FormAttachment(100, -3 - largestButtonInPixels + 22);
            FormAttachment attachTextRight =
                new FormAttachment(100, -3 - largestButtonInPixels - 20);

            FormData data = new FormData();
            data.left = outerMarginTL;
            data.top = new FormAttachment(0, 3);
            labelName.setLayoutData(data);

            data = new FormData();
            // The top sits 3 pixels below the label's bottom and the bottom 25 pixels below it, so
            // the field is 22 pixels tall; the group field uses the same rule.
            data.top = new FormAttachment(labelName, 3);
            data.bottom = new FormAttachment(labelName, 25, SWT.BOTTOM);
            data.left = outerMarginTL;
            data.right = attachTextRight;
            txtName.setLayoutData(data);

            data = new FormData();
            data.left = outerMarginTL;
            // Each later label sits 18 pixels below the field before it, so the sections stack
            // downward.
            data.top = new FormAttachment(txtName, 18);
            data.right = outerMarginR;
            labelTableGroup.setLayoutData(data);

            data = new FormData();
            data.top = new FormAttachment(labelTableGroup, 3);
            data.bottom = new FormAttachment(labelTableGroup, 25, SWT.BOTTOM);
            data.left = outerMarginTL;
            data.right = attachTextRight;
            txtTableGroup.setLayoutData(data);

            data = new FormData();
            // The bottom attaches to the field's top edge plus 22, so the button is 22 pixels tall
            // like the field and starts 3 pixels to its right.
            data.top = new FormAttachment(txtTableGroup, 0, SWT.TOP);
            data.left = new FormAttachment(txtTableGroup, 3);
            data.right = outerMarginBtnR;
            data.bottom = new FormAttachment(txtTableGroup, 22);
            btnSelectTableGroup.setLayoutData(data);

            data = new FormData();
            data.left = outerMarginTL;
            data.top = new FormAttachment(txtTableGroup, 18);
            data.right = outerMarginR;
            labelSelectionCriteria.setLayoutData(data);

            data = new FormData();
            data.top = new FormAttachment(labelSelectionCriteria, 3);
            // The criteria box ends at half the height plus 38 pixels, so on resize the two
            // multi-line fields share the extra height, with the driver formula taking the rest
            // down to the bottom.
            data.bottom = new FormAttachment(50, 38);
            data.left = outerMarginTL;
            data.right = attachTextRight;
            txtSelectionCriteria.setLayoutData(data);

            data = new FormData();
            // Starts 3 pixels right of the criteria box and reaches the right edge, which makes it
            // w + 20 pixels wide. With no bottom attachment it keeps its natural height.
            data.top = new FormAttachment(txtSelectionCriteria, 0, SWT.TOP);
            data.left = new FormAttachment(txtSelectionCriteria, 3);
            data.right = outerMarginR;
            btnDefineSelectionCriteria.setLayoutData(data);

            data = new FormData();
            data.left = outerMarginTL;
            data.top = new FormAttachment(txtSelectionCriteria, 18);
            data.right = outerMarginR;
            labelDriverFormula.setLayoutData(data);

            data = new FormData();
            data.top = new FormAttachment(labelDriverFormula, 3);
            data.bottom = new FormAttachment(100, 0);
            data.left = outerMarginTL;
            data.right = attachTextRight;
            txtDriverFormula.setLayoutData(data);

            data = new FormData();
            data.top = new FormAttachment(txtDriverFormula, 0, SWT.TOP);
            data.left = new FormAttachment(txtDriverFormula, 3);
            data.right = outerMarginBtnR;
            data.bottom = new FormAttachment(txtDriverFormula, 22);
            // Same 22-pixel arrow placement as the group button, aligned with the top of the
            // formula field.
            btnSelectDriverColumn.setLayoutData(data);

            data = new FormData();
            // The hidden button sits 3 pixels below the arrow and spans from w + 13 pixels before
            // the right edge to the edge.
            data.top = new FormAttachment(btnSelectDriverColumn, 3);
            data.left =
                    new FormAttachment(100, -3 - largestButtonInPixels - 10);
            data.right = outerMarginR;
            btnDefineDriverFormula.setLayoutData(data);
        }

        /**
         * Builds a new popup on every call. It maps the group label's bounds to display
         * coordinates, fills a one-column table with all transaction table groups of the active
         * model, and passes that rectangle to popup.open. The prepare listener selects the current
         * working group, and the selected listener copies the chosen group into tableGroup and the
         * label; the rule itself is untouched until commitChanges.
         */
        private void selectTableGroup() {
            // popup below the table group field, one column with the group names
            Control control = txtTableGroup;
            // map with a null target converts the rectangle from the parent's coordinates to
            // display coordinates, which the popup needs for its position.
            Rectangle popupRect =
                getShell().getDisplay().map(control.getParent(), null,
                                            control.getBounds());

            final PopupTable popup = new PopupTable(getShell());
            popup.addPreparePopupListener(new IGenericListener() {
                public void handleEvent(IGenericEvent event) {
                    // Reads the viewer field, which is assigned below before popup.open is called.
                    tableGroupPopupViewer.setSelection(new StructuredSelection(AssignmentRuleProperties.Page_GeneralContent.this.tableGroup));
                }
            });
            popup.addSelectedListener(new IGenericListener() {
                public void handleEvent(IGenericEvent event) {
                    IStructuredSelection selectedDriver =
                        (IStructuredSelection) tableGroupPopupViewer.getSelection();
                    // A null or empty selection leaves the working group and the label unchanged.
                    if ((selectedDriver != null) &&
                        (selectedDriver.isEmpty() == false)) {
                        tableGroup =
                                (TransactionTableGroup)selectedDriver.getFirstElement();
                        txtTableGroup.setText(tableGroup.getName());
                        updatePageStatus();
                    }
                }
            });

            Table table = popup.getTable();
            table.setLinesVisible(false);

            TableColumn column1 = new TableColumn(table, SWT.LEFT);
            // The single column is 3 pixels narrower than the group label; its data key "name" is
            // the same key passed to TreeLabels.
            column1.setWidth(control.getBounds().width - 3);
            column1.setData("name"); //$NON-NLS-1$

            tableGroupPopupViewer = new TableViewer(table);
            tableGroupPopupViewer.setContentProvider(new TreeContent());
            TreeLabels labels = new TreeLabels((String) column1.getData());
            tableGroupPopupViewer.setLabelProvider(labels);
            ArrayList input = new ArrayList();
            // Copied into a new list, so the viewer's input is a separate list object from the
            // model's collection.
            input.addAll(workspaceManager.getActiveModel().getTransactionTableGroups());
            tableGroupPopupViewer.setInput(input);

            popup.open(popupRect);
        }

        /**
         * Shows an error box with the application title instead of the definer when the working
         * group has no columns. Otherwise the sub-dialog gets the rule name, the working group and
         * the rules kept from the last accepted run. On OK the returned rules are kept and their
         * text replaces the criteria field; any other result changes nothing.
         */
        private void defineSelectionCriteria() {
            if (tableGroup.getColumns().isEmpty()) {
                MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
                msg.setText(Application.getInstance().getWindowTitle());
                msg.setMessage(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.NoColumns.txt"));
                msg.open();
            } else {
                AssignmentRuleNewSelectionCriteria dlg =
                    new AssignmentRuleNewSelectionCriteria(getShell(), workspaceManager,
                                                           selected.getName(),
                                                           tableGroup);
                // selectionRules starts as an empty list, so the first definer opened from this
                // page receives no earlier rules.
                dlg.setSelectionRules(selectionRules);

                final int response = dlg.open();
                if (response == IDialogConstants.OK_ID) {
                    selectionRules = dlg.getSelectionRules();
                    txtSelectionCriteria.setText(dlg.getSelectionRuleText());
                    updatePageStatus();
                }
            }
        }

        /**
         * Offers only columns that pass the type check and have no dimension table. If none
         * qualify it shows a message and returns before any popup is built. The chosen column's
         * SAS name replaces the whole driver formula text.
         */
        private void selectDriverColumn() {
            // popup below the driver formula field with name and description columns
            ArrayList driverColumns = new ArrayList();
            Iterator iColumn = tableGroup.getColumns().iterator();
            while (iColumn.hasNext()) {
                TransactionTableColumn column =
                    (TransactionTableColumn) iColumn.next();
                // numeric columns only
                if (column.getType() == 1) {
                    // only support direct columns
                    if (column.getDimensionTable() != null)
                        continue;

                    driverColumns.add(column);
                }
            }

            if (driverColumns.isEmpty()) {
                MessageBox msg = new MessageBox(getShell());
                msg.setText(Application.getInstance().getWindowTitle());
                msg.setMessage(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.Error.NoNumericColumns.txt"));
                msg.open();
                return;
            }

            Control control = txtDriverFormula;
            Rectangle popupRect =
                getShell().getDisplay().map(control.getParent(), null,
                                            control.getBounds());
            // The popup is at least 403 pixels wide even when the formula field is narrower.
            popupRect.width = Math.max(popupRect.width, 403);


            PopupTable popup = new PopupTable(getShell());
            popup.addPreparePopupListener(new IGenericListener() {
                public void handleEvent(IGenericEvent event) {
                    // re-select the current column
                    ArrayList columns =
                        (ArrayList) driverColumnPopupViewer.getInput();
                    Iterator iColumn = columns.iterator();
                    while (iColumn.hasNext()) {
                        TransactionTableColumn column =
                            (TransactionTableColumn) iColumn.next();
                        if (txtDriverFormula.getText().equalsIgnoreCase(column.getSasColumnName())) {
                            driverColumnPopupViewer.setSelection(new StructuredSelection(column));
                            break;
                        }
                    }
                }
            });
            popup.addSelectedListener(new IGenericListener() {
                public void handleEvent(IGenericEvent event) {
                    // update the driver column
                    IStructuredSelection selectedDriver =
                        (IStructuredSelection) driverColumnPopupViewer.getSelection();
                    // A null or empty selection leaves the formula text unchanged.
                    if ((selectedDriver != null) &&
                        (selectedDriver.isEmpty() == false)) {
                        TransactionTableColumn selectedColumn =
                            (TransactionTableColumn) selectedDriver.getFirstElement();
                        txtDriverFormula.setText(selectedColumn.getSasColumnName());
                        updatePageStatus();
                    }
                }
            });

            // Because popupRect is at least 403 wide, totalWidth is at least 400. The name column
            // gets half, rounded down by the int cast, and the description column gets the rest;
            // for a 500-pixel field, total 497 gives name 248 and description 249.
            int totalWidth = Math.max(400, popupRect.width - 3);
            int nameWidth = (int) (totalWidth / 2.0);
            int descWidth = totalWidth - nameWidth;

            Table table = popup.getTable();
            // Headers are shown here, unlike the group popup, because this table has a name column
            // and a description column.
            table.setHeaderVisible(true);
            table.setLinesVisible(false);

            TableColumn column1 = new TableColumn(table, SWT.LEFT);
            column1.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.driverColumnPopup.colName.txt"));
            column1.setWidth(nameWidth);
            column1.setData("name"); //$NON-NLS-1$

            TableColumn column2 = new TableColumn(table, SWT.LEFT);
            column2.setText(Resources.getString("AssignmentRuleProperties.Page_GeneralContent.driverColumnPopup.colDescription.txt"));
            column2.setWidth(descWidth);
            column2.setData("description"); //$NON-NLS-1$

            driverColumnPopupViewer = new TableViewer(table);
            driverColumnPopupViewer.setContentProvider(new TreeContent());
            // The data keys "name" and "description" are passed to TreeLabels in column order.
            TreeLabels labels =
                new TreeLabels(new String[] { (String) column1.getData(),
                                              (String) column2.getData() });
            driverColumnPopupViewer.setLabelProvider(labels);
            driverColumnPopupViewer.setInput(driverColumns);

            popup.open(popupRect);
        }

        /**
         * Called after every text edit and after each accepted popup or definer result.
         */
        protected void updatePageStatus() {
            // Hook for subclasses; does nothing here.
        }

        /**
         * Rules from the last accepted definer run, passed back on the next run; commitChanges
         * does not write them to the rule.
         */
        private ArrayList selectionRules = new ArrayList();

        private Text txtName;
        private ImageTextLabel txtTableGroup;
        private Button btnSelectTableGroup;

        private Text txtSelectionCriteria;
        private Button btnDefineSelectionCriteria;

        private Text txtDriverFormula;
        private Button btnSelectDriverColumn;
        private Button btnDefineDriverFormula;

        /**
         * Viewers of the most recently built popups. Each select method assigns its field before
         * opening the popup, and that popup's listeners read the field.
         */
        private StructuredViewer tableGroupPopupViewer;
        private StructuredViewer driverColumnPopupViewer;
    }
}
