/*
 * Shows a resizable dialog that copies an existing assignment rule under a new name, into the same
 * or another transaction table group. createDialogArea fills the name field with a free generated
 * name. It also lists the model's table groups with the original's group already selected.
 * Pressing OK runs onOk, which builds a new rule from the field, the selection and the original's
 * criteria and formula, and then validates it. The dialog closes only on a valid result, after
 * which getNewRule returns the built rule. The window size is kept in a static field, so each
 * later copy dialog opens at the size the last one closed with.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class CopyAssignmentRule extends Dialog {
	
	/**
	 * The shell style is set in the constructor because JFace reads it when the shell is created,
	 * which is after construction.
	 */
	public CopyAssignmentRule( Shell parentShell, IWorkspaceManager workspaceManager, AssignmentRule originalRule ) {
		super( parentShell );
		
		initialize( workspaceManager, originalRule );
	}

	/**
	 * Returns null until OK has been pressed, and afterwards the rule built by the most recent OK
	 * attempt.
	 */
	public AssignmentRule getNewRule() {
		return newRule;
	}
	
	/**
	 * Records the current size before the shell is disposed, so getInitialSize gives the next
	 * dialog this size instead of the default 360 x 300.
	 */
	public boolean close() {
		windowSize = getShell().getSize();
		return super.close();
	}
	
	protected Control createDialogArea( Composite parent ) {
		getShell().setText( Resources.getString( "CopyAssignmentRule.txt" ) );
		getShell().setImage( 
			Application
				.imageDescriptorFromPlugin(	
					com.ralnoro.solutions.profitability.client.ui.action.Resources.getString( "RulesWorkspace.AssignmentRuleArea.CopyAssignmentRule.image" ))
				.createImage() );
		getShell().setMinimumSize( ShellSize_Minimum );
		
		Composite container = (Composite)super.createDialogArea(parent);
		
		Label labelName = new Label( container, SWT.NONE );
		labelName.setText( Resources.getString( "CopyAssignmentRule.labelName.txt" ) );
		// Both labels share one column whose width is the wider label's preferred width, so the
		// text field and table line up.
		int largestLabelInPixels = labelName.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x;
		txtName = new Text( container, SWT.SINGLE | SWT.BORDER );
		// The limit of 64 matches the database length checked in isValid.
		txtName.setTextLimit( 64 );
		txtName.setText( getNewRuleName() );

		Label labelLocation = new Label( container, SWT.NONE );
		labelLocation.setText( Resources.getString( "CopyAssignmentRule.labelLocation.txt" ) );
		largestLabelInPixels = Math.max( largestLabelInPixels, labelLocation.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x );
		// The column gets its "name" id before fillTree runs, because fillTree reads column 0's
		// data as the label provider's column id.
		tableTableGroups = new TableViewer( container );
		TableColumn col1 = new TableColumn( tableTableGroups.getTable(), SWT.LEFT );
		col1.setData( "name" );
		fillTree();
		
		txtName.selectAll();
		txtName.setFocus();
		
		// layout the dialog area
		container.setLayout(new FormLayout());
		FormAttachment outerMarginTL = new FormAttachment( 0, 9 );
		FormAttachment outerMarginR = new FormAttachment( 100, -9 );		
		FormAttachment outerMarginB = new FormAttachment( 100, -3 );
		
		// row for the name text
		FormData data = new FormData();
		data.top = new FormAttachment(0, 12 );
		data.left = outerMarginTL;
		// The label column ends at the 9-pixel outer margin plus the widest label, and the text
		// starts 3 pixels to its right.
		data.right = new FormAttachment( 0, 9 + largestLabelInPixels );
		labelName.setLayoutData( data );

		data = new FormData();
		data.top = outerMarginTL;
		data.left = new FormAttachment( labelName, 3 );
		data.right = outerMarginR;
		txtName.setLayoutData( data );
		
		//row for the location label
		data = new FormData();
		data.top = new FormAttachment( txtName, 6 );
		data.left = outerMarginTL;
		data.right = new FormAttachment( 0, 9  + largestLabelInPixels );
		data.left = outerMarginTL;
		labelLocation.setLayoutData( data );
		
		//row for the location table
		data = new FormData();
		data.top = new FormAttachment( txtName, 3 );
		// The table takes its left and right edges from the text field, so it sits under it in the
		// same column, and it stretches down to 3 pixels above the area's bottom.
		data.left = new FormAttachment( txtName, 0, SWT.LEFT );
		data.right = new FormAttachment( txtName, 0, SWT.RIGHT );
		data.bottom = outerMarginB;
		tableTableGroups.getTable().setLayoutData( data );
		
		return container;
	}

	protected void createButtonsForButtonBar( Composite parent ) {
		// create OK and Cancel buttons
		 createButton( parent, IDialogConstants.OK_ID, Resources.getString( "CopyAssignmentRule.btnOK.txt" ), true);
		createButton( parent, IDialogConstants.CANCEL_ID, Resources.getString( "CopyAssignmentRule.btnCancel.txt" ), false);
	}
	
	/**
	 * OK closes the dialog only when validation passes; otherwise it stays open showing the error.
	 * Button ids other than OK and Cancel are ignored.
	 */
	protected void buttonPressed( int btnId ) {
		switch( btnId ) {
			case IDialogConstants.OK_ID:
				if( onOk() ) {
					setReturnCode( btnId );
					close();
				}
				break;
			case IDialogConstants.CANCEL_ID:
				setReturnCode( btnId );
				close();
				break;				
		}
	}
	
	protected Point getInitialSize() {
		return windowSize;
	}
	
	private void initialize( IWorkspaceManager workspaceManager, AssignmentRule originalRule ) {
		copyFrom = originalRule;
		setShellStyle( getShellStyle() | SWT.RESIZE | SWT.MAX );
	}
	
	/**
	 * Tries the first-copy format with the original name, then the numbered format with 2, 3 and
	 * so on, until doesNameExist on the original reports the name free. For example, if the first
	 * two candidates exist, the loop stops at copyNum 3. If a format ignores the number, two
	 * candidates come out equal and the loop stops with a name that may still exist.
	 */
	private String getNewRuleName() {
		String result;
		int copyNum = 1;
		
		result = MessageFormat.format( Resources.getString( "CopyAssignmentRule.DefaultRuleNameFirst.fmt" ), copyFrom.getName() ).trim();
		while( copyFrom.doesNameExist( result ) ) {
			copyNum++;
			String nextResult = MessageFormat.format( Resources.getString( "CopyAssignmentRule.DefaultRuleNameNext.fmt" ), new Integer(copyNum).toString(), copyFrom.getName() ).trim();
			if( nextResult.equals( result ) ) {
				// prevent an infinite loop where we're generating rule names in a pattern but not making any progress
				break;
			}
			result = nextResult;
		}
		
		return result;
	}
	
	private void fillTree() {
		TableColumn firstColumn = tableTableGroups.getTable().getColumn( 0 );
		String firstColumnId = (String)firstColumn.getData();
		TreeContent content = new TreeContent( new HashMap() );
		tableTableGroups.setContentProvider( content );
		TreeLabels labels = new TreeLabels( firstColumnId );
		tableTableGroups.setLabelProvider( labels );
		
		// The groups are copied into a new list, so the viewer's input is a separate collection
		// from the one the model returned.
		Collection root = copyFrom.getTableGroup().getModel().getTransactionTableGroups();
		Collection input = new ArrayList( root.size() );
		input.addAll( root );
		tableTableGroups.setInput( input );
		// Preselects the original rule's group, so the copy stays there unless the user picks
		// another.
		tableTableGroups.setSelection( new StructuredSelection( copyFrom.getTableGroup() ) );
		firstColumn.pack();		
		
	}
	
	/**
	 * Builds a fresh rule on each call, so a rejected attempt is replaced by the next one. The
	 * first group in the selection overrides the original's group. Checks run in order (blank, too
	 * long, then existing name) and only the first failure is reported. The name check is asked of
	 * the new rule after its group is set from the selection.
	 */
	private ValidationContext isValid() {
		newRule = new AssignmentRule();
		newRule.setName( txtName.getText().trim() );
		newRule.setTableGroup( copyFrom.getTableGroup() );

		//add selection criteria and driver formula
		newRule.setSelectionCriteria( copyFrom.getSelectionCriteria() );
		newRule.setDriverFormula( copyFrom.getDriverFormula() );
		
		IStructuredSelection selected = (IStructuredSelection)tableTableGroups.getSelection();
		if( selected != null && !selected.isEmpty() ) {
			newRule.setTableGroup( (TransactionTableGroup)selected.getFirstElement() );
		}
		if( txtName.getText().trim().length() == 0 ) return ValidationContext.Error( txtName, Resources.getString( "CopyAssignmentRule.Error.BlankName.txt" ));
		if( !ModelUtil.validDatabaseLength( txtName.getText(), 64 ) ) return ValidationContext.Error( txtName, Resources.getString( "CopyAssignmentRule.Error.TooLongName.txt" ));
		if( newRule.doesNameExist(txtName.getText().trim() ) ) return ValidationContext.Error( txtName, Resources.getString( "CopyAssignmentRule.Error.NameExists.txt" ));
			
		return ValidationContext.Valid;
	}
	
	private boolean onOk() {
		ValidationContext valid = isValid();
		// Called whatever the outcome; the context's isValid alone decides whether buttonPressed
		// closes the dialog.
		valid.showErrorSetFocus( getShell() );
		return valid.isValid();
	}
	
	private AssignmentRule newRule = null;
	private Text txtName;
	private TableViewer tableTableGroups;
	private AssignmentRule copyFrom;
	/**
	 * Static, so it is shared by every instance and updated by close.
	 */
	private static Point windowSize = new Point( 360,300 ); // initial size
	private static final Point ShellSize_Minimum = new Point( 360, 260 );
}
