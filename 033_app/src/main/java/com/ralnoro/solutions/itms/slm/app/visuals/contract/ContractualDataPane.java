/*
 * Shows a contract entity's terms, plus one linked penalty and one linked credit entity, as rows
 * of a three-column Swing property table (category, name, value) and writes edits back. The outer
 * pane owns the entity and app and builds a table panel, which builds a data model and a column
 * model that both reach back through the pane. The data model loads each row from the contract or
 * from the first PENALTY and CREDIT associations via ESBO objects, and keeps edits in its own
 * array until saveAttributes copies them out. Callers are expected to validate, then call
 * saveAttributes, then save: saveAttributes creates the penalty and credit ESBOs and entities that
 * save later persists and links. Changing STARTOFWEEK on an existing contract also registers a
 * synch action.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Holds the app and contract entity that the nested model reads through its pane reference, and
 * hands change tracking, validation and saving to the table panel.
 */
public class ContractualDataPane extends AbstractPanel {
	private App _app = null;
	private Entity _en = null;
	private ContractualDataTablePanel _cdtp = null;
    /**
     * Baseline STARTOFWEEK value; a change is measured against the value at construction or after
     * the last saveAttributes.
     */
    private String oldStartOfWeek = null;
    private boolean newContract = false;
	
	public ContractualDataPane(App app, Entity en) {
        _app = app;
        _en = en;
        oldStartOfWeek = (String)_en.getAttribute("STARTOFWEEK");
        // A contract counts as new when its ID renders exactly as "-1.0"; ID must not be null or
        // toString throws.
        newContract = _en.getAttribute("ID").toString().equals("-1.0");
        // Runs last because building the table model reads _en and _app through this pane, so both
        // must already be set.
        createGUI();
    }

    /**
     * Does nothing; edits reach the entity only through saveAttributes and save.
     */
    public void onApply() {

    }

    public App getApp() {
        return _app;
    }

    public Entity getEntity() {
        return _en;
    }

    public void createGUI() {
        JComponent container = getPanel();
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        JLabel label = new JLabel(RB.getString("ContractualDataLabel.txt"));
        label.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        _cdtp = new ContractualDataTablePanel(this);
        _cdtp.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(label);
        // Five-pixel vertical gap between the label and the table.
        container.add(Box.createRigidArea(new Dimension(0, 5)));
        container.add(_cdtp);
    }

    public boolean contentsChanged() {
        return _cdtp.contentsChanged();
    }
    
    public void save() {
    	_cdtp.save();
    }
    
    /**
     * Copies table values into the entity first, so the STARTOFWEEK read below sees the edited
     * value rather than the stored one.
     */
    public void saveAttributes() {
    	_cdtp.saveAttributes();

        String newStartOfWeek = (String)_en.getAttribute("STARTOFWEEK");

        // Only existing contracts register the action, and newStartOfWeek must be non-null for
        // equals. Example: baseline "MONDAY", edited to "SUNDAY" on a saved contract, registers
        // CHANGED_START_OF_WEEK.
        if (!newContract && !newStartOfWeek.equals(oldStartOfWeek)) {
            try {
                // The ESBO is chosen by the entity's TYPE and must be a MeasurableNodeESBO, or the
                // cast throws.
                MeasurableNodeESBO esbo = (MeasurableNodeESBO) ITMSESBO.factory((String)
                        _en.getAttribute("TYPE"),
                        _app.getEnvironment().getConnection());

                esbo.registerSynchAction(_en, "CHANGED_START_OF_WEEK");
            } catch (SLMMidTierException smte) {
                // A failure here is reported, but the baseline is still updated below.
                ExceptionHandler.handle(_app, smte);
            }
        }

        // Resetting the baseline stops a second call without new edits from registering the action
        // again.
        oldStartOfWeek = (String)_en.getAttribute("STARTOFWEEK");
    }

    public boolean isContentsValid() {
    	return _cdtp.isContentsValid();
    }
    
