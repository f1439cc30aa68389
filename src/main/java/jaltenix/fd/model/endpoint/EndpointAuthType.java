/*
 * Lists endpoint login methods: user password, SSH key, or SSH key with passphrase.
 */
package jaltenix.fd.model.endpoint;

public enum EndpointAuthType {
	USERPASSWORD,
	USERSSHKEY,
	USERSSHKEYPASSPHRASE;
}
