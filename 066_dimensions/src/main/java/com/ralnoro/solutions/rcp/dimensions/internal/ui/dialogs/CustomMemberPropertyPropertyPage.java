/*
 * Builds the property page that lists a member's custom properties in an inline-editable table
 * with Add and Remove buttons, and writes any changes back when the page is committed. Each row is
 * a MemberProperty held in one MemberPropertyCollection, which is shared by the content provider,
 * the value editing support and the button listeners. initializeFromProperties binds that
 * collection and the table to the page's member, and onCommit saves the collection only when it is
 * dirty. Validation runs through the two updateStatus methods, which gather one status per
 * property and hand them to the page's status handling.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.IPropertyContainer;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.CustomPropertiesControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.ui.selectors.CustomPropertyTableSelector;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;

/**
 * Provides a property page for <code>MemberInterface</code> objects that allows for adding or
 * removing custom properties.
 * 
 */
public class CustomMemberPropertyPropertyPage extends MemberPropertiesPropertyPage {

    /**
     * Table selector whose properties control shows the collection's rows. Single selection is
     * turned on in the constructor.
     */
    private CustomPropertyTableSelector _selector;
    private ButtonControl _addButton;
    private ButtonControl _removeButton;
    private AddButtonListener _addListener;
    private RemoveButtonListener _removeListener;
    private MemberPropertySelectionTracker _selectionTracker;
    /**
     * Created with the page and shared by reference with the content provider and the editing
     * support, so both always see the same rows.
     */
    private MemberPropertyCollection _propertyCollection = new MemberPropertyCollection();

    /**
     * Constructs the control hierarchy.
     */
    public CustomMemberPropertyPropertyPage() {
        CompositeControl tableWrapper = new CompositeControl();
        // The table wrapper is added before the button wrapper, so the table sits above the
        // right-aligned button column in the page's layout.
        getCompositeControl().add(tableWrapper);
        _selector = new CustomPropertyTableSelector();
        CustomPropertiesControl propsControl = _selector.getPropertiesControl();
        propsControl.setColumnProvider(getColumnPovider());
        propsControl.setContentProvider(new CustomMemberPropertiesContentProvider(_propertyCollection));
        propsControl.setMultiSelectionAllowed(false);
        propsControl.setLinesVisible(true);
        // need to set this so the select control's table grabs all the vertical space
        ((GridData) _selector.getLayoutData()).grabExcessVerticalSpace = true;
        tableWrapper.add(_selector);

        CompositeControl buttonWrapper = new CompositeControl();
        // The vertical FillLayout gives the Add and Remove buttons equal size, which is why they
        // are told not to require their own layout data.
        buttonWrapper.setLayout(new FillLayout(SWT.VERTICAL));
        _addButton = new ButtonControl(Resources.Member_CustomProperties_Add_action_label());
        _addButton.setLayoutDataRequired(false);
        _removeButton = new ButtonControl(Resources.Member_CustomProperties_Remove_action_label());
        _removeButton.setLayoutDataRequired(false);
        buttonWrapper.add(_addButton);
        buttonWrapper.add(_removeButton);
        CompositeControl buttonWrapperWrapper = new CompositeControl();
        // Only the outer wrapper gets GridData, with END horizontal alignment, so the button
        // column is pushed to the right edge of the page.
        GridData data = new GridData();
        data.horizontalAlignment = SWT.END;
        buttonWrapperWrapper.setLayoutData(data);
        buttonWrapperWrapper.add(buttonWrapper);
        getCompositeControl().add(buttonWrapperWrapper);

        _addListener = new AddButtonListener(_addButton, this);
        _removeListener = new RemoveButtonListener(_removeButton, this);
        _addButton.addListener(SWT.Selection, _addListener);
        _removeButton.addListener(SWT.Selection, _removeListener);

        // The remove listener handles both button clicks and table selection changes, so it always
        // sees the current selection.
        _selector.addSelectionChangedListener(_removeListener);

        _selectionTracker = new MemberPropertySelectionTracker(this);
        _selector.addSelectionChangedListener(_selectionTracker);

        setHelpContext("propsmemcustom");
    }

    void applyChangesInCurrentEditor() {
    }

    void updateStatus() {
        // Builds one validation status per property in the collection, in collection order, and
        // passes the array to the inherited status update. An empty collection passes an empty
        // array.
        List<IStatus> statuses = new ArrayList<IStatus>(_propertyCollection.size());
        for (MemberProperty mbrProperty : _propertyCollection.getMemberProperties()) {
            statuses.add(mbrProperty.validate());
        }
        updateStatus(statuses.toArray(new IStatus[statuses.size()]));
    }

