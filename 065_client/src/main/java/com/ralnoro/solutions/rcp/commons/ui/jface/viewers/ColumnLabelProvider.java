/*
 * Gives one column's cell text and image from its ColumnDescriptor, for a viewer column with its
 * own label provider. Images are made from descriptors in a resource manager this provider owns
 * and releases on dispose.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of one column's cells: the column's value of the row's element as text (unless the column
 * shows no text), and the image of the column's image provider where the column shows images.
 */
public class ColumnLabelProvider extends org.eclipse.jface.viewers.ColumnLabelProvider {

	private final ColumnDescriptor _column;
	private LocalResourceManager _resources;

	public ColumnLabelProvider(ColumnDescriptor column) {
		_column = column;
	}

	public String getText(Object element) {
		if (!_column.isShowText()) {
			return null;
		}
		Object value = _column.getCellValue(element);
		// A null value gives an empty string rather than null, so the cell shows blank text.
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	public Image getImage(Object element) {
		IImageProvider provider = _column.getImageProvider();
		ImageDescriptor image = _column.isShowImage() && provider != null ? provider.getImageDescriptor(element) : null;
		if (image == null) {
			return null;
		}
		if (_resources == null) {
			// Made only on the first image, as a child of JFace's shared resources, so a column
			// without images allocates nothing.
			_resources = new LocalResourceManager(JFaceResources.getResources());
		}
		return _resources.createImage(image);
	}

	public void dispose() {
		if (_resources != null) {
			// Frees every image made here; the field is cleared so a later getImage builds a fresh
			// manager.
			_resources.dispose();
			_resources = null;
		}
		super.dispose();
	}
}
