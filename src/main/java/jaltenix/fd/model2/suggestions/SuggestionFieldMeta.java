package jaltenix.fd.model2.suggestions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation attaches suggestion meta data to fields parsed by the {@link FlexSuggestionService}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SuggestionFieldMeta {
   /**
    * Empty means no description is attached to the suggestion.
    */
   String description() default "";

   /**
    * When true, the field is public but left out of suggestions.
    */
   boolean internalPublic() default false;
}
