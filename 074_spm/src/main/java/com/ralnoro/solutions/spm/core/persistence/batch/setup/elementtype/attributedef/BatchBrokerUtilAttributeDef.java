/*
 * Routes one attribute definition record from the batch input file to the parser for the input
 * version and then to BatchAttributeDefBuilder. The create path parses the tokens into the given
 * setup bean, validates it against the setup data gathered so far, and creates the attribute. The
 * modify path first reads the operation code from the second token and checks the token count. It
 * then builds a fresh setup bean, parses and validates it the same way, and lets the builder add
 * or delete. Errors surface as BatchIgnoreExceptionException, which stops the record before the
 * builder step.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v54.BatchAttributeDefFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Processes batch attribute definition create and modify operations
 */
public class BatchBrokerUtilAttributeDef
{
    /** log4j logger instance */
    private static Logger logger =
            Logger.getLogger(
                    BatchBrokerUtilAttributeDef.class.getName());

    /**
     * Fills the caller's setup bean from the tokens, validates it, then stores a new attribute. If
     * a parser or validator throws, the builder is never called and the end message is not logged.
     */
    public static void processAttributeDefCreate(String[] tok,
                                                  BatchSetupBean setupBean,
                                                  BatchDataBean dataBean,
                                                  OperationsObjectBroker operationsBroker,
                                                  BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException,
                   IOException, SPMException
    {
        // The debug flag is read once and passed to the parsers, so the parsers and this method's
        // logging use the same setting.
        boolean debug=logger.isDebugEnabled();
        if (debug)
        {
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.process.start.fmt",
                    RB.getString(
                            "bmf.object.type.attribute.definition.txt")));
        }

        /*
         * parse the attribute definition record into the bean and
         * validate it with the parser matching the input version
         */
        switch(dataBean.getVersionIn())
		{
			// Version 1 uses the imported v54 parser. Version 2 names the v53 class in full
			// because both classes share the simple name BatchAttributeDefFileIO.
			case 1:
				BatchAttributeDefFileIO.
                    parseNewAttributeDefinitions(debug,
                                                 tok,
                                                 setupBean,
                                                 errorBroker);
				// Validation takes the whole setup data list from the data bean, so records parsed
				// earlier in the same file are visible to this check.
				BatchAttributeDefFileIO.
                         additionalValidationCreate(setupBean,
                                                    dataBean.getSetupData(),
                                                    operationsBroker,
                                                    dataBean,
                                                    errorBroker);
				break;
            case 2:
                com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v53.BatchAttributeDefFileIO.
                    parseNewAttributeDefinitions(debug,
                                                 tok,
                                                 setupBean,
                                                 errorBroker);
                com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v53.BatchAttributeDefFileIO.
                         additionalValidationCreate(setupBean,
                                                    dataBean.getSetupData(),
                                                    operationsBroker,
                                                    dataBean,
                                                    errorBroker);
                break;
            // Any other input version skips both parsing and validation, and the setup bean goes
            // to the builder exactly as the caller passed it.
            default:
                break;
		}

        // The builder always gives the attribute a new GUID and stores it. A store failure is
        // logged and rethrown as BatchIgnoreExceptionException.
        BatchAttributeDefBuilder.createAttributeDefinition(setupBean,
                                                           dataBean,
                                                           operationsBroker,
                                                           errorBroker);
        if (debug)
        {
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.process.end.fmt",
                    RB.getString(
                            "bmf.object.type.attribute.definition.txt")));
        }
    }

    /**
     * Unlike the create path, the caller passes only the line number, and the setup bean is built
     * here once the token count has been checked.
     */
    public static void processAttributeDefModify(String[] tok,
                                                 int lineNumber,
                                                 BatchDataBean dataBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 BatchOperationsErrorBroker errorBroker)
	        throws BatchIgnoreExceptionException,
                   IOException, SPMException
	{
        // determine operation
   		boolean debug=logger.isDebugEnabled();
        // Reads tok[1] before any token count check, so tok must already hold at least two entries
        // when this method is called.
        int operationCode = BatchOperationsFileIO.
                                getOperationCode(
                                        "bmf.object.type.attribute.definition.txt",
                                        tok[1],
                                        "bmf.header.operation.code.txt",
                                        errorBroker);
        // For operation code 5, nothing is done for the record: no logging, no parsing and no
        // builder call.
        if (operationCode != 5)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug(BatchOperationsUtil.generateInfoMsg(
                        "bmf.imsg.process.start.fmt",
                        RB.getString(
                                "bmf.object.type.attribute.definition.txt")));
            }

            // determine token count
            int mincols = BatchVersionUtil.determineTokenCount(
                    dataBean.getVersionIn(),
                    15,
                    1);

            // validate tokens
            BatchTokenUtil.checkTokenCount(tok,
                           "bmf.object.input.file.setup.txt",
                           "bmf.object.type.attribute.definition.txt",
                           mincols,
                           errorBroker);

            // read the data into a BatchSetupBean
            errorBroker.setCurrentTokenLength(mincols);
            // The 15 here matches the base column count passed to determineTokenCount above.
            BatchSetupBean setupBean = new BatchSetupBean(
                    lineNumber, 15);

            /*
             * parse the attribute definition record into the bean and
             * validate it with the parser matching the input version
             */
            switch(dataBean.getVersionIn())
            {
                case 1:
                    // The parser also receives the operation code and the migrate flag, which the
                    // create path does not pass.
                    BatchAttributeDefFileIO.
                            parseModifyAttributeDefinitions(debug,
                                                            tok,
                                                            operationCode,
                                                            setupBean,
                                                            dataBean.isMigrate(),
                                                            errorBroker);
                    // For modify, additionalValidationModify runs against the same shared setup
                    // data as the create path uses.
                    BatchAttributeDefFileIO.
                            additionalValidationModify(setupBean,
                                                       dataBean.getSetupData(),
                                                       operationsBroker,
                                                       dataBean,
                                                       errorBroker);
                    break;

                case 2:
                    com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v53.BatchAttributeDefFileIO.
                        parseModifyAttributeDefinitions(debug,
                                                        tok,
                                                        operationCode,
                                                        setupBean,
                                                        dataBean.isMigrate(),
                                                        errorBroker);
                    com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.v53.BatchAttributeDefFileIO.
                        additionalValidationModify(setupBean,
                                                   dataBean.getSetupData(),
                                                   operationsBroker,
                                                   dataBean,
                                                   errorBroker);
                    break;
                // As in create, an unknown input version leaves the new bean unparsed before it
                // reaches the builder.
                default:
                    break;
            }

            // The builder switches on the bean's operation code: 2 looks up the attribute by id
            // and deletes it, 3 adds it, and any other value does nothing. A delete whose lookup
            // fails or finds nothing raises BatchIgnoreExceptionException.
            BatchAttributeDefBuilder.
                modifyAttributeDefinition(setupBean,
                                          dataBean,
                                          operationsBroker,
                                          errorBroker);
            // Undoes the token length set before parsing. This line runs only when the builder
            // returns without throwing.
            errorBroker.setCurrentTokenLength(-1);

            if (logger.isDebugEnabled())
            {
            	logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.process.end.fmt",
					RB.getString(
					"bmf.object.type.attribute.definition.txt")));
			}
		}
    }

}
