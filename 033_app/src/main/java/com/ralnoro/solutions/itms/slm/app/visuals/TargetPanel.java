/*
 * Builds a Swing panel for editing an objective entity's target: what is compared (actual value or
 * score), the comparison operator, the numeric target value, a unit label, the reporting period
 * and the reporting statistic. Each widget's listener writes into private working fields through
 * setAttributeValue and marks the panel changed. Most listeners also fire an EventHandler event
 * whose name contains the objective's OBJECTIVETYPE. The caller checks isContentsValid, then
 * saveAttributes copies the seven working fields into the objective and queues synchronization
 * actions when type, operator or value differ from the baseline, and save moves that baseline
 * forward. Calculation-method events from measure panels rebuild the statistic list so that only
 * one of mean or weighted mean is offered.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.MissingValues;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * One instance edits one objective. getSynchActions fulfils SourceOfSynchActions and handleEvent
 * fulfils ListenerInterface, and every fired event carries _en as its first element.
 */
public class TargetPanel extends JPanel implements SourceOfSynchActions, ListenerInterface {
    
    /**
     * Static, so each newly built panel replaces it for all instances; it is used only as the
     * owner of the validation dialog.
     */
    private static App _app = null;
    
    private Entity _en = null;
    private Configuration _config = null;
    /**
     * The objective whose target attributes seed the widgets when they are built and receive the
     * working values in saveAttributes.
     */
    private Entity _objective = null;
    /**
     * Chooses the compare label and which synchronization action saveAttributes queues, e.g.
     * AVAILOBJECTIVE queues CHANGED_AVAILABILITY_TARGET.
     */
    private String _assocObjType = null;
    /**
     * Working copies of the objective's attributes; the panel builders fill them from the
     * objective, listeners overwrite them, and getAttributeValue/setAttributeValue map attribute
     * keys onto them.
     */
    private String _targetType = null;
    private String _operator = null;
    private Double _value = null;
    private String _unitLabel = null;
    /**
     * Baseline read in the constructor and refreshed by save; saveAttributes compares type,
     * operator and value against it.
     */
    private String _oldTargetType = null;
    private Double _oldTargetValue = null;
    private String _oldTargetOperator = null;
    private String _oldUnitLabel = null;
    private List _synchActions = new ArrayList();
    /**
     * Set by every widget listener, cleared at the end of construction and in save, and returned
     * by contentsChanged.
     */
    private boolean _changed = false;
    /**
     * Becomes false only when the value text cannot be parsed as a Double; isContentsValid also
     * forces it false when _value is null.
     */
    private boolean _isTargetValid = true;
    private String _reportPeriod = null;
    private String _reportStat = null;
    private JComboBox _compareCb = null;
    private StatisticComboBox _statCb = null;
    private JLabel _statJLabel = null;
    private TargetPanel _thisPanel = null;
    /**
     * Holds Y when the value field has text and N when it is empty or unparsable.
     */
    private String _targetFlag = null;
    private boolean _isNew = false;
    
    // Target Statistics
    //
    private String _statMean = null;
    private String _statWeight = null;
    private String _statMin = null;
    private String _statMax = null;
    private String _statSum = null;
    
    // Target Operators
    //
    final static String GE_SYMBOL = ">=";
    final static String LE_SYMBOL = "<=";
    final static String GT_SYMBOL = ">";
    final static String LT_SYMBOL = "<";
    final static String EQ_SYMBOL = "=";
    final static String NE_SYMBOL = "!=";
    final static String BLANK = " ";
    
    // Acceptable characters for target value string pattern
    final static String ACCEPTABLE_CHARS = "0123456789-+.";
    /**
     * Limit handed to the unit label's LimitedStyledDocument.
     */
    final static int MAX_CHARACTERS_FOR_LABEL = 40;
    
