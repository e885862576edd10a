package com.ralnoro.solutions.odcs.client.op.consolidator;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.op.pipes.BinaryFactPipe;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReaderWriter;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Sort data using buckets.
 */
public class StreamingConsolidator extends BaseConsolidator {

  private static final Logger logger = Logger.getLogger(StreamingConsolidator.class);

  private static final String BUCKET_FILE_PREFIX = "BUCKET";
  private static final String FILE_SUFFIX = ".DAT";

  protected File dataDirectory;
  protected int maximumOpenBuckets;

  protected int bucketSize;

  /**
   * Wraps one sorted bucket file and keeps one fact of lookahead. When autoOpenClose is set, the
   * file is open only while a fact is being read, which keeps the number of open files down.
   */
  private class BucketManager {

    private FactPipeReader pipeReader;
    private FactDTO nextFact;
    private int factCount;
    boolean autoOpenClose;

    /**
     * Reads the first fact straight away, so peekFact has a value. Errors here are only logged, so
     * this bucket can look empty.
     */
    public BucketManager(FactPipeReader inputPipe, boolean autoOpenClose) {
      try {
        factCount = 0;
        this.autoOpenClose = autoOpenClose;
        //Save the pipe reader in case we have to reopen the pipe
        //to read more facts later
        pipeReader = inputPipe;
        //open the pipe initially
        pipeReader.openForReading();
        nextFact = pipeReader.readFact();
        if(autoOpenClose){
          pipeReader.close();
        }
      } catch(Exception e){
        logger.error(e.getMessage(), e);
      }
    }

    public void close() {
      try {
        pipeReader.close();
      } catch (IOException e) {
        logger.error("unable to close bucket pipe", e);
      }
    }

    public FactDTO peekFact(){
      return nextFact;
    }

    /**
     * Returns the current lookahead fact and advances to the next one. When the file was closed,
     * it is reopened and skips the facts already taken, using factCount. Each take then costs a
     * re-skip from the start of the file.
     */
    public FactDTO takeFact() throws IOException {
        try{
          if(autoOpenClose){
            pipeReader.openForReading();
            ((BinaryFactPipe) pipeReader).skipFacts(factCount + 1);
          }
          FactDTO retval = peekFact();
          nextFact = pipeReader.readFact();
          factCount++;
          return retval;
        } finally {
          if(autoOpenClose){
            pipeReader.close();
          }
        }
    }
  }

  /**
   * Creates a streaming consolidator
   *
   * @param inputPipe
   * @param outputPipe
   * @param dataDirectory
   * @param maximumOpenBuckets
   * @param bucketSize
   */
  public StreamingConsolidator(FactPipeReader inputPipe, FactPipeWriter outputPipe,
                               File dataDirectory, int maximumOpenBuckets,
                               int bucketSize) {
    super(inputPipe, outputPipe);
    this.dataDirectory = dataDirectory;
    this.maximumOpenBuckets = maximumOpenBuckets;
    this.bucketSize = bucketSize;
  }

