package jaltenix.fd.model2.api;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.EndpointDBAccess;
import jaltenix.fd.model2.jdbc.MigrateEndpointDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.services.endpoint.EndPointService;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines the API methods to perform CRUD operations of Endpoint instances and to retrieve data
 * related, directly or indirectly, to Endpoint Information.
 *
 * @see EndpointDataObject
 */
public class EndpointAPI
  extends AbstractFlexDeployAPI
{
  /**
   * Define the Java class name.
   */
  private static final String CLZ_NAM = EndpointAPI.class.getName();
  /**
   * Define the FlexLogger variable.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Default constructor.
   */
  public EndpointAPI(){}

  /**
   * Create an Endpoint POJO in the FlexDeploy data repository.
   *
   * @param pPojo the data POJO containing the information to persist.
   * @return the saved EndpointDataObject instance.
   */
  public EndpointDataObject createEndpoint(EndpointDataObject pPojo)
  {
    final String methodName = "createEndpoint";
    LOG.logInfoEntering(methodName, new Object[]{pPojo});
    // Check the caller has the permission.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the POJO to return.
    EndpointDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojo = dbAccess.createEndpoint(pPojo);
      transaction.commit();
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Retrieve an EndPoint POJO using the record identifier/primary key.
   *
   * @param pId the EndpointDataObject#endpoint_id value to use for the record retrieval.
   * @return the EndpointDataObject instance representing the data row.
   */
  public EndpointDataObject getEndpointById(Long pId)
  {
    final String methodName = "getEndpointById";
    LOG.logInfoEntering(methodName, new Object[]{pId});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the POJO to return.
    EndpointDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojo = dbAccess.getEndpointById(pId);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Retrieve a list of EndpointDataObject instances using the input pagination information.
   *
   * @param pPageInput the pagination instructions.
   * @return a list of EndpointDataObject instances representing the Endpoint objects in the data
   * repository.
   */
  public List<EndpointDataObject> getAllEndpoints(FlexPageInput pPageInput)
  {
    final String methodName = "getAllEndpoints";
    LOG.logInfoEntering(methodName, new Object[]{pPageInput});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the Endpoint list to return.
    List<EndpointDataObject> pojoList = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojoList = dbAccess.getAllEndpoints(pPageInput);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Search the Endpoint table using the input guidelines.
   *
   * @param pPojo the EndpointDataObject POJO containing the object data to search.
   * @param pFlexPageInput the pagination instructions.
   *
   * @return an PaginatedResponse\<EndpointDataObject\> instance representing the object graph.
   *
   * @see EndpointDBAccess#searchEndpoints(EndpointDataObject, FlexPageInput)
   */
  public PaginatedResponse<EndpointDataObject> searchEndpoints(EndpointDataObject pPojo,
                                                               FlexPageInput pFlexPageInput)
  {
    final String methodName = "searchEndpoints";
    LOG.logInfoEntering(methodName, new Object[]{pPojo, pFlexPageInput});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the return object.
    PaginatedResponse<EndpointDataObject> result = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      result = dbAccess.searchEndpoints(pPojo, pFlexPageInput);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Retrieve a list of EndpointDataObject instances using the input query and pagination
   * criteria.
   *
   * @param pQueryCriteria represents the structured query criteria.
   * @param pPageInput the pagination instructions.
   * @return a list of EndpointDataObject instances representing the Endpoint objects in the data
   * repository.
   */
  public List<EndpointDataObject> getEndpointByQueryCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                             FlexPageInput pPageInput)
  {
    final String methodName = "getEndpointByQueryCriteria";
    LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pPageInput});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the Endpoint list to return.
    List<EndpointDataObject> pojoList = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojoList = dbAccess.getEndpointByQueryCriteria(pQueryCriteria, pPageInput);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Search the Endpoint table using the input structured Query and Order criteria.
   *
   * @param pQueryCriteria the WHERE clause definition.
   * @param pOrderByCriteria the ORDER BY clause definition.
   * @param pPageInput the pagination input.
   *
   * @return an PaginatedResponse\<EndpointDataObject\> instance representing the object graph.
   *
   * @see EndpointDBAccess#getEndpointByQueryAndOrderCriteria(FlexDBQueryCriteria,
   * FlexDBOrderByCriteria, FlexPageInput)
   */
  public PaginatedResponse<EndpointDataObject>
  getEndpointByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                     FlexDBOrderByCriteria pOrderByCriteria,
                                     FlexPageInput pPageInput)
  {
    final String methodName = "getEndpointByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the return object.
    PaginatedResponse<EndpointDataObject> result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      result = dbAccess.getEndpointByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
                                                           pPageInput);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Retrieve an EndPoint POJO using the unique name.
   *
   * @param pName represents the unique name to be used for the record retrieval.
   * @return the EndpointDataObject instance representing the data row.
   */
  public EndpointDataObject getEndpointByName(String pName)
  {
    final String methodName = "getEndpointByName";
    LOG.logInfoEntering(methodName, new Object[]{pName});
    // Check the caller has the permission.
    checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the POJO to return.
    EndpointDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojo = dbAccess.getEndpointByName(pName);
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Update an Endpoint POJO in the FlexDeploy data repository.
   * <p>
   * In order to use this API, perform these steps:<br/>
   * <ul>
   * <li>Get the dataset to update by calling
   * {@link EndpointAPI#getEndpointById(Long pId)}</li>
   * <li>Update the values of the values you need to change using the setter methods on the DO
   * POJO.</li>
   * <li>Call this method to save the dataset.</li>
   * </ul>
   *
   * <p>
   * The following example shows how to use this API to update a record if the Endpoint
   * exists in the database:
   *
   * <pre>
   * {@code
   * // get the Endpoint by name, if it exists.
   * EndpointDataObject dataObject = endpointAPI.getEndpointByName(latestName);
   * if (dataObject != null)
   * {
   *   // Apply the changes to the Endpoint data object instance.
   *   dataObject.setEndpointName(targetName);
   *   // Update the Endpoint in the database.
   *   dataObject = endpointAPI.updateEndpoint(dataObject);
   * }
   * }
   * </pre>
   * @param pPojo the EndpointDataObject instance representing the Endpoint to be updated.
   *
   * @return the EndpointDataObject representation of the data row from the RDBMS.
   */
  public EndpointDataObject updateEndpoint(EndpointDataObject pPojo)
  {
    final String methodName = "updateEndpoint";
    LOG.logInfoEntering(methodName, new Object[]{pPojo});
    // Check the caller has the permission.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the POJO to return.
    EndpointDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojo = dbAccess.updateEndpoint(pPojo);
      transaction.commit();
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Patch an Endpoint POJO in the FlexDeploy data repository.
   * <p>
   * In order to use this API, perform these steps:<br/>
   * <ul>
   * <li>Get the dataset to update by calling
   * {@link EndpointAPI#getEndpointById(Long pId)}</li>
   * <li>Update the values of the values you need to change using the setter methods on the DO
   * POJO.</li>
   * <li>Call this method to save the dataset.</li>
   * </ul>
   *
   * @param pPojo the EndpointDataObject instance representing the Endpoint to be updated.
   *
   * @return the EndpointDataObject representation of the data row from the RDBMS.
   */
  public EndpointDataObject patchEndpoint(EndpointDataObject pPojo)
  {
    final String methodName = "patchEndpoint";
    LOG.logInfoEntering(methodName, new Object[]{pPojo});
    // Check the caller has the permission.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    // Declare the POJO to return.
    EndpointDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      pojo = dbAccess.patchEndpoint(pPojo);
      transaction.commit();
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Delete the identified Endpoint row from the FlexDeploy data repository.
   * @param pEndpointId the primary key value identifying the row to delete, the PK target
   * attribute is EndpointDataObject#getEndpointId().
   */
  public void deleteEndpoint(Long pEndpointId)
  {
    final String methodName = "deleteEndpoint";
    LOG.logInfoEntering(methodName, new Object[]{pEndpointId});
    // Check the caller has the permission.
    checkDeleteAccess(FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EndpointDBAccess dbAccess = new EndpointDBAccess(transaction);
      dbAccess.deleteEndpoint(pEndpointId);
      transaction.commit();
    }
    // Standard exception handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done!
    LOG.logInfoExiting(methodName);
  }

  /**
   * Getting endpoints using list of (primaryKey matching)
   * primary key {@link EndpointDataObject#getEndpointId()}.
   *
   * @param pKeys                 - primary keys of endpoints
   * @return endpoint object list
   */
  public List<EndpointDataObject> getEndpointsIN(List<Long> pKeys)
  {
    final String methodName = "getEndpointsIN";
    LOG.logInfoEntering(methodName, new Object[]{pKeys});
    List<EndpointDataObject> rows = new ArrayList<>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
      EndpointDBAccess endpointDBAccess = new EndpointDBAccess(transaction);
      rows = endpointDBAccess.getEndpointsIN(pKeys);
    } catch (Exception e){
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
    return rows;
  }

  /**
   * Call out to the {@link EndPointService#uploadPublicKey(EndPoint, String, String)} method.
   *
   * @param pPojo the EndpointDataObject instance representing the Endpoint on which the public
   * key is to be installed.
   * @param pServerClearTextPassword the clear text password for the user on the remote server where
   * the public key is to be installed.
   * @param pPublicKeyFilePath the file system absolute path to the public key.
   *
   * @return {@code true} if everything went well and {@code false} if any issue occurred.
   */
  public Boolean uploadPublicKey(EndpointDataObject pPojo, String pServerClearTextPassword,
                                 String pPublicKeyFilePath)
  {
    final String methodName = "uploadPublicKey";
    LOG.logInfoEntering(methodName,
                        new Object[]{pPojo, (pServerClearTextPassword == null ? "null" : "*****"),
                                     pPublicKeyFilePath});
    // Declare the result and set it to {@code false} by default.
    Boolean uploaded = false;
    // Safe the DO and service calls in a {@code try/catch} block.
    try
    {
      // Validate the input data.
      validateUploadPublicKeyData(pPojo, pServerClearTextPassword, pPublicKeyFilePath);
      // Convert the DO POJO to a Endpoint instance.
      EndPoint endpointData = toEndpointPojo(pPojo);
      // Call the service.
      EndPointService endPointService = new EndPointService();
      endPointService.uploadPublicKey(endpointData, pServerClearTextPassword, pPublicKeyFilePath);
      // Indicate the call was performed.
      uploaded = true;
    }
    // Standard error handling.
    catch (Exception e)
    {
      handleException(e);
    }
    // Done.
    LOG.logInfoExiting(methodName, uploaded);
    return uploaded;
  }

  /**
   * Validate the input data for the public key upload.
   *
   * @param pPojo the DO instance to craft the service Endpoint instance.
   * @param pServerClearTextPassword the clear text password for the remote server.
   * @param pPublicKeyFilePath the file system absolute path to the public key.
   */
  private void validateUploadPublicKeyData(EndpointDataObject pPojo, String pServerClearTextPassword,
                                           String pPublicKeyFilePath)
  {
    final String methodName = "validateUploadPublicKeyData";
    LOG.logInfoEntering(methodName, new Object[]{pPojo, (pServerClearTextPassword == null ? "null" : "*****"),
                                                 pPublicKeyFilePath});
    // Validate the currently mandatory POJO attributes.
    if (pPojo == null)
    {
      throw new FlexDeployMissingRequiredInputException("Endpoint");
    }
    if (FlexCommonUtils.isEmpty(pPojo.getConnectionType()))
    {
      throw new FlexDeployMissingRequiredInputException("Connection type");
    }
    if (FlexCommonUtils.isEmpty(pServerClearTextPassword))
    {
      throw new FlexDeployMissingRequiredInputException("Server Password");
    }
    if (FlexCommonUtils.isEmpty(pPublicKeyFilePath))
    {
      throw new FlexDeployMissingRequiredInputException("Public Key File Path");
    }
    // Validate the connection type.
    if (!ConnectionType.SSH.name().equals(pPojo.getConnectionType()) &&
        !ConnectionType.SSH_CYGWIN.name().equals(pPojo.getConnectionType()))
    {
      throw new FlexDeployValidationException("FDML-03026", pPojo.getConnectionType());
    }
    // Validate the public key file.
    File publicKeyFile = new FlexFilePath(pPublicKeyFilePath).asFile();
    if (!publicKeyFile.exists())
    {
      throw new FlexDeployValidationException("FDML-03025", publicKeyFile);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Convert the input DO POJO into a EndPoint instance.
   *
   * @param pPojo the DO POJO to convert.
   *
   * @return a EndPoint instance crafted from the provided data.
   */
  private EndPoint toEndpointPojo(EndpointDataObject pPojo)
  {
    final String methodName = "toEndpointPojo";
    LOG.logFinestEntering(methodName, new Object[]{pPojo});
    // Prepare the endpoint.
    EndPoint endPoint = new EndPoint();
    endPoint.setBaseDirectory(pPojo.getBaseDirectory(), 
                              FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsBaseDirectoryExpr()));
    endPoint.setConnectionType(ConnectionType.valueOf(pPojo.getConnectionType()));
    endPoint.setHostAddress(pPojo.getEndpointAddress());
    endPoint.setName(pPojo.getEndpointName());
    endPoint.setDisableHostnameVerification(pPojo.getDisableHostnameVerification());
    if (pPojo.getOsType().equals("UNIX"))
    {
      endPoint.setOperatingSystemType(OperatingSystemType.UNIX);
    }
    else if (pPojo.getOsType().equals("WINDOWS"))
    {
      endPoint.setOperatingSystemType(OperatingSystemType.WINDOWS);
    }
    endPoint.setPort(new Integer(pPojo.getEndpointPort()));
    endPoint.setUserName(pPojo.getUserName());
    endPoint.setPrivateKey(pPojo.getPrivateKey());
    endPoint.setPassPhrase(pPojo.getPassphrase());
    endPoint.setEndPointId(pPojo.getEndpointId());
    if (FlexCommonUtils.isNotEmpty(pPojo.getPrivilegeEscalation()))
    {
      endPoint.setPrivilegeEscalation(PrivilegeEscalationType.valueOf(pPojo.getPrivilegeEscalation()));
    }

    endPoint.setPrivilegeEscalationSyntax(pPojo.getPrivilegeEscalationSyntax());

    LOG.logFinestExiting(methodName, endPoint);
    return endPoint;
  }

  /**
   * Migrate the privilege escalation syntax of the endpoints, unless the data load identified by
   * the file name and hash has already been tracked as complete.
   *
   * @param pFileName the data load file name.
   * @param pHash the data load hash.
   * @return {@code true} if the data load was already done.
   */
  public boolean migratePrivilegeEscalationSyntax(String pFileName, String pHash) {
    String methodName = "migratePrivilegeEscalationSyntax";
    LOG.logInfoEntering(methodName, new Object[]{pFileName, pHash});
    DataLoadTrackDBAccess dataload;
    boolean alreadyLoaded = false;
    // transaction start
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
      dataload = new DataLoadTrackDBAccess(transaction);
      alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker(pFileName, pHash);
      if (!alreadyLoaded){
        MigrateEndpointDBAccess migrateEnd = new MigrateEndpointDBAccess(transaction);
        migrateEnd.migratePrivilegeEscalationSyntax();
        transaction.commit();
      }
    }catch (Exception e){
      handleException(e);
    }
    LOG.logInfoExiting(methodName, alreadyLoaded);
    return alreadyLoaded;
  }
}
