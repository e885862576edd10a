package com.ralnoro.solutions.profitability.client.ui.application.auditlog;

import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.common.core.data.model.AuditLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Audit Log Items Details Dialog.
 * 
 * Provides Audit Log Entries Details options for displaying lists of Audit Log Entries.
 *
 */
public class AuditLogDialogItemsDetails  extends Dialog  {

	/**
	 * With this constructor an empty selection is set, so the dialog opens with no entry shown.
	 */
	public AuditLogDialogItemsDetails(Shell parentShell) {
		super(parentShell);
		this.selection = new StructuredSelection();
		initialize();	
	}
	
	public AuditLogDialogItemsDetails(Shell parentShell, StructuredSelection selection) {
	  super(parentShell);
	  this.selection = selection;
		initialize();	
	}

  @Override
  public boolean close() {
    // The size is stored in a static field, so the next dialog of this type opens at the size the
    // user left.
    Initial_Window_Size = getShell().getSize();
    // The page is disposed before super.close() disposes the shell.
    pageDetails.dispose();
    return super.close();
  }

  @Override
  protected Control createDialogArea(Composite parent)  {

    // Setup overall dialog information.
    getShell().setText(Resources.getString("AuditLogDialog.Title.txt"));   //$NON-NLS-1$
    getShell().setMinimumSize(Shell_Size_Minimum);

    // Set Title window icon image .
    getShell().setImage(ItemImages.createImage(getShell().getDisplay(),
                                               AuditLogDialog.class,
                                               1));

    // Create container.
    Composite container = (Composite)super.createDialogArea(parent);
    FormLayout layout = new FormLayout ();
    container.setLayout(layout);

    FormData data = new FormData ();
    data.top 		= new FormAttachment(0,9);
    data.bottom	= new FormAttachment(100,0);
    data.left 	= new FormAttachment(0,9);
    data.right	= new FormAttachment(100,-9);

    tabFolder	= new TabFolder(container, SWT.NONE);
    tabFolder.setLayoutData (data);

    // Create and add the page for Audit Log Entries' Details.
    pageDetails = new Page_Details(tabFolder, selection);
    addPage(Resources.getString("AuditLog.Details.Dialog.Page.Details.txt"), pageDetails);  //$NON-NLS-1$

    return container;

  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // Create OK button.
    createButton(parent,
                  SWT.NONE,
                  Resources.getString("AuditLog.Details.Dialog.Button.OK.txt"), //$NON-NLS-1$
                  true);
  }

  @Override
  protected Point getInitialSize() {
    return Initial_Window_Size;
  }

  @Override
  protected void okPressed() {
    close();
  }
  
  /** Add a page.
   * 
   * @param caption
   * @param page
   */
	private void addPage(final String caption, final IDialogPage page) {
		TabItem		tab	= new TabItem(tabFolder, SWT.NONE);
		tab.setText(caption);		
		tab.setControl(page.getControl());
		pages.add(page);
	}

	/** Initialize the audit log details dialog.
	 * 
	 *
	 */
	private void initialize () {
	  // SWT.RESIZE and SWT.MAX are added to the default shell style, plus one more raw style bit.
	  setShellStyle(getShellStyle() | SWT.RESIZE |
	                                  SWT.MAX |
	                                  0x1000000);
	}
	
