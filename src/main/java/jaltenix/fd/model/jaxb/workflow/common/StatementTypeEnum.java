package jaltenix.fd.model.jaxb.workflow.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatementTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StatementTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="If"/>
 *     &lt;enumeration value="While"/>
 *     &lt;enumeration value="ServerSideInitialization"/>
 *     &lt;enumeration value="Assign"/>
 *     &lt;enumeration value="Wait"/>
 *     &lt;enumeration value="RaiseFault"/>
 *     &lt;enumeration value="InvokeTest"/>
 *     &lt;enumeration value="InvokeSyncState"/>
 *     &lt;enumeration value="InvokeWorkflow"/>
 *     &lt;enumeration value="InvokePlugin"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StatementTypeEnum", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
@XmlEnum
public enum StatementTypeEnum {

	/**
	 * Each XmlEnumValue is the literal XML text; renaming a constant is safe but changing the
	 * string breaks existing documents.
	 */
	@XmlEnumValue("If")
	IF("If"), @XmlEnumValue("While")
	WHILE("While"), @XmlEnumValue("ServerSideInitialization")
	SERVER_SIDE_INITIALIZATION("ServerSideInitialization"), @XmlEnumValue("Assign")
	ASSIGN("Assign"), @XmlEnumValue("Wait")
	WAIT("Wait"), @XmlEnumValue("RaiseFault")
	RAISE_FAULT("RaiseFault"), @XmlEnumValue("InvokeTest")
	INVOKE_TEST("InvokeTest"), @XmlEnumValue("InvokeSyncState")
	INVOKE_SYNC_STATE("InvokeSyncState"), @XmlEnumValue("InvokeWorkflow")
	INVOKE_WORKFLOW("InvokeWorkflow"), @XmlEnumValue("InvokePlugin")
	INVOKE_PLUGIN("InvokePlugin");
	/**
	 * Same string as the XmlEnumValue, kept so fromValue and value() work without reflection.
	 */
	private final String value;

	StatementTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive lookup over all ten constants, e.g. "InvokePlugin" gives
	 * INVOKE_PLUGIN.
	 */
	public static StatementTypeEnum fromValue(String v) {
		for (StatementTypeEnum c : StatementTypeEnum.values()) {
			// Never matches null because value is never null, so null reaches the throw below.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Thrown for null, empty or unknown text; message is the input itself.
		throw new IllegalArgumentException(v);
	}

}
