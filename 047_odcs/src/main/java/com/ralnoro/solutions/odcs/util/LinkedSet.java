/*
 * Queues values in first-in, first-out order, holding each distinct value at most once: the map
 * points every queued value to its list node, so a repeated put finds that node instead of
 * appending. Every operation runs under the shared sync, and take waits on a condition built from
 * that same sync until a put links a node.
 */
package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.CondVar;
import EDU.oswego.cs.dl.util.concurrent.LinkedNode;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import java.util.Map;

final public class LinkedSet implements Channel {
	private final Map			map;
	private final Sync			sync;
	private final CondVar		condvar;
	/**
	 * Number of take calls now blocked; put signals only when this is positive.
	 */
	private int					waitingForTake = 0;

	private LinkedNode head = new LinkedNode(null); /* the dummy node, next is first element */
	private LinkedNode tail = head;                 /* the last node */

	public LinkedSet(Map map, Sync sync) {
		this.map = map;
		this.sync = sync;
		condvar = new CondVar(sync);
	}

	public void put(Object val) throws InterruptedException {
		assert val != null;
		sync.acquire();
		try {
			LinkedNode node = (LinkedNode) map.get(val);
			if (node == null) {
				node = new LinkedNode(val);
				map.put(val, node);
				tail.next = node;
				tail = node;
			} else {
				// An equal value is already queued, so it keeps its place and the node takes the
				// newer instance.
				node.value = val;
			}

			if (waitingForTake > 0) {
				condvar.signal();
			}
		} finally {
			sync.release();
		}
	}

	public Object take() throws InterruptedException {
		sync.acquire();
		boolean releaseit = false;
		try {
			// This waits until an element is available, since a signal does not guarantee that one
			// is still there.
			if (head.next == null) {
				++waitingForTake;
				// Records that this call raised the counter, so the finally block lowers it only
				// in that case.
				releaseit = true;
				while (head.next == null) {
					condvar.await();
				}
			}
			// the first real node becomes the new dummy head
			LinkedNode node = head.next;
			Object retval = node.value;
			// The node now serves as the dummy, so its value is cleared and it holds no element.
			node.value = null;
			head = node;
			map.remove(retval);
			return retval;
		} finally {
			if (releaseit) {
				--waitingForTake;
			}
			sync.release();
		}
	}

	public boolean contains(Object val) throws InterruptedException {
		sync.acquire();
		try {
			return map.containsKey(val);
		} finally {
			sync.release();
		}
	}

	public Object poll(long msecs) throws InterruptedException {
		throw new UnsupportedOperationException();
	}

	public Object peek() {
		throw new UnsupportedOperationException();
	}

	public boolean offer(Object x, long msecs) throws InterruptedException {
		throw new UnsupportedOperationException();
	}
}
