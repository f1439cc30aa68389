/*
 * Actions an approval reply can name; UNKNOWN is the default, and replies that keep it are
 * invalid.
 */
package jaltenix.fd.model.pojos.email;

public enum EmailActionEnum {
	APPROVED,
	REJECTED,
	COMPLETED,
	UNKNOWN
}
