/*
 * Adds a label field between the name and the description, reusing the superclass's build step.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.i18n.RB;

/**
 * The name, the label (the name shown to users) and the description of an object.
 */
public class NameLabelDescriptionPane extends NameDescriptionPane2 {
    private LabeledTextField _label;

    public NameLabelDescriptionPane() {
        this(0);
    }

    /**
     * @param flags the platform pane's layout options; the fields stand one under the other in
     *            every case
     */
    public NameLabelDescriptionPane(int flags) {
    }

    protected void addComponents() {
        super.addComponents();
        // Index 1 puts it after the name and pushes the description to third place; the columns
        // are then lined up again across all three.
        add(getLabelComponent(), 1);
        interlockFields();
    }

    public LabeledTextField getLabelComponent() {
        // _label has no initializer, so the field made here during the superclass constructor
        // survives it.
        if (_label == null) {
            _label = new LabeledTextField(RB.getString("LabelLabel.508.txt"));
        }
        return _label;
    }
}
