/*
 * Base panel for tabs that let the user pick an item and insert text built from it into a formula
 * expression. A subclass supplies the centre content through addContentPanel and the text for a
 * selection through getInsertText(Object). The base keeps the current selection and shows that
 * text in a read-only field along the bottom, enabling the insert button only when the text is
 * non-blank. Each setSelection notifies registered item listeners. The insert button or a double
 * click hands the shown text to the expression builder, which must be set through
 * setExpressionBuilder before either is used.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.expressions.visuals.CustomTabInterface;
import com.ralnoro.expressions.visuals.ExpressionBuilderInterface;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IPersistentState;

import java.awt.BorderLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.EventListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;

/**
 * Base class for measures and rates custom expression tabs.
 */
public abstract class FormulaEditorSelectorTab extends DefaultPanel implements ItemSelectable, IPersistentState, CustomTabInterface {

	/**
	 * Receives inserted text; null until setExpressionBuilder is called.
	 */
	private ExpressionBuilderInterface _expressionBuilder;
	
	/**
	 * ItemListener registrations for the ItemSelectable contract; fireSelectionChanged reads them.
	 */
	private EventListenerList _listenerList = new EventListenerList();
	
	/**
	 * Current selection as last passed to setSelection; null means nothing is selected.
	 */
	private Object _selection;
	
	private JButton _insertButton;
	
	/**
	 * Read-only preview of the text the insert button sends; getInsertText() returns this field's
	 * content, not a freshly built string.
	 */
	private JTextField _insertTextField;

	public FormulaEditorSelectorTab() {
		// The bottom insert row exists before any subclass constructor adds its centre content via
		// addContentPanel.
		createGUI();
		setPreferredSize(UIConstants.getPreferredPropertyDialogSize());
	}

	private void createGUI() {
		setLayout(new BorderLayout(8, 8));
		setBorder(UIConstants.MARGIN_BORDER);
		JPanel insertPanel = new JPanel();
		add(insertPanel, BorderLayout.SOUTH);
		insertPanel.setLayout(new BorderLayout(3, 3));
		// 50 columns sets the field's preferred width.
		_insertTextField = new JTextField(50);
		_insertTextField.setEditable(false);
		insertPanel.add(_insertTextField, BorderLayout.CENTER);
		// The button starts enabled; it is disabled only once setSelection receives null or a
		// selection with blank text.
		_insertButton = new JButton();
		Util.configureMnemonicForButton(_insertButton,
				Resources.getPaneFormulaEditorInsertActionLabel());
		insertPanel.add(_insertButton, BorderLayout.EAST);
		_insertButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onInsertSelection();
			}
		});
	}
	
	protected void addContentPanel(JComponent contentPanel) {
		add(contentPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Builds the text to insert for a selection; a null or whitespace-only result disables insert.
	 */
	protected abstract String getInsertText(Object selection);

	public Object getSelection() {
		return _selection;
	}

	/**
	 * Three cases: null clears the preview and disables the button; a selection whose text is
	 * blank, such as "" or "  ", does the same; anything else shows the text and enables the
	 * button. Listeners are notified in every case, after the field and button are updated.
	 */
	public void setSelection(Object selection) {
		_selection = selection;
		if (selection == null) {
			_insertTextField.setText("");
			_insertButton.setEnabled(false);
		} else {
			String insertText = getInsertText(selection);
			if (insertText == null || insertText.trim().length() == 0) {
				_insertTextField.setText("");
				_insertButton.setEnabled(false);
			} else {
				_insertTextField.setText(insertText);
				_insertButton.setEnabled(true);
			}
		}
		fireSelectionChanged();
	}
	
	/**
	 * Sends the preview field's text, so it is whatever the last setSelection put there.
	 */
	protected void onInsertSelection() {
		_expressionBuilder.insertExpressionText(getInsertText());
	}
	
	/**
	 * The default double-click action equals pressing insert; subclasses call this from their own
	 * mouse handling.
	 */
	protected void onDoubleClick() {
		onInsertSelection();
	}
	
	/**
	 * Returns before building an event when no listeners are registered. Otherwise one event is
	 * sent to each listener in the order returned by the listener list, always with state SELECTED
	 * and the current selection as item, null included.
	 */
	public void fireSelectionChanged() {
		EventListener[] listeners = _listenerList.getListeners(ItemListener.class);
		if (listeners == null || listeners.length == 0) {
			return;
		}
		ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
				getSelection(), ItemEvent.SELECTED);
		int cnt = listeners.length;
		for (int i = 0; i <cnt; i++) {
			((ItemListener) listeners[i]).itemStateChanged(event);
		}
	}

	public final ExpressionBuilderInterface getExpressionBuilder() {
		return _expressionBuilder;
	}

	@Override
	public void addItemListener(ItemListener listener) {
		_listenerList.add(ItemListener.class, listener);
	}

	@Override
	public void removeItemListener(ItemListener listener) {
		_listenerList.remove(ItemListener.class, listener);
	}

	/**
	 * Always a one-element array, holding null when nothing is selected.
	 */
	@Override
	public Object[] getSelectedObjects() {
		return new Object[] { _selection };
	}

	/**
	 * No per-tab state is loaded or saved.
	 */
	@Override
	public void loadState(Properties properties) {
		// Nothing to do.
	}

	@Override
	public void saveState(Properties properties) {
		// Nothing to do.
	}

	/**
	 * Returns "" after a null or blank selection.
	 */
	@Override
	public String getInsertText() {
		return _insertTextField.getText();
	}

	@Override
	public void insertTextChanged() {
		// Nothing to do.
	}

	/**
	 * Reports true regardless of selection, unlike the panel's own button, which follows
	 * setSelection.
	 */
	@Override
	public boolean isInsertButtonEnabled() {
		return true;
	}

	@Override
	public void setExpressionBuilder(ExpressionBuilderInterface component) {
		_expressionBuilder = component;
	}

}
