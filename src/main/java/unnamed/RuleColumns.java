/*
 * Shared, ordered set of four column names for rule rows, exposed as a constant array.
 */
package unnamed;

public interface RuleColumns {
    String[] columns = {"id","name","type","condition"};
}
