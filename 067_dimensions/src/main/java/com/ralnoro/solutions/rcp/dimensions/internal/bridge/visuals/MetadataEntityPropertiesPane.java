/*
 * A properties pane for editing the code and localizations of a metadata entity. The constructor
 * forces read-only mode unless the app is in dimension-modeler mode, sets the code transform, and
 * loads the entity's localizations into the table. initialize fills in the code, which always
 * stays non-editable, and makes the name and description fields editable only for mutable
 * entities. Apply and the dirty check both rest on getUpdatedLocalizations, and localizations are
 * written back only when it returns non-null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableMetadataEntityInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.BaseEntityTextValidator;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.StructurallyReadOnlyDimensionFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Implementation of a <CODE>PropertiesPane</CODE> for editing the code and
 * localizations of a <CODE>MetadataEntityInterface</CODE> instance.
 */
@SuppressWarnings("serial")
public class MetadataEntityPropertiesPane extends DefaultPropertiesPane
{		
	/**
	 * Creates a properties pane for the given entity.
	 * 
	 * @param entity - the MetadataEntityInterface instance to edit
	 * @param readOnly - whether the pane is read-only
	 */
	public MetadataEntityPropertiesPane(MetadataEntityInterface entity,
										boolean readOnly) throws OLAPException
	{
		// The effective read-only flag is readOnly OR not a modeler; for example, readOnly false
		// outside modeler mode still gives a read-only pane.
		super(entity, readOnly || !FinanceApp.getInstance().isDimensionModeler(),
			  true);
        setContextNameTransform(MetadataEntityToCodeTransform.getInstance());
		createMetadataGUI();
	}
	
	protected void createMetadataGUI() throws OLAPException
	{
		// An OLAPException while reading localizations propagates out of the constructor.
		Localization[] _l10ns = OLAPUtilities.getLocalizations(getEntity());
		getCodeLocalizationsTablePane().setLocalizations(_l10ns);
	}
	
	protected MetadataEntityInterface getEntity()
	{
		return (MetadataEntityInterface) getContext();
	}
	
	protected void initialize()
	{
		super.initialize();
		MetadataEntityInterface entity = getEntity();
		setCodeValue(MetadataEntityToCodeTransform.getInstance().transform(entity));
		// In read-only mode the editability of the name and description components is left
		// unchanged.
		if(!isReadOnly())
			setNDPComponentsEditable((entity instanceof MutableMetadataEntityInterface));
		// The code text field is locked whatever the read-only state.
		getCodeComponent().getTextComponent().setEditable(false);
        
		//Handle filtering and validation of the CodeComponent.
		BaseEntityTextValidator.configureForCodeOnlyValidation(
			(NameLabelDescriptionPane)getNameDescriptionPane(), entity);
	}
	
	public void onApplyGeneralPane() throws OLAPException
	{
		if(!isGeneralPaneDirty())
			return;
		
		// getUpdatedLocalizations is called again here, after the dirty check already called it.
		Localization[] updatedL10ns = getUpdatedLocalizations();
		if(updatedL10ns != null)
		    OLAPUtilities.setLocalizations(getEntity(), updatedL10ns);
	}
    
	protected boolean isGeneralPaneDirty()
	{
		return getUpdatedLocalizations() != null;
	}
    
	public boolean isDirty()
	{
		return isGeneralPaneDirty();
	}
	
	/**
	 * Dimension types give false. A null dimension gives false. Otherwise the result is whatever
	 * the structurally-read-only filter says. If an OLAPException is thrown, a warning is logged
	 * and the method falls through to return true.
	 */
	protected boolean isStructurallyReadOnly()
	{
		// Dimension types are never structurally read-only
		if(getEntity() instanceof DimensionType)
			return false;
		
		// If the dimension cannot be retrieved, treat the entity as structurally
		// read-only.
		try {
			DimensionInterface dim = OLAPUtilities.getDimension(getEntity());
			if(dim == null)
				return false;

			return StructurallyReadOnlyDimensionFilter.getInstance().isMatch(dim);			
		} catch (OLAPException ex) {
			DimensionsCoreActivator.logWarning(
				this, "An error occurred while retrieving the dimension for the current entity.", ex);
		}
		return true;
	}
	
	public CodeLocalizationsTablePane getCodeLocalizationsTablePane()
	{
		// Throws ClassCastException if the name and description pane is not a
		// CodeLocalizationsTablePane.
		return (CodeLocalizationsTablePane) getNameDescriptionPane();
	}
}
