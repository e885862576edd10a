/*
 * Runs a two-page wizard dialog where the user picks physical tables from a metadata repository
 * and gives each one a time-period member, so the tables can be added to a transaction table
 * group. The dialog builds a WizardImpl, which creates one sorted collection of new
 * TransactionTable objects and hands that same instance to both pages. The selection page adds and
 * removes entries, the periods page sets each entry's period member id, and the caller reads the
 * result through getTransactionTables after the dialog closes. Finishing is allowed only when the
 * collection is non-empty, every entry has a period, and no period is used twice across the new
 * entries and the group's existing tables. The last repository and library the user worked with
 * are remembered through SelectLastRepositoryAndLibrary, so the table tree can reopen at that
 * place next time.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.SelectLastRepositoryAndLibrary;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class TransactionTableNew extends WizardDialog
{		
	/*#################################*\
	 * Public Members                  *
	\*#################################*/
	
	public TransactionTableNew(Shell parentShell, IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup)
	{
		// The wizard is created here, so each dialog owns a fresh WizardImpl and with it a fresh,
		// empty result collection.
		super(parentShell, new WizardImpl(workspaceManager, transactionTableGroup));
	}
	
	/**
	 * Returns the same collection both pages edited, so it holds whatever the user left selected
	 * and assigned; read it after open() returns.
	 */
	public Collection getTransactionTables()
	{
		return ((WizardImpl)getWizard()).getTransactionTables();
	}

	/*#################################*\
	 * Overridables                    *
	\*#################################*/
	@Override
	public int getShellStyle()
	{
		// Modal to the application, with title bar, maximize and resize, so the user can enlarge
		// the dialog beyond its starting size.
		return (SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.MAX | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		// The icon path comes from the action package's resource bundle rather than this package's
		// Resources, and is turned into an image for the title bar.
		newShell.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("TablesWorkspace.TransactionArea.NewTransactionTable.image")).createImage());
		// The starting size and the minimum are both 580 by 500, so the dialog can grow but never
		// shrink below its opening size; centering runs last because it needs the final size.
		newShell.setSize(windowSize);
		newShell.setMinimumSize(ShellSize_Minimum);
		FormUtil.centerShellOnParent(getParentShell(), newShell);
		
	} // configureShell()

	/*#################################*\
	 * Privates                        *
	\*#################################*/
	private static Point windowSize = new Point(580, 500);
	private static final Point ShellSize_Minimum = new Point(580, 500);

	/*#################################*\
	 * WizardImpl                      *
	\*#################################*/
	public static class WizardImpl extends Wizard
	{
		/**
		 * The fields must be set before initialize(), because initialize builds the window title
		 * and both pages from the group.
		 */
		public WizardImpl(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup)
		{				
			this.workspaceManager = workspaceManager;
			this.transactionTableGroup = transactionTableGroup;
			initialize();
		}
		
		/*============================*
		 * Public Members             *
		*============================*/
		public Collection getTransactionTables()
		{
			return (transactionTables);
		}

		/*============================*
		 * Overridables               *
		*============================*/
		public boolean performFinish()
		{
			// Returning true closes the dialog with no further work; the chosen tables stay in the
			// shared collection for the caller to read.
			return (true);
		}
		
		@Override
		public boolean canFinish()
		{
			// Cannot finish if no tables selected
			if (transactionTables.isEmpty() || duplicateTablePeriodMember() || unassignedPeriod())
			{
				return (false);
			}
			
			return (true);
					
		} // canFinish()
		
		/*============================*
		 * Privates                   *
		*============================*/
		private IWorkspaceManager workspaceManager;
		private TransactionTableGroup transactionTableGroup;		
		/**
		 * Shared with both pages by reference: Page_SelectTables adds and removes entries, and
		 * Page_Periods sets their period ids.
		 */
		private Collection transactionTables;

		/*
		 * duplicateTablePeriodMember()
		 * 
		 * Has user assigned same period to multiple tables?
		 */
		public boolean duplicateTablePeriodMember()
		{
			Iterator iTable;
			// Seeds a set with every non-blank period already used by the group's existing tables,
			// then walks the new entries; the first non-blank period already in the set is a
			// clash. Example: the group uses P1 and the new entries have P2, P3, P2; P2 and P3 are
			// added to the set, the second P2 is found and true is returned. Blank periods are
			// skipped here and caught by unassignedPeriod instead.
			Set periods = new TreeSet();
			
			// Load list of periods with tables in category.
			iTable = transactionTableGroup.getTables().iterator();
			while(iTable.hasNext())
			{
				TransactionTable table = (TransactionTable)iTable.next();
				if (table.getPeriodMemberId().length() > 0 && (!periods.contains(table.getPeriodMemberId())))
				{
					periods.add(table.getPeriodMemberId());
				}
			} // while()
			
			// Check that tables selected for new category have not had period previously assigned and do not have any assigned to more than one table.
			iTable = transactionTables.iterator();
			while(iTable.hasNext())
			{
				TransactionTable table = (TransactionTable)iTable.next();
				if (table.getPeriodMemberId().length() > 0)
				{
					if (periods.contains(table.getPeriodMemberId()))
					{
						return (true);						
					}
					else
					{
						periods.add(table.getPeriodMemberId());						
					}
				}
			} // while()
			
			return (false);
			
		} // duplicateTablePeriodMember()

		/*
		 * unassignedPeriod()
		 * 
		 * Has user left at least one period unassigned?
		 */
		public boolean unassignedPeriod()
		{
			Iterator iTable;
			
			// Check that no tables are assigned to blank period.
			iTable = transactionTables.iterator();
			// Any new entry with an empty period id counts. An empty collection returns false,
			// which canFinish covers with its own isEmpty check.
			while(iTable.hasNext())
			{
				TransactionTable table = (TransactionTable)iTable.next();
				if (table.getPeriodMemberId().length() == 0)
				{
					return (true);						
				}
			} // while()
			
			return (false);
			
		} // unassignedPeriod()

		/*---------------------*
		 * initialize()        *
		 *---------------------*
		 *
		 * Create and add pages for wizard.
		 */
		private void initialize()
		{
			// A TreeSet keeps entries in TransactionTable's natural order and treats two entries
			// as the same when compareTo returns 0.
			transactionTables = new TreeSet();
			setWindowTitle(Resources.getString("TransactionTableNew.WizardImpl.txt") + " - " + transactionTableGroup.getName());
			setDefaultPageImageDescriptor(Application.imageDescriptorFromPlugin(Resources.getString("TransactionTableNew.WizardImpl.Banner.image")));
			
			// Page order matters: tables are chosen first, then periods are assigned to whatever
			// the first page left in the collection.
			addPage(new Page_SelectTables(workspaceManager, transactionTableGroup, transactionTables));
			addPage(new Page_Periods(workspaceManager, transactionTableGroup, transactionTables));
			
		} // initialize()
		
	} // Class: WizardImpl
	
	/*#################################*\
	 * Page_SelectTables               *
	\*#################################*/
	private static class Page_SelectTables extends WizardPage
	{
		/*...........................*
		 * Directives                *
		*...........................*/
		public static final String PageId = "SelectTables";
	
		/*============================*
		 * Publics                    *
		*============================*/
		public Page_SelectTables(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup, Collection transactionTables)
		{
			// initialize loads the repository list and picks the starting repository now, so
			// createControl can fill the tree right away.
			super(Page_SelectTables.PageId);
			this.workspaceManager = workspaceManager;
			this.transactionTableGroup = transactionTableGroup;
			this.transactionTables = transactionTables;			
			try
			{
				initialize();
			}
			catch (ProfitabilityManagementException ex)
			{
				// A failure is only reported, and the page is still created with the repository
				// list or selectedRepository possibly unset.
				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString("TransactionTableNew.Initialize.ERROR.txt"));
				buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
				ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);
			}
		} // constructor
		
		/*============================*
		 * Overridables               *
		*============================*/
		@Override
		public boolean canFlipToNextPage()
		{
			// The Next button stays disabled until at least one table has been added.
			return (super.canFlipToNextPage() && !transactionTables.isEmpty());
			
		} // canFlipToNextPage()
		
		//..........................................................................
		public void createControl(Composite parent)
		{
			Composite container = new Composite(parent, SWT.NONE);
			
			Label labelRepository = new Label(container, SWT.NONE);
			labelRepository.setText(Resources.getString("TransactionTableNew.Page_SelectTables.labelRepository.txt"));
			// The label's natural width sets the right edge of its layout slot below.
			int largestLabelInPixels = labelRepository.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			
			labelSelectedRepository = new ImageTextLabel(container, SWT.NONE);
			labelSelectedRepository.setImage(ItemImages.getImagePath(Repository.class, 1));
			
			btnSelectRepository = new Button(container, SWT.PUSH);
			btnSelectRepository.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			// Default selection, such as pressing Enter, goes to the same handler; every button on
			// this page follows this pattern.
			btnSelectRepository.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e)
				{
					selectRepository();
				}
			});
			
			Label labelAvailableTables = new Label(container, SWT.NONE);
			labelAvailableTables.setText(Resources.getString("TransactionTableNew.Page_SelectTables.labelAvailableTables.txt"));
			
			treeAvailableTables = new TreeViewer(container);
			// Hides physical tables that are already in the new selection or already belong to the
			// group, so the same table cannot be added twice. The filter runs again on every
			// treeAvailableTables.refresh(), which refreshSelectedTables calls after each add or
			// remove. Nodes that are not physical tables always pass.
			treeAvailableTables.addFilter(new ViewerFilter ()
			{
				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element)
				{				
					if (element instanceof PhysicalTable)
					{
						PhysicalTable table = (PhysicalTable)element;
						
						// Block tables already selected for addition
						Iterator iSelected = transactionTables.iterator();
						while(iSelected.hasNext())
						{
							TransactionTable selected = (TransactionTable)iSelected.next();
							if (selected.isSameTable(table))
							{
								return (false);
							}
						} // while()
						
						// Block tables already assigned to this category
						Iterator iTable = transactionTableGroup.getTables().iterator();
						while(iTable.hasNext())
						{
							TransactionTable selected = (TransactionTable)iTable.next();
							try
							{
								// Group tables whose physical table is missing are skipped, so
								// they cannot hide any tree entry.
								if (!selected.isTableMissing())
								{
									if (selected.isSameTable(table))
									{
										return (false);
									}
								}
							}
							catch (ProfitabilityManagementException ex)
							{
								// When the check fails, the error is shown and the table is hidden
								// rather than offered.
								StringBuffer buffer = new StringBuffer();
								buffer.append(Resources.getString("TransactionTableNew.Page_SelectTables.Filter.ERROR.txt"));
								buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
								ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);								
								return (false);
							}
							
						} // while()
						
					} // if (element instanceof PhysicalTable)
					
					return (true);
				
				} // select()
				
			});
			
			TreeColumn treeCol = new TreeColumn(treeAvailableTables.getTree(), SWT.LEFT);
			// The column's data holds the property name the label providers read for the node
			// text.
			treeCol.setData(PropertyNameName);
			
			treeAvailableTables.getTree().addMouseListener(new MouseListener()
			{
				public void mouseDoubleClick(MouseEvent e){}
		
				@Override
				public void mouseDown(MouseEvent e)
				{	
					// Repacking on mouse-down and on selection change keeps the single column as
					// wide as its widest visible node after nodes are expanded or collapsed.
					FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
				} // mouseDown()
		
				public void mouseUp(MouseEvent e){}
		
			}); // mouseListener
			
			treeAvailableTables.addSelectionChangedListener(new ISelectionChangedListener()
			{
				public void selectionChanged(SelectionChangedEvent event)
				{
					FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
					refreshCommandButtons();
				}
			});
			
			// Double-clicking a table node adds it, the same as the Add button.
			treeAvailableTables.addDoubleClickListener(new IDoubleClickListener()
			{
				@Override
				public void doubleClick(DoubleClickEvent event)
				{
					addSelectedTransactionTable();					
				}
			});
							
			// Buttons are at least 90 pixels wide. Each button's natural width may raise this, and
			// the final value sets the gap between the two lists.
			int largestButtonInPixels=90;
			
			btnPreviewData = new Button(container, SWT.PUSH);
			btnPreviewData.setText(Resources.getString("TransactionTableNew.Page_SelectTables.btnPreviewData.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnPreviewData.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			btnPreviewData.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e)
				{
					try
					{
						// Preview errors are reported here rather than escaping the listener.
						previewInputTransactionTableData();
					}
					catch (ProfitabilityManagementException ex)
					{
						StringBuffer buffer = new StringBuffer();
						buffer.append(Resources.getString("TransactionTableNew.Preview.Table.ERROR.txt"));
						buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
						ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);						
					}
				}
			});
						
			btnAdd = new Button(container, SWT.PUSH);
			btnAdd.setText(Resources.getString("TransactionTableNew.Page_SelectTables.btnAdd.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnAdd.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			btnAdd.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e)
				{
					addSelectedTransactionTable();
				}
			});
						
			btnAddAll = new Button(container, SWT.PUSH);
			// Hidden but still created and laid out, so btnRemove, which is attached below it,
			// keeps the extra space between the add and remove groups.
			btnAddAll.setVisible(false);
			
			btnRemove = new Button(container, SWT.PUSH);			
			btnRemove.setText(Resources.getString("TransactionTableNew.Page_SelectTables.btnRemove.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnRemove.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			btnRemove.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e)
				{
					removeSelectedTransactionTable();
				}
			});
			
			btnRemoveAll = new Button(container, SWT.PUSH);			
			btnRemoveAll.setText(Resources.getString("TransactionTableNew.Page_SelectTables.btnRemoveAll.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnRemoveAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			btnRemoveAll.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e)
				{
					removeAllTransactionTables();						
				}
			});
			
			Label labelSelectedTables = new Label(container, SWT.NONE);
			// The caption is empty, but it still takes the row that keeps the selected list level
			// with the available tree.
			labelSelectedTables.setText("");
			
			listSelectedTables = new TableViewer(container);
			
			TableColumn tableCol = new TableColumn(listSelectedTables.getTable(), SWT.LEFT);
			tableCol.setData(PropertyNameName);
			
			listSelectedTables.setContentProvider(new TreeContent());
			listSelectedTables.setLabelProvider(new TreeLabels((String)tableCol.getData()));
			listSelectedTables.addSelectionChangedListener(new ISelectionChangedListener()
			{
				public void selectionChanged(SelectionChangedEvent event)
				{
					refreshCommandButtons();						
				}
			});
			
			// The viewer shows the shared collection itself, so refresh() is enough after the
			// collection changes.
			listSelectedTables.setInput(transactionTables);
			
			try
			{
				// prefillTree reopens the last used repository and library when both are
				// remembered; otherwise the tree is loaded from the selectedRepository chosen in
				// initialize. On failure the error is shown and the method returns before layout
				// and setControl.
				prefillTree();
				if (!preFilled && selectedRepository != null)
				{
					refreshSelectedRepository();				
				}
			}
			catch (ProfitabilityManagementException ex)
			{
				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString("TransactionTableNew.Initialize.ERROR.txt"));
				buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
				ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);	
				return;
			}
			// Run once now so the buttons start in the right enabled state; updatePageStatus copes
			// with being called before the page is current.
			refreshCommandButtons();
			
			// Layout
			container.setLayout(new FormLayout());
			
			// Constant
			FormAttachment outerMarginTL = new FormAttachment(0, 9);
			FormAttachment outerMarginR = new FormAttachment(100, -9);
			FormAttachment outerMarginB = new FormAttachment(100, -3);
			FormData data;
			
			// labelRepository
			data = new FormData();
			data.left = outerMarginTL;
			data.top = new FormAttachment(0, 12);
			// A 9-pixel left margin plus the label's width, so the slot fits the label exactly.
			data.right = new FormAttachment(0, largestLabelInPixels + 9);
			labelRepository.setLayoutData(data);
			
			// labelSelectedRepository
			data = new FormData();
			// The repository name field ends at a fixed 320 pixels and is 22 pixels tall, from 9
			// to 31.
			data.right = new FormAttachment(0, 320);
			data.left = new FormAttachment(labelRepository, 3);
			data.top = outerMarginTL;
			data.bottom = new FormAttachment(0, 31);
			labelSelectedRepository.setLayoutData(data);
			
			// btnSelectRepository
			data = new FormData();							
			data.top = outerMarginTL;
			data.bottom = new FormAttachment(0, 31);
			data.left = new FormAttachment(labelSelectedRepository, 3);
			// Starts 3 pixels right of the name field and ends 25 pixels right of it, so the arrow
			// button is 22 pixels wide, square with the field's 22-pixel height.
			data.right = new FormAttachment(labelSelectedRepository, 25, SWT.RIGHT);
			btnSelectRepository.setLayoutData(data);
			
			// Relative
			FormAttachment attachListRight = new FormAttachment(50, -largestButtonInPixels/2 - 9);
			FormAttachment attachListLeft  = new FormAttachment(50, largestButtonInPixels/2 + 9);	
			
			// labelAvailableTables
			data = new FormData();		
			data.left = outerMarginTL;			
			data.right = attachListRight;
			// Both list captions sit 9 pixels below the repository row, so the two lists start at
			// the same height.
			data.top = new FormAttachment(labelSelectedRepository, 9);			
			labelAvailableTables.setLayoutData(data);			
			
			// treeAvailableTables
			data = new FormData();		
			data.left = outerMarginTL;			
			data.right = attachListRight;
			data.top = new FormAttachment(labelAvailableTables, 3);
			data.bottom = outerMarginB;
			treeAvailableTables.getTree().setLayoutData(data);	
			
			// labelSelectedTables
			data = new FormData();		
			data.left = attachListLeft;			
			data.right = outerMarginR;
			data.top = new FormAttachment(labelSelectedRepository, 9);			
			labelSelectedTables.setLayoutData(data);
			
			// listSelectedTables
			data = new FormData();		
			data.left = attachListLeft;			
			data.right = outerMarginR;
			data.top = new FormAttachment(labelSelectedTables, 3);
			data.bottom = outerMarginB;
			listSelectedTables.getTable().setLayoutData(data);	
			
			// Relative to left and right
			FormAttachment attachBtnLeft  = new FormAttachment(treeAvailableTables.getTree(), 9, SWT.RIGHT);
			FormAttachment attachBtnRight = new FormAttachment(listSelectedTables.getTable(), -9, SWT.LEFT);
			
			// btnPreviewData
			data = new FormData();		
			// The first button starts 19 pixels below the top of the tree.
			data.top = new FormAttachment(treeAvailableTables.getTree(), 19, SWT.TOP);			
			data.right = attachBtnRight;
			data.left = attachBtnLeft;
			btnPreviewData.setLayoutData(data);
			
			// btnAdd
			data = new FormData();		
			data.top = new FormAttachment(btnPreviewData, 9);			
			data.right = attachBtnRight;
			data.left = attachBtnLeft;
			btnAdd.setLayoutData(data);
			
			// btnAddAll
			data = new FormData();		
			data.top = new FormAttachment(btnAdd, 3);			
			data.right = attachBtnRight;
			data.left = attachBtnLeft;
			btnAddAll.setLayoutData(data);
			
			// btnRemove
			data = new FormData();		
			data.top = new FormAttachment(btnAddAll, 9);			
			data.right = attachBtnRight;
			data.left = attachBtnLeft;
			btnRemove.setLayoutData(data);
			
			// btnRemoveAll
			data = new FormData();		
			data.top = new FormAttachment(btnRemove, 3);			
			data.right = attachBtnRight;
			data.left = attachBtnLeft;
			btnRemoveAll.setLayoutData(data);
						
			// Widget that gets focus
			treeAvailableTables.getControl().setFocus();
			
			// JFace needs setControl before the page can be shown.
			setControl(container);
			
		} // overide createControl()
	
		@Override
		public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			if (visible)
			{
				// Each time the page is shown, focus moves to the repository button, replacing the
				// focus the tree got in createControl.
				btnSelectRepository.setFocus();
			}
		}
		
		/*============================*
		 * Privates                   *
		*============================*/
		private static final String PropertyNameName = "name";
		private IWorkspaceManager workspaceManager;
		private TransactionTableGroup transactionTableGroup;
		private Collection transactionTables;
		/**
		 * Loaded once in initialize and used as the input of every repository popup.
		 */
		private Collection repositories;
		private Repository selectedRepository;
		private ImageTextLabel labelSelectedRepository;
		private Button btnSelectRepository;
		/**
		 * Rebuilt each time the popup opens; the popup's listeners read it to preselect the
		 * current repository and to pick up the user's choice.
		 */
		private StructuredViewer repositoryPopupViewer;
		private TreeViewer treeAvailableTables;
		private TableViewer listSelectedTables;
		private Button btnAdd;
		private Button btnAddAll;
		private Button btnRemove;
		private Button btnRemoveAll;
		private Button btnPreviewData;
		
		/*---------------------*
		 * initialize()        *
		 *---------------------*
		 *
		 * Perform initial work
		 */
		private void initialize() throws ProfitabilityManagementException
		{
			setTitle(Resources.getString("TransactionTableNew.Page_SelectTables.Title.txt"));
			setDescription(Resources.getString("TransactionTableNew.Page_SelectTables.Description.txt"));
			
			// Needs a server connection; the repository list is fetched once per page.
			IMetadataService service = workspaceManager.getServer().getMetadataService();
			repositories = service.getRepositories();
			// When no repository was used before, the first one returned is taken, so the service
			// is expected to return at least one.
			if (SelectLastRepositoryAndLibrary.getLastUsedRepository() == null)
			{
				selectedRepository = (Repository)repositories.iterator().next();
			}
			else
			{
				selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
			}
				
		} // initialize()
		
		private void prefillTree() throws ProfitabilityManagementException
		{
			// Only when both a repository and a library are remembered is the tree reopened at
			// that library; otherwise preFilled stays false and createControl loads the plain
			// repository tree.
			if ((SelectLastRepositoryAndLibrary.getLastUsedRepository() != null) && (SelectLastRepositoryAndLibrary.getLastUsedLibrary() != null))
			{
				selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
				refreshSelectedRepository();
				try
				{
					// Redraw is turned off while the tree is expanded to the remembered library,
					// then turned back on in finally even if that fails; preFilled is also set in
					// finally.
					treeAvailableTables.getControl().setRedraw(false);
					SelectLastRepositoryAndLibrary.openLastUsedRepositoryAndLibrary(treeAvailableTables);
				}
				finally
				{
					FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
					treeAvailableTables.getControl().setRedraw(true);
					preFilled = true;
				}
			}			
		}
		private boolean preFilled = false;
		
		
		/*--------------------------------------*
		 * previewInputTransactionTableData()   *
		 *--------------------------------------*
		 *
		 * Preview data in physical table
		 */
		private void previewInputTransactionTableData() throws ProfitabilityManagementException
		{
			PhysicalTable table = null;
			
			// The tree selection is checked first. When it holds no physical table, the selected
			// list is scanned for a TransactionTable and that entry's physical table is previewed.
			// If several items match, the last one iterated wins, though the button is only
			// enabled for a single item.
			IStructuredSelection selected = (IStructuredSelection)treeAvailableTables.getSelection();
			if (selected == null)
			{
				selected = (IStructuredSelection)listSelectedTables.getSelection();
			}
			
			// First, look for Physical Table as selected item
			if (selected != null)
			{
				Iterator iSelected = selected.iterator();
				while (iSelected.hasNext())
				{
					Object item = iSelected.next();
					if (item instanceof PhysicalTable)
					{
						table = (PhysicalTable)item;
					}					
				}
			}
			
			// Otherwise, look for Transaction Table
			if (table == null)
			{
				selected = (IStructuredSelection)listSelectedTables.getSelection();
				Iterator iSelected = selected.iterator();
				while (iSelected.hasNext())
				{
					Object element = iSelected.next();
					if (element instanceof TransactionTable)
					{
						table = ((TransactionTable)element).getPhysicalTable();
					}
				}
			}
			
			// Nothing happens when neither viewer holds an item that can be previewed.
			if (table != null)
			{
				PreviewInputTransactionTablesDialog dlg = new PreviewInputTransactionTablesDialog(getShell(), workspaceManager.getServer(), table);			
				dlg.open();
			}
			
		} // previewInputTransactionTableData()
			
		private void selectRepository()
		{
			Control control = labelSelectedRepository;
			// Maps the name field's bounds to display coordinates, so the popup opens exactly over
			// the field.
			Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
			PopupTable popup = new PopupTable(getShell());
			popup.addPreparePopupListener(new IGenericListener()
			{
				@Override
				public void handleEvent(IGenericEvent event)
				{
					// The current repository is preselected before the popup is shown.
					repositoryPopupViewer.setSelection(new StructuredSelection(selectedRepository)); 				
				}
			});
			popup.addSelectedListener(new IGenericListener()
			{
				@Override
				public void handleEvent(IGenericEvent event)
				{
					IStructuredSelection selected = (IStructuredSelection)repositoryPopupViewer.getSelection();
					// An empty choice leaves the current repository unchanged. Otherwise the
					// choice is remembered for next time and the table tree is reloaded from it.
					if (selected != null && !selected.isEmpty())
					{
						selectedRepository = (Repository)selected.getFirstElement();
						SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
						try
						{
							refreshSelectedRepository();
						}
						catch (ProfitabilityManagementException ex)
						{
							StringBuffer buffer = new StringBuffer();
							buffer.append(Resources.getString("TransactionTableNew.Select.Repository.ERROR.txt"));
							buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
							ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);							
							return;
						}
					}									
				}
			});
			
			Table table = popup.getTable();
			table.setLinesVisible(false);
			
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText("Name");
			// The popup column is 3 pixels narrower than the name field it covers.
			column1.setWidth(labelSelectedRepository.getBounds().width - 3);
			column1.setData(PropertyNameName);
			
			repositoryPopupViewer = new TableViewer(table);
			repositoryPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels((String)column1.getData());
			repositoryPopupViewer.setLabelProvider(labels);
			repositoryPopupViewer.setInput(repositories);
			
			popup.open(popupRect);
			
		} // selectRepository()
		
		/*..........................*
		 * Refresh Methods          *
		*..........................*/
		private void refreshSelectedRepository() throws ProfitabilityManagementException
		{
			labelSelectedRepository.setText(selectedRepository.getName());
			
			// Load tree with available tables
			Map hierarchy = new HashMap();
			// Maps each node class to the property names passed to TreeContent for its children:
			// metadata folders give sub-folders and tables, and SAS libraries give tables.
			hierarchy.put(MetadataTree.class, new String[]{ "subTrees", "tables" });
            hierarchy.put(SASLibrary.class, "tables" );
			TreeContent content = new TreeContent(hierarchy);
			treeAvailableTables.setContentProvider(content);			
			TreeLabels treeLabels = new TreeLabels(new HashMap(), new String[]{PropertyNameName});					
			treeAvailableTables.setLabelProvider(treeLabels);
			
			// The tree's top level is the repository's custom folders followed by its libraries
			// folder.
			Collection root = new ArrayList();			
			root.addAll(selectedRepository.getCustomFolders());
			root.addAll(selectedRepository.getLibrariesFolder());
			
			treeAvailableTables.setInput(root);
			
			// Expand the first two levels of the tree
			treeAvailableTables.expandToLevel(2);	
			
			// The column is packed after expanding, so it fits the names now visible.
			FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
			
		} // refreshSelectedRepository()
		
		private void refreshCommandButtons()
		{		
			// Add is enabled when any selected tree node is a physical table; other nodes in the
			// same selection are ignored when adding.
			boolean bAddEnabled = false;
			
			IStructuredSelection selected = (IStructuredSelection)treeAvailableTables.getSelection();
			if (selected != null && !selected.isEmpty()) 
			{
				Iterator iSelected = selected.iterator();
				while (iSelected.hasNext())
				{
					Object item = iSelected.next();
					if (item instanceof PhysicalTable)
					{
						bAddEnabled = true;
						break;
					}
				}
			}
			
			btnAdd.setEnabled(bAddEnabled);
			btnRemove.setEnabled(!listSelectedTables.getSelection().isEmpty());
			btnRemoveAll.setEnabled(!transactionTables.isEmpty());
			
			// Preview needs exactly one item. A non-empty tree selection decides alone: one
			// physical table enables it, while one folder or several nodes disable it. The
			// selected list is checked only when nothing is selected in the tree, and it must hold
			// exactly one TransactionTable. Example: one library selected in the tree and one
			// entry selected in the list leaves preview disabled.
			if (btnPreviewData != null)
			{
				boolean bPreviewEnabled = false;
				
				selected = (IStructuredSelection)treeAvailableTables.getSelection();
				if (selected != null && !selected.isEmpty())
				{
					if (selected.size() == 1)
					{
						Iterator iSelected = selected.iterator();
						while (iSelected.hasNext())
						{
							Object item = iSelected.next();
							if (item instanceof PhysicalTable)
							{
								bPreviewEnabled = true;
								break;
							}
						}
					}
				}
				else
				{
					selected = (IStructuredSelection)listSelectedTables.getSelection();
					if (null != selected && !selected.isEmpty() && selected.size() == 1)
					{
						Iterator iSelected = selected.iterator();
						while (iSelected.hasNext())
						{
							Object item = iSelected.next();
							if (item instanceof TransactionTable)
							{
								bPreviewEnabled = true;
								break;
							}
						}
					}
				}
				
				btnPreviewData.setEnabled(bPreviewEnabled);
			}	
			
			// Lets the wizard re-read canFlipToNextPage and canFinish after the collection or a
			// selection changed.
			updatePageStatus();
		}
		
		private void refreshSelectedTables()
		{
			listSelectedTables.refresh();
			listSelectedTables.getTable().getColumn(0).pack();
			// Refreshing the tree reruns its filter, so added tables vanish from it and removed
			// ones come back.
			treeAvailableTables.refresh();			
			refreshCommandButtons();				
		}
		
		private void addSelectedTransactionTable()
		{
			boolean bChangedSelected = false;
			IStructuredSelection selected = (IStructuredSelection)treeAvailableTables.getSelection();
			if (selected != null)							
			{
				Iterator iSelected = selected.iterator();
				while (iSelected.hasNext())
				{
					Object item = iSelected.next();
					if (item instanceof PhysicalTable)
					{
						PhysicalTable table = (PhysicalTable)item;
						// The library and repository of each added table are remembered for the
						// next time this page opens. The table's own repository is recorded when
						// none is selected or when it differs from the selected one; when they
						// match, the selected one is recorded only if no repository was remembered
						// yet.
						SelectLastRepositoryAndLibrary.setLastUsedLibrary(table.getSasLibrary());
						if (selectedRepository == null)
						{
							SelectLastRepositoryAndLibrary.setLastUsedRepository(table.getRepository());
						}
						else
						{
							if (selectedRepository.compareTo(table.getRepository()) == 0)
							{
								if (SelectLastRepositoryAndLibrary.getLastUsedRepository() == null)
								{
									SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
								}
							}
							else
							{
								SelectLastRepositoryAndLibrary.setLastUsedRepository(table.getRepository());
							}
						}
						// Each new entry links to the group and names its physical table by
						// repository id, libref and table name. No period is set here; the periods
						// page must supply one before the wizard can finish.
						TransactionTable transactionTable = new TransactionTable();
						transactionTable.setTableGroup(transactionTableGroup);
						transactionTable.setRepositoryId(table.getRepository().getId());
						transactionTable.setLibrefName(table.getSasLibrary().getLibref());
						transactionTable.setSasTableName(table.getSasTableName());
						
						
						// Because the collection is a TreeSet, an entry that compares equal to one
						// already present is not added again.
						transactionTables.add(transactionTable);
						bChangedSelected = true;
					}
				}									
			}						
			
			if (bChangedSelected)
			{
				refreshSelectedTables();			
			}
			
		} // addSelectedTransactionTable()
		
		private void removeSelectedTransactionTable()
		{
			boolean bChangedSelected = false;
			
			IStructuredSelection selected = (IStructuredSelection)listSelectedTables.getSelection();
			if (selected != null)
			{
				Iterator iSelected = selected.iterator();
				while (iSelected.hasNext())
				{
					// Each selected entry is removed. The flag is set even when remove found
					// nothing, which only costs an extra refresh.
					transactionTables.remove(iSelected.next());
					bChangedSelected = true;
				}
			}
			
			if (bChangedSelected)
			{
				refreshSelectedTables();			
			}
			
		} // removeSelectedTransactionTable()

		private void removeAllTransactionTables()
		{
			// The lists are refreshed even when the collection was already empty.
			transactionTables.clear();
			refreshSelectedTables();
		}
		private void updatePageStatus()
		{
			// Button updates are skipped while the container has no current page yet, as when this
			// runs during createControl.
			if (getWizard().getContainer().getCurrentPage() != null)
			{
				getWizard().getContainer().updateButtons();
			}
		}		
	
	} // inner class: Page_SelectTables
	private static class Page_Periods extends WizardPage
	{
		/*...........................*
		 * Directives                *
		*...........................*/
		public static final String PageId = "Columns";
	
		/*============================*
		 * Publics                    *
		*============================*/
		public Page_Periods(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup, Collection transactionTables)
		{
			super(Page_Periods.PageId);
			this.workspaceManager = workspaceManager;
			this.transactionTables = transactionTables;			
			
			setTitle(Resources.getString("TransactionTableNew.Page_Periods.Title.txt"));
			setDescription(Resources.getString("TransactionTableNew.Page_Periods.Description.txt"));
			
			// Root members of the active model's time dimension are loaded once here and reused as
			// the input of every period popup.
			rootPeriodMembers = new ArrayList();
			DimensionMemberService service = new DimensionMemberService(workspaceManager.getServer());
			try
			{
				rootPeriodMembers = service.getRootMembers(workspaceManager.getActiveModel().getTimeDimension());
			}
            catch (JdbcConnectionException ex)
            {
                // A JDBC failure is shown with its cause's message followed by a note that period
                // members could not be read. Any other failure is shown as it is. In both cases
                // rootPeriodMembers stays the empty list created above.
                String error = ex.getCause().getMessage();
                error += " " + Resources.getString("TransactionTableNew.Page_Periods.Error.CannotReadPeriodMembers.txt");
                ExceptionHandler.showError(getShell(), error);
            }
            catch (Exception ex)
            {
				ExceptionHandler.showError(getShell(), ex);
			}
			
		} // constructor
		
		/*============================*
		 * Overridables               *
		*============================*/		
		//..........................................................................
		public void createControl(Composite parent)
		{
			Composite container = new Composite(parent, SWT.NONE);
			
			tblTables = new Table(container, SWT.BORDER);
			tblTables.setHeaderVisible(true);
			tblTables.setLinesVisible(true);
			
			TableColumn column = new TableColumn(tblTables, SWT.NONE);
			// Two 240-pixel columns: the table name and its period, with the period edited through
			// one combo per row.
			column.setWidth(240);
			column.setText(Resources.getString("TransactionTableNew.Page_Periods.tblTables.colTable.txt"));
			
			column = new TableColumn(tblTables, SWT.NONE);
			column.setWidth(240);
			column.setText(Resources.getString("TransactionTableNew.Page_Periods.tblTables.colPeriod.txt"));
		
			// Layout
			container.setLayout(new FormLayout());
			FormAttachment outerMarginTL = new FormAttachment(0, 9);
			FormAttachment outerMarginR = new FormAttachment(100, -9);
			FormAttachment outerMarginB = new FormAttachment(100, -3);
			FormData data;
						
			// tblTables
			data = new FormData();		
			data.top = outerMarginTL;
			data.left = outerMarginTL;	
			data.right = outerMarginR;
			data.bottom = outerMarginB;
			tblTables.setLayoutData(data);	
			
			setControl(container);
			
		} // overide createControl()
		
		@Override
		public void setVisible(boolean visible)
		{
			// The rows are rebuilt every time the page is shown, since the first page may have
			// changed the collection since the last visit. A failure is only logged.
			super.setVisible(visible);
			if (visible)
			{
				try
				{
					refreshTablesTable();
				}
				catch (ProfitabilityManagementException ex)
				{
					log.error(ex);
				}
				// Validation runs after the rebuild, so the page message matches the current
				// assignments.
				updatePageStatus();
				tblTables.setFocus();
			}
		}
		
		@Override
		public boolean canFlipToNextPage()
		{
			// Adds the duplicate-period check to the default rule for moving on.
			return(super.canFlipToNextPage() && !this.duplicateTablePeriodMember());
			
		} // canFlipToNextPage()
		/*============================*
		 * Privates                   *
		*============================*/				
		private static final short TableRowHeight = 19;
		private IWorkspaceManager workspaceManager;
		private Collection transactionTables;
		private Table tblTables;		
		
		/**
		 * One editor per row, kept so refreshTablesTable can dispose both the editor and its combo
		 * before rebuilding.
		 */
		private List tableEditors = new ArrayList();
		private Image rowImage;
		private AbstractTreeViewer periodPopupViewer;
		private Collection rootPeriodMembers = new ArrayList();
		
		@Override
		public void dispose()
		{
			// The shared row image is created by this page, so it is disposed here and the field
			// is cleared.
			super.dispose();
			if (rowImage != null)
			{
				rowImage.dispose();
				rowImage = null;
			}
		}
		
		private void refreshTablesTable() throws ProfitabilityManagementException
		{
			TableEditor editor;
			TransactionTable transactionTable;
			TableItem tableItem;
			Iterator iEditor;
			Iterator iTable;
			
			// Clear old stuff 
			iEditor = tableEditors.iterator();
			// The combos are children of the table, not of the rows, so removeAll alone would
			// leave them in place; they are disposed before the rows are cleared.
			while (iEditor.hasNext())
			{
				editor = (TableEditor)iEditor.next();
				editor.getEditor().dispose();
				editor.dispose();
			}
			tableEditors.clear();			
			tblTables.removeAll();
			
			// Populate table
			iTable = transactionTables.iterator();
			while (iTable.hasNext())
			{
				// Each row shows the entry's name and period description and keeps the entry
				// itself as its data.
				String[] rowValues = new String[2];
				transactionTable = (TransactionTable)iTable.next();
				rowValues[0] = transactionTable.getName();
				rowValues[1] = transactionTable.getPeriodDescription();
				tableItem = new TableItem(tblTables, SWT.NONE);
				tableItem.setText(rowValues);
				tableItem.setData(transactionTable);
				
				// One blank image, 1 pixel wide and TableRowHeight (19) pixels tall, is created on
				// first use and set on every row. SWT sizes rows to fit their image, so every row
				// gets that height and the combo editors fit.
				if (rowImage == null)
				{
					rowImage = new Image(null, 1, Page_Periods.TableRowHeight);
				}
				tableItem.setImage(rowImage);
				
				// Editor for the period column
				editor = new TableEditor(tblTables);
				// The combo stores its row, and the row stores its TransactionTable;
				// selectTablePeriod follows this chain back to the entry being edited.
				PopupCombo combo = new PopupCombo(tblTables, SWT.NONE);
				combo.setData(tableItem);
				combo.setText(rowValues[1]);
				combo.addSelectionListener(new IGenericListener()
				{
					@Override
					public void handleEvent(IGenericEvent event)
					{
						PopupCombo control = (PopupCombo)event.getSender();
						selectTablePeriod(control);					
					}
				});
				// Stretches the combo to fill the period column.
				editor.grabHorizontal = true;
				editor.setEditor(combo, tableItem, 1);
				tableEditors.add(editor);
			}
			
		} // refreshTablesTable()
		
		private void selectTablePeriod(PopupCombo control)
		{
			// The popup opens over the combo and is at least 200 pixels tall.
			Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
			PopupTree popup = new PopupTree(getShell());
			popup.setData(control);
			popup.setMinimumHeight(200);
			
			popup.addPreparePopupListener(new IGenericListener()
			{
				@Override
				public void handleEvent(IGenericEvent event)
				{
					// The sender is the popup, whose data is the combo it was opened for.
					PopupTree popup = (PopupTree)event.getSender();
					PopupCombo control = (PopupCombo)popup.getData();
					TableItem tableItem = (TableItem)control.getData();												
					TransactionTable transactionTable = (TransactionTable)tableItem.getData();
					
					// When the entry already has a period, the popup opens at that member: its
					// hierarchy is fetched from the server and the tree is walked down from the
					// root by name. Otherwise the selection is cleared.
					if (transactionTable.getPeriodMemberId().length() > 0)
					{
						// Load hierarchy of selected member
						DimensionMemberService service = new DimensionMemberService(workspaceManager.getServer());						
						DimensionMember member = null;
						try
						{
							member = service.getMemberHierarchy(transactionTable.getTableGroup().getModel().getTimeDimension(), transactionTable.getPeriodMemberId());
						}
						catch (ProfitabilityManagementException ex)
						{
							StringBuffer buffer = new StringBuffer();
							buffer.append(Resources.getString("TransactionTableNew.Select.Period.ERROR.txt"));
							buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
							ExceptionHandler.showPMException(getShell(), buffer.toString(), ex);							
							return;
						}
						
						// Load ancestors
						ArrayList memberHierarchy = new ArrayList();
						DimensionMember iMember = member;
						while(iMember != null)
						{
							memberHierarchy.add(iMember);
							iMember = iMember.getParent();
						}
						
						// Navigate the tree along ancestor path, expanding to matched node.
						Object node = Boolean.TRUE;
						Object[] children = ((Collection)periodPopupViewer.getInput()).toArray();
						
						for(int iMemberNum = memberHierarchy.size()-1; iMemberNum >= 0 && node!= null && children != null; iMemberNum--)
						{
							// Check each child for match
							node = null;
							iMember = (DimensionMember)memberHierarchy.get(iMemberNum);
							for (int iChild=0; iChild < children.length; iChild++)
							{
								DimensionMember nodeDimMbr = (DimensionMember)children[iChild];
								if (nodeDimMbr.getName().equals(iMember.getName()))
								{
									node = (Object)nodeDimMbr;
									break;
								}								
							} // for()
							
							// Adjust loop controls 
							if (node != null)
							{
								periodPopupViewer.expandToLevel(node, 1);
								ITreeContentProvider content = (ITreeContentProvider)periodPopupViewer.getContentProvider();
								children = content.getChildren(node);
							}							
						}
						
						if (node != null)
						{
							periodPopupViewer.setSelection(new StructuredSelection(node)); 
						}						
					}
					else
					{
						periodPopupViewer.setSelection(null);						
					}					
				}
			});
			
			popup.addSelectedListener(new IGenericListener()
			{
				@Override
				public void handleEvent(IGenericEvent event)
				{
					// An empty choice leaves the period as it was.
					IStructuredSelection selected = (IStructuredSelection)periodPopupViewer.getSelection();
					if (selected == null || selected.isEmpty())						
					{
						// Blank Selected
					}
					else
					{
						DimensionMember member = (DimensionMember)selected.getFirstElement();
						
						// Ensure that member has been saved.
						if (member.getId().length() == 0)
						{
							// A member with an empty id cannot be stored as a period, so an error
							// naming the member is shown and the entry is left unchanged.
							MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
							msg.setText(Application.getInstance().getWindowTitle());
							msg.setMessage(MessageFormat.format(Resources.getString("TransactionTableNew.WizardImpl.Error.PeriodIdBlank.fmt"), member.getName()));
							msg.open();
						}						
						else
						{
							PopupTree popup = (PopupTree)event.getSender();
							PopupCombo control = (PopupCombo)popup.getData();
							TableItem tableItem = (TableItem)control.getData();												
							TransactionTable transactionTable = (TransactionTable)tableItem.getData();
							// Stores the period id on the shared entry and shows its description
							// in the combo.
							transactionTable.setPeriodMemberId(member.getId());
							control.setText(transactionTable.getPeriodDescription());							
						}						
					}
					
					// Runs after every choice, so the duplicate and blank checks and the buttons
					// follow the latest assignment.
					updatePageStatus();	
				}
			});
			
			Tree tree = popup.getTree();					
			tree.setLinesVisible(false);

			TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
			column1.setData("name");
			// The tree column is 28 pixels narrower than the combo.
			column1.setWidth(popupRect.width - 28);
			
			periodPopupViewer = new TreeViewer(tree);
			Map hierarchy = new HashMap();
			// Period members list their sub-members through the children property.
			hierarchy.put(DimensionMember.class, "children");			
			TreeContent content = new TreeContent(hierarchy);
			periodPopupViewer.setContentProvider(content);
			TreeLabels labels = new TreeLabels((String)column1.getData());			
			periodPopupViewer.setLabelProvider(labels);
			periodPopupViewer.setInput(rootPeriodMembers);
			
			popup.open(popupRect);
			
		} // selectTablePeriod()
				
		
		private final static Log log = LogFactory.getLog(TransactionTableNew.class);
		
		// Validation sets the message on the page.
		// Validation is basically: Is page complete?
		
		ValidationContext isValid()
		{
			// Duplicate periods are reported before blank ones, so the duplicate message shows
			// even when some entries also lack a period; both cases use the error form on the
			// table.
			if (duplicateTablePeriodMember())
			{
				return (ValidationContext.Error(tblTables, Resources.getString("TransactionTableNew.WizardImpl.Error.DuplicateTablePeriodMember.txt")));
			}
			else if (unassignedPeriod())
			{
				return (ValidationContext.Error(tblTables, Resources.getString("TransactionTableNew.WizardImpl.Warning.BlankTablePeriodMember.txt")));
			}
			else
			{
				return (ValidationContext.Valid);
			}
		} // isValid()
		
		private void updatePageStatus()
		{
			// The page message is refreshed before the buttons; both follow the same rules as
			// WizardImpl.canFinish.
			updateErrorMessage();
			if (getWizard().getContainer().getCurrentPage() != null)
			{
				getWizard().getContainer().updateButtons();
			}
		}
		private void updateErrorMessage()
		{
			isValid().setPageMessage(this);
		}
		private boolean duplicateTablePeriodMember()
		{
			// Delegates to the wizard, so the page message and canFinish share one rule.
			TransactionTableNew.WizardImpl wizard = (TransactionTableNew.WizardImpl)getWizard();
			return (wizard.duplicateTablePeriodMember());
		}
		
		private boolean unassignedPeriod()
		{
			TransactionTableNew.WizardImpl wizard = (TransactionTableNew.WizardImpl)getWizard();
			return (wizard.unassignedPeriod());
		}
		
	} // inner class: Page_Periods
		
} // class: TransactionTableNew
