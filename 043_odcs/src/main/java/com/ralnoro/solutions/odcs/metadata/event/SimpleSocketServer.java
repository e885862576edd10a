/*
 * Runs a small TCP endpoint that exchanges Java-serialized objects, and can also act as a client
 * of that same endpoint. start() binds a ServerSocketChannel and starts a daemon listener thread,
 * which accepts connections and gives each one its own non-daemon handler thread. The handler
 * loops reading a command byte and an object, then echoes the object, passes it to handlePost, or
 * answers with the result of handleSend. post() and send() on the same instance go through the
 * inner Client, which connects to addr:port, writes the byte and object, and either closes after
 * each call or, with keepAlive set, keeps the connection open. Both sides check incoming objects
 * against EVENT_FILTER, and subclasses supply handlePost and handleSend.
 */
package com.ralnoro.solutions.odcs.metadata.event;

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

public class
SimpleSocketServer
{
    protected Logger
        logger = Logger.getLogger( SimpleSocketServer.class.getName() );
    
    /**
     * Command bytes written before each object; the handler switches on them, and an unknown byte
     * raises an IOException that ends that connection.
     */
    protected static final byte
        POST = 'P',
        SEND = 'S',
        CLOSE = 'C',
        ECHO = 'E';
    
    private static final boolean
        USE_NIO = true;
    
    /**
     * Milliseconds stop() waits for the listener thread after interrupting it.
     */
    private static final int
        POLL_PERIOD = 1000;
    
    // what the events carry: the change events, their ids, DTOs and collections, and the vetoes sent back
    private static final ObjectInputFilter
        EVENT_FILTER = ObjectInputFilter.Config.createFilter( "com.ralnoro.solutions.odcs.**;java.lang.*;java.util.*;java.math.*;java.sql.*;!*" );
    
    final InetAddress
        addr;
    final int
        port;
    /**
     * When true, Client.close(false) only flushes, so successive post and send calls reuse one
     * connection; it also turns on TCP keep-alive for newly opened client sockets.
     */
    boolean
        keepAlive = false;
    private ServerSocketChannel
        ssc;
    private ServerSocket
        ss;
    private Thread
        listenerThread;
    /**
     * The single client connection shared by post, send and close, which each lock on it so only
     * one request is on the wire at a time.
     */
    private Client
        client = new Client();
    
    /**
     * Accepts "host:port", ":port" or a bare host: "db1:4000" gives db1 and 4000, ":4000" gives
     * localhost and 4000, "db1" gives db1 and port 0; a non-numeric port throws
     * NumberFormatException.
     */
    public
    SimpleSocketServer(
        String addrPort )
        throws UnknownHostException
    {
        int
            i = addrPort.indexOf( ':' );
        if ( i < 0 )
        {
            addr = InetAddress.getByName( addrPort );
            port = 0;
        }
        else
        {
            String
                host;
            if ( i == 0 )
                host = "localhost";
            else
                host = addrPort.substring( 0, i );
            addr = InetAddress.getByName( host );
            port = Integer.parseInt( addrPort.substring( i+1 ) );
        }
    }
    
    public
    SimpleSocketServer(
        String addr,
        int port )
        throws UnknownHostException
    {
        this( InetAddress.getByName( addr ), port );
    }
    
    public
    SimpleSocketServer()
        throws UnknownHostException
    {
        this( (InetAddress)null, 0 );
    }
    
    public
    SimpleSocketServer(
        int port )
        throws UnknownHostException
    {
        this( (InetAddress)null, port );
    }
    
    public
    SimpleSocketServer(
        InetAddress addr,
        int port )
        throws UnknownHostException
    {
        // A null address, as passed by the constructors without one, means localhost; port 0 lets
        // bind pick a free port.
        if ( addr == null )
            addr = InetAddress.getByName( "localhost" );
        this.addr = addr;
        this.port = port;
    }
    
    public InetAddress
    getLocalInetAddress()
    {
        return addr;
    }
    
    /**
     * An explicit port is returned as is; with port 0 the real port is known only while start()
     * has the socket bound, and cleanup() clears ss again once the listener ends.
     */
    public int
    getLocalPort()
    {
        if ( port > 0 )
            return port;
        if ( ss == null )
            throw new IllegalStateException( "the port was not explicitly set in the constructor and the server hasn't been bound (started) yet" );
        return ss.getLocalPort();
    }
    
    /**
     * Uses the configured port field, so with port 0 this shows 0 rather than the bound port.
     */
    public String
    getLocalEndPointName()
    {
        return addr+":"+port;
    }
    
    // ability to skip reconnecting with the server when it's known that more
    // data will be sent
    public void
    setKeepAlive(
        boolean keepAlive )
    {
        this.keepAlive = keepAlive;
    }
    
    /**
     * Binds the socket and launches the listener; a second call without stop() in between throws.
     * The listener gets its own ThreadGroup so stop() can interrupt it through the group.
     */
    public synchronized void
    start()
        throws IOException
    {
        if ( listenerThread != null )
            throw new IllegalStateException( "already started" );
        
        try
        {
            ssc = ServerSocketChannel.open();
            
            InetSocketAddress    
                bindAddr = new InetSocketAddress( addr, port );
            ss = ssc.socket();
            ss.bind( bindAddr );
            
            final String
                name = getClass().getName()+"-"+ss.getInetAddress()+":"+ss.getLocalPort();
            listenerThread = new Thread( new ThreadGroup( name ), name )
            {
                public void
                run()
		        {
                    try
                    {
		                listener();
                    }
                    catch ( RuntimeException rex )
                    {
                        logger.error( null, rex );
                    }
                    finally
                    {
                        // Closing the channel here frees the port whenever the listener exits,
                        // whether by interrupt or by error.
                        cleanup();
                    }
                    
                    if ( logger.isInfoEnabled() )
                        logger.info( Thread.currentThread().getName()+" listener stopped" );
		        }
            };
            listenerThread.setDaemon( true );
            listenerThread.start();
        }
        catch ( IOException ioex )
        {
            if ( logger.isDebugEnabled() )
                logger.debug( null, ioex );
            // If binding fails, listenerThread is still null, so stop() returns at once; the
            // channel is closed and the exception is rethrown.
            cleanup();
            stop();
            throw ioex;
        }
    }
    
    /**
     * Closes the channel and its socket and nulls both; close errors are ignored, and a second
     * call does nothing because of the null checks.
     */
    void
    cleanup()
    {
        if ( ssc != null )
        {
            try { ssc.close(); } catch ( IOException iex )  {}
            ssc = null;
        }
        if ( ss != null )
        {
            try { ss.close(); } catch ( IOException ioex ) {}
            ss = null;
        }
    }
    
    public synchronized void
    stop()
    {
        if ( listenerThread == null )
            return;
        
	// Interrupting the group reaches the listener blocked in accept(), which on an interruptible
	// channel closes the channel with ClosedByInterruptException. Handler threads are created by
	// the listener, so they join its group and are interrupted too.
	listenerThread.getThreadGroup().interrupt();
        try
        {
            listenerThread.join( POLL_PERIOD );
        }
        catch ( InterruptedException iex )
        {
        }
        // The reference is dropped even if the join timed out, so start() may be called again.
        listenerThread = null;
    }
    
    protected void
    listener()
    {
	    // An interrupt during accept() arrives as ClosedByInterruptException and leaves the
	    // interrupt status set, so the loop ends at this check on the next pass.
	    while ( !Thread.interrupted() )
        {
            try
            {
                SocketChannel
                    sc = ssc.accept();
                final Socket
                    socket = sc.socket();
                final String
                    name = listenerThread.getName()+"/"+socket.getInetAddress() + ":" + socket.getPort();
                Thread
                    thread = new Thread( name )
                {
                    public void
		            run()
		            {
                        try
                        {
                            handler( socket );
		                }
		                catch ( RuntimeException rex )
		                {
		                    logger.error( null, rex );
                        }
		                finally
			            {
                            try { socket.close(); } catch ( IOException ioex ) {}
                        }
                        
                        if ( logger.isInfoEnabled() )
                            logger.info( Thread.currentThread().getName()+" handler stopped" );
		            }
		        };
                // Handlers are non-daemon, so an open connection keeps the JVM alive after the
                // listener stops.
                thread.setDaemon( false );
                thread.start();
        }
        catch ( ClosedByInterruptException intex )
        {
        }
        catch ( InterruptedIOException intex )
        {
        }
        catch ( IOException ioex )
        {
            // Other accept errors are logged and the loop tries again.
            logger.error( "an error occured in thread \""+Thread.currentThread().getName()+"", ioex );
        }
        }
    }
    
    /**
     * Serves one connection. Each request is a command byte followed by one object, read in that
     * order. ECHO and SEND reply with one object, while POST and CLOSE reply with nothing. The
     * Client here never sends CLOSE; it ends a session by shutting down its output, which shows up
     * as the EOFException that ends the loop quietly.
     */
    protected void
    handler(
        Socket socket )
    {
        try
        {
            ObjectInputStream
                ois;
            ObjectOutputStream
                oos;
            
            SocketChannel
                sc = socket.getChannel();
            InputStream
                in = Channels.newInputStream( sc );
            OutputStream
                out = Channels.newOutputStream( sc );
            
            // Creating an ObjectInputStream blocks until the peer's stream header arrives; Client
            // writes its header first and reads second, the mirror of this order, so neither side
            // waits forever.
            ois = new ObjectInputStream( in );
            // A class outside the EVENT_FILTER pattern makes readObject throw
            // InvalidClassException, an IOException that is logged and ends the connection.
            ois.setObjectInputFilter( EVENT_FILTER );
            oos = new ObjectOutputStream( out );
            
            for (;;)
            {
                byte
                    type = ois.readByte();
                Object
                    data = ois.readObject();
                switch ( type )
                {
                    case CLOSE:
                        return;
                        
                    case ECHO:
                        oos.writeObject( data );
                        break;
                        
                    case POST:
                        handlePost( data );
                        break;
                        
                    case SEND:
                        oos.writeObject( handleSend( data ) );
                        break;
                    
                    default:
                        throw new IOException( "the byte '"+type+"' represents an unknown/unsupported type" );
                }
            }
        }
        catch ( ClosedByInterruptException intex )
        {
        }
        catch ( ClosedChannelException chex )
        {
            logger.error( "an error occured in thread \""+Thread.currentThread().getName()+"", chex );
        }
        catch ( EOFException eofex )
        {
        }
        catch ( IOException ioex )
        {
            logger.error( "an error occured in thread \""+Thread.currentThread().getName()+"", ioex );
        }
        catch ( ClassNotFoundException cnf )
        {
            logger.fatal( "an error occured in thread \""+Thread.currentThread().getName()+"", cnf );
        }
    }
    
    /**
     * Client side of the same protocol, holding at most one connection; the outer post, send and
     * close lock on this instance before using it.
     */
    class
    Client
    {
        private Socket
            socket;
        private ObjectOutputStream
            oos;
        private ObjectInputStream
            ois;
        
        /**
         * Returns at once when already connected, which is how keepAlive reuses the socket; if
         * stream setup fails, close(true) tears the socket down so the next call starts fresh.
         */
        private void
        connect()
            throws IOException
        {
            if ( socket != null )
                return;
            socket = new Socket( addr, port );
            try
            {
                oos = new ObjectOutputStream( socket.getOutputStream() );
                ois = new ObjectInputStream( socket.getInputStream() );
                ois.setObjectInputFilter( EVENT_FILTER );
                if ( keepAlive )
                    socket.setKeepAlive( true );
            }
            catch ( IOException ioex )
            {
                close( true );
                throw ioex;
            }
        }
        
        /**
         * Only flushes when real is false and keepAlive is on, so the connection survives for the
         * next call; in every other case it closes fully.
         */
        void
        close(
            boolean real )
            throws IOException
        {
            if ( !(real || !keepAlive ) )
            {
                if ( oos != null )
                    oos.flush();
                return;
            }
            closeImpl();
        }
        
        /**
         * Drains the input until -1 so the server's remaining output is consumed before the socket
         * closes. Each step nulls its field even when it fails, leaving the client ready for a
         * fresh connect().
         */
        private void
        closeImpl()
        {
            if ( oos != null )
            {
                try
                {
                    // the server side is blocked on a .readObject(),
                    // so shut down the output to end its stream
                    socket.shutdownOutput();
                }
                catch ( IOException ioex )
                {
                    ioex.printStackTrace();
                }
                oos = null;
            }
            if ( ois != null )
            {
                try
                {
	                while( ois.read() != -1 ) ;
                }
                catch ( IOException ioex )
                {
	                ioex.printStackTrace();
                }
                ois = null;
            }
            if ( socket != null )
            {
                try
                {
                    socket.close();
                }
                catch ( IOException ioex )
                {
	                ioex.printStackTrace();
                }
                socket = null;
            }
        }
        
        void
        post(
            Object data )
            throws IOException
        {
            try
            {
                connect();
                oos.writeByte( POST );
                oos.writeObject( data );
                // reset() clears the stream's back-reference table, so posting the same object
                // again after it changed sends it in full rather than as a handle to the earlier
                // copy.
                oos.reset();
            }
            finally
            {
                close( false );
            }
        }
        
        Object
        send(
            Object data )
            throws IOException, ClassNotFoundException
        {
            try
            {
                connect();
                oos.writeByte( SEND );
                oos.writeObject( data );
                oos.reset();
                // Blocks until the server sends back the handleSend result, which is checked
                // against EVENT_FILTER.
                return ois.readObject();
            }
            finally
            {
                close( false );
            }
        }
    }
    
    /**
     * After an IOException the connection is forced closed and the post is retried once on a new
     * connection; an IOException from the retry propagates. Any other Throwable from the first
     * attempt is printed and not rethrown.
     */
    public void
    post(
	Object data )
        throws IOException
    {
        synchronized ( client )
        {
            try
            {
                client.post( data );
            }
            catch ( IOException ioex )
            {
                client.close( true );
                client.post( data );
            }
            catch ( Throwable thr )
            {
                thr.printStackTrace();
            }
        }
    }
    
    /**
     * Retries once on a new connection after an IOException; a ClassNotFoundException from the
     * reply passes straight to the caller.
     */
    public Object
    send(
        Object data )
        throws IOException, ClassNotFoundException
    {
        synchronized ( client )
        {
            try
            {
                return client.send( data );
            }
            catch ( IOException ioex )
            {
                client.close( true );
                return client.send( data );
            }
        }
    }
    
    /**
     * Ends the client connection whatever keepAlive says; the listener and its handlers are
     * stopped by stop(), not here.
     */
    public void
    close()
        throws IOException
    {
        synchronized ( client )
        {
            client.close( true );
        }
    }
    
    /**
     * Subclasses override this to act on a POST; here it throws UnsupportedOperationException,
     * which the handler thread logs before closing that socket.
     */
    protected void
    handlePost(
        Object data )
    {
        data = data == null ? null : data;
        throw new UnsupportedOperationException();
    }
    
    /**
     * Subclasses override this to build the SEND reply, which the calling Client reads back
     * through EVENT_FILTER, so its classes must match that pattern.
     */
    protected Object
    handleSend(
        Object data )
    {
        data = data == null ? null : data;
        throw new UnsupportedOperationException();
    }
}
