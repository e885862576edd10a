package com.ralnoro.solutions.messaging.ejb;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;

import org.apache.activemq.command.ActiveMQMapMessage;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The message-driven beans that clean up after a deleted object, handed their message as the container would.
 */
public class CleanupMessagesTest {

	@BeforeClass
	public static void deploy() throws Exception {
		DeletionMessagesTest.deploy();
	}

	@Test
	public void documentCleanupMessageRemovesTheObjectsAlerts() throws Exception {
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a1', 'Document', 'D1')");
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a2', 'Document', 'D1')");
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a3', 'Document', 'D2')");
		ActiveMQMapMessage message = new ActiveMQMapMessage();
		message.setString("ObjectType", "Document");
		message.setString("ObjectId", "D1");
		DocumentCleanupBean bean = new DocumentCleanupBean();
		bean.setMessageDrivenContext(null);
		bean.ejbCreate();

		bean.onMessage(message);

		assertEquals(0, SolutionsDatabase.query("SELECT * FROM SAS_ALERT WHERE OBJECT_ID = 'D1'").size());
		assertEquals(1, SolutionsDatabase.query("SELECT * FROM SAS_ALERT WHERE OBJECT_ID = 'D2'").size());
	}
}