    /**
     * Wraps the property table in a scroll pane and forwards validation, change checks and saves
     * to the data model after committing any cell being edited.
     */
    public static class ContractualDataTablePanel extends JPanel {
        private PropertyTable _table = null;
        private ContractualDataTableDataModel _dataModel = null;
        private ContractualDataColumnModel _columnModel = null;
        private JComboBox _SOWCb = null;
        private JComboBox _atpCb = null;
        /**
         * Values offered by the STARTOFWEEK combo box; the chosen name is what gets stored in that
         * row.
         */
        private Object[] _dayNames = {
                "SUNDAY",
                "MONDAY",
                "TUESDAY",
                "WEDNESDAY",
                "THURSDAY",
                "FRIDAY",                
                "SATURDAY",
        };

        public ContractualDataTablePanel(ContractualDataPane pane) {
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            _dataModel = new ContractualDataTableDataModel(pane);
            _columnModel = new ContractualDataColumnModel(pane);

            _table = new PropertyTable(_dataModel, _columnModel);
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _table.setCellSelectionEnabled(true);

            // set up the row editors and the renderers
            BorderFactory.createEmptyBorder(1, 1, 1, 1);
            int i;

            // The STARTOFWEEK row gets a combo renderer and editor; every other row gets a text
            // field capped at that row's length from the model.
            for (i = 0; i < _dataModel.getNumberRows(); i++) {

               if (i == _dataModel.getRowNumber("STARTOFWEEK")) {
                   _table.addRendererForRow(_dataModel.getRowNumber("STARTOFWEEK"),
                           new ComboBoxRenderer(_dayNames));
                   _table.addEditorForRow(i, new ComboBoxCellEditor(_dayNames));
               } else {
                   // Example: row 2 is CURRENCY with length 3, so its editor accepts at most three
                   // characters.
                   LimitedStyledDocument lsd = new LimitedStyledDocument(_dataModel.getRowValueLength(i));
                   JTextField text = new JTextField(lsd, null, _dataModel.getRowValueLength(i));

                   _table.addEditorForRow(i, new DefaultCellEditor(text));
               }
            }

            JScrollPane scroll = new JScrollPane(_table);
            scroll.setPreferredSize(new Dimension(700, 500));
            this.add(scroll);
        }

        /**
         * Editing is stopped first so text still in an open cell editor reaches the model before
         * it is checked.
         */
        protected boolean isContentsValid() {
            stopEditing();
        	return _dataModel.isContentsValid();
        }

        /**
         * stopCellEditing pushes the editor's value into the model via setValueAt; without it a
         * half-typed value is ignored.
         */
        private void stopEditing() {
            if (_table.isEditing()) {
                TableCellEditor ed = _table.getCellEditor();

                if (ed != null) {
                    ed.stopCellEditing();
                }
            }
        }

        public boolean contentsChanged() {
            boolean changed = false;
            stopEditing();

            if (_dataModel != null) {
                changed = _dataModel.contentsChanged();
            }
            return changed;
        }

        protected void save() {
            _dataModel.save();
        }

        /**
         * Must run before save, since it creates the penalty and credit entities and ESBOs that
         * save uses.
         */
        protected void saveAttributes() {
            _dataModel.saveAttributes();
        }
    }

    /**
     * Keeps one row per key in _attributeKeys; the value column is edited in memory and only
     * written to entities by saveAttributes and save.
     */
    public static class ContractualDataTableDataModel extends AbstractTableModel {
        /**
         * These ten keys are not contract attributes; they are routed to the penalty or credit
         * entity by getAttributeValue and saveAttributes.
         */
        private static final String PENALTY_NAME = "PENALTY_NAME";
        private static final String PENALTY_AMOUNT = "PENALTY_AMOUNT";
        private static final String PENALTY_CURRENCY = "PENALTY_CURRENCY";
        private static final String PENALTY_TERM = "PENALTY_TERM";
        private static final String PENALTY_NOTES = "PENALTY_NOTES";
        private static final String CREDIT_NAME = "CREDIT_NAME";
        private static final String CREDIT_AMOUNT = "CREDIT_AMOUNT";
        private static final String CREDIT_CURRENCY = "CREDIT_CURRENCY";
        private static final String CREDIT_TERM = "CREDIT_TERM";
        private static final String CREDIT_NOTES = "CREDIT_NOTES";
        /**
         * Row order of the table: row i shows key i, and _rowValueLengths uses the same indexes.
         */
        private final String[] _attributeKeys = {
        		"PRICE",
        		"TERM",
        		"CURRENCY",
                "PROVIDERAPPROVALDATE",
                "CUSTOMERAPPROVALDATE",
        		"CYCLE",
        		"REVIEWDATE",
                "STARTOFWEEK",
        		PENALTY_NAME,
        		PENALTY_AMOUNT,
        		PENALTY_CURRENCY,
        		PENALTY_TERM,
        		PENALTY_NOTES,
        		CREDIT_NAME,
        		CREDIT_AMOUNT,
        		CREDIT_CURRENCY,
        		CREDIT_TERM,
        		CREDIT_NOTES
        };

