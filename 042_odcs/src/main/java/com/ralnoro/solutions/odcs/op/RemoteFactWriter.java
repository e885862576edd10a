/*
 * Collects FactDTOs written through the pipe writer and sends them in batches to FactManager's
 * `createFacts` for one target fact set, under a fixed security context. `writeFact` drops null
 * and zero-valued facts and can rewrite each kept fact's object id and type. It flushes whenever
 * the buffer reaches `bufferSize`. `close` sends whatever remains, and `getFactCount` reports how
 * many facts were actually sent.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class RemoteFactWriter implements FactPipeWriter {
   private static final Logger logger = Logger.getLogger(RemoteFactWriter.class);

   private FactSetID targetFactSetID;
   private List buffer;
   private int bufferSize;
   private SecurityContext security;
   private FactManager factMgr;
   private CreateOptions createOptions;
   /**
    * Counts only facts that `createFacts` accepted, not ones still buffered or dropped.
    */
   private int factCount;
   
   /**
    * These three fields are set only by the override constructor; otherwise `overrideObjectId`
    * stays false and facts keep their own ids.
    */
   protected int objectId;
   protected int objectType;
   protected boolean overrideObjectId;

   public RemoteFactWriter(FactSetID targetFactSetID, 
         FactManager factManager,
         SecurityContext security, int bufferSize,int objectIdOverride,
         int objectTypeOverride) {
       // The delegated constructor runs the null checks and builds the buffer before the override
       // values are stored.
       this(targetFactSetID,factManager,security,bufferSize);
      overrideObjectId=true;
      this.objectId = objectIdOverride;
      this.objectType = objectTypeOverride;
   }

   public RemoteFactWriter(FactSetID targetFactSetID, 
                           FactManager factManager,
                           SecurityContext security, int bufferSize) {
      Utils.throwIfNull(targetFactSetID, "targetFactSet");
      Utils.throwIfNull(factManager, "factManager");
      Utils.throwIfNull(security, "security");
      
      this.targetFactSetID = targetFactSetID;
      
      // The buffer size doubles as the initial capacity, so a negative size makes ArrayList throw
      // IllegalArgumentException.
      buffer = new ArrayList(bufferSize);
      this.bufferSize = bufferSize;
      this.security = security;
      this.factMgr = factManager;
      createOptions = new CreateOptions();
      // These options are passed with `returnDTOs(false)` on every `createFacts` call.
      createOptions.returnDTOs(false);
      
   }
   
   public RemoteFactWriter(FactSetID targetFactSetID, 
      FactManager factManager,
     SecurityContext security) {
      // The batch size defaults to the configured fact buffer size.
      this(targetFactSetID, factManager, security, ODCSConfig.OP_FACT_BUFFER_SIZE);
   }
   public int getFactCount() {
      return factCount;
   }
   public void close() throws IOException {
      flushBuffer();
   }

   /**
    * Nothing to open, because the buffer already exists from construction.
    */
   public void openForWriting() throws IOException {
   }

   public void writeFact(FactDTO fact) throws IOException {
      if (fact!=null) {
         // Zero is compared exactly, so a fact whose value is 0 is never buffered, sent or
         // counted.
         if(fact.getValue()!=0) {
            buffer.add(fact);
            // The override mutates the caller's DTO itself, the same object now held in the
            // buffer.
            if(overrideObjectId) {
               fact.setObjectID(objectId);
               fact.setObjectTypeID(objectType);
            }
         } 
      } 
      // This check runs even when the fact was dropped. For example, with a size of 3, the third
      // kept fact triggers one `createFacts` call carrying three facts.
      if (buffer.size() >= bufferSize)
         flushBuffer();
   }
   
   private void flushBuffer() throws RemoteException {
      // This local deliberately counts the current contents and shadows the configured batch size
      // field.
      int bufferSize = buffer.size();

      if (bufferSize > 0) {
         factMgr.createFacts(targetFactSetID,
           (FactDTO[]) buffer.toArray(new FactDTO[bufferSize]),
            createOptions,
            security);
         // The count grows and the buffer clears only after `createFacts` returns. If it throws,
         // the facts stay buffered and are sent again with the next flush.
         factCount += bufferSize;
         buffer.clear();
      }
   }

}
