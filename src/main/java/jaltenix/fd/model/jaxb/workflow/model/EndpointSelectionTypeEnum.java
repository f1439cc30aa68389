package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EndpointSelectionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EndpointSelectionTypeEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="All"/&gt;
 *     &lt;enumeration value="Resource"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "EndpointSelectionTypeEnum")
@XmlEnum
public enum EndpointSelectionTypeEnum {


    /**
     * The plugin invoke should be sent to all endpoint instances.
     * 
     */
    @XmlEnumValue("All")
    ALL("All"),

    /**
     * A set of endpoint instances are identified as adhoc endpoints.
     * 
     */
    @XmlEnumValue("Resource")
    RESOURCE("Resource");
    private final String value;

    /**
     * The stored text is what fromValue compares against, so it must match the XmlEnumValue
     * exactly.
     */
    EndpointSelectionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match; unknown text or null throws IllegalArgumentException carrying
     * the input.
     */
    public static EndpointSelectionTypeEnum fromValue(String v) {
        for (EndpointSelectionTypeEnum c: EndpointSelectionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
