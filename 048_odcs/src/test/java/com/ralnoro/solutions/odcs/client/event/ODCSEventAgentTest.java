/*
 * Binds an Admin home whose handler, on each registration call, opens a SimpleSocketServer client
 * to the address and port passed in and posts or sends one event there. The listeners are added
 * before init, so the events that reach the agent during registration find them. The two static
 * queues carry what arrived to the test methods, which poll them with a timeout. The remaining
 * tests drive SimpleSocketServer pairs directly: keep-alive connections that post or send one list
 * twice, and objects that are not event classes.
 */
package com.ralnoro.solutions.odcs.client.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.ejb.AdminHome;

import java.io.File;
import java.io.InvalidClassException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The change-event agent registers with the Admin service and receives the events that ODCS posts
 * or sends to its socket; ODCS here is a small Admin bean that answers each registration with one
 * event, over the agent's own socket protocol.
 */
public class ODCSEventAgentTest {

	/**
	 * Each queue holds at most four items; add throws IllegalStateException when a fifth arrives
	 * unread.
	 */
	static final BlockingQueue<ODCSChangeEvent> received = new ArrayBlockingQueue<ODCSChangeEvent>(4);
	static final BlockingQueue<Object> vetoesSeenByODCS = new ArrayBlockingQueue<Object>(4);

	@BeforeClass
	public static void startAgent() throws Exception {
		ServiceHomes.bind(AdminHome.class, (proxy, method, args) -> {
			// args[0] and args[1] are the agent's address and port, joined as host:port for the
			// client constructor.
			String endPoint = ((InetAddress) args[0]).getHostAddress() + ":" + args[1];
			SimpleSocketServer odcs = new SimpleSocketServer(endPoint);
			if (method.getName().equals("registerChangeEventListener")) {
				odcs.post(new DimensionChangeEvent(ODCSChangeEvent.TYPE_UPDATE, Collections.singleton(new DimensionID(7))));
			} else if (method.getName().equals("registerVetoableChangeEventListener")) {
				// send waits for the agent's reply, the collection its vetoable listeners filled;
				// a null reply is recorded as the string none, because the queue refuses null.
				Object vetoes = odcs.send(new HierarchyChangeEvent(ODCSChangeEvent.TYPE_DELETE, Collections.singleton(new HierarchyID(3))));
				vetoesSeenByODCS.add(vetoes == null ? "none" : vetoes);
			}
			odcs.close();
			return null;
		});
		ODCSEventAgent agent = ODCSEventAgent.getInstance();
		// The queue's add serves as the change listener, registered for DimensionChangeEvent only.
		agent.addListener((ODCSChangedListener) received::add, DimensionChangeEvent.class);
		agent.addListener(new VetoableODCSChangeListener<ODCSChangeVeto>() {
			public void vetoableODCSChange(ODCSChangeEvent e, Collection<? super ODCSChangeVeto> vetoes) {
				vetoes.add(new ODCSChangeVeto(e, HierarchyID.class, "3", ODCSChangeVeto.DEFAULT_HIERARCHY));
			}
		}, HierarchyChangeEvent.class);
		// Port 0 lets the system choose a free port for the agent's socket, which the registration
		// then passes on.
		agent.init(InetAddress.getLoopbackAddress(), 0);
	}

	@Test
	public void aPostedChangeEventReachesTheListener() throws Exception {
		// poll answers null after ten seconds without an event, and null fails the instanceof
		// check.
		ODCSChangeEvent event = received.poll(10, TimeUnit.SECONDS);
		assertTrue(event instanceof DimensionChangeEvent);
		// Passing needs DimensionID to compare by value, since the expected set holds a new
		// DimensionID(7).
		assertEquals(Collections.singleton(new DimensionID(7)), ((DimensionChangeEvent) event).getDimensionIds());
		assertTrue(event.isUpdate());
	}

