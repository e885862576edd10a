/*
 * Static helpers for the server's file I/O layer. They normalize and compare slash-separated
 * paths, and decide whether file work runs through local Java I/O or through pooled workspace
 * server workers. They also run generated code on those workers, retrying after JVM failures. Most
 * settings come from system or remote properties that are read on first use and cached in static
 * fields, so later changes to those properties do not affect a running JVM. Workers are borrowed
 * with getWorkspaceServer and must go back through returnWorkspaceServer; the retry helpers may
 * swap the worker mid-operation and hand back whichever one finished. Failures reported by remote
 * code arrive as an exception class name plus a message, which are turned back into Java
 * throwables by reflection.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All members are static, and the lazily filled caches below are shared by every caller in the
 * JVM; only getRetrySleepPeriod is synchronized.
 */
public class IOUtils {
  

  
  /**
   * Cached I/O core count; it is null until getNumberofCoresForIO first runs, after which that
   * first result is returned whatever totalCores is passed.
   */
  private static Integer _numIOCores = null;
  /**
   * Default I/O cores when the total core count is at or below
   * TaskConstants.SMALL_SYSTEM_CORES_CUTOFF; the next field is the default above that cutoff.
   */
  private static int SMALL_SYSTEM_IO_DEFAULT = 4;
  private static int LARGE_SYSTEM_IO_DEFAULT = 8;
  

  /**
   * System property names for the retry limit and for the pause between retries, read by
   * getRetryCountLimit and getRetrySleepPeriod.
   */
  private static final String RETRY_COUNT_PROP = "com.ralnoro.solutions.risk.irm.server.io.retrycount";
  private static final String RETRY_SLEEP_PROP = "com.ralnoro.solutions.risk.irm.server.io.retrysleep";
  
  /**
   * Any negative limit makes shouldRetryIOExecution retry without bound.
   */
  private static final int DEFAULT_RETRY_COUNT = -1;  //infinite
  /**
   * Zero makes waitRetrySleepPeriod return at once without sleeping.
   */
  private static final long DEFAULT_RETRY_SLEEP_PERIOD = 0L;
  

  private static final Logger logger = LogManager.getLogger(IOUtils.class);



  /**
   * Tri-state caches: null means the property has not been read yet, and each paired flag makes
   * the matching debug message appear only once per JVM.
   */
  private static Boolean _forceWSIO = null;
  private static boolean _forceWSIOLogMsgWritten = false;

  private static Boolean _forceJavaIO = null;
  private static boolean _forceJavaIOLogMsgWritten = false;


  /**
   * Cached result of the no-argument host comparison; once set, it is never recomputed.
   */
  private static Boolean _isLocalToWSServer = null;
  private static boolean _isLocalToWSServerLogMsgWritten = false;


  /**
   * Cached write-path decision from useWSIOForWrites, where true means workspace I/O.
   */
  private static Boolean _useWSIOForWrites = null;
  private static boolean _isUseWSIOForWritesLogWritten = false;


  private static final String USE_HARD_LINKS_PROP = "com.ralnoro.solutions.risk.irm.server.io.useHardLinks";
  /**
   * Null until useHardLinks first reads the system property named above.
   */
  private static Boolean _useHardLinks = null;
  

  /**
   * Null until the retry limit property has been read.
   */
  private static Integer _retryCountLimit = null;
  /**
   * Uses -1 as the not-yet-read marker, because any value of zero or more is a valid loaded
   * result.
   */
  private static long _retrySleepPeriodInMs = -1L;
  
  

  /**
   * Resolves the flag through RemoteProperties.getBooleanProperty from the property name, its
   * system property value and a default of false, then caches it so later calls skip the lookup.
   */
  private static boolean getForceJavaIO() {
    if (_forceJavaIO != null)
      return _forceJavaIO.booleanValue();
    String s = System.getProperty("com.ralnoro.solutions.risk.irm.server.io.forcejavaio");
    _forceJavaIO = new Boolean(RemoteProperties.getBooleanProperty(
        "com.ralnoro.solutions.risk.irm.server.io.forcejavaio", s, false));
    return _forceJavaIO.booleanValue();

  }


  /**
   * Converts every backslash to a forward slash, so a\b\c becomes a/b/c. A string with no
   * backslash is returned as the same instance, and null is rejected with NullPointerException.
   */
  public static String replaceAllBackSlashes(String in) {
    if (in == null)
      throw new NullPointerException();
    int idx = in.indexOf('\\');
    if (idx < 0)
      return in;
    // Each pass searches again from the start for the next backslash until none remain.
    StringBuffer out = new StringBuffer(in);
    while ((idx = out.indexOf("\\")) >= 0) {
      out.setCharAt(idx, '/');
    }
    return out.toString();
  }


  /**
   * Strips every trailing slash by deleting the last character while it is '/'. For example,
   * "a/b//" becomes "a/b", and "/" alone becomes the empty string. Empty strings and strings not
   * ending in '/' come back unchanged without logging.
   */
  public static String removeAllTrialingSlashes(String in) {
    if (in == null)
      throw new NullPointerException();
    if (in.length() <= 0)
      return in;
    if (!in.endsWith("/")) {
      return in;
    }
    StringBuffer buf = new StringBuffer(in);
    int curIdx, curChar;
    int curLength;
    int count = 0;
    // The update part recomputes the last index from the shrinking buffer, so each pass looks at
    // the new final character; the loop stops at the first non-slash or when the buffer is empty.
    for (curIdx = (curLength = buf.length()) - 1; (curIdx >= 0)
        && ((curChar = buf.charAt(curIdx)) == '/'); curIdx = (curLength = buf
        .length()) - 1) {
      buf.deleteCharAt(curIdx);
      count++;
    }
    String out = buf.toString();
    logger.debug("Removed " + count + " trailing slashes from '" + in
        + "', result is '" + out + "'.");
    return out;
  }


