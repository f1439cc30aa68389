/*
 * Carries one package object record: its own id, an optional source package object id, a hash, the
 * owning project object and project version, an SCM revision, an order number, a destructive flag,
 * audit columns and a version counter. Values move in and out only through unchecked getter/setter
 * pairs, and every field is a wrapper type, so null means not set. Getters feed OpenAPI schemas
 * through Swagger's READ_ONLY marks on the audit fields, and GraphQL metadata through
 * GraphQueryFieldMeta nullable flags on the optional fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PackageObjectDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -844694223864372363L;

    private Long mPackageObjectId;
    /**
     * Nullable link to another package object id; nothing here checks that it differs from
     * mPackageObjectId or that the target exists.
     */
    private Long mFromPackageObjectId;
    private String mHash;
    private Long mProjectObjectId;
    private Long mProjectVersionId;
    private String mScmRevision;
    private Integer mSequenceNumber;
    /**
     * Boolean wrapper, so it has three states: true, false, or null when never set. getDestructive
     * returns it unchanged.
     */
    private Boolean mDestructive;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getPackageObjectId()
    {
        return mPackageObjectId;
    }

    public void setPackageObjectId(Long pPackageObjectId)
    {
        mPackageObjectId = pPackageObjectId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getFromPackageObjectId()
    {
        return mFromPackageObjectId;
    }

    public void setFromPackageObjectId(Long pFromPackageObjectId)
    {
        mFromPackageObjectId = pFromPackageObjectId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getHash()
    {
        return mHash;
    }

    public void setHash(String pHash)
    {
        mHash = pHash;
    }

    public Long getProjectObjectId()
    {
        return mProjectObjectId;
    }

    public void setProjectObjectId(Long pProjectObjectId)
    {
        mProjectObjectId = pProjectObjectId;
    }

    public Long getProjectVersionId()
    {
        return mProjectVersionId;
    }

    public void setProjectVersionId(Long pProjectVersionId)
    {
        mProjectVersionId = pProjectVersionId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getScmRevision()
    {
        return mScmRevision;
    }

    public void setScmRevision(String pScmRevision)
    {
        mScmRevision = pScmRevision;
    }

    public Integer getSequenceNumber()
    {
        return mSequenceNumber;
    }

    public void setSequenceNumber(Integer pSequenceNumber)
    {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * The setter sits before its getter here, which has no effect. JavaBeans introspection pairs
     * getDestructive with setDestructive by name, because the is-prefix applies only to primitive
     * boolean.
     */
    public void setDestructive(Boolean pDestructive)
    {
        mDestructive = pDestructive;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Boolean getDestructive()
    {
        return mDestructive;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Carries both annotations, READ_ONLY for the OpenAPI schema and nullable = true for GraphQL
     * metadata, whereas getCreatedOn and getCreatedBy carry only the first.
     */
    @GraphQueryFieldMeta(nullable = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @GraphQueryFieldMeta(nullable = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }
}