	@Test
	public void aVetoGoesBackToODCS() throws Exception {
		// The handler records the reply to its send, so this is the collection the agent returned,
		// with the one veto its listener added.
		Collection<?> vetoes = (Collection<?>) vetoesSeenByODCS.poll(10, TimeUnit.SECONDS);
		assertEquals(1, vetoes.size());
		ODCSChangeVeto veto = (ODCSChangeVeto) vetoes.iterator().next();
		assertEquals(ODCSChangeVeto.DEFAULT_HIERARCHY, veto.getReason());
		assertTrue(veto.getEvent() instanceof HierarchyChangeEvent);
	}

	@Test
	public void aKeptAliveConnectionPostsTheCurrentStateOfAnObjectPostedAgain() throws Exception {
		final BlockingQueue<Object> seen = new ArrayBlockingQueue<Object>(4);
		// The client below connects to whatever port getLocalPort reports for this socket bound to
		// port 0.
		SimpleSocketServer agentSide = new SimpleSocketServer(InetAddress.getLoopbackAddress(), 0) {
			protected void handlePost(Object o) {
				// The list is copied on arrival, so the queue holds each post's content as
				// received.
				seen.add(new ArrayList<Object>((Collection<?>) o));
			}
		};
		agentSide.start();
		try {
			SimpleSocketServer odcs = new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort());
			odcs.setKeepAlive(true);
			ArrayList<Integer> dims = new ArrayList<Integer>(Arrays.asList(7));
			odcs.post(dims);
			// The same list object goes twice over one kept-alive connection; the second arrival
			// must show [7, 8], not the first state again.
			dims.add(8);
			odcs.post(dims);
			odcs.close();
			assertEquals(Arrays.asList(7), seen.poll(10, TimeUnit.SECONDS));
			assertEquals(Arrays.asList(7, 8), seen.poll(10, TimeUnit.SECONDS));
		} finally {
			agentSide.stop();
		}
	}

	@Test
	public void aKeptAliveConnectionSendsTheCurrentStateOfAnObjectSentAgain() throws Exception {
		SimpleSocketServer agentSide = new SimpleSocketServer(InetAddress.getLoopbackAddress(), 0) {
			protected Object handleSend(Object o) {
				// Replying with a copy of what arrived shows the list's content at each send.
				return new ArrayList<Object>((Collection<?>) o);
			}
		};
		agentSide.start();
		try {
			SimpleSocketServer odcs = new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort());
			odcs.setKeepAlive(true);
			ArrayList<Integer> dims = new ArrayList<Integer>(Arrays.asList(7));
			assertEquals(Arrays.asList(7), odcs.send(dims));
			dims.add(8);
			assertEquals(Arrays.asList(7, 8), odcs.send(dims));
			odcs.close();
		} finally {
			agentSide.stop();
		}
	}

	@Test
	public void anObjectOfNoEventClassIsNotHandedOn() throws Exception {
		final BlockingQueue<Object> seen = new ArrayBlockingQueue<Object>(4);
		SimpleSocketServer agentSide = new SimpleSocketServer(InetAddress.getLoopbackAddress(), 0) {
			protected void handlePost(Object o) {
				seen.add(o);
			}
		};
		agentSide.start();
		try {
			SimpleSocketServer odcs = new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort());
			// The File is expected to be dropped, so the first item handlePost receives is the
			// list posted after it.
			odcs.post(new File("dims.txt"));
			odcs.post(new ArrayList<Integer>(Arrays.asList(7)));
			assertEquals(Arrays.asList(7), seen.poll(10, TimeUnit.SECONDS));
		} finally {
			agentSide.stop();
		}
	}

	@Test
	public void aReplyOfNoEventClassIsRefused() throws Exception {
		SimpleSocketServer agentSide = new SimpleSocketServer(InetAddress.getLoopbackAddress(), 0) {
			protected Object handleSend(Object o) {
				return new File("vetoes.txt");
			}
		};
		agentSide.start();
		try {
			// The File in the reply is expected to be refused while it is read, with
			// InvalidClassException, which the catch takes as success; returning normally reaches
			// fail.
			new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort()).send(new ArrayList<Integer>(Arrays.asList(7)));
			fail("a file is no veto");
		} catch (InvalidClassException expected) {
		} finally {
			agentSide.stop();
		}
	}
}
