/*
 * Listens on the shared multicast group for discovery requests and answers each one by connecting
 * back to the requester over TCP. The constructor joins the group through
 * MetaDataDiscoveryClient.createMulticastSocket, so client and service use the same group and
 * port. It then starts a daemon thread that runs run until destroy is called. Each received
 * datagram is split into sequence number, reply port and request parameters, and getResponse
 * answers from CommonLocator data and the ServletContext. sendResponse then writes sequence,answer
 * back to the sender's address. A request for a component not deployed in this container gets no
 * reply at all, so only servers hosting the component answer.
 */
package com.ralnoro.solutions.services.util;

import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.Version;
import com.ralnoro.solutions.i18n.RB;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.util.EmptyStackException;
import java.util.Random;
import java.util.Stack;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * This class is used as a multicast UDP socket handler that processes
 * meta data requests for the components contained in this ear.
 * This is used with the <i>com.ralnoro.solutions.services.util.MetaDataDiscoveryClient</i> class.
 * @see MetaDataDiscoveryClient
 */
public class MetaDataDiscoveryService implements Runnable {
    /**
     * Receive timeout in milliseconds of the multicast socket.
     */
    public static final int SOCKET_TIMEOUT = 1000;
    
    /**
     * Receive buffer size; UDP discards any bytes of a datagram beyond it, so a request longer
     * than 512 bytes arrives cut short.
     */
    public static final int MAX_DATAGRAM_LEN = 512;
    /**
     * Characters that may sit directly before or after localhost for insertHost to treat it as a
     * standalone host name: slash, backslash, colon and dot.
     */
    public static final String LOCALHOST_PREFIX_OR_POSTFIX = "/\\:.";
    
    /**
     * Matched case-sensitively, so a differently cased spelling is left as it is.
     */
    public static String LOCALHOST = "localhost";
     
    ServletContext context = null;
    CommonLocator locator = null;
    
    MulticastSocket multicastSocket;
    Thread listeningThread;
    /**
     * Set by destroy; run checks it before every read, so the thread ends after at most one more
     * receive attempt.
     */
    boolean destroyed = false;
    /**
     * Pool of reusable receive packets, used only from read.
     */
    Stack packets = new Stack();
    Random random = new Random();
    
    /**
     * Cached result of getLocalHostName; stays null while resolution fails, so resolution is tried
     * again on the next call.
     */
    String localHostName = null;
    
    private Logger logger = Logger.getLogger(getClass());
    
        /**
         * Joins the multicast group and starts the listening thread.
         * @param context the ServletContext that acts as a context for these servlets
         */
	public MetaDataDiscoveryService(ServletContext context) throws IOException {
            
            this.context = context;
            locator = CommonLocator.getInstance();

            // Also resolves the group and port, which is why the getGroup and getPort calls in the
            // log line below are not null.
            multicastSocket = MetaDataDiscoveryClient.createMulticastSocket();

            logger.info(
                RB.formatString(
                    "StartupServlet.starting.discovery.service.txt",
                    MetaDataDiscoveryClient.getGroup().getHostAddress() + ":" + 
                     MetaDataDiscoveryClient.getPort()));

            // A one-second receive timeout makes receive return regularly, so the loop sees the
            // destroyed flag even when no requests arrive.
            multicastSocket.setSoTimeout(SOCKET_TIMEOUT);
            listeningThread = new Thread(this);
            // this thread will run for the life of the application, so we need to
            // make sure it doesn't prohibit the application server from shutting down
            listeningThread.setDaemon(true);
            // Started only after the socket is fully set up, because run uses multicastSocket
            // straight away.
            listeningThread.start();
	}
	
	/**
	 * Continuously loop and read ping messages
	 */
	public void run() {
            // Each pass handles at most one datagram. Exceptions are swallowed so one bad request
            // or failed reply does not stop the service, and they are printed only while the
            // service is still running.
            while ( !destroyed ) {
                try {
                    read();
                }
                catch ( Exception e) {
                    if ( !destroyed ) {
                        e.printStackTrace();
                    }
                }
            }
	}
	
        /**
         * This method shutsdown the listening thread.
         */
	public void destroy() {
            // Closing the socket makes a blocked receive fail, and the flag then ends the loop in
            // run.
            multicastSocket.close();
            destroyed = true;
	}
	
