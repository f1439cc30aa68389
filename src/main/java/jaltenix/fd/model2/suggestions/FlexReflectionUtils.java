package jaltenix.fd.model2.suggestions;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.suggestions.pojo.ReflectGenericType;
import jaltenix.fd.model2.suggestions.pojo.ReflectType;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;


/**
 * Static reflection helpers that resolve generic type arguments to class names paired with their
 * type variable names.
 */
public class FlexReflectionUtils {
    private FlexReflectionUtils() {
        //prevent instance creation
    }


    /**
     * Get generic parameter type from provided class of field
     * @param pType Class
     * @param pGenericType Generic Type
     * @return Class of the generic parameter
     * @throws FlexRuntimeException
     */
    public static Class getGenericListParameterType(Class<?> pType, Type pGenericType) throws FlexRuntimeException {
        List<ReflectGenericType> classes = getGenericParameterTypes(pType, pGenericType);
        try {
            // Only the first type argument is used, e.g. List<String> gives String.class; returns
            // null when the type is not parameterized.
            return classes.size() > 0 ? Class.forName(classes.get(0).getType().getTypeClass()) : null;
        }catch (ClassNotFoundException e) {
            throw new FlexDeployFrameworkException(String.format("Failed getting generic list type parameter %s-%s", pType,
                pGenericType));
        }
    }

    /**
     * Get generic parameter type from provided class of field
     * @param pType Class
     * @param pGenericType Generic Type
     * @param pParentClass Superclass of pType
     * @return Class of the generic parameter
     * @throws FlexRuntimeException
     */
    public static Class getGenericListParameterType(Class<?> pType, Type pGenericType, Class pParentClass) throws FlexRuntimeException {
        List<ReflectGenericType> classes = getGenericParameterTypes(pType, pGenericType);
        if (classes.size() == 0){
            // Falls back to the parent class when the generic type's arguments are type variables
            // rather than classes, e.g. a field List<T> where the parent class extends
            // Base<String>.
            classes = getGenericParameterTypesFromParentClassGenericTypes(pGenericType, pParentClass);
        }
        try {
            return classes.size() > 0 ? Class.forName(classes.get(0).getType().getTypeClass()) : null;
        }catch (ClassNotFoundException e) {
            throw new FlexDeployFrameworkException(String.format("Failed getting generic list type parameter %s-%s", pType,
                pGenericType));
        }
    }

    /**
     * Get generic parameter types from a Paramater
     * @param pParameter The parameter to be read using reflection
     * @return List of generic types
     * @throws FlexRuntimeException
     */
    public static List<ReflectGenericType> getGenericParameterTypes(Parameter pParameter) throws FlexRuntimeException {
        List<ReflectGenericType> classes = new ArrayList<>();
        // A raw or non-generic parameter gives an empty list, not null.
        if(pParameter.getParameterizedType() != null && pParameter.getParameterizedType() instanceof ParameterizedType){
            ParameterizedType paramType = (ParameterizedType) pParameter.getParameterizedType();
            classes = getGenericTypesFromParameterType(paramType, pParameter.getType());
        }
        return classes;
    }

    /**
     * Get generic parameter types from a Paramater
     * @param pType The parameter to be read using reflection if it is a list, get the type parameter
     * @param pGenericType Generic type information of pType
     * @return List of generic types
     * @throws FlexRuntimeException
     */
    public static List<ReflectGenericType> getGenericParameterTypes(Class<?> pType, Type pGenericType) throws FlexRuntimeException {
        List<ReflectGenericType> classes = new ArrayList<>();
        if(pGenericType != null && pGenericType instanceof ParameterizedType){
            ParameterizedType paramType = (ParameterizedType) pGenericType;
            classes = getGenericTypesFromParameterType(paramType, pType);
        }
        return classes;
    }

    /**
     * Get generic parameter types from the generic superclass of a parent class
     * @param pGenericType Generic type information of pType
     * @param pParentClass Class from which pGenericType is in inheriting generic signature from
     * @return List of generic types
     */
    public static List<ReflectGenericType> getGenericParameterTypesFromParentClassGenericTypes( Type pGenericType, Class pParentClass) {
        List<ReflectGenericType> classes = new ArrayList<>();

        Type superclassGenericType = pParentClass.getGenericSuperclass();
        // Both types must be parameterized; otherwise the result is empty.
        if(superclassGenericType instanceof ParameterizedType && pGenericType instanceof ParameterizedType){
            List<ReflectGenericType> superclassTypes = getGenericTypesFromParameterType((ParameterizedType)superclassGenericType, (Class)((ParameterizedType)superclassGenericType).getRawType());
            for(int i = 0; i < ((ParameterizedType)pGenericType).getActualTypeArguments().length; i++) {
                Type t = ((ParameterizedType)pGenericType).getActualTypeArguments()[i];
                for (ReflectGenericType superclassType : superclassTypes) {
                    // Pairs by type variable name: an argument T is matched to the superclass
                    // entry named T and takes its resolved type. Arguments with no match are left
                    // out.
                    if(t.getTypeName().equals(superclassType.getName())){
                        classes.add(new ReflectGenericType(superclassType.getType(), t.getTypeName()));
                    }
                }
            }
        }
        return classes;
    }

