/*
 * Maps a scan result detail row to and from its data object, carrying only the detail id, the
 * parent scan result id and the creation audit fields. On create it draws a number from the
 * execution sequence. fromDataObject may then replace both ids, but only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultDetailGenDBRow;
import jaltenix.fd.model2.pojo.ScanResultDetailDataObject;

import java.sql.SQLException;

public class ScanResultDetailDBRow
extends ScanResultDetailGenDBRow
{
  private static final long serialVersionUID = 3774179558042609456L;

  @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
        throws SQLException 
    {
        super._initializeCalledFromCreate(pTxn);
        this.setScanResultId(this._nextSequenceNumber("EXECUTION_SEQ"));
    }
  
  public ScanResultDetailDBRow()
  {
  }

  @Override
  public ScanResultDetailDataObject toDataObject()
  {
    ScanResultDetailDataObject dobj =
      new ScanResultDetailDataObject();

    // Only four fields are exposed; no update audit fields and no version number are copied out.
    dobj.setScanDetailId(this.getScanDetailId());
    dobj.setScanResultId(this.getScanResultId());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());

    return dobj;
  }

  @Override
  public void fromDataObject(ScanResultDetailDataObject dobj)
  {
    // Only valid to set these when creating
    if (this.isNew())
    {
      this.setScanDetailId(dobj.getScanDetailId());
      this.setScanResultId(dobj.getScanResultId());
    }
  }
}
