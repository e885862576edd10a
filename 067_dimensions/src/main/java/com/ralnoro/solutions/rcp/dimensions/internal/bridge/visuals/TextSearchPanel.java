package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * 
 * TextSearchPanel
 * 
 * Standard Look and Feel for a text field search, with results [list] selection
 * capabilities.
 * 
 */
public class TextSearchPanel extends AbstractPanel implements
												  SearchResultsInterface {

	private static final String SEARCH_ACTION_LABEL = Resources.getTextSearchPanelSearchButtonLabelTxt();
	
	protected JLabel 				 	  searchLabel;
	protected JTextField				 searchField;
	protected JButton					 searchBtn;
	protected Action			 		 searchAction;
	protected JTable					 searchResults;
	protected DefaultListModel	 		 searchResultsListModel;
	protected ColumnInfoTableModel        searchResultsTableModel;
	
	/**
	 * Constructor for a standard Search dialog setup
	 */
	public TextSearchPanel() {		
		createGUI();		
		setHelpID("winselectuser");
	}
	
	/**
	 * Builds the search field, search button and results table.
	 */
	protected void createGUI() {
		
		JPanel searchPanel = new JPanel();
		
		searchLabel = new JLabel();
		
		searchField = new JTextField();
		searchLabel.setLabelFor(searchField);
		
		searchBtn = new JButton(SEARCH_ACTION_LABEL);
		
		Util.configureMnemonicForButton(searchBtn, SEARCH_ACTION_LABEL);
		
		// One row of label, field and button; column 2, the button, takes the remaining width.
		AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 0 , 5, 5, true, true, true);
		layout.setRemainderColumn(2);
		searchPanel.setLayout(layout);
	
		searchPanel.add(searchLabel);
		searchPanel.add(searchField);
		searchPanel.add(searchBtn);	
		
		
		searchResults = new JTable(); 
		
		searchResultsListModel = new DefaultListModel();
        searchResultsTableModel = new ColumnInfoTableModel();
        searchResultsTableModel.setModel(searchResultsListModel);
        searchResults.setModel(searchResultsTableModel);

		searchResults.setShowGrid(false);
		searchResults.setIntercellSpacing(new Dimension(0, 0));

        JTableController controller = new JTableController(searchResults);
		controller.setSortingEnabled(true);

		JScrollPane scrollPane = new JScrollPane(searchResults);
		// The viewport takes the table background so empty space below the rows matches the rows.
		scrollPane.getViewport().setBackground(searchResults.getBackground());

		
		setLayout(new AutoSizingGridLayout(0, 1, 5, 5, true, true, true));
		
		add(searchPanel);
		add(scrollPane);
		
		// attach action handler to start search on command 
		searchBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startSearch();
			}
		});
		
        searchField.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Enter in the field reuses the button click path, so both routes run startSearch.
                searchBtn.doClick();
                
                // Keep focus on search field
                searchField.requestFocus();
            }
        });
		
        // allow escape key to close this container
        putClientProperty(Dialog.CLOSE_ON_ESCAPE, Boolean.TRUE);
	}

	/**
	 * Sets the label next to the search text field
	 * 
	 * @param label
	 */
	public void setSearchLabel(String label) {
		Util.configureMnemonicForLabel(searchLabel,label);
	}


	/**
	 * Invokes the search action with the current contents of the searchField text
	 * 
	 */
	public void 	startSearch() {		
		// Without an action the search does nothing.
		if (searchAction != null) {
			String searchContext = searchField.getText();
			if (searchContext != null)
			searchContext = searchContext.trim();
			searchAction.putValue("search.context", searchContext);
			// The panel passes itself under the interface's class name so the action can deliver
			// results back through setSearchResults.
			searchAction.putValue(SearchResultsInterface.class.getName(),this);
			searchAction.performAction();			
		}
	}

	/**
	 * 
	 * @return the action performed when the search button is clicked
	 */
	public Action getSearchAction() {
		return searchAction;
	}

	/**
	 * Sets the action to be invoked when the Search button is clicked or a 
	 * cr/ln is entered in the search field
	 * 
	 * @param action
	 */
	public void setSearchAction(Action action) {				
		searchAction = action;
		if (searchAction != null) {
			// The button label and mnemonics change only when the action has a "Name"; mnemonic
			// keys without a name are ignored.
			String label = (String) searchAction.getValue("Name");
			Integer mKey = (Integer) searchAction.getValue("MnemonicKey");
			Integer mIndex = (Integer) searchAction.getValue("MnemonicIndex");
			if (label != null) {
				searchBtn.setText(label);
				if (mKey != null)
					searchBtn.setMnemonic(mKey.intValue());
				if (mIndex != null)
				    searchBtn.setDisplayedMnemonicIndex(mIndex.intValue());
			}
		}
	}

	
	/**
	 * Gets the list of ColumnInfo currently defining the columns to display
	 * and their behaviour.
	 * 
	 * @return List of ColumnInfo objects.
	 */
	public List getResultsColumnInfo() {
		return searchResultsTableModel.getColumnInfo();
	}
	
	/**
	 * Set the list of ColumnInfo to define the columns and behaviour when
	 * displaying the search results.
	 * 
	 * @param columnInfo
	 *            List of ColumnInfo objects
	 */
	public void setResultsColumnInfo(List columnInfo) {
		searchResultsTableModel.setColumnInfo(columnInfo);
	}
	
	/**
	 * Sort the table using the specified property.
	 * 
	 * @param property
	 *            String property to sort by.
	 */
	public void sortColumn(String property) {
		JTableController.getController(searchResults).getSortAdapter().sortColumn(property);
	}

	/**
	 * @see SearchResultsInterface#getSearchResults()
	 */
	public List getSearchResults() {
		return searchResultsListModel.getBackingList();
	}
	
	/**
	 * @see SearchResultsInterface#setSearchResults(java.util.Collection)
	 */
	public void setSearchResults(Collection results) {
		// Replaces the whole result list rather than appending.
		searchResultsListModel.clear();
		searchResultsListModel.addAll(results);
	}

	/**
	 * @see SearchResultsInterface#getSearchResultsView()
	 */
	public JTable getSearchResultsView() {
		return searchResults;
	}

	/**
	 * @see SearchResultsInterface#getSelectedResults()
	 */
	public List getSelectedResults() {
		
		List selValues = new ArrayList();
		
		SortableTableModelAdapter sortModel = null;
		
		TableModel model =  searchResults.getModel();
		if(model instanceof SortableTableModelAdapter){
			sortModel = (SortableTableModelAdapter)model;
		} 
	
		List results = getSearchResults();
		int searchResultsCount = results.size();
		// Selected rows are view indices; with sorting on they must be converted to model indices
		// before indexing the backing list.
		int [] selRows = searchResults.getSelectedRows();
		for (int i = 0; i < selRows.length; i++) {			
			int rowIdx = selRows[i];
			if(sortModel != null)
				rowIdx = sortModel.convertRowIndexToModel(rowIdx);			
			// Indices outside the result list are skipped, so stale selections after a reset yield
			// fewer values rather than an exception.
			if (rowIdx >= 0 && rowIdx < searchResultsCount) {
				Object srcObj = results.get(rowIdx);
				selValues.add(srcObj);
			}
		}	
		
		return selValues;
	}
	
	public void	onApply() {
		
		return;
	}
	
}
