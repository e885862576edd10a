/*
 * A resizable JFace dialog that loads the root members of a dimension table on a background thread
 * and lets the user pick one member from a single-selection tree. The constructor stores the
 * workspace manager and table. createDialogArea builds a busy animation, a hidden label and a
 * hidden tree, then calls fillTree, which starts the worker thread. The worker posts setData back
 * to the UI thread; setData swaps the busy widgets for the tree and preselects the member named by
 * selectedPath. The fetchDataThread field is shared by both threads: clearing it via
 * stopFetchThread makes a still-running worker skip that UI update.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.AnimatedGif;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The Class SelectDimensionMember allows the user to select a dimension member.
 */
public class SelectDimensionMember extends Dialog {
	/**
	 * Instantiates a new select dimension member dialog.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param workspaceManager
	 *            the workspace manager
	 * @param dimensionTable
	 *            the dimension table
	 */
	public SelectDimensionMember(Shell parentShell, IWorkspaceManager workspaceManager,
			DimensionTable dimensionTable) {
		super(parentShell);
		initialize(workspaceManager, dimensionTable);
	}

	/**
	 * Sets the text on the title bar.
	 * 
	 * @param text
	 *            the new shell text
	 */
	public void setShellText(String text) {
		getShell().setText(text);
	}

	/**
	 * Gets the selected member.
	 * 
	 * @return the selected member
	 */
	public DimensionMember getSelectedMember() {
		return selectedMember;
	}

	/**
	 * Walks from the selected member up through getParent, prepending each name in brackets
	 * (closing brackets escaped by ModelUtil) and putting a dot between levels; for member B whose
	 * parent A has no parent the text grows "[B]" then "[A].[B]". Returns an empty string when
	 * nothing is selected.
	 */
	public String getSelectedMemberMdxPath() {
		String mdxPath = "";
		if (selectedMember != null) {
			DimensionMember member = selectedMember;
			StringBuffer text = new StringBuffer();
			while (member != null) {
				if (text.length() > 0) {
					text.insert(0, ".");
				}
				text.insert(0, "]");
				text.insert(0, ModelUtil.escapeCloseBracketCharacter(member.getName()));
				text.insert(0, "[");
				member = member.getParent();
			}
			mdxPath = text.toString();
		}
		return mdxPath;
	}

