/*
 * Runs a batch of tasks described by an XML document against one model. execute parses the XML
 * into a model name and an ordered list of BaseTask objects, loads the model by name, rejects a
 * read-only model, and then runs the tasks in document order. A task that returns false stops the
 * remaining tasks. Log entries from each task are collected in logList. Parse and model-access
 * problems are recorded in the OperationSummary rather than thrown, while exceptions raised by a
 * task reach the caller. cancel notifies registered listeners and sets a flag that is read through
 * isCanceled.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.ICancelListener;
import com.ralnoro.solutions.profitability.common.core.interfaces.IProgressListener;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.dom.DOMElement;
import org.dom4j.io.SAXReader;
import org.w3c.dom.NodeList;

public class Operation
{
	private static final Log log = LogFactory.getLog( Operation.class );

	/**
	 * Taken from the root element's "Model" attribute during parsing.
	 */
	private String modelName;

	/**
	 * Null until execute loads the model or setModel assigns one.
	 */
	private Model model;

	private IServer server;

	public Operation( IServer server )
	{
		this.server = server;
	}

	public void execute( String strXML ) throws ProfitabilityManagementException
	{
		// Runs with no progress listener attached to the tasks.
		execute( strXML, null );
	}

	public void execute( String strXML, IProgressListener listener ) throws ProfitabilityManagementException
	{
		// Both lists are cleared so that they hold only this call's tasks and logs.
		taskList.clear();
		logList.clear();
		// Any parse failure is logged as an error, recorded in the summary, and makes execute do
		// nothing else.
		if ( parseConfigurationXml( strXML ) )
		{
			// Make sure model is accessible
			try
			{
				ModelService modelService = new ModelService( getServer() );
				model = modelService.getModelByName( modelName );
				if ( model != null )
				{
					// Make sure model is not read-only!
					if ( ! model.getReadWriteAccess() )
					{
						// A read-only model is recorded in the summary and no task runs.
						operationSummary.modelNotAccessible( modelName );
						return;
					}
				}
			}
			catch ( ProfitabilityManagementException ex )
			{
				log.error( "Failed to get model by name: " + modelName, ex );
				operationSummary.unexpectedError( ex.getMessage() );
				return;
            }

			// An empty task list only produces a warning; the loop below then does nothing.
			if ( taskList.size() == 0 )
			{
				log.warn( Resources.getString("Operation.Warning.NoTasks.txt" ));
				System.out.println( Resources.getString("Operation.Warning.NoTasks.txt" )); //$NON-NLS-1$
			}

			for ( Iterator iTask = taskList.iterator(); iTask.hasNext(); )
			{
				BaseTask task = (BaseTask) iTask.next();

				// The listener is attached to each task just before it runs.
				if ( listener != null ) task.addProgressListener( listener );
				boolean success = false;
				try
				{
					success = task.execute();

					String taskFinishedMsg = task.getTaskFinishedString();
					log.info( taskFinishedMsg );
					System.out.println( taskFinishedMsg );
				}
				catch ( CodeExecutionException e )
				{
					throw e;
				}
				catch ( ProfitabilityManagementException ex )
				{
					throw ex;
				}
				finally 
				{
					// Runs even when the task throws, so the logs of a failing task are still
					// gathered before the exception propagates.
					logList.addAll( task.getLogList() );
				}
				
				// A false result skips every later task in the list.
				if ( ! success )
				{
					log.error( "Abort operation due to task failure" );
					break;
				}
			}
		}
	}

	public void addCancelListener( ICancelListener listener )
	{
		cancelListeners.add( listener );
	}

	public void cancel()
	{
		// Listeners are told before the flag is set, so they run while isCanceled still reports
		// false.
		for ( Iterator iListener = cancelListeners.iterator(); iListener.hasNext(); )
		{
			ICancelListener listener = (ICancelListener) iListener.next();
			listener.cancel();
		}
		canceled = true;
	}

    public boolean isCanceled() 
    {
        return canceled;
    }

    public void setSuccessfullyCanceled() 
    {
        successfullyCanceled = true;
    }
    
    public boolean getSuccessfullyCanceled() 
    {
        return successfullyCanceled;    }
    
	public IServer getServer()
	{
		return server;
	}

	public Model getModel()
	{
		return model;
	}
	
	public String getModelName()
	{
		return modelName;
	}

	public void setModel( Model model )
	{
		this.model = model;
	}

    public ArrayList getLogList()
    {
        return logList;
    }
    
	private boolean parseConfigurationXml( String strXML )
	{
		try
		{
			StringReader stringInputStream = new StringReader( strXML );
			// Reads the XML into a dom4j DOM document, so standard DOM calls such as
			// getElementsByTagName work on the result.
			SAXReader reader = new SAXReader( DOMDocumentFactory.getInstance() );
			// Do not resolve external entities or load external DTDs
			reader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			reader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			reader.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
			DOMDocument xmlDoc = (DOMDocument) reader.read( stringInputStream );
	       
			modelName = ( (DOMElement) xmlDoc.getRootElement() ).getAttribute( "Model" );

			// getElementsByTagName finds Task elements at any depth, in document order, which sets
			// the order in which the tasks run.
			NodeList taskElements = xmlDoc.getElementsByTagName( "Task" );
			for ( int i = 0; i < taskElements.getLength(); i++ )
			{
				DOMElement taskElement = (DOMElement) taskElements.item( i );
				// BaseTask.create receives this Operation along with the element.
				BaseTask task = BaseTask.create( this, taskElement );
				taskList.add( task );
			}

		}
		catch ( Exception ex )
		{
			log.error( "Unexpected error: " + ex.getMessage(), ex );
			operationSummary.unexpectedError( ex.getMessage() );
			// Tasks created before the failure stay in taskList, but execute returns without
			// running them.
			return false;
		}

		return true;
	}

	public OperationSummary getOperationSummary()
	{
		return operationSummary;
	}
	
	private ArrayList taskList = new ArrayList();
	private ArrayList logList = new ArrayList();
	private boolean canceled = false;
	private boolean successfullyCanceled = false;
	private OperationSummary operationSummary = new OperationSummary();
	/**
	 * Listeners are kept until the Operation is discarded; cancel notifies each of them in the
	 * order they were added.
	 */
	private ArrayList cancelListeners = new ArrayList();
}
