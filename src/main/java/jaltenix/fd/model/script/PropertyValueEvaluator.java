/*
 * Evaluates Groovy expressions against property values. evaluateExpressionWithProperties binds the
 * global properties, each instance's properties under an instance-qualified name and the current
 * instance's properties again unqualified, then runs one expression. evaluatePropertyExpressions
 * walks the global map and then each instance map, evaluating every property flagged as an
 * expression with the given context and writing the result back into the same PropertyValue, so
 * the Properties passed in is modified and returned.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Iterator;
import java.util.Map;

public class PropertyValueEvaluator {
    private static final String CLZ_NAM = PropertyValueEvaluator.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Add instance or non-instance qualified property value to the script object
     */
    private void addPropertyMaptoEval(ExecuteScript eval, Map<String, PropertyValue> propertyMap , String prefix){

        // Null values are skipped, so a key holding one gets no binding from this map.
        for(String key : propertyMap.keySet()) {
            PropertyValue propertyValue = propertyMap.get(key);
            if(propertyValue != null) {
                // With prefix DEV and key PORT the input name is DEV:PORT; a null prefix binds the
                // bare key.
                String instanceQualKey = prefix!=null ? String.format("%s%s%s", prefix, ":",  key) : key;
                eval.setInput(instanceQualKey, propertyValue.getValue());
            }
        }
    }

    /**
     *
     * @param expression
     * @param pProperties
     * @param pCurrentInstanceCode current instance code
     * @return evaluated property value
     */
    public String evaluateExpressionWithProperties(String expression, Properties pProperties, String pCurrentInstanceCode) {
        String methodName = "evaluateExpressionWithProperties";
        LOG.logFinestEntering(methodName, new Object[]{expression, pCurrentInstanceCode});
        ExecuteScript eval = new ExecuteScript(expression);
        if(pProperties!=null) {
            // Global properties go in first, so bindings from the current instance are the last
            // ones set under any shared name.
            addPropertyMaptoEval(eval, pProperties.getPropertyMap(),null);

            //Add all valid properties with instance code prefix - {{$FD_INSTANCE_CODE:SOME_PROPERTY}}
            Map<String, Map<String, PropertyValue>> instProperties = pProperties.getInstancePropertyMap();
            if(instProperties!=null) {
                // Every instance map is bound qualified; only the one whose key equals
                // pCurrentInstanceCode is also bound unqualified, and a null current code matches
                // none.
                for (String key : instProperties.keySet()) {
                    addPropertyMaptoEval(eval, instProperties.get(key), key);
                    //If the instance match for current then add all again - {{$SOME_PROPERTY}}
                    if (key.equals(pCurrentInstanceCode)) {
                        LOG.logFinest(methodName, "Adding current instance properties to script eval: {0}", new Object[]{pCurrentInstanceCode});
                        addPropertyMaptoEval(eval, instProperties.get(key), null);
                    }
                }
            }
        }

        Object result = eval.eval();
        LOG.logFinestExiting(methodName);
        // A non-null result of any type is turned into text with toString.
        return result == null ? null : result.toString();
    }

    /**
     * pProperties, its instance map and every PropertyValue in them must be non-null, since each
     * is dereferenced without a check.
     */
    public Properties  evaluatePropertyExpressions(Properties pProperties, String pEnvironmentCode, String pInstanceCode, String pProjectName, String pApplicationName, String pProjectVersion, String pBranchName, String pBranchAttribute1, String pBranchAttribute2, String pBranchAttribute3) {
        String methodName = "evaluatePropertyExpressions";
        LOG.logFine(methodName, "Evaluate property expressions with Environment {0}, Instance {1}, Project {2}, Application {3}, Project Version {4}, Branch Name {5}", new Object[] {pEnvironmentCode, pInstanceCode, pProjectName, pApplicationName, pProjectVersion, pBranchName});
        Map<String, Map<String, PropertyValue>> propMap = pProperties.getInstancePropertyMap();
        boolean firstPass = true;
        // firstPass forces one pass over the global property map even when there are no instances;
        // each later pass takes the next instance map until the iterator is exhausted.
        for (Iterator<Map.Entry<String, Map<String, PropertyValue>>> instIterator = propMap.entrySet().iterator();firstPass || instIterator.hasNext();)  {
            Iterator<Map.Entry<String, PropertyValue>> propIterator;
            if(firstPass) {
                propIterator = pProperties.getPropertyMap().entrySet().iterator();
                firstPass = false;
            }
            else {
                Map.Entry<String, Map<String, PropertyValue>>  instance = instIterator.next();
                LOG.logFinest(methodName, "Evaluate property expressions for instance {0}", new Object[]{instance.getKey()});
                propIterator = instance.getValue().entrySet().iterator();
            }

            while(propIterator.hasNext()) {
                Map.Entry<String, PropertyValue> entry = propIterator.next();
                PropertyValue propertyValue = entry.getValue();
                // Properties not flagged as expressions are left untouched.
                if (propertyValue.isExpression()) {
                    // Execute the expression here
                    Object evalResult = null;
                    LOG.logFinest(methodName, "Evaluate start for key {0} with expression {1}", new Object[]{entry.getKey(), propertyValue.getValue()});
                    if (propertyValue.getValue() != null) {
                        // Every map, global or per instance, is evaluated with the same
                        // pInstanceCode argument, whichever instance map is being walked.
                        PropertyExpressionValueEvaluationScript eval = new PropertyExpressionValueEvaluationScript(propertyValue.getValue().toString());
                        eval.setEnvironmentCode(pEnvironmentCode);
                        eval.setApplicationName(pApplicationName);
                        eval.setInstanceCode(pInstanceCode);
                        eval.setProjectName(pProjectName);
                        eval.setProjectVersion(pProjectVersion);
                        eval.setBranchName(pBranchName);
                        eval.setBranchAttribute1(pBranchAttribute1);
                        eval.setBranchAttribute2(pBranchAttribute2);
                        eval.setBranchAttribute3(pBranchAttribute3);

                        evalResult = eval.eval();
                    }
                    LOG.logFinest(methodName, "Evaluate done for {0}", new Object[]{entry.getKey()});
                    // An expression with a null value or a null result leaves the property value
                    // null; otherwise the result's text is stored through setValueFromStr.
                    if(evalResult == null) {
                        //Set it to null for expression property type
                        propertyValue.setValue(null);
                    }
                    else {
                        propertyValue.setValueFromStr(evalResult.toString());
                    }

                }
            }
        }
        // The same object that was passed in, now holding the evaluated values.
        return pProperties;
    }
}
