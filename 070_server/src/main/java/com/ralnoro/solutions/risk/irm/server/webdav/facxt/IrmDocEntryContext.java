package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileResource;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import org.apache.catalina.WebResource;

/**
 * A virtual context to represent a Help doc entry. Name is index.html, and the content is
 * an html <meta /> tag that has url that redirects to /doc/index.html under federated area root path.
 * E.g., <meta http-equiv="refresh" content="0; url=http://localhost:7011/irm/irmcontent/fa.Sample+FA/doc/index.html" />
 *
 */
public class IrmDocEntryContext extends IrmFileContext {
  public final String faId;
  public IrmDocEntryContext(String name, String path, IrmContext parentCxt, String faId) {
    super(name, path, parentCxt, null);
    
    this.faId = faId;
    // Runs after faId is set, though it is called from within the constructor.
    buildChildContextList();
  }

  @Override
  public WebResource getResourceOrDirCxt() {
    // Created lazily and cached; the redirect URL is fixed at the first call.
    if (resource == null) {
      resource = new IrmHelpEntryFileResource(this, faId);
    }
    return resource;
  }

  /**
   * A resource whose content is set upon creation to an html meta refresh tag
   * that redirects to the doc/index.html of the federated area.
   */
  protected static class IrmHelpEntryFileResource extends IrmFileResource {

    public IrmHelpEntryFileResource(
        IrmDocEntryContext context,
        String faId) {
      super(context);
      
      // The target is <urlToContext>/irmcontent/fa.<faId>/doc/index.html. faId is inserted as-is,
      // with no URL encoding.
      String str = "<meta http-equiv=\"refresh\" content=\"0; url=" 
      + IrmWebdavServlet.getInstance().getUrlToContext() + "/irmcontent" + "/fa." + faId + "/doc/index.html"
      + "\" />";
      
      // Uses the platform default charset; the content is ASCII apart from what faId and the URL
      // contain.
      setContent(str.getBytes());
    }
    
  }


}
