package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

/**
 * This exception is thrown whenever an exisitng rank map column cannot be located that
 * is flagged as ReMapped.
 * 
 */

public class RankExistException extends MdException {
  
  /** 
   * constructor which simply calls MDException
   */
  public RankExistException() {
    // Thrown when no existing rank map column flagged as ReMapped can be located; carries no
    // message.
    super();
  }
  
    
  /**
  * 
  * @param message The detail message for this exception.
  */
  public RankExistException(String message){
    super(message);
  }
  
}
