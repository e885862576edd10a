package com.ralnoro.solutions.messaging.ejb;

import static org.junit.Assert.assertEquals;

import com.ralnoro.services.user.UserContext;
import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.j2ee.messaging.JMSLocator;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import java.util.Arrays;

import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQTopic;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A user- or group-deletion message that the facade publishes reaches UserDeletedBean or GroupDeletedBean,
 * which removes the rows of that user or group. The test does the container's part: binds the topics, their
 * factory and the data source in JNDI, creates the beans and registers the message-driven bean as the
 * topic's listener.
 */
public class DeletionMessagesTest {

	private static final String[] TABLES = { "SAS_USER_X_GROUP", "SAS_USER_X_GROUP_X_JUMP", "SAS_USER_ACTION", "SAS_USER_X_MEMBER" };

	private static final String[] GROUP_TABLES = { "SAS_USER_X_GROUP", "SAS_USER_X_GROUP_X_JUMP", "SAS_GROUP_ACTION" };

	@BeforeClass
	public static void deploy() throws Exception {
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("org.osjava.sj.delimiter", "/");
		System.setProperty("sas.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("sas.org.osjava.sj.jndi.shared", "true");
		System.setProperty("sas.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("sas.org.osjava.sj.delimiter", "/");
		JNDISupport jndi = new JNDISupport();
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://messaging?broker.persistent=false&broker.useJmx=false");
		factory.setTrustedPackages(Arrays.asList("java.util", "java.lang"));
		jndi.bind(JMSLocator.TOPIC_CONNECTION_FACTORY, factory, false);
		jndi.bind(SendMessageUserGroupDeletionManagerBean.USERDELETED_TOPIC_NAME, new ActiveMQTopic("UserDeletedTopic"), false);
		jndi.bind(SendMessageUserGroupDeletionManagerBean.GROUPDELETED_TOPIC_NAME, new ActiveMQTopic("GroupDeletedTopic"), false);
		JdbcDataSource data = new JdbcDataSource();
		data.setURL("jdbc:h2:mem:messaging;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:036_ejb/sql/messaging.sql'");
		jndi.bind(SolutionsDatabase.JNDI_NAME, data, false);
		UserContext admin = new UserContext("roleadmin", null);
		SolutionsUserLocator.getInstance().saveRoleUser(admin);
		SolutionsUserLocator.getInstance().saveMetadataUser(admin);
	}

	@Test
	public void userDeletionMessageRemovesTheUsersRows() throws Exception {
		for (String user : new String[] { "jdoe", "asmith" }) {
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES (?, 'U', 'Planners')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP_X_JUMP VALUES (?, 'Planners', 'Budget')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_ACTION VALUES (?, 'cube/Sales', 'RW')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_MEMBER VALUES (?, 'ACCT', 'SALES')", user);
		}
		UserDeletedBean listener = new UserDeletedBean();
		listener.setMessageDrivenContext(null);
		listener.ejbCreate();

		deliver(SendMessageUserGroupDeletionManagerBean.USERDELETED_TOPIC_NAME, listener, true, "jdoe", TABLES);

		assertEquals(0, rows("jdoe", TABLES));
		assertEquals(TABLES.length, rows("asmith", TABLES));
	}

	@Test
	public void groupDeletionMessageRemovesTheGroupsMembersMembershipsJumpsAndActions() throws Exception {
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('bking', 'U', 'Auditors')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('Auditors', 'G', 'Finance')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES ('bking', 'U', 'Finance')");
		SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP_X_JUMP VALUES ('bking', 'Auditors', 'Ledger')");
		SolutionsDatabase.update("INSERT INTO SAS_GROUP_ACTION VALUES ('Auditors', 'cube/Ledger', 'R')");
		GroupDeletedBean listener = new GroupDeletedBean();
		listener.setMessageDrivenContext(null);
		listener.ejbCreate();

		deliver(SendMessageUserGroupDeletionManagerBean.GROUPDELETED_TOPIC_NAME, listener, false, "Auditors", GROUP_TABLES);

		assertEquals(0, rows("Auditors", GROUP_TABLES));
		assertEquals(1, SolutionsDatabase.query("SELECT * FROM SAS_USER_X_GROUP WHERE USER_GROUP_CD = 'bking'").size());
	}

	/** Registers the listener on the topic, has the facade send the code, and waits until its rows are gone. */
	private static void deliver(String topic, MessageListener listener, boolean user, String code, String[] tables) throws Exception {
		TopicConnection connection = JMSLocator.getInstance().getTopicConnectionFactory().createTopicConnection();
		try {
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createSubscriber(JMSLocator.getInstance().getTopic(topic)).setMessageListener(listener);
			connection.start();

			SendMessageUserGroupDeletionManagerBean facade = new SendMessageUserGroupDeletionManagerBean();
			facade.setSessionContext(null);
			facade.ejbCreate();
			if (user) {
				facade.sendUserMessage(Arrays.asList(code));
			} else {
				facade.sendGroupMessage(Arrays.asList(code));
			}
			for (int wait = 0; wait < 100 && rows(code, tables) > 0; wait++) {
				Thread.sleep(100);
			}
		} finally {
			connection.close();
		}
	}

	/** The rows of the user or group in the tables: as a member, in jumps, actions and granted members. */
	private static int rows(String code, String[] tables) throws Exception {
		int count = 0;
		for (String table : tables) {
			String where = table.equals("SAS_USER_X_GROUP") ? "USER_GROUP_CD = ? OR GROUP_CD = ?"
					: table.equals("SAS_USER_X_GROUP_X_JUMP") ? "USER_CD = ? OR GROUP_CD = ?"
					: table.equals("SAS_GROUP_ACTION") ? "GROUP_CD = ? OR GROUP_CD = ?" : "USER_CD = ? OR USER_CD = ?";
			count += SolutionsDatabase.query("SELECT * FROM " + table + " WHERE " + where, code, code).size();
		}
		return count;
	}
}
