/*
 * Exports one dimension to a SAS library through a one-page wizard. The constructor creates and
 * loads the library selector and places it above two include checkboxes. On Finish, performFinish
 * runs finish on a forked, non-cancelable progress thread. finish turns the controls into
 * ETLOptions, calls DimensionExportManagerDelegate.export and writes the status into a one-element
 * array. performFinish then keeps that status for getMetadataETLStatusDTO once the run ends
 * without an exception.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.client.ETLOptions;
import com.ralnoro.solutions.etl.metadata.client.DimensionExportManagerDelegate;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.ETLCopyOptionsControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.SASLibrarySelector;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;

/**
 * Wizard that exports a dimension to a selected SAS library
 */
public class ExportDimensionWizard extends Wizard 
{
	 /**
	  * Loaded in the constructor so the page lists libraries when it first shows; finish uses only
	  * the first selected entry.
	  */
	 private SASLibrarySelector 		_librarySelector;
	 private ETLCopyOptionsControl 		_optionsControl;
	 private DimensionInterface 		_dimension;
	 /**
	  * Status returned by the export; it stays null until performFinish stores a value from the
	  * result array.
	  */
	 private MetadataETLStatusDTO	 	_statusDTO;
	 
	 //--------------------------------------------------------------
	 public ExportDimensionWizard(DimensionInterface dimension) 
	 {
		 // A null dimension fails here at construction, not later on the worker thread, where
		 // finish reads its code and id.
		 Assert.isNotNull( dimension );
		 
		 this._dimension = dimension;
		 // Needed so that getContainer().run in performFinish can show a progress bar while the
		 // export runs.
		 this.setNeedsProgressMonitor(true);
		 this.setWindowTitle( Resources.Dimension_ETLExport_window_title() );
			
		 this._optionsControl = new ETLCopyOptionsControl( Resources.Dimension_ETLExport_SecuritySettings_checkbox_label(), 
				 										   Resources.Dimension_ETLExport_Users_checkbox_label() );
	        
		 this._librarySelector = new SASLibrarySelector(false);
	     // Fills the selector before the page is built, so the list is ready before finish reads
	     // the selection.
	     this._librarySelector.load();		
	     
	     // a single "options" wizard page containing a selection control and an options control
	     CompositeControlWizardPage page = new CompositeControlWizardPage("options");
	     CompositeControl cc = page.getCompositeControl();
	     ((GridLayout)cc.getLayout()).verticalSpacing = 12;
	     CompositeControl c = new CompositeControl();
	     c.add( new LabelControl( Resources.Dimension_ETLExport_SASLibrary_control_label() ) );
	     c.add( this._librarySelector );
	     cc.add(c);
	     
	     c = new CompositeControl();
	     ((GridLayout)c.getLayout()).verticalSpacing = 6;
	     c.add(this._optionsControl);
	     ((GridData)c.getLayoutData()).grabExcessVerticalSpace = false;
	     ((GridData)c.getLayoutData()).verticalAlignment = SWT.TOP;
	     cc.add(c);
	     
	     page.setTitle( Resources.Dimension_ETLExport_window_title() );
	     page.setDescription( Resources.Dimension_ETLExport_description_txt() );
	     page.setHelpContext("wizexportdimension");
	     this.addPage(page);
	 }
	 
	 //--------------------------------------------------------------
	 public boolean performFinish() 
	 {
		 // A one-element array lets the anonymous runnable, which can only capture final locals,
		 // hand the status back from the worker thread.
		 final MetadataETLStatusDTO[] result = new MetadataETLStatusDTO[1];
		 
	     try 
	     {
	    	 IRunnableWithProgress runnable = new IRunnableWithProgress() 
	    	 {
		          public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException 
		          {
		        	  finish(monitor, result );
                  }
             };
             
             // fork true runs finish off the UI thread; cancelable false means an export cannot be
             // stopped once started. The call blocks until finish returns and rethrows any
             // InvocationTargetException it raised.
             this.getContainer().run(true, false, runnable);
         } 
	     catch (Exception ex) 
	     {
	          // Every failure is reported here, including the wrapped ETLException; returning
	          // false tells JFace to keep the wizard open.
	          SolutionsCommonsUIUtils.handleException(this,  Resources.Export_Dimension_error_unknown_txt(), ex);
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

     //------------------------------------------------------------------------
     void finish(IProgressMonitor monitor, MetadataETLStatusDTO[] result) throws InvocationTargetException
     {
    	 // With no library selected, finish returns before starting a task, so result[0] stays
    	 // null and no export is made.
    	 String[] selLibraries = _librarySelector.getSelectedLibraries();
    	 if ( selLibraries.length==0 )
    		 return; // no library selected!
    	 
    	 ETLOptions options = new ETLOptions();
    	 options.setExportLibrary( selLibraries[0] );
    	 options.setSecurityIncludeStatus(_optionsControl.isSecuritySettingsSelected() );
    	 options.setUserIncludeStatus    (_optionsControl.isUsersSelected() );
    	 
    	 // -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate bar because the service
    	 // reports no steps.
    	 monitor.beginTask(Resources.Dimension_ETLExport_ProgressMessage_fmt_txt( DimensionCoreUtils.getCode(this._dimension)), -1 );
    	 // start the export
    	 try 
         {
    		 DimensionExportManagerDelegate service = new DimensionExportManagerDelegate();
    		 
    		 // The export uses the dimension id, the options built above and the current security
    		 // context; the call blocks the worker thread until the service returns.
    		 result[0] = service.export(OLAPUtilities.getId(_dimension), options, WIPUtilities.getSecurityContext() );
         }
    	 catch (ETLException ex) 
         {
             // ETLException and unchecked exceptions are both wrapped in
             // InvocationTargetException, the form IRunnableContext.run passes on, so
             // performFinish handles them in one catch.
             throw new InvocationTargetException(ex);
         }
    	 catch (RuntimeException ex) 
         {
             throw new InvocationTargetException(ex);
         }
         monitor.done();
     }	 
}
