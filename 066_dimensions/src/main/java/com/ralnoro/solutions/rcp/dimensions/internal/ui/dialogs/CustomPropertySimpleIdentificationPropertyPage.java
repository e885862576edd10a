/*
 * Shows a custom property's code, name, description and data type as borderless, read-only text
 * fields in a two-column label and value grid. Each time the page's element is set, the fields are
 * refilled from the PropertyInterface the element adapts to, and they are blanked when there is no
 * such property or reading it fails.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.TextControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Date;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.layout.GridLayout;

/**
 * Implements a simple identification page for custom properties.
 * 
 */
public class CustomPropertySimpleIdentificationPropertyPage extends CompositeControlPropertyPage {

    private TextControl _codeLabel;
    private TextControl _nameLabel;
    private TextControl _descLabel;
    private TextControl _typeLabel;

    /**
     * Constructs the control hierarchy.
     */
    public CustomPropertySimpleIdentificationPropertyPage() {
        // The page has no Default or Apply buttons because nothing on it can be edited.
        noDefaultAndApplyButton();

        CompositeControl control = getCompositeControl();
        ((GridLayout) control.getLayout()).numColumns = 2;
        LabelControl label = new LabelControl(CommonResources.Code_control_label());
        control.add(label);
        _codeLabel = new TextControl();
        _codeLabel.setReadOnly(true);
        _codeLabel.setBorderOn(false);

        control.add(_codeLabel);

        label = new LabelControl(CommonResources.Name_control_label());
        control.add(label);
        _nameLabel = new TextControl();
        _nameLabel.setReadOnly(true);
        _nameLabel.setBorderOn(false);
        control.add(_nameLabel);

        label = new LabelControl(CommonResources.Description_control_label());
        control.add(label);
        _descLabel = new TextControl();
        _descLabel.setReadOnly(true);
        _descLabel.setBorderOn(false);
        control.add(_descLabel);

        label = new LabelControl(Resources.CustomProperty_IdPage_Type_control_label());
        control.add(label);
        _typeLabel = new TextControl();
        _typeLabel.setReadOnly(true);
        _typeLabel.setBorderOn(false);
        control.add(_typeLabel);

        setHelpContext("propscustomident");
    }

    /**
     * super.setElement must run first, because getProperty reads the element it stores.
     */
    public void setElement(IAdaptable element) {
        super.setElement(element);
        PropertyInterface prop = getProperty();
        if (prop == null) {
            _codeLabel.setText("");
            _nameLabel.setText("");
            _descLabel.setText("");
            _typeLabel.setText("");
        } else {
            try {
                _codeLabel.setText(prop.getName());
                _nameLabel.setText(prop.getLabel());
                _descLabel.setText(prop.getDescription());
                Class<?> dt = prop.getDataType();
                // Boolean, Date, Double and Integer each get their own type caption. Any other
                // data type, such as String, falls back to the string caption.
                if (dt.equals(Boolean.class)) {
                    _typeLabel.setText(Resources.Property_Type_boolean_txt());
                } else if (dt.equals(Date.class)) {
                    _typeLabel.setText(Resources.Property_Type_date_txt());
                } else if (dt.equals(Double.class)) {
                    _typeLabel.setText(Resources.Property_Type_number_double_txt());
                } else if (dt.equals(Integer.class)) {
                    _typeLabel.setText(Resources.Property_Type_number_integer_txt());
                } else {
                    _typeLabel.setText(Resources.Property_Type_string_txt());
                }
            } catch (OLAPException e) {
                _codeLabel.setText("");
                _nameLabel.setText("");
                _descLabel.setText("");
                _typeLabel.setText("");
            }
        }
    }

    /**
     * Adapts the current element, so the result is null when the element has no PropertyInterface
     * adapter.
     */
    private PropertyInterface getProperty() {
        return getElement().getAdapter(PropertyInterface.class);
    }
}
