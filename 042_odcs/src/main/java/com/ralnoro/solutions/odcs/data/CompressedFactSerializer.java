package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.QueuedExecutor;
import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.collections.LinkedSet;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Caches fact lists on disk as one file per fact set, written in the background by a single
 * executor thread; the persisted set names the files that are complete and current.
 */
public final class CompressedFactSerializer
{
   private static final Logger logger = Logger.getLogger(CompressedFactSerializer.class);

   // Only write file if fact list has at least MIN_SIZE entries.
   private static final int MIN_SIZE = 1;

   // Sub-directory of ODCSConfig.DATA_DIR
   public static final File DIR = new File(ODCSConfig.DATA_DIR, "facts");

   private static final CompressedFactSerializer singleton = new CompressedFactSerializer();

   public static final CompressedFactSerializer getInstance()
   {
      return singleton;
   }


   private final ReentrantLock mutex = new ReentrantLock();
   /**
    * Pending tasks are keyed by fact set id and share the mutex with the persisted set, so a newer
    * task for the same id can replace an older one and readers can check both under one lock.
    */
   private final LinkedSet queue = new LinkedSet(new HashMap(), mutex);
   private final QueuedExecutor executor = new QueuedExecutor(queue);
   /**
    * Guarded by mutex: holds the ids whose serialized file is complete and current.
    */
   private final HashSet persisted = new HashSet();

   /**
    * Sole private constructor.
    */
   private CompressedFactSerializer()
   {
      IOUtil.mkdirs(DIR);
      initPersistedSet(DIR);
   }

   /**
    * Shuts down after processing the currently queued tasks.
    */
   public void shutdown()
   {
      executor.shutdownAfterProcessingCurrentlyQueuedTasks();
   }

   /**
    * Seed the persisted Set with the serialized files in the passed directory.
    *
    * @param dir the directory holding the serialized files
    */
   private void initPersistedSet(File dir)
   {
      File[] files = dir.listFiles();
      // Keep bad ids separate so that fact sets marked bad are never treated as persisted.
      HashSet bad = new HashSet();
      // A file name that isn't a number followed by the suffix is logged and skipped; other names
      // are ignored.
      for (int i = 0; i < files.length; i++)
      {
         String s = files[i].getName();
         try
         {
            if (s.endsWith(".bin"))
            {
               s = s.substring(0, s.length() - ".bin".length());
               persisted.add(new FactSetID(Integer.parseInt(s)));
            }
            else if (s.endsWith(".bad"))
            {
               s = s.substring(0, s.length() - ".bad".length());
               bad.add(new FactSetID(Integer.parseInt(s)));
            }
         }
         catch (NumberFormatException e)
         {
            logger.warn("Couldn't parse persisted file " + s + " in " + dir.getName());
         }
      }
      // An id with both a .bin and a .bad file is a file that once failed to delete, so it must
      // not count as persisted.
      persisted.removeAll(bad);

      // Delete bad files now that we're finished constructing our initial persisted set.
      for (Iterator itr = bad.iterator(); itr.hasNext();)
      {
         FactSetID factSetId = (FactSetID) itr.next();
         File f = getSerializedFile(factSetId);
         // The .bad marker is removed only once the .bin file is gone, so a failed delete keeps
         // the marker for the next start.
         if (f.delete())
         {
            f = getBadFile(factSetId);
            if (!f.delete())
               logger.error("can't delete file: " + f.getAbsolutePath());
         }
         else
            logger.error("can't delete file: " + f.getAbsolutePath());
      }
   }

   /**
    * Returns the serialized fact list file for the passed fact set id, whether or not it exists.
    */
   private File getSerializedFile(FactSetID factSetId)
   {
      return new File(DIR, factSetId.intValue() + ".bin");
   }

   /**
    * Returns the marker file that is created when a serialized file couldn't be deleted.
    */
   private File getBadFile(FactSetID factSetId)
   {
      return new File(DIR, factSetId.intValue() + ".bad");
   }

