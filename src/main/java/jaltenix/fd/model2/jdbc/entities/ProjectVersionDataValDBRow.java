/*
 * Maps one project-version data value row to and from its data object, draws a new row id from a
 * database sequence when the row is created, and describes the value column as chunked under its
 * parent data id. toDataObject copies every column, audit fields included, while fromDataObject
 * writes back only the editable ones, so the two directions are not symmetric.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataValGenDBRow;
import jaltenix.fd.model2.pojo.ProjectVersionDataValDataObject;

import java.sql.SQLException;

public class ProjectVersionDataValDBRow extends ProjectVersionDataValGenDBRow
{
  private static final long serialVersionUID = 8899389158529142732L;
  
  public ProjectVersionDataValDBRow()
  {
    super();
  }
  
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._initializeCalledFromCreate(pTxn);
    // The id comes from the PROJECT_CONFIGURATION_SEQ sequence, the same one the workflow rows in
    // this package use, and is set only after the base initialization has run.
    setProjectVersionDataValId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
  }

   public ProjectVersionDataValDataObject toDataObject()
   {
     ProjectVersionDataValDataObject dobj = new ProjectVersionDataValDataObject();
    
     dobj.setProjectVersionDataValId(getProjectVersionDataValId());
     
     dobj.setProjectVersionDataId(getProjectVersionDataId());
     
     dobj.setProjectVersionDataVal(getProjectVersionDataVal());
     
     dobj.setSequenceNumber(getSequenceNumber());
     
     dobj.setCreatedOn(getCreatedOn());
     
     dobj.setCreatedBy(getCreatedBy());
     
     dobj.setUpdatedOn(getUpdatedOn());
     
     dobj.setUpdatedBy(getUpdatedBy());
     
     dobj.setVersionNumber(getVersionNumber());
     
     return dobj;
   }
   
   public void fromDataObject(ProjectVersionDataValDataObject dobj)
   {
    // The parent data id is copied only for a new row, so an existing value cannot be moved to
    // another parent through this method.
    if (isNew())
    {
      setProjectVersionDataId(dobj.getProjectVersionDataId());
    }
    
    setProjectVersionDataVal(dobj.getProjectVersionDataVal());
    
    setSequenceNumber(dobj.getSequenceNumber());
    
    // A null version number leaves the current one in place rather than clearing it.
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    
   }
   
  @Override
  public FlexChunkedRowDef chunkedRowDef()
  {
    return new FlexChunkedRowDef().parentKey(PROJECTVERSIONDATAID_INDEX).chunkedValue(PROJECTVERSIONDATAVAL_INDEX);
  }
   
  @Override
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
  {
    // The value attribute opts out of whatever trim rule the superclass defines, so it is kept as
    // given; every other attribute defers to the superclass.
    if (PROJECTVERSIONDATAVAL_NAME.equals(pAttributeName))
      return false;
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    
  }
   
   
  
}
