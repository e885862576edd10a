/*
 * Shows and edits which catalog range set an objective entity uses, as a bordered Swing panel with
 * a catalog button, a remove button and a four-column table of the chosen set's ranges. The
 * constructor loads the objective's range sets from a cached attribute or from the ESBO layer.
 * Only element 0 of _rangesetList counts as the selected set, and getRanges loads that set's
 * ranges while resetting _rangesetFlag and sometimes _changed. refreshFromMiniCatalog and the
 * remove listener replace or clear element 0 and then call refresh. saveAttributes writes the flag
 * and list onto the objective and queues synch actions, save persists the association, and
 * contentsChanged compares the selection with the range set ID remembered at load or at the last
 * save.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeSetESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Registers with EventHandler for "SecondaryWindow.Closed" at construction and unregisters in
 * handleEvent.
 */
public class ARTRangePanel extends JPanel implements ListenerInterface{

	private App _app = null;
	private Entity _en = null;
        private Entity _objective = null;
        private ObjectiveESBO _esbo = null;

	// catalog range sets
	private List _rangesetList = null;

	private JTable  _rangeTable = null;
        private RangeTableModel _rangeModel = null;
	private JButton  _catButton = null;

	// objective type
	private String _objectiveType = null;

        // Ranges
	private List _rangelist = null;

	// "view properties" action (from table)
	private Action _propertyAction = null;

        // Selected table row
        private int _selectedRow = 0;

	private JTreeTablePane _jttp = null;

        private ARTRangePanel _rp = null;

	private JLabel _copiedName = null;

	private String _oldRangeSetId = null;
	
	private List _synchActions = new ArrayList();
	
	private boolean _changed = false;

        private JButton removeButton = null;

        private Connection _conn = null;
	
	private boolean _isNew = false;

        private String _rangesetFlag = null;

	private static final Dimension BUTTON_SIZE = new Dimension(100, 25);


	public ARTRangePanel(App app, Entity en, Entity objective, String objectiveType, ObjectiveESBO esbo){
		super(false);
		_app = app;
		_en = en;
                _esbo = esbo;
                _objective = objective;
		_objectiveType = objectiveType;
                _rp = this;
                _changed = false;
		// An unsaved entity is recognised by its ID attribute printing as "-1.0", as a Double of
		// -1 would; only saved entities queue synch actions in saveAttributes.
		_isNew = _en.getAttribute("ID").toString().equals("-1.0");
                _conn = app.getEnvironment().getConnection();

		try {
			// The cached attribute may be absent; the swallowed NoSuchElementException leaves the
			// list null so the ESBO lookup below runs.
			_rangesetList = (List) objective.getAttribute(AssociationKeys.RANGESETS);
		} catch (NoSuchElementException e) { }

		// Or get from esbo layer
		if (_rangesetList == null || _rangesetList.size() == 0) {			
        	try {
				_rangesetList = _esbo.getAssociation(_objective, "RANGESET");
	        } catch (SLMMidTierException me) {
				LogHandler.log(LogHandler.ERROR, "", me);
	        }
		}

		// getSelectedRangeset replaces a null list with an empty ArrayList, and getRanges may set
		// _changed and _rangesetFlag as side effects.
		Entity entity = getSelectedRangeset();
		List oldRanges= getRanges();
		// With no ranges, the objective is reset to flag "N" with no cached range sets, so a set
		// without ranges counts as no selection.
		if (oldRanges == null || oldRanges.size() == 0) {
			try {
				_objective.setAttribute("RANGESETFLAG", "N");
                                _objective.clearAttribute(AssociationKeys.RANGESETS);
                                // Later calls to getSelectedRangeset replace this null with an
                                // empty list, so the GUI is built with no selection.
                                _rangesetList = null;
	        } catch (AttributeSetException ae) {
				LogHandler.log(LogHandler.ERROR, "", ae);
	        }
		}
		else {
			// Remembers the ID of the selection present at load; rangesetChanged compares against
			// it.
			if (entity != null) _oldRangeSetId = new String((String) entity.getAttribute("ID"));
		}

                // Reads the flag back from the objective, overriding whatever getRanges stored in
                // _rangesetFlag above.
                _rangesetFlag = _objective.getAttribute("RANGESETFLAG").toString();

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// Must run after _rangesetList is settled, because the table, the name label and the
		// remove button's enabled state read it.
		createGUI();

                // when returning from "secondary" window
                EventHandler.addListener("SecondaryWindow.Closed", this);
	}

