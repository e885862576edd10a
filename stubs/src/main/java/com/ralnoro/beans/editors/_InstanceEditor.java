// Stand-in for the platform's com.ralnoro.beans.editors._InstanceEditor (base of property editors whose value is an object instance).
package com.ralnoro.beans.editors;

import java.beans.PropertyEditorSupport;

/**
 * A property editor holding an instance as its value, for a property of bean.
 */
public class _InstanceEditor extends PropertyEditorSupport {
    protected Object value;
    protected Object bean;

    public void setValue(Object value) {
        this.value = value;
        super.setValue(value);
    }

    public Object getValue() {
        return value;
    }

    /** @return true if the component name lies in the frame (any frame when frameName is null) */
    protected boolean inSameFrame(String name, String frameName) {
        return frameName == null || name.equals(frameName) || name.startsWith(frameName + ".");
    }
}
