/*
 * Pairs an index with a reflected Method for use as a hash key. Equality and hash use only the
 * index and the method name, so same-named methods with equal index count as one key.
 */
package unnamed;

import java.lang.reflect.Method;

final class MethodKey
{
    final int index;
    final Method method;
    
    /*package*/
    MethodKey(final int index, final Method method)
    {
        this.index = index;
        this.method = method;
        // Changes the Method instance itself, so it stays accessible for every other holder of
        // this instance.
        this.method.setAccessible(true);
    }
    
    @Override
    public final boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        final MethodKey that = (MethodKey)obj;
        return this.index == that.index && this.method.getName().equals(that.method.getName());
    }
    
    @Override
    public final int hashCode()
    {
        int result = index;
        // For index 2 and name "a", the hash is 31 × 2 + 97 = 159.
        result = 31 * result + method.getName().hashCode();
        return result;
    }
}
