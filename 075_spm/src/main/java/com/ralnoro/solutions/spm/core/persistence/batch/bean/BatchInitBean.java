package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

/**
 * data holder bean that holds brokers and status information throughout the
 * entire batch operation
 *
 */
public class BatchInitBean {

    /**
     * maintains state and data useful throughout the entire operation
     */
    private BatchDataBean dataBean;
    /**
     * broker to perform actions on ObjectGroup/TDTable objects
     */
    private OperationsObjectBroker operationsBroker;
    /**
     * status of the overall operation, init value of 0
     */
    private int success = 0;
    /**
     * broker used to put error information into file later
     */
    private BatchOperationsErrorBroker errorBroker;
    /**
     * broker used to track what things have been exported
     */
    private BatchOutputFileBroker outputBroker;

    public BatchDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(BatchDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public OperationsObjectBroker getOperationsBroker() {
        return operationsBroker;
    }

    public void setOperationsBroker(OperationsObjectBroker operationsBroker) {
        this.operationsBroker = operationsBroker;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public BatchOperationsErrorBroker getErrorBroker() {
        return errorBroker;
    }

    public void setErrorBroker(BatchOperationsErrorBroker errorBroker) {
        this.errorBroker = errorBroker;
    }

    public BatchOutputFileBroker getOutputBroker() {
        return outputBroker;
    }

    public void setOutputBroker(BatchOutputFileBroker outputBroker) {
        this.outputBroker = outputBroker;
    }

}
