/*
 * Builds its fields in addComponents, which the constructor calls, and makes each field lazily in
 * its getter so that subclasses can add fields from their overrides.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Container;

/**
 * The name and the description of an object, each in a labelled text field, one under the other.
 */
public class NameDescriptionPane2 extends DefaultPanel {
    private LabeledTextField _name;
    private LabeledTextField _description;

    public NameDescriptionPane2() {
        setLayout(new AutoSizingGridLayout(0, 1, 6, 6, true, false, true));
        // An overridable call from the constructor: an override runs before the subclass's field
        // initializers, which is why fields are made on first use.
        addComponents();
    }

    /** Adds the fields, one under the other, their labels in one column. */
    protected void addComponents() {
        add(getNameComponent());
        add(getDescriptionComponent());
        interlockFields();
    }

    /** Lines up the fields' labels in one column. */
    protected void interlockFields() {
        // Casts every child to Container, so only containers such as LabeledTextField may be
        // added; the call must be repeated after fields are added.
        Container[] fields = new Container[getComponentCount()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = (Container) getComponent(i);
        }
        Util.interlockColumns(fields);
    }

    public LabeledTextField getNameComponent() {
        if (_name == null) {
            _name = new LabeledTextField(RB.getString("NameLabel.508.txt"));
        }
        return _name;
    }

    public LabeledTextField getDescriptionComponent() {
        if (_description == null) {
            _description = new LabeledTextField(RB.getString("DescriptionLabel.508.txt"));
            // An empty description is accepted, while the name keeps the validator's own rule for
            // empty text.
            _description.getValidator().setEmptyTextValid(true);
        }
        return _description;
    }
}
