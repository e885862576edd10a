/*
 * Runs a group of child code tasks at the same time, one thread each, and presents the group as a
 * single task. execute starts a thread per child through a private Runnable that records the
 * child's failure as a CodeExecutionException. It then joins every thread and rethrows the first
 * recorded failure, in the order the children were added. dump, getLogList and writeCode visit the
 * children in that same order. The thread and waiter lists are rebuilt on each execute call.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParrallelCodeTask extends SASCodeTask {

	public ParrallelCodeTask(String progressMessage) {
		super(progressMessage);
	}

	public void add(SASCodeTask task) {
		taskList.add(task);
	}

	/**
	 * Reports the number of children rather than the base class's 1.
	 */
	public int getConcurrentTaskCount() {
		return taskList.size();
	}

	public void execute() throws CodeExecutionException {
		this.taskWaiters = new ArrayList();
		this.taskThreads = new ArrayList();
		int numTasks = this.taskList.size();

		acquireResources(numTasks);
		try {
			// Create the threads
			for (Iterator it = this.taskList.iterator(); it.hasNext();) {
				SASCodeTask task = (SASCodeTask) it.next();
				ParrallelTaskWaiter waiter = new ParrallelTaskWaiter(task);
				Thread t = new Thread(waiter);

				this.taskWaiters.add(waiter);
				this.taskThreads.add(t);
				t.start();
				try {
					// Starts are staggered by one second per child. An interrupt during the pause
					// is only logged, and the loop goes on starting threads.
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					log.error(ex);
				}
			}
			// Wait for all of the threads
			for (Iterator it = this.taskThreads.iterator(); it.hasNext();) {
				Thread t = (Thread) it.next();
				try {
					// If this wait is interrupted, execute stops at once with a
					// CodeExecutionException, and the threads after this one in the list are not
					// joined.
					t.join();
				} catch (InterruptedException ex) {
					throw new CodeExecutionException(Resources
							.getString("ParallelCodeTask.Interruped.txt"), ex);
				}
			}
			// Check for Exceptions
			for (Iterator it = this.taskWaiters.iterator(); it.hasNext();) {
				// Failures are checked only after every thread has been joined. If several
				// children failed, the earliest-added one is thrown, and the others appear only in
				// the log.
				ParrallelTaskWaiter waiter = (ParrallelTaskWaiter) it.next();
				Exception ex = waiter.getException();
				if (ex != null)
					throw waiter.getException();
			}
		} finally {
			try {
				// Runs on both the success and the failure paths. Any exception it throws is
				// discarded, so it cannot replace the task's own exception.
				releaseResources();
			} catch (Exception ex) {
			}
		}
	}

	public void dump() {
		for (Iterator it = this.taskList.iterator(); it.hasNext();) {
			SASCodeTask task = (SASCodeTask) it.next();
			task.dump();
		}
	}

	public ArrayList getLogList() {
		ArrayList logList = new ArrayList();

		for (Iterator it = this.taskList.iterator(); it.hasNext();) {
			SASCodeTask task = (SASCodeTask) it.next();
			logList.addAll(task.getLogList());
		}

		return logList;
	}

	public void writeCode(SasWorkspaceService service, String folder, String filename)
			throws ProfitabilityManagementException {
		int i = 1;
		String taskFilename = filename;
		for (Iterator it = this.taskList.iterator(); it.hasNext();) {
			SASCodeTask task = (SASCodeTask) it.next();
			// A suffix is added only when there is more than one child. For example, "run" with
			// three children gives "run_P1", "run_P2" and "run_P3", while a single child keeps
			// "run".
			if (taskList.size() > 1)
				taskFilename = filename + "_P" + Integer.toString(i);
			task.writeCode(service, folder, taskFilename);
			i++;
		}

	}

	private void acquireResources(int numTasks) {
	}

	private void releaseResources() {
	}

	private class ParrallelTaskWaiter implements Runnable {

		public ParrallelTaskWaiter(SASCodeTask task) {
			this.task = task;
		}

		/**
		 * Only ProfitabilityManagementException is caught. A runtime exception ends the thread
		 * with ex still null, so execute reports no failure for that child.
		 */
		public void run() {
			try {
				this.task.execute();
			} catch (ProfitabilityManagementException e) {
				log.error(e);
				// Other ProfitabilityManagementException types are wrapped so execute reports
				// that task as failed.
				if (e instanceof CodeExecutionException)
					this.ex = (CodeExecutionException) e;
				else
					this.ex = new CodeExecutionException(e.getMessage(), e);
			}
		}

		public CodeExecutionException getException() {
			return this.ex;
		}

		private SASCodeTask task;
		private CodeExecutionException ex;
	}

	private ArrayList taskList = new ArrayList();
	private ArrayList taskThreads;
	private ArrayList taskWaiters;
	private static final Log log = LogFactory
			.getLog(ParrallelCodeTask.class);

}
