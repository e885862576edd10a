/*
 * Supplies inline editing for the value column of the custom member property table, choosing a
 * cell editor by the row property's value type. Strings get an editable combo of the dimension's
 * existing values, dates get a date editor, integers and doubles get a text editor, and booleans
 * get a read-only two-item combo. Each editor is created lazily once and reused for every row of
 * that type. getCellEditor records the row being edited, which the text listeners use for live
 * validation. getValue loads the stored value into the editor, and setValue reads the editor,
 * updates the shared collection, revalidates the page and refreshes the row.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnEditingSupport;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.DateCellEditor;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Implements <code>EditingSupport</code> for a custom property whose values are shown as text in a
 * table viewer and are inline editable.
 * 
 */
class CustomPropertyValueEditingSupport extends AbstractColumnEditingSupport {

    private ColumnViewer _viewer;
    private DateCellEditor _dateEditor;
    private ComboBoxCellEditor _charEditor;
    private ComboBoxCellEditor _booleanEditor;
    private TextCellEditor _numberEditor;
    /**
     * Set on each getCellEditor call. Both listeners read it to know which property the typed text
     * belongs to.
     */
    private MemberProperty _currentProperty;
    private MemberPropertyCollection _propertyCollection;
    private CustomMemberPropertyPropertyPage _propertyPage;
    /**
     * Holds the last list of string values that loaded successfully. A failed fetch leaves the
     * previous list in place.
     */
    private String[] _existingStringOptions;
    private VerifyListener _charListener;
    private ModifyListener _numberListener;

    public CustomPropertyValueEditingSupport( CustomMemberPropertyPropertyPage propertyPage,
        MemberPropertyCollection propertyCollection ) {
        _propertyCollection = propertyCollection;
        _propertyPage = propertyPage;
        _charListener = new VerifyListener() {

            // Each verify event on the string combo revalidates the page with the event's text for
            // the row being edited.
            public void verifyText( VerifyEvent event ) {
                if( _currentProperty != null ) {
                    _propertyPage.updateStatus( _currentProperty, event.text );
                }
            }
        };

        _numberListener = new ModifyListener() {

            // Each change to the number field revalidates the page with the field's full current
            // text.
            public void modifyText( ModifyEvent event ) {
                if( _currentProperty != null ) {
                    _propertyPage.updateStatus( _currentProperty, ((Text) event.widget).getText() );
                }
            }
        };
    }

    public CellEditor getCellEditor( ColumnViewer viewer, ColumnDescriptor column, Object element ) {
        // The first viewer seen is kept and later used by setValue to refresh the edited row.
        if( _viewer == null ) {
            _viewer = viewer;
        }
        MemberProperty property = (MemberProperty) element;
        _currentProperty = property;
        Class<?> propertyType = property.getPropertyType();
        if( String.class.equals( propertyType ) ) {
            try {
                // The existing values are fetched for every string row, but they only seed the
                // combo when it is first created. getValue reloads the items for later rows.
                _existingStringOptions =
                    MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(
                        property.getProperty(), _propertyPage.getMember().getDimension() );
            } catch( OLAPException e ) {
                DimensionsUIActivator.getLogger().logException( LogLevel.ERROR, this, e );
            }
            if( _charEditor == null ) {
                _charEditor =
                    new ComboBoxCellEditor( (Composite) viewer.getControl(),
                        _existingStringOptions );
                ((CCombo) _charEditor.getControl()).addVerifyListener( _charListener );
                // The drop-down opens on mouse, keyboard, programmatic and traversal activation,
                // so the existing values show as soon as editing starts.
                _charEditor.setActivationStyle( ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION );
            }

            return _charEditor;
        } else if( Date.class.equals( propertyType ) ) {
            if( _dateEditor == null ) {
                _dateEditor = new DateCellEditor( (Composite) viewer.getControl() ) {

                    // Does nothing until the default label exists. Otherwise it shows dates with
                    // the same formatter the table column uses, and shows an empty string for
                    // anything that is not a Date.
                    protected void updateContents( Object value ) {
                        if( getDefaultLabel() == null ) {
                            return;
                        }
                        String dateStr = "";
                        if( value instanceof Date ) {
                            dateStr =
                                MemberPropertyValueTransform.getFormattedDatePropertyValue( (Date) value );
                        }
                        getDefaultLabel().setText( dateStr );
                    }
                };
            }
            return _dateEditor;
        } else if( Integer.class.equals( propertyType ) || Double.class.equals( propertyType ) ) {
            if( _numberEditor == null ) {
                _numberEditor = new TextCellEditor( (Composite) viewer.getControl() );
                ((Text) _numberEditor.getControl()).addModifyListener( _numberListener );
            }
            return _numberEditor;
        } else if( Boolean.class.equals( propertyType ) ) {
            if( _booleanEditor == null ) {
                // Item order matters: index 0 means true and index 1 means false. getValue and
                // setValue rely on this order.
                _booleanEditor =
                    new ComboBoxCellEditor( (Composite) viewer.getControl(),
                        new String[] {
                            MemberPropertyValueTransform.getFormattedBooleanPropertyValue( Boolean.TRUE ),
                            MemberPropertyValueTransform.getFormattedBooleanPropertyValue( Boolean.FALSE ) },
                        SWT.READ_ONLY );
                _booleanEditor.setActivationStyle( ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_KEY_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION
                    | ComboBoxCellEditor.DROP_DOWN_ON_TRAVERSE_ACTIVATION );
            }
            return _booleanEditor;
        }
        // Types without an editor return null. canEdit rejects the same types, so this branch is
        // only reached if the two drift apart.
        return null;
    }

