/*
 * Hooks into Hibernate session events to strip surrounding whitespace from string properties on
 * load and save. It also feeds property and collection changes into AuditLogDetails during a
 * flush. onFlushDirty and onCollectionUpdate record each detected change through
 * setPropertyNameAndValues and then call accumulateDetails. The other hooks either only log or
 * hand off to EmptyInterceptor. A single shared instance is exposed through INSTANCE, and the
 * class keeps no per-session state of its own.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.intercept;

import com.ralnoro.solutions.profitability.common.core.utils.AuditLogDetails;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;
import org.hibernate.Transaction;
import org.hibernate.collection.PersistentSortedSet;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.SortedSetType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * The SAS9x interceptor is used to trim off the trailing spaces from various DB calls and to collect
 * audit log details. Delegate calls will be made to the 'EmptyInterceptor' object to handle the remaining
 * business logic.
 */
public class SAS9xInterceptor extends EmptyInterceptor {

    /**
     * This is the shared instance given to Hibernate. Because the constructor is protected, only
     * subclasses or code in the same package can create further instances.
     */
    public static final Interceptor INSTANCE = new SAS9xInterceptor();

    private static Log log = LogFactory.getLog(SAS9xInterceptor.class);

    private static final long serialVersionUID = -2L;

    private static final String MARK_EMPTY = "";

    protected SAS9xInterceptor() {
    }

    @Override
    public void afterTransactionCompletion(Transaction tx) {
        // Only logs a rollback. Nothing collected in AuditLogDetails is cleared here.
        if (tx.wasRolledBack()) {
            log.debug("SAS9xInterceptor::transaction was rolled back");
        }
    }

    @Override
    public boolean onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
            throws CallbackException {
        log.debug("SAS9xInterceptor.onLoad()");
        String dbState;
        String newState;
        // userModified becomes true as soon as any element of state is replaced.
        boolean userModified = false;

        // interrogate the incoming data set
        for (int i = 0; i < types.length; i++) {
            Type type = types[i];
            // Only StringType properties are touched. Values of other types, and null strings,
            // pass through unchanged.
            if (type instanceof StringType) {
                dbState = (String) state[i];
                if (dbState != null) {
                    log.debug("SAS9xInterceptor.onLoad():: DBState: StringType '" + dbState + "'");
                    // get the state potentially trimmed
                    newState = dbState.trim();
                    log.debug("SAS9xInterceptor.onLoad():: Trimmed state: StringType '" + newState + "'");
                    // An all-whitespace value such as '   ' trims to nothing and is stored as
                    // MARK_EMPTY.
                    if (newState.equalsIgnoreCase("")) {
                        log.debug("SAS9xInterceptor.onLoad():: EMPTY string, setting to empty string");
                        state[i] = MARK_EMPTY;
                        userModified = true;
                    } else {
                        // trim only drops leading and trailing whitespace and control characters,
                        // so any difference here means something was stripped. For example, ' ABC
                        // ' becomes 'ABC'.
                        if (newState.compareToIgnoreCase(dbState) != 0) {
                            log.debug("SAS9xInterceptor.onLoad():: DBState has spaces, setting to new state");
                            state[i] = newState;
                            userModified = true;
                        }
                    }
                }
            }
        }

        // Returning true tells Hibernate that the state array changed, so the entity is populated
        // with the trimmed values.
        return userModified;
    }

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
            throws CallbackException {
        log.debug("SAS9xInterceptor.onSave()");
        String dbState;
        String newState;
        boolean userModified = false;

        // interrogate the incoming data set
        log.debug("SAS9xInterceptor.onSave():: # of types: " + types.length);
        // Applies the same trimming as onLoad to the values about to be inserted, so a saved ' X '
        // is written as 'X'.
        for (int i = 0; i < types.length; i++) {
            Type type = types[i];
            if (type instanceof StringType) {
                dbState = (String) state[i];
                if (dbState != null) {
                    log.debug("SAS9xInterceptor.onSave():: DBState: " + dbState);
                    // get the state potentially trimmed
                    newState = dbState.trim();
                    log.debug("SAS9xInterceptor.onSave():: Trimmed state: " + newState);
                    if (newState.equalsIgnoreCase("")) {
                        log.debug("SAS9xInterceptor.onSave():: EMPTY string, setting to empty string");
                        state[i] = "";
                        userModified = true;
                    } else {
                        if (newState.compareToIgnoreCase(dbState) != 0) {
                            log.debug("SAS9xInterceptor.onSave():: DBState has spaces, setting to new state");
                            state[i] = newState;
                            userModified = true;
                        }
                    }
                }
            }
        }
        // True makes Hibernate insert the modified state rather than the values read from the
        // entity.
        return userModified;
    }