    /**
     * The sub-panels are added in the order compare, operator, value, unit, period, statistic.
     * getStatPanel reads _compareCb, so the compare panel must be built before the statistic
     * panel.
     */
    public TargetPanel(App app, Entity en, Entity objective, String assocObjectiveType) {
        super (false);
        
        _app = app;
        _en = en;
        _objective = objective;
        _assocObjType = assocObjectiveType;
        _thisPanel = this;
        _changed = false;
        // An ID whose string form is -1.0 marks an objective that has not been stored yet;
        // saveAttributes queues no synchronization actions for it.
        _isNew = _en.getAttribute("ID").toString().equals("-1.0");
        
        // The five statistic labels must be loaded before any panel is built, because
        // StatisticComboBox adds these exact String objects as items and later matches the
        // selected item against them by identity.
        _statMean = RB.getString("Reporting.Statistic.mean.txt");
        _statWeight = RB.getString("Reporting.Statistic.weightedMean.txt");
        _statMin = RB.getString("Reporting.Statistic.minimum.txt");
        _statMax = RB.getString("Reporting.Statistic.maximum.txt");
        _statSum = RB.getString("Reporting.Statistic.sum.txt");
        
        // One row of six sub-panels with 10-pixel gaps.
        setLayout(new AutoSizingGridLayout(1, 6, 10, 10));
        
        add(getComparePanel());
        
        add(getOperatorPanel());
        
        add(getValuePanel());
        
        add(getUnitPanel());
        
        add(getPeriodPanel());
        
        add(getStatPanel());
        
        Border outsideBorder = BorderFactory.createTitledBorder(RB.getString("Target.Border.title.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(8,10,8,10);
        setBorder(new CompoundBorder(outsideBorder, insideBorder));
        
        // Set Old attribute values
        //
        _oldTargetType = (String)objective.getAttribute("TARGETTYPE");
        _oldTargetValue = (Double)objective.getAttribute("VALUE");
        _oldTargetOperator = (String)objective.getAttribute("OPERATOR");
        _oldUnitLabel = (String)objective.getAttribute("UNITLABEL");
        // The flag read here is also the working TARGETFLAG until an edit of the value field
        // replaces it.
        _targetFlag = (String)objective.getAttribute("TARGETFLAG");
        
        // Cleared again once all widgets exist, so a freshly opened panel reports no changes.
        _changed = false;
        
        // Add listeners
        EventHandler.addListener("MeasurePanel.R.CalculationMethod.Changed", this);
        EventHandler.addListener("MeasurePanel.T.CalculationMethod.Changed", this);
    }
    
    /**
     * Converts in both directions: a stored code such as GE gives the symbol >=, and a symbol such
     * as != gives NE. Any other string returns null. A null argument throws NullPointerException
     * at the first equals.
     */
    private String convertOperator(String operString) {
        String myOper = null;
        
        if (operString.equals("GE"))  {
            myOper = GE_SYMBOL;
        }
        else if (operString.equals("LE"))  {
            myOper = LE_SYMBOL;
        }
        else if (operString.equals("GT"))  {
            myOper = GT_SYMBOL;
        }
        else if (operString.equals("LT"))  {
            myOper = LT_SYMBOL;
        }
        else if (operString.equals("EQ"))  {
            myOper = EQ_SYMBOL;
        }
        else if (operString.equals("NE"))  {
            myOper = NE_SYMBOL;
        }
        else if (operString.equals(GE_SYMBOL))  {
            myOper = "GE";
        }
        else if (operString.equals(LE_SYMBOL))  {
            myOper = "LE";
        }
        else if (operString.equals(GT_SYMBOL))  {
            myOper = "GT";
        }
        else if (operString.equals(LT_SYMBOL))  {
            myOper = "LT";
        }
        else if (operString.equals(EQ_SYMBOL))  {
            myOper = "EQ";
        }
        else if (operString.equals(NE_SYMBOL))  {
            myOper = "NE";
        }
        
        return myOper;
    }
    
    /**
     * Builds the unit label field, seeded from UNITLABEL and backed by a LimitedStyledDocument
     * given MAX_CHARACTERS_FOR_LABEL.
     */
    private JPanel getUnitPanel() {
        JPanel myPanel = new JPanel();
        myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        
        String unitL = RB.getString("Target.Units.label.txt");
        LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS_FOR_LABEL);
        // toString requires UNITLABEL to be non-null while the panel is being built.
        _unitLabel = _objective.getAttribute("UNITLABEL").toString();
        final JTextField labelField = new JTextField(lsd, _unitLabel, 10);
        // The focus listener and the document listener both call updateLabelChange, so leaving the
        // field repeats the store and the event that each keystroke already produced.
        labelField.addFocusListener(new FocusListener() {
            
            public void focusGained(FocusEvent event) {
            }
            
            public void focusLost(FocusEvent event) {
                updateLabelChange(labelField);
            }
        });
        // Every insert, removal or attribute change re-reads the whole text, so each keystroke
        // updates _unitLabel and fires a Units.Changed event.
        labelField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent de) {
                updateLabelChange(labelField);
            }

            public void removeUpdate(DocumentEvent de) {
                updateLabelChange(labelField);
            }

            public void changedUpdate(DocumentEvent de) {
                updateLabelChange(labelField);
            }
        });
        
        final JLabel label = Mnemonics.createLabelFor(labelField, unitL);
        myPanel.add(label);
        myPanel.add(labelField);
        
        return myPanel;
    }
    
    /**
     * Stores the trimmed text, e.g. '  ms ' becomes 'ms', then fires
     * TargetPanel.<OBJECTIVETYPE>.Units.Changed with the edited entity and the new label.
     */
    private final void updateLabelChange(JTextField label) {
        
        _changed = true;
        String labelVal = label.getText().trim();
        
        setAttributeValue("UNITLABEL", labelVal);
        
        EventHandler.fireEvent( "TargetPanel." +
                _objective.getAttribute("OBJECTIVETYPE") + ".Units.Changed",
                new Object[] {_en, labelVal});
    }
    
    /**
     * Maps an attribute key to its working field and returns null for unknown keys. saveAttributes
     * iterates the same seven keys.
     */
    private Object getAttributeValue(String attrKey) {
        
        if (attrKey.equals("TARGETTYPE")) {
            return _targetType;
        }
        else if (attrKey.equals("OPERATOR")) {
            return _operator;
        }
        else if (attrKey.equals("VALUE")) {
            return _value;
        }
        else if (attrKey.equals("TARGETFLAG")) {
            return _targetFlag;
        }
        else if (attrKey.equals("UNITLABEL")) {
            return _unitLabel;
        }
        else if (attrKey.equals("PERIOD")) {
            return _reportPeriod;
        }
        else if (attrKey.equals("REPORTSTATISTIC")) {
            return _reportStat;
        }
        
        return null;
        
    }
    
    /**
     * VALUE is parsed from the argument's string form: empty text stores the MissingValues.Dot
     * double, and other text goes through new Double, which throws NumberFormatException for text
     * such as '1.2.3' before _value is assigned, so the previous value survives. Every other key
     * stores toString, so a null argument throws NullPointerException. Unknown keys are ignored.
     */
    private void setAttributeValue(String attrKey, Object attrVal) {
        
        if (attrKey.equals("TARGETTYPE")) {
            _targetType = attrVal.toString();
        }
        else if (attrKey.equals("OPERATOR")) {
            _operator = attrVal.toString();
        }
        else if (attrKey.equals("VALUE")) {
            Double dbl = null;
            String myValue = attrVal.toString();
            
            if (myValue.length() == 0) {
                dbl = new Double(MissingValues.Dot.getDoubleValue());
                
            }
            else {
                dbl = new Double(myValue);
            }
            
            _value = dbl;
        }
        else if (attrKey.equals("TARGETFLAG")) {
            _targetFlag = attrVal.toString();
        }
        else if (attrKey.equals("UNITLABEL")) {
            _unitLabel = attrVal.toString();
        }
        else if (attrKey.equals("PERIOD")) {
            _reportPeriod = attrVal.toString();
        }
        else if (attrKey.equals("REPORTSTATISTIC")) {
            _reportStat = attrVal.toString();
        }
        
    }
    
    /**
     * Builds the target value field, whose LimitedStyledDocument is given a 10-character limit,
     * ACCEPTABLE_CHARS and true.
     */
    private JPanel getValuePanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        
        String valueL = RB.getString("Target.Value.label.txt");
        
        _value = (Double)_objective.getAttribute("VALUE");
        int valueLength = 10;
        LimitedStyledDocument lsd = new LimitedStyledDocument(valueLength, ACCEPTABLE_CHARS, true);
        final JFormattedTextField targetValue = new JFormattedTextField();
        final JLabel valueLabel = Mnemonics.createLabelFor(targetValue, valueL);
        targetValue.setDocument(lsd);
        targetValue.setHorizontalAlignment(JTextField.RIGHT);
        targetValue.setColumns(8);
        
        // A NaN VALUE is shown as an empty field. _value must be non-null here, because isNaN is
        // called on it.
        if (_value.isNaN()) {
            targetValue.setValue("");
        }
        else {
            targetValue.setValue(_value.toString());
        }
        
        // The listeners are attached after the initial text is set, so seeding the field neither
        // marks the panel changed nor fires events.
        targetValue.addFocusListener(new FocusListener() {
            
            public void focusGained(FocusEvent event) {
            }
            
            public void focusLost(FocusEvent event) {
                reflectChange(targetValue);
            }
        });
        
        // Each document change first runs reflectChange and then fires Value.Changed with _value.
        // After unparsable text, that value is still the last number that parsed.
        targetValue.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent de) {
                reflectChange(targetValue);
                
                EventHandler.fireEvent( "TargetPanel." +
                        _objective.getAttribute("OBJECTIVETYPE") + ".Value.Changed",
                        new Object[] {_en, _value});
            }
            
            public void removeUpdate(DocumentEvent de) {
                reflectChange(targetValue);
                EventHandler.fireEvent( "TargetPanel." +
                        _objective.getAttribute("OBJECTIVETYPE") + ".Value.Changed",
                        new Object[] {_en, _value});
            }
            
            public void changedUpdate(DocumentEvent de) {
                reflectChange(targetValue);
                EventHandler.fireEvent( "TargetPanel." +
                        _objective.getAttribute("OBJECTIVETYPE") + ".Value.Changed",
                        new Object[] {_en, _value});
            }
        });
        
        myPanel.add(valueLabel);
        myPanel.add(targetValue);
        
        return myPanel;
    }
    
    /**
     * Three outcomes. Empty text stores the missing value with TARGETFLAG N and counts as valid.
     * Parsable text such as '-2.5' stores -2.5 with flag Y. Text such as '+' or '1-2' fails to
     * parse, leaves _value unchanged, sets flag N and marks the target invalid until a later edit
     * parses.
     */
    private final void reflectChange(JFormattedTextField target) {
        
        _changed = true;
        
        try {
            
            String targetVal = target.getText().trim();
            
            if (targetVal.length()==0) {
                setAttributeValue("VALUE", targetVal);
                setAttributeValue("TARGETFLAG", "N");
            }
            else {
                setAttributeValue("VALUE", targetVal);
                setAttributeValue("TARGETFLAG", "Y");
            }
            
            _isTargetValid = true;
        }
        catch (NumberFormatException e) {
            setAttributeValue("TARGETFLAG", "N");
            _isTargetValid = false;
            
        }
    }
    
    /**
     * Builds the operator combo. The stored code is converted to its symbol for selection; an
     * unknown code shows >= while _operator keeps the stored code until the user changes the
     * selection.
     */
    private JPanel getOperatorPanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        
        String operatorL = RB.getString("Target.Operator.label.txt");
        String oper1 = GE_SYMBOL;
        String oper2 = LE_SYMBOL;
        String oper3 = EQ_SYMBOL;
        String oper4 = GT_SYMBOL;
        String oper5 = LT_SYMBOL;
        String oper6 = NE_SYMBOL;
        Object[] operators = new Object[] {oper1, oper2, oper3, oper4, oper5, oper6};
        JComboBox operCb = new JComboBox(operators);
        
        JLabel operatorLabel = Mnemonics.createLabelFor(operCb, operatorL);
        
        operCb.setPrototypeDisplayValue("          ");
        _operator = _objective.getAttribute("OPERATOR").toString();
        
        String operSymbol = convertOperator(_operator);
        
        if (operSymbol != null) {
            operCb.setSelectedItem(operSymbol);
        }
        else {
            operCb.setSelectedItem(GE_SYMBOL);
        }
        
        // Swing sends item events for both the deselected and the selected item. Each call reads
        // the current selection, so both store the same code, and Operator.Changed is fired once
        // per item event.
        operCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                _changed = true;
                JComboBox myCb = (JComboBox) e.getSource();
                String myItem = myCb.getSelectedItem().toString();
                String myOperator = convertOperator(myItem);
                setAttributeValue("OPERATOR", myOperator);
                EventHandler.fireEvent( "TargetPanel." +
                        _objective.getAttribute("OBJECTIVETYPE") + ".Operator.Changed",
                        new Object[] {_en, myOperator});
            }
        });
        
        myPanel.add(operatorLabel);
        myPanel.add(operCb);
        
        return myPanel;
    }
    
    // The user can periodically compare the target set against
    // the actual value observed or the calculated score.  This
    // panel contains the list of values that can be used in
    // comparison
    //
    private JPanel getComparePanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
        String label = new String();
        
        // Composite objectives get the composite-value label; every other objective type gets the
        // actual-value label.
        if (_assocObjType.equals("COMPOBJECTIVE")) {
            label = RB.getString("Target.Compare.compositeValue.label.txt");
        }
        else {
            label = RB.getString("Target.Compare.actualValue.label.txt");
        }
        
        String list1 = RB.getString("Target.Compare.actual.txt");
        String list2 = RB.getString("Target.Compare.score.txt");
        Object[] compareList = new Object[] {list1, list2};
        _compareCb = new JComboBox(compareList);
        JLabel compareJLabel = Mnemonics.createLabelFor(_compareCb, label);
        _compareCb.setPrototypeDisplayValue("                              ");
        // Target type S selects the score entry; any other value, e.g. I, selects the actual
        // entry.
        _targetType = _objective.getAttribute("TARGETTYPE").toString();
        
        if (_targetType.equals("S")) {
            _compareCb.setSelectedIndex(1);
        }
        else {
            _compareCb.setSelectedIndex(0);
        }
        
        // Index 0 (actual) sets type I, shows the statistic widgets and takes REPORTSTATISTIC from
        // the statistic combo. Index 1 (score) sets type S, hides those widgets and forces MEAN.
        // Unlike the other listeners it fires no event.
        _compareCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                
                _changed = true;
                
                JComboBox cmpCb = (JComboBox) e.getSource();
                int selIndex = cmpCb.getSelectedIndex();
                String compareTargetType = null;
                String selStat = null;
                String statAttr = null;
                
                if (selIndex == 0) {
                    compareTargetType = "I";
                    setTargetStatWidgetsVisible(true);
                    
                    // Recover statistic attribute
                    selStat = _statCb.getSelectedItem().toString();
                    // _statCb exists by now, because this listener runs only after the constructor
                    // has built every panel.
                    statAttr = _statCb.getSelectedStatistic(selStat).toString();
                }
                else if (selIndex == 1) {
                    compareTargetType = "S";
                    setTargetStatWidgetsVisible(false);
                    statAttr = "MEAN";
                }
                
                setAttributeValue("REPORTSTATISTIC", statAttr);
                setAttributeValue("TARGETTYPE", compareTargetType);
            }
        });
        
        myPanel.add(compareJLabel);
        myPanel.add(_compareCb);
        
        return myPanel;
    }
    
    /**
     * Maps a combo index to a stored period: 0 DAY, 1 WEEK, 2 MONTH, 3 YEAR, and anything else
     * MONTH.
     */
    private String getSelectedTimePeriod(int selectedIndex) {
        
        String myTime = null;
        
        if (selectedIndex==0) {
            myTime = "DAY";
        }
        else if (selectedIndex==1) {
            myTime = "WEEK";
        }
        else if (selectedIndex==2) {
            myTime = "MONTH";
        }
        else if (selectedIndex==3) {
            myTime = "YEAR";
        }
        else {
            myTime = "MONTH";
        }
        
        return myTime;
    }
    
    /**
     * Inverse of getSelectedTimePeriod. An unknown period such as QUARTER selects MONTH in the
     * combo, while _reportPeriod keeps the stored text until the user picks a period.
     */
    private void setSelectedTimePeriod(String selTime, JComboBox cb) {
        
        if (selTime.equals("DAY")) {
            cb.setSelectedIndex(0);
        }
        else if (selTime.equals("WEEK")) {
            cb.setSelectedIndex(1);
        }
        else if (selTime.equals("MONTH")) {
            cb.setSelectedIndex(2);
        }
        else if (selTime.equals("YEAR")) {
            cb.setSelectedIndex(3);
        }
        else {
            cb.setSelectedIndex(2);
        }
    }
    
    private JPanel getPeriodPanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        
        String timeL = RB.getString("Reporting.Time.label.txt");
        String period1 = RB.getString("Reporting.Time.daily.txt");
        String period2 = RB.getString("Reporting.Time.weekly.txt");
        String period3 = RB.getString("Reporting.Time.monthly.txt");
        String period4 = RB.getString("Reporting.Time.yearly.txt");
        Object[] periods = new Object[] {period1, period2, period3, period4};
        
        JComboBox periodCb = new JComboBox(periods);
        JLabel timeJLabel = Mnemonics.createLabelFor(periodCb, timeL);
        periodCb.setPrototypeDisplayValue("                       ");
        _reportPeriod = _objective.getAttribute("PERIOD").toString();
        
        setSelectedTimePeriod(_reportPeriod, periodCb);
        
        // Fires ReportingPanel.<OBJECTIVETYPE>.Period.Changed, not a TargetPanel event, with the
        // entity and the new period code.
        periodCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                _changed = true;
                JComboBox myCb = (JComboBox) e.getSource();
                int myIndex = myCb.getSelectedIndex();
                String myTime = getSelectedTimePeriod(myIndex);
                setAttributeValue("PERIOD", myTime);
                EventHandler.fireEvent( "ReportingPanel." +
                        _objective.getAttribute("OBJECTIVETYPE") + ".Period.Changed",
                        new Object[] {_en, myTime});
            }
        });
        
        myPanel.add(timeJLabel);
        myPanel.add(periodCb);
        
        return myPanel;
    }
    
    /**
     * Must run after getComparePanel, because the visibility decision below reads _compareCb.
     */
    private JPanel getStatPanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        String statL = RB.getString("Reporting.Statistic.label.txt");
        _statCb = new StatisticComboBox(this);
        _statJLabel = Mnemonics.createLabelFor(_statCb, statL);
        _statCb.setPrototypeDisplayValue("                            ");
        _reportStat = _objective.getAttribute("REPORTSTATISTIC").toString();
        // The stored statistic is selected before the listener is added, so initialization does
        // not mark the panel changed. A statistic that is not offered, e.g. MEAN under a WEIGHTED
        // MEAN rollup, leaves the combo's default selection while _reportStat keeps the stored
        // code.
        _statCb.setSelectedStatistic(_reportStat);
        
        // The combo listens to itself; its itemStateChanged writes REPORTSTATISTIC back into this
        // panel.
        _statCb.addItemListener(_statCb);
        
        myPanel.add(_statJLabel);
        myPanel.add(_statCb);
        
        // Show the statistic widgets only when comparing against the actual value
        if (_compareCb.getSelectedIndex() == 0) {
            setTargetStatWidgetsVisible(true);
        }
        else {
            setTargetStatWidgetsVisible(false);
        }
        
        return myPanel;
    }
    
    private void setTargetStatWidgetsVisible(boolean isVisible) {
        _statJLabel.setVisible(isVisible);
        _statCb.setVisible(isVisible);
    }
    
    /**
     * A null _value counts as invalid. When the target is invalid, an info dialog asks for a new
     * value. The flag is returned either way.
     */
    public boolean isContentsValid() {
        
        if (_value == null) {
            _isTargetValid = false;
        }
        
        if (!_isTargetValid) {
            
            String msgTitle = RB.getString("MessageDialog.common.ReEnterValue.txt");
            String msg = RB.getString("MessageDialog.InvalidTarget.message.txt");
            MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
        }
        
        return _isTargetValid;
    }
    
    /**
     * Returns the live list that saveAttributes appends to; nothing in this class removes entries
     * from it.
     */
    public List getSynchActions() {
        return _synchActions;
    }
    
    /**
     * For a stored objective only, a difference in target type, operator or value from the
     * baseline queues the action for the associated objective type. Then all seven working fields
     * are written into the objective. An AttributeSetException is logged and ends the loop, so the
     * keys after the failing one are not written.
     */
    public void saveAttributes() {
        
        // Disallow any change in New status
        if (!_isNew) {
            
            // Check if attributes have changed and inform Model
            //
            if ( (!getAttributeValue("TARGETTYPE").equals(_oldTargetType)) ||
                    (!getAttributeValue("OPERATOR").equals(_oldTargetOperator)) ||
                    (((Double)getAttributeValue("VALUE")).compareTo(_oldTargetValue)!=0) ) {
                
                // Changes to the unit label, period or statistic alone queue no action. At most
                // one of these four type checks can match.
                if (_assocObjType.equals("AVAILOBJECTIVE")) {
                    _synchActions.add("CHANGED_AVAILABILITY_TARGET");
                }
                
                if (_assocObjType.equals("RESPTIMEOBJECTIVE")) {
                    _synchActions.add("CHANGED_RESPONSETIME_TARGET");
                }
                
                if (_assocObjType.equals("THRUOBJECTIVE")) {
                    _synchActions.add("CHANGED_THROUGHPUT_TARGET");
                }
                
                if (_assocObjType.equals("COMPOBJECTIVE")) {
                    _synchActions.add("CHANGED_COMPOSITE_TARGET");
                }
            }
        }
        
        String key0 = "TARGETTYPE";
        String key1 = "OPERATOR";
        String key2 = "VALUE";
        String key3 = "UNITLABEL";
        String key4 = "PERIOD";
        String key5 = "REPORTSTATISTIC";
        String key6 = "TARGETFLAG";
        
        String[] valueKeys = new String[] {key0, key1, key2, key3, key4, key5, key6};
        
        // Save current values
        //
        Object attrValue = null;
        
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
    
    /**
     * Makes the current type, operator, value and unit label the new baseline and clears _changed,
     * so a later saveAttributes queues actions only for edits made after this call.
     */
    public void save() {
        _oldTargetType = (String)getAttributeValue("TARGETTYPE");
        _oldTargetOperator = (String)getAttributeValue("OPERATOR");
        _oldTargetValue = (Double)getAttributeValue("VALUE");
        _oldUnitLabel = (String)getAttributeValue("UNITLABEL");
        _changed = false;
    }
    
    public boolean contentsChanged() {
        return _changed;
    }
    
    /**
     * Combo of localized statistic labels bound to one panel. Its item list and selection are
     * translated to and from the stored statistic codes.
     */
    static class StatisticComboBox extends JComboBox implements ItemListener, ActionListener {
        
        private final TargetPanel targetPanel;
        
        public StatisticComboBox(TargetPanel targetPanel) {
            this.targetPanel = targetPanel;
            setSelectionItemList();
        }
        
        
        /**
         * ROLLUPMETHOD is read for each label. Under WEIGHTED MEAN index 0 (mean) is skipped,
         * otherwise index 1 (weighted mean) is skipped, so four of the five labels are offered.
         * The ternary takes the whole && expression as its condition.
         */
        private void setSelectionItemList() {
            
            removeAllItems();
            
            Object[] stats = new Object[] {targetPanel._statMean, targetPanel._statWeight, targetPanel._statMin, targetPanel._statMax, targetPanel._statSum};
            for (int i = 0; i < stats.length; i++) {
                String calMethod = targetPanel._objective.getAttribute("ROLLUPMETHOD").toString();
                
                //If the your ROLLUPMETHOD is MEAN, you should not see the WEIGHTED MEAN option
                if (calMethod!= null && calMethod.equals("WEIGHTED MEAN")? i!=0 : i!=1){
                    addItem(stats[i]);
                }
            }
        }
        
        /**
         * Clearing or refilling the list in buildTargetStatList also fires item events that set
         * _changed. The null check covers the moment the list is empty.
         */
        public void itemStateChanged(ItemEvent ie) {
            targetPanel._changed = true;
            StatisticComboBox statCb = (StatisticComboBox) ie.getSource();
            if (statCb.getSelectedItem() == null) {
                return;
            }
            String selItem = statCb.getSelectedItem().toString();
            String selStat = getSelectedStatistic(selItem);
            targetPanel.setAttributeValue("REPORTSTATISTIC", selStat);
        }
        
        /**
         * Compares by reference: the items are the panel's own label strings, and toString on a
         * String returns the same object, so a selected item matches its label. A string that is
         * only equal, or unknown, yields MEAN.
         */
        private String getSelectedStatistic(String selectedStatItem) {
            
            String statAttribute = null;
            
            if (selectedStatItem == targetPanel._statMean) {
                statAttribute = "MEAN";
            }
            else if (selectedStatItem == targetPanel._statWeight) {
                statAttribute = "WEIGHTED MEAN";
            }
            else if (selectedStatItem == targetPanel._statMin) {
                statAttribute = "MINIMUM";
            }
            else if (selectedStatItem == targetPanel._statMax) {
                statAttribute = "MAXIMUM";
            }
            else if (selectedStatItem == targetPanel._statSum) {
                statAttribute = "SUM";
            }
            else {
                statAttribute = "MEAN";
            }
            return statAttribute;
        }
        
        /**
         * Selects the label for a stored code; an unknown code selects the first offered label.
         */
        private void setSelectedStatistic(String selStat) {
            
            if (selStat.equals("MEAN")) {
                setSelectedItem(targetPanel._statMean);
            }
            else if (selStat.equals("WEIGHTED MEAN")) {
                setSelectedItem(targetPanel._statWeight);
            }
            else if (selStat.equals("MINIMUM")) {
                setSelectedItem(targetPanel._statMin);
            }
            else if (selStat.equals("MAXIMUM")) {
                setSelectedItem(targetPanel._statMax);
            }
            else if (selStat.equals("SUM")) {
                setSelectedItem(targetPanel._statSum);
            }
            else {
                setSelectedIndex(0);
            }
        }
    }
    
    /**
     * Only the two calculation-method events are handled. The current label is captured before the
     * list is rebuilt, so the previous choice can be restored.
     */
    public void handleEvent(String eventName, Object[] eventData) {
        
        if ( (eventName.equals("MeasurePanel.R.CalculationMethod.Changed")) ||
                (eventName.equals("MeasurePanel.T.CalculationMethod.Changed")) ) {
            
            String selectedStat = _statCb.getSelectedItem().toString();
            handleCalculationMethodChangeEvent(eventData, selectedStat);
        }
    }

    /**
     * eventData[0] must be the objective type and eventData[1] the new calculation method; panels
     * of other objective types ignore the event.
     */
    private void handleCalculationMethodChangeEvent(Object[] eventData, String selectedStat) {
        
        Object eventObjType = eventData[0].toString();
        String objType = _objective.getAttribute("OBJECTIVETYPE").toString();
        String currentMethod = eventData[1].toString();
        
        if (eventObjType.equals(objType)) {
            
            if (currentMethod.equals("WEIGHTED MEAN")) {
                buildTargetStatList(true, selectedStat);
            }
            else {
                buildTargetStatList(false, selectedStat);
            }
        }
    }
    
    // If calculation method is WEIGHTED MEAN, the weighted mean is offered
    // instead of the mean; otherwise the mean is offered instead of the weighted mean
    //
    private void buildTargetStatList(boolean isWeight, String currentStat) {
        
        // Complete list of statistics
        //
        Object[] allStats = new Object[] {_statMean, _statWeight, _statMin, _statMax, _statSum};
        
        // Reset list of statistic choices
        //
        if (_statCb.getItemCount() > 0) {
            _statCb.removeAllItems();
        }
        
        // With isWeight the plain mean is dropped, giving weighted mean, minimum, maximum, sum;
        // otherwise the weighted mean is dropped, giving mean, minimum, maximum, sum.
        if (isWeight) {
            
            for (int i=0; i<allStats.length; i++) {
                
                if (allStats[i].equals(_statMean)) {
                    // No-op
                    continue;
                }
                
                _statCb.addItem(allStats[i]);
            }
        }
        else {
            
            for (int i=0; i<allStats.length; i++) {
                
                if (allStats[i].equals(_statWeight)) {
                    // No-op
                    continue;
                }
                
                _statCb.addItem(allStats[i]);
            }
        }
        
        // The selection is restored only after the new list is complete, because the previous
        // label may be absent from it.
        resetStatSelection(isWeight, currentStat);
        
    }
    
    /**
     * Switching to WEIGHTED MEAN with mean selected moves to weighted mean. Switching away with
     * weighted mean selected falls back to index 0, which is mean. Under WEIGHTED MEAN, index 0 is
     * weighted mean itself. Any other label, e.g. minimum, stays selected.
     */
    private void resetStatSelection(boolean isWeightMethod, String oldStatistic) {
        
        // Set the selected item as appropriate
        //
        if ( isWeightMethod && (oldStatistic.equals(_statMean)) ) {
            // reflect the weighted average
            _statCb.setSelectedItem(_statWeight);
        }
        else if ( (!oldStatistic.equals(_statWeight)) ) {
            // set the previous choice
            _statCb.setSelectedItem(oldStatistic);
        }
        else {
            // default is the first choice
            _statCb.setSelectedIndex(0);
        }
        
        // REPORTSTATISTIC is re-derived from the final selection, so it matches the rebuilt list
        // even when no item event changed it.
        String selItem = _statCb.getSelectedItem().toString();
        String attrValue = _statCb.getSelectedStatistic(selItem);
        setAttributeValue("REPORTSTATISTIC", attrValue);
        
    }
}
