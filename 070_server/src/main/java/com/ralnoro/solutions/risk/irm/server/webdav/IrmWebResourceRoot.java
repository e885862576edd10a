/*
 * Replaces Tomcat's file-based resource lookup with lookups in the IRM context tree, reached
 * through the WebDAV servlet. Listings and resources therefore reflect that tree rather than a
 * document base on disk. Caching is turned off, so each request reads the tree again.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmPersonalFaContext;

import java.util.HashSet;
import java.util.LinkedHashSet;

import org.apache.catalina.Context;
import org.apache.catalina.WebResource;
import org.apache.catalina.webresources.EmptyResource;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An IRM web resource root.
 */
public class IrmWebResourceRoot extends StandardRoot {

  final static Logger logger = LogManager.getLogger( IrmWebResourceRoot.class );

  /**
   * Construct a new IRM web resource root.
   */
  public IrmWebResourceRoot() {
    super();
  }

  /**
   * Construct a new IRM web resource root.
   * 
   * @param context
   *          the Catalina context
   */
  public IrmWebResourceRoot( Context context ) {
    super( context );
  }

  @Override
  public String[] list( String path ) {

    IrmContext pCxt = IrmWebdavServlet.getInstance().doSearchIrmContext( path );
    IrmContext pFAParent = null;
    // A list-on-demand context builds its children on its first listing; otherwise, for a context
    // under a Personal FA, that FA's whole tree is rebuilt so that disk changes show up.
    if( pCxt.isListOnDemand() && !pCxt.isListed() ) {
      pCxt.buildChildContextList(); // create context obj. on-demand
    } else if( ( pFAParent = pCxt.findParentContextByType( IrmContext.IrmContextType.PERSONALFA ) ) != null ) {
      logger.debug( "Rebuilding Personal FA context tree." );
      ( (IrmPersonalFaContext) pFAParent ).reBuildChildContextList();
    }

    // The insertion-ordered set keeps child order and drops duplicate names.
    HashSet<String> result = new LinkedHashSet<>();

    for( WebResource childCxt : pCxt.getChildContextList() ) {
      result.add( childCxt.getName() );
    }
    return result.toArray( new String[result.size()] );
  }

  @Override
  public WebResource getResource( String path ) {
    // Try to get the context bound to this path
    IrmContext result = IrmWebdavServlet.getInstance().doSearchIrmContext( path );
    if( result != null ) {

      return result.getResourceOrDirCxt();
    } else {
      // Unknown paths yield an EmptyResource rather than null.
      return new EmptyResource( this, path );
    }
  }

  @Override
  public WebResource[] listResources( String path ) {
    String[] resources = list( path );

    WebResource[] result = new WebResource[resources.length];
    for( int i = 0; i < resources.length; i++ ) {
      // Adds a slash only when one is missing: /a and /a/ both lead to /a/b for child b.
      if( path.charAt( path.length() - 1 ) == '/' ) {
        result[i] = getResource( path + resources[i] );
      } else {
        result[i] = getResource( path + '/' + resources[i] );
      }
    }
    return result;

  }

  @Override
  public boolean isCachingAllowed() {
    // false makes StandardRoot skip its resource cache.
    return false;
  }

}
