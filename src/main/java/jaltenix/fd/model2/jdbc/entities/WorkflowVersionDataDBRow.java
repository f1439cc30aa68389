/*
 * Holds one chunk of a workflow version's XML text, linked to its WorkflowVersionDBRow by the
 * workflow version id, with a sequence number giving its place among the chunks. chunkedRowDef
 * tells the chunking utilities which column is the parent key and which holds the chunk text. Each
 * new chunk takes its id from the same CONFIGURATION_SEQ sequence as its parent.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowVersionDataGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowVersionDataDataObject;

import java.sql.SQLException;

public class WorkflowVersionDataDBRow extends WorkflowVersionDataGenDBRow {

	private static final long serialVersionUID = -7832643338525684644L;

	@Override
	public void _initializeCalledFromCreate( FlexDeployAPITransaction pTxn )
            throws SQLException
        {
            super._initializeCalledFromCreate( pTxn );

            setWorkflowVersionDataId(_nextSequenceNumber("CONFIGURATION_SEQ"));
        }
	
	
	@Override
	public WorkflowVersionDataDataObject toDataObject() {
		WorkflowVersionDataDataObject dobj = new WorkflowVersionDataDataObject();
		dobj.setWorkflowVersionDataId(getWorkflowVersionDataId());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setWorkflowVersionData(getWorkflowVersionData());
		dobj.setWorkflowVersionId(getWorkflowVersionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowVersionDataDataObject dobj) {
		// Sequence number and chunk text are copied on every call and the version number only when
		// supplied; the parent id is never taken from the data object.
		setSequenceNumber(dobj.getSequenceNumber());
		setWorkflowVersionData(dobj.getWorkflowVersionData());
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
 	/**
	 * Chunking uses a FlexChunkedRowDef to know which field represents the chunked value and what it's parent key is
	 */
	@Override
	public FlexChunkedRowDef chunkedRowDef()
	{
		// The parent key column lets chunks be grouped per version, and the value column is the
		// one split and rejoined.
		return new FlexChunkedRowDef() //
				.parentKey(WORKFLOWVERSIONID_INDEX) //
				.chunkedValue(WORKFLOWVERSIONDATA_INDEX);
	}
	
	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue( String pAttributeName )
	{
		// Chunk text is never trimmed, because spaces at a chunk's edge belong to the joined text;
		// the name match here is case-sensitive, and other attributes defer to the base rule.
		if( WORKFLOWVERSIONDATA_NAME.equals( pAttributeName ) )
		{
			return false;
		}
		return super._shouldDefineTrimOnSetAttributeValue( pAttributeName );
	}

}
