package com.ralnoro.solutions.odcs.client.event;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import org.apache.log4j.Logger;

public class SimpleSocketServer
{
	protected Logger logger = Logger.getLogger(SimpleSocketServer.class.getName());
	protected static final byte POST  = 'P';
	protected static final byte SEND  = 'S';
	protected static final byte CLOSE = 'C';
	protected static final byte ECHO  = 'E';
	private static final boolean USE_NIO = true;
	private static final int POLL_PERIOD = 1000;  //millis
	// what the events carry: the change events, their ids, DTOs and collections, and the vetoes sent back
	private static final ObjectInputFilter EVENT_FILTER = ObjectInputFilter.Config.createFilter("com.ralnoro.solutions.odcs.**;java.lang.*;java.util.*;java.math.*;java.sql.*;!*");

	final InetAddress addr;
	final int port;

	boolean keepAlive = false;

	private ServerSocketChannel ssc;
	private ServerSocket ss;

    private Thread         listenerThread;

    private Client client = new Client();

	public SimpleSocketServer(String dest) throws UnknownHostException {

		int colon = dest.indexOf(':');
		if (colon<0) {
			addr = InetAddress.getByName(dest);
			port = 0; //not explicitly set, so we'll let the system decide when the server is bound
		}
		else {
			//special-case leading colon, for now
			String host = ( colon==0 ) ? "localhost" : dest.substring(0,colon);
			addr = InetAddress.getByName(host);
			port = Integer.parseInt(dest.substring(colon+1));
		}
    }

	public SimpleSocketServer(String host, int port) throws UnknownHostException	{
		this(InetAddress.getByName(host), port);
	}

	public SimpleSocketServer() throws UnknownHostException {
		this((InetAddress)null, 0);
	}

	public SimpleSocketServer(int port) throws UnknownHostException	{
		this((InetAddress)null, port);
	}
	
	public SimpleSocketServer(InetAddress addr, int port) throws UnknownHostException {
		if (addr==null) {
			addr = InetAddress.getLocalHost();
		}
		this.addr = addr;
		this.port = port;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SimpleSocketServer)) {
			return false;
		}
		SimpleSocketServer that = (SimpleSocketServer)o;
		if (!this.addr.equals(that.addr)) {
			return false;
		}
		return (this.port == that.port);
	 }


    @Override
    public int hashCode() {
		return addr.hashCode() + port;
    }

    /**
     * Get the InetAddress to which this server is bound (or would be upon binding).
     */
	public InetAddress getLocalInetAddress() {
		return addr;
	}

    /**
	 * Get the port to which this server is bound (or would be upon binding).
	 * This is only guaranteed to work if the server was constructed with an explicit <code>port</code> number.
	 * In case of port zero, the bound port will be decided by the system.
	 * Check the JDK doc for details on how a port of zero is interpreted
	 * That means you MUST NOT call this before this server has been bound (started).
     */
	public int getLocalPort() {
		if (port>0) {
			//we were given a specific port
			return port;
		}
		else if (ss==null) {
			//its too early for this query to return a correct response
			throw new IllegalStateException(
				"the port was not explicitly set in the constructor"+
				" and the server hasn't been bound (started) yet");
		}
		else {
			//that's ok, we'll use the port to which the system bound us
			return ss.getLocalPort();
		}
	}
	
	public String getLocalEndPointName() {
		return addr+":"+port;
	}
	
	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}
	
	public synchronized void start() throws IOException {
		if (listenerThread!=null) {
			throw new IllegalStateException("already started");
		}
		try {
			ssc = ServerSocketChannel.open();
			InetSocketAddress isa = new InetSocketAddress(addr, port);
			ss = ssc.socket();
			ss.bind(isa);

			String name = this.getClass().getName()+"-"+
				ss.getInetAddress()+":"+ss.getLocalPort();

	        listenerThread = new Thread(new ThreadGroup(name), name) {
			    @Override
			    public void run() {
			        try {
			        		listener();
			        }
			        catch (RuntimeException x) { logger.error(null,x); }
			        finally { cleanup(); }
			        
					if (logger.isInfoEnabled()) {
			            logger.info(Thread.currentThread().getName()+" listener stopped");
					}
			    }
			};
			listenerThread.setDaemon(true);
			listenerThread.start();
		}
		catch (IOException x) {
			if (logger.isDebugEnabled()) { logger.debug(null,x); }
			cleanup();
			stop();
			throw x;
		}
	}
	
	void cleanup() {
		if (ssc!=null) {
			try { ssc.close(); }catch(IOException x){}
			ssc = null;
		}
		if (ss!=null) {
			try { ss.close(); }catch(IOException x){}
			ss = null;
		}
	}

	public synchronized void stop() {
		if (listenerThread==null) {
			return;
		}

		listenerThread.getThreadGroup().interrupt();

        try { listenerThread.join(POLL_PERIOD); }
        catch (InterruptedException x) { /*ignore*/ }

        listenerThread = null;
    }
	
    protected void listener() {
    	//accept connections until interrupted, one handler thread per connection
		while (!Thread.interrupted()) {
			try {
				SocketChannel sc = ssc.accept();
				final Socket socket = sc.socket();

				String name = listenerThread.getName()+
					"/"+socket.getInetAddress()+
					":"+socket.getPort();

				Thread t = new Thread(name) {
					@Override
					public void run() {
						try {
							handler(socket);
						}
						catch (RuntimeException x) {
							logger.error(null,x);
						}
						finally {
							try { socket.close(); }catch(IOException x){}
						}

						if (logger.isInfoEnabled()) {
							logger.info(Thread.currentThread().getName()+" handler stopped");
						}
					}
				};
				t.setDaemon(false);
				t.start();
			}
			catch (InterruptedIOException x) {
			}
			catch (ClosedByInterruptException x) {
			}
			catch (IOException x) {
				logger.error("an error occured in thread \""+
					Thread.currentThread().getName(), x
				);
			}
		}
    }

    protected void handler(Socket socket)
    {
        try
        {
			SocketChannel channel = socket.getChannel();

			InputStream is = Channels.newInputStream(channel);
			OutputStream os = Channels.newOutputStream(channel);

			ObjectInputStream  ois = new ObjectInputStream(is);
			ois.setObjectInputFilter(EVENT_FILTER);
			ObjectOutputStream oos = new ObjectOutputStream(os);
    		
			for (;;) {
				byte type = ois.readByte();
				Object o = ois.readObject(); //blocks
				switch (type) {
					case POST: {
						handlePost(o);
						break;
					}
					case SEND: {
						Object rv = handleSend(o);
						oos.writeObject(rv);
						break;
					}
					case ECHO: {
						oos.writeObject(o);
						break;
					}
					case CLOSE: {
						return;
					}
					default: {
						throw new IOException(
							"the byte '"+type+"' represents an unknown/unsupported type"
						);
					}
				}
			}
        }
		catch (ClosedByInterruptException x) {
			//thrown when a thread blocked
			//in an interruptible channel operation is interrupted
		}
        catch (ClosedChannelException x) {
			//thrown when the socket is closed out from under us
			logger.error("an error occured in thread \""+Thread.currentThread().getName(), x);
        }
        catch (EOFException x) {
        	//this should come (?) when the client closes the connection
        }
        //show the rest
        catch (IOException x) {
			logger.error("an error occured in thread \""+Thread.currentThread().getName(), x);
        }
        catch (ClassNotFoundException x) {
			logger.fatal("an error occured in thread \""+
				Thread.currentThread().getName(), x
			);
        }
    }
	