  /**
   * Collapses each run of slashes into one and keeps every other character, so "//a///b/" becomes
   * "/a/b/". A trailing slash survives here; normalizePath removes those beforehand.
   */
  public static String removeDuplicateSlashes(String in) {
    if (in == null)
      throw new NullPointerException();
    if (in.length() <= 1)
      return in;
    boolean prevCharWasSlash = false;
    StringBuffer bufIn = new StringBuffer(in);
    // The char argument selects the StringBuffer(int) constructor, so it only sets the initial
    // capacity and adds no text; the loop below copies the first character itself.
    StringBuffer bufOut = new StringBuffer(bufIn.charAt(0));
    for (int i = 0; i < bufIn.length(); i++) {
      char curChar = bufIn.charAt(i);
      // A slash directly after a kept slash is dropped; prevCharWasSlash records whether the last
      // kept character was a slash.
      if ((curChar == '/') && (prevCharWasSlash)) {
        // Do nothing
      } else {
        if (curChar == '/') {
          prevCharWasSlash = true;
        } else {
          prevCharWasSlash = false;
        }
        bufOut.append(curChar);
      }
    }
    return bufOut.toString();
  }


  /**
   * Walks backward from the end, prepending characters until it meets a slash. "a/b/c" gives "c",
   * "abc" gives "abc", and "a/b/" gives the empty string because the last character is already a
   * slash.
   */
  public static String getStringAfterLastSlash(String in) {
    if (in == null)
      throw new NullPointerException();
    if (in.length() <= 0)
      return in;
    StringBuffer buf = new StringBuffer(in);
    StringBuffer outBuf = new StringBuffer();
    int curIdx, curChar;
    int curLength;
    for (curIdx = (curLength = buf.length()) - 1; (curIdx >= 0)
        && ((curChar = buf.charAt(curIdx)) != '/'); curIdx--) {
      outBuf.insert(0, buf.charAt(curIdx));
    }
    String out = outBuf.toString();
    return out;

  }

  /**
   * Returns everything before the last slash, so "a/b/c" gives "a/b". It returns null for an empty
   * string or one with no slash, and the empty string when the last slash is at index 0, as in
   * "/x".
   */
  public static String getStringBeforeLastSlash(String in) {
    if (in == null)
      throw new NullPointerException();
    if (in.length() <= 0)
      return null;
    if (in.lastIndexOf('/') < 0)
      return null;
    StringBuffer buf = new StringBuffer(in);
    int curIdx, curChar;
    int curLength;
    // The loop leaves curIdx on the last slash; the earlier lastIndexOf check guarantees one
    // exists, so curIdx never falls below zero here.
    for (curIdx = (curLength = buf.length()) - 1; (curIdx >= 0)
        && ((curChar = buf.charAt(curIdx)) != '/'); curIdx--) {
      // nothing
    }
    if (curIdx <= 0)
      return "";
    String out = buf.substring(0, curIdx);
    return out;

  }

  /**
   * Same lazy read-and-cache pattern as getForceJavaIO, keyed by
   * RemoteProperties.FORCE_WS_IO_PROP.
   */
  private static boolean getForceWSIO() {
    if (_forceWSIO != null)
      return _forceWSIO.booleanValue();
    String s = System.getProperty(RemoteProperties.FORCE_WS_IO_PROP);
    _forceWSIO = new Boolean(RemoteProperties.getBooleanProperty(
        RemoteProperties.FORCE_WS_IO_PROP, s, false));
    return _forceWSIO.booleanValue();

  }


  /**
   * Returns the text before the first dot, so "node1.lab.internal" gives "node1". A string with no
   * dot is returned as is, a leading dot gives null, and null stays null. The host comparison
   * relies on the null results to end its label loop.
   */
  public static String getStringBeforeDot(String in) {
    if (in == null)
      return null;
    int idx = in.indexOf('.');
    if (idx < 0)
      return in;
    if (idx == 0)
      return null;
    String out = in.substring(0, idx);
    return out;
  }


  /**
   * Like getStringBeforeDot but splits at the last dot, so "a.b.c" gives "a.b" and ".cfg" gives
   * null.
   */
  public static String getStringBeforeLastDot(String in) {
    if (in == null)
      return null;
    int idx = in.lastIndexOf('.');
    if (idx < 0)
      return in;
    if (idx == 0)
      return null;
    String out = in.substring(0, idx);
    return out;
  }


  /**
   * Returns the text after the first dot, so "a.b.c" gives "b.c". It returns null when there is no
   * dot or the dot is the last character, as in "a.", which ends the label walk in the host
   * comparison.
   */
  public static String getStringAfterDot(String in) {
    if (in == null)
      return null;
    int idx = in.indexOf('.');
    if (idx < 0)
      return null;
    if (idx >= in.length() - 1) {
      return null;
    }
    String out = in.substring(idx + 1);
    return out;
  }


