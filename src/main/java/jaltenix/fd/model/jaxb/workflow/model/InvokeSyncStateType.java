package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The complex type for Invoke Sync State statements.
 *
 * <p>Java class for InvokeSyncStateType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InvokeSyncStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeSyncStateType")
public class InvokeSyncStateType
    extends StatementType
    implements Serializable
{

}
