/*
 * Builds the service from a WSDL resource, by default the ODCSWebService.wsdl path in this
 * package, and hands out one lazily created port stub per service instance.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.IOException;

import weblogic.webservice.core.rpc.ServiceImpl;

public class ODCSWebService_Impl extends ServiceImpl implements ODCSWebService {

   ODCSWebServicePort odcsWebServicePort;

   public ODCSWebService_Impl() throws IOException {
      this("com/ralnoro/solutions/odcs/client/model/ODCSWebService.wsdl");
   }

   public ODCSWebService_Impl(String wsdlLocation) throws IOException {
      super(wsdlLocation, "com.ralnoro.solutions.odcs.client.model.ODCSWebService");
   }

   public ODCSWebServicePort getODCSWebServicePort() {
      // Check-then-create without a lock: the stub is built from _getPort on the first call and
      // reused afterwards.
      if (odcsWebServicePort == null) {
         odcsWebServicePort = (ODCSWebServicePort) new ODCSWebServicePort_Stub(_getPort("ODCSWebServicePort"));
      }
      return odcsWebServicePort;
   }

   /**
    * Creates no separate stub: the credentials go to _setUser together with the shared stub, and
    * that same cached stub is returned.
    */
   public ODCSWebServicePort getODCSWebServicePort(String user, String password) {
      _setUser(user, password, getODCSWebServicePort());
      return getODCSWebServicePort();
   }
}
