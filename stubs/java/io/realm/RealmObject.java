// Replacement for Realm's RealmObject: the base class of the model beans kept by the in-memory
// store in Realm. It adds nothing; the store reads and copies the subclasses' fields by reflection.
package io.realm;

public abstract class RealmObject {
}
