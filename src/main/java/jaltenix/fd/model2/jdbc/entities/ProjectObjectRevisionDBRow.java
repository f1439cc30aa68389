/*
 * Copies one revision row to and from its data object, and makes two free-text columns truncate
 * when they are set. toDataObject copies every column, including the audit fields. fromDataObject
 * writes the key columns only while the row is new and keeps the stored version when none is
 * supplied.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectRevisionGenDBRow;
import jaltenix.fd.model2.pojo.ProjectObjectRevisionDataObject;

import java.util.List;

public class ProjectObjectRevisionDBRow extends ProjectObjectRevisionGenDBRow
{

  private static final long serialVersionUID = 8949043858463038747L;

  public ProjectObjectRevisionDBRow()
  {
    super();
  }

  /*
   * Convert the contents of this DBRow to a ProjectObjectRevisionDataObject
   */
  @Override
  public ProjectObjectRevisionDataObject toDataObject()
  {
    ProjectObjectRevisionDataObject dobj = new ProjectObjectRevisionDataObject();
    dobj.setProjectObjectId(getProjectObjectId());
    dobj.setScmRevision(getScmRevision());
    dobj.setInstanceId(getInstanceId());
    dobj.setCommitMessage(getCommitMessage());
    dobj.setCommitTime(getCommitTime());
    dobj.setCommitUser(getCommitUser());

    // Read-only attributes
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setVersionNumber(getVersionNumber());

    return dobj;
  }

  @Override
  public void fromDataObject(ProjectObjectRevisionDataObject dobj)
  {
    // Keys
    if (isNew())
    {
      // The three key columns are taken from the data object only while the row is new, so an
      // existing row's identity cannot be changed through this path.
      setProjectObjectId(dobj.getProjectObjectId());
      setScmRevision(dobj.getScmRevision());
      setInstanceId(dobj.getInstanceId());
    }

    setCommitMessage(dobj.getCommitMessage());
    setCommitTime(dobj.getCommitTime());
    setCommitUser(dobj.getCommitUser());

    // A null version number in the data object leaves the row's current version as it is instead
    // of clearing it.
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ProjectObjectRevisionDBRow>> pRowAttributeSetBehaviors)
  {
    // The inherited behaviors are registered first and the two truncate behaviors are appended
    // after them.
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

    // Commit message and commit user get a truncate-on-set behavior, applied to values set on
    // those two columns.
    pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(ProjectObjectRevisionDBRow.COMMITMESSAGE_INDEX));
    pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(ProjectObjectRevisionDBRow.COMMITUSER_INDEX));
  }
}
