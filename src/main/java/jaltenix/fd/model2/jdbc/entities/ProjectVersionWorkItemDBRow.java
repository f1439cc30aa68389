/*
 * Converts a link row between a project version and a work item to its data object and back.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionWorkItemGenDBRow;
import jaltenix.fd.model2.pojo.ProjectVersionWorkItemDataObject;

public class ProjectVersionWorkItemDBRow extends ProjectVersionWorkItemGenDBRow
{
  private static final long serialVersionUID = 8352505521853271723L;
  public ProjectVersionWorkItemDBRow()
  {
  
  }

   public ProjectVersionWorkItemDataObject toDataObject()
   {
     ProjectVersionWorkItemDataObject dobj = new ProjectVersionWorkItemDataObject();
    
     dobj.setProjectVersionId(getProjectVersionId());
     
     dobj.setWorkItemId(getWorkItemId());
     
     dobj.setCreatedOn(getCreatedOn());
     
     dobj.setCreatedBy(getCreatedBy());
    
     dobj.setVersionNumber(getVersionNumber());
     return dobj;
   }
   
   public void fromDataObject(ProjectVersionWorkItemDataObject dobj)
   {
    // Both key columns are copied only while the row is new; on an existing row only a non-null
    // version number is applied, so the link itself cannot be repointed here.
    if (isNew())
    {
      setProjectVersionId(dobj.getProjectVersionId());      
      setWorkItemId(dobj.getWorkItemId());      
    }
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    
   }
  
}