  /**
   * Returns the text after the last dot, so "a.b.c" gives "c", with null for no dot or a trailing
   * dot.
   */
  public static String getStringAfterLastDot(String in) {
    if (in == null)
      return null;
    int idx = in.lastIndexOf('.');
    if (idx < 0)
      return null;
    if (idx >= in.length() - 1) {
      return null;
    }
    String out = in.substring(idx + 1);
    return out;
  }


  /**
   * Compares the local host name with serverHost case-insensitively, one dot-separated label at a
   * time from the left, and stops when either side runs out of labels. Only the shared leading
   * labels count, so a short name matches its longer form. Local "node1.lab.corp" against "NODE1"
   * compares "node1" with "node1", the remote side then yields null, and the result is true;
   * "node2.lab" fails on the first label.
   */
  public static boolean areMidTierAndWorkspaceServerOnSameHost(String serverHost) {

    if (serverHost == null) {
      //Server value ({0}) was null, this value is required to test if the two servers are on the same host.
      logger.debug("Server value was null, assuming different hosts!");
      return false;
    }
    InetAddress localMachine = null;
    String localHostname = null;
    // Any failure to find or name the local host is logged and treated as different hosts, which
    // makes useLocalIO report false.
    try {
      localMachine = InetAddress.getLocalHost();
      localHostname = localMachine.getHostName();
      if (localHostname == null) {
        logger.debug("Local hostname was null, assuming different hosts!");
        return false;
      }
    } catch (UnknownHostException e) {
      String msg = ServerLocaleHelper
          .getMessage("irm.server.error.couldNotDetermineSameHost.txt");
      logger.warn(msg, e);
      return false;
    }
    String lowerLocalHostName = localHostname.toLowerCase();
    String lowerRemoteHostName = serverHost.toLowerCase();

    String curPartLocal = getStringBeforeDot(lowerLocalHostName);
    String curPartRemote = getStringBeforeDot(lowerRemoteHostName);
    String restOfLocal = lowerLocalHostName;
    String restOfRemote = lowerRemoteHostName;

    // Stays false if the loop never runs, for instance when either name starts with a dot and
    // getStringBeforeDot returns null.
    boolean areSame = false;      

    while ((curPartLocal != null) && (curPartRemote != null)) {
      if (curPartLocal.equals(curPartRemote)) {
        areSame = true;
      } else {
        areSame = false;
        break;
      }
      // Advances both sides by one label; after the final label getStringAfterDot returns null,
      // which makes the next part null and ends the loop.
      restOfLocal = getStringAfterDot(restOfLocal);
      curPartLocal = getStringBeforeDot(restOfLocal);
      restOfRemote = getStringAfterDot(restOfRemote);
      curPartRemote = getStringBeforeDot(restOfRemote);
    }
    if (areSame) {
      logger.debug("Local host '" + localHostname
          + "' is same as remote host '" + serverHost + "', using local I/O.");
      return true;
    }
    logger.debug("Local host '" + localHostname
        + "' is not the same as remote host '" + serverHost
        + "', using workspace I/O.");

    return false;
  }


  /**
   * Takes the workspace host from the remote environment properties loaded by RemoteUtils with
   * argument 1, and caches the comparison for the life of the JVM; a missing host property counts
   * as different hosts.
   */
  public static boolean areMidTierAndWorkspaceServerOnSameHost() {
    if (_isLocalToWSServer != null)
      return _isLocalToWSServer.booleanValue();

    Properties props = RemoteUtils.loadRemoteEnvironmentProperties(1);

    String remoteHostname = props
        .getProperty("com.ralnoro.solutions.risk.irm.server.io.remote.hostname.1");
    if (remoteHostname == null) {
      logger
          .debug("Property value 'com.ralnoro.solutions.risk.irm.server.io.remote.hostname.1 was null, assuming different hosts!");
      _isLocalToWSServer = new Boolean(false);
    } else {
      _isLocalToWSServer = new Boolean(
          areMidTierAndWorkspaceServerOnSameHost(remoteHostname));
    }
    return _isLocalToWSServer.booleanValue();
  }


  /**
   * Decides whether file operations run locally. Forcing workspace I/O gives false, forcing Java
   * I/O gives true, and otherwise the cached same-host check decides. When both force flags are
   * set the workspace flag wins, because it is tested first.
   */
  public static boolean useLocalIO() {
    boolean forceWS = getForceWSIO();
    if (forceWS) {
      if (!_forceWSIOLogMsgWritten) {
        logger.debug("Forcing workspace file operations.");
        _forceWSIOLogMsgWritten = true;
      }
      return false;
    }
    boolean forceJavaIO = useForceJavaIO();
    if (forceJavaIO)
      return true;

    boolean out = areMidTierAndWorkspaceServerOnSameHost();
    // The host outcome is logged once per JVM, the first time this branch is reached.
    if (!_isLocalToWSServerLogMsgWritten) {
      if (out) {
        logger.debug("Mid-tier and workspace server are on the same host.");
      } else {
        logger.debug("Mid-tier and workspace server are on different hosts.");
      }
      _isLocalToWSServerLogMsgWritten = true;
    }
    return out;
  }


  /**
   * Public wrapper around the cached force-Java flag that logs the forcing message the first time
   * it returns true.
   */
  public static boolean useForceJavaIO() {
    boolean forceJavaIO = getForceJavaIO();
    if (forceJavaIO) {
      if (!_forceJavaIOLogMsgWritten) {
        logger.debug("Forcing local java file operations.");
        _forceJavaIOLogMsgWritten = true;
      }
      return true;
    }
    return false;
  }

