/*
 * Pairs an attribute definition with a configured value: every descriptive getter forwards to the
 * definition, while only the value is stored here.
 */
package jaltenix.fd.model.integration.scm.config;

import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;

/**
 * The configured value of a SCM source attribute, described by its definition.
 */
public class SCMSourceAttributeConfiguration extends BasePOJO {

   private static final long serialVersionUID = 6312658412565879608L;

   private SCMSourceAttributeDefinition mDef;

   /**
    * Held apart from the definition; nothing here checks it against getAttributeType or
    * isRequired.
    */
   private Serializable mValue;

   /**
    * This and the other forwarding getters throw NullPointerException until setDef has been
    * called.
    */
   public String getAttributeCode() {
      return mDef.getAttributeCode();
   }

   public Class getAttributeType() {
      return mDef.getAttributeType();
   }

   public String getDisplayName() {
      return mDef.getDisplayName();
   }

   public boolean isDisplayed() {
      return mDef.isDisplayed();
   }

   public boolean isRequired() {
      return mDef.isRequired();
   }

   public boolean isPassInContext() {
      return mDef.isPassInContext();
   }

   public String getKeySuffix() {
      return mDef.getKeySuffix();
   }

   public void setValue(Serializable pValue) {
      mValue = pValue;
   }

   public Serializable getValue() {
      return mValue;
   }

   /**
    * Replacing the definition changes what every forwarding getter reports, while the value stays.
    */
   public void setDef(SCMSourceAttributeDefinition pDef) {
      mDef = pDef;
   }

   public SCMSourceAttributeDefinition getDef() {
      return mDef;
   }
}
