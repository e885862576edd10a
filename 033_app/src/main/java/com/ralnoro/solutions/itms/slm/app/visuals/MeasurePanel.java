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
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.CodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 *
 * The MeasurePanel for SLM Application provides components for creating
 * and maintaining a PDB measure.
 * 
 */
	
public class MeasurePanel extends JPanel implements ListenerInterface
 {
	private static App _app = null; 
	
	private Entity _en = null;

	private String _entType = null;

	private JButton _codeButton = null;

	private Entity _codeEntity = null;

	private Entity _objective = null;

	private String _assocObjType = null;

	private String _indicatorType = null;

	private int _inputMetricIndex;

	private int _oldInputMetricIndex;
    
    /** Rollup method attribute for the objective */
    private String _rollupMethod = null;
    
    /** Constant text for serial rollup method */
    private String _serial = null;
    
    /** Constant text for redundant rollup method */
    private String _redundant = null;
    
    /** Constant text for percentile rollup method */
    private String _percentile = null;
    
    /** Constant text for mean rollup method */
    private String _mean = null;
    
    /** Constant text for weightedMean rollup method */
    private String _weightedMean = null;
    
    /** Constant text for minimum rollup method */
    private String _min = null;
    
    /** Constant text for maximum rollup method */
    private String _max = null;
    
    /** Constant text for sum rollup method */
    private String _sum = null;
    
    /** Weighted by variable identifier */
    private String _weightedByVariable = null;

	private String _oldRollupMethod = null;

	private String _oldCustomCodeText = null;

	private Double _oldPercentileValue = null;

	private List _synchActions = new ArrayList();

	private PercentilePanel _percentilePanel = null;

	private JComboBox _metricCb = null;

	private CalculationComboBox _methodCb = null;

	private JTextArea _calDesc = null;

	private MeasurePanel _thisPanel = null;

	private JPanel _methodPanel = null;

	private JLabel _methodLabel = null;

	private JTextArea _methodDesc = null;
    
    /** The custom code dialog */
    private CustomCodeDialog _codeDialog = null;
    
    private static transient final String CALDESC_WIDGET_NAME = "_calDesc";
    
	private static transient final String METHODDESC_WIDGET_NAME = "_methodDesc";

	 /*
	  * The list of widgets whose focus is to be bypassed during focus
	  * transitions.  If this class is overriden, add or remove elements 
	  * from this array as needed.
	  */
	private static transient final String[] WIDGETS_TO_BYPASS = {
		CALDESC_WIDGET_NAME, METHODDESC_WIDGET_NAME};
	
	/**
	 * Constructor
	 * @param PDBEntity The parent PDB object
	 * @param ObjectiveEntity objective entity
     * @param assocObjType String type of objective
	 */
	public MeasurePanel(App app, Entity PDBEntity, Entity ObjectiveEntity, String assocObjType)
	{
		super(false);
		_app = app;
		_en = PDBEntity;
		// The entity must have TYPE and the objective must have WEIGHT and ROLLUPMETHOD; a missing
		// value throws a NullPointerException here or later in createGUI.
		_entType = PDBEntity.getAttribute("TYPE").toString();
		_objective = ObjectiveEntity;
        _weightedByVariable = _objective.getAttribute("WEIGHT").toString();
		_oldRollupMethod = (String) _objective.getAttribute("ROLLUPMETHOD");
		_assocObjType = assocObjType;
		_thisPanel = this;
		// The percentile panel must exist before createGUI, because getMethodPanel adds it and
		// sets its visibility.
		_percentilePanel = new PercentilePanel(_app, _en, _objective, _assocObjType);
		_oldPercentileValue = _percentilePanel.getPercentileValue();
		createGUI();
		// Taken after createGUI so the baseline is the index chosen from the stored indicator
		// type.
		_oldInputMetricIndex = _metricCb.getSelectedIndex();
        setFocusTransfers();
        EventHandler.addListener("PDBDataPanel.R.Weight.Changed", this);
        EventHandler.addListener("PDBDataPanel.T.Weight.Changed", this);
	}
	
    /**
     * Create the GUI
     */
    private void createGUI() {
		setLayout(new AutoSizingGridLayout(1, 3, 15, 5));
    	add(getInputMetricPanel());
		_methodPanel = getMethodPanel();
		add(_methodPanel);
        add(getCalculationDescriptionPanel());
		// Runs again after getMethodPanel has already called it; both follow INDICATORTYPE on the
		// objective, not the current combo selection.
		enableMethodPanel();
		Border outsideBorder = BorderFactory.createTitledBorder(getBorderTitle());
		Border insideBorder = BorderFactory.createEmptyBorder(8, 10, 8, 10);
		setBorder(new CompoundBorder(outsideBorder, insideBorder));
    }
    
    /**
     * Get the border title
     * @return String
     */
    private String getBorderTitle() {
    	String title = null;
    	Object []args = {getObjectiveTypeString(_assocObjType)};
		String pattern = RB.getString("Measure.Border.title.txt");
		title = MessageFormat.format(pattern, args).toString();
    	return title;
    }
    
	/**
	 * Get the attribute value based on attribute key.
	 * @param attrKey attribute key
     * @return Object attribute value
	 */
	private Object getAttributeValue(String attrKey) {
		if (attrKey.equals("INDICATORTYPE")) {
			return _indicatorType;
		} else if (attrKey.equals("ROLLUPMETHOD")) {
			return _rollupMethod;
		} else if (attrKey.equals(AssociationKeys.CUSTOMCODE)) {
            // Until the code button has handed over the dialog, the code entity comes from the
            // objective; after that the dialog's entity takes its place.
            if (_codeDialog == null) {
                // get the code entity from the objective entity
                try {
                    // On NoSuchElementException the previous _codeEntity is kept and returned,
                    // which can be null.
                    _codeEntity = (Entity) _objective.getAttribute(AssociationKeys.CUSTOMCODE);
                } catch (NoSuchElementException nsee) {
                    /*
                     * The objective will throw this exception if the code 
                     * association has not yet been loaded.  Ignored here.
                     */
                }
            } else {
                // get the code entity from the custom code dialog
                _codeEntity = _codeDialog.getCodeEntity();
            }
            return _codeEntity;
		} else
		return null;
	}
	
    /**
     * Set the attribute value based on attribute key.
     * @param attrKey String the attribute key
     * @param attrVal Object the attribute value
     */
    private void setAttributeValue(String attrKey, Object attrVal) {
        if (attrKey.equals("INDICATORTYPE")) {
            _indicatorType = attrVal.toString();
        } else if (attrKey.equals("ROLLUPMETHOD")) {
            _rollupMethod = attrVal.toString();
        } else if (attrKey.equals(AssociationKeys.CUSTOMCODE)) {
            // attrVal is ignored here; the entity always comes from the dialog, which must already
            // exist.
            _codeEntity = _codeDialog.getCodeEntity();
        }
    }

	/**
	 * Gets the metric panel.
	 * @return JPanel metric panel
	 */
	private JPanel getInputMetricPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
        String labelText = null;
	    if (_entType.equals("COMPONENT")) {
            labelText = RB.getString("Measure.Metric.component.label.txt");
        } else {
            labelText = RB.getString("Measure.Metric.label.txt");
        }
        _metricCb = new JComboBox(getMetricSelections());
		JLabel metricLabel = Mnemonics.createLabelFor(_metricCb, labelText);
		// A blank prototype fixes the combo width no matter how long the localized items are.
		_metricCb.setPrototypeDisplayValue("                                          ");

		Action codeAction = _app.getActionMap().getAction("ViewCustomCodeDialog");
		String buttonText = RB.getString("Measure.Code.label.txt");
		_codeButton = Mnemonics.createMnemonicButtonLabel(
			new JButton(codeAction), buttonText);
		// The action is shared through the application action map, so these values are set again
		// on click and on focus to point it at this panel's objective before the dialog opens.
		codeAction.putValue("_objective", _objective);
        codeAction.putValue("_measurePanel", this);
        codeAction.putValue("_node", _en);
        _codeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JButton myButton = (JButton) event.getSource();
                myButton.getAction().putValue("_objective", _objective);
                // The dialog reference is read back from the shared action; from then on it is the
                // source of the code entity in getAttributeValue and getCustomCodeText.
                _codeDialog = (CustomCodeDialog) myButton.getAction().getValue("_customCodeDialog");
            }
        });
        _codeButton.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent event) {
                _codeButton.getAction().putValue("_objective", _objective);
                _codeDialog = (CustomCodeDialog) _codeButton.getAction().getValue("_customCodeDialog");
            }
            public void focusLost(FocusEvent event) {
            }
        });
		_indicatorType = _objective.getAttribute("INDICATORTYPE").toString();
		// Initial selection mirrors the index mapping in the item listener below: custom code is
		// index 1 for components and 2 otherwise. The listener is added after this so the initial
		// selection fires no change event.
		if (_indicatorType.equals("C")) {
            // Baseline text for compareCustomCode is only captured when the objective is already
            // custom; otherwise it stays null and any later code text counts as a change.
            _oldCustomCodeText = getCustomCodeText();
			if (_entType.equals("COMPONENT")) {
				_metricCb.setSelectedIndex(1);
			} else {
				_metricCb.setSelectedIndex(2);
			}
			_codeButton.setEnabled(true);
		} else if (_indicatorType.equals("S")) {
			_metricCb.setSelectedIndex(1);
			_codeButton.setEnabled(false);
		} else {
			_metricCb.setSelectedIndex(0);
			_codeButton.setEnabled(false);
		}
        // Both the current and the baseline index start here; the constructor copies this into
        // _oldInputMetricIndex after createGUI.
        _inputMetricIndex = _metricCb.getSelectedIndex();
		_metricCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
				JComboBox myCb = (JComboBox) event.getSource();
				int myIndex = myCb.getSelectedIndex();
                _inputMetricIndex = myIndex;
                String myIndicatorType = null;
                boolean isEnabled = true;
                // The code button is disabled first and re-enabled only for the custom code entry,
                // so each change leaves exactly one consistent state.
                _codeButton.setEnabled(false);
				// Indices map to indicator codes by entity type: COMPONENT lists are I, C; other
				// lists are I, S, C. An index outside these ranges leaves the type null, and
				// setAttributeValue then throws on toString.
				if (_entType.equals("COMPONENT")) {
					if (myIndex == 0) {
						myIndicatorType = "I";
					} else if (myIndex == 1) {
						myIndicatorType = "C";
						_codeButton.setEnabled(true);
						isEnabled = false;
					}
				} else {
					if (myIndex == 0) {
						myIndicatorType = "I";
					} else if (myIndex == 1) {
						myIndicatorType = "S";
					} else if (myIndex == 2) {
						myIndicatorType = "C";					
						_codeButton.setEnabled(true);
						isEnabled = false;
					}
				}
                setAttributeValue("INDICATORTYPE", myIndicatorType);
                EventHandler.fireEvent(
                    "MeasurePanel." + _objective.getAttribute("OBJECTIVETYPE") + ".InputMetric.Changed",
                    new Object[] { _en, myIndicatorType });
                _thisPanel.updateDescriptionTextArea(_weightedByVariable);
                _thisPanel.setWidgetsEnabled(isEnabled);
			}
		});
		myPanel.add(metricLabel);
		myPanel.add(_metricCb);
		myPanel.add(_codeButton);
		return myPanel;
	}
	
    /**
     * Enable the roll-up method panel based on the metric type.
     */
    private void enableMethodPanel() {
    	String metric = _objective.getAttribute("INDICATORTYPE").toString();
    	if (metric.equals("C")) {
    		setWidgetsEnabled(false);
    	} else {
    		setWidgetsEnabled(true);
    	}
    }
	
	/**
	 * Formats the string for the combo box based on the component type.
	 * @return Object[]
	 */
	private Object[] getMetricSelections() {
		Object[] items = null;
		Object[] args = new Object[1];
		args[0] = getObjectiveTypeString(_assocObjType);
		// Components have different combo box item text.
		if (_entType.equals("COMPONENT")) {
			items = new Object[2];
			String strPattern = RB.getString("Measure.Metric.measure.txt");
			items[0] = MessageFormat.format(strPattern, args);
			items[1] = RB.getString("Measure.Metric.customCode.txt");
		} else {
			items = new Object[3];
			String strPattern = RB.getString("Measure.Metric.indicator.txt");
			items[0] = MessageFormat.format(strPattern, args);
			String scorePattern = RB.getString("Measure.Metric.scoreBased.txt");
			items[1] = MessageFormat.format(scorePattern, args);
			items[2] = RB.getString("Measure.Metric.customCode.txt");
		}
		return items;
	}
	
    /**
     * Get the objective type string based on the objective association key.
     * @param objType objective association type
     * @return String objective type
     */
  	private String getObjectiveTypeString(String objType) {
		String objTypeStr = null;
		if (objType.equals("AVAILOBJECTIVE")) {
			objTypeStr = RB.getString("Common.Availability.txt");	
		} else if (objType.equals("RESPTIMEOBJECTIVE")) {
			objTypeStr = RB.getString("Common.ResponseTime.txt");	
		} else if (objType.equals("THRUOBJECTIVE")) {
			objTypeStr = RB.getString("Common.Throughput.txt");	
		} else if (objType.equals("COMPOBJECTIVE")) {
			objTypeStr = RB.getString("Common.Composite.txt");	
		}
		return objTypeStr;
  	}

    /**
     * Get the roll-up method description text panel.
     * @return JPanel descriptionPanel
     */
	private JPanel getDescriptionPanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
        _methodDesc = new JTextArea(RB.getString("Measure.Method.description.txt"), 3, 30);
        _methodDesc.setName(METHODDESC_WIDGET_NAME);
        _methodDesc.setLineWrap(true);
        _methodDesc.setWrapStyleWord(true);
        _methodDesc.setEditable(false);
        //set the label's font onto the text area
        JLabel dummy = new JLabel();
        _methodDesc.setFont(dummy.getFont());
        //set the label's background color  onto the text area
        _methodDesc.setBackground(dummy.getBackground());
        myPanel.add(_methodDesc);
		return myPanel;
	}
	
	/**
	 * Gets the method panel.
	 * @return JPanel methodPanel
	 */
	private JPanel getMethodPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		String labelText = RB.getString("Measure.Method.label.txt");
		// Serial and redundant are offered at construction only for an availability objective
		// whose indicator type is I; this relies on _indicatorType having been set by
		// getInputMetricPanel first.
		if (_indicatorType.equals("I") &&
			_assocObjType.equals("AVAILOBJECTIVE")) {
			_methodCb = new CalculationComboBox(this, true);
		} else {
			_methodCb = new CalculationComboBox(this, false);
		}
		_methodLabel = Mnemonics.createLabelFor(_methodCb, labelText);
        _methodCb.setPrototypeDisplayValue("                                 ");
		_rollupMethod = _objective.getAttribute("ROLLUPMETHOD").toString();
		// The selection is set before the item listener is added, so loading the stored method
		// fires no change event.
		_methodCb.setSelectedMethod(_rollupMethod);
		_methodCb.addItemListener(_methodCb);
		// The method combo listens to the metric combo, so it rebuilds its items whenever the
		// input metric changes. This must run after getInputMetricPanel has created _metricCb,
		// which fixes the order in createGUI.
		_metricCb.addActionListener(_methodCb);
		JPanel aPanel = new JPanel(false);
		aPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		aPanel.add(_methodLabel);
		aPanel.add(_methodCb);
		JPanel apPanel = new JPanel(false);
		apPanel.setLayout(new AutoSizingGridLayout(1, 2, 10, 5));
		apPanel.add(aPanel);
		if (_rollupMethod.equals("PERCENTILE")) {
			_percentilePanel.setVisible(true);
		} else {
			_percentilePanel.setVisible(false);
		}
		apPanel.add(_percentilePanel);
		myPanel.add(apPanel);
		myPanel.add(getDescriptionPanel());
		enableMethodPanel();
		return myPanel;
	}
    
    /**
     * Set the widgets enabled.
     * @param isEnabled boolean
     */
	private void setWidgetsEnabled(boolean isEnabled) {
		_methodCb.setEnabled(isEnabled);
		_methodDesc.setEnabled(isEnabled);
		_methodLabel.setEnabled(isEnabled);
		if (_percentilePanel != null) {
			_percentilePanel.setWidgetsEnabled(isEnabled);
		}
	}

    /**
     * Gets the calculation description panel.
     * @return JPanel
     */
	private JPanel getCalculationDescriptionPanel() {
		JPanel myPanel = new JPanel(false);
		myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
		JLabel indLabel = new JLabel(RB.getString("Measure.IndicatorDesc.label.txt"));
        Object method = _methodCb.getSelectedItem();
        Object metric = _metricCb.getSelectedItem();
        _calDesc = new JTextArea(getDescriptionText(method, metric, _weightedByVariable), 4, 25);
        _calDesc.setName(CALDESC_WIDGET_NAME);
        _calDesc.setLineWrap(true);
        _calDesc.setWrapStyleWord(true);
        _calDesc.setEditable(false);
        //set the label's font onto the text area
        JLabel dummy = new JLabel();
        _calDesc.setFont(dummy.getFont());
        //set the label's background color onto the text area
        _calDesc.setBackground(dummy.getBackground());
        _calDesc.setBorder(BorderFactory.createLoweredBevelBorder());
        myPanel.add(indLabel);
        myPanel.add(_calDesc);
		return myPanel;
	}
	
    /**
     * Get the description text.
     * @param calculationMethod Object
     * @param inputMetric Object
     * @param weightedBy Object
     * @return String
     */
	private String getDescriptionText(Object calculationMethod, Object inputMetric, Object weightedBy) {
		Object []args = {calculationMethod, inputMetric, weightedBy};
		String descText = null;
        String pattern = null;
		// Custom code metrics use a fixed text and ignore the method and weight arguments.
		if (inputMetric.equals(RB.getString("Measure.Metric.customCode.txt"))) {
			descText = RB.getString("Measure.IndicatorDesc.customCode.details.txt");
		} else {
            if (_entType.equals("COMPONENT")) {
                if (_assocObjType.equals("RESPTIMEOBJECTIVE") || _assocObjType.equals("THRUOBJECTIVE")) {
                    if (calculationMethod.equals(RB.getString("Measure.Method.weightedMean.txt"))) {
                        // A null or blank weight variable selects the "not selected" wording, for
                        // example "  " after trimming.
                        if (weightedBy != null) {
                            if (weightedBy.toString().trim().length() != 0) {
                                pattern = RB.getString("Measure.IndicatorDesc.component.weightVariableSelected.details.txt");
                            } else {
                                pattern = RB.getString("Measure.IndicatorDesc.component.weightVariableNotSelected.details.txt");                                
                            }
                        } else {
                            pattern = RB.getString("Measure.IndicatorDesc.component.weightVariableNotSelected.details.txt");                            
                        }
                    } else {
                        pattern = RB.getString("Measure.IndicatorDesc.component.details.txt");
                    }
                } else {
                    pattern = RB.getString("Measure.IndicatorDesc.component.details.txt");
                }
            } else {
                pattern = RB.getString("Measure.IndicatorDesc.details.txt");
            } 
			descText = MessageFormat.format(pattern, args);            
		}
		return descText;
	}
	
	/**
	 * Update the description text based on the selection of calculation method.
     * @param weightedByVariable weight variable
	 */
	private void updateDescriptionTextArea(String weightedByVariable) {
		String updateText = _thisPanel.getDescriptionText(_methodCb.getSelectedItem(),
                                                          _metricCb.getSelectedItem(),
                                                          weightedByVariable);
		_calDesc.setText(updateText);
		_calDesc.repaint();
	}
	
    /**
     * Get the custom code text.
     * @return String custom code text
     */
	private String getCustomCodeText() {
        if (_objective == null) {
            return null;
        }
		// get the code entity from the objective entity
        if (_codeDialog == null) {
            try {
                _codeEntity = (Entity) _objective.getAttribute(AssociationKeys.CUSTOMCODE);
            } catch (NoSuchElementException nsee) {
                /*
                 * The objective will throw this exception if the code 
                 * association has not yet been loaded.  Load it through
                 * the objective ESBO instead.
                 */
                try {
                    ITMSESBO objectiveEsbo = ITMSESBO.factory("OBJECTIVE", _app.getEnvironment().getConnection());
                    List assocList = objectiveEsbo.getAssociation(_objective, "CODE");
                    // An empty association means the objective has no code yet, so there is no
                    // text to return.
                    if (assocList.size() <= 0) {
                        return null;
                    }
                    _codeEntity = (Entity) assocList.get(0);
                } catch (SLMMidTierException smte) {
                    LogHandler.log(LogHandler.ERROR, "", smte); 
                }
            }
        } else {
            // get the code entity from the custom code dialog
            _codeEntity = _codeDialog.getCodeEntity();
        }
        if (_codeEntity == null) {
            return null;
        }
        String codeText = (String) _codeEntity.getAttribute("CODE");
        return codeText;
	}
    
	/**
	 * Get the user actions taken that would cause re-synchronization of data.
	 * @return List
	 */
	public List getSynchActions() {
		return _synchActions;
	}
	
    /**
     * Has the state of $this panel changed?
     * @return boolean has changed
     */
    public boolean contentsChanged() {
		boolean changed = false;
		boolean customCodeChanged = false;
		boolean rollupMethodChanged = false;
		boolean indicatorTypeChanged = false;
		boolean percentileChanged = false;
		customCodeChanged = compareCustomCode();
		rollupMethodChanged = compareRollupMethods();
		indicatorTypeChanged = compareInputMetrics();
		changed = customCodeChanged || rollupMethodChanged || indicatorTypeChanged;
		// Percentile values only count when percentile is the current method, so a stale
		// percentile entry under another method is not reported as a change.
		if (_rollupMethod.equals("PERCENTILE")) {
			percentileChanged = comparePercentileValues();
			changed = changed || percentileChanged;
		}
		return changed;
    }
	
    /**
     * Compare the percentile values for changes.
     * @return boolean comparePercentileValues
     */
	private boolean comparePercentileValues() {
		boolean isChanged = false;
		Double percentValue = _percentilePanel.getPercentileValue();
		// Two nulls count as unchanged; a null on only one side counts as changed.
		if (_oldPercentileValue == null) {
			if (percentValue != null) {
				isChanged = true;
			}
		} else if (percentValue == null) {
			isChanged = true;
		} else if (!_oldPercentileValue.equals(percentValue)) {
			isChanged = true;
		}
		return isChanged;
	}
	
    /**
     * Compare custom code text for changes.
     * @return boolean compareCustomCode
     */
	private boolean compareCustomCode() {
		boolean isChanged = false; 
		if (_oldCustomCodeText == null) {
			if (getCustomCodeText() != null) {
				isChanged = true;
			}
		} else if (!_oldCustomCodeText.equals(getCustomCodeText())) {
			isChanged = true;
		}
		return isChanged;
	}
	
    /**
     * Compare roll up methods for changes.
     * @return boolean compareRollupMethods
     */
	private boolean compareRollupMethods() {
		boolean isChanged = false;
		// With no stored method at load time, a method change is never reported.
		if (_oldRollupMethod != null) {
			String selectedMethod = (String) _methodCb.getSelectedItem();
			String newRollupMethod = _methodCb.getSelectedCalculationMethod(selectedMethod);
			if (!_oldRollupMethod.equals(newRollupMethod)) {
				isChanged = true;
			}
		}
		return isChanged;
	}
	
    /**
     * Compare input metrics for changes.
     * @return boolean compareInputMetrics
     */
	private boolean compareInputMetrics() {
		boolean isChanged = false;
		// Only the combo index is compared, so choosing a metric and then choosing back the
		// original reports no change.
		if (_oldInputMetricIndex != _inputMetricIndex) {
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Validates the percentile panel, if selected.
	 * @return boolean Is the contents valid?
	 */
	public boolean isContentsValid() {
		boolean isValid = true;
		if (_rollupMethod.equals("PERCENTILE")) {
			isValid = _percentilePanel.isContentsValid();
		}
		return isValid;
	}
	
    /**
     * Save the attributes found on $this panel.
     */
	public void saveAttributes() {
		// add items to be iterated through
		String key0 = "INDICATORTYPE";
		String key1 = "ROLLUPMETHOD";
		String key2 = AssociationKeys.CUSTOMCODE;
		// The order is indicator type, rollup method, then custom code; only the rollup value can
		// equal PERCENTILE, so the percentile panel is saved right after it.
		String[] valueKeys = {key0, key1, key2};
		Object attrValue = null;
		try {
			for (int i=0; i<valueKeys.length; i++) {
				attrValue = getAttributeValue(valueKeys[i]);
				_objective.setAttribute(valueKeys[i], attrValue);
				if ((attrValue != null) && attrValue.equals("PERCENTILE")) {
					_percentilePanel.saveAttributes();
				}
			}
		} catch (AttributeSetException ae) {
			LogHandler.log(LogHandler.ERROR, "", ae);
		}
		boolean customCodeChanged = compareCustomCode();
		boolean methodChanged = compareRollupMethods();
		boolean indicatorChanged = compareInputMetrics();
		// Unlike contentsChanged, the percentile comparison runs here whatever the method is.
		boolean percentileChanged = comparePercentileValues();
		if (customCodeChanged||methodChanged||indicatorChanged||percentileChanged) {
			// A composite objective adds no synch action, even when it changed.
			if (_assocObjType.equals("AVAILOBJECTIVE")) {
				_synchActions.add("CHANGED_AVAILABILITY_INDICATOR");
			} else if (_assocObjType.equals("RESPTIMEOBJECTIVE")) {
				_synchActions.add("CHANGED_RESPONSETIME_INDICATOR");
			} else if (_assocObjType.equals("THRUOBJECTIVE")) {
				_synchActions.add("CHANGED_THROUGHPUT_INDICATOR");
			}
		}
	}
    
	/**
	 * Persist the codeEntity (if indicator type is Custom)
	 */
	public void save() {
		// Only custom indicators persist the code entity and link it to the objective as its
		// single CODE association.
		if (_indicatorType.equals("C")) {
			try {
				Connection conn = _app.getEnvironment().getConnection();
				CodeESBO codeesbo = (CodeESBO) (Object)
					ITMSESBO.factory("CODE", conn);
				if (_codeEntity != null) {
					codeesbo.forceSave(_codeEntity);
					ITMSESBO esbo = ITMSESBO.factory((String) _objective.getAttribute("TYPE"), conn);
					List codeList = new ArrayList();
					codeList.add(_codeEntity);
					esbo.setAssociation(_objective, "CODE", codeList);
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
				return;
			}
		}
		// Baselines reset after saving, so contentsChanged reports false until the next edit. They
		// are kept when persisting failed, so the change is still reported.
		_oldCustomCodeText = getCustomCodeText();
		_oldRollupMethod = (String) getAttributeValue("ROLLUPMETHOD");
		_oldInputMetricIndex = _inputMetricIndex;
		_oldPercentileValue = _percentilePanel.getPercentileValue();
	}
	 
	/**
	 * CalculationComboBox.
	 *
	 */
	static class CalculationComboBox extends JComboBox implements ItemListener, ActionListener {
		private final MeasurePanel measurePanel;
		
		public CalculationComboBox(MeasurePanel measurePanel, boolean isIndicator) {
			this.measurePanel = measurePanel;
            setSelectionItemList(isIndicator);
		}
		
		public void setSelectionItemList(boolean isIndicator) {
			// The method strings are reloaded on each rebuild, and the
			// getSelectedCalculationMethod and setSelectedMethod mappings compare against them by
			// equals, so the lists and the mappings must use the same resource keys.
			removeAllItems();
			measurePanel._serial = RB.getString("Measure.Method.serial.txt");
			measurePanel._redundant = RB.getString("Measure.Method.redundant.txt");
			measurePanel._percentile = RB.getString("Measure.Method.percentile.txt");
			measurePanel._mean = RB.getString("Measure.Method.mean.txt");
            measurePanel._weightedMean = RB.getString("Measure.Method.weightedMean.txt");
			measurePanel._min = RB.getString("Measure.Method.minimum.txt");
			measurePanel._max = RB.getString("Measure.Method.maximum.txt");
			measurePanel._sum = RB.getString("Measure.Method.sum.txt");
			Object[] stats = {
				measurePanel._serial,
				measurePanel._redundant,
				measurePanel._percentile,
				measurePanel._mean,
                measurePanel._weightedMean,
				measurePanel._min,
				measurePanel._max,
				measurePanel._sum};
			for (int i=0; i<stats.length; i++) {
				// Items 0 and 1 (serial, redundant) are only offered when isIndicator is true, and
				// item 4 (weighted mean) only for response time and throughput objectives. For an
				// availability indicator this gives 7 entries; for a non-indicator response time
				// objective, 6.
				if (isIndicator||((i!=0)&&(i!=1))) {
                    if (!measurePanel._assocObjType.equals("RESPTIMEOBJECTIVE") && !measurePanel._assocObjType.equals("THRUOBJECTIVE")) {
                        if (i!=4) {
                            addItem(stats[i]);                
                        }
                    } else {
                        addItem(stats[i]);                
                    }
				}
			}
		}
		
        /*
		* (non-Javadoc)
		* @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
        */
		public void itemStateChanged(ItemEvent ie) {
			if (ie.getStateChange() != ItemEvent.SELECTED) {
				return;
			}
			JComboBox myCb = (JComboBox) ie.getSource();
			// getSelectedItem can be null while the list is emptied during a rebuild; only
			// selection events, which always carry a selection, are handled here.
			String myItem = myCb.getSelectedItem().toString();
			String myMethod = getSelectedCalculationMethod(myItem);
			measurePanel.setAttributeValue("ROLLUPMETHOD", myMethod);
            EventHandler.fireEvent("MeasurePanel."
                                   + measurePanel._objective.getAttribute("OBJECTIVETYPE")
                                   + ".Calculation.Changed", new Object[] { measurePanel._en, myMethod });

            // fire an additional event for R/T objectives
            String objType = measurePanel._objective.getAttribute("OBJECTIVETYPE").toString();
            // Only R and T objectives get the second CalculationMethod event, carrying the
            // objective type instead of the entity.
            if (objType.equals("R") || objType.equals("T")) {
                EventHandler.fireEvent("MeasurePanel." + objType + ".CalculationMethod.Changed", 
                                       new Object[] { objType, myMethod });
            }

			if (myItem.equals(measurePanel._percentile)) {
                measurePanel._percentilePanel.setVisible(true);
                measurePanel._percentilePanel.repaint();
            } else {
                measurePanel._percentilePanel.setVisible(false);
                measurePanel._percentilePanel.repaint();
            }	
            measurePanel._thisPanel.updateDescriptionTextArea(measurePanel._weightedByVariable);
		}
		
        /*
		 * (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
		public void actionPerformed(ActionEvent ae) {
			String methodAttr = (String) measurePanel.getAttributeValue("ROLLUPMETHOD");
			JComboBox metricCb = (JComboBox) ae.getSource();
			// Metric index 0 is the indicator entry, whose list includes serial and redundant; all
			// other metrics rebuild without them, so a stored SERIAL or REDUNDANT falls back to
			// the mean entry.
			if (metricCb.getSelectedIndex() == 0) {
				setSelectionItemList(true);
				// Attribute is read before the item list is rebuilt, because removeAllItems and
				// addItem fire item events that overwrite the stored rollup method while the list
				// changes.
				setSelectedMethod(methodAttr);
			} else {
				setSelectionItemList(false);
				if (methodAttr.equals("SERIAL")||methodAttr.equals("REDUNDANT")||
					methodAttr.equals("C")) {
					setSelectedItem(measurePanel._mean);
				} else {
					if (methodAttr.equals("PERCENTILE")) {
						measurePanel._percentilePanel.setVisible(true);
                        measurePanel._percentilePanel.repaint();
					} else {
						measurePanel._percentilePanel.setVisible(false);
                        measurePanel._percentilePanel.repaint();
					}
					setSelectedMethod(methodAttr);
				}
			}
			// The stored attribute is rewritten from whatever ended up selected, so a method
			// missing from the new list is saved as the code it was mapped to, with MEAN as the
			// default.
			String methodValue = getSelectedCalculationMethod(getSelectedItem().toString());
			measurePanel.setAttributeValue("ROLLUPMETHOD", methodValue);
		}

        /**
         * Get the selected calculation method item.
         * @param selectedItem String
         * @return String method item
         */		
		private String getSelectedCalculationMethod(String selectedItem) {
			String myMethod = null;
			if (selectedItem.equals(measurePanel._serial)) {
				myMethod = "SERIAL";
			} else if (selectedItem.equals(measurePanel._redundant)) {
				myMethod = "REDUNDANT";
			} else if (selectedItem.equals(measurePanel._mean)) {
				myMethod = "MEAN";
            } else if (selectedItem.equals(measurePanel._weightedMean)) {
                myMethod = "WEIGHTED MEAN";
			} else if (selectedItem.equals(measurePanel._min)) {
				myMethod = "MINIMUM";
			} else if (selectedItem.equals(measurePanel._max)) {
				myMethod = "MAXIMUM";
			} else if (selectedItem.equals(measurePanel._sum)) {
				myMethod = "SUM";
			} else if (selectedItem.equals(measurePanel._percentile)) {
				myMethod = "PERCENTILE";
			} else {
				// Any item that matches no known label, including one from a list entry not listed
				// here, maps to MEAN.
				myMethod = "MEAN";
			}
			return myMethod;
		}

        /**
         * Set the selected method.
         * @param selMethod String selectedMethod
         */
		private void setSelectedMethod(String selMethod) {
			if (selMethod.equals("SERIAL")) {
				this.setSelectedItem(measurePanel._serial);
			} else if (selMethod.equals("REDUNDANT")) {
				this.setSelectedItem(measurePanel._redundant);
			} else if (selMethod.equals("MEAN")) {
				this.setSelectedItem(measurePanel._mean);
            } else if (selMethod.equals("WEIGHTED MEAN")) {
                this.setSelectedItem(measurePanel._weightedMean);
			} else if (selMethod.equals("MINIMUM")) {
				this.setSelectedItem(measurePanel._min);
			} else if (selMethod.equals("MAXIMUM")) {
				this.setSelectedItem(measurePanel._max);
			} else if (selMethod.equals("SUM")) {
				this.setSelectedItem(measurePanel._sum);
			} else if (selMethod.equals("PERCENTILE")) {
				this.setSelectedItem(measurePanel._percentile);
			} else {
				// Unknown or unmapped codes select the mean entry instead of leaving the previous
				// selection in place.
				this.setSelectedItem(measurePanel._mean);
			}
		}
	}
    
	/**
	 * Sets the focus transfers. Reset the Focus transfer so that focus
	 * will skip over selective components when jumping from one
     * component to another.
	 */
	private void setFocusTransfers()
	{
		// Focus skips the read-only description areas, found by the names set on them, when
		// tabbing.
		Util.setFocusTransfers(WIDGETS_TO_BYPASS);
	}
    
    /**
     * Handle an event.
     * @param eventName String name of event
     * @param eventData Object[] data
     */
    public void handleEvent(String eventName, Object[] eventData) {
        if (eventName.equals("PDBDataPanel.R.Weight.Changed") ||
            eventName.equals("PDBDataPanel.T.Weight.Changed")) {
            updateWeightedByVariableText(eventData);
        }
    }
    
    /**
     * Update the weightedByVariable text.
     * @param eventData Object[]
     */
    private void updateWeightedByVariableText(Object[] eventData) {
        Object eventObjType = eventData[0];
        Object weight = eventData[1];
        // eventData must hold the objective type first and the weight second. The weight is only
        // stored, and the text only refreshed, when the types match.
        String objType = _objective.getAttribute("OBJECTIVETYPE").toString();
        // Both R and T weight events arrive here; the type check keeps the other objective's
        // weight from redrawing this text.
        if (eventObjType.equals(objType)) {
            _weightedByVariable = weight.toString();
            updateDescriptionTextArea(_weightedByVariable);
        }
    }
	
}
