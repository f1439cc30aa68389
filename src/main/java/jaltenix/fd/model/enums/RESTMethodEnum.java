/*
 * Names five HTTP request methods: POST, PUT, PATCH, GET and DELETE.
 */
package jaltenix.fd.model.enums;

public enum RESTMethodEnum {
	POST,
	PUT,
	PATCH,
	GET,
	DELETE
}
