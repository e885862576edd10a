/*
 * Finds peer servers on the local subnet by multicasting a one-line UDP request and collecting the
 * replies those servers send back over TCP. Every public lookup appends a component name to a
 * request prefix and passes it to findMetaData (first reply) or findAllMetaData (all replies), and
 * both go through send. send opens a fresh multicast socket and a TCP server socket on a free
 * port. It stamps the request with a process-wide sequence number and that port, multicasts it,
 * and then read accepts connections until the time budget runs out. The multicast group and port
 * are resolved into static fields on the first createMulticastSocket call and are shared with the
 * listening service.
 */
package com.ralnoro.solutions.services.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * This client can be used to discover server meta data in subnets.
 * It uses a multicast UDP socket to request the information of other
 * SAS middle-tier servers in the subnet.
 * Each server replies by opening a TCP/IP connection back to a server socket
 * created by this client.
 * <p>The multicast UDP message consists of one line of comma separated text.  The first field of this line is
 * the header.  The second field is a sequence number.
 * The third field is the port address where replies should be sent.
 * The fourth field consists of the request parameters.</p>
 * <p>The multicast UDP message is sent to a well-known multicast group and port address.  The multicast group
 * can be configured using the system property <i>SASDiscoveryServiceGroup</i>.
 * The multicast port number can be configured using the system property <i>SASDiscoveryServicePort</i>.
 * The default multicast group is <i>224.0.254.1</i> and the default multicast port number is 6002.
 * If they are changed, then the same group and port number needs to be
 * defined on all SAS application servers in that same subnet.</p>
 * @see MetaDataSocketHandler
 */
public class MetaDataDiscoveryClient
{
        /**
         * All request messages start with this header
         */
	public static final String HEADER = "SAS-SES-MetaDataDiscovery";
        /**
         * Default multicast group to use (can be changed using the <i>SASDiscoveryServiceGroup</i> system property)
         */
	public static final String DEFAULT_GROUP = "224.0.254.1";
        /**
         * Default multicast port to use (can be changed using the <i>SASDiscoveryServicePort</i> system property)
         */
        public static final String DEFAULT_PORT = "6002";    
        /**
         * Names of the JVM system properties that are read only on the first createMulticastSocket
         * call; changing them later has no effect in this JVM.
         */
        public static final String GROUP_SYSTEM_PROPERTY = "SASDiscoveryServiceGroup";
        public static final String PORT_SYSTEM_PROPERTY = "SASDiscoveryServicePort";
        /**
         * Request keywords. The componentInfo ones end with a dot and are joined directly to the
         * component name, e.g. componentInfo.port.User, which the service matches with startsWith
         * and strips to get the name back.
         */
        public static final String REQUEST_SERVER_INFO = "ping";
        public static final String REQUEST_COMPONENT_SERVER = "componentInfo.server.";
        public static final String REQUEST_COMPONENT_HOMEPAGE = "componentInfo.homePage.";
        public static final String REQUEST_COMPONENT_PATH = "componentInfo.path.";
        public static final String REQUEST_COMPONENT_PORT = "componentInfo.port.";
        public static final String REQUEST_COMPONENT_URI = "componentInfo.uri.";
        /**
         * Total time in milliseconds that read waits for replies, counted from the start of read
         * rather than per connection.
         */
        public static final int SOCKET_TIMEOUT = 2500;
        
	/**
	 * Cached group and port, kept for the JVM's lifetime. null and -1 mean not yet resolved, so
	 * getGroup and getPort return these markers until createMulticastSocket has run once.
	 */
	static InetAddress group = null;
	static int port = -1;
	/**
	 * Next request sequence number, shared by all callers and only advanced through the
	 * synchronized getSequence.
	 */
	static int sequence = 0;
	
	/**
	 * Constructor is private to enforce that this must be a static class.
	 */
	private MetaDataDiscoveryClient()
	{
		// prevent instantiation
	}

	/**
	 * Create a TCP/IP server socket to listen for responses to a multicast request.
	 * @return the ServerSocket listening for a response to a multicast request
	 */
	protected static ServerSocket getServerSocket()  throws IOException
	{
                // Port 0 lets the operating system pick any free port; send puts the chosen number
                // into the request so replying servers know where to connect.
                ServerSocket serverSocket = new ServerSocket(0);
		return serverSocket;
	}
	
	/**
	 * Blast out a request on the discovery service for everyone to
	 * respond so that perhaps some server can tell me what the address 
	 * of the server is.
	 * @return a list of strings, each a response from a different server
	 */
	public static List ping()
		throws IOException
	{
		return findAllMetaData(REQUEST_SERVER_INFO); 
	}
	
	/**
	 * Locate the server information for one or more deployed components.
	 * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a list of response strings
	 */
	public static List getComponentInfoServer(String componentName)
		throws IOException
	{
		// The component name is appended as is; the service treats everything after the reply port
		// as the request parameters, so the whole name reaches it.
		return findAllMetaData(REQUEST_COMPONENT_SERVER+componentName); 
	}
	
