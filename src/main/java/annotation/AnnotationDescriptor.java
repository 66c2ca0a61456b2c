package annotation;

import B4.b0_2;

import K3.C0_2;

import java.util.Map;

/**
 * Redeclares four inherited getters and adds one flag of its own.
 */
public interface AnnotationDescriptor extends L3.d_2 {
    @Override
    Map getAllValueArguments();

    @Override
    j4.d_2 getFqName();

    @Override
    C0_2 getSource();

    @Override
    b0_2 getType();

    boolean isIdeExternalAnnotation();
}