  public static boolean useWSIOForWrites() {
    // The use of this method will always favor the using workspace I/O

    if (_useWSIOForWrites != null)
      return _useWSIOForWrites.booleanValue();

    // Order matters: force workspace is tested before force Java, so with both set writes still
    // use workspace I/O. With neither set the default is also workspace I/O, which leaves force
    // Java as the only way to get false; the first answer is cached.
    boolean check = getForceWSIO();

    if (check) {
      _useWSIOForWrites = new Boolean(true);
      if (!_isUseWSIOForWritesLogWritten) {
        logger
            .debug("Using workspace I/O for write operations because force workspace I/O is on.");
        _isUseWSIOForWritesLogWritten = true;
      }
      return _useWSIOForWrites.booleanValue();
    }
    check = getForceJavaIO();
    if (check) {
      _useWSIOForWrites = new Boolean(false);
      if (!_isUseWSIOForWritesLogWritten) {
        logger
            .debug("Using Java I/O for write operations because force Java I/O is on.");
        _isUseWSIOForWritesLogWritten = true;
      }
      return _useWSIOForWrites.booleanValue();

    }

    _useWSIOForWrites = new Boolean(true);
    if (!_isUseWSIOForWritesLogWritten) {
      logger.debug("Using workspace I/O for write operations.");
      _isUseWSIOForWritesLogWritten = true;
    }
    return _useWSIOForWrites.booleanValue();

  }

  /**
   * Applies the slash rules in a fixed order: backslashes first so they are also trimmed and
   * collapsed, then trailing slashes, then duplicates. C:\data\\run\ becomes C:/data//run/, then
   * C:/data//run, then C:/data/run. Null passes through, and "/" normalizes to the empty string.
   */
  public static String normalizePath(String in) {
    if (in == null)
      return null;

    String normPath = replaceAllBackSlashes(in);
    normPath = removeAllTrialingSlashes(normPath);
    normPath = removeDuplicateSlashes(normPath);
    return normPath;
  }


  /**
   * Borrows a worker from WorkspaceServerPool; the caller owns it and must hand it back through
   * returnWorkspaceServer, as the failover helpers do in their finally blocks. A null worker and
   * any pool exception both become an IOException with the localized message for the action.
   * Because the catch covers Exception, the null case's own IOException is caught too and becomes
   * the cause of the one thrown.
   */
  public static WorkspaceServerWorkerInterface getWorkspaceServer(String action)
      throws IOException {
    WorkspaceServerWorkerInterface ws = null;
    logger.trace("Getting I/O workspace server for action: " + action);
    try {
      ws = WorkspaceServerPool.getWorkspaceWorker();
      if (ws == null) {
        String msg = ServerLocaleHelper.getFormattedMessage(
            "irm.server.error.unableToGetWSServer.fmt.txt", action);
        IOException e = new IOException(msg);
        throw e;
      }
    } catch (Exception e) {
      String msg = ServerLocaleHelper.getFormattedMessage(
          "irm.server.error.unableToGetWSServer.fmt.txt", action);
      IOException ioe = new IOException(msg, e);
      throw ioe;
    }
    logger.trace("Got I/O workspace server for action: " + action + ", ws'"
        + ws.toString() + "'.");
    return ws;
  }


  /**
   * Null is ignored, so callers can clear a worker reference to skip a second return and still
   * call this from a finally block. A pool failure is logged and rethrown unchecked as
   * RuntimeIOException.
   */
  public static void returnWorkspaceServer(WorkspaceServerWorkerInterface ws) {
    try {
      if (ws != null) {
        WorkspaceServerPool.returnWorkspaceServer(ws);
      }
    } catch (Exception e) {
      RuntimeIOException ioe = new RuntimeIOException(e.getMessage(), e);
      logger.error(e.getMessage(), ioe);
      throw ioe;
    }
  }


  /**
   * Drops null entries and any path whose normalized form was already seen, keeping the first
   * occurrence in its original spelling and order. ["a\b", "a/b/", "c"] yields ["a\b", "c"]. A
   * null or empty list yields a new empty list.
   */
  public static List<String> removeDuplicateFilePaths(List<String> in) {
    List<String> out = new ArrayList<String>();

    Set<String> uniqueNormalizedPaths = new HashSet<String>();

    if ((in == null) || (in.size() <= 0))
      return out;

    for (String curPath : in) {
      if (curPath == null)
        continue;
      String normPath = IOUtils.normalizePath(curPath);

      if (uniqueNormalizedPaths.contains(normPath)) {
        logger.trace("Removing duplicate path '" + normPath + "' from list");
        // Do nothing
      } else {
        out.add(curPath);
        uniqueNormalizedPaths.add(normPath);
      }
    }
    return out;
  }


