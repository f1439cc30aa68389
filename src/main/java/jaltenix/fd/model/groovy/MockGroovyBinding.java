/*
 * Binding that, instead of holding values, records a metadata description of each variable's type
 * in its own map and returns that map from getVariables. A class is described by its public fields
 * and its methods whose only modifier is public, each as a nested map with keys such as flxType,
 * flxDisplay, flxDescription and flxOptions. Field types are described recursively, and the three
 * Groovy annotations supply descriptions, parameter names and exclusions.
 */
package jaltenix.fd.model.groovy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MockGroovyBinding
 extends FlexGroovyBinding {
  private Map<String, Object> mVarMap;
  
  public MockGroovyBinding(String[] variables) {
    super(variables);
    mVarMap = new HashMap<String, Object>();
  }

  public MockGroovyBinding(Map variables) {
    super(variables);
    mVarMap = new HashMap<String, Object>();
  }

  public MockGroovyBinding() {
    super();
    mVarMap = new HashMap<String, Object>();
  }
  
  public void setVariable(String key, Class clazz, String description) {
    mVarMap.put(key, marshalClass(clazz, key, description));
  }
  
  public void setVariable(String key, Class clazz) {
    mVarMap.put(key, marshalClass(clazz, key, "A utility variable exposed by FlexDeploy"));
  }
  
  /**
   * Describes the value's runtime class; a null value throws NullPointerException at
   * value.getClass().
   */
  public void setVariable(String key, Object value, String description) {
    mVarMap.put(key, marshalClass(value.getClass(), key, description));
  }
  
  /**
   * Overrides the parent's setVariable, so plain assignments are only described here and never
   * reach the binding or its secret capture.
   */
  public void setVariable(String key, Object value) {
    mVarMap.put(key, marshalClass(value.getClass(), key, "A utility variable exposed by FlexDeploy"));
  }
  
  private Map marshalClass(Class clazz, String key, String description) {
    // A primitive gets only its type name, for example {flxType=int}, with no display or
    // description.
    if (clazz.isPrimitive()) {
      Map<String, Object> props = new HashMap<String, Object>();
      props.put("flxType", clazz.getSimpleName());

      return props;
    } else {
      return getClassObject(clazz, key, description);
    }    
  }
  
  // FYI, mod 1 == public only
  private Map<String, Object> getClassObject(Class c, String key, String description) {
    Map<String, Object> meta = new HashMap<String, Object>();
    Map<String, Object> options = new HashMap<String, Object>();
    

    for (Field f : c.getFields()) {
      options.put(f.getName(), getFieldObject(f));
    }
    
    for (Method m : c.getMethods()) {
      // getModifiers() == 1 keeps only methods whose sole modifier is public, so public final,
      // static or native ones, including inherited Object.getClass, are skipped.
      if (m.getModifiers() == 1 && !m.isAnnotationPresent(GroovyFunctionHide.class)) {
        String types = getTypeStrings(m.getParameterTypes());
        // Keys combine name and parameter types, for example "substring(int,int)", so overloads
        // get separate entries.
        options.put(String.format("%s(%s)", m.getName(), types), getMethodObject(m));
      }
    }
    
    meta.put("flxType", c.getSimpleName());
    meta.put("flxOptions", options);
    meta.put("flxDisplay", String.format("%s : %s", key, c.getSimpleName()));
    
    if (description != null) {
      meta.put("flxDescription", description);
    }

    return meta;
  }
  
  private Map<String, Object> getFieldObject(Field f) {
    Map<String, Object> props = new HashMap<String, Object>();
    String simpleType = f.getType().getSimpleName();
    
    props.put("flxType", simpleType);
    // Merges the field type's own description, which for a class includes flxOptions and a
    // flxDisplay built from a null key; flxDisplay is put afterwards so the field name replaces
    // it.
    props.putAll(marshalClass(f.getType(), null, null));
    props.put("scope", f.getModifiers());
    props.put("flxDisplay", String.format("%s : %s", f.getName(), simpleType));
    
    GroovyFieldDef fDef = f.getAnnotation(GroovyFieldDef.class);
    if (fDef != null) {
      props.put("flxDescription", fDef.desc());
    }
    
    return props;
  }
  
  private Map<String, Object> getMethodObject(Method m) {
    Map<String, Object> props = new HashMap<String, Object>();
    String types = getTypeStrings(m.getParameterTypes());
    String simpleReturn = m.getReturnType().getSimpleName();
    
    props.put("flxType", simpleReturn);
    props.put("flxParams", types);
    props.put("flxDisplay", String.format("%s (%s) : %s", m.getName(), types, simpleReturn));
    
    GroovyFunctionDef fDef = m.getAnnotation(GroovyFunctionDef.class);
    if (fDef != null) {
      props.put("flxDescription", fDef.desc());
      props.put("flxExtendedParams", fDef.params());
      // With the annotation, flxSource uses declared names instead of type names: params {"path -
      // target file", "mode - flag"} on copy gives "copy(path,mode)".
      types = getExtendedParamsString(fDef.params());
    }
    props.put("flxExceptions", getTypeStrings(m.getExceptionTypes()));
    props.put("flxSource", String.format("%s(%s)", m.getName(), types));    
    
    return props;
  }
  
  @SuppressWarnings("unchecked")
  private String getTypeStrings(Class[] classes) {
    // Joins simple names with commas, for example {String.class, int.class} gives "String,int"; an
    // empty array gives "".
    StringBuilder params = new StringBuilder("");
    for (Class t : classes) {
      params.append(t.getSimpleName().concat(","));
    }
    
    if (params.length() > 0) {
      params.deleteCharAt(params.length()-1);
    }
    
    return params.toString();
  }
  
  private String getExtendedParamsString(String[] eParams) {
    StringBuilder params = new StringBuilder("");
    for (String t : eParams) {
      // Keeps the trimmed text before the first dash; an entry without a dash is used whole.
      String[] parts = t.split("-");
      params.append(parts[0].trim().concat(","));
    }
    
    if (params.length() > 0) {
      params.deleteCharAt(params.length()-1);
    }
    
    return params.toString();    
  }
  
  /**
   * Returns the internal metadata map itself, not a copy, and not the values held by the
   * underlying binding.
   */
  public Map getVariables() {
    return mVarMap;
  }
}
