// Stand-in for the platform's fixed list of values offered by a prompt.
package com.ralnoro.storage.valueprovider;

import com.ralnoro.util.ValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stores a copy of the values set, ignoring locale and label flag.
 */
public class StaticValueProvider {
    private List<ValueItem> values = new ArrayList<ValueItem>();
    private boolean valuesAsLabel;

    public void setValues(List<ValueItem> values, Locale locale) {
        this.values = new ArrayList<ValueItem>(values);
    }

    public List<ValueItem> getValues() {
        return values;
    }

    public void setValuesAsLabel(boolean valuesAsLabel) {
        this.valuesAsLabel = valuesAsLabel;
    }
}
