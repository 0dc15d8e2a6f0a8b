/*
 * Declares a final class with no fields, methods or constructors, whose only role is its name.
 */
package es.lorravio.momo;

public final class SefideApplication_ComponentTreeDeps {
}
