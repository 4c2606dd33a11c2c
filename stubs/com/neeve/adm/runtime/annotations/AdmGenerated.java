/* Stand-in for Rumi's com.neeve.adm.runtime.annotations.AdmGenerated (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.adm.runtime.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdmGenerated
{
    String encoding() default "";

    String compatLevel();

    String admVersion();

    String date();

    String buildInfo();
}
