/*
 * Loads one dimension through a one-page wizard that offers only include options. Currency
 * dimensions get an extra checkbox for the NONE member. performFinish runs finish on a forked,
 * non-cancelable progress thread. finish builds ETLOptions from the checkboxes and calls
 * DimensionImportManagerDelegate.load. The returned status passes back through a one-element array
 * and is then exposed by getMetadataETLStatusDTO.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.client.ETLOptions;
import com.ralnoro.solutions.etl.metadata.client.DimensionImportManagerDelegate;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.ETLCopyOptionsControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;

/**
 * Wizard that loads a dimension
 */
public class LoadDimensionWizard extends Wizard 
{
	private ETLCopyOptionsControl 	_optionsControl;
	/**
	 * Created only for currency dimensions and null for all others; finish checks it before
	 * reading it.
	 */
	private ButtonControl 			_noneCurrencyOption;
	private DimensionInterface 		_dimension;
	/**
	 * Stays null until performFinish stores a value from the result array.
	 */
	private MetadataETLStatusDTO 	_statusDTO;
	
	//--------------------------------------------------------------
	public LoadDimensionWizard(DimensionInterface dimension) 
	{
		// A null dimension fails at construction rather than inside the background task.
		Assert.isNotNull( dimension );
		
		this._dimension = dimension;
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle( Resources.Dimension_ETLLoad_window_title() );
		
		this._optionsControl = new ETLCopyOptionsControl( Resources.Dimension_ETLLoad_SecuritySettings_checkbox_label(), 
				 										   Resources.Dimension_ETLLoad_Users_checkbox_label() );
		
	    // a single "options" wizard page containing an options control
	    CompositeControlWizardPage page = new CompositeControlWizardPage("options");
	    CompositeControl cc = page.getCompositeControl();
	    ((GridLayout)cc.getLayout()).verticalSpacing = 12;
	    
	    // The dimension type decides the extra checkbox at construction, so later changes to the
	    // dimension do not affect the page.
	    if ( OLAPUtilities.getDimensionType(dimension).isCurrency() )
	    {
	    	this._noneCurrencyOption = new ButtonControl(SWT.CHECK, Resources.Dimension_ETLLoad_NONEMember_checkbox_label(), false);
	    	// The checkbox is added into the options control, so it appears in the same group as
	    	// the security and users options.
	    	this._optionsControl.add( this._noneCurrencyOption );
	    }
	    
	    cc.add( this._optionsControl );
	     
	    page.setTitle( com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getWizardLoadDimensionTitle() );
	    page.setDescription( com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getWizardLoadDimensionPageIntroDescrTxt() );
	    page.setHelpContext("wizloaddimension");
	    this.addPage(page);
	}
	
	//--------------------------------------------------------------
	public boolean performFinish() 
	{
		// A one-element array carries the status out of the anonymous runnable, which can only
		// capture final locals.
		final MetadataETLStatusDTO[] result = new MetadataETLStatusDTO[1];
		
		try 
	    {
			IRunnableWithProgress runnable = new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException 
				{
					finish(monitor, result);
		        }
		    };
		            
		    // The load runs off the UI thread and cannot be cancelled; this call blocks until
		    // finish returns or throws.
		    this.getContainer().run(true, false, runnable);
	    } 
		catch (Exception ex) 
	    {
			// Any failure, including the wrapped ETLException, is reported here; returning false
			// keeps the wizard open.
			SolutionsCommonsUIUtils.handleException(this,  Resources.Load_Dimension_error_unknown_txt(), ex);
			return false;
	    }

		if ( CollectionUtils.hasValue(result) )
			_statusDTO = result[0];
		
		return true;
	}
	
	//------------------------------------------------------------------------
    public MetadataETLStatusDTO getMetadataETLStatusDTO()
    {
   	 return _statusDTO;
    }
    

    void finish(IProgressMonitor monitor, MetadataETLStatusDTO[] result) throws InvocationTargetException
    {
    	ETLOptions options = new ETLOptions();
    	options.setSecurityIncludeStatus( this._optionsControl.isSecuritySettingsSelected() );
    	options.setUserIncludeStatus	( this._optionsControl.isUsersSelected() );
    	// For non-currency dimensions the NONE-member option is never set on ETLOptions, so its
    	// value is whatever ETLOptions starts with.
    	if ( this._noneCurrencyOption!=null )
    		options.setIncludeNONECurrencyMember( this._noneCurrencyOption.getSelection() );
   	 
    	// -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate bar.
    	monitor.beginTask(Resources.Dimension_ETLLoad_ProgressMessage_fmt_txt( DimensionCoreUtils.getCode(this._dimension)), -1 );
   	 
    	DimensionImportManagerDelegate service = new DimensionImportManagerDelegate();
    	
    	// start the load
    	try 
    	{
    		// Blocks the worker thread until the service returns a status for this dimension id,
    		// these options and the current security context.
    		result[0] = service.load(OLAPUtilities.getId(_dimension), options, WIPUtilities.getSecurityContext() );
    	}
    	catch (ETLException ex) 
    	{
    		// Checked and unchecked failures are wrapped alike so IRunnableContext.run rethrows
    		// them to performFinish.
    		throw new InvocationTargetException(ex);
    	}
    	catch (RuntimeException ex) 
    	{
    		throw new InvocationTargetException(ex);
    	}
    	finally
    	{
    		// In finally, so the task is closed whether the load succeeds or throws.
    		monitor.done();
    	}
    }
}
