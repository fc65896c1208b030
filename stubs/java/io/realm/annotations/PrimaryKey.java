// Replacement for Realm's @PrimaryKey: marks the field that Realm.copyToRealmOrUpdate matches on
// in the in-memory store (read by reflection, hence kept at run time).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
