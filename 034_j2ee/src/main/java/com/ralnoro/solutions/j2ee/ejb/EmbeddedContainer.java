/*
 * start builds one Properties object of container settings: the JMS adapter, the broker and the
 * data sources, each overridable through setting by a system property of the same name. It boots
 * the container through an InitialContext made from those settings. It then reads and deploys
 * every module in MODULES order, with bindHome giving each bean's homes their JNDI names.
 * Afterwards the data sources are rebound under their plain names. The finished context is kept in
 * naming, so later calls return it at once.
 */
package com.ralnoro.solutions.j2ee.ejb;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;
import org.apache.openejb.assembler.classic.Assembler;
import org.apache.openejb.config.ConfigurationFactory;
import org.apache.openejb.config.EjbModule;
import org.apache.openejb.config.ReadDescriptors;
import org.apache.openejb.core.LocalInitialContextFactory;
import org.apache.openejb.jee.EjbJar;
import org.apache.openejb.jee.EnterpriseBean;
import org.apache.openejb.jee.RemoteBean;
import org.apache.openejb.jee.oejb3.EjbDeployment;
import org.apache.openejb.jee.oejb3.Jndi;
import org.apache.openejb.jee.oejb3.OpenejbJar;
import org.apache.openejb.loader.SystemInstance;

/**
 * Starts the solutions EJB modules in an embedded EJB container (OpenEJB), each from its own descriptor
 * (MODULE/META-INF/ejb-jar.xml on the class path): the homes are bound in the JVM's naming under the
 * JNDI_NAME their interfaces declare, the message-driven beans listen on the topics of an ActiveMQ broker
 * in this JVM (vm://solutions), and the data sources that the beans look up by name are the container's
 * transactional data sources, by default H2 in memory made from the modules' schemas (settings of the
 * same names, e.g. -DODCSDS.JdbcUrl=..., name others). The platform's services are deployed beside them, as in the
 * rest of the program: those of the remote services file of the common configuration, served by a running services
 * deployer, else deployed in this JVM (SASServicesFactory). main serves until the JVM is stopped.
 */
public final class EmbeddedContainer {

    private static final Logger logger = Logger.getLogger(EmbeddedContainer.class);

    /** The modules, in the order they are deployed. */
    public static final String[] MODULES = { "035_ejb", "036_ejb", "038_ejb", "039_ejb" };

    /** The data sources the beans look up (036's delegates, 039's ConnectionLocator), each with its database (a metric table's value column is VALUE). */
    private static final String[][] DATA_SOURCES = {
            { SolutionsDatabase.JNDI_NAME, "jdbc:h2:mem:solutions;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:036_ejb/sql/messaging.sql'" },
            { "ODCSDS", "jdbc:h2:mem:metric;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE;INIT=RUNSCRIPT FROM 'classpath:039_ejb/sql/metric.sql'" } };

    /**
     * Set only after every module has deployed, so a start that throws leaves it null and the next
     * call runs the whole setup again.
     */
    private static Context naming;

    private EmbeddedContainer() {
    }

