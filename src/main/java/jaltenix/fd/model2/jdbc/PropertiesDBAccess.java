package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.PropertyValue.PropertyTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.Property;
import jaltenix.fd.model.script.PropertyValueEvaluator;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.InstancePropertyKeyDefinitionQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PropertiesDBAccess extends AbstractDBAccess {
	
	/**
	 * Class name used as the logger name.
	 */
	private static final String CLZ_NAM = PropertiesDBAccess.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
 /**
  * All queries run on the transaction handed to the superclass, which is read back through
  * getTransaction().
  */
 public PropertiesDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
  super(pFlexDeployAPITransaction);
 }
 
	/**
	 * select properties from specified environment, instance and project. 
	 * @param Long pEnvironmentId, Long pInstanceId, Long pProjectId
	 * @return A set of properties matched with the parameters from database. 
	 */

 public Properties findPropertiesBySpecificEnvironmentInstanceProject(Long pEnvironmentId, Long pInstanceId, Long pProjectId) throws SQLException {
  // Runs five scope queries against the same result, from the combination that leaves the project
  // blank to the one that matches all three ids, so narrower rows are added after broader ones.
  // Instance-only rows, with both project and environment blank, are not queried here. Cloud
  // account properties are pulled next, and project-scoped key defaults from every active workflow
  // instance of the project then fill the names that are still absent.
  String methodName = "findPropertiesBySpecificEnvironmentInstanceProject";
  LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId, pInstanceId, pProjectId });

  // The secret manager is fetched once and shared by every query, so each encrypted value that has
  // a credential id is resolved through the same object.
  CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
  Properties result = new Properties();
  PropertiesQuery q = null;
  FlexDBQueryCriteria criteria = null;

  // 1.Project = Null, Environment = Not Null;Instance = Not Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  // With the project blank, every row from this query goes to the instance map under its instance
  // code.
  criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  queryPropertiesByCriteria(q, secretManager, result);

  // 2.Project = Not Null, Environment = Null;Instance = Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  // Rows from here on carry a project id, so queryPropertiesByCriteria adds them to the project
  // map rather than to the instance map, even when an instance id also matches.
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);

  // 3.Project = Not Null, Environment = Not Null;Instance = Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  criteria.andIsBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);

  // 4.Project = Not Null, Environment = Null; Instance = Not Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  queryPropertiesByCriteria(q, secretManager, result);

  // 5.Project = Not Null, Environment = Not Null; Instance = Not Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  queryPropertiesByCriteria(q, secretManager, result);

  // Must follow the scope queries, because it looks for cloud account names among the instance
  // properties loaded so far.
  queryPropertiesForCloudAccounts(secretManager, result);

  // Runs last so that defaults only fill project-scoped names that no stored row supplied.
  populateMissingProjectScopedProperties(pProjectId, result);

  LOG.logFinerExiting(methodName);
  return result;
 }

 /**
  * select properties from project. 
  * @param pProjectId
  * @return A set of properties matched with the parameters from database. 
  */
 public Properties findProjectScopedProperties(Long pProjectId) throws SQLException {
  // Reads only rows that have a project id and leave both environment and instance blank. Key
  // defaults from the project's active workflow instances then fill the remaining project-scoped
  // names. No cloud account lookup is done.
  String methodName = "findProjectScopedProperties";
  LOG.logFinerEntering(methodName, new Object[] { pProjectId });
  CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
  Properties result = new Properties();
  PropertiesQuery q = new PropertiesQuery();
  FlexDBQueryCriteria criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andIsBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  populateMissingProjectScopedProperties(pProjectId, result);
  LOG.logFinerExiting(methodName);
  return result;
 }

 /**
  * Finds the project's workflow rows flagged Y. For each row whose instance flag is also Y, it
  * applies that instance's project-scoped key defaults. Instances are processed in the order the
  * rows come back, and each pass checks the result as it stands after the earlier passes.
  */
 private void populateMissingProjectScopedProperties(Long pProjectId, Properties result) throws SQLException {
  String methodName = "populateMissingProjectScopedProperties";
  LOG.logFinerEntering(methodName, new Object[] { pProjectId, result });

  ProjectWorkflowDetailsQuery q = new ProjectWorkflowDetailsQuery();
  FlexDBQueryCriteria criteria = q.createQueryCriteria();
  criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");
  List<ProjectWorkflowDetailsQueryResultRow> rows = q.selectAll(getTransaction(), -1);
  Long instanceId;
  for (ProjectWorkflowDetailsQueryResultRow r : rows) {
   if ("Y".equals(r.getIsInstActive())) {
    instanceId = r.getInstanceId();
    LOG.logFine(methodName, "Add missing properties for instance {0}", new Object[] { instanceId });
    populateMissingProjectScopedPropertiesByInstance(result, instanceId);
   }
  }
  LOG.logFinerExiting(methodName);
 }

 /**
  * Adds a default value for each key whose definition scope is PROJECT and whose name is not yet
  * in the project map; keys of other scopes are ignored here. Encrypted defaults are decrypted,
  * expression defaults stay raw strings for later evaluation, and other defaults are parsed to
  * their declared type.
  */
 private void populateMissingProjectScopedPropertiesByInstance(Properties result, Long pInstanceId) throws SQLException {
  String methodName = "populateMissingProjectScopedProperties";
  LOG.logFinerEntering(methodName, new Object[] { result, pInstanceId });

  List<InstancePropertyKeyDefinitionQueryResultRow> rows = findAllPropertyKeyDefinitionsForInstance(pInstanceId);

  for (InstancePropertyKeyDefinitionQueryResultRow row : rows) {
   if (row.getPropertyScope().equals("PROJECT")) {
    String keyName = row.getPropertyKeyName();
    if (!result.getPropertyMap().containsKey(keyName)) {
     String value = row.getDefaultValue();
     // A flag counts as true only when it equals Y; any other value counts as false.
     Boolean isDefaultExpression = row.getIsDefaultExpression().equals("Y");
     Boolean isEncrypted = row.getIsEncrypted().equals("Y");
     PropertyTypeEnum type = convertDBTypeToPropertyType(row.getPropertyKeyDatatype());
     if (isEncrypted) {
      PropertyEncryption decrypt = new PropertyEncryption();
      value = decrypt.decrypt(value);
     }
     Object typedValue = null;
     if (isDefaultExpression) {
      typedValue = value;
     } else {
      typedValue = convertPropertyValue(type, value, keyName);
     }
     // Encrypted values are masked before logging, so the decrypted default never reaches the log.
     String printedValue = "" + typedValue;
     if (isEncrypted)
      printedValue = "*****";
     LOG.logInfo(methodName, "Defaulting project scoped key {0} with value {1}, Expression {2}", new Object[] { keyName, printedValue, isDefaultExpression });
     result.addProperty(keyName, typedValue, type, isEncrypted, isDefaultExpression);
    }
   }
  }
  LOG.logFinerExiting(methodName);
 }

 /**
  * Finds properties by instance code. 
  * @param String pInstanceCode 
  * @return A set of properties matched with the parameters from database. 
  */

 public Properties findPropertiesByInstanceCode(String pInstanceCode) throws SQLException {
  // Works like findPropertiesByInstance but matches on the instance code column. Rows with a
  // project or an environment are excluded, so everything lands in the instance map.
  String methodName = "findPropertiesByInstanceCode";
  LOG.logFinerEntering("findPropertiesByInstanceCode", new Object[] { pInstanceCode });
  Properties result = new Properties();
  CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
  PropertiesQuery q = new PropertiesQuery();
  FlexDBQueryCriteria criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.INSTANCECODE_INDEX, pInstanceCode);
  criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  // Cloud accounts named in those instance properties contribute their own instance-level rows,
  // under their own codes.
  queryPropertiesForCloudAccounts(secretManager, result);
  LOG.logFinerExiting("findPropertiesByInstanceCode");
  return result;
 }

 /**
  * Find properties by instance ID. 
  * @param Long pInstanceId 
  * @return A set of properties matched with the parameters from database. 
  */

 public Properties findPropertiesByInstance(Long pInstanceId) throws SQLException {
  String methodName = "findPropertiesByInstance";
  LOG.logFinerEntering(methodName, new Object[] { "Instance id: " + pInstanceId });
  Properties result = new Properties();
  CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
  PropertiesQuery q = new PropertiesQuery();
  FlexDBQueryCriteria criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  queryPropertiesForCloudAccounts(secretManager, result);
  LOG.logFinerExiting(methodName);
  return result;

 }

 /**
  * Collects the value of every key listed in FlexDeployModelConstants.CLOUD_ACCOUNT_KEYS from each
  * instance map already in the result, and treats each value as an instance code. One IN query
  * then loads the instance-level rows of all those codes into the same result. Accounts named only
  * by properties that this query adds are not followed, because the scan finishes before the query
  * runs.
  */
 private void queryPropertiesForCloudAccounts(CredentialSecretManager pSecretManager, Properties pProperties) throws SQLException {
  List<String> foundAccounts = new ArrayList<String>();

  for (Entry<String, Map<String, PropertyValue>> instanceProps : pProperties.getInstancePropertyMap().entrySet()) {
   Map<String, PropertyValue> properties = instanceProps.getValue();
   for (String cloudAccount : FlexDeployModelConstants.CLOUD_ACCOUNT_KEYS) {
    PropertyValue caName = properties.get(cloudAccount);
    if (caName != null) {
     // Values are cast to String. An account named by two instances appears twice in the list,
     // which the IN condition tolerates.
     foundAccounts.add((String) caName.getValue());
    }
   }
  }

  // When no accounts are found the query is skipped entirely, so no IN condition is built from an
  // empty list.
  if (foundAccounts.size() > 0) {

   PropertiesQuery q = new PropertiesQuery();
   FlexDBQueryCriteria criteria = q.createQueryCriteria();
   criteria.andIN(PropertiesQueryResultRow.INSTANCECODE_INDEX, foundAccounts.toArray());
   criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
   criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
   queryPropertiesByCriteria(q, pSecretManager, pProperties);
  }
 }

 /**
  * select properties from specified environment, instance and project. 
  * @param Long pEnvironmentId, Long pInstanceId, Long pProjectId
  * @return A set of properties matched with the parameters from database. 
  */
 public Properties findPropertiesByEnvironmentInstanceProject(long pEnvironmentId, long pInstanceId, long pProjectId) throws SQLException {
  // Unlike the specific variant, the first two queries place no condition on the instance, so
  // instance-level rows of every instance are loaded, both global ones and those for this
  // environment. Six scope queries run from broadest to narrowest. Defaults then come from every
  // active key definition of this instance rather than from the project's workflow instances, and
  // no cloud account lookup is made.
  String methodName = "findPropertiesByEnvironmentInstanceProject";
  Properties result = new Properties();
  PropertiesQuery q = null;
  FlexDBQueryCriteria criteria = null;

  // The ids are primitives, so null cannot be passed. The instance must be found in InstanceCache,
  // because its code is read on the next line.
  InstanceDetails instance = InstanceCache.singleton().getInstance(pInstanceId);
  CredentialSecretManager secretManager = CredentialSecretManager.getInstance();
  // Recording the execution instance code changes error handling in queryPropertiesByCriteria. A
  // failed secret lookup throws only for rows of this instance code; failures for other instances
  // are logged and leave the value null.
  secretManager.setExecutionInstanceCode(instance.getCode());
  // 1.Project = Null, Environment = Null;Instance = any
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  // 2.Project = Null, Environment = Not Null;Instance = any
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  // 3.Project = Not Null, Environment =Null;Instance = Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  criteria.andIsBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  // 4.Project = Not Null, Environment = Not Null;Instance = Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  criteria.andIsBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
  queryPropertiesByCriteria(q, secretManager, result);
  // 5.Project = Not Null, Environment = Null;Instance = Not Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  queryPropertiesByCriteria(q, secretManager, result);
  // 6.Project = Not Null, Environment = Not Null;Instance = Not Null
  q = new PropertiesQuery();
  criteria = q.createQueryCriteria();
  criteria.andEqual(PropertiesQueryResultRow.PROJECTID_INDEX, pProjectId);
  criteria.andEqual(PropertiesQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
  criteria.andEqual(PropertiesQueryResultRow.INSTANCEID_INDEX, pInstanceId);
  queryPropertiesByCriteria(q, secretManager, result);

  LOG.logFine(methodName, "Find Active and Project Scoped Property Key Definitions for Instance id {0}.", new Object[] { pInstanceId });
  // These definitions drive defaulting for both scopes below, whereas
  // populateMissingProjectScopedPropertiesByInstance handles only PROJECT scope.
  List<InstancePropertyKeyDefinitionQueryResultRow> rows = findAllPropertyKeyDefinitionsForInstance(pInstanceId);

  for (InstancePropertyKeyDefinitionQueryResultRow instPropertyKeyDefRow : rows) {
   String keyName = instPropertyKeyDefRow.getPropertyKeyName();
   String value = instPropertyKeyDefRow.getDefaultValue();
   Boolean isDefaultExpression = instPropertyKeyDefRow.getIsDefaultExpression().equals("Y");
   Boolean isEncrypted = instPropertyKeyDefRow.getIsEncrypted().equals("Y");
   PropertyTypeEnum type = convertDBTypeToPropertyType(instPropertyKeyDefRow.getPropertyKeyDatatype());

   // Defaults for encrypted keys are decrypted with PropertyEncryption, while stored encrypted
   // values are fetched through their credential id instead.
   if (isEncrypted) {
    PropertyEncryption decrypt = new PropertyEncryption();
    value = decrypt.decrypt(value);
   }
   Object typedValue = null;
   if (isDefaultExpression) {
    typedValue = value;
   } else {
    typedValue = convertPropertyValue(type, value, keyName);
   }
   // The value is computed and masked before the scope check, so both branches log the same text.
   String printedValue = "" + typedValue;
   if (isEncrypted)
    printedValue = "*****";

   // Project-scoped defaults fill the project map only when no stored row supplied the name.
   if (instPropertyKeyDefRow.getPropertyScope().equals("PROJECT")) {
    if (!result.getPropertyMap().containsKey(keyName)) {
     LOG.logFinest(methodName, "Defaulting project scoped key {0} with value {1}, Expression {2}", new Object[] { keyName, printedValue, isDefaultExpression });
     result.addProperty(keyName, typedValue, type, isEncrypted, isDefaultExpression);
    }
   } else {
    // Keys of other scopes default into this instance's map only if a stored row already created
    // that map. If the queries returned nothing for this instance code, no instance defaults are
    // added.
    Map<String, PropertyValue> propValueMap = result.getInstancePropertyMap().get(instance.getCode());
    if (propValueMap != null && !propValueMap.containsKey(keyName)) {
     LOG.logFinest(methodName, "Defaulting Environment Instance scoped key {0} with value {1}, Expression {2}", new Object[] { keyName, printedValue, isDefaultExpression });
     result.addInstanceProperty(instance.getCode(), keyName, typedValue, type, isEncrypted, isDefaultExpression);
    }
   }
  }

  return result;
 }

 /**
  * Finds all property key definitions for given instance.
  *   
  * @param instanceID
  * @return List of Property Key Definitions
  * @throws SQLException
  */
 private List<InstancePropertyKeyDefinitionQueryResultRow> findAllPropertyKeyDefinitionsForInstance(Long instanceID) throws SQLException {
  // Returns only definitions whose property set and whose key definition are both flagged Y. The
  // list can be empty, in which case callers add no defaults.
  final String methodName = "findAllPropertyKeyDefinitionsForInstance";

  LOG.logFinerEntering(methodName, new Object[] { instanceID });

  InstancePropertyKeyDefinitionQuery q = new InstancePropertyKeyDefinitionQuery();
  FlexDBQueryCriteria criteria = q.createQueryCriteria();
  criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.INSTANCEID_INDEX, instanceID);
  criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYSETISACTIVE_INDEX, "Y");
  criteria.andEqual(InstancePropertyKeyDefinitionQueryResultRow.PROPERTYKEYDEFISACTIVE_INDEX, "Y");

  List<InstancePropertyKeyDefinitionQueryResultRow> rows = q.selectAll(getTransaction(), -1);
  LOG.logFinerExiting(methodName, rows);
  return rows;
 }

 /**
  * Runs the query, then builds a typed value for each distinct property key id. The value goes to
  * the project map when the row has a project id, and otherwise to the instance map under the
  * row's instance code. Rows are keyed by property key id, so iteration follows HashMap order
  * rather than database order.
  */
 private void queryPropertiesByCriteria(PropertiesQuery q, CredentialSecretManager pSecretManager, Properties pProperties) throws SQLException {
  final String methodName = "queryPropertiesByCriteria";

  Map<Long, MapValueObject> keyValuesFromDatabase = executePropertiesQuery(q);
  Iterator<Long> allKeys = keyValuesFromDatabase.keySet().iterator();

  while (allKeys.hasNext()) {
   Long key = allKeys.next();
   Object typedValue = null;
   MapValueObject valueObject = keyValuesFromDatabase.get(key);
   // noValue looks at the value after executePropertiesQuery has already substituted any non-empty
   // default.
   boolean noValue = FlexCommonUtils.isEmpty(valueObject.getValue());

   // An unencrypted key with neither a value nor a default is still added, with null as its value;
   // Boolean keys are the exception and become FALSE.
   if (valueObject.isEncrypted() == false && noValue) {
    LOG.logFinest(methodName, "No value found for Key {0} and Instance {1}", new Object[] { valueObject.getPropertyName(), valueObject.getInstanceCode() });
    // we still want to set boolean to False if no value and no default
    if (valueObject.getPropertyType().equals(PropertyTypeEnum.Boolean)) {
     typedValue = Boolean.FALSE;
    }
   } else {
    // Encrypted keys ignore the stored value text and resolve through the credential id. With no
    // credential id the value stays null.
    Long credentialId = valueObject.getCredentialId();
    if (valueObject.isEncrypted()) {
     if (credentialId != null) {
      try {
       typedValue = pSecretManager.getSecret(credentialId);
      } catch (FlexCheckedException e) {

       LOG.logSevere(methodName, "Error retrieving credential with Id {0}. {1}", new Object[] { credentialId, e.getMessage() });
       // Rethrows when no execution instance is set or when the failing row belongs to that
       // instance. Otherwise the error is only logged and the property is added with a null value,
       // so properties of other instances do not fail the load.
       if (FlexCommonUtils.isEmpty(pSecretManager.getExecutionInstanceCode()) || pSecretManager.getExecutionInstanceCode().equals(valueObject.getInstanceCode())) {
        throw new FlexDeployAPIException("FDML-30009", e.getMessage());
       }
      }
     }
    } else if (valueObject.isExpression()) {
     // Expressions are kept as raw strings for PropertyValueEvaluator to resolve later.
     typedValue = valueObject.getValue();
    }
    else {
     // Example: type Integer with value "8080" becomes Integer 8080, while value "abc" throws
     // FlexDeployAPIException naming the property.
     typedValue = convertPropertyValue(valueObject.getPropertyType(), valueObject.getValue(), valueObject.getPropertyName());
    }
   }

   if (valueObject.getProjectId() != null) {
    LOG.logFinest(methodName, "Adding property {0} to result as project property.", new Object[] { valueObject.getPropertyName() });
    pProperties.addProperty(valueObject.getPropertyName(), typedValue, valueObject.getPropertyType(), valueObject.isEncrypted(), valueObject.isExpression());
   } else {
    LOG.logFinest(methodName, "Adding property {0} to result as instance property.", new Object[] { valueObject.getPropertyName() });
    pProperties.addInstanceProperty(valueObject.getInstanceCode(), valueObject.getPropertyName(), typedValue, valueObject.getPropertyType(), valueObject.isEncrypted(),
      valueObject.isExpression());
   }
  }
 }

 /**
  * Converts each row into a MapValueObject keyed by property key id; if two rows share a key id,
  * the later row replaces the earlier one. Encrypted keys keep their value and are never
  * expressions. Otherwise an empty value takes the key's default together with that default's
  * expression flag, and an empty default leaves the value null.
  */
 private Map<Long, MapValueObject> executePropertiesQuery(PropertiesQuery q) throws SQLException {
  List<PropertiesQueryExtResultRow> rows = q.selectAll(getTransaction(), -1);

  Map<Long, MapValueObject> keyValuesFromDatabase = new HashMap<Long, MapValueObject>();

  for (PropertiesQueryExtResultRow row : rows) {
   String typeFromRow = row.getPropertyKeyDatatype();
   String value = row.getPropertyValue();
   Long key = row.getKeyPropertyKeyId();
   boolean isEncrypted = row.getDefIsEncrypted().equals("Y");
   Long credentialId = row.getCredentialId();
   boolean isExpression = row.getIsExpression().equals("Y");
   // Example: an unencrypted Integer row with an empty value, default "30" and default-expression
   // flag N yields value "30" with isExpression false, and is later parsed to 30.
   if (isEncrypted) {
    isExpression = false;
   } else if (FlexCommonUtils.isEmpty(value)) {
    boolean isDefaultExpression = row.getIsDefaultExpression().equals("Y");
    String defaultValue = row.getDefaultValue();
    if (FlexCommonUtils.isEmpty(defaultValue)) {
     value = null;
    } else {
     value = defaultValue;
     // The row's own expression flag is replaced, because the text now comes from the default.
     isExpression = isDefaultExpression;
    }

   }

   PropertyTypeEnum dataType = convertDBTypeToPropertyType(typeFromRow);
   String instanceCode = row.getInstanceCode();
   String propertyName = row.getPropertyKeyName();
   keyValuesFromDatabase.put(key, new MapValueObject(value, instanceCode, propertyName, dataType, isEncrypted, credentialId, isExpression, row.getProjectId()));
  }
  return keyValuesFromDatabase;
 }

 /**
  * Matching ignores case, so "STRING" maps to String. Every other text, including "Integer" and
  * unknown names, maps to Integer. A null type throws NullPointerException, because
  * equalsIgnoreCase is called on it.
  */
 private PropertyTypeEnum convertDBTypeToPropertyType(String pTypeFromDB) {
  PropertyTypeEnum dataType = null;
  if (pTypeFromDB.equalsIgnoreCase("String"))
   dataType = PropertyTypeEnum.String;
  else if (pTypeFromDB.equalsIgnoreCase("Double"))
   dataType = PropertyTypeEnum.Double;
  else if (pTypeFromDB.equalsIgnoreCase("Boolean"))
   dataType = PropertyTypeEnum.Boolean;
  else if (pTypeFromDB.equalsIgnoreCase("Long"))
   dataType = PropertyTypeEnum.Long;
  else
   dataType = PropertyTypeEnum.Integer;
  return dataType;
 }

 /**
  * Empty or null text returns null without error. Boolean.parseBoolean never throws and gives true
  * only for "true" in any case, so "yes" becomes false. The numeric parses throw on bad text or on
  * overflow, for instance "3000000000" for an Integer key, and that is rethrown as
  * FlexDeployAPIException carrying the property name.
  */
 private Object convertPropertyValue(PropertyTypeEnum pType, String pValue, String pPropertyName) {
  String methodName = "convertPropertyValue";
  Object typedValue = null;
  if (FlexCommonUtils.isNotEmpty(pValue)) {
   try {
    if (pType.equals(PropertyTypeEnum.String))
     typedValue = pValue;
    else if (pType.equals(PropertyTypeEnum.Boolean))
     typedValue = Boolean.parseBoolean(pValue);
    else if (pType.equals(PropertyTypeEnum.Double))
     typedValue = Double.parseDouble(pValue);
    else if (pType.equals(PropertyTypeEnum.Long))
     typedValue = Long.parseLong(pValue);
    else
     typedValue = Integer.parseInt(pValue);
   } catch (Exception ex) {
    throw new FlexDeployAPIException(ex, "FDML-07001", pPropertyName);
   }
  } else {
   LOG.logFinest(methodName, "No value for {0}", new Object[] { pPropertyName });
  }
  return typedValue;
 }

 /**
  * Saves the properties if required in database. 
  * @param Property pProperty 
  */

 public void updatePropertyValue(Property pProperty) throws SQLException {
  // Looks the key row up by the property's key id and sets its value to the toString text of the
  // property value, so the property value must be non-null.
  PropertyKeyDBRow keyRow = PropertyKeyDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProperty.getPropertyKeyId());
  keyRow.setPropertyValue(pProperty.getValue().toString());
 }

 /**
  * Helper method to create MAP from Properties pojo containing all
  * defaulted values from database.
  * 
  * @return
  */

 private Map<String, Serializable> toPropertiesMap(Properties pProperties) {
  // Flattens all instance maps, and then the project map, into one map keyed by property name
  // only, dropping instance codes. Project values are written last, so a project property replaces
  // an instance property of the same name; between instances, the one iterated last wins. Values
  // must be Serializable, and null values are kept as null entries.
  String methodName = "toPropertiesMap";

  LOG.logFinerEntering(methodName);

  Map<String, Serializable> result = new HashMap<String, Serializable>();

  Map<String, Map<String, PropertyValue>> instancePropertiesMap = pProperties.getInstancePropertyMap();
  Set<Map.Entry<String, Map<String, PropertyValue>>> set = instancePropertiesMap.entrySet();
  for (Map.Entry<String, Map<String, PropertyValue>> instancePropertiesMapEnty : set) {
   Map<String, PropertyValue> currentMap = instancePropertiesMapEnty.getValue();
   Iterator<String> propertyIter = currentMap.keySet().iterator();
   while (propertyIter.hasNext()) {
    String key = propertyIter.next();
    PropertyValue pv = currentMap.get(key);
    LOG.logFinest(methodName, "Adding property with key{0} and value {1}", new Object[] { key, pv });
    result.put(key, (Serializable) pv.getValue());
   }
  }

  Map<String, PropertyValue> map = pProperties.getPropertyMap();
  Iterator<String> propertyIter = map.keySet().iterator();
  while (propertyIter.hasNext()) {
   String key = propertyIter.next();
   PropertyValue pv = map.get(key);
   LOG.logFinest(methodName, "Adding property with key {0} and value {1}", new Object[] { key, pv });
   result.put(key, (Serializable) pv.getValue());
  }

  LOG.logFinerExiting(methodName);
  return result;
 }

 /**
  * Gets the project scoped property map with expressions evaluated against
  * the project's build environment and instance.
  * 
  * @param pProjectId
  * @return
  * @throws SQLException
  */
 public Map<String, Serializable> getProjectScopedProperties(Long pProjectId) throws SQLException {

  String methodName = "getProjectScopedProperties";

  LOG.logFinerEntering(methodName, new Object[] { pProjectId });

  // The project row supplies the project name and a folder id, and the folder's name from
  // FolderPathCache is passed to evaluation as the application name.
  ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
  ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);

  String projectName = projectDBRow.getProjectName();
  String applicationName = FolderPathCache.singleton().getFolderName(projectDBRow.getFolderId());

  Properties projectProperties = findProjectScopedProperties(pProjectId);

  //DEFAULTS
  String environmentCode = "BLD";
  // These placeholders form the evaluation context when no build environment is found. Version,
  // branch and the attributes always stay at these placeholders in this method.
  String buildInstanceCode = "DUMMY";
  String projectVersion = "1.0.0";
  String branchName = "main";
  String attribute1 = "attribute1";
  String attribute2 = "attribute2";
  String attribute3 = "attribute3";
  //Overrides

  //  	list of environments
  ProjectBuildEnvironmentsLOVQuery q = new ProjectBuildEnvironmentsLOVQuery();
  q.setBindProjectId(pProjectId);

  // Only the first build environment row is used. Its environment code replaces the default, and
  // its instance code does too when InstanceCache knows the instance.
  List<ProjectBuildEnvironmentsLOVQueryResultRow> rows = q.selectAll(getTransaction(), 1);
  ProjectBuildEnvironmentsLOVQueryResultRow row = null;
  if (rows.size() > 0) {
   row = rows.get(0);
   environmentCode = row.getEnvironmentCode();
   Instance inst = InstanceCache.singleton().getInstanceById(row.getInstanceId());
   if (inst != null) {
    buildInstanceCode = inst.getCode();
   }
  }
  PropertyValueEvaluator eval = new PropertyValueEvaluator();
  // Expressions in the project properties are resolved against this context before flattening, so
  // the returned map holds evaluated values.
  projectProperties = eval.evaluatePropertyExpressions(projectProperties, environmentCode, buildInstanceCode, projectName, applicationName, projectVersion, branchName, attribute1,
    attribute2, attribute3);
  Map<String, Serializable> projectPropertiesMap = toPropertiesMap(projectProperties);
  LOG.logFinerExiting(methodName);
  return projectPropertiesMap;
 }

 /**
  * Gets the property map with environment and instance-specific properties to
  * be defaulted to their values.
  * 
  * @param pEnvironmentId
  * @param pInstanceId
  * @param pProjectId
  * @return
  * @throws SQLException
  */
 public Map<String, Serializable> getPropertiesByEnvironmentInstanceProject(Long pEnvironmentId, Long pInstanceId, Long pProjectId) throws SQLException {

  String methodName = "getPropertiesByEnvironmentInstanceProject";

  LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId, pInstanceId, pProjectId });

  // Defaulting ONLY happens when we run the properties query below
  Properties properties = findPropertiesBySpecificEnvironmentInstanceProject(pEnvironmentId, pInstanceId, pProjectId);

  // Unlike getProjectScopedProperties, the environment and instance come from the arguments. Both
  // caches must know the ids, because getCode is called directly on the objects they return.
  ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
  ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);

  String projectName = projectDBRow.getProjectName();
  String applicationName = FolderPathCache.singleton().getFolderName(projectDBRow.getFolderId());

  PropertyValueEvaluator eval = new PropertyValueEvaluator();
  String instanceCode = InstanceCache.singleton().getInstanceById(pInstanceId).getCode();
  String environmentCode = EnvironmentCache.singleton().getEnvironmentByID(pEnvironmentId).getCode();

  // Version, branch and the three attributes are fixed at "1.0.0", "main" and empty strings.
  properties = eval.evaluatePropertyExpressions(properties, environmentCode, instanceCode, projectName, applicationName, "1.0.0", "main", "", "", "");

  Map<String, Serializable> map = toPropertiesMap(properties);
  LOG.logFinerExiting(methodName);
  return map;

 }

 /**
  * Get instance scoped properties by instance id
  *  
  * @param pInstanceId
  * @return
  * @throws SQLException
  */
 public Map<String, Serializable> getInstanceProperties(Long pInstanceId) throws SQLException {
  // Merges every instance map in the result into one map keyed by property name. That result holds
  // the instance's own rows and those of any cloud accounts it names, so a name present under more
  // than one instance code keeps whichever value is visited last. Project properties are not
  // included, and expressions are returned unevaluated.
  String methodName = "getInstanceProperties";

  LOG.logFinerEntering(methodName, new Object[] { pInstanceId });
  Map<String, Serializable> properties = new HashMap<String, Serializable>();

  Properties props = findPropertiesByInstance(pInstanceId);
  Map<String, Map<String, PropertyValue>> propertiesMap = props.getInstancePropertyMap();
  Iterator<Map<String, PropertyValue>> iter = propertiesMap.values().iterator();

  while (iter.hasNext()) {
   Map<String, PropertyValue> instanceProperties = iter.next();
   Iterator<String> it = instanceProperties.keySet().iterator();

   while (it.hasNext()) {
    String key = it.next();
    Serializable value = (Serializable) instanceProperties.get(key).getValue();
    properties.put(key, value);
   }
  }

  LOG.logFinerExiting(methodName);

  return properties;

 }

 /**
  * Get instance properties by instance code
  * 
  * @param pInstanceCode
  * @return
  * @throws SQLException
  */
 public Map<String, Serializable> getInstanceProperties(String pInstanceCode) throws SQLException {
  // Uses the same flattening as the id overload, driven by instance code instead.
  String methodName = "getInstanceProperties";

  LOG.logFinerEntering(methodName, new Object[] { pInstanceCode });
  Map<String, Serializable> properties = new HashMap<String, Serializable>();
  Properties result = findPropertiesByInstanceCode(pInstanceCode);
  if (result != null) {
   Map<String, Map<String, PropertyValue>> instProperties = result.getInstancePropertyMap();
   Iterator<Map<String, PropertyValue>> iter = instProperties.values().iterator();

   while (iter.hasNext()) {
    Map<String, PropertyValue> instanceProperties = iter.next();
    Iterator<String> it = instanceProperties.keySet().iterator();

    while (it.hasNext()) {
     String key = it.next();
     Serializable value = (Serializable) instanceProperties.get(key).getValue();
     properties.put(key, value);
    }
   }
  }

  LOG.logFinerExiting(methodName);

  return properties;

 }

 /**
  * Reads one page of property key rows and passes each row's value back through its setter. The
  * collected rows go to batchUpdate with 500 as the batch argument, and an empty page skips the
  * update. The same page response is returned, so the caller can request the next page.
  */
 public PaginatedResponse<PropertyKeyDBRow> migratePropertyValues(FlexPageInput pInput) throws SQLException {
  String methodName = "migratePropertyValues";

  LOG.logFinerEntering(methodName, new Object[] { pInput });
  List<PropertyKeyDBRow> allRows = new ArrayList<PropertyKeyDBRow>();

  PaginatedResponse<PropertyKeyDBRow> response = PropertyKeyDBRow.getTableDef().selectAll2(getTransaction(), null, null, pInput);

  for (PropertyKeyDBRow row : response.getItems()) {
   String value = row.getPropertyValue();
   row.setPropertyValue(value);
   allRows.add(row);
  }

  if (allRows.size() > 0) {
   batchUpdate(allRows, 500);
  }
  LOG.logFinerExiting(methodName, response);

  return response;

 }

}
