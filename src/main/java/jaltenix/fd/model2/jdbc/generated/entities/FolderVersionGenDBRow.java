/*
 * Typed row for the FD.FOLDER_VERSION table, built on FlexDBRow. For each of the ten attributes in
 * FolderVersionTableDef.AttributesEnum, it keeps the attribute index and name as constants and
 * offers a getter and setter that read or write the framework's value slot at that index. The
 * getter casts the stored Object to the column's Java type. Rows are tied to the
 * FolderVersionTableDef singleton, both when built with the default constructor and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderVersionDataObject;

 public class FolderVersionGenDBRow extends FlexDBRow<FolderVersionDataObject, FolderVersionDBRow>
   {
     private static final long serialVersionUID = 1l;
     /**
      * Each _INDEX constant is the zero-based attribute index, not the one-based column index, so
      * FolderVersionId is slot 0 and VersionNumber is slot 9; each _NAME is the enum constant's
      * name.
      */
     public static final int FOLDERVERSIONID_INDEX = FolderVersionTableDef.AttributesEnum.FolderVersionId.attributeIndex();
     public static final String FOLDERVERSIONID_NAME = FolderVersionTableDef.AttributesEnum.FolderVersionId.name();
     public static final int ARTIFACTSPURGED_INDEX = FolderVersionTableDef.AttributesEnum.ArtifactsPurged.attributeIndex();
     public static final String ARTIFACTSPURGED_NAME = FolderVersionTableDef.AttributesEnum.ArtifactsPurged.name();
     public static final int FOLDERID_INDEX = FolderVersionTableDef.AttributesEnum.FolderId.attributeIndex();
     public static final String FOLDERID_NAME = FolderVersionTableDef.AttributesEnum.FolderId.name();
     public static final int FOLDERVERSIONNAME_INDEX = FolderVersionTableDef.AttributesEnum.FolderVersionName.attributeIndex();
     public static final String FOLDERVERSIONNAME_NAME = FolderVersionTableDef.AttributesEnum.FolderVersionName.name();
     public static final int ISACTIVE_INDEX = FolderVersionTableDef.AttributesEnum.IsActive.attributeIndex();
     public static final String ISACTIVE_NAME = FolderVersionTableDef.AttributesEnum.IsActive.name();
     public static final int CREATEDON_INDEX = FolderVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
     public static final String CREATEDON_NAME = FolderVersionTableDef.AttributesEnum.CreatedOn.name();
     public static final int CREATEDBY_INDEX = FolderVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
     public static final String CREATEDBY_NAME = FolderVersionTableDef.AttributesEnum.CreatedBy.name();
     public static final int UPDATEDON_INDEX = FolderVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
     public static final String UPDATEDON_NAME = FolderVersionTableDef.AttributesEnum.UpdatedOn.name();
     public static final int UPDATEDBY_INDEX = FolderVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
     public static final String UPDATEDBY_NAME = FolderVersionTableDef.AttributesEnum.UpdatedBy.name();
     public static final int VERSIONNUMBER_INDEX = FolderVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
     public static final String VERSIONNUMBER_NAME = FolderVersionTableDef.AttributesEnum.VersionNumber.name();

     /**
      * The default constructor binds the row to the shared FolderVersionTableDef, so every row
      * made this way shares one column layout.
      */
     protected FolderVersionGenDBRow(  ) {
       super(   FolderVersionTableDef.singleton(  ) );
     }

     /**
      * Lets a caller supply another table definition with the same row type instead of the shared
      * one.
      */
     protected FolderVersionGenDBRow( FlexDBTable<FolderVersionDBRow> pDef ) {
       super( pDef );
     }

     /**
      * Static, so callers can reach the table definition without a row instance.
      */
     public static FolderVersionTableDef getTableDef(  ) {
       return FolderVersionTableDef.singleton(  );
     }

     // The table definition is not serialized; reattach the singleton after deserialization
     private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, ClassNotFoundException {
       in.defaultReadObject(  );
       // Must come after defaultReadObject; without it a deserialized row would have no table
       // definition attached.
       setDef(  FolderVersionTableDef.singleton(  ) );
     }

     /**
      * Reads slot 0 and casts it; an unset slot gives null, and a value of another type stored
      * there would throw ClassCastException.
      */
     public java.lang.Long getFolderVersionId(  ) {
       return (java.lang.Long) getAttributeValue( FOLDERVERSIONID_INDEX);
     }

     /**
      * Writes by index through the framework, so any value checks or change tracking are whatever
      * setAttributeValue does.
      */
     public void setFolderVersionId( java.lang.Long pFolderVersionId )
     { setAttributeValue( FOLDERVERSIONID_INDEX, pFolderVersionId ); }

     /**
      * ARTIFACTS_PURGED is a one-character VARCHAR column and is exposed as a String.
      */
     public java.lang.String getArtifactsPurged(  ) {
       return (java.lang.String) getAttributeValue( ARTIFACTSPURGED_INDEX);
     }

     public void setArtifactsPurged( java.lang.String pArtifactsPurged )
     { setAttributeValue( ARTIFACTSPURGED_INDEX, pArtifactsPurged ); }

     public java.lang.Long getFolderId(  ) {
       return (java.lang.Long) getAttributeValue( FOLDERID_INDEX);
     }

     public void setFolderId( java.lang.Long pFolderId )
     { setAttributeValue( FOLDERID_INDEX, pFolderId ); }

     public java.lang.String getFolderVersionName(  ) {
       return (java.lang.String) getAttributeValue( FOLDERVERSIONNAME_INDEX);
     }

     public void setFolderVersionName( java.lang.String pFolderVersionName )
     { setAttributeValue( FOLDERVERSIONNAME_INDEX, pFolderVersionName ); }

     public java.lang.String getIsActive(  ) {
       return (java.lang.String) getAttributeValue( ISACTIVE_INDEX);
     }

     public void setIsActive( java.lang.String pIsActive )
     { setAttributeValue( ISACTIVE_INDEX, pIsActive ); }

     /**
      * Timestamp values come back as java.sql.Timestamp, matching the FlexTimestampDBColumn used
      * for this attribute.
      */
     public java.sql.Timestamp getCreatedOn(  ) {
       return (java.sql.Timestamp) getAttributeValue( CREATEDON_INDEX);
     }

     public void setCreatedOn( java.sql.Timestamp pCreatedOn )
     { setAttributeValue( CREATEDON_INDEX, pCreatedOn ); }

     public java.lang.String getCreatedBy(  ) {
       return (java.lang.String) getAttributeValue( CREATEDBY_INDEX);
     }

     public void setCreatedBy( java.lang.String pCreatedBy )
     { setAttributeValue( CREATEDBY_INDEX, pCreatedBy ); }

     public java.sql.Timestamp getUpdatedOn(  ) {
       return (java.sql.Timestamp) getAttributeValue( UPDATEDON_INDEX);
     }

     public void setUpdatedOn( java.sql.Timestamp pUpdatedOn )
     { setAttributeValue( UPDATEDON_INDEX, pUpdatedOn ); }

     public java.lang.String getUpdatedBy(  ) {
       return (java.lang.String) getAttributeValue( UPDATEDBY_INDEX);
     }

     public void setUpdatedBy( java.lang.String pUpdatedBy )
     { setAttributeValue( UPDATEDBY_INDEX, pUpdatedBy ); }

     /**
      * VERSION_NUMBER is held as Integer, so callers must pass Integer, not Long, to the setter.
      */
     public java.lang.Integer getVersionNumber(  ) {
       return (java.lang.Integer) getAttributeValue( VERSIONNUMBER_INDEX);
     }

     public void setVersionNumber( java.lang.Integer pVersionNumber )
     { setAttributeValue( VERSIONNUMBER_INDEX, pVersionNumber ); }
   }