//////////////////////////////////////////////////////////////////////////////
//::client calls
//////////////////////////////////////////////////////////////////////////////

	public void post(Object o) throws IOException {
		synchronized (client) {
			try {
				client.post(o);
			}
			catch (IOException x) {
				client.close(true); //force close
				//retry
				client.post(o);
			}
			catch (Throwable x) { x.printStackTrace(); }
		}
	}
	
	public Object send(Object o) throws IOException, ClassNotFoundException {
		synchronized (client) {
			try {
				return client.send(o);
			}
			catch (IOException x) {
				client.close(true); //force close
				//retry
				return client.send(o);
			}
		}
	}

	class Client
	{
		private Socket socket;

		private ObjectOutputStream oos;
		private ObjectInputStream  ois;

		private void connect() throws IOException {
			if (socket!=null) {
				return;
			}
			socket = new Socket(addr, port);
			try {
				oos = new ObjectOutputStream(socket.getOutputStream());
				ois = new ObjectInputStream (socket.getInputStream());
				ois.setObjectInputFilter(EVENT_FILTER);
				if (keepAlive) { socket.setKeepAlive(true); }
			}
			catch (IOException x) {
				close(true);
				throw x;
			}
		}

		void close(boolean force) throws IOException {
			if (!force && keepAlive) {
				if (oos!=null) {
					oos.flush(); //just to be safe
					oos.reset(); //allow the object stream to be garbage collected
				}
			}
			//forced, or keepAlive is false
			else {
				closeImpl();
			}
		}
		
		private void closeImpl() {
			if (oos!=null) {
				try { socket.shutdownOutput(); }catch(IOException x){ x.printStackTrace(); }
				oos = null;
			}
			if (ois!=null) {
				//we must completely read the input stream here,
				//else the socket gets left in a weird state.
				try {
					while (ois.read()!=-1) { }
				}
				catch (IOException x){ x.printStackTrace(); }
				ois = null;
			}
			if (socket!=null) {
				try { socket.close(); }catch(IOException x){ x.printStackTrace(); }
				socket = null;
			}
		}


		void post(Object o) throws IOException {
			try {
				connect();
				oos.writeByte(POST);
				oos.writeObject(o);
			}
			finally {
				close(false);
			}
		}

		Object send(Object o) throws IOException, ClassNotFoundException {
			try {
				connect();
				oos.writeByte(SEND);
				oos.writeObject(o);
				return ois.readObject();
			}
			finally {
				close(false);
			}
		}
	}


public void close() throws IOException {
	synchronized (client) { client.close(true); }
}

//////////////////////////////////////////////////////////////////////////////
//::handlers
//////////////////////////////////////////////////////////////////////////////

	protected void handlePost(Object o) {
		o = (o == null) ? null : o;
		throw new UnsupportedOperationException();
	}

	protected Object handleSend(Object o) {
		o = (o == null) ? null : o;
		throw new UnsupportedOperationException();
	}

} //class SimpleSocketServer
