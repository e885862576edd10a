package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * BatchOperations Process functionality
 * called by Operations Batch processing
 */
public class BatchBrokerUtilAttributeDef
{

  private static Logger logger = Logger.getLogger(BatchBrokerUtilAttributeDef.class.getName());

  /**
   * Process data File
   *
   * @param tok     the tok
   * @param setupBean    the setup bean prior to parsing
   * @param dataBean the meta data
   * @param operationsBroker the operations broker
   * @param errorBroker the error broker
   * @throws BatchIgnoreExceptionException
   *                   when the data line to an object should be ignored and continue
   * @throws IOException only when a IO error occurred
   * @throws SPMException only when another error occurred
   */
  public static void processAttributeDefCreate(String tok[], 
                                               BatchSetupBean setupBean,
                                               BatchDataBean dataBean,                                               
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {
    // Read once so every step of this line sees the same logging level, and passed down rather
    // than asked for again.
    boolean debug = logger.isDebugEnabled();

    // Fills setupBean from the tokens; the validation and the create that follow read the values
    // it sets, so it must run first.
    BatchAttributeDefFileIO.parseNewAttributeDefinitions(debug, tok, setupBean, errorBroker);

    // non compliance check (may throw BatchIgnoreExceptionException)
    BatchAttributeDefFileIO.additionalValidationCreate(setupBean,  dataBean.getSetupData(),
                                                       operationsBroker, dataBean,
                                                       errorBroker);


    // process the setup data bean
    operationsBroker.getBMFAttributeDefOperations().createAttributeDefinition(debug,
                                                                              setupBean,
                                                                              dataBean,
                                                                              operationsBroker,
                                                                              errorBroker);
  }

  /**
   * Process data File
   *
   * @param tok     the tok
   * @param dataBean the meta data
   * @param operationsBroker the operations broker
   * @throws BatchIgnoreExceptionException
   *                   when the data line to an object should be ignored and continue
   * @throws IOException only when a IO error occurred
   * @throws SPMException only when another error occurred
   */
  public static void processAttributeDefModify(String tok[],
                                               int currentLineNumber,
                                               BatchDataBean dataBean,                                               
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {
    boolean debug = logger.isDebugEnabled();

    // tok[1] holds the operation code; the caller must supply at least two tokens or this index
    // throws.
    int operationCode = BatchOperationsFileIO.getOperationCode(BatchOperationsAttributeDefOperation.OBJECT_TYPE,
                                                               tok[1], "bmf.header.operation.code.txt",
                                                               errorBroker);

    // Code 5 makes the whole line a no-op: nothing is parsed, validated or stored, and the token
    // length on errorBroker is left alone.
    if (operationCode != 5)
    {
      // possible throw exception
      BatchOperationsUtil.checkTokenCount(15, tok,  BatchOperationsAttributeDefOperation.OBJECT_TYPE,
                                          10, errorBroker);

      // Error messages for this line are reported against 10 tokens, matching the count passed to
      // checkTokenCount above.
      errorBroker.setCurrentTokenLength(10);
      // Unlike create, modify builds its own setup bean for this line, sized for 15 tokens.
      BatchSetupBean setupBean = new BatchSetupBean(currentLineNumber, 15);

      BatchAttributeDefFileIO.parseModifyAttributeDefinitions(debug, tok, operationCode,
                                                              setupBean, dataBean.isMigrate(),
                                                              errorBroker);

      // non compliance check (may throw BatchIgnoreExceptionException)
      BatchAttributeDefFileIO.additionalValidationModify(setupBean,  dataBean.getSetupData(),
                                                         operationsBroker, dataBean,
                                                         errorBroker);

      // process the setup data bean
      operationsBroker.getBMFAttributeDefOperations().modifyAttributeDefinition(debug,
                                                                                setupBean,
                                                                                dataBean,
                                                                                operationsBroker,
                                                                                errorBroker);
      // Reset only on success; if a step above throws, the length of 10 stays set on errorBroker
      // until someone resets it.
      errorBroker.setCurrentTokenLength(-1);
    }
  }

}