   /**
    * Deletes the serialized file, or creates the bad marker file if it can't be deleted.
    */
   private void deleteSerialOrMarkBad(FactSetID factSetId)
   {
      // If the delete fails, the .bad marker makes the next start-up skip the stale file and retry
      // deleting it.
      if (!getSerializedFile(factSetId).delete())
         IOUtil.create(getBadFile(factSetId));
   }

   /**
    * Delete the serialized file and remove it from the persisted set.
    */
   public void remove(FactSetID factSetId)
   {
      if (!ODCSConfig.USE_FACT_SERIALIZATION)
         return;
      // The executor thread must not call this, since it would queue work for itself.
      assert !Thread.currentThread().equals(executor.getThread());

      submit(factSetId, null, true);
   }

   /**
    * Optionally queues a write task for the fact set, and deletes (or marks bad) any file already serialized for it.
    *
    * @param factSetId the fact set id
    * @param facts     the facts to write, or null to only remove the file
    * @param submit    whether to queue a task
    */
   private void submit(FactSetID factSetId, CompressedFactList facts, boolean submit)
   {
      boolean mutexAcquired = false;
      try
      {
         mutex.acquire();
         mutexAcquired = true;

         // The task is queued before the stale id is dropped, both under the mutex, so a reader
         // never sees an old file as current while a newer write is pending.
         if (submit)
            executor.execute(new Task(factSetId, facts));

         // Any previously serialized file is now stale.
         if (persisted.remove(factSetId))
            deleteSerialOrMarkBad(factSetId);
      }
      catch (InterruptedException x)
      {
         // if we're interrupted, make sure this file is deleted or marked bad
         deleteSerialOrMarkBad(factSetId);
         Thread.currentThread().interrupt();
         throw new ODCSRuntimeException(x);
      }
      finally
      {
         if (mutexAcquired)
            mutex.release();
      }
   }

   /**
    * Serialize the passed fact list IFF facts.size() >= MIN_SIZE.
    *
    * @param factSetId The fact set id.
    * @param facts     May be null.
    */
   public void put(FactSetID factSetId, CompressedFactList facts)
   {
      if (!ODCSConfig.USE_FACT_SERIALIZATION)
         return;

      // no I/O requested from inside the executor thread
      if (Thread.currentThread().equals(executor.getThread()))
         return;

      // a null or too small fact list only removes the serialized file
      if (facts != null && facts.size() < MIN_SIZE)
         facts = null;
      else if (facts != null)
         facts = facts.quickClone();

      submit(factSetId, facts, true);
   }

   private boolean isValid(FactSetID factSetId)
   {
      boolean mutexAcquired = false;
      try
      {
         mutex.acquire();
         mutexAcquired = true;

         return persisted.contains(factSetId);
      }
      catch (InterruptedException x)
      {
         Thread.currentThread().interrupt();
         throw new ODCSRuntimeException(x);
      }
      finally
      {
         if (mutexAcquired)
            mutex.release();
      }
   }

   /**
    * Return null if the fact list isn't serialized or isn't serialized yet.
    *
    * @param factSetId the fact set id
    * @return may be null
    */
   public CompressedFactList get(FactSetID factSetId)
   {
      if (!ODCSConfig.USE_FACT_SERIALIZATION)
         return null;
      assert !Thread.currentThread().equals(executor.getThread());

      // A pending write is the newest data, so it wins over the file on disk; a pending removal
      // falls through and finds the id no longer persisted.
      Task pending = (Task) queue.get(new Task(factSetId, null));
      if (pending != null && pending.facts != null)
         return pending.facts.quickClone();
         
      if (!isValid(factSetId))
         return null;

      // On an IOException the caller is told to load from the database instead.
      CompressedFactList facts;
      try
      {
         File file = getSerializedFile(factSetId);
         facts = (CompressedFactList) IOUtil.readObject(file);
         if (facts == null)
         {
            logger.warn("Tried to load null fact set: " + factSetId);
            return null;
         }
         
         int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);
         boolean validDimTypeIds = true;
         // A file whose dimension type ids differ in length or any position from the current ones
         // is stale; it is dropped without queueing a write.
         if (dimTypeIds.length == facts.getDimTypeIds().length)
         {
            for (int i=0; i<dimTypeIds.length; i++)
            {
               if (dimTypeIds[i] != facts.getDimTypeIds()[i])
               {
                  validDimTypeIds = false;
                  break;
               }
            }
         }
         else
            validDimTypeIds = false;
            
         if (!validDimTypeIds)
         {
            logger.warn("Invalid fact set file: " + factSetId + ", loading from database instead");
            submit(factSetId, null, false); // Delete file
            return null;
         }         
      }
      catch (IOException e)
      {
         logger.warn("Error reading serialized fact set " + factSetId + ", loading from database instead.");
         if (logger.isDebugEnabled())
            logger.debug("Encountered IOException", e);

         // use false to only delete the file without queueing a task
         submit(factSetId, null, false);
         return null;
      }

