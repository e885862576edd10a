/*
 * Builds a hidden search row, then shows it when a target is set and adds one labelled read-only
 * combo per extension option. Three lists stay parallel, entry i of each describing the same
 * option, and getSelectedOptions turns each combo's index back into a filter through them. Typing
 * or changing a combo re-evaluates the find button. Pressing the button runs the target's search
 * with this control as the container and selects the results in the viewer. createControl must run
 * before setSearchTarget.
 */
package com.ralnoro.solutions.rcp.commons.ui.search;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerSearchTarget;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The search row of a view: a text to look for, a choice for each option of the search target's
 * extension, and a find button (enabled as the extension decides); a find selects what the target
 * finds in the viewer.
 */
public class SearchControl implements IFindContainer {

	private Composite _composite;
	private Text _text;
	private Composite _options;
	private Button _findButton;
	private ColumnViewerSearchTarget _target;
	private final List<ISearchOption> _shownOptions = new ArrayList<ISearchOption>();
	private final List<List<ISearchFilter>> _shownFilters = new ArrayList<List<ISearchFilter>>();
	/**
	 * Option i's filters and combo sit at index i of these lists; they are cleared and refilled
	 * together.
	 */
	private final List<Combo> _optionCombos = new ArrayList<Combo>();

	public Composite createControl(Composite parent) {
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(new GridLayout(3, false));
		_text = new Text(_composite, SWT.SEARCH | SWT.BORDER);
		_text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_text.addModifyListener(e -> updateFindButton());
		_options = new Composite(_composite, SWT.NONE);
		_options.setLayout(new GridLayout(0, false));
		_findButton = new Button(_composite, SWT.PUSH);
		_findButton.setText("Find"); //$NON-NLS-1$
		_findButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				find();
			}
		});
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		// Excluded from the layout and hidden until a target is set, so the row takes no space.
		data.exclude = true;
		_composite.setLayoutData(data);
		_composite.setVisible(false);
		return _composite;
	}

	/** What the control searches; the row shows once it is set, with the target's options. */
	public void setSearchTarget(ColumnViewerSearchTarget target) {
		_target = target;
		for (Combo combo : _optionCombos) {
			// Each combo's parent is the cell made in addOption, so disposing it removes the
			// option's label too.
			combo.getParent().dispose();
		}
		_shownOptions.clear();
		_shownFilters.clear();
		_optionCombos.clear();
		if (target != null && target.getExtension() != null) {
			for (ISearchOption option : target.getExtension().getSearchOptions()) {
				addOption(option);
			}
		}
		((GridLayout) _options.getLayout()).numColumns = _optionCombos.size();
		_composite.setVisible(target != null);
		((GridData) _composite.getLayoutData()).exclude = target == null;
		// Laid out again from the parent down, because the row's exclusion may have changed.
		_composite.getParent().layout(true, true);
		updateFindButton();
	}

	private void addOption(ISearchOption option) {
		Composite cell = new Composite(_options, SWT.NONE);
		cell.setLayout(new GridLayout(2, false));
		Label label = new Label(cell, SWT.NONE);
		// Ampersands are removed so that SWT does not treat them as mnemonics.
		label.setText(option.getControlLabel() == null ? "" : option.getControlLabel().replace("&", ""));
		Combo combo = new Combo(cell, SWT.READ_ONLY);
		if (option.isIncludeAllOption()) {
			combo.add(option.getAllLabel());
		}
		List<ISearchFilter> filters = option.getOptionFilters();
		for (ISearchFilter filter : filters) {
			combo.add(filter.getLabel());
		}
		// Index 0 is the "all" entry when the option has one, otherwise its first filter.
		combo.select(0);
		combo.setToolTipText(option.getOptionLabel());
		combo.addListener(SWT.Selection, e -> updateFindButton());
		_shownOptions.add(option);
		_shownFilters.add(filters);
		_optionCombos.add(combo);
	}

	public ColumnViewerSearchTarget getSearchTarget() {
		return _target;
	}

	public Text getTextControl() {
		return _text;
	}

	public Button getFindButton() {
		return _findButton;
	}

	public Combo getOptionControl(int index) {
		return _optionCombos.get(index);
	}

	private void updateFindButton() {
		// Needs a target and a non-empty text; an extension may then change the result either way.
		boolean enabled = _target != null && _text.getText().length() > 0;
		if (_target != null && _target.getExtension() != null) {
			enabled = _target.getExtension().getFindButtonEnabled(this, enabled);
		}
		_findButton.setEnabled(enabled);
	}

	/** Selects in the viewer what the target finds for the text and the picked options. */
	public List<Object> find() {
		// Needs a target. From the button one is always set, because setSearchTarget re-evaluates
		// the button and it is enabled only with a target.
		List<Object> found = _target.search(_text.getText(), this);
		// Passing true also reveals the selected elements.
		_target.getViewer().setSelection(new StructuredSelection(found), true);
		return found;
	}

	public boolean isOptionsActive() {
		return !_shownOptions.isEmpty();
	}

	public Object getScope() {
		return _target == null ? null : _target.getScope();
	}

	public List<SearchSelection> getSelectedOptions() {
		List<SearchSelection> selections = new ArrayList<SearchSelection>(_shownOptions.size());
		for (int i = 0; i < _shownOptions.size(); i++) {
			ISearchOption option = _shownOptions.get(i);
			int index = _optionCombos.get(i).getSelectionIndex();
			if (option.isIncludeAllOption()) {
				// Shifts past the "all" entry: with it, index 0 becomes -1 and picks nothing, and
				// index 2 picks filter 1. An empty combo also gives -1.
				index--;
			}
			List<ISearchFilter> picked = new ArrayList<ISearchFilter>(1);
			if (index >= 0) {
				picked.add(_shownFilters.get(i).get(index));
			}
			selections.add(new SearchSelection(option, picked));
		}
		return selections;
	}
}