	/**
	 * Read ping messages and react to them.
	 */
	public void read() throws IOException {
            DatagramPacket packet = getDatagramPacket();
            try {
                // Blocks up to SOCKET_TIMEOUT; the resulting SocketTimeoutException is an
                // InterruptedIOException and is returned from quietly.
                multicastSocket.receive(packet);
                process(packet);
            }
            catch ( InterruptedIOException e) {
                return; // expected exception
            }
            finally {
                // The packet goes back to the pool even when receive or process throws.
                releaseDatagramPacket(packet);
            }
	}
        
	/**
	 * Reuses a pooled packet if one exists, otherwise allocates a new MAX_DATAGRAM_LEN buffer.
	 * Since read always releases what it took, the pool holds at most one packet with a single
	 * listening thread.
	 */
	protected DatagramPacket getDatagramPacket() {
            DatagramPacket response = null;

            try {
                response = (DatagramPacket)packets.pop();
            }
            catch ( EmptyStackException e) {
                // ignore; no packet ready to use
            }
            if ( response == null) {
                byte[] b = new byte[MAX_DATAGRAM_LEN];
                response = new DatagramPacket(b, b.length);
            }

            return response;
	}

	protected void releaseDatagramPacket(DatagramPacket packet) {
            packets.push(packet);
	}
	
	protected void process(DatagramPacket packet) throws IOException {
            // convert the UDP Message packet to a String
            String message = getMessage(packet);

            // Datagrams that do not start with the header are dropped without a log entry.
            if ( message.startsWith(MetaDataDiscoveryClient.HEADER)) {
                // extract the required values
                String parms = message.substring(MetaDataDiscoveryClient.HEADER.length() + 1).trim();

                // Example: HEADER,3,51234,ping leaves parms 3,51234,ping after the header and its
                // comma are skipped, giving sequence 3, port 51234 and request parameters ping.
                int beginIndex = 0;
                int endIndex = parms.indexOf(",");
                // No comma after the sequence field: logged as invalid and dropped.
                if ( endIndex < 0 ) {
                    logger.info(RB.formatString("StartupServlet.invalid.discovery.message.txt", parms));
                    return;                
                }
                String sequenceNumber = parms.substring(beginIndex, endIndex);

                beginIndex = endIndex + 1;
                endIndex = parms.indexOf(",", beginIndex);
                // No comma after the port field: logged as invalid and dropped.
                if ( endIndex < 0 ) {
                    logger.info(RB.formatString("StartupServlet.invalid.discovery.message.txt", parms));
                    return;                
                }
                // The port stays a string here and is parsed only in sendResponse, so a
                // non-numeric value fails there.
                String port = parms.substring(beginIndex, endIndex);


                // process the request
                String requestParms = parms.substring(endIndex+1);
                // parms is passed only for the log message when the keyword is unknown;
                // requestParms is everything after the port, commas included.
                String response = getResponse(parms, requestParms);
                if ( response != null ) {
                    // Replies go to the datagram's source address, not to any host named in the
                    // request.
                    sendResponse(packet.getAddress(), sequenceNumber, port, response);
                }
            }
	}

	protected String getMessage(DatagramPacket packet) {
            int len = packet.getLength();
            // Decodes with the platform default charset and uses only the received length, so
            // leftover bytes in a reused buffer are ignored.
            return new String(packet.getData(), 0, len);
	}
		
