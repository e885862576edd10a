/*
 * Runs a TCP endpoint that exchanges serialized objects, acting both as a server and as a client
 * of that same address. start() binds a ServerSocketChannel and runs a daemon listener thread in
 * its own thread group. Each accepted connection gets a handler thread that reads pairs of a
 * one-byte type tag and an object, then dispatches them to handlePost, handleSend, an echo or a
 * close. post, send and close share one Client connection under a lock and retry once after an
 * IOException. stop() interrupts the whole thread group, so the channel-based accept and reads end
 * with ClosedByInterruptException.
 */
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

    /**
     * Type tags: each message is one of these bytes written with writeByte, followed by exactly
     * one serialized object.
     */
    protected static final byte POST  = 'P';
    protected static final byte SEND  = 'S';
    protected static final byte CLOSE = 'C';
    protected static final byte ECHO  = 'E';

    private static final boolean USE_NIO = true;
    /**
     * Used only as the longest time stop() waits for the listener thread to end.
     */
    private static final int POLL_PERIOD = 1000; //ms

    // what the events carry: the change events, their ids, DTOs and collections, and the vetoes sent back
    private static final ObjectInputFilter EVENT_FILTER = ObjectInputFilter.Config.createFilter("com.ralnoro.solutions.odcs.**;java.lang.*;java.util.*;java.math.*;java.sql.*;!*");

    /**
     * A port of 0 lets the OS pick a free port at bind time.
     */
    final InetAddress addr;
    final int port;
    /**
     * When true, Client keeps its connection open between calls, so close(false) only flushes, and
     * sets SO_KEEPALIVE; it must be set before the first connect to affect that socket.
     */
    boolean keepAlive = false;

    /**
     * Set by start() and closed and nulled by cleanup(); listenerThread is non-null from a
     * successful start() until stop().
     */
    private ServerSocketChannel ssc;
    private ServerSocket ss;
    private Thread listenerThread;

    /**
     * Every use is inside synchronized(client), so only one post, send or close runs at a time.
     */
    private Client client = new Client(); // the client side of the app can 'post', 'send' or 'close'

    /**
     * Parses host:port: "hostA:4000" gives hostA and 4000, ":4000" gives localhost and 4000, and
     * "hostA" with no colon gives port 0. A non-numeric port makes Integer.parseInt throw
     * NumberFormatException.
     */
    public SimpleSocketServer(String localEndPointName)
        throws UnknownHostException
    {
        int ix = localEndPointName.indexOf(':');
        if(ix < 0)
        {
            port = 0;
            addr = InetAddress.getByName(localEndPointName);
        }
        else
        {
            String portName;
            if(ix == 0)
            {
                portName = "localhost";
            }
            else
            {
                portName = localEndPointName.substring(0, ix);
            }
            addr = InetAddress.getByName(portName);
            port = Integer.parseInt(localEndPointName.substring(ix+1));
        }
    }
    public SimpleSocketServer(String name, int port) throws UnknownHostException
    {
        this(InetAddress.getByName(name), port);
    }
    public SimpleSocketServer() throws UnknownHostException
    {
        this((InetAddress)null, 0);
    }
    public SimpleSocketServer(int port) throws UnknownHostException
    {
        this((InetAddress)null, port);
    }
    /**
     * A null address falls back to InetAddress.getLocalHost(), so equals can dereference addr.
     */
    public SimpleSocketServer(InetAddress addr, int port) throws UnknownHostException
    {
        this.addr = addr != null ? addr : InetAddress.getLocalHost();
        this.port = port;
    }

    /**
     * Determines whether or not this server is the same as <code>obj</code>.
     *
     * @param  obj  Object to compare.
     *
     * @return  <code>true</code> in the event the servers are equal.
     */
    public boolean equals(Object obj)
    {
        // Compares the configured address and port, not the bound ones, so two servers built with
        // port 0 are equal even once bound to different ports.
        if(!(obj instanceof SimpleSocketServer))
        {
            return(false);
        }
        SimpleSocketServer ipp = (SimpleSocketServer)obj;

        if(!addr.equals(ipp.addr))
        {
            return(false);
        }
        if(port != ipp.port)
        {
            return(false);
        }

        return(true);
    }

    public InetAddress getLocalInetAddress()
    {
        return addr;
    }
    public int getLocalPort()
    {
        // A configured port wins; otherwise the bound port is read from ss, which exists only
        // between start() and cleanup().
        if(port > 0)
        {
            return port;
        }

        if(ss == null)
        {
            throw new IllegalStateException("the port was not explicitly set in the constructor and the server hasn't been bound (started) yet");
        }

        return ss.getLocalPort();
    }
    public String getLocalEndPointName()
    {
        // Uses the port field, so a server built with port 0 reports :0 here even after binding;
        // the address part is InetAddress.toString(), the host name and IP.
        return new StringBuffer()
            .append(addr)
            .append(":")
            .append(port)
            .toString();
    }
    public void setKeepAlive(boolean keepAlive)
    {
        this.keepAlive = keepAlive;
    }

    public synchronized void start()
        throws IOException
    {
        // A second start() without stop() is rejected; stop() clears listenerThread and so allows
        // a restart.
        if(listenerThread != null)
        {
            throw new IllegalStateException("already started");
        }
try
{
        ssc = ServerSocketChannel.open();
        InetSocketAddress addr = new InetSocketAddress(this.addr, this.port);
        ss = ssc.socket();
        ss.bind(addr);

        //now that we know the actual listener port (for 0 port), build and start the thread
        final String listenerThreadName = new StringBuffer()
            .append(getClass().getName())
            .append("-")
            .append(ss.getInetAddress())
            .append(":")
            .append(ss.getLocalPort())
            .toString();
        // The name is built after bind so it carries the real port when port was 0. The listener
        // gets its own ThreadGroup, and handler threads created from it join that group, so stop()
        // can interrupt them all together.
        listenerThread = new Thread(new ThreadGroup(listenerThreadName), listenerThreadName)
        {
            public void run()
            {
                try
                {
                    listener();
                }
                catch(RuntimeException e)
                {
                    logger.error(null, e);
                }
                finally
                {
                    // However the listener loop ends, the server channel is closed here so the
                    // port is released.
                    cleanup();
                }
                if(logger.isInfoEnabled())
                {
                    logger.info(new StringBuffer().append(Thread.currentThread().getName()).append(" listener stopped").toString());
                }
            }
        };
        // Daemon, so an idle listener does not keep the JVM alive.
        listenerThread.setDaemon(true);
        listenerThread.start();
}
catch(IOException e)
{
    if(logger.isDebugEnabled())
    {
        logger.debug(null, e);
    }
    // An IOException can only come from open or bind, before listenerThread is set, so stop()
    // returns at once; cleanup() releases a partly opened channel before the rethrow.
    cleanup();
    stop();
    throw e;
}
    }

    /**
     * Not synchronized; called by the listener thread when it ends and by start() on failure.
     * Nulling ss makes getLocalPort() throw again for port-0 servers.
     */
    void cleanup()
    {
        if(ssc != null)
        {
            try{ssc.close();}catch(IOException ignored){}
            ssc = null;
        }
        if(ss != null)
        {
            try{ss.close();}catch(IOException ignored){}
            ss = null;
        }
    }

    public synchronized void stop()
    {
        if(listenerThread == null)
        {
            return;
        }
        // Reaches the listener and every handler thread; since they block on interruptible
        // channels, the interrupt closes those channels and throws ClosedByInterruptException in
        // them.
        listenerThread.getThreadGroup().interrupt();
        try
        {
            // Waits at most POLL_PERIOD; listenerThread is cleared even if the thread has not
            // ended yet.
            listenerThread.join(POLL_PERIOD);
        }
        catch(InterruptedException e)
        {
            //ignored
        }
        listenerThread = null;
    }

    protected void listener()
    {
        // interrupt() doesn't make ServerSocket.accept() throw an InterruptedIOException;
        // with a ServerSocketChannel, accept() drops out with a ClosedByInterruptException instead.
        while(!Thread.interrupted())
        {
            final Socket socket;
            try
            {
                // The channel is in its default blocking mode, so accept() waits for a connection
                // and returns it rather than null.
                SocketChannel sc = ssc.accept();
                socket = sc.socket();

                Thread t = new Thread(listenerThread.getName() + "/" + socket.getInetAddress() + ":" + socket.getPort())
                {
                    public void run()
                    {
                        try
                        {
                            handler(socket);
                        }
                        catch(RuntimeException e)
                        {
                            logger.error(null, e);
                        }
                        finally
                        {
                            try
                            {
                                // Closed however the handler ends, including after a
                                // RuntimeException from handlePost or handleSend.
                                socket.close();
                            }
                            catch(IOException ignored)
                            {
                            }
                        }
                        if(logger.isInfoEnabled())
                        {
                            logger.info(new StringBuffer().append(Thread.currentThread().getName()).append(" handler stopped").toString());
                        }
                    }
                };
                
                // Non-daemon: an open connection keeps the JVM running until its handler ends.
                t.setDaemon(false);
                t.start();
            }
            catch(ClosedByInterruptException ignored)
            {
                //ignored
            }
            catch(InterruptedIOException ignored)
            {
                //ignored
            }
            catch(IOException e)
            {
                // Other accept failures are logged and the loop accepts again.
                // ClosedByInterruptException needs no action because the interrupt flag stays set
                // and Thread.interrupted() ends the loop.
                logger.error(new StringBuffer().append("an error occured in thread \"").append(Thread.currentThread().getName()).toString(), e);
            }
        }
    }

    protected void handler(Socket socket)
    {
        // Handle client until close called or EOF
        try
        {
            ObjectInputStream ois;
            ObjectOutputStream oos;

            SocketChannel sc;
            InputStream is;
            OutputStream os;

            // The socket came from a SocketChannel, so getChannel() is non-null; reading and
            // writing through the channel is what makes these streams respond to interrupts.
            sc = socket.getChannel();
            is = Channels.newInputStream(sc);
            os = Channels.newOutputStream(sc);

            ois = new ObjectInputStream(is);
            // Set before any readObject; a class outside the allowed patterns fails with
            // InvalidClassException, an IOException, which is logged below and ends the
            // connection.
            ois.setObjectInputFilter(EVENT_FILTER);
            oos = new ObjectOutputStream(os);

            for(;;)
            {
                // A peer that shuts its output, as Client.closeImpl does, makes this throw
                // EOFException, the quiet normal end of a connection.
                byte type = ois.readByte();
                // every message carries an object, whatever its type
                Object o = ois.readObject();
                switch(type)
                {
                    case CLOSE :
                    {
                        // Leaves the loop; the thread's finally block then closes the socket.
                        return;
                    }
                    case POST  :
                    {
                        handlePost(o);
                        break;
                    }
                    case SEND  :
                    {
                        // The reply goes back on the same connection, where the client's send()
                        // waits for it with readObject.
                        Object response = handleSend(o);
                        oos.writeObject(response);
                        break;
                    }
                    case ECHO  :
                    {
                        oos.writeObject(o);
                        break;
                    }
                    default    :
                    {
                        // An unknown tag ends the connection through the IOException catch below.
                        throw new IOException(new StringBuffer().append("the byte '").append(type).append("' represents an unknown/unsupported type").toString());
                    }
                }
            }
        }
        catch(ClosedByInterruptException ignored)
        {
            //ignored
        }
        catch(ClosedChannelException e)
        {
            logger.error(new StringBuffer().append("an error occured in thread \"").append(Thread.currentThread().getName()).toString(), e);
        }
        catch(EOFException ignored)
        {
        }
        catch(IOException e)
        {
            logger.error(new StringBuffer().append("an error occured in thread \"").append(Thread.currentThread().getName()).toString(), e);
        }
        catch(ClassNotFoundException e)
        {
            // A class named in the stream could not be loaded locally; this ends the connection.
            logger.fatal(new StringBuffer().append("an error occured in thread \"").append(Thread.currentThread().getName()).toString(), e);
        }
    }

    public void post(Object o)
        throws IOException
    {
        // On an IOException the connection is force-closed and the message sent once more on a new
        // one; an IOException from that retry propagates, while any other Throwable from the first
        // attempt is only printed.
        synchronized(client)
        {
            try
            {
                        client.post(o);
            }
            catch(IOException errorConnection)
            {
                        client.close(true);
                        client.post(o);
            }
            catch(Throwable t)
            {
                        t.printStackTrace();
            }
        }
    }

    public Object send(Object query)
        throws IOException, ClassNotFoundException
    {
        synchronized(client)
        {
            try
            {
                // Same single retry as post; a ClassNotFoundException from reading the reply is
                // not retried and propagates.
                return client.send(query);
            }
            catch(IOException errorConnection)
            {
                client.close(true);
                return client.send(query);
            }
        }
    }

    public void close()
        throws IOException
    {
        synchronized(client)
        {
            // Closes the connection even when keepAlive is set.
            client.close(true);
        }
    }

    /**
     * Called by handler for each POST; this version throws UnsupportedOperationException, which
     * the handler thread logs before closing the connection.
     */
    protected void handlePost(Object o)
    {
        o = o == null ? null : o;
        throw new UnsupportedOperationException();
    }

    /**
     * Called by handler for each SEND; its return value is what the client's send() receives. This
     * version throws UnsupportedOperationException.
     */
    protected Object handleSend(Object query)
    {
        query = query == null ? null : query;
        throw new UnsupportedOperationException();
    }

    /**
     * Client side of the protocol: one lazily opened connection to the same addr and port the
     * server binds, guarded by the outer class's synchronized(client) blocks.
     */
    class Client
    {
        private Socket socket;
        private ObjectOutputStream oos;
        private ObjectInputStream ois;

        private void connect()
            throws IOException
        {
            // Reuses an open connection; closeImpl() nulls socket so the next call opens a new
            // one.
            if(socket != null)
            {
                return;
            }

            socket = new Socket(addr, port);

            try
            {
                oos = new ObjectOutputStream(socket.getOutputStream());
                ois = new ObjectInputStream(socket.getInputStream());
                ois.setObjectInputFilter(EVENT_FILTER);

                if(keepAlive)
                {
                    socket.setKeepAlive(true);
                }
            }
            catch(IOException e)
            {
                // Tears down a half-built connection so the next connect() starts fresh.
                close(true);
                throw e;
            }
        }

        void close(boolean force)
            throws IOException
        {
            // With keepAlive off, every post or send uses its own connection: two posts open two
            // sockets, each ended by closeImpl().
            if(force || !keepAlive)
            {
                closeImpl();
            }
            else if(oos != null)
            {
                // The connection stays open; the flush pushes the buffered message out now.
                oos.flush();
            }
        }

        private void closeImpl()
        {
            if(oos != null)
            {
                // outgoing data is done, send  EOF
                try
                {
                    // Shutting only the output lets the server's readByte hit EOF and finish,
                    // while this side can still read.
                    socket.shutdownOutput();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                oos = null;
            }
            if(ois != null)
            {
                // drain the remaining input until the server closes its side
                try
                {
                    // Discards input until read() returns -1, so the socket is closed only after
                    // the server side has ended.
                    while(ois.read() != -1)
                    {
                    }
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                ois = null;
            }
            if(socket != null)
            {
                try
                {
                    socket.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                socket = null;
            }
        }

        void post(Object o)
            throws IOException
        {
            try
            {
                connect();
                oos.writeByte(POST);
                oos.writeObject(o);
                // Clears the stream's back-reference table, so an object sent again, even if
                // changed, is written in full rather than as a reference to the earlier copy.
                oos.reset();
            }
            finally
            {
                // Runs even on failure: closes the connection unless keepAlive is set, in which
                // case it only flushes.
                close(false);
            }
        }

        Object send(Object query)
            throws IOException, ClassNotFoundException
        {
            try
            {
                connect();
                oos.writeByte(SEND);
                oos.writeObject(query);
                oos.reset();
                // Blocks until the server's handleSend result arrives.
                return ois.readObject();
            }
            finally
            {
                close(false);
            }
        }
    }

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
