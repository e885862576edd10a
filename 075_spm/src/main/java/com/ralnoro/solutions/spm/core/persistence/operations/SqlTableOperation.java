/*
 * Abstract base that reads, writes and deletes one table's rows through SqlClient. Statement ids
 * are built from the raw table name: "get", "insert", "update" or "delete" in front, and suffixes
 * such as "List", "WithLabels" or "sForContainerId" after. Reads run the query, keep only the rows
 * that pass the SELECT security filter, mark those as stored and decode them. Writes and deletes
 * run between SpmThreadBasedTransaction begin and commit, and roll back on any Throwable. The
 * per-object stored flag decides between insert and update, and is cleared only after a delete
 * commits. Subclasses hook in through storeComponents, deleteComponents, getKeyValues and decode.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityObjectNotFound;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SqlTableOperation extends RefactoredSqlOp {

    /**
     * Created on first use by getDateString and then shared by every call on this instance;
     * SimpleDateFormat keeps internal state, so concurrent calls share it.
     */
    DateFormat _dateFormat = null;
    private static final String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";

    public SqlTableOperation(String entityKey,String tableName)
    {
        super(entityKey, tableName);
    }

    protected void deleteComponents(PersistentObject po) throws Exception
    {
    }

    /**
     * The default key is one "Id" field; subclasses with compound keys override this.
     */
    protected List getKeyFields()
    {
        List fields = new ArrayList();
        fields.add("Id");
        return fields;
    }

    /**
     * For a raw table name X, the statement id is "getXWithLabels".
     */
    protected PersistentObject getPersistentObjectWithLabelsForId(String id) throws Exception
    {
        String method = "get"+getRawTableName()+"WithLabels";
        return getPersistentObjectForId(id, method);
    }

    protected PersistentObject getPersistentObjectForId(String id) throws Exception
    {
        String method = "get"+getRawTableName();
        return getPersistentObjectForId(id, method);
    }

    protected List getPersistentObjectsWithLabelsForIdList(List idList) throws Exception
    {
        String method = "get"+getRawTableName()+"List"+"WithLabels";
        return getPersistentObjectsForIdList(idList, method);
    }

    protected List getPersistentObjectsForIdList(List idList) throws Exception
    {
        String method = "get"+getRawTableName()+"List";
        return getPersistentObjectsForIdList(idList, method);
    }


    /**
     * An empty id list is returned as is, with no query. Checked exceptions are rethrown unchanged
     * and other Throwables are wrapped. When the query finds rows, the result is the
     * security-filtered list.
     */
    protected List getPersistentObjectsForIdList(List idList, String method) throws Exception {
        if(idList.isEmpty()) return idList;
        List ans;
        List checkedList = new ArrayList();
        try {
            ans = SqlClient.queryForList(method, idList);
            if(!ans.isEmpty()) {
                checkedList = securityFilteredList(ans, "SELECT", 0);
                ans = checkedList;
            }
        } catch(Exception ex) {
            throw ex;
        } catch(Throwable ex) {
            throw new Exception(ex);
        }
        //set each persistent object as having been found in the db.
        if(null != ans)
        {
            // Only the filtered objects are marked as stored and decoded.
            Iterator iter = checkedList.iterator();
            while(iter.hasNext())
            {
                PersistentObject po = (PersistentObject)iter.next();
                po.setStoredInDb(true);
                po = decode(po);
            }
        }
        return ans;
    }

    /**
     * A null id returns null without any query.
     */
    protected PersistentObject getPersistentObjectForId(String id, String method) throws Exception
    {
        PersistentObject ans = null;
        if(null == id)
        {
            return null;
        }
        // The query takes the bare id; this map is used only for the security check and the error
        // message below.
        Map props = new Hashtable();
        props.put("id", id);
        List checkedList = new ArrayList();
        try
        {
            ans = (PersistentObject)SqlClient.queryForObject(method, id);
            if(ans != null) {
                ans.setStoredInDb(true);
                checkedList.add(ans);
                // Only a non-null row is security-filtered; a filtered-out row leaves the list
                // empty.
                checkedList = securityFilteredList(checkedList, "SELECT", 0);
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new Exception(ex);
        }

        // More than one surviving row is an error, and its message ends with the id map.
        if(checkedList.size() > 1) {
            throw new Exception(SpmMessages.getString("SqlTableOperation.MORE_THAN_ONE_PERSISTENT_OBJECT_FOUND_FOR_ID.txt")+props);
        }

        Iterator iter = checkedList.iterator();
        // Reset so that a row removed by the filter counts as not found; the loop then takes the
        // single remaining element, if any.
        ans = null;
        while(iter.hasNext()) {
            ans = (PersistentObject)iter.next();
        }
        if(null == ans)
        {
            try {
                checkSecurity(props, "SELECT", null);
            } catch(ExceptionSecurityObjectNotFound nf) {
                // don't do anything, we are within the desired behavior
            } // other exceptions propagate
        } else {
            ans = decode(ans);
        }
        return ans;
    }

    protected void storeComponents(PersistentObject po) throws Exception
    {
    }

    /**
     * Row and components are written in one transaction. A checked exception is rethrown after
     * rollback, and any other Throwable is wrapped in an Exception.
     */
    public void store(PersistentObject po) throws Exception
    {
        try {
            SpmThreadBasedTransaction.begin();

            storeRaw(po);
            storeComponents(po);

            SpmThreadBasedTransaction.commit();
        } catch(Exception ex) {
            SpmThreadBasedTransaction.rollback();
            throw ex;
        } catch(Throwable ex) {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(ex);
        }
    }

    public void store(List poList) throws Exception
    {
        // An empty list returns at once, without opening a transaction.
        if(poList.isEmpty()) return;
        try {
            SpmThreadBasedTransaction.begin();

            storeRaw(poList);
            storeComponents(poList);

            SpmThreadBasedTransaction.commit();
        } catch(Exception ex) {
            SpmThreadBasedTransaction.rollback();
            throw ex;
        } catch(Throwable ex) {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(ex);
        }
    }

    protected void storeComponents(List poList)
    {
    }

    /**
     * The stored flag picks the path: a stored object gets an UPDATE check and the update
     * statement. A new object gets an INSERT check, a birth id and the insert statement. Either
     * way the object ends up marked as stored.
     */
    protected void storeRaw(PersistentObject po) throws Exception
    {
        if(po.isStoredInDb())
        {
            checkSecurity(po, "UPDATE");
            SqlClient.update("update"+getRawTableName(),po);
        }
        else
        {
            checkSecurity(po, "INSERT", null);
            po.setBirthId();
            SqlClient.insert("insert"+ getRawTableName(), po);
        }
        po.setStoredInDb(true);    }

    /**
     * The list path always inserts; there is no update branch. Every element must pass the INSERT
     * check before the single "insert…List" statement runs.
     */
    protected void storeRaw(List poList) throws Exception
    {
        checkSecurity(poList, "INSERT");
        SqlClient.insert("insert"+ getRawTableName()+"List", poList);
        Iterator iter = poList.iterator();
        while(iter.hasNext())
        {
            PersistentObject po = (PersistentObject)iter.next();
            po.setStoredInDb(true);
        }
    }

    /**
     * An object not marked as stored is left alone. Otherwise the order is security check,
     * component removal, row delete by key values, then commit. The flag is cleared only after a
     * successful commit. Any failure rolls back and is rethrown unchecked.
     */
    public void delete(PersistentObject po)
    {
        if(po.isStoredInDb())
        {
            try
            {
                SpmThreadBasedTransaction.begin(get_sciEntityKey());
                Map props = getSecurityProperties(po);
                checkSecurity(props, "DELETE", null);
                deleteComponents(po);
                SqlClient.delete("delete"+getRawTableName(), getKeyValues(po));
                SpmThreadBasedTransaction.commit(po);
                po.setStoredInDb(false);
            }
            catch (Throwable ex)
            {
                SpmThreadBasedTransaction.rollback();
                throw new ExceptionCoreBaseUnchecked(ex);
            }
        }
    }

    public void checkSecurity(PersistentObject po, String sqlAction) throws Exception
    {
        Map props = getSecurityProperties(po);
        checkSecurity(props, sqlAction, null);
    }

    public void checkSecurity(PersistentObject po, String sqlAction, List authItemList) throws Exception
    {
        Map props = getSecurityProperties(po);
        checkSecurity(props, sqlAction, authItemList);
    }

    public void checkSecurity(List poList) throws Exception  // default is DELETE
    {
        checkSecurity(poList, "DELETE", null);
    }

    public void checkSecurity(List poList, String sqlAction) throws Exception
    {
        checkSecurity(poList, sqlAction, null);
    }

    /**
     * Each object is checked on its own; the first failure ends the loop with its exception.
     */
    public void checkSecurity(List poList, String sqlAction, List authItemList) throws Exception
    {
        Iterator iter = poList.iterator();
        while(iter.hasNext())
        {
            PersistentObject po = (PersistentObject)iter.next();
            Map props = getSecurityProperties(po);
            checkSecurity(props, sqlAction, authItemList);
        }
    }

    /**
     * Only objects marked as stored have their components removed.
     */
    protected void deleteComponents(List poList) throws Exception
    {
        Iterator iter = poList.iterator();
        while(iter.hasNext())
        {
            PersistentObject po = (PersistentObject)iter.next();
            if(po.isStoredInDb()) {
                deleteComponents(po);
            }
        }
    }

    /**
     * Gives one key map per object, in list order, for the batched delete below.
     */
    protected List getKeyValuesList(List poList) throws Exception
    {
        Iterator iter = poList.iterator();
        List keyValues = new ArrayList();
        while(iter.hasNext())
        {
            PersistentObject po = (PersistentObject)iter.next();
            keyValues.add(getKeyValues(po));
        }
        return keyValues;
    }

    protected void setStoredInDb(List poList, boolean storedInDb) throws Exception
    {
        Iterator iter = poList.iterator();
        while(iter.hasNext())
        {
            PersistentObject po = (PersistentObject)iter.next();
            po.setStoredInDb(storedInDb);
        }
    }

    /**
     * Component deletes and the row delete are queued in one SqlClient batch, which is executed
     * before the commit. The stored flags are cleared only after the commit.
     */
    public void delete(List poList, String method)
    {
        try
        {
            securityFilteredList(poList, "DELETE", 1);
            if(poList.isEmpty()) return;
            SpmThreadBasedTransaction.begin(get_sciEntityKey());

            SqlClient.startBatch();
            deleteComponents(poList);
            List ids = getKeyValuesList(poList);
            SqlClient.delete(method, ids);
            SqlClient.executeBatch();

            SpmThreadBasedTransaction.commit();
            setStoredInDb(poList, false);
        }
        catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }

    /**
     * One statement deletes by container id rather than by each object's keys, and the
     * deleteComponents hook is not called.
     */
    public void delete(List poList, String method, String containerId)
    {
        try
        {
            securityFilteredList(poList, "DELETE", 1);
            if(poList.isEmpty()) return;
            SpmThreadBasedTransaction.begin(get_sciEntityKey());

            SqlClient.delete(method, containerId);

            SpmThreadBasedTransaction.commit();
            setStoredInDb(poList, false);
        }
        catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }

    /**
     * Uses the statement "delete"+name+"List"; an empty list does nothing.
     */
    public void delete(List poList)
    {
        if(poList.size() > 0)
        {
            delete(poList, "delete"+getRawTableName()+"List");
        }
    }

    /**
     * For a raw table name X, the statement id is "deleteXsForContainerId".
     */
    public void deleteForContainerId(List poList, String containerId) throws Exception
    {
        if(poList.size() > 0)
        {
            delete(poList, "delete"+getRawTableName()+"sForContainerId", containerId);
        }
    }

    protected void deleteUsing(Map props) throws Exception
    {
        deleteUsing("delete"+getRawTableName(), props);
    }

    /**
     * The DELETE security check is optional here, and the object list itself is the statement
     * parameter.
     */
    protected void deleteUsing(String queryId, List objs, boolean checkSecurity) throws Exception
    {
        try
        {
            SpmThreadBasedTransaction.begin();
            if(checkSecurity) checkSecurity(objs, "DELETE", null);
            SqlClient.delete(queryId, objs);
            SpmThreadBasedTransaction.commit();
        } catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }

    /**
     * This form always runs the DELETE security check.
     */
    protected void deleteUsing(String queryId, Map props)
            throws Exception {
        deleteUsing(queryId, props, true);
    }

    protected void deleteUsing(String queryId, Map props, boolean checkSecurity)
            throws Exception {
        try {
            SpmThreadBasedTransaction.begin();
            if(checkSecurity) checkSecurity(props, "DELETE", null);
            SqlClient.delete(queryId, props);
            SpmThreadBasedTransaction.commit();
        } catch (Throwable ex) {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }
    public List getAll() throws Exception {
        // Loads every row through the "…List" statement with a null parameter, filtered for
        // SELECT.
        return queryForList("get" + getRawTableName() + "List", (String)null, true, "SELECT", 0);
    }
    /**
     * A null calendar gives null; otherwise its time is formatted like a Date.
     */
    protected String getDateString(Calendar cal)
    {
        String ans;
        if(null == cal)
        {
            ans = null;
        }
        else
        {
            ans = getDateString(cal.getTime());
        }
        return ans;
    }

    /**
     * Uses a 24-hour clock with zero-padded fields, so 9:07:02 PM formats its time part as
     * "21:07:02"; a null date gives null.
     */
    protected String getDateString(Date date)
    {
        if(null == _dateFormat)
        {
            _dateFormat = new SimpleDateFormat(DATE_FORMAT_STRING);
        }
        String ans = null;
        if(null == date)
        {
            ans = null;
        }
        else
        {
            ans =  _dateFormat.format(date);
        }
        return ans;
    }

    /**
     * Exposes the same pattern that getDateString uses, so callers can parse the strings it
     * produces.
     */
    protected String getDateFormatString()
    {
        return DATE_FORMAT_STRING;
    }
}
