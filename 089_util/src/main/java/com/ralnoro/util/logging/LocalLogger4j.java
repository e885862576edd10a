package com.ralnoro.util.logging;

import com.ralnoro.arm.log4jappender.ArmAppender;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.MessageCount;
import com.ralnoro.services.logging.SocketStringAppender;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.IOException;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.net.SocketAppender;

/**
 * Adapter that forwards every LoggerInterface call to one log4j Category named at construction.
 * Appenders are identified by name, so each add method's name choice decides what the matching
 * remove method can find.
 */
public class LocalLogger4j implements LoggerInterface {

    protected Category log4jAppender;

	static final long serialVersionUID = -2308948787123851489L ;

    public LocalLogger4j(String name) {
        log4jAppender = Category.getInstance(name);
    }

    /**
     * The int level goes through Priority.toPriority, so it must be one of log4j's priority
     * integer values.
     */
    public void log(int level, Object message) {
        log4jAppender.log(Priority.toPriority(level), message);
    }

    public void log(int level, Object message, Throwable t) {
        log4jAppender.log(Priority.toPriority(level), message, t);
    }

    public boolean isLevelEnabled(int level){
        return log4jAppender.isEnabledFor(Priority.toPriority(level));
    }

    /**
     * The logging context is concatenated in front of the message with no separator, e.g. context
     * "db:" and message "open" log "db:open". A null context prints as "null".
     */
    public void log(int level, Object message, String loggingContext) {
        log4jAppender.log(Priority.toPriority(level), loggingContext+message);
    }

    public void log(int level, Object message, String loggingContext, Throwable t) {
        log4jAppender.log(Priority.toPriority(level), loggingContext+message, t);
    }

    /**
     * The context is ignored; only the level decides the answer. The same holds for the other
     * context overloads of isDebugEnabled and isInfoEnabled.
     */
    public boolean isLevelEnabled(int level, String loggingContext) {
         return log4jAppender.isEnabledFor(Priority.toPriority(level));
    }


    public boolean isDebugEnabled() {
        return log4jAppender.isDebugEnabled();
    }

    public boolean isDebugEnabled(String loggingContext) {
        return log4jAppender.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
        return log4jAppender.isInfoEnabled();
    }

    public boolean isInfoEnabled(String loggingContext) {
        return log4jAppender.isInfoEnabled();
    }
    /**
     * Adds a console appender to the current logger. All messages logged to the logger will then
     *  be logged to the given console.
     *  @param console The console to be added
     */
     public void addConsoleOutput(String console) {
        // The appender is named after the target string so removeConsoleOutput can find it by the
        // same string.
        ConsoleAppender consoleAppender = new ConsoleAppender();
        consoleAppender.setTarget(console);
        consoleAppender.setName(console);
        consoleAppender.setLayout(new PatternLayout());
        consoleAppender.activateOptions();
        log4jAppender.addAppender(consoleAppender);

    }

    /**
     *  Adds a console appender to the current logger. All messages logged to the logger will then
     *  be logged to the given console.
     *  @param console The console to be added
     *  @param format the given pattern for the console
     */
    public void addConsoleOutput(String console, String format) {
        PatternLayout consoleLayout = new PatternLayout(format);
        ConsoleAppender consoleAppender = new ConsoleAppender(consoleLayout, console);
        consoleAppender.setName(console);
        log4jAppender.addAppender(consoleAppender);
    }


    /**
     *  Removes the specified console appender from the current logger.
     *  @param console The console to be removed.
     */
    public void removeConsoleOutput(String console) {
        log4jAppender.removeAppender(console);
    }

    /**
     * Adds a file appender. All messages logged to the logger will go to the given file
     *  @param file The file to be added
     */
    public void addFileOutput(String file) throws IOException {
        // The appender is named by its file path, which is what removeFileOutput matches on.
        FileAppender fileAppender = new FileAppender();
        fileAppender.setFile(file);
        fileAppender.setName(file);
        fileAppender.setLayout(new PatternLayout());
        fileAppender.activateOptions();
        log4jAppender.addAppender(fileAppender);

    }

     /**
     * Adds a file appender. All messages logged to the logger will go to the given file
     *  @param file The file to be added
     * @param format the given pattern for the file
     */
    public void addFileOutput(String file, String format) throws IOException {
        PatternLayout fileLayout = new PatternLayout(format);
        FileAppender fileAppender = new FileAppender(fileLayout, file );
        fileAppender.setName(file);
        log4jAppender.addAppender(fileAppender);
    }

    /**
     * Removes the given file appender. No more messages will be written to this file.
     * @param file The file to remove.
     */
    public void removeFileOutput(String file) {
        log4jAppender.removeAppender(file);
    }


     /**
     * Adds a Socket appender
     * @param host The host to add
     * @param port The port
     */
    public void addSocketOutput(String host, int port){
        SocketAppender socketAppender = new SocketAppender(host, port);
        // Named as host + "Port:" + port, e.g. "srv" and 4560 give "srvPort:4560".
        // removeSocketOutput builds exactly this name.
        socketAppender.setName(host + "Port:" + String.valueOf(port));
        log4jAppender.addAppender(socketAppender);
    }

