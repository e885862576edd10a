/*
 * Maps SLM Contract proxy wrappers to and from generic Entity objects for the mid tier, and
 * exposes a contract's links to agreements, services, components, customer, provider, penalty,
 * credit and PDB. toEntity copies wrapper fields into named attributes, toProxyWrapper copies them
 * back, and newInstance builds a fresh wrapper, converts it and caches the pair. The association
 * methods run the supertype's version first and then handle contract-specific names on the wrapper
 * found through getProxyWrapper. The ETL-related methods forward to the wrapper and turn its
 * numeric return code into a boolean or an exception, with 0 meaning success.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.GenerateJobException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Agreement;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contract;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.Credit;
import com.ralnoro.solutions.itms.slm.proxywrappers.Customer;
import com.ralnoro.solutions.itms.slm.proxywrappers.Penalty;
import com.ralnoro.solutions.itms.slm.proxywrappers.Provider;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The Business Object for the Contract entity in the mid
 * tier. The primary responsibilities of the BO is to implement
 * the behavior inherited from its supertypes, to establish
 * the relationship between EBS entities and SLM proxyWrappers, and 
 * the relationships that can be traversed from an instance
 * of this entity type.
 */
public class ContractESBO extends MeasurableNodeESBO {

    /**
     * Passes the connection to the supertype; list and newInstance read the shared ITMSESBO.con
     * rather than this argument.
     */
    public ContractESBO(Connection con) {
        super(con);
    }

    /**
     * Not supported for contracts; always returns null.
     */
    public Entity duplicateToContractDomain(Entity entity)
                                     throws SLMMidTierException {
        return null;
    }

    /**
     * Gets a List of ContractESBO instances mapped to
     * all of the SLM Contracts stored in the database.
     */
    public List list()
              throws SLMMidTierException {

        // A fresh Contract bound to ITMSESBO.con serves only to run the query, and each wrapper it
        // returns is converted with entity type CONTRACT.
        Contract pw = new Contract(ITMSESBO.con);
        return ITMSESBO.toEntityList("CONTRACT", pw.list());
    }

