/*
 * Each test seeds rows through SolutionsDatabase and sends a deletion message, either through the
 * remote facade or straight onto a broker topic. It then polls the database until the expected
 * rows vanish, because delivery to the beans is asynchronous. All tests share one container and
 * never clean up, so each test uses its own codes to keep the counts apart.
 */
package com.ralnoro.solutions.messaging.ejb;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.j2ee.ejb.EmbeddedContainer;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.messaging.ejb.interfaces.SendMessageUserGroupDeletionManager;
import com.ralnoro.solutions.messaging.ejb.interfaces.SendMessageUserGroupDeletionManagerHome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messaging module in the EJB container, from 036's ejb-jar.xml: the deletion facade, created through its
 * home, publishes a user's or group's code on its topic, and the container hands the message to UserDeletedBean
 * or GroupDeletedBean, which remove that user's or group's rows from the solutions database (the container's
 * data source); DocumentCleanupBean does the same with an object's alerts for a message on its topic.
 */
public class DeletionMessagesTest {

	/**
	 * The user test seeds one row in each of these tables, so a user that keeps all its rows
	 * counts TABLES.length.
	 */
	private static final String[] TABLES = { "SAS_USER_X_GROUP", "SAS_USER_X_GROUP_X_JUMP", "SAS_USER_ACTION", "SAS_USER_X_MEMBER" };

	private static final String[] GROUP_TABLES = { "SAS_USER_X_GROUP", "SAS_USER_X_GROUP_X_JUMP", "SAS_GROUP_ACTION" };

	@BeforeClass
	public static void startContainer() throws Exception {
		// This runs once before all tests, so they share one container, broker and database.
		EmbeddedContainer.start();
	}

	private static SendMessageUserGroupDeletionManager facade() throws Exception {
		return (SendMessageUserGroupDeletionManager) EJBFactory.getInstance().createRemoteEJB(SendMessageUserGroupDeletionManagerHome.class);
	}

