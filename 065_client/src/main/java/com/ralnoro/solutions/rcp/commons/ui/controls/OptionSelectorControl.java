/*
 * Builds a group of option buttons on top of CompositeControl. Each option becomes a
 * ButtonControl, radio or check depending on the constructor flag, added as a child in order.
 * Selection listeners are kept in a list and attached to buttons added both before and after each
 * listener. getOptionSelection reads the selection the button keeps, so it works before and after
 * creation.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;

/**
 * A choice among options, each a button: radio buttons of which one is selected, or check boxes where
 * several may be.
 */
public class OptionSelectorControl extends CompositeControl {

	/** An option of the choice: an id and the label of its button. */
	public static class Option {

		private final String _id;
		private final String _label;

		public Option(String label) {
			// Uses the label as the id too.
			this(label, label);
		}

		public Option(String id, String label) {
			_id = id;
			_label = label;
		}

		public String getId() {
			return _id;
		}

		public String getLabel() {
			return _label;
		}
	}

	private final boolean _multiSelection;
	/**
	 * Keyed by the Option instance itself, as Option defines no equals, so getOptionSelection
	 * needs the same object given to addOption; the linked map keeps the order in which options
	 * were added.
	 */
	private final Map<Option, ButtonControl> _buttons = new LinkedHashMap<Option, ButtonControl>();
	/**
	 * Kept so options added after a listener still get it.
	 */
	private final List<Listener> _selectionListeners = new ArrayList<Listener>();

	/** Check boxes if multiSelection is set, else radio buttons. */
	public OptionSelectorControl(boolean multiSelection) {
		_multiSelection = multiSelection;
	}

	public void addOption(Option option, boolean selected) {
		// The style follows the constructor flag; the initial selection is applied when the button
		// is made.
		ButtonControl button = new ButtonControl(_multiSelection ? SWT.CHECK : SWT.RADIO, option.getLabel(), selected);
		for (Listener listener : _selectionListeners) {
			button.addListener(SWT.Selection, listener);
		}
		_buttons.put(option, button);
		add(button);
	}

	public boolean getOptionSelection(Option option) {
		ButtonControl button = _buttons.get(option);
		// An option that was never added reads as not selected.
		return button != null && button.getSelection();
	}

	/** The listener hears each option's button as it is selected or cleared. */
	public void addSelectionListener(Listener listener) {
		_selectionListeners.add(listener);
		// Attaches the new listener to every button already added.
		for (ButtonControl button : _buttons.values()) {
			button.addListener(SWT.Selection, listener);
		}
	}
}
