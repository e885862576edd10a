package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IReadOnly;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.Utils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;

import java.util.Iterator;

/**
 *  Tabbed properties pane for a formula. This pane holds tabs
 * for the Formula Identification;
 *                   an Expression page;
 *                   a Scope page.
 */
public class FormulaPropertiesPane 
    extends PanelInterfaceTabbedPane
    implements IFormulaTargetEditor, IReadOnly {
    
    /**
     * Flag to indicate that the dialog is read only.
     */
    private boolean _readOnly;
    
    /**
     * Create the formula properties pane.
     * 
     * @param dimension    the parent dimension for the formula.
     * @param hierarchy    the parent hierarchy for the formula.
     * @param provider     a provider for the formula targets (optional).
     * @param readOnly     a flag for readOnly state.
     */
    public FormulaPropertiesPane(DimensionInterface dimension,
                                 HierarchyInterface hierarchy,
                                 IFormulaTargetsProvider provider,
                                 boolean readOnly) {
        _readOnly = readOnly;
        // default dialog title       
        setDialogTitle(Resources.getPaneFormulaPropertiesWindowTitle());
        // define the tabs for the formula view
        addPanel(new FormulaIdentificationPane(false, readOnly));
        addPanel(new FormulaExpressionPane(dimension, hierarchy, provider, readOnly));
        addPanel(new FormulaRangePane(dimension, readOnly));
        
        // select the expression tab
        setSelectedIndex(1);

    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.IFormulaTargetEditor#initialize(com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula)
     */
    public void initialize(Formula target) {
        Iterator iterator = getPanels().iterator();
        
        while (iterator.hasNext()) {
            // Every tab must implement IFormulaTargetEditor, or this cast throws
            // ClassCastException.
            IFormulaTargetEditor editor = (IFormulaTargetEditor) iterator.next();
            
            editor.initialize(target);            
        }
        
        // A non-empty description is put into the title; otherwise the default title is restored.
        if (target.getDescription() != null && target.getDescription().length() > 0) {
            setDialogTitle(Resources.getPaneFormulaPropertiesWindowTitleFmtTxt(
                target.getDescription()));
        } else {
            setDialogTitle(Resources.getPaneFormulaPropertiesWindowTitle());
        }
    }
 
    /**
     * Overrides to add the read only prefix if necessary.
     */
    public String getDialogTitle() {
        String title = super.getDialogTitle();

        // The read-only prefix is added only when read, so the stored title and change events keep
        // the plain text.
        if (_readOnly)
            return Util.formatReadOnlyTitle(title);
        return title;
    }
    
    /**
     * Handle an explicit setting of the title of the dialog, firing a
     * "dialogTitle" property change when the title changes.
     */
    public void setDialogTitle(String newValue) {
        String oldValue = super.getDialogTitle();
        
        // A property change fires only when the title actually changes, with null handled on
        // either side.
        if (oldValue != newValue && (oldValue == null || !oldValue.equals(newValue))) {
            super.setDialogTitle(newValue);
            firePropertyChange("dialogTitle", oldValue, newValue);
        }
     }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.IFormulaTargetEditor#isDirty()
     */
    public boolean isDirty() {
        /* In read-only mode the pane is never dirty; otherwise it is dirty
         * when any of its tabs is dirty.
         */
        if (_readOnly)
            return false;
        
        Iterator iterator = getPanels().iterator();
        
        while (iterator.hasNext()) {
            IFormulaTargetEditor editor = (IFormulaTargetEditor) iterator.next();
            
            if (editor.isDirty())
                return true;
        }
        
        return false;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.IFormulaTargetEditor#update(com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula)
     */
    public void update(Formula target) {
        Iterator iterator = getPanels().iterator();
        
        while (iterator.hasNext()) {
            IFormulaTargetEditor editor = (IFormulaTargetEditor) iterator.next();
            
            // Only dirty tabs write to the target, so untouched values on an existing formula are
            // left as they are.
            if (editor.isDirty())
                editor.update(target);
        }
    }
    
    /**
     * Get the current values of the formula pane.
     * 
     * @return a new formula with values created from the current dialog state.
     */
    public Formula getCurrentValues() {
        // Unlike update, every tab writes here, since the new formula starts empty.
        Formula target = new Formula();
        Iterator iterator = getPanels().iterator();
        
        while (iterator.hasNext()) {
            IFormulaTargetEditor editor = (IFormulaTargetEditor) iterator.next();
                
            editor.update(target);
        }
        
        return target;
    }
    
    /** 
     * Marks the tabs in error before checking the contents.
     *  
     * @return true if the contents of the pane are valid.
     */
    public boolean isContentsValid() {    
        // Error icons are set before validation so every failing tab is marked, not just the
        // first.
        Utils.setTabErrorIcons(this);
        return super.isContentsValid();
    }
    
    /** 
     * Returns a boolean indicating if the target is read only
     * @return true if the target is read only.
     */
    public boolean isReadOnly() {
        return _readOnly;
    }
    
    /**
     * Override to switch to the tab in error when asked to show the dialog.
     */
    public void setVisible(boolean newValue) {
        if (newValue)
            Utils.selectTabInError(this);
        super.setVisible(newValue);
    }
    
    /**
     * Closes the pane and lets the formula utilities clean up after it.
     */
    public void onClose() {
        super.onClose();
        // The superclass closes first; FormulaUtils then handles its own cleanup for this pane.
        FormulaUtils.onClose(this);
    }
}
