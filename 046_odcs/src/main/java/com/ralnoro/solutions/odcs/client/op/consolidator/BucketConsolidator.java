package com.ralnoro.solutions.odcs.client.op.consolidator;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.op.pipes.BinaryFactPipe;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReaderWriter;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Spreads input facts over maxBuckets temporary files by the member id in the bucketing column.
 * Each bucket is then sorted in memory and its duplicate keys are summed. Facts with the same key
 * always fall into the same bucket, so they are always added together.
 */
public class BucketConsolidator extends BaseConsolidator {

  private static final Logger logger = Logger.getLogger(BucketConsolidator.class);

  private static final String BUCKET_FILE_PREFIX = "BUCKET";
  private static final String FILE_SUFFIX = ".DAT";

  protected int maxBuckets;

  protected DimensionTypeID[] targetFactSetDimTypes;

  protected DimensionTypeID bucketingDimType;
  protected File dataDirectory;

  protected int bucketingColumn;

  /**
   * Create a bucket consolidator
   *
   * Currently the input and output pipes and the data directory must be set in the
   * constructor.
   *
   * @param inputPipe input pipe
   * @param outputPipe output pipe
   * @param dataDirectory where to store intermediate bucket files
   * @param targetFactSetDimTypeIds the dimension types in the target
   * @param bucketingDimType the dimension type to bucket on
   * @param maxBuckets the maximum number of buckets to use
   */
  public BucketConsolidator(FactPipeReader inputPipe, FactPipeWriter outputPipe,
                            File dataDirectory, DimensionTypeID[] targetFactSetDimTypeIds,
                            DimensionTypeID bucketingDimType, int maxBuckets) {

    super(inputPipe, outputPipe);

    if (bucketingDimType == null) {
      throw new IllegalArgumentException("bucketing dimensionType is required");
    }
    if (dataDirectory != null) {
      if (!dataDirectory.exists()) {
        dataDirectory.mkdirs();
      }
      if (!dataDirectory.isDirectory()) {
        throw new IllegalArgumentException("dataDirectory must be a directory, not a file");
      }
    }
    this.dataDirectory = dataDirectory;
    this.bucketingDimType = bucketingDimType;
    this.targetFactSetDimTypes = targetFactSetDimTypeIds;
    this.maxBuckets = maxBuckets;
    // Finds the position of the bucketing dimension type in the target dimension types. Facts are
    // expected to list their member ids in this same order.
    for (int column = 0; column < targetFactSetDimTypes.length; column++) {
      if (targetFactSetDimTypes[column].getId() == bucketingDimType.getId()) {
        bucketingColumn = column;
        break;
      }
    }
    if (bucketingColumn == -1) {
      throw new IllegalArgumentException("cannot find dimension type " + bucketingDimType.getId() + " in factSet dimTypes");
    }
  }

