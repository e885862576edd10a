/*
 * Routes one Struts request to a destination chosen by exactly one of three request parameters: a
 * page path to forward to, an address on this server to redirect to, or the name of a directive
 * looked up through DirectivesDelegate. execute checks the parameter combination first. It then
 * resolves ref directives through findNonRefDirective and findDirective and branches on the
 * directive type: url directives forward or redirect to a configured uri, event directives build
 * an event and send it to the event broker before forwarding, and href directives redirect to a
 * configured address. addSessionID and appendParms build the query string carried to the
 * destination, which starts with the session entity key. getOne reads single-valued parameters,
 * and failed checks return through error.
 */
package com.ralnoro.solutions.webapp.actions;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.common.CommonConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.actions.VisualAction;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.servlet.RequestDelegate;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.directives.client.DirectivesDelegate;
import com.ralnoro.solutions.directives.client.DirectivesInterface;
import com.ralnoro.solutions.webapp.i18n.RB;

import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.RequestUtils;

public class DirectorAction extends VisualAction  {
  
  private static final Logger logger 
    = Logger.getLogger( DirectorAction.class ) ;

  public final static String CACHENAME 
    = "DirectivesDataCache";
  
  public static final String RB_KEY
    = "DirectorAction." ;	
  
  public static final String className 
    = "com.ralnoro.solutions.webapp.actions.DirectorAction";

  /**
   * Request parameter names read by execute; all of them go through getOne, so a parameter sent
   * twice counts as absent.
   */
  public static final String URL 
    = "_url" ;
    
  public static final String DIRECTIVE 
    = "_directive" ;   

  public static final String FWD 
    = "_fwd" ; 
    
  /**
   * Names a session attribute holding a HashMap that an event directive copies into the session
   * context before the event is sent.
   */
  public static final String MAPKEY 
    = "_mapKey";
    
  public static final String HREF 
    = "_href" ;

  
  /**
   * Joins the configured session lock name and the directive name; for example lock name "L" and
   * directive "save" give "L_EVENT_save".
   */
  private final static String EVENT = "_EVENT_";
  
  public DirectorAction() {
    super();
  }
  
