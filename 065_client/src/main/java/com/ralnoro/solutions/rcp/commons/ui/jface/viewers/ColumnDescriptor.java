/*
 * Holds the settings of one viewer column in plain mutable fields. The label providers, search
 * target and column selector read them, and getCellValue is the single path from a row's element
 * to the value that is shown, searched and labelled. Visibility is computed rather than stored:
 * isVisible combines the visible flag with the required flag.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import java.util.Comparator;

/**
 * One column of a column viewer: its id and header, the transform that gives a cell's value from the
 * row's element, how the column sorts, its text and image, whether it shows (a required column always
 * does), its share of the width and its least width, and how its cells are edited; a tree viewer's tree
 * column holds the expanders.
 */
public class ColumnDescriptor {

	private final String _id;
	private final String _title;
	private ITransform _cellValueTransform;
	private Comparator _comparator;
	private IImageProvider _imageProvider;
	private boolean _required;
	/**
	 * Text shows by default and images do not, so an image provider alone shows nothing until
	 * setShowImage(true).
	 */
	private boolean _showImage;
	private boolean _showText = true;
	/**
	 * A table column is created at least this wide, even when its weight gives less.
	 */
	private int _minimumSize = 50;
	private AbstractColumnEditingSupport _editingSupport;
	private boolean _visible = true;
	private boolean _treeColumn;
	/**
	 * A table column starts at weight times 80 pixels, so the default of 1 gives 80, above the
	 * default minimum of 50.
	 */
	private int _weight = 1;

	public ColumnDescriptor(String id, String title) {
		_id = id;
		_title = title;
	}

	public String getID() {
		return _id;
	}

	public String getTitle() {
		return _title;
	}

	public ITransform getCellValueTransform() {
		return _cellValueTransform;
	}

	public void setCellValueTransform(ITransform transform) {
		_cellValueTransform = transform;
	}

	/** The cell's value of the element: the transform's result, else the element itself. */
	public Object getCellValue(Object element) {
		// Without a transform the element itself is the value, so a column over a list of strings
		// needs none; a null result is labelled as empty or null depending on the label provider.
		return _cellValueTransform == null ? element : _cellValueTransform.transform(element);
	}

	public Comparator getComparator() {
		return _comparator;
	}

	public void setComparator(Comparator comparator) {
		_comparator = comparator;
	}

	public IImageProvider getImageProvider() {
		return _imageProvider;
	}

	public void setImageProvider(IImageProvider imageProvider) {
		_imageProvider = imageProvider;
	}

	public boolean isRequired() {
		return _required;
	}

	public void setRequired(boolean required) {
		_required = required;
	}

	public boolean isShowImage() {
		return _showImage;
	}

	public void setShowImage(boolean showImage) {
		_showImage = showImage;
	}

	public boolean isVisible() {
		// A required column counts as visible whatever _visible holds. setVisible(false) on it is
		// stored but has no effect until setRequired(false), when the stored flag applies again.
		return _visible || _required;
	}

	public void setVisible(boolean visible) {
		_visible = visible;
	}

	/** Whether a tree viewer shows its tree (the expanders) in this column. */
	public boolean isTreeColumn() {
		return _treeColumn;
	}

	public void setTreeColumn(boolean treeColumn) {
		_treeColumn = treeColumn;
	}

	public int getWeight() {
		return _weight;
	}

	public void setWeight(int weight) {
		_weight = weight;
	}

	public boolean isShowText() {
		return _showText;
	}

	public void setShowText(boolean showText) {
		_showText = showText;
	}

	/** The least width of the column, in pixels. */
	public int getMinimumSize() {
		return _minimumSize;
	}

	public void setMinimumSize(int minimumSize) {
		_minimumSize = minimumSize;
	}

	/** How the column's cells are edited; null where they are not. */
	public AbstractColumnEditingSupport getEditingSupport() {
		return _editingSupport;
	}

	public void setEditingSupport(AbstractColumnEditingSupport editingSupport) {
		_editingSupport = editingSupport;
	}
}
