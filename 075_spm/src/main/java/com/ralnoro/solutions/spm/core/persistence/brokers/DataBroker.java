package com.ralnoro.solutions.spm.core.persistence.brokers;

/**
 * 
 * Base class for data brokers, holding the entity key.
 * 
 */
public abstract class DataBroker
{
   /**
    * The entity key is set once at construction and has no setter. Every operation created by a
    * broker uses this key.
    */
   private String _sciEntityKey; 
   
   
   public DataBroker (String sciEntityKey )
   {
       _sciEntityKey = sciEntityKey;
   }
   
   public String get_sciEntityKey()
   {
       return _sciEntityKey;
   }
   


}