        /**
         * Maximum text length per row, parallel to _attributeKeys; both hold 18 entries.
         */
        private int[] _rowValueLengths = {18,60,3,40,40,10,40,9,40,18,3,60,200,40,18,3,60,200};

        /**
         * One row per key, three columns: category, name, value.
         */
        private Object[][] _data = null;
        private Entity _penalty = null;
        private Entity _credit = null;
        /**
         * Stay true until an existing association is found; they decide whether save links the
         * entity to the contract.
         */
        private boolean _penaltyIsNew = true;
        private boolean _creditIsNew = true;
        /**
         * _esbo serves the contract's own type; _pesbo and _cesbo are created only in
         * saveAttributes when there is penalty or credit data.
         */
        private ITMSESBO _esbo = null;
        private ITMSESBO _pesbo = null;
        private ITMSESBO _cesbo = null;
        /**
         * Set by any accepted setValueAt and cleared by saveAttributes.
         */
        private boolean _changed = false;
        private final static int MAX_COLUMNS = 3; // category, name and value
        private final ContractualDataPane pane;

        /**
         * If the ESBO factory fails the error is logged and _esbo stays null.
         */
        public ContractualDataTableDataModel(ContractualDataPane pane) {
            this.pane = pane;
            try {
            	if (_esbo == null) {
            		_esbo = ITMSESBO.factory((String)pane._en.getAttribute("TYPE"), pane._app.getEnvironment().getConnection());
            	}
            } catch (SLMMidTierException se) {
                LogHandler.log(LogHandler.ERROR, "", se);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
            _changed = false;
            setTableData();
        }

        /**
         * Loads the penalty and credit from the contract's associations, using only the first
         * entity of each list, then fills every row.
         */
        public void setTableData() {
        	if (pane._en == null) {
        		_data = new Object[0][0];
        	} else {
            	try {
            		List l = _esbo.getAssociation(pane._en,"PENALTY");
            		if ((l !=  null) && (l.size() > 0)) {
            			_penalty = (Entity)l.get(0);
            			_penaltyIsNew = false;
            		}
                	l = _esbo.getAssociation(pane._en,"CREDIT");
            		if ((l !=  null) && (l.size() > 0)) {
            			_credit = (Entity)l.get(0);
            			_creditIsNew = false;
            		}
            	} catch (SLMMidTierException e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
            	}
            	if (_attributeKeys.length != 0) {
                    _data = new Object[_attributeKeys.length][MAX_COLUMNS];

                    for (int i = 0; i < _attributeKeys.length; i++) {
                        // Column 0 may be null when no category text exists for the key, leaving
                        // that cell blank.
                        _data[i][0] = getCategoryName(_attributeKeys[i]);
                        _data[i][1] = getAttributeName(_attributeKeys[i]);
                        _data[i][2] = getAttributeValue(_attributeKeys[i]);
                    }
                } else {
                    _data = new Object[1][MAX_COLUMNS];
                }
            }
        }

        /**
         * Builds the key "ContractualDataTableDataModel.category.<key>.txt"; a missing entry
         * yields null rather than an error, so most rows can have no category.
         */
        private String getCategoryName(String key) {
            String rbKey = new StringBuffer("ContractualDataTableDataModel").append(".").append(
                    "category").append(".").append(key).append(".").append("txt").toString();
            String category = null;

            try {
                category = RB.getString(rbKey);
            } catch (MissingResourceException mre) {
                category = null;
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
            return category;
        }

        /**
         * Looks up "ContractualDataTableDataModel.<key>.txt"; any failure is logged and the name
         * is null.
         */
        private String getAttributeName(String key) {
            String rbKey = new StringBuffer("ContractualDataTableDataModel").append(".").append(
                    key).append(".").append("txt").toString();
            String name = null;

            try {
                name = RB.getString(rbKey);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
            return name;
        }

        /**
         * Penalty and credit keys read the matching attribute of that entity when it exists; all
         * other keys read the contract itself.
         */
        private Object getAttributeValue(String key) {
           Object value = null;

           if (key.equals(PENALTY_NAME)) {
                if (_penalty != null) {
                    value = (String)_penalty.getAttribute("NAME");
                }
           } else if (key.equals(PENALTY_AMOUNT)) {
               if (_penalty != null) {
                   value = (String)_penalty.getAttribute("AMOUNT");
               }
           } else if (key.equals(PENALTY_CURRENCY)) {
               if (_penalty != null) {
                   value = (String)_penalty.getAttribute("CURRENCY");
               }
           } else if (key.equals(PENALTY_TERM)) {
               if (_penalty != null) {
                   value = (String)_penalty.getAttribute("TERM");
               }
           } else if (key.equals(PENALTY_NOTES)) {
               if (_penalty != null) {
                   value = (String)_penalty.getAttribute("NOTES");
               }
           } else if (key.equals(CREDIT_NAME)) {
                if (_credit != null) {
                    value = (String)_credit.getAttribute("NAME");
                }
           } else if (key.equals(CREDIT_AMOUNT)) {
               if (_credit != null) {
                   value = (String)_credit.getAttribute("AMOUNT");
               }
           } else if (key.equals(CREDIT_CURRENCY)) {
               if (_credit != null) {
                   value = (String)_credit.getAttribute("CURRENCY");
               }
           } else if (key.equals(CREDIT_TERM)) {
               if (_credit != null) {
                   value = (String)_credit.getAttribute("TERM");
               }
           } else if (key.equals(CREDIT_NOTES)) {
               if (_credit != null) {
                   value = (String)_credit.getAttribute("NOTES");
               }
           } else {
               // Contract attributes are returned as stored, not cast, so they may be non-String
               // objects.
               value = pane._en.getAttribute(key);
           }
           // Null becomes "", so empty rows show blank and count as no data in the SomethingToDo
           // checks.
           if (value == null) {
               value = "";
           }
           return value;
        }

        /**
         * Scans every key and returns column 2 of the matching row, or null for an unknown key;
         * the value must be a String or the cast throws.
         */
        private String getAttributeValueFromTable(String key) {
           Object value = null;

           if (_attributeKeys.length != 0) {
                for (int i = 0; i < _attributeKeys.length; i++) {
                    if (_attributeKeys[i].equals(key)) {
                        value = _data[i][2];
                    }
                }
            }
            return (String)value;
        }

        /**
         * Returns the row index of the key, or -1 when no key matches.
         */
        private int getRowNumber(String key) {
            if (_attributeKeys.length != 0) {
                for (int i = 0; i < _attributeKeys.length; i++) {
                    if (_attributeKeys[i].equals(key)) {
                        return i;
                    }
                }
            } else {
                return -1;
            }
            return -1;
        }

        private int getNumberRows() {
            return _attributeKeys.length;
        }

        /**
         * No bounds check; row must lie between 0 and 17.
         */
        private int getRowValueLength(int row) {
            return _rowValueLengths[row];
        }

        /**
         * True when a penalty already exists or any penalty cell is non-empty. Example: no
         * existing penalty and only AMOUNT set to "100" gives true, so a name becomes required.
         */
        private boolean SomethingToDoForPenalty(){

            if (!_penaltyIsNew) { // penalty already exists
                return true;
            }
            String s = null;
            s = getAttributeValueFromTable(PENALTY_NAME);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(PENALTY_AMOUNT);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(PENALTY_CURRENCY);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(PENALTY_TERM);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(PENALTY_NOTES);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            return false;
        }

        /**
         * Same rule as for the penalty, applied to the existing credit and the five credit cells.
         */
        private boolean SomethingToDoForCredit(){

            if (!_creditIsNew) { // credit already exists
                return true;
            }
            String s = null;
            s = getAttributeValueFromTable(CREDIT_NAME);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(CREDIT_AMOUNT);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(CREDIT_CURRENCY);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(CREDIT_TERM);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            s = getAttributeValueFromTable(CREDIT_NOTES);
            if ((s !=  null) && (s.length() > 0)) {
                return true;
            }
            return false;
        }

        /**
         * Both checks always run, and the non-short-circuit & keeps that, so the user may see a
         * penalty and a credit dialog in one call.
         */
        public boolean isContentsValid() {
        	boolean penaltyValid = true;
        	boolean creditValid = true;
        	
            if (SomethingToDoForPenalty()) {
            	String p = getAttributeValueFromTable(PENALTY_NAME);
            	if (p == null) {
            		penaltyValid = false;
            	} else if (p.trim().length() <= 0) {
            		penaltyValid = false;
            	}
                if (!penaltyValid) {
                    String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
                    String msg = RB.getString("MessageDialog.PenaltyName.message.txt");                                  
                    MessageDialog.showInfoDialog(pane._app, pane._cdtp, msg, msgTitle);
                } 
            }
            if (SomethingToDoForCredit()) {
            	String c = getAttributeValueFromTable(CREDIT_NAME);
            	if (c == null) {
            		creditValid = false;
            	} else if (c.trim().length() <= 0) {
            		creditValid = false;
            	}
                if (!creditValid) {
                    String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
                    String msg = RB.getString("MessageDialog.CreditName.message.txt");                                  
                    MessageDialog.showInfoDialog(pane._app, pane._cdtp, msg, msgTitle);
                } 
            }
            return penaltyValid & creditValid;
        }

        /**
         * Persists whatever saveAttributes prepared: with no _pesbo or _cesbo nothing is saved for
         * that entity. A new entity is also linked to the contract as a one-element association
         * list.
         */
        protected void save() {
            try {
                if (_pesbo != null) {
                   _pesbo.forceSave(_penalty);
                    if (_penaltyIsNew) {
                        List l = null;
                         l = new ArrayList();
                         l.add(_penalty);
                        _esbo.setAssociation(pane._en,"PENALTY",l);
                    }
                 }
                 if (_cesbo != null) {
                    _cesbo.forceSave(_credit);
                     if (_creditIsNew) {
                         List l2 = null;
                          l2 = new ArrayList();
                          l2.add(_credit);
                         _esbo.setAssociation(pane._en,"CREDIT",l2);
                     }
                 }
             } catch (SLMMidTierException se) {
                LogHandler.log(LogHandler.ERROR, "", se);
             } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
             }

        }

        /**
         * Writes the eight contract rows to the contract, then, where there is data, creates or
         * updates the penalty and credit entities.
         */
        protected void saveAttributes() {

            try {
                pane._en.setAttribute("PRICE",getAttributeValueFromTable("PRICE"));
                pane._en.setAttribute("TERM",getAttributeValueFromTable("TERM"));
                pane._en.setAttribute("CURRENCY",getAttributeValueFromTable("CURRENCY"));
                pane._en.setAttribute("PROVIDERAPPROVALDATE",getAttributeValueFromTable("PROVIDERAPPROVALDATE"));
                pane._en.setAttribute("CUSTOMERAPPROVALDATE",getAttributeValueFromTable("CUSTOMERAPPROVALDATE"));
                pane._en.setAttribute("CYCLE",getAttributeValueFromTable("CYCLE"));
                pane._en.setAttribute("REVIEWDATE",getAttributeValueFromTable("REVIEWDATE"));
                // Writing STARTOFWEEK here is what the pane's saveAttributes compares against its
                // baseline.
                pane._en.setAttribute("STARTOFWEEK",getAttributeValueFromTable("STARTOFWEEK"));
            } catch (com.ralnoro.entities.AttributeSetException ase) {
                LogHandler.log(LogHandler.ERROR, "", ase);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
            
            // The penalty ESBO and entity are created only on first need; an existing penalty is
            // updated in place.
            if (SomethingToDoForPenalty()) {
                try {
                	if (_pesbo == null) {
                		_pesbo = ITMSESBO.factory("PENALTY", pane._app.getEnvironment().getConnection());
                	}
                	if (_penalty == null) {
                		_penalty = _pesbo.newInstance();
                	}
                    _penalty.setAttribute("NAME",getAttributeValueFromTable(PENALTY_NAME));
                    _penalty.setAttribute("AMOUNT",getAttributeValueFromTable(PENALTY_AMOUNT));
                    _penalty.setAttribute("CURRENCY",getAttributeValueFromTable(PENALTY_CURRENCY));
                    _penalty.setAttribute("TERM",getAttributeValueFromTable(PENALTY_TERM));
                    _penalty.setAttribute("NOTES",getAttributeValueFromTable(PENALTY_NOTES));
                 } catch (com.ralnoro.entities.AttributeSetException ase) {
                   LogHandler.log(LogHandler.ERROR, "", ase);
                 } catch (com.ralnoro.solutions.itms.slm.SLMMidTierException se) {
                    LogHandler.log(LogHandler.ERROR, "", se);
                 } catch (Exception e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
                }
            	
            }  
            // Same steps as the penalty branch, for the credit entity and ESBO.
            if (SomethingToDoForCredit()) {
                try {
                	if (_cesbo == null) {
                		_cesbo = ITMSESBO.factory("CREDIT", pane._app.getEnvironment().getConnection());
                	}
                	if (_credit == null) {
                		_credit = _cesbo.newInstance();
                	}
                    _credit.setAttribute("NAME",getAttributeValueFromTable(CREDIT_NAME));
                    _credit.setAttribute("AMOUNT",getAttributeValueFromTable(CREDIT_AMOUNT));
                    _credit.setAttribute("CURRENCY",getAttributeValueFromTable(CREDIT_CURRENCY));
                    _credit.setAttribute("TERM",getAttributeValueFromTable(CREDIT_TERM));
                    _credit.setAttribute("NOTES",getAttributeValueFromTable(CREDIT_NOTES));
                 } catch (com.ralnoro.entities.AttributeSetException ase) {
                   LogHandler.log(LogHandler.ERROR, "", ase);
                 } catch (com.ralnoro.solutions.itms.slm.SLMMidTierException se) {
                    LogHandler.log(LogHandler.ERROR, "", se);
                 } catch (Exception e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
                }
            	
            }  
            
            // The change flag is cleared even if some setAttribute call above failed and was
            // logged.
            _changed = false;

        }

        /**
         * Only column 2, the value, can be edited; category and name are fixed.
         */
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            if (columnIndex == 2) { // only the value column is editable
                return true;
            }
            return false;
        }

        public int getColumnCount() {
            return MAX_COLUMNS;
        }

        public int getRowCount() {
            return _data.length;
        }

        /**
         * Out-of-range rows give null; the column index is not checked.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {

            if ((rowIndex >= 0) && (rowIndex < getRowCount())) {
                return _data[rowIndex][columnIndex];
            } else {
                return null;
            }
        }

        /**
         * Null values and out-of-range rows are ignored; any other value marks the model changed,
         * even if equal to the old one.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

            if ((rowIndex < 0) || (rowIndex >= getRowCount()) || (aValue == null)) {
                return;
            }
            _changed = true;
            _data[rowIndex][columnIndex] = aValue;
        }

        public boolean contentsChanged() {
            return _changed;
        }

    }

    /**
     * Defines the three visible columns and their header texts, mapped to model columns 0 to 2
     * with preferred widths of 150, 210 and 400 pixels.
     */
    static class ContractualDataColumnModel extends DefaultTableColumnModel {
        private final ContractualDataPane pane;
    	public ContractualDataColumnModel(ContractualDataPane pane) {
    		this.pane = pane;
            TableColumn col = null;

            col = new TableColumn(0);
            col.setHeaderValue(RB.getString("ColumnName.Category.label.txt"));
            col.setPreferredWidth(150);
            addColumn(col);

            col = new TableColumn(1);
            col.setHeaderValue(RB.getString("ColumnName.Attribute.label.txt"));
            col.setPreferredWidth(210);
            addColumn(col);

            col = new TableColumn(2);
            col.setHeaderValue(RB.getString("ColumnName.Value.label.txt"));
            col.setPreferredWidth(400);
            addColumn(col);

        }
    }

}
