/*
 * Describes one SCM source of a project: three named attribute slots for the source sequence,
 * instance id and instance code, a list of further attributes, and a back-link to the owning
 * ProjectSCMConfiguration. The named slots start null and the additional list starts empty.
 */
package jaltenix.fd.model.integration.scm.config;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Object that defines the SCM information for a source configuration.
 */
public class SCMSourceConfiguration extends BasePOJO {

   private static final long serialVersionUID = 1101394751703093491L;
   
   /**
    * Set through package-private setParent, which
    * ProjectSCMConfiguration.addSCMSourceConfiguration calls; null for a source not added that
    * way.
    */
   private ProjectSCMConfiguration mParent;
   
   private SCMSourceAttributeConfiguration mSourceSequenceAttributeConfiguration;
   
   private SCMSourceAttributeConfiguration mInstanceIdAttributeConfiguration;
   private SCMSourceAttributeConfiguration mInstanceCodeAttributeConfiguration;
   
   /**
    * Kept apart from the three named slots; toString does not print it.
    */
   private List<SCMSourceAttributeConfiguration> mAdditionalAttributeConfigurations = new ArrayList<>();
   
   void setParent(ProjectSCMConfiguration pParent) {
      mParent = pParent;
   }
   
   public ProjectSCMConfiguration getParent() {
      return mParent;
   }
   
   public void setSourceSequenceAttributeConfiguration(SCMSourceAttributeConfiguration pSourceSequenceAttribute) {
      mSourceSequenceAttributeConfiguration = pSourceSequenceAttribute;
   }
   
   public SCMSourceAttributeConfiguration getSourceSequenceAttributeConfiguration() {
      return mSourceSequenceAttributeConfiguration;
   }
   
   
   public void setInstanceIdAttributeConfiguration(SCMSourceAttributeConfiguration pInstanceIdAttribute) {
      mInstanceIdAttributeConfiguration = pInstanceIdAttribute;
   }
   
   public SCMSourceAttributeConfiguration getInstanceIdAttributeConfiguration() {
      return mInstanceIdAttributeConfiguration;
   }
   
   public void setInstanceCodeAttributeConfiguration(SCMSourceAttributeConfiguration pInstanceCodeAttribute) {
      mInstanceCodeAttributeConfiguration = pInstanceCodeAttribute;
   }
   
   public SCMSourceAttributeConfiguration getInstanceCodeAttributeConfiguration() {
      return mInstanceCodeAttributeConfiguration;
   }
   
   public void addAdditionalAttributeConfiguration(SCMSourceAttributeConfiguration pAdditionalAttribute) {
      mAdditionalAttributeConfigurations.add(pAdditionalAttribute);
   }
   
   /**
    * Stores the given list as is, so later addAdditionalAttributeConfiguration calls append to the
    * caller's list, and they fail if it is null.
    */
   public void setAdditionalAttributeConfigurations(List<SCMSourceAttributeConfiguration> pAdditionalAttributes) {
      mAdditionalAttributeConfigurations = pAdditionalAttributes;
   }
   
   public List<SCMSourceAttributeConfiguration> getAdditionalAttributeConfigurations() {
      return mAdditionalAttributeConfigurations;
   }

   /**
    * Prints the value of each named slot, or null when a slot is unset, giving for example
    * Sequence: 1, Instance Id: null, Instance code: null; the additional attributes and the parent
    * are left out.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(getClass().getSimpleName());
      sb.append("(");
      sb.append("Sequence: ");
      sb.append( mSourceSequenceAttributeConfiguration != null ? mSourceSequenceAttributeConfiguration.getValue() : "null" );
      sb.append(", Instance Id: ");
      sb.append( mInstanceIdAttributeConfiguration != null ? mInstanceIdAttributeConfiguration.getValue() : "null");
      sb.append(", Instance code: ");
      sb.append( mInstanceCodeAttributeConfiguration != null ? mInstanceCodeAttributeConfiguration.getValue() : "null" );
      sb.append(")");
      return sb.toString();
   }

}