  /*    /myApp/action/director?_url=/something.jsp&..etc..
   *    /myApp/action/director?_directive=dname&..etc..
   *    /myApp/action/director?_href=<address>&..etc..
   *    
   *    _url          String   page to forward to 
   *    
   *    _directive    name of Directives registered
   * 
   *    _fwd          String   allows user to override the forward uri of an event directive
   *
   *    _href         String   redirects the client to the given address on this server
   *    
   *                        
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, 
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    
    Map httpParameterMap = null;
    String url =  null;
    String directive = null;
    String fwd = null;
    String href = null ;
    
    // The servlet parameter map holds a String array per name, which is what getOne expects.
    httpParameterMap = request.getParameterMap();
    if (httpParameterMap.isEmpty()) {
      return  error(mapping, request, new Exception(className + ": " + RB.getString("DirectorAction.no.parms.ex.txt")));
    }
    
    // getOne returns null for a missing, repeated or blank value, so "_url= " or two _url values
    // both look absent and can lead to the no-keywords error.
    url  = getOne(httpParameterMap, URL);
    directive  = getOne(httpParameterMap, DIRECTIVE);
    href = getOne( httpParameterMap, HREF ) ;
    
    //make sure we have a directive, a url or an href
    if ((null == url) && (null == directive) && ( null == href )) {
      return error(mapping, request, new Exception(className + ": " + RB.getString("DirectorAction.no.keywords.ex.txt")));
    }
    
    //Make sure we don't have too many keywords
    int numKeywords = 0;
    if (null != url) {
      numKeywords++;
    }
    if (null != directive) {
      numKeywords++;
    }
    if (null != href) {
        numKeywords++;
      }
    // Exactly one routing keyword is allowed; for example _url together with _directive counts 2
    // and is refused.
    if (numKeywords > 1) {
      return error(mapping, request, new Exception(className + ": " + RB.getString("DirectorAction.too.many.keywords.ex.txt")));
    }
    
    // Make sure _fwd isn't used with _url or _href
    fwd =  getOne(httpParameterMap, FWD);
    // _fwd only overrides the forward of an event directive, so it is refused with _url or _href
    // here; a url directive given _fwd is refused in its own branch below.
    if ((null != fwd) && (null != url)) {
      return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.incompat.keywords.ex.txt", 
          URL, FWD)));
    }
    if ((null != fwd) && ( null != href )) {
        return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.incompat.keywords.ex.txt", 
            HREF, FWD)));
      }
    if ((null != url) && ( null != href )) {
        return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.incompat.keywords.ex.txt",
            HREF, URL ) ) );
      }
    if (((null != url) && !onThisServer(url, request)) || ((null != href) && !onThisServer(href, request))) {
      return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.off.server.ex.txt",
          (null != url) ? URL : HREF)));
    }

    
    if (null != url) {
      //simply forward them
      String parms = appendParms(httpParameterMap, request);
      if (logger.isDebugEnabled()) {
          logger.debug("_url="+parms);
        }
      // The session id and the remaining parameters are appended, and the true flag makes Struts
      // redirect rather than forward internally.
      return new ActionForward(url + parms, true );
    } else if ( null != href ) {
        String parms = appendParms(httpParameterMap, request);
        if (logger.isDebugEnabled()) {
            logger.debug("_href="+parms);
          }
        // The response is already committed by the redirect, so null tells Struts there is nothing
        // more to render.
        response.sendRedirect( href ) ;
        return null ;
    } else if (null == directive) {
      //we shouldn't reach this point, but just in case...
      return error(mapping, request, new Exception(className + ": " + RB.getString("DirectorAction.logic.error.ex.txt")));
    }
    
    //*****  We have a directive do we.
    
    boolean logging = logger.isDebugEnabled();
    
    //get the application key
    String applicationName = getApplicationConfiguration(request).getApplicationKey();
    
    
    //find directive
    DirectivesInterface di = findDirective(applicationName, directive);
    
   if (logging) {
     logger.debug("directive=" + directive);
     logger.debug("directivesInterface di=" + di);
   }
    
    //Make sure there is a directive.
    if (null == di) {
      return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.missing.directive.ex.txt",directive)));
    }
    
    String directiveType = null;
    directiveType = di.getType();
    
    if (logging) {
      logger.debug("directiveType=" + directiveType);
    }
    
    Hashtable ht = null;
    
    // The properties table holds the directive's settings under keys such as "Directive.uri",
    // "Directive.event" and "Forward.uri", each read by the branch for its type.
    ht = di.getProperties();
    
    /* deal with REF type */
    if( "ref".equalsIgnoreCase( directiveType ) ) {
      //get the actual element and get the associated directive.

      String actualDirectiveName = di.getActual() ;

      // findNonRefDirective keeps following ref entries, so a ref pointing to another ref lands on
      // the first directive that is not a ref.
      DirectivesInterface actualDi = findNonRefDirective( applicationName, actualDirectiveName ) ;

    	if ( logging ) {
          logger.debug( "ref: actual uri="+ actualDirectiveName ) ;
          logger.debug( "ref: directivesInterface di=" + di ) ;
    	}
    	
      //Make sure there is a directive.
      if (null == actualDi) {
        return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.missing.indirect.ex.txt", di.getName(), actualDirectiveName)));
      }            

      // From here on di, directiveType and ht describe the resolved target, so the later error
      // messages name the target directive, not the ref.
      di = actualDi ;
 	
      //get the new directive type
      directiveType = di.getType() ;
      ht = di.getProperties() ;

      if ( logging ) {
        logger.debug( "ref: directiveType=" + directiveType ) ;
      }

    }
    
    CommonLocator commonLocator = CommonLocator.getInstance();
    
