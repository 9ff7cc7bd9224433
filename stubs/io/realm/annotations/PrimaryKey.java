// Stand-in for Realm's @PrimaryKey (Realm cannot run on the JVM). The in-memory Realm stand-in
// reads it at runtime to reject a second stored object with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
