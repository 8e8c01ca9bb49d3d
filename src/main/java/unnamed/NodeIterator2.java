/*
 * Iterates linked map entries from a start entry to an end entry, with subclasses choosing the
 * direction through nodeAfter and nodeBefore. onResult adjusts the iterator for an entry handed to
 * it: the end moves back one entry first, then the cursor moves forward, so findNext sees the new
 * end.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Iterator;

abstract class NodeIterator2<K, V> implements Iterator, ResultCallback<K, V> {
    LinkedMapEntry<K, V> nextNode;
    LinkedMapEntry<K, V> endNode;

    public boolean hasNext() {
        return nextNode != null;
    }

    /**
     * Example: with next = B and end = C, onResult(C) moves end to B, so next() returns B and
     * hasNext then becomes false.
     */
    public final void onResult(@NonNull LinkedMapEntry<K, V> keyValueLinkedMapEntry) {
        if (endNode == keyValueLinkedMapEntry && keyValueLinkedMapEntry == nextNode) {
            nextNode = null;
            endNode = null;
        }
        if (endNode == keyValueLinkedMapEntry) {
            endNode = nodeBefore(endNode);
        }
        if (nextNode == keyValueLinkedMapEntry) {
            nextNode = findNext();
        }
    }

    private LinkedMapEntry<K, V> findNext() {
        if (nextNode == endNode || endNode == null) {
            return null;
        }
        return nodeAfter(nextNode);
    }

    NodeIterator2(LinkedMapEntry<K, V> nextNode, LinkedMapEntry<K, V> endNode) {
        this.endNode = endNode;
        this.nextNode = nextNode;
    }

    public Object next() {
        LinkedMapEntry<K, V> currentNode = nextNode;
        nextNode = findNext();
        return currentNode;
    }

    abstract LinkedMapEntry<K, V> nodeAfter(LinkedMapEntry<K, V> linkedMapEntry);

    abstract LinkedMapEntry<K, V> nodeBefore(LinkedMapEntry<K, V> linkedMapEntry);
}
