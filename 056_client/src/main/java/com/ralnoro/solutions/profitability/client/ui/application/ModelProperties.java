package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.MessageDialogWithList;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.client.ui.workspace.behaviors.PreviewInputBehaviorTableDialog;
import com.ralnoro.solutions.profitability.client.ui.workspace.tables.DimensionTableNew;
import com.ralnoro.solutions.profitability.client.ui.workspace.tables.PreviewInputDimensionTableData;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Window and Pages for Modify Properties of the model
 *
 */
public class ModelProperties extends Dialog {
	/**
	 * SAS Metadata Server
	 */
	private IServer server;
	/**
	 * Selected Model
	 */
	private Model selected;
	/**
	 * All Models
	 */
	private Collection models;

	/**
	 * 
	 * Constructor
	 *
	 * @param parentShell
	 * @param server
	 * @param model
	 */
	public ModelProperties(Shell parentShell,
				    IServer server,
				    Model model) {
		super(parentShell);
		
		// The model list is read here, before any page is built, because the general page needs
		// all models to check for duplicate names. If reading fails, models stays null and close
		// is requested.
		initialize(server, model);
	}
	/**
	 * Close the window
	 */
	public boolean close() {
		// Save the windows size
		if (this.getShell() != null) {
			windowSize = this.getShell().getSize();
		}
		// The general page is disposed here before the base close; the size is saved first, while
		// the shell still exists. The saved size is kept on this instance only, so reopening the
		// same dialog object starts at the last size.
		if (comp_general != null) {
			comp_general.dispose();
		}
		return super.close();
	}	
	
