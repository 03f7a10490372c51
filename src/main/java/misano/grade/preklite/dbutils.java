/*
 * An empty class that declares no fields or methods.
 */
package misano.grade.preklite;

public class dbutils {
}
