/*
 * Edits three yes/no report flags of a contract entity through checkboxes. createGUI reads each
 * flag from the entity, keeps it as a baseline and shows it, and contentsChanged compares the
 * boxes against those baselines. saveAttributes writes the current boxes back to the entity as "Y"
 * or "N". save then moves the baselines to the current boxes, so contentsChanged returns false
 * until the user clicks again.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Report option panel contains CheckBoxs of different categories of reports.
 *
 */
public class ReportOptionPanel extends JPanel {
    private App _app = null;
    private Entity _en = null;
    private JCheckBox _detailCkb = null;
    private JCheckBox _dailyCkb = null;
    private JCheckBox _monthlyCkb = null;
    /**
     * Baselines for the three flags. createGUI replaces these true defaults before any comparison,
     * and save refreshes them.
     */
    private boolean _oldDetailFlag = true;
    private boolean _oldDailyFlag = true;
    private boolean _oldMonthlyFlag = true;
    /**
     * Holds only the result of the last contentsChanged call; save clears it.
     */
    private boolean _changed = false;
    
    public ReportOptionPanel(App app, Entity en) {
        _app = app;
        _en = en;
        createGUI();
    }
    

    /**
     * Create the GUI
     */    
    private void createGUI() {
        setLayout(new AutoSizingGridLayout(1, 1));
        JLabel optionLabel = new JLabel(RB.getString("Contract.Reports.dataSet.label.txt"));
        // create detail checkBox
        String detailL = RB.getString("Contract.Reports.DetailReports.txt");
        _detailCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),detailL);
        // Each baseline is read from the entity before setSelected, so a newly built panel reports
        // no change.
        _oldDetailFlag = isCheckBoxSelected("DETAILREPORTFLAG");
        _detailCkb.setSelected(_oldDetailFlag);
        // create daily checkBox
        String dailyL = RB.getString("Contract.Reports.DailyReports.txt");
        _dailyCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), dailyL);
        _oldDailyFlag = isCheckBoxSelected("DAYREPORTFLAG");
        _dailyCkb.setSelected(_oldDailyFlag);
        // create monthly checkBox
        String monthlyL = RB.getString("Contract.Reports.MonthlyReports.txt");
        _monthlyCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),monthlyL);
        _oldMonthlyFlag = isCheckBoxSelected("MONTHREPORTFLAG");
        _monthlyCkb.setSelected(_oldMonthlyFlag);
        
        // The label and the three checkboxes go into one inner column, framed by an etched titled
        // border with 10 pixels of padding inside it.
        JPanel aPanel = new JPanel(false);
        aPanel.setLayout(new AutoSizingGridLayout(4, 1, 5, 5));
        Border outsideBorder = BorderFactory.createTitledBorder(
                  BorderFactory.createEtchedBorder(),
                  RB.getString("Contract.Reports.border.title.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(10,10,10,10);
        aPanel.setBorder(new CompoundBorder(outsideBorder, insideBorder));
        
        aPanel.add(optionLabel);
        aPanel.add(_detailCkb);
        aPanel.add(_dailyCkb);
        aPanel.add(_monthlyCkb);
        
        add(aPanel);
    }
    
    private boolean isCheckBoxSelected(String attribute) {
        // Only an exact uppercase Y after trimming counts as selected: " Y " gives true, while
        // "y", "N" or an empty value give false.
        String attrValue = _en.getAttribute(attribute).toString().trim();
        if(attrValue.equals("Y")) {
        	return true;
        }
        return false;
    }
    
    /**
     *  Returns true if the user changed any checkboxes.
     * 
     *@return _changed - boolean changed.
     */
    public boolean contentsChanged() {
    	// A change means a box differs from its baseline, so ticking a box twice counts as no
    	// change: with a true baseline, unticking and then ticking again gives false.
    	boolean detailChanged = isSelectionChanged(_oldDetailFlag, _detailCkb);
    	boolean dailyChanged = isSelectionChanged(_oldDailyFlag, _dailyCkb);
    	boolean monthlyChanged = isSelectionChanged(_oldMonthlyFlag, _monthlyCkb);
    	_changed = (detailChanged ||dailyChanged||monthlyChanged);
  	    return _changed;
    }
    
    private boolean isSelectionChanged(boolean oldFlag, JCheckBox ckb) {
    	boolean newFlag = ckb.isSelected();
    	if(oldFlag != newFlag){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Updates the flags in the contract.
     */
    public void saveAttributes() {
    	setEntityAttribute(_detailCkb.isSelected(), "DETAILREPORTFLAG");
    	setEntityAttribute(_dailyCkb.isSelected(), "DAYREPORTFLAG");
    	setEntityAttribute(_monthlyCkb.isSelected(), "MONTHREPORTFLAG");
    }
    
    private void setEntityAttribute(boolean isCheckBoxSelected, String attribute) {
    	// A failed set is only logged, so saveAttributes still goes on to the remaining flags and
    	// no exception reaches the caller.
    	try {
    		if(isCheckBoxSelected){
    			_en.setAttribute(attribute,"Y");
    		}else{
    			_en.setAttribute(attribute,"N");
    		}
		} catch (AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}  
    }
    
    /**
     *  Updates the local references with the local in memory contract contents.  The data is not written to the database
     *  at this time.
     */
    public void save() {
        // Only the baselines move here and nothing is written to the entity, so saveAttributes has
        // to run first for the entity to hold the same values.
        _oldDetailFlag = _detailCkb.isSelected();
        _oldDailyFlag = _dailyCkb.isSelected();
        _oldMonthlyFlag = _monthlyCkb.isSelected();
        _changed = false;
    }
    
}