  @Override
  public void consolidate() throws IOException {
    FactDTO fact = null;

    //Create the array lists for the bucket managers and their pipes and files
    ArrayList bucketManagers = new ArrayList(); // for sorted order
    ArrayList bucketPipes = new ArrayList();
    ArrayList bucketFiles = new ArrayList();
    try {
      // break input into bucket files
      inputPipe.openForReading();
      // The array is reused for every chunk. Only the first lineCount entries hold facts from the
      // current chunk.
      FactDTO[] facts = new FactDTO[bucketSize];
      int lineCount = 0;
      while ((fact = inputPipe.readFact()) != null) {
        facts[lineCount++] = fact;
        // Each full chunk of bucketSize facts becomes one sorted bucket file, with its duplicates
        // already summed.
        if (lineCount == bucketSize) {
          //Send all the facts in `facts` to the bucket pipes. Then reset lineCount to 0.
          flush(bucketFiles, bucketPipes, facts, lineCount, dataDirectory);
          lineCount = 0;
        }
      }
      // Writes the last, partial chunk. If the input is empty, no buckets are created and the
      // output stays empty.
      if (lineCount > 0) {
        flush(bucketFiles, bucketPipes, facts, lineCount, dataDirectory);
        lineCount = 0;
      }
      inputPipe.close();

      // bucket managers
      boolean autoOpenClose = bucketPipes.size() > maximumOpenBuckets;
      for (int i = 0; i < bucketPipes.size(); i++) {
        bucketManagers.add(new BucketManager((FactPipeReader) bucketPipes.get(i), autoOpenClose));
      }

      // open output
      this.outputPipe.openForWriting();

      // sort the data(exclude dup keys) from pre-sorted buckets
      double sum;
      FactDTO nextFact, tempFact, target;
      // k-way merge. Each pass picks the smallest fact at the front of all buckets, then sums that
      // key across every bucket.
      while (true) {
        // find the next fact
        nextFact = null;
        for (int i = 0; i < bucketManagers.size(); i++) {
          BucketManager bm = (BucketManager) bucketManagers.get(i);
          fact = bm.peekFact();
          if (fact != null) {
            if (nextFact == null) {
              nextFact = fact;
            } else {
              // determine if this record is lesser
              tempFact = fact;
              if (comparator.compare(tempFact, nextFact) < 0) {
                // lesser
                nextFact = tempFact;
              }
            }
          }
        }
        // if we did not find anything, then all buckets are empty
        if (nextFact == null) {
          // we are all done!
          outputPipe.close();
          return;
        }
        target = nextFact;
        assert target != null;

        // process to consolidate
        sum = 0;

        // A key can appear once in each of several buckets, because flush only merges duplicates
        // within one chunk. All of them are added to the sum here.
        for (int i = 0; i < bucketManagers.size(); i++) {
          BucketManager bm = (BucketManager) bucketManagers.get(i);
          // offer all bucket managers next opportunity to have same value to add to sum
          fact = bm.peekFact();
          while (fact != null && this.factEquals(target, fact)) {

            sum += fact.getValue();
            // make this fact go away
            bm.takeFact();

            // get the next fact and try again
            fact = bm.peekFact();

          }
        }
        //write consolidated fact
        target.setValue(sum);
        outputPipe.writeFact(target);
      }
    } finally {
      try {
        inputPipe.close();
      } catch (IOException e) {
        logger.error("unable to close input pipe", e);
      }
      try {
        outputPipe.close();
      } catch (IOException e) {
        logger.error("unable to close output pipe", e);
      }
      if (bucketManagers != null) {
        for (int i = 0; i < bucketManagers.size(); i++) {
          BucketManager mgr = (BucketManager) bucketManagers.get(i);
          if (mgr != null) {
            mgr.close();
          }
          bucketManagers.set(i, null);
        }
      }
      if (bucketPipes != null) {
        for (int i = 0; i < bucketPipes.size(); i++) {
          if (bucketPipes.get(i) != null) {
            FactPipeReaderWriter fprw = (FactPipeReaderWriter) bucketPipes.get(i);
            try {
              fprw.close();
            } catch (IOException e) {
              logger.error("unable to close bucket pipe", e);
            }
          }
        }
        bucketPipes.clear();
        bucketPipes = null;
      }
      if (bucketFiles != null) {
        for (int i = 0; i < bucketFiles.size(); i++) {
          File bucketFile = (File) bucketFiles.get(i);
          if (bucketFile != null) {
            bucketFile.delete();
          }
          bucketFiles.set(i, null);
        }
      }
    }
  }

  protected int bucketCount;

  public int getBucketCount() {
    return bucketCount;
  }

  /**Write the facts in the array to its own bucket* @param files array list of files
   * @param pipes array list of file pipe readers which correspond to the files
   * @param facts array of FactDTO objects which go into a bucket
   * @param lineCount the number of facts to be flushed from the array
   * @param dataDirectory the directory to store the bucket files
   * @throws java.io.IOException
   */
  private void flush(List files, List pipes, FactDTO[] facts,
                     int lineCount, File dataDirectory) throws IOException {
        // need a new bucket
        FactPipeReaderWriter fprw = null;
        try {
            // sort the array bucket
            Arrays.sort(facts, 0, lineCount, comparator);
            // create bucket datafile
            File bucketFile = File.createTempFile(BUCKET_FILE_PREFIX, FILE_SUFFIX, dataDirectory);
            fprw = new BinaryFactPipe(bucketFile);
            fprw.openForWriting();
            // add data to bucket
            FactDTO last = null;
            for(int i = 0 ; i < lineCount ; i++) {
                //If this is the first fact, set last as it does not equal null
                //and skip to the next fact in the array
                if(last == null) {
                    last = facts[i];
                    continue;
                }
                //Roll up the fact if its from the same node, otherwise write
                if(factEquals(last, facts[i])) {
                    //consolidate, or roll up value
                    last.setValue(last.getValue() + facts[i].getValue());
                } else {
                    //new fact
                    //write out last fact
                    fprw.writeFact(last);
                    //and set the new maximum
                    last = facts[i];

                }
                
            }

            if (last != null) {
                fprw.writeFact(last);
            }

            // Closed after writing. Each BucketManager later reopens the pipe for reading.
            fprw.close();
            // remember the bucket datafile and its pipe
            files.add(bucketFile);
            pipes.add(fprw);

        } finally {
            if (fprw != null) {
                // close facts stream
                try {
                    fprw.close();
                } catch (IOException e) {
                    logger.error("unable to close bucket pipe", e);
                }
            }
        }
   }

}