  /** Tab page that displays the list of Audit Log Entries and corresponding details.
   * 
   *
   */
  private class Page_Details  extends  Composite
                                implements  IDialogPage {

    public Page_Details(Composite parent, StructuredSelection selection) {
      super(parent, SWT.NONE);
      // This sets the outer dialog's selection field, not one belonging to the page.
      AuditLogDialogItemsDetails.this.selection = selection;
      // The size is fixed once here; it drives the Next and Previous enabling. An empty selection
      // shows no entry and leaves both buttons disabled.
      size =  AuditLogDialogItemsDetails.this.selection.size();
      initialize();
    }
    
    /** Initializes the dialog.
     *  
     *
     */
    private void initialize() {

      // Create container layout.
      setLayout(new FormLayout ());

      // Determine the widest label that will be used.
      int largestLabelInPixels    = Label_Width_Default;

      // Create labels for User Name.
      labelUser       = new CLabel(this, SWT.NONE);
      labelUser.setText(Resources.getString("AuditLog.Details.Dialog.Label.UserName.txt"));  //$NON-NLS-1$
      largestLabelInPixels    = Math.max(largestLabelInPixels, labelUser.computeSize(SWT.DEFAULT,SWT.DEFAULT).x);
      lblUser		  = new CLabel(this, SWT.NONE);

      // Create labels for Model Name.
      labelModel       = new CLabel(this, SWT.NONE);
      labelModel.setText(Resources.getString("AuditLog.Details.Dialog.Label.ModelName.txt"));  //$NON-NLS-1$
      largestLabelInPixels    = Math.max(largestLabelInPixels, labelModel.computeSize(SWT.DEFAULT,SWT.DEFAULT).x);
      lblModel		  = new CLabel(this, SWT.NONE);
        
        // Create labels for Details of the Audit Log Entries.
        labelDetails       = new CLabel(this, SWT.NONE);
        labelDetails.setText(Resources.getString("AuditLog.Details.Dialog.Label.Details.txt"));  //$NON-NLS-1$
      largestLabelInPixels    = Math.max(largestLabelInPixels, labelDetails.computeSize(SWT.DEFAULT,SWT.DEFAULT).x);
      txtDetails  	  = new Text(this,  SWT.MULTI | 
      		                                    SWT.V_SCROLL | 
      		                                    SWT.H_SCROLL | 
          																		SWT.WRAP |
          																		SWT.BORDER);
      txtDetails.setEditable(false);
      txtDetails.setTextLimit(Text_Details_Text_Limit);  

      
      // Create Next Button.
      int largestButtonInPixels   = 90;
      btnNext = new Button(this, SWT.PUSH);
      btnNext.setText(Resources.getString("AuditLog.Details.Dialog.Button.Next.txt"));  //$NON-NLS-1$
      largestButtonInPixels = Math.max(largestButtonInPixels, btnNext.computeSize(SWT.DEFAULT,SWT.DEFAULT).x);
      
      // Create Previous Button.
      btnPrevious = new Button(this, SWT.PUSH);
      btnPrevious.setText(Resources.getString("AuditLog.Details.Dialog.Button.Previous.txt"));  //$NON-NLS-1$
      largestButtonInPixels = Math.max(largestButtonInPixels, btnPrevious.computeSize(SWT.DEFAULT,SWT.DEFAULT).x);
      
      
      FormAttachment    left    = new FormAttachment(0, Group_Margin);
      FormAttachment    top     = new FormAttachment(0, Group_Margin);
      // The width of the widest caption lines up every caption column and places the value labels
      // just to its right.
      FormAttachment    right2  = new FormAttachment(0, 9 + largestLabelInPixels);
      FormAttachment    right   = new FormAttachment(100, -9);

      // Bottom margin format.
      FormAttachment    bottom   = new FormAttachment(100, 0);

      
      // Now layout all the text controls.
      FormData  data;

      // Layout for the User Name labels.
      data            = new FormData ();
      data.top        = top;
      data.left       = left;
      data.right      = right2;
      labelUser.setLayoutData(data);
      
      data            = new FormData ();
      data.top        = new FormAttachment(labelUser, 0, SWT.TOP);
      data.left       = new FormAttachment(labelUser, Label_Margin);
      data.right      = right;
      lblUser.setLayoutData(data);
      
      // Layout for the Model labels.
      data            = new FormData ();
      data.top        = new FormAttachment(labelUser, Label_Margin);
      data.left       = left;
      data.right      = right2;
      labelModel.setLayoutData(data);
      
      data            = new FormData ();
      data.top        = new FormAttachment(labelModel, 0, SWT.TOP);
      data.left       = new FormAttachment(labelModel, Label_Margin);
      data.right      = right;
      lblModel.setLayoutData(data);
      
      // Layout for the Details labels.
      data            = new FormData ();
      data.top        = new FormAttachment(labelModel, Label_Margin);
      data.left       = left;
      data.right      = right2;
      labelDetails.setLayoutData(data);
      
      data            = new FormData ();
      data.top        = new FormAttachment(labelDetails, Label_Margin, SWT.TOP);
      data.left       = new FormAttachment(labelDetails, Label_Margin);
      data.right      = right;
      // The bottom margin leaves room for the Next and Previous buttons anchored to the bottom
      // edge.
      data.bottom     = new FormAttachment(100, -TYPE_DETAILS_BOTTOM_MARGIN_IN_PIXELS);
      txtDetails.setLayoutData(data);
      
      // Buttons
      data            = new FormData ();
      data.right      = right;
      // The button is at least 90 pixels wide, or as wide as the wider of the Next and Previous
      // captions, plus 6.
      data.left       = new FormAttachment(100, -largestButtonInPixels - 6);
      data.bottom     = bottom;
      btnNext.setLayoutData(data);
      btnNext.addSelectionListener(new SelectionListener() {
        
        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
          widgetSelected(e);
          
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
          // The index stays in range only because refreshCommandButtons disables Next on the last
          // item and Previous on the first.
          listIndex++;
          populateSelectedDataFromParent();
        }
      });
      
      data            = new FormData ();
      data.right      = new FormAttachment(btnNext, -Button_Margin);
      data.left       = new FormAttachment(btnNext, -Button_Margin - largestButtonInPixels, SWT.LEFT);
      data.bottom     = bottom;
      btnPrevious.setLayoutData(data);
      // Starts disabled because the first entry shown is index 0.
      btnPrevious.setEnabled(false);
      btnPrevious.addSelectionListener(new SelectionListener() {
        
        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
          widgetSelected(e);
          
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
          listIndex--;
          populateSelectedDataFromParent();
        }
      });
      