    if ("url".equalsIgnoreCase(directiveType)) {
      // A url directive has no event forward to override, so _fwd is an error here.
      if (null != fwd) {
        return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.forward.error.ex.txt", di.getName())) );    
      }
      
      ApplicationInfo scInfo = commonLocator.getApplicationInfo(applicationName);
      
      if (logging) logger.debug("URL: scInfo=" + scInfo);
      
      String appname = (String)ht.get("Directive.app-name");
      
      if (logging) logger.debug("URL: appname=" + appname);
      
      StringBuffer sb = new StringBuffer();
      
      // A non-blank app-name sends the user into another application's uri space, which needs a
      // full redirect. A missing or blank app-name means a uri relative to this application.
      if ((null != appname) && (!"".equalsIgnoreCase(appname.trim()))) {
        ApplicationInfo aInfo = commonLocator.getApplicationInfo(appname);
        
        if (logging) logger.debug("URL: another app scInfo" + aInfo);
        if (null != aInfo) {
          
          if (logging) logger.debug("URL: another app scInfo.getUri()=" + aInfo.getUri());
          
          // For example application uri "/otherApp" and Directive.uri "page.jsp" give
          // "/otherApp/page.jsp?saspfs_sessionid=KEY&" followed by the remaining parameters.
          sb.append(aInfo.getUri()).append("/").append((String)ht.get("Directive.uri"));
          sb.append(appendParms(httpParameterMap, request));
        
          if (logging) logger.debug("URL: another app: " + sb.toString());
        
          //save all the messages, required since we are going to a different
          //application context.
          saveAttributes( request ) ;
          response.sendRedirect(sb.toString());
          return null;
        }
        else {
          //the named application is not known
          return  error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.appname.missing.ex.txt", appname, di.getName())));
        }
        
      }
      else { //assume a relative uri link
        
        sb.append((String)ht.get("Directive.uri"));
        
        if (logging) logger.debug("URL: relative DIR_URI=" + (String)ht.get("Directive.uri"));
        
        
        sb.append(appendParms(httpParameterMap, request));
        
        if (logging) logger.debug("URL: relative=" + sb.toString());
        
        // The relative uri is used as is, without a leading slash being added, and Struts
        // redirects because of the true flag.
        return new ActionForward(sb.toString(),true);
      }
      
    } else if ("event".equalsIgnoreCase(directiveType)) {
      EventFactory ef = new EventFactory();
      
      String eventName = (String)ht.get("Directive.event");
      String eventType = (String)ht.get("Directive.event-type");
      
      if (logging) {
        logger.debug("event: eventName=" +  eventName );
        logger.debug("event: eventType=" + eventType);
      }
      
      // The event name and the event type must both be non-blank; otherwise execution falls to the
      // event.option.missing error, which shows both values.
      if (null != eventName && null != eventType && !"".equals(eventName.trim()) && !"".equals(eventType.trim())) {
          eventName = eventName.trim();
          eventType = eventType.trim();
        
        // Only "async" or "sync", in any case, is accepted; the send step below picks its call by
        // the same test.
        if ((!"async".equalsIgnoreCase(eventType)) && (!"sync".equalsIgnoreCase(eventType))) {
          return error(mapping, request, new Exception(className + ":" + RB.formatString("DirectorAction.event.type.wrong.ex.txt",
          eventName, eventType ) ) );
        }

        
        //Without a _fwd override the directive must supply a forward uri
        
        String fwdString = "";
        // With a _fwd override fwdString stays "", and that empty value later marks that the
        // override is used as given.
        if (null == fwd) { //we may be overiding the forward.  
          fwdString = (String)ht.get("Forward.uri");
          if (null == fwdString || "".equals(fwdString.trim()) ) {
            return error(mapping, request, new Exception(className + ": " + 
                RB.formatString("DirectorAction.missing.forward.ex.txt",
                    di.getName(), directiveType)));
          }
          fwdString = fwdString.trim();
        }
        
        EventBrokerServiceInterface ebs = ServicesDelegate.getServicesFacade(request).getEventBrokerService();
        
        EventInterface evi =  ef.newEvent(eventName);
        // A new VMID string gives each event its own identity.
        evi.setIdentity(new VMID().toString());
        
        CommonConfiguration cc =  commonLocator.getCommonConfiguration();
        
        // The metadata credentials come from the common configuration; a second setCredentials
        // call below passes the session entity key and the lock attribute name.
        evi.setCredentials(cc.getMetadataUserid(), cc.getMetadataPassword(),cc.getMetadataDomain());
        evi.setPriority(10);
        
        evi.setFrom(getUserName(request));
        evi.setResponseType("ack");

        
        //Manage the possible http hashmap
        String mapKey = getOne(httpParameterMap, MAPKEY);
        String guid = null;
        Object lock = null;
        SessionContextInterface sci = getSessionContext(request);
        
        // Only when _mapKey is sent is a session map copied and a lock taken; otherwise guid and
        // lock stay null.
        if (null != mapKey) {
          if (logging) logger.debug("event: mapKey not null");
          // The session attribute named by _mapKey must hold a HashMap; a missing attribute is
          // reported as a null httpMap.
          HashMap httpHm = (HashMap) request.getSession().getAttribute(mapKey);
          if (null == httpHm) {
            return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.is.null.ex.txt","httpMap")));

          }
          
          //get the session context and create an new context
          sci = getSessionContext(request);
          
          
          if (null == sci) {
            return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.is.null.ex.txt","SessionContext")));
          }
          
          HashMap nHm = new HashMap();
          // The copy keeps the entries after the original map is cleared further down.
          nHm.putAll(httpHm);
          
          //Acquire a session lock for execution of the directive
          
          String lockName = getApplicationConfiguration(request).getSessionLockName() + EVENT + di.getName();
          
          if (logging) logger.debug("event: lockname=" + lockName);
          
          // The lock object comes from the session context and is stored in the copied map under
          // sas_directives_lock, so the map carries its own lock.
          lock = sci.lock(lockName);
          
          nHm.put("sas_directives_lock", lock); //always store the lock
               
          //store the new map in the session
          guid = GUID.newGUID();
          
          // The copy is stored under "sas_map_key" plus a new GUID, and the same GUID is passed to
          // the event as sas_map_guid so the handler can find it.
          sci.setAttribute("sas_map_key" + guid, nHm);
          
          httpHm.clear();
          request.getSession().removeAttribute(MAPKEY);
        }
        
        
        
        // Without a map key guid is null, and string concatenation turns the name into
        // "sas_directives_locknull".
        String lockName = "sas_directives_lock" + guid;

        
        // The lock is stored under the GUID-suffixed name only when one was taken for a map key.
        if (null != lock) sci.setAttribute(lockName,lock); //a lock is taken only for a map key
        
        evi.setCredentials(sci.getEntityKey(), lockName);
        
        
        //collect all the other parameters from the servlet call
        HashMap parms = new HashMap();

        //Pass the map guid
        parms.put("sas_map_guid", guid);
        
        // Every parameter except the four routing keywords is copied, _mapKey included;
        // getParameter yields only the first value of a repeated parameter.
        Set keys = httpParameterMap.keySet();
        
        Iterator keyIter = keys.iterator();
        
        while (keyIter.hasNext()) {
          String key = (String) keyIter.next();
          
          if (!URL.equalsIgnoreCase(key) && !DIRECTIVE.equalsIgnoreCase(key) 
              && !FWD.equalsIgnoreCase(key) && !HREF.equalsIgnoreCase( key ) ) {
            parms.put(key, request.getParameter(key));
          }
        }
        
        // This is set after the copy loop, so it replaces any saspfs_sessionid sent by the client
        // with the session's own key.
        parms.put( "saspfs_sessionid" , sci.getEntityKey() ) ;
        
        evi.setProperties(parms);
        evi.setBody("");
        
        //Prefix the forward uri with the forward application's uri
        //when one is configured.
        
        if (null == fwd) {  //a _fwd override is taken as is.
        commonLocator.getApplicationInfo(applicationName);
        // When Forward.app-name is set, the forward uri is prefixed with that application's uri,
        // and an unknown application is an error.
        String fwdApp = (String)ht.get("Forward.app-name");
        
        StringBuffer fwdURI = new StringBuffer();
        
        // check if this is application relative
        
        if ((null != fwdApp) && (!"".equals(fwdApp.trim()))) {
          ApplicationInfo scFwdInfo = commonLocator.getApplicationInfo(fwdApp);
          
          //the forward application must be known
          
          if ( scFwdInfo == null) {
            return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.appname.missing.ex.txt",
            fwdApp, di.getName())));
          }
          
          fwdURI.append(scFwdInfo.getUri());
        }
        
