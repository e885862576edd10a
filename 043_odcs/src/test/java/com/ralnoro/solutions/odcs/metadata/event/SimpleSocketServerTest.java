/*
 * Runs two SimpleSocketServer instances over loopback to check that only event objects cross: one
 * listens as the agent's side and the other sends to it. A posted object that is no event is not
 * handed to handlePost. A reply to send that is no event makes the sender fail.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.io.File;
import java.io.InvalidClassException;
import java.net.InetAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The metadata bean's change events and the vetoes sent back cross this socket; objects of other
 * classes are not read.
 */
public class SimpleSocketServerTest {

	@Test
	public void aPostedEventIsHandedOnAndAnObjectOfNoEventClassIsNot() throws Exception {
		final BlockingQueue<Object> seen = new ArrayBlockingQueue<Object>(4);
		// Port 0 lets the system pick a free port, which getLocalPort reports once the server has
		// started.
		SimpleSocketServer agentSide = new SimpleSocketServer(InetAddress.getLoopbackAddress(), 0) {
			protected void handlePost(Object o) {
				seen.add(o);
			}
		};
		agentSide.start();
		try {
			SimpleSocketServer odcs = new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort());
			// The File is posted first, so if the first object polled is the event, the File was
			// dropped rather than queued ahead of it.
			odcs.post(new File("dims.txt"));
			odcs.post(new DimensionChangeEvent(ODCSChangeEvent.TYPE_UPDATE, new DimensionID(7)));
			assertEquals(new DimensionID(7), ((DimensionChangeEvent) seen.poll(10, TimeUnit.SECONDS)).getDimensionId());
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
			new SimpleSocketServer(InetAddress.getLoopbackAddress(), agentSide.getLocalPort()).send(new DimensionChangeEvent(ODCSChangeEvent.TYPE_DELETE, new DimensionID(7)));
			// Reached only if send returns normally; the InvalidClassException caught below is the
			// expected outcome.
			fail("a file is no veto");
		} catch (InvalidClassException expected) {
		} finally {
			agentSide.stop();
		}
	}
}
