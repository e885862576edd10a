/*
 * Exception type extending MdException, whose two constructors pass either no arguments or a given
 * message to the parent constructor.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.metadata.remote.MdException;

public class StatisticExistException extends MdException {
    
    
	private static final long serialVersionUID = 1L;
    
			public StatisticExistException(){
        super();
    }
    
    public StatisticExistException(String message){
        super(message);
    }
    
}
