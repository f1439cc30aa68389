/*
 * Maps one CMS_CONFIG_FIELD_METADATA link row, which pairs a config id with a field metadata id,
 * to and from its data object. The pair can only be set while the row is new, and the row's own id
 * comes from a database sequence at create time.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.CmsConfigFieldMetadataGenDBRow;
import jaltenix.fd.model2.pojo.CmsConfigFieldMetadataDataObject;

import java.sql.SQLException;

/**
 * Concrete Row class for CMS_CONFIG_FIELD_METADATA table.
 * This class provides additional logic beyond
 * what is generated in super class.
 */
public class CmsConfigFieldMetadataDBRow extends CmsConfigFieldMetadataGenDBRow 
{
	private static final long	serialVersionUID	= 3861697238416327078L;

	/**
	 * Copies all columns, including both foreign keys, the audit fields and the version.
	 */
	@Override public CmsConfigFieldMetadataDataObject toDataObject() 
	{
		CmsConfigFieldMetadataDataObject	dobj	= new CmsConfigFieldMetadataDataObject();
		dobj.setCmsConfigFieldMetadataId( getCmsConfigFieldMetadataId() );
		dobj.setCmsConfigId( getCmsConfigId() );
		dobj.setCmsFieldMetadataId( getCmsFieldMetadataId() );
		dobj.setCreatedOn( getCreatedOn() );
		dobj.setCreatedBy( getCreatedBy() );
		dobj.setUpdatedOn( getUpdatedOn() );
		dobj.setUpdatedBy( getUpdatedBy() );
		dobj.setVersionNumber( getVersionNumber() );
		return dobj;
	}

	/**
	 * For an existing row nothing is copied, so not even the version can be changed through this
	 * method.
	 */
	@Override public void fromDataObject( CmsConfigFieldMetadataDataObject dobj ) 
	{
		// Foreign keys are only assigned on new rows
		if (isNew()) {
			setCmsConfigId( dobj.getCmsConfigId() );
			setCmsFieldMetadataId( dobj.getCmsFieldMetadataId() );
		}
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Runs after the super initialisation, so the sequence value replaces any id it set. The
		// sequence name is the same one the parent config row draws from.
		setCmsConfigFieldMetadataId( _nextSequenceNumber( "cms_config_seq" ) );
		
	}
	
}
