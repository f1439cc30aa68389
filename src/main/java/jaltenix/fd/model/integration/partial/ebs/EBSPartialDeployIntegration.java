/*
 * Declares the EBS partial-deploy capabilities: which features are on or off, which object types
 * can be created, and file-name field widths. It also wires in `EBSObjectSorter` to order objects.
 */
package jaltenix.fd.model.integration.partial.ebs;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EBSPartialDeployIntegration
  extends DefaultPartialDeployIntegration
{
  /**
   * Holds the ten object type codes for which objects can be created; both the create check and
   * the create-types getter read this list.
   */
  static List<String> createSupported = new ArrayList(6);
  
  static
  {
    createSupported.add("AOL");
    createSupported.add("LIBRARY");
    createSupported.add("OAF_MDS");
    createSupported.add("PUBLISHER");
    createSupported.add("WORKFLOW_DEFINITION");
    createSupported.add("WORKFLOW_XML");
    
    createSupported.add("SETUPS");
    createSupported.add("WEB_ADI");
    createSupported.add("XGM");
    createSupported.add("XDF");
  }
  
  public EBSPartialDeployIntegration() {}
  
  public String getDisplayName()
  {
    return "EBS";
  }
  
  public boolean isObjectPathRefreshFromBackendSystemSupported()
  {
    return false;
  }
  
  public boolean isRefreshFromBackendInactivateMissingFilesSupported()
  {
    return false;
  }
  
  public boolean isObjectPathRefreshFromSCMSupported()
  {
    return true;
  }
  
  public boolean isObjectPathEvaluateSupported()
  {
    return true;
  }
  
  public boolean isObjectEditSupported( String pObjectTypeCode )
  {
    // Editing is allowed for every object type; the type code is not checked.
    return true;
  }
  
  public boolean isObjectTypeMoveSupported()
  {
    return true;
  }
  
  /**
   * A new sorter is built on each call, so it reads the FDEBS_SQL_EXTENSIONS property from the map
   * passed in at that time.
   */
  public ProjectObjectSorter getProjectObjectSorter( Map<String, Serializable> pProperties, File pSequenceFile )
  {
    return new EBSObjectSorter( pProperties, pSequenceFile );
  }
  
  public boolean isProjectObjectsResortSupportedForType( String pObjectTypeCode )
  {
    // The match is exact and case-sensitive, unlike the sorter, which compares type codes while
    // ignoring case.
    return "SQL".equals(pObjectTypeCode);
  }
  
  public boolean isProjectObjectCreateSupportedForType( String pObjectTypeCode )
  {
    return createSupported.contains( pObjectTypeCode );
  }
  
  public List<String> getProjectObjectTypesCreateSupported()
  {
    // Returns the shared static list itself rather than a copy, so a caller that changes it
    // changes create support for every instance.
    return createSupported;
  }
  
  public boolean isFileContentNeededForMatchScript()
  {
    return true;
  }
  
  public int getFileNameWidth( String pObjectTypeCode )
  {
    // OAF object types get a 500-character file name width; every other type gets 250.
    if( ("OAF_JAVA".equals(pObjectTypeCode)) || ("OAF_MDS".equals(pObjectTypeCode)) ) {
      return 500;
    }
    return 250;
  }
  
  public ProjectTypeEnum getIntegrationProjectType()
  {
    return ProjectTypeEnum.EBS;
  }
}
