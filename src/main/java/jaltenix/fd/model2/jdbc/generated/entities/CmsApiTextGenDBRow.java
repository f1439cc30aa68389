package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsApiTextDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsApiTextDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
* Generated class that wraps an instance of a CmsApiText.
*/
public class CmsApiTextGenDBRow
    extends FlexDBRow<CmsApiTextDataObject,CmsApiTextDBRow>
{
    /**
     * Fixed serial version; serialized rows depend on the field layout staying compatible with it.
     */
    private static final long serialVersionUID = 1L;

    // Constants for attributes
    /**
    * The cmsapitextid attribute is the primary key. 
    */
    public static final int CMSAPITEXTID_INDEX = CmsApiTextTableDef.AttributesEnum.CmsApiTextId.attributeIndex();
    /**
     * Index constants derive from CmsApiTextTableDef's enum ordinals, so they track any change in
     * that enum's order.
     */
    public static final String CMSAPITEXTID_NAME = CmsApiTextTableDef.AttributesEnum.CmsApiTextId.name();
    /**
    * The CMS API text.
    */
    public static final int CMSAPITEXT_INDEX = CmsApiTextTableDef.AttributesEnum.CmsApiText.attributeIndex();
    public static final String CMSAPITEXT_NAME = CmsApiTextTableDef.AttributesEnum.CmsApiText.name();
    /**
    * The CMS ID.
    */
    public static final int CMSID_INDEX = CmsApiTextTableDef.AttributesEnum.CmsId.attributeIndex();
    public static final String CMSID_NAME = CmsApiTextTableDef.AttributesEnum.CmsId.name();
    /**
    * The sequence number of the cms api text.
    */
    public static final int SEQUENCENUMBER_INDEX = CmsApiTextTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = CmsApiTextTableDef.AttributesEnum.SequenceNumber.name();
    /**
    * The timestamp of when the record was created in the database
    */
    public static final int CREATEDON_INDEX = CmsApiTextTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = CmsApiTextTableDef.AttributesEnum.CreatedOn.name();
    /**
    * The user ID of the user who Created the record.
    */
    public static final int CREATEDBY_INDEX = CmsApiTextTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = CmsApiTextTableDef.AttributesEnum.CreatedBy.name();
    /**
    * The timestamp of when the record was updated in the database
    */
    public static final int UPDATEDON_INDEX = CmsApiTextTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = CmsApiTextTableDef.AttributesEnum.UpdatedOn.name();
    /**
    * The user ID of the user who last Updated the record.
    */
    public static final int UPDATEDBY_INDEX = CmsApiTextTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = CmsApiTextTableDef.AttributesEnum.UpdatedBy.name();
    /**
    * The version number of the record.
    */
    public static final int VERSIONNUMBER_INDEX = CmsApiTextTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = CmsApiTextTableDef.AttributesEnum.VersionNumber.name();

    //==========================================================================
    // CONSTRUCTORS
    //==========================================================================

    protected CmsApiTextGenDBRow() {
        // The default constructor binds the row to the shared CmsApiText table definition.
        super(CmsApiTextTableDef.singleton());
    }

    /**
     * Allows a subclass to bind the same row shape to another table definition.
     */
    protected CmsApiTextGenDBRow(FlexDBTable<CmsApiTextDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static access to the shared definition without a row instance.
     */
    public static CmsApiTextTableDef getTableDef() {
        return CmsApiTextTableDef.singleton();
    }

    /**
     * The table definition is re-attached after deserialization so the restored row uses the
     * current shared singleton.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // Runs after defaultReadObject so the restored attribute values are present when the
        // definition is set.
        setDef(CmsApiTextTableDef.singleton());
    }

    //==========================================================================
    // ATTRIBUTE GETTER/SETTER METHODS
    //==========================================================================
    /**
    * The cmsapitextid attribute is the primary key. 
    */
    public Long getCmsApiTextId() {
        return (Long) getAttributeValue(CMSAPITEXTID_INDEX);
    }
    /**
    * The cmsapitextid attribute is the primary key. 
    */
    public void setCmsApiTextId(Long pCmsApiTextId) {
        setAttributeValue(CMSAPITEXTID_INDEX, pCmsApiTextId);
    }
    /**
    * The CMS API text.
    */
    public String getCmsApiText() {
        return (String) getAttributeValue(CMSAPITEXT_INDEX);
    }
    /**
    * The CMS API text.
    */
    public void setCmsApiText(String pCmsApiText) {
        setAttributeValue(CMSAPITEXT_INDEX, pCmsApiText);
    }
    /**
    * The CMS ID.
    */
    public Long getCmsId() {
        return (Long) getAttributeValue(CMSID_INDEX);
    }
    /**
    * The CMS ID.
    */
    public void setCmsId(Long pCmsId) {
        setAttributeValue(CMSID_INDEX, pCmsId);
    }
    /**
    * The sequence number of the cms api text.
    */
    public Integer getSequenceNumber() {
        // The sequence number is typed as Integer, not Long like the ID attributes; the cast fails
        // with a ClassCastException if another type was stored.
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    /**
    * The sequence number of the cms api text.
    */
    public void setSequenceNumber(Integer pSequenceNumber) {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
    }
    /**
    * The timestamp of when the record was created in the database
    */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
    /**
    * The timestamp of when the record was created in the database
    */
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    /**
    * The user ID of the user who Created the record.
    */
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }
    /**
    * The user ID of the user who Created the record.
    */
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    /**
    * The timestamp of when the record was updated in the database
    */
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
    /**
    * The timestamp of when the record was updated in the database
    */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    /**
    * The user ID of the user who last Updated the record.
    */
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }
    /**
    * The user ID of the user who last Updated the record.
    */
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    /**
    * The version number of the record.
    */
    public Integer getVersionNumber() {
        // The version number is also an Integer, matching the Integer handling of VERSION_NUMBER
        // in the other table definitions.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }
    /**
    * The version number of the record.
    */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
