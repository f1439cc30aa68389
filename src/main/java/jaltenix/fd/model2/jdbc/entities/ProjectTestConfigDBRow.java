/*
 * Maps a project's test-automation configuration row (active flag, project id, YAML text, audit
 * and version columns) to and from its data object, fills defaults on create, and validates before
 * save. fromDataObject writes every editable column but takes the project id only while the row is
 * new, while fromDataObjectPatch copies only the data object's non-null fields. On create the row
 * gets an id from the shared configuration sequence and is marked active. Validation adds a yes/no
 * check on the active flag. When the YAML column was changed and is not empty,
 * TestAutomationDBAccess parses it, and any failure becomes a validation error carrying the
 * deepest cause's message.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.TestAutomationDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTestConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * The PROJECT_TEST_CONFIG_XREF STRUCTURE
 */
public class ProjectTestConfigDBRow extends ProjectTestConfigGenDBRow
{

  private static final long serialVersionUID = 3646597107473614301L;
  private static final String CLZ_NAM = ProjectTestConfigDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ProjectTestConfigDBRow()
  {
    super();
  }

  @Override
  public ProjectTestConfigDataObject toDataObject()
  {
    ProjectTestConfigDataObject dobj = new ProjectTestConfigDataObject();
    dobj.setProjectTestConfigId(getProjectTestConfigId());
    dobj.setIsActive(toBoolean(getIsActive()));
    dobj.setProjectId(getProjectId());
    dobj.setTestYaml(getTestYaml());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectTestConfigDataObject dobj)
  {
    // Unlike the patch method, a null isActive still goes through fromBooleanObjectDefaultY here,
    // so a full update always writes the flag.
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    // The project id is taken only while the row is new, so an update cannot move the config to
    // another project.
    if(isNew())
    {
      setProjectId(dobj.getProjectId());
    }
    setTestYaml(dobj.getTestYaml());
    // A null version number leaves the row's current value in place.
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void fromDataObjectPatch(ProjectTestConfigDataObject dobj)
  {
    // Patch semantics: only fields the caller supplied (non-null) overwrite the row, and absent
    // fields keep their stored values.
    if(dobj.getIsActive() != null)
    {
      setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    }
    if(dobj.getTestYaml() != null)
    {
      setTestYaml(dobj.getTestYaml());
    }
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "_initializeCalledFromCreate";
    Object[] params =
    {
      pTxn
    };
    LOG.logFinerEntering(methodName, params);

    super._initializeCalledFromCreate(pTxn);
    // PROJECT_CONFIGURATION_SEQ is also the id source for the trigger config, version and version
    // data rows in these entities.
    setProjectTestConfigId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    // New configs start active.
    setIsActive("Y");

    LOG.logFinerExiting(methodName);
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectTestConfigDBRow>> pAllValidators)
  {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

    super._defineAdditionalValidators(pAllValidators);
    // The active flag must pass the yes/no validator.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));

    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    final String methodName = "_customValidate";
    LOG.logFinerEntering(methodName, new Object[] { pTxn });

    super._customValidate(pTxn);
    // YAML validation runs after the inherited custom checks.
    validateTestYaml(pTxn);

    LOG.logFinerExiting(methodName);
  }

  private void validateTestYaml(FlexDeployAPITransaction pTxn)
  {
    String methodName = "validateTestYaml";
    LOG.logFinerEntering(methodName);

    int numTests = 0;
    // Parsing is skipped when the YAML was not changed in this edit or is empty, so unchanged or
    // cleared configs never reach the parser and numTests stays 0 for the exit log.
    if(isAttributeUpdated(TESTYAML_INDEX) && FlexCommonUtils.isNotEmpty(getTestYaml()))
    {
      try
      {
        TestAutomationDBAccess dbaccess = new TestAutomationDBAccess(pTxn);
        numTests = dbaccess.validate(getTestYaml());
      }
      catch(Exception e)
      {
        Throwable rootCause = e;
        // Walks to the innermost cause, and the self-reference check stops the loop on an
        // exception that is its own cause. For example, with wrapper -> IOException -> parse
        // error, the message reported is the parse error's.
        while(rootCause.getCause() != null && rootCause.getCause() != rootCause)
        {
          rootCause = rootCause.getCause();
        }
        LOG.logInfo(methodName, " Project {0} Test Automation YAML is not valid {1} ",
            new Object[] { getProjectId(), getTestYaml() });
        // Whatever the parser throws, of any type, ends as FDML-00210 with the root cause's
        // message.
        throw new FlexDeployValidationException("FDML-00210", rootCause.getMessage());
      }
    }
    LOG.logFinerExiting(methodName, "Number of tests validated: " + numTests);
  }
}
