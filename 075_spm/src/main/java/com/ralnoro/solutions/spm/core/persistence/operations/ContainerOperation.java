package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCount;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delegate DAO operations shared across container-type entities.
 *
 */
public abstract class ContainerOperation extends LabeledEntityOperation
{

    private DelegateFormula _formulaEngine;

    /**
     * Construct a new ContainerOperation tied to the specific SciEntity
     *
     * @param sciEntityKey
     *              String Key of the SciEntity
     */
    public ContainerOperation(String sciEntityKey, String tableName)
    {
        super(sciEntityKey, tableName);
    }

    /**
     * Delete the AttributeValues for specific container id
     *
     * @param containerId
     *              String id of the container
     * @throws Exception
     */
    protected void deleteElementAttributesForContainerId(String containerId) throws Exception
    {
        // The same empty property map is passed to every delete; only the container id selects the
        // rows.
        Map props = new HashMap();
        // Attribute value tables are cleared first, then element columns, the temp table and user
        // thresholds; a delete that throws stops the rest.
        delete("deleteElementAttributeDatesForContainerId",containerId,props);
        delete("deleteElementAttributeKeysForContainerId",containerId,props);
        delete("deleteElementAttributeLinkEmailsForContainerId",containerId,props);
        delete("deleteElementAttributeTextsForContainerId",containerId,props);
        delete("deleteElementColumnsForContainerId",containerId,props);
        delete("deleteWDETempTableForContainerId",containerId,props);
        delete("deleteUserCellThresholdsForContainerId",containerId,props);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation#deleteComponents(com.ralnoro.solutions.spm.core.persistence.PersistentObject)
     */
    public void deleteComponents(PersistentObject po) throws Exception
    {
        LabeledEntity container = (LabeledEntity) po;
        String containerId = container.getId();

        // Formula Table
        ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());
        // Each entry holds a formula and how many element columns of this container use it.
        List formulaL = ecop.getFormulaCountForContainerId(containerId);
        if (formulaL != null && formulaL.size() > 0)
        {
            // Entries are matched to formulaL by position, so this query must return one total per
            // formula in the same order.
            List totalL = ecop.getTotalFormulaCountForFormulaIds(formulaL);
            if (totalL != null && totalL.size() > 0)
            {
                for (int i = 0; i < formulaL.size(); i++)
                {
                    FormulaCount totalNode = (FormulaCount) totalL.get(i);
                    FormulaCount formulaNode = (FormulaCount) formulaL.get(i);
                    // A formula is deleted only when every column that uses it belongs to this
                    // container; a formula shared with another container is kept.
                    if (totalNode.getCount().intValue() == formulaNode.getCount().intValue())
                    {
                        // ElementColumns ids can be considered as Formula ids as well.
                        getFormula().delete(formulaNode.getFormula());
                    }

                }
            }
        }

        // Elements are deleted after the formula counts are read, since those counts come from
        // this container's element columns.
        ElementOperation eop = new ElementOperation(this.get_sciEntityKey());
        eop.deleteElementsForContainerId(containerId);
    }

    /**
     * Copy the container and its subhierarchy as indicated by copyparms into a new copy hierarchy
     *
     * @param from
     *              LabeledEntity that is the source
     * @param copyparm
     *              CopyContainerParms that control the copy
     * @return
     *              LabeledEntity that is the destination tree
     * @throws Exception
     */
    public LabeledEntity copy(LabeledEntity from, CopyContainerParameter copyparm) throws Exception
    {
        // Both copy steps run in one thread-based transaction, so a failure in either leaves
        // nothing half copied.
        try
        {
            LabeledEntity to = null;
            SpmThreadBasedTransaction.begin();
            // The new top-level container from basicCopy is the target that extendedCopy fills.
            to = basicCopy(from, copyparm);
            extendedCopy(from, to, copyparm);
            SpmThreadBasedTransaction.commit();
            return to;
        }
        catch (Exception ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw ex;
        }
        catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
    }

    /**
     * Clone the container as a top-level container
     *
     * @param from
     *              LabeledEntity that is the source
     * @param copyparm
     *              CopyContainerParms that control the copy
     * @return
     *              LabeledEntity that is the new top-level clone
     * @throws Exception
     */
    protected LabeledEntity basicCopy(LabeledEntity from,
            CopyContainerParameter copyparm) throws Exception
    {
        // Subclasses that support copy must override this; the default throws an Error, which
        // copy() wraps after rollback.
        throw new Error("basicCopy( .. ) not implemented for "
                + ClassUtil.getClassName(this));
    }

    /**
     * Copy the operations for the hierarchy
     *
     * @param from
     *              LabeledEntity that is the source
     * @param to
     *              LabeledEntity that is the destination
     * @param copyparm
     *              CopyContainerParms that control the copy
     * @throws Exception
     */
    protected void extendedCopy(LabeledEntity from, LabeledEntity to,
            CopyContainerParameter copyparm) throws Exception
    {
        // Subclasses that support copy must override this as well; the default throws an Error.
        throw new Error("extendedCopy( .. ) not implemented for "
                + ClassUtil.getClassName(this));
    }

    /**
     * Get Formula manager that is lazily allocated
     *
     * @return
     *         DelegateFormula
     */
    private DelegateFormula getFormula()
    {
        // The engine is built on first use and then kept for this operation instance.
        if (_formulaEngine == null)
        {
            try
            {
                _formulaEngine = new DelegateFormula(get_sciEntityKey());
            }
            catch (Exception e)
            {
                // do nothing
            }
        }
        return _formulaEngine;
    }

}
