/*
 * A final class with no fields, constructors or methods declared.
 */
package placeholder;

public final class EmptyHolder {
}
