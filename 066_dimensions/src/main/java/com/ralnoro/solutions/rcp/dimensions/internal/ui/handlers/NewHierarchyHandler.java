/*
 * Opens the wizard for creating a hierarchy in the dimension adapted from the active workbench
 * part. The context check refreshes metadata and then validates the dimension for the
 * new-hierarchy action. The lock hook requests a new-hierarchy lock for that dimension and, if it
 * cannot be taken, shows a warning with the dimension code. The obtained lock sits in a field so
 * the release hook can unlock it. Each hook looks the dimension up again rather than sharing one
 * instance, and there is no setter for choosing the dimension explicitly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewHierarchyWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Launch New Hierarchy Wizard.
 */
public class NewHierarchyHandler extends AbstractNoSelectionHandler {
   /**
    * Set only when DimensionLockUtils returns a lock; read by releaseLock, which skips unlocking
    * while it is null.
    */
   private IApplicationLock _lock;

   /** Constructor */
   public NewHierarchyHandler() {
      super();
      setText(Resources.New_Hierarchy_action_label());
      setToolTipText(Resources.New_Hierarchy_tip());
      setImage(SASIcons.getImageDescriptor("NewHierarchy"));
      setDisabledImage(SASIcons.getDisabledImageDescriptor("NewHierarchy"));
   }

   /** Acquire new hierarchy lock on selected dimension */
   @Override
   protected boolean acquireLock() {
      // Returns false without a message; the error dialog for a missing dimension is shown by
      // validateContext instead.
      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         return false;
      }

      try {
         // A failure to obtain the lock object is reported with its own error text, separately
         // from a lock that exists but cannot be taken, which is handled below.
         _lock = DimensionLockUtils.getHierarchyNewLock(dimension);
      } catch (final ApplicationLockingException ex) {
         SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_New_LockError_txt());
         return false;
      }

      final boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_NEW_LOCK);
      if (!locked) {
         // Uses the shared CommonResources message, where the member handler uses its own
         // Resources text.
         String msg = CommonResources.LockFailed_New_fmt_txt(DimensionCoreUtils.getCode(dimension));
         final LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap
               .getInstance(), msg);
         dialog.open();
      }
      return locked;
   }

   /** Release the acquired lock, if any */
   @Override
   protected void releaseLock() {
      if (_lock != null) {
         _lock.unlock();
      }
   }

   @Override
   protected boolean validateContext() {
      if (!super.validateContext()) {
         return false;
      }
      final RefreshMetadataHandler handler = new RefreshMetadataHandler();
      // Without this refresh, validateDimensionContext could judge the dimension's state from
      // outdated metadata.
      handler.refresh();  // refresh current metadata prior to state check

      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         SolutionsCommonsUIUtils.openError(getShell(), null, Resources
               .Validation_Error_New_Hierarchy_NoDimension_txt());
         return false;
      }

      final boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_NEW_HIERARCHY, getShell());
      return valid;
   }

   /**
    * Retrieve the context dimension from the active part
    * 
    * @return Dimension
    */
   private DimensionInterface getDimension() {
      // The dimension always comes from adapting the active part, so it follows whichever part is
      // active when each hook runs.
      final DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
            getActivePart());
      return dimension;
   }

   @Override
   protected void executeHandler() throws Exception {
      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         throw new ExecutionException("Unable to locate dimension.");
      }
      final NewHierarchyWizard wizard = new NewHierarchyWizard(dimension);
      // The dialog icon is the plain "Hierarchy" image rather than the "NewHierarchy" image set on
      // the handler.
      final ImageDescriptor imgDesc = SASIcons.getImageDescriptor("Hierarchy");
      final SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, imgDesc);
      dialog.open();
   }

}
