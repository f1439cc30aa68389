package jaltenix.fd.model.jaxb.scmchanges;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Indicates file was added, deleted, modified or replaced
 * 
 * <p>Java class for SCMChangeActionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SCMChangeActionTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Add"/>
 *     &lt;enumeration value="Delete"/>
 *     &lt;enumeration value="Modified"/>
 *     &lt;enumeration value="Replaced"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SCMChangeActionTypeEnum")
@XmlEnum
public enum SCMChangeActionTypeEnum {

	/**
	 * The XmlEnumValue strings are the exact XML text; case matters, so "add" or "Modified " do
	 * not bind.
	 */
	@XmlEnumValue("Add")
	ADD("Add"), @XmlEnumValue("Delete")
	DELETE("Delete"), @XmlEnumValue("Modified")
	MODIFIED("Modified"), @XmlEnumValue("Replaced")
	REPLACED("Replaced");
	private final String value;

	SCMChangeActionTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive on the XML text, e.g. "Delete" gives DELETE.
	 */
	public static SCMChangeActionTypeEnum fromValue(String v) {
		for (SCMChangeActionTypeEnum c : SCMChangeActionTypeEnum.values()) {
			// c.value is never null, so a null argument simply matches nothing.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown text, empty text or null all end here; the exception message is the raw input.
		throw new IllegalArgumentException(v);
	}

}
