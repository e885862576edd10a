/*
 * Keeps a column viewer's settings before the viewer exists and applies them when the control is
 * made. doCreateControl asks the subclass for a controller and hands it the stored providers,
 * sorting, find settings, filters and content provider. It then sets the lines, the stored input
 * and the stored selection. Afterwards, filters, the find extension, the input and the selection
 * still reach the live viewer, while the other settings only count if they were set beforehand. A
 * selection listener copies each selection into a field, so the last selection can be read at any
 * time.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A column viewer control: set its content provider, columns, images, filters and options, then make
 * it (in a container of its own, see createContainer); the subclass makes the controller, which makes
 * the viewer, and the settings are handed to it. The SWT control is the viewer's, so the listeners and
 * enablement set here are the viewer's. Rows show only what every filter selects.
 */
public abstract class AbstractColumnViewerControl extends AbstractControlDelegate {

	private IContentProvider _contentProvider;
	private IColumnProvider _columnProvider;
	private IImageProvider _imageProvider;
	/**
	 * Kept so that filters added before creation reach the controller when it is made.
	 */
	private final List<IFilter> _filters = new ArrayList<IFilter>();
	private boolean _sortingEnabled;
	private boolean _findSupported = true;
	private String[] _findIdentificationColumnIds = new String[0];
	private AbstractFindTargetExtension _findTargetExtension;
	private boolean _findIncludeAllIdentificationColumnsScope = true;
	private AbstractColumnViewerController _controller;
	/**
	 * Null until set; with no input, the stored selection is not applied at creation.
	 */
	private Object _input;
	private boolean _multiSelectionAllowed = true;
	private boolean _linesVisible;
	/**
	 * Starts empty and is replaced by every selection change of the viewer and by every call to
	 * setSelection.
	 */
	private ISelection _selection = StructuredSelection.EMPTY;

	protected AbstractColumnViewerControl() {
	}

	protected AbstractColumnViewerControl(IContentProvider contentProvider, IColumnProvider columnProvider, IImageProvider imageProvider) {
		_contentProvider = contentProvider;
		_columnProvider = columnProvider;
		_imageProvider = imageProvider;
	}

	/** Makes the controller, and with it the viewer, in the parent. */
	protected abstract AbstractColumnViewerController createController(Composite parent);

	/** Hands the control's settings to the controller just made. */
	protected void initializeController(AbstractColumnViewerController controller) {
		// Called once, right after createController. The settings read here are not pushed again,
		// so a later change to the providers, sorting, find support or identification columns does
		// not reach the viewer.
		controller.setImageProvider(_imageProvider);
		controller.setColumnProvider(_columnProvider);
		controller.setSortingEnabled(_sortingEnabled);
		controller.setFindSupported(_findSupported);
		ColumnUtils.setFindIdentificationColumnIds(controller, _findIdentificationColumnIds);
		ColumnUtils.setFindTargetExtension(controller, _findTargetExtension);
		for (IFilter filter : _filters) {
			controller.addFilter(filter);
		}
		controller.getViewer().setContentProvider(_contentProvider);
	}

	/** The style of the viewer: one or several rows selected, a full-row selection, a border and scroll bars. */
	protected int getStyle() {
		// After setMultiSelectionAllowed(false) this is SWT.SINGLE | SWT.FULL_SELECTION |
		// SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL. The flag only affects calls made after it
		// changes.
		return (_multiSelectionAllowed ? SWT.MULTI : SWT.SINGLE) | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
	}

	protected Control doCreateControl(Composite parent) {
		_controller = createController(parent);
		initializeController(_controller);
		ColumnViewer viewer = _controller.getViewer();
		_controller.setLinesVisible(_linesVisible);
		// Keeps _selection current for getSelection; the listener is added before the input is
		// set.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				_selection = event.getSelection();
			}
		});
		// The input and the stored selection are applied only when an input was set before
		// creation, and the viewer scrolls to show the selection.
		if (_input != null) {
			viewer.setInput(_input);
			viewer.setSelection(_selection, true);
		}
		// The returned control is the viewer's, so the base class attaches the layout data,
		// enablement and listeners to the viewer itself.
		return viewer.getControl();
	}

	/** A GridData filling the space both ways. */
	protected Object createDefaultLayoutData() {
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}

	/** A container of this control alone, in which the viewer's columns share the width. */
	public CompositeControl createContainer() {
		CompositeControl container = new CompositeControl();
		container.setLayout(null);
		container.add(this);
		return container;
	}

	public AbstractColumnViewerController getController() {
		return _controller;
	}

	/** The viewer, once the control is made. */
	public ColumnViewer getViewer() {
		// Null before doCreateControl has run.
		return _controller == null ? null : _controller.getViewer();
	}

	public void setContentProvider(IContentProvider contentProvider) {
		_contentProvider = contentProvider;
	}

	public IColumnProvider getColumnProvider() {
		return _columnProvider;
	}

	public void setColumnProvider(IColumnProvider columnProvider) {
		_columnProvider = columnProvider;
	}

	public void setImageProvider(IImageProvider imageProvider) {
		_imageProvider = imageProvider;
	}

	public void addFilter(IFilter filter) {
		// The filter goes into the stored list and, once the viewer exists, to the controller too,
		// so it takes effect whether it is added before or after creation.
		_filters.add(filter);
		if (_controller != null) {
			_controller.addFilter(filter);
		}
	}

	public void removeFilter(IFilter filter) {
		// Removing a filter that was never added leaves the list unchanged.
		_filters.remove(filter);
		if (_controller != null) {
			_controller.removeFilter(filter);
		}
	}

	public void setSortingEnabled(boolean enabled) {
		_sortingEnabled = enabled;
	}

	/** Whether the viewer offers its own find; off where the view's search target searches. */
	public void setFindSupported(boolean supported) {
		_findSupported = supported;
	}

	/** The columns whose text identifies an element the viewer's find finds. */
	public void setFindIdentificationColumnIds(String[] ids) {
		// Only read in initializeController, so this must be set before creation.
		_findIdentificationColumnIds = ids;
	}

	/** Whether the viewer's find offers to look in all identification columns at once. */
	public void setFindIncludeAllIdentificationColumnsScope(boolean include) {
		_findIncludeAllIdentificationColumnsScope = include;
	}

	/** The options the viewer's find offers; null for none. */
	public void setFindTargetExtension(AbstractFindTargetExtension extension) {
		_findTargetExtension = extension;
		// Unlike the other find settings, the extension also reaches a viewer that already exists.
		if (_controller != null) {
			ColumnUtils.setFindTargetExtension(_controller, extension);
		}
	}

	/** The viewer's input, handed to its content provider once the viewer is made. */
	public void setInput(Object input) {
		_input = input;
		if (_controller != null) {
			_controller.getViewer().setInput(input);
		}
	}

	/** Whether lines part the rows and columns; set before the viewer is made. */
	public void setLinesVisible(boolean visible) {
		_linesVisible = visible;
	}

	public boolean isMultiSelectionAllowed() {
		return _multiSelectionAllowed;
	}

	/** Whether several rows may be selected; set before the viewer is made. */
	public void setMultiSelectionAllowed(boolean allowed) {
		_multiSelectionAllowed = allowed;
	}

	/** The viewer's selection, kept as it changes so that work off the UI thread can read it. */
	public ISelection getSelection() {
		return _selection;
	}

	public void setSelection(ISelection selection) {
		_selection = selection;
		// The selection is stored either way, so a selection set before creation is restored
		// together with the input in doCreateControl.
		if (_controller != null) {
			_controller.getViewer().setSelection(selection, true);
		}
	}
}
