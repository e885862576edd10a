/*
 * Common base for import, calculate and export tasks run by an Operation. The static create
 * factory reads the Type attribute of a task element and builds the matching subclass, and each
 * subclass implements execute. Tasks use the Operation for server access, cancel state and the
 * operation summary. They report progress by storing the latest message and passing it to the
 * registered listeners, and testCancel uses that stored message when it throws.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary;
import com.ralnoro.solutions.profitability.common.core.exceptions.OperationCanceledException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IProgressListener;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.dom.DOMElement;

public abstract class BaseTask  {

	/**
	 * These codes are matched against the Type attribute in create, ignoring case; TYPE_UNKNOWN
	 * marks a value that matched none of them.
	 */
	public static final int TYPE_IMPORT = 0;
	public static final int TYPE_CALCULATE = 1;
	public static final int TYPE_EXPORT = 2;
	public static final int TYPE_UNKNOWN = -1;

	private ArrayList progressListeners =  new ArrayList();
	protected ArrayList logList = new ArrayList();
	
	protected Model model;
	int type;
	protected KeyLookups lookups;
	protected DOMElement taskElement;
	
	protected String progress = "";
	
	protected String strConfig;
	
	protected Operation op;
    
    protected OperationSummary opSummary = null;
	
    private static final Log log = LogFactory.getLog(BaseTask.class);
    
	public IServer getServer() {
		return op.getServer();
	}

	public Model getModel() {
		return model;
	}

    /**
     * The lookups are built on the first call and reused after that. The model must already be
     * set, because a null model throws IllegalStateException.
     */
    public KeyLookups getKeyLookups () {
    	if (lookups == null) {
    		if (model == null) {
    			throw new IllegalStateException (Resources.getString("BaseTask.Error.NullModel.txt"));
    		}
    		lookups = new KeyLookups(model, getServer());
    	}
    		return lookups;
    }
    
    /**
     * Create a new task
     * @param op the operation creating the new task
     * @param taskElement the task XML element
     * @return a subclass of BaseTask
     * @throws ProfitabilityManagementException
     */
    public static BaseTask create(Operation op, DOMElement taskElement) throws ProfitabilityManagementException {
        // Type starts as unknown, so an unrecognised value falls through to the exception at the
        // end. A missing attribute gives null, and the catch below turns the resulting
        // NullPointerException into the same error.
        int type = TYPE_UNKNOWN;
        try {
            String typeString = taskElement.attributeValue("Type");
            if (typeString.equalsIgnoreCase("import")) {
                type = BaseTask.TYPE_IMPORT;
            } else if (typeString.equalsIgnoreCase("calculate")) {
                type = BaseTask.TYPE_CALCULATE;
            } else if (typeString.equalsIgnoreCase("export")) {
                type = BaseTask.TYPE_EXPORT;
            }
        } catch (Exception ex) {
            log.error(ex);
            throw new ProfitabilityManagementException (Resources.getString("BaseTask.Error.InvalidTaskType.txt"));
        }
        if (type == BaseTask.TYPE_EXPORT) {
            return new ExportTask(op, taskElement);
        } else if (type == BaseTask.TYPE_IMPORT) {
            return new ImportTask(op, taskElement);
        } else if (type == BaseTask.TYPE_CALCULATE) {
            return new CalculateTask(op, taskElement);
        }
        throw new ProfitabilityManagementException(Resources.getString("BaseTask.Error.InvalidTaskType.txt"));        
    }
	

    /**
     * The operation must be non-null, because its summary is read once here and kept in opSummary
     * for the subclass to use.
     */
    public BaseTask(Operation op, int type) {
    	this.op = op;
        this.type = type;
        opSummary = op.getOperationSummary();
    }

	/**
	 * Add a progress listener
	 * @param listener
	 */
	public void addProgressListener (IProgressListener listener) {
		progressListeners.add(listener);
	}
	
	protected void fireProgress(String message) {
		// The message is stored before the listeners are told, so a later testCancel reports the
		// step that was in progress.
		progress = message;
		Iterator iListener = progressListeners.iterator();
		while (iListener.hasNext()) {
			IProgressListener listener = (IProgressListener)iListener.next();
			listener.progress(message);
		}
	}
	
	protected void testCancel() throws OperationCanceledException {
		if (op.isCanceled()) {
			throw new OperationCanceledException (progress);
		}
	}

	
	public abstract boolean execute() throws ProfitabilityManagementException;
	public abstract String getTaskFinishedString();
	/**
	 * Subclasses may replace this list; CalculateTask assigns the log list of its calculation to
	 * it.
	 */
	public ArrayList getLogList() { return logList; }
}
