/*
 * Looks up ten named properties through the property factory when the class first loads and keeps
 * each property's id as a static constant. Later callers read these ids without repeating the
 * factory lookups. Each getter only returns its stored field. If any lookup returned null, the
 * getId call would throw during static initialisation, and every later use of the class would then
 * fail.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;

/**
 * Cacheable constants.
 */
public final class PropertyUtil {
    private static final PropertyID formulaPrecedenceId;
    private static final PropertyID accountBehaviorId;
    private static final PropertyID accountXRateTypeId;
    private static final PropertyID accountTypeId;
    private static final PropertyID balanceTypeId;
    private static final PropertyID basisDataId;
    private static final PropertyID rollForwardMethodId;
    private static final PropertyID sourceAccountsId;
    private static final PropertyID levelId;
    private static final PropertyID functionalCurrencyId;
    
    static {
        // The block runs once per class load. The order of the lookups does not matter, since each
        // one writes only its own field.
        PropertyFactory f = PropertyFactory.getInstance();
        
        Property p = f.get("FormulaPrecedence");
        formulaPrecedenceId = new PropertyID(p.getId());
        
        p = f.get("AccountBehavior");
        accountBehaviorId = new PropertyID(p.getId());

        // The property name looked up here is ExchangeRateType, while the field and its getter say
        // XRateType; callers must use getAccountXRateTypeId to reach it.
        p = f.get("ExchangeRateType");
        accountXRateTypeId = new PropertyID(p.getId());

        p = f.get("AccountType");
        accountTypeId = new PropertyID(p.getId());

        p = f.get("BalanceType");
        balanceTypeId = new PropertyID(p.getId());

        p = f.get("BasisData");
        basisDataId = new PropertyID(p.getId());

        p = f.get("RollForwardMethod");
        rollForwardMethodId = new PropertyID(p.getId());

        p = f.get("SourceAccounts");
        sourceAccountsId = new PropertyID(p.getId());

        p = f.get("Level");
        levelId = new PropertyID(p.getId());
        
        p = f.get("FunctionalCurrency");
        functionalCurrencyId = new PropertyID(p.getId());
    }
    
    public static PropertyID getFormulaPrecedenceId() {
        return formulaPrecedenceId;
    }
    
    public static PropertyID getAccountBehaviorId() {
        return accountBehaviorId;
    }

    public static PropertyID getAccountXRateTypeId() {
        return accountXRateTypeId;
    }

    public static PropertyID getBasisDataId() {
        return basisDataId;
    }
    
    public static PropertyID getRollForwardMethodId() {
        return rollForwardMethodId;
    }

    public static PropertyID getSourceAccountsId() {
        return sourceAccountsId;
    }

    public static PropertyID getLevelId() {
        return levelId;
    }
    
    public static PropertyID getFunctionalCurrencyId() {
        return functionalCurrencyId;
    }
    
    public static PropertyID getAccountTypeId() {
        return accountTypeId;
    }
    
    public static PropertyID getBalanceTypeId() {
        return balanceTypeId;
    }

    private PropertyUtil() {
    }
}
