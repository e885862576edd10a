package com.ralnoro.solutions.itms.slm.proxies;

/**
 * The delegate class for server corba object CONTACTFOLDER.
 */
public class CONTACTFOLDERDelegate {
   /**
    * The proxy where all the method calls are pushed to.
    */
   protected CONTACTFOLDERInterface m_proxy;

   /**
    * For internal use only.  Sets the proxy to the given remote handle.
    * @param obj the object to be used as the remote handle.
    */
   public void _setRemoteHandle(Object obj){
      // The cast throws ClassCastException at once when the handle does not implement
      // CONTACTFOLDERInterface, so a wrong handle fails here and not on a later call. A null
      // handle passes the cast and leaves m_proxy null.
      m_proxy = (CONTACTFOLDERInterface)(obj);
   }

}
