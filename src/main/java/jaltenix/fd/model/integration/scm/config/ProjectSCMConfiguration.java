/*
 * Holds a project's SCM type, its SCM instances and its source configurations. Sources added
 * through addSCMSourceConfiguration get a back-link to this object, which they expose through
 * getParent.
 */
package jaltenix.fd.model.integration.scm.config;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * An object which describes the SCM configuration for a project.
 */
public class ProjectSCMConfiguration extends BasePOJO {

   private static final long serialVersionUID = -2344112916058456145L;

   private SCMTypeEnum mSCMType;

   private List<InstanceDetails> mSCMInstances = new ArrayList<>();

   private List<SCMSourceConfiguration> mSCMSourceConfigurations = new ArrayList<>();

   public void setSCMType(SCMTypeEnum pSCMType) {
      mSCMType = pSCMType;
   }

   /**
    * @return The SCM Type
    * @see SCMTypeEnum
    *
    */
   public SCMTypeEnum getSCMType() {
      return mSCMType;
   }

   public void setSCMInstances(List<InstanceDetails> pSCMInstances) {
      mSCMInstances = pSCMInstances;
   }

   public List<InstanceDetails> getSCMInstances() {
      return mSCMInstances;
   }

   /**
    * The parent is set here; setSCMSourceConfigurations does not do this for the items it
    * receives.
    */
   public void addSCMSourceConfiguration(SCMSourceConfiguration pSrcConfig) {
      mSCMSourceConfigurations.add(pSrcConfig);
      pSrcConfig.setParent(this);
   }

   /**
    * Stores the given list itself, so later adds go into the caller's list, and a null list makes
    * addSCMSourceConfiguration throw NullPointerException.
    */
   public void setSCMSourceConfigurations(List<SCMSourceConfiguration> pSCMSourceConfiguration) {
      mSCMSourceConfigurations = pSCMSourceConfiguration;
   }

   public List<SCMSourceConfiguration> getSCMSourceConfigurations() {
      return mSCMSourceConfigurations;
   }

   /**
    * Prints the type and then each source configuration on its own indented line; instances are
    * not included.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(getClass().getSimpleName());
      sb.append("(");
      sb.append("mSCMType: " + mSCMType);
      sb.append("\n");
      if( mSCMSourceConfigurations != null ) {
         for( SCMSourceConfiguration c : mSCMSourceConfigurations ) {
            sb.append("    " + c);
            sb.append("\n");
         }
      }
      sb.append(")");
      return sb.toString();
   }
}
