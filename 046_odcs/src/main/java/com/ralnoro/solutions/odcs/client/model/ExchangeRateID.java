/*
 * BaseEntityID subtype whose constructors either take no argument or hand an int ID to the
 * superclass.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 *
 * ExchangeRateID
 */
public final class ExchangeRateID extends BaseEntityID 
{
    public ExchangeRateID(){
        //empty
    }   
    public ExchangeRateID(final int id){
		super( id );
	}
}