	protected String getResponse(String request, String requestParms) {
            String response = null;

            if ( requestParms != null ) {
                try {
                    // ping is answered whatever components are installed, in the form
                    // hostName[hostAddress], buildDate.
                    if ( requestParms.equals(MetaDataDiscoveryClient.REQUEST_SERVER_INFO )) {
                        // identify this server by its host name, address and build date
                        InetAddress localhost = InetAddress.getLocalHost();

                        StringBuffer s = new StringBuffer();
                        s.append(localhost.getHostName());
                        s.append("[");
                        s.append(localhost.getHostAddress());
                        s.append("], ");
                        s.append(Version.getBuildDate());

                        response = s.toString();
                    } else if ( requestParms.startsWith(MetaDataDiscoveryClient.REQUEST_COMPONENT_SERVER)) {
                        // Strips the prefix to get the component name. Every branch below does the
                        // same steps: locator lookup, installation check, then one ApplicationInfo
                        // field.
                        String componentName = requestParms.substring(MetaDataDiscoveryClient.REQUEST_COMPONENT_SERVER.length());

                        ApplicationInfo applicationInfo = locator.getApplicationInfo(componentName);
                        // A component known to the locator but not deployed in this container
                        // leaves response null, so no reply is sent.
                        if ( isComponentInstalled(applicationInfo) ) {
                            if ( applicationInfo != null ) {
                                // ask only for the server managed by this component 
                                // independent of where deployed
                                response = applicationInfo.getHostServerName();
                                // Host server names and URIs go through replaceLocalhost so a
                                // remote requester gets a name it can reach; home page, path and
                                // port are returned as stored.
                                response = replaceLocalhost(response);
                            }
                        }
                    } else if ( requestParms.startsWith(MetaDataDiscoveryClient.REQUEST_COMPONENT_HOMEPAGE)) {
                        String componentName = requestParms.substring(MetaDataDiscoveryClient.REQUEST_COMPONENT_HOMEPAGE.length());
                        ApplicationInfo applicationInfo = locator.getApplicationInfo(componentName);

                        if ( isComponentInstalled(applicationInfo)  ) {
                            if ( applicationInfo != null ) {
                                // ask only for the home page of the managed by this component 
                                // independent of where deployed
                                response = applicationInfo.getHomePage();
                            }
                        }
                    } else if ( requestParms.startsWith(MetaDataDiscoveryClient.REQUEST_COMPONENT_PATH)) {
                        String componentName = requestParms.substring(MetaDataDiscoveryClient.REQUEST_COMPONENT_PATH.length());
                        ApplicationInfo applicationInfo = locator.getApplicationInfo(componentName);

                        if ( isComponentInstalled(applicationInfo)  ) {
                            if ( applicationInfo != null ) {
                                // ask only for the path of the managed by this component 
                                // independent of where deployed
                                response = applicationInfo.getPath();
                            }
                        }
                    } else if ( requestParms.startsWith(MetaDataDiscoveryClient.REQUEST_COMPONENT_PORT)) {
                        String componentName = requestParms.substring(MetaDataDiscoveryClient.REQUEST_COMPONENT_PORT.length());
                        ApplicationInfo applicationInfo = locator.getApplicationInfo(componentName);

                        if ( isComponentInstalled(applicationInfo)  ) {
                            if ( applicationInfo != null ) {
                                // ask only for the port of the managed by this component 
                                // independent of where deployed
                                response = "" + applicationInfo.getPort();
                            }
                        }
                    } else if ( requestParms.startsWith(MetaDataDiscoveryClient.REQUEST_COMPONENT_URI)) {
                        String componentName = requestParms.substring(MetaDataDiscoveryClient.REQUEST_COMPONENT_URI.length());
                        ApplicationInfo applicationInfo = locator.getApplicationInfo(componentName);

                        if ( isComponentInstalled(applicationInfo) ) {
                            if (applicationInfo != null ) {
                                // ask only for the uri of the managed by this component 
                                // independent of where deployed
                                response = applicationInfo.getUri();
                                response = replaceLocalhost(response);
                            }
                        }
                    } else {
                        // Unknown keywords are logged with the whole parameter string, including
                        // sequence and port.
                        logger.info(RB.formatString("StartupServlet.invalid.discovery.message.txt", request));
                    }
                }
                catch ( Exception e) {
                    // Lookup failures are printed and logged but still yield null, so the
                    // requester just hears nothing from this server.
                    e.printStackTrace();
                    logger.info(e.getMessage(), e);
                }
            }

            return response;
	}

        /**
         * Determines whether the passed server is using a name that is globally
         * addressable versus localhost which is only valid at the local server.
         * @param serverName the host name or host:port of the server 
         *                   (e.g. localhost or localhost:7002)
         * @return the globally addressable server name
         */
        protected String replaceLocalhost(String serverName) {
            // Example: localhost becomes the local host name, localhost:7002 goes through
            // insertHost and becomes hostName:7002, and null is returned unchanged.
            if ( serverName != null ) {
                if ( serverName.equals(LOCALHOST) ) {
                    String newServerName = getLocalHostName();
                    if ( newServerName != null ) {
                        serverName = newServerName;
                    }
                } else {
                    // Only the first occurrence is considered.
                    int index = serverName.indexOf(LOCALHOST);
                    if ( index >= 0 ) {
                        serverName = insertHost(serverName, index);
                    }
                }
            }

            return serverName;
        }

