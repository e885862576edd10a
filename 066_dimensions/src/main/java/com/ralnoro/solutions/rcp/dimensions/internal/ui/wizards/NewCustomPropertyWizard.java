/*
 * Shows one identification page and, on finish, reads its code, name, description and data type
 * and passes them with the current metadata to PropertyUtilities.createProperty. An OLAPException
 * is logged at error level and finish returns false; otherwise finish returns true.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.jface.wizard.Wizard;

/**
 * The Wizard for creating a new Custom Property.
 */
public class NewCustomPropertyWizard extends Wizard {
    
    /**
     * Preference Key for Property Data Type    
     */
    static final String PREF_PROPERTY_DATA_TYPE = 
        "NewPropertyWizard.propertyDataType";
    
    /**
     * The only page; performFinish reads all four values from it.
     */
    private PropertyIdentificationWizardPage _typeIdPage;
    
    /**
     * Creates the New Wizard
     */
    public NewCustomPropertyWizard() {
        setNeedsProgressMonitor(true);   
        
        setWindowTitle(
            Resources.CustomProperty_New_wizard_window_title());
        
        _typeIdPage = new PropertyIdentificationWizardPage();        
        
        addPage(_typeIdPage);
    }
    
    /**
     * Performs the finish operation of this Wizard
     * Creates a new internal Property
     */
    public boolean performFinish() {
        String code = _typeIdPage.getCodeValue();
        String name = _typeIdPage.getNameValue();
        String description = _typeIdPage.getDescriptionValue();
        // The data type is passed on as a Class object, not as a name.
        Class<?> dataType = _typeIdPage.getDataType();

        try {
            // The property goes into whatever metadata DimensionsCore reports as current at the
            // moment Finish is pressed.
            MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
            PropertyUtilities.createProperty(metadata, code, name, 
                description, dataType);
        } catch (OLAPException ex) {
            DimensionsUIActivator.getDefault().logException(
                LogLevel.ERROR, this, ex);
            // Returning false tells JFace not to close the wizard, so the user can correct the
            // input and try again.
            return false;
        }
        return true;
    }
}
