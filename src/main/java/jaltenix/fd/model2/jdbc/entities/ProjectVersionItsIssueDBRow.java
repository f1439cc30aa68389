/*
 * Converts a project-version issue-tracking row to its data object and back; toDataObject copies
 * every column, audit fields included.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionItsIssueGenDBRow;
import jaltenix.fd.model2.pojo.ProjectVersionItsIssueDataObject;

public class ProjectVersionItsIssueDBRow extends ProjectVersionItsIssueGenDBRow
{
  private static final long serialVersionUID = -9101610581205609303L;
  public ProjectVersionItsIssueDBRow()
  {
  
  }

   public ProjectVersionItsIssueDataObject toDataObject()
   {
     ProjectVersionItsIssueDataObject dobj = new ProjectVersionItsIssueDataObject();
    
     dobj.setProjectVersionItsIssueId(getProjectVersionItsIssueId());
     
     dobj.setInstanceId(getInstanceId());

     dobj.setIssuetrackingsystemid(getIssuetrackingsystemid());
     
     dobj.setIssueDescription(getIssueDescription());
     
     dobj.setIssueNumber(getIssueNumber());
     
     dobj.setIssueType(getIssueType());
     
     dobj.setProjectVersionId(getProjectVersionId());
     
     dobj.setCreatedOn(getCreatedOn());
     
     dobj.setCreatedBy(getCreatedBy());
    
     dobj.setUpdatedOn(getUpdatedOn());
    
     dobj.setUpdatedBy(getUpdatedBy());
    
     dobj.setVersionNumber(getVersionNumber());
     
     
     return dobj;
   }
   
   public void fromDataObject(ProjectVersionItsIssueDataObject dobj)
   {
    

    // Only the instance, tracking system, description, issue number and type are written, each
    // overwritten even when null; the row id and project version id are never taken from the data
    // object, and the version number changes only when one is supplied.
    setInstanceId(dobj.getInstanceId());
    
    setIssuetrackingsystemid(dobj.getIssuetrackingsystemid());
    
    setIssueDescription(dobj.getIssueDescription());
    
    setIssueNumber(dobj.getIssueNumber());
    
    setIssueType(dobj.getIssueType());
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    
   }
  
}