        //make sure the forward uri starts with a slash
        
        if ((fwdString.charAt(0)) != '/') {
          fwdURI.append("/");
        }
        
        fwdURI.append(fwdString);
        
        fwd=fwdURI.toString();
        }
        
        if (!"".equals(fwdString) || (!fwd.startsWith("//") && !fwd.matches("(?s)[a-zA-Z][a-zA-Z0-9+.\\-]*:.*"))) {
          fwd= fwd + addSessionID(request);
        }
        
        if (logging) logger.debug("event: fwd=" + fwd);
        
        // The event is serialized and handed to the broker's async send with a null second
        // argument. An absolute http or https forward is then sent as a direct redirect, and any
        // other forward becomes a redirecting ActionForward.
        if ("async".equalsIgnoreCase(eventType)) {
          ebs.sendAsyncEvent((String)evi.serialize(0), null);
                    
          if ( fwd.startsWith("http:") || fwd.startsWith("https:") ) {
              response.sendRedirect( fwd ) ;
              return null ;
          }

          return new ActionForward(fwd,true);
        }

        
        // A sync event goes through the broker's synchronous send and is then routed exactly like
        // the async case.
        if ("sync".equalsIgnoreCase(eventType)) {
          ebs.sendSyncEvent((String)evi.serialize(0));
          
          if ( fwd.startsWith("http:") || fwd.startsWith("https:") ) {
              response.sendRedirect( fwd ) ;
              return null ;
          }
              
          
          return new ActionForward(fwd, true);
        }
        
        return error(mapping, request, new Exception("com.ralnoro.solutions.webapp.actions.DirectorAction: Event failed"));
        
      }
      else {
        return error(mapping, request, new Exception(className + ": " + RB.formatString("DirectorAction.event.option.missing.ex.txt", eventName, eventType )));
      }
      
      
      
    }
    else if( "href".equalsIgnoreCase( directiveType ) ) {
        
        // An href directive redirects to its configured address; only null or "" is refused.
        String forwardingToUrl = (String) ht.get( "Directive.href" ) ;
        if ( logging ) {
            logger.debug( "url to forward to: " + forwardingToUrl ) ;
        }
        
        //Do some checking on the URL

        if ( ( forwardingToUrl == null )
          || ( forwardingToUrl.equals( "" ) ) ) {
            return error( mapping, request, new Exception( "com.ralnoro.solutions.webapp.actions.DirectorAction: Invalid url in href type directive.") ) ;    
        }


        // Unlike the _href parameter, this configured address is not checked with onThisServer and
        // gets neither the session id nor the request parameters.
        response.sendRedirect(forwardingToUrl);
        
        return null; //Return null so nothing else is processed.
    }

    else {
      //something is wrong if we are here
      return error(mapping, request, new Exception(className + ": " + RB.getString("DirectorAction.logic.error.ex.txt")));
    }
    
  
    
  }
  
 /**
  * Called only before the cross-application redirect in the url branch. Messages are saved only
  * when at least one error, info or warning exists, while the menu lists and menu bars are saved
  * every time.
  */
 public void saveAttributes( HttpServletRequest request ) {
     
     Messages messages 
       = RequestDelegate.getMessages( request );
     
     if( ( messages.getErrorCount() > 0 ) 
         || ( messages.getInfoCount() > 0 ) 
         || ( messages.getWarningCount() > 0 ) ) {
         FrameworkHelper.saveAttribute( "com.ralnoro.framework.webapp.util.MESSAGES" ,messages, request ) ;         
     } 
     
     FrameworkHelper.saveAttribute( "removedmenulist", request ) ;
     FrameworkHelper.saveAttribute( "disabledmenulist", request ) ;
     FrameworkHelper.saveAttribute( "selectedmenulist", request ) ;
     
     FrameworkHelper.saveAttribute( "com.ralnoro.web.primary.menubar" 
         , request ) ;
     FrameworkHelper.saveAttribute( "com.ralnoro.web.secondary.menubar" 
         , request ) ;
     
 }

  /**
   * Follows ref directives until a non-ref directive is found.
   */
  private DirectivesInterface findNonRefDirective( String appName
                                                 , String actualDirectiveName ) 
  throws SASSolutionsException
  {  
    // Recurses through getActual for as long as the found directive is a ref; a null result from
    // any lookup is returned as is.
    DirectivesInterface di = findDirective( appName, actualDirectiveName);
       
    if( di != null && "ref".equalsIgnoreCase( di.getType() ) )
    {
      return findNonRefDirective( appName, di.getActual() ) ;
    } 
    
    return di;
    
  }
  
  /**
   * Looks the name up under the given application first and then under "Solutions Common"; null
   * means neither has it.
   */
  private DirectivesInterface findDirective( String appName
                                           , String directiveName) 
  throws SASSolutionsException
  {  

    DirectivesInterface di = null;
    
    DirectivesDelegate dd = new DirectivesDelegate();
    
    di = dd.getDirective(appName, directiveName);
    if (null != di) return di;
    
    //We did not find it. Fall back to the directives registered
    //under the common application.
    
    di = dd.getDirective("Solutions Common", directiveName);
    if (null != di) return di;
    
    return null;
    
  }
  
  /**
   * Returns "?saspfs_sessionid=" followed by the URL-encoded session entity key, so callers must
   * put it where the query string begins.
   */
  private String addSessionID(HttpServletRequest request) throws RemoteException, SASServicesException {
      StringBuffer sb = new StringBuffer("?");
  
      sb.append("saspfs_sessionid");
      
      sb.append("=");
      
      sb.append(RequestUtils.encodeURL(getSessionContext(request).getEntityKey()));
      
      return sb.toString();
      
  }
  
  /**
   * The result starts with the session query and adds "&" and whatever the two-argument
   * appendParms returns for the map and the listed names. The list holds the routing keywords and
   * saspfs_sessionid, which is already present at the front.
   */
  private String appendParms(Map ph, HttpServletRequest request) throws RemoteException, SASServicesException {
    StringBuffer sb = new StringBuffer(addSessionID(request));
    ArrayList exceptions = new ArrayList();
    
    exceptions.add(URL);
    exceptions.add(DIRECTIVE);
    exceptions.add(FWD);
    exceptions.add("saspfs_sessionid");
    exceptions.add(HREF);
    
    
    sb.append("&").append(appendParms(ph,exceptions));
    
    return sb.toString();

  }
  
  /**
   * True when the address leads to this server: a path, or a URL of this server's host.
   */
  private boolean onThisServer(String address, HttpServletRequest request) {
    try {
      java.net.URI target = new java.net.URI(address);
      // A URL with a host matches when the host equals the request's server name, ignoring case
      // and port. Without a host only a scheme-less address not starting with "//" passes, so
      // "/a/b.jsp" is true, "mailto:x" is false, and an unparsable address is false.
      return (null != target.getHost()) ? target.getHost().equalsIgnoreCase(request.getServerName())
          : (null == target.getScheme()) && !address.startsWith("//");
    } catch (java.net.URISyntaxException e) {
      return false;
    }
  }
  
  /**
   * For example {"_url": [" /p.jsp "]} gives "/p.jsp", while two values, a null value or only
   * whitespace give null.
   */
  private String getOne(Map map, String key) {
    String[] keys = (String[])map.get(key);
    
    if (null == keys) return null;
    
    if (keys.length > 1) return null;
    
    String retVal = keys[0];
    
    //trim white space
    retVal = (retVal == null) ? null : retVal.trim();
    
    if ("".equals(retVal)) return null;
    
    return retVal;
  }
  
  
  /**
   * Any failure while reading the user context falls back to the localized unknown-name text, so
   * the event always has a sender name.
   */
  private String getUserName(HttpServletRequest request) {
    String did = null;
    
    try {
      did = getUserContext(request).getName();
    } catch (Exception e) {
      did = RB.getString("DirectorAction.unknown.name.txt");
    }
    
    return did;
  }

}
