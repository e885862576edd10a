/*
 * Provides cell editing for a checkbox table whose rows are MultipleMemberPropertyModel objects,
 * with one editor for each supported data type: String, Date, Integer, Double or Boolean. Each
 * editor is created lazily and then reused. getCellEditor records the viewer and the current
 * property. getValue loads the model's common value into the editor. setValue reads the editor
 * back, validates the result through MemberProperty, checks the row, writes the model and
 * refreshes the row. Rows of any other type cannot be edited.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnEditingSupport;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.DateCellEditor;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.text.ParseException;
import java.util.Date;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;

class MemberCustomPropertyEditorEditingSupport extends AbstractColumnEditingSupport {

	/**
	 * Captured on the first getCellEditor call; setValue casts it to CheckboxTableViewer, so the
	 * table must be a checkbox viewer.
	 */
	private ColumnViewer _viewer;
	private DateCellEditor _dateEditor;
	private ComboBoxCellEditor _charEditor;
	private ComboBoxCellEditor _booleanEditor;
	private TextCellEditor _integerEditor;
	private TextCellEditor _doubleEditor;
	/**
	 * Replaced on each getCellEditor call. getValue and setValue read it and the typed editors, so
	 * they rely on getCellEditor having already run for a row of the same type.
	 */
	private MemberProperty _currentProperty;
	/**
	 * Computed only once, when the String editor is first built.
	 */
	private String[] _existingStringOptions;
	private DimensionInterface _dimension;

	public MemberCustomPropertyEditorEditingSupport(DimensionInterface dim) {
		super();
		_dimension = dim;
	}

	@Override
	public CellEditor getCellEditor(ColumnViewer viewer, ColumnDescriptor column, Object element) {

		if (_viewer == null) {
			_viewer = viewer;
		}

		MultipleMemberPropertyModel model = (MultipleMemberPropertyModel) element;
		// Holds only the property interface; it serves here for validation and for looking up
		// existing values.
		_currentProperty = new MemberProperty(null, model.getPropertyInterface(), null);
		Class<?> propertyType = null;
		// If the type lookup fails, the type stays null, no branch matches and no editor is
		// returned.
		try {
			propertyType = model.getPropertyInterface().getDataType();
		} catch (OLAPException e) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
		}

		if (String.class.equals(propertyType)) {
			if (_charEditor == null) {
				// The property's existing string values in the dimension become the initial combo
				// items; getValue replaces the items each time a cell is loaded.
				_existingStringOptions = MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(
						_currentProperty.getProperty(), _dimension);
				_charEditor = new ComboBoxCellEditor((Composite) viewer.getControl(), _existingStringOptions, SWT.BORDER);
				// The dropdown opens on mouse, key, programmatic and traverse activation alike.
				_charEditor.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION | ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION
						| ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION | ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION);
			}
			return _charEditor;
		}
		if (Date.class.equals(propertyType)) {
			if (_dateEditor == null) {
				_dateEditor = new DateCellEditor((Composite) viewer.getControl()) {
					@Override
					protected void updateContents(Object value) {
						// Does nothing while there is no label; a non-Date value shows as empty
						// text.
						if (getDefaultLabel() == null) {
							return;
						}
						String dateStr = ""; //$NON-NLS-1$
						if (value instanceof Date) {
							dateStr = MemberPropertyValueTransform.getFormattedDatePropertyValue((Date) value);
						}
						getDefaultLabel().setText(dateStr);
					}
				};
			}
			return _dateEditor;
		}
		if (Integer.class.equals(propertyType)) {
			if (_integerEditor == null) {
				_integerEditor = new TextCellEditor((Composite) viewer.getControl(), SWT.BORDER);
			}
			return _integerEditor;
		}
		if (Double.class.equals(propertyType)) {
			if (_doubleEditor == null) {
				_doubleEditor = new TextCellEditor((Composite) viewer.getControl(), SWT.BORDER);
			}
			return _doubleEditor;
		}
		if (Boolean.class.equals(propertyType)) {
			if (_booleanEditor == null) {
				// Read-only combo with true at index 0 and false at index 1; getValue and setValue
				// both depend on this order.
				_booleanEditor = new ComboBoxCellEditor((Composite) viewer.getControl(), new String[] {
						MemberPropertyValueTransform.getFormattedBooleanPropertyValue(Boolean.TRUE),
						MemberPropertyValueTransform.getFormattedBooleanPropertyValue(Boolean.FALSE) }, SWT.BORDER | SWT.READ_ONLY);
				_booleanEditor.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION | ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION
						| ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION | ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION);
			}
			return _booleanEditor;
		}
		return null;
	}

	@Override
	public Object getValue(ColumnDescriptor column, Object element) {
		MultipleMemberPropertyModel model = (MultipleMemberPropertyModel) element;

		Class<?> propertyType = null;
		try {
			propertyType = model.getPropertyInterface().getDataType();
		} catch (OLAPException e) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
		}
		Object propertyValue = model.getCommonPropertyValue();
		if (String.class.equals(propertyType)) {
			CCombo combo = (CCombo) _charEditor.getControl();
			// With no value, a blank entry is put first and index 0 is selected. Example: existing
			// values {"A","B"} become {"", "A", "B"} and 0 is returned.
			if (propertyValue == null) {
				String[] itemsArray = MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(
						_currentProperty.getProperty(), _dimension);
				String[] blankPlusItemsArray = new String[itemsArray.length + 1];
				blankPlusItemsArray[0] = ""; //$NON-NLS-1$
				System.arraycopy(itemsArray, 0, blankPlusItemsArray, 1, itemsArray.length);
				combo.setItems(blankPlusItemsArray);
				return new Integer(0);
			} else {
				combo.setItems(MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(_currentProperty.getProperty(),
						_dimension));
				// Puts the value's text in the combo and returns the combo's selection index for
				// it.
				combo.setText((String) propertyValue);
				return new Integer(combo.getSelectionIndex());
			}
		} else if (Date.class.equals(propertyType)) {
			Date value = propertyValue != null ? (Date) propertyValue : null;
			_dateEditor.setValue(value);
			return _dateEditor.getValue();
		} else if (Integer.class.equals(propertyType)) {
			String strValue = propertyValue != null ? propertyValue.toString() : ""; //$NON-NLS-1$
			_integerEditor.setValue(strValue);
			return _integerEditor.getValue();
		} else if (Double.class.equals(propertyType)) {
			// Formatted through the same transform class whose DECIMAL_FORMAT setValue uses to
			// parse the text back.
			String strValue = propertyValue != null ? MemberPropertyValueTransform.getFormattedNumberPropertyValue(propertyValue) : ""; //$NON-NLS-1$
			_doubleEditor.setValue(strValue);
			return _doubleEditor.getValue();
		} else if (Boolean.class.equals(propertyType)) {
			if (propertyValue == null) {
				// -1 means no selection; otherwise 0 stands for true and 1 for false, matching the
				// combo order.
				return new Integer(-1);
			}
			Boolean boolValue = (Boolean) propertyValue;
			return boolValue.booleanValue() ? new Integer(0) : new Integer(1);
		}
		return null;
	}

	@Override
	public void setValue(ColumnDescriptor column, Object element, Object value) {

		MultipleMemberPropertyModel model = (MultipleMemberPropertyModel) element;

		Class<?> propertyType = null;
		try {
			propertyType = model.getPropertyInterface().getDataType();
		} catch (OLAPException e) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
		}

		if (String.class.equals(propertyType)) {
			// The text is read from the combo rather than from its index, so typed text that is
			// not in the list is also considered; empty text is always accepted.
			String text = ((CCombo) _charEditor.getControl()).getText();
			if (_currentProperty.validate(text).isOK() || text.equals("")) { //$NON-NLS-1$
				((CheckboxTableViewer) _viewer).setChecked(element, true);
				model.setPropertyValue(text);
			}
		} else if (Date.class.equals(propertyType)) {
			Object date = _dateEditor.getValue();
			if (_currentProperty.validate(date).isOK()) {
				((CheckboxTableViewer) _viewer).setChecked(element, true);
				model.setPropertyValue(date);
			}
		} else if (Integer.class.equals(propertyType)) {
			String num = (String) _integerEditor.getValue();
			// Empty text is accepted and stored as null; otherwise the text is parsed, so "42" is
			// stored as Integer 42.
			if (_currentProperty.validate(num).isOK() || num.equals("")) { //$NON-NLS-1$
				((CheckboxTableViewer) _viewer).setChecked(element, true);
				if (num != null && num.length() != 0) {
					model.setPropertyValue(new Integer(Integer.parseInt(num)));
				} else {
					model.setPropertyValue(null);
				}
			}
		} else if (Double.class.equals(propertyType)) {
			String stringValue = (String) _doubleEditor.getValue();
			Double editorval = null;
			try {
				// Text with no number at its start throws ParseException, which leaves editorval
				// null.
				Number num = MemberPropertyValueTransform.DECIMAL_FORMAT.parse(stringValue);
				if (num != null) {
					editorval = new Double(num.doubleValue());
				}
			} catch (ParseException e) {
				// ignore
			}
			((CheckboxTableViewer) _viewer).setChecked(element, true);
			// pass null when the value is not valid
			if (_currentProperty.validate(editorval).isOK()) {
				model.setPropertyValue(editorval);
			} else {
				model.setPropertyValue(null);
			}
		} else if (Boolean.class.equals(propertyType)) {
			Boolean boolValue = null;

			// 0 maps to true and 1 to false; any other index, such as -1, leaves the value null.
			int index = ((Integer) _booleanEditor.getValue()).intValue();
			if (index == 0) {
				boolValue = Boolean.TRUE;
			} else if (index == 1) {
				boolValue = Boolean.FALSE;
			}
			// A selected choice is always written; with no selection, the write happens only if
			// validation accepts null.
			if (_currentProperty.validate(boolValue).isOK() || boolValue != null) {
				((CheckboxTableViewer) _viewer).setChecked(element, true);
				model.setPropertyValue(boolValue);
			}
		}

		// Runs for every type, even when nothing was written, so the row's label and check state
		// are redrawn.
		_viewer.update(element, null);
	}

	@Override
	public boolean canEdit(ColumnDescriptor column, Object element) {
		Class<?> propertyType;
		try {
			propertyType = ((MultipleMemberPropertyModel) element).getPropertyInterface().getDataType();
			// Only the five types that getCellEditor handles are editable; a failed type lookup is
			// logged and yields false.
			return String.class.equals(propertyType) || Date.class.equals(propertyType) || Integer.class.equals(propertyType)
					|| Double.class.equals(propertyType) || Boolean.class.equals(propertyType);
		} catch (OLAPException e) {
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
		}
		return false;
	}
}
