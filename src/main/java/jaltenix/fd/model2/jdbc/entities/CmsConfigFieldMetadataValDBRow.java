/*
 * Maps one CMS_CONFIG_FIELD_METADATA_VAL row, which holds a value and its sequence number under a
 * config field metadata link id, to and from its data object. Only the value, the sequence number
 * and, optionally, the version flow back in.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.CmsConfigFieldMetadataValGenDBRow;
import jaltenix.fd.model2.pojo.CmsConfigFieldMetadataValDataObject;

/**
 * Concrete Row class for CMS_CONFIG_FIELD_METADATA_VAL table.
 * This class provides additional logic beyond
 * what is generated in super class.
 */
public class CmsConfigFieldMetadataValDBRow extends CmsConfigFieldMetadataValGenDBRow 
{
	private static final long	serialVersionUID	= 4915233248822519618L;

	@Override public CmsConfigFieldMetadataValDataObject toDataObject() 
	{
		CmsConfigFieldMetadataValDataObject	dobj	= new CmsConfigFieldMetadataValDataObject();
		dobj.setCmsCnfgFieldMetadataValId( getCmsCnfgFieldMetadataValId() );
		dobj.setCmsConfigFieldMetadataId( getCmsConfigFieldMetadataId() );
		dobj.setCmsConfigFieldMetadataVal( getCmsConfigFieldMetadataVal() );
		dobj.setSequenceNumber( getSequenceNumber() );
		dobj.setCreatedOn( getCreatedOn() );
		dobj.setCreatedBy( getCreatedBy() );
		dobj.setUpdatedOn( getUpdatedOn() );
		dobj.setUpdatedBy( getUpdatedBy() );
		dobj.setVersionNumber( getVersionNumber() );
		return dobj;
	}

	/**
	 * Neither the row id nor the link id is copied in, so an existing value row cannot be moved to
	 * another link here. A null value or sequence number in the object is written as null.
	 */
	@Override public void fromDataObject( CmsConfigFieldMetadataValDataObject dobj ) 
	{
		setCmsConfigFieldMetadataVal( dobj.getCmsConfigFieldMetadataVal() );
		setSequenceNumber( dobj.getSequenceNumber() );
		// Taking the caller's version, when present, supports optimistic locking on save; a null
		// version keeps the row's current one.
		if( dobj.getVersionNumber() != null )
		{
			setVersionNumber( dobj.getVersionNumber() );
		}
	}
}
