/*
 * Maps an SCM change row, meaning a changed file within a commit, to and from its data object. It
 * translates the stored one-letter change type to and from ChangeActionTypeEnum. The id comes from
 * SCM_CHANGE_SEQ on create, and the commit id can be set only on a new row. A validator limits the
 * stored code to M, A, R or D.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ScmChangeGenDBRow;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ScmChangeDBRow
extends ScmChangeGenDBRow
{
  private static final long serialVersionUID = 7320157254686666381L;

  public ScmChangeDBRow()
  {
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) 
      throws SQLException 
  {
      super._initializeCalledFromCreate(pTxn);
      this.setScmChangeId(this._nextSequenceNumber("SCM_CHANGE_SEQ"));
  }

  @Override
  public ScmChangeDataObject toDataObject()
  {
    ScmChangeDataObject dobj =
      new ScmChangeDataObject();
    
    dobj.setScmChangeId(this.getScmChangeId());
    dobj.setChangeFile(this.getChangeFile());
    dobj.setChangeType(this.toChangeActionTypeENum(this.getChangeType()));
    dobj.setScmCommitId(this.getScmCommitId());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setVersionNumber(this.getVersionNumber());

    return dobj;
  }

  @Override
  public void fromDataObject(ScmChangeDataObject dobj)
  {
    // Only valid to set these when creating
    if (this.isNew())
    {
      this.setScmCommitId(dobj.getScmCommitId());
    }
    this.setChangeFile(dobj.getChangeFile());
    this.setChangeType(this.fromChangeActionTypeENum(dobj.getChangeType()));
    // A null version number from the caller keeps the row's current version.
    if (dobj.getVersionNumber() != null)
    {
      this.setVersionNumber(dobj.getVersionNumber());        
    }
  }

  private ChangeActionTypeEnum toChangeActionTypeENum(String type)
  {
    // Matching ignores case, so a stored "a" also reads as Add. Any other value, including null,
    // gives null.
    if ("A".equalsIgnoreCase(type))
    {
      return ChangeActionTypeEnum.Add;
    }
    else if ("M".equalsIgnoreCase(type))
    {
      return ChangeActionTypeEnum.Modified;
    }
    else if ("D".equalsIgnoreCase(type))
    {
      return ChangeActionTypeEnum.Delete;
    }
    else if ("R".equalsIgnoreCase(type))
    {
      return ChangeActionTypeEnum.Replaced;
    }
    return null;
  }
  
  private String fromChangeActionTypeENum(ChangeActionTypeEnum typeEnum)
  { 
    // Defaults to M, so a null or unlisted enum value is stored as Modified; for example, a data
    // object with no change type saves "M".
    String type = "M";
    if (ChangeActionTypeEnum.Add.equals(typeEnum))
    {
      type = "A";
    }
    else if (ChangeActionTypeEnum.Modified.equals(typeEnum))
    {
      type = "M";
    }
    else if (ChangeActionTypeEnum.Replaced.equals(typeEnum))
    {
      type = "R";
    }
    else if (ChangeActionTypeEnum.Delete.equals(typeEnum))
    {
      type = "D";
    }
    return type;
  }

    @Override
    protected void _defineAdditionalValidators(
        List<FlexRowValidator<ScmChangeDBRow>> pAllValidators)
    {
        super._defineAdditionalValidators(pAllValidators);
        // These are the same four codes that fromChangeActionTypeENum can produce, so every value
        // it writes passes this check.
        List<String> lov = new ArrayList<>();
        lov.add("M");
        lov.add("A");
        lov.add("R");
        lov.add("D");
        pAllValidators.add(_lovValidator(CHANGETYPE_INDEX, lov));
    }
  
}