	/**
	 * Only stores the path; it is read once, by findSelectedPath after the data arrives, so it
	 * must be set before the fetch completes to affect the initial selection.
	 */
	public void selectDimensionByMdxPath(String value) {
		selectedPath = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#close()
	 */
	/**
	 * Close.
	 * 
	 * @return true, if successful
	 */
	@Override
	public boolean close() {
		// When this window is closed, save the size in a static variable
		windowSize = getShell().getSize();
		// Clearing the thread reference first stops a fetch still in progress from posting setData
		// against widgets that super.close disposes.
		stopFetchThread();
		return super.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt
	 * .widgets.Composite)
	 */
	/**
	 * Creates the dialog area.
	 * 
	 * @param parent
	 *            the parent
	 * @return the control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Set the title from the properties file and the image
		getShell().setText(Resources.getString("SelectDimensionMember.txt"));
		getShell()
				.setImage(ItemImages.createImage(getShell().getDisplay(),
						TransactionTableColumn.class, "_Dimension", 1));
		// Set the minimum size of the dialog
		getShell().setMinimumSize(ShellSize_Minimum);

		// The Dialog superclass creates the container, which this method then fills and lays out
		// with a FormLayout.
		Composite container = (Composite) super.createDialogArea(parent);

		iconBusy = new AnimatedGif(container, Resources.getString("Application.iconBusy.image"));
		iconBusy.setRepeatSpeed(8);
		iconBusy.startAnimation();
		labelBusy = new Label(container, SWT.NONE);
		labelBusy.setText(Resources.getString("Application.labelBusy.txt"));
		labelSelect = new Label(container, SWT.NONE);
		labelSelect.setText(Resources.getString("SelectDimensionMember.labelSelect.txt"));
		// labelSelect and the tree stay hidden until setData, and they share the top-left spot
		// with the busy icon.
		labelSelect.setVisible(false);
		treeDimensionMembers = new TreeViewer(container, SWT.SINGLE);
		treeDimensionMembers.getTree().setVisible(false);

		TreeColumn treeColumn1 = new TreeColumn(treeDimensionMembers.getTree(), SWT.LEFT);
		// The column data is the field name that fillTree hands to TreeLabels for the label text.
		treeColumn1.setData("name");

		treeDimensionMembers.getTree().addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
				// Each mouse press re-packs column 0 to fit whatever nodes are shown at that
				// moment.
				FormUtil.packTreeColumn(treeDimensionMembers.getTree(), 0);
			}

			public void mouseUp(MouseEvent e) {
			}
		});

		treeDimensionMembers.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Every selection change re-derives selectedMember and the OK button's enabled
				// state.
				refreshCommandButtons();
			}
		});

		// Layout
		FormLayout layout = new FormLayout();
		container.setLayout(layout);
		// Attachments give 9 pixels on the top, left and right and 3 pixels at the bottom; (100,
		// -9) means 9 pixels in from the right edge.
		FormAttachment outerMarginTL = new FormAttachment(0, 9);
		FormAttachment outerMarginR = new FormAttachment(100, -9);
		FormAttachment outerMarginB = new FormAttachment(100, -3);
		FormData data;

		data = new FormData();
		data.left = outerMarginTL;
		data.top = outerMarginTL;
		iconBusy.setLayoutData(data);
		data = new FormData();
		data.left = new FormAttachment(iconBusy, 9);
		// Aligns the busy label's bottom with the bottom of the icon beside it.
		data.bottom = new FormAttachment(iconBusy, 0, SWT.BOTTOM);
		labelBusy.setLayoutData(data);
		data = new FormData();
		data.left = outerMarginTL;
		data.right = outerMarginR;
		data.top = outerMarginTL;
		labelSelect.setLayoutData(data);
		data = new FormData();
		data.left = outerMarginTL;
		data.right = outerMarginR;
		data.top = new FormAttachment(labelSelect, 9);
		data.bottom = outerMarginB;
		treeDimensionMembers.getTree().setLayoutData(data);

		fillTree();

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("SelectTable.btnOK.txt"),
				true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources
				.getString("SelectTable.btnCancel.txt"), false);
		// JFace builds the button bar after the dialog area, so this is the first call that finds
		// the OK button; it starts disabled until a member is selected.
		refreshCommandButtons();
	}

	protected void buttonPressed(int btnId) {
		switch (btnId) {
		case IDialogConstants.OK_ID:
			stopFetchThread();
			// onOk always returns true, so OK always closes the dialog.
			if (onOk()) {
				setReturnCode(btnId);
				close();
			}
			break;

		case IDialogConstants.CANCEL_ID:
			stopFetchThread();
			setReturnCode(btnId);
			close();
			break;
		default:
			break;
		}
	}

	protected Point getInitialSize() {
		// Returns the shared static size, so each new dialog opens at the size the last one had
		// when it closed.
		return windowSize;
	}

	private void initialize(IWorkspaceManager workspaceManager, DimensionTable dimensionTable) {
		this.workspaceManager = workspaceManager;
		this.dimensionTable = dimensionTable;

		// Set the style of the dialog -- resizable
		setShellStyle(getShellStyle() | SWT.RESIZE | 0x0400);
	}

	private void fillTree() {
		// Reads back the "name" field set on the column in createDialogArea.
		String field = (String) treeDimensionMembers.getTree().getColumn(0).getData();

		Map hierarchy = new HashMap();
		// Maps the DimensionMember class to "children" for TreeContent, the property the tree uses
		// to reach a member's sub-members.
		hierarchy.put(DimensionMember.class, "children");
		TreeContent content = new TreeContent(hierarchy);
		treeDimensionMembers.setContentProvider(content);
		TreeLabels labels = new TreeLabels(field);
		treeDimensionMembers.setLabelProvider(labels);

		// The worker's fields data, fetchException and strError are written on this thread and
		// read later by runnables on the UI thread.
		fetchDataThread = new Thread(new Runnable() {
			Collection data;
			Exception fetchException;

			public void run() {
				// Kept so the finally block can tell whether this thread is still the current
				// fetch or has been cancelled.
				Thread thisThread = Thread.currentThread();
				data = new ArrayList();
				DimensionMemberService dimensionMemberService = new DimensionMemberService(
						workspaceManager.getServer());
				try {
					// Only root members are fetched here; deeper levels are reached through
					// getChildren when the path is searched.
					data = dimensionMemberService.getRootMembers(dimensionTable);
				} catch (JdbcConnectionException e) {
					strError = e.getCause().getMessage()	+ " "+ Resources.getString("SelectDimensionMember.Error.CannotReadMembers.txt");
					// SWT widgets may be touched only on the UI thread, so the error dialog is
					// posted with asyncExec.
					Application.getInstance().getDisplay().asyncExec(new Runnable() {
						public void run() {
							ExceptionHandler.showError(getShell(), strError);
						}
					});
					data = null;
					// Returning still runs the finally block, so setData is posted with null data
					// unless the fetch was cancelled.
					return;
				} catch (Exception e) {
					fetchException = e;
					Application.getInstance().getDisplay().asyncExec(new Runnable() {
						public void run() {
							ExceptionHandler.showError(getShell(), fetchException);
						}
					});
					data = null;
					return;
				} finally {
					// Only update the tree if the fetch has not been cancelled
					if (fetchDataThread == thisThread) {
						Application.getInstance().getDisplay().asyncExec(new Runnable() {
							public void run() {
								setData();
							}
						});
					}
				}
			}

			private void setData() {
				try {
					iconBusy.dispose();
					iconBusy = null;
					labelBusy.dispose();
					labelSelect.setVisible(true);
					treeDimensionMembers.getTree().setVisible(true);
					// Redraw is turned off while the input is replaced and the path is expanded,
					// then restored in finally even if one of these steps throws.
					treeDimensionMembers.getTree().setRedraw(false);
					treeDimensionMembers.setInput(null);
					treeDimensionMembers.setInput(data);
					findSelectedPath();
				} finally {
					treeDimensionMembers.getTree().setRedraw(true);
					FormUtil.packTreeColumn(treeDimensionMembers.getTree(), 0);
				}
			}

			String strError = null;
		});
		fetchDataThread.start();
	}

	/**
	 * getButton returns null before the button bar exists, so selection events raised before then
	 * only update selectedMember.
	 */
	private void refreshCommandButtons() {
		assignSelectedMember();
		Button btnOk = getButton(IDialogConstants.OK_ID);
		if (btnOk != null) {
			btnOk.setEnabled(selectedMember != null);
		}
	}

	/**
	 * Takes the first DimensionMember in the selection, or null if none; with SWT.SINGLE there is
	 * at most one selected item.
	 */
	private void assignSelectedMember() {
		selectedMember = null;
		IStructuredSelection selected = ((IStructuredSelection) (treeDimensionMembers.getSelection()));
		if (selected != null && !selected.isEmpty()) {
			Iterator iSelected = selected.iterator();
			while (iSelected.hasNext()) {
				Object item = iSelected.next();
				if (item instanceof DimensionMember) {
					selectedMember = (DimensionMember) item;
					break;
				}
			}
		}
	}

	private void findSelectedPath() {
		ArrayList members = new ArrayList();
		// DimensionMember.parseMdxPath fills the list that findLowestMember reads as one member
		// name per tree level.
		DimensionMember.parseMdxPath(selectedPath, members);
		Collection nodes = (Collection) treeDimensionMembers.getInput();
		findLowestMember(members, 0, nodes);
	}

	/**
	 * Recursively matches one name per level: e.g. for [A].[B] it selects and expands root A, then
	 * searches A's children for B and selects it. The loop does not stop at a match, so the last
	 * matching sibling is searched last; if a level has no match the selection stays on the
	 * deepest member already found.
	 */
	private void findLowestMember(ArrayList members, int currentLevel, Collection nodes) {
		if (members.size() > currentLevel && nodes != null) {
			String findMember = (String) members.get(currentLevel);
			Iterator iMember = nodes.iterator();
			while (iMember.hasNext()) {
				DimensionMember member = (DimensionMember) iMember.next();
				if (member.getName().equals(findMember)) {
					treeDimensionMembers.setSelection(new StructuredSelection(member));
					treeDimensionMembers.expandToLevel(member, 0);
					findLowestMember(members, currentLevel + 1, member.getChildren());
				}
			}
		}
	}

	/**
	 * The worker is not interrupted; it keeps running and only its final UI update is skipped.
	 */
	private void stopFetchThread() {
		fetchDataThread = null;
	}

	private boolean onOk() {
		// Re-reads the selection so selectedMember matches the tree when the dialog closes.
		assignSelectedMember();
		return true;
	}

	/**
	 * Supplies the server that the worker's DimensionMemberService queries.
	 */
	private IWorkspaceManager workspaceManager;

	private DimensionTable dimensionTable;

	/** The child thread. */
	private Thread fetchDataThread;

	/** The label busy. */
	private Label labelBusy;

	/** The animated GIF displayed beside labelBusy. */
	private AnimatedGif iconBusy;

	/** The label select. */
	private Label labelSelect;

	/** The tree dimension members. */
	private TreeViewer treeDimensionMembers;

	private DimensionMember selectedMember = null;

	private String selectedPath = "";

	/** Holds the last size for the SelectDimensionMember. */
	private static Point windowSize = new Point(360, 400);

	/** The minimum window size. */
	private static final Point ShellSize_Minimum = new Point(360, 260);
}