        /**
         * creates the GUI components and add them to this panel.
         */
        private void createGUI() {
		
		// Titled outer border with 8/10 pixel inner padding around the whole panel.
		Border outsideBorder = BorderFactory.createTitledBorder(RB.getString("ARTRangePanel.border.title.txt"));
		Border insideBorder = BorderFactory.createEmptyBorder(8,10,8,10);	
		this.setBorder(new CompoundBorder(outsideBorder, insideBorder));

		JPanel aPanel = new JPanel();
		aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));
		aPanel.add(getButtonPanel());

		JPanel bPanel = new JPanel();
		bPanel.setLayout(new BoxLayout(bPanel, BoxLayout.Y_AXIS));
		bPanel.add(getRangesetTablePanel());

		// In the X_AXIS box, the buttons sit on the left and the table on the right, with a
		// 15-pixel gap between them.
		add(aPanel);
		add(Box.createRigidArea(new Dimension(15,0)));
		add(bPanel);

        } // createGUI

    /**
     * On "SecondaryWindow.Closed", drops the cached RANGESETS attribute, so the objective no
     * longer carries that cached list. An absent attribute is ignored.
     */
    public void handleEvent(String eventName, Object[] eventData) {
        if ("SecondaryWindow.Closed".equals(eventName)) {
            // Drop the cached range sets from the objective entity
            try {
                _objective.removeAttribute(AssociationKeys.RANGESETS);
            } catch (java.util.NoSuchElementException nse) {
            }
        }
        // Unregisters after any event it receives, so the panel handles at most one event.
        EventHandler.removeListener("SecondaryWindow.Closed", this);
    }

	// Hands this panel to the catalog button's action as its "_component"
	// when the button gains focus.

	class StopOnFocusGained implements FocusListener{

		/** Invoked when a component gains the keyboard focus. */
		public void focusGained(FocusEvent e) {
        		// Lets the action behind the catalog button find this panel through its
        		// "_component" value.
        		_catButton.getAction().putValue("_component",_rp);
		}

		/** Invoked when a component loses the keyboard focus. */
		public void focusLost(FocusEvent e) {
			
		}
	}

	public App getApp() {
		return _app;
	}

	public List getRangeSetList() {
		return _rangesetList;
	}

	public List getRangeList() {
		return _rangelist;
	}

        /**
         * Only element 0 is the selection; returns null for an empty list and turns a null list
         * into an empty ArrayList, so callers after it can use _rangesetList without a null check.
         */
        private Entity getSelectedRangeset()
        {
                Entity selRangeset = null;

		if (_rangesetList == null)
                        _rangesetList = new ArrayList();
                if (_rangesetList.size() != 0)
                        selRangeset = (Entity) _rangesetList.get(0);
                return selRangeset;

        }

	/**
	 * Builds a resource key from the color value, e.g. "FF0000" gives
	 * "ColorDialog.color.FF0000.name.txt". A null color yields null.
	 */
	private String getColorName(Object hex) {
		String result = null;
		if (hex != null) {
			String key = new StringBuffer().append("ColorDialog.color.")
					.append(hex)
					.append(".name.txt")
					.toString();
			result = RB.getString(key);
		}
        	return result;
	}

	/**
	 * The row index refers to _rangelist from the last refresh; the table model holds a copy in
	 * the same order.
	 */
	protected Entity getRangeAt(int row) {
		return(Entity)getRangeList().get(row);
	}

	protected int getSelectedRow() {
		return _selectedRow;
	}

        protected void setSelectedRow(int row) {
		_selectedRow = row;
	}


        public void updateActions(){
		// This local hides the field, so the _selectedRow field is not updated here. With no
		// selection (-1) the action keeps its previous values.
		int _selectedRow = _rangeTable.getSelectedRow();
		if (_selectedRow > -1) {
			_propertyAction.putValue("_selectedObject", getRangeAt(_selectedRow));
			_propertyAction.putValue("_rangelist", getRangeList());
			_propertyAction.putValue("_component", this);
		}
        }

        public void refreshFromMiniCatalog(DefaultMutableTreeNode dmtn){
                // The node's user object must be a range set Entity.
                Entity RSEntity = (Entity) dmtn.getUserObject();

		try {
			// When the panel's entity is not in the catalog, the chosen set is duplicated into the
			// contract domain through the ESBO for the set's TYPE, and the copy is marked not in
			// catalog. A catalog entity uses the node's set as it is.
			if (_en.getAttribute("ISINCATALOG").equals("N")) {
				ITMSESBO esbo = ITMSESBO.factory((String)RSEntity.getAttribute("TYPE"),
								  _conn);
					RSEntity = ((RangeSetESBO)esbo).duplicateToContractDomain(RSEntity);
					RSEntity.setAttribute("ISINCATALOG", "N");
			}

    			// The event name carries the objective type, e.g. "AVAILOBJECTIVE" gives
    			// "ARTRangePanel.AVAILOBJECTIVE.RangeSet.Changed", with the entity and the set
    			// name as data.
    			EventHandler.fireEvent((new StringBuffer())
				   .append("ARTRangePanel.")
	                           .append(_objective.getAttribute("OBJECTIVETYPE"))
        			   .append(".RangeSet.Changed")
        			   .toString(),
        			   new Object[] {_en, RSEntity.getAttribute("NAME")});
		}
		catch (SLMMidTierException sle) {
			// Errors are logged and the method carries on with RSEntity, which is the node's
			// original set if duplication failed.
			LogHandler.log(LogHandler.ERROR, "", sle);
		}
		catch (AttributeSetException ase) {
			LogHandler.log(LogHandler.ERROR, "", ase);			
		}

                // Put the selected range set first in the list.

        if(_rangesetList != null){
                // An empty list gets the set added at index 0; otherwise element 0 is replaced, so
                // any later elements stay.
                if (_rangesetList.size() == 0) {
                        _rangesetList.add(0,RSEntity);
                        removeButton.setEnabled(true);
                        _rangesetFlag = "Y";
                }
                else {
                        _rangesetList.set(0, RSEntity);
                        removeButton.setEnabled(true);
                        _rangesetFlag = "Y";
                        
              }
          }
         else{
        	 	// With no list, the selection is not stored; refresh below then recomputes the
        	 	// flag through getRanges.
        	 	_rangesetFlag = "N";
         	
         }

		refresh();
	}        

        /**
         * Reloads the ranges of the selected range set into the table
         * and the range set name label.
         */
        public void refresh(){
                // getRanges resets _rangesetFlag and may set _changed, so the flag always reflects
                // the current selection after a refresh.
                _rangelist = getRanges();
                _rangeModel.setData(_rangelist);

                String rsName = "";
                // A non-empty range list implies a selected set, because getRanges returns an
                // empty list when there is none.
                if (_rangelist.size() > 0)
                    rsName = getSelectedRangeset().getAttribute("NAME").toString();

                _copiedName.setText(rsName);

        	// The model's setData only copies the list, so the table must be told about the change
        	// here.
        	_rangeModel.fireTableDataChanged();
		_rangeTable.revalidate();
		_rangeTable.repaint();

        }

	/**
 	* Fetches the ranges of the selected range set.
 	**/
	protected List getRanges() {
		// Asks the RANGESET ESBO for the stored RANGE association of the selected set; without a
		// selection the result is an empty list with flag "N".
		List rangeList=new ArrayList();
		try {
		RangeSetESBO rsEsbo = (RangeSetESBO)
				                ITMSESBO.factory("RANGESET",
                                                                      _conn);
			Entity selRs = getSelectedRangeset();
			if (selRs != null) {
				rangeList=rsEsbo.getAssociation(
					getSelectedRangeset(), "RANGE");
				// Nothing is stored yet, e.g. for a freshly duplicated set, so the panel is marked
				// changed and uses the ranges cached on the set under AssociationKeys.RANGES.
				if (rangeList == null || rangeList.size() < 1) {
					// no stored ranges; fall back to the ones cached on the range set
					_changed = true;
					_rangesetFlag = "N";
					try {
						rangeList = (List)(getSelectedRangeset().getAttribute(AssociationKeys.RANGES));
					}
					catch (java.util.NoSuchElementException e) {
						// Also runs from the constructor before the GUI exists, hence the label is
						// created when missing; getCopiedFromPanel later replaces it.
						if (_copiedName == null)
							_copiedName = new JLabel("");
						else
							_copiedName.setText("");

					}					
				}
				else
				{
					// Stored ranges exist, so the flag is "Y".
					_rangesetFlag = "Y";
				}
			}
			else
				_rangesetFlag = "N";
		} catch (SLMMidTierException me ) {
			// On an ESBO error the error is logged and an empty list is returned.
			LogHandler.log(LogHandler.ERROR, "", me);
		}
       	 	return rangeList;
	}

    /**
     * Table model containing the range set values
     */
    class RangeTableModel extends AbstractTableModel {

		/**
		 * The pattern is loaded after setData, which does not use it.
		 */
		String _rangePattern = null;
		List _modelList = null;

		public RangeTableModel(List rangeList) {
			_rangePattern = null;
			_modelList = null;
			setData(rangeList);
			_rangePattern = RB.getString("RangePanel.rangeFormat.txt");
		}

		public void setData(List rangeList) {
			// Copies the list, so later changes to the panel's list show only after the next
			// setData.
			_modelList = new ArrayList();
			for (int i=0; i< rangeList.size(); i++) {
				_modelList.add(i,rangeList.get(i));
			}
		}

		/**
		 * Columns are range, color, label and score, matching getColumnName.
		 */
		public int getColumnCount() { return 4; }

                public int getRowCount() {
                    if (_modelList == null) {
                        return (0);
                    } else {
                        return (_modelList.size());
                    } // if..else
                }

		public String getColumnName(int col) {
        		String key = null;
        		switch (col) {
        			case 0: key = "RangePanel.range.txt"; break;
        			case 1: key = "RangePanel.color.txt"; break;
        			case 2: key = "RangePanel.label.txt"; break;
        			case 3: key = "RangePanel.score.txt"; break;
        		}
        		return RB.getString(key);
		}

		/**
		 * Any exception while reading attributes is logged and the cell shows null.
		 */
		public Object getValueAt(int row, int col) {
			try {
				Entity e = (Entity)_modelList.get(row);
				if(e==null){
					return null;
				}
				switch (col) {
					case 0:
					{
                		    			boolean specialType = false;

		                    			String lowValue = (String)(e.getAttribute("LOW"));
		                    			String highValue = (String)(e.getAttribute("HIGH"));
		
						String result = null;
                        			// LOW values MISSING, LOW and HIGH (any case) show localized
                        			// text. Other values are formatted with the pattern, e.g. a
                        			// pattern "{0} - {1}" with LOW 90 and HIGH 95 would give "90 -
                        			// 95".
                        			if (lowValue.compareToIgnoreCase("MISSING") == 0)
							result = RB.getString("Range.missing.txt");
						else if (lowValue.compareToIgnoreCase("LOW") == 0)
							result = RB.getString("Range.low.txt");
						else if (lowValue.compareToIgnoreCase("HIGH") == 0)
							result = RB.getString("Range.high.txt");
						else {
							Object[] args = new String[2];
							args[0] = lowValue;
							args[1] = highValue;
							result = MessageFormat.format(_rangePattern,args);
						}
						return result;
					}
					case 1: return ARTRangePanel.this.getColorName(e.getAttribute("COLOR"));
					case 2: return (e.getAttribute("LABEL"));
					case 3: {
						String value = (String)(e.getAttribute("SCORE"));
						// A score of "." is shown as the localized missing text.
						if (value.equals(".")) value = RB.getString("Common.missing.txt");
						return value;
					}
				}
			}
			catch (Exception e) {
				LogHandler.log(LogHandler.ERROR, "", e);	
			}
			return null;
		}
	}


	/**
	 * Maps the two keys saveAttributes writes to panel state; any other key yields null.
	 */
	private Object getAttributeValue(String attrKey) {

		if (attrKey.equals(AssociationKeys.RANGESETS))
			return _rangesetList;

		else if (attrKey.equals("RANGESETFLAG"))
			return _rangesetFlag;
		return null;
	}

	private void setAttributeValue(String attrKey, Object attrVal) {

	}
	
	/**
	 * True when getRanges or the remove button set _changed, or when the selection differs from
	 * the remembered ID.
	 */
	public boolean contentsChanged() {
		boolean changed = _changed;
		if (rangesetChanged()) changed = true;
		return changed;
	}

	/**
	 * Both null means unchanged, one null means changed, and otherwise IDs are compared. E.g.
	 * remembered "12" with a selected set whose ID is "12" gives false.
	 */
	private boolean rangesetChanged() {
		boolean rangesetChange = false;
		Entity entity = getSelectedRangeset();
		if (entity == null && _oldRangeSetId == null) rangesetChange = false;
		else if (entity == null && _oldRangeSetId != null) rangesetChange = true;
		else if (_oldRangeSetId == null && entity != null) rangesetChange = true;
		else if (!_oldRangeSetId.equals((String) entity.getAttribute("ID")))
			rangesetChange = true;

		return rangesetChange;
	}
	

	public void saveAttributes() {

		// Queues one synch action per call for a saved entity whose selection changed. Repeated
		// calls add duplicates, and unlisted objective types add nothing.
		if (!_isNew && rangesetChanged()) {
			if ("AVAILOBJECTIVE".equals(_objectiveType))
				_synchActions.add("CHANGED_AVAILABILITY_SCORE");
			else if ("RESPTIMEOBJECTIVE".equals(_objectiveType))
				_synchActions.add("CHANGED_RESPONSETIME_SCORE");
			else if ("THRUOBJECTIVE".equals(_objectiveType))
				_synchActions.add("CHANGED_THROUGHPUT_SCORE");
			else if ("COMPOBJECTIVE".equals(_objectiveType))
				_synchActions.add("CHANGED_COMPOSITE_SCORE");
		}

		String key0 = "RANGESETFLAG";
	        String key1 = AssociationKeys.RANGESETS;
		String[] valueKeys = new String[]{key0, key1};
		Object attrValue = null;

		// The catch is outside the loop, so a failure setting RANGESETFLAG also skips RANGESETS.
		try {
			for (int i = 0; i < valueKeys.length; i++) {
				attrValue = getAttributeValue(valueKeys[i]);
                		_objective.setAttribute(valueKeys[i], attrValue);
                	}
		}
                catch (AttributeSetException ae) {			
    			LogHandler.log(LogHandler.ERROR, "", ae);
		}
	}

 	public List getSynchActions() {
		return _synchActions;
	}

        /**
         * A non-empty list is stored as the RANGESET association. An empty one clears an existing
         * association only when one exists.
         */
        public void save() {
        try {
                        if (_rangesetList.size() > 0) {
                                _esbo.setAssociation(_objective, "RANGESET", _rangesetList);
                        }
                        else {
                                List existAssocList = _esbo.getAssociation(_objective, "RANGESET");
                                if (existAssocList.size() > 0) {
                           	     try {
                                        	_esbo.clearAssociation(_objective, "RANGESET");
                           	     }
                           	     catch (SLMMidTierException se) {
                                        	  LogHandler.log(LogHandler.ERROR, "", se);
                           	     }
				}
                        }
        } catch (SLMMidTierException me ) {
           	 LogHandler.log(LogHandler.ERROR, "", me);
        }
	// Resets the baseline even after a logged failure, so contentsChanged returns false until the
	// next edit.
	_changed = false;
        Entity newRange = getSelectedRangeset();
        if (newRange != null)
        	_oldRangeSetId = (String) newRange.getAttribute("ID");
        else
        	_oldRangeSetId = null;
	}

	public void setObjectiveType(String type) {
		_objectiveType = type;
	}

	/**
	 * Builds the panel for "copied from" component
	 * @return JPanel	The "copied from" part of the dialog
	 **/
	private JPanel getCopiedFromPanel() {
		// The label reads "copied" for a CONTRACT entity and "linked" otherwise. _copiedName is
		// replaced here, so refresh updates this label.
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 15));

		JLabel copyLabel = new JLabel();
        	String copiedText = RB.getString("ARTRangePanel.copied.txt");
        	String linkedText = RB.getString("ARTRangePanel.linked.txt");
		if (_en.getAttribute("TYPE").equals("CONTRACT"))
	            	copyLabel.setText(copiedText);
		else
			copyLabel.setText(linkedText);

		Entity rset = getSelectedRangeset();
		String rsName = null;	
		if (rset != null)
	    			rsName = rset.getAttribute("NAME").toString();

		_copiedName = new JLabel(rsName);

		myPanel.add(copyLabel);
		myPanel.add(_copiedName);

		return myPanel;
    	}

	/** Build JPanel with the range set name and the table of its ranges
    	*/
    	private JPanel getRangesetTablePanel() {
		// Three rows: the copied-from row, the table and a description label.
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(3,1,5,5));

                // getRanges runs before getCopiedFromPanel, so any label it created is overwritten
                // below.
                _rangeModel = new RangeTableModel(getRanges());
		_rangeTable = new AbstractTable(_rangeModel);

		_rangeTable.setRowSelectionAllowed(true);
		JScrollPane scrPane = new JScrollPane(_rangeTable);
		scrPane.setPreferredSize(new Dimension(400,120));

		myPanel.add(getCopiedFromPanel());
		myPanel.add(scrPane);

        	JLabel compareDescLable = new JLabel(RB.getString("ARTRangePanel.Description.compare.label.txt"));
        	myPanel.add(compareDescLable);

		return myPanel;
    	}	


	/** Build JPanel with the description, the catalog button and the remove button
    	*/
    	private JPanel getButtonPanel() {
        	JPanel buttonPanel = new JPanel();

        	buttonPanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 10));
	
                String removeL = RB.getString("ARTRangePanel.removeButton.txt");
                removeButton = Mnemonics.createMnemonicButtonLabel(new JButton(),
                                                                              removeL);
                removeButton.setToolTipText(RB.getString("Tooltip.ARTRangePanel.removeButton.txt"));
                // The listener keeps the flag current at this point. On a click it clears the
                // panel's current _rangesetList.
                removeButton.addActionListener(new removeRangeListener(_rangesetList, _rangesetFlag));
                // Nothing is selected at start, so there is nothing to remove.
                if (getRangeSetList() == null || getRangeSetList().size() ==0)
                        removeButton.setEnabled(false);

        	JLabel desc = new JLabel();
	
        	desc.setText(RB.getString("ARTRangePanel.Description.label.txt"));

        	String buttonText = RB.getString("ARTRangePanel.Catalog.label.txt");
        	_catButton = Mnemonics.createMnemonicButtonLabel(new JButton(_app.getActionMap()
        	                                                         .getAction("ViewMiniCatalogFromRanges")),
        	                                                         buttonText);
        	// Fills the values the "ViewMiniCatalogFromRanges" action reads: the entity, a filter
        	// limiting the catalog to range sets, no apply button, and the dialog labels.
        	_catButton.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent A) {

        			JButton myButton = (JButton)A.getSource();
        			myButton.getAction().putValue("_selectedObject", _en);
        			myButton.getAction().putValue("_contentFilter", "RANGE_SET_ONLY");
        			myButton.getAction().putValue("_showApplyButton", "N");

        			// second label depends on the objective type
        			String secondLbl = getSecondLabel(_objectiveType);
        			myButton.getAction().putValue("_secondLabel", secondLbl);
        			myButton.getAction().putValue("_firstLabel", RB.getString("ARTRangePanel.Objective.txt"));
        			myButton.getAction().putValue("_destinationObjectLabel","");

        		}

        		// Returns null for other objective types such as COMPOBJECTIVE.
        		private String getSecondLabel(String objType) {
        			String labelText = null;
        			if (objType.equals("AVAILOBJECTIVE"))
        				labelText = RB.getString("ARTRangePanel.Availability.txt");
            			else if (objType.equals("RESPTIMEOBJECTIVE"))
        				labelText = RB.getString("ARTRangePanel.ResponseTime.txt");
        			else if (objType.equals("THRUOBJECTIVE"))
        	            		labelText = RB.getString("ARTRangePanel.Throughput.txt");
        			return labelText;
            		}
        	});
        	_catButton.addFocusListener(new StopOnFocusGained());

        	// Both buttons get the same fixed 100x25 preferred size.
        	removeButton.setPreferredSize(BUTTON_SIZE);
        	_catButton.setPreferredSize(BUTTON_SIZE);
        	buttonPanel.add(desc);
        	buttonPanel.add(_catButton);        // button to Catalog
        	buttonPanel.add(removeButton);  // remove button

        	return buttonPanel;

    	}

        /**
         * Stores a list and a flag at construction, but at click time works on the panel's current
         * _rangesetList instead.
         */
        class removeRangeListener implements ActionListener{

            public List rangesetList;
            public String rangesetFlag;

            removeRangeListener(List list, String _flag){
                this.rangesetList= list;
                this.rangesetFlag = _flag;
            }

            public void actionPerformed(ActionEvent A){
                    // Rebinds to the current list, since the constructor may have replaced the
                    // list this listener was built with.
                    rangesetList = _rangesetList;
                    // Clears in place, so the same list object that saveAttributes and save read
                    // becomes empty. The following refresh finds no selection and sets the panel's
                    // flag to "N".
                    rangesetList.clear();
                    rangesetFlag = "N";
					_changed = true;
                    refresh();
                    // Stays disabled until refreshFromMiniCatalog selects a set again.
                    removeButton.setEnabled(false);
            }
        }

} // class ARTRangePanel