  /**
   * Returns the normalized form of each path that occurs more than once after normalization,
   * listed once because the result is a set; ["x/y", "x//y", "z"] gives {"x/y"}. Null entries are
   * skipped, or, when throwExceptionOnNull is set, rejected with an IllegalArgumentException whose
   * message carries the zero-based index.
   */
  public static Set<String> getDuplicateFilePaths(List<String> in,
      boolean throwExceptionOnNull) throws IllegalArgumentException {
    Set<String> out = new HashSet<String>();
    Set<String> uniqueNormalizedPaths = new HashSet<String>();

    if ((in == null) || (in.size() <= 0))
      return out;

    for (int iFile = 0; iFile < in.size(); iFile++) {
      String curPath = in.get(iFile);
      if (curPath == null) {
        if (throwExceptionOnNull) {
          String msg = ServerLocaleHelper
              .getFormattedMessage(
                  "irm.server.error.nullFilePathToMove.fmt.txt",
                  Integer.toString(iFile));
          IllegalArgumentException iae = new IllegalArgumentException(msg);
          logger.error(msg, iae);
          throw iae;
        }
        continue;
      }
      String normPath = IOUtils.normalizePath(curPath);
      logger.trace("Checking to see if path '" + normPath
          + "' is a duplicate path.");
      if (uniqueNormalizedPaths.contains(normPath)) {
        out.add(normPath);
        logger.trace("Path '" + normPath + "' is duplicated in list.");
      } else {
        uniqueNormalizedPaths.add(normPath);
      }
    }
    return out;
  }


  /**
   * Checks for duplicates across all the map's lists together rather than per key, so the same
   * normalized path under two keys is reported. Null lists and null paths are skipped. The map's
   * iteration order affects only which key appears in the log, not the returned set.
   */
  public static Set<String> getDuplicateFilePaths(Map<String, List<String>> in) {
    Set<String> out = new HashSet<String>();
    Set<String> uniqueNormalizedPaths = new HashSet<String>();

    if ((in == null) || (in.size() <= 0))
      return out;

    String normPath;
    for (String key : in.keySet()) {
      List<String> curList = in.get(key);
      if (curList == null)
        continue;
      for (String curPath : curList) {
        if (curPath == null)
          continue;
        normPath = normalizePath(curPath);
        logger.trace("      normPath: '" + normPath + " for key '" + key + "'.");
        if (uniqueNormalizedPaths.contains(normPath)) {
          out.add(normPath);
          logger.debug("Path '" + normPath + "' is duplicated in list for key '"
              + key + "'.");
        } else {
          uniqueNormalizedPaths.add(normPath);
        }
      }
    }
    return out;
  }


  /**
   * Reads the hard-link choice once from a system property and caches it. "true", "t", "yes" and
   * "y", in any case, mean hard links; any other value, or no property, means symbolic links. The
   * closing true or false message is logged only on the first call, since later calls return from
   * the cache.
   */
  public static boolean useHardLinks() {
    if (_useHardLinks != null) {
      return _useHardLinks.booleanValue();
    }
    String s = System.getProperty(USE_HARD_LINKS_PROP);
    if (s != null) {
      logger.debug("Property '" + USE_HARD_LINKS_PROP + "' has value '" + s
          + "'.");
      if ((!s.equalsIgnoreCase("true")) &&
          (!s.equalsIgnoreCase("t")) &&
          (!s.equalsIgnoreCase("yes")) &&
          (!s.equalsIgnoreCase("y"))) {
        _useHardLinks = new Boolean(false);
      } else {
        _useHardLinks = new Boolean(true);
      }
      String  msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingHardLinksProp.fmt.txt", 
                                                           new Object[]{USE_HARD_LINKS_PROP,_useHardLinks});
      logger.info(msg);
    } else {
      logger
          .debug("Links will be created using symbolic links since that is the default.");
      _useHardLinks = new Boolean(false);
    }
      String msg;
      
