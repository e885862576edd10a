package com.ralnoro.solutions.itms.slm.proxies;

/**
 * The delegate class for server corba object CONTRACT.
 */
public class CONTRACTDelegate {
   /**
    * The proxy where all the method calls are pushed to.
    */
   protected CONTRACTInterface m_proxy;

   /**
    * For internal use only.  Sets the proxy to the given remote handle.
    * @param obj the object to be used as the remote handle.
    */
   public void _setRemoteHandle(Object obj){
      // The cast throws ClassCastException for a handle that does not implement CONTRACTInterface.
      // A null handle passes the cast and leaves m_proxy null.
      m_proxy = (CONTRACTInterface)(obj);
   }

}
