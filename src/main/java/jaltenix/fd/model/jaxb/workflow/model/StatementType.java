/*
 * Empty common base for workflow statement elements, carrying no fields of its own.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatementType")
@XmlSeeAlso({
    // @XmlSeeAlso lets a JAXB context built from StatementType also bind these subclasses; a
    // subclass left off this list would be unknown to such a context.
    InvokeWorkflowType.class,
    InvokeTestType.class,
    InvokeSyncStateType.class,
    RaiseFaultType.class,
    WhileType.class,
    ElseIfType.class,
    ElseType.class,
    InvokePluginType.class,
    AssignType.class,
    WaitType.class,
    IfType.class
})
public class StatementType implements Serializable {
}
