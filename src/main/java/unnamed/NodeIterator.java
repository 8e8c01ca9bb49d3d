/*
 * Walks the nodes of a LinkedNodes owner, starting at its head and following each node's previous
 * link. It also receives onResult callbacks. When the reported node is the one it points at, it
 * moves to that node's next link and becomes at-start again if no next node exists.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Iterator;

public final class NodeIterator implements Iterator, ResultCallback {
	
	final LinkedNodes owner;

    NodeIterator(LinkedNodes owner) {
        this.owner = owner;
        atStart = true;
    }

    private LinkedMapEntry currentNode;
    private boolean atStart;
    
    @Override
    public final void onResult(@NonNull LinkedMapEntry node) {
             // Results for any other node leave the position unchanged.
             if (node == currentNode) {
                 currentNode = currentNode.next;
                 atStart = currentNode == null;
             }
         }
     
     @Override
     public final boolean hasNext() {
         // Before the first next(), emptiness depends only on owner.head.
         if (atStart) {
             // Handle initial invocation on empty list
             return owner.head != null;
         } else {
             return currentNode != null && currentNode.previous != null;
         }
     }

     
     @Override
     public final Object next() {
         if (atStart) {
             atStart = false;
             // First call to next(); return first node
             currentNode = owner.head;
         } else {
             // Return current node and advance
             currentNode = currentNode != null ? currentNode.previous : null;
         }
         // Can return null when the current node has no previous link.
         return currentNode;
     }

	NodeIterator(LinkedNodes linkedNodes, byte b) {
		this(linkedNodes);
	}
}
