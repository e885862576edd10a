/*
 * Wraps an SWT Combo whose items and text can be changed before or after the widget exists. The
 * item list and the text are kept in fields; add, removeAll and setText update them and, once
 * isCreated() is true, the live combo too. A Modify listener copies the widget's text back into
 * _text, so getText is valid at any time.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** A combo of string items: a read-only drop-down unless another style is given. */
public class ComboControl extends AbstractControlDelegate {

	private final int _style;
	/**
	 * Holds every item added, so a combo made later still receives them all.
	 */
	private final List<String> _items = new ArrayList<String>();
	/**
	 * Starts empty, not null, since doCreateControl always passes it to setText.
	 */
	private String _text = ""; //$NON-NLS-1$

	public ComboControl() {
		this(SWT.DROP_DOWN | SWT.READ_ONLY);
	}

	public ComboControl(int style) {
		_style = style;
	}

	public void add(String item) {
		_items.add(item);
		if (isCreated()) {
			((Combo) getControl()).add(item);
		}
	}

	public void removeAll() {
		_items.clear();
		if (isCreated()) {
			((Combo) getControl()).removeAll();
		}
	}

	/** The text shown, typed or picked, kept as it changes. */
	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
		if (isCreated()) {
			((Combo) getControl()).setText(text);
		}
	}

	protected Control doCreateControl(Composite parent) {
		final Combo combo = new Combo(parent, _style);
		// Items are set before the text so a read-only combo can match the text to one of them.
		combo.setItems(_items.toArray(new String[_items.size()]));
		combo.setText(_text);
		// Fires for both typing and picking an item, keeping _text current.
		combo.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				_text = combo.getText();
			}
		});
		return combo;
	}
}