        /**
         * Replaces the localhost portion of the server name with the local host name
         * if it is delimited by separator characters.
         * @param serverName - will potentially have localhost replaced with the local host name
         * @param index - the position of localhost in the server name
         */    
        protected String insertHost(String serverName, int index) {
            // found starts true, so a match at index 0 needs no preceding separator and a match at
            // the very end needs no following one.
            boolean found = true;
            if ( index > 0 ) {
                String separators = LOCALHOST_PREFIX_OR_POSTFIX;
                char c = serverName.charAt(index - 1);
                if ( separators.indexOf(c) < 0  ) {
                    found = false;
                }
            }
            if ( found ) {
                if ( index + LOCALHOST.length() < serverName.length() ) {
                        String separators = LOCALHOST_PREFIX_OR_POSTFIX;
                        char c = serverName.charAt(index + LOCALHOST.length());
                        if ( separators.indexOf(c) < 0  ) {
                            found = false;
                        }
                }
            }
            if ( found ) {
                // If the local host name cannot be resolved, the input is returned unchanged.
                String newServerName = getLocalHostName();
                if ( newServerName != null ) {
                    StringBuffer b = new StringBuffer();

                    b.append(serverName.substring(0, index));
                    b.append(newServerName);
                    b.append(serverName.substring(index+LOCALHOST.length()));

                    serverName = b.toString();

                }
            } 
            return serverName;		
        }

        protected String getLocalHostName() {

            // Resolved on first use and cached per instance.
            if ( localHostName == null ) {
		try {
                    localHostName = InetAddress.getLocalHost().getHostName();
		}
		catch (Exception e) {
                    // ignore
		}
            }
            return localHostName;
        }

        /**
         * Sends the response to the client via TCP/IP
         * @param host - the server name of the server to connect back to
         * @param sequence - the sequence number generated by the meta data discovery
         * client that this message is a response to
         * @param port - the port address that the client is listening for socket communications
         * @param message - the information known about the server
         */
	protected boolean sendResponse(
            InetAddress host,
            String sequence,
            String port,
            String message) throws IOException {
            Socket socket = null;
            boolean result = false;
		
            try {
                // wait a random time of 0 to 99 milliseconds before replying
                long sleepTime = random.nextInt(100);
                try {
                    Thread.sleep(sleepTime);
                }
                catch ( Exception e) { }
                
                // A non-numeric port throws NumberFormatException, which propagates out of process
                // to run.
                int p = Integer.parseInt(port);

                // Connects back to the requester's server socket. A refused connection, e.g. when
                // the requester already closed it after its timeout, is caught below and returns
                // false.
                socket = new Socket(host, p);

                PrintWriter out = new PrintWriter(socket.getOutputStream());
                // Reply format is sequence,message, e.g. 3,hostName[hostAddress], buildDate; the
                // client's handler is given the expected sequence, so replies can be matched to
                // the request.
                StringBuffer msg = new StringBuffer();
                msg.append(sequence);
                msg.append(",");
                msg.append(message);
                out.print(msg.toString());
                out.flush();
                out.close();
                // true only after the text has been written and flushed; process ignores the
                // return value.
                result = true;
            }
            catch ( ConnectException e) {
                // this means the client closed before the message could be read
            } finally {
                if ( socket != null) {
                    try {
                        socket.close();
                    }
                    catch ( Exception e) {
                        // ignore
                    }
                }
            }
            return result;
	}
        
	/**
	 * A component counts as installed only if this container returns a ServletContext for its
	 * path; any exception during the lookup counts as not installed.
	 */
	private boolean isComponentInstalled(ApplicationInfo a) {
            boolean result = false;
            if ( a != null ) {
                String contextName = a.getPath();
                try {
                    // VERY IMPORTANT! URI must start with a /
                    ServletContext sc = context.getContext(contextName);
                    if ( sc != null ) {
                        result = true;
                    }
                }
                catch ( Exception e) {
                    // ignore
                }
            }

            return result;        
        }

}