        /**
         * Locate the host:port name of the first server to respond
         * with the server information for a deployed component.
         * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a host:port string or null if no server responded
         */
	public static String getFirstComponentInfoServer(String componentName)
		throws IOException
	{
		// Returns null when no reply arrived within SOCKET_TIMEOUT.
		return findMetaData(REQUEST_COMPONENT_SERVER+componentName); 
	}
	
        /**
	 * Locate the Home Page information for one or more deployed components.
	 * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a list of response strings
	 */
	public static List getComponentInfoHomePage(String componentName)
		throws IOException
	{
		return findAllMetaData(REQUEST_COMPONENT_HOMEPAGE+componentName); 
	}

        /**
         * Locate the homePage of the first server to respond
         * with the home page for a deployed component.
         * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a homePage or null if no server responded
         */
        public static String getFirstComponentInfoHomePage(String componentName)
            throws IOException
        {
		return findMetaData(REQUEST_COMPONENT_HOMEPAGE+componentName); 
        }
        
        /**
	 * Locate the Resource Path information for one or more deployed components.
	 * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a list of response strings
	 */
	public static List getComponentInfoPath(String componentName)
		throws IOException
	{
		return findAllMetaData(REQUEST_COMPONENT_PATH+componentName); 
	}

        /**
         * Locate the resource path of the first server to respond
         * with the resource path for a deployed component.
         * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a resource path or null if no server responded
         */
        public static String getFirstComponentInfoPath(String componentName)
            throws IOException
        {
		return findMetaData(REQUEST_COMPONENT_PATH+componentName); 
        }
        
        
        /**
	 * Locate the Port information for one or more deployed components.
	 * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a list of response strings
	 */
	public static List getComponentInfoPort(String componentName)
		throws IOException
	{
		return findAllMetaData(REQUEST_COMPONENT_PORT+componentName); 
	}

        /**
         * Locate the port number of the first server to respond
         * with the port number for a deployed component.
         * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a port number or null if no server responded
         */
        public static String getFirstComponentInfoPort(String componentName)
            throws IOException
        {
		return findMetaData(REQUEST_COMPONENT_PORT+componentName); 
        }
        
        
        /**
	 * Locate the URI information for one or more deployed components.
	 * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a list of response strings
	 */
	public static List getComponentInfoUri(String componentName)
		throws IOException
	{
		return findAllMetaData(REQUEST_COMPONENT_URI+componentName); 
	}

        /**
         * Locate the URI of the first server to respond
         * with the URI for a deployed component.
         * @param componentName the name of a deployed component (e.g. AppServer or User)
         * @return a URI  or null if no server responded
         */
        public static String getFirstComponentInfoUri(String componentName)
            throws IOException
        {
		return findMetaData(REQUEST_COMPONENT_URI+componentName); 
        }
        
        
	/**
	 * Send a request and return the first response, or null if no server responded.
	 */
	protected static String findMetaData(String requestParameters) 
		throws IOException
	{
		// collectAll false makes read stop after the handler of the first accepted connection
		// finishes, so element 0 is the answer and an empty list yields null.
		List result = send(requestParameters, false);
		
		String result_val = null;
		if (result.size() > 0)
			result_val = (String)result.get(0);
		
		return result_val;
	}

	/**
	 * Send a request and return all responses received before the timeout.
	 */
	protected static List findAllMetaData(String requestParameters) 
		throws IOException
	{
		// Waits up to SOCKET_TIMEOUT milliseconds (2500) however quickly replies arrive, unless
		// accept fails with an unexpected error first.
		return send(requestParameters, true);
	}

	/**
	 * Send a multicast request message and wait for replies.
	 */
	protected static List send(String requestParameters, boolean collectAll) 
		throws IOException
	{
		// Must run before getGroup and getPort are used below, because this call fills the cached
		// group and port on first use.
		MulticastSocket mcastSocket = createMulticastSocket();

		ServerSocket serverSocket = getServerSocket();
		
		List results = new ArrayList();
	    
		// Taken before the try, so every request consumes a distinct number, even one that later
		// fails to send. The same value goes into the request and into read so replies can be
		// matched to this request.
		int localSequence = getSequence();		
		
		try {
		    
			// Builds HEADER,sequence,replyPort,parameters; e.g. sequence 3, reply port 51234 and a
			// ping give HEADER,3,51234,ping.
			StringBuffer request = new StringBuffer();
			request.append(HEADER);
			request.append(",");
			request.append(localSequence);
			request.append(",");
			request.append(serverSocket.getLocalPort());
			request.append(",");
			request.append(requestParameters);
			
			String requestString = request.toString();
			
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			// Encodes with the platform default charset, and the service decodes with its own
			// default, so both sides must agree for non-ASCII component names.
			PrintWriter out = new PrintWriter(bout);
			out.print(requestString);
			out.flush();
			out.close();
			
			
			byte[] b = bout.toByteArray();
			
			// Sent to the group address and well-known port, where every listening service
			// receives it.
			DatagramPacket packet = new DatagramPacket(b, b.length, getGroup(), getPort());
			
			mcastSocket.send(packet);
			
			return read(serverSocket, localSequence, collectAll);
	        
		}
		finally {
			// Both sockets are closed even if sending or reading throws, so no port stays bound
			// after a request. Once the server socket is closed, late replies are refused.
			mcastSocket.close();
			serverSocket.close();
		} 
	}
	
