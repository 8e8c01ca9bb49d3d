/*
 * Accumulates a hash by multiplying the running result by 31 and adding each value's hash,
 * starting from 1; append(true) then append(null) gives 32, then 992.
 */
package unnamed;

public final class HashCodeBuilder {
    static int prime = 31;
    public int result = 1;

    public final HashCodeBuilder append(Object value) {
        result = (result * HashCodeBuilder.prime) + (value == null ? 0 : value.hashCode());
        return this;
    }

    public final HashCodeBuilder append(boolean value) {
        result = (result * HashCodeBuilder.prime) + (value ? 1 : 0);
        return this;
    }
}