	@Test
	public void userDeletionMessageRemovesTheUsersRows() throws Exception {
		// Two users get identical rows, so the test can show that only the named user's rows are
		// removed.
		for (String user : new String[] { "jdoe", "asmith" }) {
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES (?, 'U', 'Planners')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP_X_JUMP VALUES (?, 'Planners', 'Budget')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_ACTION VALUES (?, 'cube/Sales', 'RW')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_MEMBER VALUES (?, 'ACCT', 'SALES')", user);
		}

		// the bean acts as the role user, whose session the platform's services deployed by the container's start open
		List<String> errors = new ArrayList<String>();
		// Collects the rendered text of every event at ERROR or higher that UserDeletedBean logs
		// while it handles the message.
		AppenderSkeleton log = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.ERROR)) {
					errors.add(event.getRenderedMessage());
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger(UserDeletedBean.class).addAppender(log);
		try {
			facade().sendUserMessage(Arrays.asList("jdoe"));

			awaitNoRows("jdoe", TABLES);
		} finally {
			// The appender is removed in finally, so it stops collecting even when the wait fails.
			Logger.getLogger(UserDeletedBean.class).removeAppender(log);
		}
		// asmith keeps one row in each of the four tables, giving 4, which equals TABLES.length.
		assertEquals(TABLES.length, rows("asmith", TABLES));
		assertEquals(new ArrayList<String>(), errors);
	}

	@Test
	public void groupDeletionMessageRemovesTheGroupsMembersMembershipsJumpsAndActions() throws Exception {
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('bking', 'U', 'Auditors')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('Auditors', 'G', 'Finance')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('bking', 'U', 'Finance')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP_X_JUMP VALUES ('bking', 'Auditors', 'Ledger')");
		SolutionsDatabase.update("INSERT INTO SAS_GROUP_ACTION VALUES ('Auditors', 'cube/Ledger', 'R')");

		facade().sendGroupMessage(Arrays.asList("Auditors"));

		// Before the message, Auditors counts 4 rows: two memberships (as member and as group),
		// one jump and one group action.
		awaitNoRows("Auditors", GROUP_TABLES);
		// bking's direct membership of Finance must survive, because only the rows that name
		// Auditors are removed.
		assertEquals(1, SolutionsDatabase.query("SELECT * FROM SAS_USER_X_GROUP WHERE USER_GROUP_CD = 'bking'").size());
	}

	@Test
	public void deletionMessageWithoutAListOfCodesRemovesNothing() throws Exception {
		SolutionsDatabase.update("INSERT INTO SAS_USER_ACTION VALUES ('cwu', 'cube/Sales', 'R')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_ACTION VALUES ('dlee', 'cube/Sales', 'R')");
		// An ObjectMessage holding a bare String, not a list of codes, is put straight onto the
		// user topic.
		publish("UserDeletedTopic", session -> session.createObjectMessage("cwu"));

		// a list sent after it has been handled once its user's rows are gone
		facade().sendUserMessage(Arrays.asList("dlee"));
		awaitNoRows("dlee", TABLES);
		// cwu keeps its one action row; the other three tables never held any rows for it.
		assertEquals(1, rows("cwu", TABLES));
	}

	@Test
	public void documentCleanupMessageRemovesTheObjectsAlerts() throws Exception {
		// Two alerts on D1 and one on D2 show that only the named object's alerts are removed.
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a1', 'Document', 'D1')");
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a2', 'Document', 'D1')");
		SolutionsDatabase.update("INSERT INTO SAS_ALERT VALUES ('a3', 'Document', 'D2')");

		// the bean's descriptor names no destination: the container's is the topic of the bean's name
		publish("DocumentCleanup", session -> {
			MapMessage message = session.createMapMessage();
			message.setString("ObjectType", "Document");
			message.setString("ObjectId", "D1");
			return message;
		});

		// This polls like awaitNoRows, with up to 100 waits of 100 ms, but on SAS_ALERT by object
		// id.
		for (int wait = 0; wait < 100 && !SolutionsDatabase.query("SELECT * FROM SAS_ALERT WHERE OBJECT_ID = 'D1'").isEmpty(); wait++) {
			Thread.sleep(100);
		}
		assertEquals(0, SolutionsDatabase.query("SELECT * FROM SAS_ALERT WHERE OBJECT_ID = 'D1'").size());
		assertEquals(1, SolutionsDatabase.query("SELECT * FROM SAS_ALERT WHERE OBJECT_ID = 'D2'").size());
	}

	/**
	 * Builds the message from the publishing session, since JMS messages are created by a session.
	 * Its single method lets tests pass lambdas.
	 */
	private interface MessageMaker {
		Message make(Session session) throws Exception;
	}

	/** Publishes a message on a topic of the container's broker, as another application would. */
	private static void publish(String topic, MessageMaker maker) throws Exception {
		// create=false makes the vm transport join the broker that the container already runs
		// instead of starting a new one, so the message reaches the beans' topics.
		Connection connection = new ActiveMQConnectionFactory("vm://solutions?create=false").createConnection();
		try {
			// The session is non-transacted with auto-acknowledge, so send publishes at once. The
			// connection need not be started, because it only produces.
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createProducer(new ActiveMQTopic(topic)).send(maker.make(session));
		} finally {
			connection.close();
		}
	}

	/** Waits until the user or group has no rows left, up to ten seconds. */
	private static void awaitNoRows(String code, String[] tables) throws Exception {
		// The count is checked before each sleep, so rows that are already gone return without
		// waiting. After 100 tries, the assert reports the rows left.
		for (int wait = 0; wait < 100 && rows(code, tables) > 0; wait++) {
			Thread.sleep(100);
		}
		assertEquals(0, rows(code, tables));
	}

	/** The rows of the user or group in the tables: as a member, in jumps, actions and granted members. */
	private static int rows(String code, String[] tables) throws Exception {
		int count = 0;
		for (String table : tables) {
			// Every WHERE clause has two placeholders, so the query always binds the code twice,
			// and tables with one code column repeat it. For example, SAS_USER_ACTION becomes
			// USER_CD = ? OR USER_CD = ?.
			String where = table.equals("SAS_USER_X_GROUP") ? "USER_GROUP_CD = ? OR GROUP_CD = ?"
					: table.equals("SAS_USER_X_GROUP_X_JUMP") ? "USER_CD = ? OR GROUP_CD = ?"
					: table.equals("SAS_GROUP_ACTION") ? "GROUP_CD = ? OR GROUP_CD = ?" : "USER_CD = ? OR USER_CD = ?";
			count += SolutionsDatabase.query("SELECT * FROM " + table + " WHERE " + where, code, code).size();
		}
		return count;
	}
}
