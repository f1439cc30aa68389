/*
 * Runs the Groovy scripts attached to a work item's field definitions and records their effects on
 * each field's definition and data. evaluateWorkItemFieldData first builds one shared form map
 * (title, description, status names, type, assignee, tags and every field value) and a
 * current-user snapshot. It then runs definition scripts, which can change values and flags, and
 * afterwards list-data and validation scripts for fields in active groups. Compiled scripts and
 * property key group rows are cached in instance maps, so one instance reuses them across calls.
 * Script failures either raise a FlexDeployAPIException or, when failures are ignored, mark the
 * field invalid with a message.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.WorkItemFieldBaseScript;
import jaltenix.fd.model.script.WorkItemFieldDefinitionScript;
import jaltenix.fd.model.script.WorkItemFieldListDataScript;
import jaltenix.fd.model.script.WorkItemFieldValidatorScript;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemStatusDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyGroupDBRow;
import jaltenix.fd.model2.pojo.FieldDefinitionDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.fd.model2.pojo.common.CurrentUser;
import jaltenix.fd.model2.pojo.common.ListValueDataObject;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FlxWorkItemFieldScriptDBAccess
  extends AbstractDBAccess
{
  
  private static final String CLZ_NAM = FlxWorkItemFieldScriptDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Compiled scripts keyed by property definition id plus script type, e.g. "42_Definition";
   * filled lazily by getCachedCompiledScript and never cleared, so a script's code is parsed only
   * once per instance.
   */
  private Map<String, Script> mFieldScripts = new HashMap<>();
  /**
   * Property key group rows keyed by group key, loaded once by ensureGroupRows and used for group
   * names and the group active flag.
   */
  private Map<String, PropertyKeyGroupDBRow> mGroupRows = new HashMap<>();
  
  /**
   * These helper objects are created once per instance and handed to every script by
   * setUpGroovyEnvironment, so all scripts evaluated here share the same instances.
   */
  private TopologyFunctions mTopologyFunctions = new TopologyFunctions();
  private RestFunctions mRestFunctions = new RestFunctions();
  private EmailFunctions mEmailFunctions = new EmailFunctions();
  private FlexDeploy2Functions mFlexDeploy2Functions = new FlexDeploy2Functions();
  
  
  public FlxWorkItemFieldScriptDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }
  
  /**
   * The constant name is part of the script cache key, which lets one property definition hold a
   * definition, a list-data and a validation script at the same time without them overwriting each
   * other.
   */
  private enum ScriptType {
    Definition,
    ListData,
    Validation;
  }
  
  /**
   * Evaluate the fields's scripts on the form field
   * 
   * @throws SQLException
   */
  public List<FlxWorkItemFieldDataDataObject> evaluateWorkItemFieldData(FlxWorkItemDataObject pWorkItem, List<FlxWorkItemFieldDataDataObject> pAllFieldsSorted, FlxWorkItemFieldDataDataObject pChangedFieldData, boolean pIgnoreScriptFailure)
    throws SQLException
  {
    final String methodName = "evaluateWorkItemFieldData";
    LOG.logFinerEntering(methodName, new Object[] { pWorkItem });
    
    // The form is built before any script runs; the same map instance is passed to every script,
    // and definition results are written back into it so later scripts see the updated values.
    Map<String, Serializable> form = populateForm(pWorkItem, pAllFieldsSorted, pChangedFieldData);
    CurrentUser currentUser = populateCurrentUser();
    // Caps the outer loop only while cIndex is not positive; the break further down ends it in the
    // other cases.
    int maxIteration = 10;
    int iteration = 0;
    // Holds the index of the last field whose value a definition script changed in the latest
    // pass; -1 means no change has been seen yet.
    int cIndex = -1;

    // Group rows must be loaded before the list-data and validation loop, which reads mGroupRows
    // directly without calling ensureGroupRows.
    ensureGroupRows();
    
    do {
      int oldCIndex = cIndex;
      
      // On the first pass every field is visited; on later passes the loop condition is already
      // tested at index 0, so the pass proceeds only while cIndex is 0 or below.
      for (int i = 0; i < pAllFieldsSorted.size() && (iteration == 0 || i >= cIndex); i++) {
        FlxWorkItemFieldDataDataObject fieldDataDataObject = pAllFieldsSorted.get(i);
        
        boolean isChange = false;
        
        // The field the user just changed keeps its entered value: its definition script still
        // runs for flags, limits and length, but with pAdjustValue false its result is not written
        // back and it never counts as a change.
        if ((pChangedFieldData != null) && 
          (pChangedFieldData.getPropertyDefinitionId().equals(fieldDataDataObject.getPropertyDefinitionId())))
        {
          evaluateDefinitionScript(form, currentUser, fieldDataDataObject, false, pIgnoreScriptFailure); } else {
          isChange = evaluateDefinitionScript(form, currentUser, fieldDataDataObject, true, pIgnoreScriptFailure);
        }
        if (isChange) {
          cIndex = i;
        }
      }
      
      iteration++;
      // Ends the loop when a pass leaves cIndex as it was. Example with three fields where only
      // index 1 changes: pass one sets cIndex to 1, oldCIndex -1 differs so it continues; pass two
      // stops at i = 0 because 0 < 1, cIndex stays 1, and this break fires.
      if (oldCIndex == cIndex) {
        break;
      }
      // When a later pass moved cIndex away from an earlier change index, cIndex is pushed to the
      // list size, so the next pass visits no field, leaves cIndex unchanged and reaches the
      // break.
      if ((oldCIndex != -1) && (oldCIndex != cIndex)) {
        cIndex = pAllFieldsSorted.size();
      }
    } while ((cIndex > 0) || (iteration < maxIteration));
    
    // Now that all fields have been definition script evaluated we can do the
    // listdata and validation script calls.
    for (FlxWorkItemFieldDataDataObject fieldDataDataObject : pAllFieldsSorted) {
      // Only fields whose definition is active and whose property key group row has IsActive "Y"
      // (any case) get list-data and validation scripts; this runs after all definition scripts so
      // they see final values and flags.
      if ( (fieldDataDataObject.getFieldDefinition().getIsActive()) &&
           ("Y".equalsIgnoreCase( mGroupRows.get( fieldDataDataObject.getFieldDefinition().getGroupKey()).getIsActive() )) )
      {
        evaluateListDataScript(form, currentUser, fieldDataDataObject, pIgnoreScriptFailure);
        evaluateValidationScript(form, currentUser, fieldDataDataObject, pIgnoreScriptFailure);  
      }  
    } // end for loop through the data objects
    
    LOG.logFineExiting(methodName);
    return pAllFieldsSorted;
  }
  
  /*
   * Evaluate the definition script operations on the field definition.
   */
  private boolean evaluateDefinitionScript(Map<String, Serializable> pForm, CurrentUser pCurrentUser, FlxWorkItemFieldDataDataObject pFieldDataDataObject, boolean pAdjustValue, boolean pIgnoreScriptFailure)
    throws SQLException
  {
    final String methodName = "evaluateDefinitionScript";
    LOG.logFinerEntering(methodName);
    
    // Reported true only when pAdjustValue is set and the script's result differs from the current
    // field data.
    boolean isChange = false;
    
    FieldDefinitionDataObject fieldDefinition = pFieldDataDataObject.getFieldDefinition();
    PropertyDefinitionPOJO keyDefinition = fieldDefinition.getPropertyDefinition();
    
    if (FlexCommonUtils.isNotEmpty(keyDefinition.getDefinitionScript())) {
      // The cache lookup is keyed by id and type, so the definition script code is compiled only
      // on the first call for this property definition.
      Script script = getCachedCompiledScript(pFieldDataDataObject.getPropertyDefinitionId(), ScriptType.Definition, keyDefinition.getDefinitionScript());
      WorkItemFieldDefinitionScript definitionScript = new WorkItemFieldDefinitionScript(script);
      setUpGroovyEnvironment(definitionScript, pForm, pCurrentUser);
      
      // Gives the script the field's key name, data type and current value before eval.
      definitionScript.setField(keyDefinition.getPropertyKeyName(), keyDefinition.getDataType(), pFieldDataDataObject.getFieldData());
      
      try {
        definitionScript.eval();
      } catch (Exception e) {
        FlexDeployAPIException apiE = new FlexDeployAPIException("FDML-37407", new Object[] { getDisplayNameForErrorMessages(fieldDefinition), e.getMessage() });
        // With pIgnoreScriptFailure false the failure aborts the whole evaluation; otherwise the
        // field is marked invalid and processing continues with whatever result and flags the
        // script object holds.
        if (!pIgnoreScriptFailure) {
          throw apiE;
        }
        fieldDefinition.setIsValid(Boolean.valueOf(false));
        fieldDefinition.appendValidationMessage(apiE.getPlainMessage());
      }
      
      // The result is passed through convertAndValidateDataType before it is stored, so the form
      // map and the field data hold the same converted value; a conversion failure throws even
      // when script failures are ignored.
      if ((pAdjustValue) && (FlexCommonUtils.areNotEqual(pFieldDataDataObject.getFieldData(), definitionScript.getResult()))) {
        isChange = true;
        Serializable convertValue = convertAndValidateDataType(fieldDefinition, definitionScript.getResult());
        pForm.put(fieldDefinition.getPropertyKeyName(), convertValue);
        pFieldDataDataObject.setFieldData(convertValue);
      }
      
      // Each attribute is overridden only when the script set it (non-null); otherwise the field
      // definition keeps its existing required flag, disabled and hidden state, limits and length.
      if (definitionScript.getIsRequired() != null) {
        fieldDefinition.setIsRequired(definitionScript.getIsRequired().booleanValue());
      }
      if (definitionScript.getIsDisabled() != null) {
        fieldDefinition.setDisabled(definitionScript.getIsDisabled().booleanValue());
      }
      if (definitionScript.getIsHidden() != null) {
        fieldDefinition.setHidden(definitionScript.getIsHidden().booleanValue());
      }
      if (definitionScript.getMaxValue() != null) {
        fieldDefinition.setMaxValue(definitionScript.getMaxValue());
      }
      if (definitionScript.getMinValue() != null) {
        fieldDefinition.setMinValue(definitionScript.getMinValue());
      }
      if (definitionScript.getMaxLength() != null) {
        fieldDefinition.setLength(definitionScript.getMaxLength());
      }
    }
    
    LOG.logFineExiting(methodName);
    return isChange;
  }
  
  /*
   * Evaluate the list data script operations on a field.
   */
  private void evaluateListDataScript(Map<String, Serializable> pForm, CurrentUser pCurrentUser, FlxWorkItemFieldDataDataObject fieldDataDataObject, boolean pIgnoreScriptFailure)
    throws SQLException
  {
    final String methodName = "evaluateListDataScript";
    LOG.logFinerEntering(methodName);
    
    FieldDefinitionDataObject fieldDefinition = fieldDataDataObject.getFieldDefinition();
    PropertyDefinitionPOJO keyDefinition = fieldDefinition.getPropertyDefinition();
    if (FlexCommonUtils.isNotEmpty(keyDefinition.getListData())) {
      Script script = getCachedCompiledScript(fieldDataDataObject.getPropertyDefinitionId(), ScriptType.ListData, keyDefinition.getListData());
      WorkItemFieldListDataScript listDataScript = new WorkItemFieldListDataScript(script);
      setUpGroovyEnvironment(listDataScript, pForm, pCurrentUser);
      try
      {
        List<ListValueDataObject> listValues = listDataScript.getListValues();
        // An empty or null list from the script leaves the field's existing list data in place.
        if (FlexCommonUtils.isNotEmpty(listValues)) {
          fieldDefinition.setListData(listValues);
        }
      } catch (Exception e) {
        FlexDeployAPIException apiE = new FlexDeployAPIException("FDML-37408", new Object[] { getDisplayNameForErrorMessages(fieldDefinition), e.getMessage() });
        if (!pIgnoreScriptFailure) {
          throw apiE;
        }
        fieldDefinition.setIsValid(Boolean.valueOf(false));
        fieldDefinition.appendValidationMessage(apiE.getPlainMessage());
      }
    }
    
    LOG.logFineExiting(methodName);
  }
  
  /*
   * Evaluate the validation script operations on a field.
   */
  private void evaluateValidationScript(Map<String, Serializable> pForm, CurrentUser pCurrentUser, FlxWorkItemFieldDataDataObject pFieldDataDataObject, boolean pIgnoreScriptFailure)
    throws SQLException
  {
    String methodName = "evaluateValidationScript";
    LOG.logFinerEntering(methodName);
    
    FieldDefinitionDataObject fieldDefinition = pFieldDataDataObject.getFieldDefinition();
    PropertyDefinitionPOJO keyDefinition = fieldDefinition.getPropertyDefinition();
    List<String> errors = new ArrayList<>();
    
    // A message already on the field, such as one appended after a definition or list-data script
    // failure, is carried into this run's error list.
    if (FlexCommonUtils.isNotEmpty(fieldDefinition.getValidationMessage())) {
      errors.add(fieldDefinition.getValidationMessage());
    }
    if (FlexCommonUtils.isNotEmpty(keyDefinition.getValidator1())) {
      Script script = getCachedCompiledScript(pFieldDataDataObject.getPropertyDefinitionId(), ScriptType.Validation, keyDefinition.getValidator1());
      WorkItemFieldValidatorScript validationScript = new WorkItemFieldValidatorScript(script);
      setUpGroovyEnvironment(validationScript, pForm, pCurrentUser);
      Boolean isValid = null;
      try {
        isValid = validationScript.isValid();
      } catch (Exception e) {
        FlexDeployAPIException apiE = new FlexDeployAPIException("FDML-37409", new Object[] { getDisplayNameForErrorMessages(fieldDefinition), e.getMessage() });
        if (!pIgnoreScriptFailure) {
          throw apiE;
        }
        fieldDefinition.setIsValid(Boolean.valueOf(false));
        fieldDefinition.appendValidationMessage(apiE.getPlainMessage());
      }
      // A null result, which happens when the validator threw and failures are ignored, adds no
      // error here.
      if ((isValid != null) && (!isValid.booleanValue())) {
        String validationMsg = validationScript.getValidationErrorMessage();
        if (FlexCommonUtils.isEmpty(validationMsg)) {
          // Used when the validator reports invalid but gives no message of its own.
          validationMsg = String.format("Value for %s is not a valid.", new Object[] { keyDefinition.getDisplayName() });
        }
        errors.add(validationMsg);
      }
    }
    
    // Now we use the generic validations
    
    errors.addAll(validateWorkItemFieldData(pFieldDataDataObject));
    
    // Errors are joined with newlines and appended; with no errors the field is marked valid and
    // its message cleared.
    if (FlexCommonUtils.isNotEmpty(errors)) {
      fieldDefinition.setIsValid(Boolean.valueOf(false));
      fieldDefinition.appendValidationMessage(FlexCommonUtils.toString(errors, "\n"));
    } else {
      fieldDefinition.setIsValid(Boolean.valueOf(true));
      fieldDefinition.setValidationMessage(null);
    }
    
    LOG.logFineExiting(methodName);
  }
  
  /**
   * Builds the "group name - field display name" label used in script and conversion error
   * messages.
   */
  private String getDisplayNameForErrorMessages(FieldDefinitionDataObject fieldDef) throws SQLException
  {
    String groupName = getGroupName(fieldDef.getGroupKey());
    return groupName + " - " + fieldDef.getDisplayName();
  }
  
  private String getGroupName( String pGroupKey )
    throws SQLException
  {
    // Loads group rows on first use, since this can be reached before evaluateWorkItemFieldData
    // has filled the cache.
    ensureGroupRows();
    String name = mGroupRows.get( pGroupKey ).getName();
    if (FlexCommonUtils.isEmpty(name)) {
      // Falls back to the raw group key when the group has no name.
      name = pGroupKey;
    }
    return name;
  }
  
  private void ensureGroupRows()
    throws SQLException
  {
    // Rows are fetched only while the cache is empty, so each instance loads them once.
    if (mGroupRows.isEmpty()) {
      List<PropertyKeyGroupDBRow> rows = new PropertyKeyGroupDBAccess(getTransaction()).getPropertyKeyGroupRows(true);
      for (PropertyKeyGroupDBRow row : rows) {
        mGroupRows.put(row.getGroupKey(), row);
      }
    }
  }
  
  private boolean isFieldDataEmpty(Serializable pValue)
  {
    // Null, an empty String and an empty List count as empty; any other value, including
    // Boolean.FALSE or 0, does not.
    if (pValue == null) {
      return true;
    }
    if ((pValue instanceof String)) {
      return FlexCommonUtils.isEmpty((String)pValue);
    }
    if ((pValue instanceof List<?>)) {
      return FlexCommonUtils.isEmpty((List<?>)pValue);
    }
    return false;
  }
  
  private List<String> validateWorkItemFieldData(FlxWorkItemFieldDataDataObject pFieldDataDataObject)
    throws SQLException
  {
    List<String> errors = new ArrayList<>();
    
    FieldDefinitionDataObject fieldDef = pFieldDataDataObject.getFieldDefinition();
    boolean multiselect = (fieldDef.getIsMultiselect() != null ? fieldDef.getIsMultiselect() : Boolean.FALSE);
    DataTypeEnum dataType = fieldDef.getDataType().getDataType();
    
    // A null Boolean is replaced with FALSE in the field data itself, so a Boolean field is never
    // empty and never reported as required-but-missing.
    if ((DataTypeEnum.Boolean == dataType) && (pFieldDataDataObject.getFieldData() == null)) {
      pFieldDataDataObject.setFieldData(Boolean.FALSE);
    }
    Serializable fieldData = pFieldDataDataObject.getFieldData();
    boolean empty = isFieldDataEmpty(fieldData);
    if (fieldDef.getIsRequired() && empty) {
      errors.add(String.format("%s - %s is required.", new Object[] { getGroupName(fieldDef.getGroupKey()), fieldDef.getDisplayName() }));
    }
    
    // An empty value skips type, range and length checks, so an optional empty field yields no
    // errors.
    if (empty) {
      return errors;
    }
    
    boolean datatypeIsValid = true;
    // Multiselect values are checked as a List and others as a single value, each by the field's
    // DataTypeEnum.
    if (multiselect ? !dataType.isValidValues((List)fieldData) : !dataType.isValidValue(fieldData))
    {
      datatypeIsValid = false;
      errors.add(String.format("%s - %s is not a valid %s.", new Object[] { getGroupName(fieldDef.getGroupKey()), fieldDef.getDisplayName(), dataType.toString() }));
    }
    
    // Range and length checks run only on a value whose type is valid, since they work on its
    // string form.
    if (datatypeIsValid)
    {
      // The value is rendered to a string first, and that string is what the range and length
      // checks receive.
      String fieldDataString = multiselect ? dataType.toStringList(pFieldDataDataObject.getFieldData()) : dataType.toString(pFieldDataDataObject.getFieldData());
      if (multiselect ? !dataType.isRangeValidList(fieldDataString, fieldDef.getMinValue(), fieldDef.getMaxValue()) : !dataType.isRangeValid(fieldDataString, fieldDef.getMinValue(), fieldDef.getMaxValue()))
      {
        errors.add(String.format("%s - %s is not in range %s to %s.", new Object[] { getGroupName(fieldDef.getGroupKey()), fieldDef.getDisplayName(), fieldDef.getMinValue(), fieldDef.getMaxValue() }));
      }
      if (multiselect ? !dataType.isStringLengthValidList(fieldDataString, fieldDef.getLength()) : !dataType.isStringLengthValid(fieldDataString, fieldDef.getLength()))
      {
        errors.add(String.format("%s - %s can not be longer than %s.", new Object[] { getGroupName(fieldDef.getGroupKey()), fieldDef.getDisplayName(), fieldDef.getLength() }));
      }
    }
    
    return errors;
  }
  
  private void setUpGroovyEnvironment(WorkItemFieldBaseScript pBaseScript, Map<String, Serializable> pForm, CurrentUser pCurrentUser)
  {
    pBaseScript.setForm(pForm);
    pBaseScript.setCurrentUser(pCurrentUser);
    
    pBaseScript.setTopologyFunctions(mTopologyFunctions);
    pBaseScript.setRestFunctions(mRestFunctions);
    pBaseScript.setEmailFunctions(mEmailFunctions);
    pBaseScript.setFlexDeploy2Functions(mFlexDeploy2Functions);
  }
  
  /**
   * Copies name, internal id, user name, email and roles from the user profile in FlexContext into
   * a CurrentUser handed to every script.
   */
  private CurrentUser populateCurrentUser()
  {
    final String methodName = "populateCurrentUser";
    LOG.logFinerEntering(methodName);
    
    CurrentUser currentUser = new CurrentUser();
    FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
    currentUser.setFirstName(userProfile.getFirstName());
    currentUser.setLastName(userProfile.getLastName());
    currentUser.setUserId(userProfile.getUserInternalId());
    currentUser.setUserName(userProfile.getUserName());
    currentUser.setEmail(userProfile.getEmail());
    currentUser.setRoles(userProfile.getRoles());
    
    LOG.logFineExiting(methodName);
    return currentUser;
  }
  
  private Map<String, Serializable> populateForm(FlxWorkItemDataObject pWorkItem, List<FlxWorkItemFieldDataDataObject> pFieldDatas, FlxWorkItemFieldDataDataObject pChangedFieldData)
    throws SQLException
  {
    final String methodName = "populateForm";
    LOG.logFinerEntering(methodName);
    
    Map<String, Serializable> form = new HashMap<>();
    form.put(ExecuteScript.WORK_ITEM_TITLE_VAR.getName(), pWorkItem.getTitle());
    form.put(ExecuteScript.WORK_ITEM_DESCRIPTION_VAR.getName(), pWorkItem.getDescription());
    if (pChangedFieldData != null) {
      // The changed value is converted to its field's data type before the form is built, and the
      // converted value replaces the value on the field object.
      Serializable converted = convertAndValidateDataType(pChangedFieldData.getFieldDefinition(), pChangedFieldData.getFieldData());
      pChangedFieldData.setFieldData(converted); // Todo check, should we set the converted value?
      // Scripts receive the changed field's property key name, not its value, under the
      // change-field variable.
      form.put(ExecuteScript.WORK_ITEM_CHANGEFIELD_VAR.getName(), pChangedFieldData.getFieldDefinition().getPropertyKeyName());
    }
    FlxWorkItemStatusDBAccess statusDBAccess = new FlxWorkItemStatusDBAccess(getTransaction());
    FlxWorkItemStatusDBRow statusRow = statusDBAccess.getFlxWorkItemStatusDBRowById(pWorkItem.getStatus());
    if (statusRow != null) {
      form.put(ExecuteScript.WORK_ITEM_STATUS_VAR.getName(), statusRow.getName());
    }
    // The stored row holds the old status, exposed to scripts under "old"
    FlxWorkItemDBRow wiRow = (FlxWorkItemDBRow)FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pWorkItem.getFlxWorkItemId());
    final Long oldStatus = (Long)wiRow.getDbAttributeValue(FlxWorkItemDBRow.STATUS_INDEX);
    FlxWorkItemStatusDBRow oldStatusRow = statusDBAccess.getFlxWorkItemStatusDBRowById( oldStatus );
    if ( oldStatusRow != null) {
      final HashMap<String,Serializable> old = new HashMap<>();
      // The "old" map is put into the form before it is filled, which works because the form holds
      // the same map object; it is added only when the stored status row is found.
      form.put( "old", old );
      old.put( ExecuteScript.WORK_ITEM_STATUS_VAR.getName(), oldStatusRow.getName() );
    }

    FlxWorkItemTypeDBAccess typeDBAccess = new FlxWorkItemTypeDBAccess(getTransaction());
    FlxWorkItemTypeDBRow typeRow = typeDBAccess.getFlxWorkItemTypeDBRowById(pWorkItem.getType());
    if (typeRow != null) {
      form.put(ExecuteScript.WORK_ITEM_TYPE_VAR.getName(), typeRow.getCode());
    }
    if (pWorkItem.getAssignee() != null)
    {
      FdUserDBRow userRow = new UserDBAccess(getTransaction()).getUserDBRowById(pWorkItem.getAssignee());
      if (userRow != null) {
        form.put(ExecuteScript.WORK_ITEM_ASSIGNEE_VAR.getName(), userRow.getUserName());
      }
    }
    // Tag ids from the assignments are resolved to tag keys, and scripts receive those keys as an
    // ArrayList.
    if (FlexCommonUtils.isNotEmpty(pWorkItem.getTagAssignments()))
    {
      List<Long> tagIds = (List)pWorkItem.getTagAssignments().stream().map(ts -> { return ts.getTagId(); }).collect(Collectors.toList());
      TagDBAccess tagDBAccess = new TagDBAccess(getTransaction());
      List<TagDataObject> tags = tagDBAccess.getTagsIN(tagIds);
      ArrayList<String> tagNames = (ArrayList)tags.stream().map(t -> { return t.getTagKey(); }).collect(Collectors.toCollection(ArrayList::new));
      form.put(ExecuteScript.WORK_ITEM_TAGS_VAR.getName(), tagNames);
    }
    // Field values are put last, so a field whose key name matches a built-in variable name
    // overwrites that entry.
    for (FlxWorkItemFieldDataDataObject dataObject : pFieldDatas) {
      form.put(dataObject.getFieldDefinition().getPropertyKeyName(), dataObject.getFieldData());
    }
    LOG.logFineExiting(methodName);
    return form;
  }
  
  private Script getCachedCompiledScript(Long pPropertyDefId, ScriptType pScriptType, String pScriptCode)
  {
    final String methodName = "getCachedCompiledScript";
    LOG.logFinerEntering(methodName);
    // Strips one character from each end while the code is wrapped in double brackets. Example:
    // "[[[[x]]]]" becomes "[[[x]]]", then "[[x]]", then "[x]", where the loop stops.
    while ((pScriptCode.startsWith("[[")) && (pScriptCode.endsWith("]]"))) {
      pScriptCode = pScriptCode.substring(1, pScriptCode.length() - 1);
    }
    String key = pPropertyDefId + "_" + pScriptType.name();
    Script script = mFieldScripts.get(key);
    // Returns null when nothing is cached for the key and the code is empty; a cached script is
    // returned even if pScriptCode now differs.
    if ((script == null) && (FlexCommonUtils.isNotEmpty(pScriptCode))) {
      script = ExecuteScript.parseScript(pScriptCode);
      mFieldScripts.put(key, script);
    }
    LOG.logFineExiting(methodName);
    return script;
  }
  
  private Serializable convertAndValidateDataType(FieldDefinitionDataObject fieldDef, Serializable pValue)
    throws SQLException
  {
    // Null passes through unchanged. Other values are turned into the data type's string form and
    // parsed back, per element for multiselect fields; any exception is rethrown as FDML-37404
    // with the value, type and field label.
    if (pValue != null) {
      DataTypeEnum dataType = fieldDef.getDataType().getDataType();
      boolean multiselect = fieldDef.getIsMultiselect() != null ? fieldDef.getIsMultiselect().booleanValue() : false;
      try {
        if (multiselect) {
          pValue = dataType.fromStringList(dataType.toStringList(pValue));
        } else {
          pValue = dataType.fromString(dataType.toString(pValue));
        }
      } catch (Exception e) {
        throw new FlexDeployAPIException(e, "FDML-37404", new Object[] { pValue, dataType.getType(), getDisplayNameForErrorMessages(fieldDef) });
      }
    }
    return pValue;
  }
}
