// Stand-in for the platform's description of one entity attribute: its label per locale and whether it is shown.
package com.ralnoro.entities;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AttributeDescriptor {
    private final String name;
    private final Map labels = new HashMap();
    private boolean visible = true;

    AttributeDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLabel(Locale locale, String label) {
        labels.put(locale, label);
    }

    public String getLabel(Locale locale) {
        String label = (String) labels.get(locale);
        return label == null ? name : label;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
