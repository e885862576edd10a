/*
 * Carries the arguments of one consolidation: the cube, the target server and fact set, the source
 * fact sets and the selectors. The object id and security come from WorkItemRequest.
 * ConsolidateFactsHandler reads each field through its getter and passes it unchanged to the
 * consolidation bean. References are stored as given, with no validation.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

import java.util.Collection;

public class ConsolidateFactsRequest extends WorkItemRequest {
   private VCubeID vcubeId;
   private ServerID targetServer;
   private FactSetID  targetFactSetId;
   /**
    * Raw collection, so this class does not check the element type.
    */
   private Collection sourceFactSetIds;
   private Selector [] selectors;
   
   /**
    * Leaves every field null, so the setters must fill them before the request reaches the
    * handler; otherwise nulls go straight to the bean.
    */
   public ConsolidateFactsRequest() {
   }
   
   public ConsolidateFactsRequest(VCubeID vcubeId, ServerID targetServer, FactSetID targetFactSetId,
                                  Collection sourceFactSetIds, Selector [] selectors) {
      this.vcubeId = vcubeId;
      this.targetServer = targetServer;
      this.targetFactSetId = targetFactSetId;
      this.sourceFactSetIds = sourceFactSetIds;      
      
      this.selectors = selectors;
   }

   public VCubeID getVCubeId() {
      return vcubeId;
   }
   public void setVCubeId(VCubeID vcubeId) {
      this.vcubeId = vcubeId;
   }
   public ServerID getTargetServer() {
      return targetServer;
   }
   public void setTargetServer(ServerID targetServer) {
      this.targetServer = targetServer;
   }

   public FactSetID getTargetFactSetId() {
      return targetFactSetId;
   }

   public void setTargetFactSetId(FactSetID factSetId) {
      this.targetFactSetId = factSetId;
   }


   public Collection getSourceFactSetIds() {
      return sourceFactSetIds;
   }

   public void setSourceFactSetIds(Collection factSetIds) {
      this.sourceFactSetIds = factSetIds;
   }
   
   public Selector[] getSelectors() {
      return selectors;
   }

   public void setSelectors(Selector[] selectors) {
      this.selectors = selectors;
   }

   /**
    * Only the superclass text, cube id and target server appear. Source fact sets and selectors
    * are left out, so the handler's debug log does not show them.
    */
   public String toString() {
      return "[" 
         + super.toString()
         + ", VCubeId: " +this.vcubeId
         + ", Target Server: " +this.targetServer
         + "]";
   }

}
