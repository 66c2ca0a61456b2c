/*
 * Extends the Kotlin reflection annotation descriptor by redeclaring four inherited accessors, one
 * with a raw Map return type, and adding one boolean query.
 */
package annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Map;

public interface AnnotationDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor {
    @Override
    Map getAllValueArguments();

    @Override
    FqName getFqName();

    @Override
    SourceElement getSource();

    @Override
    KotlinType getType();

    boolean isIdeExternalAnnotation();
}
