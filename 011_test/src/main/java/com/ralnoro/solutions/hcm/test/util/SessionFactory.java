/*
 * Builds sessions against remote services and keeps a pool of secure connections for tests. init
 * reads settings from the parsed HCMTest configuration, resolves a remote discovery service, and
 * stores the session and user services that createSession and destroySession use. initPool fills a
 * SecurityDTOPool with connections. getSecureConnection and returnSecureConnection hand them out
 * and take them back, building a ten-connection pool on first use, and emptyPool closes them and
 * marks the pool for rebuilding. All state is static and shared by every caller.
 */
package com.ralnoro.solutions.hcm.test.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.MetadataSourceFactory;
import com.ralnoro.services.deployment.MetadataSourceInterface;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.test.xmlbeans.HCMTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Utility class to create sessions for DC services
 * and to pool secure connections.
 */
public class SessionFactory {
    /**
     * Set by init and dereferenced by createSession, so init must run first.
     */
    private static SessionServiceInterface sessionService = null;
    private static UserServiceInterface userService = null;
    private static boolean isInited = false;
    /**
     * Cleared by emptyPool so that the next get or return rebuilds the pool.
     */
    private static boolean isPoolInited = false;
    private static SecurityDTOPool<SecureConnection> pool = null;
    /**
     * Credentials from the last initPool call, reused when the pool is rebuilt lazily.
     */
    private static String perfUserId = "";
    private static String perfPassword = "";

    public synchronized static void init(HCMTest config) {

        DiscoveryServiceInterface discoveryService = DiscoveryService.defaultInstance();
        String softwareComponent = config.getConfiguration().getSoftwarecomponent();
        String deploymentGroup1 = config.getConfiguration().getDeploymentgroup1();
        String deploymentGroup2 = config.getConfiguration().getDeploymentgroup2();
        String deploymentGroup3 = config.getConfiguration().getDeploymentgroup3();
        String host = config.getConfiguration().getHost();
        String port = config.getConfiguration().getPort();
        String userid = config.getConfiguration().getUser();
        String password = config.getConfiguration().getPassword();
        String repository = config.getConfiguration().getRepository();
        final Properties props = new Properties();
        props.setProperty("software_component", softwareComponent);
        props.setProperty("deployment_group_1", deploymentGroup1);
        props.setProperty("deployment_group_2", deploymentGroup2);
        props.setProperty("deployment_group_3", deploymentGroup3);
        props.setProperty("omr_host", host);
        props.setProperty("omr_port", port);
        props.setProperty("omr_user", userid);
        props.setProperty("omr_password", password);
        // Repository is the only optional setting; Properties, being a Hashtable, throws on a null
        // value.
        if(repository != null) {
        	props.setProperty("omr_repository", repository);

        }

        //Lookup the discovery service using the connection information
        try {
            final MetadataSourceInterface source = MetadataSourceFactory.newMetadataSource(props);
            // Replaces the local default with the first remote discovery service found; on
            // ServiceException the default stays in use.
            discoveryService = ServiceLoader.lookupRemoteDiscoveryServices(source, discoveryService).get(0);
        } catch (ServiceException sex) {
            sex.printStackTrace();
        }
        //Get the necessary services out of the remote discovery service
        try {
            final Class sessionServiceClass = Class.forName("com.ralnoro.services.session.SessionServiceInterface");
            final Class userServiceClass = Class.forName("com.ralnoro.services.user.UserServiceInterface");
            // Each service is found by a template naming its single interface, and the result is
            // cast to that interface.
            sessionService = (SessionServiceInterface) discoveryService.findService(new ServiceTemplate(new Class[]{sessionServiceClass}));
            userService = (UserServiceInterface) discoveryService.findService(new ServiceTemplate(new Class[]{userServiceClass}));
        } catch (Exception e) {
        }
        // Set even when a lookup above failed, which leaves that service field null.
        isInited = true;
    }

    /**
     * Replaces any existing pool, then fills it with poolCapacity connections from the connection
     * factory singleton; zero or less leaves it empty. The flag is set before filling, so a
     * failure part way leaves a partly filled pool marked ready.
     */
    public synchronized static void initPool(final int poolCapacity, final String userid, final String password) throws Exception {
        perfUserId = userid;
        perfPassword = password;
        if (!isInited) {
        }
        pool = new SecurityDTOPool<SecureConnection>();
        isPoolInited = true;
        for (int i = 0; i < poolCapacity; i++) {
            SecureConnection con = ConnectionFactoryImpl.getInstance().getSecureConnection();
            pool.put(con);
        }
    }

    /**
     * Returns null rather than waiting when every connection is in use. Example: after initPool(2,
     * ...) two calls succeed, and a third returns null until one comes back.
     */
    public static Object getSecureConnection() throws Exception {
        if (!isPoolInited) {
            initPool(10, perfUserId, perfPassword);
        }
        return pool.get();
    }

    public static void returnSecureConnection(final SecureConnection connection) throws Exception {
        if (!isPoolInited) {
            initPool(10, perfUserId, perfPassword);
        }
        // The connection joins the free list even if it never came from this pool.
        pool.put(connection);
    }

    public static void emptyPool() throws Exception {
        if (isPoolInited) {
            // Cleared first so the next get or return rebuilds a pool of ten with the stored
            // credentials.
            isPoolInited = false;
            // Closes idle and handed-out connections alike, skipping nulls; the lists keep their
            // entries.
            for (final SecureConnection con : pool.free) {
                if (con != null) {
                    con.close();
                }
            }
            for (final SecureConnection con : pool.inuse) {
                if (con != null) {
                    con.close();
                }
            }
        }
    }

    public static SessionContextInterface createSession(String userid, String password, String domain) {
        SessionContextInterface sci = null;
        try {
            if (!isInited) {
            }
            UserContextInterface uci = userService.newUser(userid, password, domain);
            sci = sessionService.newSessionContext(uci);
            // The lock id joins a fixed prefix to the session's entity key; destroySession
            // rebuilds the same string so the unlock matches.
            String lockid = "hcm_security_junit@" + sci.getEntityKey();
            sci.lock(lockid);
        } catch (Exception ex) {
        }
        return sci;
    }

    public static void destroySession(SessionContextInterface sci) {
        try {
            String lockid = "hcm_security_junit@" + sci.getEntityKey();
            // Unlocks before destroying; a null sci or any failure is absorbed by the catch.
            sci.unlock(lockid);
            sci.destroy();
        } catch (Exception ex) {
        }
    }

    /**
     * free holds idle items and inuse holds handed-out ones; get and put move an item between them
     * under the pool's own lock.
     */
    private static class SecurityDTOPool<T> implements ObjectPool<T> {

        private List<T> inuse = Collections.synchronizedList(new ArrayList<T>());
        private List<T> free = Collections.synchronizedList(new ArrayList<T>());

        public SecurityDTOPool() {
        }

        @Override
        public synchronized T get() {
            T item = null;
            if (free.size() > 0) {
                // Takes the oldest idle item. Example: put A, put B, then get yields A, leaving
                // free [B] and inuse [A].
                item = free.remove(0);
                inuse.add(item);
            }
            return item;
        }

        @Override
        public synchronized void put(T item) {
            // free is not checked first, so putting the same item twice lists it twice.
            free.add(item);
            if (inuse.contains(item)) {
                inuse.remove(item);
            }
        }
    }
}
