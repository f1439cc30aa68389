/*
 * Lists the supported OAuth providers, each with a display name that fromDisplayName maps back to
 * its constant.
 */
package jaltenix.fd.model2.auth.oauth;

public enum OAuthProviderEnum {
	MICROSOFT("Microsoft OAuth"),
	MICROSOFT_GCC("Microsoft GCC OAuth"),
	SERVICENOW("ServiceNow OAuth");

	private final String mDisplayName;

	private OAuthProviderEnum(String pDisplayName){
		mDisplayName = pDisplayName;
	}

	public String getDisplayName(){
		return mDisplayName;
	}

	/**
	 * Needs an exact, case-sensitive match and returns null for an unknown or null name.
	 */
	public static OAuthProviderEnum fromDisplayName(String pDisplayName){
		for(OAuthProviderEnum value : values()){
			if(value.getDisplayName().equals(pDisplayName)){
				return value;
			}
		}
		return null;
	}
}
