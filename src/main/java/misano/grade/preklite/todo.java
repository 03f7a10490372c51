/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package misano.grade.preklite;

public class todo {
}