	/**
	 * Create Dialog Area for the window, where the pages are generated
	 */
	protected Control createDialogArea(Composite parent) {
		String title = MessageFormat.format(Resources.getString("ModelProperties.fmt"), selected.getName());
		
		getShell().setText(title);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), selected, 1));
		
		Composite container = (Composite) super.createDialogArea(parent);
		
		// Create Tab Folder
		this.tabFolder = new TabFolder(container, SWT.NONE);
		
		// Create pages
		comp_general = new Page_General(tabFolder, server, selected, models);
		// Pages are added in tab order, and isValid relies on that: the index of a page in pages
		// is the index of its tab.
		addPage(Resources.getString("ModelProperties.Page_General.txt"), comp_general);
		
		compAnalysisTable = new Page_AnalysisTable(tabFolder, server, selected);
		addPage(Resources.getString("ModelProperties.Page_AnalysisTable.txt"), compAnalysisTable);
		
		compDataLocation = new Page_DataLocation(tabFolder, server, selected);
		addPage(Resources.getString("ModelProperties.Page_DataLocation.txt"), compDataLocation);
		
		compBehaviorTable = new Page_BehaviorTable(tabFolder, server, selected);
		addPage(Resources.getString("ModelProperties.Page_BehaviorTable.txt"), compBehaviorTable);
		
		compDimensionTables = new Page_DimensionTables(tabFolder, server, selected);
		addPage(Resources.getString("ModelProperties.Page_DimensionTables.txt"), compDimensionTables);
		
		
		container.setLayout(new FormLayout());
		
		// Tabfolder
		FormData data = new FormData();
		data.top = new FormAttachment(0, 9);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 9);
		data.right = new FormAttachment(100, -9);
		this.tabFolder.setLayoutData(data);
		
		// Calculate window size with pages
		Point calculatedSize = comp_general.getContent().getCalculatedSize();
		// The window only grows and never shrinks below the preferred size. getInitialSize returns
		// this same object, so the result is used when the shell is first sized.
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);  
		
		// The user cannot shrink the shell below 580 by 440.
		getShell().setMinimumSize(ShellSize_Minimum);
		
		return container;
	}
	
	/**
	 * Creates and distributes all Buttons
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("ModelProperties.btnOK.txt"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("ModelProperties.btnCancel.txt"), false);
	}
	
	/**
	 * Handle a user button press
	 */
	@Override
	protected void buttonPressed(int btnId) {
		switch (btnId) {
		case IDialogConstants.OK_ID:
			// On OK the dialog stays open when a page is invalid. The analysis page is disposed
			// only after every page has been committed.
			if (btnOk()) {
				// dispose temporary dimension table model
				compAnalysisTable.dispose();
				// Close form
				setReturnCode(btnId);
				close();
			}
			break;
		case IDialogConstants.CANCEL_ID:
			// dispose temporary model
			compAnalysisTable.dispose();
			// Close form
			setReturnCode(btnId);
			close();
			break;
		}
	}
	
	/**
	 * Return the initial size of the window
	 */
	protected Point getInitialSize() {
		return windowSize;
	}
	
	/**
	 * Setup the dialog and read the list of all models
	 * 
	 * @param server SAS Metadata Server
	 * @param model Selected model
	 */
	private void initialize(IServer server, Model model) {
		// The style must be set before the shell is created, which is why it is done from the
		// constructor and not from createDialogArea.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		
		this.server = server;
		this.selected = model;
		
		ModelService service = new ModelService(server);
		try {
			// Any failure is reported to the user, with a detailed dialog for
			// ProfitabilityManagementException and a plain message box otherwise.
			this.models = service.getAllModels();
		} catch (Exception ex) {
			if (ex instanceof ProfitabilityManagementException) {
				ExceptionHandler.showPMException(getShell(), 
						Resources.getString("ModelNew.Error.ReadModelListException.txt"), 
						(ProfitabilityManagementException) ex);
			} else {
				MessageBox msg = new MessageBox(getParentShell());
				msg.setText(Application.getInstance().getWindowTitle());
				msg.setMessage(Resources.getString("ModelNew.Error.ReadModelListException.txt") + "\n\n" 
						+ ex.getLocalizedMessage());
				msg.open();
			}
			close();
		}
	}
	
	/**
	 * Adds a page as a tab to the tab folder
	 * 
	 * @param caption Tab caption
	 * @param page Page to add
	 */
	private void addPage(String caption, IDialogPage page) {
		TabItem tab = new TabItem(this.tabFolder, SWT.NONE);
		tab.setText(caption);
		tab.setControl(page.getControl());
		this.pages.add(page);
	}
	
	/**
	 * Check all pages; the first invalid page is selected and its error is shown
	 * 
	 * @return True if all pages are valid
	 */
	private boolean isValid() {
		// tabNumber follows the order of pages, which matches the tab order set up by addPage.
		int tabNumber = 0;
		Iterator iPage = this.pages.iterator();
		while (iPage.hasNext()) {
			IDialogPage page = (IDialogPage) iPage.next();
			ValidationContext valid = page.isValid();
			// Checking stops at the first invalid page, so the user sees one error at a time, on
			// the tab where it occurs.
			if (!valid.isValid()) {
				this.tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				return false;
			}
			tabNumber++;
		}
		return true;
	}
	
	/**
	 * Commit the changes of all pages; the dimension tables are committed first
	 */
	private void commitChanges() {
		// The dimension tables page is committed first and then skipped in the loop below, so it
		// commits exactly once and before the general page sets the time dimension and name.
		compDimensionTables.commitChanges();
		
		Iterator iPage = this.pages.iterator();
		while (iPage.hasNext()) {
			IDialogPage page = (IDialogPage) iPage.next();
			// The check is by reference: only the exact page instance stored in
			// compDimensionTables is skipped.
			if (page != compDimensionTables) {
				page.commitChanges();
			}
		}
	}
	
	/**
	 * Handle a click on the OK button
	 * 
	 * @return True if the pages were valid and the changes were committed
	 */
	private boolean btnOk() {
		// Nothing is written to the model unless every page passes validation, so a rejected OK
		// leaves the model unchanged.
		if (isValid()) {
			commitChanges();
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Properties page
	 * 
	 */
	private static class Page_General extends Composite implements IDialogPage {

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param server
		 * @param model
		 * @param models
		 */
		public Page_General(Composite parent, IServer server, Model model, Collection models) {
			super(parent, SWT.NONE);
			
			initialize(server, model, models);
		}
		
		/**
		 * Returns the selected time
		 * 
		 * @return Selected time
		 */
		public DimensionTable getSelectedTimeDimension() {
			return this.content.getSelectedTimeDimension();
		}
		
		/**
		 * Return the window control (this)
		 */
		public Control getControl() {
			return this;
		}

		/**
		 * Check if page is valid
		 */
		public ValidationContext isValid() {
			return content.isValid();
		}
		
		/**
		 * Commit changes made to the page
		 */
		public void commitChanges() {
			content.commitChanges();
		}
		
		/**
		 * Setup the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model, Collection models) {
			// Create content control
			this.content = new Page_GeneralContent(this, server, model, models);
			
			// Setup window
			setLayout(new FormLayout());
			// User Constrols
			FormData data = new FormData();
			// Every page wrapper insets its content by 22 pixels at the top and 9 on the other
			// sides, and they all use the same values.
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom  = new FormAttachment(100, -9);
			this.content.setLayoutData(data);
		}
		
		/**
		 * Returns the content control
		 * 
		 * @return Content control
		 */
		public Page_GeneralContent getContent() {
			return this.content;
		}
		
		/**
		 * Content control on page
		 */
		private Page_GeneralContent content;
	}
	
	/**
	 * 
	 * Properties page content
	 * 
	 *
	 */
	public static class Page_GeneralContent extends Composite {	
		/**
		 * SAS Metadata Server
		 */
		protected IServer server;
		/**
		 * Model that is edited
		 */
		protected Model model;
		
		/**
		 * Constructor
		 * 
		 * @param parent Parent widget
		 * @param server SAS Metadata Server
		 * @param model Model
		 * @param models All models
		 */
		public Page_GeneralContent(Composite parent, IServer server, Model model, Collection models) {
			super(parent, SWT.NONE);
			
			// Initialize the page
			try {
				initialize(server, model, models);
			} catch (ProfitabilityManagementException e) {
        		StringBuffer buffer = new StringBuffer();
    			buffer.append(Resources.getString("ModelProperties.Initiliaze.ERROR.txt"));
    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
    			
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
			}
		}
	
		/**
		 * Returns the selected time
		 * 
		 * @return Selected time
		 */
		public DimensionTable getSelectedTimeDimension() {
			return this.timeDimension;
		}
		
		/**
		 * Initialize the page
		 * 
		 * @param model Model
		 * @throws ProfitabilityManagementException 
		 */
		private void initialize(IServer server, Model model, Collection models) throws ProfitabilityManagementException {
			this.server = server;
			this.model = model;
			this.models = models;
			// The time dimension is held locally and written to the model only in commitChanges,
			// so Cancel leaves the model's time dimension as it was.
			this.timeDimension = model.getTimeDimension();
			
			int labelWidth = 100;
			int textWidth = 150;
			
			// Name label
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("ModelProperties.Page_GeneralContent.labelName.txt"));
			labelWidth = Math.max(labelWidth, labelName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Name text field
			this.txtName = new Text(this, SWT.BORDER | SWT.SINGLE);
			this.txtName.setText(model.getName());
			// The limit of 64 matches the length passed to validDatabaseLength in isValid.
			this.txtName.setTextLimit(64);
			// Selecting the whole name lets the user type over it at once.
			this.txtName.setSelection(0, this.txtName.getText().length());
			this.txtName.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updatePageStatus();
				}
			});
			
			// Description text field
			this.txtDescription = new Text(this, SWT.MULTI | SWT.BORDER | SWT.WRAP);
			this.txtDescription.setText(model.getDescription());
			this.txtDescription.setTextLimit(1024);
			this.txtDescription.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updatePageStatus();
				}
			});
			// A multi-line text normally takes Tab as input. Setting doit lets Tab move the focus
			// to the next control.
			this.txtDescription.addTraverseListener(new TraverseListener() {				
				public void keyTraversed(TraverseEvent e) {
					if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
						e.doit = true;
					}
				}
			});

			// Description label
			Label labelDescription = new Label(this, SWT.NONE);
			labelDescription.setText(Resources.getString("ModelProperties.Page_GeneralContent.labelDescription.txt"));
			labelWidth = Math.max(labelWidth, labelDescription.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Time table label
			Label labelTime = new Label(this, SWT.NONE);
			labelTime.setText(Resources.getString("ModelProperties.Page_GeneralContent.labelTime.txt"));
			labelWidth = Math.max(labelWidth, labelTime.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			// Time table name field
			this.txtTime = new ImageTextLabel(this, SWT.NONE);
			// The label's default size is measured while it is still empty, so textWidth normally
			// stays 150.
			textWidth = Math.max(textWidth, this.txtTime.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Button parameters
			int buttonWidth = 90;
			
			// Time select button
			this.btnSelectTime = new Button(this, SWT.PUSH);
			this.btnSelectTime.setText(Resources.getString("ModelProperties.Page_GeneralContent.btnSelectTime.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnSelectTime.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add select time button click handler
			this.btnSelectTime.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						selectTime();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
			
			// Preview button 
			this.btnPreviewData = new Button(this, SWT.PUSH);
			this.btnPreviewData.setText(Resources.getString("ModelProperties.btnPreviewData.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnPreviewData.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add Preview button click handler
			this.btnPreviewData.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						previewTable();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
	      
			// Initialize the controls on this page
			this.setLayout(new FormLayout());
			// Constrols
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			// Text fields start 3 pixels to the right of the widest label, so all fields line up
			// in one column.
			FormAttachment attachLeftText = new FormAttachment(0, labelWidth + 3);
			
			// Name text field
			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = outerMarginBR;
			this.txtName.setLayoutData(data);
			
			// Name label
			data = new FormData();
			data.top = new FormAttachment(this.txtName, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(this.txtName, -3);
			labelName.setLayoutData(data);
			
			// Description label
			data = new FormData();
			data.top = new FormAttachment(this.txtDescription, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(this.txtDescription, 3);
			labelDescription.setLayoutData(data);
			
			// Preview button
			data = new FormData();
			// The time row is pinned 23 pixels above the bottom edge, and the description field
			// stretches to fill the space between the name and the time row.
			data.top = new FormAttachment(100, -23);
			data.bottom = outerMarginBR;
			data.left = new FormAttachment(100, -buttonWidth);
			data.right = outerMarginBR;
			this.btnPreviewData.setLayoutData(data);
			
			// Time select button
			data = new FormData();
			data.top = new FormAttachment(100, -23);
			data.bottom = outerMarginBR;
			// The select button sits 4 pixels to the left of the preview button and is buttonWidth
			// wide.
			data.left = new FormAttachment(btnPreviewData, -buttonWidth, SWT.LEFT);
			data.right = new FormAttachment(btnPreviewData, -4);
			this.btnSelectTime.setLayoutData(data);
			
			// Time table name field
			data = new FormData();
			data.top = new FormAttachment(100, -23);
			data.bottom = outerMarginBR;
			data.left = attachLeftText;
			data.right = new FormAttachment(btnSelectTime, -3);
			this.txtTime.setLayoutData(data);
			
			// Time table label
			data = new FormData();
			data.top = new FormAttachment(txtTime, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(this.txtName, -3);
			labelTime.setLayoutData(data);
			
			// Description text field
			data = new FormData();
			data.top = new FormAttachment(this.txtName, 9);
			data.left = attachLeftText;
			data.right = outerMarginBR;
			data.bottom = new FormAttachment(this.txtTime, -9);
			this.txtDescription.setLayoutData(data);
		
			// Refresh time label
			this.refreshTime();
			
			// Calculate dialog size
			this.calculatedSize.x = labelWidth + textWidth + buttonWidth * 2 + 9 * 2 + 9;  
		}
		
	    public ValidationContext isValid() {
	    	// The name is trimmed for the blank and first-letter checks, but the length check
	    	// below uses the untrimmed text.
	    	String name = txtName.getText().trim();
	    	String description = txtDescription.getText().trim();
	    		    	
	    	// Check model name
	    	if (name.length() == 0) {
				return ValidationContext.Error(
						txtName, 
						Resources.getString("ModelProperties.Page_GeneralContent.Error.BlankName.txt"));
	    	} 
	    	// Reaching this line means name has at least one character, so charAt(0) cannot fail.
	    	if (!Character.isLetter(name.charAt(0))) {
				return ValidationContext.Error(
						txtName, 
						Resources.getString("ModelProperties.Page_GeneralContent.Error.ModelNameStartNotLetter.txt"));
	    	} 
	    	//check valid database length
			if (!ModelUtil.validDatabaseLength(txtName.getText(), 64)) {				
				return ValidationContext.Error(txtName, 
						Resources.getString("ModelProperties.Page_GeneralContent.Error.TooLongName.txt"));
			} 
			//check valid database length
			if (!ModelUtil.validDatabaseLength(description, 1024)) {				
				return ValidationContext.Error(txtName, 
						Resources.getString("ModelProperties.Page_GeneralContent.Error.TooLongDescription.txt"));
			} 
			//make sure name doesn't match an existing one
			if ((this.model.doesModelNameExist(name, this.models))) {
				return ValidationContext.Error(txtName, 
						Resources.getString("ModelProperties.Page_GeneralContent.Error.NameExists.txt"));				
			}
			
	    	// Check Time dimension
	    	if (this.timeDimension == null) {
				return ValidationContext.Error(
						this.btnSelectTime,
						Resources.getString("ModelProperties.Page_GeneralContent.Error.NoTime.txt"));
	    	}
         	
	    	// All tests succesful
	    	return ValidationContext.Valid;
		}
		
	    /**
	     * To be overridden by subclasses; does nothing by default.
	     */
		protected void updatePageStatus() {
			// do nothing;
		}
		
		/**
		 * Used to copy any selections from the controls on the page and set them in the model
		 */
	    protected void commitChanges() {
	    	// The text is saved as typed, without trimming, even though validation trimmed it.
	    	this.model.setTimeDimension(this.timeDimension);
	    	this.model.setName(this.txtName.getText());
	    	this.model.setDescription(this.txtDescription.getText());
	    }
	    
	    /**
	     * Handle a click on the select time button
	     */
		private void selectTime() throws ProfitabilityManagementException {
			// The tables in all transaction table groups are counted. Any count above zero blocks
			// changing the time period.
			int numberOfTransactionTables = 0;
			
			// Get information about all transaction tables to check
			// if any transaction tables are already defined
			Iterator iTransactionsGroup = model.getTransactionTableGroups().iterator();
			while(iTransactionsGroup.hasNext()) {
		        TransactionTableGroup group = (TransactionTableGroup)iTransactionsGroup.next();
		        numberOfTransactionTables += group.getTables().size();
			}

			// Check if any tables are already defined
			if (numberOfTransactionTables > 0) {
				//the user is trying to change the time period but they have already assigned data tables
				//the user needs to first unassign the data tables before they can attach the time period
				MessageBox msg = new MessageBox(this.getShell());
		        msg.setText(Application.getInstance().getWindowTitle());
		        msg.setMessage(
		        	Resources.getString("ModelProperties.Page_GeneralContent.Error.PeriodUsed.txt"));
		        msg.open();
			} else {
				// Open a window to ask for the time table to use
				SelectTable dlg = new SelectTable(this.getShell(), this.server);
				int response = dlg.open();
				 if (response == Window.OK) {
					PhysicalTable table = dlg.getSelectedTable();
					
					// Test time table
					DimensionTable dimTable = new DimensionTable(this.model, table);
					// A table with any invalid columns is rejected. The current time dimension is
					// kept and the bad column names are listed, one per line.
					Collection invalidColumns = dimTable.getInvalidColumns();
					if (invalidColumns.isEmpty()) {
						// Test passes
						this.timeDimension = dimTable;
						this.refreshTime();
						this.updatePageStatus();
					} else {
						// Inform user of failed test
						ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(this.getShell(), SWT.ICON_WARNING);
						msg.setMessage(Resources.getString("ModelProperties.Dimension.Error.InvalidColumns.txt"));
						
						// Create list of invalid columns
						StringBuffer detail = new StringBuffer();
						Iterator iColumn = invalidColumns.iterator();
						while (iColumn.hasNext() ) {
							Column column = (Column) iColumn.next();
							// A newline is added only between entries, so the detail has no
							// trailing newline.
							if (detail.length() > 0) {
								detail.append("\n");
							}
							detail.append(column.getSasColumnName());
						}
				
						msg.setDetail(detail.toString());
				        msg.open();
					}
				}
			}
		}
		
		/**
		 * Gets and displays the currently selected time period
		 * @throws ProfitabilityManagementException 
		 */
		private void refreshTime() throws ProfitabilityManagementException {
			// Check for a valid time
			// In addition an image is set
			if (this.timeDimension != null) {
				// Show the image if there isn't one yet 
				if (this.txtTime.getText().length() == 0) {
					this.txtTime.setImage(ItemImages.getImagePath(DimensionTable.class, "_Period", 1));
				}
					
				// Show time name
				this.txtTime.setText(this.timeDimension.getName());
				// Set tooltip
				this.txtTime.setToolTipText(
						MessageFormat.format(
								Resources.getString("ModelProperties.Table.Tooltip.fmt"), 
								this.timeDimension.getRepositoryName(), 
								this.timeDimension.getLibraryName())
					);
				// Enable preview button
				this.btnPreviewData.setEnabled(true);
			} else {
				// Disable preview button
				this.btnPreviewData.setEnabled(false);
			}
		}
		
		/**
		 * Returns the columns calculated size for the page
		 * 
		 * @return Calculated dialogsize
		 */
		public Point getCalculatedSize() {
			return this.calculatedSize;
		}
		
		/** 
		 * Requested to preview the time table
		 */
		private void previewTable() throws ProfitabilityManagementException {
			PreviewData data = new PreviewData(this.getShell(), server, timeDimension.getPhysicalTable());
			data.open();
		}
		
		/**
		 * Selected time dimension
		 */
		private DimensionTable timeDimension = null;
		/**
		 * All models
		 */
		private Collection models;
		/**
		 * Calculated size for the page
		 */
		private Point calculatedSize = new Point(0, 0);
		/**
		 * Model name text field
		 */
		protected Text txtName;

		/**
		 * Description Text Box prompt
		 */
		private Text txtDescription;
		/**
		 * Time table name field
		 */
		private ImageTextLabel txtTime;
		/**
		 * Time select button
		 */
		private Button btnSelectTime;
		/**
		 * Preview button
		 */
		private Button btnPreviewData;
	}
	
	/**
	 * 
	 * Properties page
	 * 
	 *
	 */
	private static class Page_AnalysisTable extends Composite implements IDialogPage {

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param server
		 * @param model
		 */
		public Page_AnalysisTable(Composite parent, 
									IServer server, 
									Model model) {
			super(parent, SWT.NONE);
			
			initialize(server, model);
		}
	
		/**
		 * Return the window control (this)
		 */
		public Control getControl() {
			return this;
		}
		
		/**
		 * Setup the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			// Create content control
			this.content = new Page_AnalysisTableContent(this, server, model);
			// In the properties dialog both library buttons start disabled, so the libraries of an
			// existing model cannot be changed here. The content class is public and may be used
			// with them enabled.
			this.content.setSelectLibraryEnabled(false);
			this.content.setSelectOutputLibraryEnabled(false);
			
			// Setup window
			setLayout(new FormLayout());
			// User Constrols
			FormData data = new FormData();
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom  = new FormAttachment(100, -9);
			this.content.setLayoutData(data);
		}
		
		/**
		 * Check if page is valid
		 */
		public ValidationContext isValid() {
			return content.isValid();
		}
		
		/**
		 * Commit changes made to the page
		 */
		public void commitChanges() {
			content.commitChanges();
		}
		
		/**
		 * Content control on page
		 */
		private Page_AnalysisTableContent content;
	}
	
	/**
	 * 
	 * Properties page content
	 *
	 *
	 */
	public static class Page_AnalysisTableContent extends Composite {	
		/**
		 * SAS Metadata Server
		 */
		private IServer server;
		/**
		 * Model that is edited
		 */
		protected Model model;
		
		/**
		 * Constructor
		 * 
		 * @param parent Parent widget
		 * @param server SAS Metadata Server
		 * @param model Model
		 */
		public Page_AnalysisTableContent(Composite parent, 
										IServer server,
										Model model) {
			super(parent, SWT.NONE);
		
			// Initialize the page
			try {
				initialize(server, model);
			} catch (ProfitabilityManagementException e) {
        		StringBuffer buffer = new StringBuffer();
    			buffer.append(Resources.getString("ModelProperties.Initiliaze.ERROR.txt"));
    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
    			
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
			}
		}
		
		/**
		 * Setup the default table name
		 * 
		 * @param model
		 */
		public void setAnalysisName(Model model) {
			String analysisName = model.getGeneratedAnalysisName();
			
			this.txtTableName.setText(analysisName);
		}
		
		/**
		 * Set the select library butten enabled property
		 * 
		 * @param bEnabled Enabled property for button
		 */
		public void setSelectLibraryEnabled(boolean bEnabled) {
			this.btnSelectLibrary.setEnabled(bEnabled);
		}

		/**
		 * Set the select output library butten enabled property
		 * 
		 * @param bEnabled Enabled property for button
		 */
		public void setSelectOutputLibraryEnabled(boolean bEnabled) {
			this.btnSelectOutputLibrary.setEnabled(bEnabled);
		}

		/**
		 * Sets up the controls for the page
		 * 
		 * @param model Model
		 * @throws ProfitabilityManagementException 
		 */
		private void initialize(IServer server, Model model) throws ProfitabilityManagementException {
			this.server = server;
			this.model = model;
			// Both libraries may be null when the librefs cannot be resolved. The refresh methods
			// then show the stored libref names with a missing image.
			this.analysisTableLibrary = model.getAnalysisTable().getSasLibrary();
			this.outputLibrary = model.getAnalysisTable().getOutputLibrary();
			// The original library and name let tableNameExists accept the table's current name
			// without looking it up on the server.
			this.originalTableLibrary = this.analysisTableLibrary;
			this.originalTableName = model.getAnalysisTable().getSasTableName();
			
			int labelWidth = 100;
			
			// Table name label
			Label labelTableName = new Label(this, SWT.NONE);
			labelTableName.setText(Resources.getString("ModelProperties.Page_AnalysisTableContent.labelTableName.txt"));
			labelWidth = Math.max(labelWidth, labelTableName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Table name text field
			this.txtTableName = new Text(this, SWT.BORDER | SWT.SINGLE);
			this.txtTableName.setText(model.getAnalysisTable().getSasTableName());
			// The limit of 32 characters keeps the name within the length a SAS table name allows.
			this.txtTableName.setTextLimit(32);
			this.txtTableName.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updatePageStatus();
				}
			});
			
			// Library label
			Label labelLibrary = new Label(this, SWT.NONE);
			labelLibrary.setText(Resources.getString("ModelProperties.Page_AnalysisTableContent.labelLibrary.txt"));
			labelWidth = Math.max(labelWidth, labelLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Library text field
			this.labelSelectedLibrary = new ImageTextLabel(this, SWT.NONE);
						
			// Button parameters
			int buttonWidth = 90;
				
			// Select library button
			this.btnSelectLibrary = new Button(this, SWT.PUSH);
			this.btnSelectLibrary.setText(Resources.getString("ModelProperties.Page_AnalysisTableContent.btnSelectLibrary.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnSelectLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add select library button click handler
			this.btnSelectLibrary.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						selectViewLibrary();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
			
			// Output library label
			Label labelOutputLibrary = new Label(this, SWT.NONE);
			labelOutputLibrary.setText(Resources.getString("ModelProperties.Page_AnalysisTableContent.labelOutputLibrary.txt"));
			labelWidth = Math.max(labelWidth, labelOutputLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Output library text field
			this.labelSelectedOutputLibrary = new ImageTextLabel(this, SWT.NONE);
	
			// Select output library button
			this.btnSelectOutputLibrary = new Button(this, SWT.PUSH);
			this.btnSelectOutputLibrary.setText(Resources.getString("ModelProperties.Page_AnalysisTableContent.btnSelectOutputLibrary.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnSelectOutputLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add select output library button click handler
			this.btnSelectOutputLibrary.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						selectOutputLibrary();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
			
			// Initialize the controls on this page
			this.setLayout(new FormLayout());
			// Constrols
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			FormAttachment attachLeftText = new FormAttachment(0, labelWidth + 3);
			
			// Table name text field
			FormData data = new FormData();
			// Both library rows and the name field end 3 pixels left of the select library button,
			// so their right edges line up.
			data.right = new FormAttachment(btnSelectLibrary, -3);	// Right end
			data.left = attachLeftText;		// Left end
			data.top = outerMarginTL;
			this.txtTableName.setLayoutData(data);
			
			// Table name label
			data = new FormData();
			data.left = outerMarginTL;		// Left end
			data.top = new FormAttachment(this.txtTableName, 3, SWT.TOP);		// Top end
			data.right = new FormAttachment(this.txtTableName, -3);		// Right end
			labelTableName.setLayoutData(data);
			
			// Library text field
			data = new FormData();
			data.right = new FormAttachment(btnSelectLibrary, -3);	// Right end
			data.left = attachLeftText;		// Left end
			data.top = new FormAttachment(this.txtTableName, 3);		// Top end
			// Both library rows are bounded by the bottom of the table name field plus 25 pixels,
			// so they have the same height.
			data.bottom = new FormAttachment(this.txtTableName, 25, SWT.BOTTOM);		// Bottom end
			this.labelSelectedLibrary.setLayoutData(data);

			// Library label
			data = new FormData();
			data.left = outerMarginTL;		// Left end
			data.top = new FormAttachment(this.labelSelectedLibrary, 3, SWT.TOP);		// Top end
			data.right = new FormAttachment(this.labelSelectedLibrary, -3);		// Right end
			labelLibrary.setLayoutData(data);
			
			// Select library button
			data = new FormData();
			data.top = new FormAttachment(this.labelSelectedLibrary, 0, SWT.TOP);
			data.bottom = new FormAttachment(this.labelSelectedLibrary, 0, SWT.BOTTOM);
			data.left = new FormAttachment(100, -buttonWidth);
			data.right = outerMarginBR;
			this.btnSelectLibrary.setLayoutData(data);
			
			// Output library text field
			data = new FormData();
			data.right = new FormAttachment(btnSelectOutputLibrary, -3);		// Right end
			data.left = attachLeftText;		// Left end
			// The output library row's top is attached to the library row, but its bottom uses the
			// same reference as the library row. How tall it is depends on how FormLayout resolves
			// the two attachments.
			data.top = new FormAttachment(labelSelectedLibrary, 3);		// Top end
			data.bottom = new FormAttachment(this.labelSelectedLibrary, 25, SWT.BOTTOM);		// Bottom end
			this.labelSelectedOutputLibrary.setLayoutData(data);

			// Output Library label
			data = new FormData();
			data.left = outerMarginTL;		// Left end
			data.top = new FormAttachment(this.labelSelectedOutputLibrary, 3, SWT.TOP);		// Top end
			data.right = new FormAttachment(this.labelSelectedOutputLibrary, -3);		// Right end
			labelOutputLibrary.setLayoutData(data);
			
			// Select output library button
			data = new FormData();
			data.top = new FormAttachment(this.labelSelectedOutputLibrary, 0, SWT.TOP);
			data.bottom = new FormAttachment(this.labelSelectedOutputLibrary, 0, SWT.BOTTOM);
			data.left = new FormAttachment(100, -buttonWidth);
			data.right = outerMarginBR;
			this.btnSelectOutputLibrary.setLayoutData(data);

			// Refresh selected library
			refreshSelectedLibrary();
			// Refresh selected output library
			refreshSelectedOutputLibrary();
		}
	  
	    public ValidationContext isValid() {
	    	// The checks run in a fixed order, and the first failure is returned. The server is
	    	// queried last, only when all local checks pass.
	    	String tableName = txtTableName.getText().trim();	    		   
	    	
	    	//check table name exists
	    	if(tableName.length() == 0) {
				return ValidationContext.Error(
							txtTableName, 
							Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.NoTableName.txt"));			    	
	    	} 
	    	// Reaching this line means tableName is not empty, so charAt(0) cannot fail.
	    	if(!Character.isLetter(tableName.charAt(0))) {
				return ValidationContext.Error(
						txtTableName, 
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.TableNameStartNotLetter.txt"));			    	
	    	} 
	    	if (!AnalysisTable.isNameValid(tableName)) {
	    		return ValidationContext.Error(
						txtTableName, 
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.TableNameInvalidChars.txt"));			    	
	    	}
	    	if(analysisTableLibrary == null) {
				return ValidationContext.Error(
						btnSelectLibrary,
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.NoLibrary.txt"));	    		
	    	} 
	    	if(outputLibrary == null) {
				// This error is attached to btnSelectLibrary, the same as the other library
				// errors.
				return ValidationContext.Error(
						btnSelectLibrary,
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.NoOutputLibrary.txt"));	    		
	    	}	    		    	
	    	
	    	// Check library assignment
	    	if (analysisTableLibrary.getNotAssigned()) {
				return ValidationContext.Error(
						btnSelectLibrary,
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.ViewLibraryNotAssigned.txt"));	    		
	    	}
	    	if (outputLibrary.getNotAssigned()) {
				return ValidationContext.Error(
						btnSelectLibrary,
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.OutputLibraryNotAssigned.txt"));	    		
	    	}
	    	
	    	try {
				if (this.tableNameExists(tableName)) {
					return ValidationContext.Error(txtTableName, 
							Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.TableNameExists.txt"));				
				}
			} catch (ProfitabilityManagementException e) {
				ExceptionHandler.showPMException(this.getShell(), Resources.getString("ModelProperties.Page.IsValid.ERROR.txt"), e);
				
				return ValidationContext.Error(
						txtTableName,
						Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.TableNameExists.txt"));
			}
	    	
	    	return ValidationContext.Valid;
		}
		
	    /**
	     * To be overridden by subclasses; does nothing by default.
	     */
		protected void updatePageStatus() {
			// do nothing;
		}
		
	    /**
	     * Used to copy any selections and copies it from the controls on the page and set them in the model
	     */
	    protected void commitChanges() {
	    	// The model is updated only when both libraries are set and the name is not blank.
	    	// Otherwise the analysis table keeps its old values.
	    	if (analysisTableLibrary != null && outputLibrary != null &&
	    		txtTableName.getText().trim().length() != 0) {
		    	model.getAnalysisTable().setRepositoryId(analysisTableLibrary.getRepository().getId());
		    	model.getAnalysisTable().setLibrefName(analysisTableLibrary.getLibref());
		    	model.getAnalysisTable().setSasTableName(txtTableName.getText().trim());
	
		    	model.getAnalysisTable().setOutputLibrefName(outputLibrary.getLibref());
	    	}
	    }
	    
	    /**
	     * Test if a table already exists
	     * 
	     * @param tableName Name of table to test
	     * @return Boolean to indicate presence of table
	     * @throws ProfitabilityManagementException 
	     */
		private boolean tableNameExists(String tableName) throws ProfitabilityManagementException {
			// Test if table name refferences the original table
			if (this.originalTableLibrary == this.analysisTableLibrary &&
				tableName.equalsIgnoreCase(this.originalTableName)) {
				return false;
			} else {
				return PhysicalTable.doesTableExist(this.server, this.analysisTableLibrary, tableName);
			}
		}
		
		/**
		 * Handle a click on the select view library button
		 */
		private void selectViewLibrary() throws ProfitabilityManagementException {
			// The warning is shown only when a library was already chosen and transaction tables
			// exist. Answering No keeps the current library.
			if (this.analysisTableLibrary != null) {			
				int numberOfTransactionTables = 0;
				// Get information about all transaction tables to check
				// if any transaction tables are already defined
				Iterator iTransactionsGroup = model.getTransactionTableGroups().iterator();
				while(iTransactionsGroup.hasNext()) {
			        TransactionTableGroup group = (TransactionTableGroup)iTransactionsGroup.next();
			        numberOfTransactionTables += group.getTables().size();
				}
				
				// If library was selected a second time and transaction tables are defined
				// inform user about the impact of a library change
				if (numberOfTransactionTables > 0) {
					// Give a warning about selecting a new table
					MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.NO);
					msg.setText(Application.getInstance().getWindowTitle());
					msg.setMessage(Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.LibraryChanged.txt"));
			        if (msg.open() == SWT.NO) {
						return;
			        }
				}
			}
			
			// Open select library window
			SelectLibrary dlg = new SelectLibrary(this.getShell(), this.server);
			int response = dlg.open();
			if (response == Window.OK) {
				// get selected library
				SASLibrary library = dlg.getSelectedLibrary();
				// Check if library is of type BASE
				if (library.isBaseSASEngine() == false) {
					// Show error and cancel the window
					MessageBox msg = new MessageBox(this.getShell(), SWT.OK | SWT.ICON_ERROR);
			        msg.setText(Application.getInstance().getWindowTitle());
			        msg.setMessage(Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.ViewLibraryMustBeSAS.txt"));
			        msg.open();
					return;
				} 
					
				// Remember selected library
				this.analysisTableLibrary = dlg.getSelectedLibrary();
				// Show the new library name in the application
				this.refreshSelectedLibrary();
				
				// When no output library is set yet, the output library defaults to the new
				// analysis library.
				if (this.outputLibrary == null) {
					this.outputLibrary = this.analysisTableLibrary;
					// Show the new library name in the application
					this.refreshSelectedOutputLibrary();
				}
				
				// Change page status (parent dialog box)
				updatePageStatus();
			}
		}
		
		/**
		 * Handle a click on the select output library button
		 */
		private void selectOutputLibrary() throws ProfitabilityManagementException {
			if (this.outputLibrary != null) {
				int numberOfTransactionTables = 0;
				// Get information about all transaction tables to check
				// if any transaction tables are already defined
				Iterator iTransactionsGroup = model.getTransactionTableGroups().iterator();
				while(iTransactionsGroup.hasNext()) {
			        TransactionTableGroup group = (TransactionTableGroup)iTransactionsGroup.next();
			        numberOfTransactionTables += group.getTables().size();
				}
				
				// If library was selected a second time and transaction tables are defined
				// inform user about the impact of a library change
				if (numberOfTransactionTables > 0) {
					// Give a warning about selecting a new table
					MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.NO);
					msg.setText(Application.getInstance().getWindowTitle());
					msg.setMessage(Resources.getString("ModelProperties.Page_AnalysisTableContent.Error.LibraryChanged.txt"));
			        if (msg.open() == SWT.NO) {
						return;
			        }
				}
			}			
	
			// Open select library window
			SelectLibrary dlg = new SelectLibrary(this.getShell(), this.server);
			int response = dlg.open();
			if (response == Window.OK) {
				// Remember selected library
				this.outputLibrary = dlg.getSelectedLibrary();
				// Show the new library name in the application
				this.refreshSelectedOutputLibrary();
				// Change page status (parent dialog box)
				updatePageStatus();
			}
		}

		/**
		 * Get and display the selected transaction analysisTableLibrary
		 * @throws ProfitabilityManagementException 
		 */
		private void refreshSelectedLibrary() throws ProfitabilityManagementException {
			boolean bLibraryBlank = false;
			boolean bLibraryMissing = false;
			
			if (this.analysisTableLibrary == null) {
				AnalysisTable analysisTable = this.model.getAnalysisTable();
				// When the libref cannot be resolved, its stored name is shown with a missing
				// image. A blank libref shows no image at all.
				if (analysisTable.isLibrefMissing()) {
					if (analysisTable.getLibrefName().length() == 0) {
						bLibraryBlank = true;
					}
					this.labelSelectedLibrary.setText(analysisTable.getLibrefName());
					bLibraryMissing = true;
				} else {
					// Ampersands are doubled so the label shows them as text.
					this.labelSelectedLibrary.setText(analysisTable.getName().replaceAll("&", "&&"));
				}
			} else {
				// Show the selected analysisTableLibrary
				this.labelSelectedLibrary.setText(this.analysisTableLibrary.getName().replaceAll("&", "&&"));
				// Set tooltip
				this.labelSelectedLibrary.setToolTipText(
						MessageFormat.format(
								Resources.getString("ModelProperties.Library.Tooltip.fmt"), 
								this.analysisTableLibrary.getRepository().getName())
					);
			}
			
			// Show image
			if (bLibraryBlank) {
				this.labelSelectedLibrary.setImage("");
			} else if (bLibraryMissing) {
				this.labelSelectedLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, "_Missing", 1));
			}
			else {
				this.labelSelectedLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, 1));
			}
		}

		/**
		 * Get and display the selected output library
		 * @throws ProfitabilityManagementException 
		 */
		private void refreshSelectedOutputLibrary() throws ProfitabilityManagementException {
			boolean bLibraryBlank = false;
			boolean bLibraryMissing = false;
			
			if (this.outputLibrary == null) {
				AnalysisTable analysisTable = this.model.getAnalysisTable();
				if (analysisTable.isLibrefMissing()) {
					// The output label uses the analysis table's libref-missing flag, but it shows
					// the output libref name.
					if (analysisTable.getOutputLibrefName().length() == 0) {
						bLibraryBlank = true;
					}
					this.labelSelectedOutputLibrary.setText(analysisTable.getOutputLibrefName());
					bLibraryMissing = true;
				} else {
					this.labelSelectedOutputLibrary.setText(analysisTable.getName().replaceAll("&", "&&"));
				}
			} else {
				// Show the selected output library
				this.labelSelectedOutputLibrary.setText(this.outputLibrary.getName().replaceAll("&", "&&"));
				// Set tooltip
				this.labelSelectedOutputLibrary.setToolTipText(
						MessageFormat.format(
								Resources.getString("ModelProperties.Library.Tooltip.fmt"), 
								this.outputLibrary.getRepository().getName())
					);
			}
			
			// Show image
			if (bLibraryBlank) {
				this.labelSelectedOutputLibrary.setImage("");
			} else if (bLibraryMissing) {
				this.labelSelectedOutputLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, "_Missing", 1));
			}
			else {
				this.labelSelectedOutputLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, 1));
			}
		}
		
		/**
		 * Selected library for the analysis table
		 */
		private SASLibrary analysisTableLibrary = null;
		/**
		 * Library of the analysis table when the page was opened
		 */
		private SASLibrary originalTableLibrary = null;
		/**
		 * Name of the analysis table when the page was opened
		 */
		private String originalTableName = "";
		/**
		 * Selected output library
		 */
		private SASLibrary outputLibrary = null;
		
		/**
		 * Table name text field
		 */
		protected Text txtTableName;
		/**
		 * Select library button
		 */
		protected Button btnSelectLibrary;
		/**
		 * Select output library button
		 */
		protected Button btnSelectOutputLibrary;
		
		/**
		 * Selected library field
		 */
		private ImageTextLabel labelSelectedLibrary;
		/**
		 * Selected output library field
		 */
		private ImageTextLabel labelSelectedOutputLibrary;
	}
	
	/**
	 * 
	 * Properties page
	 *
	 *
	 */
	private static class Page_DataLocation extends Composite implements IDialogPage {

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param server
		 * @param model
		 */
		public Page_DataLocation(Composite parent, 
								IServer server, 
								Model model) {
			super(parent, SWT.NONE);
			
			initialize(server, model);
		}
	
		/**
		 * Return the window control (this)
		 */
		public Control getControl() {
			return this;
		}
		
		/**
		 * Setup the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			// Create content control
			this.content = new Page_DataLocationContent(this, server, model);
			
			// Setup window
			setLayout(new FormLayout());
			// User Constrols
			FormData data = new FormData();
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom  = new FormAttachment(100, -9);
			this.content.setLayoutData(data);
		}
		
		/**
		 * Check if page is valid
		 */
		public ValidationContext isValid() {
			return content.isValid();
		}
		
		/**
		 * Commit changes made to the page
		 */
		public void commitChanges() {
			content.commitChanges();
		}
		
		/**
		 * Content control on page
		 */
		private Page_DataLocationContent content;
	}
	
	/**
	 * 
	 * Properties page content
	 * 
	 *
	 */
	public static class Page_DataLocationContent extends Composite {	
		/**
		 * Constructor
		 * 
		 * @param parent Parent widget
		 * @param server SAS Metadata Server
		 * @param model Model
		 */
		public Page_DataLocationContent(Composite parent, 
										IServer server,
										Model model) {
			super(parent, SWT.NONE);
		
			// Initialize the page
			initialize(server, model);
		}
		
		/**
		 * Initialize the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			this.server = server;
			this.model = model;
			
			int labelWidth = 100;
			
			// Server folder label
			Label labelServerFolder = new Label(this, SWT.NONE);
			labelServerFolder.setText(Resources.getString("ModelProperties.Page_DataLocationContent.labelServerFolder.txt"));
			labelWidth = Math.max(labelWidth, labelServerFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Server folder text field
			this.txtServerFolder = new Text(this, SWT.BORDER | SWT.SINGLE);
			this.txtServerFolder.setText(model.getServerFolder());
			this.txtServerFolder.setTextLimit(255);
			// Both folder fields are disabled. Their values come from the model or from
			// setDefaultFolderNames, not from typing.
			this.txtServerFolder.setEnabled(false);
			this.txtServerFolder.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updatePageStatus();
				}
			});
			
			// Metadata folder label
			Label labelMetadataFolder = new Label(this, SWT.NONE);
			labelMetadataFolder.setText(Resources.getString("ModelProperties.Page_DataLocationContent.labelMetadataFolder.txt"));
			labelWidth = Math.max(labelWidth, labelMetadataFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
				
			// Metadata folder text field
			this.txtMetadataFolder = new Text(this, SWT.BORDER | SWT.SINGLE);
			this.txtMetadataFolder.setText(model.getMetadataFolder());
			this.txtMetadataFolder.setTextLimit(255);
			this.txtMetadataFolder.setEnabled(false);
			this.txtMetadataFolder.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updatePageStatus();
				}
			});
			this.txtMetadataFolder.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					txtMetadataFolder.selectAll();
				}
				
				public void focusLost(FocusEvent e) {
				}
			});
			
			// Initialize the controls on this page
			this.setLayout(new FormLayout());
			// Constrols
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			FormAttachment attachLeftText = new FormAttachment(0, labelWidth + 3);
			
			// Server folder text field
			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;		// Left end
			data.right = outerMarginBR;		// Right end
			this.txtServerFolder.setLayoutData(data);
			
			// Server folder label
			data = new FormData();
			data.top = new FormAttachment(this.txtServerFolder, 3, SWT.TOP);		// Top end
			data.left = outerMarginTL;		// Left end
			data.right = new FormAttachment(this.txtServerFolder, -3);		// Right end
			labelServerFolder.setLayoutData(data);
			
			// Metadata folder text field
			data = new FormData();
			data.top = new FormAttachment(this.txtServerFolder, 3);		// Top end
			data.left = attachLeftText;		// Left end
			data.right = outerMarginBR;		// Right end
			this.txtMetadataFolder.setLayoutData(data);
			
			// Metadata folder label
			data = new FormData();
			data.top = new FormAttachment(this.txtMetadataFolder, 3, SWT.TOP);		// Top end
			data.left = outerMarginTL;		// Left end
			data.right = new FormAttachment(this.txtMetadataFolder, -3);		// Right end
			labelMetadataFolder.setLayoutData(data);
		}
		
	    public ValidationContext isValid() {
	    	// The folder fields are checked without trimming, so text made only of spaces passes.
	    	if (this.txtServerFolder.getText().length() == 0) {
				return ValidationContext.Error(
						txtServerFolder,
						Resources.getString("ModelProperties.Page_DataLocationContent.Error.NoServerFolder.txt"));
	    	} else if (this.txtMetadataFolder.getText().length() == 0) {
				return ValidationContext.Error(
						txtMetadataFolder, 
						Resources.getString("ModelProperties.Page_DataLocationContent.Error.NoMetadataFolder.txt"));
	    	}
	    	
	    	return ValidationContext.Valid;
		}
		
		/**
		 * Fill the server and metadata folder fields with generated default names
		 */
	    public void setDefaultFolderNames(Model model) throws ProfitabilityManagementException {
	    	String strSubfolder = model.getGeneratedSubfolderName();
	    		    	
	        SasWorkspaceService service = new SasWorkspaceService(this.server);
	        
	        try {
				// Compose full name and set it in the field
				this.txtServerFolder.setText(
						service.combinePath(this.server.getServerConfiguration().getModelDataRootFolder(), strSubfolder));
				// Get the unused folder name for the model and set it in the field
				this.txtMetadataFolder.setText(model.getGeneratedMetadataFolder(server, strSubfolder));
				// Update page status
				updatePageStatus();
			} catch (ProfitabilityManagementException e) {
				log.error(e);
				
				throw e;
			}
	    }
	    
		/**
		 * Fill the server and metadata folder fields with generated default names,
		 * taking the given models into account
		 */
	    public void setDefaultFolderNames(Model model, Collection models) throws ProfitabilityManagementException {
	    	String strSubfolder = model.getGeneratedSubfolderName();
	    		    	
	        SasWorkspaceService service = new SasWorkspaceService(this.server);
	        
	        try {
				// Compose full name and set it in the field
				this.txtServerFolder.setText(
						service.combinePath(this.server.getServerConfiguration().getModelDataRootFolder(), strSubfolder));
				// Get the unused folder name for the model and set it in the field
				this.txtMetadataFolder.setText(model.getGeneratedMetadataFolder(server, strSubfolder, models));
				// Update page status
				updatePageStatus();
			} catch (ProfitabilityManagementException e) {
				log.error(e);
				
				throw e;
			}
	    }
	    
		/**
		 * To be overridden by subclasses; does nothing by default.
		 */
		protected void updatePageStatus() {
			// do nothing
		}
		
	    /**
	     * Used to copy any selections and copies it from the controls on the page and set them in the model
	     */
	    protected void commitChanges() {
	    	this.model.setServerFolder(this.txtServerFolder.getText());
	    	this.model.setMetadataFolder(this.txtMetadataFolder.getText());
	    }
	    
	    /**
	     * Logger for this class
	     */
	    private static final Log log = LogFactory.getLog(ModelProperties.class);
	    
		/**
		 * SAS Metadata Server
		 */
		protected IServer server;
		/**
		 * Model that is edited
		 */
		protected Model model;
		
		/**
		 * Server folder text field
		 */
		protected Text txtServerFolder;
		/**
		 * Metadata folder text field
		 */
		protected Text txtMetadataFolder;
	}
	
	/**
	 * 
	 * Properties page
	 *
	 *
	 */
	private static class Page_BehaviorTable extends Composite implements IDialogPage {

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param server
		 * @param model
		 */
		public Page_BehaviorTable(Composite parent, 
									IServer server, 
									Model model) {
			super(parent, SWT.NONE);
			
			initialize(server, model);
		}
	
		/**
		 * Return the window control (this)
		 */
		public Control getControl() {
			return this;
		}
		
		/**
		 * Setup the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			// Create content control
			this.content = new Page_BehaviorTableContent(this, server, model);
			
			// Setup window
			setLayout(new FormLayout());
			// User Constrols
			FormData data = new FormData();
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom  = new FormAttachment(100, -9);
			this.content.setLayoutData(data);
		}
		
		/**
		 * Check if page is valid
		 */
		public ValidationContext isValid() {
			return content.isValid();
		}
		
		/**
		 * Commit changes made to the page
		 */
		public void commitChanges() {
			content.commitChanges();
		}
		
		/**
		 * Content control on page
		 */
		private Page_BehaviorTableContent content;
	}
	
	/**
	 * 
	 * Properties page content
	 * 
	 *
	 */
	public static class Page_BehaviorTableContent extends Composite {	
		/**
		 * SAS Metadata Server
		 */
		protected IServer server;
		/**
		 * Model that is edited
		 */
		protected Model model;
		
		/**
		 * Constructor
		 * 
		 * @param parent Parent widget
		 * @param server SAS Metadata Server
		 * @param model Model
		 */
		public Page_BehaviorTableContent(Composite parent, 
										IServer server,
										Model model) {
			super(parent, SWT.NONE);
		
			// Initialize the page
			try {
				initialize(server, model);
			} catch (ProfitabilityManagementException e) {
        		StringBuffer buffer = new StringBuffer();
    			buffer.append(Resources.getString("ModelProperties.Initiliaze.ERROR.txt"));
    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
    			
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
			}
		}
		
		/**
		 * Sets up the controls for the page
		 * 
		 * @param model Model
		 * @throws ProfitabilityManagementException 
		 */
		private void initialize(IServer server, Model model) throws ProfitabilityManagementException {
			this.server = server;
			this.model = model;		
			//initialize behavior table if one is already selected on properties dialog
			if (model.getBehaviorTable() != null) {
				// The page edits a copy of the behavior table. The model's own table changes only
				// in commitChanges.
				this.selectedTable = new BehaviorTable(model.getBehaviorTable());
			}
			
			int labelWidth = 100;
			
			// Name label
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.labelName.txt"));
			labelWidth = Math.max(labelWidth, labelName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			// Behavior table name field
			this.txtName = new ImageTextLabel(this, SWT.NONE);
		
			// Button parameters
			int buttonWidth = 90;
			
			// Table select button
			this.btnSelectTable = new Button(this, SWT.PUSH);
			this.btnSelectTable.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.btnSelectTable.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnSelectTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add select table button click handler
			this.btnSelectTable.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						selectTable();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
			
			// Preview button 
			this.btnPreviewData = new Button(this, SWT.PUSH);
			this.btnPreviewData.setText(Resources.getString("ModelProperties.btnPreviewData.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnPreviewData.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add Preview button click handler
			this.btnPreviewData.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						previewTable();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});
			
			// Columns label
			Label labelColumns = new Label(this, SWT.NONE);
			labelColumns.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.labelColumns.txt"));
 
			// Columns table
			this.tblColumns = new Table(this, SWT.BORDER);
			this.tblColumns.setHeaderVisible(true);
			this.tblColumns.setLinesVisible(true);

			// Init the column headers
			TableColumn column = new TableColumn(this.tblColumns, SWT.NONE);
			column.setWidth(200);
			column.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.colColumn.txt"));
							
			column = new TableColumn(this.tblColumns, SWT.NONE);
			column.setWidth(200);
			column.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.colMapTo.txt"));

			// Initialize the controls on this page
			this.setLayout(new FormLayout());
			// Constrols
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			FormAttachment attachLeftText = new FormAttachment(0, labelWidth + 3);
			
			// Name label
			FormData data = new FormData();
			data.top = new FormAttachment(this.txtName, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(this.txtName, -3);
			labelName.setLayoutData(data);
			
			// Name text field
			data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = new FormAttachment(this.btnSelectTable, -3);
			// The name row is fixed at 22 pixels high, and both buttons share the same height.
			data.bottom = new FormAttachment(0, 22);
			this.txtName.setLayoutData(data);
			
			// Preview button
			data = new FormData();
			data.top = outerMarginTL;
			data.left = new FormAttachment(100, -buttonWidth);
			data.right = outerMarginBR;
			data.bottom  = new FormAttachment(0, 22);
			this.btnPreviewData.setLayoutData(data);
			
			// Table select button
			data = new FormData();
			data.top = outerMarginTL;
			data.bottom  = new FormAttachment(0, 22);
			data.left = new FormAttachment(btnPreviewData, -buttonWidth, SWT.LEFT);
			data.right = new FormAttachment(btnPreviewData, -4);
			this.btnSelectTable.setLayoutData(data);

			// Columns label
			data = new FormData();
			// The columns label is placed 18 pixels below the name label.
			data.top = new FormAttachment(labelName, 18);
			data.left = outerMarginTL;
			data.right = outerMarginBR;
			labelColumns.setLayoutData(data);

			// Columns table 
			data = new FormData();
			data.top = new FormAttachment(labelColumns, 3);
			data.left = outerMarginTL;
			data.right = outerMarginBR;
			data.bottom  = outerMarginBR;
			this.tblColumns.setLayoutData(data);

			// Fill controls with the data
			refreshBehaviorTable();
		}
		
	    /**
	     * This page has no checks of its own and always reports valid.
	     */
	    public ValidationContext isValid() {		    	
	    	return ValidationContext.Valid;
		}
		
	    /**
	     * To be overridden by subclasses; does nothing by default.
	     */
		protected void updatePageStatus() {
			
		}
		
	    /**
	     * Used to copy any selections and copies it from the controls on the page and set them in the model
	     */
	    protected void commitChanges() {
	    	// A new table is set on the model directly. Otherwise the edited copy is copied into
	    	// the existing object, so other references to the model's behavior table stay valid.
	    	if (model.getBehaviorTable() == null) {
	    		model.setBehaviorTable(selectedTable);
	    	}
	    	else { selectedTable.copyTo(model.getBehaviorTable());
	    	}
	    }
	    
		/** 
		 * Requested to preview the behavior table
		 */
		private void previewTable() throws ProfitabilityManagementException {
			PreviewInputBehaviorTableDialog data = new PreviewInputBehaviorTableDialog(this.getShell(), server, selectedTable.getPhysicalTable());						
			data.open();
		}
		
		/**
		 * Handle a click on behavior table select button
		 */
		private void selectTable() throws ProfitabilityManagementException {
			// When summary reports exist, the user must confirm before the behavior table is
			// changed. Answering No leaves everything as it is.
			if (model.getSummaryReports().isEmpty() == false) {
				// Give a warning about selecting a new table
				MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
				msg.setText(Application.getInstance().getWindowTitle());
				msg.setMessage(Resources.getString("ModelProperties.Page_BehaviorTable.Change.Warning.txt"));
		        if (msg.open() == SWT.NO) {
		            return;
		        }
			}		
			
	        // Open a window to ask for the behavior table to use
	        SelectTable dlg = new SelectTable(this.getShell(), server);
	        int response = dlg.open();
	        if (response == Window.OK) {
	        	// Prefill column mapping
	        	PhysicalTable table = dlg.getSelectedTable();	        	
	        		        		        	
	        	// Picking the same libref and table name again, ignoring case, keeps the current
	        	// object and its column mappings. Only a different table is rebuilt and mapped
	        	// again.
	        	if (this.selectedTable == null || 
	        		table.getSasLibrary().getLibref().equalsIgnoreCase(this.selectedTable.getLibrefName()) == false ||
	        		table.getSasTableName().equalsIgnoreCase(this.selectedTable.getSasTableName()) == false) {
	        		// Reinitialize the table if in new the table is used
	        		this.selectedTable = new BehaviorTable(this.model, table);
	        		// try to map the behavior table columns automatically to transaction table column
	        		this.prefillColumnMapping();
	        		// Update on-screen data
	        		this.refreshBehaviorTable();
	        		// Give model status (dialog box)
					updatePageStatus();
	        	}
	        }			
	    }
		
		/**
		 * Updates behavior table on the screen
		 * 
		 */
		private void refreshBehaviorTable() throws ProfitabilityManagementException {
			// Show the image
			if (selectedTable == null) {
				this.txtName.setImage("");
			} else if (selectedTable.isTableMissing()) {
				this.txtName.setImage(ItemImages.createImage(
						this.getShell().getDisplay(), BehaviorTable.class, "_Missing", 1));
			} else {
				this.txtName.setImage(ItemImages.createImage(
						this.getShell().getDisplay(), BehaviorTable.class, 1));
			}
			
			// Update table name
			if (selectedTable == null) {
				this.txtName.setText("");
				this.txtName.setToolTipText("");
				// Disable preview button
				this.btnPreviewData.setEnabled(false);
			} else {
				this.txtName.setText(selectedTable.getName().replaceAll("&", "&&"));
				// Set tooltip
				this.txtName.setToolTipText(
						MessageFormat.format(
								Resources.getString("ModelProperties.Table.Tooltip.fmt"), 
								selectedTable.getRepositoryName(), 
								selectedTable.getLibraryName())
					);
				// Enable preview button
				this.btnPreviewData.setEnabled(true);
			}

			// Dispose of the cell editors (the combos lists)
			Iterator iEditor = this.tableEditors.iterator();
			while (iEditor.hasNext()) { 
				TableEditor editor = (TableEditor)iEditor.next();
				editor.getEditor().dispose(); 
				editor.dispose(); 
			}
			tableEditors.clear();
			
			// Clear all rows from the table
			tblColumns.removeAll();

			// Create the rows
			createTableRows();
		}
		
		/**
		 * Creates all the rows in the table.
		 * 
		 * @throws ProfitabilityManagementException
		 */
		private void createTableRows() throws ProfitabilityManagementException {
			// Redraw is always turned back on, even when building a row throws.
			try
			{
				// Supress refresh of the control while creating the rows
				tblColumns.setRedraw(false);
				// Add each row
				addTableRow(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.rowId.txt"), ColumnId_Id);
				addTableRow(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.rowName.txt"), ColumnId_Name);
				addTableRow(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.rowUnitValue.txt"), ColumnId_UnitValue);
				addTableRow(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.rowTotalValue.txt"), ColumnId_TotalValue);
				// The order of these calls fixes the row order shown. Each row keeps its column id
				// as item data.
				addTableRow(Resources.getString("ModelProperties.Page_BehaviorTableContent.tblColumns.rowPeriod.txt"), ColumnId_Period);
			} finally {
				// Re-enable refresh of the table
				tblColumns.setRedraw(true);
			}
		}
		
		/**
		 * Adds a behavior table row.
		 * @param columnName
		 * @throws ProfitabilityManagementException 
		 */
		private void addTableRow(String columnName, short columnId) throws ProfitabilityManagementException {
			String[] rowValues = new String[2];
			
			rowValues[0] = columnName;
			rowValues[1] = getColumnValue(columnId);

			TableItem tableItem = new TableItem(this.tblColumns, SWT.NONE);
			tableItem.setText(rowValues);
			// The column id is stored on the row and read back later by the popup handlers to find
			// out which mapping to change.
			tableItem.setData(new Short(columnId));
						
			// Set the row height on first column
			Image image = new Image(null, 1, TableRowHeight);
			tableItem.setImage(image);
			
			// Don't show combo when table is missing
			if (this.selectedTable != null && this.selectedTable.isTableMissing() == false) {
				// Now stick in a combo
				TableEditor editor = new TableEditor(this.tblColumns);
				PopupCombo combo = new PopupCombo(this.tblColumns, SWT.NONE);
				combo.setData(tableItem);
				combo.setText(rowValues[1]);	
				// Show the selected image
				combo.setImage(getColumnImage(columnId));
				// Add the select handler
				combo.addSelectionListener(new IGenericListener() {
					public void handleEvent(IGenericEvent event) {
						PopupCombo control = (PopupCombo)event.getSender();
						
						try {
							// Select column using popup control
							selectColumnMapping(control);
						} catch (ProfitabilityManagementException e) {
							StringBuffer buffer = new StringBuffer();
			    			buffer.append(Resources.getString("ModelProperties.Select.Column.Mapping.ERROR.txt"));
			    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
			    			
							ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
						}
					}
				});
				
				// Place the combodrop by calculating the row's widget
				editor.grabHorizontal = true;
				// The combo is placed in column 1, the mapping column, and fills its width.
				editor.setEditor(combo, tableItem, 1);			
				// Add to list of combos	
				tableEditors.add(editor);
			}
		}		
	
		/**
		 * Gets the current value of a column
		 * @param columnId
		 * @return Column name mapped to the column id
		 */
		private String getColumnValue(short columnId) {
			// With no table every mapping reads as empty. This also applies to ids that are not in
			// the list.
			if (selectedTable == null) {
	    		return "";
	    	}
			
			switch (columnId) {
			case ColumnId_Id:
				return selectedTable.getColId();
			case ColumnId_Name:
				return selectedTable.getColName();
			case ColumnId_UnitValue:
				return selectedTable.getColUnitValue();
			case ColumnId_TotalValue:
				return selectedTable.getColTotalValue();
			case ColumnId_Period:
				return selectedTable.getColPeriod();
			}
			return "";
		}
		
		/**
		 * Sets the column in the table
		 * 
		 * @param columnId
		 * @param column
		 */
		private void setColumnValue(short columnId, Column column) {
			// Without a table nothing is stored. A null column clears the mapping to an empty
			// name.
			if (selectedTable == null) {
	    		return;
	    	}
			
			String columnName = "";
			if (column != null) {
				columnName = column.getSasColumnName();
			}
			
			switch (columnId) {
			case ColumnId_Id:
				selectedTable.setColId(columnName); break;
			case ColumnId_Name:
				selectedTable.setColName(columnName); break;
			case ColumnId_UnitValue:
				selectedTable.setColUnitValue(columnName); break;
			case ColumnId_TotalValue:
				selectedTable.setColTotalValue(columnName); break;
			case ColumnId_Period:
				selectedTable.setColPeriod(columnName); break;
			}
		}
		
		/**
		 * Returns the image for the selected column.
		 * 
		 * @param columnId
		 * @return Image
		 * @throws ProfitabilityManagementException 
		 */
		private String getColumnImage(short columnId) throws ProfitabilityManagementException {
			if (selectedTable == null) {
	    		return "";
	    	}
	    	
			// Check for missing table
			if (this.selectedTable.isTableMissing()) {
				// Every mapping shows the missing image when the table is gone, when the mapping
				// is empty, or when the mapped column no longer exists in the physical table.
				return ItemImages.getImagePath(TransactionTableColumn.class, "_Missing", 1);
			} else {
				// Get the column name
				String value = getColumnValue(columnId);
				
				// Check for empty column name
				if (value == null || value.length() == 0) {
					return ItemImages.getImagePath(TransactionTableColumn.class, "_Missing", 1);
				} else {
					// Get physical table
					PhysicalTable table = this.selectedTable.getPhysicalTable();
					Column column = table.getColumnByName(value);
					if (column == null) {
						// Column is missing
						return ItemImages.getImagePath(TransactionTableColumn.class, "_Missing", 1);
					} else {
						// Return column image
						return ItemImages.getImagePath(column, 1);
					}
				}
			}
		}
		
		/**
		 * Test if the column type is a valid type for the selected column.
		 * @param column
		 * @param columnId
		 * @return True if the column type fits
		 */
		private boolean isColumnTypeValid(Column column, short columnId) {
			switch (columnId) {
			case ColumnId_Id:
			case ColumnId_Period:
				// Id and period must be character columns (type C), value columns must be numeric
				// (type N), and a name may be of any type. The type is compared ignoring case.
				return column.getSasColumnType().equalsIgnoreCase("C");
			case ColumnId_Name:
				return true;
			case ColumnId_UnitValue:
			case ColumnId_TotalValue:
				return column.getSasColumnType().equalsIgnoreCase("N");
			}
			return false;
		}
		
		/**
		 * Display the popup selection table for selecting a column from a model table
		 * 
		 * @param control
		 * @throws ProfitabilityManagementException 
		 */
		private void selectColumnMapping(PopupCombo control) throws ProfitabilityManagementException {
			// No columns exists on missing table
			if (this.selectedTable.isTableMissing()) {
				return;
			}
			
			// Get selected column
			short columnId = ((Short)((TableItem)control.getData()).getData()).shortValue();
	
			// Get all columns from table
			Collection tableColumns = this.selectedTable.getPhysicalTable().getColumns();
			
			// Create final list with correct columns only
			ArrayList columns = new ArrayList();
			Iterator iColumn = tableColumns.iterator();
			while (iColumn.hasNext()) {
				Column column = (Column)iColumn.next();
				if (isColumnTypeValid(column, columnId)) {
					columns.add(column);
				}
			}
			
			// Determine the size of the control
			Rectangle popupRect = this.getShell().getDisplay().map(
										control.getParent(), 
										null, 
										control.getBounds());
			
			// Create popup control
			final int Popup_Width = 400;

			// Calculate popup size
			popupRect.width = Math.max(popupRect.width, Popup_Width + 3);
			// Create popup table control
			PopupTable popup = new PopupTable(this.getShell());
			// The combo is stored on the popup so both handlers can find the row being edited.
			popup.setData(control);		// Set control for later use in event handlers
			// Prepare event handler
			popup.addPreparePopupListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					PopupTable popup = (PopupTable)event.getSender();
					PopupCombo control = (PopupCombo)popup.getData();
					
					short columnId = ((Short)((TableItem)control.getData()).getData()).shortValue();
					// When the popup opens, the current mapping is found again by name, ignoring
					// case. If it matches no offered column, nothing is selected.
					String value = getColumnValue(columnId);
					ArrayList columns = (ArrayList)columnPopupViewer.getInput();

					Iterator iColumn = columns.iterator();
					while (iColumn.hasNext()) {
						Column column = (Column)iColumn.next();
						if (value.equalsIgnoreCase(column.getSasColumnName())) {			
							// Set selected item
							columnPopupViewer.setSelection(new StructuredSelection(column));
							break;
						} 
					}
				}
			});
			// Selection handler: called each time the user makes a selection in the popup
			popup.addSelectedListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					// Get and check selected item
					IStructuredSelection selected = (IStructuredSelection)columnPopupViewer.getSelection();
					// An empty selection changes nothing.
					if (selected != null && selected.isEmpty() == false) {						
						// Get selected object
						Column selectedColumn = (Column)selected.getFirstElement();
						// Find the original control 
						// (made available in Prepare event)
						PopupTable popup = (PopupTable)event.getSender();
						PopupCombo control = (PopupCombo)popup.getData();
						
						// For multiple buttons, set the column name and refresh the control
						String currentImage;
						String newImage;
						short columnId = ((Short)((TableItem)control.getData()).getData()).shortValue();
						
						try {
							// Get the current column image
							currentImage = getColumnImage(columnId);
							// Set column value
							setColumnValue(columnId, selectedColumn);
							// Get the new column image
							newImage = getColumnImage(columnId);
						} catch (ProfitabilityManagementException e) {
		        			StringBuffer buffer = new StringBuffer();
			    			buffer.append(Resources.getString("ModelProperties.Select.Column.Mapping.ERROR.txt"));
			    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
			    			
							ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
			    			return;
						}
						
						// Only change the image if it was different
						if (newImage != currentImage) {
							control.setImage(newImage);
						}
						
						control.setText(getColumnValue(columnId));	
						
						// Update dialog box status
						updatePageStatus();
					}
				}
			});
			
			// Column widths
			int totalWidth = Math.max(Popup_Width, popupRect.width - 3);
			int nameWidth = (int)(totalWidth / 2.0);	// Name occupies half of the space
			int descWidth = totalWidth - nameWidth;		// Descr takes the rest
			
			// Create popup table control
			Table table = popup.getTable();
			table.setHeaderVisible(true);
			table.setLinesVisible(false);
			// Create the fields
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.columnPopup.colName.txt"));
			column1.setWidth(nameWidth);
			column1.setData("name");
			TableColumn column2 = new TableColumn(table, SWT.LEFT);
			column2.setText(Resources.getString("ModelProperties.Page_BehaviorTableContent.columnPopup.colDescription.txt"));
			column2.setWidth(descWidth);
			column2.setData("description");
			
			// Attach viewer
			columnPopupViewer = new TableViewer(table);
			// The field viewer is shared, and each opening replaces it, so the handlers always use
			// the most recently opened popup.
			columnPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels(new String[] { (String)column1.getData(), (String)column2.getData() });
			columnPopupViewer.setLabelProvider(labels);
			columnPopupViewer.setInput(columns);
			
			// Show the popup at given position
			popup.open(popupRect);
		}
		
		/**
		 * Automatically maps the columns from the selected table to the 
		 * built-in table:
		 *
		 */
		private void prefillColumnMapping() throws ProfitabilityManagementException {
			// Find an id column
			this.prefillColumnMapping(
					Resources.getString("ModelProperties.Page_BehaviorTableContent.PrefillMapping.Id.txt"), 
					ColumnId_Id);
			// Find a name column
			this.prefillColumnMapping(
					Resources.getString("ModelProperties.Page_BehaviorTableContent.PrefillMapping.Name.txt"), 
					ColumnId_Name);
			// Find the unit value column
			this.prefillColumnMapping(
					Resources.getString("ModelProperties.Page_BehaviorTableContent.PrefillMapping.UnitValue.txt"), 
					ColumnId_UnitValue);
			// Find the total value column
			this.prefillColumnMapping(
					Resources.getString("ModelProperties.Page_BehaviorTableContent.PrefillMapping.TotalValue.txt"), 
					ColumnId_TotalValue);
			// Find the period column
			this.prefillColumnMapping(
					Resources.getString("ModelProperties.Page_BehaviorTableContent.PrefillMapping.Period.txt"), 
					ColumnId_Period);
		}
		
		/**
		 * strColumns is a comma-separated list of candidate names, taken from the resources.
		 */
		private void prefillColumnMapping(String strColumns, short columnId) throws ProfitabilityManagementException {
			// Only do processing if no values are selected yet
			String value = getColumnValue(columnId);
			
			// An existing mapping is never overwritten.
			if (value.length() == 0 ) {
				String separator = DefaultPrefillMappingFieldSeparator;
				String[] columns = strColumns.split(separator);
				
				int iColumnNum;
				
				// Try perfect matches
				for (iColumnNum = 0; iColumnNum < columns.length; iColumnNum++) {		
					// Get the name of the to be found column
					Column matchExact = selectedTable.getPhysicalTable().getColumnByName(columns[iColumnNum]);
					if (matchExact != null) {
						// Column matches exact
						setColumnValue(columnId, matchExact);
						return;
					}
	    		}
				
				// Try match throughout the whole string
				for (iColumnNum = 0; iColumnNum < columns.length; iColumnNum++) {		
					// Try to match column to the given name
					Iterator iColumn = selectedTable.getPhysicalTable().getColumns().iterator();
					while (iColumn.hasNext()) {
						Column column = (Column)iColumn.next();
						// Test if the found field contains any parts of the
						// last found column
						if (column.getSasColumnName().indexOf(columns[iColumnNum]) >= 0) { 
							// Prefill the column
							setColumnValue(columnId, column);
							return;
						}
					}
				}
			}
		}
		
		/**
		 * Selected table for the model
		 */
		protected BehaviorTable selectedTable = null;
		
		/**
		 * Table select button
		 */
		protected Button btnSelectTable;
		/**
		 * Behavior table name field
		 */
		private ImageTextLabel txtName;
		
		/**
		 * Column mapping table
		 */
		private Table tblColumns;
		/**
		 * List of table editors (for disposing of them when the rows are rebuilt)
		 */
		private List tableEditors = new ArrayList();
		/**
		 * Preview button
		 */
		private Button btnPreviewData;
		/**
		 * Dialog viewer used by column popup dialog 
		 */
		private TableViewer columnPopupViewer;
		/**
		 * Contants used by the prefill column mapping functionality
		 */
		private static final String DefaultPrefillMappingFieldSeparator = ",";
		/**
		 * Available Column ids
		 */
		private static final short ColumnId_Id = 1;
		/**
		 * These ids are the keys used by the row data and by every switch in this class. They must
		 * stay distinct.
		 */
		private static final short ColumnId_Name = 2;
		private static final short ColumnId_UnitValue = 3;
		private static final short ColumnId_TotalValue = 4;
		private static final short ColumnId_Period = 5;
		/**
		 * The row height, in pixels, set through the row image.
		 */
		private static final short TableRowHeight = 19;
	}
	
	/**
	 * 
	 * Properties page
	 *
	 *
	 */
	private static class Page_DimensionTables extends Composite implements IDialogPage {

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param server
		 * @param model
		 */
		public Page_DimensionTables(Composite parent, 
									IServer server, 
									Model model) {
			super(parent, SWT.NONE);
			
			initialize(server, model);
		}
	
		/**
		 * Return the window control (this)
		 */
		public Control getControl() {
			return this;
		}
		
		/**
		 * Setup the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			// Create content control
			this.content = new Page_DimensionTablesContent(this, server, model);
			
			// Setup window
			setLayout(new FormLayout());
			// User Constrols
			FormData data = new FormData();
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom  = new FormAttachment(100, -9);
			this.content.setLayoutData(data);
		}
		
		/**
		 * Check if page is valid
		 */
		public ValidationContext isValid() {
			return content.isValid();
		}
		
		/**
		 * Commit changes made to the page
		 */
		public void commitChanges() {
			content.commitChanges();
		}
		
		/**
		 * Content control on page
		 */
		private Page_DimensionTablesContent content;
	}
	
	/**
	 * 
	 * Properties page content
	 * 
	 *
	 */
	public static class Page_DimensionTablesContent extends Composite {	
		/**
		 * SAS Metadata Server
		 */
		protected IServer server;
		/**
		 * Model that is edited
		 */
		protected Model model;
		
		/**
		 * Constructor
		 * 
		 * @param parent Parent widget
		 * @param server SAS Metadata Server
		 * @param model Model
		 */
		public Page_DimensionTablesContent(Composite parent, 
										IServer server,
										Model model) {
			super(parent, SWT.NONE);
		
			// Initialize the page
			initialize(server, model);
		}

		/**
		 * Refresh the list of available dimensions
		 */
		public void refreshDimensions() {
			// Copy only the non-hierarchy dimensions from the model
			this.dimensions = model.getNonHierarchyDimensions();
			
			// Refill viewer
			this.viewer.setInput(this.dimensions);
			// Enable or disable the buttons based on selections
			this.refreshActionState();
		}
		
		/**
		 * Sets up the controls for the page
		 * 
		 * @param model Model
		 */
		private void initialize(IServer server, Model model) {
			this.server = server;
			this.model = model;
  			// Copy only the non-hierarchy dimensions from the model
			this.dimensions = model.getNonHierarchyDimensions();
			
			// Table with all selected tables
			this.table = new Table(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			this.table.setHeaderVisible(true);
	        // Init the column headers
	        TableColumn column1 = new TableColumn(this.table, SWT.LEFT);
			column1.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.table.colName.txt"));
			column1.setWidth(200);
			column1.setData("name");
	        TableColumn column2 = new TableColumn(this.table, SWT.LEFT);
			column2.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.table.colLevels.txt"));
			column2.setWidth(300);
			column2.setData("levels");
	        TableColumn column3 = new TableColumn(this.table, SWT.LEFT);
			column3.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.table.colRepositoryName.txt"));
			column3.setWidth(110);
			column3.setData("repositoryName");
	        TableColumn column4 = new TableColumn(this.table, SWT.LEFT);
			column4.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.table.colLibraryName.txt"));
			column4.setWidth(140);
			column4.setData("libraryName");
			
			// Button parameters
			int buttonWidth = 90;

			// Preview button 
			this.btnPreviewData = new Button(this, SWT.PUSH);
			this.btnPreviewData.setText(Resources.getString("ModelProperties.btnPreviewData.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnPreviewData.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add Preview button click handler
			this.btnPreviewData.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						previewTable();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});

			// Add button
			this.btnAdd = new Button(this, SWT.PUSH);
			this.btnAdd.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.btnAdd.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnAdd.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add click handler
			this.btnAdd.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					addDimension();
				}
			});
			
			// Remove button
			this.btnRemove = new Button(this, SWT.PUSH);
			this.btnRemove.setText(Resources.getString("ModelProperties.Page_DimensionTablesContent.btnRemove.txt"));
			buttonWidth = Math.max(buttonWidth, this.btnRemove.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Add click handler
			this.btnRemove.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				
				public void widgetSelected(SelectionEvent e) {
					try {
						removeDimension();
					} catch (ProfitabilityManagementException e1) {
		        		StringBuffer buffer = new StringBuffer();
		    			buffer.append(Resources.getString("ModelProperties.Remove.Dimension.ERROR.txt"));
		    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
		    			
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});

			// Initialize the controls on this page
			this.setLayout(new FormLayout());
			// Constrols
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
	
			// Remove button
			FormData data = new FormData();
			data.right = outerMarginBR;
			data.left = new FormAttachment(100, -buttonWidth);
			data.bottom = outerMarginBR;
			this.btnRemove.setLayoutData(data);
			
			// Add button
			data = new FormData();
			data.right = new FormAttachment(btnRemove, -3);
			// Add sits 3 pixels left of Remove and is buttonWidth wide. Preview sits the same way
			// left of Add.
			data.left = new FormAttachment(btnRemove, -3 - buttonWidth, SWT.LEFT);
			data.bottom  = outerMarginBR;
			this.btnAdd.setLayoutData(data);
			
			// Preview button
			data = new FormData();
			data.right = new FormAttachment(btnAdd, -3);
			data.left = new FormAttachment(btnAdd, -3 - buttonWidth, SWT.LEFT);
			data.bottom  = outerMarginBR;
			this.btnPreviewData.setLayoutData(data);
			
			// List of dimensions
			data = new FormData();
			data.right = outerMarginBR;	// Right end
			data.left = outerMarginTL;	// Left end
			data.top = outerMarginTL;	// Top end
			data.bottom = new FormAttachment(btnAdd, -3);		// Bottom end
			this.table.setLayoutData(data);
			
			// Add viewer
			this.viewer = new TableViewer(this.table);
			// Prepare default content provider 
			Map hierarchy = new HashMap();
			// An empty hierarchy map is passed, so the content provider shows the list without
			// nesting.
			TreeContent content = new TreeContent(hierarchy);
			this.viewer.setContentProvider(content);
			// Prepare default label provider (creates array of column names)
			TreeLabels labels = new TreeLabels(new String[] { (String)column1.getData(), (String)column2.getData(), (String) column3.getData(), (String) column4.getData() });
			this.viewer.setLabelProvider(labels);
			// Selection handler
			this.viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					refreshActionState();
				}
			});
			// The viewer holds the same list as dimensions, so removing from its input removes
			// from dimensions.
			this.viewer.setInput(this.dimensions);
			
			// Initialize function buttons
			this.refreshActionState();
		}
		
	    public ValidationContext isValid() {		    	
			try {
				boolean duplicateNames = false;
				ArrayList dimensionAndLevelNames = new ArrayList();
				Iterator i = this.dimensions.iterator();
				// Table names and level column names share one namespace, compared in upper case.
				// A level named like an earlier table, or the other way round, counts as a
				// duplicate. The scan stops at the first duplicate table name.
				while (i.hasNext() && !duplicateNames) {
					DimensionTable dimTable = (DimensionTable) i.next();
					
					// make sure there are no duplicate dimension names or level names
					if (dimensionAndLevelNames.contains(dimTable.getSasTableName().toUpperCase())) {
						duplicateNames = true;
					} else {
						dimensionAndLevelNames.add(dimTable.getSasTableName().toUpperCase());
						Collection levels = dimTable.getLevelColumns();
						Iterator l = levels.iterator();
						while (l.hasNext()) {
							Column column = (Column) l.next();
							if (dimensionAndLevelNames.contains(column.getSasColumnName().toUpperCase())) {
								duplicateNames = true;									
							} else {
								dimensionAndLevelNames.add(column.getSasColumnName().toUpperCase());
							}			
						}
					}
				}
				if (duplicateNames == true) {
					// Duplicate names give a warning rather than an error.
					return ValidationContext.Warning(table, Resources.getString("ModelNew.Page_DimensionTables.DuplicateLevels.Warning.txt"));			    			
				} else {
					return ValidationContext.Valid;
				}						
			} catch (ProfitabilityManagementException e) { 
        		StringBuffer buffer = new StringBuffer();
    			buffer.append(Resources.getString("ModelProperties.Page.Validation.ERROR.txt"));
    			buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
    			
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);				
				// A failure while reading the level columns is shown and then reported as an error
				// on the table.
				return ValidationContext.Error(this.table, Resources.getString("ModelProperties.Page.Validation.ERROR.txt"));
			}
		}
		
		protected boolean isDimensionHierarchical(DimensionTable table) throws ProfitabilityManagementException {
			boolean hierarchical = false;
			
			Set reportHierarchies = model.getReportHierarchies();
			if (reportHierarchies.isEmpty() == false) {			
				Iterator iTable = reportHierarchies.iterator();
				while(iTable.hasNext()) {
					ReportHierarchy hierarchy = (ReportHierarchy)iTable.next();
					DimensionTable hierarchyTable = hierarchy.getDimensionTable();
					// if the dimension table is attached to a report hierarchy,
					// the dimension now has a hierarchy of its own
					if (hierarchyTable.isSameTable(table.getPhysicalTable())) {
						hierarchical = true;
						break;
					}
			    }
			}
			
			return hierarchical;
		}
		
		protected Collection getHierarchyDimensions() {
			Set reportHierarchies = model.getReportHierarchies();
			// The TreeSet drops duplicates, which means the dimension tables must be comparable.
			Collection dimensionsForHierarchies = new TreeSet();
			
			if (reportHierarchies.isEmpty() == false) {			
				Iterator iTable = reportHierarchies.iterator();
				while(iTable.hasNext()) {
					ReportHierarchy table = (ReportHierarchy)iTable.next();
					dimensionsForHierarchies.add(table.getDimensionTable());
			    }
			}
			
			return dimensionsForHierarchies;
		}
		
		/**
		 * Validates the page and shows the resulting message.
		 */
		protected void updatePageStatus() {
	    	// Every change on this page validates again and shows the result at once.
	    	ValidationContext valid = isValid();

	    	// ValidationContext will take care of error messages and such
	    	valid.showError(this.getShell());
		}
		
	    /**
	     * Used to copy any selections from the controls on the page and set them in the model
	     */
	    protected void commitChanges() {
			// Copy new set of dimension tables to model
			this.model.getDimensionTables().clear();
			this.model.getDimensionTables().addAll(this.dimensions);
			
			//copy over any newly created dimension tables created as part of the hierarchy page  
			this.model.getDimensionTables().addAll(getHierarchyDimensions());
	    }
	    
	    /**
	     * Handle a click on dimension table add button
	     */
		protected void addDimension() {
	        // Open a window to ask for the dimension to add
	        DimensionTableNew dlg = new DimensionTableNew(getShell(), this.server, this.model, this.dimensions);
	        int response = dlg.open();
	        if (response == Window.OK) {
        		Collection selectedDimensions = dlg.getSelectedTables();

        		Collection added = new ArrayList();
        		ArrayList rejectedAsHierarchy = new ArrayList();
        		ArrayList rejectedAsInvalid = new ArrayList();
        		Iterator iDimensions = selectedDimensions.iterator();
        		while (iDimensions.hasNext()) {
        			DimensionTable dimTable = (DimensionTable) iDimensions.next();
        			try {
	        			// A table used by a report hierarchy, or one with invalid columns, is not
	        			// added. All rejected names are collected and shown together.
	        			if(isDimensionHierarchical(dimTable)) {
	        				rejectedAsHierarchy.add(dimTable.getName());
	        			} else { 	
	        				if (dimTable.getInvalidColumns().isEmpty() == false) {
	        					rejectedAsInvalid.add(dimTable.getName());
	        				} else { 
	        					added.add(dimTable);
	        				}
	        			}
        			} catch (ProfitabilityManagementException e) { 
        				//add the dimension table if an exception is thrown during the check for
        				//a hierarchy
        				log.error(e);
        				e.printStackTrace();
        				added.add(dimTable);
        			}
        		}
        		
        		if (rejectedAsHierarchy.isEmpty() == false) {
        			// Show a message with all the tables that were rejected
                    // because they are used by a report hierarchy
                    String message = Resources.getString("ModelProperties.Page_DimensionTablesContent.Error.DimensionUsedReportHierarchy.txt");
                    String[] buttonLabels = new String[] 
                                 { com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.OK.txt") };
                    Image pmImage = Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage();
        			MessageDialogWithList msg = new MessageDialogWithList(getShell(), 
                            Application.getInstance().getWindowTitle(), 
                            pmImage, message, MessageDialog.ERROR, buttonLabels, 0);
        			msg.setList(rejectedAsHierarchy);
        			msg.open();
        		}        		
        		
        		if (rejectedAsInvalid.isEmpty() == false) { 
        			// Show a message with all the tables that were rejected
                    // because of invalid columns
                    String message = Resources.getString("ModelProperties.Page_DimensionTablesContent.Error.InvalidColumns.txt");
                    String[] buttonLabels = new String[] 
                                 { com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.OK.txt") };
                    Image pmImage = Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage();
        			MessageDialogWithList msg = new MessageDialogWithList(getShell(), 
                            Application.getInstance().getWindowTitle(), 
                            pmImage, message, MessageDialog.ERROR, buttonLabels, 0);
        			msg.setList(rejectedAsInvalid);
        			msg.open();
        		}
        		
        		// Determine selection
        		Object nextSelection = null;
        		Iterator iTable = added.iterator();
        		while (iTable.hasNext() ) {
        			nextSelection = iTable.next();
        		}
				
        		// Add the accepted dimensions to the table
        		this.dimensions.addAll(added);
        		// Sort all items
        		Collections.sort(this.dimensions);

        		// Warn user about edit summaries feature
				if (added.isEmpty() == false &&  
					this.model.getSummaryReports().isEmpty() == false) {
			        MessageBox msg = new MessageBox(this.getShell(), SWT.ICON_WARNING);
			        msg.setText(Application.getInstance().getWindowTitle());
			        msg.setMessage(Resources.getString("ModelProperties.Page_DimensionTables.AddDimension.Warning.txt"));
			        msg.open();
				}                                   
        		// Refill viewer
        		this.viewer.setInput(this.dimensions);
        		// Select added object
        		if (nextSelection != null) {
        			this.viewer.setSelection(new StructuredSelection(nextSelection));
        		}
				// Change page status (parent dialog box)
				updatePageStatus();
	        }
	    }
	    
	    /**
	     * Handle a click on dimension table remove button
	     * @throws ProfitabilityManagementException 
	     */
	    protected void removeDimension() throws ProfitabilityManagementException {
			// Get and check selected item
			IStructuredSelection selection = (IStructuredSelection)this.viewer.getSelection();
			// Remove acts only when exactly one item is selected.
			if (selection != null && selection.isEmpty() == false && selection.size() == 1) {
		        // Get selected object
		        Object selected = selection.getFirstElement();

		        if (selected instanceof DimensionTable) {
			        DimensionTable table = (DimensionTable)selected;
			        
			        // Test if the selected table is used by a table group
					if (table.getTableGroupColumns().size() != 0) {
						MessageBox msg = new MessageBox(this.getShell());
				        msg.setText(Application.getInstance().getWindowTitle());
				        msg.setMessage(Resources.getString("ModelProperties.Page_DimensionTablesContent.Error.DimensionUsed.txt"));
				        msg.open();
					} else {
				        // Present confirmation message
						String confirmationPrompt = 
							MessageFormat.format(Resources.getString("ModelProperties.Page_DimensionTablesContent.Prompt.RemoveDimensionConfirm.fmt"), 
												 ((DimensionTable)selected).getName());
				        MessageBox msg = new MessageBox(super.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
				        msg.setText(Application.getInstance().getWindowTitle());
				        msg.setMessage(confirmationPrompt);
				        if (msg.open() == SWT.YES) {
				        	// Find predecessor 
				        	TreeContent content = (TreeContent)viewer.getContentProvider();
							// The next item to select is found before the removal, while the item
							// is still in the list.
							Object nextSelection = content.findNextAfterDelete(selected);
				        	
				        	// Remove the dimension from the table
			        		((Collection)this.viewer.getInput()).remove(selected);
			        		// Refill viewer
			        		this.viewer.refresh();
			        		// Select predecessor object
			        		if (nextSelection != null) {
			        			this.viewer.setSelection(new StructuredSelection(nextSelection));
			        		}
			        		// Change page status (parent dialog box)
							updatePageStatus();
				        }
					}
		        }
			}
	    }
		
		/**
		 * Update enabled status for buttons 
		 */
		protected void refreshActionState() {
			// Get and check selected item
			IStructuredSelection selection = (IStructuredSelection)this.viewer.getSelection();
			if (selection != null && selection.isEmpty() == false) {				
				// Enable should only be true if none of the selected tables
				// are the time dimension table
				boolean enable = true;
				boolean previewEnabled = false;
				Iterator iteration = selection.iterator();
				
				// This uses the model's stored time dimension, not a new choice on the general
				// page that has not been committed yet.
				DimensionTable timeDimension = this.model.getTimeDimension();
				
				while(iteration.hasNext()) {
					DimensionTable dimension = (DimensionTable) iteration.next();
					previewEnabled = true;
					if (timeDimension != null) {
						// Don't allow removal of time dimension
						if (dimension.getSasTableName().equalsIgnoreCase(
								timeDimension.getSasTableName()) && 
							(dimension.getLibrefName().equalsIgnoreCase(
								timeDimension.getLibrefName()))) {
							enable = false;
						}
					}
				}
				
				// Enable removal unless the time dimension is selected
				this.btnRemove.setEnabled(enable);
				this.btnPreviewData.setEnabled(previewEnabled);
			} else {
				// No item is selected: disable
				this.btnRemove.setEnabled(false);
				this.btnPreviewData.setEnabled(false);
			}
		}
		
	    
		/** 
		 * Requested to preview a table
		 */
		private void previewTable() throws ProfitabilityManagementException {
				PhysicalTable table = null;
			
			// Get the selected item
			IStructuredSelection selected = (IStructuredSelection)this.viewer.getSelection();
			if (selected != null) {
				Iterator iSelected = selected.iterator();
				// With several tables selected, the last one in the selection is previewed.
				while(iSelected.hasNext()) {
					Object item = iSelected.next();
					if (item instanceof DimensionTable) {
						table = ((DimensionTable)item).getPhysicalTable();
					}
				}
			}
			
			if (table != null) {
				PreviewData data = new PreviewData(this.getShell(), this.server, table);
				data.open();
			}
		}
		
		/**
		 * Non-hierarchy dimension tables of the model
		 */
	    protected List dimensions = new ArrayList();
		/**
		 * Viewer for the dimension table list
		 */
	    protected TableViewer viewer;
		/**
		 * Dimension table list
		 */
		protected Table table;
		/**
		 * Add button
		 */
		protected Button btnAdd;
		/**
		 * Remove button
		 */
		protected Button btnRemove;
		/**
		 * Preview button
		 */
		protected Button btnPreviewData;
	    
	    /**
	     * Logger for this class
	     */
	    private static final Log log = LogFactory.getLog(ModelProperties.class);
	}
	
	/**
	 * 
	 * Opens the data preview of a table
	 * 
	 *
	 */
	public static class PreviewData {
		
		/**
		 * Constructor
		 * 
		 * @param shell
		 * @param server
		 * @param table
		 */
		public PreviewData(Shell shell, IServer server, PhysicalTable table) {
			this.shell = shell;
			this.server = server;
			this.table = table;
		}
		
		/**
		 * Open the preview window 
		 */
		public void open() {
	        // Open a window to preview the table
	        PreviewInputDimensionTableData dlg = new PreviewInputDimensionTableData(shell, server, table);
	        dlg.open();
		}
		
		/**
		 * SAS Metadata Server
		 */
		private IServer server;
		/**
		 * Parent shell for the dialog window
		 */
		private final Shell shell;
		/**
		 * Table to preview
		 */
		private PhysicalTable table;
	}
	
	/**
	 * Tab folder holding the pages
	 */
	private TabFolder tabFolder;
	
	/**
	 * Pages of the dialog
	 */
	private Collection pages = new ArrayList();
	/**
	 * General page
	 */
	private Page_General comp_general;
	/**
	 * Analysis table page
	 */
	private Page_AnalysisTable compAnalysisTable;
	/**
	 * Data location page
	 */
	private Page_DataLocation compDataLocation;
	/**
	 * Behavior table page
	 */
	private Page_BehaviorTable compBehaviorTable;
	/**
	 * Dimension tables page
	 */
	private Page_DimensionTables compDimensionTables;
	
	/**
	 * Preferred window size
	 */
	private Point windowSize = new Point(580, 440);
	
	/**
	 * Minimum window size
	 */
	private Point ShellSize_Minimum = new Point(580, 440);
}