    public boolean isValidChild(Entity entity) {
        // Only AGREEMENT-typed entities count as valid children; a null or different TYPE compares
        // unequal and yields false.
        String entityType = (String)entity.getAttribute("TYPE");
        if ("AGREEMENT".equals(entityType)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean validateForETL(Entity entity){
    	Contract contract = (Contract)getProxyWrapper(entity);
        // The wrapper's return code counts as success only when Double.compareTo reports it equal
        // to 0: 0.0 gives true, 1.0 or -3.0 gives false, and because compareTo orders -0.0 below
        // 0.0 and NaN above every number, those also give false.
        Double d = new Double(contract.validateForETL());    
    	if (0== d.compareTo(new Double(0))){
    		return true;
    	} else {
    		return false;    		
    	}
    }
    
    public String getValidationLog(Entity entity){
    	// Returns the wrapper's validation log text unchanged; validateForETL itself reports only
    	// pass or fail.
    	Contract contract = (Contract)getProxyWrapper(entity);
    	return contract.getValidationLog();
    }
    
    public boolean synchronize(Entity entity){
    	Contract contract = (Contract)getProxyWrapper(entity);
    	// Same return-code rule as validateForETL: true only for a result equal to 0, so a wrapper
    	// returning 2.0 reports failure and the details must be read through getSynchLog.
    	Double d = new Double(contract.synchronize());
    	if (0 == d.compareTo(new Double(0))){
    		return true; 
    	} else {
    		return false;
    	}
    }
    
    public String getSynchLog(Entity entity){
    	Contract contract = (Contract)getProxyWrapper(entity);
    	return contract.getSynchLog();    	
    }    
    
    public boolean etl(Entity entity){
    	Contract contract = (Contract)getProxyWrapper(entity);    	
    	// True only when the wrapper's ETL return code equals 0; getETLLog returns the
    	// accompanying text.
    	Double d = new Double(contract.etl());
    	if (0 == d.compareTo(new Double(0))){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public void generateETLJob(Entity entity, String filename) 
       throws GenerateJobException {
        Contract contract = (Contract)getProxyWrapper(entity);   
        // Unlike the boolean variants, a nonzero code here raises GenerateJobException, which
        // carries no message or code. Double.compare treats -0.0 and NaN as unequal to 0D, so they
        // also throw; for example rc = 1.0 throws and rc = 0.0 returns normally.
        double rc = contract.generateETLJob(filename);
        if (Double.compare(rc, 0D) != 0) {
            throw new GenerateJobException();
        }        
    }
    

    public String getETLLog(Entity entity){
    	// Returns the wrapper's ETL log text unchanged.
    	Contract contract = (Contract)getProxyWrapper(entity);
    	return contract.getETLLog();   	
    }
    
    /**
     * Converts a Contract into a Contract Entity.
     */
    protected Entity toEntity(ProxyWrapper contract)
              throws SLMMidTierException {

        // A null wrapper maps to a null entity rather than an exception.
        if (null == contract) {
            return null;
        }

        Contract c = (Contract)contract;
        // The supertype's two-argument toEntity, given null for its entity argument, supplies the
        // base entity that the contract attributes below are added to.
        Entity entity = super.toEntity(null, contract);

        // If any setAttribute fails, the trace is printed and the remaining attributes are
        // skipped, but the partly filled entity is still passed on and returned.
        try {
            entity.setAttribute("TYPE", "CONTRACT");
            entity.setAttribute("STATUS", c.getStatus());
            // ISINCATALOG is fixed at N for every contract entity, whatever the wrapper holds.
            entity.setAttribute("ISINCATALOG", "N");
            entity.setAttribute("CYCLE", c.getCycle());
            entity.setAttribute("CURRENCY", c.getCurrency());
            entity.setAttribute("PRICE", c.getPrice());
            entity.setAttribute("TERM", c.getTerm());
            entity.setAttribute("STARTOFWEEK", c.getStartOfWeek());
            entity.setAttribute("REVIEWDATE", c.getNextScheduledReviewDate());
            entity.setAttribute("PROVIDERAPPROVALDATE", c.getProviderApprovalDate());
            entity.setAttribute("CUSTOMERAPPROVALDATE", c.getCustomerApprovalDate());
            entity.setAttribute("AGGREGATIONTIMEPERIOD", c.getAggregationTimePeriod());
            entity.setAttribute("REPORTPATH", c.getReportPath());
            entity.setAttribute("REPORTURL", c.getReportUrl());
            entity.setAttribute("DETAILREPORTFLAG", c.getDetailReportFlag());
            entity.setAttribute("DAYREPORTFLAG", c.getDayReportFlag());
            entity.setAttribute("MONTHREPORTFLAG", c.getMonthReportFlag());
                        
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        // The filled entity goes back through the two-argument toEntity overload with the same
        // wrapper, and that call's result is what the caller receives.
        return toEntity(entity, contract);
    }

    /**
     * Converts a Contract Entity into a Contract.
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
                                   throws SLMMidTierException {

        // The supertype supplies the wrapper for this entity; it must be a Contract or this cast
        // throws ClassCastException.
        Contract contract = (Contract)super.toProxyWrapper(entity);
        // Every attribute read here must hold a String, except AGGREGATIONTIMEPERIOD; any other
        // type throws ClassCastException, while a null value casts without error and reaches the
        // setter as null.
        contract.setStatus((String)entity.getAttribute("STATUS"));
        contract.setCycle((String)entity.getAttribute("CYCLE"));
        contract.setCurrency((String)entity.getAttribute("CURRENCY"));
        contract.setPrice((String)entity.getAttribute("PRICE"));
        contract.setTerm((String)entity.getAttribute("TERM"));
        contract.setStartOfWeek((String)entity.getAttribute("STARTOFWEEK"));
        contract.setNextScheduledReviewDate((String)entity.getAttribute("REVIEWDATE"));
        contract.setProviderApprovalDate((String)entity.getAttribute("PROVIDERAPPROVALDATE"));
        contract.setCustomerApprovalDate((String)entity.getAttribute("CUSTOMERAPPROVALDATE"));
        // Unlike its neighbours, this attribute is cast to Double, so a String value stored under
        // AGGREGATIONTIMEPERIOD throws ClassCastException.
        contract.setAggregationTimePeriod((Double)entity.getAttribute("AGGREGATIONTIMEPERIOD"));
        contract.setReportPath((String)entity.getAttribute("REPORTPATH"));
        contract.setReportUrl((String)entity.getAttribute("REPORTURL"));
        contract.setDetailReportFlag((String)entity.getAttribute("DETAILREPORTFLAG"));
        contract.setDayReportFlag((String)entity.getAttribute("DAYREPORTFLAG"));
        contract.setMonthReportFlag((String)entity.getAttribute("MONTHREPORTFLAG"));
        return contract;
    }

    /**
     * Creates a new instance of the Contract entity 
     * that is stored in the database.
     */
    public Entity newInstance()
                       throws SLMMidTierException {

        //Creates a new Contract.
        Contract contract = new Contract(ITMSESBO.con);

        //Creates a new Contract entity instance.
        Entity entity = toEntity(contract);

        //Cache the proxyWrapper for this entity instance.
        ITMSESBO.cacheProxyWrapper(entity, contract);
        return entity;
    }

    public List getAllChildOutages(Entity entity)
                            throws SLMMidTierException {

        Contract contract = (Contract)getProxyWrapper(entity);
        List proxyWrappers = contract.getAllChildOutages();
        // A null first element is treated as no outages and gives an empty list; otherwise every
        // element is converted with type OUTAGE.
        if(null != proxyWrappers.get(0)) {
            return ITMSESBO.toEntityList("OUTAGE", proxyWrappers);
        } else {
            return new ArrayList();
        }
    }

    /**
     * Gets a list of entities of the given 
     * association type that are associated 
     * with the ContractESBO.
     */
    public List getAssociation(Entity entity, String association)
                        throws SLMMidTierException {

        // The supertype is consulted first; any non-null list it returns wins, so names it handles
        // never reach the contract-specific branches, and only a null result falls through.
        List assocs = super.getAssociation(entity, association);
        if (null != assocs) {
            return assocs;
        } else {
            // Multi-valued links (AGREEMENT, SERVICE, COMPONENT) use the wrapper's list directly,
            // treated as empty when its first element is null.
            if ("AGREEMENT".equals(association)) {
                List proxyWrappers = ((Contract)getProxyWrapper(entity)).getAgreements();
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("AGREEMENT", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("SERVICE".equals(association)) {
                List proxyWrappers = ((Contract)getProxyWrapper(entity)).getServices();
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("SERVICE", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("COMPONENT".equals(association)) {
                List proxyWrappers = ((Contract)getProxyWrapper(entity)).getComponents();
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("COMPONENT", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CUSTOMER".equals(association)) {
                // Single-valued links are wrapped in a one-element list so the same null-first
                // check applies: a contract with no customer gives [null] and so an empty list,
                // while a set customer gives a one-entity list.
                List proxyWrappers = new ArrayList();
                proxyWrappers.add(((Contract)getProxyWrapper(entity)).getCustomer());
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("CUSTOMER", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("PROVIDER".equals(association)) {
                List proxyWrappers = new ArrayList();
                proxyWrappers.add(((Contract)getProxyWrapper(entity)).getProvider());
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("PROVIDER", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("PENALTY".equals(association)) {
                List proxyWrappers = new ArrayList();
                proxyWrappers.add(((Contract)getProxyWrapper(entity)).getPenalty());
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("PENALTY", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CREDIT".equals(association)) {
                List proxyWrappers = new ArrayList();
                proxyWrappers.add(((Contract)getProxyWrapper(entity)).getCredit());
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("CREDIT", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CONTRACTPDB".equals(association)) {
                List proxyWrappers = new ArrayList();
                proxyWrappers.add(((Contract)getProxyWrapper(entity)).getPDB());
                if(null != proxyWrappers.get(0)) {
                    return ITMSESBO.toEntityList("CONTRACTPDB", proxyWrappers);
                } else {
                    return new ArrayList();
                }
            } else if ("CHILDREN".equals(association)) {
                // CHILDREN combines AGREEMENT, SERVICE and COMPONENT through getChildren, which
                // calls back into this method for each of them.
                return getChildren(entity);
            } else {
                // Any other name returns null, the same signal this method tests for from the
                // supertype.
                return null;
            }
        }
    }

    /**
     * Establishes an association between the ContractESBO 
     * and other objects in the system.
     */
    public void setAssociation(Entity contractEntity, 
                               String association, 
                               List entityList)
                        throws SLMMidTierException {

       // The supertype's setAssociation runs first for every name; contract-specific names are
       // then applied to the wrapper of contractEntity.
       super.setAssociation(contractEntity, association, entityList);
       Contract contract = (Contract)getProxyWrapper(contractEntity);
       if ("AGREEMENT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             // Entities whose TYPE does not match the association name are skipped silently; for
             // example, a list of two AGREEMENTs and one SERVICE passed under AGREEMENT adds only
             // the two agreements.
             if ("AGREEMENT".equals((String)entity.getAttribute("TYPE"))) {
                contract.addAgreement((Agreement)getProxyWrapper(entity));
             }
          }
       } else if ("SERVICE".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("SERVICE".equals((String)entity.getAttribute("TYPE"))) {
                contract.addService((Service)getProxyWrapper(entity));
             }
          }
       } else if ("COMPONENT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("COMPONENT".equals((String)entity.getAttribute("TYPE"))) {
                contract.addComponent((Component)getProxyWrapper(entity));
             }
          }
       } else if ("CUSTOMER".equals(association)) {
          // Single-valued links read only the first entity, so entityList must hold at least one;
          // further entries are ignored, and a TYPE mismatch leaves the current customer
          // unchanged. The PROVIDER, PENALTY, CREDIT and CONTRACTPDB branches follow the same
          // rule.
          Entity entity = (Entity)entityList.get(0);
          if ("CUSTOMER".equals((String)entity.getAttribute("TYPE"))) {
              contract.setCustomer((Customer)getProxyWrapper(entity));
          }
       } else if ("PROVIDER".equals(association)) {
          Entity entity = (Entity)entityList.get(0);
          if ("PROVIDER".equals((String)entity.getAttribute("TYPE"))) {
              contract.setProvider((Provider)getProxyWrapper(entity));
          }
       } else if ("PENALTY".equals(association)) {
          Entity entity = (Entity)entityList.get(0);
          if ("PENALTY".equals((String)entity.getAttribute("TYPE"))) {
              contract.setPenalty((Penalty)getProxyWrapper(entity));
          }
       } else if ("CREDIT".equals(association)) {
          Entity entity = (Entity)entityList.get(0);
          if ("CREDIT".equals((String)entity.getAttribute("TYPE"))) {
              contract.setCredit((Credit)getProxyWrapper(entity));
          }
       } else if ("CONTRACTPDB".equals(association)) {
           Entity entity = (Entity)entityList.get(0);
           if ("CONTRACTPDB".equals((String)entity.getAttribute("TYPE"))) {
               contract.setPDB((ContractPDB)getProxyWrapper(entity));
           }
       }
    }

    /**
     * Removes an association between the ContractESBO 
     * and other objects in the system.
     */
    public void removeAssociation(Entity contractEntity, 
                                  String association, 
                                  List entityList)
                           throws SLMMidTierException {

       // The supertype runs first here too, before the contract's own links are removed.
       super.removeAssociation(contractEntity, association, entityList);
       Contract contract = (Contract)getProxyWrapper(contractEntity);
       if ("AGREEMENT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("AGREEMENT".equals((String)entity.getAttribute("TYPE"))) {
                contract.removeAgreement((Agreement)getProxyWrapper(entity));
             }
          }
       } else if ("SERVICE".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("SERVICE".equals((String)entity.getAttribute("TYPE"))) {
                contract.removeService((Service)getProxyWrapper(entity));
             }
          }
       } else if ("COMPONENT".equals(association)) {
          for(int i = 0; i < entityList.size(); i++) {
             Entity entity = (Entity)entityList.get(i);
             if ("COMPONENT".equals((String)entity.getAttribute("TYPE"))) {
                contract.removeComponent((Component)getProxyWrapper(entity));
             }
          }
       } else if ("CUSTOMER".equals(association)) {
          // Single-valued links do not read entityList: removeCustomer, removeProvider,
          // removePenalty and removeCredit clear whatever is currently set, whichever entities
          // were passed.
          contract.removeCustomer();
       } else if ("PROVIDER".equals(association)) {
          contract.removeProvider();
       } else if ("PENALTY".equals(association)) {
          contract.removePenalty();
       } else if ("CREDIT".equals(association)) {
          contract.removeCredit();
       } 
    }

    public List getChildren(Entity contractEntity)
                     throws SLMMidTierException {

       // The AGREEMENT list is extended in place with services, then components, so it must be
       // modifiable; the result lists agreements first, then services, then components.
       List entities = getAssociation(contractEntity, "AGREEMENT");
       entities.addAll(getAssociation(contractEntity, "SERVICE"));
       entities.addAll(getAssociation(contractEntity, "COMPONENT"));
       return entities;
    }
    
    public String verifyPDB(Entity contract, String mode) {
        // The mode string is passed to the wrapper unchanged, and its result is returned as is.
        Contract c = (Contract)getProxyWrapper(contract);
        return c.verifyPDB(mode);
    }
}
