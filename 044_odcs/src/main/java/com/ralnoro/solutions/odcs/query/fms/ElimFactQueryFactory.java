package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

/**
 * Factory for creating ElimFactQuery.  
 * See ElimFactQuery for details.
**/

public class ElimFactQueryFactory extends FactQueryFactory
{
   // Name to use to get list of credit accounts
   public static final String creditAccounts = "credit-accounts";

   // Name to use to get list of debit accounts
   public static final String debitAccounts = "debit-accounts";

   /**
    * This is a stateless factory, so one shared instance is enough. The private constructor
    * prevents any other instances.
    */
   private static final ElimFactQueryFactory singleton = 
      new ElimFactQueryFactory();

   public static QueryFactory getInstance() 
   { 
      return singleton; 
   }

   private ElimFactQueryFactory()
   {
   }

   
   /**
    * Creates an ElimFactQuery and returns that object as a BaseQuery.
    *
    * @param cube The VCube to query.
    * @param selectors The query selectors.
    * @param args Map of query arguments.  May contain the MemberID[] of credit
    *             accounts under creditAccounts and the MemberID[] of debit
    *             accounts under debitAccounts.
    **/
   public BaseQuery getQuery(SecurityDTO secDTO,
                             BaseVCube cube, 
                             SingleDimAxis[] selectors, 
                             Object args) throws QueryBeanException
   {
      MemberID[] creditIds;
      MemberID[] debitIds;

      if (args == null) 
      {
         throw new QueryBeanException("Missing parameters");
      }
     
      if (!(args instanceof Map))
      {
         throw new QueryBeanException("Parameters must be in Map");
      }

      // Either list may be missing from the map. construct rejects the query only when both lists
      // are null or empty. A value of the wrong type fails here with a ClassCastException.
      Map params = (Map)args;
      creditIds = (MemberID[])params.get(creditAccounts);
      debitIds = (MemberID[])params.get(debitAccounts);

      return ElimFactQuery.construct(secDTO, cube, selectors, creditIds, debitIds);
   }
}
