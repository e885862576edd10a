/*
 * Specializes the base batch operations class for the Setup option, adding only a logger, an
 * object-type key string and a constructor that passes the user name and locale unchanged to the
 * base class.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;

import java.util.Locale;

/**
 * Batch operations for the Setup option.
 */
public class BatchOperationsSetup extends BatchOperationsBase {
    private static Logger logger = Logger.getLogger(BatchOperationsSetup.class.getName());

    private static final String OBJECT_LIST = "bmf.object.type.setup";

    public BatchOperationsSetup(String userName, Locale locale) {
        super(userName, locale);
    }

}
