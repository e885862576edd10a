package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.ObjectFactory;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.deploy.util.DeployPluginLoader;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.Workspace;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class Dispatcher extends BatchDriver
{

	private String	_lastStatus	= "OK";
	
	private String _lastMessage	= "";
	
	/** A reference to the OMR Adapter. */
	private OMRAdapter	_omr = null;
	
	private BaseModel		_baseModel	= null;
	
	private static HashMap	_jarsFromVJR = new HashMap();
	
	/**
	 * Erases an IT Data Mart, including all of its Physical tables
	 * 
	 * @param itdmID The Metadata object ID of the ITDataMart to erase
	 * @param codePath The path to save the SAS code to
	 */
	public void eraseITDM( final String itdmID, final String codePath )  
	{
		reportUsedMemory();
		// Start as failed; only a path that completes sets "OK", so any exception caught below
		// leaves the status at "BAD".
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITDataMart itDM = _findITDataMart(itdmID);
			if( itDM == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", itdmID);
			}
			else
			{
				String msg = "";
			
				boolean		success;
				
				// First, generate the SAS code that we are going to use to delete everything
				final ITDelete dmDelete = new ITDelete( _omr, itDM );
				// The SAS code is written to codePath before any metadata is removed. If the
				// directory step fails, nothing is saved and the metadata stays untouched.
				success = dmDelete.eraseDataMartPhysicalDirectories(true);
				if( success )
				{
					SASCode = dmDelete.getSASCode();
				
					// Save the code to a file
					_saveSASCodeToFile( SASCode, codePath );
					
					// Let's erase the Metadata now
					success = _deleteITDataMartMetadata( _omr, itDM );
					if( success )
					{
						msg = Message.format(RB.getResources(), "Dispatcher.Note.ITDMEraseSuccess.fmt",
								itDM.getName() );
					}
					else
					{
						msg = Message.format(RB.getResources(), "Dispatcher.Error.ITDMEraseFailed.fmt",
								itDM.getName() );
					}						
				}
				
				// success holds the result of whichever step ran last: the directory erase, or the
				// metadata delete when the erase succeeded.
				if( success )
				{
					_lastStatus = "OK";
				}
				
				// The messages gathered by ITDelete always replace _lastMessage here, and any
				// summary line is put in front of them.
				_lastMessage = dmDelete.getMessages();
					
				if( msg.length() > 0 )
				{
					_lastMessage = msg + "\n" + _lastMessage;
				}
			}
		}
		catch( final PathCreationException e )
		{
			_lastMessage = Message.format( RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath );
			e.printStackTrace();
		} 
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		// Cleanup runs after both catch blocks, so the adapter and model are disposed whether the
		// operation succeeded, failed or threw. The adapter is disposed before the model it was
		// built on.
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		// The fields are nulled so a later call cannot reach disposed objects.
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
	}
	
	/**
	 * Deletes the metadata of a table.
	 * 
	 * @param tableID Metadata object ID of the table to delete
	 */
	public void deleteTable( final String tableID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			// _findTable returns null for a null ID or one not 17 characters long, which is
			// reported as an invalid ID.
			final IPhysicalTable table = _findTable( tableID );
			if( table == null )
			{
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.InvalidTableID.fmt", tableID );			
			}
			else
			{
				final ITDelete tblDelete = new ITDelete( _omr, table );
				final boolean success = tblDelete.eraseTableMetadata();
				if( success )
				{
					_lastStatus = "OK";
				}
				_lastMessage = tblDelete.getMessages();
			}
		} 
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
			
		_omr = null;
		_baseModel = null;
			
		reportUsedMemory();
	}
	
	
	/**
	 * Deletes an IT Data Mart Object and all of the data below the object.
	 * <p>
	 * 
	 * @param objectID Metadata object ID of the object to delete
	 */
	public void deleteITDM( final String objectID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITDataMart itDM = _findITDataMart(objectID);
			if( itDM == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", objectID);
			}
			else
			{
				if( _deleteITDataMartMetadata( _omr, itDM ) )
				{
					_lastMessage = Message.format(RB.getResources(), "Dispatcher.Note.ITDMDeleteSuccess.fmt",
							itDM.getName() );
				}
				else
				{
					_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.ITDMDeleteFailed.fmt",
							itDM.getName() );
				}
				
				// "OK" is set even when the metadata delete fails. The status only says the data
				// mart was found, and the success or failure is carried in _lastMessage.
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
	}
	
	/**
	 * Deletes an Folder Object and all of the objects below the folder.
	 * <p>
	 * 
	 * @param folderID Metadata object ID of the folder to be deleted
	 */
	public void deleteFolder( final String folderID )
	{
		// Assume we will fail, later if we don't, we'll
		// overwrite the status with OK
				
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final Tree tree = _findFolder( folderID );
			BaseFolder folder = null;
			if( tree != null )
			{
				// The folder ID, or the default IT Data Mart folder when the ID is not 17
				// characters long, is turned into a model object. A null tree is reported as an
				// invalid folder ID.
				folder = (BaseFolder)_omr.acquireObject( tree );
			}
			
			if( folder == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFolderID.fmt", folderID );
			}
			else
			{
				folder.deleteFromOMR( _omr );
				// Deleting only updates the model; nothing is written to the metadata server until
				// save() is called.
				_omr.save();
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
			
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
	}
	
	/**
	 * Deletes a Formula
	 * <p>
	 * 
	 * @param formulaID Metadata object ID of the formula to be deleted
	 */
	public void deleteFormula( final String formulaID )
	{
		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter( _baseModel, _factory, this.getClass().getName() );
			
			final ITFormula formula = _findFormula( formulaID );
			
			if( formula == null )
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidFormulaID.fmt", formulaID );
			}
			else
			{
				// As with folders, the delete takes effect only once _omr.save() succeeds.
				formula.deleteFromOMR( _omr );
				_omr.save();
				_lastStatus = "OK";
			}
		}
		catch( final Exception e )
		{
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} 
		
		
		if( _omr != null )
		{
			_omr.dispose();
		}
		if( _baseModel != null )
		{
			_baseModel.dispose();
		}
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
	}
	

	// *******************************
	//     Methods used internally
	// *******************************
	
	/**
	 * Determines the directories in which to search for plugins, and
	 * initialize them.
	 *
	 * <p>
	 *
	 * The workspace plugins directory, the launch configuration directory
	 * and an optional directory given by the <b>AddPluginDir</b> property
	 * are searched.
	 *
	 * @return false if a plugin directory is invalid
	 */
	@SuppressWarnings("deprecation")
	private boolean _initializePlugins()
	{
		try
		{
			final ArrayList<String> lPluginDirs = new ArrayList<String>();
			final String pluginsDir = Workspace.getWorkspace().getPluginsDir();
			
			if (pluginsDir != null)
			{
				lPluginDirs.add( pluginsDir );
			}
			
			// This property is added even when it is unset, so the list may hold a null entry.
			lPluginDirs.add(System.getProperty("tkj.app.launch.config"));
			
			
			//Add additional plugin directory specified in property
			String sAdditionalPluginDir = System.getProperty("AddPluginDir");
			if (sAdditionalPluginDir != null) {
				lPluginDirs.add(sAdditionalPluginDir);
			}
			
			final DeployPluginLoader plLoader = new DeployPluginLoader( lPluginDirs );
			// The loader is registered with the workspace and with ObjectFactory only after its
			// plugins have loaded. If a directory is invalid, neither registration happens.
			plLoader.initializePlugins( _jarsFromVJR);
			Workspace.getWorkspace().setPluginLoader( plLoader );
			ObjectFactory.initializePlugins( plLoader );
		}
		catch( InvalidPluginDirectoryException e )
		{
			_lastMessage = e.getMessage();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns a loaded server only when the table's library has exactly one server. Zero or
	 * several servers, or a metadata error, give null; errors also set _lastMessage.
	 */
	private IServer _getServerForTable( final BasePhysicalTable _table )
	{
		final IServer[] 	serverArray = _table.getLibrary().getServers();
		String			serverName = null;
		IServer			server = null;

		if( serverArray.length == 1 )
		{
			try
			{
				serverName = serverArray[0].getName();
			
				final ServerContext thisServer = ITMSDataUtil.getServerContext( _omr.getOMRStore(), serverName );
				server = _baseModel.getObjectFactory().createServer( thisServer.getId() );
				server.loadFromOMR( _omr );
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			} 
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
		}
		return server;
	}
	
	private ICodeSegment _getNewCodeSegment( final IServer server )
	{
		ICodeSegment codeSeg = null;
		final CodeGenerationEnvironment cg = new CodeGenerationEnvironment( server );
		codeSeg = ( cg.createNewCodeSegment( server ) );
		return codeSeg;
	}
	
	/**
	 * Finds the folder with the given ID, or the default IT Data Mart
	 * folder when no valid ID is given.
	 */
	private Tree _findFolder( final String folderID ) throws RemoteException, ServiceException, MdException
	{
		Tree _folder = null;
		
		// Every _find method takes an ID of exactly 17 characters as a valid metadata object ID.
		// Here any other value, including null, falls back to the default folder instead of
		// failing.
		if( folderID != null && folderID.length() == 17 )
		{
			_folder = (Tree)_omr.acquireOMRObject( folderID, "Tree" );
		}
		else
		{
			_folder = _findITDataMartDefaultFolder();
		}
		return _folder;
	}
	
	private Tree _findITDataMartDefaultFolder() throws RemoteException, ServiceException, MdException
	{
		return ITMSDataUtil.getDefaultLocationFor( _omr, "ITMS:ITDataMarts" );
	}
	
	private Tree _findSharedFormulaDefaultFolder() throws RemoteException, ServiceException, MdException
	{
		return ITMSDataUtil.getDefaultLocationFor( _omr, "ITMS:SharedITFormulas" );
	}
	
	/**
	 * Looks in the model cache first. On a cache miss it loads the step and builds the model, and
	 * reports "OK" only in that case. A cached hit returns with the status still "BAD", and errors
	 * return null with _lastMessage set.
	 */
	private AggregationTransformationModel _findAggTransform( final String transformID )
	{
		_lastStatus = "BAD";
		
		if( transformID != null && transformID.length() == 17 )
		{
			try
			{
				AggregationTransformationModel aggXform = (AggregationTransformationModel)_baseModel.getObject( transformID );
				if( aggXform != null )
				{
					return aggXform;
				}
				
				final TransformationStep xformStep = (TransformationStep)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr,
						transformID, "TransformationStep" );
				aggXform = new AggregationTransformationModel( transformID, _baseModel );
				
				// A step with no activities cannot be loaded as a model, so it is reported as
				// having no activity.
				final List activities = xformStep.getActivities( true );
				if( activities != null && activities.size() != 0 )
				{
					// Load the targets of the first activity before loading the model
					final TransformationActivity ta = (TransformationActivity)activities.get( 0 );
					// The first activity's targets are loaded before loadFromOMR runs.
					ta.getTransformationTargets( true );
					aggXform.loadFromOMR( _omr );
					_lastStatus = "OK";
					return aggXform;
				}
				
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoActivity.fmt", transformID );
				return null;
			}
			catch( final NullPointerException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final SecurityException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalArgumentException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Same lookup pattern as _findAggTransform, except the concrete model class is resolved at run
	 * time through the step's type and its adapter.
	 */
	private AbstractStagingTransformationModel _findStagingTransform( final String transformID )
	{
		_lastStatus = "BAD";
		
		if( transformID != null && transformID.length() == 17 )
		{
			try
			{
				AbstractStagingTransformationModel stgXform = (AbstractStagingTransformationModel)_baseModel.getObject( transformID );
				if( stgXform != null )
				{
					return stgXform;
				}
				
				final TransformationStep xformStep = (TransformationStep)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr,
						transformID, "TransformationStep" );
				
				// The "Class" property holds the transformation type class name
				final List _properties = xformStep.getProperties();
				final Iterator it = _properties.iterator();
				boolean _foundClass = false;
				String className = null;
				// Stops at the first property named "Class"; any later property with the same name
				// is ignored.
				while( it.hasNext() && !_foundClass )
				{
					final Property thisProperty = (Property)it.next();
					if( thisProperty.getName().compareTo( "Class" ) == 0 )
					{
						className = thisProperty.getDefaultValue();
						_foundClass = true;
					}
				}
				
				if( !_foundClass )
				{
					_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoStagingTransformation.fmt",
							transformID );
					return null;
				}
				
				// The type names the adapter, which names the staging transformation model class
				final Class thisClass = Class.forName( className );
				// The class must have a public no-arg constructor and extend
				// AbstractStagingTransformationType, or this throws or fails the cast.
				final AbstractStagingTransformationType thisType = (AbstractStagingTransformationType)thisClass.newInstance();
				final String thisAdapter = thisType.getAdapterKey();
				final Adapter _adapter = new Adapter( _omr, thisAdapter, _baseModel );
				final Class myClass = Class.forName( _adapter.getITMSStagingTransformationClass() );
				// The staging model class must declare a public (String, IModel) constructor; the
				// arguments are the step ID and the current model.
				final Constructor stagingXformConstructor = myClass.getConstructor( String.class, IModel.class );
				stgXform = (AbstractStagingTransformationModel)stagingXformConstructor.newInstance( transformID,
						_baseModel );
				
				final List activities = xformStep.getActivities( true );
				if( activities != null && activities.size() != 0 )
				{
					final TransformationActivity ta = (TransformationActivity)activities.get( 0 );
					ta.getTransformationTargets( true );
					stgXform.loadFromOMR( _omr );
					_lastStatus = "OK";
					return stgXform;
				}
				
				_lastMessage = Message.format( RB.getResources(), "Dispatcher.Error.NoActivity.fmt", transformID );
				return null;
			}
			catch( final NullPointerException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final ClassNotFoundException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final InstantiationException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalAccessException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final SecurityException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final NoSuchMethodException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final IllegalArgumentException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final InvocationTargetException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final RemoteException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			catch( final MdException e )
			{
				_lastMessage = e.getMessage();
				e.printStackTrace();
			}
			return null;
		}
		return null;
	}
	
	private BaseJob _findJob( final String jobID ) throws RemoteException, ServiceException, MdException
	{
		if( jobID != null && jobID.length() == 17 )
		{
			// The model cache is checked first, so an object already acquired in this session is
			// reused rather than loaded again.
			BaseJob job = (BaseJob)_baseModel.getObject( jobID );
			if( job == null )
			{
				final Job oJob = (Job)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, jobID, "Job" );
				job = (BaseJob)_omr.acquireObject( oJob );
			}
			return job;
		}
		return null;
	}
	
	private ITDataMart _findITDataMart( final String dmID ) throws RemoteException, ServiceException, MdException
	{
		ITDataMart dm = null;
		
		if( dmID != null && dmID.length() == 17 )
		{
			dm = (ITDataMart)_baseModel.getObject( dmID );
			if( dm == null )
			{
				final Group g = (Group)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, dmID, "Group"  );
				dm = (ITDataMart)_omr.acquireObject( g );
			}
		}
		return dm;
	}
	
	private DetailTable  _findDetailTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		DetailTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			// A cached table of a different subclass does not count as a hit. The table is then
			// loaded again, and the cast below throws ClassCastException if the acquired object is
			// not a DetailTable.
			if( bt != null && bt instanceof DetailTable )
			{
				_table =  (DetailTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (DetailTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	
	private StagedTable  _findStagedTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		StagedTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( bt != null && bt instanceof StagedTable )
			{
				_table =  (StagedTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (StagedTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	
	private SummaryTable _findSummaryTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		SummaryTable _table = null;
		if( tableID != null && tableID.length() == 17 )
		{
			final BasePhysicalTable bt = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( bt != null && bt instanceof SummaryTable )
			{
				_table =  (SummaryTable)bt;
			}
			else
			{
				final PhysicalTable t = (PhysicalTable)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable"  );
				if( t != null )
				{
					_table = (SummaryTable)_omr.acquireObject( t );
				}
			}				
		}
		return _table;
	}
	

	private BasePhysicalTable _findTable( final String tableID ) throws RemoteException, ServiceException, MdException
	{
		BasePhysicalTable _table = null;
		
		if( tableID != null && tableID.length() == 17 )
		{
			_table = (BasePhysicalTable)_baseModel.getObject( tableID );
			if( _table == null )
			{
				_table = new BasePhysicalTable( tableID, _baseModel );
				ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, tableID, "PhysicalTable" );
				_table.loadFromOMR( _omr );
			}			
		}
		return _table;
	}
	
	private ITTemplateTable _findTemplateTable( final String adapterKey, final String tableName ) throws RemoteException, ServiceException, MdException
	{
		ITTemplateTable _table = null;
		
		final Adapter thisAdapter = new Adapter( _omr, adapterKey, _baseModel );
		// A constructor never returns null, so this test always passes.
		if( thisAdapter != null )
		{
			_table = thisAdapter.findTemplateTable( tableName );
		}
		return _table;
	}
	
	private BaseLibrary _findLibrary( final String libID ) throws RemoteException, ServiceException, MdException
	{
		BaseLibrary _lib = null;
		
		if( libID != null && libID.length() == 17 )
		{
			_lib = (BaseLibrary)_baseModel.getObject( libID );
			if( _lib == null )
			{
				_lib = new BaseLibrary( libID, _baseModel );
				ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, libID, "SASLibrary" );
				_lib.loadFromOMR( _omr );
			}
			else
			{
				// A cached library with no directories has its metadata loaded again, presumably
				// so they can be read; the cached object is still the one returned.
				if( _lib.getDirectories().length == 0 )
				{
					ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, libID, "SASLibrary" );
				}
			}
		}
		return _lib;
	}

	
	private ITFormula _findFormula( final String formulaID ) throws RemoteException, ServiceException, MdException
	{
		
		if( formulaID != null && formulaID.length() == 17 )
		{
			ITFormula formula = (ITFormula)_baseModel.getObject( formulaID );
			if( formula == null )
			{
				final Document doc = (Document)ITMSDataUtil.loadOMRObjectById( _baseModel, _omr, formulaID, "Document" );
				formula = (ITFormula)_omr.acquireObject(doc);
			}
			return formula;
		}
		return null;
	}
	

	// **************************************************
	//     Save the SAS Code to a file
	// **************************************************	
	private void _saveSASCodeToFile( final String SASCode, final String codePath ) throws PathCreationException
	{
		PrintWriter codeOut;
		
		try
		{
			// Any existing file at codePath is overwritten. An I/O failure is turned into
			// PathCreationException so that eraseITDM reports the code path.
			codeOut = new PrintWriter( new FileWriter( codePath ), true );
   			codeOut.write( SASCode );
	   		codeOut.close();
		}
		catch( final IOException e )
		{
			e.printStackTrace();
			throw new PathCreationException( e.getMessage() );
		}
	}
	
	
}
