/*
 * A table-style label provider that maps a column index to a ColumnDescriptor through the
 * controller's visible columns, then takes text and images from that descriptor. Images are
 * created in a resource manager owned here and freed on dispose.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of a column viewer's cells: a cell's text is its column's value of the row's element, unless
 * the column shows no text; a column that shows images takes them from its own image provider, else
 * from this one.
 */
public class ColumnViewerLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final IImageProvider _imageProvider;
	/**
	 * Must be set before the first label is asked for, either through the two-argument constructor
	 * or through setController.
	 */
	private IColumnViewerController _controller;
	private LocalResourceManager _resources;

	public ColumnViewerLabelProvider(IImageProvider imageProvider) {
		_imageProvider = imageProvider;
	}

	public ColumnViewerLabelProvider(IImageProvider imageProvider, IColumnViewerController controller) {
		this(imageProvider);
		setController(controller);
	}

	public void setController(IColumnViewerController controller) {
		_controller = controller;
	}

	/** The descriptor of the viewer's column at this index. */
	public ColumnDescriptor getColumnDescriptor(int column) {
		// Indexes the visible columns only, so with columns A (hidden), B and C, index 1 gives C.
		// The array is rebuilt on every call.
		return _controller.getColumnProvider().getVisibleColumns()[column];
	}

	public String getColumnText(Object element, int column) {
		if (!getColumnDescriptor(column).isShowText()) {
			return null;
		}
		Object value = getColumnDescriptor(column).getCellValue(element);
		// Unlike ColumnLabelProvider, a null value gives null text here, not an empty string.
		return value == null ? null : value.toString();
	}

	public Image getColumnImage(Object element, int column) {
		ColumnDescriptor descriptor = getColumnDescriptor(column);
		if (!descriptor.isShowImage()) {
			return null;
		}
		// The column's own provider wins and this provider's is the fallback; with neither, no
		// image shows.
		IImageProvider provider = descriptor.getImageProvider() != null ? descriptor.getImageProvider() : _imageProvider;
		ImageDescriptor image = provider == null ? null : provider.getImageDescriptor(element);
		if (image == null) {
			return null;
		}
		if (_resources == null) {
			_resources = new LocalResourceManager(JFaceResources.getResources());
		}
		return _resources.createImage(image);
	}

	public void dispose() {
		if (_resources != null) {
			_resources.dispose();
			_resources = null;
		}
		super.dispose();
	}
}
