/*
 * Edits a Date value for a custom member property. A read-only text field shows the chosen date,
 * and a button opens a date picker dialog. The constructor lays out the label, text field and
 * button, but the button can only be wired once createControl has run. Each pick replaces the
 * stored date, refreshes the text and notifies listeners. getValue, hasValue and isValid all read
 * the stored date, not the text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DateHelper;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.datepicker.DefaultSelectionPolicy;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.TextControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.datepicker.DateSelector;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Value Editor for Dates.
 */
class DateEditor extends ValueEditor {

	private TextControl _textControl;

	private ButtonControl _buttonControl;

	/**
	 * The edited value. Null means no date, which makes both hasValue and isValid return false.
	 */
	private Date _date;

	/**
	 * Construct a <code>DateEditor</code>.
	 */
	public DateEditor() {
		super(Date.class);

		GridLayout gridLayout = new GridLayout();
		// Two columns, so the label, which spans both, sits on its own row while the text field
		// and button share the row below it.
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);

		LabelControl valueLabel = new LabelControl(Resources.Member_CustomProperties_Add_Value_control_label());
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		valueLabel.setLayoutData(gd);
		add(valueLabel);

		_textControl = new TextControl();
		_textControl.setReadOnly(true);
		add(_textControl);

		_buttonControl = new ButtonControl();
		_buttonControl.setImageDescriptor(SASIcons.getImageDescriptor("EditDate"));
		add(_buttonControl);
	}

	@Override
	public Control createControl(Composite parent) {
		// The listener is attached only after super.createControl, because the SWT button exists
		// only once the controls have been created.
		Control control = super.createControl(parent);

		_buttonControl.getButton().addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// The picker opens on the current date when one is set. Otherwise it opens on
				// today's calendar passed through DateHelper.convertToDateOnly.
				Date displayDate = _date != null ? _date : DateHelper.convertToDateOnly(Calendar.getInstance()).getTime();

				_date = DateSelector.launchDatePickerDialog(_date, displayDate, new DefaultSelectionPolicy(true, true),
						CommonResources.DateCellEditor_DateSelector_window_title());

				// The text is rewritten only for a non-null result, but the change event fires in
				// both cases so listeners re-read the value.
				if (_date != null) {
					_textControl.setText(MemberPropertyValueTransform.getFormattedDatePropertyValue(_date));
				}
				fireValueEditorChanged();
			}
		});

		return control;
	}

	public Object getValue() {
		return _date;
	}

	public void setValue(Object newValue) {
		_date = (Date) newValue;
	}

	public boolean hasValue() {
		if (_date != null) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs.ValueEditor#isValid()
	 */
	public boolean isValid() {
		return this.hasValue();
	}

}
