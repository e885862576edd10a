/*
 * Serializable holder of one locale's name and description for an entity, tagged with a revision
 * number, with plain getters and setters and no checks.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class Localization implements Serializable {

   private int revision;
   private LocaleID localeId;
   private String name;
   private String desc;

   public Localization() {
   }

   public Localization(LocaleID localeId, int revision, String name, String desc) {
      this.revision = revision;
      this.localeId = localeId;
      this.name = name;
      this.desc = desc;
   }

   public Localization(LocaleID localeId, String name, String desc) {
      // Revision defaults to 0 when not given.
      this(localeId, 0, name, desc);
   }

   public String getDescription() {
      return desc;
   }

   public LocaleID getLocaleId() {
      return localeId;
   }

   public String getName() {
      return name;
   }

   public int getRevision() {
      return revision;
   }

   public void setDescription(String desc) {
      this.desc = desc;
   }

   public void setLocaleId(LocaleID localeId) {
      this.localeId = localeId;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setRevision(int revision) {
      this.revision = revision;
   }
}
