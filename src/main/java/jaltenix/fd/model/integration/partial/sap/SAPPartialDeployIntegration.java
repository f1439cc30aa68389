/*
 * Describes SAP partial deployment, where objects come from SAP change requests rather than from
 * files. Refresh, evaluation, edit, move, resort and create are all reported as unsupported, and
 * the refresh hook throws. The UI is told to show only the SAP tab, and the build and deploy steps
 * are labelled "Release" and "Import". The two change-request methods each build a fresh
 * FlexSAPRetrievalService from the connection properties and delegate to it, so every call opens
 * its own service with the current settings.
 */
package jaltenix.fd.model.integration.partial.sap;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.sap.pojo.ChangeRequest;
import jaltenix.ffi.sap.pojo.FlexSAPRetrieveObject;
import jaltenix.ffi.sap.service.FlexSAPRetrievalService;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SAPPartialDeployIntegration extends DefaultPartialDeployIntegration
{
  private static final String CLZ_NAM = SAPPartialDeployIntegration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public SAPPartialDeployIntegration()
  {
    super();
  }

  @Override
  protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects)
      throws FlexCheckedException
  {
    // Any caller that reaches the refresh path gets a checked exception, which matches the refresh
    // flags below all returning false.
    throw new FlexCheckedException("SAP Partial Deployment - refresh not supported");
  }

  @Override
  public String getDisplayName()
  {
    return "SAP";
  }

  @Override
  public boolean isObjectPathRefreshFromBackendSystemSupported()
  {
    return false;
  }

  @Override
  public boolean isRefreshFromBackendInactivateMissingFilesSupported()
  {
    return false;
  }

  @Override
  public boolean isObjectPathRefreshFromSCMSupported()
  {
    return false;
  }

  @Override
  public boolean isObjectPathEvaluateSupported()
  {
    return false;
  }

  @Override
  public boolean isObjectEditSupported(String pObjectTypeCode)
  {
    return false;
  }

  @Override
  public boolean isObjectTypeMoveSupported()
  {
    return false;
  }

  @Override
  public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
  {
    return false;
  }

  @Override
  public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode)
  {
    return false;
  }

  @Override
  public List<String> getProjectObjectTypesCreateSupported()
  {
    // Collections.emptyList is immutable, so callers cannot add types to it.
    return Collections.emptyList();
  }

  @Override
  public boolean isFileContentNeededForMatchScript()
  {
    return false;
  }

  /**
   * To get change requests from SAP applying filter based on date-time of last refresh
   */
  public FlexSAPRetrieveObject getChangeRequests(Date pLastRefreshDateTime, Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    // A new service is created for each request, so changed connection properties take effect on
    // the next call.
    FlexSAPRetrievalService lSAPService = getSAPRetrievalService(pProperties);
    
    FlexSAPRetrieveObject retrieveObject = lSAPService.findChangeRequestByDateTime(pLastRefreshDateTime);
    
    return retrieveObject;
  }

  private FlexSAPRetrievalService getSAPRetrievalService(Map<String, Serializable> pProperties)
  {
    final String methodName = "getSAPRetrievalService";
    
    String hostName = (String) pProperties.get("FDSAP_HOST_NAME");
    // String.valueOf turns a missing instance or client number into the text "null" rather than
    // null, and it also accepts non-String values such as numbers. The host, user and password use
    // casts instead, so for those a missing key gives null and a non-String value throws
    // ClassCastException.
    String instanceNumber = String.valueOf(pProperties.get("FDSAP_INSTANCE_NUMBER"));
    String user = (String) pProperties.get("FDSAP_USER_NAME");
    String password = (String) pProperties.get("FDSAP_PASSWORD");
    String clientNumber = String.valueOf(pProperties.get("FDSAP_CLIENT_NUMBER"));
    // The password is logged only as "*****", or as "null" when absent, so its value never reaches
    // the log.
    LOG.logInfo(methodName, "Using Host {0}, Instance Number {1}, User {2}, Password {3}, Client Number {4}", hostName, instanceNumber, user, password==null ? "null":"*****", clientNumber);
    FlexSAPRetrievalService sapService = new FlexSAPRetrievalService(hostName, instanceNumber, user, password, clientNumber);
    return sapService;
  }

  /**
   * To get Change Requests for the given list of ChangeRequest numbers
   */
  public List<ChangeRequest> getChangeRequest(List<String> pChangeRequestList, Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    FlexSAPRetrievalService lSAPService = getSAPRetrievalService(pProperties);
    
    // Results are whatever the service returns for the given numbers; this method adds no
    // filtering or ordering.
    List<ChangeRequest> changeRqstList = lSAPService.getChangeRequest(pChangeRequestList);

    return changeRqstList;
  }

  @Override
  public ProjectTypeEnum getIntegrationProjectType()
  {
    return ProjectTypeEnum.SAP;
  }
  
  public boolean showSapTab()
  {
    return true;
  }
  
  /**
   * The partial-deployment flag is ignored; the files tab is hidden for SAP in every case, and the
   * same holds for the package tab below.
   */
  public boolean showFilesTab(String pPartialDeploymentFlag)
  {
    return false;
  }
  
  public boolean showPackageTab(String pPartialDeploymentFlag)
  {
    return false;
  }

  @Override
  public String getBuildLabel()
  {
    return "Release";
  }

  @Override
  public String getDeployLabel()
  {
    return "Import";
  }
}
