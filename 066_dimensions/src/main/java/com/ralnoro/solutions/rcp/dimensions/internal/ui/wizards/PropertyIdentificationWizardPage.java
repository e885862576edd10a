/*
 * Builds the identification page for a new custom property: code, name and description fields,
 * plus a radio group for the value type with the character option passed as initially selected.
 * getDataType turns the selected radio into the Java class for the property, and the three getters
 * pass the text fields through. The static initializeForProperty applies length limits, format
 * validators and a code-in-use check to any IdentificationCompositeControl, so other pages can
 * reuse the same rules. It returns the set of codes that check uses.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.IValidator2;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.GroupControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.IdentificationCompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.OptionSelectorControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.Date;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;

class PropertyIdentificationWizardPage
    extends CompositeControlWizardPage
    implements IWizardSummaryContributor
{
    /**
     * Built with true and with the code field required; its validators and limits come from
     * initializeForProperty.
     */
    private IdentificationCompositeControl  _idControl;
    private OptionSelectorControl           _typeControl;
    private OptionSelectorControl.Option    _charOption;
    private OptionSelectorControl.Option    _numIntegerOption;
    private OptionSelectorControl.Option    _numDoubleOption;
    private OptionSelectorControl.Option    _dateOption;
    private OptionSelectorControl.Option    _booleanOption;

    public PropertyIdentificationWizardPage()
    {
        super("typeIdPage");

        setTitle(Resources.CustomProperty_New_wizard_Identification_header_title());
        setDescription(Resources.CustomProperty_New_wizard_Identification_description_txt());
        setHelpContext("wizcustompropertyident");

        _idControl = new IdentificationCompositeControl(true);
        _idControl.setCodeRequired(true);
        ((GridData)_idControl.getLayoutData()).grabExcessVerticalSpace = false;

        // Initialize the control (validators, max lengths, etc.).
        initializeForProperty(_idControl);

        // Options are added in display order, and only the character option is added with true.
        _typeControl = new OptionSelectorControl(false);
        _charOption = new OptionSelectorControl.Option(Resources.CustomProperty_New_wizard_Type_character_radio_label());
        _numIntegerOption = new OptionSelectorControl.Option(Resources.CustomProperty_New_wizard_Type_integer_radio_label());
        _numDoubleOption = new OptionSelectorControl.Option(Resources.CustomProperty_New_wizard_Type_number_radio_label());
        _dateOption = new OptionSelectorControl.Option(Resources.CustomProperty_New_wizard_Type_date_radio_label());
        _booleanOption = new OptionSelectorControl.Option(Resources.CustomProperty_New_wizard_Type_boolean_radio_label());
        _typeControl.addOption(_charOption, true);
        _typeControl.addOption(_numIntegerOption, false);
        _typeControl.addOption(_numDoubleOption, false);
        _typeControl.addOption(_dateOption, false);
        _typeControl.addOption(_booleanOption, false);

        GroupControl group = new GroupControl(Resources.CustomProperty_New_wizard_Type_groupbox_title());
        GridData groupData = (GridData)group.getLayoutData();
        groupData.grabExcessVerticalSpace = false;
        group.add(_typeControl);

        CompositeControl composite = getCompositeControl();
        composite.add(_idControl);
        composite.add(group);

        ((GridLayout)composite.getLayout()).verticalSpacing = 12;

        _idControl.enableTextSynchronization();

        GridData data = (GridData)_typeControl.getLayoutData();
        data.verticalAlignment = GridData.BEGINNING;
    }

    /**
     * Checks the options in a fixed order and returns the class for the first one selected:
     * character gives String, integer gives Integer, number gives Double, date gives Date and
     * boolean gives Boolean. It throws IllegalStateException when none is selected.
     */
    public Class<?> getDataType()
    {
        if (_typeControl.getOptionSelection(_charOption))
        {
            return String.class;
        }
        else if (_typeControl.getOptionSelection(_numIntegerOption))
        {
            return Integer.class;
        }
        else if (_typeControl.getOptionSelection(_numDoubleOption))
        {
            return Double.class;
        }
        else if (_typeControl.getOptionSelection(_dateOption))
        {
            return Date.class;
        }
        else if (_typeControl.getOptionSelection(_booleanOption))
        {
            return Boolean.class;
        }

        throw new IllegalStateException("No valid option is selected.");
    }

    public String getCodeValue()
    {
        return _idControl.getCodeValue();
    }
    public String getNameValue()
    {
        return _idControl.getNameValue();
    }
    public String getDescriptionValue()
    {
        return _idControl.getDescriptionValue();
    }

    public void contributeSummary(IWizardSummary summary)
    {
    }

    /**
     * Sets name and description limits from PropertyDTO, a code-in-use check against the active
     * property codes, and validators for code, name and description. It returns the same set the
     * code-in-use validator was given.
     */
    public static Set<String> initializeForProperty(final IdentificationCompositeControl idControl)
    {
        idControl.setMaximumNameLength(PropertyDTO.getMaxNameLen());
        idControl.setMaximumDescriptionLength(PropertyDTO.getMaxDescriptionLen());

        // Initialize collection of codes in use.
        Set<String> codesInUse = DimensionUtils.getActivePropertyCodes();
        idControl.setCodeInUseValidator(new StringCollectionValidator(codesInUse, false, false));

        // Initialize validators.
        idControl.setValidCodeValidator(new IValidator2() {
            public boolean isValid(Object element)
            {
                // Code checks run in order and stop at the first failure: surrounding whitespace,
                // then the PropertyDTO format, then reserved codes. For example, " rate" fails the
                // first check because trimming it gives "rate", which differs from the input.
                String string = (String)element;

                // Verify string has no leading or trailing spaces.
                if (!string.trim().equals(string))
                    return false;

                if (!PropertyDTO.isValidCode(string))
                    return false;

                // Disallow reserved codes.
                if (PropertyUtilities.isReservedPropertyCode(string))
                    return false;

                return true;
            }

            // A specific error is returned only for reserved codes; every other invalid code gets
            // null here.
            public IStatus validate(Object value)
            {
                // Error message for reserved codes.
                if (value instanceof String && PropertyUtilities.isReservedPropertyCode((String)value))
                {
                    return new StatusInfo(IStatus.ERROR, "sas.solutions.rcp.dimensions.ui",
                                          Resources.Identification_Error_ReservedCode_fmt_txt(value));
                }

                // Default, standard message.
                return null;
            }
        });
        idControl.setValidNameValidator(new IValidator() {
            public boolean isValid(Object element)
            {
                // Non-String values are rejected, while null is passed on for
                // PropertyDTO.isValidName to decide.
                if (element != null && !(element instanceof String))
                    return false;
                return PropertyDTO.isValidName((String)element);
            }
        });
        idControl.setValidDescriptionValidator(new IValidator() {
            public boolean isValid(Object element)
            {
                // Same rule as for the name: non-String values fail, and null goes to
                // PropertyDTO.isValidDescription.
                if (element != null && !(element instanceof String))
                    return false;
                return PropertyDTO.isValidDescription((String)element);
            }
        });

        // Return the codes in use.
        return codesInUse;
    }
}
