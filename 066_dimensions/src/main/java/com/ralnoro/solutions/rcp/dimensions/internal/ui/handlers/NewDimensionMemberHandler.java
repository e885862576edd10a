/*
 * Opens a wizard for adding a member to a dimension. The dimension is the one set explicitly or,
 * failing that, the one adapted from the active workbench part. The context check refreshes
 * metadata and then validates the dimension for the new-member action. The lock hook requests a
 * new-member lock for that dimension and shows a warning dialog when the lock cannot be taken. The
 * lock is kept in a field so the release hook can unlock it. The same dimension lookup also picks
 * the wizard icon and the handler's element image.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewMemberWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.menus.UIElement;

/**
 * New Dimension Member handler
 * 
 */
public class NewDimensionMemberHandler extends AbstractNoSelectionHandler {
   /**
    * Set when DimensionLockUtils returns a lock and unlocked by releaseLock; null until a lock has
    * been obtained.
    */
   private IApplicationLock _lock;
   /**
    * Set through setDimension; while null, every lookup falls back to the active part.
    */
   private DimensionInterface _dimension;

   /**
    * Constructor
    */
   public NewDimensionMemberHandler() {
      super();

      setText(Resources.New_DimensionMember_action_label());
      setToolTipText(Resources.New_DimensionMember_tip());
      setImage(SASIcons.getImageDescriptor("NewMember"));
      setDisabledImage(SASIcons.getDisabledImageDescriptor("NewMember"));
   }

   /**
    * Retrieve the context dimension, either the one set explicitly or the one
    * adapted from the active part
    * 
    * @return Dimension
    */
   private DimensionInterface getDimension() {
      // An explicitly set dimension takes priority, so passing null to setDimension restores
      // adaptation from the active part.
      if (_dimension != null) {
         return _dimension;
      }
      final DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
            getActivePart());
      return dimension;
   }

   /**
    * Set dimension context
    * 
    * @param dimension the dimension
    */
   public void setDimension(DimensionInterface dimension) {
      _dimension = dimension;
   }

   @Override
   protected void executeHandler() throws Exception {
      // The dimension is looked up again here rather than taken from validateContext, and a null
      // result ends in an ExecutionException instead of an empty wizard.
      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         throw new ExecutionException("Unable to locate dimension.");
      }
      final ImageDescriptor wizardIcon = AddHierarchyMemberHandler.getMemberWizardImage(dimension);
      final NewMemberWizard wizard = new NewMemberWizard(dimension);
      final SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, wizardIcon);
      dialog.open();
   }

   @Override
   protected boolean validateContext() {
      if (!super.validateContext()) {
         return false;
      }

      // Metadata is refreshed first, so validateDimensionContext checks the dimension against
      // current metadata rather than a stale copy.
      final RefreshMetadataHandler handler = new RefreshMetadataHandler();
      handler.refresh();

      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         SolutionsCommonsUIUtils.openError(getShell(), null, Resources
               .Validation_Error_Context_NotADimension_fmt_txt(dimension));
         return false;
      }
      final boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_NEW_MEMBER, getShell());
      return valid;
   }

   @Override
   protected boolean acquireLock() {
      final DimensionInterface dimension = getDimension();
      if (dimension == null) {
         return false;
      }
      try {
         _lock = DimensionLockUtils.getMemberNewLock(dimension);
      } catch (final ApplicationLockingException ex) {
         SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Dimension_NewMembers_LockError_txt());
         return false;
      }

      // A false result means the lock could not be taken; the warning dialog gets the dimension
      // code, the lock and the shared comment map.
      final boolean locked = _lock.lock(DimensionsLockCommentMap.MEMBER_NEW_LOCK);
      if (!locked) {
         final String msg = Resources.New_DimensionMembers_locked_fmt_txt(DimensionCoreUtils.getCode(dimension));
         final LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap
               .getInstance(), msg);
         dialog.open();
      }
      return locked;
   }

   @Override
   protected void releaseLock() {
      // Null when no lock was ever obtained, for example when getDimension returned null before
      // any lock was requested.
      if (_lock != null) {
         _lock.unlock();
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public void updateElement(UIElement element, Map parameters) {
      super.updateElement(element, parameters);
      final DimensionInterface dimension = getDimension();
      if (dimension != null) {
         // Replaces the constructor's fixed "NewMember" image with one chosen for the current
         // dimension; with no dimension the existing image is kept.
         setImage(AddHierarchyMemberHandler.getNewMemberImage(dimension));
      }
   }
}
