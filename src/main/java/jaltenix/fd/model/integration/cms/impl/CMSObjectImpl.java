/*
 * Immutable holder for one change-management record, storing its number, type, raw JSON and
 * description. These are fixed at creation through getInstance and exposed through the CMSObject
 * getters.
 */
package jaltenix.fd.model.integration.cms.impl;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;

import javax.json.JsonObject;

public class CMSObjectImpl implements CMSObject {

	private final String  number;
	private final ChangeManagementSystem.CMSObjectType type;	
	private final JsonObject json;
	private final String description;

	public static CMSObject getInstance(String number, ChangeManagementSystem.CMSObjectType type, JsonObject json, String description) {
		return new CMSObjectImpl(number, type, json, description);
	}

	private CMSObjectImpl(String number, ChangeManagementSystem.CMSObjectType type, JsonObject json, String description) {
		this.number = number;
		this.type = type;
		this.json = json;
		this.description = description;
	}

	@Override
	public String getNumber() {
		return number;
	}

	@Override
	public String getTypeName() {
		// Delegates to the type's toString, so a null type throws NullPointerException here.
		return type.toString();
	}

	@Override
	public String toString() {
		// Only the class name, number and type appear, as in "...CMSObjectImpl Number=<number>,
		// Type=<type>"; the JSON and description are left out.
		StringBuilder sb = new StringBuilder(this.getClass().getName());
		sb.append(" ");
		sb.append("Number=");
		sb.append(number);
		sb.append(", ");
		sb.append("Type=");
		sb.append(type);		
		return sb.toString();
	}

	@Override
	public JsonObject getJson() {
		return json;
	}

	@Override
	public String getDescription() {
		return description;
	}

}
