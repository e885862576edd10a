package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.BehaviorAssignmentRows;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.viewers.LazyBehaviorAssignmentContentProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.LazyRuleContentProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class CreateBehaviorAssociations extends Dialog 
{
	/**
	 * This subclass of TreeLabels displays the behavior image on the column 'Behavior Reference'.
	 */
	public static class BehaviorTreeLabels extends TreeLabels
	{
		public BehaviorTreeLabels(String columns[])
		{
			super(columns);
		}
		
		/**
		 * Disposes any resources created by this label provider.
		 */
		public void dispose()
		{
			for( Iterator iImage = images.values().iterator(); iImage.hasNext() ; )
			{
				Image image = (Image)iImage.next();
				image.dispose();
			}
			images.clear();
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			// Assumes every element is a BehaviorAssignmentRow; any other element type fails the
			// cast.
			BehaviorAssignmentRows.BehaviorAssignmentRow row = (BehaviorAssignmentRows.BehaviorAssignmentRow)element;
			
			String imagePath = "";
			String columnId = getColumnPropertyId(columnIndex);
			// Only the behaviorReference column gets an image; every other column returns null.
			if( columnId.equalsIgnoreCase("behaviorReference") )
				imagePath = ItemImages.getImagePath(row, 1);
				
			
			if( imagePath.length() != 0 )
			{
				// Images are cached by path, so each path creates one Image however many rows use
				// it. dispose releases them all.
				if( !images.containsKey(imagePath) )
					images.put(imagePath, Application.imageDescriptorFromPlugin( imagePath ).createImage());
				
				return (Image)images.get(imagePath);
			}
			
			return null;
		}
		
		private Hashtable images = new Hashtable();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Open Dialog
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Creates new instance of this shell.
	 * @param parentShell Used to associate the new Shell object to its parent
	 * @param workspaceManager provides access to workspace resources.
	 * @param nNewSelectedBehaviorIndex Index of selected item in Behavior Assignments dialog to be selected as default 
	 * item when opening the dialog.  Use -1 to indicate no item.
	 * 
	 */
	public CreateBehaviorAssociations(Shell parentShell, IWorkspaceManager workspaceManager, int nNewSelectedBehaviorIndex)
	{
		super(parentShell);
		initialize(workspaceManager, nNewSelectedBehaviorIndex);
	}

	/**
	 * Returns the result of changes applied against server 
	 * @return true if any changes were successfully applied
	 */
	public boolean changesApplied()   { return bChangesApplied; }
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#close()
	 */
	public boolean close()
	{
		// Saves the shell size and column widths into static fields, so the next dialog of this
		// class opens with the same layout. Column 0 is the fixed check-box column, so saving
		// starts at column 1. Column 3 (Rule) exists only while all behaviors are shown.
		windowSize = getShell().getSize();
		
		//Stores table columns size.
		Table behaviorTable = listBehaviors.getTable();
		TableColumn col = behaviorTable.getColumn(1);
		colBehaviorIdWidth = col.getWidth();
		col = behaviorTable.getColumn(2);
		colBehaviorNameWidth = col.getWidth();
		if( behaviorTable.getColumnCount() > 3 )
		{
			col = behaviorTable.getColumn(3);
			colBehaviorRuleWidth = col.getWidth();
		}

		return super.close();
	}
	
	/**
	 * Check if the changes can be applied successfully against the server and
	 * possibly gives a message before applying changes to the server.
	 * If the returned value is true the method applyChanges may assume that it can apply all the changes
	 * @return true if it is ready to apply changes successfully.
	 */
	public boolean readyToApply()
	{
		//Checks the size of behavior references
		for( Iterator iBehavior = checkedBehaviors.iterator(); iBehavior.hasNext(); )
		{
			BehaviorAssignmentRows.BehaviorAssignmentRow row = (BehaviorAssignmentRows.BehaviorAssignmentRow)iBehavior.next();
			// Every checked reference is checked before anything is applied. If one is longer than
			// 32 characters, the whole apply stops and no assignment is changed.
			if( row.getBehaviorReference().length() > BEHAVIOR_ID_MAX_LEN )
			{
				MessageBox msg = new MessageBox( getShell(), SWT.ICON_ERROR | SWT.OK );
				msg.setText( Application.getInstance().getWindowTitle() );
				// The limit number is the only argument passed to the message pattern.
				msg.setMessage(MessageFormat.format( Resources.getString( "CreateBehaviorAssociations.behaviorReferenceTooLong.fmt" ), new Integer(BEHAVIOR_ID_MAX_LEN) )); 
				msg.open();
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Applies the selected rule to all the checked behaviors.
	 * Existing assignments are saved against the back-end server; new assignments are added to the active model.
	 * @throws ProfitabilityManagementException in case the requested changes cannot be complete because of a known exception
	 * @throws Exception in case of any unknown error.
	 */
	public void applyChanges() throws ProfitabilityManagementException, Exception
	{
		// Does nothing when no behavior is checked or no rule is selected. In that case
		// bChangesApplied keeps its previous value.
		if( checkedBehaviors.isEmpty() || selectedRule == null )
			return;

		Model model = workspaceManager.getActiveModel();
		BehaviorAssignmentService service = new BehaviorAssignmentService(workspaceManager.getServer());
		
		for( Iterator iBehavior = checkedBehaviors.iterator(); iBehavior.hasNext(); )
		{
			// checkedBehaviors is a HashSet, so the iteration order is unspecified. After the loop
			// this field holds whichever row came last, not the last one the user checked.
			lastSelectedBehavior = iBehavior.next();
			BehaviorAssignmentRows.BehaviorAssignmentRow behavior = (BehaviorAssignmentRows.BehaviorAssignmentRow) lastSelectedBehavior;
			BehaviorAssignment assignment = null;
			
			// A row that already has an assignment is changed and saved through the service. A row
			// without one only gets a new assignment added to the active model here.
			if( behavior.getBehaviorAssignment()!=null )
			{
				//Save of BehaviorReference association.
				assignment = behavior.getBehaviorAssignment();
				assignment.setRule(selectedRule);
				
				service.saveBehaviorAssignment(assignment);
			}
			else
			{
				//Creates a new BehaviorReference association.
				assignment = new BehaviorAssignment();
				assignment.setBehaviorName(behavior.getBehaviorReference());
				assignment.setBehaviorReference(behavior.getBehaviorReference());
				assignment.setRule(selectedRule);
				
				model.addBehaviorAssignment(assignment);
				// The new assignment is stored back on the row, so the filter, the rule column and
				// a later Remove all see it as assigned.
				behavior.setBehaviorAssignment(assignment);
			}
		}
		// Set only after every checked row went through without an exception. If one fails
		// partway, the rows before it have already been changed.
		bChangesApplied = true;
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// JFace Dialog Methods
	////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText( Resources.getString("CreateBehaviorAssociations.txt") );	 
		getShell().setImage( Application.imageDescriptorFromPlugin( com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("BehaviorsWorkspace.BehaviorsArea.CreateBehaviorAssociations.image") ).createImage() );
		getShell().setMinimumSize( ShellSize_Minimum );
		
		Composite container = (Composite) super.createDialogArea(parent);
		
		
		
		//Create Controls
		
		Label labelAvailableBehaviors = new Label(container, SWT.NONE);
		labelAvailableBehaviors.setText( Resources.getString("CreateBehaviorAssociations.labelAvailableBehaviors.txt") );
		cmbShowBehaviors = new Combo( container, SWT.READ_ONLY );
		cmbShowBehaviors.add( Resources.getString("CreateBehaviorAssociations.cmbShowBehaviors.All.txt") );
		cmbShowBehaviors.add( Resources.getString("CreateBehaviorAssociations.cmbShowBehaviors.Unassigned.txt") );
		if( bShowAllBehaviors )	cmbShowBehaviors.select(0);
		else					cmbShowBehaviors.select(1);
		// The filter combo and its label are created and laid out but kept hidden and disabled.
		// bShowAllBehaviors is never changed in this class, so all behaviors are always listed.
		cmbShowBehaviors.setEnabled(false);
		cmbShowBehaviors.setVisible(false);
		
		Label labelShowBehaviors = new Label( container, SWT.NONE );
		labelShowBehaviors.setText( Resources.getString("CreateBehaviorAssociations.labelShowBehaviors.txt") );
		labelShowBehaviors.setVisible(false);

		//Creates BehaviorReference list box.
		Table behaviorTable = new Table(container, SWT.VIRTUAL | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER );
		listBehaviors = new CheckboxTableViewer(behaviorTable);

		//Sets the columns of the list.
		TableColumn column0 = new TableColumn(listBehaviors.getTable(), SWT.LEFT );
		column0.setWidth(24);
		column0.setData("");
		column0.setResizable(false);
		
		TableColumn column1 = new TableColumn(listBehaviors.getTable(), SWT.LEFT );
		column1.setText(Resources.getString("BehaviorsArea.listBehaviors.colBehaviorId.txt"));
		column1.setWidth(colBehaviorIdWidth);
		column1.setData("behaviorReference");

		TableColumn column2 = new TableColumn(listBehaviors.getTable(), SWT.LEFT );
		column2.setText(Resources.getString("BehaviorsArea.listBehaviors.colName.txt"));
		column2.setWidth(colBehaviorNameWidth);
		column2.setData("behaviorName");
		
		//Creates the Rule column.
		TableColumn column3 = createRuleColumn();

		listBehaviors.getTable().setHeaderVisible(true);

		
		//Adds behavior filter
		listBehaviors.addFilter(new ViewerFilter()
			{
				//Hides the behaviors that already have a rule assigned when not showing all behaviors.
				public boolean select(Viewer viewer, Object parentElement, Object element)
				{
					// Anything that is not a behavior row is hidden. With the "all" setting,
					// assigned rows stay visible too.
					if( element instanceof BehaviorAssignmentRows.BehaviorAssignmentRow )
					{
						BehaviorAssignmentRows.BehaviorAssignmentRow row = (BehaviorAssignmentRows.BehaviorAssignmentRow)element;
						if( !bShowAllBehaviors && row.getBehaviorAssignment()!=null && row.getBehaviorAssignment().getRule()!=null )
							return false;
						
						return true;
					}
					return false;
				}
			} );
		
		//Adds behavior check state listener
		listBehaviors.addCheckStateListener(new ICheckStateListener() 
			{
				public void checkStateChanged(CheckStateChangedEvent event) 
				{
					Object element = event.getElement();
					BehaviorAssignmentRows.BehaviorAssignmentRow row = (BehaviorAssignmentRows.BehaviorAssignmentRow)element;

					
					// Checking a row also selects it, so the table can report its index as the
					// last selected one.
					if( event.getChecked() )
					{
						IStructuredSelection selection = new StructuredSelection(element);
						listBehaviors.setSelection(selection);  
						lastSelectedBehaviorIndex = listBehaviors.getTable().getSelectionIndex();  //Stores this last selected element
						
						//Adds this element only if is not already in the list
						if( !checkedBehaviors.contains( element ) )
							checkedBehaviors.add( element );

						//Marks that wil be moved (forced) when BehaviorAssignment != null. 
						if( row.getBehaviorAssignment() != null && 
							row.getBehaviorAssignment().getRule() != null &&
							!toBeRemovedBehaviors.contains( element ) )
						{
							toBeRemovedBehaviors.add(element);
						}
					}
					else
					{
						// Unchecking falls back to the index the dialog was opened with, not to
						// the previously checked row.
						lastSelectedBehaviorIndex = selectedBehaviorIndex;  //Stores the first selected behavior index
						
						if( checkedBehaviors.contains( element ) )
							checkedBehaviors.remove( element );
						
						//Removes from the list toBeRemovedBehaviors
						if( row.getBehaviorAssignment() != null && row.getBehaviorAssignment().getRule()!=null &&
							toBeRemovedBehaviors.contains( element ) )
						{
							toBeRemovedBehaviors.remove( element );
						}
					}
					
					//Refreshes buttons
					refreshCommandButtons();
				}
			} );
		
		LazyBehaviorAssignmentContentProvider provider = new LazyBehaviorAssignmentContentProvider(listBehaviors);
		listBehaviors.setContentProvider(provider);

		BehaviorTreeLabels labels = new BehaviorTreeLabels(new String[] {"", (String)column1.getData(), (String)column2.getData(), (String)column3.getData()});
		listBehaviors.setLabelProvider(labels);
				
		refreshBehaviorList(); //Fills in the list of behaviors
		// The preselected row goes through the same steps as a user check. It is checked and added
		// to the sets, then deselected so it shows only the check mark.
		if( selectedBehaviorIndex>=0 ) //Select the first behavior
		{	
			behaviorTable.select(selectedBehaviorIndex);
			IStructuredSelection selection = (IStructuredSelection)listBehaviors.getSelection();
			Object element = selection.getFirstElement();
			
			if( element != null )
			{
				listBehaviors.setChecked(element, true);
				
				//Adds this element only if is not already in the list
				if( !checkedBehaviors.contains( element ) )
					checkedBehaviors.add( element );
				
				behaviorTable.deselect(selectedBehaviorIndex);
				// Scrolls so up to two rows stay visible above the preselected one. For example,
				// index 10 puts row 8 at the top, and index 1 gives max(0, -1) = 0.
				behaviorTable.setTopIndex(Math.max(0,selectedBehaviorIndex - 2));
				
				//Marks that wil be moved (forced) when BehaviorAssignment != null. 
				BehaviorAssignmentRows.BehaviorAssignmentRow row = (BehaviorAssignmentRows.BehaviorAssignmentRow)element;
				if( row.getBehaviorAssignment() != null && 
					row.getBehaviorAssignment().getRule() != null &&
					!toBeRemovedBehaviors.contains( element ) )
				{
					toBeRemovedBehaviors.add(element);
				}
			}
		}
		
		Label labelTableGroup = new Label( container, SWT.NONE );
		labelTableGroup.setText( Resources.getString("CreateBehaviorAssociations.labelTableGroup.txt") );
		
		labelSelectedTableGroup = new ImageTextLabel( container, SWT.NONE );
		labelSelectedTableGroup.setImage( ItemImages.getImagePath(TransactionTableGroup.class, 1) );

		Button btnSelectTableGroup = new Button( container, SWT.PUSH );
		btnSelectTableGroup.setImage( Application.imageDescriptorFromPlugin( com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image") ).createImage() );

		btnSelectTableGroup.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent e){  widgetSelected(e);  }
				public void widgetSelected(SelectionEvent e) 
				{
					selectTableGroup();  
				}} );
		
		Label labelRule = new Label( container, SWT.NONE );
		labelRule.setText( Resources.getString("CreateBehaviorAssociations.labelRule.txt") );
		
		Table ruleTable = new Table(container, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL);
		listRules = new TableViewer(ruleTable);
		
		TableColumn ruleColumn1 = new TableColumn(listRules.getTable(), SWT.LEFT);
		ruleColumn1.setData("name");
		
		ruleTable.addControlListener(new ControlListener(){
			//Autofits rule name column's width when resizing the table.
			public void controlMoved(ControlEvent e) { }
			
			public void controlResized(ControlEvent event) 
			{
				Table table = (Table)event.getSource();
				// Fits the single rule-name column to the visible width: table width minus
				// scrollbar width minus 10. For example, 300 - 17 - 10 = 273 pixels.
				table.getColumn(0).setWidth(table.getSize().x - table.getVerticalBar().getSize().x - 10);
			}} );
 
		//Sets listener for the selected rule.  
		listRules.addSelectionChangedListener(new ISelectionChangedListener(){
		
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				if( selection!=null && !selection.isEmpty() && selection.getFirstElement() instanceof AssignmentRule )
					selectedRule = (AssignmentRule)selection.getFirstElement();
				else
					selectedRule = null;
	
				refreshCommandButtons();
			}});
		
		listRules.setContentProvider( new LazyRuleContentProvider(listRules) ); 
		TreeLabels ruleLabels = new TreeLabels( (String)ruleColumn1.getData() );
		listRules.setLabelProvider(ruleLabels);

		
		Group groupRule = new Group(container, SWT.SHADOW_NONE);
		groupRule.setText( Resources.getString("CreateBehaviorAssociations.labelAssociation.txt") );
		
		refreshSelectedTableGroup();
		
		// Both buttons share one width, the widest text width but at least 90 pixels. If "Apply"
		// needs 70 and "Remove" needs 95, both become 95 wide.
		int largestButtonInPixels = 90;
		
		// start with system default 90 if btn size < 90
		
		btnAdd = new Button(container, SWT.PUSH);
		btnAdd.setText( Resources.getString("CreateBehaviorAssociations.btnApply.txt") );
		largestButtonInPixels = Math.max(largestButtonInPixels,btnAdd.computeSize(SWT.DEFAULT, SWT.DEFAULT).x );

		btnAdd.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent e){  widgetSelected(e);  }
				public void widgetSelected(SelectionEvent e) { onApplyBtnClick();  }} );

		btnRemove = new Button(container, SWT.PUSH);
		btnRemove.setText( Resources.getString("CreateBehaviorAssociations.btnRemove.txt") );
		largestButtonInPixels = Math.max(largestButtonInPixels,btnRemove.computeSize(SWT.DEFAULT, SWT.DEFAULT).x );

		btnRemove.addSelectionListener(new SelectionListener(){
				public void widgetDefaultSelected(SelectionEvent e){  widgetSelected(e);  }
				public void widgetSelected(SelectionEvent e){  onRemoveBtnClick();  }} );
		
		//
		//Sets Layout
		//
		
		container.setLayout( new FormLayout() );
		
		FormAttachment outerMarginTL = new FormAttachment(0, 9);
		FormAttachment outerMarginR = new FormAttachment(100, -9);
		FormAttachment outerMarginB = new FormAttachment(100, -3);

		FormData data = new FormData();
		data.left = outerMarginTL; 
		data.top = new FormAttachment(0, 13);
		labelAvailableBehaviors.setLayoutData( data );
		
		//Filter
			data = new FormData();
			data.top = outerMarginTL;
			// The filter combo is 90 pixels wide and ends 3 pixels left of the 60% line that also
			// bounds the behavior table.
			data.left = new FormAttachment(Layout_BehaviorWidthPercent, -Layout_FilterWidth - 3);
			data.right = new FormAttachment(Layout_BehaviorWidthPercent, -3);
			cmbShowBehaviors.setLayoutData( data );
			
			data = new FormData();
			data.top = new FormAttachment(labelAvailableBehaviors, 0, SWT.TOP);  //Align top to labelAvailableBehaviors
			data.right = new FormAttachment(cmbShowBehaviors, -9);  //Place on the left of the Filter combo cmbShowBehaviors
			labelShowBehaviors.setLayoutData( data );
		
		//Buttons
			data = new FormData();
			data.right = outerMarginR;
			// Remove is anchored to the right margin. Apply sits 3 pixels to its left with the
			// same width, measured from Remove's left edge.
			data.left = new FormAttachment(100, -largestButtonInPixels - 9);
			data.bottom = outerMarginB;
			btnRemove.setLayoutData( data );
			
			data = new FormData();
			data.right = new FormAttachment(btnRemove, -3);
			data.left = new FormAttachment( btnRemove, 3 -largestButtonInPixels, SWT.LEFT );
			data.bottom = outerMarginB;
			btnAdd.setLayoutData( data );
			
			
		//Behavior section
			data = new FormData();
			data.left = outerMarginTL; 
			data.top = new FormAttachment(labelAvailableBehaviors, 3);
			data.right = new FormAttachment(Layout_BehaviorWidthPercent, -3);  //Adjust the behaviors table to be smaller than the Group and the filter Combo
			data.bottom = new FormAttachment( btnAdd, -3 );
			listBehaviors.getTable().setLayoutData( data );

			
		//Group section
			data = new FormData();
			// Controls inside the group are attached to the group's edges rather than nested in
			// it, so every offset here is relative to the group's bounds.
			data.top = new FormAttachment(groupRule, 22, SWT.TOP);
			data.left = new FormAttachment(groupRule, 9, SWT.LEFT);
			data.right = new FormAttachment(groupRule, -9, SWT.RIGHT);
			labelTableGroup.setLayoutData( data );
			
			data = new FormData();
			data.top = new FormAttachment(labelTableGroup, 3);
			data.left = new FormAttachment(groupRule, 9, SWT.LEFT);
			data.right = new FormAttachment(groupRule, -34, SWT.RIGHT);
			data.bottom = new FormAttachment(labelTableGroup, 25, SWT.BOTTOM);
			labelSelectedTableGroup.setLayoutData( data );
			
			data = new FormData();
			data.top = new FormAttachment( labelSelectedTableGroup, 0, SWT.TOP);
			data.bottom = new FormAttachment( labelSelectedTableGroup, 0, SWT.BOTTOM);
			data.left = new FormAttachment( labelSelectedTableGroup, 3 );
			data.right = new FormAttachment( groupRule, -9, SWT.RIGHT );
			btnSelectTableGroup.setLayoutData(data);
			
			data = new FormData();
			data.top = new FormAttachment(labelSelectedTableGroup, 9);
			data.left = new FormAttachment(groupRule, 9, SWT.LEFT);
			data.right = new FormAttachment(groupRule, -9, SWT.RIGHT);
			labelRule.setLayoutData( data );
			
			data = new FormData();
			data.top = new FormAttachment(labelRule, 3);
			data.left = new FormAttachment(groupRule, 9, SWT.LEFT);
			data.right = new FormAttachment(groupRule, -9, SWT.RIGHT);
			data.bottom = new FormAttachment( groupRule, -9, SWT.BOTTOM );
			listRules.getTable().setLayoutData( data );
			
			data = new FormData();
			data.top = new FormAttachment( labelShowBehaviors, 0, SWT.TOP );
			data.left = new FormAttachment(Layout_BehaviorWidthPercent, 9);  
			data.right = outerMarginR;
			data.bottom = new FormAttachment( btnAdd, -3 );
			groupRule.setLayoutData( data );
			
		
		//Separator
			Label label = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL );
			data = new FormData();
			data.left = outerMarginTL;
			data.right = outerMarginR;
			data.bottom = new FormAttachment(100, 0);
			label.setLayoutData( data );

		
		return container;
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{
		//Create OK and Cancel button
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("CreateBehaviorAssociations.btnOK.txt"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("CreateBehaviorAssociations.btnCancel.txt"), false);
		
		// Must run after the OK and Cancel buttons exist, because refreshCommandButtons calls
		// getButton on them. btnAdd and btnRemove already exist because the dialog area is built
		// first.
		refreshCommandButtons();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int btnId) 
	{
		switch( btnId )
		{
			case IDialogConstants.OK_ID :
				// The dialog stays open when the checks or the apply fail.
				if(onOk())
				{
					setReturnCode(btnId);
					close(); //Close the dialog
				}
				break;
			case IDialogConstants.CANCEL_ID :
				setReturnCode(btnId);
				close(); //Close the dialog
				break;
			case CreateBehaviorAssociations.ApplyBtn_ID :
				onApplyBtnClick();
				break;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#getInitialSize()
 	 */
	protected Point getInitialSize() 
	{
		return windowSize;
	}

	/**
	 * Sets up a shell to select TransactionTableGroup from a list of values.
	 */
	private void selectTableGroup()
	{
		Control control = labelSelectedTableGroup;
		// Maps the label's bounds to display coordinates so the popup opens over the table group
		// label.
		Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
		
		PopupTable popup = new PopupTable(getShell());
		popup.addPreparePopupListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event)
			{
				// Each time the popup opens, it preselects the current group, or nothing if there
				// is none.
				if( tableGroup != null )
					tableGroupPopupViewer.setSelection(new StructuredSelection( tableGroup ));
				else
					tableGroupPopupViewer.setSelection(null);
			}} );
		
		popup.addSelectedListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event)
			{
				IStructuredSelection selected = (IStructuredSelection)tableGroupPopupViewer.getSelection();
				if( selected != null && !selected.isEmpty() )
				{
					TransactionTableGroup selectedTableGroup = (TransactionTableGroup)selected.getFirstElement();
					// Compared by identity. Picking the same group again does not reload the rules
					// or clear the selected rule.
					if( tableGroup != selectedTableGroup )
					{
						tableGroup = selectedTableGroup;
						refreshSelectedTableGroup();
						refreshCommandButtons();
					}
				}
			}} );
		
		Table table = popup.getTable();
		table.setLinesVisible(false);
		TableColumn column1 = new TableColumn(table, SWT.LEFT);
		// The popup column is 3 pixels narrower than the label it drops from.
		column1.setWidth(labelSelectedTableGroup.getBounds().width - 3);
		column1.setData("name");
		
		tableGroupPopupViewer = new TableViewer(table);
		tableGroupPopupViewer.setContentProvider(new TreeContent());
		TreeLabels labels = new TreeLabels( (String)column1.getData() );
		tableGroupPopupViewer.setLabelProvider(labels);
 		tableGroupPopupViewer.setInput(tableGroups);
	
		popup.open(popupRect);
	}
	
	/** Refreshes the behavior list content */
	private void refreshBehaviorList()
	{
		//Creates Rule column only when showing all behaviors.
		if( bShowAllBehaviors )
		{
			// A column count of 4 means the Rule column is present. Before the column is removed,
			// its width is saved so it can be recreated at the same width.
			if( listBehaviors.getTable().getColumnCount() < 4 )
				createRuleColumn();
		}
		else if( listBehaviors.getTable().getColumnCount() > 3 )
		{
			TableColumn column3 = listBehaviors.getTable().getColumn(3);
			colBehaviorRuleWidth = column3.getWidth();
			column3.dispose();
		}
		
		// Resetting the input rebuilds the list from the active model, so rows changed by Apply or
		// Remove are filtered and labelled again.
		listBehaviors.setInput(workspaceManager.getActiveModel());
		listBehaviors.refresh();
	}
	
	private void addTableGroups()
	{
		boolean bFound = false;
		Set modelTableGroups = workspaceManager.getActiveModel().getTransactionTableGroups();

		//Checks if a table group has been selected before for this Model and if it still exists.
		if( tableGroup != null )
		{
			for( Iterator iTableGroup = modelTableGroups.iterator(); iTableGroup.hasNext(); )
			{
				TransactionTableGroup group = (TransactionTableGroup)iTableGroup.next();
				// Matched by id rather than identity, because a refreshed model holds new group
				// objects. The match then replaces the stored object.
				if( group.getId().equals(tableGroup.getId()) )
				{
					tableGroup = group;
					bFound = true;
					break;
				}
			}
		}
	
		//Selects a default table group for this model
		if( !bFound )
		{
			tableGroup = null;
			// With no earlier match, the first group in the model's Set is taken. Which group that
			// is depends on the Set's iteration order. An empty model leaves no group.
			if( !modelTableGroups.isEmpty() )
				tableGroup = (TransactionTableGroup)modelTableGroups.iterator().next();
		}
		
		tableGroups = new ArrayList();
		tableGroups.addAll(modelTableGroups);
	}

	/** Refreshes the selected table group label and the rule list for the selected table group. */
	private void refreshSelectedTableGroup()
	{
		if( tableGroup != null )
		{
			labelSelectedTableGroup.setText( tableGroup.getName() );
			
			listRules.setInput(tableGroup);
		}
		else
		{
			labelSelectedTableGroup.setText("");
			listRules.setInput(null);
			
		}
		// Any refresh of the group clears the selected rule. Apply then stays disabled until a
		// rule from the new list is picked.
		selectedRule = null;
	}
	
	
	/**
	 * Creates and adds Rule column to behavior table.
	 * @return TableColumn Resultant column.
	 */
	private TableColumn createRuleColumn()
	{
		TableColumn column3 = new TableColumn(listBehaviors.getTable(), SWT.LEFT );
		column3.setText(Resources.getString("BehaviorsArea.listBehaviors.colRule.txt"));
		column3.setWidth(colBehaviorRuleWidth);
		column3.setData("rule");
		return column3;
	}

	/** Refreshes command button enabled states. */
	private void refreshCommandButtons()
	{
		boolean bBehaviorChecked = ( checkedBehaviors.size() > 0 );
		
		// Once anything was applied or removed, Cancel is disabled and OK stays enabled, since
		// those server changes are not undone by closing.
		getButton(IDialogConstants.CANCEL_ID).setEnabled( !changesApplied() );
		
		getButton(IDialogConstants.OK_ID).setEnabled( changesApplied() || ( bBehaviorChecked && selectedRule != null ) );

		btnAdd.setEnabled( bBehaviorChecked && selectedRule != null );	//One at least one element was checked
		// Remove depends only on queued assigned rows and does not need a selected rule.
		btnRemove.setEnabled( toBeRemovedBehaviors.size() > 0 );
	}

	private void onApplyBtnClick()
	{
		try
		{
			//Checks if is ready to apply the selected behaviors
			if( !readyToApply() )
				return;
			
			applyChanges();
			
			// Clearing the rule selection fires the selection listener, which sets selectedRule to
			// null and refreshes the buttons.
			listRules.setSelection(null);  //clear the tree selection
			
			//Clears checked behaviors list 
			for( Iterator it = checkedBehaviors.iterator(); it.hasNext(); )
			{
                Object next = it.next();
                listBehaviors.setChecked(next, false);
                toBeRemovedBehaviors.remove(next);
            }
			// The check marks are removed before the set is cleared, because the loop needs the
			// set's elements to know which rows to uncheck.
			checkedBehaviors.clear();
			
			refreshBehaviorList();//Refreshes the behavior list
			refreshCommandButtons();
		}
		catch( ProfitabilityManagementException pe )
		{
			ExceptionHandler.showPMException(getShell(), pe);
			
			// After a failure, the model is reloaded from the server, the group is resolved again
			// and the rule list is reset. This keeps the dialog from showing partly applied local
			// state.
			workspaceManager.refreshActiveModel(this);
			addTableGroups();
			refreshBehaviorList();//Refreshes the behavior list
			refreshSelectedTableGroup();
		}
		catch( Exception ex )
		{
			ExceptionHandler.showRefreshError(getShell(), ex);

			workspaceManager.refreshActiveModel(this);
			addTableGroups();
			refreshBehaviorList();//Refreshes the behavior list
			refreshSelectedTableGroup();
		}
	}

	private void onRemoveBtnClick()
	{
		try
		{
			removeChanges();

			listRules.setSelection(null);  //clear the tree selection
			
			//Clears checked behaviors list to a removed list.
			for( Iterator it = toBeRemovedBehaviors.iterator(); it.hasNext(); )
			{
                // Removed rows are also dropped from the apply set, so the next Apply cannot
                // reassign them by accident.
                Object next = it.next();
                listBehaviors.setChecked(next, false);
                if(checkedBehaviors.contains(next))
                	checkedBehaviors.remove(next);
            }
			toBeRemovedBehaviors.clear();
			
			refreshBehaviorList();//Refreshes the behavior list
			refreshCommandButtons();
			
			// check behaviors in a re-sorted list
			
			for( Iterator iter = checkedBehaviors.iterator(); iter.hasNext(); )
			{
				Object element = iter.next();
				IStructuredSelection selection = new StructuredSelection(element);
				listBehaviors.setSelection(selection);  
				lastSelectedBehaviorIndex = listBehaviors.getTable().getSelectionIndex();  //Stores this last selected element
				listBehaviors.setChecked(element, true);
			}
		}
		catch( ProfitabilityManagementException pe )
		{
			ExceptionHandler.showPMException(getShell(), pe);
			
			workspaceManager.refreshActiveModel(this);
			addTableGroups();
			refreshBehaviorList();//Refreshes the behavior list
			refreshSelectedTableGroup();
		}
		catch( Exception e )
		{
			ExceptionHandler.showRefreshError(getShell(), e);

			workspaceManager.refreshActiveModel(this);
			addTableGroups();
			refreshBehaviorList();//Refreshes the behavior list
			refreshSelectedTableGroup();
		}
	}

	/**
	 * Handles when the user clicks the OK button.
	 * @return true if the dialog can be closed.
	 */
	private boolean onOk()
	{
		if( readyToApply() )
		{
			try
			{
				//Applies the selected behavior changes, if any.
				applyChanges();
				return true;
			}
			catch( Exception ex )
			{
				ExceptionHandler.showRefreshError(getShell(), ex);

				return false;
			}
		}

		return false;
	}
	
	private void removeChanges() throws ProfitabilityManagementException, Exception
	{
		if( toBeRemovedBehaviors.isEmpty() )
			return;

		BehaviorAssignmentService service = new BehaviorAssignmentService(workspaceManager.getServer());
		
		for( Iterator iBehavior = toBeRemovedBehaviors.iterator(); iBehavior.hasNext(); )
		{
			BehaviorAssignmentRows.BehaviorAssignmentRow behavior = 
				(BehaviorAssignmentRows.BehaviorAssignmentRow)iBehavior.next();
			
			// Rows whose assignment is already null are skipped. Each removed row has its
			// assignment cleared so it shows as unassigned.
			BehaviorAssignment assignment = behavior.getBehaviorAssignment(); 
			if( assignment!=null )
			{

				//Deletes the BehaviorReference association
				service.removeBehaviorAssignment(assignment);
				behavior.setBehaviorAssignment(null);
			}
		}

		// Set even when some rows had no assignment to remove, once the set was not empty.
		bChangesApplied = true;
	}
	
	protected Object getLastCheckedBehavior(){ return lastSelectedBehavior; }

	private void initialize(IWorkspaceManager workspaceManager, int nNewSelectedBehaviorIndex)
	{
		this.workspaceManager = workspaceManager;
		selectedBehaviorIndex = nNewSelectedBehaviorIndex;  //Sets the default selected behavior in the dialog.
		// Both indices start at the constructor value. -1 means no preselected behavior.
		lastSelectedBehaviorIndex = nNewSelectedBehaviorIndex; //Sets default selection to the first selected behavior.
		
		//Sets new window styles:
		//		Resizable window.
		//		Maximize button.
		int newShellStyle = SWT.RESIZE | SWT.MAX;
		// Adds resize and maximize to the shell style that Dialog provides.
		setShellStyle(getShellStyle() | newShellStyle );
		// Table groups are resolved here, before createDialogArea runs, because
		// refreshSelectedTableGroup reads tableGroup when the controls are built.
		addTableGroups();
	}

	public int getLastSelectedIndex() { return lastSelectedBehaviorIndex; }
	
			
	//Initial Defaults settings
	private static boolean bShowAllBehaviors = true;
	private static int colBehaviorIdWidth = 100;
	private static int colBehaviorNameWidth = 130;
	private static int colBehaviorRuleWidth = 160;
	
	//Selected Table Group 
	private static TransactionTableGroup tableGroup = null;
	
	//Selected Behavior and Rule
	private int selectedBehaviorIndex = -1;
	private int lastSelectedBehaviorIndex = -1;
	private AssignmentRule selectedRule = null;
	
	private HashSet checkedBehaviors = new HashSet();  //List of checked behaviors, assign mode list.
	private HashSet toBeRemovedBehaviors = new HashSet();  //List of checked behaviors, remove mode list.
	private boolean bChangesApplied = false;
	
	////////////////////////////////////////////////////////////////////////////////////
	// UI Controls
	////////////////////////////////////////////////////////////////////////////////////
	private IWorkspaceManager workspaceManager;
	private Combo cmbShowBehaviors;
	
	private CheckboxTableViewer listBehaviors;
	private ImageTextLabel labelSelectedTableGroup;
	private Collection tableGroups;
	private StructuredViewer tableGroupPopupViewer;
	private TableViewer listRules;

	private Object lastSelectedBehavior = null;

	////////////////////////////////////////////////////////////////////////////////////
	// UI Constants
	////////////////////////////////////////////////////////////////////////////////////
	
	//Default Shell Size
	private static Point windowSize = new Point(640, 460);
	
	//Keeps the shell of this dialog larger than minimum.
	private static final Point ShellSize_Minimum = new Point(440,280);
	
	private static final int ApplyBtn_ID = 1000; 
	
	//Layout constants
	private static final short Layout_BehaviorWidthPercent = 60;
	private static final short Layout_FilterWidth = 90;  //Filter width in pixels
	
	//Constants for BehaviorReference maximum const
	private static final int BEHAVIOR_ID_MAX_LEN = 32; 
	protected Button btnAdd;
	protected Button btnRemove;
}
