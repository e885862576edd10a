/*
 * Shows a set of options as a column of check boxes, or of radio buttons in one group when
 * exclusive, beneath an optional description label. Options are held as a map from option key to
 * label plus a list that gives display order, and optSelectors maps each key to its button.
 * setOptions, setOptionOrder and setExclusive rebuild every button through loadOptionSelectors,
 * while addOption and removeOption change one button in place. Clicks on the buttons revalidate
 * the panel and notify registered ChangeListeners, and an exclusive panel counts as valid only
 * with a selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

class OptionSelectorPanel extends DefaultPanel implements ActionListener {
   
    /**
     * Option key to label; loadOptionSelectors shows each value through toString.
     */
    protected Map                    opts;
    /**
     * Display order of option keys; only keys listed here get their buttons added to the panel, so
     * a key in opts that is missing from this list has a button in optSelectors that is never
     * shown.
     */
    protected List                   optOrder;
    /**
     * Option key to its toggle button, the lookup behind every selection query and setter; keys
     * with no button are ignored by them.
     */
    protected Map                    optSelectors     = new HashMap();

    protected JLabel                 selectorDesc;

    /**
     * Replaced on each load and used only for radio buttons, so at most one exclusive option is
     * selected at a time.
     */
    protected ButtonGroup            btnGroup;
    protected boolean                singleSelect;

    private EventListenerList        listenerList;

    public OptionSelectorPanel() {
        super();
        opts = new HashMap();
        optOrder = new ArrayList();

        AutoSizingGridLayout layout = new AutoSizingGridLayout(0, 1, 5, 5,
                true, false, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);

        setLayout(layout);

        // Hidden until a description is set; it stays at component index 0, ahead of every
        // selector.
        selectorDesc = new JLabel();
        selectorDesc.setVisible(false);
        add(selectorDesc);
    }

    public OptionSelectorPanel(boolean exclusive) {
        this();
        setExclusive(exclusive);
    }

    public JToggleButton getSelector(Object option) {
        return (JToggleButton) optSelectors.get(option);
    }

    /**
     * Passes the state to every current selector; buttons created later by a reload or addOption
     * start enabled regardless.
     */
    public void setEnabled(boolean enabled) {
        Iterator selectorIter = optSelectors.values().iterator();
        while (selectorIter.hasNext()) {
            JComponent selector = (JComponent) selectorIter.next();
            selector.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public String getSelectorDescription() {
        return selectorDesc.getText();
    }

    public void setSelectorDescription(String label) {
        selectorDesc.setText(label);

        // A null label leaves visibility unchanged, so a description once shown stays visible with
        // no text.
        if (label != null)
            selectorDesc.setVisible(true);
    }

    public boolean isExclusive() {
        return singleSelect;
    }

    public void setExclusive(boolean exclusive) {
        // Rebuilds only when the mode actually changes, which swaps check boxes for radio buttons
        // or back and loses the current selections.
        if (singleSelect != exclusive) {
            singleSelect = exclusive;

            loadOptionSelectors();
        }
    }

    public List getOptionOrder() {
        return optOrder;
    }

    public void setOptionOrder(List order) {
        // A null order becomes an empty list, so after the reload no selector is shown, though the
        // buttons still exist in optSelectors.
        if (order == null)
            order = new ArrayList(0);
        optOrder = order;

        loadOptionSelectors();
    }

    public Map getOptions() {
        return opts;
    }

    public void setOptions(Map options, List order) {
        setOptions(options, order, false);
    }

    /**
     * Stores the given map and list themselves rather than copies, so addOption and removeOption
     * change the caller's collections; the mode is assigned directly so only one reload runs.
     */
    public void setOptions(Map options, List order, boolean exclusive) {
        opts = options;
        optOrder = order;
        singleSelect = exclusive;

        loadOptionSelectors();
    }

    public boolean isOptionSelected(Object option) {
        JToggleButton btn = (JToggleButton) optSelectors.get(option);

        if (btn != null)
            return btn.isSelected();
        else
            return false;
    }

    public void setOptionSelected(Object option, boolean selected) {
        JToggleButton btn = (JToggleButton) optSelectors.get(option);

        if (btn != null)
            btn.setSelected(selected);
    }

    /**
     * The button is dropped from the map, the panel and btnGroup.
     */
    public void removeOption(Object option) {
        // Nothing happens unless the key maps to a non-null label, so an unknown option leaves the
        // panel untouched.
        Object opt = opts.remove(option);

        if (opt != null) {
            optOrder.remove(option);
            removeSelector(option);
        }
    }

    private void removeSelector(Object option) {
        JToggleButton selector = (JToggleButton) optSelectors.remove(option);
        if (selector != null) {
            selector.removeActionListener(this);
            if (btnGroup != null)
                btnGroup.remove(selector);
            remove(selector);
        }
    }

    public void addOption(String label) {
        addOption(label, label, -1, false);
    }

    public void addOption(String label, boolean selected) {
        addOption(label, label, -1, selected);
    }

    public void addOption(Object option, String label) {
        addOption(option, label, -1, false);
    }

    public void addOption(Object option, String label, boolean selected) {
        addOption(option, label, -1, selected);
    }

    public void addOption(Object option, String label, int idx) {
        addOption(option, label, idx, false);
    }

    public void addOption(Object option, String label, int idx, boolean selected) {
        // Adding a key that already exists replaces its button and moves it rather than creating a
        // duplicate, and its old selection state is lost.
        if (opts.containsKey(option)) {
            optOrder.remove(option);
            removeSelector(option);
        }

        opts.put(option, label);
        // the description label occupies the first component slot
        if (idx >= 0 && idx <= optOrder.size()) {
            // Example: with buttons a and b shown, idx 1 puts the new key at order position 1 and,
            // after the increment, at component index 2, just after a's button.
            optOrder.add(idx, option);
            idx++;
        } else {
            optOrder.add(option);
            // Any index outside 0 to the order size appends the option, and -1 tells Container.add
            // to place the button after the last component.
            idx = -1;
        }

        JToggleButton selector = null;
        if (singleSelect) {
            JRadioButton radioBtn = new JRadioButton(label);
            radioBtn.setVerticalAlignment(SwingConstants.TOP);
            btnGroup.add(radioBtn);
            selector = radioBtn;
        } else {
            JCheckBox checkBox = new JCheckBox(label);
            checkBox.setVerticalAlignment(SwingConstants.TOP);
            selector = checkBox;
        }
        selector.addActionListener(this);
        selector.setSelected(selected);
        add(selector, idx);
        optSelectors.put(option, selector);

        validateContents();
    }

    public boolean isContentsValid() {
        boolean valid = super.isContentsValid();

        // A multi-select panel accepts an empty selection; an exclusive one does not.
        if (isExclusive() && getSelectedOption() == null)
            valid = false;

        return valid;
    }

    /**
     * Removes the old buttons first, then builds one button per map entry and adds those named in
     * optOrder in that order; new buttons start unselected. If opts or optOrder is null the panel
     * is left with no selectors and no validation runs.
     */
    protected void loadOptionSelectors() {
        Iterator oldSelectorIter = optSelectors.values().iterator();
        while (oldSelectorIter.hasNext()) {
            JToggleButton selector = (JToggleButton) oldSelectorIter.next();
            selector.removeActionListener(this);
            remove(selector);
        }
        optSelectors.clear();

        if (opts != null && optOrder != null) {
            // A fresh group per load keeps the discarded radio buttons out of the new group.
            btnGroup = new ButtonGroup();

            Iterator entryIter = opts.entrySet().iterator();
            while (entryIter.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIter.next();
                String label = entry.getValue().toString();

                JToggleButton selector = null;
                if (singleSelect) {
                    JRadioButton radioBtn = new JRadioButton(label);
                    radioBtn.setVerticalAlignment(SwingConstants.TOP);
                    btnGroup.add(radioBtn);
                    selector = radioBtn;
                } else {
                    JCheckBox checkBox = new JCheckBox(label);
                    checkBox.setVerticalAlignment(SwingConstants.TOP);
                    selector = checkBox;
                }

                selector.addActionListener(this);

                optSelectors.put(entry.getKey(), selector);
            }

            // Keys in the order list with no entry in opts are skipped.
            Iterator optOrderIter = optOrder.iterator();
            while (optOrderIter.hasNext()) {
                Object opt = optOrderIter.next();
                JComponent selector = (JComponent) optSelectors.get(opt);
                if (selector != null)
                    add(selector);
            }

            validateContents();
        }
    }

    /**
     * Returns the first selected key in HashMap iteration order, which need not follow optOrder
     * when several are selected; null when none is.
     */
    public Object getSelectedOption() {
        Collection selectedOptions = getSelectedOptions();
        Iterator iter = selectedOptions.iterator();
        if (iter.hasNext())
            return iter.next();

        return null;
    }

    /**
     * Builds a new list on each call, ordered by the HashMap, not by optOrder.
     */
    public Collection getSelectedOptions() {
        Collection selectedOptions = new ArrayList();

        Iterator selectorIter = optSelectors.entrySet().iterator();
        while (selectorIter.hasNext()) {
            Map.Entry entry = (Map.Entry) selectorIter.next();
            JToggleButton btn = (JToggleButton) entry.getValue();
            if (btn.isSelected())
                selectedOptions.add(entry.getKey());
        }

        return selectedOptions;
    }

    public void clearSelection() {
        Iterator optIter = optSelectors.values().iterator();
        while (optIter.hasNext()) {
            JToggleButton btn = (JToggleButton) optIter.next();
            btn.setSelected(false);
        }
    }

    public void setSelectedOption(Object selOption) {
        // In multi-select mode the other boxes are cleared so only the given option stays
        // selected, and an unknown option leaves nothing selected; in exclusive mode the button
        // group deselects the previous radio button.
        if (!isExclusive())
            clearSelection();

        JToggleButton btn = (JToggleButton) optSelectors.get(selOption);
        if (btn != null)
            btn.setSelected(true);
    }

    /**
     * Keys without a button are ignored; with radio buttons each selection deselects the previous
     * one, so only the last matching key in the collection stays selected.
     */
    public void setSelectedOptions(Collection values) {
        clearSelection();

        Iterator selOptionIter = values.iterator();
        while (selOptionIter.hasNext()) {
            Object selOption = selOptionIter.next();

            JToggleButton btn = (JToggleButton) optSelectors.get(selOption);
            if (btn != null)
                btn.setSelected(true);
        }
    }

    public EventListenerList getListenerList() {
        if (listenerList == null)
            listenerList = new EventListenerList();
        return listenerList;
    }

    public void addChangeListener(ChangeListener l) {
        getListenerList().add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        getListenerList().remove(ChangeListener.class, l);
    }

    protected void fireStateChanged() {
        Object[] listeners = getListenerList().getListenerList();

        ChangeEvent event = new ChangeEvent(this);
        // EventListenerList stores each class and listener side by side, so the instanceof test
        // skips the class entries; listeners are called in registration order with one shared
        // event.
        for (int i = 0; i < listeners.length; i++)
            if (listeners[i] instanceof ChangeListener)
                ((ChangeListener) listeners[i]).stateChanged(event);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Only clicks on this panel's own selectors revalidate and notify listeners; selection
        // changes made through the setters produce no ActionEvent and so fire no change.
        if (optSelectors.containsValue(src)) {
            validateContents();

            fireStateChanged();
        }
    }
}
