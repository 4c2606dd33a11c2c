/* Stand-in for Rumi's com.neeve.server.app.annotations.AppStateFactoryAccessor (N5 Technologies' platform, not served by any registry), written from this service's calls. */
package com.neeve.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppStateFactoryAccessor
{
}