      // Fills in the first entry, and refreshCommandButtons sets the starting button state.
      populateSelectedDataFromParent();
      
    }

    // IDialogPage
    @Override
    public void commitChanges() {
    }

    @Override
    public Control getControl() {
      return this;
    }
    
    @Override
    public ValidationContext isValid()  {

      ValidationContext isValid = ValidationContext.Valid;

      return isValid;

    }


  }
  
	/** Populate Audit Log Entry data for the dialog.
	 * 
	 *
	 */
	private void populateSelectedDataFromParent() {
	  List<?> list = selection.toList();
	  if (list.isEmpty()) { refreshCommandButtons(); return; }
	  // Each element of the selection must be an AuditLog, or this cast fails.
	  AuditLog  item = (AuditLog) list.get(listIndex);
	  
	  lblUser.setText(item.getUserName());
	  lblModel.setText(item.getModelName());
	  txtDetails.setText(item.getEventDescription());
	  
	  // Refresh the buttons
	  refreshCommandButtons();
	}
	
	/**
	 * Refresh Next and Previous buttons 
	 */
	private void refreshCommandButtons() {
	  
	  // For no entry or a single entry both buttons stay disabled. For example, with size 3: at index 0 only
	  // Next is enabled, at index 1 both are, and at index 2 only Previous is. Focus moves to
	  // whichever button is still usable.
	  if (size <= 1) {
      btnPrevious.setEnabled(false);
      btnNext.setEnabled(false);            
	  } else {
	    if (listIndex == 0) {
	      //disable PREVIOUS
	      btnPrevious.setEnabled(false);

	      btnNext.setEnabled(true);
	      btnNext.setFocus();
        
	    } else if (listIndex < size-1) {
        btnPrevious.setEnabled(true);
        btnNext.setEnabled(true);
        btnNext.setFocus();
	      
	    } else {
	    	
	      btnPrevious.setEnabled(true);
	      btnPrevious.setFocus();
	      btnNext.setEnabled(false);
	      
	    }
	  }
	  
	}
	
	
	// Attributes.
  private Collection  pages     = new ArrayList();  
  private TabFolder   tabFolder;
  private Page_Details  pageDetails;
  
  private StructuredSelection selection = null;
  
  // Audit Log Item data.
  private CLabel  labelUser;
  private CLabel  lblUser;
  private CLabel  labelModel;
  private CLabel  lblModel;
  private CLabel labelDetails;
  private Text  txtDetails;
  private Button btnNext;
  private Button btnPrevious;
  
  private int listIndex = 0;
  private int size = 0;

  // Layout dimensions.
  private static final int      Label_Width_Default     = 100;
  private static final int      Group_Margin            = 3;
  private static final int      Label_Margin            = 3;
  private static final int      Button_Margin           = 3;
  private static final int      TYPE_DETAILS_BOTTOM_MARGIN_IN_PIXELS = 31;
  private static final int      Text_Details_Text_Limit = 4096;

  private static final Point    Shell_Size_Minimum      = new Point(300,200);

  /**
   * Static and mutable: it is shared by every instance and updated in close().
   */
  private static      Point Initial_Window_Size     = new Point(500,275);


}