    /** Starts the container with the modules, once a JVM; answers the JVM's naming, where the homes are bound. */
    public static synchronized Context start() throws Exception {
        // start is synchronized, so concurrent first callers wait and then all get this one
        // context.
        if (naming != null) {
            return naming;
        }
        // the deletion messages carry a java.util.List of codes
        System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES",
                System.getProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java.lang,java.util"));
        Properties settings = new Properties();
        // With this factory, the InitialContext made below boots the embedded OpenEJB container.
        settings.setProperty(Context.INITIAL_CONTEXT_FACTORY, LocalInitialContextFactory.class.getName());
        // Turns off class-path scanning, so only the modules deployed explicitly below are loaded.
        settings.setProperty("openejb.deployments.classpath", "false");
        settings.setProperty("Default JMS Resource Adapter", "new://Resource?type=ActiveMQResourceAdapter");
        setting(settings, "Default JMS Resource Adapter.BrokerXmlConfig",
                "broker:(vm://solutions)?brokerName=solutions&persistent=false&useJmx=false");
        // create=false: connect to the broker that BrokerXmlConfig starts rather than let the vm
        // transport create another.
        setting(settings, "Default JMS Resource Adapter.ServerUrl", "vm://solutions?create=false");
        for (String[] source : DATA_SOURCES) {
            // Each source becomes a container DataSource resource. For example,
            // -Djdbc/sas/solutions/SolutionsDS.JdbcDriver=... replaces the H2 driver for that
            // source only.
            settings.setProperty(source[0], "new://Resource?type=DataSource");
            setting(settings, source[0] + ".JdbcDriver", "org.h2.Driver");
            setting(settings, source[0] + ".JdbcUrl", source[1]);
        }
        // the platform's services that the beans look up (sessions, users, events)
        Iterator<?> services = SASServicesFactory.newDiscoveryService().getDiscoverers();
        logger.info("Platform services: " + (services.hasNext() ? services.next() : "none"));
        Context context = new InitialContext(settings);
        ConfigurationFactory configuration = new ConfigurationFactory();
        // Fetched only after the InitialContext above has started the container, which registers
        // the Assembler.
        Assembler assembler = SystemInstance.get().getComponent(Assembler.class);
        for (String module : MODULES) {
            EjbJar descriptor;
            try (InputStream in = EmbeddedContainer.class.getClassLoader().getResourceAsStream(module + "/META-INF/ejb-jar.xml")) {
                descriptor = ReadDescriptors.readEjbJar(in);
            }
            // Built in code rather than read from a descriptor file; it carries the JNDI names
            // that bindHome adds.
            OpenejbJar deployment = new OpenejbJar();
            for (EnterpriseBean bean : descriptor.getEnterpriseBeans()) {
                EjbDeployment ejb = deployment.addEjbDeployment(bean);
                // Only beans with home views get names here; the message-driven beans are deployed
                // without them.
                if (bean instanceof RemoteBean) {
                    bindHome(ejb, ((RemoteBean) bean).getHome(), "RemoteHome");
                    bindHome(ejb, ((RemoteBean) bean).getLocalHome(), "LocalHome");
                }
            }
            EjbModule ejbModule = new EjbModule(descriptor, deployment);
            // The module name doubles as the module id, so each of the four deploys as its own
            // application.
            ejbModule.setModuleId(module);
            assembler.createApplication(configuration.configureApplication(ejbModule));
        }
        for (String[] source : DATA_SOURCES) {
            // The resources live under openejb:Resource/NAME. Binding them again under the bare
            // name lets SolutionsDatabase, and the other lookups by that name, find them.
            context.bind(source[0], context.lookup("openejb:Resource/" + source[0]));
        }
        logger.info("EJB modules started: " + String.join(", ", MODULES));
        naming = context;
        return naming;
    }

    /** A container setting: the JVM's system property of that name, else the default. */
    private static void setting(Properties settings, String name, String value) {
        // Example: with no -DODCSDS.JdbcDriver given, ODCSDS.JdbcDriver is set to org.h2.Driver.
        settings.setProperty(name, System.getProperty(name, value));
    }

    /** Binds the home of that interface under the JNDI name the interface declares. */
    private static void bindHome(EjbDeployment ejb, String home, String view) throws Exception {
        if (home != null) {
            // false: the class is loaded, but this call doesn't run its static initializer.
            Class<?> type = Class.forName(home, false, EmbeddedContainer.class.getClassLoader());
            // The home must declare a public static String JNDI_NAME, otherwise the reflection or
            // the cast throws and start fails. view is RemoteHome or LocalHome, so a bean's two
            // homes are bound under their own names.
            ejb.getJndi().add(new Jndi((String) type.getField("JNDI_NAME").get(null), view));
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        // Joining the current thread never returns on its own, so the container stays up until the
        // JVM is stopped.
        Thread.currentThread().join();
    }
}