	/**
	 * Accept the responses of the servers to a request.
	 * @param serverSocket the socket to accept connections
	 * @param localSequence the sequence which identifies the correct requester
         * @param collectAll set to true to hang around for the SOCKET_TIMEOUT; otherwise return the first response
         * @return the information about the servers so far received
	 */
	protected static List read(
		ServerSocket serverSocket,
		int localSequence,
		boolean collectAll) 
	{
		// Shared with every MetaDataSocketHandler started below; the handlers, not this loop, put
		// replies into it.
		List result = new ArrayList();
	    
		Socket s = null;
		try {
		    
			long start = System.currentTimeMillis();
			
			// The first accept may wait the whole budget; later accepts are limited to what
			// remains of it.
			serverSocket.setSoTimeout(SOCKET_TIMEOUT);
			
			while ( true ) {
	        	// throws SocketTimeOutException if there is no connection
				s = serverSocket.accept();
				
				if ( s != null) {
					
					// read the response in a separate thread
					MetaDataSocketHandler h = 
						new MetaDataSocketHandler(
							s, 
							localSequence,
							result);
					
					// Each connection is read on its own daemon thread, so a slow reply does not
					// hold up accepting the next server and a stuck handler cannot keep the JVM
					// alive.
					Thread t = new Thread(h); 
					t.setDaemon(true);
					t.start();
					
					// if only the first response is wanted, return after it
					if ( !collectAll ) {
						// wait until the first one completes
						while ( !h.isDone() ) {
							
							// Polls every 20 ms; this wait is not bounded by SOCKET_TIMEOUT.
							Thread.sleep(20);
							
						}
						
						break;
					}
					
					
				}
				
				// make sure we do not wait too long
				int delta = 
					SOCKET_TIMEOUT - 
					(int)(System.currentTimeMillis() - start);
				// Example: a reply accepted 600 ms after start leaves 2500 - 600 = 1900 ms for the
				// next accept. Once 2500 ms or more have passed, the loop ends without another
				// accept.
				if ( delta <= 0 ) {
					break;
				}
				
				// setSoTimeout(0) would mean waiting forever, and the delta <= 0 check above rules
				// that value out.
				serverSocket.setSoTimeout(delta);
			}
		}
		catch  ( SocketTimeoutException e) {
			// expected exception; ignore it
		}
		catch  ( Exception e) {
			// non-expected exception. Print a stack trace
			e.printStackTrace();
		}
		finally {
			if ( s != null ) {
				try {
					s.close();
				}
				catch  ( Exception e) { }
			}
		}
		// Returns whatever replies the handlers have added so far. A timeout is the normal way to
		// end and is not reported to the caller.
		return result;
	}
	
	/**
	 * synchronized on the class so concurrent requests from different threads get distinct
	 * numbers; the first request in a JVM gets 0.
	 */
	protected static synchronized int getSequence() {
		return sequence++;
	}
	
        /**
         * Create a multicast socket used to locate others in the subnet.
         * @return a multicast socket for sending requests to the group using the specified port
         */
	public static MulticastSocket createMulticastSocket()
		throws IOException
	{
		// Resolved once; the system property is read only while the cached value is still unset.
		if ( group == null ) {
			group = InetAddress.getByName(
						getSystemProperty(GROUP_SYSTEM_PROPERTY, DEFAULT_GROUP));    
		}	
		if ( port == -1 ) {
			// A non-numeric property value throws NumberFormatException here, before any socket is
			// created, and port stays -1.
			port = Integer.parseInt(getSystemProperty(PORT_SYSTEM_PROPERTY, DEFAULT_PORT));    
		}

		// Binds the well-known port and joins the group. MulticastSocket turns on address reuse,
		// which lets several sockets, such as a service's and a client's, bind this port on one
		// host.
		MulticastSocket mcastSocket = new MulticastSocket(port); // create a listener with a well known port #
		mcastSocket.joinGroup(group); // join the group on mcastaddr #
		
		return mcastSocket;
	}

	/**
	 * Get the multicast group address.
	 */
	public static InetAddress getGroup()
	{
		// null until createMulticastSocket has run at least once.
		return group;
	}
	
	/**
	 * Get the multicast port.
	 */
	public static int getPort()
	{
		return port;
	}
	
	/**
	 * Convenience method for getting a system property.
	 */
	protected static String getSystemProperty(String property, String defaultValue)
	{
		// Falls back to defaultValue only when the property is not set at all.
		String answer = System.getProperty(property);	// system property
		if ( answer == null ) {
			answer = defaultValue; // default value
		}
		
		return answer;
	}
}