  @Override
   public void consolidate() throws IOException {
        // get the bucket managers
        ArrayList bucketManagers = null;
        ArrayList bucketFiles = null;
        // maxBuckets must be at least 1, because it is used as the divisor when choosing a bucket.
        int bucketCount = maxBuckets;
        try {
            // initialize buckets
            bucketManagers = new ArrayList(bucketCount);
            bucketFiles = new ArrayList(bucketCount);
            //Use FactPipeReaderWriters since we can both read and write with it
            for(int i = 0 ; i < bucketCount ; i++){
                // Each bucket file is a new temporary file in dataDirectory. The finally block
                // deletes it.
                File bucketFile = File.createTempFile(BUCKET_FILE_PREFIX, FILE_SUFFIX, dataDirectory);
                FactPipeReaderWriter fprw = new BinaryFactPipe(bucketFile);
                fprw.openForWriting();
                bucketFiles.add(bucketFile);
                bucketManagers.add(fprw);
            }
            // load the initial set of bucket counters
            int[] bucketCounters = new int[bucketCount];
            for (int i = 0; i < bucketCounters.length; i++) {
                bucketCounters[i] = 0;
            }
            // distribute to bucket files
            inputPipe.openForReading();
            FactDTO fact = null;
            while ((fact = inputPipe.readFact()) != null) {
                // get the bucket file for this data record
                int bucket = fact.getMemberIds()[bucketingColumn] % bucketCount;

                FactPipeWriter bucketFactWriter = (FactPipeWriter) bucketManagers.get(bucket);
                // add the fact to the end of the bucket file
                bucketFactWriter.writeFact(fact);
                // increment the bucket counter
                bucketCounters[bucket]++;

            }
            inputPipe.close();

            // close output streams in the bucket managers
            for (int i = 0; i < bucketManagers.size(); i++) {
                // get the data writer and close
                FactPipeWriter bucketFactWriter = (FactPipeWriter)bucketManagers.get(i);
                bucketFactWriter.close();
            }

            // variables to hold each facts in a bucket in memory and count the number
            outputPipe.openForWriting();
            FactDTO[] allFacts;
            double sum;
            // consolidate each bucket
            for (int i = 0; i < bucketManagers.size(); i++) {
              // does not process buckets of zero records in them
              if (bucketCounters[i] > 0) {
                // read entire bucket into array
                int j = 0;
                //Cast to FactPipeReader because here we will only read the files
                FactPipeReader fpr = (FactPipeReader) bucketManagers.get(i);
                fpr.openForReading();
                // One bucket must fit in memory, because its facts are read into this array.
                allFacts = new FactDTO[bucketCounters[i]];
                while ((fact = fpr.readFact()) != null) {
                  allFacts[j++] = fact;
                }
                fpr.close();
                // process all facts into output bucket
                if (allFacts.length > 0) { // should always be true, but just in case?
                  // sort the in-memory bucket
                  Arrays.sort(allFacts, comparator);
                  // consolidates the in memory bucket of data
                  if (allFacts.length == 1) {
                      outputPipe.writeFact(allFacts[0]);
                  } else {
                    // handle more than one entry in the bucket
                    // add duplicate dimension entries
                    sum = allFacts[0].getValue(); // must have 2 or more entries per above
                    for (j = 1; j < allFacts.length; j++) {
                      if (factEquals(allFacts[j], allFacts[j - 1])) {
                        sum += allFacts[j].getValue();
                      } else {
                        // different key
                        // write out previous sums
                        fact = new FactDTO(allFacts[j - 1].getMemberIds(), sum);
                        outputPipe.writeFact(fact);
                        // reset sum
                        sum = allFacts[j].getValue();
                      }
                    }
                    // must write out the last sum
                    fact = new FactDTO(allFacts[j - 1].getMemberIds(), sum);
                    outputPipe.writeFact(fact);
                  }
                }
              }
            }
        } finally {
            // close and delete the bucket managers and files
            if(bucketManagers != null) {
                for(int i = 0 ; i < bucketManagers.size() ; i++ ) {
                    FactPipeReaderWriter fprw = (FactPipeReaderWriter) bucketManagers.get(i);
                    if(fprw != null) {
                        try {
                            fprw.close();
                        } catch (IOException e) {
                            logger.error("unable to close bucket file", e);
                        }
                    }
                    bucketManagers.set(i, null);
                }
            }
            if(bucketFiles != null) {
                for (int i = 0; i < bucketFiles.size(); i++) {
                    File bucketFile = (File) bucketFiles.get(i);
                    if(bucketFile != null){
                        bucketFile.delete();
                    }
                    bucketFiles.set(i, null);
                }
            }

            try {
                inputPipe.close();
            } catch (IOException e) {
                logger.error("unable to close input pipe", e);
            }
            // The pipes are set to null, so this consolidator cannot be used again after
            // consolidate.
            inputPipe = null;
            try {
                outputPipe.close();
            } catch (IOException e) {
                logger.error("unable to close output pipe", e);
            }
            outputPipe = null;
       }
    }
}
