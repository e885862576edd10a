/*
 * Wraps a LoadDetailDataDTO, delegating the target member, fact set and cube id to it. It adds
 * trim selectors, source fact set ids and a server id, each filled in through a setter after
 * construction.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.LoadDetailDataDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

public class LoadDetailFactsRequest extends WorkItemRequest {
   private LoadDetailDataDTO loadDataDTO;
   /**
    * These three fields stay null until their setters are called.
    */
   private Selector[] trimSelectors;
   private FactSetID[] sourceFactSetIds;
   private ServerID serverId;
   
   /**
    * The DTO must not be null, because the three delegating getters dereference it on every call.
    */
   public LoadDetailFactsRequest(LoadDetailDataDTO loadDataDTO) {
      this.loadDataDTO = loadDataDTO;
   }
   
   public MemberID getTargetMemberId() {
      return loadDataDTO.getTargetMemberId();
   }
   
   public FactSetID getFactSetId() { 
      return loadDataDTO.getFactSetId();
   }
   
   public VCubeID getVCubeId() {
      return loadDataDTO.getVCubeId();
   }

   public void setTrimSelectors(Selector[] selectors) {
      this.trimSelectors = selectors;
   }
   public Selector[] getTrimSelectors() {
      return trimSelectors;
   }

   public ServerID getServerId() {
      return serverId;
   }

   public void setServerId(ServerID id) {
      serverId = id;
   }
   
   public void setSourceFactSetIds(FactSetID[] factSetIds) {
      sourceFactSetIds = factSetIds;
   }
   public FactSetID[] getSourceFactSetIds() {
      return sourceFactSetIds;
   }
}
