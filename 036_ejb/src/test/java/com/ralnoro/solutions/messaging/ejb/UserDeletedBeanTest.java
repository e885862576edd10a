package com.ralnoro.solutions.messaging.ejb;

import static org.junit.Assert.assertEquals;

import com.ralnoro.services.user.UserContext;
import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.j2ee.messaging.JMSLocator;
import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import java.util.Arrays;

import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQTopic;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

/**
 * A user-deletion message that the facade publishes reaches UserDeletedBean, which removes the user's
 * rows. The test does the container's part: binds the topics, their factory and the data source in
 * JNDI, creates the beans and registers the message-driven bean as the topic's listener.
 */
public class UserDeletedBeanTest {

	private static final String[] TABLES = { "SAS_USER_X_GROUP", "SAS_USER_X_GROUP_X_JUMP", "SAS_USER_ACTION", "SAS_USER_X_MEMBER" };

	@Test
	public void deletionMessageRemovesTheUsersRows() throws Exception {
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
		JdbcDataSource data = new JdbcDataSource();
		data.setURL("jdbc:h2:mem:messaging;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:036_ejb/sql/messaging.sql'");
		jndi.bind(SolutionsDatabase.JNDI_NAME, data, false);
		UserContext admin = new UserContext("roleadmin", null);
		SolutionsUserLocator.getInstance().saveRoleUser(admin);
		SolutionsUserLocator.getInstance().saveMetadataUser(admin);
		for (String user : new String[] { "jdoe", "asmith" }) {
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP VALUES (?, 'U', 'Planners')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_GROUP_X_JUMP VALUES (?, 'Planners', 'Budget')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_ACTION VALUES (?, 'cube/Sales', 'RW')", user);
			SolutionsDatabase.update("INSERT INTO SAS_USER_X_MEMBER VALUES (?, 'ACCT', 'SALES')", user);
		}

		UserDeletedBean listener = new UserDeletedBean();
		listener.setMessageDrivenContext(null);
		listener.ejbCreate();
		TopicConnection connection = JMSLocator.getInstance().getTopicConnectionFactory().createTopicConnection();
		try {
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createSubscriber(JMSLocator.getInstance().getTopic(SendMessageUserGroupDeletionManagerBean.USERDELETED_TOPIC_NAME))
					.setMessageListener(listener);
			connection.start();

			SendMessageUserGroupDeletionManagerBean facade = new SendMessageUserGroupDeletionManagerBean();
			facade.setSessionContext(null);
			facade.ejbCreate();
			facade.sendUserMessage(Arrays.asList("jdoe"));

			for (int wait = 0; wait < 100 && rows("jdoe") > 0; wait++) {
				Thread.sleep(100);
			}
		} finally {
			connection.close();
		}
		assertEquals(0, rows("jdoe"));
		assertEquals(TABLES.length, rows("asmith"));
	}

	private static int rows(String user) throws Exception {
		int count = 0;
		for (String table : TABLES) {
			String column = table.equals("SAS_USER_X_GROUP") ? "USER_GROUP_CD" : "USER_CD";
			count += SolutionsDatabase.query("SELECT * FROM " + table + " WHERE " + column + " = ?", user).size();
		}
		return count;
	}
}
