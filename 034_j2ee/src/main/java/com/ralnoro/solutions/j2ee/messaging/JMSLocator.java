/*
 * Both public getters go through lookup, which builds a new InitialContext per call and casts
 * whatever is bound to the expected type.
 */
package com.ralnoro.solutions.j2ee.messaging;

import com.ralnoro.framework.commons.SASFrameworkException;

import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Finds the JMS topic connection factory and topics in JNDI, under the component environment
 * (java:comp/env/NAME) or else under the plain name.
 */
public class JMSLocator {

    /** JNDI name of the topic connection factory. */
    public static final String TOPIC_CONNECTION_FACTORY = "sas/solutions/jms/TopicConnectionFactory";

    /**
     * One instance; it keeps no context between calls.
     */
    private static final JMSLocator instance = new JMSLocator();

    private JMSLocator() {
    }

    public static JMSLocator getInstance() {
        return instance;
    }

    public TopicConnectionFactory getTopicConnectionFactory() throws SASFrameworkException {
        return (TopicConnectionFactory) lookup(TOPIC_CONNECTION_FACTORY);
    }

    public Topic getTopic(String name) throws SASFrameworkException {
        return (Topic) lookup(name);
    }

    private Object lookup(String name) throws SASFrameworkException {
        try {
            InitialContext context = new InitialContext();
            try {
                // Example: getTopic("jms/T") first tries java:comp/env/jms/T, then jms/T.
                return context.lookup("java:comp/env/" + name);
            } catch (NamingException notInEnvironment) {
                // The first failure is dropped; only this second lookup's NamingException reaches
                // the outer catch.
                return context.lookup(name);
            }
        } catch (NamingException e) {
            throw new SASFrameworkException("Cannot find " + name + " in JNDI", e);
        }
    }
}
