/*
 * Wizard that creates a fiscal calendar, optionally filled in from a template calendar. Four pages
 * collect identification, year end, month pattern and time period formats. The month pattern page
 * is skipped in both directions when the year-end page reports monthly. On finish, the wizard runs
 * itself through the container and builds a FiscalCalendarDTO from the pages. It saves the
 * calendar with CalendarsCore, then selects and reveals it in the active part's viewer on the SWT
 * thread.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.NameCollectionValidator;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.FiscalCalendarNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.MonthPatternWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.TimePeriodFormatsWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.YearEndWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class NewCalendarWizard extends Wizard implements IRunnableWithProgress {

   /**
    * A snapshot of the existing calendars, taken in the constructor and used only to build the
    * name-in-use list.
    */
   private Collection<FiscalCalendarDTO> _calendars;
   private IdentificationWizardPage _idPage;
   private YearEndWizardPage _yePage;
   private MonthPatternWizardPage _mpPage;
   private TimePeriodFormatsWizardPage _tpfPage;

   public NewCalendarWizard() {
      // With no template, nothing is filled in; text synchronization is turned on because this is
      // not a duplicate wizard.
      this(null, false);
   }

   public NewCalendarWizard(FiscalCalendarDTO template, boolean isDuplicateWizard) {
      setWindowTitle(isDuplicateWizard ? Resources.DuplicateCalendar_window_title() : Resources.NewCalendar_window_title());
      _calendars = CalendarsCore.getInstance().getCalendars();

      // Wizard Pages

      addPage(_idPage = new IdentificationWizardPage());
      addPage(_yePage = new YearEndWizardPage());
      addPage(_mpPage = new MonthPatternWizardPage());
      addPage(_tpfPage = new TimePeriodFormatsWizardPage());

      // Identification Page

      _idPage.setDescription(Resources.IDPage_description_txt());
      _idPage.setNameRequired(true);
      _idPage.setMaximumNameLength(FiscalCalendarDTO.getMaxNameLen());
      _idPage.setValidNameValidator(new IValidator() {
         public boolean isValid(Object element) {
            // reject names with leading or trailing whitespace
            String str = (String) element;
            // For example, " Q1" trims to "Q1", which differs from the original, so the name is
            // rejected before isValidName is called.
            if (!str.trim().equals(str)) {
               return false;
            }
            return FiscalCalendarDTO.isValidName(str);
         }
      });

      FiscalCalendarNameTransform nameTransform = new FiscalCalendarNameTransform();
      ArrayList<String> existingCalNames = new ArrayList<String>();
      for (FiscalCalendarDTO calendar : _calendars) {
         existingCalNames.add((String) nameTransform.transform(calendar));
      }

      // No name is removed from this list, so every existing calendar name counts as in use,
      // including the template's own name.
      _idPage.setNameInUseValidator(new NameCollectionValidator(existingCalNames));

      // Initialize control from calendar template

      if (template != null) {
         // The page receives the template's name through initializeCopyName rather than as a plain
         // value; the page decides what the copy is called.
         _idPage.initializeCopyName(template.getName());

         _idPage.setDescriptionValue(template.getDescription());

         // The template stores keys, and each lookup method turns a key back into the type the
         // page works with.
         _yePage.setMonth(Month.getMonth(template.getMonth()));
         _yePage.setYearPattern(FiscalYearPattern.getType(template.getYearPattern()));
         _yePage.setDay(Day.getDay(template.getDay()));
         _mpPage.setMonthPattern(FiscalMonthPattern.getPattern(template.getMonthPattern()));

         _tpfPage.setMemberFormats(template.getMemberFormats());
      }

      if (!isDuplicateWizard) {
         _idPage.getIdentificationControl().enableTextSynchronization();
      }

      // The year-end page is given the formats page here, after both pages have been created.
      _yePage.setFormatsPage(_tpfPage);
   }

   @Override
   public IWizardPage getNextPage(IWizardPage page) {
      IWizardPage next = super.getNextPage(page);
      // From the year-end page the default next page is the month pattern page. When monthly, the
      // next page is asked again from there, which gives the formats page.
      if ((page == _yePage) && _yePage.getMonthly()) {
         next = getNextPage(next);
      }
      return next;
   }

   @Override
   public IWizardPage getPreviousPage(IWizardPage page) {
      page = super.getPreviousPage(page);
      // This mirrors getNextPage: going back from the formats page lands on the month pattern
      // page, and when monthly that is replaced by the year-end page.
      if ((page == _mpPage) && _yePage.getMonthly()) {
         page = _yePage;
      }
      return page;
   }

   protected void finishPage(IProgressMonitor monitor) throws InvocationTargetException {
      FiscalCalendarDTO calendar = new FiscalCalendarDTO();

      // Identification
      calendar.setName(_idPage.getNameValue());
      calendar.setDescription(_idPage.getDescriptionValue());

      // YearEnd Page

      calendar.setYearPattern(_yePage.getFiscalYearPattern().getKey());
      calendar.setMonth(_yePage.getMonth().getKey());
      // A missing day is stored as an empty string rather than null.
      calendar.setDay((_yePage.getDay() == null) ? ("") : (_yePage.getDay().getKey()));

      // Month Pattern Page

      calendar.setMonthPattern(_mpPage.getMonthPattern().getKey());

      // Time Period Formats Page

      calendar.setMemberFormats(_tpfPage.getMemberFormats());

      try {
         calendar = CalendarsCore.getInstance().createCalendar(calendar);
      } catch (SASSolutionsException ex) {
         // The exception is wrapped so it can leave run(IProgressMonitor), which allows only
         // InvocationTargetException and InterruptedException; performFinish catches it.
         throw new InvocationTargetException(ex);
      }
      
      final FiscalCalendarDTO newCalendar = calendar;
      
      // The viewer is updated on the SWT thread because this code runs in the forked context
      // started by performFinish. The active part must be an AbstractColumnViewerView.
      SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
         public void run() {
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            StructuredViewer viewer = ((AbstractColumnViewerView) page.getActivePart()).getViewer();
            viewer.setSelection(new StructuredSelection(newCalendar));
            viewer.reveal(newCalendar);
         }
      }, false);
   }

   @Override
   public boolean performFinish() {
      try {
         // Passing true forks the work off the UI thread, and false makes it non-cancelable. Each
         // failure is logged and returns false, so the wizard stays open.
         getContainer().run(true, false, this);
         return true;
      } catch (InvocationTargetException ex) {
         DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
         return false;
      } catch (InterruptedException ex) {
         DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
         return false;
      }
   }

   public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
      // The monitor is passed on, but finishPage does not report progress with it.
      finishPage(monitor);
   }
}