      if(_useHardLinks) {
              msg = ServerLocaleHelper.getMessage("irm.server.info.usingHardLinksTrue.txt");
      } else {
              msg = ServerLocaleHelper.getMessage("irm.server.info.usingHardLinksFalse.txt");
      }
      logger.info(msg);
    return _useHardLinks.booleanValue();
  }
  
  
  /**
   * Runs a file operation's code on a workspace worker and turns a failure reported by that code
   * back into an exception. The code is sasCodeIn when given, otherwise what FileOperationCodeMap
   * builds from codeKey and args. The first row of WORK.IRMFILERESULT then names an exception
   * class and a message; no rows or a blank name means success. Otherwise the named class is built
   * by reflection and thrown as the cause of a RuntimeIOException whose message is errMsg, or the
   * cause's message when errMsg is null.
   */
  public static void executeRemoteCodeAndCaptureException(String codeKey, String[] args, String errMsg, String[] sasCodeIn) throws RuntimeIOException {
   
    WorkspaceServerWorkerInterface ws = null;

    try {
      ws = getWorkspaceServer(codeKey);
      String[] sasCode = (sasCodeIn != null) ? sasCodeIn : FileOperationCodeMap.getSASCode(codeKey, args);
      // The retry helper may return a different worker than the one passed in, so ws is replaced
      // to make the finally block return the worker actually held.
      ws =IOUtils.executeIOSASCodeWithRetry(ws, sasCode, codeKey);
      String[] variableNames = new String[2];
      variableNames[0] = "EXP_NAME";
      variableNames[1] = "EXP_MSG";
      List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT",
          variableNames, null, codeKey);
      if ((results == null) || (results.size() <= 0)) {
        return;
      }
      String expName = results.get(0)[0];
      expName = (expName == null) ? null : expName.trim();
      
      String expMsg = results.get(0)[0];
      expMsg = (expMsg == null) ? null : expMsg.trim();

      if ((expName == null) || (expName.length() <= 0)) {
        return;  //No exception, no message
      }

      try {
        String causeMsg = results.get(0)[1];
        causeMsg = (causeMsg == null)? null : causeMsg.trim();
        // A blank message is treated as absent, so the no-argument constructor is used instead of
        // passing an empty string.
        if ((causeMsg != null) && (causeMsg.length() <= 0))
          causeMsg = null;
        Throwable cause = null;
        // Each reflection failure below (unknown class, no String constructor, inaccessible or
        // failing constructor) is wrapped the same way. The RuntimeIOException thrown after a
        // successful build is unchecked, is not among the caught types, and leaves the method
        // directly.
        Class cls = Class.forName(expName);
        if (causeMsg != null) {
          Constructor<Throwable> cnstr = cls.getConstructor(String.class);
          cause = cnstr.newInstance(causeMsg);
        } else {
          cause = (Throwable)cls.newInstance();
        }
        String localErrMsg = (errMsg!=null)?errMsg: cause.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, cause);
        logger.error(localErrMsg, ioe);
        throw ioe;
      } catch (ClassNotFoundException e) {
        String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
        logger.error(localErrMsg, ioe);
        throw ioe;
      } catch (IllegalAccessException e) {
        String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
        logger.error(localErrMsg, ioe);
        throw ioe;
      } catch (InstantiationException e) {
        String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
        logger.error(localErrMsg, ioe);
        throw ioe;
      } catch (NoSuchMethodException e) {
        String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
        logger.error(localErrMsg, ioe);
        throw ioe;
      } catch (InvocationTargetException e) {
        String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
        
        RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
        logger.error(localErrMsg, ioe);
        throw ioe;
      }
    } catch (IORetryException e) {
      // executeIOSASCodeWithRetry has already returned its current worker before throwing, and the
      // original reference may have gone back during a retry, so clearing ws keeps the finally
      // block from returning a worker again.
      ws = null;
      String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
      
      RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
      logger.error(localErrMsg, ioe);
      throw ioe;
    }catch (IOException e) {
      String localErrMsg = (errMsg!=null)?errMsg: e.getMessage();
      
      RuntimeIOException ioe = new RuntimeIOException(localErrMsg, e);
      logger.error(localErrMsg, ioe);
      throw ioe;
    } finally {
      IOUtils.returnWorkspaceServer(ws);
    }
  }
  
    /**
     * Should we retry this I/O operation because an error occurred potentially
     * due to JVM abort.
     * @param workerIn The workspace server instance performing the operation.
     * @param actionIn The I/O action being performed.
     * @return true if should be retried, false if not.
     */
    public static boolean shouldRetryIOExecution(WorkspaceServerWorkerInterface workerIn,
                                                 String actionIn,
                                                 int curNumberOfRetries) {
        boolean out = false;
        logger.debug("Checking if should retry I/O operation '" + actionIn + "' on worker instance '" + workerIn.toString() + "'.");
        
        // The decision rests on the throwable the worker recorded, not on an exception caught by
        // the caller; workerIn must not be null, since its toString is used for logging.
        Throwable t = workerIn.getThrowable();
        if(t == null) {
                logger.debug("Throwable on workspace server " + workerIn.toString() + "' is null, returning retry false.");
                return false;
        }
        // Any other kind of recorded throwable never causes a retry.
        if (t instanceof com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException) {
            logger.debug("Found instance of '" + t.getClass().getName() + 
                         "' exception on worker '" + workerIn.toString() + "'.");
            
            int limit = IOUtils.getRetryCountLimit();
            if(limit < 0) {
                logger.debug("Retry limit is infinite, I/O will be retried.");
            } else if(limit == 0) {
                logger.debug("Retry limit is zero, no I/O retries will be done.");
            }
            
            // Zero disables retries, a negative limit retries without bound, and otherwise retries
            // continue while curNumberOfRetries is below the limit. With a limit of 3, calls with
            // counts 0, 1 and 2 return true and the call with 3 returns false, so an operation
            // runs at most four times.
            out = (limit == 0)?false:((limit < 0)?true:(curNumberOfRetries < limit));
               
            
            if(out) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.retryingIOAction.fmt.txt",
                        new Object[]{actionIn, 
                                     t.getClass().getName(),
                                     new Integer(curNumberOfRetries)});
                logger.info(msg);
            }
            
        }
        logger.debug("Returning '" + Boolean.toString(out) + 
                "' for worker instance '" + workerIn.toString() + "'.");
        return out;
    }
    
    /**
     * Reads RETRY_COUNT_PROP once and caches it. A missing property, or one that is not an
     * integer, falls back to DEFAULT_RETRY_COUNT, so "abc" logs a warning and yields -1.
     */
    private static int getRetryCountLimit() {
        if(_retryCountLimit != null) {
                return _retryCountLimit.intValue();
        }
        int out = DEFAULT_RETRY_COUNT;
        
        String s = System.getProperty(RETRY_COUNT_PROP);
        if(s == null) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noIORetryLimitValue.fmt.txt",
                                                                    new Object[]{new Integer(out)});
                logger.info(msg);
                _retryCountLimit = new Integer(out);
                return out;
        }
        try {
                out = Integer.parseInt(s);
                _retryCountLimit = new Integer(out);
        } catch(NumberFormatException e) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidIORetryLimitValue.fmt.txt",
                                new Object[]{s,new Integer(out)});
                logger.warn(msg,e);
                _retryCountLimit = new Integer(out);
        }
        return _retryCountLimit.intValue();
    }
    
    /**
     * Loads and caches the pause from RETRY_SLEEP_PROP, defaulting to DEFAULT_RETRY_SLEEP_PERIOD
     * when it is absent or unparsable. A configured negative value is stored as is and keeps the
     * cache below zero, so the property is read again on each call; it also makes
     * waitRetrySleepPeriod skip sleeping.
     */
    private synchronized static long getRetrySleepPeriod() {
        if(_retrySleepPeriodInMs >= 0L)
                return _retrySleepPeriodInMs;
        
        long out = DEFAULT_RETRY_SLEEP_PERIOD;
        
        String s = System.getProperty(RETRY_SLEEP_PROP);
        if(s == null) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.noIORetrySleepValue.fmt.txt",
                                                                    new Object[]{new Long(out)});
                logger.info(msg);
                _retrySleepPeriodInMs = out;
                return _retrySleepPeriodInMs;
        }
        try {
                out = Long.parseLong(s);
                _retrySleepPeriodInMs = out;
        } catch(NumberFormatException e) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidIORetrySleepValue.fmt.txt",
                                new Object[]{s,new Long(out)});
                logger.warn(msg,e);
                _retrySleepPeriodInMs = out;
        }
    
                return out;
    }
    
    /**
     * Pauses between a failed attempt and borrowing a new worker; zero or negative means no pause.
     * An interrupt ends the sleep early, the InterruptedException is discarded, and the retry goes
     * ahead.
     */
    public static void waitRetrySleepPeriod(String actionIn) {
        long sleepPeriod = getRetrySleepPeriod();
        if(sleepPeriod <= 0L)
                return;
        try {
                logger.debug("Sleeping for " + sleepPeriod + "ms before retrying I/O action'" + actionIn + "'.");
                Thread.sleep(sleepPeriod);
        }catch(InterruptedException e) {
                //nothing
        }
    }

    /**
     * Runs the code on wsIn and, while shouldRetryIOExecution reports a JVM failure within the
     * limit, returns that worker, waits, borrows a fresh one and runs the same code again. It
     * returns the worker that did the last run, which the caller then owns and must return; wsIn
     * itself may already be back in the pool. On an IOException the current worker is returned
     * here and the failure is rethrown as IORetryException.
     */
    public static WorkspaceServerWorkerInterface executeIOSASCodeWithRetry(WorkspaceServerWorkerInterface wsIn, String[] sasCode, String actionIn) throws IORetryException {
        WorkspaceServerWorkerInterface ws = wsIn;
        try {
         boolean retry = false;
         int nRetries;
        nRetries = 0;
         do {
                 try {
                logger.debug("Executing " + sasCode.length + " lines of code with retry for action '" + actionIn + "'.");
               
                 ws.executeSASCode(sasCode, actionIn);  //rethrows IOException
                 } catch(com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException e) {
                         //Nothing, this exception is dealt with immediately below
                         logger.debug("Caught JVM exception in retry code.");
                 }
                 // nRetries counts retries already made, starting at 0 for the first attempt, and
                 // the check reads the worker's recorded throwable rather than the swallowed
                 // exception.
                 retry = shouldRetryIOExecution(ws, actionIn, nRetries);
                
                 if(retry) {
                
                         nRetries++;
                         IOUtils.returnWorkspaceServer(ws);
                         // Clearing the reference before borrowing means that, if
                         // getWorkspaceServer throws, the catch block does not return the already
                         // returned worker a second time.
                         ws = null;
                         waitRetrySleepPeriod(actionIn);
                         ws = IOUtils.getWorkspaceServer(actionIn);  //rethrows IOException
                 }
         } while(retry);
        } catch(IOException e) {
                IOUtils.returnWorkspaceServer(ws);
                ws = null;
                IORetryException re = new IORetryException(e);
                throw re;
        }
        
        return ws;
            
    }
    
    /**
     * Borrows its own worker and fetches a single value of variable from dataset after running
     * sasCode, naming EXP_NAME and EXP_MSG as the exception columns. The same JVM-failure retry
     * loop as executeIOSASCodeWithRetry applies. The value from the last attempt is returned, and
     * the worker held at exit goes back to the pool in the finally block.
     */
    public static Object getSimpleValueWithFailover(String[] sasCode, String dataset, String variable, Class<?> resultType, String actionIn) throws IORetryException {
        Object out = null;
            WorkspaceServerWorkerInterface ws = null;
            try {
                 boolean retry = false;
                 int nRetries = 0;
                 ws = IOUtils.getWorkspaceServer(actionIn);   //rethrows IOException
                 do {
                         out = ws.getSimpleResultValue(sasCode, dataset, variable, 
                                                       "EXP_NAME", "EXP_MSG", resultType, actionIn);
                         retry = shouldRetryIOExecution(ws, actionIn, nRetries);
                
                         if(retry) {
                        
                                 nRetries++;
                                 IOUtils.returnWorkspaceServer(ws);
                                 ws = null;
                                 waitRetrySleepPeriod(actionIn);
                                 ws = IOUtils.getWorkspaceServer(actionIn); //rethrows IOException
                         }
                 } while(retry);
            }catch(IOException e) {
                IOUtils.returnWorkspaceServer(ws);
                // Cleared after returning, so the finally block, which also runs on this path,
                // does not return the worker again.
                ws = null;
                IORetryException re = new IORetryException(e);
                throw re;
            } finally {
                IOUtils.returnWorkspaceServer(ws);
            }
        return out;
        }
    
    /**
     * Array counterpart of getSimpleValueWithFailover, with the same borrowing, retry loop and
     * return of the worker; getArrayResultValues supplies the values and no exception column names
     * are passed.
     */
    public static Object[] getArrayValuesWithFailover(String[] sasCode, String dataset, String variable, Class<?> resultType, String actionIn) throws IORetryException {
            Object[] out = null;
            WorkspaceServerWorkerInterface ws = null;
            try {
                 boolean retry = false;
                 int nRetries = 0;
                 ws = IOUtils.getWorkspaceServer(actionIn);   //rethrows IOException
                 do {
                         out = ws.getArrayResultValues(sasCode, dataset, variable, resultType, actionIn);
                         retry = shouldRetryIOExecution(ws, actionIn, nRetries);
                
                         if(retry) {
                        
                                 nRetries++;
                                 IOUtils.returnWorkspaceServer(ws);
                                 ws = null;
                                 waitRetrySleepPeriod(actionIn);
                                 ws = IOUtils.getWorkspaceServer(actionIn); //rethrows IOException
                         }
                 } while(retry);
            }catch(IOException e) {
                 IOUtils.returnWorkspaceServer(ws);
                 ws = null;
                 IORetryException re = new IORetryException(e);
                 throw re;
            } finally {
                IOUtils.returnWorkspaceServer(ws);
            }
            return out;
    }
    
    /**
     * Parses a long system property and logs which value is used; a missing or unparsable property
     * yields defaultValue. Unlike the retry settings, nothing is cached here.
     */
    private static long getLongProperty(String propName, long defaultValue) {
            long out = defaultValue;
            String s = System.getProperty(propName);
        if(s == null) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nullLongProp.fmt.txt",
                                new Object[]{propName, new Long(defaultValue)});
                logger.info(msg);
                return defaultValue;
        }
        try {
                out = Long.parseLong(s);
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingLongProp.fmt.txt",
                                new Object[]{new Long(out),propName});
                logger.info(msg);
        } catch(NumberFormatException e) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidLongProp.fmt.txt",
                                   new Object[]{s,propName,new Long(defaultValue)});
                logger.warn(msg);
                return defaultValue;
        }
        return out;

    }

    /**
     * Picks SMALL_SYSTEM_IO_DEFAULT when totalCores is at or below
     * TaskConstants.SMALL_SYSTEM_CORES_CUTOFF and LARGE_SYSTEM_IO_DEFAULT above it. The io.cores
     * system property overrides this when it parses as a long. The first result is cached, so
     * later calls ignore their totalCores argument.
     */
    public static int getNumberofCoresForIO(int totalCores) {
        if (_numIOCores != null)
            return _numIOCores.intValue();
        
        long defaultIOCores = (totalCores <= TaskConstants.SMALL_SYSTEM_CORES_CUTOFF) ? SMALL_SYSTEM_IO_DEFAULT : LARGE_SYSTEM_IO_DEFAULT;
        // The long is narrowed to int, so a property value outside int range wraps instead of
        // failing.
        _numIOCores = (int)IOUtils.getLongProperty("com.ralnoro.solutions.risk.irm.server.io.cores", defaultIOCores);
        
        return _numIOCores.intValue();
  
        
  }
    
    /**
     * This method creates an instance of a {@link java.lang.Throwable} from
     * a name and message string.
     * 
     * @param exceptionName The fully qualified name of the exception class.
     * @param exceptionMsg The exception message.
     * @return The instantiated object, a generic runtime exception if it cannot
     *         be created, or null if no exception name is given.
     */
    public static Throwable getExceptionFromName(String exceptionName, String exceptionMsg) {
            Throwable out = null;
            if((exceptionName==null) || (exceptionName.trim().length() <= 0)) {
                    logger.debug("No exception to create.");
                    return out;
            }
            try {
                    // A null message becomes the empty string, so the String constructor always
                    // receives a non-null argument.
                    String msg = exceptionMsg == null?"":exceptionMsg;
                    
                    Class<?> cls = Class.forName(exceptionName);
                    
                    Class<?>[] types = { String.class };
                    
                    Constructor<?> cnstr = cls.getConstructor(types);
                    
                    Object[] parameters = { msg};
                    
                    out = (Throwable)cnstr.newInstance(parameters);
            } catch(ClassNotFoundException e) {
                    logger.debug("Could not load class: " + exceptionName + ", using generic runtime exception.");
                    logger.debug(e.getMessage(),e);
                    out = new RuntimeException(exceptionMsg == null?"":exceptionMsg);
            } catch(NoSuchMethodException e) {
                    logger.debug("Could obtain constructor for class: " + exceptionName + ", using generic runtime exception.");
                    logger.debug(e.getMessage(),e);
                    out = new RuntimeException(exceptionMsg == null?"":exceptionMsg);
            } catch(Throwable e) {
                    logger.debug("Unexpected exception creating insatnce of class: " + exceptionName + ", using generic runtime exception.");
                    logger.debug(e.getMessage(),e);
                    out = new RuntimeException(exceptionMsg == null?"":exceptionMsg);
            }
            
            
            return out;
    }

    
}