    /**
     * Updates the status for the page using the validation statuses for the properties in this
     * collection and a single property that contains changes yet to be applied to the underlying
     * property value.
     * 
     * @param property
     * @param newValue
     */
    public void updateStatus(MemberProperty property, Object newValue) {
        // The edited property is validated against the pending value and placed first. Every other
        // property is validated against its stored value. The identity check keeps the edited one
        // from being counted twice. For example, with three properties where B is being edited,
        // the statuses are B(newValue), A, C.
        List<IStatus> statuses = new ArrayList<IStatus>(_propertyCollection.size());
        statuses.add(property.validate(newValue));
        for (MemberProperty mbrProperty : _propertyCollection.getMemberProperties()) {
            if (mbrProperty != property) {
                statuses.add(mbrProperty.validate());
            }
        }
        updateStatus(statuses.toArray(new IStatus[statuses.size()]));
    }

    /**
     * Returns null when nothing is selected. Because multi-selection is off, the first selected
     * object is the only one, and it is cast directly to MemberProperty.
     */
    MemberProperty getSelectedMemberProperty() {
        Object[] selObjects = _selector.getSelectedObjects();
        if (selObjects == null || selObjects.length == 0) {
            return null;
        }
        return (MemberProperty) selObjects[0];
    }

    public IObjectSelector getMemberPropertySelector() {
        return _selector;
    }

    public MemberPropertyCollection getMemberPropertyCollection() {
        return _propertyCollection;
    }

    public MemberPropertySelectionTracker getMemberPropertySelectionTracker() {
        return _selectionTracker;
    }

    /**
     * The member must be set on the collection before the control gets its input, since the
     * content provider reads its rows from the collection.
     */
    protected void initializeFromProperties(MemberProperties properties) {
        MemberInterface member = getMember();
        _propertyCollection.setMember(member);
        _selector.getPropertiesControl().setInput(member);
        // Called once by hand so the remove listener starts from the table's initial selection,
        // before the user has clicked anything.
        _removeListener.selectionChanged(_selector);

        IPropertyContainer propCont = (IPropertyContainer) getContainer();
        // In a read-only container, both buttons and the table are disabled, so no property can be
        // added, removed or edited.
        if (propCont.isReadOnly()) {
            _addButton.setEnabled(false);
            _removeButton.setEnabled(false);
            _selector.setEnabled(false);
        }
    }

    /**
     * Starts from the standard custom-property columns and then adds an editable value column. It
     * also gives the type column an icon per property and hides the name column.
     */
    private ColumnProvider getColumnPovider() {
        ColumnProvider colProvider = new ColumnProvider();

        DimensionsColumns.getCustomPropertiesViewColumns(colProvider);

        ColumnDescriptor column = new ColumnDescriptor("member.prop.value", Resources.Column_Property_Value_header_title());

        column.setCellValueTransform(new ITransform() {

            // Elements that do not adapt to MemberProperty produce null. A null value shows as an
            // empty cell. Date, Boolean and Double values use the shared formatters, and anything
            // else, Integer included, uses toString.
            public Object transform(Object object) {
                MemberProperty mbrProperty = CoreUtilities.adapt(MemberProperty.class, object);
                if (mbrProperty != null) {
                    Class<?> propertyType = mbrProperty.getPropertyType();
                    Object value = mbrProperty.getPropertyValue();
                    if (value == null) {
                        return "";
                    }
                    if (Date.class.equals(propertyType)) {
                        return MemberPropertyValueTransform.getFormattedDatePropertyValue((Date) value);
                    }
                    if (Boolean.class.equals(propertyType)) {
                        return MemberPropertyValueTransform.getFormattedBooleanPropertyValue((Boolean) value);
                    }
                    if (Double.class.equals(propertyType)) {
                        return MemberPropertyValueTransform.getFormattedNumberPropertyValue(value);
                    }
                    return value.toString();
                }
                return null;
            }
        });
        column.setEditingSupport(new CustomPropertyValueEditingSupport(this, _propertyCollection));
        colProvider.addColumn(column);

        column = ColumnUtils.getColumnByID(colProvider, "dims.props.type");
        column.setImageProvider(new IImageProvider() {

            // The element is adapted to PropertyInterface, and the activator's image provider
            // picks the icon from that property.
            public ImageDescriptor getImageDescriptor(Object element) {
                PropertyInterface property = CoreUtilities.adapt(PropertyInterface.class, element);
                return DimensionsUIActivator.getDefault().getImageProvider().getImageDescriptor(property);
            }
        });

        column = ColumnUtils.getColumnByID(colProvider, "dims.props.name");
        column.setVisible(false);
        // The weight is still set on the hidden name column, so it takes a share of the width if
        // the column is later made visible.
        column.setWeight(3);

        return colProvider;
    }

    /**
     * Returns true without touching the model when nothing changed. A save failure is logged and
     * returns false, which reports the commit as failed. The properties are marked modified only
     * after the save succeeds.
     */
    protected boolean onCommit(MemberProperties properties) {
        if (_propertyCollection.isDirty()) {
            try {
                _propertyCollection.save(properties.getMemberHelper().getProperties());
                properties.setModified(true);
            } catch (OLAPException ex) {
                DimensionsUIActivator.getLogger().logException(LogLevel.ERROR, this, "Unable to save member property changes.",
                    ex);
                return false;
            }
        }
        return true;
    }

}