    /**
     * Requires that getCellEditor has already created the editor for this row's type, since each
     * branch reads that editor directly.
     */
    public Object getValue( ColumnDescriptor column, Object element ) {
        MemberProperty property = (MemberProperty) element;
        Class<?> propertyType = property.getPropertyType();
        Object propertyValue = property.getPropertyValue();

        if( String.class.equals( propertyType ) ) {
            CCombo combo = (CCombo) _charEditor.getControl();
            try {
                // The items are refreshed from the dimension's current values. Setting the text
                // selects the matching item, and the selection index (-1 when the value is not
                // among the items) is what the combo editor expects.
                combo.setItems( MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(
                    property.getProperty(), _propertyPage.getMember().getDimension() ) );
            } catch( OLAPException e ) {
                DimensionsUIActivator.getLogger().logException( LogLevel.ERROR, this, e );
            }

            combo.setText( propertyValue != null ? (String) propertyValue : "" );
            return new Integer( combo.getSelectionIndex() );
        } else if( Date.class.equals( propertyType ) ) {
            _dateEditor.setValue( propertyValue );
            return _dateEditor.getValue();
        } else if( Integer.class.equals( propertyType ) ) {
            // Integers are shown with plain toString, while doubles use the shared number
            // formatter so the editor starts from the same text the cell shows.
            String strValue = propertyValue != null ? propertyValue.toString() : "";
            _numberEditor.setValue( strValue );
            return _numberEditor.getValue();
        } else if( Double.class.equals( propertyType ) ) {
            String strValue = propertyValue != null ? MemberPropertyValueTransform.getFormattedNumberPropertyValue( propertyValue )
                                                                                  : "";
            _numberEditor.setValue( strValue );
            return _numberEditor.getValue();
        } else if( Boolean.class.equals( propertyType ) ) {
            if( propertyValue == null ) {
                return new Integer( -1 );
            }
            Boolean boolValue = (Boolean) propertyValue;
            // Matches the combo's item order: true gives 0, false gives 1, and a null value gives
            // -1, so no item is selected.
            return boolValue.booleanValue() ? new Integer( 0 ) : new Integer( 1 );
        }
        return null;
    }

    /**
     * The value argument is used only indirectly: each branch reads the editor control itself. For
     * strings, reading the combo's text keeps free-typed values that are not in the item list.
     */
    public void setValue( ColumnDescriptor column, Object element, Object value ) {
        MemberProperty property = (MemberProperty) element;
        Class<?> propertyType = property.getPropertyType();
        Object newValue = null;
        if( String.class.equals( propertyType ) ) {
            newValue = ((CCombo) _charEditor.getControl()).getText();
        } else if( Date.class.equals( propertyType ) ) {
            newValue = _dateEditor.getValue();
        } else if( Integer.class.equals( propertyType ) || Double.class.equals( propertyType ) ) {
            newValue = _numberEditor.getValue();
        } else if( Boolean.class.equals( propertyType ) ) {
            // Index 0 becomes TRUE and 1 becomes FALSE. Any other index, such as -1 when nothing
            // was chosen, leaves newValue null.
            int index = ((Integer) _booleanEditor.getValue()).intValue();
            if( index == 0 ) {
                newValue = Boolean.TRUE;
            } else if( index == 1 ) {
                newValue = Boolean.FALSE;
            }
        }

        // The collection is updated first, and then the page is revalidated with the same value.
        // Finally, only this row is refreshed so its formatted text matches the new value.
        _propertyCollection.updatePropertyValue( property, newValue );
        _propertyPage.updateStatus( property, newValue );
        _viewer.update( element, null );
    }

    /**
     * Only the five types that getCellEditor has editors for can be edited.
     */
    public boolean canEdit( ColumnDescriptor column, Object element ) {
        MemberProperty property = (MemberProperty) element;
        Class<?> propertyType = property.getPropertyType();
        return String.class.equals( propertyType ) ||
               Date.class.equals( propertyType ) ||
               Integer.class.equals( propertyType ) ||
               Double.class.equals( propertyType ) ||
               Boolean.class.equals( propertyType );
    }
}
