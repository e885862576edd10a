/*
 * Builds a three-column grid: a row of two labels around an empty cell, then the source table, a
 * column of buttons and the target table. The source viewer shows the source list through a filter
 * that hides anything already chosen; the target viewer shows the target list directly. Every
 * action changes only these two lists and ends in changed, which refreshes both viewers, sets the
 * target selection and notifies listeners. Under the default policy the chosen items are re-sorted
 * into source order after each add.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.dualselector;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Two lists side by side: the source items not yet chosen, and the target items chosen from them.
 * Buttons between them (and a double-click) move the selected items across, or all of them; where the
 * reorder policy allows, the selected target items move a line up or down, else the target items keep
 * the source order. The lists show the columns of a column provider, or one label each. Listeners hear
 * of each change of the target items.
 */
public class DualListSelector<T> extends Composite {

	/**
	 * Serves both as the source viewer's input and as the order key when the target list is
	 * sorted.
	 */
	private final List<T> _sourceItems = new ArrayList<T>();
	/**
	 * Holds no duplicates, as add skips items already present by equals.
	 */
	private final List<T> _targetItems = new ArrayList<T>();
	private final ListenerList<ITargetItemsChangedListener> _listeners = new ListenerList<ITargetItemsChangedListener>();
	private final Label _sourceLabel;
	private final Label _targetLabel;
	private final TableViewer _source;
	private final TableViewer _target;
	private final Button _up;
	private final Button _down;
	private ReorderPolicy _reorderPolicy = ReorderPolicy.NO_REORDER_POLICY;

	public DualListSelector(Composite parent, int style) {
		this(parent, style, null);
	}