     /**
     * Adds a Socket appender
     * @param host The host to add
     * @param port The port
     * @param format The pattern to use for this socket appender
     */
    public void addSocketOutput(String host, int port, String format){
        SocketStringAppender app = new SocketStringAppender(host, port);
        app.setLayout(new PatternLayout(format));
        // This appender is named host + port with no "Port:", e.g. "srv4560", so
        // removeSocketOutput does not match it. Only removeAllOutputs detaches it.
        app.setName(host + port);
        log4jAppender.addAppender(app);
    }

    /**
     * Removes the given socket appender.
     * @param host The host to remove
     * @param port The port
     */
    public void removeSocketOutput(String host, int port) {
        log4jAppender.removeAppender(host + "Port:" + String.valueOf(port));
    }

    /**
     * Adds the Arm appender.
     */
     public void addArmOutput() {
        ArmAppender app = new ArmAppender();
        app.setLayout(new PatternLayout());
        // The ARM appender is named by its class name, so only one name exists for it.
        // removeArmOutput removes by that same name.
        app.setName(ArmAppender.class.getName());
        log4jAppender.addAppender(app);
    }

    /**
     * Removes the Arm appender.
     *
     */
    public void removeArmOutput() {
        log4jAppender.removeAppender(ArmAppender.class.getName());
    }

     /**
     * Removes all the added appenders. Any new appenders can be added.
     */
    public void removeAllOutputs() {
        log4jAppender.removeAllAppenders();
    }


    /**
     * Sets whether the message should be written to appenders attached to the category as well as appenders
     * attached to the parent category. The default for this value is true
     * @param bool Logged messages should be written to parent appenders. Default is true.
     */
    public void setChained(boolean bool){
        log4jAppender.setAdditivity(bool);
    }

    /**
     * Gets the current setting of chaining this log. Default is true.
     * @return The boolean flag of the current setting.
     */
    public boolean isChained(){
        return log4jAppender.getAdditivity();
    }


     /**
      * The session context is not used by this logger.
      */
     public void setSessionContext(SessionContextInterface sessionCtx) {
    }

    public void setPriority(int priorityValue)
    {
        log4jAppender.setPriority(Priority.toPriority(priorityValue));
    }

    public int getPriority()
    {
        return log4jAppender.getPriority().toInt();
    }

    public void debug(Object msg)
    {
        log4jAppender.log(Priority.DEBUG, msg);
    }

    public void debug(Object msg, Throwable t)
    {
        log4jAppender.log(Priority.DEBUG, msg, t);
    }

    public void debug(Object msg, String loggingContext)
    {
        log4jAppender.log(Priority.DEBUG, loggingContext+msg);
    }

    public void debug(Object msg, String loggingContext, Throwable t)
    {

        log4jAppender.log(Priority.DEBUG, loggingContext+msg, t);
    }

    public void info(Object msg)
    {
        log4jAppender.log(Priority.INFO, msg);
    }

    public void info(Object msg, Throwable t)
    {
        log4jAppender.log(Priority.INFO, msg, t);
    }

    public void info(Object msg, String loggingContext)
    {
        log4jAppender.log(Priority.INFO, loggingContext+msg);
    }

    public void info(Object msg, String loggingContext, Throwable t)
    {
        log4jAppender.log(Priority.INFO, loggingContext+msg, t);
    }
    /**
     * Nothing is released here; appenders stay attached to the shared category.
     */
    public void destroy(){}

    public void warn(Object msg)
    {
        log4jAppender.log(Priority.WARN, msg);
    }

    public void warn(Object msg, Throwable t)
    {
        log4jAppender.log(Priority.WARN, msg, t);
    }

    public void warn(Object msg, String loggingContext)
    {
        log4jAppender.log(Priority.WARN, loggingContext+msg);
    }


    public void warn(Object msg, String loggingContext, Throwable t)
    {
        log4jAppender.log(Priority.WARN, loggingContext+msg, t);
    }

    public void error(Object msg)
    {
        log4jAppender.log(Priority.ERROR, msg);
    }

    public void error(Object msg, Throwable t)
    {
        log4jAppender.log(Priority.ERROR, msg, t);
    }

    public void error(Object msg, String loggingContext)
    {
        log4jAppender.log(Priority.ERROR, loggingContext+msg);
    }

    public void error(Object msg, String loggingContext, Throwable t)
    {
        log4jAppender.log(Priority.ERROR, loggingContext+msg, t);
    }

    public void fatal(Object msg)
    {
        log4jAppender.log(Priority.FATAL, msg);
    }

    public void fatal(Object msg, Throwable t)
    {
        log4jAppender.log(Priority.FATAL, msg, t);
    }
    public void fatal(Object msg, String loggingContext)
    {
        log4jAppender.log(Priority.FATAL, loggingContext+msg);
    }
    public void fatal(Object msg, String loggingContext, Throwable t)
    {
        log4jAppender.log(Priority.FATAL, loggingContext+msg, t);
    }

	/**
	 * Message counting is not supported: the count is always null and counting always reports
	 * false.
	 */
	public MessageCount getMessageCount() {
		return null;
	}

	public void setMessageCounting(boolean count) {
	
	}

	public boolean isMessageCounting() {
		return false;
	}
}
