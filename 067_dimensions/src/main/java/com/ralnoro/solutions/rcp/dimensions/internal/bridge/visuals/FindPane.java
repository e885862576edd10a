package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Find dialog pane; fires "validSearch" property changes whenever the search becomes valid or
 * invalid, so an owning dialog can enable its action.
 */
class FindPane extends AbstractPanel
{
	/** Property fired when change in validity of the search has occurred. */
	private static final String VALID_SEARCH_KEY = "validSearch";
	
	/** Listener used to validate the users entry. */
	private FindPanelListener _listener;
	
	/** Used to manage changes which require a valid search pattern be specified. */
	private boolean _wasValidSearch;
	
	/** Component used to specify the keyword to search with. */
	private JTextField _keywordField;
	
	/** Component use to indicate the elements to search on. */
	private JCheckBox _searchName;
	private JCheckBox _searchLabel;
	private JCheckBox _searchDescription;
	private JCheckBox _matchCase;
	private JCheckBox _wholeWordOnly;
	
	/**
	 * FindPane constructor.
	 */
	public FindPane()
	{
		createGUI();
		initializeGUI();
		setDialogTitle(Resources.getPaneFindDialogTitleTxt());
	}

	/**
	 * Creates the fields and labels in the GUI.
	 */
	private void createGUI()
	{
		setLayout(
			new AutoSizingGridLayout(
				0, 2, 5, 10, true, false, true
			)
		);
		
		JLabel keywordLabel = createJLabelWithMnemonic(Resources.getPaneFindKeywordFieldLabelTxt());
		add(keywordLabel);
		
		_keywordField = new JTextField();
		_keywordField.setMargin(LayoutConstants.TEXTFIELD_INSETS);
		_keywordField.setColumns(32);
		add(_keywordField);
		
		keywordLabel.setLabelFor(_keywordField);
		
		// Insert glue in empty cell.
		add(Box.createGlue());
		
		JPanel searchFields = new JPanel();
		searchFields.setLayout(
			new AutoSizingGridLayout(
				0, 2, 0, 2, true, false, false
			)
		);
		
		_searchName 		 = createJCheckBoxWithMnemonic(Resources.getPaneFindSearchCodeLabelTxt());
		_searchLabel 		 = createJCheckBoxWithMnemonic(Resources.getPaneFindSearchNameLabelTxt());
		_searchDescription 	 = createJCheckBoxWithMnemonic(Resources.getPaneFindSearchDescriptionLabelTxt());
		_matchCase 			 = createJCheckBoxWithMnemonic(Resources.getPaneFindMatchCaseLabelTxt());
		_wholeWordOnly 		 = createJCheckBoxWithMnemonic(Resources.getPaneFindWholeWordOnlyLabelTxt());
		
		// Added in this order so the two-column grid shows the search elements in the left column
		// and the match options on the right.
		searchFields.add(_searchName);
		searchFields.add(_matchCase);
		searchFields.add(_searchLabel);
		searchFields.add(_wholeWordOnly);
		searchFields.add(_searchDescription);
		
		add(searchFields);
	}
	
	/**
	 * Creates a JLabel with the mnemonic properly configured.
	 * 
	 * @param labelValue The label contents.
	 * 
	 * @return The JLabel.
	 */
	private JLabel createJLabelWithMnemonic(String labelValue)
	{
		JLabel label = new JLabel();
		Util.configureMnemonicForLabel(label, labelValue);
		
		return label;
	}
	
	/**
	 * Creates a JCheckBox with the mnemonic properly configured.
	 * 
	 * @param labelValue The label contents.
	 * 
	 * @return The JCheckBox.
	 */
	private JCheckBox createJCheckBoxWithMnemonic(String labelValue)
	{
		JCheckBox checkBox = new JCheckBox();
		Util.configureMnemonicForButton(checkBox, labelValue);
		
		return checkBox;
	}
	
	/** 
	 * Initialize the GUI components.
	 */
	private void initializeGUI()
	{
		// Set before listeners are attached so the initial setSelected call cannot fire a spurious
		// change.
		_wasValidSearch = true;
		
		_searchName.setSelected(true);
		
		_listener = new FindPanelListener(this);
		_searchName.addActionListener(_listener);
		_searchLabel.addActionListener(_listener);
		_searchDescription.addActionListener(_listener);
		_keywordField.getDocument().addDocumentListener(_listener);
		
		// Recomputed after setup: the keyword is empty at this point, so the pane starts invalid
		// and the first keystroke fires a change to true.
		_wasValidSearch = isValidSearch();
	}
	
	/**
	 * Updates the valid search cached value and fires a property change if required.
	 */
	void validateFind()
	{
		boolean validSearch = isValidSearch();
		// Fires only on a transition, so repeated keystrokes in an already valid search produce no
		// events.
		if (validSearch != _wasValidSearch)
		{
			_wasValidSearch = validSearch;
			// The old value is the negation because a change was just detected.
			firePropertyChange(VALID_SEARCH_KEY, !validSearch, validSearch);
		}
	}
	
	/**
	 * Returns whether or not search criteria is entered.
	 * 
	 * @return Whether or not search criteria is entered.
	 */
	private boolean isTextValid()
	{
		String text = _keywordField.getText();
		
		// Whitespace-only text counts as valid; only an empty field is rejected.
		return (text != null && text.length() > 0);
	}
	
	/**
	 * Returns whether or not at least one of the search elements are enabled.
	 * 
	 * @return Whether or not at least one of the search elements are enabled.
	 */
	private boolean isCheckBoxStateValid()
	{
		// Match case and whole word only are modifiers, so they alone cannot make a search valid.
		boolean validSearch = (_searchName.isSelected() || 
			_searchLabel.isSelected() || _searchDescription.isSelected());
		
		return validSearch;
	}
	
	/**
	 * Indicates whether or not the search criteria and search elements are valid.
	 * 
	 * @return Whether or the not the search criteria and search elements are valid
	 */
	public boolean isValidSearch()
	{
		return isTextValid() && isCheckBoxStateValid();
	}

	/** 
	 * @see com.ralnoro.solutions.app.visuals.AbstractPanel#onApply()
	 */
	public void onApply()
	{}
	
	/**
	 * Selects the search criteria in the GUI.
	 */
	public void select()
	{
		_keywordField.requestFocusInWindow();
		_keywordField.selectAll();
	}
	
	/**
	 * Returns the search parameters entered in the GUI.
	 */
	public FindInfo getSearchParameters()
	{
		return new FindInfo(
			_keywordField.getText(),
			_searchName.isSelected(), 
			_searchLabel.isSelected(), 
			_searchDescription.isSelected(),
			_matchCase.isSelected(),
			_wholeWordOnly.isSelected());			
	}
	
	/**
	 * Copies the search parameters of <code>info</code> into this pane.
	 * 
	 * @param info The search info to copy parameters from.
	 */
	public void copyTo(FindInfo info)
	{
		_searchName.setSelected(info.isSearchID());
		_searchLabel.setSelected(info.isSearchName());
		_searchDescription.setSelected(info.isSearchDescription());
		_matchCase.setSelected(info.isMatchCase());
		_wholeWordOnly.setSelected(info.isWholeWordOnly());
		
		// The text is set last; its document events run validateFind with the check boxes already
		// updated, so one consistent state is evaluated.
		_keywordField.setText(info.getPattern());
	}
}