    @Override
    public int[] findDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
            String[] propertyNames, Type[] types) {
        // EmptyInterceptor returns null here, which leaves dirty detection to Hibernate's own
        // comparison of the two states.
        return super.findDirty(entity, id, currentState, previousState, propertyNames, types);
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable id, Object[] newValues, Object[] oldValues,
            String[] propertyNames, Type[] types) {
        // The entity's toString result serves as its name in the audit record and in the
        // AnalysisTableMeasure check below.
        AuditLogDetails.setEntityName(entity.toString());
        try {

            // propertyNames, types, oldValues and newValues are parallel arrays, so index i refers
            // to the same property in each.
            for (int i = 0; i < propertyNames.length; i++) {
                String propName = propertyNames[i];
                Type type = types[i];
                if (type instanceof StringType) {
                    String oldValue = (String) oldValues[i];
                    String newValue = (String) newValues[i];
                    // Null is treated as empty, so a change between null and empty is not
                    // recorded. The comparison also ignores case, so 'abc' changing to 'ABC' is
                    // not recorded either.
                    if (oldValue == null) {
                        oldValue = "";
                    }
                    if (newValue == null) {
                        newValue = "";
                    }
                    if (newValue.compareToIgnoreCase(oldValue) != 0) {
                        // For an AnalysisTableMeasure entity, a non-empty old value of the
                        // previous property labels the change instead of the property name. For
                        // example, old values ['Margin', 'x'] cause a change to property 1 to be
                        // recorded under 'Margin'.
                        if (i > 0) {
                            Object value = oldValues[i - 1];
                            String name = "";
                            if (value != null) {
                                if (value instanceof String) {
                                    name = (String) value;
                                } else {
                                    name = value.toString();
                                }
                            }
                            if ((name.length() > 0)
                                    && (entity.toString().equalsIgnoreCase("AnalysisTableMeasure"))) {
                                AuditLogDetails.setPropertyNameAndValues(entity.toString(), name, oldValue, newValue);
                            } else {
                                AuditLogDetails.setPropertyNameAndValues(entity.toString(), propName, oldValue,
                                        newValue);
                            }
                        } else {
                            // Index 0 has no previous property, so for AnalysisTableMeasure the
                            // property's own old value becomes the label.
                            Object value = oldValues[i];
                            String name = "";
                            if (value != null) {
                                if (value instanceof String) {
                                    name = (String) value;
                                } else {
                                    name = value.toString();
                                }
                            }
                            if ((name != null)
                                    && (entity.toString().equalsIgnoreCase("AnalysisTableMeasure"))) {
                                AuditLogDetails.setPropertyNameAndValues(entity.toString(), name, oldValue, newValue);
                            } else {
                                AuditLogDetails.setPropertyNameAndValues(entity.toString(), propName, oldValue,
                                        newValue);
                            }
                        }
                    }
                } else if (type instanceof ManyToOneType) {
                    // Associations are compared with equals. A change to or from null is recorded
                    // with the text 'null' on the empty side, and null to null records nothing.
                    Object oldValue = oldValues[i];
                    Object newValue = newValues[i];
                    if ((oldValue != null) && (newValue != null)) {
                        if (!oldValue.equals(newValue)) {
                            AuditLogDetails.setPropertyNameAndValues(propName, oldValue, newValue);
                        }
                    } else if ((oldValue == null) && (newValue != null)) {
                        AuditLogDetails.setPropertyNameAndValues(propName, "null", newValue.toString());
                    } else if ((oldValue != null) && (newValue == null)) {
                        AuditLogDetails.setPropertyNameAndValues(propName, oldValue.toString(), "null");
                    }
                } else if (type instanceof SortedSetType) {
                    Object newValue = newValues[i];
                    Object oldValue = oldValues[i];
                    if ((newValue != null) && (oldValue != null)) {
                        // When the old value is a plain TreeSet and the new one a
                        // PersistentSortedSet, every element of the new set is recorded, not only
                        // the added ones.
                        if ((newValue instanceof PersistentSortedSet) && (oldValue instanceof TreeSet)) {
                            PersistentSortedSet newElements = (PersistentSortedSet) newValue;
                            if (newElements.size() > 0) {
                                Iterator iter = newElements.iterator();
                                while (iter.hasNext()) {
                                    Object element = iter.next();
                                    AuditLogDetails.setPropertyNameAndValues(propName, element);
                                }
                            }
                        } else if ((newValue instanceof PersistentSortedSet)
                                && (oldValue instanceof PersistentSortedSet)) {
                            PersistentSortedSet newElements = (PersistentSortedSet) newValue;
                            PersistentSortedSet oldElements = (PersistentSortedSet) oldValue;

                            if (newElements.size() != oldElements.size()) {
                                log.debug("What do I do here?! kato");
                            }
                        }
                    }
                }
            }
            // Details gathered for this entity are accumulated only after all properties are
            // scanned. Any exception while collecting them is logged at debug level and swallowed,
            // so the flush still goes ahead.
            AuditLogDetails.accumulateDetails();
        } catch (Exception e) {
            log.debug("failed to accumulate detials for audit log", e);
        }

        // EmptyInterceptor returns false, telling Hibernate that the interceptor did not change
        // newValues.
        return super.onFlushDirty(entity, id, newValues, oldValues, propertyNames, types);
    }

    @Override
    public void onCollectionRemove(Object collection, Serializable key) throws CallbackException {
        super.onCollectionRemove(collection, key);
    }

    @Override
    public void onCollectionUpdate(Object collection, Serializable key) throws CallbackException {
        // Only sorted sets are examined, but accumulateDetails below still runs for every
        // collection type.
        if (collection instanceof PersistentSortedSet) {
            PersistentSortedSet set = (PersistentSortedSet) collection;

            // Only Map snapshots are handled, and their keys are taken as the previous
            // elements.
            if ((set.getStoredSnapshot() != null) && (set.getStoredSnapshot() instanceof Map)) {
                // Only the snapshot's keys are used; they stand for the elements the set held
                // before.
                Map storedSnapShot = (Map) set.getStoredSnapshot();
                String role = set.getRole();
                log.debug("role: " + role);
                // The property name is the role text after its last dot. For example,
                // 'pkg.Model.measures' gives 'measures'.
                int lastIndexOfDot = role.lastIndexOf(".");
                String propName = role.substring(lastIndexOfDot + 1);
                // Only a size difference is examined. A larger snapshot is scanned for removed
                // elements and a larger set for added ones. When the sizes are equal nothing is
                // recorded, even if members were swapped.
                if (storedSnapShot.size() > set.size()) {
                    Iterator iter = storedSnapShot.entrySet().iterator();

                    // log the elements missing from the current set as deleted
                    while (iter.hasNext()) {
                        Map.Entry mapEntry = (Map.Entry) iter.next();
                        Object element = mapEntry.getKey();
                        if (!(set.contains(element))) {
                            // A removed element is recorded with its toString value as the old
                            // side and 'null' as the new side.
                            AuditLogDetails.setPropertyNameAndValues(propName, element.toString(), "null");
                            log.debug("element deleted: " + element);
                        }
                    }
                } else if (storedSnapShot.size() < set.size()) {
                    Iterator iter = set.iterator();

                    // log the elements missing from the snapshot as added
                    while (iter.hasNext()) {
                        Object element = iter.next();
                        if (!storedSnapShot.containsKey(element)) {
                            // An added element is recorded with 'null' as the old side and its
                            // toString value as the new side.
                            AuditLogDetails.setPropertyNameAndValues(propName, "null", element.toString());
                            log.debug("element added: " + element);
                        }
                    }
                }
            }

        }
        // Runs on every collection update, whether or not anything was recorded above, before
        // handing off to EmptyInterceptor.
        AuditLogDetails.accumulateDetails();
        super.onCollectionUpdate(collection, key);
    }

}
