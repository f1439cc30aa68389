package jaltenix.fd.model.enums;

/**
 * Where a credential may be used: by a property value or by an endpoint. The name is what the
 * CREDENTIAL_SCOPE column holds.
 */
public enum CredentialScopeEnum
{
    PROPERTY("Property"),
    ENDPOINT("Endpoint");

    private final String mDisplayName;

    CredentialScopeEnum(String pDisplayName)
    {
        this.mDisplayName = pDisplayName;
    }

    public String getDisplayName()
    {
        return mDisplayName;
    }
}
