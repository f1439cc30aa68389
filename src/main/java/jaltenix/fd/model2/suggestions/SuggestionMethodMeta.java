package jaltenix.fd.model2.suggestions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation attaches suggestion meta data to methods parsed by the {@link FlexSuggestionService}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SuggestionMethodMeta {
   /**
    * Empty means no description is attached to the suggestion.
    */
   String description() default "";

   /**
    * Required, with names matched by position to the method parameters; extra names are ignored
    * and missing ones fall back to reflected names.
    */
   String[] params();

   /**
    * When true, the first overload found is skipped, but others under the same name may still be
    * listed.
    */
   boolean internalPublic() default false;
}
