package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.datasynch.StrippedData;
import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * One worker per cpuid of a processor; takes subqueries from the processor's local queue first,
 * then from the shared queue, and waits on the shared mutex when both are empty.
 */
public final class ProcessorThread implements Runnable {

	private Object mutex;

	private Dispatcher dispatcher;

	private ProcessorInfo pi;

	private boolean shutdown;

	private SubQueryQueue queue;

	private int cpuid;

	private boolean disabled;

	public ProcessorThread(Dispatcher dispatcher, ProcessorInfo pi, Object mutex, SubQueryQueue queue, int cpuid) {
		this.dispatcher = dispatcher;
		this.pi = pi;
		this.mutex = mutex;
		this.queue = queue;
		this.cpuid = cpuid;
	}

	public void setShutdown(boolean b) {
		shutdown = b;
	}

	public void setDisabled(boolean b) {
		disabled = b;
	}

	private void waitForSignal() {
		synchronized (mutex) {
			try {
				mutex.wait();

			} catch (InterruptedException e) {
				e.printStackTrace();
				// An interrupt while waiting ends the run loop after the current pass.
				shutdown = true;
			}
		}
	}


	/**
	 * Colocated processors are never treated as dead; a remote one is marked dead once a ping
	 * throws RemoteException, and later calls return true without pinging.
	 */
	boolean deadProcessor() {

		if (pi.isColocated())
			return false;

		if (pi.isDead())
			return true;

		try {
			pi.processor.ping();

			// qp found to be alive
			return false;

		} catch (RemoteException e) {
			pi.setDead(true);
			return true;
		}
	}


	SubQuery getNextSubQuery() {
		// see if there is a sq targeted for this particular qp in its local queue

		SubQuery sq = null;
		if ((sq = pi.getLocalQueue().getFirst()) == null) {
			sq = queue.getFirst();
		}

		return sq;
	}

	boolean containsAllKeys(Set whatItHas, Set whatItNeeds) {
		Iterator iter = whatItNeeds.iterator();

		while (iter.hasNext()) {
			Object key = iter.next();
			if (!whatItHas.contains(key))
				return false;
		}

		return true;
	}


	public void run() {

		while (!shutdown) {			

			SubQuery sq = null;

			// A disabled thread still drains the local queue but never touches the shared queue.
			synchronized (mutex) {
				if ((sq = pi.getLocalQueue().getFirst()) == null
						&& (disabled || (sq = queue.getFirst()) == null)) {
					this.waitForSignal();
					continue;

				} else if (sq == null) {
					continue;
				}
			}

			// attach happens before touch and before the busy count so the subquery is bound to
			// this processor before any work is recorded.
			sq.attach(pi);

			// signal to some monitor that you are alive
			pi.touch();

			boolean failover = false;
			ProcessorResponse response = null;


			try {

				// tell the processor, I am busy
				pi.incrementThreads();

				sq.startData();

				StrippedData strippedData = null;
				ProcessorData dataReference = null;

				// Stripping, both cache updates and updateRemoteKeys run under the pi lock so the
				// stripper's remote-key view matches what the processor returned.
				synchronized (pi) {

					// strip full data set of certain attributes and create a map
					// of data in proposed query
					strippedData = pi.dataStripper().strip(sq.data);
					Map dataCacheUpdateMap = strippedData.getMapForDataCache();
					dataReference = strippedData.getStrippedQueryData();

					// update the processor's data cache; resend the full data
					// if the returned keys do not cover everything the query needs
					Set newKeys = pi.processor.update(dataCacheUpdateMap, dispatcher.vduc().clone());
					Map allData = sq.dispatchedQuery.dataMap;

					// If the processor's returned keys miss any key the query needs, the full data
					// map is sent again.
					if (!containsAllKeys(newKeys, allData.keySet())) {
						newKeys = pi.processor.update(allData, dispatcher.vduc().clone());
					}

					// the Processor returns a ref (Hash set) to dataCache keys
					// in regards to dataCacheUpdateMap
					pi.dataStripper().updateRemoteKeys(newKeys);

				}

				sq.startExecution();
				response = pi.processor.execute(dataReference, sq.request, sq.guid, cpuid);

			} catch (RemoteException x) {
				// A RemoteException may hand the subquery to another node; then it must not be
				// completed here.
				failover = failover(sq);
				response = new ProcessorResponse(x);

			} catch (Exception x) {
				response = new ProcessorResponse(x);

			} finally {

				// On failover the subquery is requeued, so completing it here would report a
				// result twice.
				if (!failover) {
					dispatcher.log("completed " + sq + " in " + this);
					sq.dispatchedQuery.complete(sq.guid, response);
				}

				// tell the processor, idle
				pi.decrementThreads();
				pi.incrementQueriesProcessed();
			}

		}

		dispatcher.log(this + " runner thread terminating");
	}

	@Override
	public String toString() {
		return "cpu#" + cpuid + ",d=" + disabled + " on " + pi;
	}

	/**
	 * Returns true only when this processor is judged dead, in which case this thread stops and
	 * all its work is moved to the shared queue.
	 */
	boolean failover(SubQuery sq) {

		dispatcher.log("failover() " + sq + " in " + this);

		// check whether the blocked call on this qp has returned. If not, wait
		// up to 2 seconds, then ping the qp to see whether it is dead
		boolean remoteQPdied = false;

		remoteQPdied = pi.blockedCallReturned;

		if (!remoteQPdied) {
			try {
				synchronized (pi) {
					// Waits at most 2000 ms for blockedCallReturned to be set by whoever notifies
					// on pi.
					pi.wait(2000);
				}

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			remoteQPdied = pi.blockedCallReturned;
		}

		if (!remoteQPdied)
			remoteQPdied = this.deadProcessor();

		if (remoteQPdied) {

			this.shutdown = true;
			// Reset status and timings so the requeued subquery looks unstarted.
			sq.status = 0;
			sq.setStartTime(-1);
			sq.setFinishTime(-1);
			sq.setDataTime(-1);
			dispatcher.log("Failover " + sq + " to another node");

			// Remove this QP from the processor list since it has been
			// killed. Return the subquery to the SubQueue so that it can be
			// processed by another QP.

			dispatcher.removeProcessor(pi);
			// Front of the queue so the failed subquery is retried before newer ones.
			queue.addFirst(sq);
			SubQuery sq1 = null;
			// Drains the dead processor's local queue onto the end of the shared queue.
			while (true) {
				if ((sq1 = pi.getLocalQueue().getFirst()) != null) {
					dispatcher.log("Failover targeted query " + sq1 + " to another node");
					queue.addLast(sq1);
				} else {
					break;
				}
			}

			// Wakes waiting threads so the requeued work is picked up.
			dispatcher.notifyThreads();
		}

		return remoteQPdied;
	}

}