	public DualListSelector(Composite parent, int style, IColumnProvider columnProvider) {
		super(parent, style);
		setLayout(new GridLayout(3, false));
		_sourceLabel = new Label(this, SWT.NONE);
		// Empty filler, so the target label lands over the third column.
		new Label(this, SWT.NONE);
		_targetLabel = new Label(this, SWT.NONE);
		_source = createList(columnProvider);
		// Made between the two tables, so the buttons take the middle cell of the second row.
		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout());
		buttons.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true));
		_target = createList(columnProvider);
		_source.setInput(_sourceItems);
		_source.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return !_targetItems.contains(element);
			}
		});
		_target.setInput(_targetItems);
		createButton(buttons, CommonResources.DualListSelector_Add_action_label(), () -> add(selected(_source)));
		// Adds a copy of every source item; add skips those already chosen.
		createButton(buttons, CommonResources.DualListSelector_AddAll_action_label(), () -> add(new ArrayList<T>(_sourceItems)));
		createButton(buttons, CommonResources.DualListSelector_Remove_action_label(), () -> remove(selected(_target)));
		createButton(buttons, CommonResources.DualListSelector_RemoveAll_action_label(), () -> clearTargetItems());
		_up = createButton(buttons, CommonResources.DualListSelector_Up_action_label(), () -> move(-1));
		_down = createButton(buttons, CommonResources.DualListSelector_Down_action_label(), () -> move(1));
		_source.addDoubleClickListener(e -> add(selected(_source)));
		_target.addDoubleClickListener(e -> remove(selected(_target)));
		// Applies the default policy at once, which disables the up and down buttons.
		setReorderPolicy(_reorderPolicy);
	}

	private TableViewer createList(IColumnProvider columnProvider) {
		Composite container = new Composite(this, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableViewer viewer = new TableViewer(container, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		if (columnProvider != null) {
			new TableViewerController(viewer).setColumnProvider(columnProvider);
		} else {
			// Without a column provider the table fills its container; with one, the container's
			// layout is left to the viewer controller.
			container.setLayout(new org.eclipse.swt.layout.FillLayout());
		}
		return viewer;
	}

	private Button createButton(Composite parent, String text, final Runnable action) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addListener(SWT.Selection, e -> action.run());
		return button;
	}

	@SuppressWarnings("unchecked")
	private List<T> selected(TableViewer viewer) {
		return new ArrayList<T>(((IStructuredSelection) viewer.getSelection()).toList());
	}

	public void setSourceLabel(String text) {
		_sourceLabel.setText(text);
	}

	public void setTargetLabel(String text) {
		_targetLabel.setText(text);
	}

	public void setSourceLabelProvider(IBaseLabelProvider labelProvider) {
		_source.setLabelProvider(labelProvider);
	}

	public void setTargetLabelProvider(IBaseLabelProvider labelProvider) {
		_target.setLabelProvider(labelProvider);
	}

	/** How the target items are ordered; the up and down buttons work only where they may be moved. */
	public void setReorderPolicy(ReorderPolicy reorderPolicy) {
		_reorderPolicy = reorderPolicy;
		boolean movable = reorderPolicy == ReorderPolicy.SINGLE_LINE_MOVE_REORDER_POLICY;
		_up.setEnabled(movable);
		_down.setEnabled(movable);
		if (!movable) {
			// Passes a copy because setTargetItems first clears the target list, which would empty
			// the very list being re-added; re-adding sorts the items into source order.
			setTargetItems(new ArrayList<T>(_targetItems));
		}
	}

	/** The items offered; the target items stay. */
	public void setSourceItems(List<? extends T> items) {
		_sourceItems.clear();
		_sourceItems.addAll(items);
		_source.refresh();
	}

	/** The items chosen, in their order. */
	public List<T> getTargetItems() {
		return new ArrayList<T>(_targetItems);
	}

	/** Makes these the items chosen. */
	public void setTargetItems(List<? extends T> items) {
		_targetItems.clear();
		// The items go through add, so duplicates are dropped and, under the default policy, the
		// result is sorted into source order.
		add(items);
	}

	public void clearTargetItems() {
		_targetItems.clear();
		changed(StructuredSelection.EMPTY);
	}

	public void addTargetItemsListener(ITargetItemsChangedListener listener) {
		_listeners.add(listener);
	}

	public void removeTargetItemsListener(ITargetItemsChangedListener listener) {
		_listeners.remove(listener);
	}

	private void add(List<? extends T> items) {
		for (T item : items) {
			if (!_targetItems.contains(item)) {
				_targetItems.add(item);
			}
		}
		if (_reorderPolicy == ReorderPolicy.NO_REORDER_POLICY) {
			// Sorts by position in the source list; items not found there count as
			// Integer.MAX_VALUE and go last in their added order, as the sort is stable. With
			// source A, B, C and target C, adding A gives C, A, sorted to A, C.
			Collections.sort(_targetItems, (a, b) -> {
				int i = _sourceItems.indexOf(a);
				int j = _sourceItems.indexOf(b);
				return Integer.compare(i < 0 ? Integer.MAX_VALUE : i, j < 0 ? Integer.MAX_VALUE : j);
			});
		}
		// Selects the items just given, even those that were already in the target.
		changed(new StructuredSelection(items.toArray()));
	}

	private void remove(List<T> items) {
		_targetItems.removeAll(items);
		changed(StructuredSelection.EMPTY);
	}

	/** Moves the selected target items a line up (-1) or down (1), as far as the list allows. */
	private void move(int step) {
		List<T> selected = selected(_target);
		List<T> order = new ArrayList<T>(_targetItems);
		// Moving down is done as moving up on the reversed list, which is reversed back
		// afterwards.
		if (step > 0) {
			Collections.reverse(order);
		}
		// Each selected item swaps with an unselected one just before it, so a block of selected
		// items moves one place as a whole, and a selected item already at the top stays. With A,
		// B, C, D and B, D selected, up gives B, A, D, C.
		for (int i = 1; i < order.size(); i++) {
			if (selected.contains(order.get(i)) && !selected.contains(order.get(i - 1))) {
				Collections.swap(order, i, i - 1);
			}
		}
		if (step > 0) {
			Collections.reverse(order);
		}
		_targetItems.clear();
		_targetItems.addAll(order);
		changed(new StructuredSelection(selected.toArray()));
	}

	private void changed(StructuredSelection targetSelection) {
		_source.refresh();
		_target.refresh();
		// Set after the refresh, so the selection names items the viewer now shows.
		_target.setSelection(targetSelection);
		TargetItemsEvent event = new TargetItemsEvent(this);
		for (ITargetItemsChangedListener listener : _listeners) {
			listener.targetItemsChanged(event);
		}
	}
}
