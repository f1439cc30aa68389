/*
 * Holds one chunk of a project trigger's configuration text, keyed by trigger id with a sequence
 * number, and copies it to and from its data object. chunkedRowDef tells the framework that the
 * trigger id is the parent key and that the config column carries the chunked value. Trimming is
 * turned off for that column. New rows draw their id from the shared configuration sequence.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectTriggerConfigDataObject;

import java.sql.SQLException;

/**
 * The PROJECT_TRIGGER_CONFIG STRUCTURE
 */
public class ProjectTriggerConfigDBRow extends ProjectTriggerConfigGenDBRow
{

  private static final long serialVersionUID = 2700123590963298031L;

  public ProjectTriggerConfigDBRow()
  {
    super();
  }

  @Override
  public ProjectTriggerConfigDataObject toDataObject()
  {
    ProjectTriggerConfigDataObject dobj = new ProjectTriggerConfigDataObject();
    dobj.setProjectTriggerConfigId(getProjectTriggerConfigId());
    dobj.setProjectTriggerConfig(getProjectTriggerConfig());
    dobj.setProjectTriggerId(getProjectTriggerId());
    dobj.setSequenceNumber(getSequenceNumber());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectTriggerConfigDataObject dobj)
  {
    setProjectTriggerConfig(dobj.getProjectTriggerConfig());
    // fromDataObject never copies the trigger id, so this call cannot change which trigger a chunk
    // belongs to.
    setSequenceNumber(dobj.getSequenceNumber());
    // A null version number keeps the row's current one.
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    setProjectTriggerConfigId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
  }

  @Override
  public FlexChunkedRowDef chunkedRowDef()
  {
    return new FlexChunkedRowDef().parentKey(PROJECTTRIGGERID_INDEX).chunkedValue(PROJECTTRIGGERCONFIG_INDEX);
  }

  @Override
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
  {
    // Only the config column opts out of trimming. A chunk can begin or end in spaces, and
    // trimming them would alter the text when the chunks are joined back. Other columns keep the
    // inherited rule.
    if(PROJECTTRIGGERCONFIG_NAME.equals(pAttributeName))
    {
      return false;
    }
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }
}