      // Checked again because a put or remove may have run while the file was read.
      return isValid(factSetId) ? facts : null;
   }

  /**
    * Writes the task's fact list to its serialized file unless a newer task for the same fact set is queued.
    *
    * @param task a task with a null fact list only marks a removal
    */
   void execute(Task task)
   {
      FactSetID factSetId = task.factSetId;
      CompressedFactList facts = task.facts;

      // nothing to write for a removal
      if (facts == null)
         return;

      // Only put queues non-null lists, and it drops lists smaller than MIN_SIZE.
      assert facts.size() >= MIN_SIZE;
      // submit dropped this id from the persisted set before queueing the task.
      assert !isValid(factSetId);

      // This is the only place where we write possibly large amounts of data, to the working temporary file.
      File tmp = new File(DIR + "work.tmp");
      try
      {
         IOUtil.writeObject(facts, tmp);
      }
      catch (IOException x)
      {
         logger.error("an error occured writing file " + tmp.getAbsolutePath(), x);
         // The id stays out of the persisted set, so get reads from the database.
         return;
      }

      // Now that the list is serialized out, we briefly gain an exclusive lock on the persisted set and rename the
      // temporary work file to the serialized file.
      File file = getSerializedFile(factSetId);
      boolean mutexAcquired = false;
      try
      {
         mutex.acquire();
         mutexAcquired = true;

         // A newer task for this fact set is queued, so this write is stale.
         if (queue.contains(task))
            ;
         else if (!tmp.renameTo(file))
            // the rename failed, just log it
            logger.error("can't rename " + tmp.getAbsolutePath() + " -> " + file.getAbsoluteFile());
         else
            persisted.add(factSetId);
      }
      catch (InterruptedException x)
      {
         // interrupted while waiting for the lock
         Thread.currentThread().interrupt();
         throw new ODCSRuntimeException(x);
      }
      finally
      {
         if (mutexAcquired)
            mutex.release();
      }
   }
   
   private final class Task
      implements Runnable
   {
      final FactSetID factSetId;
      final CompressedFactList facts;

      Task(FactSetID factSetId, CompressedFactList facts)
      {
         this.factSetId = factSetId;
         this.facts = facts;
      }

      public void run()
      {
         execute(this);
      }

      /**
       * Hash and equality use only the fact set id so that queue lookups find the task for an id
       * whatever its facts.
       */
      public int hashCode()
      {
         return factSetId.intValue();
      }

      public boolean equals(Object o)
      {
         return factSetId.equals(((Task) o).factSetId);
      }
   }
   
   public void clear()
   {
      // Only forgets which files are current, without the mutex; the files stay on disk.
      persisted.clear();
   }
   
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("CompressedFactSerializer ").append(persisted.size());
      sb.append(" fact sets persisted: ");
      Iterator iter = persisted.iterator();
      while (iter.hasNext())
      {
         FactSetID factSetId = (FactSetID) iter.next();
         sb.append(factSetId.intValue()).append(", ");
      }
      return sb.toString();
   }
}