    /**
     * Resolve generic return types of a method
     * @param pMethod Method to resolve types for
     * @return Method generic types
     */
    public static List<ReflectGenericType> getGenericReturnTypes(Method pMethod) throws FlexRuntimeException {
        List<ReflectGenericType> classes = new ArrayList<>();
        if(pMethod.getGenericReturnType() instanceof ParameterizedType){
            ParameterizedType paramType = (ParameterizedType) pMethod.getGenericReturnType();
            for (int i = 0; i < paramType.getActualTypeArguments().length; i++) {
                Type genericType = paramType.getActualTypeArguments()[i];
                // Only Class and parameterized arguments are resolved; wildcards, type variables
                // and arrays are skipped.
                if (genericType instanceof  Class){
                    String genericName = getGenericTypeNameForClass(pMethod.getReturnType(), i);
                    if (genericName != null) {
                        classes.add(new ReflectGenericType(new ReflectType(((Class) genericType).getName()), genericName));
                    }
                } else if (genericType instanceof  ParameterizedType){
                    ParameterizedType typeImpl = (ParameterizedType) genericType;
                    String genericName = getGenericTypeNameForClass(pMethod.getReturnType(), i);
                    if (genericName != null) {
                        ReflectType nestedGenericType = new ReflectType(((Class<?>) typeImpl.getRawType()).getName());
                        // Recurses for nested generics, e.g. Map<String, List<Long>> gives List
                        // with Long as its own generic type.
                        List<ReflectGenericType> nestedGenerics = getGenericTypesFromParameterType(typeImpl, (Class<?>) typeImpl.getRawType());
                        nestedGenericType.setGenericTypes(nestedGenerics);
                        classes.add(new ReflectGenericType(nestedGenericType, genericName));
                    }
                }
            }

        }
        return classes;
    }

    /**
     * Get generic name for a given class index
     * @param pClass Class to get the TypeParameters from
     * @param pIndex index to get name for were as 0 is the first generic in the provided class
     * @return Generic type name
     */
    private static String getGenericTypeNameForClass(Class pClass, int pIndex){
        TypeVariable<Class<?>>[] genericTypes = pClass.getTypeParameters();
        // Returns null when the index is past the declared type parameters, e.g. index 1 on a
        // class with only <T>.
        if(genericTypes.length != 0 && genericTypes.length >= pIndex + 1){
            return genericTypes[pIndex].getName();
        }
        return null;
    }

    /**
     * Extract Generic types from a Class and ParameterizedType
     * @param paramType Parameter Type to resolve
     * @param pFieldClass Class to pull and match Generic Types from
     * @return List of ReflectGenericType
     */
    private static List<ReflectGenericType> getGenericTypesFromParameterType(ParameterizedType paramType, Class<?> pFieldClass){
        List<ReflectGenericType> classes = new ArrayList<>();
        for(int i = 0; i < paramType.getActualTypeArguments().length; i++) {
            Type t = paramType.getActualTypeArguments()[i];

            String genericName = getGenericTypeNameForClass(pFieldClass, i);
            // Arguments are matched to the class's type parameters by position; a class with fewer
            // parameters than arguments drops the extra ones.
            if (genericName != null && t instanceof  Class) {
                classes.add(new ReflectGenericType(new ReflectType(((Class) t).getName()), genericName));
            } else if (genericName != null && t instanceof ParameterizedType){
                ReflectType reflectType = new ReflectType(((Class<?>) ((ParameterizedType) t).getRawType()).getName());
                reflectType.setGenericTypes(getGenericTypesFromParameterType((ParameterizedType) t, (Class<?>) ((ParameterizedType) t).getRawType()));
                classes.add(new ReflectGenericType(reflectType, genericName));
            }

        }
        return classes;
    }

    /**
     * Get a list of all fields on a class including inherited fields
     * @param clazz Class to loop through all fields
     * @return List of fields
     */
    public static List<Field> getAllFields(Class clazz)
    {
        List<Field> fields = new ArrayList<>();

        // Loops until Object, so the class passed in must not be an interface or primitive: their
        // getSuperclass() is null, which would throw here.
        while (clazz != Object.class) {
            List<Field> filteredFields = Arrays.stream(clazz.getDeclaredFields())
                .collect(Collectors.toList());
            // Subclass fields come first, then each superclass in turn; fields of any visibility
            // are included.
            fields.addAll(filteredFields);

            clazz = clazz.getSuperclass();
        }
        return fields;
    }

    /**
     * Get a list of all methods on a class including inherited methods
     * @param clazz Class to get all Methods for
     * @return List of methods
     */
    public static List<Method> getAllMethods(Class clazz)
    {
        List<Method> methods = new ArrayList<>();

        // Same walk as getAllFields, and with the same limit on interfaces and primitives.
        while (clazz != Object.class) {
            List<Method> filteredMethods = Arrays.stream(clazz.getDeclaredMethods())
                .filter(m -> Modifier.isPublic(m.getModifiers()) || Modifier.isProtected(m.getModifiers()))
                .collect(Collectors.toList());
            methods.addAll(filteredMethods);

            clazz = clazz.getSuperclass();
        }
        return methods;
    }
}
